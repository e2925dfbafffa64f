/*
 * Stand-in for omrecorder.PullableSource of the OmRecorder library (not served by the registry):
 * the microphone, opened through android.media.AudioRecord, from which a recording pulls its sound.
 */
package omrecorder;

import android.media.AudioRecord;

public interface PullableSource {

    AudioRecordConfig config();

    /** Opens and starts the microphone; IllegalStateException when it can't be had. */
    AudioRecord preparedToBePulled();

    /** Bytes to read at a time. */
    int pullSizeInBytes();

    class Default implements PullableSource {

        private final AudioRecordConfig config;
        private final int bufferSize;

        public Default(AudioRecordConfig config) {
            this.config = config;
            int minimum = AudioRecord.getMinBufferSize(config.frequency(), config.channelPositionMask(), config.audioEncoding());
            this.bufferSize = minimum > 0 ? minimum : 4096;
        }

        @Override
        public AudioRecordConfig config() {
            return config;
        }

        @Override
        public AudioRecord preparedToBePulled() {
            AudioRecord audioRecord = new AudioRecord(config.audioSource(), config.frequency(),
                    config.channelPositionMask(), config.audioEncoding(), bufferSize);
            if (audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
                audioRecord.release();
                throw new IllegalStateException("The microphone could not be opened");
            }
            audioRecord.startRecording();
            return audioRecord;
        }

        @Override
        public int pullSizeInBytes() {
            return bufferSize;
        }
    }
}
