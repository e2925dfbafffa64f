/*
 * Binds one gallery image row by loading the item's download URL into the image view. The same
 * placeholder shows while loading and on failure. A popup menu's remove action passes the row and
 * its adapter position to the listeners.
 */
package com.valrelia.viewholders

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.PopupMenu
import com.bumptech.glide.Glide
import com.valrelia.R
import com.valrelia.models.form.ESP_LIB_DynamicFormSectionFieldDetailsGalleryDAO

class ESP_LIB_GalleryViewHolder(parent: ViewGroup) : ESP_LIB_BaseViewHolder<ESP_LIB_DynamicFormSectionFieldDetailsGalleryDAO>(parent, R.layout.esp_lib_item_gallery_view) {
    override fun onBind() {
        // The menu button shows only when the item is neither view-only nor read-only, so such
        // items cannot be removed from the row.
        itemView.findViewById<ImageView>(R.id.ivdots).visibility = if (!item.isViewOnly && !item.isReadOnly) View.VISIBLE else View.GONE
        itemView.findViewById<ImageView>(R.id.ivdots).setOnClickListener {
            showMenu(it, itemView.context)
        }
        Glide.with(itemView.context).load(item.downloadUrl)
                .placeholder(R.drawable.esp_lib_drawable_placeholder_image)
                .error(R.drawable.esp_lib_drawable_placeholder_image)
                .into(itemView.findViewById<ImageView>(R.id.imageView))
    }

    fun showMenu(v: View, mContext: Context) {
        val popup = PopupMenu(mContext, v)
        popup.inflate(R.menu.menu_list_item_add_application_fields)
        popup.gravity = Gravity.CENTER
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_remove -> {
                    (communication as GalleryItemListener).onRemoveItemClick(itemView, adapterPosition)
                    // The base holder's communication object is told first, and then the optional
                    // callback.
                    onRemoveItemClick?.invoke(itemView, adapterPosition)
                }
            }
            // Returning false reports the menu click as not consumed.
            false
        }
        popup.show()
    }
}
