/*
 * Holds one custom tab choice as a Parcelable: a display name, a selected id, a type, and an
 * optional slug set after construction. writeToParcel and the Parcel constructor must use the same
 * field order.
 */
package com.belralor.lormetra.features.main.menucustomization.classes

import android.os.Parcel
import android.os.Parcelable

data class CustomTabSelectionData(
    var displayName: String,
    var selectedId: String,
    var customTabType: Int,
) : Parcelable {
    /**
     * Because slug is declared outside the primary constructor, the data class's equals, hashCode,
     * copy and toString ignore it.
     */
    var slug: String? = null
    /**
     * Reads in write order: two strings, an int, then slug. A null display name or id in the
     * parcel makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    ) {
        slug = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(selectedId)
        parcel.writeInt(customTabType)
        // Written last, so the Parcel constructor reads it after the primary fields.
        parcel.writeString(slug)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomTabSelectionData> {
        override fun createFromParcel(parcel: Parcel): CustomTabSelectionData {
            return CustomTabSelectionData(parcel)
        }

        override fun newArray(size: Int): Array<CustomTabSelectionData?> {
            return arrayOfNulls(size)
        }
    }
}
