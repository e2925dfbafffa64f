/*
 * Builds WebViewActivity through Robolectric with a title and a url extra, then checks that the
 * toolbar shows the title and that the WebView's shadow recorded the url as the last page loaded.
 * It then gives the shadow a history to walk. The toolbar's back button must first step the
 * WebView back while the activity stays open, and it must close the activity only once no page is
 * left behind.
 */
package com.belralor.lormetra.features.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.belralor.lormetra.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A tutorial opened from the materials list: its page is loaded under its title, and back walks the pages first. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    @Test public void showsTheTutorialAndGoesBackThroughItsPagesBeforeClosing() {
        String url = "http://127.0.0.1:8089/tutorials/intro?lang=en&theme=1a2b3c";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "Getting started").putExtra("url", url);
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, intent).setup();
        WebViewActivity activity = controller.get();
        WebView webView = activity.findViewById(R.id.webView);

        assertEquals("Getting started", ((TextView) activity.findViewById(R.id.tvToolbarTitle)).getText().toString());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // The two pushed entries give the WebView a page behind the current one, so the first back
        // press has somewhere to go instead of closing the screen.
        shadowOf(webView).pushEntryToHistory(url);   // a link followed inside the page
        shadowOf(webView).pushEntryToHistory("http://127.0.0.1:8089/tutorials/next");
        activity.findViewById(R.id.ibToolbarBack).performClick();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // After the single goBack the history offers no earlier page, so this second press falls
        // through to finishing the activity.
        activity.findViewById(R.id.ibToolbarBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
