/*
 * Fills a read-only details screen for one indicator item from an IndicatorStemexDetails model,
 * which a constructor supplies directly or as JSON. The view work happens in setUserVisibleHint:
 * each time the fragment becomes visible it runs initViews and then setUpExpandCollapse. initViews
 * reads the model section by section (linked systems, settings, sharing, additional fields,
 * values, dates) and calls helpers for formulas, history, sharing, backlog mode and appType 3.
 * Five mode fields (appType, isFromScoreCard, isFromBackLog, isSelfShared) and the current user id
 * decide which sections show. The expand flags are plain fields shared by the click listeners, so
 * each section keeps its open or closed state across repeated setups.
 */
package com.lormetra.indicators.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lormetra.indicators.R;
import com.lormetra.indicators.activities.AddResultsActivity;
import com.lormetra.indicators.activities.ShareActivityWithActivity;
import com.lormetra.indicators.adapters.ActivityDetailsShareWithRecyclerAdapter;
import com.lormetra.indicators.base.BaseMainFragment;
import com.lormetra.indicators.data.models.IndicatorStemexDetails;
import com.lormetra.indicators.data.models.SourceSystem;
import com.lormetra.indicators.data.models.UserOwner;
import com.lormetra.indicators.data.models.responses.AdditionalFieldData;
import com.lormetra.indicators.data.models.responses.AdditionalFieldOption;
import com.lormetra.indicators.data.models.responses.FormulaItem;
import com.lormetra.indicators.data.preferences.IndicatorPreference;
import com.lormetra.indicators.utils.DateTimeUtils;
import com.lormetra.indicators.utils.FormatsUtil;
import com.lormetra.indicators.utils.IndicatorKTXKt;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

/**
 * Every bound view is a section container, an arrow or a value label from
 * fragment_activites_tabs_details; the code below changes only their text, image and visibility.
 */
public class ActivitesDetailsFragment extends BaseMainFragment {
    @BindView(R.id.dep_current_target_value_container)
    LinearLayout current_target_value_container;
    @BindView(R.id.dep_current_target_value_text_view)
    TextView current_target_value_text_view;

    @BindView(R.id.tv_dep_variation_value)
    TextView variation_value_text_view;
    @BindView(R.id.lyt_dep_variation_value)
    LinearLayout variation_value_container;


    @BindView(R.id.shared_statistics_linear_layout)
    LinearLayout sharedStatisticsLinearLayout;
    @BindView(R.id.shared_statistics_done_text_view)
    TextView sharedStatisticsDoneTextView;
    @BindView(R.id.shared_statistics_cancelled_text_view)
    TextView sharedStatisticsCancelledTextView;
    @BindView(R.id.shared_statistics_in_progress_text_view)
    TextView sharedStatisticsInProgressTextView;
    @BindView(R.id.shared_statistics_not_started_text_view)
    TextView sharedStatisticsNotStartedTextView;

    @BindView(R.id.linked_container)
    LinearLayout linkedContainer;
    @BindView(R.id.linked_content_container)
    LinearLayout linkedContentContainer;

    @BindView(R.id.settings_container_root)
    LinearLayout settingsContainerRoot;
    @BindView(R.id.settings_container)
    LinearLayout settingsContainer;
    @BindView(R.id.setting_content_container)
    RelativeLayout settingContentContainer;

    @BindView(R.id.additional_details_linear_layout)
    LinearLayout additionalDetailsLinearLayout;
    @BindView(R.id.additional_fields_header_container)
    LinearLayout additionalFieldsHeaderContainer;
    @BindView(R.id.arrow_additional_fields_image_view)
    ImageView arrowAdditionalFieldsImageView;
    @BindView(R.id.additional_fields_content_relative_layout)
    LinearLayout additionalFieldsContentRelativeLayout;
    @BindView(R.id.additional_fields_container)
    LinearLayout additionalFieldsContainer;
    @BindView(R.id.board_container)
    LinearLayout boardContainer;

    @BindView(R.id.job_container)
    LinearLayout jobContainer;
    @BindView(R.id.job_linked_tv)
    TextView jobLinkedTv;
    @BindView(R.id.job_label)
    TextView jobLabel;
    @BindView(R.id.jobs_parent_container)
    LinearLayout jobsParentContainer;

    @BindView(R.id.condition_container)
    LinearLayout conditionContainer;
    @BindView(R.id.condition_value_text_view)
    TextView conditionValueTextView;
    @BindView(R.id.definition_container)
    LinearLayout definitionContainer;
    @BindView(R.id.definition_value_text_view)
    TextView definitionValueTextView;
    @BindView(R.id.categories_container)
    LinearLayout categoriesContainer;
    @BindView(R.id.category_text_view)
    TextView categoryTextView;
    @BindView(R.id.start_date_container)
    LinearLayout startDateContainer;
    @BindView(R.id.start_date_value_text_view)
    TextView startDateValueTextView;
    @BindView(R.id.due_date_container)
    LinearLayout dueDateContainer;
    @BindView(R.id.due_date_label_text)
    TextView dueDateLabelText;
    @BindView(R.id.dueActDateValueTextView)
    TextView dueActDateValueTextView;
    @BindView(R.id.completed_on_container)
    LinearLayout completedOnContainer;
    @BindView(R.id.completed_on_value_text_view)
    TextView completedOnValueTextView;
    @BindView(R.id.shareWithXEmployeesLinearLayout)
    LinearLayout shareWithXEmployeesLinearLayout;
    @BindView(R.id.shareWithXEmployeesContainer)
    LinearLayout shareWithXEmployeesContainer;
    @BindView(R.id.shareWithXEmployeesImageView)
    ImageView shareWithXEmployeesImageView;
    @BindView(R.id.shareWithXEmployeesTextView)
    TextView shareWithXEmployeesTextView;
    @BindView(R.id.shareWithXEmployeesContentContainer)
    RelativeLayout shareWithXEmployeesContentContainer;
    @BindView(R.id.rvMembersList)
    RecyclerView rvMembersList;
    @BindView(R.id.sourceSystemRoot)
    LinearLayout linkedContainerRoot;
    @BindView(R.id.requestRoot)
    LinearLayout requestRoot;
    @BindView(R.id.epmRoot)
    LinearLayout planneXeRoot;
    @BindView(R.id.oppRoot)
    LinearLayout oppRoot;
    @BindView(R.id.ssRoot)
    LinearLayout ssRoot;
    @BindView(R.id.ssLinkedToSystem)
    TextView ssLinkedToSystem;
    @BindView(R.id.ssBoardTv)
    TextView ssBoardTv;
    @BindView(R.id.requestLinkedToSystem)
    TextView requestLinkedToSystem;
    @BindView(R.id.oppLinkedToSystem)
    TextView oppLinkedToSystem;
    @BindView(R.id.epmLinkedToSystem)
    TextView planneXeLinkedToSystem;
    @BindView(R.id.epmProjectTv)
    TextView projectTv;
    @BindView(R.id.epmCategoryGroup)
    LinearLayout requirementContainer;
    @BindView(R.id.epmRequirementTv)
    TextView requirementTv;
    @BindView(R.id.epmDeliverableGroup)
    LinearLayout deliverableContainer;
    @BindView(R.id.epmDeliverableTv)
    TextView deliverableTv;
    @BindView(R.id.espLine)
    View espLine;
    @BindView(R.id.oppLine)
    View oppLine;
    @BindView(R.id.planneXeLine)
    View planneXeLine;
    @BindView(R.id.espTv)
    TextView espTv;
    @BindView(R.id.opportunityContainer)
    LinearLayout oppContainer;
    @BindView(R.id.opportunityTv)
    TextView opportunityTv;
    @BindView(R.id.oppLabel)
    TextView oppLabel;

    @BindView(R.id.frame_layout_share_with_other_root)
    FrameLayout shareWithOtherFrameLayout;

    @BindView(R.id.arrow_progress_image_view)
    ImageView arrowProgressImageView;
    @BindView(R.id.arrow_history_image_view)
    ImageView arrowHistoryImageView;
    @BindView(R.id.progress_container)
    LinearLayout progressLinearLayout;


    @BindView(R.id.formulaContainer)
    LinearLayout formulaContentContainer;
    @BindView(R.id.formulaRoot)
    LinearLayout formulaRoot;

    @BindView(R.id.formulaArrow)
    ImageView formulaArrow;
    @BindView(R.id.formulaHeadContainer)
    LinearLayout formulaHeadContainer;

    @BindView(R.id.espProgressRowsLinearLayout)
    LinearLayout progressHeaderContainer;

    @BindView(R.id.progress_container_relative_layout)
    LinearLayout progressContentRelativeLayout;
    @BindView(R.id.progress_condition_tv)
    TextView progressConditionTV;
    @BindView(R.id.progress_condition_container)
    LinearLayout progressConditionContainer;
    @BindView(R.id.reportCutoffDateTv)
    TextView reportCutoffDateTv;

    @BindView(R.id.reminderTv)
    TextView reminderTv;
    @BindView(R.id.distributionTv)
    TextView distributionTv;
    @BindView(R.id.recurrenceTv)
    TextView recurrenceTv;

    @BindView(R.id.actual_value_text_view)
    TextView actualValueTextView;

    @BindView(R.id.created_by_container)
    LinearLayout createdByContainer;
    @BindView(R.id.created_on_container)
    LinearLayout createdOnContainer;
    @BindView(R.id.created_by_value_text_view)
    TextView createdByValueTextView;

    @BindView(R.id.followedByContainer)
    View followedByContainer;
    @BindView(R.id.followedByTextView)
    TextView followedByTextView;

    @BindView(R.id.linked_arrow)
    ImageView linkedArrow;
    @BindView(R.id.arrow_setting_image_view)
    ImageView settingArrow;

    @BindView(R.id.history_linear_layout)
    LinearLayout historyLinearLayout;
    @BindView(R.id.history_content_relative_layout)
    RelativeLayout historyContentRelativeLayout;
    @BindView(R.id.history_container)
    LinearLayout historyContainer;

    @BindView(R.id.target_value_text_view)
    TextView targetValueTextView;

    @BindView(R.id.weight_container)
    LinearLayout weightContainer;

    @BindView(R.id.weight_value_text_view)
    TextView weightValueTextView;

    /**
     * Open or closed state of each collapsible section. Only the click listeners flip these, and
     * re-registering the listeners does not reset them, so a section stays open across later
     * visibility changes.
     */
    private boolean isLinkedExpanded = false;
    private boolean isSettingExpanded = false;
    private boolean isFormulaExpanded = false;
    private boolean isProgressExpanded = false;
    private boolean isAdditionalDetailsExpanded = false;
    private boolean isHistoryExpanded = false;

    /**
     * The single model every section reads from. Only the argument constructors set it; with the
     * no-arg constructor it stays null, and initViews then skips straight to its final hide block.
     */
    private IndicatorStemexDetails indicatorStemexDetails;

    @BindView(R.id.createdOnValueTextView)
    TextView activityCreatedOnValueTextView;
    @BindView(R.id.createdOnLabel)
    TextView createdOnLabel;
    @BindView(R.id.createdOnValue)
    TextView createdOnValueTextView;
    /**
     * True when shown from a backlog list; initViews then calls setUpBackLogInitView, and the
     * final hide block keeps the created-on row.
     */
    private boolean isFromBackLog;
    private boolean isShareWithXEmployeesExpanded = false;
    /**
     * When true, the sharing section, shared statistics and shared-user list are skipped even for
     * a shared item.
     */
    private boolean isSelfShared = false;
    /**
     * Only the value 3 is checked, which switches on setupEPMProjectDetail.
     */
    private int appType;
    /**
     * Score-card mode hides the linked, settings and progress sections, can show the formula
     * section, and is the only mode that keeps condition, definition, start date, category and due
     * date visible.
     */
    private boolean isFromScoreCard;

    /**
     * Leaves every mode flag false and the model null.
     */
    public ActivitesDetailsFragment() {
    }

    /**
     * Parses the model from JSON with Gson; isFromBackLog and isSelfShared stay false on this
     * path.
     */
    public ActivitesDetailsFragment(int appType, String indicatorStemexDetails, boolean isFromScoreCard) {
        this.indicatorStemexDetails = new Gson().fromJson(indicatorStemexDetails, IndicatorStemexDetails.class);
        this.appType = appType;
        this.isFromScoreCard = isFromScoreCard;

    }

    /**
     * Takes an already built model and the backlog and self-share flags; isFromScoreCard stays
     * false.
     */
    public ActivitesDetailsFragment(int appType, IndicatorStemexDetails indicatorStemexDetails, boolean isFromBackLog, boolean isSelfShared) {
        this.appType = appType;
        this.indicatorStemexDetails = indicatorStemexDetails;
        this.isFromBackLog = isFromBackLog;
        this.isSelfShared = isSelfShared;
    }

    @Override
    public int layoutId() {
        // The layout the base class inflates; every @BindView id above must exist in it.
        return R.layout.fragment_activites_tabs_details;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Toggles are registered here once the view exists, and again in setUserVisibleHint, which
        // also registers the share and formula toggles now that the model and modes are known.
        super.onViewCreated(view, savedInstanceState);
        if (isAdded()) {
            setUpExpandCollapse();
        }
    }


    /**
     * Installs the header click handlers. setOnClickListener replaces any earlier handler, so
     * calling this more than once leaves one handler per header. Each handler flips its flag,
     * swaps the arrow between up and down, and shows or hides the matching content.
     */
    private void setUpExpandCollapse() {
        // The progress header toggles progressContentRelativeLayout; when collapsed the content is
        // GONE, so it takes no space.
        progressHeaderContainer.setOnClickListener(v -> {
            isProgressExpanded = !isProgressExpanded;
            if (isProgressExpanded) {
                arrowProgressImageView.setImageResource(R.drawable.ic_icon_arrow_up);
                progressContentRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                arrowProgressImageView.setImageResource(R.drawable.ic_icon_arrow_down);
                progressContentRelativeLayout.setVisibility(View.GONE);
            }
        });
        additionalFieldsHeaderContainer.setOnClickListener(v -> {
            isAdditionalDetailsExpanded = !isAdditionalDetailsExpanded;
            if (isAdditionalDetailsExpanded) {
                arrowAdditionalFieldsImageView.setImageResource(R.drawable.ic_icon_arrow_up);
                additionalFieldsContentRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                arrowAdditionalFieldsImageView.setImageResource(R.drawable.ic_icon_arrow_down);
                additionalFieldsContentRelativeLayout.setVisibility(View.GONE);
            }
        });
        historyContainer.setOnClickListener(v -> {
            isHistoryExpanded = !isHistoryExpanded;
            if (isHistoryExpanded) {
                arrowHistoryImageView.setImageResource(R.drawable.ic_icon_arrow_up);
                historyContentRelativeLayout.setVisibility(View.VISIBLE);
            } else {
                arrowHistoryImageView.setImageResource(R.drawable.ic_icon_arrow_down);
                historyContentRelativeLayout.setVisibility(View.GONE);
            }
        });

        settingsContainer.setOnClickListener(v -> {
            isSettingExpanded = !isSettingExpanded;
            if (isSettingExpanded) {
                settingArrow.setImageResource(R.drawable.ic_icon_arrow_up);
                settingContentContainer.setVisibility(View.VISIBLE);
            } else {
                settingArrow.setImageResource(R.drawable.ic_icon_arrow_down);
                settingContentContainer.setVisibility(View.GONE);
            }
        });

        linkedContainer.setOnClickListener(v -> {
            isLinkedExpanded = !isLinkedExpanded;
            if (isLinkedExpanded) {
                linkedArrow.setImageResource(R.drawable.ic_icon_arrow_up);
                linkedContentContainer.setVisibility(View.VISIBLE);
            } else {
                linkedArrow.setImageResource(R.drawable.ic_icon_arrow_down);
                linkedContentContainer.setVisibility(View.GONE);
            }
        });

        // The share section toggle is wired only for shared items; for other items tapping the
        // header does nothing.
        if (indicatorStemexDetails != null) {
            if (indicatorStemexDetails.isShared()) {
                shareWithXEmployeesContainer.setOnClickListener(v -> {
                    isShareWithXEmployeesExpanded = !isShareWithXEmployeesExpanded;
                    if (isShareWithXEmployeesExpanded) {
                        shareWithXEmployeesImageView.setImageResource(R.drawable.ic_icon_arrow_up);
                        shareWithXEmployeesContentContainer.setVisibility(View.VISIBLE);
                        // Hide the share button once all claims are used up
                        if (indicatorStemexDetails.isShared() && indicatorStemexDetails.getMaxClaims() != null
                                && indicatorStemexDetails.getTotalClaims() != null
                                && indicatorStemexDetails.getTotalClaims() >= indicatorStemexDetails.getMaxClaims()) {
                            // Example: maxClaims 5 and totalClaims 5 hides the button; if either
                            // count is null the button is shown.
                            shareWithOtherFrameLayout.setVisibility(View.GONE);
                        } else {
                            shareWithOtherFrameLayout.setVisibility(View.VISIBLE);
                        }

                        // The share button handler is set on each expansion; it opens
                        // ShareActivityWithActivity through shareActivity.
                        shareWithOtherFrameLayout.setOnClickListener(v1 -> shareActivity());
                    } else {
                        shareWithXEmployeesImageView.setImageResource(R.drawable.ic_icon_arrow_down);
                        shareWithXEmployeesContentContainer.setVisibility(View.GONE);
                        // Collapsing the list also hides the share button, so it can only be seen
                        // while the list is open.
                        shareWithOtherFrameLayout.setVisibility(View.GONE);
                    }
                });
            }
        }

        // The formula toggle exists only in score-card mode, the only mode in which initViews can
        // show formulaRoot.
        if (isFromScoreCard) {
            formulaHeadContainer.setOnClickListener(v -> {
                isFormulaExpanded = !isFormulaExpanded;
                if (isFormulaExpanded) {
                    formulaArrow.setImageResource(R.drawable.ic_icon_arrow_up);
                    formulaContentContainer.setVisibility(View.VISIBLE);
                } else {
                    formulaArrow.setImageResource(R.drawable.ic_icon_arrow_down);
                    formulaContentContainer.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * The isAdded guard keeps getActivity and requireActivity from running while detached.
     */
    private void shareActivity() {
        if (isAdded()) {
            Intent intent = new Intent(getActivity(), ShareActivityWithActivity.class);
            // Passes the id on its own and the whole model, which must therefore be Serializable
            // or Parcelable as an Intent extra.
            intent.putExtra("indicatorId", indicatorStemexDetails.getId());
            intent.putExtra("indicatorStemeXeDetails", indicatorStemexDetails);
            // Started through the host activity, so the result for request code 1235 goes to that
            // activity's onActivityResult, not to this fragment.
            requireActivity().startActivityForResult(intent, 1235);
        }
    }

    /**
     * Writes every section from the model in a fixed order, and later steps override earlier
     * visibility: the backlog, appType 3 and creation-date steps run after the value sections, and
     * the block after the null check runs last of all. It runs on every visibility change, so
     * lists it fills are cleared first and child fragments are replaced rather than added.
     */
    private void initViews() {
        // The logged-in user id, compared with the assigner and owner ids to decide whether the
        // sharing statistics are shown.
        Integer userId = IndicatorPreference.Companion.getInstance().getIntPreference("PREF_KEY_SIMPLE_STRATA_LOGIN_USER_ID");
        if (indicatorStemexDetails != null) {
            initLinkedToContainer();
            initSettingsContainer();

            // The sharing section and statistics are shown only when the item is shared, not
            // self-shared, and the current user is both the assigner and the owner. Objects.equals
            // compares the boxed ids by value, but getAssignedBy and getUserOwner must be non-null
            // whenever the first two tests pass.
            if (!isSelfShared && indicatorStemexDetails.isShared() && Objects.equals(indicatorStemexDetails.getAssignedBy().getUserId(), userId)
                    && Objects.equals(indicatorStemexDetails.getUserOwner().getUserId(), userId)) {
                shareWithXEmployeesLinearLayout.setVisibility(View.VISIBLE);
                jobsParentContainer.setVisibility(View.VISIBLE);
                categoriesContainer.setVisibility(View.GONE);

                // All four counters use the same color resource; requireContext needs the fragment
                // to be attached, which the callers check.
                sharedStatisticsInProgressTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.C303030));
                sharedStatisticsDoneTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.C303030));
                sharedStatisticsCancelledTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.C303030));
                sharedStatisticsNotStartedTextView.setTextColor(ContextCompat.getColor(requireContext(),R.color.C303030));

                // Appending "" turns each count into a String, so setText takes it as text
                // whatever numeric type the getter returns.
                sharedStatisticsNotStartedTextView.setText(indicatorStemexDetails.getSharedStats().getNotStartedCount() + "");
                sharedStatisticsInProgressTextView.setText(indicatorStemexDetails.getSharedStats().getStartedCount() + "");
                sharedStatisticsCancelledTextView.setText(indicatorStemexDetails.getSharedStats().getCancelledCount() + "");
                sharedStatisticsDoneTextView.setText(indicatorStemexDetails.getSharedStats().getCompletedCount() + "");

                sharedStatisticsLinearLayout.setVisibility(View.VISIBLE);
            } else {
                // Both the sharing section and the share button are hidden whenever the
                // owner-and-assigner test fails.
                shareWithXEmployeesLinearLayout.setVisibility(View.GONE);
                shareWithOtherFrameLayout.setVisibility(View.GONE);
            }

            // Shows the category when the tactic has one; the final block of this method still
            // hides the container outside score-card mode.
            if (indicatorStemexDetails.getTactic() != null && indicatorStemexDetails.getTactic().getCategory() != null) {
                categoriesContainer.setVisibility(View.VISIBLE);
                categoryTextView.setText(indicatorStemexDetails.getTactic().getCategory().getText());
            } else {
                // The container visibility is left as it was, so in score-card mode a missing
                // category shows "-".
                categoryTextView.setText("-");
            }
            // Null and empty follower lists both hide the row.
            if (indicatorStemexDetails.getFollowedByUsers() != null && indicatorStemexDetails.getFollowedByUsers().size() > 0) {
                followedByContainer.setVisibility(View.VISIBLE);

                StringBuilder stringBuilder = new StringBuilder();
                for (UserOwner item : indicatorStemexDetails.getFollowedByUsers())
                    stringBuilder.append(String.format("%s %s, ", item.getUserFirstName(), item.getUserLastName()));
                // Each name adds a trailing ", ", and the last two characters are cut off: two
                // followers give "A B, C D, " and the row shows "A B, C D". The loop runs at least
                // once, so length is at least 2.
                followedByTextView.setText(stringBuilder.substring(0, stringBuilder.length() - 2));

            } else {
                followedByContainer.setVisibility(View.GONE);
            }

            // Rebuilds the additional-field rows only when the list is non-empty. With a null or
            // empty list the old rows and the container visibility are left as they were.
            if (!(indicatorStemexDetails.getAdditionalFieldDataList() == null || indicatorStemexDetails.getAdditionalFieldDataList().isEmpty())) {
                try {

                    additionalFieldsContainer.setVisibility(View.VISIBLE);
                    // initViews runs on every visibility change, so clearing first keeps rows from
                    // piling up.
                    additionalFieldsContainer.removeAllViews();
                    for (AdditionalFieldData field : indicatorStemexDetails.getAdditionalFieldDataList()) {
                        // The content layout is passed only to size the new row with attach false;
                        // the row is added to additionalFieldsContainer below.
                        View view = getLayoutInflater().inflate(R.layout.addition_field_detail_item_view, additionalFieldsContentRelativeLayout, false);
                        TextView fieldTitle = view.findViewById(R.id.field_title);
                        TextView fieldData = view.findViewById(R.id.field_data);
                        fieldTitle.setText(field.getEnName());
                        // Stays false unless an option id matches the stored value. A parse
                        // failure, a null option list or no match all leave it false.
                        boolean contains = false;
                        try {
                            for (AdditionalFieldOption option : field.getOptions()) {
                                // The stored value is an option id held as a string. Any exception
                                // here, such as a non-numeric or null value or a null option list,
                                // leaves this field showing "-"; the remaining fields are still shown.
                                if (option.getId() == Integer.parseInt(field.getValue())) {
                                    // The shown text is the option's toString result, not a single
                                    // named field.
                                    fieldData.setText(option.toString());
                                    contains = true;
                                    break;
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        // Example: value "7" with options whose ids are 3 and 4 shows "-"; a
                        // non-numeric value also ends here after the exception is swallowed.
                        if (!contains) {
                            fieldData.setText("-");
                        }
                        // Each row is added even when it shows "-". If the outer try catches an
                        // error, rows added before it remain and later fields are not shown.
                        additionalFieldsContainer.addView(view);
                    }

                } catch (Exception ignored) {

                }
            }

            // In score-card mode linked, settings and progress are hidden and jobs are shown; the
            // owner-and-assigner test below is not applied.
            if (isFromScoreCard) {
                linkedContainerRoot.setVisibility(View.GONE);
                settingsContainerRoot.setVisibility(View.GONE);
                progressLinearLayout.setVisibility(View.GONE);
                jobsParentContainer.setVisibility(View.VISIBLE);

                // The formula list shows only when actualValueType is 1 and the list has items;
                // each test is null-checked before the value is compared.
                if (indicatorStemexDetails.getActualValueType() != null && indicatorStemexDetails.getFormulaItemList() != null && indicatorStemexDetails.getActualValueType() == 1 && indicatorStemexDetails.getFormulaItemList().size() > 0) {
                    formulaRoot.setVisibility(View.VISIBLE);
                    initFormulaContainer(indicatorStemexDetails.getFormulaItemList());
                }
            } else {
                // A time-off category with type 2 hides the progress section. getType is compared
                // to 2 with no null check, so it must not return a null Integer here.
                if (indicatorStemexDetails.getTimeOffCategory() != null && indicatorStemexDetails.getType() == 2) {
                    progressLinearLayout.setVisibility(View.GONE);
                }

                // Same owner-and-assigner test as the sharing section above; here it decides only
                // the jobs section outside score-card mode.
                if (!isSelfShared && indicatorStemexDetails.isShared() && Objects.equals(indicatorStemexDetails.getAssignedBy().getUserId(), userId)
                        && Objects.equals(indicatorStemexDetails.getUserOwner().getUserId(), userId)) {
                    jobsParentContainer.setVisibility(View.VISIBLE);
                } else {
                    jobsParentContainer.setVisibility(View.GONE);
                }
            }


            // Working copies of the two values; null means not set and is shown as the none string
            // below.
            BigDecimal targetValue=null;
            BigDecimal actualValue=null;

            if(indicatorStemexDetails.getTargetValue()!=null){
                // Each value is rebuilt from its plain string form, so the copy carries no
                // exponent notation.
                targetValue=new BigDecimal(indicatorStemexDetails.getTargetValue().toPlainString());
            }

            if(indicatorStemexDetails.getActualValue()!=null){
                actualValue=new BigDecimal(indicatorStemexDetails.getActualValue().toPlainString());
            }

            // Value type 1 stores minutes, shown as hours and minutes
            if (indicatorStemexDetails.getTargetValueType() != null && indicatorStemexDetails.getTargetValueType() == 1) {
                if (targetValue != null) {
                    // Target value type 1 is minutes: 135 gives 2 and 15, shown as "2h 15m".
                    // intValue drops any fraction, so 135.9 also shows "2h 15m".
                    int ii = targetValue.intValue() / 60;
                    int remainingMinutes = targetValue.intValue() % 60;
                    targetValueTextView.setText(String.format("%sh %sm", ii, remainingMinutes));
                } else {
                    targetValueTextView.setText(R.string.none);
                }
                if (actualValue == null) {
                    actualValueTextView.setText(R.string.none);
                } else {
                    int i = actualValue.intValue() / 60;
                    int remainingMinutes2 = actualValue.intValue() % 60;
                    actualValueTextView.setText(String.format("%sh %sm", i, remainingMinutes2));
                }

            } else {
                // Unit precedence: a non-empty tactic unit first, then the item's own unit, then
                // no unit. In all three paths the target uses valuesFormat and the actual uses
                // valuesFormatWithOutComma.
                if (indicatorStemexDetails.getTactic() != null && indicatorStemexDetails.getTactic().getUnit() != null && !indicatorStemexDetails.getTactic().getUnit().isEmpty()) {
                    if (targetValue != null) {
                        targetValueTextView.setText(checkUnitAndConvert(targetValue, indicatorStemexDetails.getTactic().getUnit(), false));
                    } else {
                        targetValueTextView.setText(R.string.none);
                    }
                    if (actualValue == null) {
                        actualValueTextView.setText(R.string.none);
                    } else {
                        actualValueTextView.setText(checkUnitAndConvert(actualValue, indicatorStemexDetails.getTactic().getUnit(), true));
                    }
                } else if (indicatorStemexDetails.getUnit() != null) {
                    // Here the item's unit only has to be non-null, so an empty unit still goes
                    // through checkUnitAndConvert and leaves a trailing space.
                    if (targetValue != null) {
                        targetValueTextView.setText(checkUnitAndConvert(targetValue, indicatorStemexDetails.getUnit(), false));
                    } else {
                        targetValueTextView.setText(R.string.none);
                    }
                    if (actualValue == null) {
                        actualValueTextView.setText(R.string.none);
                    } else {
                        actualValueTextView.setText(checkUnitAndConvert(actualValue, indicatorStemexDetails.getUnit(), true));
                    }
                } else {
                    // With no unit the values are formatted on their own; the two values use
                    // different FormatsUtil formatters, as in the unit paths.
                    if (targetValue != null) {
                        targetValueTextView.setText(String.format("%s", FormatsUtil.getInstance().valuesFormat().format(targetValue)));
                    } else {
                        targetValueTextView.setText(R.string.none);
                    }
                    if (actualValue != null) {
                        actualValueTextView.setText(String.format("%s", FormatsUtil.getInstance().valuesFormatWithOutComma().format(actualValue)));
                    } else {
                        actualValueTextView.setText(R.string.none);
                    }
                }


            }

            // Weight precedence: the tactic weight, else the item weight, else the row is hidden
            // and its text reset to "-". Appending to "" turns either weight into text.
            if (indicatorStemexDetails.getTactic() != null && indicatorStemexDetails.getTactic().getWeight() != null) {
                weightContainer.setVisibility(View.VISIBLE);
                weightValueTextView.setText("" + indicatorStemexDetails.getTactic().getWeight());
            } else if (indicatorStemexDetails.getWeight() != null) {
                weightContainer.setVisibility(View.VISIBLE);
                weightValueTextView.setText("" + indicatorStemexDetails.getWeight());
            } else {
                weightContainer.setVisibility(View.GONE);
                weightValueTextView.setText("-");
            }


            // A non-null tactic id takes the condition text from the tactic, and the definition
            // row is not touched on that path. getTactic must be non-null whenever the tactic id
            // is.
            if (indicatorStemexDetails.getTacticTacticId() != null) {
                conditionValueTextView.setText(indicatorStemexDetails.getTactic().getConditionValue());
                progressConditionTV.setText(indicatorStemexDetails.getTactic().getConditionValue());
            } else {

                // Condition codes 1, 2 and 3 map to less-than, more-than and equal; any other code
                // leaves both labels with their previous text.
                if (indicatorStemexDetails.getCondition() != null) {
                    switch (indicatorStemexDetails.getCondition()) {
                        case 1:
                            conditionValueTextView.setText(R.string.cond_less_than);
                            progressConditionTV.setText(R.string.cond_less_than);
                            break;
                        case 2:
                            conditionValueTextView.setText(R.string.cond_more_than);
                            progressConditionTV.setText(R.string.cond_more_than);
                            break;
                        case 3:
                            conditionValueTextView.setText(R.string.cond_equal);
                            progressConditionTV.setText(R.string.cond_equal);
                            break;
                    }
                } else {
                    // With no condition, both labels are set to less-than, but both rows are
                    // hidden, so the text is not seen.
                    conditionValueTextView.setText(R.string.cond_less_than);
                    progressConditionTV.setText(R.string.cond_less_than);
                    conditionContainer.setVisibility(View.GONE);
                    progressConditionContainer.setVisibility(View.GONE);
                }

                // Definition codes 1, 2 and 3 map to sum, average and last; any other code leaves
                // the previous text. A null definition hides the row.
                if (indicatorStemexDetails.getDefinition() != null) {
                    switch (indicatorStemexDetails.getDefinition()) {
                        case 1:
                            definitionValueTextView.setText(R.string.def_sum);
                            break;
                        case 2:
                            definitionValueTextView.setText(R.string.def_average);
                            break;
                        case 3:
                            definitionValueTextView.setText(R.string.def_last);
                            break;
                    }
                } else {
                    definitionValueTextView.setText(R.string.def_sum);
                    definitionContainer.setVisibility(View.GONE);
                }

            }


            // Dates use the same details formatter, and each row is hidden when its date is null.
            if (indicatorStemexDetails.getDueDate() != null) {
                dueDateContainer.setVisibility(View.VISIBLE);
                dueActDateValueTextView.setText(FormatsUtil.getInstance().getDetailsFormat(requireContext()).format(indicatorStemexDetails.getDueDate()));
            } else {
                dueDateContainer.setVisibility(View.GONE);
            }

            if (indicatorStemexDetails.getParsedStartDate() != null) {
                startDateContainer.setVisibility(View.VISIBLE);
                startDateValueTextView.setText(FormatsUtil.getInstance().getDetailsFormat(requireContext()).format(indicatorStemexDetails.getParsedStartDate()));
            } else {
                startDateContainer.setVisibility(View.GONE);
            }

            // The current target and variation need a due date, a start date and a target value;
            // without all three both rows are hidden and set to the none string.
            if (indicatorStemexDetails.getDueDate() != null && indicatorStemexDetails.getParsedStartDate() != null && indicatorStemexDetails.getTargetValue() != null) {
                // longValue drops any fraction before the pro-rating, so 10.8 is used as 10. A
                // missing actual value counts as 0 here.
                long tempTraget = indicatorStemexDetails.getTargetValue().longValue();
                long actualValueDep = indicatorStemexDetails.getActualValue() != null ? indicatorStemexDetails.getActualValue().longValue() : 0;
                // A start date still in the future makes the current target 0. After the due date
                // neither branch runs, so the full target is kept.
                if (indicatorStemexDetails.getParsedStartDate().getTime() > System.currentTimeMillis()) {

                    tempTraget = 0;

                } else if (Calendar.getInstance().getTime().before(indicatorStemexDetails.getDueDate())) {

                    // Pro-rate the target by the share of days elapsed since the start date
                    long differenceDaysStatToEndDep = DateTimeUtils.daysBetween(indicatorStemexDetails.getParsedStartDate(), indicatorStemexDetails.getDueDate());
                    double differenceDaysCurrentToStartDep = (DateTimeUtils.daysBetween(indicatorStemexDetails.getParsedStartDate(), Calendar.getInstance().getTime()) * 1.0);

                    // Example: target 120, 30 days from start to due, 12 days elapsed: 120 * 12.0
                    // / 30 = 48.0, rounded to 48. The double factor keeps the division from
                    // truncating to whole numbers.
                    tempTraget = Math.round((tempTraget * differenceDaysCurrentToStartDep / differenceDaysStatToEndDep));

                }

                // Type 1 shows the pro-rated minutes as hours and minutes, so 48 shows "0h 48m";
                // other types append getUnit, which can be empty.
                if (indicatorStemexDetails.getTargetValueType() != null && indicatorStemexDetails.getTargetValueType() == 1) {
                    int hours = (int) (tempTraget / 60);
                    int minutes = (int) (tempTraget % 60);
                    current_target_value_text_view.setText(String.format("%sh %sm", hours, minutes));
                } else {
                    current_target_value_text_view.setText((tempTraget + " " + getUnit(indicatorStemexDetails)));
                }

                if (indicatorStemexDetails.getActualValue() != null) {

                    // Variation is actual minus current target, clamped at 0. Example: actual 60
                    // and current target 48 give 12, shown as "0h 12m" for type 1 or "12" plus the
                    // unit otherwise; actual 30 gives 0.
                    long variationDep = actualValueDep - tempTraget;
                    if (variationDep < 0) {
                        variationDep = 0;
                    }

                    if (indicatorStemexDetails.getTargetValueType() != null && indicatorStemexDetails.getTargetValueType() == 1) {
                        if (variationDep != 0) {
                            int hours = (int) (variationDep / 60);
                            int minutes = (int) (variationDep % 60);
                            variation_value_text_view.setText(String.format("%sh %sm", hours, minutes));
                        } else {
                            // A zero variation of type 1 shows a bare "0" rather than "0h 0m".
                            variation_value_text_view.setText("0");
                        }
                    } else {
                        variation_value_text_view.setText((variationDep + " " + getUnit(indicatorStemexDetails)));
                    }
                } else {
                    // With no actual value the variation shows the none string, while the current
                    // target stays shown.
                    variation_value_text_view.setText(R.string.none);
                }

            } else {
                current_target_value_text_view.setText(R.string.none);
                variation_value_text_view.setText(R.string.none);

                current_target_value_container.setVisibility(View.GONE);
                variation_value_container.setVisibility(View.GONE);
            }

            // A completed date shows the row; otherwise the row is hidden and its text reset to
            // the none string.
            if (indicatorStemexDetails.getCompletedDate() != null) {
                completedOnContainer.setVisibility(View.VISIBLE);
                completedOnValueTextView.setText(FormatsUtil.getInstance().getDetailsFormat(requireContext()).format(indicatorStemexDetails.getCompletedDate()));
            } else {
                completedOnContainer.setVisibility(View.GONE);
                completedOnValueTextView.setText(R.string.none);
            }


            // Without a creator the row is hidden; its text is then not set on this call.
            if (indicatorStemexDetails.getCreatedBy() != null) {
                createdByValueTextView.setText(indicatorStemexDetails.getCreatedBy().getUserFirstName() + " " + indicatorStemexDetails.getCreatedBy().getUserLastName());
            } else {
                createdByContainer.setVisibility(View.GONE);
            }


            // The history child fragment is rebuilt on every call; replace keeps a single one in
            // the container.
            setUpHistoryFragment();
            // The shared-user list is filled under a looser test than the statistics: no owner or
            // assigner check.
            if (!isSelfShared && indicatorStemexDetails.isShared()) {
                setUpShareWithXEmployeesFragment();
            }

            // Backlog mode runs after the sections above, so its visibility changes win over
            // theirs.
            if (isFromBackLog) {
                setUpBackLogInitView();
            }

            // appType 3 replaces the target and actual text written above and hides the jobs,
            // history and sharing sections.
            if (appType == 3) {
                setupEPMProjectDetail();
            }


            // The creation date is written to both created-on labels and the label text is set;
            // the block after the null check can still hide the row.
            if (indicatorStemexDetails.getCreationDate() != null) {
                activityCreatedOnValueTextView.setText(FormatsUtil.getInstance().getDetailsFormat(requireContext()).format(indicatorStemexDetails.getCreationDate()));
                createdOnValueTextView.setText(activityCreatedOnValueTextView.getText());
                createdOnLabel.setText(R.string.created_On);
                createdOnContainer.setVisibility(View.VISIBLE);
            } else {
                createdOnContainer.setVisibility(View.GONE);
            }

        }

        // Runs last, even when the model is null, so it overrides every earlier visibility for
        // these rows. Outside score-card mode the condition, definition, start date, category and
        // due date rows are always hidden, and created-on survives only in backlog mode. In
        // score-card mode created-on is always hidden.
        if (!isFromScoreCard) {
            conditionContainer.setVisibility(View.GONE);
            definitionContainer.setVisibility(View.GONE);
            startDateContainer.setVisibility(View.GONE);
            categoriesContainer.setVisibility(View.GONE);
            if(!isFromBackLog)
                createdOnContainer.setVisibility(View.GONE);
            dueDateContainer.setVisibility(View.GONE);
        } else {
            createdOnContainer.setVisibility(View.GONE);
        }

    }

    /**
     * Fills the settings section from the recurrence and reminder fields; codes it does not list
     * leave the label text unchanged.
     */
    private void initSettingsContainer() {

        // The report cutoff label always shows the none string; no field of the model feeds it.
        reportCutoffDateTv.setText(R.string.none);
        // Distribution codes 0, 1 and 2 pick even, fixed-value or accumulative text; null gives
        // the none string.
        if (indicatorStemexDetails.getRecurrenceDistribution() != null) {
            switch (indicatorStemexDetails.getRecurrenceDistribution()) {
                case 0:
                    distributionTv.setText(R.string.even_distribution);
                    break;
                case 1:
                    distributionTv.setText(R.string.fixed_value_distribution);
                    break;
                case 2:
                    distributionTv.setText(R.string.accumulative_distribution);
                    break;
            }
        } else {
            distributionTv.setText(R.string.none);
        }

        // Needs both type and interval. Example: type 1 with interval 2 gives "every 2 weeks" from
        // the string resources; type 4 with interval 1 gives "every 1 month". An interval above 1
        // picks the plural resource.
        if (indicatorStemexDetails.getRecurrenceType() != null && indicatorStemexDetails.getRecurrenceInterval() != null) {
            // Recurrence type 1 is weekly, anything else monthly
            if (indicatorStemexDetails.getRecurrenceType() == 1) {
                recurrenceTv.setText((getString(R.string.every) + " " + indicatorStemexDetails.getRecurrenceInterval() + (indicatorStemexDetails.getRecurrenceInterval() > 1 ? (" " + getString(R.string.weeks)) : (" " + getString(R.string.week)))));
            } else {
                recurrenceTv.setText((getString(R.string.every) + " " + indicatorStemexDetails.getRecurrenceInterval() + (indicatorStemexDetails.getRecurrenceInterval() > 1 ? (" " + getString(R.string.months)) : (" " + getString(R.string.month)))));
            }

        } else {
            recurrenceTv.setText(R.string.none);
        }

        // Reminder -1 and 0 both show never, 1 to 9 show a fixed English text with that day count,
        // and null also shows never.
        if (indicatorStemexDetails.getReminder() != null) {
            switch (indicatorStemexDetails.getReminder()) {
                case -1:
                    reminderTv.setText(R.string.never);
                    break;
                case 0:
                    reminderTv.setText(R.string.never);
                    break;
                case 1:
                    reminderTv.setText("1 day before (9:00 am)");
                    break;
                case 2:
                    reminderTv.setText("2 days before (9:00 am)");
                    break;
                case 3:
                    reminderTv.setText("3 days before (9:00 am)");
                    break;
                case 4:
                    reminderTv.setText("4 days before (9:00 am)");
                    break;
                case 5:
                    reminderTv.setText("5 days before (9:00 am)");
                    break;
                case 6:
                    reminderTv.setText("6 days before (9:00 am)");
                    break;
                case 7:
                    reminderTv.setText("7 days before (9:00 am)");
                    break;
                case 8:
                    reminderTv.setText("8 days before (9:00 am)");
                    break;
                case 9:
                    reminderTv.setText("9 days before (9:00 am)");
                    break;
            }
        } else {
            reminderTv.setText(R.string.never);
        }
    }

    /**
     * Shows one row per linked source system whose id is 0, 5, 1 or 3; other ids, null ids and a
     * null list add nothing. Rows are only ever made visible here; this method never hides them.
     */
    private void initLinkedToContainer() {
        if (indicatorStemexDetails.getSourceSystemList() != null) {
            for (SourceSystem sourceSystem : indicatorStemexDetails.getSourceSystemList()) {
                if (sourceSystem.getSourceSystemId() != null) {
                    // Id 0 shows the name from getPlatformName and, when present, the level-1
                    // object label and the level-2 type label and label.
                    if (sourceSystem.getSourceSystemId().equals(0)) {
                        ssRoot.setVisibility(View.VISIBLE);
                        ssLinkedToSystem.setText(PlatformFragment.Companion.getPlatformName(sourceSystem.getSourceSystemId()));
                        if (sourceSystem.getSourceObjectId() != null) {
                            boardContainer.setVisibility(View.VISIBLE);
                            ssBoardTv.setText(sourceSystem.getSourceObjectLabel());
                        }
                        if (sourceSystem.getSourceObjectIdLevel2() != null) {
                            jobContainer.setVisibility(View.VISIBLE);
                            jobLabel.setText(sourceSystem.getSourceObjectTypeLabelLevel2());
                            jobLinkedTv.setText(sourceSystem.getSourceObjectLabelLevel2());
                        }

                    } else if (sourceSystem.getSourceSystemId().equals(5)) {
                        // When this is the only linked system its divider line is hidden; ids 1
                        // and 3 do the same, id 0 does not.
                        if (indicatorStemexDetails.getSourceSystemList().size() == 1) {
                            planneXeLine.setVisibility(View.GONE);
                        }
                        planneXeRoot.setVisibility(View.VISIBLE);
                        planneXeLinkedToSystem.setText(PlatformFragment.Companion.getPlatformName(sourceSystem.getSourceSystemId()));
                        // The project label is always written for id 5; the level-2 and level-3
                        // rows appear only when their object ids are present.
                        projectTv.setText(sourceSystem.getSourceObjectLabel());
                        if (sourceSystem.getSourceObjectIdLevel2() != null) {
                            requirementContainer.setVisibility(View.VISIBLE);
                            requirementTv.setText(sourceSystem.getSourceObjectLabelLevel2());
                        }
                        if (sourceSystem.getSourceObjectIdLevel3() != null) {
                            deliverableContainer.setVisibility(View.VISIBLE);
                            deliverableTv.setText(sourceSystem.getSourceObjectLabelLevel3());
                        }

                    } else if (sourceSystem.getSourceSystemId().equals(1)) {
                        if (indicatorStemexDetails.getSourceSystemList().size() == 1) {
                            espLine.setVisibility(View.GONE);
                        }
                        requestRoot.setVisibility(View.VISIBLE);
                        requestLinkedToSystem.setText(PlatformFragment.Companion.getPlatformName(sourceSystem.getSourceSystemId()));
                        espTv.setText(sourceSystem.getSourceObjectLabel());

                    } else if (sourceSystem.getSourceSystemId().equals(3)) {
                        if (indicatorStemexDetails.getSourceSystemList().size() == 1) {
                            oppLine.setVisibility(View.GONE);
                        }
                        oppRoot.setVisibility(View.VISIBLE);
                        oppLinkedToSystem.setText(PlatformFragment.Companion.getPlatformName(sourceSystem.getSourceSystemId()));
                        // For id 3 the object row needs a source object id and shows both its type
                        // label and its label.
                        if (sourceSystem.getSourceObjectId() != null) {
                            oppContainer.setVisibility(View.VISIBLE);
                            oppLabel.setText(sourceSystem.getSourceObjectTypeLabel());
                            opportunityTv.setText(sourceSystem.getSourceObjectLabel());
                        }
                    }
                }
            }
        }
    }


    /**
     * Builds one row per formula item, labelled "Field 1:", "Field 2:" and so on, with an operator
     * chip between fields.
     */
    private void initFormulaContainer(List<FormulaItem> details) {
        // Cleared first because the formula list is rebuilt on every visibility change.
        formulaContentContainer.removeAllViews();


        for (int i = 0; i < details.size(); i++) {
            FormulaItem formulaItem = details.get(i);
            View view = getLayoutInflater().inflate(R.layout.formula_field_detail_item_view_kr, formulaContentContainer, false);
            TextView fieldCount = view.findViewById(R.id.field_count);
            TextView fieldTitle = view.findViewById(R.id.field_name);
            TextView operatorChip = view.findViewById(R.id.operator_chip);

            // Every row except the last gets a -12dp bottom margin, so neighbouring rows overlap.
            // The cast needs the inflated row to carry LinearLayout parameters, which it gets from
            // inflating against formulaContentContainer.
            if (i != details.size() - 1) {
                ((LinearLayout.LayoutParams) view.getLayoutParams()).setMargins(0, 0, 0, IndicatorKTXKt.dpToPx(-12));
            }


            fieldCount.setText("Field " + ((i + 1)) + ":");
            fieldTitle.setText(formulaItem.getFieldName());
            // The operator joining two fields is stored on the preceding item
            if (i > 0) {
                FormulaItem preFormulaItem = details.get(i - 1);
                // Operator type 0 means no chip. Example: items A and B with A's operator set show
                // the chip on B's row, and the first row never has a chip.
                if (preFormulaItem.getOperatorType() != 0) {
                    operatorChip.setVisibility(View.VISIBLE);
                    operatorChip.setText(AddResultsActivity.Companion.getOperatorName(preFormulaItem.getOperatorType()));
                }
            }

            formulaContentContainer.addView(view);
        }
    }


    /**
     * Returns the tactic unit whenever it is non-null, even if empty, then the item unit, then "".
     * Callers append it after a space, so the empty case leaves a trailing space.
     */
    private String getUnit(IndicatorStemexDetails
                                   indicatorStemexDetails) {
        if (indicatorStemexDetails.getTactic() != null && indicatorStemexDetails.getTactic().getUnit() != null) {
            return indicatorStemexDetails.getTactic().getUnit();
        } else {
            if (indicatorStemexDetails.getUnit() != null) {
                return indicatorStemexDetails.getUnit();
            } else {
                return "";
            }
        }
    }
    /**
     * Formats a value, a space and the unit. hasDigits true uses valuesFormatWithOutComma; false
     * uses valuesFormat, which needs the attached activity. Both call sites pass false for the
     * target and true for the actual value.
     */
    private String checkUnitAndConvert(BigDecimal value,String unit, Boolean hasDigits){
        return String.format("%s %s",(hasDigits?FormatsUtil.getInstance().valuesFormatWithOutComma():FormatsUtil.getInstance().valuesFormat(requireActivity())).format(value),unit);
    }

    /**
     * appType 3 view. getEpmInfo must be non-null, and its target and actual strings replace the
     * formatted values only when non-empty.
     */
    private void setupEPMProjectDetail() {
        if (indicatorStemexDetails.getEpmInfo().getTarget() != null && !indicatorStemexDetails.getEpmInfo().getTarget().isEmpty())
            targetValueTextView.setText(indicatorStemexDetails.getEpmInfo().getTarget());
        if (indicatorStemexDetails.getEpmInfo().getActual() != null && !indicatorStemexDetails.getEpmInfo().getActual().isEmpty())
            actualValueTextView.setText(indicatorStemexDetails.getEpmInfo().getActual());
        jobsParentContainer.setVisibility(View.GONE);
        historyLinearLayout.setVisibility(View.GONE);
        shareWithXEmployeesLinearLayout.setVisibility(View.GONE);
        shareWithOtherFrameLayout.setVisibility(View.GONE);

        // Shows the created-on row and copies into activityCreatedOnValueTextView whatever text
        // createdOnValueTextView holds at this point.
        createdOnContainer.setVisibility(View.VISIBLE);
        activityCreatedOnValueTextView.setText(createdOnValueTextView.getText());

    }

    /**
     * The main entry for filling the screen: it runs each time the hosting pager reports this page
     * as visible to the user.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Requires attachment because initViews and the helpers call requireContext,
        // requireActivity and getChildFragmentManager.
        if (isVisibleToUser && isAdded()) {
            initViews();
            IndicatorKTXKt.hideSoftInput(this);
            // Runs after initViews so the share and formula toggles see the model and mode flags.
            setUpExpandCollapse();
        }
    }

    /**
     * Backlog mode: shows the jobs section, hides progress, additional details, history, settings
     * and sharing, and keeps created-on visible.
     */
    private void setUpBackLogInitView() {
        jobsParentContainer.setVisibility(View.VISIBLE);
        progressLinearLayout.setVisibility(View.GONE);
        additionalDetailsLinearLayout.setVisibility(View.GONE);
        historyLinearLayout.setVisibility(View.GONE);
        settingsContainerRoot.setVisibility(View.GONE);
        shareWithXEmployeesLinearLayout.setVisibility(View.GONE);
        shareWithOtherFrameLayout.setVisibility(View.GONE);

        // Copies the current created-on text the same way as setupEPMProjectDetail.
        createdOnContainer.setVisibility(View.VISIBLE);
        activityCreatedOnValueTextView.setText(createdOnValueTextView.getText());

        // With no tactic id the category row is hidden and created-on stays visible.
        if (indicatorStemexDetails.getTacticTacticId() == null) {
            categoriesContainer.setVisibility(View.GONE);
            createdOnContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A new layout manager and adapter are made on each call and replace the previous ones on the
     * list.
     */
    private void setupAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(requireContext());
        rvMembersList.setLayoutManager(manager);
        ActivityDetailsShareWithRecyclerAdapter adapter = new ActivityDetailsShareWithRecyclerAdapter();
        rvMembersList.setAdapter(adapter);
        adapter.setRefreshList(indicatorStemexDetails.getShareWithUsersModels());
    }

    /**
     * The child history fragment gets the model as a Serializable plus the FROM_ACTIVITIES flag
     * set to true.
     */
    private void setUpHistoryFragment() {

        Bundle bundle = new Bundle();
        bundle.putSerializable("indicatorStemexDetails", indicatorStemexDetails);
        bundle.putBoolean(AllHistoryFragment.FROM_ACTIVITIES, true);

        AllHistoryFragment fragment = new AllHistoryFragment();
        fragment.setArguments(bundle);

        // commit is asynchronous, so the child fragment is attached on a later main-thread pass,
        // not on return.
        getChildFragmentManager().beginTransaction().replace(R.id.frame_layout_history_activities_container, fragment)
                .commit();
    }

    /**
     * Sets the heading from the shared_with_employees format string and fills the list through
     * setupAdapter.
     */
    private void setUpShareWithXEmployeesFragment() {
        // A null shared-user list counts as 0 for the heading, and that same list is still passed
        // to the adapter.
        int count = indicatorStemexDetails.getShareWithUsersModels() == null ? 0 : indicatorStemexDetails.getShareWithUsersModels().size();
        shareWithXEmployeesTextView.setText(getString(R.string.shared_with_employees, count));
        setupAdapter();

    }


}
