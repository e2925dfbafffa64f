/*
 * Lets the user create a recruiter profile or, when launched with edit arguments, change an
 * existing one, and sends the result to the server. Arguments read in onCreate set the mode and
 * any prefilled details. onViewCreated injects the managers, wires the listeners and fills the
 * form, and onActivityCreated then loads the available specialities. Locations come back from a
 * picker activity, and specialities move between two tag layouts; both selections are mirrored as
 * id lists in the addAgency holder that the submit requests read. Every edit, pick or tag change
 * re-runs setSaveButtonState, and a submit tap runs the stricter validateData before posting.
 */
package ui.Fragments.Profiles

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat

import app.App

import com.google.android.material.textfield.TextInputEditText
import com.landalin.vacancies.R

import eventbus.AgencyEvent
import eventbus.FragmentToLoadEvent

import extentions.gone
import extentions.isValidEmail
import extentions.isValidWeb
import extentions.show
import extentions.toast

import javax.inject.Inject

import models.Profiles.RecruiterDetailsResponse
import models.VacanciesModels.VacancyLocation
import models.agency.Speciality

import org.greenrobot.eventbus.EventBus

import rest.ProfilesManager
import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Fragments.Agency.RecruitmentHomeFragment
import ui.CustomDialogs.AddAgencyMessageDialogFragment
import ui.CustomDialogs.ProgressDailog
import ui.CustomViews.FlowLayout
import ui.Fragments.Agency.AddAgency
import ui.Fragments.Agency.TagClickListener
import ui.Fragments.Agency.models.ProfileTypes
import ui.Fragments.Home.BaseFragment
import ui.activities.LocationPickerActivity

import utils.HigherTagsUtils
import utils.PublicData

import okhttp3.ResponseBody

class AddRecruiterProfileFragment : BaseFragment() {
    /**
     * Chooses between updateRecruiter and addRecruiter on submit and relabels the button; it stays
     * false when the argument is missing.
     */
    private var isEdit: Boolean = false
    /**
     * Null when no details were passed; when present, populateData fills the form from it and
     * updateRecruiter sends its id.
     */
    private var recruiterDetails: RecruiterDetailsResponse? = null
    /**
     * Request code that onActivityResult matches to recognise the location picker's result.
     */
    private val REQUEST_LOCATION = 1001
    /**
     * Holds the location id and speciality id lists sent with both requests. processLocations
     * resets the location ids and processAreaOfSpeciality rebuilds the speciality ids, so these
     * lists follow the on-screen selection.
     */
    private var addAgency = AddAgency()
    /**
     * Currently picked locations; they are handed back to the picker as its preselection, and an
     * empty list keeps submit disabled.
     */
    private var locations = arrayListOf<VacancyLocation>()
    @Inject
    lateinit var vacanciesManager: VacanciesManager
    @Inject
    lateinit var profilesManager: ProfilesManager
    /**
     * Specialities shown in flowSelectedSpecialities, while allSpecialites backs flowSpeciality;
     * tag taps move an item from one list to the other so it is listed once.
     */
    var selectedSpecialityList = arrayListOf<Speciality>()
    var allSpecialites = arrayListOf<Speciality>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            this.isEdit = it.getBoolean("isEdit", false)
            this.recruiterDetails = it.getParcelable("recruiter_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_recruiter_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to run before any manager is used; getAreasOfSpeciality depends on it and
        // runs later, from onActivityCreated.
        App.getNetworkComponent().inject(this@AddRecruiterProfileFragment)
        initViewsListeners()
        // Runs after the watchers are attached, so each setText in populateData also re-evaluates
        // the submit button.
        populateData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getAreasOfSpeciality()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the current locations untouched.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                REQUEST_LOCATION -> {
                    // Requires the result to carry a "Locations" list (the non-null assertion
                    // throws otherwise); the whole selection is replaced, not merged.
                    processLocations(data?.getParcelableArrayListExtra("Locations")!!)
                    setSaveButtonState()
                }
            }
        }
    }

    private fun initViewsListeners() {
        // The picker receives the current locations under "selectedLocations_" so it can open with
        // them already chosen.
        requireView().findViewById<TextInputEditText>(R.id.et_location).setOnClickListener {
            startActivityForResult(
                LocationPickerActivity.newIntent(
                    requireContext(),
                    false,
                    "Location"
                ).also {
                    it.putParcelableArrayListExtra("selectedLocations_", locations)

                }, REQUEST_LOCATION
            )
        }
        requireView().findViewById<AppCompatButton>(R.id.btn_submit).setOnClickListener {
            // validateData toasts the first failing field and stops, so nothing is sent until
            // every check passes.
            if (validateData()) {
                if (isEdit)
                    updateRecruiter()
                else
                    addRecruiter()
            }
        }


        // The four text fields use identical watchers: only afterTextChanged does work, re-running
        // the button-state check on every keystroke.
        requireView().findViewById<TextInputEditText>(R.id.et_title)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    setSaveButtonState()
                }

            })


        requireView().findViewById<TextInputEditText>(R.id.et_url)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    setSaveButtonState()
                }

            })

        requireView().findViewById<TextInputEditText>(R.id.et_notify_me)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    setSaveButtonState()
                }

            })
        requireView().findViewById<TextInputEditText>(R.id.et_phone_number)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    setSaveButtonState()
                }

            })
    }

    private fun populateData() {
        // Only runs when details were passed; otherwise the form starts empty and only the button
        // state is set.
        this.recruiterDetails?.let { recruiterDetails ->
            requireView().findViewById<TextInputEditText>(R.id.et_title)
                .setText(recruiterDetails.title)
            requireView().findViewById<TextInputEditText>(R.id.et_url)
                .setText(recruiterDetails.url)
            requireView().findViewById<TextInputEditText>(R.id.et_notify_me)
                .setText(recruiterDetails.email)
            requireView().findViewById<TextInputEditText>(R.id.et_phone_number)
                .setText(recruiterDetails.contactNumber)

            // Fills locations, the holder's location ids and the location label in one step.
            processLocations(recruiterDetails.locations)

            // The list from the details becomes the selected list itself, so later tag edits
            // change it too; the assertion requires areasOfSpecialties to be non-null whenever
            // details are passed.
            selectedSpecialityList = recruiterDetails.areasOfSpecialties!!
            buildSelectedTags()
            // Seeds the holder's speciality ids; processAreaOfSpeciality rebuilds them before any
            // submit anyway.
            selectedSpecialityList.forEach {
                addAgency.getAreasOfSpecialtyIds()?.add(it.id)
            }
        }
        if (isEdit) {
            requireView().findViewById<AppCompatButton>(R.id.btn_submit)
                .setText(getString(R.string.save))
        }
        setSaveButtonState()
    }

    /**
     * Stores the picked locations, rebuilds their ids and writes a short label. Example: three
     * locations named A, B and C give "A +2", one gives just "A", and an empty list leaves the
     * label as it was.
     */
    private fun processLocations(locationsList: ArrayList<VacancyLocation>) {
        this.locations = locationsList
        // Starts from a fresh list so ids from an earlier pick do not pile up with the new ones.
        addAgency.setLocationIds(arrayListOf())
        this.locations.forEach { it ->
            addAgency.getLocationIds()?.add(it.getLocationId())
        }
        if (locations.isNotEmpty()) {
            if (locations.size == 1) {
                requireView().findViewById<TextInputEditText>(R.id.et_location).setText(
                    locations[0].getLocationName()
                )
            } else {
                requireView().findViewById<TextInputEditText>(R.id.et_location).setText(
                    "${locations[0].getLocationName()} +${locations.size - 1}"
                )
            }
        }
    }
    /**
     * Called at the start of both submits so the speciality ids match the selected tags after any
     * taps.
     */
    private fun processAreaOfSpeciality() {
        if (addAgency == null)
            addAgency = AddAgency()

        // Clearing first makes repeated calls give the same list rather than duplicates.
        addAgency.getAreasOfSpecialtyIds()?.clear()
        selectedSpecialityList.forEach {
            addAgency?.getAreasOfSpecialtyIds()?.add(it.id)
        }
    }
    /**
     * Renders the selected specialities; the listener here only reacts to delete taps.
     */
    private fun buildSelectedTags() {

        requireView().findViewById<FlowLayout>(R.id.flowSelectedSpecialities)?.let {
            HigherTagsUtils.buildSelectedAreasOfSpeciality(
                selectedSpecialityList, it, requireContext(),
                object : TagClickListener {
                    override fun onTagClicked(speciality: Speciality) {

                    }

                    override fun onDeleteTagClicked(speciality: Speciality, position: Int) {
                        // The list index and the layout's child index are removed at the same
                        // position, which keeps the two aligned for the next delete.
                        selectedSpecialityList.removeAt(position)
                        requireView().findViewById<FlowLayout>(R.id.flowSelectedSpecialities)
                            .removeViewAt(position)
                        requireView().findViewById<FlowLayout>(R.id.flowSelectedSpecialities)
                            .requestLayout()

                        // The removed speciality is appended to the available list, which is then
                        // redrawn so it can be picked again.
                        allSpecialites.add(speciality)
                        buidSpecialityTags(allSpecialites)

                        if (selectedSpecialityList.isEmpty())
                            requireView().findViewById<FlowLayout>(R.id.flowSelectedSpecialities).gone()

                        setSaveButtonState()
                    }

                    override fun onRestoreTagClicked(speciality: Speciality, position: Int) {

                    }
                }, true
            )
        }

        // The selected layout is hidden whenever nothing is selected and shown otherwise.
        if (selectedSpecialityList.isEmpty())
            requireView().findViewById<FlowLayout>(R.id.flowSelectedSpecialities).gone()
        else
            requireView().findViewById<FlowLayout>(R.id.flowSelectedSpecialities).show()
    }

    /**
     * Renders the available specialities; tapping one moves it into the selected list.
     */
    private fun buidSpecialityTags(allSpecialites: ArrayList<Speciality>) {
        requireView().findViewById<FlowLayout>(R.id.flowSpeciality)?.let {
            HigherTagsUtils.buildAreasOfSpeciality(
                allSpecialites, it, requireContext(),
                object : TagClickListener {
                    override fun onTagClicked(speciality: Speciality) {
                        // A speciality already selected is not added again; the user gets a toast
                        // instead.
                        if (!selectedSpecialityList.contains(speciality)) {
                            selectedSpecialityList.add(speciality)
                            // Removes it from the available list and redraws both layouts so the
                            // tag shows in exactly one place.
                            allSpecialites?.remove(speciality)
                            buildSelectedTags()
                            buidSpecialityTags(allSpecialites)
                        } else {
                            toast(getString(R.string.speciality_already_selected))
                        }
                        setSaveButtonState()
                    }

                    override fun onDeleteTagClicked(speciality: Speciality, position: Int) {

                    }

                    override fun onRestoreTagClicked(speciality: Speciality, position: Int) {

                    }
                }
            )
        }
    }

    /**
     * Applies the outcome of initialValidateData to the button's enabled flag, background and text
     * colour together.
     */
    private fun setSaveButtonState() {
        requireView().findViewById<AppCompatButton>(R.id.btn_submit).isEnabled = initialValidateData()
        if (initialValidateData()) {
            requireView().findViewById<AppCompatButton>(R.id.btn_submit).isEnabled=true
            requireView().findViewById<AppCompatButton>(R.id.btn_submit)
                .setBackground(context?.getDrawable(R.drawable.selected_btn_bg))
            requireView().findViewById<AppCompatButton>(R.id.btn_submit).setTextColor(Color.WHITE)
        } else {
            requireView().findViewById<AppCompatButton>(R.id.btn_submit).isEnabled=false
            requireView().findViewById<AppCompatButton>(R.id.btn_submit)
                .setBackground(context?.getDrawable(R.drawable.disabled_btn_bg))
            requireView().findViewById<AppCompatButton>(R.id.btn_submit).setTextColor(ContextCompat.getColor(requireContext(),R.color.C808285))
        }
    }

    /**
     * Light check run on every change: each text field must be non-empty and at least one location
     * picked. URL and email formats are checked only in validateData.
     */
    private fun initialValidateData(): Boolean {
        if (requireView().findViewById<TextInputEditText>(R.id.et_title).getText().isNullOrEmpty()) {
            return false
        }

        if (requireView().findViewById<TextInputEditText>(R.id.et_url).text.isNullOrEmpty()) {
            return false
        }

        if (requireView().findViewById<TextInputEditText>(R.id.et_notify_me).text.isNullOrEmpty()) {
            return false
        }

        if (requireView().findViewById<TextInputEditText>(R.id.et_phone_number).text.isNullOrEmpty()) {
            return false
        }

        if (locations.size == 0) {
            return false
        }

        return true
    }

    /**
     * Checks fields in a fixed order and toasts the first failure. URL and email must pass
     * isValidWeb and isValidEmail; title and phone only need text; at least one location is
     * required.
     */
    private fun validateData(): Boolean {
        if (requireView().findViewById<TextInputEditText>(R.id.et_title).getText().isNullOrEmpty()) {
            toast("Agency title not provided")
            return false
        }
        if (!requireView().findViewById<TextInputEditText>(R.id.et_url).text.toString().isValidWeb()) {
            toast("Please enter valid website url.")
            return false
        }
        if (!requireView().findViewById<TextInputEditText>(R.id.et_notify_me).text.toString().isValidEmail()) {
            toast("Please enter valid email")
            return false
        }
        if (requireView().findViewById<TextInputEditText>(R.id.et_phone_number).text.isNullOrEmpty()) {
            toast("Phone number not provided")
            return false
        }
        if (locations.size == 0) {
            toast("Agency location not provided")
            return false
        }

        return true


    }
    /**
     * Loads the organisation's specialities for PublicData.orgId and builds the available tags
     * from them.
     */
    private fun getAreasOfSpeciality() {

        vacanciesManager.getAreasOfSpeciality(PublicData.orgId, object :
            Callback<ArrayList<Speciality>> {
            override fun onResponse(
                call: Call<ArrayList<Speciality>>,
                response: Response<ArrayList<Speciality>>
            ) {
                // The response can arrive after the fragment is detached, when requireView and
                // requireContext would throw, so it is ignored then.
                if (isAdded) {
                    // A null body returns early and leaves the available tags unbuilt.
                    allSpecialites = response.body() ?: return
                    // Drop specialities that are already selected from the available list
                    selectedSpecialityList.forEach {
                        // Matching is by id, so a selected speciality is found even when it is a
                        // different object from the server's copy; only the first match is
                        // removed.
                        val result = allSpecialites.filter { itSpec ->
                            itSpec.id == it.id
                        }
                        if (result.isNotEmpty()) {
                            allSpecialites.remove(result[0])
                        }
                    }
                    buidSpecialityTags(allSpecialites)
                }

            }

            override fun onFailure(call: Call<ArrayList<Speciality>>, t: Throwable) {
                // Failures only show a toast; the available list stays as it was.
                if (isAdded) toast("Unable to load areas of speciality")
            }
        })
    }

    private fun updateRecruiter() {
        processAreaOfSpeciality()
        // The id is included only when details exist, and the id lists only when the holder
        // returns them non-null.
        val addrecObject = HashMap<String, @JvmSuppressWildcards Any?>().apply {
            this@AddRecruiterProfileFragment.recruiterDetails?.let { put("id", it.id) }
            put("title", requireView().findViewById<TextInputEditText>(R.id.et_title).getText().toString())
            put("url", requireView().findViewById<TextInputEditText>(R.id.et_url).getText().toString())
            put("email", requireView().findViewById<TextInputEditText>(R.id.et_notify_me).text.toString())
            put("contactNumber", requireView().findViewById<TextInputEditText>(R.id.et_phone_number).getText().toString())
            put("idenediKey", PublicData.idenediKey)
            put("OrganizationId", PublicData.orgId)
            addAgency.getLocationIds()?.let { put("locationIds", it) }
            addAgency.getAreasOfSpecialtyIds()?.let { put("areasOfSpecialtyIds", it) }
        }

        // The progress dialog is dismissed in either callback, but only while the fragment is
        // still added.
        ProgressDailog.showProgressDailog(requireActivity(), null, getString(R.string.please_wait))

        profilesManager.updateRecruiterProfile(addrecObject, object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>, response: Response<ResponseBody>
            ) {
                if (isAdded) {
                    ProgressDailog.dismiss()
                    if (response.isSuccessful) {
                        // A sticky event stays with EventBus, so a subscriber registering after
                        // this activity finishes still receives AgencyEvent.
                        EventBus.getDefault().postSticky(AgencyEvent())
                        requireActivity().finish()
                    } else {
                        // Shows the server's error body text, or a fixed message when there is
                        // none.
                        toast(response.errorBody()?.string() ?: "Could not update profile")
                    }
                }


            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if (isAdded) {
                    ProgressDailog.dismiss()
                    toast(t.message ?: "Could not update profile")
                }

            }
        })
    }

    private fun addRecruiter() {
        processAreaOfSpeciality()

        // Unlike the update map, this one has no id and uses the keys "Email", "URL",
        // "LocationIds" and "AreasOfSpecialtyIds".
        val addrecObject = HashMap<String, @JvmSuppressWildcards Any?>().apply {
            put("title", requireView().findViewById<TextInputEditText>(R.id.et_title).getText().toString())
            put("Email", requireView().findViewById<TextInputEditText>(R.id.et_notify_me).text.toString())
            put("contactNumber", requireView().findViewById<TextInputEditText>(R.id.et_phone_number).getText().toString())
            put("URL", requireView().findViewById<TextInputEditText>(R.id.et_url).getText().toString())
            // The assertions require the holder to return both id lists.
            put("LocationIds", addAgency?.getLocationIds()!!)
            put("AreasOfSpecialtyIds", addAgency?.getAreasOfSpecialtyIds()!!)
            put("idenediKey", PublicData.idenediKey)
            put("OrganizationId", PublicData.orgId)
        }

        ProgressDailog.showProgressDailog(requireActivity(), null, getString(R.string.please_wait))
        profilesManager.addRecruiterProfile(addrecObject, object : Callback<Any> {
            override fun onResponse(
                call: Call<Any>,
                response: Response<Any>
            ) {
                if (isAdded) {
                    ProgressDailog.dismiss()
                    if(response.isSuccessful) {

                        // On success a message dialog is shown first; leaving the screen happens
                        // only in its callback.
                        var addRecruiterMessageDialogFragment  = AddAgencyMessageDialogFragment .newInstance(ProfileTypes.RECRUITER) {

                            // Posts a sticky event naming RecruitmentHomeFragment, then returns
                            // RESULT_OK to the caller and finishes the activity.
                            EventBus.getDefault().postSticky(
                                FragmentToLoadEvent(
                                    RecruitmentHomeFragment::class.simpleName.toString()
                                )
                            )
                            activity?.setResult(RESULT_OK, Intent());
                            requireActivity().finish()

                        }
                        addRecruiterMessageDialogFragment.show(
                            requireActivity().supportFragmentManager,
                            "show"
                        )

                    } else {
                        // Shows the raw error body; the assertion requires an error body on every
                        // unsuccessful response.
                        toast(response.errorBody()!!.string())
                    }

                }


            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                if (isAdded) {
                    ProgressDailog.dismiss()
                    // Network or conversion failures show the exception message, or a fixed
                    // message when it has none.
                    toast(t.message ?: "Could not add profile")

                }

            }
        })
    }

}
