/*
 * Builds a smooth scroller that snaps according to the caller's argument and moves at a fixed 20
 * ms per inch.
 */
package com.belralor.lormetra.core.helper.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewHelper {

    fun getSmoothScroller(recyclerView: RecyclerView?, position: Int) : RecyclerView.SmoothScroller{
        val context = recyclerView?.context

        return object : LinearSmoothScroller(context) {
            /**
             * The argument is the snap preference, not the target, so call setTargetPosition
             * before starting the scroll.
             */
            override fun getVerticalSnapPreference(): Int {
                return position
            }

            /**
             * At 480 dpi this gives 20 / 480 ≈ 0.042 ms per pixel.
             */
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                val millisecondsPerInch = 20f
                return millisecondsPerInch / displayMetrics.densityDpi
            }
        }
    }

    }
