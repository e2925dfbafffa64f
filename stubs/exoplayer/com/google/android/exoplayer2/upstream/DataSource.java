// Stand-in for com.google.android.exoplayer2.upstream.DataSource (ExoPlayer 2.11 API): where media bytes
// come from; here it hands a URI to the platform player, which reads it.
package com.google.android.exoplayer2.upstream;

import android.media.MediaPlayer;
import android.net.Uri;

import java.io.IOException;

public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }

    /** Makes the URI the player's data source. */
    void open(MediaPlayer player, Uri uri) throws IOException;
}
