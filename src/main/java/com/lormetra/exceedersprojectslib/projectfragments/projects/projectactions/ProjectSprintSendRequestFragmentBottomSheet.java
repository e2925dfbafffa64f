/*
 * Confirms a request to close a sprint and sends it to the server itself. It reuses the delete
 * dialog's layout with the image row hidden. SetHandler writes into the inflated sheet, so it must
 * run after the content view exists. It must also run before OK is pressed, since SendRequest
 * reads the sprint it stores. The caller's handler hears only of success. Failures show a message
 * box, and the sheet closes in every case where an answer or a network failure comes back.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.arthurivanets.bottomsheets.BaseBottomSheet;
import com.arthurivanets.bottomsheets.config.Config;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectSprintSendRequestPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks, once confirmed, that the sprint be closed. The caller's handler gets "reload" when the
 * server has taken the request.
 */
public class ProjectSprintSendRequestFragmentBottomSheet extends BaseBottomSheet {

    private final Activity bContext;
    private Handler mHandler;
    private ProjectsSprintDAO mSprint;
    private View sheet;

    public ProjectSprintSendRequestFragmentBottomSheet(Activity context) {
        super(context, new Config.Builder(context).build());
        bContext = context;
    }

    @Override
    public final View onCreateSheetContentView(final Context context) {
        // The layout is shared with ProjectDeleteFragmentDialog, so the title, description,
        // image_row and button ids must stay present in it.
        sheet = LayoutInflater.from(context).inflate(R.layout.project_delete_fragment_dailog, this, false);
        sheet.findViewById(R.id.image_row).setVisibility(View.GONE);
        sheet.findViewById(R.id.cancel_btn).setOnClickListener(v -> dismiss());
        sheet.findViewById(R.id.ok_btn).setOnClickListener(v -> SendRequest());
        return sheet;
    }

    public void SetHandler(Handler handler, ProjectsSprintDAO sprint) {
        mHandler = handler;
        mSprint = sprint;
        ((TextView) sheet.findViewById(R.id.title)).setText(bContext.getString(R.string.send_close_request));
        ((TextView) sheet.findViewById(R.id.description)).setText(sprint.getTitle());
    }

    private void SendRequest() {
        ProjectSprintSendRequestPostDAO post = new ProjectSprintSendRequestPostDAO();
        // mSprint comes only from SetHandler; pressing OK before that call would fail here.
        post.setSprintId(mSprint.getSprintId());
        post.setProjectId(mSprint.getProjectId());
        ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
        api.SendCloseSprintRequest(post).enqueue(new Callback<ResponseDAO>() {
            @Override
            public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                // Success is judged by the body's code matching ProjectConstants.SUCCESS. A
                // non-2xx answer has a null body in Retrofit, so it falls into the error branch.
                if (response.body() != null && ProjectConstants.SUCCESS.equals(response.body().getCode())) {
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = "reload";
                        mHandler.sendMessage(message);
                    }
                } else {
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.something_went_wrong), bContext);
                }
                // The sheet closes after both success and error answers.
                dismiss();
            }

            @Override
            public void onFailure(Call<ResponseDAO> call, Throwable t) {
                // A network failure shows the same message as a rejected request.
                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.something_went_wrong), bContext);
                dismiss();
            }
        });
    }
}
