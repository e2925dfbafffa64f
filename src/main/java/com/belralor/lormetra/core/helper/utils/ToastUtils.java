package com.belralor.lormetra.core.helper.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts; an empty message or a missing context shows nothing.
 */
public class ToastUtils {

    public static void showToast(Context context, String message) {
        if (context == null || CommonObjects.testEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
