/*
 * Shows a bottom sheet listing a project's sprints, fetched page by page from the server through
 * Retrofit, with the sprint passed in flagged as current and optionally left out of the list.
 * onCreateSheetContentView builds the ViewHolder, and SetHandler then stores the project, sprint
 * and Handler, prepares the shared filter and requests the first page. Each response advances the
 * filter's paging counters, adds to project_actuals, feeds the adapter and attaches a scroll
 * listener that asks for the next page near the bottom. isLoading keeps two requests from running
 * at once, and the visibility helpers switch between the loader, result and empty states.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthurivanets.bottomsheets.BaseBottomSheet;
import com.arthurivanets.bottomsheets.config.BaseConfig;
import com.arthurivanets.bottomsheets.config.Config;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.sprints.ProjectsSprintSelectionOnlyAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectSprintFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ProjectsSprintDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.ResponseSprintListingDAO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class ProjectSprintSlectionOnlyFragmentBottomSheet extends BaseBottomSheet {

    /**
     * Built in onCreateSheetContentView; SetHandler and every visibility helper use it, so they
     * need that step to have run first.
     */
    ViewHolder holder;
    Activity bContext;

    Handler mHandler;
    /**
     * Request body reused for every page; it carries the page number, the count of records
     * received so far and the server's total, which the scroll listener compares.
     */
    ProjectSprintFilterPostDAO filter;
    private RecyclerView.LayoutManager mProjectsLayout;
    private ProjectsSprintSelectionOnlyAdapter reqAdapter;

    ProjectsDAO mProject;
    ProjectsSprintDAO mSprint;
    /**
     * Chooses the endpoint: true calls GetAllSprintsV2, false calls GetAllSprintData.
     */
    boolean isShowAll = false;


    Retrofit retrofit = null;
    Call<ResponseSprintListingDAO> call = null;
    Call<ResponseSprintListingDAO> call_search = null;
    /**
     * True while a request is in flight; the scroll listener skips paging while it is set.
     */
    boolean isLoading = false;

    /**
     * Every sprint received across all pages; it decides whether a failure or an empty page should
     * replace the list with the empty state.
     */
    List<ProjectsSprintDAO> project_actuals = null;


    public ProjectSprintSlectionOnlyFragmentBottomSheet(@NonNull Activity context, @NonNull final BaseConfig config) {
        super(context, config);
        bContext = context;
    }

    /**
     * Uses the library's default sheet configuration.
     */
    public ProjectSprintSlectionOnlyFragmentBottomSheet(@NonNull Activity context) {
        this(context, new Config.Builder(context).build());
    }



    /**
     * The filter is fetched only while the field is null, so later calls keep the existing filter
     * and its page counters. With a null project no request is sent and the title stays as it is.
     */
    public void SetHandler(Handler mHandler, ProjectsDAO project, ProjectsSprintDAO pro, boolean isShowAll){
        this.mHandler = mHandler;
        mProject = project;
        mSprint = pro;
        this.isShowAll = isShowAll;

        if(filter == null){
            filter = ProjectApplication.getInstance().GetProjectSprintPost();
            if(filter != null){
                if(mProject != null){
                    filter.setProjectId(mProject.getProjectId());
                    // Clears the sprint-status filter so sprints of every status come back for
                    // this project.
                    filter.getFilterObject().getSprintStatus().clear();
                }
                filter.setFilterApplied(true);
            }
        }
        if(mProject != null){
            // The title depends on the project's selection flag: one string for picking a sprint,
            // another for committing a deliverable.
            if(mProject.isSelectionSprint()) {
                holder.title.setText(bContext.getString(R.string.select_sprint));
            }else
                holder.title.setText(bContext.getString(R.string.commit_deliverable));
            GetProjectSprintList(false);
        }

    }

    @NonNull
    @Override
    public final View onCreateSheetContentView(@NonNull final Context context) {
       // Inflated without attaching, because the base sheet adds the returned view itself.
       View mView = LayoutInflater.from(context).inflate(R.layout.fragment_projects_sprint_selection_olnly_dialog, this, false);
       holder = new ViewHolder(mView);
       return mView;
    }

    /**
     * Empty state: hides the results and shows the no-record view; the search bar stays hidden.
     */
    private void UnSuccessContact(){

        holder.no_record.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
        holder.search_bar.setVisibility(View.GONE);

    }

    /**
     * Result state; the search bar is hidden here as well.
     */
    private void SuccessContact(){
        holder.no_record.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
        holder.search_bar.setVisibility(View.GONE);
    }

    /**
     * Hides the header and results while the first page loads.
     */
    public void StartLoader(){
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
        holder.header.setVisibility(View.GONE);
        holder.search_bar.setVisibility(View.GONE);
    }

    /**
     * Brings back only the header; the result or empty state is chosen afterwards by the response
     * handling.
     */
    public void StopLoader(){
        holder.progressbar.setVisibility(View.GONE);
        holder.header.setVisibility(View.VISIBLE);

    }


    /**
     * disable_loader is true when paging, so the spinner does not hide a list that is already on
     * screen.
     */
    public void GetProjectSprintList(boolean disable_loader){
        if(disable_loader == false)
            StartLoader();
        try{

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            if(isShowAll)
                call  = apiService.GetAllSprintsV2(filter);
            else
                call  = apiService.GetAllSprintData(filter);
            // Set before enqueue so a scroll event arriving meanwhile cannot start a second
            // request.
            isLoading = true;
            call.enqueue(new Callback<ResponseSprintListingDAO>() {
                @Override
                public void onResponse(Call<ResponseSprintListingDAO> call, Response<ResponseSprintListingDAO> response) {
                    isLoading = false;
                    StopLoader();
                    // A non-2xx reply shows the empty state, even when earlier pages were already
                    // shown.
                    if (response.isSuccessful()) {

                        if( response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response.body().getResult() != null) {
                                if (response.body().getResult().size() > 0) {
                                    int received = response.body().getResult().size();
                                    ProjectsSprintDAO sprint = null;

                                    // Flags the current sprint: with mSprint id 7 and a page of
                                    // ids 5, 7, 9, item 7 is marked and 5 and 9 are cleared.
                                    if (mSprint != null){
                                        for (ProjectsSprintDAO item : response.body().getResult()) {
                                            if (item.getSprintId() == mSprint.getSprintId()) {
                                                item.setCurrentSprint(true);
                                                sprint = item;
                                            } else {
                                                item.setCurrentSprint(false);
                                            }
                                        }

                                        // Removal runs after the marking loop so the match is
                                        // found first; the received count is taken before it.
                                        if( mSprint.isRemoveCurrrentSprintFromList()){

                                            if(sprint != null)
                                                response.body().getResult().remove(sprint);
                                        }

                                    }


                                    // Moves to the next page number only when the page had
                                    // records.
                                    filter.setPageNum(filter.getPageNum() + 1);
                                    // Counted before the current sprint may have been removed, so a
                                    // page of 10 that contained it still adds 10.
                                    filter.setAvailable(filter.getAvailable() + received);
                                    // The server's total record count, the upper bound used by the
                                    // scroll listener.
                                    filter.setTotalSize(response.body().getRecordCount());

                                    // If the page held only the current sprint and it was removed,
                                    // the list is now empty and the empty state appears;
                                    // initAdapter then switches back to results when an adapter
                                    // already exists.
                                    if (response.body().getResult().size() > 0) {
                                        if (project_actuals == null) {
                                            project_actuals = new ArrayList<>();
                                        }

                                        project_actuals.addAll(response.body().getResult());
                                        SuccessContact();
                                    } else {
                                        UnSuccessContact();
                                    }


                                    // Hands over only this page's records, since the adapter
                                    // appends them to what it already holds.
                                    initAdapter(response.body().getResult(), filter.getAvailable());
                                    if (reqAdapter != null)
                                        SuccessContact();
                                    // Called after every page; setOnScrollChangeListener replaces
                                    // the earlier listener, so only one is active.
                                    AddScroller();

                                } else {

                                    // An empty later page keeps the loaded list on screen; the
                                    // empty state appears only when nothing was loaded.
                                    if (project_actuals == null || project_actuals.isEmpty())
                                        UnSuccessContact();

                                }
                            } else {

                                UnSuccessContact();

                            }

                        } else {

                            UnSuccessContact();

                        }
                    } else {

                        UnSuccessContact();

                    }
                }

                @Override
                public void onFailure(Call<ResponseSprintListingDAO> call, Throwable t) {

                    // A network failure shows the empty state when nothing is loaded yet, and the
                    // loader is hidden first.
                    isLoading = false;
                    StopLoader();
                    if (project_actuals == null || project_actuals.isEmpty())
                        UnSuccessContact();

                }
            });
        }catch(Exception e){
            // Any exception while building or sending the request clears the loading flag and
            // shows the empty state, even over pages already loaded.
            isLoading = false;
            StopLoader();
            UnSuccessContact();

        }
    }

    /**
     * The first non-empty page builds the adapter; later pages are appended. An empty first page
     * shows the empty state and leaves the adapter null, so the next non-empty page builds it.
     */
    private void initAdapter(List<ProjectsSprintDAO> sprints, int count){
        if(reqAdapter != null){
            reqAdapter.AddAll(sprints);
            SuccessContact();
        }
        else {
            if (sprints.size() > 0) {

                // The adapter gets the caller's Handler and this sheet; the empty string is passed
                // as is.
                reqAdapter = new ProjectsSprintSelectionOnlyAdapter(sprints, bContext, "", mHandler,ProjectSprintSlectionOnlyFragmentBottomSheet.this);
                holder.project_list.setAdapter(reqAdapter);
                reqAdapter.notifyDataSetChanged();
                SuccessContact();
                // The search watcher is attached each time a new adapter is built.
                SetUpSearch();
                SuccessContact();
            } else {

                UnSuccessContact();

            }
        }
    }


    private void AddScroller(){

        holder.project_nested.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // on scroll change we are checking when users scroll as bottom.
                    if (v.getChildAt(v.getChildCount() - 1) != null) {
                        // Fires near the end while scrolling down: with content 2000 px tall and a
                        // view 800 px tall, scrollY must reach 1200 and be greater than the
                        // previous value.
                        if ((scrollY >= v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight()) &&scrollY > oldScrollY) {
                            // load the next page while more records remain
                            if (!isLoading && filter.getAvailable() < filter.getTotalSize()) {
                                GetProjectSprintList(true);
                            }
                        }
                    }
                });

    }

    /**
     * Shows the clear button while the search text is non-empty. Emptying the text drops the
     * adapter reference, so the next page received builds a new adapter in initAdapter.
     */
    private void SetUpSearch(){


        holder.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


                String searchWord = s.toString();

                if (searchWord != null && searchWord.length() > 0) {

                    holder.ibClear.setVisibility(View.VISIBLE);


                } else{
                    holder.ibClear.setVisibility(View.GONE);
                    if( reqAdapter != null){
                        reqAdapter = null;
                    }
                }




            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }



    /**
     * Inner class, so it can set the outer mProjectsLayout and call dismiss. It hides the search
     * bar and both filter sections at creation and wires the close and clear buttons.
     */
    class ViewHolder {

        TextView title;
        LinearLayout header;
        LinearLayout filter_action_section;
        LinearLayout results_box;
        LinearLayout progressbar;
        LinearLayout no_record;
        RecyclerView project_list;
        NestedScrollView project_nested;
        LinearLayout filter_type_section;
        LinearLayout search_bar;
        ImageButton ibClear;
        EditText etSearch;
        ProgressBar search_loader;
        ImageView close_button;

        public ViewHolder(View itemView) {



            title = itemView.findViewById(R.id.title);
            filter_action_section = itemView.findViewById(R.id.filter_action_section);
            header = itemView.findViewById(R.id.header);
            search_bar = itemView.findViewById(R.id.search_bar);
            search_bar.setVisibility(View.GONE);
            filter_action_section.setVisibility(View.GONE);
            filter_type_section = itemView.findViewById(R.id.filter_type_section);
            filter_type_section.setVisibility(View.GONE);
            project_nested = itemView.findViewById(R.id.project_nested);
            ibClear = (ImageButton)itemView.findViewById(R.id.ibClear);
            // Dropping the adapter and clearing the text also sends an empty string to the search
            // watcher.
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if( reqAdapter != null) {
                        reqAdapter = null;
                    }
                    etSearch.setText("");
                }
            });
            progressbar = itemView.findViewById(R.id.progressbar);
            etSearch = itemView.findViewById(R.id.etSearch);
            etSearch.setEnabled(true);
            progressbar = itemView.findViewById(R.id.progressbar);
            results_box = itemView.findViewById(R.id.results_box);

            no_record = itemView.findViewById(R.id.no_record);
            project_list = itemView.findViewById(R.id.project_list);
            mProjectsLayout = new LinearLayoutManager(bContext);
            // The list sits inside the NestedScrollView, so paging is driven by that view's scroll
            // rather than by the RecyclerView's own.
            project_list.setHasFixedSize(true);
            close_button = (ImageButton)itemView.findViewById(R.id.close_button);
            close_button.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing only dismisses the sheet; nothing is sent back through the Handler
                    // here.
                    dismiss();
                }
            });
            project_list.setLayoutManager(mProjectsLayout);

        }


    }


}
