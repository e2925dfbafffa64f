/*
 * Asks the user to confirm signing, or revoking a signature on, a project, requirement or sprint,
 * and reports the choice through a Handler. onCreateSheetContentView builds the ViewHolder and its
 * button listeners. SetHandler then stores the handler, the target object and the mode, and calls
 * UpdateView, which writes through holder and so must come after the view exists. On OK, a
 * ProjectSignPostDAO is filled from the current application user and from the target's id and
 * module name, sent to mHandler, and the sheet closes.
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
import android.widget.TextView;

import com.arthurivanets.bottomsheets.BaseBottomSheet;
import com.arthurivanets.bottomsheets.config.BaseConfig;
import com.arthurivanets.bottomsheets.config.Config;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectSignPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;

// Sign or revoke signature sheet
public class ProjectSignFragmentBottomSheet extends BaseBottomSheet {
    /**
     * true asks to sign, false asks to revoke; it decides both the wording shown and the signed
     * flag posted on OK.
     */
    boolean isSiged;
    Handler mHandler;//Receives the sign request
    ViewHolder holder;
    /**
     * The entity being signed. Only ProjectsDAO, ProjectsRequirementsDAO and ProjectsSprintDAO are
     * recognised; any other type gets generic wording-free setup and no entity id or module.
     */
    Object mObject;
    Activity bContext;

    public ProjectSignFragmentBottomSheet(Activity context) {

        this(context, new Config.Builder(context).build());
    }

    /**
     * Starts in revoke mode until SetHandler supplies the real state.
     */
    public ProjectSignFragmentBottomSheet(Activity context, BaseConfig config) {
        super(context, config);
        isSiged=false;
        bContext=context;
    }

    /**
     * Must run after onCreateSheetContentView, because UpdateView writes to holder.
     */
    public void SetHandler(Handler handler, Object mObject,boolean isSigned) {
        this.mHandler = handler;
        this.mObject=mObject;
        this.isSiged=isSigned;
        UpdateView();
    }

    @Override
    public final View onCreateSheetContentView(Context context) {
        // Inflated with attachToRoot false; the returned view is handed to the base sheet.
        final View contentView = LayoutInflater.from(context).inflate(R.layout.project_sign_fragment_dailog, this, false);
        holder = new ViewHolder(contentView);
        return contentView;
    }

    class ViewHolder {
        InstantAutoComplete name;
        ImageView image;
        TextView title;
        TextView description;
        Button ok_btn;
        Button cancel_btn;
        /**
         * Finds the views and wires cancel to dismiss without posting anything.
         */
        public ViewHolder(View itemView) {

            title=itemView.findViewById(R.id.title);
            description=itemView.findViewById(R.id.description);
            image=itemView.findViewById(R.id.image);
            name=itemView.findViewById(R.id.name);
            ok_btn=itemView.findViewById(R.id.ok_btn);
            cancel_btn=itemView.findViewById(R.id.cancel_btn);
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProjectSignFragmentBottomSheet.this.dismiss();
                }
            });
            // Builds a request only when a handler is set; the sheet is dismissed in both cases.
            // Both branches fill the same user id, the first and last name joined by one space,
            // and the current date-time with a Z appended. They differ only in the signed flag.
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mHandler != null) {
                        Message msg = new Message();
                        ProjectSignPostDAO projectSignPostDAO=new ProjectSignPostDAO();
                        if(isSiged) {

                            int user_id=ProjectApplication.getInstance().getProjectUser().getUserId();
                            String user_name=ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName();

                            projectSignPostDAO.setUserName(user_name);
                            projectSignPostDAO.setUserId(user_id);
                            projectSignPostDAO.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");


                            projectSignPostDAO.setSigned(true);
                        }else {
                            int user_id=ProjectApplication.getInstance().getProjectUser().getUserId();
                            String user_name=ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName();

                            projectSignPostDAO.setUserName(user_name);
                            projectSignPostDAO.setUserId(user_id);
                            projectSignPostDAO.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                            projectSignPostDAO.setSigned(false);

                        }

                        // The module name is chosen by type: a project posts project with its
                        // project id, a requirement posts requirement with its requirement id, and
                        // a sprint posts sprints with its sprint id. A null or other object leaves
                        // both entity id and module unset.
                        if(mObject!=null) {
                            if (mObject instanceof ProjectsDAO) {
                                projectSignPostDAO.setEntityId(((ProjectsDAO)mObject).getProjectId());
                                projectSignPostDAO.setModule("project");

                            }else if(mObject instanceof ProjectsRequirementsDAO) {

                                projectSignPostDAO.setEntityId(((ProjectsRequirementsDAO) mObject).getRequirementId());
                                projectSignPostDAO.setModule("requirement");

                            }else if(mObject instanceof ProjectsSprintDAO) {

                                projectSignPostDAO.setEntityId(((ProjectsSprintDAO) mObject).getSprintId());
                                projectSignPostDAO.setModule("sprints");

                            }

                        }

                        msg.obj =projectSignPostDAO;
                        mHandler.sendMessage(msg);
                    }
                    ProjectSignFragmentBottomSheet.this.dismiss();

                }
            });


        }
    }


    /**
     * Populates the view properties According to the Sign/Revoke state
     */
    private void UpdateView() {
        // Reads the current user from the application singleton. The name field shows the first
        // and last name joined by one space, and its tag keeps the user id.
        int user_id=ProjectApplication.getInstance().getProjectUser().getUserId();
        String user_name=ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName();

        this.holder.name.setText(user_name);
        this.holder.name.setTag(user_id);
        // Projects get the project icon, plus template wording when isTemplate() is true. Each
        // revoke branch, for every type, uses the same title, message and button text; only the
        // signing wording differs.
        if(mObject instanceof ProjectsDAO){
            this.holder.image.setBackground(bContext.getResources().getDrawable(R.drawable.ic_sign_project_icon));

            if(((ProjectsDAO) mObject).isTemplate()){
              if(isSiged){
                  holder.title.setText(bContext.getString(R.string.sign_template));
                  holder.description.setText(bContext.getString(R.string.sure_sign_template));
                  holder.ok_btn.setText(bContext.getString(R.string.sign_));
              }  else{
                  holder.title.setText(bContext.getString(R.string.revoke_signature));
                  holder.description.setText(bContext.getString(R.string.sure_revoke_signature));
                  holder.ok_btn.setText(bContext.getString(R.string.revoke));

              }

            }else{
                if(isSiged){
                    holder.title.setText(bContext.getString(R.string.sign_project));
                    holder.description.setText(bContext.getString(R.string.are_you_sure_sign_the_project));
                    holder.ok_btn.setText(bContext.getString(R.string.sign_));
                }  else{
                    holder.title.setText(bContext.getString(R.string.revoke_signature));
                    holder.description.setText(bContext.getString(R.string.sure_revoke_signature));
                    holder.ok_btn.setText(bContext.getString(R.string.revoke));

                }

            }
        }else if(mObject instanceof ProjectsRequirementsDAO){


            // Requirements set no image here, so the layout's own image is kept.
            if(isSiged){
                holder.title.setText(bContext.getString(R.string.sign_requirement));
                holder.description.setText(bContext.getString(R.string.sure_sign_requirement));
                holder.ok_btn.setText(bContext.getString(R.string.sign_));
            }  else{
                holder.title.setText(bContext.getString(R.string.revoke_signature));
                holder.description.setText(bContext.getString(R.string.sure_revoke_signature));
                holder.ok_btn.setText(bContext.getString(R.string.revoke));

            }


        }else if(mObject instanceof ProjectsSprintDAO){
            // Sprints get their own icon along with the sprint signing wording.
            this.holder.image.setBackground(bContext.getResources().getDrawable(R.drawable.ic_sign_sprint_icon_));

            if(isSiged){
                holder.title.setText(bContext.getString(R.string.sign_sprint));
                holder.description.setText(bContext.getString(R.string.sure_sign_sprint));
                holder.ok_btn.setText(bContext.getString(R.string.sign_));
            }  else{
                holder.title.setText(bContext.getString(R.string.revoke_signature));
                holder.description.setText(bContext.getString(R.string.sure_revoke_signature));
                holder.ok_btn.setText(bContext.getString(R.string.revoke));

            }


        }




    }
}
