/*
 * Part of the stand-in for the app's servers (see StandInServer): the product pages' own calls on
 * the Technadopt API that the generic technadopt/ routes can't pair up: a product's slides (added
 * through Category/Slide/Add, read through category/{id}/slide, in the order Slide/Reorder sets)
 * and its offers (prices) under Category/{id}/offer. A slide's switch (Slide/Update) is kept here;
 * other slide updates and deletes stay with the generic routes, on the same table.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class TechnadoptProductRoutes {

    private static final String SLIDES = "category/slide";
    private static final String OFFERS = "category/offer";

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
