/*
 * Part of the stand-in for the app's servers (see StandInServer): the projects API (ProjectAPI)
 * under projects/: Idenedi sign-in (Authenticatev2/v3, naming this server's projects/ as the
 * project base URL), then api/<Controller>/<Action> calls answered from the store in the
 * {code, message, result, recordCount} envelope ("001" success, "002" failure).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProjectRoutes {

    /** The project list's groupings: the project's field a group goes by, the field naming it, the extra filter's field naming one. */
    private static final Map<String, String[]> GROUPS = Map.of("Customer", new String[] {"projectGroupId", "groupId", "projectGroupId"},
            "DueMonth", new String[] {"dueDate", null, "dueOnMonth"}, "ProjectManager", new String[] {"projectOwnerId", "projectOwnerName", "projectOwner"},
            "State", new String[] {"projectStateId", "projectStateName", "projectState"});

    static final Rest.Envelope ENVELOPE = (result, total) -> Store.obj("code", result == null ? "002" : "001",
            "message", result == null ? "Not found" : "Success", "result", result, "recordCount", total);

    void register(StandInServer s) {
        seed(s.store);
        issuesAndFiles(s);
        generatedFiles(s);
        partiesAndUsers(s);
        trackers(s);
        s.on("POST", "/projects/api/Idenedi/{auth}", c -> {
            if (!c.var("auth").toLowerCase().startsWith("authenticate") && !c.var("auth").equalsIgnoreCase("GetIdenediRefreshToken"))
                return Rest.rpc(c, c.path.substring("/projects/".length()), noun -> List.of(noun + "Id"), ENVELOPE);
            JsonObject user = IdenediRoutes.grantUser(c);
            String id = Store.str(user, "UserIdenedi");
            JsonObject token = c.store().issueToken(id);
            // The user's role in the projects module, as the module's admin set it ("User" until then)
            JsonObject role = c.store().find("projectroles", "userId", id);
            String userRole = role == null ? "User" : Store.str(role, "userRole");
            // The user's organizations are the Idenedi groups they belong to
            JsonArray organizations = new JsonArray();
            for (JsonObject m : c.store().where("memberships", "UserIdenedi", id)) {
                JsonObject group = c.store().find("groups", "Idenedi", Store.str(m, "GroupIdenedi"));
                if (group != null) organizations.add(Store.obj("id", Long.parseLong(Store.str(group, "Idenedi")), "linkedGroupId", Store.str(group, "Idenedi"),
                        "name", Store.str(group.getAsJsonObject("Profile"), "FirstName"), "userRole", Store.str(m, "GroupMembershipStatus")));
            }
            // The organization the user signs in to: the one the app chose from that list and sends back (Authenticatev3)
            JsonObject sent = c.fields();
            return ENVELOPE.apply(Store.merge(token.deepCopy(), Store.obj("userId", Long.parseLong(id),
                    "organizationId", sent.get("organizationId"), "linkedGroupId", Store.str(sent, "linkedGroupId"),
                    "firstName", Store.str(user, "FirstName"), "lastName", Store.str(user, "LastName"), "email", Store.str(user, "AuthorizationEmail"),
                    "profilePicture", Store.str(user, "ProfileImageUrl"), "EngBaseUrl", StandInServer.url("projects/"),
                    "organizations", organizations, "organizationCount", organizations.size(), "userRole", userRole,
                    "userIsPM", userRole.equals("ProjectManager"), "userIsAdmin", userRole.equals("Admin"))), 1);
        });
        // The file server the attachments screens talk to (AttachmentAPI), under the project base URL:
        // a token, then uploads, deletes and downloads carrying it
        s.on("POST", "/projects/api/token", c -> Store.obj("token", Store.str(c.store().issueToken("files"), "access_token")));
        s.on("POST", "/projects/api/file/Upload", c -> {
            fileToken(c);
            List<String> urls = c.saveFiles();
            if (urls.isEmpty()) throw Answer.of(400, Store.obj("Message", "No file."));
            JsonObject file = c.store().table("files").get(c.store().table("files").size() - 1);
            return Store.obj("fileId", Store.str(file, "Id"), "fileName", Store.str(file, "FileName"),
                    "fileSize", file.get("FileSize").getAsInt(), "fileType", Store.str(file, "ContentType"));
        });
        s.on("DELETE", "/projects/api/file/delete", c -> {
            fileToken(c);
            if (c.store().remove("files", "Id", c.param("id")) == 0) throw Answer.of(404, Store.obj("Message", "No such file."));
            return Store.obj("deleted", c.param("id"));
        });
        s.on("GET", "/projects/api/file", c -> {
            fileToken(c);
            JsonObject file = c.store().find("files", "Id", c.param("Id"));
            if (file == null) throw Answer.of(404, Store.obj("Message", "No such file."));
            return Answer.file(c.store().bytes.get(Store.str(file, "Id")), Store.str(file, "ContentType"));
        });
        // The projects home: a page of the projects that match the sent search text and statuses
        // (filterObject.projectStatus against projectStatusId), in the sent tab (projectStatusFilterType),
        // with the totals of every tab
        s.on("POST", "/projects/api/Project/GetProjects", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            String search = Store.str(sent, "search");
            JsonArray statuses = sent.has("filterObject") && sent.getAsJsonObject("filterObject").has("projectStatus")
                    ? sent.getAsJsonObject("filterObject").getAsJsonArray("projectStatus") : new JsonArray();
            String today = java.time.LocalDate.now().toString();
            List<JsonObject> all = new ArrayList<>(), open = new ArrayList<>(), overdue = new ArrayList<>(), unhealthy = new ArrayList<>();
            for (JsonObject row : c.store().table("project")) {
                if (row.has("isTemplate") && row.get("isTemplate").getAsBoolean()) continue;
                if (search != null && !search.isEmpty() && !Store.mentions(row, search)) continue;
                if (statuses.size() > 0 && !statuses.contains(row.get("projectStatusId"))) continue;
                all.add(row);
                boolean closed = row.has("isClosed") && row.get("isClosed").getAsBoolean() || Store.str(row, "projectClosedDate") != null;
                if (!closed) open.add(row);
                String due = Store.str(row, "dueDate");
                if (!closed && due != null && due.compareTo(today) < 0) overdue.add(row);
                if (row.has("unHealthyReasons") && row.getAsJsonArray("unHealthyReasons").size() > 0) unhealthy.add(row);
            }
            String tab = String.valueOf(Store.str(sent, "projectStatusFilterType"));
            List<JsonObject> shown = tab.equals("Open") ? open : tab.equals("Overdue") ? overdue : tab.equals("UnHealthy") ? unhealthy : all;
            // Grouped by the sent view (group, due month, manager or state): the groups with their counts; a group's
            // own call (the extra filter naming it) the projects of that group
            String[] by = GROUPS.get(String.valueOf(Store.str(sent, "viewGroupType")));
            if (by != null) {
                boolean one = sent.has("applyExtrafilterObject") && sent.get("applyExtrafilterObject").getAsBoolean();
                String wanted = one ? Store.str(sent.getAsJsonObject("extrafilterObject"), by[2]) : null;
                Map<String, JsonObject> groups = new LinkedHashMap<>();
                List<JsonObject> picked = new ArrayList<>();
                for (JsonObject row : shown) {
                    String id = Store.str(row, by[0]);
                    if (id == null) continue;
                    if (by[0].equals("dueDate")) id = id.substring(0, 7);
                    if (one && Store.same(id, wanted)) picked.add(row);
                    String name = by[0].equals("dueDate") ? java.time.YearMonth.parse(id).format(java.time.format.DateTimeFormatter.ofPattern("MMMM yyyy", java.util.Locale.ENGLISH))
                            : by[1].equals("groupId") ? title(c.store().find("group", "groupId", id)) : Store.str(row, by[1]);
                    JsonObject group = groups.computeIfAbsent(id, k -> Store.obj("id", k, "name", name, "count", 0));
                    group.addProperty("count", group.get("count").getAsInt() + 1);
                }
                if (!one) return ENVELOPE.apply(Store.obj("records", Store.array(new ArrayList<>(groups.values())),
                        "totals", Store.obj("totalProjects", all.size(), "totalOpenProjects", open.size(),
                                "totalOverdueProjects", overdue.size(), "totalUnHealthyProjects", unhealthy.size())), groups.size());
                shown = picked;
            }
            int size = sent.has("pageSize") && sent.get("pageSize").getAsInt() > 0 ? sent.get("pageSize").getAsInt() : shown.size();
            int from = Math.min(shown.size(), (sent.has("pageNum") ? sent.get("pageNum").getAsInt() : 0) * size);
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject row : shown.subList(from, Math.min(shown.size(), from + size))) page.add(asSeenBy(c, row));
            return ENVELOPE.apply(Store.obj("records", Store.array(page),
                    "totals", Store.obj("totalProjects", all.size(), "totalOpenProjects", open.size(),
                            "totalOverdueProjects", overdue.size(), "totalUnHealthyProjects", unhealthy.size())), shown.size());
        });
        // The organization's project templates that match the sent search, of the sent template status when one is sent
        // ("Published" for a template picker), as a page of the projects list
        s.on("POST", "/projects/api/Project/GetProjectTemplates", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            String search = Store.str(sent, "search"), status = Store.str(sent, "projectTemplateStatusFilterType");
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject row : c.store().table("project")) {
                if (!row.has("isTemplate") || !row.get("isTemplate").getAsBoolean()) continue;
                if (search != null && !search.isEmpty() && !Store.mentions(row, search)) continue;
                if (status != null && !status.isEmpty() && !Store.same(Store.str(row, "templateStatus"), status)) continue;
                shown.add(row);
            }
            int size = sent.has("pageSize") && sent.get("pageSize").getAsInt() > 0 ? sent.get("pageSize").getAsInt() : shown.size();
            int from = Math.min(shown.size(), (sent.has("pageNum") ? sent.get("pageNum").getAsInt() : 0) * size);
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject row : shown.subList(from, Math.min(shown.size(), from + size))) page.add(asSeenBy(c, row));
            return ENVELOPE.apply(Store.obj("records", Store.array(page), "totals", Store.obj("totalProjects", shown.size(), "totalOpenProjects", shown.size(),
                    "totalOverdueProjects", 0, "totalUnHealthyProjects", 0)), shown.size());
        });
        // A project's invite code (made once, then kept), and an invite to it mailed to an address: the code sent must be
        // the project's own, found by the project's title
        s.on("GET", "/projects/api/Project/GetProjectInviteCode", c -> {
            c.user();
            JsonObject project = c.store().find("project", "projectId", c.param("projectId"));
            if (project == null) throw Answer.of(404, Store.obj("Message", "No such project."));
            if (Store.str(project, "inviteCode") == null)
                project.addProperty("inviteCode", java.util.UUID.randomUUID().toString().replace("-", "").substring(0, 10).toUpperCase());
            return ENVELOPE.apply(project.get("inviteCode"), 1);
        });
        s.on("POST", "/api/User/SendUserInvite", c -> {
            JsonObject user = c.user();
            JsonObject sent = Rest.sent(c);
            JsonObject project = c.store().find("project", "inviteCode", Store.str(sent, "inviteCode"));
            if (project == null || !Store.same(Store.str(project, "projectName"), Store.str(sent, "projectTitle")))
                throw Answer.of(400, Store.obj("code", "002", "message", "The invite code is not the project's."));
            c.store().add("mail", Store.obj("To", Store.str(sent, "userEmail"), "Text", (Store.str(user, "FirstName") + " " + Store.str(user, "LastName")).trim()
                    + " invites you to the project " + Store.str(project, "projectName") + " with the code " + Store.str(project, "inviteCode"),
                    "InviteCode", Store.str(project, "inviteCode"), "GroupIdenedi", Store.str(sent, "groupIdenedi"), "SentOn", java.time.Instant.now().toString()));
            return ENVELOPE.apply(new JsonPrimitive(Store.str(sent, "userEmail")), 1);
        });
        // A project as its caller sees it
        s.on("GET,POST", "/projects/api/Project/GetProjectById", c -> {
            JsonObject project = c.store().find("project", "projectId", c.param("projectId") != null ? c.param("projectId") : c.param("ProjectId"));
            return ENVELOPE.apply(project == null ? null : asSeenBy(c, project), project == null ? 0 : 1);
        });
        // The users of a project: its owner, then those it is shared with (the first five when asked for the top ones)
        s.on("GET,POST", "/projects/api/ProjectShare/{top}", c -> {
            if (!c.var("top").equals("GetUsersSharedWithProject") && !c.var("top").equals("GetTop5UsersSharedWithProject"))
                return Rest.rpc(c, c.path.substring("/projects/".length()), noun -> List.of(noun + "Id"), ENVELOPE);
            c.user();
            String projectId = c.method.equals("GET") ? c.param("ProjectId") : Store.str(Rest.sent(c), "projectId");
            JsonObject project = c.store().find("project", "projectId", projectId);
            JsonArray users = new JsonArray();
            JsonObject owner = project == null ? null : c.store().find("users", "UserIdenedi", Store.str(project, "projectOwnerId"));
            if (owner != null) users.add(Store.obj("userId", Long.parseLong(Store.str(owner, "UserIdenedi")), "userFirstName", Store.str(owner, "FirstName"),
                    "userLastName", Store.str(owner, "LastName"), "role", "Owner", "permissions", new JsonArray()));
            for (JsonObject share : c.store().where("projectshare", "projectId", projectId)) users.add(share);
            int total = users.size();
            while (c.method.equals("GET") && users.size() > 5) users.remove(5);
            return Store.merge((JsonObject) ENVELOPE.apply(users, total), Store.obj("otherInfo", total));
        });
        // A project's description
        s.on("PUT", "/projects/api/Project/UpdateProjectDescriptionValueFromInnerScreen", c -> {
            c.user();
            JsonObject project = c.store().find("project", "projectId", c.param("projectId"));
            if (project == null) throw Answer.of(404, Store.obj("Message", "No such project."));
            project.addProperty("describeValue", c.param("describeValue"));
            return ENVELOPE.apply(project, 1);
        });
        // The project form: a new project code (one past the projects held), the option sets the form
        // names (formTypeArray), and a new project, which starts open in the organization's first state
        s.on("GET", "/projects/api/Project/GetProjectCode", c -> {
            c.user();
            return ENVELOPE.apply(new JsonPrimitive(String.format("PRJ-%04d", c.store().table("project").size() + 1)), 1);
        });
        s.on("POST", "/projects/api/General/GetAllOptionSetsForAForm", c -> {
            c.user();
            JsonArray wanted = Rest.sent(c).getAsJsonArray("formTypeArray");
            JsonArray sets = new JsonArray();
            for (JsonObject set : c.store().table("optionset"))
                if (wanted == null || wanted.contains(set.get("formType"))) sets.add(set);
            return ENVELOPE.apply(sets, sets.size());
        });
        // A new project takes a new id (one made from a template is sent with the template's id)
        s.on("POST", "/projects/api/Project/AddProject", c -> {
            c.user();
            JsonObject project = Rest.sent(c);
            project.remove("projectId");
            JsonObject state = c.store().find("optionset", "formType", "ProjectStates").getAsJsonArray("result").get(0).getAsJsonObject();
            Store.merge(project, Store.obj("projectStatusId", 1, "projectStateId", state.get("id"), "projectStateName", state.get("name"),
                    "stateColor", state.get("color"), "createdOnDate", now()));
            return ENVELOPE.apply(c.store().insert("project", "projectId", project, true), 1);
        });
        // Types associated to an entity (a project's categories), kept apart from the types themselves:
        // associated with the type's text, listed by entity and module, removed by association id
        s.on("POST", "/projects/api/Type/{action}", c -> {
            c.user();
            String action = c.var("action");
            if (action.equals("AssociateTypeToEntity")) {
                JsonArray added = new JsonArray();
                for (com.google.gson.JsonElement each : c.json().getAsJsonArray()) {
                    JsonObject row = each.getAsJsonObject().deepCopy();
                    JsonObject type = c.store().find("type", "typeId", Store.str(row, "typeId"));
                    if (type != null) row.add("typeText", type.get("typeText"));
                    added.add(c.store().insert("typeassociation", "typeAssociationId", row, true));
                }
                return ENVELOPE.apply(added, added.size());
            }
            if (action.equals("DeAssociateTypeToEntity")) {
                int gone = 0;
                for (com.google.gson.JsonElement each : c.json().getAsJsonArray())
                    gone += c.store().remove("typeassociation", "typeAssociationId", Store.str(each.getAsJsonObject(), "typeAssociationId"));
                return ENVELOPE.apply(new JsonPrimitive(gone), gone);
            }
            if (action.equals("GetAllTypesAssociatedToEntity")) {
                JsonObject sent = Rest.sent(c);
                JsonArray rows = new JsonArray();
                for (JsonObject row : c.store().where("typeassociation", "entityId", Store.str(sent, "entityId")))
                    if (Store.same(Store.str(row, "module"), Store.str(sent, "module"))) rows.add(row);
                return ENVELOPE.apply(rows, rows.size());
            }
            return Rest.rpc(c, c.path.substring("/projects/".length()), noun -> List.of(noun + "Id"), ENVELOPE);
        });
        // Sprints: the share of a project's planned completion its sprints leave (100 less what they
        // plan), and a new sprint answered with its id
        s.on("GET", "/projects/api/Sprint/AllowedPlannedPercentageForSprints", c -> {
            c.user();
            int planned = 0;
            for (JsonObject sprint : c.store().where("sprint", "projectId", c.param("ProjectId")))
                if (sprint.has("plannedCompletion")) planned += sprint.get("plannedCompletion").getAsInt();
            return ENVELOPE.apply(new JsonPrimitive(Math.max(0, 100 - planned)), 1);
        });
        // A project's sprints with their status on the sent date (closed, past due, current or upcoming),
        // those of the sent statuses, and their deliverables done of all
        s.on("POST", "/projects/api/Sprint/GetAllSprintsV2", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            String now = Store.str(sent, "currentDateTime");
            JsonArray statuses = sent.has("filterObject") && sent.getAsJsonObject("filterObject").has("sprintStatus")
                    ? sent.getAsJsonObject("filterObject").getAsJsonArray("sprintStatus") : new JsonArray();
            JsonArray rows = new JsonArray();
            for (JsonObject sprint : c.store().where("sprint", "projectId", Store.str(sent, "projectId"))) {
                JsonObject row = asListed(c, sprint, now);
                if (statuses.size() > 0 && !statuses.contains(row.get("sprintStatus"))) continue;
                rows.add(row);
            }
            return ENVELOPE.apply(rows, rows.size());
        });
        s.on("POST", "/projects/api/Sprint/AddSprint", c -> {
            c.user();
            JsonObject sprint = c.store().insert("sprint", "sprintId", Rest.sent(c), true);
            return ENVELOPE.apply(sprint.get("sprintId"), 1);
        });
        // A project's backlog: its requirements' deliverables in no sprint yet (grouped as sent)
        s.on("POST", "/projects/api/Requirements/GetBacklogDeliverablesV1", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject requirement : c.store().where("requirements", "projectId", Store.str(sent, "projectId")))
                for (JsonObject d : c.store().where("deliverables", "requirementId", Store.str(requirement, "requirementId"))) {
                    String inSprint = Store.str(d, "sprintId");
                    if (inSprint == null || Store.same(inSprint, 0)) rows.add(withStatus(c, d));
                }
            return grouped(rows, sent);
        });
        // Deliverables of a requirement (its form makes at least one), kept with the project's other deliverables; a new one
        // (id 0) is answered with its id
        s.on("POST", "/projects/api/Deliverables/AddDeliverable", c -> {
            c.user();
            JsonArray ids = new JsonArray();
            for (JsonElement each : c.json().getAsJsonArray())
                ids.add(c.store().insert("deliverables", "deliverableId", each.getAsJsonObject().deepCopy(), true).get("deliverableId"));
            return ENVELOPE.apply(ids, ids.size());
        });
        // Deliverables the sprint takes: each keeps the sprint's id, so the sprint lists it and the backlog no longer does
        s.on("POST", "/projects/api/Sprint/AddDeliverablesToSprint", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonArray added = new JsonArray();
            for (JsonElement id : sent.getAsJsonArray("deliverableIds")) {
                JsonObject d = c.store().find("deliverables", "deliverableId", id.getAsString());
                if (d == null) continue;
                d.add("sprintId", sent.get("sprintId"));
                added.add(d);
            }
            return ENVELOPE.apply(added, added.size());
        });
        // A sprint's close: it keeps the completion planned and reached and who closed it when; at the close its open
        // deliverables are done, missed, or taken out of it (to be committed to another sprint)
        s.on("POST", "/projects/api/Sprint/CloseSprint", c -> {
            JsonObject user = c.user();
            JsonObject sent = Rest.sent(c);
            JsonObject sprint = c.store().find("sprint", "sprintId", Store.str(sent, "sprintId"));
            if (sprint == null) throw Answer.of(404, Store.obj("Message", "No such sprint."));
            if (sprint.has("isClosed") && sprint.get("isClosed").getAsBoolean()) throw Answer.of(400, Store.obj("Message", "The sprint is closed already."));
            Store.merge(sprint, Store.obj("isClosed", true, "closedOnDate", Store.str(sent, "closedOnDate"), "closedById", sent.get("closedById"),
                    "closedByName", (Store.str(user, "FirstName") + " " + Store.str(user, "LastName")).trim(), "closeStatus", sent.get("closeStatus"),
                    "actualCompletion", sent.get("actualCompletion"), "actualContribution", sent.get("actualCompletion")));
            return ENVELOPE.apply(sprint.get("sprintId"), 1);
        });
        for (String[] done : new String[][]{{"Deliverables/CompleteDeliverableMultiple", "isCompleted"}, {"Deliverables/CancelDeliverableMultiple", "isMissed"}})
            s.on("POST", "/projects/api/" + done[0], c -> {
                c.user();
                JsonArray changed = new JsonArray();
                for (JsonElement each : c.json().getAsJsonArray()) {
                    JsonObject d = c.store().find("deliverables", "deliverableId", Store.str(each.getAsJsonObject(), "deliverableId"));
                    if (d == null) continue;
                    d.addProperty(done[1], true);
                    changed.add(d.get("deliverableId"));
                }
                return ENVELOPE.apply(changed, changed.size());
            });
        s.on("POST", "/projects/api/Sprint/RemoveDeliverablesFromSprint", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonArray removed = new JsonArray();
            for (JsonElement id : sent.getAsJsonArray("deliverableIds")) {
                JsonObject d = c.store().find("deliverables", "deliverableId", id.getAsString());
                if (d == null || !Store.same(Store.str(d, "sprintId"), Store.str(sent, "sprintId"))) continue;
                d.addProperty("sprintId", 0);
                removed.add(d.get("deliverableId"));
            }
            return ENVELOPE.apply(removed, removed.size());
        });
        // A project from a template: a copy of the template (its fields, a new projectId) that is no
        // template itself; a project the form has made from it already is linked to it
        s.on("POST", "/projects/api/Project/ApplyProjectTemplate", c -> {
            c.user();
            JsonObject template = c.store().find("project", "projectId", Store.str(Rest.sent(c), "templateId"));
            if (template == null) throw Answer.of(404, Store.obj("Message", "No such template."));
            JsonObject made = c.store().find("project", "projectId", Store.str(Rest.sent(c), "projectId"));
            if (made != null && made != template) return ENVELOPE.apply(Store.merge(made, Store.obj("templateId", template.get("projectId"))), 1);
            JsonObject project = template.deepCopy();
            project.addProperty("projectId", 0);
            project.addProperty("isTemplate", false);
            project.addProperty("templateId", template.get("projectId").getAsInt());
            return ENVELOPE.apply(c.store().insert("project", "projectId", project, true), 1);
        });
        // Responsibility matrices of phases, kept by resMatId: listed by the sent resMatIds, added or
        // edited (answered with the id), deleted by a list of ids
        s.on("POST", "/projects/api/PhaseResponsibilityMatrix/{action}", c -> {
            c.user();
            String action = c.var("action");
            if (action.equals("DeleteResponsibilityMatrix")) {
                int gone = 0;
                for (com.google.gson.JsonElement id : c.json().getAsJsonArray()) gone += c.store().remove("matrix", "resMatId", id.getAsString());
                return ENVELOPE.apply(new JsonPrimitive(gone), gone);
            }
            JsonObject sent = Rest.sent(c);
            if (action.equals("AddResponsibilityMatrix")) {
                JsonObject matrix = c.store().insert("matrix", "resMatId", sent, true);
                JsonArray ids = new JsonArray();
                ids.add(matrix.get("resMatId"));
                return ENVELOPE.apply(ids, 1);
            }
            if (action.equals("EditResponsibilityMatrix")) {
                JsonObject matrix = c.store().find("matrix", "resMatId", Store.str(sent, "resMatId"));
                if (matrix == null) throw Answer.of(404, Store.obj("Message", "No such matrix."));
                Store.merge(matrix, sent);
                JsonArray ids = new JsonArray();
                ids.add(matrix.get("resMatId"));
                return ENVELOPE.apply(ids, 1);
            }
            if (action.equals("GetResponsibilityMatrix")) {
                JsonArray wanted = sent.has("resMatIds") ? sent.getAsJsonArray("resMatIds") : new JsonArray();
                JsonArray rows = new JsonArray();
                for (JsonObject matrix : c.store().table("matrix"))
                    if (wanted.contains(matrix.get("resMatId"))) rows.add(matrix);
                return ENVELOPE.apply(rows, rows.size());
            }
            return Rest.rpc(c, c.path.substring("/projects/".length()), noun -> List.of(noun + "Id"), ENVELOPE);
        });
        // Documents of phases, kept by phaseDocumentId: added (answered with the id, which the app then links to its
        // section), edited (answered without one, as the app then only reloads its lists), listed by the sent phaseDocumentIds
        s.on("POST", "/projects/api/PhaseDocument/{action}", c -> {
            c.user();
            String action = c.var("action");
            JsonObject sent = Rest.sent(c);
            if (action.equals("AddPhaseDocument"))
                return ENVELOPE.apply(c.store().insert("phasedocument", "phaseDocumentId", sent, true).get("phaseDocumentId"), 1);
            if (action.equals("EditPhaseDocument")) {
                JsonObject document = c.store().find("phasedocument", "phaseDocumentId", Store.str(sent, "phaseDocumentId"));
                if (document == null) throw Answer.of(404, Store.obj("Message", "No such document."));
                Store.merge(document, sent);
                return Store.obj("code", "001", "message", "Success", "recordCount", 1);
            }
            if (action.equals("GetPhaseDocuments")) {
                JsonArray wanted = sent.has("phaseDocumentIds") ? sent.getAsJsonArray("phaseDocumentIds") : new JsonArray();
                JsonArray rows = new JsonArray();
                for (JsonObject document : c.store().table("phasedocument"))
                    if (wanted.contains(document.get("phaseDocumentId"))) rows.add(document);
                return ENVELOPE.apply(rows, rows.size());
            }
            return Rest.rpc(c, c.path.substring("/projects/".length()), noun -> List.of(noun + "Id"), ENVELOPE);
        });
        // Checklists of phases, kept by clid: added as a list (answered with their ids, which the app then links to the
        // section) or edited one at a time (answered without one, as the app then only reloads its lists)
        s.on("POST", "/projects/api/CheckList/AddCheckList", c -> {
            c.user();
            JsonArray ids = new JsonArray();
            for (com.google.gson.JsonElement each : c.json().getAsJsonArray())
                ids.add(c.store().insert("checklist", "clid", each.getAsJsonObject().deepCopy(), true).get("clid"));
            return ENVELOPE.apply(ids, ids.size());
        });
        s.on("POST", "/projects/api/CheckList/EditCheckList", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonObject checklist = c.store().find("checklist", "clid", Store.str(sent, "clid"));
            if (checklist == null) throw Answer.of(404, Store.obj("Message", "No such checklist."));
            Store.merge(checklist, sent);
            return Store.obj("code", "001", "message", "Success", "recordCount", 1);
        });
        // A project's state (from the organization's states), and its closing or re-opening (after the project routes above)
        s.on("POST", "/projects/api/Project/{action}", c -> {
            c.user();
            String action = c.var("action");
            if (!action.equals("UpdateProjectState") && !action.equals("CloseProject"))
                return Rest.rpc(c, c.path.substring("/projects/".length()), noun -> List.of(noun + "Id"), ENVELOPE);
            JsonObject sent = Rest.sent(c);
            JsonObject project = c.store().find("project", "projectId", Store.str(sent, "projectId"));
            if (project == null) throw Answer.of(404, Store.obj("Message", "No such project."));
            for (com.google.gson.JsonElement option : c.store().find("optionset", "formType", "ProjectStates").getAsJsonArray("result"))
                if (Store.same(Store.str(option.getAsJsonObject(), "id"), Store.str(sent, "stateId")))
                    Store.merge(project, Store.obj("projectStateId", option.getAsJsonObject().get("id"), "projectStateName", option.getAsJsonObject().get("name"),
                            "stateColor", option.getAsJsonObject().get("color")));
            boolean closing = sent.has("isClosed") && sent.get("isClosed").getAsBoolean(), reopening = sent.has("isReopen") && sent.get("isReopen").getAsBoolean();
            if (action.equals("UpdateProjectState")) changed(c, project.get("projectId"), "project", "state", Store.str(project, "projectStateName"));
            if (closing) Store.merge(project, Store.obj("isClosed", true, "projectClosedDate", sent.get("currentDate"), "projectStatusId", 2, "projectStatusName", "Closed"));
            if (reopening) Store.merge(project, Store.obj("isClosed", false, "projectClosedDate", null, "projectStatusId", 1, "projectStatusName", "Open"));
            return ENVELOPE.apply(project, 1);
        });
        // Phases (job 44): the organization's section kinds a phase can hold (by the ids the phase screens
        // know them by), the sections a phase holds, each with the items linked to it and their count
        String[] kinds = {"Requirements", "Communication plan", "Responsibility matrix", "Q&A", "Forms", "Documents", "Checklists", "Guidelines"};
        for (int i = 0; i < kinds.length; i++)
            s.store.add("phasesectionkind", Store.obj("phaseSectionId", i + 1, "title", kinds[i], "isActive", true));
        s.on("POST", "/projects/api/ProjectPhase/GetGlobalPhaseSections", c -> {
            c.user();
            JsonArray rows = Store.array(c.store().table("phasesectionkind"));
            return ENVELOPE.apply(rows, rows.size());
        });
        s.on("POST", "/projects/api/ProjectPhase/AddSectionToPhase", c -> {
            c.user();
            JsonArray ids = new JsonArray();
            for (com.google.gson.JsonElement each : c.json().getAsJsonArray())
                ids.add(c.store().insert("phasesection", "projectPhaseSectionId", each.getAsJsonObject().deepCopy(), true).get("projectPhaseSectionId"));
            return ENVELOPE.apply(ids, ids.size());
        });
        s.on("POST", "/projects/api/ProjectPhase/RemoveSectionFromPhase", c -> {
            c.user();
            int gone = 0;
            for (com.google.gson.JsonElement id : c.json().getAsJsonArray()) gone += c.store().remove("phasesection", "projectPhaseSectionId", id.getAsString());
            return ENVELOPE.apply(new JsonPrimitive(gone), gone);
        });
        s.on("POST", "/projects/api/ProjectPhase/GetProjectPhaseSections", c -> {
            c.user();
            String phaseId = Store.str(Rest.sent(c), "projectPhaseId");
            JsonArray rows = new JsonArray();
            for (JsonObject section : c.store().where("phasesection", "projectPhaseId", phaseId)) {
                JsonArray committed = new JsonArray();
                for (JsonObject item : c.store().where("projectphase/item", "projectPhaseId", phaseId))
                    if (Store.same(Store.str(item, "phaseSectionId"), Store.str(section, "phaseSectionId")) && item.has("associatedEntityId"))
                        committed.addAll(item.getAsJsonArray("associatedEntityId"));
                rows.add(Store.merge(section.deepCopy(), Store.obj("countOfItems", committed.size(), "committedItemsInThisSection", committed)));
            }
            return ENVELOPE.apply(rows, rows.size());
        });
        // New questions of a phase, kept by questionId and answered with their ids (the app then links them to its section)
        s.on("POST", "/projects/api/PhaseQuestion/AddQuestion", c -> {
            c.user();
            JsonArray ids = new JsonArray();
            for (com.google.gson.JsonElement each : c.json().getAsJsonArray())
                ids.add(c.store().insert("phasequestion/question", "questionId", each.getAsJsonObject().deepCopy(), true).get("questionId"));
            return ENVELOPE.apply(ids, ids.size());
        });
        // A phase's questions: those asked in the phase and those linked to its Q&A section (an entity's
        // own questions, sent with its module, are listed as any other list)
        s.on("POST", "/projects/api/PhaseQuestion/GetQuestions", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            if (Store.str(sent, "module") != null) return Rest.rpc(c, c.path.substring("/projects/".length()), noun -> List.of(noun + "Id"), ENVELOPE);
            String phaseId = Store.str(sent, "projectPhaseId");
            JsonArray linked = new JsonArray();
            for (JsonObject item : c.store().where("projectphase/item", "projectPhaseId", phaseId))
                if (item.has("associatedEntityId")) linked.addAll(item.getAsJsonArray("associatedEntityId"));
            JsonArray rows = new JsonArray();
            for (JsonObject question : c.store().table("phasequestion/question"))
                if (Store.same(Store.str(question, "projectPhaseId"), phaseId) || linked.contains(question.get("questionId"))) rows.add(question);
            return ENVELOPE.apply(rows, rows.size());
        });
        // Requirements as read, listed or added carry the users who signed them (their signatures kept for the requirement)
        s.on("GET,POST", "/projects/api/Requirements/{action}", c -> {
            c.user();
            Object answer = Rest.rpc(c, c.path.substring("/projects/".length()), noun -> List.of(noun + "Id"), ENVELOPE);
            if (!(answer instanceof JsonObject) || !((JsonObject) answer).has("result")) return answer;
            JsonElement result = ((JsonObject) answer).get("result");
            if (result.isJsonObject() && result.getAsJsonObject().has("requirementId"))
                ((JsonObject) answer).add("result", signed(c, result.getAsJsonObject(), "requirement", "requirementId"));
            if (result.isJsonArray()) {
                JsonArray rows = new JsonArray();
                for (JsonElement row : result.getAsJsonArray())
                    rows.add(row.isJsonObject() && row.getAsJsonObject().has("requirementId") ? signed(c, row.getAsJsonObject(), "requirement", "requirementId") : row);
                ((JsonObject) answer).add("result", rows);
            }
            return answer;
        });
        // Deliverables as read or listed carry their status
        s.on("GET,POST", "/projects/api/Deliverables/{action}", c -> {
            c.user();
            Object answer = Rest.rpc(c, c.path.substring("/projects/".length()), noun -> List.of(noun + "Id"), ENVELOPE);
            if (!(answer instanceof JsonObject) || !((JsonObject) answer).has("result")) return answer;
            JsonElement result = ((JsonObject) answer).get("result");
            if (result.isJsonObject() && result.getAsJsonObject().has("deliverableId")) ((JsonObject) answer).add("result", withStatus(c, result.getAsJsonObject()));
            if (result.isJsonArray()) {
                JsonArray rows = new JsonArray();
                for (JsonElement row : result.getAsJsonArray())
                    rows.add(row.isJsonObject() && row.getAsJsonObject().has("deliverableId") ? withStatus(c, row.getAsJsonObject()) : row);
                ((JsonObject) answer).add("result", rows);
            }
            return answer;
        });
        s.on("*", "/projects/**", c -> {
            c.user();
            return Rest.rpc(c, c.rest, noun -> List.of(noun + "Id"), ENVELOPE);
        });
    }

    /**
     * A copy of a deliverable with its status (done when completed, new while in no sprint, missed when marked so or open
     * past its sprint's due date, else planned), its requirement's title and its sprint's name.
     */
    private static JsonObject withStatus(Call c, JsonObject d) {
        String sprintId = Store.str(d, "sprintId");
        JsonObject sprint = sprintId == null || Store.same(sprintId, 0) ? null : c.store().find("sprint", "sprintId", sprintId);
        String due = sprint == null ? null : Store.str(sprint, "dueDate");
        String status = d.has("isCompleted") && d.get("isCompleted").getAsBoolean() ? "Done" : sprint == null ? "New"
                : d.has("isMissed") && d.get("isMissed").getAsBoolean() || due != null && due.compareTo(java.time.LocalDateTime.now().toString()) < 0 ? "Missed" : "Planned";
        JsonObject requirement = c.store().find("requirements", "requirementId", Store.str(d, "requirementId"));
        return Store.merge(d.deepCopy(), Store.obj("deliverableStatus", status, "requirementTitle", requirement == null ? null : Store.str(requirement, "title"),
                "sprintName", sprint == null ? null : Store.str(sprint, "title")));
    }

    /** A copy of an item with the ids of the users whose signature on it stands (signed and not revoked since). */
    private static JsonObject signed(Call c, JsonObject item, String module, String idKey) {
        List<JsonElement> users = new ArrayList<>();
        for (JsonObject sign : c.store().where("project/signature", "entityId", Store.str(item, idKey))) {
            if (!Store.same(Store.str(sign, "module"), module)) continue;
            users.remove(sign.get("userId"));
            if (sign.has("isSigned") && sign.get("isSigned").getAsBoolean() && sign.get("userId") != null) users.add(sign.get("userId"));
        }
        JsonArray ids = new JsonArray();
        users.forEach(ids::add);
        return Store.merge(item.deepCopy(), Store.obj("signedByUsers", ids));
    }

    /** The organization's project settings an admin keeps: the form option sets, the lists a project shows, its types and groups. */
    private static void seed(Store store) {
        String[][] sets = {{"ProjectScope", "Open", "Fixed"}, {"ProjectRequirementEnforcement", "Not required", "Optional", "Required"},
                {"ProjectStates", "Draft", "In progress", "On hold", "Completed", "Partially Completed", "Cancelled"}, {"ProjectplanningType", "Scrum", "Kanban"}, {"Priority", "Low", "Medium", "High", "Critical"},
                {"DeliverableType", "Feature", "Task"}, {"DefaultCurrency", "$"},
                {"RiskImpact", "Insignificant", "Minor", "Moderate", "Major", "Severe"}, {"RiskProbability", "Rare", "Unlikely", "Possible", "Likely", "Almost certain"},
                {"RiskControl", "Avoid", "Reduce", "Accept"}, {"VisibilityMode", "Public", "Private"}, {"RiskOccurrence", "Not occurred", "Occurred"}, {"RiskImpactedAreas", "Cost", "Schedule", "Scope", "Quality"}, {"ProjectOwners"}, {"DefaultProjectStages"}, {"Types"},
                {"Modules", "Project", "Requirement", "Requirement Generated", "Sprints", "Sprint Generated", "Deliverable", "Bugs", "Risk", "Roadbloack", "Tracker", "Phase Generated"}};
        String[] colors = {"#757575", "#2E7D32", "#F9A825", "#1565C0", "#6A1B9A", "#C62828"};
        for (String[] set : sets) {
            JsonArray options = new JsonArray();
            for (int i = 1; i < set.length; i++) options.add(Store.obj("id", i, "name", set[i], "color", colors[(i - 1) % colors.length], "active", true));
            store.add("optionset", Store.obj("formType", set[0], "result", options));
        }
        String[] lists = {"Requirements", "Sprints", "Phases", "Roadblocks", "Risks", "Issues", "Comments", "Attachments"};
        for (int i = 0; i < lists.length; i++)
            store.add("list", Store.obj("listId", i + 1, "listName", lists[i], "listDescription", lists[i].toLowerCase(), "listSelectedByDefault", 1));
        store.add("type", Store.obj("typeId", 1, "typeText", "Internal"));
        store.add("type", Store.obj("typeId", 2, "typeText", "Customer"));
        store.add("group", Store.obj("groupId", 1, "title", "General", "isDefault", true));
    }

    /**
     * Deliverables as the sent view asks for them: grouped by requirement, stage, platform or status, the groups with
     * their counts (a requirement's group has its id, the others their place); a group's own call (the extra filter
     * naming it) or no grouping, a page of the deliverables that mention the sent search.
     */
    private static JsonObject grouped(List<JsonObject> rows, JsonObject sent) {
        String by = String.valueOf(Store.str(sent, "viewGroupType"));
        String key = by.startsWith("Requirement") ? "requirementTitle" : by.startsWith("Stage") ? "stageName" : by.equals("Platform") ? "platformName" : by.equals("Status") ? "deliverableStatus" : null;
        Map<String, List<JsonObject>> members = new LinkedHashMap<>();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : rows) {
            if (!Store.mentions(row, Store.str(sent, "search"))) continue;
            found.add(row);
            if (key != null) members.computeIfAbsent(String.valueOf(Store.str(row, key)), k -> new ArrayList<>()).add(row);
        }
        JsonObject only = sent.has("applyExtrafilterObject") && sent.get("applyExtrafilterObject").getAsBoolean() ? sent.getAsJsonObject("extrafilterObject") : null;
        List<JsonObject> groups = new ArrayList<>(), picked = key == null || only == null ? found : new ArrayList<>();
        for (List<JsonObject> group : members.values()) {
            JsonObject first = group.get(0);
            JsonObject row = Store.obj("id", key.equals("requirementTitle") ? first.get("requirementId") : new JsonPrimitive(groups.size() + 1), "title", Store.str(first, key), "deliverableCount", group.size());
            String id = Store.str(row, "id"), title = Store.str(row, "title");
            if (only != null && (Store.same(id, Store.str(only, "requirementId")) || Store.same(id, Store.str(only, "statusId"))
                    || Store.same(title, Store.str(only, "stageTitle")) || Store.same(title, Store.str(only, "platformTitle")))) picked = group;
            groups.add(row);
        }
        List<JsonObject> out = key == null || only != null ? picked : groups;
        int size = sent.has("pageSize") && sent.get("pageSize").getAsInt() > 0 ? sent.get("pageSize").getAsInt() : Math.max(1, out.size());
        int from = Math.min(out.size(), (sent.has("pageNum") ? sent.get("pageNum").getAsInt() : 0) * size);
        return (JsonObject) ENVELOPE.apply(Store.array(out.subList(from, Math.min(out.size(), from + size))), out.size());
    }

    /** A sprint with its status on the date given (closed, past due, current or upcoming), its deliverables done of all and its signers. */
    private static JsonObject asListed(Call c, JsonObject sprint, String now) {
        String start = Store.str(sprint, "startDate"), due = Store.str(sprint, "dueDate");
        String status = sprint.has("isClosed") && sprint.get("isClosed").getAsBoolean() ? "Closed"
                : due != null && now != null && due.compareTo(now) < 0 ? "PastDue"
                : start != null && now != null && start.compareTo(now) <= 0 ? "Current" : "Upcoming";
        List<JsonObject> deliverables = c.store().where("deliverables", "sprintId", Store.str(sprint, "sprintId"));
        int done = 0;
        for (JsonObject d : deliverables) if (d.has("isCompleted") && d.get("isCompleted").getAsBoolean()) done++;
        JsonObject row = Store.merge(sprint.deepCopy(), Store.obj("sprintStatus", status, "deliverableCount", deliverables.size(), "deliverableCompleted", String.valueOf(done),
                "plannedContribution", sprint.get("plannedCompletion")));
        if (!row.has("signedByUsers")) row.add("signedByUsers", new JsonArray());
        return row;
    }

    /** A project with the caller's access to it: its owner has access as its manager, a user it is shared with in the role and with the permissions of the share. */
    private static JsonObject asSeenBy(Call c, JsonObject project) {
        boolean owner = Store.same(Store.str(project, "projectOwnerId"), Store.str(c.user(), "UserIdenedi"));
        JsonObject share = null;
        for (JsonObject row : c.store().where("projectshare", "projectId", Store.str(project, "projectId")))
            if (Store.same(Store.str(row, "userId"), Store.str(c.user(), "UserIdenedi"))) share = row;
        // whether its phases follow one another, as its owner last set it for the project ("0" until then)
        JsonObject sequential = null;
        for (JsonObject setting : c.store().where("generalsettings/generalsetting", "moduleId", Store.str(project, "projectId")))
            if ("phase_is_sequential".equals(Store.str(setting, "settingKey"))) sequential = setting;
        return Store.merge(project.deepCopy(), Store.obj("IsProjectPhaseSequential", sequential == null ? "0" : Store.str(sequential, "settingValue"), "hasAccessToThisProject", owner || share != null,
                "permissionOfLoggedInUser", Store.obj("role", owner ? "Project Manager" : share != null ? Store.str(share, "role") : "Viewer",
                        "permissions", share != null && !owner ? share.get("permissions") : new JsonArray())));
    }

    private static void fileToken(Call c) {
        if (c.token() == null || c.store().find("tokens", "access_token", c.token()) == null) throw Answer.unauthorized();
    }

    // Issue tracking (risks, roadblocks, bugs, trackers) and a project's files, parties and users

    private void issuesAndFiles(StandInServer s) {
        // The option sets the roadblock form asks for, as the organization's admin keeps them
        for (String[] set : new String[][]{{"IssuePriority", "Low", "Medium", "High", "Critical"}, {"IssueCategory", "Cost", "Schedule", "Scope", "Quality"}}) {
            JsonArray options = new JsonArray();
            for (int i = 1; i < set.length; i++) options.add(Store.obj("id", i, "name", set[i], "active", true));
            s.store.add("optionset", Store.obj("formType", set[0], "result", options));
        }
        // A new risk starts open and is answered with its id; a project's risks are counted open and closed
        s.on("POST", "/projects/api/Risk/AddRisk", c -> {
            c.user();
            JsonObject risk = c.store().insert("risk", "riskId", Store.merge(Rest.sent(c), Store.obj("statusId", 1, "status", "Open")), true);
            return ENVELOPE.apply(risk.get("riskId"), 1);
        });
        // A risk closed or cancelled as sent; a roadblock completed (3) or cancelled (4), with who closed it when
        s.on("POST", "/projects/api/Risk/ChangeStatus", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonObject risk = c.store().find("risk", "riskId", Store.str(sent, "riskId"));
            if (risk == null) throw Answer.of(404, Store.obj("Message", "No such risk."));
            Store.merge(risk, Store.obj("statusId", sent.get("statusId"), "status", Store.str(sent, "status")));
            return ENVELOPE.apply(risk.get("riskId"), 1);
        });
        s.on("POST", "/projects/api/RoadBlock/CloseRoadBlock", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonObject roadblock = c.store().find("roadblock", "roadBlockId", Store.str(sent, "roadBlockId"));
            if (roadblock == null) throw Answer.of(404, Store.obj("Message", "No such roadblock."));
            boolean completed = Store.same(Store.str(sent, "roadBlockStatus"), "3");
            Store.merge(roadblock, Store.obj("statusId", completed ? 3 : 4, "status", completed ? "Completed" : "Cancelled", "isClosed", true,
                    "closedOnDate", Store.str(sent, "closedOnDate"), "closedById", sent.get("closedById"), "closedBy", Store.str(sent, "closedBy")));
            return ENVELOPE.apply(roadblock.get("roadBlockId"), 1);
        });
        s.on("POST", "/projects/api/Risk/RiskCountByProject", c -> {
            c.user();
            int open = 0, closed = 0;
            for (JsonObject risk : c.store().where("risk", "projectId", Store.str(Rest.sent(c), "projectId")))
                if (Store.same(Store.str(risk, "statusId"), "1")) open++;
                else closed++;
            return ENVELOPE.apply(Store.obj("totalRiskCount", open + closed, "openRiskCount", open, "closedRiskCount", closed), 1);
        });
        // A new roadblock starts open and is answered with its id; a project's roadblocks of the sent statuses,
        // with how many are open and closed
        s.on("POST", "/projects/api/RoadBlock/AddRoadBlock", c -> {
            c.user();
            JsonObject roadblock = c.store().insert("roadblock", "roadBlockId", Store.merge(Rest.sent(c), Store.obj("statusId", 1, "status", "Open", "isClosed", false)), true);
            return ENVELOPE.apply(roadblock.get("roadBlockId"), 1);
        });
        s.on("POST", "/projects/api/RoadBlock/GetAllRoadBlock", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonArray statuses = sent.has("filterObject") && sent.getAsJsonObject("filterObject").has("roadBlockStatus")
                    ? sent.getAsJsonObject("filterObject").getAsJsonArray("roadBlockStatus") : new JsonArray();
            String search = Store.str(sent, "search");
            List<JsonObject> rows = new ArrayList<>();
            int open = 0, closed = 0;
            for (JsonObject roadblock : c.store().where("roadblock", "projectId", Store.str(sent, "projectId"))) {
                if (Store.same(Store.str(roadblock, "statusId"), "1")) open++;
                else closed++;
                if (statuses.size() > 0 && !statuses.contains(roadblock.get("statusId"))) continue;
                if (search != null && !search.isEmpty() && !Store.mentions(roadblock, search)) continue;
                rows.add(roadblock);
            }
            JsonObject answer = (JsonObject) ENVELOPE.apply(Store.array(rows), rows.size());
            return Store.merge(answer, Store.obj("otherObject", Store.obj("total", open + closed, "open", open, "closed", closed)));
        });
        // A sprint as the sprints list names it, on the sent date
        s.on("POST", "/projects/api/Sprint/GetSprintById", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonObject sprint = c.store().find("sprint", "sprintId", Store.str(sent, "sprintId"));
            if (sprint == null) return ENVELOPE.apply(null, 0);
            return ENVELOPE.apply(asListed(c, sprint, Store.str(sent, "currentDateTime")), 1);
        });
        // A page of a sprint's deliverables that mention the sent search, with the sprint's counts of each status
        s.on("POST", "/projects/api/Sprint/GetAllDeliverablesInaSprintV1", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonObject sprint = c.store().find("sprint", "sprintId", Store.str(sent, "sprintId"));
            if (sprint == null) return ENVELOPE.apply(new JsonArray(), 0);
            JsonArray titles = sent.has("filterApplied") && sent.get("filterApplied").getAsBoolean() && sent.has("filterObject") && sent.getAsJsonObject("filterObject").has("statusTitles")
                    ? sent.getAsJsonObject("filterObject").getAsJsonArray("statusTitles") : new JsonArray();
            List<JsonObject> rows = new ArrayList<>();
            int planned = 0, done = 0, missed = 0;
            for (JsonObject d : c.store().where("deliverables", "sprintId", Store.str(sprint, "sprintId"))) {
                JsonObject row = withStatus(c, d);
                String status = Store.str(row, "deliverableStatus");
                if (status.equals("Done")) done++;
                else if (status.equals("Missed")) missed++;
                else planned++;
                // of the statuses the sent filter names, when it is applied
                if (titles.size() > 0 && !titles.contains(new JsonPrimitive(status))) continue;
                rows.add(row);
            }
            JsonObject answer = grouped(rows, sent);
            return Store.merge(answer, Store.obj("otherObject", Store.obj("plannedTotalCount", planned, "doneTotalCount", done, "missedTotalCount", missed)));
        });
        // A new bug starts as new, raised and created by its caller on the item it names (relatesTo 1 project, 2 requirement,
        // 3 deliverable, 5 roadblock, 6 risk), titled as sent; a page of the bugs of the item the filter names
        s.on("POST", "/projects/api/Bug/AddBug", c -> {
            JsonObject user = c.user();
            JsonObject bug = Rest.sent(c);
            String[][] items = {{"riskId", "6"}, {"roadBlockId", "5"}, {"deliverableId", "3"}, {"requirementId", "2"}};
            String relatesTo = "1";
            for (String[] item : items)
                if (relatesTo.equals("1") && bug.has(item[0]) && bug.get(item[0]).getAsInt() > 0) relatesTo = item[1];
            JsonObject project = c.store().find("project", "projectId", Store.str(bug, "projectId"));
            String name = (Store.str(user, "FirstName") + " " + Store.str(user, "LastName")).trim();
            Store.merge(bug, Store.obj("bugTitle", Store.str(bug, "title"), "relatesTo", relatesTo, "statusId", 1, "status", "New",
                    "projectTitle", project == null ? null : Store.str(project, "projectName"), "initiatedById", Long.parseLong(Store.str(user, "UserIdenedi")),
                    "initiatedBy", name, "createdById", Long.parseLong(Store.str(user, "UserIdenedi")), "createdBy", name, "createdOnDate", now()));
            bug.remove("title");
            return ENVELOPE.apply(c.store().insert("bug", "bugId", bug, true), 1);
        });
        s.on("POST", "/projects/api/Bug/GetAllBugs", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            String[] keys = {null, "projectId", "requirementId", "deliverableId", "projectId", "roadBlockId", "riskId"};
            String relatesTo = Store.str(sent, "relatesTo"), search = Store.str(sent, "search");
            String key = relatesTo != null && relatesTo.matches("[1-6]") ? keys[Integer.parseInt(relatesTo)] : "projectId";
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject bug : c.store().where("bug", key, Store.str(sent, "entityId")))
                if (search == null || search.isEmpty() || Store.mentions(bug, search)) rows.add(bug);
            int size = sent.has("pageSize") && sent.get("pageSize").getAsInt() > 0 ? sent.get("pageSize").getAsInt() : rows.size();
            int from = Math.min(rows.size(), (sent.has("pageNum") ? sent.get("pageNum").getAsInt() : 0) * size);
            return ENVELOPE.apply(Store.array(rows.subList(from, Math.min(rows.size(), from + size))), rows.size());
        });
        // A bug as kept, with the item it relates to (the project with its state and colour, or the
        // requirement, deliverable, roadblock or risk) as its additional information
        s.on("POST", "/projects/api/Bug/GetBugById", c -> {
            c.user();
            JsonObject bug = c.store().find("bug", "bugId", Store.str(Rest.sent(c), "bugId"));
            if (bug == null) return ENVELOPE.apply(null, 0);
            String[][] items = {null, {"project", "projectId"}, {"requirements", "requirementId"}, {"deliverables", "deliverableId"}, null, {"roadblock", "roadBlockId"}, {"risk", "riskId"}};
            String relatesTo = Store.str(bug, "relatesTo");
            String[] item = relatesTo != null && relatesTo.matches("[1-6]") ? items[Integer.parseInt(relatesTo)] : null;
            JsonObject related = item == null ? null : c.store().find(item[0], item[1], Store.str(bug, item[1]));
            JsonObject additional = new JsonObject();
            additional.add("relatesToObject", related);
            return ENVELOPE.apply(Store.merge(bug.deepCopy(), Store.obj("additional", additional)), 1);
        });
        // An uploaded file kept as an attachment of an entity (its file server id as its id), and the
        // attachments of an entity, with how many of them are public and private (visibility mode 2)
        s.on("POST", "/projects/api/File/SaveFileInfo", c -> {
            c.user();
            return ENVELOPE.apply(c.store().insert("projectfile", "fileId", Rest.sent(c), true), 1);
        });
        s.on("POST", "/projects/api/File/GetFilesByEntity", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            String search = Store.str(sent, "search");
            List<JsonObject> rows = new ArrayList<>();
            int hidden = 0;
            for (JsonObject file : c.store().where("projectfile", "entityId", Store.str(sent, "entityId"))) {
                if (!Store.same(Store.str(file, "module"), Store.str(sent, "module"))) continue;
                if (search != null && !search.isEmpty() && !Store.mentions(file, search)) continue;
                if (Store.same(Store.str(file, "visibilityMode"), "2")) hidden++;
                rows.add(file);
            }
            JsonObject answer = (JsonObject) ENVELOPE.apply(Store.array(rows), rows.size());
            return Store.merge(answer, Store.obj("publicFilesCount", rows.size() - hidden, "privateFilesCount", hidden));
        });
        // The project's files in one list (the attachments kept under the project), and how many of
        // them are public and private
        s.on("POST", "/projects/api/File/GetAllFilesInProjectCount", c -> {
            c.user();
            List<JsonObject> rows = projectFiles(c, null);
            int hidden = 0;
            for (JsonObject file : rows) if (Store.same(Store.str(file, "visibilityMode"), "2")) hidden++;
            return ENVELOPE.apply(Store.obj("publicFilesCount", rows.size() - hidden, "privateFilesCount", hidden), 1);
        });
        s.on("POST", "/projects/api/File/GetAllFilesInProject", c -> {
            c.user();
            List<JsonObject> rows = projectFiles(c, Store.str(Rest.sent(c), "search"));
            return ENVELOPE.apply(Store.array(Rest.page(rows, c)), rows.size());
        });
    }

    /** The time now as the app reads a creation date: milliseconds as its fraction. */
    private static String now() {
        return java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS"));
    }

    private static String title(JsonObject group) {
        return group == null ? null : Store.str(group, "title");
    }

    // The item a file's module names (generated documents under their item's module) and its key
    private static final String[][] FILE_ITEMS = {{"project", "project", "projectId"}, {"requirement", "requirements", "requirementId"},
            {"sprint", "sprint", "sprintId"}, {"deliverable", "deliverables", "deliverableId"}, {"bug", "bug", "bugId"}, {"risk", "risk", "riskId"},
            {"roadbl", "roadblock", "roadBlockId"}, {"tracker", "tracker", "trackerId"}, {"phase", "projectphase", "projectPhaseId"}};

    /**
     * The files of the sent project: its own and those of its items, of the modules, the visibility and the uploaders the
     * sent filter names (all when none).
     */
    private static List<JsonObject> projectFiles(Call c, String search) {
        JsonObject sent = Rest.sent(c);
        String projectId = Store.str(sent, "projectId");
        List<String> modules = new ArrayList<>();
        JsonObject filter = sent.has("filterObject") && sent.get("filterObject").isJsonObject() ? sent.getAsJsonObject("filterObject") : null;
        if (filter != null && filter.has("module") && filter.get("module").isJsonArray()) {
            JsonArray options = c.store().find("optionset", "formType", "Modules").getAsJsonArray("result");
            for (JsonElement id : filter.getAsJsonArray("module"))
                for (JsonElement option : options)
                    if (Store.same(Store.str(option.getAsJsonObject(), "id"), id)) modules.add(Store.str(option.getAsJsonObject(), "name").toLowerCase().replace(" ", ""));
        }
        String visibility = filter == null ? null : Store.str(filter, "visibility");
        JsonArray uploaders = filter != null && filter.has("uploadedBy") && filter.get("uploadedBy").isJsonArray() ? filter.getAsJsonArray("uploadedBy") : new JsonArray();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject file : c.store().table("projectfile")) {
            String module = String.valueOf(Store.str(file, "module")).toLowerCase().replace(" ", "");
            if (!modules.isEmpty() && !modules.contains(module)) continue;
            if (visibility != null && !Store.same(visibility, 0) && !Store.same(Store.str(file, "visibilityMode"), visibility)) continue;
            boolean uploaded = uploaders.size() == 0;
            for (JsonElement id : uploaders) uploaded |= Store.same(Store.str(file, "uploadedById"), id);
            if (!uploaded) continue;
            if (search != null && !search.isEmpty() && !Store.mentions(file, search)) continue;
            for (String[] item : FILE_ITEMS) {
                if (!module.startsWith(item[0])) continue;
                JsonObject owner = c.store().find(item[1], item[2], Store.str(file, "entityId"));
                if (owner != null && Store.same(Store.str(owner, "projectId"), projectId)) rows.add(file);
                break;
            }
        }
        return rows;
    }

    // An item's generated documents: the file server makes a PDF of the item the app names and keeps it
    // as that item's document; it is read and deleted at the file server's generated-document endpoints

    private void generatedFiles(StandInServer s) {
        // The document of the sent item (its module's own, its project, when the entity id is 0): a PDF
        // headed with the item's title, kept with the file information sent (its metadata, visibility) and
        // uploaded by the user the print page is made for (its address's user, the signed-in user); answered
        // as an uploaded file is
        s.on("POST", "/projects/api/File/GeneratePDF", c -> {
            fileToken(c);
            JsonObject sent = Rest.sent(c);
            String entityId = Store.str(sent, "entityId"), module = Store.str(sent, "module");
            // a sprint's print page names its sprint as its phase
            java.util.regex.Matcher page = java.util.regex.Pattern.compile("/sprint\\.html\\?.*[?&]phase=(\\d+)").matcher(String.valueOf(Store.str(sent, "url")));
            if ((entityId == null || entityId.equals("0")) && page.find()) entityId = page.group(1);
            if (entityId == null || entityId.equals("0")) entityId = Store.str(sent, "moduleId");
            String title = Store.str(sent, "entityTitle") != null ? Store.str(sent, "entityTitle") : Store.str(sent, "moduleTitle");
            String name = (title + " - " + module.replace("generated", "") + ".pdf").replace('/', ' ');
            String now = java.time.LocalDateTime.now().withNano(0).toString();
            byte[] pdf = ("%PDF-1.4\n% " + title + "\n% " + module + " " + now + "\n%%EOF\n").getBytes(java.nio.charset.StandardCharsets.UTF_8);
            String id = String.valueOf(c.store().nextId());
            c.store().add("files", Store.obj("Id", id, "FileName", name, "ContentType", "application/pdf", "FileSize", pdf.length,
                    "DownloadUrl", StandInServer.url("files/" + id + "/" + java.net.URLEncoder.encode(name, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20"))));
            c.store().bytes.put(id, pdf);
            // a first version, public, unless the file information says otherwise
            JsonObject info = Store.obj("uploadedBy", Store.str(sent, "uploadedBy"), "visibilityMode", 1, "version", "1");
            if (sent.has("saveFileInfo") && sent.get("saveFileInfo").isJsonObject()) Store.merge(info, sent.getAsJsonObject("saveFileInfo"));
            java.util.regex.Matcher by = java.util.regex.Pattern.compile("(?:[?&]|%26)user=(\\d+)").matcher(String.valueOf(Store.str(sent, "url")));
            JsonObject user = by.find() ? c.store().find("users", "UserIdenedi", by.group(1)) : null;
            if (user != null) Store.merge(info, Store.obj("uploadedById", Long.parseLong(by.group(1)),
                    "uploadedBy", Store.str(user, "FirstName") + " " + Store.str(user, "LastName")));
            c.store().insert("projectfile", "fileId", Store.merge(info, Store.obj("entityId", Long.parseLong(entityId), "module", module,
                    "fileName", name, "fileType", "application/pdf", "fileUniqueKey", id, "fileSize", String.valueOf(pdf.length),
                    "submissionDate", now, "fileCreatedOn", now)), true);
            return Store.obj("fileId", id, "fileName", name, "fileSize", pdf.length, "fileType", "application/pdf");
        });
        s.on("GET", "/projects/api/file/GetPDF", c -> {
            fileToken(c);
            JsonObject file = c.store().find("files", "Id", c.param("Id"));
            if (file == null) throw Answer.of(404, Store.obj("Message", "No such file."));
            return Answer.file(c.store().bytes.get(Store.str(file, "Id")), Store.str(file, "ContentType"));
        });
        s.on("DELETE", "/projects/api/file/DeletePDF", c -> {
            fileToken(c);
            if (c.store().remove("files", "Id", c.param("id")) == 0) throw Answer.of(404, Store.obj("Message", "No such file."));
            c.store().remove("projectfile", "fileUniqueKey", c.param("id"));
            return Store.obj("deleted", c.param("id"));
        });
        // A share: the file's metadata (its recipients and share history) kept as sent, then the document
        // mailed to each address (kept as a mail with the file it carries)
        s.on("POST", "/api/File/UpdateFileMetaData", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonObject file = c.store().find("projectfile", "fileId", Store.str(sent, "fileId"));
            if (file == null) return ENVELOPE.apply(null, 0);
            file.addProperty("metaData", Store.str(sent, "metaData"));
            return ENVELOPE.apply(file, 1);
        });
        for (String mail : new String[] {"SendFileAsEmail", "SendMultiplePdfFilesAsEmail"}) s.on("POST", "/api/File/" + mail, c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonElement keys = sent.get("fileIdWhichYouWillSendToMakeThisServiceDependentDueToLowCompetencyJuniorDeveloperLevelMindSet");
            JsonArray mailTo = sent.has("mailTo") && sent.get("mailTo").isJsonArray() ? sent.getAsJsonArray("mailTo") : new JsonArray();
            for (JsonElement to : mailTo)
                c.store().add("mail", Store.obj("To", to.getAsString(), "Text", Store.str(sent, "sharedBy") + " shared " + Store.str(sent, "fileName") + " with you",
                        "FileName", Store.str(sent, "fileName"), "Files", keys, "SentOn", java.time.Instant.now().toString()));
            return ENVELOPE.apply(new JsonPrimitive(mailTo.size()), mailTo.size());
        });
    }

    // A project's parties and users: the organization's parties and those associated with a project, the
    // organization's members and those given access to a project

    private void partiesAndUsers(StandInServer s) {
        // The organization's parties (the active ones when asked), as its admin keeps them
        s.on("POST", "/api/Party/GetAllParties", c -> {
            c.user();
            JsonObject sent = c.fields();
            boolean activeOnly = sent.has("showActiveOnly") && sent.get("showActiveOnly").getAsBoolean();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject party : c.store().table("party"))
                if (!activeOnly || !party.has("isActive") || party.get("isActive").getAsBoolean()) rows.add(party);
            return ENVELOPE.apply(Store.array(rows), rows.size());
        });
        // A page of the parties associated with a project, each with its association's id, and how many there are
        s.on("POST", "/api/Party/GetAssociatedPartiesByProjectId", c -> {
            c.user();
            JsonObject sent = c.fields();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject link : c.store().where("moduleassociation", "parentId", Store.str(sent, "projectId"))) {
                JsonObject party = c.store().find("party", "partyId", Store.str(link, "childId"));
                if (Store.same(Store.str(link, "moduleParent"), "project") && Store.same(Store.str(link, "moduleChild"), "party") && party != null)
                    rows.add(Store.merge(party.deepCopy(), Store.obj("associationId", link.get("associationId"),
                            "description", Store.str(party, "description") == null ? "" : Store.str(party, "description"))));
            }
            int size = sent.has("pageSize") && sent.get("pageSize").getAsInt() > 0 ? sent.get("pageSize").getAsInt() : rows.size();
            int from = Math.min(rows.size(), (sent.has("pageNum") ? sent.get("pageNum").getAsInt() : 0) * size);
            JsonObject answer = (JsonObject) ENVELOPE.apply(Store.array(rows.subList(from, Math.min(rows.size(), from + size))), rows.size());
            return Store.merge(answer, Store.obj("otherObject", rows.size()));
        });
        // Each sent item is kept as an association of a child item with a parent item
        s.on("POST", "/projects/api/ModuleAssociation/AddModuleAssociation", c -> {
            c.user();
            JsonArray ids = new JsonArray();
            for (com.google.gson.JsonElement item : c.json().getAsJsonArray())
                ids.add(c.store().insert("moduleassociation", "associationId", item.getAsJsonObject().deepCopy(), true).get("associationId"));
            return ENVELOPE.apply(ids, ids.size());
        });
        // The items associated with a parent item (a roadblock's notes ...), each with its association's id
        s.on("POST", "/projects/api/ModuleAssociation/GetAssociatedItemsWithModule", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonArray rows = new JsonArray();
            for (JsonObject link : c.store().where("moduleassociation", "parentId", Store.str(sent, "parentId")))
                if (Store.same(Store.str(link, "moduleParent"), Store.str(sent, "moduleParent")) && Store.same(Store.str(link, "moduleChild"), Store.str(sent, "moduleChild")))
                    rows.add(Store.obj("associatedEntityId", link.get("associationId"), "childId", link.get("childId")));
            return ENVELOPE.apply(rows, rows.size());
        });
        // Notes (guidelines) kept by guidelineId, added as a list and answered with their ids; those of the ids sent, each
        // with its details (answers) and their count
        s.on("POST", "/projects/api/PhaseGuideline/AddGuideline", c -> {
            c.user();
            JsonArray ids = new JsonArray();
            for (com.google.gson.JsonElement item : c.json().getAsJsonArray())
                ids.add(c.store().insert("phaseguideline/guideline", "guidelineId", item.getAsJsonObject().deepCopy(), true).get("guidelineId"));
            return ENVELOPE.apply(ids, ids.size());
        });
        s.on("POST", "/projects/api/PhaseGuideline/GetGuidelines", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonArray wanted = sent.has("guideLineIds") ? sent.getAsJsonArray("guideLineIds") : new JsonArray(), rows = new JsonArray();
            for (JsonObject guideline : c.store().table("phaseguideline/guideline"))
                if (wanted.contains(guideline.get("guidelineId"))) {
                    List<JsonObject> answers = c.store().where("phaseguideline/guidelineanswer", "guideLineId", Store.str(guideline, "guidelineId"));
                    rows.add(Store.merge(guideline.deepCopy(), Store.obj("answer", Store.array(answers), "count", answers.size(), "isAnswered", !answers.isEmpty())));
                }
            return ENVELOPE.apply(rows, rows.size());
        });
        // The roles a project's user may take, and the permissions each role gives (all of them on for an owner's helpers;
        // none for a custom user, whose permissions are picked one by one)
        String[] roles = {"Co-Owner", "Project Manager", "Team Member", "Viewer", "Custom User"};
        String[] permissions = {"View project", "Edit project", "Manage requirements", "Manage files"};
        s.on("GET", "/projects/api/Project/GetRoleList", c -> {
            c.user();
            JsonArray rows = new JsonArray();
            for (int i = 0; i < roles.length; i++) rows.add(Store.obj("id", i + 1, "name", roles[i], "isActive", true));
            return ENVELOPE.apply(rows, rows.size());
        });
        s.on("GET", "/projects/api/Project/GetUserSharePermissionSet", c -> {
            c.user();
            int role = Integer.parseInt(c.param("RoleId"));
            JsonArray rows = new JsonArray();
            for (int i = 0; i < permissions.length; i++) rows.add(Store.obj("id", i + 1, "name", permissions[i], "isActive", i < permissions.length - role + 1));
            return ENVELOPE.apply(rows, rows.size());
        });
        // The members of the caller's organization (its Idenedi group) whose names hold the search
        s.on("GET", "/projects/api/User/SearchUsers", c -> {
            c.user();
            String search = c.param("searchCriteria") == null ? "" : c.param("searchCriteria").toLowerCase();
            JsonArray rows = new JsonArray();
            for (JsonObject m : c.store().where("memberships", "GroupIdenedi", c.param("IdenediGroupId"))) {
                JsonObject user = c.store().find("users", "UserIdenedi", Store.str(m, "UserIdenedi"));
                if (user == null) continue;
                String name = Store.str(user, "FirstName") + " " + Store.str(user, "LastName");
                if (name.toLowerCase().contains(search)) rows.add(Store.obj("userId", Long.parseLong(Store.str(user, "UserIdenedi")), "idenedi", Store.str(user, "UserIdenedi"),
                        "userFirstName", Store.str(user, "FirstName"), "userLastName", Store.str(user, "LastName")));
            }
            return ENVELOPE.apply(rows, rows.size());
        });
        // A user given access to a project, in the role and with the permissions sent
        s.on("POST", "/projects/api/Project/AddSharedUserToAProject", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonObject user = c.store().find("users", "UserIdenedi", Store.str(sent, "userId"));
            JsonObject share = Store.obj("projectId", sent.get("projectId"), "userId", sent.get("userId"), "role", Store.str(sent, "userRole"),
                    "descriptionOfRole", Store.str(sent, "desc"), "permissions", sent.get("permissions"),
                    "userFirstName", user == null ? null : Store.str(user, "FirstName"), "userLastName", user == null ? null : Store.str(user, "LastName"));
            return ENVELOPE.apply(c.store().insert("projectshare", "projectShareId", share, false), 1);
        });
    }

    private void trackers(StandInServer s) {
        // The option sets the tracker form asks for, as the organization's admin keeps them
        for (String[] set : new String[][]{{"TrackerImpact", "Low", "Medium", "High", "Critical"}, {"TrackerQuality", "Poor", "Fair", "Good"},
                {"TrackerStatus", "Draft", "Confirmed", "Cancelled"}}) {
            JsonArray options = new JsonArray();
            for (int i = 1; i < set.length; i++) options.add(Store.obj("id", i, "name", set[i], "active", true));
            s.store.add("optionset", Store.obj("formType", set[0], "result", options));
        }
        // A new tracker starts as a draft and is answered with its id; a page of the trackers of the
        // item the filter names (its module and entity), the newest first
        s.on("POST", "/projects/api/Tracker/AddTracker", c -> {
            c.user();
            JsonObject tracker = c.store().insert("tracker", "trackerId", Store.merge(Rest.sent(c), Store.obj("statusId", 1, "statusName", "Draft")), true);
            return ENVELOPE.apply(tracker.get("trackerId"), 1);
        });
        s.on("POST", "/projects/api/Tracker/GetAllTracker", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            String search = Store.str(sent, "search");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject tracker : c.store().where("tracker", "entityId", Store.str(sent, "entityId")))
                if (Store.same(Store.str(tracker, "module"), Store.str(sent, "module")) && (search == null || search.isEmpty() || Store.mentions(tracker, search)))
                    rows.add(0, tracker);
            int size = sent.has("pageSize") && sent.get("pageSize").getAsInt() > 0 ? sent.get("pageSize").getAsInt() : rows.size();
            int from = Math.min(rows.size(), (sent.has("pageNum") ? sent.get("pageNum").getAsInt() : 0) * size);
            return ENVELOPE.apply(Store.array(rows.subList(from, Math.min(rows.size(), from + size))), rows.size());
        });
        // A tracker as kept, as edited, and with its status and its description as the caller changes them
        s.on("POST", "/projects/api/Tracker/GetTrackerById", c -> {
            c.user();
            JsonObject tracker = c.store().find("tracker", "trackerId", Store.str(Rest.sent(c), "trackerId"));
            return ENVELOPE.apply(tracker, tracker == null ? 0 : 1);
        });
        s.on("POST", "/projects/api/Tracker/EditTracker", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonObject tracker = c.store().find("tracker", "trackerId", Store.str(sent, "trackerId"));
            return ENVELOPE.apply(tracker == null ? null : Store.merge(tracker, sent), tracker == null ? 0 : 1);
        });
        s.on("POST", "/projects/api/Tracker/UpdateTrackerStatus", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonObject tracker = c.store().find("tracker", "trackerId", Store.str(sent, "trackerId"));
            if (tracker == null) return ENVELOPE.apply(null, 0);
            Store.merge(tracker, Store.obj("statusId", sent.get("statusId"), "statusName", Store.str(sent, "statusName")));
            changed(c, tracker.get("trackerId"), "tracker", "status", Store.str(sent, "statusName"));
            return ENVELOPE.apply(tracker.get("trackerId"), 1);
        });
        s.on("POST", "/projects/api/Tracker/UpdateTrackerDescription", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonObject tracker = c.store().find("tracker", "trackerId", Store.str(sent, "trackerId"));
            if (tracker == null) return ENVELOPE.apply(null, 0);
            Store.merge(tracker, Store.obj("description", Store.str(sent, "description"), "lastModifiedOn", Store.str(sent, "lastModifiedOn")));
            changed(c, tracker.get("trackerId"), "tracker", "description", Store.str(sent, "description"));
            return ENVELOPE.apply(tracker.get("trackerId"), 1);
        });
        // The changes kept of an item (its id and module), the latest first
        s.on("POST", "/projects/api/History/GetChangeHistory", c -> {
            c.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject change : c.store().where("changehistory", "entityId", c.param("EntityId")))
                if (Store.same(Store.str(change, "entityName"), c.param("EntityName"))) rows.add(0, change);
            return ENVELOPE.apply(Store.array(rows), rows.size());
        });
    }

    /** Keeps who changed which field of an item, to what and when. */
    private static void changed(Call c, com.google.gson.JsonElement entityId, String entityName, String field, String value) {
        JsonObject user = c.user();
        c.store().add("changehistory", Store.obj("entityId", entityId, "entityName", entityName, "columnName", field, "currentValueName", value,
                "descriptiveTitle", "changed", "changedByName", (Store.str(user, "FirstName") + " " + Store.str(user, "LastName")).trim(),
                "changedDate", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss"))));
    }
}
