/*
 * Hosts a ViewPager with two ResumesFragment pages, told apart by their "EntityType" argument:
 * "MyCandidates" on the first tab and "Resume" on the second. onActivityCreated builds the pager
 * adapter on the child fragment manager and links the TabLayout to the pager. It then swaps each
 * tab's view for the adapter's custom view and forwards selection changes to the adapter for
 * styling. Custom tab views can only be set after setupWithViewPager has created the tabs.
 */
package ui.Fragments.Settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.landalin.vacancies.R

import kotlin.jvm.JvmStatic

import ui.Adapters.HigherHomePagerAdapter
import ui.Fragments.Home.BaseFragment
import ui.Fragments.Interviews.ResumesFragment

class ResumeHomeFragment : BaseFragment() {
    /**
     * Assigned in setupViewPager and read by setupTabLayout, so setupViewPager must run first.
     */
    private lateinit var mHigherHomePagerAdapter: HigherHomePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_resume_home, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupTabLayout()
        changeToolBarCorner(getColor(R.color.colorWhite))
    }

    override fun onResume() {
        super.onResume()
        changeToolBarCorner(getColor(R.color.colorWhite))
    }

    private fun setupViewPager(viewPager: ViewPager, context: Context?) {
        // childFragmentManager keeps the pages nested inside this fragment's lifecycle.
        mHigherHomePagerAdapter = HigherHomePagerAdapter(childFragmentManager, context)
        // This instance carries "Resume" and becomes the second tab.
        val vacanciesFragment = ResumesFragment()
        val bundle1 = Bundle()
        bundle1.putString("EntityType","Resume")
        vacanciesFragment.arguments = bundle1
        val bundle =  Bundle()
        bundle.putString("EntityType","MyCandidates")
        val interviewsFragment = ResumesFragment()
        interviewsFragment.arguments = bundle


        // The order of addFragment calls sets the tab order: index 0 is "My Candidates" and index
        // 1 is "Resume".
        mHigherHomePagerAdapter.addFragment(interviewsFragment, "My Candidates")
        mHigherHomePagerAdapter.addFragment(vacanciesFragment, "Resume")
        viewPager.adapter = mHigherHomePagerAdapter
        // setupWithViewPager builds one tab per adapter page, titled from the titles passed to
        // addFragment.
        requireView().findViewById<TabLayout>(R.id.tab_home).setupWithViewPager(requireView().findViewById(R.id.pager_home_resumes))
    }


    private fun setupTabLayout() {
        (requireView().findViewById<ViewPager>(R.id.pager_home_resumes)).let { setupViewPager(it,activity) }
        // Each tab created above gets the adapter's custom view for its index.
        for (i in 0 until requireView().findViewById<TabLayout>(R.id.tab_home).tabCount) {
            val tab: TabLayout.Tab = requireView().findViewById<TabLayout>(R.id.tab_home).getTabAt(i)!!
            tab.customView = mHigherHomePagerAdapter.getTabView(i)
        }
        // The listener below only fires on later changes, so the tab that starts selected is
        // styled here directly.
        mHigherHomePagerAdapter.setTabSelected(requireView().findViewById<TabLayout>(R.id.tab_home).selectedTabPosition, requireView().findViewById(R.id.tab_home))
        requireView().findViewById<TabLayout>(R.id.tab_home).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mHigherHomePagerAdapter.setTabSelected(tab.position, requireView().findViewById(R.id.tab_home))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                mHigherHomePagerAdapter.setTabsUnselected(tab.position, requireView().findViewById(R.id.tab_home))
            }

            // Selecting the current tab again changes nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    companion object {
        /**
         * Factory method to create a new instance of this fragment.
         *
         * @return A new instance of fragment ResumeHomeFragment.
         */
        @JvmStatic
        fun newInstance(): ResumeHomeFragment {
            return ResumeHomeFragment()
        }
    }
}
