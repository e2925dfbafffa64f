/*
 * Displays a list of measures as rows showing a title, an actual-of-target or target-only value, a
 * banded score with a progress bar, a signed mark and a more-options menu. onCreateViewHolder
 * inflates each row and caches the context that binding later needs. onBindViewHolder reads the
 * item at the bound position and derives every colour and visibility from its dates, values,
 * permissions and flags. Tapping more options builds a popup whose entries depend on the item's
 * sign and revise flags. Edit, delete and log actual go to the caller's callbacks, while sign,
 * revoke and revise go to the REST client and then call refreshList.
 */
package com.lormetra.indicators.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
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
import com.lormetra.indicators.utils.gone
import com.lormetra.indicators.utils.showProgress
import com.lormetra.indicators.utils.visible
import com.lormetra.indicators.views.PopupDialogHelper
import com.google.android.material.progressindicator.LinearProgressIndicator
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.math.BigDecimal
import java.util.Calendar

/**
 * Shows the list held in measuresViewModels, and setData updates that same list in place. onDelete
 * receives the measure id, or 0 when it is null. onLogActual receives the id, whether the key
 * result has a plannexeProjectId, and the row position. refreshList runs after every sign, revoke
 * or revise call completes.
 */
class MeasuresAdapters(val rootView: View, var measuresViewModels: ArrayList<MeasureViewModel>, val onEdit: (MeasureViewModel) -> Unit, val onDelete: (Int) -> Unit, val onLogActual: (Int, Boolean, Int) -> Unit, val refreshList: () -> Unit) :
    RecyclerView.Adapter<MeasuresAdapters.ViewHolderMeasures>() {

    /**
     * Set in onCreateViewHolder and read in onBindViewHolder and setScoreAndProgress, so a holder
     * must be created before any row is bound.
     */
    private lateinit var context: Context

    /**
     * Looks up every child view once when the holder is built, so binding only sets values and
     * does no lookups.
     */
    inner class ViewHolderMeasures(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title = itemView.findViewById<TextView>(R.id.measure_title)
        val review = itemView.findViewById<TextView>(R.id.review_tv)
        val actualLabel = itemView.findViewById<TextView>(R.id.actual_label)
        val actualTv = itemView.findViewById<TextView>(R.id.actual_tv)
        val scoreTextView = itemView.findViewById<TextView>(R.id.score_text_view)
        val progressContainer = itemView.findViewById<FrameLayout>(R.id.status_progress_container)
        val progressBar = itemView.findViewById<LinearProgressIndicator>(R.id.status_progress)
        val viewIndicator = itemView.findViewById<View>(R.id.viewIndicator)
        val moreOption = itemView.findViewById<ImageView>(R.id.more_options)
        val signedImageView = itemView.findViewById<ImageView>(R.id.signed_imageview)

        init {

            moreOption.setOnClickListener {

                // adapterPosition is NO_POSITION while the holder is detached or being removed, so
                // indexing the list then would fail.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                val popupDialogHelper = PopupDialogHelper(rootView, moreOption,
                    R.menu.measure_menu, onItem@{ menuItem: MenuItem ->
                        if (adapterPosition == RecyclerView.NO_POSITION) return@onItem
                        val measure = measuresViewModels[adapterPosition]
                        when (menuItem.itemId) {
                            R.id.edit -> onEdit(measure)
                            R.id.delete -> onDelete(measure.id ?: 0)
                            // The position is passed along so the caller can act on this row
                            // without looking it up.
                            R.id.log_actual -> onLogActual(measure.id ?: 0, measure.keyResult?.plannexeProjectId != null, adapterPosition)
                            R.id.sign -> signMeasure(measure.id)
                            R.id.revoke -> revokeMeasure(measure.id)
                            R.id.revise -> reviseMeasure(measure.id)
                        }
                    })

                // Exactly one of sign and revoke stays visible: sign is hidden when the logged-in
                // user has already signed, and revoke is hidden otherwise.
                val hasSigned = measuresViewModels[adapterPosition].hasLoggedInUserSign == true

                if (hasSigned) popupDialogHelper.popupMenu?.menu?.findItem(R.id.sign)?.isVisible = false
                else popupDialogHelper.popupMenu?.menu?.findItem(R.id.revoke)?.isVisible = false

                // A signed measure cannot be edited, deleted or have an actual logged, so those
                // entries are hidden. Sign and revoke are left as decided above.
                val signed = measuresViewModels[adapterPosition].signed == true
                if (signed) {
                    popupDialogHelper.popupMenu?.menu?.findItem(R.id.edit)?.isVisible = false
                    popupDialogHelper.popupMenu?.menu?.findItem(R.id.delete)?.isVisible = false
                    popupDialogHelper.popupMenu?.menu?.findItem(R.id.log_actual)?.isVisible = false
                }

                // A null flag counts as permitted, so revise is hidden only when
                // canLoggedInUserRevise is explicitly false.
                val canRevise = measuresViewModels[adapterPosition].canLoggedInUserRevise != false
                if (canRevise == false) popupDialogHelper.popupMenu?.menu?.findItem(R.id.revise)?.isVisible = false

                val isPlannexe = measuresViewModels[adapterPosition].keyResult?.plannexeProjectId != null
                // Plannexe-linked measures keep the log actual action but show it under the
                // update-actual title.
                if (isPlannexe) {
                    val item = popupDialogHelper.popupMenu?.menu?.findItem(R.id.log_actual)
                    item?.setTitle(it.context.getString(R.string.update_actual))
                }

                // All visibility and title changes must be made before the popup is shown.
                popupDialogHelper.showMenu()
            }

        }

        /**
         * Sends the stored access token and the measure id, using 0 when the id is null. Retrofit
         * calls onResponse for any HTTP status, so both paths end up reloading the list without
         * looking at the result.
         */
        fun signMeasure(measureId: Int?) {

            showProgress(rootView.context)

            RestClient.getClient(null, false).signMeasure(
                IndicatorPreference.getInstance()
                    .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                measureId ?: 0).enqueue(object : Callback<ResponseDTO> {
                    override fun onResponse(call: Call<ResponseDTO>, response: Response<ResponseDTO>) {
                        refreshList()
                    }

                    override fun onFailure(call: Call<ResponseDTO>, t: Throwable) {
                        refreshList()
                    }
                })
        }

        /**
         * Follows the same flow as signMeasure but calls the revoke endpoint. The list is
         * refreshed whether the call succeeds or fails.
         */
        fun revokeMeasure(measureId: Int?) {
            showProgress(rootView.context)

            RestClient.getClient(null, false).revokeMeasure(
                IndicatorPreference.getInstance()
                    .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                measureId ?: 0).enqueue(object : Callback<ResponseDTO> {
                    override fun onResponse(call: Call<ResponseDTO>, response: Response<ResponseDTO>) {
                        refreshList()
                    }

                    override fun onFailure(call: Call<ResponseDTO>, t: Throwable) {
                        refreshList()
                    }
                })
        }

        /**
         * Follows the same flow as signMeasure but calls the revise endpoint. The list is
         * refreshed whether the call succeeds or fails.
         */
        fun reviseMeasure(measureId: Int?) {
            showProgress(rootView.context)

            RestClient.getClient(null, false).reviseMeasure(
                IndicatorPreference.getInstance()
                    .getStringPreference("SIMPLE_STRATA_ACCESS_TOKEN"),
                measureId ?: 0).enqueue(object : Callback<ResponseDTO> {
                    override fun onResponse(call: Call<ResponseDTO>, response: Response<ResponseDTO>) {
                        refreshList()
                    }

                    override fun onFailure(call: Call<ResponseDTO>, t: Throwable) {
                        refreshList()
                    }
                })
        }

    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolderMeasures {
        // Cached here because onBindViewHolder has no ViewGroup to read a context from.
        context = viewGroup.context
        val view: View = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.multi_select_measure_item, viewGroup, false)
        return ViewHolderMeasures(view)
    }

    fun getItem(position: Int): MeasureViewModel = measuresViewModels[position]

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolderMeasures: ViewHolderMeasures, position: Int) {

        // Falls back to "-" when the measure has no key point or the title is null.
        viewHolderMeasures.title.text = getItem(position).keyPoint?.title ?: "-"


        viewHolderMeasures.review.text = "-"

        // Text colours are greyed only when the measure has a past end date
        val isBefore = if (getItem(position).endDate != null) {
            // For example, an end date of yesterday makes before true, so the texts turn grey.
            // isBefore carries that result on to grey the score as well. Both branches set colours
            // because holders are recycled and would otherwise keep the previous row's colours.
            val before = FormatsUtil.getInstance().getDate(getItem(position).endDate).before(Calendar.getInstance().time)
            if (before) {
                viewHolderMeasures.title.setTextColor(ContextCompat.getColor(context, R.color.C94959C))
                viewHolderMeasures.review.setTextColor(ContextCompat.getColor(context, R.color.C94959C))
                viewHolderMeasures.actualTv.setTextColor(ContextCompat.getColor(context, R.color.C94959C))

            } else {
                viewHolderMeasures.title.setTextColor(ContextCompat.getColor(context, R.color.C303030))
                viewHolderMeasures.review.setTextColor(ContextCompat.getColor(context, R.color.C303030))
                viewHolderMeasures.actualTv.setTextColor(ContextCompat.getColor(context, R.color.C303030))
            }
            before
        } else {
            viewHolderMeasures.title.setTextColor(ContextCompat.getColor(context, R.color.C303030))
            viewHolderMeasures.review.setTextColor(ContextCompat.getColor(context, R.color.C303030))
            viewHolderMeasures.actualTv.setTextColor(ContextCompat.getColor(context, R.color.C303030))
            false
        }

        // The if expression returns the label text, either Actual or Target, and sets the value
        // text as a side effect. For example, actual 40 and target 100 show as "40 <label_of>
        // 100", with each number formatted by valuesFormat.
        viewHolderMeasures.actualLabel.text = if (getItem(position).actualValue != null) {
            viewHolderMeasures.actualTv.text = String.format("%s " + context.getString(R.string.label_of) + " %s", FormatsUtil.getInstance().valuesFormat(context)
                .format(BigDecimal(getItem(position).actualValue?.toPlainString())), FormatsUtil.getInstance().valuesFormat(context)
                .format(BigDecimal(getItem(position).targetValue?.toPlainString()))
            )
            val score = getItem(position).score
            // A null score is treated as 0, which falls into the lowest colour band.
            setScoreAndProgress(context, score ?: 0, viewHolderMeasures.scoreTextView, viewHolderMeasures.progressBar, viewHolderMeasures.progressContainer, isBefore)

            context.getString(R.string.actual)

        } else {
            // Without an actual value there is no score to show, so both the score and the bar are
            // hidden.
            viewHolderMeasures.scoreTextView.visibility = View.GONE
            viewHolderMeasures.progressContainer.visibility = View.GONE
            viewHolderMeasures.actualTv.text = String.format("%s", FormatsUtil.getInstance().valuesFormat(context)
                .format(BigDecimal(getItem(position).targetValue?.toPlainString())))

            context.getString(R.string.target)
        }
        // INVISIBLE rather than GONE keeps the indicator's space, so the row layout does not shift
        // between measures with and without an end date.
        viewHolderMeasures.viewIndicator.visibility = if (getItem(position).endDate == null) View.VISIBLE else View.INVISIBLE

        // Action id 2 grants the right to log an actual value
        var hasLogActualRight = false
        getItem(position).allowedActionList?.forEach {
            if (it.actionID == 2) hasLogActualRight = true
        }

        // True only when the key point has a cut-off date and that date is before now. A missing
        // date counts as not passed.
        val cutOffDateGone = if (getItem(position).keyPoint?.cutOffDate != null) {
            FormatsUtil.getInstance().getDate(getItem(position).keyPoint?.cutOffDate).before(Calendar.getInstance().time)
        } else {
            false
        }

        // More options shows only when every condition holds: the key point is not cut-off locked,
        // the measure grants action 2, the key point is not signed, and the cut-off date has not
        // passed. A null keyPoint makes the == false checks fail, so the menu is hidden.
        if (getItem(position).keyPoint?.cutOffLocked == false &&
            hasLogActualRight &&
            getItem(position).keyPoint?.signed == false &&
            !cutOffDateGone) {

            visible(viewHolderMeasures.moreOption)

        } else {
            gone(viewHolderMeasures.moreOption)
        }

        // Only an explicit true shows the signed mark, so a null flag hides it.
        if (getItem(position).signed == true) {
            visible(viewHolderMeasures.signedImageView)
        } else {
            gone(viewHolderMeasures.signedImageView)
        }
    }

    /**
     * Replaces the contents of the existing list rather than the reference, so the holders' click
     * handlers, which read measuresViewModels, see the new items. notifyDataSetChanged then
     * rebinds every row.
     */
    fun setData(measuresViewModels: ArrayList<MeasureViewModel>) {
        this.measuresViewModels.clear()
        this.measuresViewModels.addAll(measuresViewModels)
        notifyDataSetChanged()
    }

    /**
     * Colour bands: 0 to 50 is red, 51 to 69 is orange, and anything else, including values above
     * 69 and negatives, is green. For example, a score of 65 gives orange text and an orange bar.
     * A past end date overrides every band with grey.
     */
    private fun setScoreAndProgress(context: Context, score: Int, teamScore: TextView, lineProgress: LinearProgressIndicator, lineProgressContainer: FrameLayout,
                                    isBefore: Boolean)  {
        teamScore.visibility = View.VISIBLE
        lineProgressContainer.visibility = View.VISIBLE

        when (score) {
            in 0..50 -> {
                teamScore.setTextColor(ContextCompat.getColor(context, if (isBefore) R.color.C94959C else R.color.Red))
                lineProgress.setIndicatorColor(ContextCompat.getColor(context, if (isBefore) R.color.C94959C else R.color.Red))
            }
            in 51..69 -> {
                teamScore.setTextColor(ContextCompat.getColor(context, if (isBefore) R.color.C94959C else R.color.Orange))
                lineProgress.setIndicatorColor(ContextCompat.getColor(context, if (isBefore) R.color.C94959C else R.color.Orange))
            }
            else -> {
                teamScore.setTextColor(ContextCompat.getColor(context, if (isBefore) R.color.C94959C else R.color.colorApple))
                lineProgress.setIndicatorColor(ContextCompat.getColor(context, if (isBefore) R.color.C94959C else R.color.colorApple))
            }
        }
        // The score is followed by the percent string, for example 65 with the percent symbol
        // appended.
        teamScore.text = String.format("%d%s", score, context.getString(R.string.percent))
        // The bar receives the raw score without clamping, so its range decides how values outside
        // it are drawn.
        lineProgress.progress = score
    }


    /**
     * Follows the shared list directly, so it reflects setData right away.
     */
    override fun getItemCount(): Int = measuresViewModels.size

}
