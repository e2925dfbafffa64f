/*
 * Shows a Power BI dashboard by loading an embedded URL into a WebView under a toolbar with a back
 * button. onCreate runs initViews and then initObject, and both use the @BindView fields, so those
 * fields must be bound before they run. The URL and an optional screen title come from the
 * launching intent's extras. A progress indicator shown after loadUrl stays up until the
 * WebViewClient reports that the page has finished.
 */
package com.belralor.lormetra.features.main.powerbi;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.core.helper.utils.AppLogger;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.platform.BaseActivity;

public class ShowDashboardInWebActivity extends BaseActivity {

    @BindView(com.valrelia.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.ibToolbarBack)
    ImageButton ibToolbarBack;
    @BindView(R.id.ibToolbarRight)
    ImageButton ibToolbarRight;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        changeStatusBarColor(true);
        initViews();
        initObject();
    }

    private void initViews() {

        ibToolbarRight.setVisibility(View.INVISIBLE);
        final String defaultTitle = ca.getResourceString(com.belralor.lormetra.R.string.title_web_view_ms_calendar);
        // Uses the title extra when it is present and otherwise the default string resource; an
        // extra that is present but holds null gives a null title.
        String title = getIntent().hasExtra(IdenediEnums.KEY_EXTRA_SCREEN_TITLE) ? getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_SCREEN_TITLE) : defaultTitle;

        tvToolbarTitle.setText(title);

        ibToolbarBack.setVisibility(View.VISIBLE);

        ibToolbarBack.setOnClickListener(view -> onBackPressed());

    }

    private void initObject() {
        webView.requestFocus(View.FOCUS_DOWN);
        webView.getSettings().setJavaScriptEnabled(true);
        // Passing true also removes the cached disk files, so each opening fetches the dashboard
        // again.
        webView.clearCache(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView webView, String url) {
                hideProgress();
            }
        });
        String url = getIntent().getStringExtra(IdenediEnums.KEY_EXTRA_DASHBOARD_EMBEDDED_URL);
        AppLogger.INSTANCE.i("Authorize", "Loading Auth Url: " + url);
        webView.loadUrl(url);
        // showProgress runs after loadUrl has started the load, and only onPageFinished hides it,
        // so a page that never finishes leaves it shown.
        showProgress();
    }

    @Override
    public int layoutId() {
        return com.belralor.lormetra.R.layout.activity_web_view;
    }


}
