/*
 * Holds a text in three languages; getValue returns Arabic for an Arabic locale, else English.
 */
package com.lormetra.indicators.data.models

import com.lormetra.indicators.utils.IndicatorConfig

data class MultiLingualString(
    val ar: String,
    val fr: String,
    val en: String
) {
    fun getValue(): String {
        return if (IndicatorConfig.isArabicLocale()) ar else en
    }
}
