package com.belralor.lormetra.features.main.simplestrataactivites.rest

import app.App
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ServingModelSharedPreferencesManager
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the SimpleStrata web API on the base URL that ServingModelSharedPreferencesManager keeps. The calls carry
 * their own Authorization header.
 */
class RestClient {

    companion object {

        private val clients = HashMap<String, SimpleStrataWebApiInterface>()

        @JvmStatic
        @JvmOverloads
        fun getClient(baseUrl: String? = null): SimpleStrataWebApiInterface {
            val url = baseUrl ?: ServingModelSharedPreferencesManager(App.getContext()).baseUrl
            synchronized(clients) {
                return clients.getOrPut(url) {
                    val httpClient = OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .build()
                    Retrofit.Builder()
                        .baseUrl(url)
                        .client(httpClient)
                        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                        .build()
                        .create(SimpleStrataWebApiInterface::class.java)
                }
            }
        }
    }
}
