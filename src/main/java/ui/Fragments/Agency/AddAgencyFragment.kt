package ui.Fragments.Agency

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import app.App
import com.google.android.material.textfield.TextInputEditText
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
import kotlinx.android.synthetic.main.fragment_add_agency.*
import models.VacanciesModels.VacancyLocation
import models.agency.Agency
import models.agency.Speciality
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
import ui.CustomViews.CustomEditText
import ui.CustomViews.FlowLayout
import ui.Fragments.Agency.models.ProfileTypes
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Vacancies.VacancyLocationFragment
import utils.HigherTagsUtils
import utils.PublicData

/**
 * A simple [Fragment] subclass.
 */
class AddAgencyFragment : BaseFragment() {

    /**
     * The Agency passed in the arguments under "agency". It prefills the fields in edit mode and
     * supplies the Id for the update request.
     */
    private var agency:Agency?=null
    /**
     * Read from the "isEdit" argument and false by default. It chooses between updateAgency and
     * addAgency on submit, and it sets the title and button text.
     */
    private var isEdit = false

    @Inject
    lateinit var vacanciesManager : VacanciesManager

    /**
     * Set from the edited agency's locationId in initViewsData and -1 until then.
     */
    private var countryId: Int = -1
    /**
     * Collects the ids sent in the request maps. processLocations replaces locationIds with each
     * new selection, and processAreaOfSpeciality rebuilds areasOfSpecialtyIds just before each
     * submit.
     */
    private var addAgency : AddAgency = AddAgency()
    /**
     * The currently chosen locations. They are handed to the location picker so it can show the
     * current choice, and the save button needs at least one.
     */
    private var locations = ArrayList<VacancyLocation>()
    /**
     * The chosen specialities, kept in the same order as the views in flowSelectedSpecialities,
     * because a delete callback's position indexes both.
     */
    var selectedSpecialityList = ArrayList<Speciality>()
    /**
     * The specialities still offered for selection: the server list minus anything already
     * selected.
     */
    var allSpecialites = ArrayList<Speciality>()


    /**
     * Only arguments are read here. With no arguments, isEdit stays false and agency stays null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            isEdit = it.getBoolean("isEdit",false)
            agency = it.getParcelable("agency")
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_add_agency, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, before onActivityCreated runs getAreasOfSpeciality, which needs
        // vacanciesManager.
        App.getNetworkComponent().inject(this)
        initViewsListeners()
        if(isEdit){
            initViewsData()
        }else{
            // In create mode the button starts disabled. The text watchers and the location event
            // re-enable it through setSaveButtonState once every required field is filled.
            btAddAgency.isEnabled = false
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after onViewCreated. In edit mode, selectedSpecialityList is already filled
        // from the agency, so the fetched list can leave those entries out.
        getAreasOfSpeciality()

    }

    /**
     * Clears and refills the specialty ids from the current selection, so the request reflects
     * deletions made since the screen opened. If areasOfSpecialtyIds is null, the safe calls skip
     * both steps and nothing is added.
     */
    private fun processAreaOfSpeciality(){
        if (addAgency == null) addAgency = AddAgency()
        addAgency!!.areasOfSpecialtyIds?.clear()
        for (item in selectedSpecialityList) {
            addAgency!!.areasOfSpecialtyIds?.add(item.id)
        }
    }

    private fun initViewsData() {
        if (agency != null) {
            etAgencyName.setText(agency!!.title)
            etAgencyUrl.setText(agency!!.url)
            etNotifyMeOn.setText(agency!!.email)
            etPhoneNumber.setText(agency!!.contactNumber)
            countryId = agency!!.locationId
            if (agency!!.locations != null) {
                // processLocations also writes the summary text into et_location and fills
                // addAgency.locationIds.
                processLocations(agency!!.locations)
            }
            if (agency != null && agency!!.areasOfSpecialties != null) {
                // This is a cast, not a copy, so later selections and deletions change the
                // agency's own list object.
                selectedSpecialityList = agency!!.areasOfSpecialties as ArrayList<Speciality>
                buildSelectedTags()
                setSaveButtonState()
            }
            if (isEdit) {
                btAddAgency.text = getString(R.string.save)
                if (agency != null && agency!!.areasOfSpecialties != null) {
                    for (item in agency!!.areasOfSpecialties!!) {
                        // These ids are cleared and rebuilt from selectedSpecialityList in
                        // processAreaOfSpeciality before any request is sent.
                        addAgency?.areasOfSpecialtyIds?.add(item.id)
                    }
                }
                setSaveButtonState()
            }
        }
    }

    /**
     * Renders listAllLevels as clickable tags in flowSpeciality. A click moves the tag from this
     * list to selectedSpecialityList and redraws both flows, passing the same list object back in.
     * For example, with available [A, B, C], clicking B leaves [A, C] available and adds B to the
     * selection.
     */
    private fun buidSpecialityTags(listAllLevels: java.util.ArrayList<Speciality>?) {
        HigherTagsUtils.buildAreasOfSpeciality(listAllLevels, flowSpeciality,requireContext(),
            object : TagClickListener{
                override fun onTagClicked(speciality: Speciality) {
                    // contains relies on Speciality equality. Clicking an already selected item
                    // only shows a toast, and the lists are left as they were.
                    if (!selectedSpecialityList.contains(speciality)) {
                        selectedSpecialityList.add(speciality)
                        listAllLevels?.remove(speciality)
                        buildSelectedTags()
                        buidSpecialityTags(listAllLevels)
                    }else{
                        toast(getString(R.string.speciality_already_selected))
                    }

                    setSaveButtonState()

                }

                override fun onDeleteTagClicked(speciality: Speciality, position:Int) {

                }

                override fun onRestoreTagClicked(speciality: Speciality, position:Int) {
                }
            }
        )
    }

    private fun getAreasOfSpeciality() {
        // Fetches the specialities for PublicData.orgId. The callback may arrive after the
        // fragment is detached, hence the isAdded checks before touching views or showing toasts.
        vacanciesManager.getAreasOfSpeciality(PublicData.orgId, object : Callback<java.util.ArrayList<Speciality>> {
            override fun onFailure(call: Call<java.util.ArrayList<Speciality>>, t: Throwable) {
                if(isAdded) toast("Could not load specialities")
            }

            override fun onResponse(
                call: Call<java.util.ArrayList<Speciality>>,
                response: Response<java.util.ArrayList<Speciality>>
            ) {
                if(isAdded) {
                    // A null body returns early, leaving allSpecialites unchanged and no tags
                    // drawn.
                    allSpecialites = response.body() ?: return
                    // Matching is by id, and at most the first match per selected item is removed.
                    // So if the selection holds id 7, a fetched entry with id 7 is left out of the
                    // available tags.
                    for (item in selectedSpecialityList) {
                        val selectedCompetencyFiltered: List<Speciality> =
                            allSpecialites.filter { it.id == item.id }
                        if (selectedCompetencyFiltered.isNotEmpty()) {
                            allSpecialites.remove(selectedCompetencyFiltered[0])
                        }
                    }
                    buidSpecialityTags(allSpecialites)
                }
            }
        })
    }

    /**
     * Draws the selected tags in flowSelectedSpecialities and hides the flow when the selection is
     * empty. Deleting a tag moves it back to the available list.
     */
    private fun buildSelectedTags(){
        HigherTagsUtils.buildSelectedAreasOfSpeciality(selectedSpecialityList, flowSelectedSpecialities,requireContext(),object : TagClickListener{
            override fun onTagClicked(speciality: Speciality) {
            }

            override fun onDeleteTagClicked(speciality: Speciality, position:Int) {
                // The list entry and the view are removed at the same position. This only works
                // while both are in the same order.
                selectedSpecialityList.removeAt(position)
                flowSelectedSpecialities.removeViewAt(position)
                flowSelectedSpecialities.requestLayout()

                // The deleted tag goes to the end of the available list, and the available flow is
                // redrawn from that list.
                allSpecialites.add(speciality)
                buidSpecialityTags(allSpecialites)
                if(selectedSpecialityList.isEmpty()) flowSelectedSpecialities.gone()
                setSaveButtonState()
            }

            override fun onRestoreTagClicked(speciality: Speciality, position:Int) {
            }

        },true)
        if(selectedSpecialityList.isEmpty()) flowSelectedSpecialities.gone() else flowSelectedSpecialities.show()
    }

    /**
     * Enables the button only when initialValidateData passes, which checks for empty fields and
     * at least one location. Format checks on email and URL wait for validateData on click.
     */
    private fun setSaveButtonState(){
        btAddAgency.isEnabled = initialValidateData()
    }

    private fun initViewsListeners() {
        et_location.setOnClickListener {

            // Reuses this fragment's own arguments bundle, or a new one if there are none. The
            // picker therefore also gets "isEdit" and "agency" alongside the current locations.
            // Its result comes back as a SelectedLocationsEvent.
            val bundle:Bundle?=arguments?:Bundle()
            bundle?.putParcelableArrayList("selectedLocations_",locations)
            bundle?.putBoolean("isAddAgency",true)

            addFragment(VacancyLocationFragment(),true,getString(R.string.location),bundle)
        }

        btAddAgency.setOnClickListener {
            // validateData shows a toast for the first failing check, and nothing is sent in that
            // case.
            if(validateData()){
               if(isEdit){
                   updateAgency()
               }else {
                   addAgency()
               }
            }
        }

        // Each watcher recomputes the button state after every edit of its field.
        etAgencyUrl.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                setSaveButtonState()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        etAgencyName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                setSaveButtonState()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        etNotifyMeOn.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                setSaveButtonState()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

        etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                setSaveButtonState()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

        })

    }

    /**
     * Builds the create request as a key-to-value map. The !! on locationIds expects
     * processLocations to have run, which validateData's non-empty locations check implies,
     * because locations is only replaced inside processLocations.
     */
    private fun addAgency() {
        processAreaOfSpeciality()
        ProgressDailog.showProgressDailog(requireActivity(), null, getString(R.string.please_wait))
        val agency = hashMapOf<String, Any?>()
        agency["Title"] = etAgencyName.text.toString()
        agency["URL"] = etAgencyUrl.text.toString()
        agency["LocationIds"] = addAgency?.locationIds!!
        agency["Email"] = etNotifyMeOn.text.toString()
        agency["contactNumber"] = etPhoneNumber.text.toString()
        agency["AreasOfSpecialtyIds"] = addAgency!!.areasOfSpecialtyIds!!
        agency["IdenediKey"] = PublicData.idenediKey
        agency["OrganizationId"] = PublicData.orgId

        vacanciesManager.addAgency(agency,object : Callback<Agency>{
            override fun onResponse(
                call: Call<Agency>,
                response: Response<Agency>
            ) {
                if(isAdded){
                    ProgressDailog.dismiss()
                    if (response.isSuccessful) {
                        // On success a dialog is shown. Its callback posts a sticky
                        // FragmentToLoadEvent naming RecruitmentHomeFragment, returns RESULT_OK
                        // and finishes the activity.
                        AddAgencyMessageDialogFragment.newInstance(ProfileTypes.AGENCY) {
                            EventBus.getDefault().postSticky(
                                FragmentToLoadEvent(
                                    RecruitmentHomeFragment::class.simpleName.toString()
                                )
                            )
                            activity?.setResult(Activity.RESULT_OK,Intent())
                            activity?.finish()
                        }.show(requireActivity().supportFragmentManager, "show")
                    } else toast(response.errorBody()!!.string())
                }
            }

            override fun onFailure(call: Call<Agency>, t: Throwable) {
                if(isAdded) {
                    ProgressDailog.dismiss()
                    toast("Agency was not saved")
                }
            }

        })
    }

    /**
     * Same fields as addAgency plus the Id of the edited agency. LocationIds and
     * AreasOfSpecialtyIds are only included when their lists are non-null.
     */
    private fun updateAgency() {
        processAreaOfSpeciality()
        ProgressDailog.showProgressDailog(requireActivity(), null, getString(R.string.please_wait))
        val agency = hashMapOf<String, Any?>()
        this.agency?.let { agency["Id"] = it.id }
        agency["Title"] = etAgencyName.text.toString()
        agency["URL"] = etAgencyUrl.text.toString()
        agency["Email"] = etNotifyMeOn.text.toString()
        agency["contactNumber"] = etPhoneNumber.text.toString()
        agency["IdenediKey"] = PublicData.idenediKey
        agency["OrganizationId"] = PublicData.orgId
        if(addAgency?.locationIds!= null)
            agency["LocationIds"] = addAgency?.locationIds!!
        if(addAgency?.areasOfSpecialtyIds!= null)
            agency["AreasOfSpecialtyIds"] = addAgency!!.areasOfSpecialtyIds!!
        vacanciesManager.updateAgency(agency,object : Callback<ResponseBody>{
            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                if(isAdded){
                    ProgressDailog.dismiss()
                    if (response.isSuccessful) {
                        // A sticky post, so a subscriber that registers after this activity
                        // finishes still receives the AgencyEvent.
                        EventBus.getDefault().postSticky(AgencyEvent())
                        requireActivity().finish()
                    } else toast(response.errorBody()!!.string())
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                if(isAdded) {
                    ProgressDailog.dismiss()
                    toast("Agency was not saved")
                }
            }

        })
    }

    /**
     * Delivered on the main thread, and only while the fragment is registered between onStart and
     * onStop. It updates the locations and then the button state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectLocations(event: SelectedLocationsEvent) {
        processLocations(event.locations)
        setSaveButtonState()
    }

    /**
     * Replaces locations and rebuilds locationIds from scratch. For example, [Paris, Lyon, Nice]
     * shows "Paris +2" and one location shows just its name. An empty list clears the ids but
     * leaves the field text unchanged.
     */
    private fun processLocations(locationsList: ArrayList<VacancyLocation>?) {
        locations = locationsList!!
        addAgency?.locationIds = ArrayList()
        for (countryItem in locations){
            addAgency?.locationIds?.add(countryItem.locationId)
        }
        if (locations.size >= 1) {

            if (locations.size == 1)
                et_location.setText(locations[0].locationName)
            else
                et_location.setText(locations[0].locationName + " +" + (locations.size.minus(1)))
        }
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with unregister in onStop, so events are only handled while the
        // fragment is started.
        EventBus.getDefault().register(this)
    }


    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }


    /**
     * The title is set again on every resume, choosing the edit or the create text by isEdit.
     */
    override fun onResume() {
        super.onResume()
        if (isEdit)
            setTitle(getString(R.string.edit_agency))
        else
            setTitle(getString(R.string.create_agency_profile))
    }

    /**
     * Checks only that fields are non-empty and at least one location is chosen. It decides
     * whether the button is enabled.
     */
    private fun initialValidateData(): Boolean{
        when {

            etAgencyName.text.isNullOrEmpty() -> return false
            etAgencyUrl.text.isNullOrEmpty() -> return false
            etAgencyUrl.text.isNullOrEmpty() -> return false
            etNotifyMeOn.text.isNullOrEmpty() -> return false
            etPhoneNumber.text.isNullOrEmpty() -> return false
            locations.size == 0 -> return false
        }
        return true
    }

    /**
     * The checks run in order and the first failure shows a toast. Unlike initialValidateData,
     * this checks the email and URL formats through isValidEmail and isValidWeb.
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
            etPhoneNumber.text.isNullOrEmpty() -> {
                toast("Phone number not provided")
                return false
            }
            !etAgencyUrl.text.toString().isValidWeb() ->{
                toast("Please enter valid website url.")
                return false
            }
        }
        if (etAgencyUrl.text.toString().indexOf("www") > -1) {
            val ext = etAgencyUrl.text.toString().split(".")
            if(ext.isNotEmpty() && ext.size==2){
                toast("Please enter valid website url.")
                return false
            }
        }
        // At least one location is required, which also keeps addAgency.locationIds set for the
        // request.
        if (locations.size == 0) {
            toast("Agency location not provided")
            return false
        }
        return true
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AddAgencyFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

}
