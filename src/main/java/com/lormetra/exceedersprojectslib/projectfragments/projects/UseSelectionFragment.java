/*
 * Shows a list of users to pick from, loaded either as the users shared with one project (when the
 * arguments carry a positive project id) or as every user the current organization and group can
 * access. Either source ends up in the cached list `result`, which the search box then filters
 * locally by name without further requests. The fragment-wide fields `holder`, `mAdapter`,
 * `result`, `isSearching` and `call_users` are shared between the network callbacks, the search
 * watcher and the clear button. `onCreateView` must build the ViewHolder before starting any load
 * or setting up the toolbar, because all of them reach the views through `holder`.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.UsersSelectionAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.GetSelectUserPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseSelectUsersResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectUsersResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class UseSelectionFragment extends Fragment {
    /**
     * Set from getActivity() in onCreateView and used as the Context for Retrofit, strings,
     * drawables and the adapter, so it stays null until the view is created.
     */
    Activity bContext;
    private UsersSelectionAdapter mAdapter;
    private RecyclerView.LayoutManager mProjectsLayout;
    View v_globale = null;
    /**
     * Zero means no project, which makes both the first load and pull-to-refresh fetch accessible
     * users instead of project-shared users.
     */
    int mProjectId = 0;
    Retrofit retrofit = null;
    /**
     * Handed to every UsersSelectionAdapter built here; it keeps the default 10 unless a positive
     * "return_code" argument replaces it.
     */
    int returnCode = 10;
    InputMethodManager imm = null;
    /**
     * When true, GetProjectAccessUsers shows the small search loader instead of the full progress
     * bar; responses, failures and clearing the search reset it.
     */
    boolean isSearching = false;
    /**
     * Full unfiltered list that local search filters and that clearing the search restores. It is
     * replaced by a successful empty-criteria access request or by the converted shared-users
     * response.
     */
    List<SelectUsersResultDAO> result=null;

    public UseSelectionFragment() {
    }

    /**
     * The Bundle is empty, so onCreate reads 0 for both keys: mProjectId stays 0 and returnCode
     * keeps 10.
     */
    public static UseSelectionFragment newInstance() {
        UseSelectionFragment fragment = new UseSelectionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
           // A missing key reads as 0, which selects the accessible-users load.
           mProjectId = getArguments().getInt("mProjectId");
           int tp = getArguments().getInt("return_code");
           // Zero or negative values keep the default, so "return_code" 0 still yields 10.
           if(tp> 0) {
               returnCode = tp;
           }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        try {
            // bContext has to be assigned before the ViewHolder is built, since the holder's
            // layout manager is created with it.
            if (getActivity() != null) {
                bContext = getActivity();
            }
        }catch (Exception e)
        {  }

        v_globale = inflater.inflate(R.layout.fragment_users_selection, container, false);
        holder = new ViewHolder(v_globale);

        // ThemeId is static and shared across instances; a value of zero or less means no theme is
        // applied here.
        if(ProjectConstants.ThemeId>0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        holder.swipeRefreshLayout.setOnRefreshListener(
        new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is hidden at once; StartLoader's own progress bar shows the
                // reload instead.
                holder.swipeRefreshLayout.setRefreshing(false);
                // Dropping the reference does not detach the adapter from the RecyclerView; the
                // old rows stay until initAdapter sets a new adapter.
                if (mAdapter != null) {
                    mAdapter = null;
                }

                // Without a Wi-Fi connection a refresh only hides the spinner and reloads nothing.
                if (ProjectsShared.getInstance().isWifiConnected(bContext)) {

                    if(mProjectId>0)
                    {
                        GetProjectSharedUsers();
                    }else
                    {
                        GetProjectAccessUsers("");
                    }
                }
            }
        });

        // The first load uses the same choice as refresh; the accessible-users branch passes empty
        // criteria so its response fills the cache.
        if (ProjectsShared.getInstance().isWifiConnected(bContext))
        {

            if(mProjectId>0) {
                GetProjectSharedUsers();
            }else
            {
                GetProjectAccessUsers("");
            }

        }

        SetUpToolbar();
        SetUpSearch();

        return v_globale;
    }

    //region UI Components
    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        // Relies on bContext, which is only assigned when getActivity() was non-null.
        holder.tvToolbarTitle.setText(bContext.getString(R.string.users));
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));

        // For the "ar" language code the back arrow is turned 180 degrees so it points the other
        // way, as a right-to-left layout needs.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation((float) 180.0);
        }
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole host activity rather than popping this fragment.
                getActivity().finish();
            }
        });
        // INVISIBLE keeps the button's space in the toolbar, unlike GONE.
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
    }

    /**
     * applyStyle with force true overrides attributes already in the activity theme; the id is
     * stored statically so later instances reapply it.
     */
    public void SetTheme(int ThemeId) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme()
                    .applyStyle(ThemeId, true);
            ProjectConstants.ThemeId = ThemeId;
        }
    }

    /**
     * An inner class, so it writes the fragment fields imm and mProjectsLayout and reads holder,
     * result and isSearching directly.
     */
    class ViewHolder {

        Toolbar toolbar;
        TextView tvToolbarTitle;
        ImageButton ibToolbarBack, ibToolbarRight;
        LinearLayout progressbar;
        SwipeRefreshLayout swipeRefreshLayout;
        LinearLayout results_box;
        CardView no_record;

        RecyclerView project_list;
        ProgressBar search_loader;
        EditText etSearch ;
        ImageButton ibClear;

        public ViewHolder(View v) {

            search_loader = (ProgressBar) v.findViewById(R.id.search_loader);
            // Stays hidden until a load starts while isSearching is true.
            search_loader.setVisibility(View.GONE);
            toolbar = (Toolbar) v.findViewById(R.id.toolbar);
            tvToolbarTitle = (TextView) v.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = (ImageButton) v.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = (ImageButton) v.findViewById(R.id.ibToolbarRight);

            progressbar = (LinearLayout) v.findViewById(R.id.progressbar);

             etSearch = (EditText) v.findViewById(R.id.etSearch);
            swipeRefreshLayout = v.findViewById(R.id.swipeRefreshLayout);

            // imm is assigned here; the scroll listener and the clear button both use it.
            imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);


            results_box = v.findViewById(R.id.results_box);
            no_record = v.findViewById(R.id.no_record);
            project_list = (RecyclerView) v.findViewById(R.id.project_list);
            mProjectsLayout = new LinearLayoutManager(bContext);
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            // Every scroll state change hides the keyboard using the fragment root's window token,
            // giving the list its full height; nothing happens while the fragment has no view.
            project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);


                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    View v = getView();
                    if (v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });


            ibClear = (ImageButton) v.findViewById(R.id.ibClear);
            ibClear.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing restores the cached full list with an empty highlight string,
                    // without any network call.
                    isSearching = false;
                    holder.search_loader.setVisibility(View.GONE);
                    if (mAdapter != null) {
                        mAdapter = null;
                    }
                    initAdapter(result,"");
                    // Emptying the text also fires the watcher's empty-text branch, which repeats
                    // the same reset from result.
                    etSearch.setText("");

                    // This v is the clicked button, which shadows the outer view, so its window
                    // token is used.
                    if (v != null) {
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            });
        }
    }

    /**
     * The list box and the no-record card are always shown one at a time by these two methods.
     */
    private void SuccessContact() {
        holder.no_record.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
    }

    private void UnSuccessContact() {

        holder.no_record.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }

    ViewHolder holder;
    /**
     * A null or empty list disables and unfocuses the search field and shows the no-record card;
     * otherwise a new adapter gets the list, the highlight string and returnCode, and search is
     * re-enabled. A search with no matches never reaches here, so the field stays usable then.
     */
    private void initAdapter(List<SelectUsersResultDAO> projetsList, String search) {

        if (projetsList == null || projetsList.size() <= 0) {
            holder.etSearch.setEnabled(false);
            holder.etSearch.setFocusable(false);

            UnSuccessContact();
        } else {
            mAdapter = new UsersSelectionAdapter(projetsList, bContext,search,returnCode);
            holder.project_list.setAdapter(mAdapter);
           mAdapter.notifyDataSetChanged();

            SuccessContact();
            holder.etSearch.setEnabled(true);
            holder.etSearch.setFocusable(true);

            SuccessContact();
        }
    }

    /**
     * StopLoader only hides the progress bar; the results box hidden here reappears only through
     * SuccessContact.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);

    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    private void SetUpSearch()
    {
        holder.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every keystroke, including deletions down to an empty field.
                String search = s.toString();

                if (search != null && search.length() > 0) {
                    isSearching = true;
                    // Cancels an in-flight access-user request once the full list is cached, so its
                    // response cannot replace the locally filtered list.
                    if(call_users!=null && result!=null) {
                        call_users.cancel();
                    }

                    // Filtering happens locally over result; the typed text is never sent to the
                    // server. If the full list is still loading, result is null, no-record shows,
                    // and the later empty-criteria response reapplies the current text.
                    GetProjectAccessUsersSearch(search);

                    holder.ibClear.setVisibility(View.VISIBLE);

                } else {
                    holder.ibClear.setVisibility(View.GONE);
                    if(call_users!=null && result!=null) {
                        call_users.cancel();
                    }
                    // An emptied field rebuilds the list from the cache, the same reset the clear
                    // button does.
                    isSearching = false;
                    holder.search_loader.setVisibility(View.GONE);
                    if (mAdapter != null) {
                        mAdapter = null;
                    }
                    initAdapter(result,"");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    //end region

    //region Load Container
    Call<ResponseSelectUsersResultDAO> call_users =null;
    Call<ProjectsUserAccessResponseListDAO> call_shared_users=null;
    /**
     * searchCriteria goes to the server; only a response for empty criteria is cached as the full
     * list.
     */
    public void GetProjectAccessUsers(String searchCriteria) {

        // Search mode keeps the current results on screen with the small loader; otherwise the
        // full progress bar replaces them.
        if(isSearching == true)
        {
            holder.search_loader.setVisibility(View.VISIBLE);

        }else {
            StartLoader();
        }

        try {

            // A Retrofit instance and API proxy are obtained from ProjectsShared on each call.
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            final ProjectAPI project_api=retrofit.create(ProjectAPI.class);
            // The request object only carries the organization and group ids, which are then
            // passed to SearchUsers as separate arguments.
            GetSelectUserPost request = new GetSelectUserPost();
            request.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            request.setIdenediGroupId(ProjectApplication.getInstance().getProjectUser().getLinkedGroupId());
            request.setSearchCriteria(searchCriteria);

           call_users=project_api.SearchUsers(request.getOrganizationId(),request.getIdenediGroupId(),searchCriteria);
            call_users.enqueue(new Callback<ResponseSelectUsersResultDAO>() {
                @Override
                public void onResponse(Call<ResponseSelectUsersResultDAO> call, Response<ResponseSelectUsersResultDAO> response) {
                    // Both loaders are hidden for any response, successful or not.
                    StopLoader();

                    isSearching = false;
                    holder.search_loader.setVisibility(View.GONE);

                    if (response.isSuccessful()) {

                        // Only empty-criteria responses overwrite the cache, so a narrowed server
                        // search cannot shrink the full list; a body with a null result clears the
                        // cache.
                        if (searchCriteria.length() <= 0 && response.body() != null) {
                            result = response.body().getResult();
                        }

                        if ((response != null) && (response.body() != null)) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if ((response.body() != null) && (response.body().getResult() != null) && (response.body().getResult().size() > 0)) {
                            if ((response != null) && (response.body() != null)) {
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());
                            }

                            if (mAdapter != null) {
                                mAdapter = null;
                            }
                            // If the user typed while the full load was running, the fresh list is
                            // filtered by the current text instead of shown whole. Example: the
                            // field holds "an" when 30 users arrive, so only names containing "an"
                            // are listed.
                            if (searchCriteria.length() <= 0 && holder.etSearch.length() > 0) {
                                GetProjectAccessUsersSearch(holder.etSearch.getText().toString());
                            } else {
                                initAdapter((List<SelectUsersResultDAO>) response.body().getResult(), searchCriteria);
                            }

                        } else {

                            // A successful response with no users shows the no-record card.
                            UnSuccessContact();
                        }

                    } else {
                        UnSuccessContact();

                    }
                }

                @Override
                public void onFailure(Call<ResponseSelectUsersResultDAO> call, Throwable t) {
                    isSearching = false;
                    holder.search_loader.setVisibility(View.GONE);
                    StopLoader();
                    UnSuccessContact();
                }
            });

        } catch (Exception ex) {
            // Building or sending the request threw: loaders are hidden, but the no-record card is
            // not shown, so the results box stays hidden from StartLoader.
            isSearching = false;
            holder.search_loader.setVisibility(View.GONE);
            StopLoader();

        }
    }

    /**
     * Always uses the full progress bar, since the search field cannot trigger this load.
     */
    public void GetProjectSharedUsers() {

        StartLoader();

        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            final ProjectAPI project_api=retrofit.create(ProjectAPI.class);

            // The project id is sent as both entity and project id, requesting page 0 with a page
            // size of 500.
            AttachmentsPostDAO a_post = new AttachmentsPostDAO();
            a_post.setEntityId(mProjectId);
            a_post.setProjectId(mProjectId);
            a_post.setModule("project");
            a_post.setPageNo(0);
            a_post.setPageSize(500);
            a_post.setVisibilityMode(1);
            a_post.setSearch("");

            call_shared_users=project_api.GetUsersSharedWithProject(a_post);
            call_shared_users.enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    StopLoader();

                    if (response.isSuccessful()) {

                        if ((response.body() != null) && (response.body().getResult() != null) && (response.body().getResult().size() > 0)) {


                            // Each shared user is copied into a SelectUsersResultDAO with only id
                            // and names, so the same adapter and local filter serve both sources;
                            // this list becomes the search cache.
                            result = new ArrayList<>();

                            SelectUsersResultDAO o=null;
                            for(ProjectAccessUserDAO l : response.body().getResult())
                            {
                                o =new SelectUsersResultDAO();
                                o.setUserId(l.getUserId());
                                o.setUserFirstName(l.getUserFirstName());
                                o.setUserLastName(l.getUserLastName());
                                result.add(o);
                            }


                            // True whenever reached, because the loop adds one entry per response
                            // item and the response was checked to be non-empty.
                            if (result.size() > 0) {

                                if (mAdapter != null) {
                                    mAdapter = null;
                                }
                                initAdapter(result, "");

                            }
                        } else {
                            UnSuccessContact();
                        }
                    } else {
                        UnSuccessContact();
                    }
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                    StopLoader();
                    UnSuccessContact();
                }
            });

        } catch (Exception ex) {
            StopLoader();

        }
    }
    //end region

    //region Search

    public void GetProjectAccessUsersSearch(String Query) {


        // Case-insensitive substring match on "first last". Example: Sara Ali becomes "sara ali",
        // which contains "a a" from the query "A A".
        List<SelectUsersResultDAO> listUsers =new ArrayList<>();
        // With no cached list every query yields no matches.
        if(result!=null && result.size()>0) {

            for(SelectUsersResultDAO l: result ) {
                String name = l.getUserFirstName()+ " "+l.getUserLastName();
                if(name.toLowerCase().contains(Query.toLowerCase()))
                {
                    listUsers.add(l);
                }
            }
        }

        if (listUsers.size() > 0) {

            if (mAdapter != null) {
                mAdapter = null;
            }
            // The query is passed along with the matches as the adapter's search string.
            initAdapter(listUsers, Query);
            SuccessContact();
        }else
        {
            // No matches shows the no-record card but leaves the previous adapter attached and the
            // search field enabled, so the query can still be edited.
            UnSuccessContact();
        }

    }
    //end region


}
