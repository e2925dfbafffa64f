/*
 * Binds the subviews of one chat-message row to the fields of a MessageViewHolder and releases
 * them again. The constructor looks up each view by id under the given root and assigns it, cast
 * to the field's type. ButterKnife's Utils throws an IllegalStateException naming the field when
 * an id is absent or its view has another type, so the row layout must contain every one of these
 * ids. unbind clears the same fields and works once per binding. The private target reference,
 * shared by both methods, is what marks the binding as still live.
 */
package com.belralor.lormetra.features.chat.chatroom;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.belralor.lormetra.R;
import com.belralor.lormetra.features.chat.helper.views.PlayerVisualizerSeekbar;

/**
 * Create one binding per holder, passing the holder and its item view, then call unbind at most
 * once when the holder's views are released.
 */
public class ChatMessagesRecyclerAdapter$MessageViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null value means the bindings were already
   * cleared.
   */
  private ChatMessagesRecyclerAdapter.MessageViewHolder target;

  /**
   * source is the root searched for every id. The lookups run in field order, and the first
   * missing or mistyped view aborts the constructor with the fields before it already assigned.
   */
  public ChatMessagesRecyclerAdapter$MessageViewHolder_ViewBinding(
      ChatMessagesRecyclerAdapter.MessageViewHolder target, View source) {
    this.target = target;

    // The quoted-message views come first: container, color bar, thumbnail, sender name and quoted
    // text.
    target.llQuotedMessageView = Utils.findRequiredViewAsType(source, R.id.llQuotedMessageView, "field 'llQuotedMessageView'", LinearLayout.class);
    target.flQuotedMessageCont = Utils.findRequiredViewAsType(source, R.id.flQuotedMessageCont, "field 'flQuotedMessageCont'", FrameLayout.class);
    target.llQuotedColorBar = Utils.findRequiredViewAsType(source, R.id.llQuotedColorBar, "field 'llQuotedColorBar'", LinearLayout.class);
    target.ivQuotedAttached = Utils.findRequiredViewAsType(source, R.id.ivQuotedAttached, "field 'ivQuotedAttached'", ImageView.class);
    target.tvQuotedSenderName = Utils.findRequiredViewAsType(source, R.id.tvQuotedSenderName, "field 'tvQuotedSenderName'", TextView.class);
    target.tvQuotedMessage = Utils.findRequiredViewAsType(source, R.id.tvQuotedMessage, "field 'tvQuotedMessage'", TextView.class);
    target.tvHiddenActualTextMessage = Utils.findRequiredViewAsType(source, R.id.tvHiddenActualTextMessage, "field 'tvHiddenActualTextMessage'", TextView.class);
    target.tvDateHeader = Utils.findRequiredViewAsType(source, R.id.tvDateHeader, "field 'tvDateHeader'", TextView.class);
    target.llMessageRow = Utils.findRequiredViewAsType(source, R.id.llMessageRow, "field 'llMessageRow'", LinearLayout.class);
    target.llParentView = Utils.findRequiredViewAsType(source, R.id.llParentView, "field 'llParentView'", LinearLayout.class);
    // Despite the fl prefix, this field is cast as a LinearLayout, so the view with this id must
    // be a LinearLayout or a subclass of it, or binding throws.
    target.flMessageContentView = Utils.findRequiredViewAsType(source, R.id.flMessageContentView, "field 'flMessageContentView'", LinearLayout.class);
    // The field name differs from its id, tvTime. Renaming either side needs the matching change
    // here, since only the id is looked up.
    target.tvTimeMessageCont = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTimeMessageCont'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.ivSelected, "field 'ivSelected'", ImageView.class);
    target.ivReceiverIImage = Utils.findRequiredViewAsType(source, R.id.ivReceiverIImage, "field 'ivReceiverIImage'", ImageView.class);
    target.tvGroupReceiverName = Utils.findRequiredViewAsType(source, R.id.tvGroupReceiverName, "field 'tvGroupReceiverName'", TextView.class);
    target.llChatMessageTypeAdaptiveCardView = Utils.findRequiredViewAsType(source, R.id.llChatMessageTypeAdaptiveCardView, "field 'llChatMessageTypeAdaptiveCardView'", LinearLayout.class);
    target.llChatMessageTypeTextView = Utils.findRequiredViewAsType(source, R.id.llChatMessageTypeTextView, "field 'llChatMessageTypeTextView'", LinearLayout.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    // The link-preview views use snake_case ids such as fl_link_preview and iv_preview that do not
    // match their field names, so this mapping is the only link between them.
    target.flLinkPreview = Utils.findRequiredViewAsType(source, R.id.fl_link_preview, "field 'flLinkPreview'", FrameLayout.class);
    target.flPreviewImageViewCont = Utils.findRequiredViewAsType(source, R.id.fl_image_cont, "field 'flPreviewImageViewCont'", FrameLayout.class);
    target.pbPreviewLoading = Utils.findRequiredViewAsType(source, R.id.pb_preview_loading, "field 'pbPreviewLoading'", ProgressBar.class);
    target.llLinkPreviewContent = Utils.findRequiredViewAsType(source, R.id.ll_preview_content, "field 'llLinkPreviewContent'", LinearLayout.class);
    target.ivLinkPreview = Utils.findRequiredViewAsType(source, R.id.iv_preview, "field 'ivLinkPreview'", ImageView.class);
    target.ivLinkPreviewVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_video_icon, "field 'ivLinkPreviewVideoIcon'", ImageView.class);
    target.tvPreviewTitle = Utils.findRequiredViewAsType(source, R.id.tv_preview_title, "field 'tvPreviewTitle'", TextView.class);
    target.tvPreviewDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvPreviewDesc'", TextView.class);
    target.llChatMessageTypeAudioView = Utils.findRequiredViewAsType(source, R.id.llChatMessageTypeAudioView, "field 'llChatMessageTypeAudioView'", LinearLayout.class);
    target.flPlayPauseBg = Utils.findRequiredViewAsType(source, R.id.flPlayPauseBg, "field 'flPlayPauseBg'", FrameLayout.class);
    // The id ivPlayPause is cast to ImageButton here, so that view must be an ImageButton even
    // though its id carries an iv prefix.
    target.ibAudioPlay = Utils.findRequiredViewAsType(source, R.id.ivPlayPause, "field 'ibAudioPlay'", ImageButton.class);
    // The seekbar is the app's own PlayerVisualizerSeekbar, so the layout must declare that class
    // for the id seekbarV rather than a plain SeekBar.
    target.seekBarAudioPlayer = Utils.findRequiredViewAsType(source, R.id.seekbarV, "field 'seekBarAudioPlayer'", PlayerVisualizerSeekbar.class);
    target.tvTimeMediaPlayer = Utils.findRequiredViewAsType(source, R.id.tvTimeMediaPlayer, "field 'tvTimeMediaPlayer'", TextView.class);
    target.tvLabelVoiceMessageAndDuration = Utils.findRequiredViewAsType(source, R.id.tvLabelVoiceMessageAndDuration, "field 'tvLabelVoiceMessageAndDuration'", TextView.class);
    // Voice messages have two progress indicators, a linear ProgressBar and a CircularProgressBar
    // from the budiyev library. The file section below repeats the same pair.
    target.progressBarVoice = Utils.findRequiredViewAsType(source, R.id.progress_bar_voice, "field 'progressBarVoice'", ProgressBar.class);
    target.circularProgressBarVoice = Utils.findRequiredViewAsType(source, R.id.cpr_downloading_voice, "field 'circularProgressBarVoice'", CircularProgressBar.class);
    // This is the only lookup here without a type, so the field receives the view as a plain View
    // and no type check takes place.
    target.llChatMessageTypeImageView = Utils.findRequiredView(source, R.id.llChatMessageTypeImageView, "field 'llChatMessageTypeImageView'");
    target.ivVideoPlay = Utils.findRequiredViewAsType(source, R.id.ivVideoPlay, "field 'ivVideoPlay'", ImageView.class);
    target.ivAttached = Utils.findRequiredViewAsType(source, R.id.ivAttached, "field 'ivAttached'", ImageView.class);
    target.tvTimeImg = Utils.findRequiredViewAsType(source, R.id.tvTimeImg, "field 'tvTimeImg'", TextView.class);
    target.llChatMessageTypeFileView = Utils.findRequiredViewAsType(source, R.id.llChatMessageTypeFileView, "field 'llChatMessageTypeFileView'", LinearLayout.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.flFileImageBg = Utils.findRequiredViewAsType(source, R.id.flFileImageBg, "field 'flFileImageBg'", FrameLayout.class);
    // ivFile is cast to ImageButton, not ImageView, so the layout's view for this id must be a
    // button type.
    target.ivFile = Utils.findRequiredViewAsType(source, R.id.ivFile, "field 'ivFile'", ImageButton.class);
    target.tvFileTypeAndSize = Utils.findRequiredViewAsType(source, R.id.tvFileTypeAndSize, "field 'tvFileTypeAndSize'", TextView.class);
    target.progressBarFile = Utils.findRequiredViewAsType(source, R.id.progress_bar_file, "field 'progressBarFile'", ProgressBar.class);
    target.circularProgressBarFile = Utils.findRequiredViewAsType(source, R.id.cpr_downloading_file, "field 'circularProgressBarFile'", CircularProgressBar.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing. A second call
    // therefore sees null and throws instead of running twice.
    ChatMessagesRecyclerAdapter.MessageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled in the same order, so the holder no longer
    // keeps these views reachable. A field added to the constructor must also be cleared here.
    target.llQuotedMessageView = null;
    target.flQuotedMessageCont = null;
    target.llQuotedColorBar = null;
    target.ivQuotedAttached = null;
    target.tvQuotedSenderName = null;
    target.tvQuotedMessage = null;
    target.tvHiddenActualTextMessage = null;
    target.tvDateHeader = null;
    target.llMessageRow = null;
    target.llParentView = null;
    target.flMessageContentView = null;
    target.tvTimeMessageCont = null;
    target.ivSelected = null;
    target.ivReceiverIImage = null;
    target.tvGroupReceiverName = null;
    target.llChatMessageTypeAdaptiveCardView = null;
    target.llChatMessageTypeTextView = null;
    target.tvMessage = null;
    target.flLinkPreview = null;
    target.flPreviewImageViewCont = null;
    target.pbPreviewLoading = null;
    target.llLinkPreviewContent = null;
    target.ivLinkPreview = null;
    target.ivLinkPreviewVideoIcon = null;
    target.tvPreviewTitle = null;
    target.tvPreviewDesc = null;
    target.llChatMessageTypeAudioView = null;
    target.flPlayPauseBg = null;
    target.ibAudioPlay = null;
    target.seekBarAudioPlayer = null;
    target.tvTimeMediaPlayer = null;
    target.tvLabelVoiceMessageAndDuration = null;
    target.progressBarVoice = null;
    target.circularProgressBarVoice = null;
    target.llChatMessageTypeImageView = null;
    target.ivVideoPlay = null;
    target.ivAttached = null;
    target.tvTimeImg = null;
    target.llChatMessageTypeFileView = null;
    target.tvFileName = null;
    target.flFileImageBg = null;
    target.ivFile = null;
    target.tvFileTypeAndSize = null;
    target.progressBarFile = null;
    target.circularProgressBarFile = null;
  }
}
