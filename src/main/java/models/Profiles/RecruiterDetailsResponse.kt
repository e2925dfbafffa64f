/*
 * Holds a recruiter's profile and makes it Parcelable so Android components can pass it along.
 * writeToParcel writes the fields in a fixed order, with each list preceded by its size. The
 * Parcel constructor reads them back in that same order, so the two must change together.
 * Locations travel as parcelables, while specialities go through Speciality's own writer and
 * CREATOR.
 */
package models.Profiles

import android.os.Parcel
import android.os.Parcelable
import models.VacanciesModels.VacancyLocation
import models.agency.Speciality

data class RecruiterDetailsResponse(
    val idenediKey: String?,
    val status: String,
    val firstName: String,
    val id: Int,
    val url: String,
    val title: String,
    val locations: ArrayList<VacancyLocation>,
    val email: String,
    val areasOfSpecialties: ArrayList<Speciality>,
    val lastName: String,
    val resumeCount: Int,
    val candidateAppliedCount: Int,
    val contactNumber: String?
): Parcelable {
    /**
     * Non-null strings are asserted with !!, so a parcel holding null in one of those slots throws
     * here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        locations = arrayListOf<VacancyLocation>().apply {
            // Reads the count written by writeToParcel and then that many items, so a count of
            // zero gives an empty list.
            repeat(parcel.readInt()){
                // The class loader resolves the type recorded by writeParcelable.
                add(parcel.readParcelable(RecruiterDetailsResponse::class.java.classLoader)!!)
            }
        },
        parcel.readString()!!,
        areasOfSpecialties = arrayListOf<Speciality>().apply {
            repeat(parcel.readInt()){
                // Specialities are written inline with no type header, so they are read back
                // directly through Speciality's CREATOR.
                add(Speciality.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only idenediKey and contactNumber may be null here, because they are the only strings
        // the reader does not assert.
        parcel.writeString(idenediKey)
        parcel.writeString(status)
        parcel.writeString(firstName)
        parcel.writeInt(id)
        parcel.writeString(url)
        parcel.writeString(title)
        parcel.writeInt(locations.size)
        locations.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeString(email)
        parcel.writeInt(areasOfSpecialties.size)
        areasOfSpecialties.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeString(lastName)
        parcel.writeInt(resumeCount)
        parcel.writeInt(candidateAppliedCount)
        parcel.writeString(contactNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecruiterDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): RecruiterDetailsResponse {
            return RecruiterDetailsResponse(parcel)
        }

        override fun newArray(size: Int): Array<RecruiterDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
