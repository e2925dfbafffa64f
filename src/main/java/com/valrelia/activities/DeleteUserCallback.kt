package com.valrelia.activities

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer to removing a user from a request's shares: the list is refreshed once the server has
 * answered.
 */
class DeleteUserCallback(private val completion: () -> Unit) : Callback<ResponseBody> {
    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        completion()
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
}
