/*
 * Part of the stand-in for the app's servers (see StandInServer): the product pages' own calls on
 * the Technadopt API that the generic technadopt/ routes can't pair up: a product's slides (added
 * through Category/Slide/Add, read through category/{id}/slide, in the order Slide/Reorder sets)
 * and its offers (prices) under Category/{id}/offer; its ratings (one a user, the user's own replaced
 * when rated again, listed newest first with their counts) and its links to other products (listed
 * as the linked products' names and pictures). A product's page starts with its sections (header,
 * offers, related products, materials, feedback, owner), as the server makes them; a slide's picture; its library
 * (files, links and webinars), its category and its tags in the owner's tag groups. A slide's switch (Slide/Update) is kept here; other
 * slide updates and deletes stay with the generic routes, on the same table.
 */
package standin.server;

import com.google.gson.JsonArray;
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
        // the currencies an offer can be priced in: the ISO 4217 codes
        s.on("GET", "/technadopt/api/currency/available", c -> {
            c.user();
            List<JsonElement> codes = new ArrayList<>();
            for (java.util.Currency currency : java.util.Currency.getAvailableCurrencies()) codes.add(Store.tree(currency.getCurrencyCode()));
            codes.sort(Comparator.comparing(JsonElement::getAsString));
            return Store.array(codes);
        });
        s.on("DELETE", "/technadopt/api/category/{id}/offer/{offer}", c -> {
            JsonObject offer = offer(c);
            c.store().table(OFFERS).remove(offer);
            return offer;
        });
        ratings(s);
        links(s);
        library(s);
        categoriesAndTags(s);
    }

    private static final String LIBRARY = "category/library";
    private static final String LIBRARY_LINKS = "category/librarylink";
    private static final String WEBINARS = "category/webinar";

    /** A product's library: files (documents, videos) and links (web links, videos, courses) its owner adds, its webinars, and the counts its page shows. */
    private void library(StandInServer s) {
        s.on("POST", "/technadopt/api/Attachment/UploadMediaToLocalLibrary", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            String topicId = Store.str(sent, "CategoryId"), name = Store.str(sent, "Name");
            if (topicId == null || Store.str(sent, "File") == null) throw Answer.of(400, Store.obj("Message", "CategoryId and File are required."));
            byte[] bytes = java.util.Base64.getMimeDecoder().decode(Store.str(sent, "File"));
            String id = String.valueOf(c.store().nextId());
            c.store().bytes.put(id, bytes);
            String url = StandInServer.url("files/" + id + "/" + java.net.URLEncoder.encode(String.valueOf(name), java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20"));
            c.store().add("files", Store.obj("Id", id, "FileName", name, "ContentType", Store.str(sent, "ContentType"), "FileSize", bytes.length, "DownloadUrl", url));
            String extension = name != null && name.contains(".") ? name.substring(name.lastIndexOf('.')) : "";
            return c.store().add(LIBRARY, Store.obj("Id", id, "AttachementID", id, "CategoryId", topicId, "Name", name, "Description", Store.str(sent, "Description"),
                    "ContentType", Store.str(sent, "ContentType"), "Size", bytes.length, "FileSize", String.valueOf(bytes.length), "FileExtension", extension,
                    "DownloadUrl", url, "URL", url, "CreatedOn", Instant.now().toString()));
        });
        // a slide's picture (a photo or contact slide): kept as a file, answered as the attachment the slide's Image names
        s.on("POST", "/technadopt/api/Attachment/UploadImageFromBytes", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            String name = Store.str(sent, "FileName");
            if (name == null || Store.str(sent, "File") == null) throw Answer.of(400, Store.obj("Message", "FileName and File are required."));
            byte[] bytes = java.util.Base64.getMimeDecoder().decode(Store.str(sent, "File"));
            String id = String.valueOf(c.store().nextId());
            c.store().bytes.put(id, bytes);
            String url = StandInServer.url("files/" + id + "/" + java.net.URLEncoder.encode(name, java.nio.charset.StandardCharsets.UTF_8).replace("+", "%20"));
            c.store().add("files", Store.obj("Id", id, "FileName", name, "ContentType", "image/jpeg", "FileSize", bytes.length, "DownloadUrl", url));
            return Store.obj("AttachementID", id, "Name", name, "URL", url, "FileSize", String.valueOf(bytes.length),
                    "FileExtension", name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        });
        s.on("GET", "/technadopt/api/Library/GetLocalLibrary", c -> listed(c, LIBRARY, c.param("CategoryID"), null, "Documents"));
        s.on("GET", "/technadopt/api/lormetra/topic-documents/{id}", c -> listed(c, LIBRARY, c.var("id"), "Document", "Documents"));
        s.on("POST", "/technadopt/api/Attachment/r/{id}", c -> {
            c.user();
            if (c.store().remove(LIBRARY, "Id", c.var("id")) == 0) throw Answer.of(404, Store.obj("Message", "File not found."));
            return Store.obj("Id", c.var("id"));
        });
        s.on("POST", "/technadopt/api/Library/CreateLibraryLink", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            if (Store.str(sent, "CategoryId") == null || Store.str(sent, "Url") == null) throw Answer.of(400, Store.obj("Message", "CategoryId and Url are required."));
            JsonObject link = c.store().insert(LIBRARY_LINKS, "LibraryLinkID", Store.obj("CategoryId", Store.str(sent, "CategoryId"), "Url", Store.str(sent, "Url"),
                    "Type", IdenediRoutes.first(Store.str(sent, "type"), "WebLink"),
                    "Title", IdenediRoutes.first(Store.str(sent, "title"), Store.str(sent, "Url")), "Description", Store.str(sent, "description"),
                    "PreviewImageUrl", Store.str(sent, "previewImageUrl"), "CreatedOn", Instant.now().toString()), true);
            link.add("Id", link.get("LibraryLinkID"));
            return link;
        });
        s.on("GET", "/technadopt/api/Library/GetLinksById", c -> listed(c, LIBRARY_LINKS, c.param("categoryId"), null, "Links"));
        // a product's web links, or its links of the type asked for (its courses)
        s.on("GET", "/technadopt/api/lormetra/topic-blogs/{id}", c -> listed(c, LIBRARY_LINKS, c.var("id"), IdenediRoutes.first(c.param("type"), "WebLink"), "Blogs"));
        // a product's videos: the video files and video links its owner adds
        s.on("GET", "/technadopt/api/lormetra/topic-videos/{id}", c -> {
            List<JsonObject> videos = new ArrayList<>();
            for (JsonObject row : rows(c, LIBRARY, c.var("id"), "Video")) videos.add(Store.obj("VideoTitle", Store.get(row, "Name"),
                    "VideoURL", Store.get(row, "URL"), "Description", Store.get(row, "Description"), "CreatedOn", Store.get(row, "CreatedOn")));
            for (JsonObject row : rows(c, LIBRARY_LINKS, c.var("id"), "Video")) videos.add(Store.obj("VideoTitle", Store.get(row, "Title"),
                    "VideoURL", Store.get(row, "Url"), "DefaultThumbnail", Store.get(row, "PreviewImageUrl"), "Description", Store.get(row, "Description"), "CreatedOn", Store.get(row, "CreatedOn")));
            return Store.obj("Paging", Store.array(List.of(Store.obj("OriginalCount", videos.size(), "TotalCount", videos.size()))), "Videos", Store.array(Rest.page(videos, c)));
        });
        // a product's webinars, as the group's admin keeps them
        s.on("GET", "/technadopt/api/lormetra/topic-webinars/{id}", c -> listed(c, WEBINARS, c.var("id"), null, "Webinars"));
        s.on("POST", "/technadopt/api/Library/DeleteLibraryLink", c -> {
            c.user();
            if (c.store().remove(LIBRARY_LINKS, "LibraryLinkID", c.param("LibraryLinkId")) == 0) throw Answer.of(404, Store.obj("Message", "Link not found."));
            return Store.obj("LibraryLinkID", c.param("LibraryLinkId"));
        });
        s.on("GET", "/technadopt/api/Material/GetMaterialsCount", c -> {
            c.user();
            String topicId = c.param("topicId");
            return Store.obj("DocumentsCount", rows(c, LIBRARY, topicId, "Document").size(), "LinksCount", rows(c, LIBRARY_LINKS, topicId, "WebLink").size(),
                    "VideosCount", rows(c, LIBRARY, topicId, "Video").size() + rows(c, LIBRARY_LINKS, topicId, "Video").size(),
                    "WebinarsCount", c.store().where(WEBINARS, "CategoryId", topicId).size(), "CoursesCount", rows(c, LIBRARY_LINKS, topicId, "Course").size());
        });
    }

    /** A product's rows of a library table of one kind (null: all), searched and paged, under the list's name with their count. */
    private static JsonObject listed(Call c, String table, String topicId, String kind, String name) {
        List<JsonObject> rows = rows(c, table, topicId, kind);
        return Store.obj("Paging", Store.array(List.of(Store.obj("OriginalCount", rows.size(), "TotalCount", rows.size()))), name, Store.array(Rest.page(rows, c)));
    }

    /** A product's rows of a library table of one kind (null: all) that mention the search: a file is a Video or a Document by its content type, a link is of the type its owner added it as. */
    private static List<JsonObject> rows(Call c, String table, String topicId, String kind) {
        c.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : c.store().where(table, "CategoryId", topicId)) {
            String type = table.equals(LIBRARY) ? (String.valueOf(Store.str(row, "ContentType")).startsWith("video/") ? "Video" : "Document") : IdenediRoutes.first(Store.str(row, "Type"), "WebLink");
            if ((kind == null || kind.equalsIgnoreCase(type)) && Store.mentions(row, c.param("search"))) rows.add(row);
        }
        return rows;
    }

    private static final String TAG_GROUPS = "taggroups";
    private static final String TAGS = "taggroups/tag";

    /**
     * The categories products are put in (one a product, as its page names it) and the tags its owner puts on it,
     * kept in tag groups; a product's tags are kept with it (TopicTags) as the lists and filters read them.
     */
    private void categoriesAndTags(StandInServer s) {
        s.on("GET", "/technadopt/api/Category/GetTopicCategoryTags", c -> {
            c.user();
            JsonObject product = c.store().find("categories", "CategoryID", c.param("topicId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject category : c.store().table("topiccategories")) {
                if (!Store.mentions(category, c.param("searchText"))) continue;
                boolean in = product != null && Store.same(Store.str(product, "TopicCategoryId"), Store.str(category, "TopicCategoryId"));
                rows.add(Store.obj("CategoryId", c.param("topicId"), "TopicCategoryId", Store.str(category, "TopicCategoryId"),
                        "TopicCategoryName", Store.str(category, "TopicCategoryName"), "Active", in ? 1 : 0));
            }
            return Store.obj("Paging", Store.array(List.of(Store.obj("OriginalCount", rows.size(), "TotalCount", rows.size()))), "TopicCategories", Store.array(rows));
        });
        // a row pressed: the product goes into that category, or out of it when it is in it
        s.on("POST", "/technadopt/api/Category/AddRemoveTopicCategoryTag", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonObject product = c.store().find("categories", "CategoryID", Store.str(sent, "CategoryId"));
            if (product == null) throw Answer.of(404, Store.obj("Message", "Product not found."));
            boolean in = Store.same(Store.str(product, "TopicCategoryId"), Store.str(sent, "TopicCategoryId"));
            product.addProperty("TopicCategoryId", in ? null : Store.str(sent, "TopicCategoryId"));
            return product;
        });
        s.on("POST", "/technadopt/api/Category/AddEditCategoryTag", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            if (Store.str(sent, "TopicCategoryName") == null) throw Answer.of(400, Store.obj("Message", "TopicCategoryName is required."));
            JsonObject category = c.store().find("topiccategories", "TopicCategoryId", Store.str(sent, "TopicCategoryId"));
            if (category == null) return c.store().insert("topiccategories", "TopicCategoryId", Store.obj("TopicCategoryName", Store.str(sent, "TopicCategoryName")), false);
            return Store.merge(category, Store.obj("TopicCategoryName", Store.str(sent, "TopicCategoryName")));
        });
        s.on("POST", "/technadopt/api/Category/DeleteCategoryTag", c -> {
            c.user();
            String id = Store.str(Rest.sent(c), "TopicCategoryId");
            if (c.store().remove("topiccategories", "TopicCategoryId", id) == 0) throw Answer.of(404, Store.obj("Message", "Category not found."));
            for (JsonObject product : c.store().where("categories", "TopicCategoryId", id)) product.remove("TopicCategoryId");
            return Store.obj("TopicCategoryId", id);
        });

        s.on("GET", "/technadopt/api/taggroup", c -> {
            c.user();
            JsonArray groups = new JsonArray();
            List<JsonObject> rows = new ArrayList<>(c.store().table(TAG_GROUPS));
            rows.sort(Comparator.comparingInt(group -> order(group)));
            for (JsonObject group : rows) {
                JsonArray tags = new JsonArray();
                for (JsonObject tag : c.store().where(TAGS, "TagGroupId", Store.str(group, "Id"))) tags.add(Store.obj("Id", Store.str(tag, "Id"), "Name", Store.str(tag, "Name")));
                groups.add(Store.merge(Store.copy(group), Store.obj("Tags", tags)));
            }
            return groups;
        });
        s.on("POST", "/technadopt/api/taggroup", c -> {
            c.user();
            JsonObject group = Rest.sent(c);
            if (Store.str(group, "Name") == null) throw Answer.of(400, Store.obj("Message", "Name is required."));
            group.addProperty("Order", c.store().table(TAG_GROUPS).size() + 1);
            return c.store().insert(TAG_GROUPS, "Id", group, false);
        });
        s.on("PUT", "/technadopt/api/taggroup/{id}", c -> Store.merge(tagGroup(c), Rest.sent(c)));
        s.on("DELETE", "/technadopt/api/taggroup/{id}", c -> {
            JsonObject group = tagGroup(c);
            for (JsonObject tag : c.store().where(TAGS, "TagGroupId", c.var("id"))) untag(c.store(), Store.str(tag, "Id"));
            c.store().remove(TAGS, "TagGroupId", c.var("id"));
            c.store().table(TAG_GROUPS).remove(group);
            return group;
        });
        // a group moved before another (or to the end)
        s.on("PUT", "/technadopt/api/taggroup/{id}/position", c -> {
            JsonObject group = tagGroup(c);
            List<JsonObject> rows = new ArrayList<>(c.store().table(TAG_GROUPS));
            rows.sort(Comparator.comparingInt(row -> order(row)));
            rows.remove(group);
            int at = rows.size();
            for (int i = 0; i < rows.size(); i++) if (Store.same(Store.str(rows.get(i), "Id"), c.param("beforeTagGroupId"))) at = i;
            rows.add(at, group);
            for (int i = 0; i < rows.size(); i++) rows.get(i).addProperty("Order", i + 1);
            return group;
        });
        // a tag added to a group (and to the product it is added from), or renamed or moved
        s.on("POST", "/technadopt/api/o365/AddUpdateTopicTag", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonObject tag = c.store().find(TAGS, "Id", Store.str(sent, "TopicTagId"));
            if (tag == null) {
                if (c.store().find(TAG_GROUPS, "Id", Store.str(sent, "TagGroupId")) == null) throw Answer.of(404, Store.obj("Message", "Tag group not found."));
                tag = c.store().insert(TAGS, "Id", Store.obj("Name", Store.str(sent, "TagName"), "TagGroupId", Store.str(sent, "TagGroupId")), false);
                JsonObject product = c.store().find("categories", "CategoryID", Store.str(sent, "CategoryId"));
                if (product != null) tag(product, tag);
                return tag;
            }
            Store.merge(tag, Store.obj("Name", Store.str(sent, "TagName"), "TagGroupId", IdenediRoutes.first(Store.str(sent, "TagGroupId"), Store.str(tag, "TagGroupId"))));
            for (JsonObject product : c.store().table("categories")) {
                JsonElement tags = Store.get(product, "TopicTags");
                if (tags != null && tags.isJsonArray()) for (JsonElement t : tags.getAsJsonArray()) {
                    if (Store.same(Store.str(t.getAsJsonObject(), "TagId"), Store.str(tag, "Id"))) t.getAsJsonObject().addProperty("TagName", Store.str(tag, "Name"));
                }
            }
            return tag;
        });
        // a tag put on a product, or taken off (Deactivate)
        s.on("POST", "/technadopt/api/o365/AddRemoveTopicTagMapper", c -> {
            c.user();
            JsonObject sent = Rest.sent(c);
            JsonObject product = c.store().find("categories", "CategoryID", Store.str(sent, "CategoryId"));
            JsonObject tag = c.store().find(TAGS, "Id", Store.str(sent, "TopicTagId"));
            if (product == null || tag == null) throw Answer.of(404, Store.obj("Message", "Product or tag not found."));
            if ("true".equals(Store.str(sent, "Deactivate"))) untag(product, Store.str(tag, "Id"));
            else tag(product, tag);
            return Store.obj("CategoryId", Store.str(product, "CategoryID"), "TopicTagId", Store.str(tag, "Id"));
        });
        s.on("POST", "/technadopt/api/o365/RemoveTopicTag", c -> {
            c.user();
            String id = IdenediRoutes.first(c.param("TopicTagId"), c.param("topicTagId"), c.param("Id"));
            if (c.store().remove(TAGS, "Id", id) == 0) throw Answer.of(404, Store.obj("Message", "Tag not found."));
            untag(c.store(), id);
            return Store.obj("TopicTagId", id);
        });
    }

    private static JsonObject tagGroup(Call c) {
        c.user();
        JsonObject group = c.store().find(TAG_GROUPS, "Id", c.var("id"));
        if (group == null) throw Answer.of(404, Store.obj("Message", "Tag group not found."));
        return group;
    }

    private static void tag(JsonObject product, JsonObject tag) {
        untag(product, Store.str(tag, "Id"));
        if (!(Store.get(product, "TopicTags") instanceof JsonArray)) product.add("TopicTags", new JsonArray());
        product.getAsJsonArray("TopicTags").add(Store.obj("TagId", Store.str(tag, "Id"), "TopicTagId", Store.str(tag, "Id"), "TagName", Store.str(tag, "Name")));
    }

    private static void untag(JsonObject product, String tagId) {
        JsonElement tags = Store.get(product, "TopicTags");
        if (tags == null || !tags.isJsonArray()) return;
        for (int i = tags.getAsJsonArray().size() - 1; i >= 0; i--) {
            if (Store.same(Store.str(tags.getAsJsonArray().get(i).getAsJsonObject(), "TagId"), tagId)) tags.getAsJsonArray().remove(i);
        }
    }

    private static void untag(Store store, String tagId) {
        for (JsonObject product : store.table("categories")) untag(product, tagId);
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
                // a row names the linked product by its CategoryId, which the page opens it by
                linked.add(Store.merge(Store.copy(link), Store.obj("CategoryId", Store.get(topic, "CategoryID"), "CategoryName", Store.get(topic, "CategoryName"), "Description", Store.get(topic, "Description"),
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
