/*
 * Builds a voice-message row in code: a play icon and a pause icon that swap places, a seek bar
 * with weight 1, and a remaining-time label. setAudio only stores the source and releases any
 * previous player. The MediaPlayer is created and prepared on the first play and then kept, so
 * later plays resume. While playing, a main-thread runnable re-posts itself every 200 ms to move
 * the bar and update the label. Completion, pause, errors and detaching all bring back the play
 * icon, and release also stops the runnable and frees the player.
 */
package com.valrelia.chat

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.valrelia.R
import java.io.IOException
import java.util.Locale

/**
 * Plays a voice message: play/pause buttons, a seek bar following the playback and the time left.
 * setAudio gives the file or URL; performPlayTask starts it (a tap on the play button does the same).
 */
class ESP_LIB_VoicePlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var imgPlay: ImageView? = null
    var imgPause: ImageView? = null
    var seekbarV: ESP_LIB_PlayerVisualizerSeekbar? = null
    /**
     * Set as the play icon's background at init, so recolouring this shape recolours the play
     * button.
     */
    var playPauseShape: GradientDrawable? = GradientDrawable()
    var txtProcess: TextView? = null
    var mediaPlayer: MediaPlayer? = null
    private var path: String? = null
    private var virtualizerEnabled = false
    /**
     * Bound to the main looper, so tick touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stops re-posting itself once the player is paused or finished. With a duration of 65000 ms
     * and a position of 5000 ms the label reads 1:00.
     */
    private val tick = object : Runnable {
        override fun run() {
            val player = mediaPlayer ?: return
            seekbarV?.progress = player.currentPosition
            txtProcess?.text = time(player.duration - player.currentPosition)
            if (player.isPlaying) handler.postDelayed(this, 200)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        imgPlay = ImageView(context).apply {
            setImageResource(R.drawable.esp_lib_drawable_ic_audio_play_green)
            background = playPauseShape
            setOnClickListener { performPlayTask() }
        }
        imgPause = ImageView(context).apply {
            setImageResource(R.drawable.esp_lib_drawable_ic_audio_pause_green)
            visibility = GONE
            setOnClickListener { pause() }
        }
        seekbarV = ESP_LIB_PlayerVisualizerSeekbar(context).apply {
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Seeks only on user drags, so tick setting progress in code does not seek the
                    // player back onto itself.
                    if (fromUser) mediaPlayer?.seekTo(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
        txtProcess = TextView(context)
        addView(imgPlay)
        addView(imgPause)
        // Zero width with weight 1 gives the seek bar whatever width the icons and label leave.
        addView(seekbarV, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(txtProcess)
    }

    /**
     * Releasing first means a reused row stops the old clip; the new source is loaded lazily on
     * the next play.
     */
    fun setAudio(audioPath: String?) {
        release()
        path = audioPath
        seekbarV?.progress = 0
        txtProcess?.text = ""
    }

    fun setSeekBarThumbColor(color: Int) {
        seekbarV?.thumb?.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    /** Whether the seek bar may be dragged while the message plays. */
    fun setEnableVirtualizer(enable: Boolean) {
        virtualizerEnabled = enable
        seekbarV?.isEnabled = enable
    }

    /** Starts (or resumes) playing the message. */
    fun performPlayTask() {
        val source = path ?: return
        try {
            if (mediaPlayer == null) {
                // mediaPlayer is assigned before setDataSource and prepare, so if either throws,
                // release() in the catch frees this half-built player.
                mediaPlayer = MediaPlayer().also { mediaPlayer = it }.apply {
                    setDataSource(source)
                    prepare()
                    setOnCompletionListener {
                        showPlay(true)
                        seekbarV?.progress = 0
                    }
                }
                // The bar's max is the duration in milliseconds, so progress, currentPosition and
                // seekTo all use the same unit.
                seekbarV?.max = mediaPlayer!!.duration
            }
            // On a later play the kept player resumes from where it was paused.
            mediaPlayer?.start()
            showPlay(false)
            // Starts the tick loop, which keeps itself going while the player reports isPlaying.
            handler.post(tick)
        } catch (e: IOException) {
            release()
        } catch (e: IllegalStateException) {
            release()
        }
    }

    private fun pause() {
        // Only a player that is actually playing is paused; the icons switch back either way.
        mediaPlayer?.takeIf { it.isPlaying }?.pause()
        showPlay(true)
    }

    private fun showPlay(show: Boolean) {
        imgPlay?.visibility = if (show) VISIBLE else GONE
        imgPause?.visibility = if (show) GONE else VISIBLE
    }

    private fun release() {
        // Ticks are cancelled before the player is released, so tick cannot read a released
        // player.
        handler.removeCallbacks(tick)
        mediaPlayer?.release()
        mediaPlayer = null
        showPlay(true)
    }

    override fun onDetachedFromWindow() {
        // Leaving the window, as a scrolled-away row does, frees the player and stops playback.
        release()
        super.onDetachedFromWindow()
    }

    private fun time(millis: Int): String {
        // Negative values clamp to 0. For example, 65400 ms becomes 65 s and shows as 1:05.
        val seconds = maxOf(0, millis) / 1000
        return String.format(Locale.ENGLISH, "%d:%02d", seconds / 60, seconds % 60)
    }
}
