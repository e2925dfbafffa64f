/*
 * Describes one file by id, original name, URL and an untyped MIME type.
 */
package models.ResumeDetails

data class File(
    val fileId: Int,
    val fileMimeType: Any,
    val fileOriginalName: String,
    val url: String
)
