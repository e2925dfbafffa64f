/*
 * Looks up the six views of a blog row in the inflated row view and stores them in the matching
 * fields of the adapter's row holder, failing at once if an id is missing or the view has another
 * type. unbind clears those same fields and the stored target, so it can run only once per
 * binding.
 */
package com.belralor.lormetra.features.main.products.details.educationmaterials;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class MaterialsBlogsListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private MaterialsBlogsListRecyclerAdapter.RecyclerItemViewHolder target;

  public MaterialsBlogsListRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      MaterialsBlogsListRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Each description string names the field so that a lookup failure says which holder field
    // could not be filled.
    target.tvBlogsCount = Utils.findRequiredViewAsType(source, R.id.tvBlogsCount, "field 'tvBlogsCount'", TextView.class);
    target.ivBlog = Utils.findRequiredViewAsType(source, R.id.ivBlog, "field 'ivBlog'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ibOptions = Utils.findRequiredViewAsType(source, R.id.ibOptions, "field 'ibOptions'", ImageButton.class);
    target.tvSummery = Utils.findRequiredViewAsType(source, R.id.tvSummery, "field 'tvSummery'", TextView.class);
    target.tvUrl = Utils.findRequiredViewAsType(source, R.id.tvUrl, "field 'tvUrl'", TextView.class);
  }

  @Override
  public void unbind() {
    MaterialsBlogsListRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind call hit the check above and
    // throw.
    this.target = null;

    target.tvBlogsCount = null;
    target.ivBlog = null;
    target.tvTitle = null;
    target.ibOptions = null;
    target.tvSummery = null;
    target.tvUrl = null;
  }
}
