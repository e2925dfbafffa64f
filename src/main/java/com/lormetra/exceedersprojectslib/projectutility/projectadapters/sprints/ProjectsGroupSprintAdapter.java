/*
 * Binds a list of ProjectsSprintDAO items to RecyclerView cards in one of two modes, chosen by
 * whether a Handler is supplied. With no handler, each row is a sprint or release card showing
 * completion figures, status colors, owner, closer and signature details, and tapping a leaf card
 * opens ProjectSprintDetailActivity with the project and sprint as extras. With a handler, each
 * row is a group header with a title and a count, and tapping a group that has no loaded children
 * and a positive sprint count posts the item to the handler. The caller can then attach children
 * through UpdateProjectlist. Any row whose item holds child sprints gets a nested adapter of this
 * same class (no handler, card layout), shown or hidden by the item's expanded flag. Every list
 * change mutates the list object handed to the constructor, which getAllItemList also returns.
 */
package com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.sprints.ProjectSprintDetailActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class ProjectsGroupSprintAdapter extends RecyclerView.Adapter<ProjectsGroupSprintAdapter.ViewHolder> {
    private static String LOG_TAG = "ProjectsAdapter";
    /**
     * The activity passed to this instance's constructor, also used by the ViewHolder's layout
     * manager.
     */
    private Activity context;
    /**
     * Fetched once in the constructor and used only to hide the soft keyboard after a card tap.
     */
    InputMethodManager imm=null;
    /**
     * When true, onCreateViewHolder always inflates the plain sprint card, even if a handler is
     * present; nested adapters are created with this set.
     */
    boolean isExpanedView=false;
    /**
     * Only "Status" and "Default" are acted on, and only in group mode, to pick how the group row
     * is decorated.
     */
    String viewtype="";
    private List<ProjectsSprintDAO> mSprints;
    /**
     * Search text used to highlight matches in sprint titles; null or empty turns highlighting
     * off.
     */
    String searched_text;
    /**
     * Passed unchanged to the detail screen alongside the tapped sprint.
     */
    ProjectsDAO mProject;
    /**
     * Non-null switches the adapter into group mode. It receives a Message whose obj is the tapped
     * group item.
     */
    Handler mHandler;

    /**
     * Stores references only, so the adapter works directly on the caller's list; the activity
     * must be non-null because the input method service is looked up here.
     */
    public ProjectsGroupSprintAdapter(List<ProjectsSprintDAO> sprints,Activity cont,String text,ProjectsDAO proj,Handler handl,boolean isGroupView,String viewtypes) {
        mSprints = sprints;
        context = cont;
        searched_text=text;
        imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mProject=proj;
        mHandler=handl;
        isExpanedView=isGroupView;
        viewtype=viewtypes;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The viewType argument is unused; getItemViewType returns the default, so every row of
        // one adapter gets the same layout. The group layout is used only when isExpanedView is
        // false and a handler is set.
        View view;
        if(isExpanedView)
        {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_card_sprint, parent, false);
        }else
        {
            if (mHandler != null) {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_projects_card_sprint_groups, parent, false);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_card_sprint, parent, false);
            }
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {
        // For the "ar" language code the arrow is turned 180 degrees so it points the other way in
        // right-to-left layouts.
        if(Objects.equals(ProjectApplication.getInstance().getProjectUser().getLangugeCode(), "ar")) {
            holder.arrow.setRotation(180f);
        }
        // Any exception thrown while binding skips the rest
        // of that branch without notice. The click listener, the chevron and the expand state
        // below are still set.
        try
        {
            // No handler means these rows are individual sprints or releases, so the full card is
            // bound.
            if(mHandler==null) {
                // Titles over 20 characters are shortened and made tappable. With search text, the
                // highlighted span is turned back into a plain String before shortening, so the
                // highlight is lost and the cut is at 20; without search text the cut is at 30.
                if (mSprints.get(position).getTitle().length() > 20) {
                    if (searched_text != null && searched_text.length() > 0) {
                        Spannable span = ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, mSprints.get(position).getTitle());
                        holder.currentSprintTitle.setText(ProjectsShared.getInstance().toSubStr(span.toString(), 20));
                    } else {
                        holder.currentSprintTitle.setText(mSprints.get(position).getTitle());
                        holder.currentSprintTitle.setText(ProjectsShared.getInstance().toSubStr(mSprints.get(position).getTitle(), 30));
                    }

                    // The "col" tag records that the collapsed text is showing; the click listener
                    // below reads it to decide which way to toggle.
                    holder.currentSprintTitle.setTag("col");

                    // Tapping a long title toggles between the truncated and the full text
                    holder.currentSprintTitle.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            String tag = (String) holder.currentSprintTitle.getTag();
                            if (tag != null) {
                                if (tag.equals("col")) {
                                    holder.currentSprintTitle.setTag("exp");
                                    holder.currentSprintTitle.setText(mSprints.get(position).getTitle());
                                } else if (tag.equals("exp")) {
                                    holder.currentSprintTitle.setTag("col");
                                    if (searched_text != null && searched_text.length() > 0) {
                                        Spannable span = ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, mSprints.get(position).getTitle());
                                        holder.currentSprintTitle.setText(ProjectsShared.getInstance().toSubStr(span.toString(), 30));
                                    } else {
                                        holder.currentSprintTitle.setText(ProjectsShared.getInstance().toSubStr(mSprints.get(position).getTitle(), 30));
                                    }
                                }
                            }
                        }
                    });

                } else {
                    if (searched_text != null && searched_text.length() > 0) {
                        holder.currentSprintTitle.setText(ProjectsShared.getInstance().getSearchedTextHighlight(searched_text, mSprints.get(position).getTitle()));
                    } else {
                        holder.currentSprintTitle.setText(mSprints.get(position).getTitle());
                    }
                }

                // The planned figure is cast to double before rounding, while the actual figure is
                // passed as is; both get a "%" suffix, e.g. 45 shows as the rounded value followed
                // by "%".
                holder.plannedContribution.setText(ProjectsShared.getInstance().getDecimalRound((double) mSprints.get(position).getPlannedCompletion()) + "%");
                holder.actualContribution.setText(ProjectsShared.getInstance().getDecimalRound(mSprints.get(position).getActualCompletion()) + "%");
                // Shows progress as completed over total deliverables, e.g. 3 of 8 gives "3/8".
                holder.currentSprintDeliverableCompleted.setText(mSprints.get(position).getDeliverableCompleted() + "/" + mSprints.get(position).getDeliverableCount());
                holder.customerSatisfaction.setText(mSprints.get(position).getCustomerSatisfaction() + "%");
                // Closer and owner names are written only when non-empty, so a recycled row can
                // keep a name from an earlier item if the new one has none.
                if(mSprints.get(position).getClosedByName()!=null && mSprints.get(position).getClosedByName().length()>0) {
                    holder.closed_by.setText(mSprints.get(position).getClosedByName());
                }
                if(mSprints.get(position).getOwnerName()!=null && mSprints.get(position).getOwnerName().length()>0) {
                    holder.owner_name.setText(mSprints.get(position).getOwnerName());
                }

                // Releases get no sprint flag icon; non-releases get the flag tinted grey. Both
                // branches set the same title color and clear the rounder background.
                if (mSprints.get(position).isRelease()) {
                    holder.currentSprintTitle.setTextColor(Color.parseColor("#2b3443"));
                    holder.rounder.setBackgroundDrawable(null);
                } else {
                    holder.isSprint.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sprint_flag_));
                    holder.isSprint.setColorFilter(Color.parseColor("#9c9da6"), android.graphics.PorterDuff.Mode.SRC_IN);
                    holder.currentSprintTitle.setTextColor(Color.parseColor("#2b3443"));
                    holder.rounder.setBackgroundDrawable(null);
                }
                holder.currentSprintStatus.setText(mSprints.get(position).getSprintStatus());
                // The closed row is hidden and the owner row shown first, because views are
                // recycled; the switch below reopens the closed row only for "Closed".
                holder.closed_row.setVisibility(View.GONE);
                holder.owner_row.setVisibility(View.VISIBLE);
                // A status outside these four leaves the status colors as they were. A null status
                // matches none of them.
                switch (String.valueOf(mSprints.get(position).getSprintStatus())) {
                    case "Current":
                        holder.currentSprintStatus.setTextColor(Color.parseColor("#8622B7"));
                        holder.currentSprintStatus.getBackground().setColorFilter(Color.parseColor("#8622B7"), PorterDuff.Mode.SRC_IN);
                        break;
                    case "Upcoming":
                        holder.currentSprintStatus.setTextColor(Color.parseColor("#1DA9E7"));
                        holder.currentSprintStatus.getBackground().setColorFilter(Color.parseColor("#1DA9E7"), PorterDuff.Mode.SRC_IN);
                        break;
                    case "PastDue":
                        holder.currentSprintStatus.setTextColor(Color.parseColor("#F46666"));
                        holder.currentSprintStatus.getBackground().setColorFilter(Color.parseColor("#F46666"), PorterDuff.Mode.SRC_IN);
                        break;
                    case "Closed":
                        holder.currentSprintStatus.setTextColor(Color.parseColor("#5BAA15"));
                        holder.currentSprintStatus.getBackground().setColorFilter(Color.parseColor("#5BAA15"), PorterDuff.Mode.SRC_IN);
                        holder.closed_row.setVisibility(View.VISIBLE);
                        break;
                }
                // Applied after the switch so a release hides both rows even when its status is
                // "Closed".
                if (mSprints.get(position).isRelease()) {
                    holder.owner_row.setVisibility(View.GONE);
                    holder.closed_row.setVisibility(View.GONE);
                }

                // A non-empty signer list shows the icons and the last signer with the date;
                // otherwise the icons are hidden and the not-signed string is shown.
                if(mSprints.get(position).getSignedByUsers()!=null && mSprints.get(position).getSignedByUsers().size()>0) {
                    holder.icons_div.setVisibility(View.VISIBLE);
                    holder.signed_by.setText(mSprints.get(position).getLastSignedBy());
                    holder.signed_on.setText(ProjectsShared.getInstance().getDisplayDateTime(mSprints.get(position).getLastSignedDate(), false));
                }else
                {
                    holder.icons_div.setVisibility(View.GONE);
                    holder.signed_by.setText("");
                    holder.signed_on.setText(context.getString(R.string.not_signed));
                }


            }else
            {
                // Group mode: each item stands for a group, shown with its group title cut to 30
                // characters and its sprint count in brackets, e.g. 4 gives "(4)".
                try
                {
                    holder.currentSprintTitle.setText(ProjectsShared.getInstance().toSubStr(mSprints.get(position).getSprintGroupTitle(), 30));
                    holder.count.setText("("+mSprints.get(position).getSprintCount()+")");
                }catch (Exception e){}
                try
                {
                    // A viewtype other than "Status" or "Default" leaves the icon and bar
                    // visibility as the layout or an earlier bind set them.
                    if(viewtype!=null && viewtype.length()>0)
                    {
                        if(viewtype.equals("Status"))
                        {
                            holder.group_icon.setVisibility(View.GONE);
                            holder.bar_gourp.setVisibility(View.VISIBLE);
                            // Switches on the group title itself, so a null title throws here; the
                            // inner catch then swallows it and the bar keeps its previous color.
                            switch (mSprints.get(position).getSprintGroupTitle())
                            {
                                case "Current":
                                    holder.bar_gourp.setBackgroundColor(Color.parseColor("#8622B7"));
                                    break;
                                case "Upcoming":
                                    holder.bar_gourp.setBackgroundColor(Color.parseColor("#1DA9E7"));
                                    break;
                                case "PastDue":
                                    holder.bar_gourp.setBackgroundColor(Color.parseColor("#F46666"));
                                    break;
                                case "Closed":
                                    holder.bar_gourp.setBackgroundColor(Color.parseColor("#5BAA15"));
                                    holder.closed_row.setVisibility(View.VISIBLE);
                                    break;
                            }
                        }else if(viewtype.equals("Default"))
                        {
                            holder.group_icon.setVisibility(View.GONE);
                            holder.bar_gourp.setVisibility(View.GONE);
                        }
                    }else {
                        holder.group_icon.setVisibility(View.GONE);
                        holder.bar_gourp.setVisibility(View.GONE);
                    }
                }catch (Exception e){}

            }
        }catch (Exception ex)
        {
        }

        // Captures position at bind time. Items with children toggle open or closed; leaf items
        // either open the detail screen (no handler) or are sent to the handler (group mode).
        holder.cvProjectCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mSprints.get(position).getSprints() != null && mSprints.get(position).getSprints().size() > 0) {
                    ExpandCollapseList(mSprints.get(position));
                } else {
                    if(mHandler==null) {

                        // The project and the sprint go in under their DAO bundle keys, and the
                        // screen is started for a result with request code 1 on the adapter's
                        // activity.
                        Intent intent = new Intent(context, ProjectSprintDetailActivity.class);
                        Bundle mExtras = new Bundle();
                        mExtras.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                        mExtras.putSerializable(ProjectsSprintDAO.BUNDLE_KEY, (Serializable) mSprints.get(position));
                        intent.putExtras(mExtras);
                        context.startActivityForResult(intent, 1);
                        View view1 = context.getCurrentFocus();
                        if (view1 != null) {
                            imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                        }
                    }else
                    {
                        // Groups with a count of zero send nothing, so tapping an empty group only
                        // hides the keyboard.
                        if(mSprints.get(position).getSprintCount()>0) {
                            Message msg = new Message();
                            msg.obj = mSprints.get(position);
                            mHandler.sendMessage(msg);
                        }
                    }
                }
                // Runs after every branch, so the keyboard is hidden on any tap, including expand
                // and collapse.
                View view1 = context.getCurrentFocus();
                if (view1 != null) {
                    imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                }
            }
        });

        // Group rows show the rotating group image and hide the arrow and bottom divider; sprint
        // cards do the reverse.
        if(mHandler!=null)
        {
            holder.arrow.setVisibility(View.GONE);
            holder.image_group.setVisibility(View.VISIBLE);
            holder.bottom_div.setVisibility(View.GONE);
        }else
        {
            holder.arrow.setVisibility(View.VISIBLE);
            holder.image_group.setVisibility(View.GONE);
            holder.bottom_div.setVisibility(View.VISIBLE);
        }
        // A fresh nested adapter is built on every bind with no search text, no handler and the
        // card layout forced, so child sprints bind as full cards and tapping one opens the detail
        // screen. The progress bar is hidden once children exist.
        if (mSprints.get(position).getSprints() != null && mSprints.get(position).getSprints().size() > 0) {
            holder.projectAdapter = new ProjectsGroupSprintAdapter(mSprints.get(position).getSprints(),context,"",mProject,null,true,"");
            holder.project_list.setAdapter(holder.projectAdapter);
            holder.progressbar.setVisibility(View.GONE);
        }
        // The expanded flag drives both the nested list visibility and the group image: 90 degrees
        // when open, 270 when closed (the same angle set in the ViewHolder).
        if (mSprints.get(position).isExpanded()) {
            holder.projects_list_view.setVisibility(View.VISIBLE);
            holder.image_group.setRotation(90f);
        } else {
            holder.projects_list_view.setVisibility(View.GONE);
            holder.image_group.setRotation(270f);
        }
    }

    @Override
    public int getItemCount() {
        // Has no null check, unlike the mutators below, so the list must be non-null by the time
        // the RecyclerView asks for a count.
        return mSprints.size();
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
     * Redraws every row; all mutators below use it instead of item-level notifications.
     */
    public void RefreshList()
    {
        notifyDataSetChanged();
    }

    public List<ProjectsSprintDAO> getAllItemList()
    {
        return mSprints;
    }

    /**
     * Appends to the shared list; if it is null the call does nothing and nothing is redrawn.
     */
    public void AddAll(List<ProjectsSprintDAO> list)
    {
        if(mSprints!=null) {
            mSprints.addAll(list);
            RefreshList();
        }
    }

    /**
     * Inserts at size minus one, i.e. just before the current last item: with 3 items the card
     * lands at index 2 and the old last item moves to index 3. On an empty list the index is -1
     * and add throws IndexOutOfBoundsException.
     */
    public void AddCardOnLast(ProjectsSprintDAO mCard)
    {
        if(mSprints!=null) {
            mSprints.add((mSprints.size()-1),mCard);
            RefreshList();
        }
    }

    /**
     * Returns null only when the list is null; an out-of-range position still throws from get.
     */
    public ProjectsSprintDAO GetCardFromPosition(int position)
    {
        if(mSprints!=null) {
            return mSprints.get(position);
        }
        return null;
    }

    public void ChangePosition(int pos1,int pos2)
    {
    }

    /**
     * Removes the first element equal to mCard by equals; if none matches, the list is unchanged
     * but still redrawn.
     */
    public  void RemoveCard(ProjectsSprintDAO mCard)
    {
        if(mSprints!=null) {
            mSprints.remove(mCard);
            RefreshList();
        }
    }

    /**
     * Finds the first item whose id equals the position argument, attaches the list as its
     * children and marks it expanded. This makes onBindViewHolder build a nested adapter and show
     * it. A refresh happens whenever both lists are non-empty, even with no matching id. Any
     * exception is swallowed.
     */
    public void UpdateProjectlist(int position,List<ProjectsSprintDAO> list)
    {
        try {
            if(list!=null && list.size()>0 && mSprints!=null && mSprints.size()>0) {
                for(ProjectsSprintDAO proj:mSprints)
                {
                    if(proj.getId()==position)
                    {
                        proj.setSprints(list);
                        proj.setExpanded(true);
                        break;
                    }
                }

                RefreshList();
            }
        }catch (Exception e){}
    }


    /**
     * Toggles the expanded flag and refreshes only the row at the index the item reports through
     * getPosition, passing the item as payload. That stored position must match the adapter index
     * for the right row to redraw. With proj null the getPosition call throws and the catch hides
     * it, so nothing is refreshed.
     */
    public void ResetList(ProjectsSprintDAO proj)
    {
        try {
            if (mSprints!=null && mSprints.size() > 0) {
                if (proj != null) {
                    if (proj.isExpanded()) {
                        proj.setExpanded(false);
                    } else {
                        proj.setExpanded(true);
                    }
                }
                notifyItemChanged(proj.getPosition(), proj);
            }
        }catch (Exception e){}
    }

    /**
     * Same toggle as ResetList but redraws the whole list, so it does not depend on the item's
     * stored position; this is what a card tap on an item with children calls.
     */
    public void ExpandCollapseList(ProjectsSprintDAO proj)
    {
        try {
            if (mSprints!=null && mSprints.size() > 0) {
                if (proj != null) {
                    if (proj.isExpanded()) {
                        proj.setExpanded(false);
                    } else {
                        proj.setExpanded(true);
                    }
                }
                RefreshList();
            }
        }catch (Exception e){}
    }

    /**
     * Holds the views for both layouts; ids absent from the inflated layout come back as null, so
     * binding code touching them throws and is caught in onBindViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView planned_status,act_status,plannedContribution,actualContribution,customerSatisfaction,count;
        View bar_gourp;
        ImageView group_icon;
        LinearLayout icons_div,cvProjectCard,rounder,sign_row,sign_date_row,closed_row,owner_row,bottom_div;
        ImageView arrow,image_group,isSprint,signed;
        ProgressBar progressbar;
        LinearLayout projects_list_view;
        TextView currentSprintTitle,currentSprintStatus,currentSprintDeliverableCompleted,signed_date,signed_by,signed_on,owner_name,closed_by;
        RecyclerView project_list;
        RecyclerView.LayoutManager mProjectsLayout;
        ProjectsGroupSprintAdapter projectAdapter;

        public ViewHolder(View v) {
            super(v);
            planned_status=v.findViewById(R.id.planned_status);
            act_status=v.findViewById(R.id.act_status);
            plannedContribution = v.findViewById(R.id.plannedContribution);
            actualContribution= v.findViewById(R.id.actualContribution);
            customerSatisfaction= v.findViewById(R.id.customerSatisfaction);
            bar_gourp= v.findViewById(R.id.bar_gourp);
            group_icon=v.findViewById(R.id.group_icon);
            icons_div=v.findViewById(R.id.icons_div);
            bottom_div=v.findViewById(R.id.bottom_div);
            arrow=v.findViewById(R.id.arrow);
            image_group=v.findViewById(R.id.image_group);
            // Starts in the collapsed angle; onBindViewHolder sets 90 or 270 again on each bind.
            image_group.setRotation(270f);

            progressbar=v.findViewById(R.id.progressbar);
            projects_list_view=v.findViewById(R.id.projects_list_view);

            project_list = v.findViewById(R.id.project_list);
            // The nested list is laid out vertically with the outer activity as context and is
            // marked fixed-size, so its own content changes are not expected to resize it.
            mProjectsLayout = new LinearLayoutManager(context);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            signed_by=v.findViewById(R.id.signed_by);
            signed_on=v.findViewById(R.id.signed_on);
            count=v.findViewById(R.id.count);

            cvProjectCard=v.findViewById(R.id.cvProjectCard);
            rounder=v.findViewById(R.id.rounder);
            sign_row=v.findViewById(R.id.sign_row);
            sign_date_row=v.findViewById(R.id.sign_date_row);

            isSprint=v.findViewById(R.id.isSprint);
            signed=v.findViewById(R.id.signed);

            currentSprintTitle = v.findViewById(R.id.currentSprintTitle);
            currentSprintStatus = v.findViewById(R.id.currentSprintStatus);
            currentSprintDeliverableCompleted = v.findViewById(R.id.currentSprintDeliverableCompleted);
            signed_date = v.findViewById(R.id.signed_date);
            signed_by=v.findViewById(R.id.signed_by);
            owner_name=v.findViewById(R.id.owner_name);
            closed_by=v.findViewById(R.id.closed_by);
            closed_row=v.findViewById(R.id.closed_row);
            owner_row=v.findViewById(R.id.owner_row);
        }
    }

}
