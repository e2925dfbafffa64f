/*
 * Part of the stand-in for the app's servers (see StandInServer): the ESP (e-services requests)
 * API under esp/: its token from an Idenedi code (EspAccessTokenResponseBean) or, for the ESP
 * module itself, from the Idenedi provider's app sign-in, then its calls, answered from the store
 * as sent. The organization's catalogue is set by its admin: table
 * esp/categories (id, name) and esp/definitions (id, name, description, categoryId, type "record"
 * for a record, form with its sections and fields, each field an optional formula over other
 * fields' ids such as "[51] * [52]"; stages, each with id, name, order, its assessors' Idenedi ids
 * and criteria (id, name); feedbackEnabled when its senders may rate it; submitters, the Idenedi ids who may send
 * it, everyone when absent);
 * its organizations with their admins, esp/organizations (id, name, admins).
 * A sent request keeps its stages, the first one pending; an assessor's decision on a criterion
 * moves it on, and each step is kept in esp/history.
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
            if (submit) {
                JsonObject definition = c.store().find("esp/definitions", "id", Store.str(row, "definitionId"));
                row.add("stages", stages(c.store(), definition, row));
                history(c.store(), row, Store.str(definition, "name"), "Submitted", user);
            }
            return row.get("applicationId");
        });
        // what happened to a request: its submission and each decision on its stages, for its sender and its assessors
        s.on("GET", "/esp/api/applications/{id}/history", c -> {
            JsonObject application = readable(c, c.param("id"));
            JsonArray list = new JsonArray();
            for (JsonObject row : c.store().where("esp/history", "applicationId", Store.str(application, "applicationId"))) {
                list.add(Store.obj("name", Store.str(row, "name"), "action", Store.str(row, "action"), "by", Store.str(row, "by"), "on", Store.str(row, "on"), "fields", new JsonArray()));
            }
            return list;
        });
        // an assessor accepts or rejects a criterion of the request's pending stage: the stage is accepted once
        // each of its criteria is, and the next one opens (the request is accepted after the last); a rejection
        // rejects the stage and the request
        s.on("POST", "/esp/api/applications/criteria/feedback", c -> {
            JsonObject user = c.user();
            JsonObject sent = c.json().isJsonObject() ? c.json().getAsJsonObject() : new JsonObject();
            JsonObject application = c.store().find("esp/applications", "applicationId", Store.str(sent, "applicationId"));
            if (application == null) throw Answer.of(404, Store.obj("Message", "No request " + Store.str(sent, "applicationId") + "."));
            JsonObject stage = null;
            for (JsonElement e : stagesOf(application)) if (Store.same(Store.str(e.getAsJsonObject(), "id"), Store.str(sent, "stageId"))) stage = e.getAsJsonObject();
            if (stage == null) throw Answer.of(404, Store.obj("Message", "The request has no stage " + Store.str(sent, "stageId") + "."));
            if (!assesses(stage, Store.str(user, "UserIdenedi"))) throw Answer.of(403, Store.obj("Message", "Only the stage's assessors decide on it."));
            if (!"Pending".equals(Store.str(stage, "status"))) throw Answer.of(400, Store.obj("Message", "The stage " + Store.str(stage, "name") + " is not open."));
            JsonObject criterion = null;
            for (JsonElement e : stage.getAsJsonArray("criteriaList")) if (Store.same(Store.str(e.getAsJsonObject(), "assessmentId"), Store.str(sent, "assessmentId"))) criterion = e.getAsJsonObject();
            if (criterion == null) throw Answer.of(404, Store.obj("Message", "The stage has no assessment " + Store.str(sent, "assessmentId") + "."));
            if (!"Pending".equals(Store.str(criterion, "assessmentStatus"))) throw Answer.of(400, Store.obj("Message", "The criterion " + Store.str(criterion, "name") + " is decided."));
            boolean accepted = Boolean.parseBoolean(Store.str(sent, "isAccepted"));
            String decision = accepted ? "Accepted" : "Rejected";
            criterion.addProperty("assessmentStatus", decision);
            criterion.addProperty("status", decision);
            criterion.getAsJsonArray("comments").add(Store.obj("comment", Store.str(sent, "comment"), "name", fullName(user), "createdOn", java.time.Instant.now().toString()));
            history(c.store(), application, Store.str(criterion, "name"), decision, user);
            boolean decided = true;
            for (JsonElement e : stage.getAsJsonArray("criteriaList")) decided &= "Accepted".equals(Store.str(e.getAsJsonObject(), "assessmentStatus"));
            if (!accepted || decided) {
                stage.addProperty("status", decision);
                stage.addProperty("statusId", accepted ? 1 : 2);
                history(c.store(), application, Store.str(stage, "name"), decision, user);
                JsonObject next = null;
                for (JsonElement e : stagesOf(application)) if (next == null && "Locked".equals(Store.str(e.getAsJsonObject(), "status"))) next = e.getAsJsonObject();
                if (accepted && next != null) next.addProperty("status", "Pending");
                else {
                    application.addProperty("statusId", accepted ? 3 : 4);
                    application.addProperty("applicationStatusId", accepted ? 3 : 4);
                    application.addProperty("applicationStatus", decision);
                    history(c.store(), application, Store.str(application, "applicationNumber"), decision, user);
                }
            }
            return criterion.get("assessmentId");
        });
        // a request's detail, as ESP_LIB_RequestDetailDAO reads it, with its definition's feedback setting, its form's fields with
        // the flags the server gives every field, and its lookup and file values named
        s.on("GET", "/esp/api/applications/{id}/detail", c -> {
            JsonObject application = named(c.store(), readable(c, c.param("id")));
            JsonObject definition = c.store().find("esp/definitions", "id", Store.str(application, "definitionId"));
            return Store.obj("application", Store.merge(forReader(application, c.userId()), Store.obj("form", form(application), "summary", summary(application),
                    "feedbackEnabled", definition != null && "true".equals(Store.str(definition, "feedbackEnabled")))), "refencedDefinitions", new JsonArray());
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
        // the organization's definitions, as a group admin picks one for a custom tab: those of the catalogue are
        // published, active unless the admin set them otherwise
        s.on("GET", "/esp/definition", c -> {
            c.user();
            JsonArray list = new JsonArray();
            for (JsonObject definition : c.store().table("esp/definitions")) {
                list.add(Store.obj("id", definition.get("id"), "name", Store.str(definition, "name"),
                        "isActive", !"false".equals(Store.str(definition, "isActive")), "publishedVersion", number(definition, "publishedVersion", 1)));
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
            boolean may = maySend(definition, c.userId());
            return Store.obj("name", Store.str(definition, "name"), "isRecord", isRecord(definition), "cansubmit", may, "showCreateButton", may);
        });
        // the fields a list can be narrowed by: the definition's form (none for definition 0, a list of
        // several definitions)
        s.on("GET", "/esp/api/definitions/{id}/searchform", c -> {
            c.user();
            JsonObject definition = c.store().find("esp/definitions", "id", c.param("id"));
            return definition == null ? Store.obj("sections", new JsonArray()) : form(definition);
        });
        // the form's calculated values: each field with a formula, worked out from the values being filled in
        s.on("POST", "/esp/api/applications/calculatedvalues", c -> {
            c.user();
            JsonObject application = c.json().isJsonObject() ? c.json().getAsJsonObject() : new JsonObject();
            JsonObject definition = c.store().find("esp/definitions", "id", Store.str(application, "definitionId"));
            return Store.obj("values", calculated(definition, application));
        });
        // the requests awaiting the user's decision as an assessor (feed), and those whose stages name the user
        // (assigned), of records or requests or of one definition
        s.on("GET", "/esp/api/applications/feed", c -> assessed(c, true));
        s.on("GET", "/esp/api/applications/assigned", c -> assessed(c, false));
        // the requests and records lists (ESP_LIB_FilterDAO in, ESP_LIB_ResponseApplicationsDAO out): the caller's
        // requests, by status, definition and search words, a page at a time
        s.on("POST", "/esp/api/applications/v4", c -> applications(c, false));
        s.on("POST", "/esp/api/records", c -> applications(c, true));
        // a request's chat: a comment (multipart "comment" text, an optional file) is kept under the request;
        // its list gives each as ESP_LIB_ApplicationsFeedbackDAO, owner when the reader wrote it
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
        // a request's feedback (ESP_LIB_ApplicationFeedbackModel), where its definition takes feedback: each reader of the
        // request leaves one, text and stars, kept with its sender and date, and updates it (PUT); its list names each
        // sender, the reader's own marked isMine
        s.on("POST,PUT", "/esp/api/applications/feedback", c -> {
            JsonObject user = c.user(), application = readable(c, c.param("applicationId"));
            JsonObject definition = c.store().find("esp/definitions", "id", Store.str(application, "definitionId"));
            if (definition == null || !"true".equals(Store.str(definition, "feedbackEnabled"))) throw Answer.of(400, Store.obj("Message", "The request takes no feedback."));
            JsonObject own = null;
            for (JsonObject row : c.store().where("esp/feedback", "applicationId", Store.str(application, "applicationId"))) if (c.userId().equals(Store.str(row, "createdBy"))) own = row;
            if ("PUT".equals(c.method) && own == null) throw Answer.of(404, Store.obj("Message", "You left no feedback on the request."));
            if ("POST".equals(c.method) && own != null) throw Answer.of(400, Store.obj("Message", "Your feedback on the request is kept; update it."));
            if (own == null) own = c.store().insert("esp/feedback", "id", Store.obj("applicationId", application.get("applicationId"), "createdBy", Store.str(user, "UserIdenedi"),
                    "fullName", fullName(user), "imageUrl", Store.str(user, "ProfileImageUrl"), "createdOn", java.time.Instant.now().toString()), true);
            Store.merge(own, Store.obj("feedback", c.param("feedback"), "rating", Store.get(c.fields(), "rating")));
            return own.get("id");
        });
        s.on("GET", "/esp/api/applications/{id}/comments", c -> {
            String me = c.userId();
            JsonArray list = new JsonArray();
            for (JsonObject row : c.store().where("esp/comments", "applicationId", c.param("id"))) {
                JsonObject item = row.deepCopy();
                item.addProperty("owner", me.equals(Store.str(row, "createdBy")));
                list.add(item);
            }
            return list;
        });
        s.on("GET", "/esp/api/applications/{id}/feedback", c -> {
            String me = c.userId();
            JsonArray list = new JsonArray();
            for (JsonObject row : c.store().where("esp/feedback", "applicationId", Store.str(readable(c, c.param("id")), "applicationId"))) {
                list.add(Store.obj("id", row.get("id"), "applicationId", row.get("applicationId"), "feedback", Store.str(row, "feedback"), "rating", row.get("rating"),
                        "createdBy", Store.str(row, "fullName"), "createdOn", Store.str(row, "createdOn"), "imageUrl", Store.str(row, "imageUrl"), "isMine", me.equals(Store.str(row, "createdBy"))));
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
        // what a form's fields offer, as the organization's admin set it: its currencies (table esp/currencies: id, code,
        // name, symobl, defualt_currency), a lookup's items (esp/lookups: id, name, items of id and name) and a tags
        // field's tags (esp/tags: fieldId, id, name)
        s.on("GET", "/esp/api/currency", c -> {
            c.user();
            return Store.array(c.store().table("esp/currencies"));
        });
        s.on("GET", "/esp/api/lookup/{lookupId}/items", c -> {
            c.user();
            JsonObject lookup = c.store().find("esp/lookups", "id", c.param("lookupId"));
            if (lookup == null) throw Answer.of(404, Store.obj("Message", "No lookup " + c.param("lookupId") + "."));
            return lookup.get("items");
        });
        s.on("GET", "/esp/api/fields/{id}/tags", c -> {
            c.user();
            JsonArray list = new JsonArray();
            for (JsonObject tag : c.store().where("esp/tags", "fieldId", c.param("id"))) list.add(Store.obj("id", tag.get("id"), "name", Store.str(tag, "name")));
            return list;
        });
        // a file put on a form's attachment or image field: kept, and named by its id and address
        s.on("POST", "/esp/api/files/upload", c -> {
            c.user();
            List<String> urls = c.saveFiles();
            if (urls.isEmpty()) throw Answer.of(400, Store.obj("Message", "No file was sent."));
            String url = urls.get(0);
            return Store.obj("fileId", Store.str(c.store().find("files", "DownloadUrl", url), "Id"), "downloadUrl", url);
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

    private static String fullName(JsonObject user) {
        return (Store.str(user, "FirstName") + " " + Store.str(user, "LastName")).trim();
    }

    /** A request the caller may read: the caller sent it or assesses one of its stages. */
    private static JsonObject readable(Call c, String id) {
        String me = c.userId();
        JsonObject application = c.store().find("esp/applications", "applicationId", id);
        if (application == null) throw Answer.of(404, Store.obj("Message", "No request " + id + "."));
        boolean assessor = false;
        for (JsonElement stage : stagesOf(application)) assessor |= assesses(stage.getAsJsonObject(), me);
        if (!me.equals(Store.str(application, "createdBy")) && !assessor) throw Answer.of(403, Store.obj("Message", "The request is not yours to see."));
        return application;
    }

    private static JsonArray stagesOf(JsonObject application) {
        return Store.get(application, "stages") instanceof JsonArray ? application.getAsJsonArray("stages") : new JsonArray();
    }

    private static boolean assesses(JsonObject stage, String userIdenedi) {
        return stage.get("assessors") instanceof JsonArray && stage.getAsJsonArray("assessors").contains(new com.google.gson.JsonPrimitive(userIdenedi));
    }

    private static boolean awaits(JsonObject application, String userIdenedi) {
        for (JsonElement e : stagesOf(application)) {
            JsonObject stage = e.getAsJsonObject();
            if ("Pending".equals(Store.str(stage, "status")) && assesses(stage, userIdenedi)) return true;
        }
        return false;
    }

    /** The definition's stages for a request just sent: the first pending, the others locked until the one before is accepted. */
    private static JsonArray stages(Store store, JsonObject definition, JsonObject application) {
        List<JsonObject> defined = new java.util.ArrayList<>();
        if (definition != null && definition.get("stages") instanceof JsonArray) for (JsonElement e : definition.getAsJsonArray("stages")) defined.add(e.getAsJsonObject());
        defined.sort(java.util.Comparator.comparingInt(stage -> number(stage, "order", 0)));
        JsonArray stages = new JsonArray();
        for (JsonObject stage : defined) {
            JsonArray criteria = new JsonArray();
            if (stage.get("criteria") instanceof JsonArray) for (JsonElement e : stage.getAsJsonArray("criteria")) {
                // each criterion with the assessment form its assessors fill in (the admin's, or one with no sections) and its values
                JsonObject form = e.getAsJsonObject().get("form") instanceof JsonObject ? form(e.getAsJsonObject()) : Store.obj("sections", new JsonArray());
                criteria.add(Store.obj("id", e.getAsJsonObject().get("id"), "assessmentId", store.nextId(), "stageId", stage.get("id"),
                        "applicationId", application.get("applicationId"), "name", Store.str(e.getAsJsonObject(), "name"),
                        "assessmentStatus", "Pending", "status", "Pending", "signed", false, "comments", new JsonArray(),
                        "form", form, "formValues", new JsonArray(), "sectionValues", new JsonArray()));
            }
            stages.add(Store.obj("id", stage.get("id"), "name", Store.str(stage, "name"), "order", stage.get("order"), "statusId", 0,
                    "status", stages.size() == 0 ? "Pending" : "Locked", "assessors", stage.get("assessors"), "criteriaList", criteria));
        }
        return stages;
    }

    /** The request as its reader sees it: the criteria that await the reader's decision are the reader's own and open. */
    private static JsonObject forReader(JsonObject application, String me) {
        JsonObject copy = application.deepCopy();
        for (JsonElement e : stagesOf(copy)) {
            JsonObject stage = e.getAsJsonObject();
            boolean mine = assesses(stage, me) && "Pending".equals(Store.str(stage, "status"));
            stage.addProperty("myActionRequired", mine);
            for (JsonElement criterion : stage.getAsJsonArray("criteriaList")) {
                boolean open = mine && "Pending".equals(Store.str(criterion.getAsJsonObject(), "assessmentStatus"));
                criterion.getAsJsonObject().addProperty("owner", open);
                criterion.getAsJsonObject().addProperty("enabled", open);
            }
        }
        return copy;
    }

    private static void history(Store store, JsonObject application, String name, String action, JsonObject user) {
        store.add("esp/history", Store.obj("applicationId", application.get("applicationId"), "name", name, "action", action,
                "by", fullName(user), "createdBy", Store.str(user, "UserIdenedi"), "on", java.time.Instant.now().toString()));
    }

    /** Whether the definition's submitters include the user (everyone may send it when it names none). */
    private static boolean maySend(JsonObject definition, String userIdenedi) {
        return !(definition.get("submitters") instanceof JsonArray) || definition.getAsJsonArray("submitters").contains(new com.google.gson.JsonPrimitive(userIdenedi));
    }

    /**
     * The feed (awaiting the caller's decision) or the assigned list (a stage names the caller), narrowed to records,
     * requests or one definition; feedsCount counts all that await the caller.
     */
    private static Object assessed(Call c, boolean feed) {
        String me = c.userId();
        JsonArray list = new JsonArray();
        int waiting = 0;
        for (JsonObject row : c.store().table("esp/applications")) {
            boolean named = false;
            for (JsonElement stage : stagesOf(row)) named |= assesses(stage.getAsJsonObject(), me);
            if (!named) continue;
            boolean awaiting = awaits(row, me);
            if (awaiting) waiting++;
            if (c.param("definitionId") != null && !Store.same(Store.str(row, "definitionId"), c.param("definitionId"))) continue;
            if (c.param("isRecord") != null && Boolean.parseBoolean(c.param("isRecord")) != isRecord(c.store().find("esp/definitions", "id", Store.str(row, "definitionId")))) continue;
            if (feed && !awaiting) continue;
            list.add(Store.merge(forReader(row, me), Store.obj("id", row.get("applicationId"), "applicationName", Store.str(row, "name"), "summary", summary(named(c.store(), row)))));
        }
        return Store.obj("applications", list, "totalRecords", list.size(), "feedsCount", waiting);
    }

    /** The values of the definition's fields that carry a formula, worked out from the sent values of the fields it names ([id]). */
    private static JsonArray calculated(JsonObject definition, JsonObject application) {
        JsonArray values = new JsonArray();
        if (definition == null) return values;
        java.util.Map<String, String> sent = new java.util.HashMap<>();
        for (JsonElement section : Store.get(application, "sectionValues") instanceof JsonArray ? application.getAsJsonArray("sectionValues") : new JsonArray()) {
            for (JsonElement instance : Store.get(section.getAsJsonObject(), "instances") instanceof JsonArray ? section.getAsJsonObject().getAsJsonArray("instances") : new JsonArray()) {
                for (JsonElement value : Store.get(instance.getAsJsonObject(), "values") instanceof JsonArray ? instance.getAsJsonObject().getAsJsonArray("values") : new JsonArray()) {
                    String text = Store.str(value.getAsJsonObject(), "value");
                    if (text != null && text.startsWith("{")) text = Store.str(com.google.gson.JsonParser.parseString(text).getAsJsonObject(), "en");
                    sent.put(Store.str(value.getAsJsonObject(), "sectionCustomFieldId"), text);
                }
            }
        }
        for (JsonElement section : form(definition).getAsJsonArray("sections")) {
            for (JsonElement field : Store.get(section.getAsJsonObject(), "fields") instanceof JsonArray ? section.getAsJsonObject().getAsJsonArray("fields") : new JsonArray()) {
                String formula = Store.str(field.getAsJsonObject(), "formula");
                if (formula == null) continue;
                java.util.regex.Matcher ref = java.util.regex.Pattern.compile("\\[(\\d+)]").matcher(formula);
                StringBuilder expression = new StringBuilder();
                boolean complete = true;
                while (ref.find()) {
                    String value = sent.get(ref.group(1));
                    complete &= value != null && value.trim().matches("-?\\d+(\\.\\d+)?");
                    ref.appendReplacement(expression, complete ? value.trim() : "0");
                }
                ref.appendTail(expression);
                double result = complete ? new Arithmetic(expression.toString()).value() : 0;
                values.add(Store.obj("sectionId", section.getAsJsonObject().get("id"), "sectionIndex", 0,
                        "sectionCustomFieldId", field.getAsJsonObject().get("sectionCustomFieldId"), "targetFieldType", field.getAsJsonObject().get("type"),
                        "value", !complete ? "" : result % 1 == 0 ? String.valueOf((long) result) : String.valueOf(result)));
            }
        }
        return values;
    }

    /** + - * / and brackets over numbers, in the usual order. */
    private static final class Arithmetic {
        private final String text;
        private int at;

        Arithmetic(String text) {
            this.text = text.replace(" ", "");
        }

        double value() {
            double sum = term();
            while (at < text.length() && (text.charAt(at) == '+' || text.charAt(at) == '-')) sum = text.charAt(at++) == '+' ? sum + term() : sum - term();
            return sum;
        }

        private double term() {
            double product = factor();
            while (at < text.length() && (text.charAt(at) == '*' || text.charAt(at) == '/')) product = text.charAt(at++) == '*' ? product * factor() : product / factor();
            return product;
        }

        private double factor() {
            if (text.charAt(at) == '(') {
                at++;
                double inner = value();
                at++;
                return inner;
            }
            if (text.charAt(at) == '-') {
                at++;
                return -factor();
            }
            int from = at;
            while (at < text.length() && (Character.isDigit(text.charAt(at)) || text.charAt(at) == '.')) at++;
            return Double.parseDouble(text.substring(from, at));
        }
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
        // a field another field's formula names sets off the calculation when it changes; a calculated field is not typed in
        String formulas = form.toString();
        if (form.has("sections")) for (JsonElement section : form.getAsJsonArray("sections")) {
            for (JsonElement field : Store.get(section.getAsJsonObject(), "fields") instanceof JsonArray ? section.getAsJsonObject().getAsJsonArray("fields") : new JsonArray()) {
                JsonObject f = field.getAsJsonObject();
                if (formulas.contains("[" + Store.str(f, "sectionCustomFieldId") + "]")) f.addProperty("tigger", true);
                if (f.has("formula")) f.addProperty("readOnly", true);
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

    /**
     * The request as it is read back: each lookup value with its item's name (selectedLookupText) from the lookup its
     * field names, each file value with its uploaded file's details (name, type, address) from the files kept.
     */
    private static JsonObject named(Store store, JsonObject application) {
        JsonObject copy = application.deepCopy(), form = Store.get(copy, "form") instanceof JsonObject ? copy.getAsJsonObject("form") : new JsonObject();
        for (JsonElement section : Store.get(copy, "sectionValues") instanceof JsonArray ? copy.getAsJsonArray("sectionValues") : new JsonArray()) {
            for (JsonElement instance : Store.get(section.getAsJsonObject(), "instances") instanceof JsonArray ? section.getAsJsonObject().getAsJsonArray("instances") : new JsonArray()) {
                for (JsonElement e : Store.get(instance.getAsJsonObject(), "values") instanceof JsonArray ? instance.getAsJsonObject().getAsJsonArray("values") : new JsonArray()) {
                    JsonObject value = e.getAsJsonObject();
                    String type = Store.str(value, "type"), id = Store.str(value, "value");
                    JsonObject lookup = "13".equals(type) ? store.find("esp/lookups", "id", Store.str(field(form, Store.str(value, "sectionCustomFieldId")), "lookUpId")) : null;
                    if (lookup != null) for (JsonElement item : lookup.getAsJsonArray("items")) {
                        if (Store.same(Store.str(item.getAsJsonObject(), "id"), id)) value.addProperty("selectedLookupText", Store.str(item.getAsJsonObject(), "name"));
                    }
                    JsonObject file = "7".equals(type) || "23".equals(type) ? store.find("files", "Id", id) : null;
                    if (file != null) value.add("details", Store.obj("fileId", id, "name", Store.str(file, "FileName"),
                            "mimeType", Store.str(file, "ContentType"), "downloadUrl", Store.str(file, "DownloadUrl")));
                }
            }
        }
        return copy;
    }

    /** A list card of a request as it is read back (named): its definition's name, number, date and the values it was sent with (an item or a file by its name). */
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
                    if (Store.str(value.getAsJsonObject(), "selectedLookupText") != null) text = Store.str(value.getAsJsonObject(), "selectedLookupText");
                    if (value.getAsJsonObject().get("details") instanceof JsonObject) text = Store.str(value.getAsJsonObject().getAsJsonObject("details"), "name");
                    values.add(Store.obj("label", label(form, Store.str(value.getAsJsonObject(), "sectionCustomFieldId")), "value", text));
                }
            }
        }
        String name = Store.str(application, "definitionName") != null ? Store.str(application, "definitionName") : Store.str(application, "name");
        return Store.obj("name", name, "cardValues", values);
    }

    private static String label(JsonObject form, String fieldId) {
        return field(form, fieldId) == null ? "" : Store.str(field(form, fieldId), "label");
    }

    private static JsonObject field(JsonObject form, String fieldId) {
        for (JsonElement section : Store.get(form, "sections") instanceof JsonArray ? form.getAsJsonArray("sections") : new JsonArray()) {
            for (JsonElement field : Store.get(section.getAsJsonObject(), "fields") instanceof JsonArray ? section.getAsJsonObject().getAsJsonArray("fields") : new JsonArray()) {
                if (Store.same(Store.str(field.getAsJsonObject(), "sectionCustomFieldId"), fieldId)) return field.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The requests (or records) list: type 1 the caller's own, 2 all the caller may see (the caller's
     * own and those whose stages name the caller), 3 those awaiting the caller's decision as an assessor.
     */
    private static Object applications(Call c, boolean records) {
        String me = c.userId();
        JsonObject filter = c.json().isJsonObject() ? c.json().getAsJsonObject() : new JsonObject();
        List<String> statuses = strings(filter.get("statuses")), definitions = strings(filter.get("definitionIds"));
        String search = Store.str(filter, "search");
        JsonArray page = new JsonArray();
        int total = 0, size = Math.max(1, number(filter, "recordPerPage", 10)), from = (Math.max(1, number(filter, "pageNo", 1)) - 1) * size;
        String type = Store.str(filter, "type");
        for (JsonObject row : c.store().table("esp/applications")) {
            boolean mine = me.equals(Store.str(row, "createdBy")), assessor = false;
            for (JsonElement stage : stagesOf(row)) assessor |= assesses(stage.getAsJsonObject(), me);
            if ("3".equals(type) ? !awaits(row, me) : "2".equals(type) ? !mine && !assessor : !mine) continue;
            if (records != isRecord(c.store().find("esp/definitions", "id", Store.str(row, "definitionId")))) continue;
            if (!statuses.isEmpty() && !statuses.contains(Store.str(row, "statusId"))) continue;
            if (!definitions.isEmpty() && !definitions.contains(Store.str(row, "definitionId"))) continue;
            if (search != null && !search.isEmpty() && !Store.mentions(summary(named(c.store(), row)), search)) continue;
            boolean all = true;
            if (filter.get("searchValues") instanceof JsonArray) for (JsonElement wanted : filter.getAsJsonArray("searchValues")) all &= holds(row, wanted.getAsJsonObject());
            if (!all) continue;
            if (total++ < from || page.size() >= size) continue;
            page.add(Store.merge(forReader(row, me), Store.obj("id", row.get("applicationId"), "applicationName", Store.str(row, "name"), "summary", summary(named(c.store(), row)))));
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
