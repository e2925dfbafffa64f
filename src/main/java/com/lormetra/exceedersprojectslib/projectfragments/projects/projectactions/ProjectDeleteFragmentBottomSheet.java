/*
 * Shows a confirmation sheet for deleting a project or a template and, on confirmation, passes a
 * delete request to a caller-supplied Handler. onCreateSheetContentView inflates the layout and
 * builds the ViewHolder, whose constructor wires the buttons. SetHandler then stores the handler
 * and project and fills in the texts through UpdateView, so it must run after the content view
 * exists. Pressing OK builds a ProjectDeletePostDAO from the current user and the stored project,
 * sends it as the message object, and dismisses the sheet. Cancel only dismisses.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.arthurivanets.bottomsheets.BaseBottomSheet;
import com.arthurivanets.bottomsheets.config.BaseConfig;
import com.arthurivanets.bottomsheets.config.Config;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectDeletePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

public class ProjectDeleteFragmentBottomSheet extends BaseBottomSheet {

    /**
     * Assigned in onCreateSheetContentView; it stays null until the sheet content has been
     * inflated.
     */
    ViewHolder holder;

    Activity bContext = null;

    /**
     * Receives the delete request as Message.obj; if it is null, OK dismisses the sheet without
     * sending anything.
     */
    Handler mHandler;
    ProjectsDAO mProject;


    public ProjectDeleteFragmentBottomSheet(Activity context) {
        this(context, new Config.Builder(context).build());
    }

    boolean isTemplate = false;

    public ProjectDeleteFragmentBottomSheet(Activity context,BaseConfig config) {
        super(context, config);
        bContext = context;
    }


    /**
     * UpdateView dereferences both project and holder, so project must be non-null and the content
     * view must already have been created.
     */
    public void SetHandler(Handler handler,ProjectsDAO project) {
        mHandler = handler;
        this.mProject = project;
        UpdateView();

    }

    @Override
    public final View onCreateSheetContentView( final Context context ) {
        final View view = LayoutInflater.from(context).inflate(R.layout.project_delete_fragment_dailog, this,false);
        holder = new ViewHolder(view);
        return view;
    }


    private void UpdateView()
    {
        // The template flag picks which pair of title and question strings is shown; the same
        // sheet serves both cases.
        if (mProject.isTemplate())
        {
            holder.title.setText(bContext.getString(R.string.delete_template));
            holder.description.setText(bContext.getString(R.string.sure_delete_template));
        }else
        {
            holder.title.setText(bContext.getString(R.string.delete_project));
            holder.description.setText(bContext.getString(R.string.are_you_sure_you_want_to_delete_the_project));
        }
    }

    class ViewHolder {
        TextView title;
        TextView description;
        Button ok_btn;
        Button cancel_btn;
        public ViewHolder(final View v) {
            title = (TextView) v.findViewById(R.id.title);
            description = (TextView) v.findViewById(R.id.description);
            ok_btn = (Button) v.findViewById(R.id.ok_btn);
            cancel_btn = (Button) v.findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // handle send data ...


                    if (mHandler != null) {

                        // Only obj is filled; what and arg fields stay at their defaults, so the
                        // receiver tells this message apart by the object's type.
                        Message msg = new Message();


                        ProjectDeletePostDAO projectsdAO = new ProjectDeletePostDAO();

                        int id = ProjectApplication.getInstance().getProjectUser().getUserId();
                        // Builds the display name as first name, one space, last name; for example
                        // "Ann" and "Lee" give "Ann Lee".
                        String name = ProjectApplication.getInstance().getProjectUser().getFirstName() + " "
                                + ProjectApplication.getInstance().getProjectUser().getLastName();

                        projectsdAO.setUserName(name);
                        projectsdAO.setUserId(id);
                        // Appends a literal "Z" to whatever date-time string ProjectsShared
                        // returns; the rest of the format comes from there.
                        projectsdAO.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
                        projectsdAO.setProjectId(mProject.getProjectId());

                        msg.obj = projectsdAO;
                        mHandler.sendMessage(msg);
                    }
                    // Runs whether or not a handler was set, so OK always closes the sheet.
                    dismiss();
                }
            });

        }
    }
}
