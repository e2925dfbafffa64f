package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.belralor.lormetra.R

/** Feedback View Holder class **/
class FeedbackViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    /**
     * These are non-null with no initializer, so the init block must assign every one.
     */
    var btnLeaveFeedBack: FrameLayout
    var btnReadAllFeedback: AppCompatButton
    /** global variables in feedback view holder **/
    var pbLoadingFeedback: ProgressBar
    var rvFeedback: RecyclerView
    var tvBtnLeaveFeedback: TextView
    var switchslidesfeedback: SwitchCompat
    var ibMore: ImageButton
    var cvFeedback: CardView

    /** initialize the variables from xml **/
    init {
        // Each lookup runs once when the holder is created, so binding reuses these references.
        // Every id must exist in the item layout with the cast type, or a missing id or different
        // view class throws here.
        cvFeedback = v.findViewById<View>(R.id.cvFeedback) as CardView

        /** variable initialization for leave a new feedback **/
        btnLeaveFeedBack = v.findViewById<View>(R.id.btnLeaveFeedBack) as FrameLayout

        /** read all comments for a product **/
        btnReadAllFeedback = v.findViewById<View>(R.id.btnReadAllFeedback) as AppCompatButton
        /** global initialize for feedback **/
        pbLoadingFeedback = v.findViewById<View>(R.id.pbLoadingFeedback) as ProgressBar
        rvFeedback = v.findViewById<View>(R.id.rvFeedback) as RecyclerView
        switchslidesfeedback = v.findViewById<View>(R.id.switchslidesfeedback) as SwitchCompat
        tvBtnLeaveFeedback = v.findViewById<View>(R.id.tvBtnLeaveFeedback) as TextView
        ibMore = v.findViewById<View>(R.id.ibMore) as ImageButton
    }
}
