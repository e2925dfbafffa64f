/*
 * Serializable holder describing one application version by its ids, its creator and its creation
 * text.
 */
package com.valrelia.models

import java.io.Serializable

class ESP_LIB_ApplicationVersionModel:Serializable {
     /**
      * Zero and false until a caller assigns them, unlike the nullable fields below.
      */
     var index =0
     var isCurrentVersion=false
     var applicationId:Int?=null
     var applicantVersion:Int?=null
     var definitionVersion:Int?=null
     var filledFormId:Int?=null
     var createdByName:String?=null
     var createdBy:Int?=null
     var createdOn:String?=null



}
