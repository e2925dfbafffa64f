/*
 * Connects the footer holder's btnFooter field to the R.id.btnFooter view found under the row
 * view, and unbind clears that field again.
 */
package com.belralor.lormetra.features.main.menucustomization.tworecyclers;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class FooterRecyclerAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private FooterRecyclerAdapter.FooterViewHolder target;

  public FooterRecyclerAdapter$FooterViewHolder_ViewBinding(FooterRecyclerAdapter.FooterViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming field 'btnFooter' in its
    // message, when the row has no such id or the view is not a Button.
    target.btnFooter = Utils.findRequiredViewAsType(source, R.id.btnFooter, "field 'btnFooter'", Button.class);
  }

  @Override
  public void unbind() {
    FooterRecyclerAdapter.FooterViewHolder target = this.target;
    // A second unbind throws, because target is nulled before the field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFooter = null;
  }
}
