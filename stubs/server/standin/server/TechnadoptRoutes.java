/*
 * Part of the stand-in for the app's servers (see StandInServer): the Technadopt (products) API
 * under technadopt/: its token from an Idenedi code or sign-in, then its api/ calls, answered from
 * the store as sent (TechnadoptAccessTokenBean, topic, slide, price, rating ... shapes as stored).
 */
package standin.server;

import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

final class TechnadoptRoutes {

    void register(StandInServer s) {
        s.on("POST", "/technadopt/token", c -> token(IdenediRoutes.grantUser(c), c.store()));
        // Products (topics): kept as the categories product owners add, listed as topics
        s.on("POST", "/technadopt/api/Category/Add", c -> {
            JsonObject row = Rest.sent(c);
            row.addProperty("OwnerIdenedi", IdenediRoutes.first(Store.str(row, "OwnerIdenedi"), c.userId()));
            row.addProperty("IsActive", true);
            row.addProperty("CreateDate", Instant.now().toString());
            row.remove("CategoryID");
            c.store().insert("categories", "CategoryID", row, false);
            row.addProperty("Slug", Store.str(row, "CategoryName") == null ? Store.str(row, "CategoryID")
                    : Store.str(row, "CategoryName").toLowerCase().replaceAll("[^a-z0-9]+", "-") + "-" + Store.str(row, "CategoryID"));
            return row;
        });
        s.on("PUT", "/technadopt/api/Category/Update", c -> Store.merge(category(c), Rest.sent(c)));
        s.on("PUT", "/technadopt/api/Category/ActivateDeactivateCategory", c -> Store.merge(category(c), Store.obj("IsActive", "true".equalsIgnoreCase(c.param("IsActive")))));
        // the owner's form reads the product with its picture (Image, an attachment) and tags, as sent or none
        // a product locked (PUT) or unlocked (DELETE) by its owner
        s.on("PUT,DELETE", "/technadopt/api/Category/{id}/lock", c -> Store.merge(category(c), Store.obj("Locked", c.method.equals("PUT"))));
        s.on("GET", "/technadopt/api/Category/GetCategoryDetailModel", c -> {
            JsonObject row = Store.copy(category(c));
            if (!(Store.get(row, "Image") instanceof JsonObject)) row.add("Image", Store.obj("URL", Store.str(row, "CoverImageURL")));
            for (String list : new String[]{"TopicTags", "MetaTopicTags"}) if (Store.get(row, list) == null || Store.get(row, list).isJsonNull()) row.add(list, new com.google.gson.JsonArray());
            return row;
        });
        s.on("GET", "/technadopt/api/lormetra/topics", c -> {
            String userId = c.userId();
            boolean activeOnly = "true".equalsIgnoreCase(c.param("activeOnly"));
            // a type tab names its type; without one, activeOnly=false lists the caller's own products (the Mine tab, an
            // admin's too, searched or not), or every member's for an admin call; an admin's search that is exactly one
            // product's id is the app's look-up of that product (which it sends a full-control admin as no admin call)
            String type = IdenediRoutes.first(c.query.get("topicTypeId"), c.query.get("TopicTypeId"));
            boolean all = "true".equalsIgnoreCase(c.param("isAdminCall"));
            boolean admin = c.store().where("memberships", "UserIdenedi", userId).stream().anyMatch(m -> "Admin".equals(Store.str(m, "GroupMembershipStatus")));
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject row : c.store().table("categories")) {
                boolean mine = Store.same(Store.str(row, "OwnerIdenedi"), userId);
                boolean lookUp = admin && Store.same(Store.str(row, "CategoryID"), c.param("search"));
                if (!activeOnly && type == null && !mine && !all && !lookUp) continue;
                if (!"true".equals(Store.str(row, "IsActive")) && (activeOnly || !mine)) continue;
                if (type != null && !Store.same(Store.str(row, "TopicTypeID"), type)) continue;
                if (!listed(c.param("filterCategories"), Store.str(row, "TopicCategoryId")) || !listed(c.param("filterTags"), Store.str(row, "TopicTags"))) continue;
                if (Store.mentions(row, c.param("search"))) topics.add(topic(c.store(), row, userId));
            }
            List<JsonObject> page = Rest.page(topics, c);
            return Store.obj("Paging", Store.array(List.of(Store.obj("OriginalCount", topics.size(), "TotalCount", topics.size()))),
                    "Topics", Store.array(page));
        });
        // the categories products are put in (ManageCategoriesActivity adds them)
        s.on("GET", "/technadopt/api/lormetra/topic-categories", c -> {
            c.user();
            return Store.array(c.store().table("topiccategories"));
        });
        // the product types the group keeps (TopicTypesResponseBean: one object holding the list)
        s.on("GET", "/technadopt/api/Category/GetCategoryTypes", c -> {
            c.user();
            return Store.obj("TopicTypes", Store.array(c.store().table("topictypes")));
        });
        s.on("*", "/technadopt/**", c -> {
            c.user();
            return Rest.rpc(c, c.rest, noun -> List.of(Character.toUpperCase(noun.charAt(0)) + noun.substring(1) + "Id", "Id"), (result, total) -> result);
        });
    }

    private static JsonObject category(Call c) {
        c.user();
        JsonObject row = c.store().find("categories", "CategoryID", IdenediRoutes.first(c.param("CategoryID"), c.param("categoryId"), c.var("id")));
        if (row == null) throw Answer.of(404, Store.obj("error", "NOT_FOUND", "Message", "Product not found."));
        return row;
    }

    /** Whether a product's value(s) hold one of the comma-separated ids a filter names (no filter: yes). */
    private static boolean listed(String wanted, String have) {
        if (wanted == null || wanted.isEmpty()) return true;
        for (String id : wanted.split(",")) if (have != null && have.matches("(?s).*\\b" + java.util.regex.Pattern.quote(id) + "\\b.*")) return true;
        return false;
    }

    /** A stored category as the app's topic lists read it (TechnadoptTopicModel), with its owner's contacts and category. */
    static JsonObject topic(Store store, JsonObject row, String userId) {
        JsonObject owner = store.find("users", "UserIdenedi", Store.str(row, "OwnerIdenedi"));
        JsonObject category = store.find("topiccategories", "TopicCategoryId", Store.str(row, "TopicCategoryId"));
        String email = owner == null ? null : Store.str(owner, "AuthorizationEmail");
        for (JsonObject record : owner == null ? List.<JsonObject>of() : store.where("records", "UserIdenedi", Store.str(owner, "UserIdenedi"))) {
            if ("email".equalsIgnoreCase(Store.str(record, "Type"))) email = Store.str(record, "Value");
        }
        return Store.merge(topic(row), Store.obj("CanEdit", owner != null && Store.same(Store.str(owner, "UserIdenedi"), userId),
                "TopicOwner", owner == null ? null : Store.obj("Idenedi", Store.str(owner, "UserIdenedi"),
                        "Name", (Store.str(owner, "FirstName") + " " + IdenediRoutes.first(Store.str(owner, "LastName"), "")).trim(),
                        "Phone", Store.str(owner, "AuthorizationPhoneNumber"), "WhatsApp", Store.str(owner, "AuthorizationPhoneNumber"),
                        "Email", email,
                        "ImageUrl", Store.str(owner, "ProfileImageUrl")),
                "TopicCategory", category == null ? null : Store.obj("TopicCategoryName", Store.str(category, "TopicCategoryName")),
                "TopicTags", Store.get(row, "TopicTags") == null ? new com.google.gson.JsonArray() : Store.get(row, "TopicTags")));
    }

    private static JsonObject topic(JsonObject row) {
        return Store.obj("TopicId", Store.str(row, "CategoryID"), "Slug", Store.str(row, "Slug"), "TopicName", Store.str(row, "CategoryName"),
                "TopicDescription", Store.str(row, "Description"), "ImageUrl", Store.get(row, "Image") instanceof JsonObject ? Store.str((JsonObject) Store.get(row, "Image"), "URL") : Store.str(row, "CoverImageURL"),
                "DefaultVideoURL", Store.str(row, "VideoURL"), "websiteURL", Store.str(row, "Website"), "Languages", Store.get(row, "Languages"),
                "OpenForOwnership", "true".equals(Store.str(row, "OpenForOwnership")), "IsActive", "true".equals(Store.str(row, "IsActive")),
                "Locked", "true".equals(Store.str(row, "Locked")));
    }

    static JsonObject token(JsonObject user, Store store) {
        JsonObject token = store.issueToken(Store.str(user, "UserIdenedi"));
        return Store.merge(token.deepCopy(), Store.obj("UserId", Store.str(user, "UserIdenedi"), "userName", Store.str(user, "AuthorizationPhoneNumber"),
                "FirstName", Store.str(user, "FirstName"), "LastName", Store.str(user, "LastName"),
                "ProfilePictureURL", Store.str(user, "ProfileImageUrl"), "roles", "End-User", "accessToken", Store.str(token, "access_token")));
    }
}
