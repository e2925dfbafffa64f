/*
 * Read-only Gson model of a saved template with its name, id, body text and type, where each field
 * may be null.
 */
package models

import com.google.gson.annotations.SerializedName

data class SettingTemplate(

    @SerializedName("templateName")
    val templateName: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("body")
    val body: String? = null,

    @SerializedName("type")
    val type: String? = null
)
