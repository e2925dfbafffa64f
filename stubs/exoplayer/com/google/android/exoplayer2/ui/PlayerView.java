// Stand-in for com.google.android.exoplayer2.ui.PlayerView (ExoPlayer 2.11 API): a view that shows the
// video of its player on a SurfaceView; a tap pauses or resumes playback.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Connects the player to the surface whenever both exist, in either order: setPlayer waits for
 * surfaceCreated if the surface is not ready yet. A replaced player is detached first, and the
 * player loses its surface when the surface is destroyed. Unlike ExoPlayer's PlayerView, it draws
 * no playback controls.
 */
public class PlayerView extends FrameLayout implements SurfaceHolder.Callback {

    private final SurfaceView mSurfaceView;
    private SimpleExoPlayer mPlayer;
    private boolean mSurfaceReady;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSurfaceView = new SurfaceView(context);
        mSurfaceView.getHolder().addCallback(this);
        addView(mSurfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (mPlayer != null) {
                mPlayer.setPlayWhenReady(!mPlayer.getPlayWhenReady());
            }
        });
    }

    public SimpleExoPlayer getPlayer() {
        return mPlayer;
    }

    public void setPlayer(SimpleExoPlayer player) {
        if (mPlayer == player) {
            return;
        }
        if (mPlayer != null) {
            mPlayer.setVideoSurfaceHolder(null);
        }
        mPlayer = player;
        if (player != null && mSurfaceReady) {
            player.setVideoSurfaceHolder(mSurfaceView.getHolder());
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        if (mPlayer != null) {
            mPlayer.setVideoSurfaceHolder(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        if (mPlayer != null) {
            mPlayer.setVideoSurfaceHolder(null);
        }
    }
}
