package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.testing;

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
import retrofit2.Response;
import retrofit2.Retrofit;

public class UpdateProjectTestRequirementsFragment extends Fragment implements
        ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    Activity bContext;
    ViewHolder holder;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    List<PersonaDAO> all_personas;
    Call<ProjectPersonasListResultDAO> call_persona;
    List<PersonaDAO> personas;

    private Autocomplete mentionsAutocomplete;

    /**
     * Loads the project's personas, prunes personas to those still present, highlights mentions in
     * the description and attaches '@' autocomplete. Needs holder, mProject, mRequirement,
     * personas and all_personas set beforehand.
     */
    public void GetAllPersonasList() {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI apiService = retrofit.create(ProjectAPI.class);
            ProjectPersonasFilterPostDAO projectPersonasPostDAO = ProjectApplication.getInstance().GetProjectPersonasPost();
            projectPersonasPostDAO.setProjectId(mProject.getProjectId());
            call_persona = apiService.GetAllPersonas(projectPersonasPostDAO);
            call_persona.enqueue(new retrofit2.Callback<ProjectPersonasListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPersonasListResultDAO> call, Response<ProjectPersonasListResultDAO> response) {
                    // The loader is hidden for every response, successful or not.
                    StopLoader();
                    // A non-successful HTTP response leaves the description text and both lists
                    // untouched.
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        if (response.body() != null && response.body().getResult() != null &&
                                response.body().getResult() != null && response.body().getResult().size() > 0) {
                            // The full list is appended to, not replaced, so all_personas must be
                            // non-null before this call and any earlier entries stay.
                            all_personas.addAll(response.body().getResult());
                            // keep only the already added personas that are still in the full list
                            List<PersonaDAO> tempAddedPersonas = new ArrayList<>();
                            for (PersonaDAO persona : all_personas) {
                                for (PersonaDAO addedPersona : personas) {
                                    // IDs are compared with ==. A persona that appears n times in
                                    // all_personas yields n entries, and the result follows
                                    // all_personas order.
                                    if (persona.getPersonaId() == addedPersona.getPersonaId()) {
                                        tempAddedPersonas.add(addedPersona);
                                    }
                                }
                            }
                            personas.clear();
                            personas.addAll(tempAddedPersonas);
                            holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));
                            Drawable rectangleDrawable = new ColorDrawable(Color.WHITE);
                            CharPolicy charPolicy = new CharPolicy('@');
                            UserPresenter customMentionPresenter = new UserPresenter(bContext, all_personas);
                            AutocompleteCallback<PersonaDAO> autocompleteCallback = new AutocompleteCallback<PersonaDAO>() {
                                @Override
                                public boolean onPopupItemClicked(Editable editable, PersonaDAO item) {
                                    int[] range = CharPolicy.getQueryRange(editable);
                                    // A null range means no '@' query at the cursor; returning
                                    // false leaves the text unchanged.
                                    if (range == null) return false;
                                    int start = range[0];
                                    int end = range[1];
                                    String mentionName = item.getTitle();
                                    editable.replace(start, end, mentionName);
                                    // colour the mention including its leading '@'
                                    editable.setSpan(new ForegroundColorSpan(bContext.getResources().getColor(R.color.lightishBlue_colorPrimaryDark)), start - 1, start + mentionName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // Nothing prevents a duplicate: picking the same persona twice
                                    // adds it twice.
                                    personas.add(item);
                                    return true;
                                }

                                @Override
                                public void onPopupVisibilityChanged(boolean shown) {
                                }
                            };
                            // Popup with elevation 6, a white background, '@' as trigger, persona
                            // rows from all_personas.
                            mentionsAutocomplete = Autocomplete.<PersonaDAO>on(holder.projectDesc)
                                    .with(6)
                                    .with(rectangleDrawable)
                                    .with(charPolicy)
                                    .with(customMentionPresenter)
                                    .with(autocompleteCallback)
                                    .build();
                        } else {
                            // With an empty or missing result nothing can be highlighted, so both
                            // lists are reset before the description is redrawn.
                            personas.clear();
                            all_personas = new ArrayList<>();
                        }
                        holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));

                    }
                }

                // A failed call falls back to the plain description with no mentions.
                @Override
                public void onFailure(Call<ProjectPersonasListResultDAO> call, Throwable t) {
                    StopLoader();
                    personas.clear();
                    all_personas = new ArrayList<>();
                    holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));

                }
            });
        } catch (Exception ex) {
            StopLoader();
            personas.clear();
            all_personas = new ArrayList<>();
            holder.projectDesc.setText(ProjectsShared.getInstance().highlightDescription(bContext, all_personas, personas, mRequirement.getDescription()));

        }
    }

    /**
     * Applies the style only while attached, and records it in ProjectConstants.ThemeId as well.
     */
    public void SetTheme(int ThemeId) {
        if (bContext != null && isAdded()) {
            getActivity().getTheme().applyStyle(ThemeId, true);
            ProjectConstants.ThemeId = ThemeId;
        }
    }

    /**
     * Tints every relative compound drawable (start, top, end, bottom) gray. SRC_IN keeps each
     * icon's shape; empty slots are null and skipped.
     */
    private void setTextViewDrawableColor() {
        Drawable[] drawables = holder.projectDeliverableType.getCompoundDrawablesRelative();

        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(holder.projectDeliverableType.getContext(), R.color.gray), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    private void SetUpToolbar() {
        holder.toolbar.setVisibility(View.VISIBLE);
        // A null mRequirement selects the "create" title, otherwise "update".
        if (mRequirement != null) {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.update_requirement));
        } else {
            holder.tvToolbarTitle.setText(bContext.getString(R.string.create_requirement));
        }
        holder.ibToolbarBack.setVisibility(View.VISIBLE);
        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        // INVISIBLE rather than GONE keeps the button's space in the toolbar layout.
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);
        // For Arabic the back arrow is turned to point the other way.
        if (ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar"))
            holder.ibToolbarBack.setRotation(180);
        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back closes the whole hosting activity.
                getActivity().finish();
            }
        });
    }

    @Override
    public void mSelected(CreateNewProjectPlatformPostDAO item) {
        // A null selection does not rebuild the grid.
        if (item != null) {
            GenerateGridLayout();
        }
    }

    @Override
    public void mSelected(CreateNewProjectStagesPostDAO item) {
        if (item != null) {
            GenerateGridLayout();
        }
    }

    public void StartLoader() {
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    public void StopLoader() {
        holder.progressbar.setVisibility(View.GONE);
    }
}
