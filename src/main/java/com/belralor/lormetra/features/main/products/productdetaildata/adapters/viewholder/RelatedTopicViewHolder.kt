package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R

/**
 * Ids are resolved within this holder's own item view, so sharing ibMore with other layouts causes
 * no clash.
 */
class RelatedTopicViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    var flRelatedProduct: FrameLayout = v.findViewById(R.id.flRelatedProduct)
    var tvRelatedTopicSectionTitle: AppCompatTextView = v.findViewById(R.id.tvRelatedTopicSectionTitle)
    var rvRelatedProducts: RecyclerView = v.findViewById(R.id.rvRelatedProducts)
    /**
     * Bound to the load-more indicator; pbLoadingRelatedProducts below is a separate bar.
     */
    var progressBar: ProgressBar = v.findViewById(R.id.pb_load_more_related_products)
    var pbLoadingRelatedProducts: ProgressBar = v.findViewById(R.id.pbLoadingRelatedProducts)
    var switchslidesRelatedProducts: SwitchCompat = v.findViewById(R.id.switchslidesRelatedProducts)
    var ibMore: ImageButton = v.findViewById(R.id.ibMore)

}
