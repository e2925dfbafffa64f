/*
 * Gives the REST manager tests their shared setup: a token from a password-grant sign-in, a
 * preferences file holding a user with that token, a Retrofit aimed at the server's "higher/" path
 * with Gson decoding, and a blocking wait on a manager's callback. signIn is the only helper here
 * that starts the server, so tests call it before the others.
 */
package rest;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import managers.SharedPreferanceManager;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.robolectric.RuntimeEnvironment;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.server.StandInServer;
import utils.HttpWait;

/** The recruitment managers as the module builds them, talking to the stand-in server as the guest account. */
public final class RecruitmentServer {
    /**
     * Holds only static helpers, so no instance is ever made.
     */
    private RecruitmentServer() {
    }

    /** Starts the server and signs the guest in; its access token. */
    public static String signIn() throws Exception {
        StandInServer.start();
        Request request = new Request.Builder().url(StandInServer.url("idenedi/auth/oauth/token")).post(new FormBody.Builder()
                .add("grant_type", "password").add("username", "+97100000000000").add("password", "GUEST_PASSWORD_PLACEHOLDER").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Reads the whole reply as a JSON object and returns its access_token; a reply without
            // that field ends in a NullPointerException rather than a null token.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("access_token").getAsString();
        }
    }

    /** The module's preferences holding a user with this token. */
    public static SharedPreferanceManager preferences(String token) {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferanceManager preferences = new SharedPreferanceManager(context.getSharedPreferences("HigherApp", Context.MODE_PRIVATE));
        JsonObject user = new JsonObject();
        user.addProperty("access_token", token);
        // Writes the user as {"access_token": token} under the key "user"; every call rewrites
        // that key in the same file.
        preferences.putString("user", user.toString());
        return preferences;
    }

    public static Retrofit retrofit() {
        // Retrofit needs a base URL ending in a slash, so relative endpoint paths resolve under
        // "higher/".
        return new Retrofit.Builder().baseUrl(StandInServer.url("higher/")).addConverterFactory(GsonConverterFactory.create()).build();
    }

    /** Sends one manager request and waits for its answer (its callback runs on OkHttp's thread). */
    public static <T> retrofit2.Response<T> await(Consumer<Callback<T>> request) throws Exception {
        CompletableFuture<retrofit2.Response<T>> answer = new CompletableFuture<>();
        request.accept(new Callback<T>() {
            @Override public void onResponse(Call<T> call, retrofit2.Response<T> response) {
                answer.complete(response);
            }

            @Override public void onFailure(Call<T> call, Throwable t) {
                answer.completeExceptionally(t);
            }
        });
        // HTTP error codes arrive through onResponse, so a 401 still completes the future
        // normally; only transport failures make get throw, wrapped in an ExecutionException. The
        // one-second bound on get applies after the wait has already seen the future done.
        HttpWait.until(answer::isDone);
        return answer.get(1, TimeUnit.SECONDS);
    }
}
