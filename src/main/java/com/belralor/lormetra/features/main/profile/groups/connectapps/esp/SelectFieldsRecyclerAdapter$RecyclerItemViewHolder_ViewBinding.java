/*
 * Connects a form-field row's holder to its views. The constructor finds the count label, the
 * field name text and the selection image and stores them on the holder. unbind sets all three to
 * null, and a second unbind throws because the target has already been cleared.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps.esp;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class SelectFieldsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private SelectFieldsRecyclerAdapter.RecyclerItemViewHolder target;

  public SelectFieldsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(SelectFieldsRecyclerAdapter.RecyclerItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or the view has a
    // different type.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    SelectFieldsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvOrgName = null;
    target.ivSelected = null;
  }
}
