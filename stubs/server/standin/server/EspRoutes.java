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
        // the applicant profile: the organization's profile form (table esp/applicantform, empty until set)
        // with the values the applicant saved (ESP_LIB_MemberProfileDAO); a save keeps the sent sectionValues
        s.on("GET", "/esp/api/applicant", c -> Store.obj("applicant", Store.obj("idenediKey", c.userId())));
        s.on("GET", "/esp/api/applicant/v2", c -> profile(c, c.userId()));
        s.on("GET", "/esp/api/applicant/idenedi/{key}", c -> {
            c.user();
            return profile(c, c.param("key"));
        });
        s.on("POST", "/esp/api/applicant", c -> {
            String me = c.userId();
            JsonElement values = c.json().isJsonObject() ? c.json().getAsJsonObject().get("sectionValues") : null;
            c.store().remove("esp/applicantvalues", "idenediKey", me);
            c.store().add("esp/applicantvalues", Store.obj("idenediKey", me, "sectionValues", values == null ? new JsonArray() : values));
            return true;
        });
        // the home widgets: each shows the requests of the definition set for it (table esp/widgets:
        // widget, definitionId, listPath, detailsPath); a counter counts those awaiting action (status 2)
        s.on("GET", "/esp/api/widgets/pending/{type}", c -> {
            JsonObject widget = widget(c, c.param("type"));
            int count = 0;
            for (JsonObject row : requests(c, widget)) if ("2".equals(Store.str(row, "statusId"))) count++;
            return Store.merge(widget, Store.obj("count", count));
        });
        for (String kind : List.of("news", "sentiments", "projects", "staff")) {
            s.on("GET", "/esp/api/widgets/" + kind, c -> widgetList(c, kind));
        }
        s.on("POST", "/esp/api/widgets/travel", c -> widgetList(c, "travel"));
        // the traveller's itinerary: the latest request of the trip widget's definition, or an empty trip
        s.on("GET", "/esp/api/widgets/trip", c -> {
            List<JsonObject> trips = requests(c, widget(c, "trip"));
            JsonObject trip = trips.isEmpty() ? new JsonObject() : trips.get(trips.size() - 1).deepCopy();
            return Store.merge(trip, Store.obj("applicationId", Store.get(trip, "applicationId") == null ? 0 : trip.get("applicationId")));
        });
        s.on("*", "/esp/**", c -> {
            c.user();
            return Rest.rpc(c, c.rest, noun -> List.of("id"), (result, total) -> result);
        });
    }

    private static JsonObject profile(Call c, String key) {
        JsonObject form = c.store().first("esp/applicantform");
        JsonObject saved = c.store().find("esp/applicantvalues", "idenediKey", key);
        return Store.obj("form", form == null ? Store.obj("id", 0, "sections", new JsonArray()) : form,
                "sectionValues", saved == null ? new JsonArray() : saved.get("sectionValues"));
    }

    private static JsonObject widget(Call c, String name) {
        c.user();
        JsonObject widget = c.store().find("esp/widgets", "widget", name);
        return widget == null ? Store.obj("definitionId", 0) : widget.deepCopy();
    }

    /** The requests of a widget's definition (none while the widget has no definition). */
    private static List<JsonObject> requests(Call c, JsonObject widget) {
        String definition = Store.str(widget, "definitionId");
        return "0".equals(definition) ? List.of() : c.store().where("esp/applications", "definitionId", definition);
    }

    private static Object widgetList(Call c, String name) {
        JsonObject widget = widget(c, name);
        JsonArray list = new JsonArray();
        for (JsonObject row : requests(c, widget)) {
            list.add(Store.merge(Store.obj("title", Store.str(row, "name"), "name", Store.str(row, "name")), row.deepCopy()));
        }
        return Store.merge(widget, Store.obj("list", list));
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
