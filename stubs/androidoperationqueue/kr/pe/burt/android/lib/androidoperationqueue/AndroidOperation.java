/*
 * Stand-in for kr.pe.burt.android.lib.androidoperationqueue.AndroidOperation of the
 * AndroidOperationQueue library (not served by the registry): posts work to the main thread.
 */
package kr.pe.burt.android.lib.androidoperationqueue;

import android.os.Handler;
import android.os.Looper;

public final class AndroidOperation {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AndroidOperation() {
    }

    /** Runs runnable on the main thread: at once when called there, else as soon as the main thread is free. */
    public static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
