/*
 * A fragment that fills a project summary header with due and start dates, owner, code, category
 * names, last signer, requirement counts and progress bars. The project can come from the
 * arguments in onCreate, from Required or from an EventMessage on the bus, and each path ends in
 * UpdateViewAccordingly, which writes every field into the ViewHolder's views. The layout is
 * chosen once from isTemplate when the view is created. ProgressColor selects a progress drawable
 * by percentage band and writes the percentage text. The fragment is registered on EventBus from
 * onStart until onDestroy.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ProjectDetailTopView extends Fragment {

    /**
     * Set in onCreateView; ProgressColor reads drawables through it, so it must be assigned before
     * the first UpdateViewAccordingly.
     */
    Activity bContext;
    ViewHolder holder;
    /**
     * The project being shown; while it is null, UpdateViewAccordingly leaves the views untouched.
     */
    ProjectsDAO mProject;

    /**
     * Returns a fragment with no arguments set, so onCreate leaves mProject null and the data must
     * arrive through Required or an EventMessage.
     */
    public static ProjectDetailTopView newInstance() {
        ProjectDetailTopView fragment = new ProjectDetailTopView();
        Bundle args = new Bundle();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view;
        // The layout is picked only here, so a project passed later through Required or an event
        // does not switch between template and project layouts. UpdateViewAccordingly uses the
        // same view ids in both cases, so each layout needs to provide them.
        if (mProject != null && mProject.isTemplate())
            view = inflater.inflate(R.layout.fragment_template_detail_top_view, container,
                    false);
        else
            view = inflater.inflate(R.layout.fragment_project_detail_top_view, container,
                    false);
        try {
            if (getActivity() != null)
                bContext = getActivity();
        } catch (Exception e) {
        }
        holder = new ViewHolder(view);
        UpdateViewAccordingly();
        return view;
    }

    /**
     * Needs holder, so it can only be called after onCreateView has run.
     */
    public void Required(ProjectsDAO entity) {
        this.mProject = entity;
        UpdateViewAccordingly();
    }

    private void UpdateViewAccordingly() {
        if (mProject != null) {
            // The due date row is shown only for a non-empty due date, while the progress row is
            // shown in both branches.
            if (mProject.getDueDate() != null && mProject.getDueDate().length() > 0) {
                holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getDueDate(), false));
                holder.due_date_row.setVisibility(View.VISIBLE);
                holder.progress_row.setVisibility(View.VISIBLE);
            } else {
                holder.due_date_row.setVisibility(View.GONE);
                holder.progress_row.setVisibility(View.VISIBLE);
            }
            if (mProject.getStartDate() != null)
                holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getStartDate(), false));
            holder.projectOwnerName.setText(mProject.getProjectOwnerName());
            holder.projectCode.setText(mProject.getProjectCode());
            if (mProject.getLastSignedDate() != null) {
                holder.lastSignedDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getLastSignedDate(), false));
                holder.lastSignDateRow.setVisibility(View.VISIBLE);
            } else {
                holder.lastSignDateRow.setVisibility(View.GONE);
            }
            if (mProject.getTypesAssociated() != null && mProject.getTypesAssociated().size() > 0) {
                String temp_b = "";
                // Joins the names with commas and no spaces; for types "A" and "B" the text
                // becomes "A,B".
                for (SelectionDAO entity_b : mProject.getTypesAssociated()) {
                    if (temp_b.length() == 0) temp_b = entity_b.getName();
                    else
                        temp_b += "," + entity_b.getName();
                }
                holder.category.setText(temp_b);
                holder.catRow.setVisibility(View.VISIBLE);
            } else {
                holder.catRow.setVisibility(View.GONE);
            }
            if (mProject.getLastSignedBy() != null && mProject.getLastSignedBy().length() > 0) {
                holder.lastSignedBy.setText(mProject.getLastSignedBy());
                holder.lastSignByDateRow.setVisibility(View.VISIBLE);
            } else {
                holder.lastSignByDateRow.setVisibility(View.GONE);
            }
            // Shows completed over total; for example 3 of 5 requirements completed reads "3/5".
            holder.requirementCount.setText(mProject.getRequirementsCompletedCount() + "/" + mProject.getRequirementCount());
           if(mProject!=null){
               // The target bar is shown only when a due date exists; INVISIBLE keeps its space in
               // the layout.
               if(mProject.getDueDate()!=null && mProject.getDueDate().length()>0) {
                   holder.linearProgress_bar_action.setProgress(mProject.getLinearProgressTarget());
                   holder.linearProgress_bar_action.setVisibility(View.VISIBLE);
               } else
                   holder.linearProgress_bar_action.setVisibility(View.INVISIBLE);
           }
                // The integer progress picks the colour band and bar position, while the double
                // percentage supplies the displayed text.
                ProgressColor(mProject.getLinearProgress(), mProject.getLinearProgressPercentage(), holder.linearProgress, holder.linearProgress_bar);

        }
    }

    /**
     * Bands are 0–50, 51–70 and 71–100; for example 65 selects a_progress_51_70. A value outside
     * 0–100 keeps the current drawable, but the text and bar position are still updated.
     */
    private void ProgressColor(int percent, double total_percent, TextView percent_text, SeekBar linear_progress) {
        if (percent >= 0 && percent <= 50) {
            linear_progress.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_0_50));
        } else if (percent >= 51 && percent <= 70) {
            linear_progress.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_51_70));
        } else if (percent >= 71 && percent <= 100) {
            linear_progress.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_71_100));
        }
        percent_text.setText(ProjectsShared.getInstance().getDecimalRound(total_percent) + " %");
        percent_text.setTextColor(Color.parseColor("#2b3443"));
        linear_progress.setProgress(percent);
    }

    /**
     * Category results replace the category text with their type texts. If the same message also
     * carries a project, the full refresh rebuilds the category text from getTypesAssociated and
     * overwrites that result.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage message) {
        if (message.getResponsecategories() != null) {
            String temp_b = "";
            for (ProjectsAssCategoriesDAO entity_b : message.getResponsecategories().getResult()) {
                if (temp_b.length() == 0) temp_b = entity_b.getTypeText();
                else
                    temp_b += "," + entity_b.getTypeText();
            }
            // If the join produces no text, the category row is hidden.
            if (temp_b.length() > 0) {
                holder.category.setText(temp_b);
                holder.catRow.setVisibility(View.VISIBLE);
                holder.category.setText(temp_b);
            } else {
                holder.catRow.setVisibility(View.GONE);
            }
        }
        if (message.getmProject() != null) {
            mProject = message.getmProject();
            UpdateViewAccordingly();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guards against a second register, because onStart repeats while unregister happens only
        // in onDestroy.
        if (!EventBus.getDefault().isRegistered(ProjectDetailTopView.this))
            EventBus.getDefault().register(ProjectDetailTopView.this);
    }

    /**
     * Binds the header views by id once; UpdateViewAccordingly and the event handler write into
     * them afterwards.
     */
    class ViewHolder {
        LinearLayout catRow;
        LinearLayout lastSignByDateRow;
        TextView projectCode;
        TextView lastSignedBy;
        TextView category;
        TextView requirementCount;
        TextView projectOwnerName;
        TextView lastSignedDate;
        TextView linear_heading;
        LinearLayout detail_view;
        LinearLayout progressbar;
        TextView DescriptionMore;
        TextView dueDate;
        TextView startDate;
        TextView linearProgress;
        SeekBar linearProgress_bar;
        SeekBar linearProgress_bar_action;
        LinearLayout current_sprint_row;
        LinearLayout lastSignDateRow;
        LinearLayout due_date_row;
        LinearLayout progress_row;

        public ViewHolder(View v) {
            catRow = (LinearLayout) v.findViewById(R.id.catRow);
            lastSignByDateRow = (LinearLayout) v.findViewById(R.id.lastSignByDateRow);
            projectCode = (TextView) v.findViewById(R.id.projectCode);
            lastSignedBy = (TextView) v.findViewById(R.id.lastSignedBy);
            category = (TextView) v.findViewById(R.id.category);
            requirementCount = (TextView) v.findViewById(R.id.requirementCount);
            projectOwnerName = (TextView) v.findViewById(R.id.projectOwnerName);
            lastSignedDate = (TextView) v.findViewById(R.id.lastSignedDate);
            linear_heading = (TextView) v.findViewById(R.id.linear_heading);
            dueDate = (TextView) v.findViewById(R.id.dueDate);
            startDate = (TextView) v.findViewById(R.id.startDate);
            linearProgress = (TextView) v.findViewById(R.id.linearProgress);
            linearProgress_bar = (SeekBar) v.findViewById(R.id.linearProgress_bar);
            linearProgress_bar_action = (SeekBar) v.findViewById(R.id.linearProgress_bar_action);
            lastSignDateRow = (LinearLayout) v.findViewById(R.id.lastSignDateRow);
            due_date_row = (LinearLayout) v.findViewById(R.id.due_date_row);
            progress_row = (LinearLayout) v.findViewById(R.id.progress_row);
        }
    }
}
