/*
 * Binds the holder's tvRecordValue field to the row's tvContactType view, and
 * Utils.findRequiredViewAsType fails if that view is missing. unbind clears the field and the
 * stored target, and a second unbind throws IllegalStateException.
 */
package com.belralor.lormetra.features.main.businesscard;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class AddContactMethodRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private AddContactMethodRecyclerAdapter.RecyclerItemViewHolder target;

  public AddContactMethodRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      AddContactMethodRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.tvRecordValue = Utils.findRequiredViewAsType(source, R.id.tvContactType, "field 'tvRecordValue'", TextView.class);
  }

  @Override
  public void unbind() {
    AddContactMethodRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field so that any later unbind hits the check above.
    this.target = null;

    target.tvRecordValue = null;
  }
}
