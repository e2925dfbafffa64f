/*
 * Stand-in for omrecorder.AudioRecordConfig of the OmRecorder library (not served by the registry):
 * the microphone settings a recording is made with.
 */
package omrecorder;

public interface AudioRecordConfig {

    /** One of MediaRecorder.AudioSource. */
    int audioSource();

    /** One of AudioFormat.ENCODING_PCM_8BIT / ENCODING_PCM_16BIT. */
    int audioEncoding();

    /** AudioFormat.CHANNEL_IN_MONO or CHANNEL_IN_STEREO. */
    int channelPositionMask();

    /** Samples a second. */
    int frequency();

    class Default implements AudioRecordConfig {

        private final int audioSource;
        private final int audioEncoding;
        private final int channelPositionMask;
        private final int frequency;

        public Default(int audioSource, int audioEncoding, int channelPositionMask, int frequency) {
            this.audioSource = audioSource;
            this.audioEncoding = audioEncoding;
            this.channelPositionMask = channelPositionMask;
            this.frequency = frequency;
        }

        @Override public int audioSource() { return audioSource; }
        @Override public int audioEncoding() { return audioEncoding; }
        @Override public int channelPositionMask() { return channelPositionMask; }
        @Override public int frequency() { return frequency; }
    }
}
