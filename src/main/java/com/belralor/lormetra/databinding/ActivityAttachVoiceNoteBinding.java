/*
 * Binds the views of the activity_attach_voice_note layout: two buttons, three image buttons, a
 * PlayerVisualizerSeekbar, a timer TextView with its LinearLayout, and a WaveView. Both inflate
 * methods inflate the layout and pass its root to bind. bind resolves all nine children by id in
 * order and returns a binding only if none is absent. The first absent id stops the lookups and
 * raises a NullPointerException that names it.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.chat.helper.views.PlayerVisualizerSeekbar;
import com.belralor.lormetra.features.main.simplestrataactivites.waveview.WaveView;

/**
 * All fields are assigned once in the private constructor, so each binding refers to the views of
 * one inflated layout.
 */
public final class ActivityAttachVoiceNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton attachDisableButton;

  @NonNull
  public final AppCompatButton attachEnableButton;

  @NonNull
  public final ImageButton deleteImageButton;

  @NonNull
  public final ImageButton playImageButton;

  @NonNull
  public final ImageButton record;

  @NonNull
  public final PlayerVisualizerSeekbar seekbarV;

  @NonNull
  public final TextView timer;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final WaveView waveView;

  /**
   * Stores the references without checking them; bind has already ensured that none is null.
   */
  private ActivityAttachVoiceNoteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton attachDisableButton, @NonNull AppCompatButton attachEnableButton,
      @NonNull ImageButton deleteImageButton, @NonNull ImageButton playImageButton,
      @NonNull ImageButton record, @NonNull PlayerVisualizerSeekbar seekbarV,
      @NonNull TextView timer, @NonNull LinearLayout timerLayout, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.attachDisableButton = attachDisableButton;
    this.attachEnableButton = attachEnableButton;
    this.deleteImageButton = deleteImageButton;
    this.playImageButton = playImageButton;
    this.record = record;
    this.seekbarV = seekbarV;
    this.timer = timer;
    this.timerLayout = timerLayout;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAttachVoiceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAttachVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the inflated root rather than the parent. The
    // parent, when given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_attach_voice_note, parent, false);
    // parent must be non-null here, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, as the final cast requires, and must contain all nine ids
   * below.
   */
  @NonNull
  public static ActivityAttachVoiceNoteBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so on a break it names the view that was not found. For
    // example, a layout lacking wave_view leaves id at R.id.wave_view after the eight earlier
    // lookups succeed.
    missingId: {
      id = R.id.attach_disable_button;
      AppCompatButton attachDisableButton = ViewBindings.findChildViewById(rootView, id);
      if (attachDisableButton == null) {
        break missingId;
      }

      id = R.id.attach_enable_button;
      AppCompatButton attachEnableButton = ViewBindings.findChildViewById(rootView, id);
      if (attachEnableButton == null) {
        break missingId;
      }

      id = R.id.delete_image_button;
      ImageButton deleteImageButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteImageButton == null) {
        break missingId;
      }

      id = R.id.play_image_button;
      ImageButton playImageButton = ViewBindings.findChildViewById(rootView, id);
      if (playImageButton == null) {
        break missingId;
      }

      id = R.id.record;
      ImageButton record = ViewBindings.findChildViewById(rootView, id);
      if (record == null) {
        break missingId;
      }

      id = R.id.seekbarV;
      PlayerVisualizerSeekbar seekbarV = ViewBindings.findChildViewById(rootView, id);
      if (seekbarV == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ViewBindings.findChildViewById(rootView, id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timer_layout;
      LinearLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
      if (timerLayout == null) {
        break missingId;
      }

      id = R.id.wave_view;
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // Only reached when every lookup returned non-null.
      return new ActivityAttachVoiceNoteBinding((LinearLayout) rootView, attachDisableButton,
          attachEnableButton, deleteImageButton, playImageButton, record, seekbarV, timer,
          timerLayout, waveView);
    }
    // Converts the failing id into its resource name for the exception message. Ids with no name
    // make getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
