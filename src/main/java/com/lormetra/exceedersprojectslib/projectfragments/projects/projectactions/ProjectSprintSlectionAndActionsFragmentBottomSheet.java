/*
 * Extends the sprint picker so that a pick triggers a change on the server. The change commits
 * deliverables to the chosen sprint, removes them from a sprint without any picking, or moves one
 * deliverable to another sprint. The entry methods set the shared deliverableIds and fromSprint.
 * The picker is given SprintPicked's handler, which turns the chosen sprint into Send calls. For a
 * move, Send chains a removal and then a commit, and only the final successful step sends "reload"
 * to callerHandler.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.DeliverableActionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Commits deliverables to a sprint the user picks from the project's sprints, removes them from
 * their sprint, or moves one deliverable from its sprint to another. The caller's handler gets
 * "reload" once the server has accepted the change.
 */
public class ProjectSprintSlectionAndActionsFragmentBottomSheet extends ProjectSprintSlectionOnlyFragmentBottomSheet {

    private final Activity mContext;
    private Handler callerHandler;
    /**
     * Replaced by each entry method, so it holds only the ids of the current call.
     */
    private List<Integer> deliverableIds = new ArrayList<>();
    /**
     * Set only by SetHandlerForRemoveAndSelectionSprint, and while it is non-null, a picked sprint
     * becomes a move out of it.
     */
    private ProjectsSprintDAO fromSprint;

    public ProjectSprintSlectionAndActionsFragmentBottomSheet(@NonNull Activity context) {
        super(context);
        mContext = context;
    }

    /** With a project: pick a sprint and commit the deliverables to it. Without: remove them from the sprint. */
    public void SetHandler(Handler handler, List<MyDeliverablesDAO> deliverables, ProjectsDAO project, ProjectsSprintDAO sprint) {
        callerHandler = handler;
        deliverableIds = new ArrayList<>();
        for (MyDeliverablesDAO deliverable : deliverables) {
            deliverableIds.add(deliverable.getDeliverableId());
        }
        // With a project, the picker opens. With no project but a sprint, the removal is sent at
        // once with no picking. With neither, nothing is sent.
        if (project != null) {
            // The picker reports to SprintPicked's handler, not to the caller's; the caller hears
            // only the final "reload".
            super.SetHandler(SprintPicked(), project, sprint, true);
        } else if (sprint != null) {
            Send("remove", sprint, null);
        }
    }

    /** Moves the deliverable of the action from its sprint to the one the user picks. */
    public void SetHandlerForRemoveAndSelectionSprint(Handler handler, DeliverableActionDAO action) {
        callerHandler = handler;
        fromSprint = action.getSprint();
        deliverableIds = new ArrayList<>(Collections.singletonList(action.getDeliverable().getDeliverableId()));
        // The picker gets a ProjectsDAO that has only the action's project id set.
        ProjectsDAO project = new ProjectsDAO();
        project.setProjectId(action.getProjectId());
        super.SetHandler(SprintPicked(), project, fromSprint, true);
    }

    private Handler SprintPicked() {
        // Bound to the main looper, so Send, the message box and dismiss run on the UI thread.
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Messages whose obj is not a sprint are ignored.
                if (msg.obj instanceof ProjectsSprintDAO) {
                    ProjectsSprintDAO to = (ProjectsSprintDAO) msg.obj;
                    if (fromSprint != null) {
                        // Example of a move: remove from fromSprint first, then, on success,
                        // commit to the picked sprint.
                        Send("remove", fromSprint, to);
                    } else {
                        Send("commit", to, null);
                    }
                }
            }
        };
    }

    /** Sends one change; a removal followed by a commit (then) is a move to another sprint. */
    private void Send(String action, ProjectsSprintDAO sprint, ProjectsSprintDAO then) {
        SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
        post.setAction(action);
        post.setSprintId(sprint.getSprintId());
        post.setDeliverableIds(deliverableIds);
        // A single id is also sent as deliverableId, next to the list; with two or more ids, only
        // the list is set.
        if (deliverableIds.size() == 1) {
            post.setDeliverableId(deliverableIds.get(0));
        }
        ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(mContext).create(ProjectAPI.class);
        // Any action other than "commit" goes to the removal endpoint.
        Call<ResponseDAO> call = action.equals("commit") ? api.AddDeliverablesToSprint(post) : api.RemoveDeliverablesFromSprint(post);
        call.enqueue(new Callback<ResponseDAO>() {
            @Override
            public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                if (response.body() != null && ProjectConstants.SUCCESS.equals(response.body().getCode())) {
                    // The second step of a move returns before dismiss, so the sheet stays open
                    // until the commit answers. If the removal fails, no commit is sent and only
                    // the error box shows.
                    if (then != null) {
                        Send("commit", then, null);
                        return;
                    }
                    if (callerHandler != null) {
                        Message message = new Message();
                        message.obj = "reload";
                        callerHandler.sendMessage(message);
                    }
                } else {
                    ProjectsShared.getInstance().messageBox(mContext.getString(R.string.something_went_wrong), mContext);
                }
                // Reached by every step that does not chain on, so the sheet closes once after
                // success or a rejected request.
                dismiss();
            }

            @Override
            public void onFailure(Call<ResponseDAO> call, Throwable t) {
                // A network failure at either step of a move ends it there with the error box.
                ProjectsShared.getInstance().messageBox(mContext.getString(R.string.something_went_wrong), mContext);
                dismiss();
            }
        });
    }
}
