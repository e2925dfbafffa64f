/*
 * Binds the layout_create_post_attachment_audio layout: a LinearLayout root holding a delete
 * button, a play/pause image, a nested LinearLayout, a PlayerVisualizerSeekbar and a duration
 * text. Callers use inflate to create the views, or bind to wrap views already inflated. Both
 * paths check that all five children exist and return a binding whose fields are never null.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.chat.helper.views.PlayerVisualizerSeekbar;

public final class LayoutCreatePostAttachmentAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibDeleteVoiceNote;

  @NonNull
  public final ImageView ivPlayPauseAudio;

  @NonNull
  public final LinearLayout llRecordingStoppedView;

  /**
   * An app-defined PlayerVisualizerSeekbar; the lookup result is assigned as this type, so the
   * layout must use that class for this id.
   */
  @NonNull
  public final PlayerVisualizerSeekbar seekbarV;

  @NonNull
  public final TextView tvMediaPlayerDuration;

  private LayoutCreatePostAttachmentAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibDeleteVoiceNote, @NonNull ImageView ivPlayPauseAudio,
      @NonNull LinearLayout llRecordingStoppedView, @NonNull PlayerVisualizerSeekbar seekbarV,
      @NonNull TextView tvMediaPlayerDuration) {
    this.rootView = rootView;
    this.ibDeleteVoiceNote = ibDeleteVoiceNote;
    this.ivPlayPauseAudio = ivPlayPauseAudio;
    this.llRecordingStoppedView = llRecordingStoppedView;
    this.seekbarV = seekbarV;
    this.tvMediaPlayerDuration = tvMediaPlayerDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCreatePostAttachmentAudioBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreatePostAttachmentAudioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_create_post_attachment_audio, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreatePostAttachmentAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The first null lookup ends the block, with id pointing at that view.
    missingId: {
      id = R.id.ibDeleteVoiceNote;
      ImageButton ibDeleteVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (ibDeleteVoiceNote == null) {
        break missingId;
      }

      id = R.id.ivPlayPauseAudio;
      ImageView ivPlayPauseAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPauseAudio == null) {
        break missingId;
      }

      // Found beneath the root, so llRecordingStoppedView is a nested LinearLayout and a separate
      // view from rootView.
      id = R.id.llRecordingStoppedView;
      LinearLayout llRecordingStoppedView = ViewBindings.findChildViewById(rootView, id);
      if (llRecordingStoppedView == null) {
        break missingId;
      }

      id = R.id.seekbarV;
      PlayerVisualizerSeekbar seekbarV = ViewBindings.findChildViewById(rootView, id);
      if (seekbarV == null) {
        break missingId;
      }

      id = R.id.tvMediaPlayerDuration;
      TextView tvMediaPlayerDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMediaPlayerDuration == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type throws a ClassCastException here,
      // even after all lookups pass.
      return new LayoutCreatePostAttachmentAudioBinding((LinearLayout) rootView, ibDeleteVoiceNote,
          ivPlayPauseAudio, llRecordingStoppedView, seekbarV, tvMediaPlayerDuration);
    }
    // Produces a message such as "Missing required view with ID:
    // com.belralor.lormetra:id/seekbarV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
