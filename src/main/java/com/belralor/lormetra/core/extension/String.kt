package com.belralor.lormetra.core.extension

fun String.Companion.empty() = ""
