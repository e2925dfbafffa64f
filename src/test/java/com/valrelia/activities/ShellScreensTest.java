/*
 * Opens the module's shell activities through Robolectric, with no server involved. It checks that
 * each screen inflates a layout, that the navigation drawer starts on the applications destination
 * and can move to settings, and that sign-in with a malformed e-mail shows a dialog.
 */
package com.valrelia.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import com.valrelia.R;
import com.valrelia.activities.ui.profile.ESP_LIB_ProfileMainScreen;
import com.valrelia.activities.ui.settings.ESP_LIB_SettingMainScreen;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The module's own shell screens open from their intents with their layouts; sign-in refuses a malformed e-mail with a message. */
@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {

    @Test public void theShellScreensOpen() {
        for (Class<? extends Activity> screen : java.util.List.of(ESP_LIB_SplashScreenActivity.class, ESP_LIB_LoginActivity.class,
                ESP_LIB_ForgotPassword.class, ESP_LIB_SettingMainScreen.class, ESP_LIB_ProfileMainScreen.class)) {
            // setup() runs the activity through create, start and resume, so its content view is
            // in place before the check.
            Activity opened = Robolectric.buildActivity(screen).setup().get();
            // A child under android.R.id.content means a layout was set; the simple name labels
            // which screen failed.
            assertTrue(screen.getSimpleName(), ((ViewGroup) opened.findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }

    @Test public void theDrawerOpensOnTheApplicationsAndGoesToTheSettings() {
        ESP_LIB_NavigationDrawerActivity home = Robolectric.buildActivity(ESP_LIB_NavigationDrawerActivity.class).setup().get();
        // The controller comes from the nav host fragment, which exists only once setup() has run.
        NavController nav = Navigation.findNavController(home, R.id.nav_host_fragment);
        assertEquals(R.id.nav_applications, nav.getCurrentDestination().getId());

        nav.navigate(R.id.nav_settings);
        // Navigation's view updates are posted to the main looper, so it is drained before the
        // heading is read.
        ShadowLooper.idleMainLooper();
        // Compared against the string resource, so the check follows any change to the heading's
        // text.
        assertEquals(home.getString(R.string.esp_lib_text_settings), ((TextView) home.findViewById(R.id.headingtext)).getText().toString());
    }

    @Test public void signInRefusesAMalformedEmail() {
        ESP_LIB_LoginActivity login = Robolectric.buildActivity(ESP_LIB_LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.email_input)).setText("ahmed@");
        ((EditText) login.findViewById(R.id.password_input)).setText("secret1");
        login.findViewById(R.id.login_btn).performClick();
        // Any dialog shown after the click counts as the refusal message.
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
