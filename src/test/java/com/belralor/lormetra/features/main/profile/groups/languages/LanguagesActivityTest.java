package com.belralor.lormetra.features.main.profile.groups.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.managers.AddonsManager;
import com.belralor.lormetra.features.main.profile.Pages;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 22: the group admin adds Arabic to the app's languages with the names of its tabs, and a custom tab to its menu. */
@RunWith(RobolectricTestRunner.class)
public class LanguagesActivityTest {
    /**
     * Runs after every test, even a failing one, so each test's server is stopped before the next
     * test begins.
     */
    @After public void stopServer() {
        StandInServer.stop();
    }

    @Test public void arabicIsAdded_withItsTabNames() throws Exception {
        SignedIn me = SignedIn.newUser("Mona", "501234567");   // the group's first member administers it
        Activity main = AsUser.start();
        View profile = Pages.profile(main);
        AsUser.pressText(profile, "Group settings");
        Activity settings = AsUser.next(main);
        AsUser.pressText(settings, "Languages");
        Activity languages = AsUser.next(settings);
        assertNotNull(Screens.text(languages, "English"));

        AsUser.press(languages, "btnaddlanguage");
        Activity add = AsUser.next(languages);
        AsUser.pressText(add, "Arabic");
        Activity tabs = AsUser.next(add);
        // each tab with its name in Arabic: the one the group's tab order names by its key alone is filled in
        ViewGroup rows = tabs.findViewById(R.id.rvsystemtablanguagestranslations);
        // Only the first row gets a name; the assertion on the Members entry of the Arabic
        // settings below shows that this row is the Members tab.
        AsUser.type(rows.getChildAt(0), "etxtlanguageSimple", "الأعضاء");
        AsUser.press(tabs, "btndone");
        // The done button closes the screen once the add-on is sent, so the store is read only
        // after the activity is finishing.
        HttpWait.until(tabs::isFinishing);

        JsonObject addOn = StandInServer.start().store.find("group/" + me.groupIdenedi + "/addon", "Type", "GroupLanguages");
        // jsonData is itself a JSON string, so it is parsed a second time to reach the
        // per-language objects under "en" and "ar".
        JsonObject stored = JsonParser.parseString(Store.str(addOn.getAsJsonObject("PublicProperties"), "jsonData")).getAsJsonObject();
        assertTrue(stored.has("en"));
        JsonObject arabic = stored.getAsJsonObject("ar");
        // isEnable is kept as the string "1", not a boolean, so the comparison is against text.
        assertEquals("1", Store.str(arabic.getAsJsonObject("settings"), "isEnable"));
        assertEquals("الأعضاء", Store.str(arabic.getAsJsonObject("Members"), "name"));

        // the group's languages, opened again, list it
        languages.finish();
        // The languages screen was finished but settings is still open, so pressing Languages
        // again loads the list afresh from the group.
        AsUser.pressText(settings, "Languages");
        Activity again = AsUser.next(settings);
        HttpWait.until(() -> Screens.text(again, "English") != null);
        // Two rows means English plus the newly added Arabic.
        assertEquals(2, ((ViewGroup) again.findViewById(R.id.rvlanguages)).getChildCount());
    }

    @Test public void theLanguageFoundBySearch_isTheOneOpened() throws Exception {
        SignedIn me = SignedIn.newUser("Mona", "501234567");   // the group's first member administers it
        // the group offers English, and has German set aside
        JsonObject offered = Store.obj("en", Store.obj("settings", Store.obj("code", "en", "name", "English", "isEnable", "1", "isActive", "1", "isDefault", "1")),
                "de", Store.obj("settings", Store.obj("code", "de", "name", "German", "isEnable", "0", "isActive", "0", "isDefault", "0")));
        // Seeds the add-on before the app starts, so the group already offers English and holds
        // German disabled when the languages screens first load.
        StandInServer.start().store.insert("group/" + me.groupIdenedi + "/addon", "InstanceId", Store.obj("Type", "GroupLanguages", "GroupIdenedi", me.groupIdenedi,
                "EntityType", "AddOn", "PublicProperties", Store.obj("jsonData", offered.toString())), false);
        Activity main = AsUser.start();
        View profile = Pages.profile(main);
        AsUser.pressText(profile, "Group settings");
        Activity settings = AsUser.next(main);
        AsUser.pressText(settings, "Languages");
        Activity languages = AsUser.next(settings);
        AsUser.press(languages, "btnaddlanguage");
        Activity add = AsUser.next(languages);
        // German, present in the group but disabled, is listed on the add screen; waiting for it
        // proves the list has loaded before the search.
        HttpWait.until(() -> Screens.text(add, "German") != null);

        AsUser.type(add, "etSearch", "Arab");
        // Waiting for German to disappear shows the "Arab" filter has been applied before Arabic
        // is pressed.
        HttpWait.until(() -> Screens.text(add, "German") == null);
        AsUser.pressText(add, "Arabic");
        Activity tabs = AsUser.next(add);
        // The toolbar title names the language of the opened screen, which checks that the row
        // pressed in the filtered list opens Arabic and not another language.
        assertEquals("Arabic", ((TextView) tabs.findViewById(R.id.tvToolbarTitle)).getText().toString());
    }

    @Test public void aTabGroupMadeInTheMenuCustomization_isStored() throws Exception {
        SignedIn me = SignedIn.newUser("Mona", "501234567");
        Activity main = AsUser.start();
        AsUser.pressText(Pages.profile(main), "Menu customization");
        Activity tabs = AsUser.next(main);
        RecyclerView footerUtilities = tabs.findViewById(R.id.rvfooterutilities);
        HttpWait.until(() -> footerUtilities.getAdapter() != null);   // the last of its lists to load
        assertNotNull(Screens.text(tabs, "Activities"));

        AsUser.pressText(tabs, "Create custom tab");
        Activity create = AsUser.next(tabs);
        AsUser.choose(create, "actType", "Tab Group");
        AsUser.type(create, "etTabName", "Partners");
        AsUser.press(create, "llOutlinedCircle");   // its first icon
        AsUser.press(create, "btnAddUpdate");
        HttpWait.until(create::isFinishing);

        JsonObject tab = StandInServer.start().store.find("group/" + me.groupIdenedi + "/addon", "Type", "custom tab");
        assertEquals("Partners", Store.str(tab.getAsJsonObject("PublicProperties"), "name"));
        assertEquals("6", Store.str(tab.getAsJsonObject("PublicProperties"), "subtype"));

        // the group's add-ons, asked again, hold it, so the menu's tab list can name it
        AsUser.back(create, tabs);
        // The add-on list is refetched after the screen closes, so the wait polls until the new
        // tab shows up in AddonsManager.
        HttpWait.until(() -> partnersLoaded());
        assertTrue(partnersLoaded());
    }

    /**
     * The null check comes first because getCustomTabsAddons can be null before the add-ons
     * arrive. The match uses the name AddonsManager derives from each add-on, the same name the
     * menu's tab list would show.
     */
    private static boolean partnersLoaded() {
        AddonsManager addOns = AddonsManager.getInstance();
        return addOns.getCustomTabsAddons() != null && addOns.getCustomTabsAddons().stream().anyMatch(t -> "Partners".equals(addOns.getCustomTabNameFromAddOn(t)));
    }
}
