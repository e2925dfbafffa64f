/*
 * Shows deliverables linked to a road block as cards in a RecyclerView. The constructor keeps the
 * caller's deliverable list, the hosting activity, a search string, the project and the road
 * block. onCreateViewHolder inflates each row, and onBindViewHolder fills it: it sets visibility
 * by selection mode and status, shows the title or prefixed id, colours the status, applies
 * permission checks, and wires a tap that opens the deliverable's detail screen with project, road
 * block and deliverable in a Bundle. AddAll appends to the shared list and rebinds all rows
 * through RefreshList.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints.roadblocks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.deliverables.DeliverableDetailActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.roadblock.RoadBlockDAO;

import java.io.Serializable;
import java.util.List;

/**
 * Holds the caller's list by reference, so changes the caller makes to it show up after
 * RefreshList.
 */
public class DeliverablesFromRoadBlockAdapter extends RecyclerView.Adapter<DeliverablesFromRoadBlockAdapter.ViewHolder> {
    /**
     * The same list object given to the constructor, with no copy made; getAllItemList returns it
     * and AddAll appends to it.
     */
    private List<MyDeliverablesDAO> mDeliverables;
    private static String LOG_TAG = "ProjectsAdapter";
    /**
     * The activity passed to this adapter's constructor.
     * ViewHolder construction and card taps both use it.
     */
    private Activity context;
    /**
     * Taken from the activity in the constructor and used only to hide the soft keyboard after a
     * card tap.
     */
    InputMethodManager imm = null;
    /**
     * When it is non-empty, it is highlighted inside the "DV"-prefixed id; if it is null, the
     * length check throws inside the main try block and the rest of that block is skipped.
     */
    String searched_text;
    /**
     * May be null, which hides both the stage and platform badges; it is also handed to the
     * permission checks and put into the tap bundle.
     */
    ProjectsDAO mProject;
    Handler mHandler;
    /**
     * The road block given as mSprint in the constructor; the adapter only forwards it in the
     * detail-screen bundle.
     */
    RoadBlockDAO mRequirement;

    /**
     * The activity must be non-null, because getSystemService is called on it right away.
     */
    public DeliverablesFromRoadBlockAdapter(List<MyDeliverablesDAO> users, Activity context, String searched_text, ProjectsDAO project, Handler mHandler, RoadBlockDAO mSprint) {
        this.mDeliverables = users;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) this.context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mProject = project;
        this.mRequirement = mSprint;
        this.mHandler = mHandler;
    }

    @Override
    public DeliverablesFromRoadBlockAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // lets the layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_card_roadblock_backlog, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final DeliverablesFromRoadBlockAdapter.ViewHolder holder, final int position) {
        // In selection mode, cancelled deliverables collapse to GONE and take no space; outside
        // selection mode every card is visible.
        if (mDeliverables.get(position).isSelectionAvailable()) {
            if (!mDeliverables.get(position).getDeliverableStatus().equals("Cancelled")) {
                holder.cardView.setVisibility(View.VISIBLE);
            } else {
                holder.cardView.setVisibility(View.GONE);
            }
        } else {
            holder.cardView.setVisibility(View.VISIBLE);
        }

        // Any exception in these visibility steps is swallowed so the rest of the binding still
        // runs; the same pattern guards each later try block.
        try {
            holder.requirement_row.setVisibility(View.VISIBLE);
            holder.requirement_name_row.setVisibility(View.GONE);
            holder.commit_to_sprint_arrow.setVisibility(View.GONE);
        } catch (Exception e) {

        }
        // Holders are recycled, so the listener and tag left from an earlier row are cleared
        // before this row sets its own.
        holder.projectRequirementName.setOnClickListener(null);
        holder.projectRequirementName.setClickable(false);
        holder.projectRequirementName.setTag(null);
        if (mDeliverables.get(position).getTitle() != null) {
            // A title of 60 characters goes past 50, so it is shown through toSubStr with 20 and
            // tagged "col"; a 30-character title is shown in full with no listener.
            if (mDeliverables.get(position).getTitle().length() > 50) {

                // Long titles toggle between truncated and full text on tap
                holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mDeliverables.get(position).getTitle(), 20));
                holder.projectRequirementName.setTag("col");
                holder.projectRequirementName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tag acts as a two-state toggle: "col" switches to "exp" and the full
                        // title, and "exp" switches back to the shortened form. A null tag does
                        // nothing.
                        String tag = (String) holder.projectRequirementName.getTag();
                        if (tag != null) {
                            if (tag.equals("col")) {
                                holder.projectRequirementName.setTag("exp");
                                holder.projectRequirementName.setText(mDeliverables.get(position).getTitle());
                            } else if (tag.equals("exp")) {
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

        try {
            // The bug icon follows the deliverable's open-bugs flag, so a recycled row never keeps
            // the icon from a previous item.
            if (mDeliverables.get(position).isHasOpenBugs()) {
                holder.hasbug.setVisibility(View.VISIBLE);
            } else {
                holder.hasbug.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        try {
            // The menu, checkbox and card background are reset on every bind so that state from a
            // recycled row does not carry over.
            holder.menu_3_dots.setVisibility(View.INVISIBLE);
            holder.image_checkbox.setVisibility(View.GONE);
            holder.image_checkbox.setChecked(false);
            holder.cvProjectCard.setBackgroundDrawable(null);

            // A deliverable id of 42 gives "DV42", which is then shown either plain or with the
            // search text highlighted.
            String prefixedName = "DV" + mDeliverables.get(position).getDeliverableId();

            if (searched_text.length() > 0) {
                holder.projectRequirementName.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, prefixedName));
            } else {
                holder.projectRequirementName.setText(prefixedName);
            }
            // The stage badge shows only when the project exists, stages are enabled and the stage
            // name differs from "Default"; a null stage name throws here and ends this try block.
            if (mProject != null) {
                if (mProject.isStagesEnabled()) {
                    if (!mDeliverables.get(position).getStageName().equals("Default")) {
                        holder.isdefault_stage.setVisibility(View.VISIBLE);
                    } else {
                        holder.isdefault_stage.setVisibility(View.GONE);
                    }
                } else {
                    holder.isdefault_stage.setVisibility(View.GONE);
                }
            } else {
                holder.isdefault_stage.setVisibility(View.GONE);
            }
            // Uses the same three-way rule as the stage badge, applied to the platform name and
            // the project's platforms flag.
            if (mProject != null) {
                if (mProject.isPlatformsEnabled()) {
                    if (!mDeliverables.get(position).getPlatformName().equals("Default")) {
                        holder.isdefault_plateform.setVisibility(View.VISIBLE);
                    } else {
                        holder.isdefault_plateform.setVisibility(View.GONE);
                    }
                } else {
                    holder.isdefault_plateform.setVisibility(View.GONE);
                }
            } else {
                holder.isdefault_plateform.setVisibility(View.GONE);
            }

            holder.plateform_name.setText(mDeliverables.get(position).getPlatformName());
            holder.stage_name.setText(mDeliverables.get(position).getStageName());
            // A percentage of 75 is shown as "75%".
            holder.percentage.setText(mDeliverables.get(position).getPercentage() + "%");

            // The sprint name is written only for a positive sprint id and a non-empty name.
            // Otherwise the field is left empty.
            holder.requirement_title.setText("");
            if (mDeliverables.get(position).getSprintId() > 0) {
                if (mDeliverables.get(position).getSprintName() != null && mDeliverables.get(position).getSprintName().length() > 0) {
                    holder.requirement_title.setText(mDeliverables.get(position).getSprintName());
                }
            }

            // Users with the "change_assign_sprint" access have the arrow made INVISIBLE, so it
            // keeps its space, and any click listener on the sprint row is removed.
            if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "change_assign_sprint")) {
                holder.commit_to_sprint_arrow.setVisibility(View.INVISIBLE);
                holder.requirement_row.setOnClickListener(null);
            }
            holder.tv_status.setText(mDeliverables.get(position).getDeliverableStatus());
            //set drawable color based on deliverable status
            switch (mDeliverables.get(position).getDeliverableStatus()) {
                // "New" and "Replanned" share the grey colour, and "Missed" and "Cancelled" share
                // the red one. SRC_IN tints the background drawable while keeping its shape.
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
                // A cancelled deliverable also loses the commit-to-sprint arrow.
                case "Cancelled":
                    holder.tv_status.setTextColor(Color.parseColor("#e21b24"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);
                    holder.commit_to_sprint_arrow.setVisibility(View.GONE);
                    break;
                case "Replanned":
                    holder.tv_status.setTextColor(Color.parseColor("#aaadb8"));
                    holder.tv_status.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
                    break;
            }
            // Passes the rolled-up actual and planned values together with their two text views;
            // how they are rendered is decided in ProjectsShared.
            ProjectsShared.getInstance().SetUpRollUp(mDeliverables.get(position).getRolledUpAE(), holder.act_status,
                    mDeliverables.get(position).getRolledUpPE(), holder.planned_status);
            holder.image_checkbox.setVisibility(View.GONE);
        } catch (Exception e) {

        }


        // The listener reads mDeliverables at the bound position when the tap happens, so it sends
        // whatever item is at that index at that moment.
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DeliverableDetailActivity.class);

                Bundle bundle = new Bundle();
                // The detail screen receives three Serializable extras, keyed by each DAO's
                // BUNDLE_KEY: the project, the road block and the tapped deliverable.
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                bundle.putSerializable(RoadBlockDAO.BUNDLE_KEY, mRequirement);
                bundle.putSerializable(MyDeliverablesDAO.BUNDLE_KEY, (Serializable) mDeliverables.get(position));
                intent.putExtras(bundle);
                // Request code 1 sends the detail screen's result back to the hosting activity's
                // onActivityResult.
                context.startActivityForResult(intent, 1);


                // The keyboard is hidden only when some view in the activity has focus, since a
                // null focus gives no window token to use.
                View view = context.getCurrentFocus();

                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
        // The nested list and the group arrow are always hidden in this adapter; the rotation
        // repeats the 270 set in the holder constructor.
        holder.image_group.setVisibility(View.GONE);
        holder.projects_list_view.setVisibility(View.GONE);
        holder.image_group.setRotation(270);
        try {
            // A count of 3 is shown as "(3)".
            holder.count.setText("(" + mDeliverables.get(position).getDeliverableCount() + ")");
        } catch (Exception e) {

        }

        try {
            // In selection mode the sprint row is hidden, and otherwise it is shown.
            if (mDeliverables.get(position).isSelectionAvailable()) {
                holder.requirement_row.setVisibility(View.GONE);
            } else {
                holder.requirement_row.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {

        }

        try {
            // Without the "req_del_commit" access the arrow is removed, and a deliverable whose
            // status is "replanned" in any letter case also keeps its menu and checkbox hidden.
            if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "req_del_commit")) {
                holder.commit_to_sprint_arrow.setVisibility(View.GONE);
                if (mDeliverables.get(position).getDeliverableStatus().toLowerCase().equals("replanned")) {
                    holder.menu_3_dots.setVisibility(View.INVISIBLE);
                    holder.image_checkbox.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
        }
        // These two lines run last among the row settings, so the sprint row ends visible and the
        // name row hidden whatever the earlier branches chose.
        holder.requirement_row.setVisibility(View.VISIBLE);
        holder.requirement_name_row.setVisibility(View.GONE);
        try {
            // The owner row appears only for a non-null, non-empty owner name; otherwise it
            // collapses.
            if (mDeliverables.get(position).getOwnerName() != null && mDeliverables.get(position).getOwnerName().length() > 0) {
                holder.owner_row.setVisibility(View.VISIBLE);
                holder.owner_name.setText(mDeliverables.get(position).getOwnerName());
            } else {
                holder.owner_row.setVisibility(View.GONE);

            }


        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // This count decides how many rows RecyclerView binds; a null list would throw here.
        return mDeliverables.size();
    }

    /**
     * Returns the same value as getItemCount, for callers outside RecyclerView.
     */
    public int getItemsCount() {
        return mDeliverables.size();

    }

    @Override
    public long getItemId(int position) {
        // Defers to the base class, which gives no stable ids unless they are supplied elsewhere.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Defers to the base class, so every row uses the one view type that onCreateViewHolder
        // inflates.
        return super.getItemViewType(position);
    }

    /**
     * Looks up the row's views once per holder. The nested list gets its own vertical layout
     * manager built from the adapter's activity.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * Each field is looked up by id once in the constructor and then reused across binds.
         */
        TextView projectRequirementName, planned_status, count, act_status, stage_name, plateform_name, percentage, requirement_title, tv_status;
        LinearLayout cvProjectCard, isdefault_stage, isdefault_plateform, requirement_row, owner_row;
        LinearLayout requirement_name_row;
        RecyclerView project_list;
        ImageView image_group, commit_to_sprint_arrow, iscompleted, menu_3_dots, hasbug;
        CheckBox image_checkbox;
        DeliverablesFromRoadBlockAdapter projectAdapter;
        RecyclerView.LayoutManager mProjectsLayout;
        ProgressBar progressbar;
        LinearLayout projects_list_view;
        CardView cardView;
        TextView owner_name;

        /**
         * Runs once for each inflated row; every findViewById result is cast straight to its
         * widget type, so the layout must provide matching view types.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            hasbug = (ImageView) itemView.findViewById(R.id.hasbug);
            requirement_name_row = (LinearLayout) itemView.findViewById(R.id.requirement_name_row);
            menu_3_dots = (ImageView) itemView.findViewById(R.id.menu_3_dots);
            cardView = (CardView) itemView.findViewById(R.id.cardView);
            commit_to_sprint_arrow = (ImageView) itemView.findViewById(R.id.commit_to_sprint_arrow);
            image_group = (ImageView) itemView.findViewById(R.id.image_group);
            image_group.setRotation(270);
            progressbar = (ProgressBar) itemView.findViewById(R.id.progressbar);
            projects_list_view = (LinearLayout) itemView.findViewById(R.id.projects_list_view);
            project_list = (RecyclerView) itemView.findViewById(R.id.project_list);
            // Uses the activity passed to this adapter's constructor.
            mProjectsLayout = new LinearLayoutManager(context);
            // Fixed size tells the nested list that its own bounds do not change with its content,
            // which lets it skip relayout when items change.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            owner_row = (LinearLayout) itemView.findViewById(R.id.owner_row);
            owner_name = (TextView) itemView.findViewById(R.id.owner_name);
            cvProjectCard = (LinearLayout) itemView.findViewById(R.id.cvProjectCard);
            projectRequirementName = (TextView) itemView.findViewById(R.id.projectRequirementName);
            planned_status = (TextView) itemView.findViewById(R.id.planned_status);
            count = (TextView) itemView.findViewById(R.id.count);
            act_status = (TextView) itemView.findViewById(R.id.act_status);
            image_checkbox = (CheckBox) itemView.findViewById(R.id.image_checkbox);
            stage_name = (TextView) itemView.findViewById(R.id.stage_name);
            plateform_name = (TextView) itemView.findViewById(R.id.plateform_name);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
            iscompleted = (ImageView) itemView.findViewById(R.id.iscompleted);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            requirement_title = (TextView) itemView.findViewById(R.id.requirement_title);
            isdefault_stage = (LinearLayout) itemView.findViewById(R.id.isdefault_stage);
            isdefault_plateform = (LinearLayout) itemView.findViewById(R.id.isdefault_plateform);
            requirement_row = (LinearLayout) itemView.findViewById(R.id.requirement_row);
        }
    }

    /**
     * Rebinds every visible row, since no item-level change is reported.
     */
    public void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, so a caller who changes it must call RefreshList to update the
     * screen.
     */
    public List<MyDeliverablesDAO> getAllItemList() {
        return mDeliverables;
    }

    /**
     * Does nothing when the list is null; otherwise it appends subList in order, keeps duplicates,
     * and redraws everything.
     */
    public void AddAll(List<MyDeliverablesDAO> subList) {
        if (mDeliverables != null) {
            mDeliverables.addAll(subList);
            RefreshList();
        }
    }
}
