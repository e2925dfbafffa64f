/*
 * Gson maps the Id and Name keys onto this board model, and toString shows the name passed through
 * getRelevantString.
 */
package com.lormetra.indicators.data.models.responses

import com.lormetra.indicators.utils.getRelevantString
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActivityBoardResponse(
    @Expose
    @SerializedName("Id")
    var id: Int = 0,

    @Expose
    @SerializedName("Name")
    var name: String? = null
) {
    fun getSafeName(): String? = name?.let { getRelevantString(it) }
    override fun toString(): String {
        // A null name yields an empty string.
        return getSafeName() ?: ""
    }
}
