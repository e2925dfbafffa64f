/*
 * Carries one employment entry of a resume. Gson accepts alternate keys for the current-job flag,
 * title and employer. The entry moves between Android components as a Parcelable. writeToParcel
 * writes a presence flag before the optional position id, then the from date, current-job flag,
 * title, organization, responsibility and to date. Creator.createFromParcel reads them back in
 * that same order.
 */
package ui.Fragments.resume.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResumeEmploymentHistory(
    var PCPositionId: Int? = null,
    var fromDate: String,

    @SerializedName(value = "isCurrentJob", alternate = ["current"])
    var isCurrentJob: Boolean,
    @SerializedName(value = "jobTitle", alternate = ["title"])
    var jobTitle: String,

    @SerializedName(value = "organizationName", alternate = ["employer"])
    var organizationName: String,
    var resposibility: String,
    var toDate: String

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResumeEmploymentHistory> = Creator()
    }

    class Creator : Parcelable.Creator<ResumeEmploymentHistory> {
        override fun createFromParcel(parcel: Parcel): ResumeEmploymentHistory {
            // The first readInt is the presence flag. For an id of 42 the parcel holds 1 then 42,
            // so the second readInt yields 42. A 0 flag yields null and reads nothing further.
            return ResumeEmploymentHistory(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ResumeEmploymentHistory?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Kept outside the constructor, so parceling drops it and equals, hashCode and copy ignore it.
     */
    var isUpdate: Boolean = false

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        // A null id is written as a single 0 flag, otherwise flag 1 followed by the value
        val positionId = PCPositionId
        if (positionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(positionId)
        }
        parcel.writeString(fromDate)
        // Booleans are written as 1 or 0. Reading treats any nonzero value as true.
        parcel.writeInt(if (isCurrentJob) 1 else 0)
        parcel.writeString(jobTitle)
        parcel.writeString(organizationName)
        parcel.writeString(resposibility)
        parcel.writeString(toDate)

    }
}
