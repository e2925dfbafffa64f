/*
 * Shows one board's items split across five status pages in a ViewPager2, with two TabLayouts
 * attached to the same pager: one only paints a colored background per tab, the other shows custom
 * tab views with a label and a count that setData fills in. The board id and name come from intent
 * extras, and the id is passed on to the pager adapter, the filter screen and the add screen. A
 * result from the add screen (request 1300) or the filter screen calls reloadPager, which assigns
 * the pager's existing adapter again and returns to the page kept in the shared pagePosition.
 * onBackPressed reports RESULT_OK if an add succeeded, and clears the shared filter data if a
 * filter was applied.
 */
package com.lormetra.indicators.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.MarginPageTransformer
import androidx.viewpager2.widget.ViewPager2
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.CollaborationBoardListAdapter
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.requests.FilterData
import com.lormetra.indicators.data.models.responses.CollaborationInitialListing
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.visible
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlin.math.abs

class CollaborationDetailActivity : BaseActivity() {

    /**
     * The five statuses, in the same order as pager positions 0 to 4 used by the tab and page
     * callbacks below.
     */
    enum class ListType { BACKLOG, PLANNED, IN_PROGRESS, COMPLETED, CANCELLED }

    companion object {
        const val LIST_TYPE = "LIST_TYPE"
        /**
         * Matched in onActivityResult to tell a filter-screen result from an add-screen result
         * (1300).
         */
        const val FILTER_REQUEST_CODE = 786
        /**
         * Lives in the companion, so one value is shared by every instance of this screen;
         * onPageSelected writes it and reloadPager reads it to return to the same page.
         */
        var pagePosition = 0
    }

    /**
     * Becomes true after a successful add and is never cleared, so onBackPressed can report the
     * change to the caller.
     */
    private var refresh = false

    /**
     * Inflated with tabs_layout as parent only for layout params and not attached, because the
     * TabLayout takes it as a tab's customView; lazy, so it is built on first use by
     * setupHeaderTabLayout or setData.
     */
    private val backLogTabView by lazy {
        layoutInflater.inflate(
            R.layout.custom_tab_view, findViewById(R.id.tabs_layout),
            false
        ) as LinearLayout
    }

    private val plannedTabItemView by lazy {
        layoutInflater.inflate(
            R.layout.custom_tab_view, findViewById(R.id.tabs_layout),
            false
        ) as LinearLayout
    }

    private val inProgressTabItemView by lazy {
        layoutInflater.inflate(
            R.layout.custom_tab_view, findViewById(R.id.tabs_layout),
            false
        ) as LinearLayout
    }

    private val completedTabItemView by lazy {
        layoutInflater.inflate(
            R.layout.custom_tab_view, findViewById(R.id.tabs_layout),
            false
        ) as LinearLayout
    }

    private val cancelledTabItemView by lazy {
        layoutInflater.inflate(
            R.layout.custom_tab_view, findViewById(R.id.tabs_layout),
            false
        ) as LinearLayout
    }

    /**
     * Child 0 of custom_tab_view is taken as the label and child 1 as the count; the cast throws
     * if that layout's children change order or type.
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

    override fun layoutId(): Int = R.layout.activity_collaboration_detail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A white status bar needs dark icons to stay visible, hence the light-appearance flag.
        window?.run {
            statusBarColor = Color.WHITE
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = true
        }

        // A missing BOARD_ID becomes 0 here, while the add button below falls back to -1.
        findViewById<ImageView>(R.id.filter).setOnClickListener {
            startActivityForResult(
                FilterActivity.getStarterIntent(this, true, intent?.getIntExtra("BOARD_ID",0)?:0),
                FILTER_REQUEST_CODE
            )
        }

        findViewById<ImageView>(R.id.back_button).setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.toolbar_title).text = intent?.getStringExtra("BOARD_NAME")

        findViewById<ViewPager2>(R.id.pager).apply {
            adapter = CollaborationBoardListAdapter(this@CollaborationDetailActivity, intent?.getIntExtra("BOARD_ID",0)?:0)
            // Three pages kept alive on each side of the current one; from the middle page (2)
            // that covers all five.
            offscreenPageLimit = 3
            // Child 0 of a ViewPager2 is its inner RecyclerView; turning off overscroll there
            // removes the edge glow.
            getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
            CompositePageTransformer().apply {
                addTransformer(MarginPageTransformer(20))
                // Shrinks pages by distance from center: position 0 gives r = 1 and scaleY 1.0,
                // position 0.5 gives 0.925, position ±1 gives r = 0 and 0.85, and position 2 gives
                // r = -1 and 0.7.
                addTransformer { page, position ->
                    val r = 1 - abs(position)
                    page.scaleY = 0.85f + r * 0.15f
                }
                setPageTransformer(this)
            }
            // Saves the page for reloadPager and tints the add button; the safe cast means a
            // background that is not a GradientDrawable is simply left untinted.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    pagePosition = position
                    val drawable =
                        this@CollaborationDetailActivity.findViewById<ImageView>(R.id.add_button)?.background as? GradientDrawable
                    when (position) {
                        0, 1, 2, 3 -> drawable?.setColor(
                            getResourceColorByAttr(
                                this@CollaborationDetailActivity,
                                R.attr.colorPrimaryDark
                            )
                        )
                        4 -> drawable?.setColor(
                            ContextCompat.getColor(
                                this@CollaborationDetailActivity,
                                R.color.cancelled_main
                            )
                        )
                    }
                }
            })
        }

        // Only sets the colored background per tab; both mediators follow the same pager, so both
        // tab strips always show the same selection.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout), findViewById<ViewPager2>(R.id.pager)) { tab, position ->
            when (position) {
                0 -> tab.view.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.tab_indicator_bg_backlog
                )
                1 -> tab.view.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.tab_indicator_bg_planned
                )
                2 -> tab.view.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.tab_indicator_bg_in_progress
                )
                3 -> tab.view.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.tab_indicator_bg_completed
                )
                4 -> tab.view.background = ContextCompat.getDrawable(
                    this,
                    R.drawable.tab_indicator_bg_cancelled
                )

            }
        }.attach()

        // Must run after the pager's adapter is set, since TabLayoutMediator.attach throws when
        // the ViewPager2 has no adapter.
        setupHeaderTabLayout()

        // Request code 1300 is what onActivityResult checks to treat a successful add as a change
        // worth refreshing.
        findViewById<ImageView>(R.id.add_button).setOnClickListener {
            val bundle = Bundle()
            bundle.putBoolean("IS_FROM_MAIN", true)
            bundle.putBoolean("IS_FROM_KANBAN_VIEW", true)
            bundle.putInt("BOARD_ID", this.intent?.getIntExtra("BOARD_ID", -1) ?: -1)
            startActivityForResult(AddActivity.getStarterIntent(this, bundle), 1300)
        }
    }

    private fun setupHeaderTabLayout() {
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tabs_layout),
            findViewById<ViewPager2>(R.id.pager)
        ) { tab, position ->
            when (position) {
                0 -> {
                    // Each position gets its own lazily inflated view; the count is made visible
                    // here, but its number comes only from setData.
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

    /**
     * An add counts only on RESULT_OK; the filter screen reloads on either OK or CANCELED but
     * never sets the refresh flag.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1300 && resultCode == Activity.RESULT_OK) {
            reloadPager(true)
        } else if (requestCode == FILTER_REQUEST_CODE && (resultCode == Activity.RESULT_OK || resultCode == Activity.RESULT_CANCELED)) {
            reloadPager(false)
        }

    }

    /**
     * Does nothing unless the pager holds a CollaborationBoardListAdapter; the page is restored
     * without animation so the user stays where they were.
     */
    fun reloadPager(shouldRefresh: Boolean) {
        val mWorkGroupPagerAdapter =
            findViewById<ViewPager2>(R.id.pager).adapter
        if (mWorkGroupPagerAdapter != null && mWorkGroupPagerAdapter is CollaborationBoardListAdapter) {
            // Once set, the flag stays set, so any add during this visit is what onBackPressed
            // reports.
            refresh = refresh || shouldRefresh
            findViewById<ViewPager2>(R.id.pager).adapter = mWorkGroupPagerAdapter
            findViewById<ViewPager2>(R.id.pager).setCurrentItem(pagePosition, false)
        }
    }

    /**
     * Also reached from the toolbar back button; setResult has to come before super.onBackPressed,
     * which finishes the screen.
     */
    override fun onBackPressed() {
        if (refresh) setResult(Activity.RESULT_OK)
        // filterData sits in FilterActivity's companion and is shared, so it is put back to its
        // default when this screen closes.
        if (FilterActivity.Companion.filterData.filterApplied) {
            FilterActivity.Companion.filterData = FilterData.defaultInstance
        }
        super.onBackPressed()
    }

    /**
     * A null listing, or a null count for one status, shows "0"; for example a backlogCount whose
     * totalCount is 12 shows "12", while a null listing sets all five tabs to "0".
     */
    fun setData(count: CollaborationInitialListing?) {
        backlogTabCount.text = count?.backlogCount?.let { it.totalCount.toString() }?:"0"
        plannedTabCount.text = count?.plannedCount?.let { it.totalCount.toString() }?:"0"
        inProgressTabCount.text = count?.inProgressCount?.let { it.totalCount.toString() }?:"0"
        completedTabCount.text = count?.completedCount?.let { it.totalCount.toString() }?:"0"
        cancelledTabCount.text = count?.cancelledCount?.let { it.totalCount.toString() }?:"0"
    }
}
