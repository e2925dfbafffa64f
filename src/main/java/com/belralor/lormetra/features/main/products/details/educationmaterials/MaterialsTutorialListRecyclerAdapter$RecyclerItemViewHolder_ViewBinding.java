/*
 * Binds the five views of one material row to the row holder's fields by id, and unbind sets those
 * fields back to null. No click listeners are attached here; the holder sets them up itself after
 * binding. Each lookup is required, so a row layout without one of these ids throws when the
 * holder is created.
 */
package com.belralor.lormetra.features.main.products.details.educationmaterials;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

/**
 * View bindings for {@link MaterialsTutorialListRecyclerAdapter.RecyclerItemViewHolder}
 */
public class MaterialsTutorialListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements
    Unbinder {
  private MaterialsTutorialListRecyclerAdapter.RecyclerItemViewHolder target;

  public MaterialsTutorialListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      MaterialsTutorialListRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception thrown when the id is missing or the
    // view has another type.
    target.tvBlogsCount = Utils.findRequiredViewAsType(source, R.id.tvBlogsCount, "field 'tvBlogsCount'", TextView.class);
    target.ivBlog = Utils.findRequiredViewAsType(source, R.id.ivBlog, "field 'ivBlog'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSummery = Utils.findRequiredViewAsType(source, R.id.tvSummery, "field 'tvSummery'", TextView.class);
    target.ibOptions = Utils.findRequiredViewAsType(source, R.id.ibOptions, "field 'ibOptions'", ImageButton.class);
  }

  @Override
  public void unbind() {
    MaterialsTutorialListRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // A second unbind throws, because the target reference is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBlogsCount = null;
    target.ivBlog = null;
    target.tvTitle = null;
    target.tvSummery = null;
    target.ibOptions = null;
  }
}
