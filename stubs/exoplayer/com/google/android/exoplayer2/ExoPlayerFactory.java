// Stand-in for com.google.android.exoplayer2.ExoPlayerFactory (ExoPlayer 2.11 API): makes the
// MediaPlayer-backed SimpleExoPlayer. The platform player picks its own tracks, so the selector is not used.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.trackselection.TrackSelector;

public final class ExoPlayerFactory {

    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context, TrackSelector trackSelector) {
        return new SimpleExoPlayer(context);
    }
}
