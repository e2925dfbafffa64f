/*
 * Links HeaderViewHolder's tvHomeTopicName field to the TextView with id tvHomeTopicName in the
 * header row, and nulls it again on unbind so the holder stops referencing the view. The lookup
 * fails with an exception if that id is missing or its view is not a TextView.
 */
package com.belralor.lormetra.features.main.menucustomization.classes;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class MenuCustomizationRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private MenuCustomizationRecyclerAdapter.HeaderViewHolder target;

  public MenuCustomizationRecyclerAdapter$HeaderViewHolder_ViewBinding(
      MenuCustomizationRecyclerAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.tvHomeTopicName = Utils.findRequiredViewAsType(source, R.id.tvHomeTopicName, "field 'tvHomeTopicName'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuCustomizationRecyclerAdapter.HeaderViewHolder target = this.target;
    // Only the first unbind succeeds, because target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeTopicName = null;
  }
}
