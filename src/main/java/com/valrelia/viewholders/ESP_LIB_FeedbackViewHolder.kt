/*
 * Binds one feedback entry: a "created" date line, the author's name and message, an avatar loaded
 * with Glide that falls back to a drawable of the author's initials, and a star rating.
 */
package com.valrelia.viewholders

import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import com.bumptech.glide.Glide
import com.decathlon.manager.internal.extensions.context
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.models.ESP_LIB_ApplicationFeedbackModel
import com.makeramen.roundedimageview.RoundedImageView

class ESP_LIB_FeedbackViewHolder(parent: ViewGroup) :
    ESP_LIB_BaseViewHolder<ESP_LIB_ApplicationFeedbackModel>(parent, R.layout.esp_lib_feedback_item) {
    override fun onBind() {
        var creation_date=ESP_LIB_CommonMethods().getDisplayDate(context,item.createdOn,true)
        itemView.findViewById<AppCompatTextView>(R.id.tv_creation).setText(context.resources.getString(
            R.string.esp_lib_text_created)+" "+creation_date)
        itemView.findViewById<AppCompatTextView>(R.id.tv_name).setText(item.createdBy)
        itemView.findViewById<AppCompatTextView>(R.id.tv_msg).setText(item.feedback)
        // The `!!` throws if createdBy is null; the drawable built from the initials serves as
        // both the placeholder and the error image.
        val userNameImage = ESP_LIB_CommonMethods().getRoundTextDrawable(
            ESP_LIB_CommonMethods().getNameInitials(item.createdBy!!, context), context
        )
        // The initials drawable is shown while imageUrl loads and stays if the load fails.
        Glide.with(context).load(item.imageUrl)
            .error(userNameImage as Drawable)
            .placeholder(userNameImage)
            .into(itemView.findViewById<RoundedImageView>(R.id.ivuser))
        // The maximum is set to 5 before the rating, and a null rating shows as 0 stars; a rating
        // of 4 becomes 4.0f.
        itemView.findViewById<AppCompatRatingBar>(R.id.ratingBar).max =5
        itemView.findViewById<AppCompatRatingBar>(R.id.ratingBar).rating =
            (item.rating?: 0).toFloat()
    }
}
