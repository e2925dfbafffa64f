/*
 * Stand-in for com.tonyodev.fetch2.Fetch of the Fetch download library (not served by the registry):
 * a download queue. Requests are downloaded over HTTP on background threads (at most the configured
 * number at once) into their files; every change is reported to the listeners, and every answer to
 * the callbacks, on the main thread. The queue lives in memory: it starts empty with each process.
 */
package com.tonyodev.fetch2;

import android.os.Handler;
import android.os.Looper;

import com.tonyodev.fetch2core.DownloadBlock;
import com.tonyodev.fetch2core.Downloader;
import com.tonyodev.fetch2core.Func;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike Fetch, which checks for a network before starting a queued download, this stub starts
 * every download at once, so onWaitingNetwork is never sent and onQueued always reports that the
 * download is not waiting on the network.
 */
public class Fetch {

    /**
     * Fixed at one second in this stub, whereas Fetch lets
     * FetchConfiguration.Builder.setProgressReportingInterval choose how often onProgress is sent.
     */
    private static final long PROGRESS_INTERVAL_MILLIS = 1000;

    public static class Impl {

        public static Fetch getInstance(FetchConfiguration configuration) {
            return new Fetch(configuration);
        }
    }

    private final Downloader downloader;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Set<FetchListener> listeners = new CopyOnWriteArraySet<>();
    /** Downloads by id, oldest first. Guarded by this. */
    private final Map<Integer, Entry> downloads = new LinkedHashMap<>();
    private boolean closed;

    private Fetch(FetchConfiguration configuration) {
        downloader = configuration.downloader;
        executor = Executors.newFixedThreadPool(configuration.concurrentLimit, runnable -> {
            Thread thread = new Thread(runnable, "fetch-download");
            thread.setDaemon(true);
            return thread;
        });
    }

    public Fetch addListener(FetchListener listener) {
        listeners.add(listener);
        return this;
    }

    public Fetch removeListener(FetchListener listener) {
        listeners.remove(listener);
        return this;
    }

    public synchronized Fetch enqueue(Request request, Func<Request> func, Func<Error> func2) {
        if (closed || downloads.containsKey(request.getId())) {
            Error error = closed ? Error.FETCH_INSTANCE_IS_CLOSED : Error.REQUEST_WITH_ID_ALREADY_EXIST;
            if (func2 != null) mainHandler.post(() -> func2.call(error));
            return this;
        }
        Entry entry = new Entry(request);
        downloads.put(entry.id, entry);
        Download added = entry.snapshot();
        emit(listener -> listener.onAdded(added));
        entry.status = Status.QUEUED;
        Download queued = entry.snapshot();
        emit(listener -> listener.onQueued(queued, false));
        if (func != null) mainHandler.post(() -> func.call(request));
        executor.execute(() -> download(entry));
        return this;
    }

    /** Answers the downloads of a group, oldest first. */
    public synchronized Fetch getDownloadsInGroup(int groupId, Func<List<Download>> func) {
        List<Download> list = new ArrayList<>();
        for (Entry entry : downloads.values()) {
            if (entry.group == groupId) list.add(entry.snapshot());
        }
        List<Download> result = Collections.unmodifiableList(list);
        mainHandler.post(() -> func.call(result));
        return this;
    }

    public synchronized Fetch pause(int id) {
        Entry entry = downloads.get(id);
        if (entry != null && (entry.status == Status.QUEUED || entry.status == Status.DOWNLOADING)) {
            entry.status = Status.PAUSED;
            Download paused = entry.snapshot();
            emit(listener -> listener.onPaused(paused));
        }
        return this;
    }

    public synchronized Fetch resume(int id) {
        Entry entry = downloads.get(id);
        if (entry != null && entry.status == Status.PAUSED && !closed) {
            entry.status = Status.QUEUED;
            Download resumed = entry.snapshot();
            emit(listener -> listener.onResumed(resumed));
            executor.execute(() -> download(entry));
        }
        return this;
    }

    /** Removes the download from the queue, stopping it, and deletes its file. */
    public synchronized Fetch delete(int id) {
        // No listener is told of the deletion here, whereas Fetch sends onDeleted for a deleted
        // download, a callback this stub's FetchListener does not have.
        Entry entry = downloads.remove(id);
        if (entry != null) {
            entry.status = Status.DELETED;
            //noinspection ResultOfMethodCallIgnored
            new File(entry.file).delete();
        }
        return this;
    }

    /** Stops every download and the threads; the queue takes no more requests. */
    public synchronized void close() {
        // Later calls do not throw in this stub: enqueue answers FETCH_INSTANCE_IS_CLOSED through
        // func2, resume does nothing, and pause, delete and getDownloadsInGroup still run. A
        // closed Fetch instead throws a FetchException on such calls.
        closed = true;
        for (Entry entry : downloads.values()) {
            if (entry.status == Status.QUEUED || entry.status == Status.DOWNLOADING) entry.status = Status.PAUSED;
        }
        listeners.clear();
        executor.shutdown();
    }

    private void download(Entry entry) {
        File file = new File(entry.file);
        long offset;
        synchronized (this) {
            if (entry.status != Status.QUEUED || closed) return;
            entry.status = Status.DOWNLOADING;
            // A paused download goes on from its last byte if its file still holds exactly those bytes.
            offset = entry.downloaded > 0 && file.length() == entry.downloaded ? entry.downloaded : 0;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            //noinspection ResultOfMethodCallIgnored
            parent.mkdirs();
        }
        try (Downloader.Response response = downloader.execute(entry.url, offset)) {
            if (!response.isSuccessful()) {
                fail(entry, Error.REQUEST_NOT_SUCCESSFUL, new IOException("HTTP " + response.code + " for " + entry.url));
                return;
            }
            if (!response.partial) offset = 0;
            synchronized (this) {
                if (entry.status != Status.DOWNLOADING) return;
                entry.downloaded = offset;
                entry.total = response.contentLength >= 0 ? offset + response.contentLength : -1;
                Download started = entry.snapshot();
                List<DownloadBlock> blocks = Collections.singletonList(entry.block());
                emit(listener -> listener.onStarted(started, blocks, 1));
            }
            try (OutputStream out = new FileOutputStream(file, offset > 0)) {
                byte[] buffer = new byte[8192];
                long since = System.nanoTime();
                long bytesSince = 0;
                int read;
                while ((read = response.body.read(buffer)) != -1) {
                    synchronized (this) {
                        // Paused or deleted meanwhile: that was reported already, and the file is left alone.
                        if (entry.status != Status.DOWNLOADING) return;
                        out.write(buffer, 0, read);
                        entry.downloaded += read;
                        bytesSince += read;
                        long elapsedMillis = (System.nanoTime() - since) / 1_000_000;
                        if (elapsedMillis >= PROGRESS_INTERVAL_MILLIS) {
                            long bytesPerSecond = bytesSince * 1000 / elapsedMillis;
                            long eta = entry.total > 0 && bytesPerSecond > 0 ? (entry.total - entry.downloaded) * 1000 / bytesPerSecond : -1;
                            Download progress = entry.snapshot();
                            emit(listener -> listener.onProgress(progress, eta, bytesPerSecond));
                            since = System.nanoTime();
                            bytesSince = 0;
                        }
                    }
                }
            }
            synchronized (this) {
                if (entry.status != Status.DOWNLOADING) return;
                if (entry.total >= 0 && entry.downloaded != entry.total) {
                    fail(entry, Error.UNKNOWN_IO_ERROR, new IOException("Connection closed after " + entry.downloaded + " of " + entry.total + " bytes"));
                    return;
                }
                entry.total = entry.downloaded;
                entry.status = Status.COMPLETED;
                Download completed = entry.snapshot();
                emit(listener -> listener.onCompleted(completed));
            }
        } catch (UnknownHostException e) {
            fail(entry, Error.UNKNOWN_HOST, e);
        } catch (SocketTimeoutException e) {
            fail(entry, Error.CONNECTION_TIMED_OUT, e);
        } catch (IOException | RuntimeException e) {
            fail(entry, Error.UNKNOWN_IO_ERROR, e);
        }
    }

    private synchronized void fail(Entry entry, Error error, Throwable throwable) {
        if (entry.status != Status.DOWNLOADING) return;
        entry.status = Status.FAILED;
        Download failed = entry.snapshot();
        emit(listener -> listener.onError(failed, error, throwable));
    }

    private void emit(Event event) {
        mainHandler.post(() -> {
            for (FetchListener listener : listeners) {
                event.send(listener);
            }
        });
    }

    private interface Event {
        void send(FetchListener listener);
    }

    /** One download of the queue; its fields are guarded by the Fetch it belongs to. */
    private static final class Entry {
        final int id;
        final String url;
        final String file;
        final int group;
        final long created = System.currentTimeMillis();
        Status status = Status.ADDED;
        long downloaded;
        long total = -1;

        Entry(Request request) {
            id = request.getId();
            url = request.getUrl();
            file = request.getFile();
            group = request.getGroupId();
        }

        Download snapshot() {
            int progress;
            if (status == Status.COMPLETED) progress = 100;
            else if (total > 0) progress = (int) (downloaded * 100 / total);
            else progress = total == 0 ? 100 : -1;
            return new Snapshot(id, url, file, group, status, progress, created);
        }

        DownloadBlock block() {
            return new Block(id, 0, total > 0 ? total - 1 : -1, downloaded);
        }
    }

    private static final class Snapshot implements Download {
        private final int id;
        private final String url;
        private final String file;
        private final int group;
        private final Status status;
        private final int progress;
        private final long created;

        Snapshot(int id, String url, String file, int group, Status status, int progress, long created) {
            this.id = id;
            this.url = url;
            this.file = file;
            this.group = group;
            this.status = status;
            this.progress = progress;
            this.created = created;
        }

        @Override public int getId() { return id; }
        @Override public String getUrl() { return url; }
        @Override public String getFile() { return file; }
        @Override public int getGroup() { return group; }
        @Override public Status getStatus() { return status; }
        @Override public int getProgress() { return progress; }
        @Override public long getCreated() { return created; }

        @Override
        public String toString() {
            return "Download(id=" + id + ", status=" + status + ", progress=" + progress + ", url=" + url + ")";
        }
    }

    private static final class Block implements DownloadBlock {
        private final int downloadId;
        private final long startByte;
        private final long endByte;
        private final long downloadedBytes;

        Block(int downloadId, long startByte, long endByte, long downloadedBytes) {
            this.downloadId = downloadId;
            this.startByte = startByte;
            this.endByte = endByte;
            this.downloadedBytes = downloadedBytes;
        }

        @Override public int getDownloadId() { return downloadId; }
        @Override public long getStartByte() { return startByte; }
        @Override public long getEndByte() { return endByte; }
        @Override public long getDownloadedBytes() { return downloadedBytes; }
    }
}
