package rest;

import java.util.HashMap;
import managers.SharedPreferanceManager;
import rest.InterfacesAPIs.RatingAPI;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * The candidate ratings (tags with scores) of the recruitment API.
 * Each method builds one request with the stored access token, enqueues it with the given
 * callback and returns the enqueued Call.
 */
public class RatingManager extends NetworkManager {

    private final RatingAPI ratingAPI;

    public RatingManager(Retrofit retrofit, SharedPreferanceManager preferanceManager) {
        super(retrofit, preferanceManager);
        ratingAPI = createService(RatingAPI.class);
    }

    public Call<String> createRate(HashMap<String, Object> params, Callback<String> callback) {
        Call<String> call = ratingAPI.createRating(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }

    public Call<String> clearRate(HashMap<String, Integer> params, Callback<String> callback) {
        Call<String> call = ratingAPI.clearRating(params, sharedPreferanceManager.getAccessToken());
        call.enqueue(callback);
        return call;
    }
}
