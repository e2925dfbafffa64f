package com.belralor.lormetra.features.singlecontroller

import android.content.Context
import com.belralor.lormetra.features.apis.StemAPIs
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the StemAPIs service on a base URL: the given token goes as a bearer token, with the
 * Idenedi API version header the Ion requests send alongside it.
 */
class StemCompRoot {

    fun getService(context: Context, baseUrl: String, token: String?): StemAPIs {
        val client = OkHttpClient.Builder()
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor { chain ->
                val builder = chain.request().newBuilder()
                if (!token.isNullOrEmpty() && chain.request().header("Authorization") == null) {
                    builder.header("Authorization", "Bearer $token")
                    builder.header("Idenedi-Api-Version", "3")
                }
                chain.proceed(builder.build())
            }
            .build()
        return retrofit(baseUrl, client).create(StemAPIs::class.java)
    }

    /** A plain Retrofit on baseUrl (calls that carry their own headers and full URLs). */
    fun getRetrofit(baseUrl: String): Retrofit = retrofit(baseUrl, OkHttpClient())

    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/")
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
}
