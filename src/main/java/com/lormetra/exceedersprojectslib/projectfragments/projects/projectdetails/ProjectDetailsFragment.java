/*
 * Shows one project's details screen. It takes the project from its arguments, embeds child
 * fragments for attachments, access users, tags, history and strategy, and fills the finance
 * figures, stage and platform lists and categories from that project. Network work goes through
 * Retrofit services built from ProjectsShared's client. The container list, and on Wi‑Fi the
 * associated categories, load when the view is created, while GetProjectDetails refetches the
 * project, posts it on EventBus and redraws. mProject is the state that the request builders and
 * UpdateViewAccordingly read, so code that replaces it redraws afterwards. Tapping an attachment
 * opens AttachementsActivity once read permission is held, and the records card hands a request to
 * the application's Handler, whose reply through mHandler hides the loader.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AttachementsActivity;
import com.lormetra.exceedersprojectslib.projectfragments.accessusers.AccessUsersFragment;
import com.lormetra.exceedersprojectslib.projectfragments.attachment.AttachmentFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.ProjectHistoryTabsFragment;
import com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.ProjectTagsFragment;
import com.lormetra.exceedersprojectslib.projectutility.EventProjectESPDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails.DetailProjectContainersListShowAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails.ProjectAttachmentsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.AttachmentEntityInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projectattachments.ProjectAttachmentsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ESPKeyValueDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsOnlyContainerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseContainersListShowlResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectsAssCategoriesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectTagstInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.UsersAllPostInputDAO;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectDetailsFragment extends Fragment implements ProjectAttachmentsAdapter.ActionAttachment {
    /**
     * Host activity, captured in onCreateView; permission checks, Retrofit setup, dialogs and
     * resource lookups use it, so they need the view to have been created first.
     */
    Activity bContext;
    ViewHolder holder;
    ProjectPreLoadResultDAO datafilled;
    /**
     * Project being shown; set from the arguments in onCreate and replaced by GetProjectDetails or
     * UpdatedProject. The request builders dereference it without a null check, so the fragment
     * has to be created through newInstance with a non-null project.
     */
    ProjectsDAO mProject;
    private DetailProjectContainersListShowAdapter projectContainerListShownAdapter;
    private RecyclerView.LayoutManager mProjectsContainerListShownLayout;
    /**
     * Root view, inflated once per onCreateView and returned from it.
     */
    View v_globale = null;
    /**
     * Reassigned by every request method from ProjectsShared before a service is created, so it
     * holds no state between calls.
     */
    Retrofit retrofit = null;
    /**
     * Holds the call object from the latest GetProjectDetails request.
     */
    Call<ProjectDetailResultDAO> call_detail = null;
    /**
     * Assigned as a side effect of the ViewHolder constructor.
     */
    InputMethodManager imm = null;
    /**
     * Static, so it is shared by all instances. onCreate rebuilds it for the running API level,
     * and AttachmentAction passes it to requestPermissions, so it is null until some instance's
     * onCreate has run.
     */
    private static String[] PERMISSIONS_STORAGE;
    /**
     * Main-thread handler created at the end of onCreateView. It is handed to the ESP request and
     * the container adapter, and a "stop_loaders" reply on it hides the record loader.
     */
    Handler mHandler;

    @Override
    public void mSelectedAttachment(final ProjectAttachmentsDAO attachmentsDAO, final String action) {
        // Adapter callback. It forwards the chosen file's key, id and name together with the
        // action string, and the attachment object itself is not passed on.
        AttachmentAction(action,attachmentsDAO.getFileUniqueKey(),attachmentsDAO.getFileId(),attachmentsDAO.getFileName());
    }

    /**
     * Opens AttachementsActivity for one file of this project after checking read access; which
     * permission is checked and which set is requested both depend on the API level.
     */
    private void AttachmentAction(final String action, final String uniqueKey, final int fileId, final String filename) {
        // Check read storage permission is granted/Available
        int permission = ActivityCompat.checkSelfPermission(bContext, Manifest.permission.READ_EXTERNAL_STORAGE);
        // On API 33 and up the READ_MEDIA_IMAGES result replaces the READ_EXTERNAL_STORAGE one, so
        // there only the media permission decides.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and higher use the media permission instead
            permission = ActivityCompat.checkSelfPermission(bContext, Manifest.permission.READ_MEDIA_IMAGES);
        }
        ActivityCompat.checkSelfPermission(bContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Without the permission, the system dialog is requested with request code 1 and the
        // method returns without opening anything. The action runs only on a later call, once the
        // permission is granted.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            //No permission to read access storage -request permission
            ActivityCompat.requestPermissions(bContext, PERMISSIONS_STORAGE, 1);
            return;
        }
        Intent mIntent = new Intent(bContext, AttachementsActivity.class);
        Bundle mBundle = new Bundle();
        // Everything the attachment screen needs travels in one Serializable under
        // AttachmentEntityInputDAO.BUNDLE_KEY. Its module is "projectdetail", unlike the "project"
        // module used for the embedded attachment list.
        AttachmentEntityInputDAO mAttachmentEntityInputDAO = new AttachmentEntityInputDAO();
        mAttachmentEntityInputDAO.setEntityId(mProject.getProjectId());
        mAttachmentEntityInputDAO.setModule("projectdetail");
        mAttachmentEntityInputDAO.setAction(action);
        mAttachmentEntityInputDAO.setVisibilityMode(2);
        // Admins, or users holding the project's private-upload permission, may attach privately;
        // everyone else gets false. Admin is checked first, so for admins the project permission
        // is not consulted.
        if (ProjectsShared.getInstance().IsUserAdmin()) {
            mAttachmentEntityInputDAO.setCanPrivateAttachment(true);
        } else if (ProjectsShared.getInstance().UserHasProjectPermission(mProject, ProjectConstants.PRIVATE_FILE_UPLOAD_PERMISSION)) {
            mAttachmentEntityInputDAO.setCanPrivateAttachment(true);
        } else {
            mAttachmentEntityInputDAO.setCanPrivateAttachment(false);
        }
        mAttachmentEntityInputDAO.setFileUniqueKey(uniqueKey);
        mAttachmentEntityInputDAO.setFileId(fileId);
        mAttachmentEntityInputDAO.setFileName(filename);
        mBundle.putSerializable(AttachmentEntityInputDAO.BUNDLE_KEY, mAttachmentEntityInputDAO);
        mIntent.putExtras(mBundle);
        // Request code 1 is the same value as the permission request. onActivityResult only
        // forwards the result to the superclass.
        startActivityForResult(mIntent, 1);
    }

    /**
     * Stores the project in the arguments Bundle, which Fragment keeps across recreation, so
     * onCreate can read it back instead of relying on a constructor parameter.
     */
    public static ProjectDetailsFragment newInstance(ProjectsDAO mParam) {
        ProjectDetailsFragment fragment = new ProjectDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mParam);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If no arguments were set, mProject stays null and onCreateView stops at its first
            // getProjectId call.
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
        // The read entry follows the same API 33 split as AttachmentAction, so the permission
        // requested is the one that is later checked.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            // Android 13 and higher use the media permission instead
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        } else {
            PERMISSIONS_STORAGE = new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getActivity can be null when the fragment is detached; bContext then keeps its previous
        // value, which is null on first creation.
        try {
            if (getActivity() != null) {
                bContext = (Activity) getActivity();
            }
        } catch (Exception exception) {
        }

        v_globale = inflater.inflate(R.layout.fragment_project_details, container, false);
        holder = new ViewHolder(v_globale);
        // A ThemeId of 0 or below means no theme was chosen, so the activity's current theme is
        // kept.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        // Each child fragment gets its own request DAO plus the project in a Bundle and is added
        // into its placeholder container. Attachments and users ask for page 0 with 5 items in
        // visibility mode 2.
        AttachmentAllPostInputDAO mAttachmentAllPostInputDAO = new AttachmentAllPostInputDAO();
        mAttachmentAllPostInputDAO.setEntityId(mProject.getProjectId());
        mAttachmentAllPostInputDAO.setModule("project");
        mAttachmentAllPostInputDAO.setPageNo(0);
        mAttachmentAllPostInputDAO.setVisibleMode(2);
        mAttachmentAllPostInputDAO.setPageSize(5);
        Bundle mAttachmentBundle = new Bundle();
        mAttachmentBundle.putSerializable(AttachmentAllPostInputDAO.BUNDLE_KEY, mAttachmentAllPostInputDAO);
        mAttachmentBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        AttachmentFragment mAttachmentFragment = new AttachmentFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mAttachmentFragment, mAttachmentBundle, ProjectDetailsFragment.this, R.id.attachment_fragment);
        //users
        UsersAllPostInputDAO mUsersAllPostInputDAO = new UsersAllPostInputDAO();
        mUsersAllPostInputDAO.setEntityId(mProject.getProjectId());
        mUsersAllPostInputDAO.setModule("project");
        mUsersAllPostInputDAO.setPageNo(0);
        mUsersAllPostInputDAO.setVisibleMode(2);
        mUsersAllPostInputDAO.setPageSize(5);
        Bundle mUserBundle = new Bundle();
        mUserBundle.putSerializable(UsersAllPostInputDAO.BUNDLE_KEY, mUsersAllPostInputDAO);
        mUserBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        AccessUsersFragment mAccessUsersFragment = new AccessUsersFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mAccessUsersFragment, mUserBundle, ProjectDetailsFragment.this, R.id.users_fragment);
        //tags
        ProjectTagstInputDAO mProjectTagstInputDAO = new ProjectTagstInputDAO();
        mProjectTagstInputDAO.setEntityId(mProject.getProjectId());
        mProjectTagstInputDAO.setModule("project-tags");
        mProjectTagstInputDAO.setPageNo(0);
        mProjectTagstInputDAO.setPageSize(3);
        Bundle mTagsBundle = new Bundle();
        mTagsBundle.putSerializable(ProjectTagstInputDAO.BUNDLE_KEY, mProjectTagstInputDAO);
        mTagsBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        ProjectTagsFragment mProjectTagsFragment = new ProjectTagsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mProjectTagsFragment, mTagsBundle, ProjectDetailsFragment.this, R.id.tags_fragment);
        //history
        Bundle mHistoryTabsBundle = new Bundle();
        mHistoryTabsBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        ProjectHistoryTabsFragment mProjectHistoryTabsFragment = new ProjectHistoryTabsFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mProjectHistoryTabsFragment, mHistoryTabsBundle, ProjectDetailsFragment.this, R.id.history_fragment);
        //strategy
        Bundle mStrategyBundle = new Bundle();
        mStrategyBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        ProjectStrategyFragment mProjectStrategyFragment = new ProjectStrategyFragment();
        ProjectsShared.getInstance().AddSubFragmentWithBundle(mProjectStrategyFragment, mStrategyBundle, ProjectDetailsFragment.this, R.id.startegy_fragment);
        //containers list
        GetProjectContainerListShow();
        // Draws straight away from the project passed in the arguments, without waiting for any
        // request.
        UpdateViewAccordingly();
        // Categories load only on Wi‑Fi; otherwise the category text keeps whatever the layout
        // gives it.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            GetProjectAssCategoryList();
        }
        //records card opens the ESP module
        holder.record_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The setting value must be exactly the string "true". A null setting, a null
                // value or any other text shows the not-integrated dialog instead.
                if(ProjectApplication.getInstance().getEspSettings() != null && ProjectApplication.getInstance().getEspSettings().getSettingValue() != null && ProjectApplication.getInstance().getEspSettings().getSettingValue().equals("true")) {
                    // With no project or no ESPsettings the tap does nothing at all, not even the
                    // dialog.
                    if (mProject != null && ProjectConstants.ESPsettings != null) {
                        EventProjectESPDAO mDAO = new EventProjectESPDAO();
                        mDAO.setLanguage(ProjectApplication.getInstance().getProjectUser().getLangugeCode());
                        mDAO.setThemeId(ProjectConstants.ThemeId);
                        mDAO.setDefinationType("record");
                        mDAO.setESPContext("ENG-PRO");

                        ArrayList<Integer> temp = new ArrayList<>();
                        // Definition ids are copied into a new list, so the DAO does not hold
                        // ESPsettings' own list; a null or empty source gives an empty list.
                        if (ProjectConstants.ESPsettings.getRecordsDefinitionId() != null && ProjectConstants.ESPsettings.getRecordsDefinitionId().size() > 0) {
                            temp.addAll(ProjectConstants.ESPsettings.getRecordsDefinitionId());
                        }
                        mDAO.setDefinationIds(temp);
                        // A single key/value field links the records to this project: key
                        // "projects", value the project id as text, e.g. id 42 becomes "42".
                        List<ESPKeyValueDAO> fields = new ArrayList<>();
                        ESPKeyValueDAO mESPKeyValueDAO1 = new ESPKeyValueDAO();
                        mESPKeyValueDAO1.setKey("projects");
                        mESPKeyValueDAO1.setValue(mProject.getProjectId() + "");
                        fields.add(mESPKeyValueDAO1);
                        mDAO.setFields(fields);
                        // isLIVE chooses between the live and staging base URLs.
                        if (ProjectConstants.isLIVE)
                            mDAO.setBaseUrl("https://authapi.provider.example");
                        else
                            mDAO.setBaseUrl("https://provider-staging.example");
                        mDAO.setAccess_token(ProjectApplication.getInstance().getProjectUser().getAccess_token());
                        mDAO.setIdenedi_AccessToken(ProjectApplication.getInstance().getProjectUser().getIdenedi_AccessToken());
                        // A non-positive ESP organization id is sent as 0.
                        if (ProjectApplication.getInstance().getProjectUser().getEspOrganizationId() > 0) {
                            mDAO.setOrgId(ProjectApplication.getInstance().getProjectUser().getEspOrganizationId());
                        } else {
                            mDAO.setOrgId(0);
                        }
                        // A missing or empty ESP URL is sent as an empty string rather than null.
                        if (ProjectApplication.getInstance().getProjectUser().getEspUrl() != null && ProjectApplication.getInstance().getProjectUser().getEspUrl().length() > 0) {
                            mDAO.setEspurl(ProjectApplication.getInstance().getProjectUser().getEspUrl());
                        } else {
                            mDAO.setEspurl("");
                        }
                        // Reply path: the receiver can post "stop_loaders" back on mHandler to
                        // hide the loader shown below.
                        mDAO.setmHandler(mHandler);
                        Handler mappHandler = ProjectApplication.getInstance().getmHandler();
                        // When the application has no handler, nothing is sent and the loader
                        // stays hidden.
                        if (mappHandler != null) {
                            Message msg = new Message();
                            msg.obj = mDAO;
                            mappHandler.sendMessage(msg);
                            holder.record_loader.setVisibility(View.VISIBLE);
                        }
                    }
                }else{
                    ProjectsShared.getInstance().DialogForAllInOne("ESP", "ESP module is not integrated yet", "Ok", "",false, "", bContext);
                }
            }
        });
        // Only a message whose obj is the String "stop_loaders" hides the record loader. A null or
        // non-String obj throws inside the try and is ignored.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    String stopLoader = (String) inputMessage.obj;
                    if (stopLoader.length() > 0 && stopLoader.equals("stop_loaders")) {
                        holder.record_loader.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {

                }
            }
        };
        return v_globale;
    }

    /**
     * Applies the style over the activity theme with force set to true, so its attributes override
     * existing ones, and stores it in the static ThemeId for later screens. Does nothing when the
     * fragment is not attached or bContext is unset.
     */
    public void SetTheme(int branchtheme) {
        if (bContext != null && isAdded()) {
            ((Activity) getActivity()).getTheme().applyStyle(branchtheme, true);
            ProjectConstants.ThemeId = branchtheme;
        }
    }

    /**
     * Refetches the project by id for the user's organization, stamped with the current date-time
     * plus a "Z" suffix. On success the result becomes the new mProject.
     */
    public void GetProjectDetails() {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            ProjectsPostDAO mPostDAO = new ProjectsPostDAO();
            mPostDAO.setProjectId(mProject.getProjectId());
            mPostDAO.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            mPostDAO.setModule("project");
            mPostDAO.setCurrentDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            call_detail = service.GetProjectById(mPostDAO);
            call_detail.enqueue(new retrofit2.Callback<ProjectDetailResultDAO>() {
                @Override
                public void onResponse(Call<ProjectDetailResultDAO> call, Response<ProjectDetailResultDAO> response) {
                    StopLoader();
                    // Only a successful HTTP response with a non-null result replaces the project;
                    // error responses and failures just stop the loader and keep the old data.
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response != null && response.body() != null && response.body().getResult() != null) {
                                List<String> mTempList = new ArrayList<>();
                                // Each tag is passed through toSubStrTag with 20 as the limit, and
                                // the shortened list replaces the result's tags; a null or empty
                                // tag list is left alone.
                                if (response.body().getResult() != null && response.body().getResult().getTags() != null && response.body().getResult().getTags().size() > 0) {
                                    for (String temp : response.body().getResult().getTags()) {
                                        mTempList.add(ProjectsShared.getInstance().toSubStrTag(temp, 20));
                                    }
                                    if (mTempList.size() > 0) {
                                        response.body().getResult().setTags(mTempList);
                                    }
                                }
                            }
                            // mProject is replaced before the post and the redraw, so the
                            // container request and UpdateViewAccordingly use the new project. The
                            // EventMessage carries the same object to subscribers, this fragment's
                            // onEvent among them.
                            mProject = response.body().getResult();
                            EventMessage mEventMessage = new EventMessage();
                            mEventMessage.setmProject(mProject);
                            EventBus.getDefault().post(mEventMessage);
                            GetProjectContainerListShow();
                            UpdateViewAccordingly();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectDetailResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Redraws the finance figures, stages and platforms from mProject. It runs on view creation
     * and whenever mProject is replaced, and does nothing when mProject is null.
     */
    private void UpdateViewAccordingly() {
        if (mProject != null) {
            if (ProjectApplication.getInstance().getProjectUser().isESPRecordConfigured()) {
                holder.record_card.setVisibility(View.GONE);
            } else {
                holder.record_card.setVisibility(View.GONE);
            }
            // Each amount is shown as the CURRENCY prefix followed by getMKValue's formatting of
            // the raw number.
            holder.revenue.setText(ProjectConstants.CURRENCY+ ProjectsShared.getInstance().getMKValue(mProject.getRevenue()));
            holder.plannedRevenue.setText(ProjectConstants.CURRENCY+ ProjectsShared.getInstance().getMKValue(mProject.getPlannedRevenue()));
            holder.actualRevenue.setText(ProjectConstants.CURRENCY+ ProjectsShared.getInstance().getMKValue(mProject.getActualRevenue()));
            holder.cost.setText(ProjectConstants.CURRENCY+ ProjectsShared.getInstance().getMKValue(mProject.getCost()));
            holder.plannedCost.setText(ProjectConstants.CURRENCY+ ProjectsShared.getInstance().getMKValue(mProject.getPlannedCost()));
            holder.actualCost.setText(ProjectConstants.CURRENCY+ ProjectsShared.getInstance().getMKValue(mProject.getActualCost()));
            //stages
            List<CreateNewProjectStagesPostDAO> mStages = null;
            // A null or empty stage list leaves mStages null, which produces an empty stage text
            // below.
            if (mProject != null && mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
                mStages = mProject.getProjectStages();
            }
            String innerStage = "";
            if (mStages != null && mStages.size() > 0) {
                // Sorts in place by ascending sortIndex, so the project's own list is reordered
                // too. The comparator compares instead of subtracting, and Collections.sort is
                // stable, so equal indexes keep the server order.
                Collections.sort(mStages, new Comparator<CreateNewProjectStagesPostDAO>() {
                    @Override
                    public int compare(final CreateNewProjectStagesPostDAO object1, final CreateNewProjectStagesPostDAO object2) {
                        if (object1.getSortIndex() > object2.getSortIndex()) {
                            return 1;
                        } else if (object1.getSortIndex() < object2.getSortIndex()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });
                // active names are dark, inactive ones grey; "Default" is skipped
                for (CreateNewProjectStagesPostDAO temp : mStages) {
                    if (innerStage.length() == 0) {
                        if (!temp.getStageName().equals("Default")) {
                            if (temp.isActive()) {
                                innerStage = "<font color='#2b3443'>" + temp.getStageName() + "</font>";
                            } else {
                                innerStage = "<font color='#aaadb8'>" + temp.getStageName() + "</font>";
                            }
                        }
                    } else {
                        if (!temp.getStageName().equals("Default")) {
                            if (temp.isActive()) {
                                innerStage = innerStage + ", <font color='#2b3443'>" + temp.getStageName() + "</font>";
                            } else {
                                innerStage = innerStage + ", <font color='#aaadb8'>" + temp.getStageName() + "</font>";
                            }
                        }
                    }
                }
            }
            // Html.fromHtml turns the font tags into coloured spans; an empty string clears the
            // text.
            holder.projectStages.setText(Html.fromHtml(innerStage));
            // The row's visibility follows the project's stages flag, whether or not any names
            // were built.
            if(mProject.isStagesEnabled()){
                holder.stage_row.setVisibility(View.VISIBLE);
            }else{
                holder.stage_row.setVisibility(View.GONE);
            }
            //platforms
            List<CreateNewProjectPlatformPostDAO> mPlatforms = null;
            // Platforms follow the same rules as stages: sorted in place by sortIndex, "Default"
            // skipped, active names dark and inactive ones grey, joined by ", ".
            if (mProject != null && mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
                mPlatforms = mProject.getProjectPlatforms();
            }
            String innerPlatform = "";
            if (mPlatforms != null && mPlatforms.size() > 0) {
                Collections.sort(mPlatforms, new Comparator<CreateNewProjectPlatformPostDAO>() {
                    @Override
                    public int compare(final CreateNewProjectPlatformPostDAO object1, final CreateNewProjectPlatformPostDAO object2) {
                        if (object1.getSortIndex() > object2.getSortIndex()) {
                            return 1;
                        } else if (object1.getSortIndex() < object2.getSortIndex()) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });
                for (CreateNewProjectPlatformPostDAO temp : mPlatforms) {
                    if (innerPlatform.length() == 0) {
                        if (!temp.getPlatformName().equals("Default")) {
                            if (temp.isActive()) {
                                innerPlatform = "<font color='#2b3443'>" + temp.getPlatformName() + "</font>";
                            } else {
                                innerPlatform = "<font color='#aaadb8'>" + temp.getPlatformName() + "</font>";
                            }
                        }
                    } else {
                        if (!temp.getPlatformName().equals("Default")) {
                            if (temp.isActive()) {
                                innerPlatform = innerPlatform + ", <font color='#2b3443'>" + temp.getPlatformName() + "</font>";
                            } else {
                                innerPlatform = innerPlatform + ", <font color='#aaadb8'>" + temp.getPlatformName() + "</font>";
                            }
                        }
                    }
                }
            }
            holder.projectPlatforms.setText(Html.fromHtml(innerPlatform));
            if(mProject.isPlatformsEnabled()){
                holder.platform_row.setVisibility(View.VISIBLE);
            }else{
                holder.platform_row.setVisibility(View.GONE);
            }
            // The info card is shown only when both stages and platforms are enabled.
            if(mProject.isStagesEnabled() && mProject.isPlatformsEnabled()){
                holder.info_card.setVisibility(View.VISIBLE);
            }else{
                holder.info_card.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Picks the progress drawable by band: 0–50, 51–70, 71–100. A value outside 0–100 keeps the
     * current drawable but is still written to the label and the bar; e.g. 65 gets the 51–70
     * drawable and the text "65 %".
     */
    private void ProgressColor(int progress, TextView percentTextView, SeekBar percentProgress){
        if (progress >= 0 && progress <= 50) {
            percentProgress.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_0_50));
        } else if (progress >= 51 && progress <= 70) {
            percentProgress.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_51_70));
        } else if (progress >= 71 && progress <= 100) {
            percentProgress.setProgressDrawable(bContext.getResources().getDrawable(R.drawable.a_progress_71_100));
        }
        percentTextView.setText(progress+" %");
        percentTextView.setTextColor(Color.parseColor("#2b3443"));
        percentProgress.setProgress(progress);
    }

    /**
     * Looks up the views of fragment_project_details once and wires the collapsible info section.
     * It is built in onCreateView and calls getActivity, so it needs an attached activity.
     */
    class ViewHolder {
        CardView record_card,info_card;
        ProgressBar record_loader;
        ImageView recordsArrow;
        LinearLayout platform_row;
        LinearLayout stage_row;
        //heading
        TextView cost_heading;
        TextView info_heading;
        RecyclerView project_container_list;
        //Finance
        ImageButton finace_heading_img;
        LinearLayout finace_heading_row;
        LinearLayout cost_row;
        TextView cost;
        TextView plannedCost;
        TextView actualCost;
        TextView revenue;
        TextView plannedRevenue;
        TextView actualRevenue;
        LinearLayout catRow;
        //info
        ImageButton info_heading_img;
        LinearLayout info_heading_row;
        LinearLayout info_row;
        TextView category;
        TextView projectStages;
        TextView projectPlatforms;

        public ViewHolder(View v) {
            // Construction also fills the fragment's imm field and creates the container list's
            // layout manager.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            catRow= v.findViewById(R.id.catRow);
            record_loader= v.findViewById(R.id.record_loader);
            platform_row= v.findViewById(R.id.platform_row);
            stage_row= v.findViewById(R.id.stage_row);
            info_card= v.findViewById(R.id.info_card);
            record_card= v.findViewById(R.id.record_card);
            recordsArrow= v.findViewById(R.id.recordsArrow);
            // For Arabic the arrow is rotated 180 degrees so it points the other way in a
            // right-to-left layout.
            if(Objects.equals(ProjectApplication.getInstance().getProjectUser().getLangugeCode(), "ar")){
                recordsArrow.setRotation(180);
            }
            info_heading = v.findViewById(R.id.info_heading);
            cost_heading = v.findViewById(R.id.cost_heading);
            project_container_list = v.findViewById(R.id.project_container_list);
            mProjectsContainerListShownLayout = new LinearLayoutManager(bContext);
            // Fixed size tells RecyclerView that adapter changes don't resize the list view
            // itself.
            project_container_list.setHasFixedSize(true);
            project_container_list.setLayoutManager(mProjectsContainerListShownLayout);
            project_container_list.setItemAnimator(new DefaultItemAnimator());
            //Finance
            finace_heading_img = v.findViewById(R.id.finace_heading_img);
            finace_heading_row = v.findViewById(R.id.finace_heading_row);
            cost_row = v.findViewById(R.id.cost_row);
            cost_row.setVisibility(View.VISIBLE);
            // The tag records the section state as "shown" or "hidden", starting as shown.
            cost_row.setTag("shown");
            finace_heading_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            cost = v.findViewById(R.id.cost);
            plannedCost = v.findViewById(R.id.plannedCost);
            actualCost = v.findViewById(R.id.actualCost);
            revenue = v.findViewById(R.id.revenue);
            plannedRevenue = v.findViewById(R.id.plannedRevenue);
            actualRevenue = v.findViewById(R.id.actualRevenue);
            //info
            info_heading_img = v.findViewById(R.id.info_heading_img);
            info_heading_row = v.findViewById(R.id.info_heading_row);
            info_row = v.findViewById(R.id.info_row);
            info_row.setVisibility(View.VISIBLE);
            info_row.setTag("shown");
            info_heading_row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the only record of the section's state: "hidden" expands it and
                    // "shown" collapses it. Each branch flips the tag, arrow rotation and heading
                    // colour together, and any other tag leaves the tap without effect.
                    String Tag = (String) info_row.getTag();
                    if (Tag.equals("hidden")) {
                        ProjectsShared.getInstance().expand(info_row, bContext);
                        info_row.setTag("shown");
                        info_heading.setTextColor(bContext.getResources().getColor(R.color.black));
                        info_heading_img.setRotation(180);
                    } else if (Tag.equals("shown")) {
                        ProjectsShared.getInstance().collapse(info_row, bContext);
                        info_row.setTag("hidden");
                        info_heading_img.setRotation(0);
                        info_heading.setTextColor(bContext.getResources().getColor(R.color.gray));
                    }
                }
            });
            category= v.findViewById(R.id.category);
            projectStages = v.findViewById(R.id.projectStages);
            projectPlatforms = v.findViewById(R.id.projectPlatforms);
        }
    }
    /**
     * Receives EventMessage posts, including the one GetProjectDetails sends, while the fragment
     * is registered between onStart and onDestroy.
     */
    @Subscribe
    public void onEvent(EventMessage message) {
        if (message.isReloadProjectattachmenntList()) {
            ProjectApplication.getInstance().getProjectUser();
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // The guard is needed because onStart runs on every return to the foreground while
        // unregistering waits until onDestroy, and EventBus rejects registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart, so the fragment keeps receiving events while
        // stopped but not after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void StartLoader() {

    }

    public void StopLoader() {

    }
    //associated categories
    public void GetProjectAssCategoryList() {
        // Asks for the types associated with this project under the "project" module and joins
        // their display texts.
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            ProjectsAssCategoryPostDAO mPostDAO = new ProjectsAssCategoryPostDAO();
            mPostDAO.setEntityId(mProject.getProjectId());
            mPostDAO.setModule("project");
            Call<ResponseProjectsAssCategoriesPostDAO> call = service.GetAllTypesAssociatedToEntity(mPostDAO);
            call.enqueue(new retrofit2.Callback<ResponseProjectsAssCategoriesPostDAO>() {
                @Override
                public void onResponse(Call<ResponseProjectsAssCategoriesPostDAO> call, Response<ResponseProjectsAssCategoriesPostDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // A null or empty result changes nothing on screen.
                        if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            String CatString = "";
                            // Texts are joined with a bare comma and no space; e.g. Web and Mobile
                            // become "Web,Mobile".
                            for (ProjectsAssCategoriesDAO temp : response.body().getResult()) {
                                if (CatString.length() == 0) {
                                    CatString = temp.getTypeText();
                                } else {
                                    CatString = CatString + "," + temp.getTypeText();
                                }
                            }
                            if (CatString.length() > 0) {
                                holder.category.setText(CatString);
                                holder.catRow.setVisibility(View.GONE);
                                holder.category.setText(CatString);
                            }else{
                                holder.catRow.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseProjectsAssCategoriesPostDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }
    /**
     * Takes a project from outside and redraws; null is ignored, and the container list and
     * categories are not refetched.
     */
    public void UpdatedProject(ProjectsDAO mNewProject){
        if (mNewProject != null) {
            mProject=mNewProject;
            UpdateViewAccordingly();
        }
    }

    //Container List Shown
    public void GetProjectContainerListShow() {
        // Loads the containers listed on the details screen, filtered by the visibility that
        // GetContainerVisibilityByName returns for "details" among the project's containers.
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);
            ProjectsOnlyContainerPostDAO mProjectsOnlyContainerPostDAO = new ProjectsOnlyContainerPostDAO();
            mProjectsOnlyContainerPostDAO.setProjectId(mProject.getProjectId());
            mProjectsOnlyContainerPostDAO.setVisibleFilterApplied(true);
            mProjectsOnlyContainerPostDAO.setVisibleOn(ProjectApplication.getInstance().GetContainerVisibilityByName(mProject.getContainers(), "details"));
            Call<ResponseContainersListShowlResultDAO> call = service.GetContainersByProjectId(mProjectsOnlyContainerPostDAO);
            call.enqueue(new retrofit2.Callback<ResponseContainersListShowlResultDAO>() {
                @Override
                public void onResponse(Call<ResponseContainersListShowlResultDAO> call, Response<ResponseContainersListShowlResultDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // Each non-empty response builds a new adapter that replaces the old one.
                        // An empty result or a failure leaves the previous list in place.
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            holder.project_container_list.setVisibility(View.VISIBLE);
                            // The adapter receives the current mProject, mHandler and an empty
                            // string argument.
                            projectContainerListShownAdapter = new DetailProjectContainersListShowAdapter(response.body().getResult(), bContext,"",mHandler, mProject);
                            holder.project_container_list.setAdapter(projectContainerListShownAdapter);
                            projectContainerListShownAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseContainersListShowlResultDAO> call, Throwable t) {

                }
            });
        } catch (Exception ex) {
            ProjectsShared.getInstance().errorLogWrite("ERROR", ex.getMessage().toString());
        }
    }
}
