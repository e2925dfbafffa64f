package com.belralor.lormetra.features.main.products.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;


import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.ProductDetailAdapter;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.Screens;
import utils.HttpWait;
import utils.SignedIn;
import com.belralor.lormetra.features.main.products.Products;

/** Job 15: a user rates a product with a comment, which its page then lists, and leaves its owner a message (a lead). */
@RunWith(RobolectricTestRunner.class)
public class LeaveFeedbackActivityTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void aUserRatesAProduct_andLeavesItsOwnerAMessage() throws Exception {
        SignedIn owner = SignedIn.newUser("Olfa", "501500011");
        Store store = StandInServer.start().store;
        String id = Products.product("Smart Irrigation", "Waters by the weather", owner.userIdenedi, null, null);
        store.insert("records", "InstanceId", Store.obj("UserIdenedi", owner.userIdenedi, "Type", "Phone", "Value", "+971501500011", "Label", "Work"), false);
        store.add("users", Store.obj("UserIdenedi", "leadline-app", "AuthorizationEmail", RuntimeEnvironment.getApplication().getString(R.string.lead_line_credential_email)));
        store.add("passwords", Store.obj("UserIdenedi", "leadline-app", "Password", RuntimeEnvironment.getApplication().getString(R.string.lead_line_credential_password)));
        store.add("leadline/product", Store.obj("technadoptId", id, "productId", "LL-1", "productOwnerId", "OWN-1", "productOwnerName", "Olfa",
                "actions", Store.obj("contactMeAfterGitex", Store.obj("actionId", "A-2", "actionCategoryCode", "CONTACT_LATER"))));
        SignedIn user = SignedIn.newUser("Layla", "501500001");
        Products.tab(user);

        Activity main = AsUser.start();
        AsUser.pressText(main, "Products");
        AsUser.pressText(main, "Smart Irrigation");
        Activity page = AsUser.next(main);
        AsUser.idle(1500);

        scrollTo(page, "Feedback");
        AsUser.pressText(page, page.getString(R.string.btn_product_leave_feedback));
        Activity feedback = AsUser.next(page);
        ((RatingBar) AsUser.shown(feedback, "rbLeaveFeedback")).setRating(4);
        AsUser.type(feedback, "etDesc", "Saved us water");
        AsUser.press(feedback, "btnSubmitFeedback");
        AsUser.idle(1500);
        assertTrue(feedback.isFinishing());
        JsonObject rating = store.find("category/rating", "CategoryId", id);
        assertEquals("Saved us water", Store.str(rating, "Comment"));
        assertEquals(4.0, Double.parseDouble(Store.str(rating, "Rating")), 0);
        assertEquals(user.userIdenedi, Store.str(rating, "UserId"));
        scrollTo(page, "Feedback");
        assertTrue(Screens.texts(AsUser.shown(page, "rvproductslist")).contains("Saved us water"));

        scrollTo(page, "Owner");
        AsUser.pressText(page, "Contact owner");
        AsUser.pressText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Leave a message");
        Activity message = AsUser.next(page);
        AsUser.type(message, "etEmail", "layla@example.com");
        AsUser.type(message, "etAgenda", "Please call me about 20 farms");
        AsUser.press(message, "btnSchedule");
        AsUser.idle(1000);
        assertTrue(message.isFinishing());
        JsonObject lead = store.first("leadline/lead").getAsJsonObject("leadBasicInfo");
        assertEquals("LL-1", Store.str(lead, "productId"));
        assertEquals("Please call me about 20 farms", Store.str(lead, "comment"));
        assertEquals("layla@example.com", Store.str(lead, "email"));
    }

    /** Scrolls the product page to its section of this type, as a user swipes to it. */
    private static void scrollTo(Activity page, String type) throws InterruptedException {
        RecyclerView list = (RecyclerView) AsUser.shown(page, "rvproductslist");
        List<TechnadoptTopicSlideModel> slides = ((ProductDetailAdapter) list.getAdapter()).getSlidesList();
        for (int i = 0; i < slides.size(); i++) if (type.equals(slides.get(i).getSlideType())) list.scrollToPosition(i);
        AsUser.idle(1000);
    }

    @Test public void deletingARatingTheServerDoesNotHold_showsTheErrorAndKeepsTheScreen() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        SignedIn.newUser("Karim", "501500002");
        Products.ownerToken();
        TechnadoptTopicModel product = Products.product("Water Meter");
        TopicRatingModel mine = new Gson().fromJson("{\"RatingId\":\"404\",\"Comment\":\"Old words\",\"Rating\":2}", TopicRatingModel.class);
        LeaveFeedbackActivity screen = Robolectric.buildActivity(LeaveFeedbackActivity.class, intent(product, mine)).setup().get();
        assertEquals(screen.getString(R.string.title_product_update_feedback), ((TextView) screen.findViewById(R.id.tvToolbarTitle)).getText().toString());
        assertEquals("Old words", ((EditText) screen.findViewById(R.id.etDesc)).getText().toString());

        screen.findViewById(R.id.ibToolbarRight).performClick();
        Dialog options = ShadowDialog.getLatestDialog();
        options.findViewById(R.id.btnNegativeAction).performClick();
        HttpWait.until(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(screen.getString(R.string.error_message_failure_server), message.getText().toString());
        assertFalse(screen.isFinishing());
    }

    private static Intent intent(TechnadoptTopicModel product, TopicRatingModel mine) {
        return new Intent(RuntimeEnvironment.getApplication(), LeaveFeedbackActivity.class)
                .putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, product).putExtra(IdenediEnums.KEY_MINE_PRODUCT_RATING_OBJECT, mine);
    }
}
