package com.belralor.lormetra.features.main.simplestrataactivites.rest

import app.App
import com.belralor.lormetra.R
import com.belralor.lormetra.features.main.simplestrataactivites.activiteslist.ServingModelSharedPreferencesManager
import com.google.gson.GsonBuilder
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the SimpleStrata web API on the base URL that ServingModelSharedPreferencesManager keeps. The calls carry
 * their own Authorization header; those written with Microsoft Graph's address go to the Graph host that
 * url_base_microsoft_graph names.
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
                        .addInterceptor(GraphHostInterceptor)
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

    /** Calls written with a full URL on graph.microsoft.com go to the url_base_microsoft_graph host with the same path. */
    private object GraphHostInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            if (request.url.host != "graph.microsoft.com") return chain.proceed(request)
            val target = App.getContext().getString(R.string.url_base_microsoft_graph).toHttpUrl().newBuilder()
                .apply { request.url.pathSegments.forEach { addPathSegment(it) } }
                .encodedQuery(request.url.encodedQuery)
                .build()
            return chain.proceed(request.newBuilder().url(target).build())
        }
    }
}
