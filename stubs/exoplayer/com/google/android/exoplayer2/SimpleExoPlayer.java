// Stand-in for com.google.android.exoplayer2.SimpleExoPlayer (ExoPlayer 2.11 API), playing through
// android.media.MediaPlayer: prepare(source) loads the media, playWhenReady starts or pauses it, seekTo
// moves it, currentPosition reads it (and keeps the last position after release), and a PlayerView
// gives it the surface to draw the video on.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.source.MediaSource;

import java.io.IOException;

public class SimpleExoPlayer {

    private static final String TAG = "SimpleExoPlayer";

    private final Context mContext;
    private MediaPlayer mMediaPlayer;
    private boolean mPrepared;
    private boolean mPlayWhenReady;
    private long mPosition;
    private SurfaceHolder mDisplay;

    SimpleExoPlayer(Context context) {
        mContext = context.getApplicationContext();
    }

    /** Loads the source; playback starts once it is ready if playWhenReady is set. */
    public void prepare(MediaSource mediaSource) {
        releaseMediaPlayer();
        MediaPlayer player = new MediaPlayer();
        mMediaPlayer = player;
        player.setOnPreparedListener(mp -> {
            mPrepared = true;
            if (mPosition > 0) {
                mp.seekTo((int) mPosition);
            }
            if (mPlayWhenReady) {
                mp.start();
            }
        });
        player.setOnErrorListener((mp, what, extra) -> {
            Log.e(TAG, "Playback error " + what + "/" + extra);
            return true;
        });
        if (mDisplay != null) {
            player.setDisplay(mDisplay);
        }
        try {
            mediaSource.prepare(mContext, player);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Cannot open the media", e);
        }
    }

    public boolean getPlayWhenReady() {
        return mPlayWhenReady;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        mPlayWhenReady = playWhenReady;
        if (mPrepared) {
            if (playWhenReady) {
                mMediaPlayer.start();
            } else if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            }
        }
    }

    public void seekTo(long positionMs) {
        mPosition = positionMs;
        if (mPrepared) {
            mMediaPlayer.seekTo((int) positionMs);
        }
    }

    public long getCurrentPosition() {
        if (mPrepared) {
            mPosition = mMediaPlayer.getCurrentPosition();
        }
        return mPosition;
    }

    /** Frees the player; the position stays readable. */
    public void release() {
        getCurrentPosition();
        releaseMediaPlayer();
    }

    /** The surface the video is drawn on, or null when there is none. */
    public void setVideoSurfaceHolder(SurfaceHolder holder) {
        mDisplay = holder;
        if (mMediaPlayer != null) {
            mMediaPlayer.setDisplay(holder);
        }
    }

    private void releaseMediaPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }
}
