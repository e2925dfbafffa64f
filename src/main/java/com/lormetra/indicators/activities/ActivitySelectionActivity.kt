/*
 * Shows a searchable list of SelectionModel items passed in the launching Intent, and returns the
 * user's choice to the caller through setResult before finishing. onCreate reads the mode flags
 * and the list from extras, then hands the list to ActivitySelectionAdapter. Typing in etSearch
 * filters the list by title and stores the filtered copy in shownList, so the adapter callback can
 * look up extra fields by the clicked position. When the adapter invokes its callback, the first
 * true mode flag picks which result keys are written. The complete button instead returns the
 * adapter's multipleCheckedItems under SELECTED_ITEMS.
 */
package com.lormetra.indicators.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormetra.indicators.R
import com.lormetra.indicators.adapters.ActivitySelectionAdapter
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.fragments.PlatformFragment
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.visible
import kotlinx.android.synthetic.main.activity_selection.*
import java.io.Serializable

class ActivitySelectionActivity : BaseActivity() {
    /**
     * Full, unfiltered list set in onCreate from DATA_SET or from the PlatformFragment fallback.
     * It stays null when the launching Intent is null, and also when the fallback is null.
     */
    var selectionList: MutableList<SelectionModel>? = null
    /**
     * Each mode flag is read with a default of false, so it is null only before onCreate or when
     * the Intent is null.
     */
    var forBoards: Boolean? = null
    var forJobTactics: Boolean? = null
    var forProjects: Boolean? = null
    var forRequirements: Boolean? = null
    var forDeliverables: Boolean? = null
    var forOppProFor: Boolean? = null
    var forOpportunities: Boolean? = null
    /**
     * Must be set before the lazy adapter is first touched. That happens at selection_list.adapter
     * = adapter, after this flag is read from the Intent.
     */
    private var multiSelectionStatus: Boolean? = null
    // The filtered list currently shown by the adapter, or null while the full list is shown.
    private var shownList: MutableList<SelectionModel>? = null
    /**
     * Built on first access, capturing multiSelectionStatus and the selected_count view at that
     * moment. Touching adapter earlier in onCreate would pass null for the selection mode.
     */
    private val adapter: ActivitySelectionAdapter by lazy {
        ActivitySelectionAdapter(
            this@ActivitySelectionActivity,
            multiSelectionStatus,
            selected_count
        ) { id, name, position ->

            when {
                // Only the first true flag, in this order, is honoured. For example, with both
                // FOR_BOARDS and FOR_PROJECTS true, only the board keys are returned. Every branch
                // also returns ITEM_POSITION.
                forBoards == true -> {
                    val intent = Intent()
                    intent.putExtra(BOARD_ID, id)
                    intent.putExtra(BOARD_NAME, name)
                    intent.putExtra(FOR_BOARDS, forBoards)
                    intent.putExtra(ITEM_POSITION, position)
                    setResult(Activity.RESULT_OK, intent)
                }
                forJobTactics == true -> {
                    val intent = Intent()
                    intent.putExtra(JOB_TACTIC_ID, id)
                    intent.putExtra(JOB_TACTIC_NAME, name)
                    intent.putExtra(FOR_JOBS_TACTIC, forJobTactics)
                    // Unit, weight and condition are read from the shown list entry at
                    // position, and are null when the list is null.
                    val shown = shownList ?: selectionList
                    // The filtered list takes precedence, so position indexes what is shown. After
                    // a search leaves two matches, position 1 is the second match, not the second
                    // item of selectionList. The position must be non-null here.
                    intent.putExtra(
                        "unit",
                        shown?.get(position!!)?.tacticJobUnit
                    )
                    intent.putExtra(
                        "weight",
                        shown?.get(position!!)?.tacticJobWeight
                    )
                    intent.putExtra(
                        "condition",
                        shown?.get(position!!)?.tacticJobCondition
                    )
                    intent.putExtra(ITEM_POSITION, position)
                    setResult(Activity.RESULT_OK, intent)
                }
                forProjects == true -> {
                    val intent = Intent()
                    intent.putExtra(PROJECT_ID, id)
                    intent.putExtra(PROJECT_NAME, name)
                    intent.putExtra(FOR_PROJECTS, forProjects)
                    intent.putExtra(ITEM_POSITION, position)
                    setResult(Activity.RESULT_OK, intent)
                }
                forRequirements == true -> {
                    val intent = Intent()
                    intent.putExtra(REQUIREMENT_ID, id)
                    intent.putExtra(REQUIREMENT_NAME, name)
                    intent.putExtra(FOR_REQUIREMENTS, forRequirements)
                    intent.putExtra(ITEM_POSITION, position)
                    setResult(Activity.RESULT_OK, intent)
                }
                forDeliverables == true -> {
                    val intent = Intent()
                    intent.putExtra(DELIVERABLE_ID, id)
                    intent.putExtra(DELIVERABLE_NAME, name)
                    intent.putExtra(FOR_DELIVERABLES, forDeliverables)
                    intent.putExtra(ITEM_POSITION, position)
                    setResult(Activity.RESULT_OK, intent)
                }
                forOppProFor == true -> {
                    val intent = Intent()
                    intent.putExtra(FOR_ID, id)
                    intent.putExtra(FOR_NAME, name)
                    intent.putExtra(FOR_OPP_PRO_FOR, forOppProFor)
                    intent.putExtra(ITEM_POSITION, position)
                    setResult(Activity.RESULT_OK, intent)
                }
                forOpportunities == true -> {
                    val intent = Intent()
                    intent.putExtra(OPPORTUNITY_ID, id)
                    intent.putExtra(OPPORTUNITY_NAME, name)
                    intent.putExtra(FOR_OPPORTUNITY, forOpportunities)
                    intent.putExtra(ITEM_POSITION, position)
                    setResult(Activity.RESULT_OK, intent)
                }
            }
            // Runs even when no flag is true. In that case setResult was never called, and the
            // caller receives the default cancelled result with no data.
            finish()
        }

    }

    override fun layoutId(): Int {
        return R.layout.activity_selection
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusBarColor(true)

        val intent = intent
        // All list, toolbar and empty-view setup happens only inside this check, while the
        // complete button and the search view are wired in every case.
        if (intent != null) {
            forBoards = intent.getBooleanExtra(FOR_BOARDS, false)
            forJobTactics = intent.getBooleanExtra(FOR_JOBS_TACTIC, false)
            forProjects = intent.getBooleanExtra(FOR_PROJECTS, false)
            forRequirements = intent.getBooleanExtra(FOR_REQUIREMENTS, false)
            forDeliverables = intent.getBooleanExtra(FOR_DELIVERABLES, false)
            forOppProFor = intent.getBooleanExtra(FOR_OPP_PRO_FOR, false)
            forOpportunities = intent.getBooleanExtra(FOR_OPPORTUNITY, false)
            multiSelectionStatus = intent.getBooleanExtra(MULTI_SELECTION_STATUS, false)
            // The button container is shown only in multi-selection mode. Its label is replaced
            // only by a non-empty extra; otherwise the layout's own text stays.
            if (multiSelectionStatus!!) {
                button_container.visible()
                intent.getStringExtra(POSITIVE_BUTTON_LABEL_TEXT)?.let {
                    if (it.isNotEmpty()) {
                        complete_button.text = it
                    }
                }
            }
            // The safe cast checks only that the extra is a MutableList, not its element type. A
            // missing or non-list extra falls back to the list held by PlatformFragment.
            @Suppress("UNCHECKED_CAST")
            selectionList = (intent.getSerializableExtra(DATA_SET) as? MutableList<SelectionModel>)
                ?: PlatformFragment.opportunitySelectionList

            tvToolbarTitle.text = intent.getStringExtra(TOOLBAR_LABEL)
            ibToolbarBack.visible()


            ibToolbarBack.setOnClickListener {
                super.onBackPressed()
            }
            selection_list.layoutManager = LinearLayoutManager(this)
            selection_list.adapter = adapter
            // A caller-supplied empty message wins; otherwise the generic no-data text is used.
            empty_text.text =
                intent.getStringExtra(EMPTY_MSG) ?: getString(R.string.banner_msg_no_data_found)

            // The adapter gets an empty query string for the unfiltered list. With a null or empty
            // list, empty_view is shown and the adapter keeps whatever it started with.
            if (selectionList != null && !selectionList.isNullOrEmpty()) {
                empty_view.gone()
                adapter.updateList(selectionList!!, "")
            } else {
                empty_view.visible()
            }
        }

        complete_button.setOnClickListener {
            val intent = Intent()
            // multipleCheckedItems must be a Serializable type, or this cast throws when the
            // button is clicked.
            intent.putExtra(SELECTED_ITEMS, adapter.multipleCheckedItems as Serializable)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
        setupSearchView()
    }

    /**
     * Only toggles isEnabled on the complete button; the container's visibility is untouched.
     */
    fun changeButtonStatus(status: Boolean) {
        complete_button.isEnabled = status
    }

    private fun setupSearchView() {

        etSearch.hint = getString(R.string.hint_search)
        flFilterView.gone()
        // Setting empty text fires onTextChanged with an empty query, and that path restores the
        // full list.
        ibClear.setOnClickListener {
            etSearch.setText("")
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            // Each edit rebuilds the matches from scratch over selectionList, not over the
            // previous result, so deleting characters widens the results again.
            override fun onTextChanged(cs: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
                val search: MutableList<SelectionModel> = ArrayList()
                val textLength: Int = cs.length

                // An empty query clears shownList, so clicks index selectionList directly. It also
                // resets the empty message to the caller's text or the no-data fallback.
                if (cs.toString().lowercase().isEmpty()) {
                    ibClear.gone()
                    empty_text.text =
                        intent?.getStringExtra(EMPTY_MSG)
                            ?: getString(R.string.banner_msg_no_data_found)
                    if (selectionList != null && !selectionList.isNullOrEmpty())
                    {
                        empty_view.gone()
                        shownList = null
                        adapter.updateList(selectionList!!, "")
                    }
                    return
                } else {
                    ibClear.visible()
                    // Reaching this branch needs a non-null selectionList; an empty one just
                    // yields no matches.
                    if (selectionList!!.isNotEmpty()) {
                        selectionList!!.forEach {
                            // A title shorter than the query cannot contain it, so it is skipped.
                            // For example, the query "abc" skips the title "ab".
                            if (textLength <= it.itemTitle.length) {
                                // The match is a case-insensitive substring test. For example,
                                // "Ab" matches "Lab work".
                                if (it.itemTitle.lowercase()
                                        .contains(cs.toString().lowercase())
                                ) {
                                    search.add(it)
                                }
                            }
                        }
                    }
                }
                // With no matches, the no-result text is shown. Otherwise the caller's empty
                // message is restored, so a later empty state does not keep showing the no-result
                // text.
                if (search.isNullOrEmpty()) {

                    empty_text.text = getString(R.string.banner_msg_no_result_found)
                    empty_view.visible()
                } else {
                    empty_text.text =
                        intent?.getStringExtra(EMPTY_MSG)
                            ?: getString(R.string.banner_msg_no_data_found)
                    empty_view.gone()
                }

                // Stored even when empty, so a click always indexes the same list the adapter was
                // given.
                shownList = search
                // The adapter receives the lowercased query alongside the matches.
                adapter.updateList(search, cs.toString().lowercase())

            }

            override fun beforeTextChanged(s: CharSequence, arg1: Int, arg2: Int, arg3: Int) {
            }

            override fun afterTextChanged(arg0: Editable) {
            }
        })
    }

    /**
     * The first group are extras read in onCreate; the second are result keys read by the caller.
     * The job-tactic result also carries the literal keys "unit", "weight" and "condition", which
     * have no constants here.
     */
    companion object {
        // put extras
        const val DATA_SET = "DATA_SET"
        const val EMPTY_MSG = "EMPTY_MSG"
        const val TOOLBAR_LABEL = "TOOLBAR_LABEL"
        const val FOR_BOARDS = "FOR_BOARDS"
        const val FOR_JOBS_TACTIC = "FOR_JOBS_TACTIC"
        const val ITEM_POSITION = "ITEM_POSITION"
        const val MULTI_SELECTION_STATUS = "MULTI_SELECTION_STATUS"
        const val POSITIVE_BUTTON_LABEL_TEXT = "POSITIVE_BUTTON_LABEL_TEXT"
        const val FOR_OPP_PRO_FOR= "FOR_OPP_PRO_FOR"
        const val FOR_OPPORTUNITY= "FOR_OPPORTUNITY"
        //   set results
        const val BOARD_ID = "BOARD_ID"
        const val BOARD_NAME = "BOARD_NAME"
        const val JOB_TACTIC_ID = "JOB_TACTIC_ID"
        const val JOB_TACTIC_NAME = "JOB_TACTIC_NAME"
        const val FOR_ID = "FOR_ID"
        const val FOR_NAME = "FOR_NAME"
        const val OPPORTUNITY_ID = "OPPORTUNITY_ID"
        const val OPPORTUNITY_NAME = "OPPORTUNITY_NAME"
        const val SELECTED_ITEMS = "SELECTED_ITEMS"
        const val FOR_PROJECTS = "FOR_PROJECTS"
        const val PROJECT_ID = "PROJECT_ID"
        const val PROJECT_NAME = "PROJECT_NAME"
        const val FOR_REQUIREMENTS = "FOR_REQUIREMENTS"
        const val REQUIREMENT_ID = "REQUIREMENT_ID"
        const val REQUIREMENT_NAME = "REQUIREMENT_NAME"
        const val FOR_DELIVERABLES = "FOR_DELIVERABLES"
        const val DELIVERABLE_ID = "DELIVERABLE_ID"
        const val DELIVERABLE_NAME = "DELIVERABLE_NAME"

    }
}
