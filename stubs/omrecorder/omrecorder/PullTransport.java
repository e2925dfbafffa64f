/*
 * Stand-in for omrecorder.PullTransport of the OmRecorder library (not served by the registry): pulls
 * sound from the microphone chunk by chunk into the recording, telling a listener (on the main
 * thread) about each chunk.
 */
package omrecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;

public interface PullTransport {

    PullableSource source();

    /** Pulls from the started audioRecord until stop is called, then releases it; runs on the recording's thread. */
    void start(AudioRecord audioRecord, OutputStream outputStream) throws IOException;

    void stop();

    interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk audioChunk);
    }

    abstract class AbstractPullTransport implements PullTransport {

        final PullableSource source;
        final OnAudioChunkPulledListener listener;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private volatile boolean pulling;

        AbstractPullTransport(PullableSource source, OnAudioChunkPulledListener listener) {
            this.source = source;
            this.listener = listener;
        }

        @Override
        public PullableSource source() {
            return source;
        }

        @Override
        public void start(AudioRecord audioRecord, OutputStream outputStream) throws IOException {
            pulling = true;
            AudioRecordConfig config = source.config();
            boolean sixteenBit = config.audioEncoding() != AudioFormat.ENCODING_PCM_8BIT;
            long bytesPerSecond = (long) config.frequency() * (sixteenBit ? 2 : 1)
                    * (config.channelPositionMask() == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1);
            long start = System.nanoTime();
            long pulled = 0;
            try {
                while (pulling) {
                    byte[] buffer = new byte[source.pullSizeInBytes()];
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read < 0) throw new IOException("Reading the microphone failed: " + read);
                    if (read == 0) continue;
                    AudioChunk chunk = new AudioChunk(buffer, read, sixteenBit);
                    if (listener != null) mainHandler.post(() -> listener.onAudioChunkPulled(chunk));
                    write(chunk, outputStream);
                    // Keeps to the pace of the sound: a microphone that answers at once (no device
                    // behind it) does not fill the file faster than real time.
                    pulled += read;
                    long ahead = pulled * 1000 / bytesPerSecond - (System.nanoTime() - start) / 1_000_000;
                    if (ahead > 0) {
                        try {
                            Thread.sleep(ahead);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }
                }
            } finally {
                audioRecord.stop();
                audioRecord.release();
            }
        }

        abstract void write(AudioChunk chunk, OutputStream outputStream) throws IOException;

        @Override
        public void stop() {
            pulling = false;
        }
    }

    /** Writes every chunk as it is. */
    class Default extends AbstractPullTransport {

        public Default(PullableSource source, OnAudioChunkPulledListener listener) {
            super(source, listener);
        }

        @Override
        void write(AudioChunk chunk, OutputStream outputStream) throws IOException {
            outputStream.write(chunk.bytes(), 0, chunk.length());
        }
    }

    /**
     * Writes the chunks with writeAction and tells silenceListener how long each silence (chunks
     * quieter than a fixed level) lasted, once it ends, if it lasted at least silenceTimeThreshold ms.
     */
    class Noise extends AbstractPullTransport {

        private static final double SILENCE_LEVEL = 1500;

        private final WriteAction writeAction;
        private final Recorder.OnSilenceListener silenceListener;
        private final long silenceTimeThreshold;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private long silenceStart = -1;

        public Noise(PullableSource source, OnAudioChunkPulledListener listener, WriteAction writeAction,
                     Recorder.OnSilenceListener silenceListener, long silenceTimeThreshold) {
            super(source, listener);
            this.writeAction = writeAction;
            this.silenceListener = silenceListener;
            this.silenceTimeThreshold = silenceTimeThreshold;
        }

        @Override
        void write(AudioChunk chunk, OutputStream outputStream) throws IOException {
            long now = System.currentTimeMillis();
            if (chunk.maxAmplitude() < SILENCE_LEVEL) {
                if (silenceStart < 0) silenceStart = now;
            } else if (silenceStart >= 0) {
                long silenceTime = now - silenceStart;
                silenceStart = -1;
                if (silenceListener != null && silenceTime >= silenceTimeThreshold) {
                    mainHandler.post(() -> silenceListener.onSilence(silenceTime));
                }
            }
            writeAction.execute(chunk, outputStream);
        }
    }
}
