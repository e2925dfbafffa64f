/*
 * Wraps three add-on HTTP requests (a tenant URL lookup, a login and a product list) and returns
 * each result as LiveData that is filled asynchronously. Each method builds its own Retrofit
 * service from StemCompRoot for the given base URL, composes the full URL, enqueues the call and
 * returns the still-empty MutableLiveData at once, so callers must observe it rather than read it.
 * On success the value is the response body. An HTTP error or a transport failure instead yields a
 * JsonObject with isRequestFailed set to true, and transport failures add a message when one
 * exists.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons

import androidx.lifecycle.MutableLiveData
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.util.Base64
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddOnRepository {

    /**
     * Returns before the request finishes, so the LiveData holds null until onResponse or
     * onFailure sets it once.
     */
    fun getLeadLineGetTennantUrl( baseUrl: String, userUniqueIdentifier: String): MutableLiveData<JsonElement> {
        val jsonObj_ = MutableLiveData<JsonElement>()

        val service = StemCompRoot().getRetrofit(baseUrl).create(StemAPIs::class.java)

        // The path starts with a slash, so baseUrl is expected without a trailing one: base B and
        // id 7 give B/tenant/GetTennantUrl?userUniqueIdentifier=7.
        val fullPathUrl = "$baseUrl/tenant/GetTennantUrl?userUniqueIdentifier=$userUniqueIdentifier"
        val call_ = service.getAddOnLeadLineTennantUrl(fullPathUrl)
        call_.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                // A non-2xx status drops the error body and reports only the failure flag, and a
                // successful response with no body sets null.
                if (response.isSuccessful) {
                    jsonObj_.value = response.body()
                } else {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("isRequestFailed", true)
                    jsonObj_.value = jsonObject
                }
            }

            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                // A throwable without a message sets an object holding only isRequestFailed=true.
                val jsonObject = JsonObject()
                if (t.message != null)
                    jsonObject.addProperty("message", t.message)
                jsonObject.addProperty("isRequestFailed", true)
                jsonObj_.value = jsonObject
            }
        })
        return jsonObj_
    }

    fun postLeadLineLoginRequest( baseUrl: String, headerToken: String, username: String, password: String): MutableLiveData<JsonElement> {
        val jsonObj_ = MutableLiveData<JsonElement>()

        val service = StemCompRoot().getRetrofit(baseUrl).create(StemAPIs::class.java)

        // Unlike the tenant lookup, no slash is added here, so baseUrl must end with one for the
        // path to end in /token.
        val fullPathUrl = "${baseUrl}token"
        // Credentials arrive Base64-encoded; decode them where java.util.Base64 is available
        var username = "$username"
        // Below API 26 the values are sent still encoded. On newer devices, text that is not valid
        // Base64 makes decode throw before any request is made.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            username = String(Base64.getDecoder().decode("$username"))
        }

        var password = password
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            password = String(Base64.getDecoder().decode("$password"))
        }

        // Passes the literal values password and custom alongside the decoded credentials, in the
        // order the StemAPIs method declares its parameters.
        val call_ = service.postAddOnLeadLineLogin(headerToken, fullPathUrl, "password", username, password, "custom")
        call_.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                if (response.isSuccessful) {
                    jsonObj_.value = response.body()
                } else {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("isRequestFailed", true)
                    jsonObj_.value = jsonObject
                }
            }

            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                val jsonObject = JsonObject()
                if (t.message != null)
                    jsonObject.addProperty("message", t.message)
                jsonObject.addProperty("isRequestFailed", true)
                jsonObj_.value = jsonObject
            }
        })
        return jsonObj_
    }

    fun getLeadLineProductList( customHeader: String, baseUrl: String): MutableLiveData<JsonElement> {
        val jsonObj_ = MutableLiveData<JsonElement>()

        val service = StemCompRoot().getRetrofit(baseUrl).create(StemAPIs::class.java)

        // Like the login path, this relies on baseUrl ending with a slash.
        val fullPathUrl = "${baseUrl}GetAllProductForGitex"
        // Removes every double quote from the header, so a token stored as a JSON string such as
        // "abc" is sent as abc.
        val call_ = service.getLeadLineProductList(customHeader.replace("\"", ""), fullPathUrl)
        call_.enqueue(object : Callback<JsonElement> {
            override fun onResponse(call: Call<JsonElement>, response: Response<JsonElement>) {
                if (response.isSuccessful) {
                    jsonObj_.value = response.body()
                } else {
                    val jsonObject = JsonObject()
                    jsonObject.addProperty("isRequestFailed", true)
                    jsonObj_.value = jsonObject
                }
            }

            override fun onFailure(call: Call<JsonElement>, t: Throwable) {
                val jsonObject = JsonObject()
                if (t.message != null)
                    jsonObject.addProperty("message", t.message)
                jsonObject.addProperty("isRequestFailed", true)
                jsonObj_.value = jsonObject
            }
        })
        return jsonObj_
    }

}
