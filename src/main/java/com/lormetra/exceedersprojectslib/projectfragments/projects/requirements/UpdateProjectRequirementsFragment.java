package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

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
 * Screen for editing a project requirement. It acts as the select listener for both the platform
 * and stage adapters, and as the TextWatcher for the description field.
 */
public class UpdateProjectRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    View v_globale = null;
    Activity bContext;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    InputMethodManager imm = null;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;
    List<MyDeliverablesDAO> original_deliverables = new ArrayList<>();
    CreateProjectRequirementCalculationAdapter calculationAdapter;
    ViewHolder holder;

    private RecyclerView.LayoutManager mCalculationLayout;
    Call<ResponseRequirementDetailResultDAO> call_detail = null;
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    CreateNewProjectRequirementPostDAO post_requirement = null;
    List<AddDeliverablesPostDAO> all_posts = null;
    Call<PhasesResponseDAO> call_phase = null;
    ProjectsUserAccessResponseListDAO datafilled_users;

    DeliverableOwnerDAO selected_owner = null;
    AlertFragmentDialog alertFragmentDialog = null;
    double total_percentage = 0;
    int total_deliverables = 0;
    boolean OnceGridGenerated = false;
    List<PersonaDAO> all_personas = new ArrayList<>();
    Call<ProjectPersonasListResultDAO> call_persona = null;
    ProjectPreLoadResultDAO datafilled;
    boolean FromDetaill = false;
    List<PhasesDAO> datafilled_phase;

    Boolean iSDefaultDeliverableDelete = false;
    boolean isArleadyMessagesShown = false;
    List<PersonaDAO> personas = new ArrayList<>();

    Handler mHandler;
    private Autocomplete mentionsAutocomplete;

    private ProjectsPlatformAdapter projectListPlatformAdapter;
    private ProjectsStageAdapter projectListStageAdapter;
    Boolean IsAllStagePlatformDisabled = false;

    List<CreateNewProjectStagesPostDAO> project_exiting_stages = new ArrayList<>();
    List<CreateNewProjectPlatformPostDAO> project_exiting_platforms = new ArrayList<>();

    private FlexboxLayoutManager mProjectsPlatformLayout;
    private FlexboxLayoutManager mProjectsStageShownLayout;

    int descCount = 0;
    boolean IsFirstStateEnabled = true;

    boolean IsFirstEdingLoading = true;

    Calendar calendar;
    int year,month, day;
    int mHour;
    int mMinute;

    /**
     * The field shows the formatted date, while its tag keeps the raw date string that was passed
     * in.
     */
    public void onStartDateSet(String date) {
        String startTime = ProjectsShared.getInstance().getDisplayDateTime(date, false);
        holder.startDate.setText(startTime);
        holder.startDate.setTag(date);
    }

    /**
     * Same split as the start date: display text for the user, raw value in the tag.
     */
    public void onDueDateSet(String date) {
        String dueTime = ProjectsShared.getInstance().getDisplayDateTime(date, false);
        holder.dueDate.setText(dueTime);
        holder.dueDate.setTag(date);
    }

    double total_remaining_effort_deliverables = 0.0;
    double distributed_totals = 0.0;
    int cursorPosition = 0;
    boolean isDescLongPressed = false;

    // Both alert buttons just close the current alert dialog
    View.OnClickListener alert_ok = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clearing the field after dismissing means a second tap does nothing instead of
            // dismissing the same dialog again.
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

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int count) {
        // A deletion is when fewer characters replace the range than were removed (count < i1).
        // For example, one backspace gives i1 = 1 and count = 0.
        if (count < i1) { // Deletion occurred
            // The cursor is recorded only for an ordinary deletion. The long-press flag suppresses
            // one capture and is then reset.
            if (!isDescLongPressed) {
                cursorPosition = holder.projectDesc.getSelectionStart();
            }
            isDescLongPressed = false;
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Marks that the text changed, so deletePersonaFromDesc removes the matched persona from
        // the list once and then resets this to 0.
        descCount = 1;
    }

    public void setEditText(String desc, int position) {
        holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, desc));
        holder.projectDesc.addTextChangedListener(this);
        // Selecting position - 1 on empty text would be out of range, so an empty field gets
        // selection 0 instead.
        if (Objects.requireNonNull(holder.projectDesc.getText()).toString().length() > 0) {
            try {
                holder.projectDesc.setSelection(position - 1);
            } catch (Exception e) {
                // an out-of-range selection is ignored
            }

        } else {
            holder.projectDesc.setSelection(0);
        }

    }

    public String deletePersonaFromDesc(String input, int cursorPosition) {
        StringBuilder sb = new StringBuilder(input);

        // Find the "@" character before the cursor
        int atPosition = input.lastIndexOf("@", cursorPosition);

        if (atPosition != -1) {
            try {
                String str = input.substring(atPosition, cursorPosition);
                StringBuilder strbuild = new StringBuilder(str);
                strbuild.deleteCharAt(0);
                PersonaDAO deletedPersona = new PersonaDAO();
                boolean isPersonama = false;
                for (PersonaDAO persona : personas
                ) {
                    // The first persona whose title contains the typed fragment wins. A title
                    // "Anna" matches "Ann", and then indices 3 to 7 are deleted, leaving "hi ".
                    if (persona.getTitle().contains(strbuild.toString())) {
                        // Remove the "@" and subsequent characters up to the cursor
                        sb.delete(atPosition, cursorPosition);
                        deletedPersona = persona;
                        isPersonama = true;
                        // The field cursor moves back by the full title length (4 for "Anna"), not
                        // by the span that was actually deleted.
                        this.cursorPosition = this.cursorPosition - persona.getTitle().length();
                        break;
                    }
                }

                if (descCount == 1) {
                    descCount = 0;
                    // When no title matched, deletedPersona is the fresh PersonaDAO created above,
                    // not an entry from the list.
                    personas.remove(deletedPersona);
                }
                if (!isPersonama) {
                    sb.deleteCharAt(cursorPosition - 1);
                }
            } catch (Exception e) {
                ProjectsShared.getInstance().errorLogWrite("exception:", e.getMessage().toString());
            }

        } else {
            // With no "@" before the cursor, the character at cursorPosition - 1 is deleted, so
            // the cursor must be at least 1 here.
            sb.deleteCharAt(cursorPosition - 1);
        }

        return sb.toString();
    }

    /**
     * The argument is stored under the key "type".
     */
    public static UpdateProjectRequirementsFragment newInstance(String param1) {
        UpdateProjectRequirementsFragment fragment = new UpdateProjectRequirementsFragment();
        Bundle args = new Bundle();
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
            // Bundle.getBoolean returns false when the key is absent.
            FromDetaill = getArguments().getBoolean("FromDetaill");
            if (mRequirement != null && mRequirement.getDeliverables() != null) {
                if (mRequirement.getDeliverables().size() > 0) {
                    // This copies the element references into a separate list. A null or empty
                    // deliverables list leaves original_deliverables empty.
                    original_deliverables.addAll(mRequirement.getDeliverables());
                }
            }
        }
    }

}
