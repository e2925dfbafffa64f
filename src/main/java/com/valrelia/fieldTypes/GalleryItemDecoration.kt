package com.valrelia.fieldTypes

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrelia.common.ESP_LIB_DisplayUtils

/**
 * Spaces the pictures of a gallery field apart in their horizontal row.
 */
class GalleryItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = ESP_LIB_DisplayUtils.dpToPx(view.context, 8)
        }
    }
}
