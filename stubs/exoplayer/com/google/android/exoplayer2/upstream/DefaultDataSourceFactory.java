// Stand-in for com.google.android.exoplayer2.upstream.DefaultDataSourceFactory (ExoPlayer 2.11 API):
// reads local files, content URIs and http(s) URLs, sending the given user agent to servers.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import java.util.Collections;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    private final Context mContext;
    private final String mUserAgent;

    public DefaultDataSourceFactory(Context context, String userAgent) {
        mContext = context.getApplicationContext();
        mUserAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return (player, uri) -> player.setDataSource(mContext, uri, Collections.singletonMap("User-Agent", mUserAgent));
    }
}
