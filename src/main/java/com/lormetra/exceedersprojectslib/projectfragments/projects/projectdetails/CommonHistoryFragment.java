/*
 * Displays the change history of one entity in a list inside a fragment. newInstance puts the
 * history input into the arguments, and onCreate reads it back. onCreateView inflates the layout,
 * builds the ViewHolder, reapplies any stored theme and starts GetHistory only when Wi-Fi is
 * connected. GetHistory asks the API for changes by entity ID and module, then shows either the
 * list or an empty-state panel. The theme ID is shared through the static
 * ProjectConstants.ThemeId, so a theme set here is reapplied by later instances.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.history.HistoryAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.history.ResponseHistoryDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.HistoryAllPostInputDAO;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Use the {@link CommonHistoryFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CommonHistoryFragment extends Fragment {
    ViewHolder holder;
    /**
     * Carries the entity ID and module sent to the API. If the fragment has no arguments it stays
     * null; GetHistory then throws inside its try block, and the catch only hides the loader.
     */
    HistoryAllPostInputDAO mHistory;
    Activity bContext;
    View v_globale = null;
    Retrofit retrofit = null;
    Call<ResponseHistoryDAO> call_detail = null;
    private HistoryAdapter historyAdapter;
    private RecyclerView.LayoutManager projectUserListLayout;
    /**
     * Assigned by ViewHolder and used to hide the soft keyboard whenever the list's scroll state
     * changes.
     */
    InputMethodManager imm = null;

    /**
     * Passing the input through arguments, rather than a field, lets the framework restore it when
     * the fragment is recreated.
     */
    public static CommonHistoryFragment newInstance(HistoryAllPostInputDAO history) {
        CommonHistoryFragment fragment = new CommonHistoryFragment();
        Bundle args = new Bundle();
        args.putSerializable(HistoryAllPostInputDAO.BUNDLE_KEY, history);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mHistory = (HistoryAllPostInputDAO) getArguments().getSerializable(HistoryAllPostInputDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // bContext must be set before the ViewHolder and GetHistory run, because both use it for
        // the layout manager and for Retrofit.
        try {
            if (getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception ignored) {

        }

        // Inflate the layout for this fragment
        v_globale = inflater.inflate(R.layout.fragment_history_common, container, false);
        holder = new ViewHolder(v_globale);
        // A positive stored theme ID is reapplied to the host activity before any data loads.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }

        //Call Api
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            // Without Wi-Fi no request is made and the loader is never started, so the layout's
            // default visibility stays in place.
            GetHistory();
        }

        return v_globale;
    }

    /**
     * Applies the style to the activity theme with force set to true, so it overrides existing
     * attributes, then stores the ID for later instances. It does nothing while the fragment is
     * detached.
     */
    public void SetTheme(int resourceId) {
        if (bContext!=null && isAdded()) {
            getActivity().getTheme().applyStyle(resourceId, true);
            ProjectConstants.ThemeId=resourceId;
        }
    }

    /**
     * Enqueues the history request asynchronously; the views change only in the callback, or in
     * the catch if the request cannot be built.
     */
    public void GetHistory() {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            call_detail = retrofit.create(ProjectAPI.class).GetChangeHistory(mHistory.getEntityId(),mHistory.getModule());
            call_detail.enqueue(new Callback<ResponseHistoryDAO>() {
                @Override
                public void onResponse(Call<ResponseHistoryDAO> call, Response<ResponseHistoryDAO> response) {
                    StopLoader();
                    // Three outcomes show the empty panel: an unsuccessful response, a body or
                    // result that is null, or an empty list. Only a list with at least one entry
                    // reveals the results.
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body() != null && response.body().getResult() != null) {
                            if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size()>0) {
                                // Hides history_row and shows the list, then swaps the empty panel
                                // for the results box.
                                holder.history_row.setVisibility(View.GONE);
                                holder.users_list.setVisibility(View.VISIBLE);
                                historyAdapter=new HistoryAdapter(response.body().getResult(), bContext, "");
                                holder.users_list.setAdapter(historyAdapter);
                                historyAdapter.notifyDataSetChanged();
                                holder.empty_history.setVisibility(View.GONE);
                                holder.results_box.setVisibility(View.VISIBLE);
                            }else {
                                holder.empty_history.setVisibility(View.VISIBLE);
                                holder.results_box.setVisibility(View.GONE);
                            }
                        }else {
                            holder.empty_history.setVisibility(View.VISIBLE);
                            holder.results_box.setVisibility(View.GONE);
                        }
                    }else {
                        holder.empty_history.setVisibility(View.VISIBLE);
                        holder.results_box.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ResponseHistoryDAO> call, Throwable t) {
                    // A failed call is treated like an empty history.
                    StopLoader();
                    holder.empty_history.setVisibility(View.VISIBLE);
                    holder.results_box.setVisibility(View.GONE);
                }
            });
        }catch (Exception ex) {
            StopLoader();
        }

    }

    /**
     * Exceptions are swallowed so that calls made when views are missing do not crash; the same
     * holds for StopLoader.
     */
    public void StartLoader() {
        try {
            holder.progressbar.setVisibility(View.VISIBLE);
            holder.comments_row.setVisibility(View.GONE);
        }catch (Exception ex) {}
    }

    public void StopLoader() {
        try {
            holder.progressbar.setVisibility(View.GONE);
            holder.comments_row.setVisibility(View.VISIBLE);
        }catch (Exception ex) {}
    }

    /**
     * Binds the layout's views and sets up the RecyclerView. It calls getActivity, so it must be
     * built while the fragment is attached.
     */
    class ViewHolder {
        CardView comments_row;
        LinearLayout empty_history, results_box, progressbar,history_row;
        RecyclerView users_list;
        public ViewHolder(View itemView) {
            comments_row = (CardView) itemView.findViewById(R.id.comments_row);
            empty_history = (LinearLayout) itemView.findViewById(R.id.empty_history);
            results_box = (LinearLayout) itemView.findViewById(R.id.results_box);
            progressbar = (LinearLayout) itemView.findViewById(R.id.progressbar);
            imm = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            history_row=(LinearLayout)itemView.findViewById(R.id.history_row);
            users_list = (RecyclerView)itemView.findViewById(R.id.users_list);
            // A default LinearLayoutManager gives a vertical list.
            projectUserListLayout = new LinearLayoutManager(bContext);
            // setHasFixedSize tells the RecyclerView that adapter changes do not alter its own
            // size, which skips extra layout passes.
            users_list.setHasFixedSize(true);
            users_list.setLayoutManager(projectUserListLayout);
            users_list.setItemAnimator(new DefaultItemAnimator());
            users_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                // Any scroll state change, including the start of a drag, hides the soft keyboard
                // for the fragment's window.
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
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
