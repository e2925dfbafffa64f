/*
 * Gson model for one product entry, holding its ids, owner, name, description and its categories
 * as CategoryListItem objects. Every field is nullable with a null default, so keys missing from
 * the JSON stay null.
 */
package com.belralor.lormetra.core.ion.requests.groups.addons.leadline

import com.google.gson.annotations.SerializedName

data class LeadLineProductResponseItem(
    @SerializedName("productId")
    val productId: Int? = null,
    @SerializedName("productOwnerId")
    val productOwnerId: Int? = null,
    @SerializedName("categoryList")
    val categoryList: List<CategoryListItem>? = null,
    @SerializedName("productOwnerName")
    val productOwnerName: String? = null,
    @SerializedName("productName")
    val productName: String? = null,
    @SerializedName("productDescription")
    val productDescription: String? = null
)
