package com.valrelia;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import standin.server.StandInServer;
import standin.server.Store;

/**
 * What the group's admin has set on the stand-in server before a user opens the app: the main tabs' order, and the
 * organization's e-services catalogue (an HR category with a Leave request whose form asks for a reason and its kind,
 * which a manager approves in one stage, and a Vehicle record asking for a plate).
 */
public final class EspOrganization {
    private EspOrganization() {
    }

    /** The tabs of the group's tab-order add-on, in this order, the first one landing. */
    public static void tabs(String... keys) {
        Store store = StandInServer.start().store;
        String group = Store.str(store.first("remoteconfig").getAsJsonObject("groupSettings"), "idenedi");
        StringBuilder data = new StringBuilder("[");
        // each entry named as the admin's app names the tab
        java.util.Map<String, String> names = java.util.Map.of("esp", "Requests", "espRecords", "Records", "kpowerbi", "Dashboards", "profile", "Profile");
        for (int i = 0; i < keys.length; i++) {
            data.append(i == 0 ? "" : ",").append(Store.obj("key", keys[i], "name", names.get(keys[i]), "order", i + 1, "isvisible", 1, "iseditable", 1,
                    "viewOn", "web,mobile", "isLandingPageTab", i == 0 ? "1" : "0"));
        }
        JsonObject jsonData = Store.obj("type", "tabOrder", "data", data.append("]").toString());
        for (JsonObject addOn : store.table("group/" + group + "/addon")) {
            if ("tabOrder".equals(Store.str(addOn, "Type"))) addOn.getAsJsonObject("PublicProperties").addProperty("jsonData", jsonData.toString());
        }
    }

    /** The Idenedi id of the member who approves leave. */
    public static final String MANAGER = "50001";

    public static void catalogue() {
        Store store = StandInServer.start().store;
        store.add("esp/categories", Store.obj("id", 1, "name", "HR"));
        store.add("esp/definitions", JsonParser.parseString("{\"id\":12,\"name\":\"Leave\",\"description\":\"Days off work\",\"categoryId\":1,"
                + "\"form\":{\"id\":12,\"sections\":[{\"id\":5,\"defaultName\":\"Request\",\"fields\":"
                + "[{\"id\":51,\"sectionCustomFieldId\":51,\"type\":1,\"label\":\"Reason\",\"required\":true},"
                + "{\"id\":52,\"sectionCustomFieldId\":52,\"type\":5,\"label\":\"Kind\",\"lookupValues\":[{\"id\":1,\"label\":\"Annual\"},{\"id\":2,\"label\":\"Sick\"}]}]}]},"
                + "\"stages\":[{\"id\":71,\"name\":\"Manager approval\",\"order\":1,\"assessors\":[\"" + MANAGER + "\"],"
                + "\"criteria\":[{\"id\":81,\"name\":\"Days available\"}]}]}").getAsJsonObject());
        store.add("esp/definitions", JsonParser.parseString("{\"id\":14,\"name\":\"Vehicle\",\"type\":\"record\",\"categoryId\":1,"
                + "\"form\":{\"id\":14,\"sections\":[{\"id\":6,\"defaultName\":\"Car\",\"fields\":"
                + "[{\"id\":61,\"sectionCustomFieldId\":61,\"type\":1,\"label\":\"Plate\",\"required\":true}]}]}}").getAsJsonObject());
    }

    /** A request the user sent earlier, as the server keeps it: its definition's form with the first field's value given. */
    public static void sentBefore(String userIdenedi, int definitionId, String value) {
        sentBefore(userIdenedi, definitionId, value, null);
    }

    /** The same, waiting in its first stage for the decision of this assessor. */
    public static void sentBefore(String userIdenedi, int definitionId, String value, String assessor) {
        Store store = StandInServer.start().store;
        JsonObject definition = store.find("esp/definitions", "id", definitionId);
        JsonObject section = definition.getAsJsonObject("form").getAsJsonArray("sections").get(0).getAsJsonObject();
        String field = Store.str(section.getAsJsonArray("fields").get(0).getAsJsonObject(), "id");
        JsonObject sent = Store.obj("sectionCustomFieldId", Integer.parseInt(field), "type", 1, "value", Store.obj("en", value, "ar", "", "fr", "").toString());
        JsonObject values = Store.obj("id", section.get("id"), "instances", JsonParser.parseString("[{\"values\":[" + sent + "]}]"));
        JsonObject row = store.insert("esp/applications", "applicationId", Store.obj("definitionId", definitionId, "name", Store.str(definition, "name"),
                "definitionName", Store.str(definition, "name"), "statusId", 2, "applicationStatusId", 2, "isMySubmitted", true, "form", definition.get("form"),
                "sectionValues", JsonParser.parseString("[" + values + "]"), "createdBy", userIdenedi, "submittedOn", java.time.Instant.now().toString()), true);
        row.addProperty("applicationNumber", "REQ-" + Store.str(row, "applicationId"));
        if (assessor != null) {
            row.add("stages", JsonParser.parseString("[{\"id\":71,\"name\":\"Manager approval\",\"order\":1,\"statusId\":0,\"status\":\"Pending\","
                    + "\"assessors\":[\"" + assessor + "\"],\"criteriaList\":[{\"id\":81,\"assessmentId\":" + store.nextId() + ",\"stageId\":71,"
                    + "\"applicationId\":" + Store.str(row, "applicationId") + ",\"name\":\"Days available\",\"assessmentStatus\":\"Pending\","
                    + "\"status\":\"Pending\",\"signed\":false,\"comments\":[],\"form\":{\"sections\":[]},\"formValues\":[],\"sectionValues\":[]}]}]"));
        }
    }
}
