package com.belralor.lormetra.core.ion.responsebeans.members

import java.io.Serializable

/**
 * One contact record of a phone-book entry (a phone, an e-mail, a web page ...): its type, label and value.
 */
data class UserRecordPhoneBook(
    val Label: String?,
    val Type: String?,
    val Value: String?
) : Serializable
