/*
 * Holds the view references for a topic footer row, which configureTopicFooterViewHolder fills
 * with one slide's name, switch state and copy-link menu.
 */
package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R

class TopicFooterViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    var cvGroupSlide: CardView = v.findViewById(R.id.cvGroupSlide)
    /**
     * Bound to the tvGroupSlideType view, and the binder writes the slide name here rather than
     * any count.
     */
    var tvMoreSlidesCount: AppCompatTextView = v.findViewById(R.id.tvGroupSlideType)
    var ivrightarrow: ImageView = v.findViewById(R.id.ivrightarrow)
    var switchslides: SwitchCompat = v.findViewById(R.id.switchslides)
    var ibMore: ImageButton = v.findViewById(R.id.ibMore)
}
