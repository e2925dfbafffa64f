/*
 * Looks up each view that an AddActivityMineActivity field refers to, stores it into that field,
 * and can clear those fields again on request. Both constructors end in the two-argument one,
 * which calls Utils.findRequiredViewAsType once per field against a root view and assigns the
 * result straight into the activity. The activity's fields are therefore shared state: written
 * here and read by the activity. The lookups must run after the activity's layout is in place,
 * because each one throws when its id is absent or its view has another type. unbind() is the only
 * other entry point; it works once per binding and nulls every field the constructor assigned.
 */
package com.lormetra.indicators.activities;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.ChipsView;
import com.lormetra.indicators.views.MaterialSpinner;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Keeps the activity it filled so that unbind() can later reach the same fields. Through the
 * Unbinder interface, callers can release the bindings without knowing this concrete class.
 */
public class AddActivityMineActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor before any lookup and set to null by unbind(). A null value here marks
   * the bindings as already cleared, and the check in unbind() relies on that.
   */
  private AddActivityMineActivity target;

  /**
   * Binds to an activity by searching its window's decor view, the root of the whole window
   * hierarchy. setContentView must have been called on target before this runs, or the first
   * lookup throws. A null target throws a NullPointerException from getWindow() before anything is
   * bound.
   */
  public AddActivityMineActivity_ViewBinding(AddActivityMineActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view, so a caller may pass a subtree instead of the decor view; every
   * id below must then be found under that root. Lookups run in the order written, and each
   * assigns into target at once. If one throws, the fields before it are already set, the ones
   * after it keep their previous values, and no binding object is returned.
   */
  public AddActivityMineActivity_ViewBinding(AddActivityMineActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call finds the view by id under source and casts it to the given
    // class. A missing id, or a view of another class, throws IllegalStateException, and the
    // quoted "field '...'" text names the field in that message. When renaming a field, change
    // this string too so errors point at the right name.
    target.sharedSelectorLinearLayout = Utils.findRequiredViewAsType(source, R.id.shared_selected_un_selected_linear_layout, "field 'sharedSelectorLinearLayout'", LinearLayout.class);
    target.assignedSelectorLinearLayout = Utils.findRequiredViewAsType(source, R.id.assigned_selected_un_selected_linear_layout, "field 'assignedSelectorLinearLayout'", LinearLayout.class);
    target.assignedSelectorTextView = Utils.findRequiredViewAsType(source, R.id.assigned_selector_text_view, "field 'assignedSelectorTextView'", TextView.class);
    target.sharedSelectorTextView = Utils.findRequiredViewAsType(source, R.id.shared_selector_text_view, "field 'sharedSelectorTextView'", TextView.class);
    target.activityTypeTextView = Utils.findRequiredViewAsType(source, R.id.activity_type_text_view, "field 'activityTypeTextView'", TextView.class);
    target.assignedSharedFrameLayout = Utils.findRequiredViewAsType(source, R.id.assigned_shared_container, "field 'assignedSharedFrameLayout'", FrameLayout.class);
    target.maxNumberOfPeopleWhoCanClaimInputTextLayout = Utils.findRequiredViewAsType(source, R.id.max_number_of_people_input_layout, "field 'maxNumberOfPeopleWhoCanClaimInputTextLayout'", TextInputLayout.class);
    // The input layout and its edit text come from separate ids into separate fields, so both ids
    // must be present in the layout even where one widget sits inside the other.
    target.maxNumberOfPeopleWhoCanClaimEditText = Utils.findRequiredViewAsType(source, R.id.max_number_of_people_edit_text, "field 'maxNumberOfPeopleWhoCanClaimEditText'", EditText.class);
    target.sharedActivityMessageLinearLayout = Utils.findRequiredViewAsType(source, R.id.shared_activity_message_linear_layout, "field 'sharedActivityMessageLinearLayout'", LinearLayout.class);
    target.settingsLinearLayout = Utils.findRequiredViewAsType(source, R.id.settings_linear_layout, "field 'settingsLinearLayout'", LinearLayout.class);
    // Field names do not always follow the resource ids: backLogImportantContainer is fed from
    // back_log_important_frame_layout, so searching by field name will not find the id. Renaming
    // an id in the layout XML requires changing the R.id reference on the matching line here.
    target.backLogImportantContainer = Utils.findRequiredViewAsType(source, R.id.back_log_important_frame_layout, "field 'backLogImportantContainer'", FrameLayout.class);
    target.importantContainer = Utils.findRequiredViewAsType(source, R.id.important_frame_layout, "field 'importantContainer'", FrameLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.top_linear_layout, "field 'topLinearLayout'", LinearLayout.class);
    target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", LinearLayout.class);
    target.settingsInnerLinearLayout = Utils.findRequiredViewAsType(source, R.id.settings_inner_linear_layout, "field 'settingsInnerLinearLayout'", LinearLayout.class);
    target.recurrenceRepeatTextView = Utils.findRequiredViewAsType(source, R.id.recurrence_repeat_text_view, "field 'recurrenceRepeatTextView'", TextView.class);
    target.uploadAttachmentLinearLayout = Utils.findRequiredViewAsType(source, R.id.upload_attachment_linear_layout, "field 'uploadAttachmentLinearLayout'", LinearLayout.class);
    target.attachedFileLinearLayout = Utils.findRequiredViewAsType(source, R.id.attached_file_linear_layout, "field 'attachedFileLinearLayout'", LinearLayout.class);
    target.forContainer = Utils.findRequiredViewAsType(source, R.id.for_container, "field 'forContainer'", FrameLayout.class);
    // This field name starts with an upper-case letter. It is used exactly as declared on the
    // activity, and the description string repeats it so the error message matches.
    target.OpportunityCustomerDimmedLayout = Utils.findRequiredViewAsType(source, R.id.opportunity_customer_value_dimmed_linear_layout, "field 'OpportunityCustomerDimmedLayout'", LinearLayout.class);
    // The three toolbar fields use camel-case ids, unlike the snake-case ids around them, so the
    // layout resources contain both naming styles.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageView.class);
    // addActivityButtonGreyed is the view with id add_activity_button. It is distinct from
    // logEffortAddActivityButton and addCloseActivityButton, so three Button fields come from
    // three separate ids.
    target.addActivityButtonGreyed = Utils.findRequiredViewAsType(source, R.id.add_activity_button, "field 'addActivityButtonGreyed'", Button.class);
    target.addActivityOppProContainer = Utils.findRequiredViewAsType(source, R.id.add_activity_opp_pro_container, "field 'addActivityOppProContainer'", LinearLayout.class);
    target.opportunityContainer = Utils.findRequiredViewAsType(source, R.id.opportunity_container, "field 'opportunityContainer'", FrameLayout.class);
    target.logEffortAddActivityButton = Utils.findRequiredViewAsType(source, R.id.log_efforts_add_activity_button, "field 'logEffortAddActivityButton'", Button.class);
    // indicatorDueDate takes date_edit_text, and indicatorDescription below takes
    // title_add_activity_edit_text. Neither field name contains its id, so check these lines when
    // tracing which widget a field points to.
    target.indicatorDueDate = Utils.findRequiredViewAsType(source, R.id.date_edit_text, "field 'indicatorDueDate'", EditText.class);
    target.notesEditText = Utils.findRequiredViewAsType(source, R.id.notes_add_activity_edit_text, "field 'notesEditText'", EditText.class);
    target.targetEditText = Utils.findRequiredViewAsType(source, R.id.target_edit_text, "field 'targetEditText'", EditText.class);
    target.targetEPMEditText = Utils.findRequiredViewAsType(source, R.id.target_epm_edit_text, "field 'targetEPMEditText'", EditText.class);
    target.actualEPMEditText = Utils.findRequiredViewAsType(source, R.id.actual_epm_edit_text, "field 'actualEPMEditText'", EditText.class);
    target.actualEditText = Utils.findRequiredViewAsType(source, R.id.actual_edit_text, "field 'actualEditText'", EditText.class);
    target.indicatorDescription = Utils.findRequiredViewAsType(source, R.id.title_add_activity_edit_text, "field 'indicatorDescription'", EditText.class);
    target.loggedActualsContainer = Utils.findRequiredViewAsType(source, R.id.logged_actuals_container_add_activity, "field 'loggedActualsContainer'", LinearLayout.class);
    target.opportunityTextView = Utils.findRequiredViewAsType(source, R.id.opportunity_text_view, "field 'opportunityTextView'", TextView.class);
    target.customerTextView = Utils.findRequiredViewAsType(source, R.id.customer_text_view, "field 'customerTextView'", TextView.class);
    target.salesJobTextView = Utils.findRequiredViewAsType(source, R.id.sales_job_text_view, "field 'salesJobTextView'", TextView.class);
    target.advancedModeAddActivityContainer = Utils.findRequiredViewAsType(source, R.id.advanced_mode_add_activity_container, "field 'advancedModeAddActivityContainer'", LinearLayout.class);
    // opportunitySelector, customerSelector and salesJobSelector each take a
    // selected_un_selected_linear_layout id. The shared and assigned selector layouts at the top
    // follow the same pattern.
    target.opportunitySelector = Utils.findRequiredViewAsType(source, R.id.opportunity_selected_un_selected_linear_layout, "field 'opportunitySelector'", LinearLayout.class);
    target.opportunityCustomerSelection = Utils.findRequiredViewAsType(source, R.id.opportunity_customer_selection_linear_layout, "field 'opportunityCustomerSelection'", LinearLayout.class);
    target.customerSelector = Utils.findRequiredViewAsType(source, R.id.customer_selected_un_selected_linear_layout, "field 'customerSelector'", LinearLayout.class);
    target.salesJobSelector = Utils.findRequiredViewAsType(source, R.id.sales_job_selected_un_selected_linear_layout, "field 'salesJobSelector'", LinearLayout.class);
    target.belowLinearLayout = Utils.findRequiredViewAsType(source, R.id.below_linear_layout, "field 'belowLinearLayout'", LinearLayout.class);
    // Selected and unselected variants have separate ids bound to separate fields, so each pair is
    // two distinct LinearLayout objects on the activity, not one view in two states.
    target.assignedToImportantSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.assigned_to_important_selected_linear_layout, "field 'assignedToImportantSelectedLinearLayout'", LinearLayout.class);
    target.assignedToImportantUnSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.assigned_to_important_un_selected_linear_layout, "field 'assignedToImportantUnSelectedLinearLayout'", LinearLayout.class);
    target.assignedToFollowSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.assigned_to_following_selected_linear_layout, "field 'assignedToFollowSelectedLinearLayout'", LinearLayout.class);
    target.assignedToFollowUnSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.assigned_to_following_un_selected_linear_layout, "field 'assignedToFollowUnSelectedLinearLayout'", LinearLayout.class);
    target.importantSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.important_selected_linear_layout, "field 'importantSelectedLinearLayout'", LinearLayout.class);
    target.importantUnSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.important_un_selected_linear_layout, "field 'importantUnSelectedLinearLayout'", LinearLayout.class);
    target.backLogImportantSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.back_log_important_selected_linear_layout, "field 'backLogImportantSelectedLinearLayout'", LinearLayout.class);
    target.backLogImportantUnSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.back_log_important_un_selected_linear_layout, "field 'backLogImportantUnSelectedLinearLayout'", LinearLayout.class);
    target.assignedToImportantFollowLinearLayout = Utils.findRequiredViewAsType(source, R.id.assigned_to_important_follow_linear_layout, "field 'assignedToImportantFollowLinearLayout'", LinearLayout.class);
    // findRequiredView is called without a type, so advancedModeEmptyView receives a plain View
    // and no cast check is made. A view of any class binds under this id, but the id must still
    // exist or the call throws.
    target.advancedModeEmptyView = Utils.findRequiredView(source, R.id.advanced_mode_empty_view, "field 'advancedModeEmptyView'");
    target.dueDateContainer = Utils.findRequiredViewAsType(source, R.id.due_date_container, "field 'dueDateContainer'", FrameLayout.class);
    // start_date_container and start_date_edit_text keep snake-case field names equal to their
    // ids, unlike most fields here.
    target.start_date_container = Utils.findRequiredViewAsType(source, R.id.start_date_container, "field 'start_date_container'", FrameLayout.class);
    target.assignedToFrameLayout = Utils.findRequiredViewAsType(source, R.id.assigned_to_frame_layout, "field 'assignedToFrameLayout'", FrameLayout.class);
    target.loggedEffortFrameLayout = Utils.findRequiredViewAsType(source, R.id.logged_effort_frame_layout, "field 'loggedEffortFrameLayout'", FrameLayout.class);
    // arrowUpDownImageView is bound to ivGroupArrow; the cast requires that id to resolve to an
    // ImageView or a subclass of it.
    target.arrowUpDownImageView = Utils.findRequiredViewAsType(source, R.id.ivGroupArrow, "field 'arrowUpDownImageView'", ImageView.class);
    target.jobEditText = Utils.findRequiredViewAsType(source, R.id.job_edit_text, "field 'jobEditText'", EditText.class);
    target.jobTextInputLayout = Utils.findRequiredViewAsType(source, R.id.job_text_input_layout, "field 'jobTextInputLayout'", TextInputLayout.class);
    target.jobEditTextContainer = Utils.findRequiredViewAsType(source, R.id.job_edit_text_container, "field 'jobEditTextContainer'", FrameLayout.class);
    target.attachmentFrameLayout = Utils.findRequiredViewAsType(source, R.id.attachment_frame_layout, "field 'attachmentFrameLayout'", FrameLayout.class);
    target.boardEditTextContainer = Utils.findRequiredViewAsType(source, R.id.board_container, "field 'boardEditTextContainer'", FrameLayout.class);
    target.applicationContainer = Utils.findRequiredViewAsType(source, R.id.application_container, "field 'applicationContainer'", FrameLayout.class);
    // targetUnitEditText is typed AutoCompleteTextView, not EditText, so the layout must supply
    // that class or a subclass under target_unit_edit_text. Switching it to a plain EditText in
    // the XML makes this cast throw.
    target.targetUnitEditText = Utils.findRequiredViewAsType(source, R.id.target_unit_edit_text, "field 'targetUnitEditText'", AutoCompleteTextView.class);
    target.targetUnitInputLayout = Utils.findRequiredViewAsType(source, R.id.target_unit_text_input_layout, "field 'targetUnitInputLayout'", TextInputLayout.class);
    target.targetEPMInputLayout = Utils.findRequiredViewAsType(source, R.id.target_epm_text_input_layout, "field 'targetEPMInputLayout'", TextInputLayout.class);
    target.actualEPMInputLayout = Utils.findRequiredViewAsType(source, R.id.actual_epm_text_input_layout, "field 'actualEPMInputLayout'", TextInputLayout.class);
    target.notesTextInputLayout = Utils.findRequiredViewAsType(source, R.id.notes_text_input_layout, "field 'notesTextInputLayout'", TextInputLayout.class);
    target.projectTextInputLayout = Utils.findRequiredViewAsType(source, R.id.project_text_input_layout, "field 'projectTextInputLayout'", TextInputLayout.class);
    target.titleTextInputLayout = Utils.findRequiredViewAsType(source, R.id.title_text_input_layout, "field 'titleTextInputLayout'", TextInputLayout.class);
    target.actualUnitInputLayout = Utils.findRequiredViewAsType(source, R.id.actual_unit_text_input_layout, "field 'actualUnitInputLayout'", TextInputLayout.class);
    target.weightAddActivityEditText = Utils.findRequiredViewAsType(source, R.id.weight_add_activity_edit_text, "field 'weightAddActivityEditText'", EditText.class);
    target.conditionAddActivityEditText = Utils.findRequiredViewAsType(source, R.id.condition_add_activity_edit_text, "field 'conditionAddActivityEditText'", EditText.class);
    target.actualUnitEditText = Utils.findRequiredViewAsType(source, R.id.actual_unit_edit_text, "field 'actualUnitEditText'", EditText.class);
    target.projectEditText = Utils.findRequiredViewAsType(source, R.id.project_edit_text, "field 'projectEditText'", EditText.class);
    target.start_date_edit_text = Utils.findRequiredViewAsType(source, R.id.start_date_edit_text, "field 'start_date_edit_text'", EditText.class);
    target.boardImageView = Utils.findRequiredViewAsType(source, R.id.board_image_view, "field 'boardImageView'", ImageView.class);
    target.boardDimmedLinearLayout = Utils.findRequiredViewAsType(source, R.id.board_dimmed_linear_layout, "field 'boardDimmedLinearLayout'", LinearLayout.class);
    // assignedToEditText takes the id assign_to_edit_text, which lacks the "ed"; keep that exact
    // id when editing the layout.
    target.assignedToEditText = Utils.findRequiredViewAsType(source, R.id.assign_to_edit_text, "field 'assignedToEditText'", EditText.class);
    target.loggedEffortsTextView = Utils.findRequiredViewAsType(source, R.id.logged_efforts_text_view, "field 'loggedEffortsTextView'", TextView.class);
    target.editLoggedEfforts = Utils.findRequiredViewAsType(source, R.id.edit_logged_efforts, "field 'editLoggedEfforts'", ImageView.class);
    target.weightImageView = Utils.findRequiredViewAsType(source, R.id.weight_image_view, "field 'weightImageView'", ImageView.class);
    target.conditionImageView = Utils.findRequiredViewAsType(source, R.id.condition_image_view, "field 'conditionImageView'", ImageView.class);
    target.targetUnitImageView = Utils.findRequiredViewAsType(source, R.id.unit_image_view, "field 'targetUnitImageView'", ImageView.class);
    // MaterialSpinner and ChipsView come from the app's own views package. The cast succeeds only
    // when the layout declares those classes, or subclasses of them, under these ids.
    // conditionSpinner, forSpinner and applicationSpinner are all bound this way.
    target.conditionSpinner = Utils.findRequiredViewAsType(source, R.id.add_activity_condition_spinner, "field 'conditionSpinner'", MaterialSpinner.class);
    target.opportunityCustomerTextInputLayout = Utils.findRequiredViewAsType(source, R.id.opportunity_text_input_layout, "field 'opportunityCustomerTextInputLayout'", TextInputLayout.class);
    target.forSpinner = Utils.findRequiredViewAsType(source, R.id.add_activity_for_spinner, "field 'forSpinner'", MaterialSpinner.class);
    target.purposeEditText = Utils.findRequiredViewAsType(source, R.id.purpose_edit_text, "field 'purposeEditText'", EditText.class);
    target.opportunityCustomerEditText = Utils.findRequiredViewAsType(source, R.id.opportunity_edit_text, "field 'opportunityCustomerEditText'", EditText.class);
    // The field is named imageView, but its id is opportunity_customer_arrow_image_view; it is a
    // different view from the other ImageView fields bound here.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.opportunity_customer_arrow_image_view, "field 'imageView'", ImageView.class);
    target.applicationSpinner = Utils.findRequiredViewAsType(source, R.id.add_activity_application_spinner, "field 'applicationSpinner'", MaterialSpinner.class);
    // targetUnitDimmedLinearLayout takes target_dimmed_linear_layout, which has no "unit" in the
    // id, while its three neighbours' ids follow their field names.
    target.targetUnitDimmedLinearLayout = Utils.findRequiredViewAsType(source, R.id.target_dimmed_linear_layout, "field 'targetUnitDimmedLinearLayout'", LinearLayout.class);
    target.weightDimmedLinearLayout = Utils.findRequiredViewAsType(source, R.id.weight_dimmed_linear_layout, "field 'weightDimmedLinearLayout'", LinearLayout.class);
    target.conditionDimmedLinearLayout = Utils.findRequiredViewAsType(source, R.id.condition_dimmed_linear_layout, "field 'conditionDimmedLinearLayout'", LinearLayout.class);
    target.applicationDimmedLinearLayout = Utils.findRequiredViewAsType(source, R.id.application_dimmed_linear_layout, "field 'applicationDimmedLinearLayout'", LinearLayout.class);
    target.shareWithChipsView = Utils.findRequiredViewAsType(source, R.id.share_with_chip_view, "field 'shareWithChipsView'", ChipsView.class);
    target.shareWithContainer = Utils.findRequiredViewAsType(source, R.id.share_with_container, "field 'shareWithContainer'", FrameLayout.class);
    // RecyclerView is imported from androidx, so the layout must use the androidx RecyclerView
    // class for this cast to pass.
    target.shareWithRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_with_recycler_view, "field 'shareWithRecyclerView'", RecyclerView.class);
    // upperTextView takes the top_label chips id and middleTextView the middle_label one; the
    // field says "upper" where the id says "top".
    target.upperTextView = Utils.findRequiredViewAsType(source, R.id.top_label_chips_text_view, "field 'upperTextView'", TextView.class);
    target.middleTextView = Utils.findRequiredViewAsType(source, R.id.middle_label_chips_text_view, "field 'middleTextView'", TextView.class);
    target.shareWithOutLinearLayout = Utils.findRequiredViewAsType(source, R.id.share_with_out_line_linear_layout, "field 'shareWithOutLinearLayout'", LinearLayout.class);
    // parentScrollView is cast to the framework ScrollView, so the layout must declare that class
    // or a subclass under parent_scroll_view.
    target.parentScrollView = Utils.findRequiredViewAsType(source, R.id.parent_scroll_view, "field 'parentScrollView'", ScrollView.class);
    // This is the last lookup. Reaching the end means every listed field holds a non-null view of
    // its declared type, which the activity can rely on once binding succeeds.
    target.addCloseActivityButton = Utils.findRequiredViewAsType(source, R.id.add_close_activity_button, "field 'addCloseActivityButton'", Button.class);
  }

  /**
   * Call this once, when the activity's views are being torn down. After it returns, the activity
   * must not read any of these fields, because they are all null.
   */
  @Override
  public void unbind() {
    // Copies the field into a local, so the nulling below still reaches the activity after
    // this.target is cleared.
    AddActivityMineActivity target = this.target;
    // A second call finds null here and throws IllegalStateException with this message instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this binding no longer refers to the activity once the method
    // finishes.
    this.target = null;

    // Nulls the same fields the constructor set, in the same order. A field added to the
    // constructor needs a matching line here, or the activity keeps its reference to that view
    // after unbind.
    target.sharedSelectorLinearLayout = null;
    target.assignedSelectorLinearLayout = null;
    target.assignedSelectorTextView = null;
    target.sharedSelectorTextView = null;
    target.activityTypeTextView = null;
    target.assignedSharedFrameLayout = null;
    target.maxNumberOfPeopleWhoCanClaimInputTextLayout = null;
    target.maxNumberOfPeopleWhoCanClaimEditText = null;
    target.sharedActivityMessageLinearLayout = null;
    target.settingsLinearLayout = null;
    target.backLogImportantContainer = null;
    target.importantContainer = null;
    target.toolbar = null;
    target.topLinearLayout = null;
    target.progressContainer = null;
    target.settingsInnerLinearLayout = null;
    target.recurrenceRepeatTextView = null;
    target.uploadAttachmentLinearLayout = null;
    target.attachedFileLinearLayout = null;
    target.forContainer = null;
    target.OpportunityCustomerDimmedLayout = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.addActivityButtonGreyed = null;
    target.addActivityOppProContainer = null;
    target.opportunityContainer = null;
    target.logEffortAddActivityButton = null;
    target.indicatorDueDate = null;
    target.notesEditText = null;
    target.targetEditText = null;
    target.targetEPMEditText = null;
    target.actualEPMEditText = null;
    target.actualEditText = null;
    target.indicatorDescription = null;
    target.loggedActualsContainer = null;
    target.opportunityTextView = null;
    target.customerTextView = null;
    target.salesJobTextView = null;
    target.advancedModeAddActivityContainer = null;
    target.opportunitySelector = null;
    target.opportunityCustomerSelection = null;
    target.customerSelector = null;
    target.salesJobSelector = null;
    target.belowLinearLayout = null;
    target.assignedToImportantSelectedLinearLayout = null;
    target.assignedToImportantUnSelectedLinearLayout = null;
    target.assignedToFollowSelectedLinearLayout = null;
    target.assignedToFollowUnSelectedLinearLayout = null;
    target.importantSelectedLinearLayout = null;
    target.importantUnSelectedLinearLayout = null;
    target.backLogImportantSelectedLinearLayout = null;
    target.backLogImportantUnSelectedLinearLayout = null;
    target.assignedToImportantFollowLinearLayout = null;
    // advancedModeEmptyView is cleared like the typed fields, even though it was bound without a
    // cast.
    target.advancedModeEmptyView = null;
    target.dueDateContainer = null;
    target.start_date_container = null;
    target.assignedToFrameLayout = null;
    target.loggedEffortFrameLayout = null;
    target.arrowUpDownImageView = null;
    target.jobEditText = null;
    target.jobTextInputLayout = null;
    target.jobEditTextContainer = null;
    target.attachmentFrameLayout = null;
    target.boardEditTextContainer = null;
    target.applicationContainer = null;
    target.targetUnitEditText = null;
    target.targetUnitInputLayout = null;
    target.targetEPMInputLayout = null;
    target.actualEPMInputLayout = null;
    target.notesTextInputLayout = null;
    target.projectTextInputLayout = null;
    target.titleTextInputLayout = null;
    target.actualUnitInputLayout = null;
    target.weightAddActivityEditText = null;
    target.conditionAddActivityEditText = null;
    target.actualUnitEditText = null;
    target.projectEditText = null;
    target.start_date_edit_text = null;
    target.boardImageView = null;
    target.boardDimmedLinearLayout = null;
    target.assignedToEditText = null;
    target.loggedEffortsTextView = null;
    target.editLoggedEfforts = null;
    target.weightImageView = null;
    target.conditionImageView = null;
    target.targetUnitImageView = null;
    target.conditionSpinner = null;
    target.opportunityCustomerTextInputLayout = null;
    target.forSpinner = null;
    target.purposeEditText = null;
    target.opportunityCustomerEditText = null;
    target.imageView = null;
    target.applicationSpinner = null;
    target.targetUnitDimmedLinearLayout = null;
    target.weightDimmedLinearLayout = null;
    target.conditionDimmedLinearLayout = null;
    target.applicationDimmedLinearLayout = null;
    target.shareWithChipsView = null;
    target.shareWithContainer = null;
    target.shareWithRecyclerView = null;
    target.upperTextView = null;
    target.middleTextView = null;
    target.shareWithOutLinearLayout = null;
    target.parentScrollView = null;
    // After this last assignment, the activity no longer holds a reference to any of the views
    // listed here through these fields.
    target.addCloseActivityButton = null;
  }
}
