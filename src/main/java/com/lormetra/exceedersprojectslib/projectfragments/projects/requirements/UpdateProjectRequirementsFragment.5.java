package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements;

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
 * Edit screen for a requirement's deliverables. There is one grid cell per selected stage and
 * platform pair, and this class keeps running totals of percentage and enabled deliverables that
 * are shown under the grid.
 */
public class UpdateProjectRequirementsFragment
        extends Fragment
        implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {
    ViewHolder holder;

    Activity bContext;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;

    /**
     * Set to true after the first full grid build and never reset here.
     */
    boolean OnceGridGenerated;
    /**
     * Set to true once the user edits an effort field.
     */
    boolean IsFirstEdingLoading;

    double total_percentage = 0;
    int total_deliverables;
    /**
     * While this is false, each grid build overwrites every enabled cell's planned effort with an
     * even share of the remaining effort.
     */
    boolean IsFirstStateEnabled;
    DeliverableOwnerDAO selected_owner = null;
    private ProjectsStageAdapter projectListStageAdapter;
    private ProjectsPlatformAdapter projectListPlatformAdapter;

    /**
     * Together with distributed_totals, this gives the even effort share, e.g. 40 / 8 = 5 per
     * enabled cell.
     */
    double total_remaining_effort_deliverables;
    double distributed_totals;



    // Rebuilds the stage/platform grid from the selected items and recomputes the totals.
    private void GenerateGridLayout() {

        // With no project loaded the grid is hidden and the totals are left untouched.
        if (mProject != null) {

            // The totals are rebuilt from scratch on each call, so adjustments made by listeners
            // before a rebuild are replaced by a fresh count.
            total_percentage = 0;
            total_deliverables = 0;

            // Clears the previous build so that a rebuild, such as one from a checkbox toggle,
            // does not stack a second copy of the grid.
            holder.horizental_view.removeAllViews();

            holder.total_deliverables.setTextColor(bContext.getResources().getColor(R.color.black));

            List<CreateNewProjectStagesPostDAO> mAllmProjectStageList = null;
            List<CreateNewProjectPlatformPostDAO> mAllmProjectPlatformList = null;

            if (projectListStageAdapter != null) {
                mAllmProjectStageList = projectListStageAdapter.getAllSelectedItemList();
                if (mAllmProjectStageList != null && mAllmProjectStageList.size() > 0) {
                    Collections.sort(mAllmProjectStageList, new Comparator<CreateNewProjectStagesPostDAO>() {
                        @Override
                        public int compare(CreateNewProjectStagesPostDAO lhs, CreateNewProjectStagesPostDAO rhs) {
                            return lhs.getSortIndex() > rhs.getSortIndex() ? 0 : -1;
                        }
                    });
                }
            }

            if (projectListPlatformAdapter != null) {
                mAllmProjectPlatformList = projectListPlatformAdapter.getAllSelectedItemList();
                if (mAllmProjectPlatformList != null && mAllmProjectPlatformList.size() > 0) {
                    Collections.sort(mAllmProjectPlatformList, new Comparator<CreateNewProjectPlatformPostDAO>() {
                        @Override
                        public int compare(CreateNewProjectPlatformPostDAO lhs, CreateNewProjectPlatformPostDAO rhs) {
                            return lhs.getSortIndex() > rhs.getSortIndex() ? 0 : -1;
                        }
                    });
                }
            }

            TableLayout table;


            TableRow.LayoutParams leftRowMargin = new TableRow.LayoutParams
                    (TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

            // These margins are in pixels, and this one params object is shared by every cell
            // added in this build.
            leftRowMargin.setMargins(10, 20, 27, 10);

            AddDeliverablesPostDAO temp_deliverable;

            if (mAllmProjectStageList != null && mAllmProjectStageList.size() > 0) {

                for (CreateNewProjectStagesPostDAO tempStage : mAllmProjectStageList) {

                    // Inflated without a parent, so the root's XML layout attributes are not
                    // applied when it is added to horizental_view.
                    View view12 = LayoutInflater.from(getContext()).inflate(R.layout.row_requirement_groups, null);

                    table = (TableLayout) view12.findViewById(R.id.table_view_2);
                    TableRow tbrow = new TableRow(bContext);

                    View view_group = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_label, null);
                    TextView tv1 = (TextView) view_group.findViewById(R.id.grid_label);

                    if (tempStage.getStageName() != null) {
                        tv1.setText(tempStage.getStageName());
                    } else {
                        tv1.setText("");
                    }

                    tbrow.addView(tv1, leftRowMargin);
                    table.addView(tbrow, new TableLayout.LayoutParams
                            (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));

                    if (mAllmProjectPlatformList != null && mAllmProjectPlatformList.size() > 0) {

                        for (final CreateNewProjectPlatformPostDAO tempPlatform : mAllmProjectPlatformList) {

                            TableRow row = new TableRow(bContext);

                            View editable_view = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_editable, null);

                            final EditText valueEdit = (EditText) editable_view.findViewById(R.id.editable_view);
                            TextView platform_title = (TextView) editable_view.findViewById(R.id.title);
                            ImageView platform_checkbox = (ImageView) editable_view.findViewById(R.id.isEnabled);
                            final EditText efforEdit = (EditText) editable_view.findViewById(R.id.editable_effort);
                            final TextView owner_name = (TextView) editable_view.findViewById(R.id.owner_name);

                            LinearLayout effort_row = (LinearLayout) editable_view.findViewById(R.id.effort_row);

                            // At effort level 1 the effort input is hidden, but the cell still
                            // tracks planned effort.
                            if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
                                effort_row.setVisibility(View.GONE);
                            } else {
                                effort_row.setVisibility(View.VISIBLE);
                            }

                            temp_deliverable = new AddDeliverablesPostDAO();

                            if (mRequirement != null) {
                                temp_deliverable.setRequirementId(mRequirement.getRequirementId());
                            } else {
                                temp_deliverable.setRequirementId(0);
                            }

                            // Stored state for this cell, matched by stage and platform. Enabled,
                            // user-changed, costs and effort are read back from it, so toggles and
                            // edits survive a rebuild.
                            MyDeliverablesDAO tempm = GetDeliverable(tempStage.getProjectStageId(), tempStage.getStageName(), tempPlatform.getProjectPlatformId(), tempPlatform.getPlatformName());

                            if (tempm != null) {

                                // A requirement without a deliverable type gets "One Time" with id
                                // 1.
                                if (mRequirement.getDeliverableType() != null) {
                                    temp_deliverable.setDeliverableType(mRequirement.getDeliverableType());
                                    temp_deliverable.setDeliverableTypeId(mRequirement.getDeliverableTypeId());
                                } else {
                                    temp_deliverable.setDeliverableType("One Time");
                                    temp_deliverable.setDeliverableTypeId(1);
                                }

                                temp_deliverable.setDeliverableId(tempm.getDeliverableId());
                                temp_deliverable.setStageId(tempm.getStageId());
                                temp_deliverable.setStageName(tempm.getStageName());
                                temp_deliverable.setPlatformId(tempm.getPlatformId());
                                temp_deliverable.setPlatformName(tempm.getPlatformName());
                                temp_deliverable.setUserChanged(tempm.isUserChanged());

                                tempPlatform.setEnabled(tempm.isEnabled());

                                temp_deliverable.setEnabled(tempm.isEnabled());

                                // Zero or negative stored amounts are saved as 0.
                                if (tempm != null && tempm.getRevenue() > 0) {
                                    temp_deliverable.setRevenue(tempm.getRevenue());
                                } else {
                                    temp_deliverable.setRevenue(0.0);
                                }

                                if (tempm != null && tempm.getPlannedCost() > 0) {
                                    // The int cast truncates, e.g. 12.9 becomes 12.
                                    temp_deliverable.setPlannedCost((int) tempm.getPlannedCost());
                                } else {
                                    temp_deliverable.setPlannedCost(0);
                                }

                                if (tempm != null && tempm.getBudgetedCost() > 0) {
                                    temp_deliverable.setBudgetedCost((int) tempm.getBudgetedCost());
                                } else {
                                    temp_deliverable.setBudgetedCost(0);
                                }

                                if (tempm != null && tempm.getActualCost() > 0) {
                                    temp_deliverable.setActualCost((int) tempm.getActualCost());
                                } else {
                                    temp_deliverable.setActualCost(0);
                                }

                                if (tempm != null && tempm.getPlannedEffort() > 0) {
                                    temp_deliverable.setPlannedEffort((int) tempm.getPlannedEffort());
                                } else {
                                    temp_deliverable.setPlannedEffort(0);
                                }

                                if (tempm != null && tempm.getActualEffort() > 0) {
                                    temp_deliverable.setActualEffort((int) tempm.getActualEffort());
                                } else {
                                    temp_deliverable.setActualEffort(0);
                                }

                                if (tempm != null && tempm.getSprintId() > 0) {
                                    temp_deliverable.setSprintId(tempm.getSprintId());
                                } else {
                                    temp_deliverable.setSprintId(0);
                                }

                                if (tempm != null && tempm.getSprintName() != null) {
                                    temp_deliverable.setSprintName(tempm.getSprintName());
                                } else {
                                    temp_deliverable.setSprintName("");
                                }
                            }

                            // The checkbox tag holds a Boolean, and the listeners below read it as
                            // the current enabled state, so it must be set before any of them run.
                            if (tempm.isEnabled()) {

                                platform_checkbox.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                                platform_checkbox.setTag(true);

                                temp_deliverable.setEnabled(true);

                            } else {
                                platform_checkbox.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                                platform_checkbox.setTag(false);

                                temp_deliverable.setEnabled(false);
                            }

                            String stage_name = tempStage.getStageName();
                            String platform_name = tempPlatform.getPlatformName();

                            double stage_percentage = tempStage.getStagePercentage();
                            int platform_percentage = tempPlatform.getPlatformPercentage();

                            // This is the cell's own percentage, worked out from the stage and
                            // platform names and their percentages.
                            double percentage = GetPercentage(stage_name, platform_name, stage_percentage, platform_percentage);

                            // Every deliverable built here gets sort index 0.
                            temp_deliverable.setSortIndex(0);
                            temp_deliverable.setPercentage(percentage);

                            DeliverableOwnerDAO owner_temp = GetDeliverableOwner(tempStage.getStageName(), tempPlatform.getPlatformName());

                            // With no owner found, the label keeps its layout text and has no tag,
                            // so a later tap leaves selected_owner null.
                            if (owner_temp != null) {

                                temp_deliverable.setOwnerId(owner_temp.getOwnerId());
                                temp_deliverable.setOwnerName(owner_temp.getOwnerName());

                                owner_name.setText(temp_deliverable.getOwnerName());

                                owner_name.setTag(owner_temp);

                            } else {
                                temp_deliverable.setOwnerId(0);
                                temp_deliverable.setOwnerName("");
                            }

                            // Disabled cells show the owner in gray.
                            if (!(Boolean) platform_checkbox.getTag()) {
                                owner_name.setTextColor(bContext.getResources().getColor(R.color.gray));
                            } else {
                                owner_name.setTextColor(bContext.getResources().getColor(R.color.black));
                            }

                            final CreateNewProjectPlatformPostDAO tempfinalPlatform = tempPlatform;

                            Integer tempEffort = 0;

                            owner_name.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Taps on a disabled cell's owner do nothing.
                                    if (!(Boolean) platform_checkbox.getTag()) {
                                        return;
                                    }

                                    // Remembers the owner this cell had before the picker opens. A
                                    // missing or other tag leaves selected_owner unchanged.
                                    try {
                                        selected_owner = (DeliverableOwnerDAO) owner_name.getTag();
                                    } catch (Exception e) {
                                    }

                                    Intent mIntent = new Intent(getActivity(), UserSelectionActivity.class);
                                    Bundle mBundle = new Bundle();
                                    mBundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                                    mIntent.putExtras(mBundle);
                                    // The result comes back with request code 10.
                                    startActivityForResult(mIntent, 10);
                                }
                            });

                            tempEffort = temp_deliverable.getPlannedEffort();

                            // In the even-share mode, enabled cells get the computed share, and
                            // every cell's effort is written back to the stored deliverable so the
                            // next build reads it.
                            if (!IsFirstStateEnabled) {

                                if ((Boolean) platform_checkbox.getTag()) {

                                    if (!IsFirstStateEnabled) {
                                        // Math.round returns a long, and it is cast to int here,
                                        // e.g. 40 / 8 = 5.0 becomes 5.
                                        tempEffort = (int) Math.round(total_remaining_effort_deliverables / distributed_totals);
                                    }
                                    total_deliverables++;
                                }

                                SetDeliverableEffort(tempEffort, tempStage.getStageName(), tempPlatform.getPlatformName());

                                temp_deliverable.setPlannedEffort(tempEffort);
                            }

                            // These are set before the watchers below are attached, so filling the
                            // fields does not fire them or change the totals.
                            efforEdit.setText("" + Math.round(tempEffort));
                            valueEdit.setText(ProjectsShared.getInstance().getDecimalRound(percentage));
                            platform_title.setText(tempPlatform.getPlatformName());

                            // Only cells whose stored state is enabled add to the percentage
                            // total.
                            if (tempm.isEnabled()) {
                                total_percentage = total_percentage + percentage;
                            }

                            if ((Boolean) platform_checkbox.getTag()) {
                                total_deliverables++;
                            }

                            if ((Boolean) platform_checkbox.getTag()) {
                                valueEdit.setEnabled(true);
                                valueEdit.setTextColor(bContext.getResources().getColor(R.color.black));

                                efforEdit.setEnabled(true);
                                efforEdit.setTextColor(bContext.getResources().getColor(R.color.black));
                            } else {
                                valueEdit.setEnabled(false);
                                valueEdit.setTextColor(bContext.getResources().getColor(R.color.gray));

                                efforEdit.setEnabled(false);
                                efforEdit.setTextColor(bContext.getResources().getColor(R.color.gray));
                            }

                            // Captured for the watcher, so its enabled check uses the stored
                            // deliverable this cell was built from.
                            final MyDeliverablesDAO finaltempdeliverable = tempm;

                            valueEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    // Text that will not parse, such as "." or "-", throws and is
                                    // ignored, leaving the totals as they were. Clearing the field
                                    // is also ignored, so the previous percentage stays counted.
                                    try {
                                        if (s.toString() != null && s.toString().length() > 0) {

                                            // The tag holds this cell's deliverable. It is set at
                                            // the end of the build and read back here.
                                            AddDeliverablesPostDAO temp_deliverable = (AddDeliverablesPostDAO) valueEdit.getTag();
                                            if (temp_deliverable != null) {

                                                // The old value is taken out and the new one added,
                                                // so the running total needs no rescan, e.g. a total
                                                // of 60 with this cell at 20, typed to 35, becomes
                                                // 40 + 35 = 75.
                                                total_percentage = total_percentage - temp_deliverable.getPercentage();

                                                temp_deliverable.setPercentage(Double.parseDouble(s.toString()));


                                                // Only deliverables that already have a server id
                                                // are marked as user-changed. The flag is also
                                                // copied to the stored state so it survives a
                                                // rebuild.
                                                if (temp_deliverable.getDeliverableId() > 0) {
                                                    temp_deliverable.setUserChanged(true);
                                                    setIsUserChange(temp_deliverable.getStageName(), temp_deliverable.getPlatformName(), true);

                                                }
                                                valueEdit.setTag(temp_deliverable);

                                                // A disabled cell's new percentage is stored but not
                                                // counted.
                                                if (finaltempdeliverable.isEnabled()) {
                                                    total_percentage = total_percentage + temp_deliverable.getPercentage();
                                                }

                                                UpdateTotals();
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {
                                }
                            });

                            efforEdit.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                }

                                @Override
                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                    try {
                                        if (s.toString() != null && s.toString().length() > 0) {

                                            // The deliverable is read from the percentage field's
                                            // tag, because the effort field has no tag of its own.
                                            AddDeliverablesPostDAO temp_deliverable = (AddDeliverablesPostDAO) valueEdit.getTag();

                                            if (temp_deliverable != null) {
                                                // The effort is saved both on the cell and on the
                                                // stored deliverable, so a rebuild shows the typed
                                                // value.
                                                temp_deliverable.setPlannedEffort(Integer.parseInt(s.toString()));
                                                SetDeliverableEffort(Integer.parseInt(s.toString()), tempStage.getStageName(), tempPlatform.getPlatformName());

                                                if (temp_deliverable.getDeliverableId() > 0) {
                                                    temp_deliverable.setUserChanged(true);
                                                    setIsUserChange(temp_deliverable.getStageName(), temp_deliverable.getPlatformName(), true);

                                                }

                                                IsFirstEdingLoading = true;
                                                valueEdit.setTag(temp_deliverable);

                                                // Every accepted keystroke posts its own call 2
                                                // seconds later, with no cancelling, so typing "120"
                                                // schedules three calls. The no-argument Handler
                                                // posts to the current thread's looper.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        GetEffortUpdateRequirementEffort();
                                                    }
                                                }, 2000);
                                            }
                                        }
                                    } catch (Exception e) {
                                    }
                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });

                            platform_checkbox.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Unchecking disables only the percentage field here. The
                                    // rebuild below then grays and disables both fields from the
                                    // stored state.
                                    if ((Boolean) platform_checkbox.getTag()) {
                                        tempfinalPlatform.setEnabled(false);
                                        valueEdit.setEnabled(false);
                                        platform_checkbox.setTag(false);

                                        AddDeliverablesPostDAO temp_deliverable = (AddDeliverablesPostDAO) valueEdit.getTag();
                                        if (temp_deliverable != null) {
                                            // The stored state has to be updated before
                                            // GenerateGridLayout, because the rebuild reads
                                            // enabled from it and not from this cell.
                                            setCheckBoxEnabled(temp_deliverable.getStageName(), temp_deliverable.getPlatformName(), false);

                                            temp_deliverable.setEnabled(false);

                                            if (temp_deliverable.getDeliverableId() > 0) {
                                                temp_deliverable.setUserChanged(true);
                                                setIsUserChange(temp_deliverable.getStageName(), temp_deliverable.getPlatformName(), true);

                                            }

                                            valueEdit.setTag(temp_deliverable);

                                            // This adjustment shows right away through
                                            // UpdateTotals, and the rebuild then recounts it.
                                            total_percentage = total_percentage - temp_deliverable.getPercentage();

                                            total_deliverables--;

                                            UpdateTotals();

                                            GenerateGridLayout();
                                        }
                                    } else {
                                        tempfinalPlatform.setEnabled(true);
                                        valueEdit.setEnabled(true);
                                        platform_checkbox.setTag(true);

                                        AddDeliverablesPostDAO temp_deliverable = (AddDeliverablesPostDAO) valueEdit.getTag();
                                        if (temp_deliverable != null) {
                                            // Writes enabled to the stored state first, for the
                                            // same reason as in the uncheck branch.
                                            setCheckBoxEnabled(temp_deliverable.getStageName(), temp_deliverable.getPlatformName(), true);

                                            if (temp_deliverable.getDeliverableId() > 0) {
                                                temp_deliverable.setUserChanged(true);
                                                setIsUserChange(temp_deliverable.getStageName(), temp_deliverable.getPlatformName(), true);

                                            }

                                            temp_deliverable.setEnabled(true);
                                            valueEdit.setTag(temp_deliverable);

                                            total_percentage = total_percentage + temp_deliverable.getPercentage();

                                            total_deliverables++;

                                            UpdateTotals();

                                            GenerateGridLayout();
                                        }
                                    }
                                }
                            });

                            // A flag already set from the stored deliverable is kept. Otherwise it
                            // is filled from the stored user-change state.
                            if (!temp_deliverable.isUserChanged()) {
                                boolean isUserChange = getIsUserChange(temp_deliverable.getStageName(), temp_deliverable.getPlatformName());
                                temp_deliverable.setUserChanged(isUserChange);
                            }

                            // This must run after the watchers and click handlers are attached,
                            // because they all reach the deliverable through this tag.
                            valueEdit.setTag(temp_deliverable);

                            row.addView(editable_view, leftRowMargin);

                            table.addView(row, new TableLayout.LayoutParams
                                    (TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));


                        }


                    }

                    holder.horizental_view.addView(view12);


                }
            }

            holder.total_row.setVisibility(View.VISIBLE);

            holder.total_deliverables_row.setVisibility(View.VISIBLE);

            UpdateTotals();

            // This is the only place OnceGridGenerated is set, and it stays true for later builds.
            if (!OnceGridGenerated) {
                OnceGridGenerated = true;
            }

            holder.table_view.setVisibility(View.VISIBLE);

        } else {
            holder.table_view.setVisibility(View.GONE);
        }

        // With neither stages nor platforms enabled, the grid totals are replaced by 100% and one
        // deliverable, and the bottom view is hidden.
        if (mProject != null && !mProject.isStagesEnabled() && !mProject.isPlatformsEnabled()) {
            holder.total_row.setVisibility(View.VISIBLE);
            holder.total_value.setText("100%");
            holder.total_deliverables_row.setVisibility(View.VISIBLE);
            holder.total_deliverables.setText("1");
            holder.bottom_view.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the current running totals, in red when the percentage goes above 100, e.g. 100.5% is
     * red and 100% is black.
     */
    private void UpdateTotals() {

        holder.total_deliverables.setText("" + total_deliverables);
        holder.total_value.setText(ProjectsShared.getInstance().getDecimalRound(total_percentage) + "%");

        if (total_percentage > 100) {
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.red));
        } else {
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }
}
