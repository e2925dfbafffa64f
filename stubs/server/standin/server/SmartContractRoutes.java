/*
 * Part of the stand-in for the app's servers (see StandInServer): a group's smart contract
 * templates on the Ion Idenedi API, <api>/group/{group}/contracttemplate: the templates (added,
 * edited, switched on and off, listed with their number of contracts) and their custom fields,
 * added one at a time (the answer is the new field's id as a string), edited and deleted. Contracts
 * themselves are stored as sent by IdenediRoutes.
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
