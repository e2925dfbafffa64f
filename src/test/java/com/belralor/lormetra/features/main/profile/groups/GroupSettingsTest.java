package com.belralor.lormetra.features.main.profile.groups;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.products.Products;
import com.belralor.lormetra.features.main.profile.Pages;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/**
 * Job 20: the group's settings from my profile, each field's value under its label: its name (a reserved one held back),
 * two of its switches, the app's footer title from App appearance, a product as the home page, and its access with a direct link.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupSettingsTest {
    @After public void stopServer() {
        StandInServer.stop();
    }

    /** Types the name and presses the keyboard's done key, which is how the screen sends a new name. */
    private static void rename(Activity settings, String name) throws InterruptedException {
        AsUser.type(settings, "etName", name);
        ((EditText) settings.findViewById(R.id.etName)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AsUser.idle(300);
    }

    /** Where a field's text starts below the top of its labelled box: the box's label is drawn above that line. */
    private static int textTop(View field) {
        return ((View) field.getParent()).getTop() + field.getTop() + ((EditText) field).getCompoundPaddingTop();
    }

    @Test public void theAdminRenamesTheGroup_andSwitchesWhoPostsAndTheScore() throws Exception {
        SignedIn me = SignedIn.newUser("Mona", "501234567");   // the group's first member administers it
        Store store = StandInServer.start().store;
        JsonObject group = store.find("groups", "Idenedi", me.groupIdenedi);
        Activity main = AsUser.start();
        View profile = Pages.profile(main);
        AsUser.pressText(profile, "Group settings");
        Activity settings = AsUser.next(main);
        // the visibility and access fields show their values under their labels, as the name field does
        for (String field : new String[]{"actGroupVisibility", "actAccessOptions"})
            assertTrue(field, textTop(AsUser.shown(settings, field)) >= textTop(AsUser.shown(settings, "etName")));

        rename(settings, "Idenedi");
        assertEquals("A group cannot be named Idenedi", String.valueOf(((TextInputLayout) settings.findViewById(R.id.iplName)).getError()));
        rename(settings, "Lormetra Team");
        HttpWait.until(() -> "Lormetra Team".equals(Store.str(group.getAsJsonObject("Profile"), "FirstName")));
        assertEquals("Lormetra Team", Store.str(group.getAsJsonObject("Profile"), "FirstName"));

        SwitchCompat anyMember = settings.findViewById(R.id.switchAnyMemberCanPost);
        SwitchCompat score = settings.findViewById(R.id.switchShowSocialScore);
        boolean anyMemberBefore = anyMember.isChecked(), scoreBefore = score.isChecked();
        AsUser.press(settings, "llSwitchAnyMemberCanPost");
        HttpWait.until(() -> anyMember.isChecked() != anyMemberBefore);
        AsUser.press(settings, "llSwitchShowSocialScore");
        HttpWait.until(() -> score.isChecked() != scoreBefore);
        assertEquals(anyMemberBefore ? "AdminsOnly" : "AllMembers", Store.str(group.getAsJsonObject("GroupSettings"), "GroupAnnouncers"));
        assertEquals(String.valueOf(!scoreBefore), Store.str(group.getAsJsonObject("GroupSettings"), "ShowMembersScore"));

        assertEquals("Lormetra Team", ((EditText) settings.findViewById(R.id.etName)).getText().toString());

        // the app's footer title, saved from App appearance
        AsUser.pressText(settings, "App appearance");
        Activity appearance = AsUser.next(settings);
        assertEquals("Lormetra", ((EditText) AsUser.shown(appearance, "etTitle")).getText().toString());
        AsUser.type(appearance, "etTitle", "Lormetra Team app");
        AsUser.press(appearance, "btnSave");
        AsUser.back(appearance, settings);
        JsonObject look = store.find("group/" + me.groupIdenedi + "/addon", "Type", "App Appearance");
        assertEquals("Lormetra Team app", Store.str(look.getAsJsonObject("PublicProperties"), "footerTitle"));

        // a member's product made the home page
        Products.product("Onboarding guide", "Where to start", "9001", null, null);
        AsUser.pressText(settings, "Home page");
        Activity home = AsUser.next(settings);
        HttpWait.until(() -> Screens.text(home, "Onboarding guide") != null);
        AsUser.pressText(home, "Onboarding guide");
        AsUser.press(home, "btnDone");
        AsUser.back(home, settings);
        JsonObject library = store.find("group/" + me.groupIdenedi + "/addon", "Type", "Technadopt");
        assertEquals(Store.str(store.find("categories", "CategoryName", "Onboarding guide"), "CategoryID"), Store.str(library.getAsJsonObject("PublicProperties"), "homeTopicId"));

        // the group's access, chosen from its list, is kept: after a fresh start the field shows it
        AsUser.choose(settings, "actAccessOptions", "Public only");
        JsonObject app = group.getAsJsonObject("GroupSettings").getAsJsonObject("GroupApp");
        HttpWait.until(() -> "true".equals(Store.str(app, "PublicOnly")));
        assertEquals("false", Store.str(app, "LoginRequired"));
        // a direct link that another group of this app (administered by someone else) already holds is refused, and this group keeps none
        String postFix = ((TextView) AsUser.shown(settings, "tvDirectUrlPostFix")).getText().toString();
        synchronized (store) {
            JsonObject other = group.deepCopy();
            String id = String.valueOf(store.nextId());
            other.addProperty("Idenedi", id);
            other.getAsJsonObject("Profile").addProperty("FirstName", "Lormetra Sales");
            other.getAsJsonObject("Profile").addProperty("InstanceId", id);
            other.getAsJsonObject("GroupSettings").add("GroupApp", Store.obj("GlobalApp", Store.str(app, "GlobalApp"), "CustomDomain", "lormetra-sales" + postFix));
            store.add("groups", other);
            store.add("memberships", Store.obj("GroupIdenedi", id, "UserIdenedi", "owner-" + id, "GroupMembershipStatus", "Admin"));
        }
        AsUser.type(settings, "etDirectUrl", "lormetra-sales");
        ((EditText) settings.findViewById(R.id.etDirectUrl)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        HttpWait.until(() -> Screens.dialogSays("Domain not available. Choose another link."));
        assertNull(Store.str(group.getAsJsonObject("GroupSettings").getAsJsonObject("GroupApp"), "CustomDomain"));
        AsUser.pressText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
        // the refused link is cleared, so a change of access that follows is kept
        assertEquals("", ((EditText) AsUser.shown(settings, "etDirectUrl")).getText().toString());
        AsUser.choose(settings, "actAccessOptions", "Sign-in required");
        HttpWait.until(() -> "true".equals(Store.str(group.getAsJsonObject("GroupSettings").getAsJsonObject("GroupApp"), "LoginRequired")));
        assertEquals("false", Store.str(group.getAsJsonObject("GroupSettings").getAsJsonObject("GroupApp"), "PublicOnly"));
        assertEquals("Sign-in required", ((EditText) AsUser.shown(settings, "actAccessOptions")).getText().toString());
        // then a direct link, sent with the keyboard's done key, is kept beside the access
        AsUser.type(settings, "etDirectUrl", "lormetra-team");
        ((EditText) settings.findViewById(R.id.etDirectUrl)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        JsonObject settingsKept = group.getAsJsonObject("GroupSettings");
        HttpWait.until(() -> Store.str(settingsKept.getAsJsonObject("GroupApp"), "CustomDomain") != null);
        assertEquals("true", Store.str(settingsKept.getAsJsonObject("GroupApp"), "LoginRequired"));
        // the user goes back and leaves the app, then opens it again
        settings.onBackPressed();
        AsUser.back(settings, main);
        AsUser.leave(main);
        Activity again = AsUser.start();
        AsUser.pressText(Pages.profile(again), "Group settings");
        Activity reopened = AsUser.next(again);
        assertEquals("Sign-in required", ((EditText) AsUser.shown(reopened, "actAccessOptions")).getText().toString());
        assertEquals("lormetra-team", ((EditText) AsUser.shown(reopened, "etDirectUrl")).getText().toString());
    }

    /** A group whose app appearance holds only its invitation text, with no theme chosen yet: the footer title saved from App appearance is kept. */
    @Test public void theAdminSavesTheAppearance_ofAGroupWithNoThemeYet() throws Exception {
        Store store = StandInServer.start().store;
        String g = Store.str(store.table("groups").get(0), "Idenedi");
        synchronized (store) {
            store.insert("group/" + g + "/addon", "InstanceId", Store.obj("Type", "App Appearance", "GroupIdenedi", g, "EntityType", "AddOn",
                    "PublicProperties", Store.obj("invitationText", "Join the Lormetra team")), false);
        }
        SignedIn me = SignedIn.newUser("Mona", "501234567");
        assertEquals(g, me.groupIdenedi);
        Activity main = AsUser.start();
        AsUser.pressText(Pages.profile(main), "Group settings");
        Activity settings = AsUser.next(main);
        AsUser.pressText(settings, "App appearance");
        Activity appearance = AsUser.next(settings);
        AsUser.type(appearance, "etTitle", "Lormetra Team app");
        AsUser.press(appearance, "btnSave");
        AsUser.back(appearance, settings);
        boolean kept = false;
        for (JsonObject look : store.where("group/" + g + "/addon", "Type", "App Appearance"))
            kept |= "Lormetra Team app".equals(Store.str(look.getAsJsonObject("PublicProperties"), "footerTitle"));
        assertTrue("the footer title is kept", kept);
    }
}
