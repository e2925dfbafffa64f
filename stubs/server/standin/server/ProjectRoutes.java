/*
 * Part of the stand-in for the app's servers (see StandInServer): the projects API (ProjectAPI)
 * under projects/: Idenedi sign-in (Authenticatev2/v3, naming this server's projects/ as the
 * project base URL), then api/<Controller>/<Action> calls answered from the store in the
 * {code, message, result, recordCount} envelope ("001" success, "002" failure).
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.List;

final class ProjectRoutes {

    static final Rest.Envelope ENVELOPE = (result, total) -> Store.obj("code", result == null ? "002" : "001",
            "message", result == null ? "Not found" : "Success", "result", result, "recordCount", total);

    void register(StandInServer s) {
        s.on("POST", "/projects/api/Idenedi/{auth}", c -> {
            if (!c.var("auth").toLowerCase().startsWith("authenticate") && !c.var("auth").equalsIgnoreCase("GetIdenediRefreshToken"))
                return Rest.rpc(c, c.path.substring("/projects/".length()), noun -> List.of(noun + "Id"), ENVELOPE);
            JsonObject user = IdenediRoutes.grantUser(c);
            JsonObject token = c.store().issueToken(Store.str(user, "UserIdenedi"));
            return ENVELOPE.apply(Store.merge(token.deepCopy(), Store.obj("userId", Long.parseLong(Store.str(user, "UserIdenedi")),
                    "firstName", Store.str(user, "FirstName"), "lastName", Store.str(user, "LastName"), "email", Store.str(user, "AuthorizationEmail"),
                    "EngBaseUrl", StandInServer.url("projects/"), "organizationCount", 1, "userRole", "Admin")), 1);
        });
        s.on("*", "/projects/**", c -> {
            c.user();
            return Rest.rpc(c, c.rest, noun -> List.of(noun + "Id"), ENVELOPE);
        });
    }
}
