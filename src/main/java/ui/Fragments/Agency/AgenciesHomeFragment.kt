/*
 * Shows an agency's members, resumes and applied candidates in a pager whose custom tabs display a
 * count for each page. The first counts come from the "agency" Parcelable in the arguments. While
 * the fragment is started, each posted AgencyEvent refetches the agency by "agencyId", and
 * setCounts writes the new numbers into the tabs. setupTabLayout runs after the view exists: it
 * builds the adapter, gives each tab the adapter's custom view, and marks the tab from
 * "SelectTabPosition" as selected. It then moves the pager to that page after a 100 ms delay and
 * keeps the adapter's selected and unselected tab styles in step with the user's choices.
 */
package ui.Fragments.Agency

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import app.App

import com.google.android.material.tabs.TabLayout
import com.landalin.vacancies.R

import eventbus.AgencyEvent

import javax.inject.Inject

import models.agency.Agency

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Fragments.Agency.adapters.AgenciesHomeAdapter
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Interviews.ResumesFragment
import ui.Fragments.Settings.UsersFragment
import ui.activities.VacancyMainActivity

class AgenciesHomeFragment : BaseFragment() {
    private lateinit var homePagerAdapter: AgenciesHomeAdapter
    /**
     * Page to open first; it stays 0 when the arguments lack "SelectTabPosition", because
     * Bundle.getInt returns 0 for a missing key.
     */
    var selectedTab = 0

    /**
     * Runs the delayed page switch; onDestroyView removes its pending callbacks.
     */
    private val pageSwitchHandler = Handler()

    @Inject
    lateinit var vacanciesManager: VacanciesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injects vacanciesManager before getAgencyDetails can use it.
        App.getNetworkComponent().inject(this)
        (activity as VacancyMainActivity).changeToolbarCornerColor(getColor(R.color.white))

        arguments?.let {
            selectedTab = it.getInt("SelectTabPosition")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_agencies_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabLayout()
    }

    /**
     * Indexes 0, 1 and 2 match the addFragment order in setupViewPager (members, resumes,
     * applied); it needs homePagerAdapter and the view, so it only works after setupTabLayout.
     */
    fun setCounts(counts: Agency) {
        homePagerAdapter.changeCountValue(0, counts.memberCount, requireView().findViewById(R.id.tab_home))
        homePagerAdapter.changeCountValue(1, counts.resumeCount, requireView().findViewById(R.id.tab_home))
        homePagerAdapter.changeCountValue(
            2,
            counts.candidateAppliedCount,
            requireView().findViewById(R.id.tab_home)
        )
    }

    /**
     * Delivered on the main thread so setCounts can touch views; events arrive only between
     * onStart and onStop, when the fragment is registered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAgencyDetailsChanged(event: AgencyEvent) {
        getAgencyDetails()
    }


    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    private fun getAgencyDetails() {
        // The id comes from the same arguments Bundle that newInstance attached.
        vacanciesManager.getAgencyDetails(arguments?.getInt("agencyId")!!, object : Callback<Agency> {
            override fun onResponse(call: Call<Agency>, response: Response<Agency>?) {
                // Replies that arrive after the fragment was removed are dropped, because
                // setCounts needs the fragment's view.
                if (isAdded) {
                    response?.let {
                        response.body()?.let {
                            setCounts(it)

                        }

                    }
                }

            }

            // On failure the tabs keep their last counts.
            override fun onFailure(call: Call<Agency>, t: Throwable) {
            }

        })
    }

    private fun setupTabLayout() {
        val viewPager: ViewPager = requireView().findViewById(R.id.pager_home_agencies)
        setupViewPager(viewPager, activity as Context)
        // setupWithViewPager in setupViewPager has already created one tab per adapter page, so
        // this count matches the three pages.
        val tabCount: Int = requireView().findViewById<TabLayout>(R.id.tab_home).tabCount
        for (i in 0 until tabCount) {
            requireView().findViewById<TabLayout>(R.id.tab_home).getTabAt(i)?.apply {
                customView = homePagerAdapter.getTabView(i)
            }
        }
        homePagerAdapter.setTabSelected(selectedTab, requireView().findViewById(R.id.tab_home))
        // Switches to the chosen page after 100 ms without animation; onDestroyView removes this
        // callback if the view goes away first.
        pageSwitchHandler.postDelayed({
            requireView().findViewById<ViewPager>(R.id.pager_home_agencies).setCurrentItem(selectedTab, false)

        }, 100)

        // Keeps the adapter's tab styling in step: the new tab is styled as selected and the
        // previous one as unselected.
        requireView().findViewById<TabLayout>(R.id.tab_home).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                homePagerAdapter.setTabSelected(tab.position, requireView().findViewById(R.id.tab_home))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                homePagerAdapter.setTabsUnselected(tab.position, requireView().findViewById(R.id.tab_home))

            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                homePagerAdapter.getItem(tab.position)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        (activity as VacancyMainActivity).changeToolbarCornerColor(getColor(R.color.white))
    }

    override fun onDestroyView() {
        // Drops a page switch that is still pending, so it cannot call requireView after the view
        // is destroyed.
        pageSwitchHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun setupViewPager(viewPager: ViewPager, activity: Context) {
        homePagerAdapter = AgenciesHomeAdapter(childFragmentManager, activity)

        val agency: Agency? = arguments?.getParcelable("agency")

        // Each page gets a copy of the arguments; the resumes and applied pages share a second
        // copy that also carries "EntityType" "Resume" and "hideFilter" true.
        val b = Bundle()
        b.putAll(arguments)
        val usersFragment = UsersFragment()
        usersFragment.arguments = b
        // The starting counts shown on the tabs come from the Parcelable agency; setCounts
        // replaces them later.
        homePagerAdapter.addFragment(usersFragment, getString(R.string.members), agency?.memberCount!!)

        val args = Bundle()
        args.putAll(arguments)

        val candidateResumesFragment = ResumesFragment()

        val agencyJobApplicationFragment = AgencyJobApplicationFragment()

        args.putString("EntityType", "Resume")
        args.putBoolean("hideFilter", true)
        candidateResumesFragment.arguments = args
        agencyJobApplicationFragment.arguments = args


        homePagerAdapter.addFragment(candidateResumesFragment, getString(R.string.resumes), agency.resumeCount)

        homePagerAdapter.addFragment(agencyJobApplicationFragment, getString(R.string.applied), agency.candidateAppliedCount)


        viewPager.adapter = homePagerAdapter
        requireView().findViewById<TabLayout>(R.id.tab_home)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.pager_home_agencies))
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): AgenciesHomeFragment {
            val fragment = AgenciesHomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
