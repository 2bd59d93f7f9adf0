/*
 * Builds two lazily created Retrofit clients for the same Api interface that differ only in their
 * OkHttp timeouts: apiService for ordinary calls and streamApiService for long ones. Both share
 * the base URL, HttpParamsInterceptor, MyConverterFactory around a Gson with MyTypeAdapterFactory,
 * and the coroutine call adapter.
 */
package com.bradevel.loveknow.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.bradevel.loveknow.api.Api
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class RetrofitUtil {
    companion object {
        /**
         * This is a getter, so each read builds a new Gson. It is read only inside the lazy
         * Retrofit blocks, so that happens once per Retrofit.
         */
        private val gson: Gson
            get() =
                GsonBuilder().registerTypeAdapterFactory(MyTypeAdapterFactory()).create()

        /**
         * The base URL comes from the loveknow.baseUrl system property when it is set, otherwise
         * from the fixed default. It is read once, on first use.
         */
        private val retrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Retrofit.Builder()
                .baseUrl(System.getProperty("loveknow.baseUrl") ?: "https://api.service.example/")
                .client(okHttpClient)
                .addConverterFactory(MyConverterFactory(gson))
                .addCallAdapterFactory(CoroutineCallAdapterFactory()).build()
        }
        val apiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            retrofit.create(Api::class.java)
        }
        /**
         * Renames the JVM method so it does not clash with the getApiService getter that the
         * property already generates.
         */
        @JvmName("apiServiceOf")
        fun getApiService(): Api = apiService


        private val streamRetrofit by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            Retrofit.Builder()
                .baseUrl(System.getProperty("loveknow.baseUrl") ?: "https://api.service.example/")
                .client(streamOkHttpClient)
                .addConverterFactory(MyConverterFactory(gson))
                .addCallAdapterFactory(CoroutineCallAdapterFactory()).build()
        }
        val streamApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            streamRetrofit.create(Api::class.java)
        }
        @JvmName("streamApiServiceOf")
        fun getStreamApiService(): Api = streamApiService

        /**
         * callTimeout caps the whole call, connect and body read included, at 60 seconds, whatever
         * the longer per-phase limits allow.
         */
        private val streamOkHttpClient: OkHttpClient
            get() = OkHttpClient.Builder()
                .addInterceptor(HttpParamsInterceptor())
                .callTimeout(60, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(120, TimeUnit.SECONDS)
                .build()

        /**
         * Each phase, and the call as a whole, is limited to 30 seconds.
         */
        private val okHttpClient: OkHttpClient
            get() = OkHttpClient.Builder()
                .addInterceptor(HttpParamsInterceptor())
                .callTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .build()

    }
}
