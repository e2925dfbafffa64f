/*
 * Receives each line emitted by OkHttp's logging interceptor and re-serializes any line that looks
 * like a JSON object or array into indented form, keeping the latest result in prettyJson.
 */
package com.lormetra.allappproviders.common

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import okhttp3.logging.HttpLoggingInterceptor

class PrettyLogger : HttpLoggingInterceptor.Logger {



  private val mGson: Gson = GsonBuilder().setPrettyPrinting().create()
  private val mJsonParser = JsonParser()
  private var prettyJson = ""





  override fun log(message: String) {
    // Removes every leading and trailing char at or below a space, which covers ASCII control
    // characters.
    val trimmed = message.trim { it <= ' ' }

    // only messages that look like a JSON object or array are pretty-printed
    if ((trimmed.startsWith("{") && trimmed.endsWith("}")) || (trimmed.startsWith("[") && trimmed.endsWith("]"))) {
      try {
        // Parse failures are swallowed, so prettyJson keeps its previous value.
        prettyJson = mGson.toJson(mJsonParser.parse(message))
      } catch (e: Exception) {
      }
    }
  }
}
