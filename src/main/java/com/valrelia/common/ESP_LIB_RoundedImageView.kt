/*
 * Clips the image to the largest circle centred in the view, with a radius of half the shorter
 * side. A 200 by 100 view draws inside a circle of radius 50 centred at (100, 50).
 */
package com.valrelia.common

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image drawn inside a circle (profile and staff pictures).
 */
open class ESP_LIB_RoundedImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private val clip = Path()

    override fun onDraw(canvas: Canvas) {
        val radius = minOf(width, height) / 2f
        // The path must be reset because addCircle appends, and circles from earlier sizes would
        // otherwise remain in the clip.
        clip.reset()
        clip.addCircle(width / 2f, height / 2f, radius, Path.Direction.CW)
        val save = canvas.save()
        canvas.clipPath(clip)
        super.onDraw(canvas)
        canvas.restoreToCount(save)
    }
}
