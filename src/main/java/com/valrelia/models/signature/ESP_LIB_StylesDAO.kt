/*
 * Holds a signature title paired with an integer font style, both mutable.
 */
package com.valrelia.models.signature

class ESP_LIB_StylesDAO(var signatureTitle: String, var fontStyle: Int) {
}
