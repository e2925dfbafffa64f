/*
 * Describes one task row that Gson fills from JSON and that Android passes between components as a
 * Parcelable. Two keys accept alternate JSON names, so differing response shapes fill the same
 * fields. The parcel constructor reads values in the order writeToParcel writes them, and CREATOR
 * rebuilds instances through that constructor.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

open class Task() : Parcelable {
    var createdOn: String?=null
    var candidateName: String?=null
    var description: String?=null
    var headerName: String?=null
    var image: String?=null
    var isHeader: Boolean = false
    /**
     * Gson fills this from the key ownerId, or from actionOwnerId when the JSON uses that name
     * instead.
     */
    @SerializedName(value = "ownerId", alternate = ["actionOwnerId"])
    var ownerId: Int?=0
    @SerializedName(value = "ownerName", alternate = ["taskOwnerName"])
    var ownerName: String?=null
    var position: String?=null
    var potentialCandidateId: Int=0
    /**
     * Filled from priority or actionPriorityId, the same way as ownerId.
     */
    @SerializedName(value = "priority", alternate = ["actionPriorityId"])
    var priority: Int?=0
    var recruiterName: String?=null
    var status: Int=1
    var taskId: Int=0
    var jobApplicationId: Int=0
    var taskPriority: String?=null
    var taskStatus: String?=null
    var company: String=""
    var dueDate: String?=null
    var pageSize:Int=0
    var totalCount:Int=0
    var isExpaned:Boolean? =false
    /**
     * Rounds totalCount / pageSize up: 25 items at 10 per page give 2 with remainder 5, so 3
     * pages. pageSize must be nonzero before this is read, since integer division by zero throws.
     */
    val maxPages get() = if (totalCount % pageSize > 0) {totalCount / pageSize + 1} else {totalCount / pageSize }

    /**
     * Must read in exactly the writeToParcel order. company, pageSize and totalCount are not in
     * the parcel, so a rebuilt Task keeps their defaults.
     */
    constructor(parcel: Parcel) : this() {
        createdOn = parcel.readString()
        candidateName = parcel.readString()
        description = parcel.readString()
        headerName = parcel.readString()
        image = parcel.readString()
        isHeader = parcel.readByte() != 0.toByte()
        // writeValue tags null, so a null ownerId comes back as null, and as? also yields null for
        // any non-Int value.
        ownerId = parcel.readValue(Int::class.java.classLoader) as? Int
        ownerName = parcel.readString()
        position = parcel.readString()
        potentialCandidateId = parcel.readInt()
        priority = parcel.readValue(Int::class.java.classLoader) as? Int
        recruiterName = parcel.readString()
        status = parcel.readInt()
        taskId = parcel.readInt()
        jobApplicationId = parcel.readInt()
        taskPriority = parcel.readString()
        taskStatus = parcel.readString()
        dueDate = parcel.readString()
        isExpaned = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdOn)
        parcel.writeString(candidateName)
        parcel.writeString(description)
        parcel.writeString(headerName)
        parcel.writeString(image)
        parcel.writeByte(if (isHeader) 1 else 0)
        parcel.writeValue(ownerId)
        parcel.writeString(ownerName)
        parcel.writeString(position)
        parcel.writeInt(potentialCandidateId)
        parcel.writeValue(priority)
        parcel.writeString(recruiterName)
        parcel.writeInt(status)
        parcel.writeInt(taskId)
        parcel.writeInt(jobApplicationId)
        parcel.writeString(taskPriority)
        parcel.writeString(taskStatus)
        parcel.writeString(dueDate)
        parcel.writeValue(isExpaned)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion's name gives Task the static CREATOR field that Android looks up to unparcel
     * it.
     */
    companion object CREATOR : Parcelable.Creator<Task> {
        override fun createFromParcel(parcel: Parcel): Task {
            return Task(parcel)
        }

        override fun newArray(size: Int): Array<Task?> {
            return arrayOfNulls(size)
        }
    }


}
