package utils;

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
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.google.gson.Gson;

import androidx.lifecycle.MutableLiveData;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;

/**
 * A user signed up on the stand-in server and signed in to the app the way the sign-in screen leaves it: the remote
 * config read, the Idenedi tokens and the user's profile in the app's preferences, the app's group joined (its first
 * member administers it) and its add-ons fetched. Runs the app's own requests and managers.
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
        StandInServer server = StandInServer.start();
        AtomicReference<Boolean> config = new AtomicReference<>();
        RemoteConfigManager.getInstance().setOnRemoteConfigFetchListener(config::set);
        RemoteConfigManager.getInstance().getRemoteAppConfigFromServer();
        HttpWait.until(() -> config.get() != null);
        RemoteConfigManager.getInstance().setOnRemoteConfigFetchListener(null);
        if (!config.get()) throw new AssertionError("The remote config could not be read");

        String password = "Secret#123";
        call(new SendSMSVerificationCodeNetworkRequest("AE", "+971" + mobile, null, 1));
        call(new RegisterNetworkRequest(3, firstName, "Tester", "AE", "AE", mobile, "971", password, server.code("+971" + mobile)));
        LoginAuthResponseBean auth = (LoginAuthResponseBean) call(new LoginWithAuthNetworkRequest(-4, "AE", "+971" + mobile, password));

        AppPreferencesHelper preferences = new AppPreferencesHelper(RuntimeEnvironment.getApplication(), AppPreferencesHelper.Companion.getPREF_NAME(), new Gson());
        preferences.setIdenediAccessToken(auth.getAccess_token());
        preferences.setIdenediRefreshAccessToken(auth.getRefresh_token());

        String group = RemoteConfigManager.getInstance().getGroupSettings().getIdenedi();
        AtomicReference<Object> joined = new AtomicReference<>();
        GroupsManager.getInstance().postJoinGroupApi(group, null, null, (id, error, response) -> joined.set(error == null ? "" : error));
        HttpWait.until(() -> joined.get() != null);
        AtomicReference<Object> addOns = new AtomicReference<>();
        GroupsManager.getInstance().fetchAddOnsAndSetupConfigs((id, error, response) -> addOns.set(error == null ? "" : error), true);
        HttpWait.until(() -> addOns.get() != null);
        if (!"".equals(joined.get()) || !"".equals(addOns.get())) throw new AssertionError("Joining the app's group failed");

        UserBean user = (UserBean) call(new UserNetworkRequest(5, ""));
        UserConfig.getInstance().setUserBean(user);
        UserConfig.getInstance().setAccessToken(auth.getAccess_token());
        preferences.setUserConfigObject(UserConfig.getInstance());
        preferences.setUserIdenedi(user.UserIdenedi);
        return new SignedIn(user.UserIdenedi, group, auth.getAccess_token(), preferences);
    }

    /** The app's group read back and kept as the chosen group (GroupsManager's group object), as choosing a group leaves it. */
    public Member chooseGroup() throws Exception {
        MutableLiveData<Member> group = new MutableLiveData<>();
        AtomicReference<Object> read = new AtomicReference<>();
        GroupsManager.getInstance().getGroupObjectById(groupIdenedi, group, (id, error, response) -> read.set(error == null ? "" : error));
        HttpWait.until(() -> read.get() != null);
        if (group.getValue() == null) throw new AssertionError("The app's group could not be read: " + read.get());
        GroupsManager.getInstance().setLormetraGroupObject(group.getValue());
        return group.getValue();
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
