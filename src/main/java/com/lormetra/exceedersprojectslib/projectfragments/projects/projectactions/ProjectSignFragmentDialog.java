/*
 * Confirms signing a project or template, or withdrawing the user's signature, as chosen by the
 * isSign argument. The signed-in user's name is shown in the dialog. The title, text and OK label
 * depend on isSign and, when signing, on the template flag. On OK a signature request is built and
 * passed to the caller's handler rather than sent to the server. Both the project and the flag
 * must come from newInstance's arguments.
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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectSignPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

/**
 * Asks to sign a project (isSign true) or to revoke the signature; OK sends the signed-in user's
 * ProjectSignPostDAO to the handler as Message.obj.
 */
public class ProjectSignFragmentDialog extends DialogFragment {

    Handler mHandler;
    ProjectsDAO mProject;
    boolean isSign;

    public static ProjectSignFragmentDialog newInstance(ProjectsDAO project, boolean isSign) {
        ProjectSignFragmentDialog f = new ProjectSignFragmentDialog();
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, project);
        // The flag travels in the arguments under the literal key "isSign", which onCreate reads
        // back.
        args.putBoolean("isSign", isSign);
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
            // getBoolean returns false when the key is absent, so arguments without "isSign"
            // produce the revoke wording.
            isSign = getArguments().getBoolean("isSign");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.project_sign_fragment_dailog, container, false);
        TextView title = root.findViewById(R.id.title);
        TextView description = root.findViewById(R.id.description);
        TextView name = root.findViewById(R.id.name);
        Button ok_btn = root.findViewById(R.id.ok_btn);
        Button cancel_btn = root.findViewById(R.id.cancel_btn);
        // The name is built once and reused for the label and for the request, so the request
        // carries the same name the user saw.
        String user_name = ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName();
        name.setText(user_name);
        // Signing has separate template and project wording, while revoking uses one text for
        // both.
        if (isSign) {
            title.setText(getString(mProject.isTemplate() ? R.string.sign_template : R.string.sign_project));
            description.setText(getString(mProject.isTemplate() ? R.string.sure_sign_template : R.string.are_you_sure_sign_the_project));
            ok_btn.setText(getString(R.string.sign_));
        } else {
            title.setText(getString(R.string.revoke_signature));
            description.setText(getString(R.string.sure_revoke_signature));
            ok_btn.setText(getString(R.string.revoke));
        }
        cancel_btn.setOnClickListener(v -> dismiss());
        ok_btn.setOnClickListener(v -> {
            // Without a handler, OK only dismisses and no request is built.
            if (mHandler != null) {
                ProjectSignPostDAO post = new ProjectSignPostDAO();
                post.setUserId(ProjectApplication.getInstance().getProjectUser().getUserId());
                post.setUserName(user_name);
                // The string from GetCurrentDateTime gets a trailing Z, the ISO 8601 zone
                // designator for UTC.
                post.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                // false here turns the same request into a revocation.
                post.setSigned(isSign);
                post.setEntityId(mProject.getProjectId());
                // The module is "project" for templates as well, with the project's id as the
                // entity id.
                post.setModule("project");
                Message msg = new Message();
                msg.obj = post;
                mHandler.sendMessage(msg);
            }
            dismiss();
        });
        return root;
    }
}
