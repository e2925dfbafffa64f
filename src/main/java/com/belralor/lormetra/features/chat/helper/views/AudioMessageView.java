/*
 * Displays one chat audio message and reflects its playback and download state. Setup inflates the
 * layout, binds its child views and wires the play button and seek bar. setupAudioMessageView then
 * reads the attached ChatMessageData to pick the play or download icon, the duration label and the
 * download progress widgets. Playback itself belongs to the host, which supplies the shared
 * MediaPlayer and calls updatePlayingView or updateNonPlayingView. While audio plays, a Handler
 * message loop keeps the seek bar, visualizer and elapsed time in step. setChatMessageData must
 * precede setupAudioMessageView, and setMediaPlayer must precede the playing-view calls and any
 * user seek.
 */
package com.belralor.lormetra.features.chat.helper.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.FileUtils;
import com.belralor.lormetra.features.chat.chatroom.ChatMessageData;
import com.tonyodev.fetch2.Download;

import java.io.File;

public class AudioMessageView extends FrameLayout implements Handler.Callback {
    /**
     * Message id for the refresh loop; it only tells this loop's messages apart on
     * uiUpdateHandler.
     */
    private static final int MSG_UPDATE_SEEK_BAR = 1845;

    @BindView(R.id.tvMediaPlayerDuration)
    TextView tvMediaPlayerDuration;
    private ChatMessageData chatMessageData;
    private AudioMessageActionListener audioMessageActionListener;

    @BindView(R.id.progress_bar_voice)
    ProgressBar progressBarVoice;
    @BindView(R.id.cpr_downloading_voice)
    CircularProgressBar circularProgressBarVoice;
    @BindView(R.id.ivPlayPause)
    ImageView ivPlayPause;
    @BindView(R.id.seekbarV)
    PlayerVisualizerSeekbar seekbarV;

    private Handler uiUpdateHandler;
    private CommonActions ca;
    /**
     * Filesystem path of the local audio file; it stays empty while the file is not downloaded,
     * and then showSeekBarVisualizer feeds the visualizer a zero-filled buffer.
     */
    String path = "";
    /**
     * Player owned and supplied by the host; the seek listener, updatePlayingView and
     * handleMessage all read it without creating one.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Callbacks to the host, since this view neither plays nor downloads anything itself.
     */
    public interface AudioMessageActionListener {
        void onAudioPlayPauseClicked();

        void onDownloadAudioClicked();
    }

    public AudioMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public AudioMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public AudioMessageView(Context context) {
        super(context);
        initView();
    }

    public void setAudioMessageActionListener(AudioMessageActionListener audioMessageActionListener) {
        this.audioMessageActionListener = audioMessageActionListener;
    }

    public void setChatMessageData(ChatMessageData chatMessageData) {
        this.chatMessageData = chatMessageData;
    }

    private void initView() {
        // Inflating with no parent and then adding makes the layout root the single child of this
        // FrameLayout; binding runs against that root.
        View view = inflate(getContext(), R.layout.layout_chat_message_type_audio, null);
        addView(view);
        ButterKnife.bind(this, view);

        ca = new CommonActions(getContext());

        // The Handler uses the constructing thread's looper and routes its messages to
        // handleMessage below.
        uiUpdateHandler = new Handler(this);

        ivPlayPause.setOnClickListener(imgPlayClickListener);

        seekbarV.setOnSeekBarChangeListener(seekBarListener);
    }

    /**
     * Resets every widget on each call so a reused view shows only the current message's state.
     */
    public void setupAudioMessageView() {

        // The native progress track and thumb are tinted transparent, so only the visualizer's own
        // progress and empty colors show.
        seekbarV.getProgressDrawable().setColorFilter(getResources().getColor(android.R.color.transparent), PorterDuff.Mode.SRC_IN);
        seekbarV.getThumb().setColorFilter(getResources().getColor(android.R.color.transparent), PorterDuff.Mode.SRC_IN);

        final int progressColor = ca.getResourceColor(R.color.white);
        final int emptyColor = ca.getResourceColor(R.color.colorWhite40);

        seekbarV.setColors(progressColor, emptyColor);
        tvMediaPlayerDuration.setVisibility(INVISIBLE);
        ivPlayPause.setVisibility(VISIBLE);

        progressBarVoice.setVisibility(GONE);
        circularProgressBarVoice.setVisibility(GONE);

        seekbarV.setProgress(0);

        ChatMessageData.Attachment fileAttachment = chatMessageData.getFileAttachment();

        if (fileAttachment.isFileExistLocally()) {
            tvMediaPlayerDuration.setVisibility(VISIBLE);
            ivPlayPause.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_audio_play_green));
            path = Uri.fromFile(fileAttachment.getFileStreamPath()).getPath();

            // Read the duration from the file's metadata
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                String time;
                try {
                    retriever.setDataSource(path);
                    time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                } finally {
                    retriever.release();
                }
                // Example: metadata "83500" ms gives 83 seconds and the label "01:23". Null or
                // unparsable metadata lands in the catch, which logs it and leaves the label text
                // unchanged.
                int timeInmillisec = Integer.parseInt(time);
                int duration = timeInmillisec / 1000;
                tvMediaPlayerDuration.setText(convertSecondsToHMmSs(duration));
            } catch (Exception e) {
                AppLogger.INSTANCE.e("Audio Error", e.toString());
            }
        } else {
            path = "";
            ivPlayPause.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_audio_download_green));
        }

        // Download state overrides the icon chosen above. DOWNLOADING swaps the button for the
        // circular bar with its progress, ADDED and QUEUED show the plain progress bar, and other
        // statuses keep the earlier state.
        if (chatMessageData.download != null) {
            Download download = chatMessageData.download;
            switch (download.getStatus()) {
                case DOWNLOADING:
                    ivPlayPause.setVisibility(GONE);
                    circularProgressBarVoice.setVisibility(VISIBLE);
                    circularProgressBarVoice.setProgress(download.getProgress());

                    break;
                case ADDED:
                case QUEUED:
                    ivPlayPause.setVisibility(GONE);
                    progressBarVoice.setVisibility(VISIBLE);

                    break;
                default:
                    break;
            }
        }
    }

    View.OnClickListener imgPlayClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (audioMessageActionListener != null) {
                audioMessageActionListener.onAudioPlayPauseClicked();
            }
        }
    };

    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Programmatic setProgress calls from handleMessage also reach this callback with
            // fromUser false, so only drags seek. Progress is in milliseconds because
            // handleMessage sets it to the player position.
            if (fromUser) {
                mediaPlayer.seekTo(progress);
                seekbarV.updatePlayerPercent((float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration());
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // The play icon shows while dragging; on release the pause icon returns and playback
            // resumes from the new position.
            ivPlayPause.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_audio_play_green));
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            ivPlayPause.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_audio_pause_green));
            mediaPlayer.start();
        }
    };

    public void setMediaPlayer(MediaPlayer mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    public void updatePlayingView() {

        showSeekBarVisualizer();
        seekbarV.setEnabled(true);

        //Start UI updater messages
        if (mediaPlayer.isPlaying()) {
            // The first tick comes after 100 ms; from then on handleMessage queues each following
            // tick.
            uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
            ivPlayPause.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_audio_pause_green));
        } else {
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
            ivPlayPause.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_audio_play_green));
        }
    }

    /**
     * Stops the refresh loop, disables seeking and zeroes the visualizer for a message that is not
     * the one playing.
     */
    public void updateNonPlayingView() {
        uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
        seekbarV.setEnabled(false);
        seekbarV.updatePlayerPercent(0);
        ivPlayPause.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_audio_play_green));
        showSeekBarVisualizer();
    }

    private void showSeekBarVisualizer() {
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            // With no local path the buffer is fileSize zero bytes; otherwise the whole file's
            // bytes replace it before reaching the visualizer.
            byte[] bytes = new byte[chatMessageData.getFileAttachment().getFileSize()];
            if (!CommonObjects.testEmpty(path)) {
                bytes = FileUtils.fileToBytes(new File(path));
            }
            seekbarV.updateVisualizer(bytes);
        }, 10);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each tick copies the position in ms into the seek bar, position/duration into the
        // visualizer and elapsed seconds into the label, then queues the next tick. Only
        // removeMessages ends the loop. Returning false for other ids lets the Handler handle them
        // itself.
        if (msg.what == MSG_UPDATE_SEEK_BAR) {

            seekbarV.setProgress(mediaPlayer.getCurrentPosition());
            seekbarV.updatePlayerPercent((float) mediaPlayer.getCurrentPosition() / mediaPlayer.getDuration());
            tvMediaPlayerDuration.setText(convertSecondsToHMmSs(mediaPlayer.getCurrentPosition() / 1000));
            uiUpdateHandler.sendEmptyMessage(MSG_UPDATE_SEEK_BAR);
            return true;
        }
        return false;
    }

    private static String convertSecondsToHMmSs(long seconds) {
        // Example: 125 seconds gives s=5 and 2 total minutes, so m=2 and "02:05". Only m and s are
        // formatted, so minutes wrap at 60.
        long s = seconds % 60;
        long hours = seconds / 60;
        long m = (hours) % 60;
        long h = (hours / 60) % 24;
        return String.format("%02d:%02d", m, s);
    }
}
