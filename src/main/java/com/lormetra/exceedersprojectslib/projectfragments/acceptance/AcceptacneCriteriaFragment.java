/*
 * Shows a project entity's acceptance criteria in a list and lets the user add, edit or delete
 * them. onCreate reads the paging and permission input from the fragment arguments, and
 * onCreateView builds the view holder and, on Wi-Fi, loads the list. GetAllAcceptacne then
 * switches the screen into its filled state (Success) or its empty state (UnSuccess). Delete and
 * edit replies arrive on mHandler, run a network call and reload the list, and an EventBus reload
 * event also triggers a fresh load. A page size of 5 acts as a preview with a "show all" button,
 * while larger sizes hide that header.
 */
package com.lormetra.exceedersprojectslib.projectfragments.acceptance;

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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.AllInOneActivity;
import com.lormetra.exceedersprojectslib.projectactivities.projectrequirements.AddAcceptanceCriteriaActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.acceptance.AcceptanceAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance.AcceptancePostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance.AddCriteraPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance.AllAcceptancesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance.ResponseAllAcceptancesDAO;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The adapter calls back into mSelected. Every network method reads the shared entity field, which
 * sets the entity id, module, page and the canAdd/canEdit flags.
 */
public class AcceptacneCriteriaFragment extends Fragment implements AcceptanceAdapter.ActionAcceptance {
    Activity bContext;
    View v_globale = null;
    private RecyclerView.LayoutManager mCommetsLayout;
    /**
     * Holds the server's record count from the last non-empty load, which can be larger than the
     * number of items on the page.
     */
    int total_attachmets = 0;
    private AcceptanceAdapter acceptanceAdapter;
    Retrofit retrofit = null;
    /**
     * Set only from the arguments in onCreate and read without null checks afterwards, so the
     * fragment must be created through newInstance with a non-null input.
     */
    AcceptancePostInputDAO entity;
    /**
     * Created in onCreateView after the first load has been started; the delete dialog gets it
     * from mSelected, so it exists before any dialog can open.
     */
    Handler mHandler;
    ViewHolder holder;
    /**
     * Kept as a field so the most recent list request stays reachable; each reload replaces it.
     */
    Call<ResponseAllAcceptancesDAO> call_comment = null;
    InputMethodManager imm = null;
    private static String[] PERMISSIONS_STORAGE = {android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    public void mSelected(AllAcceptancesDAO attachement, String s) {
        // The action string comes from the adapter; any value other than "delete" or "edit" does
        // nothing.
        if (s.equals("delete")) {
            ConfirmDeleteFragmentBottomSheet dialog = new ConfirmDeleteFragmentBottomSheet(bContext);
            // mHandler is handed to the dialog together with the selected item, and messages that
            // reach mHandler are dispatched in its handleMessage.
            dialog.SetHandler(mHandler, bContext.getString(R.string.delete_acceptance_criteria), bContext.getString(R.string.sure_delete_criteria), "requirement", bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), attachement);
            dialog.show();
        } else if (s.equals("edit")) {
            // Editing is blocked here as well as in the adapter, which also receives isCanEdit.
            if (!entity.isCanEdit()) return;
            Intent intent = new Intent(bContext, AddAcceptanceCriteriaActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(AcceptancePostInputDAO.BUNDLE_KEY, entity);
            bundle.putSerializable(AllAcceptancesDAO.BUNDLE_KEY, attachement);
            intent.putExtras(bundle);
            // The activity's startActivityForResult is used, so request code 1 returns to the host
            // activity's onActivityResult, not to this fragment's.
            bContext.startActivityForResult(intent, 1);
        }
    }

    public static AcceptacneCriteriaFragment newInstance(AcceptancePostInputDAO input) {
        AcceptacneCriteriaFragment shootingGalleryDetailsActivity = new AcceptacneCriteriaFragment();
        Bundle bundle = new Bundle();
        // The input is stored as a Serializable so it is rebuilt from the arguments bundle
        // whenever the fragment is recreated.
        bundle.putSerializable(AcceptancePostInputDAO.BUNDLE_KEY, input);
        shootingGalleryDetailsActivity.setArguments(bundle);
        return shootingGalleryDetailsActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entity = (AcceptancePostInputDAO) getArguments().getSerializable(AcceptancePostInputDAO.BUNDLE_KEY);

        }
    }


    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        try {
            // bContext must be set before the ViewHolder and the load run, because both pass it to
            // intents, the layout manager and the Retrofit factory.
            if (getActivity() != null)
                bContext = getActivity();

        } catch (Exception ex) {
        }

        v_globale = inflater.inflate(R.layout.fragment_acceptance_criteria, container, false);
        // The holder has to exist before GetAllAcceptacne, because StartLoader and the callbacks
        // write to holder views.
        holder = new ViewHolder(v_globale);

        // A stored theme id above zero is applied again on every view creation.
        if (ProjectConstants.ThemeId > 0)
            SetTheme(ProjectConstants.ThemeId);

        // Without Wi-Fi no request is made, so the list keeps the hidden state the ViewHolder gave
        // it.
        if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
            GetAllAcceptacne();
        }


        mHandler = new Handler(Looper.getMainLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                try {
                    AllAcceptancesDAO attachement = (AllAcceptancesDAO) msg.obj;
                    if (attachement != null) {
                        // Only an explicit "edit" user action leads to an edit; a null or any
                        // other action falls through to delete.
                        if (attachement.getUserAction() != null && attachement.getUserAction().equals("edit")) {
                            EditComments(attachement);
                        } else {
                            DeleteComments(attachement);
                        }
                    }
                } catch (Exception ex) {
                }

            }
        };

        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                holder.add_form.setVisibility(View.GONE);
                // The add link comes back only when the list has items and adding is allowed. An
                // empty list keeps it hidden, because UnSuccess provides its own add path through
                // the header.
                if (acceptanceAdapter != null && acceptanceAdapter.getItemCount() > 0) {
                    if (!entity.isCanAdd()) {
                        holder.sep_div.setVisibility(View.GONE);
                        holder.add_attachment.setVisibility(View.GONE);
                    } else
                        holder.add_attachment.setVisibility(View.VISIBLE);
                } else holder.add_attachment.setVisibility(View.GONE);
            }
        });


        // The add link starts hidden in both branches; the load result decides whether it appears.
        // Only the separator depends on canAdd at this point.
        if (!entity.isCanAdd()) {
            holder.sep_div.setVisibility(View.GONE);
            holder.add_attachment.setVisibility(View.GONE);
        } else
            holder.add_attachment.setVisibility(View.GONE);


        return v_globale;
    }

    public void SetTheme(int style) {
        // Returns early if the fragment is detached, since getActivity() would be null.
        if (bContext == null || !isAdded()) {
            return;
        }
        getActivity().getTheme().applyStyle(style, true);
        // Saving the style globally lets the next onCreateView apply the same theme again.
        ProjectConstants.ThemeId = style;
    }

    public void GetAllAcceptacne() {
        // The loader shows until a response or failure arrives; StopLoader also runs if building
        // the call throws.
        StartLoader();

        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService =
                    retrofit.create(ProjectAPI.class);


            // Paging comes straight from the input, so a preview input with page size 5 asks for
            // only five rows.
            call_comment = apiService.GetAllAcceptanceCriterias(entity.getEntityId(), entity.getModule(), entity.getPageNo(), entity.getPageSize());
            call_comment.enqueue(new Callback<ResponseAllAcceptancesDAO>() {
                @Override
                public void onResponse(Call<ResponseAllAcceptancesDAO> call, Response<ResponseAllAcceptancesDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        if (response.body() != null && response.body().getResult() != null) {

                            // An empty result counts as no data, so zero criteria lead to
                            // UnSuccess just like a failed HTTP status.
                            if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {

                                total_attachmets = response.body().getRecordCount();

                                // A new adapter replaces the old one on each reload, so the list
                                // always shows only the latest page.
                                acceptanceAdapter = new AcceptanceAdapter(response.body().getResult(), bContext, "", entity, AcceptacneCriteriaFragment.this, entity.isCanEdit());

                                holder.comments_list.setAdapter(acceptanceAdapter);
                                acceptanceAdapter.notifyDataSetChanged();
                                Success();
                            } else
                                UnSuccess();

                        } else
                            UnSuccess();
                    } else
                        UnSuccess();
                }

                @Override
                public void onFailure(Call<ResponseAllAcceptancesDAO> call, Throwable t) {
                    // A network failure only hides the loader and leaves the previous list state
                    // on screen.
                    StopLoader();
                }
            });


        } catch (Exception ed) {
            StopLoader();
        }
    }

    public void DeleteComments(AllAcceptancesDAO attachement) {
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService =
                    retrofit.create(ProjectAPI.class);


            AddCriteraPostDAO deleteCriteraPostDAO = new AddCriteraPostDAO();
            // Only the id is sent in the remove request, wrapped in the same DAO type that is used
            // for adding.
            deleteCriteraPostDAO.setId(attachement.getId());
            Call<ResponseDAO> call = apiService.RemoveAcceptanceCriteria(deleteCriteraPostDAO);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    // Any HTTP response, including an error status, clears the input field and
                    // reloads, so the list shows the server's current state.
                    holder.etComments.setText("");
                    GetAllAcceptacne();
                    holder.ibSend.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    holder.ibSend.setVisibility(View.VISIBLE);
                }
            });

        } catch (Exception ed) {
            holder.ibSend.setVisibility(View.VISIBLE);
        }
    }

    public void EditComments(AllAcceptancesDAO attachement) {
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService =
                    retrofit.create(ProjectAPI.class);


            // The whole item, as changed by the caller, is posted as the edit body.
            Call<ResponseDAO> call = apiService.EditAcceptanceCriteria(attachement);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {

                    // The list reloads on any response, but a failure leaves it unchanged and
                    // shows no message.
                    GetAllAcceptacne();
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                }
            });

        } catch (Exception ed) {
        }
    }

    @Subscribe
    public void onEvent(EventMessage event) {
        if (event != null) {
            // Only events with the reload-acceptance flag set cause a fetch; other EventMessage
            // events are ignored.
            if (event != null && event.isReloadAcceptance()) {
                GetAllAcceptacne();
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times over the fragment's life, so the isRegistered check stops a
        // second registration from throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The fragment stays registered from onStop until onDestroy, so reload events received
        // while it is stopped still start a request.
        EventBus.getDefault().unregister(this);
    }


    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    class ViewHolder {


        LinearLayout progressbar;
        LinearLayout header_view, add_form;
        LinearLayout sep_div;

        TextView add_attachment, no_text;
        Button ibSend, cancel_btn;
        EditText etComments;
        ImageView comments_img;
        ImageButton show_all;
        RecyclerView comments_list;

        public ViewHolder(View obect) {

            // The ViewHolder also fills in the fragment's imm and mCommetsLayout fields, which the
            // scroll listener and the list use.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            progressbar = (LinearLayout) obect.findViewById(R.id.progressbar);


            sep_div = (LinearLayout) obect.findViewById(R.id.sep_div);
            header_view = (LinearLayout) obect.findViewById(R.id.header_view);
            add_form = (LinearLayout) obect.findViewById(R.id.add_form);
            // The inline add form, the add link and the list all start hidden until a load result
            // or a click shows them.
            add_form.setVisibility(View.GONE);
            comments_img = (ImageView) obect.findViewById(R.id.comments_img);
            show_all = (ImageButton) obect.findViewById(R.id.show_all);
            ibSend = (Button) obect.findViewById(R.id.ibSend);
            cancel_btn = (Button) obect.findViewById(R.id.cancel_btn);
            etComments = (EditText) obect.findViewById(R.id.etComments);
            add_attachment = (TextView) obect.findViewById(R.id.add_attachment);
            no_text = (TextView) obect.findViewById(R.id.no_text);
            add_attachment.setVisibility(View.GONE);
            add_attachment.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {

                    // This link may only be made visible when canAdd is true, and this check
                    // guards it again in case it is shown anyway.
                    if (!entity.isCanAdd()) return;
                    Intent intent = new Intent(bContext, AddAcceptanceCriteriaActivity.class);
                    Bundle bundle = new Bundle();

                    bundle.putSerializable(AcceptancePostInputDAO.BUNDLE_KEY, entity);

                    intent.putExtras(bundle);
                    bContext.startActivityForResult(intent, 1);

                }
            });


            comments_list = (RecyclerView) obect.findViewById(R.id.comments_list);
            // The list stays hidden until Success makes it visible, so without a load no rows
            // appear.
            comments_list.setVisibility(View.GONE);
            mCommetsLayout = new LinearLayoutManager(bContext);
            comments_list.setHasFixedSize(true);
            comments_list.setLayoutManager(mCommetsLayout);
            comments_list.setItemAnimator(new DefaultItemAnimator());

            comments_list.setOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    View view_t = getView();
                    // Any change in scroll state closes the soft keyboard for the fragment's
                    // window, if the view still exists.
                    if (view_t != null)
                        imm.hideSoftInputFromWindow(view_t.getWindowToken(), 0);

                }
            });
        }

    }

    public void Success() {
        holder.comments_img.setVisibility(View.GONE);
        holder.comments_list.setVisibility(View.VISIBLE);
        holder.header_view.setVisibility(View.VISIBLE);
        holder.sep_div.setVisibility(View.GONE);
        holder.no_text.setVisibility(View.GONE);


        holder.show_all.setVisibility(View.VISIBLE);
        // When GetAllAcceptacne calls this, the adapter was just built from a non-empty list, so
        // this branch is the one that normally runs.
        if (acceptanceAdapter != null && acceptanceAdapter.getItemCount() > 0) {
            if (!entity.isCanAdd()) {
                holder.sep_div.setVisibility(View.GONE);
                holder.add_attachment.setVisibility(View.GONE);
            } else
                holder.add_attachment.setVisibility(View.VISIBLE);
            // For example, page size 5 with canAdd true shows both the add link and the separator,
            // while page size 30 shows the add link with the separator hidden.
            if (entity.getPageSize() == 5) {
                if (entity.isCanAdd())
                    holder.sep_div.setVisibility(View.VISIBLE);
            } else
                holder.sep_div.setVisibility(View.GONE);

        } else holder.add_attachment.setVisibility(View.GONE);

        if (acceptanceAdapter != null) {
            // The full-list button is wired only in preview mode (page size 5). It reopens the
            // same entity with page 0 and size 30 and copies both permission flags.
            if (acceptanceAdapter.getItemCount() > 0 && entity.getPageSize() == 5) {
                holder.show_all.setVisibility(View.VISIBLE);

                holder.header_view.setVisibility(View.VISIBLE);


                holder.show_all.setOnClickListener(v -> {
                    AcceptancePostInputDAO acceptancePostInputDAO = new AcceptancePostInputDAO();
                    acceptancePostInputDAO.setEntityId(entity.getEntityId());
                    acceptancePostInputDAO.setModule(entity.getModule());
                    acceptancePostInputDAO.setPageNo(0);
                    acceptancePostInputDAO.setPageSize(30);
                    acceptancePostInputDAO.setCanAdd(entity.isCanAdd());
                    acceptancePostInputDAO.setCanEdit(entity.isCanEdit());
                    Intent intent = new Intent(bContext, AllInOneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(AcceptancePostInputDAO.BUNDLE_KEY, acceptancePostInputDAO);
                    intent.putExtras(bundle);
                    bContext.startActivityForResult(intent, 1);


                });

            } else if (entity.getPageSize() > 5) {
                holder.show_all.setVisibility(View.GONE);

                holder.header_view.setVisibility(View.GONE);
                holder.header_view.setOnClickListener(null);
            }


            }
    }

    /**
     * Shows the empty state; it is used both for zero results and for a non-success HTTP status.
     */
    public void UnSuccess() {
        holder.comments_img.setVisibility(View.VISIBLE);
        holder.comments_list.setVisibility(View.GONE);
        holder.show_all.setVisibility(View.GONE);
        holder.no_text.setVisibility(View.VISIBLE);
        if (entity.isCanAdd()) {
            holder.sep_div.setVisibility(View.VISIBLE);
            holder.add_attachment.setVisibility(View.VISIBLE);
        } else
            holder.add_attachment.setVisibility(View.GONE);
        holder.header_view.setVisibility(View.VISIBLE);
        // In the empty state the header acts as the add button, but only when canAdd is true.
        holder.header_view.setOnClickListener(view -> {

            if (!entity.isCanAdd()) return;
            Intent intent = new Intent(bContext, AddAcceptanceCriteriaActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(AcceptancePostInputDAO.BUNDLE_KEY, entity);
            intent.putExtras(bundle);
            bContext.startActivityForResult(intent, 1);
        });


        // Page size 5 keeps the header visible for the preview, while any larger size hides it
        // even though its click listener is still set.
        if (entity.getPageSize() == 5) {

        } else if (entity.getPageSize() > 5) {

            holder.header_view.setVisibility(View.GONE);
        }
    }
}
