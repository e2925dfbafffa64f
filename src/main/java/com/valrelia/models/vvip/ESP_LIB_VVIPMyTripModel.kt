/*
 * Serializable trip record for a VVIP application, holding arrival and departure details, integer
 * IDs for definition, dining, activities and attraction, and nested program and accommodation
 * lists. The two location getters are read-only views. Each passes the stored location text to a
 * new ESP_LIB_CommonMethods helper. When that helper yields a localized value, the getter returns
 * its ar or en field; otherwise the stored text comes back unchanged.
 */
package com.valrelia.models.vvip

import com.valrelia.common.ESP_LIB_CommonMethods
import java.io.Serializable

class ESP_LIB_VVIPMyTripModel: Serializable {
    var applicationId: Int = 0
    var programApplicationId: Int = 0
    var arivalTime: String? = null
    var arrivalLocation: String? = null
    var arivalAt: String? = null
    var departAt: String? = null
    var departTime: String? = null
    var departLocation: String? = null
    var definitionId: Int = 0
    var diningId: Int = 0
    var activitiesId: Int = 0
    var attractionId: Int = 0
    var program: List<ESP_LIB_VVIPProgramModel>?=null
    var accommodation: List<ESP_LIB_VVIPAccommodationModel>?= null


    fun getFormattedDepartLocation(language: String?): String? {
        var formattedDepartLocation: String? = departLocation
        val commondMethods = ESP_LIB_CommonMethods()
        val localisedLocation = commondMethods.getMultiLingualJsonValue(departLocation)
        if (localisedLocation != null) {
            val valueArray = localisedLocation
            // Only the exact code "ar" selects Arabic; null or any other code, such as "fr", falls
            // to English.
            when (language) {
                "ar" -> {
                    formattedDepartLocation = valueArray.ar
                }
                else -> formattedDepartLocation = valueArray.en
            }
        }
        return formattedDepartLocation
    }

    /**
     * Works like the departure getter, but reads arrivalLocation; the local variable keeps the
     * departure name.
     */
    fun getFormattedArrivalLocation(language: String?): String? {
        var formattedDepartLocation: String? = arrivalLocation
        val commondMethods = ESP_LIB_CommonMethods()
        val localisedLocation = commondMethods.getMultiLingualJsonValue(arrivalLocation)
        if (localisedLocation != null) {
            val valueArray = localisedLocation
            when (language) {
                "ar" -> {
                    formattedDepartLocation = valueArray.ar
                }
                else -> formattedDepartLocation = valueArray.en
            }
        }
        return formattedDepartLocation
    }
}
