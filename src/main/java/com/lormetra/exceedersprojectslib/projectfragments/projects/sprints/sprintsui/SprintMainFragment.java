/*
 * Shows a project's planning screen: a toolbar, a row of five tabs and one container
 * (request_fragment) that holds the child fragment for the selected tab. The project arrives
 * serialized in the arguments, is read in onCreate, and is handed to every child fragment that a
 * tab adds through ProjectsShared.AddSubFragmentWithBundle. The int field index records the
 * selected tab. Each tab click sets index, repaints the highlights through SetUpTabs, then adds
 * that tab's child. A popup menu can change the project's planning type over Retrofit; on success
 * it posts an EventBus reload message and relaunches AllInOneActivity with the updated project.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.sprintsui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AllInOneActivity;
import com.lormetra.exceedersprojectslib.projectfragments.bugs.AllProjectBugsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.backlog.AllProjectBackLogFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseQAFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.sprintsui.projectplan.AllSprintsProjectPlanFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.menu.IconPowerMenuItem;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsPlanningTypePostDAO;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Needs the project in its arguments, so create it through newInstance rather than the bare
 * constructor.
 */
public class SprintMainFragment extends Fragment {

    /**
     * Caches the inflated root. Once set, onCreateView returns this same view instead of inflating
     * again, so the holder and its listeners stay bound to it.
     */
    View v_globale = null;
    ProjectsDAO mProject;

    /**
     * Set by ShowSprints each time it runs, so it points to the most recently added grouping
     * fragment.
     */
    AllSprintsGroupingFragment sprintGouping;

    ViewHolder holder;
    Retrofit retrofit;
    /**
     * Host activity, captured in onCreateView. It is null before then. It supplies strings,
     * colors, the popup context and the Retrofit instance, and it is the activity that gets
     * finished or restarted.
     */
    Activity bContext;

    /**
     * Stores the project under ProjectsDAO.BUNDLE_KEY. The arguments bundle is kept when the
     * fragment is recreated, and onCreate reads the project back from it.
     */
    public static SprintMainFragment newInstance(ProjectsDAO mProject) {
        SprintMainFragment fragment = new SprintMainFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        fragment.setArguments(args);
        return fragment;
    }

    public SprintMainFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments, mProject stays null. ShowQA and ViewToggle then call getters on
            // it without checking.
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            if(getActivity() != null)
                bContext = getActivity();
        } catch (Exception ignored){}

        // Reuse path: the toolbar, theme and tab highlight are applied again to the cached view
        // for the current index, but no child fragment is added here.
        if(v_globale != null){
            SetUpToolbar();
            // ThemeId is static and shared. Any value above zero means a theme was already chosen,
            // so it is applied again.
            if(ProjectConstants.ThemeId>0){
                SetTheme(ProjectConstants.ThemeId);
            }
            SetUpTabs();
            return v_globale;
        }
        v_globale = inflater.inflate(R.layout.fragment_sprint_main_detail, container, false);
        holder = new ViewHolder(v_globale);

        if(ProjectConstants.ThemeId>0){
            SetTheme(ProjectConstants.ThemeId);
        }

        SetUpToolbar();
        SetUpTabs();
        // On first inflation index is still 0, so the sprints tab is both highlighted and loaded.
        ShowSprints();

        // The menu trigger is shown only when UserHasProjectAccess, called with an empty string,
        // returns true. Otherwise it is GONE.
        if(ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")){
            holder.switchRight.setVisibility(View.VISIBLE);
        }else{
            holder.switchRight.setVisibility(View.GONE);
        }

        holder.switchRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowMenu(view);
            }
        });

        return v_globale;
    }

    /**
     * Selected tab: 0 is sprints, 1 is planned sprints (backlog_tabs), 2 is Q&A, 3 is deliverables
     * (sprint_backlog_tabs) and 4 is fixes. Any other value leaves every tab gray in SetUpTabs.
     */
    int index = 0;

    /**
     * Builds a synthetic phase whose projectPhaseId is the project id, flagged to behave like an
     * entity with module "Plans". It also builds a section with id 4, titled "Q&A", with project
     * section id 0 and an empty committed list. Both go to AllPhaseQAFragment along with the
     * project.
     */
    private void ShowQA() {
        AllPhaseQAFragment quality = new AllPhaseQAFragment();

        PhasesDAO phasesDAO = new PhasesDAO();
        phasesDAO.setProjectPhaseId(mProject.getProjectId());
        phasesDAO.setTitle(mProject.getProjectName());
        phasesDAO.setProjectId(mProject.getProjectId());
        phasesDAO.setBehaveLikeEntity(true);
        phasesDAO.setBehaveLikeModule("Plans");

        PhasesSectionsDAO sectionsDAO = new PhasesSectionsDAO();
        sectionsDAO.setCommittedItemsInThisSection(new ArrayList<>());
        sectionsDAO.setProjectPhaseSectionId(0);
        sectionsDAO.setPhaseSectionId(4);
        sectionsDAO.setPhaseSectionTitle("Q&A");
        sectionsDAO.setProjectPhaseId(mProject.getProjectId());

        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        bundle.putSerializable(PhasesDAO.BUNDLE_KEY, phasesDAO);
        bundle.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, sectionsDAO);

        // Every tab adds its child into the same request_fragment container, with this fragment as
        // parent.
        ProjectsShared.getInstance().AddSubFragmentWithBundle(quality, bundle, this, R.id.request_fragment);
    }

    private void ShowSprints() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        sprintGouping = new AllSprintsGroupingFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(sprintGouping, bundle, this, R.id.request_fragment);
    }

    /**
     * The local variable shadows the field, so sprintGouping keeps the fragment from the last
     * ShowSprints call.
     */
    private void ShowPlannedSprints() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        AllSprintsProjectPlanFragment sprintGouping = new AllSprintsProjectPlanFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(sprintGouping, bundle, this, R.id.request_fragment);
    }

    /**
     * applyStyle with force=true overwrites attributes already in the activity theme. The id is
     * stored in the static ProjectConstants.ThemeId so later views can apply it again. Nothing
     * happens before onCreateView sets bContext or while the fragment is detached.
     */
    public void SetTheme(int theme) {
        if(bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(theme, true);
            ProjectConstants.ThemeId = theme;
        }
    }

    /**
     * Runs on every onCreateView and sets all listeners again. The back button finishes the whole
     * host activity. Each of the five tab listeners sets index, repaints, then adds its child
     * fragment.
     */
    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.plans));

        if(mProject != null){
            mProject.getPlanningTypeId();
        }

        ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar");
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        holder.backlog_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 1;
                SetUpTabs();

                ShowPlannedSprints();
            }
        });
        holder.sprint_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 0;
                SetUpTabs();

                ShowSprints();
            }
        });
        holder.qa_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 2;
                SetUpTabs();

                ShowQA();
            }
        });
        holder.sprint_backlog_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 3;
                SetUpTabs();

                ShowDeliverables();
            }
        });

        holder.sprint_fixes_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = 4;
                SetUpTabs();

                ShowFixes();
            }
        });
    }

    /**
     * First resets all five tabs to a hidden bar and gray text, then marks only the tab matching
     * index with a visible bar and black text. For example, index 3 shows sprint_backlog_tabs_bar
     * and turns its text black.
     */
    private void SetUpTabs() {
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        holder.sprint_backlog_tabs_bar.setVisibility(View.INVISIBLE);
        holder.sprint_backlog_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.sprint_fixes_tabs_bar.setVisibility(View.INVISIBLE);
        holder.sprint_fixes_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.backlog_tabs_bar.setVisibility(View.INVISIBLE);
        holder.backlog_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.sprint_tabs_bar.setVisibility(View.INVISIBLE);
        holder.sprint_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.qa_tab_bar.setVisibility(View.INVISIBLE);
        holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        if(index == 0){
            holder.sprint_tabs_bar.setVisibility(View.VISIBLE);
            holder.sprint_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }else if(index == 1){
            holder.backlog_tabs_bar.setVisibility(View.VISIBLE);
            holder.backlog_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }else if(index == 2){
            holder.qa_tab_bar.setVisibility(View.VISIBLE);
            holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }else if(index == 3){
            holder.sprint_backlog_tabs_bar.setVisibility(View.VISIBLE);
            holder.sprint_backlog_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }else if(index == 4){
            holder.sprint_fixes_tabs_bar.setVisibility(View.VISIBLE);
            holder.sprint_fixes_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * The progress overlay is shown before the planning-type request, and StopLoader hides it on
     * every outcome.
     */
    public void StartLoader(){
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader(){
        holder.progressbar.setVisibility(View.GONE);
    }

    /*CustomPowerMenu*/
    CustomPowerMenu iconMenu = null;

    private void ShowMenu_(View view) {
        if (iconMenu != null)
            iconMenu = null;

        iconMenu.setWidth(700);
        iconMenu.showAsDropDown(view);
    }

    // listener for the menu click
    private OnMenuItemClickListener<IconPowerMenuItem> onIconMenuItemClickListener = new OnMenuItemClickListener<IconPowerMenuItem>() {
        @Override
        public void onItemClick(int position, IconPowerMenuItem item) {
            item.getTitle().equals(bContext.getString(R.string.sequential_sprint_dates));
            // Dismisses the power menu after an item click, if one was created.
            if (iconMenu != null) {
                iconMenu.dismiss();
            }
        }
    };

    /**
     * Inflates sprint_view_menu. Each item asks for a change only when the current planning type
     * differs from the target, so choosing the view already in use sends nothing.
     */
    private void ShowMenu(View view) {
        PopupMenu popup = new PopupMenu(bContext, view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                int itemId = item.getItemId();
                if (itemId == R.id.action_sprint) {
                    // Example: with planningTypeId 2, ViewToggle(1) runs. With 1 or null, nothing
                    // is sent.
                    if (mProject != null && mProject.getPlanningTypeId() != null && mProject.getPlanningTypeId() == 2) {
                        ViewToggle(1);
                    }
                } else if (itemId == R.id.action_board) {
                    // Example: with type 1, ViewToggle(2) runs. With type 2, nothing is sent. With
                    // a null type or a null project, the else branch sends 2. With a null project,
                    // getProjectId throws inside ViewToggle's try, which only stops the loader.
                    if (mProject != null && mProject.getPlanningTypeId() != null) {
                        if (mProject.getPlanningTypeId() == 1) {
                            ViewToggle(2);
                        }
                    } else {
                        ViewToggle(2);
                    }
                }
                return false;
            }
        });
        popup.inflate(R.menu.sprint_view_menu);
        popup.show();
    }

    /**
     * Posts the project id, the requested planning type and the current user id via
     * UpdateProjectUserPlanningType. The call is asynchronous, so this returns right after
     * enqueueing. The loader is stopped on a response, on a failure, or if building the call
     * throws.
     */
    public void ViewToggle(Integer planningType) {
        StartLoader();
        try {
            ProjectsPlanningTypePostDAO postDAO = new ProjectsPlanningTypePostDAO();
            postDAO.setProjectId(mProject.getProjectId());
            postDAO.setPlanningTypeId(planningType);
            postDAO.setUserId(ProjectApplication.getInstance().getProjectUser().getUserId());

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            final Call<ResponseDAO> apiCall = projectAPI.UpdateProjectUserPlanningType(postDAO);

            apiCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    // Retrofit counts only 2xx codes as successful. Any other status leaves the
                    // project unchanged and posts nothing.
                    if (response.isSuccessful()) {
                        // Updated before the project is serialized into the intent, so the
                        // relaunched activity receives the new type.
                        mProject.setPlanningTypeId(planningType);
                        EventMessage message = new EventMessage();
                        message.setReloadProjectList(true);
                        message.setReloadSprints(true);
                        // Subscribers on the default EventBus get one message asking for both the
                        // project list and the sprints to reload.
                        EventBus.getDefault().post(message);

                        Intent intent = new Intent(bContext, AllInOneActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                        intent.putExtras(bundle);
                        // Starts a fresh AllInOneActivity with the updated project (request code
                        // 2), then finishes the current host activity, so the screen is rebuilt
                        // for the new planning type.
                        bContext.startActivityForResult(intent, 2);

                        bContext.finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ignored) {
            StopLoader();
        }
    }

    /**
     * Content of the sprint_backlog_tabs tab (index 3): the project's backlog list.
     */
    private void ShowDeliverables() {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        AllProjectBackLogFragment backlog = new AllProjectBackLogFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(backlog, bundle, this, R.id.request_fragment);
    }

    /**
     * Wraps the project in an EntityBugCreateDAO with selection type "project", stored under that
     * class's key. This bundle has no bare ProjectsDAO entry, unlike the other tabs.
     */
    private void ShowFixes() {
        Bundle bundle = new Bundle();
        EntityBugCreateDAO entityBugCreateDAO = new EntityBugCreateDAO();
        entityBugCreateDAO.setmProject(mProject);
        entityBugCreateDAO.setSelectioType("project");
        bundle.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entityBugCreateDAO);

        AllProjectBugsFragment status = new AllProjectBugsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(status, bundle, this, R.id.request_fragment);
    }


    //master holder class
    class ViewHolder {
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack, ibToolbarRight;

        LinearLayout progressbar;
        /**
         * Opens the planning-type popup. Its visibility is set by the access check in
         * onCreateView.
         */
        ImageButton switchRight;

        LinearLayout backlog_tabs;
        LinearLayout sprint_tabs;

        LinearLayout backlog_tabs_bar;
        LinearLayout sprint_tabs_bar;

        TextView backlog_tabs_text;
        TextView sprint_tabs_text;

        LinearLayout sprint_backlog_tabs;
        LinearLayout sprint_backlog_tabs_bar;
        TextView sprint_backlog_tabs_text;

        LinearLayout sprint_fixes_tabs;
        LinearLayout sprint_fixes_tabs_bar;
        TextView sprint_fixes_tabs_text;

        LinearLayout qa_tabs;
        LinearLayout qa_tab_bar;
        TextView qa_text;

        /**
         * Looks up every view by id once from the root, so later code reads the fields without
         * calling findViewById again.
         */
        public ViewHolder(View itemView) {
            switchRight = (ImageButton) itemView.findViewById(R.id.switchRight);

            sprint_backlog_tabs = (LinearLayout) itemView.findViewById(R.id.sprint_backlog_tabs);
            sprint_backlog_tabs_bar = (LinearLayout) itemView.findViewById(R.id.sprint_backlog_tabs_bar);
            sprint_fixes_tabs = (LinearLayout) itemView.findViewById(R.id.sprint_fixes_tabs);
            sprint_fixes_tabs_bar = (LinearLayout) itemView.findViewById(R.id.sprint_fixes_tabs_bar);

            sprint_backlog_tabs_text = (TextView) itemView.findViewById(R.id.sprint_backlog_tabs_text);
            sprint_fixes_tabs_text = (TextView) itemView.findViewById(R.id.sprint_fixes_tabs_text);

            toolbar = (Toolbar) itemView.findViewById(R.id.toolbar);
            tvToolbarTitle = (TextView) itemView.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = (ImageButton) itemView.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = (ImageButton) itemView.findViewById(R.id.ibToolbarRight);
            // Hidden at construction and not used again in this class. The popup is opened from
            // switchRight instead.
            ibToolbarRight.setVisibility(View.GONE);

            progressbar = (LinearLayout) itemView.findViewById(R.id.progressbar);

            backlog_tabs = (LinearLayout) itemView.findViewById(R.id.backlog_tabs);
            sprint_tabs = (LinearLayout) itemView.findViewById(R.id.sprint_tabs);
            backlog_tabs_bar = (LinearLayout) itemView.findViewById(R.id.backlog_tabs_bar);
            sprint_tabs_bar = (LinearLayout) itemView.findViewById(R.id.sprint_tabs_bar);
            backlog_tabs_text = (TextView) itemView.findViewById(R.id.backlog_tabs_text);
            sprint_tabs_text = (TextView) itemView.findViewById(R.id.sprint_tabs_text);

            qa_text = (TextView) itemView.findViewById(R.id.qa_text);
            qa_tabs = (LinearLayout) itemView.findViewById(R.id.qa_tabs);
            qa_tab_bar = (LinearLayout) itemView.findViewById(R.id.qa_tab_bar);
        }
    }
}
