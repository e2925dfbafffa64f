/*
 * Builds a tabbed home screen whose pages depend on which profile the signed-in user holds. The
 * process-wide PublicData fields are shared state: setupViewPagerAgency reads them, and the
 * response handler in checkUserProfile writes them. onViewCreated first builds the tabs from
 * whatever PublicData already holds, then asks the server which profiles exist. A successful
 * answer resets the ids, stores the new ones and builds the tabs again. A new adapter is made on
 * every rebuild, which also runs after the add-profile screen returns RESULT_OK and when
 * onAgencySelected is called.
 */
package ui.Fragments.Agency

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.App
import com.google.android.material.tabs.TabLayout
import com.landalin.vacancies.R
import interfaces.AgencyListener
import interfaces.FragmentListener
import javax.inject.Inject
import managers.SharedPreferanceManager
import rest.AccountManager
import rest.VacanciesManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ui.Adapters.HigherHomePagerAdapter
import ui.Fragments.Agency.models.CheckAgency
import ui.Fragments.Agency.models.ProfileTypes
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Profiles.HigherBasicDetailsFragment
import ui.Fragments.Profiles.RecruiterBasicDetailsFragment
import ui.Fragments.Vacancies.HigherReferredbyCandidatesFragment
import ui.Fragments.Vacancies.HigherVacanciesFragment
import ui.Fragments.client.ClientBasicDetailFragment
import ui.Fragments.jobseeker.JobSeekerApplicationsFragment
import ui.Fragments.jobseeker.JobSeekerBasicDetailsFragment
import ui.activities.VacancyMainActivity
import utils.PublicData

/**
 * onLoadComplete from FragmentListener is empty, so only onAgencySelected from AgencyListener
 * changes anything here.
 */
class RecruitmentHomeFragment : BaseFragment(), AgencyListener, FragmentListener {

    /**
     * The injected managers are filled in by onCreate, so they must not be used before onCreate
     * has run; onViewCreated and the network callback depend on them.
     */
    @Inject
    lateinit var sharedPreferanceManager: SharedPreferanceManager
    @Inject
    lateinit var vacanciesManager: VacanciesManager
    @Inject
    lateinit var accountManager: AccountManager

    /**
     * Replaced by a new instance on each rebuild, so the old adapter and its page fragments are
     * dropped whenever the tabs are rebuilt.
     */
    private var mHomePagerAdapter: HigherHomePagerAdapter? = null
    /**
     * Assigned in onCreateView; reading any of these views earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewPager: ViewPager
    lateinit var tabLayout: TabLayout
    lateinit var scrollView: NestedScrollView
    lateinit var ivAddProfile: ImageView
    lateinit var llTab: LinearLayout
    lateinit var llTabLayout: LinearLayout

    companion object {
        /**
         * The request code tags the add-profile launch so onActivityResult can tell its result
         * apart from others.
         */
        const val AGENCY_PROFILE_REQUEST = 1001
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onCreateView and onViewCreated, because both paths from
        // onViewCreated use the injected managers.
        App.getNetworkComponent().inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_recruitment_home, container, false)
        viewPager = view.findViewById(R.id.mPager)
        tabLayout = view.findViewById(R.id.mTabHost)
        scrollView = view.findViewById(R.id.scrollview)
        ivAddProfile = view.findViewById(R.id.ivAddProfile)
        llTab = view.findViewById(R.id.ll_tab)
        llTabLayout = view.findViewById(R.id.llTabLayout)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters. The pager is built at once from the current PublicData so the screen
        // is never empty. Only then does checkUserProfile start the network call whose answer may
        // rebuild it.
        setupViewPagerAgency(viewPager, requireContext())
        setupTabLayout()
        setupOnClickListener()
        checkUserProfile()
    }

    override fun onLoadComplete() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return rebuilds, and the rebuild reuses the PublicData that is already
        // stored; it does not query the server again.
        if (requestCode == AGENCY_PROFILE_REQUEST && resultCode == Activity.RESULT_OK) {
                setupViewPagerAgency(viewPager, requireContext())
        }
    }


    override fun onAgencySelected(bundle: Bundle) {
        // The bundle is ignored. setupViewPagerAgency calls requireContext itself, so this must
        // only be called while the fragment is attached and has a view.
        setupViewPagerAgency(viewPager, context)
    }


    private fun setupOnClickListener() {
        // Opens VacancyMainActivity with the add-profile fragment named in the extras; its result
        // comes back through onActivityResult under AGENCY_PROFILE_REQUEST.
        ivAddProfile.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                "FragmentToLoad",
                VacancyMainActivity.FragmentsToLoad.ADD_AGENCY_PORFILE.getName()
            )
            val intent = Intent(App.getContext(), VacancyMainActivity::class.java)
            intent.putExtras(bundle)
            startActivityForResult(intent, AGENCY_PROFILE_REQUEST)
        }
    }

    /**
     * The context parameter is not read; requireContext is used instead. Jobs is always the first
     * tab. For example, JOB_SEEKER with jobSeekerId 42 gives Jobs, Applications, Activities and
     * profile (four scrollable tabs). CLIENT with clientId 7 gives Jobs, profile and Activities.
     */
    private fun setupViewPagerAgency(viewPager: ViewPager, context: Context?) {
        mHomePagerAdapter = HigherHomePagerAdapter(childFragmentManager, requireContext())

        var vacancyFragment: Fragment = HigherVacanciesFragment()
        // This writes into the fragment's own arguments bundle and hands that same instance to the
        // Jobs page. If this fragment has no arguments, the Jobs page gets null arguments.
        arguments?.putString("EntityType", "All")
        vacancyFragment.arguments = arguments
        mHomePagerAdapter?.addFragment(vacancyFragment, getString(R.string.jobs))

        // The fallback run block below also runs when one of the four id-based profiles is
        // selected but its id is null, because that branch's ?.let then yields null. In that case
        // only Jobs and possibly My Candidate appear.
        PublicData.selectedProfile?.let { profileType ->
            when (profileType) {
                ProfileTypes.JOB_SEEKER -> {
                    //display profile menu
                    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE)

                    // With no job seeker id, no extra tab is added, although the tab mode is still
                    // switched to scrollable.
                    PublicData.jobSeekerId?.let { jobSeekerId ->
                        mHomePagerAdapter?.addFragment(
                            getJobSeekerApplicationFragment(jobSeekerId),
                            getString(R.string.applications)
                        )
                        mHomePagerAdapter?.addFragment(
                            getActivitiesFragment(jobSeekerId),
                            getString(R.string.activities)
                        )
                        mHomePagerAdapter?.addFragment(
                            getJobSeekerDetailsFragment(jobSeekerId),
                            getString(R.string.client_profile)
                        )
                    }
                }

                ProfileTypes.CLIENT -> {
                    //display profile menu
                    tabLayout.setTabMode(TabLayout.MODE_FIXED)

                    PublicData.clientId?.let { clientId ->
                        mHomePagerAdapter?.addFragment(
                            getClientDetailsFragment(clientId),
                            getString(R.string.client_profile)
                        )
                        // Called without an id, the Activities page gets an empty bundle rather
                        // than a job seeker id.
                        mHomePagerAdapter?.addFragment(
                            getActivitiesFragment(),
                            getString(R.string.activities)
                        )
                    }
                }

                ProfileTypes.AGENCY -> {
                    //display profile menu
                    tabLayout.setTabMode(TabLayout.MODE_FIXED)

                    PublicData.agencyId?.let { agencyId ->
                        mHomePagerAdapter?.addFragment(
                            getAgencyDetailsFragment(agencyId),
                            getString(R.string.client_profile)
                        )
                        mHomePagerAdapter?.addFragment(
                            getActivitiesFragment(),
                            getString(R.string.activities)
                        )
                    }
                }

                ProfileTypes.RECRUITER -> {
                    //display profile menu
                    tabLayout.setTabMode(TabLayout.MODE_FIXED)

                    PublicData.recruiterId?.let { recruiterId ->
                        mHomePagerAdapter?.addFragment(
                            getRecruiterDetailsFragment(recruiterId),
                            getString(R.string.client_profile)
                        )
                        mHomePagerAdapter?.addFragment(
                            getActivitiesFragment(),
                            getString(R.string.activities)
                        )
                    }
                }

                else -> {
                    //display only Higher Profile menu
                    tabLayout.setTabMode(TabLayout.MODE_FIXED)

                    // This branch needs no stored id, so it always adds its two tabs.
                    mHomePagerAdapter?.addFragment(
                        getHigherDetailsFragment(),
                        getString(R.string.client_profile)
                    )
                    mHomePagerAdapter?.addFragment(
                        getActivitiesFragment(),
                        getString(R.string.activities)
                    )
                }
            }
        } ?: run {
            // no profile tabs were added
            if (sharedPreferanceManager.userInfo.isUserLinked) {
                // linked user: add My Candidates tab
                val myCandidateFragment = HigherReferredbyCandidatesFragment()
                // Sets EntityType in a copy of the arguments, so the Jobs tab keeps its own value.
                val myCandidateArgs = arguments?.let { Bundle(it) }
                // If this fragment has no arguments, myCandidateArgs is null and the My Candidate
                // page gets null arguments.
                myCandidateArgs?.putString("EntityType", "MyList")
                myCandidateFragment.arguments = myCandidateArgs
                // A linked user with no selected profile therefore sees two tabs, Jobs and My
                // Candidate.
                mHomePagerAdapter?.addFragment(myCandidateFragment, "My Candidate")
            }
        }

        // setupWithViewPager rebuilds the tab strip from the new adapter's page titles. The view!!
        // lookups throw if the fragment has no view, which is why the response handler checks view
        // before calling this.
        viewPager.adapter = mHomePagerAdapter
        view!!.findViewById<TabLayout>(R.id.mTabHost)
            .setupWithViewPager(view!!.findViewById(R.id.mPager))
    }

    private fun setupTabLayout() {
        // Runs once from onViewCreated, when the view exists, so the view!! lookup is valid here.
        view!!.findViewById<TabLayout>(R.id.mTabHost)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {

                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

            })
    }

    private fun checkUserProfile() {
        val idenediKey = PublicData.idenediKey
        vacanciesManager.checkUserAgency(idenediKey, object : Callback<CheckAgency> {
            override fun onResponse(call: Call<CheckAgency>, response: Response<CheckAgency>) {
                // isAdded guards the requireContext call below, which would throw once the
                // fragment is detached, and the view check guards the rebuild, which needs the
                // fragment view; a failed or late response leaves the current tabs and
                // PublicData unchanged.
                if (response.isSuccessful && isAdded && view != null) {
                    // The ids are cleared first so that a profile missing from this response does
                    // not keep an old id. selectedProfile is not cleared, so a response with no
                    // profiles leaves the old choice with a null id.
                    PublicData.jobSeekerId = null
                    PublicData.recruiterId = null
                    PublicData.clientId = null
                    PublicData.agencyId = null


                    // Each later check overwrites selectedProfile, so the priority is JOB_SEEKER
                    // over AGENCY over CLIENT over RECRUITER, while every id present stays stored.
                    // A response with recruiter and client stores both ids and selects CLIENT. A
                    // successful response with an empty body throws at body()!!.
                    if (response.body()!!.recruiter != null) {
                        //user has recruiter profile. get recruiter id and save
                        PublicData.recruiterId = response.body()!!.recruiter.id
                        PublicData.selectedProfile = ProfileTypes.RECRUITER
                    }

                    if (response.body()!!.client != null) {
                        //user has client profile. get client id and save
                        PublicData.clientId = response.body()!!.client.teamId
                        PublicData.selectedProfile = ProfileTypes.CLIENT
                    }

                    if (response.body()!!.agency != null) {
                        //user has agency profile. get agency id and save
                        PublicData.agencyId = response.body()!!.agency.agencyId
                        PublicData.selectedProfile = ProfileTypes.AGENCY
                    }

                    if (response.body()!!.jobSeeker != null) {
                        //user has job seeker profile. get job seeker id and save
                        PublicData.jobSeekerId = response.body()!!.jobSeeker.jobSeekerId
                        PublicData.selectedProfile = ProfileTypes.JOB_SEEKER
                    }

                    //re-load fragments using recruiter / Client / Agency / Job Seeker
                    setupViewPagerAgency(viewPager, requireContext())
                }
            }

            // A network failure is ignored, so the tabs built earlier from the stored PublicData
            // stay on screen.
            override fun onFailure(call: Call<CheckAgency>, t: Throwable) {

            }
        })
    }

    /**
     * Each factory wraps its id in a fresh bundle under the key for its page: client_id here,
     * recruiter_id, agencyId and job_seeker_id below.
     */
    private fun getClientDetailsFragment(clientId: Int): Fragment {
        val fragment: Fragment = ClientBasicDetailFragment()
        val bundle = Bundle()
        bundle.putInt("client_id", clientId)
        fragment.arguments = bundle
        return fragment
    }

    private fun getRecruiterDetailsFragment(recruiterId: Int): Fragment {
        val fragment: Fragment = RecruiterBasicDetailsFragment()
        val bundle = Bundle()
        bundle.putInt("recruiter_id", recruiterId)
        fragment.arguments = bundle
        return fragment
    }

    private fun getAgencyDetailsFragment(agencyId: Int): Fragment {
        val fragment: Fragment = AgencyBasicDetailsFragment()
        val bundle = Bundle()
        bundle.putInt("agencyId", agencyId)
        fragment.arguments = bundle
        return fragment
    }

    private fun getJobSeekerDetailsFragment(jobSeekerId: Int): Fragment {
        val fragment: Fragment = JobSeekerBasicDetailsFragment()
        val bundle = Bundle()
        bundle.putInt("job_seeker_id", jobSeekerId)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * No bundle is set, so this page's arguments stay null.
     */
    private fun getHigherDetailsFragment(): Fragment {
        val fragment: Fragment = HigherBasicDetailsFragment()
        return fragment
    }

    private fun getJobSeekerApplicationFragment(jobSeekerId: Int): Fragment {
        val fragment: Fragment = JobSeekerApplicationsFragment()
        val bundle = Bundle()
        bundle.putInt("job_seeker_id", jobSeekerId)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * The id is added only on the job seeker path. Other callers pass nothing and get an empty but
     * non-null bundle.
     */
    private fun getActivitiesFragment(jobSeekerId: Int? = null): Fragment {
        val fragment: Fragment = ActivityHomeFragment()
        val bundle = Bundle()
        if (jobSeekerId != null) {
            bundle.putInt("job_seeker_id", jobSeekerId)
        }
        fragment.arguments = bundle
        return fragment
    }

    private fun getHigherVacanciesFragment(jobSeekerId: Int? = null): Fragment {
        val fragment: Fragment = ActivityHomeFragment()
        val bundle = Bundle()
        if (jobSeekerId != null) {
            bundle.putInt("job_seeker_id", jobSeekerId)
        }
        fragment.arguments = bundle
        return fragment
    }
}
