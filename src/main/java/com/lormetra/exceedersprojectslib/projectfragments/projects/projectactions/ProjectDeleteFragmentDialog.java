/*
 * Confirms deleting a project or template. The project is read from the arguments, and the title
 * and text are chosen by its template flag. On OK it builds a delete request from the signed-in
 * user, the current time and the project id, and hands it to the caller rather than calling the
 * server. The handler is a plain field, not an argument. A dialog the system recreates therefore
 * has none, and its OK only dismisses.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectDeletePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

/**
 * Asks to delete a project or template; OK sends the ProjectDeletePostDAO to the handler as
 * Message.obj.
 */
public class ProjectDeleteFragmentDialog extends DialogFragment {

    Handler mHandler;
    ProjectsDAO mProject;

    /**
     * mProject must arrive through these arguments, because onCreateView reads isTemplate from it
     * with no null check.
     */
    public static ProjectDeleteFragmentDialog newInstance(ProjectsDAO project) {
        ProjectDeleteFragmentDialog f = new ProjectDeleteFragmentDialog();
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, project);
        f.setArguments(args);
        return f;
    }

    public void SetHandler(Handler handler) {
        mHandler = handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.project_delete_fragment_dailog, container, false);
        TextView title = root.findViewById(R.id.title);
        TextView description = root.findViewById(R.id.description);
        Button ok_btn = root.findViewById(R.id.ok_btn);
        Button cancel_btn = root.findViewById(R.id.cancel_btn);
        // The template flag picks the title and description; the buttons are the same in both
        // cases.
        if (mProject.isTemplate()) {
            title.setText(getString(R.string.delete_template));
            description.setText(getString(R.string.sure_delete_template));
        } else {
            title.setText(getString(R.string.delete_project));
            description.setText(getString(R.string.are_you_sure_you_want_to_delete_the_project));
        }
        cancel_btn.setOnClickListener(v -> dismiss());
        ok_btn.setOnClickListener(v -> {
            // Without a handler, no request is built and OK only closes the dialog.
            if (mHandler != null) {
                ProjectDeletePostDAO post = new ProjectDeletePostDAO();
                post.setUserId(ProjectApplication.getInstance().getProjectUser().getUserId());
                post.setUserName(ProjectApplication.getInstance().getProjectUser().getFirstName() + " "
                        + ProjectApplication.getInstance().getProjectUser().getLastName());
                // The string from GetCurrentDateTime gets a trailing Z, the ISO 8601 zone
                // designator for UTC.
                post.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                post.setProjectId(mProject.getProjectId());
                Message msg = new Message();
                msg.obj = post;
                mHandler.sendMessage(msg);
            }
            // The dialog closes whether or not a handler received the request.
            dismiss();
        });
        return root;
    }
}
