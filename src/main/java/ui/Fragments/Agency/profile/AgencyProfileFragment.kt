/*
 * Lets the user pick which profile type to act as, or start creating one that does not exist yet.
 * Four cards (agency, client, recruiter, job seeker) are marked done or pending from the shared
 * ids in PublicData. Tapping an existing profile stores its type in PublicData.selectedProfile and
 * finishes the host activity with RESULT_OK. Tapping a missing profile opens VacancyMainActivity
 * for result, and a successful return finishes the host the same way. Injection in onCreate, view
 * binding in onCreateView, then state and listeners in onViewCreated must run in that order.
 */
package ui.Fragments.Agency.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import app.App

import com.landalin.vacancies.R

import interfaces.AgencyListener

import javax.inject.Inject

import managers.SharedPreferanceManager

import rest.VacanciesManager

import ui.Fragments.Agency.AgencyProfile
import ui.Fragments.Agency.models.ProfileTypes
import ui.Fragments.Home.BaseFragment
import ui.activities.VacancyMainActivity

import utils.PublicData

class AgencyProfileFragment : BaseFragment() {

    //region Properties
    var list: ArrayList<AgencyProfile> = arrayListOf()
    /**
     * Lateinit with no default, so reading it before setHostFragmentListener has been called
     * throws UninitializedPropertyAccessException.
     */
    lateinit var listener: AgencyListener

    //endregion

    // region Injected

    @Inject
    lateinit var vacanciesManager: VacanciesManager

    /**
     * Read in onViewCreated to decide whether the higher card is shown, so it must be injected in
     * onCreate before the view exists.
     */
    @Inject
    lateinit var sharedPreferanceManager: SharedPreferanceManager

    //endregion
    lateinit var tvJobSeekerLabel: TextView
    /**
     * Bound in onCreateView; onViewCreated swaps four of these labels to their "selected" strings
     * when the matching profile exists.
     */
    lateinit var tvHigherLabel: TextView
    lateinit var tvClientLabel: TextView
    lateinit var tvAgencyLabel: TextView
    lateinit var tvRecruiterLabel: TextView

    /**
     * Hidden with GONE once the matching profile exists, leaving only the selected label on that
     * card.
     */
    lateinit var tvJobSeekerDescription: TextView
    lateinit var tvHigherDescription: TextView
    lateinit var tvClientDescription: TextView
    lateinit var tvAgencyDescription: TextView
    lateinit var tvRecruiterDescription: TextView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills both @Inject fields; any later lifecycle step that touches sharedPreferanceManager
        // would fail if this ran after them.
        App.getNetworkComponent().inject(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_agency_profile, container, false)
        // These lateinit fields must be assigned here, because onViewCreated changes their text
        // and visibility straight after this view is returned.
        tvJobSeekerLabel = view.findViewById(R.id.tvTitleJobSeeker)
        tvHigherLabel = view.findViewById(R.id.tvTitleHigher)
        tvClientLabel = view.findViewById(R.id.tvTitleClient)
        tvAgencyLabel = view.findViewById(R.id.tvTitleAgency)
        tvRecruiterLabel = view.findViewById(R.id.tvTitleRecruiter)

        tvJobSeekerDescription = view.findViewById(R.id.tvDescJobSeeker)
        tvHigherDescription = view.findViewById(R.id.tvDescHigher)
        tvClientDescription = view.findViewById(R.id.tvDescClient)
        tvAgencyDescription = view.findViewById(R.id.tvDescAgency)
        tvRecruiterDescription = view.findViewById(R.id.tvDescRecruiter)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A non-null id means the agency profile already exists: the arrow becomes the done icon,
        // the label switches and the description is hidden. The else branch still sets the plain
        // arrow, so each time the view is rebuilt the icon matches the current id.
        if (PublicData.agencyId != null) {
            requireView().findViewById<ImageView>(R.id.ivArrowAgency)
                .setImageResource(R.drawable.ic_profile_done)
            tvAgencyLabel.text = getString(R.string.register_as_agency_selected)
            tvAgencyDescription.visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.ivArrowAgency)
                .setImageResource(R.drawable.ic_arrow_right)
        }

        // Same existing-or-missing rule as the agency card, keyed on PublicData.clientId.
        if (PublicData.clientId != null) {
            requireView().findViewById<ImageView>(R.id.ivArrowClient)
                .setImageResource(R.drawable.ic_profile_done)
            tvClientLabel.text = getString(R.string.hire_resource_selected)
            tvClientDescription.visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.ivArrowClient)
                .setImageResource(R.drawable.ic_arrow_right)
        }

        // Same rule, keyed on PublicData.recruiterId.
        if (PublicData.recruiterId != null) {
            requireView().findViewById<ImageView>(R.id.ivArrowRecruiter)
                .setImageResource(R.drawable.ic_profile_done)
            tvRecruiterLabel.text = getString(R.string.become_recruiter_selected)
            tvRecruiterDescription.visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.ivArrowRecruiter)
                .setImageResource(R.drawable.ic_arrow_right)
        }

        // Same rule, keyed on PublicData.jobSeekerId.
        if (PublicData.jobSeekerId != null) {
            requireView().findViewById<ImageView>(R.id.ivArrowJobSeeker)
                .setImageResource(R.drawable.ic_profile_done)
            tvJobSeekerLabel.text = getString(R.string.job_seeker_selected)
            tvJobSeekerDescription.visibility = View.GONE
        } else {
            requireView().findViewById<ImageView>(R.id.ivArrowJobSeeker)
                .setImageResource(R.drawable.ic_arrow_right)
        }

        // The higher card has no id of its own; whether it is shown depends only on this
        // preference check.
        if (sharedPreferanceManager.isAllowedForAdminRecruter()) {
            requireView().findViewById<CardView>(R.id.cardView_higher).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<CardView>(R.id.cardView_higher).visibility =
                View.GONE
        }
        // Called last so that requireView() inside it resolves to the view just created and every
        // card exists.
        setupOnClickListener()
    }

    companion object {

        /**
         * Ties the launches in setupOnClickListener to the check in onActivityResult; any other
         * request code is ignored there.
         */
        const val ADD_PROFILE_REQUEST = 1001

        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            AgencyProfileFragment().apply {
                arguments = Bundle().apply {
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A profile created in the launched activity and returned with RESULT_OK closes the host
        // with RESULT_OK. selectedProfile is not set on this path. A cancelled result leaves this
        // screen open so the user can choose again.
        if (requestCode == ADD_PROFILE_REQUEST && resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK, Intent())
            activity?.finish()
        }
    }

    /**
     * Each of the four id-backed cards follows one rule: with an id, select and finish; without
     * one, launch creation for result. The higher card always selects.
     */
    fun setupOnClickListener() {

        requireView().findViewById<CardView>(R.id.cardView_agency).setOnClickListener {

            // The returned Intent is empty, so the caller learns which profile was chosen only
            // through PublicData.selectedProfile, which must be set before finish().
            if (PublicData.agencyId != null) {
                val intent = Intent()
                PublicData.selectedProfile = ProfileTypes.AGENCY

                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            } else {

                // The "FragmentToLoad" extra names the fragment VacancyMainActivity should open,
                // here EDIT_AGENCY. The outcome comes back through onActivityResult under
                // ADD_PROFILE_REQUEST.
                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "FragmentToLoad",
                    VacancyMainActivity.FragmentsToLoad.EDIT_AGENCY.getName()
                )
                intent.putExtras(bundle)

                startActivityForResult(intent, ADD_PROFILE_REQUEST)
            }
        }

        requireView().findViewById<CardView>(R.id.cardView_client).setOnClickListener {

            if (PublicData.clientId != null) {
                val intent = Intent()
                PublicData.selectedProfile = ProfileTypes.CLIENT

                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            } else {

                // Same launch as the agency card, but asking for EDIT_CLIENT_PROFILE.
                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "FragmentToLoad",
                    VacancyMainActivity.FragmentsToLoad.EDIT_CLIENT_PROFILE.getName()
                )
                intent.putExtras(bundle)

                startActivityForResult(intent, ADD_PROFILE_REQUEST)
            }
        }

        requireView().findViewById<CardView>(R.id.cardView_recruiter).setOnClickListener {

            if (PublicData.recruiterId != null) {
                val intent = Intent()
                PublicData.selectedProfile = ProfileTypes.RECRUITER

                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            } else {

                // Same launch, asking for ADD_RECRUITER_PROFILE.
                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "FragmentToLoad",
                    VacancyMainActivity.FragmentsToLoad.ADD_RECRUITER_PROFILE.getName()
                )
                intent.putExtras(bundle)

                startActivityForResult(intent, ADD_PROFILE_REQUEST)
            }
        }

        requireView().findViewById<CardView>(R.id.cardView_jobseeker).setOnClickListener {

            if (PublicData.jobSeekerId != null) {
                val intent = Intent()
                PublicData.selectedProfile = ProfileTypes.JOB_SEEKER

                activity?.setResult(Activity.RESULT_OK, intent)
                activity?.finish()
            } else {

                // Same launch, asking for ADD_JOB_SEEKER_PROFILE.
                val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
                val bundle = Bundle()
                bundle.putString(
                    "FragmentToLoad",
                    VacancyMainActivity.FragmentsToLoad.ADD_JOB_SEEKER_PROFILE.getName()
                )
                intent.putExtras(bundle)

                startActivityForResult(intent, ADD_PROFILE_REQUEST)
            }
        }

        // No id check here; tapping always selects HIGHER. The card can only be tapped when
        // onViewCreated made it visible.
        requireView().findViewById<CardView>(R.id.cardView_higher).setOnClickListener {

            val intent = Intent()
            PublicData.selectedProfile = ProfileTypes.HIGHER

            activity?.setResult(Activity.RESULT_OK, intent)
            activity?.finish()

        }

    }

    //region Methods

    fun setHostFragmentListener(listener: AgencyListener?) {
        // The !! assertion throws NullPointerException on a null argument, so listener is only
        // ever assigned a non-null value.
        this.listener = listener!!
    }

    //endregion
}
