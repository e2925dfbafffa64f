/*
 * Opens AddEditEmailContactActivity directly through Robolectric, fills in a label and an e-mail,
 * presses Save, and checks the outcome against the records the server returns. An address without
 * a domain puts an error on the field, keeps the form open and adds no record. A valid address is
 * saved and closes its form. The same address entered again under another label, with the saved
 * records passed in as the intent extra, is refused with a dialog and still leaves one record. The
 * server is stopped after each test.
 */
package com.belralor.lormetra.features.main.businesscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserContactsBean;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.managers.UserRecordsAndCardsManager;
import com.belralor.lormetra.features.main.profile.contacts.AddEditEmailContactActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import standin.server.StandInServer;
import utils.HttpWait;
import utils.SignedIn;

/** A contact method the form refuses: an invalid e-mail, or one already among my records. */
@RunWith(RobolectricTestRunner.class)
public class EditMyBusinessCardActivityTest {
    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @After public void stopServer() {
        StandInServer.stop();
    }

    /**
     * The records in the intent extra are what the form compares a new address against. The first
     * two calls pass null, and the repeat passes the freshly fetched list.
     */
    private static AddEditEmailContactActivity addEmail(ArrayList<UserRecord> mine, String label, String email) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditEmailContactActivity.class).putParcelableArrayListExtra(IdenediEnums.KEY_EXTRA_USER_RECORDS, mine);
        AddEditEmailContactActivity add = Robolectric.buildActivity(AddEditEmailContactActivity.class, intent).setup().get();
        ((EditText) add.findViewById(R.id.actLabel)).setText(label);
        ((EditText) add.findViewById(R.id.etEmail)).setText(email);
        add.findViewById(R.id.btnSave).performClick();
        return add;
    }

    /**
     * Asks the records manager for the user's contacts into a new LiveData and waits until a value
     * is posted, so the returned list reflects what the server holds at that moment.
     */
    private static ArrayList<UserRecord> myRecords() throws InterruptedException {
        MutableLiveData<UserContactsBean> records = new MutableLiveData<>();
        UserRecordsAndCardsManager.getInstance().getUserRecordsApi("", records, null);
        HttpWait.until(() -> records.getValue() != null);
        return records.getValue().getContacts();
    }

    @Test public void anInvalidOrRepeatedEmail_isNotSent() throws Exception {
        SignedIn.newUser("Mona", "501234567");
        // The address has no domain after the at sign, so the form should show its error and send
        // nothing.
        AddEditEmailContactActivity add = addEmail(null, "Work", "mona@");
        assertEquals("Enter a valid e-mail address", ((TextInputLayout) add.findViewById(R.id.iplEmail)).getError().toString());
        assertFalse(add.isFinishing());
        assertTrue(myRecords().isEmpty());

        // Waiting on the new form's isFinishing confirms the valid address was saved before the
        // records are fetched again.
        HttpWait.until(addEmail(null, "Work", "mona@work.example")::isFinishing);
        // The label differs from the saved one, so the refusal can rest only on the repeated
        // address.
        add = addEmail(myRecords(), "Home", "mona@work.example");
        assertEquals("This e-mail is already in your contacts.", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertFalse(add.isFinishing());
        // Still one record, showing the refused repeat was never sent.
        assertEquals(1, myRecords().size());
    }
}
