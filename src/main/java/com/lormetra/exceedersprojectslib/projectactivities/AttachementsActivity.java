/*
 * onCreate reads the entity input and then either launches the system file picker or goes straight
 * to FileServerActivity. onActivityResult tells the two results apart by request code and sends a
 * picked Uri on to FileServerActivity as an upload. It routes the file server's answer through
 * SaveFileInfo for an uploaded file of an upload or edit, and directly to Done otherwise. Done is
 * the single exit: it sets the result with the file server's Intent and finishes. mInput is the
 * only state and is read again from the launching Intent on each creation.
 */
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
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentMetaDataDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.ProjectSaveFilePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.ResponseSaveInfoFileDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.AttachmentEntityInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectUserDAO;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs one attachment action of an entity (AttachmentEntityInputDAO): "upload" and "edit" let the
 * user pick a file and send it to the file server, "delete" removes the file, any other action
 * ("download", "view") fetches it. The file server work is done by FileServerActivity; an uploaded
 * file is then saved to the entity on the projects server (SaveFileInfo). This screen tells the
 * lists to reload and returns RESULT_OK when it succeeded.
 */
public class AttachementsActivity extends LocalizationActivity {

    /**
     * Request codes that let onActivityResult tell the picker's result from the file server's;
     * they only need to differ from each other.
     */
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
        // Without an input or action there is nothing to run, so the screen closes without setting
        // a result.
        if (mInput == null || mInput.getAction() == null) {
            finish();
            return;
        }
        // On recreation the picker or file server is already running and its result will still
        // arrive, so launching again would start a second one. mInput is read above so that result
        // can be handled.
        if (savedInstanceState != null) {
            return;
        }
        // Lowercased, so "Upload" or "EDIT" match too.
        String action = mInput.getAction().toLowerCase();
        if (action.equals("upload") || action.equals("edit")) {
            // GET_CONTENT with any MIME type and CATEGORY_OPENABLE limits the choice to files that
            // can be opened as a stream. The picked Uri comes back under PICK_FILE.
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
        // Builds the file server input from the project's base URL and the entity's fields. file
        // is the picked Uri for an upload and null for a delete or download.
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
        // For a delete the key is also sent as a one-element list; with no key the list is left
        // unset.
        if (action == AttachmentAction.DELETE && mInput.getFileUniqueKey() != null) {
            input.setUniqueids(Collections.singletonList(mInput.getFileUniqueKey()));
        }
        Intent intent = new Intent(this, FileServerActivity.class);
        intent.putExtra(AttachmentLibInputObjectDAO.BUNDLE_KEY, input);
        // The picked Uri travels as the Intent's data, not as an extra.
        if (file != null) {
            intent.setData(file);
        }
        startActivityForResult(intent, FILE_SERVER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no Uri, ends the screen as cancelled without contacting
        // the file server.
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
            // The upload response is read only from a successful result that has extras; otherwise
            // it is null.
            AttachmentResponseDAO uploaded = resultCode == Activity.RESULT_OK && data != null && data.getExtras() != null
                    ? (AttachmentResponseDAO) data.getExtras().getSerializable(AttachmentResponseDAO.BUNDLE_KEY) : null;
            // Only an upload or edit that produced a response is saved to the entity. A delete, a
            // download, or an upload without a response goes straight to Done with the file
            // server's own result code and data.
            if (uploaded != null && (mInput.getAction().equalsIgnoreCase("upload") || mInput.getAction().equalsIgnoreCase("edit"))) {
                SaveFileInfo(uploaded, data);
            } else {
                Done(resultCode, data, uploaded);
            }
        }
    }

    /** An uploaded file becomes one of the entity's attachments once the projects server keeps its details. */
    private void SaveFileInfo(final AttachmentResponseDAO uploaded, final Intent data) {
        // Fills the save request from the entity input, the upload response and the signed-in
        // user, then sends it. Both callbacks end in Done and pass the file server's data either
        // way.
        ProjectUserDAO user = ProjectApplication.getInstance().getProjectUser();
        ProjectSaveFilePostDAO post = new ProjectSaveFilePostDAO();
        post.setEntityId(mInput.getEntityId());
        post.setModule(mInput.getModule());
        post.setVisibilityMode(mInput.getVisibilityMode());
        post.setFileId(uploaded.getFileId());
        // The file id also serves as the unique key.
        post.setFileUniqueKey(uploaded.getFileId());
        post.setFileName(uploaded.getFileName());
        post.setFileType(uploaded.getFileType());
        // Size is sent as the byte count string and as whole kilobytes by integer division: 1536
        // bytes gives "1536" and 1, while 1023 bytes gives 0.
        post.setFileSize(String.valueOf(uploaded.getFileSize()));
        post.setFilesizeinkbs(uploaded.getFileSize() / 1024);
        // One timestamp, with "Z" appended, is used for creation, submission and the history
        // entry, so all three match.
        String now = ProjectsShared.getInstance().GetCurrentDateTime() + "Z";
        String userName = user.getFirstName() + " " + user.getLastName();
        post.setPurpose("");
        post.setVersion("");
        post.setFileCreatedOn(now);
        post.setSubmissionDate(now);
        post.setUploadedById(user.getUserId());
        post.setUploadedBy(userName);
        // The metadata travels as a JSON string, as the screens that save generated files send it.
        AttachmentMetaDataDAO metaData = new AttachmentMetaDataDAO();
        metaData.setUploadType("Uploaded");
        metaData.setUploadedBy(userName);
        metaData.setListOfEmails(new ArrayList<String>());
        // The single history entry shares the same empty email list instance as the metadata.
        AttachmentMetaDataDAO item = new AttachmentMetaDataDAO();
        item.setListOfEmails(metaData.getListOfEmails());
        item.setUploadedBy(userName);
        item.setUploadedon(now);
        List<AttachmentMetaDataDAO> history = new ArrayList<>();
        history.add(item);
        metaData.setHistory(history);
        post.setMetaData(metaData.toJson());
        ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(this).create(ProjectAPI.class);
        api.SaveFileInfo(post).enqueue(new Callback<ResponseSaveInfoFileDAO>() {
            @Override
            public void onResponse(Call<ResponseSaveInfoFileDAO> call, Response<ResponseSaveInfoFileDAO> response) {
                // Only a 2xx status counts as success; the body is not checked.
                Done(response.isSuccessful() ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data, uploaded);
            }

            @Override
            public void onFailure(Call<ResponseSaveInfoFileDAO> call, Throwable t) {
                Done(Activity.RESULT_CANCELED, data, uploaded);
            }
        });
    }

    /**
     * Posts the reload event only on RESULT_OK. The event carries the response only when one
     * exists, so without a response only the reload flag is set.
     */
    private void Done(int resultCode, Intent data, AttachmentResponseDAO uploaded) {
        if (resultCode == Activity.RESULT_OK) {
            EventMessage event = new EventMessage();
            event.setReloadProjectattachmenntList(true);
            if (uploaded != null) {
                event.setAttachmentObject(uploaded);
            }
            EventBus.getDefault().post(event);
        }
        setResult(resultCode, data);
        finish();
    }
}
