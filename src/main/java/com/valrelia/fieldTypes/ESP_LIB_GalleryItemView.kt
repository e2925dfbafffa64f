/*
 * Builds the view for a gallery-type form field. It inflates a layout, styles the title from the
 * field's long-label, view-only, read-only and required flags, and shows the field's gallery
 * entries in a horizontal list. createGalleryItemView must run first, because it fills the
 * lateinit fields that the private setup steps and setData read. Tapping the upload area or an
 * image posts EventBus events. Removing an image rewrites the field's gallery and value in place,
 * rebuilds the adapter and posts validation events.
 */
package com.valrelia.fieldTypes

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.jmaxime.adapter.RecyclerAdapter
import com.valrelia.R
import com.valrelia.eventbustriggers.EventTriggers
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDAO
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDetailsGalleryDAO
import com.valrelia.viewholders.ESP_LIB_BaseViewHolder
import com.valrelia.viewholders.ESP_LIB_GalleryViewHolder
import com.google.gson.Gson

import org.greenrobot.eventbus.EventBus

class ESP_LIB_GalleryItemView {
    lateinit var fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO

    lateinit var recyclerView: RecyclerView
    lateinit var titleTextView: TextView
    lateinit var uploadImageLayout: RelativeLayout
    lateinit var context: Context
    /**
     * Sent with the attachment event so a receiver can tell which form row asked for an upload.
     */
    var adapterPosition: Int = 0

    fun createGalleryItemView(
        context: Context,
        fieldDAO: ESP_LIB_DynamicFormSectionFieldDAO,
        adapterPosition: Int
    ): View {
        val baseLayout = LayoutInflater.from(context)
            .inflate(R.layout.esp_lib_item_field_type_gallery_view, null, false)
        titleTextView = baseLayout.findViewById(R.id.tvTitle) as TextView
        recyclerView = baseLayout.findViewById(R.id.recyclerView) as RecyclerView
        uploadImageLayout = baseLayout.findViewById(R.id.rlUploadImage) as RelativeLayout

        this.context = context
        this.fieldDAO = fieldDAO
        this.adapterPosition = adapterPosition

        titleTextView.textSize = 15f
        titleTextView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

        // The long-label branch wins: a field that is both long-label and view-only gets the
        // background and 30/10 padding, and the recycler view keeps its own padding.
        if (fieldDAO.isLongLabel) {
            titleTextView.setPadding(30, 10, 30, 10)

            val shape = ContextCompat.getDrawable(
                context,
                R.drawable.esp_lib_drawable_draw_bg_search
            )
            titleTextView.background = shape
        } else if (fieldDAO.isViewOnly) {
            titleTextView.setPadding(30, 0, 30, 0)
            recyclerView.setPadding(30, 0, 30, 0)
        }


        if (fieldDAO.isReadOnly) {
            // Despite its name, this holds a width: MATCH_PARENT for long labels so the lock icon
            // sits at the far end, otherwise WRAP_CONTENT so the icon follows the text.
            val typeface =
                if (fieldDAO.isLongLabel) LinearLayout.LayoutParams.MATCH_PARENT else LinearLayout.LayoutParams.WRAP_CONTENT
            val param =
                LinearLayout.LayoutParams(
                    typeface,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                );
            titleTextView.layoutParams = param
            titleTextView.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.esp_lib_drawable_ic_lock_grey,
                0
            )
            titleTextView.compoundDrawablePadding = 12
        }

        // The layout manager is set before populateData attaches an adapter through setData.
        setupRecyclerView()
        setupClickListener()
        populateData()

        return baseLayout
    }

    private fun setupRecyclerView() {
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        recyclerView.addItemDecoration(GalleryItemDecoration())
    }

    private fun setupClickListener() {
        uploadImageLayout.setOnClickListener {
            EventBus.getDefault().post(
                EventTriggers.CustomEvent(
                    fieldDAO,
                    adapterPosition,
                    "attachment"
                )
            )
        }
    }

    private fun populateData() {
        //Detect editibility or readibility
        uploadImageLayout.visibility =
            if (fieldDAO.isViewOnly || fieldDAO.isReadOnly) View.GONE else View.VISIBLE

        // Hidden first; setData shows the list only for a non-empty gallery, so a null details or
        // gallery leaves it hidden.
        recyclerView.visibility = View.GONE
        if (fieldDAO.isRequired && !fieldDAO.isViewOnly) {
            titleTextView.text = "${fieldDAO.label} *"
        } else {
            titleTextView.text = fieldDAO.label
        }

        fieldDAO.details?.gallery?.let {
            // The copy is a new list holding the same item objects, so these flags are also set on
            // the entries inside fieldDAO.details.gallery.
            val data = ArrayList(it)
            for (gallery in data) {
                gallery.isViewOnly = fieldDAO.isViewOnly
                gallery.isReadOnly = fieldDAO.isReadOnly
            }

            setData(data)
        }
    }

    fun setData(data: ArrayList<ESP_LIB_DynamicFormSectionFieldDetailsGalleryDAO>) {
        val adapter = RecyclerAdapter(
            data,
            ESP_LIB_GalleryViewHolder::class,
            object : ESP_LIB_BaseViewHolder.GalleryItemListener {
                // The position indexes into data, the list this adapter was built with.
                override fun onClick(view: View, position: Int) {
                    EventBus.getDefault().post(
                        EventTriggers.ShowGalleryImageEvent(
                            data,
                            position
                        )
                    )
                }

                override fun onRemoveItemClick(view: View, position: Int) {
                    // Returns without change if details or gallery is null. Otherwise the copy is
                    // shortened and stored back: for example, [a, b, c] with position 1 becomes
                    // [a, c], and value becomes the JSON array of a and c's fileIds.
                    var gallery =
                        ArrayList(fieldDAO.details?.gallery ?: return)
                    gallery.removeAt(position)
                    fieldDAO.details?.gallery = gallery

                    val ids = fieldDAO.details?.gallery?.map { it.fileId }
                    // When the last image is removed, value is cleared and isValidate is set to
                    // false, so the field no longer counts as filled.
                    if (ids != null && ids.isNotEmpty()) {
                        fieldDAO.value = Gson().toJson(ids)
                    } else {
                        fieldDAO.value = ""
                        fieldDAO.isValidate = false
                    }

                    // A fresh adapter keeps later click positions matching the shortened list and
                    // hides the list once it is empty.
                    setData(gallery)
                    // Posted only after value is updated, so validators read the new state.
                    EventBus.getDefault().post(EventTriggers.ValidateFormEvent())
                    EventBus.getDefault()
                        .post(EventTriggers.ValidateCriteriaFormEvent(null,null))
                }

            })
        recyclerView.adapter = adapter
        recyclerView.visibility = if (data.isNotEmpty()) View.VISIBLE else View.GONE
    }
}
