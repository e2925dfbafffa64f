package com.belralor.lormetra.features.others.microsoftLogin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;

/**
 * Microsoft sign-in in a web page. Opens the authorize page for the "clientId", "redirectUri" and "scopes" extras (the
 * scopes already URL-encoded); when the page goes on to the redirect URI, the screen ends with RESULT_OK and the
 * authorisation code under "code", or cancelled when the page sends an error instead. Back cancels too.
 */
public class MicrosoftAuth2WebActivity extends AppCompatActivity {

    private String redirectUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Intent intent = getIntent();
        redirectUri = intent.getStringExtra("redirectUri");
        TextView title = findViewById(R.id.tvToolbarTitle);
        title.setText(intent.getStringExtra(IdenediEnums.KEY_EXTRA_SCREEN_TITLE));
        View back = findViewById(R.id.ibToolbarBack);
        back.setOnClickListener(v -> finish());

        WebView webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return onPageUrl(request.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return onPageUrl(url);
            }
        });
        webView.loadUrl(authorizeUrl(intent.getStringExtra("clientId"), intent.getStringExtra("scopes")));
    }

    /** The authorize page's address for a code grant answered on the redirect URI's query. */
    String authorizeUrl(String clientId, String scopes) {
        return getString(R.string.url_ms_authorize)
                + "?client_id=" + Uri.encode(clientId)
                + "&response_type=code&response_mode=query"
                + "&redirect_uri=" + Uri.encode(redirectUri)
                + "&scope=" + (scopes == null ? "" : scopes);
    }

    /** True when the page went to the redirect URI: the screen then ends with the code it carries. */
    boolean onPageUrl(String url) {
        if (redirectUri == null || url == null || !url.startsWith(redirectUri)) {
            return false;
        }
        String code = Uri.parse(url).getQueryParameter("code");
        if (code != null && !code.isEmpty()) {
            setResult(Activity.RESULT_OK, new Intent().putExtra("code", code));
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
        return true;
    }
}
