package com.belralor.lormetra.features.main.products.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TopicRatingResponseBean;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


import standin.server.StandInServer;
import utils.HttpWait;
import utils.SignedIn;
import com.belralor.lormetra.features.main.products.Products;

/** Job 15: rating a product with a comment; the rating is listed with the product's feedback. */
@RunWith(RobolectricTestRunner.class)
public class LeaveFeedbackActivityTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void aRatingWithAComment_isSentAndListedForTheProduct() throws Exception {
        SignedIn.newUser("Layla", "501500001");
        Products.ownerToken();
        TechnadoptTopicModel product = Products.product("Smart Irrigation");
        LeaveFeedbackActivity screen = Robolectric.buildActivity(LeaveFeedbackActivity.class, intent(product, null)).setup().get();
        Button submit = screen.findViewById(R.id.btnSubmitFeedback);

        ((EditText) screen.findViewById(R.id.etDesc)).setText("Saved us water");
        assertFalse("a comment without stars can't be sent", submit.isEnabled());
        ((RatingBar) screen.findViewById(R.id.rbLeaveFeedback)).setRating(4);
        assertTrue(submit.isEnabled());
        submit.performClick();
        HttpWait.until(screen::isFinishing);
        assertTrue(screen.isFinishing());

        MutableLiveData<TopicRatingResponseBean> ratings = new MutableLiveData<>();
        ProductsManager.getInstance().getProductRatingByProductId(product.getTopicId(), 0, 10, ratings, null);
        HttpWait.until(() -> ratings.getValue() != null);
        TopicRatingModel rating = ratings.getValue().getTopicRatingList().get(0);
        assertEquals("Saved us water", rating.getComment());
        assertEquals(4.0, rating.getRating(), 0);
    }

    @Test public void deletingARatingTheServerDoesNotHold_showsTheErrorAndKeepsTheScreen() throws Exception {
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
