/*
 * Wraps the row_filter_simple_strata_participants_header layout: a LinearLayoutCompat root and one
 * AppCompatTextView child found by id. inflate builds the tree and passes its root to bind, which
 * looks up tvText and either returns a binding holding both views or throws naming the missing id.
 * Unlike the single-view header bindings, the text view here is a child, not the root.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowFilterSimpleStrataParticipantsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found by the id tvText under the root, so it is a distinct object from rootView.
   */
  @NonNull
  public final AppCompatTextView tvText;

  private RowFilterSimpleStrataParticipantsHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RowFilterSimpleStrataParticipantsHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowFilterSimpleStrataParticipantsHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the row itself is returned to bind.
    View root = inflater.inflate(R.layout.row_filter_simple_strata_participants_header, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowFilterSimpleStrataParticipantsHeaderBinding bind(@NonNull View rootView) {
    // Set before the lookup so the message after a break can name it.
    int id;
    // With a single lookup, a break always means tvText was not found.
    missingId: {
      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // The root is cast only after tvText is found; a root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new RowFilterSimpleStrataParticipantsHeaderBinding((LinearLayoutCompat) rootView,
          tvText);
    }
    // Turns R.id.tvText into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
