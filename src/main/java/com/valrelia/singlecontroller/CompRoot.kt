/*
 * The one-argument overload only picks its inputs, while the other overload builds the OkHttp
 * client and the Retrofit service. The token and the language are read once at build time. A
 * service made before sign-in or before a language change keeps sending the old values until a new
 * one is built.
 */
package com.valrelia.singlecontroller

import android.content.Context
import com.valrelia.R
import com.valrelia.apis.ESP_LIB_APIs
import com.valrelia.common.ESP_LIB_SharedPreference
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the module's API service: the saved base URL (else the module's default) and the saved
 * access token, sent as a bearer token with the chosen language.
 */
class CompRoot {

    fun getService(context: Context): ESP_LIB_APIs {
        val pref = ESP_LIB_SharedPreference(context)
        // A null or empty saved URL falls back to the string resource.
        val baseUrl = pref.baseUrl?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.url_base_esp)
        return getService(context, baseUrl, pref.accessToken)
    }

    fun getService(context: Context, baseUrl: String, token: String?): ESP_LIB_APIs {
        val language = ESP_LIB_SharedPreference(context).language
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                // A header already set on the call itself wins, and a null or empty token adds
                // none.
                if (!token.isNullOrEmpty() && chain.request().header("Authorization") == null) {
                    builder.header("Authorization", "Bearer $token")
                }
                language?.let { builder.header("Accept-Language", it) }
                chain.proceed(builder.build())
            }
            .build()
        return Retrofit.Builder()
            .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ESP_LIB_APIs::class.java)
    }
}
