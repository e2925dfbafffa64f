/*
 * Connects the footer holder's button field to the btnFooter view inside the row, and releases it
 * again on unbind. The constructor must run first, and unbind works only once.
 */
package com.belralor.lormetra.features.main.menucustomization.tworecyclers;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

/**
 * Binds the footer view holder views to their fields.
 */
public class ConnectexeRecyclerAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private ConnectexeRecyclerAdapter.FooterViewHolder target;

  public ConnectexeRecyclerAdapter$FooterViewHolder_ViewBinding(ConnectexeRecyclerAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // Fails with an exception naming the field if the row has no btnFooter view or that view is
    // not a Button.
    target.btnFooter = Utils.findRequiredViewAsType(source, R.id.btnFooter, "field 'btnFooter'", Button.class);
  }

  @Override
  public void unbind() {
    ConnectexeRecyclerAdapter.FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFooter = null;
  }
}
