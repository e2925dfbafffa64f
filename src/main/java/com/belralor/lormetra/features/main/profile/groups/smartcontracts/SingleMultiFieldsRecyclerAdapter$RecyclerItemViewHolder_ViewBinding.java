/*
 * Uses the same binding scheme as the contract-type row, for an editable row. It also binds the
 * text input layout and edit text, and wires two click targets, the selection container and the
 * delete button, to one holder method that tells them apart by view id. unbind() clears all four
 * holder fields and both listeners, and may run only once.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputLayout;

public class SingleMultiFieldsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private SingleMultiFieldsRecyclerAdapter.RecyclerItemViewHolder target;

  private View viewRlSelection;

  /**
   * Held alongside viewRlSelection so that unbind() can remove both listeners.
   */
  private View viewBtnDelete;

  public SingleMultiFieldsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      final SingleMultiFieldsRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.rbSingleSelection = Utils.findRequiredViewAsType(source, R.id.rb_checked, "field 'rbSingleSelection'", RadioButton.class);
    target.cbMultiSelection = Utils.findRequiredViewAsType(source, R.id.cb_checked, "field 'cbMultiSelection'", CheckBox.class);
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_field_value, "field 'etValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_selection, "method 'onClickListener'");
    viewRlSelection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The local is reused here; viewRlSelection already holds the container, so only the delete
    // button is kept from this lookup.
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClickListener'");
    viewBtnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleMultiFieldsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // target is null only after an earlier unbind(), so this stops the bindings from being cleared
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbSingleSelection = null;
    target.cbMultiSelection = null;
    target.textInputLayout = null;
    target.etValue = null;

    viewRlSelection.setOnClickListener(null);
    viewRlSelection = null;
    viewBtnDelete.setOnClickListener(null);
    viewBtnDelete = null;
  }
}
