/*
 * Stand-in for com.tonyodev.fetch2.HttpUrlConnectionDownloader of the Fetch download library (not
 * served by the registry): opens downloads with java.net.HttpURLConnection, following redirects and
 * asking for a byte range when a download goes on from where it stopped.
 */
package com.tonyodev.fetch2;

import com.tonyodev.fetch2core.Downloader;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpUrlConnectionDownloader implements Downloader {

    private static final int TIMEOUT_MILLIS = 20_000;

    private final FileDownloaderType fileDownloaderType;

    public HttpUrlConnectionDownloader() {
        this(FileDownloaderType.SEQUENTIAL);
    }

    public HttpUrlConnectionDownloader(FileDownloaderType fileDownloaderType) {
        this.fileDownloaderType = fileDownloaderType;
    }

    @Override
    public FileDownloaderType getFileDownloaderType() {
        return fileDownloaderType;
    }

    @Override
    public Response execute(String url, long offset) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(true);
        connection.setConnectTimeout(TIMEOUT_MILLIS);
        connection.setReadTimeout(TIMEOUT_MILLIS);
        if (offset > 0) {
            connection.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        int code = connection.getResponseCode();
        boolean successful = code >= 200 && code < 300;
        InputStream body = successful ? connection.getInputStream() : null;
        return new Response(code, connection.getContentLengthLong(), offset > 0 && code == HttpURLConnection.HTTP_PARTIAL,
                body, connection::disconnect);
    }
}
