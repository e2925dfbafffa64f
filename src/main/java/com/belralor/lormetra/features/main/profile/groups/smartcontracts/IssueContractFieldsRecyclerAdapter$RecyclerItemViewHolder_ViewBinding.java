/*
 * Looks up the three views of a text or date field row by id and stores them in the given holder's
 * fields. Construction fails if a view is missing or has a different type. unbind clears those
 * fields and drops the holder reference, so it can run only once.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class IssueContractFieldsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private IssueContractFieldsRecyclerAdapter.RecyclerItemViewHolder target;

  @UiThread
  public IssueContractFieldsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      IssueContractFieldsRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.btnRowClick = Utils.findRequiredViewAsType(source, R.id.btn_row_click, "field 'btnRowClick'", Button.class);
    target.tvFieldName = Utils.findRequiredViewAsType(source, R.id.et_input_layout_label, "field 'tvFieldName'", TextInputLayout.class);
    target.etFieldValue = Utils.findRequiredViewAsType(source, R.id.et_value, "field 'etFieldValue'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueContractFieldsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // The stored target doubles as the bound flag: null means unbind already ran, so a second call
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRowClick = null;
    target.tvFieldName = null;
    target.etFieldValue = null;
  }
}
