/*
 * Part of the stand-in for the app's servers (see StandInServer): the in-memory store, tables of
 * JSON objects by name, the tokens it hands out, and small JSON functions the routes share.
 * The server runs one request at a time against it.
 */
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    /** The bytes of uploaded files by their id (the "files" table holds their names and types). */
    public final Map<String, byte[]> bytes = new HashMap<>();
    private long sequence = 1000;

    /** The live rows of a table (names are matched without case). */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name.toLowerCase(), k -> new ArrayList<>());
    }

    public long nextId() {
        return ++sequence;
    }

    public JsonObject first(String table) {
        List<JsonObject> rows = table(table);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public JsonObject find(String table, String key, Object value) {
        List<JsonObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public List<JsonObject> where(String table, String key, Object value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : table(table)) if (same(str(row, key), value)) rows.add(row);
        return rows;
    }

    public JsonObject add(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    /** Adds a row, giving it a new id under idKey (a number when numeric) unless it has one. */
    public JsonObject insert(String table, String idKey, JsonObject row, boolean numeric) {
        String id = str(row, idKey);
        if (id == null || id.isEmpty() || id.equals("0") || id.equals("-1")) {
            long next = nextId();
            row.remove(idKey);
            if (numeric) row.addProperty(idKey, next);
            else row.addProperty(idKey, String.valueOf(next));
        }
        return add(table, row);
    }

    public int remove(String table, String key, Object value) {
        List<JsonObject> rows = where(table, key, value);
        table(table).removeAll(rows);
        return rows.size();
    }

    /** Hands out a new access and refresh token for the user, in the OAuth answer's shape. */
    public JsonObject issueToken(String userId) {
        JsonObject token = obj("access_token", UUID.randomUUID().toString().replace("-", ""),
                "token_type", "bearer", "expires_in", 86400,
                "refresh_token", UUID.randomUUID().toString().replace("-", ""), "UserIdenedi", userId);
        add("tokens", token);
        return token;
    }

    public JsonObject userByToken(String token) {
        if (token == null) return null;
        JsonObject row = find("tokens", "access_token", token);
        return row == null ? null : find("users", "UserIdenedi", str(row, "UserIdenedi"));
    }

    // JSON functions

    private static final Gson GSON = new Gson();

    /** An object from key, value pairs; values are turned into JSON. */
    public static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < pairs.length; i += 2) o.add((String) pairs[i], tree(pairs[i + 1]));
        return o;
    }

    public static JsonElement tree(Object value) {
        if (value == null) return JsonNull.INSTANCE;
        if (value instanceof JsonElement) return (JsonElement) value;
        return GSON.toJsonTree(value);
    }

    public static JsonArray array(List<? extends JsonElement> items) {
        JsonArray array = new JsonArray();
        items.forEach(array::add);
        return array;
    }

    /** A member of an object, its name matched without case. */
    public static JsonElement get(JsonObject o, String key) {
        if (o == null || key == null) return null;
        if (o.has(key)) return o.get(key);
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        return null;
    }

    /** A member as text (objects and arrays as JSON), or null when absent or null. */
    public static String str(JsonObject o, String key) {
        JsonElement e = get(o, key);
        if (e == null || e.isJsonNull()) return null;
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** Copies the members of from into into, replacing those of the same name (matched without case). */
    public static JsonObject merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            String key = e.getKey();
            for (String existing : new ArrayList<>(into.keySet())) if (existing.equalsIgnoreCase(key)) key = existing;
            into.add(key, e.getValue().deepCopy());
        }
        return into;
    }

    public static JsonObject copy(JsonObject o) {
        return o == null ? null : o.deepCopy();
    }

    static boolean same(String stored, Object wanted) {
        if (stored == null || wanted == null) return stored == null && wanted == null;
        String w = wanted instanceof JsonPrimitive ? ((JsonPrimitive) wanted).getAsString() : String.valueOf(wanted);
        if (stored.equalsIgnoreCase(w)) return true;
        try {
            return Double.parseDouble(stored) == Double.parseDouble(w);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** Whether any text of the object (nested too) contains the words, without case. */
    public static boolean mentions(JsonElement e, String text) {
        if (text == null || text.trim().isEmpty()) return true;
        if (e == null || e.isJsonNull()) return false;
        if (e.isJsonPrimitive()) return e.getAsString().toLowerCase().contains(text.trim().toLowerCase());
        Iterable<JsonElement> children = e.isJsonArray() ? e.getAsJsonArray() : e.getAsJsonObject().asMap().values();
        for (JsonElement child : children) if (mentions(child, text)) return true;
        return false;
    }

    public static String digits(String s) {
        return s == null ? "" : s.replaceAll("[^0-9]", "");
    }
}
