/*
 * Holds one text in English, Arabic and French, each possibly null.
 */
package com.valrelia.models

import java.io.Serializable

class ESP_LIB_MultiLingualJsonValue:Serializable {
    var en: String? = null
    var ar: String? = null
    var fr: String? = null
}
