package com.lormetra.indicators;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.features.main.IStemexeHostImplementer;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.utils.IndicatorConfig;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;

import kotlin.Unit;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.StandInServer;
import utils.HttpWait;

/**
 * The module's start as the main app's ACTIVITIES tab makes it: the host holds the user's Idenedi token (here the
 * guest account's), IndicatorConfig.activate gets an authorization code through the host and signs in to SimpleStrata.
 */
public final class ModuleStart {
    private ModuleStart() {
    }

    /** Activates the module with the tab's configuration and returns the fragment it hands to the host. */
    public static Fragment activate() throws Exception {
        return activate(new HashMap<>());
    }

    /** The same, with the host's further settings (a source system and object, a board ...). */
    public static Fragment activate(HashMap<String, String> config) throws Exception {
        Request request = new Request.Builder().url(StandInServer.url("idenedi/auth/oauth/token")).post(new FormBody.Builder()
                .add("grant_type", "password").add("username", "+97100000000000").add("password", "GUEST_PASSWORD_PLACEHOLDER").build()).build();
        String token;
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
        newProcess();
        AppPreferencesHelper prefs = new AppPreferencesHelper(IndicatorConfig.Companion.getContext(), AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
        prefs.setIdenediAccessToken(token);
        IndicatorConfig.Companion.getIStemexeModule().initialize(IStemexeHostImplementer.Companion.getIStemexeHost(prefs));
        config.put("SIMPLE_STRATA_ORGANIZATION_ID", "1");
        config.put("IDENEDI_GROUP_ID", "");
        config.put("STEMEXE_FLAVOR", "production");
        Fragment[] started = new Fragment[1];
        IndicatorConfig.Companion.getIStemexeModule().activate(config, fragment -> {
            started[0] = fragment;
            return Unit.INSTANCE;
        });
        HttpWait.until(() -> started[0] != null);
        return started[0];
    }

    /**
     * The module's host as a new process has it: none yet. The host is kept for the process, with the preferences of
     * the test that first made it (and so that test's user's token); each test starts as a new process does. So are
     * the module's application and its preferences, which an earlier test's screens wrote, and the module itself,
     * which keeps the host it was first given.
     */
    public static void newProcess() throws Exception {
        Field host = IStemexeHostImplementer.class.getDeclaredField("host");
        host.setAccessible(true);
        host.set(null, null);
        Field application = IndicatorConfig.class.getDeclaredField("ctx");
        application.setAccessible(true);
        application.set(null, RuntimeEnvironment.getApplication());
        Field module = IndicatorConfig.class.getDeclaredField("module");
        module.setAccessible(true);
        module.set(null, null);
        Field preferences = IndicatorPreference.class.getDeclaredField("preference");
        preferences.setAccessible(true);
        preferences.set(null, null);
    }

    /** The signed-in SimpleStrata user's id, as the module stored it. */
    public static String userId() {
        return String.valueOf(IndicatorPreference.Companion.getInstance().getIntPreference(IndicatorPreference.PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID));
    }

    /** Whether a shown TextView under root holds text, after letting a frame be drawn. */
    public static boolean shows(View root, String text) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) return true;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }
}
