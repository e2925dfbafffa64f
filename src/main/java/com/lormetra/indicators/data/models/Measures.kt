package com.lormetra.indicators.data.models

import android.os.Parcel
import android.os.Parcelable

data class Measures(
    val index: Int = 1,
    val KeyPointTitle: String,
    val StartDate: String,
    val DueDate: String,
    var Target: Int,
    var isChecked: Boolean = false
) : Parcelable {
    /**
     * The write order must match the read order in createFromParcel exactly. The Boolean is
     * written as 1 or 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(index)
        parcel.writeString(KeyPointTitle)
        parcel.writeString(StartDate)
        parcel.writeString(DueDate)
        parcel.writeInt(Target)
        parcel.writeInt(if (isChecked) 1 else 0)
    }

    override fun describeContents() = 0

    /**
     * Compares all fields, including the mutable Target and isChecked. Changing either while the
     * instance is in a HashSet or map key breaks lookup.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Measures

        if (index != other.index) return false
        if (KeyPointTitle != other.KeyPointTitle) return false
        if (StartDate != other.StartDate) return false
        if (DueDate != other.DueDate) return false
        if (Target != other.Target) return false
        if (isChecked != other.isChecked) return false

        return true
    }

    override fun hashCode(): Int {
        var result = index
        result = 31 * result + KeyPointTitle.hashCode()
        result = 31 * result + StartDate.hashCode()
        result = 31 * result + DueDate.hashCode()
        result = 31 * result + Target
        result = 31 * result + if (isChecked) 1 else 0
        return result
    }

    companion object CREATOR : Parcelable.Creator<Measures> {
        /**
         * Strings are read with !!, which is sound only because writeToParcel writes the non-null
         * constructor values.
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
