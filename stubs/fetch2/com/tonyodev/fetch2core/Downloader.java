/*
 * Stand-in for com.tonyodev.fetch2core.Downloader of the Fetch download library (not served by the
 * registry): what the download queue uses to open a url.
 */
package com.tonyodev.fetch2core;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface Downloader {

    enum FileDownloaderType {
        /** The file is fetched as one stream. */
        SEQUENTIAL,
        /** Asked for parts fetched side by side; the stand-in fetches them as one stream too. */
        PARALLEL
    }

    FileDownloaderType getFileDownloaderType();

    /** Opens url, asking for its bytes from offset on (offset 0: the whole file). */
    Response execute(String url, long offset) throws IOException;

    final class Response implements Closeable {

        public final int code;
        /** Length of body, or -1 when the server does not tell. */
        public final long contentLength;
        /** Whether body starts at the offset asked for (false: it is the whole file). */
        public final boolean partial;
        public final InputStream body;
        private final Closeable connection;

        public Response(int code, long contentLength, boolean partial, InputStream body, Closeable connection) {
            this.code = code;
            this.contentLength = contentLength;
            this.partial = partial;
            this.body = body;
            this.connection = connection;
        }

        public boolean isSuccessful() {
            return code >= 200 && code < 300;
        }

        @Override
        public void close() throws IOException {
            try {
                if (body != null) body.close();
            } finally {
                connection.close();
            }
        }
    }
}
