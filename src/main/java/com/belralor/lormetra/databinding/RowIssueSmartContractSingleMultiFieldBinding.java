/*
 * Holds typed references to the views of a row with a label, an add-field text view and a nested
 * RecyclerView inside a LinearLayout root. Both inflate methods end in bind, which looks up the
 * three children in order, keeps them in final fields and throws, naming the first one that is
 * absent. No field aliases the root.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowIssueSmartContractSingleMultiFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A list nested inside this row; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSingleMultiSelection;

  @NonNull
  public final AppCompatTextView tvAddField;

  @NonNull
  public final AppCompatTextView tvLabel;

  private RowIssueSmartContractSingleMultiFieldBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvSingleMultiSelection, @NonNull AppCompatTextView tvAddField,
      @NonNull AppCompatTextView tvLabel) {
    this.rootView = rootView;
    this.rvSingleMultiSelection = rvSingleMultiSelection;
    this.tvAddField = tvAddField;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIssueSmartContractSingleMultiFieldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIssueSmartContractSingleMultiFieldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching is done by addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.row_issue_smart_contract_single_multi_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIssueSmartContractSingleMultiFieldBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Checked first, so it is the one named when every child is absent.
      id = R.id.rvSingleMultiSelection;
      RecyclerView rvSingleMultiSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvSingleMultiSelection == null) {
        break missingId;
      }

      id = R.id.tvAddField;
      AppCompatTextView tvAddField = ViewBindings.findChildViewById(rootView, id);
      if (tvAddField == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root cast comes after all three lookups, so a non-LinearLayout root with all children
      // present throws ClassCastException here.
      return new RowIssueSmartContractSingleMultiFieldBinding((LinearLayout) rootView,
          rvSingleMultiSelection, tvAddField, tvLabel);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
