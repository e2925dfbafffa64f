package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.view.RatingBarSvg
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Lookups run once, when the holder is built. Each ID must exist in the inflated layout, or the
 * null result fails the non-null property assignment and construction throws.
 */
class TopicHeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    var txtstatus : AppCompatTextView = v.findViewById(R.id.txtstatus)
    var ibMoreProductDetail : ImageButton = v.findViewById(R.id.ibMoreProductDetail)
    var rlstatus : RelativeLayout = v.findViewById(R.id.rlstatus)
    var switchslidesheadericon : SwitchCompat = v.findViewById(R.id.switchslidesheadericon)
    var rlproductoptionheader : RelativeLayout = v.findViewById(R.id.rlproductoptionheader)
    var cvProductInfo: CardView = v.findViewById(R.id.cvProductInfo)
    var ivProduct: RoundedImageView = v.findViewById(R.id.ivProduct)
    var ivVideo: RoundedImageView = v.findViewById(R.id.ivVideo)
    var tvName: AppCompatTextView = v.findViewById(R.id.tvName)
    var tvProviderName: AppCompatTextView = v.findViewById(R.id.tvProviderName)
    var llAverageRating: LinearLayout = v.findViewById(R.id.llAverageRating)
    var rbRating: RatingBarSvg = v.findViewById(R.id.rbRating)
    var tvAvgRatingCount: AppCompatTextView = v.findViewById(R.id.tvAvgRatingCount)
    var tvSubTitle : AppCompatTextView = v.findViewById(R.id.tvSubTitle)
    var tvSummery : AppCompatTextView = v.findViewById(R.id.tvSummery)
    var rvTags: RecyclerView = v.findViewById(R.id.rvTags)
    /**
     * flVideoCont, ivVideo and ivvideoicon are separate from ivProduct, so video and image content
     * can be shown or hidden on their own.
     */
    var flVideoCont: FrameLayout = v.findViewById(R.id.flVideoCont)
    var ivvideoicon: AppCompatImageView = v.findViewById(R.id.ivvideoicon)
}
