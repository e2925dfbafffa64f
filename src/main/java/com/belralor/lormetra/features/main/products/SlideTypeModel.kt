/*
 * Holds one slide template's title, name, description and image resource id.
 */
package com.belralor.lormetra.features.main.products

data class SlideTypeModel(
    val slideTitle: String,
    val slideName: String,
    val slideDesc: String,
    val resId: Int
)
