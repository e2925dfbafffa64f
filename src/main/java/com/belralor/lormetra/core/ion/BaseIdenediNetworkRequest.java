/*
 * Supplies the Idenedi-specific parts that BaseNetworkRequest builds into a request: a base URL
 * from a string resource, an access token read from app preferences, a user agent and a version
 * header. The base getHeaders adds the Bearer Authorization header only when the token is
 * non-empty, and this class adds the version header under the same check, so a request with no
 * stored token carries neither header.
 */
package com.belralor.lormetra.core.ion;

import android.content.ContentValues;

import com.belralor.lormetra.AndroidApplication;
import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.prefs.AppPreferencesHelper;
import com.belralor.lormetra.core.helper.prefs.PreferencesHelper;
import com.belralor.lormetra.core.helper.utils.CommonObjects;
import com.belralor.lormetra.core.helper.utils.CommonUtil;
import com.google.gson.Gson;

/**
 * This class provides the data that is specific to the idenedi API requests.
 */
public class BaseIdenediNetworkRequest extends BaseNetworkRequest {

    /**
     * Created for each request object from the application context; getAccessToken reads the token
     * through it on every call.
     */
    private final PreferencesHelper preferencesHelper = new AppPreferencesHelper(
            AndroidApplication.Companion.applicationContext(),
            AppPreferencesHelper.Companion.getPREF_NAME(),
            new Gson()
    );

    @Override
    public RequestType getRequestType() {
        return RequestType.IDENEDI;
    }

    public BaseIdenediNetworkRequest(int serviceType) {
        super(serviceType);
    }

    @Override
    public String getRequestUrl() {
        return AndroidApplication.Companion.applicationContext().getResources().getString(R.string.url_base_idenedi_api);
    }

    @Override
    public String getAccessToken() {
        return preferencesHelper.getIdenediAccessToken();
    }

    @Override
    public String getUserAgent() {

        // Starts from the JVM's http.agent property and falls back to a placeholder when that is
        // empty. Either way, " <app name>/<version name>" is appended, e.g. the placeholder plus "
        // AppName/1.2".
        String userAgent = System.getProperty("http.agent");
        if (CommonObjects.testEmpty(userAgent))
            userAgent = "Dalvik/0 Not Found";

        userAgent += " " + AndroidApplication.Companion.applicationContext().getResources().getString(R.string.app_name) + "/" + CommonUtil.INSTANCE.getAppVersionName(AndroidApplication.Companion.applicationContext());
        return userAgent;
    }

    @Override
    public ContentValues getExtraHeaders() {

        ContentValues values = new ContentValues();

        // The version header depends on having a token, so with no token no Idenedi headers are
        // sent.
        if (!CommonObjects.testEmpty(this.getAccessToken())) {
            values.put("Idenedi-Api-Version", this.getmApiVersion());
        }
        return values;
    }

    @Override
    public ContentValues getMultipartParams() {
        // Returns an empty set rather than the base class's null, so callers always get a non-null
        // map.
        ContentValues values = new ContentValues();
        return values;
    }

    @Override
    public String getmApiVersion() {
        // Sent as the value of the Idenedi-Api-Version header.
        return "3";
    }
}
