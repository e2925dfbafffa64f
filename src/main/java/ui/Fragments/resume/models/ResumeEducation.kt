/*
 * Carries one education entry of a resume. Gson fills it and accepts two key spellings each for
 * degree and location. The entry moves between Android components as a Parcelable. writeToParcel
 * and Creator.createFromParcel must keep the same field order: degree, from date, to date,
 * fresh-graduate flag, location, major, school.
 */
package ui.Fragments.resume.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResumeEducation(
        @SerializedName(value = "degreeName", alternate = ["degree"])
    var degreeName: String,
        var fromDate: String,
        var toDate: String?,

    var isFreshGraduate: Boolean,

        @SerializedName(value = "locationName", alternate = ["location"])
    var locationName: String,
        var major: String,
        var school: String

) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ResumeEducation> = Creator()

    }

    class Creator : Parcelable.Creator<ResumeEducation> {
        override fun createFromParcel(parcel: Parcel): ResumeEducation {
            // Reads back in the order writeToParcel wrote. toDate may be null, and any nonzero int
            // becomes true. The other strings use !!, so a null there throws.
            return ResumeEducation(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ResumeEducation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Declared outside the constructor, so it is not parceled and equals, hashCode and copy ignore
     * it.
     */
    var isUpdate: Boolean = false

    override fun describeContents(): Int {
        return 0

    }

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(degreeName)
        parcel.writeString(fromDate)
        parcel.writeString(toDate)
        parcel.writeInt(if (isFreshGraduate) 1 else 0)
        parcel.writeString(locationName)
        parcel.writeString(major)
        parcel.writeString(school)

    }
}
