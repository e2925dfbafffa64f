/*
 * Describes one agency with its counts, contact details and optional lists of locations and
 * specialities, and lets it be passed through Android Parcels. writeToParcel flattens the fields
 * into a fixed sequence, and CREATOR.createFromParcel reads them back in that same sequence, so a
 * change to one side must be mirrored in the other. Nested VacancyLocation items go through
 * readParcelable and writeParcelable. Speciality items are written and read inline through their
 * own methods.
 */
package models.agency

import android.os.Parcel
import android.os.Parcelable
import models.VacanciesModels.VacancyLocation

data class Agency(
    val id:Int,
    val locationId: Int,
    val memberCount: Int,
    val resumeCount: Int,
    val candidateAppliedCount: Int,
    val title: String,
    val url: String,
    val location: String?,
    val description: String?,
    val locations: ArrayList<VacancyLocation>?,
    val areasOfSpecialties: ArrayList<Speciality>?,
    val status: String,
    val email: String?,
    val contactNumber: String?

): Parcelable {
        /**
         * The order here is the parcel layout: five ints, four strings, the two optional lists,
         * then three strings.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeInt(id)
                parcel.writeInt(locationId)
                parcel.writeInt(memberCount)
                parcel.writeInt(resumeCount)
                parcel.writeInt(candidateAppliedCount)
                parcel.writeString(title)
                parcel.writeString(url)
                parcel.writeString(location)
                parcel.writeString(description)

                // Each nullable list is written as a presence flag followed, when present, by its
                // size and items. A null list writes just 0, while an empty list writes 1 then 0,
                // so the reader can tell the two apart.
                if (locations == null) {
                        parcel.writeInt(0)
                }

                else {
                        parcel.writeInt(1)
                        parcel.writeInt(locations.size)
                        for (thisLocation in locations) {
                                // writeParcelable records each item's class name before its data,
                                // which is why the reader uses readParcelable with a class loader.
                                parcel.writeParcelable(thisLocation, flags)
                        }
                }

                if (areasOfSpecialties == null) {
                        parcel.writeInt(0)
                }

                else {
                        parcel.writeInt(1)
                        parcel.writeInt(areasOfSpecialties.size)
                        for (thisSpecial in areasOfSpecialties) {
                                // Specialities are written inline without a class name, so the
                                // reader must call Speciality.CREATOR directly rather than
                                // readParcelable.
                                thisSpecial.writeToParcel(parcel, flags)
                        }
                }
                parcel.writeString(status)
                parcel.writeString(email)
                parcel.writeString(contactNumber)
        }

        override fun describeContents(): Int {
                return 0
        }

        companion object CREATOR : Parcelable.Creator<Agency> {
                override fun createFromParcel(parcel: Parcel): Agency {
                        var id = parcel.readInt()
                        var locationId = parcel.readInt()
                        var memberCount = parcel.readInt()
                        var resumeCount = parcel.readInt()
                        var candidateAppliedCount = parcel.readInt()
                        // title, url and status are non-null constructor values, so a parcel made
                        // by writeToParcel holds a string here; the cast throws if a null is read
                        // instead.
                        var title = parcel.readString() as String
                        var url = parcel.readString() as String
                        var location = parcel.readString()
                        var description = parcel.readString()

                        // a leading 0 marks a null list
                        var locationArrayList: ArrayList<VacancyLocation>? = null
                        // For example, a flag of 1 followed by a size of 2 leads to two
                        // readParcelable calls that fill a list presized to 2. A flag of 0 leaves
                        // the list null and reads no size.
                        if (parcel.readInt() != 0) {
                                var locationList: Int = parcel.readInt()
                                locationArrayList = ArrayList<VacancyLocation>(locationList)
                                for (locationHolder in 0 until locationList) {
                                        locationArrayList.add(parcel.readParcelable(Agency::class.java.classLoader) as VacancyLocation)
                                }
                        }

                        var specialArrayList: ArrayList<Speciality>? = null
                        if (parcel.readInt() != 0) {
                                var specialList: Int = parcel.readInt()
                                specialArrayList = ArrayList<Speciality>(specialList)
                                for (specialHolder in 0 until specialList) {
                                        specialArrayList.add(Speciality.CREATOR.createFromParcel(parcel))
                                }
                        }

                        // These last three strings are read after both lists because writeToParcel
                        // writes them after the lists.
                        var status = parcel.readString() as String
                        var email = parcel.readString()
                        var contactNumber = parcel.readString()
                        return Agency(id, locationId, memberCount, resumeCount, candidateAppliedCount, title, url,
                                location, description, locationArrayList, specialArrayList, status, email, contactNumber)
                }

                /**
                 * Returns an array of nulls of the requested size, as the Creator contract
                 * expects.
                 */
                override fun newArray(size: Int): Array<Agency?> {
                        return arrayOfNulls(size)
                }
        }

}
