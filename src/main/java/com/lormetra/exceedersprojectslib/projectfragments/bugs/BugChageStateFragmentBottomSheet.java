/*
 * Shows a bottom sheet where the user picks a new status for a bug, either a close status or a
 * regular status, chosen by the bug's user action ("closebug" or "changestatus"). The content view
 * is inflated and bound first, so SetHandler can fill the texts, set up the list for the action
 * and, when a project is given, fetch that project's bug enumeration through Retrofit. The
 * response is cut down to the matching form type, with the bug's current status marked selected,
 * and is listed through BugsChangeStateAdapter. On OK, the first selected item goes into a
 * ChangeStatusBugPOST or CloseBugPOST object, which is sent as Message.obj to the caller's Handler
 * before the sheet closes.
 */
package com.lormetra.exceedersprojectslib.projectfragments.bugs;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arthurivanets.bottomsheets.BaseBottomSheet;
import com.arthurivanets.bottomsheets.config.BaseConfig;
import com.arthurivanets.bottomsheets.config.Config;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.bugs.BugsChangeStateAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.ChangeStatusBugPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.CloseBugPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BugChageStateFragmentBottomSheet extends BaseBottomSheet {

    /**
     * The host activity, used for drawables, the adapter, message boxes and building the Retrofit
     * service.
     */
    Activity activity;
    ViewHolder holder;
    /**
     * Obtained once in the constructor and used by the list's scroll listeners to hide the soft
     * keyboard.
     */
    InputMethodManager imm = null;

    /**
     * Receives the POST object built on OK. While it is null, OK only dismisses the sheet.
     */
    Handler mHandler;
    View sheetView = null;
    String title_display, description;
    ProjectsDAO mProject;
    BugDAO mBug;

    /**
     * Null until a non-empty status list arrives. The OK handler reads its selection from here.
     */
    private BugsChangeStateAdapter mAdapter;
    private RecyclerView.LayoutManager mProjectsLayout;

    /**
     * Builds the sheet with a default Config for the given activity.
     */
    public BugChageStateFragmentBottomSheet(@NonNull Activity context) {
        this(context, new Config.Builder(context).build());
    }

    public BugChageStateFragmentBottomSheet(@NonNull Activity context, @NonNull BaseConfig config) {
        super(context, config);
        this.activity = context;
        this.imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

    }

    /**
     * The holder must already exist, so the sheet's content view has to be created before this
     * call. mBug and its user action must be non-null, because equals is called on them. An action
     * other than the two known strings leaves the icon and layout manager unset, but the fetch
     * still runs.
     */
    public void SetHandler(ProjectsDAO Project, BugDAO entityObject, String title, String description, Handler mhandle) {
        this.mHandler = mhandle;
        this.title_display = title;
        this.description = description;
        this.mProject = Project;
        this.mBug = entityObject;

        holder.title.setText(title_display);
        holder.description.setText(description);

        // Close mode shows the reason input and lists statuses in a single column.
        if (mBug.getUserActions().equals("closebug")) {
            holder.image.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_close_bug_icon_));
            holder.reason_div.setVisibility(View.VISIBLE);
            mProjectsLayout = new LinearLayoutManager(activity);
            holder.project_list.setHasFixedSize(true);
            holder.project_list.setLayoutManager(mProjectsLayout);
            holder.project_list.setItemAnimator(new DefaultItemAnimator());
            // Hides the keyboard from the reason field whenever the scroll state changes, so it
            // does not cover the list.
            holder.project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (recyclerView != null) {
                        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                    }

                }
            });
        } else if (mBug.getUserActions().equals("changestatus")) {
            holder.image.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_change_bug_icon_));
            holder.reason_div.setVisibility(View.GONE);
            // Change mode hides the reason input and lays the statuses out in a two-column grid.
            mProjectsLayout = new GridLayoutManager(activity, 2);
            holder.project_list.setHasFixedSize(true);
            holder.project_list.setLayoutManager(mProjectsLayout);
            holder.project_list.setItemAnimator(new DefaultItemAnimator());
            holder.project_list.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);

                    if (recyclerView != null) {
                        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                    }

                }
            });
        }

        // Without a project nothing is fetched, the list stays empty and mAdapter stays null.
        if (mProject != null) {
            GetProjectList(Project.getProjectId());
        }

    }


    @Override
    public final View onCreateSheetContentView(Context context) {
        // Inflated without attaching, because the base sheet adds the returned view itself.
        sheetView = LayoutInflater.from(context).inflate(R.layout.fragment_bug_close_dialog, this, false);
        holder = new ViewHolder(sheetView);
        return sheetView;
    }

    /**
     * Builds a new adapter on each call, replacing any earlier one. An empty list only switches to
     * the no-record panel.
     */
    private void initAdapter(List<LoadResultDAO> projectList) {
        if (projectList.size() > 0) {
            mAdapter = new BugsChangeStateAdapter(projectList, activity);
            holder.project_list.setAdapter(mAdapter);

            mAdapter.notifyDataSetChanged();
            SuccessContact();
            SuccessContact();
        } else {
            UnSuccessContact();
        }
    }

    private void SuccessContact() {
        holder.no_record.setVisibility(View.GONE);
        holder.results_box.setVisibility(View.VISIBLE);
    }

    private void UnSuccessContact() {
        holder.no_record.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
    }

    /**
     * Hides the results box together with the shadow and buttons. StopLoader does not bring the
     * results box back, so it shows again only through SuccessContact after a non-empty list.
     */
    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
        holder.results_box.setVisibility(View.GONE);
        holder.top_shadow_layout.setVisibility(View.GONE);
        holder.button_row.setVisibility(View.GONE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
        holder.top_shadow_layout.setVisibility(View.VISIBLE);
        holder.button_row.setVisibility(View.VISIBLE);
    }


    /**
     * Runs asynchronously. The loader stays up until the callback or the catch block stops it.
     * Errors thrown while building the service or call are caught here, and only the loader is
     * reset.
     */
    public void GetProjectList(int projectId) {
        StartLoader();
        try {
            ProjectAPI mAPIService = ProjectsShared.getInstance().GetHttpRetrofit(activity).create(ProjectAPI.class);
            Call<ProjectPreLoadResultDAO> call = mAPIService.GetBugsEnumeration(projectId);

            call.enqueue(new Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {
                    StopLoader();
                    // A non-2xx response stops the loader and changes nothing else, so the results
                    // box stays hidden.
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        /** Form type matching the requested action **/
                        String mFormType = "";
                        // Maps the action to the form type name of the response group that holds
                        // its statuses.
                        if (mBug.getUserActions().equals("closebug")) {
                            mFormType = "CloseStatuses";
                        } else if (mBug.getUserActions().equals("changestatus")) {
                            mFormType = "Statuses";
                        }
                        List<LoadResultDAO> tmp = RespectiveLoadDataObject(mFormType, response.body());

                        // With no matching statuses, initAdapter shows the no-record panel and
                        // leaves any earlier adapter in place.
                        if (tmp != null) {
                            initAdapter(tmp);
                        }

                    }
                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception ex) {
            StopLoader();
        }
    }

    /**
     * Takes the first group whose form type equals mFormType and returns a new list of its items.
     * Each item is flagged in place: it is selected when its id equals the bug's closed status id
     * (close mode) or status id (change mode). For example, if the statuses have ids 3, 5 and 7
     * and the bug's status id is 5, all three come back with only 5 selected. When there is no
     * data, no matching group or an empty group, the result is an empty list, never null.
     */
    private List<LoadResultDAO> RespectiveLoadDataObject(String mFormType, ProjectPreLoadResultDAO mData) {
        List<LoadResultDAO> privacyList = null;
        if (mData != null && mData.getResult() != null && mData.getResult().size() > 0) {

            for (PreLoadResultDAO tmp : mData.getResult()) {
                if (tmp.getFormType().equals(mFormType)) {
                    privacyList = tmp.getResult();
                    // Only the first matching group is used, even if later groups carry the same
                    // form type.
                    break;
                }
            }

        }

        List<LoadResultDAO> tmp = new ArrayList<>();
        if (privacyList != null && privacyList.size() > 0) {
            for (LoadResultDAO tmpObj : privacyList) {
                if (mBug.getUserActions().equals("closebug")) {
                    if (tmpObj.getId() == mBug.getClosedStatusId()) {
                        tmpObj.setSelected(true);
                    } else {
                        tmpObj.setSelected(false);
                    }
                    tmp.add(tmpObj);
                }

                if (mBug.getUserActions().equals("changestatus") && tmpObj != null) {

                    if (tmpObj.getId() == mBug.getStatusId()) {
                        tmpObj.setSelected(true);
                    } else {
                        tmpObj.setSelected(false);
                    }
                    tmp.add(tmpObj);

                }
            }
        }

        return tmp;
    }

    /**
     * Binds the sheet's views once per inflation and wires both buttons. Being an inner class, its
     * click handlers read the sheet's current fields at click time.
     */
    class ViewHolder {
        TextInputLayout projectDescError;
        TextInputEditText description_input;
        View top_shadow_layout;
        LinearLayout button_row, reason_div;
        ImageView image;
        LinearLayout progressbar, results_box, no_record;
        RecyclerView project_list;
        TextView title, description;
        Button ok_btn, cancel_btn;

        public ViewHolder(View view) {

            this.projectDescError = (TextInputLayout) view.findViewById(R.id.projectDescError);
            this.description_input = (TextInputEditText) view.findViewById(R.id.description_input);

            top_shadow_layout = (View) view.findViewById(R.id.top_shadow_layout);
            button_row = (LinearLayout) view.findViewById(R.id.button_row);

            reason_div = (LinearLayout) view.findViewById(R.id.reason_div);

            image = (ImageView) view.findViewById(R.id.image);
            progressbar = (LinearLayout) view.findViewById(R.id.progressbar);
            results_box = (LinearLayout) view.findViewById(R.id.results_box);
            no_record = (LinearLayout) view.findViewById(R.id.no_record);
            project_list = (RecyclerView) view.findViewById(R.id.project_list);

            title = (TextView) view.findViewById(R.id.title);
            description = (TextView) view.findViewById(R.id.description);
            ok_btn = (Button) view.findViewById(R.id.ok_btn);

            cancel_btn = (Button) view.findViewById(R.id.cancel_btn);
            // Cancel closes the sheet without sending anything to the handler.
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BugChageStateFragmentBottomSheet.this.dismiss();
                }
            });

            // When a handler is present, an empty selection shows a prompt and returns, so the
            // sheet stays open. A missing adapter also shows the prompt, but execution then
            // reaches the final dismiss.
            ok_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mHandler != null) {
                        if (mAdapter != null) {
                            List<LoadResultDAO> selectionObjects = mAdapter.getAllSelectedItemList();

                            if (selectionObjects == null || selectionObjects.size() == 0) {
                                if (mBug.getUserActions().equals("closebug")) {
                                    ProjectsShared.getInstance().messageBox("Please selection status", activity);
                                } else if (mBug.getUserActions().equals("changestatus")) {
                                    ProjectsShared.getInstance().messageBox("Please selection status", activity);
                                }
                                return;
                            }

                            if (mBug.getUserActions().equals("changestatus")) {
                                ChangeStatusBugPOST postObject = new ChangeStatusBugPOST();
                                postObject.setBugId(mBug.getBugId());
                                // Only the first selected item is sent. Its id and name become the
                                // new status.
                                postObject.setStatusId(selectionObjects.get(0).getId());
                                postObject.setStatus(selectionObjects.get(0).getName());

                                Message msg = new Message();
                                msg.obj = postObject;
                                mHandler.sendMessage(msg);

                                BugChageStateFragmentBottomSheet.this.dismiss();

                            } else if (mBug.getUserActions().equals("closebug")) {
                                CloseBugPOST postObject = new CloseBugPOST();
                                postObject.setBugId(mBug.getBugId());
                                postObject.setClosedStatusId(selectionObjects.get(0).getId());
                                postObject.setClosedStatus(selectionObjects.get(0).getName());
                                // A close request also carries the current user's id and full
                                // name, the close time and the reason text.
                                postObject.setClosed(true);
                                int userID = ProjectApplication.getInstance().getProjectUser().getUserId();
                                String userName = ProjectApplication.getInstance().getProjectUser().getFirstName()
                                        + " " + ProjectApplication.getInstance().getProjectUser().getLastName();

                                postObject.setClosedById(userID);
                                postObject.setClosedBy(userName);
                                // Appends the ISO 8601 zone designator Z to the string returned by
                                // GetCurrentDateTime.
                                postObject.setClosedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");

                                // An empty reason is sent as an empty string rather than being
                                // left unset.
                                if (description_input.getText().toString().length() > 0) {
                                    postObject.setReasonToClose(description_input.getText().toString());
                                } else {
                                    postObject.setReasonToClose("");
                                }

                                Message msg = new Message();
                                msg.obj = postObject;
                                // The handler processes the message on its own looper, after the
                                // sheet has been dismissed here.
                                mHandler.sendMessage(msg);
                                BugChageStateFragmentBottomSheet.this.dismiss();
                            }

                        } else {
                            if (mBug.getUserActions().equals("closebug")) {
                                ProjectsShared.getInstance().messageBox("Please selection status", activity);
                            } else if (mBug.getUserActions().equals("changestatus")) {
                                ProjectsShared.getInstance().messageBox("Please selection status", activity);
                            }
                        }
                    }
                    // Reached on every path except the empty-selection return, so a missing
                    // handler or adapter still closes the sheet.
                    BugChageStateFragmentBottomSheet.this.dismiss();
                }
            });
        }


    }

}
