/*
 * Hosts the project home screen: it reads a user from its arguments and either shows the project
 * listing at once, when the user has an access token, or first runs a two-step login and shows the
 * listing when that succeeds. The listing is an AllInOneProjectFragment placed in the inner
 * container, switched by the toolbar between projects and templates through the index field, while
 * the tabs switch between the all-projects listing and the my-space screen. State is shared
 * through the static ProjectConstants.ThemeId, the ProjectApplication singleton's project user and
 * its mini-project list, and the handler that child listings post totals to. onCreate must run
 * before onCreateView so projectuser is set, and holder and handler must exist before ShowListing
 * hands the handler to a child.
 */
package com.lormetra.exceedersprojectslib.projectfragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.akexorcist.localizationactivity.core.LanguageSetting;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.AllInOneProjectFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.ProjectParentMySpaceFragment;
import com.lormetra.exceedersprojectslib.projectutility.indenedi.ProjectIdenediLoginPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.indenedi.ProjectIdenediLoginResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.languages.ProjectsResponseLanguageFormDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectInfo;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectMiniResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsTotalsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectMiniResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectOrganizationsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectUserDAO;

import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The root view is kept in v_globale for the life of this instance, so fields such as index and
 * holder carry over when the view is created again.
 */
public class ProjectMainHomeFragment extends Fragment {
    /**
     * Built once from the first inflated root; every view access below goes through it, so methods
     * touching the UI need onCreateView to have run first.
     */
    ViewHolder holder;
    /**
     * The most recent all-projects child, created by ShowListing at index 0 or by the all tab; it
     * is given the handler after it is added.
     */
    AllInOneProjectFragment fragment;
    ProjectParentMySpaceFragment mySpaceFragment;
    ProjectUserDAO projectuser;
    /**
     * Activity captured in onCreateView and used for strings, resources, Retrofit clients and
     * message boxes by every later method.
     */
    Activity bContext;
    /**
     * Child created by ShowListing when index is 1, built with isTemplate true.
     */
    AllInOneProjectFragment template;


    /**
     * Factory that stores the user in the arguments under ProjectUserDAO.BUNDLE_KEY, which
     * onCreate reads back; without it projectuser stays null and onCreateView neither lists nor
     * logs in.
     */
    public static ProjectMainHomeFragment newInstance(ProjectUserDAO projectuser) {
        ProjectMainHomeFragment fragment = new ProjectMainHomeFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectUserDAO.BUNDLE_KEY, projectuser);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            projectuser = (ProjectUserDAO) getArguments().getSerializable(ProjectUserDAO.BUNDLE_KEY);
            if (projectuser != null) {
                // Only a positive theme id overwrites the global one; a missing ProjectInfo or an
                // id of zero or less leaves ProjectConstants.ThemeId as it was.
                if (projectuser.getProjectInfo() != null && projectuser.getProjectInfo().getThemeId() > 0)
                    ProjectConstants.ThemeId = projectuser.getProjectInfo().getThemeId();
                // A user with a non-empty token is published to the application at once; a user
                // with only a login code is published later by GetUserDetails2 with the server's
                // result instead.
                if (projectuser.getAccess_token() != null && projectuser.getAccess_token().length()>0) {
                    ProjectApplication.getInstance().setProjectUser(projectuser);

                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        try {
            // If getActivity returns null, bContext keeps whatever it held before.
            if (getActivity()!=null)
                bContext = getActivity();

        }catch (Exception ex){

        }

        // The inflated view is kept in v_globale. When the view is created again, that view is
        // returned and only the toolbar, its buttons and the theme are redone. The tab listeners,
        // the login and the mini-project fetch are not run again.
        if (v_globale != null) {
            // SetUpToolbar runs before UpdateTabs because it installs a do-nothing listener on the
            // right button, which UpdateTabs then replaces with the one for the current index.
            SetUpToolbar();
            UpdateTabs();
            if (ProjectConstants.ThemeId > 0)
                SetTheme(ProjectConstants.ThemeId);
            return  v_globale;
        }
        // Inflated with attachToRoot false; the fragment manager attaches the returned view
        // itself.
        v_globale = inflater.inflate(R.layout.fragment_project_main_home, container, false);
        // The ViewHolder constructor sets the Boolean tags on both tabs that MenuSeltion later
        // unboxes.
        holder = new ViewHolder(v_globale);
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);
        // Creates the handler, which must exist before ShowListing just below passes it to the
        // first child listing.
        SetUpToolbar();
        // Any non-empty access token goes straight to the listing. Without one, the login code is
        // exchanged first, and GetUserDetails2 then calls ShowListing.
        if (projectuser!=null && projectuser.getAccess_token()!=null && projectuser.getAccess_token().length()>0) {
            // With index at its initial 0 this adds the all-projects listing.
            ShowListing();
        }
        else if (projectuser!=null && projectuser.getIdenediCode()!=null && projectuser.getIdenediCode().length()>0) {
            // Both branches set the same base URL resource; only the redirect URI sent with the
            // login code differs between live and non-live.
            if(ProjectConstants.isLIVE) {
                projectuser.setEngBaseUrl(bContext.getString(R.string.url_base_projects));
                projectuser.setEngRedirecturl("https://app.projects.example/auth/login/idenedi");
            }
            else{
                projectuser.setEngBaseUrl(bContext.getString(R.string.url_base_projects));
                projectuser.setEngRedirecturl("https://dev.projects.example/auth/login/idenedi");

            }
            // Stays empty when the user has no linked group, which sends GetUserDetails to its
            // link_group_not_matched message instead of choosing an organization.
            String groupId = "";
            if (projectuser.getLinkedGroupId()!=null && projectuser.getLinkedGroupId().length()>0){
                groupId = projectuser.getLinkedGroupId();
            }
            // GetUserDetails hides the main content and shows the progress bar until the login
            // chain succeeds or fails.
            GetUserDetails(projectuser.getIdenediCode(),groupId);
        }


        // Each tap builds a new all-projects child that replaces the current one, even when the
        // all tab is already selected.
        holder.all_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.ibToolbarRightPlannexe.setVisibility(View.VISIBLE);
                holder.tvToolbarTitlePlannexe.setText(bContext.getString(R.string.projects));
                // The tags are updated before MenuSeltion, which reads them to decide which label
                // and bar to highlight.
                holder.unhealthy_tab.setTag(false);
                holder.all_tab.setTag(true);

                Bundle bundle = new Bundle();
                bundle.putBoolean("isTemplate",false);

                fragment = AllInOneProjectFragment.newInstance();
                AddFragmentWithBundle(fragment,bundle);
                MenuSeltion();
                // The handler is set on the same instance just passed to AddFragmentWithBundle;
                // this runs even when that method returned early because the fragment was not
                // added.
                if (fragment!=null)
                    fragment.setHandler(handler);
            }
        });

        // The my-space tab hides the right toolbar button with INVISIBLE, so it keeps its space,
        // and passes an empty bundle to its child.
        holder.unhealthy_tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.tvToolbarTitlePlannexe.setText(bContext.getString(R.string.my_space));
                holder.ibToolbarRightPlannexe.setVisibility(View.INVISIBLE);
                holder.all_tab.setTag(false);
                holder.unhealthy_tab.setTag(true);

                Bundle bundle = new Bundle();
                mySpaceFragment = new ProjectParentMySpaceFragment();
                AddFragmentWithBundle(mySpaceFragment,bundle);

                MenuSeltion();
            }
        });

        // The mini-project list lives in the application singleton, so it is fetched only when it
        // is empty; a fetch that yields no items leaves it empty and the next view creation
        // fetches again.
        if (ProjectApplication.getInstance().getProjectsFromMini().size()==0){
            GetAllProjectFromMini();
        }

        // Sets the title and the right-button listener for the current index, replacing the
        // placeholder listener from SetUpToolbar.
        UpdateTabs();
        // The tabs row is shown only in the PlanneXe module; ShowListing applies the same rule for
        // index 0 and hides it for index 1.
        if (ProjectConstants.isPlanneXeModule){
            holder.tabs_view.setVisibility(View.VISIBLE);
        }else {
            holder.tabs_view.setVisibility(View.GONE);
        }




        return v_globale;
    }

    /**
     * Loads every project in short form asynchronously and caches each one as a LoadResultDAO
     * holding only its id and name.
     */
    public void GetAllProjectFromMini() {
        try {

            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).GetAllProjectsMini().enqueue(new Callback<ResponseProjectMiniResultDAO>() {
                @Override
                public void onResponse(Call<ResponseProjectMiniResultDAO> call, Response<ResponseProjectMiniResultDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        // The cache is cleared and refilled only for a non-empty result, so an
                        // empty, null or failed response leaves earlier entries in place.
                        if (response.body() != null && response.body().getResult()!=null && response.body().getResult().size() > 0) {

                            ProjectApplication.getInstance().getProjectsFromMini().clear();
                            // Example: a result of two items with ids 7 and 9 leaves exactly two
                            // LoadResultDAO entries, ids 7 and 9 with their names, in response
                            // order.
                            for (ProjectMiniResultDAO miniResultDAO : response.body().getResult()){
                                LoadResultDAO loadResultDAO = new LoadResultDAO();
                                loadResultDAO.setId(miniResultDAO.getProjectId());
                                loadResultDAO.setName(miniResultDAO.getProjectName());
                                ProjectApplication.getInstance().getProjectsFromMini().add(loadResultDAO);
                            }
                        }

                    }
                }

                // A failed call leaves the cache untouched, so an empty cache is fetched again on
                // the next view creation.
                @Override
                public void onFailure(Call<ResponseProjectMiniResultDAO> call, Throwable t) {
                }
            });
        }catch (Exception e){
        }
    }

    /**
     * Resets both labels to gray, then marks the tab whose tag is true with a black label and its
     * visible bar; if both tags are false, both labels stay gray and the bars keep their current
     * visibility.
     */
    public void MenuSeltion(){
        // Unboxing needs a Boolean tag on each tab; the ViewHolder constructor sets one on both.
        boolean isFirstView = (boolean) holder.all_tab.getTag();
        boolean isSecondView = (boolean) holder.unhealthy_tab.getTag();
        holder.projects_label.setTextColor(bContext.getResources().getColor(R.color.colorCoolGray));
        holder.myspace_label.setTextColor(bContext.getResources().getColor(R.color.colorCoolGray));
        if (isFirstView){
            holder.all_project_bar.setVisibility(View.VISIBLE);
            holder.uhealthy_bar.setVisibility(View.INVISIBLE);
            holder.projects_label.setTextColor(bContext.getResources().getColor(R.color.black));
        }else if (isSecondView){
            holder.all_project_bar.setVisibility(View.INVISIBLE);
            holder.uhealthy_bar.setVisibility(View.VISIBLE);
            holder.myspace_label.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * Applies the style only while a context is held and the fragment is attached, and records it
     * globally so a later view creation applies it again.
     */
    public void SetTheme(int themeID) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(themeID, true);
            ProjectConstants.ThemeId = themeID;
        }
    }

    /**
     * Called on every view creation and after labels load; each call replaces the handler field
     * with a new instance.
     */
    private void SetUpToolbar() {

        // Child listing fragments post their totals through this handler
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // msg.obj is cast to ProjectsTotalsDAO; a message without an object is ignored.
                ProjectsTotalsDAO totalsDAO = (ProjectsTotalsDAO) msg.obj;
                if (totalsDAO != null) {
                    GetTotals(totalsDAO);
                }
            }
        };
        // The back button starts hidden; UpdateTabs shows it only in the template view.
        holder.toolbarPlannexe.setVisibility(View.VISIBLE);

        holder.ibToolbarBackPlannexe.setVisibility(View.INVISIBLE);
        // Placeholder listener; UpdateTabs installs the working one for the current index.
        holder.ibToolbarRightPlannexe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * onStart runs every time the fragment becomes visible, and EventBus throws when an object is
     * registered twice, hence the isRegistered check.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this); }

    @Override
    public void onDestroy() {
        // Unregistering here rather than in onStop keeps the subscription active while the
        // fragment is stopped but not destroyed.
        super.onDestroy();

        EventBus.getDefault().unregister(this); ;
    }

    @Subscribe
    public void onEvent(EventMessage eventMessage)
    {
    }

    /**
     * Fetches the labels for the given form, language and module and stores the whole response in
     * the application singleton.
     */
    public void LoadLanguages(String formCode, String language, String module) {
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).GetLabelsByForms(formCode, language, module).enqueue(new Callback<ProjectsResponseLanguageFormDAO>() {
                @Override
                public void onResponse(Call<ProjectsResponseLanguageFormDAO> call, Response<ProjectsResponseLanguageFormDAO> response) {
                    // Labels are stored only when the result is present; a failure or missing
                    // result changes nothing.
                    if (response != null && response.body() != null && response.body().getResult() != null) {
                        ProjectApplication.getInstance().setLangages(response.body());
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        // Run after storing so the toolbar is set up again once the new labels are
                        // held by the application.
                        SetUpToolbar();
                    }
                }

                @Override
                public void onFailure(Call<ProjectsResponseLanguageFormDAO> call, Throwable t) {

                }
            });
        } catch (Exception ex) {

        }


    }

    /**
     * Replaces whatever child sits in request_fragment_inner with the given fragment.
     */
    public void AddFragmentWithBundle(Fragment fragment, Bundle bundle) {
        // getChildFragmentManager throws when the fragment is not attached, and the network
        // callbacks that lead here can arrive after detachment.
        if (!isAdded())
            return;
        // Every caller passes a newly created fragment, so its arguments are set before it is ever
        // attached.
        fragment.setArguments(bundle);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.request_fragment_inner, fragment);
        // Allowing state loss lets the replace go through after onSaveInstanceState without an
        // exception, at the cost that the change may not survive a state restore.
        fragmentTransaction.commitAllowingStateLoss();
    }
    /**
     * Root view kept across onDestroyView; onCreateView returns it instead of inflating again.
     */
    View v_globale = null;
    /**
     * Null until SetUpToolbar first runs; child listings receive it through setHandler.
     */
    Handler handler = null;

    // Exchanges the login code for a user and keeps only the organization matching the linked group
    public void GetUserDetails(String sessinKey,String groupLinkedID) {
        // Every path that ends the login without success hides both the content and the progress
        // bar before showing a message.
        holder.main_div_component.setVisibility(View.GONE);
        holder.progressbar.setVisibility(View.VISIBLE);
        ProjectIdenediLoginPostDAO projectLoginPostDAO = new ProjectIdenediLoginPostDAO();
        projectLoginPostDAO.setCode(sessinKey);
        // Sent with the login code and the redirect URI chosen in onCreateView.
        projectLoginPostDAO.setDeviceRegisterId("android");
        projectLoginPostDAO.setDeviceTypeId("");
        projectLoginPostDAO.setRedirectUri(projectuser.getEngRedirecturl());
        try {
            // Uses a Retrofit client built for the user's base URL rather than the default one
            // used by the other calls here.
            ProjectsShared.getInstance().GetHttpRetrofit(bContext,projectuser.getEngBaseUrl()).create(ProjectAPI.class).Authenticatev2(projectLoginPostDAO).enqueue(new Callback<ProjectIdenediLoginResponseDAO>() {
                @Override
                public void onResponse(Call<ProjectIdenediLoginResponseDAO> call, Response<ProjectIdenediLoginResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && response.body().getResult() != null ){
                            // Example: organizations with linked groups "G1" and "g2" and
                            // groupLinkedID "G2" match the second case-insensitively, so its group
                            // and id are set on the result, the list is cut down to that one, and
                            // GetUserDetails2 is called.
                            if(groupLinkedID!=null && groupLinkedID.length()>0){
                                if(response.body().getResult().getOrganizations()!=null && response.body().getResult().getOrganizations().size()>0){
                                    if (response.body().getResult().getOrganizations().size()>1){
                                        ProjectOrganizationsDAO orgDAO = null;
                                        for (ProjectOrganizationsDAO organizationsDAO:response.body().getResult().getOrganizations()){
                                            if (organizationsDAO.getLinkedGroupId().toLowerCase().equals(groupLinkedID.toLowerCase())){
                                                orgDAO = organizationsDAO;
                                                break;
                                            }
                                        }
                                        if (orgDAO!=null){
                                            // The response object is changed in place and then
                                            // sent as the body of the second login step.
                                            response.body().getResult().setLinkedGroupId(orgDAO.getLinkedGroupId());
                                            response.body().getResult().setOrganizationId(orgDAO.getId());
                                            ProjectOrganizationsDAO organizationsDAO = orgDAO;
                                            response.body().getResult().getOrganizations().clear();
                                            response.body().getResult().getOrganizations().add(organizationsDAO);
                                            GetUserDetails2(response.body().getResult());
                                        }else {
                                            holder.main_div_component.setVisibility(View.GONE);
                                            holder.progressbar.setVisibility(View.GONE);
                                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.organization_not_found), bContext);
                                        }
                                    }else if (response.body().getResult().getOrganizations().size()==1){
                                        response.body().getResult().setLinkedGroupId(response.body().getResult().getOrganizations().get(0).getLinkedGroupId());
                                        response.body().getResult().setOrganizationId(response.body().getResult().getOrganizations().get(0).getId());
                                        ProjectOrganizationsDAO organizationsDAO = response.body().getResult().getOrganizations().get(0);
                                        response.body().getResult().getOrganizations().clear();
                                        response.body().getResult().getOrganizations().add(organizationsDAO);
                                        GetUserDetails2(response.body().getResult());
                                    }
                                }
                                else {
                                    // A null or empty organization list ends the login with
                                    // organization_not_found.
                                    holder.main_div_component.setVisibility(View.GONE);
                                    holder.progressbar.setVisibility(View.GONE);
                                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.organization_not_found), bContext);
                                }

                            }
                            else {
                                // Reached when the user has no linked group, even though the
                                // server returned a result.
                                holder.main_div_component.setVisibility(View.GONE);
                                holder.progressbar.setVisibility(View.GONE);
                                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.link_group_not_matched), bContext);
                            }

                        } else {
                            holder.main_div_component.setVisibility(View.GONE);
                            holder.progressbar.setVisibility(View.GONE);
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                        }

                    } else {
                        // Non-2xx responses end the login; the error body, when present, goes to
                        // ErrorHandling.
                        holder.main_div_component.setVisibility(View.GONE);
                        holder.progressbar.setVisibility(View.GONE);
                        if (response != null && response.errorBody() != null)
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                    }
                }

                @Override
                public void onFailure(Call<ProjectIdenediLoginResponseDAO> call, Throwable t) {
                    holder.main_div_component.setVisibility(View.GONE);
                    holder.progressbar.setVisibility(View.GONE);
                    if (t != null && t.getMessage() != null)
                        ProjectsShared.getInstance().messageBox(t.getMessage().toString(), bContext);

                }
            });
        } catch (Exception ex) {
            // Covers exceptions raised while building or enqueueing the call, before any callback
            // runs.
            holder.main_div_component.setVisibility(View.GONE);
            holder.progressbar.setVisibility(View.GONE);
            ProjectsShared.getInstance().messageBox(ex.getMessage().toString(), bContext);
        }


    }

    /**
     * Second login step: posts the user from step one and, on a result, completes it with local
     * settings, publishes it and shows the listing.
     */
    public void GetUserDetails2(ProjectUserDAO projectUserDAO) {
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext,projectuser.getEngBaseUrl()).create(ProjectAPI.class).Authenticatev3(projectUserDAO).enqueue(new Callback<ProjectIdenediLoginResponseDAO>() {
                @Override
                public void onResponse(Call<ProjectIdenediLoginResponseDAO> call, Response<ProjectIdenediLoginResponseDAO> response) {

                    // Retrofit leaves the body null for non-2xx responses, so those fall through
                    // to the generic some_thing message.
                    if (response != null && response.body() != null  && response.body().getResult() != null ) {
                        holder.main_div_component.setVisibility(View.VISIBLE);
                        holder.progressbar.setVisibility(View.GONE);
                        // Base URL and theme come from the user given in the arguments, not from
                        // the server response.
                        ProjectInfo projectInfo = new ProjectInfo();
                        projectInfo.setProject_base_url(projectuser.getEngBaseUrl());
                        projectInfo.setThemeId(projectuser.getThemeId());
                        // Only the global id is set here; the style itself is applied by SetTheme
                        // on a later view creation.
                        ProjectConstants.ThemeId = projectuser.getThemeId();
                        response.body().getResult().setProjectInfo(projectInfo);
                        response.body().getResult().setEngRedirecturl(projectuser.getEngRedirecturl());
                        // Language priority is the argument user's code, then the server's
                        // preferred language, then "en"; for example a missing local code and a
                        // preferred language of "fr" give an "fr" locale and langugeCode "fr".
                        if(projectuser.getLangugeCode()!=null && !projectuser.getLangugeCode().isEmpty()){
                            LanguageSetting.setLanguage(bContext, new Locale(projectuser.getLangugeCode()));
                            response.body().getResult().setLangugeCode(projectuser.getLangugeCode());
                        }

                        else if((response.body().getResult().getPreferredLanguage()!=null) && !response.body().getResult().getPreferredLanguage().isEmpty()){
                            LanguageSetting.setLanguage(bContext, new Locale(response.body().getResult().getPreferredLanguage()));
                            response.body().getResult().setLangugeCode(response.body().getResult().getPreferredLanguage());

                        }
                        else{
                            LanguageSetting.setLanguage(bContext, new Locale("en"));
                            response.body().getResult().setLangugeCode("en");

                        }


                        // The completed user replaces the application's project user before
                        // ShowListing adds the listing.
                        ProjectApplication.getInstance().setProjectUser(response.body().getResult());




                        ShowListing();
                    } else {
                        holder.main_div_component.setVisibility(View.GONE);
                        holder.progressbar.setVisibility(View.GONE);
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    }

                }

                @Override
                public void onFailure(Call<ProjectIdenediLoginResponseDAO> call, Throwable t) {
                    holder.main_div_component.setVisibility(View.GONE);
                    holder.progressbar.setVisibility(View.GONE);
                    if (t != null && t.getMessage() != null)
                        ProjectsShared.getInstance().messageBox(t.getMessage().toString(), bContext);

                }
            });
        } catch (Exception ex) {
            holder.main_div_component.setVisibility(View.GONE);
            holder.progressbar.setVisibility(View.GONE);
            ProjectsShared.getInstance().messageBox(ex.getMessage().toString(), bContext);
        }


    }
    /**
     * 0 shows projects and 1 shows templates; it lives on the fragment instance, so a reused view
     * is restored to the same mode.
     */
    int index = 0;

    /**
     * Adds the listing for the current index; index 1 always hides the tabs, whatever the module
     * flag.
     */
    private void ShowListing() {
        if (index == 0) {

            Bundle bundle = new Bundle();
            bundle.putBoolean("isTemplate",false);

            fragment = AllInOneProjectFragment.newInstance();
            AddFragmentWithBundle(fragment,bundle);
            if (fragment!=null)
                fragment.setHandler(handler);
            if (ProjectConstants.isPlanneXeModule){
                holder.tabs_view.setVisibility(View.VISIBLE);
            }else {
                holder.tabs_view.setVisibility(View.GONE);
            }


        } else if (index == 1) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("isTemplate",true);
            template = AllInOneProjectFragment.newInstance();

            AddFragmentWithBundle(template,bundle);
            if (template != null)
                template.setHandler(handler);
            // Tabs stay hidden in the template view; index 0 decides their visibility again when
            // the user returns.
            holder.tabs_view.setVisibility(View.GONE);

        }
    }

    /**
     * Sets the toolbar for the current index and wires the button that flips it; each click sets
     * index, refreshes the toolbar, then swaps the listing, in that order.
     */
    public void UpdateTabs() {
        if (index == 0) {
            holder.tvToolbarTitlePlannexe.setText(bContext.getString(R.string.projects));
            holder.ibToolbarBackPlannexe.setVisibility(View.INVISIBLE);
            holder.ibToolbarRightPlannexe.setVisibility(View.VISIBLE);
            // In the projects view the right button opens templates.
            holder.ibToolbarRightPlannexe.setImageDrawable(bContext.getResources().getDrawable(R.drawable.view_project_templates));
            holder.ibToolbarRightPlannexe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    index = 1;
                    UpdateTabs();
                    ShowListing();
                }
            });

        } else if (index == 1) {
            holder.tvToolbarTitlePlannexe.setText(bContext.getString(R.string.templates));
            holder.ibToolbarBackPlannexe.setVisibility(View.VISIBLE);
            // The right button is hidden in the template view, so the back button is the only way
            // back to projects.
            holder.ibToolbarRightPlannexe.setVisibility(View.INVISIBLE);
            holder.ibToolbarBackPlannexe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    index = 0;
                    UpdateTabs();
                    ShowListing();
                }
            });

        }

    }

    /**
     * Receives totals that child listings post through the handler, which calls this only for a
     * non-null object.
     */
    public void GetTotals(ProjectsTotalsDAO totalsDAO) {
    }

    /**
     * Looks up the views of one inflated root once, so callers reuse them instead of searching
     * again.
     */
    class ViewHolder {
        TextView myspace_label,projects_label;
        LinearLayout tabs_view,progressbar,main_div_component;
        Toolbar toolbarPlannexe;
        TextView tvToolbarTitlePlannexe;
        ImageButton ibToolbarBackPlannexe;
        ImageButton ibToolbarRightPlannexe;
        LinearLayout uhealthy_bar,all_project_bar;
        LinearLayout unhealthy_tab,all_tab;


        public ViewHolder(View v) {
           myspace_label = (TextView) v.findViewById(R.id.myspace_label);
            projects_label = (TextView) v.findViewById(R.id.projects_label);
            tabs_view = (LinearLayout) v.findViewById(R.id.tabs_view);
            progressbar = (LinearLayout) v.findViewById(R.id.progressbar);
            main_div_component = (LinearLayout) v.findViewById(R.id.main_div_component);


            toolbarPlannexe = (Toolbar) v.findViewById(R.id.toolbarPlannexe);
            tvToolbarTitlePlannexe = (TextView) v.findViewById(R.id.tvToolbarTitlePlannexe);
            ibToolbarBackPlannexe = (ImageButton) v.findViewById(R.id.ibToolbarBackPlannexe);
            ibToolbarRightPlannexe = (ImageButton) v.findViewById(R.id.ibToolbarRightPlannexe);

            unhealthy_tab = (LinearLayout) v.findViewById(R.id.unhealthy_tab);
            // Start with the all tab selected, matching the all-projects listing that ShowListing
            // adds at index 0.
            unhealthy_tab.setTag(false);
            all_tab = (LinearLayout) v.findViewById(R.id.all_tab);
            all_tab.setTag(true);
            all_project_bar = (LinearLayout) v.findViewById(R.id.all_project_bar);
            uhealthy_bar = (LinearLayout) v.findViewById(R.id.uhealthy_bar);




        }
    }
}
