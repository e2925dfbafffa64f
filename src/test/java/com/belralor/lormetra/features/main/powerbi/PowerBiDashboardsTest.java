/*
 * Saves a group's Power BI add-on with one chosen dashboard and one chosen report, then checks the
 * tab screen and its embedded pages as a user would see them. The save goes through AddonsManager
 * and its callback is awaited before the app starts, so the tab reads the add-on as saved. Each
 * row opens ShowDashboardInWebActivity. The WebView there loads a static page whose fragment joins
 * the item's id, its embed URL, a token and its kind with "|".
 */
package com.belralor.lormetra.features.main.powerbi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiBoardsData;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.google.gson.Gson;
import com.valrelia.EspOrganization;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 25: the group's chosen Power BI dashboard and report are listed on its tab and each opens as an embedded page, titled with its name, with a token from the server. */
@RunWith(RobolectricTestRunner.class)
public class PowerBiDashboardsTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void theChosenDashboardOpensEmbeddedWithItsToken() throws Exception {
        EspOrganization.tabs("kpowerbi", "esp", "profile");
        SignedIn admin = SignedIn.newUser("Mona", "501234567");
        // the group's admin has linked a Microsoft account and chosen one dashboard and one report, as the add-on screen saves them
        AddonModel powerBi = new AddonModel();
        powerBi.setType(IdenediEnums.ADD_ON_TYPE_POWER_BI);
        // Only the second argument, the linked Microsoft account id, is filled; the other five are
        // empty strings.
        PostAddOnData data = new PostAddOnData("", "ms-linked-account-7", "", "", "", "");
        // The dashboard's JSON names it through displayName, while the report's JSON below uses
        // name. The texts pressed later, "Sales" and "Quarterly report", must match these fields.
        data.setPowerBiData(new ArrayList<>(Collections.singletonList(new Gson().fromJson(
                "{\"id\":\"d-17\",\"displayName\":\"Sales\",\"groupId\":\"w-3\",\"embedUrl\":\"https://app.powerbi.com/dashboardEmbed?dashboardId=d-17\"}", PowerBiBoardsData.class))));
        data.setPowerBiReportData(new ArrayList<>(Collections.singletonList(new Gson().fromJson(
                "{\"id\":\"r-5\",\"name\":\"Quarterly report\",\"groupId\":\"w-3\",\"embedUrl\":\"https://app.powerbi.com/reportEmbed?reportId=r-5\"}", PowerBiBoardsData.class))));
        data.setOrganizationName("Sales");
        AtomicReference<Object> saved = new AtomicReference<>();
        // The callback stores "" on success and the error otherwise, so null means no answer has
        // come yet; that is what the wait below polls for.
        AddonsManager.getInstance().postPutAddOns(admin.groupIdenedi, powerBi, data, (id, error, response) -> saved.set(error == null ? "" : error));
        HttpWait.until(() -> saved.get() != null);
        // Comparing with "" puts any returned error in the failure message.
        assertEquals("", saved.get());

        Activity tabs = AsUser.start();
        HttpWait.until(() -> Screens.text(tabs, "Sales") != null);
        AsUser.pressText(tabs, "Sales");
        Activity page = AsUser.next(tabs);

        assertEquals(ShowDashboardInWebActivity.class, page.getClass());
        assertEquals("Sales", Screens.text(page, "Sales").getText().toString());
        // The token is read from the first record the server keeps under "powerbi/embedtokens". It
        // exists only once the opened page has asked for one, so this read has to come after the
        // page is shown.
        String token = Store.str(StandInServer.start().store.first("powerbi/embedtokens"), "Token");
        String loaded = shadowOf((WebView) page.findViewById(com.belralor.lormetra.R.id.webView)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith(StandInServer.url("idenedi/static/powerbi/dashboard.html#d-17|https://app.powerbi.com/dashboardEmbed?dashboardId=d-17|" + token + "|")));
        // Anything between the token and the trailing kind is left unchecked.
        assertTrue(loaded, loaded.endsWith("|dashboard"));

        // back on the tab, the report opens under its own name
        AsUser.press(page, "ibToolbarBack");
        // The back button must finish the page, so the tab activity held in tabs is the one
        // pressed next.
        assertTrue(page.isFinishing());
        AsUser.pressText(tabs, "Quarterly report");
        Activity report = AsUser.next(tabs);
        // The title is read from the toolbar view defined in another module's R.
        assertEquals("Quarterly report", ((TextView) report.findViewById(com.lormetra.exceedersattachments.R.id.tvToolbarTitle)).getText().toString());
        loaded = shadowOf((WebView) report.findViewById(com.belralor.lormetra.R.id.webView)).getLastLoadedUrl();
        // Only the id and embed URL are checked here, not the report's token.
        assertTrue(loaded, loaded.startsWith(StandInServer.url("idenedi/static/powerbi/dashboard.html#r-5|https://app.powerbi.com/reportEmbed?reportId=r-5|")));
        assertTrue(loaded, loaded.endsWith("|report"));
    }
}
