package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.testing;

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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectRequirementPostDAO;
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
 * Edits the testing requirements of a project and keeps persona mentions in the description
 * highlighted. It also acts as the TextWatcher of the description field.
 */
public class UpdateProjectTestRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    View v_globale = null;
    private FlexboxLayoutManager mProjectsPlatformLayout,mProjectsStageShownLayout;
    private ProjectsPlatformAdapter projectListPlatformAdapter;
    private ProjectsStageAdapter projectListStageAdapter;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    InputMethodManager imm = null;

    List<MyDeliverablesDAO> original_deliverables = new ArrayList<MyDeliverablesDAO>();

    Activity bContext;
    /**
     * The caller's value is stored under the key "type" in the arguments bundle.
     */
    public static UpdateProjectTestRequirementsFragment newInstance(String sType) {
        UpdateProjectTestRequirementsFragment fragment = new UpdateProjectTestRequirementsFragment();
        Bundle b = new Bundle();
        b.putString("type", sType);
        fragment.setArguments(b);
        return fragment;
    }

    Call<ResponseRequirementDetailResultDAO> call_detail = null;
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    CreateNewProjectRequirementPostDAO post_requirement = null;
    ProjectsDAO mProject;
    List<AddDeliverablesPostDAO> all_posts = null;

    Call<PhasesResponseDAO> call_phase = null;

    int year, month, day, mHour, mMinute;
    Calendar calendar;
    ViewHolder holder;
    Handler mHandler;
    ProjectPreLoadResultDAO datafilled;
    List<PhasesDAO> datafilled_phase;
    ProjectsUserAccessResponseListDAO datafilled_users;
    DeliverableOwnerDAO selected_owner = null;

    CreateProjectRequirementCalculationAdapter calculationAdapter;
    private RecyclerView.LayoutManager mCalculationLayout;

    /**
     * The field shows the display form of the date, and its tag keeps the raw string for later
     * use.
     */
    public void onStartDateSet(String dates) {
        holder.startDate.setText(ProjectsShared.getInstance().getDisplayDateTime(dates, false));
        holder.startDate.setTag(dates);
    }
    public void onDueDateSet(String dates) {
        holder.dueDate.setText(ProjectsShared.getInstance().getDisplayDateTime(dates, false));
        holder.dueDate.setTag(dates);
    }


    AlertFragmentDialog alertFragmentDialog = null;
    View.OnClickListener alert_ok = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The null check makes repeated clicks harmless. Clearing the field lets a new dialog
            // be stored afterwards.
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


    double total_percentage = 0;

    int total_deliverables = 0;


    boolean OnceGridGenerated = false;

    List<PersonaDAO> all_personas = new ArrayList<>();
    Call<ProjectPersonasListResultDAO> call_persona = null;

    private Autocomplete mentionsAutocomplete;
    ProjectsRequirementsDAO mRequirement;
    boolean FromDetaill = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRequirement = (ProjectsRequirementsDAO) getArguments().getSerializable(ProjectsRequirementsDAO.BUNDLE_KEY);
            FromDetaill = getArguments().getBoolean("FromDetaill");
            // Keeps its own list of the requirement's deliverables as they were at creation.
            // Nothing is copied when there are none.
            if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                original_deliverables.addAll(mRequirement.getDeliverables());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        // A change that removes more characters than it adds is a deletion, which is handled here
        // instead of as plain text.
        if (after < count) {

            // A long press skips this handling once. The flag is then reset, so the next deletion
            // is handled again.
            if (!isDescLongPressed) {
                cursorPosition = holder.projectDesc.getSelectionStart();
                // The listener is detached before the text is rewritten so the rewrite does not
                // call back into this watcher. setEditText attaches it again.
                holder.projectDesc.removeTextChangedListener(this);
                String desc = s.toString();
                // start + count is the end of the removed range, so the scan for "@" starts just
                // before it.
                String ds_=   deletePersonaFromDesc(desc, start + count);
                setEditText(ds_, cursorPosition);
            }
            isDescLongPressed = false;


        }
    }


    @Override
    public void afterTextChanged(Editable editable) {
        // Arms removal of the matched persona from the selected list at the next deletion.
        descCount = 1;
    }


    public void setEditText(String desc, int cursorPosition) {


        holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, desc));
        holder.projectDesc.addTextChangedListener(this);
        if (Objects.requireNonNull(holder.projectDesc.getText()).toString().length() > 0) {
            try {
                // The selection may fall outside the new text. Any exception is ignored, and the
                // cursor stays wherever setText left it.
                holder.projectDesc.setSelection(cursorPosition - 1);
            } catch (Exception e) {
            }
        } else {
            holder.projectDesc.setSelection(0);
        }
    }

    int cursorPosition = 0;
    int descCount = 0;
    boolean isDescLongPressed = false;

    // Removes a whole persona mention ending at position, otherwise only the character before it.
    public String deletePersonaFromDesc(String desc, int position) {
        StringBuilder s = new StringBuilder(desc);
        // For example, with "Hi @Dev" and position 7, indexDelete is 3 and the text checked is
        // "Dev". If a persona title contains "Dev", characters 3 to 6 go, leaving "Hi ".
        int indexDelete = desc.lastIndexOf("@", position - 1);
        if (indexDelete != -1) {
            String ds = desc.substring(indexDelete, position);
            StringBuilder job_title = new StringBuilder(ds);
            job_title.deleteCharAt(0);
            boolean isFound = false;
            PersonaDAO hlt = new PersonaDAO();
            for (PersonaDAO psd : personas) {
                // The first persona whose title contains the typed text wins, so a short fragment
                // can match a longer title.
                if (psd.getTitle().contains(job_title.toString())) {
                    s.delete(indexDelete, position);
                    // The cursor moves back by the full title length, not by the number of
                    // characters removed.
                    cursorPosition = cursorPosition - psd.getTitle().length();
                    hlt = psd;
                    isFound = true;
                    break;
                }
            }
            // Only runs once after afterTextChanged has set descCount. hlt is still a new, empty
            // PersonaDAO when nothing matched.
            if (descCount == 1) {
                descCount = 0;
                personas.remove(hlt);
            }

            if (!isFound) {
                s.deleteCharAt(position - 1);
            }
        } else {
            // position must be at least 1 here. Otherwise deleteCharAt receives -1 and throws.
            s.deleteCharAt(position - 1);
        }
        return s.toString();
    }


    List<PersonaDAO> personas = new ArrayList<>();
    Boolean iSDefaultDeliverableDelete = false;
    boolean isArleadyMessagesShown=false;
    Boolean IsAllStagePlatformDisabled = false;
    List<CreateNewProjectStagesPostDAO> project_exiting_stages = new ArrayList<>();
    List<CreateNewProjectPlatformPostDAO> project_exiting_platforms = new ArrayList<>();


}
