package com.lormetra.indicators.views

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.lormetra.indicators.adapters.RecyclerPopupWindowAdapter
import com.lormetra.indicators.data.models.Item
import com.lormetra.indicators.databinding.PopupWindowBinding

/**
 * The grouping pop-up of the activity lists: a radio list of items, an optional title and an optional
 * "current date only" box. The chosen position goes to the call back, then the pop-up closes.
 */
class RecyclerPopupWindow(private val items: List<Item>) {

    fun interface CallBack {
        fun callback(value: Int)
    }

    private var callBack: CallBack? = null
    private var popupWindow: PopupWindow? = null
    private var binding: PopupWindowBinding? = null

    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    fun setBoxVisibility(visible: Boolean) {
        binding?.currentDateBox?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * host is the Activity or Fragment that shows it; alignEnd drops it at the anchor's end, showTitle shows the
     * grouping title, showDateBox shows the box whose changes go to onDateBoxChanged.
     */
    fun showPopupWindow(
        host: LifecycleOwner,
        anchor: View,
        width: Int,
        height: Int,
        alignEnd: Boolean,
        showTitle: Boolean,
        showDateBox: Boolean,
        onDateBoxChanged: ((Boolean) -> Unit)?
    ) {
        val context = when (host) {
            is Fragment -> host.requireContext()
            is Activity -> host
            else -> anchor.context
        }
        val popupBinding = PopupWindowBinding.inflate(LayoutInflater.from(context))
        binding = popupBinding
        popupBinding.groupingText.visibility = if (showTitle) View.VISIBLE else View.GONE
        popupBinding.currentDateBox.visibility = if (showDateBox) View.VISIBLE else View.GONE
        popupBinding.currentDateBox.setOnCheckedChangeListener { _, checked -> onDateBoxChanged?.invoke(checked) }
        val adapter = RecyclerPopupWindowAdapter(items)
        adapter.setOnItemClickListener { position ->
            callBack?.callback(position)
            popupWindow?.dismiss()
        }
        popupBinding.rvMenuOption.layoutManager = LinearLayoutManager(context)
        popupBinding.rvMenuOption.adapter = adapter
        val window = PopupWindow(popupBinding.root, width, height, true)
        window.isOutsideTouchable = true
        popupWindow = window
        window.showAsDropDown(anchor, 0, 0, if (alignEnd) Gravity.END else Gravity.START)
    }
}
