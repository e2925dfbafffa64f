/*
 * Drives the add-price screen for a product the signed-in user owns. It saves first with a
 * malformed action link, then with a well-formed one. The refused save must leave an error on the
 * link field, keep the screen open and add no offer to the store. The accepted save returns to the
 * main screen, and the stored offer keeps the link with its letter case unchanged.
 */
package com.belralor.lormetra.features.main.products.productowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.SignedIn;
import com.belralor.lormetra.features.main.products.Products;

/** Job 16's rule for a price: an action label needs a valid link, else nothing is sent; a valid one is kept as typed. */
@RunWith(RobolectricTestRunner.class)
public class AddEditPriceActivityTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void anActionLabelWithoutAValidLink_isRefusedAndNothingIsSent() throws Exception {
        SignedIn owner = SignedIn.newUser("Rami", "501600002");
        Products.tab(owner);
        // Owned by the signed-in user, which puts it on the Mine tab where the next steps look for
        // it.
        String id = Products.product("Cold Chain Sensor", "Watches the fridge", owner.userIdenedi, null, null);

        Activity main = AsUser.start();
        Products.shows(main, "Products");
        AsUser.pressText(main, "Products");
        AsUser.pressText(main, "Mine");
        Products.shows(main, "Cold Chain Sensor");
        // option, from ProductOwnerTest, opens this row's options sheet and returns the Add price
        // screen that the entry starts.
        Activity screen = ProductOwnerTest.option(main, "Add price");
        // the info beside "Recommended" explains it in a balloon
        AsUser.press(screen, "ibRecommendsInfo");
        // The balloon is the latest popup window recorded for the application; its single text
        // view is compared with the info string resource.
        TextView info = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tvSingleText);
        assertEquals(screen.getString(R.string.label_product_mark_as_lormetra_recommends_info), info.getText().toString());
        AsUser.type(screen, "etTitle", "Basic");
        AsUser.type(screen, "etDesc", "One site");
        AsUser.type(screen, "etUnit", "site");
        AsUser.choose(screen, "actCurrency", "AED");
        AsUser.type(screen, "etPriceStartFrom", "40");
        AsUser.type(screen, "etFeatures", "Alerts");
        AsUser.type(screen, "etActionLabel", "Buy now");
        AsUser.type(screen, "etActionLink", "not a link");
        AsUser.press(screen, "btnSave");

        assertEquals(screen.getString(R.string.validation_valid_link_is_required),
                String.valueOf(((TextInputLayout) AsUser.shown(screen, "layoutActionLink")).getError()));
        // isFinishing being false means the refused save kept the screen open rather than closing
        // it.
        assertFalse(screen.isFinishing());
        // No offer row exists for this product id, so the refused save stored nothing.
        assertTrue(StandInServer.start().store.where("category/offer", "CategoryId", id).isEmpty());

        // a valid link is saved as typed: a link's path is case-sensitive
        AsUser.type(screen, "etActionLink", "https://Example.com/Pricing/AB");
        AsUser.press(screen, "btnSave");
        AsUser.back(screen, main);
        assertEquals("https://Example.com/Pricing/AB",
                Store.str(StandInServer.start().store.find("category/offer", "CategoryId", id), "ActionUrl"));
    }
}
