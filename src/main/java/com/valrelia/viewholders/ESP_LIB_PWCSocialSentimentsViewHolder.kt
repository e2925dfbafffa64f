/*
 * Fills a social post row with a title and details text, plus two icons. One icon comes from the
 * item's sentiment string and the other from its media type string. Both are chosen by exact,
 * case-sensitive string matches against fixed values.
 */
package com.valrelia.viewholders

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.valrelia.R
import com.valrelia.models.pwc.ESP_LIB_PWCSocialSentimentsItemModel

internal class ESP_LIB_PWCSocialSentimentsViewHolder(parent: ViewGroup) :
        ESP_LIB_BaseViewHolder<ESP_LIB_PWCSocialSentimentsItemModel>(parent, R.layout.esp_lib_fragment_pwc_social_sentiments_item) {

    override fun onBind() {
        itemView.findViewById<TextView>(R.id.tvTitle).text=item.title
        itemView.findViewById<TextView>(R.id.tvDescription).text=item.details

        // A null sentiment, or any value other than the three listed, sets no image. The icon then
        // stays as the layout or an earlier bind of this reused view left it.
        item.sentiment?.let {
            when(it){
                "Negative"->{
                    itemView.findViewById<ImageView>(R.id.ivSentiments).setImageResource(R.drawable.esp_lib_drawable_sentiments_dislike)
                }
                "Positive"->{
                    itemView.findViewById<ImageView>(R.id.ivSentiments).setImageResource(R.drawable.esp_lib_drawable_sentiments_like)
                }
                "Neutral"->{
                    itemView.findViewById<ImageView>(R.id.ivSentiments).setImageResource(R.drawable.esp_lib_drawable_sentiments_neutral)
                }
            }
        }

        // The media type follows the same rule: a null value or any string other than the four
        // listed leaves the social icon unchanged.
        item.mediaType?.let {
            when(it){
                "TikTok"->{
                    itemView.findViewById<ImageView>(R.id.ivSocial).setImageResource(R.drawable.esp_lib_drawable_sentiments_tiktok)
                }
                "Facebook"->{
                    itemView.findViewById<ImageView>(R.id.ivSocial).setImageResource(R.drawable.esp_lib_drawable_sentiments_facebook)
                }
                "Twitter"->{
                    itemView.findViewById<ImageView>(R.id.ivSocial).setImageResource(R.drawable.esp_lib_drawable_sentiments_twitter)
                }
                "Instagram"->{
                    itemView.findViewById<ImageView>(R.id.ivSocial).setImageResource(R.drawable.esp_lib_drawable_sentiments_instagram)
                }
            }
        }

    }
}
