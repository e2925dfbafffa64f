package com.belralor.lormetra.features.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.features.stemexe.CodeByEmailDialogFragment;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;
import utils.SignedIn;

/** Job 17: my account settings: the group's notification e-mail confirmed by the code sent to it, and a change of name. */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsActivityTest {
    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After public void stopServer() {
        StandInServer.stop();
    }

    private static <T extends Fragment> T shown(AccountSettingsActivity screen, Class<T> type) throws InterruptedException {
        HttpWait.until(() -> screen.getSupportFragmentManager().getFragments().stream().anyMatch(type::isInstance));
        return type.cast(screen.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get());
    }

    private static AccountSettingsActivity open() throws InterruptedException {
        AccountSettingsActivity screen = Robolectric.buildActivity(AccountSettingsActivity.class).setup().get();
        TextView email = screen.findViewById(R.id.tvValueEmail);
        HttpWait.until(() -> email.getText().length() > 0);
        return screen;
    }

    @Test public void theNotificationEmail_isKeptWithTheCodeSentToIt() throws Exception {
        SignedIn.newUser("Mona", "501234567");
        AccountSettingsActivity screen = open();
        TextView email = screen.findViewById(R.id.tvValueEmail);
        assertEquals("Mona", ((TextView) screen.findViewById(R.id.tvFirstName)).getText().toString());
        assertEquals("Provide notification email", email.getText().toString());

        email.performClick();
        NotificationEmailDialogFragment ask = shown(screen, NotificationEmailDialogFragment.class);
        ((EditText) ask.getView().findViewById(R.id.etemail)).setText("mona@example.com");
        ask.getView().findViewById(R.id.btdone).performClick();
        CodeByEmailDialogFragment confirm = shown(screen, CodeByEmailDialogFragment.class);
        String code = StandInServer.start().code("mona@example.com");

        ((EditText) confirm.getView().findViewById(R.id.etcode)).setText(code);
        confirm.getView().findViewById(R.id.btdone).performClick();
        HttpWait.until(() -> email.getText().toString().equals("mona@example.com"));
        assertEquals("mona@example.com", email.getText().toString());
    }

    @Test public void theNameDialog_savesOnlyAChangedFullName() throws Exception {
        SignedIn me = SignedIn.newUser("Mona", "501234567");
        AccountSettingsActivity screen = open();
        EditProfileNameDialogFragment.newInstance(screen).show(screen.getSupportFragmentManager(), "");
        EditProfileNameDialogFragment dialog = shown(screen, EditProfileNameDialogFragment.class);
        EditText first = dialog.getView().findViewById(R.id.etFirstName);
        EditText last = dialog.getView().findViewById(R.id.etLastName);
        assertEquals("Mona", first.getText().toString());
        assertFalse(dialog.getView().findViewById(R.id.btnDone).isEnabled());

        last.setText("");
        first.setText("Muna");
        assertFalse(dialog.getView().findViewById(R.id.btnDone).isEnabled());
        last.setText("Haddad");
        assertTrue(dialog.getView().findViewById(R.id.btnDone).isEnabled());

        dialog.getView().findViewById(R.id.btnDone).performClick();
        HttpWait.until(() -> "Haddad".equals(UserConfig.getInstance().getLastName()));
        assertEquals("Muna Haddad", UserConfig.getInstance().getFullName());
        JsonObject stored = StandInServer.start().store.find("users", "UserIdenedi", me.userIdenedi);
        assertEquals("Muna", Store.str(stored, "FirstName"));
        assertEquals("Haddad", Store.str(stored, "LastName"));
    }
}
