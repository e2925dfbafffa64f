package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetProjectPhaseSectionPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsResponseDAO;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One section of a phase as ProjectPhasesItemsListActivity shows it: the items committed to the
 * section (their ids come with the PhasesSectionsDAO) are asked for and listed by title, or the
 * empty card shows. Subclasses name the request, read the items from its answer and name the screen an item opens.
 */
public abstract class PhaseSectionItemsFragment<T, I extends Serializable> extends Fragment {

    protected Activity bContext;
    protected ProjectsDAO mProject;
    protected PhasesDAO mPhase;
    protected PhasesSectionsDAO mSection;
    LinearLayout progressbar;
    LinearLayout items_list;
    TextView no_record;

    /** The request for the section's items; ids are the items committed to the section. */
    protected abstract Call<T> Request(ProjectAPI api, ArrayList<Integer> ids);

    /** The items in the answer that belong to the section. */
    protected abstract List<I> Items(T body, List<Integer> ids);

    protected abstract String Title(I item);

    /** The screen an item's row opens, with the item under its key (the section's arguments are added), or null where none does. */
    protected Intent ItemScreen(I item) {
        return null;
    }

    /** The screen that adds an item to the section (it takes the section's arguments), or null where none does. */
    protected Class<? extends Activity> AddScreen() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) getArguments().getSerializable(PhasesDAO.BUNDLE_KEY);
            mSection = (PhasesSectionsDAO) getArguments().getSerializable(PhasesSectionsDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bContext = getActivity();
        View v = inflater.inflate(R.layout.fragment_phase_section_items, container, false);
        progressbar = v.findViewById(R.id.progressbar);
        items_list = v.findViewById(R.id.items_list);
        no_record = v.findViewById(R.id.no_record);
        // As in the guidelines section, adding follows the user's access to the phase
        View add = v.findViewById(R.id.addRequirement);
        add.setVisibility(AddScreen() != null && ProjectsShared.getInstance().UserHasPhasesAccess(mProject, false, mPhase, false) ? View.VISIBLE : View.GONE);
        add.setOnClickListener(view -> {
            Intent intent = new Intent(bContext, AddScreen());
            intent.putExtras(getArguments());
            bContext.startActivityForResult(intent, 1);
        });
        GetItems();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * An item added to the phase (its add screen posts the sections' reload): the phase's sections are asked for again,
     * and this section's items listed from its committed items as they are now.
     */
    @Subscribe
    public void onPhaseChanged(PhaseEventMessage event) {
        if (!event.isReloadSections() || mSection == null || mPhase == null || mProject == null)
            return;
        GetProjectPhaseSectionPost post = new GetProjectPhaseSectionPost();
        post.setProjectId(mProject.getProjectId());
        post.setProjectPhaseId(mPhase.getProjectPhaseId());
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).GetProjectPhaseSections(post).enqueue(new Callback<PhasesSectionsResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesSectionsResponseDAO> call, Response<PhasesSectionsResponseDAO> response) {
                    if (!isAdded() || !response.isSuccessful() || response.body() == null || response.body().getResult() == null)
                        return;
                    for (PhasesSectionsDAO section : response.body().getResult())
                        if (section.getPhaseSectionId() == mSection.getPhaseSectionId())
                            mSection.setCommittedItemsInThisSection(section.getCommittedItemsInThisSection());
                    GetItems();
                }

                @Override
                public void onFailure(Call<PhasesSectionsResponseDAO> call, Throwable t) {
                    if (isAdded())
                        Toast.makeText(bContext, "The section's items could not be reloaded", Toast.LENGTH_SHORT).show();
                }
            });
        } catch (Exception ex) {
            if (isAdded())
                Toast.makeText(bContext, "The section's items could not be reloaded", Toast.LENGTH_SHORT).show();
        }
    }

    public void GetItems() {
        ArrayList<Integer> ids = new ArrayList<>();
        if (mSection != null && mSection.getCommittedItemsInThisSection() != null)
            ids.addAll(mSection.getCommittedItemsInThisSection());
        progressbar.setVisibility(View.VISIBLE);
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Request(api, ids).enqueue(new Callback<T>() {
                @Override
                public void onResponse(Call<T> call, Response<T> response) {
                    ShowItems(response.isSuccessful() && response.body() != null ? Items(response.body(), ids) : new ArrayList<>());
                }

                @Override
                public void onFailure(Call<T> call, Throwable t) {
                    ShowItems(new ArrayList<>());
                }
            });
        } catch (Exception ex) {
            progressbar.setVisibility(View.GONE);
        }
    }

    private void ShowItems(List<I> items) {
        if (!isAdded())
            return;
        progressbar.setVisibility(View.GONE);
        items_list.removeAllViews();
        for (I item : items) {
            TextView row = new TextView(bContext);
            row.setText(Title(item));
            Intent open = ItemScreen(item);
            if (open != null)
                row.setOnClickListener(view -> bContext.startActivity(open.putExtras(getArguments())));
            items_list.addView(row);
        }
        no_record.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
