package com.belralor.lormetra.features.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.features.main.news.Posts;
import com.google.gson.JsonObject;
import com.kbeanie.multipicker.api.entity.ChosenFile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;
import utils.SignedIn;

/** Job 57: a post's picture, pressed in the news feed, opens in the image viewer, whose back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void aPostsPicture_opensInTheViewer_andItsBackButtonClosesIt() throws Exception {
        SignedIn me = SignedIn.newUser("Huda", "508200001");
        // the picture uploaded as the create-post screen uploads a chosen file, then posted with it
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "harbour.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChosenFile chosen = new ChosenFile();
        chosen.setOriginalPath(png.getPath());
        chosen.setDisplayName("harbour.png");
        chosen.setMimeType("image/png");
        ArrayList<ChosenFile> files = new ArrayList<>();
        files.add(chosen);
        MutableLiveData<ArrayList<String>> uploaded = new MutableLiveData<>();
        GroupsManager.getInstance().uploadFiles(files, uploaded, (id, error, response) -> { });
        HttpWait.until(() -> uploaded.getValue() != null);
        AnnouncementData post = Posts.post(me.groupIdenedi, "The harbour at dawn", false, false, false, null, uploaded.getValue());
        JsonObject stored = StandInServer.start().store.find("group/" + me.groupIdenedi + "/announcement", "InstanceId", post.getInstanceId());
        String picture = Store.str(stored.getAsJsonArray("AttachedFiles").get(0).getAsJsonObject(), "DownloadUrl");

        Activity tabs = AsUser.start();
        HttpWait.until(() -> Screens.text(tabs, "harbour at dawn") != null);
        // the picture (its layout stands in the post under the id of its place there)
        AsUser.press(tabs, "layoutAttachmentMedia");
        Activity viewer = AsUser.next(tabs);
        assertEquals(ImageViewActivity.class, viewer.getClass());
        assertEquals(viewer.getString(R.string.image_preview_screen_title), ((TextView) AsUser.shown(viewer, "tvToolbarTitle")).getText().toString());
        AsUser.shown(viewer, "ivImagePreview");
        assertEquals(picture, viewer.getIntent().getStringExtra(IdenediEnums.KEY_IMAGE_URL));

        AsUser.press(viewer, "ibToolbarBack");
        assertTrue(viewer.isFinishing());
    }
}
