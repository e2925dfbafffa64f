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
        // the requests and records lists (ESP_LIB_FilterDAO in, ESP_LIB_ResponseApplicationsDAO out): the caller's
        // requests, by status, definition and search words, a page at a time
        s.on("POST", "/esp/api/applications/v4", EspRoutes::applications);
        s.on("POST", "/esp/api/records", EspRoutes::applications);
        // a request's chat: a comment (multipart "comment" text, an optional file) is kept under the request;
        // its feedback list gives each as ESP_LIB_ApplicationsFeedbackDAO, owner when the reader wrote it
        s.on("POST", "/esp/api/applications/{id}/comments", c -> {
            JsonObject user = c.user();
            JsonArray attachments = new JsonArray();
            List<String> urls = c.saveFiles();
            for (String url : urls) attachments.add(Store.obj("name", url.substring(url.lastIndexOf('/') + 1), "downloadUrl", url));
            JsonObject row = c.store().insert("esp/comments", "id", Store.obj("applicationId", c.param("id"),
                    "comment", c.param("comment"), "createdBy", Store.str(user, "UserIdenedi"),
                    "fullName", (Store.str(user, "FirstName") + " " + Store.str(user, "LastName")).trim(),
                    "imageUrl", Store.str(user, "ProfileImageUrl"), "attachments", attachments), true);
            return row.get("id");
        });
        s.on("GET", "/esp/api/applications/{id}/feedback", c -> {
            String me = c.userId();
            JsonArray list = new JsonArray();
            for (JsonObject row : c.store().where("esp/comments", "applicationId", c.param("id"))) {
                JsonObject item = row.deepCopy();
                item.addProperty("owner", me.equals(Store.str(row, "createdBy")));
                list.add(item);
            }
            return list;
        });
        s.on("DELETE", "/esp/api/applications/comments/{id}", c -> {
            c.user();
            if (c.store().remove("esp/comments", "id", c.param("id")) == 0) throw Answer.of(404, Store.obj("Message", "No comment " + c.param("id") + "."));
            return true;
        });
        s.on("*", "/esp/**", c -> {
            c.user();
            return Rest.rpc(c, c.rest, noun -> List.of("id"), (result, total) -> result);
        });
    }

    private static Object applications(Call c) {
        String me = c.userId();
        JsonObject filter = c.json().isJsonObject() ? c.json().getAsJsonObject() : new JsonObject();
        List<String> statuses = strings(filter.get("statuses")), definitions = strings(filter.get("definitionIds"));
        String search = Store.str(filter, "search");
        JsonArray page = new JsonArray();
        int total = 0, size = Math.max(1, number(filter, "recordPerPage", 10)), from = (Math.max(1, number(filter, "pageNo", 1)) - 1) * size;
        for (JsonObject row : c.store().where("esp/applications", "createdBy", me)) {
            if (!statuses.isEmpty() && !statuses.contains(Store.str(row, "statusId"))) continue;
            if (!definitions.isEmpty() && !definitions.contains(Store.str(row, "definitionId"))) continue;
            if (search != null && !search.isEmpty() && !Store.mentions(row, search)) continue;
            if (total++ < from || page.size() >= size) continue;
            page.add(Store.merge(row.deepCopy(), Store.obj("id", row.get("applicationId"), "applicationName", Store.str(row, "name"))));
        }
        return Store.obj("applications", page, "totalRecords", total);
    }

    private static List<String> strings(JsonElement list) {
        List<String> out = new java.util.ArrayList<>();
        if (list != null && list.isJsonArray()) for (JsonElement e : list.getAsJsonArray()) out.add(e.getAsString());
        return out;
    }

    private static int number(JsonObject o, String key, int otherwise) {
        String value = Store.str(o, key);
        return value == null ? otherwise : (int) Double.parseDouble(value);
    }
}
