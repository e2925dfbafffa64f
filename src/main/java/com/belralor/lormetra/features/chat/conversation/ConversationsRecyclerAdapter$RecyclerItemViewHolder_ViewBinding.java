/*
 * Binds the views of one conversation row to the matching fields of its view holder, and later
 * clears them. The constructor looks up each view in the inflated row by resource id and stores it
 * on the holder. unbind sets the same fields back to null, so the holder keeps no view references.
 * The two methods must stay in step: a field added to the holder needs both a lookup here and a
 * matching null in unbind.
 */
package com.belralor.lormetra.features.chat.conversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ConversationsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private ConversationsRecyclerAdapter.RecyclerItemViewHolder target;

  public ConversationsRecyclerAdapter$RecyclerItemViewHolder_ViewBinding(
      ConversationsRecyclerAdapter.RecyclerItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view has
    // another type; the quoted text names the field in that error.
    target.llRowCont = Utils.findRequiredViewAsType(source, R.id.llRowCont, "field 'llRowCont'", LinearLayout.class);
    target.ivAgent = Utils.findRequiredViewAsType(source, R.id.ivAgent, "field 'ivAgent'", ImageView.class);
    target.ivMemberImage = Utils.findRequiredViewAsType(source, R.id.ivMemberImage, "field 'ivMemberImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAgo = Utils.findRequiredViewAsType(source, R.id.tvAgo, "field 'tvAgo'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.tvUnReadMessagesCount = Utils.findRequiredViewAsType(source, R.id.tvUnReadMessagesCount, "field 'tvUnReadMessagesCount'", TextView.class);
    target.llDateTime = Utils.findRequiredViewAsType(source, R.id.llDateTime, "field 'llDateTime'", LinearLayout.class);
    target.radioBtn = Utils.findRequiredViewAsType(source, R.id.radioBtn, "field 'radioBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConversationsRecyclerAdapter.RecyclerItemViewHolder target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call reaches the check above.
    this.target = null;

    target.llRowCont = null;
    target.ivAgent = null;
    target.ivMemberImage = null;
    target.tvName = null;
    target.tvTitle = null;
    target.tvAgo = null;
    target.tvMessage = null;
    target.tvUnReadMessagesCount = null;
    target.llDateTime = null;
    target.radioBtn = null;
  }
}
