package com.belralor.lormetra.features.others;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.utils.IdenediEnums;
import com.belralor.lormetra.core.ion.responsebeans.groups.announcements.AnnouncementData;
import com.belralor.lormetra.core.managers.GroupsManager;
import com.belralor.lormetra.features.chat.chatroom.ExoVideoPlayerActivity;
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

/**
 * Job 57: a post's picture, pressed in the news feed, opens in the image viewer, whose back button closes it; a post's
 * video is downloaded by its first press and opens in the player on the next.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageViewActivityTest {

    @BeforeClass public static void startServer() {
        StandInServer.start();
    }

    @AfterClass public static void stopServer() {
        StandInServer.stop();
    }

    @Test public void aPostsPicture_opensInTheViewer_andAPostsVideo_inThePlayerOnceDownloaded() throws Exception {
        SignedIn me = SignedIn.newUser("Huda", "508200001");
        // a picture and a video uploaded as the create-post screen uploads a chosen file, then each posted with it
        File png = new File(RuntimeEnvironment.getApplication().getCacheDir(), "harbour.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File mp4 = new File(RuntimeEnvironment.getApplication().getCacheDir(), "waves.mp4");
        try (FileOutputStream out = new FileOutputStream(mp4)) {
            out.write(new byte[4096]);
        }
        Posts.post(me.groupIdenedi, "The waves at noon", false, false, false, null, uploaded(mp4, "video/mp4"));
        AnnouncementData post = Posts.post(me.groupIdenedi, "The harbour at dawn", false, false, false, null, uploaded(png, "image/png"));
        JsonObject stored = StandInServer.start().store.find("group/" + me.groupIdenedi + "/announcement", "InstanceId", post.getInstanceId());
        String picture = Store.str(stored.getAsJsonArray("AttachedFiles").get(0).getAsJsonObject(), "DownloadUrl");

        Activity tabs = AsUser.start();
        HttpWait.until(() -> Screens.text(tabs, "harbour at dawn") != null);
        // the picture (its layout stands in the post under the id of its place there)
        AsUser.pressIn(Screens.row(Screens.text(tabs, "harbour at dawn")), "layoutAttachmentMedia");
        Activity viewer = AsUser.next(tabs);
        assertEquals(ImageViewActivity.class, viewer.getClass());
        assertEquals(viewer.getString(R.string.image_preview_screen_title), ((TextView) AsUser.shown(viewer, "tvToolbarTitle")).getText().toString());
        AsUser.shown(viewer, "ivImagePreview");
        assertEquals(picture, viewer.getIntent().getStringExtra(IdenediEnums.KEY_IMAGE_URL));

        AsUser.press(viewer, "ibToolbarBack");
        assertTrue(viewer.isFinishing());

        // the video, further down the feed: its first press downloads it, the next plays the downloaded copy
        RecyclerView feed = (RecyclerView) Screens.row(Screens.text(tabs, "harbour at dawn")).getParent();
        for (int i = 0; i < feed.getAdapter().getItemCount() && Screens.text(feed, "waves at noon") == null; i++) {
            feed.scrollToPosition(i);
            AsUser.idle(100);
        }
        View video = Screens.row(Screens.text(feed, "waves at noon"));
        AsUser.pressIn(video, "layoutAttachmentMedia");
        File downloaded = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), Store.str(StandInServer.start().store.find("files", "FileName", "waves.mp4"), "Id") + ".mp4");
        HttpWait.until(() -> downloaded.length() == mp4.length());
        AsUser.pressIn(video, "layoutAttachmentMedia");
        Activity player = AsUser.next(tabs);
        assertEquals(ExoVideoPlayerActivity.class, player.getClass());
        assertEquals(downloaded.getAbsolutePath(), player.getIntent().getStringExtra("videoUrl"));
        // the player fills the screen under its back button, which closes it
        View screen = player.getWindow().getDecorView();
        assertTrue(AsUser.shown(player, "videoPlay").getHeight() > screen.getHeight() / 2);
        AsUser.press(player, "ibBack");
        assertTrue(player.isFinishing());
    }

    /** The file uploaded as the create-post screen uploads a chosen file: its address. */
    private static ArrayList<String> uploaded(File file, String type) throws InterruptedException {
        ChosenFile chosen = new ChosenFile();
        chosen.setOriginalPath(file.getPath());
        chosen.setDisplayName(file.getName());
        chosen.setMimeType(type);
        ArrayList<ChosenFile> files = new ArrayList<>();
        files.add(chosen);
        MutableLiveData<ArrayList<String>> uploaded = new MutableLiveData<>();
        GroupsManager.getInstance().uploadFiles(files, uploaded, (id, error, response) -> { });
        HttpWait.until(() -> uploaded.getValue() != null);
        return uploaded.getValue();
    }
}
