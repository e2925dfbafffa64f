/*
 * Serializable program activity with title, date, type and details text. Title and details each go
 * through a new ESP_LIB_CommonMethods lookup. A non-null result supplies the ar field for language
 * "ar" and the en field for anything else, including null. A null result leaves the stored text as
 * the answer.
 */
package com.valrelia.models.vvip

import com.valrelia.common.ESP_LIB_CommonMethods
import java.io.Serializable

class ESP_LIB_VVIPProgramActivityModel: Serializable {
    var title: String? = null
    var date: String? = null
    var programType: String? = null
    var details: String? = null

    fun getFormattedTitle(language: String?): String? {
        var formattedTitle: String? = title
        val commondMethods = ESP_LIB_CommonMethods()
        val localisedFullName = commondMethods.getMultiLingualJsonValue(title)
        // When the lookup returns null, formattedTitle keeps the stored title, so text without
        // localization is returned as is.
        if (localisedFullName != null) {
            val valueArray = localisedFullName
            when (language) {
                "ar" -> {
                    formattedTitle = valueArray.ar
                }
                else -> formattedTitle = valueArray.en
            }
        }
        return formattedTitle
    }

    fun getFormattedDetails(language: String?): String? {
        var formattedDetails: String? = details
        val commondMethods = ESP_LIB_CommonMethods()
        val localisedFullName = commondMethods.getMultiLingualJsonValue(details)
        if (localisedFullName != null) {
            val valueArray = localisedFullName
            when (language) {
                "ar" -> {
                    formattedDetails = valueArray.ar
                }
                else -> formattedDetails = valueArray.en
            }
        }
        return formattedDetails
    }
}
