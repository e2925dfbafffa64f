/*
 * onCreate reads the optional source item and bug, fills the form when editing and wires save to
 * SaveBug. SaveBug validates the title, builds one AddUpdateBugPOST and sends it as EditBug when a
 * bug was given, else as AddBug. While a call is in flight the progress bar shows and save is
 * disabled; both callbacks undo that. A failed save keeps the form open for another try.
 */
package com.lormetra.exceedersprojectslib.projectactivities.bugs;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.AddUpdateBugPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.EntityBugCreateDAO;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a bug to a project, raised from the item the EntityBugCreateDAO carries (requirement,
 * deliverable, sprint, roadblock or risk), or edits the BugDAO it is given. The title is required.
 * A stored bug closes the screen with RESULT_OK and asks the bug and roadblock lists to reload.
 */
public class AddEditBugActivity extends LocalizationActivity {

    /**
     * Source of the parent ids for the post; when it is null no parent ids are sent.
     */
    EntityBugCreateDAO entity;
    /**
     * Non-null means edit mode: it sets the toolbar title, prefills the form and supplies the bug
     * id.
     */
    BugDAO mBug;
    EditText etTitle;
    EditText etDescription;
    Button btnSave;
    LinearLayout progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate and setContentView so the inflated views use the
        // configured theme; a value of 0 or less keeps the default theme.
        if (ProjectConstants.ThemeId > 0)
            getTheme().applyStyle(ProjectConstants.ThemeId, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_edit_bug);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            entity = (EntityBugCreateDAO) extras.getSerializable(EntityBugCreateDAO.BUNDLE_KEY);
            mBug = (BugDAO) extras.getSerializable(BugDAO.BUNDLE_KEY);
        }
        TextView tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        ImageButton ibToolbarBack = findViewById(R.id.ibToolbarBack);
        etTitle = findViewById(R.id.etTitle);
        etDescription = findViewById(R.id.etDescription);
        btnSave = findViewById(R.id.btnSave);
        progressbar = findViewById(R.id.progressbar);
        tvToolbarTitle.setText(getString(mBug != null ? R.string.edit_bug : R.string.add_bug));
        ibToolbarBack.setOnClickListener(view -> finish());
        if (mBug != null) {
            etTitle.setText(mBug.getTitle());
            etDescription.setText(mBug.getDescription());
        }
        btnSave.setOnClickListener(view -> SaveBug());
    }

    private void SaveBug() {
        String title = etTitle.getText().toString().trim();
        // The title is trimmed first, so one of only spaces is rejected like an empty one and
        // nothing is sent.
        if (title.length() == 0) {
            etTitle.setError(getString(R.string.error_field_required));
            return;
        }
        AddUpdateBugPOST post = new AddUpdateBugPOST();
        post.setTitle(title);
        // The description may be empty; it is trimmed but not required.
        post.setDescription(etDescription.getText().toString().trim());
        // Each parent id is copied only when that item is present. The entity may carry several
        // items at once, and every present one is sent.
        if (entity != null) {
            if (entity.getmProject() != null)
                post.setProjectId(entity.getmProject().getProjectId());
            if (entity.getmRequirement() != null)
                post.setRequirementId(entity.getmRequirement().getRequirementId());
            if (entity.getmDeliverable() != null)
                post.setDeliverableId(entity.getmDeliverable().getDeliverableId());
            if (entity.getmSprint() != null)
                post.setSprintId(entity.getmSprint().getSprintId());
            if (entity.getmRoadBlock() != null)
                post.setRoadBlockId(entity.getmRoadBlock().getRoadBlockId());
            if (entity.getmRisk() != null)
                post.setRiskId(entity.getmRisk().getRiskId());
        }
        ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(this).create(ProjectAPI.class);
        Call<BugDetailResponseDAO> call;
        if (mBug != null) {
            post.setBugId(mBug.getBugId());
            // When editing, the bug's own project id replaces the entity's, but only when it is
            // positive; 0 keeps whatever the entity gave.
            if (mBug.getProjectId() > 0)
                post.setProjectId(mBug.getProjectId());
            call = api.EditBug(post);
        } else {
            call = api.AddBug(post);
        }
        // Disabling save until a callback runs stops a second tap from sending a duplicate
        // request.
        progressbar.setVisibility(View.VISIBLE);
        btnSave.setEnabled(false);
        call.enqueue(new Callback<BugDetailResponseDAO>() {
            @Override
            public void onResponse(Call<BugDetailResponseDAO> call, Response<BugDetailResponseDAO> response) {
                progressbar.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                // Success needs a 2xx status, a body, and body code "001". Anything else,
                // including a 2xx with another code, shows the not-saved dialog.
                if (response.isSuccessful() && response.body() != null && "001".equals(response.body().getCode())) {
                    EventMessage message = new EventMessage();
                    message.setReloadBugs(true);
                    message.setReloadRoadBlock(true);
                    EventBus.getDefault().post(message);
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ProjectsShared.getInstance().DialogForAllInOne(getString(R.string.add_bug), getString(R.string.bug_not_saved), "Ok", "", false, "", AddEditBugActivity.this);
                }
            }

            @Override
            public void onFailure(Call<BugDetailResponseDAO> call, Throwable t) {
                progressbar.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                // A network or conversion failure shows the same dialog as a rejected save.
                ProjectsShared.getInstance().DialogForAllInOne(getString(R.string.add_bug), getString(R.string.bug_not_saved), "Ok", "", false, "", AddEditBugActivity.this);
            }
        });
    }
}
