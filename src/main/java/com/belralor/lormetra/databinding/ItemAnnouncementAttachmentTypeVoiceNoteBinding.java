/*
 * Gives typed access to the views of the voice note attachment layout: a download indicator, a
 * play button, a progress bar, a seek bar and two text views. Both inflate methods build the
 * layout and pass its root to bind. bind looks up each required child in a fixed order and throws
 * as soon as one is absent, so it only builds an instance once every view has been found. All
 * fields are final and set once by the private constructor, so a binding always points at the tree
 * it was bound to.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.belralor.lormetra.R;

public final class ItemAnnouncementAttachmentTypeVoiceNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressBar cprDownloadingVoice;

  @NonNull
  public final ImageButton ibAudioPlay;

  /**
   * Not found by id: bind stores the root view itself here, so this and rootView are the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llAudioPlayerCont;

  @NonNull
  public final ProgressBar progressBarVoice;

  @NonNull
  public final SeekBar sbAudio;

  @NonNull
  public final AppCompatTextView tvAudioCounter;

  @NonNull
  public final AppCompatTextView tvAudioDuration;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * checked for null.
   */
  private ItemAnnouncementAttachmentTypeVoiceNoteBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar cprDownloadingVoice, @NonNull ImageButton ibAudioPlay,
      @NonNull LinearLayout llAudioPlayerCont, @NonNull ProgressBar progressBarVoice,
      @NonNull SeekBar sbAudio, @NonNull AppCompatTextView tvAudioCounter,
      @NonNull AppCompatTextView tvAudioDuration) {
    this.rootView = rootView;
    this.cprDownloadingVoice = cprDownloadingVoice;
    this.ibAudioPlay = ibAudioPlay;
    this.llAudioPlayerCont = llAudioPlayerCont;
    this.progressBarVoice = progressBarVoice;
    this.sbAudio = sbAudio;
    this.tvAudioCounter = tvAudioCounter;
    this.tvAudioDuration = tvAudioDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnnouncementAttachmentTypeVoiceNoteBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnnouncementAttachmentTypeVoiceNoteBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching there would make it return the parent
    // instead of the layout root, and bind needs the layout root.
    View root = inflater.inflate(R.layout.item_announcement_attachment_type_voice_note, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnnouncementAttachmentTypeVoiceNoteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cpr_downloading_voice;
      // The result is assigned to the declared type, so a view with this id but of another class
      // throws ClassCastException rather than the missing-view error.
      CircularProgressBar cprDownloadingVoice = ViewBindings.findChildViewById(rootView, id);
      if (cprDownloadingVoice == null) {
        break missingId;
      }

      id = R.id.ib_audio_play;
      ImageButton ibAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (ibAudioPlay == null) {
        break missingId;
      }

      // The cast runs before the later lookups, so a root that is not a LinearLayout throws
      // ClassCastException even if later children are also absent.
      LinearLayout llAudioPlayerCont = (LinearLayout) rootView;

      id = R.id.progress_bar_voice;
      ProgressBar progressBarVoice = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVoice == null) {
        break missingId;
      }

      id = R.id.sb_audio;
      SeekBar sbAudio = ViewBindings.findChildViewById(rootView, id);
      if (sbAudio == null) {
        break missingId;
      }

      id = R.id.tv_audio_counter;
      AppCompatTextView tvAudioCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioCounter == null) {
        break missingId;
      }

      id = R.id.tv_audio_duration;
      AppCompatTextView tvAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvAudioDuration == null) {
        break missingId;
      }

      return new ItemAnnouncementAttachmentTypeVoiceNoteBinding((LinearLayout) rootView,
          cprDownloadingVoice, ibAudioPlay, llAudioPlayerCont, progressBarVoice, sbAudio,
          tvAudioCounter, tvAudioDuration);
    }
    // Each step sets id just before its lookup, so id names the first failed one. For example, if
    // both sb_audio and tv_audio_counter are absent, the message names only sb_audio.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
