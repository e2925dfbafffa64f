/*
 * onCreate reads the optional project and persona, reuses the bug form layout and its view ids,
 * fills the form when editing and wires save to SavePersona. SavePersona validates the title and
 * sends editPersona when a persona was given, else addPersona. Progress is shown and save is
 * disabled during the call. A failed save leaves the form open and shows a message box.
 */
package com.lormetra.exceedersprojectslib.projectactivities.personas;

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
import com.lormetra.exceedersprojectslib.projectutility.projectdata.bugs.BugDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.AddUpdatePersonaPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a persona to the project, or edits the PersonaDAO it is given. The title is required. A
 * stored persona closes the screen with RESULT_OK and asks the personas list to reload.
 */
public class AddEditPersonasActivity extends LocalizationActivity {

    /**
     * Supplies the project id for both add and edit; when it is absent no project id is sent.
     */
    ProjectsDAO mProject;
    /**
     * Non-null selects edit mode, the toolbar title, the prefilled fields and the persona id.
     */
    PersonaDAO mPersona;
    EditText etTitle;
    EditText etDescription;
    Button btnSave;
    LinearLayout progressbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate and the layout inflation so the views pick up the theme; a
        // value of 0 or less leaves the default.
        if (ProjectConstants.ThemeId > 0)
            getTheme().applyStyle(ProjectConstants.ThemeId, true);
        super.onCreate(savedInstanceState);
        // The bug form layout is shared, so etTitle, etDescription, btnSave and progressbar must
        // stay in it under these ids.
        setContentView(R.layout.activity_add_edit_bug);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mProject = (ProjectsDAO) extras.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPersona = (PersonaDAO) extras.getSerializable(PersonaDAO.BUNDLE_KEY);
        }
        TextView tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        ImageButton ibToolbarBack = findViewById(R.id.ibToolbarBack);
        etTitle = findViewById(R.id.etTitle);
        etDescription = findViewById(R.id.etDescription);
        btnSave = findViewById(R.id.btnSave);
        progressbar = findViewById(R.id.progressbar);
        tvToolbarTitle.setText(getString(mPersona != null ? R.string.edit_persona_title : R.string.add_persona_title));
        ibToolbarBack.setOnClickListener(view -> finish());
        if (mPersona != null) {
            etTitle.setText(mPersona.getTitle());
            etDescription.setText(mPersona.getDescription());
        }
        btnSave.setOnClickListener(view -> SavePersona());
    }

    private void SavePersona() {
        String title = etTitle.getText().toString().trim();
        // A title of only spaces trims to empty and is rejected before any request.
        if (title.length() == 0) {
            etTitle.setError(getString(R.string.error_field_required));
            return;
        }
        AddUpdatePersonaPOST post = new AddUpdatePersonaPOST();
        post.setTitle(title);
        post.setDescription(etDescription.getText().toString().trim());
        if (mProject != null)
            post.setProjectId(mProject.getProjectId());
        ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(this).create(ProjectAPI.class);
        Call<BugDetailResponseDAO> call;
        if (mPersona != null) {
            // Only the persona id comes from mPersona; the project id still comes from mProject.
            post.setPersonaId(mPersona.getPersonaId());
            call = api.editPersona(post);
        } else {
            call = api.addPersona(post);
        }
        progressbar.setVisibility(View.VISIBLE);
        btnSave.setEnabled(false);
        // The persona endpoints answer with BugDetailResponseDAO, but its body is not read here.
        call.enqueue(new Callback<BugDetailResponseDAO>() {
            @Override
            public void onResponse(Call<BugDetailResponseDAO> call, Response<BugDetailResponseDAO> response) {
                progressbar.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                // Any 2xx status counts as saved, with no body or code check, unlike the bug
                // screen's "001" check.
                if (response.isSuccessful()) {
                    EventMessage message = new EventMessage();
                    message.setReloadPersonaList(true);
                    EventBus.getDefault().post(message);
                    setResult(Activity.RESULT_OK);
                    finish();
                } else {
                    ProjectsShared.getInstance().messageBox(getString(R.string.some_thing), AddEditPersonasActivity.this);
                }
            }

            @Override
            public void onFailure(Call<BugDetailResponseDAO> call, Throwable t) {
                progressbar.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                // A network or conversion failure shows the same generic message as a rejected
                // save.
                ProjectsShared.getInstance().messageBox(getString(R.string.some_thing), AddEditPersonasActivity.this);
            }
        });
    }
}
