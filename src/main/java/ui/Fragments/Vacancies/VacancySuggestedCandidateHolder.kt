/*
 * Shows suggested candidates in two tabs, "Open" and "Actioned". Each tab is a
 * VacancySuggestedCandidatesFragment, and the tabs differ only by the CandidateType value in their
 * arguments. Both pages are built from this fragment's own arguments. Selecting a tab reloads that
 * page's data after a short delay, using the candidate type for its position.
 */
package ui.Fragments.Vacancies

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.landalin.vacancies.R

import ui.Adapters.HigherHomePagerAdapter
import ui.CustomViews.NonSwipeableViewPager

class VacancySuggestedCandidateHolder : Fragment() {
    lateinit var mHigherHomePagerAdapter: HigherHomePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_vacancy_suggested_candidate_holder, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs here rather than in onCreateView because requireView needs the inflated view.
        setupViewPager(requireView().findViewById(R.id.pager_suggested_candidate), activity)
    }


    private fun setupViewPager(viewPager: ViewPager, act : Context?) {
        // The child fragment manager makes the pages nested fragments owned by this fragment.
        mHigherHomePagerAdapter = HigherHomePagerAdapter(childFragmentManager, act)
        val openedFragment = VacancySuggestedCandidatesFragment()
        val actionedFragment = VacancySuggestedCandidatesFragment()
        // This writes OPENED_CANDIDATE into the holder's own arguments, and the Open page is given
        // that same Bundle, not a copy.
        arguments?.putInt("CandidateType", VacancySuggestedCandidatesFragment.OPENED_CANDIDATE)
        openedFragment.arguments = this.arguments
        mHigherHomePagerAdapter.addFragment(openedFragment, "Open")
        // The clone is taken after the put above, so it first holds OPENED_CANDIDATE, which the
        // next line overwrites with ACTIONED_CANDIDATE for the second page only.
        val newBundle = arguments?.clone() as Bundle
        newBundle.putInt("CandidateType", VacancySuggestedCandidatesFragment.ACTIONED_CANDIDATE)
        actionedFragment.arguments =newBundle
        mHigherHomePagerAdapter.addFragment(actionedFragment,"Actioned")
        viewPager.adapter = mHigherHomePagerAdapter
        viewPager.beginFakeDrag()
        viewPager.offscreenPageLimit = 0
        // Links the tab strip to the pager, so tapping a tab changes the page and changing the
        // page updates the tab.
        requireView().findViewById<TabLayout>(R.id.tab_suggested_candidate).setupWithViewPager(requireView().findViewById(R.id.pager_suggested_candidate))
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                // The cast requires HigherHomePagerAdapter to be a FragmentStatePagerAdapter; the
                // fragment is whatever the adapter returns for the position.
                val adapter = viewPager.adapter as FragmentStatePagerAdapter
                val fragment = adapter.getItem(position)

                if (fragment is VacancySuggestedCandidatesFragment) {

                    when (position) {
                        0 -> {
                            VacancySuggestedCandidatesFragment.OPENED_CANDIDATE
                        }
                        else -> {
                            VacancySuggestedCandidatesFragment.ACTIONED_CANDIDATE
                        }
                    }

                    // Waits 200 ms, then reloads the selected page with the type of the position
                    // it was selected at, provided the view still exists.
                    val handler = Handler()
                    handler.postDelayed({
                        // If this fragment's view has gone by the time the delay ends, the reload
                        // is skipped.
                        view?.findViewById<NonSwipeableViewPager>(R.id.pager_suggested_candidate) ?: return@postDelayed

                        // Position 0 reloads with OPENED_CANDIDATE, and any other position with
                        // ACTIONED_CANDIDATE.
                        fragment.reloadData(if (position == 0) {
                            VacancySuggestedCandidatesFragment.OPENED_CANDIDATE
                        } else {
                            VacancySuggestedCandidatesFragment.ACTIONED_CANDIDATE

                        })

                    }, 200)
                }
            }

        })
    }

    companion object {
        @JvmStatic
        fun newInstance(args : Bundle) =
                VacancySuggestedCandidateHolder().apply {
                    // setupViewPager clones these arguments, so callers must pass a Bundle here.
                    arguments = args
                }
    }
}
