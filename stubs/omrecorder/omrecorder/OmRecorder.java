/*
 * Stand-in for omrecorder.OmRecorder of the OmRecorder library (not served by the registry): makes
 * recorders that write the microphone's sound to a file.
 */
package omrecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class OmRecorder {

    private OmRecorder() {
    }

    /** A recorder writing a WAV file (PCM as pulled, with its RIFF header). */
    public static Recorder wav(PullTransport pullTransport, File file) {
        return new Wav(pullTransport, file);
    }

    private static final class Wav implements Recorder {

        private static final String TAG = "OmRecorder";
        private static final int HEADER_SIZE = 44;

        private final PullTransport transport;
        private final File file;
        private Thread thread;

        Wav(PullTransport transport, File file) {
            this.transport = transport;
            this.file = file;
        }

        @Override
        public synchronized void startRecording() {
            if (thread != null) return;
            // The microphone is opened here, so that a failure reaches the caller.
            AudioRecord audioRecord = transport.source().preparedToBePulled();
            thread = new Thread(() -> record(audioRecord), "omrecorder");
            thread.start();
        }

        private void record(AudioRecord audioRecord) {
            try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                out.write(new byte[HEADER_SIZE]);
                transport.start(audioRecord, out);
            } catch (IOException | RuntimeException e) {
                Log.e(TAG, "recording failed", e);
            }
        }

        @Override
        public void stopRecording() {
            Thread running;
            synchronized (this) {
                running = thread;
            }
            if (running == null) return;
            transport.stop();
            try {
                running.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            try {
                writeHeader();
            } catch (IOException e) {
                Log.e(TAG, "finishing " + file + " failed", e);
            }
        }

        private void writeHeader() throws IOException {
            AudioRecordConfig config = transport.source().config();
            int channels = config.channelPositionMask() == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
            int bitsPerSample = config.audioEncoding() == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
            int sampleRate = config.frequency();
            try (RandomAccessFile wav = new RandomAccessFile(file, "rw")) {
                long dataSize = Math.max(0, wav.length() - HEADER_SIZE);
                int byteRate = sampleRate * channels * bitsPerSample / 8;
                byte[] header = new byte[HEADER_SIZE];
                put(header, 0, "RIFF");
                putInt(header, 4, (int) (dataSize + 36));
                put(header, 8, "WAVE");
                put(header, 12, "fmt ");
                putInt(header, 16, 16);
                putShort(header, 20, 1);
                putShort(header, 22, channels);
                putInt(header, 24, sampleRate);
                putInt(header, 28, byteRate);
                putShort(header, 32, channels * bitsPerSample / 8);
                putShort(header, 34, bitsPerSample);
                put(header, 36, "data");
                putInt(header, 40, (int) dataSize);
                wav.seek(0);
                wav.write(header);
            }
        }

        private static void put(byte[] header, int at, String text) {
            for (int i = 0; i < 4; i++) header[at + i] = (byte) text.charAt(i);
        }

        private static void putInt(byte[] header, int at, int value) {
            for (int i = 0; i < 4; i++) header[at + i] = (byte) (value >> (8 * i));
        }

        private static void putShort(byte[] header, int at, int value) {
            header[at] = (byte) value;
            header[at + 1] = (byte) (value >> 8);
        }
    }
}
