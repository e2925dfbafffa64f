/*
 * Shows the history of the project passed in the arguments under two tabs, a general tab and a
 * dates tab. Clicking a tab sets index, repaints the tab headers, and places a
 * CommonHistoryFragment in R.id.request_fragment. Its request carries the project id and a module
 * name: "project" for index 0 and "ProjectDates" for index 1. The inflated view is kept in
 * v_globale, so a later onCreateView returns the same view, rewires its listeners and repaints the
 * tabs without loading the child again.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails.CommonHistoryFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.HistoryAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;

public class ProjectHistoryTabsFragment extends Fragment {


    public ProjectHistoryTabsFragment() {
        // Required empty public constructor
    }

    /**
     * Kept across onCreateView calls so the view, the selected tab and the loaded child fragment
     * survive view recreation.
     */
    View v_globale = null;
    Activity bContext;
    ViewHolder holder;
    ProjectsDAO mProject;
    /**
     * Selected tab: 0 is the general history and 1 is the dates history; SetUpTabs highlights by
     * this value.
     */
    int index = 0;

    /**
     * Stores the project under ProjectsDAO.BUNDLE_KEY, the key onCreate reads back; creating the
     * fragment another way leaves mProject null.
     */
    public static ProjectHistoryTabsFragment newInstance(ProjectsDAO mProject) {
        ProjectHistoryTabsFragment fragment = new ProjectHistoryTabsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ex) {

        }

        // Reuse path: the current index and child fragment stay as they are; only the listeners,
        // the theme and the tab colours are applied again.
        if (v_globale != null) {
            SetUpToolbar();
            if (ProjectConstants.ThemeId > 0) {
                SetTheme(ProjectConstants.ThemeId);
            }
            SetUpTabs();
            return v_globale;
        }
        v_globale = inflater.inflate(R.layout.fragment_project_history_tabs, container, false);
        holder = new ViewHolder(v_globale);
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        // A freshly inflated view always opens on the general tab, and that tab's history is
        // loaded at once.
        index = 0;
        SetUpToolbar();
        GenerelHistory();
        SetUpTabs();
        return v_globale;
    }


    /**
     * Needs mProject to be set, because its project id becomes the entity id of the history
     * request.
     */
    private void GenerelHistory() {
        Bundle b = new Bundle();
        HistoryAllPostInputDAO mValue=new HistoryAllPostInputDAO();
        mValue.setEntityId(mProject.getProjectId());
        mValue.setModule("project");
        b.putSerializable(HistoryAllPostInputDAO.BUNDLE_KEY, mValue);
        CommonHistoryFragment fragment = new CommonHistoryFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(fragment, b, this, R.id.request_fragment);
    }

    /**
     * Same request as GenerelHistory except for the "ProjectDates" module.
     */
    private void DatesHistory() {
        Bundle b = new Bundle();
        HistoryAllPostInputDAO mValue=new HistoryAllPostInputDAO();
        mValue.setEntityId(mProject.getProjectId());
        mValue.setModule("ProjectDates");
        b.putSerializable(HistoryAllPostInputDAO.BUNDLE_KEY, mValue);
        CommonHistoryFragment fragment = new CommonHistoryFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(fragment, b, this, R.id.request_fragment);
    }


    /**
     * Applies the style to the activity's theme with force set, overriding attributes already set,
     * and records the id in the shared ThemeId; it does nothing while the fragment has no context
     * or is not added.
     */
    public void SetTheme(int Theme) {
        if (bContext != null && isAdded()) {
            // set theme
            this.getActivity().getTheme().applyStyle(Theme, true);
            ProjectConstants.ThemeId = Theme;
        }
    }

    private void SetUpToolbar() {

        holder.requirement_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is updated before SetUpTabs so that the highlight matches the tab
                // whose history is loaded next.
                index = 0;
                SetUpTabs();
                GenerelHistory();
            }
        });

        holder.backlog_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 1;
                SetUpTabs();
                DatesHistory();
            }
        });

    }

    /**
     * Both tabs are first reset to a hidden bar and gray text, and then only the selected one is
     * highlighted; an index other than 0 or 1 leaves both unhighlighted.
     */
    private void SetUpTabs() {
        holder.requirement_tabs_bar.setVisibility(View.INVISIBLE);
        holder.requirement_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.backlog_tabs_bar.setVisibility(View.INVISIBLE);
        holder.backlog_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        if (index == 0) {
            holder.requirement_tabs_bar.setVisibility(View.VISIBLE);
            holder.requirement_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 1) {
            holder.backlog_tabs_bar.setVisibility(View.VISIBLE);
            holder.backlog_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }

    }


        /**
         * Holds the two tab containers, their selection bars and their labels, looked up once from
         * the inflated layout.
         */
        class ViewHolder {

            LinearLayout requirement_tabs;
            LinearLayout backlog_tabs;
            LinearLayout requirement_tabs_bar;
            LinearLayout backlog_tabs_bar;
            TextView requirement_tabs_text;
            TextView backlog_tabs_text;

            public ViewHolder(View v) {
                requirement_tabs = (LinearLayout) v.findViewById(R.id.requirement_tabs);
                backlog_tabs = (LinearLayout) v.findViewById(R.id.backlog_tabs);
                requirement_tabs_bar = (LinearLayout) v.findViewById(R.id.requirement_tabs_bar);
                backlog_tabs_bar = (LinearLayout) v.findViewById(R.id.backlog_tabs_bar);
                requirement_tabs_text = (TextView) v.findViewById(R.id.requirement_tabs_text);
                backlog_tabs_text = (TextView) v.findViewById(R.id.backlog_tabs_text);

            }
        }



}
