/*
 * Holds an access token, a refresh token and an id string, and carries them between Android
 * components through a Parcel.
 */
package models

import android.os.Parcel
import android.os.Parcelable

 class IdeediTokens() : Parcelable{
    var AccessToken: String? = null
    var RefreshToken: String? = null
    var IdenediId: String? = null
    /**
     * The three reads must stay in the same order as the writes in writeToParcel, or the values
     * land in the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        AccessToken = parcel.readString()
        RefreshToken = parcel.readString()
        IdenediId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(AccessToken)
        parcel.writeString(RefreshToken)
        parcel.writeString(IdenediId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IdeediTokens> {
        override fun createFromParcel(parcel: Parcel): IdeediTokens {
            return IdeediTokens(parcel)
        }

        override fun newArray(size: Int): Array<IdeediTokens?> {
            return arrayOfNulls(size)
        }
    }
}
