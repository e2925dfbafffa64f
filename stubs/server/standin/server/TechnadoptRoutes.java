/*
 * Part of the stand-in for the app's servers (see StandInServer): the Technadopt (products) API
 * under technadopt/: its token from an Idenedi code or sign-in, then its api/ calls, answered from
 * the store as sent (TechnadoptAccessTokenBean, topic, slide, price, rating ... shapes as stored).
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.List;

final class TechnadoptRoutes {

    void register(StandInServer s) {
        s.on("POST", "/technadopt/token", c -> token(IdenediRoutes.grantUser(c), c.store()));
        s.on("*", "/technadopt/**", c -> {
            c.user();
            return Rest.rpc(c, c.rest, noun -> List.of(Character.toUpperCase(noun.charAt(0)) + noun.substring(1) + "Id", "Id"), (result, total) -> result);
        });
    }

    static JsonObject token(JsonObject user, Store store) {
        JsonObject token = store.issueToken(Store.str(user, "UserIdenedi"));
        return Store.merge(token.deepCopy(), Store.obj("UserId", Store.str(user, "UserIdenedi"), "userName", Store.str(user, "AuthorizationPhoneNumber"),
                "FirstName", Store.str(user, "FirstName"), "LastName", Store.str(user, "LastName"),
                "ProfilePictureURL", Store.str(user, "ProfileImageUrl"), "Roles", List.of("End-User"), "accessToken", Store.str(token, "access_token")));
    }
}
