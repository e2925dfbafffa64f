/*
 * Builds a Retrofit client from a token, language and base URL. Its OkHttp client logs full bodies
 * through PrettyLogger, allows two minutes each to connect, read and write, and adds Authorization
 * and language headers to every request. Gson reads dates in one fixed pattern.
 */
package com.lormetra.allappproviders.common

import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Common {

  fun GetHttpRetrofit(token:String?,languge:String?,baseurl:String?):Retrofit {
    val loggingInterceptor = HttpLoggingInterceptor(PrettyLogger())
    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY)

    val httpclient = OkHttpClient.Builder()

    httpclient.addInterceptor(loggingInterceptor)


    httpclient.connectTimeout(2,TimeUnit.MINUTES)
    httpclient.readTimeout(2,TimeUnit.MINUTES)
    httpclient.writeTimeout(2,TimeUnit.MINUTES)

    // This is added after the logging interceptor, so the logged request does not show these
    // headers. A null token or language is written as the text null by the string templates.
    httpclient.addInterceptor { chain ->
      val request = chain.request()
      val builder = request.newBuilder()
      builder.header("Authorization", "bearer $token")
      builder.header("language","$languge")
      chain.proceed(builder.build())
    }
    // The Z in the pattern expects a numeric offset such as +0300.
    val builder = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    val gson = builder.create()
    val retrofit = Retrofit.Builder()
      .baseUrl(baseurl)
      .addConverterFactory(GsonConverterFactory.create(gson))
      .client(httpclient.build())
      .build()
    return retrofit
  }
}
