/*
 * Binds the fragment_voice_note layout, rooted in a LinearLayout, to typed references for its
 * record, play and delete image buttons, a pair of attach buttons, a timer text with its own row,
 * a PlayerVisualizerSeekbar and a WaveView. Both inflate overloads funnel into bind, which finds
 * the nine children in declaration order and throws a NullPointerException naming the first id it
 * cannot find. Each lookup is typed, so the two custom views must be those classes in the layout.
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

public final class FragmentVoiceNoteBinding implements ViewBinding {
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

  /**
   * Typed to the app's own PlayerVisualizerSeekbar, so the view with id seekbarV in the layout
   * must be that class or a subclass.
   */
  @NonNull
  public final PlayerVisualizerSeekbar seekbarV;

  @NonNull
  public final TextView timer;

  @NonNull
  public final LinearLayout timerLayout;

  @NonNull
  public final WaveView waveView;

  private FragmentVoiceNoteBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton attachDisableButton,
      @NonNull AppCompatButton attachEnableButton, @NonNull ImageButton deleteImageButton,
      @NonNull ImageButton playImageButton, @NonNull ImageButton record,
      @NonNull PlayerVisualizerSeekbar seekbarV, @NonNull TextView timer,
      @NonNull LinearLayout timerLayout, @NonNull WaveView waveView) {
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
  public static FragmentVoiceNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVoiceNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, with parent supplying layout params only when it is given;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_voice_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVoiceNoteBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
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
      // findChildViewById returns the view cast to the requested type; if the layout declares a
      // different class under seekbarV, the assignment throws ClassCastException instead of taking
      // the missing-id path.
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
      // Last lookup; reaching the constructor below means all nine children exist.
      WaveView waveView = ViewBindings.findChildViewById(rootView, id);
      if (waveView == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list, since several arguments
      // share the types AppCompatButton and ImageButton and a swap would still compile.
      return new FragmentVoiceNoteBinding((LinearLayout) rootView, attachDisableButton,
          attachEnableButton, deleteImageButton, playImageButton, record, seekbarV, timer,
          timerLayout, waveView);
    }
    // For instance, if timer is missing but the six views before it were found, id is R.id.timer
    // and the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
