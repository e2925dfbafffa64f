/*
 * Builds a responsibility matrix of a title, a description and four role lists, and either creates
 * it or saves changes to the one passed in. onCreate pairs each role's autocomplete input with its
 * tag list by index, fills the lists from the matrix's stored JSON when editing, and then fetches
 * the project's shared users in the background to feed the dropdowns. Picking a name turns it into
 * a tag through TagByName, so nothing can be added until that fetch has arrived. Save turns each
 * role into a JSON string and posts it to the add or edit endpoint. The outcome reaches the other
 * screens only through EventBus messages.
 */
package com.lormetra.exceedersprojectslib.projectactivities.phases;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.akexorcist.localizationactivity.ui.LocalizationActivity;
import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.phasesadapters.MatrixTagsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.PhaseEventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.attachments.AttachmentsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.AddItemToPhaseSectionPost;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.MatrixDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.MatrixTagsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesMatrixDetailResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesMatrixPOST;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.phases.PhasesSectionsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectAccessUserDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.users.ProjectsUserAccessResponseListDAO;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds a responsibility matrix to a phase section, or edits the one passed in (MatrixDetailsActivity's
 * edit menu): title, description and the people of its four roles, picked from the users the
 * project is shared with. An edit is handed back to the details screen as an "updated" matrix; a
 * new matrix is linked to the section. Either way the phase sections reload.
 */
public class AddMatrixActivity extends LocalizationActivity {
    /**
     * Used both as the Context for views and adapters and as the Activity passed to the shared
     * helpers.
     */
    Activity bContext;
    ProjectsDAO mProject;
    PhasesDAO mPhase;
    PhasesSectionsDAO mSection;
    /**
     * Null when creating; when present, the screen is in edit mode and Save calls the edit
     * endpoint instead of the add one.
     */
    MatrixDAO mMatrix;
    /**
     * Last successful shared-users response; it stays null until GetProjectAccessUsers returns,
     * and TagByName reads it to map a picked name back to a user id.
     */
    ProjectsUserAccessResponseListDAO datafilled;

    TextView tvToolbarTitle;
    LinearLayout progressbar;
    TextInputEditText Name, Description;
    TextInputLayout projectNameLabel;
    /**
     * Indexed 0 to 3 as responsible, accountable, consulted and informed, the same order the role
     * adapters, the saved strings and Save use.
     */
    final InstantAutoComplete[] inputs = new InstantAutoComplete[4];
    final MatrixTagsAdapter[] roles = new MatrixTagsAdapter[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The style is applied before super.onCreate and setContentView so the inflated layout
        // picks it up; a ThemeId of zero or below keeps the activity's own theme.
        if (ProjectConstants.ThemeId > 0)
            getTheme().applyStyle(ProjectConstants.ThemeId, true);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_edit_matrix);
        bContext = this;
        Bundle extras = getIntent().getExtras();
        // Without extras every field stays null, so mMatrix is null and the screen opens as a
        // create.
        if (extras != null) {
            mProject = (ProjectsDAO) extras.getSerializable(ProjectsDAO.BUNDLE_KEY);
            mPhase = (PhasesDAO) extras.getSerializable(PhasesDAO.BUNDLE_KEY);
            mSection = (PhasesSectionsDAO) extras.getSerializable(PhasesSectionsDAO.BUNDLE_KEY);
            mMatrix = (MatrixDAO) extras.getSerializable(MatrixDAO.BUNDLE_KEY);
        }
        tvToolbarTitle = findViewById(R.id.tvToolbarTitle);
        progressbar = findViewById(R.id.progressbar);
        Name = findViewById(R.id.Name);
        Description = findViewById(R.id.Description);
        projectNameLabel = findViewById(R.id.projectNameLabel);
        ImageButton ibToolbarBack = findViewById(R.id.ibToolbarBack);
        // For Arabic, the back arrow is turned to point the right-to-left way.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar"))
            ibToolbarBack.setRotation(180);
        ibToolbarBack.setOnClickListener(v -> finish());
        ((Button) findViewById(R.id.cancel_btn)).setOnClickListener(v -> finish());
        ((Button) findViewById(R.id.ok_btn)).setOnClickListener(v -> Save());

        // A tag's delete button removes it from whichever role shows it
        Handler mHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // The message does not say which role holds the tag, so all four adapters are
                // asked to drop it.
                if (msg.obj instanceof MatrixTagsDAO)
                    for (MatrixTagsAdapter role : roles)
                        role.DeleteItem((MatrixTagsDAO) msg.obj);
            }
        };
        int[] inputIds = {R.id.responsible_input, R.id.accountable_input, R.id.consulted_input, R.id.informed_input};
        int[] listIds = {R.id.responsible_list, R.id.accountable_list, R.id.consulted_list, R.id.informed_list};
        // Each pass builds one role's adapter and list and wires that role's input, so inputs[i]
        // always adds to roles[i].
        for (int i = 0; i < 4; i++) {
            roles[i] = new MatrixTagsAdapter(bContext, mProject, mHandler, "edit");
            RecyclerView list = findViewById(listIds[i]);
            list.setLayoutManager(new LinearLayoutManager(bContext));
            list.setAdapter(roles[i]);
            InstantAutoComplete input = findViewById(inputIds[i]);
            // The adapter and input are copied into per-pass locals so each listener adds to its
            // own role and not to whatever the array holds later.
            MatrixTagsAdapter role = roles[i];
            input.setOnItemClickListener((parent, view, position, id) -> {
                // The dropdown only shows display text, so the picked name is matched back to a
                // user; if the users have not loaded or no one matches, nothing is added, but the
                // input is cleared either way.
                MatrixTagsDAO tag = TagByName(parent.getItemAtPosition(position).toString());
                if (tag != null)
                    role.AddAll(java.util.Collections.singletonList(tag));
                input.setText("");
            });
            inputs[i] = input;
        }

        if (mMatrix != null) {
            tvToolbarTitle.setText(bContext.getString(R.string.edit_details));
            Name.setText(mMatrix.getTitle());
            Description.setText(mMatrix.getDescription());
            // The four stored JSON strings, taken in role order so saved[i] fills roles[i].
            String[] saved = {mMatrix.getResponsible(), mMatrix.getAccountable(), mMatrix.getConsulted(), mMatrix.getInformed()};
            for (int i = 0; i < 4; i++)
                roles[i].AddAll(ReadTags(saved[i]));
        } else {
            tvToolbarTitle.setText(bContext.getString(R.string.create));
        }
        // Runs last and asynchronously; until it answers, the inputs have no suggestions.
        GetProjectAccessUsers();
    }

    /**
     * Parses a stored role string, a JSON array of tags, into a list. Null input makes Gson return
     * null and malformed text throws, and both cases yield an empty list, so a role with nothing
     * stored opens empty.
     */
    private static List<MatrixTagsDAO> ReadTags(String json) {
        try {
            List<MatrixTagsDAO> tags = new Gson().fromJson(json, new TypeToken<List<MatrixTagsDAO>>() {}.getType());
            if (tags != null)
                return tags;
        } catch (Exception ignored) {
        }
        return new ArrayList<>();
    }

    /** The shared user whose "First Last" is the name picked, as a tag; null when none is. */
    private MatrixTagsDAO TagByName(String name) {
        // The first user whose first and last name, joined by one space, equal the picked text
        // wins; for first name "A" and last name "B" that is "A B". Users with the same full name
        // cannot be told apart.
        if (datafilled != null && datafilled.getResult() != null)
            for (ProjectAccessUserDAO user : datafilled.getResult())
                if ((user.getUserFirstName() + " " + user.getUserLastName()).equals(name)) {
                    MatrixTagsDAO tag = new MatrixTagsDAO();
                    tag.setId(user.getUserId());
                    tag.setName(name);
                    return tag;
                }
        return null;
    }

    /**
     * Asks for page 0 of 100 users the project module shares with this project; a failed call or a
     * thrown setup leaves the dropdowns empty and TagByName returning null.
     */
    public void GetProjectAccessUsers() {
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            AttachmentsPostDAO post = new AttachmentsPostDAO();
            post.setEntityId(mProject.getProjectId());
            post.setProjectId(mProject.getProjectId());
            post.setModule("project");
            post.setPageNo(0);
            post.setPageSize(100);
            post.setVisibilityMode(1);
            post.setSearch("");
            api.GetUsersSharedWithProject(post).enqueue(new Callback<ProjectsUserAccessResponseListDAO>() {
                @Override
                public void onResponse(Call<ProjectsUserAccessResponseListDAO> call, Response<ProjectsUserAccessResponseListDAO> response) {
                    if (response.isSuccessful() && response.body() != null && response.body().getResult() != null)
                        runOnUiThread(() -> {
                            datafilled = response.body();
                            List<String> names = new ArrayList<>();
                            for (ProjectAccessUserDAO user : datafilled.getResult())
                                names.add(user.getUserFirstName() + " " + user.getUserLastName());
                            for (InstantAutoComplete input : inputs)
                                input.setAdapter(new ArrayAdapter<>(bContext, R.layout.simple_text_custom_dropdown_selection, names));
                        });
                }

                @Override
                public void onFailure(Call<ProjectsUserAccessResponseListDAO> call, Throwable t) {
                }
            });
        } catch (Exception ignored) {
        }
    }

    /** Refused without a title; otherwise the matrix is added or, when one was passed in, edited. */
    public void Save() {
        // A blank or whitespace-only title is refused with an error on the field, but an accepted
        // title is sent as typed, untrimmed.
        if (Name.getText().toString().trim().length() == 0) {
            projectNameLabel.setErrorEnabled(true);
            projectNameLabel.setError(bContext.getString(R.string.plz_provide_title));
            return;
        }
        projectNameLabel.setErrorEnabled(false);
        Gson gson = new Gson();
        MatrixDAO saved = new MatrixDAO();
        saved.setTitle(Name.getText().toString());
        saved.setDescription(Description.getText().toString());
        // Each role becomes a JSON array string, the same form ReadTags reads back; an empty role
        // is stored as "[]".
        saved.setResponsible(gson.toJson(roles[0].GetAll()));
        saved.setAccountable(gson.toJson(roles[1].GetAll()));
        saved.setConsulted(gson.toJson(roles[2].GetAll()));
        saved.setInformed(gson.toJson(roles[3].GetAll()));

        PhasesMatrixPOST post = new PhasesMatrixPOST();
        post.setTitle(saved.getTitle());
        post.setDescription(saved.getDescription());
        post.setResponsible(saved.getResponsible());
        post.setAccountable(saved.getAccountable());
        post.setConsulted(saved.getConsulted());
        post.setInformed(saved.getInformed());
        // The phase id comes from the phase when one was passed and otherwise from the section.
        post.setProjectPhaseId(mPhase != null ? mPhase.getProjectPhaseId() : mSection.getProjectPhaseId());
        post.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
        post.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        post.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        // Only an edit carries the matrix id; it is kept on saved as well, so the matrix handed to
        // the details screen names the same record.
        if (mMatrix != null) {
            saved.setResMatId(mMatrix.getResMatId());
            post.setResMatId(Integer.parseInt(mMatrix.getResMatId()));
        }

        progressbar.setVisibility(View.VISIBLE);
        try {
            ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            // The same post goes to the edit endpoint when a matrix was passed and to the add
            // endpoint otherwise.
            Call<PhasesMatrixDetailResponseDAO> call = mMatrix != null ? api.EditResponsibilityMatrix(post) : api.AddResponsibilityMatrix(post);
            call.enqueue(new Callback<PhasesMatrixDetailResponseDAO>() {
                @Override
                public void onResponse(Call<PhasesMatrixDetailResponseDAO> call, Response<PhasesMatrixDetailResponseDAO> response) {
                    runOnUiThread(() -> {
                        progressbar.setVisibility(View.GONE);
                        // A rejected call shows the server error and leaves the screen open so the
                        // user can retry.
                        if (!response.isSuccessful()) {
                            if (response.errorBody() != null)
                                ProjectsShared.getInstance().ErrorHandling(response.errorBody(), bContext);
                        } else if (mMatrix != null) {
                            // An edit is passed back as the message's matrix marked "updated",
                            // together with a section reload, and the screen closes without a
                            // phase reload.
                            saved.setUserAction("updated");
                            PhaseEventMessage message = new PhaseEventMessage();
                            message.setReloadSections(true);
                            message.setDeleted_matrix(saved);
                            EventBus.getDefault().post(message);
                            finish();
                        } else if (response.body() != null && response.body().getResult() != null && mSection != null) {
                            LinkToSection(response.body().getResult());
                        } else {
                            Reload();
                        }
                    });
                }

                @Override
                public void onFailure(Call<PhasesMatrixDetailResponseDAO> call, Throwable t) {
                    runOnUiThread(() -> {
                        progressbar.setVisibility(View.GONE);
                        ProjectsShared.getInstance().messageBox(bContext.getString(R.string.some_thing), bContext);
                    });
                }
            });
        } catch (Exception ex) {
            // If building the call throws, nothing was sent, so only the spinner is hidden and the
            // screen stays open.
            progressbar.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the newly created matrix ids to the section, using the section title as the module.
     * Success and failure both end in Reload, so the screen always closes after an add.
     */
    private void LinkToSection(List<Integer> ids) {
        AddItemToPhaseSectionPost item = new AddItemToPhaseSectionPost();
        item.setProjectPhaseId(mSection.getProjectPhaseId());
        item.setPhaseSectionId(mSection.getPhaseSectionId());
        item.setPhaseSectionTitle(mSection.getPhaseSectionTitle());
        item.setModule(mSection.getPhaseSectionTitle());
        item.setAssociatedEntityId(ids);
        item.setCreatedOnDate(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
        item.setCreatedById(ProjectApplication.getInstance().getProjectUser().getUserId());
        item.setCreatedBy(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
        ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
        api.AddItemToProjectPhaseSectionItem(item).enqueue(new Callback<ResponseDAO>() {
            @Override
            public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                runOnUiThread(AddMatrixActivity.this::Reload);
            }

            @Override
            public void onFailure(Call<ResponseDAO> call, Throwable t) {
                runOnUiThread(AddMatrixActivity.this::Reload);
            }
        });
    }

    /**
     * Asks both the phase list and its sections to refresh, then closes the screen.
     */
    private void Reload() {
        PhaseEventMessage message = new PhaseEventMessage();
        message.setReloadPhases(true);
        message.setReloadSections(true);
        EventBus.getDefault().post(message);
        finish();
    }
}
