/*
 * Holds the data of one resume being built or edited: owner ids, personal and contact details,
 * specialty and location ids, lists of skills, languages, contacts, employment history,
 * references, education and attachments, plus an expected salary. Gson annotations control the
 * JSON key names. The class implements Parcelable so it can be placed in a Bundle, but its parcel
 * form holds only one int, so an instance rebuilt from a parcel has every field at its default.
 */
package ui.Fragments.resume.ui

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import models.ResumeDetails.Salary
import models.VacanciesModels.VacancyLookups
import models.agency.Speciality
import models.candidateModels.CandidateContact
import models.candidateModels.Skill

import ui.Fragments.resume.models.ResumeAttachement
import ui.Fragments.resume.models.ResumeEducation
import ui.Fragments.resume.models.ResumeEmploymentHistory
import ui.Fragments.resume.models.ResumeReferance

class AddResume() : Parcelable {

    var agencyId: Int? = null
    var teamId: Int? = null
    var becomeRecruiterId: Int? = null
    var potentialCandidateId: Int? = null

    var areasOfSpecialtyIds: ArrayList<Int>? = null
    var locationId: Int? = null
    /**
     * Gson writes this as "nationalityID" and, when reading, also accepts "nationalityId".
     */
    @SerializedName("nationalityID", alternate = ["nationalityId"])
    var nationalityID: Int? = null
    var nationality: String? = null

    var firstName: String? = null
    var lastName: String? = null
    /**
     * Written as "LinkedInUrl"; "linkedInURL" is also accepted on read.
     */
    @SerializedName("LinkedInUrl", alternate = ["linkedInURL"])
    var linkedInUrl: String? = null
    var location: String? = null
    var email: String? = null
    var phone: String? = null
    var isEdit: Boolean = false
    var isJobSeekerProfile: Boolean = false

    var areasOfSpecialties: ArrayList<Speciality>? = null

    var skills: ArrayList<Skill> = arrayListOf()
    var languages: ArrayList<VacancyLookups.VacancyLanguage> = arrayListOf()

    var contactDetails: ArrayList<CandidateContact> = arrayListOf()
    var employmentHistory: ArrayList<ResumeEmploymentHistory> = arrayListOf()
    var references: ArrayList<ResumeReferance> = arrayListOf()
    /**
     * Serialized under the key "files"; the integer list in attachments below is a separate field
     * with its own key.
     */
    @SerializedName("files")
    var attachmentsList: ArrayList<ResumeAttachement> = arrayListOf()
    var education: ArrayList<ResumeEducation> = arrayListOf()

    var attachments: ArrayList<Int> = arrayListOf()
    var expectedSalary: Salary? = null

    // Only a marker int is parcelled; the fields themselves are not carried over.
    constructor(parcel: Parcel) : this() {
        parcel.readInt()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes exactly one int, matching the single readInt in the parcel constructor; the write
        // and read sides must stay in step.
        parcel.writeInt(1)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up when
     * unparcelling this class.
     */
    companion object CREATOR : Parcelable.Creator<AddResume> {
        override fun createFromParcel(parcel: Parcel): AddResume {
            return AddResume(parcel)
        }

        override fun newArray(size: Int): Array<AddResume?> {
            return arrayOfNulls(size)
        }
    }
}
