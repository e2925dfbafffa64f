package com.valrelia.common

import android.content.Context
import android.graphics.Typeface

/**
 * The typefaces a typed signature can be drawn in; a style is picked by its number.
 */
object ESP_LIB_GoogleFontsLibrary {
    val families = listOf("cursive", "casual", "serif", "sans-serif", "monospace", "sans-serif-condensed")

    fun setGoogleFont(context: Context, fontStyle: Int): Typeface =
        families.getOrNull(fontStyle)?.let { Typeface.create(it, Typeface.NORMAL) } ?: Typeface.DEFAULT
}
