/*
 * Holds a team's name, id, user count and flags, and passes them between Android components as a
 * Parcelable.
 */
package models

import android.os.Parcel
import android.os.Parcelable

class Team():Parcelable {
    var name: String?= null
    var id: Int?= null
    var userCount: Int?= null
    var isChecked: Boolean = false
    var isDefault: Boolean?= false
    var isTeamLead: Boolean?= false
    var teamLeads:ArrayList<Recruiter>?=null

    /**
     * Reads the five values in writeToParcel order. isTeamLead and teamLeads are not parceled, so
     * a rebuilt Team keeps their defaults.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        userCount = parcel.readValue(Int::class.java.classLoader) as? Int
        // A plain cast works here because writeToParcel always writes isChecked as a non-null
        // Boolean.
        isChecked = parcel.readValue(Boolean::class.java.classLoader) as Boolean
        isDefault = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeValue(id)
        parcel.writeValue(userCount)
        parcel.writeValue(isChecked)
        parcel.writeValue(isDefault)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team {
            return Team(parcel)
        }

        override fun newArray(size: Int): Array<Team?> {
            return arrayOfNulls(size)
        }
    }


}
