/*
 * Shows a filter screen for sprint project plans, where the user picks projects, sprint statuses
 * and a signature state, and then sends the chosen filter to the rest of the app. The fragment
 * gets its filter object from its arguments. Each field opens a
 * ProjectSelectionFragmentBottomSheet that reports back through a main-thread Handler, and the
 * return code on each message (5, 6 or 4) picks which part of the filter changes.
 * UpdateViewAccordingly turns the filter back into comma-joined text after each change. Save or
 * back posts an EventMessage on the EventBus and finishes the host activity, while reset swaps in
 * a fresh filter from ProjectApplication.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects;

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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.AlertFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.AllProjectSprintProjectPlanFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Fragment whose whole state is the mutable filter field, which the selection callbacks, the reset
 * buttons and the save button all read or replace.
 */
public class AllProjectsFilterSprintProjectplanFragment extends Fragment {

    /**
     * Host activity, cached in onCreateView and used for strings, drawables and bottom sheets, so
     * it must be set before SetUpToolbar or any click handler runs.
     */
    Activity bContext;
    int year, month, day, mMinute, mHour;
    View v_globale = null;
    /**
     * Set by either reset button and cleared by a non-empty selection; save and back read it to
     * decide whether the posted filter counts as user-applied.
     */
    boolean isResetApplied = false;
    /**
     * Main-thread handler passed to every bottom sheet; it is created at the end of onCreateView,
     * which is before any field can be clicked.
     */
    Handler mHandler;
    ViewHolder holder;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    InputMethodManager imm = null;
    Calendar calendar;
    AlertFragmentDialog alertFragmentDialog = null;
    /**
     * Fixed option lists for the status and signature pickers, filled by GetAllLabels and
     * GetAllSignatures.
     */
    List<LoadResultDAO> states = new ArrayList<>();
    List<LoadResultDAO> signatures = new ArrayList<>();

    AllProjectSprintProjectPlanFilterPostDAO filter;
    boolean isBacklog = false;

    /**
     * Stores the filter in a Bundle under its BUNDLE_KEY so that onCreate can read it back from
     * the fragment arguments.
     */
    public static AllProjectsFilterSprintProjectplanFragment newInstance(AllProjectSprintProjectPlanFilterPostDAO filter) {
        AllProjectsFilterSprintProjectplanFragment fragment = new AllProjectsFilterSprintProjectplanFragment();
        Bundle args = new Bundle();
        args.putSerializable(AllProjectSprintProjectPlanFilterPostDAO.BUNDLE_KEY, filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The filter comes only from the arguments, so a fragment built without newInstance
            // keeps a null filter, and the view code below then dereferences it.
            filter = (AllProjectSprintProjectPlanFilterPostDAO) getArguments().getSerializable(AllProjectSprintProjectPlanFilterPostDAO.BUNDLE_KEY);
            // newInstance never writes "isBacklog", so this stays false unless a caller adds that
            // key to the arguments itself.
            isBacklog = Boolean.valueOf(getArguments().getBoolean("isBacklog"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception e) {
        }

        // Inflates the view first, because the ViewHolder looks up every widget and attaches click
        // listeners to it.
        v_globale = inflater.inflate(R.layout.fragment_filter_allproject_sprint, container, false);
        holder = new ViewHolder(v_globale);

        // Splits today's date and time from the shared calendar into the year, month, day, hour
        // and minute fields.
        calendar = ProjectsShared.getInstance().getTodayCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        /*ApplyTheme*/
        if (ProjectConstants.ThemeId > 0) {
            // Applies the theme only when a positive style id has been stored in
            // ProjectConstants.ThemeId.
            SetTheme(ProjectConstants.ThemeId);
        }

        /*Set Up ToolBar*/
        SetUpToolbar();

        //Get All Labels
        GetAllLabels();

        //Get All Signatures
        GetAllSignatures();

        // Backlog mode hides the status and signature inputs, which leaves only the project picker
        // visible.
        if(isBacklog){
            holder.Labels_Label.setVisibility(View.GONE);
            holder.Sign_Label.setVisibility(View.GONE);
        }

        // Reset button: replaces the whole filter object instead of clearing lists, so any
        // selection made earlier is dropped in one step.
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Reset the Filter
                if (filter != null) {
                    isResetApplied = true;
                    filter = ProjectApplication.getInstance().GetAllProjectPlanSprintPost();
                    UpdateViewAccordingly();
                }
            }
        });

        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A reset that no later selection has followed is reported as not user-applied;
                // every other save counts as user-applied.
                if (isResetApplied) {
                    filter.setUserFilterApplied(false);
                } else {
                    filter.setUserFilterApplied(true);
                }
                // The reload flag is sent only from save, so the receiver reloads with the new
                // filter, and then the host activity closes.
                EventMessage eventMessage = new EventMessage();
                eventMessage.setReloadMySpace(true);
                eventMessage.setAll_project_plan_filter(filter);
                EventBus.getDefault().post(eventMessage);
                getActivity().finish();
            }
        });

        //Update View
        UpdateViewAccordingly();

        // Each message is first cast to ListOfSelectionDAO and then to SelectionDAO; if a cast
        // fails, the ClassCastException falls into the empty catch, so only the block whose type
        // matches does anything.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                /* States*/
                try {
                    ListOfSelectionDAO selectionDAO = (ListOfSelectionDAO) message.obj;
                    if (selectionDAO != null) {
                        // Return code 5 comes from the status picker: the returned names replace
                        // the sprint status list.
                        if (selectionDAO.getReturn_code() == 5) {
                            if (selectionDAO != null && selectionDAO.getList() != null && selectionDAO.getList().size() > 0) {
                                filter.getFilterObject().getSprintStatus().clear();
                                for (SelectionDAO dao : selectionDAO.getList()) {
                                    filter.getFilterObject().getSprintStatus().add(dao.getName());
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();

                            } else if (selectionDAO != null && selectionDAO.getList() != null && selectionDAO.getList().size() == 0) {
                                filter.getFilterObject().getSprintStatus().clear();
                                UpdateViewAccordingly();
                            }
                        } else if (selectionDAO.getReturn_code() == 6) {
                            /* Projects*/
                            if (selectionDAO != null && selectionDAO.getList() != null && selectionDAO.getList().size() > 0) {
                                filter.getProjectId().clear();
                                filter.getProjectIdsNames().clear();
                                for (SelectionDAO dao : selectionDAO.getList()) {
                                    filter.getProjectId().add(dao.getId());
                                    filter.getProjectIdsNames().add(dao.getName());
                                }
                                isResetApplied = false;
                                UpdateViewAccordingly();

                            } else if (selectionDAO != null && selectionDAO.getList() != null && selectionDAO.getList().size() == 0) {
                                filter.getProjectId().clear();
                                filter.getProjectIdsNames().clear();
                                UpdateViewAccordingly();
                            }
                        }
                    }
                } catch (Exception ex) {

                }

                /* signatures*/
                try {
                    SelectionDAO selectionDAO = (SelectionDAO) message.obj;
                    if (selectionDAO != null) {
                        // Return code 4 comes from the single-choice signature picker; its message
                        // carries one SelectionDAO rather than a list.
                        if (selectionDAO.getReturncode() == 4) {
                            filter.getFilterObject().getSprintSignStatus().clear();
                            // Choosing "All" leaves the sign status list empty, which both the
                            // display and the next picker treat as no restriction.
                            if (!selectionDAO.getName().equals("All")) {
                                filter.getFilterObject().getSprintSignStatus().add(selectionDAO.getName());
                            }
                            isResetApplied = false;
                            UpdateViewAccordingly();
                        }
                    }
                } catch (Exception ex) {
                }
            }
        };
        return v_globale;
    }

    /**
     * Builds the text for each field by joining the values with commas, for example
     * ["PastDue","Closed"] becomes "PastDue,Closed". An empty or null list shows the localized
     * "all" string instead.
     */
    private void UpdateViewAccordingly() {

        String displayString = "";
        if (filter.getProjectIdsNames() != null && filter.getProjectIdsNames().size() > 0) {
            for (String value : filter.getProjectIdsNames()) {
                if (displayString.length() == 0) {
                    displayString = value;
                } else {
                    displayString = displayString + "," + value;
                }
            }
            holder.Project.setText(displayString);

            // If every loaded project is selected, for example 3 ids out of 3 projects, the field
            // shows "all" in place of the joined names. This compares only the counts, not the ids
            // themselves.
            if (ProjectApplication.getInstance().getProjectsFromMini().size() > 0) {
                if (ProjectApplication.getInstance().getProjectsFromMini().size() == filter.getProjectId().size()) {
                    holder.Project.setText(bContext.getString(R.string.all));
                }
            }

        } else {
            holder.Project.setText(bContext.getString(R.string.all));
        }


        if (filter.getFilterObject().getSprintStatus() != null && filter.getFilterObject().getSprintStatus().size() > 0) {
            displayString = "";
            for (String value : filter.getFilterObject().getSprintStatus()) {
                if (displayString.length() == 0) {
                    displayString = value;
                } else {
                    displayString = displayString + "," + value;
                }
            }
            holder.Labels.setText(displayString);

            // Four is the number of statuses GetAllLabels adds, so picking all of them shows "all"
            // in place of the joined names.
            if (filter.getFilterObject().getSprintStatus().size() == 4) {
                holder.Labels.setText(bContext.getString(R.string.all));
            }
        } else {
            holder.Labels.setText(bContext.getString(R.string.all));
        }

        if (filter.getFilterObject().getSprintSignStatus() != null && filter.getFilterObject().getSprintSignStatus().size() > 0) {
            displayString = "";
            for (String value : filter.getFilterObject().getSprintSignStatus()) {
                if (displayString.length() == 0) {
                    displayString = value;
                } else {
                    displayString = displayString + "," + value;
                }
            }
            holder.Signatures.setText(displayString);
        } else {
            holder.Signatures.setText(bContext.getString(R.string.all));
        }
    }

    /**
     * Applies the style to the activity theme only while the fragment is attached and the activity
     * is cached, then records it as the current theme id.
     */
    public void SetTheme(int ResourceId) {
        //For Updating the Theme inside the fragment.
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(ResourceId, true);
            ProjectConstants.ThemeId = ResourceId;
        }
    }

    /**
     * Reads bContext and holder, so it must run after both are set in onCreateView.
     */
    private void SetUpToolbar() {
        /*Toolbar*/
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.filter));
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        // For the Arabic language code "ar", the back arrow is flipped to point the right way in a
        // right-to-left layout.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation(180);
        }

        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back posts the filter only after a reset, with no reload flag and with
                // userFilterApplied false; otherwise it just closes the screen and sends nothing.
                if (isResetApplied) {
                    filter.setUserFilterApplied(false);
                    EventMessage eventMessage = new EventMessage();
                    eventMessage.setAll_project_plan_filter(filter);
                    EventBus.getDefault().post(eventMessage);
                    getActivity().finish();
                } else {
                    getActivity().finish();
                }
            }
        });

        // The toolbar reset button is hidden with INVISIBLE, but it still has the same reset
        // handler as the cancel button below.
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        holder.ibToolbarRight.setImageDrawable(bContext.getDrawable(R.drawable.ic_reset_filter));

        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //Reset the Filter
                if (filter != null) {
                    isResetApplied = true;
                    filter = ProjectApplication.getInstance().GetAllProjectPlanSprintPost();
                    UpdateViewAccordingly();
                }
            }
        });
    }

    /**
     * Builds the four sprint status options, each with id 0; the picker and the saved filter match
     * them by name, not by id.
     */
    public void GetAllLabels() {
        LoadResultDAO dao = new LoadResultDAO();
        dao.setId(0);
        dao.setName("PastDue");
        states.add(dao);

        dao = new LoadResultDAO();
        dao.setId(0);
        dao.setName("Current");
        states.add(dao);

        dao = new LoadResultDAO();
        dao.setId(0);
        dao.setName("Upcoming");
        states.add(dao);

        dao = new LoadResultDAO();
        dao.setId(0);
        dao.setName("Closed");
        states.add(dao);
    }

    /**
     * Builds the signature options with "All" first; the signature picker's preselect logic relies
     * on it being at index 0.
     */
    public void GetAllSignatures() {
        LoadResultDAO dao = new LoadResultDAO();
        dao.setId(0);
        dao.setName("All");
        signatures.add(dao);

        dao = new LoadResultDAO();
        dao.setId(0);
        dao.setName("Signed");
        signatures.add(dao);

        dao = new LoadResultDAO();
        dao.setId(0);
        dao.setName("Unsigned");
        signatures.add(dao);
    }

    /**
     * Looks up the widgets and attaches the three picker click handlers; it is an inner class, so
     * the handlers read the current filter field each time they run.
     */
    class ViewHolder {
        TextInputLayout Sign_Label, Labels_Label, Project_Label;
        TextInputEditText Labels, Signatures, Project;
        Button btnSave, cancel_btn;
        LinearLayout progressbar;
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack, ibToolbarRight;

        public ViewHolder(View view) {
            // Also sets the outer fragment's input method manager, which needs the fragment to be
            // attached to an activity.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            Sign_Label = view.findViewById(R.id.Sign_Label);
            Labels_Label = view.findViewById(R.id.Labels_Label);
            Project_Label = view.findViewById(R.id.Project_Label);

            btnSave = view.findViewById(R.id.btnSave);
            cancel_btn = view.findViewById(R.id.cancel_btn);

            progressbar = view.findViewById(R.id.progressbar);

            toolbar = view.findViewById(R.id.toolbar);
            tvToolbarTitle = view.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = view.findViewById(R.id.ibToolbarBack);

            ibToolbarRight = view.findViewById(R.id.ibToolbarRight);
            ibToolbarRight = view.findViewById(R.id.ibToolbarRight);

            Labels = view.findViewById(R.id.Labels);
            Labels.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Marks each status option as selected when its name is already in the filter,
                    // then opens a multi-select checkbox sheet with return code 5.
                    List<SelectionDAO> Allstates = new ArrayList<>();
                    // With no options loaded the click does nothing, and no sheet is shown.
                    if (states != null && states.size() > 0) {
                        for (LoadResultDAO dao : states) {
                            SelectionDAO statesDAO = new SelectionDAO();
                            statesDAO.setId(dao.getId());
                            statesDAO.setName(dao.getName());

                            if (filter.getFilterObject().getSprintStatus().contains(dao.getName())) {
                                statesDAO.setSelected(true);
                            }
                            Allstates.add(statesDAO);
                        }
                        ListOfSelectionDAO selectionDAO = new ListOfSelectionDAO();
                        selectionDAO.setTitle(bContext.getString(R.string.status_));
                        selectionDAO.setReturn_code(5);
                        selectionDAO.setMultipleSelection(true);
                        selectionDAO.setList(Allstates);
                        ProjectSelectionFragmentBottomSheet projectSelectionFragmentBottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        projectSelectionFragmentBottomSheet.SetHandler(mHandler, selectionDAO, "checkbox");
                        projectSelectionFragmentBottomSheet.show();
                    }
                }
            });


            Signatures = view.findViewById(R.id.Signatures);
            Signatures.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> Allsignatures = new ArrayList<>();
                    if (signatures != null && signatures.size() > 0) {
                        for (LoadResultDAO dao : signatures) {
                            SelectionDAO signaturesDAO = new SelectionDAO();
                            signaturesDAO.setId(dao.getId());
                            signaturesDAO.setName(dao.getName());

                            if (filter.getFilterObject().getSprintSignStatus().contains(dao.getName())) {
                                signaturesDAO.setSelected(true);
                            }

                            Allsignatures.add(signaturesDAO);
                        }

                        // With no sign status stored, the "All" entry at index 0 is preselected,
                        // which matches the "all" text shown in the field.
                        if (filter.getFilterObject().getSprintSignStatus().size() == 0) {
                            Allsignatures.get(0).setSelected(true);
                        }

                        ListOfSelectionDAO selectionDAO = new ListOfSelectionDAO();
                        selectionDAO.setTitle(bContext.getString(R.string.signature));
                        // Return code 4 with single selection and "radio" style; the handler
                        // expects a single SelectionDAO back for this code.
                        selectionDAO.setReturn_code(4);
                        selectionDAO.setMultipleSelection(false);
                        selectionDAO.setList(Allsignatures);
                        ProjectSelectionFragmentBottomSheet projectSelectionFragmentBottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        projectSelectionFragmentBottomSheet.SetHandler(mHandler, selectionDAO, "radio");
                        projectSelectionFragmentBottomSheet.show();
                    }
                }
            });

            Project = (TextInputEditText) view.findViewById(R.id.Project);
            Project.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> AllProject = new ArrayList<>();

                    // Project options come from ProjectApplication's loaded project list; if that
                    // list is empty or null, tapping the field does nothing.
                    if (ProjectApplication.getInstance().getProjectsFromMini() != null && ProjectApplication.getInstance().getProjectsFromMini().size() > 0) {
                        int total_records = ProjectApplication.getInstance().getProjectsFromMini().size();

                        for (LoadResultDAO dao : ProjectApplication.getInstance().getProjectsFromMini()) {
                            SelectionDAO projectsDAO = new SelectionDAO();
                            projectsDAO.setId(dao.getId());
                            projectsDAO.setName(dao.getName());

                            // Projects are matched by id here but shown by name, which is why the
                            // handler keeps the two lists in step.
                            if (filter.getProjectId().contains(dao.getId())) {
                                projectsDAO.setSelected(true);
                            }

                            AllProject.add(projectsDAO);
                        }

                        ListOfSelectionDAO selectionDAO = new ListOfSelectionDAO();
                        selectionDAO.setTitle(bContext.getString(R.string.projects));
                        selectionDAO.setReturn_code(6);
                        selectionDAO.setMultipleSelection(true);
                        // Enables the sheet's "all" option and passes the total project count
                        // along with it.
                        selectionDAO.setHasAll(true);
                        selectionDAO.setTotal_records(total_records);
                        selectionDAO.setList(AllProject);
                        ProjectSelectionFragmentBottomSheet projectSelectionFragmentBottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        projectSelectionFragmentBottomSheet.SetHandler(mHandler, selectionDAO, "checkbox");
                        projectSelectionFragmentBottomSheet.show();
                    }
                }
            });
        }
    }

    /**
     * Both alert listeners dismiss the current dialog and clear the field, so a later click finds
     * no dialog and does nothing.
     */
    View.OnClickListener alert_ok = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog = null;
            }
        }
    };

    View.OnClickListener alert_cancel = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog = null;
            }
        }
    };

    /**
     * Shows or hides the progress layout found by the ViewHolder; it needs holder to be set first.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 5 is handled the same way as handler return code 5: the sprint statuses are
        // replaced by the names in the returned ListOfSelectionDAO.
        if (requestCode == 5) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    ListOfSelectionDAO selectionDAO = (ListOfSelectionDAO) bundle.getSerializable(ListOfSelectionDAO.BUNDLE_KEY);
                    if (selectionDAO != null && selectionDAO.getList() != null && selectionDAO.getList().size() > 0) {
                        filter.getFilterObject().getSprintStatus().clear();
                        for (SelectionDAO dao : selectionDAO.getList()) {
                            filter.getFilterObject().getSprintStatus().add(dao.getName());
                        }
                        isResetApplied = false;
                        UpdateViewAccordingly();

                    } else if (selectionDAO != null && selectionDAO.getList() != null && selectionDAO.getList().size() == 0) {
                        filter.getFilterObject().getSprintStatus().clear();
                        UpdateViewAccordingly();
                    }
                }
            }
        }
    }

    /**
     * Takes a date string and has an empty body, so calling it changes no state.
     */
    public void onDueDateSet(String date) {

    }
}
