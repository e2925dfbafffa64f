/*
 * Shows a list of sprint-plan deliverables as RecyclerView rows, choosing a large or short card
 * layout for the whole adapter at construction. onCreateViewHolder inflates the chosen layout, the
 * ViewHolder looks up its views once, and onBindViewHolder fills them from the deliverable at that
 * position, colours the status badge and toggles the stage, platform and bug indicators. Tapping
 * the requirement title opens a requirement-detail bottom sheet wired to the caller's Handler and
 * project, and tapping the card starts DeliverableDetailActivity for a result. The adapter keeps
 * the caller's list object itself, so AddAll and RemoveAll change the same list the caller passed
 * in and then trigger a full rebind.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.deliverables.DeliverableDetailActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.RequirementDetailFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;

import java.util.List;

/**
 * Every row uses the same layout, picked by isLargeView, and every binding reads from
 * mDeliverables by adapter position.
 */
public class AllProjectSprintsPlanDeliverablesAdapter extends RecyclerView.Adapter<AllProjectSprintsPlanDeliverablesAdapter.ViewHolder> {

    private static String LOG_TAG = "ProjectsAdapter";
    /**
     * The list reference from the constructor is stored as is, so changes made through AddAll or
     * RemoveAll are visible to the caller and the reverse.
     */
    private List<MyDeliverablesDAO> mDeliverables;
    /**
     * The Activity this adapter was constructed with.
     */
    private Activity context;
    String searched_text="";
    InputMethodManager imm = null;
    ProjectsDAO mProject;
    ProjectsSprintDAO mSprint;
    /**
     * Decides both which card layout is inflated and which rules govern the stage and platform
     * indicators during binding.
     */
    boolean isLargeView=false;
    /**
     * Overwritten on each onCreateViewHolder call, so it only refers to the row created most
     * recently, as does parent_p.
     */
    View view=null;
    ViewGroup parent_p=null;

    /**
     * Target for the requirement bottom sheet and the menu actions; the menu code checks it for
     * null before sending.
     */
    Handler mHandler;
    public AllProjectSprintsPlanDeliverablesAdapter(List<MyDeliverablesDAO> projects, Activity context,
                                                    String searched_text, ProjectsDAO mProject, Handler mHandler, ProjectsSprintDAO mSprint, boolean isLargeView){
        this.mDeliverables = projects;
        this.context = context;
        this.searched_text=searched_text;
        // The input-method service is looked up once here so the card click can hide the soft
        // keyboard without a new lookup each time.
        imm = (InputMethodManager)context.getSystemService(context.INPUT_METHOD_SERVICE);
        this.mProject=mProject;
        this.mSprint=mSprint;
        this.mHandler=mHandler;
        this.isLargeView=isLargeView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Runs once per created holder; recycled holders keep the layout they were inflated with,
        // which is consistent because isLargeView never changes after construction.
        if(isLargeView)
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_sprint_project_plan_deliverable_card, parent, false);
        else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_my_sprint_project_plan_deliverable_card_short, parent, false);
        parent_p=parent;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Writes the bind-time position into the data item, so the item records where it was last
        // shown.
        mDeliverables.get(position).setPosition(position);
        // Each try block below swallows its own exceptions, so a failure in one group, such as a
        // null title, leaves the rest of the row to be filled by the later blocks.
        try {
            // The title goes through toSubStr with 100, while platform and stage names further
            // down use 15.
            holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mDeliverables.get(position).getRequirementTitle(), 100));

            holder.projectRequirementName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RequirementDetailFragmentBottomSheet mDialog = new RequirementDetailFragmentBottomSheet(context);
                    // The bottom sheet receives the adapter's Handler and project plus the
                    // requirement id of the item at the captured position.
                    mDialog.SetHandler(mHandler, mProject,  mDeliverables.get(position).getRequirementId());
                    mDialog.show();
                }
            });

            // The row id is the deliverable id prefixed with "DV"; for deliverable id 42 the text
            // becomes "DV42".
            String dDisplay = "DV" + mDeliverables.get(position).getDeliverableId();
            holder.d_id.setText(dDisplay);
        } catch (Exception ex) {

        }
        try {
                // Visibility is set in both branches because holders are recycled, and a row
                // without open bugs would otherwise keep the icon from an earlier row.
                if (mDeliverables.get(position).isHasOpenBugs()) {
                    holder.hasbug.setVisibility(View.VISIBLE);
                } else {
                    holder.hasbug.setVisibility(View.GONE);
                }

        } catch (Exception ex) {

        }
        try {

            holder.tv_status.setText(mDeliverables.get(position).getDeliverableStatus());
            // The percentage is shown with a trailing percent sign, so a value of 75 displays as
            // "75%".
            holder.percentage.setText(mDeliverables.get(position).getPercentage() + "%");
            holder.plateform_name.setText(ProjectsShared.getInstance().toSubStr(mDeliverables.get(position).getPlatformName(),15));
            holder.stage_name.setText(ProjectsShared.getInstance().toSubStr(mDeliverables.get(position).getStageName(),15));

            if (isLargeView) {
                // In the large layout an indicator appears only when the project exists, the
                // matching feature is enabled and the name is not exactly "Default"; the
                // comparison is case-sensitive, so "default" still shows it. A null stage or
                // platform name throws here, and the catch then also skips the status colouring
                // below.
                if(mProject!=null &&  mProject.isStagesEnabled() && !mDeliverables.get(position).getStageName().equals("Default")){
                    holder.isdefault_stage.setVisibility(View.VISIBLE);
                }else{
                    holder.isdefault_stage.setVisibility(View.GONE);
                }
                if(mProject!=null && mProject.isPlatformsEnabled()  && !mDeliverables.get(position).getPlatformName().equals("Default")) {
                    holder.isdefault_plateform.setVisibility(View.VISIBLE);
                }else{
                    holder.isdefault_plateform.setVisibility(View.GONE);
                }
            }else{

                // The short layout always shows both indicators and instead hides the whole bottom
                // strip and separator.
                holder.isdefault_stage.setVisibility(View.VISIBLE);
                holder.isdefault_plateform.setVisibility(View.VISIBLE);
                // Here the comparison ignores case: stage "DEFAULT" with platform "Default" hides
                // the strip, while stage "Default" with platform "Web" keeps it visible.
                if(mDeliverables.get(position).getStageName().toLowerCase().equals("default") &&
                        mDeliverables.get(position).getPlatformName().toLowerCase().equals("default")){
                    holder.short_view_bottom.setVisibility(View.GONE);
                    holder.line_sep.setVisibility(View.GONE);
                }else{
                    holder.short_view_bottom.setVisibility(View.VISIBLE);
                    holder.line_sep.setVisibility(View.VISIBLE);
                }
            }
            // Only these four statuses set a colour. Any other status (for example "Replanned" or
            // "Cancelled") restores the layout's original text colour and clears the tint. A null status
            // makes the String switch throw, and the surrounding catch absorbs it.
            switch (mDeliverables.get(position).getDeliverableStatus()){
                case "New":
                    holder.tv_status.setTextColor(Color.parseColor("#aaadb8"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Done":
                    holder.tv_status.setTextColor(Color.parseColor("#a0da6c"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#a0da6c"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Missed":
                    holder.tv_status.setTextColor(Color.parseColor("#e21b24"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);
                    break;

                case "Planned":
                    holder.tv_status.setTextColor(Color.parseColor("#00aeef"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#00aeef"), PorterDuff.Mode.SRC_IN);
                    break;
                default:
                    holder.tv_status.setTextColor(holder.defaultStatusColors);
                    holder.tv_status.getBackground().clearColorFilter();
                    break;

            }
        } catch (Exception ex) {

        }
        // This call and the lines after it run outside any try block, so an exception here is not
        // absorbed like those above.
        ProjectsShared.getInstance().SetUpRollUp(mDeliverables.get(position).getRolledUpAE(),holder.act_status, mDeliverables.get(position).getRolledUpPE(),  holder.planned_status);

        // The drawable is replaced on every bind, whatever the layout declares for this view.
        holder.menu_3_dots.setImageDrawable(context.getResources().getDrawable(R.drawable.arrow_img));
        // For the language code "ar" the arrow is turned 180 degrees so it points the other way in
        // that layout direction.
        if(ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")){
            holder.menu_3_dots.setRotation(180f);
        }

        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // The detail screen receives three serialized extras: the project, a
                    // requirement object, and the deliverable item itself.
                    Intent intent  = new Intent(context, DeliverableDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);

                // A fresh requirement object is built holding only the requirement id and title
                // taken from the deliverable.
                ProjectsRequirementsDAO mRD = new ProjectsRequirementsDAO();

                    mRD.setRequirementId(mDeliverables.get(position).getRequirementId());
                    mRD.setTitle(mDeliverables.get(position).getRequirementTitle());
                    bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRD);

                    bundle.putSerializable(MyDeliverablesDAO.BUNDLE_KEY,  mDeliverables.get(position));

                    intent.putExtras(bundle);
                    // Started with request code 1, so the result comes back to this Activity's
                    // onActivityResult.
                    context.startActivityForResult(intent,1);
                    // getCurrentFocus can return null when nothing has focus, hence the check
                    // before hiding the keyboard.
                    View view = context.getCurrentFocus();
                    if(view!=null){
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }


            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView's default, which returns NO_ID, so rows have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The default gives every row view type 0; layout variation comes from isLargeView
        // instead.
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return mDeliverables.size();
    }

    /**
     * Rebinds every visible row, which is what makes list changes appear.
     */
    public void RefreshList(){
        notifyDataSetChanged();
    }
    public List<MyDeliverablesDAO> getAllItemList(){
        return mDeliverables;
    }

    /**
     * Nothing happens when the adapter holds no list; otherwise the new items go to the end of the
     * shared list before the rebind.
     */
    public void AddAll(List<MyDeliverablesDAO> mList) {
        if(mDeliverables!=null) {
            mDeliverables.addAll(mList);
            RefreshList();
        }
    }

    /**
     * Sets an action string and the from-menu flag on the chosen item; most actions then post the
     * item to the Handler as Message.obj, while remove and delete first open a confirmation bottom
     * sheet that receives the Handler and the item.
     */
    private void ShowMenu(View view, MyDeliverablesDAO mSelected) {

        PopupMenu popup = new PopupMenu(context, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                int itemId = menuItem.getItemId();
                if (itemId == R.id.commit_new) {
                    // The Handler tells the actions apart by the string stored on the item, since
                    // every message carries only the item in obj.
                    mSelected.setUserActions("new");
                    mSelected.setFromMenu(true);
                    if(mHandler!=null){
                        Message mMessage=new Message();
                        mMessage.obj=mSelected;
                        mHandler.sendMessage(mMessage);
                    }
                } else if (itemId == R.id.commit_to_sprint) {
                    mSelected.setUserActions("commit");
                    mSelected.setFromMenu(true);

                    if(mHandler!=null){
                        Message mMessage=new Message();
                        mMessage.obj=mSelected;
                        mHandler.sendMessage(mMessage);
                    }
                } else if (itemId == R.id.commit_to_other_sprint) {
                    mSelected.setUserActions("commit_to_other_sprint");
                    mSelected.setFromMenu(true);

                    if(mHandler!=null){
                        Message mMessage=new Message();
                        mMessage.obj=mSelected;
                        mHandler.sendMessage(mMessage);
                    }
                } else if (itemId == R.id.action_remove) {
                    mSelected.setUserActions("remove");
                    mSelected.setFromMenu(true);
                    // Remove and delete reach the Handler only through the confirmation sheet,
                    // which gets the title, prompt, "deliverable" label and button texts from
                    // string resources.
                    ConfirmDeleteFragmentBottomSheet mDialog =
                            new ConfirmDeleteFragmentBottomSheet(context);
                    mDialog.SetHandler(mHandler, context.getString(R.string.remove), context.getString(R.string.are_you_sure_to_remove), "deliverable",
                            context.getString(R.string.remove),context.getString(R.string.cancel),mSelected);
                    mDialog.show();
                } else if (itemId == R.id.action_delete) {
                    mSelected.setUserActions("delete");
                    mSelected.setFromMenu(true);
                    ConfirmDeleteFragmentBottomSheet mDialog =
                            new ConfirmDeleteFragmentBottomSheet(context);
                    mDialog.SetHandler(mHandler, context.getString(R.string.delete_), context.getString(R.string.are_you_sure_to_delete), "deliverable",
                            context.getString(R.string.delete_),context.getString(R.string.cancel),mSelected);
                    mDialog.show();
                } else if (itemId == R.id.mark_as_done) {
                    mSelected.setUserActions("done");
                    mSelected.setFromMenu(true);

                    if(mHandler!=null){
                        Message mMessage=new Message();
                        mMessage.obj=mSelected;
                        mHandler.sendMessage(mMessage);
                    }
                } else if (itemId == R.id.mark_as_missed) {
                    mSelected.setUserActions("missed");
                    mSelected.setFromMenu(true);

                    if(mHandler!=null){
                        Message mMessage=new Message();
                        mMessage.obj=mSelected;
                        mHandler.sendMessage(mMessage);
                    }
                }else if (itemId == R.id.mark_as_plan) {
                    mSelected.setUserActions("plan");
                    mSelected.setFromMenu(true);

                    if(mHandler!=null){
                        Message mMessage=new Message();
                        mMessage.obj=mSelected;
                        mHandler.sendMessage(mMessage);
                    }
                } else if (itemId == R.id.mark_as_replan) {
                    // Replan sends the same action string as commit_to_other_sprint, so the
                    // Handler cannot tell the two apart.
                    mSelected.setUserActions("commit_to_other_sprint");
                    mSelected.setFromMenu(true);

                    if(mHandler!=null){
                        Message mMessage=new Message();
                        mMessage.obj=mSelected;
                        mHandler.sendMessage(mMessage);
                    }
                }else if (itemId == R.id.action_cancel) {
                    mSelected.setUserActions("cancel");
                    mSelected.setFromMenu(true);

                    if(mHandler!=null){
                        Message mMessage=new Message();
                        mMessage.obj=mSelected;
                        mHandler.sendMessage(mMessage);
                    }
                }
                // Returning false tells PopupMenu that the click was not consumed here.
                return false;
            }
        });
        // Inflation must come before the findItem lookups below, since the menu is empty until
        // then.
        popup.inflate(R.menu.project_deliverables_menu);

        // The status is lowercased before comparison, so "Done" and "DONE" both match "done"; a
        // null status throws here. These branches only make items visible, so which items start
        // visible is set by the menu resource.
        if(mSelected.getDeliverableStatus().toLowerCase().equals("new")){
            if(popup.getMenu().findItem(R.id.commit_to_sprint)!=null)
                popup.getMenu().findItem(R.id.commit_to_sprint).setVisible(true);
            if(popup.getMenu().findItem(R.id.action_cancel)!=null)
                popup.getMenu().findItem(R.id.action_cancel).setVisible(true);
            if(popup.getMenu().findItem(R.id.action_delete)!=null)
                popup.getMenu().findItem(R.id.action_delete).setVisible(true);
        }else if(mSelected.getDeliverableStatus().toLowerCase().equals("done")){
            if(popup.getMenu().findItem(R.id.mark_as_replan)!=null)
                popup.getMenu().findItem(R.id.mark_as_replan).setVisible(true);
            if(popup.getMenu().findItem(R.id.mark_as_missed)!=null)
                popup.getMenu().findItem(R.id.mark_as_missed).setVisible(true);
            if(popup.getMenu().findItem(R.id.action_remove)!=null)
                popup.getMenu().findItem(R.id.action_remove).setVisible(true);
        }else if(mSelected.getDeliverableStatus().toLowerCase().equals("missed")){
            if(popup.getMenu().findItem(R.id.mark_as_replan)!=null)
                popup.getMenu().findItem(R.id.mark_as_replan).setVisible(true);
            if(popup.getMenu().findItem(R.id.mark_as_done)!=null)
                popup.getMenu().findItem(R.id.mark_as_done).setVisible(true);
            if(popup.getMenu().findItem(R.id.action_remove)!=null)
                popup.getMenu().findItem(R.id.action_remove).setVisible(true);
        }else if(mSelected.getDeliverableStatus().toLowerCase().equals("planned")){
            if(popup.getMenu().findItem(R.id.mark_as_done)!=null)
                popup.getMenu().findItem(R.id.mark_as_done).setVisible(true);
            if(popup.getMenu().findItem(R.id.mark_as_missed)!=null)
                popup.getMenu().findItem(R.id.mark_as_missed).setVisible(true);
            if(popup.getMenu().findItem(R.id.commit_to_other_sprint)!=null)
                popup.getMenu().findItem(R.id.commit_to_other_sprint).setVisible(true);
            if(popup.getMenu().findItem(R.id.action_remove)!=null)
                popup.getMenu().findItem(R.id.action_remove).setVisible(true);
        }else if(mSelected.getDeliverableStatus().toLowerCase().equals("replanned")){

        }else if(mSelected.getDeliverableStatus().toLowerCase().equals("deleted")){

        }else if(mSelected.getDeliverableStatus().toLowerCase().equals("cancelled")){
            if(popup.getMenu().findItem(R.id.commit_new)!=null)
                popup.getMenu().findItem(R.id.commit_new).setVisible(true);
            if(popup.getMenu().findItem(R.id.action_delete)!=null)
                popup.getMenu().findItem(R.id.action_delete).setVisible(true);
        }

        popup.show();
    }
    /**
     * Skips both the removal and the rebind when either list is null or empty; removeAll matches
     * elements using MyDeliverablesDAO's equals.
     */
    public void RemoveAll(List<MyDeliverablesDAO> incoming_tickets) {
        if(incoming_tickets!=null && incoming_tickets.size()>0 && mDeliverables!=null && mDeliverables.size()>0) {
            mDeliverables.removeAll(incoming_tickets);
            notifyDataSetChanged();
        }
    }

    public int getItemsCount() {
        return 0;
    }

    /**
     * Caches every child view once per inflated row so binding does not search the view tree
     * again; an id missing from the inflated layout yields null, and the binding code then relies
     * on its catch blocks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout short_view_bottom,isdefault_stage,isdefault_plateform;
        ImageView hasbug,menu_3_dots;
        TextView projectRequirementName,percentage,tv_status,plateform_name,stage_name,planned_status,act_status,d_id;
        LinearLayout cvProjectCard;
        View line_sep;
        ColorStateList defaultStatusColors;
        public ViewHolder(View itemView) {
            super(itemView);
            line_sep=(View) itemView.findViewById(R.id.line_sep);
            short_view_bottom=(LinearLayout) itemView.findViewById(R.id.short_view_bottom);
            hasbug=(ImageView) itemView.findViewById(R.id.hasbug);
            planned_status=(TextView) itemView.findViewById(R.id.planned_status);
            act_status=(TextView) itemView.findViewById(R.id.act_status);
            menu_3_dots=(ImageView) itemView.findViewById(R.id.menu_3_dots);
            percentage=(TextView) itemView.findViewById(R.id.percentage);
            cvProjectCard=(LinearLayout) itemView.findViewById(R.id.cvProjectCard);
            projectRequirementName=(TextView) itemView.findViewById(R.id.projectRequirementName);
            stage_name=(TextView) itemView.findViewById(R.id.stage_name);
            plateform_name=(TextView) itemView.findViewById(R.id.plateform_name);
            tv_status= (TextView) itemView.findViewById(R.id.tv_status);
            // The layout's original status colours are captured before any binding changes them,
            // so the default case of the status switch can restore them on a recycled row; this
            // stays null when the layout has no tv_status.
            defaultStatusColors = tv_status != null ? tv_status.getTextColors() : null;
            isdefault_plateform=(LinearLayout) itemView.findViewById(R.id.isdefault_plateform);
            isdefault_stage=(LinearLayout) itemView.findViewById(R.id.isdefault_stage);
            d_id=(TextView) itemView.findViewById(R.id.d_id);
        }
    }
}
