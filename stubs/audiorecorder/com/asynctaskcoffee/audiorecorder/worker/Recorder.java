/*
 * Stand-in for com.asynctaskcoffee.audiorecorder.worker.Recorder of the AsynctaskCoffee voice
 * recorder library (not served by the registry): records the microphone (16-bit mono PCM, 44.1 kHz,
 * through the omrecorder stand-in and android.media.AudioRecord) into a WAV file in the app's
 * external files folder, and reports to its AudioRecordListener on the calling thread.
 */
package com.asynctaskcoffee.audiorecorder.worker;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaRecorder;

import java.io.File;

import omrecorder.AudioRecordConfig;
import omrecorder.OmRecorder;
import omrecorder.PullTransport;
import omrecorder.PullableSource;

public class Recorder {

    private final AudioRecordListener listener;
    private final Context context;
    private String fileName;
    private File file;
    private omrecorder.Recorder recorder;

    public Recorder(AudioRecordListener listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void startRecord() {
        if (recorder != null) return;
        File folder = context.getExternalFilesDir(null);
        if (folder == null) folder = context.getFilesDir();
        file = new File(folder, fileName != null ? fileName : System.currentTimeMillis() + ".wav");
        PullableSource microphone = new PullableSource.Default(new AudioRecordConfig.Default(
                MediaRecorder.AudioSource.MIC, AudioFormat.ENCODING_PCM_16BIT, AudioFormat.CHANNEL_IN_MONO, 44100));
        omrecorder.Recorder started = OmRecorder.wav(new PullTransport.Default(microphone, null), file);
        try {
            started.startRecording();
        } catch (RuntimeException e) {
            listener.onRecordFailed(e.getMessage());
            return;
        }
        recorder = started;
        listener.onReadyForRecord();
    }

    public void stopRecording() {
        if (recorder == null) return;
        recorder.stopRecording();
        recorder = null;
        if (file.length() > 0) {
            listener.onAudioReady(file.getAbsolutePath());
        } else {
            listener.onRecordFailed("Nothing was recorded to " + file);
        }
    }
}
