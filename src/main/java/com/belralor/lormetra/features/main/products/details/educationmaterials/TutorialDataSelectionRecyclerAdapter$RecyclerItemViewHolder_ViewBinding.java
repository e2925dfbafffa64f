/*
 * Binds the holder's title text and selection icon from a row view by id in the constructor, and
 * unbind sets both to null again; the constructor runs first, and a second unbind throws
 * IllegalStateException because target is already null.
 */
package com.belralor.lormetra.features.main.products.details.educationmaterials;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class TutorialDataSelectionRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private TutorialDataSelectionRecyclerAdapter.RecyclerItemViewHolder target;

  public TutorialDataSelectionRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      TutorialDataSelectionRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // quoted field name is used in that error.
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tvOrgName, "field 'tvOrgName'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  public void unbind() {
    TutorialDataSelectionRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.ivSelected = null;
  }
}
