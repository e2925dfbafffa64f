/*
 * Plain serializable holder for one field's label, old and new text, and numeric type.
 */
package com.valrelia.models

import java.io.Serializable

class ESP_LIB_ApplicationHistoryFieldModel:Serializable {

     var label:String?=null
     var old:String?=null
     var new:String?=null
     var type:Int?=null
}
