package com.lormetra.indicators.interfaces;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lormetra.indicators.utils.IndicatorConfig;

/**
 * Reads the application's meta-data entries from the manifest, through the context the
 * indicators module was configured with.
 */
public class ManifestReader {

    /**
     * The string under key in the application's meta-data, or null when the key is absent or the
     * package can't be read.
     */
    public String getApplicationMetadataValueString(String key) {
        Context context = IndicatorConfig.Companion.getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
