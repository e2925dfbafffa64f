/*
 * Compares the installed app's version code with a version string from remote settings and, when
 * the remote code is higher, passes the store URL and the remote force flag to a listener. The
 * Builder collects a context and an optional listener, and its check() builds the checker and runs
 * the comparison at once. check() reads whatever RemoteConfigManager holds at call time, on the
 * calling thread. A separate static helper returns the installed version name with letters and
 * hyphens removed.
 */
package com.belralor.lormetra.core.managers;

import android.content.Context;
import android.content.pm.PackageManager;

import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.remotesetting.RemoteAppSettings;

public class ForceUpdateChecker {

    private static final String TAG = "ForceUpdateChecker";

    private Context context;
    private OnUpdateNeededListener onUpdateNeededListener;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public ForceUpdateChecker(Context context, OnUpdateNeededListener onUpdateNeededListener) {
        this.context = context;
        this.onUpdateNeededListener = onUpdateNeededListener;
    }

    public void check() {
        RemoteAppSettings remoteAppSettings = RemoteConfigManager.getInstance().getRemoteAppSettings();
        boolean forceUpdate = remoteAppSettings.getAppVersion().isForceUpdate();
        String latestVersion = remoteAppSettings.getAppVersion().getVersion();

        // The result of this call is not kept; the comparison below uses only the integer version
        // code.
        CommonObjects.getAppVersionNameAndCode(context);
        int appVersionCode = CommonObjects.getAppVersionCode(context);
        // Stays 0 when the remote string is "0", has no "(", or fails to parse, and in those cases
        // the listener is never called.
        int latestVersionCode = 0;

        // Remote version is expected as "name(code)"; only the code part is compared
        if (!latestVersion.equals("0")) {
            if (latestVersion.contains("(")) {

                // For example, "2.3.1(45)" splits into "2.3.1" and "45)", and removing ")" leaves
                // 45.
                String[] strVersionArrays = latestVersion.split("\\(");
                // A string ending in "(" splits into one element, so reading index 1 throws and is
                // caught below, as does a non-numeric code.
                try {
                    if (strVersionArrays[1] != null) {

                        latestVersionCode = Integer.parseInt(strVersionArrays[1].replaceAll("\\)", ""));

                        // Only a strictly higher remote code triggers the listener: remote 45
                        // against installed 40 calls it, while 45 against 45 does nothing.
                        if (latestVersionCode > appVersionCode)
                            if (onUpdateNeededListener != null)
                                onUpdateNeededListener.onUpdateNeeded(IdenediEnums.APP_PLAY_STORE_URL, forceUpdate);

                    }
                } catch (Exception p_e) {
                    p_e.printStackTrace();

                }
            }

        }
    }

    /**
     * Returns "0" when the package cannot be found; otherwise "1.4.2-beta" becomes "1.4.2", though
     * digits inside letters stay, so "rc2" leaves "2".
     */
    public static String getAppVersion(Context context) {
        String result = "0";
        try {
            result = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            result = result.replaceAll("[a-zA-Z]|-", "");
        } catch (PackageManager.NameNotFoundException e) {
            AppLogger.INSTANCE.e(TAG, e.getMessage());
        }
        return result;
    }

    public static class Builder {

        private Context context;
        private OnUpdateNeededListener onUpdateNeededListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder onUpdateNeeded(OnUpdateNeededListener onUpdateNeededListener) {
            this.onUpdateNeededListener = onUpdateNeededListener;
            return this;
        }

        public ForceUpdateChecker build() {
            return new ForceUpdateChecker(context, onUpdateNeededListener);
        }

        /**
         * Returns the checker so the caller can keep it after the check has already run.
         */
        public ForceUpdateChecker check() {
            ForceUpdateChecker forceUpdateChecker = build();
            forceUpdateChecker.check();

            return forceUpdateChecker;
        }
    }

    public interface OnUpdateNeededListener {
        void onUpdateNeeded(String p_url, boolean p_forceUpdate);
    }
}
