/*
 * Part of the stand-in for the app's servers (see StandInServer): the SimpleStrata API under
 * simplestrata/, which serves both the Ion SimpleStrata requests and the indicators' ServingModel
 * Retrofit interface (activities, key points, measures, teams, boards ...): sign-in by Idenedi code,
 * then api/<Controller>/<Action> calls answered from the store in the {ResponseCode, ResponseMessage,
 * ResponseResult} envelope.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class SimpleStrataRoutes {

    static final Rest.Envelope ENVELOPE = (result, total) -> Store.obj("ResponseCode", 2000, "ResponseMessage", "Success",
            "ResponseResult", result, "TotalRecords", total);

    void register(StandInServer s) {
        s.on("POST", "/simplestrata/api/UserApi/SignInByIdenedi", c -> {
            JsonObject user = IdenediRoutes.grantUser(c);
            JsonObject token = c.store().issueToken(Store.str(user, "UserIdenedi"));
            return ENVELOPE.apply(Store.obj("access_token", Store.str(token, "access_token"), "token_type", "bearer",
                    "userId", Store.str(user, "InstanceId"), "FirstName", Store.str(user, "FirstName"), "LastName", Store.str(user, "LastName"),
                    "OrganizationId", c.param("OrganizationId")), 1);
        });
        s.on("POST", "/simplestrata/token", c -> TechnadoptRoutes.token(IdenediRoutes.grantUser(c), c.store()));
        s.on("POST", "/simplestrata/api/OrganizationApi/IdenediSignup", c -> {
            c.user();
            JsonObject org = c.store().insert("organizations", "OrganizationId", Rest.sent(c), true);
            return ENVELOPE.apply(org, 1);
        });
        s.on("GET", "/simplestrata/api/OrganizationApi/GetAllForSignIn", c -> {
            c.user();
            return ENVELOPE.apply(Store.array(c.store().table("organizations")), c.store().table("organizations").size());
        });
        // PlanneXe projects linked to a board (ParentTeamId): each sent project is kept once, and read back as the
        // list of the board's project ids.
        s.on("POST", "/simplestrata/api/TacticStemeXe/LinkToPlannexeProject", c -> {
            c.user();
            JsonObject sent = c.json().isJsonObject() ? c.json().getAsJsonObject() : new JsonObject();
            String board = Store.str(sent, "ParentTeamId");
            JsonArray projects = sent.has("LinkedProjects") && sent.get("LinkedProjects").isJsonArray() ? sent.getAsJsonArray("LinkedProjects") : new JsonArray();
            for (JsonElement project : projects) {
                String id = Store.str(project.getAsJsonObject(), "ProjectId");
                boolean linked = false;
                for (JsonObject row : c.store().where("linkedplannexeprojects", "ParentTeamId", board)) linked |= Store.same(Store.str(row, "ProjectId"), id);
                if (!linked) c.store().add("linkedplannexeprojects", Store.merge(Store.obj("ParentTeamId", sent.get("ParentTeamId")), project.getAsJsonObject()));
            }
            return ENVELOPE.apply(projects, projects.size());
        });
        s.on("POST", "/simplestrata/api/TacticStemeXe/GetAllLinkedPlannexeProjects", c -> {
            c.user();
            JsonArray ids = new JsonArray();
            for (JsonObject row : c.store().where("linkedplannexeprojects", "ParentTeamId", c.param("ParentTeamId"))) ids.add(row.get("ProjectId"));
            return ENVELOPE.apply(ids, ids.size());
        });
        // The user's activities, as IndicatorStemeXe/Create stored them: "mine" are those the user owns or created;
        // the list answers its Ungrouped rows (filtered by the request's fields and keyword, then paged), the stats count them.
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetAllForMine", c -> {
            List<JsonObject> rows = Rest.filter(mine(c), c.fields());
            return ENVELOPE.apply(Store.obj("Ungrouped", Store.array(Rest.page(rows, c)), "NewAssigned", new JsonArray(), "Groups", new JsonArray()), rows.size());
        });
        // A new activity (multipart form): kept as sent with its creator, owned by the creator unless an owner is named,
        // open (status 1); the answer is its id.
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/Create", c -> {
            JsonObject row = Rest.sent(c);
            if (Store.str(row, "Description") == null || Store.str(row, "Description").trim().isEmpty())
                return Answer.of(400, Store.obj("ResponseCode", 4000, "ResponseMessage", "Description is required"));
            row.addProperty("CreatedBy_UserId", Long.valueOf(c.userId()));
            if (Store.str(row, "Owner_UserId") == null || Store.str(row, "Owner_UserId").equals("-1")) row.addProperty("Owner_UserId", Long.valueOf(c.userId()));
            if (!row.has("Status")) row.addProperty("Status", 1);
            row.add("UserOwner", userOwner(c, Store.str(row, "Owner_UserId")));
            row.add("CreatedBy", userOwner(c, c.userId()));
            c.store().insert("indicatorstemexe", "Id", row, true);
            return ENVELOPE.apply(row.get("Id"), 1);
        });
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetStats", c -> {
            int open = 0, overdue = 0, planned = 0, backlog = 0;
            double effort = 0;
            String today = java.time.LocalDate.now().toString();
            for (JsonObject row : mine(c)) {
                String status = Store.str(row, "Status"), due = Store.str(row, "DueDate");
                effort += row.has("EffortSum") ? row.get("EffortSum").getAsDouble() : 0;
                if ("2".equals(status) || "4".equals(status)) continue;
                open++;
                if (due == null || due.isEmpty()) backlog++;
                else if (due.compareTo(today) < 0) overdue++;
                else planned++;
            }
            return ENVELOPE.apply(Store.obj("Stats", Store.obj("OpenCount", open, "OverdueCount", overdue, "PlannedCount", planned,
                    "BacklogCount", backlog, "EffortSum", effort)), 1);
        });
        // Collaboration boards: a board keeps its name, owner and the users it is shared with; reads answer the owner
        // and those users as the Idenedi users they are, and a user's list holds the boards owned by or shared with them.
        s.on("POST", "/simplestrata/api/CollaborationBoard/Create", c -> saveBoard(c, null));
        s.on("POST", "/simplestrata/api/CollaborationBoard/Update", c -> saveBoard(c, board(c, c.param("Id"))));
        s.on("POST", "/simplestrata/api/CollaborationBoard/GetDetails", c -> ENVELOPE.apply(boardView(c, board(c, c.param("Id"))), 1));
        s.on("POST", "/simplestrata/api/CollaborationBoard/GetAllSharedWithUsers", c -> {
            JsonArray users = new JsonArray();
            for (JsonElement id : sharedWith(board(c, c.param("Id")))) users.add(userOwner(c, id.getAsString()));
            return ENVELOPE.apply(Store.obj("Users", users), users.size());
        });
        s.on("POST", "/simplestrata/api/SearchApi/SearchCollaborationBoard", c -> {
            JsonArray boards = new JsonArray();
            for (JsonObject row : c.store().table("collaborationboards")) {
                boolean mine = Store.same(Store.str(row, "OwnerUserId"), c.userId());
                for (JsonElement id : sharedWith(row)) mine |= Store.same(id.getAsString(), c.userId());
                if (mine && Store.mentions(row, String.valueOf(c.param("Keyword") == null ? "" : c.param("Keyword")))) boards.add(boardView(c, row));
            }
            return ENVELOPE.apply(boards, boards.size());
        });
        // Key points of a key result: one a period (weekly 1, monthly 2, yearly 3, quarterly 4) of the asked range, the
        // range by default the key result's own effective period (else the current year); a stored key point of the
        // same key result and start date gives its period its id, title and score.
        s.on("POST", "/simplestrata/api/KeyPointStemeXe/GetEffectivePeriodDates", c -> {
            c.user();
            JsonObject result = c.store().find("keyresult", "Id", c.param("KeyResultId"));
            boolean own = result != null && Store.str(result, "StartDate") != null && Store.str(result, "EndDate") != null;
            int year = java.time.LocalDate.now().getYear();
            return ENVELOPE.apply(Store.obj("StartDate", own ? Store.str(result, "StartDate") : year + "-01-01T00:00:00",
                    "EndDate", own ? Store.str(result, "EndDate") : year + "-12-31T00:00:00", "IsEffectivePeriodLocal", own), 1);
        });
        s.on("POST", "/simplestrata/api/KeyPointStemeXe/GetAllRecurrences", c -> {
            c.user();
            java.time.LocalDate start = day(c.param("StartDate")), end = day(c.param("EndDate"));
            String type = c.param("RecurrenceType");
            JsonArray points = new JsonArray();
            for (java.time.LocalDate from = periodStart(start, type); !from.isAfter(end); ) {
                java.time.LocalDate next = "1".equals(type) ? from.plusWeeks(1) : "3".equals(type) ? from.plusYears(1) : "4".equals(type) ? from.plusMonths(3) : from.plusMonths(1);
                String title = "1".equals(type) ? from.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US))
                        : "3".equals(type) ? String.valueOf(from.getYear()) : "4".equals(type) ? "Q" + ((from.getMonthValue() + 2) / 3) + " " + from.getYear()
                        : from.format(java.time.format.DateTimeFormatter.ofPattern("MMM yyyy", java.util.Locale.US));
                JsonObject point = Store.obj("Id", 0, "Title", title, "StartDate", from + "T00:00:00", "DueDate", next.minusDays(1) + "T00:00:00", "Score", 0);
                for (JsonObject kept : c.store().where("keypointstemexe", "KeyResultId", c.param("KeyResultId"))) {
                    if (from.equals(day(Store.str(kept, "StartDate")))) Store.merge(point, Store.copy(kept));
                }
                points.add(point);
                from = next;
            }
            return ENVELOPE.apply(Store.obj("KeyPoints", points), points.size());
        });
        // A board's key results (what KeyResult/Create kept under its ParentTeamId), searched by keyword and paged, with
        // the count before paging; the board's leader (TeamApi/Create's Leader_UserId) may add more (allowed action 1).
        s.on("POST", "/simplestrata/api/KeyResult/GetAllByBoard", c -> {
            String keyword = c.param("Keyword") == null ? "" : c.param("Keyword");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject row : c.store().where("keyresult", "ParentTeamId", c.param("parentTeamId"))) if (Store.mentions(row, keyword)) rows.add(row);
            JsonObject board = c.store().find("teamapi", "Id", c.param("parentTeamId"));
            JsonArray actions = new JsonArray();
            if (board != null && Store.same(Store.str(board, "Leader_UserId"), c.userId())) actions.add(Store.obj("ActionId", 1, "ActionName", "Add"));
            return ENVELOPE.apply(Store.obj("KeyResults", Store.array(Rest.page(rows, c)), "TotalCount", rows.size(), "ParentAllowedActions", actions), rows.size());
        });
        // The score card: the signed-in user, an admin when they administer a group, and the boards (what TeamApi/Create
        // kept) they lead, or all boards with IncludeAllUserBoards, searched by keyword and paged; each board with its
        // leader and the counts of what is kept under it; the card's score is the mean of all its boards' scores, on every page.
        s.on("POST", "/simplestrata/api/OrganizationApi/GetScoreCard", c -> {
            String keyword = c.param("Keyword") == null ? "" : c.param("Keyword");
            boolean all = "true".equalsIgnoreCase(c.param("IncludeAllUserBoards"));
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject row : c.store().table("teamapi"))
                if ((all || Store.same(Store.str(row, "Leader_UserId"), c.userId())) && Store.mentions(row, keyword)) rows.add(row);
            double sum = 0;
            int scored = 0;
            for (JsonObject row : rows) if (row.has("Score") && !row.get("Score").isJsonNull()) { sum += row.get("Score").getAsDouble(); scored++; }
            JsonArray boards = new JsonArray();
            for (JsonObject row : Rest.page(rows, c)) {
                String id = Store.str(row, "Id");
                boards.add(Store.merge(Store.copy(row), Store.obj("UserOwner", userOwner(c, Store.str(row, "Leader_UserId")),
                        "ResultCount", c.store().where("keyresult", "ParentTeamId", id).size(), "JobCount", c.store().where("tacticapi", "ParentTeamId", id).size(),
                        "IndicatorCount", c.store().where("indicatorstemexe", "ParentTeamId", id).size(),
                        "RollupCount", row.has("rollupEntities") && row.get("rollupEntities").isJsonArray() ? row.getAsJsonArray("rollupEntities").size() : 0)));
            }
            JsonObject me = userOwner(c, c.userId());
            boolean admin = c.store().where("memberships", "UserIdenedi", c.userId()).stream().anyMatch(m -> "Admin".equals(Store.str(m, "GroupMembershipStatus")));
            return ENVELOPE.apply(Store.obj("UserFirstName", Store.str(me, "UserFirstName"), "UserLastName", Store.str(me, "UserLastName"),
                    "Score", scored == 0 ? null : Math.round(sum / scored), "IsAdmin", admin, "Boards", boards), rows.size());
        });
        // The organization's label groups (what LabelGroup/Create kept).
        s.on("GET", "/simplestrata/api/LabelGroup/GetAll", c -> {
            c.user();
            return ENVELOPE.apply(Store.obj("LabelGroups", Store.array(c.store().table("labelgroup"))), c.store().table("labelgroup").size());
        });
        s.on("*", "/simplestrata/**", c -> {
            c.user();
            return Rest.rpc(c, c.rest, noun -> List.of("Id", "id"), ENVELOPE);
        });
        // Activities another user assigned to the signed-in user that the user has not accepted yet (IsAccepted), searched
        // by keyword and paged; each names its creator as the user they are.
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetAllNewAssigned", c -> {
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject row : c.store().table("indicatorstemexe")) {
                if (Store.same(Store.str(row, "Owner_UserId"), c.userId()) && !Store.same(Store.str(row, "CreatedBy_UserId"), c.userId())
                        && !"true".equalsIgnoreCase(Store.str(row, "IsAccepted"))) rows.add(Store.merge(Store.copy(row), Store.obj("CreatedBy", userOwner(c, Store.str(row, "CreatedBy_UserId")))));
            }
            rows = Rest.filter(rows, c.fields());
            return ENVELOPE.apply(Store.array(Rest.page(rows, c)), rows.size());
        });
    }

    /** The activities the signed-in user owns or created. */
    static List<JsonObject> mine(Call c) {
        String me = c.userId();
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject row : c.store().table("indicatorstemexe")) {
            if (Store.same(Store.str(row, "Owner_UserId"), me) || Store.same(Store.str(row, "CreatedBy_UserId"), me)) rows.add(row);
        }
        return rows;
    }

    private static Object saveBoard(Call c, JsonObject old) {
        c.user();
        JsonObject sent = Rest.sent(c);
        if (Store.str(sent, "Name") == null || Store.str(sent, "Name").trim().isEmpty()) throw Answer.of(400, ENVELOPE.apply(null, 0));
        if (old != null) Store.merge(old, sent);
        else c.store().insert("collaborationboards", "Id", Store.merge(sent, Store.obj("CreatedBy_UserId", c.userId(),
                "CreationDate", java.time.LocalDateTime.now().toString())), true);
        return Answer.of(200, null);
    }

    private static JsonObject board(Call c, String id) {
        c.user();
        JsonObject board = c.store().find("collaborationboards", "Id", id);
        if (board == null) throw Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Board not found"));
        return board;
    }

    /** A board as the app reads it: its owner and creator as users, its share count and its activities. */
    private static JsonObject boardView(Call c, JsonObject board) {
        int open = 0, closed = 0, overdue = 0;
        for (JsonObject row : c.store().where("indicatorstemexe", "CollaborationBoardId", Store.str(board, "Id"))) {
            boolean done = "2".equals(Store.str(row, "Status")) || "4".equals(Store.str(row, "Status"));
            if (done) closed++;
            else open++;
            if (!done && Store.str(row, "DueDate") != null && Store.str(row, "DueDate").compareTo(java.time.LocalDate.now().toString()) < 0) overdue++;
        }
        return Store.merge(Store.copy(board), Store.obj("Owner", userOwner(c, Store.str(board, "OwnerUserId")),
                "CreatedBy", userOwner(c, Store.str(board, "CreatedBy_UserId")), "SharedWithUserCount", sharedWith(board).size(),
                "Activities", Store.obj("OpenCount", open, "OverdueCount", overdue, "ClosedCount", closed), "Attachments", new JsonArray(), "Comments", new JsonArray(), "AllowedActions", new JsonArray()));
    }

    /** An Idenedi user as the ServingModel names a user (UserOwner). */
    static JsonObject userOwner(Call c, String id) {
        JsonObject user = c.store().find("users", "UserIdenedi", id);
        return Store.obj("UserId", id == null ? null : Long.valueOf(user == null ? id : Store.str(user, "InstanceId")), "UserFirstName", user == null ? "" : Store.str(user, "FirstName"),
                "UserLastName", user == null ? "" : Store.str(user, "LastName"), "Idenedi", id);
    }

    private static JsonArray sharedWith(JsonObject board) {
        return board.has("ShareWithUserIds") && board.get("ShareWithUserIds").isJsonArray() ? board.getAsJsonArray("ShareWithUserIds") : new JsonArray();
    }

    /** The day a date of the API names (2026-03-01, 2026-03-01T00:00:00 or 2026-03-01 00:00:00.000). */
    private static java.time.LocalDate day(String date) {
        if (date == null || date.length() < 10) throw Answer.of(400, Store.obj("ResponseCode", 4000, "ResponseMessage", "A date is required"));
        return java.time.LocalDate.parse(date.substring(0, 10));
    }

    private static java.time.LocalDate periodStart(java.time.LocalDate day, String type) {
        if ("1".equals(type)) return day;
        if ("3".equals(type)) return day.withDayOfYear(1);
        if ("4".equals(type)) return day.withDayOfMonth(1).withMonth((day.getMonthValue() - 1) / 3 * 3 + 1);
        return day.withDayOfMonth(1);
    }
}
