package com.belralor.lormetra.features.main.products.productowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicPriceModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicPriceResponseBean;
import com.belralor.lormetra.core.managers.ProductsManager;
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

import java.util.List;

import standin.server.StandInServer;
import utils.HttpWait;
import utils.SignedIn;
import com.belralor.lormetra.features.main.products.Products;

/** Job 16's rule for a price: an action label needs a valid link, else nothing is sent. */
@RunWith(RobolectricTestRunner.class)
public class AddEditPriceActivityTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void anActionLabelWithoutAValidLink_isRefusedAndNothingIsSent() throws Exception {
        SignedIn.newUser("Rami", "501600002");
        Products.ownerToken();
        TechnadoptTopicModel product = Products.product("Cold Chain Sensor");
        AddEditPriceActivity screen = open(product);
        fill(screen, "Basic", "One site", "site", "AED", "40", "Alerts");
        ((TextView) screen.findViewById(R.id.etActionLabel)).setText("Buy now");
        ((TextView) screen.findViewById(R.id.etActionLink)).setText("not a link");
        screen.findViewById(R.id.btnSave).performClick();

        assertEquals(screen.getString(R.string.validation_valid_link_is_required),
                String.valueOf(((TextInputLayout) screen.findViewById(R.id.layoutActionLink)).getError()));
        assertFalse(screen.isFinishing());
        assertTrue(prices(product).isEmpty());
    }

    private static AddEditPriceActivity open(TechnadoptTopicModel product) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddEditPriceActivity.class).putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, product);
        return Robolectric.buildActivity(AddEditPriceActivity.class, intent).setup().get();
    }

    private static void fill(AddEditPriceActivity screen, String title, String description, String unit, String currency, String amount, String features) {
        ((TextView) screen.findViewById(R.id.etTitle)).setText(title);
        ((TextView) screen.findViewById(R.id.etDesc)).setText(description);
        ((TextView) screen.findViewById(R.id.etUnit)).setText(unit);
        ((TextView) screen.findViewById(R.id.actCurrency)).setText(currency);
        ((TextView) screen.findViewById(R.id.etPriceStartFrom)).setText(amount);
        ((TextView) screen.findViewById(R.id.etFeatures)).setText(features);
    }

    /** The product's prices as the product page reads them. */
    private static List<TechnadoptTopicPriceModel> prices(TechnadoptTopicModel product) throws InterruptedException {
        MutableLiveData<TechnadoptTopicPriceResponseBean> prices = new MutableLiveData<>();
        ProductsManager.getInstance().getAllProductPrices(product.getTopicId(), prices, null);
        HttpWait.until(() -> prices.getValue() != null);
        return prices.getValue().getAllTopicPricesList();
    }
}
