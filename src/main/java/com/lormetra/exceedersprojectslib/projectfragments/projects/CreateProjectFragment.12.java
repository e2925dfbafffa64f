package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import androidx.fragment.app.Fragment;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectAssLabelsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseAllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.createpreloads.LoadResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssCategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsAssLabelsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseAutoCodeResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ResponseProjectsAssLabelsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Form for creating or editing a project or template. Network calls are asynchronous and chained
 * through their callbacks, so the steps of a save run strictly one after another.
 */
public class CreateProjectFragment extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels, ItemTouchHelperInterface {

    Activity bContext;

    /**
     * While null, the stage and platform checks return null and categories are never removed
     * before association.
     */
    ProjectsDAO mProject = null;

    List<ProjectsAssCategoriesDAO> alrady_associated_types = null;

    private ProjectsCreateLabelsAdapter mSystemAdapter = null;

    private ProjectsCreateLabelsAdapter mAssociatedAdapter = null;

    Call<ProjectListResultDAO> call =null;
    SelectionDAO selection_types = null;
    List<CategoriesDAO> categories = null;

    // Returns the stored stage name if the stage with the same id was renamed or re-sorted, otherwise null
    private String IsStageNameChagned(LoadResultDAO mStage) {
        // Stages are matched by id only. A stage with no stored counterpart, or any stage when
        // mProject has none, returns null just like an unchanged one.
        if (mProject != null && mProject.getProjectStages() != null && mProject.getProjectStages().size() > 0) {
            for (CreateNewProjectStagesPostDAO mExisting : mProject.getProjectStages()) {
                if (mStage.getId() == mExisting.getProjectStageId()) {
                    // Example: stored "Design" at sort index 2 and incoming "Design" at index 3
                    // returns "Design", the stored name and not the new one.
                    if (mStage.getName().equals(mExisting.getStageName()) && mStage.getSortIndex() == mExisting.getSortIndex())
                        return null;
                    return mExisting.getStageName();
                }
            }
        }
        return null;
    }

    // Returns the stored platform name if the platform with the same id was renamed or re-sorted, otherwise null
    private String IsPlateformNameChagned(LoadResultDAO mPlatform) {
        // Platforms follow the same rule as stages: matched by id, compared on name and sort
        // index, and null when there is no counterpart.
        if (mProject != null && mProject.getProjectPlatforms() != null && mProject.getProjectPlatforms().size() > 0) {
            for (CreateNewProjectPlatformPostDAO mExisting : mProject.getProjectPlatforms()) {
                if (mPlatform.getId() == mExisting.getProjectPlatformId()) {
                    if (mPlatform.getName().equals(mExisting.getPlatformName()) && mPlatform.getSortIndex() == mExisting.getSortIndex())
                        return null;
                    return mExisting.getPlatformName();
                }
            }
        }
        return null;
    }

    /**
     * Saves the category choice and starts the save chain: categories, then tags through
     * AssociativeTags, then tag removal through DeAssociativeTags. Old associations are removed
     * first only when mProject is set and already has types. Otherwise the current selection, or
     * an empty list when nothing is selected, is posted directly.
     */
    private void AssociateCategories(int mProjectid) {
        if (mProject != null && alrady_associated_types != null && alrady_associated_types.size() > 0){
            //already added and so Deassociative then need to Associative
            List<ProjectsAssCategoriesDAO> toDestroy = new ArrayList<ProjectsAssCategoriesDAO>();
            for (ProjectsAssCategoriesDAO i: alrady_associated_types){
                // Only the association id is copied, so the removal request identifies rows by
                // that id alone.
                ProjectsAssCategoriesDAO m = new ProjectsAssCategoriesDAO();
                m.setTypeAssociationId(i.getTypeAssociationId());
                toDestroy.add(m);
            }
            // With earlier types but no current selection, the category step is skipped and the
            // earlier associations stay. The chain goes straight on to tags.
            if (selection_types != null)
                DeAssociativeCategoriesAPI(toDestroy,mProjectid);
            else
                AssociativeTags();
        }else {
            List<ProjectsAssCategoriesDAO> AssociateTypes = new ArrayList<ProjectsAssCategoriesDAO>();
            if (selection_types != null) {
                ProjectsAssCategoriesDAO mSelected = new ProjectsAssCategoriesDAO();
                mSelected.setTypeId(selection_types.getId());
                mSelected.setEntityId(mProjectid);
                mSelected.setModule("project");
                AssociateTypes.add(mSelected);
            }
            AssociativeCategoriesAPI(AssociateTypes);
        }
    }



    //API
    public void AssociativeCategoriesAPI(List<ProjectsAssCategoriesDAO> AssociateTypes) {
        // Posts the category associations. The loader is shown for the request and hidden on every
        // outcome.
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class)
                    .AssociateTypeToEntity(AssociateTypes)
                    .enqueue(new Callback<ResponseDAO>() {
                        @Override
                        public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                            StopLoader();
                            // A non-successful HTTP status ends the chain here, so tags are not
                            // saved. A network failure still moves on to tags.
                            if (response.isSuccessful()) {
                                if (response != null && response.body() != null)
                                    ProjectsShared.getInstance().ShowPrettyJson(response.body());
                                AssociativeTags();
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseDAO> call, Throwable t) {
                            StopLoader();
                            AssociativeTags();
                        }
                    });
        } catch (Exception e) {
            // A failure while building or queueing the request closes the host activity instead of
            // continuing the chain.
            StopLoader();
            getActivity().finish();
        }
    }


    ViewHolder holder = null;
    boolean isTemplate=false;
    boolean isCreatingProjectFromTemplate = false;


    /**
     * Returns the type id of the first category whose text matches exactly. Returns 0 when nothing
     * matches or no categories are loaded.
     */
    private int GetTypeIdByname(String text) {
        int returnValue=0;
        if(categories!=null&&categories.size()>0){
            for(CategoriesDAO mCat:categories){
                if(mCat.getTypeText().equals(text)){
                    returnValue=mCat.getTypeId();
                    break;
                }
            }
        }
        return returnValue;
    }


    /**
     * Used as the entity id for every tag association. It stays 0 until it is assigned.
     */
    int EntityId =0;

    //API Code

    public void GetAutoGenId(){
        StartLoader();
        try {
            ProjectAPI  projectAPI = null;
            projectAPI = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseAutoCodeResultDAO> generateAutoIdAPI=null;
            // A template code is requested only while editing a template. A project being created
            // from a template gets an ordinary project code.
            if(isTemplate && !isCreatingProjectFromTemplate)
                generateAutoIdAPI = projectAPI.GetProjectTemplateCode();
            else
                generateAutoIdAPI = projectAPI.GetProjectCode();
            generateAutoIdAPI.enqueue(new Callback<ResponseAutoCodeResultDAO>() {
                @Override
                public void onResponse(Call<ResponseAutoCodeResultDAO> call, Response<ResponseAutoCodeResultDAO> response) {
                    StopLoader();
                    // A null or empty code leaves both fields as they were, and a failed request
                    // changes nothing but the loader.
                    if (response.isSuccessful() && response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().length() > 0) {
                        // The same code is written to both fields.
                        holder.projectCode.setText(response.body().getResult());
                        holder.pid.setText(response.body().getResult());
                    }
                }

                @Override
                public void onFailure(Call<ResponseAutoCodeResultDAO> call, Throwable t) {
                    StopLoader();
                }
            });
        }catch (Exception e){
            StopLoader();
            getActivity().finish();
        }
    }


    /**
     * Removes the earlier category associations, using their association ids only. When that
     * succeeds, it associates the selected type with mProjectid.
     */
    public void DeAssociativeCategoriesAPI(List<ProjectsAssCategoriesDAO> toDestroy,int mProjectid) {
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class)
                    .DeAssociateTypeToEntity(toDestroy)
                    .enqueue(new Callback<ResponseDAO>() {
                        @Override
                        public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                            StopLoader();
                            if (response.isSuccessful()) {
                                if (response != null && response.body() != null)
                                    ProjectsShared.getInstance().ShowPrettyJson(response.body());
                                //After de-association, associate the selected type with the project
                                List<ProjectsAssCategoriesDAO> AssociateTypes = new ArrayList<ProjectsAssCategoriesDAO>();
                                // selection_types is read again when the response arrives, not
                                // when the request was sent. If it is null by then, nothing is
                                // associated and the chain ends here without saving tags.
                                if (selection_types != null) {
                                    ProjectsAssCategoriesDAO mSelected = new ProjectsAssCategoriesDAO();
                                    mSelected.setTypeId(selection_types.getId());
                                    mSelected.setEntityId(mProjectid);
                                    mSelected.setModule("project");
                                    AssociateTypes.add(mSelected);
                                    AssociativeCategoriesAPI(AssociateTypes);
                                }
                            }
                        }
                        @Override
                        public void onFailure(Call<ResponseDAO> call, Throwable t) {
                            // On a network failure the new category is not associated, but tag
                            // saving still runs.
                            StopLoader();
                            AssociativeTags();
                        }
                    });
        } catch (Exception e) {
            StopLoader();
            getActivity().finish();
        }
    }



    /**
     * Loads every "project" label into the suggestion list and the search drop-down. No loader is
     * started here, but one is stopped on response. Failures leave the current lists untouched.
     */
    public void GetAllSystemLabels(boolean isRefreshAssociateLabels) {
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class)
                    .GetAllTags("project")
                    .enqueue(new Callback<ResponseAllLabelsDAO>() {
                        @Override
                        public void onResponse(Call<ResponseAllLabelsDAO> call, Response<ResponseAllLabelsDAO> response) {
                            StopLoader();
                            if (response.isSuccessful()) {
                                if (response != null && response.body() != null)
                                    ProjectsShared.getInstance().ShowPrettyJson(response.body());
                                system_labeles = response.body().getResult();
                                if (system_labeles != null && system_labeles.size() > 0) {
                                    if (system_labeles.size() > 0) {
                                        if (null != mSystemAdapter)
                                            mSystemAdapter = null;
                                        // A new adapter replaces the previous suggestion list on
                                        // every load, so a reload does not append duplicates to
                                        // the old adapter.
                                        mSystemAdapter = new ProjectsCreateLabelsAdapter(bContext, CreateProjectFragment.this, true);
                                        holder.suggested_labels.setAdapter(mSystemAdapter);
                                        mSystemAdapter.AddAll(system_labeles);
                                        //Label Adapter
                                        List<String> tags_unique = new ArrayList<String>();
                                        for(AllLabelsDAO tag : system_labeles){
                                            if(tag.getTagText()!=null && tag.getTagText().length()>0)
                                                tags_unique.add(tag.getTagText());
                                        }
                                        // With no usable texts, the previous drop-down adapter
                                        // stays in place.
                                        if(tags_unique.size()>0){
                                            ArrayAdapter<String>    TagsAdapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection,tags_unique);
                                            //Setting the adapter data into the AutoCompleteTextView
                                            holder.etSearchLabel.setAdapter(TagsAdapter);
                                        }

                                    }
                                    // Linked labels are only fetched after the system adapter is
                                    // filled, because GetAllLabelsLinkedWithProject matches
                                    // against that adapter's items. Projects with an id of 0 or
                                    // less are skipped, as are empty system lists.
                                    if (isRefreshAssociateLabels) {
                                        if (mProject != null && mProject.getProjectId() > 0) {
                                            ProjectsAssLabelsPostDAO mSearch = new ProjectsAssLabelsPostDAO();
                                            mSearch.setEntityId(mProject.getProjectId());
                                            mSearch.setModule("project");
                                            GetAllLabelsLinkedWithProject(mSearch);
                                        }
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseAllLabelsDAO> call, Throwable t) {
                        }
                    });
        } catch (Exception e) {

        }
    }


    List<AllLabelsDAO> system_labeles = null;

    List<AllLabelsDAO> deassicated_tags = new ArrayList();

    /**
     * Fetches the labels already linked to the project. An empty response leaves the heading and
     * both lists unchanged.
     */
    public void GetAllLabelsLinkedWithProject(ProjectsAssLabelsPostDAO mSearch) {
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class)
                    .GetAllTagsAssociatedToEntity(mSearch)
                    .enqueue(new Callback<ResponseProjectsAssLabelsPostDAO>() {
                        @Override
                        public void onResponse(Call<ResponseProjectsAssLabelsPostDAO> call, Response<ResponseProjectsAssLabelsPostDAO> response) {
                            if (response.isSuccessful()) {
                                if (response != null && response.body() != null)
                                    ProjectsShared.getInstance().ShowPrettyJson(response.body());
                                List<AllLabelsDAO> mAssLabels = new ArrayList<>();
                                if (mSystemAdapter != null && response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                                    // Each system label whose tag id appears in the response is
                                    // marked selected, given its association id and added to the
                                    // associated list. A label matching several response rows is
                                    // added once per row.
                                    List<AllLabelsDAO> temp_all_fetched_labels = mSystemAdapter.getAllItemList();
                                    if (temp_all_fetched_labels != null && temp_all_fetched_labels.size() != 0) {
                                        for (AllLabelsDAO t2 : temp_all_fetched_labels) {
                                            for (ProjectsAssLabelsDAO mTask : response.body().getResult()) {
                                                if (t2.getTagId() == mTask.getTagId()) {
                                                    t2.setSelected(true);
                                                    t2.setTagAssociationId(mTask.getTagAssociationId());
                                                    mAssLabels.add(t2);
                                                }
                                            }
                                        }
                                        if (mAssLabels.size() > 0) {
                                            if (mAssociatedAdapter != null) {
                                                holder.AddLabel_heading.setVisibility(View.VISIBLE);
                                                mAssociatedAdapter.AddAll(mAssLabels);
                                                if (mProject != null)
                                                    UpdateLabelForEdit();
                                            }
                                        } else {
                                            // Reached only when the project has linked labels but
                                            // none of them is among the loaded system labels.
                                            holder.AddLabel_heading.setVisibility(View.GONE);
                                        }


                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseProjectsAssLabelsPostDAO> call, Throwable t) {
                            StopLoader();
                        }
                    });
        } catch (Exception e) {
            StopLoader();
        }

    }


    /**
     * The add button and a drop-down pick share one rule. An exact, case-sensitive text match
     * reuses the existing label, and any other text goes to AddSystemTag as a new tag. The field
     * is cleared first in both cases.
     */
    private void SetUpSearch() {

        holder.add_label_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mtag = holder.etSearchLabel.getText().toString();
                if(mtag!=null && mtag.length()>0){
                    AllLabelsDAO mItem=null;
                    if(system_labeles!=null && system_labeles.size()>0){
                        for(AllLabelsDAO mLab:system_labeles){
                            if(mLab.getTagText().equals(mtag)){
                                mItem=mLab;
                                break;
                            }
                        }
                        if(mItem!=null){
                            // Clearing the field fires afterTextChanged with an empty string, so
                            // DoneButton hides the add button again.
                            holder.etSearchLabel.setText("");
                            mSelected(mItem,"add");
                        }else {
                            holder.etSearchLabel.setText("");
                            AddSystemTag(mtag);
                        }
                    }else {
                        holder.etSearchLabel.setText("");
                        AddSystemTag(mtag);
                    }

                }
            }
        });

        holder.etSearchLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String mtag = (String) parent.getItemAtPosition(position);
                if(mtag!=null && mtag.length()>0){
                    AllLabelsDAO mItem=null;
                    if(system_labeles!=null && system_labeles.size()>0){
                        for(AllLabelsDAO mLab:system_labeles){
                            if(mLab.getTagText().equals(mtag)){
                                mItem=mLab;
                                break;
                            }
                        }
                        if(mItem!=null){
                            holder.etSearchLabel.setText("");
                            mSelected(mItem,"add");
                        }else {
                            holder.etSearchLabel.setText("");
                            AddSystemTag(mtag);
                        }
                    }else {
                        holder.etSearchLabel.setText("");
                        AddSystemTag(mtag);
                    }

                }
            }
        });

        holder.etSearchLabel.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                charSequence.toString();

            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                          int after) {
                charSequence.toString();

            }

            @Override
            public void afterTextChanged(Editable editable) {
                DoneButton(editable.toString());

            }

        });

    }



    private void DoneButton(String srch) {
        if(srch!=null && srch.length()>0){
            boolean showtagadd = true;
            if(system_labeles !=null && system_labeles.size()>0){
                for(AllLabelsDAO k : system_labeles){
                    // Case is ignored here but not in SetUpSearch. Typing "Foo" when only "foo"
                    // exists hides the add button, while the drop-down still offers the existing
                    // label.
                    if(k.getTagText().equalsIgnoreCase(srch)){
                        showtagadd = false;
                        break;
                    }
                }
                if(showtagadd){
                    holder.add_label_btn.setVisibility(View.VISIBLE);
                }else{
                    holder.add_label_btn.setVisibility(View.GONE);
                }
            }else{
                holder.add_label_btn.setVisibility(View.VISIBLE);
            }
        }else{
            holder.add_label_btn.setVisibility(View.GONE);
        }
    }

    /**
     * "add" marks the label selected and appends it. "delete" removes it and records it in
     * deassicated_tags. Any other value only refreshes the heading.
     */
    @Override
    public void mSelected(AllLabelsDAO mItem, String process) {
        if(process.equals("add")){
            if(mAssociatedAdapter!=null){
                mItem.setSelected(true);
                mAssociatedAdapter.AddNewAll(mItem);
            }
        }else if(process.equals("delete")){
            if(mAssociatedAdapter!=null){
                mAssociatedAdapter.Delete(mItem);
                // Each delete call records the label again, so deleting the same label twice
                // records it twice.
                deassicated_tags.add(mItem);
            }
        }
        // Show the label heading only while labels are associated
            if(mAssociatedAdapter.getAllItemList().size()>0)
                holder.AddLabel_heading.setVisibility(View.VISIBLE);
            else
                holder.AddLabel_heading.setVisibility(View.GONE);
    }



    /**
     * Builds one tag post per selected associated label, each for EntityId in the "project"
     * module. With no adapter or no selected labels, only the removal step runs.
     */
    public void AssociativeTags(){
        List<ProjectAssLabelsPostDAO> temp = new ArrayList<ProjectAssLabelsPostDAO>();
        if(mAssociatedAdapter!=null){
            List<AllLabelsDAO> selc_tags = mAssociatedAdapter.getAllAssSelectedItemList();
            if(selc_tags ==null || selc_tags.size()==0){
                DeAssociativeTags(false);
                return;
            }
            for(AllLabelsDAO s : selc_tags){
                ProjectAssLabelsPostDAO u = new ProjectAssLabelsPostDAO();
                u.setEntityId(EntityId);
                u.setModule("project");
                u.setTagId(s.getTagId());
                temp.add(u);
            }
        }
        if(temp.size()>0){
            AssociativeTagsAPI(temp);
        }else{
            DeAssociativeTags(false);
        }
    }


    public void AssociativeTagsAPI(List<ProjectAssLabelsPostDAO> temp) {
        StartLoader();
        try{
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).AssociateTagsToEntity(temp).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if(response.isSuccessful()){
                        if(response!=null && response.body()!=null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        // true is passed only after the tag association succeeded. Failures and
                        // exceptions pass false, and a non-successful status stops here.
                        DeAssociativeTags(true);
                    }
                }
                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    DeAssociativeTags(false);
                }
            });
        }catch(Exception e){
            StopLoader();
            DeAssociativeTags(false);
        }
    }

}
