/*
 * Wraps the row_power_menu layout, whose LinearLayout root holds four child LinearLayouts that are
 * found by id, and also exposes the root itself. The single-argument inflate delegates with no
 * parent, the three-argument form may attach the row, and both hand the tree to bind. bind fills
 * the fields only when every child is present and otherwise throws, naming the absent id.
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

public final class RowPowerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMenuCopy;

  @NonNull
  public final LinearLayout llMenuDelete;

  @NonNull
  public final LinearLayout llMenuReply;

  @NonNull
  public final LinearLayout llMenuSelect;

  /**
   * Points to the root LinearLayout, the same object getRoot returns, and bind assigns it without
   * a lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  private RowPowerMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMenuCopy,
      @NonNull LinearLayout llMenuDelete, @NonNull LinearLayout llMenuReply,
      @NonNull LinearLayout llMenuSelect, @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.llMenuCopy = llMenuCopy;
    this.llMenuDelete = llMenuDelete;
    this.llMenuReply = llMenuReply;
    this.llMenuSelect = llMenuSelect;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowPowerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowPowerMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout params are taken here, and attaching is left to the addView below,
    // so a null parent works only while attachToParent is false.
    View root = inflater.inflate(R.layout.row_power_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPowerMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    missingId: {
      // Lookups run in field order, so when several ids are absent the error names the first of
      // copy, delete, reply and select that is missing.
      id = R.id.llMenuCopy;
      LinearLayout llMenuCopy = ViewBindings.findChildViewById(rootView, id);
      if (llMenuCopy == null) {
        break missingId;
      }

      id = R.id.llMenuDelete;
      LinearLayout llMenuDelete = ViewBindings.findChildViewById(rootView, id);
      if (llMenuDelete == null) {
        break missingId;
      }

      id = R.id.llMenuReply;
      LinearLayout llMenuReply = ViewBindings.findChildViewById(rootView, id);
      if (llMenuReply == null) {
        break missingId;
      }

      id = R.id.llMenuSelect;
      LinearLayout llMenuSelect = ViewBindings.findChildViewById(rootView, id);
      if (llMenuSelect == null) {
        break missingId;
      }

      // This runs after all lookups succeed, so a root that is not a LinearLayout fails here with
      // a ClassCastException instead of the missing-view error.
      LinearLayout llParent = (LinearLayout) rootView;

      return new RowPowerMenuBinding((LinearLayout) rootView, llMenuCopy, llMenuDelete, llMenuReply,
          llMenuSelect, llParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
