/*
 * ButterKnife binder for a colour row's holder: the constructor looks up each view by id and
 * assigns it straight into the holder's fields. The lookup fails at once if a view is missing or
 * has another type. unbind releases the views, so the holder stops referencing them.
 */
package com.belralor.lormetra.features.main.profile.groups;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

/**
 * Binds the three views of a colour row. unbind() clears them and throws if called twice.
 */
public class AppAppearanceRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private AppAppearanceRecyclerAdapter.RecyclerItemViewHolder target;

  public AppAppearanceRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      AppAppearanceRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // The string names the field in the error message when the lookup fails.
    target.llOutlinedCircle = Utils.findRequiredViewAsType(source, R.id.llOutlinedCircle, "field 'llOutlinedCircle'", LinearLayout.class);
    target.flFilledCircle = Utils.findRequiredViewAsType(source, R.id.flFilledCircle, "field 'flFilledCircle'", FrameLayout.class);
    target.ivChecked = Utils.findRequiredViewAsType(source, R.id.ivChecked, "field 'ivChecked'", ImageView.class);
  }

  @Override
  public void unbind() {
    AppAppearanceRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOutlinedCircle = null;
    target.flFilledCircle = null;
    target.ivChecked = null;
  }
}
