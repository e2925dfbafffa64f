/*
 * Drives a signed-in user's profile screen through the UI and checks both what it shows and what
 * the server's store holds. One test runs its steps in order on the same profile view: the name,
 * then a photo from the gallery through the crop screen, then the mobile number and work e-mail in
 * account settings, and last the log out. Each step waits for the screen to change before it reads
 * the store.
 */
package com.belralor.lormetra.features.main.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.model.UserConfig;
import com.belralor.lormetra.core.navigation.RouteActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.SignedIn;

/** Job 17: my profile from the More tab: my name and photo, my mobile number and work e-mail in the account settings, and logging out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {
    /**
     * JUnit runs this even after a failed assertion, and each test starts the server itself.
     */
    @After public void stopServer() {
        StandInServer.stop();
    }

    /** A picture in the gallery. */
    private static Uri picture() throws Exception {
        // A 64 by 64 bitmap of one opaque color is written as a PNG to the cache directory,
        // replacing any earlier me.png. Its file Uri is what the photo step returns as the
        // gallery's result.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    @Test public void myNamePhotoAndWorkEmail_areKept_andLogoutEndsTheSession() throws Exception {
        SignedIn me = SignedIn.newUser("Mona", "501234567");
        Store store = StandInServer.start().store;
        Activity main = AsUser.start();
        View profile = Pages.profile(main);
        TextView name = profile.findViewById(R.id.tvName);
        assertEquals("Mona Tester", name.getText().toString());

        // the name: an empty last name keeps Done off
        AsUser.pressIn(profile, "tvName");
        // Clearing the last name must disable Done before both names are typed and sent.
        View dialog = Pages.dialog("Your name");
        AsUser.type(dialog, "etLastName", "");
        assertFalse(dialog.findViewById(R.id.btnDone).isEnabled());
        AsUser.type(dialog, "etFirstName", "Muna");
        AsUser.type(dialog, "etLastName", "Haddad");
        AsUser.pressIn(dialog, "btnDone");
        // The label changes only once the rename has been answered, so the store is read after
        // this wait.
        HttpWait.until(() -> name.getText().toString().equals("Muna Haddad"));
        assertEquals("Muna Haddad", name.getText().toString());
        // This record is read again for the photo URL and the work e-mail, so those checks rely on
        // the store changing this same object.
        JsonObject user = store.find("users", "UserIdenedi", me.userIdenedi);
        assertEquals("Muna", Store.str(user, "FirstName"));
        assertEquals("Haddad", Store.str(user, "LastName"));

        // the photo, picked from the gallery and cropped
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        AsUser.pressIn(profile, "flImageCont");
        Pages.pressRow(Pages.dialog("Choose from gallery"), "Choose from gallery");
        // Other activities may be started for a result first, so they are skipped until the
        // ACTION_PICK one, whose intent the result must answer.
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        while (!Intent.ACTION_PICK.equals(gallery.intent.getAction())) gallery = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture()));
        Activity crop = AsUser.next(main);
        AsUser.pressText(crop, "\u2713");
        Pages.back(crop, main);
        View camera = profile.findViewById(R.id.ivCamera);
        // The camera icon going away marks the photo as set, so the stored URL is read only after
        // it.
        HttpWait.until(() -> camera.getVisibility() == View.GONE);
        assertEquals(View.GONE, camera.getVisibility());
        String photo = Store.str(user, "ProfileImageUrl");
        assertNotEquals("", photo);
        assertEquals(photo, UserConfig.getInstance().getImageProfile());

        // the work e-mail, in the account settings
        AsUser.pressText(profile, "Account settings");
        Activity account = AsUser.next(main);
        // my mobile number, written the international way
        assertEquals("+971 50 123 4567", ((TextView) AsUser.shown(account, "tvMobileNumber")).getText().toString());
        AsUser.press(account, "btnCancelAndEdit");
        AsUser.type(account, "etEmail", "muna@work.example.com");
        AsUser.press(account, "btnUpdate");
        HttpWait.until(() -> "muna@work.example.com".equals(Store.str(user, "AuthorizationEmail")));
        assertEquals("muna@work.example.com", Store.str(user, "AuthorizationEmail"));
        assertTrue(AsUser.shown(account, "tvVerificationStatus").isShown());
        account.finish();

        // logging out clears the session and starts over
        AsUser.pressText(profile, "Log out");
        Activity next = AsUser.next(main);
        assertEquals(RouteActivity.class, next.getClass());
        // String.valueOf turns a null token into the text null, which replace then removes, so a
        // token cleared to null and one cleared to empty both pass.
        assertEquals("", String.valueOf(me.preferences.getIdenediAccessToken()).replace("null", ""));
    }
}
