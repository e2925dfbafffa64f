/*
 * Part of the stand-in for the app's servers (see StandInServer): the ESP (e-services requests)
 * API under esp/: its token from an Idenedi code (EspAccessTokenResponseBean), then its calls,
 * answered from the store as sent.
 */
package standin.server;

import com.google.gson.JsonArray;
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
        s.on("*", "/esp/**", c -> {
            c.user();
            return Rest.rpc(c, c.rest, noun -> List.of("id"), (result, total) -> result);
        });
    }
}
