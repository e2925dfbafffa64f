/*
 * Provides the HTTP stack for the graph: one OkHttpClient that stamps three headers from
 * PublicData on each request and logs it, a Retrofit.Builder fixed to the endpoint passed to the
 * constructor, and the Retrofit built from the two. Each rest manager gets that Retrofit plus the
 * SharedPreferanceManager from the included module, and is built anew each time one is requested.
 */
package DI;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import managers.SharedPreferanceManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import rest.AccountManager;
import rest.CommentsManager;
import rest.InterviewManager;
import rest.ProfilesManager;
import rest.RatingManager;
import rest.ResumeManager;
import rest.VacanciesManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import utils.PublicData;

@dagger.Module(includes = SharedPreferanceModule.class)
public class NetworkModule {
    /**
     * Set only in the constructor. Retrofit rejects a null value, or a URL whose path does not end
     * in '/', when provideBuilder runs.
     */
    private String END_POINT;

    public NetworkModule(String end_point) {
        END_POINT = end_point;
    }

    @Provides
    @Singleton
    public Gson provideGson() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        Gson gson = gsonBuilder.create();
        return gson;
    }

    @Provides
    @Singleton
    public OkHttpClient provideOkHttpClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        // The lambda calls the PublicData getters on every request, so later changes to those
        // values reach later calls; OkHttp refuses a null header value, so each getter must return
        // a non-null string.
        Interceptor interceptor = chain -> {
            Request newRequest = chain.request().newBuilder()
                    .addHeader("OrganizationId", PublicData.INSTANCE.getOrgId())
                    .addHeader("Origin", PublicData.INSTANCE.getOrigin())
                    .addHeader("IdenediKey", PublicData.INSTANCE.getIdenediKey())
                    .build();
            return chain.proceed(newRequest);
        };

        // Interceptors run in the order they are added, so the logger sees the request after the
        // three headers are attached; Level.BODY prints both headers and bodies.
        return new OkHttpClient()
                .newBuilder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .addInterceptor(logging)
                .build();
    }

    @Provides
    @Singleton
    public Retrofit.Builder provideBuilder() {
        return new Retrofit.Builder()
                .baseUrl(END_POINT)
                .addConverterFactory(GsonConverterFactory.create());
    }

    @Provides
    @Singleton
    public Retrofit provideRetrofit(OkHttpClient client, Retrofit.Builder builder) {
        return builder.client(client).build();
    }

    /**
     * Unscoped, unlike the methods above: each injected field or factory call gets a new manager,
     * and all of them share the singleton Retrofit.
     */
    @Provides
    public AccountManager provideAccountManager(Retrofit retrofit, SharedPreferanceManager prefManager) {
        return new AccountManager(retrofit, prefManager);
    }

    @Provides
    public ResumeManager provideResumeManager(Retrofit retrofit, SharedPreferanceManager prefManager) {
        return new ResumeManager(retrofit, prefManager);
    }

    @Provides
    public CommentsManager provideCommentManager(Retrofit retrofit, SharedPreferanceManager prefManager) {
        return new CommentsManager(retrofit, prefManager);
    }

    @Provides
    public RatingManager provideRatingManager(Retrofit retrofit, SharedPreferanceManager prefManager) {
        return new RatingManager(retrofit, prefManager);
    }

    @Provides
    public InterviewManager provideInterviewManager(Retrofit retrofit, SharedPreferanceManager prefManager) {
        return new InterviewManager(retrofit, prefManager);
    }

    @Provides
    public VacanciesManager provideVacanciesManager(Retrofit retrofit, SharedPreferanceManager prefManager) {
        return new VacanciesManager(retrofit, prefManager);
    }

    @Provides
    public ProfilesManager provideProfilesManager(Retrofit retrofit, SharedPreferanceManager prefManager) {
        return new ProfilesManager(retrofit, prefManager);
    }
}
