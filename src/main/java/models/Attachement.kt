/*
 * Models a file attachment whose url is either a file-service address or a plain local path.
 * isFileOnline decides which, and both isFileExist and getAttachemetAsFile use that answer to find
 * the local file. Only url and fileOriginalName go through the Parcel, so the progress, duration
 * and state flags return to their defaults after unparceling.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import java.io.File
import java.util.Locale
import utils.FileUtils

class Attachement() : Parcelable {
    var url: String? = null
    var fileOriginalName: String? = null
    var progress: Int = 0

    var duration: Int = -1
    var formatedDuration: String? = null

    var isExist: Boolean? = false
    var fileId: Int? = 0
    var isEqualizing: Boolean = false
    var isDownloading: Boolean? = false

    /**
     * Reads in the same order that writeToParcel writes, so url comes first and then
     * fileOriginalName.
     */
    constructor(parcel: Parcel) : this() {
        url = parcel.readString()
        fileOriginalName = parcel.readString()
    }

    fun isFileExist(): Boolean {
        // An online file is looked for under attachementRootPath by its original name, and a local
        // file uses url as its path; a null url makes isFileOnline throw.
        var file: File = if (isFileOnline())
            File(
                FileUtils.attachementRootPath.absolutePath + "/" + fileOriginalName
            ) else File(
            url
        )
        return file.exists()
    }

    // Online attachments are served by the file service; local ones are plain paths
    fun isFileOnline(): Boolean {
        return url!!.contains("/FileService/Services/File.asmx")
    }

    fun getFileExtention(isCapitalize: Boolean): String? {
        var fileExtention: String? = null
        if (fileOriginalName != null) {
            // For "a.b.pdf" the last dot is at 3, so the extension is "pdf"; a name with no dot
            // gives -1+1=0 and the whole name comes back.
            val startIndex = fileOriginalName!!.lastIndexOf(".") + 1
            fileExtention = fileOriginalName!!.substring(startIndex)
        }

        if (isCapitalize) {
            fileExtention = fileExtention?.uppercase(Locale.getDefault())
        }
        return fileExtention
    }

    fun getAttachemetAsFile(): File {
        return if (isFileOnline()) {
            File(
                FileUtils.attachementRootPath.absolutePath + "/" + fileOriginalName
            )
        } else {
            File(url)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(fileOriginalName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Attachement> {
        override fun createFromParcel(parcel: Parcel): Attachement {
            return Attachement(parcel)
        }

        override fun newArray(size: Int): Array<Attachement?> {
            return arrayOfNulls(size)
        }
    }
}
