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
 * Fragment handling a project's labels and category links. Saving runs as one chain of callbacks:
 * category removal, category link, tag links, tag removals. Most paths end by finishing the host
 * activity, but a non-successful HTTP response in any of the four steps stops the chain without
 * finishing.
 */
public class CreateProjectFragmentBefore5thSection extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels, ItemTouchHelperInterface {


    ViewHolder holder;
    Activity bContext;
    ProjectsDAO mProject;
    Call<ProjectListResultDAO> call = null;
    int EntityId = 0;
    List<CategoriesDAO> categories;
    SelectionDAO selection_types;
    List<AllLabelsDAO> system_labeles = null;
    /**
     * Starts empty rather than null, so DeAssociativeTags finishes immediately when nothing was
     * removed.
     */
    List<AllLabelsDAO> deassicated_tags = new ArrayList<>();
    private ProjectsCreateLabelsAdapter mAssociatedAdapter;
    private ProjectsCreateLabelsAdapter mSystemAdapter;

    /**
     * Posts category links, then moves on to tag saving on success and on network failure alike. A
     * non-successful HTTP response ends the chain here with the loader hidden.
     */
    public void AssociativeCategoriesAPI(List<ProjectsAssCategoriesDAO> mProjectsAssCategoriesDAO) {
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).AssociateTypeToEntity(mProjectsAssCategoriesDAO).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        AssociativeTags();
                    }

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    AssociativeTags();


                }

            });
        } catch (Exception ex) {
            // If the request cannot even be built or queued, the screen is closed rather than left
            // waiting.
            StopLoader();
            getActivity().finish();
        }
    }
    public void GetAutoGenId() {
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).GetProjectCode().enqueue(new Callback<ResponseAutoCodeResultDAO>() {
                @Override
                public void onResponse(Call<ResponseAutoCodeResultDAO> call, Response<ResponseAutoCodeResultDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        // The project code is filled only from a non-empty result. On failure the
                        // field keeps its current text.
                        if (response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().length() > 0) {
                            holder.projectCode.setText(response.body().getResult());
                        }

                    }

                }

                @Override
                public void onFailure(Call<ResponseAutoCodeResultDAO> call, Throwable t) {
                    StopLoader();


                }

            });
        } catch (Exception ex) {
            StopLoader();
            getActivity().finish();
        }
    }
    /**
     * Replaces the project's category. The listed links are removed first, then selection_types is
     * linked to ProjectId, then tags are saved. If selection_types is null, the chain stops after
     * the removal. A network failure skips the new link and goes straight to tags.
     */
    public void DeAssociativeCategoriesAPI(List<ProjectsAssCategoriesDAO> mProjectsAssCategoriesDAO, int ProjectId) {
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).DeAssociateTypeToEntity(mProjectsAssCategoriesDAO).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        List<ProjectsAssCategoriesDAO> assCategories = new ArrayList<>();
                        if (selection_types != null) {
                            ProjectsAssCategoriesDAO assCategoriesDAO = new ProjectsAssCategoriesDAO();
                            assCategoriesDAO.setTypeId(selection_types.getId());
                            assCategoriesDAO.setEntityId(ProjectId);
                            assCategoriesDAO.setModule("project");
                            assCategories.add(assCategoriesDAO);
                            AssociativeCategoriesAPI(assCategories);
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    AssociativeTags();


                }

            });
        } catch (Exception ex) {
            StopLoader();
            getActivity().finish();
        }
    }

    /**
     * Returns the id of the first category whose text equals cat_name exactly, case included.
     * Returns 0 when nothing matches or no categories are loaded.
     */
    private int GetTypeIdByname(String cat_name) {
        int TypeId = 0;

        if (categories != null && categories.size() > 0) {
            for (CategoriesDAO mTaskStatus : categories) {
                if (mTaskStatus.getTypeText().equals(cat_name)) {
                    TypeId = mTaskStatus.getTypeId();
                    break;
                }
            }
        }
        return TypeId;
    }

    /**
     * Reloads all project labels and rebuilds the suggested-label adapter. The autocomplete list
     * is built from the non-empty tag texts only. An empty or missing result leaves the previous
     * adapter and suggestions in place.
     */
    public void GetAllSystemLabels(boolean addDatabase) {

        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).GetAllTags("project").enqueue(new Callback<ResponseAllLabelsDAO>() {
                @Override
                public void onResponse(Call<ResponseAllLabelsDAO> call, Response<ResponseAllLabelsDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        // Replaces the cached list used by search and DoneButton, even when the
                        // new result is empty.
                        system_labeles = response.body().getResult();
                        if (system_labeles != null && system_labeles.size() > 0) {
                            if (system_labeles.size() > 0) {
                                if (mSystemAdapter != null) {
                                    mSystemAdapter = null;
                                }
                                mSystemAdapter = new ProjectsCreateLabelsAdapter(bContext, CreateProjectFragmentBefore5thSection.this, true);
                                holder.suggested_labels.setAdapter(mSystemAdapter);

                                mSystemAdapter.AddAll(system_labeles);
                                List<String> sugg = new ArrayList<>();
                                for (AllLabelsDAO mTemp : system_labeles
                                ) {
                                    if (mTemp.getTagText() != null && mTemp.getTagText().length() > 0) {
                                        sugg.add(mTemp.getTagText());
                                    }
                                }
                                if (sugg.size() > 0) {
                                    ArrayAdapter<String> adapter = new ArrayAdapter<String>
                                            (bContext, R.layout.simple_text_custom_dropdown_selection, sugg);
                                    holder.etSearchLabel.setAdapter(adapter);
                                }


                            }
                            // Project links are fetched only after system labels arrive, because
                            // the matching in GetAllLabelsLinkedWithProject walks mSystemAdapter's
                            // items. Only saved projects (id above 0) are looked up.
                            if (addDatabase && mProject != null && mProject.getProjectId() > 0) {
                                ProjectsAssLabelsPostDAO mProjectsAssLabelsPostDAO = new ProjectsAssLabelsPostDAO();
                                mProjectsAssLabelsPostDAO.setEntityId(mProject.getProjectId());
                                mProjectsAssLabelsPostDAO.setModule("project");
                                GetAllLabelsLinkedWithProject(mProjectsAssLabelsPostDAO);
                            }
                        }
                    }

                }

                @Override
                public void onFailure(Call<ResponseAllLabelsDAO> call, Throwable t) {


                }

            });
        } catch (Exception ex) {


        }
    }

    public void GetAllLabelsLinkedWithProject(ProjectsAssLabelsPostDAO mProjectsAssLabelsPostDAO) {
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).GetAllTagsAssociatedToEntity(mProjectsAssLabelsPostDAO).enqueue(new Callback<ResponseProjectsAssLabelsPostDAO>() {
                @Override
                public void onResponse(Call<ResponseProjectsAssLabelsPostDAO> call, Response<ResponseProjectsAssLabelsPostDAO> response) {
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        List<AllLabelsDAO> assSelected = new ArrayList<>();
                        if (mSystemAdapter != null && response != null && response.body() != null && response.body().getResult() != null && response.body().getResult().size() > 0) {
                            List<AllLabelsDAO> systemLables = mSystemAdapter.getAllItemList();
                            if (systemLables != null && systemLables.size() != 0) {
                                // Matching is by tag id, comparing every system label with every
                                // link: 40 labels and 5 links cost 200 checks. A tag id listed
                                // twice in the response adds the same label twice.
                                for (AllLabelsDAO mAllLabelsDAO : systemLables
                                ) {
                                    for (ProjectsAssLabelsDAO assLabelsDAO : response.body().getResult()
                                    ) {
                                        if (mAllLabelsDAO.getTagId() == assLabelsDAO.getTagId()) {
                                            mAllLabelsDAO.setSelected(true);
                                            // Copying the association id onto the system label
                                            // lets DeAssociativeTags send a TagAssociationId when
                                            // this label is later removed. Labels added during
                                            // this session never get one here.
                                            mAllLabelsDAO.setTagAssociationId(assLabelsDAO.getTagAssociationId());
                                            assSelected.add(mAllLabelsDAO);
                                        }
                                    }

                                }
                                if (assSelected.size() > 0) {
                                    if (mAssociatedAdapter != null) {
                                        holder.AddLabel_heading.setVisibility(View.VISIBLE);
                                        mAssociatedAdapter.AddAll(assSelected);
                                        if (mProject != null) {
                                            UpdateLabelForEdit();
                                        }
                                    }
                                } else {
                                    // The heading is hidden only when links exist but none match a
                                    // system label. An empty link result leaves the heading as it
                                    // was.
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
        } catch (Exception ex) {
            StopLoader();


        }
    }

    @Override
    public void mSelected(AllLabelsDAO mData, String method) {

        if (method.equals("add")) {
            if (mAssociatedAdapter != null) {
                // Marked selected before it is appended, the same state given to labels already
                // linked on the server.
                mData.setSelected(true);
                mAssociatedAdapter.AddNewAll(mData);
            }

        } else if (method.equals("delete")) {
            if (mAssociatedAdapter != null) {
                mAssociatedAdapter.Delete(mData);
                // Removed labels are kept so the save chain can delete their server links.
                // Deleting the same label twice queues it twice.
                deassicated_tags.add(mData);
            }
        }
        // Runs for any method string, so an unknown method only refreshes the heading.
        if(mAssociatedAdapter.getAllItemList().size()>0)
        {
            holder.AddLabel_heading.setVisibility(View.VISIBLE);
        }else
            holder.AddLabel_heading.setVisibility(View.GONE);


    }
    private void SetUpSearch()
    {

        holder.add_label_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String text=holder.etSearchLabel.getText().toString();
                if(text!=null && text.length()>0)
                {

                    // An exact, case-sensitive match reuses the existing label, and any other text
                    // creates a new one through AddSystemTag. DoneButton's visibility check, by
                    // contrast, ignores case.
                    if (system_labeles != null && system_labeles.size() > 0) {
                        AllLabelsDAO matchingUnit = null;
                        for (AllLabelsDAO system : system_labeles) {
                            if (system.getTagText().equals(text)) {
                                matchingUnit = system;
                                break;
                            }
                        }


                        if (matchingUnit != null) {
                            // Clearing the field fires afterTextChanged, which hides the add
                            // button through DoneButton.
                            holder.etSearchLabel.setText("");
                            mSelected(matchingUnit,"add");

                        } else {
                            holder.etSearchLabel.setText("");
                            AddSystemTag(text);
                        }

                    }
                    else {
                        holder.etSearchLabel.setText("");
                        AddSystemTag(text);
                    }

                }

            }
        });
        // Picking a suggestion follows the same rule as the add button. Suggestions are built from
        // system_labeles, so the lookup finds a label unless that list was replaced since.
        holder.etSearchLabel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String text = (String) parent.getItemAtPosition(position);



                if (text!=null && text.length()>0) {

                    if (system_labeles != null && system_labeles.size() > 0) {
                        AllLabelsDAO matchingUnit = null;
                        for (AllLabelsDAO system : system_labeles) {
                            if (system.getTagText().equals( text)) {
                                matchingUnit = system;
                                break;
                            }
                        }


                        if (matchingUnit != null) {
                            holder.etSearchLabel.setText("");
                            mSelected(matchingUnit,"add");

                        } else {
                            holder.etSearchLabel.setText("");
                            AddSystemTag(text);
                        }

                    }else
                    {
                        holder.etSearchLabel.setText("");
                        AddSystemTag(text);
                    }
                }
            }
        });

        holder.etSearchLabel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String txt = charSequence.toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String txt = charSequence.toString();
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit re-evaluates the add button, including the programmatic clears above.
                DoneButton(editable.toString());

            }
        });
    }

    // Shows the add button only when the typed text matches no existing label (case-insensitive)
    private void DoneButton(String mText)
    {
        // Empty text always hides the add button.
        if(mText!=null && mText.length()>0) {
            boolean isAvailable = true;
            if (system_labeles != null && system_labeles.size() > 0) {
                for (AllLabelsDAO mSystemLAbels : system_labeles
                ) {
                    if (mSystemLAbels.getTagText().toLowerCase().equals(mText.toLowerCase())) {
                        isAvailable = false;
                        break;
                    }
                }

            }
            if (isAvailable) {
                holder.add_label_btn.setVisibility(View.VISIBLE);
            } else
                holder.add_label_btn.setVisibility(View.GONE);
        }else
            holder.add_label_btn.setVisibility(View.GONE);
    }

    /**
     * Builds one link per label from getAllAssSelectedItemList, all under the EntityId field. With
     * no adapter or nothing selected, it skips straight to removals.
     */
    public void AssociativeTags() {

        List<ProjectAssLabelsPostDAO> mProjectAssLabelsPostDAO = new ArrayList<>();
        if (mAssociatedAdapter != null) {
            List<AllLabelsDAO> unassociated = mAssociatedAdapter.getAllAssSelectedItemList();
            if (unassociated == null || unassociated.size() == 0) {
                DeAssociativeTags(false);
                return;
            }

            for (AllLabelsDAO mAllLabelsDAO : unassociated
            ) {
                ProjectAssLabelsPostDAO mTaskAssLabelsPostDAO = new ProjectAssLabelsPostDAO();
                mTaskAssLabelsPostDAO.setEntityId(EntityId);
                mTaskAssLabelsPostDAO.setModule("project");
                mTaskAssLabelsPostDAO.setTagId(mAllLabelsDAO.getTagId());
                mProjectAssLabelsPostDAO.add(mTaskAssLabelsPostDAO);
            }
        }

        if (mProjectAssLabelsPostDAO.size() > 0)
            AssociativeTagsAPI(mProjectAssLabelsPostDAO);
        else
            DeAssociativeTags(false);
    }

    public void AssociativeTagsAPI(List<ProjectAssLabelsPostDAO> mTaskAssLabelsPostDAO) {
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).AssociateTagsToEntity(mTaskAssLabelsPostDAO).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }
                        DeAssociativeTags(true);
                    }

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    DeAssociativeTags(false);

                }

            });
        } catch (Exception ex) {
            StopLoader();
            DeAssociativeTags(false);

        }
    }

    /**
     * Final step of the chain. It posts removals for labels deleted through mSelected, each
     * carrying the TagAssociationId copied in GetAllLabelsLinkedWithProject. With no adapter or no
     * deletions, the activity finishes at once.
     */
    public void DeAssociativeTags(boolean isAss) {

        List<ProjectAssLabelsPostDAO> mProjectAssLabelsPostDAO = new ArrayList<>();


        if (mAssociatedAdapter != null) {
            List<AllLabelsDAO> deassicated = deassicated_tags;
            if (deassicated == null || deassicated.size() == 0) {
                getActivity().finish();
                return;
            }

            for (AllLabelsDAO mAllLabelsDAO : deassicated
            ) {
                ProjectAssLabelsPostDAO mTaskAssLabelsPostDAO = new ProjectAssLabelsPostDAO();
                mTaskAssLabelsPostDAO.setEntityId(EntityId);
                mTaskAssLabelsPostDAO.setTagAssociationId(mAllLabelsDAO.getTagAssociationId());
                mTaskAssLabelsPostDAO.setModule("project");
                mTaskAssLabelsPostDAO.setTagId(mAllLabelsDAO.getTagId());
                mProjectAssLabelsPostDAO.add(mTaskAssLabelsPostDAO);
            }
        }

        if (mProjectAssLabelsPostDAO.size() > 0)
            DeAssociativeTagsAPI(mProjectAssLabelsPostDAO, isAss);
        else {
            getActivity().finish();

        }
    }

    /**
     * The activity is finished after this call on success, on network failure and when queuing
     * throws. It is not finished on a non-successful HTTP response.
     */
    public void DeAssociativeTagsAPI(List<ProjectAssLabelsPostDAO> mTaskAssLabelsPostDAO, final boolean isAss) {
        StartLoader();
        try {
            ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class).DeAssociateTagsToEntity(mTaskAssLabelsPostDAO).enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());

                        }

                        getActivity().finish();
                    }

                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    getActivity().finish();

                }

            });
        } catch (Exception ex) {
            StopLoader();
            getActivity().finish();

        }
    }
}
