/*
 * Builds and posts system notifications that open a given activity intent when tapped, either as a
 * big-text notification or as an inbox-style one, and cancels posted ones by id or all at once. A
 * single lazily created instance, reached through getInstance, holds the application context taken
 * at construction. Both posting methods follow the same order: add FLAG_ACTIVITY_CLEAR_TOP to the
 * caller's intent, wrap it in a PendingIntent, build the notification, register the channel on
 * Oreo and later, then notify. The instance also carries one settable Intent for other code to
 * read back.
 */
package com.belralor.lormetra.core.managers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.navigation.RouteActivity;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class PushNotificationsManager {
    /**
     * Created on the first getInstance call, which is synchronized so concurrent first calls share
     * one instance.
     */
    private static PushNotificationsManager INSTANCE = null;
    private final String TAG = getClass().getName();

    private Context context;
    private CommonActions commonActions;
    private AppPreferencesHelper preferencesHelper;


    /**
     * Holds whatever intent was last passed to setIntentExtraData; nothing in this class reads it,
     * and it stays null until set.
     */
    private Intent intentExtraData;

    public PushNotificationsManager() {

        // Uses the application context, so the instance does not hold on to an activity.
        this.context = AndroidApplication.Companion.applicationContext();
        this.commonActions = new CommonActions(context);
        this.preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    public static synchronized PushNotificationsManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new PushNotificationsManager();
        }
        return INSTANCE;
    }


    public Intent getIntentExtraData() {
        return intentExtraData;
    }

    public void setIntentExtraData(Intent intentExtraData) {
        this.intentExtraData = intentExtraData;
    }

    public void clearAllNotifications() {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes every notification this app has posted, whatever id it was posted with.
        notificationManager.cancelAll();
    }

    public void clearNotificationById(int notificationId) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels only the untagged notification with this id; an id that is not showing is
        // ignored.
        notificationManager.cancel(notificationId);
    }

    /**
     * The caller's intent is changed in place by the flag added below, and channelId also becomes
     * the id of the channel created further down.
     */
    public void sendNotification(String title, String message, String channelId, int notificationId, Intent intent) {

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // S is android 12
            // FLAG_IMMUTABLE is required for apps targeting Android 12 and later. Every call uses
            // request code 0, and extras are not part of intent matching, so when an earlier
            // PendingIntent matches this intent, FLAG_UPDATE_CURRENT replaces its extras with
            // these.
            pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getActivity(context, 0 /* Request code */, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // PRIORITY_MAX governs how prominent the notification is on devices before Oreo; from Oreo
        // on, the channel importance set below applies instead. BigTextStyle lets a long message
        // expand past one line.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context,channelId)
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setSmallIcon(R.drawable.ic_stat_push)
                        .setContentText(message)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        // A title that testEmpty rejects leaves the notification without a title line.
        if (!CommonObjects.testEmpty(title)) {
            notificationBuilder.setContentTitle(title);
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is registered just before notify so that the builder's channel id exists
            // on Oreo and later; every channel id is shown under the app name.
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        // Posting with an id that is already showing replaces that notification.
        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
    }

    public void sendInboxStyleNotification(String title,String[] inboxStyleContentList, String contentInboxMoreText, String channelId, int notificationId, Intent intent) {
        NotificationCompat.InboxStyle inboxStyle =
                new NotificationCompat.InboxStyle();

        // Only the last 7 lines go into the expanded layout
        List<String> messageBody = Arrays.asList(inboxStyleContentList);
        // For example, ten lines give subList(3, 10), keeping indexes 3 to 9. Seven or fewer lines
        // are kept whole, and an empty array adds no lines.
        messageBody = (messageBody.size() > 7) ? messageBody.subList(messageBody.size() - 7, messageBody.size()) : messageBody;
        for (String body : messageBody) {
            inboxStyle.addLine(body);
        }

        // FLAG_IMMUTABLE exists from API 23, so older versions get no flags.
        int pendingFlags = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            pendingFlags |= PendingIntent.FLAG_IMMUTABLE;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);


        // The request code is the notification id, so notifications with different ids keep
        // separate PendingIntents.
        PendingIntent resultPendingIntent =
                PendingIntent.getActivity(
                        context,
                        notificationId,
                        intent,
                        pendingFlags
                );

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // contentInboxMoreText is what shows while the notification is collapsed, and the inbox
        // lines appear when it is expanded. Unlike sendNotification, no priority is set here.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context,channelId)
                        .setSmallIcon(R.drawable.ic_stat_push)
                        .setContentText(contentInboxMoreText)
                        .setStyle(inboxStyle)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(resultPendingIntent);

        if (!CommonObjects.testEmpty(title)) {
            notificationBuilder.setContentTitle(title);
        }

        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(notificationId /* ID of notification */, notificationBuilder.build());
    }


    // Sends a sample announcement notification for testing
    public void sendTestNotification() {
        String messageType = IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT;
        Intent intent = new Intent(context, RouteActivity.class);

        intent.putExtra(IdenediEnums.KEY_PUSH_NOTIFICATION_TYPE, IdenediEnums.KEY_MESSAGE_TYPE_IDENEDI_NEW_ANNOUNCEMENT);
        intent.putExtra(IdenediEnums.KEY_ANNOUNCEMENT_ID, "77289ED9E699BF13");
        intent.putExtra(IdenediEnums.KEY_OPEN_ANNOUNCEMENT_DETAILS,true);

        // Posts through the singleton with the message type as the channel id and notification id
        // 0, so it replaces any other notification showing with id 0. The announcement id is a
        // fixed value.
        PushNotificationsManager.getInstance().sendNotification("Test Tags","Test Tag Demo Push", messageType, 0, intent);
    }


}
