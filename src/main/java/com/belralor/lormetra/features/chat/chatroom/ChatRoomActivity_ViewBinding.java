/*
 * Wires the chat room screen's views into ChatRoomActivity fields and sends clicks on five of them
 * to the activity's single onClickListener(View) method. Views are found by id under a root, by
 * default the window's decor view, using ids from three different R classes, so every id must
 * exist in the inflated screen. The click listeners are debounced. The views carrying them are
 * also kept in private fields so unbind can detach the listeners after it nulls the activity's
 * fields. unbind works once; a second call throws.
 */
package com.belralor.lormetra.features.chat.chatroom;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.features.chat.helper.views.AudioRecordView;

public class ChatRoomActivity_ViewBinding implements Unbinder {
  private ChatRoomActivity target;

  /**
   * These hold the clickable views apart from the activity's fields, which unbind nulls before it
   * detaches the listeners through these references.
   */
  private View ibToolbarRightClick;

  private View llSendMessageContClick;

  private View ibSendMessageClick;

  private View ibAttachmentClick;

  private View ibRecordAudioClick;

  /**
   * This uses the decor view as the search root, so the activity's content must already be set, or
   * the required lookups throw.
   */
  public ChatRoomActivity_ViewBinding(ChatRoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public ChatRoomActivity_ViewBinding(final ChatRoomActivity target, View source) {
    this.target = target;

    // Each clickable view is first found untyped into this reused variable, so the same View can
    // be cast into its field, stored for unbind and given a listener.
    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    // toolbar, ivEmpty and tvEmptyMsg take ids from com.valrelia.R, and the others come from the
    // imported R or com.belralor.lormetra.R. Each id must be present in this screen's layout.
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClickListener'");
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    ibToolbarRightClick = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main thread
    // re-enables clicks after an accepted one. An accepted click passes the view to
    // onClickListener, which must tell the five sources apart, for example by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.rvChat = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvChat, "field 'rvChat'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    // The whole send-message container is clickable as well as its buttons. A tap on it reaches
    // onClickListener with the container as the argument.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llSendMessageCont, "field 'llSendMessageCont' and method 'onClickListener'");
    target.llSendMessageCont = Utils.castView(view, com.belralor.lormetra.R.id.llSendMessageCont, "field 'llSendMessageCont'", LinearLayout.class);
    llSendMessageContClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // The text field only gets its field assigned here and no listener.
    target.etTypeMessage = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.etTypeMessage, "field 'etTypeMessage'", EditText.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibSendMessage, "field 'ibSendMessage' and method 'onClickListener'");
    target.ibSendMessage = Utils.castView(view, com.belralor.lormetra.R.id.ibSendMessage, "field 'ibSendMessage'", ImageButton.class);
    ibSendMessageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibAttachment, "field 'ibAttachment' and method 'onClickListener'");
    target.ibAttachment = Utils.castView(view, com.belralor.lormetra.R.id.ibAttachment, "field 'ibAttachment'", ImageButton.class);
    ibAttachmentClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibRecordAudio, "field 'ibRecordAudio' and method 'onClickListener'");
    target.ibRecordAudio = Utils.castView(view, com.belralor.lormetra.R.id.ibRecordAudio, "field 'ibRecordAudio'", ImageButton.class);
    ibRecordAudioClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    // AudioRecordView is the app's own view class, so the layout must declare that exact type for
    // this id.
    target.audioRecordingView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.audioRecordingView, "field 'audioRecordingView'", AudioRecordView.class);
    target.llSelectModeCont = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llSelectModeCont, "field 'llSelectModeCont'", LinearLayout.class);
    // The selection-mode and reply-preview buttons are bound without listeners in this binding.
    target.ibCloseSelectionMode = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ibCloseSelectionMode, "field 'ibCloseSelectionMode'", ImageButton.class);
    target.btnActionCopy = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btnActionCopy, "field 'btnActionCopy'", ImageButton.class);
    target.btnActionDelete = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btnActionDelete, "field 'btnActionDelete'", ImageButton.class);
    // The field llMessageReplyView is bound from the id llChatMessageReplyPreview, so the two
    // names differ.
    target.llMessageReplyView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llChatMessageReplyPreview, "field 'llMessageReplyView'", LinearLayout.class);
    target.ivQuotedAttached = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivQuotedAttached, "field 'ivQuotedAttached'", ImageView.class);
    target.tvQuotedSenderName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvQuotedSenderName, "field 'tvQuotedSenderName'", TextView.class);
    target.tvQuotedMessage = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvQuotedMessage, "field 'tvQuotedMessage'", TextView.class);
    target.ibCloseReplyPreview = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ibCloseReplyPreview, "field 'ibCloseReplyPreview'", ImageButton.class);
  }

  @Override
  public void unbind() {
    // As in the holder bindings, the target is nulled first so that a repeated unbind throws
    // instead of clearing twice.
    ChatRoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.rvChat = null;
    target.pbLoadMore = null;
    target.llSendMessageCont = null;
    target.etTypeMessage = null;
    target.ibSendMessage = null;
    target.ibAttachment = null;
    target.ibRecordAudio = null;
    target.audioRecordingView = null;
    target.llSelectModeCont = null;
    target.ibCloseSelectionMode = null;
    target.btnActionCopy = null;
    target.btnActionDelete = null;
    target.llMessageReplyView = null;
    target.ivQuotedAttached = null;
    target.tvQuotedSenderName = null;
    target.tvQuotedMessage = null;
    target.ibCloseReplyPreview = null;

    // The anonymous listeners hold the activity, so left attached they would keep it reachable
    // from these views. No null check is needed because an instance exists only if the constructor
    // assigned all five views.
    ibToolbarRightClick.setOnClickListener(null);
    ibToolbarRightClick = null;
    llSendMessageContClick.setOnClickListener(null);
    llSendMessageContClick = null;
    ibSendMessageClick.setOnClickListener(null);
    ibSendMessageClick = null;
    ibAttachmentClick.setOnClickListener(null);
    ibAttachmentClick = null;
    ibRecordAudioClick.setOnClickListener(null);
    ibRecordAudioClick = null;
  }
}
