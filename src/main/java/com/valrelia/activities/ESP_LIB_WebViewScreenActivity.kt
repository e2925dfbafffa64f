package com.valrelia.activities

import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.TextView
import com.valrelia.ESP_LIB_BaseActivity
import com.valrelia.common.ESP_LIB_SharedPreference

/**
 * Shows a web page under a heading ("heading", "url" extras). For the identity provider's sign-in
 * ("isIdenedi"), the page that comes back to the redirect address carries the code: it is saved and
 * the screen closes, and the sign-in screen sends it on when it comes back to the front.
 */
class ESP_LIB_WebViewScreenActivity : ESP_LIB_BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val pref = ESP_LIB_SharedPreference(this)
        val isIdenedi = intent.getBooleanExtra("isIdenedi", false)
        val redirect = pref.getredirectUriForIdenedi()
        val webView = WebView(this).apply {
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (isIdenedi && !redirect.isNullOrEmpty() && url.startsWith(redirect)) {
                        Uri.parse(url).getQueryParameter("code")?.let { pref.saveIdenediCode(it) }
                        finish()
                        return true
                    }
                    return false
                }
            }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = intent.getStringExtra("heading") ?: "" })
            addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        })
        intent.getStringExtra("url")?.let { webView.loadUrl(it) }
    }
}
