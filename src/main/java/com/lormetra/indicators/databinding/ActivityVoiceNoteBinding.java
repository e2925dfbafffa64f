/*
 * Holds typed references to the nine views of one inflated layout, with a LinearLayout as root:
 * two AppCompat buttons, three image buttons, a text view inside a LinearLayout, and the app's own
 * seekbar and wave views. inflate creates the view tree and passes it to bind. bind finds each
 * child by id and builds the binding through the private constructor, or throws naming the first
 * id it could not find. After that, callers reach the views through the public final fields.
 */
package com.lormetra.indicators.databinding;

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

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.PlayerVisualizerSeekbar;
import com.lormetra.indicators.views.WaveView;

/**
 * All fields are final and assigned once, so one binding always refers to one view tree; a new
 * inflate or bind call yields a separate object.
 */
public final class ActivityVoiceNoteBinding implements ViewBinding {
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
   * Callable only from bind, which guarantees that none of these arguments is null.
   */
  private ActivityVoiceNoteBinding(@NonNull LinearLayout rootView,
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
  public static ActivityVoiceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is left unattached and carries no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to compute layout params; attaching is done
    // separately below, so the binding's root is the inflated view either way.
    View root = inflater.inflate(R.layout.activity_voice_note, parent, false);
    // Attaching requires a non-null parent; a null one throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceNoteBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // Lookups run in the order the fields are declared, and id is overwritten before each one. A
    // break therefore leaves id at the first view that was not found. If record is absent, for
    // instance, the first four lookups succeed and the thrown message names R.id.record.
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
      // The lookup's generic return type is inferred from this declaration; a view with this id
      // that is not a PlayerVisualizerSeekbar fails with ClassCastException here rather than
      // returning null.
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

      // The root is cast only after every child is found; a root of another type throws
      // ClassCastException.
      return new ActivityVoiceNoteBinding((LinearLayout) rootView, attachDisableButton,
          attachEnableButton, deleteImageButton, playImageButton, record, seekbarV, timer,
          timerLayout, waveView);
    }
    // Converts the id to its full resource name so the NullPointerException message names the
    // missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
