package app;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.landalin.vacancies.R;

import java.util.Locale;

import DI.AppComponent;
import DI.DaggerAppComponent;
import DI.NetworkModule;
import DI.SharedPreferanceModule;
import constants.RestConstants;

/**
 * The Application base: holds the application context and the recruitment module's base URL,
 * theme and language.
 */
public class App extends Application {

    public static Context context;
    /**
     * The recruitment module's injector, built on first use against RestConstants.BASE_URL and
     * built again after the base URL changes.
     */
    public static AppComponent networkComponent;
    private static Integer themeId = R.style.AppTheme;

    /**
     * Called back by HigherModuleInitailizer once the module knows which home screen to show.
     */
    public interface onCompleteInializing {
        void onCompleteInit(@NonNull Fragment fragment);

        void onFailInit();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static AppComponent getNetworkComponent() {
        if (networkComponent == null) {
            networkComponent = DaggerAppComponent.builder()
                    .networkModule(new NetworkModule(RestConstants.BASE_URL))
                    .sharedPreferanceModule(new SharedPreferanceModule((Application) context.getApplicationContext()))
                    .build();
        }
        return networkComponent;
    }

    /**
     * Points the module at another server: the URLs go to RestConstants, and a changed base URL
     * makes the next getNetworkComponent() build the injector again.
     */
    public static void setBaseUrl(String baseUrl, String webUrl) {
        if (!baseUrl.equals(RestConstants.BASE_URL))
            networkComponent = null;
        RestConstants.BASE_URL = baseUrl;
        RestConstants.WEB_URL = webUrl;
    }

    public static Integer getThemeId() {
        return themeId;
    }

    public static void setThemeId(int id) {
        themeId = id;
    }

    /**
     * Sets the module's language on the given context and on the application context.
     */
    public static void setLanguage(String lang, Context baseContext) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        applyLocale(baseContext.getResources(), locale);
        if (context != null && context.getResources() != baseContext.getResources())
            applyLocale(context.getResources(), locale);
    }

    private static void applyLocale(Resources resources, Locale locale) {
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
