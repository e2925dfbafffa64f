/*
 * Finds a list row's name text and selection image under the row view and stores them in the view
 * holder's fields; unbind sets both back to null and throws if it is called a second time. The
 * adapter's holder constructor triggers this binding, so the fields are set before the holder is
 * first bound to data.
 */
package com.belralor.lormetra.features.main.menucustomization.classes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class CustomTabDataSelectionRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private CustomTabDataSelectionRecyclerAdapter.RecyclerItemViewHolder target;

  public CustomTabDataSelectionRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      CustomTabDataSelectionRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    CustomTabDataSelectionRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.ivSelected = null;
  }
}
