/*
 * Binds a spinner row, rooted in a LinearLayout, that holds one text view. The inflate overloads
 * build the tree from R.layout.row_custom_spinner and pass the root to bind. bind exposes the root
 * both through getRoot and as lvContainer, looks up tvText among its children, and returns the
 * holder. If tvText is not found, it throws a NullPointerException naming that id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowCustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to it.
   */
  @NonNull
  public final LinearLayout lvContainer;

  @NonNull
  public final AppCompatTextView tvText;

  private RowCustomSpinnerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lvContainer, @NonNull AppCompatTextView tvText) {
    this.rootView = rootView;
    this.lvContainer = lvContainer;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so that the row itself, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.row_custom_spinner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCustomSpinnerBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // This cast runs before any id is checked. A root that is not a LinearLayout therefore fails
      // with ClassCastException even if tvText is absent.
      LinearLayout lvContainer = (LinearLayout) rootView;

      id = R.id.tvText;
      AppCompatTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new RowCustomSpinnerBinding((LinearLayout) rootView, lvContainer, tvText);
    }
    // Only a failed tvText lookup gets here, so the message always names tvText's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
