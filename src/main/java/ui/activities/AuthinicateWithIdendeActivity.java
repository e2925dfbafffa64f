/*
 * Runs an authorization-code sign-in in a full-screen WebView and hands the outcome back to the
 * calling activity through setResult. onCreate loads the authorization URL. The WebViewClient then
 * watches each page start for a redirect to the registered redirect URI carrying a code, extracts
 * it and finishes with result code 1. performLogin exchanges a token through AccountManager: it
 * stores the returned user as JSON in shared preferences, or returns IdeediTokens when the server
 * reports the account is not linked. Injection in onCreate must happen before performLogin uses
 * gson, preferences or accountManager.
 */
package ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.App;

import com.google.gson.Gson;
import com.landalin.vacancies.R;

import javax.inject.Inject;

import managers.SharedPreferanceManager;

import models.IdeediTokens;
import models.User;

import rest.AccountManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ui.CustomViews.CustomTextview;

public class AuthinicateWithIdendeActivity extends AppCompatActivity {

    String errorText;
    private WebView webView;
    private Button backToLogin;
    private CustomTextview errorMessage, authLableView;
    private LinearLayout loginSplashLayout;
    private ProgressBar progressBar;
    private String accessToken;
    @Inject
    Gson gson;
    @Inject
    SharedPreferanceManager sharedPreferanceManager;
    @Inject
    AccountManager accountManager;

    private ImageView backImage;

    /**
     * Extras key under which a not-linked login returns its IdeediTokens together with RESULT_OK.
     */
    public static final String IDEENDI_TOKEN = "IdenediTokens";
    /**
     * Its redirect_uri query parameter also decides which page loads count as the sign-in
     * callback; see isRedirectUrl.
     */
    private static final String AUTHORIZATION_URL = "https://sso-staging.example/authorization/?response_type=code&client_id=YOUR_CLIENT_ID&redirect_uri=https:%2F%2Fqa-app.example%2Fv2%2Faccount%2Fsignin&sate=";
    public static String authorizationToken;
    public int organizationCouunt;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, because Android throws if a
        // window feature is requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Fields are injected before any view or callback can use them.
        App.getNetworkComponent().inject(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_idenidi_authinicate);
        webView = (WebView) findViewById(R.id.webview);
        backToLogin = (Button) findViewById(R.id.bt_back_to_login);
        errorMessage = (CustomTextview) findViewById(R.id.tv_response_error);
        authLableView = (CustomTextview) findViewById(R.id.tv_auth_message);
        backImage = (ImageView) findViewById(R.id.iv_back_arrow);
        loginSplashLayout = (LinearLayout) findViewById(R.id.login_with_idenedi_layout);
        progressBar = (ProgressBar) findViewById(R.id.pb_login);


        WebSettings webSettings = webView.getSettings();
        // This fixed mobile user agent replaces the WebView's own, so the sign-in server sees this
        // string on every request.
        String userAgent = "Mozilla/5.0 (Linux; U; Android 2.0; en-us; Droid Build/ESD20) AppleWebKit/530.17 (KHTML, like Gecko) Version/4.0 Mobile Safari/530.17";
        webSettings.setUserAgentString(userAgent);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);


        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow walks the WebView's history first and closes the activity only
                // when there is no earlier page, in which case no result is set.
                if (webView.canGoBack())
                    webView.goBack();
                else
                    finish();
            }
        });


        webView.setWebViewClient(new WebViewClient() {
                                     @Override
                                     public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                                         // Returning the default lets the WebView load every
                                         // navigation itself, so redirects still reach
                                         // onPageStarted.
                                         return super.shouldOverrideUrlLoading(view, request);
                                     }

                                     @Override
                                     public void onPageStarted(WebView view, String url, Bitmap favicon) {

                                         super.onPageStarted(view, url, favicon);

                                         // Both checks must pass: the URL must contain code= and
                                         // must be the redirect URI, so a code= on any other page
                                         // is ignored. The redirect is caught as the page starts,
                                         // before it renders.
                                         if (url.contains("code=") && isRedirectUrl(url)) {
                                             Intent resultIntent = new Intent();
                                             resultIntent.putExtra("url", url);
                                             // For a redirect ending in "signin?code=abc&sate=1",
                                             // codeToken below is "abc". With no '&' after the
                                             // code, the token runs to the end of the URL.
                                             // A '=' earlier in the URL would shift the start.
                                             String callBackUrl = url.substring(0, url.lastIndexOf("/"));
                                             // The authorization code sits between the first '=' and the last '&' (or the end) of the redirect URL
                                             int codeEnd = url.lastIndexOf("&");
                                             String codeToken = url.substring(url.indexOf("=") + 1, codeEnd == -1 ? url.length() : codeEnd);
                                             // The WebView is swapped for the splash layout so the
                                             // redirect page is not shown while the activity
                                             // finishes.
                                             webView.setVisibility(View.GONE);
                                             loginSplashLayout.setVisibility(View.VISIBLE);
                                             Intent returnIntent = new Intent();
                                             returnIntent.putExtra("token", codeToken);
                                             // Result code 1, not RESULT_OK (-1), marks a returned
                                             // authorization code, and callers tell it apart from
                                             // the not-linked case by this code.
                                             setResult(1, returnIntent);
                                             finish();
                                         } else if (url.contains("access_denied")) {
                                             finish();
                                         }
                                     }


                                     @Override
                                     public void onPageFinished(WebView view, String url) {

                                     }


                                     @Override
                                     public void onReceivedSslError(WebView view,
                                                                    SslErrorHandler handler, SslError error) {
                                         // The default handling cancels the load on an SSL error,
                                         // and the error is then only logged.
                                         super.onReceivedSslError(view, handler, error);
                                         Log.v("Message", error.toString());
                                     }
                                 }

        );
        webView.loadUrl(AUTHORIZATION_URL);
    }

    /**
     * Compares scheme and host case-insensitively, and port and path exactly, against the
     * redirect_uri parameter, which getQueryParameter decodes from its %2F form. Query and
     * fragment are ignored, so the same path plus ?code=abc matches. A port written out on one
     * side but absent on the other (443 against -1) does not match.
     */
    private boolean isRedirectUrl(String url) {
        Uri expected = Uri.parse(Uri.parse(AUTHORIZATION_URL).getQueryParameter("redirect_uri"));
        Uri actual = Uri.parse(url);
        return expected.getScheme() != null && expected.getScheme().equalsIgnoreCase(actual.getScheme())
                && expected.getHost() != null && expected.getHost().equalsIgnoreCase(actual.getHost())
                && expected.getPort() == actual.getPort()
                && TextUtils.equals(expected.getPath(), actual.getPath());
    }

    @Override
    public void onBackPressed() {
        // Closes with no result of its own, so unless a result was already set, the caller gets
        // RESULT_CANCELED.
        super.onBackPressed();
        finish();
    }

    /**
     * Sends the token to idendeiLogin with its first two arguments null. The progress bar shown
     * here is hidden only by a 200 response.
     */
    public void performLogin(String token) {
        progressBar.setVisibility(View.VISIBLE);
        accountManager.idendeiLogin(null, null, token, new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Only status 200 counts as success, and every other code, including other 2xx
                // codes, takes the error branch.
                if (response.code() == 200) {
                    progressBar.setVisibility(View.GONE);
                    // The whole response body is stored as JSON under the "user" key, then its
                    // access token is returned with result code 1, the same code used for an
                    // authorization code.
                    String user = gson.toJson(response.body());
                    sharedPreferanceManager.putString("user", user);
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("token", response.body().getAccessToken());
                    setResult(1, returnIntent);
                    finish();
                } else {
                    try {
                        // The error body is parsed with the User class and read through the
                        // models.Error type, whose error field selects the case.
                        models.Error error = gson.fromJson(response.errorBody().string(), User.class);
                        // For IdenediUserNotLinked, the error description itself holds JSON, which
                        // is parsed into IdeediTokens and returned with RESULT_OK. Any other error
                        // leaves the activity open with no result set.
                        if (error.getError().equals("IdenediUserNotLinked")) {
                            IdeediTokens idetToken = gson.fromJson(error.errorDescription, IdeediTokens.class);
                            Intent returnIntent = new Intent();
                            returnIntent.putExtra(IDEENDI_TOKEN, idetToken);
                            setResult(Activity.RESULT_OK, returnIntent);
                            finish();
                        }

                    } catch (Exception e) {
                        // An error body that cannot be read or parsed ends here and is shown in a
                        // short toast.
                        e.printStackTrace();
                        Toast.makeText(getApplicationContext(), response.errorBody().toString(), Toast.LENGTH_SHORT).show();
                    }
                }

            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

            }
        });
    }


    /**
     * Returning true from shouldOverrideUrlLoading stops the WebView from loading any link it is
     * handed, and a URL containing "code" is shown in a toast instead.
     */
    class WebViewClientImpl extends WebViewClient {

        private Activity activity = null;

        public WebViewClientImpl(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("code")) {
                Toast.makeText(getApplicationContext(), url, Toast.LENGTH_SHORT).show();
            }
            return true;
        }
    }
}
