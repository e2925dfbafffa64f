/*
 * A fragment that lists deliverable effort entries passed in through its arguments and sends the
 * edited entries to the server when OK is pressed. newInstance serializes the list into the
 * arguments, onCreate reads it back, and onCreateView inflates the layout, builds the ViewHolder
 * and attaches an adapter over that list. The OK handler takes the adapter's current items and
 * hands them to UpdateLogEffort, which shows the progress view and enqueues the Retrofit request.
 * Each outcome hides the progress view and closes the host activity; on success it first posts
 * reload messages on EventBus. The fragment stays registered on the bus from onStart until
 * onDestroy.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectdetails;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.backlog.DeliverableLogEffortCalculationAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.DeliverableLogEffortPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.deliverables.ListDeliverableLogEffortPostsDAO;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeliverableEffortFragment extends Fragment {

    View v_globale = null;
    /**
     * Set from getActivity in onCreateView and used as the Context for the adapter, layout
     * manager, Retrofit client and message boxes; it is null until onCreateView runs.
     */
    Activity bContext;
    ViewHolder holder;
    private RecyclerView.LayoutManager mCommetsLayout;

    private DeliverableLogEffortCalculationAdapter signatureAdapter;

    /**
     * Assigned inside the ViewHolder constructor and used only by the list's scroll listener.
     */
    InputMethodManager imm = null;
    ListDeliverableLogEffortPostsDAO entity;


    /**
     * The list is stored under BUNDLE_KEY so Android can rebuild the fragment with the same data;
     * onCreate reads it back from there.
     */
    public static DeliverableEffortFragment newInstance(ListDeliverableLogEffortPostsDAO entity) {
        DeliverableEffortFragment fragment = new DeliverableEffortFragment();
        Bundle args = new Bundle();
        args.putSerializable(ListDeliverableLogEffortPostsDAO.BUNDLE_KEY, entity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, entity stays null, no adapter is attached and the OK button sends
        // nothing.
        if (getArguments() != null) {
            this.entity = (ListDeliverableLogEffortPostsDAO) getArguments().getSerializable(ListDeliverableLogEffortPostsDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // bContext has to be set before the ViewHolder is built, because its LinearLayoutManager
        // is created with it.
        try {
            if (getActivity() != null)
                bContext = getActivity();
        } catch (Exception e) {
        }

        v_globale = inflater.inflate(R.layout.fragment_deliverable_logeffort, container,
                false);
        holder = new ViewHolder(v_globale);
        // A ThemeId of zero or less means no theme override is applied.
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);

        // The adapter is created only for a non-empty list, so with an empty or missing list
        // signatureAdapter stays null.
        if (this.entity != null && this.entity.getEfforts_list() != null && this.entity.getEfforts_list().size() > 0) {
            signatureAdapter = new DeliverableLogEffortCalculationAdapter(this.entity.getEfforts_list(), bContext, "");
            holder.comments_list.setAdapter(signatureAdapter);
            signatureAdapter.notifyDataSetChanged();
        }
        holder.ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless the adapter holds at least one item; the posts' string
                // form is logged before upload.
                if (signatureAdapter != null && signatureAdapter.getAllItemList() != null && signatureAdapter.getAllItemList().size() > 0) {
                    List<DeliverableLogEffortPostDAO> posts=signatureAdapter.getAllItemList();
                    ProjectsShared.getInstance().errorLogWrite("POST",posts.toString());
                    UpdateLogEffort(posts);
                }
            }
        });
        return v_globale;
    }

    /**
     * applyStyle with force=true overwrites matching attributes on the activity's theme, and the
     * id is stored in the static ProjectConstants.ThemeId; this runs only while the fragment is
     * attached.
     */
    public void SetTheme(int ThemeID) {
        if (bContext != null) {
            if (isAdded()) {
                Resources.Theme themeSnapshot = getActivity().getTheme();
                themeSnapshot.applyStyle(ThemeID, true);
                ProjectConstants.ThemeId = ThemeID;
            }
        }
    }

    /**
     * The request runs asynchronously, so the loader stays visible until a callback or the catch
     * block hides it. In every path the host activity is then finished if the fragment is still
     * attached.
     */
    public void UpdateLogEffort(final List<DeliverableLogEffortPostDAO> entities) {
        start_loader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class)
                    .updateActualEffort(entities).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    stop_laoder();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // Two messages are posted before the activity closes: one asks subscribers
                        // to reload documents, the other to reload the backlog, requirement and
                        // sprint deliverable lists.
                        PhaseEventMessage messageP = new PhaseEventMessage();
                        messageP.setReloadDocuments(true);
                        EventBus.getDefault().post(messageP);
                        EventMessage message = new EventMessage();
                        message.setReloadProjectBacklogList(true);
                        message.setReloadProjectRequirementList(true);
                        message.setReloadProjectSprintDeliverableList(true);
                        EventBus.getDefault().post(message);
                        if (isAdded()) {
                            getActivity().finish();
                        }
                    } else {
                        // A non-2xx response shows the try-again message, posts no reload events
                        // and still closes the screen.
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_try_again), bContext);
                        if (isAdded()) {
                            getActivity().finish();
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    stop_laoder();
                    ProjectsShared.getInstance().messageBox(bContext.getString(R.string.plz_try_again), bContext);
                    if (isAdded()) {
                        getActivity().finish();
                    }

                }
            });
        } catch (Exception ex) {
            // Reached only when building or enqueuing the call throws; network errors arrive in
            // onFailure instead.
            stop_laoder();
            ProjectsShared.getInstance().messageBox(bContext.getString(R.string.upload_failed), bContext);
            if (isAdded()) {
                getActivity().finish();
            }

        }
    }

    @Subscribe
    public void onEvent(EventMessage message) {

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the fragment returns to the foreground, but unregister happens
        // only in onDestroy, and EventBus throws on a second register.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void start_loader() {
        holder.progressbar.setVisibility(View.VISIBLE);

    }

    private void stop_laoder() {
        holder.progressbar.setVisibility(View.GONE);
    }

    /**
     * Success makes the list visible; UnSuccess does nothing.
     */
    public void Success() {
        holder.comments_list.setVisibility(View.VISIBLE);
    }

    public void UnSuccess() {

    }

    /**
     * Looks up the layout's views once. The constructor also sets the fragment's imm and
     * mCommetsLayout fields, so it must run after bContext is assigned and while getActivity is
     * non-null.
     */
    class ViewHolder {
        RecyclerView comments_list;
        Button ok_btn;
        Button cancel_btn;
        LinearLayout progressbar;

        public ViewHolder(View v) {
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            comments_list = (RecyclerView) v.findViewById(R.id.comments_list);
            mCommetsLayout = new LinearLayoutManager(bContext);
            ok_btn = (Button) v.findViewById(R.id.ok_btn);
            cancel_btn = (Button) v.findViewById(R.id.cancel_btn);
            progressbar = (LinearLayout) v.findViewById(R.id.progressbar);
            // Cancel closes the host activity without sending anything.
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAdded()) {
                        getActivity().finish();
                    }
                }
            });
            // Declares that adapter changes do not change the RecyclerView's own size, which lets
            // it skip relayout of itself.
            comments_list.setHasFixedSize(true);
            comments_list.setLayoutManager(mCommetsLayout);
            comments_list.setItemAnimator(new DefaultItemAnimator());

            // Hide the soft keyboard whenever the list is scrolled
            comments_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                // The keyboard is hidden on every scroll state change, including the return to
                // idle; flag 0 requests no special hide behavior.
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
