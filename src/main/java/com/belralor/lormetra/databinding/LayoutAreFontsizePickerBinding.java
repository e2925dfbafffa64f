/*
 * Binds a font-size picker layout: a preview text view, a seek bar and three text views under a
 * LinearLayout root. Both inflate paths end in bind, which looks up the five children in order and
 * throws a NullPointerException naming the first one absent. Only a full set reaches the private
 * constructor. No listeners are set here; callers wire the seek bar and labels through the public
 * fields.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutAreFontsizePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView areFontsizePreview;

  /**
   * Found by R.id.are_fontsize_seekbar; a view of another class under that id makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final SeekBar areFontsizeSeekbar;

  @NonNull
  public final TextView tvFontLarge;

  @NonNull
  public final TextView tvFontNormal;

  @NonNull
  public final TextView tvFontSmall;

  private LayoutAreFontsizePickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView areFontsizePreview, @NonNull SeekBar areFontsizeSeekbar,
      @NonNull TextView tvFontLarge, @NonNull TextView tvFontNormal, @NonNull TextView tvFontSmall) {
    this.rootView = rootView;
    this.areFontsizePreview = areFontsizePreview;
    this.areFontsizeSeekbar = areFontsizeSeekbar;
    this.tvFontLarge = tvFontLarge;
    this.tvFontNormal = tvFontNormal;
    this.tvFontSmall = tvFontSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAreFontsizePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAreFontsizePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the picker's root, which bind casts to
    // LinearLayout; attaching happens just below if requested.
    View root = inflater.inflate(R.layout.layout_are_fontsize_picker, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAreFontsizePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup: with the preview and seek bar present but
    // tvFontLarge absent, the message names R.id.tvFontLarge and the two later text views are not
    // checked.
    missingId: {
      id = R.id.are_fontsize_preview;
      TextView areFontsizePreview = ViewBindings.findChildViewById(rootView, id);
      if (areFontsizePreview == null) {
        break missingId;
      }

      id = R.id.are_fontsize_seekbar;
      SeekBar areFontsizeSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (areFontsizeSeekbar == null) {
        break missingId;
      }

      id = R.id.tvFontLarge;
      TextView tvFontLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvFontLarge == null) {
        break missingId;
      }

      id = R.id.tvFontNormal;
      TextView tvFontNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvFontNormal == null) {
        break missingId;
      }

      id = R.id.tvFontSmall;
      TextView tvFontSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSmall == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutAreFontsizePickerBinding((LinearLayout) rootView, areFontsizePreview,
          areFontsizeSeekbar, tvFontLarge, tvFontNormal, tvFontSmall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
