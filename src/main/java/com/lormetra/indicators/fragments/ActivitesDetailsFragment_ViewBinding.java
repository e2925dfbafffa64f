/*
 * Connects an ActivitesDetailsFragment to the views of its inflated layout, and later disconnects
 * it, through ButterKnife's Unbinder contract. The constructor looks up each view by its resource
 * id under the given source view and writes it straight into a field of the fragment. The
 * fragment's own fields are therefore the state that both methods share. unbind reverses the work
 * by nulling those same fields and dropping the stored fragment reference. The calls must come in
 * order: construct once after the layout exists, then unbind at most once, because a second unbind
 * throws.
 */
package com.lormetra.indicators.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

/**
 * Holds the only link from this binder to its fragment. Implementing Unbinder lets the owner
 * release every binding through a single unbind call without handling the field list itself.
 */
public class ActivitesDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields were filled. It is set in the constructor and cleared to null by
   * unbind, which treats null as the marker that the bindings are already gone.
   */
  private ActivitesDetailsFragment target;

  /**
   * Performs every lookup eagerly, so construction fails as soon as any single id is absent from
   * source or names a view of an unexpected class; nothing is retried or skipped. source should be
   * the root of the fragment's inflated layout, since each lookup searches the hierarchy under it.
   * Fields are assigned directly from this class, so in the fragment they must not be private.
   */
  public ActivitesDetailsFragment_ViewBinding(ActivitesDetailsFragment target, View source) {
    // Stored before any lookup so unbind can reach the fragment later. If a lookup below throws,
    // the fragment keeps only the fields bound before the failing line.
    this.target = target;

    // Each findRequiredViewAsType call finds the view with the given id under source and casts it
    // to the class passed last. A missing view, or a view of another class, raises
    // IllegalStateException, and the quoted text names the field in that message. For example, if
    // the layout lacked progress_condition_container, construction would stop on this very line
    // with an error mentioning field 'progressConditionContainer'.
    target.progressConditionContainer = Utils.findRequiredViewAsType(source, R.id.progress_condition_container, "field 'progressConditionContainer'", LinearLayout.class);
    target.progressConditionTV = Utils.findRequiredViewAsType(source, R.id.progress_condition_tv, "field 'progressConditionTV'", TextView.class);
    target.categoryTextView = Utils.findRequiredViewAsType(source, R.id.category_value_text_view, "field 'categoryTextView'", TextView.class);
    target.jobsParentContainer = Utils.findRequiredViewAsType(source, R.id.job_parent_container, "field 'jobsParentContainer'", LinearLayout.class);
    target.formulaRoot = Utils.findRequiredViewAsType(source, R.id.formula_root, "field 'formulaRoot'", LinearLayout.class);
    target.formulaHeadContainer = Utils.findRequiredViewAsType(source, R.id.formula_header_container, "field 'formulaHeadContainer'", LinearLayout.class);
    target.formulaContentContainer = Utils.findRequiredViewAsType(source, R.id.formulae_content_container, "field 'formulaContentContainer'", LinearLayout.class);
    target.formulaArrow = Utils.findRequiredViewAsType(source, R.id.formula_arrow_image_view, "field 'formulaArrow'", ImageView.class);
    // Underscore-named fields like this one are still set directly. Renaming a field in the
    // fragment means renaming it here, in unbind, and in the quoted description, so error messages
    // stay accurate.
    target.variation_value_container = Utils.findRequiredViewAsType(source, R.id.variation_value_container, "field 'variation_value_container'", LinearLayout.class);
    target.current_target_value_container = Utils.findRequiredViewAsType(source, R.id.current_target_value_container, "field 'current_target_value_container'", LinearLayout.class);
    target.categoriesContainer = Utils.findRequiredViewAsType(source, R.id.category_container, "field 'categoriesContainer'", LinearLayout.class);
    target.current_target_value_text_view = Utils.findRequiredViewAsType(source, R.id.current_target_value_text_view, "field 'current_target_value_text_view'", TextView.class);
    target.variation_value_text_view = Utils.findRequiredViewAsType(source, R.id.variation_value_text_view, "field 'variation_value_text_view'", TextView.class);
    target.targetValueTextView = Utils.findRequiredViewAsType(source, R.id.target_value_text_view, "field 'targetValueTextView'", TextView.class);
    target.actualValueTextView = Utils.findRequiredViewAsType(source, R.id.actual_value_text_view, "field 'actualValueTextView'", TextView.class);
    target.weightValueTextView = Utils.findRequiredViewAsType(source, R.id.weight_value_text_view, "field 'weightValueTextView'", TextView.class);
    target.conditionValueTextView = Utils.findRequiredViewAsType(source, R.id.condition_value_text_view, "field 'conditionValueTextView'", TextView.class);
    target.definitionValueTextView = Utils.findRequiredViewAsType(source, R.id.definition_value_text_view, "field 'definitionValueTextView'", TextView.class);
    target.createdOnValueTextView = Utils.findRequiredViewAsType(source, R.id.created_on_value_text_view, "field 'createdOnValueTextView'", TextView.class);
    target.activityCreatedOnValueTextView = Utils.findRequiredViewAsType(source, R.id.activity_created_on_value_text_view, "field 'activityCreatedOnValueTextView'", TextView.class);
    target.createdByValueTextView = Utils.findRequiredViewAsType(source, R.id.created_by_value_text_view, "field 'createdByValueTextView'", TextView.class);
    target.definitionContainer = Utils.findRequiredViewAsType(source, R.id.definition_container, "field 'definitionContainer'", LinearLayout.class);
    target.startDateValueTextView = Utils.findRequiredViewAsType(source, R.id.start_date_value_text_view, "field 'startDateValueTextView'", TextView.class);
    target.dueActDateValueTextView = Utils.findRequiredViewAsType(source, R.id.due_act_date_value_text_view, "field 'dueActDateValueTextView'", TextView.class);
    target.dueDateContainer = Utils.findRequiredViewAsType(source, R.id.due_act_date_container, "field 'dueDateContainer'", LinearLayout.class);
    target.dueDateLabelText = Utils.findRequiredViewAsType(source, R.id.due_act_date_label_text_view, "field 'dueDateLabelText'", TextView.class);
    target.completedOnValueTextView = Utils.findRequiredViewAsType(source, R.id.completed_on_text_view, "field 'completedOnValueTextView'", TextView.class);
    // Here the id efforts_container feeds the field conditionContainer. Only the id affects which
    // view is found; the quoted text affects only the error message.
    target.conditionContainer = Utils.findRequiredViewAsType(source, R.id.efforts_container, "field 'conditionContainer'", LinearLayout.class);
    target.createdByContainer = Utils.findRequiredViewAsType(source, R.id.created_by_container, "field 'createdByContainer'", LinearLayout.class);
    target.completedOnContainer = Utils.findRequiredViewAsType(source, R.id.completed_on_container, "field 'completedOnContainer'", LinearLayout.class);
    target.createdOnContainer = Utils.findRequiredViewAsType(source, R.id.created_on_container, "field 'createdOnContainer'", LinearLayout.class);
    target.createdOnLabel = Utils.findRequiredViewAsType(source, R.id.created_on_label, "field 'createdOnLabel'", TextView.class);
    target.weightContainer = Utils.findRequiredViewAsType(source, R.id.weight_container, "field 'weightContainer'", LinearLayout.class);
    // Collapsible-looking groups repeat a pattern of root, header container, arrow image and
    // content container, each bound separately. This class attaches no listeners to any of them,
    // so binding alone gives them no behavior.
    target.linkedContainerRoot = Utils.findRequiredViewAsType(source, R.id.linked_to_container_root, "field 'linkedContainerRoot'", LinearLayout.class);
    target.linkedContainer = Utils.findRequiredViewAsType(source, R.id.linked_to_container, "field 'linkedContainer'", LinearLayout.class);
    target.linkedArrow = Utils.findRequiredViewAsType(source, R.id.linked_to_arrow_image_view, "field 'linkedArrow'", ImageView.class);
    target.linkedContentContainer = Utils.findRequiredViewAsType(source, R.id.linked_to_content_container, "field 'linkedContentContainer'", LinearLayout.class);
    target.settingsContainerRoot = Utils.findRequiredViewAsType(source, R.id.settings_container_root, "field 'settingsContainerRoot'", LinearLayout.class);
    target.settingsContainer = Utils.findRequiredViewAsType(source, R.id.settings_container, "field 'settingsContainer'", LinearLayout.class);
    target.settingArrow = Utils.findRequiredViewAsType(source, R.id.setting_arrow_image_view, "field 'settingArrow'", ImageView.class);
    // The class argument varies per view. This container is checked as a RelativeLayout, so the
    // layout must declare that type or a subclass of it for the cast to pass.
    target.settingContentContainer = Utils.findRequiredViewAsType(source, R.id.settings_content_container, "field 'settingContentContainer'", RelativeLayout.class);
    target.reportCutoffDateTv = Utils.findRequiredViewAsType(source, R.id.reporting_cut_off_date_text_view, "field 'reportCutoffDateTv'", TextView.class);
    target.reminderTv = Utils.findRequiredViewAsType(source, R.id.reminder_value_text_view, "field 'reminderTv'", TextView.class);
    target.recurrenceTv = Utils.findRequiredViewAsType(source, R.id.recurrence_value_text_view, "field 'recurrenceTv'", TextView.class);
    target.distributionTv = Utils.findRequiredViewAsType(source, R.id.distribution_value_text_view, "field 'distributionTv'", TextView.class);
    target.progressHeaderContainer = Utils.findRequiredViewAsType(source, R.id.progress_header_container, "field 'progressHeaderContainer'", LinearLayout.class);
    target.historyLinearLayout = Utils.findRequiredViewAsType(source, R.id.history_container_linear_layout, "field 'historyLinearLayout'", LinearLayout.class);
    // The members list is bound as a RecyclerView. Nothing here attaches the adapter or layout
    // manager that a RecyclerView needs before it shows any items.
    target.rvMembersList = Utils.findRequiredViewAsType(source, R.id.rvMembersList, "field 'rvMembersList'", RecyclerView.class);
    // This is the one view in the binder fetched as a FrameLayout, so the layout must keep it as a
    // FrameLayout or a subclass.
    target.shareWithOtherFrameLayout = Utils.findRequiredViewAsType(source, R.id.share_with_others_frame_layout, "field 'shareWithOtherFrameLayout'", FrameLayout.class);
    target.shareWithXEmployeesLinearLayout = Utils.findRequiredViewAsType(source, R.id.share_with_x_employees_container_linear_layout, "field 'shareWithXEmployeesLinearLayout'", LinearLayout.class);
    target.sharedStatisticsLinearLayout = Utils.findRequiredViewAsType(source, R.id.statistics_linear_layout, "field 'sharedStatisticsLinearLayout'", LinearLayout.class);
    target.sharedStatisticsNotStartedTextView = Utils.findRequiredViewAsType(source, R.id.not_started_count_text_view, "field 'sharedStatisticsNotStartedTextView'", TextView.class);
    target.sharedStatisticsInProgressTextView = Utils.findRequiredViewAsType(source, R.id.in_progress_count_text_view, "field 'sharedStatisticsInProgressTextView'", TextView.class);
    target.sharedStatisticsCancelledTextView = Utils.findRequiredViewAsType(source, R.id.cancelled_count_text_view, "field 'sharedStatisticsCancelledTextView'", TextView.class);
    target.sharedStatisticsDoneTextView = Utils.findRequiredViewAsType(source, R.id.done_count_text_view, "field 'sharedStatisticsDoneTextView'", TextView.class);
    target.progressLinearLayout = Utils.findRequiredViewAsType(source, R.id.progress_linear_layout, "field 'progressLinearLayout'", LinearLayout.class);
    target.additionalDetailsLinearLayout = Utils.findRequiredViewAsType(source, R.id.additional_details_linear_layout, "field 'additionalDetailsLinearLayout'", LinearLayout.class);
    target.arrowProgressImageView = Utils.findRequiredViewAsType(source, R.id.progress_arrow_image_view, "field 'arrowProgressImageView'", ImageView.class);
    target.progressContentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.progress_content_container, "field 'progressContentRelativeLayout'", LinearLayout.class);
    target.additionalFieldsHeaderContainer = Utils.findRequiredViewAsType(source, R.id.additional_fields_container, "field 'additionalFieldsHeaderContainer'", LinearLayout.class);
    target.arrowAdditionalFieldsImageView = Utils.findRequiredViewAsType(source, R.id.additional_fields_arrow_image_view, "field 'arrowAdditionalFieldsImageView'", ImageView.class);
    target.additionalFieldsContentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.additional_fields_content_container, "field 'additionalFieldsContentRelativeLayout'", LinearLayout.class);
    target.additionalFieldsContainer = Utils.findRequiredViewAsType(source, R.id.additional_field_container, "field 'additionalFieldsContainer'", LinearLayout.class);
    target.historyContainer = Utils.findRequiredViewAsType(source, R.id.history_container, "field 'historyContainer'", LinearLayout.class);
    target.arrowHistoryImageView = Utils.findRequiredViewAsType(source, R.id.history_arrow_image_view, "field 'arrowHistoryImageView'", ImageView.class);
    target.historyContentRelativeLayout = Utils.findRequiredViewAsType(source, R.id.history_content_container, "field 'historyContentRelativeLayout'", RelativeLayout.class);
    target.shareWithXEmployeesTextView = Utils.findRequiredViewAsType(source, R.id.share_with_x_employees_text_view, "field 'shareWithXEmployeesTextView'", TextView.class);
    target.shareWithXEmployeesContainer = Utils.findRequiredViewAsType(source, R.id.share_with_x_employees_container, "field 'shareWithXEmployeesContainer'", LinearLayout.class);
    target.shareWithXEmployeesImageView = Utils.findRequiredViewAsType(source, R.id.share_with_arrow_image_view, "field 'shareWithXEmployeesImageView'", ImageView.class);
    target.shareWithXEmployeesContentContainer = Utils.findRequiredViewAsType(source, R.id.share_with_x_employees_content_container, "field 'shareWithXEmployeesContentContainer'", RelativeLayout.class);
    target.startDateContainer = Utils.findRequiredViewAsType(source, R.id.start_date_container, "field 'startDateContainer'", LinearLayout.class);
    target.followedByTextView = Utils.findRequiredViewAsType(source, R.id.followed_by_value_text_view, "field 'followedByTextView'", TextView.class);
    // Unlike the lines around it, this lookup uses findRequiredView. That call returns a plain
    // View with no class check, so any view type under this id satisfies it, although a missing id
    // still throws.
    target.followedByContainer = Utils.findRequiredView(source, R.id.followed_by_container, "field 'followedByContainer'");
    // The roots, text views and containers from here on form groups of per-system sections. Each
    // one is required, so the layout must include all of them.
    target.ssRoot = Utils.findRequiredViewAsType(source, R.id.ss_root, "field 'ssRoot'", LinearLayout.class);
    target.ssLinkedToSystem = Utils.findRequiredViewAsType(source, R.id.ss_link_to_system, "field 'ssLinkedToSystem'", TextView.class);
    target.boardContainer = Utils.findRequiredViewAsType(source, R.id.board_container, "field 'boardContainer'", LinearLayout.class);
    target.ssBoardTv = Utils.findRequiredViewAsType(source, R.id.ss_board, "field 'ssBoardTv'", TextView.class);
    target.jobContainer = Utils.findRequiredViewAsType(source, R.id.job_container, "field 'jobContainer'", LinearLayout.class);
    target.jobLabel = Utils.findRequiredViewAsType(source, R.id.job_label, "field 'jobLabel'", TextView.class);
    target.jobLinkedTv = Utils.findRequiredViewAsType(source, R.id.ss_job, "field 'jobLinkedTv'", TextView.class);
    target.planneXeRoot = Utils.findRequiredViewAsType(source, R.id.plannexe_root, "field 'planneXeRoot'", LinearLayout.class);
    target.planneXeLinkedToSystem = Utils.findRequiredViewAsType(source, R.id.plannexe_link_to_system, "field 'planneXeLinkedToSystem'", TextView.class);
    target.projectTv = Utils.findRequiredViewAsType(source, R.id.plannexe_project, "field 'projectTv'", TextView.class);
    target.requirementContainer = Utils.findRequiredViewAsType(source, R.id.requirement_container, "field 'requirementContainer'", LinearLayout.class);
    target.requirementTv = Utils.findRequiredViewAsType(source, R.id.plannexe_requirement, "field 'requirementTv'", TextView.class);
    target.deliverableContainer = Utils.findRequiredViewAsType(source, R.id.deliverable_container, "field 'deliverableContainer'", LinearLayout.class);
    target.deliverableTv = Utils.findRequiredViewAsType(source, R.id.plannexe_deliverable, "field 'deliverableTv'", TextView.class);
    target.requestRoot = Utils.findRequiredViewAsType(source, R.id.request_root, "field 'requestRoot'", LinearLayout.class);
    target.requestLinkedToSystem = Utils.findRequiredViewAsType(source, R.id.request_link_to_system, "field 'requestLinkedToSystem'", TextView.class);
    target.espTv = Utils.findRequiredViewAsType(source, R.id.esp_request, "field 'espTv'", TextView.class);
    target.oppRoot = Utils.findRequiredViewAsType(source, R.id.opp_pro_root, "field 'oppRoot'", LinearLayout.class);
    target.oppLinkedToSystem = Utils.findRequiredViewAsType(source, R.id.opp_pro_link_to_system, "field 'oppLinkedToSystem'", TextView.class);
    target.oppContainer = Utils.findRequiredViewAsType(source, R.id.opportunity_container, "field 'oppContainer'", LinearLayout.class);
    target.oppLabel = Utils.findRequiredViewAsType(source, R.id.opportunity_label, "field 'oppLabel'", TextView.class);
    target.opportunityTv = Utils.findRequiredViewAsType(source, R.id.opportunity, "field 'opportunityTv'", TextView.class);
    // The three line views at the end are fetched as plain View instances, like
    // followedByContainer, so only their presence is verified, not their class.
    target.planneXeLine = Utils.findRequiredView(source, R.id.planneXe_line, "field 'planneXeLine'");
    target.espLine = Utils.findRequiredView(source, R.id.esp_line, "field 'espLine'");
    target.oppLine = Utils.findRequiredView(source, R.id.opp_line, "field 'oppLine'");
  }

  /**
   * Releases the fragment's view references. It is meant to run once the fragment's view goes
   * away, so the old view hierarchy can be garbage collected while the fragment object itself
   * lives on.
   */
  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared below, and the remaining assignments
    // still need the fragment.
    ActivitesDetailsFragment target = this.target;
    // A null target means unbind has already run, so a repeated call fails fast with
    // IllegalStateException instead of silently doing nothing. Any binder whose constructor
    // completed holds a non-null target, so its first call passes this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the instance counts as unbound from this point on. The
    // assignments below are plain null writes on a non-null fragment and cannot throw, so every
    // field gets cleared once this line runs.
    this.target = null;

    // Every field assigned in the constructor is reset here, in the same order. A field added to
    // the constructor but not to this list would keep its view alive after unbind.
    target.progressConditionContainer = null;
    target.progressConditionTV = null;
    target.categoryTextView = null;
    target.jobsParentContainer = null;
    target.formulaRoot = null;
    target.formulaHeadContainer = null;
    target.formulaContentContainer = null;
    target.formulaArrow = null;
    target.variation_value_container = null;
    target.current_target_value_container = null;
    target.categoriesContainer = null;
    target.current_target_value_text_view = null;
    target.variation_value_text_view = null;
    target.targetValueTextView = null;
    target.actualValueTextView = null;
    target.weightValueTextView = null;
    target.conditionValueTextView = null;
    target.definitionValueTextView = null;
    target.createdOnValueTextView = null;
    target.activityCreatedOnValueTextView = null;
    target.createdByValueTextView = null;
    target.definitionContainer = null;
    target.startDateValueTextView = null;
    target.dueActDateValueTextView = null;
    target.dueDateContainer = null;
    target.dueDateLabelText = null;
    target.completedOnValueTextView = null;
    target.conditionContainer = null;
    target.createdByContainer = null;
    target.completedOnContainer = null;
    target.createdOnContainer = null;
    target.createdOnLabel = null;
    target.weightContainer = null;
    target.linkedContainerRoot = null;
    target.linkedContainer = null;
    target.linkedArrow = null;
    target.linkedContentContainer = null;
    target.settingsContainerRoot = null;
    target.settingsContainer = null;
    target.settingArrow = null;
    target.settingContentContainer = null;
    target.reportCutoffDateTv = null;
    target.reminderTv = null;
    target.recurrenceTv = null;
    target.distributionTv = null;
    target.progressHeaderContainer = null;
    target.historyLinearLayout = null;
    // Nulling the field drops only the fragment's reference. The RecyclerView's own adapter and
    // state are not touched here.
    target.rvMembersList = null;
    target.shareWithOtherFrameLayout = null;
    target.shareWithXEmployeesLinearLayout = null;
    target.sharedStatisticsLinearLayout = null;
    target.sharedStatisticsNotStartedTextView = null;
    target.sharedStatisticsInProgressTextView = null;
    target.sharedStatisticsCancelledTextView = null;
    target.sharedStatisticsDoneTextView = null;
    target.progressLinearLayout = null;
    target.additionalDetailsLinearLayout = null;
    target.arrowProgressImageView = null;
    target.progressContentRelativeLayout = null;
    target.additionalFieldsHeaderContainer = null;
    target.arrowAdditionalFieldsImageView = null;
    target.additionalFieldsContentRelativeLayout = null;
    target.additionalFieldsContainer = null;
    target.historyContainer = null;
    target.arrowHistoryImageView = null;
    target.historyContentRelativeLayout = null;
    target.shareWithXEmployeesTextView = null;
    target.shareWithXEmployeesContainer = null;
    target.shareWithXEmployeesImageView = null;
    target.shareWithXEmployeesContentContainer = null;
    target.startDateContainer = null;
    target.followedByTextView = null;
    // Plain View fields are cleared the same way as typed ones, since the type checks exist only
    // at lookup time.
    target.followedByContainer = null;
    target.ssRoot = null;
    target.ssLinkedToSystem = null;
    target.boardContainer = null;
    target.ssBoardTv = null;
    target.jobContainer = null;
    target.jobLabel = null;
    target.jobLinkedTv = null;
    target.planneXeRoot = null;
    target.planneXeLinkedToSystem = null;
    target.projectTv = null;
    target.requirementContainer = null;
    target.requirementTv = null;
    target.deliverableContainer = null;
    target.deliverableTv = null;
    target.requestRoot = null;
    target.requestLinkedToSystem = null;
    target.espTv = null;
    target.oppRoot = null;
    target.oppLinkedToSystem = null;
    target.oppContainer = null;
    target.oppLabel = null;
    target.opportunityTv = null;
    target.planneXeLine = null;
    target.espLine = null;
    // After this last assignment the fragment holds no view reference set by this binder, and this
    // binder holds no reference to the fragment.
    target.oppLine = null;
  }
}
