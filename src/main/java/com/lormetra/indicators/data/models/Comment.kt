package com.lormetra.indicators.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A comment of a key result or measure, as listed under "Comments". */
data class Comment(
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("Text")
    val text: String? = null
) : Serializable
