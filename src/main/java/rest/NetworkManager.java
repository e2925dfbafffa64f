package rest;

import managers.SharedPreferanceManager;

import retrofit2.Retrofit;

/**
 * The base of the REST managers: the shared Retrofit, from which each manager creates its API
 * interface, and the preferences that hold the signed-in user's access token.
 */
public class NetworkManager {

    protected Retrofit retrofit;
    protected SharedPreferanceManager sharedPreferanceManager;

    public NetworkManager(Retrofit retrofit, SharedPreferanceManager sharedPreferanceManager) {
        this.retrofit = retrofit;
        this.sharedPreferanceManager = sharedPreferanceManager;
    }

    protected <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
