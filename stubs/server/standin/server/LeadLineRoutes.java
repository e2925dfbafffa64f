/*
 * Part of the stand-in for the app's servers (see StandInServer): the LeadLine (product leads)
 * API under leadline/: the tenant look-up names this server's leadline/api/ as the tenant URL,
 * then its token and its calls (leads added and read back from the store).
 */
package standin.server;

import com.google.gson.JsonArray;

import java.util.List;

final class LeadLineRoutes {

    void register(StandInServer s) {
        s.on("GET", "/leadline/GetTennantUrl", c -> {
            JsonArray tenants = new JsonArray();
            tenants.add(Store.obj("tennantMapUrl", StandInServer.url("leadline/api"), "customHeader", c.param("userUniqueIdentifier"),
                    "userUniqueIdentifier", c.param("userUniqueIdentifier")));
            return tenants;
        });
        s.on("POST", "/leadline/api/token", c -> TechnadoptRoutes.token(IdenediRoutes.grantUser(c), c.store()));
        s.on("*", "/leadline/**", c -> {
            c.user();
            return Rest.rpc(c, c.rest, noun -> List.of("id"), (result, total) -> result);
        });
    }
}
