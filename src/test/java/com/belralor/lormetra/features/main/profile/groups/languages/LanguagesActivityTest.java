package com.belralor.lormetra.features.main.profile.groups.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.belralor.lormetra.R;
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

/** Job 22: the group admin adds Arabic to the app's languages with the names of its tabs. */
@RunWith(RobolectricTestRunner.class)
public class LanguagesActivityTest {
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
        AsUser.type(rows.getChildAt(0), "etxtlanguageSimple", "الأعضاء");
        AsUser.press(tabs, "btndone");
        HttpWait.until(tabs::isFinishing);

        JsonObject addOn = StandInServer.start().store.find("group/" + me.groupIdenedi + "/addon", "Type", "GroupLanguages");
        JsonObject stored = JsonParser.parseString(Store.str(addOn.getAsJsonObject("PublicProperties"), "jsonData")).getAsJsonObject();
        assertTrue(stored.has("en"));
        JsonObject arabic = stored.getAsJsonObject("ar");
        assertEquals("1", Store.str(arabic.getAsJsonObject("settings"), "isEnable"));
        assertEquals("الأعضاء", Store.str(arabic.getAsJsonObject("Members"), "name"));

        // the group's languages, opened again, list it
        languages.finish();
        AsUser.pressText(settings, "Languages");
        Activity again = AsUser.next(settings);
        HttpWait.until(() -> Screens.text(again, "English") != null);
        assertEquals(2, ((ViewGroup) again.findViewById(R.id.rvlanguages)).getChildCount());
    }
}
