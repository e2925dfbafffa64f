/*
 * Part of the stand-in for the app's servers (see StandInServer): the product pages' own calls on
 * the Technadopt API that the generic technadopt/ routes can't pair up: a product's slides (added
 * through Category/Slide/Add, read through category/{id}/slide, in the order Slide/Reorder sets)
 * and its offers (prices) under Category/{id}/offer; its ratings (one a user, the user's own replaced
 * when rated again, listed newest first with their counts) and its links to other products (listed
 * as the linked products' names and pictures). A product's page starts with its sections (header,
 * offers, related products, materials, feedback, owner), as the server makes them. A slide's switch (Slide/Update) is kept here; other
 * slide updates and deletes stay with the generic routes, on the same table.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class TechnadoptProductRoutes {

    private static final String SLIDES = "category/slide";
    private static final String OFFERS = "category/offer";
    private static final String RATINGS = "category/rating";
    private static final String LINKS = "category/link";

    void register(StandInServer s) {
        s.on("POST", "/technadopt/api/Category/Slide/Add", c -> {
            c.user();
            JsonObject slide = Rest.sent(c);
            String topicId = Store.str(slide, "CategoryId");
            if (topicId == null) throw Answer.of(400, Store.obj("Message", "CategoryId is required."));
            slide.addProperty("Order", c.store().where(SLIDES, "CategoryId", topicId).size() + 1);
            slide.addProperty("IsActive", true);
            return c.store().insert(SLIDES, "SlideId", slide, false);
        });
        s.on("GET", "/technadopt/api/category/{id}/slide", c -> {
            c.user();
            sections(c.store(), c.var("id"));
            List<JsonObject> slides = new ArrayList<>(c.store().where(SLIDES, "CategoryId", c.var("id")));
            slides.sort(Comparator.comparingInt(slide -> order(slide)));
            return Store.array(slides);
        });
        s.on("PUT", "/technadopt/api/Category/Slide/Reorder", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonElement ids = Store.get(sent, "SlideIds");
            if (ids == null || !ids.isJsonArray()) throw Answer.of(400, Store.obj("Message", "SlideIds are required."));
            List<JsonObject> moved = new ArrayList<>();
            int order = 1;
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject slide = c.store().find(SLIDES, "SlideId", id.getAsString());
                if (slide == null || !Store.same(Store.str(slide, "CategoryId"), Store.str(sent, "CategoryId"))) continue;
                slide.addProperty("Order", order++);
                moved.add(slide);
            }
            return Store.array(moved);
        });
        // a slide's switch (putSwitchUpdateCall): the body is the slide as it was, the IsActive query its new state
        s.on("PUT", "/technadopt/api/Category/Slide/Update", c -> {
            c.user();
            JsonObject slide = c.store().find(SLIDES, "SlideId", c.query.get("SlideId"));
            if (slide == null || !Store.same(Store.str(slide, "CategoryId"), c.query.get("CategoryId"))) throw Answer.of(404, Store.obj("Message", "Slide not found."));
            Store.merge(slide, Rest.sent(c));
            if (c.query.containsKey("IsActive")) slide.addProperty("IsActive", Boolean.parseBoolean(c.query.get("IsActive")));
            return slide;
        });
        s.on("POST", "/technadopt/api/Category/{id}/offer", c -> {
            c.user();
            JsonObject offer = Rest.sent(c);
            offer.addProperty("CategoryId", c.var("id"));
            return c.store().insert(OFFERS, "OfferId", offer, false);
        });
        s.on("GET", "/technadopt/api/category/{id}/offer", c -> {
            c.user();
            return Store.array(c.store().where(OFFERS, "CategoryId", c.var("id")));
        });
        s.on("PUT", "/technadopt/api/Category/{id}/offer/{offer}", c -> Store.merge(offer(c), Rest.sent(c)));
        s.on("DELETE", "/technadopt/api/category/{id}/offer/{offer}", c -> {
            JsonObject offer = offer(c);
            c.store().table(OFFERS).remove(offer);
            return offer;
        });
        ratings(s);
        links(s);
    }

    private void ratings(StandInServer s) {
        s.on("POST", "/technadopt/api/Category/Rating", c -> {
            String userId = c.userId();
            JsonObject sent = Rest.sent(c);
            String topicId = Store.str(sent, "CategoryId");
            if (topicId == null) throw Answer.of(400, Store.obj("Message", "CategoryId is required."));
            String now = Instant.now().toString();
            JsonObject rating = mine(c, topicId, userId);
            if (rating == null) {
                rating = c.store().insert(RATINGS, "RatingId", Store.obj("CategoryId", topicId, "UserId", userId, "CreateDate", now, "Hidden", false), false);
            }
            return Store.merge(rating, Store.obj("Rating", Store.get(sent, "Rating"), "Comment", Store.get(sent, "Comment"), "UpdateDate", now));
        });
        s.on("GET", "/technadopt/api/Category/Rating/GetAll", c -> {
            c.user();
            List<JsonObject> rows = new ArrayList<>(c.store().where(RATINGS, "CategoryId", c.param("categoryId")));
            rows.sort(Comparator.comparing((JsonObject row) -> Store.str(row, "UpdateDate")).reversed());
            return Store.obj("Paging", Store.array(List.of(Store.obj("OriginalCount", rows.size(), "TotalCount", rows.size()))),
                    "Ratings", Store.array(Rest.page(rows, c)));
        });
        s.on("GET", "/technadopt/api/Category/Rating/GetMine", c -> {
            JsonObject rating = mine(c, c.param("categoryId"), c.userId());
            if (rating == null) throw Answer.of(404, Store.obj("Message", "No rating."));
            return rating;
        });
        // the product page's own read of the caller's rating: none is an empty answer
        s.on("GET", "/technadopt/api/Rating/GetMineTopicRating", c -> {
            JsonObject rating = mine(c, c.param("topicId"), c.userId());
            return rating == null ? Answer.of(204, null) : rating;
        });
        // a product's details with its average rating
        s.on("GET", "/technadopt/api/Topic/GetTopicDetailModel", c -> {
            c.user();
            JsonObject product = c.store().find("categories", "CategoryID", c.param("topicId"));
            if (product == null) throw Answer.of(404, Store.obj("Message", "Product not found."));
            double sum = 0;
            List<JsonObject> rows = c.store().where(RATINGS, "CategoryId", c.param("topicId"));
            for (JsonObject row : rows) sum += Double.parseDouble(IdenediRoutes.first(Store.str(row, "Rating"), "0"));
            return Store.merge(Store.copy(product), Store.obj("Rating", rows.isEmpty() ? 0 : sum / rows.size()));
        });
        s.on("DELETE", "/technadopt/api/Category/{id}/Rating", c -> {
            JsonObject rating = mine(c, c.var("id"), c.userId());
            if (rating == null) throw Answer.of(404, Store.obj("Message", "No rating."));
            c.store().table(RATINGS).remove(rating);
            return rating;
        });
    }

    private void links(StandInServer s) {
        s.on("POST", "/technadopt/api/Category/Link/Add", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            String topicId = Store.str(sent, "categoryId"), linkedId = Store.str(sent, "LinkedCategoryID");
            if (topicId == null || linkedId == null) throw Answer.of(400, Store.obj("Message", "categoryId and LinkedCategoryID are required."));
            for (JsonObject link : c.store().where(LINKS, "CategoryId", topicId)) {
                if (Store.same(Store.str(link, "LinkedCategoryID"), linkedId)) return link;
            }
            return c.store().insert(LINKS, "CategoryLinkID", Store.obj("CategoryId", topicId, "LinkedCategoryID", linkedId), false);
        });
        s.on("POST", "/technadopt/api/Category/Link/Remove", c -> {
            c.user();
            String linkId = Store.str(Rest.sent(c), "CategoryLinkID");
            if (c.store().remove(LINKS, "CategoryLinkID", linkId) == 0) throw Answer.of(404, Store.obj("Message", "Link not found."));
            return Store.obj("CategoryLinkID", linkId);
        });
        s.on("GET", "/technadopt/api/Category/Link/GetAll", c -> {
            c.user();
            List<JsonObject> linked = new ArrayList<>();
            for (JsonObject link : c.store().where(LINKS, "CategoryId", c.param("categoryId"))) {
                JsonObject topic = c.store().find("categories", "CategoryID", Store.str(link, "LinkedCategoryID"));
                if (topic == null || !Store.mentions(topic, c.param("search"))) continue;
                linked.add(Store.merge(Store.copy(link), Store.obj("CategoryName", Store.get(topic, "CategoryName"), "Description", Store.get(topic, "Description"),
                        "ImageURL", Store.get(topic, "Image") instanceof JsonObject ? Store.str((JsonObject) Store.get(topic, "Image"), "URL") : Store.str(topic, "CoverImageURL"), "DefaultVideoURL", Store.get(topic, "VideoURL"), "IsActive", Store.get(topic, "IsActive"))));
            }
            return Store.obj("LinkedCategories", Store.array(Rest.page(linked, c)));
        });
    }

    /** A product's page holds these sections from the start, header first and the owner's card last (the owner may reorder them). */
    private static void sections(Store store, String productId) {
        if (store.find("categories", "CategoryID", productId) == null) return;
        String[] types = {"TopicHeader", "Offers", "RelatedTopic", "Materials", "Feedback", "Owner"};
        for (int i = 0; i < types.length; i++) {
            boolean held = false;
            for (JsonObject slide : store.where(SLIDES, "CategoryId", productId)) held |= types[i].equals(Store.str(slide, "SlideType"));
            if (!held) store.insert(SLIDES, "SlideId", Store.obj("CategoryId", productId, "SlideType", types[i], "SlideName", types[i],
                    "Order", i == 0 ? 0 : 1000 + i, "IsActive", true, "SlideContent", "{}"), false);
        }
    }

    private static JsonObject mine(Call c, String topicId, String userId) {
        for (JsonObject rating : c.store().where(RATINGS, "CategoryId", topicId)) {
            if (Store.same(Store.str(rating, "UserId"), userId)) return rating;
        }
        return null;
    }

    private static JsonObject offer(Call c) {
        c.user();
        JsonObject offer = c.store().find(OFFERS, "OfferId", c.var("offer"));
        if (offer == null || !Store.same(Store.str(offer, "CategoryId"), c.var("id"))) {
            throw Answer.of(404, Store.obj("Message", "Offer not found."));
        }
        return offer;
    }

    private static int order(JsonObject slide) {
        String order = Store.str(slide, "Order");
        return order == null ? Integer.MAX_VALUE : (int) Double.parseDouble(order);
    }
}
