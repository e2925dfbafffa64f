/*
 * Shows two submission-request lists, open and all, as pages of a ViewPager2 linked to a
 * TabLayout, with each tab given a custom view holding a title and a badge. setupViewPager must
 * run before setTabs. TabLayoutMediator.attach rebuilds the tabs from the adapter's pages, so it
 * would wipe any custom views set earlier. The definationIds list passed to newInstance is read by
 * each child page through its parent fragment to filter its request.
 */
package com.valrelia.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_DisplayUtils
import com.valrelia.common.ESP_LIB_ViewPager2Adapter
import com.valrelia.common.ESP_LIB_myBadgeView
import com.valrelia.common.SubmissionRequestType
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class ESP_LIB_SubmissionFragment : Fragment() {
    /**
     * Assigned in setupViewPager, so it must not be read before onViewCreated has run.
     */
    lateinit var adapter: ESP_LIB_ViewPager2Adapter
    /**
     * Badge number for the second tab. It is read only while setTabs runs, so a later change does
     * not reach the badge until setTabs runs again.
     */
    var count: Int = 0
    /**
     * Set only through newInstance; the child pages read it through get_parentFragment.
     */
    var definationIds = arrayListOf<Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        inflater.inflate(
            R.layout.esp_lib_fragment_submission_tabs,
            container, false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager and mediator come first so that tabs 0 and 1 exist when setTabs gives them
        // custom views.
        setupViewPager()

        setTabs()
        val headingtv = view.findViewById<AppCompatTextView>(R.id.headingtv)
        headingtv.text = "JKASHDJKAHSJKDHJAKSD"
    }

    private fun setTabs() {
        val tabOne =
            LayoutInflater.from(context).inflate(R.layout.esp_lib_custom_tab_count, null) as RelativeLayout
        val relativeLayout = tabOne
        val textView = tabOne.findViewById<AppCompatTextView>(R.id.tab_text)
        textView.text = getString(SubmissionRequestType.open.getTitle())
        with(tabOne, {
            val badge = relativeLayout.findViewById<View>(R.id.tab_badge)
            // The open tab's badge is always set to 0; only the second tab's badge uses count.
            ESP_LIB_myBadgeView(requireContext(), badge).updateTabBadge(0)
        })
        val tabTwo =
            LayoutInflater.from(context).inflate(R.layout.esp_lib_custom_tab_count, null) as RelativeLayout
        val relativeLayout1 = tabTwo
        val textView1 = tabTwo.findViewById<AppCompatTextView>(R.id.tab_text)
        textView1.text = getString(SubmissionRequestType.all.getTitle())
        with(tabTwo, {
            val badge = relativeLayout1.findViewById<View>(R.id.tab_badge)
            ESP_LIB_myBadgeView(requireContext(), badge).updateTabBadge(count)
        })
        // Tab margins shrink by 20dp, or by 40dp when the second tab shows a badge, so count = 3
        // gives 40dp converted to pixels.
        var reduceBy = ESP_LIB_DisplayUtils.dpToPx(requireContext(), 20)
        if (count > 0) {
            reduceBy = ESP_LIB_DisplayUtils.dpToPx(requireContext(), 40)
        }
        ESP_LIB_CommonMethods().reduceMarginsInTabs(requireView().findViewById<TabLayout>(R.id.tabs), reduceBy)

        // Replaces the text-only tabs made by the mediator; index 0 matches items[0] (open) and
        // index 1 matches items[1] (all).
        requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(0)?.customView = tabOne
        requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(1)?.customView = tabTwo
    }

    val tablayout: TabLayout
        get() = requireView().findViewById(R.id.tabs)

    private fun setupViewPager() {
        // The order of this list fixes each page's index, and onConfigureTab looks up the tab
        // title by that same index.
        val items = arrayListOf(
            SubmissionRequestType.open,
            SubmissionRequestType.all

        )

        adapter = ESP_LIB_ViewPager2Adapter(this)

        for (item in items) {
            adapter.addFragment(ESP_LIB_SubmissionRequestFragment.newInstance(item))
        }
        requireView().findViewById<ViewPager2>(R.id.viewpager).adapter = adapter
        // Swiping is turned off, so pages change only when a tab is selected.
        requireView().findViewById<ViewPager2>(R.id.viewpager).isUserInputEnabled = false

        TabLayoutMediator(requireView().findViewById(R.id.tabs), requireView().findViewById(
            R.id.viewpager), object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
                // context?. gives a null title when the fragment is detached; setTabs later
                // replaces these titles with the custom views.
                tab.text = context?.getString(items[i].getTitle())
            }
        }).attach()

    }

    companion object {
        /**
         * A plain field assignment; the ids are not placed in the fragment's arguments Bundle.
         */
        fun newInstance(definitionIds: ArrayList<Int>): ESP_LIB_SubmissionFragment {
            val f = ESP_LIB_SubmissionFragment()
            f.definationIds = definitionIds
            return f
        }
    }

}
