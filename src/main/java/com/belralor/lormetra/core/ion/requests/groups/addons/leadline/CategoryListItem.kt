/*
 * Gson model for one entry of a product's categoryList; missing keys stay null.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.leadline

import com.google.gson.annotations.SerializedName

data class CategoryListItem(
    @SerializedName("categoryTitle")
    val categoryTitle: String? = null,
    @SerializedName("categoryId")
    val categoryId: Int? = null
)
