/*
 * Binds deliverable rows into a RecyclerView in one of two shapes: a flat list of deliverable
 * cards, or, when isGroupView is set, group rows that each host a nested instance of this adapter
 * for their child deliverables. As group rows bind, the group adapter records those nested
 * adapters in allAdapters, and its bulk methods for selection, owner, status and removal walk that
 * list instead of its own rows. User actions go out through the shared Handler: message.obj
 * carries either an Integer selection count or a MyDeliverablesDAO whose userActions string names
 * the chosen action. Tapping a flat card opens DeliverableDetailActivity.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.deliverables;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.deliverables.DeliverableDetailActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.menu.IconMenuAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.menu.IconPowerMenuItem;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableOwnerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Three switches shape behaviour. isGroupView makes rows expandable groups. A row's
 * selectionAvailable flag turns on multi-select checkboxes. A non-empty type_selection turns on
 * single-pick mode, where a tap marks one row through setSelectedForSelection. Nested instances
 * are built fresh on every bind of a group row that has children.
 */
public class ProjectsDeliverablesFromRequirementAdapter extends RecyclerView.Adapter<ProjectsDeliverablesFromRequirementAdapter.ViewHolder> {
    private static String LOG_TAG="ProjectsAdapter";
    /**
     * The caller's list, held by reference: AddAll, RemoveAll and the status methods change it in
     * place. getAllItemList hands out this same list, and the group adapter compares these
     * references by identity.
     */
    private List<MyDeliverablesDAO> mDeliverables;
    /**
     * Set from the Activity passed to the constructor. Nested adapters receive the same Activity,
     * and ViewHolder reads it to build its LayoutManager.
     */
    private Activity context;
    /**
     * Search text for the key highlight in onBindViewHolder. Its length() is read there, so it
     * must be non-null. Nested adapters get an empty string, which shows the plain key.
     */
    String searched_text;
    InputMethodManager imm = null;
    /**
     * Receives every outward event from this adapter and from its nested adapters, which get the
     * same Handler. message.obj is either an Integer count from the selection methods or a
     * MyDeliverablesDAO from taps and menus, so the receiver has to check its type.
     */
    Handler mHandler;
    ProjectsDAO mProject;
    /**
     * When this requirement has any signing users, rows hide the sprint arrow and make the
     * three-dot menu invisible. A null requirement skips those checks.
     */
    ProjectsRequirementsDAO mRequirement;
    /**
     * Layout choice in onCreateViewHolder: only isGroupView with isExpanedView false inflates the
     * group row layout; every other combination inflates the requirement backlog card. Nested
     * adapters are built with true here and false for isGroupView.
     */
    boolean isExpanedView=false;
    /**
     * Group mode: rows are groups that expand on tap, and the bulk methods act on the nested
     * adapters in allAdapters rather than on these rows.
     */
    boolean isGroupView=false;
    /**
     * Kept as a field so the click listener built in ShowMenu_ can dismiss its own menu; each
     * ShowMenu_ call replaces it.
     */
    CustomPowerMenu iconMenu=null;
    /**
     * Filled only in group view, as group rows with a child list are bound. A group that has never
     * been bound, or whose children are not yet loaded, is therefore missing from every group-wide
     * count and update.
     */
    List<ProjectsDeliverablesFromRequirementAdapter> allAdapters=null;
    // The group adapter that hosts this nested adapter, or null.
    ProjectsDeliverablesFromRequirementAdapter parentAdapter=null;

    /**
     * Any non-empty value turns on single-pick mode: card taps call ResetAllSelection, the
     * three-dot menu goes invisible, the name row replaces the header, and the picked row gets the
     * selected background.
     */
    String type_selection=null;
    /**
     * A deliverable to show as already picked. At bind time, rows with the same deliverable id get
     * the selected background and setSelectedForSelection(true). Nested adapters receive the same
     * value.
     */
    MyDeliverablesDAO mSelected;

    /**
     * Stores the arguments as given and starts allAdapters empty. The InputMethodManager is
     * fetched here from the Activity, so context must be non-null.
     */
    public ProjectsDeliverablesFromRequirementAdapter(List<MyDeliverablesDAO> itemList, Activity context, String searched_text, ProjectsDAO mProject, Handler mHandler, boolean isExpanedView, boolean isGroupView, ProjectsRequirementsDAO mRequirement,String type_selection,MyDeliverablesDAO mSelected) {
        this.mDeliverables = itemList;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mProject=mProject;
        this.mRequirement=mRequirement;
        this.mHandler=mHandler;
        this.isExpanedView=isExpanedView;
        this.isGroupView=isGroupView;
        this.type_selection=type_selection;
        this.mSelected=mSelected;
        if(allAdapters!=null){
            allAdapters.clear();
            allAdapters=null;
        }
        allAdapters=new ArrayList<>();

    }

    @NonNull
    @Override
    public ProjectsDeliverablesFromRequirementAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View layoutView = null;
        if (isExpanedView) {
            layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_card_requirement_backlog, parent, false);
        } else {
            if(isGroupView){
                 layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_card_baklog_groups, parent, false);
            }else{
                layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_card_requirement_backlog, parent, false);
            }
        }
        ViewHolder viewHolder = new ViewHolder(layoutView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectsDeliverablesFromRequirementAdapter.ViewHolder holder, final int position) {

        // Cancelled rows are hidden only in multi-select mode, and only in a flat or nested list.
        // Outside selection mode the card is forced visible again, because a recycled holder keeps
        // the visibility of its last row.
        if(mDeliverables.get(position).isSelectionAvailable()){
            if(!isGroupView) {
                if (mDeliverables.get(position).getDeliverableStatus().equals("Cancelled")) {
                    holder.cardView.setVisibility(View.GONE);
                } else {
                    holder.cardView.setVisibility(View.VISIBLE);
                }
            }

        }else{
            holder.cardView.setVisibility(View.VISIBLE);
        }
        // header
        try{
            // Resets the header views before the later checks decide otherwise. The sprint arrow
            // starts hidden and is shown only by the change_assign_sprint check below.
            holder.requirement_row.setVisibility(View.VISIBLE);
            holder.requirement_name_row.setVisibility(View.GONE);
            holder.commit_to_sprint_arrow.setVisibility(View.GONE);
        }catch(Exception e){}



        if (mDeliverables.get(position).getTitle() != null) {
            // Titles over 50 characters start collapsed to ProjectsShared.toSubStr(title, 20), and
            // the view's tag records the state: "col" for collapsed, "exp" for expanded. Each tap
            // on the name flips both the text and the tag. Shorter titles clear the tag, so a
            // listener left by a recycled row finds null and does nothing.
            if (mDeliverables.get(position).getTitle().length() > 50) {
                holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mDeliverables.get(position).getTitle(), 20));
                holder.projectRequirementName.setTag("col");
                holder.projectRequirementName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String current_color=(String)holder.projectRequirementName.getTag();
                        if(current_color!=null) {
                            if (current_color.equals("col")) {
                                holder.projectRequirementName.setTag("exp");
                                holder.projectRequirementName.setText(mDeliverables.get(position).getTitle());
                            } else if (current_color.equals("exp")) {
                                holder.projectRequirementName.setTag("col");
                                holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mDeliverables.get(position).getTitle(), 20));
                            }
                        }

                    }
                });
            } else {
                holder.projectRequirementName.setText(mDeliverables.get(position).getTitle());
                holder.projectRequirementName.setTag(null);
            }
        }
        try {
            if(mDeliverables.get(position).isHasOpenBugs()){
                holder.hasbug.setVisibility(View.VISIBLE);
            }else{
                holder.hasbug.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        try {
                // Multi-select mode swaps the three-dot menu for the checkbox. Otherwise the menu
                // is INVISIBLE (it keeps its space) when the requirement has signing users,
                // VISIBLE when it has none, and left untouched in group view.
                if(mDeliverables.get(position).isSelectionAvailable()){
                    holder.image_checkbox.setVisibility(View.VISIBLE);
                    holder.menu_3_dots.setVisibility(View.GONE);
                }else{
                    if(!isGroupView) {
                        if (mRequirement != null && mRequirement.getSignedByUsers().size() > 0) {
                            holder.menu_3_dots.setVisibility(View.INVISIBLE);
                        } else {
                            holder.menu_3_dots.setVisibility(View.VISIBLE);
                        }
                    }
                    holder.image_checkbox.setVisibility(View.GONE);
                }



            // The background follows the multi-select flag here. The picker-mode and mSelected
            // steps further down may set the selected background again.
            if(mDeliverables.get(position).isSelected()){
                holder.image_checkbox.setChecked(true);
                holder.cvProjectCard.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
            }else{
                holder.image_checkbox.setChecked(false);
                holder.cvProjectCard.setBackgroundDrawable(null);
            }

            // Replaces the title text set above with the deliverable key; for example, id 42 gives
            // "DV42". With a search active, the key goes through getSearchedTextHighlight together
            // with the search text.
            String key="DV"+mDeliverables.get(position).getDeliverableId();
            if(searched_text.length()>0){
                holder.projectRequirementName.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text,  key));
            }else{
                holder.projectRequirementName.setText( key);
            }
            // Stage and platform badges appear only when the project enables that feature and the
            // row's value is not "Default". A null project hides both.
            if(mProject!=null && mProject.isStagesEnabled() && !mDeliverables.get(position).getStageName().equals("Default")){
                holder.isdefault_stage.setVisibility(View.VISIBLE);
            }else{
                holder.isdefault_stage.setVisibility(View.GONE);

            }
            if(mProject!=null && mProject.isPlatformsEnabled() && !mDeliverables.get(position).getPlatformName().equals("Default")){
                holder.isdefault_plateform.setVisibility(View.VISIBLE);
            }else{
                holder.isdefault_plateform.setVisibility(View.GONE);

            }
            holder.plateform_name.setText(mDeliverables.get(position).getPlatformName());
            holder.stage_name.setText(mDeliverables.get(position).getStageName());
            holder.percentage.setText( mDeliverables.get(position).getPercentage()+"%");

            // The sprint name is written only for a sprint id above zero with a non-empty name.
            // Otherwise requirement_title keeps what the layout or a recycled row left in it.
            if(mDeliverables.get(position).getSprintId()>0 && mDeliverables.get(position).getSprintName()!=null && mDeliverables.get(position).getSprintName().length()>0){
                holder.requirement_title.setText(mDeliverables.get(position).getSprintName());
            }
            // With change_assign_sprint access and an unsigned requirement, the arrow appears and
            // tapping the header opens ShowMenu_, except for Cancelled rows, where the tap does
            // nothing. A signed requirement makes the arrow invisible and removes the header
            // listener.
            if(ProjectsShared.getInstance().UserHasProjectAccess(mProject,"change_assign_sprint")){
                if(mRequirement!=null && mRequirement.getSignedByUsers().size()==0) {
                    holder.commit_to_sprint_arrow.setVisibility(View.VISIBLE);
                    holder.requirement_row.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(mDeliverables.get(position).getDeliverableStatus().equals("Cancelled")) {

                            }else {
                                ShowMenu_(v, mDeliverables.get(position));
                            }
                        }
                    });
                }else{
                    holder.commit_to_sprint_arrow.setVisibility(View.INVISIBLE);
                    holder.requirement_row.setOnClickListener(null);
                }
            }


            // status
            holder.tv_status.setText(mDeliverables.get(position).getDeliverableStatus());

            // Colours the status text and tints its background by exact status string. New and
            // Replanned share one grey, Missed and Cancelled share one red, and Cancelled also
            // hides the sprint arrow. Any other status keeps the colours from the holder's
            // previous row.
            switch (mDeliverables.get(position).getDeliverableStatus()) {
                case "New":
                    holder.tv_status.setTextColor(Color.parseColor("#aaadb8"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);

                    break;
                case "Planned":
                    holder.tv_status.setTextColor(Color.parseColor("#00aeef"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#00aeef"), PorterDuff.Mode.SRC_IN);

                    break;
                case "Done":
                    holder.tv_status.setTextColor(Color.parseColor("#a0da6c"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#a0da6c"), PorterDuff.Mode.SRC_IN);

                    break;
                case "Closed":
                    holder.tv_status.setTextColor(Color.parseColor("#f35d5d"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#f35d5d"), PorterDuff.Mode.SRC_IN);

                    break;
                case "Missed":
                    holder.tv_status.setTextColor(Color.parseColor("#e21b24"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);

                    break;

                case "Cancelled":
                    holder.tv_status.setTextColor(Color.parseColor("#e21b24"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);
                    holder.commit_to_sprint_arrow.setVisibility(View.GONE);
                    break;
                case "Replanned":
                    holder.tv_status.setTextColor(Color.parseColor("#aaadb8"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);

                    break;

                default:
                    break;
            }



            // SetUpRollUp fills act_status and planned_status from the rolled-up actual and
            // planned values. It is called again after this try block, so the roll-up is still
            // shown when a step in the block throws.
            ProjectsShared.getInstance().SetUpRollUp(mDeliverables.get(position).getRolledUpAE(),holder.act_status,mDeliverables.get(position).getRolledUpPE(),holder.planned_status);
            // checkbox click
            holder.image_checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips this row's selected flag, then reports the new count through the
                    // handler as an Integer in message.obj. A nested adapter sends the total over
                    // all groups of its parent adapter.
                    if(mDeliverables.get(position).isSelected()){
                        mDeliverables.get(position).setSelected(false);
                    }else {
                        mDeliverables.get(position).setSelected(true);
                    }
                    if(mHandler!=null) {
                        Message message = new Message();
                        message.obj = parentAdapter!=null ? parentAdapter.GetAllSelectedCount() : GetAllSelectedCount();
                        mHandler.sendMessage(message);
                    }
                    // Rebinds this adapter's rows so the checkbox and background follow the new
                    // flag.
                    RefreshList();
                }
            });


        } catch (
                Exception e) {

        }


        ProjectsShared.getInstance().SetUpRollUp(mDeliverables.get(position).getRolledUpAE(),holder.act_status,mDeliverables.get(position).getRolledUpPE(),holder.planned_status);
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picker mode takes precedence: any card tap makes this row the single pick.
                // Otherwise, in multi-select mode the card tap is ignored and only the checkbox
                // changes selection.
                if(type_selection!=null  && type_selection.length()>0){
                    ResetAllSelection(mDeliverables.get(position));
                }else {
                    try{
                        if(mDeliverables.get(position).isSelectionAvailable()){
                            return;
                        }
                    }catch (Exception error){

                    }

                    // A group tap first flips the expanded flag. If the group's children are not
                    // loaded yet but its count is above zero, the group row itself goes to the
                    // Handler; UpdateProjectlist is the method here that attaches a child list
                    // afterwards. A group that already holds children just expands or collapses.
                    if (isGroupView) {
                        ResetList(mDeliverables.get(position));
                        if (mDeliverables.get(position).getDeliverables() != null && mDeliverables.get(position).getDeliverables().size() > 0) {

                        } else {
                            if (mHandler != null) {
                                if (mDeliverables.get(position).getDeliverableCount() > 0) {
                                    Message message = new Message();
                                    message.obj = mDeliverables.get(position);
                                    mHandler.sendMessage(message);
                                }

                            }

                        }
                    } else {
                        // A flat or nested row opens DeliverableDetailActivity with the project,
                        // requirement and deliverable as serializables. It is started for result
                        // with request code 1 from the adapter's Activity.
                        Intent intent = new Intent(context, DeliverableDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                        bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, mRequirement);
                        bundle.putSerializable(MyDeliverablesDAO.BUNDLE_KEY, (Serializable) mDeliverables.get(position));
                        intent.putExtras(bundle);
                        context.startActivityForResult(intent, 1);

                    }

                    // Hides the soft keyboard for whichever view holds focus, and does nothing
                    // when no view does. Picker-mode taps return before reaching this step.
                    View view = context.getCurrentFocus();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
        });
        // The expand arrow appears only on group rows.
        if(isGroupView) {
            holder.image_group.setVisibility(View.VISIBLE);
        }else{
            holder.image_group.setVisibility(View.GONE);
        }
        // Each bind of a row with children builds a fresh nested adapter over the child list:
        // expanded layout, no search text, and parentAdapter set so checkbox taps report the
        // group-wide count. The progress bar is hidden once children exist.
        if(mDeliverables.get(position).getDeliverables()!=null && mDeliverables.get(position).getDeliverables().size()>0){
            holder.projectAdapter=new ProjectsDeliverablesFromRequirementAdapter(mDeliverables.get(position).getDeliverables(),context,"",mProject,mHandler,true,false,mRequirement,type_selection,mSelected);
            holder.projectAdapter.parentAdapter=this;
            holder.project_list.setAdapter(holder.projectAdapter);
            holder.progressbar.setVisibility(View.GONE);
            if(isGroupView) {
                // Rebinding the same group builds a new nested adapter over the same list, so the
                // old entry is dropped by list identity before the new one is added. Without this,
                // group-wide counts would include that group twice; binding group A twice still
                // leaves a single entry for A's list.
                try {
                    if (allAdapters != null) {
                        Iterator<ProjectsDeliverablesFromRequirementAdapter> it = allAdapters.iterator();
                        while (it.hasNext()) {
                            if (it.next().getAllItemList() == holder.projectAdapter.getAllItemList()) {
                                it.remove();
                            }
                        }
                        allAdapters.add(holder.projectAdapter);
                    }
                } catch (Exception e) {
                }
            }
        }else{
            // A row without children clears the nested list, so a recycled holder does not keep
            // showing another group's children.
            holder.projectAdapter=null;
            holder.project_list.setAdapter(null);
        }
        // The rotation marks the state: 90 when expanded, 270 when collapsed, matching the 270 set
        // when the holder is created.
        if(mDeliverables.get(position).isExpanded()){
            holder.projects_list_view.setVisibility(View.VISIBLE);
            holder.image_group.setRotation(90);
        }else{
            holder.projects_list_view.setVisibility(View.GONE);
            holder.image_group.setRotation(270);
        }
        try {
            // Shows the row's own count, e.g. "(5)". The count can be above zero before any child
            // list has been loaded.
            holder.count.setText("(" + mDeliverables.get(position).getDeliverableCount() + ")");
        }catch (Exception e){}



        try{

            // The header row is hidden in multi-select mode, overriding the VISIBLE set at the top
            // of this method.
            if(mDeliverables.get(position).isSelectionAvailable()){
                holder.requirement_row.setVisibility(View.GONE);
            }else{
                holder.requirement_row.setVisibility(View.VISIBLE);
            }
        }catch (Exception e){}
        try{

                // Without req_del_commit access the arrow is hidden, and Replanned rows also lose
                // the menu and checkbox. The status check here ignores case, unlike the switch
                // above.
                if(!ProjectsShared.getInstance().UserHasProjectAccess(mProject,"req_del_commit")){
                    holder.commit_to_sprint_arrow.setVisibility(View.GONE);
                    if(mDeliverables.get(position).getDeliverableStatus().toLowerCase().equals("replanned")){
                        holder.menu_3_dots.setVisibility(View.INVISIBLE);
                        holder.image_checkbox.setVisibility(View.GONE);
                    }
                }
        }catch (Exception e){}

        // The three-dot menu opens only with change_assign_sprint access; without it the tap does
        // nothing.
        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(ProjectsShared.getInstance().UserHasProjectAccess(mProject,"change_assign_sprint")) {
                    ShowMenu(v, mDeliverables.get(position));
                }
            }
        });
        // Picker mode is applied late so it overrides the menu and header settings above. The name
        // row replaces the header, and the background follows isSelectedForSelection instead of
        // the multi-select flag.
        if(type_selection!=null  && type_selection.length()>0){
            holder.menu_3_dots.setVisibility(View.INVISIBLE);
            try {
                holder.requirement_row.setVisibility(View.GONE);
                holder.requirement_name_row.setVisibility(View.VISIBLE);
            }catch (Exception e){}
            try {
                if (mDeliverables.get(position).isSelectedForSelection()) {
                    holder.cvProjectCard.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
                } else {
                    holder.cvProjectCard.setBackgroundDrawable(null);
                }
            }catch(Exception e){

            }
        }
        // A preset pick, matched by deliverable id, also sets the row's pick flag, so
        // ResetAllSelection later clears it like any other pick. This runs on every bind, so a
        // rebound row is marked again.
        if(mSelected!=null && mSelected.getDeliverableId()==mDeliverables.get(position).getDeliverableId()){
            holder.cvProjectCard.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
            mDeliverables.get(position).setSelectedForSelection(true);
        }
        // owner
        try {
            // The owner row shows only when the owner name is non-empty.
            if(mDeliverables.get(position).getOwnerName()!=null && mDeliverables.get(position).getOwnerName().length()>0) {
                holder.owner_row.setVisibility(View.VISIBLE);
                holder.owner_name.setText(mDeliverables.get(position).getOwnerName());
            }else{
                holder.owner_row.setVisibility(View.GONE);
            }
        } catch (Exception e) {}


    }



    /**
     * Counts only this adapter's own rows, which are the group rows in group view; getItemsCount
     * gives the child total.
     */
    @Override
    public int getItemCount() {
        return mDeliverables.size();
    }

    /**
     * In group view this sums the nested adapters in allAdapters: groups with 3 and 4 bound
     * children give 7, and groups never bound with children add nothing. Otherwise it equals
     * getItemCount.
     */
    public int getItemsCount(){
        int count=0;
        if(isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsDeliverablesFromRequirementAdapter adapter : allAdapters) {
                    count = count + adapter.getItemCount();

                }
            }
        }else{
            count=mDeliverables.size();
        }
        return count;
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Rebinds every row. Every state change in this adapter goes through this full rebind, not
     * through per-item notifications.
     */
    public void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. The group adapter compares these references to find the
     * nested adapter that belongs to a group.
     */
    public List<MyDeliverablesDAO> getAllItemList(){
        return mDeliverables;
    }

    /**
     * Appends in place and rebinds. Does nothing when the adapter was built with a null list.
     */
    public void AddAll(List<MyDeliverablesDAO> itemList){
        if(mDeliverables!=null){
            mDeliverables.addAll(itemList);
            RefreshList();
        }
    }

    /**
     * Attaches a loaded child list to the first group row whose getId() equals requirement_id, and
     * sets its expanded flag. A null or empty child list, or an adapter with no rows, leaves
     * everything untouched. When no row matches, the rows are still rebound.
     */
    public void UpdateProjectlist(int requirement_id, List<MyDeliverablesDAO> dList, boolean isExpanded){
        try {
            if (dList != null && dList.size() > 0) {
                if (mDeliverables != null && mDeliverables.size() > 0) {
                    for (MyDeliverablesDAO p : mDeliverables) {
                        if (p.getId() == requirement_id) {
                            p.setDeliverables(dList);
                            p.setExpanded(isExpanded);
                            break;
                        }

                    }
                    RefreshList();
                }
            }
        }catch (Exception error){

        }
    }
    /**
     * Flips the expanded flag of p and rebinds. p is not looked up in the list, and nothing
     * happens when the adapter has no rows.
     */
    public void ResetList(MyDeliverablesDAO p){
        try {
            if (mDeliverables != null && mDeliverables.size() > 0) {

                if (p != null) {
                    if (p.isExpanded()) {
                        p.setExpanded(false);
                    } else {
                        p.setExpanded(true);
                    }
                }


                RefreshList();

            }
        }catch (Exception error){}
    }

    /**
     * Collects rows whose selected flag is set. In group view only children held by nested
     * adapters in allAdapters are checked, never the group rows themselves.
     */
    public List<MyDeliverablesDAO> GetAllSelected() {
        List<MyDeliverablesDAO> items = new ArrayList<>();
        if(isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for(ProjectsDeliverablesFromRequirementAdapter dAdapter : allAdapters) {
                    List<MyDeliverablesDAO> all = dAdapter.getAllItemList();
                    for (MyDeliverablesDAO p: all) {
                        if(p.isSelected()){
                            items.add(p);
                        }
                    }
                }
            }
        }else {
            if (mDeliverables != null && mDeliverables.size() > 0) {
                for (MyDeliverablesDAO p : mDeliverables) {
                    if (p.isSelected()) {
                        items.add(p);
                    }
                }
            }
        }
        return  items;
    }

    /**
     * Sets or clears the selected flag on every row in scope and sends the new count through the
     * Handler as an Integer. In group view the count is summed after all nested adapters are
     * updated, is 0 when none are registered, and only the nested lists are rebound.
     */
    public void SetSelectition(boolean b){
        int count=0;
        if(isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for(ProjectsDeliverablesFromRequirementAdapter dAdapter : allAdapters) {
                    List<MyDeliverablesDAO> all= dAdapter.getAllItemList();
                    for (MyDeliverablesDAO p : all) {
                        p.setSelected(b);
                    }
                    dAdapter.RefreshList();
                }
                for(ProjectsDeliverablesFromRequirementAdapter dAdapter : allAdapters) {
                    count=count+dAdapter.GetAllSelectedCount();
                }
            }
            if (mHandler != null) {
                Message message = new Message();
                message.obj = count;
                mHandler.sendMessage(message);
            }

        }else {
            if (mDeliverables != null && mDeliverables.size() > 0) {
                for (MyDeliverablesDAO p : mDeliverables) {
                    p.setSelected(b);
                }
            }
            if (mHandler != null) {
                Message message = new Message();
                message.obj = GetAllSelectedCount();
                mHandler.sendMessage(message);
            }
            RefreshList();
        }
    }

    /**
     * Same traversal as GetAllSelected, but returns only the size. Checkbox taps and
     * SetSelectition use it for the count they send.
     */
    public int GetAllSelectedCount() {
        List<MyDeliverablesDAO> items = new ArrayList<>();
        if(isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for(ProjectsDeliverablesFromRequirementAdapter dAdapter : allAdapters) {
                    List<MyDeliverablesDAO> all = dAdapter.getAllItemList();
                    for (MyDeliverablesDAO p: all) {
                        if(p.isSelected()){
                            items.add(p);
                        }
                    }
                }
            }
        }else {
            if (mDeliverables != null && mDeliverables.size() > 0) {
                for (MyDeliverablesDAO p : mDeliverables) {
                    if (p.isSelected()) {
                        items.add(p);
                    }
                }
            }
        }
        return  items.size();

    }

    /**
     * Turns multi-select mode on or off for every row in scope. Turning it off also clears each
     * selected flag, while turning it on keeps existing selections. In group view only child rows
     * get the flag, and nothing changes when no nested adapter is registered.
     */
    public void SelectionAvailable(boolean b){
        if(isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for(ProjectsDeliverablesFromRequirementAdapter dAdapter : allAdapters) {
                    List<MyDeliverablesDAO> all= dAdapter.getAllItemList();
                    for (MyDeliverablesDAO p : all) {
                        p.setSelectionAvailable(b);
                        if (!b) {
                            p.setSelected(b);
                        }
                    }
                    dAdapter.RefreshList();
                }
                RefreshList();
            }
        }else {
            if (mDeliverables != null && mDeliverables.size() > 0) {
                for (MyDeliverablesDAO p : mDeliverables) {
                    p.setSelectionAvailable(b);
                    if (!b) {
                        p.setSelected(b);
                    }
                }
                RefreshList();
            }
        }
    }

    /**
     * Builds a PowerMenu of sprint actions from the header row. A row already in a sprint gets
     * Plan, which sends the row with action "commit_to_other_sprint", and Remove sprint, which
     * opens a confirm sheet for "remove". A row with no sprint gets only Plan, sent as "commit".
     * Items are told apart by comparing their titles with the localized strings.
     */
    private void ShowMenu_(View v, MyDeliverablesDAO dileverable) {

        // inflate menu
        if(dileverable.getSprintId()>0) {
            iconMenu = new CustomPowerMenu.Builder<>(context, new IconMenuAdapter())
                    .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(this.context, R.drawable.ic_change_to_sprint_)
                            , context.getString(R.string.plan_)))
                    .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(this.context, R.drawable.ic_remove_sprint_)
                            , context.getString(R.string.remove_sprint)))
                    .setOnMenuItemClickListener(new OnMenuItemClickListener<IconPowerMenuItem>() {
                        @Override
                        public void onItemClick(int position, IconPowerMenuItem item) {
                            if(item.getTitle().equals(context.getString(R.string.plan_))){
                                dileverable.setUserActions("commit_to_other_sprint");
                                dileverable.setFromMenu(true);
                                if(mHandler!=null) {
                                    Message message = new Message();
                                    message.obj = dileverable;
                                    mHandler.sendMessage(message);
                                }
                            }else if(item.getTitle().equals(context.getString(R.string.remove_sprint))){

                                dileverable.setUserActions("remove");
                                dileverable.setFromMenu(true);
                                // The row and the Handler go to the confirm sheet instead of being
                                // sent from here.
                                ConfirmDeleteFragmentBottomSheet confirmDeleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(context);
                                confirmDeleteFragmentBottomSheet.SetHandler(mHandler,context.getString(R.string.remove), context.getString(R.string.are_you_sure_to_remove), "deliverable",context.getString(R.string.remove),context.getString(R.string.cancel),dileverable);
                                confirmDeleteFragmentBottomSheet.show();
                            }
                            // Dismisses through the field, which each ShowMenu_ call replaces, so
                            // the listener closes the menu built by the latest call.
                            if(iconMenu!=null) {
                                iconMenu.dismiss();
                            }

                        }
                    })
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT) // Customize the animation.
                    .setMenuRadius(5f) // sets the corner radius.
                    .setMenuShadow(10f) // sets the shadow.
                    .build();
        }else{
            iconMenu = new CustomPowerMenu.Builder<>(context, new IconMenuAdapter())
                    .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(this.context, R.drawable.ic_sprint_flag_)
                            , context.getString(R.string.plan_)))
                    .setOnMenuItemClickListener(new OnMenuItemClickListener<IconPowerMenuItem>() {
                        @Override
                        public void onItemClick(int position, IconPowerMenuItem item) {
                            if(item.getTitle().equals(context.getString(R.string.plan_))){
                                dileverable.setUserActions("commit");
                                dileverable.setFromMenu(true);
                                if(mHandler!=null) {
                                    Message message = new Message();
                                    message.obj = dileverable;
                                    mHandler.sendMessage(message);
                                }
                            }
                            if(iconMenu!=null) {
                                iconMenu.dismiss();
                            }

                        }
                    })
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT) // Customize the animation.
                    .setMenuRadius(5f) // sets the corner radius.
                    .setMenuShadow(10f) // sets the shadow.
                    .build();
        }
        // The width is set to 600 pixels, and the menu drops down from the tapped header view.
        iconMenu.setWidth(600);
        iconMenu.showAsDropDown(v);
    }

    /**
     * Copies the owner id and sprint name from obj to every row with the same deliverable id, then
     * rebinds. Unlike SetUpNewOwnerMultiple, the owner name is not copied. obj must be non-null:
     * the group branch has no try block, while the flat branch swallows failures.
     */
    public void SetUpNewOwner(MyDeliverablesDAO obj) {
        if (isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsDeliverablesFromRequirementAdapter dAdapter : allAdapters) {
                    List<MyDeliverablesDAO> all = dAdapter.getAllItemList();
                    for (MyDeliverablesDAO p : all) {
                        if (p.getDeliverableId() == obj.getDeliverableId()) {
                            p.setOwnerId(obj.getOwnerId());
                            p.setSprintName(obj.getSprintName());

                        }

                    }
                    dAdapter.notifyDataSetChanged();
                }
            }
        } else {
            try {
                if (mDeliverables != null && mDeliverables.size() > 0) {
                    for (MyDeliverablesDAO p : mDeliverables) {
                        if (p.getDeliverableId() == obj.getDeliverableId()) {
                            p.setOwnerId(obj.getOwnerId());
                            p.setSprintName(obj.getSprintName());
                        }
                    }

                }
                notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Applies owner id and name from a batch: each row takes the first entry with its deliverable
     * id. A null or empty batch changes no row, but the lists are still rebound.
     */
    public void SetUpNewOwnerMultiple(List<DeliverableOwnerPostDAO> deliverablesList) {
        if (isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsDeliverablesFromRequirementAdapter dAdapter : allAdapters) {
                    List<MyDeliverablesDAO> all = dAdapter.getAllItemList();
                    for (MyDeliverablesDAO p : all) {
                        if(deliverablesList!=null && deliverablesList.size()>0){
                            for (DeliverableOwnerPostDAO obj : deliverablesList){
                                if (p.getDeliverableId() == obj.getDeliverableId()) {
                                    p.setOwnerId(obj.getOwnerId());
                                    p.setOwnerName(obj.getOwnerName());
                                    break;

                                }
                            }
                        }
                    }
                    dAdapter.notifyDataSetChanged();
                }
            }
        } else {
            try {
                if (mDeliverables != null && mDeliverables.size() > 0) {
                    for (MyDeliverablesDAO p : mDeliverables) {
                        if(deliverablesList!=null && deliverablesList.size()>0){
                            for (DeliverableOwnerPostDAO obj : deliverablesList){
                                if (p.getDeliverableId() == obj.getDeliverableId()) {
                                    p.setOwnerId(obj.getOwnerId());
                                    p.setOwnerName(obj.getOwnerName());
                                    break;
                                }

                            }
                        }
                    }

                }
                notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }


    /**
     * Applies status results by deliverable id. An entry with status "Deleted" removes the
     * matching row. "CHANGED_SPRINT" moves the row to the entry's sprint and sets it to Planned;
     * for example, an entry with id 7 and sprint 3 makes row 7 Planned in sprint 3. Any other
     * status is copied as is. deliverablesList must be non-null.
     */
    public void SetStatusMultiple(List<MyDeliverablesDAO> deliverablesList) {
        if (isGroupView) {
            // One remove list gathers rows across all groups. Each nested RemoveAll receives the
            // whole list, and removeAll drops only the rows that nested list contains.
            List<MyDeliverablesDAO> removeList=new ArrayList<>();
            if (allAdapters != null && allAdapters.size() > 0) {

                for (ProjectsDeliverablesFromRequirementAdapter dAdapter : allAdapters) {
                    List<MyDeliverablesDAO> all = dAdapter.getAllItemList();
                    for (MyDeliverablesDAO p : all) {
                        for (MyDeliverablesDAO d : deliverablesList) {

                            if (p.getDeliverableId() == d.getDeliverableId()) {
                                if (d.getDeliverableStatus().equals("Deleted")) {
                                    removeList.add(p);
                                }else if (d.getDeliverableStatus().equals("CHANGED_SPRINT")) {
                                    p.setSprintId(d.getSprintId());
                                    p.setSprintName(d.getSprintName());
                                    p.setDeliverableStatus("Planned");
                                } else {
                                    p.setDeliverableStatus(d.getDeliverableStatus());
                                }
                            }
                        }

                    }
                    if (removeList.size() > 0) {
                        dAdapter.RemoveAll(removeList);
                    }
                    dAdapter.notifyDataSetChanged();
                }
            }
        } else {
            try {
                List<MyDeliverablesDAO> removeList=new ArrayList<>();
                if (mDeliverables != null && mDeliverables.size() > 0) {
                    for (MyDeliverablesDAO p : mDeliverables) {
                        for (MyDeliverablesDAO d : deliverablesList) {
                            if(deliverablesList!=null && d!=null) {
                                if (p.getDeliverableId() == d.getDeliverableId()) {
                                    if (d.getDeliverableStatus().equals("Deleted")) {
                                        removeList.add(d);
                                    } else if (d.getDeliverableStatus().equals("CHANGED_SPRINT")) {
                                        p.setSprintId(d.getSprintId());
                                        p.setSprintName(d.getSprintName());
                                        p.setDeliverableStatus("Planned");
                                    } else {
                                        p.setDeliverableStatus(d.getDeliverableStatus());
                                    }
                                }
                            }
                        }

                    }
                    if (removeList.size() > 0) {
                        mDeliverables.removeAll(removeList);
                    }
                    notifyDataSetChanged();

                }
            }catch (Exception e){}
        }
    }

    /**
     * Removes every row whose deliverable id appears in the post's getDeliverableIds; ids [4, 9]
     * drop rows 4 and 9. Ids with no row are ignored, and no status is changed.
     */
    public void SetStatusMultiple(SprintDelivareablesPostDAO sprintDelivareablesPostDAO) {
        if (isGroupView) {
            List<MyDeliverablesDAO> removeList=new ArrayList<>();
            if (allAdapters != null && allAdapters.size() > 0) {

                for (ProjectsDeliverablesFromRequirementAdapter dAdapter : allAdapters) {
                    List<MyDeliverablesDAO> all = dAdapter.getAllItemList();
                    for (MyDeliverablesDAO p : all) {
                        for (Integer d : sprintDelivareablesPostDAO.getDeliverableIds()) {

                            if (p.getDeliverableId() == d) {
                                removeList.add(p);
                            }
                        }

                    }
                    if (removeList.size() > 0) {
                        dAdapter.RemoveAll(removeList);
                    }
                    dAdapter.notifyDataSetChanged();
                }
            }
        } else {
            try {
                List<MyDeliverablesDAO> removeList=new ArrayList<>();
                if (mDeliverables != null && mDeliverables.size() > 0) {
                    for (MyDeliverablesDAO p : mDeliverables) {
                        for (Integer d : sprintDelivareablesPostDAO.getDeliverableIds()) {
                            if (p.getDeliverableId() == d) {
                                removeList.add(p);
                            }
                        }

                    }
                    if (removeList.size() > 0) {
                        mDeliverables.removeAll(removeList);
                    }
                    notifyDataSetChanged();

                }
            }catch (Exception e){}
        }
    }

    /**
     * Drops the rows found in removeList, matched by equals, and rebinds. Does nothing for a null
     * or empty removeList or for an adapter with no rows.
     */
    public void RemoveAll(List<MyDeliverablesDAO> removeList) {
        if(removeList!=null && removeList.size()>0) {
            if (mDeliverables != null && mDeliverables.size() > 0) {
                mDeliverables.removeAll(removeList);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens the row's action popup from the three-dot icon; the parameter mSelected shadows the
     * field of the same name. Each item stamps the row with an action string and sets fromMenu to
     * true. Most items then send the row through the Handler, while Remove and Delete hand it to a
     * confirm sheet. Replan and Commit to another sprint both send "commit_to_other_sprint".
     */
    private void ShowMenu(View v, MyDeliverablesDAO mSelected) {
        //Creating the instance of PopupMenu
        PopupMenu popup = new PopupMenu(context, v);

        //registering popup with OnMenuItemClickListener
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int id=item.getItemId();
                if(id==R.id.commit_new){
                    mSelected.setUserActions("new");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }else if(id==R.id.commit_to_sprint) {
                    mSelected.setUserActions("commit");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }else if(id==R.id.commit_to_other_sprint) {
                    mSelected.setUserActions("commit_to_other_sprint");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }else if(id==R.id.action_remove){
                    mSelected.setUserActions("remove");
                    mSelected.setFromMenu(true);
                    ConfirmDeleteFragmentBottomSheet confirmDeleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(context);
                    confirmDeleteFragmentBottomSheet.SetHandler(mHandler,context.getString(R.string.remove), context.getString(R.string.are_you_sure_to_remove), "deliverable",context.getString(R.string.remove),context.getString(R.string.cancel),mSelected);
                    confirmDeleteFragmentBottomSheet.show();
                }
                else if(id==R.id.action_delete){
                    mSelected.setUserActions("delete");
                    mSelected.setFromMenu(true);
                    ConfirmDeleteFragmentBottomSheet confirmDeleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(context);
                    confirmDeleteFragmentBottomSheet.SetHandler(mHandler,context.getString(R.string.delete_), context.getString(R.string.are_you_sure_to_delete), "deliverable",context.getString(R.string.delete_),context.getString(R.string.cancel),mSelected);
                    confirmDeleteFragmentBottomSheet.show();
                }else if(id==R.id.mark_as_done){
                    mSelected.setUserActions("done");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }else if(id==R.id.mark_as_missed) {
                    mSelected.setUserActions("missed");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }
                else if(id==R.id.mark_as_plan) {
                    mSelected.setUserActions("plan");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }
                else if(id==R.id.mark_as_replan) {
                    mSelected.setUserActions("commit_to_other_sprint");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }else if(id==R.id.action_cancel){
                    mSelected.setUserActions("cancel");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }else if(id==R.id.action_owner){
                    mSelected.setUserActions("owner");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }
                return false;
            }


        });

        popup.inflate(R.menu.project_deliverables_menu);

        // Owner is offered whenever the menu contains it. The items below are made visible only
        // for matching statuses; all others keep the visibility the menu resource gives them.
        if(popup.getMenu().findItem(R.id.action_owner)!=null){
            popup.getMenu().findItem(R.id.action_owner).setVisible(true);
        }


        // Statuses are compared case-insensitively. New offers cancel and delete; done offers
        // replan and missed; missed offers replan and done; planned offers done and missed;
        // cancelled offers recommit as new, and delete. Replanned and deleted add nothing.
        if(mSelected.getDeliverableStatus().toLowerCase().equals("new")) {
            if(popup.getMenu().findItem(R.id.action_cancel)!=null){
                popup.getMenu().findItem(R.id.action_cancel).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.action_delete)!=null){
                popup.getMenu().findItem(R.id.action_delete).setVisible(true);
            }
        }
        else if(mSelected.getDeliverableStatus().toLowerCase().equals("done")) {
            if(popup.getMenu().findItem(R.id.mark_as_replan)!=null){
                popup.getMenu().findItem(R.id.mark_as_replan).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.mark_as_missed)!=null){
                popup.getMenu().findItem(R.id.mark_as_missed).setVisible(true);
            }
        }
        else if(mSelected.getDeliverableStatus().toLowerCase().equals("missed")) {
            if(popup.getMenu().findItem(R.id.mark_as_replan)!=null){
                popup.getMenu().findItem(R.id.mark_as_replan).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.mark_as_done)!=null){
                popup.getMenu().findItem(R.id.mark_as_done).setVisible(true);
            }
        }else if(mSelected.getDeliverableStatus().toLowerCase().equals("planned")) {

            if(popup.getMenu().findItem(R.id.mark_as_done)!=null){
                popup.getMenu().findItem(R.id.mark_as_done).setVisible(true);
            }

            if(popup.getMenu().findItem(R.id.mark_as_missed)!=null){
                popup.getMenu().findItem(R.id.mark_as_missed).setVisible(true);
            }
        }else if(mSelected.getDeliverableStatus().toLowerCase().equals("replanned")) {

        }else if(mSelected.getDeliverableStatus().toLowerCase().equals("deleted")) {

        }else if(mSelected.getDeliverableStatus().toLowerCase().equals("cancelled")) {
            if(popup.getMenu().findItem(R.id.commit_new)!=null){
                popup.getMenu().findItem(R.id.commit_new).setVisible(true);
            }

            if(popup.getMenu().findItem(R.id.action_delete)!=null){
                popup.getMenu().findItem(R.id.action_delete).setVisible(true);
            }
        }


        //showing popup menu
        popup.show();
    }

    /**
     * Single pick within this adapter's own list: clears every row's pick flag, marks d, rebinds
     * and sends d. With d null the flags are still cleared, but nothing is rebound or sent. An
     * empty list changes nothing, and each nested adapter clears only its own list.
     */
    public void ResetAllSelection(MyDeliverablesDAO d) {
        if (mDeliverables != null && mDeliverables.size() > 0) {
            for (MyDeliverablesDAO p : mDeliverables) {
                p.setSelectedForSelection(false);
            }
            if(d!=null) {
                d.setSelectedForSelection(true);
                RefreshList();
                if (mHandler != null) {
                    Message message = new Message();
                    message.obj=d;
                    mHandler.sendMessage(message);
                }
            }
        }
    }

    /**
     * Views are looked up once per holder. The nested list uses a vertical LinearLayoutManager
     * built from the adapter's Activity.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        /**
         * The inner card whose background marks picks and selections. cardView is the outer view
         * that gets hidden for Cancelled rows.
         */
        LinearLayout cvProjectCard;
        TextView projectRequirementName,requirement_title;
        TextView planned_status,act_status,count ,tv_status,owner_name;
        CheckBox image_checkbox;
        ImageView iscompleted, image_group,hasbug;
        LinearLayout projects_list_view,isdefault_stage,isdefault_plateform,owner_row,requirement_name_row,requirement_row;
        RecyclerView project_list;

        RecyclerView.LayoutManager mProjectsLayout;
        /**
         * The nested adapter for this row's children; it is replaced or cleared on every bind.
         */
        ProjectsDeliverablesFromRequirementAdapter projectAdapter;
    TextView stage_name;
    TextView plateform_name;
    TextView percentage;
    ProgressBar progressbar;
    ImageView commit_to_sprint_arrow,menu_3_dots;
        /**
         * findViewById returns null for any id missing from the inflated layout. A null view then
         * throws in onBindViewHolder, where the try blocks swallow the exception and skip the rest
         * of that block.
         */
        public ViewHolder(View itemView) {
            super(itemView);

            hasbug=itemView.findViewById(R.id.hasbug);
            requirement_name_row =itemView.findViewById(R.id.requirement_name_row);
            menu_3_dots=itemView.findViewById(R.id.menu_3_dots);
            cardView=itemView.findViewById(R.id.cardView);
            commit_to_sprint_arrow=itemView.findViewById(R.id.commit_to_sprint_arrow);
            image_group=(ImageView) itemView.findViewById(R.id.image_group);
            // Starts collapsed at 270 degrees. onBindViewHolder then sets 90 or 270 from the row's
            // expanded flag.
            image_group.setRotation(270);
            progressbar=(ProgressBar)itemView.findViewById(R.id.progressbar);
            projects_list_view=(LinearLayout)itemView.findViewById(R.id.projects_list_view);
            project_list=(RecyclerView) itemView.findViewById(R.id.project_list);
            mProjectsLayout= new LinearLayoutManager(context);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            owner_row=itemView.findViewById(R.id.owner_row);
            owner_name=(TextView)itemView.findViewById(R.id.owner_name);
            cvProjectCard = (LinearLayout) itemView.findViewById(R.id.cvProjectCard);
            projectRequirementName = (TextView) itemView.findViewById(R.id.projectRequirementName);
            planned_status=(TextView)itemView.findViewById(R.id.planned_status);
            count=(TextView)itemView.findViewById(R.id.count);

            act_status=(TextView)itemView.findViewById(R.id.act_status);
            image_checkbox = (CheckBox) itemView.findViewById(R.id.image_checkbox);
            stage_name = (TextView) itemView.findViewById(R.id.stage_name);
            plateform_name = (TextView) itemView.findViewById(R.id.plateform_name);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
            iscompleted=(ImageView)itemView.findViewById(R.id.iscompleted);
            tv_status=(TextView)itemView.findViewById(R.id.tv_status);
            requirement_title=(TextView)itemView.findViewById(R.id.requirement_title);
            isdefault_stage=(LinearLayout)itemView.findViewById(R.id.isdefault_stage);

            isdefault_plateform=(LinearLayout)itemView.findViewById(R.id.isdefault_plateform);
            requirement_row =itemView.findViewById(R.id.requirement_row);


        }
    }
}
