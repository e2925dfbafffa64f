/*
 * Shared base for the app's screens. onCreate injects dependencies, applies a theme chosen from
 * group settings, build flavor and login state, sets the language, inflates the subclass layout
 * and registers for connectivity broadcasts and remote-config callbacks. Connectivity is tracked
 * in isNetworkConnected through a broadcast receiver held from onCreate to onDestroy, plus an
 * observer attached only between onResume and onPause. Each resume and each remote-config fetch
 * reruns the update check, which shows a cached new-version dialog unless a saved "later" date
 * snoozes it. The class also offers progress dialogs, keyboard hiding, logout cleanup, and login
 * and confirmation dialogs.
 */
package com.belralor.lormetra.core.platform;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lormetra.indicators.utils.IndicatorConfig;
import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.SplashActivity;
import com.belralor.lormetra.core.bus.ActivityResultBus;
import com.belralor.lormetra.core.bus.ActivityResultEvent;
import com.belralor.lormetra.core.bus.BusProvider;
import com.belralor.lormetra.core.helper.LocaleManager;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.CommonActions;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.DateTimeUtils;
import com.belralor.lormetra.core.helper.utils.NetworkUtils;
import com.belralor.lormetra.core.helper.view.MyProgressDialog;
import com.belralor.lormetra.core.ion.NetworkManager;
import com.belralor.lormetra.core.managers.FireBaseManager;
import com.belralor.lormetra.core.managers.ForceUpdateChecker;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.core.managers.MainTabsManager;
import com.belralor.lormetra.core.managers.PushNotificationsManager;
import com.belralor.lormetra.core.managers.RemoteConfigManager;
import com.belralor.lormetra.core.navigation.RouteActivity;
import com.belralor.lormetra.features.auth.AuthenticationDialogFragment;
import com.belralor.lormetra.features.auth.RequiresLoginAction;
import com.belralor.lormetra.features.chat.helper.views.MyChatProgressDialog;
import com.belralor.lormetra.features.others.ConfirmationDialogFragment;
import com.belralor.lormetra.features.sync.SyncUtils;
import com.belralor.lormetra.features.utils.ActivityResultHelper;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Observable;

import javax.inject.Inject;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

public abstract class BaseActivity extends SupportActivity implements IConectivityObserver, RemoteConfigManager.OnRemoteConfigFetchListener {

    /**
     * Request code passed to requestPermissions by phonePermission, so a permission result can be
     * matched to the call-phone request.
     */
    public static final int CALL_PHONE = 1;
    /**
     * One-shot flag: getCurrentThemeResId switches to LoginTheme when it is true and then resets
     * it. To take effect, it must be set before setAppTheme runs in onCreate.
     */
    public boolean isCameForAuthenticatorActivity;


    /**
     * Created in onCreate and also handed to GroupsManager and MainTabsManager, so it is null
     * before onCreate runs.
     */
    public CommonActions ca;
    private NetworkChangeReceiver mNetworkReceiver;
    /**
     * Set only by updateNetworkStatus: on create, on each resume and on each observer
     * notification.
     */
    public boolean isNetworkConnected;

    private MyProgressDialog mProgressDialog;
    private MyChatProgressDialog mChatProgressDialog;

    /**
     * Registered while the activity is being constructed, before onCreate, so it is ready before
     * the activity starts.
     */
    protected final ActivityResultHelper<Intent, ActivityResult> activityLauncher = ActivityResultHelper.registerActivityForResult(this);
    @Inject
    public PreferencesHelper preferencesHelper;
    /**
     * Built once by showNewAppVersionDialog and reused; it is dismissed in onDestroy and finish.
     */
    MaterialDialog newAppVersionDialog;

    /**
     * Injection runs first so preferencesHelper is set before it is used later in onCreate. The
     * theme and language are applied before super.onCreate and before any layout is inflated, so
     * the views pick them up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((AndroidApplication) getApplication()).getAppComponent().inject(this);

        setAppTheme();
        //   Setting setAppLangua
        if (GroupsManager.getInstance().isLanguageAr()) {
            AndroidApplication.Companion.setAppLangua("ar");
        }
        // This check comes after the Arabic one, so French wins if both report true.
        if (GroupsManager.getInstance().isLanguageFr()) {
            AndroidApplication.Companion.setAppLangua("fr");
        }
        // When neither check matches, the previously stored language value is applied again.
        AndroidApplication.Companion.setAppLanguage(AndroidApplication.Companion.getAppLangua(), this);

        super.onCreate(savedInstanceState);
        BusProvider.bus().register(this);
        // A layoutId of -1 lets a subclass skip setContentView and set up its own content.
        if (layoutId() != -1) {
            setContentView(layoutId());
        }
        // Binding happens after setContentView so the bound views already exist.
        ButterKnife.bind(this);

        // The same helper instance is shared with the two managers, so they act through this
        // activity.
        ca = new CommonActions(this);
        GroupsManager.getInstance().setCa(ca);
        MainTabsManager.getInstance().setCa(ca);

        preferencesHelper.getUserConfigObject();

        // The receiver stays registered until onDestroy unregisters it.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        mNetworkReceiver = new NetworkChangeReceiver();
        registerReceiver(mNetworkReceiver, filter);

        // Sets the flag right away instead of waiting for the first connectivity broadcast.
        updateNetworkStatus();
        // The listener reruns the update-dialog check whenever a remote-config fetch finishes.
        RemoteConfigManager.getInstance().setOnRemoteConfigFetchListener(this);

    }

    //Call permission for calling
    public void phonePermission() {

        // Runtime permissions exist only from API 23. Below that, nothing is requested, and a
        // request is made only when the permission is not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (checkSelfPermission(Manifest.permission.CALL_PHONE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new
                        String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE);

            }

        }

    }


    /**
     * Wraps the base context through LocaleManager so resources resolve in the chosen locale from
     * the very start.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.setLocale(newBase));
    }

    /**
     * Applies the resolved style with force set to true, so its attributes overwrite those already
     * in the theme.
     */
    protected void setAppTheme() {
        int currentTheme = getCurrentThemeResId();
        this.getTheme().applyStyle(currentTheme, true);
    }

    public void hideSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);

        // Hiding needs a window token, so nothing happens when no view has focus or the focused
        // view is not attached.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }

    }

    public void showSoftKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        View view = this.getCurrentFocus();
        if (view != null) {
            imm.showSoftInput(view, 0);
        }

    }

    /**
     * Walks the view tree recursively. Every non-EditText view, including containers, gets a
     * listener that hides the keyboard on touch.
     */
    public void setupUI(View view) {

//Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard();
                    // Returning false leaves the touch unconsumed, so the view's normal click and
                    // scroll handling still runs.
                    return false;
                }

            });
        }

//If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView);
            }
        }
    }


    /**
     * Precedence, from lowest to highest: the default AppTheme, the login theme, the flavor themes
     * (the last matching flavor check wins), and finally the group theme id. For example, a group
     * theme id of 4 gives MidNightBlue even on a Teal flavor, while id 0 keeps the flavor choice.
     */
    public int getCurrentThemeResId() {
        /*
        * 1 Default
        * 2 Teal
        * 3 Pink Orange
        * 4 Midnight Blue
        * 5 Yellow Orange
        * 6 Azure
        * 7 Lightish Blue
        * 8 Blue
        * 9 Purple
        * 10 Black
        * 11 Gold
        * 12 Atlantis
        * */
        int theme_id = R.style.AppTheme;
        int groudIdThemeId = GroupsManager.getInstance().getGroupAppAppearanceAddOnThemeId();
        AppLogger.INSTANCE.d("onSetTheme", groudIdThemeId + "");


        // Resetting the flag here means only the next theme lookup gets the login style.
        if (isCameForAuthenticatorActivity) {
            theme_id = R.style.LoginTheme;
            isCameForAuthenticatorActivity = false;
        }


        if (AndroidApplication.Companion.isStemeXeBahrainCouncilFlavor()) {
            theme_id = R.style.AppTheme_Gold_Bahrain;
        }

        if (AndroidApplication.Companion.isStemeXeEBuildFlavor() || AndroidApplication.Companion.isStemeXevvipbahrainFlavor()) {
            theme_id = R.style.AppTheme_YellowishOrange;
        }
        if (AndroidApplication.Companion.isStemeXeAlberwazFlavor()) {
            theme_id = R.style.AppTheme_Purplish;
        }


        if (AndroidApplication.Companion.isStemeXeNSCPFlavor()) {
            theme_id = R.style.AppTheme_LightishBlue;
        }
        if (AndroidApplication.Companion.isStemeXeAMSFlavor())
            theme_id = R.style.AppTheme_Teal;

        if (AndroidApplication.Companion.isMyDayFlavor())
            theme_id = R.style.AppTheme_Teal;


        // The splash screen stops here and never takes the group theme.
        if (this instanceof SplashActivity) {
            return theme_id;
        }


        switch (groudIdThemeId) {
            case 1:
                theme_id = R.style.AppTheme;

                break;
            case 2:
                theme_id = R.style.AppTheme_Teal;

                break;
            case 3:
                theme_id = R.style.AppTheme_PinkishOrange;
                break;
            case 4:
                theme_id = R.style.AppTheme_MidNightBlue;
                break;
            case 5:
                theme_id = R.style.AppTheme_YellowishOrange;
                break;
            case 6:
                theme_id = R.style.AppTheme_Azure;
                break;
            case 7:
                theme_id = R.style.AppTheme_LightishBlue;
                break;
            case 8:
                theme_id = R.style.AppTheme_Blue;
                break;
            case 9:
                theme_id = R.style.AppTheme_Purplish;
                break;
            case 10:
                theme_id = R.style.AppTheme_Black;
                break;
            case 11:
                theme_id = R.style.AppTheme_Gold;
                break;
            case 12:
                theme_id = R.style.AppTheme_Atlantis;
                break;
            // Ids outside 1 to 12 leave the earlier choice untouched.
            default:
                break;
        }
        return theme_id;
    }


    /**
     * A toolbar is installed only when no action bar exists yet. The up button, home button, logo
     * and title are then all turned off.
     */
    protected void setupActionBar(Toolbar toolbar) {

        if (getSupportActionBar() == null) {
            setSupportActionBar(toolbar);
        }
        if (getSupportActionBar() != null) {

            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setHomeButtonEnabled(false);
            getSupportActionBar().setDisplayUseLogoEnabled(false);

            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    /**
     * Return -1 to make onCreate skip setContentView.
     */
    public abstract int layoutId();


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home item behaves like the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }


        return super.onOptionsItemSelected(item);
    }


    /**
     * Called from onCreate, onResume and the observer callback, so it runs on those paths only and
     * not directly from the receiver.
     */
    public void updateNetworkStatus() {

        if (NetworkUtils.checkConnection(this)) {
            isNetworkConnected = true;
            AppLogger.INSTANCE.d("Connection Changed", "Connected");
        } else {
            isNetworkConnected = false;
            AppLogger.INSTANCE.d("Connection Changed", "Disconnected");
        }
    }


    public void showProgress() {
        // A new dialog is made only when none is showing, so repeated calls don't stack dialogs.
        // Failures while creating or showing it are printed and ignored.
        if (mProgressDialog == null || !mProgressDialog.isShowing()) {
            try {
                mProgressDialog = new MyProgressDialog(this);
                mProgressDialog.setCancelable(true);
                mProgressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void hideProgress() {
        try {
            // Cancels only a dialog that is showing. Exceptions are printed and swallowed, the
            // same as in showProgress.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike showProgress, this dialog can't be cancelled by the user and has no exception guard.
     */
    public void showChatRoomProgress() {
        if (mChatProgressDialog == null || !mChatProgressDialog.isShowing()) {
            mChatProgressDialog = new MyChatProgressDialog(this);
            mChatProgressDialog.setCancelable(false);
            mChatProgressDialog.show();
        }
    }

    public void hideChatRoomProgress() {
        if (mChatProgressDialog != null && mChatProgressDialog.isShowing()) {
            mChatProgressDialog.cancel();
        }
    }

    /**
     * Delegates to the shared CommonActions, so it requires onCreate to have run.
     */
    public void showError(com.belralor.lormetra.core.ion.Error error) {
        ca.showError(error);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops observer callbacks while paused. onResume adds the observer again.
        NetworkChangeReceiver.getObservable().deleteObserver(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(mNetworkReceiver);

        if (newAppVersionDialog != null) {
            newAppVersionDialog.dismiss();
        }
    }


    @Override
    public void finish() {
        super.finish();
        // Dismissing here as well as in onDestroy closes the update dialog as soon as the screen
        // starts finishing.
        if (newAppVersionDialog != null) {
            newAppVersionDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is added here and removed in onPause, so connectivity updates arrive only
        // while the screen is in the foreground.
        NetworkChangeReceiver.getObservable().addObserver(this);
        updateNetworkStatus();

        // onResume already runs on the UI thread, so this block runs at once. The isFinishing
        // check skips the update dialog for a screen that is closing.
        runOnUiThread(() ->
        {
            if (!this.isFinishing()) {
                checkAndShowNewAppVersionDialog();
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Rebroadcasts every result on the ActivityResultBus queue so that other listeners can
        // react to it.
        ActivityResultBus.getInstance().postQueue(new ActivityResultEvent(requestCode, resultCode, data));
    }

    /**
     * Observer callback triggered through NetworkChangeReceiver's observable, which refreshes
     * isNetworkConnected.
     */
    @Override
    public void update(Observable observable, Object o) {
        updateNetworkStatus();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    /**
     * Fragment transitions inside this activity use horizontal slide animations.
     */
    @Override
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultHorizontalAnimator();
    }


    protected void changeStatusBarColor(boolean lightStatusBar) {
        // Status-bar colouring needs API 21. The bar is made transparent whether or not
        // lightStatusBar is set.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = getWindow();
            if (lightStatusBar) {
                // With these flags, the content lays out behind the status bar.
                w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            }
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // finally change the color
            w.setStatusBarColor(Color.TRANSPARENT);
        }
    }


    /**
     * Same recursive walk as setupUI, but hides the keyboard through CommonActions. The listener
     * returns false so touches still pass through.
     */
    public void setupKeyboardHideListener(View view) {

//Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener((v, event) -> {
                ca.hideKeyboard(this);
                return false;
            });
        }

//If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupKeyboardHideListener(innerView);
            }
        }
    }


    protected void checkAndShowNewAppVersionDialog() {
        // The callback runs only when ForceUpdateChecker reports that an update is needed. It then
        // decides whether to show or dismiss the dialog.
        ForceUpdateChecker.with(this).onUpdateNeeded((updateUrl, forceUpdate) -> {
                    boolean toUpdate = false;
                    try {
                        boolean snoozeOk = false;
                        // The saved date is the one the Later button stores, one day ahead of the
                        // moment it was tapped.
                        Date laterDialogDate = preferencesHelper.getObjectByClass(AppPreferencesHelper.Companion.getPREF_KEY_NEW_APP_DIALOG_LATER_DATE(), Date.class);
                        // The dialog is snoozed while the "later" date is still ahead
                        if (laterDialogDate == null || !DateTimeUtils.isBeforeDay(DateTimeUtils.nowUTC(), laterDialogDate)) {
                            snoozeOk = true;
                        }

                        // A forced update always shows the dialog. Otherwise it shows only when
                        // not snoozed. For example, after Later is tapped, a resume on the same
                        // day stays hidden, and the dialog returns once the saved day is reached.
                        toUpdate = forceUpdate || snoozeOk;
                        if (toUpdate) {
                            showNewAppVersionDialog(updateUrl, forceUpdate);
                        } else {
                            if (newAppVersionDialog != null) {
                                newAppVersionDialog.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
        ).check();
    }

    /**
     * The dialog is built only on the first call. Its Later label and click handling are fixed
     * then, so a later call with a different forceUpdate value reuses the first dialog.
     */
    protected void showNewAppVersionDialog(String updateUrl, boolean forceUpdate) {
        if (newAppVersionDialog == null) {
            newAppVersionDialog = new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .titleColor(ca.getResourceColor(R.color.black))
                    .title("New Version Available")
                    .content("A new version of this app is available in the Play Store, Please download new version to use the App.")
                    .positiveColor(ca.getResourceColorByAttr(R.attr.colorPrimary))
                    .positiveText("Update Now")
                    .negativeText(forceUpdate ? "" : "Later")
                    .negativeColor(ca.getResourceColorByAttr(R.attr.colorPrimary))
                    .onAny((dialog, which) -> {
                        // Update Now opens updateUrl with an ACTION_VIEW intent. Later saves a
                        // snooze date one day ahead. Both paths then dismiss the dialog.
                        switch (which) {
                            case POSITIVE: {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
                                // NEW_TASK starts the viewer in its own task.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                            break;

                            case NEGATIVE: {

                                Calendar calendar = new GregorianCalendar();
                                // The snooze length is one calendar day from the current time.
                                int snoozeDays = 1;
                                calendar.add(Calendar.DATE, snoozeDays);
                                Date laterDate = calendar.getTime();
                                preferencesHelper.saveObject(AppPreferencesHelper.Companion.getPREF_KEY_NEW_APP_DIALOG_LATER_DATE(), laterDate);

                            }
                            break;
                        }

                        // The dialog can't be cancelled, so this dismiss is the only way its
                        // buttons close it.
                        dialog.dismiss();
                    })
                    .build();
        }

        // show() is skipped when the dialog is already visible, so repeated checks don't reopen
        // it.
        if (newAppVersionDialog != null && !newAppVersionDialog.isShowing()) {
            newAppVersionDialog.show();
        }
    }

    /**
     * Reruns the update check after every fetch, whether it succeeded or failed.
     */
    @Override
    public void onRemoteConfigFetched(boolean success) {
        checkAndShowNewAppVersionDialog();
    }

    /**
     * Drops the current group object and the pending intent extras held in singletons so they
     * don't carry over.
     */
    public void clearObjects() {
        GroupsManager.getInstance().setLormetraGroupObject(null);
        FireBaseManager.getInstance().setIntentExtraData(null);
    }

    /**
     * Teardown order matters: network requests and notifications are stopped first. The registered
     * token is read before clearPreference erases it. Then caches, the sync account, analytics
     * identifiers and the language are reset, and RouteActivity is started before this screen
     * finishes.
     */
    public void logout() {
        NetworkManager.getInstance().cancelAllNetworkRequests();
        PushNotificationsManager.getInstance().clearAllNotifications();
        String tokenRegisteredOnServer = preferencesHelper.getStringPreference(AppPreferencesHelper.Companion.getPREF_KEY_REGISTERED_DEVICE_TOKEN_TO_SERVER());
        IndicatorConfig.Companion.cleanComponentResourcesOnLogout();
        // Unregistering is attempted only when a token was saved on the server.
        if (!CommonObjects.testEmpty(tokenRegisteredOnServer))
            GroupsManager.getInstance().unRegisterDeviceTokenForGroupPush(tokenRegisteredOnServer);

        GroupsManager.getInstance().setLoggedInUserCacheGroupsList(null);
        preferencesHelper.clearPreference();
        SyncUtils.removeAccount(this);
        FirebaseAnalytics.getInstance(this).setUserId(null);
        FirebaseAnalytics.getInstance(this).setUserProperty("idenedi", null);
        clearObjects();
        // The language goes back to English for the logged-out state.
        AndroidApplication.Companion.setAppLanguage("en", this);
        LocaleManager.setNewUserPreferredLang(this, "en");
        startActivity(new Intent(this, RouteActivity.class));
        finish();
    }

    /**
     * Kept and reused across calls so only one authentication dialog instance exists per activity.
     */
    AuthenticationDialogFragment authenticationDialogFragment;

    /**
     * Each call replaces the pending action on the shared fragment, so only the latest action is
     * kept. The fragment can't be cancelled and is shown only when it is not already visible.
     */
    public void onLoginRequiredActionPerformed(RequiresLoginAction requiresLoginAction) {

        if (authenticationDialogFragment == null) {
            authenticationDialogFragment = AuthenticationDialogFragment.newInstance(this);
        }
        authenticationDialogFragment.setRequiresLoginAction(requiresLoginAction);
        authenticationDialogFragment.setCancelable(false);

        if (!authenticationDialogFragment.isVisible()) {
            authenticationDialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    /**
     * Creates a new fragment on every call, with an empty tag, and routes its button callbacks to
     * the given listener.
     */
    public void showAppThemeConfirmationDialog(String title, String message, String leftActionText, String rightActionText, ConfirmationDialogFragment.ConfirmationDialogButtonsListener mConfirmationDialogButtonsListener) {
        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance(title, message, leftActionText, rightActionText);
        confirmationDialogFragment.setConfirmationDialogButtonsListener(mConfirmationDialogButtonsListener);
        confirmationDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * Same as showAppThemeConfirmationDialog, but also passes showCheckBox to the fragment.
     */
    public void showAppThemeAdminConfirmationDialog(String title, String message, String leftActionText, boolean showCheckBox, String rightActionText, ConfirmationDialogFragment.ConfirmationDialogButtonsListener mConfirmationDialogButtonsListener) {
        ConfirmationDialogFragment confirmationDialogFragment = ConfirmationDialogFragment.newInstance(title, message, showCheckBox, leftActionText, rightActionText);
        confirmationDialogFragment.setConfirmationDialogButtonsListener(mConfirmationDialogButtonsListener);
        confirmationDialogFragment.show(getSupportFragmentManager(), "");
    }

    /**
     * On a touch-down outside the focused EditText's visible area, the field loses focus and the
     * keyboard is hidden.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                // Raw screen coordinates are compared with the field's global visible rectangle.
                if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                    view.clearFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touched view still receives it.
        return super.dispatchTouchEvent(event);
    }
}
