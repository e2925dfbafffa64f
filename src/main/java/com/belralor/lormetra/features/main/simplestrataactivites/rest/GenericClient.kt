/*
 * Hands out one Retrofit GenericApi per base URL, cached in a shared map. A URL without a trailing
 * slash gets one added first, because Retrofit requires base URLs to end in '/', so 'x' and 'x/'
 * share one client.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.rest

import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

/**
 * Builds a client for a base URL that the caller names (the sign-in service's calls).
 */
class GenericClient {

    interface GenericApi {

        /**
         * The path is appended to the cached base URL. The token goes into the Authorization
         * header exactly as given, with no scheme added.
         */
        @GET("api/oauth/AuthorizationCode")
        fun getAuthorizationCode(@Header("Authorization") token: String, @Query("client_id") clientId: String): Call<String>
    }

    companion object {

        private val clients = HashMap<String, GenericApi>()

        @JvmStatic
        fun getClient(baseUrl: String): GenericApi {
            val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
            synchronized(clients) {
                // The map's own lock makes concurrent callers build at most one client per URL.
                // Each client has its own OkHttpClient with 60-second connect and read timeouts,
                // and uses a lenient Gson converter that also accepts a body that is not strict
                // JSON.
                return clients.getOrPut(url) {
                    val httpClient = OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .build()
                    Retrofit.Builder()
                        .baseUrl(url)
                        .client(httpClient)
                        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                        .build()
                        .create(GenericApi::class.java)
                }
            }
        }
    }
}
