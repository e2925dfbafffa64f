/*
 * Holds the fields of a Firebase token record; reading errorMessage or data before assignment
 * throws.
 */
package com.valrelia.FirebaseNotifications

class ESP_LIB_FirebaseTokenDAO {
    var deviceId: String? = null
    var token: String?= null
    lateinit var errorMessage: String
    var fbTokenId : Int = 0
    var organizationId: Int =0
    var personaId : Int =0
    var status:Boolean = false
    lateinit var data : Any
}
