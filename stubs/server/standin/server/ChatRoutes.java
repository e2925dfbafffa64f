/*
 * Part of the stand-in for the app's servers (see StandInServer): the Idenedi API's chat
 * (idenedi/api/group/{g}/conversation...) and events (idenedi/api/event, meetings booked on a
 * member's calendar record, and the record's free and booked times): conversations, messages, read marks and participants, answered as
 * ConversationData / ChatMessageData / EventDataModel from the store; a created conversation by its id (a user's
 * support chat by the id the app names for it).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ChatRoutes {

    private static final String C = IdenediRoutes.API + "/group/{g}/conversation";

    void register(StandInServer s) {
        s.on("GET", C, c -> {
            String me = c.userId();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject conv : c.store().where("conversations", "GroupIdenedi", c.var("g"))) {
                if (contains(conv.getAsJsonArray("Participants"), me)) out.add(view(c.store(), conv, me));
            }
            out.sort(Comparator.comparing((JsonObject v) -> v.has("LastMessage") && !v.get("LastMessage").isJsonNull()
                    ? Store.str(v.getAsJsonObject("LastMessage"), "PostedOn") : Store.str(v.getAsJsonObject("Details"), "CreatedOn")).reversed());
            return Store.array(out);
        });
        s.on("POST", C + "/access", c -> {
            JsonObject group = c.store().find("groups", "Idenedi", c.var("g"));
            if (group == null) throw Answer.idenedi(404, "NOT_FOUND", "Group not found.");
            group.getAsJsonObject("GroupSettings").add("ConversationAccess", Rest.sent(c));
            return group.getAsJsonObject("GroupSettings").get("ConversationAccess");
        });
        s.on("POST", C, c -> {
            String me = c.userId();
            JsonObject existing = c.param("ConversationId") == null ? null : c.store().find("conversations", "ConversationId", c.param("ConversationId"));
            if (existing != null) {
                add(existing, Store.get(c.fields(), "Participants"));
                return created(existing);
            }
            JsonArray people = new JsonArray();
            people.add(me);
            JsonObject conv = create(c, Store.str(c.fields(), "Title") != null ? "Group" : "Direct", people);
            // a conversation the app names (a user's support chat) is made under that id
            if (c.param("ConversationId") != null) conv.addProperty("ConversationId", c.param("ConversationId"));
            add(conv, Store.get(c.fields(), "Participants"));
            conv.addProperty("Title", Store.str(c.fields(), "Title"));
            conv.addProperty("ImageUrl", Store.str(c.fields(), "ImageUrl"));
            JsonElement admins = Store.get(c.fields(), "Admins");
            if (admins != null && admins.isJsonArray()) conv.add("Admins", admins);
            return created(conv);
        });
        s.on("POST", C + "/sub/{sub}", c -> {
            String me = c.userId();
            for (JsonObject conv : c.store().where("conversations", "SubGroupId", c.var("sub"))) return created(conv);
            JsonArray people = new JsonArray();
            for (JsonObject m : c.store().where("memberships", "GroupIdenedi", c.var("sub"))) people.add(Store.str(m, "UserIdenedi"));
            if (!contains(people, me)) people.add(me);
            JsonObject sub = c.store().find("groups", "Idenedi", c.var("sub"));
            JsonObject conv = create(c, "IdenediSubGroup", people);
            conv.addProperty("SubGroupId", c.var("sub"));
            conv.addProperty("Title", sub == null ? null : Store.str(sub.getAsJsonObject("Profile"), "FirstName"));
            return created(conv);
        });
        s.on("POST", C + "/{other}", c -> {
            String me = c.userId();
            for (JsonObject conv : c.store().where("conversations", "GroupIdenedi", c.var("g"))) {
                JsonArray p = conv.getAsJsonArray("Participants");
                if ("Direct".equals(Store.str(conv, "Type")) && p.size() == 2 && contains(p, me) && contains(p, c.var("other"))) return created(conv);
            }
            JsonArray people = new JsonArray();
            people.add(me);
            people.add(c.var("other"));
            return created(create(c, "Direct", people));
        });
        s.on("GET", C + "/{id}", c -> view(c.store(), conversation(c), c.userId()));
        s.on("PUT", C + "/{id}", c -> {
            JsonObject conv = conversation(c);
            Store.merge(conv, Rest.sent(c));
            return view(c.store(), conv, c.userId());
        });
        s.on("POST,DELETE", C + "/{id}/participants", c -> {
            JsonObject conv = conversation(c);
            if (c.method.equals("POST")) add(conv, c.json());
            else for (JsonElement id : c.json().getAsJsonArray()) conv.getAsJsonArray("Participants").remove(id);
            return view(c.store(), conv, c.userId());
        });
        s.on("GET", C + "/{id}/message", c -> {
            JsonObject conv = conversation(c);
            List<JsonObject> out = new ArrayList<>();
            boolean after = c.param("afterMessageId") == null || c.param("afterMessageId").isEmpty();
            for (JsonObject m : c.store().where("messages", "ConversationId", Store.str(conv, "ConversationId"))) {
                if (after) out.add(m);
                if (Store.same(Store.str(m, "MessageId"), c.param("afterMessageId"))) after = true;
            }
            return Store.array(out);
        });
        s.on("POST", C + "/{id}/message", c -> {
            JsonObject conv = conversation(c);
            if ("true".equalsIgnoreCase(c.param("markRead"))) {
                read(c.store(), conv, c.userId());
                return view(c.store(), conv, c.userId());
            }
            return message(c, conv, "text/plain", c.param("Content"));
        });
        s.on("POST", C + "/{id}/message/file", c -> {
            JsonObject conv = conversation(c);
            String url = c.param("FileUrl");
            JsonObject file = c.store().find("files", "DownloadUrl", url);
            // a file message carries the uploaded file (its id, address, type, name and size) as its JSON content
            JsonObject attachment = file != null ? file : Store.obj("DownloadUrl", url, "ContentType", "application/octet-stream");
            return message(c, conv, "application/x.conv.file+json", attachment.toString());
        });
        s.on("DELETE", C + "/{id}/message", c -> {
            JsonObject conv = conversation(c);
            JsonArray gone = new JsonArray();
            for (String id : String.valueOf(c.param("messageIds")).split(",")) {
                JsonObject m = c.store().find("messages", "MessageId", id.trim());
                if (m != null && Store.same(Store.str(m, "ConversationId"), Store.str(conv, "ConversationId")) && c.userId().equals(Store.str(m, "PostedBy"))) {
                    m.addProperty("IsDeleted", true);
                    m.addProperty("Content", "");
                    gone.add(m);
                }
            }
            return gone;
        });

        // Events: meetings booked on a member's calendar record, listed for their creator and attendees; each attendee
        // is invited at an e-mail address (the one the booking gives, else the user's own; the host at the address of the
        // calendar account that the record links by its value): an attendee with no address can't be invited, and nothing is booked
        s.on("POST", IdenediRoutes.API + "/group/{g}/member/{m}/record/{r}/calendar/event", c -> {
            JsonObject me = c.user();
            JsonObject host = c.store().find("users", "UserIdenedi", c.var("m"));
            JsonObject record = c.store().find("records", "InstanceId", c.var("r"));
            if (record == null || !c.var("m").equals(Store.str(record, "UserIdenedi")) || !"Calendar".equals(Store.str(record, "Type")))
                throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Record not found.");
            JsonObject account = c.store().find("graph/accounts", "id", Store.str(record, "Value"));
            if (account == null) throw Answer.idenedi(400, "NOT_AVAILABLE", "The calendar record links no calendar account.");
            String hostEmail = Store.str(account, "mail");
            String email = c.param("EmailAddress") == null || c.param("EmailAddress").isEmpty() ? Store.str(me, "AuthorizationEmail") : c.param("EmailAddress");
            if (email == null || email.isEmpty()) throw Answer.idenedi(400, "NOT_AVAILABLE", "The booking gives no e-mail address and the user has none.");
            JsonArray attendees = new JsonArray();
            attendees.add(attendee(me, email, c.param("PhoneNumber")));
            if (host != null) attendees.add(attendee(host, hostEmail, Store.str(host, "AuthorizationPhoneNumber")));
            JsonObject event = c.store().insert("events", "InstanceId", Store.obj("CreatedOn", Instant.now().toString(), "CreatedBy", Store.str(me, "UserIdenedi"),
                    "Subject", c.param("Subject"), "Agenda", c.param("Agenda"), "StartDateTime", c.param("StartDateTime"), "DurationMins", c.param("DurationMins"),
                    "Attendees", attendees, "GroupIdenedi", c.var("g"), "RecordId", c.var("r"), "EntityType", "Event"), false);
            event.addProperty("EventId", Store.str(event, "InstanceId"));
            return event;
        });
        s.on("GET", IdenediRoutes.API + "/event", c -> {
            String me = c.userId();
            List<JsonObject> out = new ArrayList<>();
            String after = c.param("afterDateTime");
            for (JsonObject e : c.store().table("events")) {
                boolean mine = me.equals(Store.str(e, "CreatedBy")) || Store.mentions(e.get("Attendees"), me);
                String start = String.valueOf(Store.str(e, "StartDateTime"));
                if (mine && (after == null || after.isEmpty() || after.equals("null") || start.compareTo(after) >= 0)) out.add(e);
            }
            out.sort(Comparator.comparing((JsonObject e) -> String.valueOf(Store.str(e, "StartDateTime"))));
            String last = c.param("lastInstanceId");
            if (last != null) {
                for (int i = 0; i < out.size(); i++) if (Store.same(Store.str(out.get(i), "InstanceId"), last)) return Store.array(out.subList(i + 1, out.size()));
            }
            return Store.array(out);
        });
        s.on("GET", IdenediRoutes.API + "/event/{id}", c -> {
            c.user();
            JsonObject e = c.store().find("events", "InstanceId", c.var("id"));
            if (e == null) throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Event not found.");
            return e;
        });
        // A member's calendar record for a time window: one digit a slot of the given minutes (0 free, 2 booked by an
        // event on the record) and the working hours the record keeps
        s.on("GET", IdenediRoutes.API + "/user/{u}/record/{r}/calendar", c -> {
            c.user();
            JsonObject record = c.store().find("records", "InstanceId", c.var("r"));
            if (record == null || !c.var("u").equals(Store.str(record, "UserIdenedi")) || !"Calendar".equals(Store.str(record, "Type")))
                throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Record not found.");
            long minutes = Long.parseLong(c.param("duration"));
            Instant end = at(c.param("endDateTime"));
            StringBuilder view = new StringBuilder();
            for (Instant slot = at(c.param("startDateTime")); slot.isBefore(end); slot = slot.plusSeconds(60 * minutes)) {
                boolean booked = false;
                for (JsonObject e : c.store().where("events", "RecordId", c.var("r"))) {
                    Instant from = at(Store.str(e, "StartDateTime"));
                    booked |= from.isBefore(slot.plusSeconds(60 * minutes)) && from.plusSeconds(60 * Long.parseLong(Store.str(e, "DurationMins"))).isAfter(slot);
                }
                view.append(booked ? '2' : '0');
            }
            return Store.obj("availabilityView", view.toString(), "workingHours", record.get("WorkingHours"));
        });
    }

    /** A time the app sends in UTC, with or without its Z. */
    private static Instant at(String utc) {
        return utc.endsWith("Z") ? Instant.parse(utc) : java.time.LocalDateTime.parse(utc).toInstant(java.time.ZoneOffset.UTC);
    }

    private static JsonObject attendee(JsonObject user, String email, String phone) {
        return Store.obj("Idenedi", Store.str(user, "UserIdenedi"), "Name", (Store.str(user, "FirstName") + " " + Store.str(user, "LastName")).trim(),
                "Email", email, "Phone", phone, "profileImage", Store.str(user, "ProfileImageUrl"));
    }

    private static JsonObject create(Call c, String type, JsonArray participants) {
        JsonObject conv = c.store().insert("conversations", "InstanceId", Store.obj("GroupIdenedi", c.var("g"), "Type", type,
                "CreatedOn", Instant.now().toString(), "Participants", participants, "Admins", Store.array(List.of(Store.tree(c.userId()))),
                "EntityType", "Conversation"), false);
        conv.addProperty("ConversationId", Store.str(conv, "InstanceId"));
        return conv;
    }

    /** What the app reads back from creating a conversation: its id, as a JSON string. */
    private static JsonElement created(JsonObject conv) {
        return Store.tree(Store.str(conv, "ConversationId"));
    }

    /**
     * A conversation not yet made is the chat API's NOT_FOUND (a typed error, sent as 400), on which the app creates it (a
     * user's support chat under the id it names); a conversation the user is not in says so.
     */
    private static JsonObject conversation(Call c) {
        JsonObject conv = c.store().find("conversations", "ConversationId", c.var("id"));
        if (conv == null) throw Answer.idenedi(400, "NOT_FOUND", "Conversation not found.");
        if (!contains(conv.getAsJsonArray("Participants"), c.userId())) throw Answer.idenedi(403, "NOT_AVAILABLE", "User not participant of conversation.");
        return conv;
    }

    private static JsonObject message(Call c, JsonObject conv, String type, String content) {
        JsonObject m = c.store().insert("messages", "MessageId", Store.obj("ConversationId", Store.str(conv, "ConversationId"),
                "PostedOn", Instant.now().toString(), "PostedBy", c.userId(), "ContentType", type, "Content", content,
                "IsDeleted", false, "UserIdenedi", c.var("g"), "EntityType", "Message>ChatMessage"), false);
        JsonObject quoted = c.store().find("messages", "MessageId", c.param("InReplyToMessageId"));
        if (quoted != null) m.add("QoutedMessage", Store.obj("MessageId", Store.str(quoted, "MessageId"), "PostedBy", Store.str(quoted, "PostedBy"),
                "ContentType", Store.str(quoted, "ContentType"), "Content", Store.str(quoted, "Content")));
        read(c.store(), conv, c.userId());
        return m;
    }

    /** Marks everything in the conversation read for the user. */
    private static void read(Store store, JsonObject conv, String me) {
        String id = Store.str(conv, "ConversationId");
        store.table("chatreads").removeIf(r -> id.equals(Store.str(r, "ConversationId")) && me.equals(Store.str(r, "UserIdenedi")));
        store.add("chatreads", Store.obj("ConversationId", id, "UserIdenedi", me, "Count", store.where("messages", "ConversationId", id).size()));
    }

    /** A conversation as a participant sees it: details, last message and how many they have not read. */
    private static JsonObject view(Store store, JsonObject conv, String me) {
        String id = Store.str(conv, "ConversationId");
        List<JsonObject> messages = store.where("messages", "ConversationId", id);
        int read = 0;
        for (JsonObject r : store.where("chatreads", "ConversationId", id)) if (me.equals(Store.str(r, "UserIdenedi"))) read = r.get("Count").getAsInt();
        JsonObject details = conv.deepCopy();
        details.addProperty("TotalMessages", messages.size());
        details.addProperty("LastMessageId", messages.isEmpty() ? null : Store.str(messages.get(messages.size() - 1), "MessageId"));
        return Store.obj("Details", details, "LastMessage", messages.isEmpty() ? null : messages.get(messages.size() - 1),
                "UnreadMessages", Math.max(0, messages.size() - read));
    }

    private static void add(JsonObject conv, JsonElement ids) {
        if (ids == null || !ids.isJsonArray()) return;
        for (JsonElement id : ids.getAsJsonArray()) if (!contains(conv.getAsJsonArray("Participants"), id.getAsString())) conv.getAsJsonArray("Participants").add(id);
    }

    private static boolean contains(JsonArray array, String value) {
        if (array == null) return false;
        for (JsonElement e : array) if (e.isJsonPrimitive() && e.getAsString().equals(value)) return true;
        return false;
    }
}
