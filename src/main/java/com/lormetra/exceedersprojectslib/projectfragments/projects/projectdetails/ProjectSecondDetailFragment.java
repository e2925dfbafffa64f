/*
 * Shows one project's detail screen: a header and details sub-fragment, three tabs, a parties
 * list, tracker counts, and a panel that links a mail account to the project. The project arrives
 * in the fragment arguments and is held in mProject, which every rendering and request method
 * reads; UpdateViewAccordingly repaints the summary whenever mProject is replaced. Server calls go
 * through Retrofit and their callbacks update this view. Sign, revoke and disconnect choices come
 * back through mHandler from bottom sheets, reload notices arrive over EventBus once onStart
 * registers the fragment, and account linking gets tokens through MSAL before storing them on the
 * server.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AllInOneActivity;
import com.lormetra.exceedersprojectslib.projectactivities.trackers.TrackersListingActivity;
import com.lormetra.exceedersprojectslib.projectfragments.parties.PartiesFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSignFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.menu.IconMenuAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.AuthenticationManager;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.MSALAuthenticationCallback;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectSignPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.menu.IconPowerMenuItem;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.parties.PartiesPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.HistoryAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectEmailCreditalsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectEmailsResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.microsoft.identity.client.AuthenticationResult;
import com.microsoft.identity.client.exception.MsalException;
import com.skydoves.powermenu.CustomPowerMenu;
import com.skydoves.powermenu.MenuAnimation;
import com.skydoves.powermenu.OnMenuItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectSecondDetailFragment extends Fragment {

    /**
     * Built once, when the layout is first inflated, and reused whenever the cached root view is
     * returned again.
     */
    ViewHolder viewHolder;
    /**
     * Cached root view. A later onCreateView call returns this same tree instead of inflating
     * again, so the sub-fragments, listeners and requests set up on the first pass are not
     * repeated.
     */
    View v_globale = null;
    ProjectsDAO mProject;
    Activity bContext;
    /**
     * Main-looper handler given to the bottom sheets. It is rebuilt on every onCreateView call,
     * and the click listeners read this field at click time, so they always pass the newest
     * handler.
     */
    Handler mHandler;
    /**
     * Selected tab: 0 is details, 1 is backlog and 2 is history. SetUpTabs paints the tab strip
     * from this value, and it survives view reuse, so the highlight is restored on return.
     */
    int index = 0;
    CustomPowerMenu iconMenu = null;
    /**
     * Overwritten by each request method with a freshly built Retrofit instance, so it only ever
     * holds the one used by the latest call.
     */
    Retrofit retrofit = null;
    Call<ProjectDetailResultDAO> call_detail = null;
    /**
     * The details and history fragment references are kept so UpdatedProject can forward a new
     * project to the details fragment, and so a reload event can refresh the existing history
     * instead of adding another one.
     */
    ProjectDetailsFragment fragment_project_details;
    ProjectResourcesFragment fragment_resources;
    ProjectResultsFragment fragment_results;
    CommonHistoryFragment fragment_history;
    /**
     * The project is stored in the arguments bundle so onCreate can read it back; the framework
     * restores arguments when it recreates the fragment.
     */
    public static ProjectSecondDetailFragment newInstance(ProjectsDAO project){
        ProjectSecondDetailFragment fragment = new ProjectSecondDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, project);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, mProject stays null and UpdateViewAccordingly draws nothing.
        if(getArguments()!=null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // bContext is set only while an activity is attached; later methods use it for strings,
        // resources, dialogs and starting activities.
        try {
            if (getActivity() != null)
                bContext = getActivity();
        } catch (Exception ignored) {
        }

        // Bottom-sheet results arrive here on the main thread, so the view work below can run
        // directly.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {


                super.handleMessage(inputMessage);
                try {
                    // The message object is first tried as a sign request. If it is another type,
                    // the ClassCastException is swallowed so the second block can test it as a
                    // String.
                    ProjectSignPostDAO mInputProjectSignPostDAO = (ProjectSignPostDAO) inputMessage.obj;
                    if (mInputProjectSignPostDAO != null)
                        SignRevokeProject(mInputProjectSignPostDAO);
                }catch (Exception ex){}

                try {
                    // "Disconnect" is the last argument given to the confirmation sheet by the
                    // disconnect button. On that answer the loader is shown first, which also
                    // blocks further taps on disconnect, and then the stored credential is
                    // deleted.
                    String disconnect = (String) inputMessage.obj;
                    if (disconnect != null && disconnect.equals("Disconnect")){
                        viewHolder.disconnect_outlook_loader.setVisibility(View.VISIBLE);
                        DeleteProjectEmailCredentials();
                    }
                }catch (Exception ex){}

            }
        };
        // The view is reused when it was already inflated
        if (v_globale != null) {

            // Reuse path: only the toolbar, theme and tab highlight are refreshed from the current
            // state. Nothing is reloaded and no new listeners or sub-fragments are added.
            SetUpToolbar();
            if (ProjectConstants.ThemeId > 0){
                SetTheme(ProjectConstants.ThemeId);
            }
            SetUpTabs();
            return v_globale;
        }
        v_globale = inflater.inflate(R.layout.fragment_project_second_detail, container, false);
        viewHolder = new ViewHolder(v_globale);
        // The theme is applied only for a positive ThemeId, and before the toolbar and tabs are
        // set up.
        if (ProjectConstants.ThemeId > 0){
            SetTheme(ProjectConstants.ThemeId);
        }
        SetUpToolbar();
        SetUpTabs();
        // Order matters: the summary is drawn first from the argument project, then the
        // sub-fragments are added, and the credential lookup runs last to fill the mail panel when
        // its response comes back.
        UpdateViewAccordingly();
        ShowDetail();
        ShowParties();
        GetProjectEmailCredentialByProjectId();

        viewHolder.disconnect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible loader means a delete is already in flight, so a second tap is
                // ignored.
                if (viewHolder.disconnect_outlook_loader.getVisibility() == View.VISIBLE)
                    return;
                ConfirmDeleteFragmentBottomSheet mConfirmDeleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(bContext);
                // The last argument is the marker string that the handler's second branch compares
                // against.
                mConfirmDeleteFragmentBottomSheet.SetHandler(mHandler, bContext.getString(R.string.disconnect_outlook), bContext.getString(R.string.are_you_sure_to_disconnect),
                        "questions", bContext.getString(R.string.yes), bContext.getString(R.string.cancel_),"Disconnect"
                );
                mConfirmDeleteFragmentBottomSheet.show();
            }
        });


        viewHolder.connect_outlook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The same loader guard stops a second token request while one is still pending.
                if (viewHolder.outlook_loader.getVisibility() == View.VISIBLE)
                    return;

                viewHolder.outlook_loader.setVisibility(View.VISIBLE);

                // The singleton is reset so the next getInstance call builds a fresh manager with
                // this context before the token is requested.
                AuthenticationManager.resetInstance();
                AuthenticationManager.getInstance(bContext).callAcquireToken(
                        ProjectSecondDetailFragment.this.getActivity(), new MSALAuthenticationCallback() {
                            @Override
                            public void onSuccess(AuthenticationResult authenticationResult) {
                                /* Successfully got a token */
                                viewHolder.outlook_loader.setVisibility(View.GONE);
                                // Only the success path sends tokens to the server. Each error and
                                // cancel path just hides the loader and logs under its own tag,
                                // from @Emails2 to @Emails4.
                                ReceivedOutlookTokens(authenticationResult);
                                ProjectsShared.getInstance().errorLogWrite("@Emails1", "Token received");
                            }

                            @Override
                            public void onError(MsalException exception) {
                                /* Failed to acquireToken */
                                viewHolder.outlook_loader.setVisibility(View.GONE);
                                ProjectsShared.getInstance().errorLogWrite("@Emails2", exception.getMessage().toString());
                            }

                            @Override
                            public void onError(Exception exception) {
                            /* Failed to acquireToken */
                                viewHolder.outlook_loader.setVisibility(View.GONE);
                                ProjectsShared.getInstance().errorLogWrite("@Emails3", exception.getMessage().toString());
                            }

                            @Override
                            public void onCancel() {
                                /* User canceled the authentication */
                                viewHolder.outlook_loader.setVisibility(View.GONE);
                                ProjectsShared.getInstance().errorLogWrite("@Emails4","Cancelled");
                            }
                        });
            }
        });

        viewHolder.outlook_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The card opens the mailbox screen only when an access token is stored; with a
                // null or empty token the tap does nothing.
                if (mProject.getAccessToken() == null || mProject.getAccessToken().length()<=0)
                    return;

                    // The stored credentials are packaged with the project so the next screen can
                    // use the connected account without fetching it again.
                    ProjectEmailCreditalsPostDAO projectEmailCreditalsPostDAO = new ProjectEmailCreditalsPostDAO();
                    projectEmailCreditalsPostDAO.setProjectId(mProject.getProjectId());
                    projectEmailCreditalsPostDAO.setAccessToken(mProject.getAccessToken());
                    projectEmailCreditalsPostDAO.setRefreshToken(mProject.getRefreshToken());
                    projectEmailCreditalsPostDAO.setEmail(mProject.getConnectedEmail());
                    Intent intent = new Intent(bContext, AllInOneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    bundle.putSerializable(ProjectEmailCreditalsPostDAO.BUNDLE_KEY, projectEmailCreditalsPostDAO);
                    intent.putExtras(bundle);
                    // Started from the activity with request code 10, so the result goes to the
                    // activity's onActivityResult and not to this fragment.
                    bContext.startActivityForResult(intent, 10);
            }
        });
        return v_globale;
    }

    /**
     * Adds two sub-fragments, each given its own bundle that holds the current project.
     */
    public void ShowDetail(){
        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);

        ProjectDetailTopView fragmentA = new ProjectDetailTopView();
        // The header goes into the second_detail_fragment container.
        ProjectsShared.getInstance().AddSubFragmentWithBundle(fragmentA,bundle,this,R.id.second_detail_fragment);

        Bundle bundle1 = new Bundle();
        bundle1.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        fragment_project_details = new ProjectDetailsFragment();
        // The details go into request_fragment, the same container that ShowHistory fills for tab
        // 2.
        ProjectsShared.getInstance().AddSubFragmentWithBundle(fragment_project_details, bundle1,this,R.id.request_fragment);
    }

    /**
     * Builds a history request for this project in the "project" module and places a new
     * CommonHistoryFragment in request_fragment. The reference is kept for later refreshes.
     */
    public void ShowHistory(){
        Bundle bundle = new Bundle();
        HistoryAllPostInputDAO input = new HistoryAllPostInputDAO();
        input.setEntityId(mProject.getProjectId());
        input.setModule("project");
        bundle.putSerializable(HistoryAllPostInputDAO.BUNDLE_KEY, input);
        fragment_history = new CommonHistoryFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(fragment_history,bundle,this,R.id.request_fragment);
    }

    /**
     * The style is applied to the host activity's theme only while attached. The id is then saved
     * in the static ProjectConstants.ThemeId, so later onCreateView calls apply it again.
     */
    public void SetTheme(int ThemeId){
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(ThemeId, true);
            ProjectConstants.ThemeId = ThemeId;
        }
    }

    /**
     * Asks the parties fragment for the first page (page 0) with a page size of 3 for this
     * project.
     */
    public void ShowParties(){
        PartiesPostInputDAO input = new PartiesPostInputDAO();
        input.setEntityId(mProject.getProjectId());
        input.setModule("project");
        input.setModuleChild("party");
        input.setPageNo(0);
        input.setPageSize(3);

        Bundle bundle = new Bundle();
        bundle.putSerializable(PartiesPostInputDAO.BUNDLE_KEY, input);

        // Add and edit rights follow the user's project access under the "acceptance_criteria"
        // key; without that access both are switched off.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject,"acceptance_criteria")){
            input.setCanAdd(false);
            input.setCanEdit(false);
        }
        else{
            input.setCanAdd(true);
            input.setCanEdit(true);
        }

        PartiesFragment fragmentC = new PartiesFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(fragmentC, bundle,this,R.id.parties_fragment);
    }

    /**
     * Sets the title and the back and tab listeners. It runs on every onCreateView, including the
     * reuse path.
     */
    private void SetUpToolbar() {
        // The toolbar itself is hidden, but its title and buttons are still configured.
        viewHolder.toolbar.setVisibility(View.GONE);
        viewHolder.tvToolbarTitle.setText(bContext.getString(R.string.project_details));

        viewHolder.ibToolbarRight.setVisibility(View.INVISIBLE);
        viewHolder.ibToolbarRight.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_nav_more_white));
        viewHolder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        viewHolder.ibToolbarBack.setVisibility(View.VISIBLE);
        ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar");

        viewHolder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole host activity rather than popping this fragment.
                getActivity().finish();
            }
        });

        // Tab 0 repaints the strip and adds the detail sub-fragments again.
        viewHolder.requirement_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index=0;
                SetUpTabs();
                ShowDetail();
            }
        });


        // Tab 1 only moves the highlight; request_fragment keeps whatever it was last showing.
        viewHolder.backlog_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index=1;
                SetUpTabs();
            }
        });


        // Tab 2 builds a new history fragment on every tap.
        viewHolder.sprint_tabs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index=2;
                SetUpTabs();
                ShowHistory();
            }
        });

        viewHolder.tracker_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTrackers();
            }
        });

    }

    /**
     * Opens the tracker list for this project. The project is passed as both the entity and the
     * project id, with entity type "project".
     */
    private void ShowTrackers() {
        Bundle bundle = new Bundle();
        InputTrackerPostDAO input = new InputTrackerPostDAO();
        input.setEntityId(mProject.getProjectId());
        input.setEntityName(mProject.getProjectName());
        input.setEntityType("project");
        input.setPlaceHolder("Fix");
        input.setProjectId(mProject.getProjectId());
        // Access is checked with an empty permission key, and that result sets both add and edit.
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject,"")){
            input.setCanAdd(true);
            input.setCanEdit(true);
        }
        else{
            input.setCanAdd(false);
            input.setCanEdit(false);
        }
        Intent intent = new Intent(bContext, TrackersListingActivity.class);
        bundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, input);
        bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        intent.putExtras(bundle);
        // Request code 5; as with the mailbox screen, the result goes to the activity.
        bContext.startActivityForResult(intent,5);
    }

    /**
     * All three tabs are first reset to a hidden bar and gray text, then the tab at index is shown
     * in black. For example, index 2 leaves only the sprint bar visible.
     */
    private void SetUpTabs(){
        viewHolder.requirement_tabs_bar.setVisibility(View.INVISIBLE);
        viewHolder.requirement_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        viewHolder.backlog_tabs_bar.setVisibility(View.INVISIBLE);
        viewHolder.backlog_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        viewHolder.sprint_tabs_bar.setVisibility(View.INVISIBLE);
        viewHolder.sprint_tabs_text.setTextColor(bContext.getResources().getColor(R.color.gray));

        // An index outside 0 to 2 leaves every tab gray with no bar.
        if (index ==0){
            viewHolder.requirement_tabs_bar.setVisibility(View.VISIBLE);
            viewHolder.requirement_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }else if (index ==1){
            viewHolder.backlog_tabs_bar.setVisibility(View.VISIBLE);
            viewHolder.backlog_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }else if (index ==2){
            viewHolder.sprint_tabs_bar.setVisibility(View.VISIBLE);
            viewHolder.sprint_tabs_text.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }


    /**
     * Looks up every view once and sets up the collapsible additional-info row and the
     * right-to-left arrow rotation.
     */
    class ViewHolder {

        Toolbar toolbar;
        TextView tvToolbarTitle;
        LinearLayout progressbar;
        ImageButton ibToolbarBack, ibToolbarRight;

        NestedScrollView project_nested;

        TextView startDate, dueDate;

        SeekBar plannedProgress_bar_action, completedProgress_bar_action, costRatioValue_bar_action;

        TextView costRatioValue;
        SeekBar costRatioValue_bar;

        TextView plannedProgress;
        SeekBar plannedProgress_bar;

        TextView completedProgress;
        SeekBar completedProgress_bar;

        TextView modified_by, last_modified, created_by, created_on;

        LinearLayout additional_row;
        ImageView add_info_heading_img;

        TextView additional_heading;
        LinearLayout addition_info_heading_row;


        LinearLayout not_available_trackers,avaliable_trackers;

        CardView tracker_card;

        ImageView noTrackerArrow;
        ImageView trackerArrow;

        TextView total_tracker_count,draft_tracker_count,cancelled_count,confirm_tracker_count;
        LinearLayout due_Date_row;

        LinearLayout requirement_tabs,backlog_tabs,sprint_tabs;

        LinearLayout modified_by_row,last_modified_row,created_by_row;

        TextView disconnect;
        TextView connect_outlook;
        TextView outlook_message;
        LinearLayout disconnected_outlook;
        LinearLayout available_outlook;
        ImageView outlook_arrow;
        LinearLayout requirement_tabs_bar;
        LinearLayout backlog_tabs_bar;
        LinearLayout sprint_tabs_bar;
        TextView requirement_tabs_text;
        TextView backlog_tabs_text;
        TextView sprint_tabs_text;
        CardView outlook_card;
        ProgressBar outlook_loader;
        ProgressBar disconnect_outlook_loader;



        public ViewHolder(View v) {
            outlook_message = v.findViewById(R.id.outlook_message);
            disconnect = v.findViewById(R.id.disconnect);
            connect_outlook = v.findViewById(R.id.connect_outlook);
            disconnected_outlook = v.findViewById(R.id.disconnected_outlook);
            available_outlook = v.findViewById(R.id.available_outlook);
            outlook_arrow = v.findViewById(R.id.outlook_arrow);
            outlook_card = v.findViewById(R.id.outlook_card);
            outlook_loader = v.findViewById(R.id.outlook_loader);
            disconnect_outlook_loader = v.findViewById(R.id.disconnect_outlook_loader);


            tracker_card = v.findViewById(R.id.tracker_card);

            noTrackerArrow = v.findViewById(R.id.noTrackerArrow);
            trackerArrow = v.findViewById(R.id.trackerArrow);

            not_available_trackers = v.findViewById(R.id.not_available_trackers);
            avaliable_trackers = v.findViewById(R.id.avaliable_trackers);

            total_tracker_count = v.findViewById(R.id.total_tracker_count);
            draft_tracker_count = v.findViewById(R.id.draft_tracker_count);
            cancelled_count = v.findViewById(R.id.cancelled_count);
            confirm_tracker_count = v.findViewById(R.id.confirm_tracker_count);
            due_Date_row = v.findViewById(R.id.due_Date_row);
            requirement_tabs = v.findViewById(R.id.requirement_tabs);
            backlog_tabs = v.findViewById(R.id.backlog_tabs);
            sprint_tabs = v.findViewById(R.id.sprint_tabs);
            modified_by_row = v.findViewById(R.id.modified_by_row);
            last_modified_row = v.findViewById(R.id.last_modified_row);
            created_by_row = v.findViewById(R.id.created_by_row);
            requirement_tabs_bar = v.findViewById(R.id.requirement_tabs_bar);
            backlog_tabs_bar = v.findViewById(R.id.backlog_tabs_bar);
            sprint_tabs_bar = v.findViewById(R.id.sprint_tabs_bar);
            requirement_tabs_text = v.findViewById(R.id.requirement_tabs_text);
            backlog_tabs_text = v.findViewById(R.id.backlog_tabs_text);
            sprint_tabs_text = v.findViewById(R.id.sprint_tabs_text);
            toolbar = v.findViewById(R.id.toolbar);
            tvToolbarTitle = v.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = v.findViewById(R.id.ibToolbarRight);
            project_nested = v.findViewById(R.id.project_nested);
            progressbar = v.findViewById(R.id.progressbar);
            startDate = v.findViewById(R.id.startDate);
            dueDate = v.findViewById(R.id.dueDate);
            plannedProgress_bar_action = v.findViewById(R.id.plannedProgress_bar_action);
            completedProgress_bar_action = v.findViewById(R.id.completedProgress_bar_action);
            costRatioValue_bar_action = v.findViewById(R.id.costRatioValue_bar_action);
            costRatioValue = v.findViewById(R.id.costRatioValue);
            costRatioValue_bar = v.findViewById(R.id.costRatioValue_bar);
            plannedProgress = v.findViewById(R.id.plannedProgress);
            plannedProgress_bar = v.findViewById(R.id.plannedProgress_bar);
            completedProgress = v.findViewById(R.id.completedProgress);
            completedProgress_bar = v.findViewById(R.id.completedProgress_bar);
            modified_by = v.findViewById(R.id.modified_by);
            last_modified = v.findViewById(R.id.last_modified);
            created_by = v.findViewById(R.id.created_by);
            created_on = v.findViewById(R.id.created_on);
            add_info_heading_img = v.findViewById(R.id.add_info_heading_img);
            additional_heading = v.findViewById(R.id.additional_heading);
            addition_info_heading_row = v.findViewById(R.id.addition_info_heading_row);
            additional_row = v.findViewById(R.id.additional_row);
            // The row's tag records whether it is open. It starts as "hidden" and GONE, which
            // matches the first click expanding it.
            additional_row.setTag("hidden");
            additional_row.setVisibility(View.GONE);


            disconnect.setVisibility(View.GONE);
            addition_info_heading_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String tag = (String) additional_row.getTag();
                    // Hidden: the row expands, the arrow turns to 0 degrees and the heading turns
                    // black. Shown: the reverse, with the arrow at 180 degrees and a gray heading.
                    // Any other tag does nothing.
                    if (tag.equals("hidden")) {
                        add_info_heading_img.setRotation(0);
                        ProjectsShared.getInstance().expand(additional_row,bContext);
                        additional_row.setTag("shown");
                        additional_heading.setTextColor(bContext.getResources().getColor(R.color.black));
                    }
                    else if (tag.equals("shown")) {
                        ProjectsShared.getInstance().collapse(additional_row, bContext);
                        additional_heading.setTextColor(bContext.getResources().getColor(R.color.gray));
                        additional_row.setTag("hidden");
                        add_info_heading_img.setRotation(180);
                    }
                }
            });

            // For the "ar" language code the forward arrows are turned 180 degrees to point the
            // other way. Objects.equals makes a null code count as not "ar".
            String laguage = ProjectApplication.getInstance().getProjectUser().getLangugeCode();
            if (Objects.equals(laguage, "ar")) {
                noTrackerArrow.setRotation(180);
                trackerArrow.setRotation(180);
            }


            String selectedLangugeCode11 = ProjectApplication.getInstance().getProjectUser().getLangugeCode();
            if (Objects.equals(selectedLangugeCode11, "ar")) {
                outlook_arrow.setRotation(180);
            }
        }

    }

    /**
     * Builds a one-item menu. A user who already appears in the project's signers gets the revoke
     * item; any other user, or a null project or signer list, gets the sign item.
     */
    private void ShowMenu_(View anchor) {

        if (iconMenu != null)
            iconMenu = null;


        if (mProject != null && mProject.getSignedByUsers() != null && mProject.getSignedByUsers().contains(ProjectApplication.getInstance().getProjectUser().getUserId())){
            iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                    .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.revoke)))
                    .setOnMenuItemClickListener(onIconMenuItemClickListener)
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                    .setMenuRadius(5f)
                    .setMenuShadow(10f)
                    .build();
            // The width is set in pixels, 600, after build and before the menu is shown under the
            // anchor view.
            iconMenu.setWidth(600);
            iconMenu.showAsDropDown(anchor);
        }

        else{
            iconMenu = new CustomPowerMenu.Builder<>(bContext, new IconMenuAdapter())
                    .addItem(new IconPowerMenuItem(ContextCompat.getDrawable(bContext, R.drawable.ic_menu_sign_project), bContext.getString(R.string.sign_)))
                    .setOnMenuItemClickListener(onIconMenuItemClickListener)
                    .setAnimation(MenuAnimation.SHOWUP_TOP_RIGHT)
                    .setMenuRadius(5f)
                    .setMenuShadow(10f)
                    .build();
            iconMenu.setWidth(600);
            iconMenu.showAsDropDown(anchor);
        }
    }

    /**
     * The tapped item is matched by its title text. The sign title opens the sign sheet with true,
     * and any other title opens it with false (revoke). Both give it mHandler, whose first branch
     * handles a ProjectSignPostDAO.
     */
    private final OnMenuItemClickListener<IconPowerMenuItem> onIconMenuItemClickListener = new OnMenuItemClickListener<IconPowerMenuItem>() {
        @Override
        public void onItemClick(int position, IconPowerMenuItem item) {

            if (item.getTitle().equals(bContext.getString(R.string.sign_))){
                ProjectSignFragmentBottomSheet projectSignFragmentBottomSheet = new ProjectSignFragmentBottomSheet(bContext);
                projectSignFragmentBottomSheet.SetHandler(mHandler,mProject,true);
                projectSignFragmentBottomSheet.show();
            }
            else{
                ProjectSignFragmentBottomSheet projectSignFragmentBottomSheet = new ProjectSignFragmentBottomSheet(bContext);
                projectSignFragmentBottomSheet.SetHandler(mHandler,mProject,false);
                projectSignFragmentBottomSheet.show();
            }
            // The menu is dismissed after the sheet opens, whichever item was chosen.
            if (iconMenu != null)
                iconMenu.dismiss();
        }
    };

    /**
     * One shared progress bar serves several requests, so whichever finishes first hides it.
     */
    public void StartLoader() {
        viewHolder.progressbar.setVisibility(View.VISIBLE);
    }
    public void StopLoader() {
        viewHolder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Fetches the project again and replaces mProject with the server copy. The loader is stopped
     * on every outcome: response, failure or a thrown exception.
     */
    public void GetProjectDetails(){
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            ProjectsPostDAO input = new ProjectsPostDAO();
            input.setProjectId(mProject.getProjectId());
            input.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            input.setModule("project");
            // The current date-time is sent with a "Z" appended as the client's reference time.
            input.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime()+"Z");
            call_detail = projectAPI.GetProjectById(input);
            call_detail.enqueue(new Callback<ProjectDetailResultDAO>() {
                @Override
                public void onResponse(Call<ProjectDetailResultDAO> call, Response<ProjectDetailResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response != null && response.body() != null && response.body().getResult() != null){

                            List<String> list = new ArrayList<>();
                            // When tags are present, each one is mapped through toSubStrTag with a
                            // limit of 20, and the mapped list replaces the originals on the
                            // result.
                            if (response.body().getResult() != null && response.body().getResult().getTags() != null && response.body().getResult().getTags().size()>0) {

                                for(String str : response.body().getResult().getTags()){
                                    String tag = ProjectsShared.getInstance().toSubStrTag(str,20);
                                    list.add(tag);
                                }

                                if (list.size()>0) {
                                    response.body().getResult().setTags(list);
                                }
                            }
                        }


                        // Only a successful body with a non-null result replaces mProject, so a
                        // failed call keeps the project already shown.
                        mProject = response.body().getResult();
                        UpdateViewAccordingly();
                    }
                }

                @Override
                public void onFailure(Call<ProjectDetailResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }
        catch (Exception ex){
            StopLoader();
        }
    }

    private void UpdateViewAccordingly(){
        if (mProject != null){
            // Each action bar shows the target value, while ProgressColor fills the paired bar and
            // text with the actual value and percentage.
            viewHolder.costRatioValue_bar_action.setProgress(mProject.getCostPercentageTarget());
            ProgressColor(mProject.getCostPercentage(),mProject.getCostPercentagePercentage(),viewHolder.costRatioValue,viewHolder.costRatioValue_bar);
            viewHolder.plannedProgress_bar_action.setProgress(mProject.getPlannedProgressTarget());
            ProgressColor(mProject.getPlannedProgress(),mProject.getPlannedProgressPercentage(),viewHolder.plannedProgress,viewHolder.plannedProgress_bar);

            // A null start date leaves the previous text in place. A null due date hides its whole
            // row.
            if (mProject.getStartDate() != null)
                viewHolder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getStartDate(), false));
            if (mProject.getDueDate() != null) {
                viewHolder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getDueDate(), false));
                viewHolder.due_Date_row.setVisibility(View.VISIBLE);
            }
            else
                viewHolder.due_Date_row.setVisibility(View.GONE);

            viewHolder.completedProgress_bar_action.setProgress(mProject.getSatisfactionTarget());
            ProgressColor(mProject.getSatisfaction(),mProject.getSatisfactionPercentage(),viewHolder.completedProgress,viewHolder.completedProgress_bar);

            // The modified and created rows are only ever set visible here, when their text is
            // non-empty. Otherwise they keep their layout or earlier visibility.
            if (mProject.getLastModifiedBy() !=null && mProject.getLastModifiedBy().length()> 0) {
                viewHolder.modified_by.setText(""+mProject.getLastModifiedBy());
                viewHolder.modified_by_row.setVisibility(View.VISIBLE);
            }

            if (mProject.getLastModifiedDate() !=null && mProject.getLastModifiedDate().length()> 0) {
                viewHolder.last_modified_row.setVisibility(View.VISIBLE);
                viewHolder.last_modified.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getLastModifiedDate(), false));
            }

            if (mProject.getCreatedBy() !=null && mProject.getCreatedBy().length()> 0) {
                viewHolder.created_by_row.setVisibility(View.VISIBLE);
                viewHolder.created_by.setText(""+mProject.getCreatedBy());
            }
            // The creation date is formatted even when it is null.
            viewHolder.created_on.setText(ProjectsShared.getInstance().getDisplayDateTime(mProject.getCreatedOnDate(), false));

            // With at least one tracker, the counts block is shown and the total is formatted in
            // brackets, so 7 becomes " (7)". With zero or a negative count, the empty-state block
            // is shown.
            if (mProject.getTrackerTotalCount()>0){
                viewHolder.avaliable_trackers.setVisibility(View.VISIBLE);
                viewHolder.not_available_trackers.setVisibility(View.GONE);

                viewHolder.total_tracker_count.setText(" ("+mProject.getTrackerTotalCount()+")");
                viewHolder.draft_tracker_count.setText(""+mProject.getTrackerDraftCount());
                viewHolder.cancelled_count.setText(""+mProject.getTrackerCanceledCount());
                viewHolder.confirm_tracker_count.setText(""+mProject.getTrackerConfirmedCount());
            }
            else{
                viewHolder.avaliable_trackers.setVisibility(View.GONE);
                viewHolder.not_available_trackers.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Picks the bar's drawable from the integer value, then shows the rounded percentage followed
     * by " %" in a fixed dark color and sets the bar's progress to value.
     */
    private void ProgressColor(int value, double percentageValue, TextView textView, SeekBar seekBar){
        // The ranges are 0–50, 51–70 and 71–100; a value of 65 takes the 51–70 drawable. Values
        // below 0 or above 100 keep whatever drawable the bar already had.
        if (value >=0 && value <=50)
            seekBar.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_0_50));
        else if (value >=51 && value <=70)
            seekBar.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_51_70));
        else if (value >=71 && value <=100)
            seekBar.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_71_100));

        textView.setText(ProjectsShared.getInstance().getDecimalRound(percentageValue)+" %");
        textView.setTextColor(Color.parseColor("#2b3443"));
        seekBar.setProgress(value);
    }

    /**
     * Sends either a sign or a revoke request, depending on the request's isSigned flag.
     */
    public void SignRevokeProject(ProjectSignPostDAO input){
        StartLoader();
        try {
            Retrofit retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call= input.isSigned() == true?projectAPI.AddSignature(input):projectAPI.RevokeSignature(input);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // On success a reload event is posted. With EventBus's default posting
                        // mode, this fragment's own subscriber runs during post, before
                        // GetProjectDetails starts the fresh fetch that repaints the summary.
                        EventMessage mEventMessage = new EventMessage();
                        mEventMessage.setReloadProjectList(true);
                        EventBus.getDefault().post(mEventMessage);
                        GetProjectDetails();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }
        catch (Exception ex){
            StopLoader();
        }
    }

    /**
     * Handles events from the default EventBus. A reload repaints from the current mProject and
     * refreshes history, and a disconnect notice deletes the stored mail credential.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage eventMessage) {
        if (eventMessage.isReloadProjectList()) {
            UpdateViewAccordingly();
            // Existing history is refreshed in place; if history was never opened, a new one is
            // added to request_fragment.
            if (fragment_history != null)
                fragment_history.GetHistory();
            else
                ShowHistory();
        }

        if (eventMessage.isOutLookDisconnected()) {
            // The loader is shown here so the disconnect button's guard also ignores taps during
            // this delete.
            viewHolder.disconnect_outlook_loader.setVisibility(View.VISIBLE);
            DeleteProjectEmailCredentials();
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only in onDestroy, so events can still arrive between onStop and onDestroy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again, since EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }


    /**
     * Replaces mProject with a non-null project. The summary is repainted and the details fragment
     * updated only on API level 24 (N) or newer; below that only the field changes.
     */
    public void UpdatedProject(ProjectsDAO mProj){
        if (mProj != null) {
            mProject = mProj;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                UpdateViewAccordingly();
            }
            if (fragment_project_details != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fragment_project_details.UpdatedProject(mProject);
            }
        }
    }


    /**
     * Looks up the mail credential saved for this project and then refreshes the mail panel on
     * every path: success, empty result, failed response, failure or exception.
     */
    public void GetProjectEmailCredentialByProjectId() {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            ProjectEmailCreditalsPostDAO input = new ProjectEmailCreditalsPostDAO();
            input.setProjectId(mProject.getProjectId());
            Call<ResponseProjectEmailsResultDAO> call = projectAPI.GetProjectEmailCredentialByProjectId(input);
            call.enqueue(new Callback<ResponseProjectEmailsResultDAO>() {
                @Override
                public void onResponse(Call<ResponseProjectEmailsResultDAO> call, Response<ResponseProjectEmailsResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        // The credential is copied into mProject only when both the access and
                        // refresh tokens are present. A missing email is stored as an empty string
                        // so the panel falls back to its generic message.
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().getAccessToken() != null && response.body().getResult().getRefreshToken() != null) {
                            mProject.setAccessToken(response.body().getResult().getAccessToken());
                            mProject.setRefreshToken(response.body().getResult().getRefreshToken());
                            mProject.setProjectEmailCredId(response.body().getResult().getProjectEmailCredId());
                            if (response.body().getResult().getEmail() != null && response.body().getResult().getEmail().length()>0){
                                mProject.setConnectedEmail(response.body().getResult().getEmail());
                            }
                            else{
                                mProject.setConnectedEmail("");
                            }
                            UpdateEmailListingContainer();
                        }
                        else{
                            UpdateEmailListingContainer();
                        }
                    }
                    else{
                        UpdateEmailListingContainer();
                    }
                }

                @Override
                public void onFailure(Call<ResponseProjectEmailsResultDAO> call, Throwable t) {
                    StopLoader();
                    UpdateEmailListingContainer();
                }
            });
        } catch (Exception ex) {
            StopLoader();
            UpdateEmailListingContainer();
            ProjectsShared.getInstance().errorLogWrite("ERROR",ex.getMessage().toString());
        }
    }

    /**
     * Sends the MSAL tokens to the server as this project's mail credential, with the current user
     * as creator.
     */
    public void ReceivedOutlookTokens(AuthenticationResult authenticationResult) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            ProjectEmailCreditalsPostDAO input = new ProjectEmailCreditalsPostDAO();
            input.setProjectId(mProject.getProjectId());
            input.setAccessToken(authenticationResult.getAccessToken());
            input.setRefreshToken(authenticationResult.getRefreshToken());
            input.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
            // The creator name is the first and last name joined by one space.
            input.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName()+" "+ProjectApplication.getInstance().getProjectUser().getLastName());
            // The account's username is used as the email, or an empty string when the account or
            // username is null.
            if (authenticationResult.getAccount() != null && authenticationResult.getAccount().getUsername() != null){
                input.setEmail(authenticationResult.getAccount().getUsername());
            }
            else{
                input.setEmail("");
            }
            Call<ResponseProjectEmailsResultDAO> call = projectAPI.AddProjectEmailCredential(input);
            call.enqueue(new Callback<ResponseProjectEmailsResultDAO>() {
                @Override
                public void onResponse(Call<ResponseProjectEmailsResultDAO> call, Response<ResponseProjectEmailsResultDAO> response) {
                    StopLoader();
                    // Only a successful result with a body updates mProject and the panel; a
                    // failure just stops the loader and keeps the disconnected view.
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {
                        mProject.setAccessToken(response.body().getResult().getAccessToken());
                        mProject.setRefreshToken(response.body().getResult().getRefreshToken());
                        mProject.setConnectedEmail(response.body().getResult().getEmail());
                        mProject.setProjectEmailCredId(response.body().getResult().getProjectEmailCredId());
                        UpdateEmailListingContainer();
                    }
                }

                @Override
                public void onFailure(Call<ResponseProjectEmailsResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
            ProjectsShared.getInstance().errorLogWrite("ERROR",ex.getMessage().toString());
        }
    }

    /**
     * Deletes the credential by the id stored in mProject. The disconnect loader is hidden on
     * every path.
     */
    public void DeleteProjectEmailCredentials() {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            ProjectEmailCreditalsPostDAO input = new ProjectEmailCreditalsPostDAO();
            input.setProjectEmailCredId(mProject.getProjectEmailCredId());
            Call<ResponseDAO> call = projectAPI.DeleteProjectEmailCredentials(input);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    viewHolder.disconnect_outlook_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        // On success the tokens and email are cleared to empty strings and the id
                        // to 0, so UpdateEmailListingContainer sees an empty token and shows the
                        // disconnected state.
                        mProject.setAccessToken("");
                        mProject.setRefreshToken("");
                        mProject.setProjectEmailCredId(0);
                        mProject.setConnectedEmail("");
                        UpdateEmailListingContainer();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    viewHolder.disconnect_outlook_loader.setVisibility(View.GONE);
                }
            });
        } catch (Exception ex) {
            viewHolder.disconnect_outlook_loader.setVisibility(View.GONE);
            ProjectsShared.getInstance().errorLogWrite("ERROR",ex.getMessage().toString());
        }
    }

    /**
     * Switches the mail panel between connected and disconnected; with a null mProject nothing
     * changes.
     */
    public void UpdateEmailListingContainer() {
        if (mProject != null) {
            // A non-empty access token counts as connected. The panel then shows the connected
            // email, or a generic connected message when the email is empty, and the disconnect
            // button becomes visible.
            if (mProject.getAccessToken() != null
                    && mProject.getAccessToken().length() > 0) {
                if (mProject.getConnectedEmail() != null && mProject.getConnectedEmail().length()>0)
                    viewHolder.outlook_message.setText(mProject.getConnectedEmail());
                else
                    viewHolder.outlook_message.setText(bContext.getResources().getString(R.string.outlook_emails_connected));

                viewHolder.available_outlook.setVisibility(View.VISIBLE);
                viewHolder.disconnected_outlook.setVisibility(View.GONE);
                viewHolder.disconnect.setVisibility(View.VISIBLE);
            } else {
                viewHolder.available_outlook.setVisibility(View.GONE);
                viewHolder.disconnected_outlook.setVisibility(View.VISIBLE);
                viewHolder.disconnect.setVisibility(View.GONE);
            }
        }
    }
}
