package com.lormetra.indicators.fragments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lormetra.indicators.R

/**
 * Shows the fragment's empty view while its activities adapter holds no rows.
 */
internal class ResponseDataObserver(private val fragment: ActivitiesFragment) :
    RecyclerView.AdapterDataObserver() {

    override fun onChanged() {
        super.onChanged()
        val isEmpty = (fragment.requestsAdapter?.itemCount ?: 0) == 0
        fragment.view?.findViewById<View>(R.id.empty_view)?.visibility =
            if (isEmpty) View.VISIBLE else View.GONE
    }
}
