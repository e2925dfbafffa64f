/*
 * Binds a time-block layout whose RelativeLayout root contains a drag handle, a label and the
 * block's LinearLayout. bind looks up the three children by id and throws with the first absent
 * one. The root is exposed twice, through getRoot and through timeBlockParent.
 */
package com.lormetra.indicators.databinding;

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

import com.lormetra.indicators.R;

public final class LayoutTimeBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dragHandle;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout timeBlock;

  /**
   * The same object as rootView. It comes from the root by cast, not by lookup, so it can never be
   * the missing view.
   */
  @NonNull
  public final RelativeLayout timeBlockParent;

  private LayoutTimeBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dragHandle, @NonNull TextView label, @NonNull LinearLayout timeBlock,
      @NonNull RelativeLayout timeBlockParent) {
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
  public static LayoutTimeBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the RelativeLayout root that bind casts.
    View root = inflater.inflate(R.layout.layout_time_block, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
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

      id = R.id.timeBlock;
      LinearLayout timeBlock = ViewBindings.findChildViewById(rootView, id);
      if (timeBlock == null) {
        break missingId;
      }

      // Taken by cast rather than lookup, since findChildViewById searches only the root's
      // descendants and would not find the root itself.
      RelativeLayout timeBlockParent = (RelativeLayout) rootView;

      return new LayoutTimeBlockBinding((RelativeLayout) rootView, dragHandle, label, timeBlock,
          timeBlockParent);
    }
    // id holds the last lookup tried, which is one of dragHandle, label or timeBlock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
