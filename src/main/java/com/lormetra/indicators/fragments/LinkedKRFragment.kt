/*
 * Shows the key results linked to one tactic and lets the user unlink one from a popup menu or
 * link more through a selection screen. The tactic arrives as JSON in the fragment arguments and
 * is parsed in onViewCreated, and its id drives every request here. fetchLinkedKeyResults loads
 * the relations into the adapter and sets whether the empty view and link button show. Linking
 * runs as: fetch candidates, open ActivitySelectionActivity with request code 123, read the chosen
 * items in onActivityResult, then post the new relation. Both unlinking and linking end by
 * reloading through fetchLinkedKeyResults.
 */
package com.lormetra.indicators.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.ArrayMap
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lormetra.indicators.R
import com.lormetra.indicators.activities.ActivityDetailsActivity
import com.lormetra.indicators.activities.ActivitySelectionActivity
import com.lormetra.indicators.adapters.LinkedKRAdapter
import com.lormetra.indicators.base.BaseMainFragment
import com.lormetra.indicators.data.models.IndicatorStemexDetails
import com.lormetra.indicators.data.models.SelectionModel
import com.lormetra.indicators.data.models.responses.KRBody
import com.lormetra.indicators.data.models.responses.KRRelationBody
import com.lormetra.indicators.data.models.responses.LinkedKRBody
import com.lormetra.indicators.utils.IndicatorAPIHelper
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.views.PopupDialogHelper
import com.google.gson.Gson
import java.io.Serializable

/**
 * A simple [Fragment] subclass.
 * Use the [LinkedKRFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LinkedKRFragment : BaseMainFragment() {
    override fun layoutId(): Int  = R.layout.fragment_linked_k_r

    /**
     * Set in onViewCreated; its id is a String that is parsed to Int at each use, so a non-numeric
     * id throws NumberFormatException.
     */
    internal lateinit var tacticDetail: IndicatorStemexDetails
    private lateinit var linkedButton : ImageView

    /**
     * The callback receives a relation id and the tapped view; requireActivity runs only when an
     * item is tapped, not when the fragment is built.
     */
    private val adapter = LinkedKRAdapter { id, view ->
        // the popup is attached to the details screen's root when available
        PopupDialogHelper(
            (requireActivity() as? ActivityDetailsActivity)?.findViewById<View>(R.id.ll_parent)
                ?: View(requireContext()), view,
            R.menu.project_unlink_menu,
            { menuItem ->
                when (menuItem.itemId) {
                    R.id.unlink -> {
                        //action on unlink
                        showProgress(this)
                        val helper = IndicatorAPIHelper()
                        val map = ArrayMap<String, Int>()
                        map["RelationId"] = id

                        helper.unLinkKRRelation(map) { sucess ->
                            hideProgress()
                            // Compared with true because the result may be null; null or false
                            // leaves the list as it is.
                            if (sucess == true) {
                                // Setting isRefreshing in code shows the spinner without firing
                                // the refresh listener; fetchLinkedKeyResults clears it when its
                                // response arrives.
                                refreshView.isRefreshing = true
                                fetchLinkedKeyResults(tacticDetail.id)
                            }
                        }

                    }
                }
            }).showMenu()
    }

    /**
     * Nullable, so every use goes through a safe call.
     */
    private var emptyView: View? = null
    internal lateinit var refreshView: SwipeRefreshLayout
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        tacticDetail = Gson().fromJson(
            requireArguments().getString(DETAIL),
            IndicatorStemexDetails::class.java
        )

        refreshView = view.findViewById(R.id.KR_refresh)
        refreshView.setColorSchemeColors(
            *intArrayOf(
                getResourceColorByAttr(
                    requireContext(),
                    R.attr.colorPrimary
                )
            )
        )
        val resultRV = view.findViewById<RecyclerView>(R.id.key_result_list)
        linkedButton = view.findViewById(R.id.linked_KR)
        emptyView = view.findViewById(R.id.empty_view)
        emptyView?.findViewById<TextView>(R.id.empty_text)?.text =
            getString(R.string.it_seems_no_KR)
        resultRV.layoutManager = LinearLayoutManager(requireContext())
        resultRV.adapter = adapter



        // Pull-to-refresh reloads the same tactic; the spinner is cleared in the fetch callback.
        refreshView.setOnRefreshListener { fetchLinkedKeyResults(tacticDetail.id) }



        // The first load shows no spinner.
        fetchLinkedKeyResults(tacticDetail.id)

        linkedButton.setOnClickListener {
            actionPerformOnLinkToKR(Integer.parseInt(tacticDetail.id))
        }
    }

    private fun actionPerformOnLinkToKR(tacticId: Int) {

        val dataset = ArrayList<SelectionModel>()
        showProgress(this)
        IndicatorAPIHelper().getKRList(KRBody("", 5, tacticId, 2, 1, 1000)) {
            hideProgress()
            // The response can arrive after the fragment is detached, when requireContext and
            // getString would throw.
            if (!isAdded) return@getKRList
            // A null response leaves the dataset empty, and the selection screen still opens and
            // receives EMPTY_MSG.
            it?.let {
                for (item in it) {
                    dataset.add(SelectionModel(item.id, item.title, false))
                }
            }

            val intent = Intent(requireContext(), ActivitySelectionActivity::class.java).apply {
                putExtra("FOR_JOBS_TACTIC", true)
                // data set that maps in the adapter
                putExtra("DATA_SET", dataset as Serializable)
                putExtra(
                    "TOOLBAR_LABEL",
                    getString(R.string.link_to_key_results)
                )
                // multi selection available or not
                putExtra("MULTI_SELECTION_STATUS", true)
                // button label
                putExtra(
                    "POSITIVE_BUTTON_LABEL_TEXT",
                    getString(R.string.link)
                )

                putExtra("EMPTY_MSG", getString(R.string.no_KR_available_to_link))
            }
            // Request code 123 is the one onActivityResult matches to handle the selection.
            startActivityForResult(intent, 123)

        }


    }

    internal fun fetchLinkedKeyResults(id: String) {
        IndicatorAPIHelper().getLinkedKR(LinkedKRBody(Integer.parseInt(id) , 2)) {
            // Cleared on every response, null included, so a failed load cannot leave the spinner
            // running.
            refreshView.isRefreshing = false
            when {
                // On null, the empty view shows but the adapter keeps its previous items and the
                // link button keeps its state.
                it == null -> emptyView?.visible()
                else -> {
                    // The link button shows only when the response allows actionID 2; nothing here
                    // hides it again once it is visible.
                    val allowRelationView = it.allowActions.any {
                        it.actionID == 2
                    }
                    if(allowRelationView){
                        linkedButton.visible()
                    }
                    if (it.relationItems.isNotEmpty()) {
                        emptyView?.gone()
                    } else {
                        emptyView?.visible()
                    }
                    adapter.onUpdate(it.relationItems)
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled selection does nothing.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {

                    123 -> {
                        // data!! throws if the result is OK but has no Intent; the cast is
                        // unchecked, and a missing extra gives null.
                        val model = data!!.getSerializableExtra("SELECTED_ITEMS") as MutableList<SelectionModel>?
                        actionPerformOnKRSelection(model)
                    }

                }
            }

        }
    }

    /**
     * Reduces the chosen models to their item ids; a null list still sends a request with an empty
     * child list.
     */
    private fun actionPerformOnKRSelection(list: MutableList<SelectionModel>?) {
        showProgress(this)
        val childList = arrayListOf<Int>()
        list?.forEach {
            childList.add(it.itemId)
        }
        IndicatorAPIHelper().createKeyResultRelation(
            KRRelationBody(
                2,
                tacticDetail.id.toInt(),
                5,
                childList
            )
        ) {
            hideProgress()
            // The list reloads only on a true result; false or null leaves it unchanged.
            if (it == true) {
                refreshView.isRefreshing = true
                fetchLinkedKeyResults(tacticDetail.id)
            }
        }
    }

    companion object {
        /**
         * Key shared by newInstance and onViewCreated for the tactic JSON.
         */
        private const val DETAIL = "DETAIL"
        /**
         * Expects the JSON form of IndicatorStemexDetails, which onViewCreated parses with Gson.
         */
        @JvmStatic
        fun newInstance(detail: String) =
            LinkedKRFragment().apply {
                arguments = Bundle().apply {
                    putString(DETAIL, detail)
                }
            }

    }
}
