/*
 * Shows a comment's attachments as list rows: files ending in wav get an audio row with a
 * MediaPlayer, seek bar and play button, and every other file gets a row with its name, extension,
 * size and type icon. getItemViewType picks the row kind, onCreateViewHolder inflates the matching
 * holder, and onBindViewHolder fills it from the attachment at that position. When a click
 * listener is supplied, taps are handed to it; without one, file rows open their URL in a browser
 * and audio rows play locally. Local playback shares playingList, playingHolder, run and
 * seekHandler across rows so that starting one tracked player pauses the others and the seek bar
 * of the playing row is refreshed every 100 ms.
 */
package ui.Adapters.Comments;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.landalin.vacancies.R;

import interfaces.AttachementClickListener;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import models.Attachement;

import ui.CustomViews.CustomTextview;

import utils.FileUtils;

public class CommentsAttachementAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder builds a file row only for
     * NORMAL_TYPE and an audio row for any other value.
     */
    private final int AUDIO_TYPE = 1;
    private final int NORMAL_TYPE = 2;
    private int prevPlay = -1;

    private ArrayList<Attachement> mAttachements;
    private AttachementClickListener mClickListener;
    private Context context;
    /**
     * Read only in the holder constructors, so it sets the delete icon's visibility for holders
     * created after it is set; holders that already exist keep their current visibility.
     */
    public  boolean isAddEditView = false;
    /**
     * The current seek-bar updater; it is replaced on each local start and removed on pause, at
     * the end of playback, or when the holder of the tracked player is rebound.
     */
    Runnable run;
    /**
     * Holder of the last started row, used to flip its icon back to play when another row's player
     * takes over.
     */
    AudioHolder playingHolder;
    Handler seekHandler = new Handler();
    /**
     * Maps a row position to the player tracked for it; resetPlayer empties it.
     */
    HashMap<Integer,MediaPlayer> playingList = new HashMap<>();

    public CommentsAttachementAdapter(ArrayList<Attachement> attachements, AttachementClickListener clickListener) {
        this.mAttachements = attachements;
        this.mClickListener = clickListener;
    }

    /**
     * Returns the list size directly, without the null check that getItemCount makes.
     */
    public int getCommensCount() {
        return mAttachements.size();
    }


    /**
     * Returns the list the adapter reads from, so changes made through it change what later binds
     * show.
     */
    public ArrayList<Attachement> getAttachements() {
        return mAttachements;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Kept for openBrowser, which needs a Context to start the viewing activity.
        context = viewGroup.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == NORMAL_TYPE) {
            View view = layoutInflater.inflate(R.layout.item_attachement, viewGroup, false);
            AttachementHolder attachmentHolder = new AttachementHolder(view);
            return attachmentHolder;
        }

        else {
            View view = layoutInflater.inflate(R.layout.item_play_audio, viewGroup, false);
            AudioHolder audioHolder = new AudioHolder(view);

            return audioHolder;
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holderRy, int pos) {
        Attachement attachment = mAttachements.get(pos);
        if (holderRy instanceof AttachementHolder) {

            final AttachementHolder holder = (AttachementHolder) holderRy;
            holder.mediaName.setText(attachment.getFileOriginalName());
            // With the file present on the device the label is followed by its formatted length,
            // otherwise the extension label is shown alone.
            String extlabel = FileUtils.getExtension(attachment.getFileOriginalName(), true);
            if (attachment.isFileExist()) {
                File file = attachment.getAttachemetAsFile();
                String fileLength = FileUtils.getStringSizeLengthFile(file.length());
                holder.mediaSize.setText(String.format("%s %s", extlabel, fileLength));
            } else {
                holder.mediaSize.setText(String.format("%s %s", extlabel, ""));
            }

            // While downloading, the spinner takes the place of the type icon.
            if (attachment.isDownloading()) {
                holder.mediaType.setVisibility(View.GONE);
                holder.loadingFile.setVisibility(View.VISIBLE);
            } else {
                holder.mediaType.setVisibility(View.VISIBLE);
                holder.loadingFile.setVisibility(View.GONE);
            }

            setupAttachementThumb(attachment, holder);
        }

        else if (holderRy instanceof AudioHolder) {

            final AudioHolder holder = (AudioHolder) holderRy;

            // A new player is prepared synchronously on every bind so its duration can size the
            // seek bar below, and the player of the holder's previous bind is released. If
            // setDataSource or prepare throws, the row gets a zero duration and no local playback.
            if (holder.mediaPlayer != null) {
                // Removing the old player from the map's values tells whether it was the tracked
                // one; only then is the shared updater cancelled, so run never keeps polling a
                // player that is about to be released.
                if (playingList.values().remove(holder.mediaPlayer))
                    seekHandler.removeCallbacks(run);
                holder.mediaPlayer.release();
            }
            final MediaPlayer mediaPlayer = new MediaPlayer();
            holder.mediaPlayer = mediaPlayer;
            boolean prepared = false;
            try {
                mediaPlayer.setDataSource(mAttachements.get(pos).getUrl());
                mediaPlayer.prepare();
                prepared = true;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Copied into a final local so the click lambda below can read it.
            final boolean ready = prepared;

            // A duration stored on the attachment wins; otherwise it comes from the player, and a
            // player that failed to prepare shows 0 ms as "00:00".
            if (attachment.getFormatedDuration() != null) {
                holder.audioDuration.setText(attachment.getFormatedDuration());
            }

            else {
                holder.audioDuration.setText(calculateDuration(ready ? mediaPlayer.getDuration() : 0));
            }

            holder.vumeter.setMax(ready ? mediaPlayer.getDuration() : 0);
            holder.vumeter.setProgress(attachment.getProgress());


            if (attachment.isEqualizing()) {
                holder.playAudio.setImageResource(R.drawable.ic_pause);
            } else {
                holder.playAudio.setImageResource(R.drawable.ic_play);
            }
            if (attachment.isDownloading()) {
                holder.playAudio.setVisibility(View.GONE);
                holder.loading.setVisibility(View.VISIBLE);
            }
            else {
                holder.loading.setVisibility(View.GONE);
                holder.playAudio.setVisibility(View.VISIBLE);
            }
               /*make seekbar not moved by touch user finger*/
            holder.vumeter.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    return true;
                }
            });
            // With a listener, the AudioHolder constructor already routes play taps to it, so
            // local playback is wired only when there is none.
            if (mClickListener == null) {
                holder.playAudio.setOnClickListener(v -> {
                    // Rows whose player failed to prepare ignore taps.
                    if (!ready) return;
                    // Using a player that is not the tracked one pauses and forgets every tracked
                    // player before this one starts, so at most one tracked player keeps playing.
                    if (playingList.get(pos) != mediaPlayer) {
                        if (playingHolder != null && playingList.containsValue(playingHolder.mediaPlayer))
                            playingHolder.playAudio.setImageResource(R.drawable.ic_play);
                        resetPlayer();
                    }
                    // Toggles between start and pause of this row's player.
                    if (!mediaPlayer.isPlaying()) {


                        // The player is registered when it becomes the tracked one, so the map
                        // keeps the player last started at that row.
                        if (playingList.get(pos) == null)
                            playingList.put(pos, mediaPlayer);
                        prevPlay = pos;
                        playingHolder = holder;
                        mediaPlayer.start();
                        holder.playAudio.setImageResource(R.drawable.ic_pause);
                        // update seekbar
                        seekHandler.removeCallbacks(run);
                        run = new Runnable() {
                            @Override
                            public void run() {
                                // The runnable reschedules itself first and then checks for the
                                // end; with a 5000 ms clip it shows "00:02/00:05" at 2000 ms, and
                                // once the position reaches 5000 it unschedules itself, rewinds to
                                // 0 and shows "00:05".
                                holder.vumeter.setProgress(mediaPlayer.getCurrentPosition());
                                // repeat every 0.1s
                                seekHandler.postDelayed(this, 100);
                                int total = mediaPlayer.getDuration();
                                if (mediaPlayer.getCurrentPosition() < total) {
                                    holder.audioDuration.setText(calculateDuration(mediaPlayer.getCurrentPosition()) +
                                            "/" + calculateDuration(mediaPlayer.getDuration()));
                                } else {
                                    seekHandler.removeCallbacks(this);
                                    mediaPlayer.pause();
                                    mediaPlayer.seekTo(0);
                                    holder.playAudio.setImageResource(R.drawable.ic_play);
                                    holder.audioDuration.setText(calculateDuration(mediaPlayer.getDuration()));
                                    holder.vumeter.setProgress(0);
                                }


                            }
                        };
                        // Runs the first tick at once instead of waiting 100 ms.
                        run.run();
                    } else {
                        // Pausing leaves the player in the map, so tapping the same row again
                        // resumes it without resetting other rows.
                        seekHandler.removeCallbacks(run);
                        mediaPlayer.pause();
                        holder.playAudio.setImageResource(R.drawable.ic_play);
                    }
                });
            }
        }

    }

    /**
     * Pauses every tracked player and forgets it, removing through the iterator so the map can be
     * changed while it is walked; the players are not released and stay owned by their holders.
     */
    private void resetPlayer(){
        Iterator<Map.Entry<Integer, MediaPlayer>> iterator =  playingList.entrySet().iterator();
        while (iterator.hasNext()){
            MediaPlayer mp = iterator.next().getValue();
            mp.pause();
            iterator.remove();
        }
    }
    @Override
    public int getItemViewType(int position) {
        Attachement attachement = mAttachements.get(position);
        // Only an extension equal to "wav" gets the audio row; other audio formats are shown as
        // file rows.
        if (attachement.getFileExtention(false).equals("wav")) {
            return AUDIO_TYPE;
        } else {
            return NORMAL_TYPE;
        }
    }


    private void setupAttachementThumb(Attachement attachment, AttachementHolder holder) {
        // png and jpg get the same generic icon as any extension not listed.
        switch (attachment.getFileExtention(false)) {
            case "png":
            case "jpg":
                holder.mediaType.setImageResource(R.drawable.ic_unknown_file);
                break;
            case "docx":
                holder.mediaType.setImageResource(R.drawable.ic_docx);
                break;
            case "pdf":
                holder.mediaType.setImageResource(R.drawable.ic_pdf);
                break;
            case "pptx":
                holder.mediaType.setImageResource(R.drawable.ic_pptx);
                break;
            case "xls":
                holder.mediaType.setImageResource(R.drawable.ic_xls);
                break;
            default:
                holder.mediaType.setImageResource(R.drawable.ic_unknown_file);
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return mAttachements != null ? mAttachements.size() : 0;
    }

    public class AttachementHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CustomTextview mediaName;
        CustomTextview mediaSize;
        ImageView mediaType;
        ImageView deleteAttachement;
        ProgressBar loadingFile;

        public AttachementHolder(View itemView) {
            super(itemView);
            mediaName = itemView.findViewById(R.id.tv_media_name);
            mediaSize = itemView.findViewById(R.id.tv_media_size);
            mediaType = itemView.findViewById(R.id.iv_media_type);
            deleteAttachement = itemView.findViewById(R.id.iv_delete_attachemnt);
            loadingFile = itemView.findViewById(R.id.pb_download_image);

            // The delete icon shows only while the adapter is in add/edit mode at the time this
            // holder is created.
            if (isAddEditView) {
                deleteAttachement.setVisibility(View.VISIBLE);
            } else {
                deleteAttachement.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(this::onClick);
            deleteAttachement.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View v) {
            // Taps on a row that has been removed or not yet laid out have no position and are
            // ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Delete taps reach only the listener, so with no listener they do nothing, while a
            // tap on the row itself opens the attachment URL in a browser.
            if (v.getId() == R.id.iv_delete_attachemnt) {
                if (mClickListener != null) {
                    mClickListener.onAttachemnetDeleteClicked(mAttachements.get(getAdapterPosition()), getAdapterPosition());
                }
            } else if (mClickListener != null) {
                mClickListener.onAttachemnetClicked(mAttachements.get(getAdapterPosition()), getAdapterPosition());
            } else {
                openBrowser(mAttachements.get(getAdapterPosition()).getUrl());
            }
        }
    }

    public class AudioHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CustomTextview audioDuration;
        ImageView playAudio, deleteAttachement;
        SeekBar vumeter;

        ProgressBar loading;
        MediaPlayer mediaPlayer;


        public AudioHolder(View itemView) {
            super(itemView);
            audioDuration = itemView.findViewById(R.id.tv_duration);
            playAudio = itemView.findViewById(R.id.iv_play);
            deleteAttachement = itemView.findViewById(R.id.iv_delete_attachemnt);
            vumeter = itemView.findViewById(R.id.vumeter);

            loading = itemView.findViewById(R.id.pb_load_sound);

            if (isAddEditView) {
                deleteAttachement.setVisibility(View.VISIBLE);
            } else {
                deleteAttachement.setVisibility(View.GONE);
            }
            deleteAttachement.setOnClickListener(this::onClick);

            // Play taps go to the listener only when one exists; otherwise onBindViewHolder
            // attaches the local playback handler.
            if (mClickListener != null)
                playAudio.setOnClickListener(this::onClick);

        }

        @Override
        public void onClick(View v) {
            // The position is read when the tap happens, so it reflects any moves since the row
            // was bound.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                Attachement attch = mAttachements.get(position);

                if (v.getId() == R.id.iv_delete_attachemnt) {
                    mClickListener.onAttachemnetDeleteClicked(mAttachements.get(position), position);
                }

                else {


                    mClickListener.onPlayRecordClicked(attch, position, null);
                }
            }

        }
    }

    /**
     * Formats milliseconds as mm:ss; 45000 gives minutes 0 and "00:45", and 125000 gives minutes 2
     * and seconds 125, reduced to 5, for "02:05". Whenever minutes is above zero the total seconds
     * are at least 60, so the inner branch always runs, and 6000000 ms gives "100:00".
     */
    private String calculateDuration(long duration) {
        String sDuration = "";
        long minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(duration);

        if (minutes == 0) {
            String ssecond = (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
            sDuration = "00:" + ssecond;
        } else {
            if (seconds >= 60) {
                seconds = seconds - minutes * 60;
                String ssecond = (seconds < 10 ? "0" + seconds : String.valueOf(seconds));
                String sminute = (minutes < 10 ? "0" + minutes : String.valueOf(minutes));
                sDuration = sminute + ":" + ssecond;
            }
        }

        return sDuration;
    }

    private void openBrowser(String attachmentUrl) {
        // Parses the URL and asks the system for any activity that can view it, using the Context
        // stored in onCreateViewHolder.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(attachmentUrl));
        context.startActivity(browserIntent);
    }

}
