/*
 * Shows a filter screen for tracker listings with six fields (relates to, status, responsible,
 * impact, sprints, quality), each displaying the names of the chosen ids or the "all" string.
 * onCreateView requests the option sets from the server, and when the response arrives
 * UpdateViewAccordingly rebuilds every field's text from the shared filter object. Tapping a field
 * opens a multi-select bottom sheet that reports back through mHandler with a return code naming
 * the field, and that code decides which list in the filter is replaced. Save, and back after a
 * reset, post the filter on the EventBus and finish the hosting activity. The reset actions swap
 * in a fresh filter from the application instead of clearing the current one.
 */
package com.lormetra.exceedersprojectslib.projectfragments.trackers;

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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.InputTrackerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.trackers.ProjectTrackersFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectSprintFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ResponseSprintListingDAO;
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
 * The expected order is newInstance, then onCreate to read the arguments, then onCreateView to
 * build the views, the handler and the first render. Every click handler and callback depends on
 * the state that onCreateView leaves behind.
 */
public class FilterTrackersListingFragment extends Fragment {

    View v_globale = null;
    ViewHolder holder;
    Activity bContext;
    /**
     * The working filter. Sheet results change its lists in place, the reset actions replace the
     * whole object, and Save or back posts whichever instance is current at that moment.
     */
    ProjectTrackersFilterPostDAO filter;
    /**
     * Set to true by either reset action and cleared only by a non-empty sheet selection. It picks
     * the userFilterApplied flag on Save, and decides whether back posts the filter at all.
     */
    boolean isResetApplied = false;
    /**
     * The option sets returned by the preload request. It stays null until a successful response
     * arrives, so until then the name lookups return "" and the option lookups return null.
     */
    ProjectPreLoadResultDAO datafilled;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    Call<ResponseSprintListingDAO> sprint_call = null;
    InputTrackerPostDAO entitySelection;
    /**
     * Runs on the main looper, so sheet results update the filter and the views on the UI thread.
     * It is created after the first UpdateViewAccordingly and is handed to each bottom sheet when
     * that sheet opens.
     */
    Handler mHandler;
    ProjectsUserAccessResponseListDAO userDataFilled;
    InputMethodManager imm = null;

    /**
     * Builds the fragment with the starting filter and the tracker entity stored as Serializable
     * arguments. onCreate reads them back under the same BUNDLE_KEYs.
     */
    public static FilterTrackersListingFragment newInstance(ProjectTrackersFilterPostDAO param1, InputTrackerPostDAO entitySelection) {
        FilterTrackersListingFragment fragment = new FilterTrackersListingFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ProjectTrackersFilterPostDAO.BUNDLE_KEY, param1);
        bundle.putSerializable(InputTrackerPostDAO.BUNDLE_KEY, entitySelection);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // UpdateViewAccordingly and the sheet click handlers dereference filter and its filter
            // object directly, so a non-null filter with non-null lists is expected under this
            // key.
            filter = (ProjectTrackersFilterPostDAO) getArguments().getSerializable(ProjectTrackersFilterPostDAO.BUNDLE_KEY);
            // Callers must also put an InputTrackerPostDAO under its own key, as newInstance does.
            // onCreateView and the reset actions read entitySelection without a null check.
            entitySelection = (InputTrackerPostDAO) getArguments().getSerializable(InputTrackerPostDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // bContext is only set while the fragment is attached. The getString and getDrawable
            // calls in the toolbar setup and in UpdateViewAccordingly go through it.
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception e) {
        }

        // The last argument is false because the fragment manager attaches the returned view to
        // the container itself.
        v_globale = inflater.inflate(R.layout.fragment_filter_trackers, container, false);
        // The holder must exist before SetUpToolbar, AddFormatListing (which shows the loader) and
        // UpdateViewAccordingly, because all of them reach the views through it. Its constructor
        // also calls getActivity, so the fragment must be attached at this point.
        holder = new ViewHolder(v_globale);
        // A ThemeId of 0 or below leaves the activity theme untouched. Any positive value is
        // applied as a style overlay.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        SetUpToolbar();
        // The five "Tracker..." names are passed at fixed positions of the post-data builder. They
        // are the form types later looked up in datafilled, one per field, apart from sprints. The
        // request is asynchronous, so the render below runs before the options exist.
        AddFormatListing(ProjectApplication.getInstance().GetCreatePostDataPost("",
                "", "",
                "",
                "", "", "",
                "", "",
                "", "", "", "",
                "TrackerModules", "TrackerImpact", "TrackerResponsible", "TrackerQuality", "TrackerStatus", "", "",
                "", "", "", "",
                "", "", "", ""));
        if (entitySelection.getEntityType().equals("project")) {
            holder.requirements_Label.setVisibility(View.VISIBLE);
        } else {
            holder.requirements_Label.setVisibility(View.VISIBLE);
        }
        // Replaces the filter with a fresh one from the application, scoped to the "project"
        // module and the entity's project id, then re-renders. It does not close the screen, so
        // Save or back still decides whether the result is posted.
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When there is no filter this button does nothing. The second null check covers
                // the application returning null, in which case filter is left null.
                if (filter != null) {
                    isResetApplied = true;
                    filter = ProjectApplication.getInstance().GetProjectTrackersPost();
                    if (filter != null) {
                        filter.setModule("project");
                        filter.setEntityId(entitySelection.getProjectId());
                    }
                    UpdateViewAccordingly();

                }
            }
        });
        // Posts the current filter through the EventBus and then finishes the activity. Whatever
        // subscriber receives the EventMessage gets the same filter instance this fragment was
        // editing.
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After a reset with no later non-empty selection, the posted filter carries
                // userFilterApplied false. Otherwise it carries true, even when nothing was
                // changed.
                if (isResetApplied) {
                    filter.setUserFilterApplied(false);
                } else {
                    filter.setUserFilterApplied(true);
                }

                EventMessage eventMessage = new EventMessage();
                eventMessage.setTracker_fitler(filter);
                EventBus.getDefault().post(eventMessage);
                getActivity().finish();
            }
        });
        // The first render happens before the preload response arrives. Empty lists already show
        // "all", while ids that were already chosen resolve to "" until the options arrive and
        // UpdateViewAccordingly runs again.
        UpdateViewAccordingly();
        // Each bottom sheet delivers its result as a ListOfSelectionDAO in msg.obj, and the return
        // code tells which filter list it belongs to: 5 relates to, 2 status, 3 quality, 6 sprint,
        // 7 impact, 9 responsible. These codes must match the ones set in the ViewHolder click
        // handlers. Any other code is ignored.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    ListOfSelectionDAO listOfSelectionDAO = (ListOfSelectionDAO) msg.obj;
                    if (listOfSelectionDAO != null) {
                        if (listOfSelectionDAO.getReturn_code() == 5) {
                            if (listOfSelectionDAO != null && listOfSelectionDAO.getList() != null && listOfSelectionDAO.getList().size() > 0) {
                                // Clearing first makes the sheet's list replace the previous
                                // selection rather than add to it. For example, a stored [3, 8]
                                // followed by a chosen list of [8, 12] leaves [8, 12].
                                filter.getFilterObject().getRelatesToFilter().clear();
                                for (SelectionDAO selectionDAO : listOfSelectionDAO.getList()) {
                                    filter.getFilterObject().getRelatesToFilter().add(selectionDAO.getId());
                                }
                                // A non-empty choice ends the reset state, so a later Save posts
                                // userFilterApplied true and back no longer posts anything.
                                isResetApplied = false;
                                UpdateViewAccordingly();

                            } else  if (listOfSelectionDAO != null && listOfSelectionDAO.getList() != null && listOfSelectionDAO.getList().size() == 0) {
                                filter.getFilterObject().getRelatesToFilter().clear();
                                UpdateViewAccordingly();
                            }
                        } else if (listOfSelectionDAO.getReturn_code() == 2) {
                            if (listOfSelectionDAO != null && listOfSelectionDAO.getList() != null && listOfSelectionDAO.getList().size() > 0) {
                                filter.getFilterObject().getStatusFilter().clear();
                                for (SelectionDAO selectionDAO : listOfSelectionDAO.getList()) {
                                    filter.getFilterObject().getStatusFilter().add(selectionDAO.getId());
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();
                            } else  if (listOfSelectionDAO != null && listOfSelectionDAO.getList() != null && listOfSelectionDAO.getList().size() == 0) {
                                filter.getFilterObject().getStatusFilter().clear();
                                UpdateViewAccordingly();
                            }
                        } else if (listOfSelectionDAO.getReturn_code() == 3) {
                            if (listOfSelectionDAO != null && listOfSelectionDAO.getList() != null && listOfSelectionDAO.getList().size() > 0) {
                                filter.getFilterObject().getQualityFilter().clear();
                                for (SelectionDAO selectionDAO : listOfSelectionDAO.getList()) {
                                    filter.getFilterObject().getQualityFilter().add(selectionDAO.getId());
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();
                            } else  if (listOfSelectionDAO != null && listOfSelectionDAO.getList() != null && listOfSelectionDAO.getList().size() == 0) {
                                filter.getFilterObject().getQualityFilter().clear();
                                UpdateViewAccordingly();
                            }
                        }
                        else if (listOfSelectionDAO.getReturn_code() == 6) {
                            if (listOfSelectionDAO != null && listOfSelectionDAO.getList() != null && listOfSelectionDAO.getList().size() > 0) {
                                filter.getFilterObject().getSprintFilter().clear();
                                for (SelectionDAO selectionDAO : listOfSelectionDAO.getList()) {
                                    filter.getFilterObject().getSprintFilter().add(selectionDAO.getId());
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();
                            } else  if (listOfSelectionDAO != null && listOfSelectionDAO.getList() != null && listOfSelectionDAO.getList().size() == 0) {
                                filter.getFilterObject().getSprintFilter().clear();
                                UpdateViewAccordingly();
                            }
                        } else if (listOfSelectionDAO.getReturn_code() == 7) {
                            if (listOfSelectionDAO != null && listOfSelectionDAO.getList() != null && listOfSelectionDAO.getList().size() > 0) {
                                filter.getFilterObject().getImpactFilter().clear();
                                for (SelectionDAO selectionDAO : listOfSelectionDAO.getList()) {
                                    filter.getFilterObject().getImpactFilter().add(selectionDAO.getId());
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();
                            } else  if (listOfSelectionDAO != null && listOfSelectionDAO.getList() != null && listOfSelectionDAO.getList().size() == 0) {
                                filter.getFilterObject().getImpactFilter().clear();
                                UpdateViewAccordingly();
                            }
                        } else if (listOfSelectionDAO.getReturn_code() == 9) {
                            if (listOfSelectionDAO != null && listOfSelectionDAO.getList() != null && listOfSelectionDAO.getList().size() > 0) {
                                filter.getFilterObject().getResponsibleFilter().clear();
                                for (SelectionDAO selectionDAO : listOfSelectionDAO.getList()) {
                                    filter.getFilterObject().getResponsibleFilter().add(selectionDAO.getId());
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();
                            } else  if (listOfSelectionDAO != null && listOfSelectionDAO.getList() != null && listOfSelectionDAO.getList().size() == 0) {
                                filter.getFilterObject().getResponsibleFilter().clear();
                                UpdateViewAccordingly();
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        };


        return v_globale;
    }

    /**
     * Rewrites the text of all six fields from the current filter. Each non-empty id list becomes
     * a comma-joined string of names looked up in datafilled under that field's form type, and a
     * null or empty list shows the "all" string.
     */
    private void UpdateViewAccordingly() {
        // The sprint label is hidden on every refresh, while the Sprints text below is still
        // filled in.
        holder.Sprint_Label.setVisibility(View.GONE);
        if (filter.getFilterObject().getRelatesToFilter() != null && filter.getFilterObject().getRelatesToFilter().size() > 0) {

            String names = "";
            for (Integer projectSelectionDAO : filter.getFilterObject().getRelatesToFilter()) {
                // The separator is only added once names is non-empty, so ids without a name
                // collapse. For example, ids [4, 9, 7] where only 4 has no name give "" then
                // "Name9" then "Name9,Name7". If instead 9 has no name, the result is
                // "Name4,,Name7".
                if (names.length() == 0) {
                    names = RespectiveLoadDataName("TrackerModules", projectSelectionDAO);
                } else {
                    names = names + "," + RespectiveLoadDataName("TrackerModules", projectSelectionDAO);
                }
            }
            holder.relatesTo.setText(names);
        } else {
            holder.relatesTo.setText(bContext.getString(R.string.all));
        }
        if (filter.getFilterObject().getResponsibleFilter() != null && filter.getFilterObject().getResponsibleFilter().size() > 0) {

            String names = "";
            for (Integer projectSelectionDAO : filter.getFilterObject().getResponsibleFilter()) {
                if (names.length() == 0) {
                    names = RespectiveLoadDataName("TrackerResponsible", projectSelectionDAO);
                } else {
                    names = names + "," + RespectiveLoadDataName("TrackerResponsible", projectSelectionDAO);
                }
            }
            holder.Assignee.setText(names);
        } else {
            holder.Assignee.setText(bContext.getString(R.string.all));
        }
        if (filter.getFilterObject().getStatusFilter() != null && filter.getFilterObject().getStatusFilter().size() > 0) {

            String names = "";
            for (Integer projectSelectionDAO : filter.getFilterObject().getStatusFilter()) {
                if (names.length() == 0) {
                    names = RespectiveLoadDataName("TrackerStatus", projectSelectionDAO);
                } else {
                    names = names + "," + RespectiveLoadDataName("TrackerStatus", projectSelectionDAO);
                }
            }
            holder.Statuses.setText(names);
        } else {
            holder.Statuses.setText(bContext.getString(R.string.all));
        }

        // Names are resolved under the "Sprints" form type. That group exists only if the preload
        // response contains it or GetProjectSprintList has appended it; otherwise the sprint ids
        // render as empty names.
        if (filter.getFilterObject().getSprintFilter() != null && filter.getFilterObject().getSprintFilter().size() > 0) {

            String names = "";
            for (Integer projectSelectionDAO : filter.getFilterObject().getSprintFilter()) {
                if (names.length() == 0) {
                    names = RespectiveLoadDataName("Sprints", projectSelectionDAO);
                } else {
                    names = names + "," + RespectiveLoadDataName("Sprints", projectSelectionDAO);
                }
            }
            holder.Sprints.setText(names);
        } else {
            holder.Sprints.setText(bContext.getString(R.string.all));
        }
        if (filter.getFilterObject().getImpactFilter() != null && filter.getFilterObject().getImpactFilter().size() > 0) {

            String names = "";
            for (Integer projectSelectionDAO : filter.getFilterObject().getImpactFilter()) {
                if (names.length() == 0) {
                    names = RespectiveLoadDataName("TrackerImpact", projectSelectionDAO);
                } else {
                    names = names + "," + RespectiveLoadDataName("TrackerImpact", projectSelectionDAO);
                }
            }
            holder.Priority.setText(names);
        } else {
            holder.Priority.setText(bContext.getString(R.string.all));
        }
        if (filter.getFilterObject().getQualityFilter() != null && filter.getFilterObject().getQualityFilter().size() > 0) {

            String names = "";
            for (Integer projectSelectionDAO : filter.getFilterObject().getQualityFilter()) {
                if (names.length() == 0) {
                    names = RespectiveLoadDataName("TrackerQuality", projectSelectionDAO);
                } else {
                    names = names + "," + RespectiveLoadDataName("TrackerQuality", projectSelectionDAO);
                }
            }
            holder.Types.setText(names);
        } else {
            holder.Types.setText(bContext.getString(R.string.all));
        }
    }

    /**
     * Applies the style only while the fragment is added and bContext is set. Otherwise the call
     * does nothing and the stored ThemeId stays as it was.
     */
    public void SetTheme(int themeid) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(themeid, true);
            // ThemeId is static, so later screens that check ThemeId > 0 apply the same theme.
            ProjectConstants.ThemeId = themeid;
        }
    }

    /**
     * Shows the toolbar with the filter title and the back arrow, and wires back so that it posts
     * the filter only after a reset. It also prepares the reset button on the right, which is kept
     * invisible.
     */
    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.filter));
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        // For the "ar" language code the back arrow is rotated 180 degrees so that it points the
        // other way in the right-to-left layout.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation(180);
        }
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back after a reset posts the fresh filter with userFilterApplied false before
                // finishing, so the listing receives the reset.
                if (isResetApplied) {
                    filter.setUserFilterApplied(false);
                    EventMessage eventMessage = new EventMessage();
                    eventMessage.setTracker_fitler(filter);
                    EventBus.getDefault().post(eventMessage);
                    getActivity().finish();
                } else {
                    // Without a reset, back finishes without posting. Selections made in the
                    // sheets reach the listing only through Save.
                    getActivity().finish();
                }
            }
        });
        // INVISIBLE keeps the button's space in the toolbar layout but hides it, and an invisible
        // view receives no taps.
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        holder.ibToolbarRight.setImageDrawable(bContext.getDrawable(R.drawable.ic_reset_filter));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filter != null) {
                    isResetApplied = true;
                    filter = ProjectApplication.getInstance().GetProjectTrackersPost();
                    if (filter != null) {
                        // This reset scopes the fresh filter by the entity's own type and id,
                        // whereas the cancel button always uses "project" and the project id.
                        filter.setModule(entitySelection.getEntityType());
                        filter.setEntityId(entitySelection.getEntityId());
                    }
                    UpdateViewAccordingly();

                }
            }
        });
    }

    /**
     * Shows the loader, enqueues the option-set request and, on a successful response, stores the
     * body in datafilled and re-renders. A non-successful response or a failure only hides the
     * loader and leaves datafilled as it was. A synchronous exception while building the call is
     * caught and also just hides the loader.
     */
    public void AddFormatListing(LoadCreateProjectPostDAO postDAO) {
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).GetAllOptionSetsForAForm(postDAO).enqueue(new Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {
                    StopLoader();
                    // The body is stored even when it is null. In that case the lookups behave as
                    // if nothing had loaded yet.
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

    /**
     * The progress bar is a LinearLayout in the layout that is toggled between VISIBLE and GONE.
     */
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
     * Binds the form views and gives each of the six fields a click handler. The handler turns
     * that field's loaded options into SelectionDAOs, marks those whose ids are already in the
     * filter, and opens a multi-select bottom sheet that answers through mHandler.
     */
    class ViewHolder {

        TextInputLayout Assign_Label, requirements_Label, Stages_Label, Platform_Label, Sprint_Label, Priority_Label;
        TextInputEditText Types, Priority, Sprints, Assignee, Statuses,relatesTo;
        LinearLayout progressbar;
        Button btnSave, cancel_btn;
        public Toolbar toolbar;
        public TextView tvToolbarTitle;
        public ImageButton ibToolbarBack;
        public ImageButton ibToolbarRight;

        public ViewHolder(View v) {
            // Requires an attached fragment, since getActivity is used here without a null check.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            requirements_Label = v.findViewById(R.id.requirements_Label);
            Stages_Label = v.findViewById(R.id.Stages_Label);
            Platform_Label = v.findViewById(R.id.Platform_Label);
            Sprint_Label = v.findViewById(R.id.Sprint_Label);
            Priority_Label = v.findViewById(R.id.Priority_Label);
            Assign_Label = v.findViewById(R.id.Assign_Label);
            btnSave = v.findViewById(R.id.btnSave);
            cancel_btn = v.findViewById(R.id.cancel_btn);
            progressbar = v.findViewById(R.id.progressbar);
            //toolbar
            toolbar = v.findViewById(R.id.toolbar);
            tvToolbarTitle = v.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = v.findViewById(R.id.ibToolbarRight);
            ibToolbarRight = v.findViewById(R.id.ibToolbarRight);


            relatesTo = v.findViewById(R.id.relatesTo);
            relatesTo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> selectionDAOList = new ArrayList<>();
                    // When the options have not loaded or this form type has none, datafills is
                    // null or empty, the tap does nothing and no sheet appears.
                    List<LoadResultDAO> datafills = RespectiveLoadDataObject("TrackerModules");
                    if (datafills != null && datafills.size() > 0) {
                        for (LoadResultDAO loadResultDAO : datafills) {
                            SelectionDAO selectionDAO = new SelectionDAO();
                            selectionDAO.setId(loadResultDAO.getId());
                            selectionDAO.setName(loadResultDAO.getName());
                            // Pre-checks the options already in the filter, so the sheet opens
                            // showing the current selection.
                            if (filter.getFilterObject().getRelatesToFilter()
                                    .contains(loadResultDAO.getId())) {
                                selectionDAO.setSelected(true);
                            }

                            selectionDAOList.add(selectionDAO);
                        }
                        ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
                        listOfSelectionDAO.setTitle(bContext.getString(R.string.relates_to));
                        // Code 5 routes this sheet's result to the relates-to list in mHandler.
                        listOfSelectionDAO.setReturn_code(5);
                        listOfSelectionDAO.setMultipleSelection(true);
                        listOfSelectionDAO.setList(selectionDAOList);
                        ProjectSelectionFragmentBottomSheet bottomsheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        // The sheet receives mHandler together with the prepared list and the
                        // "checkbox" mode, and sends its result back through that handler.
                        bottomsheet.SetHandler(mHandler, listOfSelectionDAO, "checkbox");
                        bottomsheet.show();
                    }

                }
            });

            Statuses = v.findViewById(R.id.Statuses);
            Statuses.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> selectionDAOList = new ArrayList<>();
                    List<LoadResultDAO> datafills = RespectiveLoadDataObject("TrackerStatus");
                    if (datafills != null && datafills.size() > 0) {
                        for (LoadResultDAO loadResultDAO : datafills) {
                            SelectionDAO selectionDAO = new SelectionDAO();
                            selectionDAO.setId(loadResultDAO.getId());
                            selectionDAO.setName(loadResultDAO.getName());
                            if (filter.getFilterObject().getStatusFilter()
                                    .contains(loadResultDAO.getId())) {
                                selectionDAO.setSelected(true);
                            }

                            selectionDAOList.add(selectionDAO);
                        }
                        ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
                        listOfSelectionDAO.setTitle(bContext.getString(R.string.status_));
                        // Code 2 routes this sheet's result to the status list in mHandler.
                        listOfSelectionDAO.setReturn_code(2);
                        listOfSelectionDAO.setMultipleSelection(true);
                        listOfSelectionDAO.setList(selectionDAOList);
                        ProjectSelectionFragmentBottomSheet bottomsheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        bottomsheet.SetHandler(mHandler, listOfSelectionDAO, "checkbox");
                        bottomsheet.show();
                    }

                }
            });
            Assignee = v.findViewById(R.id.Assignee);
            Assignee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> selectionDAOList = new ArrayList<>();
                    List<LoadResultDAO> datafills = RespectiveLoadDataObject("TrackerResponsible");
                    if (datafills != null && datafills.size() > 0) {
                        for (LoadResultDAO loadResultDAO : datafills) {
                            SelectionDAO selectionDAO = new SelectionDAO();
                            selectionDAO.setId(loadResultDAO.getId());
                            selectionDAO.setName(loadResultDAO.getName());
                            if (filter.getFilterObject().getResponsibleFilter()
                                    .contains(loadResultDAO.getId())) {
                                selectionDAO.setSelected(true);
                            }

                            selectionDAOList.add(selectionDAO);
                        }
                        ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
                        listOfSelectionDAO.setTitle(bContext.getString(R.string.responsible));
                        // Code 9 routes this sheet's result to the responsible list, which the
                        // Assignee field displays.
                        listOfSelectionDAO.setReturn_code(9);
                        listOfSelectionDAO.setMultipleSelection(true);
                        listOfSelectionDAO.setList(selectionDAOList);
                        ProjectSelectionFragmentBottomSheet bottomsheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        bottomsheet.SetHandler(mHandler, listOfSelectionDAO, "checkbox");
                        bottomsheet.show();
                    }

                }
            });
            Priority = v.findViewById(R.id.Priority);
            Priority.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> selectionDAOList = new ArrayList<>();
                    List<LoadResultDAO> datafills = RespectiveLoadDataObject("TrackerImpact");
                    if (datafills != null && datafills.size() > 0) {
                        for (LoadResultDAO loadResultDAO : datafills) {
                            SelectionDAO selectionDAO = new SelectionDAO();
                            selectionDAO.setId(loadResultDAO.getId());
                            selectionDAO.setName(loadResultDAO.getName());
                            if (filter.getFilterObject().getImpactFilter()
                                    .contains(loadResultDAO.getId())) {
                                selectionDAO.setSelected(true);
                            }
                            selectionDAOList.add(selectionDAO);
                        }
                        ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
                        listOfSelectionDAO.setTitle(bContext.getString(R.string.impact));
                        // Code 7 routes this sheet's result to the impact list, which the Priority
                        // field displays.
                        listOfSelectionDAO.setReturn_code(7);
                        listOfSelectionDAO.setMultipleSelection(true);
                        listOfSelectionDAO.setList(selectionDAOList);
                        ProjectSelectionFragmentBottomSheet bottomsheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        bottomsheet.SetHandler(mHandler, listOfSelectionDAO, "checkbox");
                        bottomsheet.show();
                    }

                }
            });
            Sprints = v.findViewById(R.id.Sprints);
            Sprints.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> selectionDAOList = new ArrayList<>();
                    // Sprint options exist only once a "Sprints" group is present in datafilled.
                    // Until then tapping this field does nothing.
                    List<LoadResultDAO> datafills = RespectiveLoadDataObject("Sprints");
                    if (datafills != null && datafills.size() > 0) {
                        for (LoadResultDAO loadResultDAO : datafills) {
                            SelectionDAO selectionDAO = new SelectionDAO();
                            selectionDAO.setId(loadResultDAO.getId());
                            selectionDAO.setName(loadResultDAO.getName());
                            if (filter.getFilterObject().getSprintFilter()
                                    .contains(loadResultDAO.getId())) {
                                selectionDAO.setSelected(true);
                            }

                            selectionDAOList.add(selectionDAO);
                        }
                        ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
                        listOfSelectionDAO.setTitle(bContext.getString(R.string.sprints));
                        // Code 6 routes this sheet's result to the sprint list in mHandler.
                        listOfSelectionDAO.setReturn_code(6);
                        listOfSelectionDAO.setMultipleSelection(true);
                        listOfSelectionDAO.setList(selectionDAOList);
                        ProjectSelectionFragmentBottomSheet bottomsheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        bottomsheet.SetHandler(mHandler, listOfSelectionDAO, "checkbox");
                        bottomsheet.show();
                    }

                }
            });
            Types = v.findViewById(R.id.Types);
            Types.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> selectionDAOList = new ArrayList<>();
                    List<LoadResultDAO> datafills = RespectiveLoadDataObject("TrackerQuality");
                    if (datafills != null && datafills.size() > 0) {
                        for (LoadResultDAO loadResultDAO : datafills) {
                            SelectionDAO selectionDAO = new SelectionDAO();
                            selectionDAO.setId(loadResultDAO.getId());
                            selectionDAO.setName(loadResultDAO.getName());
                            if (filter.getFilterObject().getQualityFilter()
                                    .contains(loadResultDAO.getId())) {
                                selectionDAO.setSelected(true);
                            }

                            selectionDAOList.add(selectionDAO);
                        }
                        ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
                        listOfSelectionDAO.setTitle(bContext.getString(R.string.quality));
                        // Code 3 routes this sheet's result to the quality list, which the Types
                        // field displays.
                        listOfSelectionDAO.setReturn_code(3);
                        listOfSelectionDAO.setMultipleSelection(true);
                        listOfSelectionDAO.setList(selectionDAOList);
                        ProjectSelectionFragmentBottomSheet bottomsheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        bottomsheet.SetHandler(mHandler, listOfSelectionDAO, "checkbox");
                        bottomsheet.show();
                    }

                }
            });
        }


    }

    /**
     * Returns the option list of the first group in datafilled whose form type equals type, or
     * null when nothing has loaded or no group matches. The list returned is the one held inside
     * datafilled itself, so callers see and share the loaded data.
     */
    private List<LoadResultDAO> RespectiveLoadDataObject(String type) {
        List<LoadResultDAO> datafills = null;
        //fetch data records
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO load : datafilled.getResult()) {
                if (load.getFormType().equals(type)) {
                    datafills = load.getResult();
                    break;
                }
            }
        }
        // requirements and scopes drop the first "RelatesTo" option
        if (type.equals("RelatesTo")) {
            // Only for the "RelatesTo" form type, and only when the entity is a requirement or a
            // scope, the first option is removed from the returned list before it is handed back.
            if (entitySelection != null && (entitySelection.getEntityType().equals("requirement") || entitySelection.getEntityType().equals("scope")) && datafills != null && datafills.size() > 0) {
                datafills.remove(0);
            }
        }

        return datafills;
    }

    private int RespectiveLoadDataID(String type, String sel) {
        int res = 0;
        //fetch data records
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO load : datafilled.getResult()) {
                if (load.getFormType().equals(type)) {
                    if (load.getResult() != null && load.getResult().size() > 0) {
                        for (LoadResultDAO loadResultDAO : load.getResult()) {
                            if (loadResultDAO.getName().toLowerCase().trim().equals(sel.toLowerCase().trim())) {
                                res = loadResultDAO.getId();
                                break;
                            }
                        }
                    }
                }
            }
        }

        return res;
    }

    /**
     * Returns the name of the option with id sel within the groups of the given form type, or ""
     * when nothing has loaded or no id matches. The break leaves only the inner loop, so if
     * several groups share the form type, a match in a later group overwrites an earlier one.
     */
    private String RespectiveLoadDataName(String type, int sel) {
        String res = "";
        //fetch data records
        if (datafilled != null && datafilled.getResult() != null && datafilled.getResult().size() > 0) {
            for (PreLoadResultDAO load : datafilled.getResult()) {
                if (load.getFormType().equals(type)) {
                    if (load.getResult() != null && load.getResult().size() > 0) {
                        for (LoadResultDAO loadResultDAO : load.getResult()) {
                            // The comparison is between two int values, so it matches numerically.
                            // For example, sel 7 finds the option whose getId() is 7.
                            if (loadResultDAO.getId() == (sel)) {
                                res = loadResultDAO.getName();
                                break;
                            }
                        }
                    }
                }
            }
        }

        return res;
    }

    /**
     * Requests the sprint list for the entity's project and appends it to datafilled as a
     * "Sprints" group of id and title pairs. This group is what the Sprints field and its name
     * lookup read.
     */
    public void GetProjectSprintList(boolean isReload) {
        ProjectSprintFilterPostDAO sprintFilterPostDAO = ProjectApplication.getInstance().GetProjectSprintPost();
        if (sprintFilterPostDAO != null) {
            // With a positive project id, the request is scoped to that project and its
            // sprint-status list is cleared. When the id is 0 or there is no entity, the default
            // project id is left as it was.
            if (entitySelection != null && entitySelection.getProjectId() > 0) {
                sprintFilterPostDAO.setProjectId(entitySelection.getProjectId());
                sprintFilterPostDAO.getFilterObject().getSprintStatus().clear();
            }
            sprintFilterPostDAO.setFilterApplied(true);
        }
        // A reload skips showing the loader, but both callbacks still hide it.
        if (!isReload) {
            StartLoader();
        }
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            sprint_call = retrofit.create(ProjectAPI.class).GetAllSprintsV2(sprintFilterPostDAO);
            sprint_call.enqueue(new Callback<ResponseSprintListingDAO>() {
                @Override
                public void onResponse(Call<ResponseSprintListingDAO> call, Response<ResponseSprintListingDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            // Passes the response body to ProjectsShared's ShowPrettyJson before
                            // anything else is done with it.
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            // Each sprint becomes a LoadResultDAO with the sprint id as its id and
                            // the title as its name. The group uses the "Sprints" form type, which
                            // is the same key the UI lookups use.
                            PreLoadResultDAO preLoadResultDAO = new PreLoadResultDAO();
                            preLoadResultDAO.setFormType("Sprints");
                            List<LoadResultDAO> loadResultDAOS = new ArrayList<>();
                            for (ProjectsSprintDAO projectsSprintDAO : response.body().getResult()) {
                                LoadResultDAO loadResultDAO = new LoadResultDAO();
                                loadResultDAO.setId(projectsSprintDAO.getSprintId());
                                loadResultDAO.setName(projectsSprintDAO.getTitle());
                                loadResultDAOS.add(loadResultDAO);
                            }
                            preLoadResultDAO.setResult(loadResultDAOS);
                            // The group is added, not replaced. After a second call datafilled
                            // holds two "Sprints" groups: RespectiveLoadDataObject returns the
                            // first, while RespectiveLoadDataName lets a match in the later one
                            // win.
                            datafilled.getResult().add(preLoadResultDAO);
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseSprintListingDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }

    public void onDueDateSet(String picked) {
    }
}
