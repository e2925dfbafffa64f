/*
 * Stand-in for com.asynctaskcoffee.audiorecorder.worker.AudioRecordListener of the AsynctaskCoffee
 * voice recorder library (not served by the registry): what a Recorder tells its owner.
 */
package com.asynctaskcoffee.audiorecorder.worker;

public interface AudioRecordListener {

    /** The recording is finished; audioUri is the path of its file. */
    void onAudioReady(String audioUri);

    /** The microphone is open and recording has begun. */
    void onReadyForRecord();

    /** The microphone could not be had or the file not written. */
    void onRecordFailed(String errorMessage);
}
