/*
 * Receives Firebase Cloud Messaging pushes and turns their data payloads into local notifications
 * and in-app bus events. onMessageReceived passes any message with a non-empty data map to
 * handelData, which switches on the message-type field to one handler for each kind: new
 * announcement, announcement comment, new chat message or deleted chat messages, with a generic
 * notification for other types. Each handler reads fields from the data map and drops messages
 * that fail its checks. Handlers keep per-conversation or per-announcement state in the
 * preferences helper built in onCreate, post a bus event on the main thread, and hand display to
 * PushNotificationsManager.
 */
package com.belralor.lormetra;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.core.app.NotificationCompat;

import com.chinalwb.are.android.inner.Html;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.model.UnSeenAnnouncementCommentData;
import com.belralor.lormetra.core.ion.model.UnSeenAnnouncementData;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.managers.ChatManager;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.PushNotificationsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.navigation.RouteActivity;
import com.belralor.lormetra.features.chat.chatroom.ChatMessageData;
import com.belralor.lormetra.features.chat.chatroom.ChatMessageEvent;
import com.belralor.lormetra.features.others.busevents.AnnouncementEvent;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

import kr.pe.burt.android.lib.androidoperationqueue.AndroidOperation;

public class MyFireBaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Built in onCreate, which the service lifecycle runs before any message callback; it holds
     * the chat history strings, the unseen-announcement counters and the set of commented
     * announcement ids.
     */
    PreferencesHelper mPreferencesHelper;


    @Override
    public void onCreate() {
        super.onCreate();
        mPreferencesHelper = new AppPreferencesHelper(getApplicationContext(), AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    /**
     * Called when the FCM registration token is refreshed.
     */
    @Override
    public void onNewToken(String token) {
        AppLogger.INSTANCE.d(TAG, "Refreshed token: " + token);

        sendRegistrationToServer(token);
    }


    /**
     * Firebase calls this on a worker thread, not the main thread. The notification payload is
     * only logged and all behavior comes from the data map, so a message whose data map is empty
     * produces nothing.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        AppLogger.INSTANCE.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            AppLogger.INSTANCE.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            AppLogger.INSTANCE.d(TAG, "Message data payload: " + remoteMessage.getData());
            String correlationId = remoteMessage.getData().get("correlationId");
            handelData(remoteMessage);
        }

    }


    /**
     * A missing or empty type, as judged by CommonObjects.testEmpty, does nothing at all, while
     * any non-empty type that matches none of the four known values falls through to the generic
     * default notification.
     */
    private void handelData(RemoteMessage remoteMessage) {


        String messageType = remoteMessage.getData().get(IdenediEnums.KEY_MESSAGE_TYPE);
        if (!CommonObjects.testEmpty(messageType)) {
            if (messageType.equals(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT)) {
                sendAnnouncementNotification(remoteMessage);
            } else if (messageType.equals(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT_COMMENT)) {
                sendAnnouncementCommentNotification(remoteMessage);
            } else if (messageType.equals(IdenediEnums.KEY_MESSAGE_TYPE_CHAT_CONV_NEW_MESSAGE)) {
                sendChatNewMessageNotification(remoteMessage);
            } else if (messageType.equals(IdenediEnums.KEY_MESSAGE_TYPE_CHAT_CONV_DELETE_MESSAGES)) {
                handleChatMessagesDeletedNotification(remoteMessage);
            } else {
                sendDefaultPushNotification();
            }
        }
    }

    /**
     * Forwards a deletion notice to the bus without showing anything to the user. The message-id
     * field is passed on as the raw payload string, and both it and the conversation id must be
     * non-empty or the push is ignored.
     */
    private void handleChatMessagesDeletedNotification(RemoteMessage remoteMessage) {

        String strMessageIds = remoteMessage.getData().get(IdenediEnums.KEY_MESSAGE_IDS);
        String strConversationId = remoteMessage.getData().get(IdenediEnums.KEY_CONVERSATION_ID);
        if (!CommonObjects.testEmpty(strConversationId) && !CommonObjects.testEmpty(strMessageIds)) {

            ChatMessageEvent eventObj = new ChatMessageEvent();
            eventObj.setConversationId(strConversationId);
            eventObj.setDeletedMessageIds(strMessageIds);

            // The post is moved to the main thread so bus subscribers receive it there rather than
            // on the messaging worker thread.
            AndroidOperation.runOnUiThread(() ->{
                BusProvider.bus().post(eventObj);
            });

        }

    }


    /**
     * Builds an inbox-style chat notification that accumulates every message text received for a
     * conversation. A push lacking a conversation id, content or content type is ignored. Only the
     * plain-text and file-attachment content types produce a chat notification; any other type
     * falls back to the default notification and returns.
     */
    private void sendChatNewMessageNotification(RemoteMessage remoteMessage) {

        String strPosterName = remoteMessage.getData().get(IdenediEnums.KEY_POSTER_NAME);
        String strContent = remoteMessage.getData().get(IdenediEnums.KEY_CONTENT);
        String strGroupId = remoteMessage.getData().get(IdenediEnums.KEY_GROUP_IDENEDI);
        String strMessageId = remoteMessage.getData().get(IdenediEnums.KEY_MESSAGE_ID);
        String strConversationId = remoteMessage.getData().get(IdenediEnums.KEY_CONVERSATION_ID);
        String strConversationTitle = remoteMessage.getData().get(IdenediEnums.KEY_CONVERSATION_TITLE);
        String strContentType = remoteMessage.getData().get(IdenediEnums.KEY_CONTENT_TYPE);
        String strMessageText = "";

        if (CommonObjects.testEmpty(strConversationId)
                || CommonObjects.testEmpty(strContent)
                || CommonObjects.testEmpty(strContentType))
            return;

        // Plain text is shown as sent. The attachment type carries JSON describing a file, which
        // ChatManager turns into a display line; a generic "Attachment" label is used when that
        // JSON is empty or fails to parse.
        if (strContentType.equals("text/plain")) {
            strMessageText = remoteMessage.getData().get(IdenediEnums.KEY_CONTENT);
        } else if (strContentType.equals("application/x.conv.file+json")) {

            //attachment
            String jsonAttachment = remoteMessage.getData().get("Content");
            if (!CommonObjects.testEmpty(jsonAttachment)) {
                try {
                    ChatMessageData.Attachment mAttachment = new Gson().fromJson(jsonAttachment, ChatMessageData.Attachment.class);
                    strMessageText = ChatManager.getInstance().getSpecificAttachmentMsgText(mAttachment);

                } catch (Exception exception) {
                    exception.printStackTrace();
                    strMessageText = String.format(getApplicationContext().getResources().getString(R.string.label_chat_document_with_icon), "Attachment");
                }
            } else {
                strMessageText = String.format(getApplicationContext().getResources().getString(R.string.label_chat_document_with_icon), "Attachment");
            }
        } else {
            sendDefaultPushNotification();
            return;
        }

        String conversationTitle = "", messageText = strMessageText;
        // In the StemeXe flavor, a conversation id without a hyphen uses the conversation title as
        // heading and prefixes each line with the poster, for example "Ann: hi". Otherwise the
        // poster's name is the heading and the text stands alone.
        if (AndroidApplication.Companion.isStemeXeAppFlavor() && !strConversationId.contains("-")) {
            conversationTitle = strConversationTitle;
            messageText = String.format("%s: %s", strPosterName, strMessageText);
        } else {
            conversationTitle = strPosterName;
        }


        // Derived from the conversation id, so every push for one conversation reuses the same
        // notification id.
        int id = strConversationId.hashCode();

        Intent intent = new Intent(getApplicationContext(), RouteActivity.class);

        intent.putExtra(IdenediEnums.KEY_PUSH_NOTIFICATION_TYPE, IdenediEnums.KEY_MESSAGE_TYPE_CHAT_CONV_NEW_MESSAGE);
        intent.putExtra(IdenediEnums.KEY_CONVERSATION_ID, strConversationId);
        intent.putExtra(IdenediEnums.KEY_GROUP_IDENEDI, strGroupId);

        // History is kept as one preference string per conversation id, with each text followed by
        // a comma. For example, stored "hi," plus new text "ok" saves "hi,ok,", which splits to
        // ["hi", "ok"] because split drops the trailing empty piece.
        String strMessage = mPreferencesHelper.getStringPreference(strConversationId);
        strMessage = (CommonObjects.testEmpty(strMessage)) ? "" : strMessage;
        strMessage = strMessage + messageText + ",";
        mPreferencesHelper.setStringPreference(strConversationId, strMessage);
        String[] messageList = strMessage.split(",");
        PushNotificationsManager.getInstance().sendInboxStyleNotification(conversationTitle, messageList, messageText, IdenediEnums.KEY_MESSAGE_TYPE_CHAT_CONV_NEW_MESSAGE, id, intent);

        // Carries only the conversation id, unlike the deletion event, which also sets message
        // ids.
        ChatMessageEvent eventObj = new ChatMessageEvent();
        eventObj.setConversationId(strConversationId);


        AndroidOperation.runOnUiThread(()->{
            BusProvider.bus().post(eventObj);
        });

    }

    /**
     * Shows a notification for a new announcement and collapses earlier unseen ones into a single
     * counting notification. It skips announcements with no id or no group, those posted by the
     * current user, and those whose group field does not contain the group identifier from remote
     * config; that check is a substring test, not equality.
     */
    private void sendAnnouncementNotification(RemoteMessage remoteMessage) {
        String strAnnouncementId = remoteMessage.getData().get(IdenediEnums.KEY_ANNOUNCEMENT_ID);
        String strMessageFromApi = remoteMessage.getData().get(IdenediEnums.KEY_MESSAGE);
        // The HTML body is flattened to plain text here, then passed through GroupsManager again
        // once the checks pass.
        Spanned spanMessage = Html.fromHtml(strMessageFromApi, 1);
        String strMessage = new SpannableString(spanMessage).toString();
        String strPosterName = remoteMessage.getData().get(IdenediEnums.KEY_POSTER_NAME);
        String strPosterIdenedi = remoteMessage.getData().get(IdenediEnums.KEY_POSTER_IDENEDI);
        String strGroupId = remoteMessage.getData().get(IdenediEnums.KEY_PUSH_PAY_LOAD_GROUP_ID);


        if (CommonObjects.testEmpty(strAnnouncementId)
                || (!CommonObjects.testEmpty(strPosterIdenedi) && strPosterIdenedi.equals(UserConfig.getInstance().getIdentity()))
                || CommonObjects.testEmpty(strGroupId)
                || !strGroupId.contains(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi())) {
            return;
        }


        if (CommonObjects.testEmpty(strMessage))
            strMessage = "";

        Spanned spanMessageAfterEdit = GroupsManager.getInstance().getProperSpannableStringFromAnnouncementMessage(strMessage);

        strMessage = spanMessageAfterEdit.toString();


        // Stored below as the last notification id, so the next announcement can clear this one.
        int id = strAnnouncementId.hashCode();

        Intent intent = new Intent(getApplicationContext(), RouteActivity.class);
        intent.putExtra(IdenediEnums.KEY_PUSH_NOTIFICATION_TYPE, IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT);
        intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_ID, strAnnouncementId);
        intent.putExtra(IdenediEnums.KEY_PUSH_PAY_LOAD_GROUP_ID, strGroupId);


        //replace the previous announcement notification with a single one
        UnSeenAnnouncementData unSeenAnnouncementData = mPreferencesHelper.getObjectByClass(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT, UnSeenAnnouncementData.class);
        // One saved record under the announcement type key tracks the last notification id and the
        // counter. If a record exists, its notification is cleared before the new one is shown.
        if (unSeenAnnouncementData != null) {

            PushNotificationsManager.getInstance().clearNotificationById(unSeenAnnouncementData.getLastNotificationId());

        } else {
            unSeenAnnouncementData = new UnSeenAnnouncementData();

        }
        // The stored counter runs one ahead of the number shown. On the first announcement there
        // is no record, so count 0 becomes 1, the details extra is set and 2 is saved. On the
        // second, 2 is read, the text becomes "You have 2 unread announcements" with an empty
        // title, and 3 is saved.
        int iCount = unSeenAnnouncementData.getUnSeenAnnouncementCount();

        if (iCount == 0) {
            iCount = 1;
        }

        if (iCount > 1) {

            //open all announcements
            intent.putExtra(IdenediEnums.KEY_OPEN_ANNOUNCEMENT, true);
            strMessage = "You have " + iCount + " unread announcements";
            strPosterName = "";
        } else {
            //open announcement
            intent.putExtra(IdenediEnums.KEY_OPEN_ANNOUNCEMENT_DETAILS, true);
        }


        iCount = iCount + 1;


        unSeenAnnouncementData.setUnSeenAnnouncementCount(iCount);
        unSeenAnnouncementData.setLastNotificationId(id);

        mPreferencesHelper.saveObject(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT, unSeenAnnouncementData);


        // Listeners get the new announcement's id on the main thread, before the notification is
        // posted.
        AndroidOperation.runOnUiThread(() -> {
            BusProvider.bus().post(new AnnouncementEvent(strAnnouncementId, AnnouncementEvent.AnnouncementType.NEW_ANNOUNCEMENT));
        });

        PushNotificationsManager.getInstance().sendNotification(strPosterName, strMessage, IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT, id, intent);
    }


    /**
     * Shows one notification per announcement for new comments, with the same skip rules as for
     * announcements. Each commented announcement id is added to a saved set, and a record keyed by
     * type plus id keeps the last notification id and a comment count.
     */
    private void sendAnnouncementCommentNotification(RemoteMessage remoteMessage) {
        String strAnnouncementId = remoteMessage.getData().get(IdenediEnums.KEY_ANNOUNCEMENT_ID);
        String strMessageFromApi = remoteMessage.getData().get(IdenediEnums.KEY_MESSAGE);
        Spanned spanMessage = Html.fromHtml(strMessageFromApi, 1);
        String strMessage = new SpannableString(spanMessage).toString();
        String strPosterName = remoteMessage.getData().get(IdenediEnums.KEY_POSTER_NAME);
        String strPosterIdenedi = remoteMessage.getData().get(IdenediEnums.KEY_POSTER_IDENEDI);
        String strGroupId = remoteMessage.getData().get(IdenediEnums.KEY_PUSH_PAY_LOAD_GROUP_ID);

        if (CommonObjects.testEmpty(strAnnouncementId)
                || (!CommonObjects.testEmpty(strPosterIdenedi) && strPosterIdenedi.equals(UserConfig.getInstance().getIdentity()))
                || CommonObjects.testEmpty(strGroupId)
                || !strGroupId.contains(RemoteConfigManager.getInstance().getGroupSettings().getIdenedi())) {
            return;
        }




        // The title becomes the poster name followed by a localized suffix, while the body stays
        // the flattened comment text.
        strPosterName += " " + getString(R.string.notification_msg_news_comment_on_post);

        int id = strAnnouncementId.hashCode();

        Intent intent = new Intent(getApplicationContext(), RouteActivity.class);
        intent.putExtra(IdenediEnums.KEY_PUSH_NOTIFICATION_TYPE, IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT_COMMENT);
        intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_ID, strAnnouncementId);
        intent.putExtra(IdenediEnums.KEY_PUSH_PAY_LOAD_GROUP_ID, strGroupId);

        //save announcementId to the set of commented announcements
        Set<String> announcementStringSet = mPreferencesHelper.getStringSetPreference(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT_COMMENT);

        // A null or empty result is replaced with a new HashSet, so there is always a set to add
        // to when nothing was stored.
        if (announcementStringSet == null || announcementStringSet.size() == 0) {
            announcementStringSet = new HashSet<>();
        }

        announcementStringSet.add(strAnnouncementId);

        mPreferencesHelper.setStringSetPreference(IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT_COMMENT, announcementStringSet);

        //replace the previous comment notification of this announcement
        String strPushPayload = IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT_COMMENT + strAnnouncementId;
        // The key joins the comment type and the announcement id, so each announcement keeps its
        // own record. An existing record's notification is cleared before the new one is shown.
        UnSeenAnnouncementCommentData unSeenAnnouncementCommentData = mPreferencesHelper.getObjectByClass(strPushPayload, UnSeenAnnouncementCommentData.class);
        if (unSeenAnnouncementCommentData != null) {
            PushNotificationsManager.getInstance().clearNotificationById(unSeenAnnouncementCommentData.getLastNotificationId());

        } else {
            unSeenAnnouncementCommentData = new UnSeenAnnouncementCommentData();

        }
        // Unlike the announcement counter, this count is only incremented, reaching 1 on the first
        // comment. It is saved but not used in the text shown.
        int iCount = unSeenAnnouncementCommentData.getUnSeenAnnouncementCommentsCount();
        iCount += 1;
        unSeenAnnouncementCommentData.setUnSeenAnnouncementCommentsCount(iCount);

        unSeenAnnouncementCommentData.setLastNotificationId(id);

        mPreferencesHelper.saveObject(strPushPayload, unSeenAnnouncementCommentData);


        AndroidOperation.runOnUiThread(() -> {
            BusProvider.bus().post(new AnnouncementEvent(strAnnouncementId, AnnouncementEvent.AnnouncementType.COMMENT_ANNOUNCEMENT));
        });


        PushNotificationsManager.getInstance().sendNotification(strPosterName, strMessage, IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT, id, intent);
    }



    /**
     * Generic fallback with a localized title and text, the fixed id 0 and an intent with no
     * extras. It is used for unknown message types and unsupported chat content types.
     */
    private void sendDefaultPushNotification() {

        String title = getApplicationContext().getResources().getString(R.string.label_notification_default_title);
        String message = getApplicationContext().getResources().getString(R.string.label_notification_default);
        PushNotificationsManager.getInstance().sendNotification(title, message, IdenediEnums.KEY_MESSAGE_TYPE_DEFAULT, 0, new Intent(getApplicationContext(), RouteActivity.class));
    }


    private void sendRegistrationToServer(String token) {
        // TODO: Implement this method to send token to your app server.
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String title, String messageBody, String channelId, int id, Intent intent) {

        // If the target activity is already running in the task, the activities above it are
        // closed and it receives the intent instead of a new instance being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Using the notification id as request code keeps PendingIntents for different ids apart;
        // intents that differ only in extras would otherwise match the same PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, 0);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_stat_push)
                        .setContentText(messageBody)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setAutoCancel(true).setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        // The title is optional, and an empty title leaves the notification without a content
        // title.
        if (!CommonObjects.testEmpty(title)) {
            notificationBuilder.setContentTitle(title);
        }


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0 a notification appears only on an existing channel, so one named
            // after the app is created with the given id at high importance before notify.
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // Posting with an id already in use replaces the notification shown under that id.
        notificationManager.notify(id, notificationBuilder.build());
    }


}
