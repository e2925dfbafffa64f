/*
 * Callbacks for an attachment row: opening it, deleting it and playing a recording. Each callback
 * gets the attachment and its row position.
 */
package interfaces;

import android.media.MediaPlayer;

import models.Attachement;

/**
 * Clicks on an attachment row.
 */
public interface AttachementClickListener {
    void onAttachemnetClicked(Attachement attachment, int position);

    void onAttachemnetDeleteClicked(Attachement attachment, int position);

    /**
     * Unlike the other two callbacks, this one also hands over a MediaPlayer along with the
     * attachment.
     */
    void onPlayRecordClicked(Attachement attachment, int position, MediaPlayer mediaPlayer);
}
