/*
 * Shows one agency's details and lets its owner change the agency's status. On view creation it
 * reads the agency and its id from the arguments, fetches fresh details through the injected
 * vacancies manager, and fills the views when the response arrives. The more-options icon opens a
 * popup whose items depend on the agency's status. An item either opens an editing fragment or
 * sends a status change, which is followed by a reload, or, for a successful delete, by a sticky
 * event and finishing the activity. While started, it also reloads whenever an AgencyEvent is
 * posted on the default EventBus.
 */
package ui.Fragments.Agency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import app.App
import com.landalin.vacancies.R
import eventbus.AgencyEvent
import eventbus.FragmentToLoadEvent
import extentions.gone
import extentions.show
import javax.inject.Inject
import managers.SharedPreferanceManager
import models.agency.Agency
import okhttp3.ResponseBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rest.VacanciesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.CustomDialogs.ProgressDailog
import ui.CustomViews.FlowLayout
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Vacancies.HigherVacanciesFragment
import utils.HigherTagsUtils
import utils.PublicData

class AgencyDetailsFragment : BaseFragment() {
    @Inject
    lateinit var vacanciesManager: VacanciesManager

    @Inject
    lateinit var sharedPreferanceManager: SharedPreferanceManager


    /**
     * Holds the agency shown now: first taken from the arguments, then overwritten by each details
     * response, with null when that response has no body; the listeners and the status update read
     * it.
     */
    var agency: Agency? = null
    private var agencyId: Int? = null

    companion object {

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AgencyDetailsFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, before onViewCreated calls getAgencyDetails, or the
        // lateinit managers would throw on first use.
        App.getNetworkComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_agency_details, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners look up views through requireView, so they can only be attached once the
        // view exists.
        initListeners()
        arguments?.let {
            agency = it.getParcelable("agency")
            // Bundle.getInt returns 0 for a missing key, so once arguments exist agencyId is never
            // null and a missing id leads to a fetch for id 0.
            agencyId = it.getInt("agencyId")
            agencyId?.let {
                getAgencyDetails(it)
            }
        }
    }
    override fun onStart() {
        super.onStart()
        // Registration here is paired with unregistration in onStop, so events only reach this
        // fragment while it is started.
        EventBus.getDefault().register(this)
    }
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun initListeners() {
        requireView().findViewById<ImageView>(R.id.ivEditAreaOfSpeciality).setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("agency", agency)
            bundle.putBoolean("isEditAreaOfSpeciality", true)
            addFragment(AreasOfSpecialityFragment(), true, getString(R.string.area_of_speciality), bundle)
        }
        requireView().findViewById<ImageView>(R.id.ivMore).setOnClickListener {

            // The clicked icon (it) becomes the popup's anchor; before an agency is known the
            // click does nothing.
            agency?.let { it1 -> showOptionPopup(it, it1) }
        }

    }

    private fun setViewsData(body: Agency?) {
        // These checks read the agency field, which callers set to the same object as body just
        // before calling. Once hidden, the icon is never shown again for this view.
        if(agency?.status == "RequestWithDrawn"){
            requireView().findViewById<ImageView>(R.id.ivMore).gone()
        }
        else if(agency?.status == "Deactivated"){
            requireView().findViewById<ImageView>(R.id.ivMore).gone()
        }

        body?.let {
            // An id of 0 is treated as an empty response: nothing below runs, so the progress bar
            // stays visible and the details stay hidden.
            if(body.id == 0) return@let
            requireView().findViewById<TextView>(R.id.tvAgencyName).text = body.title

            requireView().findViewById<TextView>(R.id.tvAgencyName).gone()

            // A single location string wins; otherwise the first location's name is used, with a
            // count of the others, e.g. three locations starting with "Riga" give "Riga +2"; with
            // none the text is "-".
            if (body.location != null){
                requireView().findViewById<TextView>(R.id.tvAgencyLocation).text = body.location
            }
            else if (!body.locations.isNullOrEmpty() && body.locations.size == 1){
                requireView().findViewById<TextView>(R.id.tvAgencyLocation).text = body.locations?.get(0)?.locationName
            }
            else if (!body.locations.isNullOrEmpty() && body.locations.size > 1){
                requireView().findViewById<TextView>(R.id.tvAgencyLocation).text = "${body.locations?.get(0)?.locationName} +${body.locations.size - 1}"
            }
            else{
                requireView().findViewById<TextView>(R.id.tvAgencyLocation).text = "-"
            }



            requireView().findViewById<TextView>(R.id.tvAgencyUrl).text = body.url
            requireView().findViewById<TextView>(R.id.tvAgencyDesc).text = body.description

            // The details appear and the spinner disappears only after a usable body has arrived.
            requireView().findViewById<ScrollView>(R.id.detailsScroll).show()
            requireView().findViewById<ProgressBar>(R.id.pbLoadingAgencies).gone()

            // Only an empty, non-null list shows the placeholder; a null list takes the else
            // branch and is passed to the tag builder as is.
            if(body.areasOfSpecialties?.isEmpty() == true){
                requireView().findViewById<TextView>(R.id.tvNoAreaOfSpeciality).show()
            } else {
                requireView().findViewById<TextView>(R.id.tvNoAreaOfSpeciality).gone()
                HigherTagsUtils.buildSelectedAreasOfSpeciality(
                    body.areasOfSpecialties,
                    requireView().findViewById<FlowLayout>(R.id.flowAeaOfSpeciality),
                    requireContext(), null, false
                )

            }

            // Any status other than active gets a visible label. Two known values are spaced for
            // reading, e.g. "PendingApproval" becomes "Pending Approval", and others show raw. A
            // null status prints "null".
            if (body.status != AgencyStatus.ACTIVE.status){
                requireView().findViewById<TextView>(R.id.tvAgency_Status).show()
                requireView().findViewById<TextView>(R.id.tvAgency_Status).text = when (body.status) {
                    "PendingApproval" -> "Pending Approval"
                    "RequestWithDrawn" -> "Request Withdrawn"
                    else -> body.status.toString()
                }
            }
        }
    }

    fun getAgencyDetails(agencyId: Int) {
        vacanciesManager.getAgencyDetails(agencyId, object : Callback<Agency> {

            override fun onResponse(call: Call<Agency>?, response: Response<Agency>?) {
                // The callback may arrive after the fragment is detached, when requireView and
                // requireContext would throw, so it stops here.
                if (!isAdded) {
                    return
                }
                this@AgencyDetailsFragment.agency = response?.body()
                setViewsData(response?.body())
            }

            // On failure the progress bar is hidden and a message is shown.
            override fun onFailure(call: Call<Agency>?, t: Throwable?) {
                if (!isAdded) {
                    return
                }
                view?.findViewById<ProgressBar>(R.id.pbLoadingAgencies)?.gone()
                Toast.makeText(requireContext(), t?.localizedMessage ?: "Could not load details", Toast.LENGTH_SHORT).show()
            }
        })
    }
    /**
     * All four items are hidden first, then the status enables a subset: Active shows edit, delete
     * and deactivate; RequestWithDrawn only delete; PendingApproval edit and withdraw. Any other
     * status leaves the menu empty.
     */
    fun showOptionPopup(v: View,agency: Agency){
        val popupMenu = PopupMenu(v.context, v)
        popupMenu.menu.apply {
            popupMenu.menuInflater.inflate(R.menu.agency_option_menu, this)

            val edit = findItem(R.id.action_edit)
            val delete = findItem(R.id.action_delete_profile)
            val deactivate = findItem(R.id.action_deactivate_profile)
            val withdrawRequest = findItem(R.id.action_withdraw_request)
            edit.setVisible(false)
            delete.setVisible(false)
            deactivate.setVisible(false)
            withdrawRequest.setVisible(false)

            when (agency.status) {
                "Active" -> {
                    edit.isVisible = true
                    delete.isVisible = true
                    deactivate.isVisible = true
                }
                "RequestWithDrawn" -> {
                    delete.isVisible = true
                }
                "PendingApproval" -> {
                    edit.isVisible = true
                    withdrawRequest.isVisible = true


                }
            }


        }
        popupMenu.show()
        // Setting the listener after show still works, because item clicks can only happen later.
        popupMenu.setOnMenuItemClickListener {
            // Respond to menu item click.

            when {
                it.itemId == R.id.action_edit -> {
                    val fragment = AddAgencyFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("isEdit", true)
                    bundle.putParcelable("agency", agency)
                    addFragment(fragment,true,getString(R.string.update_profile),bundle)
                }
                // Withdrawing is sent at once, whereas delete and deactivate below first open a
                // confirmation dialog whose trailing lambda holds the update.
                it.itemId == R.id.action_withdraw_request -> updateAgencyStatus("RequestWithDrawn")
                it.itemId == R.id.action_delete_profile -> {
                    AgencyOptionDialogFragment.newInstance(
                        "Confirm Delete",
                        "Are you sure want to delete this account? You will lose all information in this account.",
                        "Yes, Delete"
                    ) {
                        updateAgencyStatus("Deleted")
                    }.show(requireFragmentManager(), "test")
                }
                it.itemId == R.id.action_deactivate_profile -> {
                    AgencyOptionDialogFragment.newInstance(
                        "Confirm Deactivation",
                        "Are you sure want to deactivate this account? You will be able to activate your account at any time.",
                        "Yes, Deactivate"
                    ) {
                        updateAgencyStatus("Deactivated")
                    }.show(requireFragmentManager(), "test")
                }
            }

            return@setOnMenuItemClickListener false
        }
    }

    fun updateAgencyStatus(status: String) {
        // The dialog is dismissed in both callbacks, so each request closes the dialog it opened.
        ProgressDailog.showProgressDailog(requireActivity(), null, getString(R.string.please_wait))
        val data = HashMap<String, Any>().apply {
            put("agencyId", agency?.id!!)
            put("status", status)

            // The extra key is sent only when the PublicData flag is set.
            if (PublicData.userInNotLink) {
                put("idenediKey", PublicData.idenediKey.toString())
            }
        }
        vacanciesManager.updateAgencyStatus(data, object : Callback<ResponseBody> {
            override fun onResponse(
                call: Call<ResponseBody>?,
                response: Response<ResponseBody>?
            ) {
                // Retrofit calls onResponse for HTTP error codes too, so the delete branch checks
                // that the server reported success.
                ProgressDailog.dismiss()
                // Only a successful delete leaves the screen. The event is sticky, so a subscriber
                // that registers later still gets the name of the fragment to load. Every other
                // result, including a failed delete, refetches the details so the views show the
                // server's current status.
                if (status == "Deleted" && response?.isSuccessful == true){
                    EventBus.getDefault()
                        .postSticky(FragmentToLoadEvent(HigherVacanciesFragment::class.simpleName.toString()))
                    activity?.finish()
                }else{
                    getAgencyDetails(agency?.id!!)
                }

            }

            // A transport failure only closes the dialog; no reload or message follows.
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                ProgressDailog.dismiss()
            }
        })
    }

    /**
     * MAIN mode delivers the event on the main thread. The reload uses agencyId from the
     * arguments, not the agency field, so it works even if the last response had no body.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAgencyDetailsChanged(event: AgencyEvent) {
        agencyId?.let { getAgencyDetails(it) }
    }

}
