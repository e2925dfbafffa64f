/*
 * Stand-in for com.tonyodev.fetch2.FetchConfiguration of the Fetch download library (not served by
 * the registry): how many downloads run at once and what opens them.
 */
package com.tonyodev.fetch2;

import android.content.Context;

import com.tonyodev.fetch2core.Downloader;

public class FetchConfiguration {

    /**
     * Kept but never read by this stub's Fetch, which holds its queue only in memory, whereas
     * Fetch keeps its downloads in a database.
     */
    final Context context;
    final int concurrentLimit;
    final Downloader downloader;

    private FetchConfiguration(Builder builder) {
        context = builder.context;
        concurrentLimit = builder.concurrentLimit;
        downloader = builder.downloader;
    }

    public static class Builder {

        private final Context context;
        private int concurrentLimit = 1;
        private Downloader downloader = new HttpUrlConnectionDownloader();

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setDownloadConcurrentLimit(int limit) {
            concurrentLimit = Math.max(1, limit);
            return this;
        }

        public Builder setHttpDownloader(Downloader downloader) {
            this.downloader = downloader;
            return this;
        }

        public FetchConfiguration build() {
            return new FetchConfiguration(this);
        }
    }
}
