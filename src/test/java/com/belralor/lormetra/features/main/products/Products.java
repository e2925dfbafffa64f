package com.belralor.lormetra.features.main.products;

import static org.junit.Assert.assertEquals;

import com.belralor.lormetra.core.ion.responsebeans.technadopt.TechnadoptTopicModel;
import com.belralor.lormetra.core.managers.ProductsManager;
import java.util.concurrent.atomic.AtomicReference;
import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;

/** A product owner's start through the app's own manager, and a product as its owner added it on the server. */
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
        product.setTopicId(Store.str(StandInServer.start().store.insert("categories", "CategoryID",
                Store.obj("CategoryName", name, "IsActive", true), false), "CategoryID"));
        product.setTopicName(name);
        return product;
    }

    private Products() {
    }
}
