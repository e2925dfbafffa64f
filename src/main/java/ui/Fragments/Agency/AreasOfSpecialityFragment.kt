/*
 * Lets the user pick an agency's areas of speciality as tags, then either creates the agency or
 * updates only its specialities on the server. The choices come from VacanciesManager into
 * allSpecialites and are drawn in one flow. Tapping a choice moves it into selectedSpecialityList,
 * shown in a second flow, and deleting or cancelling moves items back; each move redraws the flows
 * through HigherTagsUtils. The Save button is enabled only while the selection is non-empty. On
 * save the selected ids are copied into the AddAgency from the arguments, and the
 * isEditAreaOfSpeciality argument decides between the update call and the create call.
 */
package ui.Fragments.Agency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatButton

import app.App

import com.landalin.vacancies.R

import eventbus.AgencyEvent
import eventbus.FragmentToLoadEvent

import extentions.gone
import extentions.show
import extentions.toast

import javax.inject.Inject

import models.agency.Agency
import models.agency.Speciality

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.CustomDialogs.AddAgencyMessageDialogFragment
import ui.CustomDialogs.ProgressDailog
import ui.CustomViews.FlowLayout
import ui.Fragments.Agency.models.ProfileTypes
import ui.Fragments.Home.BaseFragment

import utils.HigherTagsUtils
import utils.PublicData

class AreasOfSpecialityFragment : BaseFragment() {
    /**
     * Filled by the injection in onCreate, so it must not be read before onCreate has run.
     */
    @Inject
    lateinit var vacanciesManager: VacanciesManager
    /**
     * Tags currently chosen. When the arguments carry an agency, this is the same list object as
     * agency.areasOfSpecialties, so changes here also change that agency's list.
     */
    var selectedSpecialityList: ArrayList<Speciality> = ArrayList()
    /**
     * Choices not yet picked. The server response replaces this list whole, and it then shrinks or
     * grows in place as tags move between the two flows.
     */
    var allSpecialites: ArrayList<Speciality> = ArrayList()
    /**
     * Agency draft from the arguments, or one created on save. It receives the selected ids and
     * supplies the other fields that addAgency sends.
     */
    private var addAgency: AddAgency? = null
    private var agency: Agency? = null
    /**
     * isEdit only changes the Save label, while isEditAreasOfSpeciality also picks the update call
     * over the create call.
     */
    private var isEdit: Boolean = false
    private var isEditAreasOfSpeciality: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.getNetworkComponent().inject(this)
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AreasOfSpecialityFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(
            R.layout.fragment_areas_of_speciality,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the keys addAgency, agency, isEdit and isEditAreaOfSpeciality. With no arguments
        // none of these are set and the button keeps its layout label.
        val args = arguments
        if (args != null) {
            addAgency = args.getParcelable("addAgency")
            val agency = args.getParcelable<Agency>("agency")
            this.agency = agency
            if (agency != null) {
                val areasOfSpecialties = agency.areasOfSpecialties
                if (areasOfSpecialties != null) {
                    selectedSpecialityList = areasOfSpecialties
                    // Draws the existing selection before the server list arrives, so the choices
                    // flow is still empty at this point.
                    buildSelectedTags()
                    setSaveButtonState()
                }
            }
            isEdit = args.getBoolean("isEdit")
            isEditAreasOfSpeciality = args.getBoolean("isEditAreaOfSpeciality")
            // Label example: with both flags false the button shows the add agency profile text;
            // with either flag true it shows the save text.
            if (!isEdit && !isEditAreasOfSpeciality) {
                requireView().findViewById<AppCompatButton>(R.id.btSave).text =
                    getString(R.string.add_agency_profile)
            } else {
                requireView().findViewById<AppCompatButton>(R.id.btSave).text = getString(R.string.save)
            }
        }
        // Cancel returns the selection to the choices, empties it and hides its flow. The save
        // button is disabled again as a result.
        requireView().findViewById<AppCompatButton>(R.id.btCancel).setOnClickListener {
            // Only selected items not already among the choices are appended, so none are doubled;
            // choices [A, B] and selection [C, A] give choices [A, B, C].
            allSpecialites.addAll(selectedSpecialityList.filterNot { allSpecialites.contains(it) })
            buidSpecialityTags(allSpecialites)
            selectedSpecialityList.clear()
            requireView().findViewById<FlowLayout>(R.id.flowSelectedSpeciality).removeAllViews()
            requireView().findViewById<FlowLayout>(R.id.flowSelectedSpeciality).requestLayout()
            requireView().findViewById<FlowLayout>(R.id.flowSelectedSpeciality).gone()
            setSaveButtonState()
        }
        // The request is asynchronous, and the choices flow is drawn only when its callback runs.
        getAreasOfSpeciality()
        requireView().findViewById<AppCompatButton>(R.id.btSave).setOnClickListener {
            // A click with nothing selected does nothing, which backs up the disabled state set by
            // setSaveButtonState.
            if (selectedSpecialityList.isNotEmpty()) {
                // Must run before either call, since both send addAgency's areasOfSpecialtyIds.
                processAreaOfSpeciality()
                if (isEditAreasOfSpeciality) {
                    updateAreasOfSpeciality()
                } else {
                    addAgency()
                }
            }
        }
    }

    private fun updateAreasOfSpeciality() {
        // Progressbar
        ProgressDailog.showProgressDailog(requireActivity(), null, getString(R.string.please_wait))
        val params = HashMap<String, Any>()
        agency?.let {
            params["Id"] = it.id
        }
        // processAreaOfSpeciality only refills an existing list, so areasOfSpecialtyIds must
        // already be non-null when this runs.
        params["AreasOfSpecialtyIds"] = addAgency?.areasOfSpecialtyIds!!
        vacanciesManager.updateAreasOfSpeciality(params, object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                // Callbacks can arrive after the fragment is detached, when requireActivity would
                // throw, so the result is then dropped.
                if (isAdded) {
                    ProgressDailog.dismiss()
                    if (response.isSuccessful) {
                        // Tells subscribers that the agency changed before this screen is popped.
                        EventBus.getDefault().post(AgencyEvent())
                        requireActivity().supportFragmentManager.popBackStack()
                    }
                }
            }

            // A failed update only hides the progress dialog and leaves the user on this screen.
            override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                if (isAdded) {
                    ProgressDailog.dismiss()
                }
            }
        })
    }

    private fun getAreasOfSpeciality() {
        vacanciesManager.getAreasOfSpeciality(
            PublicData.orgId, object : Callback<ArrayList<Speciality>> {
                override fun onResponse(
                    call: Call<ArrayList<Speciality>>,
                    response: Response<ArrayList<Speciality>>
                ) {
                    if (!isAdded) return
                    // A null body returns early and keeps the previous choices.
                    allSpecialites = response.body() ?: return
                    buidSpecialityTags(allSpecialites)
                }

                override fun onFailure(call: Call<ArrayList<Speciality>>, t: Throwable) {
                    if (isAdded) {
                        // Shows the throwable's localized message, or its toString when that
                        // message is null.
                        toast(t.localizedMessage ?: t.toString())
                    }
                }
            })
    }

    /**
     * specialities is the list that is both drawn and changed. Callers pass allSpecialites, so
     * removing a tapped item shrinks that field in place.
     */
    private fun buidSpecialityTags(specialities: ArrayList<Speciality>) {
        HigherTagsUtils.buildAreasOfSpeciality(specialities,
            requireView().findViewById(R.id.flowSpecialities),
            requireContext(), object : TagClickListener {
                override fun onTagClicked(speciality: Speciality) {
                    // contains relies on how Speciality compares, so tapping a choice that matches
                    // an already selected item only shows the toast.
                    if (!selectedSpecialityList.contains(speciality)) {
                        selectedSpecialityList.add(speciality)
                        specialities.remove(speciality)
                        buildSelectedTags()
                        // Redraws both flows after each move, so the tapped tag leaves the choices
                        // and appears in the selection.
                        buidSpecialityTags(specialities)
                    } else {
                        toast(getString(R.string.speciality_already_selected))
                    }
                    setSaveButtonState()
                }

                override fun onDeleteTagClicked(speciality: Speciality, position: Int) {
                }

                override fun onRestoreTagClicked(speciality: Speciality, position: Int) {
                }
            })
    }

    private fun buildSelectedTags() {
        HigherTagsUtils.buildSelectedAreasOfSpeciality(selectedSpecialityList,
            requireView().findViewById(R.id.flowSelectedSpeciality),
            requireContext(), object : TagClickListener {
                override fun onTagClicked(speciality: Speciality) {
                }

                override fun onDeleteTagClicked(speciality: Speciality, position: Int) {
                    // position must be the tag's index both in the list and among the flow's
                    // children, since the same index is removed from each.
                    selectedSpecialityList.removeAt(position)
                    requireView().findViewById<FlowLayout>(R.id.flowSelectedSpeciality)
                        .removeViewAt(position)
                    requireView().findViewById<FlowLayout>(R.id.flowSelectedSpeciality)
                        .requestLayout()
                    // The removed item goes back to the end of the choices, and the choices flow
                    // is redrawn.
                    allSpecialites.add(speciality)
                    buidSpecialityTags(allSpecialites)
                    if (selectedSpecialityList.isEmpty())
                        requireView().findViewById<FlowLayout>(R.id.flowSelectedSpeciality)
                            .gone()
                    setSaveButtonState()
                }

                // Restoring puts the item back among the choices but leaves it in the selection.
                override fun onRestoreTagClicked(speciality: Speciality, position: Int) {
                    allSpecialites.add(speciality)
                    buidSpecialityTags(allSpecialites)
                }
            }, true)
        // Visibility follows the list, so an empty selection takes no space.
        if (selectedSpecialityList.isEmpty())
            requireView().findViewById<FlowLayout>(R.id.flowSelectedSpeciality).gone()
        else
            requireView().findViewById<FlowLayout>(R.id.flowSelectedSpeciality).show()
    }

    private fun processAreaOfSpeciality() {
        // A fresh AddAgency is made when none came in the arguments.
        if (addAgency == null) {
            addAgency = AddAgency()
        }
        // Replaces whatever areasOfSpecialtyIds already holds with every selected id.
        addAgency?.areasOfSpecialtyIds?.clear()
        for (speciality in selectedSpecialityList) {
            addAgency?.areasOfSpecialtyIds?.add(speciality.id)
        }
    }

    private fun setSaveButtonState() {
        // Called after every change to the selection, so the button tracks whether anything is
        // selected.
        requireView().findViewById<AppCompatButton>(R.id.btSave).isEnabled =
            selectedSpecialityList.isNotEmpty()
    }

    private fun addAgency() {
        val params = HashMap<String, Any>()
        // Fields other than the specialities come from the AddAgency passed in the arguments.
        // LocationIds must be non-null, or the !! throws before any request is made.
        params["Title"] = addAgency?.title.toString()
        params["URL"] = addAgency?.url.toString()
        params["LocationIds"] = addAgency?.locationIds!!
        params["Description"] = addAgency?.description.toString()
        params["AreasOfSpecialtyIds"] = addAgency?.areasOfSpecialtyIds!!
        // The key and the organization id are sent only when PublicData.userInNotLink is set.
        if (PublicData.userInNotLink) {
            params["idenediKey"] = PublicData.idenediKey.toString()
            params["OrganizationId"] = PublicData.orgId.toString()
        }
        vacanciesManager.addAgency(params, object : Callback<Agency?> {
            override fun onResponse(call: Call<Agency?>, response: Response<Agency?>) {
                if (isAdded) {
                    ProgressDailog.dismiss()
                    if (response.isSuccessful) {
                        // The created agency and its id are written into this fragment's own
                        // arguments, which are then handed on in the event below.
                        val args = arguments
                        if (args != null) {
                            args.putInt("agencyId", response.body()!!.id)
                            args.putParcelable("agency", response.body())
                        }
                        AddAgencyMessageDialogFragment.newInstance(ProfileTypes.AGENCY) {
                            // Posted sticky, so a subscriber that registers after this activity
                            // finishes still receives the request to load RecruitmentHomeFragment.
                            EventBus.getDefault().postSticky(
                                FragmentToLoadEvent(
                                    RecruitmentHomeFragment::class.simpleName.toString(),
                                    arguments
                                )
                            )
                            // Runs inside the dialog's callback, so the activity closes only once
                            // that callback fires.
                            activity?.finish()
                        }
                            .show(
                                requireActivity().supportFragmentManager, "show"
                            )
                    } else {
                        // Shows the server's error body text, or the HTTP status message when
                        // there is no error body.
                        val responseBody = response.errorBody()?.string() ?: response.message()
                        toast(responseBody)
                    }
                }
            }

            override fun onFailure(call: Call<Agency?>, t: Throwable) {
                if (isAdded) {
                    ProgressDailog.dismiss()
                    toast(t.localizedMessage ?: t.toString())
                }
            }
        })
    }
}
