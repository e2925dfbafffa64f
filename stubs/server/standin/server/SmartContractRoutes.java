/*
 * Part of the stand-in for the app's servers (see StandInServer): a group's smart contract
 * templates on the Ion Idenedi API, <api>/group/{group}/contracttemplate: the templates (added,
 * edited, switched on and off, listed with their number of contracts) and their custom fields,
 * added one at a time (the answer is the new field's id as a string), edited and deleted; the
 * contracts issued from them (with the files attached to them), listed per member, and their status (only
 * the contract's member accepts or rejects it, while pending; the group's admins terminate or delete it, and
 * its member terminates it once accepted).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;

final class SmartContractRoutes {

    void register(StandInServer s) {
        String templates = IdenediRoutes.API + "/group/{g}/contracttemplate";
        s.on("GET", templates, c -> {
            c.user();
            boolean activeOnly = "true".equalsIgnoreCase(c.param("activeOnly"));
            JsonArray out = new JsonArray();
            for (JsonObject template : c.store().table(table(c))) {
                JsonElement active = Store.get(template, "IsActive");
                if (activeOnly && (active == null || !active.getAsBoolean())) continue;
                template.addProperty("NumberOfContracts", c.store().table(table(c) + "/" + Store.str(template, "InstanceId") + "/contract").size());
                out.add(template);
            }
            return out;
        });
        s.on("POST", templates, c -> {
            JsonObject template = c.json().isJsonObject() ? c.json().getAsJsonObject().deepCopy() : new JsonObject();
            template.remove("InstanceId");
            named(template, c);
            Store.merge(template, Store.obj("IsActive", true, "CreatedBy", c.userId(), "CreatedOn", Instant.now().toString(),
                    "UserIdenedi", c.var("g"), "EntityType", "ContractTemplate", "NumberOfContracts", 0));
            if (!template.has("CustomFields")) template.add("CustomFields", new JsonArray());
            return c.store().insert(table(c), "InstanceId", template, false);
        });
        s.on("PUT", templates, c -> {
            JsonObject sent = c.json().getAsJsonObject();
            JsonObject template = template(c, Store.str(sent, "InstanceId"));
            Store.merge(template, sent);
            return Store.merge(template, Store.obj("LastEditedBy", c.userId(), "LastEditedOn", Instant.now().toString()));
        });
        // The app's edit: PUT .../contracttemplate/{t}?templateName=...&defaultStartDate=...&defaultEndDate=...
        s.on("PUT", templates + "/{t}", c -> {
            JsonObject template = template(c, c.var("t"));
            if (c.json().isJsonObject()) Store.merge(template, c.json().getAsJsonObject());
            named(template, c);
            return Store.merge(template, Store.obj("LastEditedBy", c.userId(), "LastEditedOn", Instant.now().toString()));
        });
        s.on("PUT", templates + "/{t}/status", c -> {
            JsonObject template = template(c, c.var("t"));
            template.addProperty("IsActive", "true".equalsIgnoreCase(c.param("isActive")));
            return template;
        });
        // Contracts: issued from a template to a member (or to a named outsider), listed per member, their status changed
        s.on("POST", templates + "/{t}/contract", c -> {
            JsonObject template = template(c, c.var("t"));
            JsonObject contract = c.json().isJsonObject() ? c.json().getAsJsonObject().deepCopy() : new JsonObject();
            JsonObject member = c.store().find("users", "UserIdenedi", Store.str(contract, "MemberIdenedi"));
            Store.merge(contract, Store.obj("Name", Store.str(template, "Name"), "GroupIdenedi", c.var("g"), "ContractTemplateId", c.var("t"),
                    "CurrentStatus", "Pending", "IsActive", true, "UserIdenedi", c.userId(), "EntityType", "Contract", "LastActivityOn", Instant.now().toString(),
                    "IssuedToName", member == null ? Store.str(contract, "MemberName") : Store.str(member, "FirstName") + " " + Store.str(member, "LastName"),
                    "IssuedToTitle", Store.str(contract, "MemberTitle")));
            if (member != null) contract.add("MemberIdenedi_Details", Store.obj("FirstName", Store.str(member, "FirstName"), "LastName", Store.str(member, "LastName"),
                    "ProfileImageUrl", Store.str(member, "ProfileImageUrl"), "CountryISOCode", Store.str(member, "CountryISOCode")));
            // the files sent as attached (uploaded first): each uploaded file's record, its id, name, type and size
            JsonElement urls = Store.get(contract, "AttachmentUrls");
            if (urls != null && urls.isJsonArray()) {
                JsonArray files = new JsonArray();
                for (JsonElement url : urls.getAsJsonArray()) {
                    JsonObject uploaded = c.store().find("files", "DownloadUrl", url.getAsString());
                    if (uploaded != null) files.add(uploaded.deepCopy());
                }
                contract.add("AttachedFiles", files);
            }
            c.store().insert(table(c) + "/" + c.var("t") + "/contract", "InstanceId", contract, false);
            return Store.obj("Contract", contract, "ShareKey", Long.toHexString(c.store().nextId() * 7919L));
        });
        s.on("GET", IdenediRoutes.API + "/group/{g}/member/{m}/contract", c -> {
            c.user();
            JsonArray out = new JsonArray();
            for (JsonObject contract : contracts(c)) if (c.var("m").equals(Store.str(contract, "MemberIdenedi"))) out.add(contract);
            return out;
        });
        s.on("POST", IdenediRoutes.API + "/group/{g}/contract/{c}/status", c -> {
            c.user();
            for (JsonObject contract : contracts(c)) {
                if (!c.var("c").equals(Store.str(contract, "InstanceId"))) continue;
                String status = c.param("newStatus"), now = Store.str(contract, "CurrentStatus");
                boolean own = c.userId().equals(Store.str(contract, "MemberIdenedi"));
                JsonObject m = IdenediRoutes.membership(c.store(), c.var("g"), c.userId());
                boolean admin = m != null && "Admin".equals(Store.str(m, "GroupMembershipStatus"));
                if ("Accepted".equals(status) || "Rejected".equals(status)) {
                    if (!own) throw Answer.idenedi(403, "NOT_AVAILABLE", "Only the contract's member can accept or reject it.");
                    if (!"Pending".equals(now)) throw Answer.idenedi(400, "NOT_AVAILABLE", "Only a pending contract can be accepted or rejected.");
                } else if (!admin && !("Terminated".equals(status) && own && "Accepted".equals(now))) {
                    throw Answer.idenedi(403, "NOT_AVAILABLE", "Only the group's admins, or the member of an accepted contract terminating it, can do this.");
                }
                contract.addProperty("CurrentStatus", c.param("newStatus"));
                contract.addProperty("LastActivityOn", Instant.now().toString());
                return contract;
            }
            throw Answer.idenedi(404, "RECORD_NOT_FOUND", "No such contract.");
        });
        s.on("POST", templates + "/{t}/field", c -> {
            JsonObject template = template(c, c.var("t"));
            JsonObject field = c.json().getAsJsonObject().deepCopy();
            String id = String.valueOf(c.store().nextId());
            field.addProperty("Id", id);
            fields(template).add(field);
            return Answer.string(id);
        });
        s.on("PUT", templates + "/{t}/field/{f}", c -> {
            JsonArray fields = fields(template(c, c.var("t")));
            JsonObject field = c.json().getAsJsonObject().deepCopy();
            field.addProperty("Id", c.var("f"));
            fields.set(index(fields, c.var("f")), field);
            return field;
        });
        s.on("DELETE", templates + "/{t}/field/{f}", c -> {
            JsonArray fields = fields(template(c, c.var("t")));
            fields.remove(index(fields, c.var("f")));
            return Answer.string("Success");
        });
    }

    /** The name and default dates the app sends as query parameters (templateName, defaultStartDate, defaultEndDate). */
    private static void named(JsonObject template, Call c) {
        if (c.query.get("templateName") != null) template.addProperty("Name", c.query.get("templateName"));
        if (c.query.get("defaultStartDate") != null) template.addProperty("DefaultStartDate", c.query.get("defaultStartDate"));
        if (c.query.get("defaultEndDate") != null) template.addProperty("DefaultEndDate", c.query.get("defaultEndDate"));
    }

    /** The contracts issued from all of the group's templates. */
    private static java.util.List<JsonObject> contracts(Call c) {
        java.util.List<JsonObject> all = new java.util.ArrayList<>();
        for (JsonObject template : c.store().table(table(c))) all.addAll(c.store().table(table(c) + "/" + Store.str(template, "InstanceId") + "/contract"));
        return all;
    }

    /** The ids of the contracts issued to a member from a group's templates (the group as the member reads it lists them). */
    static JsonArray contractIds(Store store, String group, String member) {
        JsonArray ids = new JsonArray();
        for (JsonObject template : store.table("group/" + group + "/contracttemplate")) {
            for (JsonObject contract : store.table("group/" + group + "/contracttemplate/" + Store.str(template, "InstanceId") + "/contract")) {
                if (member.equals(Store.str(contract, "MemberIdenedi"))) ids.add(Store.str(contract, "InstanceId"));
            }
        }
        return ids;
    }

    private static String table(Call c) {
        return "group/" + c.var("g") + "/contracttemplate";
    }

    private static JsonObject template(Call c, String id) {
        c.user();
        JsonObject template = id == null ? null : c.store().find(table(c), "InstanceId", id);
        if (template == null) throw Answer.idenedi(404, "RECORD_NOT_FOUND", "No such contract template.");
        return template;
    }

    private static JsonArray fields(JsonObject template) {
        JsonElement fields = template.get("CustomFields");
        if (fields == null || !fields.isJsonArray()) {
            fields = new JsonArray();
            template.add("CustomFields", fields);
        }
        return fields.getAsJsonArray();
    }

    private static int index(JsonArray fields, String id) {
        for (int i = 0; i < fields.size(); i++) {
            if (fields.get(i).isJsonObject() && id.equals(Store.str(fields.get(i).getAsJsonObject(), "Id"))) return i;
        }
        throw Answer.idenedi(404, "RECORD_NOT_FOUND", "No such custom field.");
    }
}
