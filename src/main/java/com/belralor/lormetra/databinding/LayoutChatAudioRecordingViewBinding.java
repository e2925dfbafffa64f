/*
 * Binds the chat audio recording layout, resolving eight named views under a LinearLayout root,
 * including the app's PlayerVisualizerSeekbar. Both inflate overloads inflate
 * R.layout.layout_chat_audio_recording_view and pass the tree to bind, which alone calls the
 * private constructor. bind throws on the first id with no matching view, so every field of a
 * returned binding is non-null.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class LayoutChatAudioRecordingViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the lookup succeeds only if the view with this id is a FrameLayout or
   * a subclass.
   */
  @NonNull
  public final FrameLayout btnPlayPauseVoiceNote;

  @NonNull
  public final ImageButton ibDeleteVoiceNote;

  @NonNull
  public final ImageButton ibStopRecording;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final LinearLayout llRecordingStoppedView;

  /**
   * Typed as PlayerVisualizerSeekbar; a view of any other class under this id makes bind throw
   * ClassCastException at the lookup.
   */
  @NonNull
  public final PlayerVisualizerSeekbar seekbarV;

  @NonNull
  public final TextView tvMediaPlayerDuration;

  @NonNull
  public final TextView tvRecordingTimer;

  /**
   * Private, so every instance comes from bind with all eight views already checked.
   */
  private LayoutChatAudioRecordingViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout btnPlayPauseVoiceNote, @NonNull ImageButton ibDeleteVoiceNote,
      @NonNull ImageButton ibStopRecording, @NonNull ImageView ivPlayPause,
      @NonNull LinearLayout llRecordingStoppedView, @NonNull PlayerVisualizerSeekbar seekbarV,
      @NonNull TextView tvMediaPlayerDuration, @NonNull TextView tvRecordingTimer) {
    this.rootView = rootView;
    this.btnPlayPauseVoiceNote = btnPlayPauseVoiceNote;
    this.ibDeleteVoiceNote = ibDeleteVoiceNote;
    this.ibStopRecording = ibStopRecording;
    this.ivPlayPause = ivPlayPause;
    this.llRecordingStoppedView = llRecordingStoppedView;
    this.seekbarV = seekbarV;
    this.tvMediaPlayerDuration = tvMediaPlayerDuration;
    this.tvRecordingTimer = tvRecordingTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatAudioRecordingViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatAudioRecordingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root for bind instead of the parent.
    View root = inflater.inflate(R.layout.layout_chat_audio_recording_view, parent, false);
    // Requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatAudioRecordingViewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id names it in the thrown exception.
    int id;
    missingId: {
      // Lookups run in field-name order and stop at the first failure. For example, if ivPlayPause
      // is absent, id is R.id.ivPlayPause and the four later views are never looked up.
      id = R.id.btnPlayPauseVoiceNote;
      FrameLayout btnPlayPauseVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPauseVoiceNote == null) {
        break missingId;
      }

      id = R.id.ibDeleteVoiceNote;
      ImageButton ibDeleteVoiceNote = ViewBindings.findChildViewById(rootView, id);
      if (ibDeleteVoiceNote == null) {
        break missingId;
      }

      id = R.id.ibStopRecording;
      ImageButton ibStopRecording = ViewBindings.findChildViewById(rootView, id);
      if (ibStopRecording == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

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

      id = R.id.tvRecordingTimer;
      TextView tvRecordingTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTimer == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or a ClassCastException is thrown after
      // all lookups have passed.
      return new LayoutChatAudioRecordingViewBinding((LinearLayout) rootView, btnPlayPauseVoiceNote,
          ibDeleteVoiceNote, ibStopRecording, ivPlayPause, llRecordingStoppedView, seekbarV,
          tvMediaPlayerDuration, tvRecordingTimer);
    }
    // id names the failed lookup, expanded by getResourceName to package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
