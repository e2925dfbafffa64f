/*
 * Part of the stand-in for the app's servers (see StandInServer): the Higher (recruitment) API
 * under higher/, which the vacancies REST interfaces (rest/InterfacesAPIs) and the Ion Higher
 * requests call: its token from an Idenedi token or code, then api/<area>/<action> calls answered
 * from the store as sent (vacancies, applications, resumes, interviews, comments ...). The calls of
 * the candidate pipeline, interviews, tasks, comments, tags, resumes, profiles, agencies, users,
 * teams and client projects have their own routes below, so that what a create call keeps is what
 * the matching reads return, under the names of the app's models (models/, rest/InterfacesAPIs).
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HigherRoutes {

    /** The calls whose answer the app reads as a JSON string (Call<String> in rest/InterfacesAPIs). */
    private static final Set<String> TEXT = Set.of("api/jobseekeraccount/add-jobseeker-profile-v2", "api/project/add", "api/project/update",
            "api/account/resetpassword", "api/account/invite", "api/account/register-recruiter", "api/account/update-user",
            "api/agency/add-existinguser-to-agency", "api/comments/createcomment", "api/comments/deletecomment", "api/comments/delete-file",
            "api/comments/update", "api/jobapplication/delete-interview", "api/jobapplication/set-handshakestatus",
            "api/organizationteam/add-existinguser-to-team", "api/recruiteradmin/activateuser", "api/recruiteradmin/cancelinvitation",
            "api/recruiteradmin/deactivateuser", "api/recruiteradmin/reinviteuser", "api/recruiteradmin/set-permission",
            "api/task/deletetask", "api/vacancy/update-v2");

    private static final String API = "/higher/api/";

    void register(StandInServer s) {
        // the module's sign-in: its token with the user as the module reads it; the admins of the group whose add-on it
        // is are the organisation's recruiters (linked to it), its other members look for jobs
        s.on("POST", "/higher/token", c -> {
            JsonObject user = IdenediRoutes.grantUser(c);
            JsonObject membership = c.store().find("memberships", "UserIdenedi", Store.str(user, "UserIdenedi"));
            for (JsonObject m : c.store().where("memberships", "UserIdenedi", Store.str(user, "UserIdenedi"))) {
                if (Store.same(Store.str(m, "GroupIdenedi"), c.param("group_id"))) membership = m;
            }
            boolean admin = membership != null && "Admin".equals(Store.str(membership, "GroupMembershipStatus"));
            // the token merged into the user's fields, so that they keep the names of the module's user (models/User), which
            // a merge keeps where the token has the same name in other case (FirstName, UserId)
            return Store.merge(Store.obj("userId", Store.str(user, "UserIdenedi"),
                    "firstName", Store.str(user, "FirstName"), "lastName", Store.str(user, "LastName"), "email", Store.str(user, "AuthorizationEmail"),
                    "authorizationPhoneNumber", Store.str(user, "AuthorizationPhoneNumber"), "role", admin ? "Admin" : "User", "isUserLinked", admin,
                    "teamRole", admin ? "Administrator" : null, "userType", admin ? "TeamUser" : null), TechnadoptRoutes.token(user, c.store()));
        });
        // the places the organisation recruits in (the location lookup every location field picks from)
        for (String place : List.of("Dubai", "Abu Dhabi", "Sharjah")) s.store.insert("higher/locations", "locationId", Store.obj("locationName", place), true);
        s.on("POST", API + "resume/location-get", c -> Store.array(c.store().table("higher/locations")));
        // the languages a resume names and their levels (the lookups the languages step picks from)
        for (String language : List.of("Arabic", "English", "French")) s.store.insert("higher/languages", "languageId", Store.obj("languageName", language), true);
        for (String level : List.of("Basic", "Fluent", "Native")) s.store.insert("higher/languagelevels", "value", Store.obj("name", level), true);
        s.on("GET", API + "resume/language-list", c -> Store.array(c.store().table("higher/languages")));
        s.on("GET", API + "resume/language-level-list", c -> Store.array(c.store().table("higher/languagelevels")));
        // the organisation's hiring stages, open ones a candidate moves through and closed ones that end an application
        String[][] stages = {{"Phone screen", "Open"}, {"Interview", "Open"}, {"Offer", "Open"}, {"Hired", "Closed"}, {"Not a fit", "Closed"}};
        for (int i = 0; i < stages.length; i++) {
            JsonObject stage = s.store.insert("higher/stages", "stageId", Store.obj("stageName", stages[i][0], "status", stages[i][1], "order", i + 1), true);
            stage.add("id", stage.get("stageId"));
        }
        vacancies(s);
        pipeline(s);
        interviews(s);
        activity(s);
        comments(s);
        resumes(s);
        profiles(s);
        teams(s);
        tasks(s);
        tags(s);
        ratings(s);
        users(s);
        members(s);
        projects(s);
        organizations(s);
        s.on("*", "/higher/**", c -> {
            c.user();
            Object result = Rest.rpc(c, c.rest, noun -> List.of("id"), (row, total) -> row);
            if (!TEXT.contains(c.rest.toLowerCase())) return result;
            String id = result instanceof JsonObject ? Store.str((JsonObject) result, "id") : null;
            return Answer.string(id != null ? id : "Success");
        });
    }

    /** The work times and presences the filter screens name by number (their lookups are the app's own). */
    private static final List<String> WORK_TIMES = List.of("FullTime", "PartTime"), PRESENCES = List.of("Office", "Online", "Hybrid");

    /**
     * Vacancies: added by the add screens (a title, skills, a description and the team), updated by the edit screens,
     * read in full by id and listed per tab, newest first, each with its candidates counted and whether the caller applied.
     */
    private static void vacancies(StandInServer s) {
        s.on("POST", API + "vacancy/add-v2", c -> {
            JsonObject user = c.user();
            JsonObject vacancy = shaped(c, "Skills", null, "Title", "title");
            JsonArray skills = new JsonArray();
            JsonElement names = Store.get(Rest.sent(c), "Skills");
            if (names != null && names.isJsonArray()) for (JsonElement name : names.getAsJsonArray()) skills.add(Store.obj("skillId", skills.size() + 1, "skillName", name));
            JsonObject team = c.store().find("higher/teams", "id", c.param("TeamId"));
            Store.merge(vacancy, Store.obj("name", vacancy.get("title"), "skills", skills, "teamName", team == null ? null : team.get("name"),
                    "status", "Active", "statusCode", 1, "vacancyStatusCode", 1, "postedby", name(user), "ownerName", name(user),
                    "vacancyCreatedByName", name(user), "creator", c.userId(), "canEdit", true, "canDelete", true, "canMove", true));
            keep(c, "higher/vacancies", vacancy, "vacancyId");
            // to the millisecond, as the lists and the details read it
            vacancy.addProperty("createdOn", LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")));
            vacancy.add("vacancyCreatedOn", vacancy.get("createdOn"));
            return Store.obj("id", vacancy.get("id"));
        });
        // the edit screens send the whole vacancy back (its title also names it)
        s.on("POST", API + "vacancy/update-v2", c -> {
            JsonObject vacancy = found(c, "higher/vacancies", "id", c.param("vacancyId"));
            JsonObject sent = shaped(c, "vacancyId", null);
            Store.merge(vacancy, sent);
            if (sent.has("title")) vacancy.add("name", sent.get("title"));
            return Answer.string(Store.str(vacancy, "id"));
        });
        for (String path : List.of("details/{id}", "details/{id}/{key}", "details/{id}/{key}/{profile}")) {
            s.on("GET", API + "vacancy/" + path, c -> listed(c, found(c, "higher/vacancies", "id", c.var("id")), true));
        }
        // the public list (the home teams' open vacancies), the organisation's lists, a recruiter's, an agency's and a client's (one team's)
        for (String list : List.of("vacancy/get-all-public", "vacancy/get-all-v2", "vacancy/get-vacancies", "becomerecruiter/get-vacancies", "agency/get-vacancies",
                "organizationteam/get-vacancies")) {
            s.on("POST", API + list, c -> {
                c.user();
                JsonElement teams = Store.get(Rest.sent(c), "TeamIds");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject vacancy : c.store().table("higher/vacancies")) {
                    if (teams != null && teams.isJsonArray() && teams.getAsJsonArray().size() > 0 && !inList(teams, Store.str(vacancy, "teamId"))) continue;
                    if (list.endsWith("public") && !"Active".equals(Store.str(vacancy, "status"))) continue;
                    if (c.param("AgencyId") != null && !Store.same(Store.str(vacancy, "agencyId"), c.param("AgencyId"))) continue;
                    if (list.startsWith("organizationteam") && !Store.same(Store.str(vacancy, "teamId"), c.param("teamId"))) continue;
                    if (!Store.mentions(vacancy, c.param("keyword")) || !named(vacancy, "workTime", WORK_TIMES, c.param("workTimeIds"))
                            || !named(vacancy, "presence", PRESENCES, c.param("presenceIds"))) continue;
                    rows.add(0, listed(c, vacancy, false));
                }
                return paged(c, rows, "vacancies");
            });
        }
        // positions already opened whose title holds the words, each once, and the skills asked for a position of that title
        s.on("POST", API + "vacancy/search", c -> {
            c.user();
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject vacancy : c.store().table("higher/vacancies")) {
                String title = Store.str(vacancy, "name");
                if (title == null || seen.contains(title.toLowerCase()) || !Store.mentions(vacancy.get("name"), c.param("Keywords"))) continue;
                seen.add(title.toLowerCase());
                out.add(Store.obj("id", vacancy.get("id"), "name", title));
            }
            return out;
        });
        s.on("POST", API + "vacancy/get-position-skills", c -> {
            c.user();
            JsonArray names = new JsonArray();
            for (JsonObject vacancy : c.store().where("higher/vacancies", "name", c.param("Name"))) {
                JsonElement skills = Store.get(vacancy, "skills");
                if (skills != null && skills.isJsonArray()) for (JsonElement skill : skills.getAsJsonArray()) {
                    JsonElement name = skill.isJsonObject() ? Store.get(skill.getAsJsonObject(), "skillName") : skill;
                    if (name != null && !names.contains(name)) names.add(name);
                }
            }
            return Store.obj("skills", names);
        });
        // the organisation's areas of speciality (none until its agencies add them)
        s.on("GET", API + "agency/get-areasofspecialties/{orgId}", c -> {
            c.user();
            return Store.array(c.store().table("higher/specialities"));
        });
        // whether another job seeker already gave this LinkedIn profile
        s.on("POST", API + "JobSeekerAccount/check-linkedIn-phone", c -> {
            boolean used = false;
            for (JsonObject seeker : c.store().where("higher/jobseekers", "linkedinUrl", c.param("linkedin"))) used |= !Store.same(Store.str(seeker, "idenediKey"), c.param("idenediKey"));
            c.user();
            return Store.obj("linkedInUsed", used, "phoneUsed", false);
        });
        // a member's invitation to a vacancy (one a member and vacancy): its link, which opens the vacancy it invites to
        s.on("POST", API + "vacancy/invite-link-by-idenedi", c -> {
            JsonObject invitation = invitation(c, found(c, "higher/vacancies", "id", c.param("vacancyId")), c.param("key"));
            return Answer.string(StandInServer.BASE + "higher/invitation/" + Store.str(invitation, "id"));
        });
        s.on("GET", "/higher/invitation/{id}", c -> {
            JsonObject invitation = c.store().find("higher/invitations", "id", c.var("id"));
            if (invitation == null) throw Answer.of(404, Store.obj("Message", "Record not found."));
            JsonObject vacancy = c.store().find("higher/vacancies", "id", Store.str(invitation, "vacancyId"));
            if (vacancy == null) throw Answer.of(404, Store.obj("Message", "Record not found."));
            return vacancy;
        });
        s.on("POST", API + "vacancy/set-favorite", c -> {
            JsonObject vacancy = found(c, "higher/vacancies", "id", c.param("vacancyId"));
            c.store().remove("higher/favorites", "key", c.userId() + "/" + Store.str(vacancy, "id"));
            if (Boolean.parseBoolean(c.param("IsFavorite"))) c.store().add("higher/favorites", Store.obj("key", c.userId() + "/" + Store.str(vacancy, "id")));
            return Store.obj();
        });
    }

    /** The member's (key's) invitation to the vacancy, made the first time it is asked for. */
    private static JsonObject invitation(Call c, JsonObject vacancy, String key) {
        for (JsonObject i : c.store().where("higher/invitations", "vacancyId", Store.str(vacancy, "id"))) if (Store.same(Store.str(i, "key"), key)) return i;
        return keep(c, "higher/invitations", Store.obj("vacancyId", vacancy.get("id"), "key", key), null);
    }

    /** Whether a vacancy's value (FullTime ...) is one of those the comma list of numbers names; an empty list names all. */
    private static boolean named(JsonObject vacancy, String field, List<String> values, String ids) {
        if (ids == null || ids.isEmpty()) return true;
        for (String id : ids.split(",")) {
            int i = id.trim().isEmpty() ? 0 : Integer.parseInt(id.trim());
            if (i >= 1 && i <= values.size() && values.get(i - 1).equalsIgnoreCase(Store.str(vacancy, field))) return true;
        }
        return false;
    }

    /** A vacancy as the app reads it: its candidates counted, the caller's application and favourite; a list row names its skills. */
    private static JsonObject listed(Call c, JsonObject vacancy, boolean details) {
        JsonObject out = vacancy.deepCopy();
        List<JsonObject> applications = c.store().where("higher/applications", "vacancyId", Store.str(vacancy, "id"));
        JsonObject seeker = c.store().find("higher/jobseekers", "idenediKey", c.param("key") != null ? c.param("key") : c.param("idenediKey"));
        JsonObject mine = null;
        for (JsonObject application : applications) if (seeker != null && Store.same(Store.str(application, "id"), Store.str(seeker, "potentialCandidateId"))) mine = application;
        Store.merge(out, Store.obj("candidatesCount", applications.size(), "appliedCount", applications.size(), "refCount", applications.size(),
                "totalApplied", applications.size(), "isApplied", mine != null, "jobApplicationId", mine == null ? 0 : mine.get("jobApplicationId"),
                "isFavorite", c.store().find("higher/favorites", "key", c.userId() + "/" + Store.str(vacancy, "id")) != null, "company", company(c, vacancy)));
        if (!details && out.get("skills") != null && out.get("skills").isJsonArray()) {
            JsonArray names = new JsonArray();
            for (JsonElement skill : out.getAsJsonArray("skills")) names.add(skill.isJsonObject() ? Store.get(skill.getAsJsonObject(), "skillName") : skill);
            out.add("skills", names);
        }
        return out;
    }

    /** The organisation that posted a vacancy, by name: the group whose recruitment add-on serves the vacancy's team. */
    private static String company(Call c, JsonObject vacancy) {
        for (JsonObject group : c.store().table("groups")) {
            JsonObject addOn = c.store().find("group/" + Store.str(group, "Idenedi") + "/addon", "Type", "Higher");
            JsonElement props = addOn == null ? null : Store.get(addOn, "PublicProperties");
            String teams = props instanceof JsonObject ? Store.str((JsonObject) props, "homeTopicId") : null;
            if (teams != null && List.of(teams.split(",")).contains(Store.str(vacancy, "teamId"))) return Store.str(group.getAsJsonObject("Profile"), "FirstName");
        }
        return null;
    }

    /** Stages of the organisation, moves of a candidate between them and the history of those moves. */
    private static void pipeline(StandInServer s) {
        s.on("POST", API + "jobapplicationstage/add-stage", c -> keep(c, "higher/stages", shaped(c, "name", "stageName"), "stageId"));
        s.on("GET", API + "jobapplicationstage/get-stages/{status}/{jobappid}/{activeonly}", c -> {
            c.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject stage : c.store().table("higher/stages")) {
                String status = Store.str(stage, "status");
                if (status == null || Store.same(status, c.var("status"))) rows.add(stage);
            }
            return Store.array(rows);
        });
        s.on("POST", API + "jobapplication/stage/change", c -> {
            JsonObject user = c.user();
            JsonObject stage = c.store().find("higher/stages", "stageId", c.param("StatusId"));
            if (stage == null) throw Answer.of(400, Store.obj("Message", "The stage does not exist."));
            JsonObject application = c.store().find("higher/applications", "jobApplicationId", c.param("Id"));
            // the application's vacancy (a move from the user's own candidates names none)
            return moveTo(c, user, application, stage, number(c.param("Id")),
                    application != null ? application.get("vacancyId") : Store.tree(number(c.param("VacancyId"))), number(c.param("PcId")));
        });
        // a candidate added to a vacancy: one application, listed among the vacancy's candidates under the candidate's id
        s.on("POST", API + "jobapplication/add-v2", c -> {
            c.user();
            for (JsonObject application : c.store().where("higher/applications", "vacancyId", c.param("VacancyId"))) {
                if (!Store.same(Store.str(application, "id"), c.param("PotentialCandidateId"))) continue;
                // the same candidate again (back to suggested, reopened): the one application takes the new status; one
                // reopened (12) from a closed stage is open again at the open stage it was last moved to (none: not moved)
                if ("12".equals(c.param("Status")) && "Archived".equals(tab(c, application))) {
                    application.remove("stageId");
                    application.remove("currentStage");
                    for (JsonObject move : c.store().where("higher/stagehistory", "jobApplicationId", Store.str(application, "jobApplicationId"))) {
                        JsonObject stage = c.store().find("higher/stages", "stageName", Store.str(move, "stageName"));
                        if (stage != null && !"Closed".equals(Store.str(stage, "status"))) Store.merge(application, Store.obj("stageId", stage.get("stageId"), "currentStage", stage.get("stageName")));
                    }
                }
                // one hired (5) stands at the closed "Hired" stage, as closing them there puts them
                JsonObject hired = "5".equals(c.param("Status")) ? c.store().find("higher/stages", "stageName", "Hired") : null;
                if (hired != null) moveTo(c, c.user(), application, hired, application.get("jobApplicationId"), application.get("vacancyId"), application.get("id"));
                return Store.merge(application, Store.obj("jobApplicationStatusId", number(c.param("Status"))));
            }
            JsonObject resume = c.store().find("higher/resumes", "potentialCandidateId", c.param("PotentialCandidateId"));
            JsonObject application = keep(c, "higher/applications", Store.obj("vacancyId", number(c.param("VacancyId")),
                    "name", resume == null ? null : resume.get("name"), "email", resume == null ? null : resume.get("email"),
                    "createdBy", name(c.user()), "handshakeStatus", "Required"), "jobApplicationId");
            // a candidate a recruiter adds has not applied: the candidate's interest is still to be confirmed (the handshake)
            application.add("id", Store.tree(number(c.param("PotentialCandidateId"))));
            return application;
        });
        // resumes naming a word of the vacancy's title that are not its candidates yet
        s.on("POST", API + "vacancy/get-suggessted-candidates", c -> {
            c.user();
            JsonArray out = new JsonArray();
            for (JsonObject resume : c.store().table("higher/resumes")) {
                boolean named = false;
                for (String word : String.valueOf(c.param("MainKeyword")).split("\\s+")) named |= word.length() > 2 && Store.mentions(resume, word);
                boolean applied = false;
                for (JsonObject application : c.store().where("higher/applications", "vacancyId", c.param("VacancyId"))) {
                    applied |= Store.same(Store.str(application, "id"), Store.str(resume, "potentialCandidateId"));
                }
                if (named && !applied) out.add(Store.obj("id", resume.get("potentialCandidateId"), "name", resume.get("name"), "email", resume.get("email"),
                        "vacancyId", number(c.param("VacancyId")), "isSuggessted", true));
            }
            return out;
        });
        // the candidate agreed (Done) or the handshake was revoked (Required)
        s.on("POST", API + "jobapplication/set-handshakestatus", c -> {
            JsonObject application = found(c, "higher/applications", "jobApplicationId", c.param("jobApplicationId"));
            application.addProperty("handshakeStatus", Boolean.parseBoolean(c.param("isCandidateInterested")) ? "Done" : "Required");
            return Answer.string("Success");
        });
        // the organisation's message of a type (Email, LinkedIn), as its admins wrote it, with the vacancy's link when it asks for one
        s.on("GET", API + "settingtemplate/get-by-type/{type}/{vacancyId}", c -> {
            JsonObject vacancy = found(c, "higher/vacancies", "id", c.var("vacancyId"));
            JsonObject template = found(c, "higher/templates", "type", c.var("type")).deepCopy();
            JsonElement link = Store.get(template, "isVacancyLink");
            if (link != null && link.isJsonPrimitive() && link.getAsBoolean()) {
                template.addProperty("vacancyLink", StandInServer.BASE + "higher/invitation/" + Store.str(invitation(c, vacancy, null), "id"));
            }
            return template;
        });
        // the message sent to the candidate's address (in the outbox)
        s.on("POST", API + "settingtemplate/send", c -> {
            found(c, "higher/vacancies", "id", c.param("VacancyId"));
            JsonObject candidate = c.store().find("higher/resumes", "potentialCandidateId", c.param("PotentialCandidateID"));
            if (candidate == null) candidate = found(c, "higher/jobseekers", "potentialCandidateId", c.param("PotentialCandidateID"));
            String to = Store.str(candidate, "email") != null ? Store.str(candidate, "email") : Store.str(candidate, "emailAddress");
            if (to == null) throw Answer.of(400, Store.obj("Message", "The candidate has no e-mail address."));
            c.store().add("outbox", Store.obj("To", to, "Subject", c.param("Subject"), "Text", c.param("Body"), "Type", c.param("Type"),
                    "SentOn", java.time.Instant.now().toString()));
            return Store.obj();
        });
        s.on("GET", API + "jobapplicationstage/get-all-stages/{vacancyId}", c -> {
            c.user();
            return Store.array(c.store().table("higher/stages"));
        });
        s.on("POST", API + "vacancy/get-candidates-v4", c -> {
            c.user();
            JsonObject wanted = Store.obj("vacancyId", c.param("vacancyId"), "keyword", c.param("keyword"));
            List<JsonObject> rows = new ArrayList<>();
            // the newest applications first
            for (JsonObject application : Rest.filter(c.store().table("higher/applications"), wanted)) rows.add(0, candidate(c, application));
            return paged(c, rows, "candidates");
        });
        // a recruiter's or an agency's applications (its profile's Applications list), per tab, and how many each tab holds
        s.on("POST", API + "jobapplication/get-jobapplicationsv2", c -> {
            c.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject application : applicationsOf(c, c.param("profileName"), c.param("agencyId"), c.param("idenediKey"))) {
                String tab = c.param("tabName");
                if ((tab == null || tab.equals("All") || tab.equals(tab(c, application))) && Store.mentions(application, c.param("keyword"))) rows.add(candidate(c, application));
            }
            return paged(c, rows, "candidates");
        });
        // the organisation's applications (its own profile's Applications list): those to the vacancies its members posted
        s.on("POST", API + "jobapplication/get-jobapplications", c -> {
            c.user();
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> members = c.store().where("memberships", "GroupIdenedi", c.param("groupId"));
            for (JsonObject application : c.store().table("higher/applications")) {
                JsonObject vacancy = c.store().find("higher/vacancies", "id", Store.str(application, "vacancyId"));
                boolean member = false;
                if (vacancy != null) for (JsonObject m : members) member |= Store.same(Store.str(m, "UserIdenedi"), Store.str(vacancy, "creator"));
                if (member && Store.mentions(application, c.param("keyword"))) rows.add(0, candidate(c, application));
            }
            return paged(c, rows, "candidates");
        });
        s.on("POST", API + "jobapplication/get-jobapplications-count", c -> {
            c.user();
            JsonObject out = Store.obj("allCount", 0, "potentialCount", 0, "offersCount", 0, "archivedCount", 0);
            for (JsonObject application : applicationsOf(c, c.param("profileName"), c.param("agencyId"), c.param("idenediKey"))) {
                for (String count : List.of("allCount", tab(c, application).toLowerCase() + "Count")) out.addProperty(count, out.get(count).getAsInt() + 1);
            }
            return out;
        });
        // the candidates filter's stage tree: the open stages and the closed ones, each with its candidates counted (those of
        // the vacancy when one is named; a candidate not moved yet counts as open), and the stages a candidate can be closed at
        for (String filter : List.of("get-stages-for-filter-v2", "get-candidate-stages-for-filter")) {
            s.on("POST", API + "jobapplicationstage/" + filter, c -> {
                c.user();
                JsonArray open = new JsonArray(), closed = new JsonArray(), closedAt = new JsonArray();
                int[] counts = new int[2];
                for (JsonObject application : c.store().table("higher/applications")) {
                    if (c.param("vacancyId") == null || c.param("vacancyId").equals("0") || Store.same(Store.str(application, "vacancyId"), c.param("vacancyId"))) counts[0]++;
                }
                for (JsonObject stage : c.store().table("higher/stages")) {
                    int count = 0;
                    for (JsonObject application : c.store().where("higher/applications", "stageId", Store.str(stage, "stageId"))) {
                        if (c.param("vacancyId") == null || c.param("vacancyId").equals("0") || Store.same(Store.str(application, "vacancyId"), c.param("vacancyId"))) count++;
                    }
                    boolean isClosed = "Closed".equals(Store.str(stage, "status"));
                    (isClosed ? closed : open).add(Store.obj("stageId", stage.get("stageId"), "name", stage.get("stageName"), "stageName", stage.get("stageName"), "candidateCount", count));
                    if (!isClosed) closedAt.add(stage);
                    if (isClosed) counts[1] += count;
                }
                return Store.array(List.of(Store.obj("id", 1, "name", "Open", "candidateCount", counts[0] - counts[1], "openStatus", open),
                        Store.obj("id", 2, "name", "Closed", "candidateCount", counts[1], "closedStages", closed, "closedAtList", closedAt)));
            });
        }
        s.on("GET", API + "jobapplicationstage/get-stages-history/{vacancyId}/{pcId}", c -> {
            c.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject move : c.store().where("higher/stagehistory", "pcId", c.var("pcId"))) {
                if (Store.same(Store.str(move, "vacancyId"), c.var("vacancyId"))) rows.add(0, move);
            }
            return Store.array(rows);
        });
    }

    /**
     * A candidate as the pipeline lists read it: the application with its vacancy's name, its status (open until the
     * recruiters act), the stage it was last moved to, the comments on the candidate, its expected salary's currency, and the options
     * a recruiter has (a closed one's, tab 4, once at a closed stage).
     */
    private static JsonObject candidate(Call c, JsonObject application) {
        JsonObject out = application.deepCopy();
        JsonObject vacancy = c.store().find("higher/vacancies", "id", Store.str(application, "vacancyId"));
        JsonObject seeker = c.store().find("higher/jobseekers", "potentialCandidateId", Store.str(application, "id"));
        if (!out.has("jobApplicationStatusId")) out.addProperty("jobApplicationStatusId", 1);
        out.addProperty("jobApplicationStatus", APPLICATION_STATUSES.get(Store.str(out, "jobApplicationStatusId")));
        Store.merge(out, Store.obj("vacancyName", vacancy == null ? null : vacancy.get("name"), "vacancyStatus", vacancy == null ? null : vacancy.get("status"),
                "location", seeker == null ? null : seeker.get("location"), "haveLinkedIn", Store.get(seeker, "linkedInURL") != null,
                "commentCount", c.store().where("higher/comments", "potentialCandidateId", Store.str(application, "id")).size(), "expectedSalaryCurrencyCode", currency(vacancy),
                "tabId", !out.has("stageId") ? 1 : "Archived".equals(tab(c, application)) ? 4 : 3, "showOptions", true));
        return out;
    }

    /** The currency an application's expected salary is in: its vacancy's, else the dollar the apply form asks the salary in. */
    private static String currency(JsonObject vacancy) {
        String symbol = vacancy == null ? null : Store.str(vacancy, "salaryCurrencySymbol");
        return symbol != null ? symbol : "$";
    }

    /**
     * An application (if any) moved by the user to a stage: the stage it now stands at with its status (at a closed stage a
     * closed one, Hired at "Hired", else Closed; moved out of a closed stage, Open again), and the move kept in the stage history.
     */
    private static JsonObject moveTo(Call c, JsonObject user, JsonObject application, JsonObject stage, Object jobApplicationId, Object vacancyId, Object pcId) {
        boolean closed = "Closed".equals(Store.str(stage, "status"));
        if (application != null) {
            if (closed || "Archived".equals(tab(c, application))) application.addProperty("jobApplicationStatusId", !closed ? 1 : "Hired".equals(Store.str(stage, "stageName")) ? 5 : 10);
            Store.merge(application, Store.obj("stageId", stage.get("stageId"), "currentStage", stage.get("stageName"), "movedBy", name(user), "lastMovedDate", now()));
        }
        return keep(c, "higher/stagehistory", Store.obj("stageName", stage.get("stageName"), "status", stage.get("status"),
                "icon", stage.get("icon"), "movedBy", name(user), "movedOn", now(), "jobApplicationId", jobApplicationId, "vacancyId", vacancyId, "pcId", pcId), null);
    }

    /** The names of an application's statuses by their numbers. */
    private static final Map<String, String> APPLICATION_STATUSES = Map.ofEntries(Map.entry("0", "Add"), Map.entry("1", "Open"), Map.entry("2", "Qualified"),
            Map.entry("3", "Rejected"), Map.entry("4", "Disengage"), Map.entry("5", "Hired"), Map.entry("8", "Suggested"), Map.entry("9", "Candidate disengage"),
            Map.entry("10", "Closed"), Map.entry("11", "Referrer"), Map.entry("12", "Sourcing"), Map.entry("14", "Offering"));

    /** The applications, newest first, to the vacancies of an agency (agencyId), else to those the key's user posted (a recruiter's). */
    private static List<JsonObject> applicationsOf(Call c, String profile, String agencyId, String key) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject application : c.store().table("higher/applications")) {
            JsonObject vacancy = c.store().find("higher/vacancies", "id", Store.str(application, "vacancyId"));
            if (vacancy == null) continue;
            if ("Agency".equals(profile) ? Store.same(Store.str(vacancy, "agencyId"), agencyId) : Store.same(Store.str(vacancy, "creator"), key)) rows.add(0, application);
        }
        return rows;
    }

    /** The job seeker's (JobSeekerId) applications, oldest first, to the vacancies still kept, those of one tab unless All. */
    private static List<JsonObject> applicationsOf(Call c, String tab) {
        found(c, "higher/jobseekers", "potentialCandidateId", c.param("JobSeekerId"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject application : c.store().where("higher/applications", "id", c.param("JobSeekerId"))) {
            if (c.store().find("higher/vacancies", "id", Store.str(application, "vacancyId")) == null) continue;
            if (tab == null || tab.equals("All") || tab.equals(tab(c, application))) rows.add(application);
        }
        return rows;
    }

    /** The tab an application is listed under: Archived once moved to a closed stage, Offers at the Offer stage, else Potential. */
    private static String tab(Call c, JsonObject application) {
        JsonObject stage = c.store().find("higher/stages", "stageId", Store.str(application, "stageId"));
        if (stage != null && "Closed".equals(Store.str(stage, "status"))) return "Archived";
        return stage != null && "Offer".equals(Store.str(stage, "stageName")) ? "Offers" : "Potential";
    }

    /** Interviews of a candidate's application: created and updated by the schedule screens, read per candidate or by id. */
    private static void interviews(StandInServer s) {
        s.on("POST", API + "jobapplication/create-interview-v2", c -> keep(c, "higher/interviews", Store.merge(shaped(c, "Enddate", "endDate"), Store.obj("creator", c.userId())), null));
        s.on("POST", API + "jobapplication/update-interview-v2", c -> Store.merge(found(c, "higher/interviews", "id", c.param("id")), shaped(c, "Enddate", "endDate")));
        s.on("POST", API + "jobapplication/delete-interview", c -> {
            c.store().table("higher/interviews").remove(found(c, "higher/interviews", "id", c.param("Id")));
            return Answer.string("Success");
        });
        // the interview's status (done, cancelled ...) and the interviewers' rating, shown as its matching score
        s.on("POST", API + "interviewer/InterviewAction", c -> {
            found(c, "higher/interviews", "id", c.param("InterviewId")).add("interviewStatus", Store.tree(number(c.param("Status"))));
            return Store.obj();
        });
        s.on("POST", API + "interviewer/save-interviewrating", c -> {
            found(c, "higher/interviews", "id", c.param("InterviewId")).add("matchingScore", Store.get(Rest.sent(c), "InterviewRating"));
            return Store.obj();
        });
        // a candidate's interviews, those of one application when the call names it: the interviews list reads them paged,
        // the comment form (which names no application) as a plain list
        s.on("POST", API + "interviewer/get-by-candidateId", c -> {
            c.user();
            String application = c.param("jobApplicationId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject interview : c.store().where("higher/interviews", "potentialCandidateId", c.param("CandidateId"))) {
                if (application == null || application.equals("0") || Store.same(Store.str(interview, "jobApplicationId"), application)) rows.add(listedInterview(c, interview));
            }
            return application == null ? Store.array(rows) : paged(c, rows, "interviews");
        });
        s.on("GET", API + "interviewer/get-by-id-v2/{id}", c -> listedInterview(c, found(c, "higher/interviews", "id", c.var("id"))));
        for (String version : List.of("v2", "v3", "v4")) {
            // the caller's upcoming (not started yet) or closed interviews, soonest first: those they scheduled or, as a
            // job seeker, are interviewed in
            s.on("POST", API + "interviewer/get-interviews-" + version, c -> {
                c.user();
                JsonObject seeker = c.store().find("higher/jobseekers", "idenediKey", c.userId());
                boolean upcoming = !"Closed".equalsIgnoreCase(c.param("status"));
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject interview : c.store().table("higher/interviews")) {
                    if (String.valueOf(Store.str(interview, "startDate")).compareTo(now()) >= 0 != upcoming) continue;
                    if (!Store.same(Store.str(interview, "creator"), c.userId())
                            && (seeker == null || !Store.same(Store.str(interview, "potentialCandidateId"), Store.str(seeker, "potentialCandidateId")))) continue;
                    rows.add(listedInterview(c, interview));
                }
                rows.sort((a, b) -> String.valueOf(Store.str(a, "startDate")).compareTo(String.valueOf(Store.str(b, "startDate"))));
                return paged(c, rows, "interviews");
            });
        }
    }

    /** An interview as the lists and its details screen read it: its candidate's and vacancy's names, its status as they show it (scheduled until an action sets one), and its meeting link (none for an interview in person). */
    private static JsonObject listedInterview(Call c, JsonObject interview) {
        JsonObject row = interview.deepCopy();
        JsonObject application = c.store().find("higher/applications", "jobApplicationId", Store.str(interview, "jobApplicationId"));
        JsonObject vacancy = application == null ? null : c.store().find("higher/vacancies", "id", Store.str(application, "vacancyId"));
        if (application != null && !row.has("potentialCandidateName")) row.add("potentialCandidateName", application.get("name"));
        if (vacancy != null && !row.has("vacancyName")) row.add("vacancyName", vacancy.get("name"));
        String status = named(INTERVIEW_STATUSES, Store.str(interview, "interviewStatus"));
        if (Store.str(row, "interviewStatusText") == null) row.addProperty("interviewStatusText", status != null ? status : INTERVIEW_STATUSES.get(0));
        if (Store.str(row, "meetingLink") == null) row.addProperty("meetingLink", "");
        return row;
    }

    /** The kinds, media and statuses an interview is scheduled with (the organisation's lookups). */
    private static final List<String> INTERVIEW_TYPES = List.of("First interview", "Technical", "Final"),
            INTERVIEW_MEDIA = List.of("Phone", "Video call", "In person"), INTERVIEW_STATUSES = List.of("Scheduled", "Done", "Cancelled");

    /**
     * What the candidate screens show: a candidate's applications (the vacancies the interview and task forms pick
     * from), the interview lookups, and the candidate's activity, newest first: the comments, interviews and tasks
     * on the candidate under the activity list's names.
     */
    private static void activity(StandInServer s) {
        s.on("GET", API + "jobapplication/all/{id}", c -> {
            c.user();
            JsonArray out = new JsonArray();
            for (JsonObject application : c.store().table("higher/applications")) {
                if (!Store.same(Store.str(application, "id"), c.var("id"))) continue;
                JsonObject vacancy = c.store().find("higher/vacancies", "id", Store.str(application, "vacancyId"));
                out.add(Store.obj("jobApplicationId", application.get("jobApplicationId"), "vacancyId", application.get("vacancyId"),
                        "vacancyName", vacancy == null ? null : vacancy.get("name"), "stage", application.get("currentStage"), "potentialCandidateId", application.get("id")));
            }
            return out;
        });
        String[][] lookups = {{"type", "0"}, {"medium", "1"}, {"status", "2"}};
        for (String[] lookup : lookups) {
            List<String> names = List.of(INTERVIEW_TYPES, INTERVIEW_MEDIA, INTERVIEW_STATUSES).get(Integer.parseInt(lookup[1]));
            s.on("GET", API + "jobapplication/get-interview-" + lookup[0], c -> {
                c.user();
                JsonArray out = new JsonArray();
                for (int i = 0; i < names.size(); i++) out.add(Store.obj("name", names.get(i), "value", i + 1));
                return out;
            });
        }
        s.on("POST", API + "search/candidate-activity-V2", c -> {
            c.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject comment : c.store().where("higher/comments", "potentialCandidateId", c.param("candidateId"))) {
                JsonObject result = Store.merge(Store.obj("files", new JsonArray(), "text", ""), comment);
                result.add("createdByName", comment.get("createdBy"));
                rows.add(Store.obj("activityTypeId", 1, "activityType", "Comment", "createdOn", comment.get("createdOn"), "commentResult", result));
            }
            for (JsonObject interview : c.store().where("higher/interviews", "potentialCandidateId", c.param("candidateId"))) {
                JsonObject result = Store.merge(Store.obj("interviewers", new JsonArray(), "meetingLink", "", "description", ""), interview);
                result.addProperty("interviewMediumName", named(INTERVIEW_MEDIA, Store.str(interview, "interviewMedium")));
                result.addProperty("interviewStatusName", named(INTERVIEW_STATUSES, Store.str(interview, "interviewStatus")));
                rows.add(Store.obj("activityTypeId", 2, "activityType", "Interview", "createdOn", interview.get("createdOn"), "interviewResult", result));
            }
            for (JsonObject task : c.store().where("higher/tasks", "potentialCandidateId", c.param("candidateId"))) {
                rows.add(Store.obj("activityTypeId", 3, "activityType", "Task", "createdOn", task.get("createdOn"), "taskResult", Store.merge(Store.obj("description", ""), task)));
            }
            rows.sort((a, b) -> String.valueOf(Store.str(b, "createdOn")).compareTo(String.valueOf(Store.str(a, "createdOn"))));
            return Store.array(rows);
        });
    }

    /** The name a lookup's number stands for, or null. */
    private static String named(List<String> names, String number) {
        try {
            int i = (int) Double.parseDouble(number);
            return i >= 1 && i <= names.size() ? names.get(i - 1) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Comments on candidates: CreateComment answers the new comment's id, which get-by-id reads. */
    private static void comments(StandInServer s) {
        s.on("POST", API + "comments/CreateComment", c -> {
            JsonObject comment = shaped(c, "commentId", null, "candidateContactEvent", "candidateContactEventId", "files", "blobFileResult");
            Store.merge(comment, Store.obj("createdBy", name(c.user()), "canBeDeleted", true, "canBeEdit", true, "activityType", "Comment"));
            return Answer.string(Store.str(keep(c, "higher/comments", comment, null), "id"));
        });
        s.on("POST", API + "comments/update", c -> {
            Store.merge(found(c, "higher/comments", "id", c.param("commentId")), shaped(c, "commentId", null, "candidateContactEvent", "candidateContactEventId", "files", "blobFileResult"));
            return Answer.string("Success");
        });
        s.on("POST", API + "comments/DeleteComment", c -> {
            c.store().table("higher/comments").remove(found(c, "higher/comments", "id", c.param("Id")));
            return Answer.string("Success");
        });
        s.on("GET", API + "comments/get-by-id/{id}", c -> found(c, "higher/comments", "id", c.var("id")));
        s.on("GET", API + "comments/get-potentialCandidateComment/{candidateId}", c -> {
            c.user();
            List<JsonObject> rows = new ArrayList<>(c.store().where("higher/comments", "potentialCandidateId", c.var("candidateId")));
            Collections.reverse(rows);
            return Store.array(rows);
        });
    }

    /** Resumes (CVs): new-v2 gives the candidate an id, get-by-id-v2 reads the resume back under the detail screen's names. */
    private static void resumes(StandInServer s) {
        String[] names = {"LinkedInUrl", "linkedInURL", "nationalityID", "nationalityId"};
        s.on("POST", API + "resume/new-v2", c -> {
            JsonObject resume = sections(shaped(c, names));
            Store.merge(resume, Store.obj("canEdit", true, "isOwner", true));
            return named(keep(c, "higher/resumes", resume, "potentialCandidateId"));
        });
        s.on("POST", API + "resume/update-v2", c -> named(Store.merge(resume(c, c.param("potentialCandidateId")), sections(shaped(c, names)))));
        // with an application named: the resume as submitted with it, its expected salary and the files attached to it
        s.on("POST", API + "resume/get-by-id-v2", c -> {
            JsonObject resume = resume(c, c.param("id"));
            JsonObject application = c.store().find("higher/applications", "jobApplicationId", c.param("jobApplicationId"));
            if (application == null || !Store.same(Store.str(application, "id"), c.param("id"))) return resume;
            JsonArray files = new JsonArray();
            for (JsonObject file : c.store().table("higher/files")) if (inList(Store.get(application, "attachments"), Store.str(file, "fileId"))) files.add(file);
            return Store.merge(resume.deepCopy(), Store.obj("files", files, "expectedSalary", Store.get(application, "expectedSalary") == null ? null
                    : Store.obj("jobApplicationId", application.get("jobApplicationId"), "currencyId", application.get("expectedSalaryCurrencyId"),
                    "salary", application.get("expectedSalary"), "salaryUnit", application.get("salaryUnit"), "symbol", currency(c.store().find("higher/vacancies", "id", Store.str(application, "vacancyId"))))));
        });
        // the resumes a recruiter, a client (its team) or an agency added, as its profile's Resumes list reads them:
        // a row's name is the first name, the list puts the last name after it
        String[][] owners = {{"becomerecruiter/get-resumes", "becomeRecruiterId"}, {"organizationteam/get-resumes", "teamId"}, {"agency/get-resumes", "agencyId"}};
        for (String[] owner : owners) {
            s.on("POST", API + owner[0], c -> {
                c.user();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject resume : c.store().where("higher/resumes", owner[1], c.param(owner[1]))) {
                    if (Store.mentions(resume, c.param("Keyword"))) rows.add(Store.merge(Store.copy(resume), Store.obj("name", resume.get("firstName"))));
                }
                return Store.obj("resumes", Store.array(Rest.page(rows, c)), "totalResults", rows.size());
            });
        }
        // files uploaded for a comment or a resume, served at their url; a resume names its files' ids
        for (String area : List.of("comments", "resume")) {
            s.on("POST", API + area + "/upload-file", c -> {
                c.user();
                List<String> urls = c.saveFiles();
                if (urls.isEmpty()) throw Answer.of(400, Store.obj("Message", "No file was sent."));
                String url = urls.get(0);
                JsonObject file = c.store().find("files", "DownloadUrl", url);
                // with the extension and the size the file's row shows, from the file's name and length
                String name = Store.str(file, "FileName");
                double size = file.get("FileSize").getAsLong();
                int unit = 0;
                for (; size >= 1024 && unit < 3; unit++) size /= 1024;
                return c.store().add("higher/files", Store.obj("fileId", number(Store.str(file, "Id")), "fileOriginalName", name, "url", url,
                        "fileExtention", name.contains(".") ? name.substring(name.lastIndexOf('.')) : "",
                        "fileSizeText", String.format(java.util.Locale.ENGLISH, "%.2f %s", size, new String[]{"B", "KB", "MB", "GB"}[unit])));
            });
        }
        s.on("POST", API + "comments/delete-file", c -> {
            c.store().table("higher/files").remove(found(c, "higher/files", "fileId", c.param("fileId")));
            return Answer.string("Success");
        });
        // none for a candidate without a resume
        s.on("GET", API + "resume/get-files/{id}", c -> {
            c.user();
            JsonObject resume = c.store().find("higher/resumes", "potentialCandidateId", c.var("id"));
            if (resume == null) resume = c.store().find("higher/jobseekers", "potentialCandidateId", c.var("id"));
            JsonElement ids = Store.get(resume, "attachments");
            List<JsonObject> files = new ArrayList<>();
            for (JsonObject file : c.store().table("higher/files")) if (inList(ids, Store.str(file, "fileId"))) files.add(file);
            return Store.array(files);
        });
        // one section of a candidate's resume (none when the candidate has no resume)
        String[][] sections = {{"GET", "education-get/{id}", "education"}, {"GET", "get-pc-references/{id}", "references"},
                {"GET", "get-languages/{id}", "languages"}, {"POST", "skills-get", "skills"}, {"POST", "pc-positions", "employmentHistory"}};
        for (String[] section : sections) {
            s.on(section[0], API + "resume/" + section[1], c -> {
                c.user();
                JsonObject resume = c.store().find("higher/resumes", "potentialCandidateId", c.param("id"));
                if (resume == null) resume = c.store().find("higher/jobseekers", "potentialCandidateId", c.param("id"));
                JsonElement rows = resume == null ? null : Store.get(resume, section[2]);
                if (rows == null || !rows.isJsonArray()) return new JsonArray();
                // a candidate's skills are read as the vacancy skills model reads them (skillName)
                if (section[2].equals("skills")) {
                    JsonArray named = new JsonArray();
                    for (JsonElement skill : rows.getAsJsonArray()) {
                        JsonObject row = Store.copy(skill.getAsJsonObject());
                        if (!row.has("skillName")) row.add("skillName", row.get("name"));
                        named.add(row);
                    }
                    return named;
                }
                return rows;
            });
        }
    }

    /** A candidate's resume: one kept by the resume screens, else the job seeker's own profile (a job seeker's profile is their resume). */
    private static JsonObject resume(Call c, String id) {
        JsonObject resume = c.store().find("higher/resumes", "potentialCandidateId", id);
        if (resume != null) return resume;
        JsonObject profile = found(c, "higher/jobseekers", "potentialCandidateId", id);
        // its files are those its attachments name (the CV given with the profile)
        if (!profile.has("files")) {
            JsonArray files = new JsonArray();
            for (JsonObject file : c.store().table("higher/files")) if (inList(Store.get(profile, "attachments"), Store.str(file, "fileId"))) files.add(file);
            profile.add("files", files);
        }
        // a profile's resume sections are empty lists until the job seeker fills them in
        for (String list : List.of("skills", "employmentHistory", "education", "languages", "references", "contactDetails", "files")) {
            if (!profile.has(list) || !profile.get(list).isJsonArray()) profile.add(list, new JsonArray());
        }
        return profile;
    }

    /** A resume's education, employment and language entries under the names the resume screens read (Education, Position, Language). */
    private static JsonObject sections(JsonObject resume) {
        renameAll(Store.get(resume, "education"), "degreeName", "degree", "fromDate", "dateFrom", "toDate", "dateTo");
        // a language as the resume's readers name it (language, languagelevel), and as the edit form reads it back
        JsonElement languages = Store.get(resume, "languages");
        if (languages != null && languages.isJsonArray()) for (JsonElement language : languages.getAsJsonArray()) {
            if (language.isJsonObject()) Store.merge(language.getAsJsonObject(), Store.obj("language", Store.get(language.getAsJsonObject(), "languageName"),
                    "languagelevel", Store.get(language.getAsJsonObject(), "fluency")));
        }
        renameAll(Store.get(resume, "employmentHistory"), "jobTitle", "title", "organizationName", "employer", "fromDate", "dateFrom",
                "toDate", "dateTo", "isCurrentJob", "current", "PCPositionId", "id");
        return resume;
    }

    private static void renameAll(JsonElement rows, String... renames) {
        if (rows == null || !rows.isJsonArray()) return;
        for (JsonElement row : rows.getAsJsonArray()) {
            if (!row.isJsonObject()) continue;
            for (int i = 0; i + 1 < renames.length; i += 2) {
                JsonElement value = row.getAsJsonObject().remove(renames[i]);
                if (value != null) row.getAsJsonObject().add(renames[i + 1], value);
            }
        }
    }

    /** A resume's name as the detail screen shows it: first and last name. */
    private static JsonObject named(JsonObject resume) {
        resume.addProperty("name", (String.valueOf(Store.str(resume, "firstName")) + " " + String.valueOf(Store.str(resume, "lastName"))).replace("null", "").trim());
        return resume;
    }

    /** Recruiter, job seeker, agency and client profiles, and which profiles a user's key has (the module's role-based home reads it). */
    private static void profiles(StandInServer s) {
        String[] lists = {"URL", "url", "IdenediKey", "idenediKey", "ContactNumber", "contactNumber", "LocationIds", null, "AreasOfSpecialtyIds", null};
        s.on("POST", API + "becomerecruiter/add", c -> {
            JsonObject user = c.user();
            JsonObject recruiter = profile(c, shaped(c, lists));
            Store.merge(recruiter, Store.obj("firstName", Store.str(user, "FirstName"), "lastName", Store.str(user, "LastName")));
            return keep(c, "higher/recruiters", recruiter, null);
        });
        s.on("GET", API + "becomerecruiter/get-by-id/{id}", c -> withResumes(c, found(c, "higher/recruiters", "id", c.var("id")), "becomeRecruiterId"));
        String[] seeker = {"linkedin", "linkedInURL", "emailAddress", "email", "areasOfSpecialtyIds", null};
        s.on("POST", API + "JobSeekerAccount/add-jobseeker-profile", c -> jobSeeker(c, seeker));
        // a job seeker applying with their profile: the profile, and an application when a vacancy is named
        s.on("POST", API + "JobSeekerAccount/add-jobseeker-profile-v2", c -> {
            JsonObject profile = jobSeeker(c, seeker);
            if (c.param("vacancyId") != null && !c.param("vacancyId").isEmpty()) {
                JsonObject application = keep(c, "higher/applications", Store.obj("vacancyId", number(c.param("vacancyId")), "name", profile.get("name"),
                        "email", profile.get("email"), "createdBy", profile.get("name"), "expectedSalary", number(c.param("expectedSalary")),
                        "expectedSalaryCurrencyId", blank(c.param("expectedSalaryCurrencyId")) ? null : number(c.param("expectedSalaryCurrencyId")),
                        "salaryUnit", blank(c.param("salaryUnit")) ? null : number(c.param("salaryUnit")),
                        "attachments", Store.get(Rest.sent(c), "attachments")), "jobApplicationId");
                application.add("id", profile.get("potentialCandidateId"));
            }
            return Answer.string(Store.str(profile, "potentialCandidateId"));
        });
        // a job seeker's own applications (the Applications tab): the vacancies applied to, per tab, newest first unless
        // asked oldest first, and how many each tab holds
        s.on("POST", API + "JobSeeker/get-jobapplications", c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject application : applicationsOf(c, c.param("TabName"))) {
                JsonObject vacancy = c.store().find("higher/vacancies", "id", Store.str(application, "vacancyId"));
                if (!Store.mentions(vacancy, c.param("keyword"))) continue;
                String on = Store.str(application, "createdOn");
                JsonObject row = Store.merge(listed(c, vacancy, false), Store.obj("jobApplicationId", application.get("jobApplicationId"),
                        "appliedOn", on != null && !on.contains(".") ? on + ".000" : on, "expectedSalary", application.get("expectedSalary"),
                        "jobApplicationStatusId", application.has("jobApplicationStatusId") ? application.get("jobApplicationStatusId") : Store.tree(1),
                        "jobApplicationStatus", application.has("currentStage") ? application.get("currentStage") : Store.tree("Open"),
                        "interviewCount", c.store().where("higher/interviews", "jobApplicationId", Store.str(application, "jobApplicationId")).size()));
                if ("Oldest".equals(c.param("sortBy"))) rows.add(row);
                else rows.add(0, row);
            }
            return paged(c, rows, "vacancies");
        });
        s.on("POST", API + "JobSeeker/get-jobapplications-count", c -> {
            JsonObject out = Store.obj("allCount", 0, "potentialCount", 0, "offersCount", 0, "archivedCount", 0);
            for (JsonObject application : applicationsOf(c, "All")) {
                for (String count : List.of("allCount", tab(c, application).toLowerCase() + "Count")) out.addProperty(count, out.get(count).getAsInt() + 1);
            }
            return out;
        });
        // a job seeker with their CV as its file: the one they last sent as such, on registering or applying
        s.on("GET", API + "JobSeeker/get-by-id/{id}", c -> withCv(c, found(c, "higher/jobseekers", "potentialCandidateId", c.var("id"))));
        s.on("GET", API + "JobSeeker/get-jobSeeker-detail/{idenediKey}", c -> withCv(c, found(c, "higher/jobseekers", "idenediKey", c.var("idenediKey"))));
        // the days after an offer are a number, none when the form sends them blank
        s.on("POST", API + "JobSeekerAccount/update-availability", c -> Store.merge(found(c, "higher/jobseekers", "potentialCandidateId", c.param("potentialCandidateId")),
                Store.merge(shaped(c), Store.obj("availabilityDaysAfterOffer", blank(c.param("availabilityDaysAfterOffer")) ? null : number(c.param("availabilityDaysAfterOffer"))))));
        s.on("POST", API + "JobSeekerAccount/change-notification-settings", c -> {
            found(c, "higher/jobseekers", "potentialCandidateId", c.param("potentialCandidateId"));
            c.store().remove("higher/notificationsettings", "potentialCandidateId", c.param("potentialCandidateId"));
            return c.store().add("higher/notificationsettings", shaped(c));
        });
        // a job seeker's settings, or until they change them the defaults: no e-mails, no contract type or work time
        // asked for, and the specialities of their profile
        s.on("POST", API + "JobSeekerAccount/get-notification-settings", c -> {
            JsonObject profile = found(c, "higher/jobseekers", "potentialCandidateId", c.param("potentialCandidateId"));
            JsonObject settings = c.store().find("higher/notificationsettings", "potentialCandidateId", c.param("potentialCandidateId"));
            if (settings != null) return settings;
            JsonArray specialities = new JsonArray();
            if (Store.get(profile, "areasOfSpecialties") instanceof JsonArray) {
                for (JsonElement area : (JsonArray) Store.get(profile, "areasOfSpecialties")) specialities.add(Store.get(area.getAsJsonObject(), "id"));
            }
            return Store.obj("potentialCandidateId", profile.get("potentialCandidateId"), "notifyVacancyMatchStatus", 0, "workTimeId", 0,
                    "contractTypeID", 0, "areasOfSpecialityIds", specialities);
        });
        s.on("POST", API + "agency/add-v2", c -> keep(c, "higher/agencies", profile(c, shaped(c, lists)), "agencyId"));
        // a client's profile is a team of the organisation (read by get-team-by-id)
        s.on("POST", API + "organizationteam/add-v3", c -> keep(c, "higher/teams", profile(c, shaped(c, lists)), "teamId"));
        s.on("POST", API + "agency/update", c -> Store.merge(found(c, "higher/agencies", "id", c.param("id")), shaped(c, lists)));
        s.on("GET", API + "agency/get-by-id/{id}", c -> withResumes(c, found(c, "higher/agencies", "id", c.var("id")), "agencyId"));
        // an agency's owner deactivates or reactivates it (its status as its profile shows it); nobody else can
        s.on("POST", API + "agency/set-status", c -> {
            JsonObject agency = found(c, "higher/agencies", "id", c.param("agencyId"));
            if (!Store.same(Store.str(agency, "idenediKey"), c.userId())) throw Answer.of(403, Store.obj("Message", "Only the agency's owner can change it."));
            agency.addProperty("status", c.param("status"));
            return Store.obj();
        });
        // asked without a token too: the module asks it when its own sign-in fails (HigherModuleInitailizer)
        s.on("GET", API + "agency/details/{idenediKey}", c -> {
            JsonObject agency = c.store().find("higher/agencies", "idenediKey", c.var("idenediKey"));
            JsonObject recruiter = c.store().find("higher/recruiters", "idenediKey", c.var("idenediKey"));
            JsonObject jobSeeker = c.store().find("higher/jobseekers", "idenediKey", c.var("idenediKey"));
            JsonObject client = c.store().find("higher/teams", "idenediKey", c.var("idenediKey"));
            return Store.obj("agency", agency == null ? null : Store.obj("agencyId", agency.get("id"), "status", agency.get("status")),
                    "jobSeeker", jobSeeker == null ? null : Store.obj("jobSeekerId", jobSeeker.get("id"), "status", jobSeeker.get("status")),
                    "client", client == null ? null : Store.obj("teamId", client.get("id"), "status", client.get("status")),
                    "recruiter", recruiter == null ? null : Store.obj("id", recruiter.get("id"), "status", recruiter.get("status")));
        });
    }

    /** The recruitment organisation's teams: add keeps the team with its members, get-all-teams lists them. */
    private static void teams(StandInServer s) {
        s.on("POST", API + "organizationteam/add", c -> counted(keep(c, "higher/teams", shaped(c), null)));
        s.on("POST", API + "organizationteam/update", c -> counted(Store.merge(found(c, "higher/teams", "id", c.param("id")), shaped(c))));
        s.on("GET", API + "organizationteam/get-all-teams", c -> {
            c.user();
            return Store.array(c.store().table("higher/teams"));
        });
        s.on("GET", API + "organizationteam/get-team-by-id/{id}", c -> {
            JsonObject team = counted(withResumes(c, found(c, "higher/teams", "id", c.var("id")), "teamId"));
            team.addProperty("projectCount", c.store().where("higher/projects", "teamId", c.var("id")).size());
            team.addProperty("vacancyCount", c.store().where("higher/vacancies", "teamId", c.var("id")).size());
            return team;
        });
    }

    /** Tasks on candidates: those the signed-in user made (Owned) or the others made (Assigned), or one candidate's. */
    private static void tasks(StandInServer s) {
        s.on("POST", API + "task/CreateTask", c -> {
            JsonObject task = shaped(c);
            Store.merge(task, Store.obj("assignedBy", name(c.user()), "creator", c.userId()));
            return keep(c, "higher/tasks", task, "taskId");
        });
        for (String action : List.of("UpdateTask", "TaskAction")) {
            s.on("POST", API + "task/" + action, c -> Store.merge(found(c, "higher/tasks", "taskId", c.param("TaskId")), shaped(c)));
        }
        s.on("POST", API + "task/DeleteTask", c -> {
            c.store().table("higher/tasks").remove(found(c, "higher/tasks", "id", c.param("Id")));
            return Answer.string("Success");
        });
        s.on("POST", API + "task/get-tasks-v2", c -> {
            boolean owned = !"Assigned".equalsIgnoreCase(c.param("status"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject task : c.store().table("higher/tasks")) if (Store.same(Store.str(task, "creator"), c.userId()) == owned) rows.add(listedTask(c, task));
            return paged(c, rows, "tasks");
        });
        s.on("POST", API + "task/get-Candidate-tasks", c -> {
            c.user();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject task : c.store().where("higher/tasks", "potentialCandidateId", c.param("potentialCandidateId"))) rows.add(listedTask(c, task));
            return paged(c, rows, "tasks");
        });
    }

    /** The task forms' priorities and statuses by number. */
    private static final List<String> TASK_PRIORITIES = List.of("Low", "Medium", "High"), TASK_STATUSES = List.of("Open", "Completed", "Cancel", "Close");

    /** A task as the task lists read it: its priority and status by name, its candidate's, vacancy's and owner's names. */
    private static JsonObject listedTask(Call c, JsonObject task) {
        JsonObject row = task.deepCopy();
        JsonObject application = c.store().find("higher/applications", "jobApplicationId", Store.str(task, "jobApplicationId"));
        JsonObject vacancy = application == null ? null : c.store().find("higher/vacancies", "id", Store.str(application, "vacancyId"));
        JsonObject owner = c.store().find("higher/users", "id", Store.str(task, "ownerId"));
        String status = named(TASK_STATUSES, Store.str(task, "status"));
        return Store.merge(row, Store.obj("taskPriority", named(TASK_PRIORITIES, Store.str(task, "priority")), "taskStatus", status != null ? status : TASK_STATUSES.get(0),
                "candidateName", application == null ? null : application.get("name"), "vacancyId", vacancy == null ? null : vacancy.get("id"),
                "vacancyName", vacancy == null ? null : vacancy.get("name"), "ownerName", owner == null ? null : name(owner)));
    }

    /** A vacancy's tags and the ones given to its candidates. */
    private static void tags(StandInServer s) {
        s.on("POST", API + "vacancytags/AddVacancyTag", c -> keep(c, "higher/tags", shaped(c, "vacancyTagText", "tagName"), "myTagId"));
        s.on("POST", API + "vacancytags/UpdateVacancyTag", c -> Store.merge(found(c, "higher/tags", "id", c.param("VacancyTagId")), shaped(c, "vacancyTagText", "tagName", "VacancyTagId", null)));
        s.on("POST", API + "vacancytags/DeleteVacancyTag", c -> {
            c.store().table("higher/tags").remove(found(c, "higher/tags", "id", c.param("id")));
            c.store().remove("higher/candidatetags", "vacancyTagId", c.param("id"));
            return Store.obj();
        });
        s.on("POST", API + "vacancytags/AddVacancyCandidateTags", c -> {
            found(c, "higher/tags", "id", c.param("vacancyTagId"));
            return keep(c, "higher/candidatetags", Store.obj("vacancyTagId", number(c.param("vacancyTagId")), "potentialCandidateId", number(c.param("potentialCandidateID"))), null);
        });
        s.on("POST", API + "vacancytags/DeleteVacancyCandidateTags", c -> {
            c.user();
            for (JsonObject given : c.store().where("higher/candidatetags", "vacancyTagId", c.param("vacancyTagId"))) {
                if (Store.same(Store.str(given, "potentialCandidateId"), c.param("potentialCandidateID"))) c.store().table("higher/candidatetags").remove(given);
            }
            return Store.obj();
        });
        s.on("GET", API + "vacancytags/get-vacancytagbyvacancyId/{vacancyId}", c -> {
            c.user();
            return Store.array(c.store().where("higher/tags", "vacancyId", c.var("vacancyId")));
        });
        // the vacancy's tags, each enabled when the candidate has it
        s.on("GET", API + "vacancytags/get-vacancytagbyCandidateId/{vacancyId}/{candidateId}", c -> {
            c.user();
            JsonArray out = new JsonArray();
            for (JsonObject tag : c.store().where("higher/tags", "vacancyId", c.var("vacancyId"))) {
                JsonObject given = null;
                for (JsonObject g : c.store().where("higher/candidatetags", "vacancyTagId", Store.str(tag, "id"))) {
                    if (Store.same(Store.str(g, "potentialCandidateId"), c.var("candidateId"))) given = g;
                }
                out.add(Store.merge(tag.deepCopy(), Store.obj("isEnabled", given != null, "vacancyCandidateTagId", given == null ? 0 : given.get("id"))));
            }
            return out;
        });
    }

    /**
     * Ratings of a candidate's skills: each user's rate of a skill (a tag) kept once, cleared by its id; the candidate's
     * details list each skill with its mean rate and count, clearable by the user who rated it. A candidate's interview
     * rating sets are those kept for the candidate (none until an interview's sets are filled in).
     */
    private static void ratings(StandInServer s) {
        s.on("POST", API + "tags/AddRatedTag", c -> {
            JsonObject user = c.user();
            JsonElement tag = Store.get(Rest.sent(c), "Tag");
            String text = tag != null && tag.isJsonObject() ? Store.str(tag.getAsJsonObject(), "text") : null;
            if (text == null || text.trim().isEmpty()) throw Answer.of(400, Store.obj("Message", "The skill is missing."));
            for (JsonObject old : c.store().where("higher/ratings", "potentialCandidateId", c.param("PotentialCandidateId"))) {
                if (Store.same(Store.str(old, "ratedBy"), c.userId()) && text.equalsIgnoreCase(Store.str(old, "tagName"))) c.store().table("higher/ratings").remove(old);
            }
            JsonObject rating = keep(c, "higher/ratings", Store.obj("potentialCandidateId", number(c.param("PotentialCandidateId")), "tagName", text,
                    "rate", number(c.param("Rate")), "ratedBy", c.userId(), "ratedByName", name(user)), null);
            return Answer.string(Store.str(rating, "id"));
        });
        s.on("POST", API + "tags/ClearRatedTag", c -> {
            JsonObject rating = found(c, "higher/ratings", "id", c.param("Id"));
            if (!Store.same(Store.str(rating, "ratedBy"), c.userId())) throw Answer.of(403, Store.obj("Message", "Only who rated it can clear a rating."));
            c.store().table("higher/ratings").remove(rating);
            return Answer.string("Success");
        });
        s.on("GET", API + "search/candidate/{id}", c -> {
            c.user();
            JsonObject candidate = c.store().find("higher/resumes", "potentialCandidateId", c.var("id"));
            if (candidate == null) candidate = found(c, "higher/jobseekers", "potentialCandidateId", c.var("id"));
            List<String> skills = new ArrayList<>();
            JsonArray tags = new JsonArray();
            List<JsonObject> ratings = c.store().where("higher/ratings", "potentialCandidateId", c.var("id"));
            for (JsonObject rating : ratings) {
                String skill = Store.str(rating, "tagName");
                if (skills.contains(skill.toLowerCase())) continue;
                skills.add(skill.toLowerCase());
                double sum = 0;
                int count = 0;
                JsonObject mine = null;
                for (JsonObject other : ratings) {
                    if (!skill.equalsIgnoreCase(Store.str(other, "tagName"))) continue;
                    sum += other.get("rate").getAsDouble();
                    count++;
                    if (Store.same(Store.str(other, "ratedBy"), c.userId())) mine = other;
                }
                tags.add(Store.obj("tagName", skill, "score", sum / count, "count", count, "canBeCleared", mine != null, "myTagId", mine == null ? 0 : mine.get("id")));
            }
            return Store.obj("id", candidate.get("potentialCandidateId"), "name", candidate.get("name"), "tags", tags);
        });
        s.on("GET", API + "set/get-candidateset/{candidateId}", c -> {
            c.user();
            return Store.array(c.store().where("higher/candidatesets", "potentialCandidateId", c.var("candidateId")));
        });
    }

    /** The organisation's users: invited, then activated, deactivated, invited again or their invitation cancelled. */
    private static void users(StandInServer s) {
        s.on("POST", API + "account/invite", c -> {
            JsonObject user = shaped(c);
            Store.merge(user, Store.obj("status", "Invited", "name", (String.valueOf(Store.str(user, "firstName")) + " " + String.valueOf(Store.str(user, "lastName"))).replace("null", "").trim()));
            return Answer.string(Store.str(keep(c, "higher/users", user, null), "id"));
        });
        for (String[] action : new String[][]{{"ActivateUser", "Active"}, {"DeactivateUser", "Inactive"}, {"ReInviteUser", "Invited"}}) {
            s.on("POST", API + "recruiteradmin/" + action[0], c -> {
                found(c, "higher/users", "id", c.param("Id")).addProperty("status", action[1]);
                return Answer.string("Success");
            });
        }
        s.on("POST", API + "recruiteradmin/CancelInvitation", c -> {
            c.store().table("higher/users").remove(found(c, "higher/users", "id", c.param("Id")));
            return Answer.string("Success");
        });
        for (String list : List.of("get-users", "GetColleagues")) {
            s.on("POST", API + "recruiteradmin/" + list, c -> {
                c.user();
                String key = c.param("Key");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject user : c.store().table("higher/users")) if (key == null || key.equalsIgnoreCase("All") || Store.mentions(user, key)) rows.add(user);
                return paged(c, rows, "recruiters");
            });
        }
        // who may own a vacancy's tasks: the organisation's users
        s.on("GET", API + "recruiteradmin/get-owners/{vacancyId}", c -> {
            found(c, "higher/vacancies", "id", c.var("vacancyId"));
            List<JsonObject> users = c.store().table("higher/users");
            return Store.obj("recruiters", Store.array(users), "totalCount", users.size());
        });
        s.on("POST", API + "recruiteradmin/get-all-users", c -> {
            c.user();
            return Store.array(c.store().table("higher/users"));
        });
        // the users a team names
        s.on("POST", API + "organizationteam/get-team-users-v2", c -> {
            JsonObject team = found(c, "higher/teams", "id", c.param("teamId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject user : c.store().table("higher/users")) if (inList(Store.get(team, "userIds"), Store.str(user, "id"))) rows.add(user);
            return paged(c, rows, "recruiters");
        });
    }

    /** Members of agencies and teams: users linked to one, listed, removed, and those who could still be linked. */
    private static void members(StandInServer s) {
        String[][] groups = {{"agency", "higher/agencies", "AgencyId", "add-existinguser-to-agency"}, {"organizationteam", "higher/teams", "teamId", "add-existinguser-to-team"}};
        for (String[] group : groups) {
            s.on("POST", API + group[0] + "/" + group[3], c -> {
                JsonObject row = found(c, group[1], "id", c.param(group[2]));
                JsonArray ids = Store.get(row, "userIds") instanceof JsonArray ? (JsonArray) Store.get(row, "userIds") : new JsonArray();
                JsonElement sent = Store.get(Rest.sent(c), "userIds");
                if (sent != null && sent.isJsonArray()) for (JsonElement id : sent.getAsJsonArray()) if (!inList(ids, id.getAsString())) ids.add(id);
                row.add("userIds", ids);
                // an agency's members count its owner too
                if (group[0].equals("agency")) row.addProperty("memberCount", ids.size() + 1);
                else row.addProperty("userCount", ids.size());
                return Answer.string("Success");
            });
            // the organisation's users not yet linked to it
            s.on("GET", API + group[0] + "/link-users/{id}", c -> {
                JsonElement ids = Store.get(found(c, group[1], "id", c.var("id")), "userIds");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject user : c.store().table("higher/users")) if (!inList(ids, Store.str(user, "id"))) rows.add(user);
                return group[0].equals("agency") ? Store.array(rows) : paged(c, rows, "recruiters");
            });
        }
        s.on("POST", API + "agency/get-users", c -> {
            JsonElement ids = Store.get(found(c, "higher/agencies", "id", c.param("AgencyId")), "userIds");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject user : c.store().table("higher/users")) if (inList(ids, Store.str(user, "id")) && Store.mentions(user, c.param("keyword"))) rows.add(user);
            return paged(c, rows, "recruiters");
        });
        s.on("POST", API + "agency/remove-user", c -> {
            JsonObject agency = found(c, "higher/agencies", "id", c.param("AgencyId"));
            JsonArray kept = new JsonArray();
            if (Store.get(agency, "userIds") instanceof JsonArray) for (JsonElement id : (JsonArray) Store.get(agency, "userIds")) if (!Store.same(id.getAsString(), c.param("UserId"))) kept.add(id);
            agency.add("userIds", kept);
            agency.addProperty("memberCount", kept.size() + 1);
            return Store.obj();
        });
    }

    private static boolean inList(JsonElement list, String id) {
        if (list == null || !list.isJsonArray()) return false;
        for (JsonElement e : list.getAsJsonArray()) if (Store.same(e.getAsString(), id)) return true;
        return false;
    }

    /** A client's projects. */
    private static void projects(StandInServer s) {
        s.on("POST", API + "Project/add", c -> Answer.string(Store.str(keep(c, "higher/projects", shaped(c), null), "id")));
        s.on("POST", API + "Project/update", c -> {
            Store.merge(found(c, "higher/projects", "id", c.param("id")), shaped(c));
            return Answer.string(c.param("id"));
        });
        s.on("POST", API + "Project/get-all", c -> {
            c.user();
            return paged(c, Rest.filter(c.store().table("higher/projects"), Store.obj("teamId", c.param("teamId"))), "projects");
        });
    }

    /**
     * The organisations a group admin connects the recruitment app with (its add-on's setup, signed in to this API with
     * the user's name and password): one for each group of the user's whose Higher add-on names one, called after the
     * group; and an organisation's teams, those of the API's team table (one organisation here).
     */
    private static void organizations(StandInServer s) {
        s.on("POST", API + "organization/get-organizations", c -> {
            c.user();
            JsonArray out = new JsonArray();
            for (JsonObject m : c.store().where("memberships", "UserIdenedi", c.userId())) {
                JsonObject addOn = c.store().find("group/" + Store.str(m, "GroupIdenedi") + "/addon", "Type", "Higher");
                JsonObject group = c.store().find("groups", "Idenedi", Store.str(m, "GroupIdenedi"));
                JsonElement props = addOn == null ? null : Store.get(addOn, "PublicProperties");
                String id = props instanceof JsonObject ? Store.str((JsonObject) props, "organziationId") : null;
                if (id == null || group == null) continue;
                out.add(Store.obj("id", Long.parseLong(id), "name", Store.str(group.getAsJsonObject("Profile"), "FirstName"), "userId", 0, "logoFileId", 0, "numberOfEmployees", 0));
            }
            return out;
        });
        s.on("GET", API + "organizationteam/get-teams/{orgId}", c -> {
            c.user();
            JsonArray out = new JsonArray();
            for (JsonObject team : c.store().table("higher/teams")) out.add(Store.obj("id", team.get("id"), "name", team.get("name")));
            return out;
        });
    }

    /** One page of rows as the list answers wrap them: the rows under name, with the total and the page's size. */
    private static JsonObject paged(Call c, List<JsonObject> rows, String name) {
        int size = Rest.number(c, 10, "pageSize");
        JsonObject out = Store.obj(name, Store.array(Rest.page(rows, c)), "totalCount", rows.size(), "pageSize", size);
        out.addProperty("maxPages", (rows.size() + size - 1) / Math.max(size, 1));
        return out;
    }

    /** A team with the count of the members it names. */
    private static JsonObject counted(JsonObject team) {
        team.addProperty("userCount", Store.get(team, "userIds") instanceof JsonArray ? ((JsonArray) Store.get(team, "userIds")).size() : 0);
        return team;
    }

    // What the routes above share

    /** What the call sent, each name starting in lower case as the app's models read it, then renamed in pairs (old, new; a null new drops it). */
    private static JsonObject shaped(Call c, String... renames) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : Rest.sent(c).entrySet()) {
            String key = e.getKey();
            boolean drop = false;
            for (int i = 0; i + 1 < renames.length; i += 2) {
                if (renames[i].equalsIgnoreCase(key)) {
                    drop = renames[i + 1] == null;
                    key = drop ? key : renames[i + 1];
                }
            }
            if (drop) continue;
            if (key.equals(e.getKey())) key = Character.toLowerCase(key.charAt(0)) + key.substring(1);
            out.add(key, e.getValue().deepCopy());
        }
        return out;
    }

    private static JsonObject withCv(Call c, JsonObject seeker) {
        JsonObject cv = null;
        for (JsonObject file : c.store().table("higher/files")) if (inList(Store.get(seeker, "cv"), Store.str(file, "fileId"))) cv = file;
        return Store.merge(Store.copy(seeker), Store.obj("file", cv));
    }

    /** Keeps the job seeker profile a call sends (one per user key) under the detail screen's names. */
    private static JsonObject jobSeeker(Call c, String[] names) {
        JsonObject sent = shaped(c, names);
        sent.remove("vacancyId");
        sent.addProperty("name", (String.valueOf(Store.str(sent, "firstName")) + " " + String.valueOf(Store.str(sent, "lastName"))).replace("null", "").trim());
        sent.add("areasOfSpecialties", objects(Store.get(Rest.sent(c), "areasOfSpecialtyIds")));
        sent.addProperty("status", "Active");
        // the CV sent as such, under its own name: the resume's Attachments replace the attachments with every file on the resume
        if (Store.get(Rest.sent(c), "attachments") != null) sent.add("cv", Store.get(Rest.sent(c), "attachments").deepCopy());
        // the place named by its id, and the expected salary as the resume reads it (a salary and its unit)
        JsonObject place = c.store().find("higher/locations", "locationId", Store.str(sent, "locationId"));
        sent.add("location", place == null ? null : place.get("locationName"));
        sent.add("expectedSalary", blank(c.param("expectedSalary")) ? null : Store.obj("salary", number(c.param("expectedSalary")),
                "salaryUnit", blank(c.param("salaryUnit")) ? null : number(c.param("salaryUnit"))));
        JsonObject old = c.store().find("higher/jobseekers", "idenediKey", c.param("idenediKey"));
        return old != null ? Store.merge(old, sent) : keep(c, "higher/jobseekers", sent, "potentialCandidateId");
    }

    /** A profile's places and specialities as the objects the models hold, and its status. */
    private static JsonObject profile(Call c, JsonObject row) {
        row.add("locations", objects(Store.get(Rest.sent(c), "LocationIds")));
        row.add("areasOfSpecialties", objects(Store.get(Rest.sent(c), "AreasOfSpecialtyIds")));
        Store.merge(row, Store.obj("status", "Active", "memberCount", 1, "candidateAppliedCount", 0));
        return row;
    }

    /** A recruiter's, client's or agency's profile with the number of resumes stored under its id (owner: the resumes' name for it); a recruiter's or agency's with its applications counted. */
    private static JsonObject withResumes(Call c, JsonObject profile, String owner) {
        profile.addProperty("resumeCount", c.store().where("higher/resumes", owner, Store.str(profile, "id")).size());
        if (!owner.equals("teamId")) profile.addProperty("candidateAppliedCount", applicationsOf(c, owner.equals("agencyId") ? "Agency" : "Recruiter", Store.str(profile, "id"), Store.str(profile, "idenediKey")).size());
        return profile;
    }

    private static JsonArray objects(JsonElement ids) {
        JsonArray out = new JsonArray();
        if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) out.add(Store.obj("id", id));
        return out;
    }

    /** Keeps a new row of the signed-in user's under a new "id" (also under alias), with when it was made. */
    private static JsonObject keep(Call c, String table, JsonObject row, String alias) {
        c.user();
        row.remove("id");
        c.store().insert(table, "id", row, true);
        if (alias != null) row.add(alias, row.get("id"));
        row.addProperty("createdOn", now());
        return row;
    }

    /** The row of table whose key is value, for a signed-in call; the API's 404 answer otherwise. */
    private static JsonObject found(Call c, String table, String key, String value) {
        c.user();
        JsonObject row = c.store().find(table, key, value);
        if (row == null) throw Answer.of(404, Store.obj("Message", "Record not found."));
        return row;
    }

    private static String name(JsonObject user) {
        return (String.valueOf(Store.str(user, "FirstName")) + " " + String.valueOf(Store.str(user, "LastName"))).replace("null", "").trim();
    }

    private static Object number(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return value;
        }
    }

    private static boolean blank(String value) {
        return value == null || value.trim().isEmpty();
    }

    private static String now() {
        return LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }
}
