/*
 * Mutable action model that is a Task and can be passed through a Parcel. Only actionId,
 * actionType and actionTemplate are written and read, in that order; every other field returns at
 * its default after a round-trip. formatedUsers is recomputed from users on each read.
 */
package models

import android.os.Parcel
import android.os.Parcelable

class Action : Task, Parcelable {

    var actionId: Int? = null
    var actionType: String? = null
    var actionName: String? = null
    var actionTemplate: String? = null
    var isDisabled: Boolean =false
    var actionOwner: String? = null
    var users: ArrayList<String>? = null
    var isEdit:Boolean = false
    var isExpand:Boolean = false
    var isLocal:Boolean = false
    var isChecked:Boolean = false
    var actionPosition:Int?= null


    /**
     * ["a", "b"] reads as "a, b"; null or empty users read as "".
     */
    var formatedUsers: String = ""
        get() {
            return if(this.users != null && !users!!.isEmpty())
                this.users?.joinToString(", ").toString()
            else ""
        }

    constructor()


    /**
     * Reads must follow the order of writeToParcel, or fields receive each other's values.
     */
    constructor(parcel: Parcel) : this() {
        actionId = parcel.readValue(Int::class.java.classLoader) as? Int
        actionType = parcel.readString()
        actionTemplate = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(actionId)
        parcel.writeString(actionType)
        parcel.writeString(actionTemplate)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
            return Action(parcel)
        }

        override fun newArray(size: Int): Array<Action?> {
            return arrayOfNulls(size)
        }
    }


}
