package com.belralor.lormetra.features.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.features.main.MainTabsActivity;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;

/**
 * Jobs 3 and 4: a guest asked for an account signs in with phone and password (or resets a forgotten password by SMS
 * code), or signs up with name, phone and password, confirmed by the SMS code.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorActivityTest {
    private Application app;
    private AuthenticatorActivity activity;

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /** A user of the server, with the password given. */
    static void userWithPassword(String phone, String password) {
        Store store = StandInServer.start().store;
        synchronized (store) {
            String id = String.valueOf(store.nextId());
            store.add("users", Store.obj("UserIdenedi", id, "InstanceId", id, "FirstName", "Sara", "LastName", "Ali",
                    "AuthorizationPhoneNumber", phone, "CountryISOCode", "AE", "Status", "Active", "NumberOfGroupsCreated", 0));
            store.add("passwords", Store.obj("UserIdenedi", id, "Password", password));
        }
    }

    /** The device's SIM is of the UAE (+971) and the app config is read. */
    @Before public void readAppConfig() throws Exception {
        app = RuntimeEnvironment.getApplication();
        FirebaseApp.initializeApp(app);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("ae");
        RemoteConfigManager.getInstance().getRemoteAppConfigFromServer();
        HttpWait.until(() -> RemoteConfigManager.getInstance().getGroupSettings().getIdenedi() != null);
    }

    /** The sign-in or sign-up screen, as it opens for a guest's action that needs an account. */
    private void open(boolean signIn) {
        Intent intent = new Intent(app, AuthenticatorActivity.class)
                .putExtra(IdenediEnums.KEY_ACTION_WHICH_REQUIRES_LOGIN, RequiresLoginAction.NEWS)
                .putExtra(IdenediEnums.KEY_IS_CAME_FOR_SIGN_IN, signIn);
        activity = Robolectric.buildActivity(AuthenticatorActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A view of the screen on top (the screens under it stay in the activity, hidden). */
    private View view(int id) {
        List<Fragment> screens = activity.getSupportFragmentManager().getFragments();
        for (int i = screens.size() - 1; i >= 0; i--) {
            Fragment screen = screens.get(i);
            if (!screen.isHidden() && screen.getView() != null && screen.getView().findViewById(id) != null) return screen.getView().findViewById(id);
        }
        return null;
    }

    private void type(int id, String text) {
        ((EditText) view(id)).setText(text);
    }

    private void click(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String storedToken() {
        return new AppPreferencesHelper(app, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson()).getIdenediAccessToken();
    }

    /** A dialog with a message is showing (not the progress dialog the sign-in shows first). */
    private static boolean messageDialogShown() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null;
    }

    private static String shownDialogMessage() {
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        return message.getText().toString();
    }

    private void signInAndExpectMainTabs(String mobile, String password) throws Exception {
        type(R.id.etMobileNumber, mobile);
        type(R.id.etPassword, password);
        click(R.id.btnLogin);
        ShadowActivity shadow = shadowOf(activity);
        HttpWait.until(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(MainTabsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertNotNull(storedToken());
        assertNotNull(StandInServer.start().store.userByToken(storedToken()));
    }

    @Test public void phoneAndPassword_signIn_andOpenTheMainTabs() throws Exception {
        userWithPassword("+971501234567", "secret1");
        open(true);
        assertEquals("+971", ((EditText) view(R.id.etCountry)).getText().toString());
        signInAndExpectMainTabs("501234567", "secret1");
    }

    @Test public void aShortPasswordKeepsSignInOff_aWrongOneOrUnknownNumberGetsTheAppsError() throws Exception {
        userWithPassword("+971502222222", "secret1");
        open(true);
        type(R.id.etMobileNumber, "502222222");
        type(R.id.etPassword, "12345");
        assertFalse(view(R.id.btnLogin).isEnabled());

        type(R.id.etPassword, "wrong-password");
        click(R.id.btnLogin);
        HttpWait.until(AuthenticatorActivityTest::messageDialogShown);
        assertEquals(app.getString(R.string.error_message_invalid_password), shownDialogMessage());

        ShadowDialog.getLatestDialog().dismiss();
        type(R.id.etMobileNumber, "509999999");
        click(R.id.btnLogin);
        HttpWait.until(AuthenticatorActivityTest::messageDialogShown);
        assertEquals(app.getString(R.string.error_message_invalid_user), shownDialogMessage());
    }

    @Test public void aForgottenPassword_isResetWithTheSmsCode_andTheNewOneSignsIn() throws Exception {
        userWithPassword("+971503333333", "forgotten");
        open(true);
        click(R.id.btnForgotPassword);
        type(R.id.etMobileNumber, "503333333");
        click(R.id.btnResetMyPassword);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutSms).performClick();
        HttpWait.until(() -> view(R.id.etVerificationCode) != null);
        String code = StandInServer.start().code("+971503333333");
        assertNotNull(code);

        type(R.id.etVerificationCode, code);
        click(R.id.btnNext);
        HttpWait.until(() -> view(R.id.etConfirmPassword) != null);
        type(R.id.etPassword, "newpass1");
        type(R.id.etConfirmPassword, "newpass1");
        click(R.id.btnSave);
        // the sign-in screen signs in with the new password by itself
        ShadowActivity shadow = shadowOf(activity);
        HttpWait.until(() -> shadow.peekNextStartedActivity() != null);
        assertEquals(MainTabsActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertEquals("newpass1", Store.str(StandInServer.start().store.find("passwords", "UserIdenedi",
                Store.str(StandInServer.start().store.userByToken(storedToken()), "UserIdenedi")), "Password"));
    }

    /** Fills the sign-up form and asks for the SMS code. */
    private void signUpAs(String mobile) {
        open(false);
        type(R.id.etFirstName, "Omar");
        type(R.id.etLastName, "Haddad");
        type(R.id.etPassword, "secret2");
        type(R.id.etMobileNumber, mobile);
        type(R.id.etCountry, "+971");
        click(R.id.btnContinue);
        ShadowDialog.getLatestDialog().findViewById(R.id.layoutSms).performClick();
    }

    @Test public void signUp_createsTheAccountWithTheSmsCode_andGoesBackToTheGuestsAction() throws Exception {
        signUpAs("505555555");
        HttpWait.until(() -> view(R.id.etVerificationCode) != null);
        type(R.id.etVerificationCode, StandInServer.start().code("+971505555555"));
        click(R.id.btnNext);
        HttpWait.until(activity::isFinishing);

        JsonObject user = StandInServer.start().store.userByToken(storedToken());
        assertEquals("Omar", Store.str(user, "FirstName"));
        assertEquals("+971505555555", Store.str(user, "AuthorizationPhoneNumber"));
        assertEquals(2, StandInServer.start().store.where("records", "UserIdenedi", Store.str(user, "UserIdenedi")).size());
    }

    @Test public void signUp_withARegisteredNumber_getsTheAppsError() throws Exception {
        userWithPassword("+971506666666", "secret1");
        signUpAs("506666666");
        HttpWait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        assertEquals(app.getString(R.string.error_message_sign_up_phone_number_already_exist), shownDialogMessage());
    }
}
