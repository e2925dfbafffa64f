/*
 * Holds profile fields as mutable properties in a Serializable class; the two flags default to
 * false and every other field defaults to null.
 */
package com.valrelia.models.profile

import java.io.Serializable

class ESP_LIB_UserProfileDAO: Serializable {
    var CountryISOCode : String? = null
    var CreatedOn : String? = null
    var EntityType : String? = null
    var FirstName : String? = null
    var IsEnterpriseUser = false
    var IsProfilePublic = false
    var LastName : String? = null
    var NumberOfGroupsCreated : Int? = null
    var AuthorizationPhoneNumber : String? = null
    var Status : String? = null
    var UserIdenedi : String? = null
}
