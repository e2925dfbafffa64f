/*
 * Lets the user choose which risk statuses to filter by, then returns the edited filter to the
 * rest of the app. onCreate takes the filter from the fragment arguments. onCreateView then starts
 * an asynchronous request for the "RiskStatus" option set and keeps the response in datafilled.
 * Tapping the State field turns those options into a multi-select bottom sheet. The sheet reports
 * back through mHandler, which rewrites the filter's parallel id and title lists and refreshes the
 * field text. Save, or Back after a reset, posts the filter on the default EventBus and finishes
 * the host activity. The reset actions swap the filter for the one GetRisksFilter returns.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.risks;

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
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.AlertFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseAllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksFilterDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.ResponseSetsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetsDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FilterRisksFragment extends Fragment {

    /**
     * Host activity captured in onCreateView. SetUpToolbar, UpdateViewAccordingly, the State
     * listener and the Retrofit setup all read it, so it must be set before they run.
     */
    Activity bContext;
    View v_globale = null;
    ViewHolder holder;
    /**
     * Set to true by either reset action. It is cleared only when the bottom sheet returns a
     * non-empty status list. Save and Back read it to decide userFilterApplied and whether Back
     * posts anything.
     */
    boolean isResetApplied =false;
    Call<ProjectListResultDAO> call = null;
    Call<ResponseSetsDAO> call_sets = null;
    InputMethodManager imm = null;
    List<LoadResultDAO> categories=new ArrayList<>();
    List<LoadResultDAO> tags=new ArrayList<>();
    List<LoadResultDAO> createdBy=new ArrayList<>();
    /**
     * Response body of the option-set request. It stays null until onResponse runs, so tapping
     * State before then opens nothing.
     */
    ProjectPreLoadResultDAO datafilled;
    List<SetsDAO> all_sets;
    List<PersonaDAO> all_personas;
    int RequirementId=0;
    AlertFragmentDialog alertFragmentDialog;

    int year,month,day, mMinute, mHour;
    Calendar calendar;
    /**
     * Filter being edited. It is replaced wholesale on reset, so any reference to the old object
     * stops seeing changes.
     */
    RisksFilterDAO filter;
    ProjectsDAO mProject;

    Retrofit retrofit = null;
    Call<ResponseAllLabelsDAO> call_comment=null;
    /**
     * Created on the main looper so the bottom sheet's result is handled on the UI thread, where
     * it can touch the views.
     */
    Handler mHandler;

    /**
     * Dismisses the dialog and nulls the reference, so a later null check knows no dialog is
     * showing.
     */
    View.OnClickListener alert_ok =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog=null;
            }
        }
    };

    /**
     * Does the same as alert_ok: dismisses the dialog and clears the reference.
     */
    View.OnClickListener alert_cancel =new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog=null;
            }
        }
    };

    /**
     * Only the filter is put in the bundle. The ProjectsDAO key read in onCreate gets no value
     * here, so mProject comes out null for fragments built this way.
     */
    public static FilterRisksFragment newInstance(RisksFilterDAO list) {
        FilterRisksFragment fragment = new FilterRisksFragment();
        Bundle args = new Bundle();
        args.putSerializable(RisksFilterDAO.BUNDLE_KEY, list);
        fragment.setArguments(args);
        return fragment;
    }

    public FilterRisksFragment() {
        // Required empty public constructor
    }

    /**
     * Both values are cast from Serializable. With no arguments, both stay null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            filter = (RisksFilterDAO) getArguments().getSerializable(RisksFilterDAO.BUNDLE_KEY);
            mProject=(ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }
    }

    /**
     * The order here matters: bContext is set first, the view holder is built, then SetUpToolbar
     * and UpdateViewAccordingly read bContext and holder. mHandler is created before the view is
     * returned, so it exists before any tap on State can reach it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        try {
            if (getActivity()!=null)
            {
                bContext=getActivity();
            }
        }
        catch (Exception e)
        {

        }

        v_globale=inflater.inflate(R.layout.fragment_filter_risk, container, false);
        holder = new ViewHolder(v_globale);
        calendar=ProjectsShared.getInstance().getTodayCalendar();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);

        // A theme is applied only when a positive style id has been stored in the shared constant.
        if (ProjectConstants.ThemeId>0){
            SetTheme(ProjectConstants.ThemeId);
        }

        SetUpToolbar();
        // Of the many string arguments, only the form-type slot is filled, with "RiskStatus". The
        // later lookup in the State listener uses that same key.
        LoadCreateProjectPostDAO postDAO = ProjectApplication.getInstance().GetCreatePostDataPost("","", "", "",
                "RiskStatus", "","", "", "", "","", "", "", "", "", "", "","", "", "", "","", "", "", "", "","", "");

        // This returns at once. The options arrive later through the callback, while the progress
        // bar stays visible.
        GetProjectList(postDAO);

        // Cancel resets rather than closes. It does nothing when no filter was passed. After a
        // reset, Save posts the replacement filter with userFilterApplied false.
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filter != null) {
                    isResetApplied=true;
                    filter  = ProjectApplication.getInstance().GetRisksFilter();
                    if (mProject != null) {
                        filter.setProjectId(mProject.getProjectId());
                    }
                    UpdateViewAccordingly();
                }

            }
        });

        // userFilterApplied is true unless a reset happened and no later non-empty selection
        // cleared the flag. It is true even when nothing was changed. The activity is finished
        // right after posting.
        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isResetApplied){
                    filter.setUserFilterApplied(false);
                }
                else{
                    filter.setUserFilterApplied(true);
                }
                EventMessage message=new EventMessage();
                message.setRisks_filter(filter);
                EventBus.getDefault().post(message);

                getActivity().finish();
            }
        });

        UpdateViewAccordingly();

        // Reads only results tagged with return code 3, the code the State listener sets. Any
        // exception, including a bad cast of obj, is swallowed.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    ListOfSelectionDAO group = (ListOfSelectionDAO) inputMessage.obj;
                    try {

                        // A non-empty list replaces both lists, adding each entry's id and name in
                        // the same order, so index i of the ids matches index i of the titles. It
                        // also cancels a pending reset.
                        if (group != null && group.getReturn_code() == 3) {
                            if (group != null && group.getList() != null && group.getList().size() > 0) {
                                filter.getFilterObject().getRiskStatus().clear();
                                filter.getFilterObject().getRiskStatusTitles().clear();
                                for (SelectionDAO dao : group.getList()) {
                                    filter.getFilterObject().getRiskStatus().add(dao.getId());
                                    filter.getFilterObject().getRiskStatusTitles().add(dao.getName());
                                }
                                isResetApplied =false;

                                UpdateViewAccordingly();

                            } else if (group != null && group.getList() != null && group.getList().size()==0) {
                                filter.getFilterObject().getRiskStatus().clear();
                                filter.getFilterObject().getRiskStatusTitles().clear();
                                UpdateViewAccordingly();
                            }

                        }


                    } catch (Exception e) {

                    }
                } catch (Exception e) {

                }
            }
        };
        return v_globale;
    }

    /**
     * Reads the id list to choose a case but the title list to build the text, so both must stay
     * the same length. For example, titles ["Open","Closed"] give "Open,Closed", with no spaces. A
     * null or empty id list shows the localized "all" string.
     */
    private void UpdateViewAccordingly() {

        if (filter.getFilterObject().getRiskStatus() != null && filter.getFilterObject().getRiskStatus().size() > 0) {
            String items = "";
            for (String s : filter.getFilterObject().getRiskStatusTitles())
            {
                if (items.length()==0){
                    items=s;
                }else {
                    items=items+","+s;
                }
            }
            holder.State.setText(items);
        }
        else {
            holder.State.setText(bContext.getString(R.string.all));
        }

    }

    /**
     * Has no effect until bContext is set and the fragment is attached. The id is also saved in
     * the shared static so later screens reuse it.
     */
    public void SetTheme(int resourceid) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(resourceid, true);
            ProjectConstants.ThemeId=resourceid;
        }
    }


    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.tvToolbarTitle.setText(bContext.getString(R.string.filter));
        holder.ibToolbarBack.setVisibility(View.VISIBLE);

        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));

        // Flips the back arrow for the "ar" language code so it points the right way in a
        // right-to-left layout.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation(180);
        }

        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Back posts the filter only after a reset, with userFilterApplied false.
                // Otherwise it just finishes, and status changes picked in this session are not
                // sent.
                if (isResetApplied){
                    filter.setUserFilterApplied(false);

                    EventMessage message=new EventMessage();
                    message.setRisks_filter(filter);
                    EventBus.getDefault().post(message);
                    getActivity().finish();
                }
                else{
                    getActivity().finish();
                }
            }
        });

        // Hidden, yet it still gets the same reset listener as the Cancel button.
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);

        holder.ibToolbarRight.setImageDrawable(bContext.getDrawable(R.drawable.ic_reset_filter));
        holder.ibToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (filter != null) {
                    isResetApplied=true;
                    filter  = ProjectApplication.getInstance().GetRisksFilter();
                    if (mProject != null) {
                        filter.setProjectId(mProject.getProjectId());
                    }
                    UpdateViewAccordingly();
                }
            }
        });

    }

    /**
     * Inner class, so its State listener can reach filter, mHandler, bContext and
     * RespectiveLoadDataObject on the enclosing fragment. It also sets the fragment's imm field.
     */
    class ViewHolder {
        TextInputEditText State;
        TextInputLayout State_Label;
        Button btnSave;
        Button cancel_btn;
        LinearLayout progressbar;
        //Toolbar
        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack, ibToolbarRight;

        public ViewHolder(View itemView) {
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            State_Label=(TextInputLayout)itemView.findViewById(R.id.State_Label);
            btnSave=(Button)itemView.findViewById(R.id.btnSave);
            cancel_btn=(Button)itemView.findViewById(R.id.cancel_btn);
            progressbar=(LinearLayout)itemView.findViewById(R.id.progressbar);

            toolbar=(Toolbar)itemView.findViewById(R.id.toolbar);
            tvToolbarTitle=(TextView)itemView.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack=(ImageButton)itemView.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = (ImageButton) itemView.findViewById(R.id.ibToolbarRight);

            ibToolbarRight = (ImageButton) itemView.findViewById(R.id.ibToolbarRight);

            State = (TextInputEditText) itemView.findViewById(R.id.State);
            // Marks each "RiskStatus" option as selected when its id is already in the filter, so
            // the sheet opens with the current choice ticked. If the options have not loaded, or
            // the group is missing or empty, no sheet is shown.
            State.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<SelectionDAO> data=new ArrayList<>();
                    List<LoadResultDAO> group= RespectiveLoadDataObject("RiskStatus");

                    if (group !=null && group.size()>0)
                    {
                        for (LoadResultDAO lists: group)
                        {
                            SelectionDAO det=new SelectionDAO();
                            det.setId(lists.getId());
                            det.setName(lists.getName());
                            if (filter.getFilterObject().getRiskStatus().contains(lists.getId())) {
                                det.setSelected(true);
                            }
                            data.add(det);
                        }

                        ListOfSelectionDAO selectionDAO=new ListOfSelectionDAO();
                        selectionDAO.setTitle(bContext.getString(R.string.status_));
                        // Must match the code 3 checked in mHandler, or the selection is ignored.
                        selectionDAO.setReturn_code(3);
                        selectionDAO.setMultipleSelection(true);
                        selectionDAO.setList(data);

                        ProjectSelectionFragmentBottomSheet projectSelectionFragmentBottomSheet=new ProjectSelectionFragmentBottomSheet(bContext);
                        projectSelectionFragmentBottomSheet.SetHandler(mHandler,selectionDAO,"checkbox");
                        projectSelectionFragmentBottomSheet.show();
                    }



                }
            });


        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Despite its name, this calls GetAllOptionSetsForAForm with the given post data. The loader
     * is hidden on success, on failure, or if building the call throws.
     */
    public void GetProjectList(LoadCreateProjectPostDAO postDAO) {
        StartLoader();
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            api.GetAllOptionSetsForAForm(postDAO).enqueue(new Callback<ProjectPreLoadResultDAO>() {

                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        // Assigned on any successful HTTP response, even one with a null body.
                        // RespectiveLoadDataObject checks for null before use.
                        datafilled = response.body();
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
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
     * Both loader methods only toggle the progress layout. Every StartLoader call here is paired
     * with a StopLoader on each exit path of GetProjectList.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }
    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }


    public void onDueDateSet(String date) {
    }


    /**
     * Collects only the names from the first group whose form type matches. The break stops the
     * search even if that group is empty. Returns an empty list, never null, when nothing matches.
     */
    private List<String> RespectiveLoadData(String load) {
        List<String> coursesList=new ArrayList<>();
        if (datafilled !=null && datafilled.getResult() !=null && datafilled.getResult().size()>0)
        {
            for (PreLoadResultDAO preload_det: datafilled.getResult())
            {
                if (preload_det.getFormType().equals(load))
                {
                    if (preload_det.getResult() != null && preload_det.getResult().size() > 0) {
                        for (LoadResultDAO det : preload_det.getResult()) {
                            coursesList.add(det.getName());
                        }

                    }
                    break;
                }
            }
        }

        return coursesList;
    }

    /**
     * Returns the matching group's own list, or null when no data has loaded or no group matches.
     * Unlike the ID and name lookups, it stops at the first matching group.
     */
    private List<LoadResultDAO> RespectiveLoadDataObject(String load) {
        if (datafilled !=null && datafilled.getResult() !=null && datafilled.getResult().size()>0)
        {
            for (PreLoadResultDAO preload_det: datafilled.getResult())
            {
                if (preload_det.getFormType().equals(load))
                {
                    // For ProjectScope and ProjectStatus, an "All" entry with id 0 is added at
                    // index 0 of the group's list. The name check keeps repeated calls from adding
                    // a second one. Other form types, such as RiskStatus, come back unchanged.
                    if (load.equals("ProjectScope") ||load.equals("ProjectStatus")) {
                        LoadResultDAO all_det=new LoadResultDAO();
                        all_det.setId(0);
                        all_det.setName("All");

                        boolean isAllPresent = false;
                        for (LoadResultDAO loadResultDAO:preload_det.getResult())
                        {
                            if (loadResultDAO.getName().equals("All"))
                            {
                                isAllPresent=true;
                                break;
                            }
                        }

                        if (!isAllPresent)
                        {
                            preload_det.getResult().add(0,all_det);
                        }

                    }
                    return preload_det.getResult();
                }
            }
        }

        return null;
    }

    /**
     * Compares names after lower-casing and trimming, so " open " matches "Open". When nothing
     * matches it returns 0, which looks the same as a real entry with id 0, such as the "All"
     * entry. The break only ends the inner loop.
     */
    private int RespectiveLoadDataID(String load,String nameValue) {
        int loadId = 0;
        if (datafilled !=null && datafilled.getResult() !=null && datafilled.getResult().size()>0)
        {
            // A later group with the same form type overrides an earlier match
            for (PreLoadResultDAO preload_det: datafilled.getResult())
            {
                if (preload_det.getFormType().equals(load))
                {
                    if (preload_det.getResult() != null && preload_det.getResult().size() > 0) {
                        for (LoadResultDAO det : preload_det.getResult()) {
                            if (det.getName().toLowerCase().trim().equals(nameValue.toLowerCase().trim()))
                            {
                                loadId = det.getId();
                                break;
                            }
                        }

                    }
                }
            }
        }

        return loadId;
    }

    /**
     * Matches on exact id. When no group or entry matches it returns an empty string.
     */
    private String RespectiveLoadDataName(String load,int loadId) {
        String name = "";
        if (datafilled !=null && datafilled.getResult() !=null && datafilled.getResult().size()>0)
        {
            // A later group with the same form type overrides an earlier match
            for (PreLoadResultDAO preload_det: datafilled.getResult())
            {
                if (preload_det.getFormType().equals(load))
                {
                    if (preload_det.getResult() != null && preload_det.getResult().size() > 0) {
                        for (LoadResultDAO det : preload_det.getResult()) {
                            if (det.getId()==loadId)
                            {
                                name = det.getName();
                                break;
                            }
                        }

                    }
                }
            }
        }

        return name;
    }
}
