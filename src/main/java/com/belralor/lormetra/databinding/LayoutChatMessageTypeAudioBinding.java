/*
 * Binds the voice-message layout, a LinearLayout root with seven required children, including a
 * CircularProgressBar and the app's own PlayerVisualizerSeekbar. Callers reach bind either through
 * inflate or directly with an existing view. bind resolves the children one at a time in a fixed
 * order and constructs the binding only after all of them are found, so the seven public fields
 * are non-null and final for the life of the instance.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.belralor.lormetra.R;
import com.belralor.lormetra.features.chat.helper.views.PlayerVisualizerSeekbar;

public final class LayoutChatMessageTypeAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the library's CircularProgressBar, so the view with this ID in the layout must be
   * that type. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressBar cprDownloadingVoice;

  @NonNull
  public final FrameLayout flPlayPauseBg;

  @NonNull
  public final ImageButton ivPlayPause;

  @NonNull
  public final ProgressBar progressBarVoice;

  /**
   * Typed as the app's PlayerVisualizerSeekbar. As with cprDownloadingVoice, the layout element
   * must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final PlayerVisualizerSeekbar seekbarV;

  @NonNull
  public final TextView tvLabelVoiceMessageAndDuration;

  @NonNull
  public final TextView tvTimeMediaPlayer;

  private LayoutChatMessageTypeAudioBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressBar cprDownloadingVoice, @NonNull FrameLayout flPlayPauseBg,
      @NonNull ImageButton ivPlayPause, @NonNull ProgressBar progressBarVoice,
      @NonNull PlayerVisualizerSeekbar seekbarV,
      @NonNull TextView tvLabelVoiceMessageAndDuration, @NonNull TextView tvTimeMediaPlayer) {
    this.rootView = rootView;
    this.cprDownloadingVoice = cprDownloadingVoice;
    this.flPlayPauseBg = flPlayPauseBg;
    this.ivPlayPause = ivPlayPause;
    this.progressBarVoice = progressBarVoice;
    this.seekbarV = seekbarV;
    this.tvLabelVoiceMessageAndDuration = tvLabelVoiceMessageAndDuration;
    this.tvTimeMediaPlayer = tvTimeMediaPlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatMessageTypeAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatMessageTypeAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here so that the inflated root, not the parent, is returned; the root still
    // gets layout parameters derived from the parent when one is given.
    View root = inflater.inflate(R.layout.layout_chat_message_type_audio, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatMessageTypeAudioBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    missingId: {
      // Resource IDs keep the layout's own spelling, so snake_case IDs such as
      // cpr_downloading_voice and progress_bar_voice map to camelCase fields. The other IDs here
      // are already camelCase.
      id = R.id.cpr_downloading_voice;
      CircularProgressBar cprDownloadingVoice = ViewBindings.findChildViewById(rootView, id);
      if (cprDownloadingVoice == null) {
        break missingId;
      }

      id = R.id.flPlayPauseBg;
      FrameLayout flPlayPauseBg = ViewBindings.findChildViewById(rootView, id);
      if (flPlayPauseBg == null) {
        break missingId;
      }

      id = R.id.ivPlayPause;
      ImageButton ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = R.id.progress_bar_voice;
      ProgressBar progressBarVoice = ViewBindings.findChildViewById(rootView, id);
      if (progressBarVoice == null) {
        break missingId;
      }

      id = R.id.seekbarV;
      PlayerVisualizerSeekbar seekbarV = ViewBindings.findChildViewById(rootView, id);
      if (seekbarV == null) {
        break missingId;
      }

      id = R.id.tvLabelVoiceMessageAndDuration;
      TextView tvLabelVoiceMessageAndDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelVoiceMessageAndDuration == null) {
        break missingId;
      }

      id = R.id.tvTimeMediaPlayer;
      TextView tvTimeMediaPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMediaPlayer == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, which is also the lookup order above.
      return new LayoutChatMessageTypeAudioBinding((LinearLayout) rootView, cprDownloadingVoice,
          flPlayPauseBg, ivPlayPause, progressBarVoice, seekbarV, tvLabelVoiceMessageAndDuration,
          tvTimeMediaPlayer);
    }
    // For example, if every view up to ivPlayPause is found but progress_bar_voice is not, id
    // holds R.id.progress_bar_voice and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
