package com.belralor.lormetra.features.main.profile.groups.languages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.google.firebase.FirebaseApp;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.Store;
import utils.HttpWait;
import utils.SignedIn;

/** Job 22: a group admin adds an app language with its tab names; the group's languages add-on keeps it. */
@RunWith(RobolectricTestRunner.class)
public class GroupLanguagesTest {
    private SignedIn admin;

    @Before public void signIn() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        admin = SignedIn.newUser("Mona", "501234567");
    }

    @After public void stopServer() {
        StandInServer.stop();
    }

    /** The group's languages add-on on the server, its languages by code. */
    private JsonObject storedLanguages() {
        JsonObject addOn = StandInServer.start().store.find("group/" + admin.groupIdenedi + "/addon", "Type", "GroupLanguages");
        return JsonParser.parseString(Store.str(addOn.getAsJsonObject("PublicProperties"), "jsonData")).getAsJsonObject();
    }

    private static RecyclerView languagesShown() {
        LanguagesActivity languages = Robolectric.buildActivity(LanguagesActivity.class).setup().get();
        RecyclerView list = languages.findViewById(R.id.rvlanguages);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private static TabsLanguageTraslationActivity addArabic() throws InterruptedException {
        // What the add-languages screen passes on for Arabic
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TabsLanguageTraslationActivity.class)
                .putExtra("languagelist", new GroupLanguageDAO("Arabic", "ar", false, false, false, null));
        TabsLanguageTraslationActivity translations = Robolectric.buildActivity(TabsLanguageTraslationActivity.class, intent).setup().get();
        translations.findViewById(R.id.btndone).performClick();
        HttpWait.until(translations::isFinishing);
        return translations;
    }

    @Test public void addedLanguage_isStoredWithEnglishAndListed() throws Exception {
        // With no languages yet, the group has English
        assertEquals(1, languagesShown().getAdapter().getItemCount());

        assertTrue(addArabic().isFinishing());

        JsonObject stored = storedLanguages();
        assertEquals("ar", Store.str(stored.getAsJsonObject("ar").getAsJsonObject("settings"), "code"));
        assertEquals("1", Store.str(stored.getAsJsonObject("ar").getAsJsonObject("settings"), "isEnable"));
        assertTrue(stored.has("en"));
        assertEquals(2, languagesShown().getAdapter().getItemCount());
    }

    /** Switching a language off updates the add-on the server gave an id for (a PUT, not a second add-on). */
    @Test public void switchingALanguageOff_updatesTheStoredAddOn() throws Exception {
        languagesShown();
        addArabic();
        RecyclerView list = languagesShown();
        View arabic = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.txtlanguage);
            if ("العربية".contentEquals(name.getText())) arabic = list.getChildAt(i);
        }
        arabic.findViewById(R.id.languageswitch).performClick();
        HttpWait.until(() -> "0".equals(Store.str(storedLanguages().getAsJsonObject("ar").getAsJsonObject("settings"), "isEnable")));

        assertEquals("0", Store.str(storedLanguages().getAsJsonObject("ar").getAsJsonObject("settings"), "isEnable"));
        assertEquals(1, StandInServer.start().store.where("group/" + admin.groupIdenedi + "/addon", "Type", "GroupLanguages").size());
    }
}
