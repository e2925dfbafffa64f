package com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
import com.google.firebase.FirebaseApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;
import utils.SignedIn;
import com.belralor.lormetra.features.main.products.Products;
import utils.Screens;

/** Job 14: a product's page lists its active slides in their order and shows its offers (prices) from the server. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailScreenTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @Before public void startFirebase() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void theProductPage_showsItsActiveSlidesAndPrices() throws Exception {
        SignedIn.newUser("Salem", "501400001");
        Products.ownerToken();
        Store store = StandInServer.start().store;
        String id = Store.str(store.insert("categories", "CategoryID", Store.obj("CategoryName", "Rooftop Solar", "IsActive", true), false), "CategoryID");
        slide(store, id, 2, "SimpleSlide", true, "{\"Title\":\"Why go solar\",\"Text\":\"Lower bills all year.\"}");
        slide(store, id, 1, "SimpleSlide", true, "{\"Title\":\"How it works\",\"Text\":\"Panels on your roof.\"}");
        slide(store, id, 3, "SimpleSlide", false, "{\"Title\":\"Draft slide\",\"Text\":\"Not ready.\"}");
        slide(store, id, 4, "Offers", true, null);
        store.insert("category/offer", "OfferId", Store.obj("CategoryId", id, "Title", "Home plan", "Description", "For villas",
                "Amount", 99, "Currency", "AED", "Unit", "month", "Features", "Installation", "IsRecommended", true), false);

        TechnadoptTopicModel product = new TechnadoptTopicModel();
        product.setTopicId(id);
        product.setTopicName("Rooftop Solar");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailScreen.class)
                .putExtra(IdenediEnums.KEY_PRODUCT_OBJECT, product).putExtra("productType", 0);
        ProductDetailScreen screen = Robolectric.buildActivity(ProductDetailScreen.class, intent).setup().get();

        HttpWait.until(() -> page(screen).contains("Home plan"));
        String shown = page(screen);
        assertTrue(shown, shown.contains("Home plan"));
        List<String> listed = new ArrayList<>();
        for (TechnadoptTopicSlideModel slide : ((ProductDetailAdapter) ((RecyclerView) screen.findViewById(R.id.rvproductslist)).getAdapter()).getSlidesList()) {
            listed.add(slide.getSlideName());
        }
        assertEquals(List.of("SimpleSlide 1", "SimpleSlide 2", "Offers 4"), listed);
    }

    private static void slide(Store store, String productId, int order, String type, boolean active, String content) {
        store.insert("category/slide", "SlideId", Store.obj("CategoryId", productId, "SlideType", type, "SlideName", type + " " + order,
                "Order", order, "IsActive", active, "SlideContent", content), false);
    }

    /** The texts the page's slide list shows, drawn at full length on a phone-wide screen. */
    private static String page(ProductDetailScreen screen) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View slides = screen.findViewById(R.id.rvproductslist);
        slides.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        slides.layout(0, 0, slides.getMeasuredWidth(), slides.getMeasuredHeight());
        return Screens.texts(slides);
    }
}
