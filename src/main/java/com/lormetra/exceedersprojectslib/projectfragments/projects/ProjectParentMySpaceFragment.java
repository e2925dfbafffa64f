/*
 * Shows a two-tab "my space" screen whose body is a child AllProjectSprintsProjectPlanFragment
 * placed in R.id.request_fragment, with the planned tab (isBacklog false) or the backlog tab
 * (isBacklog true). onCreate reads a serialized ProjectUserDAO from the arguments and may copy its
 * theme id and the user into app-wide state. onCreateView then acts on what the user carries. With
 * an access token, or with neither a token nor an Idenedi code, the planned list is shown at once.
 * With only an Idenedi code, it first runs an async two-step login (Authenticatev2, then
 * Authenticatev3 via GetUserDetails2), stores the returned user and only then shows the planned
 * list. The inflated view is cached in v_globale and reused on later onCreateView calls, and the
 * fragment stays on the EventBus from onStart until onDestroy.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.AllProjectSprintsProjectPlanFragment;
import com.lormetra.exceedersprojectslib.projectutility.indenedi.ProjectIdenediLoginPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.indenedi.ProjectIdenediLoginResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectInfo;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectOrganizationsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectUserDAO;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProjectParentMySpaceFragment extends Fragment {

    /**
     * Host activity captured in onCreateView; ViewHolder, UpdateTabs, SetUpToolbar and every
     * network callback read strings, drawables and dialogs through it, so it must be set before
     * the holder is built.
     */
    Activity bContext;
    /**
     * User read from the arguments; the Idenedi branch writes its base and redirect URLs before
     * GetUserDetails runs, and both login callbacks read them back.
     */
    ProjectUserDAO projectuser;
    /**
     * Root view kept after the first inflation; onCreateView returns it instead of inflating
     * again, so the holder and tab listeners are created once per fragment instance.
     */
    View v_globale = null;
    ViewHolder holder;
    /**
     * Selected tab: 0 is all_tab (planned), 1 is unhealthy_tab (backlog); UpdateTabs styles only
     * these two values and leaves both tabs plain for any other.
     */
    int index = 0;
    /**
     * Filled in onActivityCreated only when the host activity implements UpdateProjectListener;
     * otherwise the cast fails silently and this stays null.
     */
    public UpdateProjectListener listener;
    Handler mHandler;
    /**
     * Latest child fragment for each tab; every tab tap builds a fresh instance rather than
     * reusing these.
     */
    AllProjectSprintsProjectPlanFragment planned;
    AllProjectSprintsProjectPlanFragment backlogs;

    /**
     * Stores the user under BUNDLE_KEY so that onCreate, including after the framework recreates
     * the fragment, can read it back.
     */
    public static ProjectParentMySpaceFragment newInstance(ProjectUserDAO projectuser) {
        Bundle args = new Bundle();
        args.putSerializable(ProjectUserDAO.BUNDLE_KEY, projectuser);
        ProjectParentMySpaceFragment fragment = new ProjectParentMySpaceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Public no-argument constructor that the framework uses to recreate the fragment; state
     * travels through the arguments bundle, not through constructors.
     */
    public ProjectParentMySpaceFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            projectuser = (ProjectUserDAO) getArguments().getSerializable(ProjectUserDAO.BUNDLE_KEY);
            if (projectuser != null) {
                // Only a positive theme id replaces the global ThemeId; 0 or a negative id keeps
                // whatever value was there before.
                if (projectuser.getProjectInfo() != null && projectuser.getProjectInfo().getThemeId() > 0) {
                    ProjectConstants.ThemeId = projectuser.getProjectInfo().getThemeId();
                }
                // A user with a non-empty token becomes the app-wide user right away; a code-only
                // user is replaced later by the server result in GetUserDetails2.
                if (projectuser.getAccess_token() != null && projectuser.getAccess_token().length() > 0) {
                    ProjectApplication.getInstance().setProjectUser(projectuser);
                }
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            // The cast is inside try so that a host activity without the interface leaves listener
            // null instead of crashing.
            listener = (UpdateProjectListener) bContext;
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Refreshed on every onCreateView, so the cached view's helpers use the current host
            // activity.
            if (getActivity() != null) {
                bContext = getActivity();
            }} catch (Exception ex) {
        }
        // Return path for the cached view: only the toolbar and theme are refreshed, with no new
        // inflation, no child fragment and no login, so the tab and child shown before stay as
        // they were.
        if (v_globale != null) {
            SetUpToolbar();
            if(ProjectConstants.isPlanneXeModule){
                holder.toolbar.setVisibility(View.GONE);
            }
            if(ProjectConstants.ThemeId > 0) {
                SetTheme(ProjectConstants.ThemeId);
            }
            return v_globale;
        }
        // The layout is attached to the container by the framework, so attachToRoot is false.
        v_globale = inflater.inflate(R.layout.fragment_parent_main_myspace, container, false);
        holder = new ViewHolder(v_globale);

        if(ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        // index is set before ShowPlanned and UpdateTabs because UpdateTabs decides the styling
        // from it.
        holder.all_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 0;
                ShowPlanned();
                UpdateTabs();
            }
        });
        holder.unhealthy_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = 1;
                ShowBacklog();
                UpdateTabs();
            }
        });
        // On first inflation index is still 0, so the planned tab is drawn as selected before any
        // child is added.
        UpdateTabs();
        // Three cases: a non-empty token shows the planned list; a code only triggers the login,
        // and GetUserDetails2 shows the list on success; neither also shows the planned list
        // directly.
        if (projectuser != null && projectuser.getAccess_token() != null && projectuser.getAccess_token().length() > 0) {
            ShowPlanned();
        }else if(projectuser != null && projectuser.getIdenediCode() != null && projectuser.getIdenediCode().length() > 0){
            // No access token yet: log in with the Idenedi code first
            if (ProjectConstants.isLIVE) {
                // Both branches take the base URL from the same string resource; only the redirect
                // URI depends on isLIVE, and GetUserDetails sends it as the request's redirect
                // URI.
                projectuser.setEngBaseUrl(bContext.getString(R.string.url_base_projects));
                projectuser.setEngRedirecturl("https://app-live.example/auth/login/idenedi");
            } else {
                projectuser.setEngBaseUrl(bContext.getString(R.string.url_base_projects));
                projectuser.setEngRedirecturl("https://app-dev.example/auth/login/idenedi");
            }
            // Stays empty when the user has no linked group; GetUserDetails then ends with the
            // link_group_not_matched message and never calls GetUserDetails2.
            String linkedGroupID = "";
            if (projectuser.getLinkedGroupId() != null && projectuser.getLinkedGroupId().length() > 0) {
                linkedGroupID = projectuser.getLinkedGroupId();
            }
            GetUserDetails(projectuser.getIdenediCode(), linkedGroupID);
        } else {
            ShowPlanned();
        }
        // This runs on first inflation. On a later return, the toolbar is hidden again right after
        // SetUpToolbar.
        if(ProjectConstants.isPlanneXeModule){
            holder.toolbar.setVisibility(View.GONE);
        }
        return v_globale;
    }

    /**
     * Passes isBacklog=false to the child and hands it to ProjectsShared to place in
     * request_fragment with this fragment as parent.
     */
    private void ShowPlanned() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBacklog", false);
        planned = new AllProjectSprintsProjectPlanFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(planned, bundle, this, R.id.request_fragment);
    }

    /**
     * Same as ShowPlanned but with isBacklog=true, so the same child class is given the backlog
     * mode.
     */
    private void ShowBacklog() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isBacklog", true);
        backlogs = new AllProjectSprintsProjectPlanFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(backlogs, bundle, this, R.id.request_fragment);
    }


    /**
     * Applies the style resource to the activity's theme and records it globally only while
     * bContext is set and the fragment is attached; otherwise the call does nothing.
     */
    public void SetTheme(int theme){
        if (bContext != null)
            if(isAdded()) {
                getActivity().getTheme().applyStyle(theme, true);
                ProjectConstants.ThemeId = theme;
            }
    }

    /**
     * Only used on the cached-view path: it shows the toolbar again and replaces the my_space
     * title set by ViewHolder with project_details.
     */
    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.project_details));
    }


    /**
     * Resets both tabs to no background and black text, then gives the selected tab a white label
     * and a rounded shape mirrored for "ar". For example, index 0 in English gives all_tab
     * a_tab_selected_left and unhealthy_tab a_tab_unselected_right, while in Arabic all_tab gets
     * a_tab_selected_right. It needs the app-wide user and its language code to be non-null.
     */
    public void UpdateTabs() {

        holder.all_tab.setBackground(null);
        holder.unhealthy_tab.setBackground(null);
        holder.all_tab.setTextColor(bContext.getResources().getColor(R.color.black));
        holder.unhealthy_tab.setTextColor(bContext.getResources().getColor(R.color.black));
        if (index == 0) {
            if(ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")){
                holder.all_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_selected_right));
                holder.unhealthy_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_unselected_left));
            }else{
                holder.all_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_selected_left));
                holder.unhealthy_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_unselected_right));
            }
            holder.all_tab.setTextColor(bContext.getResources().getColor(R.color.white));
            holder.unhealthy_tab.setTextColor(bContext.getResources().getColor(R.color.black));
        } else if (index == 1) {
            if(ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")){
                holder.all_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_unselected_right));
                holder.unhealthy_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_selected_left));
            }else{
                holder.all_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_unselected_left));
                holder.unhealthy_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_selected_right));
            }
            holder.all_tab.setTextColor(bContext.getResources().getColor(R.color.black));
            holder.unhealthy_tab.setTextColor(bContext.getResources().getColor(R.color.white));
        }
    }

    /**
     * Receives EventMessage posts only between registration in onStart and unregistration in
     * onDestroy.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage event) {
        }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here rather than in onStop keeps the fragment subscribed while it is
        // stopped but not yet destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again after every stop, but unregistering happens only in onDestroy; the
        // check avoids a second register, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The back button is hidden while a login call is pending, and StopLoader shows it again; each
     * failure branch below calls StopLoader before showing its message.
     */
    public void StartLoader(){
        holder.ibToolbarBack.setVisibility(View.GONE);
    }
    public void StopLoader() {
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
    }
    /**
     * Posts the Idenedi code, with fixed device fields and the stored redirect URI, to
     * Authenticatev2 at the user's base URL on a background call. The callback either narrows the
     * result to one organization and passes it to GetUserDetails2, keeping the loader on, or stops
     * the loader and shows a message.
     */
    public void GetUserDetails(String code, String linkedGroupID) {
        StartLoader();
        ProjectIdenediLoginPostDAO loginPostDTO = new ProjectIdenediLoginPostDAO();
        loginPostDTO.setCode(code);
        loginPostDTO.setDeviceRegisterId("android");
        loginPostDTO.setDeviceTypeId("");
        loginPostDTO.setRedirectUri(projectuser.getEngRedirecturl());
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext, projectuser.getEngBaseUrl()).create(ProjectAPI.class).Authenticatev2(loginPostDTO).enqueue(new Callback<ProjectIdenediLoginResponseDAO>() {
                public void onResponse(Call<ProjectIdenediLoginResponseDAO> call, Response<ProjectIdenediLoginResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getResult() != null) {
                            // A linked group id is required whatever the server returns; an empty
                            // one ends with link_group_not_matched.
                            if (linkedGroupID != null && linkedGroupID.length() > 0) {
                                if (response.body().getResult().getOrganizations() == null || response.body().getResult().getOrganizations().size() <= 0) {
                                    StopLoader();
                                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.organization_not_found), bContext);
                                } else if (response.body().getResult().getOrganizations().size() > 1) {
                                    ProjectOrganizationsDAO organizations = null;
                                    for (ProjectOrganizationsDAO groupUserDTO2 : response.body().getResult().getOrganizations()) {
                                        if (groupUserDTO2.getLinkedGroupId().toLowerCase().equals(linkedGroupID.toLowerCase())) {
                                            organizations = groupUserDTO2;
                                            break;
                                        }
                                    }
                                    if (organizations != null) {
                                        response.body().getResult().setLinkedGroupId(organizations.getLinkedGroupId());
                                        response.body().getResult().setOrganizationId(organizations.getId());
                                        response.body().getResult().getOrganizations().clear();
                                        response.body().getResult().getOrganizations().add(organizations);
                                        GetUserDetails2(response.body().getResult());
                                        return;
                                    }
                                    StopLoader();
                                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.organization_not_found), bContext);
                                } else if (response.body().getResult().getOrganizations().size() == 1) {
                                    ProjectOrganizationsDAO organization = response.body().getResult().getOrganizations().get(0);
                                    response.body().getResult().setLinkedGroupId(organization.getLinkedGroupId());
                                    response.body().getResult().setOrganizationId(organization.getId());
                                    response.body().getResult().getOrganizations().clear();
                                    response.body().getResult().getOrganizations().add(organization);
                                    // A missing or empty preferred language falls back to "en" for
                                    // both the localization library and the app user's language
                                    // code.
                                    if(response.body().getResult().getPreferredLanguage() != null && !response.body().getResult().getPreferredLanguage().isEmpty()) {
                                        LanguageSetting.setLanguage(bContext, new Locale(response.body().getResult().getPreferredLanguage()));
                                        ProjectApplication.getInstance().getProjectUser().setLangugeCode(response.body().getResult().getPreferredLanguage());
                                    }else{
                                        LanguageSetting.setLanguage(bContext, new Locale("en"));
                                        ProjectApplication.getInstance().getProjectUser().setLangugeCode("en");
                                    }
                                    GetUserDetails2(response.body().getResult());
                                }

                            } else {
                                StopLoader();
                                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.link_group_not_matched), bContext);
                            }
                        } else {
                            StopLoader();
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                        }
                    } else {
                        // A non-2xx reply is passed to ErrorHandling only when it has an error
                        // body; otherwise the loader stops and no message is shown.
                        StopLoader();
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);


                        }

                    }

                }

                // Network or conversion failure: the user sees the exception message, or its
                // toString when the message is null.
                public void onFailure(Call<ProjectIdenediLoginResponseDAO> call, Throwable t) {
                    StopLoader();
                    if (t != null) {
                        ProjectsShared.getInstance().messageBox(t.getMessage() != null ? t.getMessage() : t.toString(), bContext);
                    }
                }
            });
        } catch (Exception e) {
            // Covers failures thrown while building the client or enqueuing the call, before any
            // callback runs.
            StopLoader();
            ProjectsShared.getInstance().messageBox(e.getMessage().toString(), bContext);
        }
    }

    /**
     * Sends the narrowed user to Authenticatev3. Any reply with a result is completed locally: a
     * new ProjectInfo gets the base URL and theme id from projectuser, not from the server, the
     * redirect URL is copied over and the language is applied. The result then becomes the
     * app-wide user and the planned list is shown. An unsuccessful reply has no body, so it lands
     * in the some_thing message branch.
     */
    public void GetUserDetails2(ProjectUserDAO users) {
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext, projectuser.getEngBaseUrl()).create(ProjectAPI.class).Authenticatev3(users).enqueue(new Callback<ProjectIdenediLoginResponseDAO>() {
                public void onResponse(Call<ProjectIdenediLoginResponseDAO> call, Response<ProjectIdenediLoginResponseDAO> response) {
                    if (response != null && response.body() != null && response.body().getResult() != null) {
                        StopLoader();
                        ProjectInfo info = new ProjectInfo();
                        info.setProject_base_url(projectuser.getEngBaseUrl());
                        info.setThemeId(projectuser.getThemeId());
                        // Unlike onCreate, this copies the theme id even when it is 0.
                        ProjectConstants.ThemeId = projectuser.getThemeId();
                        response.body().getResult().setProjectInfo(info);
                        response.body().getResult().setEngRedirecturl(projectuser.getEngRedirecturl());
                        if(response.body().getResult().getPreferredLanguage() != null && !response.body().getResult().getPreferredLanguage().isEmpty()) {
                            LanguageSetting.setLanguage(bContext, new Locale(response.body().getResult().getPreferredLanguage()));
                            ProjectApplication.getInstance().getProjectUser().setLangugeCode(response.body().getResult().getPreferredLanguage());
                        }else{
                            LanguageSetting.setLanguage(bContext, new Locale("en"));
                            ProjectApplication.getInstance().getProjectUser().setLangugeCode("en");
                        }
                        ProjectApplication.getInstance().setProjectUser(response.body().getResult());
                        // Only this success path adds the child fragment for a code-only user; on
                        // any failure request_fragment stays empty.
                        ShowPlanned();
                    } else {
                        StopLoader();
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    }
                }

                public void onFailure(Call<ProjectIdenediLoginResponseDAO> call, Throwable t) {
                    StopLoader();
                    if (t != null) {
                        ProjectsShared.getInstance().messageBox(t.getMessage() != null ? t.getMessage() : t.toString(), bContext);
                    }
                }
            });
        } catch (Exception e) {
            StopLoader();
            ProjectsShared.getInstance().messageBox(e.getMessage().toString(), bContext);
        }
    }



    /**
     * Looks up the toolbar and tab views once per inflation. Its constructor reads bContext, so it
     * must be built after onCreateView has set it. It sets the my_space title and hides both
     * toolbar buttons with INVISIBLE, which keeps their layout space.
     */
    class ViewHolder {
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        ImageButton ibToolbarRight;
        TextView tvToolbarTitle;
        Button all_tab, unhealthy_tab;


        public ViewHolder(View v_globale) {

            toolbar = (Toolbar) v_globale.findViewById(R.id.toolbar);
            tvToolbarTitle = (TextView) v_globale.findViewById(R.id.tvToolbarTitle);
            tvToolbarTitle.setText(bContext.getString(R.string.my_space));
            ibToolbarBack = (ImageButton) v_globale.findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.INVISIBLE);
            ibToolbarRight = (ImageButton) v_globale.findViewById(R.id.ibToolbarRight);
            ibToolbarRight.setVisibility(View.INVISIBLE);


            all_tab = (Button) v_globale.findViewById(R.id.all_tab);
            unhealthy_tab = (Button) v_globale.findViewById(R.id.unhealthy_tab);

        }
    }

    /**
     * Callback that carries a ProjectsDAO to the host activity; onActivityCreated captures the
     * host into the public listener field when it implements this.
     */
    public interface UpdateProjectListener {
        void UploadProject(ProjectsDAO projectsDAO);
    }

}
