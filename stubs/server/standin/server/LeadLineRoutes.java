/*
 * Part of the stand-in for the app's servers (see StandInServer): the LeadLine (product leads)
 * API under leadline/: the tenant look-up names this server's leadline/api/ as the tenant URL,
 * then its token and its calls (leads added and read back from the store): a product's owner and
 * lead actions by its Technadopt id (as its owner registered it on LeadLine), and leads left for it.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.List;

final class LeadLineRoutes {

    static final String PRODUCTS = "leadline/product";
    static final String LEADS = "leadline/lead";

    void register(StandInServer s) {
        s.on("GET", "/leadline/GetTennantUrl", c -> {
            JsonArray tenants = new JsonArray();
            tenants.add(Store.obj("tennantMapUrl", StandInServer.url("leadline/api"), "customHeader", c.param("userUniqueIdentifier"),
                    "userUniqueIdentifier", c.param("userUniqueIdentifier")));
            return tenants;
        });
        s.on("POST", "/leadline/api/token", c -> TechnadoptRoutes.token(IdenediRoutes.grantUser(c), c.store()));
        // A product as its owner registered it on LeadLine (its owner and lead actions), by its Technadopt id
        s.on("GET", "/leadline/api/GetProductByTechnadoptId", c -> {
            c.user();
            return Store.array(c.store().where(PRODUCTS, "technadoptId", c.param("id")));
        });
        // A lead left for a product LeadLine knows; kept with the time it came in
        s.on("POST", "/leadline/api/AddLead", c -> {
            c.user();
            JsonObject lead = Rest.sent(c);
            JsonElement info = Store.get(lead, "leadBasicInfo");
            String product = info != null && info.isJsonObject() ? Store.str(info.getAsJsonObject(), "productId") : null;
            if (product == null || c.store().find(PRODUCTS, "productId", product) == null) throw Answer.of(400, Store.obj("Message", "Unknown product."));
            lead.addProperty("createdOn", Instant.now().toString());
            return c.store().insert(LEADS, "leadId", lead, false);
        });
        s.on("*", "/leadline/**", c -> {
            c.user();
            return Rest.rpc(c, c.rest, noun -> List.of("id"), (result, total) -> result);
        });
    }
}
