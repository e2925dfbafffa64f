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
                    "userId", Store.str(user, "UserIdenedi"), "FirstName", Store.str(user, "FirstName"), "LastName", Store.str(user, "LastName"),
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
        s.on("*", "/simplestrata/**", c -> {
            c.user();
            return Rest.rpc(c, c.rest, noun -> List.of("Id", "id"), ENVELOPE);
        });
    }
}
