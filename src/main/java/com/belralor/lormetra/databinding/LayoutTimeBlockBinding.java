/*
 * Wraps the time block layout and exposes its RelativeLayout root, a drag handle and an inner
 * block as LinearLayouts, and a label text view. inflate builds the tree from the layout resource
 * and passes it to bind. bind looks up the three children by id and also exposes the root a second
 * time as timeBlockParent.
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

public final class LayoutTimeBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dragHandle;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout timeBlock;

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
    // parent is given to the inflater only for layout parameters. Attaching is done by addView
    // below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.layout_time_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeBlockBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so when the block is left early it holds the first missing id
    // among dragHandle, label and timeBlock.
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

      // timeBlockParent is the cast root, not a looked-up child, so it cannot be missing and is
      // the same object getRoot returns.
      RelativeLayout timeBlockParent = (RelativeLayout) rootView;

      return new LayoutTimeBlockBinding((RelativeLayout) rootView, dragHandle, label, timeBlock,
          timeBlockParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
