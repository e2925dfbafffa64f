/*
 * Shows a five-page board in a ViewPager2 and binds two TabLayouts to that one pager: a strip of
 * coloured indicator tabs and a header row of custom tab views, each with a label and a count.
 * Selecting a page records its index in a companion field and recolours the add button. Returning
 * from the add or filter screen sets the pager's adapter again and jumps back to the recorded
 * page. setData writes the five header counts into the same lazily inflated views that the header
 * mediator installs as tab custom views.
 */
package com.lormetra.indicators.fragments

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2

import com.lormetra.indicators.R
import com.lormetra.indicators.activities.AddActivity
import com.lormetra.indicators.activities.FilterActivity
import com.lormetra.indicators.adapters.KanbanViewListAdapter
import com.lormetra.indicators.base.BaseMainFragment
import com.lormetra.indicators.data.models.requests.FilterData
import com.lormetra.indicators.data.models.responses.CollaborationInitialListing
import com.lormetra.indicators.requestmodule.activities.ActivitiesListActivity
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.visible
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.abs

class KanbanViewFragment : BaseMainFragment() {
    /**
     * Each header view is inflated with tabs_layout as parent only for layout params, and is not
     * attached. Because the lazy block calls requireView(), the first access must happen while the
     * fragment has a view. That first access comes from setupHeaderTabLayout or setData, whichever
     * runs first.
     */
    private val backLogTabView by lazy {
        layoutInflater.inflate(R.layout.custom_tab_view, requireView().findViewById(R.id.tabs_layout), false) as LinearLayout
    }
    private val plannedTabItemView by lazy {
        layoutInflater.inflate(R.layout.custom_tab_view, requireView().findViewById(R.id.tabs_layout), false) as LinearLayout
    }
    private val inProgressTabItemView by lazy {
        layoutInflater.inflate(R.layout.custom_tab_view, requireView().findViewById(R.id.tabs_layout), false) as LinearLayout
    }
    private val completedTabItemView by lazy {
        layoutInflater.inflate(R.layout.custom_tab_view, requireView().findViewById(R.id.tabs_layout), false) as LinearLayout
    }
    private val cancelledTabItemView by lazy {
        layoutInflater.inflate(R.layout.custom_tab_view, requireView().findViewById(R.id.tabs_layout), false) as LinearLayout
    }
    /**
     * Each custom tab view is read by position: child 0 is the label and child 1 is the count. The
     * cast fails if custom_tab_view orders its TextViews differently.
     */
    private val backlogTabText by lazy { backLogTabView.getChildAt(0) as TextView }
    private val backlogTabCount by lazy { backLogTabView.getChildAt(1) as TextView }
    private val plannedTabText by lazy { plannedTabItemView.getChildAt(0) as TextView }
    private val plannedTabCount by lazy { plannedTabItemView.getChildAt(1) as TextView }
    private val inProgressTabText by lazy { inProgressTabItemView.getChildAt(0) as TextView }
    private val inProgressTabCount by lazy { inProgressTabItemView.getChildAt(1) as TextView }
    private val completedTabText by lazy { completedTabItemView.getChildAt(0) as TextView }
    private val completedTabCount by lazy { completedTabItemView.getChildAt(1) as TextView }
    private val cancelledTabText by lazy { cancelledTabItemView.getChildAt(0) as TextView }
    private val cancelledTabCount by lazy { cancelledTabItemView.getChildAt(1) as TextView }

    override fun layoutId() = R.layout.fragment_kanban_view

    companion object {
        @JvmStatic
        fun newInstance() = KanbanViewFragment().apply { arguments = Bundle() }
        /**
         * Lives in the companion, so every instance shares it and it survives the adapter being
         * set again. onPageSelected writes it and reloadPager reads it.
         */
        var pagePosition = 0
        const val LIST_TYPE = "LIST_TYPE"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as? ActivitiesListActivity)?.toolbar?.findViewById<ImageView>(R.id.ibToolbarFilter)?.setOnClickListener {
            startActivityForResult(FilterActivity.getStarterIntent(requireContext(), fromKanbanPlanneXe = true), 786)
        }
        requireView().findViewById<ViewPager2>(R.id.pager).adapter = KanbanViewListAdapter(childFragmentManager, lifecycle)
        // With five pages, a limit of 3 keeps every page alive from the middle page (index 2).
        // From an end page it keeps four, for example 0 to 3 from index 0.
        requireView().findViewById<ViewPager2>(R.id.pager).offscreenPageLimit = 3
        // Child 0 of a ViewPager2 is its inner RecyclerView, so this turns off the overscroll
        // effect on the scrolling view itself.
        requireView().findViewById<ViewPager2>(R.id.pager).getChildAt(0).overScrollMode = RecyclerView.OVER_SCROLL_NEVER

        // Pages away from the centre are shrunk vertically down to 85%
        val compositePageTransformer = CompositePageTransformer()
        // The margin is in pixels, so the visible gap between neighbouring pages changes with
        // screen density.
        compositePageTransformer.addTransformer(MarginPageTransformer(20))
        // Worked values: position 0 gives scaleY 1.0, ±0.5 gives 0.925 and ±1 gives 0.85. Pages
        // further out shrink more, so ±2 gives 0.7.
        compositePageTransformer.addTransformer(ViewPager2.PageTransformer { page: View, position: Float ->
            page.scaleY = 0.85f + (1 - abs(position)) * 0.15f
        })
        requireView().findViewById<ViewPager2>(R.id.pager).setPageTransformer(compositePageTransformer)
        requireView().findViewById<ViewPager2>(R.id.pager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Positions 0 to 3 take the theme's colorPrimaryDark and position 4 takes the
            // cancelled colour. If the button background is not a GradientDrawable, the cast
            // yields null and the colour stays as it was.
            override fun onPageSelected(position: Int) {
                pagePosition = position
                val view = requireView().findViewById<ImageView>(R.id.add_button)
                val ll = view?.background as? GradientDrawable
                when (position) {
                    0 -> ll?.setColor(requireContext().getResourceColorByAttr(R.attr.colorPrimaryDark))
                    1 -> ll?.setColor(requireContext().getResourceColorByAttr(R.attr.colorPrimaryDark))
                    2 -> ll?.setColor(requireContext().getResourceColorByAttr(R.attr.colorPrimaryDark))
                    3 -> ll?.setColor(requireContext().getResourceColorByAttr(R.attr.colorPrimaryDark))
                    4 -> ll?.setColor(ContextCompat.getColor(requireContext(), R.color.cancelled_main))
                }
            }
        })

        // This mediator only sets a per-position background drawable on the tabs of tab_layout. It
        // sets no text, so the labels come solely from the header mediator.
        TabLayoutMediator(
            requireView().findViewById(R.id.tab_layout),
            requireView().findViewById(R.id.pager)
        ) { tab, position ->
            when (position) {
                0 -> tab.view.background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_indicator_bg_backlog)
                1 -> tab.view.background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_indicator_bg_planned)
                2 -> tab.view.background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_indicator_bg_in_progress)
                3 -> tab.view.background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_indicator_bg_completed)
                4 -> tab.view.background = ContextCompat.getDrawable(requireContext(), R.drawable.tab_indicator_bg_cancelled)
            }

        }.attach()
        // Attaches a second mediator to the same pager. Both tab rows then follow page changes
        // together.
        setupHeaderTabLayout()

        requireView().findViewById<ImageView>(R.id.add_button).setOnClickListener {
            val bundle = Bundle()
            // Both flags go to AddActivity in the bundle. Request code 1300 is matched in
            // onActivityResult.
            bundle.putBoolean("IS_FROM_MAIN", true)
            bundle.putBoolean("IS_FROM_KANBAN_VIEW", true)
            startActivityForResult(AddActivity.getStarterIntent(requireContext(), bundle), 1300)
        }
    }

    private fun setupHeaderTabLayout() {
        TabLayoutMediator(
            requireView().findViewById(R.id.tabs_layout),
            requireView().findViewById(R.id.pager)
        ) { tab, position ->
            when (position) {
                0 -> {
                    tab.customView = backLogTabView
                    backlogTabText.text = getString(R.string.label_backlog)
                    backlogTabCount.visible()
                }
                1 -> {
                    tab.customView = plannedTabItemView
                    plannedTabText.text = getString(R.string.planned)
                    plannedTabCount.visible()
                }
                2 -> {
                    tab.customView = inProgressTabItemView
                    inProgressTabText.text = getString(R.string.in_progress)
                    inProgressTabCount.visible()
                }
                3 -> {
                    tab.customView = completedTabItemView
                    completedTabText.text = getString(R.string.completed_)
                    completedTabCount.visible()
                }
                4 -> {
                    tab.customView = cancelledTabItemView
                    cancelledTabText.text = getString(R.string.cancelled)
                    cancelledTabCount.visible()
                }
            }
        }.attach()
    }


    // 1300: returned from adding an item, 786: returned from the filter screen
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // After adding, the pager reloads only on RESULT_OK. Returning from the filter screen
        // reloads on RESULT_OK or RESULT_CANCELED, so backing out of the filter still reloads.
        if (requestCode == 1300 && resultCode == Activity.RESULT_OK) {
            reloadPager(true)
        } else if (requestCode == 786 && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)) {
            reloadPager(false)
        }
    }

    fun reloadPager(shouldRefresh: Boolean) {
        // Acts only when the pager already holds a KanbanViewListAdapter. It sets that same
        // adapter instance again, then returns to pagePosition without a smooth scroll.
        if (requireView().findViewById<ViewPager2>(R.id.pager).adapter is KanbanViewListAdapter) {
            requireView().findViewById<ViewPager2>(R.id.pager).adapter =
                ((requireView().findViewById<ViewPager2>(R.id.pager).adapter as KanbanViewListAdapter).apply {})
            requireView().findViewById<ViewPager2>(R.id.pager).setCurrentItem(pagePosition, false)
        }
    }


    override fun onDestroy() {
        // FilterData is held statically on FilterActivity, so an applied filter would outlive this
        // screen. It is replaced by the default instance so the next board opens unfiltered.
        if (FilterActivity.filterData.filterApplied) FilterActivity.filterData = FilterData.defaultInstance
        super.onDestroy()
    }

    fun setData(count: CollaborationInitialListing?) {
        // A null listing or a null count object makes the safe-call chain yield null, and
        // toString() on it produces the text "null". Calling this before the fragment has a view
        // fails, because it triggers the lazy inflation.
        backlogTabCount.text = count?.backlogCount?.totalCount.toString()
        plannedTabCount.text = count?.plannedCount?.totalCount.toString()
        inProgressTabCount.text = count?.inProgressCount?.totalCount.toString()
        completedTabCount.text = count?.completedCount?.totalCount.toString()
        cancelledTabCount.text = count?.cancelledCount?.totalCount.toString()
    }
}
