/*
 * Connects the header holder's tvHomeTopicName field to the R.id.tvHomeTopicName TextView under
 * the row view, and unbind nulls that field so the holder drops the view.
 */
package com.belralor.lormetra.features.main.menucustomization.tworecyclers;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class FooterRecyclerAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private FooterRecyclerAdapter.HeaderViewHolder target;

  public FooterRecyclerAdapter$HeaderViewHolder_ViewBinding(FooterRecyclerAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'tvHomeTopicName' when the id is missing or the
    // view is not a TextView, so the header layout must contain it.
    target.tvHomeTopicName = Utils.findRequiredViewAsType(source, R.id.tvHomeTopicName, "field 'tvHomeTopicName'", TextView.class);
  }

  @Override
  public void unbind() {
    FooterRecyclerAdapter.HeaderViewHolder target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHomeTopicName = null;
  }
}
