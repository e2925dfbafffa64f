/*
 * Lets the user pick project requirements to add to a phase section. The project, phase and
 * section come serialized in the arguments. GetRequirements fetches every requirement of the
 * project, drops those already committed to the section, and ShowRequirements renders one check
 * box per remaining requirement, with the requirement id as its tag. The OK button collects the
 * tags of the checked boxes and passes them to AddToSection. AddToSection posts them and, on
 * success, broadcasts a reload of phases and sections on EventBus and finishes the host activity.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddItemToPhaseSectionPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The project's requirements not yet in a phase section, each with a check box
 * (ProjectPhasesSectionItemsActivity). The checked ones are added to the section; then the phase
 * lists reload and the host closes.
 */
public class AllPhaseRequirementsSelectionFragment extends Fragment {

    /**
     * Set in onCreateView and used by the click listener and every network callback.
     */
    Activity bContext;
    ProjectsDAO mProject;
    PhasesDAO mPhase;
    PhasesSectionsDAO mSection;
    LinearLayout progressbar;
    /**
     * Holds only the check boxes that ShowRequirements adds, one per requirement offered.
     */
    LinearLayout items_list;
    TextView no_record;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any entry may be missing. Project is needed to load, and both phase and section are
        // needed to add.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) getArguments().getSerializable(PhasesDAO.BUNDLE_KEY);
            mSection = (PhasesSectionsDAO) getArguments().getSerializable(PhasesSectionsDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bContext = getActivity();
        View v = inflater.inflate(R.layout.fragment_phase_requirements_selection, container, false);
        progressbar = v.findViewById(R.id.progressbar);
        items_list = v.findViewById(R.id.items_list);
        no_record = v.findViewById(R.id.no_record);
        Button ok_btn = v.findViewById(R.id.ok_btn);
        // The id list is rebuilt from the boxes on each click, so the checked state on screen is
        // the only selection state there is.
        ok_btn.setOnClickListener(view -> {
            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < items_list.getChildCount(); i++) {
                // This cast holds because ShowRequirements puts nothing but check boxes into
                // items_list.
                CheckBox box = (CheckBox) items_list.getChildAt(i);
                if (box.isChecked())
                    ids.add((Integer) box.getTag());
            }
            // With nothing checked, a message is shown and no request is sent.
            if (ids.isEmpty())
                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_select_requirement), bContext);
            else
                AddToSection(ids);
        });
        GetRequirements();
        return v;
    }

    public void GetRequirements() {
        // The committed ids are copied before the call and read inside the callback. Without a
        // section, or with a null committed list, nothing is excluded.
        List<Integer> committed = new ArrayList<>();
        if (mSection != null && mSection.getCommittedItemsInThisSection() != null)
            committed.addAll(mSection.getCommittedItemsInThisSection());
        progressbar.setVisibility(View.VISIBLE);
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            ProjectRequirementFilterPostDAO post = ProjectApplication.getInstance().GetProjectRequirementPost();
            // If anything in building or queueing the call throws, for example a null project, the
            // catch below only hides the progress bar, and the list stays empty with no message.
            post.setProjectId(mProject.getProjectId());
            api.GetAllRequirements(post).enqueue(new Callback<ProjectRequirementsListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectRequirementsListResultDAO> call, Response<ProjectRequirementsListResultDAO> response) {
                    List<ProjectsRequirementsDAO> free = new ArrayList<>();
                    // A non-success answer or a missing body or result gives an empty list, which
                    // shows the no-record text.
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null)
                        for (ProjectsRequirementsDAO item : response.body().getResult())
                            if (!committed.contains(item.getRequirementId()))
                                free.add(item);
                    ShowRequirements(free);
                }

                @Override
                public void onFailure(Call<ProjectRequirementsListResultDAO> call, Throwable t) {
                    ShowRequirements(new ArrayList<>());
                }
            });
        } catch (Exception ex) {
            progressbar.setVisibility(View.GONE);
        }
    }

    private void ShowRequirements(List<ProjectsRequirementsDAO> requirements) {
        // The answer can arrive after the fragment is detached, and building views then would need
        // a context that is gone.
        if (!isAdded())
            return;
        // The list is cleared first so a second load replaces the boxes rather than appending
        // duplicates.
        items_list.removeAllViews();
        for (ProjectsRequirementsDAO item : requirements) {
            CheckBox box = new CheckBox(bContext);
            box.setText(item.getTitle());
            // The OK button reads this tag back as the id to submit.
            box.setTag(item.getRequirementId());
            items_list.addView(box);
        }
        // The progress bar is hidden only after the boxes are in place.
        no_record.setVisibility(requirements.isEmpty() ? View.VISIBLE : View.GONE);
        progressbar.setVisibility(View.GONE);
    }

    /**
     * mPhase and mSection must both be set, because they are read before the try, so a null here
     * throws out of the click handler.
     */
    public void AddToSection(List<Integer> ids) {
        AddItemToPhaseSectionPost post = new AddItemToPhaseSectionPost();
        post.setProjectPhaseId(mPhase.getProjectPhaseId());
        post.setPhaseSectionId(mSection.getPhaseSectionId());
        post.setPhaseSectionTitle(mSection.getPhaseSectionTitle());
        // The module field gets the section title as well as the title field.
        post.setModule(mSection.getPhaseSectionTitle());
        post.setAssociatedEntityId(ids);
        // The creation time is the shared helper's date-time text with a Z appended, which is the
        // ISO 8601 marker for UTC.
        post.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        post.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
        // The creator name is first and last name joined by one space.
        post.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        progressbar.setVisibility(View.VISIBLE);
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            api.AddItemToProjectPhaseSectionItem(post).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    // On success the progress bar stays visible, because the host closes right
                    // after posting the event that tells phase screens to reload phases and
                    // sections.
                    if (response.isSuccessful()) {
                        PhaseEventMessage msg = new PhaseEventMessage();
                        msg.setReloadPhases(true);
                        msg.setReloadSections(true);
                        EventBus.getDefault().post(msg);
                        bContext.finish();
                    } else {
                        progressbar.setVisibility(View.GONE);
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    progressbar.setVisibility(View.GONE);
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                }
            });
        } catch (Exception ex) {
            progressbar.setVisibility(View.GONE);
        }
    }
}
