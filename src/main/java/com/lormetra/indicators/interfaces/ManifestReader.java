package com.lormetra.indicators.interfaces;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.lormetra.indicators.utils.IndicatorConfig;

/**
 * Reads the application's meta-data entries from the manifest of the app that hosts the module.
 */
public class ManifestReader {

    /**
     * The value stored under the name, or null when the manifest has no such entry.
     */
    public String getApplicationMetadataValueString(String name) {
        Context context = IndicatorConfig.Companion.getContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null || metaData.get(name) == null) {
                return null;
            }
            return String.valueOf(metaData.get(name));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
