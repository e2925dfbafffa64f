/*
 * Gives typed access to the row_smart_contract_field layout, a LinearLayout root with two
 * AppCompatTextView children, tvLabel and tvValue. Both inflate overloads end in bind, which
 * returns a holder only when both children are present.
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

public final class RowSmartContractFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvLabel;

  @NonNull
  public final AppCompatTextView tvValue;

  private RowSmartContractFieldBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvLabel, @NonNull AppCompatTextView tvValue) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSmartContractFieldBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is returned detached; the overload with parent and flag does
    // the work.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSmartContractFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the root LinearLayout is returned. When attachToParent is true,
    // addView is called on parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.row_smart_contract_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSmartContractFieldBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvValue;
      AppCompatTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // Only reached when both lookups succeeded; rootView must itself be a LinearLayout.
      return new RowSmartContractFieldBinding((LinearLayout) rootView, tvLabel, tvValue);
    }
    // If tvLabel is found but tvValue is not, id holds R.id.tvValue here and the message names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
