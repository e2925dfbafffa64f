/*
 * Part of the stand-in for the app's servers (see StandInServer): a group's membership options on
 * the Ion Idenedi API, <api>/{group}/externalIdProvider (Active Directory agents and e-mail one-time
 * codes). The group settings add, edit, switch on and off and delete them; the sign-in screens and
 * the settings list them in the shape GroupMemberShipOptionsDAO reads.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class MembershipRoutes {
    private static final String TABLE = "externalidproviders";

    void register(StandInServer s) {
        String base = IdenediRoutes.API + "/{g}/externalIdProvider";
        s.on("GET", base, c -> Store.array(c.store().where(TABLE, "GroupIdenedi", c.var("g"))));
        // Added under its type: the body carries Name, ProviderId and publicConfiguration.
        s.on("POST", base + "/{type}", c -> {
            JsonObject option = Store.obj("Type", c.var("type"), "GroupIdenedi", c.var("g"), "IsActive", true,
                    "UserIdenedi", c.userId(), "EntityType", "ExternalIdProvider");
            return c.store().insert(TABLE, "InstanceId", fill(option, c.json().getAsJsonObject()), false);
        });
        s.on("PUT", base + "/{id}", c -> fill(option(c), c.json().getAsJsonObject()));
        // The body is a bare true or false.
        s.on("PUT", base + "/{id}/status", c -> {
            JsonObject option = option(c);
            option.addProperty("IsActive", c.json().getAsBoolean());
            return option;
        });
        s.on("DELETE", base + "/{id}", c -> {
            c.store().table(TABLE).remove(option(c));
            return Answer.string("Success");
        });
    }

    private static JsonObject option(Call c) {
        c.user();
        JsonObject option = c.store().find(TABLE, "InstanceId", c.var("id"));
        if (option == null || !c.var("g").equals(Store.str(option, "GroupIdenedi")))
            throw Answer.idenedi(404, "RECORD_NOT_FOUND", "No such membership option.");
        return option;
    }

    private static JsonObject fill(JsonObject option, JsonObject sent) {
        for (String key : new String[]{"Name", "ProviderId"}) {
            if (sent.has(key) && !sent.get(key).isJsonNull()) option.add(key, sent.get(key));
        }
        JsonElement config = sent.get("publicConfiguration");
        if (config != null && config.isJsonObject()) option.add("PublicConfig", config);
        return option;
    }
}
