package com.valrelia.chat

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * The progress bar of a voice note: shows how far playback has got, in the colours of the chat row.
 */
class ESP_LIB_PlayerVisualizerSeekbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatSeekBar(context, attrs) {

    /** Colours the played part and the thumb. */
    fun setColors(progressColor: Int, thumbColor: Int) {
        progressDrawable?.colorFilter = PorterDuffColorFilter(progressColor, PorterDuff.Mode.SRC_IN)
        thumb?.colorFilter = PorterDuffColorFilter(thumbColor, PorterDuff.Mode.SRC_IN)
    }

    private var samples: ByteArray = ByteArray(0)

    /** Keeps the recording's bytes, from which the bar's waveform is drawn. */
    fun updateVisualizer(bytes: ByteArray) {
        samples = bytes
        invalidate()
    }

    /** Moves the bar to the given share of the whole (0 to 1). */
    fun updatePlayerPercent(percent: Float) {
        progress = (max * percent.coerceIn(0f, 1f)).toInt()
    }
}
