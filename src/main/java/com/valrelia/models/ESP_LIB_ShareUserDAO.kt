/*
 * Pairs a nullable idenedi value with a nullable permission string.
 */
package com.valrelia.models

import java.io.Serializable

class ESP_LIB_ShareUserDAO : Serializable {
    var idenedi: String?=null
    var permission: String?=null
}
