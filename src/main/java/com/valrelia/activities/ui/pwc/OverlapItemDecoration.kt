package com.valrelia.activities.ui.pwc

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.valrelia.common.ESP_LIB_DisplayUtils

/**
 * Lays the staff pictures over one another in their row, each after the first shifted back under
 * the one before it.
 */
class OverlapItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = -ESP_LIB_DisplayUtils.dpToPx(view.context, 12)
        }
    }
}
