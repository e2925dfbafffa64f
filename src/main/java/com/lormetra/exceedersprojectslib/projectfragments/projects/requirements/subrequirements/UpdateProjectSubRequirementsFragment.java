package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.AlertFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.CreateProjectRequirementCalculationAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsStageAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddDeliverablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ResponseRequirementDetailResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.subrequirement.CreateNewProjectSubRequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.otaliastudios.autocomplete.Autocomplete;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * Fragment for updating a sub-requirement; it receives platform and stage selections and watches
 * the description text to track the cursor and deletions.
 */
public class UpdateProjectSubRequirementsFragment extends Fragment  implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    View v_globale=null;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    InputMethodManager imm=null;
    int  day,month,year,mHour,mMinute;
    Activity bContext;
    ProjectsRequirementsDAO mRequirement;

    ProjectsDAO mProject;
    List<MyDeliverablesDAO> original_deliverables=new ArrayList<>();

    Call<ResponseRequirementDetailResultDAO> call_detail=null;
    Call<ProjectsUserAccessResponseListDAO> call_users=null;
    CreateNewProjectSubRequirementPostDAO post_requirement=null;
    List<AddDeliverablesPostDAO> all_posts=null;

    Call<PhasesResponseDAO> call_phase =null;
    DeliverableOwnerDAO selected_owner=null;
    Calendar calendar;
    Handler mHandler;
    AlertFragmentDialog alertFragmentDialog=null;
    double total_percentage=0;
    int total_deliverables=0;
    boolean OnceGridGenerated=false;
    private Autocomplete mentionsAutocomplete;
    List<PersonaDAO> all_personas =new ArrayList<>();
    Call<ProjectPersonasListResultDAO> call_persona=null;
    List<PersonaDAO> personas=new ArrayList<>();
    int descCount=0,cursorPosition=0;
    ProjectPreLoadResultDAO datafilled;
    List<PhasesDAO> datafilled_phase;
    ProjectsUserAccessResponseListDAO datafilled_users;
    boolean FromDetaill=false;
    CreateProjectRequirementCalculationAdapter calculationAdapter;
    Boolean iSDefaultDeliverableDelete=false,IsAllStagePlatformDisabled=false;
    boolean IsFirstStateEnabled=true,IsFirstEdingLoading=true;
    double total_remaining_effort_deliverables=0,distributed_totals=0;
    List<CreateNewProjectStagesPostDAO> project_exiting_stages=new ArrayList<>();
    List<CreateNewProjectPlatformPostDAO> project_exiting_platforms=new ArrayList<>();
    boolean isDescLongPressed = false;

    // Both alert buttons just close the open alert dialog.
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
     * The framework needs this public no-arg constructor to recreate the fragment.
     */
    public UpdateProjectSubRequirementsFragment() {
        // Required empty public constructor
    }

    private RecyclerView.LayoutManager mCalculationLayout;
    private ProjectsPlatformAdapter projectListPlatformAdapter;
    private FlexboxLayoutManager mProjectsPlatformLayout;
    private ProjectsStageAdapter projectListStageAdapter;
    private FlexboxLayoutManager mProjectsStageShownLayout;

    ViewHolder holder;

    public void onStartDateSet(final String date_time) {

        // The field shows the formatted date, and the raw value is kept in the tag for later
        // reading.
        holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(date_time,false));
        holder.startDate.setTag(date_time);
    }
    public void onDueDateSet(final String date_time) {
        // Same split as the start date: formatted text for display, raw value in the tag.
        holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(date_time,false));
        holder.dueDate.setTag(date_time);
    }



    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        // Remember the cursor when text is being removed
        if(after < count){
            // A long press skips capturing the cursor once; the flag is cleared on the next
            // removal either way.
            if(!isDescLongPressed) {
                cursorPosition = holder.projectDesc.getSelectionStart();
            }
            isDescLongPressed=false;
        }
    }
    @Override
    public void afterTextChanged(Editable s) {
        descCount=1;

    }
    public void setEditText(String desc,int cursorPosition){
        holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext,all_personas,personas,desc));
        holder.projectDesc.addTextChangedListener(this);
        if(Objects.requireNonNull(holder.projectDesc.getText()).toString().length()>0) {
            // The cursor goes one place left of the given position, e.g. 5 gives 4; if
            // setSelection throws, the caret stays where setText left it.
            try{holder.projectDesc.setSelection(cursorPosition-1);}catch (Exception e){}}
        else{
            // Empty text only allows the caret at 0.
            holder.projectDesc.setSelection(0);

        }

    }
    // Removes a whole persona mention ending at the cursor, or a single character otherwise.
    public String  deletePersonaFromDesc( String mValue,int cursorPosition){
        StringBuilder sb = new StringBuilder(mValue);
        boolean isMatch=false;
        PersonaDAO deletedPersona=new PersonaDAO();
        // lastIndexOf searches backward from the cursor, so only an @ at or before the cursor
        // counts as the start of a mention.
        int startIndex = mValue.lastIndexOf("@", cursorPosition);
        if(startIndex!=-1) {
            String match = mValue.substring(startIndex, cursorPosition);
            StringBuilder sb1 = new StringBuilder(match);
            sb1.deleteCharAt(0);//TO REMOVE @ SYMBOL AT 0TH POSITION
            for (PersonaDAO persona : personas) {
                if (persona.getTitle().contains(sb1.toString())) {
                    sb.delete(startIndex, cursorPosition);//DELETE WHOLE STRING
                    // This shifts the field, not the parameter, and by the persona title's length
                    // rather than by the span actually deleted.
                    this.cursorPosition = this.cursorPosition - persona.getTitle().length();
                    isMatch = true;
                    deletedPersona=persona;
                    break;
                } else {
                    isMatch = false;
                }
            }
            // descCount is set to 1 by afterTextChanged and cleared here, so the matched persona
            // leaves the list only once per text change.
            if(descCount ==1){
                descCount=0;
                personas.remove(deletedPersona);
            }
            // With no matching persona, only the single character before the cursor is removed.
            if (!isMatch) {
                sb.deleteCharAt(cursorPosition - 1);
            }
        }else{
            // With no @ before the cursor, cursorPosition must be at least 1, or deleteCharAt
            // throws StringIndexOutOfBoundsException.
            sb.deleteCharAt(cursorPosition-1);
        }
        return sb.toString();
    }


    public static UpdateProjectSubRequirementsFragment newInstance(String param1) {
        UpdateProjectSubRequirementsFragment fragment = new UpdateProjectSubRequirementsFragment();
        Bundle args = new Bundle();
        // The value is stored under the key "type".
        args.putString("type", param1);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRequirement = (ProjectsRequirementsDAO) getArguments().getSerializable(ProjectsRequirementsDAO.BUNDLE_KEY);
            // getBoolean returns false when the key is absent.
            FromDetaill=Boolean.valueOf(((boolean) getArguments().getBoolean("FromDetaill")));
            // addAll copies the deliverables into a separate list, so later additions to or
            // removals from the requirement's list do not change this one.
            if(mRequirement!=null&&mRequirement.getDeliverables()!=null&&mRequirement.getDeliverables().size()>0)
            original_deliverables.addAll( mRequirement.getDeliverables());
        }
    }
    int parentRequirementId=0;
    /**
     * When the system recreates the fragment it uses the no-arg constructor, so
     * parentRequirementId is then 0.
     */
    public UpdateProjectSubRequirementsFragment(int parentRequirementId) {
        this.parentRequirementId=parentRequirementId;
    }


}
