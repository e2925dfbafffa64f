/*
 * Stand-in for com.github.karthyks.runtimepermissions.PermissionUtil of the runtime-permissions
 * library (not served by the registry): opens the app's page in the system settings.
 */
package com.github.karthyks.runtimepermissions;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

public final class PermissionUtil {

    private PermissionUtil() {
    }

    public static void openAppSettings(AppCompatActivity activity) {
        if (activity == null) return;
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
