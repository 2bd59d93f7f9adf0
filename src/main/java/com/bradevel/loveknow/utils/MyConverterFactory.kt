/*
 * Hands Retrofit the app's own converters for every body type. For each declared type it fetches
 * Gson's adapter and wraps it, and the response side also receives the method's annotations.
 * Neither method ever returns null, so this factory claims every type and factories added after it
 * are never asked.
 */
package com.bradevel.loveknow.utils

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Retrofit converters of the app: JSON request bodies through MyRequestConverter, and the
 * response envelope (with its AES-encrypted data) through MyResponseConverter.
 */
class MyConverterFactory(private val gson: Gson) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return MyResponseConverter(gson, adapter, annotations)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return MyRequestConverter(gson, adapter)
    }
}
