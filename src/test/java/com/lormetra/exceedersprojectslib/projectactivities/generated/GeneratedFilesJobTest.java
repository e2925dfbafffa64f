package com.lormetra.exceedersprojectslib.projectactivities.generated;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lormetra.exceedersprojectslib.ProjectsTab;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import standin.server.StandInServer;
import standin.server.Store;
import utils.AsUser;
import utils.HttpWait;
import utils.Screens;

/** Job 45: a project's generated documents, on its requirements screen's Documents tab: the file server generates the project's document, which is kept and listed as the project's, downloaded from its row's menu and from its details, shared to an e-mail address from its row's menu, and deleted from its row's menu. */
@RunWith(RobolectricTestRunner.class)
public class GeneratedFilesJobTest {

    @After public void stopServer() {
        StandInServer.stop();
    }

    private static final String NAME = "Canal lights - requirement.pdf";

    @Test public void aDocumentIsGeneratedForTheProjectListedAndDeleted() throws Exception {
        Activity scope = generated();
        String name = NAME;

        assertNotNull("the project's documents list the generated one", Screens.text(scope, name));
        List<JsonObject> kept = StandInServer.start().store.table("projectfile");
        assertEquals(1, kept.size());
        assertEquals("72", Store.str(kept.get(0), "entityId"));
        assertEquals("requirementgenerated", Store.str(kept.get(0), "module"));
        assertEquals(1, StandInServer.start().store.table("files").size());

        // the row's menu downloads the document from the file server and opens it
        byte[] served = StandInServer.start().store.bytes.get(Store.str(kept.get(0), "fileUniqueKey"));
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
        AsUser.press(scope, "menu_3_dots");
        ProjectsTab.menuItem("Download");
        download(scope, saved, served);

        // the row opens the document's details, which download it too
        assertTrue(saved.delete());
        AsUser.pressText(scope, name);
        Activity details = AsUser.next(scope);
        HttpWait.until(() -> Screens.text(details, name) != null);
        assertNotNull(Screens.text(details, "Document details"));
        assertEquals("1", ((TextView) AsUser.shown(details, "Version")).getText().toString());
        assertTrue(((TextView) AsUser.shown(details, "file_type")).getText().toString().contains("PDF"));
        AsUser.shown(details, "tv_upladed");
        AsUser.press(details, "ok_btn");
        download(details, saved, served);
        AsUser.press(details, "ibToolbarBack");
        AsUser.back(details, scope);

        AsUser.press(scope, "menu_3_dots");
        ProjectsTab.menuItem("Delete");
        AsUser.pressIn(ProjectsTab.sheet(scope), "ok_btn");
        Activity generate = AsUser.next(scope);
        Activity fileServer = AsUser.next(generate);
        HttpWait.until(() -> StandInServer.start().store.table("projectfile").isEmpty());
        AsUser.back(fileServer, generate);
        AsUser.back(generate, scope);
        HttpWait.until(() -> !Screens.texts(scope.getWindow().getDecorView()).contains(name));

        assertFalse("the deleted document is no longer listed", Screens.texts(scope.getWindow().getDecorView()).contains(name));
        AsUser.shown(scope, "no_record");
        assertEquals(0, StandInServer.start().store.table("files").size());
    }

    @Test public void aDocumentIsSharedToAnAddressFromItsRowsMenu() throws Exception {
        Activity scope = generated();
        JsonObject kept = StandInServer.start().store.table("projectfile").get(0);

        AsUser.press(scope, "menu_3_dots");
        ProjectsTab.menuItem("Share");
        Activity share = AsUser.next(scope);
        assertNotNull(Screens.text(share, "Share document"));
        assertEquals(NAME, ((TextView) AsUser.shown(share, "file_name_just_uploaded")).getText().toString());
        AsUser.type(share, "etSearch", "rana@example.com");
        ((EditText) AsUser.shown(share, "etSearch")).onEditorAction(EditorInfo.IME_ACTION_DONE);
        AsUser.idle(300);
        assertNotNull(Screens.text(AsUser.shown(share, "email_list"), "rana@example.com"));
        AsUser.press(share, "ok_btn");
        AsUser.back(share, scope);

        List<JsonObject> mails = StandInServer.start().store.table("mail");
        assertEquals(1, mails.size());
        assertEquals("rana@example.com", Store.str(mails.get(0), "To"));
        assertEquals(Store.str(kept, "fileUniqueKey"), mails.get(0).getAsJsonArray("Files").get(0).getAsString());
        JsonObject meta = JsonParser.parseString(Store.str(StandInServer.start().store.table("projectfile").get(0), "metaData")).getAsJsonObject();
        assertEquals("Shared", Store.str(meta, "UploadType"));
        assertEquals("rana@example.com", meta.getAsJsonArray("ListOfEmails").get(0).getAsString());
        assertEquals("rana@example.com", meta.getAsJsonArray("history").get(0).getAsJsonObject().getAsJsonArray("ListOfEmails").get(0).getAsString());

        // the document's details list the address and, on their share history tab, the share
        AsUser.pressText(scope, NAME);
        Activity details = AsUser.next(scope);
        HttpWait.until(() -> Screens.text(details, "rana@example.com") != null);
        AsUser.shown(details, "tv_shared");
        AsUser.press(details, "activity_tabs");
        assertNotNull(Screens.text(AsUser.shown(details, "history_list"), "rana@example.com"));
        AsUser.shown(details, "cancel_btn");
    }

    /** The project's requirements screen on its Documents tab, where the file server has generated the project's document. */
    private static Activity generated() throws Exception {
        ProjectsTab.manager();
        // the user let the app read their files once before
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_MEDIA_IMAGES);
        Activity detail = ProjectsTab.details(ProjectsTab.open());
        AsUser.press(detail, "requirment_card");
        Activity scope = AsUser.next(detail);
        // the tabs scroll sideways to the last one
        View documents = scope.findViewById(scope.getResources().getIdentifier("document_tabs", "id", scope.getPackageName()));
        documents.requestRectangleOnScreen(new Rect(0, 0, documents.getWidth(), documents.getHeight()), true);
        AsUser.idle(300);
        AsUser.press(scope, "document_tabs");
        // the tab's empty card says so (the card's header holds the same words, hidden on this full list)
        HttpWait.until(() -> shown(scope.getWindow().getDecorView(), "No documents generated yet"));

        AsUser.press(scope, "add_new");
        Activity generate = AsUser.next(scope);
        Activity fileServer = AsUser.next(generate);
        AsUser.back(fileServer, generate);
        AsUser.back(generate, scope);
        HttpWait.until(() -> Screens.text(scope, NAME) != null);
        return scope;
    }

    /** The file server's download that this screen has started: the served document is saved in Downloads and handed to a viewer. */
    private static void download(Activity from, File saved, byte[] served) throws Exception {
        Activity generate = AsUser.next(from);
        Activity fileServer = AsUser.next(generate);
        HttpWait.until(fileServer::isFinishing);
        Intent viewer = shadowOf(fileServer).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertEquals(saved.getPath(), viewer.getData().getPath());
        assertArrayEquals(served, Files.readAllBytes(saved.toPath()));
        AsUser.back(fileServer, generate);
        AsUser.back(generate, from);
    }

    /** Whether a text view under the view shows these words. */
    private static boolean shown(View view, String words) {
        if (view instanceof android.widget.TextView && view.isShown() && String.valueOf(((android.widget.TextView) view).getText()).contains(words)) return true;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                if (shown(((android.view.ViewGroup) view).getChildAt(i), words)) return true;
        return false;
    }
}
