/*
 * Base activity with helpers its subclasses share: hiding and showing the soft keyboard, swapping
 * fragments through FragmentUtils, and showing a no-internet alert. Its onCreate switches night
 * mode off for the whole app each time a subclass calls super.onCreate.
 */
package ui.activities;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import interfaces.DialogListener;

import java.util.Locale;

import ui.CustomDialogs.AlertDailog;

import utils.FragmentUtils;
import utils.LocaleHelper;

public class BaseActivity extends AppCompatActivity {


    /**
     * Hides the keyboard for the focused view. With no focused view, getCurrentFocus returns null,
     * and the exception that follows is swallowed, so the call does nothing.
     */
    public void closeKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Takes the window token from the given activity's root view rather than the focused view, so
     * a token exists even when nothing has focus, and any failure is only printed.
     */
    public void closeKeyboard(Activity activity) {
        try {
            InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getRootView().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void replaceFragmentWithAnimation(FragmentManager fragmentManager, Fragment fragment, boolean addToBackStack, String fragmentName) {
        FragmentUtils.replaceFragmentWithAnimation(fragmentManager, fragment, addToBackStack, fragmentName);
    }

    public void replaceFragmentWithoutAnimation(FragmentManager fragmentManager, Fragment fragment, boolean addToBackStack, String fragmentName) {
        // Same as the animated variant except that it calls the no-animation helper, passing null
        // as its fifth argument.
        FragmentUtils.replaceFragmentWithoutAnimation(fragmentManager, fragment, addToBackStack, fragmentName, null);
    }

    /**
     * The dialog's positive button only dismisses it, and its negative callback does nothing.
     */
    public void showNoInternetConnection(Activity activity) {
        final AlertDailog alertDailog = new AlertDailog(activity, "No Internet", "Please check internet connection");
        alertDailog.setDialogListener(new DialogListener() {
            @Override
            public void onPositiveClicked() {
                alertDailog.dismiss();
            }

            @Override
            public void onNegativeClicked() {

            }
        });
        alertDailog.show();
    }

    public void showSoftKeyboardForView(final View view) {
        // Posting to the view's queue runs the request after pending layout work, so the view is
        // attached when showSoftInput is asked to focus on it.
        view.post(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setDefaultNightMode applies to the whole process, so every activity stays in light mode,
        // not just this one.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
    }

    /**
     * Builds a Locale from the language LocaleHelper returns, makes it the JVM default and pushes
     * it into this activity's resource configuration.
     */
    private void changeLocale(BaseActivity activity) {
        Locale locale = new Locale(LocaleHelper.getLanguage(getApplicationContext()));
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }


}
