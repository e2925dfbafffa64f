// Stand-in for com.google.android.exoplayer2.source.MediaSource (ExoPlayer 2.11 API): media that a
// SimpleExoPlayer can load.
package com.google.android.exoplayer2.source;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.IOException;

public interface MediaSource {

    /** Sets the media as the data source of the platform player. */
    void prepare(Context context, MediaPlayer player) throws IOException;
}
