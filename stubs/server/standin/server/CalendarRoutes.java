/*
 * Part of the stand-in for the app's servers (see StandInServer): the Microsoft calendar that the events list reads.
 * On the SimpleStrata API, the organisation's shared calendar (OrganizationApi/Get|UpdateSharedCalendarConfig: the
 * organisation has connected its calendar account, whose tokens the server keeps and hands out) and the calendar
 * events a user turned into activities (IndicatorStemeXe/Create with a CalendarEventId) or dismissed. It also stands
 * in for Microsoft Graph (graph.microsoft.com, which the app's SimpleStrata client sends to graph/ here, see the
 * url_base_microsoft_graph setting): the calendar account behind a token (v1.0/me) and its calendar view
 * (v1.0/me/calendar/calendarView): the meetings this server keeps (idenedi/api/event) that the account is invited to
 * and that start in the window asked for, each attendee under the e-mail address the meeting has for them.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

final class CalendarRoutes {

    private static final String SS = "/simplestrata/api/";
    private static final String GRAPH = "/graph/v1.0/me";
    private static final DateTimeFormatter GRAPH_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS");

    void register(StandInServer s) {
        // the organisation's calendar account, connected to its shared calendar
        JsonObject account = s.store.add("graph/accounts", Store.obj("id", UUID.randomUUID().toString(), "displayName", "Lormetra calendar",
                "mail", "calendar@lormetra.example", "AccessToken", token(), "RefreshToken", token()));
        s.store.add("sharedcalendars", Store.obj("IsEnabled", true, "AccessToken", Store.str(account, "AccessToken"),
                "RefreshToken", Store.str(account, "RefreshToken"), "OwnerUserId", null));

        s.on("GET", SS + "OrganizationApi/GetSharedCalendarConfig", c -> {
            c.user();
            return SimpleStrataRoutes.ENVELOPE.apply(c.store().first("sharedcalendars"), c.store().table("sharedcalendars").size());
        });
        // a new account's tokens replace the kept ones; null tokens disconnect the shared calendar
        s.on("POST", SS + "OrganizationApi/UpdateSharedCalendarConfig", c -> {
            c.user();
            c.store().table("sharedcalendars").clear();
            String access = c.param("AccessToken");
            c.store().add("sharedcalendars", Store.obj("IsEnabled", access != null, "AccessToken", access,
                    "RefreshToken", c.param("RefreshToken"), "OwnerUserId", Store.get(c.fields(), "OwnerUserId")));
            return SimpleStrataRoutes.ENVELOPE.apply(null, 0);
        });
        s.on("GET", SS + "IndicatorStemeXe/GetAllConvertedFromCalendar", c -> {
            String me = c.userId();
            JsonArray converted = new JsonArray();
            for (JsonObject row : c.store().table("indicatorstemexe")) {
                if (Store.str(row, "CalendarEventId") != null && Store.same(Store.str(row, "CreatedBy_UserId"), me)) converted.add(row);
            }
            JsonArray dismissed = new JsonArray();
            for (JsonObject row : c.store().where("dismissedcalendarevents", "UserId", me)) dismissed.add(row);
            return SimpleStrataRoutes.ENVELOPE.apply(Store.obj("Activities", converted, "Dismissed", dismissed), converted.size());
        });
        s.on("POST", SS + "IndicatorStemeXe/IsEventConvertedToActivity", c -> {
            String me = c.userId();
            boolean converted = false;
            for (JsonObject row : c.store().where("indicatorstemexe", "CalendarEventId", c.param("CalendarEventId"))) {
                converted |= Store.same(Store.str(row, "CreatedBy_UserId"), me);
            }
            return SimpleStrataRoutes.ENVELOPE.apply(Store.tree(converted), 1);
        });
        s.on("POST", SS + "IndicatorStemeXe/DismissCalendarEvent", c -> {
            String me = c.userId();
            String id = c.param("CalendarEventId");
            if (id == null) return Answer.of(400, Store.obj("ResponseCode", 4000, "ResponseMessage", "CalendarEventId is required"));
            c.store().add("dismissedcalendarevents", Store.obj("UserId", me, "CalendarEventId", id, "CalendarType", c.param("CalendarType")));
            return SimpleStrataRoutes.ENVELOPE.apply(Store.tree(true), 1);
        });

        s.on("GET", GRAPH, c -> {
            JsonObject me = graphAccount(c);
            return Store.obj("id", Store.str(me, "id"), "displayName", Store.str(me, "displayName"), "mail", Store.str(me, "mail"),
                    "userPrincipalName", Store.str(me, "mail"));
        });
        s.on("GET", GRAPH + "/calendar/calendarView", c -> {
            String mail = Store.str(graphAccount(c), "mail");
            LocalDateTime from = LocalDateTime.parse(c.param("startDateTime"));
            LocalDateTime to = LocalDateTime.parse(c.param("endDateTime"));
            List<JsonObject> meetings = new ArrayList<>();
            for (JsonObject e : c.store().table("events")) {
                if (!attends(e, mail)) continue;
                LocalDateTime start = LocalDateTime.ofInstant(utc(Store.str(e, "StartDateTime")), ZoneOffset.UTC);
                if (!start.isBefore(from) && start.isBefore(to)) meetings.add(e);
            }
            meetings.sort(Comparator.comparing((JsonObject e) -> utc(Store.str(e, "StartDateTime"))));
            JsonArray value = new JsonArray();
            for (JsonObject e : meetings) value.add(calendarEvent(e));
            return Store.obj("value", value);
        });
    }

    /** Whether the calendar account is invited to the meeting at its address, which puts the meeting on its calendar. */
    private static boolean attends(JsonObject meeting, String mail) {
        JsonElement attendees = meeting.get("Attendees");
        if (attendees == null || !attendees.isJsonArray()) return false;
        for (JsonElement a : attendees.getAsJsonArray()) if (mail != null && mail.equalsIgnoreCase(Store.str(a.getAsJsonObject(), "Email"))) return true;
        return false;
    }

    /** A meeting's start as the app sends it: UTC, with or without its zone written. */
    private static Instant utc(String time) {
        return time.endsWith("Z") || time.matches(".*[+-]\\d\\d:\\d\\d$") ? java.time.OffsetDateTime.parse(time).toInstant() : LocalDateTime.parse(time).toInstant(ZoneOffset.UTC);
    }

    private static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** The calendar account the bearer token was given to; Graph answers 401 to any other token. */
    private static JsonObject graphAccount(Call c) {
        JsonObject account = c.token() == null ? null : c.store().find("graph/accounts", "AccessToken", c.token());
        if (account == null) throw Answer.of(401, Store.obj("error", Store.obj("code", "InvalidAuthenticationToken", "message", "Access token is empty or invalid.")));
        return account;
    }

    /** A kept meeting as Graph lists an event: organised by its creator, with its attendees by name and e-mail address. */
    private static JsonObject calendarEvent(JsonObject meeting) {
        Instant start = utc(Store.str(meeting, "StartDateTime"));
        Instant end = start.plusSeconds(60L * Integer.parseInt(Store.str(meeting, "DurationMins")));
        JsonArray attendees = new JsonArray();
        JsonObject organizer = null;
        for (JsonElement a : meeting.getAsJsonArray("Attendees")) {
            JsonObject address = Store.obj("name", Store.str(a.getAsJsonObject(), "Name"), "address", Store.str(a.getAsJsonObject(), "Email"));
            attendees.add(Store.obj("type", "required", "emailAddress", address));
            if (organizer == null || Store.same(Store.str(a.getAsJsonObject(), "Idenedi"), Store.str(meeting, "CreatedBy"))) organizer = Store.obj("emailAddress", address);
        }
        String agenda = Store.str(meeting, "Agenda");
        return Store.obj("id", Store.str(meeting, "InstanceId"), "subject", Store.str(meeting, "Subject"), "bodyPreview", agenda,
                "body", Store.obj("contentType", "text", "content", agenda),
                "start", Store.obj("dateTime", GRAPH_TIME.format(LocalDateTime.ofInstant(start, ZoneOffset.UTC)), "timeZone", "UTC"),
                "end", Store.obj("dateTime", GRAPH_TIME.format(LocalDateTime.ofInstant(end, ZoneOffset.UTC)), "timeZone", "UTC"),
                "location", Store.obj("displayName", ""), "organizer", organizer, "attendees", attendees,
                "categories", new JsonArray(), "hasAttachments", false);
    }
}
