/*
 * Binds the views of an activity's inflated layout to fields on that activity, and later clears
 * those fields, following ButterKnife's Unbinder contract. The one-argument constructor takes the
 * activity window's decor view as the search root and passes it to the two-argument constructor.
 * That constructor looks up each view by resource ID inside the root and assigns it straight into
 * a field of the activity. Every lookup is required, so a missing ID or a view of an unexpected
 * class makes construction throw and names the field in the message. The only state held here is
 * the activity reference. unbind may therefore run once after binding, and it sets each field the
 * constructor assigned back to null.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialSpinnerxxx;
import com.belralor.lormetra.features.main.simplestrataactivites.chips.ChipsView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the binding for one activity instance. All binding work happens eagerly inside the
 * constructor, so no view is looked up later. The activity keeps this object as an Unbinder and
 * calls unbind when its views should no longer be referenced.
 */
public class AddActivityMineActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields receive the views. It is non-null from construction until unbind,
     * and unbind sets it to null, so null here means the bindings were already cleared.
     */
    private AddActivityMineActivity target;

    /**
     * Searches the activity's window decor view. The activity's layout must already be attached to
     * its window when this runs; otherwise the first required lookup finds nothing and throws.
     */
    public AddActivityMineActivity_ViewBinding(AddActivityMineActivity target) {
        // The decor view is the window's root, so it contains the content layout and any toolbar
        // placed inside that layout. Delegating keeps a single lookup path for both constructors.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view hierarchy that contains every listed ID can act as the source. All lookups run
     * against this one root.
     */
    public AddActivityMineActivity_ViewBinding(AddActivityMineActivity target, View source) {
        // The target is stored before any lookup runs. If a lookup throws partway through, the
        // fields assigned before that point keep their views, but this binding object is never
        // returned, so no unbind call can clear them through it.
        this.target = target;

        // findRequiredViewAsType calls findViewById on the source. A null result throws an
        // IllegalStateException whose message uses the quoted field description, and the result is
        // then cast to the given class, so a view of another type also fails here at runtime
        // rather than at compile time. The description string only feeds those error messages.
        target.sharedSelectorLinearLayout = Utils.findRequiredViewAsType(source, R.id.shared_selected_un_selected_linear_layout, "field 'sharedSelectorLinearLayout'", LinearLayout.class);
        // The assigned and shared selectors each use a layout and a separate text view. All four
        // are required on their own, so the layout must keep both IDs even where one view sits
        // inside the other.
        target.assignedSelectorLinearLayout = Utils.findRequiredViewAsType(source, R.id.assigned_selected_un_selected_linear_layout, "field 'assignedSelectorLinearLayout'", LinearLayout.class);
        target.assignedSelectorTextView = Utils.findRequiredViewAsType(source, R.id.assigned_selector_text_view, "field 'assignedSelectorTextView'", TextView.class);
        target.sharedSelectorTextView = Utils.findRequiredViewAsType(source, R.id.shared_selector_text_view, "field 'sharedSelectorTextView'", TextView.class);
        target.activityTypeTextView = Utils.findRequiredViewAsType(source, R.id.activity_type_text_view, "field 'activityTypeTextView'", TextView.class);
        target.assignedSharedFrameLayout = Utils.findRequiredViewAsType(source, R.id.assigned_shared_container, "field 'assignedSharedFrameLayout'", FrameLayout.class);
        // The input layout and the edit text it wraps are bound as two fields with two IDs. The
        // edit text is searched in the whole source, not only within that input layout.
        target.maxNumberOfPeopleWhoCanClaimInputTextLayout = Utils.findRequiredViewAsType(source, R.id.max_number_of_people_input_layout, "field 'maxNumberOfPeopleWhoCanClaimInputTextLayout'", TextInputLayout.class);
        target.maxNumberOfPeopleWhoCanClaimEditText = Utils.findRequiredViewAsType(source, R.id.max_number_of_people_edit_text, "field 'maxNumberOfPeopleWhoCanClaimEditText'", EditText.class);
        target.sharedActivityMessageLinearLayout = Utils.findRequiredViewAsType(source, R.id.shared_activity_message_linear_layout, "field 'sharedActivityMessageLinearLayout'", LinearLayout.class);
        target.settingsLinearLayout = Utils.findRequiredViewAsType(source, R.id.settings_linear_layout, "field 'settingsLinearLayout'", LinearLayout.class);
        target.backLogImportantContainer = Utils.findRequiredViewAsType(source, R.id.back_log_important_frame_layout, "field 'backLogImportantContainer'", FrameLayout.class);
        target.importantContainer = Utils.findRequiredViewAsType(source, R.id.important_frame_layout, "field 'importantContainer'", FrameLayout.class);
        // This ID comes from the com.valrelia R class, not the app's R. The inflated layout
        // must carry a view with that module's toolbar ID, and switching this to R.id.toolbar
        // would only be equivalent if the app's R defines the same name.
        target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.top_linear_layout, "field 'topLinearLayout'", LinearLayout.class);
        // Because of the type check, changing this element in the layout to a different container
        // class breaks binding when the screen opens, even though the code still compiles.
        target.progressContainer = Utils.findRequiredViewAsType(source, R.id.progress_container, "field 'progressContainer'", LinearLayout.class);
        target.settingsInnerLinearLayout = Utils.findRequiredViewAsType(source, R.id.settings_inner_linear_layout, "field 'settingsInnerLinearLayout'", LinearLayout.class);
        target.recurrenceRepeatTextView = Utils.findRequiredViewAsType(source, R.id.recurrence_repeat_text_view, "field 'recurrenceRepeatTextView'", TextView.class);
        target.uploadAttachmentLinearLayout = Utils.findRequiredViewAsType(source, R.id.upload_attachment_linear_layout, "field 'uploadAttachmentLinearLayout'", LinearLayout.class);
        target.attachedFileLinearLayout = Utils.findRequiredViewAsType(source, R.id.attached_file_linear_layout, "field 'attachedFileLinearLayout'", LinearLayout.class);
        target.forContainer = Utils.findRequiredViewAsType(source, R.id.for_container, "field 'forContainer'", FrameLayout.class);
        // This field name starts with an upper-case letter. unbind uses the same spelling, and the
        // quoted description repeats it for error messages.
        target.OpportunityCustomerDimmedLayout = Utils.findRequiredViewAsType(source, R.id.opportunity_customer_value_dimmed_linear_layout, "field 'OpportunityCustomerDimmedLayout'", LinearLayout.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        // The back and right toolbar buttons take their IDs from the
        // com.lormetra.exceedersattachments R class. The title text view on the line above comes
        // from the app's R. All three must still resolve inside the same source hierarchy.
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
        // The field name and the resource ID differ: the view with ID add_activity_button lands in
        // addActivityButtonGreyed, and error messages name the field, not the ID.
        target.addActivityButtonGreyed = Utils.findRequiredViewAsType(source, R.id.add_activity_button, "field 'addActivityButtonGreyed'", Button.class);
        target.addActivityOppProContainer = Utils.findRequiredViewAsType(source, R.id.add_activity_opp_pro_container, "field 'addActivityOppProContainer'", LinearLayout.class);
        target.opportunityContainer = Utils.findRequiredViewAsType(source, R.id.opportunity_container, "field 'opportunityContainer'", FrameLayout.class);
        target.logEffortAddActivityButton = Utils.findRequiredViewAsType(source, R.id.log_efforts_add_activity_button, "field 'logEffortAddActivityButton'", Button.class);
        // The date, note, target and actual inputs are typed as EditText. Any subclass of EditText
        // at these IDs passes the cast, while a plain TextView does not.
        target.indicatorDueDate = Utils.findRequiredViewAsType(source, R.id.indicator_due_date, "field 'indicatorDueDate'", EditText.class);
        target.notesEditText = Utils.findRequiredViewAsType(source, R.id.notes_edit_text, "field 'notesEditText'", EditText.class);
        target.targetEditText = Utils.findRequiredViewAsType(source, R.id.target_edit_text, "field 'targetEditText'", EditText.class);
        target.targetEPMEditText = Utils.findRequiredViewAsType(source, R.id.target_epm_edit_text, "field 'targetEPMEditText'", EditText.class);
        target.actualEPMEditText = Utils.findRequiredViewAsType(source, R.id.actual_epm_edit_text, "field 'actualEPMEditText'", EditText.class);
        target.actualEditText = Utils.findRequiredViewAsType(source, R.id.actual_edit_text, "field 'actualEditText'", EditText.class);
        target.indicatorDescription = Utils.findRequiredViewAsType(source, R.id.indicator_description, "field 'indicatorDescription'", EditText.class);
        target.loggedActualsContainer = Utils.findRequiredViewAsType(source, R.id.logged_actuals_container_add_activity, "field 'loggedActualsContainer'", LinearLayout.class);
        target.opportunityTextView = Utils.findRequiredViewAsType(source, R.id.opportunity_text_view, "field 'opportunityTextView'", TextView.class);
        target.customerTextView = Utils.findRequiredViewAsType(source, R.id.customer_text_view, "field 'customerTextView'", TextView.class);
        target.salesJobTextView = Utils.findRequiredViewAsType(source, R.id.sales_job_text_view, "field 'salesJobTextView'", TextView.class);
        target.advancedModeAddActivityContainer = Utils.findRequiredViewAsType(source, R.id.advanced_mode_add_activity_container, "field 'advancedModeAddActivityContainer'", LinearLayout.class);
        target.opportunitySelector = Utils.findRequiredViewAsType(source, R.id.opportunity_selected_un_selected_linear_layout, "field 'opportunitySelector'", LinearLayout.class);
        target.opportunityCustomerSelection = Utils.findRequiredViewAsType(source, R.id.opportunity_customer_selection_linear_layout, "field 'opportunityCustomerSelection'", LinearLayout.class);
        target.customerSelector = Utils.findRequiredViewAsType(source, R.id.customer_selected_un_selected_linear_layout, "field 'customerSelector'", LinearLayout.class);
        target.salesJobSelector = Utils.findRequiredViewAsType(source, R.id.sales_job_selected_un_selected_linear_layout, "field 'salesJobSelector'", LinearLayout.class);
        target.jobHeading = Utils.findRequiredViewAsType(source, R.id.job_heading, "field 'jobHeading'", TextView.class);
        target.belowLinearLayout = Utils.findRequiredViewAsType(source, R.id.below_linear_layout, "field 'belowLinearLayout'", LinearLayout.class);
        target.assignedToImportantSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.assigned_to_important_selected_linear_layout, "field 'assignedToImportantSelectedLinearLayout'", LinearLayout.class);
        target.assignedToImportantUnSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.assigned_to_important_un_selected_linear_layout, "field 'assignedToImportantUnSelectedLinearLayout'", LinearLayout.class);
        target.assignedToFollowSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.assigned_to_following_selected_linear_layout, "field 'assignedToFollowSelectedLinearLayout'", LinearLayout.class);
        target.assignedToFollowUnSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.assigned_to_following_un_selected_linear_layout, "field 'assignedToFollowUnSelectedLinearLayout'", LinearLayout.class);
        target.importantSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.important_selected_linear_layout, "field 'importantSelectedLinearLayout'", LinearLayout.class);
        target.importantUnSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.important_un_selected_linear_layout, "field 'importantUnSelectedLinearLayout'", LinearLayout.class);
        target.backLogImportantSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.back_log_important_selected_linear_layout, "field 'backLogImportantSelectedLinearLayout'", LinearLayout.class);
        target.backLogImportantUnSelectedLinearLayout = Utils.findRequiredViewAsType(source, R.id.back_log_important_un_selected_linear_layout, "field 'backLogImportantUnSelectedLinearLayout'", LinearLayout.class);
        target.assignedToImportantFollowLinearLayout = Utils.findRequiredViewAsType(source, R.id.assigned_to_important_follow_linear_layout, "field 'assignedToImportantFollowLinearLayout'", LinearLayout.class);
        // This lookup alone uses findRequiredView without a class, so any View at this ID is
        // accepted. It still throws if the ID is absent from the source.
        target.advancedModeEmptyView = Utils.findRequiredView(source, R.id.advanced_mode_empty_view, "field 'advancedModeEmptyView'");
        target.dueDateContainer = Utils.findRequiredViewAsType(source, R.id.due_date_container, "field 'dueDateContainer'", FrameLayout.class);
        // The snake_case field name is used as it stands here, in the description string and in
        // unbind.
        target.start_date_container = Utils.findRequiredViewAsType(source, R.id.start_date_container, "field 'start_date_container'", FrameLayout.class);
        target.assignedToFrameLayout = Utils.findRequiredViewAsType(source, R.id.assigned_to_frame_layout, "field 'assignedToFrameLayout'", FrameLayout.class);
        target.loggedEffortFrameLayout = Utils.findRequiredViewAsType(source, R.id.logged_effort_frame_layout, "field 'loggedEffortFrameLayout'", FrameLayout.class);
        // The field name does not match the ID: arrowUpDownImageView receives the view with ID
        // ivGroupArrow.
        target.arrowUpDownImageView = Utils.findRequiredViewAsType(source, R.id.ivGroupArrow, "field 'arrowUpDownImageView'", ImageView.class);
        target.jobEditText = Utils.findRequiredViewAsType(source, R.id.job_edit_text, "field 'jobEditText'", EditText.class);
        target.jobTextInputLayout = Utils.findRequiredViewAsType(source, R.id.job_text_input_layout, "field 'jobTextInputLayout'", TextInputLayout.class);
        target.jobEditTextContainer = Utils.findRequiredViewAsType(source, R.id.job_edit_text_container, "field 'jobEditTextContainer'", FrameLayout.class);
        target.attachmentFrameLayout = Utils.findRequiredViewAsType(source, R.id.attachment_frame_layout, "field 'attachmentFrameLayout'", FrameLayout.class);
        target.boardEditTextContainer = Utils.findRequiredViewAsType(source, R.id.board_container, "field 'boardEditTextContainer'", FrameLayout.class);
        target.applicationContainer = Utils.findRequiredViewAsType(source, R.id.application_container, "field 'applicationContainer'", FrameLayout.class);
        // This field is typed as AutoCompleteTextView, so a plain EditText at this ID would fail
        // the cast even though the neighbouring unit and input fields accept EditText.
        target.targetUnitEditText = Utils.findRequiredViewAsType(source, R.id.target_unit_edit_text, "field 'targetUnitEditText'", AutoCompleteTextView.class);
        target.targetUnitInputLayout = Utils.findRequiredViewAsType(source, R.id.target_unit_text_input_layout, "field 'targetUnitInputLayout'", TextInputLayout.class);
        target.targetEPMInputLayout = Utils.findRequiredViewAsType(source, R.id.target_epm_text_input_layout, "field 'targetEPMInputLayout'", TextInputLayout.class);
        target.actualEPMInputLayout = Utils.findRequiredViewAsType(source, R.id.actual_epm_text_input_layout, "field 'actualEPMInputLayout'", TextInputLayout.class);
        target.notesTextInputLayout = Utils.findRequiredViewAsType(source, R.id.notes_text_input_layout, "field 'notesTextInputLayout'", TextInputLayout.class);
        target.projectTextInputLayout = Utils.findRequiredViewAsType(source, R.id.project_text_input_layout, "field 'projectTextInputLayout'", TextInputLayout.class);
        target.titleTextInputLayout = Utils.findRequiredViewAsType(source, R.id.title_text_input_layout, "field 'titleTextInputLayout'", TextInputLayout.class);
        target.actualUnitInputLayout = Utils.findRequiredViewAsType(source, R.id.actual_unit_text_input_layout, "field 'actualUnitInputLayout'", TextInputLayout.class);
        // The weight and condition inputs are EditText fields. Their matching image views and
        // dimmed layouts are bound further down under separate IDs, and each of those is required
        // as well.
        target.weightAddActivityEditText = Utils.findRequiredViewAsType(source, R.id.weight_add_activity_edit_text, "field 'weightAddActivityEditText'", EditText.class);
        target.conditionAddActivityEditText = Utils.findRequiredViewAsType(source, R.id.condition_add_activity_edit_text, "field 'conditionAddActivityEditText'", EditText.class);
        target.actualUnitEditText = Utils.findRequiredViewAsType(source, R.id.actual_unit_edit_text, "field 'actualUnitEditText'", EditText.class);
        target.projectEditText = Utils.findRequiredViewAsType(source, R.id.project_edit_text, "field 'projectEditText'", EditText.class);
        target.start_date_edit_text = Utils.findRequiredViewAsType(source, R.id.start_date_edit_text, "field 'start_date_edit_text'", EditText.class);
        target.boardImageView = Utils.findRequiredViewAsType(source, R.id.board_image_view, "field 'boardImageView'", ImageView.class);
        target.boardDimmedLinearLayout = Utils.findRequiredViewAsType(source, R.id.board_dimmed_linear_layout, "field 'boardDimmedLinearLayout'", LinearLayout.class);
        target.assignedToEditText = Utils.findRequiredViewAsType(source, R.id.assigned_to_edit_text, "field 'assignedToEditText'", EditText.class);
        target.loggedEffortsTextView = Utils.findRequiredViewAsType(source, R.id.logged_efforts_text_view, "field 'loggedEffortsTextView'", TextView.class);
        target.editLoggedEfforts = Utils.findRequiredViewAsType(source, R.id.edit_logged_efforts, "field 'editLoggedEfforts'", ImageView.class);
        target.weightImageView = Utils.findRequiredViewAsType(source, R.id.weight_image_view, "field 'weightImageView'", ImageView.class);
        target.conditionImageView = Utils.findRequiredViewAsType(source, R.id.condition_image_view, "field 'conditionImageView'", ImageView.class);
        target.targetUnitImageView = Utils.findRequiredViewAsType(source, R.id.unit_image_view, "field 'targetUnitImageView'", ImageView.class);
        // The spinners must be MaterialSpinnerxxx or a subclass of it. The condition, for and
        // application spinners each follow the same rule.
        target.conditionSpinner = Utils.findRequiredViewAsType(source, R.id.add_activity_condition_spinner, "field 'conditionSpinner'", MaterialSpinnerxxx.class);
        target.opportunityCustomerTextInputLayout = Utils.findRequiredViewAsType(source, R.id.opportunity_text_input_layout, "field 'opportunityCustomerTextInputLayout'", TextInputLayout.class);
        target.forSpinner = Utils.findRequiredViewAsType(source, R.id.add_activity_for_spinner, "field 'forSpinner'", MaterialSpinnerxxx.class);
        target.purposeEditText = Utils.findRequiredViewAsType(source, R.id.purpose_edit_text, "field 'purposeEditText'", EditText.class);
        target.opportunityCustomerEditText = Utils.findRequiredViewAsType(source, R.id.opportunity_edit_text, "field 'opportunityCustomerEditText'", EditText.class);
        // The generic field name imageView holds the opportunity/customer arrow image, as the ID
        // shows.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.opportunity_customer_arrow_image_view, "field 'imageView'", ImageView.class);
        target.applicationSpinner = Utils.findRequiredViewAsType(source, R.id.add_activity_application_spinner, "field 'applicationSpinner'", MaterialSpinnerxxx.class);
        target.targetUnitDimmedLinearLayout = Utils.findRequiredViewAsType(source, R.id.target_dimmed_linear_layout, "field 'targetUnitDimmedLinearLayout'", LinearLayout.class);
        target.weightDimmedLinearLayout = Utils.findRequiredViewAsType(source, R.id.weight_dimmed_linear_layout, "field 'weightDimmedLinearLayout'", LinearLayout.class);
        target.conditionDimmedLinearLayout = Utils.findRequiredViewAsType(source, R.id.condition_dimmed_linear_layout, "field 'conditionDimmedLinearLayout'", LinearLayout.class);
        target.applicationDimmedLinearLayout = Utils.findRequiredViewAsType(source, R.id.application_dimmed_linear_layout, "field 'applicationDimmedLinearLayout'", LinearLayout.class);
        // The share-with section combines a ChipsView, its container, a RecyclerView, two label
        // text views and an outline layout. All are bound individually, and no adapter or listener
        // is attached here.
        target.shareWithChipsView = Utils.findRequiredViewAsType(source, R.id.share_with_chip_view, "field 'shareWithChipsView'", ChipsView.class);
        target.shareWithContainer = Utils.findRequiredViewAsType(source, R.id.share_with_container, "field 'shareWithContainer'", FrameLayout.class);
        target.shareWithRecyclerView = Utils.findRequiredViewAsType(source, R.id.share_with_recycler_view, "field 'shareWithRecyclerView'", RecyclerView.class);
        target.upperTextView = Utils.findRequiredViewAsType(source, R.id.top_label_chips_text_view, "field 'upperTextView'", TextView.class);
        target.middleTextView = Utils.findRequiredViewAsType(source, R.id.middle_label_chips_text_view, "field 'middleTextView'", TextView.class);
        target.shareWithOutLinearLayout = Utils.findRequiredViewAsType(source, R.id.share_with_out_line_linear_layout, "field 'shareWithOutLinearLayout'", LinearLayout.class);
        // The scroll view is bound like any other field. Its children are found through the source
        // root, not through this scroll view.
        target.parentScrollView = Utils.findRequiredViewAsType(source, R.id.parent_scroll_view, "field 'parentScrollView'", ScrollView.class);
        // This is the last lookup. Only once every required view has resolved does construction
        // finish and the binding become usable for unbind.
        target.addCloseActivityButton = Utils.findRequiredViewAsType(source, R.id.add_close_activity_button, "field 'addCloseActivityButton'", Button.class);
    }

    /**
     * unbind may be called only once per binding, and only after construction completed.
     */
    @Override
    public void unbind() {
        // The reference is copied to a local so that this.target can be cleared before the fields
        // are nulled through the copy.
        AddActivityMineActivity target = this.target;
        // A second call finds null here and throws, which flags a duplicate unbind instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored reference first means that even a repeated call never touches the
        // activity's fields again.
        this.target = null;

        // Each assignment drops the activity's reference to a view. Code in the activity that
        // reads these fields after unbind gets null. Views are not detached, and their listeners
        // and adapters are left untouched.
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
        // The toolbar and the two toolbar image buttons are cleared the same way as the other
        // fields, whichever R class their IDs came from.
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
        target.jobHeading = null;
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
        // The untyped View field from findRequiredView is cleared like the typed fields.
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
        // The AutoCompleteTextView and spinner fields are nulled only. Any adapter or selection
        // set on them stays on the view objects themselves.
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
        // This nulls the last field assigned by the constructor. Together the assignments cover
        // exactly the fields the constructor set, so keep both lists in step when adding or
        // removing a binding.
        target.addCloseActivityButton = null;
    }
}
