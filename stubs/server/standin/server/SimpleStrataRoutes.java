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
                    "firstName", Store.str(user, "FirstName"), "lastName", Store.str(user, "LastName"), "OrganizationId", c.param("OrganizationId")), 1);
        });
        // a wrong user name or password is answered with the server's code for it (1041) and its words
        s.on("POST", "/simplestrata/token", c -> {
            JsonObject user;
            try {
                user = IdenediRoutes.grantUser(c);
            } catch (Answer wrong) {
                throw Answer.of(400, Store.obj("error", "1041", "message", "The user name or password is incorrect."));
            }
            return TechnadoptRoutes.token(user, c.store());
        });
        // A group's organization, signed up with an Idenedi code and the group's app key by its first user
        s.on("POST", "/simplestrata/api/OrganizationApi/IdenediSignup", c -> {
            JsonObject user = IdenediRoutes.grantUser(c);
            JsonObject app = c.store().find("groupapps", "GroupIdenedi", c.param("IdenediGroupId"));
            if (app == null || !Store.same(Store.str(app, "AppKey"), c.param("IdenediGroupPassword")))
                throw Answer.of(401, Store.obj("Message", "Authorization has been denied for this request."));
            JsonObject org = c.store().insert("organizations", "OrganizationId", Store.merge(Rest.sent(c), Store.obj("UserIdenedi", Store.str(user, "UserIdenedi"))), true);
            return ENVELOPE.apply(org, 1);
        });
        // the caller's organizations, as the sign-in lists them
        s.on("GET", "/simplestrata/api/OrganizationApi/GetAllForSignIn", c -> {
            JsonArray mine = new JsonArray();
            for (JsonObject org : c.store().where("organizations", "UserIdenedi", c.userId()))
                mine.add(Store.obj("Id", org.get("OrganizationId"), "Name", Store.str(org, "OrganizationName"), "IdenediGroupId", Store.str(org, "IdenediGroupId"), "IsHidden", org.get("IsHidden")));
            return ENVELOPE.apply(mine, mine.size());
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
        // The activities tab's lists, as IndicatorStemeXe/Create stored the activities: mine (the user owns, with a due
        // date), following (the user created for another owner) and backlog (the user owns, open, with no due date). A
        // list and its groups call both answer the list's Ungrouped rows (filtered by the request's fields and keyword,
        // then paged; mine without what is newly assigned, answered apart) and no groups, the following list grouped by people (GroupType 4) its owners with their counts;
        // the stats count what the user owns or created. Sent with another system's item (a request's SourceObjectId), both
        // read only the activities linked to that item.
        for (String list : new String[]{"Mine", "Following", "Backlog"}) {
            StandInServer.Handler rows = c -> {
                JsonObject wanted = c.fields().deepCopy();
                wanted.remove("IsMine");
                List<JsonObject> found = filter(linked(c, list(c, list)), wanted);
                if (list.equals("Following") && "4".equals(c.param("GroupType"))) return ENVELOPE.apply(people(c, found), found.size());
                List<JsonObject> assigned = list.equals("Mine") ? linked(c, newAssigned(c)) : new java.util.ArrayList<>();
                found.removeAll(assigned);
                return ENVELOPE.apply(Store.obj("Ungrouped", views(c, Rest.page(found, c)), "NewAssigned", views(c, assigned), "Groups", new JsonArray()), found.size());
            };
            s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetAllFor" + list, rows);
            s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetAllGroupsFor" + list, rows);
        }
        // A followed person's page: what the user follows of that person's activities (the following list's activities the
        // person owns), filtered by the request's fields and keyword, then paged, with the person's name and their open,
        // overdue and closed counts; its groups call answers the same rows and no groups. The shared page lists the
        // activities others shared with the user (their ShareWithIds).
        StandInServer.Handler person = c -> {
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject row : list(c, "Following")) if (Store.same(Store.str(row, "Owner_UserId"), c.param("UserId"))) rows.add(row);
            JsonObject wanted = c.fields().deepCopy();
            wanted.remove("UserId");
            wanted.remove("IsMine");
            List<JsonObject> found = filter(rows, wanted);
            JsonObject owner = userOwner(c, c.param("UserId"));
            JsonArray counted = people(c, rows).getAsJsonArray("GroupByPeople");
            JsonObject counts = counted.size() == 0 ? Store.obj("AssignedCount", 0, "OverdueCount", 0, "ClosedCount", 0) : counted.get(0).getAsJsonObject();
            return ENVELOPE.apply(Store.obj("UserFirstName", Store.str(owner, "UserFirstName"), "UserLastName", Store.str(owner, "UserLastName"),
                    "UserPosition", "", "UserProfilePictureUrl", "", "AssignedCount", counts.get("AssignedCount"), "OverdueCount", counts.get("OverdueCount"),
                    "ClosedCount", counts.get("ClosedCount"), "Ungrouped", views(c, Rest.page(found, c)), "Groups", new JsonArray()), found.size());
        };
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetAllForUser", person);
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetAllGroupsForUser", person);
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetAllShared", c -> {
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject row : c.store().table("indicatorstemexe")) if (sharers(row).contains(c.userId())) rows.add(row);
            List<JsonObject> found = Rest.filter(rows, c.fields());
            return ENVELOPE.apply(Store.obj("Ungrouped", views(c, Rest.page(found, c)), "Groups", new JsonArray()), found.size());
        });
        // The user's activities by week of their due date (mine: owned or created), the four weeks either side of this
        // one: each week's counts, its counts for today and its activities a day each.
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetAllByWeeksForMine", c -> ENVELOPE.apply(Store.obj("Weeks", weeks(mine(c))), 1));
        // An activity's details: the activity as the lists show it, with what is kept under it (its efforts, notes,
        // attachments and history) and the users it is shared with.
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetDetails", c -> {
            c.user();
            JsonObject row = c.store().find("indicatorstemexe", "Id", c.param("Id"));
            // a measure's notes are read back as an activity's (its notes list asks for them so)
            JsonObject measure = row == null ? c.store().find("measure", "Id", c.param("Id")) : null;
            if (measure != null) return ENVELOPE.apply(measureView(c, measure), 1);
            if (row == null) return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Activity not found"));
            return ENVELOPE.apply(details(c, row), 1);
        });
        // A list's filter choices, from its activities: their creators, owners, boards and jobs, each once by name.
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetFiltersForMine", c -> filters(c, list(c, "Mine")));
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetFiltersForBacklog", c -> filters(c, list(c, "Backlog")));
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetFiltersForUser", c -> filters(c, list(c, "Following")));
        // A new activity (multipart form): kept as sent (a form's "null" or empty part as no value, "true" and "false" as
        // flags) with its creator and creation date, owned by the creator unless an owner is named, open (status 1); the
        // answer is its id.
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/Create", c -> {
            JsonObject row = formValues(Rest.sent(c));
            if (Store.str(row, "Description") == null || Store.str(row, "Description").trim().isEmpty())
                return Answer.of(400, Store.obj("ResponseCode", 4000, "ResponseMessage", "Description is required"));
            row.addProperty("CreatedBy_UserId", Long.valueOf(c.userId()));
            if (Store.str(row, "Owner_UserId") == null || Store.str(row, "Owner_UserId").equals("-1")) row.addProperty("Owner_UserId", Long.valueOf(c.userId()));
            if (!row.has("Status")) row.addProperty("Status", 1);
            row.addProperty("CreationDate", now());
            row.add("UserOwner", userOwner(c, Store.str(row, "Owner_UserId")));
            row.add("CreatedBy", userOwner(c, c.userId()));
            c.store().insert("indicatorstemexe", "Id", row, true);
            history(c, row, 0);
            return ENVELOPE.apply(row.get("Id"), 1);
        });
        // An activity changed (the same multipart form as Create, with its Id): its values replace the kept ones, a
        // file sent with it is kept as its attachment.
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/Update", c -> {
            JsonObject sent = formValues(Rest.sent(c));
            JsonObject row = c.store().find("indicatorstemexe", "Id", Store.str(sent, "Id"));
            if (row == null) return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Activity not found"));
            List<String> files = c.saveFiles();
            for (String name : c.files.keySet()) sent.remove(name);
            sent.remove("Id");
            Store.merge(row, sent);
            for (String url : files) {
                JsonObject file = c.store().find("files", "DownloadUrl", url);
                c.store().insert("attachments", "Id", Store.obj("IndicatorId", row.get("Id"), "Name", Store.str(file, "FileName"), "FileUrl", url,
                        "type", Store.str(file, "ContentType"), "SizeInKB", file.get("FileSize").getAsLong() / 1024, "CreationDate", now(),
                        "createdBy", userOwner(c, c.userId()), "allowedActions", new JsonArray()), true);
            }
            history(c, row, 1);
            return ENVELOPE.apply(row.get("Id"), 1);
        });
        // The organization's users (every signed-up user but the guest) whose name holds the words, the signed-in one
        // left out when asked
        s.on("POST", "/simplestrata/api/SearchApi/SearchUsers", c -> {
            String words = c.param("userName") == null ? "" : c.param("userName").trim().toLowerCase();
            boolean notMe = "true".equalsIgnoreCase(c.param("ExcludeLoggedInUser"));
            JsonArray users = new JsonArray();
            for (JsonObject user : c.store().table("users")) {
                String id = Store.str(user, "UserIdenedi"), name = (Store.str(user, "FirstName") + " " + Store.str(user, "LastName")).trim();
                if ("Guest".equals(Store.str(user, "FirstName")) || notMe && Store.same(id, c.userId()) || !name.toLowerCase().contains(words)) continue;
                users.add(Store.obj("Id", id, "UserName", name, "Position", "", "UserPicture", ""));
            }
            return ENVELOPE.apply(users, users.size());
        });
        // The boards an activity's owner may link it to: those the user leads (TeamApi/Create's Leader_UserId), by name
        s.on("POST", "/simplestrata/api/SearchApi/SearchTeams", c -> {
            String user = c.param("UserId") == null ? c.userId() : c.param("UserId"), words = c.param("itemName") == null ? "" : c.param("itemName");
            JsonArray boards = new JsonArray();
            for (JsonObject board : c.store().where("teamapi", "Leader_UserId", user))
                if (Store.mentions(board.get("Name"), words)) boards.add(Store.obj("Id", board.get("Id"), "Name", board.get("Name")));
            return ENVELOPE.apply(boards, boards.size());
        });
        // An activity another user assigned, accepted by its owner
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/AcceptAssigned", c -> {
            JsonObject row = c.store().find("indicatorstemexe", "Id", c.param("Id"));
            if (row == null || !Store.same(Store.str(row, "Owner_UserId"), c.userId()))
                return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Activity not found"));
            row.addProperty("IsAccepted", true);
            history(c, row, 1);
            return ENVELOPE.apply(row.get("Id"), 1);
        });
        // A note on an activity, a measure or a key point (each sent as Indicator_IndicatorId), by the signed-in user
        s.on("POST", "/simplestrata/api/CommentStemeXe/Create", c -> {
            JsonObject row = c.store().find("indicatorstemexe", "Id", c.param("Indicator_IndicatorId"));
            if (row == null) row = c.store().find("measure", "Id", c.param("Indicator_IndicatorId"));
            if (row == null) row = c.store().find("keypoint", "Id", c.param("Indicator_IndicatorId"));
            if (row == null || c.param("Text") == null || c.param("Text").trim().isEmpty())
                return Answer.of(400, Store.obj("ResponseCode", 4000, "ResponseMessage", "An activity and a text are required"));
            JsonObject comment = c.store().insert("comments", "Id", Store.obj("IndicatorId", row.get("Id"), "Text", c.param("Text"),
                    "CreationDate", now(), "CreatedBy_UserId", c.userId()), true);
            return ENVELOPE.apply(comment.get("Id"), 1);
        });
        // A note on a score card board (Team_TeamId) or a collaboration board (CollaborationBoard_CollaborationBoardId), by
        // the signed-in user
        s.on("POST", "/simplestrata/api/Comment/Create", c -> {
            JsonObject team = c.store().find("teamapi", "Id", c.param("Team_TeamId"));
            JsonObject board = c.store().find("collaborationboards", "Id", c.param("CollaborationBoard_CollaborationBoardId"));
            if (team == null && board == null || c.param("Text") == null || c.param("Text").trim().isEmpty())
                return Answer.of(400, Store.obj("ResponseCode", 4000, "ResponseMessage", "A board and a text are required"));
            JsonObject comment = c.store().insert("comments", "Id", Store.obj(team != null ? "TeamId" : "CollaborationBoardId", (team != null ? team : board).get("Id"),
                    "Text", c.param("Text"), "CreationDate", now(), "CreatedBy_UserId", c.userId()), true);
            return ENVELOPE.apply(comment.get("Id"), 1);
        });
        // A file attached to a score card board (EntityType 9) or a collaboration board (16): kept, and listed under it
        s.on("POST", "/simplestrata/api/Attachment/Upload", c -> {
            c.user();
            JsonObject sent = formValues(Rest.sent(c));
            boolean collaboration = "16".equals(Store.str(sent, "EntityType"));
            JsonObject entity = c.store().find(collaboration ? "collaborationboards" : "teamapi", "Id", Store.str(sent, "EntityId"));
            if (entity == null || c.files.isEmpty())
                return Answer.of(400, Store.obj("ResponseCode", 4000, "ResponseMessage", "A board and a file are required"));
            for (String url : c.saveFiles()) {
                JsonObject file = c.store().find("files", "DownloadUrl", url);
                c.store().insert("attachments", "Id", Store.obj(collaboration ? "CollaborationBoardId" : "TeamId", entity.get("Id"), "Name", Store.str(file, "FileName"),
                        "FileUrl", url, "type", Store.str(file, "ContentType"), "SizeInKB", file.get("FileSize").getAsLong() / 1024, "CreationDate", now(),
                        "createdBy", userOwner(c, c.userId()), "allowedActions", new JsonArray()), true);
            }
            return ENVELOPE.apply(null, 1);
        });
        // Effort logged on an activity (its owner's hours and minutes of a day, with a note), its actual value and,
        // to close it, its status and completion date: the effort is kept under the activity, whose effort sum grows.
        s.on("POST", "/simplestrata/api/Indicator/UpdateActualValue", c -> {
            JsonObject row = c.store().find("indicatorstemexe", "Id", c.param("IndicatorId"));
            if (row == null) return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Activity not found"));
            JsonObject sent = formValues(Rest.sent(c));
            int hours = Rest.number(c, 0, "EffortInHour"), minutes = Rest.number(c, 0, "EffortInMinute");
            if (hours > 0 || minutes > 0) {
                c.store().insert("efforts", "Id", Store.obj("IndicatorId", row.get("Id"), "Hours", hours, "Minutes", minutes, "Note", Store.str(sent, "CommentText"),
                        "StartTime", Store.str(sent, "StartTime"), "EndTime", Store.str(sent, "EndTime"),
                        "CreationDate", day(Store.str(sent, "CompletedDate"), now())), true);
                row.addProperty("EffortSum", (row.has("EffortSum") ? row.get("EffortSum").getAsInt() : 0) + hours * 60 + minutes);
            }
            if (sent.has("ActualValue")) row.add("ActualValue", sent.get("ActualValue"));
            if (sent.has("Status")) {
                row.add("Status", sent.get("Status"));
                row.addProperty("CompletedDate", day(Store.str(sent, "CompletedDate"), now()));
            }
            history(c, row, 1);
            return ENVELOPE.apply(row.get("Id"), 1);
        });
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetStats", c -> {
            int open = 0, overdue = 0, planned = 0, backlog = 0;
            double effort = 0;
            String today = java.time.LocalDate.now().toString();
            for (JsonObject row : linked(c, mine(c))) {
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
            List<JsonObject> boards = boards(c);
            return ENVELOPE.apply(Store.array(boards), boards.size());
        });
        // The boards tab's page of them
        s.on("POST", "/simplestrata/api/CollaborationBoard/GetAll", c -> {
            List<JsonObject> boards = boards(c);
            return ENVELOPE.apply(Store.obj("Boards", Store.array(Rest.page(boards, c))), boards.size());
        });
        // A collaboration board's activities by column (backlog: no due date; planned; in progress: with an actual value;
        // completed, status 2; cancelled, status 4): each column's counts and first page, or one column's next page.
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetAllInitialListsForKanban", c -> {
            c.user();
            String[] names = {"Backlog", "Planned", "InProgress", "Completed", "Cancelled"};
            List<List<JsonObject>> columns = kanban(c);
            JsonObject activities = Store.obj("TotalCount", 0, "OverdueCount", 0);
            int total = 0, overdue = 0;
            for (int i = 0; i < names.length; i++) {
                int late = overdue(columns.get(i));
                activities.add(names[i] + "Count", Store.obj("TotalCount", columns.get(i).size(), "OverdueCount", late));
                activities.add(names[i], views(c, Rest.page(columns.get(i), c)));
                total += columns.get(i).size();
                overdue += late;
            }
            activities.addProperty("TotalCount", total);
            activities.addProperty("OverdueCount", overdue);
            return ENVELOPE.apply(Store.obj("Activities", activities), total);
        });
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetAllForKanban", c -> {
            c.user();
            List<JsonObject> column = kanban(c).get(Math.max(0, Math.min(4, Rest.number(c, 0, "ListType"))));
            return ENVELOPE.apply(Store.obj("Activities", views(c, Rest.page(column, c))), column.size());
        });
        // Key points of a key result: one a period (weekly 1, monthly 2, yearly 3, quarterly 4) of the asked range, the
        // range by default the key result's own effective period (else the current year); a key point kept under the key
        // result's board with the same start date gives its period its id, title and score.
        s.on("POST", "/simplestrata/api/KeyPointStemeXe/GetEffectivePeriodDates", c -> {
            c.user();
            JsonObject result = c.store().find("keyresult", "Id", c.param("KeyResultId"));
            boolean own = result != null && "true".equalsIgnoreCase(Store.str(result, "IsEffectivePeriodLocal"))
                    && Store.str(result, "EffectivePeriodStartDate") != null && Store.str(result, "EffectivePeriodEndDate") != null;
            int year = java.time.LocalDate.now().getYear();
            return ENVELOPE.apply(Store.obj("StartDate", own ? Store.str(result, "EffectivePeriodStartDate") : year + "-01-01T00:00:00",
                    "EndDate", own ? Store.str(result, "EffectivePeriodEndDate") : year + "-12-31T00:00:00", "IsEffectivePeriodLocal", own), 1);
        });
        s.on("POST", "/simplestrata/api/KeyPointStemeXe/GetAllRecurrences", c -> {
            c.user();
            JsonObject result = c.store().find("keyresult", "Id", c.param("KeyResultId"));
            if (result == null) return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Key result not found"));
            java.time.LocalDate start = day(c.param("StartDate")), end = day(c.param("EndDate"));
            String type = c.param("RecurrenceType");
            JsonArray points = new JsonArray();
            for (java.time.LocalDate from = periodStart(start, type); !from.isAfter(end); ) {
                java.time.LocalDate next = "1".equals(type) ? from.plusWeeks(1) : "3".equals(type) ? from.plusYears(1) : "4".equals(type) ? from.plusMonths(3) : from.plusMonths(1);
                String title = "1".equals(type) ? from.format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", java.util.Locale.US))
                        : "3".equals(type) ? String.valueOf(from.getYear()) : "4".equals(type) ? "Q" + ((from.getMonthValue() + 2) / 3) + " " + from.getYear()
                        : from.format(java.time.format.DateTimeFormatter.ofPattern("MMM yyyy", java.util.Locale.US));
                JsonObject point = Store.obj("Id", 0, "Title", title, "StartDate", from + "T00:00:00", "EndDate", next.minusDays(1) + "T00:00:00", "Score", 0);
                for (JsonObject kept : c.store().where("keypoint", "ParentTeamId", Store.str(result, "ParentTeamId"))) {
                    if (from.equals(day(Store.str(kept, "StartDate")))) Store.merge(point, Store.copy(kept));
                }
                points.add(point);
                from = next;
            }
            return ENVELOPE.apply(Store.obj("KeyPoints", points), points.size());
        });
        // Measures added to a key result, period by period: each sent period is its key point (the kept one of its id, else a
        // new one under the key result's board, titled and dated as sent, its cut-off at its due date), holding a new measure
        // of the key result with the sent target, owned by the user who adds it.
        s.on("POST", "/simplestrata/api/MeasureStemeXe/Create", c -> {
            c.user();
            JsonObject sent = c.json().isJsonObject() ? c.json().getAsJsonObject() : new JsonObject();
            JsonObject result = c.store().find("keyresult", "Id", Store.str(sent, "KeyResultId"));
            JsonArray periods = sent.has("measures") && sent.get("measures").isJsonArray() ? sent.getAsJsonArray("measures") : new JsonArray();
            if (result == null || periods.size() == 0)
                return Answer.of(400, Store.obj("ResponseCode", 4000, "ResponseMessage", "A key result and its periods are required"));
            JsonArray ids = new JsonArray();
            for (JsonElement e : periods) {
                JsonObject period = e.getAsJsonObject();
                JsonObject point = c.store().find("keypoint", "Id", Store.str(period, "KeyPointId"));
                if (point == null) point = c.store().insert("keypoint", "Id", Store.obj("ParentTeamId", result.get("ParentTeamId"),
                        "Title", period.get("KeyPointTitle"), "StartDate", period.get("StartDate"), "DueDate", period.get("DueDate"),
                        "CutOffDate", period.get("DueDate"), "StatusNew", 0, "CreatedBy_UserId", c.userId(), "CreationDate", now()), true);
                ids.add(c.store().insert("measure", "Id", Store.obj("KeyPointId", point.get("Id"), "KeyResultId", result.get("Id"),
                        "TargetValue", period.get("Target"), "Owner_UserId", c.userId(), "CreationDate", now()), true).get("Id"));
            }
            return ENVELOPE.apply(ids, ids.size());
        });
        // A key point as its details show it: its board's label for key points, its creator, the files, notes and history kept
        // under it, the documents closing it made, whether it is signed (closed) and by the signed-in user, and what the
        // board's leader may do with it (add and edit).
        s.on("POST", "/simplestrata/api/KeyPoint/GetDetails", c -> {
            c.user();
            JsonObject point = c.store().find("keypoint", "Id", c.param("Id"));
            if (point == null) return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Key point not found"));
            JsonObject board = c.store().find("teamapi", "Id", Store.str(point, "ParentTeamId"));
            List<JsonObject> signatures = c.store().where("keypointsignatures", "KeyPointId", Store.str(point, "Id"));
            return ENVELOPE.apply(Store.merge(Store.copy(point), Store.obj("Team_TeamId", point.get("ParentTeamId"),
                    "KeyPointLabelText", board == null ? null : board.get("KeyPointsLabelText"), "createdBy", userOwner(c, Store.str(point, "CreatedBy_UserId")),
                    "Attachments", Store.array(c.store().where("attachments", "IndicatorId", Store.str(point, "Id"))),
                    "Documents", Store.array(c.store().where("keypointdocuments", "KeyPointId", Store.str(point, "Id"))),
                    "Comments", comments(c, "IndicatorId", Store.str(point, "Id")), "History", Store.array(c.store().where("history", "IndicatorId", Store.str(point, "Id"))),
                    "IsSigned", !signatures.isEmpty(),
                    "HasLoggedInUserSign", signatures.stream().anyMatch(sign -> Store.same(Store.str(sign, "UserId"), c.userId())), "allowedActions", keyPointActions(c, point))), 1);
        });
        // Closing a key point: what closing would do to its measures with no actual (EmptyMeasureCount) and to those sent
        // back for revision; the close is kept as the signed-in user's signature with the sent choices and notes, the key point
        // is closed (StatusNew 1), and its closing document (a PDF naming it and its measures) is kept and answered.
        s.on("POST", "/simplestrata/api/KeyPointStemeXe/GetDetailsForClose", c -> {
            c.user();
            int empty = 0, revised = 0;
            for (JsonObject measure : c.store().where("measure", "KeyPointId", c.param("Id"))) {
                if (Store.get(measure, "ActualValue") == null) empty++;
                if ("true".equalsIgnoreCase(Store.str(measure, "IsResubmitted"))) revised++;
            }
            return ENVELOPE.apply(Store.obj("EmptyMeasureCount", empty, "RevisedMeasureCount", revised), 1);
        });
        s.on("POST", "/simplestrata/api/KeyPointStemeXe/Close", c -> {
            c.user();
            JsonObject point = c.store().find("keypoint", "Id", c.param("KeyPointId"));
            if (point == null) return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Key point not found"));
            c.store().add("keypointsignatures", Store.merge(Rest.sent(c), Store.obj("UserId", c.userId(), "SignedOn", now())));
            point.addProperty("StatusNew", 1);
            StringBuilder text = new StringBuilder("%PDF-1.4\n% " + Store.str(point, "Title") + " closed " + now() + "\n");
            for (JsonObject measure : c.store().where("measure", "KeyPointId", Store.str(point, "Id"))) {
                JsonObject result = c.store().find("keyresult", "Id", Store.str(measure, "KeyResultId"));
                text.append("% ").append(result == null ? "" : Store.str(result, "Title")).append(": ").append(Store.str(measure, "ActualValue"))
                        .append(" of ").append(Store.str(measure, "TargetValue")).append("\n");
            }
            byte[] pdf = text.append("%%EOF\n").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
            String id = String.valueOf(c.store().nextId()), name = Store.str(point, "Title") + ".pdf";
            String url = StandInServer.url("files/" + id + "/" + java.net.URLEncoder.encode(name, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20"));
            c.store().add("files", Store.obj("Id", id, "FileName", name, "ContentType", "application/pdf", "FileSize", pdf.length, "DownloadUrl", url));
            c.store().bytes.put(id, pdf);
            JsonObject document = c.store().add("keypointdocuments", Store.obj("KeyPointId", point.get("Id"), "AttachmentId", Long.parseLong(id),
                    "FileName", name, "FileSize", Math.max(1, pdf.length / 1024), "FileType", "application/pdf", "FileUrl", url,
                    "DefaultEmails", new JsonArray(), "SharedWith", new JsonArray()));
            return ENVELOPE.apply(document, 1);
        });
        // A key point's closing document shared with e-mail addresses: each is kept on the document and sent a mail with it.
        s.on("POST", "/simplestrata/api/AttachmentStemeXe/Share", c -> {
            c.user();
            JsonObject sent = c.json().isJsonObject() ? c.json().getAsJsonObject() : new JsonObject();
            JsonObject document = c.store().find("keypointdocuments", "AttachmentId", Store.str(sent, "Id"));
            if (document == null) return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Document not found"));
            for (JsonElement to : sent.has("EmailAddresses") && sent.get("EmailAddresses").isJsonArray() ? sent.getAsJsonArray("EmailAddresses") : new JsonArray()) {
                document.getAsJsonArray("SharedWith").add(to);
                c.store().add("mails", Store.obj("To", to.getAsString(), "Subject", Store.str(document, "FileName"), "FileUrl", Store.str(document, "FileUrl")));
            }
            return ENVELOPE.apply(null, document.getAsJsonArray("SharedWith").size());
        });
        // A measure's details: the measure with its key result and key point, its owner, and what its owner may do with it
        // (log its actual, action 2, and write notes, 4).
        s.on("POST", "/simplestrata/api/Measure/GetDetails", c -> {
            c.user();
            JsonObject measure = c.store().find("measure", "Id", c.param("Id"));
            if (measure == null) return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Measure not found"));
            return ENVELOPE.apply(measureView(c, measure), 1);
        });
        // A measure's actual, logged by its owner: kept with its score (the actual of the target, in percent), and in its history.
        s.on("POST", "/simplestrata/api/MeasureStemeXe/UpdateActualValue", c -> {
            c.user();
            JsonObject measure = c.store().find("measure", "Id", c.param("MeasureId"));
            if (measure == null || !Store.same(Store.str(measure, "Owner_UserId"), c.userId()))
                return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Measure not found"));
            double actual = Double.parseDouble(c.param("ActualValue")), target = Store.get(measure, "TargetValue") == null ? 0 : Store.get(measure, "TargetValue").getAsDouble();
            measure.addProperty("ActualValue", actual);
            if (target != 0) measure.addProperty("Score", Math.round(actual * 100 / target));
            history(c, measure, 1);
            return ENVELOPE.apply(measure.get("Id"), 1);
        });
        // A board's key results (what KeyResultStemeXe/Create kept under its ParentTeamId), searched by keyword and paged, each
        // with its target due so far (its measures' targets whose key points have ended) of its whole target, with the count
        // before paging; the board's leader (TeamApi/Create's Leader_UserId) may add more (allowed action 1).
        s.on("POST", "/simplestrata/api/KeyResult/GetAllByBoard", c -> {
            String keyword = c.param("Keyword") == null ? "" : c.param("Keyword");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject row : c.store().where("keyresult", "ParentTeamId", c.param("parentTeamId"))) if (Store.mentions(row, keyword)) rows.add(dueTarget(c, row));
            JsonObject board = c.store().find("teamapi", "Id", c.param("parentTeamId"));
            JsonArray actions = new JsonArray();
            if (board != null && Store.same(Store.str(board, "Leader_UserId"), c.userId())) actions.add(Store.obj("ActionId", 1, "ActionName", "Add"));
            return ENVELOPE.apply(Store.obj("KeyResults", Store.array(Rest.page(rows, c)), "TotalCount", rows.size(), "ParentAllowedActions", actions), rows.size());
        });
        // A board's key points (what KeyPoint/Create kept under its ParentTeamId), searched by keyword and paged, each with
        // the count of its measures; the board's leader may add more (allowed action 1).
        s.on("POST", "/simplestrata/api/KeyPoint/GetAllByBoard", c -> {
            String keyword = c.param("Keyword") == null ? "" : c.param("Keyword");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject row : c.store().where("keypoint", "ParentTeamId", c.param("parentTeamId")))
                if (Store.mentions(row, keyword)) rows.add(Store.merge(Store.copy(row), Store.obj("MeasureCount", c.store().where("measure", "KeyPointId", Store.str(row, "Id")).size())));
            JsonObject board = c.store().find("teamapi", "Id", c.param("parentTeamId"));
            JsonArray actions = new JsonArray();
            if (board != null && Store.same(Store.str(board, "Leader_UserId"), c.userId())) actions.add(Store.obj("ActionId", 1, "ActionName", "Add"));
            return ENVELOPE.apply(Store.obj("KeyPoints", Store.array(Rest.page(rows, c)), "TotalCount", rows.size(), "ParentAllowedActions", actions), rows.size());
        });
        // A key point's measures (what MeasureStemeXe/Create kept under its KeyPointId), paged, each as measureView answers it.
        s.on("POST", "/simplestrata/api/Measure/GetAllByKeyPointWithPaging", c -> {
            c.user();
            List<JsonObject> rows = c.store().where("measure", "KeyPointId", c.param("Id"));
            JsonObject point = c.store().find("keypoint", "Id", c.param("Id"));
            JsonArray measures = new JsonArray();
            for (JsonObject row : Rest.page(rows, c)) measures.add(measureView(c, row));
            JsonObject board = point == null ? null : c.store().find("teamapi", "Id", Store.str(point, "ParentTeamId"));
            String cutOff = point == null ? null : Store.str(point, "CutOffDate");
            return ENVELOPE.apply(Store.obj("measures", measures, "TotalCount", rows.size(), "MeasuresLabelText", board == null ? null : board.get("MeasuresLabelText"),
                    "parentAllowedActions", keyPointActions(c, point), "IsSigned", point != null && !c.store().where("keypointsignatures", "KeyPointId", Store.str(point, "Id")).isEmpty(),
                    "IsCutOffLocked", cutOff != null && cutOff.compareTo(now()) < 0), rows.size());
        });
        // A key point's dashboard: its title, score and measures, its board's activities due in its period (their count, and
        // their effort of the working hours kept on the key point, in percent), and the hours kept on it, which its board's
        // leader may change; those activities, paged, as the lists show them.
        s.on("POST", "/simplestrata/api/MeasureStemeXe/GetDashboardByKeyPoint", c -> {
            c.user();
            JsonObject point = c.store().find("keypoint", "Id", c.param("KeyPointId"));
            if (point == null) return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Key point not found"));
            List<JsonObject> activities = periodActivities(c, point);
            int effort = 0;
            for (JsonObject row : activities) effort += row.has("EffortSum") ? row.get("EffortSum").getAsInt() : 0;
            JsonElement hours = Store.get(point, "WorkingHours");
            boolean worked = hours != null && !hours.isJsonNull() && hours.getAsDouble() > 0;
            return ENVELOPE.apply(Store.obj("KeyPointTitle", point.get("Title"), "PeriodScore", point.get("Score"), "WorkingHours", hours,
                    "PaidHours", Store.get(point, "PaidHours"), "IsPaidHoursUpdateAllowed", keyPointActions(c, point).size() > 0,
                    "EffortHours", effort / 60, "EffortMinutes", effort % 60,
                    "EffortPercentage", worked ? String.format(java.util.Locale.US, "%.2f", effort * 100 / (hours.getAsDouble() * 60)) : null,
                    "MeasureCount", c.store().where("measure", "KeyPointId", Store.str(point, "Id")).size(), "ActivityCount", activities.size()), 1);
        });
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetAllForKeyPoint", c -> {
            c.user();
            JsonObject point = c.store().find("keypoint", "Id", c.param("KeyPointId"));
            List<JsonObject> rows = point == null ? new java.util.ArrayList<>() : periodActivities(c, point);
            return ENVELOPE.apply(Store.obj("Activities", views(c, Rest.page(rows, c))), rows.size());
        });
        // The score card: the signed-in user, an admin when they administer a group, and the boards (what TeamApi/Create
        // kept) they lead, or all boards with IncludeAllUserBoards, searched by keyword and paged; each board with its
        // leader, its ungrouped goal (one a board, named by the board's id) and the counts of what is kept under it; the
        // card's score is the mean of all its boards' scores, on every page.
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
                boards.add(Store.merge(Store.copy(row), Store.obj("UserOwner", userOwner(c, Store.str(row, "Leader_UserId")), "UngroupGoobId", row.get("Id"),
                        "ResultCount", c.store().where("keyresult", "ParentTeamId", id).size(), "JobCount", c.store().where("tacticapi", "ParentTeamId", id).size(),
                        "IndicatorCount", c.store().where("indicatorstemexe", "ParentTeamId", id).size(), "MeasureCount", measures(c, id),
                        "RollupCount", row.has("rollupEntities") && row.get("rollupEntities").isJsonArray() ? row.getAsJsonArray("rollupEntities").size() : 0,
                        "Count", children(c, id).size(), "AllowedActions", teamActions(c, row),
                        "NavigationType", row.has("NavigationType") ? row.get("NavigationType") : Store.tree(false))));
            }
            JsonObject me = userOwner(c, c.userId());
            boolean admin = c.store().where("memberships", "UserIdenedi", c.userId()).stream().anyMatch(m -> "Admin".equals(Store.str(m, "GroupMembershipStatus")));
            return ENVELOPE.apply(Store.obj("UserFirstName", Store.str(me, "UserFirstName"), "UserLastName", Store.str(me, "UserLastName"),
                    "Score", scored == 0 ? null : Math.round(sum / scored), "IsAdmin", admin, "Boards", boards), rows.size());
        });
        // A score card board (or a team): kept as sent, with its creator and creation date, led by its creator unless a
        // leader is sent, its creation kept as its history; read back with its leader as its owner and its creator as the
        // users they are, and the notes, history and tags kept under it.
        s.on("POST", "/simplestrata/api/TeamApi/Create", c -> {
            c.user();
            Object answer = Rest.rpc(c, "api/TeamApi/Create", noun -> List.of("Id", "id"), ENVELOPE);
            List<JsonObject> boards = c.store().table("teamapi");
            JsonObject board = boards.get(boards.size() - 1);
            Store.merge(board, Store.obj("CreatedBy_UserId", c.userId(), "CreationDate", now()));
            if (Store.str(board, "Leader_UserId") == null) board.addProperty("Leader_UserId", c.userId());
            c.store().add("history", Store.obj("TeamId", board.get("Id"), "HistoryAction", 0, "HistoryChangeDate", now(), "User", userOwner(c, c.userId())));
            return answer;
        });
        s.on("POST", "/simplestrata/api/TeamApi/GetDetailsForScoreCard", c -> {
            c.user();
            JsonObject board = c.store().find("teamapi", "Id", c.param("Id"));
            if (board == null) return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Board not found"));
            return ENVELOPE.apply(Store.merge(Store.copy(board), Store.obj("UserOwner", userOwner(c, Store.str(board, "Leader_UserId")),
                    "CreatedBy", userOwner(c, Store.str(board, "CreatedBy_UserId")), "Comments", comments(c, "TeamId", Store.str(board, "Id")),
                    "History", Store.array(c.store().where("history", "TeamId", Store.str(board, "Id"))),
                    "Attachments", Store.array(c.store().where("attachments", "TeamId", Store.str(board, "Id"))),
                    "Tags", board.has("Tags") && board.get("Tags").isJsonArray() ? board.get("Tags") : new JsonArray(), "RollupType", board.get("rollupType"),
                    "AllowedActions", cardActions(c, board))), 1);
        });
        // A team's details: it, with the counts of its members, the teams under it and its boards (as its Members, Teams and
        // Cards pages list them)
        s.on("POST", "/simplestrata/api/TeamApi/GetDetails", c -> {
            c.user();
            JsonObject team = c.store().find("teamapi", "Id", c.param("Id"));
            if (team == null) return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Team not found"));
            String id = Store.str(team, "Id");
            return ENVELOPE.apply(Store.merge(Store.copy(team), Store.obj("MemberCount", c.store().where("teamapi/members", "TeamId", id).size(),
                    "TeamCount", children(c, id).size(), "BoardCount", c.store().where("teamapi/boards", "TeamId", id).size())), 1);
        });
        // A team's members (the users LinkMembers kept, by their Idenedi id) and cards (the boards LinkBoards kept), each
        // by name, searched by keyword and paged, or their ids alone; the team's leader and creator link more (action 1),
        // as many as sent at once, and unlink them (2).
        for (String[] kind : new String[][]{{"Members", "Member", "UserIds", "UserId"}, {"Boards", "Board", "BoardIds", "BoardId"}}) {
            String table = "teamapi/" + kind[0].toLowerCase();
            s.on("POST", "/simplestrata/api/TeamApi/GetAll" + kind[0], c -> {
                c.user();
                String keyword = c.param("Keyword") == null ? "" : c.param("Keyword");
                List<JsonObject> rows = new java.util.ArrayList<>();
                for (JsonObject link : c.store().where(table, "TeamId", c.param("TeamId"))) {
                    String id = Store.str(link, kind[3]);
                    JsonObject board = c.store().find("teamapi", "Id", id);
                    if (board == null && kind[3].equals("BoardId")) continue;
                    JsonObject row = kind[3].equals("UserId") ? Store.obj("Id", Long.valueOf(id), "Name", name(userOwner(c, id))) : Store.obj("Id", board.get("Id"),
                            "Name", board.get("Name"), "OwnerName", Store.str(board, "Leader_UserId") == null ? null : name(userOwner(c, Store.str(board, "Leader_UserId"))));
                    if (Store.mentions(row.get("Name"), keyword)) rows.add(row);
                }
                return ENVELOPE.apply(Store.obj(kind[0], Store.array(Rest.page(rows, c)), "AllowedActions", teamActions(c, c.store().find("teamapi", "Id", c.param("TeamId")))), rows.size());
            });
            s.on("POST", "/simplestrata/api/TeamApi/GetAllLinked" + kind[0], c -> {
                c.user();
                JsonArray ids = new JsonArray();
                for (JsonObject link : c.store().where(table, "TeamId", c.param("TeamId"))) ids.add(Long.valueOf(Store.str(link, kind[3])));
                return ENVELOPE.apply(ids, ids.size());
            });
            s.on("POST", "/simplestrata/api/TeamApi/Link" + kind[0], c -> {
                JsonObject team = c.store().find("teamapi", "Id", c.param("TeamId"));
                if (teamActions(c, team).size() == 0) return Answer.of(403, Store.obj("ResponseCode", 4003, "ResponseMessage", "Unauthorized Action!"));
                // the ids come as one form field each (UserIds=1&UserIds=2)
                for (String pair : c.body.split("&")) {
                    String id = pair.startsWith(kind[2] + "=") ? java.net.URLDecoder.decode(pair.substring(kind[2].length() + 1), java.nio.charset.StandardCharsets.UTF_8) : null;
                    boolean known = id != null && (kind[3].equals("UserId") ? c.store().find("users", "UserIdenedi", id) : c.store().find("teamapi", "Id", id)) != null;
                    boolean linked = false;
                    for (JsonObject link : c.store().where(table, "TeamId", team.get("Id"))) linked |= Store.same(Store.str(link, kind[3]), id);
                    if (known && !linked) c.store().add(table, Store.obj("TeamId", team.get("Id"), kind[3], id));
                }
                return ENVELOPE.apply(null, c.store().where(table, "TeamId", team.get("Id")).size());
            });
            s.on("POST", "/simplestrata/api/TeamApi/Unlink" + kind[1], c -> {
                JsonObject team = c.store().find("teamapi", "Id", c.param("TeamId"));
                if (teamActions(c, team).size() == 0) return Answer.of(403, Store.obj("ResponseCode", 4003, "ResponseMessage", "Unauthorized Action!"));
                c.store().table(table).removeIf(link -> Store.same(Store.str(link, "TeamId"), c.param("TeamId")) && Store.same(Store.str(link, kind[3]), c.param(kind[3])));
                return ENVELOPE.apply(null, c.store().where(table, "TeamId", team.get("Id")).size());
            });
        }
        // The organization's label groups (what LabelGroup/Create kept).
        s.on("GET", "/simplestrata/api/LabelGroup/GetAll", c -> {
            c.user();
            return ENVELOPE.apply(Store.obj("LabelGroups", Store.array(c.store().table("labelgroup"))), c.store().table("labelgroup").size());
        });
        // Activities another user assigned to the signed-in user that the user has not accepted yet (IsAccepted), searched
        // by keyword and paged; each names its creator as the user they are.
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetAllNewAssigned", c -> {
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject row : newAssigned(c)) rows.add(Store.merge(Store.copy(row), Store.obj("CreatedBy", userOwner(c, Store.str(row, "CreatedBy_UserId")))));
            rows = Rest.filter(rows, c.fields());
            return ENVELOPE.apply(Store.array(Rest.page(rows, c)), rows.size());
        });
        // An activity another user assigned, rejected by its owner with a reason: it is no longer the owner's new
        // assignment nor on their lists, and its creator sees it rejected.
        s.on("POST", "/simplestrata/api/IndicatorStemeXe/RejectAssigned", c -> {
            JsonObject row = c.store().find("indicatorstemexe", "Id", c.param("Id"));
            if (row == null || !Store.same(Store.str(row, "Owner_UserId"), c.userId()) || "true".equalsIgnoreCase(Store.str(row, "IsAccepted")))
                return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Activity not found"));
            if (c.param("RejectionReason") == null || c.param("RejectionReason").trim().isEmpty())
                return Answer.of(400, Store.obj("ResponseCode", 4000, "ResponseMessage", "A reason is required"));
            row.addProperty("IsRejected", true);
            row.addProperty("RejectionReason", c.param("RejectionReason"));
            history(c, row, 1);
            return ENVELOPE.apply(row.get("Id"), 1);
        });
        // A key result added to a board: the board is the one whose ungrouped goal (UngroupGoobId) it is sent under; only
        // the board's leader adds one. It is kept as its board's key results list reads it.
        s.on("POST", "/simplestrata/api/KeyResultStemeXe/Create", c -> {
            c.user();
            JsonObject sent = c.json().isJsonObject() ? c.json().getAsJsonObject() : new JsonObject();
            JsonObject board = c.store().find("teamapi", "Id", Store.str(sent, "GOOB_GOOBId"));
            if (board == null || !Store.same(Store.str(board, "Leader_UserId"), c.userId()))
                return Answer.of(403, Store.obj("ResponseCode", 4003, "ResponseMessage", "Unauthorized Action!"));
            if (Store.str(sent, "Title") == null || Store.str(sent, "Title").trim().isEmpty())
                return Answer.of(400, Store.obj("ResponseCode", 4000, "ResponseMessage", "A title is required"));
            JsonObject row = Store.copy(sent);
            row.remove("Value");
            row.remove("condition");
            row.remove("definition");
            Store.merge(row, Store.obj("ParentTeamId", board.get("Id"), "StartDate", day(Store.str(sent, "StartDate"), null), "DueDate", day(Store.str(sent, "DueDate"), null),
                    "TargetValue", sent.get("Value"), "Condition", sent.get("condition"),
                    "Definition", sent.get("definition"), "CreatedBy_UserId", c.userId(), "CreationDate", now()));
            return ENVELOPE.apply(c.store().insert("keyresult", "Id", row, true).get("Id"), 1);
        });
        // A job (tactic) added to a board by its leader, kept as the board's jobs list reads it.
        s.on("POST", "/simplestrata/api/TacticStemeXe/Create", c -> {
            JsonObject board = c.store().find("teamapi", "Id", c.param("Team_TeamId"));
            if (board == null || !Store.same(Store.str(board, "Leader_UserId"), c.userId()))
                return Answer.of(403, Store.obj("ResponseCode", 4003, "ResponseMessage", "Unauthorized Action!"));
            JsonObject row = formValues(Rest.sent(c));
            if (Store.str(row, "Title") == null || Store.str(row, "Title").trim().isEmpty())
                return Answer.of(400, Store.obj("ResponseCode", 4000, "ResponseMessage", "A title is required"));
            row.remove("Team_TeamId");
            Store.merge(row, Store.obj("ParentTeamId", board.get("Id"), "Name", row.get("Title"), "CreatedBy_UserId", c.userId(), "CreationDate", now()));
            return ENVELOPE.apply(c.store().insert("tacticapi", "Id", row, true).get("Id"), 1);
        });
        // A board's jobs, searched by keyword and paged; its leader may add more (allowed action 1).
        s.on("POST", "/simplestrata/api/TacticApi/GetAllByBoard", c -> {
            String keyword = c.param("Keyword") == null ? "" : c.param("Keyword");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject row : c.store().where("tacticapi", "ParentTeamId", c.param("parentTeamId"))) if (Store.mentions(row, keyword)) rows.add(row);
            JsonObject board = c.store().find("teamapi", "Id", c.param("parentTeamId"));
            JsonArray actions = new JsonArray();
            if (board != null && Store.same(Store.str(board, "Leader_UserId"), c.userId())) actions.add(Store.obj("ActionId", 1, "ActionName", "Add"));
            return ENVELOPE.apply(Store.obj("Tactics", Store.array(Rest.page(rows, c)), "TotalCount", rows.size(), "ParentAllowedActions", actions), rows.size());
        });
        // A key point changed by its board's leader: its title, dates and owner.
        s.on("POST", "/simplestrata/api/KeyPoint/Update", c -> {
            JsonObject point = c.store().find("keypoint", "Id", c.param("Id"));
            if (point == null) return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Key point not found"));
            if (keyPointActions(c, point).size() == 0) return Answer.of(403, Store.obj("ResponseCode", 4003, "ResponseMessage", "Unauthorized Action!"));
            JsonObject sent = formValues(Rest.sent(c));
            for (String key : new String[]{"Title", "StartDate", "DueDate", "CutOffDate", "Owner_UserId"}) if (sent.has(key)) point.add(key, sent.get(key));
            return ENVELOPE.apply(null, 1);
        });
        // Rollups: the boards a board may roll up (the organization's boards, or a parent board's children), the boards a
        // board rolls up with their weights (its rollupEntities, searched and paged; its leader may change them), and
        // adding, removing and weighing them, by the rolling-up board's leader.
        s.on("POST", "/simplestrata/api/Rollup/GetAllToSelectForRollup", c -> {
            c.user();
            JsonObject sent = c.json().isJsonObject() ? c.json().getAsJsonObject() : new JsonObject();
            boolean parent = "1".equals(Store.str(sent, "entityType"));
            JsonArray boards = new JsonArray();
            for (JsonObject row : c.store().table("teamapi"))
                if (!parent || Store.same(Store.str(row, "ParentTeamId"), Store.str(sent, "EntityId")) || Store.same(Store.str(row, "ParentId"), Store.str(sent, "EntityId")))
                    boards.add(Store.obj("EntityId", row.get("Id"), "Title", row.get("Name"), "Weight", row.has("Weight") ? row.get("Weight") : new com.google.gson.JsonPrimitive(1)));
            return ENVELOPE.apply(boards, boards.size());
        });
        s.on("POST", "/simplestrata/api/Rollup/GetAllSelectedForRollupWithPaging", c -> {
            c.user();
            JsonObject sent = c.json().isJsonObject() ? c.json().getAsJsonObject() : new JsonObject();
            JsonObject board = c.store().find("teamapi", "Id", Store.str(sent, "EntityId"));
            if (board == null) return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Board not found"));
            String keyword = Store.str(sent, "Keyword") == null ? "" : Store.str(sent, "Keyword");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonElement e : rollups(board)) {
                JsonObject rolled = c.store().find("teamapi", "Id", Store.str(e.getAsJsonObject(), "TeamId"));
                if (rolled != null && Store.mentions(rolled.get("Name"), keyword))
                    rows.add(Store.obj("EntityId", rolled.get("Id"), "Title", rolled.get("Name"), "Weight", e.getAsJsonObject().get("Weight")));
            }
            int size = Math.max(1, Rest.number(c, 20, "PageSize")), page = Math.max(1, Rest.number(c, 1, "PageIndex"));
            List<JsonObject> shown = rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size));
            return ENVELOPE.apply(Store.obj("SelectForRollUpViewModel", Store.array(shown),
                    "IsRollupAllowed", Store.same(Store.str(board, "Leader_UserId"), c.userId())), rows.size());
        });
        for (String change : new String[]{"AddToRollup", "RemoveFromRollup", "UpdateRollupWeight"}) {
            s.on("POST", "/simplestrata/api/TeamApi/" + change, c -> {
                JsonObject sent = c.json().isJsonObject() ? c.json().getAsJsonObject() : new JsonObject();
                JsonObject board = c.store().find("teamapi", "Id", Store.str(sent, "Id"));
                if (board == null || !Store.same(Store.str(board, "Leader_UserId"), c.userId()))
                    return Answer.of(403, Store.obj("ResponseCode", 4003, "ResponseMessage", "Unauthorized Action!"));
                JsonArray kept = rollups(board);
                for (JsonElement e : sent.has("RollupEntities") && sent.get("RollupEntities").isJsonArray() ? sent.getAsJsonArray("RollupEntities") : new JsonArray()) {
                    String team = Store.str(e.getAsJsonObject(), "TeamId");
                    if (c.store().find("teamapi", "Id", team) == null || Store.same(team, Store.str(board, "Id"))) continue;
                    JsonObject old = null;
                    for (JsonElement k : kept) if (Store.same(Store.str(k.getAsJsonObject(), "TeamId"), team)) old = k.getAsJsonObject();
                    if (change.equals("RemoveFromRollup")) { if (old != null) kept.remove(old); }
                    else if (old != null) old.add("Weight", e.getAsJsonObject().get("Weight"));
                    else if (change.equals("AddToRollup")) kept.add(Store.copy(e.getAsJsonObject()));
                }
                board.add("rollupEntities", kept);
                return ENVELOPE.apply(null, kept.size());
            });
        }
        // The activities due in a week (mine: owned or created; for a user: what the user follows of that user's), on the
        // asked days when days are sent, with their counts and effort.
        for (String whose : new String[]{"Mine", "User"}) {
            s.on("POST", "/simplestrata/api/IndicatorStemeXe/GetAllInWeekFor" + whose, c -> {
                JsonObject sent = c.json().isJsonObject() ? c.json().getAsJsonObject() : new JsonObject();
                java.time.LocalDate from = day(Store.str(sent, "WeekStartDate")), to = day(Store.str(sent, "WeekEndDate"));
                List<String> days = new java.util.ArrayList<>();
                if (sent.has("Days") && sent.get("Days").isJsonArray()) for (JsonElement d : sent.getAsJsonArray("Days")) days.add(d.getAsString().substring(0, 10));
                List<JsonObject> rows = new java.util.ArrayList<>();
                for (JsonObject row : whose.equals("Mine") ? mine(c) : list(c, "Following")) {
                    String due = Store.str(row, "DueDate");
                    if (due == null || due.length() < 10 || whose.equals("User") && !Store.same(Store.str(row, "Owner_UserId"), Store.str(sent, "OwnerIds"))) continue;
                    java.time.LocalDate on = java.time.LocalDate.parse(due.substring(0, 10));
                    if (!on.isBefore(from) && !on.isAfter(to) && (days.isEmpty() || days.contains(on.toString()))) rows.add(row);
                }
                int open = 0, closed = 0, overdue = 0, effort = 0;
                for (JsonObject row : rows) {
                    boolean done = "2".equals(Store.str(row, "Status")) || "4".equals(Store.str(row, "Status"));
                    if (done) closed++; else open++;
                    if (!done && Store.str(row, "DueDate").compareTo(java.time.LocalDate.now().toString()) < 0) overdue++;
                    effort += row.has("EffortSum") ? row.get("EffortSum").getAsInt() : 0;
                }
                return ENVELOPE.apply(Store.obj("EffortSum", effort, "IndicatorCount", rows.size(), "OverdueCount", overdue, "OpenCount", open,
                        "ClosedCount", closed, "Indicators", views(c, rows)), rows.size());
            });
        }
        // The organization's teams (TeamApi/Create's rows) under a team, the top ones for team 0, searched by keyword and
        // paged, each with its owner's name; the opened team's leader and creator may add and change them (teamActions).
        s.on("POST", "/simplestrata/api/TeamApi/GetAllTeams", c -> {
            c.user();
            String parent = c.param("TeamId") == null || "0".equals(c.param("TeamId")) ? null : c.param("TeamId");
            String keyword = c.param("Keyword") == null ? "" : c.param("Keyword");
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonObject row : c.store().table("teamapi")) {
                String above = above(row);
                if ("0".equals(above)) above = null;
                if ((parent == null ? above == null : Store.same(above, parent)) && Store.mentions(row.get("Name"), keyword)) rows.add(row);
            }
            JsonArray teams = new JsonArray();
            for (JsonObject row : Rest.page(rows, c)) {
                String leader = Store.str(row, "Leader_UserId");
                teams.add(Store.obj("Id", row.get("Id"), "Name", row.get("Name"), "OwnerName", leader == null ? null : name(userOwner(c, leader))));
            }
            return ENVELOPE.apply(Store.obj("Teams", teams, "AllowedActions", teamActions(c, parent == null ? null : c.store().find("teamapi", "Id", parent))), rows.size());
        });
        // A board's chain of teams up to the top of the organization (TeamApi/Create's ParentId), each with its leader.
        s.on("POST", "/simplestrata/api/TeamApi/GetParents", c -> {
            c.user();
            JsonObject board = c.store().find("teamapi", "Id", c.param("TeamId"));
            if (board == null) return Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Board not found"));
            return ENVELOPE.apply(parents(c, board), 1);
        });
        s.on("*", "/simplestrata/**", c -> {
            c.user();
            return Rest.rpc(c, c.rest, noun -> List.of("Id", "id"), ENVELOPE);
        });
    }

    /** A key result with the count of its measures and its target due so far: the targets of its measures whose key points have ended, of its own target. */
    private static JsonObject dueTarget(Call c, JsonObject result) {
        double due = 0;
        String today = java.time.LocalDate.now().toString();
        for (JsonObject measure : c.store().where("measure", "KeyResultId", Store.str(result, "Id"))) {
            JsonObject point = c.store().find("keypoint", "Id", Store.str(measure, "KeyPointId"));
            if (point != null && Store.str(point, "DueDate") != null && Store.str(point, "DueDate").compareTo(today) < 0 && Store.get(measure, "TargetValue") != null)
                due += Store.get(measure, "TargetValue").getAsDouble();
        }
        return Store.merge(Store.copy(result), Store.obj("GroupCount", c.store().where("measure", "KeyResultId", Store.str(result, "Id")).size(), "DueTargetValue", due, "TotalTargetValue", Store.get(result, "TargetValue") == null ? 0 : Store.get(result, "TargetValue")));
    }

    /** The teams kept under a team (TeamApi/Create's ParentId, or ParentTeamId). */
    private static List<JsonObject> children(Call c, String id) {
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject row : c.store().table("teamapi"))
            if (Store.same(above(row), id)) rows.add(row);
        return rows;
    }

    /** The id of the team a team is kept under (TeamApi/Create's ParentId, or ParentTeamId). */
    private static String above(JsonObject team) {
        return Store.str(team, "ParentId") != null ? Store.str(team, "ParentId") : Store.str(team, "ParentTeamId");
    }

    /** A team with its leader and, while it has one, the team above it. */
    private static JsonObject parents(Call c, JsonObject team) {
        String above = above(team);
        JsonObject parent = above == null || "0".equals(above) ? null : c.store().find("teamapi", "Id", above);
        return Store.obj("TeamId", team.get("Id"), "TeamName", team.get("Name"), "user", userOwner(c, Store.str(team, "Leader_UserId")),
                "parentTeam", parent == null ? null : parents(c, parent));
    }

    /** The boards a board rolls up, with their weights (TeamApi/AddToRollup's RollupEntities). */
    private static JsonArray rollups(JsonObject board) {
        return board.has("rollupEntities") && board.get("rollupEntities").isJsonArray() ? board.getAsJsonArray("rollupEntities") : new JsonArray();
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

    /** The activities linked to the item the request names (its SourceObjectId in their Sources, of its SourceSystemId), all when it names none. */
    private static List<JsonObject> linked(Call c, List<JsonObject> rows) {
        String system = c.param("SourceSystemId"), item = c.param("SourceObjectId");
        if (item == null || item.matches("|null|0|-1")) return rows;
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject row : rows) {
            JsonArray sources = row.has("Sources") && row.get("Sources").isJsonArray() ? row.getAsJsonArray("Sources") : new JsonArray();
            for (JsonElement source : sources) {
                JsonObject s = source.isJsonObject() ? source.getAsJsonObject() : new JsonObject();
                if (Store.same(Store.str(s, "SourceObjectId"), item) && (system == null || system.matches("null|-1") || Store.same(Store.str(s, "SourceSystemId"), system))) {
                    found.add(row);
                    break;
                }
            }
        }
        return found;
    }

    /**
     * A form's parts as values: "null" and empty parts dropped, "true" and "false" as flags, a quoted text as the text,
     * a date and time as the API answers dates, the parts of a list (Sources[0].SourceSystemId) as its items.
     */
    static JsonObject formValues(JsonObject sent) {
        JsonObject values = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> e : sent.entrySet()) {
            String text = e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : null;
            // a String part goes through the JSON converter: "\"0\"" is the text 0
            if (text != null && text.length() > 1 && text.startsWith("\"") && text.endsWith("\"")) text = com.google.gson.JsonParser.parseString(text).getAsString();
            if (text != null && (text.isEmpty() || text.equals("null"))) continue;
            if (text != null && text.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}.*")) text = day(text, text);
            JsonElement value = text == null ? e.getValue() : "true".equals(text) || "false".equals(text) ? new com.google.gson.JsonPrimitive(Boolean.parseBoolean(text)) : new com.google.gson.JsonPrimitive(text);
            java.util.regex.Matcher item = java.util.regex.Pattern.compile("(\\w+)\\[(\\d+)]\\.?(\\w*)").matcher(e.getKey());
            if (!item.matches()) {
                values.add(e.getKey(), value);
                continue;
            }
            // Sources[0].SourceSystemId, ShareWithIds[2]: the list's items in their order
            if (!values.has(item.group(1)) || !values.get(item.group(1)).isJsonArray()) values.add(item.group(1), new JsonArray());
            JsonArray list = values.getAsJsonArray(item.group(1));
            int index = Integer.parseInt(item.group(2));
            while (list.size() <= index) list.add(item.group(3).isEmpty() ? com.google.gson.JsonNull.INSTANCE : new JsonObject());
            if (item.group(3).isEmpty()) list.set(index, value);
            else list.get(index).getAsJsonObject().add(item.group(3), value);
        }
        return values;
    }

    /** What the signed-in user may do with a key point: its board's leader adds measures to it (action 1) and edits it (2). */
    private static JsonArray keyPointActions(Call c, JsonObject point) {
        JsonObject board = point == null ? null : c.store().find("teamapi", "Id", Store.str(point, "ParentTeamId"));
        return addAndEdit(board != null && Store.same(Store.str(board, "Leader_UserId"), c.userId()));
    }

    /**
     * What the signed-in user may do with the teams under a team: the team's leader (its owner) and its creator add
     * teams (action 1) and change them (2), as an activity's owner and creator do; nothing under no team.
     */
    private static JsonArray teamActions(Call c, JsonObject team) {
        return addAndEdit(team != null && (Store.same(Store.str(team, "Leader_UserId"), c.userId()) || Store.same(Store.str(team, "CreatedBy_UserId"), c.userId())));
    }

    /** What the signed-in user may do with a score card board: its leader and its creator edit it (2) and write notes and attach files to it (4). */
    private static JsonArray cardActions(Call c, JsonObject board) {
        JsonArray actions = new JsonArray();
        if (Store.same(Store.str(board, "Leader_UserId"), c.userId()) || Store.same(Store.str(board, "CreatedBy_UserId"), c.userId())) {
            actions.add(Store.obj("ActionId", 2, "ActionName", "Edit"));
            actions.add(Store.obj("ActionId", 4, "ActionName", "Comment"));
        }
        return actions;
    }

    /** What the signed-in user may do with a collaboration board: its owner edits it (2); its owner and the users it is shared with write notes and attach files (4). */
    private static JsonArray collaborationActions(Call c, JsonObject board) {
        JsonArray actions = new JsonArray();
        boolean owner = Store.same(Store.str(board, "OwnerUserId"), c.userId()), shared = false;
        for (JsonElement id : sharedWith(board)) shared |= Store.same(id.getAsString(), c.userId());
        if (owner) actions.add(Store.obj("ActionId", 2, "ActionName", "Edit"));
        if (owner || shared) actions.add(Store.obj("ActionId", 4, "ActionName", "Comment"));
        return actions;
    }

    /** Actions 1 (add) and 2 (edit) to a user who may take them, none to another. */
    private static JsonArray addAndEdit(boolean may) {
        JsonArray actions = new JsonArray();
        if (may) {
            actions.add(Store.obj("ActionId", 1, "ActionName", "Add"));
            actions.add(Store.obj("ActionId", 2, "ActionName", "Edit"));
        }
        return actions;
    }

    /**
     * A measure as the app reads it: its key result and key point (whose period it spans), its board's labels, its owner
     * as the user they are, its owner's actions (2, log its actual; 4, write notes, as CommentStemeXe/Create takes them), and
     * the files, notes and history kept under it.
     */
    private static JsonObject measureView(Call c, JsonObject measure) {
        JsonObject result = c.store().find("keyresult", "Id", Store.str(measure, "KeyResultId")), point = c.store().find("keypoint", "Id", Store.str(measure, "KeyPointId"));
        JsonArray actions = new JsonArray();
        if (Store.same(Store.str(measure, "Owner_UserId"), c.userId())) {
            actions.add(Store.obj("ActionId", 2, "ActionName", "Log actual"));
            actions.add(Store.obj("ActionId", 4, "ActionName", "Comment"));
        }
        JsonObject board = point == null ? null : c.store().find("teamapi", "Id", Store.str(point, "ParentTeamId"));
        JsonObject view = Store.obj("StartDate", point == null ? null : point.get("StartDate"), "EndDate", point == null ? null : point.get("DueDate"),
                "KeyResultsLabelText", board == null ? null : board.get("KeyResultsLabelText"), "MeasuresLabelText", board == null ? null : board.get("MeasuresLabelText"));
        return Store.merge(Store.merge(view, measure), Store.obj("keyResult", result == null ? new JsonObject() : Store.copy(result),
                "keyPoint", point == null ? new JsonObject() : Store.copy(point), "userOwner", userOwner(c, Store.str(measure, "Owner_UserId")), "allowedActions", actions,
                "Attachments", Store.array(c.store().where("attachments", "IndicatorId", Store.str(measure, "Id"))), "Comments", comments(c, "IndicatorId", Store.str(measure, "Id")),
                "History", Store.array(c.store().where("history", "IndicatorId", Store.str(measure, "Id"))), "tags", new JsonArray()));
    }

    /** The activities of a key point's board due from its start to its due date. */
    private static List<JsonObject> periodActivities(Call c, JsonObject point) {
        String from = String.valueOf(Store.str(point, "StartDate")), to = String.valueOf(Store.str(point, "DueDate"));
        // days with days: the due day of each activity with the days of the period's start and due dates
        from = from.substring(0, Math.min(10, from.length()));
        to = to.substring(0, Math.min(10, to.length()));
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject row : c.store().where("indicatorstemexe", "ParentTeamId", Store.str(point, "ParentTeamId"))) {
            String due = Store.str(row, "DueDate");
            if (due != null && due.length() >= 10 && due.substring(0, 10).compareTo(from) >= 0 && due.substring(0, 10).compareTo(to) <= 0) rows.add(row);
        }
        return rows;
    }

    /** The measures of a board's key points. */
    private static int measures(Call c, String board) {
        int count = 0;
        for (JsonObject point : c.store().where("keypoint", "ParentTeamId", board)) count += c.store().where("measure", "KeyPointId", Store.str(point, "Id")).size();
        return count;
    }

    /** The activities of the asked collaboration board in its five columns. */
    private static List<List<JsonObject>> kanban(Call c) {
        List<List<JsonObject>> columns = new java.util.ArrayList<>();
        for (int i = 0; i < 5; i++) columns.add(new java.util.ArrayList<>());
        for (JsonObject row : c.store().where("indicatorstemexe", "CollaborationBoardId", c.param("CollaborationBoardId"))) {
            String status = Store.str(row, "Status"), due = Store.str(row, "DueDate");
            int column = "2".equals(status) ? 3 : "4".equals(status) ? 4 : due == null || due.isEmpty() ? 0 : row.has("ActualValue") ? 2 : 1;
            columns.get(column).add(row);
        }
        return columns;
    }

    private static int overdue(List<JsonObject> rows) {
        int late = 0;
        for (JsonObject row : rows) {
            String status = Store.str(row, "Status"), due = Store.str(row, "DueDate");
            if (!"2".equals(status) && !"4".equals(status) && due != null && !due.isEmpty() && due.compareTo(java.time.LocalDate.now().toString()) < 0) late++;
        }
        return late;
    }

    /** This moment to the second, as the server writes its dates (always with the seconds). */
    private static String now() {
        return java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    /** A change of an activity by the signed-in user, kept as its history (0 created, 1 updated). */
    static void history(Call c, JsonObject row, int action) {
        c.store().add("history", Store.obj("IndicatorId", row.get("Id"), "HistoryAction", action, "HistoryChangeDate", now(),
                "User", userOwner(c, c.userId())));
    }

    /** Activities as the app reads them. */
    static JsonArray views(Call c, List<JsonObject> rows) {
        JsonArray views = new JsonArray();
        for (JsonObject row : rows) views.add(view(c, row));
        return views;
    }

    /**
     * An activity as the app reads it: its owner and creator as the users they are, the owner's answer to it (assignee
     * status 0 pending, 1 accepted: what users give themselves, or accepted; 2 declined), the creator's review of it
     * (assignor status, 0 until reviewed), its score (its actual value of its target, in percent), whether the signed-in
     * user follows it, its flags, and the app type (0, an activity).
     */
    static JsonObject view(Call c, JsonObject row) {
        boolean own = Store.same(Store.str(row, "Owner_UserId"), Store.str(row, "CreatedBy_UserId"));
        int assignee = "true".equalsIgnoreCase(Store.str(row, "IsRejected")) ? 2 : own || "true".equalsIgnoreCase(Store.str(row, "IsAccepted")) ? 1 : 0;
        JsonElement actual = Store.get(row, "ActualValue"), target = Store.get(row, "TargetValue");
        JsonObject view = Store.obj("Sources", new JsonArray(), "Tags", new JsonArray(), "AssigneeStatus", assignee, "AssignorStatus", 0, "Score", actual == null || target == null || target.getAsDouble() == 0 ? null
                : Math.round(actual.getAsDouble() * 100 / target.getAsDouble()), "IsAccepted", assignee == 1, "IsFollowed", false, "IsImportant", false, "IsShared", false,
                "IsRejected", false, "AppType", 0, "Type", 0);
        Store.merge(view, row);
        return Store.merge(view, Store.obj("UserOwner", userOwner(c, Store.str(row, "Owner_UserId")),
                "CreatedBy", userOwner(c, Store.str(row, "CreatedBy_UserId")), "AssignedBy", userOwner(c, Store.str(row, "CreatedBy_UserId"))));
    }

    static JsonObject details(Call c, JsonObject row) {
        String id = Store.str(row, "Id");
        JsonObject details = view(c, row);
        JsonArray shared = new JsonArray();
        for (String user : sharers(row)) shared.add(userOwner(c, user));
        return Store.merge(details, Store.obj("Efforts", Store.array(c.store().where("efforts", "IndicatorId", id)),
                "Comments", comments(c, "IndicatorId", id), "Attachments", Store.array(c.store().where("attachments", "IndicatorId", id)),
                "History", Store.array(c.store().where("history", "IndicatorId", id)), "SharedWithUsers", shared, "FollowedByUsers", new JsonArray(),
                "Tags", new JsonArray(), "AllowedActions", allowedActions(c, row), "IsLocked", false, "IsSigned", false, "SignatureCount", 0,
                "IsParentBoardOwner", Store.same(Store.str(row, "CreatedBy_UserId"), c.userId())));
    }

    /**
     * What the signed-in user may do with an activity: its owner and its creator edit it (action 2) and write notes and
     * attach files to it (action 4); a user it is shared with writes notes and attaches files.
     */
    private static JsonArray allowedActions(Call c, JsonObject row) {
        JsonArray actions = new JsonArray();
        boolean mine = Store.same(Store.str(row, "Owner_UserId"), c.userId()) || Store.same(Store.str(row, "CreatedBy_UserId"), c.userId());
        if (mine) actions.add(Store.obj("ActionId", 2, "ActionName", "Edit"));
        if (mine || sharers(row).contains(c.userId())) actions.add(Store.obj("ActionId", 4, "ActionName", "Comment"));
        return actions;
    }

    /** The users an activity is shared with, as the app sends them (ShareWithIds). */
    private static List<String> sharers(JsonObject row) {
        List<String> users = new java.util.ArrayList<>();
        if (row.has("ShareWithIds") && row.get("ShareWithIds").isJsonArray())
            for (JsonElement user : row.getAsJsonArray("ShareWithIds")) if (!user.isJsonNull()) users.add(user.getAsString());
        return users;
    }

    /** The notes kept under an activity, a measure or a key point (IndicatorId) or a board, newest first, each by the user who wrote it. */
    private static JsonArray comments(Call c, String key, String id) {
        JsonArray comments = new JsonArray();
        List<JsonObject> rows = c.store().where("comments", key, id);
        for (int i = rows.size() - 1; i >= 0; i--)
            comments.add(Store.merge(Store.copy(rows.get(i)), Store.obj("CreatedBy", userOwner(c, Store.str(rows.get(i), "CreatedBy_UserId")), "AllowedActions", new JsonArray())));
        return comments;
    }

    /** What another user assigned to the signed-in user and the user has not accepted yet. */
    private static List<JsonObject> newAssigned(Call c) {
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject row : c.store().table("indicatorstemexe")) {
            if (Store.same(Store.str(row, "Owner_UserId"), c.userId()) && !Store.same(Store.str(row, "CreatedBy_UserId"), c.userId())
                    && !"true".equalsIgnoreCase(Store.str(row, "IsAccepted")) && !"true".equalsIgnoreCase(Store.str(row, "IsRejected"))) rows.add(row);
        }
        return rows;
    }

    /** The activities of one of the activities tab's lists (Mine, Following or Backlog) for the signed-in user. */
    private static List<JsonObject> list(Call c, String list) {
        String me = c.userId();
        List<JsonObject> rows = new java.util.ArrayList<>();
        for (JsonObject row : c.store().table("indicatorstemexe")) {
            boolean owner = Store.same(Store.str(row, "Owner_UserId"), me) && !"true".equalsIgnoreCase(Store.str(row, "IsRejected")), dated = Store.str(row, "DueDate") != null && !Store.str(row, "DueDate").isEmpty();
            boolean open = !"2".equals(Store.str(row, "Status")) && !"4".equals(Store.str(row, "Status"));
            if (list.equals("Mine") ? owner && dated : list.equals("Backlog") ? owner && open && !dated
                    : Store.same(Store.str(row, "CreatedBy_UserId"), me) && !owner) rows.add(row);
        }
        return rows;
    }

    /**
     * The activities a list's filter keeps: each id list the app sends holds the row's value of its column (an empty
     * list keeps all), the status as the filter numbers it (2 completed, 4 cancelled, 11 rejected; an open activity 5
     * in progress once it has efforts or a start date, else 6 planned) and the type 0 (an activity) unless kept; a due
     * date keeps the rows due that day (on or before it with IncludeOnOrBeforeDueDate), whatever its time; the keyword
     * keeps the rows whose title (Description) holds it; the other fields as Rest.filter takes them.
     */
    private static List<JsonObject> filter(List<JsonObject> rows, JsonObject wanted) {
        String[][] columns = {{"StatusIds", "Status"}, {"CreatorIds", "CreatedBy_UserId"}, {"OwnerUserIds", "Owner_UserId"},
                {"TeamIds", "ParentTeamId"}, {"TacticIds", "TacticId"}, {"TypeIds", "Type"}};
        JsonObject rest = wanted.deepCopy();
        for (String[] column : columns) rest.remove(column[0]);
        rest.remove("DueDate");
        rest.remove("IncludeOnOrBeforeDueDate");
        rest.remove("Keyword");
        String day = Store.str(wanted, "DueDate"), keyword = Store.str(wanted, "Keyword");
        boolean before = "true".equalsIgnoreCase(Store.str(wanted, "IncludeOnOrBeforeDueDate"));
        List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonObject row : Rest.filter(rows, rest)) {
            if (!Store.mentions(row.get("Description"), keyword)) continue;
            String due = Store.str(row, "DueDate");
            if (day != null && day.length() >= 10 && (due == null || due.length() < 10
                    || (before ? due.substring(0, 10).compareTo(day.substring(0, 10)) > 0 : !due.startsWith(day.substring(0, 10))))) continue;
            String status = Store.str(row, "Status"), effort = Store.str(row, "EffortSum"), start = Store.str(row, "StartDate");
            if (!"2".equals(status) && !"4".equals(status)) status = "true".equalsIgnoreCase(Store.str(row, "IsRejected")) ? "11"
                    : effort != null && !Store.same(effort, 0) || start != null && !start.isEmpty() ? "5" : "6";
            boolean keep = true;
            for (String[] column : columns) {
                JsonElement ids = Store.get(wanted, column[0]);
                if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) continue;
                String have = column[0].equals("StatusIds") ? status : column[0].equals("TypeIds") && Store.str(row, "Type") == null ? "0" : Store.str(row, column[1]);
                boolean held = false;
                for (JsonElement id : ids.getAsJsonArray()) held |= Store.same(have, id);
                keep &= held;
            }
            if (keep) found.add(row);
        }
        return found;
    }

    /** Following activities by the people they are assigned to, with each one's open, overdue and closed counts, and those shared with the user. */
    private static JsonObject people(Call c, List<JsonObject> rows) {
        java.util.Map<String, JsonObject> people = new java.util.LinkedHashMap<>();
        String today = java.time.LocalDate.now().toString();
        for (JsonObject row : rows) {
            String owner = Store.str(row, "Owner_UserId");
            JsonObject user = userOwner(c, owner);
            JsonObject person = people.computeIfAbsent(owner, id -> Store.obj("UserId", user.get("UserId"), "AppType", 0, "UserFirstName", Store.str(user, "UserFirstName"),
                    "UserLastName", Store.str(user, "UserLastName"), "UserProfilePictureUrl", "", "AssignedCount", 0, "OverdueCount", 0, "ClosedCount", 0));
            boolean closed = "2".equals(Store.str(row, "Status")) || "4".equals(Store.str(row, "Status"));
            String due = Store.str(row, "DueDate");
            String count = closed ? "ClosedCount" : "AssignedCount";
            person.addProperty(count, person.get(count).getAsInt() + 1);
            if (!closed && due != null && due.compareTo(today) < 0) person.addProperty("OverdueCount", person.get("OverdueCount").getAsInt() + 1);
        }
        int shared = 0;
        for (JsonObject row : c.store().table("indicatorstemexe")) if (sharers(row).contains(c.userId())) shared++;
        return Store.obj("GroupByPeople", Store.array(new java.util.ArrayList<>(people.values())), "SharedGroup", Store.obj("ActivityCount", shared, "OverdueCount", 0, "NotClaimedCount", 0),
                "Ungrouped", new JsonArray(), "Groups", new JsonArray());
    }

    private static JsonArray weeks(List<JsonObject> rows) {
        java.time.LocalDate today = java.time.LocalDate.now(), monday = today.with(java.time.DayOfWeek.MONDAY);
        JsonArray weeks = new JsonArray();
        for (int w = -4; w <= 4; w++) {
            java.time.LocalDate start = monday.plusWeeks(w), end = start.plusDays(6);
            int count = 0, open = 0, closed = 0, overdue = 0, effort = 0, countToday = 0, openToday = 0, closedToday = 0, overdueToday = 0, effortToday = 0;
            JsonArray days = new JsonArray();
            for (java.time.LocalDate day = start; !day.isAfter(end); day = day.plusDays(1)) {
                int dayCount = 0, dayEffort = 0;
                for (JsonObject row : rows) {
                    String due = Store.str(row, "DueDate");
                    if (due == null || due.length() < 10 || !day.toString().equals(due.substring(0, 10))) continue;
                    boolean done = "2".equals(Store.str(row, "Status")) || "4".equals(Store.str(row, "Status")), late = !done && day.isBefore(today);
                    int minutes = row.has("EffortSum") ? row.get("EffortSum").getAsInt() : 0;
                    dayCount++;
                    dayEffort += minutes;
                    count++;
                    effort += minutes;
                    if (done) closed++; else open++;
                    if (late) overdue++;
                    if (day.equals(today)) {
                        countToday++;
                        effortToday += minutes;
                        if (done) closedToday++; else openToday++;
                    }
                }
                days.add(Store.obj("DueDate", day + "T00:00:00", "Count", dayCount, "EffortSum", dayEffort));
            }
            weeks.add(Store.obj("WeekNumber", start.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR), "WeekStartDate", start + "T00:00:00",
                    "WeekEndDate", end + "T00:00:00", "IndicatorCount", count, "OpenCount", open, "ClosedCount", closed, "OverdueCount", overdue,
                    "EffortSum", effort, "IndicatorCountToday", countToday, "OpenCountToday", openToday, "ClosedCountToday", closedToday,
                    "OverdueCountToday", overdueToday, "EffortSumToday", effortToday, "Indicators", days));
        }
        return weeks;
    }

    private static Object filters(Call c, List<JsonObject> rows) {
        java.util.Map<String, JsonObject> creators = new java.util.LinkedHashMap<>(), owners = new java.util.LinkedHashMap<>(),
                teams = new java.util.LinkedHashMap<>(), tactics = new java.util.LinkedHashMap<>();
        for (JsonObject row : rows) {
            choice(creators, Store.str(row, "CreatedBy_UserId"), name(userOwner(c, Store.str(row, "CreatedBy_UserId"))));
            choice(owners, Store.str(row, "Owner_UserId"), name(userOwner(c, Store.str(row, "Owner_UserId"))));
            JsonObject team = c.store().find("teamapi", "Id", Store.str(row, "ParentTeamId"));
            if (team != null) choice(teams, Store.str(team, "Id"), Store.str(team, "Name"));
            JsonObject tactic = c.store().find("tacticapi", "Id", Store.str(row, "TacticId"));
            if (tactic != null) choice(tactics, Store.str(tactic, "Id"), Store.str(tactic, "Name"));
        }
        return ENVELOPE.apply(Store.obj("CreatorIds", Store.array(new java.util.ArrayList<>(creators.values())), "AssignToIds", Store.array(new java.util.ArrayList<>(owners.values())),
                "FollowedByIds", new JsonArray(), "Teams", Store.array(new java.util.ArrayList<>(teams.values())), "Tactics", Store.array(new java.util.ArrayList<>(tactics.values())),
                "Tags", new JsonArray()), rows.size());
    }

    private static void choice(java.util.Map<String, JsonObject> choices, String id, String name) {
        if (id != null && !id.isEmpty() && !choices.containsKey(id)) choices.put(id, Store.obj("Id", Long.valueOf(id), "Value", name));
    }

    private static String name(JsonObject user) {
        return (Store.str(user, "UserFirstName") + " " + Store.str(user, "UserLastName")).trim();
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

    /** The boards the user owns or that are shared with the user, holding the request's keyword, as the app reads them. */
    private static List<JsonObject> boards(Call c) {
        List<JsonObject> boards = new java.util.ArrayList<>();
        for (JsonObject row : c.store().table("collaborationboards")) {
            boolean mine = Store.same(Store.str(row, "OwnerUserId"), c.userId());
            for (JsonElement id : sharedWith(row)) mine |= Store.same(id.getAsString(), c.userId());
            if (mine && Store.mentions(row, String.valueOf(c.param("Keyword") == null ? "" : c.param("Keyword")))) boards.add(boardView(c, row));
        }
        return boards;
    }

    private static JsonObject board(Call c, String id) {
        c.user();
        JsonObject board = c.store().find("collaborationboards", "Id", id);
        if (board == null) throw Answer.of(404, Store.obj("ResponseCode", 4004, "ResponseMessage", "Board not found"));
        return board;
    }

    /**
     * A board as the app reads it: its owner and creator as users, its share count, its activities, the files and notes
     * kept under it, and what the user may do with it.
     */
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
                "Activities", Store.obj("OpenCount", open, "OverdueCount", overdue, "ClosedCount", closed),
                "Attachments", Store.array(c.store().where("attachments", "CollaborationBoardId", Store.str(board, "Id"))),
                "Comments", comments(c, "CollaborationBoardId", Store.str(board, "Id")), "AllowedActions", collaborationActions(c, board)));
    }

    /** An Idenedi user as the ServingModel names a user (UserOwner; a note's author by FirstName and LastName). */
    static JsonObject userOwner(Call c, String id) {
        JsonObject user = c.store().find("users", "UserIdenedi", id);
        String first = user == null ? "" : Store.str(user, "FirstName"), last = user == null ? "" : Store.str(user, "LastName");
        return Store.obj("UserId", id == null ? null : Long.valueOf(user == null ? id : Store.str(user, "InstanceId")), "UserFirstName", first, "UserLastName", last,
                "FirstName", first, "LastName", last, "Idenedi", id);
    }

    private static JsonArray sharedWith(JsonObject board) {
        return board.has("ShareWithUserIds") && board.get("ShareWithUserIds").isJsonArray() ? board.getAsJsonArray("ShareWithUserIds") : new JsonArray();
    }

    /** A date the app sent (2026-03-01 10:00:00.000) as the API answers dates (2026-03-01T10:00:00), else the default. */
    private static String day(String sent, String otherwise) {
        return sent == null || sent.length() < 19 ? otherwise : sent.substring(0, 19).replace(' ', 'T');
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
