/*
 * Shows a list of chosen rollup items in a fragment and lets the user link more items to an
 * entity. The chosen list arrives in the SELECTED_LIST extra and is handed back unchanged in that
 * same extra on back press. The add button fetches candidates for the entity from the API, keeps
 * them in selectedList and opens a picker fed with their ids and titles. When the picker returns,
 * its ITEM_POSITION picks an entry from selectedList, the relation is created through the API, and
 * on success that entry is added to the fragment.
 */
package com.lormetra.indicators.scoreboard.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentTransaction
import com.lormetra.indicators.R
import com.lormetra.indicators.activities.ActivitySelectionActivity
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeBody
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeRelationBody
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeResponse
import com.lormetra.indicators.scoreboard.fragments.ChosenSelectedListFragment
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible

class SelectListRollupTypeActivity : BaseActivity() {

    /**
     * Extra keys and a request code shared with callers and with the result check in
     * onActivityResult.
     */
    companion object {
        const val SELECTED_LIST = "SELECTED_LIST"
        const val ENTITY_ID = "ENTITY_ID"
        const val ENTITY_TYPE = "ENTITY_TYPE"
        const val TYPE_ORGANIZATION = 0
        const val TYPE_TEAM = 1
        const val REQ_CODE = 111
    }

    override fun layoutId(): Int {
        return R.layout.activity_select_list_rollup_type
    }

    private val emptyView: View by lazy { findViewById<View>(R.id.empty_view) }
    private val emptyText: TextView by lazy { emptyView.findViewById<View>(R.id.empty_text) as TextView }
    private val toolbarTitle: TextView by lazy { findViewById<View>(R.id.tvToolbarTitle) as TextView }
    private val toolbarBack: View by lazy { findViewById<View>(R.id.ibToolbarBack) }
    private val toolbarRight: ImageView by lazy { findViewById<View>(R.id.ibToolbarRight) as ImageView }
    /**
     * Replaced outright by the SELECTED_LIST extra in onCreate and returned as the activity result
     * on back press.
     */
    internal var chosenSelectedList = arrayListOf<SelectedListRollupTypeResponse>()
    /**
     * Holds the last fetched candidates in response order, so a position in the picker's DATA_SET
     * maps to the same index here.
     */
    internal val selectedList = arrayListOf<SelectedListRollupTypeResponse>()
    internal val fragment = ChosenSelectedListFragment.newInstance()

    /**
     * Set only when the add button is clicked, so onActivityResult falls back to the ENTITY_ID
     * extra while it is still null.
     */
    private var entityId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)
        // Restoring the candidates lets a picker result that arrives after the activity is
        // recreated still find its item by position.
        savedInstanceState?.let {
            @Suppress("UNCHECKED_CAST")
            (it.getSerializable("ROLLUP_TYPE_LIST") as? ArrayList<SelectedListRollupTypeResponse>)?.let { saved ->
                selectedList.addAll(saved)
            }
        }


        val emptyMsg = getString(R.string.empty_selected_list_rollup_msg)
        setEmptyText(emptyMsg)

        toolbarBack.visible()
        toolbarBack.setOnClickListener({ onBackPressed() })

        /* Toolbar */

        toolbarTitle.text = getString(R.string.selected_list)
        intent?.let {
            @Suppress("UNCHECKED_CAST")
            chosenSelectedList = it.getSerializableExtra(SELECTED_LIST) as ArrayList<SelectedListRollupTypeResponse>
            toolbarRight.visible()
            toolbarRight.setImageResource(R.drawable.ic_navbar_add_white)

            toolbarRight.setOnClickListener({
                // A missing ENTITY_ID or ENTITY_TYPE extra falls back to 0.
                entityId = intent.getIntExtra(ENTITY_ID, 0)
                val entityType = intent.getIntExtra(ENTITY_TYPE, 0)
                showProgress()
                IndicatorAPIHelper().getSelectedListRollupType(SelectedListRollupTypeBody(entityId!!, entityType)) {
                    // On a null result only the progress is hidden and no picker opens.
                    if (it == null) {
                        hideProgress()
                    } else {
                        // Clearing before adding keeps indices aligned with the dataset built
                        // below; the third response item becomes index 2 in both lists.
                        selectedList.clear()
                        selectedList.addAll(it)
                        hideProgress()
                        val dataSet = arrayListOf<SelectionModel>()
                        for (item in it) {
                            dataSet.add(SelectionModel(item.entityId, item.safeTitle))
                        }
                        val intent = Intent(this@SelectListRollupTypeActivity, ActivitySelectionActivity::class.java)
                        intent.putExtra("FOR_BOARDS", true)
                        intent.putExtra("DATA_SET", dataSet)
                        intent.putExtra("TOOLBAR_LABEL", toolbarRight.context.getString(R.string.link_cards))
                        startActivityForResult(intent, REQ_CODE)
                    }
                }
            })
        }

        /* Fragment */

        if (chosenSelectedList.isNotEmpty()) {
            // The empty view stays visible unless items were passed in or one is linked later.
            hideEmptyView()
        }

        // The fragment is replaced on every onCreate, including after recreation.
        supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
                .commit()
    }

    private fun hideEmptyView() {
        emptyView.gone()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This key must match the one read back in onCreate.
        outState.putSerializable("ROLLUP_TYPE_LIST", selectedList)
    }

    fun showEmptyView() {
        emptyView.visible()
    }


    private fun setEmptyText(text: String) {
        emptyText.text = text
    }

    fun getChosenSelectedList(): ArrayList<SelectedListRollupTypeResponse> {
        return chosenSelectedList
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_CODE) {
            data?.let {
                // A result without BOARD_ID sends -1 to the API as is.
                val boardId = it.getIntExtra("BOARD_ID", -1)
                showProgress()
                IndicatorAPIHelper().makeSelectedListRollupTypeRelation(
                        SelectedListRollupTypeRelationBody(entityId ?: intent.getIntExtra(ENTITY_ID, 0), boardId)) { isLinked ->
                    hideProgress()
                    if (isLinked) {
                        // ITEM_POSITION defaults to 0 and is used directly as an index into
                        // selectedList, so it must lie within that list's bounds.
                        val itemPosition = it.getIntExtra("ITEM_POSITION", 0)
                        val item = selectedList[itemPosition]
                        hideEmptyView()
                        fragment.addItem(item)
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        val intent = Intent()
        // The caller always gets RESULT_OK with the list, even when nothing was linked.
        intent.putExtra(SELECTED_LIST, chosenSelectedList)
        setResult(Activity.RESULT_OK, intent)
        super.onBackPressed()
    }
}
