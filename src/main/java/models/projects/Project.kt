/*
 * Describes a project and makes it Parcelable: writeToParcel flattens the seven fields in a fixed
 * order, and the CREATOR companion rebuilds a Project by reading them back in that same order, so
 * both sequences must change together.
 */
package models.projects

import android.os.Parcel
import android.os.Parcelable

data class Project(
    var description: String? = "",
    var endDate: String? = "",
    var id: Int = 0,
    var serviceType: String? = "",
    var startDate: String? = "",
    var teamId: Int = 0,
    var title: String? = ""
) : Parcelable {

    /**
     * Nullable strings are written as they stand, so a null title reads back as null rather than
     * the empty default.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(endDate)
        parcel.writeInt(id)
        parcel.writeString(serviceType)
        parcel.writeString(startDate)
        parcel.writeInt(teamId)
        parcel.writeString(title)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Project> {
        // Fields are read in the same order writeToParcel writes them.
        override fun createFromParcel(parcel: Parcel): Project {
            return Project(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString()
            )
        }

        /**
         * Gives an array of nulls of the requested length.
         */
        override fun newArray(size: Int): Array<Project?> {
            return arrayOfNulls(size)
        }
    }
}
