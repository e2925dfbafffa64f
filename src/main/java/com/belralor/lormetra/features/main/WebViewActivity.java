package com.belralor.lormetra.features.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belralor.lormetra.R;

/**
 * Shows one web page under a heading: the "url" extra is loaded in the screen's WebView (links open
 * in it too) and the "title" extra is the toolbar's title. Back goes back through the pages opened
 * here before it closes the screen.
 */
public class WebViewActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Intent intent = getIntent();
        TextView title = findViewById(R.id.tvToolbarTitle);
        title.setText(intent.getStringExtra("title"));
        View back = findViewById(R.id.ibToolbarBack);
        back.setOnClickListener(v -> onBackPressed());

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        String url = intent.getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
