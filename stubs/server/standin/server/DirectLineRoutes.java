/*
 * Part of the stand-in for the app's servers (see StandInServer): the chat bot's Direct Line (v3)
 * service. A token refresh hands the token back, a conversation gets an id, and each message the
 * user posts is kept with a reply from the bot (the user's words echoed back); reads return the
 * activities after the watermark the app sends.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.List;

final class DirectLineRoutes {

    private static final String D = "/directline/v3/directline";

    void register(StandInServer s) {
        s.on("POST", D + "/tokens/refresh", c -> Store.obj("token", bearer(c), "expires_in", 3600));
        s.on("POST", D + "/conversations", c -> {
            if (bearer(c).isEmpty()) throw Answer.of(403, Store.obj("error", Store.obj("code", "BadArgument", "message", "Missing token")));
            JsonObject conversation = c.store().insert("directline", "conversationId", Store.obj("token", bearer(c)), false);
            return Store.obj("conversationId", Store.str(conversation, "conversationId"), "token", bearer(c));
        });
        s.on("POST", D + "/conversations/{id}/activities", c -> {
            List<JsonObject> activities = c.store().table("directline/" + c.var("id"));
            JsonObject activity = c.json().getAsJsonObject().deepCopy();
            activity.addProperty("id", c.var("id") + "|" + activities.size());
            activity.addProperty("timestamp", Instant.now().toString());
            activities.add(activity);
            String text = Store.str(activity, "text");
            if (text != null) {
                activities.add(Store.obj("type", "message", "id", c.var("id") + "|" + activities.size(), "timestamp", Instant.now().toString(),
                        "from", Store.obj("id", "bot", "name", "Bot"), "text", "You said: " + text));
            }
            return Store.obj("id", Store.str(activity, "id"));
        });
        s.on("GET", D + "/conversations/{id}/activities", c -> {
            List<JsonObject> activities = c.store().table("directline/" + c.var("id"));
            int from = Rest.number(c, 0, "watermark");
            JsonArray after = new JsonArray();
            for (int i = from; i < activities.size(); i++) after.add(activities.get(i));
            return Store.obj("activities", after, "watermark", String.valueOf(activities.size()));
        });
    }

    private static String bearer(Call c) {
        String header = c.header("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring(7) : "";
    }
}
