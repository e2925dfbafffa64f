package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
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

public class UpdateProjectSubRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner,
        ProjectsStageAdapter.mSelectListner, TextWatcher
{
    Activity bContext;
    ViewHolder holder;

    ProjectsRequirementsDAO mRequirement;
    ProjectsDAO mProject;

    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;

    private Autocomplete mentionsAutocomplete; //mention People in Description
    ///////// REQUEST PROJECT PERSONA ///////////////
    List<PersonaDAO> all_personas;
    Call<ProjectPersonasListResultDAO> call_persona;
    List<PersonaDAO> personas;
    public void GetAllPersonasList(){
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            // prepare call
            ProjectAPI projectAPI = retrofit.create(ProjectAPI.class);
            ProjectPersonasFilterPostDAO post = ProjectApplication.getInstance().GetProjectPersonasPost();
            // The persona request is limited to the current project, so mProject must be set
            // before this runs.
            post.setProjectId(mProject.getProjectId());
            call_persona = projectAPI.GetAllPersonas(post);
            //asynchronous call
            call_persona.enqueue(new retrofit2.Callback<ProjectPersonasListResultDAO>() {
                @Override
                public void onResponse(Call<ProjectPersonasListResultDAO> call, Response<ProjectPersonasListResultDAO> response) {
                    StopLoader();
                    // A non-successful HTTP response leaves all_personas unchanged and attaches no
                    // autocomplete. The loader has already been stopped above.
                    if(response.isSuccessful()){
                        if(response!=null && response.body()!=null){
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        }
                        if(response.body()!=null && response.body().getResult()!=null
                                && response.body().getResult()!=null
                                && response.body().getResult().size()>0){

                            // Results are appended to all_personas, so it must already exist. The
                            // empty, failure and exception paths replace it with a new empty list
                            // instead.
                            all_personas.addAll(response.body().getResult());
                            /////// SHOW MENTION IF APPLICABLE ////////
                            ColorDrawable background = new ColorDrawable(Color.WHITE);
                            float elevation = 6f;

                            // Typing '@' in the description opens the persona suggestions.
                            CharPolicy policy = new CharPolicy('@');
                            UserPresenter presenter = new UserPresenter(bContext, all_personas);
                            AutocompleteCallback<PersonaDAO> callback = new AutocompleteCallback<PersonaDAO>() {
                                @Override
                                public boolean onPopupItemClicked(Editable editable, PersonaDAO item) {
                                    int[] range = CharPolicy.getQueryRange(editable);
                                    // A null range means there is no active query, so return false
                                    // and leave the text unchanged.
                                    if (range == null) return false;
                                    int start = range[0];
                                    int end = range[1];


                                    String text = item.getTitle();
                                    editable.replace(start, end, text);
                                    // The span starts one character before the replaced range, so
                                    // the character just before the query is coloured too, and
                                    // ends after the inserted title.
                                    editable.setSpan(new ForegroundColorSpan(bContext.getResources().getColor(R.color.lightishBlue_colorPrimaryDark)),
                                            start-1,start+text.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                                    //ADD Tag
                                    personas.add(item);
                                    return true;
                                }

                                @Override
                                public void onPopupVisibilityChanged(boolean shown) {

                                }
                            };

                            // The mention popup is attached only when at least one persona came
                            // back. Otherwise the description field has no autocomplete.
                            mentionsAutocomplete = Autocomplete.on(holder.projectDesc)
                                    .with(elevation)
                                    .with(background)
                                    .with(policy)
                                    .with(presenter)
                                    .with(callback)
                                    .build();
                        }
                        else{
                            all_personas = new ArrayList<PersonaDAO>();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ProjectPersonasListResultDAO> call, Throwable t) {
                    StopLoader();
                    all_personas = new ArrayList<PersonaDAO>();
                }
            });
        }
        catch (Exception e){
            // Building the request can throw before enqueue, so the loader is stopped here as
            // well, otherwise it would keep spinning.
            StopLoader();
            all_personas = new ArrayList<PersonaDAO>();
        }
    }

    /**
     * Setup Color of Materialize Editext Style
     */
    private void setTextViewDrawableColor() {
        // Colour the Drawable
        for (Drawable drawable : holder.projectDeliverableType.getCompoundDrawablesRelative()) {
            // getCompoundDrawablesRelative() returns null for sides with no drawable, so those are
            // skipped. SRC_IN recolours only the drawable's opaque pixels.
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(
                        ContextCompat.getColor(holder.projectDeliverableType.getContext(),R.color.gray),
                        PorterDuff.Mode.SRC_IN));
            }
        }
    }

    public void SetTheme(int themeId){
        // getActivity() is only used while the fragment is attached. applyStyle with true
        // overrides attributes the theme already defines.
        if(bContext!=null && isAdded()){
            getActivity().getTheme().applyStyle(themeId, true);
            // The theme id is stored in a shared static, so it affects every reader of
            // ProjectConstants.ThemeId, not just this fragment.
            ProjectConstants.ThemeId = themeId;
        }
    }

    private void SetUpToolbar(){
        holder.toolbar.setVisibility(View.VISIBLE);

        // A null mRequirement means a new requirement is being created.
        if(mRequirement!=null){
            holder.tvToolbarTitle.setText(bContext.getString(R.string.update_requirement));
        }
        else{
            holder.tvToolbarTitle.setText(bContext.getString(R.string.create_requirement));
        }

        holder.ibToolbarBack.setVisibility(View.VISIBLE);

        holder.ibToolbarBack.setImageDrawable(bContext.getDrawable(R.drawable.ic_arrow_back_white));
        // INVISIBLE keeps the button's space in the toolbar, unlike GONE.
        holder.ibToolbarRight.setVisibility(View.INVISIBLE);


        // For Arabic the back arrow is rotated 180 degrees so it points the other way.
        if(ProjectApplication.getInstance().getProjectUser().getLangugeCode().equals("ar")){
            holder.ibToolbarBack.setRotation(180);
        }

        holder.ibToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back finishes the whole activity rather than popping only this fragment.
                getActivity().finish();
            }
        });

    }
    /**
     * Turn ON Loader
     */
    public void StartLoader(){
        holder.progressbar.setVisibility(View.VISIBLE);
    }

    /**
     * Turn OFF Loader
     */
    public void StopLoader(){
        holder.progressbar.setVisibility(View.GONE);
    }
    /**
     * A null selection is ignored. Any non-null platform selection rebuilds the grid.
     */
    @Override
    public void mSelected(CreateNewProjectPlatformPostDAO data) {
        if(data!=null){
            GenerateGridLayout();
        }
    }

    /**
     * A null selection is ignored. Any non-null stage selection rebuilds the grid.
     */
    @Override
    public void mSelected(CreateNewProjectStagesPostDAO data) {
        if(data!=null){
            GenerateGridLayout();
        }
    }
}
