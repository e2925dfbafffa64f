/*
 * Loads and shows the sprints of one project, each with its deliverables, as a list. The project
 * and the boards flag come from the arguments. The filter is taken from the application, pinned to
 * the project, and sent to one of two API calls chosen by the flag. Results land in ShowSprints,
 * which swaps in a new adapter and toggles the empty view. The filter button opens the filters
 * activity with the current filter; an EventBus message then either replaces the filter or just
 * asks for a reload, and both call GetProjectPlan again.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.sprints.sprintsui.projectplan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.ProjectFiltersActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.AllProjectsGroupSprintProjectPlanAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.projectplan.ResponseSprintProjectPlanDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.projectplan.ProjectSprintProjectPlanFilterPostDAO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The project plan of one project: its sprints, each with its deliverables. Hosted by the sprints
 * screen and, with isFromBoards, by the boards screen (which asks for the board's sprints). The
 * filter opens ProjectFiltersActivity; its answer, or a reload request, loads the plan again.
 */
public class AllSprintsProjectPlanFragment extends Fragment {

    Activity bContext;
    ProjectsDAO mProject;
    boolean isFromBoards;
    /**
     * This filter is sent as the request body, handed to the filters activity, and replaced whole
     * when an event brings a new one.
     */
    ProjectSprintProjectPlanFilterPostDAO filter;
    /**
     * A main-thread handler given to each new adapter.
     */
    Handler mHandler;
    LinearLayout progressbar;
    RecyclerView sprints_list;
    TextView no_record;
    ImageView filter_action;

    public AllSprintsProjectPlanFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            isFromBoards = getArguments().getBoolean("isFromBoards");
        }
        // The project argument is required, because mProject is read on the next line without a
        // null check.
        filter = ProjectApplication.getInstance().GetProjectPlanSprintPost();
        filter.setProjectId(mProject.getProjectId());
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept as the context for Retrofit, the adapter and the filter intent.
        bContext = getActivity();
        View v = inflater.inflate(R.layout.fragment_sprints_project_plan, container, false);
        progressbar = v.findViewById(R.id.progressbar);
        sprints_list = v.findViewById(R.id.sprints_list);
        no_record = v.findViewById(R.id.no_record);
        filter_action = v.findViewById(R.id.filter_action);
        sprints_list.setLayoutManager(new LinearLayoutManager(bContext));
        filter_action.setOnClickListener(view -> {
            Intent intent = new Intent(bContext, ProjectFiltersActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProjectSprintProjectPlanFilterPostDAO.BUNDLE_KEY, filter);
            bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            intent.putExtras(bundle);
            startActivity(intent);
        });
        // Loading starts from onCreateView, so it repeats each time the view is re-created, not
        // only when the fragment is first created.
        GetProjectPlan();
        return v;
    }

    public void GetProjectPlan() {
        progressbar.setVisibility(View.VISIBLE);
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            // The flag picks the endpoint; both endpoints take the same filter and return the same
            // response type.
            Call<ResponseSprintProjectPlanDAO> call = isFromBoards ? api.GetAllSprintsWithDeliverablesForBoard(filter) : api.GetAllSprintsWithDeliverables(filter);
            call.enqueue(new Callback<ResponseSprintProjectPlanDAO>() {
                @Override
                public void onResponse(Call<ResponseSprintProjectPlanDAO> call, Response<ResponseSprintProjectPlanDAO> response) {
                    List<ProjectsSprintDAO> sprints = new ArrayList<>();
                    // A failed status, an empty body or a null result all show as an empty list
                    // rather than as an error.
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null)
                        sprints.addAll(response.body().getResult());
                    ShowSprints(sprints);
                }

                @Override
                public void onFailure(Call<ResponseSprintProjectPlanDAO> call, Throwable t) {
                    // Network failures also end in the empty state, so the spinner is hidden and
                    // the no-record text shown.
                    ShowSprints(new ArrayList<>());
                }
            });
        } catch (Exception ex) {
            // Only exceptions thrown while building or enqueuing the call reach here; the list is
            // left as it was.
            progressbar.setVisibility(View.GONE);
        }
    }

    private void ShowSprints(List<ProjectsSprintDAO> sprints) {
        // Callbacks can arrive after the fragment is detached, and its views must not be touched
        // then.
        if (!isAdded())
            return;
        progressbar.setVisibility(View.GONE);
        // A fresh adapter is built each time, so the scroll position resets; the current search
        // text is passed along with it.
        sprints_list.setAdapter(new AllProjectsGroupSprintProjectPlanAdapter(sprints, bContext, filter.getSearch(), mProject, mHandler, false, false));
        no_record.setVisibility(sprints.isEmpty() ? View.VISIBLE : View.GONE);
        sprints_list.setVisibility(sprints.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard prevents a second register, which EventBus rejects. Without it, onStart
        // running again after onStop would register twice, since unregistering happens only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onMessageEvent(EventMessage message) {
        // A new filter takes priority over a bare reload request; if a message carries both, the
        // load still runs only once.
        if (message.getProject_plan_filter() != null) {
            filter = message.getProject_plan_filter();
            GetProjectPlan();
        } else if (message.isReloadProjectplan()) {
            GetProjectPlan();
        }
    }
}
