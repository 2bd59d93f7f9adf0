/*
 * Gson factory that routes every String-typed value to StringAdapter.
 */
package com.bradevel.loveknow.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class MyTypeAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson?, type: TypeToken<T>): TypeAdapter<T>? {
        if (type.rawType == String::class.java) {
            return StringAdapter() as TypeAdapter<T>
        }
        // Returning null lets Gson fall through to its other adapters for non-String types.
        return null

    }
}
