/*
 * Wraps the dialog_chips_email layout, whose root is a ScrollView, and binds no child views.
 * inflate leads to bind, which only checks the root and casts it.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belralor.lormetra.R;

public final class DialogChipsEmailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  private DialogChipsEmailBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChipsEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChipsEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflating with attachToRoot false returns the ScrollView itself, and it is attached by hand
    // afterward. parent must be non-null when attachToRoot is true.
    View root = inflater.inflate(R.layout.dialog_chips_email, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChipsEmailBinding bind(@NonNull View rootView) {
    // This explicit check reports a named null error before the cast. A root that is not a
    // ScrollView fails the cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogChipsEmailBinding((ScrollView) rootView);
  }
}
