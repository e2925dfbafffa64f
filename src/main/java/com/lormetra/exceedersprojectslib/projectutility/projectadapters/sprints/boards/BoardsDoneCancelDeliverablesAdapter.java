/*
 * Binds a list of deliverables to board rows in a RecyclerView and turns row taps and
 * overflow-menu choices into work for the hosting screen. onBindViewHolder fills each row from its
 * MyDeliverablesDAO, colours the status label, and wires two clicks: the card opens
 * DeliverableDetailActivity and the three-dots icon opens ShowMenu. A menu choice writes an action
 * string and a from-menu flag onto the chosen deliverable. The deliverable then goes to mHandler,
 * either directly or through a confirmation bottom sheet. The list is shared by reference with the
 * caller and changed in place: AddAll and SetSelectition always refresh the rows, while
 * SetStatusMultiple refreshes only when it removed something.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints.boards;

import android.app.Activity;
import android.content.Context;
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

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.deliverables.DeliverableDetailActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionAndActionsFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;

import java.util.ArrayList;
import java.util.List;

public class BoardsDoneCancelDeliverablesAdapter extends RecyclerView.Adapter<BoardsDoneCancelDeliverablesAdapter.ViewHolder> {
    static  private String LOG_TAG = "ProjectsRequirementDeliverablesAdapter";
    /**
     * Backing list for the rows, kept as the same object the caller passed in, so getAllItemList,
     * AddAll and SetStatusMultiple all act on the caller's list.
     */
    private List<MyDeliverablesDAO> mDeliverables;
    private Activity context;
    /**
     * Highlight term for the row key. It must not be null, because onBindViewHolder calls length()
     * on it for every row.
     */
    String searched_text;
    InputMethodManager imm = null;
    ProjectsDAO mProject;
    /**
     * Receives the menu actions and selection counts. It may be null; the direct send paths check
     * for that, but the confirmation sheets get it as is. Receivers must check the type of
     * message.obj, which is a MyDeliverablesDAO for menu actions and an Integer for
     * SetSelectition.
     */
    Handler mHandler;
    /**
     * Sprint shown by this board; ShowMenuOld passes it to the sprint-selection sheet, and it may
     * be null.
     */
    ProjectsSprintDAO mSprint;
    public BoardsDoneCancelDeliverablesAdapter(List<MyDeliverablesDAO> mDeliverables, Activity activity , String searched_text, ProjectsDAO mproject , Handler mHandler , boolean selection_visibility , ProjectsSprintDAO mSprint) {
        super();
        this.mDeliverables = mDeliverables;
        // context belongs to this adapter instance. The activity passed to this adapter is the
        // one that its click handlers and menus use.
        context = activity;
        this.searched_text = searched_text;
        imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mProject = mproject;
        this.mHandler = mHandler;
        this.mSprint = mSprint;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // attachToRoot is false because RecyclerView adds the row to itself; the parent is passed
        // only so the row's layout params come from it.
        View view = inflater.inflate(R.layout.row_boarods_deliverablabes, parent, false);

        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Create Dynamic key (DV + id) Deliverables
        String No = "DV"+mDeliverables.get(position).getDeliverableId();
        if(searched_text.length() > 0){
            holder.projectRequirementName.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text , No));
        }else{
            holder.projectRequirementName.setText(No);
        }
        // The stage marker shows only when the project has stages enabled and this deliverable's
        // stage is not exactly "Default". The check is case-sensitive, and a null stage name would
        // throw here.
        if(mProject != null && mProject.isStagesEnabled()){
            if(!mDeliverables.get(position).getStageName().equals("Default")) {
                holder.isdefault_stage.setVisibility(View.VISIBLE);
            }else {
                holder.isdefault_stage.setVisibility(View.GONE);
            }

        }else {
            holder.isdefault_stage.setVisibility(View.GONE);
        }

        // Platform indicator
        if(mProject != null && mProject.isPlatformsEnabled()){
            if(!mDeliverables.get(position).getPlatformName().equals("Default")) {
                holder.isdefault_plateform.setVisibility(View.VISIBLE);
            }else {
                holder.isdefault_plateform.setVisibility(View.GONE);
            }
        }else {
            holder.isdefault_plateform.setVisibility(View.GONE);
        }

        // Platform name
        holder.plateform_name.setText(mDeliverables.get(position).getPlatformName());
        // Stage name
        holder.stage_name.setText(mDeliverables.get(position).getStageName());

        // Percentage
        holder.percentage.setText(mDeliverables.get(position).getPercentage() + "%");

        // Requirement Title
        holder.requirement_title.setText(mDeliverables.get(position).getRequirementTitle());

        // Deliverable Status
        holder.tv_status.setText(mDeliverables.get(position).getDeliverableStatus());
        // A switch on a String throws on null, so the status must be set. Only these four exact,
        // case-sensitive values recolour the label. Any other value, such as a cancelled status,
        // restores the label's original text colour and clears the background tint.
        switch ( mDeliverables.get(position).getDeliverableStatus()) {
            case "Done":
                holder.tv_status.setTextColor( Color.parseColor("#a0da6c"  )  );
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#a0da6c"), PorterDuff.Mode.SRC_IN);
                break;
            case "Planned":
                holder.tv_status.setTextColor( Color.parseColor("#00aeef"  )  );
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#00aeef"), PorterDuff.Mode.SRC_IN);
                break;
            case "Missed":
                holder.tv_status.setTextColor( Color.parseColor("#e21b24"  )  );
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);
                break;
            case "New":
                holder.tv_status.setTextColor( Color.parseColor("#aaadb8"  )  );
                holder.tv_status.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
                break;
            default:
                // Resets to the colours captured when the holder was built, so a recycled row that
                // showed "Done" earlier does not keep that colour for another status.
                holder.tv_status.setTextColor(holder.defaultStatusColors);
                holder.tv_status.getBackground().clearColorFilter();
                break;
        }


        //Set roll up Status
        ProjectsShared.getInstance().SetUpRollUp(mDeliverables.get(position).getRolledUpAE() , holder.act_status , mDeliverables.get(position).getRolledUpPE() , holder.planned_status);


        // The listeners capture the position at bind time, and each click reads that entry from
        // the list when it fires.
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent newDeliverable = new Intent(context, DeliverableDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY , mProject);
                bundle.putSerializable(MyDeliverablesDAO.BUNDLE_KEY , mDeliverables.get(position));
                newDeliverable.putExtras(bundle);
                // Request code 1 sends the detail screen's result back to the hosting activity's
                // onActivityResult. The bundle carries the project, which may be null, and the
                // tapped deliverable, both under their DAO bundle keys.
                context.startActivityForResult(newDeliverable , 1);
            }
        });

        // On 3 dots menu click
        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMenu(v , mDeliverables.get(position));
            }
        });

        // Check selection
        if(mDeliverables.get(position).isSelected()){
            holder.cvProjectCard.setBackgroundDrawable( context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected)  );
        }

        else {
            holder.cvProjectCard.setBackgroundDrawable( null  );
        }

        // When the project hides deliverable menus, the requirement row is collapsed for this row.
        if(mProject != null){
            if(mProject.isHideMenuDeliverables()){
                holder.requirement_row.setVisibility(View.GONE);
                if(mSprint != null){
                    mSprint.getSignedByUsers().size();
                }
            }
        }
        if(mSprint != null){
            mSprint.getSignedByUsers().size();
        }


    }

    /**
     * Builds the overflow menu for one deliverable. Which items appear depends on the
     * deliverable's current status, and the listener turns a chosen item into an action on that
     * deliverable.
     */
    private void ShowMenu(View v , MyDeliverablesDAO mSelected) {
        PopupMenu popupMenu = new PopupMenu(context , v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Most branches follow one pattern: store an action name and the from-menu flag on
                // the deliverable, then post it as message.obj. When mHandler is null, only the
                // fields change. Remove and delete instead open a confirmation sheet, which gets
                // the handler together with the already-tagged deliverable.
                if(item.getItemId() == R.id.commit_new){
                    mSelected.setUserActions( "new");
                    mSelected.setFromMenu(true);
                    if(mHandler != null){
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }
                else if(item.getItemId() == R.id.commit_to_sprint_commit){
                    mSelected.setUserActions( "commit");
                    mSelected.setFromMenu(true);
                    if(mHandler != null){
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }
                else if(item.getItemId() == R.id.commit_to_other_sprint){
                    mSelected.setUserActions( "commit_to_other_sprint");
                    mSelected.setFromMenu(true);
                    if(mHandler != null){
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }

                else if(item.getItemId() == R.id.action_remove){
                    mSelected.setUserActions( "remove");
                    mSelected.setFromMenu(true);
                    ConfirmDeleteFragmentBottomSheet confirmDeleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(context);
                    // The sheet receives the title, message, item type, confirm and cancel labels,
                    // and the deliverable. Because userActions is set before the sheet opens,
                    // whatever the sheet passes on already carries "remove".
                    confirmDeleteFragmentBottomSheet.SetHandler(mHandler , context.getString(R.string.remove) , context.getString(R.string.are_you_sure_to_remove) , "deliverable" ,  context.getString(R.string.remove) , context.getString(R.string.cancel) , mSelected);
                    confirmDeleteFragmentBottomSheet.show();
                }
                else if(item.getItemId() == R.id.action_delete){
                    mSelected.setUserActions( "delete");
                    mSelected.setFromMenu(true);
                    ConfirmDeleteFragmentBottomSheet confirmDeleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(context);
                    confirmDeleteFragmentBottomSheet.SetHandler(mHandler , context.getString(R.string.delete_) , context.getString(R.string.are_you_sure_to_delete) , "deliverable" ,  context.getString(R.string.delete_) , context.getString(R.string.cancel) , mSelected);
                    confirmDeleteFragmentBottomSheet.show();
                }
                else if(item.getItemId() == R.id.mark_as_done){
                    mSelected.setUserActions( "done");
                    mSelected.setFromMenu(true);
                    if(mHandler != null){
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }
                else if(item.getItemId() == R.id.mark_as_missed){
                    mSelected.setUserActions( "missed");
                    mSelected.setFromMenu(true);
                    if(mHandler != null){
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }

                else if(item.getItemId() == R.id.mark_as_plan){
                    mSelected.setUserActions("plan");
                    mSelected.setFromMenu(true);
                    if(mHandler != null){
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }

                }

                else if(item.getItemId() == R.id.mark_as_replan){
                    // Replan sends the same action string as the commit-to-other-sprint item, so
                    // the receiver cannot tell the two menu choices apart.
                    mSelected.setUserActions("commit_to_other_sprint");
                    mSelected.setFromMenu(true);
                    if(mHandler != null){
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }

                else if(item.getItemId() == R.id.action_cancel){
                    mSelected.setUserActions( "cancel");
                    mSelected.setFromMenu(true);
                    if(mHandler != null){
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }
                else if(item.getItemId() == R.id.action_owner){
                    mSelected.setUserActions( "owner");
                    mSelected.setFromMenu(true);
                    if(mHandler != null){
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }

                // Returning false reports the click as not consumed; the action has already been
                // sent by the branch above.
                return false;
            }
        });
        // Visibility is only switched on below; items not named for a status keep whatever
        // visibility the menu resource gives them. Each lookup is null-checked so a missing item
        // id is skipped.
        popupMenu.inflate(R.menu.project_deliverables_menu);
        // Owner option is always available
        if(popupMenu.getMenu().findItem(R.id.action_owner) != null) popupMenu.getMenu().findItem(R.id.action_owner).setVisible(true);

        // Make items visible by current status
        if(mSelected.getDeliverableStatus().toLowerCase().equals("new")){
            // A new deliverable can be committed to the sprint, cancelled or deleted.
            if(popupMenu.getMenu().findItem(R.id.commit_to_sprint_commit) != null) popupMenu.getMenu().findItem(R.id.commit_to_sprint_commit).setVisible(true);
            if(popupMenu.getMenu().findItem(R.id.action_cancel) != null) popupMenu.getMenu().findItem(R.id.action_cancel).setVisible(true);
            if(popupMenu.getMenu().findItem(R.id.action_delete) != null) popupMenu.getMenu().findItem(R.id.action_delete).setVisible(true);

        }
        else if(mSelected.getDeliverableStatus().toLowerCase().equals("done")){
            // A done deliverable can be replanned, marked missed or removed.
            if(popupMenu.getMenu().findItem(R.id.mark_as_replan) != null) popupMenu.getMenu().findItem(R.id.mark_as_replan).setVisible(true);
            if(popupMenu.getMenu().findItem(R.id.mark_as_missed) != null) popupMenu.getMenu().findItem(R.id.mark_as_missed).setVisible(true);
            if(popupMenu.getMenu().findItem(R.id.action_remove) != null) popupMenu.getMenu().findItem(R.id.action_remove).setVisible(true);
        }
        else if(mSelected.getDeliverableStatus().toLowerCase().equals("missed")){
            // A missed deliverable can be replanned, marked done or removed.
            if(popupMenu.getMenu().findItem(R.id.mark_as_replan) != null) popupMenu.getMenu().findItem(R.id.mark_as_replan).setVisible(true);
            if(popupMenu.getMenu().findItem(R.id.mark_as_done) != null) popupMenu.getMenu().findItem(R.id.mark_as_done).setVisible(true);
            if(popupMenu.getMenu().findItem(R.id.action_remove) != null) popupMenu.getMenu().findItem(R.id.action_remove).setVisible(true);
        }
        else if(mSelected.getDeliverableStatus().toLowerCase().equals("planned")){
            // A planned deliverable can be marked done or missed, moved to another sprint, or
            // removed.
            if(popupMenu.getMenu().findItem(R.id.mark_as_done) != null) popupMenu.getMenu().findItem(R.id.mark_as_done).setVisible(true);
            if(popupMenu.getMenu().findItem(R.id.mark_as_missed) != null) popupMenu.getMenu().findItem(R.id.mark_as_missed).setVisible(true);
            if(popupMenu.getMenu().findItem(R.id.commit_to_other_sprint) != null) popupMenu.getMenu().findItem(R.id.commit_to_other_sprint).setVisible(true);
            if(popupMenu.getMenu().findItem(R.id.action_remove) != null) popupMenu.getMenu().findItem(R.id.action_remove).setVisible(true);
        }
        else if(mSelected.getDeliverableStatus().toLowerCase().equals("replanned")){
            // No status actions for replanned deliverables
        }
        else if(mSelected.getDeliverableStatus().toLowerCase().equals("deleted")){
            // No status actions for deleted deliverables
        }
        else if(mSelected.getDeliverableStatus().toLowerCase().equals("cancelled")){
            // A cancelled deliverable can be returned to new or deleted.
            if(popupMenu.getMenu().findItem(R.id.commit_new) != null) popupMenu.getMenu().findItem(R.id.commit_new).setVisible(true);
            if(popupMenu.getMenu().findItem(R.id.action_delete) != null) popupMenu.getMenu().findItem(R.id.action_delete).setVisible(true);
        }
        popupMenu.show();
    }
    /**
     * Status menu that routes each choice through a sheet instead of posting to the handler
     * directly. Commit, done, missed and plan each open a sprint-selection sheet with a one-item
     * list, and delete opens the confirmation sheet.
     */
    private void ShowMenuOld(View v , MyDeliverablesDAO mSelected) {
        PopupMenu popupMenu = new PopupMenu(context , v);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if(item.getItemId() == R.id.commit_to_sprint){
                    mSelected.setUserActions( "commit");
                    ProjectSprintSlectionAndActionsFragmentBottomSheet projectNewSprintAndActionsFragmentBottomSheet = new ProjectSprintSlectionAndActionsFragmentBottomSheet(context);
                    List<MyDeliverablesDAO> mList = new ArrayList<>();
                    mList.add(mSelected);
                    // Only the commit path passes the project to the sheet; the done, missed and
                    // plan paths pass null for it.
                    projectNewSprintAndActionsFragmentBottomSheet.SetHandler(mHandler , mList , mProject , mSprint);
                    projectNewSprintAndActionsFragmentBottomSheet.show();
                }

                else if(item.getItemId() == R.id.action_delete){
                    mSelected.setUserActions( "delete");
                    ConfirmDeleteFragmentBottomSheet confirmDeleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(context);
                    confirmDeleteFragmentBottomSheet.SetHandler(mHandler , context.getString(R.string.delete_) , context.getString(R.string.are_you_sure_to_delete) , "deliverable" ,  context.getString(R.string.delete_) , context.getString(R.string.delete_) , mSelected);
                    confirmDeleteFragmentBottomSheet.show();
                }

                else if(item.getItemId() == R.id.mark_as_done){
                    mSelected.setUserActions( "done");
                    ProjectSprintSlectionAndActionsFragmentBottomSheet projectNewSprintAndActionsFragmentBottomSheet = new ProjectSprintSlectionAndActionsFragmentBottomSheet(context);
                    List<MyDeliverablesDAO> mList = new ArrayList<>();
                    mList.add(mSelected);
                    projectNewSprintAndActionsFragmentBottomSheet.SetHandler(mHandler , mList , null , mSprint);
                    projectNewSprintAndActionsFragmentBottomSheet.show();
                }
                else if(item.getItemId() == R.id.mark_as_missed){
                    mSelected.setUserActions( "missed");
                    ProjectSprintSlectionAndActionsFragmentBottomSheet projectNewSprintAndActionsFragmentBottomSheet = new ProjectSprintSlectionAndActionsFragmentBottomSheet(context);
                    List<MyDeliverablesDAO> mList = new ArrayList<>();
                    mList.add(mSelected);
                    projectNewSprintAndActionsFragmentBottomSheet.SetHandler(mHandler , mList , null , mSprint);
                    projectNewSprintAndActionsFragmentBottomSheet.show();

                }
                else if(item.getItemId() == R.id.mark_as_plan){
                    mSelected.setUserActions("plan");
                    ProjectSprintSlectionAndActionsFragmentBottomSheet projectNewSprintAndActionsFragmentBottomSheet = new ProjectSprintSlectionAndActionsFragmentBottomSheet(context);
                    List<MyDeliverablesDAO> mList = new ArrayList<>();
                    mList.add(mSelected);
                    projectNewSprintAndActionsFragmentBottomSheet.SetHandler(mHandler , mList , null , mSprint);
                    projectNewSprintAndActionsFragmentBottomSheet.show();
                }

                return false;
            }
        });
        popupMenu.inflate(R.menu.project_deliverables_menu);

        // Make items visible by current status
        if(mSelected.getDeliverableStatus().toLowerCase().equals("done")){
            if(popupMenu.getMenu().findItem(R.id.mark_as_done) != null) popupMenu.getMenu().findItem(R.id.mark_as_done).setVisible(false);
            if(popupMenu.getMenu().findItem(R.id.mark_as_plan) != null) popupMenu.getMenu().findItem(R.id.mark_as_plan).setVisible(true);
            if(popupMenu.getMenu().findItem(R.id.mark_as_missed) != null) popupMenu.getMenu().findItem(R.id.mark_as_missed).setVisible(true);

        }
        else if(mSelected.getDeliverableStatus().toLowerCase().equals("missed")){
            if(popupMenu.getMenu().findItem(R.id.mark_as_done) != null) popupMenu.getMenu().findItem(R.id.mark_as_done).setVisible(true);
            if(popupMenu.getMenu().findItem(R.id.mark_as_plan) != null) popupMenu.getMenu().findItem(R.id.mark_as_plan).setVisible(true);
            if(popupMenu.getMenu().findItem(R.id.mark_as_missed) != null) popupMenu.getMenu().findItem(R.id.mark_as_missed).setVisible(false);
        }
        else {
            if(popupMenu.getMenu().findItem(R.id.mark_as_done) != null) popupMenu.getMenu().findItem(R.id.mark_as_done).setVisible(true);
            if(popupMenu.getMenu().findItem(R.id.mark_as_plan) != null) popupMenu.getMenu().findItem(R.id.mark_as_plan).setVisible(false);
            if(popupMenu.getMenu().findItem(R.id.mark_as_missed) != null) popupMenu.getMenu().findItem(R.id.mark_as_missed).setVisible(true);
        }

        // Hide commit option and always allow delete
        if(popupMenu.getMenu().findItem(R.id.commit_to_sprint) != null) popupMenu.getMenu().findItem(R.id.commit_to_sprint).setVisible(false);
        if(popupMenu.getMenu().findItem(R.id.action_delete) != null) popupMenu.getMenu().findItem(R.id.action_delete).setVisible(true);
        popupMenu.show();
    }


    @Override
    public int getItemCount() {

        // Reads the list directly, so unlike AddAll this assumes mDeliverables is non-null.
        int value = mDeliverables.size();
        return value;
    }

    @Override
    public long getItemId(int position) {
        // Defers to RecyclerView.Adapter, which returns NO_ID, so items have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Always the adapter default of 0, so every row is one view type and onCreateViewHolder
        // ignores viewType.
        return super.getItemViewType(position);
    }

    public void RefreshList(){
        // Rebinds every visible row rather than animating single changes.
        notifyDataSetChanged();
    }
    public void SetSelectionAvailable(boolean mSelective , String from) {
    }

    public List<MyDeliverablesDAO> getAllItemList() {

        // Returns the live backing list; edits made through it appear after the next RefreshList.
        return mDeliverables;
    }
    public void AddAll(List<MyDeliverablesDAO> mList){
        if(mDeliverables != null){
            // Appends to the end of the existing list, e.g. 3 rows plus 2 new gives 5, and then
            // rebinds all rows. Nothing happens when the adapter was built with a null list.
            mDeliverables.addAll(mList);
            RefreshList();
        }

    }

    /**
     * Collects the selected items in list order into a new list, which is empty when nothing is
     * selected or the list is null or empty.
     */
    public  List<MyDeliverablesDAO> GetAllSelected(){
        List<MyDeliverablesDAO> mSelected = new ArrayList<>();
        if(mDeliverables != null && mDeliverables.size() > 0){
            for(MyDeliverablesDAO myDeliverablesDAO : mDeliverables){
                if(myDeliverablesDAO.isSelected()){
                    mSelected.add(myDeliverablesDAO);
                }
            }
        }
        return mSelected;
    }

    /**
     * Sets the same flag on every item, e.g. true selects all rows. It then rebinds so the
     * selected backgrounds update, and posts the resulting selected count as an Integer, which is
     * the full size or 0.
     */
    public void SetSelectition(boolean mValue){
        List<MyDeliverablesDAO> mSelected = new ArrayList<>();
        if(mDeliverables != null && mDeliverables.size() > 0){
            for(MyDeliverablesDAO myDeliverablesDAO : mDeliverables){
                    myDeliverablesDAO.setSelected(mValue);

            }
        }
        RefreshList();
        if(mHandler != null){
            Message message = new Message();
            message.obj = GetAllSelectedCount();
            mHandler.sendMessage(message);
        }
    }

    /**
     * Counts the selected items by the same scan as GetAllSelected; the result is 0 for a null or
     * empty list.
     */
    public int GetAllSelectedCount(){
        List<MyDeliverablesDAO> mSelected = new ArrayList<>();
        if(mDeliverables != null && mDeliverables.size() > 0){
            for(MyDeliverablesDAO myDeliverablesDAO : mDeliverables){
                if(myDeliverablesDAO.isSelected()){
                    mSelected.add(myDeliverablesDAO);
                }
            }
        }
        return mSelected.size();
    }

    /**
     * Returns null only when the list itself is null; a position outside the list throws from
     * List.get.
     */
    public MyDeliverablesDAO GetCardFromPosition(int position){
        MyDeliverablesDAO myDeliverablesDAO = null;
        if(mDeliverables != null){
            myDeliverablesDAO = mDeliverables.get(position);
        }
        return myDeliverablesDAO;
    }

    /**
     * Drops from this board every deliverable whose id appears in the posted id list. For example,
     * ids [5, 9] against rows DV5, DV7 and DV9 leaves only DV7.
     */
    public void SetStatusMultiple(SprintDelivareablesPostDAO mStatus){

        try{
            List<MyDeliverablesDAO> mDeletionItems = new ArrayList<>();
            if(mDeliverables != null && mDeliverables.size() > 0){
                for(MyDeliverablesDAO myDeliverablesDAO : mDeliverables){
                    // Every id is checked against every item, so the cost is items times ids, and
                    // an id that appears twice matches the same item twice.
                    for(Integer mId : mStatus.getDeliverableIds()){
                        if(myDeliverablesDAO.getDeliverableId() == mId){
                            mDeletionItems.add(myDeliverablesDAO);
                        }
                    }
                }

                // Removal waits until the scan ends so the list is not changed while the for-each
                // loop still walks it, and the rows are rebound only when something was removed.
                if(mDeletionItems.size() > 0){
                    mDeliverables.removeAll(mDeletionItems);
                    notifyDataSetChanged();
                }
            }
        }catch (Exception e){

        }

    }


    // Create ViewHolder
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout cvProjectCard;
        TextView projectRequirementName;
        TextView act_status , planned_status;
        TextView tv_status;
        /**
         * Text colours of the status label as set by the layout, kept so the default status case
         * in onBindViewHolder can restore them.
         */
        ColorStateList defaultStatusColors;
        ImageView image_checkbox;
        TextView stage_name , plateform_name , percentage ;
        ImageView iscompleted , menu_3_dots;
        TextView requirement_title;
        LinearLayout isdefault_stage,isdefault_plateform;
        LinearLayout requirement_row;


        public ViewHolder(View itemView) {
            super(itemView);

            cvProjectCard = itemView.findViewById(R.id.cvProjectCard);
            projectRequirementName = (TextView) itemView.findViewById(R.id.projectRequirementName);
            planned_status = itemView.findViewById(R.id.planned_status);
            act_status = itemView.findViewById(R.id.act_status);
            stage_name = itemView.findViewById(R.id.stage_name);
            plateform_name = itemView.findViewById(R.id.plateform_name);
            percentage = itemView.findViewById(R.id.percentage);
            iscompleted = itemView.findViewById(R.id.iscompleted);
            tv_status = itemView.findViewById(R.id.tv_status);
            // Read right after lookup, before any bind has recoloured the label, so it holds the
            // layout's own colours.
            defaultStatusColors = tv_status.getTextColors();
            requirement_title = itemView.findViewById(R.id.requirement_title);
            isdefault_stage = itemView.findViewById(R.id.isdefault_stage);
            isdefault_plateform = itemView.findViewById(R.id.isdefault_plateform);

            requirement_row = itemView.findViewById(R.id.requirement_row);
            menu_3_dots = itemView.findViewById(R.id.menu_3_dots);



        }
    }

}
