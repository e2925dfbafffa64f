package com.lormetra.exceedersprojectslib.projectactivities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.lormetra.attachmentdata.AttachmentAction;
import com.lormetra.attachmentdata.AttachmentLibInputObjectDAO;
import com.lormetra.exceedersattachments.FileServerActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectInfo;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.AttachmentEntityInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectUserDAO;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** Job 45: an attachment action of an entity goes to the file server screen of the project's server, and its outcome comes back. */
@RunWith(RobolectricTestRunner.class)
public class AttachementsActivityTest {

    @Before public void projectUser() {
        ProjectUserDAO user = new ProjectUserDAO();
        user.setLangugeCode("en");
        ProjectInfo info = new ProjectInfo();
        info.setProject_base_url("http://127.0.0.1:8089/projects/");
        user.setProjectInfo(info);
        ProjectApplication.getInstance().setProjectUser(user);
    }

    private ActivityController<AttachementsActivity> open(String action) {
        AttachmentEntityInputDAO input = new AttachmentEntityInputDAO();
        input.setEntityId(5);
        input.setModule("bugs");
        input.setAction(action);
        input.setFileUniqueKey("k9");
        input.setFileName("plan.pdf");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttachementsActivity.class);
        intent.putExtra(AttachmentEntityInputDAO.BUNDLE_KEY, input);
        return Robolectric.buildActivity(AttachementsActivity.class, intent).setup();
    }

    @Test public void delete_asksTheFileServerToDeleteTheFileAndReturnsItsResult() {
        ActivityController<AttachementsActivity> c = open("delete");
        ShadowActivity shadow = shadowOf(c.get());
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(FileServerActivity.class.getName(), started.intent.getComponent().getClassName());
        AttachmentLibInputObjectDAO sent = (AttachmentLibInputObjectDAO) started.intent.getSerializableExtra(AttachmentLibInputObjectDAO.BUNDLE_KEY);
        assertEquals(AttachmentAction.DELETE, sent.getAction());
        assertEquals(Collections.singletonList("k9"), sent.getUniqueids());
        assertEquals("http://127.0.0.1:8089/projects/", sent.getFileServerUrl());

        shadow.receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("deleted", true));
        assertTrue(c.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    @Test public void upload_withNoFilePicked_endsCancelled() {
        ActivityController<AttachementsActivity> c = open("upload");
        ShadowActivity shadow = shadowOf(c.get());
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, picker.intent.getAction());
        shadow.receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        assertTrue(c.get().isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadow.getResultCode());
    }
}
