// Stands in for GSYVideoPlayer's StandardGSYVideoPlayer: plays a video url through
// android.widget.VideoView, with a back button, a play/pause button and a full-screen button, and
// reports preparation, completion and errors to the VideoAllCallBack.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

/**
 * Playback here goes through the platform VideoView instead of the library's own player, so there
 * is no caching, title bar, progress bar or gesture seeking. The buttons only go back, pause or
 * resume, and toggle the system bars.
 */
public class StandardGSYVideoPlayer extends FrameLayout {
    private final VideoView videoView;
    private final ImageView backButton;
    private final ImageView startButton;
    private final ImageView fullscreenButton;
    private VideoAllCallBack callBack;
    private String url;
    private int pausedAt = -1;
    private boolean fullscreen;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFF000000);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        int size = Math.round(48 * context.getResources().getDisplayMetrics().density);
        backButton = button(android.R.drawable.ic_menu_revert, size, Gravity.TOP | Gravity.START);
        startButton = button(android.R.drawable.ic_media_play, size, Gravity.CENTER);
        fullscreenButton = button(android.R.drawable.ic_menu_crop, size, Gravity.BOTTOM | Gravity.END);
        backButton.setOnClickListener(v -> {
            Activity activity = activity();
            if (activity != null) activity.onBackPressed();
        });
        startButton.setOnClickListener(v -> {
            if (videoView.isPlaying()) onVideoPause(); else onVideoResume();
        });
        fullscreenButton.setOnClickListener(v -> setFullscreen(!fullscreen));
        videoView.setOnPreparedListener(mp -> {
            if (callBack != null) callBack.onPrepared(url);
        });
        videoView.setOnCompletionListener(mp -> {
            startButton.setImageResource(android.R.drawable.ic_media_play);
            if (callBack != null) callBack.onAutoComplete(url);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            startButton.setImageResource(android.R.drawable.ic_media_play);
            if (callBack != null) callBack.onPlayError(url, what, extra);
            return true;
        });
    }

    private ImageView button(int icon, int size, int gravity) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(icon);
        addView(button, new LayoutParams(size, size, gravity));
        return button;
    }

    /** Sets the video to play; cacheWithPlay and title are not used here. */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        this.url = url;
        pausedAt = -1;
        videoView.setVideoURI(Uri.parse(url));
        return true;
    }

    public void startPlayLogic() {
        videoView.start();
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        this.callBack = callBack;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void onVideoPause() {
        if (videoView.isPlaying()) {
            pausedAt = videoView.getCurrentPosition();
            videoView.pause();
        }
        startButton.setImageResource(android.R.drawable.ic_media_play);
    }

    public void onVideoResume() {
        if (url == null) return;
        if (pausedAt >= 0) videoView.seekTo(pausedAt);
        videoView.start();
        startButton.setImageResource(android.R.drawable.ic_media_pause);
    }

    /** Stops playback and frees the video view's media player. */
    public void release() {
        videoView.stopPlayback();
    }

    public void onBackFullscreen() {
        setFullscreen(false);
    }

    private void setFullscreen(boolean on) {
        fullscreen = on;
        // Full screen here only hides the status and navigation bars around this view, which keeps
        // its size. The library instead moves the player into a view that fills the window.
        setSystemUiVisibility(on ? View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_VISIBLE);
    }

    private Activity activity() {
        Context c = getContext();
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) return (Activity) c;
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }
}
