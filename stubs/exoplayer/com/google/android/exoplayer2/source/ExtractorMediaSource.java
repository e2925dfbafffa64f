// Stand-in for com.google.android.exoplayer2.source.ExtractorMediaSource (ExoPlayer 2.11 API): a media
// file at a URI, read through the given DataSource.Factory. The platform player demuxes it itself, so
// the extractors factory and the event handler and listener are not used.
package com.google.android.exoplayer2.source;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;

public final class ExtractorMediaSource implements MediaSource {

    /** Listener of load errors. */
    public interface EventListener {
    }

    private final Uri mUri;
    private final DataSource.Factory mDataSourceFactory;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory,
                                Handler eventHandler, EventListener eventListener) {
        mUri = uri;
        mDataSourceFactory = dataSourceFactory;
    }

    @Override
    public void prepare(Context context, MediaPlayer player) throws IOException {
        mDataSourceFactory.createDataSource().open(player, mUri);
    }
}
