/*
 * Builds a three-tab pager of details, submission and interviews inside this fragment's view. Each
 * page fragment is given this fragment's arguments, and the adapter works on the child fragment
 * manager so the pages are nested under this fragment. The binding exists only between
 * onCreateView and onDestroyView.
 */
package ui.Fragments.jobseeker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.landalin.vacancies.R
import com.landalin.vacancies.databinding.FragmentVacancyDetailsHomeBinding
import ui.Adapters.HigherHomePagerAdapter
import ui.Fragments.Interviews.UpcomingInterviewsFragment
import ui.Fragments.Vacancies.HigherVacancyDetailsFragment

/**
 * A job seeker's view of a vacancy they applied to: the vacancy's details, their submission and
 * their interviews for it, one tab each. Every page gets this fragment's arguments (vacancyId,
 * vacancy, candidateId, JobApplicationId).
 */
class HigherVacancyDetailsHomeFragment : Fragment() {

    private var binding: FragmentVacancyDetailsHomeBinding? = null
    private var mHomePagerAdapter: HigherHomePagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentVacancyDetailsHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val views = binding!!
        // The child fragment manager, not the parent's, so the pages belong to this fragment and
        // go away with it.
        mHomePagerAdapter = HigherHomePagerAdapter(childFragmentManager, activity)
        val detailsFragment = HigherVacancyDetailsFragment()
        detailsFragment.arguments = arguments
        mHomePagerAdapter?.addFragment(detailsFragment, getString(R.string.vacancy_details))
        val submissionFragment = SubmissionDetailsFragment()
        submissionFragment.arguments = arguments
        mHomePagerAdapter?.addFragment(submissionFragment, getString(R.string.submission))
        val interviewsFragment = UpcomingInterviewsFragment.newInstance(true)
        interviewsFragment.arguments = arguments
        mHomePagerAdapter?.addFragment(interviewsFragment, getString(R.string.interviews))
        views.viewPager.adapter = mHomePagerAdapter
        // With three pages, a limit of 3 keeps every page alive whichever tab is shown, so
        // switching tabs does not rebuild them.
        views.viewPager.offscreenPageLimit = 3
        // Tabs take their titles from the adapter's page titles added above.
        views.tabLayout.setupWithViewPager(views.viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the view be freed while the fragment itself lives on; any
        // binding!! after this point would throw.
        binding = null
    }
}
