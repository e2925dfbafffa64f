/*
 * Finds the selection radio button, checkbox and row container in an item view and stores the two
 * buttons on the holder. It also sends debounced clicks on the container to the holder's
 * onClickListener. unbind() reverses this once: it clears the holder's fields and the click
 * listener, and a second call throws IllegalStateException because target is already null.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class SingleMultiFieldsRecyclerAdapter$IssueContractTypeItemViewHolder_ViewBinding implements Unbinder {
  private SingleMultiFieldsRecyclerAdapter.IssueContractTypeItemViewHolder target;

  /**
   * Kept so unbind() can detach the click listener from the container view.
   */
  private View viewRlSelection;

  public SingleMultiFieldsRecyclerAdapter$IssueContractTypeItemViewHolder_ViewBinding(
      final SingleMultiFieldsRecyclerAdapter.IssueContractTypeItemViewHolder target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not a RadioButton; the quoted
    // text names the field in that error.
    target.rbSingleSelection = Utils.findRequiredViewAsType(source, R.id.rb_checked, "field 'rbSingleSelection'", RadioButton.class);
    target.cbMultiSelection = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'cbMultiSelection'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.rl_selection, "method 'onClickListener'");
    viewRlSelection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleMultiFieldsRecyclerAdapter.IssueContractTypeItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSingleSelection = null;
    target.cbMultiSelection = null;

    viewRlSelection.setOnClickListener(null);
    viewRlSelection = null;
  }
}
