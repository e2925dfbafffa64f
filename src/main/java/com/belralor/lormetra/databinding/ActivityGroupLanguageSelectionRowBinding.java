/*
 * Wraps an inflated row layout that holds a checkbox and a text label, and gives typed access to
 * both views. Both inflate methods end in bind, and a caller with an existing row view can call
 * bind directly. bind resolves each required child by id and returns a binding holding them all,
 * or throws an exception naming the first id it could not find. The root view is also exposed as
 * parentlayout, so that field and rootView are the same object.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityGroupLanguageSelectionRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cblanguage;

  @NonNull
  public final RelativeLayout parentlayout;

  @NonNull
  public final AppCompatTextView txtlanguage;

  private ActivityGroupLanguageSelectionRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cblanguage, @NonNull RelativeLayout parentlayout,
      @NonNull AppCompatTextView txtlanguage) {
    this.rootView = rootView;
    this.cblanguage = cblanguage;
    this.parentlayout = parentlayout;
    this.txtlanguage = txtlanguage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupLanguageSelectionRowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent given, the row gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupLanguageSelectionRowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout params. The row
    // is added by hand only when attachToParent is true, and parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_group_language_selection_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupLanguageSelectionRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cblanguage;
      AppCompatCheckBox cblanguage = ViewBindings.findChildViewById(rootView, id);
      if (cblanguage == null) {
        break missingId;
      }

      // No lookup is done for the root itself. A root that is not a RelativeLayout fails this cast
      // with ClassCastException, not the missing-view exception.
      RelativeLayout parentlayout = (RelativeLayout) rootView;

      id = R.id.txtlanguage;
      AppCompatTextView txtlanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtlanguage == null) {
        break missingId;
      }

      return new ActivityGroupLanguageSelectionRowBinding((RelativeLayout) rootView, cblanguage,
          parentlayout, txtlanguage);
    }
    // After a break, id still holds the last id assigned, for example R.id.txtlanguage when the
    // checkbox was found but the label was not. getResourceName turns that number into the full
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
