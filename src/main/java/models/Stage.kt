/*
 * Holds one stage's data, filled by Gson with `name` read from the "stageName" key, and lets it
 * pass between Android components as a Parcelable. writeToParcel writes all fourteen fields in a
 * fixed order and the Parcel constructor reads them back in that same order, so any change to one
 * must be mirrored in the other. CREATOR is what the platform calls to rebuild single instances
 * and arrays.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Stage(var stageId: Int
                 ,@SerializedName("stageName") var name: String? = null
                 ,var order: Int
                 ,var candidateCount: Int
                 ,var status: String?
                 ,var icon: String?
                 ,var description: String?
                 ,var createdByName: String?
                 ,var createdOn: String?
                 ,var isCurrentStage: Boolean
                 ,var canDelete: Boolean
                 ,var isChecked:Boolean
                 ,var islocked:Boolean
                 ,var actionCount:Int

) : Parcelable {


    /**
     * Each read must match the write order exactly; a flag is true only when its int is 1, so any
     * other value becomes false.
     */
    constructor(source: Parcel) : this(
            source.readInt(),
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            1 == source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            1 == source.readInt(),
            source.readInt()
    )

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(stageId)
        writeString(name)
        writeInt(order)
        writeInt(candidateCount)
        writeString(status)
        writeString(icon)
        writeString(description)
        writeString(createdByName)
        writeString(createdOn)

        // Booleans go out as ints: isCurrentStage true writes 1, which the constructor's 1 ==
        // readInt() turns back into true.
        if (isCurrentStage) writeInt(1) else writeInt(0)
        if (canDelete) writeInt(1) else writeInt(0)
        if (isChecked) writeInt(1) else writeInt(0)
        if (islocked) writeInt(1) else writeInt(0)
        writeInt(actionCount)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Stage> = object : Parcelable.Creator<Stage> {
            override fun createFromParcel(source: Parcel): Stage = Stage(source)
            // Gives an all-null array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<Stage?> = arrayOfNulls(size)
        }
    }
}
