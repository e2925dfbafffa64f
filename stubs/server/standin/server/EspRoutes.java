/*
 * Part of the stand-in for the app's servers (see StandInServer): the ESP (e-services requests)
 * API under esp/: its token from an Idenedi code (EspAccessTokenResponseBean) or, for the ESP
 * module itself, from the Idenedi provider's app sign-in, then its calls, answered from the store
 * as sent. The organization's catalogue is set by its admin: table
 * esp/categories (id, name) and esp/definitions (id, name, description, categoryId, type "record"
 * for a record, form with its sections and fields); its organizations with their admins, esp/organizations
 * (id, name, admins).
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
        // a group's admin connecting the ESP app by hand signs in at its address with e-mail and password, then
        // reads the ESP organizations that user administers there (table esp/organizations: id, name, admins)
        s.on("POST", "/esp/webapi/token", c -> TechnadoptRoutes.token(IdenediRoutes.grantUser(c), c.store()));
        s.on("GET", "/esp/webapi/orguser/personasv2", c -> {
            String me = c.userId();
            JsonArray personas = new JsonArray();
            for (JsonObject org : c.store().table("esp/organizations")) {
                if (Store.get(org, "admins") == null || !Store.get(org, "admins").toString().contains("\"" + me + "\"")) continue;
                personas.add(Store.obj("id", Store.str(org, "id"), "name", Store.str(org, "name"), "type", "Admin",
                        "organizationId", org.get("id"), "organizationName", Store.str(org, "name")));
            }
            return personas;
        });
        // the module's own sign-in (ESP_LIB_ApplicationModule.initInstance): the Idenedi provider
        // hands the caller of an app an ESP token
        s.on("GET", "/idenedi/auth/api/idenedi/auth/{appId}", c -> Store.obj("token", Store.str(c.store().issueToken(c.userId()), "access_token")));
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
            application.addProperty("applicantName", (Store.str(user, "FirstName") + " " + Store.str(user, "LastName")).trim());
            application.addProperty("submittedOn", java.time.Instant.now().toString());
            JsonObject row = c.store().insert("esp/applications", "applicationId", application, true);
            if (Store.str(row, "applicationNumber") == null) row.addProperty("applicationNumber", "REQ-" + Store.str(row, "applicationId"));
            return row.get("applicationId");
        });
        // a request's detail, as ESP_LIB_RequestDetailDAO reads it
        s.on("GET", "/esp/api/applications/{id}/detail", c -> {
            c.user();
            JsonObject application = c.store().find("esp/applications", "applicationId", c.param("id"));
            if (application == null) throw Answer.of(404, Store.obj("Message", "No request " + c.param("id") + "."));
            return Store.obj("application", Store.merge(application.deepCopy(), Store.obj("summary", summary(application))), "refencedDefinitions", new JsonArray());
        });
        // the catalogue: each category with its definitions (records when asked for type "record")
        s.on("GET", "/esp/api/definitions/categories", c -> {
            c.user();
            boolean records = "record".equals(c.param("type"));
            JsonArray list = new JsonArray();
            for (JsonObject category : c.store().table("esp/categories")) {
                JsonArray definitions = new JsonArray();
                for (JsonObject definition : c.store().where("esp/definitions", "categoryId", Store.str(category, "id"))) {
                    if (records != isRecord(definition)) continue;
                    definitions.add(Store.obj("id", definition.get("id"), "name", Store.str(definition, "name"), "description", Store.str(definition, "description"),
                            "categoryId", category.get("id"), "category", Store.str(category, "name")));
                }
                if (definitions.size() > 0) list.add(Store.obj("id", category.get("id"), "name", Store.str(category, "name"), "definitions", definitions));
            }
            return list;
        });
        // a definition's form to fill in (ESP_LIB_DynamicResponseDAO), each field with the limits and
        // flags the server gives every field unless the admin set them
        s.on("GET", "/esp/api/definitions/{id}/form", c -> {
            c.user();
            JsonObject definition = c.store().find("esp/definitions", "id", c.param("id"));
            if (definition == null) throw Answer.of(404, Store.obj("Message", "No definition " + c.param("id") + "."));
            JsonObject form = form(definition);
            return Store.obj("id", definition.get("id"), "definitionId", definition.get("id"), "name", Store.str(definition, "name"),
                    "definitionName", Store.str(definition, "name"), "description", Store.str(definition, "description"),
                    "type", isRecord(definition) ? "record" : "application", "form", form, "sectionValues", new JsonArray());
        });
        // a definition's own tab (ESP_LIB_InfoAndCanSubmitDAO): its name, whether it keeps records,
        // and that its members may send it
        s.on("GET", "/esp/api/definitions/{id}/info", c -> {
            c.user();
            JsonObject definition = c.store().find("esp/definitions", "id", c.param("id"));
            if (definition == null) throw Answer.of(404, Store.obj("Message", "No definition " + c.param("id") + "."));
            return Store.obj("name", Store.str(definition, "name"), "isRecord", isRecord(definition), "cansubmit", true, "showCreateButton", true);
        });
        // the fields a list can be narrowed by: the definition's form (none for definition 0, a list of
        // several definitions)
        s.on("GET", "/esp/api/definitions/{id}/searchform", c -> {
            c.user();
            JsonObject definition = c.store().find("esp/definitions", "id", c.param("id"));
            return definition == null ? Store.obj("sections", new JsonArray()) : form(definition);
        });
        // the form's calculated and mapped values (no definition here maps or calculates a field)
        s.on("POST", "/esp/api/applications/calculatedvalues", c -> Store.obj("values", new JsonArray()));
        // what waits on the user as an assessor (no stage names the user here)
        s.on("GET", "/esp/api/applications/feed", c -> Store.obj("applications", new JsonArray(), "totalRecords", 0, "feedsCount", 0));
        s.on("GET", "/esp/api/applications/assigned", c -> Store.obj("applications", new JsonArray(), "totalRecords", 0, "feedsCount", 0));
        // the requests and records lists (ESP_LIB_FilterDAO in, ESP_LIB_ResponseApplicationsDAO out): the caller's
        // requests, by status, definition and search words, a page at a time
        s.on("POST", "/esp/api/applications/v4", c -> applications(c, false));
        s.on("POST", "/esp/api/records", c -> applications(c, true));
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
        // a request's documents: those uploaded to it (multipart file with title, purpose and version),
        // narrowed by the search words
        s.on("POST", "/esp/api/documents/upload/{holderId}", c -> {
            JsonObject user = c.user();
            List<String> urls = c.saveFiles();
            if (urls.isEmpty()) throw Answer.of(400, Store.obj("Message", "No file was sent."));
            String url = urls.get(0), name = c.param("title") == null || c.param("title").isEmpty() ? url.substring(url.lastIndexOf('/') + 1) : c.param("title");
            JsonObject row = c.store().insert("esp/documents", "id", Store.obj("name", name, "purpose", c.param("purpose"), "version", c.param("version"),
                    "holderId", Long.parseLong(c.param("holderId")), "holderType", "application", "createdOn", java.time.Instant.now().toString(),
                    "createdBy", Long.parseLong(Store.str(user, "UserIdenedi")), "createdByName", (Store.str(user, "FirstName") + " " + Store.str(user, "LastName")).trim(),
                    "file", Store.obj("name", name, "downloadUrl", url)), true);
            return row.get("id");
        });
        s.on("POST", "/esp/api/documents", c -> {
            String me = c.userId();
            JsonArray list = new JsonArray();
            for (JsonObject row : c.store().where("esp/documents", "holderId", c.param("holderId"))) {
                if (!Store.mentions(row.get("name"), c.param("search"))) continue;
                list.add(Store.merge(row.deepCopy(), Store.obj("isOwner", me.equals(Store.str(row, "createdBy")))));
            }
            return list;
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
        return Store.obj("form", form == null ? Store.obj("id", 0, "sections", new JsonArray()) : form(Store.obj("form", form)),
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

    /** A definition's form, each field with the limits and flags the server gives every field unless the admin set them. */
    private static JsonObject form(JsonObject definition) {
        JsonObject form = definition.has("form") ? definition.getAsJsonObject("form").deepCopy() : Store.obj("sections", new JsonArray());
        if (form.has("sections")) for (JsonElement section : form.getAsJsonArray("sections")) {
            JsonObject sec = section.getAsJsonObject();
            if (!sec.has("fields")) continue;
            for (JsonElement field : sec.getAsJsonArray("fields")) {
                JsonObject f = field.getAsJsonObject();
                Store.merge(f, Store.merge(Store.obj("minVal", 0, "maxVal", 0, "aggregated", true, "visible", true, "sectionId", sec.get("id"),
                        "objectId", sec.get("id"), "sectionCustomFieldId", f.get("id")), f));
            }
        }
        return form;
    }

    /** Whether the request holds, in the field a search value names, a value containing that value's words. */
    private static boolean holds(JsonObject application, JsonObject wanted) {
        if (Store.str(wanted, "name") == null || Store.str(wanted, "name").isEmpty()) return true;
        for (JsonElement section : Store.get(application, "sectionValues") instanceof JsonArray ? application.getAsJsonArray("sectionValues") : new JsonArray()) {
            for (JsonElement instance : Store.get(section.getAsJsonObject(), "instances") instanceof JsonArray ? section.getAsJsonObject().getAsJsonArray("instances") : new JsonArray()) {
                for (JsonElement value : Store.get(instance.getAsJsonObject(), "values") instanceof JsonArray ? instance.getAsJsonObject().getAsJsonArray("values") : new JsonArray()) {
                    if (Store.same(Store.str(value.getAsJsonObject(), "sectionCustomFieldId"), Store.str(wanted, "id"))
                            && Store.mentions(value.getAsJsonObject().get("value"), Store.str(wanted, "name"))) return true;
                }
            }
        }
        return false;
    }

    private static boolean isRecord(JsonObject definition) {
        return definition != null && "record".equals(Store.str(definition, "type"));
    }

    /** A list card of a request: its definition's name, number, date and the values it was sent with. */
    private static JsonObject summary(JsonObject application) {
        JsonArray values = Store.array(List.of(Store.obj("label", "Request number", "value", Store.str(application, "applicationNumber")),
                Store.obj("label", "Submitted on", "value", java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.ENGLISH)
                        .withZone(java.time.ZoneOffset.UTC).format(java.time.Instant.parse(Store.str(application, "submittedOn"))))));
        JsonObject form = application.has("form") && application.get("form").isJsonObject() ? application.getAsJsonObject("form") : new JsonObject();
        for (JsonElement section : Store.get(application, "sectionValues") instanceof JsonArray ? application.getAsJsonArray("sectionValues") : new JsonArray()) {
            for (JsonElement instance : Store.get(section.getAsJsonObject(), "instances") instanceof JsonArray ? section.getAsJsonObject().getAsJsonArray("instances") : new JsonArray()) {
                for (JsonElement value : Store.get(instance.getAsJsonObject(), "values") instanceof JsonArray ? instance.getAsJsonObject().getAsJsonArray("values") : new JsonArray()) {
                    String text = Store.str(value.getAsJsonObject(), "value");
                    if (text != null && text.startsWith("{")) text = Store.str(com.google.gson.JsonParser.parseString(text).getAsJsonObject(), "en");
                    values.add(Store.obj("label", label(form, Store.str(value.getAsJsonObject(), "sectionCustomFieldId")), "value", text));
                }
            }
        }
        String name = Store.str(application, "definitionName") != null ? Store.str(application, "definitionName") : Store.str(application, "name");
        return Store.obj("name", name, "cardValues", values);
    }

    private static String label(JsonObject form, String fieldId) {
        for (JsonElement section : Store.get(form, "sections") instanceof JsonArray ? form.getAsJsonArray("sections") : new JsonArray()) {
            for (JsonElement field : Store.get(section.getAsJsonObject(), "fields") instanceof JsonArray ? section.getAsJsonObject().getAsJsonArray("fields") : new JsonArray()) {
                if (Store.same(Store.str(field.getAsJsonObject(), "sectionCustomFieldId"), fieldId)) return Store.str(field.getAsJsonObject(), "label");
            }
        }
        return "";
    }

    /**
     * The requests (or records) list: type 1 the caller's own, 2 all the caller may see (here the
     * caller's own), 3 those awaiting the caller's action as an assessor (none: no stage names a user).
     */
    private static Object applications(Call c, boolean records) {
        String me = c.userId();
        JsonObject filter = c.json().isJsonObject() ? c.json().getAsJsonObject() : new JsonObject();
        List<String> statuses = strings(filter.get("statuses")), definitions = strings(filter.get("definitionIds"));
        String search = Store.str(filter, "search");
        JsonArray page = new JsonArray();
        int total = 0, size = Math.max(1, number(filter, "recordPerPage", 10)), from = (Math.max(1, number(filter, "pageNo", 1)) - 1) * size;
        for (JsonObject row : "3".equals(Store.str(filter, "type")) ? List.<JsonObject>of() : c.store().where("esp/applications", "createdBy", me)) {
            if (records != isRecord(c.store().find("esp/definitions", "id", Store.str(row, "definitionId")))) continue;
            if (!statuses.isEmpty() && !statuses.contains(Store.str(row, "statusId"))) continue;
            if (!definitions.isEmpty() && !definitions.contains(Store.str(row, "definitionId"))) continue;
            if (search != null && !search.isEmpty() && !Store.mentions(summary(row), search)) continue;
            boolean all = true;
            if (filter.get("searchValues") instanceof JsonArray) for (JsonElement wanted : filter.getAsJsonArray("searchValues")) all &= holds(row, wanted.getAsJsonObject());
            if (!all) continue;
            if (total++ < from || page.size() >= size) continue;
            page.add(Store.merge(row.deepCopy(), Store.obj("id", row.get("applicationId"), "applicationName", Store.str(row, "name"), "summary", summary(row))));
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
