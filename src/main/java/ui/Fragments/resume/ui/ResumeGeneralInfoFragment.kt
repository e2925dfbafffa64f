/*
 * The fragment collects a resume's general details (names, LinkedIn, email, phone, location,
 * nationality and areas of specialty) and hands them on to AddResumeSkillFragment in one AddResume
 * object. onViewCreated reads the arguments and, in edit mode, fetches the existing resume. It
 * also fetches the specialty catalogue, then wires input filters, pickers, text watchers and the
 * Next button. validateData only checks that required values are present and toggles the button;
 * checkValidInfo checks formats only when the button is clicked. Specialties move between two
 * lists, selectedSpecialityList and allSpecialties, and each change redraws its own flow layout of
 * tags.
 */
package ui.Fragments.resume.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.core.os.bundleOf

import app.App

import com.landalin.vacancies.R

import extentions.gone
import extentions.isValidEmail
import extentions.isValidWeb
import extentions.show
import extentions.toast

import javax.inject.Inject

import models.VacanciesModels.VacancyLocation
import models.agency.Speciality

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomViews.FlowLayout
import ui.Fragments.Agency.TagClickListener
import ui.Fragments.Agency.models.ProfileTypes
import ui.Fragments.Home.BaseFragment
import ui.activities.LocationPickerActivity
import ui.activities.VacancyMainActivity

import utils.HigherTagsUtils
import utils.PublicData
import utils.Util

class ResumeGeneralInfoFragment : BaseFragment() {


    /**
     * Filled by App.getNetworkComponent().inject(this) in onViewCreated, so it must not be read
     * before that call; both fetches run after it.
     */
    @Inject
    lateinit var vacanciesManager: VacanciesManager
    /**
     * Only one of these three ids is copied into addResume, chosen by PublicData.selectedProfile
     * in onViewCreated; all three stay 0 when the key is absent from the arguments.
     */
    private var teamId: Int = 0
    private var agencyId: Int = 0
    private var recruiterId: Int = 0
    /**
     * When true, the existing resume is fetched, and a location stored on the fetched resume
     * satisfies validateData.
     */
    private var isEdit: Boolean = false
    private var isJobSeekerProfile: Boolean = false
    /**
     * Set by the picker result or restored from the fetched resume; copied into addResume only
     * when the Next button is clicked.
     */
    private var location: VacancyLocation? = null
    /**
     * Handled like location, but validateData does not require it.
     */
    private var nationality: VacancyLocation? = null

    /**
     * Request codes that let onActivityResult tell a location pick from a nationality pick.
     */
    private val REQUEST_LOCATION = 1001
    private val REQUEST_NATIONALITY = 1002

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            ResumeGeneralInfoFragment()
    }

    /**
     * Accumulates the form data; in edit mode the fetched response body replaces this object.
     */
    private var addResume = AddResume()
    /**
     * Selected tags; ids are sent in this list's order on save.
     */
    private var selectedSpecialityList = arrayListOf<Speciality>()
    /**
     * Catalogue of specialties still offered; loadSpecialityTags and the tag listeners remove
     * selected entries from it, so a specialty shows in only one flow at a time.
     */
    private var allSpecialties = arrayListOf<Speciality>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Assigning the filters array replaces any filters the two name fields already had.
     */
    fun applyNameFilters() {
        val lettersAndSpacesFilter = InputFilter { source, start, end, dest, dstart, dend ->
            // Allow only letters and whitespace, dropping digits and symbols
            var filteredSource = ""
            // Only the inserted range start until end is scanned; text already in dest is not
            // re-checked.
            for (i in start until end) {
                val char = source[i]
                if (Character.isWhitespace(char) || Character.isLetter(char)) {
                    filteredSource += char // Append valid characters
                }
            }
            // Returning the kept characters replaces the inserted range, e.g. pasting "Ann 3!"
            // inserts "Ann ".
            filteredSource
        }

        // Apply the filter to both EditText fields
        requireView().findViewById<EditText>(R.id.etFirstName).filters = arrayOf(lettersAndSpacesFilter)
        requireView().findViewById<EditText>(R.id.etLastName).filters = arrayOf(lettersAndSpacesFilter)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_resume_general_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection comes first because getResumeDetails and getAreasOfSpeciality below use
        // vacanciesManager.
        App.getNetworkComponent().inject(this)
        (activity as VacancyMainActivity).disableHideKeyboard()

        // Flags and ids must be read before the isEdit check below; missing keys leave false and
        // 0.
        arguments?.let {
            isEdit = it.getBoolean("isEdit")
            isJobSeekerProfile = it.getBoolean("isJobSeekerProfile", false)
            teamId = it.getInt("client_id")
            agencyId = it.getInt("agencyId")
            recruiterId = it.getInt("recruiter_id")
        }

        if (isEdit)
            getResumeDetails()
        getAreasOfSpeciality()
        applyNameFilters()
        // The shared Save button is reused as a disabled "Next" button, and validateData enables
        // it once the form is complete.
        requireView().findViewById<AppCompatButton>(R.id.btCancel).gone()
        requireView().findViewById<AppCompatButton>(R.id.btSave).text =
            getString(R.string.next)
        requireView().findViewById<AppCompatButton>(R.id.btSave).isEnabled = false
        // Only the id that matches the active profile is set; the other two id fields keep
        // AddResume's values.
        when (PublicData.selectedProfile) {
            ProfileTypes.AGENCY -> {
                addResume.agencyId = agencyId
            }
            ProfileTypes.CLIENT -> {
                addResume.teamId = teamId
            }
            ProfileTypes.RECRUITER -> {
                addResume.becomeRecruiterId = recruiterId
            }
            else -> {
            }
        }

        // The current location, if any, is passed so the picker can show it as selected; the
        // answer arrives in onActivityResult under REQUEST_LOCATION.
        requireView().findViewById<LinearLayout>(R.id.linearSelectLocation).setOnClickListener {
            val intent = LocationPickerActivity.newIntent(
                requireContext(),
                true,
                "Location"
            )
            // The list holds the picked location, and is empty until one has been picked.
            intent.putParcelableArrayListExtra(
                "selectedLocations_",
                ArrayList(listOfNotNull(location))
            )
            startActivityForResult(intent, REQUEST_LOCATION)
        }
        // Similarly, launch for Nationality
        requireView().findViewById<LinearLayout>(R.id.linearSelectNationality).setOnClickListener {
            val intent = LocationPickerActivity.newIntent(
                requireContext(),
                true,
                "Nationality"
            )
            intent.putParcelableArrayListExtra(
                "selectedLocations_",
                ArrayList(listOfNotNull(nationality))
            )
            startActivityForResult(intent, REQUEST_NATIONALITY)
        }
        // Watchers are registered here, so later setText calls from setResumeInfo also run
        // validateData.
        initViewsDataChange()
        // Format checks run only on click; field values reach addResume only after they pass.
        requireView().findViewById<AppCompatButton>(R.id.btSave).setOnClickListener {
            if (checkValidInfo()) {
                addResume.firstName =
                    requireView().findViewById<EditText>(R.id.etFirstName).text.toString()
                addResume.lastName =
                    requireView().findViewById<EditText>(R.id.etLastName).text.toString()
                addResume.linkedInUrl =
                    requireView().findViewById<EditText>(R.id.etLinkedin).text.toString()
                addResume.email =
                    requireView().findViewById<EditText>(R.id.etEmail).text.toString()
                addResume.phone =
                    requireView().findViewById<EditText>(R.id.etPhoneNumber).text.toString()
                // Maps the selected specialties to their ids, e.g. tags with ids 3 and 7 become
                // [3, 7].
                addResume.areasOfSpecialtyIds =
                    ArrayList(selectedSpecialityList.map { it.id })

                // With no location held, addResume keeps whatever location values it already has;
                // the same applies to nationality below.
                location?.let {
                    addResume.location = it.locationName
                    addResume.locationId = it.locationId
                }

                nationality?.let {
                    addResume.nationalityID = it.locationId
                    addResume.nationality = it.locationName
                }
                // The object is passed under the key "addResumeObject" to the skills step, which
                // is added to the back stack.
                addFragment(
                    AddResumeSkillFragment(),
                    true,
                    getString(R.string.add_skills),
                    bundleOf("addResumeObject" to addResume)
                )
            }
        }


    }

    /**
     * Only RESULT_OK is handled, so cancelling a picker keeps the earlier choice.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_LOCATION) {
                val selectedLocations = data?.getParcelableArrayListExtra<VacancyLocation>("Locations")
                // The picker is expected to return a non-empty "Locations" list; only its first
                // element is kept.
                location = selectedLocations!!.first()
                requireView().findViewById<TextView>(R.id.tvLocation).text = location?.locationName
                // Re-run because a picked location can complete the form and enable Next.
                validateData()
            } else if (requestCode == REQUEST_NATIONALITY) {
                val selectedLocations = data?.getParcelableArrayListExtra<VacancyLocation>("Locations")
                nationality = selectedLocations!!.first()

                // Update UI for selected nationality
                requireView().findViewById<TextView>(R.id.tvNationality).text = nationality?.locationName
                validateData()
            }
        }
    }

    /**
     * Sends the id from "resumeId_" as "id". With no arguments the params map stays empty.
     */
    private fun getResumeDetails() {
        val params = HashMap<String, Any>()
        arguments?.let {
            val resumeId = it.getInt("resumeId_")
            params["id"] = resumeId
        }
        vacanciesManager.getResumeDetails(params, object : Callback<AddResume> {
            override fun onResponse(call: Call<AddResume>, response: Response<AddResume>) {
                // Retrofit on Android delivers this on the main thread after onViewCreated has
                // returned; the isAdded check skips UI work once the fragment is detached.
                if (!isAdded) return
                // A null body, such as an error response, leaves the current addResume and the
                // form unchanged.
                addResume = response.body() ?: return
                // These flags come from the arguments and not from the server, so they are
                // reapplied to the fetched object.
                addResume.isEdit = isEdit
                addResume.isJobSeekerProfile = isJobSeekerProfile
                addResume.potentialCandidateId = arguments?.getInt("resumeId_")
                setResumeInfo()
            }

            // Failures are reported, and the form stays empty in edit mode.
            override fun onFailure(call: Call<AddResume>, t: Throwable) {
                if (isAdded)
                    toast(t.localizedMessage ?: t.toString())
            }
        })
    }

    /**
     * The catalogue is requested for PublicData.orgId and may arrive before or after the resume
     * details.
     */
    private fun getAreasOfSpeciality() {
        vacanciesManager.getAreasOfSpeciality(
            PublicData.orgId,
            object : Callback<ArrayList<Speciality>> {
                override fun onResponse(
                    call: Call<ArrayList<Speciality>>,
                    response: Response<ArrayList<Speciality>>
                ) {
                    if (isAdded) {
                        // A null body keeps the previous list; otherwise selected entries are
                        // filtered out and the tags are drawn.
                        allSpecialties = response.body() ?: return
                        loadSpecialityTags()
                    }
                }

                override fun onFailure(call: Call<ArrayList<Speciality>>, t: Throwable) {
                }
            })
    }


    /**
     * Each setText fires the watchers. The final validateData call still covers a resume whose
     * fields leave the form unchanged.
     */
    private fun setResumeInfo() {
        requireView().findViewById<EditText>(R.id.etFirstName).setText(addResume.firstName)
        requireView().findViewById<EditText>(R.id.etLastName).setText(addResume.lastName)
        requireView().findViewById<EditText>(R.id.etLinkedin).setText(addResume.linkedInUrl)
        requireView().findViewById<EditText>(R.id.etEmail).setText(addResume.email)
        requireView().findViewById<EditText>(R.id.etPhoneNumber).setText(addResume.phone)
        // Location is restored only when both name and id are present; nationality below follows
        // the same rule.
        if (addResume.location != null && addResume.locationId != null) {
            location = VacancyLocation(addResume.locationId, addResume.location)
            requireView().findViewById<TextView>(R.id.tvLocation).text = location?.locationName
        }
        if (addResume.nationalityID != null && addResume.nationality != null) {
            nationality =
                VacancyLocation(addResume.nationalityID, addResume.nationality)
            requireView().findViewById<TextView>(R.id.tvNationality).text = nationality?.locationName

        }
        if (addResume.areasOfSpecialties != null && addResume.areasOfSpecialties!!.isNotEmpty()) {
            // The list object is shared with addResume.areasOfSpecialties, so later tag additions
            // and deletions also change the fetched resume's list.
            selectedSpecialityList = addResume.areasOfSpecialties!!
            buildSelectedTags()
            // When the catalogue has not loaded yet, the getAreasOfSpeciality response does this
            // filtering instead.
            if (allSpecialties.isNotEmpty())
                loadSpecialityTags()
        }
        validateData()
    }

    /**
     * Checks run in order LinkedIn, email, phone, and stop at the first failure, so only one error
     * toast shows per click.
     */
    fun checkValidInfo(): Boolean {
        if (!requireView().findViewById<EditText>(R.id.etLinkedin).text.toString()
                .isValidWeb()
        ) {
     toast(getString(R.string.error_invalid_linkedin_url))
            return false
        }
        if (!requireView().findViewById<EditText>(R.id.etEmail).text.toString()
                .isValidEmail()
        ) {
   toast(getString(R.string.error_invalid_email))
            return false
        }

        if (!Util.isValidMobileNo(
                requireView().findViewById<EditText>(R.id.etPhoneNumber).text.toString()
            )
        ) {
     toast(getString(R.string.error_invalid_mobile))
            return false
        }
        return true
    }

    /**
     * Each of the five text fields re-checks form completeness after every edit.
     */
    fun initViewsDataChange() {
        requireView().findViewById<EditText>(R.id.etFirstName)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    validateData()
                }
            })

        requireView().findViewById<EditText>(R.id.etLastName)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    validateData()
                }
            })

        requireView().findViewById<EditText>(R.id.etLinkedin)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    validateData()
                }
            })

        requireView().findViewById<EditText>(R.id.etEmail)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    validateData()
                }
            })

        requireView().findViewById<EditText>(R.id.etPhoneNumber)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    validateData()
                }
            })
    }

    /**
     * Only presence is checked here. For example, all five fields filled but no location held (and
     * none on the fetched resume in edit mode) keeps Next disabled.
     */
    private fun validateData() {
        val isFirstNameValid = !requireView().findViewById<EditText>(R.id.etFirstName).text.isNullOrBlank()
        val isLastNameValid = !requireView().findViewById<EditText>(R.id.etLastName).text.isNullOrBlank()
        val isLinkedInValid = !requireView().findViewById<EditText>(R.id.etLinkedin).text.isNullOrBlank()
        val isEmailValid = !requireView().findViewById<EditText>(R.id.etEmail).text.isNullOrBlank()
        val isPhoneValid = !requireView().findViewById<EditText>(R.id.etPhoneNumber).text.isNullOrBlank()
        // In edit mode the fetched resume's location also counts, alongside a newly picked one. A
        // newly picked location reaches addResume only on save.
        val isLocationValid = location != null || (isEdit && addResume.location != null)

        val isFormValid = isFirstNameValid && isLastNameValid && isLinkedInValid && isEmailValid && isPhoneValid &&
                isLocationValid
        requireView().findViewById<AppCompatButton>(R.id.btSave).isEnabled = isFormValid
    }

    /**
     * Draws selectedSpecialityList into flowSelectedSpecialities; the final true argument goes to
     * HigherTagsUtils together with the delete handler.
     */
    private fun buildSelectedTags() {
        HigherTagsUtils.buildSelectedAreasOfSpeciality(selectedSpecialityList,
            requireView().findViewById(R.id.flowSelectedSpecialities), requireContext(),
            object :
                TagClickListener {
                override fun onTagClicked(speciality: Speciality) {

                }

                // The position is used both as the list index and as the child index in the flow.
                // The tag is then appended to the end of allSpecialties, and that whole flow is
                // rebuilt.
                override fun onDeleteTagClicked(speciality: Speciality, position: Int) {
                    selectedSpecialityList.removeAt(position)
                    requireView().findViewById<FlowLayout>(R.id.flowSelectedSpecialities).removeViewAt(position)
                    requireView().findViewById<FlowLayout>(R.id.flowSelectedSpecialities).requestLayout()
                    allSpecialties.add(speciality)
                    buildSpecialityTags(allSpecialties)
                    if (selectedSpecialityList.isEmpty())
                        requireView().findViewById<FlowLayout>(R.id.flowSelectedSpecialities).gone()
                }

                override fun onRestoreTagClicked(speciality: Speciality, position: Int) {
                }

            }, true)
        // The selected flow is hidden when nothing is selected, so an empty box never shows.
        if (selectedSpecialityList.isEmpty())
            requireView().findViewById<FlowLayout>(R.id.flowSelectedSpecialities).gone()
        else
            requireView().findViewById<FlowLayout>(R.id.flowSelectedSpecialities).show()


    }


    /**
     * Entries are matched by id instead of equality, so a specialty from the fetched resume
     * removes its catalogue entry. For example, selected id 7 removes the first catalogue entry
     * with id 7.
     */
    private fun loadSpecialityTags() {
        selectedSpecialityList.forEach {
            val item = allSpecialties.filter { x -> x.id == it.id }
            if (item.isNotEmpty())
                allSpecialties.remove(item[0])
        }
        buildSpecialityTags(allSpecialties)
    }


    /**
     * The parameter shadows the field of the same name; each caller in this class passes that
     * field.
     */
    private fun buildSpecialityTags(allSpecialties: ArrayList<Speciality>?) {
        HigherTagsUtils.buildAreasOfSpeciality(allSpecialties, requireView().findViewById(R.id.flowSpeciality),
            requireContext(),
            object :
                TagClickListener {
                override fun onTagClicked(speciality: Speciality) {
                    // contains uses equality, not the id match used in loadSpecialityTags. A new
                    // pick moves from the catalogue to the selected list, and both flows are
                    // rebuilt.
                    if (!selectedSpecialityList.contains(speciality)) {
                        selectedSpecialityList.add(speciality)
                        allSpecialties?.remove(speciality)
                        buildSelectedTags()
                        buildSpecialityTags(allSpecialties)
                    } else
                        toast(getString(R.string.speciality_already_selected))
                }

                override fun onDeleteTagClicked(speciality: Speciality, position: Int) {
                }

                override fun onRestoreTagClicked(speciality: Speciality, position: Int) {
                }

            })
    }
}
