/*
 * Records the microphone into one fixed WAV file through OmRecorder, then plays that file back
 * through a MediaPlayer and shows its bars in the seek bar. The recording flag, the recorder and
 * the player are state shared by the click handlers, two runnables and onPause. One main-looper
 * handler runs the two runnables, each of which posts itself again: the timer every second while
 * recording, the progress tick every 100 ms while playing. startRecord must run before the stop
 * button's first click, which stops the recorder, and the host must call onPause so an unfinished
 * recording is dropped.
 */
package com.belralor.lormetra.features.chat.helper.views;

import android.content.Context;
import android.media.AudioFormat;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belralor.lormetra.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

import omrecorder.AudioRecordConfig;
import omrecorder.OmRecorder;
import omrecorder.PullTransport;
import omrecorder.PullableSource;
import omrecorder.Recorder;

/**
 * The chat composer's voice-note row: records the microphone to a WAV file with a running timer;
 * stop shows the note with play/pause and its bars; the stop button then sends, delete drops it.
 */
public class AudioRecordView extends FrameLayout {

    /**
     * The shown code calls these in the order started, completed, then sent or deleted; canceled
     * comes only from onPause.
     */
    public interface RecordingListener {
        void onRecordingStarted();

        void onRecordingLocked();

        void onRecordingCompleted();

        void onSendClicked();

        void onRecordingCanceled();

        void onRecordingDeleted();
    }

    /**
     * Both runnables post here, so they update the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageButton ibStopRecording;
    private ImageButton ibDeleteVoiceNote;
    private ImageView ivPlayPause;
    private View llRecordingStoppedView;
    private PlayerVisualizerSeekbar seekbarV;
    private TextView tvRecordingTimer;
    private TextView tvMediaPlayerDuration;
    private RecordingListener recordingListener;
    private Recorder recorder;
    private MediaPlayer mediaPlayer;
    /**
     * True from startRecord until stopRecording or onPause. It chooses what the stop button does
     * and ends the timer's reposting.
     */
    private boolean recording;
    /**
     * Wall-clock milliseconds at startRecord, the timer's zero point.
     */
    private long startedAt;

    /**
     * Shows the seconds since startedAt. For example, 75,400 ms elapsed gives 75 and "01:15". It
     * stops reposting once recording is false.
     */
    private final Runnable timer = new Runnable() {
        @Override
        public void run() {
            if (!recording) return;
            tvRecordingTimer.setText(time((System.currentTimeMillis() - startedAt) / 1000));
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * setMax holds the duration in ms, so the position goes straight into the seek bar. For
     * example, 3,000 of 12,000 ms gives a share of 0.25 and "00:03". It stops once playback pauses
     * or the player is released.
     */
    private final Runnable progress = new Runnable() {
        @Override
        public void run() {
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) return;
            seekbarV.setProgress(mediaPlayer.getCurrentPosition());
            seekbarV.updatePlayerPercent(mediaPlayer.getCurrentPosition() / (float) mediaPlayer.getDuration());
            tvMediaPlayerDuration.setText(time(mediaPlayer.getCurrentPosition() / 1000));
            handler.postDelayed(this, 100);
        }
    };

    public AudioRecordView(Context context) {
        this(context, null);
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true, the layout's children are added to this FrameLayout, and the
        // lookups below search them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_chat_audio_recording_view, this, true);
        ibStopRecording = view.findViewById(R.id.ibStopRecording);
        ibDeleteVoiceNote = view.findViewById(R.id.ibDeleteVoiceNote);
        ivPlayPause = view.findViewById(R.id.ivPlayPause);
        llRecordingStoppedView = view.findViewById(R.id.llRecordingStoppedView);
        seekbarV = view.findViewById(R.id.seekbarV);
        tvRecordingTimer = view.findViewById(R.id.tvRecordingTimer);
        tvMediaPlayerDuration = view.findViewById(R.id.tvMediaPlayerDuration);
        // One button with two roles: while recording it stops, and afterwards it releases the
        // player and asks the listener to send.
        ibStopRecording.setOnClickListener(v -> {
            if (recording) {
                stopRecording();
            } else {
                stopPlayer();
                if (recordingListener != null) recordingListener.onSendClicked();
            }
        });
        ibDeleteVoiceNote.setOnClickListener(v -> delete());
        ivPlayPause.setOnClickListener(v -> playOrPause());
        seekbarV.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int position, boolean fromUser) {
                // Only a drag seeks, so the progress tick's own setProgress calls do not loop back
                // into seekTo. Math.max(1, …) keeps a zero duration from dividing by zero.
                if (fromUser && mediaPlayer != null) {
                    mediaPlayer.seekTo(position);
                    seekbarV.updatePlayerPercent(position / (float) Math.max(1, mediaPlayer.getDuration()));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    /**
     * May stay null; every callback checks for that first.
     */
    public void setRecordingListener(RecordingListener recordingListener) {
        this.recordingListener = recordingListener;
    }

    /** The note's file in the app's files folder. */
    public File file(Context context) {
        // getExternalFilesDir returns null when shared storage is unavailable, and then internal
        // storage is used. The name is fixed, so only one note exists at a time.
        File folder = context.getExternalFilesDir(null);
        return new File(folder != null ? folder : context.getFilesDir(), "chat_voice_note.wav");
    }

    public void startRecord(Context context) {
        stopPlayer();
        File file = file(context);
        // Removes the previous note so the new recording starts from an empty file.
        if (file.exists()) file.delete();
        // 44.1 kHz mono 16-bit PCM is 88,200 bytes of audio a second, after the WAV header.
        recorder = OmRecorder.wav(new PullTransport.Default(new PullableSource.Default(new AudioRecordConfig.Default(
                MediaRecorder.AudioSource.MIC, AudioFormat.ENCODING_PCM_16BIT, AudioFormat.CHANNEL_IN_MONO, 44100)), null), file);
        recorder.startRecording();
        recording = true;
        startedAt = System.currentTimeMillis();
        // INVISIBLE rather than GONE keeps the stopped row's space in the layout.
        llRecordingStoppedView.setVisibility(View.INVISIBLE);
        tvRecordingTimer.setVisibility(View.VISIBLE);
        ibStopRecording.setImageResource(R.drawable.circle_stop);
        // post runs the timer at once, so "00:00" shows straight away.
        handler.post(timer);
        if (recordingListener != null) recordingListener.onRecordingStarted();
    }

    /**
     * Reached only from the stop button while recording is true, so the recorder is set. Unlike
     * onPause, it keeps the file.
     */
    private void stopRecording() {
        recorder.stopRecording();
        recording = false;
        handler.removeCallbacks(timer);
        tvRecordingTimer.setVisibility(View.GONE);
        llRecordingStoppedView.setVisibility(View.VISIBLE);
        ibStopRecording.setImageResource(R.drawable.ic_comment_send);
        File file = file(getContext());
        // The bars are built from the file's raw bytes, header included, capped at 4 MiB by
        // bytes().
        seekbarV.updateVisualizer(bytes(file));
        seekbarV.updatePlayerPercent(0);
        seekbarV.setProgress(0);
        if (recordingListener != null) recordingListener.onRecordingCompleted();
    }

    /**
     * A tap pauses a playing note. Otherwise it resumes the existing player or builds one from the
     * file.
     */
    private void playOrPause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            ivPlayPause.setImageResource(R.drawable.circle_play);
            return;
        }
        try {
            if (mediaPlayer == null) {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(file(getContext()).getAbsolutePath());
                // prepare() is synchronous, so the file is loaded on the UI thread before
                // getDuration is read.
                mediaPlayer.prepare();
                // After completion the player is kept; start() on a completed MediaPlayer plays
                // from the beginning.
                mediaPlayer.setOnCompletionListener(mp -> {
                    ivPlayPause.setImageResource(R.drawable.circle_play);
                    seekbarV.updatePlayerPercent(0);
                    seekbarV.setProgress(0);
                });
                seekbarV.setMax(mediaPlayer.getDuration());
            }
            mediaPlayer.start();
            ivPlayPause.setImageResource(R.drawable.circle_pause);
            handler.post(progress);
        } catch (IOException e) {
            e.printStackTrace();
            stopPlayer();
        }
    }

    /**
     * Releasing and nulling the player means the next play reopens the file, which picks up a
     * newly recorded note.
     */
    private void stopPlayer() {
        handler.removeCallbacks(progress);
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        ivPlayPause.setImageResource(R.drawable.circle_play);
    }

    private void delete() {
        stopPlayer();
        file(getContext()).delete();
        if (recordingListener != null) recordingListener.onRecordingDeleted();
    }

    /** Leaving the screen cancels a recording under way and stops playing. */
    public void onPause() {
        if (recording) {
            recorder.stopRecording();
            recording = false;
            handler.removeCallbacks(timer);
            file(getContext()).delete();
            if (recordingListener != null) recordingListener.onRecordingCanceled();
        }
        stopPlayer();
    }

    /**
     * Reads up to 4 MiB, so a 1 MB file fills a 1,048,576-byte array. Anything past 4,194,304
     * bytes (about 47.5 s of audio) is left out. The loop is needed because read may return fewer
     * bytes than asked. Any IOException gives an empty array, which the seek bar shows as no bars.
     */
    private static byte[] bytes(File file) {
        byte[] bytes = new byte[(int) Math.min(file.length(), 4 * 1024 * 1024)];
        try (FileInputStream in = new FileInputStream(file)) {
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) break;
                read += n;
            }
        } catch (IOException e) {
            return new byte[0];
        }
        return bytes;
    }

    /**
     * Formats seconds as mm:ss: 125 gives "02:05". Minutes are not capped, so 3,600 gives "60:00".
     * Locale.ENGLISH keeps the digits ASCII.
     */
    private static String time(long seconds) {
        return String.format(Locale.ENGLISH, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
