/*
 * Serializable result of a file upload, holding the file id and download URL.
 */
package com.valrelia.models.form

import java.io.Serializable

class ESP_LIB_ResponseFileUploadDAO : Serializable {
    //Response
    var fileId: String? = null
    var downloadUrl: String? = null

    companion object {
        var BUNDLE_KEY = "ResponseFileUploadDAO"
    }
}
