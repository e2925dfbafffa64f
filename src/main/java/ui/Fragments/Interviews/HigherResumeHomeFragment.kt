/*
 * Hosts a two-page swipeable screen, resume details first and activities second, under a tab bar
 * whose tabs use custom views from HigherHomePagerAdapter. The incoming arguments choose the
 * starting tab and are handed on to both pages. The adapter restyles the tabs as the selection
 * changes.
 */
package ui.Fragments.Interviews

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.landalin.vacancies.R
import ui.Adapters.HigherHomePagerAdapter
import ui.Fragments.Activity.ActivityFragment
import ui.Fragments.resume.ui.HigherResumeDetails

class HigherResumeHomeFragment : Fragment() {

    var isResumeLoaded = false
    var isCommentLoaded = false
    var isActivityLoaded = false
    private var mHomePagerAdapter: HigherHomePagerAdapter? = null
    private var selectedTabPosition: Int = 0
    private var mCandidateId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_higher_resume_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bundle.getInt returns 0 for a missing key, so absent keys open the first tab with
        // candidate id 0. newInstance supplies an empty Bundle, so this block still runs.
        arguments?.let {
            selectedTabPosition = it.getInt("SelectTabPosition")
            mCandidateId = arguments?.getInt("candidateId")!!
        }
        setupTabLayout()
    }

    private fun setupTabLayout() {
        // The pager must be set up first, because setupWithViewPager rebuilds the tabs and would
        // discard custom views set before it.
        setupViewPager(requireView().findViewById(R.id.mPager), activity)
        for (i in 0 until requireView().findViewById<TabLayout>(R.id.mTabHost).tabCount) {
            val tab = requireView().findViewById<TabLayout>(R.id.mTabHost).getTabAt(i)!!
            tab.customView = mHomePagerAdapter?.getTabView(i)
        }
        // The starting tab is marked selected by hand, since the listener below is attached
        // afterwards and never sees this initial selection.
        mHomePagerAdapter?.setTabSelected(
            selectedTabPosition,
            requireView().findViewById(R.id.mTabHost)
        )
        requireView().findViewById<TabLayout>(R.id.mTabHost).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (mHomePagerAdapter != null)
                    mHomePagerAdapter!!.setTabSelected(
                        tab.position,
                        requireView().findViewById(R.id.mTabHost)
                    )

                when (tab.position) {
                    0 -> {
                    }
                    1 -> {
                    }
                    2 -> {
                    }
                }
            }

            // This undoes the adapter's selected styling on the tab being left, pairing with
            // setTabSelected above.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (mHomePagerAdapter != null)
                    mHomePagerAdapter!!.setTabsUnselected(
                        tab.position,
                        requireView().findViewById(R.id.mTabHost)
                    )

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    private fun setupViewPager(viewPager: ViewPager, context: Context?) {
        mHomePagerAdapter = HigherHomePagerAdapter(childFragmentManager, context)
        val resumeFragment = HigherResumeDetails()
        // Both pages receive this fragment's arguments, so they see the same candidateId and
        // SelectTabPosition values.
        resumeFragment.arguments = arguments
        mHomePagerAdapter?.addFragment(resumeFragment, getString(R.string.resume))
        val activityFragment = ActivityFragment()
        activityFragment.arguments = arguments
        mHomePagerAdapter?.addFragment(activityFragment, getString(R.string.activities))
        viewPager.adapter = mHomePagerAdapter
        // With only two pages, a limit of 2 keeps both pages alive while switching, so neither
        // page is destroyed and rebuilt.
        viewPager.offscreenPageLimit = 2
        // An out-of-range position falls back to the first page: SelectTabPosition 3 with a count
        // of 2 gives page 0. selectedTabPosition is also reset, so the later setTabSelected call
        // styles that same tab.
        if (selectedTabPosition < viewPager.adapter!!.count) {
            viewPager.currentItem = selectedTabPosition
        } else {
            viewPager.currentItem = 0
            selectedTabPosition = 0
        }
        requireView().findViewById<TabLayout>(R.id.mTabHost)
            .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.mPager))
    }

    companion object {
        @JvmStatic
        fun newInstance() = HigherResumeHomeFragment().apply {
            arguments = Bundle()
        }
    }
}
