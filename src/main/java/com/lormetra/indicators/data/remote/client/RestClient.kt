package com.lormetra.indicators.data.remote.client

import com.google.gson.GsonBuilder
import com.lormetra.indicators.R
import com.lormetra.indicators.data.remote.interceptors.ActivityBodyInterceptor
import com.lormetra.indicators.data.remote.service.ServingModelWebApiInterface
import com.lormetra.indicators.utils.IndicatorConfig
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the ServingModel web API. The calls carry their own Authorization header; with shouldAddBodyParams (the
 * default: callers that want none pass false) the module's Source* ids are merged into each body by an
 * ActivityBodyInterceptor made for the call, which reads them as they stand then.
 */
class RestClient {

    companion object {

        /** The SimpleStrata base URL setting, which the main app's screens read too. */
        val BASE_URL: String
            get() = IndicatorConfig.getContext().getString(R.string.url_base_simplestrata)

        private val clients = HashMap<String, ServingModelWebApiInterface>()

        @JvmStatic
        @JvmOverloads
        fun getClient(baseUrl: String? = null, shouldAddBodyParams: Boolean = true): ServingModelWebApiInterface {
            val url = baseUrl ?: BASE_URL
            val key = "$url|$shouldAddBodyParams"
            synchronized(clients) {
                return clients.getOrPut(key) {
                    val httpClient = OkHttpClient.Builder()
                        .connectTimeout(60, TimeUnit.SECONDS)
                        .readTimeout(60, TimeUnit.SECONDS)
                        .writeTimeout(60, TimeUnit.SECONDS)
                        .addInterceptor(PlaceholderHostInterceptor)
                        .addInterceptor { chain -> ActivityBodyInterceptor(shouldAddBodyParams).intercept(chain) }
                        .build()
                    Retrofit.Builder()
                        .baseUrl(url)
                        .client(httpClient)
                        .addConverterFactory(GsonConverterFactory.create(GsonBuilder().setLenient().create()))
                        .build()
                        .create(ServingModelWebApiInterface::class.java)
                }
            }
        }

        @JvmStatic
        @JvmOverloads
        fun getDefaultClient(shouldAddBodyParams: Boolean = true): ServingModelWebApiInterface =
            getClient(null, shouldAddBodyParams)
    }

    /**
     * Calls written with a full URL on one of the ServingModel's placeholder hosts (https://<name>.example/WebApi/...)
     * go to BASE_URL with the same path after WebApi/.
     */
    private object PlaceholderHostInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
            val request = chain.request()
            val url = request.url
            val segments = url.pathSegments
            if (!url.host.endsWith(".example") || segments.firstOrNull()?.equals("WebApi", true) != true)
                return chain.proceed(request)
            val target = BASE_URL.toHttpUrl().newBuilder()
                .apply { segments.drop(1).forEach { addPathSegment(it) } }
                .encodedQuery(url.encodedQuery)
                .build()
            return chain.proceed(request.newBuilder().url(target).build())
        }
    }
}
