/*
 * Binds progress_dialog_screen_lock, a RelativeLayout root that must contain a ProgressBar with id
 * pb_loading. inflate passes the unattached root to bind. bind returns the binding when the bar
 * exists and otherwise throws a NullPointerException naming pb_loading.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ProgressDialogScreenLockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Always non-null on a constructed binding, because bind throws before construction if the bar
   * is absent.
   */
  @NonNull
  public final ProgressBar pbLoading;

  private ProgressDialogScreenLockBinding(@NonNull RelativeLayout rootView,
      @NonNull ProgressBar pbLoading) {
    this.rootView = rootView;
    this.pbLoading = pbLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressDialogScreenLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressDialogScreenLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so root is this layout's RelativeLayout; attachToParent true
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.progress_dialog_screen_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressDialogScreenLockBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
      if (pbLoading == null) {
        id = R.id.pb_loading;
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even when pb_loading was
      // found.
      return new ProgressDialogScreenLockBinding((RelativeLayout) rootView, pbLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
