/*
 * Shows a tag-picking screen and returns the chosen tag ids to the screen that launched it.
 * onCreate reads both tag lists from the launching intent, then builds the adapter from them and
 * wires the buttons. The adapter reports each selection change through its listener, which re-runs
 * the Apply button check. Reset and Apply both end in backIntentData, which puts the adapter's
 * selectedTagIds into a result with RESULT_OK and closes the screen.
 */
package com.belralor.lormetra.features.main.blog

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.valrelia.common.setVisible
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementTag
import com.belralor.lormetra.core.managers.RemoteConfigManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.features.apis.ApiURLs
import com.belralor.lormetra.features.apis.StemAPIs
import com.belralor.lormetra.features.main.news.AnnouncementFilterAdapter
import com.belralor.lormetra.features.singlecontroller.StemCompRoot
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import java.io.Serializable

class FilterBlogs : BaseActivity() {
    /**
     * Filled from the intent extra and null when that extra is absent; setupAdapter sorts this
     * list in place before handing it to the adapter.
     */
    private var announcementsTagsArrayList: ArrayList<AnnouncementTag>? = null
    /**
     * Tags already chosen before this screen opened, passed to the adapter so they appear
     * selected.
     */
    private var selectedTags: ArrayList<String>? = null

    private var announcementFilterAdapter: AnnouncementFilterAdapter? = null

    lateinit var apiService: StemAPIs
    var GROUP_ID = ""

    override fun layoutId() = R.layout.fragment_news_tags_filter

    override fun onCreate(savedInstanceState: Bundle?) {
        changeStatusBarColor(true)
        super.onCreate(savedInstanceState)

        // initViews must run first because it fills the two lists that setupAdapter sorts and
        // passes to the adapter.
        initViews()
        setupAdapter()

        findViewById<ImageButton>(R.id.ibToolbarBack).setOnClickListener { onBackPressed() }
        // Sets the starting state, so Apply is enabled only if the incoming selection already
        // holds at least one id.
        updateApplyFilterButtonState()

        // Reset clears the adapter's selection and returns at once, with no separate Apply tap
        // needed.
        findViewById<AppCompatButton>(R.id.btnReset).setOnClickListener {
            announcementFilterAdapter?.resetFilter()
            backIntentData()
        }

        findViewById<AppCompatButton>(R.id.btnApplyFilter).setOnClickListener {
            backIntentData()
        }
    }


    private fun initViews() {
        findViewById<AppCompatTextView>(R.id.tvToolbarTitle).text = ca.getResourceString(R.string.title_news_filter_screen)
        findViewById<ImageButton>(R.id.ibToolbarBack).setVisible(true)
        apiService = StemCompRoot().getService(this, ApiURLs.getBaseUrl(false), ApiURLs.getIdenediAccessToken())
        GROUP_ID = RemoteConfigManager.getInstance().groupSettings.idenedi
        selectedTags = intent.getStringArrayListExtra(IdenediEnums.KEY_ANNOUNCEMENT_SELECTED_TAGS_LIST)
        announcementsTagsArrayList = intent.getParcelableArrayListExtra<AnnouncementTag>(IdenediEnums.KEY_ANNOUNCEMENT_TAGS_LIST)
    }

    private fun setupAdapter() {
        announcementFilterAdapter = AnnouncementFilterAdapter()
        val layoutManager = FlexboxLayoutManager(this)
        layoutManager.setFlexDirection(FlexDirection.ROW)
        layoutManager.setJustifyContent(JustifyContent.FLEX_START)
        findViewById<RecyclerView>(R.id.rvFilterTags).layoutManager = layoutManager
        announcementFilterAdapter?.setAdapterListener { updateApplyFilterButtonState() }
        findViewById<RecyclerView>(R.id.rvFilterTags).adapter = announcementFilterAdapter
        // Sorts case-insensitively, so "apple" comes before "Banana"; a null or empty list is left
        // as it is.
        if (announcementsTagsArrayList != null && announcementsTagsArrayList!!.size > 0)
            announcementsTagsArrayList?.sortWith { o1, o2 -> o1.name.compareTo(o2.name, ignoreCase = true) }
        // The list is set before the selected tags, so the selection is applied over the full set
        // of tags.
        announcementFilterAdapter?.setRefreshList(announcementsTagsArrayList)
        announcementFilterAdapter?.setSelectedTags(selectedTags)
        // Only a non-null but empty list hides the section; a null list leaves the header and grid
        // visible.
        if (announcementsTagsArrayList != null && announcementsTagsArrayList!!.size == 0) {
            findViewById<AppCompatTextView>(R.id.tvSection).setVisible(false)
            findViewById<RecyclerView>(R.id.rvFilterTags).setVisible(false)
        } else {
            findViewById<AppCompatTextView>(R.id.tvSection).setVisible(true)
            findViewById<RecyclerView>(R.id.rvFilterTags).setVisible(true)
        }
    }

    private fun updateApplyFilterButtonState() {
        // Apply starts out disabled and dimmed to 0.2 alpha, and becomes fully enabled only when
        // at least one tag id is selected.
        findViewById<AppCompatButton>(R.id.btnApplyFilter).isEnabled = false
        findViewById<AppCompatButton>(R.id.btnApplyFilter).alpha = 0.2f
        try {
            // If the adapter or its selectedTagIds is null, the !! throws; the catch keeps the
            // button disabled.
            if (announcementFilterAdapter?.selectedTagIds!!.size > 0) {
                findViewById<AppCompatButton>(R.id.btnApplyFilter).isEnabled = true
                findViewById<AppCompatButton>(R.id.btnApplyFilter).alpha = 1f
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun backIntentData() {
        val intent = Intent()
        // The result uses the same key as the incoming selection, so the caller reads its updated
        // selection back under that key.
        intent.putExtra(
            IdenediEnums.KEY_ANNOUNCEMENT_SELECTED_TAGS_LIST,
            announcementFilterAdapter!!.selectedTagIds as Serializable
        )
        setResult(Activity.RESULT_OK, intent)
        // Closing comes after setResult, so the caller receives the result when this screen
        // finishes.
        onBackPressed()
    }
}
