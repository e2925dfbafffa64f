/*
 * Holds one resume attachment's file metadata along with mutable upload state (progress, uploaded
 * size, uploading flag) that callers update in place.
 */
package ui.Fragments.resume.models

import com.google.gson.annotations.SerializedName

class ResumeAttachement {
    /**
     * When parsing, Gson takes the name from either the fileName or the fileOriginalName key.
     */
    @SerializedName(value = "fileName", alternate = ["fileOriginalName"])
    var fileName: String? = null

    var fileId: Int? = null
    var fileExtention: String? = null
    var url: String? = null
    var fileSize: Float? = null
    var uploadProgress = 0
    var uploadedSize: Long? = null
    var fileSizeText: String? = null

    var isUploading = false
}
