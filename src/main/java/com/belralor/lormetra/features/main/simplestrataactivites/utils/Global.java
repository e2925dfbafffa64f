/*
 * An Application subclass that keeps static references to itself and to the application context
 * once onCreate runs. This lets code without a Context, such as the locale-based formatters, reach
 * resources; before that, both getters return null. It also converts dp to pixels, builds
 * resources for a chosen locale, and exits the process on uncaught exceptions.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.StrictMode;

import java.util.Locale;

public class Global extends Application {

    private static Global instance;
    private static Context applicationContext;
    Throwable throwable;

    Thread.UncaughtExceptionHandler oldHandler = null;
    private Locale locale = null;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }

    public static Global getInstance() {

        return instance;

    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return applicationContext;
    }

    /**
     * Copies the configuration so that setting the locale leaves the context's own configuration
     * untouched. It then builds a separate context whose resources resolve for desiredLocale.
     */
    Resources getLocalizedResources(Context context, Locale desiredLocale) {
        Configuration conf = context.getResources().getConfiguration();
        conf = new Configuration(conf);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            conf.setLocale(desiredLocale);
        }
        Context localizedContext;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            localizedContext = context.createConfigurationContext(conf);
        } else {
            localizedContext = null;
        }
        return localizedContext.getResources();
    }

    @Override
    public void onCreate() {

        super.onCreate();

        // Installs a VM policy built with no checks enabled, so no VM-level violations are
        // detected.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        applicationContext = getApplicationContext();

        instance = this;



    }

    /**
     * Rounds to the nearest pixel: 16 dp at density 2.75 gives 44 px.
     */
    public static int dpToPx(int dp, Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int px = Math.round(dp * density);
        return px;
    }

    public void handleUncaughtException(Thread thread, Throwable e) {


        // With a recorded previous handler, the process pauses three seconds and exits with status
        // 1; otherwise it exits at once with status 2.
        if (oldHandler != null) {

            try {
                Thread.sleep(3000);
            } catch (InterruptedException e1) {
                e1.printStackTrace();
            }
            System.exit(1);   // kill off the crashed app
        } else
            System.exit(2);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

}
