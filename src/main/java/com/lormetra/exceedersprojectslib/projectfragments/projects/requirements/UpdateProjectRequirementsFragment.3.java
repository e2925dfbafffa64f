package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.personas.UserPresenter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsStageAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.PersonaDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasFilterPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.personas.ProjectPersonasListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import com.otaliastudios.autocomplete.Autocomplete;
import com.otaliastudios.autocomplete.AutocompleteCallback;
import com.otaliastudios.autocomplete.CharPolicy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Screen for creating or editing a project requirement; also receives platform and stage
 * selections and tracks @-mentions of personas in the description.
 */
public class UpdateProjectRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    Activity bContext;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    ViewHolder holder;

    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;


    List<PersonaDAO> personas,all_personas;
    Call<ProjectPersonasListResultDAO> call_persona;

    private Autocomplete mentionsAutocomplete;

    public void GetAllPersonasList() {
        // holder must already be set, since the loader and every callback branch use it.
        StartLoader();
        try {

            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI service = retrofit.create(ProjectAPI.class);

            ProjectPersonasFilterPostDAO mPersonaPost = ProjectApplication.getInstance().GetProjectPersonasPost();

            mPersonaPost.setProjectId(mProject.getProjectId());

            call_persona = service.GetAllPersonas(mPersonaPost);
            call_persona.enqueue(new Callback<ProjectPersonasListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPersonasListResultDAO> call, Response<ProjectPersonasListResultDAO> response) {
                    // Hidden before the status check so the spinner also goes away on an
                    // unsuccessful response, which leaves the description untouched.
                    StopLoader();
                    if (response.isSuccessful()) {

                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }

                        if (response.body() != null && response.body().getResult() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            // Appends to the existing list, so it must be non-null before the
                            // call, and entries from any earlier load stay in it.
                            all_personas.addAll(response.body().getResult());

                            // Keep only the selected personas that still exist in the project
                            List<PersonaDAO> personaToExclude = new ArrayList<>();

                            // Nested scan: a selected persona is kept once for every entry in
                            // all_personas with the same id, so a repeated id yields repeated kept
                            // entries.
                            for (PersonaDAO fullPersona : all_personas) {
                                for (PersonaDAO excludePersona : personas) {
                                    if (fullPersona.getPersonaId() == excludePersona.getPersonaId()) {
                                        personaToExclude.add(excludePersona);
                                    }
                                }
                            }

                            // Replaces the selection with the filtered copy, so personas absent
                            // from the loaded project drop out.
                            personas.clear();
                            personas.addAll(personaToExclude);

                            holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));

                            final Drawable drawable = new ColorDrawable(Color.WHITE);
                            final float elevation = 6f;

                            final CharPolicy policy = new CharPolicy('@');
                            final UserPresenter presenter = new UserPresenter(bContext, all_personas);
                            AutocompleteCallback<PersonaDAO> callback = new AutocompleteCallback<PersonaDAO>() {
                                @Override
                                public boolean onPopupItemClicked(Editable editable, PersonaDAO item) {

                                    // Null means the cursor is not inside an '@' query; returning
                                    // false leaves the text unchanged.
                                    int[] range = CharPolicy.getQueryRange(editable);
                                    if (range == null) {
                                        return false;
                                    }
                                    int start = range[0];
                                    int end = range[1];

                                    CharSequence extracted = item.getTitle();
                                    // start is just after the '@', so the replacement keeps the
                                    // '@' and swaps only the typed query.
                                    editable.replace(start, end, extracted);

                                    // Colour the mention including the leading '@'
                                    editable.setSpan(new ForegroundColorSpan(bContext.getResources().getColor(R.color.lightishBlue_colorPrimaryDark)), start - 1,
                                          start + extracted.length(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    // Appended on every pick, with no check for an earlier pick of
                                    // the same persona.
                                    personas.add(item);

                                    return true;
                                }

                                @Override
                                public void onPopupVisibilityChanged(boolean shown) {
                                }
                            };

                            // The mention popup is attached only when the load returned at least
                            // one persona.
                            mentionsAutocomplete = Autocomplete.<PersonaDAO>on(holder.projectDesc)
                                    .with(elevation)
                                    .with(drawable)
                                    .with(policy)
                                    .with(presenter)
                                    .with(callback)
                                    .build();
                        } else {

                            // Empty result: clear the selection and use a fresh list so
                            // highlighting finds nothing to mark.
                            personas.clear();

                            all_personas = new ArrayList<>();
                        }

                        // Runs for both the filled and the empty result, so the description is
                        // always reset on a successful response.
                        holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));

                    }
                }

                @Override
                public void onFailure(Call<ProjectPersonasListResultDAO> call, Throwable t) {
                    StopLoader();
                    // Failure is treated like an empty result: no selection and no known personas.
                    personas.clear();
                    all_personas = new ArrayList<>();
                    holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));

                }
            });

        } catch (Exception e) {
            // Covers errors thrown while building or queueing the request.
            StopLoader();
            personas.clear();
            all_personas = new ArrayList<>();
            holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));
        }
    }

    public void SetTheme(int theme) {
        // Applies only while attached, so getActivity() is not null here; the chosen id is also
        // kept in ProjectConstants.ThemeId.
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(theme, true);

            ProjectConstants.ThemeId = theme;

        }
    }

    private void setTextViewDrawableColor() {
        Drawable[] drawables = holder.projectDeliverableType.getCompoundDrawablesRelative();

        // Slots are start, top, end and bottom; unset ones are null and skipped.
        for (Drawable drawable : drawables) {
            if (drawable != null)
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(holder.projectDeliverableType.getContext(), R.color.gray), PorterDuff.Mode.SRC_IN));
        }
    }

    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        // A null requirement means the screen is creating rather than updating.
        if (mRequirement != null) {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.update_requirement));
        } else {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.create_requirement));
        }

        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        // INVISIBLE keeps the button's space so the title stays where it would be.
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);

        // For Arabic the back arrow is turned 180 degrees to point the other way.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")) {
            holder.ibToolbarBack.setRotation(180f);
        }

        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole hosting activity, not only this fragment.
                getActivity().finish();
            }
        });
    }

    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }

    @Override
    public void mSelected(CreateNewProjectPlatformPostDAO mPlatNW) {
        // A null selection is ignored; any other one rebuilds the grid.
        if (mPlatNW != null) {
            GenerateGridLayout();
        }
    }

    @Override
    public void mSelected(CreateNewProjectStagesPostDAO mStageNW) {
        if (mStageNW != null) {
            GenerateGridLayout();
        }
    }


}
