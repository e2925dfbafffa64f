/*
 * Hosts MainActivityListingFragment in a FrameLayout built in code. Its view id is generated once
 * and kept across recreation, so the child that the FragmentManager restores finds its container
 * again. The listing is added only while no fragment with its tag exists.
 */
package com.lormetra.indicators.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The module's start fragment, handed to the host by IndicatorConfig.activate: it holds the activity lists
 * (MainActivityListingFragment).
 */
open class ActivitesHostFragment : Fragment() {

    private var containerId = View.NO_ID

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTAINER_ID_KEY, containerId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            // A restored child refers to the container id it had before. Reusing the saved id lets
            // the restore reattach it, instead of throwing because no view with that id exists.
            if (containerId == View.NO_ID) containerId = savedInstanceState?.getInt(CONTAINER_ID_KEY, View.NO_ID) ?: View.NO_ID
            if (containerId == View.NO_ID) containerId = View.generateViewId()
            id = containerId
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (childFragmentManager.findFragmentByTag(LISTING_TAG) == null)
            childFragmentManager.beginTransaction().add(view.id, MainActivityListingFragment(), LISTING_TAG).commitNow()
    }

    companion object {
        const val LISTING_TAG = "ACTIVITIES_LISTING"
        private const val CONTAINER_ID_KEY = "ACTIVITIES_CONTAINER_ID"
    }
}
