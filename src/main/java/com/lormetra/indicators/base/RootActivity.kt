/*
 * Base for view-binding activities. It applies the saved theme, paints the window with the screen
 * background color, inflates the subclass's binding and sets its root as content. On API 28 and
 * later, a display cutout adds bottom padding to the view with id toolbar.
 */
package com.lormetra.indicators.base

import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.lormetra.indicators.R
import com.lormetra.indicators.utils.IndicatorConfig

/**
 * Base activity backed by a view binding.
 *
 * [VB] View binding that is created in [onCreate] by inflating it with the [LayoutInflater]
 * instance passed to the [bindingInflater] property.
 */

abstract class RootActivity<VB : ViewBinding> : AppCompatActivity() {

    private var _viewBinding: VB? = null

    /**
     * Throws NullPointerException if read before onCreate assigns _viewBinding.
     */
    val binding: VB
        get() = _viewBinding!!

    abstract val bindingInflater: (LayoutInflater) -> VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IndicatorConfig.getCurrentTheme()?.let { setTheme(it) }
        window?.setBackgroundDrawable(
            ColorDrawable(ContextCompat.getColor(this, R.color.colorScreensBackground))
        )
        // The binding has to exist before setContentView, which uses its root.
        _viewBinding = bindingInflater.invoke(layoutInflater)
        setContentView(binding.root)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handleDisplayCutout()
        }
    }

    @RequiresApi(Build.VERSION_CODES.P)
    private fun handleDisplayCutout() {
        // Null insets or no cutout leave the toolbar unchanged.
        val cutout = window.decorView.rootWindowInsets?.displayCutout
        cutout?.let {
            setPadding(resources.getDimensionPixelSize(R.dimen._10sdp))
        }
    }


    private fun setPadding(paddingInPixels: Int) {
        val toolbar = findViewById<View>(R.id.toolbar)
        // Layouts without R.id.toolbar skip the padding.
        toolbar?.setPadding(0, 0, 0, paddingInPixels)
    }

}
