/*
 * Summary card data: title, name, ownership and feed flags, and card values, read through a getter
 * that drops incomplete entries.
 */
package com.valrelia.models

import com.valrelia.models.form.ESP_LIB_CardValuesDAO

import java.io.Serializable

class ESP_LIB_SummaryDAO :Serializable{
    var title: String? =null
    var isMine: Boolean =false
    var isFeed: Boolean =false
    var name: String? = null
    var title1: ESP_LIB_CardValuesDAO? = null
    var name1: ESP_LIB_CardValuesDAO? = null
    var cardValues: List<ESP_LIB_CardValuesDAO>? =null

    // Only card values that have both a label and a value
    fun get_cardValues(): List<ESP_LIB_CardValuesDAO> {
         // A null cardValues gives an empty list; an entry whose value is empty is dropped.
         return cardValues?.filter { !it.label.isNullOrEmpty() && !it.value.isNullOrEmpty() } ?: emptyList()
    }
}
