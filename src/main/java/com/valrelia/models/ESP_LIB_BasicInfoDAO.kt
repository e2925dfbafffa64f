/*
 * Mutable holder that pairs numeric ids and settings with display text for one definition; every
 * field defaults to zero, false or empty text, never null.
 */
package com.valrelia.models

public class ESP_LIB_BasicInfoDAO {

    var type:String = ""
    var categoryId: Int = 0
    var organizationId: Int = 0
    var profileTemplateId: Int = 0
    var definitionId: Int = 0
    var createdBy: Int = 0
    var publishedVersion: Int = 0
    var isMultipleSubmissionsAllowed: Boolean = false

    var organizationName:String=""
    var definitionName:String=""
    var definitionDescription:String=""
    var definitionImage:String=""
    


}
