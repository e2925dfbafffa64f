package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.subrequirements;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.UserSelectionActivity;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsPlatformAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.projectrequirements.ProjectsStageAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.DeliverableOwnerDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectPlatformPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.CreateNewProjectStagesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ProjectsDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.commons.MyDeliverablesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.AddDeliverablesPostDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.requirements.ProjectsRequirementsDAO;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Edits one requirement's deliverables as a grid of the selected stages by the selected platforms.
 * Each cell holds a percentage, an effort in minutes, an enabled checkbox and an owner.
 */
public class UpdateProjectSubRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    private ProjectsPlatformAdapter projectListPlatformAdapter;
    private ProjectsStageAdapter projectListStageAdapter;
    ViewHolder holder;
    /**
     * This is the sum of percentages over enabled cells, kept in step by the watchers and the
     * checkbox handler.
     */
    double total_percentage = 0;
    int total_deliverables;
    /**
     * This is the total effort in minutes that is split evenly across enabled cells on rebuild.
     */
    double total_remaining_effort_deliverables;
    boolean OnceGridGenerated;
    boolean IsFirstEdingLoading;
    Activity bContext;
    DeliverableOwnerDAO selected_owner = null;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;
    double distributed_totals;
    /**
     * While false, a rebuild overwrites planned effort with the even split.
     */
    boolean IsFirstStateEnabled;

    // Builds the stage x platform deliverables grid and wires its inputs and toggles.
    private void GenerateGridLayout() {
        // Without a project the grid is hidden and the running totals are left as they were.
        if (mProject != null) {

            total_percentage = 0;
            total_deliverables = 0;
            // The grid is rebuilt from scratch each time, so rows and listeners from the last
            // build are dropped.
            holder.horizental_view.removeAllViews();
            // The colour is reset on each build in case UpdateTotals changed it.
            holder.total_deliverables.setTextColor(bContext.getResources().getColor(R.color.black));
            List<CreateNewProjectStagesPostDAO> projectStages = null;
            if (projectListStageAdapter != null) {
                projectStages = projectListStageAdapter.getAllSelectedItemList();
                if (projectStages != null && projectStages.size() > 0) {
                    // Collections.sort reorders the list returned by getAllSelectedItemList in
                    // place, using getSortIndex.
                    Collections.sort(projectStages, new Comparator<CreateNewProjectStagesPostDAO>() {
                        @Override
                        public int compare(CreateNewProjectStagesPostDAO lhs, CreateNewProjectStagesPostDAO rhs) {
                            return lhs.getSortIndex() > rhs
                                    .getSortIndex() ? 0 : -1;
                        }
                    });
                }
            }

            List<CreateNewProjectPlatformPostDAO> platformItems = null;
            if (projectListPlatformAdapter != null) {
                platformItems = projectListPlatformAdapter.getAllSelectedItemList();
                if (platformItems != null && platformItems.size() > 0) {
                    // Platforms are sorted the same way as stages, in place, by getSortIndex.
                    Collections.sort(platformItems, new Comparator<CreateNewProjectPlatformPostDAO>() {
                        @Override
                        public int compare(CreateNewProjectPlatformPostDAO lhs, CreateNewProjectPlatformPostDAO rhs) {
                            return lhs.getSortIndex() > rhs.getSortIndex() ? 0 : -1;
                        }
                    });
                }
            }
            // -2 is LayoutParams.WRAP_CONTENT. The margins are in pixels: left, top, right,
            // bottom.
            TableRow.LayoutParams params = new TableRow.LayoutParams(-2,
                    -2);
            params.setMargins(10, 20, 27, 10);

            if (projectStages != null && projectStages.size() > 0) {
                for (final CreateNewProjectStagesPostDAO project_stage_item : projectStages) {

                    // With a null root the inflated layout's own layout_ attributes are ignored,
                    // so sizing comes from the params passed to addView.
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.row_requirement_groups, null);
                    TableLayout table_view = view.findViewById(R.id.table_view_2);

                    TableRow tableRow = new TableRow(bContext);

                    View view2 = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_label, null);
                    TextView label = view2.findViewById(R.id.grid_label);
                    if (project_stage_item.getStageName() != null) {
                        label.setText(project_stage_item.getStageName());
                    } else {
                        label.setText("");
                    }


                    tableRow.addView(label, params);

                    TableLayout.LayoutParams params2 = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                    table_view.addView(tableRow, params2);

                    if (platformItems != null && platformItems.size() > 0) {
                        for (final CreateNewProjectPlatformPostDAO createNewProjectPlatformPostDAO : platformItems) {

                            TableRow tableRow2 = new TableRow(bContext);

                            View view3 = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_editable, null);
                            final EditText editText = view3.findViewById(R.id.editable_view);
                            final TextView title = view3.findViewById(R.id.title);
                            final ImageView isEnabled = view3.findViewById(R.id.isEnabled);
                            final EditText editText_efort = view3.findViewById(R.id.editable_effort);
                            final TextView owner_name = view3.findViewById(R.id.owner_name);
                            final LinearLayout efforts_layout = view3.findViewById(R.id.effort_row);

                            // At efforts level 1 the effort row is hidden, but its field is still
                            // filled and watched.
                            if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
                                efforts_layout.setVisibility(View.GONE);
                            } else {

                                efforts_layout.setVisibility(View.VISIBLE);

                            }
                            // Each cell gets a fresh post object. The requirement id is 0 when no
                            // requirement is loaded.
                            AddDeliverablesPostDAO deliverable = new AddDeliverablesPostDAO();
                            if (mRequirement != null) {
                                deliverable.setRequirementId(mRequirement.getRequirementId());
                            } else {
                                deliverable.setRequirementId(0);
                            }
                            MyDeliverablesDAO myDeliverablesDAO = GetDeliverable(project_stage_item.getProjectStageId(), project_stage_item.getStageName(), createNewProjectPlatformPostDAO.getProjectPlatformId(), createNewProjectPlatformPostDAO.getPlatformName());
                            if (myDeliverablesDAO != null) {
                                // Every stored deliverable is posted as type id 1, "One Time",
                                // whatever type it had.
                                deliverable.setDeliverableType("One Time");
                                deliverable.setDeliverableTypeId(1);
                                deliverable.setDeliverableId(myDeliverablesDAO.getDeliverableId());
                                deliverable.setStageId(myDeliverablesDAO.getStageId());
                                deliverable.setStageName(myDeliverablesDAO.getStageName());
                                deliverable.setPlatformId(myDeliverablesDAO.getPlatformId());
                                deliverable.setPlatformName(myDeliverablesDAO.getPlatformName());

                                deliverable.setUserChanged(myDeliverablesDAO.isUserChanged());
                                // The platform item is shared by every stage row. After the stage
                                // loop it holds the enabled flag of the last stage's cell for that
                                // platform.
                                createNewProjectPlatformPostDAO.setEnabled(myDeliverablesDAO.isEnabled());
                                deliverable.setEnabled(myDeliverablesDAO.isEnabled());

                                // Zero or negative stored values are sent as 0. The (int) casts on
                                // costs and efforts drop any fractional part.
                                if (myDeliverablesDAO.getRevenue() > 0) {
                                    deliverable.setRevenue(myDeliverablesDAO.getRevenue());
                                } else {
                                    deliverable.setRevenue(0);
                                }

                                if (myDeliverablesDAO.getPlannedCost() > 0) {
                                    deliverable.setPlannedCost((int) myDeliverablesDAO.getPlannedCost());
                                } else {
                                    deliverable.setPlannedCost(0);
                                }

                                if (myDeliverablesDAO.getBudgetedCost() > 0) {
                                    deliverable.setBudgetedCost((int) myDeliverablesDAO.getBudgetedCost());
                                } else {
                                    deliverable.setBudgetedCost(0);
                                }

                                if (myDeliverablesDAO.getActualCost() > 0) {
                                    deliverable.setActualCost((int) myDeliverablesDAO.getActualCost());
                                } else {
                                    deliverable.setActualCost(0);
                                }

                                if (myDeliverablesDAO.getPlannedEffort() > 0) {
                                    deliverable.setPlannedEffort((int) myDeliverablesDAO.getPlannedEffort());
                                } else {
                                    deliverable.setPlannedEffort(0);
                                }

                                if (myDeliverablesDAO.getActualEffort() > 0) {
                                    deliverable.setActualEffort((int) myDeliverablesDAO.getActualEffort());
                                } else {
                                    deliverable.setActualEffort(0);
                                }

                                if (myDeliverablesDAO.getSprintId() > 0) {
                                    deliverable.setSprintId(myDeliverablesDAO.getSprintId());
                                } else {
                                    deliverable.setSprintId(0);
                                }
                                if (myDeliverablesDAO.getSprintName() != null) {
                                    deliverable.setSprintName(myDeliverablesDAO.getSprintName());
                                } else {
                                    deliverable.setSprintName("");
                                }
                            }
                            // The row's enabled state follows the stored deliverable, not the
                            // platform item.
                            if (myDeliverablesDAO.isEnabled()) {
                                isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                                // The Boolean tag is the row's enabled state. Every cast (boolean)
                                // getTag() below relies on it being set here, before any listener
                                // can fire.
                                isEnabled.setTag(true);
                                deliverable.setEnabled(true);
                            } else {
                                isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                                isEnabled.setTag(false);
                                deliverable.setEnabled(false);
                            }

                            double percentage = GetPercentage(project_stage_item.getStageName(), createNewProjectPlatformPostDAO.getPlatformName(), project_stage_item.getStagePercentage(), createNewProjectPlatformPostDAO.getPlatformPercentage());
                            deliverable.setSortIndex(0);
                            deliverable.setPercentage(percentage);
                            // The owner is matched by stage and platform names. When none is
                            // found, the ids are posted as 0 with an empty name, and the label
                            // keeps its layout text.
                            DeliverableOwnerDAO deliverableOwner = GetDeliverableOwner(project_stage_item.getStageName(), createNewProjectPlatformPostDAO.getPlatformName());
                            if (deliverableOwner != null) {
                                deliverable.setOwnerId(deliverableOwner.getOwnerId());
                                deliverable.setOwnerName(deliverableOwner.getOwnerName());
                                owner_name.setText(deliverable.getOwnerName());
                                owner_name.setTag(deliverableOwner);
                            } else {
                                deliverable.setOwnerId(0);
                                deliverable.setOwnerName("");
                            }
                            if (!(boolean) isEnabled.getTag()) {
                                owner_name.setTextColor(bContext.getResources().getColor(R.color.gray));
                            } else {
                                owner_name.setTextColor(bContext.getResources().getColor(R.color.black));
                            }
                            owner_name.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Disabled rows ignore taps on the owner name.
                                    if (!(boolean) isEnabled.getTag()) {
                                        return;
                                    }
                                    // selected_owner keeps the tapped row's owner while the
                                    // selection screen, opened with request code 10, is shown.
                                    try {
                                        selected_owner = (DeliverableOwnerDAO) owner_name.getTag();
                                    } catch (Exception ex) {
                                    }
                                    Intent intent = new Intent(getActivity(), UserSelectionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 10);
                                }
                            });

                            Integer temp_plannedEffort = new Integer("0");
                            temp_plannedEffort = deliverable.getPlannedEffort();
                            // Unless IsFirstStateEnabled is set, each enabled cell's planned
                            // effort is replaced by an equal share of
                            // total_remaining_effort_deliverables, rounded to whole minutes. For
                            // example, 300 minutes with distributed_totals of 4 gives 75 per cell.
                            // Disabled cells keep their stored effort, but it is still written
                            // back through SetDeliverableEffort.
                            if (!IsFirstStateEnabled) {
                                if ((boolean) isEnabled.getTag()) {
                                    if (!IsFirstStateEnabled) {
                                        double eeffortsmin = total_remaining_effort_deliverables / distributed_totals;
                                        temp_plannedEffort = (int) Math.round(eeffortsmin);
                                    }
                                    total_deliverables++;
                                }
                                SetDeliverableEffort(temp_plannedEffort, project_stage_item.getStageName(), createNewProjectPlatformPostDAO.getPlatformName());
                                deliverable.setPlannedEffort(temp_plannedEffort);
                            }


                            // The text is set before the watcher is attached, so filling in the
                            // row is not taken as a user edit.
                            editText_efort.setText("" + Math.round(temp_plannedEffort));
                            editText_efort.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    try {
                                        if (s.toString() != null && s.toString().length() > 0) {
                                            AddDeliverablesPostDAO value = (AddDeliverablesPostDAO) editText.getTag();
                                            if (value != null) {

                                                // The value is in minutes. Non-numeric input makes
                                                // parseInt throw, and the catch below swallows it,
                                                // so that keystroke changes nothing.
                                                value.setPlannedEffort(Integer.parseInt(s.toString()));
                                                SetDeliverableEffort(Integer.parseInt(s.toString()), project_stage_item.getStageName(), createNewProjectPlatformPostDAO.getPlatformName());
                                                // Only deliverables that already have a server id
                                                // (greater than 0) are flagged as user-changed. New
                                                // cells are not.
                                                if (value.getDeliverableId() > 0) {
                                                    value.setUserChanged(true);
                                                    setIsUserChange(value.getStageName(), value.getPlatformName(), true);
                                                }
                                                // IsFirstEdingLoading stays true from this edit
                                                // until 2 s after the hour and minute fields are
                                                // rewritten, about 4 s in all. Each keystroke posts
                                                // its own delayed recalculation, and earlier ones
                                                // are not cancelled.
                                                IsFirstEdingLoading = true;
                                                editText.setTag(value);
                                                Handler handler = new Handler();
                                                handler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        GetEffortUpdateRequirementEffort();
                                                    }
                                                }, 2000);
                                            }

                                        }

                                    } catch (Exception ex) {
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });

                            // This runs before the percentage watcher below is added, so the
                            // initial value does not change total_percentage.
                            editText.setText(ProjectsShared.getInstance().getDecimalRound(percentage));
                            title.setText(createNewProjectPlatformPostDAO.getPlatformName());


                            if (myDeliverablesDAO.isEnabled())
                                total_percentage += percentage;
                            if ((boolean) isEnabled.getTag()) {
                                total_deliverables++;
                            }

                            if ((boolean) isEnabled.getTag()) {
                                editText.setEnabled(true);
                                editText.setTextColor(bContext.getResources().getColor(R.color.black));

                                editText_efort.setEnabled(true);
                                editText_efort.setTextColor(bContext.getResources().getColor(R.color.black));
                            } else {
                                editText.setEnabled(false);
                                editText.setTextColor(bContext.getResources().getColor(R.color.gray));

                                editText_efort.setEnabled(false);
                                editText_efort.setTextColor(bContext.getResources().getColor(R.color.gray));
                            }
                            editText.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    try {
                                        if (s.toString() != null && s.toString().length() > 0) {
                                            AddDeliverablesPostDAO value = (AddDeliverablesPostDAO) editText.getTag();
                                            if (value != null) {
                                                // This keeps total_percentage as a running sum
                                                // without rescanning the grid: the old value is
                                                // removed and the new one is added. For example, a
                                                // total of 100 with one cell changed from 25 to 30
                                                // becomes 105. Empty text is ignored, so clearing
                                                // the field keeps the previous percentage.
                                                total_percentage -= value.getPercentage();
                                                value.setPercentage(Double.parseDouble(s.toString()));
                                                if (value.getDeliverableId() > 0) {
                                                    value.setUserChanged(true);
                                                    setIsUserChange(value.getStageName(), value.getPlatformName(), true);
                                                }
                                                editText.setTag(value);
                                                total_percentage += value.getPercentage();

                                                UpdateTotals();
                                            }

                                        }
                                    } catch (Exception ex) {
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });


                            isEnabled.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if ((boolean) isEnabled.getTag()) {
                                        // Disabling marks the shared platform item, the row and
                                        // the stored deliverable. The grid is then rebuilt.
                                        createNewProjectPlatformPostDAO.setEnabled(false);
                                        editText.setEnabled(false);
                                        isEnabled.setTag(false);
                                        AddDeliverablesPostDAO value = (AddDeliverablesPostDAO) editText.getTag();
                                        if (value != null) {
                                            setCheckBoxEnabled(value.getStageName(), value.getPlatformName(), false);
                                            value.setEnabled(false);
                                            if (value.getDeliverableId() > 0) {
                                                value.setUserChanged(true);
                                                setIsUserChange(value.getStageName(), value.getPlatformName(), true);
                                            }
                                            editText.setTag(value);
                                            total_percentage -= value.getPercentage();
                                            total_deliverables--;

                                            UpdateTotals();
                                            // The rebuild zeroes total_percentage and
                                            // total_deliverables and recounts them from each row's
                                            // stored enabled flag. This replaces the adjustments
                                            // made just above.
                                            GenerateGridLayout();
                                        }

                                    } else {

                                        // Enabling mirrors the branch above and adds the cell's
                                        // percentage and count back before the rebuild.
                                        createNewProjectPlatformPostDAO.setEnabled(true);
                                        editText.setEnabled(true);
                                        isEnabled.setTag(true);
                                        AddDeliverablesPostDAO value = (AddDeliverablesPostDAO) editText.getTag();
                                        if (value != null) {
                                            setCheckBoxEnabled(value.getStageName(), value.getPlatformName(), true);
                                            if (value.getDeliverableId() > 0) {
                                                value.setUserChanged(true);
                                                setIsUserChange(value.getStageName(), value.getPlatformName(), true);
                                            }
                                            value.setEnabled(true);
                                            editText.setTag(value);
                                            total_percentage += value.getPercentage();
                                            total_deliverables++;

                                            UpdateTotals();
                                            GenerateGridLayout();

                                        }
                                    }

                                }
                            });
                            // A flag already set on the stored deliverable wins. Otherwise the
                            // flag recorded for this stage and platform pair is used.
                            if (!deliverable.isUserChanged()) {
                                boolean isUserChanged = getIsUserChange(deliverable.getStageName(), deliverable.getPlatformName());
                                deliverable.setUserChanged(isUserChanged);
                            }
                            // The tag is attached last, after all listeners are registered. Both
                            // watchers and the checkbox handler read the deliverable from this tag
                            // and do nothing while it is null.
                            editText.setTag(deliverable);
                            tableRow2.addView(view3, params);
                            TableLayout.LayoutParams params4 = new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT);
                            table_view.addView(tableRow2, params4);


                        }
                    }
                    holder.horizental_view.addView(view);

                }
            }
            holder.total_row.setVisibility(View.VISIBLE);
            holder.total_deliverables_row.setVisibility(View.VISIBLE);
            UpdateTotals();
            // This records that the grid has been built at least once.
            if (!OnceGridGenerated) {
                OnceGridGenerated = true;
            }
            holder.table_view.setVisibility(View.VISIBLE);
        } else {
            holder.table_view.setVisibility(View.GONE);
        }
        // A project with neither stages nor platforms counts as one deliverable at 100%. This
        // overrides the totals written by UpdateTotals and hides the bottom view.
        if (mProject != null && !mProject.isStagesEnabled() && !mProject.isPlatformsEnabled()) {
            holder.total_row.setVisibility(View.VISIBLE);
            holder.total_value.setText("100%");
            holder.total_deliverables_row.setVisibility(View.VISIBLE);
            holder.total_deliverables.setText("1");
            holder.bottom_view.setVisibility(View.GONE);

        }

    }

    // Converts the logged hours and minutes to minutes and redistributes them over the grid.
    private void UpdateLogEfort(int hours, int mins) {
        // Hours and minutes become total minutes, e.g. 2 h 15 m gives 135. Clearing
        // IsFirstStateEnabled makes the rebuild below split this amount across the enabled cells.
        total_remaining_effort_deliverables = hours * 60 + mins;
        IsFirstStateEnabled = false;
        NoOfDelvierableCreating();
        GenerateGridLayout();
    }

    /**
     * Sums planned effort, in minutes, over enabled deliverables only. With no requirement or no
     * deliverables the total is 0, shown as 0 h 0 m.
     */
    private void GetEffortUpdateRequirementEffort() {
        int temp_total_efforts = 0;
        if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
            for (MyDeliverablesDAO deliverablesDAO : mRequirement.getDeliverables()) {
                if (deliverablesDAO.isEnabled()) {
                    temp_total_efforts += deliverablesDAO.getPlannedEffort();
                }
            }
        }
        CalculateEffortRequiremnt(temp_total_efforts);
    }

    private void CalculateEffortRequiremnt(int total_min) {
        // The division is already integer division, so 135 minutes gives 2 hours and 15 minutes.
        int hours = (int) Math.floor(total_min / 60);
        int min = total_min % 60;
        holder.projectHours.setText("" + hours);
        holder.projectMins.setText("" + min);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // IsFirstEdingLoading is cleared 2 s after the hour and minute text is set.
                IsFirstEdingLoading = false;
            }
        }, 2000);
    }

    /**
     * Zeroes planned effort on every deliverable, enabled or not. The grid is not rebuilt here.
     */
    private void ResetLogEffort() {
        if (mRequirement != null) {
            if (mRequirement != null && mRequirement.getDeliverables() != null && mRequirement.getDeliverables().size() > 0) {
                for (MyDeliverablesDAO deliverablesDAO : mRequirement.getDeliverables()) {
                    deliverablesDAO.setPlannedEffort(0);
                }
            }
        }


    }
}
