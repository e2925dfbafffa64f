/*
 * Switches Firebase Crashlytics collection on or off through one shared instance, and tags reports
 * with the current user's identity when there is one. isEnabled only mirrors the last setEnabled
 * call and stays false until one is made.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CrashlyticsManager {
    private final String TAG = getClass().getName();
    private static CrashlyticsManager INSTANCE = null;
    private Context context;
    private boolean isEnabled;

    public CrashlyticsManager() {
        context = AndroidApplication.Companion.applicationContext();
    }

    public static synchronized CrashlyticsManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CrashlyticsManager();
        }
        return INSTANCE;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(boolean enabled) {
        try {
            // Failures while reading the identity are ignored, so the collection flag below is
            // still applied.
            if (!CommonObjects.testEmpty(UserConfig.getInstance().getIdentity())) {
                FirebaseCrashlytics.getInstance().setUserId(UserConfig.getInstance().getIdentity());
            }
        } catch (Exception ignored) {
        }
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(enabled);
        isEnabled = enabled;
    }
}
