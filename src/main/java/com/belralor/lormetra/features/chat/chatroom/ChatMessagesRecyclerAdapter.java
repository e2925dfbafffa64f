/*
 * Renders a chat conversation in a RecyclerView from a list of ChatMessageData, one row per item.
 * Items whose entity type contains "Message>" get the full message layout, and any other item gets
 * an empty view. Binding a message row runs in a fixed order: it styles the bubble for the current
 * user or another member, builds the quoted-reply block, then picks one sub-layout from the
 * content type (deleted, text, audio, image, video, file, adaptive card or unsupported) and hides
 * the rest. Shared state covers the message list, the multi-selection list and flags, and a single
 * MediaPlayer tracked by playingPosition and playingHolder, whose seek bar is refreshed by a
 * self-reposting Handler message. Callers must supply the logged-in user details, the group flag
 * and the host activity before rows are bound.
 */
package com.belralor.lormetra.features.chat.chatroom;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.BetterLinkMovementMethod;
import com.belralor.lormetra.core.helper.linkpreview.SearchUrls;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.AssetFileStringReader;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.FileUtils;
import com.belralor.lormetra.core.ion.model.linkpreview.LinkMetaDataModel;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.UserBean;
import com.belralor.lormetra.core.ion.responsebeans.members.UsersBasicProfileResponseBean;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MembersManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.chat.helper.views.PlayerVisualizerSeekbar;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.tonyodev.fetch2.Download;

import io.adaptivecards.objectmodel.ActionType;
import io.adaptivecards.objectmodel.AdaptiveCard;
import io.adaptivecards.objectmodel.BaseActionElement;
import io.adaptivecards.objectmodel.BaseCardElement;
import io.adaptivecards.objectmodel.HostConfig;
import io.adaptivecards.objectmodel.OpenUrlAction;
import io.adaptivecards.objectmodel.ParseContext;
import io.adaptivecards.objectmodel.ParseResult;
import io.adaptivecards.objectmodel.ShowCardAction;
import io.adaptivecards.renderer.AdaptiveCardRenderer;
import io.adaptivecards.renderer.RenderedAdaptiveCard;
import io.adaptivecards.renderer.actionhandler.ICardActionHandler;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperation;

import static com.belralor.lormetra.core.helper.utils.CommonObjects.testEmpty;
import static com.belralor.lormetra.core.helper.utils.DateTimeUtils.UTCDateToLocal;
import static com.belralor.lormetra.core.helper.utils.DateTimeUtils.iso8601ToJavaDate;

/**
 * Implements Handler.Callback so the adapter itself receives the periodic seek-bar update messages
 * posted through uiUpdateHandler while a voice message plays.
 */
public class ChatMessagesRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements Handler.Callback {

    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder and
     * onBindViewHolder; only MESSAGE gets the inflated chat row, and every other code gets an
     * empty placeholder view.
     */
    enum MessageViewType {
        MESSAGE(1), ANNOUNCEMENT(2), OTHER(3);

        public int type;

        MessageViewType(int type) {
            this.type = type;
        }
    }

    /**
     * The what value matched in handleMessage; posting it every 100 ms drives the playback
     * progress loop, and removing it stops the loop.
     */
    private static final int MSG_UPDATE_SEEK_BAR = 1845;

    /**
     * Captured from the parent in onCreateViewHolder and used by every bind helper for resources
     * and Glide, so it is only set once at least one holder has been created.
     */
    private Context context;

    /**
     * Rebuilt from the current context each time a holder is created; bind code uses it to look up
     * drawables, colors, strings and text avatars.
     */
    private CommonActions commonActions;

    /**
     * Receives row clicks, long clicks, link, attachment and quote taps; every call site checks it
     * for null first, so rows still bind without a listener.
     */
    private AdapterListener adapterListener;

    /**
     * Backing list for all rows; addMessage inserts at index 0 and loadMoreList appends at the
     * end, and the date-header and sender-grouping logic compare each row with its neighbours at
     * position + 1 and position - 1.
     */
    private ArrayList<ChatMessageData> arrayList = new ArrayList<>();
    /**
     * Messages picked in multi-selection mode, matched by message id rather than by object
     * identity; isSelected and updatedMessageSelection both scan it linearly.
     */
    private ArrayList<ChatMessageData> selectedMessagesList = new ArrayList<>();
    /**
     * Weak reference to the hosting activity; the adaptive-card renderer takes its fragment
     * manager and link handling receives the activity, so it must be set before any adaptive-card
     * row binds.
     */
    private WeakReference<BaseActivity> mBaseActivity;

    /**
     * When true, rows from other members also show the poster's avatar and name.
     */
    private boolean isGroupConversation;

    /**
     * Set by a long press and cleared only by setLongPressOptionProcessDone; while set, onClick
     * ignores every tap, so the click that can follow a long press does not also trigger row
     * actions.
     */
    private boolean isLongPressOptionProcessEnabled;
    /**
     * While true, taps toggle selection instead of opening links, attachments or audio, and each
     * non-deleted row shows a radio indicator.
     */
    private boolean isMultiSelectionModeEnabled;

    //player
    private MediaPlayer mediaPlayer;
    /**
     * Adapter position of the audio row loaded into mediaPlayer, or -1 when none; addMessage
     * shifts it by one so it keeps pointing at the same message after an insert at the top.
     */
    private int playingPosition = -1;
    /**
     * Holder currently displaying the loaded audio row; the update loop writes progress into it,
     * and it is cleared when that row is recycled and reassigned when the row binds again.
     */
    private MessageViewHolder playingHolder;
    /**
     * Constructed with this adapter as its callback, so messages are delivered to handleMessage on
     * the looper of the thread that creates the adapter.
     */
    private final Handler uiUpdateHandler = new Handler(this);
    /**
     * Profile details of the signed-in user; the value under the key "idenedi" is compared with
     * each message's posted-by id to decide own versus received styling, so it must be set before
     * binding.
     */
    private HashMap<String, String> loggedInUserDetails;

    /**
     * Ids of participants whose profile fetch is in flight; it prevents a new fetch on every
     * rebind of rows from the same unknown poster and is created by setGroupConversation, the only
     * path that enables its use.
     */
    private ArrayList<String> loadingGroupParticipantsIds;
    private String searchValue;

    /**
     * Enabling resets the selection to just the message that started it, for example the
     * long-pressed one; disabling keeps the old list untouched. A full rebind shows or hides the
     * radio indicators on every row.
     */
    public void setMultiSelectionModeEnabled(boolean multiSelectionModeEnabled, ChatMessageData messageData) {
        isMultiSelectionModeEnabled = multiSelectionModeEnabled;
        if (isMultiSelectionModeEnabled) {
            selectedMessagesList = new ArrayList<>();
            selectedMessagesList.add(messageData);
        }
        notifyDataSetChanged();
    }

    /**
     * Sorts the live selection list in place by posted time, oldest first, and returns that same
     * list rather than a copy.
     */
    public ArrayList<ChatMessageData> getSelectedMessagesList() {
        //sort list
        Collections.sort(selectedMessagesList, (x, y) -> {
            Date xDate = null, yDate = null;
            // Each side is parsed from its ISO 8601 string and shifted from UTC to local time; an
            // empty timestamp leaves its date null.
            if (!testEmpty(x.getPostedOn())) xDate = UTCDateToLocal(iso8601ToJavaDate(x.getPostedOn()));
            if (!testEmpty(y.getPostedOn())) yDate = UTCDateToLocal(iso8601ToJavaDate(y.getPostedOn()));
            // When either date is missing the comparator returns 1 whatever the order of its
            // arguments, so such entries compare as if the first one were later.
            return (xDate != null && yDate != null) ? xDate.compareTo(yDate) : 1;
        });

        return selectedMessagesList;
    }

    /**
     * Called once the caller has finished handling a long press, re-enabling taps in onClick; the
     * rebind refreshes any row state the long press affected.
     */
    public void setLongPressOptionProcessDone() {
        isLongPressOptionProcessEnabled = false;
        notifyDataSetChanged();
    }

    public void setmBaseActivity(WeakReference<BaseActivity> mBaseActivity) {
        this.mBaseActivity = mBaseActivity;
    }

    /**
     * Also creates a fresh list of in-flight profile fetches, which setupViewTypeTheming reads
     * only in group mode.
     */
    public void setGroupConversation(boolean groupConversation) {
        isGroupConversation = groupConversation;
        loadingGroupParticipantsIds = new ArrayList<>();
    }

    public void setLoggedInUserDetails(HashMap<String, String> loggedInUserDetails) {
        this.loggedInUserDetails = loggedInUserDetails;
    }

    public void setSearchValue(String searchValue) {
        this.searchValue = searchValue;
    }

    public void setAdapterListener(AdapterListener adapterListener) {
        this.adapterListener = adapterListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        commonActions = new CommonActions(context);
        RecyclerView.ViewHolder viewHolder = null;
        // Only MESSAGE rows inflate the chat row layout; the view holder binds its views and wires
        // its listeners in its constructor.
        if (viewType == MessageViewType.MESSAGE.type) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_chat_message_view, parent, false);
            viewHolder = new MessageViewHolder(v);
        } else {
            // Other entity types get an empty row; onBindViewHolder binds only message rows.
            viewHolder = new RecyclerView.ViewHolder(new View(parent.getContext())) {};
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder parentHolder, final int position) {
        // The item is set as the row's tag before the null check, so a recycled row never keeps
        // the tag of its previous message; every bind helper later reads its data back from this
        // tag instead of from the position.
        final ChatMessageData chatMessageData = arrayList.get(position);
        parentHolder.itemView.setTag(chatMessageData);

        if (chatMessageData == null) {
            return;
        }

        if (parentHolder.getItemViewType() == MessageViewType.MESSAGE.type) {
            final MessageViewHolder holder = (MessageViewHolder) parentHolder;

            // Theming must run before bindMessageData, because some content helpers, such as the
            // deleted and link-preview views, override the visibility, layout params and padding
            // set here.
            setupViewTypeTheming(holder);
            setupQuotedMessageView(holder);

            bindMessageData(holder);

            // The indicator is hidden first because holders are reused; it is shown again only in
            // selection mode and never for deleted messages.
            holder.ivSelected.setVisibility(View.GONE);

            if (isMultiSelectionModeEnabled) {
                if (!chatMessageData.isDeleted()) {
                    holder.ivSelected.setVisibility(View.VISIBLE);
                }

                // The unchecked drawable is set first and replaced by the ticked one when the
                // message id is in the selection list.
                holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_unchecked));

                boolean isSelected = isSelected(chatMessageData.getMessageId());
                if (isSelected) {
                    holder.ivSelected.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_controls_radio_checked_tick));
                }
            }
        }
    }

    /**
     * Linear scan of the selection list by message id; false for a null or empty list.
     */
    private boolean isSelected(String messageId) {
        if (selectedMessagesList != null && selectedMessagesList.size() > 0) {
            for (int i = 0; i < selectedMessagesList.size(); i++) {
                ChatMessageData chatMessageData = selectedMessagesList.get(i);
                if (chatMessageData.getMessageId().equals(messageId)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Toggles one message in the selection by id: absent means it is added, present means it is
     * removed. For example, with A and B selected, tapping B leaves only A, and tapping C gives A,
     * B and C; a null or empty list is replaced by a new list holding just this message.
     */
    private void updatedMessageSelection(ChatMessageData chatMessageData) {
        if (selectedMessagesList == null || selectedMessagesList.size() == 0) {
            selectedMessagesList = new ArrayList<>();
            selectedMessagesList.add(chatMessageData);
        } else {
            boolean isContainMessage = false;
            int selectedItemPosition = -1;
            for (int i = 0; i < selectedMessagesList.size(); i++) {
                ChatMessageData singeChatMessageData = selectedMessagesList.get(i);
                if (singeChatMessageData.getMessageId().equals(chatMessageData.getMessageId())) {
                    isContainMessage = true;
                    selectedItemPosition = i;
                    break;
                }
            }

            if (!isContainMessage) {
                selectedMessagesList.add(chatMessageData);
            } else {
                selectedMessagesList.remove(selectedItemPosition);
            }
        }
    }

    /**
     * Marks every listed message as deleted and blanks its content so no sub-layout can show it,
     * then rebinds all rows; nothing happens for a null id list or an empty adapter.
     */
    public void updatedMessageStateToDeletedByMessageIds(ArrayList<String> messageIds) {
        if (messageIds != null && arrayList != null && arrayList.size() > 0) {
            for (ChatMessageData chatMessageData : arrayList) {
                if (messageIds.contains(chatMessageData.getMessageId())) {
                    chatMessageData.setDeleted(true);
                    chatMessageData.setContent("");
                }
            }

            // If the voice message being played is among the deleted ones, playback is released so
            // the player does not keep running for a row that now shows the deleted placeholder.
            if (playingHolder != null) {
                ChatMessageData playingHolderChatData = (ChatMessageData) playingHolder.itemView.getTag();
                if (playingHolderChatData != null && messageIds.contains(playingHolderChatData.getMessageId())) {
                    stopPlayer();
                }
            }

            notifyDataSetChanged();
        }
    }

    /**
     * Scans the whole list and returns the last index whose message id matches, or -1 when none
     * does; messageId itself must not be null because equals is called on it.
     */
    private int getChatMessagePosition(String messageId) {
        int matchingPosition = -1;
        for (int i = 0; i < arrayList.size(); i++) {
            ChatMessageData data = arrayList.get(i);
            if (messageId.equals(data.getMessageId())) {
                matchingPosition = i;
            }
        }
        return matchingPosition;
    }

    /**
     * True when the poster id equals the "idenedi" entry of the logged-in user details; both that
     * map and the argument must be non-null.
     */
    public boolean isViewTypeSender(final String postedByUserId) {
        return postedByUserId.equals(loggedInUserDetails.get("idenedi"));
    }

    /**
     * Starts from received-message styling (start aligned, margin at the end, received bubble and
     * colors) and overrides it for the user's own messages, then handles deleted styling, padding,
     * the day header and, in groups, the sender avatar and name.
     */
    private void setupViewTypeTheming(final MessageViewHolder itemholder) {

        final ChatMessageData item = (ChatMessageData) itemholder.itemView.getTag();

        boolean isViewTypeSender = isViewTypeSender(item.getPostedBy());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Despite the local names, getDimension returns pixel values already scaled for the
        // screen; they are truncated to int when applied.
        float oppositeMarginInDp = context.getResources().getDimension(R.dimen._35sdp);
        float marginInDp = context.getResources().getDimension(R.dimen._1sdp);

        // Both the absolute margins and the relative start and end margins are set so the gap
        // stays on the correct side in right-to-left layouts.
        layoutParams.setMargins(0, 0, (int) oppositeMarginInDp, (int) marginInDp);
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd((int) oppositeMarginInDp);
        itemholder.llParentView.setGravity(Gravity.START);

        Drawable bgBlobShadeDrawable = commonActions.getResourceDrawable(R.drawable.draw_chat_message_bubble_received);
        int replyColor = commonActions.getResourceColor(R.color.black);
        int hyperLinkTextColor = commonActions.getResourceColor(R.color.colorLightishBlue);
        Drawable receivedPreviewContentPadding = commonActions.getResourceDrawable(R.drawable.draw_bg_chat_message_link_preview_received);
        int timeTextColor = commonActions.getResourceColor(R.color.colorTimeChatMessageReceiver);

        Drawable quotedColorCodeDrawable = commonActions.getResourceDrawable(R.drawable.ic_rounded_drawable_primary);
        int quotedSenderNameColor = commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark);
        Drawable quotedBgDrawable = commonActions.getResourceDrawable(R.drawable.draw_bg_chat_quoted_message_received);
        int quotedMessageTextColor = commonActions.getResourceColor(R.color.black);

        // The quote block wraps its content by default but spans the full bubble for file
        // messages, so it lines up with the full-width attachment views.
        LinearLayout.LayoutParams quotedMessageContentParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (item.getContentType().equals("application/x.conv.file+json")) {
            quotedMessageContentParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        itemholder.llQuotedMessageView.setLayoutParams(quotedMessageContentParams);

        // Own messages mirror the layout: the wide margin moves to the start, content aligns to
        // the end, and the sent bubble and white text and time colors are used.
        if (isViewTypeSender) {
            layoutParams.setMargins((int) oppositeMarginInDp, 0, 0, (int) marginInDp);
            layoutParams.setMarginStart((int) oppositeMarginInDp);
            layoutParams.setMarginEnd(0);
            itemholder.llParentView.setGravity(Gravity.END);

            bgBlobShadeDrawable = commonActions.getResourceDrawable(R.drawable.draw_chat_message_bubble_sent);
            replyColor = commonActions.getResourceColor(R.color.white);
            receivedPreviewContentPadding = commonActions.getResourceDrawable(R.drawable.draw_bg_chat_message_link_preview_sent);
            timeTextColor = commonActions.getResourceColor(R.color.white);

            quotedColorCodeDrawable = commonActions.getResourceDrawable(R.drawable.ic_rounded_drawable_white);
            quotedBgDrawable = commonActions.getResourceDrawable(R.drawable.draw_bg_chat_quoted_message_sent);
            quotedSenderNameColor = commonActions.getResourceColor(R.color.white70);
            quotedMessageTextColor = commonActions.getResourceColor(R.color.white70);
        }

        itemholder.llQuotedColorBar.setBackground(quotedColorCodeDrawable);
        itemholder.tvQuotedSenderName.setTextColor(quotedSenderNameColor);
        itemholder.tvQuotedMessage.setTextColor(quotedMessageTextColor);
        itemholder.flQuotedMessageCont.setBackground(quotedBgDrawable);

        // Deleted rows get gray text and a gray outlined trash icon for received messages, and
        // white text, a white icon and the deleted sent bubble for own messages.
        if (item.isDeleted()) {
            replyColor = commonActions.getResourceColor(R.color.gray);
            Drawable enabledDrawable = commonActions.getResourceDrawable(R.drawable.ic_delete_gray_outlined);
            if (isViewTypeSender) {
                bgBlobShadeDrawable = commonActions.getResourceDrawable(R.drawable.draw_chat_message_bubble_sent_deleted);
                enabledDrawable = commonActions.getResourceDrawable(R.drawable.ic_delete_white_outlined);
                replyColor = commonActions.getResourceColor(R.color.white);
            }

            itemholder.tvMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(enabledDrawable, null, null, null);
            float paddingInDp = context.getResources().getDimension(R.dimen._5sdp);
            itemholder.tvMessage.setCompoundDrawablePadding((int) paddingInDp);
        } else {
            // The icon is cleared explicitly because a recycled holder may still carry it from a
            // deleted message it showed earlier.
            itemholder.tvMessage.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        }

        itemholder.tvTimeMessageCont.setTextColor(timeTextColor);
        itemholder.tvTimeMediaPlayer.setTextColor(timeTextColor);

        itemholder.llParentView.setLayoutParams(layoutParams);
        itemholder.flMessageContentView.setBackground(bgBlobShadeDrawable);

        // Bubble width is reset to wrap_content on every bind because showLinkPreview widens it to
        // match_parent, and a reused holder would otherwise keep that width.
        LinearLayout.LayoutParams flPreviewImageViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        itemholder.flMessageContentView.setLayoutParams(flPreviewImageViewParams);

        itemholder.llChatMessageTypeTextView.setLayoutParams(flPreviewImageViewParams);

        //Set Padding
        int newPaddingAll = (int) context.getResources().getDimension(R.dimen._5sdp);
        itemholder.flMessageContentView.setPaddingRelative(newPaddingAll, newPaddingAll, newPaddingAll, newPaddingAll);

        int paddingTop = (int) context.getResources().getDimension(R.dimen._3sdp);
        int paddingLeftAndRight = (int) context.getResources().getDimension(R.dimen._9sdp);
        itemholder.tvMessage.setPaddingRelative(paddingLeftAndRight, paddingTop, paddingLeftAndRight, 0);

        // Images and videos without a quote get zero bubble padding so the media fills the bubble
        // edge to edge; with a quote the padding stays so the quote block keeps its inset.
        if (item.getContentType().equals("application/x.conv.file+json")) {
            ChatMessageData.Attachment attachedFile = item.getFileAttachment();
            if (attachedFile != null && (attachedFile.getContentType().contains("image/") ||
                    attachedFile.getContentType().contains("video/"))) {
                if (item.getQuotedMessage() == null) {
                    itemholder.flMessageContentView.setPaddingRelative(0, 0, 0, 0);
                }
            }
        }

        itemholder.tvMessage.setTextColor(replyColor);
        itemholder.tvMessage.setLinkTextColor(hyperLinkTextColor);

        itemholder.flLinkPreview.setBackground(receivedPreviewContentPadding);

        // The header shows the formatted day of this message and is hidden when the item at
        // position + 1 falls on the same local day; for example rows 3 and 4 on the same day hide
        // the header on row 3.
        itemholder.tvDateHeader.setVisibility(View.VISIBLE);
        Date currentDate = UTCDateToLocal(iso8601ToJavaDate(item.getPostedOn()));
        String currentDateText = ChatManager.getInstance().getFormattedDateOfMessage(item.getPostedOn());
        itemholder.tvDateHeader.setText(currentDateText);

        try {
            // For the last row, position + 1 is past the end, so get throws and the empty catch
            // leaves the header visible.
            int nextItemPos = itemholder.getAdapterPosition() + 1;

            Date nextItemDate = UTCDateToLocal(iso8601ToJavaDate(arrayList.get(nextItemPos).getPostedOn()));

            if (DateTimeUtils.isSameDay(currentDate, nextItemDate)) {
                itemholder.tvDateHeader.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        itemholder.ivReceiverIImage.setVisibility(View.GONE);
        itemholder.tvGroupReceiverName.setVisibility(View.GONE);
        // Avatar and name appear only for messages from other members in a group conversation;
        // every other case keeps both hidden.
        if (!isViewTypeSender && isGroupConversation) {
            itemholder.ivReceiverIImage.setVisibility(View.VISIBLE);
            itemholder.tvGroupReceiverName.setVisibility(View.VISIBLE);

            // Member data comes from the cache; when it is missing, a placeholder avatar shows and
            // one background fetch is started per poster id, after which a full rebind fills in
            // the name.
            Member member = getParticipantInfoById(item.getPostedBy());
            if (member != null) {
                itemholder.tvGroupReceiverName.setText(member.getProfile().getFullName());
                // The initials drawable serves as both placeholder and error image, so a member
                // without a loadable photo still shows initials.
                final TextDrawable textDrawable = commonActions.getTextDrawable(member.getProfile().getNameInitials(), commonActions.getResourceColor(R.color.white));
                GlideApp.with(context).load(member.getProfile().ProfileImageUrl)
                        .error(textDrawable)
                        .placeholder(textDrawable)
                        .into(itemholder.ivReceiverIImage);
            } else {
                itemholder.ivReceiverIImage.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_place_holder_member));
                if (!loadingGroupParticipantsIds.contains(item.getPostedBy())) {
                    fetchParticipantProfileFromServer(item);
                }
            }

            // The name is hidden when the row at position + 1 has the same poster, so in a run of
            // consecutive messages from one member only the row whose next neighbour differs shows
            // the name; an out-of-range index throws and is swallowed, keeping the name visible.
            try {
                int nextItemPos = itemholder.getAdapterPosition() + 1;
                ChatMessageData chatMessageData = arrayList.get(nextItemPos);
                if (chatMessageData.getPostedBy().equals(item.getPostedBy())) {
                    itemholder.tvGroupReceiverName.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }

            // The avatar is made INVISIBLE, not GONE, when the row at position - 1 has the same
            // poster, so bubbles in a run stay aligned while only one row shows the picture; for
            // row 0 the index is -1 and the exception leaves the avatar visible.
            try {
                int nextItemPos = itemholder.getAdapterPosition() - 1;
                AppLogger.INSTANCE.d("nextItemPos", "nextItemPos: " + nextItemPos);
                ChatMessageData chatMessageData = arrayList.get(nextItemPos);
                if (chatMessageData.getPostedBy().equals(item.getPostedBy())) {
                    itemholder.ivReceiverIImage.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {
            }

            // Image and video bubbles never show the sender name, whatever the grouping checks
            // above decided.
            if (item.getContentType().equals("application/x.conv.file+json")) {
                ChatMessageData.Attachment attachedFile = item.getFileAttachment();
                if (attachedFile != null && (attachedFile.getContentType().contains("image/") || attachedFile.getContentType().contains("video/"))) {
                    itemholder.tvGroupReceiverName.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Looks up one participant's basic profile off the UI thread and caches it so later binds can
     * find the member.
     */
    private void fetchParticipantProfileFromServer(ChatMessageData messageData) {
        String participantId = messageData.getPostedBy();
        // An empty poster id starts no fetch and is not recorded, so the check simply repeats on
        // each rebind.
        if (CommonObjects.testEmpty(participantId)) return;

        // The id is recorded before the thread starts, so rows bound while the request is pending
        // do not start duplicate fetches.
        loadingGroupParticipantsIds.add(participantId);

        Thread fetchProfile = new Thread(() -> {

            MembersManager.getInstance().getUsersBasicProfileByIds(participantId, null, (returnValue, error, model) -> {
                // The id is released whatever the outcome, so a failed lookup can be retried on a
                // later bind.
                loadingGroupParticipantsIds.remove(participantId);
                try {
                    if (error == null) {
                        UsersBasicProfileResponseBean membersResponseBean = (UsersBasicProfileResponseBean) model;
                        // Only the first returned user is used; it is stamped with the requested
                        // id before becoming a Member, so the cache entry can be found by that
                        // same id, and every row is then rebound.
                        if (membersResponseBean.getUserBeanArrayList() != null && membersResponseBean.getUserBeanArrayList().size() > 0) {
                            UserBean userBean = membersResponseBean.getUserBeanArrayList().get(0);
                            userBean.UserIdenedi = participantId;
                            Member member = new Member(userBean);

                            MembersManager.getInstance().insertOrUpdateCacheMembersList(member);
                            notifyDataSetChanged();
                        }
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            });
        });
        fetchProfile.start();
    }

    /**
     * Hides the quote block and its thumbnail by default, then fills them only when the message
     * quotes another one.
     */
    private void setupQuotedMessageView(MessageViewHolder holder) {
        final ChatMessageData item = (ChatMessageData) holder.itemView.getTag();
        holder.llQuotedMessageView.setVisibility(View.GONE);
        holder.ivQuotedAttached.setVisibility(View.GONE);

        if (item.getQuotedMessage() != null) {
            holder.llQuotedMessageView.setVisibility(View.VISIBLE);

            ChatMessageData.QuotedMessage quotedMessage = item.getQuotedMessage();

            String senderName = "";
            // The label is "You" for the user's own quoted messages, the cached member's full name
            // for others, and an empty string when the member is not cached yet.
            if (isViewTypeSender(quotedMessage.getPostedBy())) {
                senderName = "You";
            } else {
                Member member = getParticipantInfoById(quotedMessage.getPostedBy());
                if (member != null) {
                    senderName = member.getProfile().getFullName();
                }
            }

            holder.tvQuotedSenderName.setText(senderName);

            // Plain quoted content is shown as is; file quotes are summarised as the voice-message
            // label, "Image" or "Video" with a thumbnail loaded from the download URL, or the
            // attachment's file name.
            String quotedMessageContent = quotedMessage.getContent();
            if (quotedMessage.getContentType().equals("application/x.conv.file+json")) {
                ChatMessageData.Attachment attachedFile = quotedMessage.getFileAttachment();
                if (attachedFile != null) {
                    if (attachedFile.getContentType().contains("audio/")) {
                        quotedMessageContent = commonActions.getResourceString(R.string.label_chat_voice_message);
                    } else if (attachedFile.getContentType().contains("image/")) {
                        holder.ivQuotedAttached.setVisibility(View.VISIBLE);
                        final Drawable errorPlaceHolder = commonActions.getResourceDrawable(R.drawable.ic_icons_image_loading);
                        GlideApp.with(context).load(attachedFile.getDownloadUrl())
                                .placeholder(errorPlaceHolder)
                                .error(errorPlaceHolder)
                                .into(holder.ivQuotedAttached);
                        quotedMessageContent = "Image";
                    } else if (attachedFile.getContentType().contains("video/")) {
                        holder.ivQuotedAttached.setVisibility(View.VISIBLE);
                        final Drawable errorPlaceHolder = commonActions.getResourceDrawable(R.drawable.ic_icons_image_loading);
                        GlideApp.with(context).load(attachedFile.getDownloadUrl())
                                .placeholder(errorPlaceHolder)
                                .error(errorPlaceHolder)
                                .into(holder.ivQuotedAttached);
                        quotedMessageContent = "Video";
                    } else {
                        quotedMessageContent = attachedFile.getFileName();
                    }
                }
            }

            holder.tvQuotedMessage.setText(quotedMessageContent);

            // Stores the replying message's own content in a hidden view next to the quote.
            holder.tvHiddenActualTextMessage.setText(item.getContent());
        }
    }

    /**
     * Central dispatch for a message row: the deleted check comes first, so a deleted attachment
     * never shows its file, audio or image view, and content and attachment types then pick the
     * sub-layout.
     */
    private void bindMessageData(MessageViewHolder itemHolder) {


        // Item clicks are cleared on every bind because only unsupported rows install one, and a
        // recycled holder must not keep it.
        itemHolder.itemView.setOnClickListener(null);

        ChatMessageData chatMessageData = (ChatMessageData) itemHolder.itemView.getTag();

        //IMPORTANT: All bindings are based on contentType. Unknown content types are shown as unsupported.
        if (chatMessageData.isDeleted()) {
            showMessageDeletedView(itemHolder);
        } else if (chatMessageData.getContentType().equals("text/plain")) {
            showTextMessageView(itemHolder);
        } else if (chatMessageData.getContentType().equals("application/x.conv.file+json")) {
            ChatMessageData.Attachment data = chatMessageData.getFileAttachment();
            if (data != null) {
                // Attachment types are matched by MIME prefix with contains, so "audio/mpeg" takes
                // the audio view and "video/mp4" the image view with a play overlay; anything else
                // falls back to the generic file view.
                if (data.getContentType().contains("audio/")) {
                    showAudioMessageView(itemHolder);
                } else if (data.getContentType().contains("image/")) {
                    showImageMessageView(itemHolder, true);
                } else if (data.getContentType().contains("video/")) {
                    showImageMessageView(itemHolder, false);
                } else {
                    showFileMessageView(itemHolder);
                }
            }
        } else if (chatMessageData.getContentType().equals("adaptiveCard")) {
            showAdaptiveCardMessageView(itemHolder);
        } else {
            showUnsupportedMessage(itemHolder);
        }
    }

    /**
     * Renders the message content as an adaptive card, version "1.4", into its own container,
     * hiding the other sub-layouts and all three time labels.
     */
    private void showAdaptiveCardMessageView(MessageViewHolder itemHolder) {
        ChatMessageData chatMessageData = (ChatMessageData) itemHolder.itemView.getTag();

        itemHolder.llChatMessageTypeFileView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeAudioView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeImageView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeTextView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeAdaptiveCardView.setVisibility(View.VISIBLE);

        itemHolder.tvTimeImg.setVisibility(View.GONE);
        itemHolder.tvTimeMediaPlayer.setVisibility(View.GONE);
        itemHolder.tvTimeMessageCont.setVisibility(View.GONE);
        itemHolder.tvTimeMessageCont.setText(chatMessageData.getPostedOn());

        String cardData = chatMessageData.getContent();

        try {
            // The host config is read from an asset file; an empty read falls back to a default
            // HostConfig.
            String configString = AssetFileStringReader.getInstance().ReadFromfile("HostConfig/webchat.json");
            HostConfig hostConfig = configString.isEmpty() ? new HostConfig() : HostConfig.DeserializeFromString(configString);

            final ParseResult renderResult = AdaptiveCard.DeserializeFromString(cardData, "1.4", new ParseContext());

            LinearLayout llParentCell = itemHolder.llChatMessageTypeAdaptiveCardView;
            // Views from a card rendered earlier into this recycled holder are removed before the
            // new card is added.
            llParentCell.removeAllViews();
            final RenderedAdaptiveCard renderedCard = AdaptiveCardRenderer.getInstance().render(context, mBaseActivity.get().getSupportFragmentManager(),
                    renderResult.GetAdaptiveCard(), new ICardActionHandler() {
                        @Override
                        public void onAction(BaseActionElement element, RenderedAdaptiveCard renderedAdaptiveCard) {
                            // Only OpenUrl actions are handled: the URL is passed to GroupsManager
                            // with the host activity, and every other action type does nothing.
                            ActionType type = element.GetElementType();
                            switch (type) {
                                case OpenUrl: {
                                    OpenUrlAction openUrlAction;
                                    if (element instanceof ShowCardAction) {
                                        openUrlAction = (OpenUrlAction) element;
                                    } else {
                                        openUrlAction = OpenUrlAction.dynamic_cast(element);

                                        if (openUrlAction == null) {
                                            throw new InternalError("Unable to convert BaseActionElement to ShowCardAction object model.");
                                        }
                                    }
                                    String url = openUrlAction.GetUrl();

                                    GroupsManager.getInstance().onLinkClicked(url, mBaseActivity.get());
                                    break;
                                } default:
                                    break;
                            }
                        }

                        // Media playback events from the card are accepted and ignored.
                        @Override
                        public void onMediaPlay(BaseCardElement mediaElement, RenderedAdaptiveCard renderedAdaptiveCard) {
                        }

                        @Override
                        public void onMediaStop(BaseCardElement mediaElement, RenderedAdaptiveCard renderedAdaptiveCard) {
                        }
                    }, hostConfig);
            llParentCell.addView(renderedCard.getView());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows only the text sub-layout with a fixed notice and the time; quote and link preview are
     * hidden so nothing of the removed content remains visible.
     */
    private void showMessageDeletedView(MessageViewHolder itemHolder) {
        final ChatMessageData chatMessageData = (ChatMessageData) itemHolder.itemView.getTag();

        itemHolder.llChatMessageTypeFileView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeAudioView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeImageView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeAdaptiveCardView.setVisibility(View.GONE);
        itemHolder.flLinkPreview.setVisibility(View.GONE);
        itemHolder.llQuotedMessageView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeTextView.setVisibility(View.VISIBLE);

        itemHolder.tvTimeImg.setVisibility(View.GONE);
        itemHolder.tvTimeMediaPlayer.setVisibility(View.GONE);
        itemHolder.tvTimeMessageCont.setVisibility(View.VISIBLE);
        itemHolder.tvTimeMessageCont.setText(ChatManager.getInstance().getFormattedTimeOfMessage(chatMessageData.getPostedOn()));

        String message = commonActions.getResourceString(R.string.label_chat_this_message_was_deleted);
        // The notice wording differs for the user's own deleted messages and for those of others.
        if (isViewTypeSender(chatMessageData.getPostedBy())) {
            message = commonActions.getResourceString(R.string.label_chat_you_deleted_this_message);
        }

        itemHolder.tvMessage.setText(message);
    }

    /**
     * Shows text content with tappable links and, when it contains a URL, an asynchronously loaded
     * link preview.
     */
    private void showTextMessageView(final MessageViewHolder itemHolder) {
        itemHolder.llChatMessageTypeFileView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeAudioView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeImageView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeAdaptiveCardView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeTextView.setVisibility(View.VISIBLE);

        final ChatMessageData chatMessageData = (ChatMessageData) itemHolder.itemView.getTag();

        itemHolder.tvTimeImg.setVisibility(View.GONE);
        itemHolder.tvTimeMediaPlayer.setVisibility(View.GONE);
        itemHolder.tvTimeMessageCont.setVisibility(View.VISIBLE);
        itemHolder.tvTimeMessageCont.setText(ChatManager.getInstance().getFormattedTimeOfMessage(chatMessageData.getPostedOn()));

        String actualTextMessage = chatMessageData.getContent();

        if (ChatManager.getInstance().isChatMessageContainsDynamicLink(chatMessageData.getContent())) {
            String chatMessage = chatMessageData.getContent();
            if (!chatMessage.startsWith("[")) {
                String splitIndString = "استطلع المزيد عن ذلك:";
                if (chatMessage.contains("Explore more about it:")) {
                    splitIndString = "Explore more about it:";
                }
                int endIndex = chatMessage.indexOf(splitIndString);
                chatMessage = chatMessage.substring(0, endIndex);
            }
            itemHolder.tvMessage.setText(chatMessage.trim());
        } else {
            itemHolder.tvMessage.setText(chatMessageData.getContent());
        }

        // Linkify marks every kind of link in the displayed text, and taps are reported to the
        // listener with the row's current adapter position instead of opening the link directly.
        BetterLinkMovementMethod linkMovementMethod = BetterLinkMovementMethod.linkify(Linkify.ALL, itemHolder.tvMessage);
        linkMovementMethod.setOnLinkClickListener((textView, url) -> {
            if (adapterListener != null) {
                adapterListener.onChatLinkClicked(itemHolder.getAdapterPosition(), url);
            }
            return true;
        });

        // The preview uses the original content, not the trimmed text, so a URL after the marker
        // phrase can still produce a preview.
        checkAndShowLinkPreView(itemHolder, actualTextMessage);
    }

    /**
     * Starts a metadata fetch for the first URL found in the text; the preview stays hidden until
     * data arrives.
     */
    private void checkAndShowLinkPreView(MessageViewHolder itemHolder, String actualTextMessage) {
        itemHolder.flLinkPreview.setVisibility(View.GONE);
        if (testEmpty(actualTextMessage)) return;

        ArrayList<String> links = SearchUrls.matches(actualTextMessage);
        if (links == null || links.size() == 0) return;

        final String firstUrl = links.get(0);
        // The bound message object is captured so the callback can check, by identity, that the
        // holder still shows the same message; a holder recycled for another row in the meantime
        // is left alone.
        final Object boundMessage = itemHolder.itemView.getTag();
        GroupsManager.getInstance().fetchMetaDataFromLink(firstUrl, (model, isSuccess) -> {
            if (isSuccess) {
                if (itemHolder.itemView.getTag() == boundMessage) {
                    showLinkPreview(itemHolder, model);
                }
            } else {
                // On failure, every row whose first link is this URL is rebound on the UI thread,
                // which restarts the preview lookup for those rows.
                AndroidOperation.runOnUiThread(() -> updateDataForLinkPreview(firstUrl));
            }
        });
    }

    /**
     * Fills and shows the preview card for one row; nothing changes when the model is null or has
     * no final URL.
     */
    private void showLinkPreview(MessageViewHolder itemHolder, LinkMetaDataModel model) {
        if (model == null || testEmpty(model.getFinalUrl())) {
            return;
        }

        /*Text Message View*/
        LinearLayout.LayoutParams marginLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemHolder.flMessageContentView.setLayoutParams(marginLayoutParams);
        itemHolder.llChatMessageTypeTextView.setLayoutParams(marginLayoutParams);


        int newPaddingAll = (int) context.getResources().getDimension(R.dimen._5sdp);
        itemHolder.flMessageContentView.setPaddingRelative(newPaddingAll, newPaddingAll, newPaddingAll, newPaddingAll);

        int paddingTopBottom = (int) context.getResources().getDimension(R.dimen._5sdp);
        int paddingLeftAndRight = (int) context.getResources().getDimension(R.dimen._9sdp);
        itemHolder.tvMessage.setPaddingRelative(paddingLeftAndRight, paddingTopBottom, paddingLeftAndRight, paddingTopBottom);

        itemHolder.flLinkPreview.setVisibility(View.VISIBLE);
        itemHolder.flPreviewImageViewCont.setVisibility(View.GONE);

        itemHolder.tvPreviewTitle.setText(model.getTitle());

        itemHolder.tvPreviewDesc.setVisibility(View.GONE);
        // A description equal to "No Description" is treated as absent and stays hidden.
        if (!model.getDescription().equals("No Description")) {
            itemHolder.tvPreviewDesc.setVisibility(View.VISIBLE);
            itemHolder.tvPreviewDesc.setText(model.getDescription());
        }

        // The final URL is kept in the preview view's tag; onClick reads it back when the card is
        // tapped.
        itemHolder.flLinkPreview.setTag(model.getFinalUrl());

        String imageUrl = model.getImageUrl();
        // The image area stays hidden unless the image URL is valid; the Glide listener hides it
        // again when loading fails.
        if (!CommonObjects.isValidUrl(imageUrl)) return;

        itemHolder.flPreviewImageViewCont.setVisibility(View.VISIBLE);
        itemHolder.ivLinkPreviewVideoIcon.setVisibility(View.GONE);
        GlideApp.with(context).load(imageUrl).addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                itemHolder.flPreviewImageViewCont.setVisibility(View.GONE);
                // Returning false from both listener methods lets Glide still apply its normal
                // result to the target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                itemHolder.flPreviewImageViewCont.setVisibility(View.VISIBLE);
                return false;
            }
        }).into(itemHolder.ivLinkPreview);
    }

    /**
     * Rebinds each row whose content has this URL as its first link, so a preview whose fetch
     * failed gets another attempt; rows with empty content are skipped.
     */
    private void updateDataForLinkPreview(String firstUrl) {
        if (arrayList == null || arrayList.size() <= 0) return;
        for (int i = 0; i < arrayList.size(); i++) {
            ChatMessageData chatMessageData = arrayList.get(i);
            if (testEmpty(chatMessageData.getContent())) continue;
            ArrayList<String> links = SearchUrls.matches(chatMessageData.getContent());
            if (links != null && links.size() != 0) {
                String linkUrl = links.get(0);
                if (linkUrl.equals(firstUrl)) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Shows a document attachment: a download icon on a colored circle until the file exists
     * locally, then a document icon chosen by MIME type, plus the name, type and size, and any
     * download progress.
     */
    private void showFileMessageView(final MessageViewHolder itemHolder) {
        final ChatMessageData chatMessageData = (ChatMessageData) itemHolder.itemView.getTag();

        boolean isViewTypeSender = chatMessageData.getPostedBy().equals(loggedInUserDetails.get("idenedi"));

        Drawable flFileImageBgDrawable = commonActions.getResourceDrawable(R.drawable.draw_green_circle);

        Drawable defaultIconDrawable = commonActions.getResourceDrawable(R.drawable.ic_audio_download_white);
        int fileTypeAndSizeTextColor = commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark);
        int fileNameTextColor = commonActions.getResourceColor(R.color.black);

        int ringBackGroundStrokeColor = commonActions.getResourceColor(R.color.colorWhite40);
        int ringForegroundStrokeColor = commonActions.getResourceColor(R.color.white);
        int indeterminateProgressDrawableColorFilter = commonActions.getResourceColor(R.color.white);

        // Own messages swap to a white circle, green icons, white text and primary-colored
        // progress rings so they contrast with the sent bubble.
        if (isViewTypeSender) {
            flFileImageBgDrawable = commonActions.getResourceDrawable(R.drawable.draw_white_circle);

            defaultIconDrawable = commonActions.getResourceDrawable(R.drawable.ic_audio_download_green);
            fileTypeAndSizeTextColor = commonActions.getResourceColor(R.color.white);
            fileNameTextColor = commonActions.getResourceColor(R.color.white);

            ringBackGroundStrokeColor = commonActions.getResourceColorByAttr(R.attr.colorPrimary50);
            ringForegroundStrokeColor = commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark);
            indeterminateProgressDrawableColorFilter = commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark);
        }

        itemHolder.flFileImageBg.setBackground(flFileImageBgDrawable);
        itemHolder.tvFileName.setTextColor(fileNameTextColor);
        itemHolder.tvFileTypeAndSize.setTextColor(fileTypeAndSizeTextColor);
        itemHolder.circularProgressBarFile.setBackgroundStrokeColor(ringBackGroundStrokeColor);
        itemHolder.circularProgressBarFile.setForegroundStrokeColor(ringForegroundStrokeColor);
        itemHolder.progressBarFile.getIndeterminateDrawable().
                setColorFilter(indeterminateProgressDrawableColorFilter, android.graphics.PorterDuff.Mode.SRC_IN);

        itemHolder.llChatMessageTypeAudioView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeTextView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeImageView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeAdaptiveCardView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeFileView.setVisibility(View.VISIBLE);

        itemHolder.tvTimeImg.setVisibility(View.GONE);
        itemHolder.tvTimeMediaPlayer.setVisibility(View.GONE);
        itemHolder.tvTimeMessageCont.setVisibility(View.VISIBLE);
        itemHolder.tvTimeMessageCont.setText(ChatManager.getInstance().getFormattedTimeOfMessage(chatMessageData.getPostedOn()));

        // Icon visible and both progress indicators hidden by default; the download state below
        // may swap them.
        itemHolder.ivFile.setVisibility(View.VISIBLE);
        itemHolder.progressBarFile.setVisibility(View.GONE);
        itemHolder.circularProgressBarFile.setVisibility(View.GONE);

        final ChatMessageData.Attachment data = chatMessageData.getFileAttachment();
        // bindMessageData calls this only when an attachment exists, so data is non-null here.
        if (!data.isFileExistLocally()) {
            itemHolder.ivFile.setImageDrawable(defaultIconDrawable);
        } else {
            // Once the file is local, the circle background is removed and the icon is picked from
            // the MIME type, in white for own messages and green for others; unknown types use the
            // generic document icon.
            itemHolder.flFileImageBg.setBackground(null);
            String extension = data.getContentType();
            switch (extension) {
                case "application/pdf":
                    if (isViewTypeSender) {
                        itemHolder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_pdf_white));
                    } else {
                        itemHolder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_pdf_green));
                    }
                    break;
                case "application/vnd.openxmlformats-officedocument.wordprocessingml.document":
                case "application/msword":
                    if (isViewTypeSender) {
                        itemHolder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_docx_white));
                    } else {
                        itemHolder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_docx_green));
                    }
                    break;
                case "application/msexcel":
                case "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet":
                    if (isViewTypeSender) {
                        itemHolder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_xls_white));
                    } else {
                        itemHolder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_xls_green));
                    }
                    break;
                case "application/vnd.openxmlformats-officedocument.presentationml.presentation":
                case "application/vnd.ms-powerpoint":
                    if (isViewTypeSender) {
                        itemHolder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_pptx_white));
                    } else {
                        itemHolder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_pptx_green));
                    }
                    break;
                default:
                    if (isViewTypeSender) {
                        itemHolder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_unknown_white));
                    } else {
                        itemHolder.ivFile.setImageDrawable(commonActions.getResourceDrawable(R.drawable.ic_icons_documents_unknown_green));
                    }
                    break;
            }
        }

        itemHolder.tvFileName.setText(data.getFileNameWithOutExtension());
        itemHolder.tvFileTypeAndSize.setText(ChatManager.getInstance().getFormattedFileExtensionWithSize(data));

        // A queued or added download shows an indeterminate spinner in place of the icon, and an
        // active one shows the ring filled to the reported progress; any other status keeps the
        // icon.
        final Download download = chatMessageData.download;
        if (download != null) {
            switch (download.getStatus()) {
                case QUEUED:
                case ADDED:
                    itemHolder.ivFile.setVisibility(View.GONE);
                    itemHolder.progressBarFile.setVisibility(View.VISIBLE);
                    break;
                case DOWNLOADING:
                    itemHolder.ivFile.setVisibility(View.GONE);
                    itemHolder.circularProgressBarFile.setVisibility(View.VISIBLE);
                    itemHolder.circularProgressBarFile.setProgress(download.getProgress());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows an image or video attachment with its time over the media; videos differ only by the
     * play overlay icon.
     */
    private void showImageMessageView(MessageViewHolder itemHolder, boolean isImage) {
        final ChatMessageData chatMessageData = (ChatMessageData) itemHolder.itemView.getTag();

        itemHolder.llChatMessageTypeFileView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeAudioView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeTextView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeAdaptiveCardView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeImageView.setVisibility(View.VISIBLE);

        itemHolder.tvTimeMessageCont.setVisibility(View.GONE);
        itemHolder.tvTimeMediaPlayer.setVisibility(View.GONE);
        itemHolder.tvTimeImg.setVisibility(View.VISIBLE);

        itemHolder.tvTimeImg.setText(ChatManager.getInstance().getFormattedTimeOfMessage(chatMessageData.getPostedOn()));

        if (isImage) {
            itemHolder.ivVideoPlay.setVisibility(View.GONE);
        } else {
            itemHolder.ivVideoPlay.setVisibility(View.VISIBLE);
        }

        final Drawable errorPlaceHolder = commonActions.getResourceDrawable(R.drawable.ic_icons_image_loading);

        // The download URL is loaded with a thumbnail request at 0.5 of full size shown first, and
        // the loading drawable as placeholder and error image.
        GlideApp.with(context).load(chatMessageData.getFileAttachment().getDownloadUrl())
                .placeholder(errorPlaceHolder)
                .thumbnail(0.5f)
                .error(errorPlaceHolder)
                .into(itemHolder.ivAttached);
    }

    /**
     * Shows a voice message: themed play button, waveform seek bar, duration label and download
     * state, and reconnects the live player UI when this row is the one playing.
     */
    private void showAudioMessageView(final MessageViewHolder itemHolder) {
        final ChatMessageData chatMessageData = (ChatMessageData) itemHolder.itemView.getTag();

        boolean isViewTypeSender = chatMessageData.getPostedBy().equals(loggedInUserDetails.get("idenedi"));

        Drawable bgBlobDrawable = commonActions.getResourceDrawable(R.drawable.draw_green_circle);

        Drawable defaultAudioPlayDrawable = commonActions.getResourceDrawable(R.drawable.ic_audio_play_white);
        Drawable defaultAudioDownloadDrawable = commonActions.getResourceDrawable(R.drawable.ic_audio_download_white);
        int labelDurationTextColor = commonActions.getResourceColor(R.color.gray);

        int ringBackGroundStrokeColor = commonActions.getResourceColor(R.color.colorWhite40);
        int ringForegroundStrokeColor = commonActions.getResourceColor(R.color.white);
        int indeterminateProgressDrawableColorFilter = commonActions.getResourceColor(R.color.white);

        int playedColor = commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark);
        int selectedButtonColorTheme = commonActions.getResourceColorByAttr(R.attr.colorPrimary50);
        if (isViewTypeSender) {
            bgBlobDrawable = commonActions.getResourceDrawable(R.drawable.draw_white_circle);

            defaultAudioPlayDrawable = commonActions.getResourceDrawable(R.drawable.ic_audio_play_green);
            defaultAudioDownloadDrawable = commonActions.getResourceDrawable(R.drawable.ic_audio_download_green);
            labelDurationTextColor = commonActions.getResourceColor(R.color.white);

            ringBackGroundStrokeColor = commonActions.getResourceColorByAttr(R.attr.colorPrimary50);
            ringForegroundStrokeColor = commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark);
            indeterminateProgressDrawableColorFilter = commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark);

            playedColor = commonActions.getResourceColor(R.color.white);
            selectedButtonColorTheme = commonActions.getResourceColor(R.color.colorWhite40);
        }

        itemHolder.flPlayPauseBg.setBackground(bgBlobDrawable);
        itemHolder.tvTimeMediaPlayer.setTextColor(labelDurationTextColor);
        itemHolder.tvLabelVoiceMessageAndDuration.setTextColor(labelDurationTextColor);
        itemHolder.circularProgressBarVoice.setBackgroundStrokeColor(ringBackGroundStrokeColor);
        itemHolder.circularProgressBarVoice.setForegroundStrokeColor(ringForegroundStrokeColor);
        itemHolder.progressBarVoice.getIndeterminateDrawable().
                setColorFilter(indeterminateProgressDrawableColorFilter, android.graphics.PorterDuff.Mode.SRC_IN);
        // The stock progress track and thumb are tinted to the transparent color so only the
        // visualizer's own played and unplayed colors show.
        itemHolder.seekBarAudioPlayer.getProgressDrawable().setColorFilter(commonActions.getResourceColor(R.color.transparentBackground), PorterDuff.Mode.SRC_IN);
        itemHolder.seekBarAudioPlayer.getThumb().setColorFilter(commonActions.getResourceColor(R.color.transparentBackground), PorterDuff.Mode.SRC_IN);
        itemHolder.seekBarAudioPlayer.setColors(playedColor, selectedButtonColorTheme);

        itemHolder.llChatMessageTypeFileView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeTextView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeImageView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeAdaptiveCardView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeAudioView.setVisibility(View.VISIBLE);

        itemHolder.tvTimeImg.setVisibility(View.GONE);
        itemHolder.tvTimeMediaPlayer.setVisibility(View.GONE);
        itemHolder.tvTimeMessageCont.setVisibility(View.VISIBLE);
        itemHolder.tvTimeMessageCont.setText(ChatManager.getInstance().getFormattedTimeOfMessage(chatMessageData.getPostedOn()));

        itemHolder.ibAudioPlay.setVisibility(View.VISIBLE);
        itemHolder.progressBarVoice.setVisibility(View.GONE);
        itemHolder.circularProgressBarVoice.setVisibility(View.GONE);

        // The seek bar is reset and disabled first because the holder may have shown another
        // message; it is re-enabled only when the file exists locally.
        itemHolder.seekBarAudioPlayer.setProgress(0);
        itemHolder.seekBarAudioPlayer.updatePlayerPercent(0);
        itemHolder.seekBarAudioPlayer.setEnabled(false);

        final ChatMessageData.Attachment data = chatMessageData.getFileAttachment();
        if (data.isFileExistLocally()) {
            itemHolder.seekBarAudioPlayer.setEnabled(true);
            itemHolder.ibAudioPlay.setImageDrawable(defaultAudioPlayDrawable);
            String path = Uri.fromFile(data.getFileStreamPath()).getPath();
            try {
                // The duration in milliseconds is read from the local file's metadata and
                // formatted for the label; a missing or unparsable value throws and is only
                // logged.
                MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                mmr.setDataSource(path);
                final String durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                mmr.release();
                int audioDurationInMillis = Integer.parseInt(durationStr);
                String humanReadableAudioDuration = ChatManager.getInstance().getHumanReadableAudioDuration(audioDurationInMillis);
                itemHolder.tvLabelVoiceMessageAndDuration.setVisibility(View.VISIBLE);
                itemHolder.tvLabelVoiceMessageAndDuration.setText(humanReadableAudioDuration);

                // The waveform is built from the file's bytes when the path is non-empty,
                // otherwise from the attachment id's bytes.
                byte[] bytes = data.getId().getBytes();
                if (!testEmpty(path)) {
                    bytes = FileUtils.fileToBytes(new File(path));
                }
                itemHolder.seekBarAudioPlayer.updateVisualizer(bytes);
            } catch (Exception e) {
                AppLogger.INSTANCE.e("Audio Error", e.toString());
            }

            // When a recycled holder is bound to the row that is playing, it becomes the playing
            // holder again and the progress loop resumes drawing into it.
            if (itemHolder.getAdapterPosition() == playingPosition) {
                playingHolder = itemHolder;
                updatePlayingView();
            } else {
                updateNonPlayingView(itemHolder);
            }
        } else {
            // Before download the waveform still comes from the attachment id's bytes, and the
            // button shows the download icon.
            byte[] bytes = data.getId().getBytes();
            itemHolder.seekBarAudioPlayer.updateVisualizer(bytes);
            itemHolder.ibAudioPlay.setImageDrawable(defaultAudioDownloadDrawable);
        }

        // Download status replaces the play button with a spinner while queued or added and with a
        // progress ring while downloading.
        final Download download = chatMessageData.download;
        if (download != null) {
            switch (download.getStatus()) {
                case QUEUED:
                case ADDED:
                    itemHolder.ibAudioPlay.setVisibility(View.GONE);
                    itemHolder.progressBarVoice.setVisibility(View.VISIBLE);
                    break;
                case DOWNLOADING:
                    itemHolder.ibAudioPlay.setVisibility(View.GONE);
                    itemHolder.circularProgressBarVoice.setVisibility(View.VISIBLE);
                    itemHolder.circularProgressBarVoice.setProgress(download.getProgress());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (playingPosition == holder.getAdapterPosition()) {
            if (playingHolder != null) {
                updateNonPlayingView(playingHolder);
            }
            playingHolder = null;
        }
    }

    /**
     * Resets a holder to the idle audio state; progress ticks are cancelled only when it is the
     * playing holder.
     */
    private void updateNonPlayingView(MessageViewHolder holder) {
        if (holder == playingHolder) {
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
        }
        holder.seekBarAudioPlayer.setEnabled(false);
        holder.seekBarAudioPlayer.setProgress(0);
        holder.seekBarAudioPlayer.updatePlayerPercent(0);
        ChatMessageData chatMessageData = (ChatMessageData) holder.itemView.getTag();
        boolean isViewTypeSender = chatMessageData.getPostedBy().equals(loggedInUserDetails.get("idenedi"));

        Drawable audioButtonDrawable = commonActions.getResourceDrawable(R.drawable.ic_audio_play_white);

        if (isViewTypeSender) {
            audioButtonDrawable = commonActions.getResourceDrawable(R.drawable.ic_audio_play_green);
        }

        holder.ibAudioPlay.setImageDrawable(audioButtonDrawable);
    }

    /**
     * Syncs the playing holder with the player: the seek bar max is the duration in milliseconds
     * and the fill is position / duration, for example 1500 of 6000 ms gives 0.25. While playing,
     * a tick is scheduled 100 ms ahead and the pause icon shown; when paused, ticks are removed
     * and the play icon shown.
     */
    private void updatePlayingView() {
        playingHolder.seekBarAudioPlayer.setMax(mediaPlayer.getDuration());
        playingHolder.seekBarAudioPlayer.setProgress(mediaPlayer.getCurrentPosition());
        playingHolder.seekBarAudioPlayer.updatePlayerPercent(mediaPlayer.getCurrentPosition() / (float) mediaPlayer.getDuration());
        playingHolder.tvLabelVoiceMessageAndDuration.setText(ChatManager.getInstance().getHumanReadableAudioDuration(mediaPlayer.getCurrentPosition()));
        playingHolder.seekBarAudioPlayer.setEnabled(true);

        ChatMessageData chatMessageData = (ChatMessageData) playingHolder.itemView.getTag();

        boolean isViewTypeSender = chatMessageData.getPostedBy().equals(loggedInUserDetails.get("idenedi"));

        Drawable defaultAudioPlayDrawable = commonActions.getResourceDrawable(R.drawable.ic_audio_play_white);
        Drawable defaultAudioPauseDrawable = commonActions.getResourceDrawable(R.drawable.ic_audio_pause_white);

        if (isViewTypeSender) {
            defaultAudioPlayDrawable = commonActions.getResourceDrawable(R.drawable.ic_audio_play_green);
            defaultAudioPauseDrawable = commonActions.getResourceDrawable(R.drawable.ic_audio_pause_green);
        }

        if (mediaPlayer.isPlaying()) {
            uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
            playingHolder.ibAudioPlay.setImageDrawable(defaultAudioPauseDrawable);
        } else {
            uiUpdateHandler.removeMessages(MSG_UPDATE_SEEK_BAR);
            playingHolder.ibAudioPlay.setImageDrawable(defaultAudioPlayDrawable);
        }
    }

    /**
     * Creates and starts a player for the local file; when create returns null, play state is
     * cleared so no row is treated as playing.
     */
    private void startMediaPlayer(ChatMessageData.Attachment data) {
        mediaPlayer = MediaPlayer.create(context, Uri.fromFile(data.getFileStreamPath()));
        if (mediaPlayer == null) {
            playingPosition = -1;
            playingHolder = null;
            return;
        }
        // On completion the player is released and the row returns to its idle state.
        mediaPlayer.setOnCompletionListener(mediaPlayer -> releaseMediaPlayer());
        mediaPlayer.start();
    }

    /**
     * Public stop for callers; does nothing when no player exists.
     */
    public void stopPlayer() {
        if (mediaPlayer != null) {
            releaseMediaPlayer();
        }
    }

    /**
     * Resets the playing row's UI, releases and drops the player and clears the playing position;
     * playingHolder is left set until the next play tap replaces it.
     */
    private void releaseMediaPlayer() {
        if (playingHolder != null) {
            updateNonPlayingView(playingHolder);
        }
        mediaPlayer.release();
        mediaPlayer = null;
        playingPosition = -1;
    }

    @Override
    public boolean handleMessage(@NonNull Message msg) {
        // Each tick copies the player position into the seek bar, waveform fill and elapsed-time
        // label, then posts the next tick 100 ms later, so the loop keeps running until
        // removeMessages cancels it.
        switch (msg.what) {
            case MSG_UPDATE_SEEK_BAR:
                playingHolder.seekBarAudioPlayer.setProgress(mediaPlayer.getCurrentPosition());
                playingHolder.seekBarAudioPlayer.updatePlayerPercent(mediaPlayer.getCurrentPosition() / (float) mediaPlayer.getDuration());
                playingHolder.tvLabelVoiceMessageAndDuration.setText(ChatManager.getInstance().getHumanReadableAudioDuration(mediaPlayer.getCurrentPosition()));
                uiUpdateHandler.sendEmptyMessageDelayed(MSG_UPDATE_SEEK_BAR, 100);
                return true;
        }
        return false;
    }

    /**
     * Shows a notice for an unknown content type and makes the whole row tappable so the listener
     * can react.
     */
    private void showUnsupportedMessage(MessageViewHolder itemHolder) {

        itemHolder.llChatMessageTypeFileView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeAudioView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeImageView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeAdaptiveCardView.setVisibility(View.GONE);
        itemHolder.llChatMessageTypeTextView.setVisibility(View.VISIBLE);

        final ChatMessageData chatMessageData = (ChatMessageData) itemHolder.itemView.getTag();

        itemHolder.tvTimeImg.setVisibility(View.GONE);
        itemHolder.tvTimeMediaPlayer.setVisibility(View.GONE);
        itemHolder.tvTimeMessageCont.setVisibility(View.VISIBLE);
        itemHolder.tvTimeMessageCont.setText(ChatManager.getInstance().getFormattedTimeOfMessage(chatMessageData.getPostedOn()));

        // Own messages get a fixed English notice; received ones style the string resource in two
        // parts: characters 0 to 65 gray italic, and index 66 to the end in primary color bold.
        // setSpan throws if the resource has fewer than 66 characters.
        if (chatMessageData.getPostedBy().equals(loggedInUserDetails.get("idenedi"))) {
            itemHolder.tvMessage.setText("Unsupported Message. Please update your App.");
        } else {
            SpannableStringBuilder newSpannableString = new SpannableStringBuilder(commonActions.getResourceString(R.string.label_chat_unsupported_message_received));
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(commonActions.getResourceColor(R.color.colorCoolGray));
            ForegroundColorSpan foregroundForegroundColorSpan = new ForegroundColorSpan(commonActions.getResourceColorByAttr(R.attr.colorPrimaryDark));
            newSpannableString.setSpan(foregroundColorSpan, 0, 65, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            newSpannableString.setSpan(new StyleSpan(Typeface.ITALIC), 0, 65, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            int newSpanStartIndex = 66;
            int newSpanEndIndex = newSpannableString.length();
            newSpannableString.setSpan(foregroundForegroundColorSpan, newSpanStartIndex, newSpanEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            newSpannableString.setSpan(new StyleSpan(Typeface.BOLD), newSpanStartIndex, newSpanEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            itemHolder.tvMessage.setText(newSpannableString);
        }

        // This is the only content type that installs an item click; bindMessageData clears it on
        // every bind.
        itemHolder.itemView.setOnClickListener(v -> {
            if (adapterListener != null) {
                adapterListener.onUnSupportedMessageRowClicked(itemHolder.getAdapterPosition(), chatMessageData);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows.
        return arrayList == null ? 0 : arrayList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entity type containing "Message>", for example "Message>ChatBot", binds as a full
        // message row; everything else gets the empty placeholder row.
        ChatMessageData chatMessageData = arrayList.get(position);
        if (chatMessageData.getEntityType().contains("Message>")) {
            return MessageViewType.MESSAGE.type;
        } else {
            return MessageViewType.OTHER.type;
        }
    }

    /**
     * Cache-only lookup; a null result leads to a placeholder avatar or an empty quote name.
     */
    private Member getParticipantInfoById(String userId) {
        return MembersManager.getInstance().getMemberFromCacheById(userId);
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it bypass the adapter's
     * notifications.
     */
    public ArrayList<ChatMessageData> getArrayList() {
        return arrayList;
    }

    /**
     * Id of the item at the end of the list, where loadMoreList appends pages; an empty string
     * when the list is empty.
     */
    public String getLastMessageId() {
        String messageId = "";
        if (arrayList != null && arrayList.size() > 0) {
            messageId = arrayList.get(getItemCount() - 1).getMessageId();
        }
        return messageId;
    }

    /**
     * Replaces the backing list reference, turning null into an empty list, and rebinds every row.
     */
    public void setRefreshList(ArrayList<ChatMessageData> newArrayList) {
        if (newArrayList == null) {
            newArrayList = new ArrayList<>();
        }
        arrayList = newArrayList;
        notifyDataSetChanged();
    }

    /**
     * Appends a page at the end of the list; a null or empty page is ignored without notifying.
     */
    public void loadMoreList(ArrayList<ChatMessageData> newArrayList) {
        if (newArrayList == null || newArrayList.size() == 0) return;
        arrayList.addAll(newArrayList);
        notifyDataSetChanged();
    }

    /**
     * Inserts at the top; a playing position is shifted by one so it still points at the playing
     * message, for example playback at row 3 continues as row 4.
     */
    public void addMessage(ChatMessageData newMessage) {
        arrayList.add(0, newMessage);
        if (playingPosition != -1) {
            playingPosition++;
        }
        notifyDataSetChanged();
    }

    /**
     * Attaches a download to the first matching row: rows without a download match by download
     * URL, rows with one match by download id. Rows without an attachment are skipped, and no
     * rebind happens here, so the state shows on the row's next bind.
     */
    public void addDownload(Download download) {
        if (arrayList == null || arrayList.size() <= 0) return;
        for (ChatMessageData chatMessageData : arrayList) {
            if (chatMessageData.getFileAttachment() == null) continue;
            ChatMessageData.Attachment attachment = chatMessageData.getFileAttachment();
            if (chatMessageData.download == null) {
                if (download.getUrl().equals(attachment.getDownloadUrl())) {
                    chatMessageData.download = download;
                    break;
                }
            } else {
                if (chatMessageData.download.getId() == download.getId()) {
                    chatMessageData.download = download;
                    break;
                }
            }
        }
    }

    /**
     * Updates only a row that already holds a download with the same id and rebinds just that row;
     * rows never given the download through addDownload are not matched.
     */
    public void updateDownload(Download download) {
        if (arrayList == null || arrayList.size() <= 0) return;
        for (int i = 0; i < arrayList.size(); i++) {
            ChatMessageData chatMessageData = arrayList.get(i);
            if (chatMessageData.getFileAttachment() == null) continue;
            ChatMessageData.Attachment attachment = chatMessageData.getFileAttachment();
            if (chatMessageData.download == null) continue;

            if (chatMessageData.download.getId() == download.getId()) {
                chatMessageData.download = download;
                notifyItemChanged(i);
                break;
            }

        }
    }

    /**
     * Simple holder with one text view: plain-text content is shown in white, any other content
     * type shows the unsupported-message label.
     */
    protected class OtherHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tvMessage)
        TextView tvMessage;

        public OtherHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bindData(ChatMessageData chatMessageData) {
            tvMessage.setTextColor(commonActions.getResourceColor(R.color.white));
            if (chatMessageData.getContentType().equals("text/plain")) {
                tvMessage.setText(chatMessageData.getContent());
            } else {
                showUnsupportedMessageView();
            }
        }

        private void showUnsupportedMessageView() {
            tvMessage.setText(commonActions.getResourceString(R.string.label_chat_unsupported_message_received));
        }

        @Override
        public void onClick(View view) {
        }
    }

    /**
     * Holder for the full chat row; ButterKnife binds the fields, and the constructor registers
     * the holder as click and long-click listener on the content views and as the seek bar's
     * listener.
     */
    protected class MessageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener, SeekBar.OnSeekBarChangeListener {

        @BindView(R.id.ivSelected)
        ImageView ivSelected;

        @BindView(R.id.tvDateHeader)
        TextView tvDateHeader;
        @BindView(R.id.tvTimeImg)
        TextView tvTimeImg;
        @BindView(R.id.tvTimeMediaPlayer)
        TextView tvTimeMediaPlayer;
        @BindView(R.id.llParentView)
        LinearLayout llParentView;
        @BindView(R.id.llMessageRow)
        LinearLayout llMessageRow;
        @BindView(R.id.ivAttached)
        ImageView ivAttached;
        @BindView(R.id.ivVideoPlay)
        ImageView ivVideoPlay;

        //Text Message View
        @BindView(R.id.tvMessage)
        TextView tvMessage;
        @BindView(R.id.flMessageContentView)
        LinearLayout flMessageContentView;

        @BindView(R.id.fl_link_preview)
        FrameLayout flLinkPreview;
        @BindView(R.id.iv_preview)
        ImageView ivLinkPreview;

        @BindView(R.id.flPlayPauseBg)
        FrameLayout flPlayPauseBg;
        //Audio Message View
        @BindView(R.id.ivPlayPause)
        ImageButton ibAudioPlay;
        @BindView(R.id.progress_bar_voice)
        ProgressBar progressBarVoice;
        @BindView(R.id.cpr_downloading_voice)
        CircularProgressBar circularProgressBarVoice;
        //File Message View
        @BindView(R.id.flFileImageBg)
        FrameLayout flFileImageBg;
        @BindView(R.id.ivFile)
        ImageButton ivFile;
        @BindView(R.id.tvFileName)
        TextView tvFileName;
        @BindView(R.id.tvFileTypeAndSize)
        TextView tvFileTypeAndSize;
        @BindView(R.id.progress_bar_file)
        ProgressBar progressBarFile;
        @BindView(R.id.cpr_downloading_file)
        CircularProgressBar circularProgressBarFile;

        @BindView(R.id.fl_image_cont)
        FrameLayout flPreviewImageViewCont;
        @BindView(R.id.ll_preview_content)
        LinearLayout llLinkPreviewContent;
        @BindView(R.id.pb_preview_loading)
        ProgressBar pbPreviewLoading;
        @BindView(R.id.tv_preview_title)
        TextView tvPreviewTitle;
        @BindView(R.id.tv_desc)
        TextView tvPreviewDesc;
        @BindView(R.id.iv_video_icon)
        ImageView ivLinkPreviewVideoIcon;
        @BindView(R.id.tvHiddenActualTextMessage)
        TextView tvHiddenActualTextMessage;
        //Quoted Message View
        @BindView(R.id.llQuotedMessageView)
        LinearLayout llQuotedMessageView;
        @BindView(R.id.flQuotedMessageCont)
        FrameLayout flQuotedMessageCont;
        @BindView(R.id.tvQuotedSenderName)
        TextView tvQuotedSenderName;
        @BindView(R.id.tvQuotedMessage)
        TextView tvQuotedMessage;
        @BindView(R.id.ivQuotedAttached)
        ImageView ivQuotedAttached;
        @BindView(R.id.llQuotedColorBar)
        LinearLayout llQuotedColorBar;
        //Play Voice Message
        @BindView(R.id.seekbarV)
        PlayerVisualizerSeekbar seekBarAudioPlayer;
        @BindView(R.id.llChatMessageTypeFileView)
        LinearLayout llChatMessageTypeFileView;
        @BindView(R.id.llChatMessageTypeAudioView)
        LinearLayout llChatMessageTypeAudioView;
        @BindView(R.id.llChatMessageTypeImageView)
        View llChatMessageTypeImageView;
        @BindView(R.id.llChatMessageTypeTextView)
        LinearLayout llChatMessageTypeTextView;
        @BindView(R.id.tvLabelVoiceMessageAndDuration)
        TextView tvLabelVoiceMessageAndDuration;
        @BindView(R.id.llChatMessageTypeAdaptiveCardView)
        LinearLayout llChatMessageTypeAdaptiveCardView;

        @BindView(R.id.tvTime)
        TextView tvTimeMessageCont;

        @BindView(R.id.ivReceiverIImage)
        ImageView ivReceiverIImage;

        @BindView(R.id.tvGroupReceiverName)
        TextView tvGroupReceiverName;

        private boolean isViewTypeSend;

        public MessageViewHolder(View itemView) {
            // Fields must be bound before listeners are attached, since the listener calls use the
            // bound views.
            super(itemView);
            ButterKnife.bind(this, itemView);

            llQuotedMessageView.setOnClickListener(this);
            llQuotedMessageView.setOnLongClickListener(this);
            flMessageContentView.setOnLongClickListener(this);
            tvMessage.setOnLongClickListener(this);
            flLinkPreview.setOnLongClickListener(this);
            llChatMessageTypeFileView.setOnLongClickListener(this);
            ivAttached.setOnLongClickListener(this);
            ibAudioPlay.setOnLongClickListener(this);

            llMessageRow.setOnClickListener(this);
            flMessageContentView.setOnClickListener(this);
            flLinkPreview.setOnClickListener(this);
            tvMessage.setOnClickListener(this);
            llChatMessageTypeFileView.setOnClickListener(this);
            ivAttached.setOnClickListener(this);
            ibAudioPlay.setOnClickListener(this);
            seekBarAudioPlayer.setOnSeekBarChangeListener(this);
        }

        @Override
        public boolean onLongClick(View view) {
            if (adapterListener != null) {
                ChatMessageData chatMessageData = (ChatMessageData) itemView.getTag();
                if (chatMessageData.getEntityType().equals("Message>ChatBot")
                        || chatMessageData.isDeleted() || isMultiSelectionModeEnabled) return false;
                isLongPressOptionProcessEnabled = true;
                adapterListener.onRowLongClicked(getAdapterPosition(), chatMessageData, itemView);
            }

            // Returning false leaves the gesture unconsumed, so the click that may follow is
            // caught by the flag check in onClick.
            return false;
        }

        @Override
        public void onClick(View view) {

            // Taps do nothing until a pending long-press flow is marked done; in selection mode
            // every non-deleted row toggles its selection and all rows are rebound.
            if (adapterListener != null && !isLongPressOptionProcessEnabled) {
                final ChatMessageData chatMessageData = (ChatMessageData) itemView.getTag();
                if (isMultiSelectionModeEnabled && !chatMessageData.isDeleted()) {
                    updatedMessageSelection(chatMessageData);
                    adapterListener.onRowClicked(getAdapterPosition(), chatMessageData);
                    ChatMessagesRecyclerAdapter.this.notifyDataSetChanged();
                } else {
                    switch (view.getId()) {
                        // The preview card's tag holds the final URL set in showLinkPreview, and
                        // it is reported only when non-empty.
                        case R.id.fl_link_preview: {
                            String finalUrl = view.getTag().toString();
                            if (!testEmpty(finalUrl)) {
                                adapterListener.onChatLinkClicked(getAdapterPosition(), finalUrl);
                            }
                            break;
                        }
                        case R.id.llChatMessageTypeFileView:
                        case R.id.ivAttached:
                            adapterListener.onAttachmentClicked(getAdapterPosition(), chatMessageData);
                            break;
                        // Audio button: tapping the playing row pauses or resumes it; tapping
                        // another row releases the old player, resets the old row, makes this
                        // holder current and starts a new player. A file that is not local yet is
                        // reported as an attachment click instead.
                        case R.id.ivPlayPause:
                            final ChatMessageData.Attachment data = chatMessageData.getFileAttachment();
                            if (data.isFileExistLocally()) {
                                if (getAdapterPosition() == playingPosition) {
                                    if (mediaPlayer.isPlaying()) {
                                        mediaPlayer.pause();
                                    } else {
                                        mediaPlayer.start();
                                    }
                                } else {
                                    playingPosition = getAdapterPosition();
                                    if (mediaPlayer != null) {
                                        if (playingHolder != null) {
                                            updateNonPlayingView(playingHolder);
                                        }
                                        mediaPlayer.release();
                                    }
                                    playingHolder = MessageViewHolder.this;
                                    startMediaPlayer(data);
                                }
                                // mediaPlayer is null here when the new player could not be
                                // created, in which case the row keeps its idle look.
                                if (mediaPlayer != null) {
                                    updatePlayingView();
                                }
                            } else {
                                adapterListener.onAttachmentClicked(getAdapterPosition(), chatMessageData);
                            }
                            break;
                        // Tapping a quote reports the position of the quoted message in the
                        // current list, and only when that message is loaded.
                        case R.id.llQuotedMessageView:
                            if (chatMessageData.getQuotedMessage() != null) {
                                ChatMessageData.QuotedMessage quotedMessage = chatMessageData.getQuotedMessage();
                                int matchingPosition = getChatMessagePosition(quotedMessage.getMessageId());
                                if (matchingPosition != -1){
                                    adapterListener.onQuotedMessageClicked(matchingPosition, chatMessageData);
                                }
                            }
                            break;
                    }
                }
            }
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (fromUser) {
                mediaPlayer.seekTo(progress);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    }

    /**
     * Callbacks from rows to the screen; every position passed is the adapter position at the time
     * of the tap.
     */
    public interface AdapterListener {
        void onRowLongClicked(int position, ChatMessageData chatMessage, View itemView);

        void onRowClicked(int position, ChatMessageData chatMessage);

        void onUnSupportedMessageRowClicked(int position, ChatMessageData chatMessage);

        void onAttachmentClicked(int position, ChatMessageData chatMessage);

        void onChatLinkClicked(int adapterPosition, String url);

        void onQuotedMessageClicked(int position, ChatMessageData chatMessage);
    }
}
