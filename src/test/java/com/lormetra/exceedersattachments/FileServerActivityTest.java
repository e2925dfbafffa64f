/*
 * Drives FileServerActivity under Robolectric, passing it an attachment input in its intent and
 * checking which HTTP calls it makes. Most tests point the input at a MockWebServer and read the
 * recorded requests through next(). The delete test instead points it at a StandInServer holding
 * the two files, then waits for the files table to empty and the screen to finish. One test denies
 * read access before opening, to check that a grant at the prompt still starts the token request.
 */
package com.lormetra.exceedersattachments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.lormetra.attachmentdata.AttachmentAction;
import com.lormetra.attachmentdata.AttachmentLibInputObjectDAO;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import standin.server.StandInServer;
import standin.server.Store;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Job 45: the file server screen takes a token from the projects server, then deletes the files it was given with that token. */
@RunWith(RobolectricTestRunner.class)
public class FileServerActivityTest {
    /**
     * A fresh server for each test instance: setUp starts it and tearDown shuts it down, so a
     * response queued by one test never reaches another.
     */
    private final MockWebServer server = new MockWebServer();

    @Before public void setUp() throws Exception {
        server.start();
        // Both read permissions are granted up front. The permission test denies them again before
        // it opens the screen.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
    }

    @After public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The input points the file server at the mock server's "/files/" path and lists the ids "a1"
     * and "b2". It sets return code 7 and an empty AttachmentTokenPostDAO.
     */
    private ActivityController<FileServerActivity> open(AttachmentAction action) {
        AttachmentLibInputObjectDAO input = new AttachmentLibInputObjectDAO();
        input.setAction(action);
        input.setFileServerUrl(server.url("/files/").toString());
        input.setUniqueids(Arrays.asList("a1", "b2"));
        input.setReturnCode(7);
        input.setToken_post(new com.lormetra.attachmentdata.AttachmentTokenPostDAO());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileServerActivity.class);
        intent.putExtra(AttachmentLibInputObjectDAO.BUNDLE_KEY, input);
        // setup() takes the activity through create, start and resume before returning its
        // controller.
        return Robolectric.buildActivity(FileServerActivity.class, intent).setup();
    }

    /**
     * Polls up to 100 times with a 50 ms wait each, about 5 seconds in all. It idles the main
     * looper before each poll so that work posted there can send its request, and fails with "no
     * request" if nothing arrives.
     */
    private RecordedRequest next() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            RecordedRequest r = server.takeRequest(50, TimeUnit.MILLISECONDS);
            if (r != null) return r;
        }
        throw new AssertionError("no request");
    }

    @Test public void delete_usesTheServerTokenAndReturnsDeleted() throws Exception {
        StandInServer standIn = StandInServer.start();
        try {
            standIn.store.add("files", Store.obj("Id", "a1", "FileName", "plan.pdf"));
            standIn.store.add("files", Store.obj("Id", "b2", "FileName", "notes.txt"));
            AttachmentLibInputObjectDAO input = new AttachmentLibInputObjectDAO();
            input.setAction(AttachmentAction.DELETE);
            input.setFileServerUrl(StandInServer.url("projects/"));
            input.setUniqueids(Arrays.asList("a1", "b2"));
            input.setReturnCode(7);
            input.setToken_post(new com.lormetra.attachmentdata.AttachmentTokenPostDAO());
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), FileServerActivity.class);
            intent.putExtra(AttachmentLibInputObjectDAO.BUNDLE_KEY, input);
            ActivityController<FileServerActivity> c = Robolectric.buildActivity(FileServerActivity.class, intent).setup();
            // Loops at most 100 times, 30 ms apart, until the screen is finishing and the files
            // table is empty; if either is still false, the loop keeps waiting.
            for (int i = 0; i < 100 && (!c.get().isFinishing() || !standIn.store.table("files").isEmpty()); i++) {
                Thread.sleep(30);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(standIn.store.table("files").isEmpty());
            ShadowActivity shadow = shadowOf(c.get());
            assertTrue(c.get().isFinishing());
            // The result code is the input's return code, 7, and the result intent carries
            // "deleted" set to true.
            assertEquals(7, shadow.getResultCode());
            assertTrue(shadow.getResultIntent().getBooleanExtra("deleted", false));
        } finally {
            StandInServer.stop();
        }
    }

    @Test public void readAccessGrantedAtThePrompt_startsTheTokenRequest() throws Exception {
        // With both permissions denied at open, the screen must wait for the permission result
        // before asking for a token.
        shadowOf(RuntimeEnvironment.getApplication())
                .denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        // This 500 is the answer to the token request that the grant below sets off.
        server.enqueue(new MockResponse().setResponseCode(500));
        ActivityController<FileServerActivity> c = open(AttachmentAction.DOWNLOAD);
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        // Request code 1 with one granted result goes straight into the screen's permission
        // callback, as the system would deliver it after the prompt.
        c.get().onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_MEDIA_IMAGES},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The token path is "api/token" under the file server URL, so "/files/" becomes
        // "/files/api/token".
        assertEquals("/files/api/token", next().getPath());
    }

    @Test public void tokenFailure_makesNoFileRequest() throws Exception {
        // The token request gets a 500; after that, a further 300 ms wait must find no request, so
        // a failed token leads to no file call.
        server.enqueue(new MockResponse().setResponseCode(500));
        open(AttachmentAction.DOWNLOAD);
        assertEquals("/files/api/token", next().getPath());
        shadowOf(Looper.getMainLooper()).idle();
        // takeRequest returns null when nothing arrives within the wait.
        assertEquals(null, server.takeRequest(300, TimeUnit.MILLISECONDS));
    }
}
