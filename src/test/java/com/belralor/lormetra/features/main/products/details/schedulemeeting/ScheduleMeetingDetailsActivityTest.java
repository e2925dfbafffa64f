package com.belralor.lormetra.features.main.products.details.schedulemeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.leadline.LeadLineVerifyProductResponseBean;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.managers.LeadLineManager;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;
import utils.SignedIn;

/** Job 15's rule for a message to a product's owner: an invalid e-mail is refused and no lead is left on LeadLine. */
@RunWith(RobolectricTestRunner.class)
public class ScheduleMeetingDetailsActivityTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void aMessageWithAnInvalidEmail_isRefusedAndNoLeadIsLeft() throws Exception {
        ScheduleMeetingDetailsActivity screen = messageScreen("Sami", "501700002", "72");
        ((TextView) screen.findViewById(R.id.etEmail)).setText("sami at example");
        ((TextView) screen.findViewById(R.id.etAgenda)).setText("Prices?");
        screen.findViewById(R.id.btnSchedule).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(screen.getString(R.string.validation_error_contacts_invalid_email),
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.iplEmail)).getError()));
        assertFalse(screen.isFinishing());
        assertTrue(StandInServer.start().store.where("leadline/lead", "productOwnerId", "OWN-72").isEmpty());
    }

    /**
     * A signed-in user's send-a-message screen for a product its owner registered on LeadLine, reached as the
     * owner card does it: LeadLine's tenant and token for the app's account, then the product's lead actions.
     */
    private static ScheduleMeetingDetailsActivity messageScreen(String name, String mobile, String productId) throws Exception {
        SignedIn.newUser(name, mobile);
        Store store = StandInServer.start().store;
        if (store.find("users", "UserIdenedi", "leadline-app") == null) {
            store.add("users", Store.obj("UserIdenedi", "leadline-app", "AuthorizationEmail", RuntimeEnvironment.getApplication().getString(R.string.lead_line_credential_email)));
            store.add("passwords", Store.obj("UserIdenedi", "leadline-app", "Password", RuntimeEnvironment.getApplication().getString(R.string.lead_line_credential_password)));
        }
        store.add("leadline/product", Store.obj("technadoptId", productId, "productId", "LL-" + productId, "productOwnerId", "OWN-" + productId,
                "productOwnerName", "Acme", "productName", "Fleet Tracker", "actions",
                Store.obj("contactMeAfterGitex", Store.obj("actionId", "A-2", "actionCategoryCode", "CONTACT_LATER", "actionCategoryTitle", "Contact me later"))));

        AtomicReference<Object> token = new AtomicReference<>();
        LeadLineManager.getInstance().fetchAccessTokenForProductOwner((id, error, response) -> token.set(error == null ? "" : error.getErrorMessage()));
        HttpWait.until(() -> token.get() != null);
        assertEquals("", token.get());
        MutableLiveData<LeadLineVerifyProductResponseBean> verified = new MutableLiveData<>();
        LeadLineManager.getInstance().getVerifyProductActions(productId, verified, (id, error, response) -> { });
        HttpWait.until(() -> verified.getValue() != null);

        TechnadoptTopicModel product = new TechnadoptTopicModel();
        product.setTopicId(productId);
        product.setTopicName("Fleet Tracker");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleMeetingDetailsActivity.class)
                .putExtra(IdenediEnums.KEY_EXTRA_LEAD_LINE_PRODUCT_VERIFY_DATA, verified.getValue().getLineProductVerifyDataArrayList().get(0))
                .putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, product);
        return Robolectric.buildActivity(ScheduleMeetingDetailsActivity.class, intent).setup().get();
    }
}
