/*
 * Part of the stand-in for the app's servers (see StandInServer): the calls of the app's Retrofit
 * StemAPIs that the generic routes don't answer as the app reads them: the members behind event
 * attendees' e-mail addresses, an announcement's tags, a member by id on the search API (with the
 * records each of their groups shows), the ESP
 * default connection and e-mail codes.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

final class StemRoutes {

    private final Random random = new Random();

    void register(StandInServer s) {
        // The users whose e-mail (or phone) records hold the values sent, each with its records and profile
        s.on("POST", IdenediRoutes.API + "/member/records", c -> {
            c.user();
            String type = "true".equalsIgnoreCase(c.param("isPhone")) ? "phone" : "email";
            Map<String, JsonObject> members = new LinkedHashMap<>();
            JsonElement values = c.json();
            if (values.isJsonArray()) {
                for (JsonElement value : values.getAsJsonArray()) {
                    if (value.isJsonNull()) continue; // an attendee with no address is no one's
                    for (JsonObject record : c.store().table("records")) {
                        String user = Store.str(record, "UserIdenedi");
                        if (user == null || !type.equalsIgnoreCase(Store.str(record, "Type")) || !value.getAsString().equalsIgnoreCase(Store.str(record, "Value"))) continue;
                        JsonObject profile = c.store().find("users", "UserIdenedi", user);
                        if (profile != null && !members.containsKey(user)) {
                            members.put(user, Store.obj("Idenedi", user, "EntityType", "Member", "Profile", profile,
                                    "Records", Store.array(c.store().where("records", "UserIdenedi", user))));
                        }
                    }
                }
            }
            return Store.array(new java.util.ArrayList<>(members.values()));
        });
        // The announcement's tags, replaced by the ids sent
        s.on("PUT", IdenediRoutes.API + "/group/{g}/announcement/{id}/tags", c -> {
            c.user();
            JsonObject post = c.store().find("group/" + c.var("g") + "/announcement", "InstanceId", c.var("id"));
            if (post == null) throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Announcement not found.");
            post.add("TagIds", c.json().isJsonArray() ? c.json() : new JsonArray());
            return post;
        });
        // New tags of a group, made by a member: one named in the query (Manage tags), answered with its id;
        // or a list sent as [{Name, ColorRRGGBB}] (a post's new tags), answered with their ids in order
        s.on("POST", IdenediRoutes.API + "/group/{g}/announcementTags", c -> {
            c.user();
            if (!IdenediRoutes.isMember(c.store(), c.var("g"), c.userId())) throw Answer.idenedi(403, "NOT_AVAILABLE", "Not a member of the group.");
            JsonArray sent = c.json().isJsonArray() ? c.json().getAsJsonArray() : Store.array(java.util.List.of(Rest.sent(c)));
            JsonArray ids = new JsonArray();
            for (JsonElement e : sent) {
                String name = e.isJsonObject() ? Store.str(e.getAsJsonObject(), "Name") : null;
                if (name == null || name.trim().isEmpty()) throw Answer.idenedi(400, "INVALID_DATA", "A tag needs a name.");
                JsonObject tag = c.store().insert("group/" + c.var("g") + "/announcementTags", "InstanceId", Store.obj("Name", name.trim(),
                        "colorRRGGBB", Store.str(e.getAsJsonObject(), "colorRRGGBB"), "UserIdenedi", c.userId(), "EntityType", "AnnouncementTag",
                        "IsDeleted", false, "LastEditedBy", c.userId(), "LastEditedOn", Instant.now().toString()), false);
                ids.add(Store.str(tag, "InstanceId"));
            }
            return c.json().isJsonArray() ? ids : ids.get(0);
        });
        // A member by id, looked up on the search API: the user, their records and, for each group they are in, the records shown there
        s.on("GET", "/idenedi/search/api/member/{id}", c -> {
            c.user();
            JsonObject user = c.store().find("users", "UserIdenedi", c.var("id"));
            if (user == null) throw Answer.idenedi(404, "USER_NOT_FOUND", "User not found.");
            JsonObject member = Store.merge(user.deepCopy(), IdenediRoutes.userMember(c.store(), c.var("id"), null));
            JsonArray titles = new JsonArray(), records = new JsonArray();
            for (JsonObject record : c.store().where("records", "UserIdenedi", c.var("id"))) records.add(Store.str(record, "InstanceId"));
            for (JsonObject membership : c.store().where("memberships", "UserIdenedi", c.var("id"))) {
                titles.add(Store.obj("GroupIdenedi", Store.str(membership, "GroupIdenedi"), "TitleInGroup", Store.str(membership, "TitleInGroup"), "RecordInstanceIds", records));
            }
            member.add("UserTitles", titles);
            return member;
        });
        // The group's ESP organization: the one already connected, else a new one; answered as a number
        s.on("POST", "/esp/api/Organization/SetDefaultConnection", c -> {
            String group = c.param("groupIdenedi");
            if (group == null || group.isEmpty()) throw Answer.of(400, Store.obj("Message", "groupIdenedi is required."));
            JsonObject connection = c.store().find("esp-connections", "GroupIdenedi", group);
            if (connection == null) {
                connection = c.store().add("esp-connections", Store.obj("GroupIdenedi", group, "OrganizationId", c.store().nextId()));
            }
            return connection.get("OrganizationId");
        });
        // A code sent to an e-mail address
        s.on("POST", IdenediRoutes.AUTH + "/api/account/SendEmailVerificationCode", c -> {
            String to = IdenediRoutes.first(c.param("EmailAddress"), c.param("Email"));
            if (to == null || !to.contains("@")) throw Answer.idenedi(400, "INVALID_EMAIL", "An e-mail address is needed.");
            String code = String.format("%06d", random.nextInt(1000000));
            c.store().add("outbox", Store.obj("To", to, "Code", code, "Text", "Your verification code is " + code, "SentOn", Instant.now().toString()));
            return Store.obj("str", "Sent");
        });
    }
}
