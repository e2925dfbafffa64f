/*
 * Holds the access token, user id and first and last name read from a JSON response, with each
 * JSON key named by SerializedName.
 */
package com.lormetra.indicators.data.remote.ssauth

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SSResponse(
        @Expose @SerializedName("access_token")
        val accessToken: String? = null,
        @Expose @SerializedName("userId")
        val userId: String? = null,
        @Expose @SerializedName("firstName")
        val firstName: String? = null,
        @Expose @SerializedName("lastName")
        val lastName: String? = null
)
