/*
 * Records a short voice note with MediaRecorder, lets the user play it back, delete it or attach
 * it, and returns the chosen file to the caller in the result Intent. A tap on the record button
 * goes through a Dexter permission check into setupRecording, which starts recording when idle and
 * calls stopRecording when a recording is running. stopRecording switches the screen to review
 * mode, where playAudio and stopAudioPlay start and stop a MediaPlayer on the same file. The flags
 * isRecording and isBeingPlayed, the static path mFileName and the recorder and player fields are
 * shared by all of these. Progress is driven by two self-reposting Handler loops on the main
 * thread and by a java.util.Timer that ticks once a second on its own thread.
 */
package com.belralor.lormetra.features.main.news.createpost;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.FileUtils;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.chat.helper.views.PlayerVisualizerSeekbar;
import com.google.android.gms.common.util.IOUtils;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements Handler.Callback so that messages sent to uiUpdateHandler, which is built with this
 * activity as its callback, arrive in handleMessage on the thread that created the handler.
 */
public class AttachVoiceNoteActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, Handler.Callback {
    /**
     * The two message codes only need to differ from each other: one keys the playback progress
     * loop and the other keys the recording animation loop.
     */
    private static final int MSG_UPDATE_SEEK_BAR = 1845;
    private static final int MSG_RECORD_SEEK_BARD = 1846;


    /**
     * Static, so the path is shared by every instance and survives the activity. setupRecording
     * sets it, and playAudio and the attach button read it, so it must be set before either of
     * those runs.
     */
    private static String mFileName = null;
    private MediaRecorder mRecorder = null;
    private MediaPlayer mPlayer = null;
    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(com.lormetra.exceedersattachments.R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.timer_layout)
    LinearLayout timerLinearLayout;
    @BindView(R.id.timer)
    TextView timerView;
    @BindView(R.id.delete_image_button)
    ImageButton deleteButton;
    @BindView(R.id.play_image_button)
    ImageButton playButton;
    @BindView(R.id.seekbarV)
    PlayerVisualizerSeekbar seekBarAudioPlayer;
    @BindView(R.id.attach_enable_button)
    Button attachButton;
    @BindView(R.id.attach_disable_button)
    Button unattachButton;
    @BindView(R.id.record)
    ImageButton recordButton;

    /**
     * Kept so the anonymous Dexter listeners can pass the activity to ca.hasAudioPermission,
     * because inside those listeners this refers to the listener.
     */
    Context context;
    private boolean isRecording;
    private boolean isBeingPlayed = false;
    /**
     * Whole seconds recorded so far, shown in timerView and compared against 60 in updateTimer.
     */
    private int recorderSecondsElapsed = 0;
    /**
     * Tick counter for the recording animation; it runs from 1 to 1000 and then wraps.
     */
    int recordTimer = 0;

    private Timer timer;
    private Handler uiUpdateHandler;
    /**
     * Stops any running playback before the normal back handling finishes the screen.
     */
    @Override
    public void onBackPressedSupport() {
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        if (isRecording) {
            toggleRecording();
        }
        super.onBackPressedSupport();
    }

    @Override
    public int layoutId() {
        return R.layout.activity_attach_voice_note;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        changeStatusBarColor(true);
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        this.context =this;
        // The handler binds to the looper of the thread running onCreate, so both progress loops
        // run on the UI thread and may touch views directly.
        uiUpdateHandler = new Handler(this);
        tvToolbarTitle.setText(ca.getResourceString(R.string.title_record_voice_note));
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setImageDrawable(getResources().getDrawable(R.drawable.ic_arrow_back_white_left_24dp));
        ibToolbarBack.setOnClickListener(v -> {
            if (mPlayer != null && mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            if (isRecording) {
                toggleRecording();
            }
            onBackPressed();
        });
        recordButton.setOnClickListener(v -> {
            startRecording();
        });
        setUpSeekbar();
        // File is Serializable, so it travels in the "file" extra; the caller receives RESULT_OK
        // together with the path in mFileName.
        attachButton.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.putExtra("file", new File(mFileName));
            setResult(Activity.RESULT_OK, intent);
            finish();
        });

        playButton.setOnClickListener(v -> {
            playAudio();
        });
        deleteButton.setOnClickListener(v -> {
            deleteAudioFile();
        });


    }

    /**
     * Returns the screen to its starting state: only the record button shows, the player is
     * stopped and released, and both ticker loops are cancelled. Only the screen and player state
     * are reset; the next recording writes to the same path.
     */
    private void deleteAudioFile() {
        recorderSecondsElapsed = 0;
        timerView.setText(formatSeconds(recorderSecondsElapsed));
        deleteButton.setVisibility(View.GONE);
        playButton.setVisibility(View.GONE);
        recordButton.setVisibility(View.VISIBLE);
        attachButton.setVisibility(View.GONE);
        unattachButton.setVisibility(View.GONE);
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        seekBarAudioPlayer.setEnabled(true);
        seekBarAudioPlayer.setProgress(0);
        seekBarAudioPlayer.updatePlayerPercent(0F);
        // Removing both message codes ends whichever loop is running, because each loop only
        // continues by reposting its own message.
        uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
        uiUpdateHandler.removeMessages(MSG_RECORD_SEEK_BARD);
        recordTimer = 0;
        isBeingPlayed = false;
        playButton.setImageDrawable(ca.getResourceDrawable(R.drawable.circle_play));
        unattachButton.setVisibility(View.GONE);
        attachButton.setVisibility(View.GONE);
        recordButton.setImageDrawable(ca.getResourceDrawable(R.drawable.circle_micro_phone));
        seekBarAudioPlayer.setVisibility(View.GONE);
    }

    /**
     * Prepares the visualizer seek bar. The native progress track and thumb are tinted
     * transparent, so only the drawn waveform shows, and the bytes of file() are handed to
     * updateVisualizer. The seek bar starts disabled at zero.
     */
    private void setUpSeekbar() {
        int defaultColor = ca.getResourceColorByAttr(R.attr.colorPrimaryDark);
        int playedColor = ca.getResourceColorByAttr(R.attr.colorPrimary50);

        seekBarAudioPlayer.getProgressDrawable().setColorFilter(ca.getResourceColor(R.color.transparentBackground), PorterDuff.Mode.SRC_IN);
        seekBarAudioPlayer.getThumb().setColorFilter(ca.getResourceColor(R.color.transparentBackground),PorterDuff.Mode.SRC_IN);
        seekBarAudioPlayer.setColors(defaultColor, playedColor);
        seekBarAudioPlayer.setProgress(0);
        seekBarAudioPlayer.updatePlayerPercent(0F);
        seekBarAudioPlayer.setEnabled(false);
        String path = Uri.fromFile(file()).getPath();
        byte[] bytes = new byte[0];
        try {

            // java.nio.file.Files exists only from API 26, so older devices read the same file
            // through a FileInputStream.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                bytes = IOUtils.toByteArray(Files.newInputStream(file().toPath()));
            } else {
                InputStream inputStream = new FileInputStream(file());
                bytes = IOUtils.toByteArray(inputStream);
            }
            // When the path is not empty, the bytes are read again through FileUtils and replace
            // the first result before reaching the visualizer.
            if (!CommonObjects.testEmpty(path)) {
                File fileLocal = new File(path);
                bytes = FileUtils.fileToBytes(fileLocal);
            }
            seekBarAudioPlayer.updateVisualizer(bytes);

        } catch (Exception e) {
            AppLogger.INSTANCE.e("Audio Error", e.toString());
        }
    }

    /**
     * Points to a fixed file name inside the app-specific external Music directory.
     */
    private File file() {
        ContextWrapper contextWrapper = new ContextWrapper(this);
        String fileName = contextWrapper.getExternalFilesDir(Environment.DIRECTORY_MUSIC).toString();
        File file = new File(contextWrapper.getExternalFilesDir(Environment.DIRECTORY_MUSIC), "simplestrata.wav");
        return file;
    }

    /**
     * Halts playback as soon as the screen leaves the foreground; the player itself is released
     * later in onStop.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        if (isRecording) {
            toggleRecording();
        }
    }


    public void toggleRecording() {
    }

    /**
     * Calls stopTimer first so that only one Timer is ever live. The first tick fires at once and
     * later ticks every 1000 ms on the Timer's background thread.
     */
    private void startTimer() {
        stopTimer();
        timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                updateTimer();
            }
        }, 0, 1000);
    }

    /**
     * cancel stops future ticks, purge drops cancelled tasks, and setting the field to null lets
     * startTimer tell that no timer is running.
     */
    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
    }

    /**
     * Ticks arrive on the Timer thread, so the counter and the TextView are updated on the UI
     * thread. Because the first tick comes with zero delay, the display reads 00:00:01 right after
     * recording starts.
     */
    private void updateTimer() {
        runOnUiThread(() -> {
            // Ticks that arrive after isRecording has been cleared change nothing.
            if (isRecording) {
                recorderSecondsElapsed++;

                if (recorderSecondsElapsed == 60) {
                    toggleRecording();
                }
                timerView.setText(formatSeconds(recorderSecondsElapsed));
            }
        });
    }

    /**
     * Splits the seconds into hours, minutes and seconds. For example, 3725 gives 1 hour, 125
     * seconds left, 2 minutes and 5 seconds, so the result is "01:02:05". Hours above 99 print in
     * full.
     */
    public static String formatSeconds(int timeInSeconds) {
        int hours = timeInSeconds / 3600;
        int secondsLeft = timeInSeconds - hours * 3600;
        int minutes = secondsLeft / 60;
        int seconds = secondsLeft - minutes * 60;
        String formattedTime = "";
        formattedTime += getTwoDecimalsValue(hours) + ":";
        formattedTime += getTwoDecimalsValue(minutes) + ":";
        formattedTime += getTwoDecimalsValue(seconds);
        return formattedTime;
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 becomes "07". Values from 10 up, and negative values,
     * are returned as plain text, so -5 stays "-5".
     */
    private static String getTwoDecimalsValue(int value) {
        if (value >= 0 && value <= 9) {
            return "0" + value;
        } else {
            return value + "";
        }
    }


    /**
     * Treats the progress value as a position in milliseconds and seeks whenever a player exists,
     * whatever the value of fromUser.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if(mPlayer!=null){
            mPlayer.seekTo(progress);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Each case reposts its own message with no delay, so it keeps running until that message is
     * removed or, for playback, until mPlayer becomes null. Returns true for the two known codes
     * and false otherwise.
     */
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_SEEK_BAR: {
                if (mPlayer != null) {
                    seekBarAudioPlayer.setProgress(mPlayer.getCurrentPosition());
                    // Played fraction = position / duration; 1500 ms into a 6000 ms clip gives
                    // 0.25.
                    seekBarAudioPlayer.updatePlayerPercent(mPlayer.getCurrentPosition() / (float) mPlayer.getDuration());
                    uiUpdateHandler.sendEmptyMessage(MSG_UPDATE_SEEK_BAR);
                }
                return true;
            }

            // Cycles the animation while recording. When recordTimer reaches 1000 it resets to 0
            // and is then raised to 1, so the bar sweeps 0.001 to 1.0 again; a value of 500 shows
            // as 0.5.
            case MSG_RECORD_SEEK_BARD:
                if (recordTimer == 1000) {
                    recordTimer = 0;
                    seekBarAudioPlayer.setProgress(recordTimer);
                    seekBarAudioPlayer.updatePlayerPercent(recordTimer / (float) 1000);

                }
                recordTimer++;
                seekBarAudioPlayer.setProgress(recordTimer);
                seekBarAudioPlayer.updatePlayerPercent(recordTimer / (float) 1000);
                uiUpdateHandler.sendEmptyMessage(MSG_RECORD_SEEK_BARD);
                return true;
            default:
                seekBarAudioPlayer.setVisibility(View.VISIBLE);
                break;
        }
        return false;
    }

    /**
     * The permission set depends on the API level: from API 33 it is READ_MEDIA_AUDIO and
     * RECORD_AUDIO, and below that CAMERA, RECORD_AUDIO and READ_EXTERNAL_STORAGE. Dexter reports
     * back asynchronously, and setupRecording runs only from that callback, so a stop tap also
     * passes through this check.
     */
    private void startRecording() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.RECORD_AUDIO};
        }
        Dexter.withContext(this).withPermissions(permissions).
                withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // From API 33, recording starts only if ca.hasAudioPermission agrees and
                        // nothing was denied; otherwise the settings dialog lists the denied
                        // permissions.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            if (ca.hasAudioPermission(context)
                                    && report.getDeniedPermissionResponses().size() == 0) {
                                setupRecording();
                            } else {
                                ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                            }
                        } else {
                            // Below API 33, a plain denial that is not permanent takes neither
                            // branch, so nothing happens until the user taps again.
                            if (report.areAllPermissionsGranted()) {
                                setupRecording();
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                            }
                        }

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues straight to the system prompt without showing any rationale.
                        token.continuePermissionRequest();
                    }
                }).
                check();
    }

    /**
     * Acts as a toggle on isRecording: when idle it starts a recording, and when recording it
     * hands off to stopRecording. The seek bar and recordTimer are reset in both cases.
     */
    private void setupRecording() {
        seekBarAudioPlayer.setEnabled(false);
        seekBarAudioPlayer.setProgress(0);
        seekBarAudioPlayer.updatePlayerPercent(0F);
        seekBarAudioPlayer.requestLayout();
        recordTimer = 0;
        if (!isRecording) {
            // The animation loop starts after 100 ms and then reposts itself through
            // handleMessage.
            uiUpdateHandler.sendEmptyMessageDelayed(MSG_RECORD_SEEK_BARD, 100);
            // start recording
            seekBarAudioPlayer.setEnabled(true);
            recordButton.setImageDrawable(getResources().getDrawable(R.drawable.circle_stop));
            isRecording = true;
            recorderSecondsElapsed = 0;
            seekBarAudioPlayer.setVisibility(View.VISIBLE);
            timerLinearLayout.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.GONE);
            playButton.setVisibility(View.GONE);
            unattachButton.setVisibility(View.GONE);
            attachButton.setVisibility(View.GONE);
            // Every recording writes to the same AudioRecording.3gp file in the external cache
            // directory.
            mFileName = getExternalCacheDir().getAbsolutePath();
            mFileName += "/AudioRecording.3gp";

            // MediaRecorder needs this order: audio source, then output format, then encoder and
            // output file, then prepare and start. Any other order throws IllegalStateException.
            mRecorder = new MediaRecorder();
            mRecorder.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mFileName);

            try {
                mRecorder.prepare();
                mRecorder.start();
                startTimer();
            } catch (Exception e) {
                Log.e(LOG_TAG, "prepare() failed: " + e.getMessage());
                mRecorder.release();
                mRecorder = null;
                isRecording = false;
                deleteAudioFile();
            }
        } else {
            stopRecording();
        }

    }


    private static final String LOG_TAG = "AttachVoiceNoteActivity";
    /**
     * Request code passed by RequestPermissions and matched in onRequestPermissionsResult.
     */
    public static final int REQUEST_AUDIO_PERMISSION_CODE = 1;

    /**
     * Handles only results for REQUEST_AUDIO_PERMISSION_CODE and shows a toast. Indexes 0 and 1
     * follow the order used in RequestPermissions, which is RECORD_AUDIO and then
     * READ_EXTERNAL_STORAGE.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // this method is called when user will
        // grant the permission for audio recording.
        switch (requestCode) {
            case REQUEST_AUDIO_PERMISSION_CODE:
                if (grantResults.length > 0) {
                    boolean permissionToRecord = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean permissionToStore = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (permissionToRecord && permissionToStore) {
                        Toast.makeText(getApplicationContext(), "Permission Granted", Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_LONG).show();
                    }
                }
                break;
        }
    }

    /**
     * Checks three permissions and starts a Dexter request only when one of them is missing. The
     * one-element array lets the anonymous listener assign the result, since a captured local must
     * be effectively final.
     */
    public boolean CheckPermissions(AttachVoiceNoteActivity context) {
        final boolean[] result = new boolean[]{true};
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE,};
        // this method is used to check permission
        boolean result1 = checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        boolean result2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_AUDIO) == PackageManager.PERMISSION_GRANTED;
        boolean result3 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;

        // From API 33 the requested set changes to CAMERA, READ_MEDIA_AUDIO, READ_MEDIA_IMAGES and
        // READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        String[] finalPermissions = permissions;
        if (!result3 || !result1 || !result2) {
            Dexter.withContext(this).withPermissions(finalPermissions).
                    withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                if (ca.hasAudioPermission(context)) {
                                    result[0] = true;
                                } else {
                                    result[0] = false;
                                    ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                                }
                            } else {
                                if (report.areAllPermissionsGranted() ) {
                                    result[0] = true;
                                } else if (report.isAnyPermissionPermanentlyDenied()) {
                                    result[0] = false;
                                    ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                                }
                            }


                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            token.continuePermissionRequest();
                        }
                    }).
                    check();


        }
        return result[0];
    }

    /**
     * Asks the system directly for three permissions; the answer arrives in
     * onRequestPermissionsResult in this same order.
     */
    private void RequestPermissions() {
        // this method is used to request the
        // permission for audio recording and storage.
        ActivityCompat.requestPermissions(AttachVoiceNoteActivity.this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_MEDIA_AUDIO}, REQUEST_AUDIO_PERMISSION_CODE);
    }

    /**
     * Switches to review mode: the record button is hidden, and delete, play and attach are shown.
     * It also cancels both ticker loops, stops and releases the recorder, and clears isRecording.
     */
    public void stopRecording() {
        recordButton.setImageDrawable(ca.getResourceDrawable(R.drawable.circle_micro_phone));
        seekBarAudioPlayer.setVisibility(View.VISIBLE);
        seekBarAudioPlayer.setEnabled(true);
        seekBarAudioPlayer.setProgress(0);
        seekBarAudioPlayer.updatePlayerPercent(0F);
        uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
        uiUpdateHandler.removeMessages(MSG_RECORD_SEEK_BARD);
        recordButton.setVisibility(View.GONE);
        timerLinearLayout.setVisibility(View.INVISIBLE);
        deleteButton.setVisibility(View.VISIBLE);
        playButton.setVisibility(View.VISIBLE);
        unattachButton.setVisibility(View.GONE);
        attachButton.setVisibility(View.VISIBLE);
        isBeingPlayed = false;
        // MediaRecorder.stop throws a RuntimeException if no valid audio was captured, for example
        // when stopped right after starting, so the catch still releases the recorder and clears
        // the field.
        try {
            mRecorder.stop();
            mRecorder.release();
            mRecorder = null;
        } catch (Exception error) {
            error.printStackTrace();
            if (mRecorder != null) {
                mRecorder.release();
                mRecorder = null;
            }
        }
        isRecording = false;
        // isRecording is cleared first, so a tick that slips in before the timer is cancelled adds
        // nothing. The cancel is posted to run on the UI thread after the current work.
        recordButton.post(this::stopTimer);
    }


    /**
     * Acts as a toggle on isBeingPlayed. Each start builds a new MediaPlayer on mFileName,
     * prepares it on the calling thread, and resets the screen through stopAudioPlay when the clip
     * ends.
     */
    public void playAudio() {
        if (!isBeingPlayed) {
            unattachButton.setVisibility(View.VISIBLE);
            attachButton.setVisibility(View.GONE);
            seekBarAudioPlayer.setVisibility(View.VISIBLE);
            playButton.setImageDrawable(ca.getResourceDrawable(R.drawable.circle_pause));
            isBeingPlayed = true;
            mPlayer = new MediaPlayer();
            try {
                mPlayer.setDataSource(mFileName);
                mPlayer.prepare();
                mPlayer.start();
                mPlayer.setOnCompletionListener(mp -> {
                    stopAudioPlay();
                });
            } catch (Exception error) {
                // A failed prepare is logged and playback is reset. The ticker still starts and
                // exits once mPlayer is null.
                Log.e("TAG", "prepare() failed");
                stopAudioPlay();
            }
            // Starts the progress loop after 100 ms; the loop stops once stopAudioPlay sets
            // mPlayer to null.
            uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
        } else {
            stopAudioPlay();
        }
    }

    /**
     * Restores the idle review state with play shown and attach visible, then stops and releases
     * the player. Setting mPlayer to null is what ends the progress loop on its next message.
     */
    private void stopAudioPlay() {
        unattachButton.setVisibility(View.GONE);
        attachButton.setVisibility(View.VISIBLE);
        isBeingPlayed = false;
        playButton.setImageDrawable(ca.getResourceDrawable(R.drawable.circle_play));
        seekBarAudioPlayer.setEnabled(false);
        seekBarAudioPlayer.setProgress(0);
        seekBarAudioPlayer.updatePlayerPercent(0F);
        seekBarAudioPlayer.setVisibility(View.VISIBLE);
        if (mPlayer != null && mPlayer.isPlaying()) {
            mPlayer.stop();
        }
        if (mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = null;
    }


    /**
     * Releases the recorder and player without stopping them first and clears both fields, so the
     * toggles build new instances next time.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mRecorder != null) {
            mRecorder.release();
            mRecorder = null;
        }
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

}
