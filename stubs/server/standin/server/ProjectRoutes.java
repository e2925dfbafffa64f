/*
 * Part of the stand-in for the app's servers (see StandInServer): the projects API (ProjectAPI)
 * under projects/: Idenedi sign-in (Authenticatev2/v3, naming this server's projects/ as the
 * project base URL), then api/<Controller>/<Action> calls answered from the store in the
 * {code, message, result, recordCount} envelope ("001" success, "002" failure).
 */
package standin.server;

import com.google.gson.JsonArray;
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
            String id = Store.str(user, "UserIdenedi");
            JsonObject token = c.store().issueToken(id);
            // The user's organizations are the Idenedi groups they belong to
            JsonArray organizations = new JsonArray();
            for (JsonObject m : c.store().where("memberships", "UserIdenedi", id)) {
                JsonObject group = c.store().find("groups", "Idenedi", Store.str(m, "GroupIdenedi"));
                if (group != null) organizations.add(Store.obj("id", Long.parseLong(Store.str(group, "Idenedi")), "linkedGroupId", Store.str(group, "Idenedi"),
                        "name", Store.str(group.getAsJsonObject("Profile"), "FirstName"), "userRole", Store.str(m, "GroupMembershipStatus")));
            }
            return ENVELOPE.apply(Store.merge(token.deepCopy(), Store.obj("userId", Long.parseLong(id),
                    "firstName", Store.str(user, "FirstName"), "lastName", Store.str(user, "LastName"), "email", Store.str(user, "AuthorizationEmail"),
                    "profilePicture", Store.str(user, "ProfileImageUrl"), "EngBaseUrl", StandInServer.url("projects/"),
                    "organizations", organizations, "organizationCount", organizations.size(), "userRole", "User")), 1);
        });
        // The file server the attachments screens talk to (AttachmentAPI), under the project base URL:
        // a token, then uploads, deletes and downloads carrying it
        s.on("POST", "/projects/api/token", c -> Store.obj("token", Store.str(c.store().issueToken("files"), "access_token")));
        s.on("POST", "/projects/api/file/Upload", c -> {
            fileToken(c);
            List<String> urls = c.saveFiles();
            if (urls.isEmpty()) throw Answer.of(400, Store.obj("Message", "No file."));
            JsonObject file = c.store().table("files").get(c.store().table("files").size() - 1);
            return Store.obj("fileId", Store.str(file, "Id"), "fileName", Store.str(file, "FileName"),
                    "fileSize", file.get("FileSize").getAsInt(), "fileType", Store.str(file, "ContentType"));
        });
        s.on("DELETE", "/projects/api/file/delete", c -> {
            fileToken(c);
            if (c.store().remove("files", "Id", c.param("id")) == 0) throw Answer.of(404, Store.obj("Message", "No such file."));
            return Store.obj("deleted", c.param("id"));
        });
        s.on("GET", "/projects/api/file", c -> {
            fileToken(c);
            JsonObject file = c.store().find("files", "Id", c.param("Id"));
            if (file == null) throw Answer.of(404, Store.obj("Message", "No such file."));
            return Answer.file(c.store().bytes.get(Store.str(file, "Id")), Store.str(file, "ContentType"));
        });
        s.on("*", "/projects/**", c -> {
            c.user();
            return Rest.rpc(c, c.rest, noun -> List.of(noun + "Id"), ENVELOPE);
        });
    }

    private static void fileToken(Call c) {
        if (c.token() == null || c.store().find("tokens", "access_token", c.token()) == null) throw Answer.unauthorized();
    }
}
