/*
 * Runs the form for applying to a vacancy, prefilling it from the signed-in user and their job
 * seeker profile. onActivityCreated reads the vacancy from the arguments, then getIdenediUser
 * fetches the user and, on success, starts two parallel requests: profile details (setData) and
 * the organisation's specialities. Specialities move between selectedSpecialityList and
 * allSpecialties, so each one shows in only one of the two tag layouts. Submitting runs
 * validateData, then checkLinkedInPhone, and only then applyForJob. The single attachment comes
 * from a child HigherAttachementsFragment through EventBus events, which are delivered only
 * between onStart and onStop.
 */
package ui.Fragments.Vacancies

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.FragmentManager

import app.App

import com.google.android.material.textfield.TextInputEditText
import com.landalin.vacancies.R

import eventbus.DeleteAttachmentEvent
import eventbus.FragmentToLoadEvent
import eventbus.ReloadData
import eventbus.UploadAttachmentEvent

import extentions.gone
import extentions.isValidEmail
import extentions.isValidWeb
import extentions.show
import extentions.toast

import kotlinx.android.synthetic.main.fragment_apply_vacancy.*
import kotlinx.android.synthetic.main.fragment_apply_vacancy.view.*

import managers.SharedPreferanceManager

import models.Attachement
import models.Profiles.CheckLinkedInPhoneResponse
import models.Profiles.JobSeekerDetailsResponse
import models.User
import models.VacanciesModels.VacancyDetails
import models.VacanciesModels.VacancyLocation
import models.agency.Speciality

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

import rest.AccountManager
import rest.ProfilesManager
import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.AddAgencyMessageDialogFragment
import ui.CustomDialogs.ProgressDailog
import ui.Fragments.Agency.RecruitmentHomeFragment
import ui.Fragments.Agency.TagClickListener
import ui.Fragments.Agency.models.ProfileTypes
import ui.Fragments.Attachements.HigherAttachementsFragment
import ui.Fragments.Home.BaseFragment
import ui.activities.LocationPickerActivity
import ui.activities.VacancyMainActivity

import utils.HigherTagsUtils
import utils.PublicData

import javax.inject.Inject

/**
 * The lateinit managers are injected in onCreate, so they are ready before onActivityCreated
 * starts the network calls.
 */
class ApplyVacancyFragment : BaseFragment() {

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var profilesManager: ProfilesManager

    @Inject
    lateinit var vacanciesManager: VacanciesManager

    @Inject
    lateinit var sharedPreferenceManager: SharedPreferanceManager

    /**
     * Read from the "vacancyDetails" argument; it drives the subtitle, the currency prefix, the
     * salary unit and the work location options.
     */
    var vacancyDetails: VacancyDetails? = null
    /**
     * The current location, from the picker or built from the profile; only the first element's
     * locationId is submitted.
     */
    private var locations: ArrayList<VacancyLocation>? = null
    /**
     * Both request codes tell onActivityResult which picker returned, and so which field and list
     * to update.
     */
    private val REQUEST_CURRENT_LOCATION = 1001
    private val REQUEST_WORK_LOCATION = 1002
    var jobSeekerDetails: JobSeekerDetailsResponse? = null
    /**
     * Taken from the vacancy, or 1 when the vacancy has no unit text; applyForJob also falls back
     * to 1 while this is null.
     */
    var salaryUnit: Int? = null
    /**
     * Preferred work locations; required only while work_location_layout is visible, and every id
     * is submitted.
     */
    private var workLocations: ArrayList<VacancyLocation>? = null
    /**
     * Selected specialities; together with allSpecialties it forms one pool, so adding to one list
     * removes from the other.
     */
    private var selectedSpecialityList = ArrayList<Speciality>()
    private var allSpecialties = ArrayList<Speciality>()
    /**
     * Set by an upload event or by the profile's file and cleared on delete; validateData refuses
     * to submit while it is null.
     */
    var uploadedFile: Attachement? = null
    /**
     * Fixed prefix of the salary field, cut off by length before checking and sending. With "€",
     * the text "€4000" gives "4000".
     */
    var currencySymbol = "$"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getNetworkComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_apply_vacancy, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no arguments, vacancyDetails stays null, the prefix stays "$", and the salary field
        // starts empty.
        if (arguments != null) {
            vacancyDetails = requireArguments().getParcelable("vacancyDetails")
            (activity as VacancyMainActivity).setSubTitle(vacancyDetails?.name)
            currencySymbol = vacancyDetails?.salaryCurrencySymbol ?: "$"
            // Puts the prefix in the field before the text watcher is attached, so the field
            // starts in the form the watcher keeps.
            requireView().et_expected_salary.setText(currencySymbol)
        }
        // The empty attachment fragment goes in first; setData may later replace it with one
        // showing the profile's file.
        setupAttachmentFragment()
        setupListeners()
        setVacancyData()
        // Starts the request chain that fills the form, so it runs last, after the listeners and
        // vacancy fields are in place.
        getIdenediUser()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means upload and delete events are dropped
        // while the fragment is stopped.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker changes nothing, so the earlier selection and field text stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CURRENT_LOCATION) {
                // The returned list replaces the whole selection, and it is handed back as
                // "selectedLocations_" the next time the picker opens.
                locations = data?.getParcelableArrayListExtra<VacancyLocation>("Locations") as ArrayList<VacancyLocation>
                processLocations(locations!!, requireView().et_location)
            } else if (requestCode == REQUEST_WORK_LOCATION) {
                workLocations = data?.getParcelableArrayListExtra<VacancyLocation>("Locations") as ArrayList<VacancyLocation>
                processLocations(workLocations!!, requireView().et_work_location)
            }
        }
    }

    private fun setupListeners() {
        // Opens the current-location picker with the flag set to true, preselecting what was
        // chosen before.
        requireView().et_location.setOnClickListener {
            startActivityForResult(
                LocationPickerActivity.newIntent(
                    requireContext(),
                    true,
                    "Current Location"
                ).apply {
                    putParcelableArrayListExtra("selectedLocations_", locations)
                }, REQUEST_CURRENT_LOCATION
            )
        }
        requireView().et_work_location.setOnClickListener {
            // Opens only when the vacancy lists locations, which become the picker's options;
            // otherwise the tap does nothing.
            if (vacancyDetails != null && vacancyDetails!!.locations.size > 0)
                startActivityForResult(
                    LocationPickerActivity.newIntent(
                        requireContext(),
                        false,
                        "Work Preferred Location"
                    ).apply {
                        putParcelableArrayListExtra("Locations", vacancyDetails!!.locations)
                        putParcelableArrayListExtra("selectedLocations_", workLocations)
                    }, REQUEST_WORK_LOCATION
                )
        }
        requireView().add_attachment.setOnClickListener {
            // Without both storage permissions it only asks for them (request code 1), and the
            // user must tap again to pick a file.
            if (!hasStoragePermission()) {
                EasyPermissions.requestPermissions(
                    this, getString(R.string.external_storage_rational),
                    1,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else
                if (getAttachmentFragment() != null)
                    // File picking is left to the child fragment; the result comes back as an
                    // UploadAttachmentEvent.
                    getAttachmentFragment()!!.picDocumentIntent()
        }

        requireView().btn_submit.setOnClickListener {
            if (validateData()) {
                // The LinkedIn check runs first; applyForJob is reached only from its success
                // callback.
                checkLinkedInPhone()
            }
        }

        requireView().btn_cancel.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        requireView().et_expected_salary.addTextChangedListener(
            object : TextWatcher {
                // Keeps the currency symbol as a fixed prefix of the salary field. When the text
                // no longer starts with it, the symbol is taken out and put back in front. With
                // "$", "4000" becomes "$4000". The setText calls fire this
                // listener again, but the new text starts with the symbol, so the second pass does
                // nothing.
                override fun onTextChanged(
                    s: CharSequence, start: Int,
                    before: Int, count: Int
                ) {
                    // on below line we are checking
                    // if s starts with the currency symbol then we are
                    // not prepending it to the starting.
                    if (!s.startsWith(currencySymbol)) {

                        // on below line we are checking
                        // if s is not longer than the currency symbol.
                        // if so we are setting s to the symbol and
                        // moving the selection after it.
                        if (s.length <= currencySymbol.length) {
                            requireView().et_expected_salary.setText(currencySymbol)
                            requireView().et_expected_salary.setSelection(currencySymbol.length)
                        } else {

                            // on below line we are setting a text with concate
                            requireView().et_expected_salary.setText(
                                currencySymbol + s.toString().replace(currencySymbol, "")
                            )
                            // This puts the cursor at the end of the rebuilt text.
                            requireView().et_expected_salary.setSelection(requireView().et_expected_salary.length())
                        }

                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun afterTextChanged(s: Editable) {

                }
            })
    }

    /**
     * Each call puts a new HigherAttachementsFragment into the holder. With a list it shows that
     * attachment; without one it starts empty.
     */
    private fun setupAttachmentFragment(attachmentList: ArrayList<Attachement>? = null) {
        val attachementsFragment = HigherAttachementsFragment()
        val bundle = Bundle()
        bundle.putString(
            "EntityType",
            HigherAttachementsFragment.APPLY_VACANCY
        )
        attachmentList?.run {
            bundle.putParcelableArrayList("AttachementList", this)
        }

        attachementsFragment.arguments = bundle

        // replace keeps a single child in the holder, so getAttachmentFragment finds it by
        // container id; the transaction is committed asynchronously.
        childFragmentManager.beginTransaction()
            .replace(R.id.linear_attachments_holder, attachementsFragment).commit()
    }

    /**
     * Fills the form from the profile. Email is set only when the field is empty, which keeps a
     * value set by setUserData, while LinkedIn is always overwritten.
     */
    private fun setData() {
        jobSeekerDetails?.let { resp ->
            if (requireView().et_email.text == null || requireView().et_email.text!!.isEmpty()) {
                requireView().et_email.setText(resp.email)
            }
            requireView().et_linkedIn.setText(resp.linkedinUrl)
            // Builds a one-element location from the profile's id and name and makes it the
            // current selection, as if it had been picked.
            val locationHashSet = VacancyLocation().apply {
                locationId = resp.locationId
                locationName = resp.location
            }
            locations = arrayListOf(locationHashSet)
            processLocations(
                arrayListOf(locationHashSet),
                requireView().et_location
            )
            // A profile file counts as the uploaded attachment, so the add button is hidden and
            // validation passes without a new upload.
            resp.file?.let {
                uploadedFile = it
                requireView().add_attachment.visibility = View.GONE
                setupAttachmentFragment(arrayListOf(it))
            }

            // Both this path and getAreasOfSpeciality call loadSpecialityTags. Whichever response
            // arrives second removes the selected ones from the available list, so the result does
            // not depend on order.
            resp.areasOfSpecialties?.run {
                selectedSpecialityList = this
                buildSelectedTags()
                loadSpecialityTags()
            }

        }
    }

    private fun setUserData(user: User) {
        requireView().et_first_name.setText(user.firstName)
        requireView().et_last_name.setText(user.lastName)
        requireView().et_email.setText(user.email)
        requireView().et_mobile.setText(user.authorizationPhoneNumber)
    }

    /**
     * Without unit text the unit becomes 1 and the field shows "Monthly"; otherwise the vacancy's
     * unit and text are used.
     */
    private fun setVacancyData() {
        vacancyDetails?.let { details ->
            details.unitForSalary
            details.unitForSalaryText?.let {
                salaryUnit = details.unitForSalary
                requireView().et_salary_unit.setText(it)
            } ?: run {
                salaryUnit = 1
                requireView().et_salary_unit.setText("Monthly")
            }
            details.locations?.let {
                // The work location field is shown only for vacancies with locations, and a single
                // location is preselected so the user need not pick it.
                if (details.locations.isNotEmpty()) {
                    work_location_layout.visibility = View.VISIBLE
                    if (details.locations!!.size == 1) {
                        workLocations = details.locations
                        processLocations(details.locations!!, requireView().et_work_location)
                    }
                }
            }
        }
    }

    /**
     * Shows the first name and how many more there are. Three locations named A, B, C give "A +2".
     * The list must not be empty, since index 0 is read.
     */
    private fun processLocations(
        locationsList: ArrayList<VacancyLocation>,
        textView: TextInputEditText
    ) {
        if (locationsList.size == 1) {
            textView.setText(locationsList[0].locationName)
        } else {
            textView.setText(locationsList[0].locationName + " +" + (locationsList.size - 1).toString())
        }
    }

    /**
     * Matches by id, not by equality, because the profile's speciality objects are separate
     * instances. Only the first match per selected item is removed before the available tags are
     * rebuilt.
     */
    private fun loadSpecialityTags() {
        selectedSpecialityList.forEach {
            val tag = it
            val exists = allSpecialties.filter { spec -> spec.id == tag.id }
            if (exists.isNotEmpty()) {
                allSpecialties.remove(exists[0])
            }
        }
        buildSpecialityTags(allSpecialties)
    }

    /**
     * Draws the selected tags with delete enabled. A delete takes the item out of the list and the
     * layout at the same position, returns it to the available pool, rebuilds that pool, and hides
     * the layout when nothing is left.
     */
    private fun buildSelectedTags() {
        HigherTagsUtils.buildSelectedAreasOfSpeciality(
            selectedSpecialityList,
            requireView().flowSelectedSpecialities,
            requireContext(),
            object : TagClickListener {
                override fun onTagClicked(speciality: Speciality) {

                }

                override fun onDeleteTagClicked(speciality: Speciality, position: Int) {
                    selectedSpecialityList.removeAt(position)
                    // The position must be both the list index and the child index in the layout,
                    // or the two would fall out of step.
                    requireView().flowSelectedSpecialities.removeViewAt(position)
                    requireView().flowSelectedSpecialities.requestLayout()
                    allSpecialties.add(speciality)

                    buildSpecialityTags(allSpecialties)

                    if (selectedSpecialityList.isEmpty()) {
                        requireView().flowSelectedSpecialities.gone()
                    }
                }

                override fun onRestoreTagClicked(speciality: Speciality, position: Int) {

                }
            },
            true
        )

        if (selectedSpecialityList.isEmpty()) {
            requireView().flowSelectedSpecialities.gone()
        } else {
            requireView().flowSelectedSpecialities.show()
        }
    }

    /**
     * Draws the available tags. A tap moves the speciality into the selected list and redraws both
     * layouts; a speciality already selected only shows a toast.
     */
    private fun buildSpecialityTags(allSpecialties: ArrayList<Speciality>?) {
        HigherTagsUtils.buildAreasOfSpeciality(allSpecialties,
            requireView().flowSpeciality,
            requireContext(),
            object : TagClickListener {
                override fun onTagClicked(speciality: Speciality) {
                    if (!selectedSpecialityList.contains(speciality)) {
                        selectedSpecialityList.add(speciality)
                        allSpecialties?.remove(speciality)
                        buildSelectedTags()
                        buildSpecialityTags(allSpecialties)
                    } else {
                        toast(getString(R.string.speciality_already_selected))
                    }
                }

                override fun onDeleteTagClicked(speciality: Speciality, position: Int) {

                }

                override fun onRestoreTagClicked(speciality: Speciality, position: Int) {

                }
            })
    }

    /**
     * Checks if app has proper storage permissions
     * @return true if so
     */
    private fun hasStoragePermission(): Boolean {
        // Both read and write permission are needed; if either is missing the result is false.
        return EasyPermissions.hasPermissions(
            requireActivity() as Context,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
                && EasyPermissions.hasPermissions(
            requireActivity() as Context,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Checks run in this order, and the first failure shows its toast and stops, so the user sees
     * one problem at a time.
     */
    private fun validateData(): Boolean {
        when {
            requireView().et_first_name?.text.isNullOrEmpty() -> {
                toast("First name not provided")
                return false
            }

            requireView().et_last_name?.text.isNullOrEmpty() -> {
                toast("Last name not provided")
                return false
            }

            locations.isNullOrEmpty() -> {
                toast("Location not provided")
                return false
            }

            // The work location is required only when the vacancy offers locations, which is what
            // makes this layout visible.
            work_location_layout.visibility == View.VISIBLE && workLocations.isNullOrEmpty() -> {
                toast("Work Preferred Location not provided")
                return false
            }

            requireView().et_mobile.text.isNullOrEmpty() -> {
                toast("Mobile not provided")
                return false
            }

            !requireView().et_linkedIn.text.toString().isValidWeb() -> {
                toast("LinkedIn not valid")
                return false
            }

            !requireView().et_email.text.toString().isValidEmail() -> {
                toast("Email not valid")
                return false
            }

            // A field holding only the prefix, such as "$", leaves an empty remainder and fails
            // here.
            requireView().et_expected_salary.text.toString()
                .substring(currencySymbol.length).isEmpty() -> {
                toast("Expected salary not provided")
                return false
            }

            uploadedFile == null -> {
                toast("Attachment is not provided")
                return false
            }

            else -> return true
        }
    }

    /**
     * Returns null when the holder has no fragment of this type, for example before the pending
     * commit has run.
     */
    private fun getAttachmentFragment(): HigherAttachementsFragment? {
        return childFragmentManager.findFragmentById(R.id.linear_attachments_holder) as HigherAttachementsFragment?
    }

    /**
     * Shows the loader, fetches the user, fills the name, email and mobile, then starts the
     * profile and speciality requests. If this request fails, neither of those starts.
     */
    private fun getIdenediUser() {
        requireView().pb_loading.show()
        accountManager.getidendeiUser(
            PublicData.idenediUrl,
            PublicData.idenediAccessToken,
            object : Callback<User> {
                override fun onFailure(call: Call<User>, t: Throwable) {
                    // The isAdded checks in these callbacks skip all work once the fragment is no
                    // longer attached, since requireView and requireActivity would then throw.
                    if (isAdded) {
                        requireView().pb_loading.gone()
                    }
                }

                override fun onResponse(call: Call<User>, response: Response<User>) {
                    if (isAdded) {
                        requireView().pb_loading.gone()
                        response.body()?.run {
                            setUserData(response.body()!!)
                        }
                        getJobSeekerDetails_2()
                        getAreasOfSpeciality()
                    }
                }
            })

    }

    /**
     * Failures are ignored. A null body still reaches setData, which then does nothing.
     */
    private fun getJobSeekerDetails_2() {
        profilesManager.getJobSeekerDetailsByIdenediKey(
            PublicData.idenediKey,
            object : Callback<JobSeekerDetailsResponse> {
                override fun onFailure(call: Call<JobSeekerDetailsResponse>, t: Throwable) {

                }

                override fun onResponse(
                    call: Call<JobSeekerDetailsResponse>,
                    response: Response<JobSeekerDetailsResponse>
                ) {
                    if (isAdded) {
                        jobSeekerDetails = response.body()
                        setData()
                    }
                }
            })
    }

    /**
     * A null body returns early and leaves allSpecialties unchanged; otherwise the list is
     * replaced and the already selected ones are filtered out.
     */
    private fun getAreasOfSpeciality() {
        vacanciesManager.getAreasOfSpeciality(
            PublicData.orgId, object : Callback<ArrayList<Speciality>> {
                override fun onFailure(call: Call<ArrayList<Speciality>>, t: Throwable) {

                }

                override fun onResponse(
                    call: Call<ArrayList<Speciality>>,
                    response: Response<ArrayList<Speciality>>
                ) {
                    if (isAdded) {
                        allSpecialties = response.body() ?: return
                        loadSpecialityTags()
                    }
                }
            })
    }

    /**
     * Sends the organisation id, key and LinkedIn URL. If the server reports the URL as used, the
     * application stops with a toast; otherwise it goes on to applyForJob.
     */
    private fun checkLinkedInPhone() {
        val map = HashMap<String, Any?>()

        map["organizationId"] = PublicData.orgId
        map["idenediKey"] = PublicData.idenediKey
        map["linkedin"] = requireView().et_linkedIn.text.toString()
        requireView().pb_loading.show()
        profilesManager.checkLinkedInPhone(
            map,
            object : Callback<CheckLinkedInPhoneResponse> {
                override fun onFailure(call: Call<CheckLinkedInPhoneResponse>, t: Throwable?) {
                    if (isAdded) {
                        requireView().pb_loading.gone()
                        toast(t?.message ?: "Something went wrong", Toast.LENGTH_LONG)
                    }
                }

                override fun onResponse(
                    call: Call<CheckLinkedInPhoneResponse>,
                    response: Response<CheckLinkedInPhoneResponse>
                ) {
                    if (isAdded) {
                        requireView().pb_loading.gone()
                        if (response.isSuccessful) {
                            if (response.body()!!.linkedInUsed) {
                                toast("LinkedIn profile URL already in use", Toast.LENGTH_LONG)
                            } else {
                                applyForJob()
                            }
                        } else {
                            // A non-success status shows the raw error body text to the user.
                            toast(response.errorBody()!!.string(), Toast.LENGTH_LONG)
                        }
                    }
                }
            }
        )
    }

    /**
     * Builds the application body from the form. vacancyId falls back to 0, salaryUnit to 1, and
     * the currency id to an empty string; attachments and JobApplicationLocations are added only
     * when present.
     */
    private fun applyForJob() {
        val map = HashMap<String, Any?>()
        map["firstName"] = requireView().et_first_name.text.toString()
        map["lastName"] = requireView().et_last_name.text.toString()
        map["phone"] = requireView().et_mobile.text.toString()
        // validateData has already made sure the location list is not empty, so first() has an
        // element.
        map["locationId"] = locations!!.first().locationId
        map["vacancyId"] = vacancyDetails?.vacancyId ?: 0
        map["expectedSalary"] =
            requireView().et_expected_salary.text.toString()
                .substring(currencySymbol.length)
        // Only the ids of the selected specialities are sent, in the order they were selected.
        map["areasOfSpecialtyIds"] = selectedSpecialityList.map { it.id }
        map["emailAddress"] = requireView().et_email.text.toString()
        map["linkedin"] = requireView().et_linkedIn.text.toString()
        map["idenediKey"] = PublicData.idenediKey
        map["organizationId"] = PublicData.orgId
        map["salaryUnit"] = salaryUnit ?: 1
        map["expectedSalaryCurrencyId"] = vacancyDetails?.salaryCurrency ?: ""
        uploadedFile?.fileId?.let {
            map["attachments"] = arrayListOf(it)
        }
        workLocations?.run {
            if (isNotEmpty()) {
                map["JobApplicationLocations"] = this.map { it.locationId }
            }
        }
        profilesManager.applyJobSeekerVacancy(map, object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable?) {
                if (isAdded) {
                    ProgressDailog.dismiss()
                    toast(t?.message ?: "Something went wrong", Toast.LENGTH_LONG)
                }
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (isAdded) {
                    ProgressDailog.dismiss()
                    if (response.isSuccessful) {
                        // After a successful apply, ReloadData lets subscribers refresh before the
                        // confirmation dialog is shown.
                        EventBus.getDefault().post(ReloadData())
                        AddAgencyMessageDialogFragment.newInstance(ProfileTypes.APPLY_VACANCY) {
                            if (PublicData.jobSeekerId == null) {
                                // Sent as sticky so a subscriber that registers after this
                                // activity finishes still receives which fragment to load.
                                EventBus.getDefault().postSticky(
                                    FragmentToLoadEvent(
                                        RecruitmentHomeFragment::class.simpleName.toString()
                                    )
                                )
                            } else {
                                // Popping the first back stack entry with POP_BACK_STACK_INCLUSIVE
                                // removes every entry on the stack.
                                requireActivity().supportFragmentManager.popBackStack(
                                    requireActivity().supportFragmentManager.getBackStackEntryAt(
                                        0
                                    ).id, FragmentManager.POP_BACK_STACK_INCLUSIVE
                                )
                            }
                            requireActivity().finish()
                        }.show(requireActivity().supportFragmentManager, "show")
                    } else {
                        toast(response.errorBody()!!.string(), Toast.LENGTH_LONG)
                    }
                }
            }
        })
    }

    /**
     * A null attachment is ignored. Otherwise it becomes the single attachment, the add button is
     * hidden, and the child fragment is rebuilt to show it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadAttachment(event: UploadAttachmentEvent) {
        event.uploadAttachment?.let {
            uploadedFile = it
            requireView().add_attachment.visibility = View.GONE
            setupAttachmentFragment(attachmentList = arrayListOf(it))
        }
    }

    /**
     * Clears the attachment so validation fails until a new upload, and shows the add button
     * again; the child fragment is not rebuilt here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteAttachment(event: DeleteAttachmentEvent) {
        uploadedFile = null
        requireView().add_attachment.visibility = View.VISIBLE
    }

}
