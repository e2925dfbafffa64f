/*
 * Part of the stand-in for the app's servers (see StandInServer): the Idenedi API's group news
 * feed (idenedi/api/group/{g}/announcement...): posts, scheduled drafts, likes, follows, seen
 * marks and comments, answered as AnnouncementData / CommentsData with the counts computed from
 * the store.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class FeedRoutes {

    private static final String G = IdenediRoutes.API + "/group/{g}";

    void register(StandInServer s) {
        s.on("GET", G + "/announcement", c -> {
            String me = c.userId();
            List<JsonObject> posts = new ArrayList<>();
            boolean blogs = "true".equalsIgnoreCase(c.param("getBlogs"));
            String tags = c.param("tagIds");
            boolean member = IdenediRoutes.isMember(c.store(), c.var("g"), me);
            for (JsonObject post : posts(c)) {
                if (blogs != "true".equals(Store.str(post, "IsBlog"))) continue;
                if (!member && !"true".equals(Store.str(post, "IsPublic"))) continue;
                if ("true".equalsIgnoreCase(c.param("publicOnly")) && !"true".equals(Store.str(post, "IsPublic"))) continue;
                if (c.param("stream") != null && !c.param("stream").equals(Store.str(post, "Stream"))) continue;
                if (c.param("language") != null && Store.str(post, "Language") != null && !c.param("language").equalsIgnoreCase(Store.str(post, "Language"))) continue;
                if (tags != null && !tags.isEmpty() && !Rest.filter(List.of(post), Store.obj("TagIds", Store.array(tagList(tags)))).contains(post)) continue;
                if ("*".equals(c.param("searchText")) || Store.mentions(post.get("Message"), c.param("searchText"))) posts.add(view(c, post, me));
            }
            posts.sort(Comparator.comparing((JsonObject p) -> Store.str(p, "ToppedOn") != null ? Store.str(p, "ToppedOn") : Store.str(p, "PostedOn")).reversed());
            return Store.array(page(posts, c));
        });
        s.on("POST", G + "/announcement", c -> view(c, post(c, Rest.sent(c), c.var("g")), c.userId()));
        s.on("GET", G + "/announcement/{id}", c -> view(c, find(c), c.userId()));
        s.on("PUT", G + "/announcement/{id}", c -> {
            JsonObject post = find(c);
            mine(c, post);
            Store.merge(post, content(c.store(), Rest.sent(c)));
            post.addProperty("LastEditedOn", Instant.now().toString());
            post.addProperty("LastEditedBy", c.userId());
            return view(c, post, c.userId());
        });
        s.on("DELETE", G + "/announcement/{id}", c -> {
            JsonObject post = find(c);
            mine(c, post);
            posts(c).remove(post);
            return null;
        });
        s.on("PUT,DELETE", G + "/announcement/{id}/like", c -> mark(c, "likes", c.method.equals("PUT")));
        s.on("POST,PUT,DELETE", G + "/announcement/{id}/listen", c -> mark(c, "listens", !c.method.equals("DELETE")));
        s.on("POST", G + "/announcement/{id}/totop", c -> {
            JsonObject post = find(c);
            post.addProperty("ToppedOn", Instant.now().toString());
            return view(c, post, c.userId());
        });
        s.on("PUT", G + "/announcement/{id}/sharedon/{media}", c -> {
            JsonObject post = find(c);
            c.store().add("shares", Store.obj("Post", Store.str(post, "InstanceId"), "UserIdenedi", c.userId(), "Media", c.var("media")));
            return view(c, post, c.userId());
        });
        s.on("PUT", G + "/announcement/{id}/visibility", c -> {
            JsonObject post = find(c);
            post.addProperty("IsPublic", "true".equalsIgnoreCase(c.param("isPublicalyVisible")));
            return view(c, post, c.userId());
        });
        s.on("POST", G + "/announcement/seen", c -> {
            String me = c.userId();
            JsonElement ids = c.json();
            List<String> seen = new ArrayList<>();
            if (ids.isJsonArray()) ids.getAsJsonArray().forEach(id -> seen.add(id.isJsonPrimitive() ? id.getAsString() : Store.str(id.getAsJsonObject(), "InstanceId")));
            else for (JsonObject post : posts(c)) seen.add(Store.str(post, "InstanceId"));
            for (String id : seen) if (c.store().where("seen", "Post", id).stream().noneMatch(r -> me.equals(Store.str(r, "UserIdenedi")))) c.store().add("seen", Store.obj("Post", id, "UserIdenedi", me));
            return Store.obj("str", String.valueOf(seen.size()));
        });
        s.on("GET", G + "/announcement/{id}/comment", c -> {
            find(c);
            List<JsonObject> comments = new ArrayList<>();
            boolean after = c.param("afterCommentId") == null || c.param("afterCommentId").isEmpty();
            for (JsonObject comment : c.store().where("comments", "GroupAnnouncmentId", c.var("id"))) {
                if (after) comments.add(commentView(c, comment));
                if (Store.same(Store.str(comment, "InstanceId"), c.param("afterCommentId"))) after = true;
            }
            int top = Rest.number(c, 0, "top");
            return Store.array(top > 0 && comments.size() > top ? comments.subList(0, top) : comments);
        });
        s.on("POST", G + "/announcement/{id}/comment", c -> {
            JsonObject post = find(c);
            if ("true".equals(Store.str(post, "CommentingBlocked"))) throw Answer.idenedi(403, "NOT_AVAILABLE", "Commenting not allowed.");
            String message = IdenediRoutes.first(c.param("message"), Store.str(c.fields(), "Message"));
            JsonObject comment = c.store().insert("comments", "InstanceId", Store.obj("GroupAnnouncmentId", c.var("id"), "UserIdenedi", c.var("g"),
                    "PostedBy", c.userId(), "PostedOn", Instant.now().toString(), "Message", message, "EntityType", "Comment"), false);
            comment.addProperty("CommentId", Store.str(comment, "InstanceId"));
            return commentView(c, comment);
        });
        s.on("DELETE", G + "/announcement/{id}/comment/{comment}", c -> {
            JsonObject comment = c.store().find("comments", "InstanceId", c.var("comment"));
            if (comment == null) throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Comment not found.");
            mine(c, comment);
            c.store().table("comments").remove(comment);
            return null;
        });

        // Scheduled posts: kept as drafts until posted
        s.on("GET", G + "/announcementdraft", c -> {
            List<JsonObject> drafts = new ArrayList<>();
            for (JsonObject d : c.store().table(drafts(c))) if (c.param("stream") == null || c.param("stream").equals(Store.str(d, "Stream"))) drafts.add(view(c, d, c.userId()));
            return Store.array(drafts);
        });
        s.on("POST", G + "/announcementdraft", c -> {
            JsonObject draft = content(c.store(), Rest.sent(c));
            draft.addProperty("PostedBy", c.userId());
            draft.addProperty("UserIdenedi", c.var("g"));
            draft.addProperty("SchecdualedOn", Store.str(c.fields(), "PostOn"));
            draft.addProperty("DraftStatus", "Pending");
            return view(c, c.store().insert(drafts(c), "InstanceId", draft, false), c.userId());
        });
        s.on("PUT", G + "/announcementdraft/{id}", c -> view(c, Store.merge(draft(c), content(c.store(), Rest.sent(c))), c.userId()));
        s.on("PUT", G + "/announcementdraft/{id}/schedule", c -> {
            JsonObject draft = draft(c);
            draft.addProperty("SchecdualedOn", c.param("postOn"));
            draft.addProperty("DraftStatus", "Pending");
            return view(c, draft, c.userId());
        });
        s.on("DELETE", G + "/announcementdraft/{id}/schedule", c -> {
            JsonObject draft = draft(c);
            draft.addProperty("DraftStatus", "Draft");
            draft.remove("SchecdualedOn");
            return view(c, draft, c.userId());
        });
        s.on("DELETE", G + "/announcementdraft/{id}", c -> {
            c.store().table(drafts(c)).remove(draft(c));
            return null;
        });
        s.on("POST", G + "/announcementdraft/{id}/postnow", c -> {
            JsonObject draft = draft(c);
            c.store().table(drafts(c)).remove(draft);
            draft.remove("SchecdualedOn");
            draft.remove("DraftStatus");
            draft.remove("InstanceId");
            return view(c, post(c, draft, c.var("g")), c.userId());
        });
    }

    private static List<JsonObject> posts(Call c) {
        return c.store().table("group/" + c.var("g") + "/announcement");
    }

    private static String drafts(Call c) {
        return "group/" + c.var("g") + "/announcementdraft";
    }

    private static JsonObject find(Call c) {
        String me = c.userId();
        JsonObject post = c.store().find("group/" + c.var("g") + "/announcement", "InstanceId", c.var("id"));
        if (post == null) throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Announcement not found.");
        if (!"true".equals(Store.str(post, "IsPublic")) && !IdenediRoutes.isMember(c.store(), c.var("g"), me))
            throw Answer.idenedi(401, "NOT_AVAILABLE", "Non-group members cannot see private announcements.");
        return post;
    }

    private static JsonObject draft(Call c) {
        JsonObject draft = c.store().find(drafts(c), "InstanceId", c.var("id"));
        if (draft == null) throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Scheduled post not found.");
        mine(c, draft);
        return draft;
    }

    private static void mine(Call c, JsonObject row) {
        String me = c.userId();
        JsonObject m = IdenediRoutes.membership(c.store(), c.var("g"), me);
        boolean admin = m != null && "Admin".equals(Store.str(m, "GroupMembershipStatus"));
        if (!me.equals(Store.str(row, "PostedBy")) && !admin) throw Answer.idenedi(403, "NOT_AVAILABLE", "Only the author or an admin can change this.");
    }

    /** A new post as sent: who, when, and attachments for the uploaded file addresses it names. */
    private static JsonObject post(Call c, JsonObject sent, String group) {
        JsonObject m = IdenediRoutes.membership(c.store(), group, c.userId());
        if (!IdenediRoutes.isMember(c.store(), group, c.userId())) throw Answer.idenedi(403, "NOT_AVAILABLE", "Only group members can post.");
        JsonObject post = content(c.store(), sent);
        post.addProperty("UserIdenedi", group);
        post.addProperty("EntityType", "Announcement");
        post.addProperty("PostedBy", c.userId());
        post.addProperty("PostedByTitle", Store.str(m, "TitleInGroup"));
        post.addProperty("PostedOn", Instant.now().toString());
        post.addProperty("AnnouncementType", Store.str(post, "IsBlog") != null ? "Blog" : "Announcement");
        return c.store().insert("group/" + group + "/announcement", "InstanceId", post, false);
    }

    private static JsonObject content(Store store, JsonObject sent) {
        JsonElement urls = sent.remove("AttachmentUrls");
        if (urls != null && urls.isJsonArray()) {
            JsonArray files = new JsonArray();
            for (JsonElement url : urls.getAsJsonArray()) {
                String name = url.getAsString().substring(url.getAsString().lastIndexOf('/') + 1);
                // the uploaded file's record: its id, type and size (the feed picks a post's viewer by the type, and
                // keeps a downloaded copy under the id, whole once it has the size)
                JsonObject uploaded = store.find("files", "DownloadUrl", url.getAsString());
                files.add(uploaded != null ? uploaded.deepCopy() : Store.obj("Id", url.getAsString(), "DownloadUrl", url.getAsString(), "FileName", name,
                        "ContentType", "application/octet-stream"));
            }
            sent.add("AttachedFiles", files);
        }
        return sent;
    }

    private static Object mark(Call c, String table, boolean on) {
        JsonObject post = find(c);
        String me = c.userId(), id = Store.str(post, "InstanceId");
        c.store().table(table).removeIf(r -> id.equals(Store.str(r, "Post")) && me.equals(Store.str(r, "UserIdenedi")));
        if (on) c.store().add(table, Store.obj("Post", id, "UserIdenedi", me));
        return view(c, post, me);
    }

    private static boolean marked(Store store, String table, String post, String me) {
        for (JsonObject r : store.where(table, "Post", post)) if (me.equals(Store.str(r, "UserIdenedi"))) return true;
        return false;
    }

    /** A post as its reader sees it: likes, comments, follows and the poster's profile counted from the store. */
    static JsonObject view(Call c, JsonObject post, String me) {
        Store store = c.store();
        JsonObject v = post.deepCopy();
        String id = Store.str(post, "InstanceId");
        v.addProperty("Likes", store.where("likes", "Post", id).size());
        v.addProperty("LikedByMe", marked(store, "likes", id, me));
        v.addProperty("ListenedByMe", marked(store, "listens", id, me));
        v.addProperty("NumberOfComments", store.where("comments", "GroupAnnouncmentId", id).size());
        JsonArray shared = new JsonArray();
        for (JsonObject r : store.where("shares", "Post", id)) if (me.equals(Store.str(r, "UserIdenedi"))) shared.add(Store.str(r, "Media"));
        v.add("SharedByMeOn", shared);
        JsonObject poster = poster(store, Store.str(post, "PostedBy"), Store.str(post, "UserIdenedi"));
        v.add("PostedBy_Details", poster);
        if (Store.str(poster, "FirstName") != null) v.addProperty("PostedByName", Store.str(poster, "FirstName") + " " + Store.str(poster, "LastName"));
        v.addProperty("IsPublic", "true".equals(Store.str(post, "IsPublic")));
        v.addProperty("CommentingBlocked", "true".equals(Store.str(post, "CommentingBlocked")));
        return v;
    }

    private static JsonObject commentView(Call c, JsonObject comment) {
        JsonObject v = comment.deepCopy();
        v.add("PostedBy_Details", poster(c.store(), Store.str(comment, "PostedBy"), Store.str(comment, "UserIdenedi")));
        return v;
    }

    private static JsonObject poster(Store store, String userId, String group) {
        JsonObject user = store.find("users", "UserIdenedi", userId);
        JsonObject m = IdenediRoutes.membership(store, group, userId);
        return user == null ? new JsonObject() : Store.obj("FirstName", Store.str(user, "FirstName"), "LastName", Store.str(user, "LastName"),
                "ProfileImageUrl", Store.str(user, "ProfileImageUrl"), "CountryISOCode", Store.str(user, "CountryISOCode"),
                "TitleInGroup", m == null ? null : Store.str(m, "TitleInGroup"));
    }

    private static List<JsonElement> tagList(String tags) {
        List<JsonElement> out = new ArrayList<>();
        for (String t : tags.split(",")) out.add(Store.tree(t.trim()));
        return out;
    }

    private static List<JsonObject> page(List<JsonObject> rows, Call c) {
        int skip = Rest.number(c, 0, "skip");
        return skip >= rows.size() ? new ArrayList<>() : rows.subList(skip, rows.size());
    }
}
