/*
 * Shows one deliverable of a project as a screen with a toolbar, a status header and a row of tabs
 * whose content is swapped into one child container. When the view is created it fetches the
 * deliverable, fetches the project too when the project lacks permission or list settings, and
 * loads the users who share the project; the Retrofit callbacks write the shared fields mProject,
 * mDeliverable and datafilled. The toolbar menu and bottom sheets trigger status changes, sprint
 * moves and owner changes. Sheet replies come back as Message objects on mHandler, and
 * handleMessage routes each one by the runtime type of its payload. A sprint move needs two calls
 * in order, a remove and then a commit, linked through action_selected and
 * selectedSprintToAddToSprint. Each successful change fetches the deliverable again and posts an
 * EventMessage so other lists reload.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.deliverables;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.phases.ProjectPhasesItemsListActivity;
import com.lormetra.exceedersprojectslib.projectfragments.bugs.AllProjectBugsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.phases.AllPhaseQAFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionOnlyFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.AllRequirementsAdditionalFragment;
import com.lormetra.exceedersprojectslib.projectfragments.trackers.AllProjectTrackersFragment;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventAppDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.menu.IconPowerMenuItem;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListProjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableOwnerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.ResponseDeliverableDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Expects mProject and mDeliverable in its arguments before onCreateView runs, because most
 * methods read both directly; mRequirement may be absent and is checked where it is used.
 */
public class DeliverableMainDetailFragment extends Fragment {
    /**
     * Root view kept across onCreateView calls; once it is set, onCreateView returns it instead of
     * inflating again and sends no data requests.
     */
    View v_globale = null;
    /**
     * Users sharing the project, filled by GetProjectAccessUsers; ChangeOwner builds its picker
     * from this list and does nothing while it is null or empty.
     */
    ProjectsUserAccessResponseListDAO datafilled;
    /**
     * Main-thread handler given to every bottom sheet and, through GetSSToken, to the application;
     * all replies arrive in handleMessage. It is rebuilt on each onCreateView.
     */
    Handler mHandler;
    /**
     * Host activity captured in onCreateView and used as the context for resources, sheets and
     * Retrofit.
     */
    Activity bContext;
    ViewHolder holder;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;
    /**
     * mDeliverable is replaced by each successful detail fetch. selectedForOwner holds the
     * deliverable whose owner picker is open, so OwnerRecieved can compare the reply with the old
     * owner.
     */
    MyDeliverablesDAO mDeliverable,selectedForOwner;
    /**
     * Content of the activities tab, delivered as a Fragment payload through mHandler;
     * ShowActivities shows nothing until it is set.
     */
    Fragment activity_fragment = null;
    Call<ProjectDetailResultDAO> call_project_detail=null;
    /**
     * Names the flow that opened the sprint picker: "commit", "commit_to_another" or "Replan".
     * handleMessage reads it when a ProjectsSprintDAO comes back, so it must be set before the
     * sheet is shown.
     */
    String action_selected = "";
    /**
     * Target sprint of a move. It is set before the remove call so that the success callback of
     * "commit_to_another" can commit the deliverable to it.
     */
    ProjectsSprintDAO selectedSprintToAddToSprint = null;
    CustomPowerMenu iconMenu = null;
    /**
     * Selected tab: 0 details, 1 activities, 2 bugs, 3 history, 4 Q&A, 5 notes, 7 trackers.
     * SetUpTabs highlights a tab from this value.
     */
    int index = 0;
    Retrofit retrofit = null;
    /**
     * Kept in a field so ClosingView can cancel the detail request.
     */
    Call<ResponseDeliverableDetailResultDAO> call_detail=null;
    Call<ProjectsUserAccessResponseListDAO> call_users=null;
    /**
     * Icon-menu counterpart of ShowMenu. Items are matched by comparing their title with localized
     * string resources, so a title triggers something only when it equals the resource text
     * exactly. Direct status changes call DeliverableActions at once. Sprint changes set
     * action_selected and open the sprint sheet. Remove and delete open a confirmation sheet that
     * carries a prepared action DAO.
     */
    private final OnMenuItemClickListener<IconPowerMenuItem> onIconMenuItemClickListener = new OnMenuItemClickListener<IconPowerMenuItem>() {
        @Override
        public void onItemClick(int position, IconPowerMenuItem item) {
            if(item.getTitle().equals(bContext.getString(R.string.commit_to_sprint)))
            {
                action_selected="commit";
                // No current sprint is passed here; the chosen ProjectsSprintDAO returns through
                // mHandler, where the "commit" branch turns it into an AddDeliverablesToSprint
                // request.
                ProjectSprintSlectionOnlyFragmentBottomSheet fragment=new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                fragment.SetHandler(mHandler,mProject,null,false);
                fragment.show();
            }else if(item.getTitle().equals(bContext.getString(R.string.done_)))
            {
                SprintDelivareablesPostDAO  actionDAO=new SprintDelivareablesPostDAO();
                actionDAO.setDeliverableId(mDeliverable.getDeliverableId());
                DeliverableActions(actionDAO,"done");
            }else if(item.getTitle().equals(bContext.getString(R.string.missed)))
            {
                SprintDelivareablesPostDAO  actionDAO=new SprintDelivareablesPostDAO();
                actionDAO.setDeliverableId(mDeliverable.getDeliverableId());
                DeliverableActions(actionDAO,"missed");
            }else if(item.getTitle().equals(bContext.getString(R.string.reopen)))
            {
                SprintDelivareablesPostDAO  actionDAO=new SprintDelivareablesPostDAO();
                actionDAO.setDeliverableId(mDeliverable.getDeliverableId());
                DeliverableActions(actionDAO,"reopen");
            }else if(item.getTitle().equals(bContext.getString(R.string.new_)))
            {
                SprintDelivareablesPostDAO  actionDAO=new SprintDelivareablesPostDAO();
                actionDAO.setDeliverableId(mDeliverable.getDeliverableId());
                DeliverableActions(actionDAO,"new");
            }else if(item.getTitle().equals(bContext.getString(R.string.remove_sprint)))
            {
                // Remove sends an id list plus the sprint being left, while the plain status
                // changes send a single deliverable id. The action string travels inside the DAO,
                // so when this object returns through mHandler, handleMessage can pick the
                // endpoint from it.
                SprintDelivareablesPostDAO  actionDAO=new SprintDelivareablesPostDAO();
                List<Integer> deliverables= new ArrayList<>();
                deliverables.add(mDeliverable.getDeliverableId());
                actionDAO.setDeliverableIds(deliverables);
                actionDAO.setSprintId(mDeliverable.getSprintId());
                actionDAO.setAction("remove");
                ConfirmDeleteFragmentBottomSheet fragment=new ConfirmDeleteFragmentBottomSheet(bContext);
                fragment.SetHandler(mHandler,bContext.getString(R.string.remove),bContext.getString(R.string.are_you_sure_to_remove),"deliverable",bContext.getString(R.string.remove),bContext.getString(R.string.cancel_),actionDAO);
                fragment.show();
            }else if(item.getTitle().equals(bContext.getString(R.string.change_sprint)))
            {
                action_selected="commit_to_another";
                // The current sprint id and name go to the sheet; handleMessage later removes the
                // deliverable from this sprint id before committing it to the chosen one.
                ProjectsSprintDAO currnetSprint= new ProjectsSprintDAO();
                currnetSprint.setSprintId(mDeliverable.getSprintId());
                currnetSprint.setTitle(mDeliverable.getSprintName());
                ProjectSprintSlectionOnlyFragmentBottomSheet fragment=new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                fragment.SetHandler(mHandler,mProject,currnetSprint,false);
                fragment.show();
            }else if(item.getTitle().equals(bContext.getString(R.string.replan)))
            {
                // Replan reuses the sprint sheet; handleMessage chooses between a move and a
                // reopen by comparing the chosen sprint id with the current one.
                action_selected="Replan";
                ProjectsSprintDAO currnetSprint= new ProjectsSprintDAO();
                currnetSprint.setSprintId(mDeliverable.getSprintId());
                currnetSprint.setTitle(mDeliverable.getSprintName());
                ProjectSprintSlectionOnlyFragmentBottomSheet fragment=new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                fragment.SetHandler(mHandler,mProject,currnetSprint,false);
                fragment.show();
            }else if(item.getTitle().equals(bContext.getString(R.string.cancel_)))
            {
                SprintDelivareablesPostDAO  actionDAO=new SprintDelivareablesPostDAO();
                actionDAO.setDeliverableId(mDeliverable.getDeliverableId());
                DeliverableActions(actionDAO,"cancel");
            }else if(item.getTitle().equals(bContext.getString(R.string.delete_)))
            {
                SprintDelivareablesPostDAO  actionDAO=new SprintDelivareablesPostDAO();
                actionDAO.setDeliverableId(mDeliverable.getDeliverableId());
                // The "delete" action is stored in the DAO so the confirmation reply reaches
                // DeliverableActions with that operation.
                actionDAO.setAction("delete");
                ConfirmDeleteFragmentBottomSheet fragment=new ConfirmDeleteFragmentBottomSheet(bContext);
                fragment.SetHandler(mHandler,bContext.getString(R.string.delete_),bContext.getString(R.string.are_you_sure_to_delete),"deliverable",bContext.getString(R.string.delete_),bContext.getString(R.string.cancel_),actionDAO);
                fragment.show();
            }
            // Runs after every click, including titles that matched no branch, so the menu always
            // closes when it exists.
            if(iconMenu!=null)
            {
                iconMenu.dismiss();
            }
        }
    };

    /**
     * Packs project, requirement and deliverable as Serializable arguments so they survive
     * fragment recreation; onCreate reads them back under the same keys.
     */
    public static DeliverableMainDetailFragment newInstance(ProjectsDAO project, ProjectsRequirementsDAO requirement, MyDeliverablesDAO deliverable) {
        DeliverableMainDetailFragment fragment = new DeliverableMainDetailFragment();
        Bundle b = new Bundle();
        b.putSerializable(ProjectsDAO.BUNDLE_KEY, project);
        b.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, requirement);
        b.putSerializable(MyDeliverablesDAO.BUNDLE_KEY, deliverable);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all three fields stay null, and later code such as SetUpToolbar and
        // GetSSToken reads mProject and mDeliverable directly, so callers must use newInstance.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRequirement = (ProjectsRequirementsDAO) getArguments().getSerializable(ProjectsRequirementsDAO.BUNDLE_KEY);
            mDeliverable = (MyDeliverablesDAO) getArguments().getSerializable(MyDeliverablesDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        try {
            if (getActivity() != null) {
                // Only captured while attached; otherwise bContext keeps its previous value, which
                // is null on a first creation.
                bContext = getActivity();
            }
        } catch (Exception e) {
        }
        // Built before the cached-view check so that every view creation gets a fresh handler on
        // the main looper; replies can then update views directly.
        mHandler=new Handler(Looper.getMainLooper())
        {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                // Each block casts the payload to one type. A mismatched cast throws
                // ClassCastException, which is swallowed, so the block whose type matches acts and
                // the others fall through silently. A null payload passes every cast and is
                // skipped by every null check.
                try{
                    SprintDelivareablesPostDAO  actionDAO=(SprintDelivareablesPostDAO)inputMessage.obj;
                    if(actionDAO!=null)
                    {
                        // Confirmation replies carry their own action string ("remove" or "delete"
                        // as built in the menus), and that string selects the endpoint.
                        DeliverableActions(actionDAO,actionDAO.getAction());
                    }
                }catch (Exception ex){}
                try{
                    SelectionDAO  actionDAO=(SelectionDAO)inputMessage.obj;
                    if(actionDAO!=null)
                    {
                        // Reply from the owner picker opened by ChangeOwner.
                        OwnerRecieved(actionDAO);
                    }
                }catch (Exception ex){}
                try{
                    ProjectsSprintDAO  sprint=(ProjectsSprintDAO)inputMessage.obj;
                    if(sprint!=null)
                    {
                        // The sprint picker reply means different things depending on the flow
                        // recorded in action_selected.
                        if(action_selected.equals("commit"))
                        {
                            // Plain commit example: picking sprint 9 for deliverable 42 sends
                            // sprintId 9 with ids [42] to AddDeliverablesToSprint.
                            SprintDelivareablesPostDAO postDAO=new SprintDelivareablesPostDAO();
                            postDAO.setSprintId(sprint.getSprintId());
                            List<Integer> deliverables= new ArrayList<>();
                            deliverables.add(mDeliverable.getDeliverableId());
                            postDAO.setDeliverableIds(deliverables);
                            DeliverableActions(postDAO,action_selected);
                        }else if(action_selected.equals("commit_to_another"))
                        {
                            // Move: this first request removes the deliverable from its current
                            // sprint. The chosen sprint is parked in selectedSprintToAddToSprint
                            // for the commit issued in the success callback.
                            SprintDelivareablesPostDAO postDAO=new SprintDelivareablesPostDAO();
                            List<Integer> deliverables= new ArrayList<>();
                            deliverables.add(mDeliverable.getDeliverableId());
                            postDAO.setDeliverableIds(deliverables);
                            postDAO.setSprintId(mDeliverable.getSprintId());
                            selectedSprintToAddToSprint=sprint;
                            DeliverableActions(postDAO,action_selected);
                        }else if(action_selected.equals("Replan"))
                        {
                            selectedSprintToAddToSprint=sprint;
                            // Example: deliverable 42 sits in sprint 7. Picking sprint 9 turns the
                            // flow into a move (remove from 7, then commit to 9). Picking sprint 7
                            // again only reopens the deliverable in place.
                            if(selectedSprintToAddToSprint.getSprintId()!=mDeliverable.getSprintId())
                            {
                                // Remove from the current sprint first; the commit to the new one follows on success
                                action_selected="commit_to_another";
                                SprintDelivareablesPostDAO postDAO=new SprintDelivareablesPostDAO();
                                List<Integer> deliverables= new ArrayList<>();
                                deliverables.add(mDeliverable.getDeliverableId());
                                postDAO.setDeliverableIds(deliverables);
                                postDAO.setSprintId(mDeliverable.getSprintId());
                                DeliverableActions(postDAO,action_selected);
                            }else{
                                SprintDelivareablesPostDAO  actionDAO=new SprintDelivareablesPostDAO();
                                actionDAO.setDeliverableId(mDeliverable.getDeliverableId());
                                DeliverableActions(actionDAO,"reopen");
                            }
                        }
                    }
                }catch (Exception ex){}
                try{
                    // Any Fragment payload becomes the activities tab content for later
                    // ShowActivities calls.
                    Fragment fragment=(Fragment)inputMessage.obj;
                    if(fragment!=null)
                    {
                        activity_fragment=fragment;
                    }
                }catch (Exception ex){}
            } //End of handle message
        };




        // When the fragment comes back with its old view, the toolbar, the theme and the SS token
        // hand-off are redone with the new handler, but no request is sent again.
        if (v_globale != null) {

            SetUpToolbar();
            // A positive ThemeId means a theme was applied earlier; applying it again lets this
            // view pick it up.
            if(ProjectConstants.ThemeId>0) {
                SetTheme(ProjectConstants.ThemeId);
            }
            GetSSToken();
            return v_globale;
        } //End if statement

        // The holder must exist before SetTheme, SetUpToolbar and every later view update, because
        // they all reach views through it.
        v_globale = inflater.inflate(R.layout.fragment_deliverable_main_detail, container, false);
        holder = new ViewHolder(v_globale);
        if(ProjectConstants.ThemeId>0)
        {
            SetTheme(ProjectConstants.ThemeId);
        }

        SetUpToolbar();

        // All data loading waits for Wi-Fi. Without Wi-Fi the screen shows only what the arguments
        // carry, while the user list below is still requested.
        if(ProjectsShared.getInstance().isWifiConnected(bContext))
        {
            // When the project already carries permission info, the deliverable is fetched at
            // once. Otherwise the project is fetched first, and its callback fetches the
            // deliverable.
            if(mProject!=null&&mProject.getPermissionOfLoggedInUser()!=null)
            {
                GetProjectDeliverableDetails();
                // Section settings already in the project are applied directly. If they are
                // missing, GetProjectDetails loads them, and its success path requests the
                // deliverable detail once more.
                if(mProject!=null&&mProject.getListsToShow()!=null&&mProject.getListsToShow().length()>0)
                {
                    UpdateSections();
                }else  {
                    if(mProject!=null) {
                        GetProjectDetails();
                    }
                }
            }else
            {
                GetProjectDetails();
            }
        }
        // Highlights the tab for index, which is 0 (details) on a first creation.
        SetUpTabs();
        // Sent whether or not Wi-Fi is on, with an empty search keyword, so the owner picker has
        // data later.
        GetProjectAccessUsers("");
        GetSSToken();
        return v_globale;

    }


    /**
     * Loads the full project. On success it replaces mProject, applies the section visibility and
     * then fetches the deliverable. A network failure, an error response with a body, or an
     * exception while building the call each finish the host activity, so the screen does not stay
     * open without project data.
     */
    public void GetProjectDetails(){
        StartLoader();

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            ProjectsPostDAO input= new ProjectsPostDAO();
            input.setProjectId(mProject.getProjectId());
            // The organization id comes from the application's logged-in user, not from the
            // project.
            input.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            input.setModule("project");
            input.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
            call_project_detail= projectAPI.GetProjectById(input);
            call_project_detail.enqueue(new Callback<ProjectDetailResultDAO>() {
                @Override
                public void onResponse(Call<ProjectDetailResultDAO> call, Response<ProjectDetailResultDAO> response) {
                    StopLoader();
                    if(response.isSuccessful()) {
                        // A successful response with a null body or result leaves mProject
                        // unchanged and ends here without closing the screen.
                        if( response.body()!=null&& response.body().getResult()!=null)
                        {
                            if(response!=null&& response.body()!=null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                            // mProject must be replaced before UpdateSections, because the section
                            // settings are read from the new object.
                            mProject= response.body().getResult();
                            UpdateSections();
                            GetProjectDeliverableDetails();
                        }

                    }
                    else  {
                        // An unsuccessful response without an error body only hides the loader.
                        if(response!=null&&response.errorBody()!=null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
                            if(getActivity()!=null) {
                                getActivity().finish();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectDetailResultDAO> call, Throwable t) {
                    StopLoader();
                    if(getActivity()!=null) {
                        getActivity().finish();
                    }

                }
            });
        }catch (Exception ex){
            // An exception while preparing the call also closes the activity, the same as the
            // failure callback.
            StopLoader();
            getActivity().finish();
        }
    }

    /**
     * Parses the JSON in listsToShow into ListProjectDAO entries and shows the activities tab only
     * when one entry is named activities. An empty string, an empty list or a parse error leaves
     * the tab's visibility as it was.
     */
    private void  UpdateSections(){
        if(mProject!=null&&mProject.getListsToShow()!=null&&mProject.getListsToShow().length()>0)
        {
            try{
                List<ListProjectDAO> lists=new Gson().fromJson(mProject.getListsToShow(), new TypeToken<List<ListProjectDAO>>(){}.getType());
                if(lists!=null&&lists.size()>0)
                {
                    if(GetProjectsettingsByName("activities",lists))
                    {
                        holder.activity_tabs.setVisibility(View.VISIBLE);
                    }else
                    {
                        holder.activity_tabs.setVisibility(View.GONE);
                    }

                }
            }catch (Exception ex){}
        }
    }
    /**
     * Linear search that lowercases each entry name and compares it with name unchanged, so name
     * must be given in lowercase: an entry "Activities" matches "activities", but a search for
     * "Activities" never matches. A null entry name throws, and UpdateSections catches that.
     */
    private boolean GetProjectsettingsByName(String name, List<ListProjectDAO> lists){
        boolean is_exist=false;
        for(ListProjectDAO dao:lists)
        {
            if(dao.getName().toLowerCase().equals(name))
            {
                is_exist=true;
                break;
            }
        }
        return is_exist;
    }

    /**
     * Applies the style to the activity theme with force set to true, so its attributes override
     * existing ones. The id is stored in the static ProjectConstants.ThemeId so that later views
     * apply it again. Nothing happens while detached.
     */
    public void SetTheme(int id) {
        if (bContext != null&& isAdded()) {
            getActivity().getTheme().applyStyle(id, true);
            ProjectConstants.ThemeId=id;
        }
    }

    /**
     * Puts the details child into R.id.request_fragment. Every Show method except ShowNotes uses
     * this same container, so the last one called decides what is shown.
     */
    private void ShowDetail(){
        Bundle b=new Bundle();
        b.putSerializable(ProjectsDAO.BUNDLE_KEY,mProject);
        b.putSerializable(MyDeliverablesDAO.BUNDLE_KEY,mDeliverable);
        DeliverableDetailsFragment child = new DeliverableDetailsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(child, b, this, R.id.request_fragment);
    }

    /**
     * Builds tracker input for this deliverable; the entity name is "DV" followed by the id, so id
     * 42 gives "DV42". Add and edit rights are set only when UserHasProjectAccess passes with an
     * empty permission key; otherwise the DAO keeps its defaults.
     */
    private void ShowTrackers(){
        Bundle b=new Bundle();
        InputTrackerPostDAO dao=new InputTrackerPostDAO();
        dao.setEntityId(mDeliverable.getDeliverableId());
        dao.setEntityName("DV"+mDeliverable.getDeliverableId());
        dao.setEntityType("deliverable");
        dao.setPlaceHolder("Fix");
        dao.setProjectId(mProject.getProjectId());
        if(ProjectsShared.getInstance().UserHasProjectAccess(mProject,""))
        {
            dao.setCanAdd(true);
            dao.setCanEdit(true);
        }
        b.putSerializable(InputTrackerPostDAO.BUNDLE_KEY,dao);
        AllProjectTrackersFragment child = new AllProjectTrackersFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(child, b, this, R.id.request_fragment);
    }
    /**
     * Notes open the phase-section list screen as a separate activity instead of a child fragment.
     * The phase DAO is filled with the deliverable id and flagged to behave like a Deliverables
     * entity, so that screen works on this deliverable.
     */
    private void ShowNotes(){
        PhasesDAO phase=new PhasesDAO();
        phase.setProjectPhaseId(mDeliverable.getDeliverableId());
        phase.setTitle("DV"+mDeliverable.getDeliverableId());
        phase.setProjectId(mProject.getProjectId());
        phase.setBehaveLikeEntity(true);
        phase.setBehaveLikeModule("Deliverables");
        PhasesSectionsDAO section=new PhasesSectionsDAO();
        section.setCommittedItemsInThisSection(new ArrayList<>());
        section.setProjectPhaseSectionId(0);
        section.setPhaseSectionId(8);
        section.setPhaseSectionTitle("Notes");
        section.setProjectPhaseId(mDeliverable.getDeliverableId());
        Intent intent = new Intent(bContext, ProjectPhasesItemsListActivity.class);
        Bundle bun = new Bundle();
        bun.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        bun.putSerializable(PhasesDAO.BUNDLE_KEY, phase);
        bun.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, section);
        intent.putExtras(bun);
        // Started on the host activity with request code 1, so any result is delivered to the
        // activity and not to this fragment.
        bContext.startActivityForResult(intent, 1);
    }

    /**
     * Same phase and section setup as ShowNotes apart from the section id and title, but shown as
     * a child fragment in the shared container.
     */
    private void ShowQA(){
        AllPhaseQAFragment child = new AllPhaseQAFragment();
        PhasesDAO phase=new PhasesDAO();
        phase.setProjectPhaseId(mDeliverable.getDeliverableId());
        phase.setTitle("DV"+mDeliverable.getDeliverableId());
        phase.setProjectId(mProject.getProjectId());
        phase.setBehaveLikeEntity(true);
        phase.setBehaveLikeModule("Deliverables");
        PhasesSectionsDAO section=new PhasesSectionsDAO();
        section.setCommittedItemsInThisSection(new ArrayList<>());
        section.setProjectPhaseSectionId(0);
        section.setPhaseSectionId(4);
        section.setPhaseSectionTitle("Q&A");
        section.setProjectPhaseId(mDeliverable.getDeliverableId());
        Bundle b=new Bundle();
        b.putSerializable(ProjectsDAO.BUNDLE_KEY,mProject);
        b.putSerializable(PhasesDAO.BUNDLE_KEY,phase);
        b.putSerializable(PhasesSectionsDAO.BUNDLE_KEY,section);
        ProjectsShared.getInstance().AddSubFragmentWithBundle(child, b, this, R.id.request_fragment);
    }

    /**
     * The additionals list receives the project and the current deliverable, including any fields
     * refreshed by the last detail fetch.
     */
    private void ShowAdditionals(){
        Bundle b=new Bundle();
        b.putSerializable(ProjectsDAO.BUNDLE_KEY,mProject);
        b.putSerializable(MyDeliverablesDAO.BUNDLE_KEY,mDeliverable);
        AllRequirementsAdditionalFragment child = new AllRequirementsAdditionalFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(child, b, this, R.id.request_fragment);
    }
    /**
     * Bug list scoped to this deliverable through the selection type "deliverable"; the
     * requirement is passed along and may be null.
     */
    private void ShowBugs(){
        AllProjectBugsFragment child = new AllProjectBugsFragment();
        EntityBugCreateDAO entity_id= new EntityBugCreateDAO();
        Bundle bun = new Bundle();
        entity_id.setmProject(mProject);
        entity_id.setmRequirement(mRequirement);
        entity_id.setmDeliverable(mDeliverable);
        entity_id.setSelectioType("deliverable");
        bun.putSerializable(EntityBugCreateDAO.BUNDLE_KEY, entity_id);
        ProjectsShared.getInstance().AddSubFragmentWithBundle(child, bun, this, R.id.request_fragment);
    }
    private void ShowActivities(){
        // Until a Fragment has arrived through mHandler, tapping the tab only moves the highlight
        // and leaves the previous content in place.
        if(activity_fragment!=null) {
            ProjectsShared.getInstance().AddSubFragmentWithBundle(activity_fragment, null, this, R.id.request_fragment);
        }
    }
    /**
     * Sets the title, the menu and back buttons, and the click handlers of every tab. The menu
     * button rules read mDeliverable as it is when this runs (creation or view reuse), not after
     * later refreshes.
     */
    private void  SetUpToolbar(){
        holder.toolbar.setVisibility(View.VISIBLE);

        holder.tvToolbarTitle.setText(bContext.getString(R.string.deliverable_details));

        // The menu button needs the deliv_detail_menu permission. It is also hidden for a
        // deliverable of type 2 whose status is done or ongoing in any case; for example type 2
        // with "Ongoing" gives INVISIBLE even with the permission. INVISIBLE keeps the button's
        // space in the toolbar.
        if(ProjectsShared.getInstance().UserHasProjectAccess(mProject,"deliv_detail_menu")) {
            holder.ibToolbarRight.setVisibility(View.VISIBLE);
            if(mDeliverable.getDeliverableTypeId()==2&&(mDeliverable.getDeliverableStatus().toLowerCase().equals("done")||mDeliverable.getDeliverableStatus().toLowerCase().equals("ongoing")))
            {
                holder.ibToolbarRight.setVisibility(View.INVISIBLE);
            }
        }else
        {
            holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        }
        holder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_nav_more_white));
        // The listener reads the mDeliverable field at click time, so the menu follows the latest
        // fetched status even though the button visibility does not.
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DeliverableMainDetailFragment.this.ShowMenu(v, mDeliverable);
            }
        });
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        ProjectApplication application = ProjectApplication.getInstance();
        application.getProjectUser().getLangugeCode().equals("ar");

        // Back closes the whole host activity, and only while the fragment is still attached.
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isAdded()) {
                    getActivity().finish();
                }
            }
        });
        SetUpTabs();

        // Each tab handler sets index first, then recolors the tabs, then swaps the content, so
        // the highlight already matches when the child appears.
        holder.detail_tabs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                index = 0;
                SetUpTabs();
                ShowDetail();
            }
        });
        holder.qa_tabs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                index = 4;
                SetUpTabs();
                ShowQA();
            }
        });

        holder.tracker_tabs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                index = 7;
                SetUpTabs();
                ShowTrackers();
            }
        });

        holder.notes_tabs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                index = 5;
                SetUpTabs();
                ShowNotes();
            }
        });
        holder.activity_tabs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                index = 1;
                SetUpTabs();
                ShowActivities();
            }
        });
        holder.bugs_tabs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                index = 2;
                SetUpTabs();
                ShowBugs();
            }
        });
        // History has no content method, so the container keeps whatever was shown before.
        holder.history_tabs.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                index = 3;
                SetUpTabs();
            }
        });
    }


    /**
     * Resets all seven tabs to a hidden bar and gray text, then marks the one for index. There is
     * no case for 6 or for values outside the list, so such a value leaves every tab gray.
     */
    private void SetUpTabs() {
        holder.tracker_tabs_bar.setVisibility(View.INVISIBLE);
        holder.tracker_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.history_tab_bar.setVisibility(View.INVISIBLE);
        holder.history_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.details_tab_bar.setVisibility(View.INVISIBLE);
        holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.bugs_tab_bar.setVisibility(View.INVISIBLE);
        holder.bugs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.activity_tab_bar.setVisibility(View.INVISIBLE);
        holder.activity_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.qa_tab_bar.setVisibility(View.INVISIBLE);
        holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        holder.notes_tab_bar.setVisibility(View.INVISIBLE);
        holder.notes_text.setTextColor(bContext.getResources().getColor(R.color.gray));



        switch (this.index) {

            case 0:
                holder.details_tab_bar.setVisibility(View.VISIBLE);
                holder.detail_text.setTextColor(bContext.getResources().getColor(R.color.black));
                break;

            case 1:
                holder.activity_tab_bar.setVisibility(View.VISIBLE);
                holder.activity_text.setTextColor(bContext.getResources().getColor(R.color.black));
                break;
            case 2:
                holder.bugs_tab_bar.setVisibility(View.VISIBLE);
                holder.bugs_text.setTextColor(bContext.getResources().getColor(R.color.black));
                break;
            case 3:
                holder.history_tab_bar.setVisibility(View.VISIBLE);
                holder.history_text.setTextColor(bContext.getResources().getColor(R.color.black));
                break;
            case 4:
                holder.qa_tab_bar.setVisibility(View.VISIBLE);
                holder.qa_text.setTextColor(bContext.getResources().getColor(R.color.black));
                break;
            case 5:
                holder.notes_tab_bar.setVisibility(View.VISIBLE);
                holder.notes_text.setTextColor(bContext.getResources().getColor(R.color.black));
                break;
            case 7:
                holder.tracker_tabs_bar.setVisibility(View.VISIBLE);
                holder.tracker_text.setTextColor(bContext.getResources().getColor(R.color.black));
                break;
        }

    }

    /**
     * Refreshes the header from mDeliverable: the title "DV" followed by the id, plus the status
     * text and its tint. Status comparisons here are case-sensitive, unlike ShowMenu, so "missed"
     * in lowercase neither shows the tracker tab nor gets the Missed tint. The status must not be
     * null.
     */
    private void UpdateViewAccordingly(){
        if(mDeliverable!=null) {
            holder.projectName.setText("DV"+mDeliverable.getDeliverableId());
            holder.projectStatusName.setText(mDeliverable.getDeliverableStatus());
            // The trackers tab is offered only for deliverables whose status is exactly Missed.
            if(mDeliverable.getDeliverableStatus().equals("Missed"))
            {
                holder.tracker_tabs.setVisibility(View.VISIBLE);
            }else
            {
                holder.tracker_tabs.setVisibility(View.GONE);
            }

            // New, Replanned and unknown statuses share one tint, and Missed and Cancelled share
            // another. The badge background is tinted with SRC_IN, so it keeps its shape and alpha
            // but takes the color.
            switch (mDeliverable.getDeliverableStatus()) {
                case "New":
                    holder.projectStatusName.setTextColor(Color.parseColor("#aaadb8"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Planned":
                    holder.projectStatusName.setTextColor(Color.parseColor("#00aeef"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#00aeef"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Done":
                    holder.projectStatusName.setTextColor(Color.parseColor("#a0da6c"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#a0da6c"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Replanned":
                    holder.projectStatusName.setTextColor(Color.parseColor("#aaadb8"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Missed":
                    holder.projectStatusName.setTextColor(Color.parseColor("#e21b24"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Cancelled":
                    holder.projectStatusName.setTextColor(Color.parseColor("#e21b24"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#e21b24"), PorterDuff.Mode.SRC_IN);
                    break;
                case "Closed":
                    holder.projectStatusName.setTextColor(Color.parseColor("#f35d5d"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#f35d5d"), PorterDuff.Mode.SRC_IN);
                    break;
                default:
                    holder.projectStatusName.setTextColor(Color.parseColor("#aaadb8"));
                    holder.projectStatusName.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
                    break;
            }
        } //End if statement

    }

    /**
     * Picks the bar drawable by range: 0–50, 51–70 or 71–100. For 65 the 51–70 drawable is used
     * and the label reads "65 %". A value below 0 or above 100 keeps the current drawable but
     * still sets the label and the progress.
     */
    private void ProgressColor(int progress, TextView view, SeekBar bar) {
        if (progress >= 0 && progress <= 50) {
            bar.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_0_50));
        } else if (progress >= 51 && progress <= 70) {
            bar.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_51_70));
        }else if (progress >= 71 && progress <= 100) {
            bar.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_71_100));
        }
        view.setText(progress + " %");
        view.setTextColor(Color.parseColor("#2b3443"));
        bar.setProgress(progress);

    } //end of progress color



    /**
     * Loader overlay shown by every request method except GetProjectAccessUsers; each response,
     * failure and catch path hides it again.
     */
    public  void StartLoader(){

        holder.progressbar.setVisibility(View.VISIBLE);
    }
    public  void StopLoader(){
        holder.progressbar.setVisibility(View.GONE);
    }
    /**
     * Cancels only the pending deliverable detail request; the project, user, action and owner
     * calls keep running.
     */
    public  void ClosingView(){
        if(call_detail!=null) {
            call_detail.cancel();
        }
    }

    /**
     * Fetches the deliverable by id. On success it replaces mDeliverable, redraws the header and
     * shows the details child; index is not changed here. Failures and exceptions only hide the
     * loader, and the old data stays on screen.
     */
    public void GetProjectDeliverableDetails(){
        StartLoader();

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            call_detail  = projectAPI.GetDeliverableById(mDeliverable.getDeliverableId());
            call_detail.enqueue(new Callback<ResponseDeliverableDetailResultDAO>() {
                @Override
                public void onResponse(Call<ResponseDeliverableDetailResultDAO> call, Response<ResponseDeliverableDetailResultDAO> response) {
                    StopLoader();
                    if(response.isSuccessful()) {
                        if(response!=null&& response.body()!=null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // A null body or result leaves the previous mDeliverable in place.
                        if (response.body() != null && response.body().getResult() != null) {
                            if(response!=null&& response.body()!=null&&response.body().getResult()!=null)
                            {
                                mDeliverable=response.body().getResult();
                                UpdateViewAccordingly();
                                // Called after UpdateViewAccordingly so the child receives the new
                                // deliverable through its bundle.
                                ShowDetail();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDeliverableDetailResultDAO> call, Throwable t) {
                    StopLoader();

                }
            });
        }catch (Exception ex){
            StopLoader();
        }
    }
    /**
     * Fills the application's shared EventAppDAO with this project and deliverable, attaches
     * mHandler for replies and sends it as a Message to the application's handler. It then sets
     * the static doNeedCallSSFromProjectDetail flag. Without an app DAO nothing happens; the flag
     * is set even when no handler exists. Ids are sent as strings, so deliverable 42 becomes "42".
     */
    public void GetSSToken(){
        EventAppDAO dao=ProjectApplication.getInstance().getAppDAO();
        if(dao!=null){
            dao.setEntityType("deliverable");
            dao.setEntityName(mProject.getProjectName());
            dao.setEntityId(mProject.getProjectId());
            if(mRequirement!=null)
            {
                // The requirement id is set only when a requirement was passed in the arguments.
                dao.setRequirementId(mRequirement.getRequirementId()+"");
            }
            dao.setDeliverableId(mDeliverable.getDeliverableId()+"");
            // Passing the current handler matters because onCreateView rebuilds mHandler; this
            // call runs on both the fresh and the reused-view paths.
            dao.setmHandler(mHandler);
            Handler handler= ProjectApplication.getInstance().getmHandler();
            if(handler!=null) {
                Message mgs=new Message();
                mgs.obj=dao;
                handler.sendMessage(mgs);
            }
            ProjectConstants.doNeedCallSSFromProjectDetail=true;
        }
    }


    /**
     * Finds each view once when it is built so later updates skip findViewById. Each field is cast
     * to the view type the layout must have, so a type mismatch in the layout throws
     * ClassCastException here.
     */
    class ViewHolder {
        LinearLayout tracker_tabs,qa_tabs,tracker_tabs_bar,qa_tab_bar;
        TextView qa_text,tracker_text;
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack;
        ImageButton ibToolbarRight;
        LinearLayout progressbar;
        TextView projectName;
        TextView lastSignedDate;
        TextView projectStatusName;

        LinearLayout lastSignDateRow;
        LinearLayout detail_tabs;
        LinearLayout bugs_tabs;
        LinearLayout details_tab_bar;
        LinearLayout bugs_tab_bar;
        LinearLayout activity_tabs;
        LinearLayout activity_tab_bar;
        LinearLayout history_tabs;
        LinearLayout history_tab_bar;

        LinearLayout notes_tabs;
        LinearLayout notes_tab_bar;
        TextView notes_text;
        TextView history_text;
        TextView activity_text;
        TextView bugs_text;
        TextView detail_text;

        public ViewHolder(View view) {
            this.tracker_tabs = (LinearLayout)view.findViewById(R.id.tracker_tabs);
            this.tracker_tabs_bar =  (LinearLayout)view.findViewById(R.id.tracker_tabs_bar);
            this.tracker_text = (TextView)view.findViewById(R.id.tracker_text);
            this.qa_tabs =  (LinearLayout)view.findViewById(R.id.qa_tabs);
            this.qa_tab_bar = (LinearLayout)view.findViewById(R.id.qa_tab_bar);
            this.qa_text = (TextView)view.findViewById(R.id.qa_text);
            this.toolbar = (Toolbar)view.findViewById(R.id.toolbar);
            this.tvToolbarTitle = (TextView)view.findViewById(R.id.tvToolbarTitle);
            this.ibToolbarBack = (ImageButton)view.findViewById(R.id.ibToolbarBack);
            this.ibToolbarRight = (ImageButton)view.findViewById(R.id.ibToolbarRight);
            this.progressbar =  (LinearLayout)view.findViewById(R.id.progressbar);
            this.projectName = (TextView)view.findViewById(R.id.projectName);
            this.lastSignedDate= (TextView)view.findViewById(R.id.lastSignedDate);
            this.projectStatusName= (TextView)view.findViewById(R.id.projectStatusName);
            this.lastSignDateRow = (LinearLayout)view.findViewById(R.id.lastSignDateRow);
            this.detail_tabs =  (LinearLayout)view.findViewById(R.id.detail_tabs);
            this.bugs_tabs = (LinearLayout)view.findViewById(R.id.bugs_tabs);
            this.details_tab_bar = (LinearLayout)view.findViewById(R.id.details_tab_bar);
            this.bugs_tab_bar = (LinearLayout)view.findViewById(R.id.bugs_tab_bar);
            this.activity_tabs = (LinearLayout)view.findViewById(R.id.activity_tabs);
            this.activity_tab_bar = (LinearLayout)view.findViewById(R.id.activity_tab_bar);
            this.history_tabs = (LinearLayout)view.findViewById(R.id.history_tabs);
            this.history_tab_bar = (LinearLayout)view.findViewById(R.id.history_tab_bar);

            this.notes_tabs = (LinearLayout)view.findViewById(R.id.notes_tabs);
            this.notes_tab_bar = (LinearLayout)view.findViewById(R.id.notes_tab_bar);
            this.notes_text = (TextView)view.findViewById(R.id.notes_text);
            this.history_text = (TextView)view.findViewById(R.id.history_text);
            this.activity_text = (TextView)view.findViewById(R.id.activity_text);
            this.bugs_text = (TextView)view.findViewById(R.id.bugs_text);
            this.detail_text = (TextView)view.findViewById(R.id.detail_text);
        }
    }

    /**
     * Builds the popup from project_deliverables_menu and switches items on according to the
     * status, compared case-insensitively. The click listener sends the same operations as the
     * icon menu, plus the owner change, and returns false in every branch.
     */
    private void ShowMenu(View view, MyDeliverablesDAO dao) {
        PopupMenu popup = new PopupMenu(bContext,view);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                int id=item.getItemId();
                if (id==R.id.commit_new)
                {
                    SprintDelivareablesPostDAO  actionDAO=new SprintDelivareablesPostDAO();
                    actionDAO.setDeliverableId(mDeliverable.getDeliverableId());
                    DeliverableActions(actionDAO,"new");
                }
                else if (id==R.id.commit_to_sprint_commit)
                {
                    action_selected="commit";
                    ProjectSprintSlectionOnlyFragmentBottomSheet fragment=new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                    fragment.SetHandler(mHandler,mProject,null,false);
                    fragment.show();
                }
                else if (id==R.id.commit_to_other_sprint)
                {
                    action_selected="commit_to_another";
                    ProjectsSprintDAO currnetSprint= new ProjectsSprintDAO();
                    currnetSprint.setSprintId(mDeliverable.getSprintId());
                    currnetSprint.setTitle(mDeliverable.getSprintName());
                    ProjectSprintSlectionOnlyFragmentBottomSheet fragment=new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                    fragment.SetHandler(mHandler,mProject,currnetSprint,false);
                    fragment.show();
                }
                else if (id==R.id.action_remove)
                {
                    SprintDelivareablesPostDAO  actionDAO=new SprintDelivareablesPostDAO();
                    List<Integer> deliverables= new ArrayList<>();
                    deliverables.add(mDeliverable.getDeliverableId());
                    actionDAO.setDeliverableIds(deliverables);
                    actionDAO.setSprintId(mDeliverable.getSprintId());
                    actionDAO.setAction("remove");
                    ConfirmDeleteFragmentBottomSheet fragment=new ConfirmDeleteFragmentBottomSheet(bContext);
                    fragment.SetHandler(mHandler,bContext.getString(R.string.remove),bContext.getString(R.string.are_you_sure_to_remove),"deliverable",bContext.getString(R.string.remove),bContext.getString(R.string.cancel_),actionDAO);
                    fragment.show();
                }else if (id==R.id.action_delete)
                {
                    SprintDelivareablesPostDAO  actionDAO=new SprintDelivareablesPostDAO();
                    actionDAO.setDeliverableId(mDeliverable.getDeliverableId());
                    actionDAO.setAction("delete");
                    ConfirmDeleteFragmentBottomSheet fragment=new ConfirmDeleteFragmentBottomSheet(bContext);
                    fragment.SetHandler(mHandler,bContext.getString(R.string.delete_),bContext.getString(R.string.are_you_sure_to_delete),"deliverable",bContext.getString(R.string.delete_),bContext.getString(R.string.cancel_),actionDAO);
                    fragment.show();
                }else if (id==R.id.mark_as_done)
                {
                    SprintDelivareablesPostDAO  actionDAO=new SprintDelivareablesPostDAO();
                    actionDAO.setDeliverableId(mDeliverable.getDeliverableId());
                    DeliverableActions(actionDAO,"done");
                } else if (id==R.id.mark_as_missed)
                {
                    SprintDelivareablesPostDAO  actionDAO=new SprintDelivareablesPostDAO();
                    actionDAO.setDeliverableId(mDeliverable.getDeliverableId());
                    DeliverableActions(actionDAO,"missed");
                }else if (id==R.id.mark_as_plan)
                {
                    SprintDelivareablesPostDAO  actionDAO=new SprintDelivareablesPostDAO();
                    actionDAO.setDeliverableId(mDeliverable.getDeliverableId());
                    // mark_as_plan sends "reopen", which uses the same endpoint as the "plan"
                    // operation.
                    DeliverableActions(actionDAO,"reopen");
                }else if (id==R.id.mark_as_replan)
                {
                    // Replan goes through the sprint sheet; handleMessage then decides between a
                    // move and a reopen.
                    action_selected="Replan";
                    ProjectsSprintDAO currnetSprint= new ProjectsSprintDAO();
                    currnetSprint.setSprintId(mDeliverable.getSprintId());
                    currnetSprint.setTitle(mDeliverable.getSprintName());
                    ProjectSprintSlectionOnlyFragmentBottomSheet fragment=new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                    fragment.SetHandler(mHandler,mProject,currnetSprint,false);
                    fragment.show();
                }
                else if (id==R.id.action_cancel)
                {
                    SprintDelivareablesPostDAO  actionDAO=new SprintDelivareablesPostDAO();
                    actionDAO.setDeliverableId(mDeliverable.getDeliverableId());
                    DeliverableActions(actionDAO,"cancel");
                }else if (id==R.id.action_owner)
                {
                    ChangeOwner(mDeliverable);
                }
                return false;
            }
        });

        popup.inflate(R.menu.project_deliverables_menu);

        // The owner change is switched on whatever the status is.
        if(popup.getMenu().findItem(R.id.action_owner)!=null)
        {
            popup.getMenu().findItem(R.id.action_owner).setVisible(true);
        }
        // Items by status: new gives commit, cancel, delete; done gives replan, missed, remove;
        // missed gives replan, done, cancel, delete; planned gives done, missed, move to another
        // sprint, remove; cancelled gives back to new and delete; replanned and deleted add
        // nothing. Items are only switched on here, never hidden. The status must not be null.
        if(dao.getDeliverableStatus().equalsIgnoreCase("new"))
        {
            if(popup.getMenu().findItem(R.id.commit_to_sprint_commit)!=null)
            {
                popup.getMenu().findItem(R.id.commit_to_sprint_commit).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.action_cancel)!=null)
            {
                popup.getMenu().findItem(R.id.action_cancel).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.action_delete)!=null)
            {
                popup.getMenu().findItem(R.id.action_delete).setVisible(true);
            }
        } else  if(dao.getDeliverableStatus().equalsIgnoreCase("done")) {
            if(popup.getMenu().findItem(R.id.mark_as_replan)!=null)
            {
                popup.getMenu().findItem(R.id.mark_as_replan).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.mark_as_missed)!=null)
            {
                popup.getMenu().findItem(R.id.mark_as_missed).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.action_remove)!=null)
            {
                popup.getMenu().findItem(R.id.action_remove).setVisible(true);
            }
        }
        else  if(dao.getDeliverableStatus().equalsIgnoreCase("missed")) {
            if(popup.getMenu().findItem(R.id.mark_as_replan)!=null)
            {
                popup.getMenu().findItem(R.id.mark_as_replan).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.mark_as_done)!=null)
            {
                popup.getMenu().findItem(R.id.mark_as_done).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.action_cancel)!=null)
            {
                popup.getMenu().findItem(R.id.action_cancel).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.action_delete)!=null)
            {
                popup.getMenu().findItem(R.id.action_delete).setVisible(true);
            }
        }
        else  if(dao.getDeliverableStatus().equalsIgnoreCase("planned")) {
            if(popup.getMenu().findItem(R.id.mark_as_done)!=null)
            {
                popup.getMenu().findItem(R.id.mark_as_done).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.mark_as_missed)!=null)
            {
                popup.getMenu().findItem(R.id.mark_as_missed).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.commit_to_other_sprint)!=null)
            {
                popup.getMenu().findItem(R.id.commit_to_other_sprint).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.action_remove)!=null)
            {
                popup.getMenu().findItem(R.id.action_remove).setVisible(true);
            }
        }else  if(dao.getDeliverableStatus().equalsIgnoreCase("replanned")) {

        }else  if(dao.getDeliverableStatus().equalsIgnoreCase("deleted")) {

        }else  if(dao.getDeliverableStatus().equalsIgnoreCase("cancelled")) {
            if(popup.getMenu().findItem(R.id.commit_new)!=null)
            {
                popup.getMenu().findItem(R.id.commit_new).setVisible(true);
            }
            if(popup.getMenu().findItem(R.id.action_delete)!=null)
            {
                popup.getMenu().findItem(R.id.action_delete).setVisible(true);
            }
        }
        popup.show();
    }

    /**
     * Writes the operation and the DAO's JSON through errorLogWrite without calling the server.
     */
    public void DeliverableActions_(SprintDelivareablesPostDAO  deliverablePost,String operation)
    {
        ProjectsShared.getInstance().errorLogWrite(operation,deliverablePost.toJson());
    }


    /**
     * Sends one status or sprint operation for the deliverable and refreshes on success. The
     * operation string picks the endpoint: "missed" goes to CancelDeliverable while "cancel" goes
     * to CancelDeliverableNew, and "reopen" and "plan" both use ReopenDeliverable.
     */
    public void DeliverableActions(SprintDelivareablesPostDAO  deliverablePost,String operation)
    {
        StartLoader();
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call=null;
            if(operation.equals("commit"))
            {
                call=projectAPI.AddDeliverablesToSprint(deliverablePost);
            }else  if(operation.equals("done"))
            {
                call=projectAPI.CompleteDeliverable(deliverablePost);
            }else  if(operation.equals("missed"))
            {
                call=projectAPI.CancelDeliverable(deliverablePost);
            }else  if(operation.equals("reopen"))
            {
                call=projectAPI.ReopenDeliverable(deliverablePost);
            }else  if(operation.equals("new"))
            {
                call=projectAPI.BackToNew(deliverablePost);
            }else  if(operation.equals("remove"))
            {
                call=projectAPI.RemoveDeliverablesFromSprint(deliverablePost);
            }else  if(operation.equals("commit_to_another"))
            {
                call=projectAPI.RemoveDeliverablesFromSprint(deliverablePost);
            }else  if(operation.equals("cancel"))
            {
                call=projectAPI.CancelDeliverableNew(deliverablePost);
            }else  if(operation.equals("delete"))
            {
                call=projectAPI.DeleteDeliverable(deliverablePost);
            }else  if(operation.equals("plan"))
            {
                call=projectAPI.ReopenDeliverable(deliverablePost);
            }
            // An operation string not listed above leaves call null. The exception that follows is
            // caught below, and the only visible effect is that the loader hides.
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if(response.isSuccessful()) {
                        if(response!=null&& response.body()!=null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // After a successful removal, the deliverable is committed to
                        // selectedSprintToAddToSprint by a second DeliverableActions call, and
                        // that call's own success triggers the refresh. Example: the removal from
                        // sprint 7 succeeds, then ids [42] with sprint 9 go to
                        // AddDeliverablesToSprint. If the removal fails, no commit is sent.
                        if (operation.equals("commit_to_another")) {
                            SprintDelivareablesPostDAO postDAO=new SprintDelivareablesPostDAO();
                            postDAO.setSprintId( selectedSprintToAddToSprint.getSprintId());
                            List<Integer> deliverables= new ArrayList<>();
                            deliverables.add(mDeliverable.getDeliverableId());
                            postDAO.setDeliverableIds(deliverables);
                            DeliverableActions(postDAO,"commit");
                        }else{
                            // The refresh happens only on Wi-Fi: the detail is fetched again and
                            // one EventMessage asks the sprint deliverable, backlog and plan lists
                            // to reload.
                            if(ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                GetProjectDeliverableDetails();
                                EventMessage message = new EventMessage();
                                message.setReloadProjectSprintDeliverableList(true);
                                message.setReloadProjectBacklogList(true);
                                message.setReloadProjectplan(true);
                                EventBus.getDefault().post(message);
                                if(operation.equals("missed"))
                                {
                                    // For a deliverable marked missed, its id and the project id
                                    // are also passed to AddTrackerForDeliverable.
                                    ProjectsShared.getInstance().AddTrackerForDeliverable(deliverablePost.getDeliverableId(),bContext,mProject.getProjectId());
                                }
                            }
                        }
                    }
                    else  {
                        // Error bodies go to the shared error handler; unlike GetProjectDetails,
                        // this screen stays open.
                        if(response!=null&&response.errorBody()!=null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(),bContext);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    // A network failure only hides the loader; nothing is reloaded.
                    StopLoader();

                }
            });
        }catch (Exception ex){
            StopLoader();
        }
    }

    /**
     * Loads the users who share the project: page 0, up to 100 entries, visibility mode 1 and the
     * given search keyword, with the project id sent as both entity id and project id. Only a
     * successful response with a result replaces datafilled; failures keep the previous list and
     * show nothing.
     */
    public void GetProjectAccessUsers(String keyword){
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            AttachmentsPostDAO input= new AttachmentsPostDAO();
            input.setEntityId(mProject.getProjectId());
            input.setProjectId(mProject.getProjectId());
            input.setModule("project");
            input.setPageNo(0);
            input.setPageSize(100);
            input.setVisibilityMode(1);
            input.setSearch(keyword);
            call_users  = projectAPI.GetUsersSharedWithProject(input);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    if(response.isSuccessful()) {
                        if (response.body() != null && response.body().getResult() != null) {

                            datafilled=response.body();
                        }
                    }
                }
                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                }
            });
        }catch (Exception ex){
        }
    }

    /**
     * Opens the single-choice owner picker over the loaded users, with the current owner
     * preselected; each name is the first and last name joined by a space. Return code 15 and the
     * "radio" mode go to the sheet. With no users loaded it returns without any feedback.
     */
    public void ChangeOwner(MyDeliverablesDAO details)
    {
        List<SelectionDAO> list =new ArrayList<>();
        if(datafilled!=null&&datafilled.getResult()!=null&&datafilled.getResult().size()>0)
        {
            for(ProjectAccessUserDAO dao:datafilled.getResult())
            {
                SelectionDAO model =new SelectionDAO();
                model.setId(dao.getUserId());
                model.setName(dao.getUserFirstName()+" "+dao.getUserLastName());
                // The current owner is matched by user id; if the owner is not in the loaded list,
                // nothing is preselected.
                if(dao.getUserId()==details.getOwnerId())
                {
                    model.setSelected(true);
                }
                list.add(model);
            }
            ListOfSelectionDAO hold= new ListOfSelectionDAO();
            hold.setTitle(bContext.getString(R.string.owner));
            hold.setReturn_code(15);
            hold.setMultipleSelection(false);
            hold.setList(list);
            // Stored before the sheet opens so OwnerRecieved knows which deliverable, and which
            // old owner, the reply belongs to.
            selectedForOwner=details;
            ProjectSelectionFragmentBottomSheet dialog= new ProjectSelectionFragmentBottomSheet(bContext);
            dialog.SetHandler(mHandler,hold,"radio");
            dialog.show();
        }
    }
    /**
     * Posts only for a new choice. If the current owner is 5 and 5 is picked, nothing happens; if
     * 8 is picked, owner id 8 and the picked name are sent for selectedForOwner's deliverable.
     */
    public void OwnerRecieved(SelectionDAO  actionDAO)
    {
        if(selectedForOwner!=null&&actionDAO!=null&&selectedForOwner.getOwnerId()!=actionDAO.getId()) {
            DeliverableOwnerPostDAO postDAO= new DeliverableOwnerPostDAO();
            postDAO.setOwnerId(actionDAO.getId());
            postDAO.setOwnerName(actionDAO.getName());
            postDAO.setDeliverableId(selectedForOwner.getDeliverableId());
            ChangeOwner(postDAO);
        }
    }
    /**
     * Overload that sends the owner update. On success it clears selectedForOwner, so any later
     * reply is ignored by OwnerRecieved, and refreshes in the same way as DeliverableActions.
     * Error responses only hide the loader.
     */
    public void ChangeOwner(DeliverableOwnerPostDAO  deliverablePost)
    {
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).UpdateDeliverableOwner(deliverablePost).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if(response.isSuccessful()) {
                        if(response!=null&& response.body()!=null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // Cleared before the refresh, so a new owner change must reopen the picker
                        // through ChangeOwner.
                        selectedForOwner=null;
                        if(ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            GetProjectDeliverableDetails();
                            EventMessage message = new EventMessage();
                            message.setReloadProjectSprintDeliverableList(true);
                            message.setReloadProjectBacklogList(true);
                            message.setReloadProjectplan(true);
                            EventBus.getDefault().post(message);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();

                }
            });
        }catch (Exception ex){
            StopLoader();
        }

    }


}
