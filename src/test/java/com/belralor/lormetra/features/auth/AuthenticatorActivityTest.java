package com.belralor.lormetra.features.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.features.main.MainTabsActivity;
import com.belralor.lormetra.features.main.profile.Pages;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.koushikdutta.ion.Ion;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Jobs 3 and 4: the guest the app starts as opens a members-only tab, and the account prompt it gets leads to
 * signing in with phone and password (or resetting a forgotten password by SMS code), or to signing up with name,
 * phone and password, confirmed by the SMS code the server sent, after which the Profile tab shows the new account.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthenticatorActivityTest {
    private Application app;
    /** The main tabs the guest started in. */
    private static Activity tabs;

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    /** A new process with no one signed in, on a device whose SIM is of the UAE (+971). */
    @Before public void uaeSim() throws Exception {
        SignedIn.signedOut();
        app = RuntimeEnvironment.getApplication();
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimCountryIso("ae");
    }

    /** A user of the server, with the password given. */
    private static void userWithPassword(String phone, String password) {
        Store store = StandInServer.start().store;
        synchronized (store) {
            String id = String.valueOf(store.nextId());
            store.add("users", Store.obj("UserIdenedi", id, "InstanceId", id, "FirstName", "Sara", "LastName", "Ali",
                    "AuthorizationPhoneNumber", phone, "CountryISOCode", "AE", "Status", "Active", "NumberOfGroupsCreated", 0));
            store.add("passwords", Store.obj("UserIdenedi", id, "Password", password));
        }
    }

    /** From the start as the guest: the Requests tab asks for an account, and the prompt's button opens the sign-in screens. */
    private static Activity accountPrompt(String button) throws Exception {
        tabs = AsUser.next(AsUser.start());
        AsUser.pressText(tabs.findViewById(R.id.bottomNavigation), "Requests");
        Dialog prompt = null;
        for (Fragment shown : ((FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
            if (shown instanceof AuthenticationDialogFragment) prompt = ((AuthenticationDialogFragment) shown).getDialog();
        }
        AsUser.pressText(prompt.getWindow().getDecorView(), button);
        return AsUser.next(tabs);
    }

    /** Picks the SMS row of the code sheet that is showing. */
    private static void codeBySms() throws InterruptedException {
        AsUser.pressText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "SMS");
    }

    private JsonObject signedInUser() {
        String token = new AppPreferencesHelper(app, AppPreferencesHelper.Companion.getPREF_NAME(), new Gson()).getIdenediAccessToken();
        return StandInServer.start().store.userByToken(token);
    }

    private static String dialogMessage() throws InterruptedException {
        HttpWait.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test public void phoneAndPassword_signIn_andOpenTheMainTabs() throws Exception {
        userWithPassword("+971501234567", "secret1");
        Activity login = accountPrompt("Sign in");
        AsUser.type(login, "etMobileNumber", "501234567");
        AsUser.type(login, "etPassword", "secret1");
        AsUser.press(login, "btnLogin");
        assertEquals(MainTabsActivity.class, AsUser.next(login).getClass());
        assertEquals("+971501234567", Store.str(signedInUser(), "AuthorizationPhoneNumber"));
        assertFalse(UserConfig.getInstance().isGuestLogIn());
    }

    @Test public void aShortPasswordKeepsSignInOff_aWrongOneOrUnknownNumberGetsTheAppsError() throws Exception {
        userWithPassword("+971502222222", "secret1");
        Activity login = accountPrompt("Sign in");
        AsUser.type(login, "etMobileNumber", "502222222");
        AsUser.type(login, "etPassword", "12345");
        assertFalse(AsUser.shown(login, "btnLogin").isEnabled());

        AsUser.type(login, "etPassword", "wrong-password");
        AsUser.press(login, "btnLogin");
        assertEquals(app.getString(R.string.error_message_invalid_password), dialogMessage());

        ShadowDialog.getLatestDialog().dismiss();
        AsUser.type(login, "etMobileNumber", "509999999");
        AsUser.press(login, "btnLogin");
        assertEquals(app.getString(R.string.error_message_invalid_user), dialogMessage());
    }

    @Test public void aForgottenPassword_isResetWithTheSmsCode_andTheNewOneSignsIn() throws Exception {
        userWithPassword("+971503333333", "forgotten");
        Activity auth = accountPrompt("Sign in");
        AsUser.press(auth, "btnForgotPassword");
        AsUser.type(auth, "etMobileNumber", "503333333");
        AsUser.press(auth, "btnResetMyPassword");
        codeBySms();
        String code = StandInServer.start().code("+971503333333");
        assertNotNull(code);
        AsUser.type(auth, "etVerificationCode", code);
        AsUser.press(auth, "btnNext");
        HttpWait.until(() -> Screens.text(auth, app.getString(R.string.auth_save_password)) != null);
        AsUser.type(auth, "etPassword", "newpass1");
        AsUser.type(auth, "etConfirmPassword", "newpass1");
        AsUser.press(auth, "btnSave");
        // the sign-in screen signs in with the new password by itself
        assertEquals(MainTabsActivity.class, AsUser.next(auth).getClass());
        JsonObject user = signedInUser();
        assertEquals("+971503333333", Store.str(user, "AuthorizationPhoneNumber"));
        assertEquals("newpass1", Store.str(StandInServer.start().store.find("passwords", "UserIdenedi", Store.str(user, "UserIdenedi")), "Password"));
    }

    /** Fills the sign-up form and asks for the SMS code. */
    private static Activity signUpAs(String mobile) throws Exception {
        Activity form = accountPrompt("Create an account");
        // the guest session's user answers (service type 5), which the app keeps in the same place as the form's name, land first
        HttpWait.until(() -> "Guest".equals(UserConfig.getInstance().getFirstName()));
        AsUser.idle(1000);
        HttpWait.until(() -> Ion.getDefault(RuntimeEnvironment.getApplication()).getPendingRequestCount(5) == 0);
        AsUser.type(form, "etFirstName", "Omar");
        AsUser.type(form, "etLastName", "Haddad");
        AsUser.type(form, "etMobileNumber", mobile);
        AsUser.type(form, "etPassword", "secret2");
        AsUser.press(form, "btnContinue");
        codeBySms();
        return form;
    }

    @Test public void signUp_createsTheAccountWithTheSmsCode_andGoesBackToTheGuestsAction() throws Exception {
        Activity form = signUpAs("505555555");
        AsUser.type(form, "etVerificationCode", StandInServer.start().code("+971505555555"));
        AsUser.press(form, "btnNext");
        HttpWait.until(form::isFinishing);

        JsonObject user = signedInUser();
        assertEquals("Omar", Store.str(user, "FirstName"));
        assertEquals("+971505555555", Store.str(user, "AuthorizationPhoneNumber"));
        assertEquals(2, StandInServer.start().store.where("records", "UserIdenedi", Store.str(user, "UserIdenedi")).size());

        // the Profile tab, made for the guest at the start, now shows the new account instead of the guest's sign-in
        View profile = Pages.profile(tabs);
        HttpWait.until(() -> !profile.findViewById(R.id.inguestlayout).isShown());
        assertFalse(profile.findViewById(R.id.inguestlayout).isShown());
        assertEquals("Omar Haddad", ((TextView) AsUser.shownIn(profile, "tvName")).getText().toString());
    }

    @Test public void signUp_withARegisteredNumber_getsTheAppsError() throws Exception {
        userWithPassword("+971506666666", "secret1");
        signUpAs("506666666");
        assertEquals(app.getString(R.string.error_message_sign_up_phone_number_already_exist), dialogMessage());
    }
}
