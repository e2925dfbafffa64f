package com.lormetra.exceedersprojectslib.projectactivities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.attachmentdata.AttachmentAction;
import com.lormetra.attachmentdata.AttachmentLibInputObjectDAO;
import com.lormetra.attachmentdata.AttachmentResponseDAO;
import com.lormetra.attachmentdata.AttachmentTokenPostDAO;
import com.lormetra.exceedersattachments.FileServerActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.AttachmentEntityInputDAO;

import org.greenrobot.eventbus.EventBus;

import java.util.Collections;

/**
 * Runs one attachment action of an entity (AttachmentEntityInputDAO): "upload" and "edit" let the
 * user pick a file and send it to the file server, "delete" removes the file, any other action
 * ("download", "view") fetches it. The file server work is done by FileServerActivity; this screen
 * tells the lists to reload and returns RESULT_OK when it succeeded.
 */
public class AttachementsActivity extends LocalizationActivity {

    static final int PICK_FILE = 20;
    static final int FILE_SERVER = 21;

    AttachmentEntityInputDAO mInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mInput = (AttachmentEntityInputDAO) extras.getSerializable(AttachmentEntityInputDAO.BUNDLE_KEY);
        }
        if (mInput == null || mInput.getAction() == null) {
            finish();
            return;
        }
        if (savedInstanceState != null) {
            return;
        }
        String action = mInput.getAction().toLowerCase();
        if (action.equals("upload") || action.equals("edit")) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("*/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(Intent.createChooser(pick, null), PICK_FILE);
        } else if (action.equals("delete")) {
            OpenFileServer(AttachmentAction.DELETE, null);
        } else {
            OpenFileServer(AttachmentAction.DOWNLOAD, null);
        }
    }

    /** The file server of the projects answers under the project's base URL. */
    private void OpenFileServer(AttachmentAction action, Uri file) {
        AttachmentLibInputObjectDAO input = new AttachmentLibInputObjectDAO();
        input.setAction(action);
        input.setFileServerUrl(ProjectApplication.getInstance().getProjectUser().getProjectInfo().getProject_base_url());
        input.setToken_post(new AttachmentTokenPostDAO());
        input.setReturnCode(Activity.RESULT_OK);
        input.setEntity_id(mInput.getEntityId());
        input.setVisibilityMode(mInput.getVisibilityMode());
        input.setGeneratedPDF(mInput.isGeneratedPDF());
        input.setFileName(mInput.getFileName());
        input.setUniqueid(mInput.getFileUniqueKey());
        if (action == AttachmentAction.DELETE && mInput.getFileUniqueKey() != null) {
            input.setUniqueids(Collections.singletonList(mInput.getFileUniqueKey()));
        }
        Intent intent = new Intent(this, FileServerActivity.class);
        intent.putExtra(AttachmentLibInputObjectDAO.BUNDLE_KEY, input);
        if (file != null) {
            intent.setData(file);
        }
        startActivityForResult(intent, FILE_SERVER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_FILE) {
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                OpenFileServer(AttachmentAction.UPLOAD, data.getData());
            } else {
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
            return;
        }
        if (requestCode == FILE_SERVER) {
            if (resultCode == Activity.RESULT_OK) {
                EventMessage event = new EventMessage();
                event.setReloadProjectattachmenntList(true);
                if (data != null && data.getExtras() != null
                        && data.getExtras().getSerializable(AttachmentResponseDAO.BUNDLE_KEY) != null) {
                    event.setAttachmentObject((AttachmentResponseDAO) data.getExtras().getSerializable(AttachmentResponseDAO.BUNDLE_KEY));
                }
                EventBus.getDefault().post(event);
            }
            setResult(resultCode, data);
            finish();
        }
    }
}
