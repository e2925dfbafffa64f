/*
 * Binds one chat comment into a recycled row, picking a text, attachment or audio layout from the
 * message type. onBind reads the item held by the base holder and fills the shared header: name,
 * time and avatar initials. It hides the dots icon when the comment's user id matches the stored
 * scope id, then sets view visibility for the chosen type. Attachment and audio taps pass the
 * item's details to the attachment preview. The attachment row's icon posts an EventBus event
 * carrying the item and its adapter position.
 */
package com.valrelia.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

import com.decathlon.manager.internal.extensions.getContext
import com.valrelia.R
import com.valrelia.chat.ESP_LIB_VoicePlayerView
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.common.ESP_LIB_SharedPreference
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.fieldTypes.ESP_LIB_AttachmentItemView
import com.valrelia.models.chat.ESP_LIB_ChatMessageDAO
import com.makeramen.roundedimageview.RoundedImageView

import java.util.Locale

import org.greenrobot.eventbus.EventBus

class ESP_LIB_CommentCardViewHolder(parent: ViewGroup) : ESP_LIB_BaseViewHolder<ESP_LIB_ChatMessageDAO>(parent, R.layout.esp_lib_activity_comment_card_row) {
    override fun onBind() {
        // Bind data to views
        val llattachment=itemView.findViewById<RelativeLayout>(R.id.llattachment)
        // The attachment container is hidden at the start of every bind, and nothing later in
        // onBind shows it again.
        llattachment.visibility=View.GONE
        itemView.findViewById<AppCompatTextView>(R.id.txtusername).text = item.username
        itemView.findViewById<AppCompatTextView>(R.id.txttime).text = item.commentTime
        item.username?.let {
            // Initials and the avatar are set only when the username is non-null, so a null name
            // leaves this image view as it was.
            ESP_LIB_CommonMethods().setInitials(it,item.imagePath,itemView.findViewById<RoundedImageView>(R.id.user_image), getContext())
        }
        val pref = ESP_LIB_SharedPreference(getContext())
        val chatMessageUserId: Int? = item.commentUserId
        // The stored scope id is converted with toInt() before comparing, so a stored "42" matches
        // a comment user id of 42. If both sides are null, they also compare equal and the dots
        // are hidden.
        if (chatMessageUserId == pref.scopeId?.toInt()) {
            itemView.findViewById<ImageView>(R.id.ivdots).isVisible = false
        }

        // 1 = text, 2 = attachment, 3 = audio
        when (item.messagetype) {
            1 -> {
                itemView.findViewById<AppCompatTextView>(R.id.txttime).isVisible = true
                itemView.findViewById<AppCompatTextView>(R.id.txtcomment).isVisible = true
                itemView.findViewById<View>(R.id.audiolayout).isVisible = false
                itemView.findViewById<View>(R.id.attachmentlayout).isVisible = false
                itemView.findViewById<AppCompatTextView>(R.id.txtcomment).text =
                    item.message
            }

            2 -> {
                // The text view is hidden only for a null or empty message. The text is still
                // assigned below in either case.
                if (item.message.isNullOrEmpty()) {
                    itemView.findViewById<AppCompatTextView>(R.id.txtcomment).isVisible = false
                }
                itemView.findViewById<AppCompatTextView>(R.id.txtcomment).text =
                    item.message
                itemView.findViewById<View>(R.id.attachmentlayout).isVisible = true
                // The extension keeps the dot: "report.final.pdf" has its last dot at index 12,
                // giving ".pdf". A name with no dot gives null.
                val indexPoint: String? =
                    item.details?.name?.lastIndexOf(".", ignoreCase = false)?.takeIf { it >= 0 }?.let {
                        item.details?.name?.substring(
                            it
                        )
                    }
                // The regex "." matches any character, but the first character is always the dot
                // here, so ".pdf" becomes "PDF" and then "PDF, " plus the file size.
                val extension =
                    indexPoint?.replaceFirst(".".toRegex(), "")?.uppercase(Locale.ROOT) + ", " + item.details?.fileSize
                // The type icon is chosen only when an extension was found.
                indexPoint?.let {
                    ESP_LIB_CommonMethods().setIconBasedOnMimeType(
                        it,
                        itemView.findViewById(R.id.attachtypeicon)
                    )
                }
                itemView.findViewById<AppCompatTextView>(R.id.txtacctehmentname).text =
                    item.details?.name
                itemView.findViewById<AppCompatTextView>(R.id.txtextensionsize).text = extension

                itemView.findViewById<RelativeLayout>(R.id.rlattachmentdetails).isVisible = true
                itemView.findViewById<AppCompatTextView>(R.id.txttime).isVisible = false
                itemView.findViewById<View>(R.id.audiolayout).isVisible = false

                itemView.findViewById<RelativeLayout>(R.id.rlattachmentdetails).setOnClickListener {
                    ESP_LIB_AttachmentItemView().previewImage(item.details, getContext(), itemView)
                }
                // The dots view is reused as a delete icon, with its padding cleared for the new
                // drawable.
                itemView.findViewById<ImageView>(R.id.ivdots).setPadding(0, 0, 0, 0)
                itemView.findViewById<ImageView>(R.id.ivdots)
                    .setImageResource(R.drawable.esp_lib_drawable_ic_delete_gray_outlined)
                itemView.findViewById<ImageView>(R.id.ivdots).setOnClickListener {
                    // The subscriber receives the item, the current adapter position and the
                    // "refreshCommentsAdapter" tag.
                    EventBus.getDefault().post(
                        EventTriggers.CustomEvent(
                            item, adapterPosition, "refreshCommentsAdapter"
                        )
                    )
                }
            }

            3 -> {
                itemView.findViewById<AppCompatTextView>(R.id.txtcomment).isVisible = false
                itemView.findViewById<AppCompatTextView>(R.id.txttime).isVisible = false

                itemView.findViewById<View>(R.id.attachmentlayout).isVisible = false

                itemView.findViewById<View>(R.id.audiolayout).isVisible = true
                // With a path, the player gets the audio and the download button is hidden.
                // Without a path, only the button shows.
                if (item.details?.path != null) {
                    itemView.findViewById<ESP_LIB_VoicePlayerView>(R.id.voicePlayerView)
                        .setAudio(item.details?.path)
                    itemView.findViewById<ImageButton>(R.id.ivPlayPauseDownload).isVisible = false
                    itemView.findViewById<ESP_LIB_VoicePlayerView>(R.id.voicePlayerView).isVisible =
                        true
                } else {
                    itemView.findViewById<ImageButton>(R.id.ivPlayPauseDownload).isVisible = true
                    itemView.findViewById<ESP_LIB_VoicePlayerView>(R.id.voicePlayerView).isVisible =
                        false
                }
                // Tapping the button passes the same details to previewImage, just as the
                // attachment row does.
                itemView.findViewById<ImageButton>(R.id.ivPlayPauseDownload).setOnClickListener {
                    ESP_LIB_AttachmentItemView().previewImage(item.details, getContext(), itemView)
                }
            }
        }
    }
}
