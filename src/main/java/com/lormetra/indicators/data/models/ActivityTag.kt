/*
 * Gson-mapped tag whose id and text each accept several alternate JSON keys; toString returns only
 * the text for display.
 */
package com.lormetra.indicators.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActivityTag(
    @SerializedName(value = "Id",alternate = ["UserId"])
    val id: Int = -1,
    @SerializedName(value = "Text",alternate = ["Name","Value","UserName"])
    val tag: String
):Serializable{
    override fun toString(): String {
        return tag
    }
}
