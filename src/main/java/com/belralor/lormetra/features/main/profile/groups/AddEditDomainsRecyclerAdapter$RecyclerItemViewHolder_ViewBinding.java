/*
 * Connects a domain row holder's input layout and text field, and sends clicks on the row's delete
 * button to the holder's onClickListener. That handler reports the row position to the adapter
 * listener. unbind clears both fields, removes the click listener and can succeed only once.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputLayout;

public class AddEditDomainsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private AddEditDomainsRecyclerAdapter.RecyclerItemViewHolder target;

  /**
   * Held so unbind can remove the delete button's click listener.
   */
  private View viewDelete;

  public AddEditDomainsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(final AddEditDomainsRecyclerAdapter.RecyclerItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'textInputLayout'", TextInputLayout.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.etDomain, "field 'etValue'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClickListener'");
    viewDelete = view;
    // Debounced so quick repeat taps on delete do not each open a confirmation sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddEditDomainsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textInputLayout = null;
    target.etValue = null;

    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
