/*
 * Gives String an empty value both as a function call and as a property.
 */
package com.belralor.lormetra.core.extension

fun String.Companion.empty() = ""

val String.Companion.empty: String
    get() = ""
