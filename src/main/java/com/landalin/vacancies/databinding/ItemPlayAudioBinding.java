/*
 * Binds one audio playback item: delete and play image views, a loading progress bar, a duration
 * text view and a SeekBar named vumeter. Callers obtain it from inflate, which always finishes in
 * bind, or from bind on an existing view. bind resolves the five ids in declaration order and
 * builds the binding only when all exist, so no public field is null on a returned instance. A
 * missing id raises a NullPointerException carrying its resource name.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemPlayAudioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteAttachemnt;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ProgressBar pbLoadSound;

  @NonNull
  public final CustomTextview tvDuration;

  @NonNull
  public final SeekBar vumeter;

  /**
   * Private so that instances come only from bind, which has already null-checked each argument.
   */
  private ItemPlayAudioBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDeleteAttachemnt, @NonNull ImageView ivPlay,
      @NonNull ProgressBar pbLoadSound, @NonNull CustomTextview tvDuration,
      @NonNull SeekBar vumeter) {
    this.rootView = rootView;
    this.ivDeleteAttachemnt = ivDeleteAttachemnt;
    this.ivPlay = ivPlay;
    this.pbLoadSound = pbLoadSound;
    this.tvDuration = tvDuration;
    this.vumeter = vumeter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayAudioBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_play_audio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayAudioBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Example: with iv_play present but pb_load_sound missing, the block breaks at the third
    // check, tv_duration and vumeter are never looked up, and id still holds R.id.pb_load_sound.
    missingId: {
      id = R.id.iv_delete_attachemnt;
      ImageView ivDeleteAttachemnt = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAttachemnt == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.pb_load_sound;
      ProgressBar pbLoadSound = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadSound == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      CustomTextview tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.vumeter;
      SeekBar vumeter = ViewBindings.findChildViewById(rootView, id);
      if (vumeter == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemPlayAudioBinding((LinearLayout) rootView, ivDeleteAttachemnt, ivPlay,
          pbLoadSound, tvDuration, vumeter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
