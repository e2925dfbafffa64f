package com.belralor.lormetra.features.others.socialshare.linkedInSiginIn;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The LinkedIn sign-in page. This build holds no LinkedIn app registration (client id and redirect), so the
 * sign-in answers signed out: the screen closes at once with RESULT_CANCELED and no "liAccessTokenObject",
 * which LinkedInHelper reports as a cancelled sign-in.
 */
public class LinkedInAuth2WebActivity extends AppCompatActivity {

    Toolbar toolbar;
    TextView tvToolbarTitle;
    ImageButton ibToolbarBack;
    ImageButton ibToolbarRight;
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(Activity.RESULT_CANCELED);
        finish();
    }
}
