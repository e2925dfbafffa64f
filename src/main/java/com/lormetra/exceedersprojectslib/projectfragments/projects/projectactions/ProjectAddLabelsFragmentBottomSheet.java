/*
 * Shows every label the server returns for one entity and module as a checkbox, and on save sends
 * only what the user changed. show() starts the fetch, which fills mLabels. ShowLabels then builds
 * one CheckBox per label into mChecks in the same order. SaveLabels pairs the two lists by index
 * and sorts each change into an association or a removal request. A single shared callback counts
 * the requests still out, and reports to the caller's handler and closes the sheet only when the
 * last one has answered.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.arthurivanets.bottomsheets.BaseBottomSheet;
import com.arthurivanets.bottomsheets.config.BaseConfig;
import com.arthurivanets.bottomsheets.config.Config;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectAssLabelsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseAllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Labels or tags of one entity (project, requirement, bug): every label of the module with the
 * entity's own ones checked. Save associates the newly checked ones, removes the unchecked ones,
 * then sends Boolean.TRUE to the handler so the caller reloads.
 */
public class ProjectAddLabelsFragmentBottomSheet extends BaseBottomSheet {

    Activity bContext;
    Handler mHandler;
    int entityId;
    String module;
    /**
     * mLabels and mChecks are parallel lists, so index i of each refers to the same label.
     * ShowLabels always rebuilds both together, and SaveLabels relies on that pairing.
     */
    List<AllLabelsDAO> mLabels = new ArrayList<>();
    List<CheckBox> mChecks = new ArrayList<>();
    TextView title;
    LinearLayout progressbar;
    LinearLayout labels_list;
    TextView no_record;
    Button ok_btn;
    Button cancel_btn;

    /**
     * With no config given, the default one from Config.Builder is used.
     */
    public ProjectAddLabelsFragmentBottomSheet(Activity context) {
        this(context, new Config.Builder(context).build());
    }

    public ProjectAddLabelsFragmentBottomSheet(Activity context, BaseConfig config) {
        super(context, config);
        bContext = context;
    }

    @Override
    public final View onCreateSheetContentView(Context context) {
        // Cancel only dismisses. OK runs SaveLabels, which may keep the sheet open until the
        // server has answered.
        View v = LayoutInflater.from(context).inflate(R.layout.project_add_labels_sheet, this, false);
        title = v.findViewById(R.id.title);
        progressbar = v.findViewById(R.id.progressbar);
        labels_list = v.findViewById(R.id.labels_list);
        no_record = v.findViewById(R.id.no_record);
        ok_btn = v.findViewById(R.id.ok_btn);
        cancel_btn = v.findViewById(R.id.cancel_btn);
        cancel_btn.setOnClickListener(view -> dismiss());
        ok_btn.setOnClickListener(view -> SaveLabels());
        return v;
    }

    /**
     * entityId and module name what the labels are for; search is not used by this sheet.
     */
    public void SetHandler(int entityId, String module, String title_display, String search, Handler handler) {
        this.entityId = entityId;
        this.module = module;
        this.mHandler = handler;
        // title is assigned in onCreateSheetContentView, so this call works only after that view
        // has been built.
        title.setText(title_display);
    }

    /**
     * Points the sheet at an entity inside a project (a bug's tags in the project's tag list).
     */
    public void setProjectIDAndEntityID(int entityId, int projectId, String module) {
        // Only entityId and module change here; the title and handler stay as SetHandler left
        // them.
        this.entityId = entityId;
        this.module = module;
    }

    @Override
    public void show() {
        super.show();
        // Fetching on every show means a reopened sheet refetches the labels and drops any checks
        // that were not saved.
        GetLabels();
    }

    private void GetLabels() {
        progressbar.setVisibility(View.VISIBLE);
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            // Each returned label carries its own selected flag and association id. The initial
            // checks and the removal requests are built from these.
            api.GetAllTagsV2(entityId, module).enqueue(new Callback<ResponseAllLabelsDAO>() {
                @Override
                public void onResponse(Call<ResponseAllLabelsDAO> call, Response<ResponseAllLabelsDAO> response) {
                    progressbar.setVisibility(View.GONE);
                    // Clearing before the checks means an unsuccessful or empty answer lists
                    // nothing and shows the empty card.
                    mLabels.clear();
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null)
                        mLabels.addAll(response.body().getResult());
                    ShowLabels();
                }

                @Override
                public void onFailure(Call<ResponseAllLabelsDAO> call, Throwable t) {
                    progressbar.setVisibility(View.GONE);
                    // mLabels is left untouched here. A failed fetch after an earlier success
                    // lists the earlier labels again; on a first fetch the list is empty and the
                    // empty card shows.
                    ShowLabels();
                }
            });
        } catch (Exception ex) {
            // If building the call throws, only the spinner is hidden and the list stays as it
            // was.
            progressbar.setVisibility(View.GONE);
        }
    }

    private void ShowLabels() {
        labels_list.removeAllViews();
        mChecks.clear();
        for (AllLabelsDAO label : mLabels) {
            CheckBox check = new CheckBox(bContext);
            check.setText(label.getTagText());
            // The starting check comes from isSelected, the same flag SaveLabels compares against
            // to find changes.
            check.setChecked(label.isSelected());
            labels_list.addView(check);
            mChecks.add(check);
        }
        no_record.setVisibility(mLabels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void SaveLabels() {
        List<ProjectAssLabelsPostDAO> added = new ArrayList<>();
        List<ProjectAssLabelsPostDAO> removed = new ArrayList<>();
        // Example: A is selected, B is not, and C is selected. The user unchecks A and checks B. B
        // goes to added, A goes to removed with its association id, and C is skipped as unchanged.
        for (int i = 0; i < mLabels.size(); i++) {
            AllLabelsDAO label = mLabels.get(i);
            boolean checked = mChecks.get(i).isChecked();
            if (checked == label.isSelected())
                continue;
            ProjectAssLabelsPostDAO post = new ProjectAssLabelsPostDAO();
            post.setEntityId(entityId);
            post.setModule(module);
            post.setTagId(label.getTagId());
            if (checked) {
                added.add(post);
            } else {
                // Only removals carry the association id; additions name the tag and entity alone.
                post.setTagAssociationId(label.getTagAssociationId());
                removed.add(post);
            }
        }
        // With nothing changed, the sheet closes without any request and without a handler
        // message.
        if (added.isEmpty() && removed.isEmpty()) {
            dismiss();
            return;
        }
        progressbar.setVisibility(View.VISIBLE);
        ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
        Callback<ResponseDAO> done = new Callback<ResponseDAO>() {
            // pending is 1 or 2, one for each request actually sent below, and each answer lowers
            // it by one in Finish.
            int pending = (added.isEmpty() ? 0 : 1) + (removed.isEmpty() ? 0 : 1);
            boolean ok = true;

            @Override
            public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                // ok stays true only if every answer had a successful HTTP status; any failure or
                // network error clears it for good.
                ok &= response.isSuccessful();
                Finish();
            }

            @Override
            public void onFailure(Call<ResponseDAO> call, Throwable t) {
                ok = false;
                Finish();
            }

            private void Finish() {
                // With both lists non-empty, the first answer takes pending from 2 to 1 and
                // returns. The second reaches 0 and reports. msg.obj is the combined ok flag, so
                // it is Boolean.FALSE when any call failed.
                if (--pending > 0)
                    return;
                progressbar.setVisibility(View.GONE);
                if (mHandler != null) {
                    Message msg = new Message();
                    msg.obj = Boolean.valueOf(ok);
                    mHandler.sendMessage(msg);
                }
                dismiss();
            }
        };
        // The two requests run independently, and neither waits for the other to finish.
        if (!added.isEmpty())
            api.AssociateTagsToEntity(added).enqueue(done);
        if (!removed.isEmpty())
            api.DeAssociateTagsToEntity(removed).enqueue(done);
    }
}
