/*
 * Fetches vacancy counts for the team ids in PublicData and turns them into a tabbed pager.
 * onCreateView applies a theme style taken from the arguments, and onActivityCreated injects the
 * managers and calls loadCounts. The count callback runs setupTabLayout, which builds the pages
 * through setupViewPager and then attaches custom tab views and a selection listener. The
 * add-profile button opens VacancyMainActivity with this fragment's own arguments.
 */
package ui.Fragments.Vacancies

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import app.App

import com.google.android.material.tabs.TabLayout
import com.landalin.vacancies.R

import extentions.gone
import extentions.show

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_vacancies_home.*

import managers.SharedPreferanceManager

import models.VacanciesModels.VacanciesCount

import rest.VacanciesManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ui.Adapters.HigherVacanciesIntroHomePagerAdapter
import ui.Fragments.Home.BaseFragment
import ui.activities.VacancyMainActivity

import utils.PublicData

class HigherVacanciesHomeFragment : BaseFragment() {

    private lateinit var mHigherHomePagerAdapter: HigherVacanciesIntroHomePagerAdapter
    /**
     * Decides whether the candidates tab is added and whether the tab strip is shown; nothing here
     * sets it to false.
     */
    private var showMyCandidateTab = true
    @Inject
    lateinit var sharedPreferanceManager: SharedPreferanceManager
    @Inject
    lateinit var vacanciesManager: VacanciesManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        arguments?.let{style->
            context?.let{context->
                context.theme?.applyStyle(style.getInt("style"),true)
            }
        }
        return inflater.inflate(R.layout.fragment_vacancies_home, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        App.networkComponent.inject(this)
        btAddProfile.setOnClickListener {
            // Throws if the fragment has no arguments. The same Bundle is changed in place, so
            // FragmentToLoad stays in this fragment's arguments and is later copied into the
            // candidates tab by putAll.
            val bundle = arguments!!
            bundle.putString(
                "FragmentToLoad",
                VacancyMainActivity.FragmentsToLoad.ADD_AGENCY_PORFILE.name
            )

            val intent = Intent(App.context, VacancyMainActivity::class.java)


            intent.putExtras(bundle)
            startActivityForResult(intent, 1100)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before loadCounts, because loadCounts uses the lateinit vacanciesManager.
        App.networkComponent.inject(this) // get all Injectables from Network Compnent
        loadCounts()
    }

    override fun onResume() {
        super.onResume()

    }

    fun loadCounts(){
        val reqMap = HashMap<String, Any>()
        reqMap["TeamIds"] = PublicData.teamIds
        vacanciesManager.getVacanciesCount(reqMap, object : Callback<VacanciesCount> {
            override fun onFailure(call: Call<VacanciesCount>, t: Throwable) {
                // The callback can arrive after the fragment is detached or its view is gone, and
                // the synthetic view reference is then null.
                if (isAdded && pb_load_counts != null) {
                    pb_load_counts.gone()
                }
            }

            override fun onResponse(call: Call<VacanciesCount>, response: Response<VacanciesCount>?) {
                // Any response hides the spinner and shows the tabs, but only a successful one
                // builds the pager. body()!! throws on a successful response with an empty body.
                if(isAdded && pb_load_counts!=null) {
                    pb_load_counts.gone()
                    tab_home.show()
                    response?.let {
                        if (response.isSuccessful) {
                            val vacanciesCount = response.body()!!
                            setupTabLayout(vacanciesCount)
                        }
                    }
                }
            }
        })
    }
    private fun setupViewPager(viewPager: ViewPager, context: Context, vacanciesCount: VacanciesCount){
        // The strip stays hidden unless the candidates tab is added, so a single page shows no
        // tabs.
        tab_home.gone()
        mHigherHomePagerAdapter = HigherVacanciesIntroHomePagerAdapter(childFragmentManager, context)
        val vacanciesFragment = HigherVacanciesFragment()
        val vBundle = Bundle()
        vBundle.putString("EntityType","All")
        vacanciesFragment.arguments = vBundle
        // A publicVacancyCount of 12 gives the title higher_vacancies followed by " (12)".
        mHigherHomePagerAdapter.addFragment(vacanciesFragment, getString(R.string.higher_vacancies)+" (${vacanciesCount.publicVacancyCount})")


        if(showMyCandidateTab){
            val bundle = Bundle()
            bundle.putString("EntityType","MyList")
            // Runs after EntityType is set, so an "EntityType" key in the arguments would replace
            // "MyList".
            bundle.putAll(this@HigherVacanciesHomeFragment.arguments)
        val referedByfragment = HigherReferredbyCandidatesFragment()
            referedByfragment.arguments = bundle

            mHigherHomePagerAdapter.addFragment(referedByfragment, "My Candidate (${vacanciesCount.myCandidateCount})")
            tab_home.show()
        }
        viewPager.adapter = mHigherHomePagerAdapter
        // Creates one tab per adapter page, using the page titles.
        tab_home.setupWithViewPager(pager_home_vacancies)
    }

    private fun setupTabLayout(vacanciesCount: VacanciesCount){
        setupViewPager(pager_home_vacancies, activity as Context, vacanciesCount)
        val tabCount: Int = tab_home.tabCount
        for (i in 0 until tabCount) {
            val tab = tab_home.getTabAt(i)
            // Must follow setupWithViewPager, because the tabs only exist after it runs.
            tab!!.customView = mHigherHomePagerAdapter.getTabView(i)
        }

        // Change the first tab to activated state
        val selectedTabPosition: Int = tab_home.selectedTabPosition
        // The listener is added afterwards and does not fire for the tab that is already selected,
        // so that tab is styled by hand.
        mHigherHomePagerAdapter.setTabSelected(selectedTabPosition, tab_home)
        tab_home.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mHigherHomePagerAdapter.setTabSelected(tab.position, tab_home)
                val frag = mHigherHomePagerAdapter.getItem(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                // Restores the unselected look of the tab being left.
                mHigherHomePagerAdapter.setTabsUnselected(tab.position, tab_home)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                val frag: Fragment = mHigherHomePagerAdapter.getItem(tab.position)
            }
        })


    }
}
