/*
 * Carries one measure row, with a key-point title, dates, an integer target and a checked flag,
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the six fields in the same order and types, since a Parcel stores no field names.
 */
package com.lormetra.indicators.data.models

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class Measures(
    val index: Int = 1,
    @SerializedName("KeyPointTitle") val keyPointTitle: String,
    @SerializedName("StartDate") val startDate: String,
    @SerializedName("DueDate") val dueDate: String,
    @SerializedName("Target") var target: Int,
    var isChecked: Boolean = false
) : Parcelable {
    /**
     * createFromParcel reads the values back in this order, so inserting or moving a write shifts
     * every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(keyPointTitle)
        parcel.writeString(startDate)
        parcel.writeString(dueDate)
        parcel.writeInt(target)
        // The flag goes out as 1 or 0, and createFromParcel maps any non-zero value back to true.
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Compares all fields, including the mutable target and isChecked. Changing either while the
     * instance is in a HashSet or map key breaks lookup.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Measures

        if (index != other.index) return false
        if (keyPointTitle != other.keyPointTitle) return false
        if (startDate != other.startDate) return false
        if (dueDate != other.dueDate) return false
        if (target != other.target) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    /**
     * Uses the same six fields as equals, so equal objects get equal hashes; toggling isChecked
     * changes the hash.
     */
    override fun hashCode(): Int {
        var result = index
        result = 31 * result + keyPointTitle.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + dueDate.hashCode()
        result = 31 * result + target
        result = 31 * result + if (isChecked) 1 else 0
        return result
    }

    companion object CREATOR : Parcelable.Creator<Measures> {
        /**
         * The !! asserts hold because the three strings are non-null properties written as such; a
         * parcel holding a null string would throw here.
         */
        override fun createFromParcel(parcel: Parcel): Measures {
            return Measures(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Measures?> {
            return arrayOfNulls(size)
        }
    }
}
