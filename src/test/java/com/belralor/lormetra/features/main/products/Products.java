package com.belralor.lormetra.features.main.products;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicSlideModel;
import com.belralor.lormetra.core.managers.ProductsManager;
import com.belralor.lormetra.features.main.products.productdetaildata.adapters.classes.ProductDetailAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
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
            for (int i = 0; i < keys.length; i++) {
                tabs.add(Store.obj("key", keys[i], "order", i + 1, "isvisible", 1, "iseditable", 1, "viewOn", "web,mobile", "isLandingPageTab", i == 0 ? "1" : "0"));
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

    /** Scrolls a product's page to its section of this type, as a user swipes to it. */
    public static void scrollTo(Activity page, String type) throws InterruptedException {
        RecyclerView list = (RecyclerView) AsUser.shown(page, "rvproductslist");
        List<TechnadoptTopicSlideModel> slides = ((ProductDetailAdapter) list.getAdapter()).getSlidesList();
        for (int i = 0; i < slides.size(); i++) if (type.equals(slides.get(i).getSlideType())) list.scrollToPosition(i);
        AsUser.idle(1000);
    }

    private Products() {
    }
}
