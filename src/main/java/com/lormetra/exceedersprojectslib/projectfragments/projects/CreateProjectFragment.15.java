package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectactivities.UserSelectionActivity;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDateRangeFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
import com.lormetra.exceedersprojectslib.projectutility.projectcommon.ProjectsShared;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.CategoriesDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.ListOfSelectionDAO;
import com.lormetra.exceedersprojectslib.projectutility.projectdata.projects.SelectionDAO;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen for creating a project. It binds every form view once through ViewHolder and takes
 * label-adapter and item-touch callbacks through the two interfaces it implements.
 */
public class CreateProjectFragment extends Fragment implements
        ProjectsCreateLabelsAdapter.ActionLabels,
        ItemTouchHelperInterface {
    /**
     * Must be set before ViewHolder is built. The constructor uses it for the theme tint and the
     * layout managers, and the listeners use it to build bottom sheets and read strings.
     */
    Activity bContext;
    /**
     * The listeners reach views through this field rather than through their own holder, so it
     * must point at the built ViewHolder before the user can tap anything.
     */
    ViewHolder holder;
    /**
     * Stays null until categories are loaded. While it is null or empty, tapping projectCat opens
     * nothing and gives no feedback.
     */
    List<CategoriesDAO> categories;
    /**
     * The date and selection bottom sheets get this handler when a field is tapped, not when the
     * holder is built, so it can be assigned after the ViewHolder as long as that happens before
     * the first tap.
     */
    Handler mHandler;
    private RecyclerView.LayoutManager mProjectsListShownLayout;
    private RecyclerView.LayoutManager mProjectsContainerListShownLayout;
    private RecyclerView.LayoutManager mProjectsStageShownLayout;
    private RecyclerView.LayoutManager mProjectsPlatformLayout;
    private RecyclerView.LayoutManager mProjectsOwnerLayout;
    /**
     * Replaced once for each label list in the ViewHolder constructor, so afterwards it refers
     * only to the manager of already_labels.
     */
    private FlexboxLayoutManager mProjectsLayout;
    /**
     * Null until the ViewHolder constructor runs. Every keyboard-hiding call checks for null so
     * that a listener firing early does nothing instead of crashing.
     */
    InputMethodManager imm = null;
    /**
     * Looks up every view of the create-project form once and wires its listeners. Along the way
     * it sets fragment fields (imm, mProjectsLayout and the layout managers) and the initial
     * Boolean/Integer tags that later code reads back.
     */
    class ViewHolder {
        LinearLayout isRevenueEnabled_box;
        LinearLayout isCostEnabled_box;
        LinearLayout isEffortEnabled_box;
        LinearLayout isPointsEnabled_box;
        LinearLayout savBtn_box;
        LinearLayout horizental_view;
        LinearLayout horizental_view2;
        LinearLayout cal_revenue_row;
        LinearLayout cal_cost_row;
        LinearLayout cal_effort_row;
        LinearLayout cal_points_row_;
        LinearLayout plinkidRow;
        LinearLayout dDateRow;
        ImageButton add_label_btn;
        LinearLayout buttons_row;
        LinearLayout labels_detail;
        LinearLayout stages_platform_detail;
        LinearLayout owner_detail;
        LinearLayout stages_row;
        LinearLayout platform_row;
        LinearLayout general_detail;
        TextView pname;
        TextView pid;
        TextView pgroup;
        TextView powner;
        TextView sDate;
        TextView dDate;
        TextView type;
        TextView planning_type;
        TextView plinkid;
        TextView plist;
        TextView clist;
        LinearLayout calculation_detail;
        TextView prevenue;
        TextView pcost;
        TextView peffort;
        TextView ppoints;
        TextView rprevenue;
        TextView rpcost;
        TextView rpeffort;
        TextView rppoints;
        TextView pDate;
        TextView pdDate;
        TextView pbstat;
        TextView prelstat;
        TextView progressstat;
        TextView LabelsLabel;
        TextView AddLabel_heading;
        ImageView stages_done;
        ImageView label_done;
        ImageView owner_done;
        ImageView cal_done;
        ImageView gen_done;
        ImageView stage_img_close;
        ImageView label_img_close;
        ImageView gen_step_img_close;
        ImageView owner_img_close;
        ImageView project_calculation_img_close;
        RecyclerView suggested_labels;
        RecyclerView added_labels;
        RecyclerView already_labels;
        LinearLayout points_input;
        LinearLayout effort_input;
        LinearLayout cost_input;
        LinearLayout revenu_input;
        LinearLayout stag_heading;
        LinearLayout owner_heading;
        LinearLayout stage_form;
        TextView stage_text;
        LinearLayout stage_img;
        LinearLayout label_heading;
        LinearLayout labels_form;
        TextView label_text;
        LinearLayout label_img;
        Button labelbtnSave;
        Button stagebtnSave;
        LinearLayout project_calculation_heading;
        LinearLayout project_calculation_form;
        TextView project_calculation_text;
        LinearLayout project_calculation_img;
        TextInputLayout projectProgressLabel;
        AppCompatAutoCompleteTextView etSearchLabel;
        Button calcuationbtnSave;
        LinearLayout general_info_heading;
        LinearLayout gen_info_form;
        TextView gen_step_text;
        LinearLayout gen_step_img;
        LinearLayout owners_form;
        TextView owner_text;
        LinearLayout owner_img;
        LinearLayout deliverable_owner_detail;
        Button genbtnSave;
        Button cancel_btn;

        TextInputEditText projectRevenue;
        TextInputEditText projectCost;
        TextInputEditText projectEffortHrs;
        TextInputEditText projectEffort;
        TextInputEditText projectPoints;

        LinearLayout isRevenueEnabledRow;
        LinearLayout isCostEnabledRow;
        LinearLayout isEffortEnabledRow;
        LinearLayout isPointsEnabledRow;
        LinearLayout isStagesEnabledRowData;
        LinearLayout isPlatformsEnabledRowData;

        TextInputLayout projectNameLabel;
        TextInputLayout projectOwnerNameLabel;
        TextInputLayout projecCatLabel;
        TextInputLayout projecPlanningLabel;
        TextInputLayout scopeLabel;
        TextInputLayout startDateLabel;
        TextInputLayout dueDateLabel;
        TextView projectEffortHrsLabel;
        TextView projectPointsLabel;
        TextView projectCostLabel;
        TextInputLayout projectGroupLabel;
        TextView projectReviewLabel;
        TextInputLayout requirementsRevenueLevelLabel;
        TextInputLayout requirementsCostLevelLabel;
        TextInputLayout requirementsEffortsLevelLabel;
        TextInputLayout requirementsPointsLevelLabel;
        TextInputLayout requirementsStartDateLevelLabel;
        TextInputLayout requirementsEndDateLevelLabel;
        TextInputLayout requirementsBaseLevelLabel;
        /**
         * Needs the fragment attached, because getActivity() and getContext() are used directly.
         * bContext must also be set, and ProjectApplication must already hold a project user for
         * the owner default at the end.
         */
        public ViewHolder(View view) {
            // Stored in the fragment, not in the holder, so the anonymous listeners below share
            // one instance.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            isRevenueEnabled_box = view.findViewById(R.id.isRevenueEnabled_box);
            isCostEnabled_box = view.findViewById(R.id.isCostEnabled_box);
            isEffortEnabled_box = view.findViewById(R.id.isEffortEnabled_box);
            isPointsEnabled_box = view.findViewById(R.id.isPointsEnabled_box);
            savBtn_box = view.findViewById(R.id.savBtn_box);

            // SRC_IN keeps each box background's shape and replaces its colour with the theme
            // colour. The four boxes must have a background in the layout, otherwise
            // getBackground() returns null and this throws.
            isRevenueEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
            isCostEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
            isEffortEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);
            isPointsEnabled_box.getBackground().setColorFilter(ProjectsShared.getInstance().GetThemeColor(bContext), PorterDuff.Mode.SRC_IN);

            horizental_view = view.findViewById(R.id.horizental_view);
            horizental_view2 = view.findViewById(R.id.horizental_view2);
            cal_revenue_row =  view.findViewById(R.id.cal_revenue_row);
            cal_cost_row =  view.findViewById(R.id.cal_cost_row);
            cal_effort_row =  view.findViewById(R.id.cal_effort_row);
            cal_points_row_ =  view.findViewById(R.id.cal_points_row_);
            plinkidRow =  view.findViewById(R.id.plinkidRow);
            dDateRow =  view.findViewById(R.id.dDateRow);

            add_label_btn = view.findViewById(R.id.add_label_btn);
            buttons_row = view.findViewById(R.id.buttons_row);
            labels_detail = view.findViewById(R.id.labels_detail);
            stages_platform_detail = view.findViewById(R.id.stages_platform_detail);
            owner_detail = view.findViewById(R.id.owner_detail);
            stages_row = view.findViewById(R.id.stages_row);
            platform_row = view.findViewById(R.id.platform_row);
            general_detail = view.findViewById(R.id.general_detail);
            pname = view.findViewById(R.id.pname);
            pid = view.findViewById(R.id.pid);
            pgroup = view.findViewById(R.id.pgroup);
            powner = view.findViewById(R.id.powner);
            sDate = view.findViewById(R.id.sDate);
            dDate = view.findViewById(R.id.dDate);
            type = view.findViewById(R.id.type);
            planning_type = view.findViewById(R.id.planning_type);
            plinkid = view.findViewById(R.id.plinkid);

            plist = view.findViewById(R.id.plist);
            clist = view.findViewById(R.id.clist);
            calculation_detail = view.findViewById(R.id.calculation_detail);
            prevenue = view.findViewById(R.id.prevenue);
            pcost = view.findViewById(R.id.pcost);
            peffort = view.findViewById(R.id.peffort);
            ppoints = view.findViewById(R.id.ppoints);
            rprevenue = view.findViewById(R.id.rprevenue);
            rpcost = view.findViewById(R.id.rpcost);
            rpeffort = view.findViewById(R.id.rpeffort);
            rppoints = view.findViewById(R.id.rppoints);
            pDate = view.findViewById(R.id.pDate);
            pdDate = view.findViewById(R.id.pdDate);
            pbstat = view.findViewById(R.id.pbstat);
            prelstat = view.findViewById(R.id.prelstat);
            progressstat = view.findViewById(R.id.progressstat);
            LabelsLabel = view.findViewById(R.id.LabelsLabel);
            AddLabel_heading = view.findViewById(R.id.AddLabel_heading);
            stages_done = view.findViewById(R.id.stages_done);
            label_done = view.findViewById(R.id.label_done);
            owner_done = view.findViewById(R.id.owner_done);
            cal_done = view.findViewById(R.id.cal_done);
            gen_done = view.findViewById(R.id.gen_done);
            stage_img_close = view.findViewById(R.id.stage_img_close);
            label_img_close = view.findViewById(R.id.label_img_close);
            gen_step_img_close = view.findViewById(R.id.gen_step_img_close);
            project_calculation_img_close = view.findViewById(R.id.project_calculation_img_close);
            suggested_labels = view.findViewById(R.id.suggested_labels);
            // A RecyclerView refuses a LayoutManager that is already attached to another
            // RecyclerView, so each label list gets a fresh FlexboxLayoutManager. Rows wrap and
            // items start at the left.
            mProjectsLayout = new FlexboxLayoutManager(getContext());
            mProjectsLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsLayout.setJustifyContent(JustifyContent.FLEX_START);
            suggested_labels.setLayoutManager(mProjectsLayout);

            added_labels = view.findViewById(R.id.added_labels);
            // Another new instance for the same reason. The field now holds this one and drops the
            // suggested_labels manager.
            mProjectsLayout = new FlexboxLayoutManager(getContext());
            mProjectsLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsLayout.setJustifyContent(JustifyContent.FLEX_START);
            added_labels.setLayoutManager(mProjectsLayout);

            already_labels =  view.findViewById(R.id.already_labels);
            // The third instance. After this line the field refers only to the already_labels
            // manager.
            mProjectsLayout = new FlexboxLayoutManager(getContext());
            mProjectsLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsLayout.setJustifyContent(JustifyContent.FLEX_START);
            already_labels.setLayoutManager(mProjectsLayout);

            points_input = view.findViewById(R.id.points_input);
            effort_input = view.findViewById(R.id.effort_input);
            cost_input = view.findViewById(R.id.cost_input);
            revenu_input = view.findViewById(R.id.revenu_input);
            stag_heading = view.findViewById(R.id.stag_heading);
            // The section headings start with a Boolean false tag, so code reading the tag finds a
            // Boolean rather than null before any click.
            stag_heading.setTag(false);
            owner_heading = view.findViewById(R.id.owner_heading);
            owner_heading.setTag(false);
            stage_form = view.findViewById(R.id.stage_form);
            stage_text = view.findViewById(R.id.stage_text);
            stage_img = view.findViewById(R.id.stage_img);
            label_heading = view.findViewById(R.id.label_heading);
            label_heading.setTag(false);
            labels_form = view.findViewById(R.id.labels_form);
            label_text = view.findViewById(R.id.label_text);
            label_img = view.findViewById(R.id.label_img);
            labelbtnSave = view.findViewById(R.id.labelbtnSave);
            stagebtnSave = view.findViewById(R.id.stagebtnSave);
            project_calculation_heading = view.findViewById(R.id.project_calculation_heading);
            project_calculation_heading.setTag(false);
            project_calculation_form = view.findViewById(R.id.project_calculation_form);
            project_calculation_text = view.findViewById(R.id.project_calculation_text);
            project_calculation_img = view.findViewById(R.id.project_calculation_img);
            projectProgressLabel = view.findViewById(R.id.projectProgressLabel);
            etSearchLabel = view.findViewById(R.id.etSearchLabel);
            calcuationbtnSave = view.findViewById(R.id.calcuationbtnSave);
            general_info_heading = view.findViewById(R.id.general_info_heading);
            general_info_heading.setTag(false);
            gen_info_form = view.findViewById(R.id.gen_info_form);
            gen_step_text = view.findViewById(R.id.gen_step_text);
            gen_step_img = view.findViewById(R.id.gen_step_img);
            // The field name and the resource id differ here (owners_form / owner_form). Search by
            // the id when matching this field to the layout.
            owners_form = view.findViewById(R.id.owner_form);
            owner_text = view.findViewById(R.id.owner_text);
            owner_img = view.findViewById(R.id.owner_img);
            // Bound to the same R.id.owner_detail as owner_detail above, so both fields are one
            // view. Visibility or content changes made through either show in both.
            deliverable_owner_detail = view.findViewById(R.id.owner_detail);
            owner_img_close = view.findViewById(R.id.owner_img_close);
            genbtnSave = view.findViewById(R.id.genbtnSave);
            cancel_btn = view.findViewById(R.id.cancel_btn);


            projectRevenue = view.findViewById(R.id.projectRevenue);
            projectCost = view.findViewById(R.id.projectCost);
            projectEffortHrs = view.findViewById(R.id.projectEffortHrs);
            projectEffort = view.findViewById(R.id.projectEffort);
            projectPoints = view.findViewById(R.id.projectPoints);

            isRevenueEnabledRow = view.findViewById(R.id.isRevenueEnabledRow);
            isCostEnabledRow = view.findViewById(R.id.isCostEnabledRow);
            isEffortEnabledRow = view.findViewById(R.id.isEffortEnabledRow);
            isPointsEnabledRow = view.findViewById(R.id.isPointsEnabledRow);
            isStagesEnabledRowData = view.findViewById(R.id.isStagesEnabledRowData);
            isPlatformsEnabledRowData = view.findViewById(R.id.isPlatformsEnabledRowData);

            projectNameLabel = view.findViewById(R.id.projectNameLabel);
            projectOwnerNameLabel = view.findViewById(R.id.projectOwnerNameLabel);
            projecCatLabel = view.findViewById(R.id.projecCatLabel);
            projecPlanningLabel = view.findViewById(R.id.projecPlanningLabel);
            scopeLabel = view.findViewById(R.id.scopeLabel);
            startDateLabel = view.findViewById(R.id.startDateLabel);
            dueDateLabel = view.findViewById(R.id.dueDateLabel);
            projectEffortHrsLabel = view.findViewById(R.id.projectEffortHrsLabel);
            projectPointsLabel = view.findViewById(R.id.projectPointsLabel);
            projectCostLabel = view.findViewById(R.id.projectCostLabel);
            projectGroupLabel = view.findViewById(R.id.projectGroupLabel);
            projectReviewLabel = view.findViewById(R.id.projectReviewLabel);


            requirementsRevenueLevelLabel = view.findViewById(R.id.requirementsRevenueLevelLabel);
            requirementsCostLevelLabel = view.findViewById(R.id.requirementsCostLevelLabel);
            requirementsEffortsLevelLabel = view.findViewById(R.id.requirementsEffortsLevelLabel);
            requirementsPointsLevelLabel = view.findViewById(R.id.requirementsPointsLevelLabel);
            requirementsPointsLevelLabel = view.findViewById(R.id.requirementsPointsLevelLabel);
            requirementsStartDateLevelLabel = view.findViewById(R.id.requirementsStartDateLevelLabel);
            requirementsEndDateLevelLabel = view.findViewById(R.id.requirementsEndDateLevelLabel);
            requirementsBaseLevelLabel = view.findViewById(R.id.requirementsBaseLevelLabel);
            requirementsRelativeLevelLabel = view.findViewById(R.id.requirementsRelativeLevelLabel);
            projectProgressLabel = view.findViewById(R.id.projectProgressLabel);
            btnSave = view.findViewById(R.id.btnSave);
            isStagesEnabledRow = view.findViewById(R.id.isStagesEnabledRow);
            isPlatformsEnabledRow = view.findViewById(R.id.isPlatformsEnabledRow);
            nested_scroll_view = view.findViewById(R.id.nested_scroll_view);
            // Hides the soft keyboard whenever the form scrolls, so an open keyboard does not
            // cover fields while the user moves through the sections.
            nested_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                    // Hide the soft keyboard while the form is scrolled
                    if(imm!=null && getView()!=null) {
                        // getView() is null before the fragment's view exists and after it is
                        // destroyed. The guard keeps a late scroll event from throwing.
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                }
            });
            stages_error = view.findViewById(R.id.stages_error);
            listshow_error = view.findViewById(R.id.listshow_error);

            progressbar = view.findViewById(R.id.progressbar);

            add_stage = view.findViewById(R.id.add_stage);
            add_platefrom = view.findViewById(R.id.add_platefrom);
            toolbar = view.findViewById(R.id.toolbar);
            tvToolbarTitle = view.findViewById(R.id.tvToolbarTitle);
            ibToolbarBack = view.findViewById(R.id.ibToolbarBack);
            ibToolbarRight = view.findViewById(R.id.ibToolbarRight);
            ibToolbarRight = view.findViewById(R.id.ibToolbarRight);
            projectName = view.findViewById(R.id.projectName);
            projectCode = view.findViewById(R.id.projectCode);
            startDate = view.findViewById(R.id.startDate);
            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new sheet is built on every tap. The result comes back through mHandler,
                    // and the "Start Date" / "Due Date" string tells which field it belongs to, so
                    // the handler must check the same literal text.
                    ProjectDateRangeFragmentBottomSheet projectDateRangeFragmentBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    projectDateRangeFragmentBottomSheet.SetHandler(mHandler, true, "Start Date");
                    projectDateRangeFragmentBottomSheet.show();
                }
            });

            dueDate = view.findViewById(R.id.dueDate);
            dueDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ProjectDateRangeFragmentBottomSheet projectDateRangeFragmentBottomSheet = new ProjectDateRangeFragmentBottomSheet(bContext);
                    projectDateRangeFragmentBottomSheet.SetHandler(mHandler, true, "Due Date");
                    projectDateRangeFragmentBottomSheet.show();
                }
            });


            // Revenue, cost, effort and points start with a true tag and stages and platforms with
            // false. Code reading these tags can treat them as Booleans from the start.
            isRevenueEnabled = view.findViewById(R.id.isRevenueEnabled);
            isRevenueEnabled.setTag(true);
            isCostEnabled = view.findViewById(R.id.isCostEnabled);
            isCostEnabled.setTag(true);
            isEffortEnabled = view.findViewById(R.id.isEffortEnabled);
            isEffortEnabled.setTag(true);
            isPointsEnabled = view.findViewById(R.id.isPointsEnabled);
            isPointsEnabled.setTag(true);
            isStagesEnabled = view.findViewById(R.id.isStagesEnabled);
            isStagesEnabled.setTag(false);
            isPlatformsEnabled = view.findViewById(R.id.isPlatformsEnabled);
            isPlatformsEnabled.setTag(false);
            projectOwnerName = view.findViewById(R.id.projectOwnerName);
            projectOwnerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    // Request code 100 is sent both as the "return_code" extra and as the
                    // startActivityForResult code. The fragment's result handling has to match 100
                    // to pick up the chosen owner.
                    Intent intent = new Intent(getActivity(), UserSelectionActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("return_code", 100);
                    intent.putExtras(bundle);
                    // The fragment's own startActivityForResult is called, so the result arrives
                    // in this fragment's onActivityResult, not in the activity's.
                    startActivityForResult(intent, 100);
                }
            });
            projectExternalId = view.findViewById(R.id.projectExternalId);

            projectCat = view.findViewById(R.id.projectCat);
            projectCat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //Open Bottomsheet
                    List<SelectionDAO> list = new ArrayList<>();
                    // With no categories loaded the list stays empty and the sheet is never shown.
                    if (categories != null && categories.size() > 0) {
                        for (CategoriesDAO dao : categories) {
                            SelectionDAO selectionDAO = new SelectionDAO();
                            selectionDAO.setId(dao.getTypeId());
                            selectionDAO.setName(dao.getTypeText());
                            try {
                                // The tag must be an Integer holding the selected type id. A null
                                // tag throws on unboxing and any other type throws on the cast.
                                // The catch absorbs both, so no entry is pre-selected.
                                int typeId = (int) holder.projectCat.getTag();
                                // Only ids above 0 count as a current selection. 0 or a negative
                                // value leaves every entry unselected.
                                if (typeId > 0) {
                                    if (dao.getTypeId() == typeId) {
                                        selectionDAO.setSelected(true);
                                    }
                                }
                            } catch (Exception ex) {
                            }
                            list.add(selectionDAO);
                        }

                        ListOfSelectionDAO listOfSelectionDAO = new ListOfSelectionDAO();
                        listOfSelectionDAO.setTitle(bContext.getString(R.string.type));
                        // Return code 5 marks this pick in the handler's result. Single selection
                        // and "radio" style mean at most one type comes back.
                        listOfSelectionDAO.setReturn_code(5);
                        listOfSelectionDAO.setMultipleSelection(false);
                        listOfSelectionDAO.setList(list);

                        ProjectSelectionFragmentBottomSheet projectSelectionFragmentBottomSheet = new ProjectSelectionFragmentBottomSheet(bContext);
                        projectSelectionFragmentBottomSheet.SetHandler(mHandler, listOfSelectionDAO, "radio");
                        projectSelectionFragmentBottomSheet.show();
                    }
                }
            });

            projectPlan = view.findViewById(R.id.projectPlan);
            projectPlan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    projectPlan.showDropDown();
                }
            });

            requirementsBaseLevel = view.findViewById(R.id.requirementsBaseLevel);
            requirementsBaseLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsBaseLevel.showDropDown();
                }
            });

            requirementsRelativeLevel = view.findViewById(R.id.requirementsRelativeLevel);
            requirementsRelativeLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsRelativeLevel.showDropDown();
                }
            });

            projectProgressValue = view.findViewById(R.id.projectProgressValue);
            projectProgressValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    projectProgressValue.showDropDown();
                }
            });
            // Choosing a progress basis refreshes the calculation section right away, so the shown
            // rows match the new choice.
            projectProgressValue.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> view, View view1, int i, long l) {
                    UpdateCalculationViewAccordingToDropDown();
                }
            });
            projectGroupName = view.findViewById(R.id.projectGroupName);
            projectGroupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    projectGroupName.showDropDown();
                }
            });
            scope = view.findViewById(R.id.scope);
            scope.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    scope.showDropDown();
                }
            });



            requirementsRevenueLevel =  view.findViewById(R.id.requirementsRevenueLevel);
            requirementsRevenueLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    // While progress is measured by Revenue, its level dropdown does not open. The
                    // match is a case-sensitive comparison with the literal "Revenue", so any
                    // other display text for that item (for example a translated string) lets the
                    // dropdown open.
                    if(!holder.projectProgressValue.getText().toString().equals("Revenue"))
                    {
                        requirementsRevenueLevel.showDropDown();
                    }
                }
            });

            requirementsEffortsLevel =  view.findViewById(R.id.requirementsEffortsLevel);
            requirementsEffortsLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    // Same rule for effort: no dropdown while the progress value reads exactly
                    // "Effort".
                    if(!holder.projectProgressValue.getText().toString().equals("Effort"))
                    {
                        requirementsEffortsLevel.showDropDown();
                    }
                }
            });

            requirementsPointsLevel =  view.findViewById(R.id.requirementsPointsLevel);
            requirementsPointsLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    // Same rule for points: no dropdown while the progress value reads exactly
                    // "Points".
                    if(!holder.projectProgressValue.getText().toString().equals("Points"))
                    {
                        requirementsPointsLevel.showDropDown();
                    }
                }
            });

            requirementsStartDateLevel =  view.findViewById(R.id.requirementsStartDateLevel);
            requirementsStartDateLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsStartDateLevel.showDropDown();
                }
            });



            requirementsEndDateLevel =  view.findViewById(R.id.requirementsEndDateLevel);
            requirementsEndDateLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsEndDateLevel.showDropDown();
                }
            });

            requirementsCostLevel =  view.findViewById(R.id.requirementsCostLevel);
            requirementsCostLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(imm!=null && getView()!=null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    // Same rule for cost: no dropdown while the progress value reads exactly
                    // "Cost".
                    if(!holder.projectProgressValue.getText().toString().equals("Cost"))
                    {
                        requirementsCostLevel.showDropDown();
                    }
                }
            });

            //-------------------------------------------------------------------------------------
            // Project Fragment Start
            //-------------------------------------------------------------------------------------
            project_list = view.findViewById(R.id.project_list);
            // The project list is shown as a two-column grid.
            mProjectsListShownLayout = new GridLayoutManager(bContext, 2);
            // Fixed size tells RecyclerView that adapter changes do not change the list's own
            // size, so it can skip a full relayout. Keep it only while the layout sizes this list
            // independently of its content.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsListShownLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            project_container_list = view.findViewById(R.id.project_container_list);
            mProjectsContainerListShownLayout = new GridLayoutManager(bContext, 2);
            project_container_list.setHasFixedSize(true);
            project_container_list.setLayoutManager(mProjectsContainerListShownLayout);
            project_container_list.setItemAnimator(new DefaultItemAnimator());
            project_container_list.setLayoutManager(mProjectsContainerListShownLayout);

            project_stages = view.findViewById(R.id.project_stages);
            // Each list below gets its own manager instance, since one manager cannot be shared
            // between RecyclerViews.
            mProjectsStageShownLayout = new LinearLayoutManager(bContext);
            project_stages.setHasFixedSize(true);
            project_stages.setLayoutManager(mProjectsStageShownLayout);
            project_stages.setItemAnimator(new DefaultItemAnimator());

            plateform_list =  view.findViewById(R.id.plateform_list);
            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            plateform_list.setHasFixedSize(true);
            plateform_list.setLayoutManager(mProjectsPlatformLayout);
            plateform_list.setItemAnimator(new DefaultItemAnimator());

            stages_detail =  view.findViewById(R.id.stages_detail);
            // mProjectsPlatformLayout is overwritten for each of the three lists. The field ends
            // up holding only platform_detail's manager, while each list keeps its own.
            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            stages_detail.setHasFixedSize(true);
            stages_detail.setLayoutManager(mProjectsPlatformLayout);
            stages_detail.setItemAnimator(new DefaultItemAnimator());

            platform_detail =  view.findViewById(R.id.platform_detail);
            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            platform_detail.setHasFixedSize(true);
            platform_detail.setLayoutManager(mProjectsPlatformLayout);
            platform_detail.setItemAnimator(new DefaultItemAnimator());

            owners_detail_list = view.findViewById(R.id.owners_detail_list);
            // mProjectsOwnerLayout is replaced again for owners_form_list below, so afterwards it
            // refers to that list's manager.
            mProjectsOwnerLayout = new LinearLayoutManager(bContext);
            owners_detail_list.setHasFixedSize(true);
            owners_detail_list.setLayoutManager(mProjectsOwnerLayout);
            owners_detail_list.setItemAnimator(new DefaultItemAnimator());

            owners_form_list = view.findViewById(R.id.owners_form_list);
            mProjectsOwnerLayout = new LinearLayoutManager(bContext);
            owners_form_list.setHasFixedSize(true);
            owners_form_list.setLayoutManager(mProjectsOwnerLayout);
            owners_form_list.setItemAnimator(new DefaultItemAnimator());
            //-------------------------------------------------------------------------------------
            // Project Fragment End
            //-------------------------------------------------------------------------------------



            projectOwnerName.setText(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
            // The owner defaults to the signed-in user. The tag holds the id as an Integer, the
            // same boxed type the projectCat handler unboxes with an int cast, so owner-tag
            // readers can use that pattern.
            projectOwnerName.setTag(Integer.valueOf(ProjectApplication.getInstance().getProjectUser().getUserId()));
        }

    }
}
