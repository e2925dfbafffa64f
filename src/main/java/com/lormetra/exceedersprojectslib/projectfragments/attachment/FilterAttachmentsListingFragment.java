/*
 * Builds an attachment filter screen with three pickers (visibility, modules and uploader) and
 * returns the edited filter to the caller through EventBus. The initial filter and the entity
 * arrive as Serializable fragment arguments. Two Retrofit requests fill the lookup data in the
 * background: form option sets and the project's users. Each response calls UpdateViewAccordingly,
 * so ids already in the filter show as names once their data arrives. Picker taps open
 * ProjectSelectionFragmentBottomSheet with mHandler, and the handler writes the chosen ids back
 * into the filter before re-rendering.
 */
package com.lormetra.exceedersprojectslib.projectfragments.attachment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AllInOnAttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllInOnePostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Create it through newInstance so that onCreate finds both arguments; the no-argument constructor
 * leaves filter and entitySelection null.
 */
public class FilterAttachmentsListingFragment extends Fragment  {

    View v_globale = null;
    ViewHolder holder;
    /**
     * Host activity captured in onCreateView and used for strings, drawables and the Retrofit
     * client, so it must be set before SetUpToolbar and the network calls run.
     */
    Activity bContext;
     /**
      * Working filter that the pickers edit in place. A reset replaces it, and Save or Back posts
      * it.
      */
     AllInOnAttachmentsPostDAO filter;
     AttachmentAllInOnePostInputDAO entitySelection;
    /**
     * True after a reset until a visibility pick or a non-empty module or uploader pick clears it.
     * Save sends its negation as the user-applied flag.
     */
    boolean isResetApplied = false;

    /**
     * Option-set response. Until it arrives, RespectiveLoadDataName returns "" and
     * RespectiveLoadDataObject returns null, so the visibility and module pickers do not open.
     */
    ProjectPreLoadResultDAO datafilled;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    InputMethodManager imm = null;
    /**
     * Receives bottom-sheet results on the main thread. It is created after the ViewHolder's
     * listeners, but they read it only when tapped, so it is set by then.
     */
    Handler mHandler;
     /**
      * Users who have access to the project, used to list uploaders and to turn uploader ids into
      * names.
      */
     ProjectsUserAccessResponseListDAO userDataFilled;
    /**
     * Packs both objects into the arguments Bundle under their own BUNDLE_KEYs, so they survive
     * fragment re-creation and are read back in onCreate.
     */
    public static  FilterAttachmentsListingFragment newInstance(AllInOnAttachmentsPostDAO filter, AttachmentAllInOnePostInputDAO entitySelection) {
        FilterAttachmentsListingFragment fragment = new FilterAttachmentsListingFragment();
        Bundle args = new Bundle();
        args.putSerializable(AllInOnAttachmentsPostDAO.BUNDLE_KEY, filter);
        args.putSerializable(AttachmentAllInOnePostInputDAO.BUNDLE_KEY, entitySelection);
        fragment.setArguments(args);
        return fragment;
    }

    public FilterAttachmentsListingFragment() {
        // Required empty public constructor
    }

    /**
     * Holds the in-flight users request started by GetProjectAccessUsers.
     */
    Call<ProjectsUserAccessResponseListDAO> call_users = null;

    /**
     * Only restores the two arguments. With no arguments both fields stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        if (getArguments() != null) {
            filter = (AllInOnAttachmentsPostDAO) getArguments().getSerializable(AllInOnAttachmentsPostDAO.BUNDLE_KEY);
             entitySelection = (AttachmentAllInOnePostInputDAO) getArguments().getSerializable(AttachmentAllInOnePostInputDAO.BUNDLE_KEY);
        }
    }

    /**
     * The order matters here: the ViewHolder must exist before SetUpToolbar, AddFormatListing
     * (whose StartLoader uses holder.progressbar) and UpdateViewAccordingly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ex) {

        }
        v_globale = inflater.inflate(R.layout.fragment_filter_all_attachments, container, false);
        // Finds the views and wires the three picker listeners. It also sets imm as a side effect.
        holder = new ViewHolder(v_globale);
        // Applies the theme only when one has been stored. A value of 0 or less leaves the
        // activity theme as it is.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        if (entitySelection != null) {
            entitySelection.isCanPrivateAttachment();
        }

        SetUpToolbar();
        // Of the positional arguments, only "VisibilityMode" and "Modules" are non-empty. These
        // are the formType keys that RespectiveLoadDataObject and RespectiveLoadDataName later
        // look up in the response.
        AddFormatListing(ProjectApplication.getInstance().GetCreatePostDataPost("","","","","","","","","","","","","","","","","","","VisibilityMode","Modules","","","","","","","",""));
        // The entity id is used as both the entity and the project id of the users request.
        GetProjectAccessUsers("",entitySelection.getEntityId());
        // Reset: replaces the filter with the one built from entitySelection and marks the reset,
        // so a following Save sends it with the user-applied flag false.
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                    if (filter != null) {
                        isResetApplied = true;
                        filter =  ProjectApplication.getInstance().GetAllAttachmentFilter(entitySelection);
                        UpdateViewAccordingly();
                    }
            }
        });


        // Posts the filter on the default EventBus and closes the host activity. The user-applied
        // flag is false only if the last change was a reset.
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isResetApplied==true)
                {
                    filter.setUserFilterApplied(false);
                }
                else {
                    filter.setUserFilterApplied(true);
                }
                EventMessage eventMessage = new EventMessage();
                eventMessage.setAttachment_filter(filter);
                EventBus.getDefault().post(eventMessage);
                getActivity().finish();
            }
        });
        // First render. Names resolve to "" or the "all" text here, because the two requests have
        // not returned yet.
        UpdateViewAccordingly();

        mHandler = new Handler(Looper.getMainLooper() ) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    // A single-choice visibility result arrives as a SelectionDAO. Any other
                    // payload makes this cast throw, and the empty catch swallows it so the list
                    // branch below still runs.
                    SelectionDAO selection = (SelectionDAO) inputMessage.obj;
                    if (selection != null) {
                         filter.getFilterObject().setVisibility(selection.getId());
                        isResetApplied = false;
                        UpdateViewAccordingly();


                    }
                }
                catch (Exception e ){

                }

                // Return code 6 carries the selected modules, 8 the selected uploaders
                try {
                    // For a SelectionDAO message this cast throws instead and is swallowed, so
                    // each message is handled by exactly one of the two blocks.
                    ListOfSelectionDAO selection = (ListOfSelectionDAO) inputMessage.obj;
                    if (selection != null) {
                        if (selection.getReturn_code() == 6)
                        {
                            if (selection!=null && selection.getList() != null && selection.getList().size() > 0) {
                                filter.getFilterObject().getModule().clear();
                                for (SelectionDAO selectionDAO : selection.getList()) {
                                    filter.getFilterObject().getModule().add(selectionDAO.getId());
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();
                            }
                            else  if (selection!=null && selection.getList() != null && selection.getList().size() ==0) {
                                // An empty selection clears the list, so the field shows "all". It
                                // leaves isResetApplied unchanged.
                                filter.getFilterObject().getModule().clear();
                                UpdateViewAccordingly();
                            }
                        }
                        else if (selection.getReturn_code() == 8)
                        {
                            if (selection!=null && selection.getList() != null && selection.getList().size() > 0) {
                                filter.getFilterObject().getUploadedBy().clear();
                                for (SelectionDAO selectionDAO : selection.getList()) {
                                    filter.getFilterObject().getUploadedBy().add(selectionDAO.getId());
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();
                            }
                            else  if (selection!=null && selection.getList() != null && selection.getList().size() ==0) {
                                filter.getFilterObject().getUploadedBy().clear();
                                UpdateViewAccordingly();
                            }
                        }
                    }
                }
                catch (Exception e ){

                }
            }
        };
        return v_globale;
    }


    /**
     * Re-renders the three fields from the current filter and the lookup data loaded so far. It is
     * safe to call repeatedly and is called after every change and after each response.
     */
    private void UpdateViewAccordingly() {

        // Shows "" if the visibility id has no match in the VisibilityMode options or they are not
        // loaded.
        holder.Statuses.setText(RespectiveLoadDataName("VisibilityMode",filter.getFilterObject().getVisibility()));
        String dispNames = "";
        if (filter.getFilterObject().getModule() != null && filter.getFilterObject().getModule().size() > 0)
        {
            dispNames = "";
            // Joins names with commas. For ids [3,5] named "Design" and "QA" this gives
            // "Design,QA". An id with no name adds nothing, so [9,5] with 9 unknown gives "QA"
            // with no leading comma.
            for (Integer Id : filter.getFilterObject().getModule())
            {
                if (dispNames.length() == 0)
                {
                    dispNames = RespectiveLoadDataName("Modules",Id);

                }
                else {
                    dispNames = dispNames + "," + RespectiveLoadDataName("Modules",Id);
                }
            }
            holder.Sprints.setText(dispNames);
        }
        else
        {
            // An empty or null module list means no restriction and shows the "all" string.
            holder.Sprints.setText(bContext.getString(R.string.all));
        }

        if (filter.getFilterObject().getUploadedBy() != null && filter.getFilterObject().getUploadedBy().size() > 0)
        {
            dispNames = "";
            // Uses the same joining rule with user names. Before the users response arrives every
            // name is "", so the field can show an empty text rather than "all".
            for (int Id : filter.getFilterObject().getUploadedBy())
            {
                if (dispNames.length() == 0)
                {
                    dispNames = GetOwnersName(Id);
                }
                else {
                    dispNames = dispNames + "," + GetOwnersName(Id);
                }
            }
            holder.CreatedBy.setText(dispNames);
        }
        else
        {
            holder.CreatedBy.setText(bContext.getString(R.string.all));
        }
    }



    /**
     * Applies the style only while the fragment is attached and has an activity, and stores the id
     * in ProjectConstants as well.
     */
    public void SetTheme(int ThemeId) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(ThemeId, true);
            ProjectConstants.ThemeId = ThemeId;
        }

    }
    /**
     * Sets the title, the back arrow and a reset button. The back arrow returns a result only
     * after a reset.
     */
    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.filter));
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar");
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a reset, Back posts the reset filter with the flag false. Otherwise it
                // closes without posting, so picks made since opening are dropped.
                if(isResetApplied==true)
                {
                        filter.setUserFilterApplied(false);
                    EventMessage eventMessage = new EventMessage();
                    eventMessage.setAttachment_filter(filter);
                    EventBus.getDefault().post(eventMessage);
                    getActivity().finish();
                }
                else {
                    getActivity().finish();
                }
            }
        });
        // The reset button is hidden but keeps the same reset listener as cancel_btn.
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        holder.ibToolbarRight.setImageDrawable(bContext.getDrawable(R.drawable.ic_reset_filter));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (filter != null) {
                        isResetApplied = true;
                    filter =  ProjectApplication.getInstance().GetAllAttachmentFilter(entitySelection);
                        UpdateViewAccordingly();
                }

            }
        });

    }


    public void onDueDateSet(String dateString) {
    }


    /**
     * Looks up the form's views and opens a picker when a field is tapped. Each picker is
     * pre-checked from the current filter and sends its result to mHandler.
     */
    class ViewHolder {


        TextInputEditText Statuses;
        TextInputEditText Sprints;
        TextInputEditText CreatedBy;
        TextInputLayout Stages_Label;
        Button btnSave;
        Button cancel_btn;
        LinearLayout progressbar;


        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack;
        ImageButton ibToolbarRight;
        public ViewHolder(View v) {
            // Fills the fragment's imm field as a side effect of building the holder.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);




            Stages_Label = (TextInputLayout) v.findViewById(R.id.Stages_Label);
            btnSave = (Button) v.findViewById(R.id.btnSave);
            cancel_btn = (Button) v.findViewById(R.id.cancel_btn);
            progressbar = (LinearLayout) v.findViewById(R.id.progressbar);

            toolbar = (Toolbar) v.findViewById(R.id.toolbar);
            tvToolbarTitle = (TextView) v.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = (ImageButton) v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = (ImageButton) v.findViewById(R.id.ibToolbarRight);
            ibToolbarRight = (ImageButton) v.findViewById(R.id.ibToolbarRight);
            // For an "ar" language code the back arrow is turned 180 degrees so it points the
            // right-to-left way.
            boolean isRTL = ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar");
            if (isRTL) {
                ibToolbarBack.setRotation(180);
            }

            Statuses = (TextInputEditText) v.findViewById(R.id.Statuses);
            // Single-choice picker over the VisibilityMode options. It does nothing until the
            // options have loaded.
            Statuses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<SelectionDAO> selection = new ArrayList<SelectionDAO>();
                    List<LoadResultDAO> loadResultDAOS = RespectiveLoadDataObject("VisibilityMode");
                    if (loadResultDAOS!=null && loadResultDAOS.size() > 0) {
                        for (LoadResultDAO loadResultDAO : loadResultDAOS) {
                            SelectionDAO selectionDAO = new SelectionDAO();
                            selectionDAO.setId(loadResultDAO.getId());
                            selectionDAO.setName(loadResultDAO.getName());
                            // Marks the entry that matches the current visibility id so the radio
                            // list opens on it.
                            if (filter.getFilterObject().getVisibility() == loadResultDAO.getId()) {
                                selectionDAO.setSelected(true);
                            }
                            selection.add(selectionDAO);
                        }
                        ListOfSelectionDAO initialselection = new ListOfSelectionDAO();
                        initialselection.setTitle(bContext.getString(R.string.visiblity_));
                        // Return code 2 is not checked by the handler. It applies any SelectionDAO
                        // it receives as the visibility.
                        initialselection.setReturn_code(2);
                        initialselection.setMultipleSelection(false);
                        initialselection.setList(selection);
                        ProjectSelectionFragmentBottomSheet
                                projectSelectionFragmentBottomSheet =new ProjectSelectionFragmentBottomSheet(bContext);
                        projectSelectionFragmentBottomSheet.SetHandler(mHandler, initialselection, "radio");
                        projectSelectionFragmentBottomSheet.show();
                    }
                }
            });
            CreatedBy = (TextInputEditText) v.findViewById(R.id.CreatedBy);
            CreatedBy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<SelectionDAO> selection = new ArrayList<SelectionDAO>();
                    // GetOwners never returns null. It is empty until the users response arrives,
                    // and then the tap does nothing.
                    List<LoadResultDAO> loadResultDAOS = GetOwners();
                    if (loadResultDAOS!=null && loadResultDAOS.size() > 0) {
                        for (LoadResultDAO loadResultDAO : loadResultDAOS) {
                            SelectionDAO selectionDAO = new SelectionDAO();
                            selectionDAO.setId(loadResultDAO.getId());
                            selectionDAO.setName(loadResultDAO.getName());
                            if (filter.getFilterObject().getUploadedBy().contains(loadResultDAO.getId())) {
                                selectionDAO.setSelected(true);
                            }
                            selection.add(selectionDAO);
                        }
                        ListOfSelectionDAO initialselection = new ListOfSelectionDAO();
                        initialselection.setTitle(bContext.getString(R.string.uploaded_by_));
                        // Return code 8 tells the handler to replace getUploadedBy with the
                        // checked user ids.
                        initialselection.setReturn_code(8);
                        initialselection.setMultipleSelection(true);
                        initialselection.setList(selection);
                        ProjectSelectionFragmentBottomSheet
                                projectSelectionFragmentBottomSheet =new ProjectSelectionFragmentBottomSheet(bContext);
                        projectSelectionFragmentBottomSheet.SetHandler(mHandler, initialselection, "checkbox");
                        projectSelectionFragmentBottomSheet.show();
                    }
                }
            });
            Sprints = (TextInputEditText) v.findViewById(R.id.Sprints);
            Sprints.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    List<SelectionDAO> selection = new ArrayList<SelectionDAO>();
                    // Multi-choice picker over the Modules option group. Its return code 6 makes
                    // the handler replace getModule.
                    List<LoadResultDAO> loadResultDAOS = RespectiveLoadDataObject("Modules");
                    if (loadResultDAOS!=null && loadResultDAOS.size() > 0) {
                        for (LoadResultDAO loadResultDAO : loadResultDAOS) {
                            SelectionDAO selectionDAO = new SelectionDAO();
                            selectionDAO.setId(loadResultDAO.getId());
                            selectionDAO.setName(loadResultDAO.getName());
                            if (filter.getFilterObject().getModule().contains(loadResultDAO.getId())) {
                                selectionDAO.setSelected(true);
                            }
                            selection.add(selectionDAO);
                        }
                        ListOfSelectionDAO initialselection = new ListOfSelectionDAO();
                        initialselection.setTitle(bContext.getString(R.string.module_filter_));
                        initialselection.setReturn_code(6);
                        initialselection.setMultipleSelection(true);
                        initialselection.setList(selection);
                        ProjectSelectionFragmentBottomSheet
                                projectSelectionFragmentBottomSheet =new ProjectSelectionFragmentBottomSheet(bContext);
                        projectSelectionFragmentBottomSheet.SetHandler(mHandler, initialselection, "checkbox");
                        projectSelectionFragmentBottomSheet.show();
                    }
                }
            });
        }
    }

    /**
     * Shows the progress bar and fetches the option sets asynchronously. Every outcome hides it
     * again: success, HTTP error, network failure or an exception while building the call.
     */
    public void AddFormatListing(LoadCreateProjectPostDAO Post) {
        StartLoader();
        try {
            ProjectAPI service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

             Call<ProjectPreLoadResultDAO> userto_Call = service.GetAllOptionSetsForAForm(Post);
            userto_Call.enqueue(new Callback<ProjectPreLoadResultDAO>() {

                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {
                    StopLoader();
                    // A non-2xx response keeps the earlier datafilled, so the pickers stay
                    // unopenable if nothing has loaded before.
                    if (response.isSuccessful()) {
                        datafilled = response.body();
                        UpdateViewAccordingly();


                    }
                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }

    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }






    /**
     * Returns the option list of the first group whose formType equals the key. It returns null
     * when data is missing or no group matches; callers check for both null and empty.
     */
    private List<LoadResultDAO> RespectiveLoadDataObject(String Module) {
        List<LoadResultDAO> loadResultDAO = null;
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {
                if (preLoadResultDAO.getFormType().equals(Module))
                {
                    return preLoadResultDAO.getResult();
                }
            }
        }
        return loadResultDAO;
    }

    /**
     * Maps a display name back to its id, ignoring case and surrounding spaces. It returns 0 when
     * nothing matches.
     */
    private int RespectiveLoadDataID(String Module, String Name) {
        int ID = 0;
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {
                if (preLoadResultDAO.getFormType().equals(Module))
                {
                    if(preLoadResultDAO.getResult()!=null && preLoadResultDAO.getResult().size()>0) {
                        for (LoadResultDAO loadResultDAO : preLoadResultDAO.getResult()) {
                            // For example, a stored name "Public " matches the argument " public".
                            if (loadResultDAO.getName().toLowerCase().trim().equals(Name.toLowerCase().trim())) {
                                ID = loadResultDAO.getId();
                                // The break leaves only the inner loop, so a later group with the
                                // same formType and a matching name overwrites ID.
                                break;
                            }
                        }
                    }
                }
            }
        }
        return ID;
    }

    /**
     * Reverse lookup from id to display name within one formType. It returns "" when data is
     * missing or the id is not found. As above, a later group with the same formType can override
     * an earlier match.
     */
    private String RespectiveLoadDataName(String Module, int Id) {
        String ID = "";
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {
                if (preLoadResultDAO.getFormType().equals(Module))
                {
                    if(preLoadResultDAO.getResult()!=null && preLoadResultDAO.getResult().size()>0) {
                        for (LoadResultDAO loadResultDAO : preLoadResultDAO.getResult()) {
                            if (loadResultDAO.getId()==Id) {
                                ID = loadResultDAO.getName();
                                break;
                            }
                        }
                    }
                }
            }
        }
        return ID;
    }

    /**
     * Loads the users shared with the project. Failures and exceptions are ignored, which leaves
     * userDataFilled as it was.
     */
    public void GetProjectAccessUsers(String Search, int entityId)
    {
        try {
            ProjectAPI service = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            // This local shadows the fragment's filter field and is only the request body.
            AttachmentsPostDAO filter = new AttachmentsPostDAO();
            filter.setEntityId(entityId);
            filter.setProjectId(entityId);
            filter.setModule("project");
            filter.setPageNo(0);
            // Asks for page 0 with a page size of 100, so owner names can only come from the users
            // this single page returns.
            filter.setPageSize(100);
            filter.setVisibilityMode(1);
            filter.setSearch(Search);
            call_users = service.GetUsersSharedWithProject(filter);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {

                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {

                    // Stores the response only when its body and result list are present, so later
                    // lookups can rely on getResult not being null.
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {
                        userDataFilled = response.body();
                        UpdateViewAccordingly();
                    }
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * Turns each access user into an id and "First Last" pair for the uploader picker.
     */
    private List<LoadResultDAO> GetOwners() {
        List<LoadResultDAO> loadResultDAO = null;
        loadResultDAO = new ArrayList<>();
        if (userDataFilled != null && userDataFilled.getResult() != null &&userDataFilled.getResult().size() > 0) {
            for (ProjectAccessUserDAO projectAccessUserDAO : userDataFilled.getResult()) {
                LoadResultDAO loadResultDAO1 = new LoadResultDAO();
                loadResultDAO1.setId(projectAccessUserDAO.getUserId());
                loadResultDAO1.setName(projectAccessUserDAO.getUserFirstName() + " " + projectAccessUserDAO.getUserLastName());
                loadResultDAO.add(loadResultDAO1);
            }
        }
        return loadResultDAO;
    }

    /**
     * Returns the full name of the first user with this id, skipping null entries. It returns ""
     * when there is no match or the users have not loaded.
     */
    private String GetOwnersName(int UserId) {
        String Name = "";
        if (userDataFilled != null && userDataFilled.getResult() != null && userDataFilled.getResult().size() > 0) {
            for (ProjectAccessUserDAO projectAccessUserDAO : userDataFilled.getResult()) {
                if (projectAccessUserDAO!=null && projectAccessUserDAO.getUserId()==UserId)
                {
                    Name = projectAccessUserDAO.getUserFirstName() + " " + projectAccessUserDAO.getUserLastName();
                    return Name;
                }
            }
        }
        return Name;
    }
}
