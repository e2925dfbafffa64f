/*
 * Shows and edits the cards rolled up into one card: the list is fetched page by page from
 * IndicatorAPIHelper, filtered by a search word and refreshed by pull-to-refresh, and each row's
 * popup menu changes its weight or removes it. The add button loads candidate cards, opens
 * ActivitySelectionActivity for a multi-selection, and onActivityResult sends the chosen cards to
 * addRollupCard. cardId, currentPage, searchWord and selectedList are shared by every fetch:
 * fetchSelectedList replaces selectedList for page 1 and appends for later pages. Any successful
 * add, remove or weight change sets shouldRefresh, so leaving the screen returns RESULT_OK to the
 * caller.
 */
package com.lormetra.indicators.scoreboard.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lormetra.indicators.R
import com.lormetra.indicators.activities.ActivitySelectionActivity
import com.lormetra.indicators.base.BaseActivity
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.responses.RollupBody
import com.lormetra.indicators.data.models.responses.RollupEntry
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeBody
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeBodyWithPaging
import com.lormetra.indicators.data.models.responses.SelectedListRollupTypeResponse
import com.lormetra.indicators.scoreboard.adapters.ChosenSelectedListAdapter
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.setRangeFilter
import com.lormetra.indicators.utils.showError
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.utils.java.Error
import com.lormetra.indicators.utils.java.ErrorType
import com.lormetra.indicators.views.PopupDialogHelper
import java.util.ArrayList

/**
 * Layout comes from layoutId(); views are looked up lazily, so none of them may be touched before
 * onCreate has set the content view.
 */
class RollupActivity : BaseActivity() {

    companion object {
        const val CARD_ID = "CARD_ID"
        const val ENTITY_ID = "ENTITY_ID"
        const val ENTITY_TYPE = "ENTITY_TYPE"
        /**
         * Request code for the selection screen launched by the add button; onActivityResult only
         * handles results carrying this value.
         */
        const val REQ_CODE = 111
        const val TYPE_ORGANIZATION = 0
        const val TYPE_TEAM = 1
    }

    private val swipeRefresh by lazy { findViewById<SwipeRefreshLayout>(R.id.swipe_refresh) }
    private val rollupList by lazy { findViewById<RecyclerView>(R.id.rollup_list) }
    private val emptyView by lazy { findViewById<View>(R.id.empty_view) }
    /**
     * Looked up inside emptyView rather than the whole layout.
     */
    private val emptyText by lazy { emptyView.findViewById<TextView>(R.id.empty_text) }
    private val toolbarBack by lazy { findViewById<View>(R.id.ibToolbarBack) }
    private val toolbarTitle by lazy { findViewById<TextView>(R.id.tvToolbarTitle) }
    private val rollupButton by lazy { findViewById<View>(R.id.add_rollup_button) }

//    region: Search in selected lists

    private val searchBar by lazy { findViewById<AppCompatEditText>(R.id.etSearch) }
    private val clearButton by lazy { findViewById<ImageButton>(R.id.ibClear) }
    //    endregion
    var selectedList = arrayListOf<SelectedListRollupTypeResponse>()

    /**
     * Set from the CARD_ID extra in onCreate, 0 when the extra is missing; every list, add, remove
     * and weight request is sent for this id.
     */
    private var cardId = 0
//    region: Search in selected lists

    private var searchWord = ""
    //    endregion
    private var shouldRefresh = false

//    region: Pagination in Rollup Activity

    private var currentPage = 1
    //    endregion
    val adapter = ChosenSelectedListAdapter(
            { view, position ->
                PopupDialogHelper(
                        findViewById(R.id.parent),
                        view, R.menu.rollup_menu,
                        {
                            // position is the adapter position captured when the menu was opened,
                            // used later as an index into selectedList.
                            when (it.itemId) {
                                R.id.set_weight -> openDialog(position)
                                R.id.remove -> removeItem(position)
                            }
                        }
                ).showMenu()
            },
            {
                // Second adapter callback: the adapter asks for the next page here.
                actionPerformOnLoadMore()
            }
    )

//    region: Load more with rollup

    private fun actionPerformOnLoadMore() {
        // Incremented before the request; if that page comes back empty, fetchSelectedList steps
        // it back down.
        currentPage++
        fetchSelectedList(cardId, false)
    }
//    endregion

    override fun layoutId() = R.layout.activity_rollup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        changeStatusBarColor(true)

        // Pull-to-refresh spinner uses the theme's primary colour.
        swipeRefresh.setColorSchemeColors(getResourceColorByAttr(R.attr.colorPrimary))

        toolbarBack.visible()
        // Routed through onBackPressed so the toolbar arrow also returns RESULT_OK after changes.
        toolbarBack.setOnClickListener {
            onBackPressed()
        }
        toolbarTitle.text = getString(R.string.rollup_list)
        emptyText.text = getString(R.string.empty_selected_list_rollup_msg)

        rollupList.layoutManager = LinearLayoutManager(this)
        // Same adapter instance the popup and load-more callbacks above belong to.
        rollupList.adapter = adapter

        // Inside run, this is the Intent, so Activity members are reached with
        // this@RollupActivity.
        intent?.run {
            cardId = getIntExtra(CARD_ID, 0)
            val entityId = getIntExtra(ENTITY_ID, 0)
            // Missing extras default to 0; entityId and entityType are only used to ask for
            // candidate cards.
            val entityType = getIntExtra(ENTITY_TYPE, 0)

            // First load uses the default progress = true, so a blocking progress dialog is shown.
            fetchSelectedList(cardId)
            swipeRefresh.setOnRefreshListener {
//                region: Pagination

                currentPage = 1
                // No progress dialog here because the swipe spinner is already showing;
                // fetchSelectedList stops it when the response arrives.
                fetchSelectedList(cardId, false)
//                endregion
            }

            rollupButton.setOnClickListener {
                showProgress(this@RollupActivity)
                // A null response only hides the progress dialog; the selection screen is not
                // opened.
                IndicatorAPIHelper().getSelectedListRollupType(SelectedListRollupTypeBody(entityId, entityType)) {
                    hideProgress()
                    if (it != null) {
                        val list = ArrayList<SelectionModel>()
                        it.forEach {
                            // Weight is passed as a string because SelectionModel keeps it in
                            // tacticJobWeight; onActivityResult parses it back to Int.
                            list.add(SelectionModel(it.entityId, it.safeTitle,
                                    tacticJobWeight = it.weight.toString()))
                        }
                        // Multi-selection list of candidate cards; the chosen items come back in
                        // onActivityResult under SELECTED_ITEMS.
                        startActivityForResult(
                                Intent(this@RollupActivity, ActivitySelectionActivity::class.java).apply {
                                    putExtra("FOR_BOARDS", true)
                                    putExtra("DATA_SET", list)
                                    putExtra("TOOLBAR_LABEL", getString(R.string.link_cards))
                                    putExtra("MULTI_SELECTION_STATUS", true)
                                    putExtra("POSITIVE_BUTTON_LABEL_TEXT", getString(R.string.save))
                                    putExtra("EMPTY_MSG", getString(R.string.it_seems_no_cards_available))
                                }, REQ_CODE
                        )
                    }
                }
            }

        }
//        region: Search in selection card activity

        searchBar.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Search starts at three characters: typing ab does nothing, typing abc sets
                // searchWord to abc and reloads from page 1.
                if (p0 != null && p0.isNotEmpty() && p0.length >= 3) {
                    searchWord = p0.toString()
//                    region: Pagination
                    currentPage = 1
//                    endregion
                    clearButton.visible()
                    fetchSelectedList(cardId, false)
                } else if (p0 != null) {
                    // Shortening the text to one or two characters keeps the previous searchWord
                    // and results; only an empty field resets the search.
                    if (p0.isEmpty()) {
//                    region: Pagination
                        currentPage = 1
//                    endregion
                        searchWord = ""
                        fetchSelectedList(cardId, false)
                        clearButton.gone()
                    }
                }
            }
        })
        // Resets the page and search word, then reloads with a progress dialog. Clearing the text
        // also fires onTextChanged with an empty string.
        clearButton.setOnClickListener {
//            region: Pagination

            currentPage = 1
            //                endregion
            searchBar.text?.clear()
            searchBar.clearFocus()
            searchWord = ""
            fetchSelectedList(cardId)
        }
//        endregion
    }

//    region: Pagination
private fun fetchSelectedList(cardId:Int,progress: Boolean = true){
    // progress is false for refresh, search and load-more calls, which rely on the swipe spinner
    // or the list itself instead.
    if (progress) showProgress(this)
    // The page is captured so the callback decides between replacing and appending by the page
    // that was asked for, even if currentPage changed meanwhile.
    val page = currentPage
    IndicatorAPIHelper().getChosenSelectedListRollupTypeWithPaging(SelectedListRollupTypeBodyWithPaging(cardId, 1,searchWord,page)) {
        // Stopped on every response, null included, so the swipe spinner never stays on.
        swipeRefresh.isRefreshing = false
        if (progress) hideProgress()
        if (it != null) {
            // The server decides whether this card may take more rollup cards; a null response
            // leaves the button as it was.
            if (it.isRollupAllowed) rollupButton.visible()
            else rollupButton.gone()
            // Page 1 replaces the whole list, and the empty view is only updated here. An empty
            // later page leaves the current rows shown.
            if (page == 1) {
                if (it.selectForRollUpViewModel.isEmpty()) emptyView.visible()
                else emptyView.gone()
                selectedList.clear()
                selectedList.addAll(it.selectForRollUpViewModel)
                adapter.onUpdate(selectedList)
            }else{
                if (it.selectForRollUpViewModel.isNotEmpty()){
                    selectedList.addAll(it.selectForRollUpViewModel)
                    // Appended rows are announced with notifyDataSetChanged instead of onUpdate.
                    adapter.notifyDataSetChanged()
                }else{
                    // no more pages: step back so the next load-more retries this page
                    currentPage--
                }
            }

        }
    }
}
//    endregion

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or dataless result does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 111 && data != null) {
            val listResult = data.getSerializableExtra("SELECTED_ITEMS") as List<SelectionModel>
            val body = ArrayList<RollupEntry>()
            listResult.forEach {
                // A null weight is sent as 0.
                body.add(RollupEntry(it.itemId, it.tacticJobWeight?.toInt() ?: 0))
            }
            showProgress(this)
            IndicatorAPIHelper().addRollupCard(RollupBody(cardId, body)) {
                hideProgress()
                // On success the list is fetched again with currentPage as it stands, and the
                // caller will be told to refresh.
                if (it) {
                    shouldRefresh = true
                    fetchSelectedList(cardId)

                } else {
                    showError(this, Error(ErrorType.TOAST, "Unauthorized Action!"))

                }

            }

        }
    }

    fun removeItem(position: Int) {
        showProgress(this)
        // The delete request names the row by entity id and its current weight. A failed delete
        // shows nothing and keeps the row.
        IndicatorAPIHelper().deleteRollupCard(RollupBody(cardId, arrayListOf(RollupEntry(selectedList[position].entityId, selectedList[position].weight)))) {
            hideProgress()
            if (it) {
                shouldRefresh = true
                adapter.removeItem(position)
            }

        }
    }

    /**
     * Edits the weight of the row at position through a custom dialog.
     */
    fun openDialog(position: Int) {
        val builder = AlertDialog.Builder(this)
        val view = LayoutInflater.from(this).inflate(R.layout.text_input_target, null, false)
        val title = view.findViewById<TextView>(R.id.title)
        val input = view.findViewById<EditText>(R.id.input)
        val btnCancel = view.findViewById<Button>(R.id.btnNegative)
        val btnOkay = view.findViewById<Button>(R.id.btnPositive)
        // The input is limited to the range 1 to 100.
        input.setRangeFilter(1, 100)
        btnOkay.text = getString(R.string.update)
        title.text = getString(R.string.update_weight)
        builder.setView(view)
        // Prefilled with the row's current weight.
        input.setText(selectedList[position].weight.toString())
        val dialog = builder.create()
        btnOkay.setOnClickListener {
            // An empty or non-numeric input ignores the click and leaves the dialog open.
            val weight = input.text.toString().toIntOrNull() ?: return@setOnClickListener
            // The local row takes the new weight before the request is sent. A rejected update
            // restores the previous weight before the adapter is refreshed.
            val oldWeight = selectedList[position].weight
            selectedList[position].weight = weight
            showProgress(this)
            IndicatorAPIHelper().updateRollupCardWeight(RollupBody(cardId, arrayListOf(RollupEntry(selectedList[position].entityId, selectedList[position].weight)))) {
                hideProgress()
                if (!it) {
                    selectedList[position].weight = oldWeight
                    showError(this, Error(ErrorType.TOAST, "Unauthorized Action!"))
                }
                // Runs after both success and failure, so the row shows whichever weight
                // selectedList ends up holding.
                adapter.updateWeight(position, selectedList[position].weight)
            }
            // Dismissed right away, before the server answers.
            dialog.dismiss()
        }

        btnCancel.setOnClickListener {
            dialog.cancel()
        }
        // Must be requested before show, or the dialog would keep its default title area.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
    }

    override fun onBackPressed() {
        if (shouldRefresh) {
            // RESULT_OK tells the caller that the rollup list changed; without changes the normal
            // back behaviour runs.
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
