/*
 * Records one microphone take to a fixed WAV file, lets the user play it back or discard it, and
 * returns a timestamped copy of it to the caller as the activity result. toggleRecording moves
 * between recording and review, and it builds a new recorder after each stop. The play and delete
 * buttons and the player's completion callback then move the screen between playing, paused and
 * empty states, tracked by isRecording, isBeingPlayed and mediaPlayer. A Handler on the main
 * looper runs two self-reposting progress loops, one for playback and one for recording, while a
 * java.util.Timer counts recording seconds and ends a take at sixty. Leaving the screen stops
 * playback and ends any active take.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.FileUtils;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.chat.helper.views.PlayerVisualizerSeekbar;
import com.google.android.gms.common.util.IOUtils;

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

/**
 * Handler.Callback lets the activity itself handle the progress-loop messages posted to
 * uiUpdateHandler.
 */
public class VoiceNoteActivityxxx extends BaseActivity
        implements  SeekBar.OnSeekBarChangeListener, Handler.Callback {
    @Override
    public int layoutId() {
        return R.layout.fragment_voice_note;
    }

    Bundle argsReceived;
    @BindView(R.id.record)
    ImageButton recordButton;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.attach_disable_button)
    Button unattachButton;
    @BindView(R.id.seekbarV)
    PlayerVisualizerSeekbar seekBarAudioPlayer;

    @BindView(R.id.play_image_button)
    ImageButton playButton;

    @BindView(R.id.delete_image_button)
    ImageButton deleteButton;

    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.timer)
    TextView timerView;
    @BindView(com.lormetra.exceedersattachments.R.id.tvToolbarTitle)
    TextView tvToolbarTitle;


    private boolean isRecording;
    /**
     * Message codes for the two UI loops; each loop re-posts its own code, so removing messages by
     * code is what stops a loop.
     */
    private static final int MSG_UPDATE_SEEK_BAR = 1845;
    private static final int MSG_RECORD_SEEK_BARD = 1846;
    /**
     * Created in onCreate with this activity as callback, so its messages are handled on the main
     * looper.
     */
    private Handler uiUpdateHandler;
    private boolean isRecordingStopped = false;
    @BindView(R.id.timer_layout)
    LinearLayout timerLinearLayout;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    /**
     * Timer for the seconds counter; it is replaced on each start and cancelled and nulled by
     * stopTimer.
     */
    private Timer timer;
    /**
     * Null until the first play press, and set back to null by releaseMediaPlayer and onDestroy;
     * the play button creates a new player whenever it finds null here.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Decides which way the next play press flips the icon and the attach/unattach buttons; it is
     * not read from mediaPlayer, so each path that ends playback resets it.
     */
    private boolean isBeingPlayed = false;
    @BindView(R.id.attach_enable_button)
    Button attachButton;

    /**
     * Seconds of the current take, shown in timerView and checked against 60 by updateTimer.
     */
    private int recorderSecondsElapsed = 0;

    /**
     * Stops playback and ends any active take before the default back handling runs.
     */
    @Override
    public void onBackPressedSupport() {
        if (mediaPlayer != null&&mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (isRecording) {
            toggleRecording();
        }
        super.onBackPressedSupport();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        uiUpdateHandler = new Handler(this);
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_record_voice_note));

        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_white_left_24dp));
        // The toolbar back arrow does the same cleanup as a back press and then calls
        // onBackPressed.
        ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (mediaPlayer != null&&mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                if (isRecording) {
                    toggleRecording();
                }
                onBackPressed();
            }
        });

        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleRecording();
            }
        });

        // A recorder must exist before the first record press, or toggleRecording returns at its
        // null check.
        setupRecorder();
        setUpSeekbar();


        // Copies the temporary take to a new timestamped file through generateFile and returns
        // that File under the "file" extra with RESULT_OK; the copy runs on the UI thread.
        attachButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent resultError = new Intent();
                resultError.putExtra("file", generateFile(file()));
                setResult(RESULT_OK, resultError);

                finish();
            }
        });

        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The UI flips before the player is touched: the first press shows unattach and
                // hides attach, and the next press restores them and resets the bar.
                if (!isBeingPlayed) {
                    unattachButton.setVisibility(View.VISIBLE);
                    attachButton.setVisibility(View.GONE);
                    seekBarAudioPlayer.setVisibility(View.VISIBLE);

                isBeingPlayed = true;
                    playButton.setImageDrawable(ca.getResourceDrawable(R.drawable.circle_pause));
                } else {
                    unattachButton.setVisibility(View.GONE);
                    attachButton.setVisibility(View.VISIBLE);
                    isBeingPlayed = false;
                    playButton.setImageDrawable(ca.getResourceDrawable(R.drawable.circle_play));
                    seekBarAudioPlayer.setEnabled(false);
                    seekBarAudioPlayer.setProgress(0);
                    seekBarAudioPlayer.updatePlayerPercent(0);
                    seekBarAudioPlayer.setVisibility(View.VISIBLE);

                }
                // With no player, a new one is created and started on the fixed file; otherwise
                // the press pauses or resumes it. After playback completes, releaseMediaPlayer has
                // nulled the player, so the next press starts again from the beginning.
                if (mediaPlayer == null) {

                    startMediaPlayer(file());
                } else {
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.pause();
                    } else {
                        mediaPlayer.start();
                    }
                }
                // Starts the playback progress loop. Only releaseMediaPlayer, delete,
                // toggleRecording and onDestroy remove it.
                uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
            }
        });

        // Returns the screen to its empty state: it zeroes both counters, removes both loop
        // messages and releases the player. The WAV file stays on disk, and the next take
        // overwrites it because the recorder built after the last stop writes to the same file().
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recorderSecondsElapsed = 0;
                timerView.setText(formatSeconds(recorderSecondsElapsed));
                deleteButton.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
                recordButton.setVisibility(View.VISIBLE);
                attachButton.setVisibility(View.GONE);
                unattachButton.setVisibility(View.GONE);

                stopPlayer();
                seekBarAudioPlayer.setEnabled(true);
                seekBarAudioPlayer.setProgress(0);
                seekBarAudioPlayer.updatePlayerPercent(0);
                uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
                uiUpdateHandler.removeMessages(MSG_RECORD_SEEK_BARD);
                recordTimer = 0;
                isBeingPlayed =  false;
                playButton.setImageDrawable(ca.getResourceDrawable(R.drawable.circle_play));
                unattachButton.setVisibility(View.GONE);
                attachButton.setVisibility(View.GONE);
                recordButton.setImageDrawable(ca.getResourceDrawable(R.drawable.circle_micro_phone));
                seekBarAudioPlayer.setVisibility(View.GONE);

            }
        });
    }

    private void animateVoice(float maxPeak) {
    }

    Recorder recorder;

    /**
     * Starts a take when idle and stops it when recording; both paths first reset the bar and zero
     * recordTimer. With recorder null it returns after that reset, so a press does nothing until
     * setupRecorder has run.
     */
    public void toggleRecording() {
        seekBarAudioPlayer.setEnabled(false);
        seekBarAudioPlayer.setProgress(0);
        seekBarAudioPlayer.updatePlayerPercent(0);
        seekBarAudioPlayer.requestLayout();
        recordTimer = 0;
        if (recorder == null)
            return;
        if (!isRecording) {
            // Starts the recording progress loop after 100 ms; the stop branch removes it again.
            uiUpdateHandler.sendEmptyMessageDelayed(MSG_RECORD_SEEK_BARD, 100);


            seekBarAudioPlayer.setEnabled(true);
            recordButton.setImageDrawable(getResources().getDrawable(R.drawable.circle_stop));
            isRecording = true;
            recorder.startRecording();


            // Reset before startTimer, whose first tick runs at once and makes the count 1.
            recorderSecondsElapsed = 0;
            startTimer();
            seekBarAudioPlayer.setVisibility(View.VISIBLE);
            timerLinearLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
           playButton.setVisibility(View.GONE);
            unattachButton.setVisibility(View.GONE);
            attachButton.setVisibility(View.GONE);
        } else {
            // Stop branch: it ends both loops, switches the screen to review (delete, play and
            // attach shown) and readies a new recorder.
            recordButton.setImageDrawable(ca.getResourceDrawable(R.drawable.circle_micro_phone));
            seekBarAudioPlayer.setVisibility(View.VISIBLE);
            seekBarAudioPlayer.setEnabled(true);
            seekBarAudioPlayer.setProgress(0);
            seekBarAudioPlayer.updatePlayerPercent(0);
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
            uiUpdateHandler.removeMessages(MSG_RECORD_SEEK_BARD);

            isBeingPlayed =  false;



            try {
                if (recorder == null)
                    return;
                if (recorder != null) {
                    // stopRecording finishes the WAV file, and the recorder is then dropped;
                    // setupRecorder below builds a new one, so the next press records again into
                    // the same file.
                    recorder.stopRecording();
                    recorder = null;
                }

                recordButton.setVisibility( View.GONE);
                timerLinearLayout.setVisibility(View.INVISIBLE);
                deleteButton.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                unattachButton.setVisibility(View.GONE);
                attachButton.setVisibility(View.VISIBLE);
                setupRecorder();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared after the try, so a stop that throws still leaves the screen out of
            // recording mode.
            isRecording = false;
            // The timer stop is posted to the button's queue, so it runs after this call returns;
            // a tick already queued by runOnUiThread sees isRecording false and changes nothing.
            recordButton.post(new Runnable() {
                @Override
                public void run() {
                    animateVoice(0);

                    stopTimer();
                }
            });
        }



    }

    /**
     * Styles the bar and loads any existing take's bytes into the visualizer; the progress
     * drawable and thumb are tinted with the transparentBackground color through SRC_IN, while
     * setColors gives the visualizer two theme colors.
     */
    private void setUpSeekbar() {
        int colorDark = ca.getResourceColorByAttr(R.attr.colorPrimaryDark);
        int colorLight = ca.getResourceColorByAttr(R.attr.colorPrimary50);

        seekBarAudioPlayer.getProgressDrawable().setColorFilter(ca.getResourceColor(R.color.transparentBackground), PorterDuff.Mode.SRC_IN);
        seekBarAudioPlayer.getThumb().setColorFilter(ca.getResourceColor(R.color.transparentBackground), PorterDuff.Mode.SRC_IN);
        seekBarAudioPlayer.setColors(colorDark, colorLight);
        seekBarAudioPlayer.setProgress(0);
        seekBarAudioPlayer.updatePlayerPercent(0);
        seekBarAudioPlayer.setEnabled(false);
        Uri recordingPath = Uri.fromFile(file());
        String path = recordingPath.getPath();
        byte[] bytes ;
        // If no take exists yet, opening the stream throws, the error is logged and
        // updateVisualizer is not called. Otherwise the bytes read here are replaced by
        // FileUtils.fileToBytes whenever the path is not empty.
        try {
            // create file input stream
            FileInputStream fis = new FileInputStream(file());
            // read the recording into a byte array
            try {
                bytes = IOUtils.toByteArray(fis);
            } finally {
                fis.close();
            }
            // if path is valid
            if (!CommonObjects.testEmpty(path))
                bytes = FileUtils.fileToBytes(new File(path));
            seekBarAudioPlayer.updateVisualizer(bytes);
        } catch (Exception e) {
            AppLogger.INSTANCE.e("Audio Error", e.toString());
        }
    }

    /**
     * Builds a WAV recorder that pulls chunks from mic() into file(); each chunk's peak amplitude
     * is divided by 100 and passed to animateVoice. Nothing is captured until startRecording.
     */
    private void setupRecorder() {
        recorder = OmRecorder.wav(
                new PullTransport.Default(mic(), new PullTransport.OnAudioChunkPulledListener() {
                    @Override
                    public void onAudioChunkPulled(AudioChunk audioChunk) {
                        animateVoice((float) (audioChunk.maxAmplitude() / 100d));
                    }
                }), file());
    }

    /**
     * Variant built on the Noise transport: peaks are divided by 200, a default write action is
     * used, and the silence listener logs the reported silence time under the tag silenceTime.
     */
    private void setupNoiseRecorder() {
        recorder = OmRecorder.wav(
                new PullTransport.Noise(mic(),
                        new PullTransport.OnAudioChunkPulledListener() {
                        @Override
                        public void onAudioChunkPulled(AudioChunk audioChunk) {
                            animateVoice((float) (audioChunk.maxAmplitude() / 200d));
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

    /**
     * Each call creates a new microphone source with 16-bit PCM, mono, at 44100 Hz, so one second
     * of a take is 44100 × 2 = 88,200 bytes of audio data.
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
     * Fixed path simplestrata.wav in the app's external Music directory; recording, playback, the
     * visualizer and the attach copy all use it, and every take replaces the last.
     */
    private File file() {
        ContextWrapper contextWrapper = new ContextWrapper(this);

        String path = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_MUSIC).toString();
        contextWrapper.getExternalFilesDir(Environment.DIRECTORY_MUSIC);

        return new File(path, "simplestrata" + ".wav");
    }

    /**
     * Pausing the screen stops playback and ends an active take, as a back press does.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mediaPlayer != null&&mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        if (isRecording) {
            toggleRecording();
        }
    }

    /**
     * Tick count of the recording loop, from 0 to 1000; both start and stop of a take reset it.
     */
    int recordTimer = 0;

    /**
     * Dispatches the two loop codes; each case updates the bar and re-posts its own code with no
     * delay, so the loop runs on every pass of the main looper until its messages are removed.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // Reads position and duration from mediaPlayer, so mediaPlayer must be non-null while
            // this code is queued; the percent is the played fraction, e.g. 1500 ms of 6000 ms
            // gives 0.25.
            case MSG_UPDATE_SEEK_BAR:
                seekBarAudioPlayer.setProgress(mediaPlayer.getCurrentPosition());

                seekBarAudioPlayer.updatePlayerPercent((float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration());
                uiUpdateHandler.sendEmptyMessage(MSG_UPDATE_SEEK_BAR);
                return true;
            // Counts 1 to 1000 and wraps: at 1000 the counter resets to 0 and is then incremented
            // to 1, so the percent cycles from 0.001 up to 1.0, whatever the length of the take.
            case MSG_RECORD_SEEK_BARD:
                if (recordTimer == 1000) {
                    recordTimer = 0;
                    seekBarAudioPlayer.setProgress(0);
                    seekBarAudioPlayer.updatePlayerPercent((float) (recordTimer / 1000f));
                }
                recordTimer++;
                seekBarAudioPlayer.setProgress(recordTimer);

                seekBarAudioPlayer.updatePlayerPercent((float) (recordTimer / 1000f));
                uiUpdateHandler.sendEmptyMessage(MSG_RECORD_SEEK_BARD);
                return true;

        }
        // Any other code is left to the Handler's own handleMessage.
        return false;
    }

    /**
     * Seeks the player to the bar value, read as milliseconds; mediaPlayer must be non-null
     * whenever this fires.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        mediaPlayer.seekTo(i);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Cancels any earlier timer first, so only one runs; ticks then fire every 1000 ms from time 0
     * on the timer's own thread.
     */
    private void startTimer() {
        stopTimer();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                updateTimer();
            }
        }, 0, 1000);
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Moves to the UI thread because it changes views and may call toggleRecording. Since the
     * first tick fires at once, the count reaches 60 about 59 seconds after the start, and the
     * view then shows 00:01:00.
     */
    private void updateTimer() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isRecording) {
                    recorderSecondsElapsed++;


                    // recording stops automatically after one minute
                    if (isRecording && recorderSecondsElapsed == 60) {
                        toggleRecording();
                    }
                    timerView.setText(formatSeconds(recorderSecondsElapsed));
                }
            }
        });
    }

    /**
     * E.g. 75 gives 00:01:15. minutes counts total minutes, not minutes within the hour, so 3725
     * gives 01:62:05.
     */
    public static String formatSeconds(int timeInSeconds) {
        int hours = timeInSeconds / 3600;
        int minutes = timeInSeconds / 60;
        int seconds = timeInSeconds % 60;
        return getTwoDecimalsValue(hours) + ":" + getTwoDecimalsValue(minutes) + ":" + getTwoDecimalsValue(seconds);
    }

    /**
     * Pads 0 to 9 with one leading zero; negative values and values of 10 or more come back as
     * plain digits.
     */
    private static String getTwoDecimalsValue(int value) {
        if (value >= 0 && value <= 9) {
            return "0" + value;
        }
        return value + "";
    }

    /**
     * Copies the take to SimpleStrata-Storage/voice_<current millis>.wav in external storage root
     * and returns that File, even when a step fails.
     */
    public File generateFile(File file2) {
        File picDir = new File(Environment.getExternalStorageDirectory() +
                "/SimpleStrata-Storage");

        // mkdir creates only the last folder level, and its result is not checked.
        if (!picDir.exists()) {
            picDir.mkdir();
        }

        File fileImage = new File(picDir + File.separator + "voice_" + System.currentTimeMillis() + ".wav");
        if (!fileImage.exists()) {
            try {
                fileImage.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Copy failures are only printed, so the returned file can be empty or partial.
        try {
            copy(file2, fileImage);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return fileImage;
    }



    /**
     * Looks up the text after the last dot in the platform extension table, e.g. "voice_1.wav"
     * looks up "wav"; a string with no dot, or an unknown extension, yields null.
     */
    public static String getMimeType(String url) {
        String type = null;
        if (url.lastIndexOf(".") != -1) {
            String extension = url.substring(url.lastIndexOf(".") + 1);
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            type = mime.getMimeTypeFromExtension(extension);
        }
        return type;
    }

    /**
     * Transfers the whole source through file channels starting at offset 0; the finally blocks
     * close the output and then the input, even when the transfer throws.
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
     * MediaPlayer.create returns a prepared player; the completion listener releases it, so
     * playing to the end returns the screen to its stopped state.
     */
    private void startMediaPlayer(File file) {
        mediaPlayer = MediaPlayer.create(this, Uri.fromFile(file));
        mediaPlayer.setOnCompletionListener(mp -> {
            releaseMediaPlayer();
        });
        mediaPlayer.start();
    }

    /**
     * Releases only when a player exists, so delete works with or without prior playback.
     */
    public void stopPlayer() {
        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }
    }

    /**
     * Removes the playback loop before mediaPlayer is nulled, because handleMessage reads it; it
     * then resets the flag and shows the play icon and the attach button.
     */
    private void releaseMediaPlayer() {
        uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
        seekBarAudioPlayer.setEnabled(false);
        seekBarAudioPlayer.setProgress(0);
        seekBarAudioPlayer.updatePlayerPercent(0);
        mediaPlayer.release();
        mediaPlayer = null;
        isBeingPlayed =  false;

        seekBarAudioPlayer.setVisibility(View.VISIBLE);
        playButton.setImageDrawable(ca.getResourceDrawable(R.drawable.circle_play));
        unattachButton.setVisibility(View.GONE);
        attachButton.setVisibility(View.VISIBLE);
    }

    /**
     * Removes both loops and frees the player, then ends any active take through toggleRecording.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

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
}
