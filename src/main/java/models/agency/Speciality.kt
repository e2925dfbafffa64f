/*
 * Holds one area of specialty with its edit and delete permissions, and writes it to and reads it
 * from a Parcel in a fixed order: the two flags, the id, then the name.
 */
package models.agency

import android.os.Parcel
import android.os.Parcelable

data class Speciality(
        val canDelete: Boolean,
        val canEdit:Boolean,
        var id: Int,
        var name:String
): Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Booleans are stored as the ints 1 or 0, and the reader treats any non-zero value
                // as true.
                parcel.writeInt(if (canDelete == true)1 else 0)
                parcel.writeInt(if (canEdit == true)1 else 0)
                parcel.writeInt(id)
                parcel.writeString(name)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Speciality> {
                override fun createFromParcel(parcel: Parcel): Speciality {
                        // Kotlin evaluates these arguments left to right, so the reads line up
                        // with the write order above.
                        return Speciality(
                                parcel.readInt() != 0,
                                parcel.readInt() != 0,
                                parcel.readInt(),
                                parcel.readString() as String
                        )
                }

                override fun newArray(size: Int): Array<Speciality?> {
                        return arrayOfNulls(size)
                }
        }
}
