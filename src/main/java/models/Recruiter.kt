/*
 * Holds a recruiter record that Gson fills from JSON and that Android can pass between components
 * as a Parcelable. Several fields accept alternate JSON key spellings. The getters fullName and
 * formatedTeams build display text from other fields each time they are read. Only some fields
 * travel through the parcel: idenediKey, isExpanded, isDefaultTeam, isOtherAgency, systemRole,
 * canEdit, appliedCount and teams are back at their defaults after unparcelling.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Recruiter() : Parcelable {
    /**
     * Gson fills id from "id", "recruiterID" or "Id", so payloads with different key spellings end
     * up in the same field.
     */
    @SerializedName(
        "id",
        alternate = ["recruiterID", "Id"]
    )
    var id: Int? = null

    var idenediKey: String? = null

    @SerializedName("firstName",alternate = ["FirstName"])
    var firstName: String? = null

    @SerializedName("lastName",alternate = ["LastName"])
    var lastName: String? = null

    var name: String? = null

    @SerializedName(value = "image", alternate = ["pictureUrl", "recruiterPictureUrl"])
    var image: String? = null

    @SerializedName("role",alternate = ["recruiterRole"])
    var role: String? = null

    var recruiterName: String? = null

    var isExpanded: Boolean = false
    var isChecked: Boolean = false
    var isDefaultTeam: Boolean = false
    var status: String? = null
    var email: String? = null
    var statusName: String? = null
    var statusCode: Int? = 0
    var userRole: Int? = 0
    var isOtherAgency: Boolean = false

    // The stored roleId is never read; the role id comes from userRole
    var roleId:Int? =0
    get() {
      return userRole
    }
    var isTeamLead:Boolean? = false
    var systemRole: String? = null
    var canEdit:Boolean?=false
    var appliedCount:Int = 0


    /**
     * The getter ignores any assigned value. With first name "A" and last name "B" it returns "A
     * B". If either name is null, it returns firstName, then name, then an empty string.
     */
    var fullName: String = ""
        get() {
            var fullName: String = firstName ?: ""

            fullName = if (firstName != null && lastName != null) {
                "$firstName $lastName"
            } else {
                firstName ?: name ?: ""
            }

            return fullName
        }

    var teams : ArrayList<Team>?=null

    /**
     * Each team name is appended with ", " and the last two characters are then cut. For example,
     * teams A and B build "A, B, " and return "A, B". Null or empty teams give an empty string.
     */
    var formatedTeams : String = ""
        get() {
            var names = ""
            teams?.forEach {
                names += "${it.name}, "
            }
            names =
                if (names.length > 2) {
                    names.substring(0, names.length - 2) // removing the trailing separator
                } else {
                    names
                }
            return names
        }

    /**
     * Android uses this creator to rebuild a Recruiter from a parcel and to allocate typed arrays
     * of it.
     */
    companion object CREATOR : Parcelable.Creator<Recruiter> {
        override fun createFromParcel(parcel: Parcel): Recruiter {
            return Recruiter(parcel)
        }

        override fun newArray(size: Int): Array<Recruiter?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one without mirroring
     * the other shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        firstName = parcel.readString()
        lastName = parcel.readString()
        name = parcel.readString()
        image = parcel.readString()
        role = parcel.readString()
        recruiterName = parcel.readString()
        // readValue returns a written null as null, and as? keeps it null instead of throwing.
        id = parcel.readValue(Int::class.java.classLoader) as? Int
        // isChecked travels as one byte, 1 for true and 0 for false.
        isChecked = parcel.readByte() != 0.toByte()
        status = parcel.readString()
        statusName = parcel.readString()
        email = parcel.readString()
        statusCode = parcel.readValue(Int::class.java.classLoader) as? Int
        userRole = parcel.readValue(Int::class.java.classLoader) as? Int
        isTeamLead = parcel.readValue(Boolean::class.java.classLoader) as? Boolean

    }

    /**
     * Copies name into firstName as well, so with lastName null the fullName getter resolves to
     * this same name.
     */
    constructor(id: Int, name: String) : this() {
        this.id = id
        this.name = name
        this.fullName = name
        this.firstName = name
    }

    /**
     * The write order must match the Parcel constructor. Nullable Ints and the Boolean use
     * writeValue so that null survives the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(name)
        parcel.writeString(image)
        parcel.writeString(role)
        parcel.writeString(recruiterName)
        parcel.writeValue(id)
        parcel.writeByte(if (isChecked) 1 else 0)
        parcel.writeString(status)
        parcel.writeString(statusName)
        parcel.writeString(email)
        parcel.writeValue(statusCode)
        parcel.writeValue(userRole)
        parcel.writeValue(isTeamLead)

    }

    /**
     * Returning 0 marks the parcel as holding no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
