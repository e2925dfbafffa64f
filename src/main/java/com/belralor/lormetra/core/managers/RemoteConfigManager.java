/*
 * Keeps the app's remote settings, fetching them from the server on demand and saving them to
 * preferences. A single lazily created instance starts with defaults holding the installed version
 * and a shouldUpdate of "0". getRemoteAppConfigFromServer sends the request and, on success,
 * stores the response in memory and in preferences through setRemoteAppSettings before telling the
 * one registered listener. Every section getter reads through getRemoteAppSettings, which prefers
 * the saved preferences copy, so a config saved earlier is used until a new fetch replaces it.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.NetworkUtils;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.requests.remotesettings.GetRemoteAppConfigRequest;
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings;
import com.google.gson.Gson;

public class RemoteConfigManager {
    private static RemoteConfigManager INSTANCE = null;

    private final Context context;
    private final AppPreferencesHelper preferencesHelper;

    /**
     * Holds the defaults until a fetch succeeds or a saved copy is read, and is replaced by
     * either.
     */
    private RemoteAppSettings remoteAppSettings;

    /**
     * Only one listener is held; setting another replaces it, and with none set the fetch results
     * are dropped.
     */
    private OnRemoteConfigFetchListener onRemoteConfigFetchListener;


    private RemoteConfigManager() {
        this.context = AndroidApplication.Companion.applicationContext();
        new CommonActions(context);

        // The defaults give callers a version value before any config has been fetched or saved.
        this.remoteAppSettings = new RemoteAppSettings();
        remoteAppSettings.getAppVersion().setVersion(CommonObjects.getAppVersionNameAndCode(context));
        remoteAppSettings.getAppVersion().setShouldUpdate("0");

        preferencesHelper = new AppPreferencesHelper(context, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
    }

    public static synchronized RemoteConfigManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RemoteConfigManager();
        }
        return INSTANCE;
    }


    public void getRemoteAppConfigFromServer() {
        // Without a network, the listener gets false at once and no request is sent.
        if (NetworkUtils.isNetworkAvailable(context)) {
            GetRemoteAppConfigRequest remoteAppConfigRequest = new GetRemoteAppConfigRequest(131);
            NetworkManager.getInstance().execute(remoteAppConfigRequest, (requestId, error, response) -> {
                // An error reports false. If both error and response are null, the listener is not
                // called.
                if (error != null) {
                    if (onRemoteConfigFetchListener != null)
                        onRemoteConfigFetchListener.onRemoteConfigFetched(false);
                } else if (response != null) {
                    try {
                        // A response of another type throws at this cast, and that failure, like
                        // any exception while saving, reports false.
                        setRemoteAppSettings((RemoteAppSettings) response);
                        if (onRemoteConfigFetchListener != null)
                            onRemoteConfigFetchListener.onRemoteConfigFetched(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (onRemoteConfigFetchListener != null)
                            onRemoteConfigFetchListener.onRemoteConfigFetched(false);
                    }
                }
            });
        } else {
            if (onRemoteConfigFetchListener != null)
                onRemoteConfigFetchListener.onRemoteConfigFetched(false);
        }
    }


    public RemoteAppSettings getRemoteAppSettings() {
        // Preferences are read on each call and, when present, overwrite the in-memory object.
        // With nothing saved, the defaults or the last value set are returned.
        if (preferencesHelper.getAppRemoteConfigObject() != null) {
            remoteAppSettings = preferencesHelper.getAppRemoteConfigObject();
        }
        return remoteAppSettings;
    }

    public RemoteAppSettings.IdendiApiSettings getIdendiApiSettings() {
        // Each section getter goes through getRemoteAppSettings, so it reflects the latest saved
        // config.
        return getRemoteAppSettings().getIdendiApiSettings();
    }

    public RemoteAppSettings.GroupSettings getGroupSettings() {
        return getRemoteAppSettings().getGroupSettings();
    }

    public RemoteAppSettings.TechnadoptSettings getTechnadoptSettings() {
        return getRemoteAppSettings().getTechnadoptSettings();
    }

    public RemoteAppSettings.ESPSettings getEspSettings() {
        return getRemoteAppSettings().getEspSettings();
    }

    public RemoteAppSettings.SimpleStrataSettings getSimpleStrataSettings() {
        return getRemoteAppSettings().getSimpleStrataSettings();
    }

    public RemoteAppSettings.ExSettings getExSettings() {
        return getRemoteAppSettings().geteXSettings();
    }

    public RemoteAppSettings.AppMenuTitles getAppMenuTitles() {
        return getRemoteAppSettings().getAppMenuTitles();
    }


    public void setRemoteAppSettings(RemoteAppSettings remoteAppSettings) {
        // Memory is set first and then saved, so later getRemoteAppSettings calls read this config
        // back from preferences.
        this.remoteAppSettings = remoteAppSettings;
        preferencesHelper.setAppRemoteConfigObject(this.remoteAppSettings);
    }

    public void setOnRemoteConfigFetchListener(OnRemoteConfigFetchListener onRemoteConfigFetchListener) {
        this.onRemoteConfigFetchListener = onRemoteConfigFetchListener;
    }


    public interface OnRemoteConfigFetchListener {
        void onRemoteConfigFetched(boolean isSuccess);
    }
}
