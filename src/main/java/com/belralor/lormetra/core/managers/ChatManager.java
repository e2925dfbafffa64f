/*
 * Holds the app's chat logic: it formats message times, dates, sizes and previews, chooses which
 * chat screen to open, and wraps every chat network request. Navigation methods chain work: they
 * fetch conversations or one conversation into a MutableLiveData, observe it on the activity's
 * lifecycle, fetch the other member if needed, then start ChatRoomActivity with
 * "conversationData", "groupId", "loggedInUserDetails" and "receiverDetails" extras. The request
 * wrappers turn server failures into dialog errors with resource messages, record them in
 * Crashlytics, and then call the caller's callback. Batch helpers for participant profiles and
 * file uploads run on a background thread, collect results on the UI thread, and publish the list
 * once its size matches the input.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.helper.utils.ToastUtils;
import com.belralor.lormetra.core.ion.ErrorType;
import com.belralor.lormetra.core.ion.INetworkResponseCompetitionCallBack;
import com.belralor.lormetra.core.ion.IdenediApiException;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.requests.chat.AddOrRemoveParticipantsFromConversationNetworkRequest;
import com.belralor.lormetra.core.ion.requests.chat.DeleteMessagesInConversationNetworkRequest;
import com.belralor.lormetra.core.ion.requests.chat.GetAllUserConversationsNetworkRequest;
import com.belralor.lormetra.core.ion.requests.chat.GetChatMessagesInConversationNetworkRequest;
import com.belralor.lormetra.core.ion.requests.chat.GetConversationByIdNetworkRequest;
import com.belralor.lormetra.core.ion.requests.chat.PostConversationsAccessNetworkRequest;
import com.belralor.lormetra.core.ion.requests.chat.PostCreateNewConversationNetworkRequest;
import com.belralor.lormetra.core.ion.requests.chat.PostMarkConversationReadNetworkRequest;
import com.belralor.lormetra.core.ion.requests.chat.PostMessageInConversationNetworkRequest;
import com.belralor.lormetra.core.ion.requests.chat.PutConversationNetworkRequest;
import com.belralor.lormetra.core.ion.requests.files.PostFileNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.DefaultStringResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.chat.ChatMessagesBean;
import com.belralor.lormetra.core.ion.responsebeans.chat.ConversationsBean;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.UserBean;
import com.belralor.lormetra.core.ion.responsebeans.members.UsersBasicProfileResponseBean;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.belralor.lormetra.features.chat.chatroom.ChatMessageData;
import com.belralor.lormetra.features.chat.chatroom.ChatRoomActivity;
import com.belralor.lormetra.features.chat.conversation.ConversationData;
import com.belralor.lormetra.features.chat.conversation.ConversationsListActivity;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperation;

/**
 * Calls normally go through the shared instance from getInstance. Every error message and label is
 * read through commonActions when a callback runs, not when the request starts.
 */
public class ChatManager {

        /**
         * Set to the application context, not an activity, so it outlives any screen. It serves
         * the 24-hour clock check, MediaStore queries and the sharing-list launch, which is why
         * that launch must add FLAG_ACTIVITY_NEW_TASK.
         */
        private Context context;
        /**
         * Used for every localized string this class produces, both labels and error messages.
         * setCa can replace it later.
         */
        private CommonActions commonActions;
        private AppPreferencesHelper preferencesHelper;
        private final String TAG = getClass().getName();
        /**
         * Compared with a conversation's details type in openChatRoomByConversationId to pick the
         * sub-group path. It is a public static non-final String, so any code can reassign it for
         * all callers.
         */
        public static String CONVERSATION_TYPE_IDENEDI_SUB_GROUP = "IdenediSubGroup";
        /**
         * Public instance fields: every caller of getInstance shares these values and can change
         * them.
         */
        public int GROUP_PARTICIPANTS_LIMIT = 256;
        public int SHARE_LIMIT = 5;
        /**
         * Created lazily by getInstance and kept for the life of the process.
         */
        private static ChatManager INSTANCE;

        /**
         * Synchronized, so two threads that call this at once still get one instance. The
         * constructor is public, so a direct new ChatManager() gives a separate object with its
         * own helpers.
         */
        public static synchronized ChatManager getInstance() {
            if (INSTANCE == null)
                INSTANCE = new ChatManager();
            return INSTANCE;
        }

        /**
         * Builds every dependency from the application context. The preferences helper uses the
         * shared preference name and a fresh Gson for its serialization.
         */
        public ChatManager() {
            this.context = AndroidApplication.Companion.applicationContext();
            this.commonActions = new CommonActions(context);
            this.preferencesHelper = new AppPreferencesHelper(
                    context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
        }

        /**
         * Replaces the helper behind all resource-string lookups. Request callbacks read the field
         * when they run, so a swap made between a request and its response already affects that
         * response's error text.
         */
        public void setCa(CommonActions commonActions) {
            this.commonActions = commonActions;
        }

        /*
         * If message less than 5 minutes and message posted by logged in user
         * then only it will allow to delete
         * */
        public boolean isMessageCanBeDeleted(ChatMessageData chatMessageData) {
            // Only messages posted by the current identity can qualify, so this returns false for
            // anyone else's message. getPostedBy must be non-null, because equals is called on it.
            if (chatMessageData.getPostedBy().equals(UserConfig.getInstance().getIdentity())) {
                // postedOn is parsed as ISO-8601, converted from UTC to local time, and then
                // compared with the device's current Date.
                Date messageDate = DateTimeUtils.UTCDateToLocal(
                        DateTimeUtils.iso8601ToJavaDate(chatMessageData.getPostedOn()));
                Date currentDate = new Date();
                long diff = currentDate.getTime() - messageDate.getTime();
                // Five minutes converts to 300,000 ms. A message posted 4 min 59 s ago gives diff
                // 299,000, which is below the limit, so the result is true. At exactly 5 minutes
                // the result is false. A postedOn in the future gives a negative diff and also
                // passes.
                long diffInMilliSeconds = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES);
                return (diff < diffInMilliSeconds);
            }
            return false;
        }

        /**
         * Returns a time-only string whose pattern depends on the device's 24-hour clock setting.
         * The numeric arguments are pattern codes handled by CommonObjects.formatDate.
         */
        public String getFormattedTimeOfMessage(String messageCreatedTime) {
            // Convert the server's UTC ISO-8601 date to local time
            Date dateInUTC = DateTimeUtils.UTCDateToLocal(
                    DateTimeUtils.iso8601ToJavaDate(messageCreatedTime));

            String timeResult = CommonObjects.formatDate(5, dateInUTC);

            if (DateFormat.is24HourFormat(context)) {
                timeResult = CommonObjects.formatDate(17, dateInUTC);
            }
            return timeResult;
        }

        /**
         * Gives a tiered label. Within the last seven days it returns today, yesterday or a
         * weekday name. Within six months it uses pattern code 18. Anything older keeps pattern
         * code 9.
         */
        public String getFormattedDateOfMessage(String messageCreatedTime) {
            // Convert the server's UTC ISO-8601 date to local time
            Date dateInUTC = DateTimeUtils.UTCDateToLocal(
                    DateTimeUtils.iso8601ToJavaDate(messageCreatedTime));
            // Starts as the code-9 format, which survives only when neither of the later tiers
            // matches.
            String result = CommonObjects.formatDate(9, dateInUTC);

            Calendar calendar = Calendar.getInstance();
            // Calendar.add on DAY_OF_WEEK with -7 moves the whole date back seven days, rolling
            // over month boundaries. On a Wednesday the 10th, the threshold becomes Wednesday the
            // 3rd.
            calendar.add(Calendar.DAY_OF_WEEK, -7);
            // A message strictly after the threshold day is treated as recent. Today and yesterday
            // get resource labels, and the other recent days get the weekday from
            // DateTimeUtils.getDayOfWeek.
            if (DateTimeUtils.isAfterDay(dateInUTC, calendar.getTime())) { // with in last seven days
                if (DateTimeUtils.isToday(dateInUTC)) {
                    result = commonActions.getResourceString(R.string.picker_today);
                } else if (DateTimeUtils.isYesterday(dateInUTC)) {
                    result = commonActions.getResourceString(R.string.yesterday);
                } else {
                    result = DateTimeUtils.getDayOfWeek(dateInUTC);
                }
            } else {
                Calendar monthCalendar = Calendar.getInstance();
                // The second threshold is six months back. A message 20 days old fails the
                // seven-day test but passes this one, so it gets code 18. A message a year old
                // keeps the code-9 result.
                monthCalendar.add(Calendar.MONTH, -6);
                if (DateTimeUtils.isAfterDay(dateInUTC, monthCalendar.getTime())) { // with in last six months
                    result = CommonObjects.formatDate(18, dateInUTC);
                }
            }
            return result;
        }

        /**
         * Uses one fixed pattern code, 19, whatever the message's age, so copied text has the same
         * date shape for recent and old messages.
         */
        public String getFormattedDateForCopyMessage(String messageCreatedTime) {
            // Convert the server's UTC ISO-8601 date to local time
            Date dateInUTC = DateTimeUtils.UTCDateToLocal(
                    DateTimeUtils.iso8601ToJavaDate(messageCreatedTime));

            return CommonObjects.formatDate(19, dateInUTC);
        }

        /**
         * Opens a direct chat with a member. It fetches every conversation of the group, and the
         * callback only handles progress and errors while the observer does the navigation. If the
         * request fails, the LiveData is never set and no screen opens.
         */
        public void initiateChatWithIdenediUser(BaseActivity activity, Member member, String groupIdenedi) {
            Intent intent = new Intent(activity, ChatRoomActivity.class);
            MutableLiveData<ConversationsBean> conversationMutableLiveData = new MutableLiveData<>();
            activity.showProgress();
            // The observer is registered after the request starts. This still works because
            // LiveData delivers its last value to an observer when it becomes active.
            ChatManager.getInstance().getAllConversations(groupIdenedi, conversationMutableLiveData, (requestId, error, data) -> {
                activity.hideProgress();
                if (error != null) {
                    activity.showError(error);
                }
            });
            conversationMutableLiveData.observe(activity, conversationsBean -> {
                // When no existing direct conversation matches, the chat room still opens, but
                // without a "conversationData" extra, so it must handle starting a conversation.
                if (conversationsBean != null && conversationsBean.getChatMessageDataArrayList() != null) {
                    ArrayList<ConversationData> directConversationList =
                            ChatManager.getInstance().getDirectConversations(conversationsBean.getChatMessageDataArrayList());
                    if (directConversationList != null) {
                        for (ConversationData conversationData : directConversationList) {
                            // Support conversations are skipped. A direct conversation matches
                            // when its id contains the member's id as a substring, and the first
                            // match wins. For example, member "ab" would match an id containing
                            // "abc" as well.
                            if (!conversationData.isSupportConversation() &&
                                    conversationData.getDetails().getConversationId().contains(member.Idenedi)) {
                                intent.putExtra("conversationData", conversationData);
                                break;
                            }
                        }
                    }
                }
                // These extras are added whether or not a conversation matched, so the chat room
                // always receives the group, the current user and the receiver.
                intent.putExtra("groupId", groupIdenedi);
                // Put screen required details through extra
                HashMap<String, String> loggedInUserDetails = new HashMap<>();
                // Every chat-room launch in this class uses the keys "idenedi" and "name" for both
                // the logged-in user and the receiver maps.
                loggedInUserDetails.put("idenedi", UserConfig.getInstance().getIdentity());
                loggedInUserDetails.put("name", UserConfig.getInstance().getFullName());
                intent.putExtra("loggedInUserDetails", loggedInUserDetails);
                HashMap<String, String> receiverDetails = new HashMap<>();
                receiverDetails.put("idenedi", member.Idenedi);
                receiverDetails.put("name", member.getProfile().getFullName());
                // "imageUrl" is added only when CommonObjects.testEmpty says the URL is not empty,
                // so the chat room must treat a missing key as no avatar.
                if (!CommonObjects.testEmpty(member.getProfile().ProfileImageUrl)) {
                    receiverDetails.put("imageUrl", member.getProfile().ProfileImageUrl);
                }
                intent.putExtra("receiverDetails", receiverDetails);

                // Started for a result with REQ_CHAT_ROOM_ACTIVITY, so the calling activity's
                // onActivityResult can react when the chat room closes.
                activity.startActivityForResult(intent, IdenediEnums.REQ_CHAT_ROOM_ACTIVITY);

            });
        }

        /**
         * Two steps in a strict order. It first creates the conversation on the server, then
         * writes the returned id into conversationData, then posts the message. The send cannot
         * start before the id exists. When showProgress is false, the send result is ignored and
         * no screen opens.
         */
        private void sendMessageToNonStartedConversation(
                BaseActivity activity, boolean showProgress, String groupIdenedi, ConversationData conversationData, String message) {
            try {
                // Create New conversation
                ArrayList<String> participantsDetails = new ArrayList<>();
                // The participant list is always exactly two ids: the current user first, then the
                // selected member's id from its participant profile.
                participantsDetails.add(UserConfig.getInstance().getIdentity());
                participantsDetails.add(conversationData.getParticipantProfile().Idenedi);
                // The request carries the locally known conversation id, leaves the direct
                // participant and admin list null, and passes the conversation's sub-group id.
                createNewConversation(groupIdenedi,
                        conversationData.getDetails().getConversationId(), participantsDetails,
                        null, null, (conversationData != null ? conversationData.getSubGroupId() : ""), (
                                requestId, error, data) -> {
                            if (error != null) {
                                // Progress is hidden on a create failure even when showProgress is
                                // false. The error is shown only when progress was requested.
                                activity.hideProgress();
                                if (showProgress)
                                    activity.showError(error);
                            } else {
                                // Get created Id
                                DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) data;
                                // The server returns the id as a JSON string with quotes, so
                                // "\"c1\"" becomes "c1". createNewConversation has already
                                // stripped the quotes from this same bean, so running the replace
                                // again leaves the value unchanged.
                                defaultStringResponseBean.str =
                                        defaultStringResponseBean.str.replace("\"", "");
                                // Changes the caller's ConversationData object in place, so the
                                // chat room opened below, and any list holding this object, see
                                // the server-assigned id.
                                conversationData.getDetails().setConversationId(
                                        defaultStringResponseBean.str);
                                // Send Chat message
                                sendChatMessageInConversation(
                                        groupIdenedi, conversationData.getDetails().getConversationId(),
                                        "", message, false, null, (requestId1, error1, data1) -> {
                                            // With showProgress false this whole block is skipped,
                                            // so success and failure of the send are both silent
                                            // in the batch path.
                                            if (showProgress) {
                                                activity.hideProgress();
                                                if (error1 != null) {
                                                    activity.showError(error1);
                                                } else {
                                                    // open chat room.
                                                    Intent intent1 = new Intent(activity, ChatRoomActivity.class);
                                                    intent1.putExtra(
                                                            "conversationData",
                                                            conversationData);
                                                    intent1.putExtra("groupId",
                                                            groupIdenedi);
                                                    // Put screen required details through extra
                                                    HashMap<String, String> loggedInUserDetails1 = new HashMap<>();
                                                    loggedInUserDetails1.put(
                                                            "idenedi",
                                                            UserConfig.getInstance().getIdentity());
                                                    loggedInUserDetails1.put("name",
                                                            UserConfig.getInstance().getFullName());
                                                    intent1.putExtra("loggedInUserDetails", loggedInUserDetails1);
                                                    // Group conversations get no receiver map. The chat
                                                    // room then gets only the logged-in user's details
                                                    // besides the conversation and group.
                                                    if (!conversationData.isGroupConversation()) {
                                                        HashMap<String, String> receiverDetails1 = new HashMap<>();
                                                        Member member1 = conversationData.getParticipantProfile();
                                                        receiverDetails1.put("idenedi", member1.Idenedi);
                                                        receiverDetails1.put(
                                                                "name",
                                                                member1.getProfile().getFullName());
                                                        if (!CommonObjects.testEmpty(
                                                                member1.getProfile().ProfileImageUrl)) {
                                                            receiverDetails1.put("imageUrl",
                                                                    member1.getProfile().ProfileImageUrl);
                                                        }
                                                        intent1.putExtra(
                                                                "receiverDetails",
                                                                receiverDetails1);
                                                    }
                                                    // The current screen is finished after the chat room
                                                    // starts, so pressing back does not return to the
                                                    // selection screen.
                                                    activity.startActivity(intent1);
                                                    activity.finish();
                                                }
                                            }
                                        });
                            }
                        });
            } catch (Exception e) {
                // Only exceptions thrown while building or starting the create request land here,
                // and they just hide progress. Failures inside the asynchronous callbacks are not
                // caught by this block.
                e.printStackTrace();
                activity.hideProgress();
            }
        }

        /**
         * Sends one message to the chosen conversations. A single selection waits for the result
         * and then opens that chat. Several selections are sent without waiting, followed by a
         * toast and an immediate finish. A null list does nothing. An empty list takes the batch
         * branch, so it shows the toast and finishes without sending.
         */
        public void sendChatMessagesInSelectedConversations(BaseActivity activity,
                                                            String groupIdenedi,
                                                            ArrayList<ConversationData> selectedConversationArrayList,
                                                            String message) {
            if (selectedConversationArrayList != null) {
                if (selectedConversationArrayList.size() == 1) {
                    activity.showProgress();
                    ConversationData conversationData = selectedConversationArrayList.get(0);
                    // An empty conversation id means the conversation does not exist on the server
                    // yet, so it must be created before a message can be posted.
                    if (!TextUtils.isEmpty(conversationData.getDetails().getConversationId())) {
                        sendChatMessageInConversation(groupIdenedi,
                                conversationData.getDetails().getConversationId(), "",
                                message, false, null, (requestId, error, data) -> {
                                    activity.hideProgress();
                                    if (error != null) {
                                        activity.showError(error);
                                    } else {
                                        Intent intent = new Intent(activity, ChatRoomActivity.class);
                                        intent.putExtra("conversationData",
                                                conversationData);
                                        intent.putExtra("groupId", groupIdenedi);
                                        // Put screen required details through extra
                                        HashMap<String, String> loggedInUserDetails =
                                                new HashMap<>();
                                        loggedInUserDetails.put("idenedi",
                                                UserConfig.getInstance().getIdentity());
                                        loggedInUserDetails.put("name",
                                                UserConfig.getInstance().getFullName());
                                        intent.putExtra("loggedInUserDetails", loggedInUserDetails);
                                        if (!conversationData.isGroupConversation()) {
                                            HashMap<String, String> receiverDetails =
                                                    new HashMap<>();
                                            Member member = conversationData
                                                    .getParticipantProfile();
                                            receiverDetails.put("idenedi",
                                                    member.Idenedi);
                                            receiverDetails.put("name",
                                                    member.getProfile().getFullName());
                                            if (!CommonObjects.testEmpty(member.getProfile().ProfileImageUrl)) {
                                                receiverDetails.put("imageUrl",
                                                        member.getProfile().ProfileImageUrl);
                                            }
                                            intent.putExtra("receiverDetails",
                                                    receiverDetails);
                                        }
                                        activity.startActivity(intent);
                                        activity.finish();
                                    }
                                });
                    } else { // Create Conversation then send message
                        // Create New conversation
                        sendMessageToNonStartedConversation(
                                activity, true, groupIdenedi, conversationData, message);
                    }
                } else {
                    // In the batch path, the choice between creating a conversation and sending
                    // directly is made by isSearchMemberConversationType, not by the empty-id test
                    // used for a single selection.
                    for (ConversationData conversationData : selectedConversationArrayList) {
                        if (conversationData.isSearchMemberConversationType()) {
                            sendMessageToNonStartedConversation(activity,
                                    false, groupIdenedi, conversationData, message);
                        } else {
                            // No callback is passed, so individual send failures in a batch are
                            // neither shown nor retried.
                            sendChatMessageInConversation(groupIdenedi,
                                    conversationData.getDetails().getConversationId(), "",
                                    message, false, null, null);
                        }
                    }
                    // The toast uses a fixed English string rather than a resource. The activity
                    // finishes while the sends may still be in flight.
                    ToastUtils.showToast(activity, "Sending Messages...");
                    activity.finish();
                }
            }
        }

        /**
         * Follows root.activities[0].attachments and returns the "content" object of the first
         * attachment whose contentType equals the adaptive-card type, serialized back to a JSON
         * string. For example, attachments [{contentType:"text/plain"}, {contentType:<adaptive
         * type>, content:{"a":1}}] give "{\"a\":1}". Returns "" when the path is missing or
         * parsing fails.
         */
        public String getAdaptiveCardContentJsonFromJson(String chatMessage) {
            String adaptiveCardContentJson = "";
            Gson gson = new Gson();
            try {
                // A null or non-object input makes this line throw, or makes getAsJsonObject run
                // on null. Either way the exception reaches the catch below, and the method
                // returns "".
                JsonObject jsonObject = gson.fromJson(chatMessage, JsonObject.class).getAsJsonObject();
                if (!jsonObject.isJsonNull()) {
                    // "activities": [
                    if (jsonObject.has("activities") && jsonObject.get("activities").isJsonArray()) {
                        JsonArray jsonArray = jsonObject.getAsJsonArray("activities");
                        if (jsonArray.size() > 0) {
                            // Only the first activity is examined, even when the array holds
                            // several.
                            JsonObject activitiesJsonObject = jsonObject.getAsJsonArray("activities").get(0).getAsJsonObject();
                            if (activitiesJsonObject.has("attachments") && activitiesJsonObject.get("attachments").isJsonArray()) {
                                JsonArray attachmentArray = activitiesJsonObject.getAsJsonArray("attachments");
                                if (attachmentArray.size() > 0) {
                                    // The loop breaks at the first matching attachment, so later
                                    // adaptive cards in the same activity are ignored.
                                    for (JsonElement jsonElement : attachmentArray) {
                                        // "contentType": "application/vnd.microsoft.card.adaptive",
                                        if (jsonElement.getAsJsonObject().has("contentType") &&
                                                jsonElement.getAsJsonObject().get("contentType").getAsString().equals("application/vnd.microsoft.card.adaptive")) {
                                            // A matching attachment without a "content" field
                                            // yields null here, and toString then throws. The
                                            // catch returns "", because this assignment is the
                                            // only one that changes the result.
                                            adaptiveCardContentJson = jsonElement.getAsJsonObject().getAsJsonObject("content").toString();
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                // Exceptions are only printed. The caller cannot tell a parse failure from JSON
                // that simply has no adaptive card.
                ex.printStackTrace();
            }
            return adaptiveCardContentJson;
        }

        public boolean isChatMessageContainsDynamicLink(String content) {
            // True when the content contains either of two fixed marker phrases. The match is
            // case-sensitive and a substring anywhere counts. A null content throws.
            return (content.contains("Explore more about it:") ||
                    content.contains("استطلع المزيد عن ذلك:"));
        }

        /**
         * Opens the support chat without any network call. The conversation object is built
         * locally, and the support user id comes from the remote group settings. It uses a plain
         * startActivity, so no result comes back to the caller.
         */
        public void openSupportAgentChatDirectly(BaseActivity activity) {
            Intent intent = new Intent(activity, ChatRoomActivity.class);
            ConversationData conversationData = getSupportAgentConversationObject();
            intent.putExtra("conversationData", conversationData);
            intent.putExtra("groupId",
                    conversationData.getDetails().getGroupIdenedi());
            intent.putExtra(IdenediEnums.KEY_EXTRA_SUPPORT_USER_ID, RemoteConfigManager.getInstance()
                    .getGroupSettings().getSupportUserIdenedi());
            // Put screen required details through extra
            HashMap<String, String> loggedInUserDetails = new HashMap<>();
            loggedInUserDetails.put("idenedi", UserConfig.getInstance().getIdentity());
            loggedInUserDetails.put("name", UserConfig.getInstance().getFullName());
            intent.putExtra("loggedInUserDetails", loggedInUserDetails);
            HashMap<String, String> receiverDetails = new HashMap<>();
            // The receiver is the locally built profile named "IT Help", whose id is the current
            // user's own identity.
            Member member = conversationData.getParticipantProfile();
            receiverDetails.put("idenedi", member.Idenedi);
            receiverDetails.put("name", member.getProfile().getFullName());
            if (!CommonObjects.testEmpty(member.getProfile().ProfileImageUrl)) {
                receiverDetails.put("imageUrl", member.getProfile().ProfileImageUrl);
            }
            intent.putExtra("receiverDetails", receiverDetails);
            activity.startActivity(intent);
        }

        /**
         * Opens the conversation list in sharing mode, passing the message and sharing type as
         * extras. The list is launched from the application context, not from the activity
         * argument.
         */
        public void openConversationListForSharing(BaseActivity activity, String message, String sharingType) {
            Intent intentConversationsList = new Intent();
            intentConversationsList.setClass(context, ConversationsListActivity.class);
            intentConversationsList.putExtra("groupId",
                    RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());
            intentConversationsList.putExtra(IdenediEnums.KEY_EXTRA_IS_CAME_FOR_SHARING, true);
            intentConversationsList.putExtra(IdenediEnums.KEY_EXTRA_CHAT_SHARING_MESSAGE, message);
            intentConversationsList.putExtra(IdenediEnums.KEY_EXTRA_CHAT_SHARING_TYPE, sharingType);
            // The support user id is added only when isStemeXeAppFlavor is false, matching how the
            // other launchers here treat that flavor.
            if (!AndroidApplication.Companion.isStemeXeAppFlavor()) {
                intentConversationsList.putExtra(IdenediEnums.KEY_EXTRA_SUPPORT_USER_ID,
                        RemoteConfigManager.getInstance().getGroupSettings().getSupportUserIdenedi());
            }
            // Starting an activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK,
            // and without it startActivity throws.
            intentConversationsList.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentConversationsList);
        }

        /**
         * Picks the first chat screen. For the flavor checked by isStemeXeAppFlavor it always
         * opens the list. For the support user it opens the list with the support id. For everyone
         * else it fetches conversations and opens either the list or the support chat.
         */
        public void checkAndOpenViewByUser(BaseActivity activity) {
            // => STEM-E App
            if (AndroidApplication.Companion.isStemeXeAppFlavor()) {
                // STEM-E user case
                Intent intentConversationsList = new Intent();
                intentConversationsList.setClass(activity, ConversationsListActivity.class);
                intentConversationsList.putExtra("groupId",
                        RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());
                // Final redirection to selected option
                activity.startActivity(intentConversationsList);
            } else {
                // => Other app flavors
                if (UserConfig.getInstance().getIdentity().equals(RemoteConfigManager.getInstance().getGroupSettings().getSupportUserIdenedi())) { // IT Case
                    // Reached when the current identity equals the configured support user id.
                    // That user gets the list directly, with the support id attached, and no fetch
                    // is made.
                    Intent intentConversationsList = new Intent();
                    intentConversationsList.setClass(activity, ConversationsListActivity.class);
                    intentConversationsList.putExtra(IdenediEnums.KEY_EXTRA_SUPPORT_USER_ID,
                            RemoteConfigManager.getInstance().getGroupSettings().getSupportUserIdenedi());
                    intentConversationsList.putExtra("groupId",
                            RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());
                    activity.startActivity(intentConversationsList);
                } else {
                    // End user case
                    activity.showProgress();
                    getAllConversations(
                            RemoteConfigManager.getInstance().getGroupSettings().getIdenedi(),
                            null, (requestId, error, data) -> {
                                activity.hideProgress();
                                if (error == null) {
                                    try {
                                        ConversationsBean conversationsBean = (ConversationsBean) data;
                                        if (conversationsBean != null &&
                                                conversationsBean.getChatMessageDataArrayList() != null &&
                                                conversationsBean.getChatMessageDataArrayList().size() > 0) {
                                            // Opens the list unless there is exactly one
                                            // conversation whose id contains the current identity.
                                            // With 0 conversations, or only "support-<me>", the
                                            // support chat opens. With one other conversation, or
                                            // two or more, the list opens.
                                            if (!(conversationsBean.getChatMessageDataArrayList().size() == 1 &&
                                                    conversationsBean
                                                            .getChatMessageDataArrayList().get(0)
                                                            .getDetails().getConversationId()
                                                            .contains(UserConfig.getInstance()
                                                                    .getIdentity()))) {
                                                Intent intentConversationsList = new Intent();
                                                intentConversationsList.setClass(activity, ConversationsListActivity.class);
                                                intentConversationsList.putExtra(IdenediEnums.KEY_EXTRA_SUPPORT_USER_ID,
                                                        RemoteConfigManager.getInstance()
                                                                .getGroupSettings().getSupportUserIdenedi());
                                                intentConversationsList.putExtra("groupId",
                                                        RemoteConfigManager.getInstance()
                                                                .getGroupSettings().getIdenedi());
                                                // Final redirection to selected option
                                                activity.startActivity(intentConversationsList);
                                                // The return keeps the list launch from falling
                                                // through to openSupportAgentChatDirectly below.
                                                return;
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }
                                // Final redirection to selected option
                                openSupportAgentChatDirectly(activity);
                            });
                }
            }
        }

        /**
         * Opens a chat from a conversation id, for example from a notification. Both branches
         * first fetch the conversation, then decide in the observer who the other side is. The
         * isStemeXeAppFlavor branch also handles group and sub-group conversations. The other
         * branch always resolves a single member.
         */
        public void openChatRoomByConversationId(BaseActivity activity, String groupIdenedi,
                                                 String conversationId) {
            // => STEM-E App
            if (AndroidApplication.Companion.isStemeXeAppFlavor()) {
                activity.showProgress();
                MutableLiveData<ConversationData> conversationUserSelectedMutableLiveData = new MutableLiveData<>();
                getConversationById(groupIdenedi, conversationId,
                        conversationUserSelectedMutableLiveData, (requestId, error, data) -> {
                            activity.hideProgress();
                            if (error != null) {
                                activity.showError(error);
                            }
                        });
                conversationUserSelectedMutableLiveData.observe(activity,
                        conversationDataObserver -> {
                            // Stays "" if every participant is the current user, and the member
                            // lookup then runs with an empty id.
                            String userIdenedi = "";
                            if (conversationDataObserver != null) {
                                // Check for group chat
                                if (conversationDataObserver.isGroupConversation()) {
                                    // Sub-group conversations need the sub-group's member record
                                    // as the participant profile. Other group conversations open
                                    // as they are.
                                    if (conversationDataObserver.getDetails().getType().equals(CONVERSATION_TYPE_IDENEDI_SUB_GROUP)) {
                                        // get sub group member object
                                        String memberIdenedi = groupIdenedi + "_" + conversationId;
                                        activity.showProgress();
                                        MutableLiveData<Member> subgroupMemberMutableLiveData = new MutableLiveData<>();
                                        MembersManager.getInstance().getMemberByIdenedi(memberIdenedi, subgroupMemberMutableLiveData, (requestId, error, data) -> {
                                            activity.hideProgress();
                                            if (error != null) {
                                                activity.showError(error);
                                            } else {
                                                // open chat room directly
                                                if (subgroupMemberMutableLiveData.getValue() != null) {
                                                    // For a sub-group, the conversation id doubles as
                                                    // the sub-group id, and the fetched member becomes
                                                    // the profile the chat room shows.
                                                    conversationDataObserver.setSubGroupId(conversationId);
                                                    conversationDataObserver.setParticipantProfile(subgroupMemberMutableLiveData.getValue());
                                                    Intent intent = new Intent(activity, ChatRoomActivity.class);
                                                    intent.putExtra("conversationData", conversationDataObserver);
                                                    intent.putExtra("groupId", groupIdenedi);
                                                    // Put screen required details through extra
                                                    HashMap<String, String> loggedInUserDetails1 = new HashMap<>();
                                                    loggedInUserDetails1.put("idenedi", UserConfig.getInstance().getIdentity());
                                                    loggedInUserDetails1.put("name", UserConfig.getInstance().getFullName());
                                                    intent.putExtra("loggedInUserDetails", loggedInUserDetails1);
                                                    activity.startActivityForResult(intent, IdenediEnums.REQ_CHAT_ROOM_ACTIVITY);
                                                }
                                            }
                                        });
                                    } else {
                                        // open chat room directly
                                        Intent intent = new Intent(activity, ChatRoomActivity.class);
                                        intent.putExtra("conversationData", conversationDataObserver);
                                        intent.putExtra("groupId", groupIdenedi);
                                        // Put screen required details through extra
                                        HashMap<String, String> loggedInUserDetails1 = new HashMap<>();
                                        loggedInUserDetails1.put("idenedi", UserConfig.getInstance().getIdentity());
                                        loggedInUserDetails1.put("name", UserConfig.getInstance().getFullName());
                                        intent.putExtra("loggedInUserDetails", loggedInUserDetails1);
                                        activity.startActivityForResult(intent, IdenediEnums.REQ_CHAT_ROOM_ACTIVITY);
                                    }
                                } else {
                                    // get user Idenedi & Participants
                                    for (String userId : conversationDataObserver.getDetails().getParticipants()) {
                                        if (!userId.equals(UserConfig.getInstance().getIdentity())) {
                                            userIdenedi = userId;
                                            break;
                                        }
                                    }
                                    // Fetch Member object for given User ID.
                                    activity.showProgress();
                                    MutableLiveData<Member> memberMutableLiveData = new MutableLiveData<>();
                                    MembersManager.getInstance().getMemberByIdenedi(userIdenedi,
                                            memberMutableLiveData, (requestId1, error1, data1) -> {
                                                activity.hideProgress();
                                                if (error1 != null) {
                                                    activity.showError(error1);
                                                }
                                            });
                                    // A separate observer performs the launch. The member callback
                                    // above only hides progress and shows errors.
                                    memberMutableLiveData.observe(activity, member -> {
                                        if (member != null) {
                                            // open chat room directly
                                            Intent intent = new Intent(activity, ChatRoomActivity.class);
                                            intent.putExtra("conversationData", conversationDataObserver);
                                            intent.putExtra("groupId", groupIdenedi);
                                            // Put screen required details through extra
                                            HashMap<String, String> loggedInUserDetails1 = new HashMap<>();
                                            loggedInUserDetails1.put("idenedi", UserConfig.getInstance().getIdentity());
                                            loggedInUserDetails1.put("name", UserConfig.getInstance().getFullName());
                                            intent.putExtra("loggedInUserDetails", loggedInUserDetails1);
                                            HashMap<String, String> receiverDetails = new HashMap<>();
                                            receiverDetails.put("idenedi", member.Idenedi);
                                            receiverDetails.put("name", member.getProfile().getFullName());
                                            if (!CommonObjects.testEmpty(member.getProfile().ProfileImageUrl)) {
                                                receiverDetails.put("imageUrl", member.getProfile().ProfileImageUrl);
                                            }
                                            intent.putExtra("receiverDetails", receiverDetails);
                                            activity.startActivityForResult(intent, IdenediEnums.REQ_CHAT_ROOM_ACTIVITY);

                                        }
                                    });
                                }
                            }
                        });
            } else { // Other Product
                activity.showProgress();
                MutableLiveData<ConversationData> conversationUserSelectedMutableLiveData = new MutableLiveData<>();
                getConversationById(groupIdenedi, conversationId,
                        conversationUserSelectedMutableLiveData, (requestId, error, data) -> {
                            activity.hideProgress();
                            if (error != null) {
                                activity.showError(error);
                            }
                        });
                conversationUserSelectedMutableLiveData.observe(activity,
                        conversationDataObserver -> {
                            String userIdenedi = "";
                            if (conversationDataObserver != null) {
                                // get user Idenedi
                                for (String userId : conversationDataObserver.getDetails().getParticipants()) {
                                    if (conversationDataObserver.isSupportConversation() && conversationDataObserver.getDetails().getConversationId().contains(userId)) {
                                        userIdenedi = userId;
                                        break;
                                    }
                                    if (!userId.equals(UserConfig.getInstance().getIdentity())) {
                                        userIdenedi = userId;
                                        break;
                                    }
                                }
                                // Fetch Member object for given User ID.
                                activity.showProgress();
                                MutableLiveData<Member> memberMutableLiveData = new MutableLiveData<>();
                                MembersManager.getInstance().getMemberByIdenedi(userIdenedi,
                                        memberMutableLiveData, (requestId1, error1, data1) -> {
                                            activity.hideProgress();
                                            if (error1 != null) {
                                                activity.showError(error1);
                                            }
                                        });
                                memberMutableLiveData.observe(activity, member -> {
                                    if (member != null) {
                                        // open chat room directly
                                        Intent intent = new Intent(activity, ChatRoomActivity.class);
                                        intent.putExtra("conversationData", conversationDataObserver);
                                        // The support user id extra is added only for support
                                        // conversations, so the chat room can tell those apart.
                                        if (conversationDataObserver.isSupportConversation()) {
                                            intent.putExtra(IdenediEnums.KEY_EXTRA_SUPPORT_USER_ID,
                                                    RemoteConfigManager.getInstance().getGroupSettings().getSupportUserIdenedi());
                                        }
                                        intent.putExtra("groupId", groupIdenedi);
                                        // Put screen required details through extra
                                        HashMap<String, String> loggedInUserDetails1 = new HashMap<>();
                                        loggedInUserDetails1.put("idenedi", UserConfig.getInstance().getIdentity());
                                        loggedInUserDetails1.put("name", UserConfig.getInstance().getFullName());
                                        intent.putExtra("loggedInUserDetails", loggedInUserDetails1);
                                        HashMap<String, String> receiverDetails = new HashMap<>();
                                        receiverDetails.put("idenedi", member.Idenedi);
                                        receiverDetails.put("name", member.getProfile().getFullName());
                                        if (!CommonObjects.testEmpty(member.getProfile().ProfileImageUrl)) {
                                            receiverDetails.put("imageUrl", member.getProfile().ProfileImageUrl);
                                        }
                                        intent.putExtra("receiverDetails", receiverDetails);
                                        activity.startActivityForResult(intent, IdenediEnums.REQ_CHAT_ROOM_ACTIVITY);

                                    }
                                });
                            }
                        });
            }
        }

        public ConversationData getSupportAgentConversationObject() {
            ConversationData supportAgentConversationData = new ConversationData();
            ConversationData.ConversationHead supportAgentConversationHead =
                    new ConversationData.ConversationHead();
            supportAgentConversationHead.setCreatedOn(IdenediEnums.DEFAULT_DATE);
            // setDetails must come before the getDetails calls below, so that they change this new
            // head.
            supportAgentConversationData.setDetails(supportAgentConversationHead);
            String supportAgentConversationIdenedi = "support-" + UserConfig.getInstance().getIdentity();
            supportAgentConversationData.getDetails().setConversationId(supportAgentConversationIdenedi);
            supportAgentConversationData.getDetails().setGroupIdenedi(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());
            UserBean participantUserBean = new UserBean();
            participantUserBean.UserIdenedi = UserConfig.getInstance().getIdentity();
            participantUserBean.FirstName = "IT";
            participantUserBean.LastName = "Help";
            supportAgentConversationData.setParticipantId(participantUserBean.UserIdenedi);
            supportAgentConversationData.setParticipantProfile(new Member(participantUserBean));
            return supportAgentConversationData;
        }

        /**
         * Builds a local chatbot conversation with the fixed id "chatbot-support". The participant
         * names come from the addon's public properties under KEY_DOMAIN and KEY_TITLE. Those
         * values are cast to String, so any other type throws, and an absent key gives null.
         */
        public ConversationData getChatBotConversationObject(AddonModel addonModel) {
            ConversationData conversationData = new ConversationData();
            ConversationData.ConversationHead conversationHeadData =
                    new ConversationData.ConversationHead();
            conversationHeadData.setCreatedOn(IdenediEnums.DEFAULT_DATE);
            conversationData.setDetails(conversationHeadData);
            conversationData.setChatBotPublicProperties(addonModel.getPublicProperties());
            String chatBotConversationIdenedi = "chatbot-support";
            conversationData.getDetails().setConversationId(chatBotConversationIdenedi);
            conversationData.getDetails().setGroupIdenedi(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi());
            UserBean participantUserBean = new UserBean();
            participantUserBean.UserIdenedi = UserConfig.getInstance().getIdentity();
            participantUserBean.FirstName = (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_DOMAIN);
            participantUserBean.LastName = (String) addonModel.getPublicProperties().get(IdenediEnums.KEY_TITLE);
            conversationData.setParticipantId(participantUserBean.UserIdenedi);
            conversationData.setParticipantProfile(new Member(participantUserBean));
            return conversationData;
        }

        /**
         * Fetches basic profiles in chunks of 25 ids on a background thread. Results are gathered
         * on the UI thread, and once the member count equals the input size, the LiveData is set
         * and the callback fires once. With 60 ids the chunks are 25, 25 and 10, and completion
         * comes at 60 members. An empty input starts nothing and never calls the callback.
         */
        public void fetchParticipantsAsBasicProfileList(ArrayList<String> participantIdenedisList, MutableLiveData<ArrayList<Member>> membersMutableLiveData,
                                                        INetworkResponseCompetitionCallBack callBack) {
            ArrayList<Member> memberArrayList = new ArrayList<>();
            if (participantIdenedisList.size() > 0) {
                // The list is wrapped unmodifiable before chopping. chopped copies each part, so
                // the chunks do not depend on later changes to the caller's list.
                List<List<String>> conversationDataPartitions = chopped(Collections.unmodifiableList(participantIdenedisList), 25);
                int fullDataCount = participantIdenedisList.size();
                new Thread(() -> {
                    for (int pI = 0; pI < conversationDataPartitions.size(); pI++) {
                        List<String> partitionedList = conversationDataPartitions.get(pI);
                        AppLogger.INSTANCE.e("fetchMembersFullDataFromServer", "BatchCount: " + partitionedList.size());
                        // Each chunk is sent as one comma-joined id string, for example
                        // "u1,u2,u3".
                        String ids = TextUtils.join(",", partitionedList);
                        MembersManager.getInstance().fetchMembersBasicInfoByIdSynchronize(ids, null, (requestId1, error1, data1) -> {
                            // Every result is handled on the UI thread, so the shared
                            // memberArrayList is only touched from one thread.
                            AndroidOperation.runOnUiThread(() -> {
                                if (error1 != null) {
                                    // A failing chunk passes its error straight to the callback.
                                    // Other chunks keep running, so the callback can be called
                                    // several times with errors.
                                    callBack.onCompetition(requestId1, error1, data1);
                                } else {
                                    if (data1 != null) {
                                        UsersBasicProfileResponseBean usersResponseBean = (UsersBasicProfileResponseBean) data1;
                                        if (usersResponseBean != null && usersResponseBean.getUserBeanArrayList() != null) {
                                            ArrayList<UserBean> userBeanArrayList = usersResponseBean.getUserBeanArrayList();
                                            for (int li = 0; li < userBeanArrayList.size(); li++) {
                                                UserBean userBean = userBeanArrayList.get(li);
                                                // Ids are assigned by position: the i-th returned
                                                // profile is taken to belong to the i-th id of its
                                                // chunk. If the server returns fewer profiles, the
                                                // count never reaches fullDataCount, and neither the
                                                // LiveData nor a final callback happens.
                                                userBean.UserIdenedi = partitionedList.get(li);
                                                Member member = new Member(userBean);
                                                memberArrayList.add(member);
                                            }
                                            // Members are stored in the order chunk callbacks
                                            // arrive, not in the input order.
                                            if (memberArrayList.size() == fullDataCount) {
                                                membersMutableLiveData.setValue(memberArrayList);
                                                callBack.onCompetition(requestId1, error1, data1);
                                            }
                                        }
                                    }
                                }
                            });
                        });
                    }
                }).start();
            }
        }

        // Splits the list into consecutive chunks of at most L items
        public <T> List<List<T>> chopped(List<T> list, final int L) {
            List<List<T>> parts = new ArrayList<List<T>>();
            final int N = list.size();
            // Steps through the list L items at a time, with the last part holding the rest. Seven
            // items with L=3 give parts [0,3), [3,6) and [6,7), of sizes 3, 3 and 1. Each part is
            // copied into its own ArrayList. L must be positive, because with 0 the index never
            // moves forward.
            for (int i = 0; i < N; i = (i + L)) {
                parts.add(new ArrayList<T>(
                        list.subList(i, Math.min(N, (i + L)))));
            }
            return parts;
        }

        public void uploadFiles(ArrayList<ChosenFile> files, MutableLiveData<ArrayList<String>> uploadedFileUrlMutableLiveData, INetworkResponseCompetitionCallBack callBack) {
            // Uploads on a background thread. Local files go through blocking network calls one at
            // a time, while online files reuse their URL. An empty files list sets nothing and
            // never calls the callback.
            new Thread(() -> {
                ArrayList<String> uploadedFileUrlArrayList = new ArrayList<>();
                // Every URL, online or uploaded, is added on the UI thread in the order the loop
                // reaches its file.
                for (ChosenFile chosenFile : files) {
                    if (chosenFile.isOnlineFile()) {
                        AndroidOperation.runOnUiThread(() -> {
                            uploadedFileUrlArrayList.add(chosenFile.getFileUrl());
                            if (uploadedFileUrlArrayList.size() == files.size()) {
                                uploadedFileUrlMutableLiveData.setValue(uploadedFileUrlArrayList);
                                callBack.onCompetition(176, null, null);
                            }
                        });
                    } else {
                        // Local files are read from their original path and sent with their
                        // display name and MIME type as the file name and content type.
                        File file = new File(chosenFile.getOriginalPath());
                        PostFileNetworkRequest networkRequest =
                                new PostFileNetworkRequest(176, file);
                        networkRequest.mFileName = chosenFile.getDisplayName();
                        networkRequest.mFileContentType = chosenFile.getMimeType();
                        NetworkManager.getInstance().executeSynchronizeCall(networkRequest, (requestId, error, data) -> {
                            AndroidOperation.runOnUiThread(() -> {
                                // Stays null on success, so the callback gets a null error for
                                // each upload that succeeded.
                                com.belralor.lormetra.core.ion.Error uploadError = null;
                                if (error != null) {
                                    uploadError = new com.belralor.lormetra.core.ion.Error();
                                    uploadError.setErrorType(ErrorType.DIALOG);
                                    uploadError.setErrorMessage(commonActions.getResourceString(R.string.error_message_failure_to_upload_file));
                                } else if (data != null) {
                                    try {
                                        DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) data;
                                        defaultStringResponseBean.str = defaultStringResponseBean.str.replace("\"", "");
                                        uploadedFileUrlArrayList.add(defaultStringResponseBean.str);
                                        // The LiveData is set only when every file has a URL. A
                                        // failed upload adds nothing, so the count then never
                                        // reaches files.size(). When an online file completes the
                                        // list, the LiveData and the callback are triggered there.
                                        if (uploadedFileUrlArrayList.size() == files.size()) {
                                            uploadedFileUrlMutableLiveData.setValue(uploadedFileUrlArrayList);
                                        }
                                    } catch (Exception ex) {
                                        // A response that is not a string bean becomes a TOAST
                                        // error with the exception message, and no URL is added
                                        // for that file.
                                        uploadError = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, ex.getMessage());
                                    }
                                }
                                // Runs once for every local file, whether it succeeded or failed.
                                // With N local files the caller receives N callbacks, and only the
                                // LiveData marks the complete set.
                                callBack.onCompetition(requestId, uploadError, data);
                            });
                        });
                    }
                }
            }).start();
        }

        /**
         * Posts a read marker for the conversation. Like the other wrappers below, it turns any
         * failure into a DIALOG error with the generic server message, records the original
         * exception in Crashlytics, and passes the raw data on unchanged.
         */
        public void markChatAsRead(String groupIdenedi, String conversationId, INetworkResponseCompetitionCallBack callBack) {
            PostMarkConversationReadNetworkRequest networkRequest =
                    new PostMarkConversationReadNetworkRequest(174,
                            groupIdenedi, conversationId);
            NetworkManager.getInstance().execute(networkRequest, (requestId, error, data) -> {
                if (error != null) {
                    com.belralor.lormetra.core.ion.Error iError = new com.belralor.lormetra.core.ion.Error();
                    iError.setErrorType(ErrorType.DIALOG);
                    String errorMessage = commonActions.getResourceString(R.string.error_message_failure_server);
                    FirebaseCrashlytics.getInstance().recordException(error);
                    iError.setErrorMessage(errorMessage);
                    error = iError;
                }
                callBack.onCompetition(requestId, error, data);
            });
        }

        /**
         * Fetches one conversation and, when a LiveData is given, sets the result on it. The
         * callback must be non-null because it is always called. A data object of another type
         * becomes a TOAST error.
         */
        public void getConversationById(String groupIdenedi, String conversationId, MutableLiveData<ConversationData> conversationDataMutableLiveData,
                                        INetworkResponseCompetitionCallBack callBack) {
            GetConversationByIdNetworkRequest networkRequest =
                    new GetConversationByIdNetworkRequest(173,
                            groupIdenedi, conversationId);
            NetworkManager.getInstance().execute(networkRequest, (requestId, error, data) -> {
                if (error != null) {
                    com.belralor.lormetra.core.ion.Error iError = new com.belralor.lormetra.core.ion.Error();
                    iError.setErrorType(ErrorType.DIALOG);
                    String errorMessage = commonActions.getResourceString(R.string.error_message_failure_server);
                    FirebaseCrashlytics.getInstance().recordException(error);
                    // The exact-class comparison means only IdenediApiException itself, not a
                    // subclass, can turn NOT_FOUND into "conversation not found."
                    if (error.getClass().equals(IdenediApiException.class)) {
                        if (((IdenediApiException) error).IdenediExceptionType.equals(IdenediApiException.EXCEPTION_TYPE_NOT_FOUND)) {
                            errorMessage = "conversation not found.";
                        }
                    }
                    iError.setErrorMessage(errorMessage);
                    error = iError;
                } else {
                    try {
                        ConversationData conversationData = (ConversationData) data;
                        if (conversationDataMutableLiveData != null)
                            conversationDataMutableLiveData.setValue(conversationData);
                        error = null;
                    } catch (Exception ex) {
                        error = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, ex.getMessage());
                    }
                }
                callBack.onCompetition(requestId, error, data);
            });
        }

        /**
         * Sends an accept or decline answer for access to the conversation. Failures become the
         * generic server DIALOG error.
         */
        public void postConversationAccess(String conversationId, boolean accept, INetworkResponseCompetitionCallBack callBack) {
            PostConversationsAccessNetworkRequest networkRequest =
                    new PostConversationsAccessNetworkRequest(172,
                            conversationId, accept);
            NetworkManager.getInstance().execute(networkRequest, (requestId, error, data) -> {
                if (error != null) {
                    com.belralor.lormetra.core.ion.Error iError = new com.belralor.lormetra.core.ion.Error();
                    iError.setErrorType(ErrorType.DIALOG);
                    String errorMessage = commonActions.getResourceString(R.string.error_message_failure_server);
                    FirebaseCrashlytics.getInstance().recordException(error);
                    iError.setErrorMessage(errorMessage);
                    error = iError;
                }
                callBack.onCompetition(requestId, error, data);
            });
        }

        /**
         * Loads all conversations of the group. The LiveData may be null, as in
         * checkAndOpenViewByUser. On a cast failure the raw data is still passed to the callback,
         * together with a TOAST error.
         */
        public void getAllConversations(String groupIdenedi, MutableLiveData<ConversationsBean> conversationsBeanMutableLiveData, INetworkResponseCompetitionCallBack callBack) {
            GetAllUserConversationsNetworkRequest networkRequest =
                    new GetAllUserConversationsNetworkRequest(172,
                            groupIdenedi);
            NetworkManager.getInstance().execute(networkRequest, (requestId, error, data) -> {
                if (error != null) {
                    com.belralor.lormetra.core.ion.Error iError = new com.belralor.lormetra.core.ion.Error();
                    iError.setErrorType(ErrorType.DIALOG);
                    String errorMessage = commonActions.getResourceString(R.string.error_message_failure_server);
                    FirebaseCrashlytics.getInstance().recordException(error);
                    iError.setErrorMessage(errorMessage);
                    error = iError;
                } else {
                    try {
                        ConversationsBean conversationsBean = (ConversationsBean) data;
                        if (conversationsBeanMutableLiveData != null)
                            conversationsBeanMutableLiveData.setValue(conversationsBean);
                        error = null;
                    } catch (Exception ex) {
                        error = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, ex.getMessage());
                    }
                }
                callBack.onCompetition(requestId, error, data);
            });
        }

        public void deleteChatMessagesInConversation(String groupIdenedi, String conversationId,
                                                     ArrayList<String> selectedMessageIdsArrayList,
                                                     INetworkResponseCompetitionCallBack callBack) {
            // Message ids are comma-joined, so ["m1","m2"] becomes "m1,m2". An empty list sends
            // "".
            String messageIdenedis = TextUtils.join(",", selectedMessageIdsArrayList);
            //Comma separate list of messageIdenedi
            DeleteMessagesInConversationNetworkRequest networkRequest =
                    new DeleteMessagesInConversationNetworkRequest(265,
                            groupIdenedi, conversationId, messageIdenedis);
            NetworkManager.getInstance().execute(networkRequest, (requestId, error, data) -> {
                if (error != null) {
                    com.belralor.lormetra.core.ion.Error iError = new com.belralor.lormetra.core.ion.Error();
                    iError.setErrorType(ErrorType.DIALOG);
                    String errorMessage = commonActions.getResourceString(R.string.error_message_failure_server);
                    FirebaseCrashlytics.getInstance().recordException(error);
                    if (error.getClass().equals(IdenediApiException.class)) {
                        // When the server refuses a delete with CANNOT_DELETE, the resource
                        // message about the delete time window replaces the generic text.
                        if (((IdenediApiException) error).IdenediExceptionType.equals(IdenediApiException.EXCEPTION_TYPE_CANNOT_DELETE)) {
                            errorMessage = commonActions.getResourceString(R.string.dialog_message_cant_delete_chat_message_before_time);
                        }
                    }
                    iError.setErrorMessage(errorMessage);
                    error = iError;
                }
                // The callback is optional here, so a delete can run without any caller handling
                // its result.
                if (callBack != null)
                    callBack.onCompetition(requestId, error, data);
            });
        }

        /**
         * Posts a message. action is sent as the in-reply-to message id, and every caller in this
         * class passes "". Both the LiveData and the callback may be null, and the batch send uses
         * that.
         */
        public void sendChatMessageInConversation(String groupIdenedi, String conversationId,
                                                  String action, String message, boolean isImportantPost,
                                                  MutableLiveData<ChatMessageData> chatMessageDataMutableLiveData,
                                                  INetworkResponseCompetitionCallBack callBack) {
            PostMessageInConversationNetworkRequest networkRequest =
                    new PostMessageInConversationNetworkRequest(171,
                            groupIdenedi, conversationId, message, isImportantPost);
            networkRequest.setInReplyToMessageId(action);
            NetworkManager.getInstance().execute(networkRequest, (requestId, error, data) -> {
                if (error != null) {
                    com.belralor.lormetra.core.ion.Error iError = new com.belralor.lormetra.core.ion.Error();
                    iError.setErrorType(ErrorType.DIALOG);
                    String errorMessage = commonActions.getResourceString(R.string.error_message_failure_server);
                    FirebaseCrashlytics.getInstance().recordException(error);
                    if (error.getClass().equals(IdenediApiException.class)) {
                        if (((IdenediApiException) error).IdenediExceptionType.equals(IdenediApiException.EXCEPTION_TYPE_NOT_FOUND)) {
                            errorMessage = "conversation not found.";
                        }
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage()) && error.getMessage().contains("User not participant of conversation.")) {
                            errorMessage = "not part of conversation";
                        }
                    }
                    iError.setErrorMessage(errorMessage);
                    error = iError;
                } else {
                    try {
                        ChatMessageData chatMessageData = (ChatMessageData) data;
                        if (chatMessageDataMutableLiveData != null)
                            chatMessageDataMutableLiveData.setValue(chatMessageData);
                        error = null;
                    } catch (Exception ex) {
                        error = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, ex.getMessage());
                    }
                }
                if (callBack != null)
                    callBack.onCompetition(requestId, error, data);
            });
        }

        /**
         * Loads messages of a conversation from inReplyToMessageId. The LiveData is required: a
         * null one throws inside the try and is reported as a TOAST error. The callback is always
         * called, so it must be non-null.
         */
        public void getChatMessages(String groupIdenedi, String conversationId, String inReplyToMessageId, MutableLiveData<ChatMessagesBean> chatMessagesBeanMutableLiveData, INetworkResponseCompetitionCallBack callBack) {
            GetChatMessagesInConversationNetworkRequest networkRequest =
                    new GetChatMessagesInConversationNetworkRequest(169,
                            groupIdenedi, conversationId, inReplyToMessageId);
            NetworkManager.getInstance().execute(networkRequest, (requestId, error, data) -> {
                if (error != null) {
                    com.belralor.lormetra.core.ion.Error iError = new com.belralor.lormetra.core.ion.Error();
                    iError.setErrorType(ErrorType.DIALOG);
                    String errorMessage = commonActions.getResourceString(R.string.error_message_failure_server);
                    FirebaseCrashlytics.getInstance().recordException(error);
                    if (error.getClass().equals(IdenediApiException.class)) {
                        if (((IdenediApiException) error).IdenediExceptionType.equals(IdenediApiException.EXCEPTION_TYPE_NOT_FOUND)) {
                            errorMessage = "conversation not found.";
                        }
                    } else {
                        if (!CommonObjects.testEmpty(error.getMessage()) && error.getMessage().contains("User not participant of conversation.")) {
                            errorMessage = "not part of conversation";
                        }
                    }
                    iError.setErrorMessage(errorMessage);
                    error = iError;
                } else {
                    try {
                        chatMessagesBeanMutableLiveData.setValue((ChatMessagesBean) data);
                        error = null;
                    } catch (Exception ex) {
                        error = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, ex.getMessage());
                    }
                }
                callBack.onCompetition(requestId, error, data);
            });
        }

        /**
         * Creates a conversation and strips the quotes from the returned id inside the shared
         * bean, so the callback's data already holds the clean id. A response of the wrong type is
         * reported as a DIALOG server error and recorded, not shown as a toast.
         */
        public void createNewConversation(String groupIdenedi, String conversationId,
                                          ArrayList<String> participantsIdList,
                                          String directParticipantIdenedi, ArrayList<String> adminIdenedis,
                                          String subGroupId,
                                          INetworkResponseCompetitionCallBack callBack) {
            PostCreateNewConversationNetworkRequest networkRequest =
                    new PostCreateNewConversationNetworkRequest(170,
                            groupIdenedi, conversationId, participantsIdList);
            networkRequest.setDirectParticipantId(
                    directParticipantIdenedi);
            networkRequest.setAdminIds(adminIdenedis);
            networkRequest.setSubGroupIdForNewConversation(
                    subGroupId);
            NetworkManager.getInstance().execute(networkRequest, (requestId, error, data) -> {
                if (error != null) {
                    com.belralor.lormetra.core.ion.Error iError = new com.belralor.lormetra.core.ion.Error();
                    iError.setErrorType(ErrorType.DIALOG);
                    String errorMessage = commonActions.getResourceString(R.string.error_message_failure_server);
                    FirebaseCrashlytics.getInstance().recordException(error);
                    iError.setErrorMessage(errorMessage);
                    error = iError;
                } else {
                    try {
                        DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) data;
                        defaultStringResponseBean.str = defaultStringResponseBean.str.replace("\"", "");
                    } catch (Exception ex) {
                        com.belralor.lormetra.core.ion.Error iError = new com.belralor.lormetra.core.ion.Error();
                        iError.setErrorType(ErrorType.DIALOG);
                        String errorMessage = commonActions.getResourceString(R.string.error_message_failure_server);
                        FirebaseCrashlytics.getInstance().recordException(ex);
                        iError.setErrorMessage(errorMessage);
                        error = iError;
                    }
                }
                callBack.onCompetition(requestId, error, data);
            });
        }

        /**
         * Creates a group conversation with the same request type, flagged as a group, with an
         * image URL and a title. Its callback also receives the quote-stripped id. A wrong
         * response type gives a TOAST error.
         */
        public void createGroupConversation(String groupIdenedi, String conversationId, String imageUrl, String groupConversationTitle,
                                            ArrayList<String> participantsIdList,
                                            INetworkResponseCompetitionCallBack callBack) {
            PostCreateNewConversationNetworkRequest networkRequest =
                    new PostCreateNewConversationNetworkRequest(170,
                            groupIdenedi, conversationId, participantsIdList);
            networkRequest.setCreateGroupConversation(true);
            networkRequest.setGroupConversationImageUrl(imageUrl);
            networkRequest.setGroupConversationTitle(groupConversationTitle);
            NetworkManager.getInstance().execute(networkRequest, (requestId, error, data) -> {
                if (error != null) {
                    com.belralor.lormetra.core.ion.Error iError = new com.belralor.lormetra.core.ion.Error();
                    iError.setErrorType(ErrorType.DIALOG);
                    String errorMessage = commonActions.getResourceString(R.string.error_message_failure_server);
                    FirebaseCrashlytics.getInstance().recordException(error);
                    iError.setErrorMessage(errorMessage);
                    error = iError;
                } else {
                    try {
                        DefaultStringResponseBean defaultStringResponseBean = (DefaultStringResponseBean) data;
                        defaultStringResponseBean.str = defaultStringResponseBean.str.replace("\"", "");
                    } catch (Exception ex) {
                        error = new com.belralor.lormetra.core.ion.Error(ErrorType.TOAST, ex.getMessage());
                    }
                }
                callBack.onCompetition(requestId, error, data);
            });
        }

        /**
         * Changes a group conversation's image and title through a PUT request. Only network
         * failures are mapped, and the data passes through untouched.
         */
        public void updateGroupConversation(String groupIdenedi, String conversationId, String imageUrl, String groupConversationTitle, INetworkResponseCompetitionCallBack callBack) {
            PutConversationNetworkRequest networkRequest =
                    new PutConversationNetworkRequest(179, groupIdenedi, conversationId);
            networkRequest.setGroupConversationImageUrl(imageUrl);
            networkRequest.setGroupConversationTitle(groupConversationTitle);
            NetworkManager.getInstance().execute(networkRequest, (requestId, error, data) -> {
                if (error != null) {
                    com.belralor.lormetra.core.ion.Error iError = new com.belralor.lormetra.core.ion.Error();
                    iError.setErrorType(ErrorType.DIALOG);
                    String errorMessage = commonActions.getResourceString(R.string.error_message_failure_server);
                    FirebaseCrashlytics.getInstance().recordException(error);
                    iError.setErrorMessage(errorMessage);
                    error = iError;
                }
                callBack.onCompetition(requestId, error, data);
            });
        }

        /**
         * One request either adds or removes the listed participants, depending on isAdd. Failures
         * become the generic server DIALOG error.
         */
        public void addOrRemoveConversationParticipants(String groupIdenedi, String conversationId, ArrayList<String> participantsIdList, boolean isAdd, INetworkResponseCompetitionCallBack callBack) {
            AddOrRemoveParticipantsFromConversationNetworkRequest networkRequest =
                    new AddOrRemoveParticipantsFromConversationNetworkRequest(180, groupIdenedi, conversationId, participantsIdList, isAdd);
            NetworkManager.getInstance().execute(networkRequest, (requestId, error, data) -> {
                if (error != null) {
                    com.belralor.lormetra.core.ion.Error iError = new com.belralor.lormetra.core.ion.Error();
                    iError.setErrorType(ErrorType.DIALOG);
                    String errorMessage = commonActions.getResourceString(R.string.error_message_failure_server);
                    FirebaseCrashlytics.getInstance().recordException(error);
                    iError.setErrorMessage(errorMessage);
                    error = iError;
                }
                callBack.onCompetition(requestId, error, data);
            });
        }

        public ArrayList<ConversationData> filterConversationsByGroupAndMessageCount(ArrayList<ConversationData> allConversations) {
            ArrayList<ConversationData> filteredArrayList = new ArrayList<>();

            for (ConversationData conversationData : allConversations) {
                // Group conversations are always kept, and direct ones only when they hold at
                // least one message. Group G with 0 messages stays, direct D with 0 is dropped,
                // and direct D with 3 stays. The input order is kept.
                if (conversationData.isGroupConversation() || conversationData.getDetails().getTotalMessages() > 0) {
                    filteredArrayList.add(conversationData);
                }
            }
            return filteredArrayList;
        }

        public ArrayList<ConversationData> getDirectConversations(ArrayList<ConversationData> allConversations) {
            ArrayList<ConversationData> filteredArrayList = new ArrayList<>();

            for (ConversationData conversationData : allConversations) {
                // Together with getGroupConversations this splits the list into two complementary
                // parts, each keeping the input order.
                if (!conversationData.isGroupConversation()) {
                    filteredArrayList.add(conversationData);
                }
            }
            return filteredArrayList;
        }

        public ArrayList<ConversationData> getGroupConversations(ArrayList<ConversationData> allConversations) {
            ArrayList<ConversationData> filteredArrayList = new ArrayList<>();

            for (ConversationData conversationData : allConversations) {
                if (conversationData.isGroupConversation()) {
                    filteredArrayList.add(conversationData);
                }
            }
            return filteredArrayList;
        }

        public String getLastMessageAccordingToType(ChatMessageData chatMessageData) {
            String messageStr = "";
            // Only an exact "text/plain" content type shows the text itself. Other types show an
            // attachment label, or "" when there is no attachment.
            if (chatMessageData.getContentType().equals("text/plain")) {
                messageStr = chatMessageData.getContent();
            } else {
                if (chatMessageData.getFileAttachment() != null) {
                    messageStr = getSpecificAttachmentMsgText(chatMessageData.getFileAttachment());
                }
            }

            // Checked last, so a deleted message always shows the deleted label whatever its type.
            if (chatMessageData.isDeleted()) {
                messageStr = commonActions.getResourceString(R.string.label_message_was_deleted_italic);
            }
            return messageStr;
        }

        public String getSpecificAttachmentMsgText(ChatMessageData.Attachment attachment) {
            String lastMsg = "";
            if (attachment != null) {
                // Content types are tested as substrings in the order audio, image, video.
                // "image/png" gives the photo label. Anything else gets the document label with
                // the file name, without its extension, filled in.
                if (attachment.getContentType().contains("audio/")) {
                    lastMsg = commonActions.getResourceString(R.string.label_chat_voice_message_with_icon);
                } else if (attachment.getContentType().contains("image/")) {
                    lastMsg = commonActions.getResourceString(R.string.label_chat_photo_with_icon);
                } else if (attachment.getContentType().contains("video/")) {
                    lastMsg = commonActions.getResourceString(R.string.label_chat_video_with_icon);
                } else {
                    lastMsg = String.format(
                            commonActions.getResourceString(R.string.label_chat_document_with_icon),
                            attachment.getFileNameWithOutExtension());
                }
            }
            return lastMsg;
        }

        public String getFormattedFileExtensionWithSize(ChatMessageData.Attachment chatAttachment) {
            int bytes = chatAttachment.getFileSize();
            int unit = 1024;
            // Sizes under 1024 return early, as for example "512 B", without the file extension
            // that larger sizes include.
            if (bytes < unit) return bytes + " B";
            // The exponent is floor(log base 1024 of bytes). For 1536 bytes, log(1536)/log(1024)
            // is about 1.06, so exp is 1, the prefix is 'K' and the value 1536/1024 prints as "1.5
            // KB". An int tops out near 2 GiB, so exp is at most 3.
            int exp = (int) (Math.log(bytes) / Math.log(unit));
            String pre = ("KMGTPE").charAt(exp - 1) + "";
            String fileSizeStr = String.format(Locale.ENGLISH, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
            // replaceFirst takes a regex, so "." matches any first character. ".pdf" becomes
            // "pdf", giving "pdf, 1.5 KB".
            return String.format("%s, %s", chatAttachment.getFileExtensionFromContentType().replaceFirst(".", ""), fileSizeStr);
        }

        public String getHumanReadableAudioDuration(long mli) {
            // Shows minutes within the hour and seconds within the minute, so hours are dropped.
            // 3,725,000 ms is 1 h 2 min 5 s: minutes 62-60=2, seconds 3725-3720=5, giving "02:05".
            return String.format(Locale.getDefault(), "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(mli) - TimeUnit.HOURS.toMinutes(
                            TimeUnit.MILLISECONDS.toHours(mli)),
                    TimeUnit.MILLISECONDS.toSeconds(mli) - TimeUnit.MINUTES.toSeconds(
                            TimeUnit.MILLISECONDS.toMinutes(mli))
            );
        }

        public ArrayList<String> getRecentImagesFromDevice() {
            ArrayList<String> result = new ArrayList<>();
            // Queries external images without a selection or sort order, and reads only the file
            // path (DATA) column.
            Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            // Define the projection (the columns we want to return)
            String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.BUCKET_ID};

            // Query the MediaStore to get the recent images
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);

            try {
                // Starts at the last row of the cursor's default order and walks backward,
                // collecting at most 10 paths.
                if (cursor != null)
                    cursor.moveToLast();
                // A do-while reads the current row before any check. An empty cursor makes
                // getString throw, and a null cursor throws here too. Both are caught, and the
                // empty list is returned.
                do {
                    result.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
                } while ((result.size() != 10) && cursor.moveToPrevious());
                // Closed on the normal path here. The catch closes the cursor when an exception
                // interrupts the loop.
                cursor.close();
                return result;

            } catch (Exception e) {
                e.printStackTrace();
                if (cursor != null)
                    cursor.close();
            }
            return result;
        }
    }
