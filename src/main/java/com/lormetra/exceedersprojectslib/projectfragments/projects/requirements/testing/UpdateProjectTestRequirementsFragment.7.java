package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.testing;

import android.app.Activity;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsStageAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadCreateProjectPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.PreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.ProjectPreLoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectRequirementPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddDeliverablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.sprints.SprintDelivareablesPostDAO;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Screen for editing the testing requirements of a project. It collects per-stage and per-platform
 * deliverables from the dynamically built tables, sends edits and additions to the server, and
 * fills dropdowns from the form option sets. It also serves as the platform and stage selection
 * listener and as the text watcher.
 */
public class UpdateProjectTestRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {
    Activity bContext;
    Call<ProjectListResultDAO> call;
    /**
     * Unboxed in GetAllDeliverableObjectToPost, so it must be set before that runs.
     */
    Boolean IsAllStagePlatformDisabled;

    /**
     * Unboxed in both response handlers, so it must be non-null before any edit or add response
     * arrives.
     */
    Boolean iSDefaultDeliverableDelete;
    ProjectsRequirementsDAO mRequirement;

    boolean FromDetaill;

    /**
     * Option sets from the last successful GetProjectList call. Until then, every lookup returns
     * an empty list, 0 or "".
     */
    ProjectPreLoadResultDAO datafilled;

    ViewHolder holder;

    CreateNewProjectRequirementPostDAO post_requirement;
    Retrofit retrofit = null;
    /**
     * Null until GetAllDeliverableObjectToPost first runs. After that, it is rebuilt from scratch
     * on every call.
     */
    List<AddDeliverablesPostDAO> all_posts = null;

    /**
     * Rebuilds all_posts from the deliverable cells and refreshes the total percentage row. The
     * layout is horizental_view, then each child's table_view_2, then its TableRows, then
     * LinearLayout cells. Each cell's editable_view EditText carries its AddDeliverablesPostDAO as
     * the view tag, and cells without that tag are skipped.
     */
    private void GetAllDeliverableObjectToPost() {
        all_posts = new ArrayList<>();
        // With stage and platform disabled, posts come from GetAllPostsFromDeliverablles instead.
        // The total row is then left untouched.
        if (IsAllStagePlatformDisabled) {
            all_posts.addAll(GetAllPostsFromDeliverablles());
            return;
        }
        for (int i = 0; i < holder.horizental_view.getChildCount(); i++) {
            View view = holder.horizental_view.getChildAt(i);
            TableLayout layout_ = view.findViewById(R.id.table_view_2);
            for (int k = 0; k < layout_.getChildCount(); k++) {
                View tabel_row = layout_.getChildAt(k);
                if (tabel_row instanceof TableRow) {
                    TableRow row = (TableRow) tabel_row;
                    for (int l = 0; l < row.getChildCount(); l++) {
                        try {
                            View cardview = row.getChildAt(l);
                            if (cardview != null && cardview instanceof LinearLayout) {
                                LinearLayout linearLayout = (LinearLayout) cardview;
                                EditText text = linearLayout.findViewById(R.id.editable_view);
                                if (text != null) {
                                    AddDeliverablesPostDAO dao = (AddDeliverablesPostDAO) text.getTag();
                                    if (dao != null) {
                                        // Once the requirement has a deliverable type, every cell
                                        // takes the currently shown type name and its option-set
                                        // id. That id is 0 if the name is not found. Otherwise
                                        // every cell falls back to "One Time" with id 1.
                                        if (post_requirement.getDeliverableType() != null) {
                                            dao.setDeliverableType(holder.projectDeliverableType.getText().toString());
                                            dao.setDeliverableTypeId(RespectiveLoadDataID("DeliverableType", holder.projectDeliverableType.getText().toString()));
                                        } else {
                                            dao.setDeliverableType("One Time");
                                            dao.setDeliverableTypeId(1);
                                        }
                                        dao.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
                                        // A literal "Z" is appended to whatever GetCurrentDateTime
                                        // returns.
                                        dao.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
                                        all_posts.add(dao);
                                        ProjectsShared.getInstance().errorLogWrite("POST", dao.toJson());
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while reading a cell ends the whole method. all_posts
                            // keeps only the cells gathered so far, and the total below is not
                            // recomputed.
                            return;
                        }
                    }
                }
            }
        }
        // Only real stage/platform cells count toward the total. Every "Default"-platform entry is
        // skipped, but a "Default"-stage entry is skipped only at index 0. Platform and stage
        // names must be non-null here.
        double totalpercentage = 0.0;
        if (all_posts.size() > 0) {
            for (int t = 0, details = all_posts.size(); t < details; t++) {
                AddDeliverablesPostDAO dao = all_posts.get(t);
                if (dao.getPlatformName().equals("Default") || (dao.getStageName().equals("Default") && t == 0)) {
                    continue;
                }
                totalpercentage = totalpercentage + dao.getPercentage();
            }
        }
        // The int cast truncates, so 40.5 + 59.9 = 100.4 shows as "100%". The red warning still
        // fires because the check below uses the unrounded value.
        holder.total_value.setText((int) totalpercentage + "%");
        holder.total_row.setVisibility(View.VISIBLE);
        // The isRelease tag must hold a Boolean, or the unboxing throws. Release items may exceed
        // 100% without a warning.
        if (!(Boolean) holder.isRelease.getTag()) {
            if (totalpercentage > 100) {
                ProjectsShared.getInstance().messageBox(bContext.getString(R.string.total_perc_should_not_more_than_hundred), bContext);
                holder.total_value.setTextColor(bContext.getResources().getColor(R.color.red));
            } else {
                holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
            }
        } else {
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }

    /**
     * Sends edits for posts first. Additions in add_deliverables are sent only after the edit call
     * succeeds, through AddDeliverAbles, which then takes over the closing steps. Any failure or
     * exception shows a message and finishes the activity.
     */
    public void EditMultipleDeliverAbles(final List<AddDeliverablesPostDAO> posts, final ProjectsRequirementsDAO requirementDAO, final List<AddDeliverablesPostDAO> add_deliverables) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = api.EditDeliverableMultiple(posts);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        // A success body code that is neither SUCCESS nor UNSUCCESS leaves the
                        // screen open with no message. The same holds for a non-2xx response,
                        // which only stops the loader.
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            if (add_deliverables.size() > 0) {
                                AddDeliverAbles(add_deliverables, requirementDAO);
                            } else {
                                // With no requirement being edited, nothing is posted and the
                                // activity is not finished.
                                if (mRequirement != null) {
                                    EventMessage m = new EventMessage();
                                    m.setReloadProjectRequirementList(true);
                                    if (requirementDAO != null) {
                                        m.setUpdatedRequirement(requirementDAO);
                                        m.setReloadProjectRequirementDetaill(true);
                                        if (FromDetaill) {
                                            m.setReloadProjectRequirementList(true);
                                        }
                                    }
                                    EventBus.getDefault().post(m);
                                    // When the default deliverable is to be removed, the first
                                    // deliverable with both stage and platform "Default" is
                                    // deleted through DeliverableActions. The activity is not
                                    // finished here in that case. When no such deliverable exists,
                                    // the screen closes directly.
                                    if (iSDefaultDeliverableDelete) {
                                        if (mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                                            MyDeliverablesDAO defaultItem = null;
                                            for (MyDeliverablesDAO DAO : mRequirement.getDeliverables()) {
                                                if (DAO.getStageName().equals("Default") && DAO.getPlatformName().equals("Default")) {
                                                    defaultItem = DAO;
                                                    break;
                                                }
                                            }
                                            if (defaultItem != null) {
                                                SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                                post.setDeliverableId(defaultItem.getDeliverableId());
                                                post.setAction("delete");
                                                DeliverableActions(post);
                                            } else {
                                                getActivity().finish();
                                            }
                                        } else {
                                            getActivity().finish();
                                        }
                                    } else {
                                        getActivity().finish();
                                    }
                                }
                            }
                        } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                            getActivity().finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                    getActivity().finish();
                }
            });
        } catch (Exception e) {
            StopLoader();
            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
            getActivity().finish();
        }
    }

    /**
     * Sends new deliverables. On success it posts a reload event and then either deletes the
     * default deliverable or finishes the activity, the same way as the edit path.
     */
    public void AddDeliverAbles(List<AddDeliverablesPostDAO> posts, final ProjectsRequirementsDAO requirementDAO) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = api.AddDeliverable(posts);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if (response.body().getCode().equals(ProjectConstants.SUCCESS)) {
                            EventMessage m = new EventMessage();
                            m.setReloadProjectRequirementList(true);
                            if (requirementDAO != null) {
                                // The detail reload is requested without an updated requirement,
                                // unlike the edit path, which passes requirementDAO.
                                m.setUpdatedRequirement(null);
                                m.setReloadProjectRequirementDetaill(true);
                                if (FromDetaill) {
                                    m.setReloadProjectRequirementList(true);
                                }
                            }
                            EventBus.getDefault().post(m);
                            if (iSDefaultDeliverableDelete) {
                                if (mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                                    MyDeliverablesDAO defaultItem = null;
                                    for (MyDeliverablesDAO DAO : mRequirement.getDeliverables()) {
                                        if (DAO.getStageName().equals("Default") && DAO.getPlatformName().equals("Default")) {
                                            defaultItem = DAO;
                                            break;
                                        }
                                    }
                                    if (defaultItem != null) {
                                        SprintDelivareablesPostDAO post = new SprintDelivareablesPostDAO();
                                        post.setDeliverableId(defaultItem.getDeliverableId());
                                        post.setAction("delete");
                                        DeliverableActions(post);
                                    } else {
                                        getActivity().finish();
                                    }
                                } else {
                                    getActivity().finish();
                                }
                            } else {
                                getActivity().finish();
                            }
                        } else if (response.body().getCode().equals(ProjectConstants.UNSUCCESS)) {
                            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                            getActivity().finish();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
                    getActivity().finish();
                }
            });
        } catch (Exception e) {
            StopLoader();
            ProjectsShared.getInstance().messageBox("something went wrong, Please try again!", bContext);
            getActivity().finish();
        }
    }

    /**
     * Loads the form option sets. It then sets the priority text and icon, the currency labels and
     * the priority dropdown from them. A failure only stops the loader and leaves datafilled as it
     * was.
     */
    public void GetProjectList(LoadCreateProjectPostDAO postDAO) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI api = retrofit.create(ProjectAPI.class);
            Call<ProjectPreLoadResultDAO> call = api.GetAllOptionSetsForAForm(postDAO);
            call.enqueue(new Callback<ProjectPreLoadResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPreLoadResultDAO> call, Response<ProjectPreLoadResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        // Replaced even when the body is null, which empties every later lookup.
                        datafilled = response.body();
                        if (mRequirement != null) {
                            holder.projectGroupName.setText(RespectiveLoadDataName("Priority", mRequirement.getPriority()));
                            // Priorities 1 to 4 map to the low, medium, high and critical icons.
                            // Any other value leaves the current drawables in place.
                            switch (mRequirement.getPriority()) {
                                case 1:
                                    holder.projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_low, 0, R.drawable.ic_inputs_dropdown_black, 0);
                                    break;
                                case 2:
                                    holder.projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_medium, 0, R.drawable.ic_inputs_dropdown_black, 0);
                                    break;
                                case 3:
                                    holder.projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_high, 0, R.drawable.ic_inputs_dropdown_black, 0);
                                    break;
                                case 4:
                                    holder.projectGroupName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_critical, 0, R.drawable.ic_inputs_dropdown_black, 0);
                                    break;
                            }
                        }
                        List<String> mCurrency = RespectiveLoadData("DefaultCurrency");
                        if (mCurrency != null && mCurrency.size() > 0) {
                            // The first DefaultCurrency name is used for both the cost and revenue
                            // labels.
                            holder.cost_currency.setText(mCurrency.get(0));
                            holder.rev_currency.setText(mCurrency.get(0));
                        }
                        // The item list is taken from datafilled now, so later changes to
                        // datafilled do not reach this adapter.
                        final ArrayAdapter<String> requirements = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection,
                                RespectiveLoadData("Priority"));
                        // Handler() binds to the looper of the calling thread. The adapter is
                        // attached 2000 ms later, and by then the view may have been replaced or
                        // detached.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                holder.projectGroupName.setAdapter(requirements);
                            }
                        }, 2000);
                    }
                }

                @Override
                public void onFailure(Call<ProjectPreLoadResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        } catch (Exception e) {
            StopLoader();
        }
    }

    /**
     * Returns the option names of the first option set whose form type equals type. Returns an
     * empty list when there is no data or no match. It never returns null.
     */
    private List<String> RespectiveLoadData(String type) {
        List<String> mList = new ArrayList<>();
        if (datafilled != null) {
            if (datafilled.getResult() != null && datafilled.getResult().size() > 0) {
                for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {
                    if (preLoadResultDAO.getFormType().equals(type)) {
                        if (preLoadResultDAO.getResult() != null && preLoadResultDAO.getResult().size() > 0) {
                            for (LoadResultDAO dao : preLoadResultDAO.getResult()) {
                                mList.add(dao.getName());
                            }
                        }
                        // only the first entry of the matching form type is used
                        break;
                    }
                }
            }
        }
        return mList;
    }

    /**
     * Returns the id of the option named mSelectedName, or 0 when there is none. The break leaves
     * only the inner loop, so all matching form types are scanned and a later match overwrites an
     * earlier one. For example, with two "DeliverableType" sets both naming "One Time", as ids 1
     * and 5, the result is 5.
     */
    private int RespectiveLoadDataID(String type, String mSelectedName) {
        int mid = 0;
        if (datafilled != null) {
            if (datafilled.getResult() != null && datafilled.getResult().size() > 0) {
                for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {
                    if (preLoadResultDAO.getFormType().equals(type)) {
                        if (preLoadResultDAO.getResult() != null && preLoadResultDAO.getResult().size() > 0) {
                            for (LoadResultDAO dao : preLoadResultDAO.getResult()) {
                                if (dao.getName().equals(mSelectedName)) {
                                    mid = dao.getId();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return mid;
    }

    /**
     * Reverse of RespectiveLoadDataID. Returns "" when the id is not found, and a later matching
     * form type overwrites an earlier match.
     */
    private String RespectiveLoadDataName(String type, int mSelectedId) {
        String mName = "";
        if (datafilled != null) {
            if (datafilled.getResult() != null && datafilled.getResult().size() > 0) {
                for (PreLoadResultDAO preLoadResultDAO : datafilled.getResult()) {
                    if (preLoadResultDAO.getFormType().equals(type)) {
                        if (preLoadResultDAO.getResult() != null && preLoadResultDAO.getResult().size() > 0) {
                            for (LoadResultDAO dao : preLoadResultDAO.getResult()) {
                                if (dao.getId() == mSelectedId) {
                                    mName = dao.getName();
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return mName;
    }

}
