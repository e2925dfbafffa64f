package com.lormetra.exceedersprojectslib.projectfragments.projects;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormetra.exceedersprojectslib.ProjectApplication;
import com.lormetra.exceedersprojectslib.R;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectDateRangeFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectfragments.projects.projectactions.ProjectSelectionFragmentBottomSheet;
import com.lormetra.exceedersprojectslib.projectutility.ProjectsCreateLabelsAdapter;
import com.lormetra.exceedersprojectslib.projectutility.customcontrols.InstantAutoComplete;
import com.lormetra.exceedersprojectslib.projectutility.projectadapters.createprojects.ItemTouchHelperInterface;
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
 * Fragment for creating a project. It acts as the callback target for label actions and item touch
 * events from its lists. All view lookups and listener wiring happen in the inner ViewHolder.
 */
public class CreateProjectFragmentBefore5thSection extends Fragment implements ProjectsCreateLabelsAdapter.ActionLabels, ItemTouchHelperInterface {


    private RecyclerView.LayoutManager mProjectsListShownLayout;
    private RecyclerView.LayoutManager mProjectsStageShownLayout;
    private RecyclerView.LayoutManager mProjectsPlatformLayout;
    private FlexboxLayoutManager mProjectsLayout;
    /**
     * Activity used to build the bottom sheets, read strings and create the list layout managers.
     * The category click calls getString on it, so it must be set before that field can be
     * clicked.
     */
    Activity bContext;
    List<CategoriesDAO> categories;
    /**
     * Handed to every bottom sheet opened from this screen, so any result they report goes through
     * this handler.
     */
    Handler mHandler;

    /**
     * Stays null until a ViewHolder is built. Every keyboard-hiding listener checks for null, so
     * it is skipped until then.
     */
    InputMethodManager imm = null;
    /**
     * Type ids already tied to the project. When the category sheet opens, matching entries start
     * out selected. With an empty list, nothing is preselected.
     */
    List<Integer> alrady_associated_types_ids = new ArrayList<>();

    /**
     * Non-static inner class so its listeners can reach the fragment's getActivity, getView,
     * fields and handler. It holds an implicit reference to the fragment, so it must not outlive
     * it.
     */
    class ViewHolder {


        //detail rows
        LinearLayout cal_revenue_row;
        LinearLayout cal_cost_row;
        LinearLayout cal_effort_row;
        LinearLayout cal_points_row_;
        //basic info
        LinearLayout plinkidRow;
        LinearLayout dDateRow;
        ImageButton add_label_btn;
        LinearLayout buttons_row;
        LinearLayout labels_detail;
        LinearLayout stages_platform_detail;
        LinearLayout stages_row;
        LinearLayout platform_row;
        //principal details
        LinearLayout general_detail;
        TextView pname;
        TextView pid;
        TextView pgroup;//g
        TextView powner;//g
        TextView sDate;//g
        TextView dDate;//g
        TextView type;//g
        TextView plinkid;//g
        TextView plist;//g
        //calculations
        LinearLayout calculation_detail;
        TextView prevenue;//c
        TextView pcost;//c
        TextView peffort;//c

        TextView ppoints;//c
        //requirements
        TextView rprevenue;//c
        TextView rpcost;//c
        TextView rpeffort;//c
        TextView rppoints;//c

        TextView pDate;//l
        TextView pdDate;//l
        TextView pbstat;//l
        TextView prelstat;//l
        TextView progressstat;//l
        TextView LabelsLabel;//l
        TextView AddLabel_heading;//l
        ImageView stages_done;//s
        ImageView label_done;//l
        ImageView cal_done;//c
        ImageView gen_done;//g
        ImageView stage_img_close;//s
        ImageView label_img_close;//l
        ImageView gen_step_img_close;//g
        ImageView project_calculation_img_close;//c
        RecyclerView suggested_labels;
        RecyclerView added_labels;
        RecyclerView already_labels;
        LinearLayout points_input;
        LinearLayout effort_input;
        LinearLayout cost_input;
        LinearLayout revenu_input;

        LinearLayout stag_heading;
        LinearLayout stage_form;
        TextView stage_text;
        LinearLayout stage_img;
        //label details
        LinearLayout label_heading;
        LinearLayout labels_form;
        TextView label_text;
        LinearLayout label_img;
        //label save button
        Button labelbtnSave;
        //calculation step
        LinearLayout project_calculation_heading;
        LinearLayout project_calculation_form;
        TextView project_calculation_text;
        LinearLayout project_calculation_img;
        TextInputLayout projectProgressLabel;
        androidx.appcompat.widget.AppCompatAutoCompleteTextView etSearchLabel;
        Button calcuationbtnSave;
        //general info step
        LinearLayout general_info_heading;
        LinearLayout gen_info_form;
        TextView gen_step_text;
        LinearLayout gen_step_img;
        Button genbtnSave;
        Button cancel_btn;

        TextInputEditText projectRevenue;

        TextInputEditText projectCost;

        TextInputEditText projectEffortHrs;

        TextInputEditText projectEffort;

        TextInputEditText projectPoints;

        //for common

        LinearLayout isRevenueEnabledRow;
        LinearLayout isCostEnabledRow;
        LinearLayout isEffortEnabledRow;
        LinearLayout isPointsEnabledRow;

        LinearLayout isStagesEnabledRowData;
        LinearLayout isPlatformsEnabledRowData;
        TextInputLayout projectNameLabel;
        TextInputLayout projectOwnerNameLabel;
        TextInputLayout projecCatLabel;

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

        TextInputLayout requirementsRelativeLevelLabel;

        Button btnSave;
        LinearLayout isStagesEnabledRow;
        LinearLayout isPlatformsEnabledRow;
        NestedScrollView nested_scroll_view;
        TextView stages_error;
        TextView listshow_error;
        LinearLayout progressbar;
        TextView add_stage;
        TextView add_platefrom;
        Toolbar toolbar;
        TextView tvToolbarTitle;

        ImageButton ibToolbarBack;

        ImageButton ibToolbarRight;


        TextInputEditText projectName;

        //uneditable
        TextView projectCode;

        TextInputEditText startDate;

        TextInputEditText dueDate;

        ImageView isRevenueEnabled;

        ImageView isCostEnabled;

        ImageView isEffortEnabled;

        ImageView isPointsEnabled;

        /**
         * Finds every view under root and wires its listeners. Must run while the fragment is
         * attached, because getActivity returns null once the fragment is detached and the first
         * line would then throw.
         */
        public ViewHolder(View root) {
            // Stored on the fragment rather than the holder, so the listeners below share one
            // instance.
            imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

            cal_revenue_row = root.findViewById(R.id.cal_revenue_row);
            cal_cost_row = root.findViewById(R.id.cal_cost_row);
            cal_effort_row = root.findViewById(R.id.cal_effort_row);
            cal_points_row_ = root.findViewById(R.id.cal_points_row_);
            plinkidRow = root.findViewById(R.id.plinkidRow);
            dDateRow = root.findViewById(R.id.dDateRow);
            add_label_btn = root.findViewById(R.id.add_label_btn);
            buttons_row = root.findViewById(R.id.buttons_row);
            labels_detail = root.findViewById(R.id.labels_detail);
            stages_platform_detail = root.findViewById(R.id.stages_platform_detail);
            stages_row = root.findViewById(R.id.stages_row);
            platform_row = root.findViewById(R.id.platform_row);
            general_detail = root.findViewById(R.id.general_detail);
            pname = root.findViewById(R.id.pname);
            pid = root.findViewById(R.id.pid);
            pgroup = root.findViewById(R.id.pgroup);
            powner = root.findViewById(R.id.powner);
            sDate = root.findViewById(R.id.sDate);
            dDate = root.findViewById(R.id.dDate);
            type = root.findViewById(R.id.type);
            plinkid = root.findViewById(R.id.plinkid);
            plist = root.findViewById(R.id.plist);
            calculation_detail = root.findViewById(R.id.calculation_detail);
            prevenue = root.findViewById(R.id.prevenue);
            pcost = root.findViewById(R.id.pcost);
            peffort = root.findViewById(R.id.peffort);
            ppoints = root.findViewById(R.id.ppoints);
            rprevenue = root.findViewById(R.id.rprevenue);
            rpcost = root.findViewById(R.id.rpcost);
            rpeffort = root.findViewById(R.id.rpeffort);
            rppoints = root.findViewById(R.id.rppoints);
            pDate = root.findViewById(R.id.pDate);
            pdDate = root.findViewById(R.id.pdDate);
            pbstat = root.findViewById(R.id.pbstat);
            prelstat = root.findViewById(R.id.prelstat);
            progressstat = root.findViewById(R.id.progressstat);
            LabelsLabel = root.findViewById(R.id.LabelsLabel);
            AddLabel_heading = root.findViewById(R.id.AddLabel_heading);
            stages_done = root.findViewById(R.id.stages_done);
            label_done = root.findViewById(R.id.label_done);
            cal_done = root.findViewById(R.id.cal_done);
            gen_done = root.findViewById(R.id.gen_done);

            stage_img_close = root.findViewById(R.id.stage_img_close);
            label_img_close = root.findViewById(R.id.label_img_close);
            gen_step_img_close = root.findViewById(R.id.gen_step_img_close);

            project_calculation_img_close = root.findViewById(R.id.project_calculation_img_close);





            suggested_labels = root.findViewById(R.id.suggested_labels);
            // Each list gets its own FlexboxLayoutManager, because a RecyclerView rejects a layout
            // manager already attached to another one. Items flow left to right, start-aligned,
            // and wrap to new rows.
            mProjectsLayout = new FlexboxLayoutManager(getContext());
            mProjectsLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsLayout.setJustifyContent(JustifyContent.FLEX_START);
            suggested_labels.setLayoutManager(mProjectsLayout);



            added_labels = root.findViewById(R.id.added_labels);
            // The field is reassigned here. After construction it refers only to the manager of
            // the last list set up below.
            mProjectsLayout = new FlexboxLayoutManager(getContext());
            mProjectsLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsLayout.setJustifyContent(JustifyContent.FLEX_START);
            added_labels.setLayoutManager(mProjectsLayout);

            already_labels = root.findViewById(R.id.already_labels);
            mProjectsLayout = new FlexboxLayoutManager(getContext());
            mProjectsLayout.setFlexDirection(FlexDirection.ROW);
            mProjectsLayout.setJustifyContent(JustifyContent.FLEX_START);
            already_labels.setLayoutManager(mProjectsLayout);

            points_input = root.findViewById(R.id.points_input);
            effort_input = root.findViewById(R.id.effort_input);
            cost_input = root.findViewById(R.id.cost_input);
            revenu_input = root.findViewById(R.id.revenu_input);


            stag_heading = root.findViewById(R.id.stag_heading);
            // Each step heading starts with a Boolean false tag, so its tag is never null once the
            // holder exists.
            stag_heading.setTag(false);
            stage_form = root.findViewById(R.id.stage_form);
            stage_text = root.findViewById(R.id.stage_text);
            stage_img = root.findViewById(R.id.stage_img);
            //add label details
            label_heading = root.findViewById(R.id.label_heading);
            label_heading.setTag(false);
            labels_form = root.findViewById(R.id.labels_form);
            label_text = root.findViewById(R.id.label_text);
            label_img = root.findViewById(R.id.label_img);
            //save button on labels

            labelbtnSave= root.findViewById(R.id.labelbtnSave);
            //project level calculation

            project_calculation_heading = root.findViewById(R.id.project_calculation_heading);
            project_calculation_heading.setTag(false);
            project_calculation_form = root.findViewById(R.id.project_calculation_form);
            project_calculation_text = root.findViewById(R.id.project_calculation_text);
            project_calculation_img = root.findViewById(R.id.project_calculation_img);

            projectProgressLabel = root.findViewById(R.id.projectProgressLabel);
            etSearchLabel = root.findViewById(R.id.etSearchLabel);
            calcuationbtnSave = root.findViewById(R.id.calcuationbtnSave);

            //Gen step
            general_info_heading = root.findViewById(R.id.general_info_heading);
            general_info_heading.setTag(false);
            gen_info_form = root.findViewById(R.id.gen_info_form);
            gen_step_text = root.findViewById(R.id.gen_step_text);
            gen_step_img = root.findViewById(R.id.gen_step_img);


            genbtnSave = root.findViewById(R.id.genbtnSave);
            cancel_btn = root.findViewById(R.id.cancel_btn);


            projectRevenue = root.findViewById(R.id.projectRevenue);

            projectCost = root.findViewById(R.id.projectCost);

            projectEffortHrs = root.findViewById(R.id.projectEffortHrs);

            projectEffort = root.findViewById(R.id.projectEffort);

            projectPoints = root.findViewById(R.id.projectPoints);

            //for common

            isRevenueEnabledRow = root.findViewById(R.id.isRevenueEnabledRow);
            isCostEnabledRow = root.findViewById(R.id.isCostEnabledRow);
            isEffortEnabledRow = root.findViewById(R.id.isEffortEnabledRow);
            isPointsEnabledRow = root.findViewById(R.id.isPointsEnabledRow);

            isStagesEnabledRowData = root.findViewById(R.id.isStagesEnabledRowData);
            isPlatformsEnabledRowData = root.findViewById(R.id.isPlatformsEnabledRowData);
            projectNameLabel = root.findViewById(R.id.projectNameLabel);
            projectOwnerNameLabel = root.findViewById(R.id.projectOwnerNameLabel);
            projecCatLabel = root.findViewById(R.id.projecCatLabel);

            scopeLabel = root.findViewById(R.id.scopeLabel);

            startDateLabel = root.findViewById(R.id.startDateLabel);

            dueDateLabel = root.findViewById(R.id.dueDateLabel);


            projectEffortHrsLabel = root.findViewById(R.id.projectEffortHrsLabel);

            projectPointsLabel = root.findViewById(R.id.projectPointsLabel);


            projectCostLabel = root.findViewById(R.id.projectCostLabel);

            projectGroupLabel = root.findViewById(R.id.projectGroupLabel);

            projectReviewLabel = root.findViewById(R.id.projectReviewLabel);


            requirementsRevenueLevelLabel = root.findViewById(R.id.requirementsRevenueLevelLabel);

            requirementsCostLevelLabel = root.findViewById(R.id.requirementsCostLevelLabel);

            requirementsEffortsLevelLabel = root.findViewById(R.id.requirementsEffortsLevelLabel);

            requirementsPointsLevelLabel = root.findViewById(R.id.requirementsPointsLevelLabel);

            requirementsPointsLevelLabel = root.findViewById(R.id.requirementsPointsLevelLabel);

            requirementsStartDateLevelLabel = root.findViewById(R.id.requirementsStartDateLevelLabel);

            requirementsEndDateLevelLabel = root.findViewById(R.id.requirementsEndDateLevelLabel);

            requirementsBaseLevelLabel = root.findViewById(R.id.requirementsBaseLevelLabel);


            requirementsRelativeLevelLabel = root.findViewById(R.id.requirementsRelativeLevelLabel);

            projectProgressLabel = root.findViewById(R.id.projectProgressLabel);

            btnSave = root.findViewById(R.id.btnSave);

            isStagesEnabledRow = root.findViewById(R.id.isStagesEnabledRow);
            isPlatformsEnabledRow = root.findViewById(R.id.isPlatformsEnabledRow);
            nested_scroll_view = root.findViewById(R.id.nested_scroll_view);

            //when scrolling hide keyboard
            nested_scroll_view.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int i, int i1, int i2, int i3) {
                    // Both checks are needed. imm is null before construction, and getView is null
                    // after the view is gone.
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                }
            });
            stages_error = root.findViewById(R.id.stages_error);
            listshow_error = root.findViewById(R.id.listshow_error);
            progressbar = root.findViewById(R.id.progressbar);
            add_stage = root.findViewById(R.id.add_stage);
            add_platefrom = root.findViewById(R.id.add_platefrom);
            toolbar = root.findViewById(R.id.toolbar);
            tvToolbarTitle = root.findViewById(R.id.tvToolbarTitle);

            ibToolbarBack = root.findViewById(R.id.ibToolbarBack);

            ibToolbarRight = root.findViewById(R.id.ibToolbarRight);

            ibToolbarRight = root.findViewById(R.id.ibToolbarRight);


            projectName = root.findViewById(R.id.projectName);

            projectCode = root.findViewById(R.id.projectCode);

            startDate = root.findViewById(R.id.startDate);
            // Opens the date range sheet instead of accepting typed input. The due date field
            // below uses the same sheet, handler and flag, and only the label string differs.
            startDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new sheet is built on every click, so repeated taps each open a separate
                    // instance.
                    ProjectDateRangeFragmentBottomSheet mycoll = new ProjectDateRangeFragmentBottomSheet(bContext);
                    mycoll.SetHandler(mHandler, true, "Start Date");
                    mycoll.show();
                }
            });

            dueDate = root.findViewById(R.id.dueDate);
            dueDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ProjectDateRangeFragmentBottomSheet mycoll = new ProjectDateRangeFragmentBottomSheet(bContext);
                    mycoll.SetHandler(mHandler, true, "Due Date");
                    mycoll.show();
                }
            });

            isRevenueEnabled = root.findViewById(R.id.isRevenueEnabled);
            // Revenue, cost, effort and points start with a true tag, while stages and platforms
            // below start false. Code that toggles these tags depends on these starting values.
            isRevenueEnabled.setTag(true);

            isCostEnabled = root.findViewById(R.id.isCostEnabled);
            isCostEnabled.setTag(true);

            isEffortEnabled = root.findViewById(R.id.isEffortEnabled);
            isEffortEnabled.setTag(true);

            isPointsEnabled = root.findViewById(R.id.isPointsEnabled);
            isPointsEnabled.setTag(true);

            isStagesEnabled = root.findViewById(R.id.isStagesEnabled);
            isStagesEnabled.setTag(false);


            isPlatformsEnabled = root.findViewById(R.id.isPlatformsEnabled);
            isPlatformsEnabled.setTag(false);

            projectOwnerName = root.findViewById(R.id.projectOwnerName);
            // The keyboard is hidden before the dropdown is shown, so the list is not covered by
            // the soft input.
            projectOwnerName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    projectOwnerName.showDropDown();
                }
            });

            projectCat = root.findViewById(R.id.projectCat);
            projectExternalId = root.findViewById(R.id.projectExternalId);
            // Builds a single-choice list of categories each time it is clicked, so it reflects
            // the current contents of categories and the associated ids.
            projectCat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<SelectionDAO> styles = new ArrayList<>();
                    // If categories is null or empty, the click does nothing and no sheet opens.
                    if (categories != null && categories.size() > 0) {
                        for (CategoriesDAO ut : categories) {
                            SelectionDAO alls = new SelectionDAO();
                            alls.setId(ut.getTypeId());
                            alls.setName(ut.getTypeText());
                            // An entry starts selected only when its type id is in the associated
                            // list. Duplicate ids there have no extra effect.
                            if (alrady_associated_types_ids.contains(ut.getTypeId())) {
                                alls.setSelected(true);
                            }
                            styles.add(alls);
                        }
                        ListOfSelectionDAO mycoll_mode = new ListOfSelectionDAO();
                        mycoll_mode.setTitle(bContext.getString(R.string.type));
                        mycoll_mode.setReturn_code(5);
                        // Single selection is paired with the "radio" mode below, so only one type
                        // can be picked.
                        mycoll_mode.setMultipleSelection(false);
                        mycoll_mode.setList(styles);
                        ProjectSelectionFragmentBottomSheet mycoll = new ProjectSelectionFragmentBottomSheet(bContext);
                        mycoll.SetHandler(mHandler, mycoll_mode, "radio");
                        mycoll.show();
                    }
                }
            });


            // The cast requires this id to be an InstantAutoComplete in the layout, or a
            // ClassCastException is thrown here. The same holds for every cast below.
            requirementsBaseLevel = (InstantAutoComplete) root.findViewById(R.id.requirementsBaseLevel);
            // These fields open their suggestion list on a single tap. The keyboard is hidden
            // first so the list is not covered by the soft input.
            requirementsBaseLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsBaseLevel.showDropDown();
                }
            });

            requirementsRelativeLevel = (InstantAutoComplete) root.findViewById(R.id.requirementsRelativeLevel);
            requirementsRelativeLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsRelativeLevel.showDropDown();
                }
            });

            projectProgressValue = (InstantAutoComplete) root.findViewById(R.id.projectProgressValue);
            projectProgressValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    projectProgressValue.showDropDown();
                }
            });

            projectGroupName = (InstantAutoComplete) root.findViewById(R.id.projectGroupName);
            projectGroupName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    projectGroupName.showDropDown();
                }
            });

            scope = (InstantAutoComplete) root.findViewById(R.id.scope);
            scope.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    scope.showDropDown();
                }
            });

            requirementsRevenueLevel = (InstantAutoComplete) root.findViewById(R.id.requirementsRevenueLevel);
            requirementsRevenueLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsRevenueLevel.showDropDown();
                }
            });

            requirementsEffortsLevel = (InstantAutoComplete) root.findViewById(R.id.requirementsEffortsLevel);
            requirementsEffortsLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsEffortsLevel.showDropDown();
                }
            });

            requirementsPointsLevel = (InstantAutoComplete) root.findViewById(R.id.requirementsPointsLevel);
            requirementsPointsLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsPointsLevel.showDropDown();
                }
            });

            requirementsStartDateLevel = (InstantAutoComplete) root.findViewById(R.id.requirementsStartDateLevel);
            requirementsStartDateLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsStartDateLevel.showDropDown();
                }
            });

            requirementsEndDateLevel = (InstantAutoComplete) root.findViewById(R.id.requirementsEndDateLevel);
            requirementsEndDateLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsEndDateLevel.showDropDown();
                }
            });

            requirementsCostLevel = (InstantAutoComplete) root.findViewById(R.id.requirementsCostLevel);
            requirementsCostLevel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (imm != null && getView() != null) {
                        imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
                    }
                    requirementsCostLevel.showDropDown();
                }
            });

            project_list = root.findViewById(R.id.project_list);
            // Two-column grid for this list.
            mProjectsListShownLayout = new GridLayoutManager(bContext, 2);
            // Fixed size tells RecyclerView that adapter changes never alter the list's own
            // bounds, so it can skip a parent layout pass on each change.
            project_list.setHasFixedSize(true);
            project_list.setLayoutManager(mProjectsListShownLayout);
            project_list.setItemAnimator(new DefaultItemAnimator());

            project_stages = root.findViewById(R.id.project_stages);
            mProjectsStageShownLayout = new LinearLayoutManager(bContext);
            project_stages.setHasFixedSize(true);
            project_stages.setLayoutManager(mProjectsStageShownLayout);
            project_stages.setItemAnimator(new DefaultItemAnimator());

            plateform_list = root.findViewById(R.id.plateform_list);
            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            plateform_list.setHasFixedSize(true);
            plateform_list.setLayoutManager(mProjectsPlatformLayout);
            plateform_list.setItemAnimator(new DefaultItemAnimator());


            //detail
            stages_detail = root.findViewById(R.id.stages_detail);
            // A fresh LinearLayoutManager is needed per list, because one manager cannot serve two
            // RecyclerViews. The field ends up holding only the last list's manager.
            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            stages_detail.setHasFixedSize(true);
            stages_detail.setLayoutManager(mProjectsPlatformLayout);
            stages_detail.setItemAnimator(new DefaultItemAnimator());


            platform_detail = root.findViewById(R.id.platform_detail);
            mProjectsPlatformLayout = new LinearLayoutManager(bContext);
            platform_detail.setHasFixedSize(true);
            platform_detail.setLayoutManager(mProjectsPlatformLayout);
            platform_detail.setItemAnimator(new DefaultItemAnimator());


            //by default owner set
            projectOwnerName.setText(ProjectApplication.getInstance().getProjectUser().getFirstName() + " " + ProjectApplication.getInstance().getProjectUser().getLastName());
            // The tag keeps the user id alongside the displayed name, so the owner can be read
            // back as an id rather than parsed from the text.
            projectOwnerName.setTag(ProjectApplication.getInstance().getProjectUser().getUserId());


        }
    }
}
