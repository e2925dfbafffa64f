/*
 * Shows a sprint's project-plan deliverables as cards in a RecyclerView and turns taps on those
 * cards into follow-up actions. onCreateViewHolder picks a long or short row layout, and
 * onBindViewHolder fills each row from the shared deliverable list and the optional project. A tap
 * on a card opens the deliverable detail screen. A tap on the title opens the requirement sheet.
 * The overflow menu sends the chosen deliverable to the caller's Handler, either directly or
 * through a confirm sheet. The list, handler and project are the state shared between binding,
 * click callbacks and the AddAll/RemoveAll helpers.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints.projectplan;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.deliverables.DeliverableDetailActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.RequirementDetailFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;

import java.io.Serializable;
import java.util.List;

/**
 * Adapter whose rows come from mDeliverables, with position-based click callbacks created fresh on
 * each bind.
 */
public class MySprintProjectPlanDeliverablesAdapter extends RecyclerView.Adapter<MySprintProjectPlanDeliverablesAdapter.ViewHolder> {
    /**
     * Held by reference, not copied, so edits made here or by the caller change what the adapter
     * shows. Binding also writes each item's position into it.
     */
    private List<MyDeliverablesDAO> mDeliverables;

    /**
     * Kept as an Activity rather than a plain Context because the card click needs
     * startActivityForResult and getCurrentFocus.
     */
    private Activity context;
    private static String LOG_TAG = "ProjectsAdapter";
    String searched_text;
    ProjectsDAO mProject;
    ProjectsSprintDAO mSprint;
    /**
     * Receives Messages whose obj is the chosen deliverable with its user action already set. The
     * menu path checks it for null before sending, but the sheets are given it as is.
     */
    Handler mHandler;
    /**
     * Looked up once in the constructor and used after opening the detail screen to close the soft
     * keyboard.
     */
    InputMethodManager imm = null;
    /**
     * Picks the row layout in onCreateViewHolder and also gates the first stage/platform
     * visibility block in onBindViewHolder.
     */
    boolean isLargeView = false;

    /**
     * The Activity must be non-null here, since getSystemService is called on it right away. Any
     * of the other arguments may be null at this point.
     */
    public MySprintProjectPlanDeliverablesAdapter(List<MyDeliverablesDAO> list, Activity context, String searched_text, ProjectsDAO mProject, Handler mHandler, ProjectsSprintDAO mSprint, boolean isLargeView) {
        mDeliverables = list;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.mProject = mProject;
        this.mSprint = mSprint;
        this.mHandler = mHandler;
        this.isLargeView = isLargeView;
    }

    /**
     * Overwritten on every onCreateViewHolder call, so these hold only the most recently inflated
     * row and its parent, not a specific row.
     */
    View view = null;
    ViewGroup parent_view = null;

    /**
     * Looks up all row views once per inflated row so that binding only sets values. Some ids may
     * exist in only one of the two layouts, in which case findViewById returns null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        // Your holder should contain and initialize a member variable
        // for any view that will be set as you render a row
        LinearLayout cvProjectCard, isdefault_stage, isdefault_plateform;
        TextView projectRequirementName, stage_name, plateform_name, tv_status, planned_status, act_status, percentage, d_id;
        ImageView menu_3_dots, hasbug;

        // We also create a constructor that accepts the entire item row
        // and does the view lookups to find each subview
        public ViewHolder(View itemView) {
            super(itemView);

            hasbug = (ImageView) itemView.findViewById(R.id.hasbug);
            planned_status = (TextView) itemView.findViewById(R.id.planned_status);
            act_status = (TextView) itemView.findViewById(R.id.act_status);
            menu_3_dots = (ImageView) itemView.findViewById(R.id.menu_3_dots);
            percentage = (TextView) itemView.findViewById(R.id.percentage);
            cvProjectCard = (LinearLayout) itemView.findViewById(R.id.cvProjectCard);
            projectRequirementName = (TextView) itemView.findViewById(R.id.projectRequirementName);
            stage_name = (TextView) itemView.findViewById(R.id.stage_name);
            plateform_name = (TextView) itemView.findViewById(R.id.plateform_name);
            tv_status = (TextView) itemView.findViewById(R.id.tv_status);
            isdefault_stage = (LinearLayout) itemView.findViewById(R.id.isdefault_stage);
            isdefault_plateform = (LinearLayout) itemView.findViewById(R.id.isdefault_plateform);

            // Shows the deliverable id with a DV prefix, set during binding.
            d_id = (TextView) itemView.findViewById(R.id.d_id);
        }
    }

    /**
     * Inflates the full card when isLargeView is true and the short card otherwise. attachToRoot
     * is false because RecyclerView attaches the row itself.
     */
    @Override
    public MySprintProjectPlanDeliverablesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent_view, int viewType) {
        // Inflate the custom layout
        if (isLargeView)
            view = LayoutInflater.from(parent_view.getContext()).
                    inflate(R.layout.row_my_sprint_project_plan_deliverable_card, parent_view, false);
        else
            view = LayoutInflater.from(parent_view.getContext()).
                    inflate(R.layout.row_my_sprint_project_plan_deliverable_card_short, parent_view, false);
        this.parent_view = parent_view;
        // Return a new holder instance
        return new MySprintProjectPlanDeliverablesAdapter.ViewHolder(view);
    }

    // Populates the row views from the adapter's data set
    @Override
    public void onBindViewHolder(final MySprintProjectPlanDeliverablesAdapter.ViewHolder holder, final int position) {
        // Set item views based on your views and data model

        mDeliverables.get(position).setPosition(position);
        // Exceptions in this block are swallowed, so a bad title or id leaves those views unset
        // while the rest of the bind still runs.
        try {
            // Example: a 150-character title shows toSubStr(title, 100) and is tagged "col". A
            // 60-character title is shown whole with no tag change.
            if (mDeliverables.get(position).getRequirementTitle().length() > 100) {
                holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mDeliverables.get(position).getRequirementTitle(), 100));
                holder.projectRequirementName.setTag("col");

                // The tag records the state: "col" means truncated and "exp" means expanded. Each
                // tap flips between toSubStr(title, 100) and the full title.
                holder.projectRequirementName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null tag or any other value leaves the text unchanged.
                        String st_value = (String) holder.projectRequirementName.getTag();
                        if (st_value != null) {
                            if (st_value.equals("col")) {
                                holder.projectRequirementName.setTag("exp");
                                holder.projectRequirementName.setText(mDeliverables.get(position).getRequirementTitle());
                            } else if (st_value.equals("exp")) {
                                holder.projectRequirementName.setTag("col");
                                holder.projectRequirementName.setText(ProjectsShared.getInstance().toSubStr(mDeliverables.get(position).getRequirementTitle(), 100));
                            }
                        }
                    }
                });
            } else
                holder.projectRequirementName.setText(mDeliverables.get(position).getRequirementTitle());

            // Opens the requirement detail sheet only when the deliverable has a requirement id
            // above zero. It passes the handler and project so the sheet can report back.
            holder.projectRequirementName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeliverables.get(position).getRequirementId() > 0) {
                        RequirementDetailFragmentBottomSheet llProjectDetails = new RequirementDetailFragmentBottomSheet(context);
                        llProjectDetails.SetHandler(mHandler, mProject, mDeliverables.get(position).getRequirementId());
                        llProjectDetails.show();
                    }
                }
            });

            // Example: deliverable id 42 is shown as "DV42".
            String dv_id = "DV"+mDeliverables.get(position).getDeliverableId();
            holder.d_id.setText(dv_id);
        } catch (Exception e) {

        }

        // Shows the bug icon only while the deliverable reports open bugs. An exception here only
        // skips the icon.
        try {
            if (mDeliverables.get(position).isHasOpenBugs()) {
                holder.hasbug.setVisibility(View.VISIBLE);
            } else {
                holder.hasbug.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }

        // Covers stage/platform labels, status text, percentage and status colour. Any exception
        // stops the rest of this block but not the roll-up and click setup below.
        try {
            //region Stage / platform show or hide based on project
            if (isLargeView) {
                // Case-sensitive check against "Default". A null project hides both the stage and
                // platform rows.
                if (mProject != null) {
                    if (
                            mProject.isStagesEnabled() &&
                                    !mDeliverables.get(position).getStageName().equals("Default")) {
                        holder.isdefault_stage.setVisibility(View.VISIBLE);
                    } else {
                        holder.isdefault_stage.setVisibility(View.GONE);
                    }
                } else
                    holder.isdefault_stage.setVisibility(View.GONE);

                if (mProject != null) {
                    if (
                            mProject.isPlatformsEnabled() &&
                                    !mDeliverables.get(position).getPlatformName().equals("Default")) {
                        holder.isdefault_plateform.setVisibility(View.VISIBLE);
                    } else {
                        holder.isdefault_plateform.setVisibility(View.GONE);
                    }
                } else
                    holder.isdefault_plateform.setVisibility(View.GONE);
            }

            // Both names are shortened to 15 characters by toSubStr before display.
            holder.plateform_name.setText(ProjectsShared.getInstance().toSubStr(mDeliverables.get(position).getPlatformName(), 15));
            holder.stage_name.setText(ProjectsShared.getInstance().toSubStr(mDeliverables.get(position).getStageName(), 15));

            holder.tv_status.setText(mDeliverables.get(position).getDeliverableStatus());
            holder.tv_status.setVisibility(View.VISIBLE);

            // Example: a percentage of 75 displays as "75%".
            holder.percentage.setText(mDeliverables.get(position).getPercentage() + "%");


            // Runs for both layouts and compares case-insensitively. For the large layout its
            // result is what remains, since it sets the same views after the block above.
            if (mProject != null) {
                if (mProject.isStagesEnabled()) {
                    if (mDeliverables.get(position).getStageName().toLowerCase().equals("default")) {
                        holder.isdefault_stage.setVisibility(View.GONE);
                    } else {
                        holder.isdefault_stage.setVisibility(View.VISIBLE);
                    }
                } else
                    holder.isdefault_stage.setVisibility(View.GONE);
            } else
                holder.isdefault_stage.setVisibility(View.GONE);

            if (mProject != null) {
                if (mProject.isPlatformsEnabled()) {
                    if (mDeliverables.get(position).getPlatformName().toLowerCase().equals("default")) {
                        holder.isdefault_plateform.setVisibility(View.GONE);
                    } else {
                        holder.isdefault_plateform.setVisibility(View.VISIBLE);
                    }
                } else
                    holder.isdefault_plateform.setVisibility(View.GONE);
            } else
                holder.isdefault_plateform.setVisibility(View.GONE);
            //endregion

            //region Status text and background color
            switch (mDeliverables.get(position).getDeliverableStatus()) {
                // Matching is exact and case-sensitive on the status string. Statuses other than
                // these four, such as Cancelled or Replanned, get no colour change here.
                case "New":
                    holder.tv_status.setTextColor(Color.parseColor("#aaadb8"));
                    // SRC_IN tints the background drawable to the same colour as the text. A view
                    // with no background would throw here and be caught below.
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
            }
            //endregion

        } catch (Exception e) {

        }

        //region Roll up
        ProjectsShared.getInstance().SetUpRollUp(
                mDeliverables.get(position).getRolledUpAE()
                , holder.act_status
                , mDeliverables.get(position).getRolledUpPE()
                , holder.planned_status);
        //endregion

        holder.menu_3_dots.setVisibility(View.INVISIBLE);
        // Passes the item found at the bound position when the tap happens, so the menu acts on
        // whatever deliverable the list holds there.
        holder.menu_3_dots.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowMenu(v, mDeliverables.get(position));
            }
        });

        // Opens the deliverable detail screen for this row unless the item is in selection mode.
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // In selection mode the tap does nothing. An exception while checking is
                    // ignored and the detail screen opens anyway.
                    if (mDeliverables.get(position).isSelectionAvailable())
                        return;
                } catch (Exception e) {
                }

                // Both the project and the deliverable travel as Serializable extras under their
                // own BUNDLE_KEY constants. A null project is put in as null.
                Intent intent = new Intent(context
                        , DeliverableDetailActivity.class);
                Bundle extra = new Bundle();
                extra.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                // The cast assumes MyDeliverablesDAO implements Serializable. Otherwise it throws
                // ClassCastException inside the click handler.
                extra.putSerializable(MyDeliverablesDAO.BUNDLE_KEY, (Serializable) mDeliverables.get(position));
                intent.putExtras(extra);

                // Request code 1 is handed back to this Activity's onActivityResult when the
                // detail screen finishes.
                context.startActivityForResult(intent, 1);
                // Closes the keyboard only if some view currently holds focus.
                View view = context.getCurrentFocus();
                if (view != null) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the live list size, so changes made through AddAll or RemoveAll show up
        // once notifyDataSetChanged runs.
        return mDeliverables.size();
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
     * Rebinds every visible row. There are no item-level change animations.
     */
    public void RefreshList() {
        notifyDataSetChanged();
    }


    /**
     * Builds a popup for one deliverable, turns on the menu items that fit its status, and routes
     * the chosen item either to the handler or to a confirm sheet.
     */
    private void ShowMenu(View v, final MyDeliverablesDAO mSelected) {
        PopupMenu popup = new PopupMenu(context, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each branch first stamps the action string and the fromMenu flag on the
                // deliverable itself. The receiver reads the action from message.obj, since no
                // what code is set.
                int id = item.getItemId();
                if (id == R.id.commit_new) {
                    mSelected.setUserActions("new");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        // A new Message is built rather than taken from the pool. obj carries the
                        // same deliverable object that sits in the adapter's list.
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (id == R.id.commit_to_sprint) {
                    mSelected.setUserActions("commit");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (id == R.id.commit_to_other_sprint) {
                    mSelected.setUserActions("commit_to_other_sprint");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (id == R.id.action_remove) {
                    // Remove and delete are not sent directly. They go to a confirm sheet, which
                    // gets the handler, the texts, the "deliverable" type and the already-stamped
                    // deliverable.
                    mSelected.setUserActions("remove");
                    mSelected.setFromMenu(true);

                    ConfirmDeleteFragmentBottomSheet cdf = new ConfirmDeleteFragmentBottomSheet(context);
                    cdf.SetHandler(mHandler, context.getString(R.string.remove), context.getString(R.string.are_you_sure_to_remove), "deliverable", context.getString(R.string.remove), context.getString(R.string.cancel), mSelected);
                    cdf.show();
                } else if (id == R.id.action_delete) {
                    mSelected.setUserActions("delete");
                    mSelected.setFromMenu(true);

                    ConfirmDeleteFragmentBottomSheet cdf = new ConfirmDeleteFragmentBottomSheet(context);
                    cdf.SetHandler(mHandler, context.getString(R.string.delete_), context.getString(R.string.are_you_sure_to_delete), "deliverable", context.getString(R.string.delete_), context.getString(R.string.cancel), mSelected);
                    cdf.show();
                } else if (id == R.id.mark_as_done) {
                    mSelected.setUserActions("done");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (id == R.id.mark_as_missed) {
                    mSelected.setUserActions("missed");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (id == R.id.mark_as_plan) {
                    mSelected.setUserActions("plan");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (id == R.id.mark_as_replan) {
                    // Replan sends the same action string as commit_to_other_sprint, so the
                    // receiver handles both the same way.
                    mSelected.setUserActions("commit_to_other_sprint");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                } else if (id == R.id.action_cancel){
                    mSelected.setUserActions("cancel");
                    mSelected.setFromMenu(true);
                    if (mHandler != null) {
                        Message message = new Message();
                        message.obj = mSelected;
                        mHandler.sendMessage(message);
                    }
                }
                // Returning false reports the click as not consumed. Every handled action has
                // already run by this point.
                return false;
            }
        });
        // The menu must be inflated before the status checks below, because findItem works only on
        // inflated items.
        popup.inflate(R.menu.project_deliverables_menu);

        // Comparison is case-insensitive. Items not switched on keep the visibility given in the
        // menu resource. Replanned, deleted and unmatched statuses switch nothing on.
        if (mSelected.getDeliverableStatus().toLowerCase().equals("new")) {
            if (popup.getMenu().findItem(R.id.commit_to_sprint) != null)
                popup.getMenu().findItem(R.id.commit_to_sprint).setVisible(true);
            if (popup.getMenu().findItem(R.id.action_cancel) != null)
                popup.getMenu().findItem(R.id.action_cancel).setVisible(true);
            if (popup.getMenu().findItem(R.id.action_delete) != null)
                popup.getMenu().findItem(R.id.action_delete).setVisible(true);
        } else if (mSelected.getDeliverableStatus().toLowerCase().equals("done")) {
            if (popup.getMenu().findItem(R.id.mark_as_replan) != null)
                popup.getMenu().findItem(R.id.mark_as_replan).setVisible(true);
            if (popup.getMenu().findItem(R.id.mark_as_missed) != null)
                popup.getMenu().findItem(R.id.mark_as_missed).setVisible(true);
            if (popup.getMenu().findItem(R.id.action_remove) != null)
                popup.getMenu().findItem(R.id.action_remove).setVisible(true);
        } else if (mSelected.getDeliverableStatus().toLowerCase().equals("missed")) {
            if (popup.getMenu().findItem(R.id.mark_as_replan) != null)
                popup.getMenu().findItem(R.id.mark_as_replan).setVisible(true);
            if (popup.getMenu().findItem(R.id.mark_as_done) != null)
                popup.getMenu().findItem(R.id.mark_as_done).setVisible(true);
            if (popup.getMenu().findItem(R.id.action_remove) != null)
                popup.getMenu().findItem(R.id.action_remove).setVisible(true);
        } else if (mSelected.getDeliverableStatus().toLowerCase().equals("planned")) {
            if (popup.getMenu().findItem(R.id.mark_as_done) != null)
                popup.getMenu().findItem(R.id.mark_as_done).setVisible(true);
            if (popup.getMenu().findItem(R.id.mark_as_missed) != null)
                popup.getMenu().findItem(R.id.mark_as_missed).setVisible(true);
            if (popup.getMenu().findItem(R.id.commit_to_other_sprint) != null) {
                popup.getMenu().findItem(R.id.commit_to_other_sprint).setVisible(true);
            }
            if (popup.getMenu().findItem(R.id.action_remove) != null)
                popup.getMenu().findItem(R.id.action_remove).setVisible(true);

        } else if (mSelected.getDeliverableStatus().toLowerCase().equals("replanned")) {
            // no actions for replanned deliverables
        } else if (mSelected.getDeliverableStatus().toLowerCase().equals("deleted")) {
            // no actions for deleted deliverables
        }
        else if (mSelected.getDeliverableStatus().toLowerCase().equals("cancelled")) {
            if (popup.getMenu().findItem(R.id.commit_new) != null)
                popup.getMenu().findItem(R.id.commit_new).setVisible(true);
            if (popup.getMenu().findItem(R.id.action_delete) != null)
                popup.getMenu().findItem(R.id.action_delete).setVisible(true);
        }

        //displaying the popup
        popup.show();
    }

    /**
     * Returns the live backing list, not a copy, so callers share it with the adapter.
     */
    public List<MyDeliverablesDAO> getAllItemList() {
        return mDeliverables;
    }

    /**
     * Appends and refreshes only when the backing list exists. A null argument would throw from
     * addAll.
     */
    public void AddAll(List<MyDeliverablesDAO> list) {
        if (mDeliverables != null) {
            mDeliverables.addAll(list);
            RefreshList();
        }
    }

    /**
     * Does nothing for a null or empty argument, or an empty backing list. Matching relies on
     * MyDeliverablesDAO's equals.
     */
    public void RemoveAll(List<MyDeliverablesDAO> list) {
        if (list != null && list.size() > 0) {
            if (mDeliverables != null && mDeliverables.size() > 0) {
                mDeliverables.removeAll(list);
                notifyDataSetChanged();
            }
        }
    }

    public int getItemsCount() {
        return 0;
    }
}
