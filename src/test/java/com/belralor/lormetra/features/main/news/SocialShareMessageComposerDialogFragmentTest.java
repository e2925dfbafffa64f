package com.belralor.lormetra.features.main.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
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

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.StandInServer;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 9: sharing a post to Instagram composes the post's text, fetches its picture and hands both on through the copy step. */
@RunWith(RobolectricTestRunner.class)
public class SocialShareMessageComposerDialogFragmentTest {
    private SignedIn me;

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Before public void signIn() throws Exception {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        me = SignedIn.newUser("Maya", "507700001");
    }

    private String upload(String name, byte[] bytes) throws Exception {
        RequestBody file = RequestBody.create(bytes, MediaType.get("image/jpeg"));
        Request request = new Request.Builder().header("Authorization", "Bearer " + me.accessToken).url(StandInServer.url("idenedi/api/File"))
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("file", name, file).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string().replace("\"", "");
        }
    }

    @Test public void anInstagramShareComposesThePostAndPassesItsPictureOn() throws Exception {
        AnnouncementData.SocialMetaData social = new AnnouncementData.SocialMetaData();
        social.setTitle("Open day");
        social.setDescription("Visit our new office");
        social.setImageUrl(upload("office.jpg", new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3}));
        AnnouncementData post = Posts.post(me.groupIdenedi, "Open day on Saturday", false, false, social);

        Screens.Host screen = Robolectric.buildActivity(Screens.Host.class).setup().get();
        SocialShareMessageComposerDialogFragment share = SocialShareMessageComposerDialogFragment.newInstance(screen);
        share.setAnnouncementData(post);
        share.setSocialMediaType(AnnouncementData.SocialMediaType.Instagram);
        share.setShareLink(StandInServer.url("idenedi/web/post/" + post.getInstanceId()));
        share.show(screen.getSupportFragmentManager(), "share");
        HttpWait.until(() -> share.getView() != null);
        EditText message = share.getView().findViewById(R.id.etShortMessage);
        assertEquals("Open day on Saturday", message.getText().toString().trim());

        share.getView().findViewById(R.id.btnPost).performClick();
        HttpWait.until(() -> copyStep(screen) != null);
        assertTrue(copyStep(screen) instanceof PostCopiedDialogFragment);
    }

    private static Fragment copyStep(Screens.Host screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) if (f instanceof PostCopiedDialogFragment) return f;
        return null;
    }
}
