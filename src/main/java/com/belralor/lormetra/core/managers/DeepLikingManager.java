/*
 * Holds an incoming app-link Intent until a screen is ready, then passes its link to AppManager.
 * setIntentExtraData must be called with a non-null Intent before handleDeepLink, which reads from
 * it directly.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.google.gson.Gson;

public class DeepLikingManager {
    private final String TAG = getClass().getName();
    private static DeepLikingManager INSTANCE = null;
    private Context context;
    private CommonActions commonActions;
    private Intent intentExtraData;
    private AppPreferencesHelper preferencesHelper;

    public DeepLikingManager() {
        context = AndroidApplication.Companion.applicationContext();
        this.commonActions=new CommonActions(context);
        preferencesHelper = new AppPreferencesHelper(context,
                AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    public static synchronized DeepLikingManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new DeepLikingManager();
        }
        return INSTANCE;
    }

    public Intent getIntentExtraData() {
        return intentExtraData;
    }

    public void setIntentExtraData(Intent appLinkIntent) {
        this.intentExtraData = appLinkIntent;
    }

    public void handleDeepLink(BaseActivity baseActivity) {
        String appLinkAction = intentExtraData.getAction();
        String appLinkType = intentExtraData.getType();
        Uri appLinkData = intentExtraData.getData();
        // Only ACTION_VIEW intents that carry data are handled; any other intent is kept, so a
        // later call sees it again.
        if (Intent.ACTION_VIEW.equals(appLinkAction) && appLinkData != null) {
            // Handle the deep link.
            String link = appLinkData.toString();
            System.out.println("DeepLinking Link: "+link);
            // The whole link string, including any query, is handed to AppManager together with
            // the calling activity.
            AppManager.getInstance().checkLinkToHandleByOtherModule(baseActivity,link,null);
            // Clearing the stored intent means each link is handled once; setIntentExtraData must
            // be called again before the next handleDeepLink.
            intentExtraData=null;
        }
    }
}
