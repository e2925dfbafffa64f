package com.belralor.lormetra.features.main.businesscard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.responsebeans.contacts.UserRecord;
import com.belralor.lormetra.core.managers.UserRecordsAndCardsManager;
import com.belralor.lormetra.features.main.profile.Pages;
import com.belralor.lormetra.features.others.microsoftLogin.MicrosoftAuth2WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 18: my business card from the More tab: a phone, an e-mail and a location added to my records (the same location twice refused, a calendar's import going to the Microsoft sign-in), put on the card, shared and shown as a QR code. */
@RunWith(RobolectricTestRunner.class)
public class MyBusinessCardFragmentTest {
    @After public void stopServer() {
        StandInServer.stop();
    }

    /** Adds a contact method of this kind from the card's edit screen: its form saves it and both screens lead back. */
    private static void add(Activity edit, String kind, String label, String field, String value, boolean withCountryCode) throws Exception {
        AsUser.pressText(edit, "Add contact method");
        Activity methods = AsUser.next(edit);
        AsUser.pressText(methods, kind);
        Activity form = AsUser.next(methods);
        AsUser.type(form, "actLabel", label);
        AsUser.type(form, field, value);
        if (withCountryCode) {
            AsUser.type(form, "etCode", "+971");
            assertEquals("United Arab Emirates", ((TextView) form.findViewById(R.id.etCountry)).getText().toString());
        }
        AsUser.press(form, "btnSave");
        HttpWait.until(form::isFinishing);
        Pages.back(form, methods);
        Pages.back(methods, edit);
    }

    /**
     * The office's location from the card's edit screen, its country found in the country list by the picker's search:
     * gives the contact methods screen and the location's form, once Save is pressed.
     */
    private static Activity[] location(Activity edit) throws Exception {
        AsUser.pressText(edit, "Add contact method");
        Activity methods = AsUser.next(edit);
        AsUser.pressText(methods, "Location");
        Activity form = AsUser.next(methods);
        AsUser.type(form, "actLabel", "Office");
        AsUser.press(form, "etCountry");
        View picker = ((androidx.fragment.app.DialogFragment) ((androidx.fragment.app.FragmentActivity) form).getSupportFragmentManager()
                .findFragmentByTag("COUNTRY_PICKER")).getDialog().getWindow().getDecorView();
        AsUser.type(picker, "country_picker_search", "Jordan");
        AsUser.pressText(AsUser.shownIn(picker, "country_picker_lv"), "Jordan");
        assertEquals("Jordan", ((TextView) form.findViewById(R.id.etCountry)).getText().toString());
        AsUser.type(form, "etCity", "Amman");
        AsUser.type(form, "etAddress", "12 Rainbow Street");
        AsUser.press(form, "btnSave");
        return new Activity[]{methods, form};
    }

    @Test public void aPhoneAndAnEmail_areAddedPutOnTheCard_andShared() throws Exception {
        SignedIn me = SignedIn.newUser("Mona", "501234567");
        Activity main = AsUser.start();
        Pages.more(main, "Contact card");
        View card = Pages.page(main, MyBusinessCardFragment.class);
        AsUser.pressText(card, "Create contact card");
        Activity edit = AsUser.next(main);
        add(edit, "Phone", "Work", "etNumber", "501112222", true);
        add(edit, "Email", "Office", "etEmail", "mona@office.example.com", false);

        // a calendar's import opens the Microsoft sign-in for the client id the server keeps, which answers signed out: back
        AsUser.pressText(edit, "Add contact method");
        Activity methods = AsUser.next(edit);
        AsUser.pressText(methods, "Calendar");
        Activity calendar = AsUser.next(methods);
        AsUser.pressText(calendar, "Import from Microsoft calendar");
        Activity signIn = AsUser.next(calendar);
        assertEquals(MicrosoftAuth2WebActivity.class, signIn.getClass());
        assertEquals(Store.str(StandInServer.start().store.find("accountproviders", "Name", "microsoft"), "ClientId"), signIn.getIntent().getStringExtra("clientId"));
        for (Activity[] step : new Activity[][]{{signIn, calendar}, {calendar, methods}, {methods, edit}}) {
            AsUser.press(step[0], "ibToolbarBack");
            AsUser.back(step[0], step[1]);
        }

        // a location
        Activity[] adding = location(edit);
        HttpWait.until(adding[1]::isFinishing);
        Pages.back(adding[1], adding[0]);
        Pages.back(adding[0], edit);
        ViewGroup rows = edit.findViewById(R.id.rvUserContacts);
        HttpWait.until(() -> rows.getChildCount() == 3);

        // the same location again is refused: it is already in my records
        adding = location(edit);
        Pages.pressButton(Pages.dialog("already in your contacts"), "OK");
        assertFalse(adding[1].isFinishing());
        AsUser.press(adding[1], "ibToolbarBack");
        AsUser.back(adding[1], adding[0]);
        AsUser.press(adding[0], "ibToolbarBack");
        AsUser.back(adding[0], edit);
        int locations = 0;
        for (UserRecord record : mine()) if ("PostalAddress".equals(record.Type)) locations++;
        assertEquals(1, locations);

        // all three are put on the card
        for (int i = 0; i < rows.getChildCount(); i++) AsUser.pressIn(rows.getChildAt(i), "ivShowHide");
        AsUser.press(edit, "btnSave");
        HttpWait.until(edit::isFinishing);
        Pages.back(edit, main);
        HttpWait.until(() -> Screens.text(card, "mona@office.example.com") != null);
        assertNotNull(Screens.text(card, "mona@office.example.com"));
        assertNotNull(Screens.text(card, "50 111 2222"));
        assertNotNull(Screens.text(card, "12 Rainbow Street, Amman, Jordan"));
        UserRecord location = null;
        for (UserRecord record : mine()) if ("PostalAddress".equals(record.Type)) location = record;
        assertEquals("12 Rainbow Street", location.Value);
        assertEquals("Amman", location.City);
        assertEquals(3, UserRecordsAndCardsManager.getInstance().getCardContactRecords(mine(), me.groupIdenedi).size());

        // shared as a link to the card, and shown as a QR code of such a link
        AsUser.pressIn(card, "btnShareMyBusinessCard");
        HttpWait.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent share = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String shared = share.getStringExtra(Intent.EXTRA_TEXT);
        AsUser.pressIn(card, "btnShowBarCode");
        String link = Screens.text(Pages.dialog("/c/"), "/c/").getText().toString();
        assertTrue(link, link.startsWith(StandInServer.BASE));
        assertTrue(shared, shared.contains(link.substring(0, link.indexOf("/c/") + 3)));
    }

    private static java.util.ArrayList<UserRecord> mine() throws InterruptedException {
        androidx.lifecycle.MutableLiveData<com.belralor.lormetra.core.ion.responsebeans.contacts.UserContactsBean> records = new androidx.lifecycle.MutableLiveData<>();
        UserRecordsAndCardsManager.getInstance().getUserRecordsApi("", records, null);
        HttpWait.until(() -> records.getValue() != null);
        return records.getValue().getContacts();
    }
}
