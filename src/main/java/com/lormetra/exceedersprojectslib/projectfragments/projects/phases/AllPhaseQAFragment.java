/*
 * Loads the questions of a phase, optionally narrowed to one section, and shows them in a list
 * with an add button for users who have access to the phase. The project, phase and section come
 * serialized in the arguments. The view setup wires a main-thread handler and pull-to-refresh that
 * both call GetQuestions. GetQuestions sends one post to the project API, and every outcome ends
 * in ShowList, which builds a fresh adapter and toggles between the list and the no-record card.
 * The handler and this fragment are given to the adapter, so any message it sends back triggers a
 * reload.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.phases.AddQuestionsActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetQuestioinsPost;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters.PhasesQAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesQuestionsResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The questions and answers of a phase section, or of an entity (sprint, roadblock, deliverable,
 * ...) that shows its Q&A the way a phase does. Questions come from the project API; an empty
 * answer or a failed call shows the no-record card.
 */
public class AllPhaseQAFragment extends Fragment {

    /**
     * Set in onCreateView and used by the click listener, the handler and the network callbacks,
     * so none of these may run before the view is created.
     */
    Activity bContext;
    ProjectsDAO mProject;
    PhasesDAO mPhase;
    PhasesSectionsDAO mSection;
    PhasesQAdapter reqAdapter;
    /**
     * Any message, whatever its what or payload, just reloads the questions; it is bound to the
     * main looper so the reload touches views on the UI thread.
     */
    Handler mHandler;
    SwipeRefreshLayout swipeRefreshLayout;
    LinearLayout progressbar;
    RecyclerView project_list;
    CardView no_record;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each entry may be missing. Project and phase are null-checked before loading, while the
        // section is optional throughout.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) getArguments().getSerializable(PhasesDAO.BUNDLE_KEY);
            mSection = (PhasesSectionsDAO) getArguments().getSerializable(PhasesSectionsDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bContext must be set before the click listener, the theme call and GetQuestions below
        // can use it.
        bContext = getActivity();
        View v = inflater.inflate(R.layout.fragment_all_projects_quidelines, container, false);
        swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);
        progressbar = v.findViewById(R.id.progressbar);
        no_record = v.findViewById(R.id.no_record);
        project_list = v.findViewById(R.id.project_list);
        project_list.setLayoutManager(new LinearLayoutManager(bContext));
        // As in the guidelines section, a question is added by those with access to the phase
        View add = v.findViewById(R.id.addRequirement);
        // The button shows only when both project and phase are present and the shared access
        // check passes. With either one missing, it stays hidden even though the access check is
        // never reached.
        add.setVisibility(mProject != null && mPhase != null && ProjectsShared.getInstance().UserHasPhasesAccess(mProject, false, mPhase, false) ? View.VISIBLE : View.GONE);
        add.setOnClickListener(view -> {
            Intent intent = new Intent(bContext, AddQuestionsActivity.class);
            // All arguments, including project, phase and section, are forwarded so the add screen
            // works on the same phase and section.
            intent.putExtras(getArguments());
            // Started on the activity with request code 1, so the result is delivered to the
            // activity's onActivityResult and not to this fragment's.
            bContext.startActivityForResult(intent, 1);
        });
        // A positive theme id overlays that style onto the activity's theme with forced overrides;
        // zero or negative leaves the theme as it is. The layout above was inflated before this
        // call.
        if (ProjectConstants.ThemeId > 0) {
            bContext.getTheme().applyStyle(ProjectConstants.ThemeId, true);
        }
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                GetQuestions();
            }
        };
        // The swipe spinner is stopped at once, because GetQuestions shows its own progress bar
        // while loading.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            swipeRefreshLayout.setRefreshing(false);
            GetQuestions();
        });
        // First load on every view creation, including after a configuration change.
        GetQuestions();
        return v;
    }

    public void GetQuestions() {
        // Without a project or phase, no request is made and the empty list shows the no-record
        // card straight away.
        if (mProject == null || mPhase == null) {
            ShowList(new ArrayList<>());
            return;
        }
        progressbar.setVisibility(View.VISIBLE);
        GetQuestioinsPost post = new GetQuestioinsPost();
        post.setProjectId(mProject.getProjectId());
        post.setProjectPhaseId(mPhase.getProjectPhaseId());
        // Without a section, both section ids are left unset and the request covers the phase as a
        // whole.
        if (mSection != null) {
            post.setProjectPhaseSectionId(mSection.getProjectPhaseSectionId());
            post.setPhaseSectionId(mSection.getPhaseSectionId());
        }
        // When the phase stands in for another entity, its module is sent so the server can tell
        // which kind of record the questions belong to.
        if (mPhase.isBehaveLikeEntity()) {
            post.setModule(mPhase.getBehaveLikeModule());
        }
        ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
        api.GetQuestions(post).enqueue(new Callback<PhasesQuestionsResponseDAO>() {
            @Override
            public void onResponse(Call<PhasesQuestionsResponseDAO> call, Response<PhasesQuestionsResponseDAO> response) {
                // Retrofit gives a null body for non-2xx answers, so an HTTP error falls into the
                // else branch and shows the empty state, just as a missing result does.
                if (response.body() != null && response.body().getResult() != null) {
                    ShowList(response.body().getResult());
                } else {
                    ShowList(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(Call<PhasesQuestionsResponseDAO> call, Throwable t) {
                // A network or conversion failure is treated like an empty answer: the no-record
                // card shows and no error message appears.
                ShowList(new ArrayList<>());
            }
        });
    }

    private void ShowList(List<PhasesQuestionsDAO> questions) {
        // Callbacks can arrive after the fragment is detached; without this check, the view and
        // context calls below would run on a dead screen.
        if (!isAdded()) {
            return;
        }
        progressbar.setVisibility(View.GONE);
        // With no section the adapter gets an empty title.
        String title = mSection != null ? mSection.getPhaseSectionTitle() : "";
        // A new adapter is built on each load instead of updating the old one. The handler and
        // this fragment go with it so rows can ask for a reload.
        reqAdapter = new PhasesQAdapter(questions, bContext, "", mProject, mHandler, this, title, mPhase);
        project_list.setAdapter(reqAdapter);
        // Exactly one of the card and the list is visible: an empty list shows the card, and any
        // question shows the list.
        no_record.setVisibility(questions.isEmpty() ? View.VISIBLE : View.GONE);
        project_list.setVisibility(questions.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
