/*
 * Checks that a message to a product's owner with a malformed e-mail is refused. The test seeds
 * the owner's product, the app's LeadLine account and the product's LeadLine record. Then, as a
 * second user, it goes from the Products tab to the product page and its Owner section, then
 * Contact owner and Leave a message. It submits "sami at example" and checks the field error, that
 * the screen stays open, and that the server holds no lead for the owner. The server starts once
 * for the class and stops after it.
 */
package com.belralor.lormetra.features.main.products.details.schedulemeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.products.Products;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.SignedIn;

/** Job 15's rule for a message to a product's owner: an invalid e-mail is refused and no lead is left on LeadLine. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMeetingDetailsActivityTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void aMessageWithAnInvalidEmail_isRefusedAndNoLeadIsLeft() throws Exception {
        SignedIn owner = SignedIn.newUser("Nour", "501700001");
        Store store = StandInServer.start().store;
        // Type and category are null. The returned id links the LeadLine record below to this
        // product.
        String id = Products.product("Fleet Tracker", "Tracks vans", owner.userIdenedi, null, null);
        // the owner registered the product on LeadLine, where the app has its account
        store.add("users", Store.obj("UserIdenedi", "leadline-app", "AuthorizationEmail", RuntimeEnvironment.getApplication().getString(R.string.lead_line_credential_email)));
        store.add("passwords", Store.obj("UserIdenedi", "leadline-app", "Password", RuntimeEnvironment.getApplication().getString(R.string.lead_line_credential_password)));
        // The record is keyed by technadoptId. Its owner id, "OWN-" plus the product id, is what
        // the final assertion searches leads by.
        store.add("leadline/product", Store.obj("technadoptId", id, "productId", "LL-" + id, "productOwnerId", "OWN-" + id,
                "productOwnerName", "Nour", "productName", "Fleet Tracker", "actions",
                Store.obj("contactMeAfterGitex", Store.obj("actionId", "A-2", "actionCategoryCode", "CONTACT_LATER", "actionCategoryTitle", "Contact me later"))));
        SignedIn user = SignedIn.newUser("Sami", "501700002");
        Products.tab(user);

        Activity main = AsUser.start();
        Products.shows(main, "Products");
        AsUser.pressText(main, "Products");
        Products.shows(main, "Fleet Tracker");
        AsUser.pressText(main, "Fleet Tracker");
        Activity page = AsUser.next(main);
        // Scrolling to the Owner section first brings the "Contact owner" button into view so it
        // can be pressed.
        Products.scrollTo(page, "Owner");
        AsUser.pressText(page, "Contact owner");
        AsUser.pressText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Leave a message");
        Activity screen = AsUser.next(page);
        // The address has no "@", which is what the validation is expected to reject.
        AsUser.type(screen, "etEmail", "sami at example");
        AsUser.type(screen, "etAgenda", "Prices?");
        AsUser.press(screen, "btnSchedule");

        assertEquals(screen.getString(R.string.validation_error_contacts_invalid_email),
                String.valueOf(((TextInputLayout) AsUser.shown(screen, "iplEmail")).getError()));
        assertFalse(screen.isFinishing());
        // Searching by this owner's id keeps leads stored by other tests from affecting the
        // result.
        assertTrue(store.where("leadline/lead", "productOwnerId", "OWN-" + id).isEmpty());
    }
}
