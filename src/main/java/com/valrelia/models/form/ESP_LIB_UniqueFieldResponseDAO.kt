/*
 * Mutable result that starts with a false flag and a null message.
 */
package com.valrelia.models.form

import java.io.Serializable

class ESP_LIB_UniqueFieldResponseDAO : Serializable{
    var isUnique = false
    var message: String ?= null
}
