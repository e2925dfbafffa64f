package com.lormetra.indicators.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/**
 * The moving wave of the voice-note screen: a few sine waves across the view, shifted a little on
 * every frame while the view is shown.
 */
class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
        color = 0xFF4A90E2.toInt()
    }
    private val path = Path()
    private var phase = 0f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val w = width.toFloat()
        val mid = height / 2f
        for (wave in 0 until WAVE_COUNT) {
            path.reset()
            val amplitude = mid * (1f - wave / WAVE_COUNT.toFloat()) * 0.8f
            var x = 0f
            while (x <= w) {
                val y = mid + amplitude * sin(2 * PI * x / w * 2 + phase + wave).toFloat()
                if (x == 0f) path.moveTo(x, y) else path.lineTo(x, y)
                x += STEP
            }
            paint.alpha = 255 - wave * 60
            canvas.drawPath(path, paint)
        }
        phase += 0.15f
        if (isShown) postInvalidateDelayed(REFRESH_MS)
    }

    private companion object {
        const val WAVE_COUNT = 3
        const val STEP = 4f
        const val REFRESH_MS = 40L
    }
}
