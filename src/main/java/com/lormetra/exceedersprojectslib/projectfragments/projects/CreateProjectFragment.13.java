package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.UserSelectionActivity;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectapis.ProjectAPI;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectConstants;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.AllLabelsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerCopyDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ProjectAssLabelsPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.ResponseDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.AddSystemTagDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectHistoryPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.EspSettingsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectListResultDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SettingExtraInfoESPDAO;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Fragment for creating or editing a project in collapsible sections (general, calculation,
 * labels, stages, owners). It also reacts to label adapter actions and item-touch callbacks.
 */
public class CreateProjectFragment extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels, ItemTouchHelperInterface {



    /**
     * Null while creating a new project; set when an existing project is edited. The save-button
     * rules change with this.
     */
    ProjectsDAO mProject;

    Activity bContext;
    private ProjectsCreateLabelsAdapter mAssociatedAdapter, mSystemAdapter;
    Retrofit retrofit = null;
    Call<ProjectListResultDAO> call = null;
    InputMethodManager imm = null;
    ViewHolder holder;

    List<String> base_relative_progress = new ArrayList<>();
    List<String> base_statics_progress = new ArrayList<>();
    /**
     * Entity id used on every tag de-association request.
     */
    int EntityId = 0;
    /**
     * Labels to release from the entity; DeAssociativeTags turns each into one post.
     */
    List<AllLabelsDAO> deassicated_tags = new ArrayList<>();

    ArrayAdapter<String> base_relaive_progress_adapter = null;
    ArrayAdapter<String> base_statics_adapter = null;

    /**
     * Per-section completion flags that VerifyEnableSaveButton reads to pick the save button
     * state.
     */
    boolean isGenCompleted = false;
    boolean isCalculationCompleted = false;
    boolean isLabelsCompleted = false;
    boolean isStagesCompleted = false;
    boolean isOwnerCompleted = false;

    DeliverableOwnerDAO selected_owner = null;

    /**
     * Releases the labels in deassicated_tags, then finishes the host activity on every path.
     */
    public void DeAssociativeTags(boolean isAddedList) {
        List<ProjectAssLabelsPostDAO> dao = new ArrayList<>();
        if (mAssociatedAdapter != null) {
            if (deassicated_tags == null || deassicated_tags.size() == 0) {
                // With nothing to release, the screen closes without a network call.
                getActivity().finish();
                return;
            }
            for (AllLabelsDAO item : deassicated_tags) {
                ProjectAssLabelsPostDAO new_item = new ProjectAssLabelsPostDAO();
                // Each release targets the current EntityId in the "project" module, keeping the
                // tag's own association id.
                new_item.setEntityId(EntityId);
                new_item.setTagAssociationId(item.getTagAssociationId());
                new_item.setModule("project");
                new_item.setTagId(item.getTagId());
                dao.add(new_item);
            }

        }

        // When mAssociatedAdapter is null no posts are built, so the screen also closes directly.
        if (dao.size() > 0)
            DeAssociativeTagsAPI(dao, isAddedList);
        else
            getActivity().finish();
    }


    // DeAssociative TAG API to release all the labels associated
    public void DeAssociativeTagsAPI(List<ProjectAssLabelsPostDAO> req, boolean isAddedList) {
        StartLoader();
        try {
            ProjectAPI allcustomfields = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<ResponseDAO> call = allcustomfields.DeAssociateTagsToEntity(req);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        // Finishing happens only inside the success check; a failure callback or a
                        // thrown exception also finishes the screen.
                        getActivity().finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    getActivity().finish();
                }
            });
        } catch (Exception e) {
            StopLoader();
            getActivity().finish();
        }
    }


    //history tracking to add History information
    public void UpdateHistory(CreateNewProjectHistoryPostDAO req) {
        StartLoader();
        try {
            retrofit = ProjectsShared.getInstance().GetHttpRetrofit(bContext);
            ProjectAPI allcustomfields = retrofit.create(ProjectAPI.class);
            Call<ResponseDAO> call = allcustomfields.AddHistoryInformation(req);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        // isAdded() is checked because getActivity() returns null once the
                        // fragment is detached, which can happen before this async callback
                        // arrives.
                        if (isAdded())
                            getActivity().finish();
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                    StopLoader();
                    if (isAdded())
                        getActivity().finish();
                }
            });
        } catch (Exception e) {
            StopLoader();
            if (isAdded())
                getActivity().finish();
        }
    }

    // Adding the tag to system
    public void AddSystemTag(String text) {
        try {
            if (imm != null && getView() != null)
                imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            ProjectAPI allcustomfields = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            AddSystemTagDAO dao = new AddSystemTagDAO();
            dao.setModule("project");
            dao.setEntityId(0);
            dao.setColor("#00000");
            // A trailing "Z" is appended to the text from GetCurrentDateTime, so the timestamp is
            // sent with a UTC zone designator.
            dao.setCreatedOn(ProjectsShared.getInstance().GetCurrentDateTime() + "Z");
            dao.setText(text);
            dao.setOrganizationId(ProjectApplication.getInstance().getProjectUser().getOrganizationId());
            dao.setUserId(ProjectApplication.getInstance().getProjectUser().getUserId());
            Call<ResponseDAO> call = allcustomfields.AddTagToSystemCreateProject(dao);
            call.enqueue(new Callback<ResponseDAO>() {
                @Override
                public void onResponse(Call<ResponseDAO> call, Response<ResponseDAO> response) {
                    StopLoader();
                    if (response.isSuccessful()) {
                        if (response != null && response.body() != null)
                            ProjectsShared.getInstance().ShowPrettyJson(response.body());
                        // On success the system adapter is dropped and the label list is fetched
                        // again, so the new tag appears. On failure nothing is reloaded.
                        if (mSystemAdapter != null)
                            mSystemAdapter = null;
                        GetAllSystemLabels(false);
                    }
                }

                @Override
                public void onFailure(Call<ResponseDAO> call, Throwable t) {
                }
            });
        } catch (Exception e) {
        }
    }


    //For Calculation Section
    private void AddRemovedCalculations(String text, boolean isAdded) {
        if (isAdded) {
            // Adding skips text that is already listed, so the list holds no duplicates. Removing
            // drops the first match and does nothing if the text is absent.
            if (!base_statics_progress.contains(text))
                base_statics_progress.add(text);

        } else
            base_statics_progress.remove(text);
        // A removed entry may still be the text shown in either dropdown, so that dropdown is
        // reset to the first remaining statistic; both dropdowns draw from base_statics_progress.
        if (holder.requirementsBaseLevel.getText().toString().equals(text))
            holder.requirementsBaseLevel.setText(base_statics_progress.get(0));
        if (holder.requirementsRelativeLevel.getText().toString().equals(text))
            holder.requirementsRelativeLevel.setText(base_statics_progress.get(0));
        if (base_relaive_progress_adapter != null)
            base_relaive_progress_adapter = null;
        base_relaive_progress_adapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, base_relative_progress);

        if (base_statics_adapter != null)
            base_statics_adapter = null;
        base_statics_adapter = new ArrayAdapter<String>(bContext, R.layout.simple_text_custom_dropdown_selection, base_statics_progress);
        // The new adapters are attached 2000 ms later on the thread that called this method, so
        // the holder views must still exist when the Runnable runs. Both level dropdowns share
        // base_statics_adapter, and only the progress dropdown uses the relative list.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                holder.requirementsBaseLevel.setAdapter(base_statics_adapter);
                holder.requirementsRelativeLevel.setAdapter(base_statics_adapter);
                holder.projectProgressValue.setAdapter(base_relaive_progress_adapter);
            }
        }, 2000);

    }


    /**
     * Chooses the save button colour and, in the green state, installs the click handler that
     * completes the owner section.
     */
    private void VerifyEnableSaveButton() {
        if (mProject != null) {
            // When editing an existing project, the button turns green once any one section is
            // completed. When creating, only the general section counts (see the else branch).
            if (!isGenCompleted && !isCalculationCompleted && !isLabelsCompleted && !isStagesCompleted && !isOwnerCompleted) {
                holder.btnSave.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
            } else {
                holder.btnSave.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
                holder.savBtn_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                // A click with OwnerButton() false closes out the owner section: it marks it
                // completed, collapses every form, and opens owner_detail. The project is created
                // only when all five section checks then return false.
                holder.btnSave.setOnClickListener(view -> {
                    if (!OwnerButton()) {
                        UpdateOwnerView();
                        isOwnerCompleted = true;
                        holder.owner_text.setVisibility(View.GONE);
                        holder.owner_done.setVisibility(View.VISIBLE);
                        holder.owner_img.setVisibility(View.VISIBLE);
                        holder.owner_img_close.setVisibility(View.GONE);
                        ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
                        ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
                        ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
                        ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
                        ProjectsShared.getInstance().collapse(holder.owners_form, bContext);
                        ProjectsShared.getInstance().expand(holder.owner_detail, bContext);
                        // The section checks run left to right and stop at the first one that
                        // returns true, so later checks are skipped.
                        if (!StageButton() && !GeneralButton() && !CalculationButton() && !LableButton() && !OwnerButton())
                            CreateProjectButton();
                    }
                });
            }
        } else {
            if (isGenCompleted) {
                holder.btnSave.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_green_background));
                holder.savBtn_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                // Same flow as the edit-mode listener; only the order of the two collapse calls
                // differs.
                holder.btnSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!OwnerButton()) {
                            UpdateOwnerView();
                            isOwnerCompleted = true;
                            holder.owner_text.setVisibility(View.GONE);
                            holder.owner_done.setVisibility(View.VISIBLE);
                            holder.owner_img.setVisibility(View.VISIBLE);
                            holder.owner_img_close.setVisibility(View.GONE);
                            ProjectsShared.getInstance().collapse(holder.gen_info_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.stage_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.labels_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.owners_form, bContext);
                            ProjectsShared.getInstance().collapse(holder.project_calculation_form, bContext);
                            ProjectsShared.getInstance().expand(holder.owner_detail, bContext);
                            if (!StageButton() && !GeneralButton() && !CalculationButton() && !LableButton() && !OwnerButton())
                                CreateProjectButton();
                        }
                    }
                });
            } else
                holder.btnSave.setBackground(bContext.getResources().getDrawable(R.drawable.button_primary_gray_background));
        }

    }


    /**
     * Fetches the "ESPModule" settings, stores them on the application, and derives the user's ESP
     * configuration flags from the JSON in SettingExtraInfo.
     */
    public void GetESPSettings() {
        try {
            ProjectAPI allcustomfields = ProjectsShared.getInstance().GetHttpRetrofit(bContext).create(ProjectAPI.class);
            Call<EspSettingsDAO> call = allcustomfields.GetSettingsByModule("ESPModule");


            call.enqueue(new Callback<EspSettingsDAO>() {
                @Override
                public void onResponse(Call<EspSettingsDAO> call, Response<EspSettingsDAO> response) {
                    if (response != null && response.isSuccessful()) {
                        if (response != null && response.body() != null) {
                            ProjectApplication.getInstance().setEspSettings(response.body());
                            // ESP flags are only ever switched on here, never reset to false. A
                            // configured id is one above 0; a configured list is one that is not
                            // empty. If parsing throws, or a list getter returns null, the
                            // exception is swallowed, and flags set before that point stay set.
                            if (ProjectApplication.getInstance().getEspSettings() != null && ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo() != null && ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo().length() > 0) {
                                try {
                                    ProjectConstants.ESPsettings = new Gson().
                                            fromJson(ProjectApplication.getInstance().getEspSettings().getSettingExtraInfo(), SettingExtraInfoESPDAO.class);
                                    if (ProjectConstants.ESPsettings != null) {
                                        if (ProjectConstants.ESPsettings.getRiskDefinitionId() > 0)
                                            ProjectApplication.getInstance().getProjectUser().setESPRiskConfigured(true);
                                        if (ProjectConstants.ESPsettings.getPaymentDefinitionId() > 0)
                                            ProjectApplication.getInstance().getProjectUser().setESPPaymentConfigured(true);
                                        if (ProjectConstants.ESPsettings.getIssueDefinitionId() > 0)
                                            ProjectApplication.getInstance().getProjectUser().setESPIssueConfigured(true);
                                        if(ProjectConstants.ESPsettings.getProjectDefinitionId().size() > 0)
                                            ProjectApplication.getInstance().getProjectUser().setESPRequestConfigured(true);
                                        if(ProjectConstants.ESPsettings.getRecordsDefinitionId().size() > 0)
                                            ProjectApplication.getInstance().getProjectUser().setESPRecordConfigured(true);
                                        if(ProjectConstants.ESPsettings.getFormsId().size() > 0)
                                            ProjectApplication.getInstance().getProjectUser().setESPFormConfigured(true);

                                    }
                                } catch (Exception exf) {

                                }
                            }
                        }
                    }
                }

                @Override
                public void onFailure(Call<EspSettingsDAO> call, Throwable t) {
                    ProjectsShared.getInstance().errorLogWrite("Expcetion!!!!",t.getMessage());
                }
            });
        }catch (Exception ex){

        }
    }

    /**
     * Builds one table per stage, with a header row and one row per platform. Each platform row
     * offers a checkbox toggle and an owner picker.
     */
    private void GenerateGridLayoutFinal(List<DeliverableOwnerCopyDAO> deliverables) {
        // Old stage tables are removed first, so calling this again replaces the grid instead of
        // stacking a second copy.
        holder.horizental_view.removeAllViews();
        TableRow.LayoutParams marginated_prop = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        // setMargins takes pixels, so this is 10 px on each side whatever the screen density.
        marginated_prop.setMargins(10, 10, 10, 10);
        // Dynamic Row population for stages
        if (deliverables != null && deliverables.size() > 0) {
            for (DeliverableOwnerCopyDAO item : deliverables) {
                View row_view = LayoutInflater.from(getContext()).inflate(R.layout.row_requirement_groups, null);
                TableLayout table = row_view.findViewById(R.id.table_view_2);
                TableRow tableRow = new TableRow(bContext);
                View row_view1 = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_label_owner, null);
                TextView textView = row_view1.findViewById(R.id.grid_label);
                if (item.getStageName() != null) {

                    // The stage name "Default" is shown as the localized stage string, and a null
                    // name as empty text.
                    if (item.getStageName().equals("Default"))
                        textView.setText(bContext.getString(R.string.stage));
                    else
                        textView.setText(item.getStageName());
                } else
                    textView.setText("");
                tableRow.addView(textView, marginated_prop);
                table.addView(tableRow, new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.MATCH_PARENT));
                if (item.getPlatforms() != null && item.getPlatforms().size() > 0) {
                    for (DeliverableOwnerCopyDAO platform : item.getPlatforms()) {
                        TableRow tableRowHeader = new TableRow(bContext);
                        View header_platform = LayoutInflater.from(getContext()).inflate(R.layout.view_deliverable_owner, null);
                        ImageView isEnabled = header_platform.findViewById(R.id.isEnabled);
                        TextView platform_text = header_platform.findViewById(R.id.platform_name);
                        TextView percent_text = header_platform.findViewById(R.id.percent_value);
                        TextView owner_name = header_platform.findViewById(R.id.owner_name);
                        LinearLayout checkbox_box = header_platform.findViewById(R.id.checkbox_box);
                        DeliverableOwnerDAO to_save = new DeliverableOwnerDAO();
                        to_save.setStageName(item.getStageName());
                        to_save.setPlatformName(platform.getPlatformName());
                        to_save.setCheckboxMarked(platform.isCheckboxMarked());
                        // Both views hold the same DeliverableOwnerDAO, so the checkbox and the
                        // owner click see one shared stage/platform record.
                        owner_name.setTag(to_save);
                        isEnabled.setTag(to_save);
                        if (platform.isCheckboxMarked()) {
                            // The checkbox uses the disabled drawables in both states; only the
                            // checked state gets the theme tint on its box.
                            isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_checked_disabled));
                            checkbox_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
                        } else
                            isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_icons_checkbox_unchecked_disabled));
                        owner_name.setText(platform.getOwnerName());

                        if (platform.getPlatformName() != null) {

                            // As with stages, "Default" becomes the localized platform label.
                            if (platform.getPlatformName().equals("Default"))
                                platform_text.setText(bContext.getString(R.string.platform));
                            else
                                platform_text.setText(platform.getPlatformName());
                        } else
                            platform_text.setText("");
                        isEnabled.setOnClickListener(view1 -> {
                            try {
                                // The tag is read again at click time instead of capturing
                                // to_save, so a replaced tag is what gets toggled.
                                DeliverableOwnerDAO dao = (DeliverableOwnerDAO) isEnabled.getTag();
                                if (dao != null)
                                    // Toggle the checkbox of this stage and platform
                                    UserCheckedBox(dao, !dao.isCheckboxMarked());

                            } catch (Exception ex) {
                            }
                        });
                        owner_name.setOnClickListener(view1 -> {
                            try {
                                // selected_owner remembers which stage/platform row the picked
                                // user belongs to, once the user selection activity returns.
                                selected_owner = (DeliverableOwnerDAO) owner_name.getTag();
                            } catch (Exception ex) {
                            }
                            // Open the user selection page to pick the owner
                            Intent intent = new Intent(getActivity(), UserSelectionActivity.class);
                            Bundle bundle1 = new Bundle();
                            // "return_code" and the request code are both 10, so the result can be
                            // matched to this picker.
                            bundle1.putInt("return_code", 10);
                            if (mProject != null)
                                bundle1.putInt("mProjectId", mProject.getProjectId());
                            intent.putExtras(bundle1);
                            startActivityForResult(intent, 10);
                        });

                        tableRowHeader.addView(header_platform, marginated_prop);
                        table.addView(tableRowHeader, new TableLayout.LayoutParams(
                                TableLayout.LayoutParams.MATCH_PARENT,
                                TableLayout.LayoutParams.MATCH_PARENT));
                    }
                }
                holder.horizental_view.addView(row_view);
            }
        }
    }

}
