/*
 * Part of the stand-in for the app's servers (see StandInServer): one request as the handlers
 * read it: method, path (double slashes and "webapi" segments dropped), path variables, query,
 * body (JSON, form or multipart fields) and the signed-in user of its bearer token.
 */
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.sun.net.httpserver.HttpExchange;

public final class Call {

    public final StandInServer server;
    public final String method;
    public final String path;
    final String[] parts;
    public final Map<String, String> query = new LinkedHashMap<>();
    public final Map<String, String> vars = new HashMap<>();
    /** What a /** route's prefix leaves of the path. */
    public String rest = "";
    public final String body;
    /** Files of a multipart body by part name: name, content type and bytes. */
    public final Map<String, Object[]> files = new LinkedHashMap<>();
    private final byte[] bytes;
    private final HttpExchange request;
    private JsonElement json;
    private JsonObject fields;

    Call(StandInServer server, HttpExchange request) throws java.io.IOException {
        this.server = server;
        this.request = request;
        this.method = request.getRequestMethod().toUpperCase();
        String target = request.getRequestURI().getRawPath() + (request.getRequestURI().getRawQuery() == null ? "" : "?" + request.getRequestURI().getRawQuery());
        int q = target.indexOf('?');
        if (q >= 0) {
            for (String pair : target.substring(q + 1).split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                query.putIfAbsent(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
            target = target.substring(0, q);
        }
        this.parts = segments(target);
        this.path = "/" + String.join("/", parts);
        this.bytes = request.getRequestBody().readAllBytes();
        this.body = new String(bytes, StandardCharsets.UTF_8);
    }

    static String[] segments(String path) {
        List<String> list = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty() && !s.equalsIgnoreCase("webapi")) list.add(decode(s.replace("+", "%2B")));
        }
        return list.toArray(new String[0]);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    public Store store() {
        return server.store;
    }

    public String var(String name) {
        return vars.get(name);
    }

    public String header(String name) {
        return request.getRequestHeaders().getFirst(name);
    }

    /** The body as JSON (object, array or value), or JsonNull when it is no JSON. */
    public JsonElement json() {
        if (json == null) {
            String text = body.trim();
            try {
                json = text.isEmpty() ? JsonNull.INSTANCE : JsonParser.parseString(text);
            } catch (Exception e) {
                json = JsonNull.INSTANCE;
            }
        }
        return json;
    }

    /** Query parameters and body fields (JSON object, form or multipart parts) in one object. */
    public JsonObject fields() {
        if (fields != null) return fields;
        fields = new JsonObject();
        query.forEach(fields::addProperty);
        String type = String.valueOf(header("Content-Type")).toLowerCase();
        if (type.startsWith("multipart/") && type.contains("boundary=")) {
            multipart(header("Content-Type").substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        } else if (body.startsWith("--") && body.indexOf("\r\n") > 2) {
            // a multipart body sent under another content type (a fixed Content-Type header on a @Multipart call)
            multipart(body.substring(2, body.indexOf("\r\n")));
        } else if (json().isJsonObject()) {
            json().getAsJsonObject().entrySet().forEach(e -> fields.add(e.getKey(), e.getValue()));
        } else if (type.contains("x-www-form-urlencoded") || (!json().isJsonArray() && body.contains("="))) {
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) fields.addProperty(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        return fields;
    }

    private void multipart(String boundary) {
        String raw = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : raw.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("(?<!file)name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher kind = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\r\n]+)").matcher(head);
            if (!name.find()) continue;
            if (file.find()) {
                String fileName = new String(file.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                files.put(name.group(1), new Object[]{fileName, kind.find() ? kind.group(1).trim() : "application/octet-stream", value.getBytes(StandardCharsets.ISO_8859_1)});
                fields.addProperty(name.group(1), fileName);
            } else {
                fields.addProperty(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Keeps the request's files in the store and gives the address each is served at, the file service's (GET FileService/Services/File.asmx/{id}/{name}). */
    public List<String> saveFiles() {
        fields();
        List<String> urls = new ArrayList<>();
        for (Object[] f : files.values()) {
            long id = store().nextId();
            String url = StandInServer.url("FileService/Services/File.asmx/" + id + "/" + java.net.URLEncoder.encode((String) f[0], StandardCharsets.UTF_8).replace("+", "%20"));
            store().add("files", Store.obj("Id", String.valueOf(id), "FileName", f[0], "ContentType", f[1], "FileSize", ((byte[]) f[2]).length, "DownloadUrl", url));
            store().bytes.put(String.valueOf(id), (byte[]) f[2]);
            urls.add(url);
        }
        return urls;
    }

    /** A path variable, query parameter or body field, its name matched without case; null if absent. */
    public String param(String name) {
        for (Map.Entry<String, String> e : vars.entrySet()) if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        return Store.str(fields(), name);
    }

    /** The bearer token the request carries, or null. */
    public String token() {
        String auth = header("Authorization");
        if (auth == null || auth.trim().isEmpty()) return null;
        auth = auth.trim();
        return auth.regionMatches(true, 0, "Bearer ", 0, 7) ? auth.substring(7).trim() : auth;
    }

    /** The user the bearer token was given to; a call without a valid token gets the 401 answer. */
    public JsonObject user() {
        JsonObject user = store().userByToken(token());
        if (user == null) throw Answer.unauthorized();
        return user;
    }

    public String userId() {
        return Store.str(user(), "UserIdenedi");
    }
}
