/*
 * Lets the user pick one feed stream, either from streams found in add-on configurations or by
 * typing a new one, and hands the choice back to the calling screen. onCreate sets up the toolbar
 * and create button, starts the fetch, then builds the adapter over the shared streamList. The
 * fetch callback and the create dialog both append to that same list and refresh the adapter. Row
 * taps and dialog entries keep at most one row selected and mirror it in selectedStream, which
 * onBackPressedSupport returns.
 */
package com.belralor.lormetra.features.main.profile.groups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonsResponseBean
import com.belralor.lormetra.core.managers.GroupsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.databinding.ActivitySelectCreateFeedStreamBinding
import com.belralor.lormetra.features.main.products.adapter.CategoryTagsAdapter
import com.belralor.lormetra.features.main.products.productowner.AddEditTopicTagDialogFragment

class SelectCreateFeedStreamActivity : BaseActivity(), CategoryTagsAdapter.CategoriesAdapterListener {

    lateinit var binding: ActivitySelectCreateFeedStreamBinding
    lateinit var streamList: ArrayList<CategoryTagsAdapter.TagModel>
    lateinit var adapter: CategoryTagsAdapter
    var selectedStream: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        binding = ActivitySelectCreateFeedStreamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.layoutToolbar.ibToolbarRight.visibility = View.INVISIBLE
        binding.layoutToolbar.tvToolbarTitle.text = ca.getResourceString(R.string.stream)
        binding.layoutToolbar.ibToolbarBack.visibility = View.VISIBLE
        binding.layoutToolbar.ibToolbarBack.setOnClickListener {
            onBackPressedSupport()
        }

        binding.btnCreateNewTag.setOnClickListener {
            showAddNewStreamDialog()
        }

        // The adapter wraps this list itself, so rows appended later show up once
        // notifyDataSetChanged runs on adapter, which must already be assigned by then.
        streamList = ArrayList()
        fetchConfigurations()
        setupAdapter()
    }

    private fun fetchConfigurations() {
        showProgress()
        // Only add-ons whose publicProperties contain the feed-stream key add a row, each
        // unselected and named by that property's string value.
        GroupsManager.getInstance().fetchAddOnsAndSetupConfigs({ code, error, bean ->
            if (error == null) {
                val addonsResponseBean = bean as AddonsResponseBean
                if (addonsResponseBean.allAddonsList.size > 0) {
                    for (item in addonsResponseBean.allAddonsList) {
                        if (item.publicProperties.containsKey(IdenediEnums.KEY_FEED_STREAM)) {
                            streamList.add(
                                CategoryTagsAdapter.TagModel(
                                    "stream_id", item.publicProperties[IdenediEnums.KEY_FEED_STREAM].toString(), 0, false
                                )
                            )
                        }
                    }
                    // The refresh runs only when the add-on list is non-empty; an empty or failed
                    // fetch leaves the list unchanged.
                    adapter.notifyDataSetChanged()
                }
            }
            // The progress indicator is hidden whether or not the fetch reported an error.
            hideProgress()
        }, false)
    }

    private fun setupAdapter() {
        val layoutManager = LinearLayoutManager(this@SelectCreateFeedStreamActivity)
        binding.rvStreams.layoutManager = layoutManager
        adapter = CategoryTagsAdapter(streamList, false, this)
        binding.rvStreams.adapter = adapter
        // The empty view stays hidden even when no streams are found.
        binding.layoutEmptyView.llEmptyView.visibility = View.GONE
    }

    private fun showAddNewStreamDialog() {
        val addEditTopicTagDialogFragment = AddEditTopicTagDialogFragment.newInstanceWithTitle(
            this, "Create New Stream", ""
        )
        val mBundle = Bundle()
        mBundle.putBoolean("isTagCategory", true)
        addEditTopicTagDialogFragment.arguments = mBundle
        // A new name replaces any earlier choice: every existing row is deselected before the new
        // row is appended already selected.
        addEditTopicTagDialogFragment.setEditTagNameListener { s ->
            selectedStream = s
            for (x in streamList.indices) {
                streamList[x].isSelect = false
            }
            streamList.add(
                CategoryTagsAdapter.TagModel(
                    "stream_id",
                    s, 0, true
                )
            )
            adapter.notifyDataSetChanged()
        }
        addEditTopicTagDialogFragment.show(supportFragmentManager, "")
    }

    /**
     * This toggles the tapped row and clears all others. For example, with row 0 selected, tapping
     * row 2 selects row 2, clears row 0 and stores row 2's name; tapping row 2 again clears it and
     * sets selectedStream to null.
     */
    override fun onRowClicked(position: Int) {
        streamList[position].isSelect = !streamList[position].isSelect
        for (x in streamList.indices) {
            if (position != x) {
                streamList[x].isSelect = false
            }
        }
        adapter.notifyDataSetChanged()
        selectedStream = if (streamList[position].isSelect) {
            streamList[position].name
        } else {
            null
        }
    }

    override fun onOptionsClicked(position: Int) {
    }

    override fun onBackPressedSupport() {
        val mIntent = Intent()
        // Without a selection setResult is never called, so the caller gets the default
        // RESULT_CANCELED and no extra.
        if (selectedStream != null) {
            mIntent.putExtra("selectedStream", selectedStream)
            setResult(Activity.RESULT_OK, mIntent)
        }
        finish()
    }
    
    override fun layoutId(): Int {
        return R.layout.activity_select_create_feed_stream
    }

}
