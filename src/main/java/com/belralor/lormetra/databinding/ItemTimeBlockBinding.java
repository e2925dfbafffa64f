/*
 * Gives typed access to a time block layout under a RelativeLayout root. The layout holds a drag
 * handle, a label and an inner block container. inflate builds the layout, and bind checks the
 * three children in order and throws on the first one missing. timeBlockParent is the root itself,
 * not a looked-up child.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ItemTimeBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dragHandle;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout timeBlock;

  /**
   * Same object as rootView; bind assigns it from the root.
   */
  @NonNull
  public final RelativeLayout timeBlockParent;

  private ItemTimeBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dragHandle, @NonNull TextView label,
      @NonNull LinearLayout timeBlock, @NonNull RelativeLayout timeBlockParent) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.label = label;
    this.timeBlock = timeBlock;
    this.timeBlockParent = timeBlockParent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no parent layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout root itself.
    View root = inflater.inflate(R.layout.item_time_block, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeBlockBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.dragHandle;
      LinearLayout dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // The lookup stays within this rootView, so the same id appearing in another layout does not
      // interfere.
      id = R.id.timeBlock;
      LinearLayout timeBlock = ViewBindings.findChildViewById(rootView, id);
      if (timeBlock == null) {
        break missingId;
      }

      // The cast comes after all three lookups, so a missing child is reported before a wrong root
      // type.
      RelativeLayout timeBlockParent = (RelativeLayout) rootView;

      return new ItemTimeBlockBinding((RelativeLayout) rootView, dragHandle, label, timeBlock,
          timeBlockParent);
    }
    // id holds the first of dragHandle, label and timeBlock that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
