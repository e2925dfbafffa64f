/*
 * Part of the stand-in for the app's servers (see StandInServer): the generic handlers that many
 * endpoints share. rest() serves resource paths (group/{id}/announcement/{id}/comment ...) and
 * rpc() serves action paths (api/<Controller>/<Verb><Noun>...); both store what create and update
 * calls send, answer reads from the store filtered by the fields the request names, and delete.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

public final class Rest {

    private Rest() {
    }

    static final Set<String> PAGING = Set.of("skip", "top", "start", "limit", "pageindex", "pagesize", "pagenumber", "page",
            "size", "take", "startrowindex", "maximumrows", "sortby", "orderby", "sort", "sortorder", "language", "locale",
            "culture", "lang", "withmodifiedon", "max", "isadmincall", "activeonly", "afterid", "aftercommentid");
    static final Set<String> SEARCH = Set.of("searchtext", "search", "query", "keyword", "keywords", "q", "text",
            "searchkey", "searchterm", "searchstring", "searchvalue", "filtertext");
    private static final List<String> READ = List.of("get", "search", "list", "fetch", "find", "load", "filter", "count",
            "check", "is", "has", "validate", "verify", "download", "export", "print", "details", "detail", "view", "read");
    private static final List<String> CREATE = List.of("create", "add", "save", "insert", "post", "register", "upload",
            "associate", "invite", "link", "send", "submit", "import", "copy", "duplicate", "clone", "generate", "new");
    private static final List<String> DELETE = List.of("delete", "remove", "deassociate", "clear", "unlink", "cancel", "archive", "disconnect");
    private static final List<String> UPDATE = List.of("update", "edit", "change", "set", "sort", "move", "mark", "close",
            "accept", "approve", "reject", "claim", "follow", "unfollow", "toggle", "reopen", "complete", "sign", "start",
            "stop", "assign", "reassign", "rename", "reorder", "activate", "deactivate", "lock", "unlock", "publish", "log",
            "apply", "shortlist", "hire", "rate", "do", "enable", "disable", "put", "upsert", "share", "re");
    private static final Set<String> FILLER = Set.of("all", "by", "for", "to", "from", "in", "of", "with", "on", "and",
            "mini", "details", "detail", "list", "new", "my", "active", "single", "v1", "v2", "v3", "v4", "data", "info",
            "associated", "only", "filters", "filter", "paging", "paged", "id", "ids", "count", "api");

    // Filtering and paging shared by both styles

    /** Rows whose fields equal the request's fields of the same name, and whose text holds its search words. */
    public static List<JsonObject> filter(List<JsonObject> rows, JsonObject request) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean keep = true;
            for (String key : request.keySet()) {
                String k = key.toLowerCase(Locale.ROOT);
                JsonElement wanted = request.get(key);
                if (PAGING.contains(k) || wanted == null || wanted.isJsonNull() || wanted.isJsonObject()) continue;
                if (SEARCH.contains(k)) {
                    if (wanted.isJsonPrimitive() && !Store.mentions(row, wanted.getAsString())) keep = false;
                    continue;
                }
                JsonElement have = Store.get(row, key);
                if (have == null || have.isJsonNull() || blank(wanted)) continue;
                if (!agrees(have, wanted)) keep = false;
            }
            if (keep) out.add(row);
        }
        return out;
    }

    private static boolean blank(JsonElement e) {
        if (e.isJsonArray()) return e.getAsJsonArray().size() == 0;
        String s = e.getAsString();
        return s.isEmpty() || s.equals("0") || s.equals("-1") || s.equalsIgnoreCase("null") || s.equalsIgnoreCase("all");
    }

    /** A stored value agrees with a wanted one if they are equal, or either is a list holding the other. */
    private static boolean agrees(JsonElement have, JsonElement wanted) {
        if (wanted.isJsonArray()) {
            for (JsonElement w : wanted.getAsJsonArray()) if (agrees(have, w)) return true;
            return false;
        }
        if (have.isJsonArray()) {
            for (JsonElement h : have.getAsJsonArray()) if (agrees(h, wanted)) return true;
            return false;
        }
        if (have.isJsonObject()) return false;
        return Store.same(have.getAsString(), wanted.getAsString());
    }

    /** The page the request asks for (skip/top, start/limit, PageIndex/PageSize or startRowIndex/maximumRows). */
    public static List<JsonObject> page(List<JsonObject> rows, Call c) {
        int skip = number(c, 0, "skip", "start", "startRowIndex");
        int size = number(c, 0, "top", "limit", "maximumRows", "PageSize", "take", "size");
        int index = number(c, 0, "PageIndex", "PageNumber", "page");
        if (index > 0 && size > 0) skip = (index - 1) * size;
        if (skip >= rows.size()) return new ArrayList<>();
        int end = size > 0 ? Math.min(rows.size(), skip + size) : rows.size();
        return new ArrayList<>(rows.subList(skip, end));
    }

    static int number(Call c, int otherwise, String... names) {
        for (String name : names) {
            String v = c.param(name);
            if (v != null) {
                try {
                    return (int) Double.parseDouble(v);
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return otherwise;
    }

    // Resource paths

    /**
     * Serves path (below the API's prefix) as resources: a path ending in an id names a row
     * (group/7/member/9), any other path a table (group/7/member). GET reads, POST adds,
     * PUT updates (on a table path it sets that member of the parent row: group/7/visibility),
     * DELETE removes. New rows get an id under idKey.
     */
    public static Object rest(Call c, String path, String idKey) {
        String[] s = Call.segments(path);
        if (s.length == 0) throw Answer.of(404, Store.obj("Message", "No resource"));
        Store store = c.store();
        boolean row = s.length >= 2 && isId(s[s.length - 1]);
        String table = String.join("/", Arrays.copyOfRange(s, 0, row ? s.length - 1 : s.length));
        String id = row ? s[s.length - 1] : null;
        JsonObject sent = sent(c);
        JsonObject parent = !row && s.length >= 3 && isId(s[s.length - 2]) ? store.find(String.join("/", Arrays.copyOfRange(s, 0, s.length - 2)), idKey, s[s.length - 2]) : null;
        String member = s[s.length - 1];
        switch (c.method) {
            case "GET":
                if (row) {
                    JsonObject found = store.find(table, idKey, id);
                    if (found == null) throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Record not found.");
                    return found;
                }
                List<JsonObject> rows = store.table(table);
                if (rows.isEmpty() && parent != null && Store.get(parent, member) != null) return Store.get(parent, member);
                return Store.array(page(filter(rows, c.fields()), c));
            case "POST":
                if (row) {
                    JsonObject found = store.find(table, idKey, id);
                    if (found != null) return Store.merge(found, sent);
                    return store.insert(String.join("/", s), idKey, sent, false);
                }
                if (c.json().isJsonArray()) {
                    JsonArray added = new JsonArray();
                    for (JsonElement e : c.json().getAsJsonArray()) {
                        added.add(store.insert(table, idKey, e.isJsonObject() ? e.getAsJsonObject().deepCopy() : Store.obj("Value", e), false));
                    }
                    return added;
                }
                return store.insert(table, idKey, sent, false);
            case "PUT":
            case "PATCH":
                if (row) {
                    JsonObject found = store.find(table, idKey, id);
                    if (found != null) return Store.merge(found, sent);
                    sent.addProperty(idKey, id);
                    return store.add(table, sent);
                }
                if (parent != null) {
                    parent.add(member, c.json().isJsonNull() || c.json().isJsonObject() ? sent : c.json());
                    return parent;
                }
                return store.insert(table, idKey, sent, false);
            case "DELETE":
                if (row) {
                    JsonObject found = store.find(table, idKey, id);
                    if (found == null) throw Answer.idenedi(404, "RECORD_NOT_FOUND", "Record not found.");
                    store.table(table).remove(found);
                    return found;
                }
                if (!c.query.isEmpty() && !store.table(table).isEmpty()) {
                    List<JsonObject> gone = filter(store.table(table), c.fields());
                    store.table(table).removeAll(gone);
                    return Store.array(gone);
                }
                if (parent != null) parent.remove(member);
                return parent;
            default:
                throw Answer.of(405, Store.obj("Message", "Method not allowed"));
        }
    }

    /** Whether a path segment is an id (a number or a GUID) rather than a name. */
    static boolean isId(String segment) {
        return segment.matches("[0-9a-fA-F-]+") && segment.matches(".*[0-9].*");
    }

    /** What a call sends: its body object (or form fields), else its query, without paging fields. */
    static JsonObject sent(Call c) {
        JsonObject sent = new JsonObject();
        c.fields().entrySet().forEach(e -> {
            if (!PAGING.contains(e.getKey().toLowerCase(Locale.ROOT))) sent.add(e.getKey(), e.getValue().deepCopy());
        });
        return sent;
    }

    // Action paths

    /** How rows of a table are named: the id keys a new row gets (all the same number), given the table's noun. */
    public interface Ids extends Function<String, List<String>> {
    }

    /** Wraps a result (a row, a list of rows or null) the way the API answers; total counts a list before paging. */
    public interface Envelope extends BiFunction<JsonElement, Integer, Object> {
    }

    /**
     * Serves an action path below the API's prefix, e.g. api/Requirements/AddRequirement: the verb
     * (first word of the first segment that starts with one) chooses read, create, update or
     * delete; the controller with the verb's noun names the table; the ids come from path
     * segments after the verb or from the request's id fields.
     */
    public static Object rpc(Call c, String path, Ids ids, Envelope envelope) {
        List<String> seg = new ArrayList<>(Arrays.asList(Call.segments(path)));
        if (!seg.isEmpty() && seg.get(0).equalsIgnoreCase("api")) seg.remove(0);
        int v = -1;
        for (int i = 1; i < seg.size() && v < 0; i++) if (kind(words(seg.get(i)).get(0)) != null) v = i;
        if (v < 0) {
            Object r = rest(c, String.join("/", seg), ids.apply(camel(words(seg.isEmpty() ? "item" : seg.get(0)))).get(0));
            if (r instanceof JsonArray) return envelope.apply((JsonArray) r, ((JsonArray) r).size());
            return r == null || r instanceof JsonElement ? envelope.apply((JsonElement) r, r == null ? 0 : 1) : r;
        }
        List<String> nounWords = new ArrayList<>();
        List<String> w = words(seg.get(v));
        String kind = kind(w.get(0));
        for (String word : w.subList(1, w.size())) {
            if (Set.of("by", "for", "to", "from", "in", "of", "with", "on").contains(word)) break;
            if (!FILLER.contains(word)) nounWords.add(word);
        }
        String last = nounWords.isEmpty() ? "" : nounWords.get(nounWords.size() - 1);
        boolean plural = last.endsWith("s") && !last.endsWith("ss") && !last.equals("status");
        if (kind.equals("read") && (plural || w.size() > 1 && w.get(1).equals("all") || w.get(0).equals("search") || w.get(0).equals("list"))) kind = "list";
        List<String> controller = seg.subList(0, v);
        List<String> args = seg.subList(v + 1, seg.size());
        String base = camel(words(controller.isEmpty() ? "item" : controller.get(controller.size() - 1)));
        String noun = nounWords.isEmpty() ? base : camel(nounWords);
        String table = String.join("/", controller).toLowerCase(Locale.ROOT) + (noun.equalsIgnoreCase(base) ? "" : "/" + noun.toLowerCase(Locale.ROOT));
        List<String> keys = ids.apply(noun);
        Store store = c.store();
        JsonObject sent = sent(c);
        String id = args.isEmpty() ? idOf(c, keys, noun) : args.get(0);
        if (kind.equals("read") && id == null) kind = "list";
        JsonObject found = id == null ? null : store.find(table, keys.get(0), id);
        switch (kind) {
            case "list": {
                List<JsonObject> rows = new ArrayList<>();
                // values in the path after the verb (get-stages/{status}/{id}) must each be some field's value
                for (JsonObject row : filter(store.table(table), c.fields())) {
                    boolean all = true;
                    for (String arg : args) {
                        if (arg.matches("(?i)true|false|0|-1|null")) continue;
                        boolean any = false;
                        for (JsonElement value : row.asMap().values()) if (value.isJsonPrimitive() && Store.same(value.getAsString(), arg)) any = true;
                        all &= any;
                    }
                    if (all) rows.add(row);
                }
                return envelope.apply(Store.array(page(rows, c)), rows.size());
            }
            case "read":
                return envelope.apply(found, found == null ? 0 : 1);
            case "delete":
                if (found != null) store.table(table).remove(found);
                else if (!sent.keySet().isEmpty() && !c.json().isJsonArray()) {
                    List<JsonObject> gone = new ArrayList<>();
                    for (JsonObject row : store.table(table)) {
                        boolean all = true;
                        for (String key : sent.keySet()) if (Store.get(row, key) == null || !agrees(Store.get(row, key), sent.get(key))) all = false;
                        if (all) gone.add(row);
                    }
                    store.table(table).removeAll(gone);
                    return envelope.apply(Store.array(gone), gone.size());
                } else if (c.json().isJsonArray()) {
                    for (JsonElement e : c.json().getAsJsonArray()) {
                        String each = e.isJsonObject() ? idOf(e.getAsJsonObject(), keys, noun) : e.getAsString();
                        if (each != null) store.remove(table, keys.get(0), each);
                    }
                }
                return envelope.apply(found, found == null ? 0 : 1);
            default:
                if (c.json().isJsonArray()) {
                    JsonArray rows = new JsonArray();
                    for (JsonElement e : c.json().getAsJsonArray()) {
                        JsonObject each = e.isJsonObject() ? e.getAsJsonObject().deepCopy() : Store.obj("Value", e);
                        String eachId = idOf(each, keys, noun);
                        JsonObject old = eachId == null ? null : store.find(table, keys.get(0), eachId);
                        rows.add(old != null ? Store.merge(old, each) : add(store, table, keys, each));
                    }
                    return envelope.apply(rows, rows.size());
                }
                if (found != null) return envelope.apply(Store.merge(found, sent), 1);
                if (kind.equals("update") && id != null) {
                    for (String key : keys) sent.add(key, Store.tree(number(id)));
                    return envelope.apply(store.add(table, sent), 1);
                }
                return envelope.apply(add(store, table, keys, sent), 1);
        }
    }

    private static JsonObject add(Store store, String table, List<String> keys, JsonObject row) {
        store.insert(table, keys.get(0), row, true);
        for (String key : keys.subList(1, keys.size())) row.add(key, row.get(keys.get(0)));
        return row;
    }

    private static Object number(String id) {
        try {
            return Long.parseLong(id);
        } catch (NumberFormatException e) {
            return id;
        }
    }

    private static String idOf(Call c, List<String> keys, String noun) {
        for (String key : keys) if (nonZero(c.param(key))) return c.param(key);
        if (nonZero(c.param(noun + "Id"))) return c.param(noun + "Id");
        return nonZero(c.param("id")) ? c.param("id") : null;
    }

    private static String idOf(JsonObject o, List<String> keys, String noun) {
        for (String key : keys) if (nonZero(Store.str(o, key))) return Store.str(o, key);
        return nonZero(Store.str(o, noun + "Id")) ? Store.str(o, noun + "Id") : null;
    }

    private static boolean nonZero(String s) {
        return s != null && !s.isEmpty() && !s.equals("0") && !s.equals("-1");
    }

    private static String kind(String verb) {
        if (DELETE.contains(verb)) return "delete";
        if (READ.contains(verb)) return "read";
        if (CREATE.contains(verb)) return "create";
        if (UPDATE.contains(verb)) return "update";
        return null;
    }

    /** The lower-case words of a segment: GetAllTagsV2 -> get, all, tags, v2; get-contact-details -> get, contact, details. */
    static List<String> words(String segment) {
        List<String> out = new ArrayList<>();
        for (String w : segment.replaceAll("([a-z0-9])([A-Z])", "$1 $2").replaceAll("([A-Z]+)([A-Z][a-z])", "$1 $2").split("[\\s_\\-.]+")) {
            if (!w.isEmpty()) out.add(w.toLowerCase(Locale.ROOT));
        }
        if (out.isEmpty()) out.add("");
        return out;
    }

    static String singular(String word) {
        if (word.endsWith("ies")) return word.substring(0, word.length() - 3) + "y";
        if (word.endsWith("sses") || word.endsWith("xes")) return word.substring(0, word.length() - 2);
        if (word.endsWith("s") && !word.endsWith("ss")) return word.substring(0, word.length() - 1);
        return word;
    }

    /** Words as one lowerCamel noun, the last one singular: deliverable, comments -> deliverableComment. */
    static String camel(List<String> words) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < words.size(); i++) {
            String w = i == words.size() - 1 ? singular(words.get(i)) : words.get(i);
            out.append(i == 0 || w.isEmpty() ? w : Character.toUpperCase(w.charAt(0)) + w.substring(1));
        }
        return out.toString();
    }
}
