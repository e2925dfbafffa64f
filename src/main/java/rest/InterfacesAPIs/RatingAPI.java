/*
 * Adds or clears a rated tag through two POST calls that carry the shared headers and
 * Authorization and read the reply as a String. Clearing accepts only Integer values in its body
 * map.
 */
package rest.InterfacesAPIs;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface RatingAPI {

    @POST("api/tags/AddRatedTag")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<String> createRating(@Body HashMap<String, Object> param,@Header("Authorization") String header);

    @POST("api/tags/ClearRatedTag")
    @Headers({
            "Content-Type:application/json",
            "sec-ch-ua-platform:android"
    })
    Call<String> clearRating(@Body HashMap<String, Integer> param,@Header("Authorization") String header);

}
