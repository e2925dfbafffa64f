/*
 * Part of the stand-in for the app's servers (see StandInServer): the Higher (recruitment) API
 * under higher/, which the vacancies REST interfaces (rest/InterfacesAPIs) and the Ion Higher
 * requests call: its token from an Idenedi token or code, then api/<area>/<action> calls answered
 * from the store as sent (vacancies, applications, resumes, interviews, comments ...).
 */
package standin.server;

import java.util.List;

final class HigherRoutes {

    void register(StandInServer s) {
        s.on("POST", "/higher/token", c -> TechnadoptRoutes.token(IdenediRoutes.grantUser(c), c.store()));
        s.on("*", "/higher/**", c -> {
            c.user();
            return Rest.rpc(c, c.rest, noun -> List.of("id"), (result, total) -> result);
        });
    }
}
