/*
 * Stand-in for omrecorder.Recorder of the OmRecorder library (not served by the registry): a
 * recording from the microphone into a file.
 */
package omrecorder;

public interface Recorder {

    /** Opens the microphone and records on a thread of its own; IllegalStateException when the microphone can't be had. */
    void startRecording();

    /** Stops recording and finishes the file. */
    void stopRecording();

    interface OnSilenceListener {
        /** A silence of silenceTime milliseconds has ended. */
        void onSilence(long silenceTime);
    }
}
