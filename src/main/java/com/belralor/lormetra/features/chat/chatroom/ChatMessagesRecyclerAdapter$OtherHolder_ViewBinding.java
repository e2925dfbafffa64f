/*
 * Binds the single message TextView of an OtherHolder by id from its root view and clears it on
 * unbind, which throws if called a second time.
 */
package com.belralor.lormetra.features.chat.chatroom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class ChatMessagesRecyclerAdapter$OtherHolder_ViewBinding implements Unbinder {
  private ChatMessagesRecyclerAdapter.OtherHolder target;

  public ChatMessagesRecyclerAdapter$OtherHolder_ViewBinding(
      ChatMessagesRecyclerAdapter.OtherHolder target, View source) {
    this.target = target;

    // This throws an exception naming tvMessage if the root has no view with this id or that view
    // is not a TextView.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ChatMessagesRecyclerAdapter.OtherHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;
  }
}
