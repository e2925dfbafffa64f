/*
 * Carries a job seeker's profile details and lets them travel through an Android Parcel. Gson
 * fills the constructor fields and also accepts emailAddress and linkedInURL as key names.
 * writeToParcel and the Parcel constructor must handle fields in exactly the same order. A 0/1
 * presence flag comes before the nullable list and the nullable Ints.
 */
package models.Profiles

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import models.Attachement
import models.agency.Speciality

data class JobSeekerDetailsResponse(
    val potentialCandidateId: Int,
    val name: String,
    val firstName: String,
    val lastName: String,
    val phone: String,
    @SerializedName(value = "email", alternate = ["emailAddress"])
    val email: String,
    val locationId: Int,
    val location: String,
    @SerializedName(value = "linkedinUrl", alternate = ["linkedInURL"])
    val linkedinUrl: String,
    val status: String,
    val contactNumber: String?,
    val file: Attachement?,
    val areasOfSpecialties: ArrayList<Speciality>?,
    val availabilityType: Int?,
    val availabilityDaysAfterOffer: Int?,
    val availabilityOnAfter: String?,
    val availabilityTill: String?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them; the !! reads rely on those strings
     * having been written from non-null properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readParcelable(JobSeekerDetailsResponse::class.java.classLoader),
        if(parcel.readInt()==0) null else {
            // items are written one after another without per-item markers
            val size = parcel.readInt()
            // Example: flag 1, size 2, then two Speciality bodies gives a two-item list.
            val list = ArrayList<Speciality>(size)
            for (i in 0 until size) {
                // Reads through Speciality's CREATOR directly to match the bare writeToParcel
                // calls, since no class name is written per item.
                list.add(Speciality.CREATOR.createFromParcel(parcel))
            }
            list
        },
        if(parcel.readInt()==0) null else parcel.readInt(),
        if(parcel.readInt()==0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * Changing the order here without changing the constructor shifts every later read onto the
     * wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(potentialCandidateId)
        parcel.writeString(name)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(phone)
        parcel.writeString(email)
        parcel.writeInt(locationId)
        parcel.writeString(location)
        parcel.writeString(linkedinUrl)
        parcel.writeString(status)
        parcel.writeString(contactNumber)
        // writeParcelable stores the class as well, so readParcelable in the constructor can
        // rebuild file or return null.
        parcel.writeParcelable(file, flags)
        // 0 means null; 1 means a size and the items follow, so an empty list writes 1 and then 0.
        if(areasOfSpecialties==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(areasOfSpecialties.size)
            areasOfSpecialties.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // An Int slot cannot hold null, so a flag comes first; a null availabilityType writes only
        // 0.
        if(availabilityType==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(availabilityType)
        }
        if(availabilityDaysAfterOffer==null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(availabilityDaysAfterOffer)
        }

        // Nullable strings need no flag because writeString and readString carry null themselves.
        parcel.writeString(availabilityOnAfter)
        parcel.writeString(availabilityTill)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android's Parcelable lookup finds it.
     */
    companion object CREATOR : Parcelable.Creator<JobSeekerDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): JobSeekerDetailsResponse {
            return JobSeekerDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<JobSeekerDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
