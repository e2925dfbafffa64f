/*
 * Seeds two types that show as tabs and in the filter, two categories, a tag group with one tag
 * and three products. It then checks that the list narrows for the Hardware tab and for a Water
 * plus Hardware filter, widens again after Reset, and empties for a search with no match. Every
 * check reads the list through list, which lays it out at full height so rows off the screen count
 * too.
 */
package com.belralor.lormetra.features.main.products.productowner;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.products.Products;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.Screens;
import utils.SignedIn;

/** Job 13: the product catalogue lists the group's products, by type on its tabs, narrowed by a category and type filter that Reset clears, and a search. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTabsFragmentTest {

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void aUserBrowsesTheCatalogueByType_filtersItByCategory_andSearchesIt() throws Exception {
        SignedIn user = SignedIn.newUser("Huda", "501300001");
        Products.tab(user);
        Store store = StandInServer.start().store;
        // Both flags are set so that Hardware and Services can be pressed as tabs and chosen in
        // the filter's type drop-down.
        store.add("topictypes", Store.obj("TopicTypeId", "1", "TopicTypeName", "Hardware", "ShowAsSegment", true, "ShowInFilter", true));
        store.add("topictypes", Store.obj("TopicTypeId", "2", "TopicTypeName", "Services", "ShowAsSegment", true, "ShowInFilter", true));
        store.add("topiccategories", Store.obj("TopicCategoryId", "c1", "TopicCategoryName", "Energy"));
        store.add("topiccategories", Store.obj("TopicCategoryId", "c2", "TopicCategoryName", "Water"));
        // the owners tag their products in the group's tag groups
        String use = Store.str(store.insert("taggroups", "Id", Store.obj("Name", "Use", "Order", 1), false), "Id");
        store.insert("taggroups/tag", "Id", Store.obj("TagGroupId", use, "Name", "Home"), false);
        // The arguments after the description are owner, type and category. Solar Panel Kit and
        // Water Pump share type 1 but have categories c1, Energy, and c2, Water. Installation is
        // type 2 with no category, so each filter leaves a different set.
        Products.product("Solar Panel Kit", "Panels for homes", "1", "1", "c1");
        Products.product("Water Pump", "Pumps for farms", "1", "1", "c2");
        Products.product("Installation", "We fit it", "1", "2", null);

        Activity main = AsUser.start();
        Products.shows(main, "Products");
        AsUser.pressText(main, "Products");
        Products.until("the whole catalogue", () -> list(main).contains("Solar Panel Kit") && list(main).contains("Water Pump") && list(main).contains("Installation"));

        AsUser.pressText(main, "Hardware");
        Products.until("the hardware alone", () -> list(main).contains("Water Pump") && !list(main).contains("Installation"));

        // All is pressed first, so the filter starts from the whole catalogue rather than the
        // Hardware tab.
        AsUser.pressText(main, "All");
        AsUser.press(main, "ibFilter");
        Activity filter = AsUser.next(main);
        AsUser.pressText(filter, "Water");
        AsUser.choose(filter, "actfiltertype", "Hardware");
        AsUser.press(filter, "btnApplyFilter");
        AsUser.back(filter, main);
        // Water and Hardware together match only Water Pump. Solar Panel Kit is Energy and
        // Installation is Services, so both must be gone.
        Products.until("the water hardware alone", () -> list(main).contains("Water Pump") && !list(main).contains("Solar Panel Kit") && !list(main).contains("Installation"));
        assertTrue(Screens.texts(AsUser.shown(main, "rvSelectedFilters")).contains("Water"));

        // Reset clears every choice, the type picked from the drop-down too: the whole catalogue shows again
        AsUser.press(main, "ibFilter");
        filter = AsUser.next(main);
        AsUser.press(filter, "btnReset");
        AsUser.back(filter, main);
        Products.until("the whole catalogue again", () -> list(main).contains("Solar Panel Kit") && list(main).contains("Water Pump") && list(main).contains("Installation"));

        AsUser.type(main, "etSearch", "zeppelin");
        // The poll waits for a known row to disappear; then the empty view must show the
        // no_records string.
        Products.until("the search to empty the list", () -> !list(main).contains("Water Pump"));
        assertTrue(Screens.texts(AsUser.shown(main, "llEmptyView")).contains(main.getString(R.string.no_records)));
    }

    /** The texts of the product list the screen shows, all its rows (as a user scrolls through them). */
    private static String list(Activity main) {
        View list = AsUser.shown(main, "rvProductsList");
        // The list's size is saved before the first measure changes it.
        int width = list.getWidth(), height = list.getHeight();
        // Measured at its width with unbounded height and laid out at that full height, the list
        // binds every row, so every row's text can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + list.getMeasuredHeight());
        String texts = Screens.texts(list);
        // The list is measured and laid out again at its saved size, so the next press finds the
        // screen laid out as before.
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
        return texts;
    }
}
