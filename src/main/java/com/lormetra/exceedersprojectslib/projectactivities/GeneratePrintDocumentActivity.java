/*
 * onCreate builds one FileServerActivity request from the extras and starts it. onActivityResult
 * waits for that single request code and, on RESULT_OK, posts a reload of both the attachment and
 * generated lists. It then hands the file server's result and data back before finishing. No state
 * is kept between the two calls.
 */
package com.lormetra.exceedersprojectslib.projectactivities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.google.gson.Gson;
import com.lormetra.attachmentdata.AttachmentAction;
import com.lormetra.attachmentdata.AttachmentLibInputObjectDAO;
import com.lormetra.attachmentdata.AttachmentTokenPostDAO;
import com.lormetra.exceedersattachments.FileServerActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.GenereatePrintEntityDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

/**
 * Generated documents (print entity GenereatePrintEntityDAO): "upload" has the file server
 * generate the entity's document and store it; for a generated file (ProjectAttachmentsDAO) its
 * user action "delete" removes it and any other downloads it. The work is done by
 * FileServerActivity; the lists are told to reload when it succeeded.
 */
public class GeneratePrintDocumentActivity extends LocalizationActivity {

    /**
     * Request code of the only activity this screen starts.
     */
    static final int FILE_SERVER = 21;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        // With no extras there is nothing to act on, so the screen closes without a result.
        if (extras == null) {
            finish();
            return;
        }
        // On recreation the file server screen is already running and its result still arrives, so
        // it is not started twice.
        if (savedInstanceState != null) {
            return;
        }
        GenereatePrintEntityDAO entity = (GenereatePrintEntityDAO) extras.getSerializable(GenereatePrintEntityDAO.BUNDLE_KEY);
        ProjectAttachmentsDAO file = (ProjectAttachmentsDAO) extras.getSerializable(ProjectAttachmentsDAO.BUNDLE_KEY);

        AttachmentLibInputObjectDAO input = new AttachmentLibInputObjectDAO();
        input.setFileServerUrl(ProjectApplication.getInstance().getProjectUser().getProjectInfo().getProject_base_url());
        input.setToken_post(new AttachmentTokenPostDAO());
        input.setReturnCode(Activity.RESULT_OK);
        // Every request from this screen is marked as a generated PDF, whatever the action.
        input.setGeneratedPDF(true);
        Intent intent = new Intent(this, FileServerActivity.class);
        // the print entity sends the file server to its generated-document endpoints
        if (entity != null) {
            intent.putExtra("Entity", new Gson().toJson(entity));
        }
        // Upload is chosen when the action extra is "upload" or when no file was given, so delete
        // and download need a file. The "delete" match on the user action is exact and
        // case-sensitive.
        if ("upload".equals(extras.getString("action")) || file == null) {
            input.setAction(AttachmentAction.UPLOAD);
        } else {
            input.setFileName(file.getFileName());
            input.setUniqueid(file.getFileUniqueKey());
            if ("delete".equals(file.getUserAction())) {
                input.setAction(AttachmentAction.DELETE);
                // For a delete the key goes both as the single id and as a one-element list.
                input.setUniqueids(Collections.singletonList(file.getFileUniqueKey()));
            } else {
                input.setAction(AttachmentAction.DOWNLOAD);
            }
        }
        intent.putExtra(AttachmentLibInputObjectDAO.BUNDLE_KEY, input);
        startActivityForResult(intent, FILE_SERVER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FILE_SERVER) {
            if (resultCode == Activity.RESULT_OK) {
                EventMessage event = new EventMessage();
                event.setReloadProjectattachmenntList(true);
                event.setReloadGeneratedList(true);
                EventBus.getDefault().post(event);
            }
            // Any result, including a cancel, is passed on with the file server's data.
            setResult(resultCode, data);
            finish();
        }
    }
}
