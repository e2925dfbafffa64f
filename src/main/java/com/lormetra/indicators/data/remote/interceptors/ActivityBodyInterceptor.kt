/*
 * Adds six source fields from commonBody to outgoing request bodies when enabled. intercept reads
 * the body as text, and checkBodyType sorts it by trying a JSON object, then a JSON array, then
 * falling back to form data. A handler then builds a new body with the fields merged in. Multipart
 * bodies and a false flag pass the request through untouched.
 */
package com.lormetra.indicators.data.remote.interceptors

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.IOException
import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okio.Buffer
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * When shouldAddBodyParams is false, every request is forwarded unchanged.
 */
class ActivityBodyInterceptor(private var shouldAddBodyParams: Boolean) : Interceptor {

    /**
     * Built by loadCommonBody the first time a body is rewritten, then reused for every later
     * request through this interceptor.
     */
    private val commonBody : ActivityCommonRequestBody by lazy { loadCommonBody() }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        // Multipart bodies are forwarded as they are, without being read or classified.
        if (!shouldAddBodyParams || request.body is MultipartBody) {
            return chain.proceed(request)
        }
        val requestBodyString = bodyToString(request.body)
        Log.e("UN-MODE <><><>" , requestBodyString)
        // The branch is picked from the parsed text, not from the declared content type; the JSON
        // object and form cases keep the original content type.
        val body : RequestBody = when(checkBodyType(requestBodyString)) {
            BodyType.JSON_OBJECT ->
                handleJSONObject(
                    jsonObject = Gson().fromJson(requestBodyString, JsonObject::class.java),
                    contentType = request.body?.contentType()!!
                )
            BodyType.JSON_ARRAY ->
                handleJSONArray(
                    jsonArray = JSONArray(requestBodyString),
                    contentType = request.body?.contentType()!!
                )
            BodyType.FORM_DATA ->
                handleFORMData(
                    requestBody = requestBodyString,
                    contentType = request.body?.contentType()!!
                )
            // An empty or missing body becomes a JSON object holding only the six fields.
            BodyType.NONE ->
                addCommonData()
        }
        // The rebuilt request is always sent as POST with the new body, whatever method it had.
        request = request.newBuilder().post(body).build()
        return chain.proceed(request)
    }

    private fun addCommonData(): RequestBody {
        val commonBodyObj : JsonObject = JsonObject().apply {
            addProperty("SourceSystemId" , commonBody.sourceSystemId)
            addProperty("SourceTenantId" , commonBody.sourceTenantId)
            addProperty("SourceObjectTypeId" , commonBody.sourceObjectTypeId)
            addProperty("SourceObjectId" , commonBody.sourceObjectId)
            addProperty("SourceObjectIdLevel2" , commonBody.sourceObjectIdLevel2)
            addProperty("SourceObjectIdLevel3" , commonBody.sourceObjectIdLevel3)
        }
        Log.e("MODE <><><>" , commonBodyObj.toString())
        return commonBodyObj.toString().toRequestBody("application/json".toMediaTypeOrNull())
    }

    /**
     * Appends the six fields, URL-encoded by FormBody, to the existing text; for example, "a=1"
     * becomes "a=1&SourceSystemId=…", and an empty string gets no leading ampersand.
     */
    private fun handleFORMData(requestBody: String, contentType: MediaType): RequestBody {
        val commonBodyForm = FormBody.Builder()
            .add("SourceSystemId" , commonBody.sourceSystemId.toString())
            .add("SourceTenantId" , commonBody.sourceTenantId.toString())
            .add("SourceObjectTypeId" , commonBody.sourceObjectTypeId.toString())
            .add("SourceObjectId" , commonBody.sourceObjectId.toString())
            .add("SourceObjectIdLevel2" , commonBody.sourceObjectIdLevel2.toString())
            .add("SourceObjectIdLevel3" , commonBody.sourceObjectIdLevel3.toString())
            .build()

        val finalRequestBody = requestBody + (if(requestBody.isNotEmpty()) "&" else "") + bodyToString(commonBodyForm)
        Log.e("MODE <><><>" , finalRequestBody)

        return finalRequestBody.toRequestBody(contentType)
    }

    private fun handleJSONArray(jsonArray: JSONArray, contentType: MediaType): RequestBody {
        throw NotImplementedError()
    }

    /**
     * Adds the fields to the parsed object in place; Gson replaces any member of the same name
     * that is already present, so values the caller set for these keys are overwritten.
     */
    private fun handleJSONObject(jsonObject: JsonObject, contentType: MediaType): RequestBody {
        val data =  jsonObject.apply {
            addProperty("SourceSystemId" , commonBody.sourceSystemId)
            addProperty("SourceTenantId" , commonBody.sourceTenantId)
            addProperty("SourceObjectTypeId" , commonBody.sourceObjectTypeId)
            addProperty("SourceObjectId" , commonBody.sourceObjectId)
            addProperty("SourceObjectIdLevel2" , commonBody.sourceObjectIdLevel2)
            addProperty("SourceObjectIdLevel3" , commonBody.sourceObjectIdLevel3)
        }

        Log.e("MODE <><><>" , jsonObject.toString())

        return data.toString().toRequestBody(contentType)
    }

    /**
     * Writes the body into an Okio buffer and reads it back as UTF-8; a null body or an
     * IOException both give an empty string, which checkBodyType then treats as NONE.
     */
    private fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            if (request != null)
                request.writeTo(buffer)
            else
                return ""
            buffer.readUtf8()
        } catch (e: IOException) {
            ""
        }
    }

    /**
     * Any text that parses as neither a JSON object nor a JSON array, such as "a=1&b=2", is
     * classed as form data.
     */
    private fun checkBodyType(requestBody: String) : BodyType {
        if(requestBody.isEmpty())
            return BodyType.NONE

        try {
            JSONObject(requestBody)
        }catch (e : JSONException){
            e.printStackTrace()
            try {
                JSONArray(requestBody)
            }catch (e:JSONException){
                // Now the only remaining type is form-data
                return BodyType.FORM_DATA.also { e.printStackTrace() }
            }
            return BodyType.JSON_ARRAY
        }
        return BodyType.JSON_OBJECT
    }

    enum class BodyType {
        JSON_OBJECT , JSON_ARRAY , FORM_DATA , NONE
    }

}
