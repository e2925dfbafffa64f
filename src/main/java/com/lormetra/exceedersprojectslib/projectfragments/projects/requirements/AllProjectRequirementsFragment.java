/*
 * Lets the user choose one requirement of a project. onCreate settles the EntityBugCreateDAO, and
 * onCreateView binds the views and starts GetRequirements. Its callbacks refill mRequirements and
 * rebuild the radio rows in ShowRequirements. The row tags index into mRequirements, which
 * getSelectedProject relies on, so the list and the rows must always be rebuilt together.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.filters.ProjectRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectRequirementsListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Picks one requirement of a project: the project comes in the EntityBugCreateDAO (or as a
 * ProjectsDAO), its requirements are listed one choice each, and getSelectedProject hands back the
 * entity with the chosen requirement (none chosen leaves it null).
 */
public class AllProjectRequirementsFragment extends Fragment {

    Activity bContext;
    EntityBugCreateDAO entity;
    /**
     * Holds the requirements in the same order as their radio rows; each response replaces the
     * whole list.
     */
    List<ProjectsRequirementsDAO> mRequirements = new ArrayList<>();
    RadioGroup requirements_list;
    LinearLayout progressbar;
    TextView no_record;

    public AllProjectRequirementsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entity = (EntityBugCreateDAO) getArguments().getSerializable(EntityBugCreateDAO.BUNDLE_KEY);
            ProjectsDAO project = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            // An entity is built around the ProjectsDAO argument only when none is passed, so a
            // passed entity keeps its own project and fields.
            if (entity == null) {
                entity = new EntityBugCreateDAO();
                entity.setmProject(project);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bContext = getActivity();
        View v = inflater.inflate(R.layout.fragment_select_requirement, container, false);
        requirements_list = v.findViewById(R.id.requirements_list);
        progressbar = v.findViewById(R.id.progressbar);
        no_record = v.findViewById(R.id.no_record);
        GetRequirements();
        return v;
    }

    private void GetRequirements() {
        // The filter comes from ProjectApplication and only its project id is set here, so any
        // other criteria it carries are sent unchanged.
        ProjectRequirementFilterPostDAO filter = ProjectApplication.getInstance().GetProjectRequirementPost();
        filter.setProjectId(entity.getmProject().getProjectId());
        progressbar.setVisibility(View.VISIBLE);
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            api.GetAllRequirements(filter).enqueue(new Callback<ProjectRequirementsListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectRequirementsListResultDAO> call, Response<ProjectRequirementsListResultDAO> response) {
                    mRequirements.clear();
                    // A failed status or a missing body or result leaves the list empty, which
                    // shows the empty card.
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null)
                        mRequirements.addAll(response.body().getResult());
                    ShowRequirements();
                }

                @Override
                public void onFailure(Call<ProjectRequirementsListResultDAO> call, Throwable t) {
                    mRequirements.clear();
                    ShowRequirements();
                }
            });
        } catch (Exception ex) {
            // If the request cannot be built, only the loader is hidden; no rows and no empty card
            // are shown.
            progressbar.setVisibility(View.GONE);
        }
    }

    private void ShowRequirements() {
        // Callbacks may run after the fragment is detached; the views are then left as they were.
        if (!isAdded())
            return;
        progressbar.setVisibility(View.GONE);
        requirements_list.removeAllViews();
        for (int i = 0; i < mRequirements.size(); i++) {
            RadioButton row = new RadioButton(bContext);
            // RadioGroup tracks the checked button by view id, so each row gets a fresh unique id,
            // and its list position goes in the tag.
            row.setId(View.generateViewId());
            row.setTag(i);
            row.setText(mRequirements.get(i).getTitle());
            requirements_list.addView(row);
        }
        no_record.setVisibility(mRequirements.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public EntityBugCreateDAO getSelectedProject() {
        if (entity == null)
            return null;
        // Clears any earlier choice first, so a later call with nothing checked does not return a
        // stale requirement.
        entity.setmRequirement(null);
        // With no row checked, the entity comes back with a null requirement and its selection
        // type unchanged.
        if (requirements_list != null && requirements_list.getCheckedRadioButtonId() != View.NO_ID) {
            View checked = requirements_list.findViewById(requirements_list.getCheckedRadioButtonId());
            // The checked row's tag is its index: checking the third row gives tag 2, which
            // selects mRequirements.get(2).
            entity.setmRequirement(mRequirements.get((Integer) checked.getTag()));
            // the screen the choice goes back to tells the chosen item's kind by its selection type
            entity.setSelectioType("requirement");
        }
        return entity;
    }
}
