/*
 * Shows the tag groups passed in the intent, highlights the group that currently holds a tag, and
 * lets the user choose a different group. On Update, a tapped row makes ProductsManager reassign
 * that tag to the chosen group, and the screen returns RESULT_OK with "groupChanged" set. With no
 * tap, the screen just closes without a result. The caller must supply the selectedPosition,
 * tagPosition and tagGroupList extras, because the first two are used as list indexes into the
 * third.
 */
package com.belralor.lormetra.features.main.products.productowner

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belralor.lormetra.R
import com.belralor.lormetra.core.ion.responsebeans.technadopt.productowner.GetTagGroupResponseBean
import com.belralor.lormetra.core.managers.ProductsManager
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.databinding.ActivitySelectTagGroupBinding
import com.belralor.lormetra.features.main.products.adapter.SelectTagGroupAdapter
import kotlin.properties.Delegates

class SelectTagGroupActivity : BaseActivity() {
    lateinit var binding: ActivitySelectTagGroupBinding
    lateinit var adapter: SelectTagGroupAdapter

    private lateinit var tagGroupList: List<GetTagGroupResponseBean.GetTagGroupResponseBeanItem>
    /**
     * The notNull delegate throws if this is read before onCreate assigns it.
     */
    var selectedPosition by Delegates.notNull<Int>()
    var tagPosition by Delegates.notNull<Int>()
    /**
     * Stays -1 until the user taps a row, and the Update button checks for exactly that.
     */
    var currentSelectedPosition: Int = -1

    override fun layoutId() = R.layout.activity_select_member_role

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectTagGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // A missing extra falls back to -1 here and for tagPosition.
        selectedPosition = intent.getIntExtra("selectedPosition", -1)
        tagPosition = intent.getIntExtra("tagPosition", -1)
        tagGroupList =
            intent.extras?.getSerializable("tagGroupList") as List<GetTagGroupResponseBean.GetTagGroupResponseBeanItem>

        binding.layoutToolbar.tvToolbarTitle.text =
            ca.getResourceString(R.string.title_select_tag_group)
        binding.layoutToolbar.ibToolbarBack.visibility = View.VISIBLE
        binding.layoutToolbar.ibToolbarBack.setOnClickListener {
            onBackPressed()
        }
        binding.layoutToolbar.ibToolbarRight.setImageResource(R.drawable.ic_nav_more_white)
        binding.layoutToolbar.ibToolbarRight.visibility = View.INVISIBLE
        binding.rvSelect.layoutManager = LinearLayoutManager(this)
        adapter = SelectTagGroupAdapter(object : SelectTagGroupAdapter.AdapterListener {
            override fun onRowClicked(pos: Int) {
                // Updates both the activity's choice and the adapter's highlight, then redraws the
                // whole list.
                currentSelectedPosition = pos
                adapter.selectedPosition = pos
                adapter.notifyDataSetChanged()
            }
        })
        // The highlight starts on the tag's current group, but currentSelectedPosition stays -1,
        // so only a tap enables the API call, even a tap on that same group.
        adapter.selectedPosition = selectedPosition
        adapter.list = tagGroupList
        adapter.notifyDataSetChanged()
        binding.rvSelect.adapter = adapter


        binding.btnUpdate.setOnClickListener {
            // For example, with no tap the value is -1, so the screen finishes without setting a
            // result.
            if (currentSelectedPosition > -1) {
                callAddEditTagApi()
            } else {
                finish()
            }
        }
    }

    private fun callAddEditTagApi() {
        showProgress()
        // The tag's id and name come from its original group, and the target group id comes from
        // the tapped row.
        ProductsManager.getInstance().addUpdateTopicTag(
            tagGroupList[selectedPosition].tags[tagPosition].id,
            tagGroupList[currentSelectedPosition].id,
            tagGroupList[selectedPosition].tags[tagPosition].name,
            3
        ) { _, errorResponse, _ ->
            hideProgress()
            // On error the screen stays open after showing it, so Update can be pressed again.
            if (errorResponse != null) {
                showError(
                    errorResponse
                )
            } else {
                // Tells the caller the tag's group changed.
                val intent = Intent().putExtra("groupChanged", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }


}
