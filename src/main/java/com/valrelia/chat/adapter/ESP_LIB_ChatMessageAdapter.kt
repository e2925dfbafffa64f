/*
 * Binds a list of chat messages to rows of a RecyclerView, with one row layout reused for every
 * message. Each bind picks a branch by the message's type code: 1 is plain text, 2 an image loaded
 * with Glide, 3 a voice clip in a player view, and 4 a file attachment with its extension and
 * size. The message's ownership flag then decides the alignment, bubble and colours. Playing a
 * clip first pauses any other visible clip through pauseMedia. Deleting posts an event on the
 * default EventBus, and the adapter itself never removes the item from the list.
 */
package com.valrelia.chat.adapter

import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.valrelia.R
import com.valrelia.chat.ESP_LIB_ImagePreview
import com.valrelia.chat.ESP_LIB_VoicePlayerView
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.fieldTypes.ESP_LIB_AttachmentItemView
import com.valrelia.models.chat.ESP_LIB_ChatMessageDAO

import java.io.File
import java.util.Locale

import org.greenrobot.eventbus.EventBus

/**
 * Takes the backing list by reference, so callers that change chatList must notify the adapter
 * themselves. rvChat is the list used to find other rows when a clip starts.
 */
class ESP_LIB_ChatMessageAdapter(
    internal var chatList: ArrayList<ESP_LIB_ChatMessageDAO>,
    bContext: Context, var rvChat: RecyclerView
) :
    RecyclerView.Adapter<ESP_LIB_ChatMessageAdapter.ParentViewHolder>() {
    private val TAG = this.javaClass.simpleName

    /**
     * Used for Glide loads, colour lookups and starting the image preview activity, so it must be
     * able to start activities.
     */
    private val context: Context

    init {
        this.context = bContext
    }


    /**
     * Walks every adapter position, but findViewHolderForLayoutPosition returns null for rows not
     * laid out, so only attached rows are checked. Each row whose player is playing is paused by
     * clicking its own pause button, which lets the player run its normal pause handling.
     */
    fun pauseMedia(rvChat: RecyclerView) {
        for (i in 0 until itemCount) {
            val viewHolder = rvChat.findViewHolderForLayoutPosition(i)
            if (viewHolder != null && viewHolder.itemView.findViewById<ESP_LIB_VoicePlayerView>(R.id.voicePlayerView) != null && viewHolder.itemView.findViewById<ESP_LIB_VoicePlayerView>(
                    R.id.voicePlayerView
                ).mediaPlayer != null && viewHolder.itemView.findViewById<ESP_LIB_VoicePlayerView>(
                    R.id.voicePlayerView
                ).mediaPlayer!!.isPlaying
            ) {
                viewHolder.itemView.findViewById<ESP_LIB_VoicePlayerView>(R.id.voicePlayerView)?.imgPause?.performClick()
            }
        }
    }

    /**
     * Every view type inflates the same row layout and wraps it in ActivitiesList, which
     * onBindViewHolder relies on when it casts the holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParentViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.esp_lib_activity_chat_row, parent, false)
        return ActivitiesList(view)
    }

    override fun onBindViewHolder(holder_parent: ParentViewHolder, position: Int) {
        val activitiesHolder: ActivitiesList = holder_parent as ActivitiesList
        // Text visibility is set first from the message content; branches 2 to 4 repeat it, and
        // branch 1 then forces the text visible.
        val chatDAO = chatList[position]
        chatMessageVisiblity(activitiesHolder, chatDAO)
        activitiesHolder.txtmessage!!.text = chatDAO.message
        // A holder keeps the backgrounds from its last bind, so these two containers are cleared
        // before the type branch sets them again.
        activitiesHolder.rlaudio.setBackgroundResource(0)
        activitiesHolder.rlattachmentdetails.setBackgroundResource(0)
        // Type codes not matched here leave the type-specific views as they were last set; only
        // the ownership styling below is still applied.
        when (chatDAO.messagetype) {
            1 -> {
                activitiesHolder.audiolayout!!.visibility = View.GONE
                activitiesHolder.attachmentview.visibility = View.GONE
                // Text messages show the text view even when the message is empty, which overrides
                // the earlier visibility call.
                activitiesHolder.txtmessage!!.visibility = View.VISIBLE
                activitiesHolder.rlimage.visibility = View.GONE
            }
            2 -> {
                activitiesHolder.audiolayout!!.visibility = View.GONE
                chatMessageVisiblity(activitiesHolder, chatDAO)
                activitiesHolder.attachmentview.visibility = View.GONE
                activitiesHolder.rlimage.visibility = View.VISIBLE
                // Prefers the local path and falls back to the download URL, e.g. path null or ""
                // with downloadUrl set loads the URL, while path "a.jpg" loads the file. The same
                // value is passed to the preview screen.
                val imagePath =
                    if (chatDAO.details?.path.isNullOrEmpty()) chatDAO.details?.downloadUrl else chatDAO.details?.path
                Glide.with(context).load(imagePath)
                    .placeholder(R.drawable.esp_lib_drawable_placeholder_image)
                    .error(R.drawable.esp_lib_drawable_placeholder_image).into(activitiesHolder.ivImage)
                // Only the sender's own images show the image delete button.
                if (chatDAO.isMine) {
                    activitiesHolder.ivdeleteImage.visibility = View.VISIBLE
                } else {
                    activitiesHolder.ivdeleteImage.visibility = View.GONE
                }
                activitiesHolder.ivImage.setOnClickListener {
                    val intent = Intent(context, ESP_LIB_ImagePreview::class.java)
                    intent.putExtra("path", imagePath)
                    context.startActivity(intent)
                }
            }
            // Voice messages. The play and seek bar colours depend on ownership, and the player
            // setup depends on whether the clip has a local path.
            3 -> {
                activitiesHolder.audiolayout!!.visibility = View.VISIBLE
                chatMessageVisiblity(activitiesHolder, chatDAO)
                activitiesHolder.rlimage.visibility = View.GONE
                activitiesHolder.attachmentview.visibility = View.GONE
                activitiesHolder.ivaudiodelete.visibility = View.GONE
                if (chatDAO.isMine) {
                    // Own clips use white for the controls, so they read against the sent bubble
                    // background. Play and pause share one round GradientDrawable with radius 100,
                    // which gives a pill or circle shape.
                    val themeColor = ContextCompat.getColor(context, R.color.esp_lib_color_white)
                    activitiesHolder.ivaudiodelete.visibility = View.GONE

                    activitiesHolder.ivaudiodelete.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
                    activitiesHolder.voicePlayerView.playPauseShape?.setColor(themeColor)
                    val buttonShape = GradientDrawable()
                    buttonShape.setColor(themeColor)
                    buttonShape.cornerRadius = 100f

                    activitiesHolder.voicePlayerView.imgPlay?.background = buttonShape
                    activitiesHolder.voicePlayerView.imgPause?.background = buttonShape

                    activitiesHolder.voicePlayerView.imgPlay?.setImageResource(R.drawable.esp_lib_drawable_ic_audio_play_green)
                    activitiesHolder.voicePlayerView.imgPause?.setImageResource(R.drawable.esp_lib_drawable_ic_audio_pause_green)
                    activitiesHolder.voicePlayerView.seekbarV?.setColors(
                        themeColor,
                        ContextCompat.getColor(context, R.color.esp_lib_color_lightgreen)
                    )

                    activitiesHolder.voicePlayerView.setSeekBarThumbColor(themeColor)

                    activitiesHolder.txtvoicemessage!!.setTextColor(themeColor)

                    activitiesHolder.txtTime!!.setTextColor(themeColor)
                    activitiesHolder.ivPlayPauseDownload.background = buttonShape
                } else {
                    // Clips from others keep the default buttons, but the seek bar takes the app's
                    // primary colour and the theme colour from the common helper.
                    val themeColor = ESP_LIB_CommonMethods().getthemeColor(context)
                    activitiesHolder.voicePlayerView.setSeekBarThumbColor(themeColor)
                    activitiesHolder.voicePlayerView.seekbarV?.setColors(
                        ContextCompat.getColor(
                            context,
                            R.color.colorPrimary
                        ), themeColor
                    )
                }

                // A local path makes the clip playable. The seek bar and player effect are
                // enabled, the download button is hidden, and the seek bar tint is given as 0.
                if (chatDAO.details?.path != null) {
                    activitiesHolder.voicePlayerView.visibility = View.VISIBLE
                    activitiesHolder.voicePlayerView.imgPlay?.visibility = View.VISIBLE
                    setSeekBarColor(activitiesHolder, 0, true, chatDAO.details?.path!!, View.GONE)
                } else {
                    // With no local path, the player is loaded with the literal "none", the seek
                    // bar is disabled, and both of its colours are the same. The download button
                    // is shown so the user can fetch the clip.
                    val themeColor: Int
                    val primaryColor = ESP_LIB_CommonMethods().getthemeColor(context)
                    if (chatDAO.isMine) {
                        themeColor = ContextCompat.getColor(context, R.color.esp_lib_color_white)
                    } else {
                        themeColor = primaryColor
                    }
                    setSeekBarColor(activitiesHolder, themeColor, false, "none", View.VISIBLE)
                    activitiesHolder.voicePlayerView.seekbarV?.setColors(themeColor, themeColor)
                    activitiesHolder.voicePlayerView.imgPlay?.visibility = View.GONE
                }
                // The download button passes the attachment details and the audio container to
                // previewImage, which handles the fetch or open.
                activitiesHolder.ivPlayPauseDownload.setOnClickListener {
                    ESP_LIB_AttachmentItemView().previewImage(
                        chatDAO.details,
                        context,
                        activitiesHolder.audiolayout
                    )
                }
                // Pauses every other visible clip before starting this one, so at most one row is
                // playing after the tap.
                activitiesHolder.voicePlayerView.imgPlay?.setOnClickListener {
                    pauseMedia(rvChat)
                    activitiesHolder.voicePlayerView.performPlayTask()
                }
            }
            // File attachments. The text-only dots icon is hidden and the attachment box gets a
            // white background, which own messages replace with the sent bubble below.
            4 -> {

                activitiesHolder.audiolayout.visibility = View.GONE
                chatMessageVisiblity(activitiesHolder, chatDAO)
                activitiesHolder.rlimage.visibility = View.GONE
                activitiesHolder.ivdots.visibility = View.GONE
                activitiesHolder.attachmentview.visibility = View.VISIBLE
                activitiesHolder.attachmentview.setBackgroundColor(Color.WHITE)
                var path = chatDAO.details?.path
                // Without a local path, only the stored name is known, so the size is left out.
                // With a path, the File gives the displayed name and the absolute path used to
                // read the size.
                if (path.isNullOrEmpty()) {
                    path = chatDAO.details?.name
                    activitiesHolder.txtacctehmentname!!.text = path
                    setExtensionFileSize(activitiesHolder, path, "")
                } else {
                    val file = File(chatDAO.details?.path ?: "")
                    activitiesHolder.txtacctehmentname!!.text = file.name
                    setExtensionFileSize(activitiesHolder, file.name, file.absolutePath)

                }

                // Own attachments switch to the sent bubble and tint the icon and texts white.
                // Others keep the white box and the layout's text colours.
                if (chatDAO.isMine) {
                    val themeColor = ContextCompat.getColor(context, R.color.esp_lib_color_white)
                    activitiesHolder.attachmentview.setBackgroundResource(R.drawable.esp_lib_drawable_chat_message_bubble_sent)
                    activitiesHolder.rlattachmentdetails.setBackgroundResource(0)
                    activitiesHolder.attachtypeicon.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
                    activitiesHolder.txtextensionsize!!.setTextColor(themeColor)
                    activitiesHolder.txtacctehmentname!!.setTextColor(themeColor)
                }

                // Tapping the details area hands the attachment to previewImage together with the
                // attachment view.
                activitiesHolder.rlattachmentdetails.setOnClickListener {
                    ESP_LIB_AttachmentItemView().previewImage(
                        chatDAO.details,
                        context,
                        activitiesHolder.attachmentview
                    )

                }
            }

        }
        // Own messages tint both indeterminate spinners white. API 29 and later use
        // BlendModeColorFilter, because setColorFilter(int, Mode) is deprecated there; older
        // versions keep the PorterDuff call.
        if (chatDAO.isMine) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                activitiesHolder.audioprogressbar.indeterminateDrawable.colorFilter =
                    BlendModeColorFilter(
                        ContextCompat.getColor(context, R.color.esp_lib_color_white),
                        BlendMode.SRC_ATOP
                    )
                activitiesHolder.progressbar.indeterminateDrawable.colorFilter =
                    BlendModeColorFilter(
                        ContextCompat.getColor(context, R.color.esp_lib_color_white),
                        BlendMode.SRC_ATOP
                    )
            } else {
                activitiesHolder.audioprogressbar.indeterminateDrawable.setColorFilter(
                    ContextCompat.getColor(context, R.color.esp_lib_color_white),
                    PorterDuff.Mode.SRC_ATOP
                )
                activitiesHolder.progressbar.indeterminateDrawable.setColorFilter(
                    ContextCompat.getColor(context, R.color.esp_lib_color_white),
                    PorterDuff.Mode.SRC_ATOP
                )
            }

            // Own image messages hide the general delete icon, since they show ivdeleteImage
            // instead; other own messages show it. For received messages this view's visibility is
            // not set here.
            if (chatDAO.messagetype == 2) {
                activitiesHolder.ivdelete.visibility = View.GONE
            } else {
                activitiesHolder.ivdelete.visibility = View.VISIBLE
            }
            // Gravity on the outer row moves own messages to the end edge and others to the start
            // edge.
            activitiesHolder.llparent.gravity = Gravity.END
            activitiesHolder.txtmessage!!.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.esp_lib_color_white
                )
            )
            activitiesHolder.llchat.setBackgroundResource(R.drawable.esp_lib_drawable_chat_message_bubble_sent)
        } else {
            activitiesHolder.llparent.gravity = Gravity.START
            activitiesHolder.txtmessage!!.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.esp_lib_color_black
                )
            )
            activitiesHolder.llchat.setBackgroundResource(R.drawable.esp_lib_drawable_chat_message_bubble_received)

        }
        // Pauses this row's clip if it is playing, then posts the message and the position
        // captured at bind time with the "deletechatitem" tag. Subscribers are left to remove the
        // item and refresh.
        activitiesHolder.ivdelete.setOnClickListener {
            if (activitiesHolder.voicePlayerView.mediaPlayer != null && activitiesHolder.voicePlayerView.mediaPlayer!!.isPlaying)
                activitiesHolder.voicePlayerView.imgPause?.performClick()
            EventBus.getDefault().post(
                EventTriggers.CustomEvent(
                    chatDAO,
                    position,
                    "deletechatitem"
                )
            )
        }


        activitiesHolder.ivdeleteImage.setOnClickListener {
        }
    }

    /**
     * Fills the extension-and-size label and picks the type icon from the file name. For example,
     * "report.pdf" with a path gives ".pdf", shown as "PDF, " followed by the size. "README" has
     * no dot, so the suffix is null, only the size (or nothing) is shown, and the icon is left
     * unchanged.
     */
    private fun setExtensionFileSize(
        holder: ActivitiesList,
        name: String?,
        absolutePath: String?
    ) {

        // The size is read only when a path is given. Otherwise the label holds just the
        // extension.
        val fileSize = if (!absolutePath.isNullOrEmpty()) {
            ", ${ESP_LIB_CommonMethods().getAttachmentFileSize(absolutePath ?: "")}"
        } else {
            ""
        }
        val imageName = name?.lastIndexOf(".")?.takeIf { it >= 0 }?.let { name.substring(it) }
        // The regex "." matches any character, but the suffix always starts with the dot, so
        // removing the first match strips just that dot. Locale.ROOT keeps the upper-casing the
        // same on every device language.
        val extension =
            imageName?.replaceFirst(".".toRegex(), "")?.uppercase(Locale.ROOT)

        val extensionWithFileSize = "${extension ?: ""}$fileSize"
        holder.txtextensionsize.text = extensionWithFileSize
        if (imageName != null) {
            ESP_LIB_CommonMethods().setIconBasedOnMimeType(imageName, holder.attachtypeicon)
        }
    }

    /**
     * Shared setup for the voice player. playButton sets the download button's visibility, path is
     * loaded into the player, visible enables the seek bar and the player's virtualizer effect,
     * and themeColor tints the seek bar's track and thumb with SRC_IN.
     */
    private fun setSeekBarColor(
        activitiesList: ActivitiesList,
        themeColor: Int,
        visible: Boolean,
        path: String,
        playButton: Int
    ) {
        activitiesList.ivPlayPauseDownload.visibility = playButton
        activitiesList.voicePlayerView.setAudio(path)
        activitiesList.voicePlayerView.seekbarV?.isEnabled = visible
        activitiesList.voicePlayerView.seekbarV?.progressDrawable
            ?.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        activitiesList.voicePlayerView.seekbarV?.thumb
            ?.setColorFilter(themeColor, PorterDuff.Mode.SRC_IN)
        activitiesList.voicePlayerView.setEnableVirtualizer(visible)
    }

    /**
     * Shows the message text only when it is non-null and non-empty.
     */
    private fun chatMessageVisiblity(activitiesList: ActivitiesList, chatDAO: ESP_LIB_ChatMessageDAO) {
        if (chatDAO.message.isNullOrEmpty()) {
            activitiesList.txtmessage!!.visibility = View.GONE
        } else {
            activitiesList.txtmessage!!.visibility = View.VISIBLE
        }
    }

    /**
     * The row count is read live from chatList, so changes to the list show up only after the
     * adapter is notified.
     */
    override fun getItemCount(): Int {
        return chatList.size
    }

    override fun getItemId(position: Int): Long {
        return super.getItemId(position)
    }

    /**
     * Each position is its own view type, so the pool hands a cached holder only to the same
     * position again. Holders are therefore not shared between messages.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Base holder type for the adapter. The only subclass created here is ActivitiesList.
     */
    open class ParentViewHolder(v: View) : RecyclerView.ViewHolder(v)

    /**
     * Caches every view of the row layout once per holder. Each lookup is cast to a non-null type,
     * so the layout must contain every id or creating the holder throws.
     */
    inner class ActivitiesList(v: View) : ParentViewHolder(v) {
        internal var txtmessage: TextView
        internal var txtvoicemessage: TextView
        internal var txtTime: TextView
        internal var txtextensionsize: TextView
        internal var txtacctehmentname: TextView
        internal var llparent: LinearLayout
        internal var llchat: LinearLayout
        internal var rlattachmentdetails: RelativeLayout
        internal var ivImage: ImageView
        internal var rlimage: RelativeLayout
        internal var rlaudio: RelativeLayout
        internal var attachtypeicon: ImageView
        internal var ivdelete: ImageView
        internal var ivdeleteImage: ImageView
        internal var ivdots: ImageView
        internal var voicePlayerView: ESP_LIB_VoicePlayerView
        internal var ivPlayPauseDownload: ImageButton
        internal var ivaudiodelete: ImageView
        internal var audiolayout: View
        internal var attachmentview: View
        internal var progressbar: ProgressBar
        internal var audioprogressbar: ProgressBar

        init {

            txtmessage = itemView.findViewById(R.id.txtmessage) as TextView
            txtvoicemessage = itemView.findViewById(R.id.txtvoicemessage) as TextView
            txtTime = itemView.findViewById(R.id.txtTime) as TextView
            txtextensionsize = itemView.findViewById(R.id.txtextensionsize) as TextView
            txtacctehmentname = itemView.findViewById(R.id.txtacctehmentname) as TextView
            llparent = itemView.findViewById(R.id.llparent) as LinearLayout
            llchat = itemView.findViewById(R.id.llchat) as LinearLayout
            rlattachmentdetails = itemView.findViewById(R.id.rlattachmentdetails) as RelativeLayout
            ivImage = itemView.findViewById(R.id.ivImage) as ImageView
            rlimage = itemView.findViewById(R.id.rlimage) as RelativeLayout
            rlaudio = itemView.findViewById(R.id.rlaudio) as RelativeLayout
            attachtypeicon = itemView.findViewById(R.id.attachtypeicon) as ImageView
            ivdeleteImage = itemView.findViewById(R.id.ivdeleteImage) as ImageView
            ivdots = itemView.findViewById(R.id.ivdots) as ImageView
            voicePlayerView = itemView.findViewById(R.id.voicePlayerView) as ESP_LIB_VoicePlayerView
            ivPlayPauseDownload = itemView.findViewById(R.id.ivPlayPauseDownload) as ImageButton
            ivaudiodelete = itemView.findViewById(R.id.ivaudiodelete) as ImageView
            ivdelete = itemView.findViewById(R.id.ivdelete) as ImageView
            audiolayout = itemView.findViewById(R.id.audiolayout)
            attachmentview = itemView.findViewById(R.id.attachmentview)
            progressbar = itemView.findViewById(R.id.progressbar)
            audioprogressbar = itemView.findViewById(R.id.audioprogressbar)

        }
    }
}
