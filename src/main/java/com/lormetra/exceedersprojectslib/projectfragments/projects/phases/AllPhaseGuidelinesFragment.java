/*
 * Lists the guideline titles linked to one project phase section and shows the answers of one
 * expanded title. It lets the user add, edit, delete and mark titles and answers through REST
 * calls. Loading runs in two steps: GetAssItemsWithProjectPhaseSection (or GetAssItemsWithEntitiy
 * for entity-like phases) fetches the linked ids into associatedIds and otherObject, then
 * GetProjectPhaseQuestionsList fetches those titles and hands them to initAdapter. Adapter rows
 * and the delete sheet report actions through mHandler, which picks a request by message type and
 * user action. Successful changes clear the list with ResetFilter and rerun the two-step load,
 * either directly or through an EventBus message.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.phases;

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
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.phases.AddGuideLineActivity;
import com.lormetra.exceedersprojectslib.projectactivities.phases.AddGuidelineTitleActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters.PhasesGuidelinesTitledapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentAllPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddGuideLinePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AssociatedEntityItemsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AssociatedEntityItemsResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AssociatedItemsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AssociatedItemsResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.CorrectAnswersPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.CorrectQuestionPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.EnityItemsPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetGuidelinePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.GetGuidelineTitlePost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.MoveAndDeletePhaseItemsPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineTitleDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelineTitleResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesGuidelinesResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsItemsPOST;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Most methods read and replace the fields below from Retrofit callbacks and handler messages. The
 * order in which requests finish therefore decides which association lists, titles and expanded
 * title a later step sees.
 */
public class AllPhaseGuidelinesFragment extends Fragment {
    /**
     * Bound in onCreateView. StartLoader, StopLoader and the visibility toggles dereference it, so
     * no request method here may run before the view exists.
     */
    ViewHolder holder;
    View v_globale = null;
    boolean isSearching = false;
    /**
     * When the adapter is null, the next initAdapter builds a new one and attaches it to the list.
     * When it is non-null, the new titles are appended to it instead. The reload paths in this
     * class null it first so that a refresh replaces the old rows instead of adding them again
     * below.
     */
    private PhasesGuidelinesTitledapter reqAdapter;
    /**
     * Main-looper handler given to the adapter and to the confirm-delete sheet. The message
     * objects it receives drive the row actions dispatched in onCreateView.
     */
    Handler mHandler;
    private RecyclerView.LayoutManager mRequirementLayout;
    /**
     * Association records for the loaded titles. getAssociatedEntityId holds the guideline id and
     * getProjectPhaseSectionsItemId holds the association id. GetActionList looks up these ids
     * when a title is deleted.
     */
    List<AssociatedItemsDAO> otherObject;
    /**
     * Guideline ids sent as the filter of the title request. When the server reports no
     * associations, this becomes a one-element list holding -1 so the filter is still set. An
     * empty list would make GetProjectPhaseQuestionsList skip setGuideLineIds and send the request
     * with no id filter.
     */
    List<Integer> associatedIds;
    PhasesSectionsDAO mSection;
    PhasesDAO mPhase;
    ProjectsDAO mProject;
    Call<PhasesGuidelinesResponseDAO> call_answers = null;
    /**
     * Title whose answers are refetched each time initAdapter runs. It is set before an action on
     * a title or one of its answers, so that the expanded row gets its answers back after the
     * reload. Nothing in this class resets it to null.
     */
    PhasesGuidelineTitleDAO expanded_question;
    Retrofit retrofit = null;
    /**
     * Host activity captured in onCreateView. It is used as the Context for Retrofit, strings,
     * dialogs, the theme and starting the answer editor.
     */
    Activity bContext;
    Call<PhasesGuidelineTitleResponseDAO> call = null;
    InputMethodManager imm = null;

    /**
     * Titles gathered across loads of the current list. ResetFilter empties and nulls it, and
     * GetProjectPhaseQuestionsList recreates it on the next non-empty response.
     */
    List<PhasesGuidelineTitleDAO> project_actuals = null;
    int project_actuals_totals = 0;
    Handler handler = null;

    public void setHandler(Handler dialogHandler) {
        this.handler = dialogHandler;
    }

    /**
     * The arguments Bundle is created empty. The project, phase and section that onCreate reads
     * under their BUNDLE_KEYs must be put into it before onCreate runs. Otherwise mProject, mPhase
     * and mSection stay null and the loads that read them end in their catch blocks.
     */
    public static AllPhaseGuidelinesFragment newInstance() {
        AllPhaseGuidelinesFragment fragment = new AllPhaseGuidelinesFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) getArguments().getSerializable(PhasesDAO.BUNDLE_KEY);
            mSection = (PhasesSectionsDAO) getArguments().getSerializable(PhasesSectionsDAO.BUNDLE_KEY);

        }
    }

    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        /////////Connected Activity
        try {
            if (getActivity() != null)
                bContext = getActivity();
        } catch (Exception ex) {
        }
        v_globale = inflater.inflate(R.layout.fragment_all_projects_quidelines, container, false);
        holder = new ViewHolder(v_globale);
        // Reapplies a theme id stored globally in ProjectConstants.ThemeId; a value of zero or
        // below means no stored theme, so the activity theme is left as it is.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        // The swipe spinner is hidden at once because StartLoader's own progress view covers the
        // reload. The reload reruns the full association-then-titles load, not just the title
        // request.
        holder.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                holder.swipeRefreshLayout.setRefreshing(false);
                GetAssItemsWithProjectPhaseSection();
            }
        });
        // The first load runs only when ProjectsShared reports a Wi-Fi connection; otherwise the
        // list stays empty until the user swipes to refresh.
        if (ProjectsShared.getInstance().isWifiConnected(bContext) == true)
            GetAssItemsWithProjectPhaseSection();


        // This floating button and the plain button below open the same title editor with request
        // code 2. onActivityResult only calls super, so the editor's result does not by itself
        // reload this list.
        holder.addRequirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddGuidelineTitleActivity.class);
                Bundle bun = new Bundle();
                bun.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                bun.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
                bun.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mSection);
                intent.putExtras(bun);
                startActivityForResult(intent, 2);

            }
        });
        holder.add_requirement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddGuidelineTitleActivity.class);
                Bundle bun = new Bundle();
                bun.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                bun.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
                bun.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mSection);
                intent.putExtras(bun);
                startActivityForResult(intent, 2);

            }
        });

        // Each try block casts msg.obj to one payload type. A mismatched cast throws
        // ClassCastException, which the empty catch swallows, so only the block matching the
        // object's real type acts. A null obj passes every cast but is stopped by the null checks
        // inside.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    AddGuideLinePost response = (AddGuideLinePost) msg.obj;
                    if (response != null) {
                        // A positive answer id means the answer already exists, so it is edited;
                        // zero or below sends it as new. Example: id 15 calls AddUpdateDocument
                        // with "edit", and id 0 calls it with "add".
                        if (response.getGuideLineAnswerId() > 0) {
                            AddUpdateDocument(response, "edit");
                        } else {
                            AddUpdateDocument(response, "add");
                        }
                    }
                } catch (Exception ex) {
                }
                try {
                    // Title actions are keyed by the string from getUserAction. An unknown value
                    // falls through every branch and does nothing. A null action throws on equals
                    // inside the try and is swallowed.
                    PhasesGuidelineTitleDAO response = (PhasesGuidelineTitleDAO) msg.obj;
                    if (response != null) {
                        // Adding an answer opens the title editor with request code 1, passing the
                        // title and, when it has answers, only the first of them.
                        if (response.getUserAction().equals("add_answer")) {
                            Intent intent = new Intent(getActivity(), AddGuidelineTitleActivity.class);
                            Bundle bun = new Bundle();
                            bun.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                            bun.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
                            bun.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mSection);
                            bun.putSerializable(PhasesGuidelineTitleDAO.BUNDLE_KEY, response);
                            if (response.getAnswer() != null && response.getAnswer().size() > 0) {
                                bun.putSerializable(PhasesGuidelineDAO.BUNDLE_KEY, (Serializable) response.getAnswer().get(0));
                            }
                            intent.putExtras(bun);
                            startActivityForResult(intent, 1);
                        } else if (response.getUserAction().equals("delete")) {
                            ResetFilter();
                            DocumentAction(response, response.getUserAction());
                        } else if (response.getUserAction().equals("edit")) {
                            Intent intent = new Intent(getActivity(), AddGuidelineTitleActivity.class);
                            Bundle bun = new Bundle();
                            bun.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                            bun.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
                            bun.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mSection);
                            bun.putSerializable(PhasesGuidelineTitleDAO.BUNDLE_KEY, response);
                            if (response.getAnswer() != null && response.getAnswer().size() > 0) {
                                bun.putSerializable(PhasesGuidelineDAO.BUNDLE_KEY, (Serializable) response.getAnswer().get(0));
                            }
                            intent.putExtras(bun);
                            startActivityForResult(intent, 1);
                        } else if (response.getUserAction().equals("attachmentslist")) {

                        } else if (response.getUserAction().equals("marked")) {
                            // Marking records the current user as approver, and CorrectQuestion
                            // picks MarkQuestionAsAnswered because the approver id is above zero.
                            // For a user with id 42, the post carries 42 and that user's first and
                            // last name joined by a space.
                            expanded_question = response;
                            CorrectQuestionPost post = new CorrectQuestionPost();
                            post.setQuestionId(response.getGuidelineId());
                            post.setApprovedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                            post.setApprovedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                            ResetFilter();
                            CorrectQuestion(post);
                        } else if (response.getUserAction().equals("unmarked")) {
                            // Unmarking sends approver id 0 and an empty name, which makes
                            // CorrectQuestion choose UnMarkQuestionAsAnswered. expanded_question
                            // is set in both cases so that the title's answers reload after the
                            // refresh.
                            expanded_question = response;
                            CorrectQuestionPost post = new CorrectQuestionPost();
                            post.setQuestionId(response.getGuidelineId());
                            post.setApprovedById(0);
                            post.setApprovedBy("");
                            ResetFilter();
                            CorrectQuestion(post);
                        }
                    }
                } catch (Exception ex) {
                }

                try {
                    // Attachment payloads are matched by this cast but lead to no action.
                    AttachmentAllPostInputDAO response = (AttachmentAllPostInputDAO) msg.obj;
                } catch (Exception ex) {
                }

                try {
                    PhasesGuidelineDAO response = (PhasesGuidelineDAO) msg.obj;
                    if (response != null) {
                        // Deleting an answer asks for confirmation first: the action is rewritten
                        // to ConfirmDelete and the same object goes to the bottom sheet together
                        // with mHandler. If the sheet posts it back to mHandler, it lands in the
                        // ConfirmDelete branch below instead of prompting again.
                        if (response.getUserAction().equals("delete")) {
                            response.setUserAction("ConfirmDelete");
                            ConfirmDeleteFragmentBottomSheet dialog_new = new ConfirmDeleteFragmentBottomSheet(bContext);
                            dialog_new.SetHandler(mHandler, bContext.getString(R.string.delete_answer), bContext.getString(R.string.sure_delete_answer), "answer", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), response);
                            dialog_new.show();
                        } else if (response.getUserAction().equals("edit")) {
                            // Answers carry their title's id and text, stamped in
                            // GetQuestionAnswers, so a minimal title object can be rebuilt here
                            // for the editor. The editor is started from the activity with request
                            // code 10, so its result goes to the activity's onActivityResult
                            // rather than this fragment's.
                            Intent intent = new Intent(getActivity(), AddGuideLineActivity.class);
                            Bundle bun = new Bundle();
                            bun.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                            bun.putSerializable(PhasesDAO.BUNDLE_KEY, mPhase);
                            bun.putSerializable(PhasesSectionsDAO.BUNDLE_KEY, mSection);
                            PhasesGuidelineTitleDAO question = new PhasesGuidelineTitleDAO();
                            question.setGuidelineId(response.getGuidelineId());
                            question.setTitle(response.getQuestionTitle());
                            bun.putSerializable(PhasesGuidelineTitleDAO.BUNDLE_KEY, question);
                            bun.putSerializable(PhasesGuidelineDAO.BUNDLE_KEY, response);
                            intent.putExtras(bun);
                            bContext.startActivityForResult(intent, 10);
                        } else if (response.getUserAction().equals("ConfirmDelete")) {
                            // Rebuilds the parent title so expanded_question points at it, then
                            // deletes the answer. The reload that DeleteAnswer triggers then
                            // refetches this title's answers.
                            PhasesGuidelineTitleDAO question = new PhasesGuidelineTitleDAO();
                            question.setGuidelineId(response.getGuidelineId());
                            question.setTitle(response.getQuestionTitle());
                            expanded_question = question;
                            DeleteAnswer(response.getGuideLineAnswerId());
                        } else if (response.getUserAction().equals("correct")) {
                            // Marking and unmarking an answer differ only in the markedAsAnswer
                            // flag, which CorrectAnswer uses to choose MarkAsAnswer or
                            // UnMarkAnswer. Both send the current user as the marker.
                            PhasesGuidelineTitleDAO question = new PhasesGuidelineTitleDAO();
                            question.setGuidelineId(response.getGuidelineId());
                            question.setTitle(response.getQuestionTitle());
                            expanded_question = question;
                            CorrectAnswersPost post = new CorrectAnswersPost();
                            post.setAnswerId(response.getGuideLineAnswerId());
                            post.setMarkedAsAnswer(true);
                            post.setMarkedAsAnswerById(ProjectApplication.getInstance().getProjectUser().getUserId());
                            post.setMarkedAsAnswerBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                            CorrectAnswer(post);
                        } else if (response.getUserAction().equals("uncorrect")) {
                            PhasesGuidelineTitleDAO question = new PhasesGuidelineTitleDAO();
                            question.setGuidelineId(response.getGuidelineId());
                            question.setTitle(response.getQuestionTitle());
                            expanded_question = question;
                            CorrectAnswersPost post = new CorrectAnswersPost();
                            post.setAnswerId(response.getGuideLineAnswerId());
                            post.setMarkedAsAnswer(false);
                            post.setMarkedAsAnswerById(ProjectApplication.getInstance().getProjectUser().getUserId());
                            post.setMarkedAsAnswerBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
                            CorrectAnswer(post);
                        }
                    }
                } catch (Exception ex) {
                }


            }
        };

        // The two add controls are shown only when UserHasPhasesAccess grants access for this
        // project and phase.
        if (ProjectsShared.getInstance().UserHasPhasesAccess(mProject, false, mPhase, false)) {
            holder.addRequirement.setVisibility(View.VISIBLE);
            holder.add_requirement.setVisibility(View.VISIBLE);
        } else {
            holder.addRequirement.setVisibility(View.GONE);
            holder.add_requirement.setVisibility(View.GONE);
        }

        holder.content.setBackgroundColor(bContext.getResources().getColor(R.color.bg_grey));

        // This check runs after the access check, so a phase whose BehaveLikeModule is "Scopes"
        // hides both add controls even for a user with access.
        if (mPhase != null && mPhase.getBehaveLikeModule() != null && mPhase.getBehaveLikeModule().length() > 0 && mPhase.getBehaveLikeModule().equals("Scopes")) {
            holder.add_requirement.setVisibility(View.GONE);
            holder.addRequirement.setVisibility(View.GONE);
        }
        return v_globale;
    }

    /**
     * Drops the accumulated titles and the adapter reference so that the next initAdapter builds a
     * fresh adapter. The RecyclerView keeps showing the old adapter until the new one is attached.
     */
    public void ResetFilter() {
        if (project_actuals != null) {
            project_actuals.clear();
            project_actuals = null;
        }
        if (reqAdapter != null)
            reqAdapter = null;
    }

    /**
     * Applies only while the fragment is attached. It forces the style over the activity's current
     * theme and stores the id so later views of this fragment reuse it.
     */
    public void SetTheme(int themeId) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(themeId, true);
            ProjectConstants.ThemeId = themeId;
        }
    }

    /**
     * Shows the list and hides the empty-state card; UnSuccessContact does the reverse.
     */
    private void SuccessContact() {
        holder.no_record.setVisibility(View.GONE);
        holder.project_list.setVisibility(View.VISIBLE);
    }

    private void UnSuccessContact() {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.project_list.setVisibility(View.GONE);
    }

    /**
     * Reloads the titles from the current associatedIds without asking the server for associations
     * again.
     */
    public void SetFilter(int scrollToKey) {
        ResetFilter();
        GetProjectPhaseQuestionsList(false);
    }

    /**
     * With isLoadingMore false, the loader is shown and an empty or failed response switches to
     * the empty-state card. With true, the current rows stay visible on an empty or failed
     * response. Titles from a non-empty response are appended to project_actuals and passed to
     * initAdapter.
     */
    public void GetProjectPhaseQuestionsList(boolean isLoadingMore) {
        if (!isLoadingMore)
            StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            GetGuidelineTitlePost post = new GetGuidelineTitlePost();
            // With the -1 placeholder, the filter is still set when nothing is associated; only a
            // null or empty list sends the request unfiltered.
            if (associatedIds != null && associatedIds.size() > 0)
                post.setGuideLineIds(associatedIds);
            call = api.GetGuidelines(post);
            call.enqueue(new Callback<PhasesGuidelineTitleResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesGuidelineTitleResponseDAO> call, Response<PhasesGuidelineTitleResponseDAO> response) {
                    // The loader is stopped before the body is checked, so each outcome below
                    // leaves the results area visible again.
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        if (response.body() != null && response.body().getResult() != null &&
                                response.body().getResult() != null &&
                                response.body().getResult().size() > 0) {
                            int total = response.body().getResult().size();
                            if (response.body().getResult().size() > 0) {
                                if (project_actuals == null)
                                    project_actuals = new ArrayList<>();
                                project_actuals.addAll(response.body().getResult());
                                // Only this response's titles go to initAdapter, not all of
                                // project_actuals, because an existing adapter appends what it
                                // receives with AddAll.
                                initAdapter(response.body().getResult(), total, mHandler);
                                AddScroller();
                                SuccessContact();
                            } else {
                                UnSuccessContact();
                            }
                        } else {
                            // In load-more mode, an empty body leaves the current rows and view
                            // state untouched.
                            if (isLoadingMore == false)
                                UnSuccessContact();
                        }
                    } else {
                        if (isLoadingMore == false)
                            UnSuccessContact();
                    }
                }

                @Override
                public void onFailure(Call<PhasesGuidelineTitleResponseDAO> call, Throwable t) {
                    StopLoader();
                    if (isLoadingMore == false)
                        UnSuccessContact();
                }
            });
        } catch (Exception ex) {
            StopLoader();
            if (isLoadingMore == false)
                UnSuccessContact();
        }
    }

    /**
     * setOnScrollChangeListener holds a single listener, so calling this after each load replaces
     * the previous listener rather than stacking them.
     */
    private void AddScroller() {
        holder.project_nested.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if (v.getChildAt(v.getChildCount() - 1) != null) {
                v.getChildAt(v.getChildCount() - 1).getMeasuredHeight();
                v.getMeasuredHeight();
            }
        });
    }

    /**
     * An existing adapter gets the titles appended. Otherwise a new one is built with the section
     * title, the phase, this fragment and mHandler, so row actions come back to the dispatcher.
     * Afterwards the remembered expanded title, if any, has its answers refetched.
     */
    private void initAdapter(List<PhasesGuidelineTitleDAO> actuals, int total, Handler handler) {
        if (reqAdapter != null) {
            reqAdapter.AddAll(actuals);
            SuccessContact();
        } else {
            if (actuals.size() > 0) {
                // mSection must be non-null here, because its title is read for the adapter.
                reqAdapter = new PhasesGuidelinesTitledapter(actuals, bContext, "", mProject, handler, this, mSection.getPhaseSectionTitle(), mPhase);
                holder.project_list.setAdapter(reqAdapter);
                reqAdapter.notifyDataSetChanged();
                SuccessContact();
                SuccessContact();
            } else {
                UnSuccessContact();
            }
        }
        // Because expanded_question is not cleared, each later load refetches answers for the same
        // title until another action replaces it.
        if (expanded_question != null)
            GetQuestionAnswers(expanded_question);

    }
    /**
     * StartLoader and StopLoader swap the progress view with the results box. They keep no count,
     * so one StopLoader ends the loader even while another request that called StartLoader is
     * still running.
     */
    public void StartLoader(){
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);

    }
    public void StopLoader(){
        holder.progressbar.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);

    }


    /**
     * Reacts only to messages flagged to reload guideline titles, and only on Wi-Fi.
     * AddUpdateDocument posts such a message, so this subscriber is what reloads the list after an
     * answer is saved. For entity-like phases it also posts a request to reload the project list.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(PhaseEventMessage openFilter) {
        if (ProjectsShared.getInstance().isWifiConnected(bContext) == true)
            if (openFilter.isReloadGuidelineTitles()) {
                if (openFilter.getExpanded_guidelineTitle() != null)
                    expanded_question = openFilter.getExpanded_guidelineTitle();
                if (reqAdapter != null)
                    reqAdapter = null;
                ResetFilter();
                GetAssItemsWithProjectPhaseSection();
                if (mPhase != null && mPhase.isBehaveLikeEntity()==true){
                    EventMessage message = new EventMessage();
                    message.setReloadProjectList(true);
                    EventBus.getDefault().post(message);
                }
            }
    }

    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage openFilter) {
        if (ProjectsShared.getInstance().isWifiConnected(bContext) == true && openFilter.getEntity_id() > 0)
            if (ProjectsShared.getInstance().isWifiConnected(bContext) == true) {
                GetAssItemsWithProjectPhaseSection();
            }
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Unregistering here pairs with registering in onStart, so the fragment keeps receiving
        // events while it is stopped. The isRegistered check in onStart avoids EventBus rejecting
        // a second registration when the fragment starts again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Entry point of the two-step load. Entity-like phases go through GetAssItemsWithEntitiy.
     * Other phases post the phase id, section id, phase title and section title (as module) to get
     * the guideline ids linked to this section, then load those titles.
     */
    public void GetAssItemsWithProjectPhaseSection() {
        if (mPhase != null && mPhase.isBehaveLikeEntity() == true) {
            GetAssItemsWithEntitiy();
        } else {
            StartLoader();
            try {
                retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
                ProjectAPI api = retrofit.create(ProjectAPI.class);
                PhasesSectionsItemsPOST post = new PhasesSectionsItemsPOST();
                post.setProjectPhaseId(mPhase.getProjectPhaseId());
                post.setPhaseSectionId(mSection.getPhaseSectionId());
                post.setPhaseTitle(mPhase.getTitle());
                post.setModule(mSection.getPhaseSectionTitle());
                Call<AssociatedItemsResponseDAO> call_ass = api.GetAssociatedItemsWithProjectPhaseSection(post);
                call_ass.enqueue(new Callback<AssociatedItemsResponseDAO>() {
                    @Override
                    public void onResponse(Call<AssociatedItemsResponseDAO> call, Response<AssociatedItemsResponseDAO> response) {
                        if (response.isSuccessful()) {
                            if (response != null) {
                                if (response.body() != null) {
                                    ProjectsShared.getInstance().ShowPrettyJson(response.body());
                                }
                            }
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                                // If the response carries no otherObject, the previous association
                                // records stay in place.
                                associatedIds = response.body().getResult();
                                if (response.body().getOtherObject() != null)
                                    otherObject = response.body().getOtherObject();
                                if (reqAdapter != null)
                                    reqAdapter = null;
                                ResetFilter();
                                GetProjectPhaseQuestionsList(false);
                            } else {
                                // When there are no associations, the -1 placeholder keeps the
                                // title request filtered, and the list state is cleared so the
                                // previous rows are not appended to.
                                associatedIds = new ArrayList<>();
                                associatedIds.add(-1);
                                if (project_actuals != null) {
                                    project_actuals.clear();
                                    project_actuals = null;
                                }
                                if (reqAdapter != null)
                                    reqAdapter = null;
                                ResetFilter();
                                GetProjectPhaseQuestionsList(false);
                            }
                        } else {
                            // An unsuccessful response only stops the loader; the current rows and
                            // association lists stay as they were.
                            StopLoader();
                        }
                    }

                    @Override
                    public void onFailure(Call<AssociatedItemsResponseDAO> call, Throwable t) {
                        StopLoader();
                    }
                });
            } catch (Exception ex) {
                StopLoader();
            }
        }
    }

    /**
     * For entity-like phases, the server reports links from the phase's module to child items.
     * Each link's child id becomes a guideline id to load and is stored in otherObject together
     * with the link's own id. GetActionList later uses these records to find the link to remove.
     */
    public void GetAssItemsWithEntitiy() {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            EnityItemsPOST post = new EnityItemsPOST();
            post.setModuleParent(mPhase.getBehaveLikeModule());
            post.setParentId(mPhase.getProjectPhaseId());
            post.setModuleChild(mSection.getPhaseSectionTitle());
            Call<AssociatedEntityItemsResponseDAO> call_ass = api.GetAssociatedItemsWithModule(post);
            call_ass.enqueue(new Callback<AssociatedEntityItemsResponseDAO>() {
                @Override
                public void onResponse(Call<AssociatedEntityItemsResponseDAO> call, Response<AssociatedEntityItemsResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        if (response.body().getResult() != null && response.body().getResult().size() > 0) {
                            associatedIds = new ArrayList<>();
                            otherObject = new ArrayList<>();
                            for (AssociatedEntityItemsDAO datum : response.body().getResult()
                            ) {
                                // Example: a link with child id 7 and id 30 adds 7 to
                                // associatedIds and a record (7, 30). Deleting guideline 7 later
                                // sends association id 30 to RemoveModuleAssociation.
                                associatedIds.add(datum.getChildId());
                                AssociatedItemsDAO item = new AssociatedItemsDAO();
                                item.setAssociatedEntityId(datum.getChildId());
                                item.setProjectPhaseSectionsItemId(datum.getAssociatedEntityId());
                                otherObject.add(item);
                            }

                            ResetFilter();
                            GetProjectPhaseQuestionsList(false);
                        } else {
                            associatedIds = new ArrayList<>();
                            associatedIds.add(-1);
                            ResetFilter();
                            GetProjectPhaseQuestionsList(false);
                        }
                    } else {
                        StopLoader();
                    }
                }

                @Override
                public void onFailure(Call<AssociatedEntityItemsResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    private void ClearSelection() {
        holder.addRequirement.setVisibility(View.VISIBLE);
    }

    /**
     * Maps titles to the association records that must be removed with them, matching each title's
     * guideline id against otherObject. For section phases, a matched title yields one post
     * holding its first matching section item id. For entity-like phases, all matching link ids go
     * into one post's associationIds. Example: with records (7,30) and (7,31), title 7 gives item
     * 30, or [30, 31] respectively. The result is empty when otherObject or actions is empty.
     */
    private List<MoveAndDeletePhaseItemsPost> GetActionList(List<PhasesGuidelineTitleDAO> actions) {
        List<MoveAndDeletePhaseItemsPost> associatedItems = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();

        if (otherObject != null && otherObject.size() > 0 && actions != null && actions.size() > 0) {
            for (PhasesGuidelineTitleDAO action : actions
            ) {
                for (AssociatedItemsDAO datum : otherObject
                ) {
                    if (action.getGuidelineId()==datum.getAssociatedEntityId()) {
                        if (mPhase.isBehaveLikeEntity()==false) {
                            MoveAndDeletePhaseItemsPost item = new MoveAndDeletePhaseItemsPost();
                            item.setProjectPhaseSectionsItemId(datum.getProjectPhaseSectionsItemId());
                            associatedItems.add(item);
                            break;
                        }else{
                            ids.add(datum.getProjectPhaseSectionsItemId());
                        }
                    }
                }
                if (ids.size()>0){
                    MoveAndDeletePhaseItemsPost item = new MoveAndDeletePhaseItemsPost();
                    item.setAssociationIds(ids);
                    associatedItems.add(item);
                }
            }
        }
        return associatedItems;
    }
    /**
     * Only "delete" maps to a request; any other action stops the loader and returns. The loader
     * stops as soon as the delete answers. On success, the title's associations are then removed
     * through DeleteAssociatedQuestionIDs, which shows no loader of its own.
     */
    public void DocumentAction(PhasesGuidelineTitleDAO item, String action) {
        StartLoader();
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call_actions = null;
            if (action.equals("delete")) {
                call_actions = apiService.DeleteGuideline(item.getGuidelineId());
            }
            if (call_actions == null) {
                StopLoader();
                return;
            }
            call_actions.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null)
                            if (response != null && response.body() != null)
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (action.equals("delete")) {
                            List<PhasesGuidelineTitleDAO> items = new ArrayList<>();
                            items.add(item);
                            List<MoveAndDeletePhaseItemsPost> moves = GetActionList(items);
                            DeleteAssociatedQuestionIDs(moves);
                        } else {
                            PhaseEventMessage phase_message = new PhaseEventMessage();
                            phase_message.setReloadSections(true);
                            EventBus.getDefault().post(phase_message);
                            EventMessage message = new EventMessage();
                            message.setReloadProjectList(true);
                            EventBus.getDefault().post(message);
                            GetAssItemsWithProjectPhaseSection();
                        }
                    } else if (response != null && response.errorBody() != null) {
                        // Error bodies are handed to ProjectsShared.ErrorHandling together with
                        // the activity.
                        ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }
    /**
     * Section phases send the whole list to DeleteAssociatedItemsWithProjectPhaseSection.
     * Entity-like phases send only the first post, which GetActionList fills with all link ids of
     * the title. On success, sections and the project list are told to reload, and this list
     * reruns its two-step load.
     */
    public void DeleteAssociatedQuestionIDs(List<MoveAndDeletePhaseItemsPost> moves) {
        try {
            ProjectAPI apiService = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call_actions = null;
            if (mPhase.isBehaveLikeEntity() == false) {
                call_actions = apiService.DeleteAssociatedItemsWithProjectPhaseSection(moves);
            }else{
                call_actions = apiService.RemoveModuleAssociation(moves.get(0));
            }
            if (call_actions == null) {
                return;
            }
            call_actions.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        PhaseEventMessage message = new PhaseEventMessage();
                        message.setReloadSections(true);
                        EventBus.getDefault().post(message);
                        EventMessage m = new EventMessage();
                        m.setReloadProjectList(true);
                        EventBus.getDefault().post(m);
                        GetAssItemsWithProjectPhaseSection();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                }
            });
        } catch (Exception ex) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches the answers of one title and stamps each with that title's id and text; the answer
     * branches in mHandler rely on these to rebuild the parent title. The adapter receives the
     * answers keyed by guideline id, or null when the result is empty.
     */
    public void GetQuestionAnswers(PhasesGuidelineTitleDAO question) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            GetGuidelinePost post = new GetGuidelinePost();
            post.setGuideLineId(question.getGuidelineId());
            call_answers = api.GetGuideLineAnswers(post);
            call_answers.enqueue(new Callback<PhasesGuidelinesResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesGuidelinesResponseDAO> call, Response<PhasesGuidelinesResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null &&
                                response.body().getResult().size() > 0) {
                            for (PhasesGuidelineDAO answer : response.body().getResult()
                            ) {
                                answer.setGuidelineId(question.getGuidelineId());
                                answer.setQuestionTitle(question.getTitle());
                            }
                            if (reqAdapter != null)
                                reqAdapter.AnswersList(response.body().getResult(), question.getGuidelineId());
                        } else {
                            if (reqAdapter != null)
                                reqAdapter.AnswersList(null, question.getGuidelineId());
                        }
                    }
                }

                @Override
                public void onFailure(Call<PhasesGuidelinesResponseDAO> call, Throwable t) {
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Starts no loader of its own. On success, the list state is cleared and the two-step load
     * rerun, and the expanded_question set by the caller brings the answers back.
     */
    public void DeleteAnswer(int answerId) {
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = api.DeleteAnswer(answerId);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (reqAdapter != null)
                            reqAdapter = null;
                        ResetFilter();
                        GetAssItemsWithProjectPhaseSection();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                }
            });
        } catch (Exception ex) {

        }
    }

    /**
     * The markedAsAnswer flag set by the caller picks MarkAsAnswer or UnMarkAnswer. Success clears
     * the list and reruns the full two-step load.
     */
    public void CorrectAnswer(CorrectAnswersPost dialog_post) {
        StartLoader();
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            Call<ResponseDAO> call;
            if (dialog_post.isMarkedAsAnswer()) {
                call = api.MarkAsAnswer(dialog_post);
            } else {
                call = api.UnMarkAnswer(dialog_post);
            }
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (reqAdapter != null)
                            reqAdapter = null;
                        ResetFilter();
                        GetAssItemsWithProjectPhaseSection();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();

                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * "edit" sends EditGuideLineAnswer; any other action sends AddGuideLineAnswer. Success does
     * not reload directly: it posts a PhaseEventMessage flagged for phases, sections and guideline
     * titles, and this fragment's own subscriber reloads on it. An empty body, an unsuccessful
     * response without an error body, or a network failure shows the some_thing string. An
     * exception while building the request shows upload_failed.
     */
    public void AddUpdateDocument(AddGuideLinePost dialog_post, String action) {
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);

            Call<ResponseDAO> call;
            if (action.equals("edit")) {
                call = api.EditGuideLineAnswer(dialog_post);
            } else {
                call = api.AddGuideLineAnswer(dialog_post);
            }
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null) {
                            if (response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }
                        }

                        if (response != null && response.body() != null) {
                            PhaseEventMessage message = new PhaseEventMessage();
                            message.setReloadPhases(true);
                            message.setReloadSections(true);
                            message.setReloadGuidelineTitles(true);
                            EventBus.getDefault().post(message);
                        } else {
                            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                        }
                    } else if (response != null && response.errorBody() != null) {
                        ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                    } else {
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                }
            });
        } catch (Exception ex) {
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
        }
    }

    /**
     * An approver id above zero calls MarkQuestionAsAnswered, and zero or below calls
     * UnMarkQuestionAsAnswered; the dispatcher sets 0 for unmarking. Success reloads the whole
     * list.
     */
    public void CorrectQuestion(CorrectQuestionPost dialog_post) {
        StartLoader();
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call;
            if (dialog_post.getApprovedById() > 0) {
                call = api.MarkQuestionAsAnswered(dialog_post);
            } else {
                call = api.UnMarkQuestionAsAnswered(dialog_post);
            }
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (reqAdapter != null)
                            reqAdapter = null;
                        ResetFilter();
                        GetAssItemsWithProjectPhaseSection();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();

                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Looks up the layout's views once per onCreateView. As side effects it fills the fragment's
     * imm and mRequirementLayout fields, so getActivity must be non-null while it is built.
     */
    class ViewHolder {
        CoordinatorLayout content;
        LinearLayout progressbar;
        FloatingActionButton addRequirement;
        LinearLayout results_box;
        NestedScrollView project_nested;
        SwipeRefreshLayout swipeRefreshLayout;
        Button add_requirement;
        RecyclerView project_list;
        CardView no_record;

        public ViewHolder(View itemView) {
            content = (CoordinatorLayout) itemView.findViewById(R.id.content);
            progressbar = (LinearLayout) itemView.findViewById(R.id.progressbar);
            addRequirement = (FloatingActionButton) itemView.findViewById(R.id.addRequirement);
            add_requirement = (Button) itemView.findViewById(R.id.add_requirement);
            project_nested = (NestedScrollView) itemView.findViewById(R.id.project_nested);
            swipeRefreshLayout = (SwipeRefreshLayout) itemView.findViewById(R.id.swipeRefreshLayout);
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            results_box = (LinearLayout) itemView.findViewById(R.id.results_box);
            no_record = (CardView) itemView.findViewById(R.id.no_record);
            project_list = (RecyclerView) itemView.findViewById(R.id.project_list);
            mRequirementLayout = new LinearLayoutManager(bContext);
            // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own
            // size, so it can skip re-measuring itself when rows change.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mRequirementLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());
            // Hides the soft keyboard whenever the list's scroll state changes, using the window
            // token of the fragment's root view. Nothing happens if that view no longer exists.
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });
        }
    }


}
