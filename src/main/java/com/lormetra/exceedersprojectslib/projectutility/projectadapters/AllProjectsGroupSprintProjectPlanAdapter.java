/*
 * Shows a list of sprints, each as a card with its title (search matches highlighted), an optional
 * project name, a status badge and an expandable nested list of deliverables. On each bind, a
 * sprint that has deliverables gets a fresh AllProjectSprintsPlanDeliverablesAdapter on its inner
 * RecyclerView. That child adapter is also kept in allAdapters, so SetStatus can later push a
 * deliverable's status change into every nested list. Expansion state lives on the
 * ProjectsSprintDAO itself: a card tap toggles isExpanded and redraws just that row through the
 * position recorded during binding. The sprint list passed in is kept by reference, so the add and
 * remove methods change the caller's list.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class AllProjectsGroupSprintProjectPlanAdapter extends RecyclerView.Adapter<AllProjectsGroupSprintProjectPlanAdapter.ViewHolder> {

    private static String LOG_TAG = "ProjectsAdapter";
    /**
     * Backing list, shared by reference with the caller and returned as-is by getAllItemList; this
     * adapter writes each element's position and expanded flag.
     */
    private List<ProjectsSprintDAO> mSprints;
    /**
     * The Activity passed to this instance's constructor.
     * ViewHolder also builds its layout manager from it.
     */
    private Activity context;
    Handler mHandler;
    /**
     * Text to highlight in sprint titles; an empty string shows titles plainly.
     */
    String searched_text;
    /**
     * Used by the card click handler to hide the soft keyboard before a card is toggled.
     */
    InputMethodManager imm = null;
    ProjectsDAO mProject;
    /**
     * When true, the status badge is hidden, though its text and colors are still set.
     */
    boolean isBacklog = false;
    /**
     * Not read by this adapter's own drawing; it is handed to each child deliverables adapter.
     */
    boolean isLargeView = false;
    /**
     * Child adapters created during binding, kept in insertion order; SetStatus walks them to
     * update or remove deliverables.
     */
    Set<AllProjectSprintsPlanDeliverablesAdapter> allAdapters = null;

    public AllProjectsGroupSprintProjectPlanAdapter(List<ProjectsSprintDAO> sprints, Activity context, String searched_text,
                                                    ProjectsDAO currentProject,
                                                    Handler mHandler,
                                                    boolean isLargeView, boolean isBacklog) {
        this.mSprints = sprints;
        this.context = context;
        this.searched_text = searched_text;
        imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        this.mProject = currentProject;
        this.mHandler = mHandler;
        this.isLargeView = isLargeView;
        this.isBacklog = isBacklog;
        if (allAdapters != null) {
            allAdapters.clear();
            allAdapters = null;
        }
        allAdapters = new LinkedHashSet<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_card_sprint_all_projectplan, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Exceptions in this block are swallowed, so a failure in title or status setup still lets
        // the click listener, child list and expansion state below be bound.
        try {
            // Stores the adapter index on the sprint so ExpandCollapseList can later call
            // notifyItemChanged for just this row.
            mSprints.get(position).setPosition(position);

            if (searched_text.length() > 0) {
                if (searched_text.length() > 0) {
                    holder.currentSprintTitle.setText(ProjectsShared.getInstance().getSearchedTextHighlight(
                            searched_text, mSprints.get(position).getTitle()
                    ));
                }
            } else {
                holder.currentSprintTitle.setText(mSprints.get(position).getTitle());
            }

            // The project name is wrapped in italic markup and rendered through Html.fromHtml; the
            // line is hidden entirely when the name is null or empty.
            if (mSprints.get(position).getProjectName() != null && mSprints.get(position).getProjectName().length() > 0) {
                String str = "<i>"+mSprints.get(position).getProjectName()+"</i>";
                holder.currentProjectTitle.setText(Html.fromHtml(str));
                holder.currentProjectTitle.setVisibility(View.VISIBLE);
            } else {
                holder.currentProjectTitle.setVisibility(View.GONE);
            }

            if (mSprints.get(position).isRelease()) {
                holder.currentSprintTitle.setTextColor(Color.parseColor("#2b3443"));
            }

            if (isBacklog) {
                holder.currentSprintStatus.setVisibility(View.GONE);
            } else {
                holder.currentSprintStatus.setVisibility(View.VISIBLE);
            }

            holder.currentSprintStatus.setText(mSprints.get(position).getSprintStatus());
            // Maps the status text to a code for the color switch: Current 0, Upcoming 1, PastDue
            // 2, Closed 3. Any other text leaves -1, so no case below runs and the badge keeps
            // whatever colors the recycled view last had. A null status throws in the switch, and
            // the catch below swallows it.
            int statusCode = -1;
            switch (mSprints.get(position).getSprintStatus()) {
                case "PastDue":
                    statusCode = 2; break;
                case "Current":
                    statusCode = 0; break;
                case "Upcoming":
                    statusCode = 1; break;
                case "Closed":
                    statusCode = 3; break;
            }

            // Each code tints both the badge text and its background drawable with the same color,
            // using SRC_IN so the color fills the drawable's shape.
            switch (statusCode) {
                case 0: {
                    holder.currentSprintStatus.setTextColor(Color.parseColor("#8622B7"));
                    holder.currentSprintStatus.getBackground().setColorFilter(Color.parseColor("#8622B7"),
                            PorterDuff.Mode.SRC_IN);
                    break;
                }
                case 1: {
                    holder.currentSprintStatus.setTextColor(Color.parseColor("#1DA9E7"));
                    holder.currentSprintStatus.getBackground().setColorFilter(Color.parseColor("#1DA9E7"),
                            PorterDuff.Mode.SRC_IN);
                    break;
                }
                case 2: {
                    holder.currentSprintStatus.setTextColor(Color.parseColor("#F46666"));
                    holder.currentSprintStatus.getBackground().setColorFilter(Color.parseColor("#F46666"),
                            PorterDuff.Mode.SRC_IN);
                    break;
                }
                case 3: {
                    holder.currentSprintStatus.setTextColor(Color.parseColor("#5BAA15"));
                    holder.currentSprintStatus.getBackground().setColorFilter(Color.parseColor("#5BAA15"),
                            PorterDuff.Mode.SRC_IN);
                    break;
                }
            }

        } catch (Exception ex) {

        }

        // When tapped, the listener reads mSprints.get(position) using the position captured at
        // bind time.
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View viewF = context.getCurrentFocus();
                if (viewF != null) {
                    imm.hideSoftInputFromWindow(viewF.getWindowToken(), 0);
                }


                // Cards whose sprint has no deliverables do not toggle.
                if (mSprints.get(position).getDeliverables() != null && mSprints.get(position).getDeliverables().size() > 0) {
                    ExpandCollapseList(mSprints.get(position));
                }
            }
        });

        // Sprints with deliverables show the arrow and a black title. Others hide the arrow with
        // INVISIBLE, which keeps its space, and get a gray title.
        if (mSprints.get(position).getDeliverables() != null && mSprints.get(position).getDeliverables().size() > 0) {
            holder.image_group.setVisibility(View.VISIBLE);
            holder.currentSprintTitle.setTextColor(context.getResources().getColor(R.color.black));

            // The child adapter gets a ProjectsDAO built from the sprint's own project fields, not
            // mProject. A list spanning several projects therefore gives each sprint's
            // deliverables their own project id and stage and platform settings.
            ProjectsDAO mProjectDAO = new ProjectsDAO();
            mProjectDAO.setProjectId(mSprints.get(position).getProjectId());
            mProjectDAO.setProjectName(mSprints.get(position).getProjectName());
            mProjectDAO.setPlatformsEnabled(mSprints.get(position).isProjectPlatformEnabled());
            mProjectDAO.setStagesEnabled(mSprints.get(position).isProjectStageEnabled());
            // A new child adapter is built on every bind, and it is given an empty search string.
            holder.projectAdapter = new AllProjectSprintsPlanDeliverablesAdapter(
                    mSprints.get(position).getDeliverables(),
                    context, "", mProjectDAO,
                    mHandler, mSprints.get(position),
                    isLargeView);
            holder.project_list.setAdapter(holder.projectAdapter);

            try {
                if (allAdapters != null && !allAdapters.contains(holder.projectAdapter)) {
                    allAdapters.add(holder.projectAdapter);
                }
            } catch (Exception ex) {
            }

        } else {
            holder.image_group.setVisibility(View.INVISIBLE);
            holder.currentSprintTitle.setTextColor(context.getResources().getColor(R.color.gray));
        }


        // Expanded rows show the inner list with the arrow rotated to 90 degrees; collapsed rows
        // hide it and rotate the arrow to 270. Every bind resets both from the sprint's flag.
        if (mSprints.get(position).isExpanded()) {
            holder.projects_list_view.setVisibility(View.VISIBLE);
            holder.image_group.setRotation(90);
        } else {
            holder.projects_list_view.setVisibility(View.GONE);
            holder.image_group.setRotation(270);
        }
    }

    @Override
    public int getItemCount() {
        return mSprints.size();
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout projects_list_view;
        RecyclerView project_list;
        RecyclerView.LayoutManager mProjectsLayout;
        LinearLayout cvProjectCard;
        AllProjectSprintsPlanDeliverablesAdapter projectAdapter;
        TextView currentSprintTitle, currentSprintStatus, currentProjectTitle;
        ImageView image_group;

        public ViewHolder(View itemView) {
            super(itemView);
            projects_list_view = (LinearLayout) itemView.findViewById(R.id.projects_list_view);
            project_list = (RecyclerView) itemView.findViewById(R.id.project_list);
            // Each holder gets its own LinearLayoutManager, because a layout manager can be
            // attached to only one RecyclerView.
            mProjectsLayout = new LinearLayoutManager(context);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            cvProjectCard = (LinearLayout) itemView.findViewById(R.id.cvProjectCard);
            image_group = (ImageView) itemView.findViewById(R.id.image_group);
            currentSprintTitle = (TextView) itemView.findViewById(R.id.currentSprintTitle);
            currentProjectTitle = (TextView) itemView.findViewById(R.id.currentProjectTitle);
            currentSprintStatus = (TextView) itemView.findViewById(R.id.currentSprintStatus);
        }
    }

    public void RefreshList() {
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, so callers that change it must call RefreshList themselves.
     */
    public List<ProjectsSprintDAO> getAllItemList(){
        return mSprints;
    }

    public void AddAll(List<ProjectsSprintDAO> lst) {
        // Does nothing when the backing list is null; otherwise it appends the items and redraws
        // every row.
        if (mSprints != null) {
            mSprints.addAll(lst);
            this.RefreshList();
        }
    }

    public void AddCardOnLast(ProjectsSprintDAO card) {
        if (mSprints != null) {
            // Inserts at index size - 1, placing the card just before the current last item. With
            // an empty list the index is -1 and add throws IndexOutOfBoundsException.
            mSprints.add(mSprints.size() - 1, card);
            this.RefreshList();
        }
    }

    public ProjectsSprintDAO GetCardFromPosition(int position) {
        if (mSprints != null) {
            // Returns null only when the backing list is null; an out-of-range position still
            // throws.
            return mSprints.get(position);
        }
        return null;
    }

    public void RemoveCard(ProjectsSprintDAO card) {
        if (mSprints != null) {
            // Removes the first element equal to card, as List.remove(Object) does, then redraws
            // all rows.
            mSprints.remove(card);
            this.RefreshList();
        }
    }

    public void ChangePosition(int fromPosition, int toPosition) {
    }

    /**
     * Applies the status of the given work item to the matching items of all
     * child adapters; items whose status is "Deleted" are removed instead.
     *
     * @param workItem the work item whose status changed
     */
    public void SetStatus(MyDeliverablesDAO workItem) {
        // Example: if workItem has id 7 and status Deleted, items with id 7 in a child list are
        // gathered and passed to that child's RemoveAll. For any other status, the matching items
        // take the new status and the child redraws. Exceptions, including one from a null status,
        // are swallowed.
        try {
            List<MyDeliverablesDAO> deletedList = new ArrayList<>();
            if (allAdapters != null && allAdapters.size() > 0) {
                for (AllProjectSprintsPlanDeliverablesAdapter mP : allAdapters) {
                    for (MyDeliverablesDAO mPDk : mP.getAllItemList()) {
                        if (mPDk.getDeliverableId() == workItem.getDeliverableId()) {
                            if (workItem.getDeliverableStatus().equals("Deleted")) {
                                deletedList.add(mPDk);
                            } else {
                                mPDk.setDeliverableStatus(workItem.getDeliverableStatus());
                            }
                        }
                    }
                    if (deletedList.size() > 0) {
                        mP.RemoveAll(deletedList);
                    } else {
                        mP.notifyDataSetChanged();
                    }
                }
            }
        } catch (Exception ex) {
        }
    }

    /**
     * Toggles the given sprint's expanded flag and redraws the whole list. Nothing happens while
     * the sprint list is null or empty, and a null item only triggers the redraw.
     */
    public void ResetList(ProjectsSprintDAO item) {

        try {
            if (mSprints != null && mSprints.size() > 0) {
                if (item != null) {
                    if (item.isExpanded()) {
                        item.setExpanded(false);
                    } else {
                        item.setExpanded(true);
                    }
                }

                this.RefreshList();
            }
        } catch (Exception ex) {

        }
    }

    /**
     * Toggles expansion and redraws only the row at the position recorded during that sprint's
     * last bind. The payload is not read, so the full onBindViewHolder runs for that row. A null
     * item throws on getPosition, and the exception is swallowed.
     */
    public void ExpandCollapseList(ProjectsSprintDAO item) {
        try {
            if (item != null) {
                if (item.isExpanded()) {
                    item.setExpanded(false);
                } else {
                    item.setExpanded(true);
                }
            }
            notifyItemChanged(item.getPosition(), item);
        } catch (Exception ex) {

        }
    }

}
