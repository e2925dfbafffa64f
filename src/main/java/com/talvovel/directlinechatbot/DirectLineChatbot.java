/*
 * Client for one bot conversation over a REST activity service. start runs on a single background
 * thread: it exchanges the secret for a token, opens a conversation, then loops, fetching new
 * activities once a second. deliver filters them and passes bot messages to the callback on that
 * thread. send posts the user's text on a new thread and needs the conversation id that start
 * sets. stop ends the loop by clearing the running flag and interrupting the thread. Every request
 * goes through call, which adds the bearer token and turns any failed, empty or non-object reply
 * into null.
 */
package com.talvovel.directlinechatbot;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A Direct Line (v3) client for one bot conversation: start() refreshes the bot's token and opens
 * a conversation, then polls its activities and hands the bot's messages to the callback (plain
 * text, or the whole activity set when the message carries attachments such as an adaptive card);
 * send() posts the user's text. Runs on its own threads; callbacks come on them.
 */
public class DirectLineChatbot {

    public interface Callback {
        void onStarted();

        void onMessageReceived(String message);

        void onMessageObjectReceived(String message);
    }

    /** The Direct Line service (the stand-in server here). */
    static final String DOMAIN = "http://127.0.0.1:8089/directline/v3/directline/";
    private static final String TAG = "DirectLineChatbot";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final long POLL_MILLIS = 1000;

    private final OkHttpClient client = new OkHttpClient.Builder().readTimeout(30, TimeUnit.SECONDS).build();
    /**
     * One worker thread, which start's polling loop occupies until stopped.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Gson gson = new Gson();
    private final String secret;
    private String token;
    private String conversationId;
    private String watermark;
    /**
     * Sent as the sender's id and name, and compared in deliver to drop the user's own messages
     * when the poll returns them.
     */
    private String user = "user";
    private boolean debug;
    /**
     * Written by stop on the caller's thread and read by the loop on the worker thread.
     */
    private volatile boolean running;

    public DirectLineChatbot(String secret) {
        this.secret = secret;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setUser(String user) {
        if (user != null && !user.isEmpty()) this.user = user;
    }

    public void start(Callback callback) {
        running = true;
        executor.execute(() -> {
            try {
                // The secret serves as the bearer for the refresh call, and stays in use if the
                // reply has no token.
                token = secret;
                JsonObject refreshed = post("tokens/refresh", new JsonObject());
                if (refreshed != null && refreshed.has("token")) token = refreshed.get("token").getAsString();
                JsonObject conversation = post("conversations", new JsonObject());
                // If no conversation opens, onStarted is never called and the client stays
                // stopped.
                if (conversation == null || !conversation.has("conversationId")) {
                    log("no conversation");
                    running = false;
                    return;
                }
                conversationId = conversation.get("conversationId").getAsString();
                callback.onStarted();
                poll(callback);
            } catch (IOException e) {
                log(String.valueOf(e));
                running = false;
            }
        });
    }

    /** Posts the user's message to the conversation. */
    public void send(String text) {
        // Text sent before start has opened a conversation is dropped.
        if (conversationId == null) return;
        JsonObject activity = new JsonObject();
        activity.addProperty("type", "message");
        activity.addProperty("text", text);
        JsonObject from = new JsonObject();
        from.addProperty("id", user);
        from.addProperty("name", user);
        activity.add("from", from);
        new Thread(() -> {
            try {
                post("conversations/" + conversationId + "/activities", activity);
            } catch (IOException e) {
                log(String.valueOf(e));
            }
        }).start();
    }

    /** Stops polling. */
    public void stop() {
        running = false;
        // shutdownNow interrupts the worker, so a sleeping poll loop returns at once.
        executor.shutdownNow();
    }

    private void poll(Callback callback) {
        while (running) {
            try {
                // The first fetch has no watermark; later fetches pass the watermark from the
                // previous reply.
                JsonObject set = get("conversations/" + conversationId + "/activities" + (watermark == null ? "" : "?watermark=" + watermark));
                if (set != null) {
                    // A missing or null watermark keeps the previous one.
                    if (set.has("watermark") && !set.get("watermark").isJsonNull()) watermark = set.get("watermark").getAsString();
                    JsonArray activities = set.has("activities") ? set.getAsJsonArray("activities") : new JsonArray();
                    for (JsonElement element : activities) deliver(element.getAsJsonObject(), callback);
                }
                Thread.sleep(POLL_MILLIS);
            } catch (IOException e) {
                log(String.valueOf(e));
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private void deliver(JsonObject activity, Callback callback) {
        if (!"message".equals(string(activity, "type"))) return;
        JsonObject from = activity.has("from") ? activity.getAsJsonObject("from") : null;
        if (from != null && user.equals(string(from, "id"))) return;
        JsonArray attachments = activity.has("attachments") && activity.get("attachments").isJsonArray() ? activity.getAsJsonArray("attachments") : null;
        // A message with attachments is wrapped as {"activities": [activity]}, the same shape as a
        // poll reply, and sent whole. Otherwise only its text goes out, and a message with neither
        // sends nothing.
        if (attachments != null && attachments.size() > 0) {
            JsonObject one = new JsonObject();
            JsonArray list = new JsonArray();
            list.add(activity);
            one.add("activities", list);
            callback.onMessageObjectReceived(one.toString());
        } else if (string(activity, "text") != null) {
            callback.onMessageReceived(string(activity, "text"));
        }
    }

    private JsonObject post(String path, JsonObject body) throws IOException {
        return call(new Request.Builder().url(DOMAIN + path).post(RequestBody.create(body.toString(), JSON)));
    }

    private JsonObject get(String path) throws IOException {
        return call(new Request.Builder().url(DOMAIN + path).get());
    }

    private JsonObject call(Request.Builder request) throws IOException {
        // No Authorization header is added while the token is null or empty.
        if (token != null && !token.isEmpty()) request.header("Authorization", "Bearer " + token);
        try (Response response = client.newCall(request.build()).execute()) {
            String text = response.body() != null ? response.body().string() : "";
            log(response.code() + " " + text);
            // Every status and body is logged when debug is on; callers read null as no data.
            if (!response.isSuccessful() || text.isEmpty()) return null;
            JsonElement json = gson.fromJson(text, JsonElement.class);
            return json != null && json.isJsonObject() ? json.getAsJsonObject() : null;
        }
    }

    private static String string(JsonObject o, String key) {
        // Null when the key is missing or holds JSON null.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private void log(String message) {
        if (debug) Log.d(TAG, message);
    }
}
