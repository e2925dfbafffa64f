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
        s.on("GET", "/technadopt/api/Category/GetCategoryDetailModel", c -> category(c));
        s.on("GET", "/technadopt/api/lormetra/topics", c -> {
            c.user();
            boolean activeOnly = "true".equalsIgnoreCase(c.param("activeOnly"));
            List<JsonObject> topics = new ArrayList<>();
            for (JsonObject row : c.store().table("categories")) {
                if (activeOnly && !"true".equals(Store.str(row, "IsActive"))) continue;
                if (c.param("filterCategories") != null && !List.of(c.param("filterCategories").split(",")).contains(String.valueOf(Store.str(row, "TopicTypeID")))) continue;
                if (Store.mentions(row, c.param("search"))) topics.add(topic(row));
            }
            List<JsonObject> page = Rest.page(topics, c);
            return Store.obj("Paging", Store.array(List.of(Store.obj("OriginalCount", topics.size(), "TotalCount", topics.size()))),
                    "Topics", Store.array(page));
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
        JsonObject row = c.store().find("categories", "CategoryID", IdenediRoutes.first(c.param("CategoryID"), c.param("categoryId")));
        if (row == null) throw Answer.of(404, Store.obj("error", "NOT_FOUND", "Message", "Product not found."));
        return row;
    }

    /** A stored category as the app's topic lists read it (TechnadoptTopicModel). */
    private static JsonObject topic(JsonObject row) {
        return Store.obj("TopicId", Store.str(row, "CategoryID"), "Slug", Store.str(row, "Slug"), "TopicName", Store.str(row, "CategoryName"),
                "TopicDescription", Store.str(row, "Description"), "ImageUrl", IdenediRoutes.first(Store.str(row, "CoverImageURL"), Store.str(row, "Image")),
                "DefaultVideoURL", Store.str(row, "VideoURL"), "websiteURL", Store.str(row, "Website"), "Languages", Store.get(row, "Languages"),
                "OpenForOwnership", "true".equals(Store.str(row, "OpenForOwnership")), "IsActive", "true".equals(Store.str(row, "IsActive")));
    }

    static JsonObject token(JsonObject user, Store store) {
        JsonObject token = store.issueToken(Store.str(user, "UserIdenedi"));
        return Store.merge(token.deepCopy(), Store.obj("UserId", Store.str(user, "UserIdenedi"), "userName", Store.str(user, "AuthorizationPhoneNumber"),
                "FirstName", Store.str(user, "FirstName"), "LastName", Store.str(user, "LastName"),
                "ProfilePictureURL", Store.str(user, "ProfileImageUrl"), "roles", "End-User", "accessToken", Store.str(token, "access_token")));
    }
}
