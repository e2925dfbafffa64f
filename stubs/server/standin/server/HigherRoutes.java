/*
 * Part of the stand-in for the app's servers (see StandInServer): the Higher (recruitment) API
 * under higher/, which the vacancies REST interfaces (rest/InterfacesAPIs) and the Ion Higher
 * requests call: its token from an Idenedi token or code, then api/<area>/<action> calls answered
 * from the store as sent (vacancies, applications, resumes, interviews, comments ...).
 */
package standin.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.Set;

final class HigherRoutes {

    /** The calls whose answer the app reads as a JSON string (Call<String> in rest/InterfacesAPIs). */
    private static final Set<String> TEXT = Set.of("api/jobseekeraccount/add-jobseeker-profile-v2", "api/project/add", "api/project/update",
            "api/account/resetpassword", "api/account/invite", "api/account/register-recruiter", "api/account/update-user",
            "api/agency/add-existinguser-to-agency", "api/comments/createcomment", "api/comments/deletecomment", "api/comments/delete-file",
            "api/comments/update", "api/jobapplication/delete-interview", "api/jobapplication/set-handshakestatus",
            "api/organizationteam/add-existinguser-to-team", "api/recruiteradmin/activateuser", "api/recruiteradmin/cancelinvitation",
            "api/recruiteradmin/deactivateuser", "api/recruiteradmin/reinviteuser", "api/recruiteradmin/set-permission",
            "api/tags/addratedtag", "api/tags/clearratedtag", "api/task/deletetask", "api/vacancy/invite-link-by-idenedi", "api/vacancy/update-v2");

    void register(StandInServer s) {
        s.on("POST", "/higher/token", c -> TechnadoptRoutes.token(IdenediRoutes.grantUser(c), c.store()));
        s.on("*", "/higher/**", c -> {
            c.user();
            Object result = Rest.rpc(c, c.rest, noun -> List.of("id"), (row, total) -> row);
            if (!TEXT.contains(c.rest.toLowerCase())) return result;
            String id = result instanceof JsonObject ? Store.str((JsonObject) result, "id") : null;
            return Answer.string(id != null ? id : "Success");
        });
    }
}
