/*
 * Finds each view of the call screen inside a root view and assigns it, with a type check, to the
 * matching field of the activity; unbind sets all those fields back to null. Each lookup uses
 * Utils.findRequiredViewAsType, which throws if the id is absent or the view has the wrong class,
 * with the quoted field name in the message. The one-argument constructor searches the activity's
 * window decor view, so it needs the content view to be set first. The constructor and unbind each
 * touch the same 39 fields, and unbind may be called only once.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialApplicationSpinner;
import com.belralor.lormetra.features.main.simplestrataactivites.chips.ChipsView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Assigns the activity's fields directly from outside the activity, which works because both
 * classes are in one package and the fields are not private.
 */
public class AddActivityTypeCallActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its already-cleared flag.
   */
  private AddActivityTypeCallActivity target;

  /**
   * Delegates with the decor view as the root, so every id below is searched across the whole
   * window.
   */
  public AddActivityTypeCallActivity_ViewBinding(AddActivityTypeCallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required, so the layout under source must contain all 39 ids with the
   * listed view classes, or construction throws at the first failure.
   */
  public AddActivityTypeCallActivity_ViewBinding(AddActivityTypeCallActivity target, View source) {
    this.target = target;

    target.parentScrollView = Utils.findRequiredViewAsType(source, R.id.parent_scroll_view, "field 'parentScrollView'", ScrollView.class);
    // Checked against MaterialApplicationSpinner, a different spinner class from the one used on
    // the recurrence screen.
    target.channelSpinner = Utils.findRequiredViewAsType(source, R.id.add_call_channel_spinner, "field 'channelSpinner'", MaterialApplicationSpinner.class);
    target.opportunityCustomerTextInputLayout = Utils.findRequiredViewAsType(source, R.id.opportunity_text_input_layout, "field 'opportunityCustomerTextInputLayout'", TextInputLayout.class);
    // The back button's id comes from com.lormetra.exceedersattachments.R, while the title uses
    // the app's R. Unlike the recurrence screen, this screen binds no toolbar or right button.
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.thisWillBeAddedAutomaticallyTextView = Utils.findRequiredViewAsType(source, R.id.this_will_be_added_automatically_text_view, "field 'thisWillBeAddedAutomaticallyTextView'", TextView.class);
    target.callTitleEditText = Utils.findRequiredViewAsType(source, R.id.call_title_edit_text, "field 'callTitleEditText'", EditText.class);
    target.callNoteEditText = Utils.findRequiredViewAsType(source, R.id.call_note_edit_text, "field 'callNoteEditText'", EditText.class);
    // The opportunity and customer selector views below use ids that do not always match their
    // field names, for example opportunity_customer_value_dimmed_linear_layout bound to
    // opportunityCustomerValueLinearLayout, so renames must be traced by id.
    target.opportunitySelector = Utils.findRequiredViewAsType(source, R.id.opportunity_selected_un_selected_linear_layout, "field 'opportunitySelector'", LinearLayout.class);
    target.opportunityCustomerSelection = Utils.findRequiredViewAsType(source, R.id.opportunity_customer_selection_linear_layout, "field 'opportunityCustomerSelection'", LinearLayout.class);
    target.customerSelector = Utils.findRequiredViewAsType(source, R.id.customer_selected_un_selected_linear_layout, "field 'customerSelector'", LinearLayout.class);
    target.opportunityCustomerDimmedLinearLayout = Utils.findRequiredViewAsType(source, R.id.opportunity_selected_un_selected_dimmed_linear_layout, "field 'opportunityCustomerDimmedLinearLayout'", LinearLayout.class);
    target.forOpportunityCustomerSelector = Utils.findRequiredViewAsType(source, R.id.for_opportunity_customer_selector, "field 'forOpportunityCustomerSelector'", TextView.class);
    target.opportunityCustomerValueArrowImageView = Utils.findRequiredViewAsType(source, R.id.opportunity_customer_arrow_image_view, "field 'opportunityCustomerValueArrowImageView'", ImageView.class);
    target.opportunityCustomerValueLinearLayout = Utils.findRequiredViewAsType(source, R.id.opportunity_customer_value_dimmed_linear_layout, "field 'opportunityCustomerValueLinearLayout'", LinearLayout.class);
    target.opportunityCustomerEditText = Utils.findRequiredViewAsType(source, R.id.opportunity_edit_text, "field 'opportunityCustomerEditText'", EditText.class);
    target.opportunityTextView = Utils.findRequiredViewAsType(source, R.id.opportunity_text_view, "field 'opportunityTextView'", TextView.class);
    target.customerTextView = Utils.findRequiredViewAsType(source, R.id.customer_text_view, "field 'customerTextView'", TextView.class);
    target.purposeEditText = Utils.findRequiredViewAsType(source, R.id.purpose_edit_text, "field 'purposeEditText'", EditText.class);
    target.callToEditText = Utils.findRequiredViewAsType(source, R.id.call_to_edit_text, "field 'callToEditText'", EditText.class);
    target.callFromEditText = Utils.findRequiredViewAsType(source, R.id.call_from_edit_text, "field 'callFromEditText'", EditText.class);
    target.callToTextInputLayout = Utils.findRequiredViewAsType(source, R.id.call_to_text_input_layout, "field 'callToTextInputLayout'", TextInputLayout.class);
    target.callToFrameLayout = Utils.findRequiredViewAsType(source, R.id.call_to_container, "field 'callToFrameLayout'", FrameLayout.class);
    target.callFromTextInputLayout = Utils.findRequiredViewAsType(source, R.id.call_from_text_input_layout, "field 'callFromTextInputLayout'", TextInputLayout.class);
    // The recurrence screen binds the same date_edit_text id to repeatEndsOnDateEditText; lookups
    // only search within source, so each screen gets the view from its own layout.
    target.dateEditText = Utils.findRequiredViewAsType(source, R.id.date_edit_text, "field 'dateEditText'", EditText.class);
    target.startTimeEditText = Utils.findRequiredViewAsType(source, R.id.start_time_edit_text, "field 'startTimeEditText'", EditText.class);
    target.endTimeEditText = Utils.findRequiredViewAsType(source, R.id.end_time_edit_text, "field 'endTimeEditText'", EditText.class);
    target.startTimeInputTextLayout = Utils.findRequiredViewAsType(source, R.id.start_time_edit_text_input_layout, "field 'startTimeInputTextLayout'", TextInputLayout.class);
    target.endTimeInputTextLayout = Utils.findRequiredViewAsType(source, R.id.end_time_edit_text_input_layout, "field 'endTimeInputTextLayout'", TextInputLayout.class);
    // ChipsView is checked as the exact class or a subclass; the layout must declare it for this
    // id.
    target.participantsChipsView = Utils.findRequiredViewAsType(source, R.id.participants_chip_view, "field 'participantsChipsView'", ChipsView.class);
    target.innerFrameLayout = Utils.findRequiredViewAsType(source, R.id.inner_frame_layout, "field 'innerFrameLayout'", FrameLayout.class);
    // This class only finds the list view; it sets no adapter or layout manager on it.
    target.participantsRecyclerView = Utils.findRequiredViewAsType(source, R.id.participants_recycler_view, "field 'participantsRecyclerView'", RecyclerView.class);
    // upperTextView and middleTextView map to the top_label and middle_label chip ids, so the
    // field names differ from the ids.
    target.upperTextView = Utils.findRequiredViewAsType(source, R.id.top_label_chips_text_view, "field 'upperTextView'", TextView.class);
    target.middleTextView = Utils.findRequiredViewAsType(source, R.id.middle_label_chips_text_view, "field 'middleTextView'", TextView.class);
    target.participantsLinearLayout = Utils.findRequiredViewAsType(source, R.id.participants_out_line_linear_layout, "field 'participantsLinearLayout'", LinearLayout.class);
    target.topLinearLayout = Utils.findRequiredViewAsType(source, R.id.top_linear_layout, "field 'topLinearLayout'", LinearLayout.class);
    // The greyed and greened add buttons are two separate views, and both ids must be present in
    // the layout for binding to succeed.
    target.addActivityButtonGreyed = Utils.findRequiredViewAsType(source, R.id.add_call_activity_button_greyed, "field 'addActivityButtonGreyed'", Button.class);
    target.addActivityButtonGreened = Utils.findRequiredViewAsType(source, R.id.add_call_activity_button_greened, "field 'addActivityButtonGreened'", Button.class);
    target.opportunityCustomerSelectorFrameLayout = Utils.findRequiredViewAsType(source, R.id.opportunity_customer_selector_frame_layout, "field 'opportunityCustomerSelectorFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    // Taken into a local so the fields can still be cleared after target itself is nulled.
    AddActivityTypeCallActivity target = this.target;
    // Any unbind after the first throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views; later reads of these
    // fields return null rather than a stale view.
    target.parentScrollView = null;
    target.channelSpinner = null;
    target.opportunityCustomerTextInputLayout = null;
    target.ibToolbarBack = null;
    target.tvToolbarTitle = null;
    target.thisWillBeAddedAutomaticallyTextView = null;
    target.callTitleEditText = null;
    target.callNoteEditText = null;
    target.opportunitySelector = null;
    target.opportunityCustomerSelection = null;
    target.customerSelector = null;
    target.opportunityCustomerDimmedLinearLayout = null;
    target.forOpportunityCustomerSelector = null;
    target.opportunityCustomerValueArrowImageView = null;
    target.opportunityCustomerValueLinearLayout = null;
    target.opportunityCustomerEditText = null;
    target.opportunityTextView = null;
    target.customerTextView = null;
    target.purposeEditText = null;
    target.callToEditText = null;
    target.callFromEditText = null;
    target.callToTextInputLayout = null;
    target.callToFrameLayout = null;
    target.callFromTextInputLayout = null;
    target.dateEditText = null;
    target.startTimeEditText = null;
    target.endTimeEditText = null;
    target.startTimeInputTextLayout = null;
    target.endTimeInputTextLayout = null;
    target.participantsChipsView = null;
    target.innerFrameLayout = null;
    target.participantsRecyclerView = null;
    target.upperTextView = null;
    target.middleTextView = null;
    target.participantsLinearLayout = null;
    target.topLinearLayout = null;
    target.addActivityButtonGreyed = null;
    target.addActivityButtonGreened = null;
    // Last of the 39 fields; a field added to the constructor must be added to this list as well,
    // or its view stays referenced after unbind.
    target.opportunityCustomerSelectorFrameLayout = null;
  }
}
