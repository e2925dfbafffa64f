/*
 * Immutable Serializable pair of current time and locale strings, both required and non-null at
 * construction.
 */
package com.valrelia.models.pwc

import java.io.Serializable

class ESP_LIB_PWCTravelRequestModel(val CurrentTime: String, val Locale:String) : Serializable {
}
