package utils;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.ion.BaseNetworkRequest;
import com.belralor.lormetra.core.ion.BaseNetworkResponseBean;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.ion.requests.authentication.LoginWithAuthNetworkRequest;
import com.belralor.lormetra.core.ion.requests.authentication.RegisterNetworkRequest;
import com.belralor.lormetra.core.ion.requests.authentication.SendSMSVerificationCodeNetworkRequest;
import com.belralor.lormetra.core.ion.requests.user.UserNetworkRequest;
import com.belralor.lormetra.core.ion.responsebeans.auth.LoginAuthResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.members.Member;
import com.belralor.lormetra.core.ion.responsebeans.members.UserBean;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.ProfileManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.google.gson.Gson;
import com.koushikdutta.ion.Ion;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/**
 * A user signed up on the stand-in server and signed in to the app the way the sign-in screen leaves it: the remote
 * config read, the Idenedi tokens and the user's profile in the app's preferences, the app's group joined (its first
 * member administers it) and made the current group, and its add-ons fetched. Runs the app's own requests and managers.
 */
public final class SignedIn {
    public final String userIdenedi;
    public final String groupIdenedi;
    public final String accessToken;
    public final AppPreferencesHelper preferences;

    private SignedIn(String userIdenedi, String groupIdenedi, String accessToken, AppPreferencesHelper preferences) {
        this.userIdenedi = userIdenedi;
        this.groupIdenedi = groupIdenedi;
        this.accessToken = accessToken;
        this.preferences = preferences;
    }

    /** Signs up and in a new user with this name and mobile number (digits after +971), password "Secret#123". */
    public static SignedIn newUser(String firstName, String mobile) throws Exception {
        return signIn(firstName, mobile);
    }

    /** Signs in again the user who signed up with this mobile number, as after another user on the device (a new process). */
    public static SignedIn again(String mobile) throws Exception {
        return signIn(null, mobile);
    }

    private static SignedIn signIn(String firstName, String mobile) throws Exception {
        settle();
        freshManagers();
        StandInServer server = StandInServer.start();
        AtomicReference<Boolean> config = new AtomicReference<>();
        RemoteConfigManager.getInstance().setOnRemoteConfigFetchListener(config::set);
        // an earlier test's late 401 signs out and cancels every request in flight: a cancelled read is made again once
        for (int attempt = 0; attempt < 2 && config.get() == null; attempt++) {
            if (attempt > 0) settle();
            RemoteConfigManager.getInstance().getRemoteAppConfigFromServer();
            HttpWait.until(() -> config.get() != null);
        }
        RemoteConfigManager.getInstance().setOnRemoteConfigFetchListener(null);
        if (!Boolean.TRUE.equals(config.get())) throw new AssertionError("The remote config could not be read");

        String password = "Secret#123";
        if (firstName != null) {
            call(new SendSMSVerificationCodeNetworkRequest("AE", "+971" + mobile, null, 1));
            call(new RegisterNetworkRequest(3, firstName, "Tester", "AE", "AE", mobile, "971", password, server.code("+971" + mobile)));
        }
        LoginAuthResponseBean auth = (LoginAuthResponseBean) call(new LoginWithAuthNetworkRequest(-4, "AE", "+971" + mobile, password));

        AppPreferencesHelper preferences = new AppPreferencesHelper(RuntimeEnvironment.getApplication(), AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
        preferences.setIdenediAccessToken(auth.getAccess_token());
        preferences.setIdenediRefreshAccessToken(auth.getRefresh_token());

        String group = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
        AtomicReference<Object> joined = new AtomicReference<>();
        AtomicReference<Object> addOns = new AtomicReference<>();
        // an earlier test's late 401 cancels every request in flight: such a cancelled join is made again once
        for (int attempt = 0; attempt < 2 && !("".equals(joined.get()) && "".equals(addOns.get())); attempt++) {
            if (attempt > 0) settle();
            joined.set(null);
            addOns.set(null);
            GroupsManager.getInstance().postJoinGroupApi(group, null, null, (id, error, response) -> joined.set(error == null ? "" : error));
            HttpWait.until(() -> joined.get() != null);
            GroupsManager.getInstance().fetchAddOnsAndSetupConfigs((id, error, response) -> addOns.set(error == null ? "" : error), true);
            HttpWait.until(() -> addOns.get() != null);
        }
        if (!"".equals(joined.get()) || !"".equals(addOns.get())) throw new AssertionError("Joining the app's group failed");

        UserBean user = (UserBean) call(new UserNetworkRequest(5, ""));
        UserConfig.getInstance().setUserBean(user);
        UserConfig.getInstance().setAccessToken(auth.getAccess_token());
        preferences.setUserConfigObject(UserConfig.getInstance());
        preferences.setUserIdenedi(user.UserIdenedi);
        // the current group, as the group chooser leaves it
        SignedIn signedIn = new SignedIn(user.UserIdenedi, group, auth.getAccess_token(), preferences);
        signedIn.currentGroup();
        return signedIn;
    }

    /** No one is signed in yet: the previous test's late answers run out and the app's managers are made afresh, as in a new process. */
    public static void signedOut() throws Exception {
        settle();
        freshManagers();
    }

    /** Makes the app's group the app's current group, as choosing it from the groups list does, and gives it as the app reads it. */
    public Member currentGroup() throws Exception {
        Member group = (Member) call(new UserNetworkRequest(24, groupIdenedi));
        GroupsManager.getInstance().setLormetraGroupObject(group);
        return group;
    }

    /**
     * A previous test's screens may still have answers on their way, and the calls those lead to go out without its
     * (now cleared) token: their 401 ends the app's session and cancels every request. They run out here, before this
     * user's requests start: the ones still on their way are cancelled, and the session-ended screen an answer opened is dropped.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Ion.getDefault(RuntimeEnvironment.getApplication()).cancelAll();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * The app's managers keep the context of the test that first made them: each signed-in test makes them afresh.
     * So does the app's event bus: a previous test's screens stay subscribed to it, and this test's events would reach them.
     */
    private static void freshManagers() throws Exception {
        // a new process has no polls running either: the ones a previous test's screens started, never closed, stop
        GroupsManager.getInstance().stopGroupSummeryTimer();
        ProfileManager.getInstance().stopTimer();
        Field bus = Class.forName("com.belralor.lormetra.core.bus.BusProvider").getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        Field events = EventBus.class.getDeclaredField("defaultInstance");   // the modules' bus, with its sticky events
        events.setAccessible(true);
        events.set(null, null);
        List<String> names = new ArrayList<>(Arrays.asList("core.ion.NetworkManager", "core.ion.FailedNetworkRequestManager", "core.ion.model.UserConfig"));
        for (String f : new File("target/classes/com/belralor/lormetra/core/managers").list()) if (f.endsWith("Manager.class")) names.add("core.managers." + f.replace(".class", ""));
        for (String name : names) {
            Class<?> c = Class.forName("com.belralor.lormetra." + name);
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        // nor the language a previous test picked: the app starts in English, reading this test's preferences
        AndroidApplication.Companion.setAppLangua("en");
        Field language = LocaleManager.class.getDeclaredField("preferencesHelper");
        language.setAccessible(true);
        language.set(null, null);
        // the recruitment module's attachments folder is in this process's files folder too
        utils.FileUtils.attachementRootPath = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Attachements");
        utils.FileUtils.attachementRootPathString = utils.FileUtils.attachementRootPath.getAbsolutePath();
    }

    /** Runs one of the app's requests and gives its parsed answer, or fails with its error. */
    private static BaseNetworkResponseBean call(BaseNetworkRequest request) throws Exception {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        NetworkManager.getInstance().execute(request, (int id, Exception e, BaseNetworkResponseBean response) -> answer.set(new Object[]{e, response}));
        HttpWait.until(() -> answer.get() != null);
        if (answer.get() == null) throw new AssertionError("No answer to " + request.getRequestUrl());
        if (answer.get()[0] != null) throw new AssertionError(request.getRequestUrl(), (Exception) answer.get()[0]);
        return (BaseNetworkResponseBean) answer.get()[1];
    }
}
