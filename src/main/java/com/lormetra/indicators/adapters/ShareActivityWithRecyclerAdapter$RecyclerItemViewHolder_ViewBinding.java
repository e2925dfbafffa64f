/*
 * Binds the five views of a ShareActivityWithRecyclerAdapter row holder to the holder's fields and
 * clears them again on unbind. The constructor looks up each id in the source view and casts it to
 * the field's type. Unbind can run only once, because it nulls the stored target and throws if
 * called again.
 */
package com.lormetra.indicators.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class ShareActivityWithRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private ShareActivityWithRecyclerAdapter.RecyclerItemViewHolder target;

  @UiThread
  public ShareActivityWithRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      ShareActivityWithRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType fails with an exception that names the field when the id is
    // missing or the view has the wrong type.
    target.ivMemberImage = Utils.findRequiredViewAsType(source, R.id.ivMemberImage, "field 'ivMemberImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvAvatar = Utils.findRequiredViewAsType(source, R.id.tvAvatar, "field 'tvAvatar'", TextView.class);
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radioBtn, "field 'radioBtn'", ImageView.class);
    // The container field is bound from the team_image_view_container id, so its name and its id
    // differ.
    target.container = Utils.findRequiredViewAsType(source, R.id.team_image_view_container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivityWithRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind reaches the check above and
    // throws.
    this.target = null;

    target.ivMemberImage = null;
    target.tvName = null;
    target.tvAvatar = null;
    target.radioBtn = null;
    target.container = null;
  }
}
