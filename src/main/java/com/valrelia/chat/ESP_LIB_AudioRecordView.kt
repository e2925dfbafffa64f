/*
 * Builds a voice-note view that records audio, then lets the user play it back, seek through it
 * and send or delete it. startRecord checks permissions, sets up a Recorder with a new timestamped
 * file name and starts a one-second timer that counts elapsed seconds on the main thread. It stops
 * itself when the limit is reached. stopRecording then either cancels and deletes the note or
 * switches the view into playback mode, where setAudio prepares a MediaPlayer and update keeps the
 * seek bar and time label following playback. The tag on ibStopRecording ("recording" or "send")
 * decides what a click on that button does.
 */
package com.valrelia.chat

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.asynctaskcoffee.audiorecorder.worker.AudioRecordListener
import com.asynctaskcoffee.audiorecorder.worker.Recorder
import com.valrelia.R
import com.valrelia.common.ESP_LIB_CommonMethods
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.Timer
import java.util.TimerTask

class ESP_LIB_AudioRecordView : FrameLayout, AudioRecordListener {
    /**
     * Starts as the app's external files directory and is replaced by the URI the recorder reports
     * in onAudioReady; setAudio reads it as the playback source.
     */
    private var recorderPath: String? = null
    var recorder: Recorder? = null
        private set
    private var ibStopRecording: ImageButton? = null
    private var ibDeleteVoiceNote: ImageButton? = null
    private var llRecordingStoppedView: View? = null
    private var mediaPlayer: MediaPlayer? = null
    private var ivPlayPause: ImageView? = null
    internal var seekbarV: ESP_LIB_PlayerVisualizerSeekbar? = null
    private var tvMediaPlayerDuration: TextView? = null
    private var timerTask: TimerTask? = null
    private var audioTimer: Timer? = null
    /**
     * Counts elapsed seconds despite its name: the timer task adds one per 1000 ms tick, starting
     * at 0 in startRecord.
     */
    internal var tvRecordingTimer: TextView? = null
    internal var audioTotalTimeInMinutes: Long = 0
    internal var handlerr: Handler? = null
    /**
     * Set to 5 in initView, so recording stops when the counter reaches 5 * 60 = 300 seconds.
     */
    internal var audioLimitInMinutes: Long = 0
    /**
     * Fed Date(seconds * 1000); startRecord sets its zone to UTC so 90 seconds shows as "01:30"
     * with no local offset added.
     */
    internal val timeFormatter = SimpleDateFormat("mm:ss", Locale.getDefault())
    private var permissionsRequired = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    private var permissionCode = 200

    /**
     * LOCKED only shows the stop button and notifies, leaving the timer running. CANCELED discards
     * the note. RELEASED and LOCK_DONE both finish it and switch to playback.
     */
    enum class RecordingBehaviour {
        CANCELED,
        LOCKED,
        LOCK_DONE,
        RELEASED
    }

    interface RecordingListener {
        fun onRecordingCompleted()
        fun onRecordingDeleted()
        fun onRecordingLocked()
        fun onRecordingCanceled()
        fun onSendClicked()
        fun onRecordingStarted()
    }

    var recordingListener: RecordingListener? = null

    /**
     * Toggles playback and the play/pause icon, then starts the update loop so the seek bar
     * follows the new position.
     */
    var imgPlayClickListener = View.OnClickListener {
        if (mediaPlayer!!.isPlaying) {
            ivPlayPause!!.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.esp_lib_drawable_ic_audio_play_green
                )
            )
            mediaPlayer!!.pause()
        } else {
            ivPlayPause!!.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.esp_lib_drawable_ic_audio_pause_green
                )
            )
            mediaPlayer!!.start()
        }
        try {
            update(mediaPlayer, tvMediaPlayerDuration, seekbarV, context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only user drags seek the player. The visualizer percent is position over duration, for
     * example 1500 / 6000 = 0.25.
     */
    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                mediaPlayer!!.seekTo(progress)
                update(mediaPlayer, tvMediaPlayerDuration, seekBar, context)
                seekbarV!!.updatePlayerPercent(
                    mediaPlayer!!.currentPosition.toFloat() / mediaPlayer!!.duration
                )
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
            ivPlayPause!!.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.esp_lib_drawable_ic_audio_play_green
                )
            )
        }

        // Releasing the thumb always resumes playback, even if it was paused before the drag.
        override fun onStopTrackingTouch(seekBar: SeekBar) {
            ivPlayPause!!.setImageDrawable(
                AppCompatResources.getDrawable(
                    context,
                    R.drawable.esp_lib_drawable_ic_audio_pause_green
                )
            )
            mediaPlayer!!.start()
        }
    }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    /**
     * True only when all three listed permissions are granted; a single refusal blocks recording.
     */
    private fun letsCheckPermissions(): Boolean {
        return ((ContextCompat.checkSelfPermission(
            context,
            permissionsRequired[0]
        ) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(
            context,
            permissionsRequired[1]
        ) == PackageManager.PERMISSION_GRANTED) && (ContextCompat.checkSelfPermission(
            context,
            permissionsRequired[2]
        ) == PackageManager.PERMISSION_GRANTED))
    }


    fun getRecorderPath(): String? {
        return recorderPath
    }

    fun setRecorderPath(recorderPath: String?) {
        this.recorderPath = recorderPath
    }

    private fun initView() {
        // Inflated with no parent and then added, so this FrameLayout is the direct parent of the
        // layout.
        View.inflate(context, R.layout.esp_lib_activity_chat_audio_recording_view, null).also {
            addView(it)
            ibStopRecording = it.findViewById(R.id.ibStopRecording)
            ibDeleteVoiceNote = it.findViewById(R.id.ibDeleteVoiceNote)
            llRecordingStoppedView = it.findViewById(R.id.llRecordingStoppedView)
            tvRecordingTimer = it.findViewById(R.id.tvRecordingTimer)
            ivPlayPause = it.findViewById(R.id.ivPlayPause)
            seekbarV = it.findViewById(R.id.seekbarV)
            tvMediaPlayerDuration = it.findViewById(R.id.tvMediaPlayerDuration)
        }
        handlerr = Handler(Looper.getMainLooper())
        audioLimitInMinutes = 5
        // Click handlers are wired before setupRecorder, which may ask the host Activity for
        // permissions on first display.
        setupRecording()
        setupRecorder()
    }

    /**
     * Each call makes a new Recorder whose file name is the current time plus a fixed suffix, for
     * example "20240101_093000_audio_lormetra.wav". Without permission it casts the context to
     * Activity and requests them with permissionCode, so it needs an Activity context.
     */
    fun setupRecorder() {
        val recorderFileName: String?
        if (letsCheckPermissions()) {
            recorder = Recorder(this, context)
            val currentTimeStamp = SimpleDateFormat(
                "yyyyMMdd_HHmmss",
                Locale.ENGLISH
            ).format(Date()) + "_audio_lormetra.wav"
            recorderFileName = currentTimeStamp
            context.getExternalFilesDir(null)?.absolutePath?.also {
                recorderPath = it
            }
            recorder!!.setFileName(recorderFileName)
        } else {
            ActivityCompat.requestPermissions(
                (context as Activity?)!!,
                permissionsRequired,
                permissionCode
            )
        }
    }

    private fun setupRecording() {
        // Acts as a two-state button. While tagged "recording" a click finishes the note as
        // LOCK_DONE; after that the tag is "send", and a click stops playback and calls
        // onSendClicked.
        ibStopRecording?.setOnClickListener { v ->
            if (v.tag.toString() == "recording") {
                stopRecording(RecordingBehaviour.LOCK_DONE)
            } else {
                onStopRecordingOrMediaPlayer()
                if (recordingListener != null) {
                    recordingListener!!.onSendClicked()
                }
            }
        }
        ibDeleteVoiceNote?.setOnClickListener { delete() }
    }

    /**
     * Calls setupRecorder first so each recording gets its own file name. It returns early,
     * without notifying the listener, while permissions are missing.
     */
    fun startRecord() {
        setupRecorder()
        if (!letsCheckPermissions()) {
            return
        }
        recorder?.startRecord()
        if (this.recordingListener != null) {
            this.recordingListener!!.onRecordingStarted()
        }
        ibStopRecording?.visibility = View.VISIBLE
        ibStopRecording?.setImageResource(R.drawable.esp_lib_drawable_ic_stop)
        ibStopRecording?.tag = "recording"
        llRecordingStoppedView?.visibility = View.INVISIBLE
        tvRecordingTimer?.visibility = View.VISIBLE
        // Each start creates a Timer and schedules a fresh task; both are cancelled when
        // recording stops.
        if (audioTimer == null) {
            audioTimer = Timer()
            timeFormatter.timeZone = TimeZone.getTimeZone("UTC")
        }
        // The task runs on the Timer's own thread and posts to the main-looper handler, so the
        // TextView is only touched on the main thread.
        timerTask = object : TimerTask() {
            override fun run() {
                handlerr?.post(object : Runnable {
                    override fun run() {
                        tvRecordingTimer?.setText(timeFormatter.format(Date(audioTotalTimeInMinutes * 1000)))
                        // The check runs before the increment, so with a limit of 5 the label
                        // shows "05:00" and then the recording is finished as LOCK_DONE.
                        if (audioTotalTimeInMinutes == audioLimitInMinutes * 60) {
                            stopRecording(RecordingBehaviour.LOCK_DONE)
                            return
                        }
                        audioTotalTimeInMinutes++
                    }
                })
            }
        }
        audioTotalTimeInMinutes = 0
        audioTimer?.schedule(timerTask, 0, 1000)
    }

    /**
     * Stops the recorder for every behaviour and logs, without rethrowing, any exception from it,
     * so the UI change below still happens.
     */
    internal fun stopRecording(recordingBehaviour: RecordingBehaviour) {
        if (recorder != null) {
            try {
                recorder!!.stopRecording()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (recordingBehaviour == RecordingBehaviour.LOCKED) {
            ibStopRecording?.visibility = View.VISIBLE
            if (recordingListener != null) {
                recordingListener?.onRecordingLocked()
            }
        } else if (recordingBehaviour == RecordingBehaviour.CANCELED) {
            tvRecordingTimer?.clearAnimation()
            tvRecordingTimer?.visibility = View.INVISIBLE
            timerTask?.cancel()
            audioTimer?.cancel()
            audioTimer = null
            delete()
            if (recordingListener != null) {
                recordingListener?.onRecordingCanceled()
            }
        } else if (recordingBehaviour == RecordingBehaviour.RELEASED || recordingBehaviour == RecordingBehaviour.LOCK_DONE) {
            tvRecordingTimer?.clearAnimation()
            tvRecordingTimer?.visibility = View.GONE
            // Switches the button to its send role for the next click.
            ibStopRecording?.tag = "send"
            timerTask?.cancel()
            audioTimer?.cancel()
            audioTimer = null
            setupAudionPlaying()
            if (recordingListener != null) {
                recordingListener?.onRecordingCompleted()
            }
        }
    }

    /**
     * Shared by the cancel path, the delete button and a failed prepare; it releases the player
     * and tells the listener.
     */
    private fun delete() {
        onStopRecordingOrMediaPlayer()
        recordingListener?.onRecordingDeleted()
    }

    /**
     * If a recording is active, the simulated click finishes it through stopRecording(LOCK_DONE)
     * before the player is released. If mediaPlayer is null, the exception is caught and logged,
     * and the listener removal below is skipped.
     */
    fun onStopRecordingOrMediaPlayer() {
        try {
            if (ibStopRecording?.getTag().toString() == "recording") {
                ibStopRecording?.performClick()
            }
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
            mediaPlayer = null
            ivPlayPause?.setOnClickListener(null)
            seekbarV?.setOnSeekBarChangeListener(null)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Switches the view to playback mode. Tinting the seek bar's progress and thumb transparent
     * with SRC_IN hides them, leaving the bars drawn by ESP_LIB_PlayerVisualizerSeekbar with the
     * white colours passed below.
     */
    private fun setupAudionPlaying() {
        llRecordingStoppedView?.visibility = View.VISIBLE
        ibStopRecording?.setImageResource(R.drawable.esp_lib_drawable_ic_send)
        seekbarV?.progressDrawable?.setColorFilter(
            resources.getColor(android.R.color.transparent),
            PorterDuff.Mode.SRC_IN
        )

        seekbarV?.getThumb()?.setColorFilter(
            resources.getColor(android.R.color.transparent),
            PorterDuff.Mode.SRC_IN
        )

        val progressColor = ContextCompat.getColor(context, R.color.esp_lib_color_white)
        val positiveBarColor = ContextCompat.getColor(context, R.color.esp_lib_color_colorWhite40)
        seekbarV?.setColors(progressColor, positiveBarColor)


        ivPlayPause?.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.esp_lib_drawable_ic_audio_play_green
            )
        )
        seekbarV?.updatePlayerPercent(0f)
        setAudio()
    }

    /**
     * Always creates a new MediaPlayer. With a null recorderPath it stays unprepared, and no play
     * or seek listeners are attached.
     */
    fun setAudio() {
        mediaPlayer = MediaPlayer()
        if (recorderPath != null) {
            try {
                mediaPlayer?.setDataSource(recorderPath)
                mediaPlayer?.setAudioStreamType(AudioManager.STREAM_MUSIC)
                // This listener is registered before the synchronous prepare() below is called.
                mediaPlayer?.setOnPreparedListener(MediaPlayer.OnPreparedListener { player ->
                    seekbarV!!.setMax(player.duration)
                    // Duration is in milliseconds, so 65000 becomes 65 seconds and is shown as
                    // "01:05"; the seek bar max stays in milliseconds to match currentPosition.
                    tvMediaPlayerDuration!!.setText(convertSecondsToHMmSs(player.duration.toLong() / 1000))
                })
                mediaPlayer?.prepare()
                mediaPlayer?.setVolume(10f, 10f)
                mediaPlayer?.setOnCompletionListener(MediaPlayer.OnCompletionListener {
                    ivPlayPause!!.setImageDrawable(
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.esp_lib_drawable_ic_audio_play_green
                        )
                    )
                })
            } catch (e: IOException) {
                e.printStackTrace()
                val methods = ESP_LIB_CommonMethods()
                // On a prepare failure the user sees a message, the note is deleted, and the
                // method returns before any play or seek handlers are attached.
                methods.messageBox("Error Wile Recording. Please try again.", context as Activity)
                delete()
                return
            }

            ivPlayPause!!.setOnClickListener(imgPlayClickListener)
            // The visualizer bars are drawn from the raw bytes of the recorded file
            seekbarV!!.updateVisualizer(ESP_LIB_CommonMethods().fileToBytes(File(recorderPath)))
            seekbarV!!.setOnSeekBarChangeListener(seekBarListener)
        }
    }

    /**
     * Runs on the UI thread and moves both the given seek bar and seekbarV to the player's
     * position, then reschedules itself.
     */
    internal fun update(
        mediaPlayer: MediaPlayer?,
        time: TextView?,
        seekBar: SeekBar?,
        context: Context
    ) {
        (context as Activity).runOnUiThread(object : Runnable {
            override fun run() {
                seekBar!!.progress = mediaPlayer!!.currentPosition
                if (seekbarV!!.visibility == View.VISIBLE) {
                    seekbarV!!.setProgress(mediaPlayer.currentPosition)
                    seekbarV!!.updatePlayerPercent(mediaPlayer.currentPosition.toFloat() / mediaPlayer.duration)
                }
                // Within the last 100 ms the label shows the full length and the bars reset to 0.
                // For example, duration 4000 and position 3950 leave 50 ms, so it shows "00:04"
                // and resets.
                if (mediaPlayer.duration - mediaPlayer.currentPosition > 100) {
                    time!!.text =
                        convertSecondsToHMmSs((mediaPlayer.currentPosition.toLong()) / 1000)
                } else {
                    time!!.text =
                        convertSecondsToHMmSs(mediaPlayer.duration.toLong() / 1000)
                    seekBar.progress = 0
                    seekbarV!!.updatePlayerPercent(0f)
                    seekbarV!!.setProgress(0)
                }
                // Schedules the next refresh so progress keeps following playback
                val myHandler = Handler()
                try {
                    myHandler.postDelayed(object : Runnable {
                        override fun run() {
                            try {
                                // The loop keeps rescheduling after playback pauses or ends. Once
                                // the player has been released, reading currentPosition throws,
                                // and the catch ends the loop.
                                if (mediaPlayer.currentPosition > -1) {
                                    try {
                                        update(mediaPlayer, time, seekBar, context)
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }, 2.toLong())
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        })
    }

    /**
     * Replaces the directory path set in setupRecorder with the recorded file's location, which
     * setAudio later plays.
     */
    override fun onAudioReady(audioUri: String?) {
        audioUri?.let {
            recorderPath = it
        }
    }

    override fun onReadyForRecord() {

    }

    override fun onRecordFailed(errorMessage: String?) {
    }

    /**
     * Finishes an active recording through the same simulated click as a send, pauses any playback
     * and resets the icon to play.
     */
    fun onPause() {
        try {
            if (ibStopRecording?.getTag().toString() == "recording") {
                ibStopRecording?.performClick()
            }
            if (mediaPlayer != null) {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.pause()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        ivPlayPause!!.setImageDrawable(
            AppCompatResources.getDrawable(
                context,
                R.drawable.esp_lib_drawable_ic_audio_play_green
            )
        )
    }

    companion object {
        /**
         * Hours are dropped. For example, 3725 seconds gives 3725 % 60 = 5 and 3725 / 60 % 60 = 2,
         * so it returns "02:05".
         */
        internal fun convertSecondsToHMmSs(seconds: Long): String {
            val s = seconds % 60
            val m = seconds / 60 % 60
            return String.format("%02d:%02d", m, s)
        }
    }
}
