package com.belralor.lormetra.features.main.profile.groups.connectapps;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** The add-on form's rules for a Google Analytics connection: who may connect it, and how long its measurement id is. */
@RunWith(RobolectricTestRunner.class)
public class ConnectAppsTest {
    private SignedIn admin;

    @Before public void signIn() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        admin = SignedIn.newUser("Mona", "501234567");
    }

    @After public void stopServer() {
        StandInServer.stop();
    }

    /** The add-on screen as the connect-apps list opens it for a type not yet connected. */
    private static AddEditAddOnsActivity connect(String type) {
        AddonModel addOn = new AddonModel();
        addOn.setType(type);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditAddOnsActivity.class).putExtra(IdenediEnums.KEY_ADDON_OBJECT, addOn);
        return Robolectric.buildActivity(AddEditAddOnsActivity.class, intent).setup().get();
    }

    /** A member who does not administer the group gets the server's refusal: nothing is stored and the screen stays open. */
    @Test public void nonAdmin_cannotConnectAnApp() throws Exception {
        SignedIn.newUser("Sara", "501234568");
        AddEditAddOnsActivity screen = connect(IdenediEnums.ADD_ON_TYPE_GOOGLE_ANALYTICS);
        ((EditText) screen.findViewById(R.id.et_link)).setText("G-4XY7TQ2B");
        screen.findViewById(R.id.btnDoneNext).performClick();
        HttpWait.until(() -> Screens.dialogSays("Something went wrong on the server"));

        assertFalse(screen.isFinishing());
        assertTrue(StandInServer.start().store.where("group/" + admin.groupIdenedi + "/addon", "Type", "GoogleAnalytics").isEmpty());
    }

    /** A measurement id shorter than 8 characters keeps Next off. */
    @Test public void shortMeasurementId_keepsNextOff() {
        AddEditAddOnsActivity screen = connect(IdenediEnums.ADD_ON_TYPE_GOOGLE_ANALYTICS);
        ((EditText) screen.findViewById(R.id.et_link)).setText("G-4XY7T");
        assertFalse(screen.findViewById(R.id.btnDoneNext).isEnabled());
        ((EditText) screen.findViewById(R.id.et_link)).setText("G-4XY7TQ");
        assertTrue(screen.findViewById(R.id.btnDoneNext).isEnabled());
    }
}
