/*
 * Shows the users a project is shared with and lets the user add, edit, open or remove them. The
 * layout depends on the page size in the UsersAllPostInputDAO argument: exactly 5 gives a compact
 * card with a total count and a show-all button, and above 5 gives a full list with a search bar
 * and a floating add button. GetProjectAccessUsers fetches through Retrofit, then calls Success or
 * UnSuccess, which set view visibility for the active layout. Typing in the search box re-fetches
 * after a 500 ms delay, and emptying it restores the unfiltered list kept from the last unfiltered
 * load. A delete goes from the adapter callback through a confirmation sheet and mHandler to
 * DeleteSharedUser, whose success posts an EventBus reload event that onEvent answers with a new
 * fetch.
 */
package com.lormetra.exceedersprojectslib.projectfragments.accessusers;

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
import com.lormetra.exceedersprojectslib.projectactivities.projectusers.AddProjectUserActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ConfirmDeleteFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.AlertFragmentDialog;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectsdetails.ProjectUserAcsessAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectAlertDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectDeleteSharedUserPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.UsersAllPostInputDAO;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Receives row actions from ProjectUserAcsessAdapter through mSelectedUser. The load, search and
 * layout methods dereference entity and mProject without a null check, so both must come in
 * through newInstance.
 */
public class AccessUsersFragment extends Fragment implements ProjectUserAcsessAdapter.ActionUsers {

    View v_globale = null;
    Retrofit retrofit = null;
    InputMethodManager imm = null;
    UsersAllPostInputDAO entity;
    ProjectsDAO mProject;
    /**
     * result_list and actual_users are unfiltered snapshots. They are set only by loads with an
     * empty search string, so a filtered search never overwrites them, and they can restore the
     * full list once the search is cleared.
     */
    List<ProjectAccessUserDAO> result_list;
    ProjectsUserAccessResponseListDAO actual_users;
    Handler mHandler;
    /**
     * Main-thread handler that holds the delayed search runnables; emptying the search box removes
     * everything queued on it.
     */
    Handler searchHandler = new Handler(Looper.getMainLooper());
    /**
     * Total shown in the compact card's count label. It comes from the response's otherInfo when
     * the page size is 5 and from recordCount otherwise.
     */
    int total_users = 0;
    ViewHolder holder;
    /**
     * The last users request enqueued; every GetProjectAccessUsers call that builds a request
     * replaces it.
     */
    Call<ProjectsUserAccessResponseListDAO> call_users = null;
    /**
     * The delete-error alert currently shown, or null. Both button listeners below dismiss it and
     * reset it to null.
     */
    AlertFragmentDialog alertFragmentDialog = null;
    View.OnClickListener alert_ok = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if ( alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog = null;
            }
        }
    };
    View.OnClickListener alert_cancel = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (alertFragmentDialog != null) {
                alertFragmentDialog.dismiss();
                alertFragmentDialog = null;
            }
        }
    };
    private RecyclerView.LayoutManager projectUserListLayout;
    private ProjectUserAcsessAdapter projectUserListAdapter;
    /**
     * Host activity captured in onCreateView. It is used as the Context for strings, colors and
     * Retrofit, and for starting the other screens.
     */
    Activity bContext;


    /**
     * Dispatches on the action string sent by the adapter: "delete" asks for confirmation,
     * "update" opens the edit screen, and "details" opens AllInOneActivity. A null user or any
     * other action does nothing.
     */
    @Override
    public void mSelectedUser(ProjectAccessUserDAO user, String action) {

        if (user != null) {

            if (action.equals("delete")) {
                ProjectDeleteSharedUserPostDAO delete_entity = new ProjectDeleteSharedUserPostDAO();
                List<Integer> ids = new ArrayList<>();
                // The delete payload takes a list of share ids; a row delete sends a one-element
                // list holding this user's share id.
                ids.add(Integer.valueOf(user.getProjectShareId()));
                delete_entity.setProjectShareId(ids);

                // The sheet is given mHandler together with the payload. mHandler runs
                // DeleteSharedUser for a message whose obj is a ProjectDeleteSharedUserPostDAO, so
                // this payload carries everything a confirmed delete needs.
                ConfirmDeleteFragmentBottomSheet mBottomSheetFragment = new ConfirmDeleteFragmentBottomSheet(bContext);
                mBottomSheetFragment.SetHandler(mHandler, bContext.getString(R.string.delete_user), bContext.getString(R.string.sure_delete_entry), "user",
                        bContext.getString(R.string.delete_), bContext.getString(R.string.cancel_), delete_entity);
                mBottomSheetFragment.show();

            } else if (action.equals("update")) {

                // Editing reuses the add screen with the chosen user added to the bundle. It also
                // passes the snapshot actual_users, which is null if no unfiltered load has
                // returned users yet.
                Intent add_user = new Intent(bContext, AddProjectUserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ProjectAccessUserDAO.BUNDLE_KEY, user);
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                bundle.putSerializable(ProjectsUserAccessResponseListDAO.BUNDLE_KEY, actual_users);
                add_user.putExtras(bundle);
                // The call goes through the activity rather than the fragment, so the result for
                // request code 1 is delivered to the host activity's onActivityResult.
                bContext.startActivityForResult(add_user, 1);
            } else if (action.equals("details")) {

                // Details forward the current UsersAllPostInputDAO, so the next screen gets the
                // same page size and visibility mode. Request code 10 sets it apart from add, edit
                // and show-all, which use 1.
                Intent project_user_details = new Intent(bContext, AllInOneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                bundle.putSerializable(ProjectAccessUserDAO.BUNDLE_KEY, user);
                bundle.putSerializable(UsersAllPostInputDAO.BUNDLE_KEY, entity);
                project_user_details.putExtras(bundle);
                bContext.startActivityForResult(project_user_details, 10);
            }

        }
    }

    /**
     * Packs the request settings and the project into the arguments bundle that onCreate reads
     * back. The page size inside entity decides which layout the fragment uses.
     */
    public static AccessUsersFragment newInstance(UsersAllPostInputDAO entity, ProjectsDAO chart) {
        AccessUsersFragment fragment = new AccessUsersFragment();
        Bundle args = new Bundle();
        args.putSerializable(UsersAllPostInputDAO.BUNDLE_KEY, entity);
        args.putSerializable(ProjectsDAO.BUNDLE_KEY, chart);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields are set only here, from the bundle built by newInstance.
        if (getArguments() != null) {
            entity = (UsersAllPostInputDAO) getArguments().getSerializable(UsersAllPostInputDAO.BUNDLE_KEY);
            mProject = (ProjectsDAO) getArguments().getSerializable(ProjectsDAO.BUNDLE_KEY);

        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // bContext is taken before the views are built, because the ViewHolder constructor and the
        // initial load both use it.
        try {
            if ( getActivity() != null) {
                bContext = getActivity();
            }
        } catch (Exception e) {

        }

        // Inflate the layout for this fragment
        v_globale = inflater.inflate(R.layout.fragment_all_access_users, container, false);

        holder = new ViewHolder(v_globale);
        // ThemeId is static, so a theme stored by SetTheme carries over to later instances; zero
        // or below means none has been stored.
        if (ProjectConstants.ThemeId > 0) {
            SetTheme(ProjectConstants.ThemeId);
        }
        // The first load runs only when ProjectsShared reports a Wi-Fi connection. Otherwise the
        // views keep their starting state until a reload event arrives.
        if (ProjectsShared.getInstance().isWifiConnected(bContext))
            GetProjectAccessUsers("");

        // Three controls open the add screen with the same bundle: the compact card, the
        // empty-state text and the floating button. Which one is visible depends on the layout and
        // on whether users were found. No edited user is passed, unlike the "update" action.
        holder.attachment_card.setOnClickListener( l -> {

            Intent add_user = new Intent(bContext, AddProjectUserActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            bundle.putSerializable(ProjectsUserAccessResponseListDAO.BUNDLE_KEY, actual_users);
            add_user.putExtras(bundle);
            bContext.startActivityForResult(add_user, 1);
        });
        holder.add_attachment2.setOnClickListener( l -> {

            Intent add_user = new Intent(bContext, AddProjectUserActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            bundle.putSerializable(ProjectsUserAccessResponseListDAO.BUNDLE_KEY, actual_users);
            add_user.putExtras(bundle);
            bContext.startActivityForResult(add_user, 1);
        });
        holder.add_new.setOnClickListener( l -> {

            Intent add_user = new Intent(bContext, AddProjectUserActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
            bundle.putSerializable(ProjectsUserAccessResponseListDAO.BUNDLE_KEY, actual_users);
            add_user.putExtras(bundle);
            bContext.startActivityForResult(add_user, 1);
        });
        // Created after the initial load is enqueued, but only the delete flow reads it, and that
        // flow needs a row on screen first.
        mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message inputMessage) {
                super.handleMessage(inputMessage);
                try {
                    // A message whose obj is not a ProjectDeleteSharedUserPostDAO throws a
                    // ClassCastException, which the catch swallows. A null obj is skipped, so only
                    // delete payloads reach DeleteSharedUser.
                    ProjectDeleteSharedUserPostDAO delete_entity = (ProjectDeleteSharedUserPostDAO) inputMessage.obj;
                    if (delete_entity != null) {
                        DeleteSharedUser(delete_entity);
                    }
                } catch (Exception e) {

                }
            }
        };
        // Search wiring reads holder, so it has to follow the ViewHolder construction.
        SetUpSearch();
        return v_globale;
    }


    /**
     * Loads one page of shared users. An empty or null search is a full reload that refreshes the
     * unfiltered snapshots; a non-empty one only replaces the visible adapter.
     */
    public void GetProjectAccessUsers(String search) {
        // Only full reloads show the loader, and StartLoader acts only in the full-list layout, so
        // typing never hides the current rows while a filtered request runs.
        if (search == null || search.length() <= 0) {
            StartLoader();
        }
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);

            // A page size of exactly 5 uses the top-5 endpoint, which sends only the project id
            // and no search text. Above 5, the paged endpoint carries page number, size,
            // visibility mode and search. Page sizes under 5 match neither branch.
            if (entity.getPageSize() == 5) {
                call_users = api.GetTop5UsersSharedWithProject(
                        mProject.getProjectId());
            } else if (entity.getPageSize() > 5) {
                AttachmentsPostDAO attachmentsPostDAO = new AttachmentsPostDAO();
                // The project id fills both entityId and projectId, and module is fixed to
                // "project".
                attachmentsPostDAO.setEntityId(mProject.getProjectId());
                attachmentsPostDAO.setProjectId(mProject.getProjectId());
                attachmentsPostDAO.setModule("project");
                attachmentsPostDAO.setPageNo(entity.getPageNo());
                attachmentsPostDAO.setPageSize(entity.getPageSize());
                attachmentsPostDAO.setVisibilityMode(entity.getVisibleMode());
                attachmentsPostDAO.setSearch(search);
                call_users = api.GetUsersSharedWithProject(
                        attachmentsPostDAO);
            }


            // call_users is kept in a field so the search watcher and the clear button can cancel
            // a request still in flight. With Retrofit a cancelled call still reaches onFailure,
            // so the StopLoader call below also runs for a cancelled search.
            call_users.enqueue(new retrofit2.Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call,
                                       Response<ProjectsUserAccessResponseListDAO> response) {
                    // The loader row is restored before the body is checked, whatever the outcome.
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        // A successful response with a null or empty result list counts as no
                        // users and goes to UnSuccess.
                        if (response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            if (response != null && response.body() != null)
                                ProjectsShared.getInstance().ShowPrettyJson(response.body());

                            // The rows are copied into a new list for the adapter, while
                            // result_list keeps the response's own list.
                            List<ProjectAccessUserDAO> result = new ArrayList<>();
                            result.addAll(response.body().getResult());

                            if (search == null || search.length() <= 0) {
                                actual_users = response.body();
                                result_list = response.body().getResult();
                            }

                            // Example: in the compact layout, a response with five rows and
                            // otherInfo 12 sets total_users to 12, which Success shows as " (12)
                            // ". If reading otherInfo throws, the previous total stays.
                            if (entity.getPageSize() == 5) {
                                try {
                                    total_users = response.body().getOtherInfo();
                                } catch (Exception e) {

                                }
                            } else {
                                total_users = response.body().getRecordCount();
                            }
                            // A fresh adapter is built for each response, with the search text,
                            // the page size and this fragment as its action listener, so rows can
                            // call back into mSelectedUser.
                            projectUserListAdapter = new ProjectUserAcsessAdapter(result, bContext, search, mProject, AccessUsersFragment.this, entity.getPageSize());
                            holder.users_list.setAdapter(projectUserListAdapter);
                            projectUserListAdapter.notifyDataSetChanged();
                            Success();
                        } else {
                            UnSuccess();
                        }

                    } else {

                        // A non-2xx response only hides the list; the heading and empty-state
                        // views are left as they were.
                        holder.users_list.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                    // The isCanceled check keeps a superseded or cleared search from switching the
                    // screen to "No Users" over the rows that replaced it.
                    StopLoader();
                    if (!call.isCanceled())
                        UnSuccess();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Applies the style to the host activity's theme and stores its id in the static
     * ProjectConstants.ThemeId. It does nothing when bContext is null or the fragment is not
     * added.
     */
    public void SetTheme(int value) {
        if (bContext  != null && isAdded()) {
            getActivity().getTheme().applyStyle(value, true);
            ProjectConstants.ThemeId = value;
        }
    }

    /**
     * Answers the reload event that DeleteSharedUser posts, or any EventMessage with the reload
     * flag, with a full reload. It skips the reload when the application has no project user.
     */
    @Subscribe
    public void onEvent(EventMessage event) {
        if (event.isReloadProjectUserList() && ProjectApplication.getInstance().getProjectUser() != null) {
            GetProjectAccessUsers("");
        }
    }

    /**
     * Registration runs on every start but is guarded, and unregistering waits until onDestroy.
     * The fragment therefore stays subscribed while stopped and can still reload then.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Hides comments_row as the loading state, but only in the full-list layout, so the compact
     * card never disappears.
     */
    public void StartLoader() {
        if (entity.getPageSize() > 5) {
            holder.comments_row.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the row in every layout, including the compact one, where StartLoader never hid it.
     */
    public void StopLoader() {
        holder.comments_row.setVisibility(View.VISIBLE);
    }

    /**
     * Switches the views to the has-users state. Each caller sets projectUserListAdapter just
     * before the call, and the page size again picks the compact or full layout.
     */
    public void Success() {
        holder.comments_heading.setText(bContext.getString(R.string.users));
        holder.comments_heading.setTextColor(bContext.getResources().getColor(R.color.black));
        holder.comments_img.setVisibility(View.GONE);
        holder.users_list.setVisibility(View.VISIBLE);
        holder.header_view.setVisibility(View.VISIBLE);
        holder.no_record.setVisibility(View.GONE);

        if (entity.getPageSize() == 5) {
            holder.header_view.setVisibility(View.VISIBLE);
            holder.bg_color_div.setBackgroundColor(bContext.getResources().getColor(R.color.white));

            // The count label and show-all button appear only when the adapter has rows; without
            // an adapter, the add text takes the card's place.
            if (projectUserListAdapter != null) {
                if (projectUserListAdapter.getItemCount() > 0) {
                    holder.attachment_count.setText(" (" + total_users + ") ");
                    holder.attachment_count.setVisibility(View.VISIBLE);
                    holder.show_all.setVisibility(View.VISIBLE);

                }
                holder.add_attachment2.setVisibility(View.GONE);
                holder.attachment_card.setVisibility(View.VISIBLE);
            } else {

                holder.add_attachment2.setVisibility(View.VISIBLE);
                holder.attachment_card.setVisibility(View.GONE);
            }

            // These listeners are set on every Success call. setOnClickListener replaces the
            // previous listener, so repeated loads do not stack handlers.
            holder.show_all.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The show-all request is built fresh: page 0 and page size 30, which falls in
                    // the above-5 branch of this class. Only the visibility mode is kept from the
                    // current request.
                    UsersAllPostInputDAO entity = new UsersAllPostInputDAO();
                    entity.setEntityId(mProject.getProjectId());
                    entity.setModule("project");
                    entity.setPageNo(0);
                    entity.setVisibleMode(AccessUsersFragment.this.entity.getVisibleMode());
                    entity.setPageSize(30);


                    Intent project_users = new Intent(bContext, AllInOneActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(UsersAllPostInputDAO.BUNDLE_KEY, entity);
                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                    project_users.putExtras(bundle);
                    bContext.startActivityForResult(project_users, 1);

                }
            });


            // The count label opens the same list as show_all, with the same request values.
            holder.attachment_count.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                UsersAllPostInputDAO entity = new UsersAllPostInputDAO();
                entity.setEntityId(mProject.getProjectId());
                entity.setModule("project");
                entity.setPageNo(0);
                entity.setVisibleMode(AccessUsersFragment.this.entity.getVisibleMode());
                entity.setPageSize(30);

                Intent project_users = new Intent(bContext, AllInOneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable(UsersAllPostInputDAO.BUNDLE_KEY, entity);
                bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                project_users.putExtras(bundle);
                bContext.startActivityForResult(project_users, 1);
            }
        });
          } else if (entity.getPageSize() > 5) {
            // In the full-list layout the search bar and the floating add button are on; the
            // compact header, count, show-all and card-style add controls are off; and the
            // background turns grey instead of white.
            holder.search_bar.setVisibility(View.VISIBLE);
            holder.bg_color_div.setBackgroundColor(bContext.getResources().getColor(R.color.bg_grey));
            holder.show_all.setVisibility(View.GONE);
            holder.attachment_count.setVisibility(View.GONE);
            holder.header_view.setVisibility(View.GONE);
            holder.add_attachment2.setVisibility(View.GONE);
            holder.attachment_card.setVisibility(View.GONE);
            holder.add_new.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Sends the delete request built by mSelectedUser. The list is not edited locally; a SUCCESS
     * code posts a reload event, and onEvent in this or any other registered subscriber turns it
     * into a full reload.
     */
    public void DeleteSharedUser(ProjectDeleteSharedUserPostDAO delete_entity) {

        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI route = retrofit.create(ProjectAPI.class);
            route.DeleteSharedUserFromProject( delete_entity).enqueue(new retrofit2.Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call,
                                       Response<ResponseDAO> response) {

                    StopLoader();

                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        // Codes other than SUCCESS and UNSUCCESS, and non-2xx responses, end with
                        // only the loader restored.
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            EventMessage event = new EventMessage();
                            event.setReloadProjectUserList(true);
                            EventBus.getDefault().post(event);
                        } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                            // UNSUCCESS shows the server's message when one is sent and the
                            // generic some_thing string otherwise; the two alerts are otherwise
                            // identical.
                            if (response.body().getMessage() != null) {

                                ProjectAlertDAO alertDAO = new ProjectAlertDAO();
                                alertDAO.setTitle("User");
                                alertDAO.setMessage(response.body().getMessage());
                                // The OK button is hidden and the cancel button carries the OK
                                // label, so alert_cancel closes the alert. setCancelable(false)
                                // keeps back presses and outside touches from closing it.
                                alertDAO.setOk_text("");
                                alertDAO.setCancel_text(bContext.getString(R.string.ok));
                                alertDAO.setOkClicked(alert_ok);
                                alertDAO.setCancelClicked(alert_cancel);
                                alertDAO.setOkVisible(false);
                                alertDAO.setCancelVisible(true);

                                alertFragmentDialog = AlertFragmentDialog.newInstance(alertDAO);
                                alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                                alertFragmentDialog.setCancelable(false);

                            } else {

                                ProjectAlertDAO alertDAO = new ProjectAlertDAO();
                                alertDAO.setTitle("User");
                                alertDAO.setMessage(bContext.getResources().getString(R.string.some_thing));
                                alertDAO.setOk_text("");
                                alertDAO.setCancel_text(bContext.getString(R.string.ok));
                                alertDAO.setOkClicked(alert_ok);
                                alertDAO.setCancelClicked(alert_cancel);
                                alertDAO.setOkVisible(false);
                                alertDAO.setCancelVisible(true);

                                alertFragmentDialog = AlertFragmentDialog.newInstance(alertDAO);
                                alertFragmentDialog.show(bContext.getFragmentManager(), "alert");
                                alertFragmentDialog.setCancelable(false);

                            }
                        }

                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {

                    // A network failure restores the loader and shows nothing else.
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }

    }

    /**
     * Switches to the empty state with a fixed "No Users" heading and hides the floating add
     * button. In the compact layout the add text replaces the card; in the full layout the header
     * is hidden and no_record is shown.
     */
    public void UnSuccess() {
        holder.comments_heading.setText("No Users");
        holder.add_new.setVisibility(View.GONE);
        holder.comments_heading.setTextColor(bContext.getResources().getColor(R.color.gray));
        holder.comments_img.setVisibility(View.VISIBLE);
        holder.users_list.setVisibility(View.GONE);
        holder.header_view.setVisibility(View.VISIBLE);

        if (entity.getPageSize() == 5) {
            holder.add_attachment2.setVisibility(View.VISIBLE);
            holder.attachment_card.setVisibility(View.GONE);
        } else if (entity.getPageSize() > 5) {
            holder.header_view.setVisibility(View.GONE);
            holder.add_attachment2.setVisibility(View.GONE);
            holder.attachment_card.setVisibility(View.GONE);
            holder.no_record.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Non-empty text schedules a filtered load, and empty text restores the unfiltered list from
     * actual_users without a new request.
     */
    private void SetUpSearch() {
        holder.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1,
                                          int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                      int arg3) {

                // Example: typing "a" then "ab" posts two runnables, each run 500 ms after its
                // keystroke with the text captured then. "a" is requested first, and the "ab" run
                // cancels that call if it is still pending before requesting "ab". Earlier
                // runnables are removed only when the box is emptied.
                final String text = arg0.toString();
                if (text != null && text.length() > 0) {
                    searchHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {


                            // The delayed search also needs Wi-Fi; without it the text changes but
                            // the list does not.
                            if (ProjectsShared.getInstance().isWifiConnected(bContext)) {
                                if (call_users != null)
                                    call_users.cancel();
                                GetProjectAccessUsers(text);
                            }

                        }
                    }, 500);
                    holder.ibClear.setVisibility(View.VISIBLE);
                } else {
                    // Pending searches are dropped and the request in flight is cancelled before
                    // the restore, so no queued filtered search runs after it.
                    searchHandler.removeCallbacksAndMessages(null);
                    if(call_users != null)
                        call_users.cancel();
                    if (projectUserListAdapter != null) {
                        projectUserListAdapter = null;
                    }
                    // Restoring needs a non-empty unfiltered snapshot; with none, the views are
                    // left as they are.
                    if (actual_users != null && actual_users.getResult().size() > 0) {
                        projectUserListAdapter = new ProjectUserAcsessAdapter(actual_users.getResult(), bContext, "", mProject, AccessUsersFragment.this, entity.getPageSize());
                        holder.users_list.setAdapter(projectUserListAdapter);
                        projectUserListAdapter.notifyDataSetChanged();
                        Success();
                    }
                    holder.ibClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable arg0) {

            }
        });

    }

    /**
     * Holds the layout's views and sets their starting visibility, the clear button and the list.
     * Its constructor also fills the fragment's imm and projectUserListLayout fields.
     */
    class ViewHolder {

        LinearLayout no_record;
        LinearLayout search_bar;
        LinearLayout filter_action_section;
        LinearLayout filter_type_section;
        EditText etSearch;
        ImageButton ibClear;
        LinearLayout bg_color_div;
        FloatingActionButton add_new;
        LinearLayout header_view;
        TextView comments_heading;
        TextView add_attachment2;
        TextView attachment_count;
        ImageView comments_img;
        CardView attachment_card;
        CardView comments_row;
        ImageButton show_all;
        RecyclerView users_list;


        public ViewHolder(final View v) {
            // Calls getActivity() directly, so the holder must be built while the fragment is
            // attached, as it is in onCreateView.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            no_record = (LinearLayout) v.findViewById(R.id.no_record);
            search_bar = (LinearLayout) v.findViewById(R.id.search_bar);
            // The search bar, both filter sections and the floating add button start hidden.
            // Success shows the search bar and the button only in the full-list layout; nothing
            // here shows the filter sections again.
            search_bar.setVisibility(View.GONE);
            filter_action_section = (LinearLayout) v.findViewById(R.id.filter_action_section);
            filter_action_section.setVisibility(View.GONE);
            filter_type_section = (LinearLayout) v.findViewById(R.id.filter_type_section);
            filter_type_section.setVisibility(View.GONE);
            etSearch = (EditText) v.findViewById(R.id.etSearch);
            ibClear = (ImageButton) v.findViewById(R.id.ibClear);
            // Clear restores the rows from result_list, or shows the empty state when it is empty.
            // Emptying the text then fires onTextChanged, which cancels again and restores once
            // more from actual_users. Both snapshots come from the same full reload. Finally the
            // keyboard is hidden for the clicked view's window.
            ibClear.setOnClickListener(l -> {
                 if (call_users != null)
                        call_users.cancel();
                if (projectUserListAdapter != null) {
                    projectUserListAdapter = null;
                }
                ibClear.setVisibility(View.GONE);

                if (result_list != null && result_list.size() > 0) {
                    projectUserListAdapter = new ProjectUserAcsessAdapter(result_list, bContext, "", mProject, AccessUsersFragment.this, entity.getPageSize());
                    holder.users_list.setAdapter(projectUserListAdapter);
                    projectUserListAdapter.notifyDataSetChanged();
                    Success();
                } else {
                    UnSuccess();
                }
                etSearch.setText("");

                if (l != null) {
                    imm.hideSoftInputFromWindow(l.getWindowToken(), 0);
                }

            });

            bg_color_div = (LinearLayout) v.findViewById(R.id.bg_color_div);
            add_new = (FloatingActionButton) v.findViewById(R.id.add_new);
            add_new.setVisibility(View.GONE);
            header_view = (LinearLayout) v.findViewById(R.id.header_view);
            comments_heading = (TextView) v.findViewById(R.id.comments_heading);
            add_attachment2 = (TextView) v.findViewById(R.id.add_attachment2);
            attachment_count = (TextView) v.findViewById(R.id.attachment_count);
            comments_img = (ImageView) v.findViewById(R.id.comments_img);
            attachment_card = (CardView) v.findViewById(R.id.attachment_card);
            comments_row = (CardView) v.findViewById(R.id.comments_row);
            show_all = (ImageButton) v.findViewById(R.id.show_all);
            users_list = (RecyclerView) v.findViewById(R.id.users_list);


            projectUserListLayout = new LinearLayoutManager(bContext);
            users_list.setHasFixedSize(true);
            users_list.setLayoutManager(projectUserListLayout);
            users_list.setItemAnimator(new DefaultItemAnimator());
            users_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                // Any scroll state change hides the soft keyboard, using the window token of the
                // fragment's root view.
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {

                    super.onScrollStateChanged(recyclerView, newState);
                    View currentFocus = getView();
                    if (currentFocus != null) {
                        imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                }
            });

            // For the "ar" language code, the show-all button is rotated by 180 degrees.
            // getProjectUser() must be non-null when the holder is built.
            if (Objects.equals(ProjectApplication.getInstance().getProjectUser().getLangugeCode(), "ar")) {
                show_all.setRotation(180);
            }

        }
    }
}
