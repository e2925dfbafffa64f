package com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.features.main.products.Products;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.Screens;
import utils.SignedIn;

/** Job 14: a product's page shows its header, its active slides in their order, its prices, its materials and its related products, which open their own pages. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailScreenTest {
    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void aUserOpensAProduct_andSeesItsSlidesPricesAndRelatedProducts() throws Exception {
        SignedIn user = SignedIn.newUser("Salem", "501400001");
        Products.tab(user);
        Store store = StandInServer.start().store;
        String id = Products.product("Rooftop Solar", "Panels on your roof", "1", null, null);
        String inverter = Products.product("Inverter", "Turns DC to AC", "1", null, null);
        slide(store, id, 2, "Why go solar", "Lower bills all year.", true);
        slide(store, id, 1, "How it works", "Panels on your roof.", true);
        slide(store, id, 3, "Draft slide", "Not ready.", false);
        store.insert("category/offer", "OfferId", Store.obj("CategoryId", id, "Title", "Home plan", "Description", "For villas",
                "Amount", 99, "Currency", "AED", "Unit", "month", "Features", "Installation", "IsRecommended", true), false);
        store.insert("category/link", "CategoryLinkID", Store.obj("CategoryId", id, "LinkedCategoryID", inverter), false);
        store.insert("category/librarylink", "LibraryLinkID", Store.obj("CategoryId", id, "Type", "Video", "Url", "https://example.com/rooftop.mp4",
                "Title", "Fitting the panels"), false);
        store.insert("category/webinar", "WebinarId", Store.obj("CategoryId", id, "Title", "Ask a solar engineer"), false);

        Activity main = AsUser.start();
        Products.shows(main, "Products");
        AsUser.pressText(main, "Products");
        Products.shows(main, "Rooftop Solar");
        AsUser.pressText(main, "Rooftop Solar");
        Activity page = AsUser.next(main);

        String shown = page(page, "Home plan");
        assertTrue(shown, shown.contains("Rooftop Solar"));
        assertTrue(shown, shown.indexOf("How it works") < shown.indexOf("Why go solar"));
        assertFalse(shown, shown.contains("Draft slide"));
        assertTrue(shown, shown.contains("Home plan") && shown.contains("99") && shown.contains("AED"));

        // the materials card counts the product's video and webinar, and its videos tile lists the video
        Products.scrollTo(page, "Materials");
        shows(page, "Webinars");
        AsUser.pressText(page, "Videos");
        Activity videos = AsUser.next(page);
        Products.until("the videos list to show the video", () -> Screens.texts(AsUser.shown(videos, "rvMaterialsList")).contains("Fitting the panels"));
        AsUser.press(videos, "ibToolbarBack");

        // a related product, another member's, opens its own page
        Products.scrollTo(page, "RelatedTopic");
        shows(page, "Inverter");
        AsUser.pressText(page, "Inverter");
        Activity related = AsUser.next(page);
        shows(related, "Turns DC to AC");
        assertTrue(Screens.texts(AsUser.shown(related, "rvproductslist")).contains("Inverter"));
    }

    @Test public void aProductsCardSlides_showAgainOnceThePhoneIsTurned() throws Exception {
        SignedIn user = SignedIn.newUser("Huda", "501400002");
        Products.tab(user);
        Store store = StandInServer.start().store;
        String id = Products.product("Water Heater", "Hot water from the sun", "1", null, null);
        String cards = Store.str(store.insert("category/slide", "SlideId", Store.obj("CategoryId", id, "SlideType", "Section", "SlideName", "Plans",
                "Order", 1, "IsActive", true, "SlideContent", Store.obj("Title", "Plans", "RenderType", "Card", "CardView", "Default",
                        "DefaultView", "Scroll").toString()), false), "SlideId");
        store.insert("category/slide", "SlideId", Store.obj("CategoryId", id, "SlideType", "SimpleSlide", "SlideName", "Night plan", "Order", 1,
                "IsActive", true, "ParentSectionId", cards, "SlideContent", Store.obj("Title", "Night plan", "Text", "Heats water overnight.").toString()), false);

        Activity main = AsUser.start();
        Products.shows(main, "Products");
        AsUser.pressText(main, "Products");
        // the list holds the earlier cases' products too: the user scrolls down to this one
        RecyclerView products = (RecyclerView) AsUser.shown(main, "rvProductsList");
        int[] row = {0};
        Products.until("the list to show \"Water Heater\"", () -> {
            if (products.getAdapter() != null && products.getAdapter().getItemCount() > 0) products.scrollToPosition(row[0]++ % products.getAdapter().getItemCount());
            return Screens.texts(products).contains("Water Heater");
        });
        AsUser.pressText(main, "Water Heater");
        Activity page = AsUser.next(main);
        // the user turns the phone on the page: it is made again from its saved state, its card slides with it
        ActivityController<? extends Activity> turned = Robolectric.buildActivity(page.getClass(), page.getIntent()).setup();
        page.finish();
        Products.scrollTo(turned.get(), "CarouselCard");
        Products.shows(turned.get(), "Night plan");
        turned.recreate();
        AsUser.idle(300);
        Products.scrollTo(turned.get(), "CarouselCard");
        Products.shows(turned.get(), "Night plan");
    }

    /** Waits for the page's list, where it is scrolled to, to show these words (a section loads its own list as it shows). */
    private static void shows(Activity page, String words) throws InterruptedException {
        for (long giveUp = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < giveUp; AsUser.idle(200)) {
            if (Screens.texts(AsUser.shown(page, "rvproductslist")).contains(words)) return;
        }
        throw new AssertionError("The page shows \"" + words + "\": " + Screens.texts(AsUser.shown(page, "rvproductslist")));
    }

    private static void slide(Store store, String productId, int order, String title, String text, boolean active) {
        store.insert("category/slide", "SlideId", Store.obj("CategoryId", productId, "SlideType", "SimpleSlide", "SlideName", title,
                "Order", order, "IsActive", active, "SlideContent", Store.obj("Title", title, "Text", text).toString()), false);
    }

    /** The texts of the page's sections, its list drawn at full length on the screen's width, once they show these words. */
    private static String page(Activity page, String last) throws InterruptedException {
        View slides = AsUser.shown(page, "rvproductslist");
        // the sections that load their own lists (prices, related products) fill in as they are shown
        Products.until("the page to show \"" + last + "\"", () -> {
            fullLength(slides);
            return Screens.texts(slides).contains(last);
        });
        return Screens.texts(slides);
    }

    static void fullLength(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
    }
}
