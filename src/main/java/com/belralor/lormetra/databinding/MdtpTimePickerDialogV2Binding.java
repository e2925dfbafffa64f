/*
 * Holds typed references to the views of the mdtp_time_picker_dialog_v2 layout, so callers need
 * not look them up again. Both inflate overloads end in bind. bind finds the time display
 * background and the RadialPickerLayout under a LinearLayout root, and throws a
 * NullPointerException naming the first id it cannot find. The root also serves as
 * mdtpTimePickerDialog, so getRoot and that field return the same object.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;

/**
 * Fields never change after construction, and instances come only from bind because the
 * constructor is private.
 */
public final class MdtpTimePickerDialogV2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View mdtpTimeDisplayBackground;

  @NonNull
  public final RadialPickerLayout mdtpTimePicker;

  /**
   * Same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout mdtpTimePickerDialog;

  private MdtpTimePickerDialogV2Binding(@NonNull LinearLayout rootView,
      @NonNull View mdtpTimeDisplayBackground, @NonNull RadialPickerLayout mdtpTimePicker,
      @NonNull LinearLayout mdtpTimePickerDialog) {
    this.rootView = rootView;
    this.mdtpTimeDisplayBackground = mdtpTimeDisplayBackground;
    this.mdtpTimePicker = mdtpTimePicker;
    this.mdtpTimePickerDialog = mdtpTimePickerDialog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MdtpTimePickerDialogV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdtpTimePickerDialogV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for it, but attachToRoot is
    // false, so root is the layout's own root and not the parent; attaching happens below, and
    // with attachToParent true the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.mdtp_time_picker_dialog_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdtpTimePickerDialogV2Binding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      View mdtpTimeDisplayBackground = ViewBindings.findChildViewById(rootView, R.id.mdtp_time_display_background);
      if (mdtpTimeDisplayBackground == null) {
        id = R.id.mdtp_time_display_background;
        break missingId;
      }
      RadialPickerLayout mdtpTimePicker = ViewBindings.findChildViewById(rootView, R.id.mdtp_time_picker);
      if (mdtpTimePicker == null) {
        id = R.id.mdtp_time_picker;
        break missingId;
      }
      // No lookup is done here because the dialog container is the root itself; the cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout mdtpTimePickerDialog = (LinearLayout) rootView;

      return new MdtpTimePickerDialogV2Binding((LinearLayout) rootView, mdtpTimeDisplayBackground,
          mdtpTimePicker, mdtpTimePickerDialog);
    }
    // getResourceName returns the package:type/entry form, so when the picker is absent the
    // message ends in id/mdtp_time_picker.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
