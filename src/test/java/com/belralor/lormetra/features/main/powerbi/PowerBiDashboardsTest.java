package com.belralor.lormetra.features.main.powerbi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.requests.groups.addons.PostAddOnData;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.AddonModel;
import com.belralor.lormetra.core.ion.responsebeans.groups.addons.powerbi.PowerBiBoardsData;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;
import utils.SignedIn;

/** Job 25: the group's chosen Power BI dashboards are listed, and one opens as an embedded page with a token from the server. */
@RunWith(RobolectricTestRunner.class)
public class PowerBiDashboardsTest {
    private SignedIn admin;

    @Before public void signIn() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        admin = SignedIn.newUser("Mona", "501234567");
    }

    @After public void stopServer() {
        StandInServer.stop();
    }

    /** Saves the Power BI add-on with one chosen dashboard as the add-on screen does, then the app re-reads the group's add-ons. */
    private void chooseDashboard(PowerBiBoardsData board) throws InterruptedException {
        AddonModel powerBi = new AddonModel();
        powerBi.setType(IdenediEnums.ADD_ON_TYPE_POWER_BI);
        PostAddOnData data = new PostAddOnData("", "ms-linked-account-7", "", "", "", "");
        data.setPowerBiData(new ArrayList<>(Collections.singletonList(board)));
        data.setOrganizationName(board.getDisplayName());
        AtomicReference<Object> saved = new AtomicReference<>();
        AddonsManager.getInstance().postPutAddOns(admin.groupIdenedi, powerBi, data, (id, error, response) -> saved.set(error == null ? "" : error));
        HttpWait.until(() -> saved.get() != null);
        AtomicReference<Object> reread = new AtomicReference<>();
        AddonsManager.getInstance().appConfigHasChanged((id, error, response) -> reread.set(""));
        HttpWait.until(() -> reread.get() != null);
    }

    @Test public void noDashboardsChosen_showsTheEmptyView() throws Exception {
        ShowSelectedDashboardsActivity screen = Robolectric.buildActivity(ShowSelectedDashboardsActivity.class).setup().get();
        HttpWait.until(() -> screen.findViewById(R.id.llEmptyView) != null);

        assertEquals(View.VISIBLE, screen.findViewById(R.id.llEmptyView).getVisibility());
        assertEquals(screen.getString(R.string.banner_msg_no_dashboards_found), ((TextView) screen.findViewById(R.id.tvEmptyMsg)).getText().toString());
    }

    @Test public void chosenDashboard_opensEmbeddedWithItsToken() throws Exception {
        PowerBiBoardsData board = new Gson().fromJson("{\"id\":\"d-17\",\"displayName\":\"Sales\",\"groupId\":\"w-3\",\"embedUrl\":\"https://app.powerbi.com/dashboardEmbed?dashboardId=d-17\"}", PowerBiBoardsData.class);
        chooseDashboard(board);

        ShowSelectedDashboardsActivity screen = Robolectric.buildActivity(ShowSelectedDashboardsActivity.class).setup().get();
        HttpWait.until(() -> screen.findViewById(R.id.recyclerView) != null);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());

        list.getChildAt(0).performClick();
        HttpWait.until(() -> shadowOf(screen).peekNextStartedActivity() != null);

        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowDashboardInWebActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Sales", opened.getStringExtra(IdenediEnums.KEY_EXTRA_SCREEN_TITLE));
        String token = Store.str(StandInServer.start().store.first("powerbi/embedtokens"), "Token");
        String page = opened.getStringExtra(IdenediEnums.KEY_EXTRA_DASHBOARD_EMBEDDED_URL);
        assertTrue(page, page.startsWith(StandInServer.url("idenedi/static/powerbi/dashboard.html#d-17|https://app.powerbi.com/dashboardEmbed?dashboardId=d-17|" + token + "|")));
        assertTrue(page, page.endsWith("|dashboard"));
    }
}
