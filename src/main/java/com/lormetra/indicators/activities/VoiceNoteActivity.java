/*
 * Records a mono 16-bit 44.1 kHz WAV from the microphone into one fixed file, then lets the user
 * play it back with a moving seek bar, delete it, or attach a timestamped copy that is returned to
 * the caller. toggleRecording drives the main state change between recording and stopped, and it
 * swaps which buttons are visible. A Timer counts whole seconds and stops a take at 60. A
 * main-thread Handler keeps re-posting two message codes to animate the seek bar during recording
 * and during playback. The state shared across methods is isRecording, isBeingPlayed, recorder and
 * mediaPlayer: a take can only start while recorder is non-null, so setupRecorder runs in onCreate
 * and again after every stop.
 */
package com.lormetra.indicators.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.base.BaseActivity;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.lormetra.indicators.utils.java.CommonObjects;
import com.lormetra.indicators.utils.java.FileUtils;
import com.lormetra.indicators.views.PlayerVisualizerSeekbar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Timer;
import java.util.TimerTask;

import omrecorder.AudioChunk;
import omrecorder.AudioRecordConfig;
import omrecorder.OmRecorder;
import omrecorder.PullTransport;
import omrecorder.PullableSource;
import omrecorder.Recorder;
import omrecorder.WriteAction;

import org.apache.commons.io.IOUtils;

/**
 * Implements Handler.Callback so that uiUpdateHandler delivers its seek-bar messages to
 * handleMessage on the main thread.
 */
public class VoiceNoteActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, Handler.Callback {

@BindView(R.id.toolbar)
RelativeLayout toolbar;
@BindView(R.id.tvToolbarTitle)
TextView tvToolbarTitle;
@BindView(R.id.ibToolbarBack)
ImageView ibToolbarBack;
@BindView(R.id.ibToolbarRight)
ImageView ibToolbarRight;

/**
 * Built by setupRecorder and set to null during each stop; while it is null, toggleRecording
 * returns without starting a take.
 */
Recorder recorder;
@BindView(R.id.timer_layout)
LinearLayout timer_layout;
@BindView(R.id.delete_image_button)
ImageButton delete_image_button;
@BindView(R.id.play_image_button)
ImageButton play_image_button;
@BindView(R.id.seekbarV)
PlayerVisualizerSeekbar seekbarV;
@BindView(R.id.attach_enable_button)
Button attach_enable_button;
@BindView(R.id.attach_disable_button)
Button attach_disable_button;
@BindView(R.id.record)
ImageButton record;
@BindView(R.id.timer)
TextView timer;

private boolean isRecordingStopped = false;
/**
 * True from the start of a take until toggleRecording stops it; onPause, onBackPressed and
 * onDestroy check it to end a running take.
 */
private boolean isRecording;
/**
 * Flipped by the play button; it picks the pause or play icon and which attach button shows, and
 * it is reset whenever the player is released or a take stops.
 */
private boolean isBeingPlayed = false;

/**
 * A new Timer is made for each take by startTimer and cleared by stopTimer; its task runs off the
 * main thread, so updateTimer hops back with runOnUiThread.
 */
private Timer _timer;

/**
 * Whole seconds counted in the current take, shown as hh:mm:ss in timer; it is reset to 0 on start
 * and on delete.
 */
private int recorderSecondsElapsed = 0;


/**
 * Null when nothing is loaded; the play button creates it on the first press, and
 * releaseMediaPlayer sets it back to null on completion or stop.
 */
private MediaPlayer mediaPlayer;

Bundle argsReceived;

private Handler uiUpdateHandler;
/**
 * The two message codes handleMessage switches on: one drives playback progress and the other the
 * recording animation.
 */
private static final int MSG_UPDATE_SEEK_BAR = 1845;
private static final int MSG_RECORD_SEEK_BARD = 1846;
/**
 * Step counter for the recording animation; handleMessage wraps it from 1000 back to 0 before
 * incrementing, so it cycles 1..1000 and the percent runs 0.001..1.0.
 */
int recordTimer = 0;

@Override
public int layoutId() {
    return R.layout.activity_voice_note;
}

@Override
public void onBackPressed() {
    // stop() keeps the player allocated; onDestroy releases it afterwards.
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
        mediaPlayer.stop();
    }
    if (isRecording) {
        toggleRecording();
    }

    super.onBackPressed();
}

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    changeStatusBarColor(true);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    // Handler(Callback) binds to the calling thread's looper, here the main thread, so
    // handleMessage may touch views.
    uiUpdateHandler = new Handler(this);

    tvToolbarTitle.setText(getString(R.string.title_record_voice_note));
    ibToolbarBack.setVisibility(View.VISIBLE);
    ibToolbarBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp));
    // Stops playback and any take before onBackPressed runs; by then both of its checks are false,
    // so nothing is stopped twice.
    ibToolbarBack.setOnClickListener(view -> {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (isRecording) {
            toggleRecording();
        }

        onBackPressed();
    });

    record.setOnClickListener(v -> {
        toggleRecording();
    });

    // Must run before the first record press, since toggleRecording returns early while recorder
    // is null.
    setupRecorder();

    setUpSeekbar();

    // Copies the take into a new timestamped file and returns that File, which is Serializable,
    // under the extra "file" with RESULT_OK.
    attach_enable_button.setOnClickListener(view -> {
        Intent data = new Intent();
        data.putExtra("file", generateFile(file()));
        setResult(Activity.RESULT_OK, data);
        finish();
    });

    play_image_button.setOnClickListener(view -> {
        // The flag flips before the player call, so it follows the press: true shows the pause
        // icon and hides the usable attach button while audio plays.
        this.isBeingPlayed = !isBeingPlayed;
        if (this.isBeingPlayed) {
            attach_disable_button.setVisibility(View.VISIBLE);
            attach_enable_button.setVisibility(View.GONE);
            seekbarV.setVisibility(View.VISIBLE);
            play_image_button.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circle_pause));
        } else {
            attach_disable_button.setVisibility(View.GONE);
            attach_enable_button.setVisibility(View.VISIBLE);
            isBeingPlayed = false;
            play_image_button.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circle_play));
            seekbarV.setEnabled(false);
            seekbarV.setProgress(0);
            seekbarV.updatePlayerPercent(0);
            seekbarV.setVisibility(View.VISIBLE);
        }

        // The first press creates a player on the take file and starts it; later presses pause or
        // resume the same instance.
        if (mediaPlayer == null) {
            startMediaPlayer(file());
        } else if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
        } else {
            mediaPlayer.start();
        }
        // Starts the playback progress loop after 100 ms; handleMessage re-posts it until
        // releaseMediaPlayer removes it.
        uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
    });

    // Resets the screen to its pre-recording state: the timer reads 00:00:00, only the record
    // button is visible, the player is released and both handler loops are cancelled; the take
    // file on disk is not deleted here.
    delete_image_button.setOnClickListener(view -> {
        recorderSecondsElapsed = 0;
        timer.setText(formatSeconds(recorderSecondsElapsed));

        delete_image_button.setVisibility(View.GONE);
        play_image_button.setVisibility(View.GONE);
        record.setVisibility(View.VISIBLE);
        attach_enable_button.setVisibility(View.GONE);
        attach_disable_button.setVisibility(View.GONE);
        stopPlayer();
        seekbarV.setEnabled(true);
        seekbarV.setProgress(0);
        seekbarV.updatePlayerPercent(0);

        uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
        uiUpdateHandler.removeMessages(MSG_RECORD_SEEK_BARD);
        recordTimer = 0;
        isBeingPlayed = false;
        play_image_button.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circle_play));
        attach_disable_button.setVisibility(View.GONE);
        attach_enable_button.setVisibility(View.GONE);
        record.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circle_micro_phone));

        seekbarV.setVisibility(View.GONE);
    });
}

/**
 * Starts a take when idle and stops it when recording; in both cases the seek bar and recordTimer
 * are reset first.
 */
public void toggleRecording() {
    seekbarV.setEnabled(false);
    seekbarV.setProgress(0);
    seekbarV.updatePlayerPercent(0);
    seekbarV.requestLayout();
    recordTimer = 0;

    if (recorder == null) {
        return;
    }

    if (!isRecording) {

        // The animation loop is queued before the recorder starts, and its first tick comes 100 ms
        // later.
        uiUpdateHandler.sendEmptyMessageDelayed(MSG_RECORD_SEEK_BARD, 100);
        seekbarV.setEnabled(true);

        record.setImageDrawable(getResources().getDrawable(R.drawable.circle_stop));
        isRecording = true;
        recorder.startRecording();
        recorderSecondsElapsed = 0;
        startTimer();

        seekbarV.setVisibility(View.VISIBLE);
        timer_layout.setVisibility(View.VISIBLE);
        delete_image_button.setVisibility(View.GONE);
        play_image_button.setVisibility(View.GONE);
        attach_disable_button.setVisibility(View.GONE);
        attach_enable_button.setVisibility(View.GONE);
    } else {
        record.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circle_micro_phone));
        seekbarV.setVisibility(View.VISIBLE);

        seekbarV.setEnabled(true);
        seekbarV.setProgress(0);
        seekbarV.updatePlayerPercent(0);


        // Both loops are cancelled so that the animation stops before the finished take's waveform
        // is drawn.
        uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
        uiUpdateHandler.removeMessages(MSG_RECORD_SEEK_BARD);

        isBeingPlayed = false;

        try {
            if (recorder == null) return;
            if (recorder != null) {
                recorder.stopRecording();
                // Set to null before the file is read back, then rebuilt by setupRecorder below so
                // the next press can start a new take on the same path.
                recorder = null;
                // The waveform is drawn from the finished WAV file's bytes.
                seekbarV.updateVisualizer(FileUtils.fileToBytes(file()));
            }

            record.setVisibility(View.GONE);
            timer_layout.setVisibility(View.INVISIBLE);
            delete_image_button.setVisibility(View.VISIBLE);
            play_image_button.setVisibility(View.VISIBLE);
            attach_disable_button.setVisibility(View.GONE);
            attach_enable_button.setVisibility(View.VISIBLE);
            setupRecorder();
        } catch (Exception e) {
            e.printStackTrace();
        }

        isRecording = false;
        // stopTimer runs on a later main-thread pass; isRecording is already false, so a tick that
        // arrives in between returns without counting.
        record.post(() -> {
            animateVoice(0);
            stopTimer();
        });
    }
}

/**
 * Tints the stock track and thumb with a transparent color so only the visualizer shows, then
 * draws the waveform of any take already in the file.
 */
private void setUpSeekbar() {
    int progressColor = IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimaryDark);
    int indicatorColor = IndicatorKTXKt.getResourceColorByAttr(this, R.attr.colorPrimary50);

    seekbarV.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.transparentBackground), PorterDuff.Mode.SRC_IN);
    seekbarV.getThumb().setColorFilter(ContextCompat.getColor(this, R.color.transparentBackground), PorterDuff.Mode.SRC_IN);
    seekbarV.setColors(progressColor, indicatorColor);
    seekbarV.setProgress(0);
    seekbarV.updatePlayerPercent(0);
    seekbarV.setEnabled(false);

    String path = Uri.fromFile(file()).getPath();

    // If no earlier take exists, FileInputStream throws FileNotFoundException, and the catch only
    // logs it, leaving the visualizer without data.
    try {
        byte[] bytes;
        FileInputStream fis = new FileInputStream(file());
        try {
            bytes = IOUtils.toByteArray(fis);
        } finally {
            fis.close();
        }

        // When CommonObjects.testEmpty(path) is false, the stream bytes are replaced by
        // FileUtils.fileToBytes of the same file, the same conversion toggleRecording feeds to
        // updateVisualizer.
        if (!CommonObjects.testEmpty(path)) {
            bytes = FileUtils.fileToBytes(new File(path));
        }

        seekbarV.updateVisualizer(bytes);

    } catch (Exception e) {
        Log.e("Audio Error", e.toString());
    }
}

/**
 * Builds a WAV recorder that pulls audio from mic() into file(); each chunk's peak amplitude is
 * divided by 100 for animateVoice, so a peak of 3000 gives 30.0.
 */
private void setupRecorder() {
    recorder = OmRecorder.wav(
            new PullTransport.Default(mic(), audioChunk -> {
                animateVoice((float) (audioChunk.maxAmplitude() / 100.0));
            }), file());
}

/**
 * Variant on PullTransport.Noise that also sends silence durations to a listener, which logs them;
 * it scales amplitude by 200 instead of 100.
 */
private void setupNoiseRecorder() {
    recorder = OmRecorder.wav(
            new PullTransport.Noise(mic(),
                    new PullTransport.OnAudioChunkPulledListener() {
                        @Override
                        public void onAudioChunkPulled(AudioChunk audioChunk) {
                            animateVoice((float) (audioChunk.maxAmplitude() / 200.0));
                        }
                    },
                    new WriteAction.Default(),
                    new Recorder.OnSilenceListener() {
                        @Override
                        public void onSilence(long silenceTime) {
                            Log.e("silenceTime", String.valueOf(silenceTime));
                        }
                    }, 200
            ), file());
}

private void animateVoice(final float maxPeak) {
}

/**
 * Microphone at 44100 Hz, mono, 16-bit PCM, so each second of audio is 44100 × 2 = 88200 bytes of
 * samples.
 */
private PullableSource mic() {

    return new PullableSource.Default(
            new AudioRecordConfig.Default(
                    MediaRecorder.AudioSource.MIC, AudioFormat.ENCODING_PCM_16BIT,
                    AudioFormat.CHANNEL_IN_MONO, 44100
            )
    );
}

/**
 * The one path for the current take; recording, playback, waveform drawing and the attach copy all
 * use it.
 */
private File file() {
    return new File(getExternalFilesDir(null), "simplestrata.wav");
}

/**
 * Leaving the screen releases the player and stops any take through the normal stop path.
 */
@Override
public void onPause() {
    super.onPause();
    if (mediaPlayer != null && mediaPlayer.isPlaying()) {
        stopPlayer();
    }
    if (isRecording) {
        toggleRecording();
    }
}

/**
 * Calls stopTimer first so only one Timer ticks per take; the first tick runs at once and the rest
 * every 1000 ms.
 */
private void startTimer() {
    stopTimer();
    _timer = new Timer();
    _timer.scheduleAtFixedRate(new TimerTask() {
        @Override
        public void run() {
            updateTimer();
        }
    }, 0, 1000);
}

private void stopTimer() {
    if (_timer != null) {
        _timer.cancel();
        _timer.purge();
        _timer = null;
    }
}

/**
 * Called on the Timer thread; the work is posted to the main thread because it changes views and
 * may call toggleRecording.
 */
private void updateTimer() {
    runOnUiThread(new Runnable() {
        @Override
        public void run() {
            // Ticks still queued after a stop return here without counting.
            if (!isRecording) {
                return;
            }
            recorderSecondsElapsed++;

            // recordings are capped at 60 seconds
            if (isRecording && recorderSecondsElapsed == 60) {
                // Reaching 60 takes the normal stop path, leaving the take ready to play or
                // attach.
                toggleRecording();
            }
            timer.setText(formatSeconds(recorderSecondsElapsed));
        }
    });
}

/**
 * Splits seconds into h:m:s; for example, 3725 gives hours 1, 125 left, minutes 2, seconds 5,
 * which becomes "01:02:05".
 */
public static String formatSeconds(int timeInSeconds) {
    int hours = timeInSeconds / 3600;
    int secondsLeft = timeInSeconds - hours * 3600;
    int minutes = secondsLeft / 60;
    int seconds = secondsLeft - minutes * 60;

    return getTwoDecimalsValue(hours) + ":" + getTwoDecimalsValue(minutes) + ":" + getTwoDecimalsValue(seconds);
}

/**
 * Pads 0–9 with a leading zero; other values, including negatives and three digits, are returned
 * as they are, for example -5 → "-5" and 123 → "123".
 */
private static String getTwoDecimalsValue(int value) {
    if (value >= 0 && value <= 9) {
        return "0" + value;
    } else {
        return value + "";
    }
}

/**
 * Copies src into a storage subfolder of the app's external files directory and returns the new
 * File; creation and copy errors are only printed, and the File is returned either way.
 */
public File generateFile(File src) {
    File filepath = new File(getExternalFilesDir(null) +
            "/SimpleStrata-Storage");

    if (!filepath.exists()) {
        filepath.mkdir();
    }

    // The millisecond timestamp gives each attachment its own name.
    File file = new File(filepath + File.separator + "voice_" + System.currentTimeMillis() + ".wav"); // the File to save

    if (!file.exists()) {
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    try {
        copy(src, file);
    } catch (IOException e) {
        e.printStackTrace();
    }
    return file;
}

/**
 * Takes the text after the last dot as the extension, so "a/b.wav" gives "wav"; with no dot, or an
 * extension MimeTypeMap does not know, it returns null.
 */
public static String getMimeType(String url) {
    String type = null;
    if (url.lastIndexOf(".") != -1) {
        String ext = url.substring(url.lastIndexOf(".") + 1);
        MimeTypeMap mime = MimeTypeMap.getSingleton();
        type = mime.getMimeTypeFromExtension(ext);
    }
    return type;
}

/**
 * Moves src's whole size into dst with one FileChannel.transferTo call; each stream has its own
 * finally, so the input closes even if opening the output throws.
 */
public void copy(File src, File dst) throws IOException {
    FileInputStream inStream = new FileInputStream(src);
    try {
        FileOutputStream outStream = new FileOutputStream(dst);
        try {
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } finally {
            outStream.close();
        }
    } finally {
        inStream.close();
    }
}

/**
 * MediaPlayer.create returns a prepared player; when playback ends, the completion listener
 * releases it and resets the controls.
 */
private void startMediaPlayer(File fileToPlay) {
    mediaPlayer = MediaPlayer.create(this, Uri.fromFile(fileToPlay));
    mediaPlayer.setOnCompletionListener(mp -> releaseMediaPlayer());
    mediaPlayer.start();
}

public void stopPlayer() {
    if (mediaPlayer != null) {
        releaseMediaPlayer();
    }
}

/**
 * Removes the progress loop before release because handleMessage reads mediaPlayer.
 */
private void releaseMediaPlayer() {
    uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
    seekbarV.setEnabled(false);
    seekbarV.setProgress(0);
    seekbarV.updatePlayerPercent(0);
    mediaPlayer.release();
    mediaPlayer = null;
    isBeingPlayed = false;
    seekbarV.setVisibility(View.VISIBLE);
    play_image_button.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circle_play));
    attach_disable_button.setVisibility(View.GONE);
    attach_enable_button.setVisibility(View.VISIBLE);
}

@Override
protected void onDestroy() {
    super.onDestroy();
    // Pending loop messages are removed so none arrives after the views and player are gone.
    uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
    uiUpdateHandler.removeMessages(MSG_RECORD_SEEK_BARD);
    if (mediaPlayer != null) {
        mediaPlayer.release();
        mediaPlayer = null;
    }
    if (isRecording) {
        toggleRecording();
    }
}

@Override
public boolean handleMessage(@NonNull Message msg) {

    switch (msg.what) {
        // Progress is set to the position in milliseconds, and the percent is position over
        // duration, so 1500 of 6000 ms gives 0.25; it re-sends itself with no delay, so it repeats
        // on each pass of the main looper until removed.
        case MSG_UPDATE_SEEK_BAR:
            seekbarV.setProgress(mediaPlayer.getCurrentPosition());
            seekbarV.updatePlayerPercent((float) mediaPlayer.getCurrentPosition() / (float) mediaPlayer.getDuration());
            uiUpdateHandler.sendEmptyMessage(MSG_UPDATE_SEEK_BAR);
            return true;
        case MSG_RECORD_SEEK_BARD:
            // At 1000 the counter wraps to 0, so the increment below restarts the sweep at 1.
            if (recordTimer == 1000) {
                recordTimer = 0;
                seekbarV.setProgress(recordTimer);
                seekbarV.updatePlayerPercent((float) recordTimer / (float) 1000);
            }
            seekbarV.setProgress(++recordTimer);
            seekbarV.updatePlayerPercent((float) recordTimer / (float) 1000);
            uiUpdateHandler.sendEmptyMessage(MSG_RECORD_SEEK_BARD);
            return true;
    }
    // Codes other than the two above are left unhandled.
    return false;
}

/**
 * Treats progress as milliseconds, matching the values MSG_UPDATE_SEEK_BAR writes into the bar.
 */
@Override
public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    mediaPlayer.seekTo(progress);
}

@Override
public void onStartTrackingTouch(SeekBar seekBar) {

}

@Override
public void onStopTrackingTouch(SeekBar seekBar) {

}
}
