/*
 * Saves one acceptance criterion through ProjectAPI. onCreate reads the input and, if present, the
 * criterion to edit. onCreateView binds the form, pre-fills it in edit mode and wires the buttons.
 * Save validates the text and picks the edit or add request. Its callback either announces the
 * change on EventBus and closes the host activity, or shows a toast.
 */
package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.EventMessage;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance.AcceptancePostInputDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance.AddCriteraPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.acceptance.AllAcceptancesDAO;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adds an acceptance criterion to the entity the AcceptancePostInputDAO names, or edits the
 * AllAcceptancesDAO it is given. The text is required. Once stored, the criteria lists reload and
 * the screen closes.
 */
public class CreateAcceptanceCriteriaFragment extends Fragment {

    Activity bContext;
    AcceptancePostInputDAO entity;
    /**
     * Non-null means edit mode: Save sends this object back with the new text instead of creating
     * a new criterion.
     */
    AllAcceptancesDAO mCriteria;
    EditText etDescription;
    Button btnSave;
    LinearLayout progressbar;

    public CreateAcceptanceCriteriaFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            entity = (AcceptancePostInputDAO) getArguments().getSerializable(AcceptancePostInputDAO.BUNDLE_KEY);
            mCriteria = (AllAcceptancesDAO) getArguments().getSerializable(AllAcceptancesDAO.BUNDLE_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        bContext = getActivity();
        View v = inflater.inflate(R.layout.fragment_create_acceptance_criteria, container, false);
        TextView tvToolbarTitle = v.findViewById(R.id.tvToolbarTitle);
        ImageButton ibToolbarBack = v.findViewById(R.id.ibToolbarBack);
        etDescription = v.findViewById(R.id.etDescription);
        btnSave = v.findViewById(R.id.btnSave);
        progressbar = v.findViewById(R.id.progressbar);
        tvToolbarTitle.setText(getString(R.string.acceptance_criteria));
        // Back finishes the host activity at once, and nothing typed is saved.
        ibToolbarBack.setOnClickListener(view -> bContext.finish());
        if (mCriteria != null)
            etDescription.setText(mCriteria.getDescription());
        btnSave.setOnClickListener(view -> Save());
        return v;
    }

    private void Save() {
        // The text is trimmed before the check, so input of only spaces counts as empty and is
        // rejected with a field error.
        String description = etDescription.getText().toString().trim();
        if (description.length() == 0) {
            etDescription.setError(getString(R.string.error_field_required));
            return;
        }
        ProjectAPI api = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
        Call<ResponseDAO> call;
        if (mCriteria != null) {
            // The new text is written into mCriteria before the request, so the object stays
            // changed locally even if the save fails.
            mCriteria.setDescription(description);
            call = api.EditAcceptanceCriteria(mCriteria);
        } else {
            // Create mode needs the AcceptancePostInputDAO argument, whose entity id and module
            // tie the new criterion to its parent.
            AddCriteraPostDAO post = new AddCriteraPostDAO();
            post.setEntityId(entity.getEntityId());
            post.setModule(entity.getModule());
            post.setDescription(description);
            call = api.AddAcceptanceCriteria(post);
        }
        progressbar.setVisibility(View.VISIBLE);
        // The button stays disabled while the request runs, so a second tap cannot send a
        // duplicate; both callbacks enable it again.
        btnSave.setEnabled(false);
        call.enqueue(new Callback<ResponseDAO>() {
            @Override
            public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                progressbar.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                // Only a 2xx status counts as saved; the body is not inspected.
                if (response.isSuccessful()) {
                    EventMessage message = new EventMessage();
                    message.setReloadAcceptance(true);
                    // Posted before the activity finishes, with only the reload-acceptance flag
                    // set on the message.
                    EventBus.getDefault().post(message);
                    // RESULT_OK tells the activity that started this screen that the save went
                    // through.
                    bContext.setResult(Activity.RESULT_OK);
                    bContext.finish();
                } else {
                    Toast.makeText(bContext, "Acceptance criterion could not be saved", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseDAO> call, Throwable t) {
                // A network or conversion failure keeps the form open with its text, so the user
                // can try again.
                progressbar.setVisibility(View.GONE);
                btnSave.setEnabled(true);
                Toast.makeText(bContext, "Acceptance criterion could not be saved", Toast.LENGTH_LONG).show();
            }
        });
    }
}
