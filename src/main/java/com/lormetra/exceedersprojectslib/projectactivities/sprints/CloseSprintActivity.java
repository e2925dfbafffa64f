/*
 * Closes a sprint from a form: the user enters planned and actual completion, optionally picks
 * what happens to the sprint's still-planned deliverables, and chooses whether the close counts as
 * a release. On start the screen fetches the sprint's deliverables in status 2 ("Planned"). The
 * number found decides whether the action dropdown and the target-sprint picker are required. OK
 * posts the close, then runs at most two chained deliverable calls, and finally builds a sign-off
 * print entity. That entity either goes to AddQuestionsSprintCloseActivity (release checked) or to
 * GeneratePDFService (unchecked). Each network step shows the progress layout at its start and
 * hides it on response, failure or exception, and the finishing paths post EventBus reload
 * messages so other screens refresh.
 */
package com.lormetra.exceedersprojectslib.projectactivities.sprints;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionOnlyFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentMetaDataDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.GenereatePrintEntityDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.ProjectSaveFilePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.ExtrafilterObjectSprintDelivarablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SprintDelivareablesFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.SprintDilverablesListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintClosePostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectservices.GeneratePDFService;
import com.google.android.material.textfield.TextInputLayout;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

/**
 * The system back press does nothing here, so the screen is left only through finish() calls: the
 * toolbar back button, Cancel, and the two sign-off branches.
 */
public class CloseSprintActivity extends LocalizationActivity {
    /**
     * Main-looper handler given to the sprint selection bottom sheet; it receives the sprint
     * picked as the target for moved deliverables.
     */
    Handler mHandler;
    ViewHolder holder;
    /**
     * Assigned by the ViewHolder constructor, so anything that reads it, such as the dropdown
     * adapter in onCreate, must run after the holder is built.
     */
    Activity bContext;
    ProjectsSprintDAO mSprint;
    /**
     * Stays null until mHandler receives a sprint; the "commit" step of the Plan and Missed & Plan
     * chains reads its sprint id.
     */
    ProjectsSprintDAO selectedSprintToAddToSprint = null;
    InputMethodManager imm = null;
    /**
     * The order of these labels must match the index switch in onCreate, and the labels themselves
     * are compared by text in ActionOnDeliverables.
     */
    List<String> formats = new ArrayList<String>();
    Retrofit retrofit = null;
    /**
     * Holds the last deliverables request; it is assigned only when the filter's view group type
     * is "Default".
     */
    Call<SprintDilverablesListResultDAO> call_deliverables = null;
    /**
     * Replaced wholesale by a non-empty fetch result. While it is empty, OK skips the action and
     * target-sprint checks and closes with an empty action.
     */
    List<MyDeliverablesDAO> sprint_deliverables = new ArrayList<MyDeliverablesDAO>();
    ProjectsDAO mProject;
    /**
     * Every dropdown case sets this to true; it is forwarded to the question screen under the key
     * "isHideRoadBloack".
     */
    boolean isHideRoadBloack = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The window flags and the theme are applied before super.onCreate and setContentView, so
        // the inflated layout is drawn with them.
        changeStatusBarColor(true);
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_close_sprint);
        // Must come before the adapter below, because this constructor is what assigns bContext,
        // the adapter's context.
        holder = new ViewHolder(this);

        // Project and sprint arrive as Serializable extras under their BUNDLE_KEYs. Without extras
        // both stay null, and later reads of mSprint and mProject depend on them.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            mProject = (ProjectsDAO) b.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mSprint = (ProjectsSprintDAO) b.getSerializable(ProjectsSprintDAO.BUNDLE_KEY);
        }

        // These three views were hidden by the ViewHolder constructor and are shown again once the
        // data is read.
        holder.toolbar.setVisibility(View.VISIBLE);
        holder.nested_scroll_view.setVisibility(View.VISIBLE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);

        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        AddFormatListing();

        // Wraps the four format labels in a custom dropdown row layout, so list position i
        // corresponds to formats.get(i).
        final ArrayAdapter formater = new ArrayAdapter<String>(
                bContext,
                R.layout.simple_text_custom_dropdown_selection,
                formats);

        // The adapter is attached right away, so the dropdown has its entries from the start.
        holder.action.setAdapter(formater);


        // A view holds one click listener, so this replaces the keyboard-hiding listener set on
        // the same field in the ViewHolder constructor; a tap now just opens the list.
        holder.action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                holder.action.showDropDown();
            }
        });

        // Positions follow AddFormatListing. 0 "Plan" and 2 "Missed & Plan" move deliverables to
        // another sprint, so they show the target-sprint field. 1 "Missed" and 3 "Done" hide it.
        holder.action.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        holder.sprintLevel.setVisibility(View.VISIBLE);
                        isHideRoadBloack = true;
                        break;
                    case 1:
                        holder.sprintLevel.setVisibility(View.GONE);
                        isHideRoadBloack = true;
                        break;
                    case 2:
                        holder.sprintLevel.setVisibility(View.VISIBLE);
                        isHideRoadBloack = true;
                        break;
                    case 3:
                        holder.sprintLevel.setVisibility(View.GONE);
                        isHideRoadBloack = true;
                        break;
                    default:
                        break;
                }
            }

        });


        // Runs on the main thread, so the sheet's result can update the sprint field directly.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    // A msg.obj that is not a ProjectsSprintDAO throws here and is swallowed,
                    // leaving the previous selection in place. A null obj clears the selection but
                    // keeps the old text.
                    selectedSprintToAddToSprint = (ProjectsSprintDAO) msg.obj;
                    if (selectedSprintToAddToSprint != null)
                        holder.sprint.setText(selectedSprintToAddToSprint.getTitle());
                } catch (Exception ex) {

                }
            }
        };

        // The closer is always the signed-in user, shown as first and last name joined by a space.
        String closeByMe = ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName();
        holder.closeBy.setText(closeByMe);
        int planned = 0;
        // Prefills the planned field from the sprint; any exception, such as a null mSprint,
        // leaves 0.
        try {
            planned = (int) mSprint.getPlannedContribution();
        } catch (Exception ex) {

        }
        // Concatenating with "" turns the int into text, e.g. 8 becomes "8".
        holder.plannedComp.setText("" + planned);


        // Toggles the release checkbox, with its state kept in the view's tag. Checked means the
        // sign-off goes through the question screen; unchecked means it is generated in the
        // background.
        holder.isRelease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is seeded with true in the ViewHolder, so this unboxing never sees null.
                if ((Boolean) holder.isRelease.getTag()) {
                    holder.isRelease.setTag(false);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                    // Unchecked tints the surrounding box white; the checked branch tints it with
                    // the app theme colour.
                    holder.isRelease_box.getBackground().setColorFilter(Color.parseColor("#ffffff"), android.graphics.PorterDuff.Mode.SRC_IN);


                } else {
                    holder.isRelease.setTag(true);
                    holder.isRelease.setBackground(null);
                    holder.isRelease.setBackground(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));

                    holder.isRelease_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), android.graphics.PorterDuff.Mode.SRC_IN);

                }
            }
        });

        // Started last, after all views and listeners exist, because the response handler writes
        // into holder views.
        GetDeliverables();

    }

    // Back navigation is disabled on this screen.
    @Override
    public void onBackPressed() {

    }

    /**
     * applyStyle with force=true overlays the given style on the current theme. It is called
     * before setContentView so that inflation picks it up.
     */
    public void SetTheme(int theme) {
        getTheme().applyStyle(theme, true);
    }

    /**
     * From Lollipop on, makes the status bar transparent. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is
     * required for setStatusBarColor to take effect. With drawBehindStatusBar true, the layout
     * flags also let content extend under the bar.
     */
    protected void changeStatusBarColor(boolean drawBehindStatusBar) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            if (drawBehindStatusBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }


    /**
     * Shows the progress layout; each request method calls this before sending.
     */
    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the progress layout; called from every response, failure and exception path so the
     * overlay never sticks.
     */
    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Only delegates to the superclass; this screen handles no result itself.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Called once from onCreate. Calling it again would append the labels a second time and break
     * the index mapping.
     */
    private void AddFormatListing() {
        formats.add("Plan");
        formats.add("Missed");
        formats.add("Missed & Plan");
        formats.add("Done");

    }

    /**
     * Posts the close request. On success it either runs the deliverable action chain, when an
     * action was chosen, or goes straight to reload-and-sign-off, when action is empty. Non-2xx
     * responses with a body go to the shared error handler. Network failure or an exception only
     * hides the loader, so the screen stays open for another try.
     */
    public void CloseSprint(final ProjectsSprintClosePostDAO post, final String action) {
        start_loader();
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            api.CloseSprint(post).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, retrofit2.Response<ResponseDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        // The action is empty only when OK found no deliverables, because the
                        // dropdown text is required otherwise.
                        if (action.length() > 0) {
                            ActionOnDeliverables(action);
                        } else {
                            EventMessage m = new EventMessage();
                            m.setReloadSprints(true);
                            EventBus.getDefault().post(m);
                            //Generated Sign Off Document...
                            GenerateSignoffDocument();
                        }
                    } else {
                        // Server errors are shown through the shared handler and the activity
                        // stays open.
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    stop_laoder();
                }
            });


        } catch (Exception ex) {
            stop_laoder();
        }
    }

    /**
     * Prepares the application's sprint deliverable filter for this sprint and organisation,
     * restricted to status id 2 titled "Planned". It then requests the list.
     */
    private void GetDeliverables() {

        SprintDelivareablesFilterPostDAO filter = ProjectApplication.getInstance().GetSprintDeliverablePost();
        if (filter != null) {

            filter.setSprintId(mSprint.getSprintId());

            filter.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            filter.setFilterApplied(true);

            // Status ids and titles are appended as a pair, so the two lists stay index-aligned.
            filter.getFilterObject().getStatusIds().add(2);
            filter.getFilterObject().getStatusTitles().add("Planned");

            // A 5000-row page is meant to fetch every planned deliverable in one response, since
            // the list is not paged afterwards.
            filter.setPageSize(5000);

        }
        GetProjectSprintDeliverablesList(filter);
    }

    /**
     * Sends the deliverables request with a cloned filter. On a non-empty result it stores the
     * deliverables and shows the count row plus the action and sprint fields. An empty or failed
     * result leaves those rows hidden and the list empty, so closing then needs no action.
     */
    public void GetProjectSprintDeliverablesList(final SprintDelivareablesFilterPostDAO post) {
        start_loader();

        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI calls = retrofit.create(ProjectAPI.class);
            // The extra filter is switched off, and for "Default" it is also replaced by a fresh
            // empty ExtrafilterObjectSprintDelivarablesDAO.
            post.setApplyExtrafilterObject(false);
            if (post.getViewGroupType().equals("Default")) {

                ExtrafilterObjectSprintDelivarablesDAO extrafilterObjectSprintDelivarablesDAO = new ExtrafilterObjectSprintDelivarablesDAO();

                post.setExtrafilterObject(extrafilterObjectSprintDelivarablesDAO);
                // The request carries a copy made by GetCloneSprintDeliverableFilter rather than
                // the post object itself.
                call_deliverables = calls.GetAllDeliverablesInaSprintV1(ProjectsShared.getInstance().GetCloneSprintDeliverableFilter(post));

            }


            call_deliverables.enqueue(new Callback<SprintDilverablesListResultDAO>() {
                @Override
                public void onResponse(Call<SprintDilverablesListResultDAO> call, retrofit2.Response<SprintDilverablesListResultDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            // Logs the body as formatted JSON before it is used.
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null && response.body().getResult() != null) {


                            // The "Default" check is repeated on the response, so results stored
                            // here always come from a Default-type filter.
                            if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0 && post.getViewGroupType().equals("Default")) {
                                if (response.body().getResult().size() > 0) {
                                    // Clearing first keeps repeated fetches from accumulating
                                    // duplicates.
                                    sprint_deliverables.clear();
                                    sprint_deliverables.addAll(response.body().getResult());
                                    // The count is formatted into the
                                    // close_sprint_open_deliverable string, e.g. 3 results yield
                                    // that string with 3 substituted.
                                    holder.deliverables_count.setText(getString(R.string.close_sprint_open_deliverable, sprint_deliverables.size()));
                                    holder.action_sprint_rows.setVisibility(View.VISIBLE);

                                }

                            }

                        }

                    }

                }

                @Override
                public void onFailure(Call<SprintDilverablesListResultDAO> call, Throwable t) {
                    stop_laoder();
                }
            });

        } catch (Exception ex) {
            stop_laoder();
        }

    }

    /**
     * Maps the dropdown label to a server step for every fetched deliverable. "Done" maps to
     * "done", "Missed" to "missed", "Missed & Plan" to "missedplan", and "Plan" to
     * "commit_to_another_sprint". Any other text matches no branch and nothing is sent, leaving
     * the sprint closed without a sign-off.
     */
    private void ActionOnDeliverables(String action) {
        /*
        * Plan,Missed,Missed & Plan,Done
        * */

        if (action.equals("Done")) {
            // One post object per deliverable, each paired with the current sprint id; the bulk
            // endpoint receives the whole list.
            if (sprint_deliverables != null && sprint_deliverables.size() > 0) {
                List<SprintDelivareablesPostDAO> deliverables = new ArrayList<>();
                for (MyDeliverablesDAO item : sprint_deliverables) {
                    SprintDelivareablesPostDAO postDAO = new SprintDelivareablesPostDAO();
                    postDAO.setDeliverableId(item.getDeliverableId());
                    postDAO.setSprintId(mSprint.getSprintId());
                    deliverables.add(postDAO);
                }
                DeliverableActionsMultiple(deliverables, "done", sprint_deliverables, false);

            }
        } else if (action.equals("Missed")) {
            if (sprint_deliverables != null && sprint_deliverables.size() > 0) {
                List<SprintDelivareablesPostDAO> deliverables = new ArrayList<>();
                for (MyDeliverablesDAO item : sprint_deliverables) {
                    SprintDelivareablesPostDAO postDAO = new SprintDelivareablesPostDAO();
                    postDAO.setDeliverableId(item.getDeliverableId());
                    postDAO.setSprintId(mSprint.getSprintId());
                    deliverables.add(postDAO);
                }
                DeliverableActionsMultiple(deliverables, "missed", sprint_deliverables, false);
            }
        } else if (action.equals("Missed & Plan")) {
            if (sprint_deliverables != null && sprint_deliverables.size() > 0) {
                List<SprintDelivareablesPostDAO> deliverables = new ArrayList<>();
                for (MyDeliverablesDAO item : sprint_deliverables) {
                    SprintDelivareablesPostDAO postDAO = new SprintDelivareablesPostDAO();
                    postDAO.setDeliverableId(item.getDeliverableId());
                    postDAO.setSprintId(mSprint.getSprintId());
                    deliverables.add(postDAO);
                }
                DeliverableActionsMultiple(deliverables, "missedplan", sprint_deliverables, false);
            }
        } else if (action.equals("Plan")) {


            // Unlike the other branches, Plan sends a single post object carrying all deliverable
            // ids, because the remove endpoint takes only post.get(0).
            List<SprintDelivareablesPostDAO> deliverables = new ArrayList<>();
            SprintDelivareablesPostDAO postDAO = new SprintDelivareablesPostDAO();
            List<Integer> ids = new ArrayList<>();
            // With no fetched deliverables, the single post is sent with neither ids nor a sprint
            // id set.
            if (sprint_deliverables != null && sprint_deliverables.size() > 0) {
                for (MyDeliverablesDAO item : sprint_deliverables) {
                    ids.add(item.getDeliverableId());

                }
                postDAO.setDeliverableIds(ids);
                postDAO.setSprintId(mSprint.getSprintId());
            }
            deliverables.add(postDAO);
            // Remove from this sprint, then add to the selected sprint.
            DeliverableActionsMultiple(deliverables, "commit_to_another_sprint", sprint_deliverables, false);
        }

    }

    /**
     * Sends one deliverable action and, on success, either chains the follow-up call or finishes
     * with reload-and-sign-off. Plan runs remove from this sprint, then commit to the selected
     * sprint, then sign-off. Missed & Plan runs cancel, then commit, then sign-off. Done and
     * Missed run their single call, then sign-off. isMissPlan is only passed along unchanged to
     * the chained call.
     */
    public void DeliverableActionsMultiple(List<SprintDelivareablesPostDAO> post, String action, List<MyDeliverablesDAO> deliverables, boolean isMissPlan) {

        start_loader();

        try {

            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = null;
            // "commit" and "commit_to_another_sprint" send only the first post object, which holds
            // the id list. "done", "missed" and "missedplan" send the full per-deliverable list.
            if (action.equals("commit")) {
                call = api.AddDeliverablesToSprint(post.get(0));
            } else if (action.equals("done")) {
                call = api.CompleteDeliverableMultiple(post);
            } else if (action.equals("missed")) {
                call = api.CancelDeliverableMultiple(post);
            } else if (action.equals("missedplan")) {
                call = api.CancelDeliverableMultiple(post);
            } else if (action.equals("commit_to_another_sprint")) {
                call = api.RemoveDeliverablesFromSprint(post.get(0));

            }
            // The callback reads the method's own action and deliverables parameters. Each chained
            // call therefore starts a fresh invocation with "commit" and the same deliverables
            // list.
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, retrofit2.Response<ResponseDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // Second half of Plan: the same deliverable ids are committed to the
                        // sprint chosen in the bottom sheet.
                        if (action.equals("commit_to_another_sprint")) {
                            List<SprintDelivareablesPostDAO> post = new ArrayList<>();
                            SprintDelivareablesPostDAO postDAO = new SprintDelivareablesPostDAO();
                            List<Integer> ids = new ArrayList<>();
                            for (MyDeliverablesDAO item : deliverables) {
                                ids.add(item.getDeliverableId());
                            }
                            postDAO.setDeliverableIds(ids);
                            // Needs a sprint delivered by mHandler. OK requires the sprint field
                            // to have text for Plan and Missed & Plan, and mHandler writes that
                            // text when the sheet returns a sprint.
                            postDAO.setSprintId(selectedSprintToAddToSprint.getSprintId());
                            post.add(postDAO);
                            DeliverableActionsMultiple(post, "commit", deliverables, isMissPlan);

                        } else if (action.equals("missedplan")) {
                            List<SprintDelivareablesPostDAO> post = new ArrayList<>();
                            SprintDelivareablesPostDAO postDAO = new SprintDelivareablesPostDAO();
                            List<Integer> ids = new ArrayList<>();
                            for (MyDeliverablesDAO item : deliverables) {
                                ids.add(item.getDeliverableId());
                            }
                            postDAO.setDeliverableIds(ids);
                            postDAO.setSprintId(selectedSprintToAddToSprint.getSprintId());
                            post.add(postDAO);
                            DeliverableActionsMultiple(post, "commit", deliverables, isMissPlan);

                        } else {

                            // Reached after "done", "missed" or a chained "commit". Sprints and
                            // the sprint deliverable list are both flagged for reload before the
                            // sign-off is built.
                            EventMessage m = new EventMessage();
                            m.setReloadSprints(true);
                            m.setReloadProjectSprintDeliverableList(true);
                            EventBus.getDefault().post(m);


                            //Generated Sign Off Document...
                            GenerateSignoffDocument();


                        }
                    } else {
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    stop_laoder();
                }
            });


        } catch (Exception ex) {
            stop_laoder();
        }
    }

    /**
     * Builds the sign-off print entity for this sprint: entity id is the sprint id, module
     * "sprintgenerated", module id and title from the project, plus the report URL. If the release
     * tag is true, the entity goes to AddQuestionsSprintCloseActivity along with the project,
     * sprint and road-block flag, and this screen finishes. Otherwise it defers to the background
     * generator.
     */
    private void GenerateSignoffDocument() {

        GenereatePrintEntityDAO printEntityDAO = new GenereatePrintEntityDAO();
        printEntityDAO.setEntityId(mSprint.getSprintId() + "");
        // The current date-time string gets a literal "Z" appended, marking it as UTC for the
        // server.
        printEntityDAO.setDateTime(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        printEntityDAO.setModuleId(mProject.getProjectId() + "");
        printEntityDAO.setModuleTitle(mProject.getProjectName());
        printEntityDAO.setModule("sprintgenerated");

        // The report query names the backend environment, "live" when ProjectConstants.isLIVE and
        // "dev" otherwise.
        String server = "dev";
        if (ProjectConstants.isLIVE)
            server = "live";

        String name = mProject.getProjectName();
        try {
            // If encoding throws, the raw project name is kept.
            name = URLEncoder.encode(mProject.getProjectName(), kotlin.text.Charsets.UTF_8.name());

        } catch (Exception ex) {

        }
        String url = GetPrintPDFNEW(mProject.getProjectId(), name, mSprint.getSprintId(), server, ProjectApplication.getInstance().getProjectUser().getUserId(), ProjectApplication.getInstance().getProjectUser().getOrganizationId());
        printEntityDAO.setUrl(url);

        printEntityDAO.setModule("sprintgenerated");
        // Release path: the tag is true by default, so this branch runs unless the user unticked
        // the box.
        if ((Boolean) holder.isRelease.getTag()) {
            // Sets the shared static INCREAMENTAL to 1 before handing over to the question screen.
            ProjectConstants.INCREAMENTAL = 1;
            Intent intent = new Intent(this, AddQuestionsSprintCloseActivity.class);
            Bundle b = new Bundle();
            b.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            b.putSerializable(ProjectsSprintDAO.BUNDLE_KEY, mSprint);
            b.putBoolean("isHideRoadBloack", isHideRoadBloack);
            b.putSerializable(GenereatePrintEntityDAO.BUNDLE_KEY, printEntityDAO);
            intent.putExtras(b);
            startActivityForResult(intent, 1);
            // Finishing right after the launch means this screen is gone by the time the question
            // screen returns.
            finish();

        } else {
            GenerateBackGruondSignOffDocument();
        }

    }

    /**
     * Builds the report URL from five values. For example, project 12, sprint 7, "live", user 3,
     * organisation 5 gives a query ending "id=12&phase=7&server=live&user=3&organization=5". The
     * sprint id goes in the phase parameter.
     */
    private String GetPrintPDFNEW(int Id, String projectName, int sprintId, String server, int userId, int organization) {
        return "https://reports.example/assets/print/sprint.html?id=" + Id + "&phase=" + sprintId + "&server=" + server + "&user=" + userId + "&organization=" + organization;
    }

    /**
     * Repeats the print entity setup of GenerateSignoffDocument and attaches save-file info plus
     * JSON metadata. It starts GeneratePDFService to render and save the document, posts reload
     * messages for documents and generated lists, and finishes. The activity ends before the
     * service reports anything.
     */
    private void GenerateBackGruondSignOffDocument() {

        GenereatePrintEntityDAO printEntityDAO = new GenereatePrintEntityDAO();
        printEntityDAO.setEntityId(mSprint.getSprintId() + "");
        printEntityDAO.setDateTime(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        printEntityDAO.setModuleId(mProject.getProjectId() + "");
        printEntityDAO.setModuleTitle(mProject.getProjectName());
        printEntityDAO.setModule("sprintgenerated");

        String server = "dev";
        if (ProjectConstants.isLIVE)
            server = "live";

        String name = mProject.getProjectName();
        try {
            name = URLEncoder.encode(mProject.getProjectName(), kotlin.text.Charsets.UTF_8.name());

        } catch (Exception ex) {

        }
        String url = GetPrintPDFNEW(mProject.getProjectId(), name, mSprint.getSprintId(), server, ProjectApplication.getInstance().getProjectUser().getUserId(), ProjectApplication.getInstance().getProjectUser().getOrganizationId());
        printEntityDAO.setUrl(url);

        printEntityDAO.setModule("sprintgenerated");


        ProjectSaveFilePostDAO saveFileInfo = new ProjectSaveFilePostDAO();
        saveFileInfo.setModule(printEntityDAO.getModule());
        saveFileInfo.setFileUniqueKey("");
        saveFileInfo.setFileName("");
        // The entity id was built as the sprint id plus "", so parsing it returns the same sprint
        // id, e.g. "7" back to 7.
        saveFileInfo.setEntityId(Integer.parseInt(printEntityDAO.getEntityId()));
        saveFileInfo.setFileSize("");
        saveFileInfo.setPurpose("");
        saveFileInfo.setFilesizeinkbs(0);

        saveFileInfo.setFileType("");
        saveFileInfo.setVersion("");
        // Visibility mode 1, zero size and empty name, key and type are the initial values sent
        // before the service has produced a file.
        saveFileInfo.setVisibilityMode(1);
        saveFileInfo.setFileCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        saveFileInfo.setSubmissionDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

        saveFileInfo.setUploadedById(ProjectApplication.getInstance().getProjectUser().getUserId());
        saveFileInfo.setUploadedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());


        AttachmentMetaDataDAO attachmentMetaDataDAO = new AttachmentMetaDataDAO();
        attachmentMetaDataDAO.setUploadType("Uploaded");
        String userName = ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName();
        attachmentMetaDataDAO.setUploadedBy(userName);
        // The same empty email list instance is shared by the top-level metadata and its single
        // history entry.
        ArrayList<String> emailList = new ArrayList<>();
        attachmentMetaDataDAO.setListOfEmails(emailList);
        List<AttachmentMetaDataDAO> history = new ArrayList<>();

        AttachmentMetaDataDAO item = new AttachmentMetaDataDAO();
        item.setListOfEmails(emailList);
        item.setUploadedBy(userName);
        item.setUploadedon(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        history.add(item);
        // History holds exactly one entry: the current user uploading at the current time.
        attachmentMetaDataDAO.setHistory(history);


        // The metadata object is serialised to JSON and stored as a string on the save-file info.
        saveFileInfo.setMetaData(attachmentMetaDataDAO.toJson());

        printEntityDAO.setSaveFileInfo(saveFileInfo);


        Intent intent = new Intent(this, GeneratePDFService.class);
        Bundle b = new Bundle();
        b.putSerializable(GenereatePrintEntityDAO.BUNDLE_KEY, printEntityDAO);
        intent.putExtras(b);
        // The entity travels to the service as a Serializable extra under
        // GenereatePrintEntityDAO.BUNDLE_KEY.
        startService(intent);
        // Two separate message types are posted so listeners of either kind refresh: documents via
        // PhaseEventMessage and generated lists via EventMessage.
        PhaseEventMessage eventMessage = new PhaseEventMessage();
        eventMessage.setReloadDocuments(true);
        EventBus.getDefault().post(eventMessage);

        EventMessage eventMessage1 = new EventMessage();
        eventMessage1.setReloadGeneratedList(true);
        EventBus.getDefault().post(eventMessage1);

        finish();


    }

    /**
     * Looks up every view once and wires the toolbar, the sprint picker and the OK and Cancel
     * buttons. As an inner class it writes the activity's bContext and reads imm, mHandler,
     * mSprint and mProject. The click handlers that read those fields run only after onCreate has
     * set them.
     */
    private class ViewHolder {
        Toolbar toolbar;
        ImageButton ibToolbarBack;
        TextView tvToolbarTitle;

        InstantAutoComplete action, closeBy, sprint;

        InstantAutoComplete plannedComp, actualComp;
        Button ok_btn, cancel_btn;
        NestedScrollView nested_scroll_view;
        LinearLayout progressbar, action_sprint_rows;
        View top_shadow_layout;
        TextView deliverables_count;
        LinearLayout isRelease_box;
        ImageView isRelease;
        TextInputLayout plannedLabel, actualLabel;
        TextInputLayout actionLevel, sprintLevel;

        ViewHolder(Activity activity) {

            // First statement so that bContext is available to onCreate's adapter as soon as the
            // holder exists.
            bContext = activity;

            isRelease_box = findViewById(R.id.isRelease_box);
            isRelease = findViewById(R.id.isRelease);
            // Release defaults to true; the isRelease click handler and the sign-off code both
            // unbox this tag.
            isRelease.setTag(true);

            plannedLabel = findViewById(R.id.plannedLabel);
            actualLabel = findViewById(R.id.actualLabel);

            action_sprint_rows = findViewById(R.id.action_sprint_rows);
            // Stays hidden until the deliverables fetch returns at least one item.
            action_sprint_rows.setVisibility(View.GONE);
            deliverables_count = findViewById(R.id.deliverables_count);

            plannedComp = findViewById(R.id.plannedComp);
            actualComp = findViewById(R.id.actualComp);


            top_shadow_layout = findViewById(R.id.top_shadow_layout);
            // The shadow, scroll view and toolbar start hidden; onCreate makes them visible after
            // reading the extras.
            top_shadow_layout.setVisibility(View.GONE);

            nested_scroll_view = findViewById(R.id.nested_scroll_view);
            nested_scroll_view.setVisibility(View.GONE);


            actionLevel = findViewById(R.id.actionLevel);
            sprintLevel = findViewById(R.id.sprintLevel);

            action = findViewById(R.id.action);
            // Replaced later in onCreate by the dropdown-opening listener, so this keyboard hide
            // does not run for the action field.
            action.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view1) {
                    if (imm != null && view1 != null)
                        imm.hideSoftInputFromWindow(view1.getWindowToken(), 0);

                }
            });
            closeBy = findViewById(R.id.closeBy);
            sprint = findViewById(R.id.sprint);
            // Hides the keyboard and opens the sprint selection sheet. The sheet reports its
            // choice through mHandler, which writes the sprint field and
            // selectedSprintToAddToSprint.
            sprint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view3) {
                    if (imm != null && view3 != null)
                        imm.hideSoftInputFromWindow(view3.getWindowToken(), 0);

                    ProjectSprintSlectionOnlyFragmentBottomSheet m = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                    // Calls setRemoveCurrrentSprintFromList(true) on mSprint before handing it to
                    // the sheet.
                    mSprint.setRemoveCurrrentSprintFromList(true);
                    m.SetHandler(mHandler, mProject, mSprint, false);
                    m.show();

                }
            });
            progressbar = findViewById(R.id.progressbar);
            toolbar = findViewById(R.id.toolbar);
            toolbar.setVisibility(View.GONE);

            ibToolbarBack = findViewById(R.id.ibToolbarBack);
            ibToolbarBack.setVisibility(View.VISIBLE);

            // For Arabic the back arrow is turned 180 degrees to point the right-to-left way.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                ibToolbarBack.setRotation(180);
            }
            // Leaves without setting a result, unlike Cancel, which returns 101.
            ibToolbarBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view2) {
                    finish();
                }
            });
            tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
            tvToolbarTitle.setText(getString(R.string.close_sprint));


            ok_btn = findViewById(R.id.ok_btn);
            // Validates the form in order and stops at the first error: action (only when
            // deliverables exist), target sprint (only for Plan and Missed & Plan), planned,
            // actual, then actual not above planned. It then builds the close post and calls
            // CloseSprint.
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String action = "";


                    // With no planned deliverables, action stays "", which CloseSprint treats as
                    // close-only.
                    if (sprint_deliverables != null && sprint_deliverables.size() > 0) {

                        if (holder.action.getText().toString().length() == 0) {
                            holder.actionLevel.setErrorEnabled(true);
                            holder.actionLevel.setErrorIconDrawable(null);
                            holder.actionLevel.setError(getString(R.string.plz_provide_action));
                            return;
                        } else {
                            holder.actionLevel.setErrorEnabled(false);
                            action = holder.action.getText().toString();
                        }


                        // Only these two actions move deliverables to another sprint, so only they
                        // need a target sprint.
                        if (action.equals("Missed & Plan") || action.equals("Plan")) {
                            if (holder.sprint.getText().toString().length() == 0) {
                                holder.sprintLevel.setErrorEnabled(true);
                                holder.sprintLevel.setErrorIconDrawable(null);
                                holder.sprintLevel.setError(getString(R.string.plz_provide_sprint));
                                return;
                            } else {
                                holder.sprintLevel.setErrorEnabled(false);

                            }

                        }

                    }


                    if (holder.plannedComp.getText().toString().length() == 0) {
                        holder.plannedLabel.setErrorEnabled(true);
                        holder.plannedLabel.setError(getString(R.string.plz_provide_planned));
                        return;
                    } else {
                        holder.plannedLabel.setErrorEnabled(false);
                    }
                    if (holder.actualComp.getText().toString().length() == 0) {
                        holder.actualLabel.setErrorEnabled(true);
                        holder.actualLabel.setError(getString(R.string.plz_provide_actual));
                        return;
                    } else {
                        holder.actualLabel.setErrorEnabled(false);
                    }
                    ProjectsSprintClosePostDAO sprint_close = new ProjectsSprintClosePostDAO();
                    sprint_close.setSprintId(mSprint.getSprintId());
                    // Non-numeric text parses to 0 instead of failing.
                    double actual = 0;
                    try {
                        actual = Double.parseDouble(holder.actualComp.getText().toString());
                    } catch (Exception ex) {

                    }
                    double planned = 0;
                    try {
                        planned = Double.parseDouble(holder.plannedComp.getText().toString());
                    } catch (Exception ex) {

                    }

                    // E.g. planned 10 and actual 12 shows the error; actual 8 passes. Planned
                    // "abc" becomes 0, so any positive actual fails.
                    if (actual > planned) {
                        holder.actualLabel.setErrorEnabled(true);
                        holder.actualLabel.setError(getString(R.string.actual_should_not_greater_than_planned));
                        return;
                    } else
                        holder.actualLabel.setErrorEnabled(false);

                    // Values are truncated to int, e.g. 7.9 is sent as 7.
                    sprint_close.setPlannedCompletion((int) planned);
                    sprint_close.setActualCompletion((int) actual);
                    sprint_close.setClosedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                    sprint_close.setClosedById(ProjectApplication.getInstance().getProjectUser().getUserId());

                    // The close post always carries status 1, the closing time with "Z" appended,
                    // and the current user as closer.
                    sprint_close.setCloseStatus(1);

                    CloseSprint(sprint_close, action);

                }
            });
            cancel_btn = findViewById(R.id.cancel_btn);
            // Cancel finishes with result code 101 and an empty extras bundle, without calling the
            // server.
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle extras = new Bundle();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtras(extras);
                    setResult(101, returnIntent);
                    finish();
                }
            });

        }

    }

}
