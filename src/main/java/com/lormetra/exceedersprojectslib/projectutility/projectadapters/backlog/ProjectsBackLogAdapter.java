/*
 * Backs a RecyclerView of deliverable cards for a project backlog, either as a flat list or as a
 * list of group rows that each host a nested adapter for their child deliverables. Binding is
 * driven by flags on the shared MyDeliverablesDAO rows (expanded, selected, selection and sorting
 * availability), so the bulk methods change those flags and then rebind. In group mode, the
 * selection, owner and removal-by-id methods work through the nested adapters recorded in
 * allAdapters, not through the group rows. User actions leave as Message objects on the supplied
 * Handler: a selected count, a group row whose children are not attached, or a deliverable tagged
 * with a menu action. Drags start from the row handle through StartDragListener and end with one
 * from/to pair passed to StopDragListener when the row is released.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.backlog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.deliverables.DeliverableDetailActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.RequirementDetailFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ItemMoveCallback;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.StartDragListener;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.StopDragListener;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableOwnerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ProjectsBackLogAdapter extends RecyclerView.Adapter<ProjectsBackLogAdapter.ViewHolder> implements ItemMoveCallback.ItemTouchHelperContract {
    private static String LOG_TAG = "ProjectsAdapter";
    /**
     * Rows shown by this adapter. The constructors store the caller's list reference, not a copy,
     * so getAllItemList, AddAll and the removal methods all act on the caller's list.
     */
    private List<MyDeliverablesDAO> mDeliverables;
    /**
     * Each instance, nested ones included, uses the activity passed to its own constructor.
     */
    private Activity context;
    /**
     * Set only on nested adapters built by a group view adapter while binding. Checkbox clicks use
     * it so the count they send covers every registered group, not just this one child list.
     */
    private ProjectsBackLogAdapter parentAdapter;
    /**
     * Receives every Message this class sends. None of them sets msg.what, so it stays 0, and the
     * receiver can tell them apart only by msg.obj: an Integer selection count or a
     * MyDeliverablesDAO. Null is allowed, because every send is guarded.
     */
    Handler mHandler;
    ProjectsDAO mProject;
    InputMethodManager imm = null;
    String searched_text;
    /**
     * isExpanedView selects the requirement card layout. isGroupView turns on the group arrow, the
     * child count, expand on tap and the allAdapters-based bulk methods. Nested adapters are
     * created with true and false.
     */
    boolean isExpanedView = false, isGroupView = false;
    /**
     * Only the value "Requirement" matters here. It allows the sort card on group rows and ties
     * sorting availability to selection mode in SelectionAvailable.
     */
    String GroupType = "";
    /**
     * In a group view adapter, holds the nested child adapters registered while binding, at most
     * one per child list object. The group-mode counting, selection, owner and removal methods
     * reach children only through this set, so groups never bound with children contribute
     * nothing.
     */
    Set<ProjectsBackLogAdapter> allAdapters = null;
    ItemTouchHelper itemTouchHelper;
    /**
     * Both drag listeners are set only by the longer constructor.
     */
    private StartDragListener mStartDragListener;
    private StopDragListener stopDragListener;

    /**
     * Builds an adapter without drag listeners or a group type; row binding uses this form for
     * nested child lists. The input method service is fetched here so that taps can hide the
     * keyboard later.
     */
    public ProjectsBackLogAdapter(List<MyDeliverablesDAO> list, Activity context, String searchedText, ProjectsDAO mProject, Handler mHandler, boolean isExpanedView, boolean isGroupView) {
        this.mDeliverables = list;
        this.context = context;
        this.searched_text = searchedText;
        this.imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mProject = mProject;
        this.mHandler = mHandler;
        this.isExpanedView = isExpanedView;
        this.isGroupView = isGroupView;
        if (allAdapters != null) {
            allAdapters.clear();
            allAdapters = null;
        }
        // Each adapter starts with its own empty registry, and only binding in group view adds to
        // it.
        allAdapters = new LinkedHashSet<ProjectsBackLogAdapter>();
    }

    /**
     * Builds an adapter that also takes GroupType plus the drag start and drop listeners, which
     * the handle touch and onRowClear use.
     */
    public ProjectsBackLogAdapter(List<MyDeliverablesDAO> list, Activity context, String searchedText, ProjectsDAO mProject,
                                  Handler mHandler, boolean isExpanedView, boolean isGroupView, String GroupType,
                                  StartDragListener dragListener, StopDragListener stopDragListener) {
        mStartDragListener = dragListener;
        this.stopDragListener = stopDragListener;
        this.mDeliverables = list;
        this.context = context;
        this.searched_text = searchedText;
        this.imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mProject = mProject;
        this.mHandler = mHandler;
        this.isExpanedView = isExpanedView;
        this.isGroupView = isGroupView;
        this.GroupType = GroupType;
        if (allAdapters != null) {
            allAdapters.clear();
            allAdapters = null;
        }
        allAdapters = new LinkedHashSet<ProjectsBackLogAdapter>();
    }

    /**
     * Chooses one layout for the whole adapter. The group layout is used only when isGroupView is
     * set and isExpanedView is not; otherwise the requirement card layout is used. getItemViewType
     * keeps the default single type, so all rows of one adapter share a layout.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        if (isExpanedView) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_projects_card_requirement_backlog, viewGroup, false);
        } else if (isGroupView) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_projects_card_baklog_groups, viewGroup, false);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_projects_card_requirement_backlog, viewGroup, false);
        }
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Fills one row from mDeliverables.get(position) and attaches listeners that capture position,
     * so they act on whatever item sits at that index when clicked. The checkbox and group taps
     * end in RefreshList, which rebinds every row and replaces these listeners. Failures inside
     * each try block are swallowed and cut short only that block.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Start a drag whenever the handle view is touched
        holder.drag_drop.setOnTouchListener(
                (v, event) -> {
                    // Returning false leaves the touch unconsumed. The bind position is stored as
                    // both ends of the drag, so a release without movement reports nothing in
                    // onRowClear.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mStartDragListener.requestDrag(holder);
                        fromPosition = position;
                        toPosition = position;
                    }
                    return false;
                }
        );

        if (isGroupView) {
            // Group rows show the toSubStr form of the title with limit 25, followed by their
            // child count in brackets, such as "(4)". A failure reading the count leaves the
            // previous text in place.
            holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mDeliverables.get(position).getTitle(), 25));
            try {
                holder.count.setText("(" + mDeliverables.get(position).getDeliverableCount() + ")");
            } catch (Exception e) {

            }
        } else {
            // For a card, a title over 50 characters starts in its toSubStr form with limit 20,
            // tagged "col". Each tap swaps between that form and the full title, and the tag
            // tracks which one is showing. A title of 50 characters or fewer is shown in full with
            // no listener set here, and a null title leaves the text unchanged. The text chosen
            // here is replaced by the DV label if the try block below reaches that point.
            if (mDeliverables.get(position).getTitle() != null) {
                if (mDeliverables.get(position).getTitle().length() > 50) {
                    holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mDeliverables.get(position).getTitle(), 20));
                    holder.projectRequirementName.setTag("col");
                    holder.projectRequirementName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String status = (String) holder.projectRequirementName.getTag();
                            if (status != null) {
                                if (status.equals("col")) {
                                    holder.projectRequirementName.setTag("exp");
                                    holder.projectRequirementName.setText(mDeliverables.get(position).getTitle());
                                } else if (status.equals("exp")) {
                                    holder.projectRequirementName.setTag("col");
                                    holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mDeliverables.get(position).getTitle(), 20));
                                }
                            }
                        }
                    });
                } else {
                    holder.projectRequirementName.setText(mDeliverables.get(position).getTitle());
                }
            }
        }

        // The expand arrow appears only on group rows.
        if (isGroupView) {
            holder.image_group.setVisibility(View.VISIBLE);
        } else {
            holder.image_group.setVisibility(View.GONE);
        }

        // The sort card shows only on group rows of a "Requirement" grouping whose item allows
        // sorting. SelectionAvailable clears that flag while selection is on.
        if (isGroupView) {
            if (GroupType.equals("Requirement")) {
                if (mDeliverables.get(position).isSortingAvailable()) {
                    holder.cvProjectSort.setVisibility(View.VISIBLE);
                } else {
                    holder.cvProjectSort.setVisibility(View.GONE);
                }
            } else {
                holder.cvProjectSort.setVisibility(View.GONE);
            }
        } else {
            holder.cvProjectSort.setVisibility(View.GONE);
        }

        // The owner row appears only for a non-empty owner name. A failure here leaves the row as
        // it was.
        try {
            if (mDeliverables.get(position).getOwnerName() != null && mDeliverables.get(position).getOwnerName().length() > 0) {
                holder.owner_row.setVisibility(View.VISIBLE);
                holder.owner_name.setText(mDeliverables.get(position).getOwnerName());
            } else {
                holder.owner_row.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        // In selection mode the checkbox takes the place of the three-dot menu. A selected item
        // also gets the highlighted card background, and an unselected one has its background
        // removed.
        try {
            if (mDeliverables.get(position).isSelectionAvailable()) {
                holder.image_checkbox.setVisibility(View.VISIBLE);
                holder.menu_3_dots.setVisibility(View.GONE);
            } else {
                holder.image_checkbox.setVisibility(View.GONE);
                holder.menu_3_dots.setVisibility(View.VISIBLE);
            }
            if (mDeliverables.get(position).isSelected()) {
                holder.image_checkbox.setChecked(true);
                holder.cvProjectCard.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.a_draw_bg_deliverable_selected));
            } else {
                holder.image_checkbox.setChecked(false);
                holder.cvProjectCard.setBackgroundDrawable(null);
            }

            // The primary label becomes "DV" plus the deliverable id, for example "DV42" for id
            // 42. When the search text is non-empty it is highlighted within that label. A null
            // search string throws here and skips the rest of the block.
            String deliverableName = "DV" + mDeliverables.get(position).getDeliverableId();
            if (searched_text.length() > 0) {
                holder.projectRequirementName.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, deliverableName));
            } else {
                holder.projectRequirementName.setText(deliverableName);
            }
            // The stage and platform badges show only when the project enables that dimension and
            // the value is not "Default". A null project hides both, a null stage name shows the
            // stage badge, and a null platform name throws and ends the block.
            if (mProject != null) {
                if (mProject.isStagesEnabled()) {
                    if ("Default".equals(mDeliverables.get(position).getStageName())) {
                        holder.isdefault_stage.setVisibility(View.GONE);
                    } else {
                        holder.isdefault_stage.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.isdefault_stage.setVisibility(View.GONE);
                }
            } else {
                holder.isdefault_stage.setVisibility(View.GONE);
            }
            if (mProject != null) {
                if (mProject.isPlatformsEnabled()) {
                    if (mDeliverables.get(position).getPlatformName().equals("Default")) {
                        holder.isdefault_plateform.setVisibility(View.GONE);
                    } else {
                        holder.isdefault_plateform.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.isdefault_plateform.setVisibility(View.GONE);
                }
            } else {
                holder.isdefault_plateform.setVisibility(View.GONE);
            }

            // Stage and platform names and the requirement titles are written even when their
            // badges or rows end up hidden.
            holder.plateform_name.setText(mDeliverables.get(position).getPlatformName());

            holder.stage_name.setText(mDeliverables.get(position).getStageName());
            // Shows the value followed by a percent sign, such as "75%".
            holder.percentage.setText(mDeliverables.get(position).getPercentage() + "%");
            holder.requirement_title.setText(mDeliverables.get(position).getRequirementTitle());
            holder.requirement_title_backlog.setText(mDeliverables.get(position).getRequirementTitle());

            holder.tv_status.setText(mDeliverables.get(position).getDeliverableStatus());
            // A null status and statuses other than the four below, such as "Cancelled", keep the
            // text and background colour the view already had.
            // SRC_IN tints the status background with the same colour as the text.
            switch (String.valueOf(mDeliverables.get(position).getDeliverableStatus())) {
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
                case "Missed":
                    holder.tv_status.setTextColor(Color.parseColor("#e21b24"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);
                    break;
                default:
                    break;
            }
            // Planned Status
            try {
                // Fills the actual and planned status views from the rolled-up values. A failure
                // is ignored here, unlike in the repeat of this call after the block.
                ProjectsShared.getInstance().SetUpRollUp(
                        mDeliverables.get(position).getRolledUpAE(), holder.act_status,
                        mDeliverables.get(position).getRolledUpPE(), holder.planned_status);
            } catch (Exception e) {

            }

            // A click flips the item's selected flag, reports the new count to the handler and
            // rebinds the list so the card background follows the flag.
            holder.image_checkbox.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (mDeliverables.get(position).isSelected()) {
                                mDeliverables.get(position).setSelected(false);
                            } else {
                                mDeliverables.get(position).setSelected(true);
                            }
                            if (mHandler != null) {
                                Message msg = new Message();
                                // A checkbox inside a group reports the total of the group view
                                // adapter that registered this nested adapter.
                                msg.obj = parentAdapter != null ? parentAdapter.GetAllSelectedCount() : GetAllSelectedCount();
                                mHandler.sendMessage(msg);
                            }
                            RefreshList();
                        }
                    }
            );

            // Cards always end with requirement_row hidden and requirement_name_row shown. The
            // planning type check below sets the same pair in both of its arms.
            holder.requirement_row.setVisibility(View.GONE);
            holder.requirement_name_row.setVisibility(View.VISIBLE);
            if (mDeliverables.get(position).getRequirementId() > 0) {

                // Tapping the requirement name opens the requirement detail sheet for this
                // deliverable's requirement, passing the handler and the project. The listener is
                // attached only when the requirement id is positive.
                holder.requirement_name_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RequirementDetailFragmentBottomSheet fragmentBottomSheet = new RequirementDetailFragmentBottomSheet(context);
                        fragmentBottomSheet.SetHandler(mHandler, mProject, mDeliverables.get(position).getRequirementId());
                        fragmentBottomSheet.show();
                    }
                });

            }
            if (mProject != null) {
                if (mProject.getPlanningTypeId() != null) {
                    if (mProject.getPlanningTypeId() == 1) {
                        holder.requirement_row.setVisibility(View.GONE);
                        holder.requirement_name_row.setVisibility(View.VISIBLE);
                    } else {
                        holder.requirement_row.setVisibility(View.GONE);
                        holder.requirement_name_row.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {

        }

        // Repeats the roll-up set-up outside the try block. It therefore runs even when an earlier
        // step in the block threw, and an exception here is not caught.
        ProjectsShared.getInstance().SetUpRollUp(mDeliverables.get(position).getRolledUpAE(), holder.act_status, mDeliverables.get(position).getRolledUpPE(), holder.planned_status);

        holder.cvProjectCard.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // On a group row, a tap first flips the expanded flag and rebinds. If
                        // children are already attached, nothing more happens. Otherwise, when the
                        // group reports at least one child, the group item is sent to the handler.
                        // UpdateProjectlist is the method here that attaches a child list to a
                        // group row by id.
                        if (isGroupView) {
                            ResetList(mDeliverables.get(position));
                            if (mDeliverables.get(position).getDeliverables() != null
                                    && mDeliverables.get(position).getDeliverables().size() > 0) {
                                // children already loaded, only toggle the group
                                return;
                            } else {
                                if (mHandler != null) {
                                    if (mDeliverables.get(position).getDeliverableCount() > 0) {
                                        Message msg = new Message();
                                        msg.obj = mDeliverables.get(position);
                                        mHandler.sendMessage(msg);
                                    }
                                }
                            }
                        } else {
                            // On a card in selection mode a tap does nothing, so selecting works
                            // only through the checkbox. Both early returns also skip hiding the
                            // keyboard.
                            try {
                                if (mDeliverables.get(position).isSelectionAvailable()) {
                                    return;
                                }
                            } catch (Exception e) {

                            }
                            // Otherwise the deliverable detail screen opens for result with
                            // request code 1. It carries the project and the deliverable as
                            // serializable extras under their BUNDLE_KEY names, and the cast
                            // requires the row object to be Serializable.
                            Intent i = new Intent(context, DeliverableDetailActivity.class);
                            Bundle b = new Bundle();
                            b.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                            b.putSerializable(MyDeliverablesDAO.BUNDLE_KEY, (Serializable) mDeliverables.get(position));
                            i.putExtras(b);
                            context.startActivityForResult(i, 1);
                        }
                        // Hides the soft keyboard when some view in the activity currently has
                        // focus.
                        View view1 = context.getCurrentFocus();
                        if (view1 != null) {
                            imm.hideSoftInputFromWindow(
                                    view1.getWindowToken(), 0);
                        }
                    }
                }
        );

        // A row with attached children gets a fresh nested adapter over the same child list on
        // every bind. That adapter uses an empty search, the card layout and no group behaviour.
        if (mDeliverables.get(position).getDeliverables() != null
                && mDeliverables.get(position).getDeliverables().size() > 0) {
            holder.projectAdapter = new ProjectsBackLogAdapter(mDeliverables.get(position).getDeliverables(),
                    context, "", mProject, mHandler, true, false);
            holder.project_list.setAdapter(holder.projectAdapter);
            holder.progressbar.setVisibility(View.GONE);
            // Within a group view, the nested adapter is linked back to this one and registered in
            // allAdapters. Any adapter already registered for the same child list object is
            // dropped first, so rebinding does not count a group twice. For example, binding a
            // group with 3 children twice still leaves one adapter contributing 3.
            if (isGroupView) {
                holder.projectAdapter.parentAdapter = this;
                try {
                    if (allAdapters != null && !allAdapters.contains(holder.projectAdapter)) {
                        Iterator<ProjectsBackLogAdapter> it = allAdapters.iterator();
                        while (it.hasNext()) {
                            if (it.next().getAllItemList() == mDeliverables.get(position).getDeliverables()) {
                                it.remove();
                            }
                        }
                        allAdapters.add(holder.projectAdapter);
                    }
                } catch (Exception e) {

                }
            }
        }

        // An expanded row shows the nested list and turns the arrow to 90 degrees. A collapsed row
        // hides the list and turns the arrow to 270, the angle the holder starts with.
        if (mDeliverables.get(position).isExpanded()) {
            holder.projects_list_view.setVisibility(View.VISIBLE);
            holder.image_group.setRotation(90.0f);
        } else {
            holder.projects_list_view.setVisibility(View.GONE);
            holder.image_group.setRotation(270.0f);
        }

        // The three-dot menu builds its popup for the item at this position.
        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMenu(v, mDeliverables.get(position));
            }
        });
    }

    /**
     * Counts only this adapter's own rows; in group view those are the groups.
     */
    @Override
    public int getItemCount() {
        return mDeliverables.size();
    }

    /**
     * In group view, counts the children held by registered nested adapters instead of the group
     * rows. For example, bound groups with 3 and 4 children give 7. Outside group view it equals
     * getItemCount.
     */
    public int getItemsCount() {
        if (isGroupView) {
            int count = 0;
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsBackLogAdapter adapter : allAdapters) {
                    count = count + adapter.getItemCount();
                }
            }
            return count;
        } else {
            return mDeliverables.size();
        }
    }

    /**
     * Both overrides keep RecyclerView's defaults: no stable ids and a single view type.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * Holds the views of one card or group row. It is an inner class, so its constructor can build
     * the nested list's layout manager from the adapter's activity.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CardView cvProjectSort;
        LinearLayout owner_row;
        TextView owner_name;
        CheckBox image_checkbox;
        ImageView menu_3_dots;
        ImageView iscompleted;
        ImageView image_group;
        ProgressBar progressbar;
        RecyclerView project_list;
        LinearLayout projects_list_view;
        LinearLayout cvProjectCard;
        TextView requirement_title;
        TextView projectRequirementName;

        TextView plateform_name;
        TextView stage_name;

        TextView planned_status;
        TextView count;
        TextView act_status;
        TextView percentage;
        TextView tv_status;
        LinearLayout isdefault_stage;
        LinearLayout isdefault_plateform;
        LinearLayout requirement_row;
        LinearLayout requirement_name_row;
        TextView requirement_title_backlog;

        ImageView drag_drop;

        RecyclerView.LayoutManager mProjectsLayout;
        ProjectsBackLogAdapter projectAdapter;
        GestureDetector gestureDetector;

        public ViewHolder(View view) {
            super(view);
            cvProjectSort = (CardView) view.findViewById(R.id.cvProjectSort);
            owner_row = (LinearLayout) view.findViewById(R.id.owner_row);
            owner_name = (TextView) view.findViewById(R.id.owner_name);
            image_checkbox = (CheckBox) view.findViewById(R.id.image_checkbox);
            menu_3_dots = (ImageView) view.findViewById(R.id.menu_3_dots);
            iscompleted = (ImageView) view.findViewById(R.id.iscompleted);
            image_group = (ImageView) view.findViewById(R.id.image_group);
            progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
            project_list = (RecyclerView) view.findViewById(R.id.project_list);
            projects_list_view = (LinearLayout) view.findViewById(R.id.projects_list_view);
            cvProjectCard = (LinearLayout) view.findViewById(R.id.cvProjectCard);
            requirement_title = (TextView) view.findViewById(R.id.requirement_title);
            projectRequirementName = (TextView) view.findViewById(R.id.projectRequirementName);
            plateform_name = (TextView) view.findViewById(R.id.plateform_name);
            stage_name = (TextView) view.findViewById(R.id.stage_name);
            planned_status = (TextView) view.findViewById(R.id.planned_status);
            count = (TextView) view.findViewById(R.id.count);
            act_status = (TextView) view.findViewById(R.id.act_status);
            percentage = (TextView) view.findViewById(R.id.percentage);
            tv_status = (TextView) view.findViewById(R.id.tv_status);
            isdefault_stage = (LinearLayout) view.findViewById(R.id.isdefault_stage);
            isdefault_plateform = (LinearLayout) view.findViewById(R.id.isdefault_plateform);
            requirement_row = (LinearLayout) view.findViewById(R.id.requirement_row);
            requirement_name_row = (LinearLayout) view.findViewById(R.id.requirement_name_row);
            requirement_title_backlog = (TextView) view.findViewById(R.id.requirement_title_backlog);
            drag_drop = (ImageView) view.findViewById(R.id.drag_drop);
            // Arrows start collapsed; binding sets the angle again from the item's expanded flag.
            image_group.setRotation(270.0f);
            // The nested list gets a vertical linear layout built from the adapter's activity.
            mProjectsLayout = new LinearLayoutManager(context);
            // setHasFixedSize tells the nested RecyclerView that changes to its adapter's content
            // do not change its own size.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
        }
    }

    /**
     * Rebinds every row of this adapter. Visible group rows thereby rebuild their nested adapters
     * as well.
     */
    public void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself, not a copy. The allAdapters dedupe compares these
     * references with ==.
     */
    public List<MyDeliverablesDAO> getAllItemList() {
        return mDeliverables;
    }

    /**
     * Appends the items to the backing list and rebinds. Nothing happens while the list is null.
     */
    public void AddAll(List<MyDeliverablesDAO> items) {
        if (mDeliverables != null) {
            mDeliverables.addAll(items);
            RefreshList();
        }
    }

    /**
     * Attaches a loaded child list to the first row whose getId equals ProjectId, sets that row's
     * expanded flag and rebinds. A null or empty child list, or an empty adapter, changes nothing.
     * If no id matches, only the rebind happens. Errors are swallowed.
     */
    public void UpdateProjectlist(int ProjectId, List<MyDeliverablesDAO> mDeliverable, boolean isExpanded) {
        try {
            if (mDeliverable != null && mDeliverable.size() > 0) {
                if (mDeliverables != null && mDeliverables.size() > 0) {
                    for (int i = 0; i < mDeliverables.size(); i++) {
                        if (mDeliverables.get(i).getId() == ProjectId) {
                            mDeliverables.get(i).setDeliverables(mDeliverable);
                            mDeliverables.get(i).setExpanded(isExpanded);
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
     * Toggles the expanded flag of p and rebinds; p is used as given and is not looked up in the
     * list. With an empty list nothing happens, not even the toggle, and a null p only rebinds.
     */
    public void ResetList(MyDeliverablesDAO p) {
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
        } catch (Exception e) {

        }
    }

    /**
     * Collects the selected deliverables. In group view only the child rows of registered nested
     * adapters are scanned, never the group rows themselves; otherwise this adapter's own rows are
     * scanned.
     */
    public List<MyDeliverablesDAO> GetAllSelected() {
        List<MyDeliverablesDAO> myList = new ArrayList<>();
        if (isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsBackLogAdapter adapter : allAdapters) {
                    List<MyDeliverablesDAO> mDeliverable = adapter.getAllItemList();
                    for (MyDeliverablesDAO deliverable : mDeliverable) {
                        if (deliverable.isSelected()) {
                            myList.add(deliverable);
                        }
                    }
                }
            }
        } else {
            if (mDeliverables != null && mDeliverables.size() > 0) {
                for (MyDeliverablesDAO deliverable : mDeliverables) {
                    if (deliverable.isSelected()) {
                        myList.add(deliverable);
                    }
                }
            }
        }
        return myList;
    }

    /**
     * Marks every reachable deliverable selected or unselected and reports the resulting count. In
     * group view, each registered nested adapter is updated and rebound, and the sum of their
     * counts is sent; with no registered adapters nothing is sent. Otherwise the own rows are
     * updated, the count is sent even for an empty list, and the list rebinds.
     */
    public void SetSelectition(boolean isEnable) {
        if (isGroupView) {
            int collected = 0;
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsBackLogAdapter adapter : allAdapters) {
                    List<MyDeliverablesDAO> mDeliverable = adapter.getAllItemList();
                    for (MyDeliverablesDAO deliverable : mDeliverable) {
                        deliverable.setSelected(isEnable);
                    }
                    adapter.RefreshList();
                }
                for (ProjectsBackLogAdapter adapter : allAdapters) {
                    collected = collected + adapter.GetAllSelectedCount();
                }
                if (mHandler != null) {
                    Message msg = new Message();
                    msg.obj = collected;
                    mHandler.sendMessage(msg);
                }
            }

        } else {
            if (mDeliverables != null && mDeliverables.size() > 0) {
                for (MyDeliverablesDAO deliverable : mDeliverables) {
                    deliverable.setSelected(isEnable);
                }
            }
            if (mHandler != null) {
                Message msg = new Message();
                msg.obj = GetAllSelectedCount();
                mHandler.sendMessage(msg);
            }
            RefreshList();
        }
    }

    /**
     * Scans the same rows as GetAllSelected and returns the same number as
     * GetAllSelected().size().
     */
    public int GetAllSelectedCount() {
        List<MyDeliverablesDAO> myList = new ArrayList<>();
        if (isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsBackLogAdapter adapter : allAdapters) {
                    List<MyDeliverablesDAO> mDeliverable = adapter.getAllItemList();
                    for (MyDeliverablesDAO deliverable : mDeliverable) {
                        if (deliverable.isSelected()) {
                            myList.add(deliverable);
                        }
                    }
                }
            }
        } else {
            if (mDeliverables != null && mDeliverables.size() > 0) {
                for (MyDeliverablesDAO deliverable : mDeliverables) {
                    if (deliverable.isSelected()) {
                        myList.add(deliverable);
                    }
                }
            }
        }
        return myList.size();
    }

    /**
     * Switches selection mode. With GroupType "Requirement", each own row gets sorting
     * availability set to the opposite of isAvailable, so the sort card hides while selecting. The
     * selection flag goes to registered children in group view, or to own rows otherwise, and
     * turning it off also clears every selection. Example: SelectionAvailable(false) on a
     * "Requirement" group adapter with one bound group of 2 selected children leaves 0 selected
     * and the sort card visible again.
     */
    public void SelectionAvailable(boolean isAvailable) {
        if (mDeliverables != null && mDeliverables.size() > 0) {
            for (MyDeliverablesDAO deliverable : mDeliverables) {
                if (deliverable != null) {
                    if (GroupType.equals("Requirement")) {
                        if (isAvailable) {
                            deliverable.setSortingAvailable(false);
                        } else {
                            deliverable.setSortingAvailable(true);
                        }
                    }
                }
            }
        }
        if (isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsBackLogAdapter adapter : allAdapters) {
                    if (adapter != null) {
                        List<MyDeliverablesDAO> mDeliverable = adapter.getAllItemList();
                        for (MyDeliverablesDAO deliverable : mDeliverable) {
                            deliverable.setSelectionAvailable(isAvailable);
                            if (!isAvailable) {
                                deliverable.setSelected(false);
                            }
                        }
                        adapter.RefreshList();
                    }
                }
            }
            // Group rows are rebound only when their sorting flag was changed above.
            if (GroupType.equals("Requirement")) {
                RefreshList();
            }
        } else {
            if (mDeliverables != null && mDeliverables.size() > 0) {
                for (MyDeliverablesDAO deliverable : mDeliverables) {
                    deliverable.setSelectionAvailable(isAvailable);
                    if (!isAvailable) {
                        deliverable.setSelected(false);
                    }
                }
                RefreshList();
            }
        }
    }

    /**
     * Removes the rows whose deliverable id matches any entry of list. In group view the matches
     * collect into one list across the loop, so each registered adapter also receives the matches
     * of earlier adapters. removeAll drops only elements its own list holds, and an adapter
     * reached while no match exists yet just rebinds.
     */
    public void SetStatusMultiple(List<MyDeliverablesDAO> list) {
        if (isGroupView) {
            List<MyDeliverablesDAO> myList_done = new ArrayList<>();
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsBackLogAdapter adapter : allAdapters) {
                    List<MyDeliverablesDAO> mDeliverable = adapter.getAllItemList();
                    for (MyDeliverablesDAO deliverable : mDeliverable) {
                        for (MyDeliverablesDAO deliver_id : list) {
                            if (deliverable.getDeliverableId() == deliver_id.getDeliverableId()) {
                                myList_done.add(deliverable);
                            }
                        }
                    }
                    if (myList_done.size() > 0) {
                        adapter.RemoveAll(myList_done);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            // Outside group view, a null list throws and is swallowed, and null entries are
            // skipped. The list rebinds only when something was removed.
            try {
                List<MyDeliverablesDAO> myList_done = new ArrayList<>();
                if (mDeliverables != null && mDeliverables.size() > 0) {
                    for (MyDeliverablesDAO deliverable : mDeliverables) {
                        for (MyDeliverablesDAO deliver_id : list) {
                            if (list != null && deliver_id != null) {
                                if (deliverable.getDeliverableId() == deliver_id.getDeliverableId()) {
                                    myList_done.add(deliverable);
                                }
                            }
                        }
                    }
                    if (myList_done.size() > 0) {
                        mDeliverables.removeAll(myList_done);
                        notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Copies the owner id and sprint name from deliver_id onto every row with the same deliverable
     * id, leaving the owner name as it was, then rebinds. In group view this covers every
     * registered nested adapter, and each one rebinds.
     */
    public void SetUpNewOwner(MyDeliverablesDAO deliver_id) {
        if (isGroupView) {
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsBackLogAdapter adapter : allAdapters) {
                    List<MyDeliverablesDAO> mDeliverable = adapter.getAllItemList();
                    for (MyDeliverablesDAO deliverable : mDeliverable) {
                        if (deliverable.getDeliverableId() == deliver_id.getDeliverableId()) {
                            deliverable.setOwnerId(deliver_id.getOwnerId());
                            deliverable.setSprintName(deliver_id.getSprintName());
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            try {
                if (mDeliverables != null && mDeliverables.size() > 0) {
                    for (MyDeliverablesDAO deliverable : mDeliverables) {
                        if (deliverable.getDeliverableId() == deliver_id.getDeliverableId()) {
                            deliverable.setOwnerId(deliver_id.getOwnerId());
                            deliverable.setSprintName(deliver_id.getSprintName());
                        }
                    }

                }
                notifyDataSetChanged();
            } catch (Exception e) {

            }
        }
    }

    /**
     * Copies the owner id and owner name from the first post entry whose deliverable id matches
     * each row. For example, entries for id 5 with owner A and then owner B leave row 5 with owner
     * A. A null or empty list changes nothing but still rebinds.
     */
    public void SetUpNewOwnerMultiple(List<DeliverableOwnerPostDAO> list) {

        if (isGroupView) {

            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsBackLogAdapter adapter : allAdapters) {
                    List<MyDeliverablesDAO> mDeliverable = adapter.getAllItemList();
                    for (MyDeliverablesDAO deliverable : mDeliverable) {
                        if (list != null && list.size() > 0) {
                            for (DeliverableOwnerPostDAO deliver_id : list) {
                                if (deliverable.getDeliverableId() == deliver_id.getDeliverableId()) {
                                    deliverable.setOwnerId(deliver_id.getOwnerId());
                                    deliverable.setOwnerName(deliver_id.getOwnerName());
                                    break;
                                }
                            }
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        } else {
            try {
                if (mDeliverables != null && mDeliverables.size() > 0) {
                    for (MyDeliverablesDAO deliverable : mDeliverables) {
                        if (list != null && list.size() > 0) {
                            for (DeliverableOwnerPostDAO deliver_id : list) {
                                if (deliverable.getDeliverableId() == deliver_id.getDeliverableId()) {
                                    deliverable.setOwnerId(deliver_id.getOwnerId());
                                    deliverable.setOwnerName(deliver_id.getOwnerName());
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
     * Performs the same removal as the list form, matching rows against the integer ids from
     * getDeliverableIds. In group view failures are not caught here, unlike in the flat branch.
     */
    public void SetStatusMultiple(SprintDelivareablesPostDAO list) {
        if (isGroupView) {
            List<MyDeliverablesDAO> myList_done = new ArrayList<>();
            if (allAdapters != null && allAdapters.size() > 0) {
                for (ProjectsBackLogAdapter adapter : allAdapters) {
                    List<MyDeliverablesDAO> mDeliverable = adapter.getAllItemList();
                    for (MyDeliverablesDAO deliverable : mDeliverable) {
                        for (Integer deliver_id : list.getDeliverableIds()) {
                            if (deliverable.getDeliverableId() == deliver_id) {
                                myList_done.add(deliverable);
                            }
                        }
                    }
                    if (myList_done.size() > 0) {
                        adapter.RemoveAll(myList_done);
                    } else {
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            try {
                List<MyDeliverablesDAO> myList_done = new ArrayList<>();
                if (mDeliverables != null && mDeliverables.size() > 0) {
                    for (MyDeliverablesDAO deliverable : mDeliverables) {
                        for (Integer deliver_id : list.getDeliverableIds()) {
                            if (deliverable.getDeliverableId() == deliver_id) {
                                myList_done.add(deliverable);
                            }
                        }
                    }
                    if (myList_done.size() > 0) {
                        mDeliverables.removeAll(myList_done);
                        notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Drops the given rows from the backing list and rebinds. Nothing happens when either list is
     * null or empty.
     */
    public void RemoveAll(List<MyDeliverablesDAO> list) {
        if (list != null && list.size() > 0) {
            if (mDeliverables != null && mDeliverables.size() > 0) {
                mDeliverables.removeAll(list);
                notifyDataSetChanged();
            }

        }
    }

    /**
     * Builds a popup for one deliverable whose visible actions depend on its status, compared
     * case-insensitively. The status must not be null, and the menu resource must define
     * log_actaul, the one item looked up without a null check.
     */
    private void ShowMenu(View view, MyDeliverablesDAO mSelected) {

        PopupMenu popup = new PopupMenu(context, view);
        // Each plain action tags mSelected with a user action string and fromMenu, then sends it
        // to the handler. mark_as_replan sends the same "commit_to_other_sprint" tag as
        // commit_to_other_sprint.
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.commit_new) {
                    mSelected.setUserActions("new");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                } else if (item.getItemId() == R.id.commit_to_sprint_commit) {
                    mSelected.setUserActions("commit");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                } else if (item.getItemId() == R.id.commit_to_other_sprint) {
                    mSelected.setUserActions("commit_to_other_sprint");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                } else if (item.getItemId() == R.id.action_remove) {
                    // Remove and delete send nothing to the handler here. Instead they open a
                    // confirmation sheet that receives the handler, the strings, the type
                    // "deliverable" and the tagged item.
                    mSelected.setUserActions("remove");
                    mSelected.setFromMenu(true);

                    ConfirmDeleteFragmentBottomSheet fragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(context);
                    fragmentBottomSheet.SetHandler(mHandler, context.getString(R.string.remove), context.getString(R.string.are_you_sure_to_remove),
                            "deliverable", context.getString(R.string.remove), context.getString(R.string.cancel), mSelected);
                    fragmentBottomSheet.show();
                } else if (item.getItemId() == R.id.action_delete) {
                    mSelected.setUserActions("delete");
                    mSelected.setFromMenu(true);

                    ConfirmDeleteFragmentBottomSheet fragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(context);
                    fragmentBottomSheet.SetHandler(mHandler, context.getString(R.string.delete_), context.getString(R.string.are_you_sure_to_delete),
                            "deliverable", context.getString(R.string.delete_), context.getString(R.string.cancel), mSelected);
                    fragmentBottomSheet.show();
                } else if (item.getItemId() == R.id.mark_as_done) {
                    mSelected.setUserActions("done");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                } else if (item.getItemId() == R.id.mark_as_missed) {
                    mSelected.setUserActions("missed");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                } else if (item.getItemId() == R.id.mark_as_plan) {
                    mSelected.setUserActions("plan");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                } else if (item.getItemId() == R.id.mark_as_replan) {
                    mSelected.setUserActions("commit_to_other_sprint");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                } else if (item.getItemId() == R.id.action_cancel) {
                    mSelected.setUserActions("cancel");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                } else if (item.getItemId() == R.id.action_owner) {
                    mSelected.setUserActions("owner");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                } else if (item.getItemId() == R.id.log_actaul) {
                    mSelected.setUserActions("logactual");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message msg = new Message();
                        msg.obj = mSelected;
                        mHandler.sendMessage(msg);
                    }
                }
                // Returning false reports the click to PopupMenu as not consumed.
                return false;
            }
        });
        popup.inflate(R.menu.project_deliverables_menu);
        // The status-dependent items start hidden and the owner item shown. commit_new and
        // commit_to_other_sprint are not reset, so outside their status branches they keep the
        // visibility the menu resource gives them.
        popup.getMenu().findItem(R.id.log_actaul).setVisible(false);
        if (popup.getMenu().findItem(R.id.commit_to_sprint_commit) != null) {
            popup.getMenu().findItem(R.id.commit_to_sprint_commit).setVisible(false);
        }

        if (popup.getMenu().findItem(R.id.action_cancel) != null) {
            popup.getMenu().findItem(R.id.action_cancel).setVisible(false);
        }

        if (popup.getMenu().findItem(R.id.action_delete) != null) {
            popup.getMenu().findItem(R.id.action_delete).setVisible(false);
        }

        if (popup.getMenu().findItem(R.id.mark_as_replan) != null) {
            popup.getMenu().findItem(R.id.mark_as_replan).setVisible(false);
        }
        if (popup.getMenu().findItem(R.id.mark_as_missed) != null) {
            popup.getMenu().findItem(R.id.mark_as_missed).setVisible(false);
        }
        if (popup.getMenu().findItem(R.id.action_remove) != null) {
            popup.getMenu().findItem(R.id.action_remove).setVisible(false);
        }
        if (popup.getMenu().findItem(R.id.mark_as_done) != null) {
            popup.getMenu().findItem(R.id.mark_as_done).setVisible(false);
        }
        if (popup.getMenu().findItem(R.id.action_owner) != null) {
            popup.getMenu().findItem(R.id.action_owner).setVisible(true);
        }
        // A "new" status offers commit to sprint, cancel and delete. A "done" status offers
        // replan, missed and remove.
        if (mSelected.getDeliverableStatus().toLowerCase().equals("new")) {
            if (popup.getMenu().findItem(R.id.commit_to_sprint_commit) != null) {
                popup.getMenu().findItem(R.id.commit_to_sprint_commit).setVisible(true);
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
            if (popup.getMenu().findItem(R.id.action_remove) != null) {
                popup.getMenu().findItem(R.id.action_remove).setVisible(true);
            }
        } else if (mSelected.getDeliverableStatus().toLowerCase().equals("missed")) {

            // A missed deliverable offers replan, done, delete and cancel, plus remove only when
            // it has a positive sprint id. For example, sprint id 0 shows replan, done, delete,
            // cancel and owner.
            if (popup.getMenu().findItem(R.id.mark_as_replan) != null) {
                popup.getMenu().findItem(R.id.mark_as_replan).setVisible(true);
            }
            if (popup.getMenu().findItem(R.id.mark_as_done) != null) {
                popup.getMenu().findItem(R.id.mark_as_done).setVisible(true);
            }

            if (popup.getMenu().findItem(R.id.action_delete) != null) {
                popup.getMenu().findItem(R.id.action_delete).setVisible(true);
            }
            if (popup.getMenu().findItem(R.id.action_cancel) != null) {
                popup.getMenu().findItem(R.id.action_cancel).setVisible(true);
            }
            if (mSelected != null && mSelected.getSprintId() > 0) {
                if (popup.getMenu().findItem(R.id.action_remove) != null) {
                    popup.getMenu().findItem(R.id.action_remove).setVisible(true);
                }
            } else {
                if (popup.getMenu().findItem(R.id.action_remove) != null) {
                    popup.getMenu().findItem(R.id.action_remove).setVisible(false);
                }
            }

        } else if (mSelected.getDeliverableStatus().toLowerCase().equals("planned")) {
            // A planned deliverable offers done, missed, commit to another sprint and remove. A
            // cancelled one, below, offers commit as new and delete. Any other status leaves only
            // the owner item and the items that were not reset.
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
     * Row index where the current drag began, recorded when the handle receives ACTION_DOWN.
     */
    public int fromPosition;

    /**
     * Only moves the row on screen and records the latest target; mDeliverables keeps its order,
     * and the final pair is handed on at release. The fromPosition parameter shadows the field, so
     * the field keeps the drag's start index. Example: a drag from row 2 over rows 3 and 4 ends
     * with toPosition 4.
     */
    @Override
    public void onRowMoved(int fromPosition, int toPosition) {
        this.toPosition = toPosition;
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * Latest target index of the current drag, reset to the start index on each handle touch.
     */
    public int toPosition;

    @Override
    public void onRowSelected(RecyclerView.ViewHolder ourViewHolder) {
    }

    /**
     * On release, hands StopDragListener one pair from the start index to the last target, such as
     * (2, 4) for the drag above. A drag from 2 over 3 and back to 2 sends nothing.
     */
    @Override
    public void onRowClear(RecyclerView.ViewHolder ourViewHolder) {
        // report the drop only when the row actually moved
        if (fromPosition != toPosition) {
            stopDragListener.requestDrop(fromPosition, toPosition);
        }
    }
}
