package com.lormetra.exceedersprojectslib.projectfragments.projects.requirements.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Shows a grid with one table per selected stage and one editable cell per selected platform. It
 * reacts to selections in the stage and platform adapters.
 */
public class UpdateProjectTestRequirementsFragment extends Fragment implements ProjectsPlatformAdapter.mSelectListner, ProjectsStageAdapter.mSelectListner, TextWatcher {

    Activity bContext;

    private ProjectsPlatformAdapter projectListPlatformAdapter;
    private ProjectsStageAdapter projectListStageAdapter;
    ViewHolder holder;
    ProjectsDAO mProject;
    ProjectsRequirementsDAO mRequirement;
    int total_deliverables;
    double total_percentage = 0;
    boolean OnceGridGenerated;
    List<MyDeliverablesDAO> original_deliverables = new ArrayList<>();

    DeliverableOwnerDAO selected_owner = null;

    // Rebuilds the stage x platform grid of deliverables and recomputes the totals.
    private void GenerateGridLayout() {
        // Without a project there is nothing to lay out, so the whole table is hidden.
        if (mProject != null) {
            // Both totals are recomputed from scratch while the cells are built below.
            total_percentage = 0;
            total_deliverables = 0;
            // Old grid views are removed first so that a rebuild does not stack a second grid onto
            // the first.
            holder.horizental_view.removeAllViews();
            holder.total_deliverables.setTextColor(bContext.getResources().getColor(R.color.black));
            List<CreateNewProjectStagesPostDAO> stages = null;
            if (projectListStageAdapter != null) {
                stages = projectListStageAdapter.getAllSelectedItemList();
                if (stages != null && stages.size() > 0) {
                    Collections.sort(stages, new Comparator<CreateNewProjectStagesPostDAO>() {
                        @Override
                        public int compare(CreateNewProjectStagesPostDAO stage1, CreateNewProjectStagesPostDAO stage2) {
                            if (stage1.getSortIndex() > stage2.getSortIndex()) {
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    });
                }
            }
            List<CreateNewProjectPlatformPostDAO> platforms = null;
            if (projectListPlatformAdapter != null) {
                platforms = projectListPlatformAdapter.getAllSelectedItemList();
                if (platforms != null && platforms.size() > 0) {
                    Collections.sort(platforms, new Comparator<CreateNewProjectPlatformPostDAO>() {
                        @Override
                        public int compare(CreateNewProjectPlatformPostDAO stage1, CreateNewProjectPlatformPostDAO stage2) {
                            if (stage1.getSortIndex() > stage2.getSortIndex()) {
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    });
                }
            }

            // This single params instance is reused for every stage label and every platform cell.
            TableRow.LayoutParams params = new TableRow.LayoutParams(
                    TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
            params.setMargins(10, 20, 27, 10);

            if (stages != null && stages.size() > 0) {
                for (CreateNewProjectStagesPostDAO stage : stages) {
                    // The layout is inflated without a parent, so the root's own layout attributes
                    // are not applied. The params passed to addView decide the cell's size.
                    View mainView = LayoutInflater.from(getContext()).inflate(R.layout.row_requirement_groups, null);
                    TableLayout vBodyTable = (TableLayout) mainView.findViewById(R.id.table_view_2);
                    TableRow vTableRow = new TableRow(bContext);
                    TextView label = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.view_grid_label, null).findViewById(R.id.grid_label);
                    if (stage.getStageName() != null) {
                        label.setText(stage.getStageName());
                    } else {
                        label.setText("");
                    }
                    vTableRow.addView(label, params);
                    vBodyTable.addView(vTableRow, new TableLayout.LayoutParams(
                            TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));

                    if (platforms != null && platforms.size() > 0) {
                        for (CreateNewProjectPlatformPostDAO platform : platforms) {
                            TableRow row = new TableRow(bContext);
                            View item = LayoutInflater.from(getContext()).inflate(R.layout.view_grid_editable, null);
                            final EditText editable_view = (EditText) item.findViewById(R.id.editable_view);
                            TextView title = (TextView) item.findViewById(R.id.title);
                            final ImageView isEnabled = (ImageView) item.findViewById(R.id.isEnabled);
                            final EditText editable_effort = (EditText) item.findViewById(R.id.editable_effort);
                            final TextView owner_name = (TextView) item.findViewById(R.id.owner_name);
                            LinearLayout effortRow = item.findViewById(R.id.effort_row);
                            // When the project's requirement effort level is 1, the effort row is
                            // hidden for every cell.
                            if (mProject != null && mProject.getRequirementsEffortsLevel() == 1) {
                                effortRow.setVisibility(View.GONE);
                            } else {
                                effortRow.setVisibility(View.VISIBLE);
                            }
                            final AddDeliverablesPostDAO deliverable = new AddDeliverablesPostDAO();
                            if (mRequirement != null)
                                deliverable.setRequirementId(mRequirement.getRequirementId());
                            else
                                deliverable.setRequirementId(0);
                            // A null result means no stored deliverable exists for this stage and
                            // platform. The new deliverable then keeps its default fields and the
                            // cell is shown unchecked.
                            final MyDeliverablesDAO selected_deliverable = GetDeliverable(stage.getProjectStageId(), stage.getStageName(), platform.getProjectPlatformId(), platform.getPlatformName());

                            if (selected_deliverable != null) {
                                if (mRequirement.getDeliverableType() != null) {
                                    deliverable.setDeliverableType(mRequirement.getDeliverableType());
                                    deliverable.setDeliverableTypeId(mRequirement.getDeliverableTypeId());
                                } else {
                                    // When the requirement has no deliverable type, the type
                                    // defaults to "One Time" with id 1.
                                    deliverable.setDeliverableType("One Time");
                                    deliverable.setDeliverableTypeId(1);
                                }
                                deliverable.setDeliverableId(selected_deliverable.getDeliverableId());
                                deliverable.setStageId(selected_deliverable.getStageId());
                                deliverable.setStageName(selected_deliverable.getStageName());
                                deliverable.setPlatformId(selected_deliverable.getPlatformId());
                                deliverable.setPlatformName(selected_deliverable.getPlatformName());
                                deliverable.setUserChanged(selected_deliverable.isUserChanged());

                                // The platform object is shared by every stage row. Its enabled
                                // flag ends up holding the value from the last stage that had a
                                // stored deliverable.
                                platform.setEnabled(selected_deliverable.isEnabled());
                                deliverable.setEnabled(selected_deliverable.isEnabled());

                                // Zero or negative stored values become 0. Costs and efforts are
                                // cast to int, which truncates, e.g. 12.9 becomes 12.
                                if (selected_deliverable.getRevenue() > 0)
                                    deliverable.setRevenue(selected_deliverable.getRevenue());
                                else
                                    deliverable.setRevenue(0);
                                if (selected_deliverable.getPlannedCost() > 0)
                                    deliverable.setPlannedCost((int) selected_deliverable.getPlannedCost());
                                else
                                    deliverable.setPlannedCost(0);
                                if (selected_deliverable.getBudgetedCost() > 0)
                                    deliverable.setBudgetedCost((int) selected_deliverable.getBudgetedCost());
                                else
                                    deliverable.setBudgetedCost(0);
                                if (selected_deliverable.getActualCost() > 0)
                                    deliverable.setActualCost((int) selected_deliverable.getActualCost());
                                else
                                    deliverable.setActualCost(0);

                                if (selected_deliverable.getPlannedEffort() > 0)
                                    deliverable.setPlannedEffort((int) selected_deliverable.getPlannedEffort());
                                else
                                    deliverable.setPlannedEffort(0);
                                if (selected_deliverable.getActualEffort() > 0)
                                    deliverable.setActualEffort((int) selected_deliverable.getActualEffort());
                                else
                                    deliverable.setActualEffort(0);
                                if (selected_deliverable.getSprintId() > 0)
                                    deliverable.setSprintId(selected_deliverable.getSprintId());
                                else
                                    deliverable.setSprintId(0);
                                if (selected_deliverable.getSprintName() != null)
                                    deliverable.setSprintName(selected_deliverable.getSprintName());
                                else
                                    deliverable.setSprintName("");
                            }

                            // The checkbox state lives in the ImageView tag as a Boolean. Every
                            // later check and click handler casts that tag, so it must be set on
                            // both branches.
                            if (selected_deliverable != null && selected_deliverable.isEnabled()) {
                                isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_selected));
                                isEnabled.setTag(true);
                                deliverable.setEnabled(true);
                            } else {
                                isEnabled.setBackgroundDrawable(bContext.getResources().getDrawable(R.drawable.ic_checkbox_not_selected));
                                isEnabled.setTag(false);
                                deliverable.setEnabled(false);
                            }

                            String stageName = stage.getStageName();
                            String platformName = platform.getPlatformName();
                            double stagePer = stage.getStagePercentage();
                            int platformPer = platform.getPlatformPercentage();
                            double actualPer = GetPercentage(stageName, platformName, stagePer, platformPer);
                            deliverable.setSortIndex(0);
                            deliverable.setPercentage(actualPer);
                            // The owner is looked up by stage and platform name. Without one, the
                            // deliverable gets owner id 0 and an empty name, and the cell keeps no
                            // owner tag.
                            final DeliverableOwnerDAO actual_deliverable_owner = GetDeliverableOwner(stage.getStageName(), platform.getPlatformName());
                            if (actual_deliverable_owner != null) {
                                deliverable.setOwnerId(actual_deliverable_owner.getOwnerId());
                                deliverable.setOwnerName(actual_deliverable_owner.getOwnerName());

                                owner_name.setText(deliverable.getOwnerName());
                                owner_name.setTag(actual_deliverable_owner);
                            } else {
                                deliverable.setOwnerId(0);
                                deliverable.setOwnerName("");
                            }
                            // The owner name is greyed out to match the disabled input fields of
                            // an unchecked cell.
                            if (!((boolean) isEnabled.getTag())) {
                                owner_name.setTextColor(bContext.getResources().getColor(R.color.gray));
                            } else {
                                owner_name.setTextColor(bContext.getResources().getColor(R.color.black));
                            }
                            owner_name.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Clicks on an unchecked cell are ignored, so an owner can
                                    // only be picked for enabled deliverables.
                                    if (!((boolean) isEnabled.getTag()))
                                        return;
                                    try {
                                        // An unassigned cell has no tag, so selected_owner becomes
                                        // null rather than keeping the owner of a cell picked
                                        // earlier.
                                        selected_owner = (DeliverableOwnerDAO) owner_name.getTag();
                                    } catch (Exception ignored) {

                                    }
                                    Intent intent = new Intent(getActivity(), UserSelectionActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable(ProjectsDAO.BUNDLE_KEY, mProject);
                                    intent.putExtras(bundle);
                                    // Request code 10 identifies this owner pick when the result
                                    // comes back.
                                    startActivityForResult(intent, 10);
                                }
                            });

                            editable_effort.setText("" + Math.round((deliverable.getPlannedEffort())));

                            editable_effort.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void onTextChanged(CharSequence s, int start, int before,
                                                          int count) {
                                    // Input that does not parse as an int throws before anything
                                    // is stored, so the deliverable keeps its previous effort.
                                    try {
                                        if (s != null && s.toString() != null && s.toString().length() > 0) {
                                            AddDeliverablesPostDAO tag_deliverable = (AddDeliverablesPostDAO) editable_view.getTag();
                                            if (tag_deliverable != null) {
                                                tag_deliverable.setPlannedEffort(Integer.parseInt(s.toString()));
                                                SetDeliverableEffort(Integer.parseInt(s.toString()), stage.getStageName(), platform.getPlatformName());
                                                // Only deliverables that already have an id (greater
                                                // than 0) are flagged as user-changed; new ones are
                                                // not.
                                                if (tag_deliverable.getDeliverableId() > 0) {
                                                    tag_deliverable.setUserChanged(true);
                                                    setIsUserChange(tag_deliverable.getStageName(), tag_deliverable.getPlatformName(), true);
                                                }
                                                editable_view.setTag(tag_deliverable);
                                            }
                                        }
                                    } catch (Exception ignored) {

                                    }
                                }

                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count,
                                                              int after) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });

                            editable_view.setText(ProjectsShared.getInstance().getDecimalRound(actualPer));
                            title.setText(platform.getPlatformName());
                            // Both totals count only enabled cells. A cell's tag is true only when
                            // its loaded deliverable is enabled, so the two conditions agree at
                            // build time.
                            if (selected_deliverable != null && selected_deliverable.isEnabled()) {
                                total_percentage = total_percentage + actualPer;
                            }
                            if ((boolean) isEnabled.getTag()) {
                                total_deliverables = total_deliverables + 1;
                            }
                            if (((boolean) isEnabled.getTag())) {
                                editable_view.setEnabled(true);
                                editable_view.setTextColor(bContext.getResources().getColor(R.color.black));
                                editable_effort.setEnabled(true);
                                editable_effort.setTextColor(bContext.getResources().getColor(R.color.black));
                            } else {
                                editable_view.setEnabled(false);
                                editable_view.setTextColor(bContext.getResources().getColor(R.color.gray));
                                editable_effort.setEnabled(false);
                                editable_effort.setTextColor(bContext.getResources().getColor(R.color.gray));
                            }
                            editable_view.addTextChangedListener(new TextWatcher() {
                                @Override
                                public void onTextChanged(CharSequence s, int start, int before,
                                                          int count) {
                                    try {
                                        // An empty field is skipped, so clearing it keeps the last
                                        // percentage in both the deliverable and the total.
                                        if (s != null && s.toString() != null && s.toString().length() > 0) {
                                            AddDeliverablesPostDAO tag_deliverable = (AddDeliverablesPostDAO) editable_view.getTag();
                                            if (tag_deliverable != null) {
                                                // onTextChanged fires on every keystroke, so the
                                                // previous value is taken off before the new one is
                                                // added. With a total of 60 and a cell of 20, typing
                                                // "35" gives 60-20+3=43 and then 43-3+35=75.
                                                total_percentage = total_percentage - tag_deliverable.getPercentage();
                                                tag_deliverable.setPercentage(Double.parseDouble(s.toString()));
                                                if (tag_deliverable.getDeliverableId() > 0) {
                                                    tag_deliverable.setUserChanged(true);
                                                    setIsUserChange(tag_deliverable.getStageName(), tag_deliverable.getPlatformName(), true);
                                                }
                                                editable_view.setTag(tag_deliverable);
                                                // Only a cell whose loaded deliverable was enabled
                                                // adds its new percentage back. This matches the
                                                // rule used when the grid was first totalled.
                                                if (selected_deliverable != null && selected_deliverable.isEnabled()) {
                                                    total_percentage = total_percentage + tag_deliverable.getPercentage();
                                                }

                                                UpdateTotals();
                                            }
                                        }
                                    } catch (Exception ignored) {

                                    }
                                }

                                @Override
                                public void beforeTextChanged(CharSequence s, int start, int count,
                                                              int after) {

                                }

                                @Override
                                public void afterTextChanged(Editable s) {

                                }
                            });
                            isEnabled.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if ((boolean) isEnabled.getTag()) {
                                        platform.setEnabled(false);
                                        editable_view.setEnabled(false);
                                        isEnabled.setTag(false);
                                        AddDeliverablesPostDAO tag_deliverable = (AddDeliverablesPostDAO) editable_view.getTag();
                                        if (tag_deliverable != null) {
                                            setCheckBoxEnabled(tag_deliverable.getStageName(), tag_deliverable.getPlatformName(), false);
                                            tag_deliverable.setEnabled(false);
                                            if (tag_deliverable.getDeliverableId() > 0) {
                                                tag_deliverable.setUserChanged(true);
                                                setIsUserChange(tag_deliverable.getStageName(), tag_deliverable.getPlatformName(), true);
                                            }
                                            editable_view.setTag(tag_deliverable);
                                            total_percentage = total_percentage - tag_deliverable.getPercentage();
                                            total_deliverables = total_deliverables - 1;
                                            UpdateTotals();
                                            // The rebuild sets both totals back to zero and counts
                                            // them again, replacing the adjustments made above. It
                                            // also discards this row's views and tag and rebuilds
                                            // every cell through GetDeliverable.
                                            GenerateGridLayout();
                                        }
                                    } else {
                                        platform.setEnabled(true);
                                        editable_view.setEnabled(true);
                                        isEnabled.setTag(true);
                                        AddDeliverablesPostDAO tag_deliverable = (AddDeliverablesPostDAO) editable_view.getTag();
                                        if (tag_deliverable != null) {
                                            setCheckBoxEnabled(tag_deliverable.getStageName(), tag_deliverable.getPlatformName(), true);
                                            if (tag_deliverable.getDeliverableId() > 0) {
                                                tag_deliverable.setUserChanged(true);
                                                setIsUserChange(tag_deliverable.getStageName(), tag_deliverable.getPlatformName(), true);
                                            }
                                            tag_deliverable.setEnabled(true);
                                            editable_view.setTag(tag_deliverable);
                                            total_percentage = total_percentage + tag_deliverable.getPercentage();
                                            total_deliverables = total_deliverables + 1;
                                            UpdateTotals();
                                            // The rebuild sets both totals back to zero and counts
                                            // them again, replacing the adjustments made above.
                                            GenerateGridLayout();
                                        }
                                    }
                                }
                            });

                            // The watchers and the checkbox listener all read this tag and do
                            // nothing while it is null. It is set last, after both fields got
                            // their initial text and before their watchers were attached, so
                            // building the grid never marks a deliverable as user-changed and
                            // never shifts total_percentage.
                            editable_view.setTag(deliverable);
                            row.addView(item, params);
                            vBodyTable.addView(row, new TableLayout.LayoutParams(
                                    TableLayout.LayoutParams.MATCH_PARENT, TableLayout.LayoutParams.MATCH_PARENT));
                        }
                    }

                    holder.horizental_view.addView(mainView);
                }
            }
            holder.total_row.setVisibility(View.VISIBLE);
            holder.total_deliverables_row.setVisibility(View.VISIBLE);
            UpdateTotals();
            // The flag is set after the first full build and is never cleared here.
            if (!OnceGridGenerated) {
                OnceGridGenerated = true;
            }
            holder.table_view.setVisibility(View.VISIBLE);
        } else {
            holder.table_view.setVisibility(View.GONE);
        }
    }


    /**
     * A total above 100% is shown in red; exactly 100 stays black, e.g. 100.5% is red and 100% is
     * not.
     */
    private void UpdateTotals() {
        holder.total_deliverables.setText(total_deliverables + "");
        holder.total_value.setText(ProjectsShared.getInstance().getDecimalRound(total_percentage) + "%");
        if (total_percentage > 100) {
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.red));
        } else {
            holder.total_value.setTextColor(bContext.getResources().getColor(R.color.black));
        }
    }


    // True when an original deliverable with this id, stage and platform has both a different owner id and owner name.
    private boolean isDeliverableOwnerChanged(int deliverableID, int newownerId, String oldownername, String stagename, String platformname) {
        // With no original deliverables there is nothing to compare against, so no change is
        // reported.
        if (original_deliverables == null || original_deliverables.size() <= 0) {
            return false;
        }
        for (MyDeliverablesDAO deliverablesDAO : original_deliverables) {
            // An id of 0 or below never matches, so unsaved deliverables never count as having a
            // changed owner.
            if (deliverableID > 0 && deliverableID == deliverablesDAO.getDeliverableId()) {
                if (deliverablesDAO.getStageName().equals(stagename) && deliverablesDAO.getPlatformName().equals(platformname)) {
                    if (deliverablesDAO.getOwnerId() != newownerId && !deliverablesDAO.getOwnerName().equals(oldownername)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
