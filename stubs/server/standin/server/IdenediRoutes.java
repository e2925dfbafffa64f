/*
 * Part of the stand-in for the app's servers (see StandInServer): the Idenedi API
 * (idenedi/api/, the app's core/ion requests), its auth provider (idenedi/auth/: OAuth tokens,
 * sign-up, one-time codes, passwords), search (idenedi/search/), score (idenedi/ml/), the remote
 * app config (remote-config/app-config.json) and directory sign-in (idenedi/directory/). Answers take
 * the shapes of core/ion/responsebeans; errors the IdenediApiException shape.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

final class IdenediRoutes {

    static final String API = "/idenedi/api";
    static final String AUTH = "/idenedi/auth";
    private final Random random = new Random();

    void register(StandInServer s) {
        seed(s.store);

        // Remote app config: read by the app at start, replaced by a PUT
        s.on("GET", "/remote-config/app-config.json", c -> c.store().first("remoteconfig"));
        s.on("PUT,POST", "/remote-config/app-config.json", c -> Store.merge(c.store().first("remoteconfig"), c.json().getAsJsonObject()));

        // What the stand-in sent as SMS or e-mail (verification codes), newest last: outbox?to=...
        s.on("GET", "/outbox", c -> Store.array(Rest.filter(c.store().table("outbox"), Store.obj("To", c.param("to")))));

        // Auth provider
        s.on("POST", AUTH + "/oauth/token", this::token);
        s.on("POST", AUTH + "/api/account/SendSMSVerificationCode", this::sendCode);
        s.on("POST", AUTH + "/api/account/VerifySMSVerificationCode", c -> {
            String identity = first(c.param("PhoneNumber"), c.param("Identity"));
            if (c.param("PhoneNumber") == null && user(c.store(), identity) == null) throw invalidUser();
            checkCode(c.store(), identity, c.param("VerificationCode"));
            return Store.obj("str", "Verified");
        });
        s.on("POST", AUTH + "/api/account/Register", this::registerUser);
        s.on("POST", AUTH + "/api/account/ResetPassword", c -> {
            JsonObject user = user(c.store(), c.param("Identity"));
            if (user == null) throw invalidUser();
            checkCode(c.store(), c.param("Identity"), c.param("VerificationCode"));
            password(c.store(), Store.str(user, "UserIdenedi")).addProperty("Password", c.param("NewPassword"));
            return Store.obj("str", "Password reset");
        });
        s.on("POST", AUTH + "/api/account/VerifyPassword", c -> {
            if (!passwordIs(c.store(), c.userId(), c.param("Password")))
                throw Answer.idenedi(400, "INVALID_PASSWORD", "The password is incorrect.");
            return Store.obj("str", "true");
        });
        s.on("GET", AUTH + "/api/oauth/AuthorizationCode", c -> Answer.string(code(c.store(), c.userId(), c.param("client_id"))));
        // Directory sign-in at the address the remote config names (eXSettings.agentURL): a code for the ad_agent grant
        s.on("POST", "/idenedi/directory/api/auth/code", c -> {
            JsonObject user = user(c.store(), c.param("username"));
            if (user == null) throw invalidUser();
            if (!passwordIs(c.store(), Store.str(user, "UserIdenedi"), c.param("password"))) throw invalidPassword();
            return Store.obj("code", code(c.store(), Store.str(user, "UserIdenedi"), "directory"));
        });

        // Files: an upload answers the address the file is served at
        s.on("POST", API + "/File", c -> {
            c.user();
            List<String> urls = c.saveFiles();
            if (urls.isEmpty()) throw Answer.of(400, Store.obj("Message", "No file."));
            return Answer.string(urls.get(0));
        });
        // uploads are served by the file service; the files that other servers make are served at files/{id}/{name}
        for (String path : List.of("/FileService/Services/File.asmx/{id}/{name}", "/files/{id}/{name}")) s.on("GET", path, c -> {
            JsonObject file = c.store().find("files", "Id", c.var("id"));
            if (file == null) throw Answer.of(404, Store.obj("Message", "No such file."));
            return Answer.file(c.store().bytes.get(c.var("id")), Store.str(file, "ContentType"));
        });

        // Country, user and profile
        s.on("GET", API + "/country/discover", c -> {
            String language = c.header("Accept-Language");
            Locale locale = language == null ? Locale.getDefault() : Locale.forLanguageTag(language.split(",")[0].trim());
            String iso = locale.getCountry().isEmpty() ? Locale.getDefault().getCountry() : locale.getCountry();
            return Store.obj("ISOCode", iso, "CountryName", new Locale("", iso).getDisplayCountry(Locale.ENGLISH));
        });
        s.on("GET", API + "/user", c -> c.user());
        s.on("GET", API + "/user/basic", c -> {
            c.user();
            JsonArray out = new JsonArray();
            for (String id : String.valueOf(c.param("idenedis")).split(",")) {
                JsonObject user = c.store().find("users", "UserIdenedi", id.trim());
                JsonObject group = c.store().find("groups", "Idenedi", id.trim());
                if (user != null) out.add(user);
                // a group's basic profile (the group choice lists groups by their ids)
                else if (group != null) out.add(Store.merge(group.getAsJsonObject("Profile").deepCopy(), Store.obj("UserIdenedi", id.trim())));
            }
            return out;
        });
        s.on("POST", API + "/user/setname", c -> Store.merge(c.user(), Store.obj("FirstName", c.param("FirstName"), "LastName", c.param("LastName"))));
        s.on("POST", API + "/user/email", c -> Store.merge(c.user(), Store.obj("AuthorizationEmail", c.param("email"))));
        // A group's notification e-mail: a code goes to the address (the body is the address as a JSON string), then
        // PUT group/{g}/email with the address and that code keeps it on the caller's membership; GET reads it back
        s.on("POST", API + "/user/email/key", c -> {
            c.user();
            String to = c.json().isJsonPrimitive() ? c.json().getAsString() : c.param("email");
            if (to == null || !to.contains("@")) throw Answer.idenedi(400, "INVALID_EMAIL", "A valid e-mail address is needed.");
            return send(c.store(), to);
        });
        s.on("GET,PUT", API + "/group/{g}/email", c -> {
            group(c);
            JsonObject m = membership(c.store(), c.var("g"), c.userId());
            if (m == null) throw Answer.idenedi(400, "NOT_A_MEMBER", "Not a member of this group.");
            if (c.method.equals("PUT")) {
                String email = c.param("Email");
                if (!sent(c.store(), email, c.param("Key"))) throw Answer.idenedi(400, "INVALID_LINK_KEY", "The code is invalid.");
                m.addProperty("NotificationEmail", email);
            }
            String email = Store.str(m, "NotificationEmail");
            return email == null ? Answer.of(200, JsonNull.INSTANCE) : Answer.string(email);
        });
        // the new picture's address, as the app reads the answer (DefaultStringResponseBean)
        s.on("POST,PUT", API + "/user/profileimage", c -> Store.obj("str", Store.str(Store.merge(c.user(), Store.obj("ProfileImageUrl", file(c))), "ProfileImageUrl")));
        s.on("DELETE", API + "/user/profileimage", c -> Store.merge(c.user(), Store.obj("ProfileImageUrl", "")));
        s.on("POST,PUT,DELETE", API + "/group/{g}/profileimage", c -> {
            JsonObject group = group(c);
            requireAdmin(c, group);
            group.getAsJsonObject("Profile").addProperty("ProfileImageUrl", c.method.equals("DELETE") ? "" : file(c));
            return groupMember(c.store(), group, membership(c.store(), c.var("g"), c.userId()));
        });
        s.on("GET", API + "/user/child", c -> {
            JsonObject children = new JsonObject();
            for (JsonObject child : c.store().where("users", "ParentIdenedi", c.userId())) children.add(Store.str(child, "UserIdenedi"), child);
            return children;
        });
        s.on("GET", API + "/user/{id}", c -> {
            c.user();
            // a group's idenedi (the feed's first read, UserNetworkRequest(24, group)): the group as the caller's Member
            JsonObject group = c.store().find("groups", "Idenedi", c.var("id"));
            if (group != null) return groupMember(c.store(), group, membership(c.store(), c.var("id"), c.userId()));
            JsonObject user = c.store().find("users", "UserIdenedi", c.var("id"));
            if (user == null) throw Answer.idenedi(400, "USER_NOT_FOUND", "User not found.");
            // read as a Member (Idenedi, Profile, Records) by the app, its own fields kept alongside
            return Store.merge(user.deepCopy(), userMember(c.store(), c.var("id"), null));
        });

        // Groups and memberships
        s.on("GET", API + "/member", c -> {
            if (c.param("idenedis") != null) return members(c);
            JsonArray groups = new JsonArray();
            for (JsonObject m : c.store().where("memberships", "UserIdenedi", c.userId())) {
                JsonObject group = c.store().find("groups", "Idenedi", Store.str(m, "GroupIdenedi"));
                if (group != null) groups.add(groupMember(c.store(), group, m));
            }
            return groups;
        });
        s.on("POST", API + "/group", c -> createGroup(c, null));
        s.on("POST", API + "/group/{g}/subgroup/{type}", c -> createGroup(c, c.var("g")));
        s.on("GET", API + "/group/{g}/subgroup/{type}", c -> {
            JsonArray out = new JsonArray();
            boolean onlyIfMember = "true".equalsIgnoreCase(c.param("onlyifmember"));
            for (JsonObject sub : c.store().where("groups", "ParentIdenedi", c.var("g"))) {
                JsonObject m = membership(c.store(), Store.str(sub, "Idenedi"), c.userId());
                if ((!onlyIfMember || m != null) && c.var("type").equalsIgnoreCase(Store.str(sub, "SubGroupType"))) out.add(groupMember(c.store(), sub, m));
            }
            return out;
        });
        s.on("POST", API + "/group/{g}/membership", this::join);
        s.on("GET", API + "/group/{g}/summary", c -> summary(c.store(), group(c)));
        s.on("GET", API + "/group/{g}/member", c -> {
            String visibility = Store.str(group(c).getAsJsonObject("GroupSettings"), "MemberListVisibility");
            JsonObject mine = membership(c.store(), c.var("g"), c.userId());
            String myStatus = mine == null ? "None" : Store.str(mine, "GroupMembershipStatus");
            if ("MembersOnly".equals(visibility) && !myStatus.equals("Member") && !myStatus.equals("Admin") || "AdminOnly".equals(visibility) && !myStatus.equals("Admin"))
                throw Answer.idenedi(401, "NOT_AVAILABLE", "Only group members can see list of members for this group.");
            String query = c.param("query"), type = c.param("memType");
            if ("*all*".equals(query)) query = null; // the members list's empty search
            if (isStatus(query)) {
                String swap = query;
                query = type;
                type = swap;
            }
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : c.store().where("memberships", "GroupIdenedi", c.var("g"))) {
                String status = Store.str(m, "GroupMembershipStatus");
                if (isStatus(type) && !type.equalsIgnoreCase("all") && !type.equalsIgnoreCase(status)) continue;
                if (status.equals("RequestPending")) continue;
                JsonObject member = userMember(c.store(), Store.str(m, "UserIdenedi"), m);
                JsonObject profile = member == null ? null : member.getAsJsonObject("Profile");
                if (profile != null && Store.mentions(new JsonPrimitive(first(Store.str(profile, "FirstName"), "") + " " + first(Store.str(profile, "LastName"), "")), query)) out.add(member);
            }
            return Store.array(Rest.page(out, c));
        });
        s.on("POST", API + "/group/{g}/member", c -> {
            requireAdmin(c, group(c));
            for (JsonElement id : c.json().getAsJsonArray()) addMembership(c.store(), c.var("g"), id.getAsString(), "Member");
            return summary(c.store(), group(c));
        });
        s.on("DELETE", API + "/group/{g}/member", c -> {
            JsonObject group = group(c);
            // the members to remove: idenedi[0]=a&idenedi[1]=b
            for (java.util.Map.Entry<String, String> q : c.query.entrySet()) {
                if (!q.getKey().startsWith("idenedi")) continue;
                String one = q.getValue().trim();
                if (!one.equals(c.userId())) requireAdmin(c, group);
                c.store().table("memberships").remove(membership(c.store(), c.var("g"), one));
            }
            return summary(c.store(), group);
        });
        s.on("PUT,DELETE", API + "/group/{g}/member/{m}/admin", c -> {
            requireAdmin(c, group(c));
            JsonObject m = membership(c.store(), c.var("g"), c.var("m"));
            if (m == null) throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Not a member of this group.");
            boolean admin = c.method.equals("PUT");
            if (!admin && c.store().where("memberships", "GroupIdenedi", c.var("g")).stream().filter(x -> "Admin".equals(Store.str(x, "GroupMembershipStatus"))).count() == 1)
                throw Answer.of(400, Store.obj("Message", "Cannot remove only admin of the group."));
            m.addProperty("GroupMembershipStatus", admin ? "Admin" : "Member");
            if (!admin) m.remove("GroupAdminRoles");
            return userMember(c.store(), c.var("m"), m);
        });
        // An admin's roles: null for full control, or the roles it is limited to (["ContentCreator"])
        s.on("PUT", API + "/group/{g}/member/{m}/adminrole", c -> {
            requireAdmin(c, group(c));
            JsonObject m = membership(c.store(), c.var("g"), c.var("m"));
            if (m == null || !"Admin".equals(Store.str(m, "GroupMembershipStatus"))) throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Not an admin of this group.");
            m.add("GroupAdminRoles", c.json().isJsonArray() ? c.json() : JsonNull.INSTANCE);
            return userMember(c.store(), c.var("m"), m);
        });
        s.on("PUT", API + "/group/{g}/member/{m}/title", c -> {
            JsonObject m = membership(c.store(), c.var("g"), c.var("m"));
            if (m == null) throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Not a member of this group.");
            m.addProperty("TitleInGroup", c.json().isJsonPrimitive() ? c.json().getAsString() : first(c.param("title"), ""));
            return userMember(c.store(), c.var("m"), m);
        });
        s.on("GET", API + "/group/{g}/request", c -> {
            requireAdmin(c, group(c));
            JsonArray out = new JsonArray();
            for (JsonObject m : c.store().where("memberships", "GroupIdenedi", c.var("g"))) {
                if ("RequestPending".equals(Store.str(m, "GroupMembershipStatus")))
                    out.add(Store.merge(userMember(c.store(), Store.str(m, "UserIdenedi"), m), Store.obj("InstanceId", Store.str(m, "UserIdenedi"), "RequestedOn", Store.str(m, "ModifiedOn"),
                            "RecievedOn", Store.str(m, "ModifiedOn"), "RequesterInformation", userMember(c.store(), Store.str(m, "UserIdenedi"), m))));
            }
            return out;
        });
        s.on("POST", API + "/group/{g}/request/{action}", c -> {
            requireAdmin(c, group(c));
            for (JsonElement id : c.json().getAsJsonArray()) {
                JsonObject m = membership(c.store(), c.var("g"), id.getAsString());
                if (m == null || !"RequestPending".equals(Store.str(m, "GroupMembershipStatus"))) continue;
                if (c.var("action").equalsIgnoreCase("accept")) m.addProperty("GroupMembershipStatus", "Member");
                else c.store().table("memberships").remove(m);
            }
            return summary(c.store(), group(c));
        });
        s.on("POST", API + "/group/{g}/name", c -> {
            JsonObject group = group(c);
            requireAdmin(c, group);
            group.getAsJsonObject("Profile").addProperty("FirstName", c.param("groupName"));
            return groupMember(c.store(), group, membership(c.store(), c.var("g"), c.userId()));
        });
        s.on("PUT", API + "/group/{g}/visibility", c -> settings(c, "GroupVisibility", "groupVisibility", "MemberListVisibility", "memberListVisibility", "HideNumberOfMembers", "hideNumberOfMembers"));
        s.on("PUT", API + "/group/{g}/score", c -> settings(c, "ShowMembersScore", "showMembersScore"));
        // the query holds the option, the body the JSON array of the e-mail domains a joining address may have
        s.on("PUT", API + "/group/{g}/membership/option", c -> {
            JsonObject group = group(c);
            requireAdmin(c, group);
            if (c.json().isJsonArray()) group.getAsJsonObject("GroupSettings").add("GroupMembershipEmailAddressDomains", c.json().deepCopy());
            return settings(c, "GroupMembershipOption", "membershipOption", "GroupJoinByInvitationOnly", "groupJoinByInvitationOnly");
        });
        s.on("POST", API + "/group/{g}/announcement/announcers", c -> settings(c, "GroupAnnouncers", "groupAnnouncers"));
        // The group's own app key, made once for its admin: a sibling server's organization is signed up with it
        s.on("POST", API + "/group/{g}/app", c -> {
            requireAdmin(c, group(c));
            JsonObject app = c.store().find("groupapps", "GroupIdenedi", c.var("g"));
            if (app == null) app = c.store().add("groupapps", Store.obj("GroupIdenedi", c.var("g"), "AppKey", key()));
            return Answer.string(Store.str(app, "AppKey"));
        });
        // The group's invitation key, made once, for a member who shares the invitation link (?gid=...&key=...)
        s.on("POST", API + "/group/{g}/invite", c -> {
            group(c);
            if (!isMember(c.store(), c.var("g"), c.userId())) throw Answer.idenedi(403, "NOT_AVAILABLE", "Only group members can invite to it.");
            JsonObject invitation = c.store().find("groupinvitations", "GroupIdenedi", c.var("g"));
            if (invitation == null) invitation = c.store().add("groupinvitations", Store.obj("GroupIdenedi", c.var("g"), "Key", key()));
            return Answer.string(Store.str(invitation, "Key"));
        });
        // The group's admin lets the ESP server act for the group (before its default connection there)
        s.on("POST", API + "/group/{g}/addon/esp/grant", c -> {
            requireAdmin(c, group(c));
            if (c.store().find("espgrants", "GroupIdenedi", c.var("g")) == null) c.store().add("espgrants", Store.obj("GroupIdenedi", c.var("g"), "GrantedBy", c.userId()));
            return Answer.string("Granted");
        });
        // the caller's groups of an app (joined or asked to join)
        s.on("GET", API + "/app/{app}/group", c -> {
            JsonArray ids = new JsonArray();
            for (JsonObject g : c.store().table("groups")) {
                JsonObject app = g.getAsJsonObject("GroupSettings").getAsJsonObject("GroupApp");
                if (app != null && Store.same(Store.str(app, "GlobalApp"), c.var("app")) && membership(c.store(), Store.str(g, "Idenedi"), c.userId()) != null)
                    ids.add(Store.str(g, "Idenedi"));
            }
            return ids;
        });
        // The group's app (its type, and its direct link when one is sent), keeping the access set on it
        s.on("PUT", API + "/group/{g}/app/global/{app}", c -> {
            JsonObject group = group(c);
            requireAdmin(c, group);
            requireFreeDomain(c, c.param("customDomain"));
            JsonObject app = group.getAsJsonObject("GroupSettings").getAsJsonObject("GroupApp");
            if (app == null) group.getAsJsonObject("GroupSettings").add("GroupApp", app = new JsonObject());
            app.addProperty("GlobalApp", c.var("app"));
            if (c.param("customDomain") != null && !c.param("customDomain").isEmpty()) app.addProperty("CustomDomain", c.param("customDomain"));
            return app;
        });
        // The group app's access (sign-in required, public only) and its domain when one is given
        s.on("PUT", API + "/group/{g}/app/{app}/domain", c -> {
            JsonObject group = group(c);
            requireAdmin(c, group);
            requireFreeDomain(c, c.param("domainName"));
            JsonObject app = group.getAsJsonObject("GroupSettings").getAsJsonObject("GroupApp");
            if (app == null) group.getAsJsonObject("GroupSettings").add("GroupApp", app = Store.obj("GlobalApp", c.var("app")));
            app.addProperty("LoginRequired", Boolean.parseBoolean(c.param("isLoginRequired")));
            app.addProperty("PublicOnly", Boolean.parseBoolean(c.param("isPublicOnly")));
            if (c.param("domainName") != null && !c.param("domainName").isEmpty()) app.addProperty("CustomDomain", c.param("domainName"));
            return app;
        });

        // Add-ons of a group (tab order, Technadopt, ESP, Higher, SimpleStrata ...)
        s.on("GET", API + "/group/{g}/addon", c -> {
            group(c);
            JsonObject user = c.store().userByToken(c.token());
            JsonArray out = new JsonArray();
            for (JsonObject addOn : c.store().where("group/" + c.var("g") + "/addon", "GroupIdenedi", c.var("g"))) {
                JsonObject view = addOn.deepCopy();
                // A connected app's token, for the signed-in caller, unless the admin stored one
                if (user != null && view.has("BaseUrl") && Store.str(view, "AccessToken") == null) {
                    JsonObject token = c.store().find("addontokens", "Key", Store.str(user, "UserIdenedi") + "/" + Store.str(addOn, "InstanceId"));
                    if (token == null) {
                        token = c.store().issueToken(Store.str(user, "UserIdenedi"));
                        c.store().add("addontokens", Store.obj("Key", Store.str(user, "UserIdenedi") + "/" + Store.str(addOn, "InstanceId"), "access_token", Store.str(token, "access_token"), "refresh_token", Store.str(token, "refresh_token")));
                    }
                    view.addProperty("AccessToken", Store.str(token, "access_token"));
                    view.addProperty("RefreshToken", Store.str(token, "refresh_token"));
                }
                out.add(view);
            }
            return out;
        });
        s.on("POST", API + "/group/{g}/addon", c -> {
            requireAdmin(c, group(c));
            JsonObject addOn = Store.obj("Type", c.param("type"), "GroupIdenedi", c.var("g"), "EntityType", "AddOn", "UserIdenedi", c.userId());
            // answered as the new add-on's id, a JSON string, which the app keeps as its InstanceId
            return Answer.string(Store.str(c.store().insert("group/" + c.var("g") + "/addon", "InstanceId", addOn(c, addOn, c.json().getAsJsonObject()), false), "InstanceId"));
        });
        s.on("PUT", API + "/group/{g}/addon/{id}", c -> {
            requireAdmin(c, group(c));
            JsonObject addOn = c.store().find("group/" + c.var("g") + "/addon", "InstanceId", c.var("id"));
            if (addOn == null) throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Add-on not found.");
            return addOn(c, addOn, c.json().getAsJsonObject());
        });
        // A Power BI embed token for a dashboard or report of the group's linked Microsoft account, for a member who opens it
        s.on("GET", API + "/group/{g}/linkedaccount/{a}/powerbi/group/{w}/{kind}/{id}/embedToken", c -> {
            group(c);
            if (!isMember(c.store(), c.var("g"), c.userId())) throw Answer.idenedi(403, "NOT_AVAILABLE", "Only group members can open its dashboards.");
            String token = key();
            c.store().add("powerbi/embedtokens", Store.obj("Token", token, "LinkedAccount", c.var("a"), "Workspace", c.var("w"), "Kind", c.var("kind"),
                    "Id", c.var("id"), "UserIdenedi", c.userId(), "Expiration", Instant.now().plusSeconds(3600).toString()));
            return Answer.string(token);
        });
        // An account provider the server signs in with (microsoft): the client id of the app registered there
        s.on("GET", API + "/accountprovider/{p}", c -> {
            c.user();
            JsonObject provider = c.store().find("accountproviders", "Name", c.var("p"));
            if (provider == null) throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Account provider not found.");
            return provider;
        });
        s.on("DELETE", API + "/group/{g}/addon/{id}", c -> {
            requireAdmin(c, group(c));
            if (c.store().remove("group/" + c.var("g") + "/addon", "InstanceId", c.var("id")) == 0)
                throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Add-on not found.");
            return null;
        });

        // The user's records (contact methods) and business card
        s.on("GET", API + "/record", c -> Store.array(c.store().where("records", "UserIdenedi", c.userId())));
        // a member kept as one of the group's contacts is read with the member's title, profile and records (CachedInfo)
        s.on("GET", API + "/group/{g}/record", c -> {
            JsonArray rows = new JsonArray();
            for (JsonObject row : c.store().where("records", "GroupIdenedi", c.var("g"))) {
                JsonObject out = row.deepCopy();
                JsonObject member = "Member".equals(Store.str(row, "Type")) ? userMember(c.store(), Store.str(row, "Value"), membership(c.store(), c.var("g"), Store.str(row, "Value"))) : null;
                if (member != null) out.add("CachedInfo", Store.obj("Title", Store.str(member, "TitleInGroup"), "Profile", member.get("Profile"), "Records", member.get("Records")));
                rows.add(out);
            }
            return rows;
        });
        s.on("POST", API + "/record/order", c -> order(c, "UserIdenedi", c.userId()));
        s.on("POST", API + "/group/{g}/record/order", c -> order(c, "GroupIdenedi", c.var("g")));
        s.on("POST", API + "/record/{type}", c -> record(c, null));
        s.on("POST", API + "/group/{g}/record/{type}", c -> record(c, c.var("g")));
        s.on("PUT", API + "/record/{id}", c -> updateRecord(c));
        s.on("PUT", API + "/group/{g}/record/{id}", c -> updateRecord(c));
        s.on("DELETE", API + "/record/{type}/{id}", c -> deleteRecord(c));
        s.on("DELETE", API + "/group/{g}/record/{type}/{id}", c -> deleteRecord(c));

        // Business cards: the records a card shows (PartOfCards), replaced or added to; a share key for cards
        s.on("PUT", API + "/card/{id}/records", c -> cardRecords(c, true));
        s.on("PUT", API + "/card/{id}/records/add", c -> cardRecords(c, false));
        s.on("POST", API + "/card/share_link", c -> {
            String key = key();
            c.store().add("cardlinks", Store.obj("Key", key, "UserIdenedi", c.userId(), "Cards", c.json()));
            return Store.obj("str", key);
        });

        // Search and score
        s.on("GET", "/idenedi/search/api/search/groups", c -> {
            c.user();
            List<JsonObject> found = new ArrayList<>();
            // the search filter "groupApps/any(app: app eq 'x')": only the groups of app x
            java.util.regex.Matcher app = java.util.regex.Pattern.compile("app eq '([^']*)'").matcher(String.valueOf(c.param("filter")));
            String appOnly = app.find() ? app.group(1) : null;
            for (JsonObject g : c.store().table("groups")) {
                JsonObject settings = g.getAsJsonObject("GroupSettings");
                if (appOnly != null && !Store.same(Store.str(settings.getAsJsonObject("GroupApp"), "GlobalApp"), appOnly)) continue;
                if (!"Hidden".equalsIgnoreCase(Store.str(settings, "GroupVisibility")) && Store.mentions(g.get("Profile"), c.param("query")))
                    found.add(groupMember(c.store(), g, membership(c.store(), Store.str(g, "Idenedi"), c.userId())));
            }
            List<JsonObject> page = Rest.page(found, c);
            // and in the search index's own shape (SearchBean): "@odata.count" and "value" rows
            JsonArray rows = new JsonArray();
            for (JsonObject g : page) {
                JsonObject profile = g.getAsJsonObject("Profile"), settings = g.getAsJsonObject("GroupSettings");
                rows.add(Store.obj("idenedi", Store.str(g, "Idenedi"), "type", "Group", "firstName", Store.str(profile, "FirstName"),
                        "lastName", Store.str(profile, "LastName"), "profileImageUrl", Store.str(profile, "ProfileImageUrl"),
                        "countryCodes", new JsonArray(), "publicRecords", new JsonArray(),
                        "groupMemberListVisibility", Store.str(settings, "MemberListVisibility"), "groupMembershipOption", Store.str(settings, "GroupMembershipOption"),
                        "groupJoinByInviteOnly", settings.get("GroupJoinByInvitationOnly"),
                        "groupMembershipOptionData", settings.has("GroupMembershipEmailAddressDomains") ? settings.get("GroupMembershipEmailAddressDomains") : new JsonArray()));
            }
            return Store.obj("Count", found.size(), "Results", Store.array(page), "Groups", Store.array(page), "@odata.count", found.size(), "value", rows);
        });
        // The app asks for a score without its bearer token (BaseIdenediMLNetworkRequest), naming group and member
        s.on("POST", "/idenedi/ml/api/ML/GetScoreByMember", c -> {
            String group = first(c.param("GroupIdenedi"), c.param("groupId"));
            String member = first(c.param("MemberIdenedi"), c.param("Idenedi"), c.param("memberId"), c.token() == null ? null : c.userId());
            int posts = 0;
            for (JsonObject a : c.store().table("group/" + group + "/announcement")) if (Store.same(Store.str(a, "CreatedBy"), member)) posts++;
            return Store.obj("Score", posts, "MemberIdenedi", member, "GroupIdenedi", group);
        });

        // Everything else of the API: resources stored as sent (announcements, comments, events, chat, contracts ...)
        s.on("*", API + "/**", c -> {
            c.user();
            return Rest.rest(c, c.rest, "InstanceId");
        });
    }

    // The server's configuration: the app's group with its add-ons, the guest account and the remote app config

    private void seed(Store store) {
        JsonObject guest = newUser(store, "Guest", "", "+97100000000000", "AE");
        // the app knows its guest only by this identity (UserConfig.isGuestLogIn); its numeric InstanceId stays
        guest.addProperty("UserIdenedi", "IHT26108500WE");
        store.add("passwords", Store.obj("UserIdenedi", Store.str(guest, "UserIdenedi"), "Password", "GUEST_PASSWORD_PLACEHOLDER", "Guest", true));
        JsonObject group = newGroup(store, "Lormetra", null, null, null);
        String g = Store.str(group, "Idenedi");
        // a group of the app this build is (AndroidApplication.getFlavorAppId())
        group.getAsJsonObject("GroupSettings").add("GroupApp", Store.obj("GlobalApp", "exceeder"));
        JsonArray tabs = new JsonArray();
        String[] keys = {"idenedi", "Members", "profile"};
        // each entry named as the admin's app names the tab
        String[] names = {"News", "Members", "Profile"};
        for (int i = 0; i < keys.length; i++) {
            tabs.add(Store.obj("key", keys[i], "name", names[i], "order", i + 1, "isvisible", 1, "iseditable", 1, "viewOn", "web,mobile", "isLandingPageTab", i == 0 ? "1" : "0"));
        }
        JsonObject jsonData = Store.obj("type", "tabOrder", "data", tabs.toString());
        store.insert("group/" + g + "/addon", "InstanceId", Store.obj("Type", "tabOrder", "GroupIdenedi", g, "EntityType", "AddOn",
                "PublicProperties", Store.obj("jsonData", jsonData.toString())), false);
        // The group's connected apps, each pointing at this server's API for it
        String[][] modules = {{"Technadopt", "technadopt"}, {"ESP", "esp"}, {"Higher", "higher/"}, {"Simple Strata", "simplestrata"}, {"Engpro", "projects/"}};
        for (String[] m : modules) {
            String url = StandInServer.url(m[1]);
            JsonObject props = Store.obj("domain", url, "baseURL", url, "baseUrl", url);
            // Simple Strata's and ESP's add-ons name the group's organization there (the app reads it under this spelling)
            if (m[0].equals("Simple Strata") || m[0].equals("ESP") || m[0].equals("Higher")) props.addProperty("organziationId", String.valueOf(store.nextId()));
            // Higher's also names the organization's home team (its public vacancies), a team of the Higher API
            if (m[0].equals("Higher")) {
                JsonObject team = store.insert("higher/teams", "id", Store.obj("name", "Lormetra", "userCount", 0), true);
                props.addProperty("homeTopicId", Store.str(team, "id"));
                props.addProperty("teamNames", "Lormetra");
            }
            // its private configuration holds the domain it was connected with, as the app sends it on connecting, and for
            // Higher the organization picked there (the one its public properties name)
            JsonObject config = Store.obj("domain", url);
            if (m[0].equals("Higher")) config.add("organziationId", props.get("organziationId"));
            store.insert("group/" + g + "/addon", "InstanceId", Store.obj("Type", m[0], "GroupIdenedi", g, "EntityType", "AddOn", "BaseUrl", url,
                    "PublicProperties", props, "Configuration", config), false);
        }
        // the account providers the server is registered with
        store.add("accountproviders", Store.obj("Name", "microsoft", "ClientId", UUID.randomUUID().toString()));
        store.add("remoteconfig", Store.obj(
                "apiSettings", Store.obj("baseURLString", StandInServer.url("idenedi/api/"), "baseProviderURLString", StandInServer.url("idenedi/auth/"),
                        "baseSearchURLString", StandInServer.url("idenedi/search/"), "baseWebSiteURLString", StandInServer.url("idenedi/web/"),
                        "baseLormetraWebSiteURLString", StandInServer.url("idenedi/web/")),
                "groupSettings", Store.obj("idenedi", g, "showSocialScore", false),
                "technadoptSettings", Store.obj("domain", StandInServer.url("technadopt/")),
                "espSettings", Store.obj("domain", StandInServer.url("esp/")),
                "simpleStrataSettings", Store.obj("domain", StandInServer.url("simplestrata/")),
                "eXSettings", Store.obj("agentURL", StandInServer.url("idenedi/directory/"), "allowAnyEmail", true),
                "appVersion", Store.obj("shouldUpdate", "0", "version", "0", "minVersion", "0"),
                "appMenu", new JsonObject()));
    }

    static JsonObject newUser(Store store, String first, String last, String phone, String country) {
        String id = String.valueOf(store.nextId());
        return store.add("users", Store.obj("UserIdenedi", id, "InstanceId", id, "PartitionKey", id, "RowKey", id,
                "FirstName", first, "LastName", last, "AuthorizationPhoneNumber", phone, "CountryISOCode", country,
                "Status", "Active", "IsProfilePublic", true, "ProfileImageUrl", "", "Bio", "",
                "CreatedOn", Instant.now().toString(), "NumberOfGroupsCreated", 0, "IsEnterpriseUser", false, "IsChildAccount", false));
    }

    static JsonObject newGroup(Store store, String name, String parent, String owner, String type) {
        // a business unit's id starts with "01", as the app tells a business unit from a sub-group by its id
        String id = ("SubTenant".equalsIgnoreCase(type) ? "01" : "") + store.nextId();
        JsonObject group = store.add("groups", Store.obj("Idenedi", id, "IdenediType", "Group", "EntityType", "Group", "ParentIdenedi", parent,
                "CreatedBy", owner, "CreatedOn", Instant.now().toString(),
                "Profile", Store.obj("FirstName", name, "LastName", "", "InstanceId", id, "ProfileImageUrl", ""),
                "GroupSettings", Store.obj("MemberListVisibility", "MembersOnly", "GroupVisibility", "Public",
                        "GroupMembershipOption", "AnyoneCanJoin", "GroupAnnouncers", "AdminsOnly", "GroupJoinByInvitationOnly", false,
                        "HideNumberOfMembers", false, "ShowMembersScore", false)));
        if (type != null) group.addProperty("SubGroupType", type);   // a child group keeps the type it is created under
        if (owner != null) addMembership(store, id, owner, "Admin");
        return group;
    }

    // Auth

    private Object token(Call c) {
        Store store = c.store();
        String grant = String.valueOf(c.param("grant_type"));
        switch (grant) {
            case "password": {
                JsonObject user = user(store, c.param("username"));
                if (user == null) throw invalidUser();
                if (!passwordIs(store, Store.str(user, "UserIdenedi"), c.param("password"))) throw invalidPassword();
                return signedIn(store, user);
            }
            case "refresh_token": {
                JsonObject old = c.param("refresh_token") == null ? null : store.find("tokens", "refresh_token", c.param("refresh_token"));
                if (old == null) throw Answer.of(400, Store.obj("error", "invalid_grant", "error_description", "The refresh token is invalid."));
                old.remove("refresh_token");
                return signedIn(store, store.find("users", "UserIdenedi", Store.str(old, "UserIdenedi")));
            }
            case "email_otp": {
                checkCode(store, c.param("email"), c.param("code"));
                JsonObject user = user(store, c.param("email"));
                if (user == null) throw invalidUser();
                return signedIn(store, user);
            }
            default: {
                JsonObject code = store.find("codes", "Code", c.param("code"));
                if (code == null) throw Answer.idenedi(400, "INVALID_VERIFICATION_CODE", "The code is invalid.");
                store.table("codes").remove(code);
                return signedIn(store, store.find("users", "UserIdenedi", Store.str(code, "UserIdenedi")));
            }
        }
    }

    /**
     * The user a sibling API's token request stands for: an Idenedi authorization code (used up),
     * an Idenedi access or refresh token, or a user name and password. Anything else gets a 400.
     */
    static JsonObject grantUser(Call c) {
        Store store = c.store();
        for (String name : new String[]{"code", "IdenediCode", "idenedi_token", "idenediToken", "idenedi_AccessToken", "accessToken", "access_token", "token", "id"}) {
            String value = c.param(name);
            if (value == null || value.isEmpty()) continue;
            JsonObject code = store.find("codes", "Code", value);
            if (code != null) {
                store.table("codes").remove(code);
                return store.find("users", "UserIdenedi", Store.str(code, "UserIdenedi"));
            }
            JsonObject user = store.userByToken(value);
            if (user != null) return user;
        }
        // only a refresh token that was sent (a missing one would match a token row that has none)
        JsonObject old = c.param("refresh_token") == null ? null : store.find("tokens", "refresh_token", c.param("refresh_token"));
        if (old != null) return store.find("users", "UserIdenedi", Store.str(old, "UserIdenedi"));
        JsonObject user = user(store, c.param("username"));
        if (user != null && passwordIs(store, Store.str(user, "UserIdenedi"), c.param("password"))) return user;
        // the caller's own sign-in stands for the user only where no user name or password was sent
        if (first(c.param("username"), c.param("password")) == null && c.token() != null && store.userByToken(c.token()) != null) return store.userByToken(c.token());
        throw Answer.of(400, Store.obj("error", "invalid_grant", "error_description", "The user name, password or code is incorrect.",
                "Code", "INVALID_GRANT", "Message", "The user name, password or code is incorrect."));
    }

    private static JsonObject signedIn(Store store, JsonObject user) {
        JsonObject token = store.issueToken(Store.str(user, "UserIdenedi"));
        return Store.merge(token.deepCopy(), Store.obj("userName", Store.str(user, "AuthorizationPhoneNumber"), "FirstName", Store.str(user, "FirstName"), "LastName", Store.str(user, "LastName")));
    }

    private Object sendCode(Call c) {
        String to = first(c.param("PhoneNumber"), c.param("Identity"), c.param("Email"), c.param("EmailAddress"));
        if (to == null || to.trim().isEmpty()) throw Answer.idenedi(400, "INVALID_USER", "A phone number is needed.");
        if (c.param("PhoneNumber") == null && user(c.store(), to) == null) throw invalidUser();
        // a sign-up code (PhoneNumber) for a number already registered: the error the sign-up screen shows
        if (c.param("PhoneNumber") != null && user(c.store(), to) != null) throw phoneExists();
        return send(c.store(), to);
    }

    /** Sends a new six-digit code to the phone number or address: it lands in the outbox. */
    private JsonObject send(Store store, String to) {
        String code = String.format("%06d", random.nextInt(1000000));
        store.add("outbox", Store.obj("To", to, "Code", code, "Text", "Your verification code is " + code, "SentOn", Instant.now().toString()));
        return Store.obj("str", "Sent");
    }

    private Object registerUser(Call c) {
        Store store = c.store();
        String phone = String.valueOf(c.param("PhoneNo"));
        String cc = Store.digits(c.param("CountryCode"));
        String full = phone.startsWith("+") || Store.digits(phone).startsWith(cc) && Store.digits(phone).length() > 9 ? "+" + Store.digits(phone) : "+" + cc + Store.digits(phone);
        checkCode(store, full, c.param("VerificationCode"));
        if (user(store, full) != null) throw phoneExists();
        JsonObject user = newUser(store, c.param("FirstName"), c.param("LastName"), full, first(c.param("Country"), c.param("Region")));
        store.add("passwords", Store.obj("UserIdenedi", Store.str(user, "UserIdenedi"), "Password", c.param("Password")));
        JsonObject token = store.issueToken(Store.str(user, "UserIdenedi"));
        return Store.obj("Token", Store.str(token, "access_token"), "RefreshToken", Store.str(token, "refresh_token"), "UserIdenedi", Store.str(user, "UserIdenedi"));
    }

    /** The user an identity (phone number in any form, or e-mail) names. */
    static JsonObject user(Store store, String identity) {
        if (identity == null || identity.trim().isEmpty()) return null;
        for (JsonObject u : store.table("users")) {
            if (identity.contains("@") ? identity.trim().equalsIgnoreCase(Store.str(u, "AuthorizationEmail")) : samePhone(Store.str(u, "AuthorizationPhoneNumber"), identity)) return u;
        }
        return null;
    }

    private static boolean samePhone(String a, String b) {
        String x = Store.digits(a), y = Store.digits(b);
        if (x.isEmpty() || y.isEmpty()) return false;
        return x.equals(y) || (Math.min(x.length(), y.length()) >= 6 && (x.endsWith(y) || y.endsWith(x)));
    }

    private static void checkCode(Store store, String to, String code) {
        if (!sent(store, to, code)) throw Answer.idenedi(400, "INVALID_VERIFICATION_CODE", "The verification code is invalid.");
    }

    /** Whether the last code sent to this phone number or address is this code. */
    private static boolean sent(Store store, String to, String code) {
        List<JsonObject> sent = store.table("outbox");
        for (int i = sent.size() - 1; i >= 0; i--) {
            JsonObject m = sent.get(i);
            String target = Store.str(m, "To");
            boolean same = to != null && (to.contains("@") ? to.trim().equalsIgnoreCase(target) : samePhone(target, to));
            if (same) return Store.same(Store.str(m, "Code"), code);
        }
        return false;
    }

    static JsonObject password(Store store, String userId) {
        JsonObject row = store.find("passwords", "UserIdenedi", userId);
        return row != null ? row : store.add("passwords", Store.obj("UserIdenedi", userId));
    }

    /** Whether the password given is the user's, letter for letter (a password's case counts). */
    static boolean passwordIs(Store store, String userId, String given) {
        return java.util.Objects.equals(Store.str(password(store, userId), "Password"), given);
    }

    /** A new random key: an authorization code, an embed token, a share key. */
    private String key() {
        return Long.toHexString(random.nextLong() & Long.MAX_VALUE);
    }

    private String code(Store store, String userId, String client) {
        String code = key();
        store.add("codes", Store.obj("Code", code, "UserIdenedi", userId, "Client", client));
        return code;
    }

    private static Answer invalidUser() {
        return Answer.idenedi(400, "INVALID_USER", "No user with this identity.");
    }

    /** 400, as the app turns only 400 and 500 answers of its Ion calls into IdenediApiException. */
    private static Answer phoneExists() {
        return Answer.idenedi(400, "PHONE_ALREADY_EXISTS", "This phone number is already registered.");
    }

    private static Answer invalidPassword() {
        return Answer.idenedi(400, "INVALID_PASSWORD", "The password is incorrect.");
    }

    // Groups

    private static JsonObject group(Call c) {
        JsonObject group = c.store().find("groups", "Idenedi", c.var("g"));
        if (group == null) throw Answer.idenedi(404, "NOT_FOUND", "Group not found.");
        return group;
    }

    /** A group app's domain that another group's app already holds is refused, as the app reads it (NOT_AVAILABLE). */
    private static void requireFreeDomain(Call c, String domain) {
        if (domain == null || domain.isEmpty()) return;
        for (JsonObject g : c.store().table("groups")) {
            JsonObject app = g.getAsJsonObject("GroupSettings") == null ? null : g.getAsJsonObject("GroupSettings").getAsJsonObject("GroupApp");
            if (app != null && !Store.same(Store.str(g, "Idenedi"), c.var("g")) && Store.same(Store.str(app, "CustomDomain"), domain))
                throw Answer.idenedi(400, "NOT_AVAILABLE", "Domain not available");
        }
    }

    static JsonObject membership(Store store, String group, String user) {
        for (JsonObject m : store.where("memberships", "GroupIdenedi", group)) if (Store.same(Store.str(m, "UserIdenedi"), user)) return m;
        return null;
    }

    /** Whether the user is a member or admin of the group (not one whose request is pending). */
    static boolean isMember(Store store, String group, String user) {
        JsonObject m = membership(store, group, user);
        return m != null && !"RequestPending".equals(Store.str(m, "GroupMembershipStatus"));
    }

    static JsonObject addMembership(Store store, String group, String user, String status) {
        JsonObject m = membership(store, group, user);
        if (m == null) m = store.add("memberships", Store.obj("GroupIdenedi", group, "UserIdenedi", user));
        m.addProperty("GroupMembershipStatus", status);
        m.addProperty("ModifiedOn", Instant.now().toString());
        return m;
    }

    private static void requireAdmin(Call c, JsonObject group) {
        JsonObject m = membership(c.store(), Store.str(group, "Idenedi"), c.userId());
        if (m == null || !"Admin".equals(Store.str(m, "GroupMembershipStatus")))
            throw Answer.idenedi(403, "NOT_AVAILABLE", "Only group admins can do this.");
    }

    private static boolean isStatus(String s) {
        return s != null && (s.equalsIgnoreCase("admin") || s.equalsIgnoreCase("member") || s.equalsIgnoreCase("all"));
    }

    /** A group as the app reads it in lists of groups (core/ion/responsebeans/members/Member). */
    static JsonObject groupMember(Store store, JsonObject group, JsonObject membership) {
        JsonObject out = group.deepCopy();
        out.addProperty("GroupMembershipStatus", membership == null ? "None" : Store.str(membership, "GroupMembershipStatus"));
        if (membership != null) {
            out.addProperty("TitleInGroup", Store.str(membership, "TitleInGroup"));
            out.addProperty("ModifiedOn", Store.str(membership, "ModifiedOn"));
            if (membership.has("GroupAdminRoles")) out.add("GroupAdminRoles", membership.get("GroupAdminRoles"));
        }
        out.add("GroupSummary", summary(store, group));
        if (membership != null) {
            int unseen = 0;
            String me = Store.str(membership, "UserIdenedi");
            for (JsonObject post : store.table("group/" + Store.str(group, "Idenedi") + "/announcement")) {
                if (store.where("seen", "Post", Store.str(post, "InstanceId")).stream().noneMatch(r -> me.equals(Store.str(r, "UserIdenedi")))) unseen++;
            }
            out.addProperty("UnseenAnnouncements", unseen);
            out.add("ContractIds", SmartContractRoutes.contractIds(store, Store.str(group, "Idenedi"), me));
        }
        return out;
    }

    /** A user as a member of a group: id, profile, status and the records they keep. */
    static JsonObject userMember(Store store, String userId, JsonObject membership) {
        JsonObject user = store.find("users", "UserIdenedi", userId);
        if (user == null) return null;
        JsonObject out = Store.obj("Idenedi", userId, "IdenediType", "User", "EntityType", "User",
                "Profile", Store.obj("FirstName", Store.str(user, "FirstName"), "LastName", Store.str(user, "LastName"),
                        "ProfileImageUrl", Store.str(user, "ProfileImageUrl"), "CountryISOCode", Store.str(user, "CountryISOCode"),
                        "InstanceId", userId, "IsEnterpriseUser", false, "IsChildAccount", false),
                "Records", Store.array(store.where("records", "UserIdenedi", userId)));
        if (membership != null) {
            out.addProperty("GroupMembershipStatus", Store.str(membership, "GroupMembershipStatus"));
            out.addProperty("TitleInGroup", Store.str(membership, "TitleInGroup"));
            out.addProperty("ModifiedOn", Store.str(membership, "ModifiedOn"));
            if (membership.has("GroupAdminRoles")) out.add("GroupAdminRoles", membership.get("GroupAdminRoles"));
        }
        return out;
    }

    /** Counts of a group computed from the store (GroupSummary). */
    static JsonObject summary(Store store, JsonObject group) {
        String g = Store.str(group, "Idenedi");
        int members = 0, admins = 0, requests = 0;
        for (JsonObject m : store.where("memberships", "GroupIdenedi", g)) {
            String status = Store.str(m, "GroupMembershipStatus");
            if ("RequestPending".equals(status)) requests++;
            else members++;
            if ("Admin".equals(status)) admins++;
        }
        JsonArray subs = new JsonArray();
        for (JsonObject sub : store.where("groups", "ParentIdenedi", g)) subs.add(Store.str(sub, "Idenedi"));
        List<JsonObject> posts = store.table("group/" + g + "/announcement");
        return Store.obj("InstanceId", g, "EntityType", "Group", "CreatedBy", Store.str(group, "CreatedBy"),
                "NumberOfMembers", String.valueOf(members), "NumberOfAdmins", admins, "NumberOfRequests", requests,
                "NumberOfContractTemplates", store.table("group/" + g + "/contracttemplate").size(),
                "TotalAnnouncements", posts.size(),
                "LastAnnouncementMadeOn", posts.isEmpty() ? null : Store.str(posts.get(posts.size() - 1), "CreatedOn"),
                "SubGroupIds", subs);
    }

    private Object createGroup(Call c, String parent) {
        String owner = c.userId();
        JsonObject group = newGroup(c.store(), c.param("GroupName"), parent, owner, c.var("type"));   // a top-level group (POST group) has no type
        JsonElement ids = Store.get(c.fields(), "MemberIdenedis");
        if (ids != null && ids.isJsonArray()) {
            for (JsonElement id : ids.getAsJsonArray()) addMembership(c.store(), Store.str(group, "Idenedi"), id.getAsString(), "Member");
        }
        JsonObject user = c.user();
        user.addProperty("NumberOfGroupsCreated", user.get("NumberOfGroupsCreated").getAsInt() + 1);
        // a sub-group's id as the whole answer, a group's as "str" beside the group, as the app reads each created group
        if (parent != null) return Answer.string(Store.str(group, "Idenedi"));
        return Store.merge(groupMember(c.store(), group, membership(c.store(), Store.str(group, "Idenedi"), owner)), Store.obj("str", Store.str(group, "Idenedi")));
    }

    private Object join(Call c) {
        JsonObject group = group(c);
        JsonObject settings = group.getAsJsonObject("GroupSettings");
        JsonObject m = membership(c.store(), c.var("g"), c.userId());
        if (m == null) {
            // A group nobody administers yet (the app's group at first) is administered by its first member
            boolean first = !"true".equals(Store.str(password(c.store(), c.userId()), "Guest"))
                    && c.store().where("memberships", "GroupIdenedi", c.var("g")).stream().noneMatch(x -> "Admin".equals(Store.str(x, "GroupMembershipStatus")));
            boolean approval = "AdminApprovalRequired".equalsIgnoreCase(Store.str(settings, "GroupMembershipOption"));
            // a group joined by e-mail domain takes an address of one of its domains and the code sent to it
            if ("JoinByEmailAddressDomain".equalsIgnoreCase(Store.str(settings, "GroupMembershipOption"))) {
                String email = Store.str(c.fields(), "Email");
                JsonElement domains = settings.get("GroupMembershipEmailAddressDomains");
                String domain = email == null ? "" : email.substring(email.indexOf('@') + 1).trim();
                boolean listed = false;
                if (domains != null && domains.isJsonArray()) for (JsonElement d : domains.getAsJsonArray()) listed |= d.getAsString().equals("*") || d.getAsString().equalsIgnoreCase(domain);
                if (!listed) throw Answer.idenedi(400, "EMAIL_DOMAIN_NOT_ALLOWED", "The e-mail address is not of the group's domains.");
                if (!sent(c.store(), email, Store.str(c.fields(), "Key"))) throw Answer.idenedi(400, "INVALID_LINK_KEY", "The code is invalid.");
            }
            m = addMembership(c.store(), c.var("g"), c.userId(), first ? "Admin" : approval ? "RequestPending" : "Member");
            if (Store.str(c.fields(), "Email") != null) m.addProperty("Email", Store.str(c.fields(), "Email"));
        }
        return groupMember(c.store(), group, m);
    }

    /** Sets group settings from query parameters: pairs of setting name, parameter name. */
    private static Object settings(Call c, String... pairs) {
        JsonObject group = group(c);
        requireAdmin(c, group);
        JsonObject settings = group.getAsJsonObject("GroupSettings");
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            String value = c.param(pairs[i + 1]);
            if (value == null) continue;
            if (value.equalsIgnoreCase("true") || value.equalsIgnoreCase("false")) settings.addProperty(pairs[i], Boolean.parseBoolean(value));
            else settings.addProperty(pairs[i], value);
        }
        return groupMember(c.store(), group, membership(c.store(), c.var("g"), c.userId()));
    }

    /** An add-on as the app reads it (AddonModel) from what AddUpdatedAddOn sends; a token it carries stands for the admin who stored it. */
    private static JsonObject addOn(Call c, JsonObject addOn, JsonObject sent) {
        String token = Store.str(sent, "AccessToken");
        if (token != null && c.store().userByToken(token) == null) c.store().add("tokens", Store.obj("access_token", token, "UserIdenedi", c.userId()));
        if (sent.has("baseUrl")) addOn.add("BaseUrl", sent.get("baseUrl"));
        for (String key : new String[]{"AccessToken", "RefreshToken", "UserIdenedi"}) if (sent.has(key)) addOn.add(key, sent.get(key));
        if (sent.has("PrivateConfiguration")) addOn.add("Configuration", sent.get("PrivateConfiguration"));
        if (sent.has("PublicProperties")) {
            JsonObject props = new JsonObject();
            for (java.util.Map.Entry<String, JsonElement> e : sent.getAsJsonObject("PublicProperties").entrySet()) {
                JsonElement v = e.getValue();
                if (!v.isJsonNull()) props.addProperty(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
            }
            addOn.add("PublicProperties", props);
        }
        addOn.addProperty("TokenRefreshedOn", Instant.now().toString());
        return addOn;
    }

    // Records

    private Object record(Call c, String group) {
        JsonObject row = Store.obj("Type", c.var("type"), "Label", c.param("Label"), "DynamicValue", Store.get(c.fields(), "DynamicValue"),
                "VisibleTo", Store.get(c.fields(), "VisibleTo"), "UserIdenedi", group == null ? c.userId() : null, "GroupIdenedi", group,
                "CreatedOn", Instant.now().toString());
        values(row, Store.get(c.fields(), "DynamicValue"));
        row.addProperty("Order", c.store().where("records", group == null ? "UserIdenedi" : "GroupIdenedi", group == null ? c.userId() : group).size());
        c.store().insert("records", "InstanceId", row, false);
        return Store.merge(row.deepCopy(), Store.obj("str", Store.str(row, "InstanceId")));
    }

    private Object updateRecord(Call c) {
        JsonObject row = c.store().find("records", "InstanceId", c.var("id"));
        if (row == null) throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Record not found.");
        Store.merge(row, Rest.sent(c));
        values(row, Store.get(c.fields(), "DynamicValue"));
        return Store.merge(row.deepCopy(), Store.obj("str", c.var("id")));
    }

    /** A record's value as UserRecord reads it from what was sent: a phone, e-mail, link or plain value, or a postal address with its city, country and code. */
    private static void values(JsonObject row, JsonElement values) {
        if (values != null && values.isJsonObject()) {
            JsonObject sent = values.getAsJsonObject();
            row.addProperty("Value", first(Store.str(sent, "PhoneNumber"), Store.str(sent, "Email"), Store.str(sent, "Url"), Store.str(sent, "Value"), Store.str(sent, "Address")));
            for (String key : new String[]{"CountryISOCode", "City", "Country", "PostalCode", "GeoLocationPoint"}) row.addProperty(key, Store.str(sent, key));
        } else if (values != null && values.isJsonPrimitive()) {
            row.addProperty("Value", values.getAsString());
        }
    }

    /** Puts the caller's records named in the body on the card; with replace, takes the others off it. */
    private Object cardRecords(Call c, boolean replace) {
        List<String> ids = new ArrayList<>();
        for (JsonElement id : c.json().getAsJsonArray()) ids.add(id.getAsString());
        for (JsonObject row : c.store().where("records", "UserIdenedi", c.userId())) {
            JsonArray cards = row.has("PartOfCards") && row.get("PartOfCards").isJsonArray() ? row.getAsJsonArray("PartOfCards") : new JsonArray();
            boolean on = ids.contains(Store.str(row, "InstanceId"));
            if (on && !cards.contains(new JsonPrimitive(c.var("id")))) cards.add(c.var("id"));
            if (!on && replace) cards.remove(new JsonPrimitive(c.var("id")));
            row.add("PartOfCards", cards);
        }
        return Store.obj("str", c.var("id"));
    }

    private Object deleteRecord(Call c) {
        JsonObject row = c.store().find("records", "InstanceId", c.var("id"));
        if (row == null) throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Record not found.");
        c.store().table("records").remove(row);
        return Store.obj("str", c.var("id"));
    }

    private Object order(Call c, String key, String owner) {
        JsonElement ids = c.json();
        if (ids.isJsonArray()) {
            int i = 0;
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject row = c.store().find("records", "InstanceId", id.isJsonObject() ? Store.str(id.getAsJsonObject(), "InstanceId") : id.getAsString());
                if (row != null && Store.same(Store.str(row, key), owner)) row.addProperty("Order", i++);
            }
        }
        List<JsonObject> rows = new ArrayList<>(c.store().where("records", key, owner));
        rows.sort((a, b) -> Integer.compare(a.get("Order").getAsInt(), b.get("Order").getAsInt()));
        return Store.array(rows);
    }

    /** Members (users or groups) by their ids: members?idenedis=a,b */
    private Object members(Call c) {
        c.user();
        JsonArray out = new JsonArray();
        String ids = first(c.param("idenedis"), c.rest);
        for (String id : String.valueOf(ids).split(",")) {
            id = id.trim();
            JsonObject group = c.store().find("groups", "Idenedi", id);
            if (group != null) out.add(groupMember(c.store(), group, membership(c.store(), id, c.userId())));
            else if (c.store().find("users", "UserIdenedi", id) != null) out.add(userMember(c.store(), id, null));
        }
        return out;
    }

    private static String file(Call c) {
        List<String> urls = c.saveFiles();
        return urls.isEmpty() ? "" : urls.get(0);
    }

    static String first(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return null;
    }
}
