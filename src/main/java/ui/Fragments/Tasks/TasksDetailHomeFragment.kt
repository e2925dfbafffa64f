/*
 * Builds a two-page pager once the view exists. A HigherHomePagerAdapter on the child fragment
 * manager gets the task-details page and then the activities page, and the TabLayout takes its
 * tabs from the pager. This class extends plain Fragment and runs no injection.
 */
package ui.Fragments.Tasks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.landalin.vacancies.R
import com.landalin.vacancies.databinding.TasksDetailHomeFragmentBinding
import ui.Adapters.HigherHomePagerAdapter
import ui.Fragments.Activity.ActivityFragment

/**
 * Hosts a task's details and its candidate's activities in a ViewPager with a TabLayout over it.
 * Both pages get this fragment's arguments (TasksDetail, candidateId, candidateName).
 */
class TasksDetailHomeFragment : Fragment() {

    private var binding: TasksDetailHomeFragmentBinding? = null
    private var mHomePagerAdapter: HigherHomePagerAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TasksDetailHomeFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Non-null here because onCreateView has just assigned it.
        val views = binding!!
        // The layout's search bar is not used on this screen, so it is hidden.
        views.searchBar.visibility = View.GONE
        mHomePagerAdapter = HigherHomePagerAdapter(childFragmentManager, activity)
        val detailFragment = TasksDetailFragment()
        detailFragment.arguments = arguments
        mHomePagerAdapter?.addFragment(detailFragment, getString(R.string.task_details))
        val activityFragment = ActivityFragment()
        activityFragment.arguments = arguments
        mHomePagerAdapter?.addFragment(activityFragment, getString(R.string.activities))
        views.viewPager.adapter = mHomePagerAdapter
        // Two pages are at most one position apart, so a limit of 2 keeps both created.
        views.viewPager.offscreenPageLimit = 2
        views.tabLayout.setupWithViewPager(views.viewPager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so that the destroyed views are not kept alive by the fragment.
        binding = null
    }
}
