/*
 * Lists the deliverables of one requirement in a project, fetched from the server page by page,
 * and lets the user group, search, multi-select and act on them. onCreateView builds the
 * ViewHolder, takes the shared deliverables filter and calls GetDeliverablesList, whose rows reach
 * the list through initAdapter; grouped views then load each group's own rows through
 * GetGroupRequirements. Bottom sheets and the adapter report back through mHandler, which picks a
 * branch by the runtime type of message.obj. Single and bulk changes go through DeliverableActions
 * and DeliverableActionsMultiple, which patch each item's status in place. Shared state lives in
 * filter, reqAdapter, project_actuals and the view tags that record selection mode.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.deliverables;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.ProjectFiltersActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.deliverables.DeliverablesGroupsFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionAndActionsFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSprintSlectionOnlyFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.deliverables.ProjectsDeliverablesFromRequirementAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableOwnerPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverablesRequirementFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.ExtrafilterObjectDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.DeliverableActionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectBackLogListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.sprints.deliverables.MultipleDeliverableActionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AllDeliverablesFromRequirementDetailFragment extends Fragment {

    private RecyclerView.LayoutManager mRequirementLayout;
    /**
     * The list adapter. Many paths set it to null on purpose: initAdapter appends to an existing
     * adapter (that is how later pages are added), so nulling it makes the next initAdapter call
     * build a fresh adapter that replaces the list instead.
     */
    private ProjectsDeliverablesFromRequirementAdapter reqAdapter;
    ViewHolder holder = null;
    Activity bContext;
    /**
     * True from the moment a delayed search fires until the search text is cleared; AddScroller
     * checks it so scrolling the search results never requests another page of the unfiltered
     * list.
     */
    boolean isSearching = false;
    Retrofit retrofit = null;
    /**
     * Holds the most recent main-list or group request; GetDeliverablesList and
     * GetBackLogGroupList both overwrite it, so it only refers to the last one started.
     */
    Call<ProjectBackLogListResultDAO> call = null;
    /**
     * Cancelled before each new search and when the search is cleared. A cancelled Retrofit call
     * ends in onFailure, which only hides the search loader, so a stale search never replaces the
     * list.
     */
    Call<ProjectBackLogListResultDAO> call_search = null;
    InputMethodManager imm = null;
    /**
     * Every row received since the last ResetFilter, page after page. Clearing the search rebuilds
     * the adapter from this list, so it must keep growing with paging; ResetFilter empties it and
     * sets it to null.
     */
    List<MyDeliverablesDAO> project_actuals = null;
    /**
     * Carries both the query and the paging state: pageNum, available (rows received so far),
     * totalSize (server record count) and the view group type that decides flat versus grouped
     * loading.
     */
    DeliverablesRequirementFilterPostDAO filter;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;
    MyDeliverablesDAO mSelectedDeliverable;
    /**
     * Copy of filter.available taken after each page, passed back to initAdapter when the
     * unsearched list is restored.
     */
    int project_actuals_totals = 0;
    Handler handler = null;
    /**
     * Bulk owner-change posts built from the menu selection; each starts with owner 0 and an empty
     * name and gets the chosen user in OwnerRecieved.
     */
    List<DeliverableOwnerPostDAO> selectForOwnerMultiple = null;
    /**
     * When non-empty, the fragment runs in a pick mode: onCreateView hides the commit bar and
     * grouping controls and initAdapter hides the count label. It is also passed to the adapter.
     */
    String type_selection = null;
    /**
     * The sprint last chosen in a sprint sheet. Success callbacks of DeliverableActions and
     * DeliverableActionsMultiple read it later, so it must stay set until those requests finish.
     */
    ProjectsSprintDAO selectedSprintToAddToSprint = null;
    /**
     * Single deliverable awaiting a sprint choice from its row menu. ShowMenu sets it to null so a
     * bulk sprint choice does not also act on an earlier row.
     */
    MyDeliverablesDAO mDeliverable = null;
    /**
     * Deliverables awaiting a bulk sprint choice; the ProjectsSprintDAO branch of mHandler splits
     * them by status.
     */
    List<MyDeliverablesDAO> multiple = null;
    /**
     * Users loaded by GetProjectAccessUsers. ChangeOwner opens its picker only after this is
     * filled, so an owner action tapped before the load finishes does nothing.
     */
    ProjectsUserAccessResponseListDAO datafilled;
    /**
     * Target of a single owner change. ChangeOwner(null) sets it to null, which makes
     * OwnerRecieved take the bulk path through selectForOwnerMultiple.
     */
    MyDeliverablesDAO selectedForOwner;
    /**
     * Kept so SetUpSearch can detach the previous watcher before adding a new one; initAdapter
     * calls SetUpSearch every time it builds an adapter, and without the removal each rebuild
     * would stack another watcher on etSearch.
     */
    TextWatcher searchWatcher = null;


    /**
     * Stores a caller's handler in the handler field; the fragment's own dispatch runs through
     * mHandler, created in onCreateView.
     */
    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /**
     * Supplies an empty Bundle. onCreateView, ResetFilter and several actions dereference
     * mRequirement and mProject without checks, so the caller must add a ProjectsRequirementsDAO
     * and a ProjectsDAO under their BUNDLE_KEYs before the view is created.
     */
    public static AllDeliverablesFromRequirementDetailFragment newInstance() {
        AllDeliverablesFromRequirementDetailFragment fragment = new AllDeliverablesFromRequirementDetailFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    public AllDeliverablesFromRequirementDetailFragment() {
        // Required empty public constructor
    }

    /**
     * Main-looper handler that every bottom sheet and the adapter receive; all their results come
     * back through handleMessage below.
     */
    Handler mHandler;
    View v_globale = null;

    /**
     * Set by the ok button to true only when every selected deliverable has the status Planned.
     */
    boolean doShowDoneMissedMenu = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the project, requirement, optional pick-mode string under "type_selection" and an
        // optional preselected deliverable. Missing keys leave the fields null.
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mRequirement = (ProjectsRequirementsDAO) getArguments().getSerializable(ProjectsRequirementsDAO.BUNDLE_KEY);
            type_selection = getArguments().getString("type_selection");
            mSelectedDeliverable = (MyDeliverablesDAO) getArguments().getSerializable(MyDeliverablesDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        try {

            // bContext has to be set before the ViewHolder below is built, because its constructor
            // uses bContext for the LinearLayoutManager and for the ok button's background
            // drawable.
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ex) {
        }


        v_globale = inflater.inflate(R.layout.fragment_all_deliverables_from_requirement_detail, container, false);
        holder = new ViewHolder(v_globale);
        // Reapplies a theme stored earlier; SetTheme does nothing unless bContext is set and the
        // fragment is added.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        holder.swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once; the reload shows its own progress bar
                // through StartLoader inside GetDeliverablesList.
                holder.swipeRefreshLayout.setRefreshing(false);
                ResetFilter();
                GetDeliverablesList(false);
            }
        });

        // The filter is only built when none exists, so a recreated view keeps the current
        // grouping and paging state. It is bound to this requirement and the user's organization
        // and marked as applied.
        if (filter == null) {
            filter = ProjectApplication.getInstance().GetDeliverablesPost();
            if (filter != null) {
                filter.setRequirementId(mRequirement.getRequirementId());
                filter.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
                filter.setFilterApplied(true);
            }
        }

        // The first load runs only with wifi and a logged-in user; otherwise the list stays empty
        // until a swipe refresh or an EventBus message reloads it.
        if (ProjectsShared.getInstance().isWifiConnected(bContext) && ProjectApplication.getInstance().getProjectUser() != null) {
            ResetFilter();
            GetDeliverablesList(false);
        }


        // Each try block below casts message.obj to one type. A mismatched cast throws
        // ClassCastException, which the empty catch swallows, so only the block whose type matches
        // acts. A null obj passes every cast but fails each null check; unboxing it in the int
        // block throws and is swallowed, and the last block stores the null into
        // selectedSprintToAddToSprint.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);

                try {
                    // A SelectionDAO is a user picked in the owner sheet opened by ChangeOwner;
                    // OwnerRecieved applies it to one or many deliverables.
                    SelectionDAO dao = (SelectionDAO) message.obj;
                    if (dao != null) {
                        OwnerRecieved(dao);
                    }

                } catch (Exception ex) {
                }

                try {
                    // Any non-empty string other than "reload" is taken as a new grouping type.
                    // The type is stored even offline, but the reload and indicator update only
                    // run with wifi; the indicator shows whenever the grouping differs from the
                    // default string resource.
                    String type = (String) message.obj;
                    if (type != null && type.length() > 0 && type.equals("reload") == false) {

                        filter.setViewGroupType(type);
                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            ResetFilter();

                            GetDeliverablesList(false);
                            if (filter.getViewGroupType().equals(bContext.getString(R.string.default_)) == false) {
                                holder.ivTypeFilterActiveIndicator.setVisibility(View.VISIBLE);
                            } else {
                                holder.ivTypeFilterActiveIndicator.setVisibility(View.GONE);
                            }
                        }

                    }
                } catch (Exception ex) {
                }

                try {
                    // Arrives from the confirm sheets opened by ShowMenu for delete and remove,
                    // carrying the posts, the action and the deliverables to patch; the
                    // plan-and-missed flag is false here.
                    MultipleDeliverableActionDAO deliverableActionDAOList = (MultipleDeliverableActionDAO) message.obj;
                    if (deliverableActionDAOList != null) {
                        DeliverableActionsMultiple(deliverableActionDAOList.getPosts(), deliverableActionDAOList.getAction(), deliverableActionDAOList.getDeliverablesDAO(), false);
                    }


                } catch (Exception ex) {
                }

                try {
                    // "reload" leaves selection mode, clears the selection and reloads from page
                    // 0, because the list content may have changed under the current selection.
                    String action = (String) message.obj;
                    if (action != null && action.equals("reload") && ProjectsShared.getInstance().isWifiConnected(bContext)) {
                        if (reqAdapter != null) {
                            reqAdapter.SelectionAvailable(false);
                        }
                        ClearSelection();
                        ResetFilter();
                        GetDeliverablesList(false);
                    }

                } catch (Exception ex) {
                }


                try {
                    // Pushes a sprint status update into the adapter only when the post names at
                    // least one deliverable id; a null id list throws and is swallowed.
                    SprintDelivareablesPostDAO deliverableActionDAOList = (SprintDelivareablesPostDAO) message.obj;
                    if (deliverableActionDAOList != null && reqAdapter != null && deliverableActionDAOList.getDeliverableIds().size() > 0) {
                        reqAdapter.SetStatusMultiple(deliverableActionDAOList);
                    }


                } catch (Exception ex) {
                }


                try {
                    // A MyDeliverablesDAO comes from a list row, either a plain tap, a selection
                    // or an item of its row menu.
                    MyDeliverablesDAO obj = (MyDeliverablesDAO) message.obj;
                    if (obj != null) {


                        // In pick mode the tapped deliverable is only remembered for
                        // getSelectedProject; returning here skips every later block.
                        if (obj.isSelectedForSelection()) {
                            mSelectedDeliverable = obj;
                            return;
                        }
                        // A plain tap on a row loads that group's rows and asks the adapter to
                        // expand it (doToggel true).
                        if (obj.isFromMenu() == false) {
                            GetGroupRequirements(obj, true);
                        } else if (obj.isFromMenu() && obj != null && obj.isFromMenu()) {

                            // Owner change for one row: ChangeOwner preselects the row's current
                            // owner and records it in selectedForOwner.
                            if (obj.getUserActions().equals("owner")) {

                                ChangeOwner(obj);

                            } else if (obj.getUserActions().equals("cancel")) {

                                // cancel and delete send the id through setDeliverableId together
                                // with the row's sprint id.
                                SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                post.setDeliverableId(obj.getDeliverableId());
                                post.setSprintId(obj.getSprintId());
                                DeliverableActions(post, obj.getUserActions(), obj);

                            } else if (obj.getUserActions().equals("delete")) {

                                SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                post.setDeliverableId(obj.getDeliverableId());
                                post.setSprintId(obj.getSprintId());
                                DeliverableActions(post, obj.getUserActions(), obj);

                            } else if (obj.getUserActions().equals("remove")) {

                                // remove packs the single id into setDeliverableIds, the list form
                                // that the remove and commit requests in this class are built with
                                // elsewhere.
                                SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                List<Integer> lst = new ArrayList<>();
                                lst.add(obj.getDeliverableId());

                                post.setDeliverableIds(lst);
                                post.setSprintId(obj.getSprintId());
                                DeliverableActions(post, obj.getUserActions(), obj);

                            } else if (obj.getUserActions().equals("commit")) {

                                // Remembers the row, then opens the sprint sheet showing the row's
                                // current sprint; the chosen ProjectsSprintDAO returns to the last
                                // block of this handler, which acts on mDeliverable.
                                mDeliverable = obj;

                                ProjectsSprintDAO projectsSprintDAO = new ProjectsSprintDAO();
                                projectsSprintDAO.setSprintId(obj.getSprintId());
                                projectsSprintDAO.setTitle(obj.getSprintName());

                                ProjectSprintSlectionOnlyFragmentBottomSheet fragmentDetailRequirement = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                                fragmentDetailRequirement.SetHandler(mHandler, mProject, projectsSprintDAO, false);
                                fragmentDetailRequirement.show();

                            } else if (obj.getUserActions().equals("commit_to_other_sprint")) {


                                mDeliverable = obj;
                                // Clearing multiple stops the sprint branch below from also
                                // running the bulk path for an earlier menu selection.
                                multiple = null;
                                ProjectsSprintDAO projectsSprintDAO = new ProjectsSprintDAO();
                                projectsSprintDAO.setSprintId(obj.getSprintId());
                                projectsSprintDAO.setTitle(obj.getSprintName());

                                ProjectSprintSlectionOnlyFragmentBottomSheet fragmentDetailRequirement = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                                fragmentDetailRequirement.SetHandler(mHandler, mProject, projectsSprintDAO, false);
                                fragmentDetailRequirement.show();

                            } else {

                                // Any other row action string, such as done, missed or new, goes
                                // straight to DeliverableActions, which maps it to a request.
                                SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                post.setDeliverableId(obj.getDeliverableId());
                                post.setSprintId(obj.getSprintId());
                                DeliverableActions(post, obj.getUserActions(), obj);
                            }
                        }
                    }

                } catch (Exception ex) {
                }


                try {
                    DeliverableActionDAO obj = (DeliverableActionDAO) message.obj;
                    // A DeliverableActionDAO is only handled with wifi. Each case opens
                    // ProjectSprintSlectionAndActionsFragmentBottomSheet, which is given mHandler
                    // to report the user's choice.
                    if (obj != null && ProjectsShared.getInstance().isWifiConnected(bContext)) {

                        if (obj.getAction().equals("commit")) {
                            List<MyDeliverablesDAO> lst = new ArrayList<>();
                            // commit tags the deliverable with user action "commit" and passes the
                            // project with no sprint; remove below tags it "delete" and passes the
                            // sprint with no project.
                            obj.getDeliverable().setUserActions("commit");
                            lst.add(obj.getDeliverable());
                            if (lst.size() > 0) {
                                ProjectSprintSlectionAndActionsFragmentBottomSheet fragmentDetailRequirement = new ProjectSprintSlectionAndActionsFragmentBottomSheet(bContext);
                                fragmentDetailRequirement.SetHandler(mHandler, lst, mProject, null);
                                fragmentDetailRequirement.show();
                            }

                        } else if (obj.getAction().equals("remove")) {

                            List<MyDeliverablesDAO> lst = new ArrayList<>();
                            obj.getDeliverable().setUserActions("delete");
                            lst.add(obj.getDeliverable());
                            if (lst.size() > 0) {

                                ProjectSprintSlectionAndActionsFragmentBottomSheet fragmentDetailRequirement = new ProjectSprintSlectionAndActionsFragmentBottomSheet(bContext);
                                fragmentDetailRequirement.SetHandler(mHandler, lst, null, obj.getSprint());
                                fragmentDetailRequirement.show();

                            }

                        } else if (obj.getAction().equals("commit_to_another")) {
                            ProjectSprintSlectionAndActionsFragmentBottomSheet fragmentDetailRequirement = new ProjectSprintSlectionAndActionsFragmentBottomSheet(bContext);
                            // commit_to_another needs the project id on the action object before
                            // the remove-and-select sheet opens.
                            obj.setProjectId(mProject.getProjectId());
                            fragmentDetailRequirement.SetHandlerForRemoveAndSelectionSprint(mHandler, obj);
                            fragmentDetailRequirement.show();

                        }


                    }


                } catch (Exception ex) {
                }


                try {
                    // An int is the number of selected rows. For example, with 5 rows and 5
                    // selected the label reads the all-selected text and the header checkbox
                    // becomes checked; with 2 selected it reads "2" plus the selected text and the
                    // checkbox is unchecked.
                    int selectedItems = (int) message.obj;

                    if (reqAdapter != null) {
                        if (selectedItems == reqAdapter.getItemsCount()) {
                            holder.selected_items.setText(bContext.getString(R.string.all_selected));
                            holder.selected_items.setVisibility(View.VISIBLE);
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                        } else {
                            // In grouped views the count label is updated but kept hidden, while
                            // the default view shows it.
                            if (filter.getViewGroupType().equals(bContext.getString(R.string.default_)) == false) {
                                holder.selected_items.setText(selectedItems + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.GONE);
                            } else {
                                holder.selected_items.setText(selectedItems + " " + bContext.getString(R.string.selected));
                                holder.selected_items.setVisibility(View.VISIBLE);
                            }

                            holder.select_checkbox.setTag("not_checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                        }
                    }

                    // Recolors and rewires the ok button for the new count.
                    VerifyEnableSaveButton(selectedItems);

                } catch (Exception ex) {
                }

                try {
                    // A ProjectsSprintDAO is the sprint chosen in a sprint sheet. It is stored
                    // first because the success callbacks of the actions started below read it.
                    selectedSprintToAddToSprint = (ProjectsSprintDAO) message.obj;
                    if (selectedSprintToAddToSprint != null) {

                        if (mDeliverable != null) {
                            // A Missed deliverable chosen for its own sprint is reopened with
                            // "plan"; chosen for another sprint it is committed there with
                            // "commit", which marks it Replanned on success. Example: Missed in
                            // sprint 3, sprint 3 picked gives plan; sprint 7 picked gives commit
                            // to 7.
                            if (mDeliverable.getDeliverableStatus().equals("Missed")) {
                                if (selectedSprintToAddToSprint.getSprintId() == mDeliverable.getSprintId()) {

                                    SprintDelivareablesPostDAO deliverableOwnerPostDAO = new SprintDelivareablesPostDAO();
                                    List<Integer> lst = new ArrayList<>();
                                    lst.add(mDeliverable.getDeliverableId());

                                    deliverableOwnerPostDAO.setDeliverableIds(lst);
                                    deliverableOwnerPostDAO.setSprintId(mDeliverable.getSprintId());
                                    DeliverableActions(deliverableOwnerPostDAO, "plan", mDeliverable);


                                } else {
                                    // Replan
                                    SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                    post.setSprintId(selectedSprintToAddToSprint.getSprintId());

                                    List<Integer> lst = new ArrayList<>();
                                    lst.add(mDeliverable.getDeliverableId());
                                    post.setDeliverableIds(lst);

                                    DeliverableActions(post, "commit", mDeliverable);

                                }

                            } else {

                                // A deliverable not Missed only moves when the chosen sprint
                                // differs; picking its current sprint sends nothing. The move
                                // removes it from its sprint first and commits it to the chosen
                                // one after that succeeds.
                                if (selectedSprintToAddToSprint.getSprintId() != mDeliverable.getSprintId()) {
                                    SprintDelivareablesPostDAO deliverableOwnerPostDAO = new SprintDelivareablesPostDAO();
                                    List<Integer> lst = new ArrayList<>();
                                    lst.add(mDeliverable.getDeliverableId());
                                    deliverableOwnerPostDAO.setDeliverableIds(lst);
                                    deliverableOwnerPostDAO.setSprintId(selectedSprintToAddToSprint.getSprintId());

                                    DeliverableActions(deliverableOwnerPostDAO, "commit_to_another_sprint", mDeliverable);
                                }

                            }
                        }

                        // Bulk sprint choice. Example with sprint 7 chosen: A Missed in 7 and B
                        // Missed in 3 go to undplanned, C Planned in 7 and D Planned in 5 go to
                        // dplanned. A is sent with plan, B is committed to 7 and marked Replanned,
                        // C is skipped and D is removed from 5 and then committed to 7.
                        if (multiple != null && multiple.size() > 0) {
                            List<MyDeliverablesDAO> undplanned = new ArrayList<>();
                            List<MyDeliverablesDAO> dplanned = new ArrayList<>();

                            for (MyDeliverablesDAO dao : multiple) {
                                if (dao.getDeliverableStatus().equals("Missed")) {
                                    undplanned.add(dao);
                                } else {
                                    dplanned.add(dao);
                                }
                            }

                            if (undplanned.size() > 0) {
                                List<SprintDelivareablesPostDAO> planned = new ArrayList<>();
                                List<SprintDelivareablesPostDAO> unplanned = new ArrayList<>();
                                List<MyDeliverablesDAO> sameSprint = new ArrayList<>();
                                List<MyDeliverablesDAO> otherSprint = new ArrayList<>();
                                List<Integer> otherIds = new ArrayList<>();

                                for (MyDeliverablesDAO dao : undplanned) {
                                    // Missed items are split by whether the chosen sprint is the
                                    // one they already sit in.
                                    if (selectedSprintToAddToSprint.getSprintId() == dao.getSprintId()) {

                                        SprintDelivareablesPostDAO addjust = new SprintDelivareablesPostDAO();
                                        addjust.setDeliverableId(dao.getDeliverableId());
                                        planned.add(addjust);
                                        sameSprint.add(dao);

                                    } else {

                                        otherIds.add(dao.getDeliverableId());
                                        otherSprint.add(dao);

                                    }
                                }

                                if (planned.size() > 0) {
                                    // The true flag tells the success path that these items come
                                    // from the Missed split.
                                    DeliverableActionsMultiple(planned, "plan", sameSprint, true);
                                }

                                if (otherSprint.size() > 0) {
                                    // All Missed items bound for another sprint share one post,
                                    // because the commit path of DeliverableActionsMultiple only
                                    // sends the first post of its list; true marks them Replanned
                                    // on success.
                                    SprintDelivareablesPostDAO deliverableOwnerPostDAO = new SprintDelivareablesPostDAO();
                                    deliverableOwnerPostDAO.setDeliverableIds(otherIds);
                                    deliverableOwnerPostDAO.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                    unplanned.add(deliverableOwnerPostDAO);
                                    DeliverableActionsMultiple(unplanned, "commit", otherSprint, true);
                                }


                            }


                            if (dplanned.size() > 0) {
                                List<SprintDelivareablesPostDAO> lst = new ArrayList<>();
                                List<MyDeliverablesDAO> moved = new ArrayList<>();
                                for (MyDeliverablesDAO dao : dplanned) {
                                    // Items already in the chosen sprint need no request.
                                    if (selectedSprintToAddToSprint.getSprintId() == dao.getSprintId()) {
                                        continue;
                                    } else {

                                        SprintDelivareablesPostDAO deliverableOwnerPostDAO = new SprintDelivareablesPostDAO();
                                        List<Integer> lstsub = new ArrayList<>();
                                        lstsub.add(dao.getDeliverableId());
                                        deliverableOwnerPostDAO.setDeliverableIds(lstsub);
                                        // The removal post names the item's current sprint; the
                                        // success path then builds one commit post with every
                                        // moved id for selectedSprintToAddToSprint.
                                        deliverableOwnerPostDAO.setSprintId(dao.getSprintId());
                                        lst.add(deliverableOwnerPostDAO);
                                        moved.add(dao);

                                    } // End if case...
                                } // End forLoop

                                if (lst.size() > 0) {
                                    DeliverableActionsMultiple(lst, "commit_to_another_sprint", moved, false);
                                }
                            }
                        }
                    }

                } catch (Exception ex) {
                }


            }
        };

        // The header checkbox selects or clears every row through the adapter. Its tag, "checked"
        // or "not_checked", is the selection state that newly loaded pages copy onto their rows.
        holder.select_checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    String status = (String) holder.select_checkbox.getTag();
                    if (status != null) {
                        if (status.equals("not_checked")) {
                            holder.select_checkbox.setTag("checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                            if (reqAdapter != null) {
                                reqAdapter.SetSelectition(true);
                            }
                        } else if (status.equals("checked")) {
                            holder.select_checkbox.setTag("not_checked");
                            holder.select_checkbox.setImageDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                            if (reqAdapter != null) {
                                reqAdapter.SetSelectition(false);
                            }
                        }
                    }
                } catch (Exception ex) {
                }

            }
        });


        // The ibCommit tag records selection mode: "notselection" with a gray tint, "selection"
        // with the theme color. Responses and ClearSelection read and reset this tag.
        holder.ibCommit.setTag("notselection");
        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);

        holder.ibCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selection mode can only be entered when the list has rows.
                if (reqAdapter == null || reqAdapter.getItemCount() == 0) {
                    return;
                }

                String commit = (String) holder.ibCommit.getTag();
                if (commit.equals("notselection")) {
                    holder.ibCommit.setTag("selection");
                    holder.multiply_selection_action.setVisibility(View.VISIBLE);
                    holder.ibCommit.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                    if (reqAdapter != null) {
                        reqAdapter.SelectionAvailable(true);
                    }
                } else if (commit.equals("selection")) {
                    // Tapping again leaves selection mode: the adapter hides selection controls
                    // and ClearSelection resets tags, tint, count and selection.
                    if (reqAdapter != null) {
                        reqAdapter.SelectionAvailable(false);
                    }
                    ClearSelection();
                }
            }
        });

        holder.close_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same exit from selection mode as the second ibCommit tap.
                if (reqAdapter != null) {
                    reqAdapter.SelectionAvailable(false);
                }

                ClearSelection();
            }
        });

        // The commit bar is hidden when the user lacks the req_del_commit access for this project.
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "req_del_commit") == false) {
            holder.filter_action_commit.setVisibility(View.GONE);
        }

        // A requirement signed by at least one user also hides the commit bar.
        if (mRequirement != null && mRequirement.getSignedByUsers() != null && mRequirement.getSignedByUsers().size() > 0) {
            holder.filter_action_commit.setVisibility(View.GONE);
        }

        // Pick mode hides both the commit bar and the grouping control.
        if (type_selection != null && type_selection.length() > 0) {
            holder.filter_action_commit.setVisibility(View.GONE);
            holder.filter_type_section.setVisibility(View.GONE);
        }

        // With a preselected deliverable in default-selection mode the list holds only that row,
        // so search is hidden.
        if (mSelectedDeliverable != null && ProjectConstants.IS_DEFAULT_SELECTION_PROJECT_REQUIREMENT_DELIVERABLES) {
            holder.search_bar.setVisibility(View.GONE);
        }


        // Preloads the project's users with an empty search so the owner picker can open without
        // waiting.
        GetProjectAccessUsers("");

        return v_globale;
    }


    /**
     * Builds a filter for one group row and loads its members. The extra filter carries the group
     * key for the current grouping: status and sprint use the row's id, stages and platform its
     * title. Example: grouping by status with row id 4 sends statusId 4, sprintId 0 and empty
     * titles. A grouping matching none of the cases leaves the extra filter at its defaults.
     */
    private void GetGroupRequirements(MyDeliverablesDAO obj, boolean doToggel) {
        DeliverablesRequirementFilterPostDAO groupFilter = ProjectsShared.getInstance().GetCloneDeliverablesFilter(filter);
        groupFilter.setApplyExtrafilterObject(true);
        ExtrafilterObjectDeliverablesDAO fltobject = new ExtrafilterObjectDeliverablesDAO();

        if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
            fltobject.setStatusId(0);
            fltobject.setSprintId(0);
            fltobject.setPlatformTitle("");
            fltobject.setStageTitle("");

        } else if (filter.getViewGroupType().equals(bContext.getString(R.string.status_))) {
            fltobject.setStatusId(obj.getId());
            fltobject.setSprintId(0);
            fltobject.setPlatformTitle("");
            fltobject.setStageTitle("");

        } else if (filter.getViewGroupType().equals(bContext.getString(R.string.sprint_))) {

            fltobject.setStatusId(0);
            fltobject.setSprintId(obj.getId());
            fltobject.setPlatformTitle("");
            fltobject.setStageTitle("");
        } else if (filter.getViewGroupType().equals(bContext.getString(R.string.stages))) {

            fltobject.setStatusId(0);
            fltobject.setSprintId(0);
            fltobject.setPlatformTitle("");
            fltobject.setStageTitle(obj.getTitle());
        } else if (filter.getViewGroupType().equals(bContext.getString(R.string.platform))) {

            fltobject.setStatusId(0);
            fltobject.setSprintId(0);
            fltobject.setPlatformTitle(obj.getTitle());
            fltobject.setStageTitle("");
        }


        groupFilter.setExtrafilterObject(fltobject);
        // Page 0 with size 1000 fetches a group's members in one request; no further pages are
        // ever requested for a group.
        groupFilter.setPageNum(0);
        groupFilter.setPageSize(1000);

        GetBackLogGroupList(groupFilter, obj.getId(), doToggel);
    }


    /**
     * Fetches one group's rows and hands them to the adapter under mainViewId, the group row's id.
     * Only a successful, non-empty result updates the adapter; failures are ignored. The request
     * is stored in call, replacing the main list's reference.
     */
    public void GetBackLogGroupList(DeliverablesRequirementFilterPostDAO deliverablesRequirementFilterPostDAO, int mainViewId, boolean doExpand) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI requestInterface = retrofit.create(ProjectAPI.class);
            call = requestInterface.GetAllDeliverablesV1(deliverablesRequirementFilterPostDAO);
            call.enqueue(new Callback<ProjectBackLogListResultDAO>() {

                @Override
                public void onResponse(Call<ProjectBackLogListResultDAO> call, Response<ProjectBackLogListResultDAO> response) {

                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        if (response.body() != null && response.body().getResult() != null) {

                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {

                                // Outside the default view, rows loaded while selection mode is on
                                // become selectable and copy the header checkbox state, so a group
                                // opened after "select all" arrives selected.
                                if (deliverablesRequirementFilterPostDAO.getViewGroupType().equals(bContext.getString(R.string.default_)) == false) {

                                    try {
                                        String commit = (String) holder.ibCommit.getTag();
                                        if (commit != null && commit.equals("selection")) {
                                            for (MyDeliverablesDAO mydata : response.body().getResult()) {
                                                mydata.setSelectionAvailable(true);
                                                try {
                                                    String status = (String) holder.select_checkbox.getTag();
                                                    if (status != null) {
                                                        if (status.equals("not_checked")) {
                                                            mydata.setSelected(false);
                                                        } else if (status.equals("checked")) {
                                                            mydata.setSelected(true);
                                                        }
                                                    }
                                                } catch (Exception ex) {
                                                }
                                            }
                                        }


                                    } catch (Exception ex) {
                                    }
                                }


                                if (reqAdapter != null) {
                                    // doExpand is true for a tap on the group row and false for
                                    // the automatic loads run by initAdapter.
                                    reqAdapter.UpdateProjectlist(mainViewId, response.body().getResult(), doExpand);
                                }
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<ProjectBackLogListResultDAO> call, Throwable t) {

                }
            });

        } catch (Exception ex) {
        }

    }

    /**
     * Rewinds paging to page 0 with the default page size, clears the search text and rebinds the
     * requirement. It keeps the grouping type and any user filter criteria. Dropping
     * project_actuals and reqAdapter makes the next response start a new list instead of appending
     * to the old one.
     */
    public void ResetFilter() {
        filter.setPageNum(0);
        filter.setAvailable(0);
        filter.setTotalSize(0);
        filter.setPageSize(ProjectConstants.PAGE_SIZE);
        filter.setSearch("");
        filter.setRequirementId(mRequirement.getRequirementId());
        if (project_actuals != null) {
            project_actuals.clear();
            project_actuals = null;
        }

        if (reqAdapter != null) {
            reqAdapter = null;
        }
    }


    /**
     * Applies the style to the activity theme and stores it in ProjectConstants.ThemeId so later
     * views reapply it.
     */
    public void SetTheme(int ThemeId) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(ThemeId, true);
            ProjectConstants.ThemeId = ThemeId;
        }
    }


    private void SuccessContact() {
        // Shows the list and hides the empty card.
        holder.no_record.setVisibility(View.GONE);
        holder.project_list.setVisibility(View.VISIBLE);
        filter.getViewGroupType().equals(bContext.getString(R.string.default_));
    }

    private void UnSuccessContact() {

        // Shows the empty card and hides the list together with the count label.
        holder.no_record.setVisibility(View.VISIBLE);
        holder.project_list.setVisibility(View.GONE);
        holder.deliverable_found.setVisibility(View.GONE);

    }


    /**
     * Reloads from page 0; the Status argument is not read.
     */
    public void SetFilter(int Status) {

        ResetFilter();
        GetDeliverablesList(false);
    }

    /**
     * Loads the next page into the list. isNew is false for a fresh load from page 0, which shows
     * the loader and, on an empty or failed reply, the empty card; it is true for scroll paging,
     * where an empty or failed page leaves the rows already shown.
     */
    public void GetDeliverablesList(boolean isNew) {

        if (!isNew) {
            StartLoader();
        }


        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI requestInterface = retrofit.create(ProjectAPI.class);
            // In the default view the extra group filter is switched off and reset, and the
            // request body is the value returned by GetCloneDeliverablesFilter. Any other grouping
            // sends filter itself, and the server then returns group rows rather than
            // deliverables.
            if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                filter.setApplyExtrafilterObject(false);
                ExtrafilterObjectDeliverablesDAO fltobject = new ExtrafilterObjectDeliverablesDAO();
                fltobject.setSprintId(0);
                fltobject.setSprintId(0);
                fltobject.setPlatformTitle("");
                fltobject.setStageTitle("");
                filter.setExtrafilterObject(fltobject);
                call = requestInterface.GetAllDeliverablesV1(ProjectsShared.getInstance().GetCloneDeliverablesFilter(filter));
            } else {
                call = requestInterface.GetAllDeliverablesV1(filter);
            }

            call.enqueue(new Callback<ProjectBackLogListResultDAO>() {

                @Override
                public void onResponse(Call<ProjectBackLogListResultDAO> call, Response<ProjectBackLogListResultDAO> response) {

                    StopLoader();

                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null && response.body().getResult().size() > 0) {


                                // With a preselected deliverable in default-selection mode the
                                // page is replaced by that single deliverable, marked as selected,
                                // so the list and the counters below see one row.
                                if (mSelectedDeliverable != null && ProjectConstants.IS_DEFAULT_SELECTION_PROJECT_REQUIREMENT_DELIVERABLES) {
                                    response.body().getResult().clear();
                                    mSelectedDeliverable.setSelectedForSelection(true);
                                    response.body().getResult().add(mSelectedDeliverable);
                                }


                                // Paging arithmetic: pageNum advances by one, available grows by
                                // the rows received and totalSize takes the server count. Example:
                                // with 20 rows per page and 45 records the pages give available
                                // 20, 40 and 45; then available equals totalSize and AddScroller
                                // stops requesting.
                                filter.setPageNum(filter.getPageNum() + 1);

                                int counter = response.body().getResult().size();
                                filter.setAvailable(filter.getAvailable() + counter);
                                filter.setTotalSize(response.body().getRecordCount());
                                project_actuals_totals = filter.getAvailable();


                                if (response.body().getResult().size() > 0) {

                                    if (project_actuals == null) {
                                        project_actuals = new ArrayList<>();
                                    }

                                    // Every page is appended here so clearing a search can restore
                                    // all loaded rows.
                                    project_actuals.addAll(response.body().getResult());
                                    SuccessContact();


                                } else {

                                    if (!isNew) {
                                        UnSuccessContact();
                                    }

                                }


                                // In the default view, rows arriving while selection mode is on
                                // become selectable and copy the header checkbox state, so a page
                                // loaded after "select all" is already selected.
                                if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {


                                    try {
                                        String commit = (String) holder.ibCommit.getTag();
                                        if (commit != null && commit.equals("selection")) {
                                            for (MyDeliverablesDAO mydata : response.body().getResult()) {
                                                mydata.setSelectionAvailable(true);
                                                try {
                                                    String status = (String) holder.select_checkbox.getTag();
                                                    if (status != null) {
                                                        if (status.equals("not_checked")) {
                                                            mydata.setSelected(false);
                                                        } else if (status.equals("checked")) {
                                                            mydata.setSelected(true);
                                                        }
                                                    }
                                                } catch (Exception ex) {
                                                }
                                            }
                                        }


                                    } catch (Exception ex) {
                                    }


                                    // The isGroup flag is false for the flat default view and true
                                    // otherwise; initAdapter then loads every group's members.
                                    initAdapter(response.body().getResult(), filter.getAvailable(), mHandler, false, "");
                                } else {
                                    initAdapter(response.body().getResult(), filter.getAvailable(), mHandler, true, "");
                                }

                                SuccessContact();

                                // The scroll listener is installed after each page; each call
                                // replaces the previous one.
                                AddScroller();
                            } else {
                                if (!isNew) {
                                    UnSuccessContact();
                                }
                            }
                        } else {
                            if (!isNew) {
                                UnSuccessContact();
                            }
                        }
                    } else {
                        if (!isNew) {
                            UnSuccessContact();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ProjectBackLogListResultDAO> call, Throwable t) {
                    StopLoader();
                    if (!isNew) {
                        UnSuccessContact();
                    }

                }
            });

        } catch (Exception ex) {

            StopLoader();

            if (!isNew) {
                UnSuccessContact();
            }

        }


    }


    //#region Search
    public void GetProjectSearchList(String searchkey) {
        holder.search_loader.setVisibility(View.VISIBLE);

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI requestInterface = retrofit.create(ProjectAPI.class);
            DeliverablesRequirementFilterPostDAO post = ProjectApplication.getInstance().GetDeliverablesPost();
            post.setPageSize(5000);
            post.setSearch(searchkey);
            post.setRequirementId(mRequirement.getRequirementId());
            call_search = requestInterface.GetAllDeliverablesV1(post);

            call_search.enqueue(new Callback<ProjectBackLogListResultDAO>() {

                @Override
                public void onResponse(Call<ProjectBackLogListResultDAO> call, Response<ProjectBackLogListResultDAO> response) {
                    // The search spinner is hidden on every reply, before the result is checked.
                    holder.search_loader.setVisibility(View.GONE);
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null) {
                                if (response.body().getResult().size() > 0) {


                                    SuccessContact();


                                    // Rows found while selection mode is on become selectable and
                                    // copy the header checkbox state, as in the paged load.
                                    if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {


                                        try {
                                            String commit = (String) holder.ibCommit.getTag();
                                            if (commit != null && commit.equals("selection")) {
                                                for (MyDeliverablesDAO mydata : response.body().getResult()) {
                                                    mydata.setSelectionAvailable(true);
                                                    try {
                                                        String status = (String) holder.select_checkbox.getTag();
                                                        if (status != null) {
                                                            if (status.equals("not_checked")) {
                                                                mydata.setSelected(false);
                                                            } else if (status.equals("checked")) {
                                                                mydata.setSelected(true);
                                                            }
                                                        }
                                                    } catch (Exception ex) {
                                                    }
                                                }
                                            }
                                        } catch (Exception ex) {
                                        }

                                        // The adapter is dropped so initAdapter builds a new list
                                        // holding only the matches instead of appending them.
                                        if (reqAdapter != null) {
                                            reqAdapter = null;
                                        }
                                        initAdapter(response.body().getResult(), filter.getAvailable(), mHandler, false, searchkey);
                                    } else {
                                        if (reqAdapter != null) {
                                            reqAdapter = null;
                                        }
                                        initAdapter(response.body().getResult(), filter.getAvailable(), mHandler, true, searchkey);
                                    }


                                    // The scroll listener is reinstalled, but isSearching stays
                                    // true during a search, so scrolling the matches requests
                                    // nothing.
                                    AddScroller();

                                } else {
                                    UnSuccessContact();
                                }


                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectBackLogListResultDAO> call, Throwable t) {
                    // Cancelled searches also end here, so this callback only hides the spinner.
                    holder.search_loader.setVisibility(View.GONE);

                }
            });

        } catch (Exception ex) {
            // A failure before the request is queued clears both loaders and shows the empty card.
            StopLoader();
            UnSuccessContact();
            holder.search_loader.setVisibility(View.GONE);
        }


    }

    //#endregion Search

    private void AddScroller() {
        // Fires when the viewport reaches the bottom while scrolling down, that is once scrollY >=
        // content height - viewport height. Example: 3000 px of content in a 1200 px viewport
        // triggers at scrollY 1800 or more. Another page is requested only while no search is
        // shown and available < totalSize.
        holder.project_nested.setOnScrollChangeListener(
                (NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // on scroll change we are checking when users scroll as bottom.
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        if (scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight() &&
                                scrollY > oldScrollY) {
                            if (!isSearching && filter.getAvailable() < filter.getTotalSize()) {
                                GetDeliverablesList(true);
                            }
                        }
                    }
                });
    }


    /**
     * Either appends rows to the existing adapter (paging) or builds a new adapter from the given
     * list, attaches it and reinstalls the search watcher. The total argument is not read. An
     * empty list with no adapter shows the empty card.
     */
    private void initAdapter(List<MyDeliverablesDAO> project_actuals, int total, Handler handler, boolean isGroup, String mKeyword) {
        if (reqAdapter != null) {
            reqAdapter.AddAll(project_actuals);
            SuccessContact();
        } else {
            if (project_actuals.size() > 0) {
                reqAdapter = new ProjectsDeliverablesFromRequirementAdapter(project_actuals, bContext, mKeyword, mProject, handler, false, isGroup, mRequirement, type_selection, mSelectedDeliverable);
                holder.project_list.setAdapter(reqAdapter);
                reqAdapter.notifyDataSetChanged();
                SuccessContact();

                SetUpSearch();
                SuccessContact();


                // In grouped views each group row fetches its members at once through
                // GetGroupRequirements without expanding, and the count label is hidden because
                // the rows are groups.
                if (isGroup && filter.getViewGroupType().equals(bContext.getString(R.string.default_)) == false) {
                    for (MyDeliverablesDAO obj : project_actuals) {
                        GetGroupRequirements(obj, false);
                    }
                    holder.deliverable_found.setVisibility(View.GONE);
                } else {
                    int totalSize = filter.getTotalSize();

                    // The count label is only made visible for more than one record; with 0 or 1
                    // its visibility is left as it was.
                    if (totalSize > 1) {
                        holder.deliverable_found.setVisibility(View.VISIBLE);
                        holder.deliverable_found.setText(totalSize + " " + "Deliverables");
                    }
                }


            } else {
                UnSuccessContact();
                holder.deliverable_found.setVisibility(View.GONE);
            }
        }


        // Pick mode always hides the count label, whichever branch ran above.
        if (type_selection != null && type_selection.length() > 0) {
            holder.deliverable_found.setVisibility(View.GONE);
        }


    }


    /**
     * Swaps the results box for the full-screen progress layout; StopLoader reverses it.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
    }

    /**
     * Installs a fresh text watcher on the search field after detaching the previous one, so
     * exactly one watcher is attached.
     */
    private void SetUpSearch() {
        if (searchWatcher != null) {
            holder.etSearch.removeTextChangedListener(searchWatcher);
        }
        searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                final String searchKey = s.toString();
                // Search only runs in the default view; in grouped views typed text is ignored.
                if (searchKey != null && searchKey.length() > 0) {

                    if (filter.getViewGroupType().equals(bContext.getString(R.string.default_)) == false) {
                        return;
                    }
                    // Each keystroke schedules its own run after 1000 ms with the text as it was
                    // then. Each run cancels any search still pending and drops the adapter before
                    // starting a new search, so the last run's result is the one left on screen.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            holder.ibClear.setVisibility(View.VISIBLE);
                            isSearching = true;

                            if (call_search != null) {

                                call_search.cancel();
                            }

                            if (reqAdapter != null) {
                                reqAdapter = null;
                            }
                            GetProjectSearchList(searchKey);
                        }
                    }, 1000);


                } else {
                    // Empty text ends the search: hides the keyboard and the clear button, cancels
                    // a pending search and rebuilds the list from project_actuals, reapplying
                    // selection mode in the default view.
                    isSearching = false;
                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    holder.ibClear.setVisibility(View.GONE);

                    if (call_search != null) {

                        call_search.cancel();
                    }

                    if (reqAdapter != null) {
                        reqAdapter = null;
                    }


                    if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {

                        try {
                            String commit = (String) holder.ibCommit.getTag();
                            if (commit != null && commit.equals("selection")) {
                                for (MyDeliverablesDAO mydata : project_actuals) {
                                    mydata.setSelectionAvailable(true);
                                    try {
                                        String status = (String) holder.select_checkbox.getTag();
                                        if (status != null) {
                                            if (status.equals("not_checked")) {
                                                mydata.setSelected(false);
                                            } else if (status.equals("checked")) {
                                                mydata.setSelected(true);
                                            }
                                        }
                                    } catch (Exception ex) {
                                    }
                                }
                            }


                        } catch (Exception ex) {
                        }


                        initAdapter(project_actuals, project_actuals_totals, mHandler, false, "");
                    } else {
                        initAdapter(project_actuals, project_actuals_totals, mHandler, true, "");
                    }

                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        };
        holder.etSearch.addTextChangedListener(searchWatcher);
    }


    /**
     * Looks up every view of the layout once and wires the filter, grouping, clear and scroll
     * listeners; it reads bContext and getActivity, so it must be built after the fragment is
     * attached.
     */
    class ViewHolder {
        ImageView ivFilterActiveIndicator;
        ImageView ivTypeFilterActiveIndicator;
        ImageButton ibFilter;
        ImageButton ibTypeFilter;
        ImageButton ibClear;
        SwipeRefreshLayout swipeRefreshLayout;
        LinearLayout results_box;
        LinearLayout progressbar;
        ProgressBar search_loader;
        NestedScrollView project_nested;
        RecyclerView project_list;
        CardView no_record;
        EditText etSearch;
        LinearLayout filter_action_commit;
        LinearLayout filter_type_section;
        LinearLayout search_bar;

        ImageButton ibCommit;
        LinearLayout multiply_selection_action;
        ImageView select_checkbox;
        TextView selected_items;
        Button ok_btn;
        ImageButton close_view;
        TextView deliverable_found;


        public ViewHolder(View itemView) {
            filter_type_section = itemView.findViewById(R.id.filter_type_section);
            close_view = itemView.findViewById(R.id.close_view);
            deliverable_found = itemView.findViewById(R.id.deliverable_found);

            multiply_selection_action = itemView.findViewById(R.id.multiply_selection_action);
            // setOnClickListener makes a view clickable even with a null listener, so taps on the
            // selection bar stop there instead of reaching the list below.
            multiply_selection_action.setOnClickListener(null);
            ivTypeFilterActiveIndicator = itemView.findViewById(R.id.ivTypeFilterActiveIndicator);
            search_bar = itemView.findViewById(R.id.search_bar);
            search_loader = itemView.findViewById(R.id.search_loader);
            search_loader.setVisibility(View.GONE);
            ivFilterActiveIndicator = itemView.findViewById(R.id.ivFilterActiveIndicator);
            project_nested = itemView.findViewById(R.id.project_nested);
            ibFilter = itemView.findViewById(R.id.ibFilter);
            ibFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the filter screen with the current filter, project and requirement; a
                    // changed filter is applied when onOpenProjectFilterApplied receives it in an
                    // EventMessage.
                    Intent intent = new Intent(getActivity(), ProjectFiltersActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(DeliverablesRequirementFilterPostDAO.BUNDLE_KEY, filter);
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, ((ProjectsDAO) mProject));
                    bundle.putSerializable(ProjectsRequirementsDAO.BUNDLE_KEY, ((ProjectsRequirementsDAO) mRequirement));
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });

            ibTypeFilter = itemView.findViewById(R.id.ibTypeFilter);
            ibTypeFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the grouping sheet with the current type; a chosen type comes back to
                    // mHandler as a String.
                    DeliverablesGroupsFragmentBottomSheet fragmentDetailRequirement = new DeliverablesGroupsFragmentBottomSheet(bContext);
                    fragmentDetailRequirement.SetHandler(mHandler, filter.getViewGroupType());
                    fragmentDetailRequirement.show();
                }
            });

            ibCommit = itemView.findViewById(R.id.ibCommit);
            ibClear = itemView.findViewById(R.id.ibClear);

            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing restores the paged list: the pending search is cancelled, paging is
                    // allowed again and a new adapter is built from project_actuals, reapplying
                    // selection mode in the default view.
                    if (call_search != null) {

                        call_search.cancel();
                    }
                    isSearching = false;
                    if (reqAdapter != null) {
                        reqAdapter = null;
                    }
                    if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {

                        try {
                            String commit = (String) holder.ibCommit.getTag();
                            if (commit != null && commit.equals("selection")) {
                                for (MyDeliverablesDAO mydata : project_actuals) {
                                    mydata.setSelectionAvailable(true);
                                    try {
                                        String status = (String) holder.select_checkbox.getTag();
                                        if (status != null) {
                                            if (status.equals("not_checked")) {
                                                mydata.setSelected(false);
                                            } else if (status.equals("checked")) {
                                                mydata.setSelected(true);
                                            }
                                        }
                                    } catch (Exception ex) {
                                    }
                                }
                            }


                        } catch (Exception ex) {
                        }


                        initAdapter(project_actuals, project_actuals_totals, mHandler, false, "");
                    } else {
                        initAdapter(project_actuals, project_actuals_totals, mHandler, true, "");
                    }

                    // When the field held text, setText("") also fires the watcher's empty-text
                    // branch, which rebuilds the list once more from project_actuals.
                    etSearch.setText("");
                    if (v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });
            progressbar = itemView.findViewById(R.id.progressbar);
            filter_action_commit = itemView.findViewById(R.id.filter_action_commit);
            filter_action_commit.setVisibility(View.VISIBLE);
            etSearch = (EditText) itemView.findViewById(R.id.etSearch);
            etSearch.setEnabled(true);
            swipeRefreshLayout = itemView.findViewById(R.id.swipeRefreshLayout);
            // imm is assigned here and used by the search watcher, the clear button and the scroll
            // listener to hide the keyboard.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            results_box = itemView.findViewById(R.id.results_box);
            no_record = itemView.findViewById(R.id.no_record);
            project_list = itemView.findViewById(R.id.project_list);
            mRequirementLayout = new LinearLayoutManager(bContext);
            // Fixed size tells the RecyclerView that content changes do not alter its own size,
            // avoiding relayouts of the container.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mRequirementLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);


                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);


                    // Any change of scroll state hides the soft keyboard.
                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                }
            });


            select_checkbox = itemView.findViewById(R.id.select_checkbox);
            // Selection state starts unchecked; ClearSelection and the checkbox click keep the tag
            // in sync with the drawable.
            select_checkbox.setTag("not_checked");
            selected_items = itemView.findViewById(R.id.selected_items);
            ok_btn = itemView.findViewById(R.id.ok_btn);
            // The ok button starts gray; VerifyEnableSaveButton turns it green once something is
            // selected.
            ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));


        }


    }

    /**
     * Receives EventBus messages while registered. A reload flag restarts the list from page 0; an
     * attached filter replaces the current one, updates the user-filter indicator and reloads.
     * Both need wifi, and a message with both set loads twice.
     */
    @Subscribe
    public void onOpenProjectFilterApplied(EventMessage message) {
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {

            if (message.isReloadProjectBacklogList()) {
                ResetFilter();
                GetDeliverablesList(false);
            }

            if (message.getDeliverlabe_filter() != null) {
                filter = message.getDeliverlabe_filter();

                if (filter.isUserFilterApplied()) {
                    holder.ivFilterActiveIndicator.setVisibility(View.VISIBLE);
                } else {
                    holder.ivFilterActiveIndicator.setVisibility(View.GONE);
                }
                if (reqAdapter != null) {
                    reqAdapter = null;
                }
                ResetFilter();
                GetDeliverablesList(false);
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Registration lasts from onStart to onDestroy, so messages arriving while the fragment is
        // stopped still update its views.
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart runs on every return to the foreground, and the check avoids registering the
        // same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }


    /**
     * Leaves selection mode: count text "0", checkbox unchecked, ibCommit back to gray
     * "notselection", selection bar hidden and every row deselected in the adapter.
     */
    private void ClearSelection() {
        holder.selected_items.setText("0");
        holder.select_checkbox.setTag("not_checked");
        holder.ibCommit.setTag("notselection");

        holder.ibCommit.getBackground().setColorFilter(Color.parseColor("#aaadb8"), PorterDuff.Mode.SRC_IN);
        holder.multiply_selection_action.setVisibility(View.GONE);

        if (reqAdapter != null) {
            reqAdapter.SetSelectition(false);
        }

    }


    /**
     * With NewOnly, rebuilds the list from loaded rows whose status is New or Missed, leaving the
     * list as it is when none match; otherwise rebuilds it from every loaded row.
     */
    private void SortByStatus(boolean NewOnly) {
        if (NewOnly) {

            List<MyDeliverablesDAO> lst = new ArrayList<>();

            if (project_actuals == null || project_actuals.size() == 0) {
                return;
            }

            for (MyDeliverablesDAO obj : project_actuals) {
                if (obj.getDeliverableStatus().equals("New") || obj.getDeliverableStatus().equals("Missed")) {
                    lst.add(obj);
                }
            }

            if (lst.size() > 0) {

                if (reqAdapter != null) {
                    reqAdapter = null;
                }
                if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                    initAdapter(lst, project_actuals_totals, mHandler, false, "");
                } else {
                    initAdapter(lst, project_actuals_totals, mHandler, true, "");
                }
            }
        } else {

            if (reqAdapter != null) {
                reqAdapter = null;
            }
            if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
                initAdapter(project_actuals, project_actuals_totals, mHandler, false, "");
            } else {
                initAdapter(project_actuals, project_actuals_totals, mHandler, true, "");
            }

        }
    }


    /**
     * Colors the ok button by selection count and rewires its click. In the default view it turns
     * green above 0 and gray at 0; in grouped views it only turns green and keeps that color when
     * the count drops to 0.
     */
    private void VerifyEnableSaveButton(int total) {
        if (filter.getViewGroupType().equals(bContext.getString(R.string.default_))) {
            if (total > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
            } else {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
            }
        } else {
            if (total > 0) {
                holder.ok_btn.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
            }
        }


        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ok button gathers the adapter's current selection and opens the bulk action
                // menu; with nothing selected it shows a message instead.
                if (reqAdapter != null) {
                    doShowDoneMissedMenu = true;
                    List<MyDeliverablesDAO> deliverablesDAOList = reqAdapter.GetAllSelected();
                    if (deliverablesDAOList != null && deliverablesDAOList.size() > 0) {

                        for (MyDeliverablesDAO obj : deliverablesDAOList) {
                            if (obj.getDeliverableStatus().equals("Planned") == false) {
                                doShowDoneMissedMenu = false;
                                break;
                            }
                        }


                        ShowMenu(v, deliverablesDAOList);
                    } else {
                        ProjectsShared.getInstance().messageBox("Please select deliverables to commit!", bContext);
                    }
                }


            }
        });
    }


    /**
     * Sends one deliverable action chosen by the action string and, on success, patches the
     * deliverable's local status and refreshes its row through SetStatusMultiple. An action
     * outside these cases leaves actionCall null, so enqueue throws and the outer catch ends the
     * method without a request. Error bodies go to ErrorHandling; network failures are ignored.
     */
    public void DeliverableActions(SprintDelivareablesPostDAO deliverableOwnerPostDAO, String action, MyDeliverablesDAO deliverablesDAO) {
        try {
            ProjectAPI requestInterface = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> actionCall = null;
            if (action.equals("new")) {
                actionCall = requestInterface.BackToNew(deliverableOwnerPostDAO);
            } else if (action.equals("commit")) {
                actionCall = requestInterface.AddDeliverablesToSprint(deliverableOwnerPostDAO);
            } else if (action.equals("done")) {
                actionCall = requestInterface.CompleteDeliverable(deliverableOwnerPostDAO);
            } else if (action.equals("missed")) {
                actionCall = requestInterface.CancelDeliverable(deliverableOwnerPostDAO);
            } else if (action.equals("remove")) {
                actionCall = requestInterface.RemoveDeliverablesFromSprint(deliverableOwnerPostDAO);
            } else if (action.equals("cancel")) {
                actionCall = requestInterface.CancelDeliverableNew(deliverableOwnerPostDAO);
            } else if (action.equals("delete")) {
                actionCall = requestInterface.DeleteDeliverable(deliverableOwnerPostDAO);
            } else if (action.equals("commit_to_another_sprint")) {
                // Removed from the current sprint first, then committed to the selected one on success
                actionCall = requestInterface.RemoveDeliverablesFromSprint(deliverableOwnerPostDAO);
            } else if (action.equals("plan")) {
                actionCall = requestInterface.ReopenDeliverable(deliverableOwnerPostDAO);
            }
            actionCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {


                        // Second step of a move: the removal succeeded, so the same deliverable is
                        // committed to selectedSprintToAddToSprint, and the commit's success
                        // updates the row.
                        if (action.equals("commit_to_another_sprint")) {
                            SprintDelivareablesPostDAO deliverableOwnerPostDAO = new SprintDelivareablesPostDAO();
                            deliverableOwnerPostDAO.setSprintId(selectedSprintToAddToSprint.getSprintId());
                            List<Integer> lst = new ArrayList<>();
                            lst.add(deliverablesDAO.getDeliverableId());
                            deliverableOwnerPostDAO.setDeliverableIds(lst);
                            DeliverableActions(deliverableOwnerPostDAO, "commit", deliverablesDAO);

                        } else {
                            if (response != null && response.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());

                            }

                            EventMessage mess = new EventMessage();
                            mess.setReloadProjectRequirementDetaill(true);

                            if (reqAdapter != null) {

                                // Removal clears the sprint locally and marks the row
                                // CHANGED_SPRINT.
                                if (action.equals("remove")) {
                                    deliverablesDAO.setSprintId(0);
                                    deliverablesDAO.setSprintName("");
                                    deliverablesDAO.setDeliverableStatus("CHANGED_SPRINT");

                                } else if (action.equals("done")) {
                                    deliverablesDAO.setDeliverableStatus("Done");
                                } else if (action.equals("missed")) {
                                    deliverablesDAO.setDeliverableStatus("Missed");
                                    // A missed deliverable is also reported to
                                    // AddTrackerForDeliverable with the project id.
                                    ProjectsShared.getInstance().AddTrackerForDeliverable(deliverablesDAO.getDeliverableId(), bContext, mProject.getProjectId());
                                } else if (action.equals("delete")) {
                                    deliverablesDAO.setDeliverableStatus("Deleted");
                                } else if (action.equals("plan")) {
                                    deliverablesDAO.setDeliverableStatus("Planned");
                                } else if (action.equals("cancel")) {
                                    deliverablesDAO.setDeliverableStatus("Cancelled");
                                } else if (action.equals("commit")) {

                                    // A Missed deliverable committed anywhere becomes Replanned
                                    // and keeps its local sprint; otherwise the row takes the
                                    // chosen sprint's id and title and is marked CHANGED_SPRINT.
                                    // Example: Planned in sprint 5 moved to sprint 7 ends with
                                    // sprint 7 and CHANGED_SPRINT.
                                    if (deliverablesDAO.getDeliverableStatus().equals("Missed")) {
                                        deliverablesDAO.setDeliverableStatus("Replanned");
                                    } else {
                                        if (selectedSprintToAddToSprint != null) {
                                            deliverablesDAO.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                            deliverablesDAO.setSprintName(selectedSprintToAddToSprint.getTitle());
                                            deliverablesDAO.setDeliverableStatus("CHANGED_SPRINT");
                                        }

                                    }
                                }

                                List<MyDeliverablesDAO> lst = new ArrayList<>();
                                lst.add(deliverablesDAO);

                                reqAdapter.SetStatusMultiple(lst);
                            }
                        }

                    } else {
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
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
     * Bulk version of DeliverableActions. It leaves selection mode before the request, then on
     * success patches every deliverable in list and refreshes them through SetStatusMultiple.
     * doplanAndMissedCombination only matters for commit, where true marks the items Replanned
     * instead of moving them to the chosen sprint.
     */
    public void DeliverableActionsMultiple(List<SprintDelivareablesPostDAO> deliverableOwnerPostDAO, String action, List<MyDeliverablesDAO> list, boolean doplanAndMissedCombination) {

        ClearSelection();

        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }

        try {
            ProjectAPI requestInterface = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> actionCall = null;
            if (action.equals("commit")) {
                // commit sends only the first post, so callers put every id into that one post.
                actionCall = requestInterface.AddDeliverablesToSprint(deliverableOwnerPostDAO.get(0));
            } else if (action.equals("done")) {
                actionCall = requestInterface.CompleteDeliverableMultiple(deliverableOwnerPostDAO);
            } else if (action.equals("missed")) {
                actionCall = requestInterface.CancelDeliverableMultiple(deliverableOwnerPostDAO);
            } else if (action.equals("remove")) {
                actionCall = requestInterface.RemoveDeliverablesFromSprintMultiple(deliverableOwnerPostDAO);
            } else if (action.equals("delete")) {
                actionCall = requestInterface.DeleteDeliverableMultiple(deliverableOwnerPostDAO);
            } else if (action.equals("cancel")) {
                actionCall = requestInterface.CancelDeliverableNewMultiple(deliverableOwnerPostDAO);
            } else if (action.equals("commit_to_another_sprint")) {
                // Moving to another sprint starts by removing the items from their current
                // sprints; the success branch below commits them.
                actionCall = requestInterface.RemoveDeliverablesFromSprintMultiple(deliverableOwnerPostDAO);
            } else if (action.equals("backtonew")) {
                actionCall = requestInterface.BackToNewMultiple(deliverableOwnerPostDAO);
            }
            actionCall.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    if (response.isSuccessful()) {


                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (action.equals("commit_to_another_sprint")) {

                            // Builds one commit post with every id in list and the chosen sprint,
                            // then reruns this method with commit and the same flag.
                            List<SprintDelivareablesPostDAO> deliverableOwnerPostDAO = new ArrayList<>();
                            SprintDelivareablesPostDAO sprintDelivareablesPostDAO = new SprintDelivareablesPostDAO();
                            List<Integer> integerList = new ArrayList<>();
                            for (MyDeliverablesDAO dao : list) {
                                integerList.add(dao.getDeliverableId());
                            }
                            sprintDelivareablesPostDAO.setDeliverableIds(integerList);
                            sprintDelivareablesPostDAO.setSprintId(selectedSprintToAddToSprint.getSprintId());

                            deliverableOwnerPostDAO.add(sprintDelivareablesPostDAO);
                            DeliverableActionsMultiple(deliverableOwnerPostDAO, "commit", list, doplanAndMissedCombination);
                        } else {
                            EventMessage mess = new EventMessage();
                            mess.setReloadProjectRequirementDetaill(true);

                            if (reqAdapter != null) {

                                if (action.equals("done")) {
                                    for (MyDeliverablesDAO deliverablesDAO : list) {
                                        deliverablesDAO.setDeliverableStatus("Done");
                                    }

                                } else if (action.equals("missed")) {

                                    List<Integer> lst = new ArrayList<>();
                                    for (MyDeliverablesDAO deliverablesDAO : list) {
                                        deliverablesDAO.setDeliverableStatus("Missed");
                                        lst.add(deliverablesDAO.getDeliverableId());
                                    }
                                    // Missed items are also reported together to
                                    // AddMulitpleTrackerForDeliverable with the project id.
                                    ProjectsShared.getInstance().AddMulitpleTrackerForDeliverable(lst, bContext, mProject.getProjectId());

                                } else if (action.equals("delete")) {
                                    for (MyDeliverablesDAO deliverablesDAO : list) {
                                        deliverablesDAO.setDeliverableStatus("Deleted");
                                    }
                                } else if (action.equals("cancel")) {
                                    for (MyDeliverablesDAO deliverablesDAO : list) {
                                        deliverablesDAO.setDeliverableStatus("Cancelled");
                                    }
                                } else if (action.equals("remove")) {
                                    for (MyDeliverablesDAO deliverablesDAO : list) {
                                        deliverablesDAO.setSprintId(0);
                                        deliverablesDAO.setSprintName("");
                                        deliverablesDAO.setDeliverableStatus("CHANGED_SPRINT");
                                    }
                                } else if (action.equals("plan")) {
                                    for (MyDeliverablesDAO deliverablesDAO : list) {
                                        deliverablesDAO.setDeliverableStatus("Planned");
                                    }
                                } else if (action.equals("commit")) {

                                    // True only for Missed items committed from the bulk sprint
                                    // split, which become Replanned; otherwise every item takes
                                    // the chosen sprint's id and title and is marked
                                    // CHANGED_SPRINT, and nothing changes when no sprint is
                                    // stored.
                                    if (doplanAndMissedCombination) {
                                        for (MyDeliverablesDAO deliverablesDAO : list) {
                                            deliverablesDAO.setDeliverableStatus("Replanned");
                                        }
                                    } else {
                                        if (selectedSprintToAddToSprint != null) {
                                            for (MyDeliverablesDAO deliverablesDAO : list) {
                                                deliverablesDAO.setSprintId(selectedSprintToAddToSprint.getSprintId());
                                                deliverablesDAO.setSprintName(selectedSprintToAddToSprint.getTitle());
                                                deliverablesDAO.setDeliverableStatus("CHANGED_SPRINT");
                                            }

                                        }

                                    }
                                } else if (action.equals("backtonew")) {
                                    for (MyDeliverablesDAO deliverablesDAO : list) {
                                        deliverablesDAO.setDeliverableStatus("New");
                                    }
                                }

                                reqAdapter.SetStatusMultiple(list);
                            }
                        }

                    } else {
                        if (response != null && response.errorBody() != null) {
                            ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        }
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
     * Shows the bulk action menu for the current selection. Each item rereads the adapter's
     * selection, builds one post per deliverable id and either starts the request or opens a sheet
     * whose answer returns on mHandler. The menu returns false from every click.
     */
    private void ShowMenu(View v, List<MyDeliverablesDAO> mSelected) {
        PopupMenu popup = new PopupMenu(bContext, v);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getItemId() == R.id.commit_to_other_sprint) {


                    // A bulk sprint move: mDeliverable is cleared and the selection stored in
                    // multiple, and the sprint sheet opens with an empty sprint since the items
                    // may sit in different sprints.
                    mDeliverable = null;
                    List<MyDeliverablesDAO> lst = reqAdapter.GetAllSelected();
                    if (lst != null && lst.size() > 0) {
                        multiple = lst;
                        ProjectsSprintDAO projectsSprintDAO = new ProjectsSprintDAO();
                        ProjectSprintSlectionOnlyFragmentBottomSheet fragmentDetailRequirement = new ProjectSprintSlectionOnlyFragmentBottomSheet(bContext);
                        fragmentDetailRequirement.SetHandler(mHandler, mProject, projectsSprintDAO, false);
                        fragmentDetailRequirement.show();
                    }

                } else if (item.getItemId() == R.id.action_cancel) {
                    List<SprintDelivareablesPostDAO> deliverableIds = new ArrayList<>();
                    List<MyDeliverablesDAO> lst = reqAdapter.GetAllSelected();
                    if (lst != null && lst.size() > 0) {
                        for (MyDeliverablesDAO dao : lst) {
                            SprintDelivareablesPostDAO deliverableOwnerPostDAO = new SprintDelivareablesPostDAO();
                            deliverableOwnerPostDAO.setDeliverableId(dao.getDeliverableId());
                            deliverableIds.add(deliverableOwnerPostDAO);
                        }
                    }
                    DeliverableActionsMultiple(deliverableIds, "cancel", lst, false);
                } else if (item.getItemId() == R.id.action_delete) {


                    // Delete asks for confirmation first; the MultipleDeliverableActionDAO built
                    // here comes back through mHandler's MultipleDeliverableActionDAO branch,
                    // which runs DeliverableActionsMultiple.
                    MultipleDeliverableActionDAO multipleDeliverableActionDAO = new MultipleDeliverableActionDAO();
                    multipleDeliverableActionDAO.setAction("delete");


                    List<MyDeliverablesDAO> lst = reqAdapter.GetAllSelected();

                    List<SprintDelivareablesPostDAO> deliverableIds = new ArrayList<>();
                    if (lst != null && lst.size() > 0) {
                        for (MyDeliverablesDAO dao : lst) {
                            SprintDelivareablesPostDAO deliverableOwnerPostDAO = new SprintDelivareablesPostDAO();
                            deliverableOwnerPostDAO.setDeliverableId(dao.getDeliverableId());
                            deliverableIds.add(deliverableOwnerPostDAO);
                        }

                        multipleDeliverableActionDAO.setPosts(deliverableIds);
                    }
                    multipleDeliverableActionDAO.setDeliverablesDAO(mSelected);

                    ConfirmDeleteFragmentBottomSheet fragmentDetailRequirement = new ConfirmDeleteFragmentBottomSheet(bContext);
                    fragmentDetailRequirement.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.are_you_sure_to_delete), "deliverable", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), multipleDeliverableActionDAO);
                    fragmentDetailRequirement.show();

                } else if (item.getItemId() == R.id.mark_as_done) {

                    List<MyDeliverablesDAO> lst = reqAdapter.GetAllSelected();
                    if (lst != null && lst.size() > 0) {
                        List<SprintDelivareablesPostDAO> ids = new ArrayList<>();
                        for (MyDeliverablesDAO dao : lst) {
                            SprintDelivareablesPostDAO deliverableOwnerPostDAO = new SprintDelivareablesPostDAO();
                            deliverableOwnerPostDAO.setDeliverableId(dao.getDeliverableId());
                            ids.add(deliverableOwnerPostDAO);
                        }

                        // The local status update uses mSelected, the list the ok button passed
                        // in, while the posts come from the adapter's selection at click time.
                        DeliverableActionsMultiple(ids, "done", mSelected, false);
                    }
                } else if (item.getItemId() == R.id.mark_as_missed) {

                    List<MyDeliverablesDAO> lst = reqAdapter.GetAllSelected();
                    if (lst != null && lst.size() > 0) {

                        List<SprintDelivareablesPostDAO> ids = new ArrayList<>();
                        for (MyDeliverablesDAO dao : lst) {
                            SprintDelivareablesPostDAO deliverableOwnerPostDAO = new SprintDelivareablesPostDAO();
                            deliverableOwnerPostDAO.setDeliverableId(dao.getDeliverableId());
                            ids.add(deliverableOwnerPostDAO);
                        }

                        DeliverableActionsMultiple(ids, "missed", mSelected, false);
                    }
                } else if (item.getItemId() == R.id.mark_as_plan) {


                    List<MyDeliverablesDAO> lst = reqAdapter.GetAllSelected();
                    if (lst != null && lst.size() > 0) {
                        List<SprintDelivareablesPostDAO> ids = new ArrayList<>();
                        for (MyDeliverablesDAO dao : lst) {
                            SprintDelivareablesPostDAO deliverableOwnerPostDAO = new SprintDelivareablesPostDAO();
                            deliverableOwnerPostDAO.setDeliverableId(dao.getDeliverableId());
                            ids.add(deliverableOwnerPostDAO);
                        }

                        DeliverableActionsMultiple(ids, "plan", mSelected, false);
                    }
                } else if (item.getItemId() == R.id.mark_as_replan) {
                    List<MyDeliverablesDAO> lst = reqAdapter.GetAllSelected();
                    if (lst != null && lst.size() > 0) {
                        List<SprintDelivareablesPostDAO> ids = new ArrayList<>();
                        for (MyDeliverablesDAO dao : lst) {
                            SprintDelivareablesPostDAO deliverableOwnerPostDAO = new SprintDelivareablesPostDAO();
                            deliverableOwnerPostDAO.setDeliverableId(dao.getDeliverableId());
                            ids.add(deliverableOwnerPostDAO);
                        }

                        DeliverableActionsMultiple(ids, "plan", mSelected, false);
                    }
                } else if (item.getItemId() == R.id.commit_new) {
                    List<MyDeliverablesDAO> lst = reqAdapter.GetAllSelected();
                    if (lst != null && lst.size() > 0) {
                        List<SprintDelivareablesPostDAO> ids = new ArrayList<>();
                        for (MyDeliverablesDAO dao : lst) {
                            SprintDelivareablesPostDAO deliverableOwnerPostDAO = new SprintDelivareablesPostDAO();
                            deliverableOwnerPostDAO.setDeliverableId(dao.getDeliverableId());
                            ids.add(deliverableOwnerPostDAO);
                        }

                        // commit_new sends the selection back to New through the backtonew action.
                        DeliverableActionsMultiple(ids, "backtonew", lst, false);
                    }
                } else if (item.getItemId() == R.id.action_remove) {

                    // Remove posts carry each deliverable's own sprint id, because the selected
                    // items may belong to different sprints; confirmation returns through mHandler
                    // like delete.
                    MultipleDeliverableActionDAO multipleDeliverableActionDAO = new MultipleDeliverableActionDAO();
                    List<SprintDelivareablesPostDAO> lst = new ArrayList<>();
                    multipleDeliverableActionDAO.setAction("remove");

                    List<MyDeliverablesDAO> myDeliverablesDAOList = reqAdapter.GetAllSelected();
                    if (myDeliverablesDAOList != null && myDeliverablesDAOList.size() > 0) {
                        for (MyDeliverablesDAO dao : myDeliverablesDAOList) {
                            SprintDelivareablesPostDAO deliverableOwnerPostDAO = new SprintDelivareablesPostDAO();
                            List<Integer> integerList = new ArrayList<>();
                            integerList.add(dao.getDeliverableId());
                            deliverableOwnerPostDAO.setDeliverableIds(integerList);
                            deliverableOwnerPostDAO.setSprintId(dao.getSprintId());
                            lst.add(deliverableOwnerPostDAO);
                        }

                        multipleDeliverableActionDAO.setPosts(lst);
                    }
                    multipleDeliverableActionDAO.setDeliverablesDAO(myDeliverablesDAOList);

                    ConfirmDeleteFragmentBottomSheet fragmentDetailRequirement = new ConfirmDeleteFragmentBottomSheet(bContext);
                    fragmentDetailRequirement.SetHandler(mHandler, bContext.getString(R.string.remove), bContext.getString(R.string.are_you_sure_to_remove), "deliverable", bContext.getString(R.string.remove), bContext.getString(R.string.cancel_), multipleDeliverableActionDAO);
                    fragmentDetailRequirement.show();
                } else if (item.getItemId() == R.id.action_owner) {
                    List<MyDeliverablesDAO> lst = reqAdapter.GetAllSelected();

                    if (lst != null && lst.size() > 0) {
                        // Bulk owner change: one post per deliverable waits for the chosen user,
                        // and ChangeOwner(null) opens the picker with nothing preselected and
                        // clears selectedForOwner so OwnerRecieved takes the bulk path.
                        selectForOwnerMultiple = new ArrayList<>();
                        for (MyDeliverablesDAO dao : lst) {
                            DeliverableOwnerPostDAO post = new DeliverableOwnerPostDAO();
                            post.setDeliverableId(dao.getDeliverableId());
                            post.setOwnerId(0);
                            post.setOwnerName("");
                            selectForOwnerMultiple.add(post);

                        }

                        ChangeOwner(null);
                    }
                }
                return false;
            }
        });

        popup.inflate(R.menu.project_deliverables_menu);


        // These four items are forced visible whatever the menu resource declares; the other items
        // keep their declared visibility.
        if (popup.getMenu().findItem(R.id.commit_to_other_sprint) != null) {
            popup.getMenu().findItem(R.id.commit_to_other_sprint).setVisible(true);
        }


        if (popup.getMenu().findItem(R.id.action_owner) != null) {
            popup.getMenu().findItem(R.id.action_owner).setVisible(true);
        }

        if (popup.getMenu().findItem(R.id.action_cancel) != null) {
            popup.getMenu().findItem(R.id.action_cancel).setVisible(true);
        }

        if (popup.getMenu().findItem(R.id.action_delete) != null) {
            popup.getMenu().findItem(R.id.action_delete).setVisible(true);
        }

        popup.show();
    }


    /**
     * Returns the project, requirement and deliverable picked in pick mode tagged as a deliverable
     * selection; with no pick the returned object is new and unfilled.
     */
    public EntityBugCreateDAO getSelectedProject() {
        EntityBugCreateDAO dao = new EntityBugCreateDAO();
        if (mSelectedDeliverable != null) {
            dao.setmProject(mProject);
            dao.setmRequirement(mRequirement);
            dao.setmDeliverable(mSelectedDeliverable);
            dao.setSelectioType("deliverable");
        }

        return dao;
    }




    /*
    * Change Deliverable Owner ....
    * */

    Call<ProjectsUserAccessResponseListDAO> call_users = null;

    /**
     * Loads the first 100 users sharing the project, filtered by searchKey, into datafilled. Only
     * a successful reply with a result list replaces the previous data; failures keep it.
     */
    public void GetProjectAccessUsers(String searchKey) {
        try {
            ProjectAPI requestInterface = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            AttachmentsPostDAO attachments = new AttachmentsPostDAO();
            attachments.setEntityId(mProject.getProjectId());
            attachments.setProjectId(mProject.getProjectId());
            attachments.setModule("project");

            attachments.setPageNo(0);
            attachments.setPageSize(100);
            attachments.setVisibilityMode(1);
            attachments.setSearch(searchKey);

            call_users = requestInterface.GetUsersSharedWithProject(attachments);
            call_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {

                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null) {
                        datafilled = response.body();
                    }
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                }
            });

        } catch (Exception ex) {
        }


    }



    /**
     * Opens a single-choice user picker built from datafilled, with each name as first and last
     * name joined by a space. When a deliverable is given, its current owner starts selected. It
     * records the target in selectedForOwner and does nothing while no users are loaded.
     */
    public void ChangeOwner(MyDeliverablesDAO deliverablesDAO) {

        List<SelectionDAO> lst = new ArrayList<>();
        if (datafilled != null) {
            if (datafilled.getResult() != null && datafilled.getResult().size() > 0) {
                for (ProjectAccessUserDAO dao : datafilled.getResult()) {
                    SelectionDAO selectionDAO = new SelectionDAO();
                    selectionDAO.setId(dao.getUserId());
                    selectionDAO.setName(dao.getUserFirstName() + " " + dao.getUserLastName());
                    if (deliverablesDAO != null) {
                        if (dao.getUserId() == deliverablesDAO.getOwnerId()) {
                            selectionDAO.setSelected(true);
                        }
                    }

                    lst.add(selectionDAO);
                }


                ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
                listOfSelectionDAO.setTitle(bContext.getString(R.string.owner));
                listOfSelectionDAO.setReturn_code(15);
                listOfSelectionDAO.setMultipleSelection(false);
                listOfSelectionDAO.setList(lst);

                selectedForOwner = deliverablesDAO;

                ProjectSelectionFragmentBottomSheet fragmentDetailRequirement = new ProjectSelectionFragmentBottomSheet(bContext);
                fragmentDetailRequirement.SetHandler(mHandler, listOfSelectionDAO, "radio");
                fragmentDetailRequirement.show();
            }
        }


    }


    /**
     * Applies the user chosen in the picker. With a single target it sends an update only when the
     * owner actually changes; without one it writes the user into every pending bulk post and
     * sends them together.
     */
    public void OwnerRecieved(SelectionDAO obj) {
        if (selectedForOwner != null && obj != null) {
            if (selectedForOwner.getOwnerId() != obj.getId()) {
                DeliverableOwnerPostDAO post = new DeliverableOwnerPostDAO();
                post.setOwnerId(obj.getId());
                post.setOwnerName(obj.getName());
                post.setDeliverableId(selectedForOwner.getDeliverableId());
                ChangeOwner(post, selectedForOwner);
            }

        } else {
            if (selectForOwnerMultiple != null && selectForOwnerMultiple.size() > 0) {
                for (DeliverableOwnerPostDAO dao : selectForOwnerMultiple) {
                    dao.setOwnerName(obj.getName());
                    dao.setOwnerId(obj.getId());
                }

                ChangeOwnerMultiple(selectForOwnerMultiple);
            }
        }


    }


    /**
     * Sends one owner update while the full loader shows. On success the deliverable takes the new
     * owner id and name locally and the adapter redraws its owner; the loader is hidden on every
     * outcome.
     */
    public void ChangeOwner(DeliverableOwnerPostDAO deliverableOwnerPostDAO, MyDeliverablesDAO selected) {

        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).UpdateDeliverableOwner(deliverableOwnerPostDAO).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        EventMessage mess = new EventMessage();
                        mess.setReloadProjectRequirementDetaill(true);

                        if (reqAdapter != null) {
                            selected.setOwnerId(deliverableOwnerPostDAO.getOwnerId());
                            selected.setOwnerName(deliverableOwnerPostDAO.getOwnerName());
                            reqAdapter.SetUpNewOwner(selected);
                        }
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
     * Sends all bulk owner updates in one request after leaving selection mode. On success the
     * adapter applies the new owners from the posts; the loader is hidden on every outcome.
     */
    public void ChangeOwnerMultiple(List<DeliverableOwnerPostDAO> deliverableOwnerPostDAO) {

        ClearSelection();

        if (reqAdapter != null) {
            reqAdapter.SelectionAvailable(false);
        }
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).UpdateDeliverableOwnerMultiple(deliverableOwnerPostDAO).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }

                        EventMessage mess = new EventMessage();
                        mess.setReloadProjectRequirementDetaill(true);

                        if (reqAdapter != null) {

                            reqAdapter.SetUpNewOwnerMultiple(deliverableOwnerPostDAO);
                        }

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


}
