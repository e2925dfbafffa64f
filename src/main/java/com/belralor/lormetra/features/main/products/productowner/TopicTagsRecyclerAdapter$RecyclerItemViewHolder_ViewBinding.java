/*
 * Binds the three views of a topic-tag row into the view holder's fields when the holder is
 * created, and clears them again on unbind.
 */
package com.belralor.lormetra.features.main.products.productowner;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class TopicTagsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  private TopicTagsRecyclerAdapter.RecyclerItemViewHolder target;

  public TopicTagsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      TopicTagsRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // With ButterKnife, a missing id or a wrong view type throws here; the quoted field name
    // appears in that error message.
    target.checkBoxBtn = Utils.findRequiredViewAsType(source, R.id.checkBoxBtn, "field 'checkBoxBtn'", ImageView.class);
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tvTagName, "field 'tvTagName'", TextView.class);
    target.ibOptions = Utils.findRequiredViewAsType(source, R.id.ibOptions, "field 'ibOptions'", ImageButton.class);
  }

  @Override
  public void unbind() {
    TopicTagsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // unbind works only once, because target is cleared below and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxBtn = null;
    target.tvTagName = null;
    target.ibOptions = null;
  }
}
