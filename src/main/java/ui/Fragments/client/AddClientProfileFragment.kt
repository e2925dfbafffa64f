/*
 * A form for registering a new client profile or editing an existing one, depending on the
 * "isEdit" argument. onCreate reads the mode and any existing details, onViewCreated wires the
 * listeners and pre-fills the fields in edit mode, and onActivityCreated loads the available
 * specialities. Specialities move as tags between an available list and a selected list, while
 * locations arrive through a SelectedLocationsEvent on the EventBus. Every edit re-runs
 * initialValidateData to enable or disable the button. A click runs the stricter validateData,
 * then addAgency or updateAgency, each of which builds a request map from the fields and the id
 * lists held in addAgency.
 */
package ui.Fragments.client

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.App

import com.landalin.vacancies.R

import eventbus.AgencyEvent
import eventbus.FragmentToLoadEvent
import eventbus.SelectedLocationsEvent

import extentions.gone
import extentions.isValidEmail
import extentions.isValidWeb
import extentions.show
import extentions.toast

import javax.inject.Inject

import kotlin.jvm.JvmStatic

import kotlinx.android.synthetic.main.fragment_add_client_profile.*

import models.VacanciesModels.VacancyLocation
import models.agency.Speciality
import models.client.ClientDetailResponse

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.AddAgencyMessageDialogFragment
import ui.CustomDialogs.ProgressDailog
import ui.Fragments.Agency.AddAgency
import ui.Fragments.Agency.TagClickListener
import ui.Fragments.Agency.RecruitmentHomeFragment
import ui.Fragments.Agency.models.ProfileTypes
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Vacancies.VacancyLocationFragment

import utils.HigherTagsUtils
import utils.PublicData

class AddClientProfileFragment : BaseFragment() {


    /**
     * Chooses the mode: it decides pre-filling, the button label, the screen title and which
     * request is sent on save.
     */
    private var isEdit: Boolean = false
    /**
     * Source for the pre-filled fields and for the "id" sent by updateAgency. It stays null when
     * the arguments carry no "client_details".
     */
    private var clientDetail: ClientDetailResponse? = null

    private var countryId = -1
    @Inject
    lateinit var vacanciesManager: VacanciesManager

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
                AddClientProfileFragment().apply {
                    arguments = Bundle()
                }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The keys "isEdit" and "client_details" must match the ones the caller puts into the
        // arguments.
        arguments?.let {
            isEdit = it.getBoolean("isEdit", false)
            clientDetail = it.getParcelable("client_details") as ClientDetailResponse?
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_client_profile, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection has to happen before onActivityCreated, because getAreasOfSpeciality uses the
        // lateinit vacanciesManager there.
        App.getNetworkComponent().inject(this)

        initViewsListeners()
        // In add mode the button starts disabled and is only enabled once initialValidateData
        // passes.
        if (isEdit) initViewsData() else btAddAgency.isEnabled = false

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after onViewCreated, so in edit mode selectedSpecialityList is already filled and
        // those specialities can be left out of the available tags.
        getAreasOfSpeciality()
    }


    private fun processAreaOfSpeciality() {
        // Clearing first means the ids that initViewsData added in edit mode are not sent twice;
        // the list is rebuilt from the current selection.
        addAgency.areasOfSpecialtyIds?.clear()
        for (speciality in selectedSpecialityList) addAgency.areasOfSpecialtyIds?.add(speciality.id)
    }


    private fun initViewsData() {
        clientDetail?.let {
            etAgencyName.setText(it.name)
            etAgencyUrl.setText(it.url)
            etNotifyMeOn.setText(it.email)
            processLocations(clientDetail?.locations)
            clientDetail?.areasOfSpecialties?.let { list ->
                selectedSpecialityList = list
                buildSelectedTags()
                setSaveButtonState()
            }

            if (isEdit) {
                btAddAgency.text = getString(R.string.save)
                clientDetail?.areasOfSpecialties?.let { list ->
                    list.forEach {
                        // These ids are only provisional, because processAreaOfSpeciality clears
                        // and rebuilds them before any request.
                        addAgency.areasOfSpecialtyIds?.add(it.id)
                    }
                }
                setSaveButtonState()
            }
        }
    }


    /**
     * Tags move between the two lists. Clicking an available tag moves it here, and deleting a
     * selected tag appends it back to allSpecialites.
     */
    var selectedSpecialityList: ArrayList<Speciality> =
            ArrayList()

    var allSpecialites: ArrayList<Speciality> = ArrayList()
    /**
     * Renders the given list into flowSpeciality. A click moves the speciality into the selected
     * list, removes it from this same list object, and redraws both flows, calling this method
     * again with the shortened list.
     */
    private fun buidSpecialityTags(specialityList: ArrayList<Speciality>?) {
        HigherTagsUtils.buildAreasOfSpeciality(
                specialityList, flowSpeciality, requireContext(),
                object : TagClickListener {
                    override fun onTagClicked(speciality: Speciality) {

                        // The duplicate check relies on Speciality's equality; a repeat only shows
                        // a toast.
                        if (!selectedSpecialityList.contains(speciality)) {

                            selectedSpecialityList.add((speciality))

                            specialityList?.remove(speciality)
                            buildSelectedTags()
                            buidSpecialityTags(specialityList)

                        } else {
                            toast(
                                    getString(R.string.speciality_already_selected)
                            )
                        }

                        setSaveButtonState()

                    }

                    override fun onDeleteTagClicked(speciality: Speciality, position: Int) {}

                    override fun onRestoreTagClicked(speciality: Speciality, position: Int) {}
                }
        )
    }

    private fun getAreasOfSpeciality() {
        vacanciesManager.getAreasOfSpeciality(PublicData.orgId,
                object : Callback<ArrayList<Speciality>> {
                    override fun onResponse(
                            call: Call<ArrayList<Speciality>>,
                            response: Response<ArrayList<Speciality>>
                    ) {
                        // The response can arrive after the fragment has left its activity, so
                        // nothing is touched unless it is still added. A null body returns without
                        // building any tags.
                        if (isAdded) {

                            allSpecialites = response.body() ?: return
                            for (item in selectedSpecialityList) {
                                // Matching is by id, not by equality, because selected items from
                                // clientDetail are separate objects. For example, ids [1,2,3] with
                                // [2] selected leave tags for 1 and 3.
                                val filteredList = allSpecialites.filter { x -> x.id == item.id }
                                if (filteredList.isNotEmpty()) {
                                    val speciality = filteredList[0]
                                    // Only the first match is removed for each selected id.
                                    allSpecialites.remove(speciality)
                                }
                            }
                            buidSpecialityTags(allSpecialites)
                        }
                    }

                    override fun onFailure(call: Call<ArrayList<Speciality>>, t: Throwable) {
                        if (isAdded) toast("Unable to load areas of speciality")
                    }
                })
    }


    private fun buildSelectedTags() {
        HigherTagsUtils.buildSelectedAreasOfSpeciality(
                selectedSpecialityList, flowSelectedSpecialities, requireContext(),
                object : TagClickListener {
                    override fun onTagClicked(speciality: Speciality) {}

                    // The position indexes both the list and the flow's children, so both must
                    // stay in the order they were built. The child view is removed directly
                    // instead of rebuilding the selected flow.
                    override fun onDeleteTagClicked(speciality: Speciality, position: Int) {
                        selectedSpecialityList.removeAt(position)
                        flowSelectedSpecialities.removeViewAt(position)
                        flowSelectedSpecialities.requestLayout()
                        // The restored speciality is appended, so its tag shows up last among the
                        // available ones.
                        allSpecialites.add(speciality)
                        buidSpecialityTags(allSpecialites)
                        if (selectedSpecialityList.isEmpty()) flowSelectedSpecialities.gone()
                        setSaveButtonState()
                    }

                    override fun onRestoreTagClicked(speciality: Speciality, position: Int) {}
                }, true)
        if (selectedSpecialityList.isEmpty()) flowSelectedSpecialities.gone()
        else flowSelectedSpecialities.show()
    }

    /**
     * Enables the save button once the required fields are filled in
     */
    private fun setSaveButtonState() {
        btAddAgency.isEnabled = initialValidateData()
    }

    private fun initViewsListeners() {
        et_location.setOnClickListener {
            // The fragment's own arguments bundle is reused when present, so its keys travel along
            // to VacancyLocationFragment. The current locations are passed so the picker opens
            // with them; the choice comes back through onSelectLocations.
            val bundle = arguments ?: Bundle()
            bundle.putParcelableArrayList("selectedLocations_", locations)
            bundle.putBoolean("isAddAgency", true)
            addFragment(VacancyLocationFragment(), true, getString(R.string.location), bundle)


        }
        btAddAgency.setOnClickListener {
            // The enabled state only proves the fields are non-empty; validateData checks formats
            // and shows a toast for the first rule that fails.
            if (validateData()) {
                if (isEdit) updateAgency()
                else addAgency()
            }
        }

        // Each watched field re-checks the button after every edit. etPhoneNumber has no watcher,
        // so the phone number is only checked on click.
        etAgencyUrl.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                setSaveButtonState()
            }
        })

        etAgencyName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                setSaveButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        etNotifyMeOn.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                setSaveButtonState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })


    }

    /**
     * The request uses capitalised keys and sends both id lists directly. locationIds is filled by
     * processLocations, which runs whenever locations changes.
     */
    private fun addAgency() {
        processAreaOfSpeciality()
        val hash = HashMap<String, Any?>()
        hash["Name"] = etAgencyName.text.toString()
        hash["Email"] = etNotifyMeOn.text.toString()
        hash["URL"] = etAgencyUrl.text.toString()
        hash["ContactNumber"] = etPhoneNumber.text.toString()
        hash["LocationIds"] = addAgency.locationIds!!
        hash["AreasOfSpecialtyIds"] = addAgency.areasOfSpecialtyIds!!
        hash["idenediKey"] = PublicData.idenediKey
        vacanciesManager.addClientProfile(
                hash, object : Callback<Any?> {
            override fun onResponse(call: Call<Any?>?, response: Response<Any?>) {
                if (isAdded) {
                    ProgressDailog.dismiss()
                    // On success, the dialog's callback posts a sticky FragmentToLoadEvent naming
                    // RecruitmentHomeFragment, so a subscriber that registers later still receives
                    // it. It then returns RESULT_OK and finishes the activity.
                    if (response.isSuccessful) {
                        AddAgencyMessageDialogFragment.newInstance(
                                profileType = ProfileTypes.CLIENT,
                                callback = {
                                    EventBus.getDefault()
                                            .postSticky(FragmentToLoadEvent(RecruitmentHomeFragment::class.simpleName.toString()))
                                    activity?.setResult(Activity.RESULT_OK, Intent())
                                    requireActivity().finish()
                                }).show(requireActivity().supportFragmentManager,"show")
                    } else {
                        // A non-successful response shows the raw error body text as the toast.
                        toast(response.errorBody()!!.string())
                    }
                }
            }

            override fun onFailure(call: Call<Any?>?, t: Throwable?) {
                if (isAdded) ProgressDailog.dismiss()
            }
        }
        )

    }

    private fun updateAgency() {
        processAreaOfSpeciality()
        // The progress dialog is shown before the request and dismissed in both callbacks, but
        // only while the fragment is still added.
        ProgressDailog.showProgressDailog(requireActivity(), null, getString(R.string.please_wait))
        val hash = HashMap<String, Any?>()
        // "id" is included only when clientDetail exists. The list keys are included only when the
        // lists are non-null. These keys differ in case from the ones addAgency sends.
        clientDetail?.let {
            hash["id"] = it.id
        }
        hash["name"] = etAgencyName.text.toString()
        hash["url"] = etAgencyUrl.text.toString()
        hash["email"] = etNotifyMeOn.text.toString()
        hash["ContactNumber"] = etPhoneNumber.text.toString()
        hash["idenediKey"] = PublicData.idenediKey
        hash["OrganizationId"] = PublicData.orgId
        addAgency.locationIds?.let { hash["locationIds"] = it }
        addAgency.areasOfSpecialtyIds?.let { hash["areasOfSpecialtyIds"] = it }
        vacanciesManager.updateClientProfile(
                hash, object : Callback<ResponseBody> {
            override fun onResponse(
                    call: Call<ResponseBody?>?,
                    response: Response<ResponseBody>?
            ) {
                if (isAdded) {
                    ProgressDailog.dismiss()
                    if (response?.isSuccessful == true) {
                        // Posted as sticky so the screen that resumes after this activity finishes
                        // can still receive it.
                        EventBus.getDefault().postSticky(AgencyEvent())
                        requireActivity().finish()
                    } else {
                        toast(response?.errorBody()?.string() ?: "Unable to update client profile")
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
                if (isAdded) ProgressDailog.dismiss()
            }
        }
        )
    }

    /**
     * The current location selection. It is handed to the picker and checked by both validators.
     */
    private var locations: ArrayList<VacancyLocation> = ArrayList()
    /**
     * Runs on the main thread, and only between onStart and onStop, while the fragment is
     * registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectLocations(event: SelectedLocationsEvent) {
        processLocations(event.locations)
        setSaveButtonState()
    }

    private var addAgency: AddAgency =
            AddAgency()

    private fun processLocations(locationsList: ArrayList<VacancyLocation>?) {
        // Replaces the selection and rebuilds locationIds from scratch, so earlier ids never
        // remain.
        locations = locationsList!!
        addAgency.locationIds = arrayListOf()
        for (item in locations) addAgency.locationIds?.add(item.locationId)

        // The field shows the first name plus a count of the rest; locations A, B and C give "A
        // +2". An empty list leaves the field's text unchanged.
        if (locations.size >= 1) {

            if (locations.size == 1) et_location.setText(locations[0].locationName)
            else et_location.setText(locations[0].locationName + " +" + (locations.size - 1))
        }
    }

    /**
     * Register Bus
     */
    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop ties location events to the visible period
        // of the fragment.
        EventBus.getDefault().register(this)
    }

    /**
     * Unregister bus
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        // The title is set on every resume, according to the mode.
        if (isEdit) setTitle(getString(R.string.edit_client))
        else setTitle(getString(R.string.register_as_client))
    }

    /**
     * Checks only that the fields are non-empty and at least one location is chosen. Formats, the
     * phone number and specialities are not required here.
     */
    private fun initialValidateData():Boolean{

        if (etAgencyName.text.isNullOrEmpty()) return false
        if (etAgencyUrl.text.isNullOrEmpty()) return false
        if (etAgencyUrl.text.isNullOrEmpty()) return false
        if (etNotifyMeOn.text.isNullOrEmpty()) return false

        if (locations.size==0) return false

        return true
    }
    /**
     * The checks run in a fixed order, and the first failure shows its toast and returns false.
     * Email and URL formats come from the isValidEmail and isValidWeb extensions.
     */
    private fun validateData(): Boolean {

        when {
            etAgencyName.text.isNullOrEmpty() -> {
                toast("Agency title not provided")
                return false
            }
            !etNotifyMeOn.text.toString().isValidEmail() -> {
                toast("Please enter valid email")
                return false
            }
            !etAgencyUrl.text.toString().isValidWeb() -> {
                toast("Please enter valid website url.")
                return false
            }
        }

        // A "www" address needs more than two dot-separated parts
        if (etAgencyUrl.text.toString().indexOf("www")>-1) {
            // indexOf matches "www" anywhere in the text, not only at the start.
            val domainUrls=etAgencyUrl.text.toString().split(".")
            if (domainUrls.isNotEmpty() && domainUrls.size==2) {
                toast("Please enter valid website url.")
                return false
            }
        }

        when {
            // The phone number only has to be non-empty, with no format check. The location check
            // comes last, so a form can fail on the phone number first.
            etPhoneNumber.text.isNullOrEmpty() -> {
                toast("Please enter phone number")
                return false
            }
            locations.size == 0 -> {
                toast("Agency location not provided")
                return false
            }
        }

        return true
    }
}
