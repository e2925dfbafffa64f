/*
 * Shows a sprint's deliverables in a RecyclerView, either as flat cards or as collapsible group
 * rows. Each expanded group row holds a nested instance of this same adapter for its child
 * deliverables. A group-mode adapter records those child adapters in allAdapters, so that bulk
 * selection, status, owner and count operations reach every loaded child list. Row actions such as
 * menu choices, checkbox toggles and requests to load a group's children go to the caller as
 * Handler messages. The caller then pushes results back through UpdateProjectlist, SetStatus,
 * SetStatusMultiple, SetUpNewOwner and similar methods. In onBindViewHolder, later visibility
 * checks for the menu and checkbox override earlier ones.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints.deliverabls;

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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.deliverables.DeliverableDetailActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.RequirementDetailFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableOwnerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class MySprintDeliverablesAdapter extends RecyclerView.Adapter<MySprintDeliverablesAdapter.ViewHolder> {

    private static String LOG_TAG = "ProjectsAdapter";
    /**
     * The Activity passed to this adapter. The ViewHolder layout managers, the bottom sheets,
     * the popup menu and the detail launch all use it.
     */
    private Activity context = null;
    /**
     * The list is used as given, not copied. AddAll, RemoveAll, SetStatus and SetStatusMultiple
     * change this same list object, and getAllItemList hands it out again.
     */
    private List<MyDeliverablesDAO> mDeliverables = null;
    /**
     * Used only by non-group rows to highlight the deliverable code. It must be non-null, because
     * its length() call sits inside a try, and a throw there skips setting the code text and the
     * planning-type override. Nested child adapters are always given "".
     */
    String searched_text;
    /**
     * Fetched once in each constructor and used after a card click to hide the soft keyboard of
     * whatever view has focus.
     */
    InputMethodManager imm = null;
    /**
     * Shared by every row: it feeds the requirement sheet, the detail Intent bundle, the stage and
     * platform flags, the planning-type checks and the access check.
     */
    ProjectsDAO mProject = null;
    /**
     * Its getSignedByUsers list decides whether the row menu can appear. A null sprint always
     * leaves the menu INVISIBLE.
     */
    ProjectsSprintDAO mSprint = null;

    /**
     * Chooses the card layout even when isGroupView is true. The group layout is used only when
     * this flag is false and isGroupView is true.
     */
    boolean isExpanedView = false;
    /**
     * Switches binding, click handling and every bulk method between the nested-group path
     * (through allAdapters) and the flat-list path (through mDeliverables).
     */
    boolean isGroupView = false;
    /**
     * Decides which status hides the menu and checkbox near the end of onBindViewHolder. Outside
     * closing that status is "replanned"; during closing it is "done". Only the nine-argument
     * constructor can set this flag.
     */
    boolean isClosingSprint = false;

    /**
     * Caches the views of one row. Both row layouts must contain image_group and project_list,
     * because this constructor calls methods on them without a null check.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout cvProjectCard = null;
        TextView requirement_title_backlog;
        TextView projectRequirementName;
        TextView planned_status;
        ImageView menu_3_dots;
        ImageView hasbug;
        TextView stage_name;
        TextView plateform_name;
        TextView percentage;
        LinearLayout isdefault_stage;
        LinearLayout isdefault_plateform;
        ImageView iscompleted;
        CheckBox image_checkbox;
        TextView tv_status;
        /**
         * Holds the status text colours as inflated, before any tint. The default branch of the
         * status switch restores them, so a recycled holder does not keep a colour from an earlier
         * status.
         */
        ColorStateList statusTextColors;
        TextView requirement_title;
        LinearLayout requirement_name_row;
        LinearLayout owner_row;
        TextView owner_name;
        TextView count, act_status;
        LinearLayout requirement_row;

        ImageView image_group;

        RecyclerView project_list;
        RecyclerView.LayoutManager mProjectsLayout;
        /**
         * The nested adapter for this group row's children. It is null while the group has no
         * loaded children.
         */
        MySprintDeliverablesAdapter projectAdapter;

        ProgressBar progressbar;
        LinearLayout projects_list_view;


        public ViewHolder(View itemView) {
            super(itemView);

            owner_row = itemView.findViewById(R.id.owner_row);
            owner_name = itemView.findViewById(R.id.owner_name);

            hasbug = itemView.findViewById(R.id.hasbug);
            menu_3_dots = itemView.findViewById(R.id.menu_3_dots);
            image_group = itemView.findViewById(R.id.image_group);
            // 270 degrees is the collapsed arrow angle. onBindViewHolder sets 90 when the item is
            // expanded and 270 otherwise.
            image_group.setRotation(270);
            progressbar = (ProgressBar) itemView.findViewById(R.id.progressbar);
            projects_list_view = (LinearLayout) itemView.findViewById(R.id.projects_list_view);
            project_list = (RecyclerView) itemView.findViewById(R.id.project_list);
            // The nested list's layout manager is built from the adapter's Activity.
            mProjectsLayout = new LinearLayoutManager(context);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            requirement_name_row = itemView.findViewById(R.id.requirement_name_row);
            requirement_title_backlog = itemView.findViewById(R.id.requirement_title_backlog);
            cvProjectCard = itemView.findViewById(R.id.cvProjectCard);
            projectRequirementName = itemView.findViewById(R.id.projectRequirementName);
            planned_status = itemView.findViewById(R.id.planned_status);
            count = itemView.findViewById(R.id.count);
            act_status = itemView.findViewById(R.id.act_status);
            image_checkbox = itemView.findViewById(R.id.image_checkbox);
            stage_name = itemView.findViewById(R.id.stage_name);
            plateform_name = itemView.findViewById(R.id.plateform_name);
            percentage = itemView.findViewById(R.id.percentage);
            iscompleted = itemView.findViewById(R.id.iscompleted);
            isdefault_stage = itemView.findViewById(R.id.isdefault_stage);
            isdefault_plateform = itemView.findViewById(R.id.isdefault_plateform);
            tv_status = itemView.findViewById(R.id.tv_status);
            // Read once at creation, while the TextView still has its layout colours. Later binds
            // tint them, so reading the colours there would capture a tint.
            statusTextColors = tv_status != null ? tv_status.getTextColors() : null;
            requirement_title = itemView.findViewById(R.id.requirement_title);
            requirement_row = itemView.findViewById(R.id.requirement_row);
        }
    }

    /**
     * May be null: every send in this class checks it first. Outgoing message.obj is either a
     * MyDeliverablesDAO or an Integer selected count.
     */
    Handler mHandler = null;

    /**
     * Builds an adapter that is not in closing-sprint mode. Only group-mode adapters get a fresh
     * insertion-ordered allAdapters set. Flat adapters keep it null, so the group-branch loops in
     * the bulk methods never run for them.
     */
    public MySprintDeliverablesAdapter(List<MyDeliverablesDAO> mDeliverables, Activity context, String searched_text, ProjectsDAO mProject, Handler mHandler, boolean isExpanedView, boolean isGroupView, ProjectsSprintDAO mSprint) {
        this.mDeliverables = mDeliverables;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mProject = mProject;
        this.mSprint = mSprint;
        this.mHandler = mHandler;
        this.isExpanedView = isExpanedView;
        this.isGroupView = isGroupView;
        if (isGroupView) {
            if (allAdapters != null) {
                allAdapters.clear();
                allAdapters = null;
            }
            allAdapters = new LinkedHashSet<>();
        }

    }

    /**
     * Same setup as the eight-argument constructor, plus the closing-sprint flag that switches
     * which status hides the row menu and checkbox.
     */
    public MySprintDeliverablesAdapter(List<MyDeliverablesDAO> mDeliverables, Activity context, String searched_text, ProjectsDAO mProject, Handler mHandler, boolean isExpanedView, boolean isGroupView, ProjectsSprintDAO mSprint, boolean isClosingSprint) {
        this.mDeliverables = mDeliverables;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.
                getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mProject = mProject;
        this.mSprint = mSprint;
        this.mHandler = mHandler;
        this.isExpanedView = isExpanedView;
        this.isGroupView = isGroupView;
        this.isClosingSprint = isClosingSprint;
        if (isGroupView) {
            if (allAdapters != null) {
                allAdapters.clear();
                allAdapters = null;
            }
            allAdapters = new LinkedHashSet<>();
        }

    }

    /**
     * viewType is ignored, so every row of one adapter shares a layout. Example: isExpanedView
     * false and isGroupView true gives the group layout; any other combination gives the
     * deliverable card.
     */
    @NonNull
    @Override
    public MySprintDeliverablesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        View view = null;
        if (isExpanedView) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_my__sprint_deliverable_card, viewGroup, false);
        } else {
            if (isGroupView) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_my_card_sprint_deliverables_groups, viewGroup, false);
            } else {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_my__sprint_deliverable_card, viewGroup, false);
            }
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Stores the bind index on the item. ResetList and SetStatus later call notifyItemChanged
        // with that stored index, so it is only as current as the row's last bind.
        mDeliverables.get(position).setPosition(position);
        if (isGroupView) {
            //group view
            try {
                if (mDeliverables.get(position).getTitle() != null) {
                    // The title goes through toSubStr with 30 as its limit before display. A null
                    // title leaves the previous text of a recycled holder in place.
                    holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mDeliverables.get(position).getTitle(), 30));
                }
            } catch (Exception e) {
            }
            try {
                // Shows the group's deliverable count in parentheses. Example: a count of 4 gives
                // "(4)".
                holder.count.setText("(" + mDeliverables.get(position).getDeliverableCount() + ")");
            } catch (Exception e) {
            }
        } else {
            //normalview
            try {
                // The owner row shows only for a non-null, non-empty name. An empty string hides
                // it the same way null does.
                if (mDeliverables.get(position).getOwnerName() != null && mDeliverables.get(position).getOwnerName().length() > 0) {
                    holder.owner_row.setVisibility(View.VISIBLE);
                    holder.owner_name.setText(mDeliverables.get(position).getOwnerName());
                } else {
                    holder.owner_row.setVisibility(View.GONE);
                }
            } catch (Exception e) {

            }
            try {
                //requirement title
                holder.projectRequirementName.setText(mDeliverables.get(position).getRequirementTitle());
                holder.projectRequirementName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only a positive requirement id opens the detail sheet. With an id of 0
                        // or less, the click does nothing. The listener reads the item at its
                        // bound position when the click happens.
                        if (mDeliverables.get(position).getRequirementId() > 0) {
                            RequirementDetailFragmentBottomSheet requirementDetailFragmentBottomSheet = new RequirementDetailFragmentBottomSheet(context);
                            requirementDetailFragmentBottomSheet.SetHandler(mHandler, mProject, mDeliverables.get(position).getRequirementId());
                            requirementDetailFragmentBottomSheet.show();
                        }
                    }
                });
                //deliverable code
                String requirementTitle = "DV" + mDeliverables.get(position).getDeliverableId();
                if (searched_text.length() > 0) {
                    // A non-empty search term sends the code through getSearchedTextHighlight. An
                    // empty term shows the plain code.
                    holder.requirement_title_backlog.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, requirementTitle));
                } else {
                    holder.requirement_title_backlog.setText(requirementTitle);
                }
                // When the project's planning type id is set and is not 1, the name view shows the
                // DV code in place of the requirement title that was set a few lines above.
                if(mProject != null && mProject.getPlanningTypeId() != null && mProject.getPlanningTypeId() != 1){
                    holder.projectRequirementName.setText(requirementTitle);
                }
            } catch (Exception e) {
            }
            try {
                //open bugs
                if (mDeliverables.get(position).isHasOpenBugs()) {
                    // The bug marker follows isHasOpenBugs alone. A throw here is caught and
                    // leaves the marker as it was in the recycled holder.
                    holder.hasbug.setVisibility(View.VISIBLE);
                } else {
                    holder.hasbug.setVisibility(View.GONE);
                }
            } catch (Exception e) {
            }
            //menu is hidden once the sprint is signed
            if (mSprint != null) {
                // Inside this branch mSprint is already non-null, so only the signer count matters
                // here. The checks below set the menu again anyway.
                if (mSprint == null || mSprint.getSignedByUsers().size() <= 0) {
                    holder.menu_3_dots.setVisibility(View.VISIBLE);
                } else {
                    holder.menu_3_dots.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.menu_3_dots.setVisibility(View.INVISIBLE);
            }


            // Projects that hide deliverable menus collapse the requirement row here. The
            // requirement row is set GONE again later in the bind, and the menu state chosen here
            // is overwritten right after.
            if (mProject != null && mProject.isHideMenuDeliverables()) {
                //hide separate deliverables details
                holder.requirement_row.setVisibility(View.GONE);

                if (mSprint != null && mSprint.getSignedByUsers().size() > 0) {
                    holder.menu_3_dots.setVisibility(View.INVISIBLE);
                } else {
                    holder.menu_3_dots.setVisibility(View.VISIBLE);
                }
            }


            // This check and the null check below fix the menu's state for the sprint. It is
            // visible only when a sprint exists and has no signers; for example, one signer makes
            // it INVISIBLE. getSignedByUsers must not return null here, since this code is outside
            // any try. Later status, type and access rules can still hide the menu.
            if (mSprint != null && mSprint.getSignedByUsers().size() > 0) {
                holder.menu_3_dots.setVisibility(View.INVISIBLE);
            } else {
                holder.menu_3_dots.setVisibility(View.VISIBLE);
            }

            if (mSprint == null) {
                holder.menu_3_dots.setVisibility(View.INVISIBLE);
            }


            holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the item at the bound position to ShowMenu, which builds a fresh
                    // popup on every click.
                    ShowMenu(view, mDeliverables.get(position));
                }
            });
        }

        try {
            // Rows marked "Deleted" keep their place in the list, but their card is collapsed to
            // GONE. The comparison is case-sensitive.
            if (mDeliverables.get(position).getDeliverableStatus() != null && mDeliverables.get(position).getDeliverableStatus().equals("Deleted")) {
                holder.cvProjectCard.setVisibility(View.GONE);
            } else {
                holder.cvProjectCard.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
        // Any exception in this block skips its remaining steps, including the percentage, the
        // status colour, the checkbox listener and the requirement-row toggles. A null status
        // name is enough to trigger that.
        try {
            // In selection mode the checkbox replaces the menu. Outside it, a group row's menu is
            // set VISIBLE again here; a deliverable row keeps what the earlier sprint checks decided.
            if (mDeliverables.get(position).isSelectionAvailable()) {
                // Selection mode hides the menu. The later status rules may also hide the checkbox
                // again.
                holder.image_checkbox.setVisibility(View.VISIBLE);
                holder.menu_3_dots.setVisibility(View.INVISIBLE);
            } else {
                holder.image_checkbox.setVisibility(View.GONE);
                if (isGroupView) {
                    holder.menu_3_dots.setVisibility(View.VISIBLE);
                }

            }
            // A selected card gets the highlight drawable. An unselected card gets a null
            // background, which clears any background, not only the selection one.
            if (mDeliverables.get(position).isSelected()) {
                holder.image_checkbox.setChecked(true);
                holder.cvProjectCard.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
            } else {
                holder.image_checkbox.setChecked(false);
                holder.cvProjectCard.setBackgroundDrawable(null);
            }

            // "Default".equals treats a null stage name as non-default. Example: stages enabled
            // and a null stage name makes the stage badge VISIBLE.
            if (mProject != null && mProject.isStagesEnabled() && !"Default".equals(mDeliverables.get(position).getStageName())) {
                holder.isdefault_stage.setVisibility(View.VISIBLE);
            } else {
                holder.isdefault_stage.setVisibility(View.GONE);
            }

            // Follows the same rule as the stage badge, applied to the platform flag and platform
            // name.
            if (mProject != null && mProject.isPlatformsEnabled() && !"Default".equals(mDeliverables.get(position).getPlatformName())) {
                holder.isdefault_plateform.setVisibility(View.VISIBLE);
            } else {
                holder.isdefault_plateform.setVisibility(View.GONE);
            }


            holder.plateform_name.setText(mDeliverables.get(position).getPlatformName());
            holder.stage_name.setText(mDeliverables.get(position).getStageName());

            // Example: a percentage of 75 shows as "75%".
            holder.percentage.setText(mDeliverables.get(position).getPercentage() + "%");

            holder.requirement_title.setText(mDeliverables.get(position).getRequirementTitle());

            //status

            holder.tv_status.setText(mDeliverables.get(position).getDeliverableStatus());
            holder.tv_status.setVisibility(View.VISIBLE);

            // A null status throws here and ends the try. Statuses not listed, such as "Cancelled"
            // or "Ongoing", get the layout's own text colour and an unfiltered background.
            switch (mDeliverables.get(position).getDeliverableStatus()) {
                case "Missed":
                    // Each listed status tints both the text and the background drawable with the
                    // same colour, using SRC_IN. The background drawable must be non-null, or the
                    // throw ends this try block. "New" and "Replanned" share one colour.
                    holder.tv_status.setTextColor(Color.parseColor("#e21b24"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);

                    break;
                case "Done":

                    holder.tv_status.setTextColor(Color.parseColor("#a0da6c"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#a0da6c"), PorterDuff.Mode.SRC_IN);
                    break;
                case "New":

                    holder.tv_status.setTextColor(Color.parseColor("#aaadb8"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Planned":

                    holder.tv_status.setTextColor(Color.parseColor("#00aeef"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#00aeef"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Replanned":

                    holder.tv_status.setTextColor(Color.parseColor("#aaadb8"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
                    break;
                default:
                    holder.tv_status.setTextColor(holder.statusTextColors);
                    holder.tv_status.getBackground().clearColorFilter();
                    break;


            }

            // The same call runs again just after this try block, so the rolled-up actual and
            // planned values are shown even when an earlier step here throws.
            ProjectsShared.getInstance().SetUpRollUp(mDeliverables.get(position).getRolledUpAE(), holder.act_status, mDeliverables.get(position).getRolledUpPE(), holder.planned_status);
            //image check box
            holder.image_checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the item's selection and reports the new count to the caller. In a
                    // nested child adapter GetAllSelectedCount takes the flat branch, so the count
                    // covers only that child list. RefreshList then rebinds every row, so the
                    // background and checkbox match the new state.
                    if (mDeliverables.get(position).isSelected()) {
                        mDeliverables.get(position).setSelected(false);
                    } else {
                        mDeliverables.get(position).setSelected(true);
                    }
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = GetAllSelectedCount();
                        mHandler.sendMessage(message);
                    }

                    RefreshList();
                }
            });


            // The requirement row is hidden on every bind that reaches this line. The name row
            // shows unless the planning type id is set and is not 1, in which case both rows are
            // hidden.
            holder.requirement_row.setVisibility(View.GONE);
            holder.requirement_name_row.setVisibility(View.VISIBLE);

            if(mProject != null  && mProject.getPlanningTypeId() != null && mProject.getPlanningTypeId() != 1){
                holder.requirement_row.setVisibility(View.GONE);
                holder.requirement_name_row.setVisibility(View.GONE);

            }

        } catch (Exception e) {


        }

        //white card
        ProjectsShared.getInstance().SetUpRollUp(mDeliverables.get(position).getRolledUpAE(), holder.act_status, mDeliverables.get(position).getRolledUpPE(), holder.planned_status);

        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ResetList runs first, so the expanded flag toggles on every click, even when no
                // children are requested.
                if (isGroupView) {
                    ResetList(mDeliverables.get(position));
                    // children of this group are loaded only once
                    if (mDeliverables.get(position).getDeliverables() != null && mDeliverables.get(position).getDeliverables().size() > 0) {
                        return;
                    } else {
                        if (mHandler != null) {
                            // Children are requested only when a handler exists and the count is
                            // above zero. Example: a group with count 0 toggles its arrow but
                            // sends nothing. The caller is expected to answer with
                            // UpdateProjectlist, which leads to a rebind that hides the progress
                            // bar.
                            if (mDeliverables.get(position).getDeliverableCount() > 0) {
                                holder.progressbar.setVisibility(View.VISIBLE);
                                android.os.Message message = new android.os.Message();
                                mDeliverables.get(position).setGroupSelection(true);
                                message.obj = mDeliverables.get(position);
                                mHandler.sendMessage(message);
                            }
                        }
                    }
                } else {
                    //open deliverable detail
                    try {
                        // In selection mode a tap on a card does not open the detail, so the tap
                        // can serve the checkbox instead.
                        if (mDeliverables.get(position).isSelectionAvailable()) {
                            return;
                        }
                    } catch (Exception e) {
                    }
                    Intent deliverable_detail = new Intent(context, DeliverableDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    // The cast requires MyDeliverablesDAO to implement Serializable. Otherwise the
                    // click throws ClassCastException, since this line is outside any try.
                    bundle.putSerializable(MyDeliverablesDAO.BUNDLE_KEY, (Serializable) mDeliverables.get(position));
                    deliverable_detail.putExtras(bundle);
                    // Launched for a result with request code 1, on the adapter's Activity.
                    context.startActivityForResult(deliverable_detail, 1);
                }
                // Reached only when no early return fired. It hides the keyboard of whichever view
                // has focus in the Activity.
                View view_soft = context.getCurrentFocus();
                if (view_soft != null) {
                    imm.hideSoftInputFromWindow(view_soft.getWindowToken(), 0);
                }
            }
        });

        // Only group rows show the expand arrow. Its angle is set a few lines below from the
        // expanded flag.
        if (isGroupView) {
            holder.image_group.setVisibility(View.VISIBLE);
        } else {
            holder.image_group.setVisibility(View.GONE);
        }

        if (isGroupView) {
            // Each rebind of a loaded group first drops any registered adapter that wraps the same
            // list object, then creates a new one. Without this step, the registry would gain
            // another adapter over the same list on every bind, and the bulk counts would repeat.
            // Example: a group with 3 children rebound twice still adds 3 to getItemsCount.
            if (mDeliverables.get(position).getDeliverables() != null && mDeliverables.get(position).getDeliverables().size() > 0) {
                removeChildAdapters(mDeliverables.get(position).getDeliverables());
                // The child adapter uses the card layout, flat mode, an empty search term and
                // closing mode off, because it uses the eight-argument constructor. Its rows
                // therefore follow the non-closing status rule even under a closing parent.
                holder.projectAdapter = new MySprintDeliverablesAdapter(mDeliverables.get(position).getDeliverables(), context, "", mProject, mHandler, true, false, mSprint);
                holder.project_list.setAdapter(holder.projectAdapter);
                holder.progressbar.setVisibility(View.GONE);
            } else {
                // A group without children gets a null adapter. That null can then enter the
                // registry once; every loop over allAdapters in this class skips null entries.
                holder.projectAdapter = null;
                holder.project_list.setAdapter(null);
            }
            try {
                if (allAdapters != null) {
                    // A HashSet lookup is used because the same adapter instance stays attached
                    // until the next rebind of its group.
                    if (!allAdapters.contains(holder.projectAdapter)) {
                        allAdapters.add(holder.projectAdapter);
                    }
                }
            } catch (Exception e) {
            }
        }
        // The expanded flag drives both the nested list's visibility and the arrow angle: 90 when
        // expanded, 270 when collapsed.
        if (mDeliverables.get(position).isExpanded()) {
            holder.projects_list_view.setVisibility(View.VISIBLE);
            holder.image_group.setRotation(90);
        } else {
            holder.projects_list_view.setVisibility(View.GONE);
            holder.image_group.setRotation(270);
        }
        if (!isClosingSprint) {
            // Outside closing, a "replanned" status (any letter case) hides the menu and the
            // checkbox, overriding the selection-mode choice made earlier.
            if (mDeliverables.get(position).getDeliverableStatus() != null && mDeliverables.get(position).getDeliverableStatus().toLowerCase().equals("replanned")) {
                holder.menu_3_dots.setVisibility(View.INVISIBLE);
                holder.image_checkbox.setVisibility(View.GONE);
            }
        }
        //rules
        if (isClosingSprint) {
            // During closing, "done" (any letter case) hides the menu and the checkbox instead, so
            // replanned rows stay actionable.
            if (mDeliverables.get(position).getDeliverableStatus() != null && mDeliverables.get(position).getDeliverableStatus().toLowerCase().equals("done")) {
                holder.menu_3_dots.setVisibility(View.INVISIBLE);
                holder.image_checkbox.setVisibility(View.GONE);
            }
        }

        // Without the "action_sprint_delivarables" access right the menu is always hidden,
        // whatever the earlier checks decided. The checkbox is left unchanged.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "action_sprint_delivarables")) {
            holder.menu_3_dots.setVisibility(View.INVISIBLE);
        }
        // For deliverable type id 2, a "done" or "ongoing" status hides the menu and checkbox in
        // both closing and non-closing modes.
        if (mDeliverables.get(position).getDeliverableTypeId() == 2) {
            if (mDeliverables.get(position).getDeliverableStatus() != null && (mDeliverables.get(position).getDeliverableStatus().toLowerCase().equals("done") || mDeliverables.get(position).getDeliverableStatus().toLowerCase().equals("ongoing"))) {
                holder.menu_3_dots.setVisibility(View.INVISIBLE);
                holder.image_checkbox.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDeliverables.size();
    }

    /**
     * In group mode this counts only children of loaded groups, not the group rows themselves.
     * Example: two loaded groups with 3 and 2 children and one unloaded group give 5. In flat mode
     * it equals getItemCount.
     */
    public int getItemsCount() {
        int count = 0;
        if (isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (MySprintDeliverablesAdapter adapter : allAdapters) {
                    if (adapter != null) {
                        count += adapter.getItemCount();
                    }
                }
            }
        } else {
            count = mDeliverables.size();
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
     * Rebinds every row. Selection, status and owner changes depend on this because they modify
     * items in place.
     */
    public void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy. removeChildAdapters compares this reference by identity.
     */
    public List<MyDeliverablesDAO> getAllItemList() {
        return mDeliverables;
    }


    /**
     * Appends and rebinds. When the adapter was built with a null list, the call is silently
     * ignored.
     */
    public void AddAll(List<MyDeliverablesDAO> mDeliverablesList) {
        if (mDeliverables != null) {
            mDeliverables.addAll(mDeliverablesList);
            RefreshList();
        }
    }

    /**
     * Finds the top-level item whose getId (not getDeliverableId) equals parent_id, attaches its
     * children and sets the expanded flag. The rebind then builds the nested adapter. A null or
     * empty child list is ignored with no refresh, so a progress bar shown for that group stays
     * until some later rebind.
     */
    public void UpdateProjectlist(int parent_id, List<MyDeliverablesDAO> mDeliverablesList, boolean isExpand) {
        try {
            if (mDeliverablesList != null && mDeliverablesList.size() > 0) {


                if (mDeliverables != null && mDeliverables.size() > 0) {
                    for (MyDeliverablesDAO mDeliverable : mDeliverables) {
                        if (mDeliverable.getId() == parent_id) {
                            mDeliverable.setDeliverables(mDeliverablesList);
                            mDeliverable.setExpanded(isExpand);
                            break;
                        }
                    }
                    RefreshList();
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Registry of nested child adapters, kept only by group-mode adapters. The bulk methods walk
     * it in insertion order to reach every loaded child list.
     */
    Set<MySprintDeliverablesAdapter> allAdapters = null;

    /**
     * Matches by list identity, not by contents. It removes through the iterator so that the set
     * can change during the walk without a ConcurrentModificationException.
     */
    private void removeChildAdapters(List<MyDeliverablesDAO> list) {
        if (allAdapters != null) {
            Iterator<MySprintDeliverablesAdapter> iterator = allAdapters.iterator();
            while (iterator.hasNext()) {
                MySprintDeliverablesAdapter adapter = iterator.next();
                if (adapter != null && adapter.getAllItemList() == list) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * Toggles the expanded flag and rebinds only that row at its stored position. The payload does
     * not change the bind, since only the two-argument onBindViewHolder is overridden. A null
     * argument throws at notifyItemChanged and is caught, so nothing is refreshed.
     */
    public void ResetList(MyDeliverablesDAO selected) {
        try {
            if (mDeliverables != null && mDeliverables.size() > 0) {
                if (selected != null) {
                    if (selected.isExpanded()) {
                        selected.setExpanded(false);
                    } else {
                        selected.setExpanded(true);
                    }
                }
                notifyItemChanged(selected.getPosition(), selected);
            }
        } catch (Exception e) {
        }

    }


    public void SetStatus(MyDeliverablesDAO mLocDeliverable) {
        try {
            // Matches by deliverable id across all child lists. mRemoving is shared by every child
            // adapter, so after a "Deleted" match, each later adapter also gets RemoveAll with it;
            // removeAll ignores items absent from that list. A null status throws at equals, and
            // the catch ends the whole update.
            if (isGroupView) {
                List<MyDeliverablesDAO> mRemoving = new ArrayList<>();
                if (allAdapters != null && allAdapters.size() > 0) {
                    for (MySprintDeliverablesAdapter adapter : allAdapters) {
                        if (adapter != null) {
                            List<MyDeliverablesDAO> mDeliverables = adapter.getAllItemList();
                            if (mDeliverables != null) {
                                for (MyDeliverablesDAO mDeliverable : mDeliverables) {
                                    if (mDeliverable.getDeliverableId() == mLocDeliverable.getDeliverableId()) {
                                        if (mLocDeliverable.getDeliverableStatus().equals("Deleted")) {
                                            mRemoving.add(mDeliverable);
                                        } else {
                                            mDeliverable.setDeliverableStatus(mLocDeliverable.getDeliverableStatus());
                                        }

                                    }
                                }
                            }
                            // RemoveAll refreshes only when its own list is non-empty. Otherwise
                            // notifyDataSetChanged rebinds the adapter after plain status changes.
                            if (mRemoving.size() > 0) {
                                adapter.RemoveAll(mRemoving);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            } else {
                if (mLocDeliverable != null) {
                    if (mLocDeliverable.getDeliverableStatus().equals("Deleted")) {
                        if (mDeliverables != null && mDeliverables.size() > 0) {
                            // Deletion removes by equals on the passed object, whereas the update
                            // branch below matches by deliverable id.
                            mDeliverables.remove(mLocDeliverable);
                            notifyDataSetChanged();
                        }
                    } else {
                        if (mDeliverables != null && mDeliverables.size() > 0) {
                            for (MyDeliverablesDAO mDeliverable : mDeliverables) {
                                // Only the first item with the same id is updated, and only its
                                // row is rebound, at the position stored during its last bind.
                                if (mDeliverable.getDeliverableId() == mLocDeliverable.getDeliverableId()) {
                                    mDeliverable.setDeliverableStatus(mLocDeliverable.getDeliverableStatus());
                                    notifyItemChanged(mDeliverable.getPosition(), mDeliverable);
                                    break;
                                }
                            }

                        }
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    public void SetStatusMultiple(List<MyDeliverablesDAO> mLocDeliverables) {
        // Compares every loaded child against every incoming item, and removals are applied after
        // the walk. Unlike the flat branch, this path has no try, so a null status or a null
        // incoming list throws to the caller.
        if (isGroupView) {
            List<MyDeliverablesDAO> mRemoving = new ArrayList<>();
            if (allAdapters != null && allAdapters.size() > 0) {
                for (MySprintDeliverablesAdapter adapter : allAdapters) {
                    if (adapter != null) {
                        List<MyDeliverablesDAO> mDeliverables = adapter.getAllItemList();
                        if (mDeliverables != null) {
                            for (MyDeliverablesDAO mDeliverable : mDeliverables) {
                                for (MyDeliverablesDAO mLocDeliverable : mLocDeliverables) {
                                    if (mDeliverable.getDeliverableId() == mLocDeliverable.getDeliverableId()) {
                                        if (mLocDeliverable.getDeliverableStatus().equals("Deleted")) {
                                            mRemoving.add(mDeliverable);
                                        } else {
                                            mDeliverable.setDeliverableStatus(mLocDeliverable.getDeliverableStatus());
                                        }


                                    }
                                }

                            }
                        }


                    }
                    // The shared mRemoving list is applied to each child adapter, and each one
                    // then rebinds fully whether or not anything changed.
                    if (adapter != null) {
                        if (mRemoving.size() > 0) {
                            adapter.RemoveAll(mRemoving);
                        }
                    }
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            try {
                // Removals are collected and applied only after the for-each walk. Removing inside
                // the walk would throw ConcurrentModificationException. A null status is caught
                // and ends the update without a refresh.
                List<MyDeliverablesDAO> mRemoving = new ArrayList<>();
                if (mDeliverables != null && mDeliverables.size() > 0) {
                    for (MyDeliverablesDAO mDeliverable : mDeliverables) {
                        for (MyDeliverablesDAO mLocDeliverable : mLocDeliverables) {
                            if (mLocDeliverables != null && mLocDeliverable != null && mDeliverable.getDeliverableId() == mLocDeliverable.getDeliverableId()) {
                                if (mLocDeliverable.getDeliverableStatus().equals("Deleted")) {
                                    mRemoving.add(mDeliverable);
                                } else {
                                    mDeliverable.setDeliverableStatus(mLocDeliverable.getDeliverableStatus());
                                }

                            }
                        }

                    }
                    if (mRemoving.size() > 0) {
                        mDeliverables.removeAll(mRemoving);
                    }
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * In group mode only children of loaded groups are collected, in registry order; group rows
     * are never included. In flat mode the result keeps list order. An empty result is an empty
     * list, never null.
     */
    public List<MyDeliverablesDAO> GetAllSelected() {
        List<MyDeliverablesDAO> mSelected = new ArrayList<>();
        if (isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (MySprintDeliverablesAdapter adapter : allAdapters) {
                    if (adapter != null) {
                        List<MyDeliverablesDAO> mDeliverables = adapter.getAllItemList();
                        if (mDeliverables != null) {
                            for (MyDeliverablesDAO mDeliverable : mDeliverables) {
                                if (mDeliverable.isSelected()) {
                                    mSelected.add(mDeliverable);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (mDeliverables != null && mDeliverables.size() > 0) {
                for (MyDeliverablesDAO mDeliverable : mDeliverables) {
                    if (mDeliverable.isSelected()) {
                        mSelected.add(mDeliverable);
                    }
                }
            }
        }
        return mSelected;
    }

    /**
     * In group mode every loaded child is set and refreshed. The handler then gets the summed
     * selected counts, and it gets 0 even when the registry is empty. Top-level group rows are not
     * changed.
     */
    public void SetSelectition(boolean isTobeSelection) {
        if (isGroupView) {
            int count = 0;
            if (allAdapters != null && allAdapters.size() > 0) {
                for (MySprintDeliverablesAdapter adapter : allAdapters) {
                    if (adapter != null && adapter.getAllItemList() != null) {
                        for (MyDeliverablesDAO mDeliverable : adapter.getAllItemList()) {
                            mDeliverable.setSelected(isTobeSelection);
                        }
                        adapter.RefreshList();
                    }
                }
                for (MySprintDeliverablesAdapter adapter : allAdapters) {
                    if (adapter != null) {
                        count += adapter.GetAllSelectedCount();
                    }
                }
            }
            if (mHandler != null) {
                android.os.Message message = new android.os.Message();
                message.obj = count;
                mHandler.sendMessage(message);
            }
        } else {
            // The flat path sends the new count before rebinding. Example: selecting all in a
            // 5-item list sends 5.
            if (mDeliverables != null && mDeliverables.size() > 0) {
                for (MyDeliverablesDAO mDeliverable : mDeliverables) {
                    mDeliverable.setSelected(isTobeSelection);
                }
            }
            if (mHandler != null) {
                android.os.Message message = new android.os.Message();
                message.obj = GetAllSelectedCount();
                mHandler.sendMessage(message);
            }
            RefreshList();
        }
    }

    /**
     * Counts with the same rules as GetAllSelected, building a list only to take its size.
     * Example: 3 selected children in one group and 1 in another give 4.
     */
    public int GetAllSelectedCount() {
        List<MyDeliverablesDAO> mSelected = new ArrayList<>();
        if (isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (MySprintDeliverablesAdapter adapter : allAdapters) {
                    if (adapter != null) {
                        List<MyDeliverablesDAO> mDeliverables = adapter.getAllItemList();
                        for (MyDeliverablesDAO mDeliverable : mDeliverables) {
                            if (mDeliverable.isSelected()) {
                                mSelected.add(mDeliverable);
                            }
                        }
                    }
                }
            }
        } else {
            if (mDeliverables != null && mDeliverables.size() > 0) {
                for (MyDeliverablesDAO mDeliverable : mDeliverables) {
                    if (mDeliverable.isSelected()) {
                        mSelected.add(mDeliverable);
                    }
                }
            }
        }
        return mSelected.size();
    }

    /**
     * Turning selection off also clears every selected flag, so a later GetAllSelectedCount
     * returns 0. No Handler message is sent from here. In flat mode an empty list gets no refresh.
     */
    public void SelectionAvailable(boolean isVisible) {
        if (isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (MySprintDeliverablesAdapter adapter : allAdapters) {
                    if (adapter != null && adapter.getAllItemList() != null) {
                        for (MyDeliverablesDAO mDeliverable : adapter.getAllItemList()) {
                            mDeliverable.setSelectionAvailable(isVisible);
                            if (!isVisible) {
                                mDeliverable.setSelected(false);
                            }
                        }
                        adapter.RefreshList();
                    }
                }
            }
        } else {
            if (mDeliverables != null && mDeliverables.size() > 0) {
                for (MyDeliverablesDAO mDeliverable : mDeliverables) {
                    mDeliverable.setSelectionAvailable(isVisible);
                    if (!isVisible) {
                        mDeliverable.setSelected(false);
                    }
                }
                RefreshList();
            }
        }
    }

    /**
     * Every menu choice stamps a user-action string and the from-menu flag on the item. Remove and
     * delete go through a confirmation sheet that receives the handler and the item; every other
     * choice sends the item straight to the handler. mark_as_replan uses the same action string as
     * commit_to_other_sprint, so the handler sees the two alike.
     */
    private void ShowMenu(View view, final MyDeliverablesDAO mSelected) {
        PopupMenu popup = new PopupMenu(context, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.log_actaul) {
                    //log actual effort
                    mSelected.setUserActions("logactual");
                    mSelected.setFromMenu(true);

                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (itemId == R.id.commit_to_sprint) {
                    //commit deliverable
                    mSelected.setUserActions("commit");
                    mSelected.setFromMenu(true);

                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (itemId == R.id.action_owner) {
                    //change owner
                    mSelected.setUserActions("owner");
                    mSelected.setFromMenu(true);

                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (itemId == R.id.action_remove) {
                    //remove deliverable
                    mSelected.setUserActions("remove");
                    mSelected.setFromMenu(true);
                    ConfirmDeleteFragmentBottomSheet confimr_sheet = new ConfirmDeleteFragmentBottomSheet(context);
                    confimr_sheet.SetHandler(mHandler, context.getString(R.string.remove), context.getString(R.string.are_you_sure_to_remove), "deliverable", context.getString(R.string.remove), context.getString(R.string.cancel), mSelected);
                    confimr_sheet.show();

                } else if (itemId == R.id.action_delete) {
                    //delete Deliverable
                    mSelected.setUserActions("delete");
                    mSelected.setFromMenu(true);
                    ConfirmDeleteFragmentBottomSheet confirm_sheet = new ConfirmDeleteFragmentBottomSheet(context);
                    confirm_sheet.SetHandler(mHandler, context.getString(R.string.delete_), context.getString(R.string.are_you_sure_to_delete), "deliverable", context.getString(R.string.delete_), context.getString(R.string.cancel), mSelected);
                    confirm_sheet.show();

                } else if (itemId == R.id.commit_new) {
                    mSelected.setUserActions("new");
                    mSelected.setFromMenu(true);

                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (itemId == R.id.commit_to_other_sprint) {
                    //commit to other sprint
                    mSelected.setUserActions("commit_to_other_sprint");
                    mSelected.setFromMenu(true);

                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (itemId == R.id.mark_as_done) {
                    //MARK DELIVERABLE AS DONE
                    mSelected.setUserActions("done");
                    mSelected.setFromMenu(true);

                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (itemId == R.id.mark_as_missed) {
                    //MARK DELIVERABLE AS MISSED
                    mSelected.setUserActions("missed");
                    mSelected.setFromMenu(true);

                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (itemId == R.id.mark_as_plan) {
                    //MARK DELIVERABLE PLANNED
                    mSelected.setUserActions("plan");
                    mSelected.setFromMenu(true);

                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (itemId == R.id.mark_as_replan) {
                    //MARK DELIVERABLE COMMIT TO OTHER
                    mSelected.setUserActions("commit_to_other_sprint");
                    mSelected.setFromMenu(true);

                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (itemId == R.id.action_cancel) {
                    //CANCEL DELIVERABLE
                    mSelected.setUserActions("cancel");
                    mSelected.setFromMenu(true);

                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }

                // Returning false tells PopupMenu the click was not consumed. The handler or the
                // confirmation sheet has already received the action.
                return false;
            }
        });
        popup.inflate(R.menu.project_deliverables_menu_only_for_sprint);

        // The log-effort item follows this compile-time constant. Owner change is shown for every
        // status.
        if (ProjectConstants.IS_DELIVERABLE_LOGEFFORT_ENABLE == true) {
            popup.getMenu().findItem(R.id.log_actaul).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.log_actaul).setVisible(false);
        }

        if (popup.getMenu().findItem(R.id.action_owner) != null) {
            popup.getMenu().findItem(R.id.action_owner).setVisible(true);
        }


        // The status must be non-null, since this code runs in a click listener with no try. It is
        // compared in lower case. Example: "Planned" shows done, missed, other sprint and remove.
        // "replanned" or "ongoing" adds no status items. Other items keep the visibility given by
        // the menu resource.
        if (mSelected.getDeliverableStatus().toLowerCase().equals("new")) {

            if (popup.getMenu().findItem(R.id.commit_to_sprint) != null) {
                popup.getMenu().findItem(R.id.commit_to_sprint).setVisible(true);
            }
            if (popup.getMenu().findItem(R.id.action_cancel) != null) {
                popup.getMenu().findItem(R.id.action_cancel).setVisible(true);
            }
            if (popup.getMenu().findItem(R.id.action_delete) != null) {
                popup.getMenu().findItem(R.id.action_delete).setVisible(true);
            }
        } else if (mSelected.getDeliverableStatus().toLowerCase().equals("done")) {
            if (popup.getMenu().findItem(R.id.mark_as_replan) != null) {
                popup.getMenu().findItem(R.id.mark_as_replan).setVisible(true);
            }
            if (popup.getMenu().findItem(R.id.mark_as_missed) != null) {
                popup.getMenu().findItem(R.id.mark_as_missed).setVisible(true);
            }
        } else if (mSelected.getDeliverableStatus().toLowerCase().equals("missed")) {
            if (popup.getMenu().findItem(R.id.mark_as_replan) != null) {
                popup.getMenu().findItem(R.id.mark_as_replan).setVisible(true);
            }
            if (popup.getMenu().findItem(R.id.mark_as_done) != null) {
                popup.getMenu().findItem(R.id.mark_as_done).setVisible(true);
            }
        } else if (mSelected.getDeliverableStatus().toLowerCase().equals("planned")) {
            if (popup.getMenu().findItem(R.id.mark_as_done) != null) {
                popup.getMenu().findItem(R.id.mark_as_done).setVisible(true);
            }
            if (popup.getMenu().findItem(R.id.mark_as_missed) != null) {
                popup.getMenu().findItem(R.id.mark_as_missed).setVisible(true);
            }
            if (popup.getMenu().findItem(R.id.commit_to_other_sprint) != null) {
                popup.getMenu().findItem(R.id.commit_to_other_sprint).setVisible(true);
            }
            if (popup.getMenu().findItem(R.id.action_remove) != null) {
                popup.getMenu().findItem(R.id.action_remove).setVisible(true);
            }
        } else if (mSelected.getDeliverableStatus().toLowerCase().equals("cancelled")) {
            if (popup.getMenu().findItem(R.id.commit_new) != null) {
                popup.getMenu().findItem(R.id.commit_new).setVisible(true);
            }
            if (popup.getMenu().findItem(R.id.action_delete) != null) {
                popup.getMenu().findItem(R.id.action_delete).setVisible(true);
            }
        }

        popup.show();
    }

    /**
     * Removes by equals and rebinds. Null or empty input, or an empty list, changes nothing and
     * sends no refresh.
     */
    public void RemoveAll(List<MyDeliverablesDAO> mSelectedLoc) {
        if (mSelectedLoc != null && mSelectedLoc.size() > 0) {
            if (mDeliverables != null && mDeliverables.size() > 0) {
                mDeliverables.removeAll(mSelectedLoc);
                notifyDataSetChanged();
            }
        }
    }


    /**
     * For each loaded deliverable, the first entry with a matching deliverable id supplies the
     * owner id and name; break skips any later duplicates. Example: two entries for deliverable 57
     * with owners A and B give owner A. Each child adapter rebinds even when nothing matched.
     */
    public void SetUpNewOwnerMultiple(List<DeliverableOwnerPostDAO> mSelectedLoc) {
        if (isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (MySprintDeliverablesAdapter adapter : allAdapters) {
                    if (adapter != null) {
                        List<MyDeliverablesDAO> mDeliverables = adapter.getAllItemList();
                        if (mDeliverables != null) {
                            for (MyDeliverablesDAO mDeliverable : mDeliverables) {
                                if (mSelectedLoc != null && mSelectedLoc.size() > 0) {
                                    for (DeliverableOwnerPostDAO deliverableOwnerPostDAO : mSelectedLoc) {
                                        if (mDeliverable.getDeliverableId() == deliverableOwnerPostDAO.getDeliverableId()) {
                                            mDeliverable.setOwnerId(deliverableOwnerPostDAO.getOwnerId());
                                            mDeliverable.setOwnerName(deliverableOwnerPostDAO.getOwnerName());
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // The flat path matches entries the same way and always ends with a full refresh. A
            // throw while matching skips that refresh.
            try {
                if (mDeliverables != null && mDeliverables.size() > 0) {
                    for (MyDeliverablesDAO mDeliverable : mDeliverables) {
                        if (mSelectedLoc != null && mSelectedLoc.size() > 0) {
                            for (DeliverableOwnerPostDAO deliverableOwnerPostDAO : mSelectedLoc) {
                                if (mDeliverable.getDeliverableId() == deliverableOwnerPostDAO.getDeliverableId()) {
                                    mDeliverable.setOwnerId(deliverableOwnerPostDAO.getOwnerId());
                                    mDeliverable.setOwnerName(deliverableOwnerPostDAO.getOwnerName());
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
     * Copies getOwnerId and getSprintName onto every deliverable with the same id. No break is
     * used, so repeated ids in a list are all updated. In group mode a null argument throws to the
     * caller; in flat mode it is caught, and the refresh is skipped.
     */
    public void SetUpNewOwner(MyDeliverablesDAO mLocDeliverable) {
        if (isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (MySprintDeliverablesAdapter adapter : allAdapters) {
                    if (adapter != null) {
                        List<MyDeliverablesDAO> mDeliverables = adapter.getAllItemList();
                        if (mDeliverables != null) {
                            for (MyDeliverablesDAO mDeliverable : mDeliverables) {
                                if (mDeliverable.getDeliverableId() == mLocDeliverable.getDeliverableId()) {
                                    mDeliverable.setOwnerId(mLocDeliverable.getOwnerId());
                                    mDeliverable.setSprintName(mLocDeliverable.getSprintName());
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            try {
                if (mDeliverables != null && mDeliverables.size() > 0) {
                    for (MyDeliverablesDAO mDeliverable : mDeliverables) {
                        if (mDeliverable.getDeliverableId() == mLocDeliverable.getDeliverableId()) {
                            mDeliverable.setOwnerId(mLocDeliverable.getOwnerId());
                            mDeliverable.setSprintName(mLocDeliverable.getSprintName());
                        }
                    }
                }
                notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }
}
