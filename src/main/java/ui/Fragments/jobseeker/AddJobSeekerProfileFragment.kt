/*
 * A form for creating a job seeker profile: it collects names, phone, email, LinkedIn, picked
 * locations, an expected salary, chosen specialities and one attachment, checks them, then sends
 * them through ProfilesManager. onViewCreated seeds the salary field with the currency prefix,
 * embeds the attachment child fragment, wires the listeners and starts the speciality fetch.
 * Picked locations arrive through onActivityResult, and the attachment state arrives through
 * EventBus events while the fragment is started. Specialities move between an available list and a
 * selected list, and both tag rows are rebuilt on each move. Submitting runs validateData, then
 * addJobSeekerProfile, whose success dialog finishes the host activity.
 */
package ui.Fragments.jobseeker

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import app.App

import com.landalin.vacancies.R

import eventbus.DeleteAttachmentEvent
import eventbus.FragmentToLoadEvent
import eventbus.UploadAttachmentEvent

import extentions.gone
import extentions.isValidEmail
import extentions.isValidWeb
import extentions.show
import extentions.toast

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_add_job_seeker_profile.*

import models.Attachement
import models.VacanciesModels.VacancyLocation
import models.agency.Speciality

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

import rest.ProfilesManager
import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.AddAgencyMessageDialogFragment
import ui.CustomDialogs.ProgressDailog
import ui.Fragments.Agency.TagClickListener
import ui.Fragments.Agency.RecruitmentHomeFragment
import ui.Fragments.Agency.models.ProfileTypes
import ui.Fragments.Attachements.HigherAttachementsFragment
import ui.Fragments.Home.BaseFragment
import ui.activities.LocationPickerActivity

import utils.HigherTagsUtils
import utils.PublicData

class AddJobSeekerProfileFragment : BaseFragment() {

    /**
     * Both managers are filled by the injection in onCreate, so they must not be used before it
     * runs.
     */
    @Inject
    lateinit var vacanciesManager: VacanciesManager

    @Inject
    lateinit var profilesManager: ProfilesManager

    /**
     * Request code that ties the location picker's result back to onActivityResult.
     */
    private val REQUEST_LOCATION = 1001

    /**
     * Null until the picker first returns a result; validateData requires it to be non-empty, and
     * only its first entry's id is sent.
     */
    private var locations: ArrayList<VacancyLocation>? = null

    /**
     * A speciality placed here is taken out of allSpecialties, so each one shows in only one of
     * the two tag rows.
     */
    private var selectedSpecialityList = ArrayList<Speciality>()

    /**
     * Replaced wholesale by the server response; it then shrinks and grows as tags are selected
     * and removed.
     */
    private var allSpecialties = ArrayList<Speciality>()

    /**
     * Fixed prefix of the salary field; its length is cut off the text in validateData and in
     * addJobSeekerProfile.
     */
    var currencySymbol = "$"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any view exists, so the managers are ready when onViewCreated
        // starts the speciality fetch.
        App.getNetworkComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_add_job_seeker_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Seeding the prefix means the salary text always starts with the symbol, which the later
        // substring calls depend on.
        et_expected_salary.setText(currencySymbol)

        setupAttachmentFragment()
        setupListeners()
        getAreasOfSpeciality()
    }

    override fun onStart() {
        super.onStart()
        // Paired with the unregister in onStop, so the attachment subscribers receive events only
        // while the fragment is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled picker leaves the earlier locations and field text unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_LOCATION) {
                val locs = data?.getParcelableArrayListExtra<VacancyLocation>("Locations") as ArrayList<VacancyLocation>

                processLocations(locs)
            }
        }
    }


    /**
     * Each call replaces the holder's child with a fresh attachments fragment; when a list is
     * given, the new child is built showing those attachments.
     */
    private fun setupAttachmentFragment(attachmentList: ArrayList<Attachement>? = null) {
        val newFragment = HigherAttachementsFragment()

        //Pass entity type to attachment fragment
        val bundle = Bundle()
        bundle.putString("EntityType", HigherAttachementsFragment.APPLY_VACANCY)
        if (attachmentList != null) {
            bundle.putParcelableArrayList("AttachementList", attachmentList)
        }
        newFragment.arguments = bundle

        // Replace rather than add keeps a single child in the holder, which findFragmentById in
        // getAttachmentFragment relies on.
        childFragmentManager.beginTransaction().replace(R.id.linear_attachments_holder, newFragment)
            .commit()
    }


    private fun setupListeners() {
        et_location.setOnClickListener {
            val intent = LocationPickerActivity.newIntent(requireContext(), true, "Location")
            // The current selection is handed back so the picker can start from it; it is null on
            // the first open.
            intent.putParcelableArrayListExtra("selectedLocations_", locations)
            startActivityForResult(intent, REQUEST_LOCATION)
        }

        add_attachment.setOnClickListener {
            if (!hasStoragePermission()) {
                EasyPermissions.requestPermissions(
                    this,
                    getString(R.string.external_storage_rational),
                    1,
                    READ_EXTERNAL_STORAGE,
                    WRITE_EXTERNAL_STORAGE
                )
            } else {
                // With both storage permissions granted, document picking is delegated to the
                // embedded attachments fragment.
                getAttachmentFragment()?.picDocumentIntent()
            }
        }

        btn_submit.setOnClickListener {
            if (validateData()){
                addJobSeekerProfile()
            }
        }

        btn_cancel.setOnClickListener {
            activity?.supportFragmentManager?.popBackStack()
        }

        // Keep the currency symbol as a fixed prefix of the salary field
        et_expected_salary.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Example with "$": if the user deletes everything, s is "" (length 0), so the
                // field is reset to "$". If the user types 5 before the prefix, s is "5$", so the
                // symbol is removed and the field becomes "$5". The setText call fires this
                // listener again, but the new text starts with the symbol, so it stops there.
                if (!s.startsWith(currencySymbol)) {
                    if (s.length <= currencySymbol.length) {
                        et_expected_salary.setText(currencySymbol)
                        et_expected_salary.setSelection(currencySymbol.length)
                    } else {
                        et_expected_salary.setText(
                            "$currencySymbol${s.toString().replace(currencySymbol, "")}"
                        )
                        et_expected_salary.setSelection(et_expected_salary.length())
                    }
                }
            }
        })

    }

    private fun hasStoragePermission(): Boolean {
        // Both read and write permission must be held.
        return EasyPermissions.hasPermissions(
            requireActivity(),
            READ_EXTERNAL_STORAGE
        ) && EasyPermissions.hasPermissions(
            requireActivity(),
            WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Returns null if the holder has no child yet.
     */
    private fun getAttachmentFragment(): HigherAttachementsFragment? {
        //Get reference to the fragment holding the attachments
        return childFragmentManager.findFragmentById(R.id.linear_attachments_holder) as HigherAttachementsFragment?
    }


    /**
     * Specialities are matched by id, not by equality, so fresh server objects that match earlier
     * selections are hidden; only the first match per selected id is removed.
     */
    private fun loadSpecialityTags() {

        //Remove the tags already selected
        selectedSpecialityList.forEach { se ->
            val found = allSpecialties.filter { it.id == se.id }

            if (found.isNotEmpty()) {
                allSpecialties.remove(found[0])
            }
        }

        buildSpecialityTags(allSpecialties)
    }


    /**
     * Renders the selected row; deleting a tag moves the speciality back to the available list and
     * rebuilds that row.
     */
    private fun buildSelectedTags() {
        HigherTagsUtils.buildSelectedAreasOfSpeciality(
            selectedSpecialityList,
            flowSelectedSpecialities,
            requireContext(),
            object : TagClickListener {

                override fun onTagClicked(speciality: Speciality) {
                }

                override fun onDeleteTagClicked(speciality: Speciality, position: Int) {
                    // The same position indexes both the list and the flow layout's children, so
                    // the two must stay in the same order.
                    selectedSpecialityList.removeAt(position)
                    flowSelectedSpecialities.removeViewAt(position)
                    flowSelectedSpecialities.requestLayout()

                    allSpecialties.add(speciality)
                    buildSpecialityTags(allSpecialties)

                    if (selectedSpecialityList.isEmpty()) {
                        flowSelectedSpecialities.gone()
                    }
                }

                override fun onRestoreTagClicked(speciality: Speciality, position: Int) {
                }
            }, true
        )

        if (selectedSpecialityList.isEmpty()) {
            flowSelectedSpecialities.gone()
        } else {
            flowSelectedSpecialities.show()
        }

    }


    /**
     * At every call site the argument is the allSpecialties field, so the removal in onTagClicked
     * changes the field itself.
     */
    private fun buildSpecialityTags(allSpecialties: ArrayList<Speciality>) {
        HigherTagsUtils.buildAreasOfSpeciality(
            allSpecialties,
            flowSpeciality,
            requireContext(),
            object : TagClickListener {
                override fun onTagClicked(speciality: Speciality) {

                    // Uses Speciality's equals, unlike the id match in loadSpecialityTags.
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
            }
        )
    }


    /**
     * Stores the whole list but shows only the first name plus a count, e.g. three locations show
     * "Paris +2". An empty list is stored, leaves the text unchanged and then fails validation.
     */
    private fun processLocations(locationsList: ArrayList<VacancyLocation>) {
        locations = locationsList

        if (locationsList.isNotEmpty()) {
            if (locationsList.size == 1) {
                et_location.setText(locationsList[0].locationName)
            } else {
                et_location.setText(locationsList[0].locationName + " +${locationsList.size - 1}")
            }
        }
    }


    /**
     * The checks run in order, and the first failure shows its toast and stops the rest. LinkedIn
     * and email must both pass their format checks, so neither may be left blank.
     */
    private fun validateData() : Boolean{

        if (et_first_name.text.isNullOrEmpty()){
            toast("First name not provided")
            return false
        }

        if (et_last_name.text.isNullOrEmpty()){
            toast("Last name not provided")
            return false
        }

        if (locations.isNullOrEmpty()){
            toast("Location not provided")
            return false
        }

        if (et_mobile.text.isNullOrEmpty()){
            toast("Mobile not provided")
            return false
        }

        if (!et_linkedIn.text.toString().isValidWeb()){
            toast("LinkedIn not valid")
            return false
        }

        if (!et_email.text.toString().isValidEmail()){
            toast("Email not valid")
            return false
        }

        // Removes the prefix: "$1200" gives "1200", and a field holding only "$" gives "", which
        // is rejected.
        val sl = et_expected_salary.text.toString().substring(currencySymbol.length)

        if (sl.isEmpty()){
            toast("Expected salary not provided")
            return false
        }


        // Set only by the upload event and cleared by the delete event.
        if (uploadedFile == null){
            toast("Attachment is not provided")
            return false
        }


        return true
    }


    private fun getAreasOfSpeciality() {
        vacanciesManager.getAreasOfSpeciality(
            PublicData.orgId,
            object : Callback<ArrayList<Speciality>> {
                override fun onResponse(
                    call: Call<ArrayList<Speciality>>,
                    response: Response<ArrayList<Speciality>>
                ) {
                    // The response may arrive after the fragment has been detached, so the views
                    // are touched only while it is added.
                    if (isAdded) {
                        val body = response.body()
                        if (body != null) {
                            // Replaces the list, then loadSpecialityTags filters out anything
                            // already selected.
                            allSpecialties = body
                            loadSpecialityTags()
                        } else {
                            toast("Could not load specialities")
                        }
                    }
                }

                override fun onFailure(call: Call<ArrayList<Speciality>>, t: Throwable?) {
                    if (isAdded) {
                        toast(t?.message ?: "Could not load specialities", Toast.LENGTH_LONG)
                    }
                }
            }
        )
    }


    private fun addJobSeekerProfile(){
        val data = HashMap<String, Any>()

        data["firstName"] = et_first_name.text.toString()
        data["lastName"] = et_last_name.text.toString()
        data["phone"] = et_mobile.text.toString()
        // Only the first picked location's id is sent even when several were chosen; the non-null
        // assertion relies on validateData having passed.
        data["locationId"] = locations!!.first().locationId

        // Salary is sent as the typed string without the currency symbol.
        val sl = et_expected_salary.text.toString().substring(currencySymbol.length)
        data["expectedSalary"] = sl

        // Only the ids of the selected specialities are sent.
        data["areasOfSpecialtyIds"] = selectedSpecialityList.map { it.id }

        data["emailAddress"] = et_email.text.toString()
        data["linkedin"] = et_linkedIn.text.toString()
        data["idenediKey"] = PublicData.idenediKey
        data["organizationId"] = PublicData.orgId
        data["salaryUnit"] = ""

        // Attachments are included only when the upload produced a file id, as a one-element list.
        if (uploadedFile?.fileId != null){
            data["attachments"] = arrayListOf(uploadedFile?.fileId!!)
        }


        ProgressDailog.showProgressDailog(requireActivity(), null, getString(R.string.please_wait))
        profilesManager.addJobSeekerProfile(data, object :  Callback<Any>{
            override fun onResponse(call: Call<Any>?, response: Response<Any>) {
                if (!isAdded) return

                ProgressDailog.dismiss()

                if (response.isSuccessful){
                    // The dialog's callback posts a sticky event naming RecruitmentHomeFragment,
                    // so a subscriber registering later still receives it. It then returns
                    // RESULT_OK and finishes the host activity.
                    AddAgencyMessageDialogFragment.newInstance(ProfileTypes.JOB_SEEKER){
                        EventBus.getDefault().postSticky(
                            FragmentToLoadEvent(
                                RecruitmentHomeFragment::class.simpleName.toString()
                            )
                        )

                        activity?.setResult(Activity.RESULT_OK, Intent())
                        requireActivity().finish()
                    }.show(requireActivity().supportFragmentManager, "show")
                } else {
                    // On a non-success response, the server's error body text is shown as the
                    // message.
                    toast(response.errorBody()!!.string(), Toast.LENGTH_LONG)
                }
            }

            override fun onFailure(call: Call<Any>?, t: Throwable?) {
                if (!isAdded) return

                ProgressDailog.dismiss()
                val message = t?.message ?: "Something went wrong"
                toast(message, Toast.LENGTH_LONG)
            }
        })
    }


    /**
     * The attachment last reported by the child fragment; validateData requires it, and
     * addJobSeekerProfile sends its file id.
     */
    var uploadedFile: Attachement? = null

    /**
     * Delivered on the main thread so it can change views. The add button is hidden and the child
     * is rebuilt holding just this attachment, which keeps the form to a single file.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadAttachment(uploadAttachmentEvent: UploadAttachmentEvent) {
        val attachment = uploadAttachmentEvent.uploadAttachment
        if (attachment != null) {
            uploadedFile = attachment
            add_attachment.visibility = View.GONE

            setupAttachmentFragment(arrayListOf(attachment))
        }
    }

    /**
     * Clears the stored file and shows the add button again; the child fragment is left as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteAttachment(deleteAttachmentEvent: DeleteAttachmentEvent) {
        uploadedFile = null
        add_attachment.visibility = View.VISIBLE
    }

}
