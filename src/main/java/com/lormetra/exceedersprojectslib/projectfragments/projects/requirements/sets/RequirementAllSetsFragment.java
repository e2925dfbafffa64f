/*
 * Shows a project's requirement sets in a RecyclerView, loaded in one request of up to 1000 rows
 * through ProjectAPI.GetAllSets, with search, delete, edit, details and drag-to-reorder.
 * onCreateView builds the ViewHolder, starts the first fetch, and wires the add button, the
 * delete-confirmation handler and the search watcher. Every successful non-empty fetch replaces
 * the adapter and its ItemTouchHelper, and the unfiltered response is cached in users so an
 * emptied search box can restore the list without a request. Deletes and reorders go to the server
 * and then trigger a refetch, as does an EventBus reload message.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.sets;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.sets.AddSetActivity;
import com.lormetra.exceedersprojectslib.projectactivities.sets.SetDetailActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.AlertFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.sets.RequirementSetsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ItemMoveCallback;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.StartDragListener;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.StopDragListener;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.GetSetsPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.ResponseSetsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetCreateDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SetsInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sets.SortSetPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.UsersAllPostInputDAO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Implements RequirementSetsAdapter.ActionUsers so that each adapter built here can pass row
 * actions back through mSelectedUser.
 */
public class RequirementAllSetsFragment extends Fragment implements RequirementSetsAdapter.ActionUsers {

    /**
     * Host activity, taken in onCreateView; it is the Context for every request and also the
     * component that starts the add, edit and detail activities.
     */
    Activity bContext;
    View v_globale = null;
    ViewHolder holder;
    Retrofit retrofit = null;


    InputMethodManager imm = null;
    private RecyclerView.LayoutManager projectUserListLayout;
    private RequirementSetsAdapter projectUserListAdapter;
    /**
     * Record count from the last non-empty list response, including filtered search responses.
     */
    int total_users = 0;
    /**
     * Most recent list request, kept so that a new keystroke or the clear button can cancel it
     * before it lands.
     */
    Call<ResponseSetsDAO> call_sets = null;
    ResponseSetsDAO users;
    AlertFragmentDialog alertFragmentDialog = null;
    ProjectsDAO mProject;
    /**
     * Main-thread handler passed to the delete confirmation sheet; a message whose obj is a
     * SetCreateDAO triggers DeleteSet.
     */
    Handler mHandler;
    /**
     * True only when the arguments carry a SetsInputDAO that reports selection mode; it hides the
     * add button and is passed to every adapter.
     */
    boolean isSelection = false;
    SetsInputDAO mSelection;
    Handler sort_hand = null;
    Call<ResponseDAO> sort_call = null;

    /**
     * Replaced each time the adapter is rebuilt, so the drag listeners below always act on the
     * helper attached to the current adapter.
     */
    ItemTouchHelper touchHelper;

    /**
     * The adapter calls this to begin a drag on a row; touchHelper is only set after a list has
     * been shown, so a drag can only start once rows exist.
     */
    StartDragListener dragListener = new StartDragListener() {
        @Override
        public void requestDrag(RecyclerView.ViewHolder viewHolder) {
            touchHelper.startDrag(viewHolder);
        }
    };

    /**
     * The adapter reports a finished drop with its start and end positions, which onDragNDrop
     * turns into a server sort request.
     */
    StopDragListener stopDragListener = (this::onDragNDrop);

    /**
     * Sends the moved set's old and new sort index to the server; the list on screen is corrected
     * by the refetch after UpdatePhaseShort succeeds.
     */
    private void onDragNDrop(int fromPosition, int toPosition) {
        if (projectUserListAdapter != null) {
            List<SetsDAO> all_items = projectUserListAdapter.getAllItemList();

            SetsDAO from_dao = null;
            SetsDAO to_dao = null;
            // With an empty or null list both rows stay null.
            if (all_items != null && all_items.size() > 0) {
                from_dao = all_items.get(fromPosition);
                to_dao = all_items.get(toPosition);
            }

            if (mProject == null) {
                projectUserListAdapter.notifyDataSetChanged();
            }


            SortSetPost sortPhasePost = new SortSetPost();
            sortPhasePost.setModuleId(mProject.getProjectId());
            sortPhasePost.setSetId(from_dao.getSetId());
            // Adapter positions start at zero and the new sort index is one higher, so dropping a
            // row at position 2 sends a new sort index of 3.
            sortPhasePost.setNewSortIndex(toPosition + 1);
            // The old index comes from the moved set's own sortIndex field, not from fromPosition.
            sortPhasePost.setOldSortIndex(from_dao.getSortIndex());

            UpdatePhaseShort(sortPhasePost);
        }
    }

    /**
     * Dismisses the alert dialog and clears the reference, so a later null check treats the dialog
     * as closed.
     */
    View.OnClickListener alert_ok = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog = null;
            }
        }
    };

    /**
     * Behaves exactly like alert_ok.
     */
    View.OnClickListener alert_cancel = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog = null;
            }
        }
    };


    @Override
    public void mSelectedUser(SetsDAO dao, String action) {
        if (dao != null) {
            if (action.equals("delete")) {
                // delete record
                if (dao != null && dao.getCount() > 0) {
                    ProjectsShared.getInstance().DialogForAllInOne(bContext.getString(R.string.delete_), bContext.getString(R.string.set_associated_with_requirement),bContext.getString(R.string.ok),"",false,"",bContext);
                } else {
                    // Only the set id is sent; the confirmation sheet posts this object back to
                    // mHandler, which calls DeleteSet.
                    SetCreateDAO createDAO = new SetCreateDAO();
                    createDAO.setSetId(dao.getSetId());
                    ConfirmDeleteFragmentBottomSheet confirmDeleteFragmentBottomSheet = new ConfirmDeleteFragmentBottomSheet(bContext);
                    confirmDeleteFragmentBottomSheet.SetHandler(mHandler, bContext.getString(R.string.delete_set), bContext.getString(R.string.sure_delete_entry), "set", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), createDAO);
                    confirmDeleteFragmentBottomSheet.show();
                }
            } else if (action.equals("update")) {
                // Opens the add screen with the existing set, so the same activity serves both
                // create and edit.
                Intent intent = new Intent(bContext, AddSetActivity.class);
                Bundle b = new Bundle();
                b.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                b.putSerializable(SetsDAO.BUNDLE_KEY, dao);
                intent.putExtras(b);
                // The request is started on the host activity, so the result with code 1 goes to
                // the activity's onActivityResult rather than this fragment's.
                bContext.startActivityForResult(intent, 1);
            } else if (action.equals("details")) {
                Intent intent = new Intent(bContext, SetDetailActivity.class);
                Bundle b = new Bundle();
                b.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                b.putSerializable(SetsDAO.BUNDLE_KEY, dao);
                intent.putExtras(b);
                // Request code 10 marks the details screen, and its result is also delivered to
                // the host activity.
                bContext.startActivityForResult(intent, 10);
            }
        }
    }

    /**
     * Puts the input and project under their bundle keys; onCreate reads the project back and
     * looks for a selection object under the SetsInputDAO key.
     */
    public static RequirementAllSetsFragment newInstance(UsersAllPostInputDAO inputDAO, ProjectsDAO projectsDAO) {
        RequirementAllSetsFragment fragment = new RequirementAllSetsFragment();
        Bundle args = new Bundle();
        args.putSerializable(UsersAllPostInputDAO.BUNDLE_KEY, inputDAO);
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, projectsDAO);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
            mSelection = (SetsInputDAO) getArguments().getSerializable(SetsInputDAO.BUNDLE_KEY);
            if (mSelection != null) {
                isSelection = mSelection.isSelection();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            if (getActivity() != null) {
                bContext = getActivity();

            }
        } catch (Exception e) {

        }


        // The ViewHolder constructor needs bContext and the host activity already set, because it
        // builds the layout manager and input manager from them.
        v_globale = inflater.inflate(R.layout.fragment_all_sets_requirment, container, false);
        holder = new ViewHolder(v_globale);

        // A theme chosen earlier is kept in ProjectConstants.ThemeId and is re-applied each time
        // the view is created.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        // The first fetch runs only on Wi-Fi; otherwise the list stays as the layout defines it
        // until a search, a reload event or a delete fetches it.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            GetSets("");
        }

        // The add button is shown only when the user has the "sort" project permission.
        if (ProjectsShared.getInstance().UserHasProjectAccess(mProject, "sort")) {
            holder.add_new.setVisibility(View.VISIBLE);
        } else {
            holder.add_new.setVisibility(View.GONE);
        }


        holder.add_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(bContext, AddSetActivity.class);
                Bundle b = new Bundle();
                b.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                intent.putExtras(b);
                bContext.startActivityForResult(intent, 1);

            }
        });

        // Created after the first fetch has started, but before the user can open a delete
        // confirmation, so the sheet always receives a non-null handler.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {

                    // A message whose obj is not a SetCreateDAO throws a cast exception here,
                    // which the catch discards.
                    SetCreateDAO cDAO = (SetCreateDAO) msg.obj;
                    if (cDAO != null) {
                        DeleteSet(cDAO);
                    }
                } catch (Exception e) {

                }
            }
        };


        SetUpSearch();

        // Selection mode overrides the permission check above and always hides the add button.
        if (isSelection) {
            holder.add_new.setVisibility(View.GONE);
        }


        return v_globale;

    }

    /**
     * An empty search shows the progress bar and fetches the full list. A non-empty search fetches
     * a filtered list without the loader. "DONT_SHOW_LOADER" also skips the loader because its
     * length is non-zero.
     */
    public void GetSets(final String search) {

        if (search == null || search.length() <= 0) {
            StartLoader();
        }


        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            GetSetsPOST getSetsPOST = new GetSetsPOST();

            getSetsPOST.setModuleId(mProject.getProjectId());

            getSetsPOST.setModule("Projects");

            // A single page starting at 0 with up to 1000 rows; this fragment has no further
            // paging.
            getSetsPOST.setPageNum(0);
            getSetsPOST.setPageSize(1000);
            // "DONT_SHOW_LOADER" reloads the list without a search filter
            if (!search.equals("DONT_SHOW_LOADER")) {
                getSetsPOST.setSearch(search);
            }

            call_sets = api.GetAllSets(getSetsPOST);
            call_sets.enqueue(new retrofit2.Callback<ResponseSetsDAO>() {
                public void onResponse(Call<ResponseSetsDAO> paramAnonymousCall, Response<ResponseSetsDAO> paramAnonymousResponse) {
                    // The loader is hidden on every response, even when it was never shown.
                    StopLoader();
                    if (paramAnonymousResponse.isSuccessful()) {
                        if (paramAnonymousResponse != null && paramAnonymousResponse.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(paramAnonymousResponse.body());
                        }
                        // Only a body with at least one result replaces the list; an empty result
                        // hides the RecyclerView through UnSuccess.
                        if (paramAnonymousResponse.body() != null && paramAnonymousResponse.body().getResult() != null && paramAnonymousResponse.body().getResult().size() > 0) {

                            if (paramAnonymousResponse != null && paramAnonymousResponse.body() != null) {
                                ProjectsShared.getInstance().ShowPrettyProfiler(paramAnonymousResponse.body());
                            }

                            // Only empty-search responses are cached in users, which is the
                            // unfiltered list restored when the search is cleared. Unfiltered
                            // "DONT_SHOW_LOADER" reloads also refresh it; filtered results never do.
                            if (search == null || search.length() <= 0 || search.equals("DONT_SHOW_LOADER")) {
                                users = paramAnonymousResponse.body();
                            }

                            total_users = paramAnonymousResponse.body().getRecordCount();
                            // The search text is given to the adapter, and a new adapter is built
                            // for every response instead of updating the old one.
                            projectUserListAdapter = new RequirementSetsAdapter(paramAnonymousResponse.body().getResult(), bContext, search, mProject, RequirementAllSetsFragment.this, isSelection,dragListener,stopDragListener);


                            ItemMoveCallback callback = new ItemMoveCallback(projectUserListAdapter);
                            // A new ItemTouchHelper is created for each new adapter, so drags are
                            // handled by the callback wrapping the current adapter.
                            touchHelper = new ItemTouchHelper(callback);
                            touchHelper.attachToRecyclerView(holder.users_list);

                            holder.users_list.setAdapter(projectUserListAdapter);
                            projectUserListAdapter.notifyDataSetChanged();
                            Success();
                        } else {
                            UnSuccess();
                        }
                    } else {
                        // An HTTP error hides the list without calling UnSuccess.
                        holder.users_list.setVisibility(View.GONE);
                    }
                }

                public void onFailure(Call<ResponseSetsDAO> paramAnonymousCall, Throwable paramAnonymousThrowable) {
                    StopLoader();
                    // A cancelled call, which happens when a newer search replaces it, hides the
                    // loader but leaves the list visible.
                    if (!paramAnonymousCall.isCanceled()) {
                        UnSuccess();
                    }
                }
            });
        } catch (Exception e) {

            // Any exception while building the request also clears the loader.
            StopLoader();
        }
    }

    /**
     * Applies the style to the host activity's theme and saves it in a static field so
     * onCreateView can apply it again.
     */
    public void SetTheme(int theme) {
        if (bContext != null) {
            if (isAdded()) {
                getActivity().getTheme().applyStyle(theme, true);
                ProjectConstants.ThemeId = theme;
            }
        }
    }


    /*Event Bus Methods*/
    @Subscribe
    public void onEvent(EventMessage message) {

        if (message.isReloadSets()) {
            GetSets("");
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // The check stops a second registration when onStart runs again after a stop; because
        // unregistering happens only in onDestroy, reload events still arrive while the fragment
        // is stopped.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }


    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }


    /**
     * Shows the list and sets the grey background that goes with a filled list.
     */
    public void Success() {
        holder.users_list.setVisibility(View.VISIBLE);
        holder.bg_color_div.setBackgroundColor(bContext.getResources().getColor(R.color.bg_grey));
    }


    /**
     * Sends the delete request. A response whose code equals ProjectConstants.SUCCESS refetches
     * the full list, which also refreshes the cached users. Network failures are ignored.
     */
    public void DeleteSet(SetCreateDAO cDAO) {

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);

            Call<ResponseDAO> paramAnonymousCall = api.DeleteSet(cDAO);
            paramAnonymousCall.enqueue(new retrofit2.Callback<ResponseDAO>() {
                public void onResponse(Call<ResponseDAO> paramAnonymousCall, Response<ResponseDAO> paramAnonymousResponse) {
                    if (paramAnonymousResponse.isSuccessful()) {

                        if (paramAnonymousResponse != null && paramAnonymousResponse.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(paramAnonymousResponse.body());
                        }
                        if (paramAnonymousResponse.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            GetSets("");
                        }
                    }
                }

                public void onFailure(Call<ResponseDAO> paramAnonymousCall, Throwable paramAnonymousThrowable) {

                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Hides only the list; the progress bar is left as it was.
     */
    public void UnSuccess() {
        holder.users_list.setVisibility(View.GONE);
    }


    /**
     * Looks up the layout's views and sets up the clear button, the RecyclerView and the keyboard
     * hiding. It also assigns the fragment's imm field, so it needs an attached activity.
     */
    class ViewHolder {
        LinearLayout search_bar;
        LinearLayout bg_color_div;
        LinearLayout progressbar;
        LinearLayout filter_action_section;
        LinearLayout filter_type_section;
        EditText etSearch;
        ImageButton ibClear;

        FloatingActionButton add_new;

        RecyclerView users_list;

        public ViewHolder(View v) {

            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            progressbar = v.findViewById(R.id.progressbar);
            search_bar = v.findViewById(R.id.search_bar);
            // The search bar and both filter sections start hidden, and nothing shown in this
            // fragment makes them visible again.
            search_bar.setVisibility(View.GONE);
            filter_action_section = v.findViewById(R.id.filter_action_section);
            filter_action_section.setVisibility(View.GONE);
            filter_type_section = v.findViewById(R.id.filter_type_section);
            filter_type_section.setVisibility(View.GONE);
            etSearch = v.findViewById(R.id.etSearch);
            ibClear = v.findViewById(R.id.ibClear);
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // Cancelling the pending search keeps a late filtered response from replacing
                    // the list that is restored below.
                    if (call_sets != null) {
                        call_sets.cancel();
                    }
                    if (projectUserListAdapter != null) {
                        projectUserListAdapter = null;
                    }

                    ibClear.setVisibility(View.GONE);
                    // Restores the cached unfiltered list with an empty search string. If nothing
                    // is cached, or the cache is empty, the adapter stays null.
                    if (users != null) {
                        if (users.getResult().size() > 0) {
                            projectUserListAdapter = new RequirementSetsAdapter(users.getResult(), bContext, "", mProject, RequirementAllSetsFragment.this, isSelection,dragListener,stopDragListener);

                            ItemMoveCallback callback = new ItemMoveCallback(projectUserListAdapter);
                            touchHelper = new ItemTouchHelper(callback);
                            touchHelper.attachToRecyclerView(holder.users_list);

                            holder.users_list.setAdapter(projectUserListAdapter);
                            projectUserListAdapter.notifyDataSetChanged();
                        }
                    }

                    // Emptying the text also fires the TextWatcher's empty branch, which rebuilds
                    // the adapter from the cache a second time.
                    etSearch.setText("");
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            });

            bg_color_div = v.findViewById(R.id.bg_color_div);


            add_new = v.findViewById(R.id.add_new);
            users_list = v.findViewById(R.id.users_list);

            projectUserListLayout = new LinearLayoutManager(bContext);
            // Fixed size tells the RecyclerView that adapter changes do not alter its own
            // dimensions.
            users_list.setHasFixedSize(true);
            users_list.setLayoutManager(projectUserListLayout);

            users_list.setItemAnimator(new DefaultItemAnimator());

            users_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                // Any change in scroll state hides the soft keyboard.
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

    /**
     * Each non-empty keystroke cancels the pending request and starts a filtered fetch. An empty
     * box restores the cached unfiltered list without a request.
     */
    private void SetUpSearch() {

        holder.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(final CharSequence cs, int start, int before, int count) {
                // Captured as a final local so the posted Runnable searches for the text exactly
                // as it was at this keystroke.
                String search = cs.toString();

                if (search != null && search.length() > 0) {
                    // Posted with no delay on the current thread's looper, so the search runs just
                    // after the callback returns rather than after a debounce.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            if (call_sets != null) {
                                call_sets.cancel();
                            }
                            // Without Wi-Fi no request is made and the current list stays on
                            // screen.
                            if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                GetSets(search);
                            }
                        }
                    }, 0);

                    holder.ibClear.setVisibility(View.VISIBLE);
                } else {


                    if (call_sets != null) {
                        call_sets.cancel();
                    }
                    if (projectUserListAdapter != null) {
                        projectUserListAdapter = null;
                    }
                    // Nothing is restored if no unfiltered list has been cached yet; the adapter
                    // stays null and the list keeps whatever view state it had.
                    if (users != null) {
                        if (users.getResult().size() > 0) {

                            projectUserListAdapter = new RequirementSetsAdapter(users.getResult(), bContext, "", mProject, RequirementAllSetsFragment.this, isSelection,dragListener,stopDragListener);

                            ItemMoveCallback callback = new ItemMoveCallback(projectUserListAdapter);
                            touchHelper = new ItemTouchHelper(callback);
                            touchHelper.attachToRecyclerView(holder.users_list);

                            // Made visible again because an empty filtered result earlier may have
                            // hidden it through UnSuccess.
                            holder.users_list.setVisibility(View.VISIBLE);
                            holder.users_list.setAdapter(projectUserListAdapter);
                            projectUserListAdapter.notifyDataSetChanged();
                        }
                    }
                    holder.ibClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Shows the loader while the sort request is pending. After a successful HTTP response it
     * refetches with "DONT_SHOW_LOADER", which keeps the loader hidden and refreshes the cached
     * unfiltered list. A failure only hides the loader, so the rows stay in their dragged order.
     */
    public void UpdatePhaseShort(SortSetPost m) {
        StartLoader();
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);

            sort_call = api.SortRequirementSets(m);
            sort_call.enqueue(new retrofit2.Callback<ResponseDAO>() {
                public void onResponse(Call<ResponseDAO> paramAnonymousCall, Response<ResponseDAO> paramAnonymousResponse) {
                    StopLoader();
                    if (paramAnonymousResponse.isSuccessful()) {
                        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                            GetSets("DONT_SHOW_LOADER");
                        }
                    }
                }

                public void onFailure(Call<ResponseDAO> paramAnonymousCall, Throwable paramAnonymousThrowable) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }

}
