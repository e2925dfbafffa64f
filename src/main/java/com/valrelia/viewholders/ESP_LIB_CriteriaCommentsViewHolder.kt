/*
 * Binds one criteria comment row: the comment text, an applicant-visibility label shown only when
 * the item is visible to the applicant, an always-hidden dots icon, and an attachment area filled
 * from the first attachment. populateImageData resolves that attachment's local file, stores its
 * size back on the attachment, and fills in the name, the type-and-size text and the icon. Tapping
 * the attachment details inflates a detached attachment row and hands it, with the first
 * attachment, to previewImage.
 */
package com.valrelia.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatTextView

import com.decathlon.manager.internal.extensions.getContext
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import com.valrelia.fieldTypes.ESP_LIB_AttachmentItemView
import com.valrelia.models.form.ESP_LIB_DynamicStagesCriteriaCommentsListDAO

import java.io.File
import java.util.Locale

class ESP_LIB_CriteriaCommentsViewHolder(
    parent: ViewGroup
) :
    ESP_LIB_BaseViewHolder<ESP_LIB_DynamicStagesCriteriaCommentsListDAO>(
        parent,
        R.layout.esp_lib_activity_criteria_comment_row
    ) {

    /**
     * Kept from the constructor so the click listener can pass it to inflate as root; with
     * attachToRoot false it only supplies layout params.
     */
    var parentt: ViewGroup? = parent

    override fun onBind() {

        itemView.findViewById<AppCompatTextView>(R.id.txtcomment).text =
            item.comment
        itemView.findViewById<AppCompatTextView>(R.id.txtvisibletoapplicant).visibility =
            if (item.isVisibletoApplicant) View.VISIBLE else View.GONE


        itemView.findViewById<ImageView>(R.id.ivdots).visibility = View.GONE
        // A null or empty list hides the attachment area; otherwise the list is read at index 0.
        if (item.attachments.isNullOrEmpty()) {
            itemView.findViewById<LinearLayout>(R.id.llattachmentlayout).visibility =
                View.GONE
        } else {
            itemView.findViewById<LinearLayout>(R.id.llattachmentlayout).visibility =
                View.VISIBLE
            populateImageData(item, itemView)

        }
        // Set on every bind, even when the attachment area is hidden; the first attachment is read
        // when the tap happens, not at bind time.
        itemView.findViewById<RelativeLayout>(R.id.rlattachmentdetails)
            .setOnClickListener {


                val view = LayoutInflater.from(getContext())
                    .inflate(R.layout.esp_lib_activity_attachment_row, parentt, false)

                ESP_LIB_AttachmentItemView().previewImage(
                    item.attachments?.get(0),
                    getContext(),
                    view
                )
            }

    }

    private fun populateImageData(
        criteriaCommentsdata: ESP_LIB_DynamicStagesCriteriaCommentsListDAO,
        holder: View
    ) {
        /***set filename */
        val name =
            if (criteriaCommentsdata.attachments != null &&
                criteriaCommentsdata.attachments?.get(0)!!.name != null &&
                !android.text.TextUtils.isEmpty(criteriaCommentsdata.attachments!![0].name)
            ) {
                criteriaCommentsdata.attachments!![0].name
            } else {
                ""
            }

        /****get file size */
        val mediaFile = if (name.isNullOrEmpty()) null else ESP_LIB_CommonMethods().getOutputMediaFile(
            name, getContext()
        )
        val filePath = mediaFile?.path
        // Only a file that exists locally updates the model: its size is written onto the first
        // attachment, and the size text below then reads it.
        if (filePath != null && ESP_LIB_CommonMethods().isFileExist(filePath, getContext())) {
            val file = File(filePath)
            val fileSize = ESP_LIB_CommonMethods().getAttachmentFileSize(file.absolutePath)

            criteriaCommentsdata.attachments!![0].fileSize = fileSize
            var textpdf_size: String = file.name

            holder.findViewById<AppCompatTextView>(R.id.txtacctehmentname).text =
                textpdf_size
        }

        if (!android.text.TextUtils.isEmpty(name)) {
            // Takes everything from the last dot on: "a.b.pdf" gives ".pdf", and a name without a
            // dot gives an empty extension.
            val extension = name?.lastIndexOf(".")?.let { if (it >= 0) name?.substring(it) else "" }
            val extensionWithoutDot = extension?.replaceFirst(".".toRegex(), "")
            var extensionWithoutDot_: String? = extensionWithoutDot
            if (criteriaCommentsdata.attachments!![0].fileSize != null)
                // With a size the text reads like "PDF, " plus the size; without one it stays the
                // lowercase extension, e.g. "pdf".
                extensionWithoutDot_ = StringBuilder().append(
                    extension?.replaceFirst(".".toRegex(), "")?.uppercase(
                        Locale.ROOT
                    )
                ).append(", ")
                    .append(criteriaCommentsdata.attachments!![0].fileSize).toString()
            holder.findViewById<AppCompatTextView>(R.id.txtextensionsize).text = extensionWithoutDot_
            ESP_LIB_CommonMethods().setIconBasedOnMimeType(
                extension!!, holder.findViewById(R.id.attachtypeicon)
            )
            holder.findViewById<AppCompatTextView>(R.id.txtacctehmentname).text =
                name
        }
    }
}
