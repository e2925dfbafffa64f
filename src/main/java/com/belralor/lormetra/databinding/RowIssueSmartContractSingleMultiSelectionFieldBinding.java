/*
 * Wraps one selection row layout in typed fields: a LinearLayout root holding a check box, a radio
 * button and a RelativeLayout. A caller gets an instance either from inflate, which builds the
 * layout and hands its root to bind, or by calling bind on a root it already has. bind looks up
 * every required child by ID and throws if any one is absent, so a returned binding always has
 * every field set.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowIssueSmartContractSingleMultiSelectionFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbChecked;

  @NonNull
  public final RadioButton rbChecked;

  @NonNull
  public final RelativeLayout rlSelection;

  private RowIssueSmartContractSingleMultiSelectionFieldBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbChecked, @NonNull RadioButton rbChecked,
      @NonNull RelativeLayout rlSelection) {
    this.rootView = rootView;
    this.cbChecked = cbChecked;
    this.rbChecked = rbChecked;
    this.rlSelection = rlSelection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowIssueSmartContractSingleMultiSelectionFieldBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowIssueSmartContractSingleMultiSelectionFieldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater take layout params from the
    // parent without adding the view. The add below does that step, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.row_issue_smart_contract_single_multi_selection_field, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowIssueSmartContractSingleMultiSelectionFieldBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A break therefore leaves id naming the
    // first missing view, checked in the order cb_checked, rb_checked, rl_selection.
    missingId: {
      id = R.id.cb_checked;
      CheckBox cbChecked = ViewBindings.findChildViewById(rootView, id);
      if (cbChecked == null) {
        break missingId;
      }

      id = R.id.rb_checked;
      RadioButton rbChecked = ViewBindings.findChildViewById(rootView, id);
      if (rbChecked == null) {
        break missingId;
      }

      id = R.id.rl_selection;
      RelativeLayout rlSelection = ViewBindings.findChildViewById(rootView, id);
      if (rlSelection == null) {
        break missingId;
      }

      return new RowIssueSmartContractSingleMultiSelectionFieldBinding((LinearLayout) rootView,
          cbChecked, rbChecked, rlSelection);
    }
    // Reached only through a break. getResourceName turns the stored integer ID into its readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
