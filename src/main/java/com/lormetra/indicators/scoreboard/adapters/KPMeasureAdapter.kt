/*
 * Shows a list of measures in a RecyclerView, where each row carries a title, an actual-or-target
 * value, a coloured score bar, a signed badge and either a popup action menu or a selection
 * checkbox. The host pushes data through onUpdate and switches selection mode through
 * enableSelection; both redraw every row. Edit, delete and log-actual choices are passed to the
 * constructor callbacks. Revise, revoke and sign call the REST client directly, then ask the host
 * to reload through refreshList. Selection state is stored on each MeasureViewModel, and every
 * checkbox click reports the selected count and an all-selected flag through onSelect.
 */
package com.lormetra.indicators.scoreboard.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R
import com.lormetra.indicators.data.models.MeasureViewModel
import com.lormetra.indicators.data.models.ResponseDTO
import com.lormetra.indicators.data.preferences.IndicatorPreference
import com.lormetra.indicators.data.remote.client.RestClient
import com.lormetra.indicators.utils.FormatsUtil
import com.lormetra.indicators.utils.getErrorFromResponse
import com.lormetra.indicators.utils.getResourceColorByAttr
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.hideProgress
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.showToast
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.views.PopupDialogHelper
import com.google.android.material.progressindicator.LinearProgressIndicator
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.math.BigDecimal
import java.util.Calendar

/**
 * topRoot anchors the popup menus and supplies the context for every toast. onDelete receives a
 * measure id, onLogActual receives (measure id, false, key point id or 0), and onSelect receives
 * (selected count, whether all items are selected).
 */
class KPMeasureAdapter(
    val topRoot: View,
    val onEdit: ((MeasureViewModel) -> Unit),
    val onDelete: ((Int) -> Unit),
    val onLogActual: ((Int, Boolean, Int) -> Unit),
    val refreshList: () -> Unit,
    val onSelect: (Int, Boolean) -> Unit
) :
    RecyclerView.Adapter<KPMeasureAdapter.ViewHolder>() {


    /**
     * Owned by the adapter and replaced wholesale by onUpdate; the selected flag on each item is
     * the only selection state the adapter keeps.
     */
    private val measureList = arrayListOf<MeasureViewModel>()
    /**
     * When true, eligible rows show the checkbox instead of the menu button; rows that are not
     * eligible show neither.
     */
    private var enableSelection = false
    /**
     * Set by onUpdate; when true, no row shows a menu button or a checkbox, whatever the per-item
     * flags say.
     */
    private var isKeyPointSigned = false

    inner class ViewHolder(rootView: View) : RecyclerView.ViewHolder(rootView.rootView) {

        val title: TextView = itemView.findViewById(R.id.measure_title)
        val review: TextView = itemView.findViewById(R.id.review_tv)
        val actualLabel: TextView = itemView.findViewById(R.id.actual_label)
        val actualTv: TextView = itemView.findViewById(R.id.actual_tv)
        val scoreTextView: TextView = itemView.findViewById(R.id.score_text_view)
        val progressContainer: FrameLayout = itemView.findViewById(R.id.status_progress_container)
        val progressBar: LinearProgressIndicator = itemView.findViewById(R.id.status_progress)

        val viewIndicator: View = itemView.findViewById(R.id.viewIndicator)

        /**
         * Builds the popup for the bound item, then hides or retitles entries from that item's
         * flags before showing it.
         */
        val moreOption: ImageView = itemView.findViewById<ImageView>(R.id.more_options).apply {

            setOnClickListener {

                // Guards the click itself; the menu lambda repeats the check because the row may
                // be removed or rebound while the popup is open.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener

                val popupDialogHelper =
                    PopupDialogHelper(topRoot, this, R.menu.measure_menu, onItem@{ item: MenuItem ->

                        if (adapterPosition == RecyclerView.NO_POSITION) return@onItem
                        when (item.itemId) {
                            R.id.edit -> {

                                onEdit(getItem(adapterPosition))
                            }
                            R.id.delete -> {

                                onDelete(getItem(adapterPosition).id)

                            }
                            R.id.log_actual -> {

                                // The boolean is always false from this path, and a missing key
                                // point id is sent as 0.
                                onLogActual(
                                    getItem(adapterPosition).id, false,
                                    getItem(adapterPosition).keyPoint_KeyPointId ?: 0
                                )
                            }

                            R.id.revise -> {

                                reviseMeasure(measureList[adapterPosition].id)
                            }

                            R.id.revoke -> {

                                revokeMeasure(measureList[adapterPosition].id)
                            }

                            R.id.sign -> {

                                signMeasure(measureList[adapterPosition].id)
                            }
                        }
                    })

                // Sign and revoke are mutually exclusive: a true flag hides sign, while false or
                // null hides revoke.
                if (measureList[adapterPosition].hasLoggedInUserSign == true) {
                    popupDialogHelper.popupMenu?.menu?.findItem(R.id.sign)?.isVisible = false
                } else {
                    popupDialogHelper.popupMenu?.menu?.findItem(R.id.revoke)?.isVisible = false
                }

                // A signed measure loses edit, delete and log-actual, and only the sign/revoke and
                // revise entries can stay.
                if (measureList[adapterPosition].signed == true) {
                    popupDialogHelper.popupMenu?.menu?.findItem(R.id.edit)?.isVisible = false
                    popupDialogHelper.popupMenu?.menu?.findItem(R.id.delete)?.isVisible = false
                    popupDialogHelper.popupMenu?.menu?.findItem(R.id.log_actual)?.isVisible = false
                }

                // Only an explicit false hides revise, so a null flag keeps it visible.
                if (measureList[adapterPosition].canLoggedInUserRevise == false) {
                    popupDialogHelper.popupMenu?.menu?.findItem(R.id.revise)?.isVisible = false
                }

                // Only the title changes here; the menu item still triggers the same onLogActual
                // callback.
                if (measureList[adapterPosition].keyResult?.plannexeProjectId != null) {
                    popupDialogHelper.popupMenu?.menu?.findItem(R.id.log_actual)?.title =
                        context.getString(R.string.update_actual)
                }

                popupDialogHelper.showMenu()
            }
        }


        val selectedCb: CheckBox = itemView.findViewById<CheckBox>(R.id.select_cb)
            .apply {

                // Flips the model's flag instead of trusting the checkbox state, then recounts
                // across the whole list. For example, with 3 items of which 2 become selected,
                // onSelect receives (2, false).
                setOnClickListener {

                    val position = adapterPosition
                    if (position != RecyclerView.NO_POSITION) {
                        measureList[position].selected = !measureList[position].selected

                        val selected = measureList.count { it.selected }
                        onSelect(selected, selected == measureList.size)

                        // Rebinds this row so the checkbox is set again from the model's selected
                        // flag in onBindViewHolder.
                        notifyItemChanged(adapterPosition)
                    }
                }

                // Fires for programmatic changes too, so the isChecked assignment in
                // onBindViewHolder also sets the tint: the theme's colorPrimaryDark when checked
                // and R.color.cdd1d9 when unchecked.
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        buttonTintList = ColorStateList.valueOf(
                            getResourceColorByAttr(
                                context,
                                R.attr.colorPrimaryDark
                            )
                        )
                    } else {
                        buttonTintList = ColorStateList.valueOf(
                            ContextCompat.getColor(context, R.color.cdd1d9)
                        )
                    }
                }
            }


        val signedImageView: ImageView = itemView.findViewById<ImageView>(R.id.signed_imageview)

        /**
         * Revise, revoke and sign share one pattern. A null id is sent as 0 together with the
         * token stored under the SIMPLE_STRATA_ACCESS_TOKEN preference, and the request is
         * enqueued so the result arrives in a callback.
         */
        private fun revokeMeasure(measureId: Int?) {

            // Progress is shown here and hidden at the start of both onResponse and onFailure, so
            // each outcome clears it.
            moreOption.context.showProgress()
            RestClient.getClient()
                .revokeMeasure(
                    IndicatorPreference.getInstance()
                        .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                    measureId ?: 0
                ).enqueue(object : Callback<ResponseDTO> {
                    // Three outcomes are handled. An HTTP success carrying error == true in its
                    // body toasts the server message, if any; any other HTTP success toasts the
                    // revoke confirmation. A non-success response with an error body toasts the
                    // parsed error.
                    override fun onResponse(
                        call: Call<ResponseDTO>,
                        response: Response<ResponseDTO>
                    ) {
                        hideProgress()

                        when {

                            response.isSuccessful -> {

                                if (response.body()?.error === true) {

                                    response.body()?.errorMessage?.let {
                                        topRoot.context.showToast(
                                            it
                                        )
                                    }
                                } else {

                                    topRoot.context.showToast(R.string.measure_revoke_msg)
                                }

                                // Runs after every HTTP success, including one whose body reports
                                // an error, so the host reloads in both cases.
                                refreshList()
                            }

                            // A non-success response without an error body only hides the
                            // progress, with no toast and no refresh.
                            response.errorBody() != null -> topRoot.context.showToast(
                                response.errorBody()
                                    ?.getErrorFromResponse()
                            )
                        }
                    }

                    // Transport failures show a generic error toast and do not trigger
                    // refreshList.
                    override fun onFailure(call: Call<ResponseDTO>, t: Throwable) {

                        hideProgress()
                        topRoot.context.showToast(R.string.error_wrong)
                    }

                })

        }

        /**
         * Same flow as revokeMeasure, but calls reviseMeasure on the client and confirms with the
         * revise message.
         */
        private fun reviseMeasure(measureId: Int?) {

            moreOption.context.showProgress()
            RestClient.getClient()
                .reviseMeasure(
                    IndicatorPreference.getInstance()
                        .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                    measureId ?: 0
                ).enqueue(object : Callback<ResponseDTO> {
                    override fun onResponse(
                        call: Call<ResponseDTO>,
                        response: Response<ResponseDTO>
                    ) {
                        hideProgress()

                        when {

                            response.isSuccessful -> {

                                if (response.body()?.error === true) {

                                    response.body()?.errorMessage?.let {
                                        topRoot.context.showToast(
                                            it
                                        )
                                    }
                                } else {

                                    topRoot.context.showToast(R.string.measure_revise_msg)
                                }

                                refreshList()
                            }

                            response.errorBody() != null -> topRoot.context.showToast(
                                response.errorBody()
                                    ?.getErrorFromResponse()
                            )
                        }
                    }

                    override fun onFailure(call: Call<ResponseDTO>, t: Throwable) {

                        hideProgress()
                        topRoot.context.showToast(R.string.error_wrong)
                    }

                })

        }

        /**
         * Same flow as revokeMeasure, but calls signMeasure on the client and confirms with the
         * sign message.
         */
        private fun signMeasure(measureId: Int?) {

            moreOption.context.showProgress()
            RestClient.getClient()
                .signMeasure(
                    IndicatorPreference.getInstance()
                        .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                    measureId ?: 0
                ).enqueue(object : Callback<ResponseDTO> {
                    override fun onResponse(
                        call: Call<ResponseDTO>,
                        response: Response<ResponseDTO>
                    ) {
                        hideProgress()

                        when {

                            response.isSuccessful -> {

                                if (response.body()?.error === true) {

                                    response.body()?.errorMessage?.let {
                                        topRoot.context.showToast(
                                            it
                                        )
                                    }
                                } else {

                                    topRoot.context.showToast(R.string.measure_sign_msg)
                                }
                                refreshList()
                            }

                            response.errorBody() != null -> topRoot.context.showToast(
                                response.errorBody()?.getErrorFromResponse()
                            )
                        }
                    }

                    override fun onFailure(call: Call<ResponseDTO>, t: Throwable) {

                        hideProgress()
                        topRoot.context.showToast(R.string.error_wrong)
                    }

                })

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.multi_select_measure_item, parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount() = measureList.size

    /**
     * Every view state is set in both branches, because holders are recycled and values left from
     * a previous row would otherwise show through.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.apply {

            val context = title.context
            title.text = getItem(position).keyResult?.title ?: "-"

            // Stays false when the key point or its cut-off date is null, so a missing date never
            // blocks the row's actions.
            var isCutOffEnded = false

            getItem(position).keyPoint?.cutOffDate?.let {

                // Parses the cut-off date through FormatsUtil and treats any moment before now as
                // ended.
                isCutOffEnded = FormatsUtil.getInstance().getDate(getItem(position).keyPoint?.cutOffDate).before(Calendar.getInstance().time)
            }

            // The if expression fills actualTv and the score views as side effects and yields the
            // label text, either the actual or the target string.
            actualLabel.text =

                if (getItem(position).actualValue != null) {

                    // Formats both numbers through valuesFormat. For example, an actual of 40 and
                    // a target of 100 show as 40, then the label_of string, then 100.
                    actualTv.text = String.format(
                        "%s " + context.getString(R.string.label_of) + " %s",

                        FormatsUtil.getInstance().valuesFormat(context).format(
                            BigDecimal(
                                getItem(
                                    position
                                ).actualValue?.toPlainString()
                            )
                        ),
                        FormatsUtil.getInstance().valuesFormat(context).format(
                            BigDecimal(
                                getItem(
                                    position
                                ).targetValue?.toPlainString()
                            )
                        )
                    )

                    // A null score is drawn as 0, which falls in the red band.
                    setScoreAndProgress(
                        context,
                        getItem(position).score ?: 0,
                        scoreTextView,
                        progressBar,
                        progressContainer
                    )

                    actualLabel.context.getString(R.string.actual)
                } else {

                    // With no actual value logged, the score text and bar are hidden and only the
                    // target value is shown.
                    scoreTextView.visibility = View.GONE
                    progressContainer.visibility = View.GONE

                    actualTv.text = String.format(
                        "%s",

                        FormatsUtil.getInstance().valuesFormat(context).format(
                            BigDecimal(
                                getItem(
                                    position
                                ).targetValue?.toPlainString()
                            )
                        )
                    )
                    actualLabel.context.getString(R.string.target)
                }


            // INVISIBLE rather than GONE, so the indicator's space stays reserved for rows that
            // have an end date.
            viewIndicator.visibility = if (getItem(position).endDate == null) View.VISIBLE
            else View.INVISIBLE

            // Becomes true when any allowed action has actionID 2; a null action list leaves it
            // false.
            var hasActualLoggedAction = false

            getItem(position).allowedActionList?.forEach {

                if (it.actionID == 2) {

                    hasActualLoggedAction = true
                    return@forEach
                }
            }

            // All four conditions must hold. cutOffLocked must be exactly false (null fails), the
            // action must be present, the key point must be unsigned and the cut-off must not have
            // passed. Otherwise both the menu button and the checkbox are hidden.
            if (getItem(position).keyPoint?.cutOffLocked == false && hasActualLoggedAction && !isKeyPointSigned && !isCutOffEnded)
                // Eligible rows show exactly one control, the checkbox in selection mode and the
                // menu button otherwise.
                if (enableSelection) {

                    moreOption.gone()
                    selectedCb.visible()

                } else {
                    moreOption.visible()
                    selectedCb.gone()
                }
            else {

                moreOption.gone()
                selectedCb.gone()
            }

            if (getItem(position).signed == true) {

                signedImageView.visible()
            } else {
                signedImageView.gone()
            }

            // Restores the model's selection on the recycled checkbox, which also reapplies the
            // tint through the change listener.
            selectedCb.isChecked = getItem(position).selected
        }

    }

    /**
     * Shows the score views, then colours the text and bar by band: 0 to 50 red, 51 to 69 orange,
     * and anything else, including negative values or 70 and above, colorApple. For example, a
     * score of 65 is drawn orange.
     */
    private fun setScoreAndProgress(
        context: Context,
        score: Int,
        teamScore: TextView,
        lineProgress: LinearProgressIndicator,
        lineProgressContainer: FrameLayout
    ) {

        teamScore.visibility = View.VISIBLE
        lineProgressContainer.visibility = View.VISIBLE

        when (score) {

            in 0..50 -> {

                teamScore.setTextColor(ContextCompat.getColor(context, R.color.Red))
                lineProgress.setIndicatorColor(
                    ContextCompat.getColor(
                        context,
                        R.color.Red
                    )
                )

            }
            in 51..69 -> {

                teamScore.setTextColor(ContextCompat.getColor(context, R.color.Orange))
                lineProgress.setIndicatorColor(
                    ContextCompat.getColor(
                        context,
                        R.color.Orange
                    )
                )
            }
            else -> {

                teamScore.setTextColor(ContextCompat.getColor(context, R.color.colorApple))
                lineProgress.setIndicatorColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorApple
                    )
                )
            }
        }

        // Prints the number followed by the percent string resource, and uses the same value as
        // the bar's progress.
        teamScore.text = String.format("%d%s", score, context.getString(R.string.percent))
        lineProgress.progress = score
    }

    // Selects or unselects every item and returns the item count
    fun actionPerformOnAllItems(shouldSelectAll: Boolean): Int {

        // Only the models change here; no notify call is made, so rows keep their old checkbox
        // state until something else rebinds them.
        measureList.forEach {

            it.selected = shouldSelectAll
        }
        return measureList.size
    }

    private fun getItem(position: Int) = measureList[position]

    /**
     * The signed flag is stored before the notify so the rebind already sees it, and the list is
     * copied into the adapter's own list rather than kept by reference.
     */
    fun onUpdate(list: List<MeasureViewModel>, isKeyPointSigned: Boolean) {

        this.isKeyPointSigned = isKeyPointSigned
        this.measureList.clear()
        this.measureList.addAll(list)

        notifyDataSetChanged()
    }

    /**
     * Triggers a full rebind because every eligible row has to swap between the menu button and
     * the checkbox.
     */
    fun enableSelection(selection: Boolean) {

        enableSelection = selection
        notifyDataSetChanged()
    }

    /**
     * Returns ids in list order and returns an empty list when nothing is selected.
     */
    fun getAllSelectedIds(): List<Int> {
        val selectedList = arrayListOf<Int>()
        measureList.forEach {

            if (it.selected)
                selectedList.add(it.id)
        }

        return selectedList
    }

    /**
     * Reads only the first item's flag, so the list must be non-empty when this is called, or
     * indexing throws.
     */
    fun shouldShowRevise() = measureList[0].canLoggedInUserRevise
}
