/*
 * Plays a video, given by a path or URL in an intent extra, with ExoPlayer, plus back and share
 * buttons. onResume builds a new player each time and restores the saved position and play state.
 * onPause, onStop and onDestroy release the player, first saving both values into fields, so
 * playback carries across pause and resume. A path containing "/cache/" hides the share button,
 * and a null path shows a toast and closes the screen.
 */
package com.belralor.lormetra.features.chat.chatroom

import android.net.Uri
import android.os.Bundle
import android.view.View

import com.belralor.lormetra.R
import com.belralor.lormetra.core.helper.utils.CommonObjects
import com.belralor.lormetra.core.helper.utils.IdenediEnums
import com.belralor.lormetra.core.helper.utils.IntentUtils
import com.belralor.lormetra.core.helper.utils.ToastUtils
import com.belralor.lormetra.core.platform.BaseActivity
import com.belralor.lormetra.databinding.ActivityVideoPlayBinding
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelection
import com.google.android.exoplayer2.trackselection.TrackSelector
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util

class ExoVideoPlayerActivity : BaseActivity() {

    /**
     * Reassigned on every playVideo call along with a new player.
     */
    lateinit var extractorsFactory: ExtractorsFactory
    /**
     * Survives between players: releasePlayer writes it, and playVideo applies it to the next
     * player.
     */
    private var playWhenReady = true
    /**
     * Milliseconds; 0 until a release saves a position, so the first playback starts at the
     * beginning.
     */
    private var playbackPosition = 0L
    private var videoPath: String? = null

    /**
     * Assigned only in playVideo, which is why releasePlayer checks isInitialized before touching
     * it.
     */
    lateinit var simpleExoPlayer: SimpleExoPlayer
    override fun layoutId(): Int {
        return R.layout.activity_video_play
    }

    lateinit var binding: ActivityVideoPlayBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.ibBack.setOnClickListener { onBackPressed() }
        videoPath = intent.extras?.getString(IdenediEnums.KEY_VIDEO_URL, null)
        if (!CommonObjects.testEmpty(videoPath)) {
            // Share stays visible for any other non-empty path, and for a path under "/cache/" it
            // is hidden.
            if (videoPath?.contains("/cache/") == true) {
                binding.ibShare.visibility = View.GONE
            }
        }

        binding.ibShare.setOnClickListener {

            if (!CommonObjects.testEmpty(videoPath)) {
                // Only the path string is shared as text, not the video file.
                startActivity(IntentUtils.shareText("Share with", videoPath))
            }

        }

    }

    override fun onResume() {
        super.onResume()
        // Only null is rejected here; an empty string still reaches playVideo.
        if (videoPath != null) {
            playVideo(videoPath!!)
        } else {
            ToastUtils.showToast(this, "something went wrong, please try later")
            finish()
        }

    }


    private fun playVideo(filePath: String) {
        // Create a default TrackSelector
        val bandwidthMeter: BandwidthMeter = DefaultBandwidthMeter()
        // Adaptive selection picks track quality from the bandwidth meter's running estimate.
        val videoTrackSelectionFactory: TrackSelection.Factory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        val trackSelector: TrackSelector = DefaultTrackSelector(videoTrackSelectionFactory)

        // Create the player

        simpleExoPlayer = ExoPlayerFactory.newSimpleInstance(this, trackSelector)
        extractorsFactory = DefaultExtractorsFactory()
        try {
            // Produces DataSource instances through which media data is loaded.
            val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
                this, Util.getUserAgent(
                    this,
                    "VEditor"
                )
            )
            // This is the MediaSource representing the media to be played.
            val videoSource: MediaSource = ExtractorMediaSource(
                Uri.parse(filePath),
                dataSourceFactory, extractorsFactory, null, null
            )

            // The view is attached to the player before prepare, so the first frames render into
            // it.
            binding.videoPlay.player = simpleExoPlayer

            // Preparing player
            simpleExoPlayer.prepare(videoSource)
            simpleExoPlayer.playWhenReady = playWhenReady
            // Restores the position saved by the last release, e.g. paused at 12500 ms, the next
            // onResume seeks to 12500.
            simpleExoPlayer.seekTo(playbackPosition)


        } catch (e: Exception) {
            // Failures are only logged: the player stays created, releasePlayer still runs, and
            // the screen stays open with no video.
            e.printStackTrace()

        }

    }


    override fun onStop() {
        super.onStop()
        // Release runs on pause, stop and destroy, so one player can pass through releasePlayer
        // more than once before onResume makes a new one.
        releasePlayer()

    }


    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }


    /**
     * Saves position and play state before release, because the next playVideo reads both fields
     * to resume where playback left off.
     */
    private fun releasePlayer() {
        // No player exists when there was no video to play
        if (!::simpleExoPlayer.isInitialized) return
        playbackPosition = simpleExoPlayer.currentPosition
        playWhenReady = simpleExoPlayer.playWhenReady
        simpleExoPlayer.release()
    }

}
