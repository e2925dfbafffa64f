/*
 * Builds the pager once the view exists. A HigherHomePagerAdapter on the child fragment manager
 * gets the meeting, comments and contact pages in that order, and the TabLayout takes its tabs
 * from the pager. The binding is held only between onCreateView and onDestroyView.
 */
package ui.Fragments.Interviews.InterviewsDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.App
import com.landalin.vacancies.R
import com.landalin.vacancies.databinding.InterviewDetailHomeFragmentBinding
import ui.Adapters.HigherHomePagerAdapter
import ui.Fragments.Home.BaseFragment

/**
 * Hosts one interview's meeting, comments and contact pages in a ViewPager with a TabLayout over it.
 * Every page gets this fragment's arguments (interviewId_, InterviewDetail, candidateId,
 * JobApplicationId, vacancyId).
 */
class InterviewDetailHomeFragment : BaseFragment() {

    private var binding: InterviewDetailHomeFragmentBinding? = null
    private var mHomePagerAdapter: HigherHomePagerAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before any view is built.
        App.getNetworkComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = InterviewDetailHomeFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding!!
        views.searchBar.visibility = View.GONE
        // The child fragment manager makes the pages children of this fragment, so they are torn
        // down together with it.
        mHomePagerAdapter = HigherHomePagerAdapter(childFragmentManager, activity)
        val meetingFragment = InterviewMeetingFragment()
        meetingFragment.arguments = arguments
        mHomePagerAdapter?.addFragment(meetingFragment, getString(R.string.meeting))
        val commentsFragment = InterviewCommentsFragment()
        commentsFragment.arguments = arguments
        mHomePagerAdapter?.addFragment(commentsFragment, getString(R.string.comments))
        val contactFragment = InterviewContactFragment()
        contactFragment.arguments = arguments
        mHomePagerAdapter?.addFragment(contactFragment, getString(R.string.contact))
        views.viewPager.adapter = mHomePagerAdapter
        // With three pages the farthest is two positions away, so a limit of 3 keeps every page
        // created while the pager is shown.
        views.viewPager.offscreenPageLimit = 3
        views.tabLayout.setupWithViewPager(views.viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the old views be collected while the fragment instance itself
        // lives on.
        binding = null
    }
}
