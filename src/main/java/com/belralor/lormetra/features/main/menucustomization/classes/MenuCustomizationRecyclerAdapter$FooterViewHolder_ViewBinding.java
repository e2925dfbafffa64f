/*
 * Links FooterViewHolder's btnFooter field to the Button with id btnFooter in the footer row, and
 * clears that reference on unbind. The lookup throws if the row has no such view or the view is
 * not a Button.
 */
package com.belralor.lormetra.features.main.menucustomization.classes;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class MenuCustomizationRecyclerAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  private MenuCustomizationRecyclerAdapter.FooterViewHolder target;

  public MenuCustomizationRecyclerAdapter$FooterViewHolder_ViewBinding(
      MenuCustomizationRecyclerAdapter.FooterViewHolder target, View source) {
    this.target = target;

    target.btnFooter = Utils.findRequiredViewAsType(source, R.id.btnFooter, "field 'btnFooter'", Button.class);
  }

  @Override
  public void unbind() {
    MenuCustomizationRecyclerAdapter.FooterViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnFooter = null;
  }
}
