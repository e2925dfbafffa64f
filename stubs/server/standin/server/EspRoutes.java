/*
 * Part of the stand-in for the app's servers (see StandInServer): the ESP (e-services requests)
 * API under esp/: its token from an Idenedi code (EspAccessTokenResponseBean), then its calls,
 * answered from the store as sent.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class EspRoutes {

    void register(StandInServer s) {
        s.on("GET", "/esp/orguser/idenediTokenV3/{code}/{org}", c -> {
            JsonObject user = IdenediRoutes.grantUser(c);
            JsonObject token = c.store().issueToken(Store.str(user, "UserIdenedi"));
            return Store.obj("user", Store.obj("name", (Store.str(user, "FirstName") + " " + Store.str(user, "LastName")).trim(),
                            "email", Store.str(user, "AuthorizationEmail"), "imageUrl", Store.str(user, "ProfileImageUrl"),
                            "role", "applicant", "isProfileComplete", true, "isApplicant", true),
                    "token", Store.obj("accessToken", Store.str(token, "access_token"), "personas", new JsonArray()),
                    "role", "applicant", "personas", new JsonArray());
        });
        s.on("POST", "/esp/token", c -> TechnadoptRoutes.token(IdenediRoutes.grantUser(c), c.store()));
        // a request sent from the dynamic form (ESP_LIB_SubmitDAO): kept as the user's application, open
        // when submitted, a draft otherwise; the answer is its new id
        s.on("POST", "/esp/api/applications/submit", c -> {
            JsonObject user = c.user();
            JsonElement sent = c.json().isJsonObject() ? c.json().getAsJsonObject().get("application") : null;
            if (sent == null || !sent.isJsonObject()) throw Answer.of(400, Store.obj("Message", "The request has no application."));
            JsonObject application = sent.getAsJsonObject().deepCopy();
            JsonElement flag = Store.get(c.json().getAsJsonObject(), "isSubmit");
            boolean submit = flag == null || flag.isJsonNull() || flag.getAsBoolean();
            application.addProperty("statusId", submit ? 2 : 1);
            application.addProperty("applicationStatusId", submit ? 2 : 1);
            application.addProperty("isMySubmitted", true);
            application.addProperty("createdBy", Store.str(user, "UserIdenedi"));
            JsonObject row = c.store().insert("esp/applications", "applicationId", application, true);
            return row.get("applicationId");
        });
        // a request's detail, as ESP_LIB_RequestDetailDAO reads it
        s.on("GET", "/esp/api/applications/{id}/detail", c -> {
            c.user();
            JsonObject application = c.store().find("esp/applications", "applicationId", c.param("id"));
            if (application == null) throw Answer.of(404, Store.obj("Message", "No request " + c.param("id") + "."));
            return Store.obj("application", application, "refencedDefinitions", new JsonArray());
        });
        s.on("*", "/esp/**", c -> {
            c.user();
            return Rest.rpc(c, c.rest, noun -> List.of("id"), (result, total) -> result);
        });
    }
}
