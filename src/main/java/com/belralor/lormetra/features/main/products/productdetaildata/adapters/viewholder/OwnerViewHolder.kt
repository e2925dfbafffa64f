package com.belralor.lormetra.features.main.products.productdetaildata.adapters.viewholder

import android.view.View
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.belralor.lormetra.R
import com.makeramen.roundedimageview.RoundedImageView

/**
 * Each view is looked up once, when the holder is built. Every id below must exist in the layout
 * passed in, because a missing one fails at construction, not at bind time.
 */
class OwnerViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    var ivProductRepresentative: RoundedImageView = v.findViewById(R.id.ivProductRepresentative)
    var tvProductRepresentativeTitle: AppCompatTextView = v.findViewById(R.id.tvProductRepresentativeTitle)
    var ibOptions: AppCompatImageButton = v.findViewById(R.id.ibOptions)
    var tvProductRepresentativeName: AppCompatTextView = v.findViewById(R.id.tvProductRepresentativeName)
    var tvProductRepresentativeWebSite: AppCompatTextView = v.findViewById(R.id.tvProductRepresentativeWebSite)
    var tvProductRepresentativeEmailAddress: AppCompatTextView = v.findViewById(R.id.tvProductRepresentativeEmailAddress)
    var ibMore: ImageButton = v.findViewById(R.id.ibMore)
    var switchslidescontactme: SwitchCompat = v.findViewById(R.id.switchslidescontactme)
    var pbowner_loading: ProgressBar = v.findViewById(R.id.pbowner_loading)
    var btnContactOwner: AppCompatButton = v.findViewById(R.id.btnContactOwner)
    /**
     * These two are typed as plain View, so calls specific to a subtype need a cast.
     */
    var inProductRepresentative: View = v.findViewById(R.id.inProductRepresentative)
    var cvClaimOwnerShip: View = v.findViewById(R.id.cvClaimOwnerShip)

}
