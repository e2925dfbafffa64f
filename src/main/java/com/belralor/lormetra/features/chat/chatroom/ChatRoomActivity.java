/*
 * Shows and drives one chat conversation, which can be a one-to-one chat, a group or subgroup
 * chat, a support chat or a Direct Line chatbot session. onCreate sorts the conversation into one
 * of these kinds from the intent extras and picks the title, then initViews and initObjects set up
 * the toolbar, the input row and a reversed message list, and either start the chatbot or load the
 * first page of messages. Text goes out through sendMessage and sendMessageInConversation.
 * Attachments go from the pickers or the crop screen to uploadLoadFilesAndPostFileMessage and then
 * sendFileAsMessageInConversation. When the server answers "conversation not found.",
 * callCreateConversationApi creates the conversation and sends again. Incoming bus events, the
 * download listener and the lifecycle callbacks share conversationId, the paging flags,
 * inReplyToMessageId and filesToUpload.
 */
package com.belralor.lormetra.features.chat.chatroom;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.MimeUtils;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.chat.ChatMessagesBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.managers.BalloonManager;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.FetchManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.MembersManager;
import com.belralor.lormetra.core.managers.PushNotificationsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.chat.SelectProductsActivity;
import com.belralor.lormetra.features.chat.conversation.ConversationData;
import com.belralor.lormetra.features.chat.conversation.GroupChatDetailsActivity;
import com.belralor.lormetra.features.chat.helper.views.AudioRecordView;
import com.belralor.lormetra.features.chat.mention.ChatTagUser;
import com.belralor.lormetra.features.chat.mention.UserPresenter;
import com.belralor.lormetra.features.main.products.details.educationmaterials.MaterialsListActivity;
import com.belralor.lormetra.features.main.products.productslist.java.TechnadoptProductsListFragment;
import com.belralor.lormetra.features.others.ImageViewActivity;
import com.github.twocoffeesoneteam.glidetovectoryou.GlideApp;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;
import com.kbeanie.multipicker.api.CameraImagePicker;
import com.kbeanie.multipicker.api.FilePicker;
import com.kbeanie.multipicker.api.callbacks.FilePickerCallback;
import com.kbeanie.multipicker.api.callbacks.ImagePickerCallback;
import com.kbeanie.multipicker.api.entity.ChosenFile;
import com.kbeanie.multipicker.api.entity.ChosenImage;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.otaliastudios.autocomplete.CharPolicy;
import com.skydoves.balloon.Balloon;
import com.talvovel.directlinechatbot.DirectLineChatbot;
import com.squareup.otto.Subscribe;
import com.tonyodev.fetch2.AbstractFetchListener;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Request;
import com.tonyodev.fetch2core.DownloadBlock;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperation;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_AUDIO;
import static android.Manifest.permission.READ_MEDIA_IMAGES;
import static android.Manifest.permission.READ_MEDIA_VIDEO;
import static android.Manifest.permission.RECORD_AUDIO;
import static com.belralor.lormetra.core.helper.utils.CommonObjects.getEditTextValue;
import static com.belralor.lormetra.core.helper.utils.CommonObjects.isFileExceedingLimit40MB;
import static com.belralor.lormetra.core.helper.utils.CommonObjects.makeMeBlink;
import static com.belralor.lormetra.core.helper.utils.CommonObjects.testEmpty;
import static com.belralor.lormetra.core.helper.utils.DateTimeUtils.javaDateToIso8601WithZ;
import static com.belralor.lormetra.core.helper.utils.DateTimeUtils.nowUTC;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_DOMAIN;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_IMAGE_URL;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.KEY_VIDEO_URL;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.REQ_GROUP_CHAT_DETAILS_ACTIVITY;
import static com.belralor.lormetra.core.helper.utils.IdenediEnums.REQ_PICK_PRODUCT_TO_SHARE_ON_CHAT_ACTIVITY;

/**
 * Implements the picker callbacks, so results from the camera and file pickers come back into
 * onImagesChosen, onFilesChosen and onError on this activity.
 */
public class ChatRoomActivity extends BaseActivity implements FilePickerCallback, ImagePickerCallback {

    @BindView(R.id.rvChat)
    RecyclerView rvChat;
    @BindView(R.id.etTypeMessage)
    EditText etTypeMessage;
    @BindView(R.id.pb_load_more)
    ProgressBar pbLoadMore;
    /**
     * Bottom bar for normal input. enableDisableMessageSelectionMode swaps it with
     * llSelectModeCont, so only one of the two bars shows at a time.
     */
    @BindView(R.id.llSendMessageCont)
    LinearLayout llSendMessageCont;
    /**
     * Bottom bar shown during multi-selection. It holds the close, copy and delete buttons, whose
     * listeners are wired when the user chooses Select from the long-press menu.
     */
    @BindView(R.id.llSelectModeCont)
    LinearLayout llSelectModeCont;
    @BindView(R.id.ibSendMessage)
    ImageButton ibSendMessage;
    @BindView(R.id.ibRecordAudio)
    ImageButton ibRecordAudio;
    @BindView(R.id.ibAttachment)
    ImageButton ibAttachment;
    @BindView(R.id.ibCloseSelectionMode)
    ImageButton ibCloseSelectionMode;
    @BindView(R.id.btnActionCopy)
    ImageButton btnActionCopy;
    @BindView(R.id.btnActionDelete)
    ImageButton btnActionDelete;
    /**
     * Quote preview above the input. showMessageReplyPreview fills and shows it, and it is hidden
     * again when the user closes it or a message is sent.
     */
    @BindView(R.id.llChatMessageReplyPreview)
    LinearLayout llMessageReplyView;
    @BindView(R.id.tvQuotedSenderName)
    TextView tvQuotedSenderName;
    @BindView(R.id.tvQuotedMessage)
    TextView tvQuotedMessage;
    @BindView(R.id.ivQuotedAttached)
    ImageView ivQuotedAttached;
    @BindView(R.id.ibCloseReplyPreview)
    ImageButton ibCloseReplyPreview;
    /**
     * Recorder widget that setupAudioRecording shows in place of the text field and buttons.
     * setupTypeMessageView hides it again.
     */
    @BindView(R.id.audioRecordingView)
    AudioRecordView audioRecordingView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;

    /**
     * Empty-state block. The adapter data observer set up in setupAdapter shows it and picks its
     * texts whenever the list reports a change with zero items.
     */
    @BindView(R.id.llEmptyView)
    LinearLayout llEmptyView;
    @BindView(R.id.ivEmpty)
    ImageView ivEmpty;
    @BindView(R.id.tvEmptyMsg)
    TextView tvEmptyMsg;
    @BindView(R.id.tvEmptyDesc)
    TextView tvEmptyDesc;
    @BindView(R.id.llParent)
    LinearLayout llParent;

    Context context;
    /**
     * Paging gate. A fresh fetch sets it to true, and it becomes false once a load-more page comes
     * back with no messages, which stops further older-page requests.
     */
    private boolean shouldLoadMore;
    private LinearLayoutManager linearLayoutManager;
    private ChatMessagesRecyclerAdapter adapter;
    /**
     * True while an older page is being requested. It also tells
     * fetchConversationMessagesFromServer to append rather than replace. It goes back to false on
     * a fetch error, or when setupLoadMore runs after each result.
     */
    private boolean isLoadingMore;
    /**
     * Gathers mention text from the autocomplete callback: the field text with each "@" plus full
     * name replaced by a delimited id and name marker.
     */
    StringBuilder chatMessage = new StringBuilder();
    private String groupId;
    private String conversationId;
    /**
     * Cursor for paging. It is empty for the newest page and set to the adapter's last message id
     * before an older page is requested.
     */
    private String afterMessageId;
    /**
     * Intent map for the signed-in user. This class reads its "idenedi" and "name" keys.
     */
    private HashMap<String, String> loggedInUserDetails;
    /**
     * Intent map for the other party. This class reads "idenedi", "name" and, for support chats,
     * "imageUrl". It can be null outside support chats, and then no receiver-based title is used.
     */
    private HashMap<String, String> receiverDetails;
    private ConversationData conversationData;
    private DirectLineChatbot chatbot;
    /**
     * Set in onPause and cleared in onResume. A new-message event that arrives while it is true
     * only marks a reload for later instead of fetching at once.
     */
    private boolean isActivityInPausedState;
    private boolean shouldLoadMessagesOnResume;
    /**
     * Working list for the next upload. Each send path clears it and adds one file before calling
     * uploadLoadFilesAndPostFileMessage.
     */
    ArrayList<ChosenFile> filesToUpload;
    private String screenTitle;
    private boolean isCameForAIBotConversation;
    /**
     * Id of the message being quoted. It is sent with each outgoing message and reset to an empty
     * string after a successful send or when the preview is closed.
     */
    private String inReplyToMessageId;
    private String supportUserId;
    private boolean isCameForSupportConversation;
    /**
     * Records whether the toolbar details button belongs in this chat, so it can be shown again
     * when multi-selection mode ends.
     */
    private boolean isSupportGroupOrNormalGroupConversation;
    private boolean isSenderIsSupportManager;
    private FilePicker filePicker;
    private CameraImagePicker cameraPicker;
    /**
     * Path returned by pickImage. It is kept so a camera picker rebuilt in onActivityResult (for
     * example after the activity was recreated) can be reinitialized with it.
     */
    private String pickerPath;
    /**
     * Image handed to the crop screen. When the crop result returns, its original path is replaced
     * with the cropped file and it is uploaded as a ChosenFile.
     */
    private ChosenImage chosenImageForEditor;

    /**
     * Forwards download lifecycle events to the adapter: onAdded inserts the download and every
     * other event updates it, so attachment rows show live progress. It is attached in onResume
     * and after each fresh first-page load, and removed in onPause.
     */
    private FetchListener fetchListener = new AbstractFetchListener() {
        @Override
        public void onAdded(@NonNull Download download) {
            super.onAdded(download);
            adapter.addDownload(download);
        }

        @Override
        public void onCompleted(@NonNull Download download) {
            super.onCompleted(download);
            adapter.updateDownload(download);
        }

        @Override
        public void onError(@NonNull Download download, @NonNull com.tonyodev.fetch2.Error error, @Nullable Throwable throwable) {
            super.onError(download, error, throwable);
            adapter.updateDownload(download);
        }

        @Override
        public void onPaused(@NonNull Download download) {
            super.onPaused(download);
            adapter.updateDownload(download);
        }

        @Override
        public void onProgress(@NonNull Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            super.onProgress(download, etaInMilliSeconds, downloadedBytesPerSecond);
            adapter.updateDownload(download);
        }

        @Override
        public void onQueued(@NonNull Download download, boolean waitingOnNetwork) {
            super.onQueued(download, waitingOnNetwork);
            adapter.updateDownload(download);
        }

        @Override
        public void onResumed(@NonNull Download download) {
            super.onResumed(download);
            adapter.updateDownload(download);
        }

        @Override
        public void onStarted(@NonNull Download download, @NonNull List<? extends DownloadBlock> downloadBlocks, int totalBlocks) {
            super.onStarted(download, downloadBlocks, totalBlocks);
            adapter.updateDownload(download);
        }

        @Override
        public void onWaitingNetwork(@NonNull Download download) {
            super.onWaitingNetwork(download);
            adapter.updateDownload(download);
        }
    };

    /**
     * Reads the intent, decides which of the bot, support, group or one-to-one kinds this
     * conversation is, sets the title and flags, and only then builds the views, because initViews
     * and initObjects read those flags.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        context = this;
        isActivityInPausedState = false;
        filesToUpload = new ArrayList<>();
        groupId = getIntent().getStringExtra("groupId");
        loggedInUserDetails = (HashMap<String, String>) getIntent().getSerializableExtra("loggedInUserDetails");
        receiverDetails = (HashMap<String, String>) getIntent().getSerializableExtra("receiverDetails");
        supportUserId = getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_SUPPORT_USER_ID);
        conversationData = getIntent().getParcelableExtra("conversationData");
        // conversationId stays null when no conversationData is passed, so a new one-to-one chat
        // starts without an id until the create-conversation call supplies one.
        if (conversationData != null) {
            conversationId = conversationData.getDetails().getConversationId();
        }

        // A conversation counts as a chatbot session only when its id contains "chatbot". The
        // title then comes from the bot's public properties under KEY_DOMAIN.
        if (!testEmpty(conversationId) && conversationId.contains("chatbot")) {
            isCameForAIBotConversation = true;
            screenTitle = conversationData.getChatBotPublicProperties().get(KEY_DOMAIN);
        } else if (!testEmpty(supportUserId)) {
            isCameForSupportConversation = true;
            if (conversationData == null) {
                conversationData = new ConversationData();
                ConversationData.ConversationHead d = new ConversationData.ConversationHead();
                conversationData.setDetails(d);
                conversationId = "support-" + receiverDetails.get("idenedi");
                conversationData.getDetails().setConversationId(conversationId);
                conversationData.setParticipantId(receiverDetails.get("idenedi"));
                conversationData.getDetails().setGroupIdenedi(groupId);
            }
            // When the signed-in user is the support user, that user is the manager and sees the
            // customer's name. Otherwise a conversation id that contains the signed-in user's own
            // id gets the fixed title, and any other id shows the receiver's name.
            if (Objects.equals(loggedInUserDetails.get("idenedi"), supportUserId)) {
                screenTitle = receiverDetails.get("name");
                isSenderIsSupportManager = true;
            } else {
                if (conversationId.contains(loggedInUserDetails.get("idenedi"))) {
                    screenTitle = "Exceeder";
                } else {
                    screenTitle = receiverDetails.get("name");
                }
                isSenderIsSupportManager = false;
            }
            // Writes the chosen title, and the receiver image if there is one, back into
            // conversationData, since that object is what gets passed to the details screen.
            conversationData.getDetails().setTitle(screenTitle);
            if (receiverDetails.containsKey("imageUrl")) {
                conversationData.getDetails().setImageUrl(receiverDetails.get("imageUrl"));
            }
        } else {
            // Non-support, non-bot chats. The receiver's name is the default. For groups a later
            // rule overrides an earlier one: "Group Chat", then the group's own title if set, then
            // the participant's first name for a subgroup.
            if (receiverDetails != null)
                screenTitle = receiverDetails.get("name");
            if (conversationData != null && conversationData.isGroupConversation()) {
                screenTitle = "Group Chat";
                if (!testEmpty(conversationData.getDetails().getTitle())) {
                    screenTitle = conversationData.getDetails().getTitle();
                }
                if (!testEmpty(conversationData.getSubGroupId())) {
                    screenTitle = conversationData.getParticipantProfile().getProfile().getFirstName();
                }
            }
        }
        // initViews must run before initObjects, because the adapter observer and the message
        // loading it starts write into views that initViews has just configured.
        initViews();
        initObjects();

        // Sends on finger-up over the input container, but only while the send button is visible,
        // which means the field holds text. Returning false leaves the touch to normal handling.
        llSendMessageCont.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                if (ibSendMessage.getVisibility() == View.VISIBLE) {
                    if (ibSendMessage.getVisibility() == View.VISIBLE) {
                        sendMessage();
                    }
                }
            }
            return false;
        });

        // Sending happens through these touch listeners. The ibSendMessage case in onClickListener
        // does nothing.
        ibSendMessage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    sendMessage();
                }
                return false;
            }
        });
    }

    /**
     * Decides whether the toolbar details button shows, and sets
     * isSupportGroupOrNormalGroupConversation for restoring it later. Support chats show it only
     * to the manager when the conversation already has admins. Group chats show it unless it is a
     * subgroup whose viewer is not a full-control admin and whose visibility is neither "private"
     * nor "public".
     */
    private void initViews() {
        ibToolbarRight.setImageResource(R.drawable.ic_nav_more_white);
        if (isCameForSupportConversation) {
            ibToolbarRight.setVisibility(View.INVISIBLE);
            if (isSenderIsSupportManager && conversationData.getDetails().getAdmins() != null && conversationData.getDetails().getAdmins().size() > 0) {
                ibToolbarRight.setVisibility(View.VISIBLE);
                isSupportGroupOrNormalGroupConversation = true;
            }
        } else if (conversationData != null && conversationData.isGroupConversation()) {
            ibToolbarRight.setVisibility(View.VISIBLE);
            isSupportGroupOrNormalGroupConversation = true;
            if (conversationData.getParticipantProfile() != null && !testEmpty(conversationData.getSubGroupId())) {
                Member participantMember = conversationData.getParticipantProfile();
                boolean isOwnerOrAdmin = false;
                // Full-control admin counts either for the signed-in user in the group manager, or
                // from the participant's membership status being "admin" together with the
                // participant's admin roles.
                if (GroupsManager.getInstance().isLoggedInUserIsFulControlAdmin() || GroupsManager.isGroupUserIsFulControlAdmin(participantMember.GroupMembershipStatus.equalsIgnoreCase("admin"), participantMember.groupAdminRoles)) {
                    isOwnerOrAdmin = true;
                }
                String privacyMode = participantMember.GroupSettings.getPresentableGroupVisibility();
                boolean isPublicOrPrivateGroup = false;
                if (privacyMode.equalsIgnoreCase("private") || privacyMode.equalsIgnoreCase("public")) {
                    isPublicOrPrivateGroup = true;
                }
                if (!isOwnerOrAdmin && !isPublicOrPrivateGroup) {
                    ibToolbarRight.setVisibility(View.INVISIBLE);
                }
            }
        }

        tvToolbarTitle.setText(screenTitle);
        ibToolbarBack.setVisibility(View.VISIBLE);
        ibToolbarBack.setOnClickListener(view -> onBackPressed());

        // Shows the loading text until the first adapter change replaces it with an empty-chat
        // message.
        tvEmptyMsg.setText(ca.getResourceString(R.string.banner_desc_messages_are_loading));
        llMessageReplyView.setVisibility(View.GONE);
    }

    /**
     * Loads basic profiles for the conversation's participants to feed mention suggestions. It
     * does nothing offline or without conversationData. Errors come through the callback and the
     * list comes through the LiveData. A non-null list is stored in ChatTagUser before the mention
     * pieces are built.
     */
    private void fetchGroupParticipants() {
        if (conversationData == null || !isNetworkConnected) {
            return;
        }
        ArrayList participants = conversationData.getDetails().getParticipants();
        MutableLiveData liveData = new MutableLiveData<>();
        ChatManager.getInstance().fetchParticipantsAsBasicProfileList(participants, liveData, (responseCode, error, response) -> {
            if (error != null) {
                ca.showError(error);
            }
        });
        liveData.observe(this, (Observer<ArrayList>) participantsList -> {
            if (participantsList != null) {
                new ChatTagUser().setUsersList(participantsList);
                setupMentionsAutocomplete();
            }
        });
    }

    /**
     * The input row and adapter are set up first, because both the chatbot callbacks and the
     * server fetch write into the adapter and layout manager. Notification cleanup runs last, once
     * conversationId is final.
     */
    private void initObjects() {
        setupTypeMessageView();
        setupAdapter();
        if (isCameForAIBotConversation) {
            setupAIChatBot();
        } else {
            fetchConversationMessagesFromServer(true);
        }
        checkAndRemovePushNotifications();
    }

    /**
     * Starts a Direct Line session with the "refresh_token" from the bot properties, using the
     * user's name. Progress stays on until onStarted. Bot replies are built locally with sender
     * "chatBot" and the current UTC ISO time, and are added on the UI thread because the callbacks
     * are not assumed to run there.
     */
    private void setupAIChatBot() {
        chatbot = new DirectLineChatbot(conversationData.getChatBotPublicProperties().get("refresh_token"));
        chatbot.setDebug(true);
        chatbot.setUser(loggedInUserDetails.get("name"));
        showProgress();
        chatbot.start(new DirectLineChatbot.Callback() {

            @Override
            public void onStarted() {
                hideProgress();
                AppLogger.INSTANCE.d("ChatBot", "Started");
            }

            @Override
            public void onMessageObjectReceived(final String message) {
                AppLogger.INSTANCE.d("Message Received Rich Content", message);
                // Rich replies are reduced to their adaptive card JSON and added with content type
                // "adaptiveCard". Plain replies are added as "text/plain".
                String adaptiveCardJson = ChatManager.getInstance().getAdaptiveCardContentJsonFromJson(message);
                AndroidOperation.runOnUiThread(() -> {
                    ChatMessageData chatMessageData = new ChatMessageData(adaptiveCardJson, "adaptiveCard", "chatBot",
                            javaDateToIso8601WithZ(nowUTC()));
                    chatMessageData.setEntityType("Message>ChatBot");
                    adapter.addMessage(chatMessageData);
                    // With the reversed layout the newest message sits at position 0, so scrolling
                    // there after a short delay shows the reply once it is laid out.
                    rvChat.postDelayed(() -> linearLayoutManager.scrollToPosition(0), 100);
                });
            }

            @Override
            public void onMessageReceived(final String message) {
                AppLogger.INSTANCE.d("Message Received", message);
                AndroidOperation.runOnUiThread(() -> {
                    ChatMessageData chatMessageData = new ChatMessageData(message, "text/plain", "chatBot",
                            javaDateToIso8601WithZ(nowUTC()));
                    chatMessageData.setEntityType("Message>ChatBot");
                    adapter.addMessage(chatMessageData);
                    rvChat.postDelayed(() -> linearLayoutManager.scrollToPosition(0), 100);
                });
            }
        });
        // Bot history is not fetched from the server, so the list starts with no messages.
        adapter.setRefreshList(null);
    }

    /**
     * Puts the input row into its idle state: recorder hidden, send button hidden, attachment and
     * mic shown. It also runs after a recording is deleted and after a file message is sent.
     */
    private void setupTypeMessageView() {
        audioRecordingView.setVisibility(View.GONE);
        ibSendMessage.setVisibility(View.GONE);
        etTypeMessage.setVisibility(View.VISIBLE);
        ibAttachment.setVisibility(View.VISIBLE);
        ibRecordAudio.setVisibility(View.VISIBLE);
        // Bot chats take no attachments or voice. INVISIBLE rather than GONE keeps the row layout
        // the same width.
        if (isCameForAIBotConversation) {
            ibAttachment.setVisibility(View.INVISIBLE);
            ibRecordAudio.setVisibility(View.INVISIBLE);
        }

        // Tapping the field scrolls to the newest message after 200 ms, after the keyboard has had
        // time to open. Returning false still lets the field take focus.
        etTypeMessage.setOnTouchListener((view, motionEvent) -> {
            if (linearLayoutManager != null)
                rvChat.postDelayed(() -> linearLayoutManager.scrollToPosition(0), 200);
            return false;
        });

        etTypeMessage.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {

            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Shows the send button while the field has text, and the attachment and mic buttons
            // while it is empty. The bot rule for hiding attachment and mic is repeated here, so
            // typing then clearing the field keeps them hidden.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (testEmpty(getEditTextValue(etTypeMessage))) {
                    ibSendMessage.setVisibility(View.GONE);
                    ibAttachment.setVisibility(View.VISIBLE);
                    ibRecordAudio.setVisibility(View.VISIBLE);
                    if (isCameForAIBotConversation) {
                        ibAttachment.setVisibility(View.INVISIBLE);
                        ibRecordAudio.setVisibility(View.INVISIBLE);
                    }
                } else {
                    ibSendMessage.setVisibility(View.VISIBLE);
                    ibAttachment.setVisibility(View.GONE);
                    ibRecordAudio.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Pages older messages as the user scrolls up. Each call resets isLoadingMore. A page is
     * requested only when online, not already loading, more pages may exist, and more than 40
     * items are loaded. Bot chats never page.
     */
    private void setupLoadMore() {
        isLoadingMore = false;
        rvChat.addOnScrollListener(new EndlessRecyclerViewScrollUpListener(linearLayoutManager) {
            @Override
            public int getFooterViewType(int defaultNoFooterViewType) {
                return defaultNoFooterViewType;
            }

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                if (isCameForAIBotConversation)
                    return;
                if (isNetworkConnected && !isLoadingMore && shouldLoadMore && adapter.getItemCount() > 40) {
                    isLoadingMore = true;
                    // isLoadingMore must be set before the fetch so it takes the append branch.
                    // The cursor is the last message id the adapter holds.
                    afterMessageId = adapter.getLastMessageId();
                    fetchConversationMessagesFromServer(false);
                }
            }
        });
    }

    private void setupMentionsAutocomplete() {
        // The mention popup pieces are created here but not attached to the input field.
        final int backgroundColor = Color.WHITE;
        final Drawable backgroundDrawable = new ColorDrawable(backgroundColor);
        final CharPolicy mentionPolicy = new CharPolicy('@');
        final UserPresenter userPresenter = new UserPresenter(this);
        final AutocompleteCallback<ChatTagUser> mentionCallback = new AutocompleteCallback<ChatTagUser>() {
            @Override
            public boolean onPopupItemClicked(Editable editable, ChatTagUser item) {
                // No query range means there is no active "@" query, so the click is refused and
                // the text is left unchanged.
                int[] range = CharPolicy.getQueryRange(editable);
                if (range == null) return false;
                int start = range[0];
                int end = range[1];

                String name = item.getFullname();
                // Replaces the typed query with the full name and styles exactly that span, from
                // start to start plus the name length, as bold primary-colored text.
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed next to the name unstyled.
                editable.replace(start, end, name);
                editable.setSpan(new StyleSpan(Typeface.BOLD), start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                editable.setSpan(new ForegroundColorSpan(ca.getResourceColor(R.color.lightishBlue_colorPrimary)), start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The marker holds the user's id and full name between two copies of a fixed
                // delimiter, so the pair can be found again in the outgoing text.
                String mentionMeta = "[!$*^$*!]" + item.getIdenedi() + ":" + item.getFullname() + "[!$*^$*!]";

                chatMessage.append(etTypeMessage.getText().toString().replaceAll("@" + item.getFullname(), mentionMeta));

                return true;
            }

            @Override
            public void onPopupVisibilityChanged(boolean shown) { }
        };
    }

    /**
     * Builds the message list and the adapter callbacks that turn row taps into scrolling, menus,
     * viewers and downloads.
     */
    private void setupAdapter() {
        linearLayoutManager = new LinearLayoutManager(ChatRoomActivity.this);
        // Reverse layout plus stackFromEnd puts adapter position 0 at the bottom and keeps a short
        // list against the input row. That is why every "show newest" step scrolls to position 0.
        linearLayoutManager.setReverseLayout(true);
        linearLayoutManager.setStackFromEnd(true);
        rvChat.setLayoutManager(linearLayoutManager);
        ((SimpleItemAnimator) Objects.requireNonNull(rvChat.getItemAnimator())).setSupportsChangeAnimations(false);
        adapter = new ChatMessagesRecyclerAdapter();
        if (isCameForAIBotConversation) {
            // The adapter gets the activity reference only in bot chats. It is weak so the adapter
            // does not keep the activity alive.
            adapter.setmBaseActivity(new WeakReference<>(this));
        }
        adapter.setLoggedInUserDetails(loggedInUserDetails);
        if (conversationData != null) {
            // Support chats are always shown in group layout, whatever conversationData says.
            if (isCameForSupportConversation) {
                adapter.setGroupConversation(true);
            } else {
                adapter.setGroupConversation(conversationData.isGroupConversation());
            }
        }
        // Only onChanged is overridden, so the empty view reacts to full-data change notifications
        // and not to item insert or remove notifications.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                llEmptyView.setVisibility(View.GONE);
                if (adapter.getItemCount() == 0) {
                    tvEmptyDesc.setVisibility(View.GONE);
                    tvEmptyMsg.setVisibility(View.VISIBLE);
                    if (isCameForAIBotConversation) {
                        tvEmptyMsg.setText(String.format(ca.getResourceString(R.string.banner_msg_chat_empty_person), screenTitle));
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state_message));
                    } else if (isCameForSupportConversation) {
                        if (isSenderIsSupportManager) {
                            tvEmptyMsg.setText(String.format(ca.getResourceString(R.string.banner_msg_chat_empty_person), screenTitle));
                        } else {
                            tvEmptyMsg.setTextColor(ca.getResourceColor(R.color.black));
                            tvEmptyMsg.setTextSize(18);
                            tvEmptyDesc.setVisibility(View.VISIBLE);
                            tvEmptyMsg.setVisibility(View.VISIBLE);
                            tvEmptyDesc.setTextColor(ca.getResourceColor(R.color.gray));
                            tvEmptyDesc.setTextSize(14);
                            String msg1 = ca.getResourceString(R.string.banner_msg_chat_empty_support1);
                            String msg2 = ca.getResourceString(R.string.banner_msg_chat_empty_support2);
                            tvEmptyMsg.setText(msg1);
                            tvEmptyDesc.setText(msg2);
                        }
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state_message));
                    } else {
                        ivEmpty.setImageDrawable(ca.getResourceDrawable(R.drawable.ic_empty_state_message));
                        if (conversationData != null && conversationData.isGroupConversation()) {
                            tvEmptyMsg.setText(ca.getResourceString(R.string.banner_msg_chat_empty_group));
                        } else {
                            tvEmptyMsg.setText(String.format(ca.getResourceString(R.string.banner_msg_chat_empty_person), screenTitle));
                        }
                    }
                    llEmptyView.setVisibility(View.VISIBLE);
                }
            }
        });
        adapter.setAdapterListener(new ChatMessagesRecyclerAdapter.AdapterListener() {
            @Override
            public void onQuotedMessageClicked(int pos, ChatMessageData quotedMessageData) {
                linearLayoutManager.scrollToPosition(pos);
                rvChat.postDelayed(() -> {
                    try {
                        makeMeBlink(Objects.requireNonNull(rvChat.findViewHolderForAdapterPosition(pos)).itemView, 1500,
                                0, ca.getResourceColor(R.color.gray),
                                ca.getResourceColor(R.color.colorScreensBackground));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }, 50);
            }

            @Override
            public void onRowClicked(int position, ChatMessageData updatedChatMessage) {
                onChatMessageSelection();
            }

            @Override
            public void onRowLongClicked(int position, ChatMessageData selectedChatMessage, View selectedView) {
                ca.hideKeyboard(ChatRoomActivity.this);
                linearLayoutManager.scrollToPosition(position);
                selectedView.postDelayed(() -> showLongPressOptionMenu(selectedChatMessage, Objects.requireNonNull(rvChat.findViewHolderForAdapterPosition(position)).itemView.findViewById(R.id.flMessageContentView)), 50);
            }

            @Override
            public void onChatLinkClicked(int position, String link) {
                GroupsManager.getInstance().onLinkClicked(link, ChatRoomActivity.this);
            }

            // Images and videos open in viewers by download URL. Other files open from local
            // storage when present. Otherwise an existing paused or running download is resumed,
            // and any other state, or no download at all, queues a new request.
            @Override
            public void onAttachmentClicked(int position, ChatMessageData updatedChatMessage) {
                ChatMessageData.Attachment attachment = updatedChatMessage.getFileAttachment();

                if (attachment.getContentType().contains("image/")) {
                    Intent imageViewIntent = new Intent(getApplicationContext(), ImageViewActivity.class);
                    imageViewIntent.putExtra(KEY_IMAGE_URL, attachment.getDownloadUrl());
                    startActivity(imageViewIntent);
                } else if (attachment.getContentType().contains("video/")) {
                    Intent intent = new Intent(getApplicationContext(), ExoVideoPlayerActivity.class);
                    intent.putExtra(KEY_VIDEO_URL, attachment.getDownloadUrl());
                    startActivity(intent);
                } else {
                    if (attachment.isFileExistLocally()) {
                        CommonObjects.openFile(getApplicationContext(), attachment.getFileStreamPath());
                    } else {
                        if (updatedChatMessage.download != null) {
                            switch (updatedChatMessage.download.getStatus()) {
                                case PAUSED:
                                case DOWNLOADING:
                                    FetchManager.getInstance().resume(updatedChatMessage.download.getId());
                                    break;
                                default:
                                    // Requests are grouped by conversationId.hashCode(). The same
                                    // group key is used by getDownloadsInGroup, so downloads are
                                    // reattached to this chat when it reloads or resumes.
                                    Request requestType = FetchManager.getInstance().getRequestByChatConversationId(conversationId.hashCode(), attachment.getDownloadUrl(), attachment.getFileStreamPath().getPath());
                                    FetchManager.getInstance().enqueueRequest(requestType);
                                    break;
                            }
                        } else {
                            Request requestType = FetchManager.getInstance().getRequestByChatConversationId(conversationId.hashCode(), attachment.getDownloadUrl(), attachment.getFileStreamPath().getPath());
                            FetchManager.getInstance().enqueueRequest(requestType);
                        }
                    }
                }
            }

            @Override
            public void onUnSupportedMessageRowClicked(int position, ChatMessageData updatedChatMessage) {
                // Message types this build cannot show send the user to the store listing URL in a
                // new task.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(IdenediEnums.APP_PLAY_STORE_URL));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        rvChat.setAdapter(adapter);
    }

    /**
     * Sets the quote target and fills the preview. The sender reads "You" unless the adapter says
     * the message is from someone else and that member is in the cache. File messages show a label
     * in place of raw content: voice, "Image" or "Video" with a thumbnail, or the file name.
     */
    private void showMessageReplyPreview(ChatMessageData chatMessageData) {
        inReplyToMessageId = chatMessageData.getMessageId();
        ibCloseReplyPreview.setOnClickListener(v -> {
            inReplyToMessageId = "";
            llMessageReplyView.setVisibility(View.GONE);
        });
        ivQuotedAttached.setVisibility(View.GONE);
        llMessageReplyView.setVisibility(View.VISIBLE);
        String senderName = "You";
        if (!adapter.isViewTypeSender(chatMessageData.getPostedBy())) {
            Member member = MembersManager.getInstance().getMemberFromCacheById(chatMessageData.getPostedBy());
            if (member != null) {
                senderName = member.getProfile().getFullName();
            }
        }
        tvQuotedSenderName.setText(senderName);
        String quotedMessage = chatMessageData.getContent();
        if (chatMessageData.getContentType().equals("application/x.conv.file+json")) {
            ChatMessageData.Attachment attachment = chatMessageData.getFileAttachment();
            if (attachment != null) {
                if (attachment.getContentType().contains("audio/")) {
                    quotedMessage = ca.getResourceString(R.string.label_chat_voice_message);
                } else if (attachment.getContentType().contains("image/")) {
                    quotedMessage = "Image";
                    ivQuotedAttached.setVisibility(View.VISIBLE);
                    Drawable loadingDrawable = ca.getResourceDrawable(R.drawable.ic_icons_image_loading);
                    GlideApp.with(this).load(attachment.getDownloadUrl()).placeholder(loadingDrawable).error(loadingDrawable).into(ivQuotedAttached);
                } else if (attachment.getContentType().contains("video/")) {
                    quotedMessage = "Video";
                    ivQuotedAttached.setVisibility(View.VISIBLE);
                    Drawable loadingDrawable = ca.getResourceDrawable(R.drawable.ic_icons_image_loading);
                    GlideApp.with(this).load(attachment.getDownloadUrl()).placeholder(loadingDrawable).error(loadingDrawable).into(ivQuotedAttached);
                } else {
                    quotedMessage = attachment.getFileName();
                }
            }
        }
        tvQuotedMessage.setText(quotedMessage);
    }

    /**
     * Shows the long-press balloon for one message. Copy stays only for "text/plain", and delete
     * stays only when the message may still be deleted. Dismissing the balloon, by any action or
     * outside tap, tells the adapter the long-press step is over.
     */
    private void showLongPressOptionMenu(ChatMessageData chatMessageData, View selectedView) {

        Balloon balloon = BalloonManager.getInstance().getChatMessageHighlightBalloon(this, selectedView, this);
        balloon.showAsDropDown(selectedView);
        balloon.setOnBalloonDismissListener(() -> adapter.setLongPressOptionProcessDone());
        View contentView = balloon.getContentView();
        boolean shouldShowDeleteMenuItem = ChatManager.getInstance().isMessageCanBeDeleted(chatMessageData);
        if (!chatMessageData.getContentType().equals("text/plain")) {
            contentView.findViewById(R.id.llMenuCopy).setVisibility(View.GONE);
        }
        if (!shouldShowDeleteMenuItem) {
            contentView.findViewById(R.id.llMenuDelete).setVisibility(View.GONE);
        }

        contentView.findViewById(R.id.llMenuCopy).setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("shareData", chatMessageData.getContent());
            clipboard.setPrimaryClip(clip);
            ToastUtils.showToast(getApplicationContext(), ca.getResourceString(R.string.label_message_copied));
            balloon.dismiss();
        });

        contentView.findViewById(R.id.llMenuDelete).setOnClickListener(v -> {
            onDeleteMessageActionClicked(chatMessageData);
            balloon.dismiss();
        });

        contentView.findViewById(R.id.llMenuReply).setOnClickListener(v -> {
            showMessageReplyPreview(chatMessageData);
            balloon.dismiss();
        });

        // Select enters multi-selection with this message already chosen, refreshes the bar
        // buttons, and wires them. Delete is passed null so it acts on every selected message.
        contentView.findViewById(R.id.llMenuSelect).setOnClickListener(v -> {
            enableDisableMessageSelectionMode(true, chatMessageData);
            onChatMessageSelection();
            ibCloseSelectionMode.setOnClickListener(v1 -> enableDisableMessageSelectionMode(false, null));
            btnActionCopy.setOnClickListener(v1 -> onSelectionModeCopyActionClicked());
            btnActionDelete.setOnClickListener(v1 -> onDeleteMessageActionClicked(null));
            balloon.dismiss();
        });
    }

    /**
     * Switches between the input bar and the selection bar. The back and details buttons are
     * hidden during selection. On exit the details button returns only for support-group or group
     * chats, and the adapter's selection is cleared.
     */
    private void enableDisableMessageSelectionMode(boolean enable, ChatMessageData chatMessageData) {
        if (enable) {
            llSendMessageCont.setVisibility(View.GONE);
            llSelectModeCont.setVisibility(View.VISIBLE);
            ibToolbarBack.setVisibility(View.INVISIBLE);
            ibToolbarRight.setVisibility(View.INVISIBLE);
            adapter.setMultiSelectionModeEnabled(true, chatMessageData);
        } else {
            llSendMessageCont.setVisibility(View.VISIBLE);
            llSelectModeCont.setVisibility(View.GONE);
            ibToolbarBack.setVisibility(View.VISIBLE);
            if (isSupportGroupOrNormalGroupConversation) {
                ibToolbarRight.setVisibility(View.VISIBLE);
            } else {
                ibToolbarRight.setVisibility(View.INVISIBLE);
            }
            adapter.setMultiSelectionModeEnabled(false, null);
        }
    }

    /**
     * Back does nothing while selecting, so selection mode is left only through the close button
     * or after a copy or delete.
     */
    @Override
    public void onBackPressedSupport() {
        if (llSelectModeCont.getVisibility() == View.VISIBLE) {
            return;
        }
        super.onBackPressedSupport();
    }

    /**
     * Runs after each selection change. An empty selection leaves the mode. Otherwise copy hides
     * if any selected message is not plain text, and delete hides if any cannot be deleted. For
     * example, two texts and one image leave only delete showing.
     */
    private void onChatMessageSelection() {
        if (adapter.getSelectedMessagesList().size() == 0) {
            enableDisableMessageSelectionMode(false, null);
            return;
        }
        btnActionCopy.setVisibility(View.VISIBLE);
        btnActionDelete.setVisibility(View.VISIBLE);

        boolean shouldDisableCopyMenu = false;
        for (ChatMessageData chatMessageData : adapter.getSelectedMessagesList()) {
            if (!chatMessageData.getContentType().equals("text/plain")) {
                shouldDisableCopyMenu = true;
                break;
            }
        }
        if (shouldDisableCopyMenu) {
            btnActionCopy.setVisibility(View.GONE);
        }

        boolean shouldDisableDeleteMenu = false;
        for (ChatMessageData chatMessageData : adapter.getSelectedMessagesList()) {
            if (!ChatManager.getInstance().isMessageCanBeDeleted(chatMessageData)) {
                shouldDisableDeleteMenu = true;
                break;
            }
        }
        if (shouldDisableDeleteMenu) {
            btnActionDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Copies all selected messages as lines of "[date, time] sender: content". Own messages use
     * the profile name, and others use the cached member name or an empty name. The toast shows a
     * count when more than one was copied, then selection mode ends.
     */
    private void onSelectionModeCopyActionClicked() {
        StringBuilder copyContent = new StringBuilder();
        for (ChatMessageData chatMessageData : adapter.getSelectedMessagesList()) {
            String date = ChatManager.getInstance().getFormattedDateForCopyMessage(chatMessageData.getPostedOn());
            String time = ChatManager.getInstance().getFormattedTimeOfMessage(chatMessageData.getPostedOn());
            String senderName = "";
            if (chatMessageData.getPostedBy().equals(UserConfig.getInstance().getIdentity())) {
                senderName = UserConfig.getInstance().getFullName();
            } else {
                Member member = MembersManager.getInstance().getMemberFromCacheById(chatMessageData.getPostedBy());
                if (member != null) {
                    senderName = member.getProfile().getFullName();
                }
            }
            copyContent = new StringBuilder(copyContent + String.format("[%s, %s] %s: %s\n", date, time, senderName, chatMessageData.getContent()));
        }
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("shareData", copyContent);
        clipboard.setPrimaryClip(clip);
        String msg = ca.getResourceString(R.string.label_message_copied);
        if (adapter.getSelectedMessagesList().size() > 1) {
            msg = adapter.getSelectedMessagesList().size() + " " + ca.getResourceString(R.string.label_messages_copied);
        }
        ToastUtils.showToast(getApplicationContext(), msg);
        enableDisableMessageSelectionMode(false, null);
    }

    /**
     * Deletes one message, or when given null, every selected message. If any message fails
     * isMessageCanBeDeleted, the loop stops there and an information dialog about the time limit
     * appears instead of any server call.
     */
    private void onDeleteMessageActionClicked(ChatMessageData chatMessageData) {
        boolean shouldDeleteMsgAsNotByOwner = true;
        ArrayList<String> idsToDelete = new ArrayList<>();
        if (chatMessageData != null) {
            idsToDelete.add(chatMessageData.getMessageId());
            shouldDeleteMsgAsNotByOwner = ChatManager.getInstance().isMessageCanBeDeleted(chatMessageData);
        } else {
            for (ChatMessageData selectedChatMessage: adapter.getSelectedMessagesList()) {
                idsToDelete.add(selectedChatMessage.getMessageId());
                if (!ChatManager.getInstance().isMessageCanBeDeleted(selectedChatMessage)) {
                    shouldDeleteMsgAsNotByOwner = false;
                    break;
                }
            }
        }
        if (shouldDeleteMsgAsNotByOwner) {
            callDeleteChatMessage(idsToDelete);
        } else {
            showError(new com.belralor.lormetra.core.ion.Error(ErrorType.DIALOG, ca.getResourceString(R.string.dialog_title_information), ca.getResourceString(R.string.dialog_message_cant_delete_chat_message_before_time)));
        }
    }

    /**
     * On success the adapter marks these ids as deleted in place rather than removing the rows,
     * and selection mode ends. On failure the error is shown and selection stays.
     */
    private void callDeleteChatMessage(ArrayList<String> idsToDelete) {
        showProgress();
        ChatManager.getInstance().deleteChatMessagesInConversation(groupId, conversationId, idsToDelete, (responseCode, error, response) -> {
            hideProgress();
            if (error != null) {
                showError(error);
            } else {
                adapter.updatedMessageStateToDeletedByMessageIds(idsToDelete);
                enableDisableMessageSelectionMode(false, null);
            }
        });
    }

    /**
     * Clears the keep-screen-on flag that is set when a recording starts.
     */
    private void releaseDeviceAwakeFlag() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Swaps the input row for the recorder and starts recording at once. The keyboard is hidden
     * and playback stopped first, so neither overlaps the recording. The screen stays on from
     * start until the recording completes or is canceled.
     */
    private void setupAudioRecording() {
        ca.hideKeyboard(this);
        adapter.stopPlayer();
        etTypeMessage.setVisibility(View.GONE);
        ibSendMessage.setVisibility(View.GONE);
        ibRecordAudio.setVisibility(View.GONE);
        ibAttachment.setVisibility(View.GONE);
        audioRecordingView.setVisibility(View.VISIBLE);
        audioRecordingView.setRecordingListener(new AudioRecordView.RecordingListener() {
            @Override
            public void onRecordingStarted() {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }

            @Override
            public void onRecordingLocked() {

            }

            @Override
            public void onRecordingCompleted() {
                releaseDeviceAwakeFlag();
            }

            // Wraps the recorder's output file as a single "audio/wav" upload, replacing anything
            // queued before, and starts the upload-and-send flow.
            @Override
            public void onSendClicked() {
                filesToUpload.clear();
                ChosenFile file = new ChosenFile();
                File res = audioRecordingView.file(getApplicationContext());
                file.setMimeType("audio/wav");
                file.setOriginalPath(res.getAbsolutePath());
                file.setDisplayName(res.getName());
                filesToUpload.add(file);
                uploadLoadFilesAndPostFileMessage();
            }

            @Override
            public void onRecordingCanceled() {
                releaseDeviceAwakeFlag();
            }

            // Deleting a recording brings back the idle text row.
            @Override
            public void onRecordingDeleted() {
                ibSendMessage.setVisibility(View.GONE);
                ibAttachment.setVisibility(View.VISIBLE);
                ibRecordAudio.setVisibility(View.VISIBLE);
                audioRecordingView.setVisibility(View.GONE);
                setupTypeMessageView();
            }
        });
        audioRecordingView.startRecord(getApplicationContext());
    }

    /**
     * Handles toolbar and input button taps. Back is handled by its own listener in initViews, and
     * send by the touch listeners in onCreate, so those cases fall through.
     */
    @OnClick({R.id.ibSendMessage, R.id.ibToolbarRight, R.id.ibToolbarBack, R.id.ibAttachment, R.id.ibRecordAudio})
    void onClickListener(View view) {
        switch (view.getId()) {
            case R.id.ibAttachment:
                adapter.stopPlayer();
                String[] multiPermissions = new String[]{
                        CAMERA,
                        RECORD_AUDIO,
                        READ_EXTERNAL_STORAGE
                };
                // From Android 13 the broad storage permission is replaced by the separate image,
                // video and audio permissions, so the list changes by SDK level.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    multiPermissions = new String[]{
                            CAMERA,
                            READ_MEDIA_VIDEO,
                            READ_MEDIA_AUDIO,
                            READ_MEDIA_IMAGES
                    };
                }
                Dexter.withContext(this)
                        .withPermissions(
                                multiPermissions
                        )
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                // On Android 13 and later the sheet opens only when the image,
                                // audio and video checks pass and nothing was denied. Any denial
                                // opens the settings dialog listing the denied permissions.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    if (ca.hasImagePermission(context) && ca.hasAudioPermission(context) && ca.hasVideoPermission(context) && report.getDeniedPermissionResponses().size() == 0) {
                                        showAttachmentOptionsSheet();
                                    } else {
                                        ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                                    }
                                } else {
                                    // check if all permissions are granted
                                    if (report.areAllPermissionsGranted()) {
                                        showAttachmentOptionsSheet();
                                    }
                                    // check for permanent denial of any permission
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        // permission is denied permanently, navigate user to app settings
                                        ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                                    }
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                // No explanation is shown. The request simply continues to the
                                // system prompt.
                                token.continuePermissionRequest();
                            }
                        })
                        .check();

                break;
            case R.id.ibToolbarRight:
                // Opens the details screen with the current data and the signed-in user's id. Its
                // result is handled in onActivityResult, which may replace conversationData or
                // close this chat.
                Intent myIntent = new Intent(this, GroupChatDetailsActivity.class);
                myIntent.putExtra("conversationData", conversationData);
                myIntent.putExtra("loggedInUserId", loggedInUserDetails.get("idenedi"));
                startActivityForResult(myIntent, REQ_GROUP_CHAT_DETAILS_ACTIVITY);
                break;
            case R.id.ibRecordAudio:
                String[] multiRecordAudioPermissions = new String[]{
                        CAMERA,
                        RECORD_AUDIO,
                        READ_EXTERNAL_STORAGE
                };
                // On Android 13 and later recording asks only for audio media and microphone
                // access.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    multiRecordAudioPermissions = new String[]{
                            READ_MEDIA_AUDIO,
                            RECORD_AUDIO,
                    };
                }
                Dexter.withContext(this)
                        .withPermissions(
                                multiRecordAudioPermissions
                        )
                        .withListener(new MultiplePermissionsListener() {
                            @Override
                            public void onPermissionsChecked(MultiplePermissionsReport report) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                                    if (ca.hasAudioPermission(context) && report.getDeniedPermissionResponses().size() == 0) {
                                        setupAudioRecording();
                                    } else {
                                        ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                                    }
                                } else {
                                    // check if all permissions are granted
                                    if (report.areAllPermissionsGranted()) {
                                        setupAudioRecording();
                                    }

                                    // check for permanent denial of any permission
                                    if (report.isAnyPermissionPermanentlyDenied()) {
                                        // permission is denied permanently, navigate user to app settings
                                        ca.showSettingsDialogToShowPermissionsList(ca.getPermissionNames(report.getDeniedPermissionResponses()));
                                    }
                                }
                            }

                            @Override
                            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                                token.continuePermissionRequest();
                            }
                        })
                        .check();
                break;
            case R.id.ibSendMessage:
            case R.id.ibToolbarBack:
            default:
                break;
        }
    }

    private void sendMessage() {
        String typedMessage = getEditTextValue(etTypeMessage);

        // Bot chats send straight to the bot and add a local copy marked with the user's own id,
        // then clear the field. RESULT_OK tells the caller the chat changed. Other chats clear the
        // field only once the server returns the saved message.
        if (isCameForAIBotConversation) {
            chatbot.send(typedMessage);
            ChatMessageData chatMessageData = new ChatMessageData(typedMessage, "text/plain", loggedInUserDetails.get("idenedi"),
                    javaDateToIso8601WithZ(nowUTC()));
            chatMessageData.setEntityType("Message>ChatBot");
            adapter.addMessage(chatMessageData);
            etTypeMessage.setText("");
            rvChat.postDelayed(() -> linearLayoutManager.scrollToPosition(0), 100);
            setResult(Activity.RESULT_OK);
        } else {
            sendMessageInConversation(typedMessage);
        }
    }

    /**
     * Builds the attachment bottom sheet. The sheet container's background is made transparent so
     * the inflated layout's own shape shows.
     */
    private void showAttachmentOptionsSheet() {
        final BottomSheetDialog attachmentBottomSheet = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.layout_bottomsheet_chat_attachment, null);
        attachmentBottomSheet.setContentView(sheetView);
        View bottomSheet = Objects.requireNonNull(attachmentBottomSheet.getWindow()).findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        ArrayList<String> recentImages = CommonObjects.getRecentImagesFromDevice(this);
        // When recent device images exist, a horizontal strip replaces the separate take-photo
        // button. The strip's camera cell clicks that hidden button, whose listener is set further
        // down before the sheet is shown.
        if (recentImages.size() > 0) {
            sheetView.findViewById(R.id.llRecentImagesCont).setVisibility(View.VISIBLE);
            sheetView.findViewById(R.id.btnTakePhoto).setVisibility(View.GONE);
            RecyclerView rvRecentImages = sheetView.findViewById(R.id.rvRecentImages);
            rvRecentImages.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
            DeviceRecentImagesRecyclerAdapter recentImagesRecyclerAdapter = new DeviceRecentImagesRecyclerAdapter();
            recentImagesRecyclerAdapter.setAdapterListener(new DeviceRecentImagesRecyclerAdapter.AdapterListener() {
                @Override
                public void onImageClicked(int position, String imagePath) {
                    ChosenImage imageData = new ChosenImage();
                    File selectedDeviceImage = new File(imagePath);
                    imageData.setOriginalPath(selectedDeviceImage.getAbsolutePath());
                    imageData.setDisplayName(selectedDeviceImage.getName());
                    // The MIME type comes from the file URI first and from the file name as a
                    // fallback. With neither, the image is rejected as unsupported. Otherwise it
                    // goes to the crop screen and the sheet closes.
                    String imageMimeType = MimeUtils.getMimeType(Uri.fromFile(selectedDeviceImage));
                    imageData.setMimeType(testEmpty(imageMimeType) ? MimeUtils.guessMimeTypeFromFileName(imageData.getDisplayName()) : imageMimeType);
                    if (testEmpty(imageData.getMimeType())) {
                        ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert), ca.getResourceString(R.string.dialog_message_file_not_supported), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
                    } else {
                        launchPhotoEditor(imageData);
                        attachmentBottomSheet.dismiss();
                    }
                }

                @Override
                public void onCameraClicked() {
                    sheetView.findViewById(R.id.btnTakePhoto).performClick();
                }
            });
            recentImagesRecyclerAdapter.setRefreshList(recentImages);
            rvRecentImages.setAdapter(recentImagesRecyclerAdapter);
        } else {
            sheetView.findViewById(R.id.btnTakePhoto).setVisibility(View.VISIBLE);
            sheetView.findViewById(R.id.llRecentImagesCont).setVisibility(View.GONE);
        }

        // share products feature
        if (RemoteConfigManager.getInstance().getTechnadoptSettings() != null && !testEmpty(RemoteConfigManager.getInstance().getTechnadoptSettings().getDomain())) {
            sheetView.findViewById(R.id.btnShareProduct).setVisibility(View.VISIBLE);
            sheetView.findViewById(R.id.btnShareProductMaterials).setVisibility(View.VISIBLE);
            String productsName = getString(R.string.menu_title_products);
            if (RemoteConfigManager.getInstance().getAppMenuTitles() != null && !testEmpty(RemoteConfigManager.getInstance().getAppMenuTitles().getProductsMenuName())) {
                productsName = RemoteConfigManager.getInstance().getAppMenuTitles().getProductsMenuName();
            }
            String menuItemDisplayName = MainTabsManager.getInstance().getMenuDisplayNameByArabic(productsName);
            ((Button) sheetView.findViewById(R.id.btnShareProduct)).setText(String.format(ca.getResourceString(R.string.bottom_sheet_btn_chat_share_product), menuItemDisplayName));
            ((Button) sheetView.findViewById(R.id.btnShareProductMaterials)).setText(String.format(ca.getResourceString(R.string.bottom_sheet_btn_chat_share_product_materials), menuItemDisplayName));

            sheetView.findViewById(R.id.btnShareProduct).setOnClickListener(v -> {
                startActivityForResult(new Intent(getApplicationContext(), SelectProductsActivity.class), REQ_PICK_PRODUCT_TO_SHARE_ON_CHAT_ACTIVITY);
                attachmentBottomSheet.dismiss();
            });
            // The materials variant opens the same product picker with a flag extra. Both variants
            // return through REQ_PICK_PRODUCT_TO_SHARE_ON_CHAT_ACTIVITY.
            sheetView.findViewById(R.id.btnShareProductMaterials).setOnClickListener(v -> {
                Intent intent = new Intent(getApplicationContext(), SelectProductsActivity.class);
                intent.putExtra(TechnadoptProductsListFragment.KEY_EXTRA_FOR_PRODUCTS_MATERIAL_ATTACHMENT, true);
                startActivityForResult(intent, REQ_PICK_PRODUCT_TO_SHARE_ON_CHAT_ACTIVITY);
                attachmentBottomSheet.dismiss();
            });
        } else {
            sheetView.findViewById(R.id.btnShareProduct).setVisibility(View.GONE);
            sheetView.findViewById(R.id.btnShareProductMaterials).setVisibility(View.GONE);
        }
        sheetView.findViewById(R.id.btnTakePhoto).setOnClickListener(v -> {
            takePicture();
            attachmentBottomSheet.dismiss();
        });
        sheetView.findViewById(R.id.btnUploadDocument).setOnClickListener(v -> {
            String[] mimetypes = null;
            ChatRoomActivity.this.pickFiles(mimetypes, "*/*");
            attachmentBottomSheet.dismiss();
        });
        sheetView.findViewById(R.id.btnUploadPhoto).setOnClickListener(v -> {
            String[] mimetypes = new String[]{"image/*"};
            ChatRoomActivity.this.pickFiles(mimetypes, "image/*");
            attachmentBottomSheet.dismiss();
        });
        sheetView.findViewById(R.id.btnUploadVideo).setOnClickListener(v -> {
            String[] mimetypes = new String[]{"video/*"};
            ChatRoomActivity.this.pickFiles(mimetypes, "video/*");
            attachmentBottomSheet.dismiss();
        });
        sheetView.findViewById(R.id.btnCancel).setOnClickListener(v -> attachmentBottomSheet.dismiss());
        attachmentBottomSheet.show();
    }

    /**
     * Asks for the camera, then starts the camera picker with metadata and no thumbnails. The
     * returned path is kept in pickerPath for a rebuilt picker. Only a permanent denial opens
     * settings, and an ordinary denial does nothing.
     */
    public void takePicture() {

        Dexter.withContext(this).
                withPermission(CAMERA).
                withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        cameraPicker = new CameraImagePicker(ChatRoomActivity.this);
                        cameraPicker.setDebugglable(true);
                        cameraPicker.setCacheLocation(300);
                        cameraPicker.setImagePickerCallback(ChatRoomActivity.this);
                        cameraPicker.shouldGenerateMetadata(true);
                        cameraPicker.shouldGenerateThumbnails(false);
                        pickerPath = cameraPicker.pickImage();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // permission is denied permenantly, navigate user to app settings
                        if (response.isPermanentlyDenied()) {
                            ca.showSettingsDialogToAllowPermissions(ca.getResourceString(R.string.image_pick_permission_denied_feedback));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).
                check();

    }

    @Override
    public void onImagesChosen(List<ChosenImage> list) {
        // Only the first chosen image is used. It goes to the crop screen rather than straight to
        // upload.
        launchPhotoEditor(list.get(0));
    }

    /**
     * Asks for storage read access, then opens a new file picker filtered by the given MIME types.
     * Only a permanent denial opens settings.
     */
    private void pickFiles(String[] mimetypes, String finalMimetype) {
        Dexter.withContext(this).
                withPermission(READ_EXTERNAL_STORAGE).
                withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        filePicker = getFilePicker();
                        filePicker.setMimeType(finalMimetype);
                        filePicker.setMimeTypes(mimetypes);
                        filePicker.pickFile();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // permission is denied permenantly, navigate user to app settings
                        if (response.isPermanentlyDenied()) {
                            ca.showSettingsDialogToAllowPermissions(ca.getResourceString(R.string.runtime_message_chat_documents_permission_denied_feedback));
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).
                check();
    }

    /**
     * Creates a new picker each call with this activity as callback. onActivityResult also calls
     * it, so a fresh picker receives the returned data and reports to onFilesChosen.
     */
    private FilePicker getFilePicker() {
        filePicker = new FilePicker(this);
        filePicker.setFilePickerCallback(this);
        filePicker.setCacheLocation(300);
        return filePicker;
    }

    @Override
    public void onFilesChosen(List<ChosenFile> list) {
        // Only the first file counts. The 40 MB limit is checked before anything else. The MIME
        // type is then taken from the query URI or guessed from the name, and a file with neither
        // is rejected as unsupported.
        ChosenFile chosenFile = list.get(0);
        if (isFileExceedingLimit40MB(chosenFile.getSize())) {
            ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert), ca.getResourceString(R.string.dialog_message_file_exceeding_limit_40mb), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
        } else {
            String fileMimeType = MimeUtils.getMimeType(Uri.parse(chosenFile.getQueryUri()));
            chosenFile.setMimeType(testEmpty(fileMimeType) ? MimeUtils.guessMimeTypeFromFileName(chosenFile.getDisplayName()) : fileMimeType);
            if (testEmpty(chosenFile.getMimeType())) {
                ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert), ca.getResourceString(R.string.dialog_message_file_not_supported), ca.getResourceString(R.string.dialog_btn_positive_ok), "");
            } else {
                // Images are turned into a ChosenImage and cropped first. Videos upload at once.
                // Any other file needs confirmation in a dialog naming the file and the chat
                // title, and is queued only if the user taps send.
                if (chosenFile.getMimeType().contains("image/")) {
                    ChosenImage chosenImage = new ChosenImage();
                    chosenImage.setMimeType(chosenFile.getMimeType());
                    chosenImage.setOriginalPath(chosenFile.getOriginalPath());
                    launchPhotoEditor(chosenImage);
                } else if (chosenFile.getMimeType().contains("video/")) {
                    filesToUpload.clear();
                    filesToUpload.add(chosenFile);
                    uploadLoadFilesAndPostFileMessage();
                } else {
                    filesToUpload.clear();
                    ca.showMaterialErrorDialog("", String.format(ca.getResourceString(R.string.dialog_message_send_file_confirmation), chosenFile.getDisplayName(), screenTitle), ca.getResourceString(R.string.dialog_btn_positive_send), ca.getResourceString(R.string.dialog_btn_negative_cancel), (dialog, which) -> {
                        if (which == DialogAction.POSITIVE) {
                            filesToUpload.add(chosenFile);
                            uploadLoadFilesAndPostFileMessage();
                        }
                        dialog.dismiss();
                    });
                }
            }
        }
    }

    /**
     * Opens the crop screen for the chosen image and keeps the image so onActivityResult can
     * upload the result. The output file goes in the cache directory under a timestamped name, so
     * each crop writes a new file. Output is at most 1024 by 1024 JPEG at quality 100. Free-style
     * crop is allowed and the confirm icon is the send icon.
     */
    private void launchPhotoEditor(ChosenImage chosenImage) {
        chosenImageForEditor = chosenImage;
        AppLogger.INSTANCE.d("startCropActivity", "CALLED");
        String destinationFileName = "cropImage" + System.currentTimeMillis() + ".jpeg";
        Uri destinationUri = Uri.fromFile(new File(getCacheDir(), destinationFileName));
        UCrop uCrop = UCrop.of(Uri.fromFile(new File(chosenImageForEditor.getOriginalPath())), destinationUri);
        uCrop.withMaxResultSize(1024, 1024);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
        options.setCompressionQuality(100);
        options.setToolbarTitle(ca.getResourceString(R.string.label_crop_photo));
        options.setToolbarColor(ca.getResourceColorByAttr(R.attr.colorPrimary));
        options.setStatusBarColor(ca.getResourceColorByAttr(R.attr.colorPrimaryDark));
        options.setToolbarWidgetColor(ca.getResourceColor(R.color.white));
        options.setToolbarCropDrawable(R.drawable.ic_send);
        options.setFreeStyleCropEnabled(true);
        options.setHideBottomControls(true);
        uCrop.withOptions(options);

        // 8495 is the request code that onActivityResult matches to upload the cropped image and
        // to restore the locale.
        uCrop.start(ChatRoomActivity.this, 8495);
    }

    @Override
    public void onError(String s) {
        // Picker errors are shown as a toast with the picker's own message.
        ToastUtils.showToast(ChatRoomActivity.this, s);
    }

    /**
     * Told the user is not in this conversation, the OK button returns RESULT_OK to the caller and
     * closes the chat. The dialog has no other button.
     */
    private void showNotParticipantDialog() {
        ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_alert), ca.getResourceString(R.string.dialog_message_chat_not_part_of_group_chat), ca.getResourceString(R.string.dialog_btn_positive_ok), "", (dialog, which) -> {
            if (which == DialogAction.POSITIVE) {
                setResult(Activity.RESULT_OK);
                finish();
            }
            dialog.dismiss();
        });
    }

    /**
     * Loads messages in one of two modes chosen by isLoadingMore. A fresh load resets paging and
     * fetches the newest page. A load-more request appends the page after afterMessageId and shows
     * the small paging spinner in place of the full loader.
     */
    private void fetchConversationMessagesFromServer(boolean showLoader) {
        if (showLoader) {
            showProgress();
        }
        if (!isLoadingMore) {
            shouldLoadMore = true;
            afterMessageId = "";
        } else {
            pbLoadMore.setVisibility(View.VISIBLE);
        }

        final MutableLiveData<ChatMessagesBean> chatMessagesBeanMutableLiveData = new MutableLiveData<>();
        ChatManager.getInstance().getChatMessages(groupId, conversationId, afterMessageId, chatMessagesBeanMutableLiveData, (responseCode, error, response) -> {
            hideProgress();
            pbLoadMore.setVisibility(View.GONE);
            if (error != null) {
                isLoadingMore = false;
                // Error texts are matched exactly after lowercasing. "conversation not found."
                // shows an empty chat, since the conversation is created on the first send, and
                // hides the support details button. "not part of conversation" shows the leave
                // dialog. Anything else is shown as an error.
                if (error.getErrorMessage().toLowerCase().equals("conversation not found.")) {
                    adapter.setRefreshList(null);
                    if (isCameForSupportConversation) {
                        ibToolbarRight.setVisibility(View.INVISIBLE);
                    }
                } else if (error.getErrorMessage().toLowerCase().equals("not part of conversation")) {
                    showNotParticipantDialog();
                } else {
                    showError(error);
                }
            }
        });

        chatMessagesBeanMutableLiveData.observe(this, chatMessagesBean -> {
            hideProgress();
            pbLoadMore.setVisibility(View.GONE);
            ArrayList<ChatMessageData> messagesArrayList = new ArrayList<>();
            if (chatMessagesBean != null && chatMessagesBean.getChatMessageDataArrayList() != null) {
                messagesArrayList = chatMessagesBean.getChatMessageDataArrayList();
            }
            // Older pages are appended, and an empty page ends paging. A fresh page replaces the
            // list and scrolls to the newest message, at once when the full loader was shown and
            // after 100 ms otherwise, so the new rows exist first.
            if (isLoadingMore) {
                adapter.loadMoreList(messagesArrayList);
                if (messagesArrayList.size() == 0) {
                    shouldLoadMore = false;
                }
            } else {
                adapter.setRefreshList(messagesArrayList);
                if (showLoader) {
                    linearLayoutManager.scrollToPosition(0);
                } else {
                    rvChat.postDelayed(() -> linearLayoutManager.scrollToPosition(0), 100);
                }
                // Reattaches this chat's downloads to the adapter, oldest first by creation time,
                // then adds the live listener for further progress.
                FetchManager.getInstance().getmFetch().getDownloadsInGroup(conversationId.hashCode(), downloads -> {
                    ArrayList<Download> downloadList = new ArrayList<>(downloads);
                    Collections.sort(downloadList, (first, second) -> Long.compare(first.getCreated(), second.getCreated()));
                    for (Download download : downloadList) {
                        adapter.addDownload(download);
                    }
                }).addListener(fetchListener);
                // Only a fresh load marks the chat read. Success sets RESULT_OK so the
                // conversation list can update its unread state.
                ChatManager.getInstance().markChatAsRead(groupId, conversationId, (responseCode, error, response) -> {
                    if (error == null) {
                        setResult(Activity.RESULT_OK);
                    }
                });
            }
            // Runs after every result, which puts isLoadingMore back to false so the next scroll
            // may ask for the next page.
            setupLoadMore();
        });
    }

    /**
     * Creates the conversation on the server, taking the subgroup id from conversationData, then
     * retries the original text or file send through the same method. The quotes around the
     * returned id string are removed, so "\"abc\"" becomes abc, which is the new conversationId.
     * If creation fails, the dialog closes the chat.
     */
    private void callCreateConversationApi(String message, boolean isFile, String groupId, String conversationId,
                                           ArrayList<String> participants, String receiverIdenedi,
                                           ArrayList<String> admins, String subGroupId) {
        showChatRoomProgress();
        ChatManager.getInstance().createNewConversation(groupId, conversationId, participants, receiverIdenedi, admins,
                conversationData != null ? conversationData.getSubGroupId() : "",
                (responseCode, error, response) -> {
                    hideChatRoomProgress();
                    if (error == null) {
                        DefaultStringResponseBean bean = (DefaultStringResponseBean) response;
                        bean.str = bean.str.replace("\"", "");
                        ChatRoomActivity.this.conversationId = bean.str;
                        if (isFile) {
                            sendFileAsMessageInConversation(message);
                        } else {
                            sendMessageInConversation(message);
                        }
                        // A support manager who has just created the conversation gets the admins
                        // and participants stored locally and the details button shown, as
                        // initViews would have done had they existed.
                        if (isCameForSupportConversation && isSenderIsSupportManager) {
                            conversationData.getDetails().setAdmins(admins);
                            conversationData.getDetails().setParticipants(participants);
                            ibToolbarRight.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ca.showMaterialErrorDialog(ca.getResourceString(R.string.dialog_title_error), error.getErrorMessage(), ca.getResourceString(R.string.dialog_btn_positive_ok), "", (dialog, which) -> {
                            dialog.dismiss();
                            finish();
                        });
                    }
                });
    }

    /**
     * Sends a text message and adds the saved copy when the server returns it. A subgroup chat
     * with no id yet is created first, with an empty id and null lists. The retry then comes back
     * here with the new id.
     */
    private void sendMessageInConversation(String typedMessage) {
        MutableLiveData<ChatMessageData> chatMessageDataMutableLiveData = new MutableLiveData<>();
        showChatRoomProgress();
        if (testEmpty(conversationId)) {
            if (conversationData != null && !testEmpty(conversationData.getSubGroupId())) {
                callCreateConversationApi(typedMessage, false, groupId, "",
                        null, null, null, conversationData.getSubGroupId());
                return;
            }
        }
        ChatManager.getInstance().sendChatMessageInConversation(groupId, conversationId, inReplyToMessageId, typedMessage, false,
                chatMessageDataMutableLiveData, (responseCode, error, response) -> {
                    hideChatRoomProgress();
                    // Half a second after the reply, the view scrolls to the newest message,
                    // refocuses the field and hides then force-shows the keyboard, so the user can
                    // keep typing.
                    etTypeMessage.postDelayed(() -> {
                        if (linearLayoutManager != null) {
                            rvChat.postDelayed(() -> linearLayoutManager.scrollToPosition(0), 200);
                        }
                        etTypeMessage.requestFocus();
                        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(etTypeMessage.getWindowToken(), 0);
                        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }, 500);
                    if (error != null) {
                        if (error.getErrorMessage().toLowerCase().equals("not part of conversation")) {
                            showNotParticipantDialog();
                        } else if (error.getErrorMessage().toLowerCase().equals("conversation not found.")) {
                            // Rebuilds the missing conversation. Participants are the user plus
                            // the support user (for a customer in support) or the receiver. Admins
                            // are the support user in support chats. The one-to-one receiver is
                            // set only outside support. A plain chat with receiver "b" gives
                            // participants [me, b], no admins and receiver "b".
                            ArrayList<String> participants = new ArrayList<>();

                            participants.add(loggedInUserDetails.get("idenedi"));
                            if (isCameForSupportConversation && !isSenderIsSupportManager) {
                                participants.add(supportUserId);
                            } else {
                                participants.add(receiverDetails.get("idenedi"));
                            }
                            ArrayList<String> admins = new ArrayList<>();
                            String receiverId1to1 = "";
                            if (isCameForSupportConversation) {
                                admins.add(supportUserId);
                            } else {
                                receiverId1to1 = receiverDetails.get("idenedi");
                            }
                            callCreateConversationApi(typedMessage, false, groupId, conversationId,
                                    participants, receiverId1to1, admins, "");
                        } else {
                            ca.showError(error);
                        }
                    }
                });
        // A successful send clears the quote and the field, shows the message at once and sets
        // RESULT_OK.
        chatMessageDataMutableLiveData.observe(this, chatMessageData -> {
            if (chatMessageData != null) {
                inReplyToMessageId = "";
                llMessageReplyView.setVisibility(View.GONE);
                adapter.addMessage(chatMessageData);
                etTypeMessage.setText("");
                etTypeMessage.postDelayed(() -> linearLayoutManager.scrollToPosition(0), 100);
                setResult(Activity.RESULT_OK);
            }
        });
    }

    /**
     * Uploads everything in filesToUpload, then sends only the first returned link as a file
     * message. Upload errors come through the callback, and links come through the LiveData.
     */
    private void uploadLoadFilesAndPostFileMessage() {
        if (filesToUpload == null || filesToUpload.size() == 0) {
            ToastUtils.showToast(getApplicationContext(), "No File Attached.");
            return;
        }
        MutableLiveData<ArrayList<String>> chatMessageDataMutableLiveData = new MutableLiveData<>();
        showProgress();
        ChatManager.getInstance().uploadFiles(filesToUpload, chatMessageDataMutableLiveData,
                (responseCode, error, response) -> {
                    hideProgress();
                    if (error != null) {
                        ca.showError(error);
                    }
                });
        chatMessageDataMutableLiveData.observe(this, uploadedFileLinks -> {
            if (uploadedFileLinks != null && uploadedFileLinks.size() > 0) {
                sendFileAsMessageInConversation(uploadedFileLinks.get(0));
            }
        });
    }

    /**
     * Sends an uploaded file link as a file message. The create-and-retry rules match
     * sendMessageInConversation, and here the retry is flagged as a file.
     */
    private void sendFileAsMessageInConversation(String typedMessage) {
        MutableLiveData<ChatMessageData> chatMessageDataMutableLiveData = new MutableLiveData<>();
        showChatRoomProgress();
        if (testEmpty(conversationId)) {
            if (conversationData != null && !testEmpty(conversationData.getSubGroupId())) {
                callCreateConversationApi(typedMessage, true, groupId, "",
                        null, null, null, conversationData.getSubGroupId());
                return;
            }
        }
        ChatManager.getInstance().sendChatMessageInConversation(groupId, conversationId, inReplyToMessageId, typedMessage, true,
                chatMessageDataMutableLiveData, (responseCode, error, response) -> {
                    hideChatRoomProgress();
                    if (error != null) {
                        if (error.getErrorMessage().toLowerCase().equals("not part of conversation")) {
                            showNotParticipantDialog();
                        } else if (error.getErrorMessage().toLowerCase().equals("conversation not found.")) {
                            ArrayList<String> participants = new ArrayList<>();

                            participants.add(loggedInUserDetails.get("idenedi"));
                            if (isCameForSupportConversation && !isSenderIsSupportManager) {
                                participants.add(supportUserId);
                            } else {
                                participants.add(receiverDetails.get("idenedi"));
                            }
                            ArrayList<String> admins = new ArrayList<>();
                            String receiverId1to1 = "";
                            if (isCameForSupportConversation) {
                                admins.add(supportUserId);
                            } else {
                                receiverId1to1 = receiverDetails.get("idenedi");
                            }
                            callCreateConversationApi(typedMessage, true, groupId, conversationId,
                                    participants, receiverId1to1, admins, "");
                        } else {
                            ca.showError(error);
                        }
                    }
                });
        chatMessageDataMutableLiveData.observe(this, chatMessageData -> {
            if (chatMessageData != null) {
                // After a successful file send, each local source file is moved to the
                // attachment's local path, so tapping it later opens the local copy instead of
                // downloading it again.
                if (chatMessageData.getFileAttachment() != null) {
                    if (filesToUpload != null && filesToUpload.size() > 0) {
                        for (int i = 0; i < filesToUpload.size(); i++) {
                            ChosenFile chosenFile = filesToUpload.get(i);
                            CommonObjects.moveFile(new File(chosenFile.getOriginalPath()), chatMessageData.getFileAttachment().getFileStreamPath());
                        }
                    }
                }
                inReplyToMessageId = "";
                llMessageReplyView.setVisibility(View.GONE);
                adapter.addMessage(chatMessageData);
                // Resets the input row, which also brings back the text field after a voice
                // message was sent.
                setupTypeMessageView();
                etTypeMessage.postDelayed(() -> linearLayoutManager.scrollToPosition(0), 100);
                setResult(Activity.RESULT_OK);
            }
        });
    }

    /**
     * A non-empty preference stored under the conversation id means a notification for this chat
     * may be showing. That notification is cleared by the conversation id's hash code, and the
     * preference is then blanked even when it was already empty.
     */
    private void checkAndRemovePushNotifications() {
        if (testEmpty(conversationId)) {
            return;
        }
        if (!testEmpty(preferencesHelper.getStringPreference(conversationId))) {
            PushNotificationsManager.getInstance().clearNotificationById(conversationId.hashCode());
        }
        preferencesHelper.setStringPreference(conversationId, "");
    }

    /**
     * Bus handler for chat events. Events for other conversations, or arriving before this chat
     * has an id, are ignored.
     */
    @Subscribe
    public void onNewChatMessageReceivedEvent(ChatMessageEvent chatMessageEvent) {
        if (chatMessageEvent == null || testEmpty(conversationId)) {
            return;
        }
        if (chatMessageEvent.getConversationId().equals(conversationId)) {
            // A deletion event carries ids separated by commas, so "a,b" marks a and b deleted and
            // a single id marks just that one. With an adapter present the event ends here and
            // does not reload.
            if (!testEmpty(chatMessageEvent.getDeletedMessageIds())) {
                String deletedMessageIdsList = chatMessageEvent.getDeletedMessageIds();
                if (adapter != null) {
                    ArrayList<String> list = new ArrayList<>();
                    if (deletedMessageIdsList.contains(",")) {
                        try {
                            list = new ArrayList<>(Arrays.asList(chatMessageEvent.getDeletedMessageIds().split(",")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        list.add(deletedMessageIdsList);
                    }
                    adapter.updatedMessageStateToDeletedByMessageIds(list);
                    return;
                }
            }

            // While paused, the reload is deferred to onResume rather than fetched now.
            if (isActivityInPausedState) {
                shouldLoadMessagesOnResume = true;
                return;
            }

            // A new message reloads the newest page without the full loader, clears this chat's
            // notification and plays the received-message sound, which is released once it
            // finishes.
            fetchConversationMessagesFromServer(false);
            checkAndRemovePushNotifications();
            try {
                // MediaPlayer.create returns null when it cannot prepare the sound. The following
                // calls then throw, and the catch swallows it.
                MediaPlayer mPlayer = MediaPlayer.create(ChatRoomActivity.this, R.raw.chat_msg_recieved);
                mPlayer.setOnCompletionListener(MediaPlayer::release);
                mPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the paused flag, reattaches this chat's downloads and listener, and runs any reload
     * deferred while paused.
     */
    @Override
    public void onResume() {
        super.onResume();
        isActivityInPausedState = false;
        if (!testEmpty(conversationId)) {
            FetchManager.getInstance().getmFetch().getDownloadsInGroup(conversationId.hashCode(), downloads -> {
                ArrayList<Download> downloadList = new ArrayList<>(downloads);
                Collections.sort(downloadList, (first, second) -> Long.compare(first.getCreated(), second.getCreated()));
                for (Download download : downloadList) {
                    adapter.addDownload(download);
                }
            }).addListener(fetchListener);
        }

        if (shouldLoadMessagesOnResume) {
            fetchConversationMessagesFromServer(false);
            checkAndRemovePushNotifications();
        }
    }

    /**
     * Marks the activity paused so chat events are deferred, pauses an active recording, stops
     * audio playback and detaches the download listener until onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        isActivityInPausedState = true;

        if (audioRecordingView.getVisibility() == View.VISIBLE) {
            audioRecordingView.onPause();
        }
        if (adapter != null) {
            adapter.stopPlayer();
        }
        FetchManager.getInstance().removeFetchListener(fetchListener);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 8495: photo crop request started in launchPhotoEditor
        if (requestCode == 8495) {
            // Applies the app locale again after the crop screen returns, whatever its result.
            LocaleManager.setLocale(this);
        }

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_GROUP_CHAT_DETAILS_ACTIVITY) {
                if (data != null) {
                    // When the user left the group from the details screen, this chat closes with
                    // RESULT_OK. Otherwise the returned conversationData replaces the current one,
                    // and the title is refreshed if the details screen flagged a title or image
                    // change.
                    if (data.hasExtra("memberLeftGroup") && data.getBooleanExtra("memberLeftGroup", false)) {
                        setResult(Activity.RESULT_OK);
                        finish();
                        return;
                    }
                    conversationData = data.getParcelableExtra("conversationData");
                    if (data.hasExtra("titleOrImageUpdate")) {
                        screenTitle = conversationData.getDetails().getTitle();
                        tvToolbarTitle.setText(screenTitle);
                    }

                }
            }

            if (requestCode == REQ_PICK_PRODUCT_TO_SHARE_ON_CHAT_ACTIVITY) {
                if (data != null) {
                    etTypeMessage.setText("");
                    // A shared product or material comes back as ready message text and is sent as
                    // an ordinary message after the field is cleared.
                    if (data.hasExtra(MaterialsListActivity.KEY_EXTRA_MATERIAL_ATTACHMENT_MESSAGE)) {
                        String chatMessage = data.getStringExtra(MaterialsListActivity.KEY_EXTRA_MATERIAL_ATTACHMENT_MESSAGE);
                        if (!testEmpty(chatMessage)) {
                            sendMessageInConversation(chatMessage);
                        }
                    }
                }
            }

            // 4222: camera picker, 7555: file picker, 8495: photo crop
            switch (requestCode) {
                case 4222:
                    // A null camera picker means this instance did not start the capture, for
                    // example after recreation, so a new one is rebuilt from pickerPath before the
                    // data is submitted.
                    if (cameraPicker == null) {
                        cameraPicker = new CameraImagePicker(this);
                        cameraPicker.setImagePickerCallback(this);
                        cameraPicker.reinitialize(pickerPath);
                    }
                    cameraPicker.submit(data);
                    break;
                case 7555:
                    getFilePicker().submit(data);
                    break;
                case 8495:
                    if (data != null) {
                        filesToUpload.clear();
                        // The cropped file's path replaces the original on the kept image, which
                        // is then uploaded as the only queued file.
                        chosenImageForEditor.setOriginalPath(UCrop.getOutput(data).getPath());
                        filesToUpload.add(chosenImageForEditor);
                        uploadLoadFilesAndPostFileMessage();
                    }
                    break;
            }
        }
    }

    /**
     * Supplies this screen's layout resource through BaseActivity's layoutId hook.
     */
    @Override
    public int layoutId() {
        return R.layout.activity_chat_room;
    }
}
