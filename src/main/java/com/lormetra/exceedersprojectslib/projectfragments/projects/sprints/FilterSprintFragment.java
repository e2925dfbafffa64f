/*
 * Edits a sprint filter: the fragment reads the filter from its arguments, shows the chosen sprint
 * statuses and signature status in two text fields, and opens a selection bottom sheet when either
 * field is tapped. The sheet reports back through a main-looper Handler, where return code 5
 * carries the multi-choice status list and code 4 carries the single signature choice; each reply
 * rewrites the filter and refreshes the fields. Save posts an EventMessage on the default EventBus
 * and finishes the host activity. Reset swaps in a fresh filter from ProjectApplication and sets a
 * flag that makes save and back report the filter as not user-applied.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints;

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
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseAllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectSprintFilterPostDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FilterSprintFragment extends Fragment {
    /**
     * Root view inflated in onCreateView and handed back to the framework; the ViewHolder looks up
     * all widgets from it.
     */
    View v_globale = null;
    ViewHolder holder;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    InputMethodManager imm = null;
    /**
     * Host activity captured in onCreateView. It supplies strings, drawables and the bottom
     * sheet's context, so it must be set before SetUpToolbar or UpdateViewAccordingly run.
     */
    Activity bContext;
    AlertFragmentDialog alertFragmentDialog = null;

    /**
     * Filled from ProjectsShared's today calendar each time the view is created.
     */
    Calendar calendar;
    int day;
    int month;
    int year;
    Handler mHandler;
    /**
     * The filter being edited. Reset replaces the whole object, so every listener reads this field
     * at click time rather than keeping its own reference.
     */
    ProjectSprintFilterPostDAO filter;
    /**
     * Choices for the status picker, filled by GetAllLabels; signatures below feeds the signature
     * picker the same way.
     */
    List<LoadResultDAO> states = new ArrayList<>();
    List<LoadResultDAO> signatures = new ArrayList<>();
    ProjectsDAO mProject;
    int mHour;
    int mMinute;
    /**
     * Set true by either reset control and cleared when the user picks statuses or a signature
     * afterwards. Save uses it to set userFilterApplied, and back uses it to decide whether
     * anything is posted at all.
     */
    boolean isResetApplied = false;
    /**
     * Dismisses the alert dialog and nulls the field, so a later null check sees no dialog open;
     * alert_cancel below does the same.
     */
    View.OnClickListener alert_ok = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog = null;
            }
        }
    };
    View.OnClickListener alert_cancel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog = null;
            }
        }
    };
    /**
     * Only the filter is stored in the arguments; mProject is read in onCreate under
     * ProjectsDAO.BUNDLE_KEY and stays null unless a caller also puts a project there.
     */
    public static FilterSprintFragment newInstance(ProjectSprintFilterPostDAO filter) {
        FilterSprintFragment fragment = new FilterSprintFragment();
        Bundle args = new Bundle();
        args.putSerializable(ProjectSprintFilterPostDAO.BUNDLE_KEY, filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Both values come back as Serializable and are cast; a key that was never put yields
            // null.
            filter = (ProjectSprintFilterPostDAO) getArguments().getSerializable(ProjectSprintFilterPostDAO.BUNDLE_KEY);
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            if (getActivity() != null)
                bContext = getActivity();
        } catch (Exception e) {
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        v_globale = inflater.inflate(R.layout.fragment_filter_sprint, container, false);
        holder = new ViewHolder(v_globale);
        calendar = ProjectsShared.getInstance().getTodayCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        // A stored theme id is applied only when positive; SetTheme also needs bContext, which is
        // assigned just above.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        // Must follow creation of the holder and assignment of bContext, since the toolbar setup
        // uses both.
        SetUpToolbar();
        // These calls append to field lists, so the lists are cleared first in case the view is
        // created again.
        states.clear();
        signatures.clear();
        GetAllLabels();
        GetAllSignatures();
        // Acts as a second reset control with the same steps as the toolbar's right button: a new
        // filter from ProjectApplication, the project id copied from mProject when present, then a
        // redraw.
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filter != null) {
                    isResetApplied = true;
                    filter = ProjectApplication.getInstance().GetProjectSprintPost();
                    if (mProject != null) {
                        filter.setProjectId(mProject.getProjectId());
                    }
                    UpdateViewAccordingly();
                }
            }
        });
        // Example: reset then save posts the filter with userFilterApplied false; reset, then pick
        // "Current", then save posts it with true, because the pick cleared isResetApplied. The
        // event also asks for sprints to be reloaded before the host activity closes.
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isResetApplied) {
                    filter.setUserFilterApplied(false);

                } else {
                    filter.setUserFilterApplied(true);
                }
                EventMessage eventMsg = new EventMessage();
                eventMsg.setReloadSprints(true);
                eventMsg.setSprint_filter(filter);
                EventBus.getDefault().post(eventMsg);
                getActivity().finish();
            }
        });
        // First draw of both fields from the filter passed in the arguments.
        UpdateViewAccordingly();


        //Filter HANDLER
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NotNull Message msg) {
                super.handleMessage(msg);

                // msg.obj is cast once as a list and once as a single selection; the mismatching
                // cast throws, its empty catch swallows it, and the other block still runs.
                try {
                    ListOfSelectionDAO list = (ListOfSelectionDAO) msg.obj;
                    if (list != null) {

                        // Code 5 is the value set on the status list built in the Labels click
                        // listener.
                        if (list.getReturn_code() == 5) {
                            //SPRINTS
                            if (list != null && list.getList() != null && list.getList().size() > 0) {
                                filter.getFilterObject().getSprintStatus().clear();
                                for (SelectionDAO dao : list.getList()) {
                                    // Spaces are stripped, so "Past Due" is stored as "PastDue",
                                    // the form that UpdateViewAccordingly and the Labels listener
                                    // look for.
                                    filter.getFilterObject().getSprintStatus().add(dao.getName().replace(" ", ""));
                                }

                                isResetApplied = false;
                                UpdateViewAccordingly();
                            } else if (list != null && list.getList() != null && list.getList().size() == 0) {
                                filter.getFilterObject().getSprintStatus().clear();
                                UpdateViewAccordingly();
                            }
                        }
                    }
                } catch (Exception e) {

                }
                try {
                    SelectionDAO singlecheckboxSelectionDAO = (SelectionDAO) msg.obj;
                    if (singlecheckboxSelectionDAO != null) {
                        // Code 4 matches the signature radio list. Example: choosing "Signed"
                        // stores ["Signed"], while choosing "All" leaves the list empty, which is
                        // how no signature filter is represented.
                        if (singlecheckboxSelectionDAO.getReturncode() == 4) {
                            //SIGNATURES
                            filter.getFilterObject().getSprintSignStatus().clear();
                            if (!singlecheckboxSelectionDAO.getName().equals("All")) {
                                filter.getFilterObject().getSprintSignStatus().add(singlecheckboxSelectionDAO.getName());
                            }

                            isResetApplied = false;
                            UpdateViewAccordingly();
                        }
                    }
                } catch (Exception e) {

                }

            }
        };

        return v_globale;
    }

    /**
     * Joins each stored value with a comma and no space, turning "PastDue" back into "Past Due".
     * Example: ["PastDue","Current"] shows "Past Due,Current"; an empty or null list shows the
     * "all" string. It dereferences filter and its filter object without a check, so both must be
     * non-null.
     */
    private void UpdateViewAccordingly() {
        if (filter.getFilterObject().getSprintStatus() != null && filter.getFilterObject().getSprintStatus().size() > 0)
        {
            String status = "";
            for (String sd : filter.getFilterObject().getSprintStatus()) {
               if(status.length()==0)
               {if(sd.equals("PastDue")) { status = "Past Due"; } else { status = sd; }}
               else
               {
                   if(sd.equals("PastDue")) { status +=","+"Past Due"; } else { status += ","+sd; }
               }
            }
            holder.Labels.setText(status);
        }
        else {
            holder.Labels.setText(bContext.getString(R.string.all));
        }
        // Signatures are joined the same way with no renaming, so ["Unsigned"] shows "Unsigned".
        if (filter.getFilterObject().getSprintSignStatus() != null && filter.getFilterObject().getSprintSignStatus().size() > 0) {
            String status = "";
            for (String sd : filter.getFilterObject().getSprintSignStatus()) {
                if(status.length()==0){status = sd; }else{status += ","+sd; }
            }
            holder.Signatures.setText(status);
        } else {
            holder.Signatures.setText(bContext.getString(R.string.all));
        }
    }

    /**
     * The style is forced onto the activity theme and its id is recorded in the static
     * ProjectConstants.ThemeId. Nothing happens unless bContext is set and the fragment is
     * attached.
     */
    public void SetTheme(int theme) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(theme, true);
            ProjectConstants.ThemeId = theme;
        }
    }
    private void SetUpToolbar() {

        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.filter));
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        // For the Arabic language code the back arrow is turned 180 degrees so that it points the
        // other way in a right-to-left layout.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation(180);
        }
        // After a reset, back posts the filter with userFilterApplied false but without the reload
        // flag; otherwise it only finishes, so selections made since opening are not sent.
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isResetApplied) {
                    filter.setUserFilterApplied(false);
                    EventMessage eventMsg = new EventMessage();
                    eventMsg.setSprint_filter(filter);
                    EventBus.getDefault().post(eventMsg);
                    getActivity().finish();
                } else {
                    getActivity().finish();
                }
            }
        });
        // The reset button is wired but left invisible, so cancel_btn is the visible way to reset.
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        holder.ibToolbarRight.setImageDrawable(bContext.getDrawable(R.drawable.ic_reset_filter));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filter != null) {
                    isResetApplied = true;
                    filter = ProjectApplication.getInstance().GetProjectSprintPost();
                    if (mProject != null) {
                        filter.setProjectId(mProject.getProjectId());
                    }

                    UpdateViewAccordingly();
                }
            }
        });
    }
    /**
     * Looks up every widget once per created view. The constructor also fetches the input method
     * manager through getActivity, so it can only run while the fragment is attached.
     */
    class ViewHolder {
        TextInputLayout Sign_Label, Labels_Label;
        Button btnSave, cancel_btn;
        LinearLayout progressbar;
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack, ibToolbarRight;
        TextInputEditText Labels, Signatures;

        public ViewHolder(View v) {
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            Sign_Label = v.findViewById(R.id.Sign_Label);
            Labels_Label = v.findViewById(R.id.Labels_Label);
            btnSave = v.findViewById(R.id.btnSave);
            cancel_btn = v.findViewById(R.id.cancel_btn);
            progressbar = v.findViewById(R.id.progressbar);
            toolbar = v.findViewById(R.id.toolbar);
            tvToolbarTitle = v.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = v.findViewById(R.id.ibToolbarRight);
            ibToolbarRight = v.findViewById(R.id.ibToolbarRight);
            Labels = v.findViewById(R.id.Labels);
            // Builds a fresh selection list on each tap, marking entries already in the filter.
            // "Past Due" is matched against the stored "PastDue", and other names are matched as
            // they are. When states is empty nothing opens.
            Labels.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> list = new ArrayList<>();
                    if (states != null && states.size() > 0) {
                        for (LoadResultDAO dao : states) {
                            SelectionDAO selectionDAO = new SelectionDAO();
                            selectionDAO.setId(dao.getId());
                            selectionDAO.setName(dao.getName());
                            if(dao.getName().equals("Past Due")) {
                                if (filter.getFilterObject().getSprintStatus().contains("PastDue")) {
                                    selectionDAO.setSelected(true);
                                }
                            }else {
                                if (filter.getFilterObject().getSprintStatus().contains(dao.getName())) {
                                    selectionDAO.setSelected(true);
                                }
                            }
                            list.add(selectionDAO);
                        }
                        ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
                        listOfSelectionDAO.setTitle(bContext.getString(R.string.sprint_filter));
                        listOfSelectionDAO.setReturn_code(5);
                        listOfSelectionDAO.setMultipleSelection(true);
                        listOfSelectionDAO.setList(list);
                        // The sheet reports the user's choice to mHandler, tagged with return code
                        // 5 and multiple selection enabled.
                        ProjectSelectionFragmentBottomSheet navigation = new ProjectSelectionFragmentBottomSheet(bContext);
                        navigation.SetHandler(mHandler, listOfSelectionDAO, "checkbox");
                        navigation.show();

                    }
                }
            });
            Signatures = v.findViewById(R.id.Signatures);
            Signatures.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    List<SelectionDAO> list = new ArrayList<>();
                    if (signatures != null && signatures.size() > 0) {
                        for (LoadResultDAO dao : signatures) {
                            SelectionDAO selectionDAO = new SelectionDAO();
                            selectionDAO.setId(dao.getId());
                            selectionDAO.setName(dao.getName());
                            if (filter.getFilterObject().getSprintSignStatus().contains(dao.getName())) {
                                selectionDAO.setSelected(true);
                            }
                            list.add(selectionDAO);
                        }
                        // An empty signature list means no filter, so the first entry is
                        // pre-selected; this relies on GetAllSignatures adding "All" first.
                        if (filter.getFilterObject().getSprintSignStatus().size() == 0) {
                            list.get(0).setSelected(true);
                        }
                        ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
                        listOfSelectionDAO.setTitle(bContext.getString(R.string.sprint_filter));
                        listOfSelectionDAO.setReturn_code(4);
                        listOfSelectionDAO.setMultipleSelection(false);
                        listOfSelectionDAO.setList(list);
                        ProjectSelectionFragmentBottomSheet navigation = new ProjectSelectionFragmentBottomSheet(bContext);
                        navigation.SetHandler(mHandler, listOfSelectionDAO,"radio");
                        navigation.show();

                    }
                }
            });
        }
    }

    /**
     * Appends four fixed statuses, all with id 0. It appends rather than replaces, which is why
     * onCreateView clears the list before calling it.
     */
    public void GetAllLabels() {

        LoadResultDAO sprintStatus = new LoadResultDAO();
        sprintStatus.setId(0);
        sprintStatus.setName("Past Due");
        states.add(sprintStatus);

        sprintStatus = new LoadResultDAO();
        sprintStatus.setId(0);
        sprintStatus.setName("Current");
        states.add(sprintStatus);

        sprintStatus = new LoadResultDAO();
        sprintStatus.setId(0);
        sprintStatus.setName("Upcoming");
        states.add(sprintStatus);

        sprintStatus = new LoadResultDAO();
        sprintStatus.setId(0);
        sprintStatus.setName("Closed");
        states.add(sprintStatus);


    }

    /**
     * Appends the three fixed signature choices with "All" first, the position the Signatures
     * listener relies on.
     */
    public void GetAllSignatures() {
        LoadResultDAO sprintStatus = new LoadResultDAO();
        sprintStatus.setId(0);
        sprintStatus.setName("All");
        signatures.add(sprintStatus);

        sprintStatus = new LoadResultDAO();
        sprintStatus.setId(0);
        sprintStatus.setName("Signed");
        signatures.add(sprintStatus);

        sprintStatus = new LoadResultDAO();
        sprintStatus.setId(0);
        sprintStatus.setName("Unsigned");
        signatures.add(sprintStatus);

    }

    /**
     * Fetches the project's tags for the given task name through Retrofit and appends each tag id
     * and text to states, so they show in the status picker. The progress bar is hidden on
     * response, on failure and on any exception, including one raised by a null mProject before
     * the call is queued.
     */
    public void GetAllLabels(String taskname) {
        StartLoader();
        try {
            Retrofit mRetrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI mAPI = mRetrofit.create(ProjectAPI.class);
            Call<ResponseAllLabelsDAO> call = mAPI.GetAllTagsAssociatedInProjectWithReq(mProject.getProjectId(), taskname);
            call.enqueue(new Callback<ResponseAllLabelsDAO>() {
                @Override
                public void onResponse(@NotNull Call<ResponseAllLabelsDAO> call, @NotNull Response<ResponseAllLabelsDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null && null != response.body()) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // Tags are added only for a successful response with a non-empty result;
                        // an empty body leaves states unchanged.
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            for (AllLabelsDAO dao : response.body().getResult())
                            {
                                LoadResultDAO label = new LoadResultDAO();
                                label.setId(dao.getTagId());
                                label.setName(dao.getTagText());
                                states.add(label);
                            }

                        }
                    }
                }

                @Override
                public void onFailure(@NotNull Call<ResponseAllLabelsDAO> call, @NotNull Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }




    /**
     * Shows the progress layout found by the ViewHolder; StopLoader hides it with GONE, so it
     * takes no space afterward.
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

        // Request code 5 is handled the same way as handler code 5, except that names are stored
        // as delivered, without stripping spaces.
        if (requestCode == 5) {
            if (data != null) {
                Bundle mBundle = data.getExtras();
                if (mBundle != null) {
                    ListOfSelectionDAO list = (ListOfSelectionDAO) mBundle.getSerializable(ListOfSelectionDAO.BUNDLE_KEY);
                    if (list != null && list.getList() != null && list.getList().size() > 0) {
                        filter.getFilterObject().getSprintStatus().clear();
                        for (SelectionDAO dao : list.getList()) {
                            filter.getFilterObject().getSprintStatus().add(dao.getName());
                        }

                        isResetApplied = false;
                        UpdateViewAccordingly();
                    } else if (list != null && list.getList() != null && list.getList().size() == 0) {
                        filter.getFilterObject().getSprintStatus().clear();
                        UpdateViewAccordingly();
                    }
                }
            }
        }
    }

    public void onDueDateSet(String epoch) {
    }

}
