/*
 * Shows one project's risks, either as a compact card when the input page size is 5 or as a full
 * list with search, open and closed tabs and a filter button otherwise. onCreate reads the input
 * and project from the arguments, and onCreateView inflates the matching layout, builds the
 * main-thread handler and starts the first load. GetRoadBlocks first runs GetRoadBlocksStates to
 * fetch the open, closed and total counts, then requests the list with the shared filter and hands
 * the result to a new RisksAdapter, after which Success or UnSuccess sets which views are visible.
 * Row actions come back through mSelected, and a delete or convert first goes to a confirm bottom
 * sheet given mHandler. After such a request, an EventBus message reaches onEvent, which clears
 * the counts and reloads. Search text waits two seconds before querying, and clearing it restores
 * the last full list kept in roadblocks.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.risks;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AllInOneActivity;
import com.lormetra.exceedersprojectslib.projectactivities.CloseRisksActivity;
import com.lormetra.exceedersprojectslib.projectactivities.ProjectFiltersActivity;
import com.lormetra.exceedersprojectslib.projectactivities.risks.AddRisksActivity;
import com.lormetra.exceedersprojectslib.projectactivities.risks.RisksDetailActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.risks.RisksAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.OtherObjectDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.ResponseAllRisksDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.ResponseRisksCountDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksConvertIssueDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksFilterDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.risks.RisksPostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.boards.BaordPostDAO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Receives row actions from RisksAdapter through mSelected and owns the network calls and view
 * state of the list.
 */
public class RisksFragment extends Fragment implements RisksAdapter.ActionComments {
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };
    ViewHolder holder;
    /**
     * Input whose page size picks the layout: 5 means compact, anything else full. StartLoader,
     * Success and UnSuccess read it without a null check, so the fragment needs it set through
     * newInstance.
     */
    RisksPostInputDAO entity;
    /**
     * Replaced by a new adapter on every list load, search result and clear. Success reads its
     * item count to decide what to show.
     */
    private RisksAdapter RisksAdapter;
    private RecyclerView.LayoutManager mCommetsLayout;
    ProjectsDAO mProject;
    /**
     * Request body for the list call. It comes from ProjectApplication on the first onCreateView,
     * the tab buttons change its status list, and an event carrying a risks filter replaces it.
     */
    RisksFilterDAO filter;

    View v_globale = null;
    int total_attachmets = 0;
    Retrofit retrofit = null;
    /**
     * The list, count and search calls are kept in fields. call_search is cancelled before a new
     * search starts and when the search is cleared.
     */
    Call<ResponseAllRisksDAO> call_comment = null;
    Call<ResponseRisksCountDAO> count_comment = null;
    Call<ResponseAllRisksDAO> call_search = null;
    InputMethodManager imm = null;

    RisksDAO selected_comments = null;
    Activity bContext;
    boolean isSearching = false;
    /**
     * Selected tab, 0 for the open tab and 1 for the closed tab. UpdateTabs styles the two buttons
     * from it.
     */
    int menuIndeX = 0;

    /**
     * Open, closed and total counts from the count request. When it is null, the next
     * GetRoadBlocks fetches the counts before the list, and onEvent sets it to null to force that.
     */
    OtherObjectDAO otherObject;
    /**
     * Breaks the loop between GetRoadBlocks and GetRoadBlocksStates. It is true only between the
     * start of a count request and the next GetRoadBlocks, so a failed count request cannot
     * trigger another one.
     */
    boolean countsTried = false;
    /**
     * Last list from a full load, not from a search. The clear button and an emptied search box
     * restore it. It stays null until a list response with a result arrives.
     */
    List<RisksDAO> roadblocks = null;

    /**
     * Built on the main looper in onCreateView. The confirm bottom sheet receives it, and it turns
     * a message carrying a RisksDAO into a delete or convert request.
     */
    Handler mHandler;

    /**
     * Dispatches on the action string from the adapter. A string other than the five handled ones
     * does nothing. Activities are started from the host activity, so their results go to that
     * activity's onActivityResult and not to this fragment.
     */
    @Override
    public void mSelected(RisksDAO commentsDAO, String type) {
        if (type.equals("delete")) {
            if (selected_comments != null) {
                selected_comments = null;
            }
            // The user action stamped here is what mHandler reads once the bottom sheet answers,
            // and it picks DeleteComments.
            commentsDAO.setUserAction("delete");
            ConfirmDeleteFragmentBottomSheet bottomSheetDialog = new ConfirmDeleteFragmentBottomSheet(bContext);
            bottomSheetDialog.SetHandler(mHandler, bContext.getString(R.string.delete_), bContext.getString(R.string.are_you_sure_to_delete), "risk",
                    bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), commentsDAO);
            bottomSheetDialog.show();
        }
        else if (type.equals("close")) {
            // Opens the close screen for this risk with request code 11, passing the project and
            // the risk.
            Intent intent = new Intent(bContext, CloseRisksActivity.class);
            Bundle args = new Bundle();
            args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            args.putSerializable(RisksDAO.BUNDLE_KEY, commentsDAO);
            intent.putExtras(args);
            bContext.startActivityForResult(intent, 11);
        }
        else if (type.equals("addfix")) {
            if (selected_comments != null) {
                selected_comments = null;
            }
            // Marks the risk so that mHandler routes the confirmed message to ConvertIntoIssue
            // rather than to DeleteComments.
            commentsDAO.setUserAction("convert");

            ConfirmDeleteFragmentBottomSheet bottomSheetDialog = new ConfirmDeleteFragmentBottomSheet(bContext);
            bottomSheetDialog.SetHandler(mHandler, bContext.getString(R.string.add_convert_issue), bContext.getString(R.string.are_you_sure_to_convert), "risk",
                    bContext.getString(R.string.yes), bContext.getString(R.string.cancel_), commentsDAO);
            bottomSheetDialog.show();
        }
        else if (type.equals("detail")) {
            Intent intent = new Intent(bContext, RisksDetailActivity.class);
            Bundle args = new Bundle();
            args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            args.putSerializable(RisksDAO.BUNDLE_KEY, commentsDAO);
            intent.putExtras(args);
            bContext.startActivityForResult(intent, 5);

        }
        else if (type.equals("edit")) {
            // Edit opens the same screen as the add button, but with the risk in the bundle as
            // well as the project.
            Intent intent = new Intent(bContext, AddRisksActivity.class);
            Bundle args = new Bundle();
            args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            args.putSerializable(RisksDAO.BUNDLE_KEY, commentsDAO);
            intent.putExtras(args);
            bContext.startActivityForResult(intent, 5);

        }
    }

    /**
     * Reloads only while on Wi-Fi, and otherwise does nothing. The reload goes through
     * GetRoadBlocks, so missing counts are fetched first.
     */
    public void Required() {
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            GetRoadBlocks();
        }
    }

    /**
     * Adds a TextWatcher to the search box. Non-empty text queries the server after a delay, and
     * empty text brings back the cached full list.
     */
    private void SetUpSearch() {
        holder.etSearch.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                final String cs = s.toString();
                if (cs != null && cs.length() > 0) {
                    holder.ibClear.setVisibility(View.VISIBLE);
                    // Every keystroke posts its own delayed search for the text as it was at that
                    // keystroke. For example, typing "a" then "ab" quickly posts two runs. The
                    // second cancels the first call if it is still in flight, so the "ab" results
                    // normally end up shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // When the box has been emptied during the two-second wait, the posted
                            // search is dropped so it cannot overwrite the restored full list.
                            if (holder.etSearch.getText().length() == 0) {
                                return;
                            }
                            isSearching = true;
                            if (call_search != null) {
                                call_search.cancel();
                            }
                            GetRoadBlocksSearch(cs);
                        }
                    }, 2000);
                } else {
                    // Empty text hides the keyboard, cancels any running search and rebuilds the
                    // adapter over roadblocks. The result is the full view when that list has
                    // items and the empty state otherwise.
                    isSearching = false;
                    View view = getView();
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }

                    holder.ibClear.setVisibility(View.GONE);
                    if (call_search != null) {
                        call_search.cancel();
                    }
                    if (RisksAdapter != null) {
                        RisksAdapter = null;
                    }
                    RisksAdapter = new RisksAdapter(roadblocks, bContext, "", entity, RisksFragment.this);
                    holder.comments_list.setAdapter(RisksAdapter);
                    RisksAdapter.notifyDataSetChanged();
                    if (roadblocks.size() != 0) {
                        Success();
                    } else {
                        UnSuccess();
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {}

            @Override
            public void afterTextChanged(Editable s) {}

        });
    }

    /**
     * Stores the input and the project. onCreate reads them back under the same keys.
     */
    public static RisksFragment newInstance(RisksPostInputDAO input, ProjectsDAO mProject) {
        RisksFragment fragment = new RisksFragment();
        Bundle args = new Bundle();
        args.putSerializable(RisksPostInputDAO.BUNDLE_KEY, input);
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, entity and mProject stay null. Later code such as StartLoader and
        // GetRoadBlocksStates reads them, so they must come through newInstance.
        if (getArguments() != null) {
            entity = (RisksPostInputDAO) getArguments().getSerializable(RisksPostInputDAO.BUNDLE_KEY);
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            if (getActivity() != null) {
                // The host activity is kept in bContext and used for every string, colour,
                // Retrofit client, intent and bottom sheet in this class.
                bContext = getActivity();
            }
        } catch (Exception ae) {}

        // A page size of exactly 5 picks the compact card layout. Any other size, or a null
        // entity, picks the full-screen layout.
        if (entity != null && entity.getPageSize() == 5) {
            v_globale = inflater.inflate(R.layout.fragment_risks, container, false);
        }
        else {
            v_globale = inflater.inflate(R.layout.fragment_full_risks, container, false);
        }

        // The ViewHolder constructor uses bContext and getActivity, so it has to run after
        // bContext is set.
        holder = new ViewHolder(v_globale);
        // A theme id stored by an earlier SetTheme call is applied again to each new view.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        // The filter is taken from ProjectApplication only while the field is null. Project id and
        // page size are copied from the input, so the list request asks for this project's risks
        // in pages of the input's size.
        if (filter == null) {
            filter = ProjectApplication.getInstance().GetRisksFilter();
            if (filter != null) {
                filter.setProjectId(entity.getEntityId());
                filter.setPageSize(entity.getPageSize());
                if (entity.getPageSize() == 5) {
                }
            }
        }

        // The message object is cast to RisksDAO, and its user action, set in mSelected, picks the
        // request. Any exception here, such as an object of another type, is caught and dropped.
        mHandler = new Handler( Looper.getMainLooper() ) {//handle main thread stuff here
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    RisksDAO obj = (RisksDAO) msg.obj;
                    if (obj != null) {
                        if (obj.getUserAction().equals("delete")) {
                            DeleteComments(obj);
                        }
                        else if (obj.getUserAction().equals("convert")) {
                            ConvertIntoIssue(obj);
                        }
                    }
                }
                catch (Exception ee) {}
            }
        };

        // The first load runs only on Wi-Fi. Otherwise the view keeps its inflated state until
        // Required or an event triggers a load.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            GetRoadBlocks();
        }

        if (entity != null && entity.getPageSize() == 5) {
            holder.space_bar.setVisibility(View.VISIBLE);
        }
        else {
            holder.space_bar.setVisibility(View.GONE);
        }

        // The open tab clears the status list so the request carries no status values, then
        // reloads. The counts are kept, so GetRoadBlocks goes straight to the list while
        // otherObject is set.
        holder.all_tab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                filter.getFilterObject().getRiskStatus().clear();
                menuIndeX = 0;
                UpdateTabs();
                GetRoadBlocks();
            }
        });

        // The closed tab limits the request to status values 2, 3 and 4 before reloading.
        holder.unhealthy_tab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                filter.getFilterObject().getRiskStatus().clear();
                filter.getFilterObject().getRiskStatus().add(2);
                filter.getFilterObject().getRiskStatus().add(3);
                filter.getFilterObject().getRiskStatus().add(4);
                menuIndeX = 1;
                UpdateTabs();
                GetRoadBlocks();
            }
        });

        // Adding a risk passes only the project, with request code 5, the same code that edit and
        // detail use.
        holder.addRequirement.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(bContext, AddRisksActivity.class);
                Bundle args = new Bundle();
                args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                intent.putExtras(args);
                bContext.startActivityForResult(intent, 5);

            }
        });

        // The add button stays visible only when UserHasProjectAccess returns true for this
        // project with an empty second argument.
        if (!ProjectsShared.getInstance().UserHasProjectAccess(mProject, "")) {
            holder.addRequirement.setVisibility(View.GONE);
        }


        // The show-all button and the count badge both open AllInOneActivity with a new input for
        // the same entity and module, page 0 and page size 500, using request code 1.
        holder.show_all.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                RisksPostInputDAO input = new RisksPostInputDAO();
                input.setEntityId(entity.getEntityId());
                input.setModule(entity.getModule());
                input.setPageNo(0);
                input.setPageSize(500);
                input.setCanDelete(entity.isCanDelete());

                Intent intent = new Intent(bContext, AllInOneActivity.class);
                Bundle args = new Bundle();
                args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                args.putSerializable(RisksPostInputDAO.BUNDLE_KEY, input);
                intent.putExtras(args);
                bContext.startActivityForResult(intent, 1);
            }
        });

        holder.attachment_count.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                RisksPostInputDAO input = new RisksPostInputDAO();
                input.setEntityId(entity.getEntityId());
                input.setModule(entity.getModule());
                input.setPageNo(0);
                input.setPageSize(500);
                input.setCanDelete(entity.isCanDelete());

                Intent intent = new Intent(bContext, AllInOneActivity.class);
                Bundle args = new Bundle();
                args.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                args.putSerializable(RisksPostInputDAO.BUNDLE_KEY, input);
                intent.putExtras(args);
                bContext.startActivityForResult(intent, 1);
            }
        });

        // On the first call otherObject is usually still null, so the tab labels keep their layout
        // text until the count request has returned and a later UpdateTabs runs.
        UpdateTabs();
        return v_globale;
    }

    /**
     * Resets both tabs to plain black and then styles the one picked by menuIndeX with white text
     * and a selected shape.
     */
    public void UpdateTabs() {
        holder.all_tab.setBackground(null);
        holder.unhealthy_tab.setBackground(null);
        holder.all_tab.setTextColor(bContext.getResources().getColor(R.color.black));
        holder.unhealthy_tab.setTextColor(bContext.getResources().getColor(R.color.black));

        if (otherObject != null) {
            // Counts appear in brackets after each label. For example, open 7 and closed 3 give
            // the open string followed by " (7)" and the closed string followed by " (3)".
            holder.all_tab.setText(bContext.getString(R.string.open__) + " (" + otherObject.getOpen() + ")");
            holder.unhealthy_tab.setText(bContext.getString(R.string.closed)  + " (" + otherObject.getClosed() + ")");
        }

        if (menuIndeX == 0) {
            holder.all_tab.setTextColor(bContext.getResources().getColor(R.color.white));
            holder.unhealthy_tab.setTextColor(bContext.getResources().getColor(R.color.black));

            // For language code "ar", the left and right drawables are swapped, so the open tab
            // takes the right-hand selected shape and the closed tab the left-hand one.
            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                holder.all_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_selected_right));
                holder.unhealthy_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_unselected_left));
            }
            else {
                holder.all_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_selected_left));
                holder.unhealthy_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_unselected_right));
            }
        }
        else {
            holder.all_tab.setTextColor(bContext.getResources().getColor(R.color.black));
            holder.unhealthy_tab.setTextColor(bContext.getResources().getColor(R.color.white));

            if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
                holder.all_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_unselected_right));
                holder.unhealthy_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_selected_left));
            }
            else {
                holder.all_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_unselected_left));
                holder.unhealthy_tab.setBackground(bContext.getDrawable(R.drawable.a_tab_selected_right));
            }
        }
    }

    /**
     * Applies the style to the activity theme only while the fragment is attached. It stores the
     * id in ProjectConstants so that onCreateView in later instances applies it again.
     */
    public void SetTheme(int ThemeID) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(ThemeID, true);
            ProjectConstants.ThemeId = ThemeID;
        }
    }

    /**
     * Queries the server for a search term. It asks ProjectApplication for a filter again rather
     * than using the field, and sets this project, page size 500 and the search text on it.
     */
    public void GetRoadBlocksSearch(String search_text) {
        try {
            StartLoader();
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI client = retrofit.create(ProjectAPI.class);

            RisksFilterDAO filterX = ProjectApplication.getInstance().GetRisksFilter();
            if (filterX != null) {
                filterX.setProjectId(entity.getEntityId());
                filterX.setPageSize(500);
            }

            filterX.setSearch(search_text);
            call_search = client.GetAllRisks(filterX);

            call_search.enqueue(new Callback<ResponseAllRisksDAO>() {
                @Override
                public void onResponse(Call<ResponseAllRisksDAO> call, final Response<ResponseAllRisksDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null &&  response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null && response.body().getResult() != null) {
                            if (response != null &&  response.body() != null
                                    &&  response.body().getResult() != null && response.body().getResult().size() > 0) {

                                // Search results replace the adapter but not roadblocks, so
                                // clearing the search can still restore the last full list. The
                                // search text is passed to the adapter with the results.
                                RisksAdapter = new RisksAdapter(response.body().getResult(), bContext,
                                        search_text, entity, RisksFragment.this);
                                holder.comments_list.setAdapter(RisksAdapter);
                                RisksAdapter.notifyDataSetChanged();
                                Success();
                            }
                            else {
                                UnSuccess();
                            }
                        }
                        else {
                            UnSuccess();
                        }
                    }
                    else {
                        UnSuccess();
                    }
                    // The loader is stopped after any response, success or not. A failure or an
                    // exception stops it without changing the list.
                    StopLoader();
                }

                @Override
                public void onFailure(Call<ResponseAllRisksDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }
        catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * The list request needs the open and closed counts first. While otherObject is null and the
     * count request has not just been tried, this method returns at once and the count request
     * runs instead. Every path of that request then calls back here, and the list request runs
     * even without counts. Callers that want fresh counts set otherObject to null before calling.
     */
    public void GetRoadBlocks() {
        if (otherObject == null && !countsTried) {
            GetRoadBlocksStates();
            return;
        }
        // Resetting the flag lets the next call with null counts fetch them again. For example,
        // with otherObject null, GetRoadBlocksStates sets the flag and its request fails. Then
        // this call sees the flag, clears it and loads the list without counts.
        countsTried = false;

        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI client = retrofit.create(ProjectAPI.class);
            // Uses the field filter, so the tab status list and any filter received through
            // onEvent apply to this request.
            call_comment = client.GetAllRisks(filter);

            call_comment.enqueue(new Callback<ResponseAllRisksDAO>() {
                @Override
                public void onResponse(Call<ResponseAllRisksDAO> call, final Response<ResponseAllRisksDAO> response) {
                    // The loader is stopped before the body is inspected, so it disappears even
                    // when the result is empty or the status is an error.
                    StopLoader();

                    if (response.isSuccessful()) {
                        if (response != null &&  response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null && response.body().getResult() != null) {
                            if (response != null &&  response.body() != null
                                    &&  response.body().getResult() != null && response.body().getResult().size() > 0) {
                                // The total and the search listener are only updated on a
                                // non-empty result. An empty result stores the empty list in
                                // roadblocks. SetUpSearch runs on every non-empty load.
                                total_attachmets = response.body().getRecordCount();
                                roadblocks = response.body().getResult();

                                RisksAdapter = new RisksAdapter(response.body().getResult(), bContext, "", entity, RisksFragment.this);
                                holder.comments_list.setAdapter(RisksAdapter);
                                RisksAdapter.notifyDataSetChanged();
                                SetUpSearch();
                                UpdateTabs();
                                Success();
                            }
                            else {
                                // Stores the empty list so a later clear of the search shows the
                                // empty state rather than an older list.
                                roadblocks = response.body().getResult();
                                UnSuccess();
                            }
                        }
                        else {
                            // A missing body or result, or an unsuccessful status, leaves
                            // roadblocks as it was and shows the empty state.
                            UnSuccess();
                        }
                    }
                    else {
                        UnSuccess();
                    }
                }

                @Override
                public void onFailure(Call<ResponseAllRisksDAO> call, Throwable t) {
                    // A network failure only stops the loader, and the views keep whatever the
                    // last load showed.
                    StopLoader();
                }
            });
        }
        catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Fetches the risk counts for the project and always ends by calling GetRoadBlocks, whether it
     * succeeds, fails or throws.
     */
    public void GetRoadBlocksStates() {
        // Set first, so that the GetRoadBlocks call made from each outcome below goes on to the
        // list request instead of coming back here.
        countsTried = true;
        StartLoader();

        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI client = retrofit.create(ProjectAPI.class);

            BaordPostDAO post = new BaordPostDAO();
            // The project id comes from mProject, not from the entity id of the input. A null
            // project throws here, and the catch block still goes on to load the list.
            post.setProjectId(mProject.getProjectId());

            count_comment = client.RiskCountByProject(post);
            count_comment.enqueue(new Callback<ResponseRisksCountDAO>() {
                @Override
                public void onResponse(Call<ResponseRisksCountDAO> call, Response<ResponseRisksCountDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        // otherObject is built only when a result is present. Otherwise it stays
                        // null, the list loads without counts and the tab labels keep their old
                        // text.
                        if (response != null &&  response.body() != null && response.body().getResult() != null) {
                            otherObject = new OtherObjectDAO();
                            otherObject.setTotal(response.body().getResult().getTotalRiskCount());
                            otherObject.setOpen(response.body().getResult().getOpenRiskCount());
                            otherObject.setClosed(response.body().getResult().getClosedRiskCount());
                        }

                        GetRoadBlocks();
                    }
                    else {
                        GetRoadBlocks();
                    }
                }

                @Override
                public void onFailure(Call<ResponseRisksCountDAO> call, Throwable t) {
                    StopLoader();
                    GetRoadBlocks();
                }
            });
        }
        catch (Exception e) {
            StopLoader();
            GetRoadBlocks();
        }
    }

    //To delete a risk
    public void DeleteComments(final RisksDAO commentsDAO) {
        // Deletes by risk id. Any HTTP response, whatever its status, posts a reload event, which
        // reaches onEvent here and in every other registered subscriber. A network failure posts
        // nothing, so the list is not refreshed.
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI client = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = client.DeleteRisk(commentsDAO.getRiskId());

            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, final Response<ResponseDAO> response) {
                    if (selected_comments != null) {
                        selected_comments = null;
                    }
                    EventMessage eventMessage = new EventMessage();
                    eventMessage.setReloadRisks(true);
                    EventBus.getDefault().post(eventMessage);
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                }
            });

        }
        catch (Exception e) {}
    }

    /**
     * Converts one risk by wrapping its id in a one-element list, as the request body takes a list
     * of risk ids.
     */
    public void ConvertIntoIssue(final RisksDAO commentsDAO) {
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI client = retrofit.create(ProjectAPI.class);

            RisksConvertIssueDAO convertIssueDAO = new RisksConvertIssueDAO();
            List<Integer> ids = new ArrayList<Integer>();
            ids.add(commentsDAO.getRiskId());
            convertIssueDAO.setRiskIds(ids);

            Call<ResponseDAO> call = client.ConvertRiskToIssue(convertIssueDAO);

            // As with delete, any response posts the reload event and a failure does nothing, so
            // the list only refreshes when the server answered.
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, final Response<ResponseDAO> response) {
                    if (selected_comments != null) {
                        selected_comments = null;
                    }
                    EventMessage eventMessage = new EventMessage();
                    eventMessage.setReloadRisks(true);
                    EventBus.getDefault().post(eventMessage);
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                }
            });

        }
        catch (Exception e) {}
    }

    /**
     * Both parts run independently. A message that asks for a reload and also carries a filter
     * calls GetRoadBlocks twice, and each call fetches the counts again.
     */
    @Subscribe
    public void onEvent(EventMessage message) {
        message.isDeleted();

        if (message.isReloadRisks()) {
            // Clearing the counts makes GetRoadBlocks fetch them first, so the tab labels and the
            // compact stats reflect the change.
            otherObject = null;
            GetRoadBlocks();
        }

        if (message.getRisks_filter() != null) {
            // The filter from the message replaces the field for every later list request. The
            // indicator shows whether that filter reports itself as applied.
            filter = message.getRisks_filter();
            otherObject = null;
            if (filter.isFilterApplied()) {
                holder.ivFilterActiveIndicator.setVisibility(View.VISIBLE);
            }
            else {
                holder.ivFilterActiveIndicator.setVisibility(View.GONE);
            }
            GetRoadBlocks();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment becomes visible. EventBus throws when a subscriber
        // is registered twice, so the check is needed. The fragment unregisters only in onDestroy,
        // so it still gets reload events while stopped.
        if( !EventBus.getDefault().isRegistered(this) ) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The progress bar is shown only in the full layout. The compact card never shows it, while
     * StopLoader hides it in both.
     */
    public void StartLoader() {
        if (entity.getPageSize() > 5) {
            holder.progressbar.setVisibility(View.VISIBLE);
        }
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Shows the loaded list. The compact card swaps the list for the open and closed counts and a
     * total badge, and the full layout shows the list itself without the header.
     */
    public void Success() {
        holder.comments_heading.setText(bContext.getString(R.string.risks));
        holder.comments_heading.setTextColor(bContext.getResources().getColor(R.color.black));
        holder.comments_list.setVisibility(View.VISIBLE);

        holder.header_view.setVisibility(View.VISIBLE);
        holder.sep_div.setVisibility(View.GONE);
        holder.empty_img.setVisibility(View.GONE);
        holder.no_record.setVisibility(View.GONE);

        holder.total_roadblocks.setVisibility(View.GONE);
        holder.attachment_count.setVisibility(View.GONE);

        if (RisksAdapter != null) {
            if (entity.getPageSize() > 5) {
                holder.total_roadblocks.setVisibility(View.GONE);
                holder.total_roadblocks.setText(RisksAdapter.getItemCount() + " " + bContext.getString(R.string.risks));
            }

            // In the compact card, a non-empty adapter hides the rows and shows counts instead.
            // For example, a total of 12 sets the badge to " (12) ".
            if (RisksAdapter.getItemCount() > 0 && entity.getPageSize() == 5) {
                holder.show_all.setVisibility(View.VISIBLE);
                if (otherObject != null) {
                    holder.attachment_count.setText(" (" + otherObject.getTotal() + ") ");
                }
                holder.attachment_count.setVisibility(View.VISIBLE);
                holder.road_block_stats.setVisibility(View.VISIBLE);
                holder.comments_list.setVisibility(View.GONE);

                if (otherObject != null) {
                    holder.open_rb.setText(otherObject.getOpen() + "");
                    holder.completed_rb.setText(otherObject.getClosed() + "");
                }
                holder.header_view.setVisibility(View.VISIBLE);
            }
            else if (entity.getPageSize() > 5) {
                holder.road_block_stats.setVisibility(View.GONE);
                holder.show_all.setVisibility(View.GONE);
                holder.attachment_count.setVisibility(View.GONE);
                holder.header_view.setVisibility(View.GONE);
                holder.comments_list.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the empty state. The compact card keeps its empty image and show-all button, so the
     * full screen can still be opened. The full layout hides the header and shows the no-record
     * card.
     */
    public void UnSuccess() {
        holder.comments_heading.setText(bContext.getString(R.string.risks));
        holder.comments_heading.setTextColor(bContext.getResources().getColor(R.color.black));
        holder.comments_list.setVisibility(View.GONE);
        holder.header_view.setVisibility(View.VISIBLE);
        holder.total_roadblocks.setVisibility(View.GONE);

        // Refreshes the tab labels, since an empty result can still follow a count request that
        // has just filled otherObject.
        UpdateTabs();

        if (entity.getPageSize() == 5) {
            holder.sep_div.setVisibility(View.VISIBLE);
            holder.empty_img.setVisibility(View.VISIBLE);
            holder.no_record.setVisibility(View.GONE);
            holder.road_block_stats.setVisibility(View.GONE);
            holder.sep_div.setVisibility(View.VISIBLE);
            holder.show_all.setVisibility(View.VISIBLE);
        }
        else if (entity.getPageSize() > 5) {
            holder.header_view.setVisibility(View.GONE);
            holder.no_record.setVisibility(View.VISIBLE);
            holder.road_block_stats.setVisibility(View.GONE);
            holder.sep_div.setVisibility(View.GONE);

            if (entity.getPageSize() > 5) {
                holder.total_roadblocks.setVisibility(View.GONE);
                holder.total_roadblocks.setText("0 " + bContext.getString(R.string.risks));
            }
        }

        // The count badge is hidden and its text cleared in both layouts, so a stale total does
        // not show on the next Success until it is set again.
        holder.attachment_count.setVisibility(View.GONE);
        holder.attachment_count.setText("");
    }


    /**
     * Looks up the views of whichever layout was inflated and wires the filter button, the
     * keyboard-hiding scroll listener and the search clear button. Some sections start hidden.
     */
    class ViewHolder {
        LinearLayout search_view;
        FloatingActionButton addRequirement;
        LinearLayout filter_action_section;
        LinearLayout filter_type_section;
        Button all_tab;
        Button unhealthy_tab;
        LinearLayout header_view;
        LinearLayout road_block_stats;
        TextView total_roadblocks;
        TextView open_rb;
        TextView completed_rb;
        LinearLayout progressbar;
        RecyclerView comments_list;
        CardView no_record;
        LinearLayout send_comments_button_view;
        ImageView empty_img;
        LinearLayout sep_div;
        LinearLayout space_bar;
        ImageButton show_all;
        TextView comments_heading;
        TextView attachment_count;
        ImageButton ibClear;
        ImageButton ibTypeFilter;
        ImageButton ibFilter;
        EditText etSearch;

        ImageView ivFilterActiveIndicator;

        public ViewHolder(View p_view) {
            ivFilterActiveIndicator = p_view.findViewById(R.id.ivFilterActiveIndicator);
            filter_action_section = (LinearLayout) p_view.findViewById(R.id.filter_action_section);
            filter_action_section.setVisibility(View.GONE);
            addRequirement = (FloatingActionButton) p_view.findViewById(R.id.addRequirement);
            filter_type_section = (LinearLayout) p_view.findViewById(R.id.filter_type_section);
            filter_type_section.setVisibility(View.GONE);
            all_tab = (Button) p_view.findViewById(R.id.all_tab);
            unhealthy_tab = (Button) p_view.findViewById(R.id.unhealthy_tab);
            road_block_stats = (LinearLayout) p_view.findViewById(R.id.road_block_stats);
            road_block_stats.setVisibility(View.GONE);
            open_rb = (TextView) p_view.findViewById(R.id.open_rb);
            completed_rb = (TextView) p_view.findViewById(R.id.completed_rb);
            no_record = (CardView) p_view.findViewById(R.id.no_record);
            progressbar = (LinearLayout) p_view.findViewById(R.id.progressbar);
            ibTypeFilter = (ImageButton) p_view.findViewById(R.id.ibTypeFilter);
            ibTypeFilter.setVisibility(View.GONE);
            ibFilter = (ImageButton) p_view.findViewById(R.id.ibFilter);
            ibFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the filter screen with the current filter through a plain
                    // startActivity. This fragment picks up a new filter only through onEvent,
                    // from a message carrying a risks filter.
                    Intent intent = new Intent(getActivity(), ProjectFiltersActivity.class);
                    Bundle argss = new Bundle();
                    argss.putSerializable(RisksFilterDAO.BUNDLE_KEY, filter);
                    intent.putExtras(argss);
                    startActivity(intent);
                }
            });
            empty_img = (ImageView) p_view.findViewById(R.id.empty_img);
            space_bar = (LinearLayout) p_view.findViewById(R.id.space_bar);

            // imm is set here and used by the search watcher, the scroll listener and the clear
            // button to hide the keyboard.
            imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            sep_div = (LinearLayout) p_view.findViewById(R.id.sep_div);

            send_comments_button_view = (LinearLayout) p_view.findViewById(R.id.send_comments_button_view);
            header_view = (LinearLayout) p_view.findViewById(R.id.header_view);
            comments_heading = (TextView) p_view.findViewById(R.id.comments_heading);
            show_all = (ImageButton) p_view.findViewById(R.id.show_all);
            attachment_count = (TextView) p_view.findViewById(R.id.attachment_count);
            total_roadblocks = (TextView) p_view.findViewById(R.id.total_roadblocks);
            comments_list = (RecyclerView) p_view.findViewById(R.id.comments_list);
            mCommetsLayout = new LinearLayoutManager(bContext);
            comments_list.setHasFixedSize(true);
            comments_list.setLayoutManager(mCommetsLayout);
            comments_list.setItemAnimator(new DefaultItemAnimator());

            // Any change in scroll state hides the keyboard, so typing a search and then scrolling
            // the results dismisses it.
            comments_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull final RecyclerView recyclerView, int dx, int dy) {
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

            ibClear = (ImageButton) p_view.findViewById(R.id.ibClear);
            // Clearing cancels the running search, shows roadblocks again and then empties the
            // box. Search runs that are already posted see the empty text and return.
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (call_search != null) {
                        call_search.cancel();
                    }
                    isSearching = false;
                    if (RisksAdapter != null) {
                        RisksAdapter = null;
                    }
                    RisksAdapter = new RisksAdapter(roadblocks, bContext, "", entity, RisksFragment.this);
                    holder.comments_list.setAdapter(RisksAdapter);
                    RisksAdapter.notifyDataSetChanged();
                    if (roadblocks.size() != 0) {
                        Success();
                    } else {
                        UnSuccess();
                    }

                    // Setting empty text also fires the TextWatcher that SetUpSearch adds, whose
                    // empty branch rebuilds the adapter over roadblocks a second time.
                    etSearch.setText("");
                    if (v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });
            // The edit box is looked up after the clear listener is set. That works because the
            // listener only reads etSearch when it is clicked.
            etSearch = (EditText) p_view.findViewById(R.id.etSearch);
            etSearch.setHint(bContext.getString(R.string.search_by_responsible_desc));
            etSearch.setEnabled(true);
        }
    }
}
