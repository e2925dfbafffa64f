package com.belralor.lormetra.features.main.products;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.ProductDetailAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.concurrent.atomic.AtomicReference;
import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.SignedIn;

/** A product owner's start through the app's own manager, products as their owners keep them on the server, and a product's page as a user scrolls it. */
public final class Products {
    /** The Technadopt token the products screens call with, fetched the way the app fetches it when it has none. */
    public static void ownerToken() throws InterruptedException {
        AtomicReference<Object> done = new AtomicReference<>();
        ProductsManager.getInstance().fetchAccessTokenForProductOwner((id, error, response) -> done.set(error == null ? "" : error.getErrorMessage()));
        HttpWait.until(() -> done.get() != null);
        assertEquals("", done.get());
    }

    public static TechnadoptTopicModel product(String name) {
        TechnadoptTopicModel product = new TechnadoptTopicModel();
        product.setTopicId(product(name, null, null, null, null));
        product.setTopicName(name);
        return product;
    }

    /**
     * The Products tab as the group's admin set it up: the group's tab order holds it after the news, and the
     * Technadopt add-on names the group's access list. Takes effect when the app next fetches the add-ons.
     */
    public static void tab(SignedIn user) {
        Store store = StandInServer.start().store;
        synchronized (store) {
            JsonArray tabs = new JsonArray();
            String[] keys = {"idenedi", "tlibrary", "profile"};
            String[] names = {"News", "Products", "Profile"};
            for (int i = 0; i < keys.length; i++) {
                tabs.add(Store.obj("key", keys[i], "name", names[i], "order", i + 1, "isvisible", 1, "iseditable", 1, "viewOn", "web,mobile", "isLandingPageTab", i == 0 ? "1" : "0"));
            }
            JsonObject order = store.find("group/" + user.groupIdenedi + "/addon", "Type", "tabOrder");
            order.getAsJsonObject("PublicProperties").addProperty("jsonData", Store.obj("type", "tabOrder", "data", tabs.toString()).toString());
            store.find("group/" + user.groupIdenedi + "/addon", "Type", "Technadopt").getAsJsonObject("PublicProperties").addProperty("organziationId", "77");
        }
    }

    /** A product as its owner keeps it on the server, of a type and in a category (either may be null); gives its id. */
    public static String product(String name, String description, String ownerIdenedi, String type, String category) {
        return Store.str(StandInServer.start().store.insert("categories", "CategoryID", Store.obj("CategoryName", name, "Description", description,
                "IsActive", true, "OwnerIdenedi", ownerIdenedi, "TopicTypeID", type, "TopicCategoryId", category), false), "CategoryID");
    }

    /** Runs the app (its main looper and clock) until the condition holds, as a user waits for a result; fails naming it when it never comes within 30 s. */
    public static void until(String what, BooleanSupplier done) throws InterruptedException {
        for (long giveUp = System.currentTimeMillis() + 30_000; System.currentTimeMillis() < giveUp; AsUser.idle(100)) {
            if (done.getAsBoolean()) return;
        }
        throw new AssertionError("Waited 30 s in vain for " + what);
    }

    /** Waits for the screen to show these words (a list fills in as the server answers), as a user waits to see a row before pressing it. */
    public static void shows(Activity screen, String words) throws InterruptedException {
        until("the screen to show \"" + words + "\"", () -> shown(screen.getWindow().getDecorView(), words));
    }

    private static boolean shown(View view, String words) {
        if (!view.isShown()) return false;
        if (view instanceof TextView && String.valueOf(((TextView) view).getText()).contains(words)) return view.getGlobalVisibleRect(new Rect());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shown(((ViewGroup) view).getChildAt(i), words)) return true;
        }
        return false;
    }

    /** Scrolls a product's page to its section of this type, as a user swipes to it, once the page's sections have loaded it. */
    public static void scrollTo(Activity page, String type) throws InterruptedException {
        RecyclerView list = (RecyclerView) AsUser.shown(page, "rvproductslist");
        until("the page's " + type + " section", () -> section(list, type) >= 0);
        list.scrollToPosition(section(list, type));
        AsUser.idle(1000);
    }

    /** Scrolls to the page's section until it shows these words there: a page reloaded after a change puts its list back where a page stood. */
    public static void scrollToShow(Activity page, String type, String words) throws InterruptedException {
        RecyclerView list = (RecyclerView) AsUser.shown(page, "rvproductslist");
        until("the page's " + type + " section to show \"" + words + "\"", () -> {
            if (section(list, type) >= 0) list.scrollToPosition(section(list, type));
            return shown(page.getWindow().getDecorView(), words);
        });
    }

    /** The position of the page's last section of this type, or -1 while the page has none. */
    private static int section(RecyclerView list, String type) {
        if (!(list.getAdapter() instanceof ProductDetailAdapter)) return -1;
        List<TechnadoptTopicSlideModel> slides = ((ProductDetailAdapter) list.getAdapter()).getSlidesList();
        for (int i = slides.size() - 1; i >= 0; i--) if (type.equals(slides.get(i).getSlideType())) return i;
        return -1;
    }

    private Products() {
    }
}
