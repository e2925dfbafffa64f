/*
 * Shows one sheet for three actions on a requirement or a sprint: closing a requirement, changing
 * a requirement's state, and closing a sprint. The caller passes the target object, a title, a
 * description and a Handler to SetHandler. The title is compared with string resources to pick the
 * mode, which sets the icon, which radio options are visible and the OK label. SetHandler also
 * fills the name field with the current user's full name, with the user id as its tag. On OK, the
 * checked option's label, with spaces removed, is written as the user action onto the same
 * ProjectsRequirementsDAO or ProjectsSprintDAO object, and that object is sent to the handler.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.arthurivanets.bottomsheets.BaseBottomSheet;
import com.arthurivanets.bottomsheets.config.BaseConfig;
import com.arthurivanets.bottomsheets.config.Config;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.google.android.material.textfield.TextInputLayout;

public class ProjectRequirementChageStateFragmentBottomSheet extends BaseBottomSheet {

    ViewHolder holder;

    Activity bContext = null;

    Handler mHandler;
    /**
     * Text shown as the heading; it also chooses the mode in SetHandler.
     */
    String title_display;
    String description;
    /**
     * The target object; only ProjectsRequirementsDAO and ProjectsSprintDAO instances are acted on
     * when OK is pressed.
     */
    Object mObject;

    public ProjectRequirementChageStateFragmentBottomSheet(Activity context) {
        this(context, new Config.Builder(context).build());
    }

    public ProjectRequirementChageStateFragmentBottomSheet(Activity context,BaseConfig config) {
        super(context, config);
        bContext = context;
    }


    /**
     * Uses holder, so the content view must already be inflated. A title that equals none of the
     * three mode strings leaves every radio option hidden, because the ViewHolder constructor
     * hides them all.
     */
    public void SetHandler(Object object,String title_display,String descripTion,Handler handler) {
        mHandler = handler;
        this.title_display = title_display;
        this.description = descripTion;
        this.mObject = object;

        holder.title.setText(this.title_display);
        holder.description.setText(this.description);

        // Close-requirement mode: only the completed and cancelled options are shown, and OK reads
        // "close".
        if (this.title_display.equals(bContext.getString(R.string.close_requirement))
            || this.title_display.equals(bContext.getString(R.string.close_requirement)))
                {
                    // The background is cleared before the new drawable is set; each mode does the
                    // same with its own icon.
                    holder.image_icon.setBackgroundDrawable(null);
                    holder.image_icon.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_close_requirement));

                    holder.completed.setVisibility(View.VISIBLE);
                    holder.cancelled.setVisibility(View.VISIBLE);
                    holder.Open.setVisibility(View.GONE);
                    holder.inprogress.setVisibility(View.GONE);
                    holder.move_next_sprint.setVisibility(View.GONE);
                    holder.ok_btn.setText(bContext.getString(R.string.close));
                }else if (this.title_display.equals(bContext.getString(R.string.change_state))) {
                    holder.image_icon.setBackgroundDrawable(null);
                    holder.image_icon.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_change_state));
                    holder.ok_btn.setText(bContext.getString(R.string.change));
                    holder.completed.setVisibility(View.GONE);
                    holder.cancelled.setVisibility(View.GONE);
                    holder.move_next_sprint.setVisibility(View.GONE);
                    holder.Open.setVisibility(View.VISIBLE);
                    holder.inprogress.setVisibility(View.VISIBLE);
                    if (mObject instanceof ProjectsRequirementsDAO)
                    {
                        ProjectsRequirementsDAO requirementsDAO = (ProjectsRequirementsDAO) mObject;
                        // State 1 checks Open and state 2 checks in-progress. Any other state
                        // leaves both checks as they were.
                        if (requirementsDAO.getState() == 1) // REQUIREMENT_OPEN
                        {
                            holder.Open.setChecked(true);
                            holder.inprogress.setChecked(false);
                        }
                        else if (requirementsDAO.getState() == 2)
                        {
                            holder.Open.setChecked(false);
                            holder.inprogress.setChecked(true);
                        }
                    }

                }else if (this.title_display.equals(bContext.getString(R.string.close_sprint))) {
                    holder.image_icon.setBackgroundDrawable(null);
                    holder.image_icon.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_close_sprint_icon_));
                    holder.completed.setVisibility(View.VISIBLE);
                    holder.move_next_sprint.setVisibility(View.VISIBLE);
                    holder.cancelled.setVisibility(View.VISIBLE);
                    holder.Open.setVisibility(View.GONE);
                    holder.inprogress.setVisibility(View.GONE);
                    holder.projectGroupLabel.setVisibility(View.VISIBLE);
                    holder.ok_btn.setText(bContext.getString(R.string.close));
                }


        // The name field is prefilled with "First Last" for the current user.
        int id = ProjectApplication.getInstance().getProjectUser().getUserId();
        String name = ProjectApplication.getInstance().getProjectUser().getFirstName() + " "
                + ProjectApplication.getInstance().getProjectUser().getLastName();

        holder.name.setText(name);
        // The user id is kept on the view as an autoboxed Integer tag, next to the displayed name.
        holder.name.setTag(id);

    }

    @Override
    public final View onCreateSheetContentView( final Context context ) {
        final View view = LayoutInflater.from(context).inflate(R.layout.fragment_requirement_close_dialog, this,false);
        holder = new ViewHolder(view);
        return view;
    }


    class ViewHolder {

        TextInputLayout projectGroupLabel;

        ImageView image_icon;

        InstantAutoComplete name;




        LinearLayout results_box;

        RadioGroup radioGroup;

        RadioButton completed;
        RadioButton cancelled;
        RadioButton Open;
        RadioButton inprogress;
        RadioButton move_next_sprint;


        TextView title;
        TextView description;
        Button ok_btn;
        Button cancel_btn;
        public ViewHolder(final View v) {

            projectGroupLabel = (TextInputLayout) v.findViewById(R.id.projectGroupLabel);

            image_icon = (ImageView) v.findViewById(R.id.image_icon);
            name = (InstantAutoComplete) v.findViewById(R.id.name);

            results_box = (LinearLayout) v.findViewById(R.id.results_box);


            radioGroup = (RadioGroup)v.findViewById(R.id.radioGroup);

             // All five options start hidden, and each SetHandler mode reveals only its own
             // subset.
             completed = (RadioButton) v.findViewById(R.id.completed);
            completed.setVisibility(View.GONE);
            cancelled = (RadioButton)v.findViewById(R.id.cancelled);
            cancelled.setVisibility(View.GONE);
            Open = (RadioButton)v.findViewById(R.id.Open);
            Open.setVisibility(View.GONE);
            inprogress = (RadioButton)v.findViewById(R.id.inprogress);
            inprogress.setVisibility(View.GONE);
             move_next_sprint = (RadioButton)v.findViewById(R.id.move_next_sprint);
            move_next_sprint.setVisibility(View.GONE);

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
                    if (mHandler != null) {
                        int selectedId = radioGroup.getCheckedRadioButtonId();

                        // find which radioButton is checked by id
                        RadioButton radioButton = (RadioButton) v.findViewById(selectedId);
                        Message msg = new Message();
                        // trim drops the outer whitespace, and replace then removes every plain
                        // space inside the label. For example, a label "Move Next Sprint" becomes
                        // "MoveNextSprint".
                        String data_object = radioButton.getText().toString().trim().replace(" ","");
                        // The caller's own object is changed in place by setUserAction and then
                        // sent back. For any other object type, no message is sent.
                        if (mObject instanceof ProjectsRequirementsDAO)
                        {
                            ProjectsRequirementsDAO requirementsDAO = (ProjectsRequirementsDAO)mObject;
                            requirementsDAO.setUserAction(data_object);
                            msg.obj = requirementsDAO;
                            mHandler.sendMessage(msg);
                        }else if (mObject instanceof ProjectsSprintDAO)
                        {
                            ProjectsSprintDAO sprintsDAO = (ProjectsSprintDAO)mObject;
                            sprintsDAO.setUserAction(data_object);
                            msg.obj = sprintsDAO;
                            mHandler.sendMessage(msg);
                        }
                    }
                    // Closes the sheet after OK whether or not a message was sent.
                    dismiss();
                }
            });


        }
    }
}
