/*
 * Converts a string-to-string HashMap to JSON text and back with Gson; the TypeToken supplies the
 * generic type that fromJson needs.
 */
package com.bradevel.loveknow.model.entity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.HashMap

class ExtraDataConverter {

    fun obj2String(obj: HashMap<String, String>?): String {
        return Gson().toJson(obj)
    }

    fun string2Obj(str: String): HashMap<String, String>? {
        return Gson().fromJson(
            str,
            object : TypeToken<HashMap<String, String>>() {}.type
        )
    }
}
