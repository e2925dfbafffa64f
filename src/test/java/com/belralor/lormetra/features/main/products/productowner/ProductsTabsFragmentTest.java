package com.belralor.lormetra.features.main.products.productowner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.platform.BaseActivity;
import com.facebook.internal.FacebookInitProvider;
import com.google.firebase.FirebaseApp;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;
import utils.SignedIn;
import utils.Screens;

/** Job 13: the products tab lists the products the server holds, and its search narrows the list. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTabsFragmentTest {

    /** The main tabs screen's place for the products tab: the tab's fragment in a BaseActivity. */
    public static class Tabs extends BaseActivity {
        @Override public int layoutId() {
            return R.layout.activity_chat_upload_products;
        }

        @Override protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            loadRootFragment(R.id.fragmentContainer, new ProductsTabsFragment(null));
        }
    }

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    /** What the Firebase and Facebook start-up providers do before the first screen on a device. */
    @Before public void startFirebaseAndFacebook() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(FacebookInitProvider.class);
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void theCatalogueListsProducts_andSearchNarrowsIt() throws Exception {
        SignedIn.newUser("Huda", "501300001");
        product("Solar Panel Kit");
        product("Water Pump");
        Tabs tabs = Robolectric.buildActivity(Tabs.class).setup().get();
        HttpWait.until(() -> list(tabs).contains("Water Pump"));
        assertTrue(list(tabs).contains("Solar Panel Kit"));

        ((EditText) tabs.findViewById(R.id.etSearch)).setText("pump");
        HttpWait.until(() -> !list(tabs).contains("Solar Panel Kit"));
        assertTrue(list(tabs).contains("Water Pump"));
        assertFalse(list(tabs).contains("Solar Panel Kit"));
    }

    @Test public void aSearchWithoutMatches_showsTheNoResultsMessage() throws Exception {
        SignedIn.newUser("Omar", "501300002");
        product("Desalination Unit");
        Tabs tabs = Robolectric.buildActivity(Tabs.class).setup().get();
        // the catalogue shows (the products of the class's earlier test come first)
        HttpWait.until(() -> !list(tabs).isEmpty());

        ((EditText) tabs.findViewById(R.id.etSearch)).setText("zeppelin");
        View empty = tabs.findViewById(R.id.llEmptyView);
        HttpWait.until(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(tabs.getString(R.string.no_records), ((TextView) tabs.findViewById(R.id.tvEmptyMsg)).getText().toString());
        assertFalse(list(tabs).contains("Desalination Unit"));
    }

    /** A product as its owner added it on the server. */
    static String product(String name) {
        return Store.str(StandInServer.start().store.insert("categories", "CategoryID",
                Store.obj("CategoryName", name, "Description", name + " for homes", "IsActive", true), false), "CategoryID");
    }

    /** The texts the first tab's product list shows, after the screen has drawn. */
    static String list(BaseActivity activity) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return Screens.texts(activity.findViewById(R.id.rvProductsList));
    }
}
