/*
 * Holds one ready reference to each view of the add_activity_type_call layout, so callers can
 * reach its form fields, selectors and buttons without repeated ID lookups. Control runs from
 * either inflate overload, which inflates the layout resource and may attach it to a parent, into
 * bind, which resolves every required view beneath the root. If every lookup succeeds, bind hands
 * all the views to the private constructor, which stores each one in a final field. If a lookup
 * fails, bind throws instead of producing a partial binding, so every field of a constructed
 * instance is non-null.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialApplicationSpinner;
import com.belralor.lormetra.features.main.simplestrataactivites.chips.ChipsView;
import com.google.android.material.textfield.TextInputLayout;

public final class AddActivityTypeCallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object that bind stores in
   * llParent, because bind casts the root it was given for both values.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both add-call buttons are bound at the same time, so neither field is ever null and a caller
   * can use either without checking.
   */
  @NonNull
  public final AppCompatButton addCallActivityButtonGreened;

  @NonNull
  public final AppCompatButton addCallActivityButtonGreyed;

  /**
   * The declared type here must match the class of the view with this ID in the layout. If they
   * differ, bind fails with a ClassCastException at the lookup rather than returning null.
   */
  @NonNull
  public final MaterialApplicationSpinner addCallChannelSpinner;

  @NonNull
  public final FrameLayout callFromContainer;

  @NonNull
  public final EditText callFromEditText;

  @NonNull
  public final TextInputLayout callFromTextInputLayout;

  @NonNull
  public final FrameLayout callToContainer;

  @NonNull
  public final EditText callToEditText;

  @NonNull
  public final TextInputLayout callToTextInputLayout;

  @NonNull
  public final LinearLayout customerSelectedUnSelectedLinearLayout;

  @NonNull
  public final TextView customerTextView;

  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final FrameLayout dueDateContainer;

  @NonNull
  public final EditText endTimeEditText;

  @NonNull
  public final TextInputLayout endTimeEditTextInputLayout;

  @NonNull
  public final TextView forOpportunityCustomerSelector;

  @NonNull
  public final FrameLayout innerFrameLayout;

  @NonNull
  public final ImageView inputLayoutImageView;

  /**
   * The layout root itself, not a child. bind fills it by casting the root view rather than by
   * searching for an ID, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView middleLabelChipsTextView;

  @NonNull
  public final EditText notesAddActivityEditText;

  @NonNull
  public final TextInputLayout notesTextInputLayout;

  @NonNull
  public final FrameLayout opportunityContainer;

  @NonNull
  public final ImageView opportunityCustomerArrowImageView;

  @NonNull
  public final LinearLayout opportunityCustomerSelectionLinearLayout;

  @NonNull
  public final FrameLayout opportunityCustomerSelectorFrameLayout;

  @NonNull
  public final LinearLayout opportunityCustomerValueDimmedLinearLayout;

  @NonNull
  public final EditText opportunityEditText;

  @NonNull
  public final LinearLayout opportunitySelectedUnSelectedDimmedLinearLayout;

  @NonNull
  public final LinearLayout opportunitySelectedUnSelectedLinearLayout;

  @NonNull
  public final TextInputLayout opportunityTextInputLayout;

  @NonNull
  public final TextView opportunityTextView;

  /**
   * A ScrollView found beneath the LinearLayout root. Its place in the view tree only matters in
   * that the lookup in bind must be able to find it under the root.
   */
  @NonNull
  public final ScrollView parentScrollView;

  /**
   * Typed as the project's ChipsView, so the view declared with this ID in the layout must be that
   * class or a subclass of it.
   */
  @NonNull
  public final ChipsView participantsChipView;

  @NonNull
  public final LinearLayout participantsOutLineLinearLayout;

  /**
   * The binding only holds this RecyclerView. It sets no adapter or layout manager, so whatever
   * code uses the list must supply both.
   */
  @NonNull
  public final RecyclerView participantsRecyclerView;

  @NonNull
  public final ImageView purposeArrowImageView;

  @NonNull
  public final FrameLayout purposeContainer;

  @NonNull
  public final EditText purposeEditText;

  @NonNull
  public final TextInputLayout purposeTextInputLayout;

  @NonNull
  public final EditText startTimeEditText;

  @NonNull
  public final TextInputLayout startTimeEditTextInputLayout;

  @NonNull
  public final TextView thisWillBeAddedAutomaticallyTextView;

  @NonNull
  public final EditText titleAddActivityEditText;

  @NonNull
  public final TextInputLayout titleTextInputLayout;

  @NonNull
  public final TextView topLabelChipsTextView;

  @NonNull
  public final LinearLayout topLinearLayout;

  /**
   * Private, so bind is the only way to build an instance, and bind calls this only after every
   * lookup has returned non-null. Several parameters share a type, such as the two
   * AppCompatButtons and the many EditTexts. If two of them swapped places here or at the call in
   * bind, the code would still compile but would bind views to the wrong fields, so the two orders
   * must be kept in step.
   */
  private AddActivityTypeCallBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addCallActivityButtonGreened,
      @NonNull AppCompatButton addCallActivityButtonGreyed,
      @NonNull MaterialApplicationSpinner addCallChannelSpinner,
      @NonNull FrameLayout callFromContainer, @NonNull EditText callFromEditText,
      @NonNull TextInputLayout callFromTextInputLayout, @NonNull FrameLayout callToContainer,
      @NonNull EditText callToEditText, @NonNull TextInputLayout callToTextInputLayout,
      @NonNull LinearLayout customerSelectedUnSelectedLinearLayout,
      @NonNull TextView customerTextView, @NonNull EditText dateEditText,
      @NonNull TextInputLayout dateTextInputLayout, @NonNull FrameLayout dueDateContainer,
      @NonNull EditText endTimeEditText, @NonNull TextInputLayout endTimeEditTextInputLayout,
      @NonNull TextView forOpportunityCustomerSelector,
      @NonNull FrameLayout innerFrameLayout, @NonNull ImageView inputLayoutImageView,
      @NonNull LinearLayout llParent, @NonNull TextView middleLabelChipsTextView,
      @NonNull EditText notesAddActivityEditText, @NonNull TextInputLayout notesTextInputLayout,
      @NonNull FrameLayout opportunityContainer,
      @NonNull ImageView opportunityCustomerArrowImageView,
      @NonNull LinearLayout opportunityCustomerSelectionLinearLayout,
      @NonNull FrameLayout opportunityCustomerSelectorFrameLayout,
      @NonNull LinearLayout opportunityCustomerValueDimmedLinearLayout,
      @NonNull EditText opportunityEditText,
      @NonNull LinearLayout opportunitySelectedUnSelectedDimmedLinearLayout,
      @NonNull LinearLayout opportunitySelectedUnSelectedLinearLayout,
      @NonNull TextInputLayout opportunityTextInputLayout, @NonNull TextView opportunityTextView,
      @NonNull ScrollView parentScrollView, @NonNull ChipsView participantsChipView,
      @NonNull LinearLayout participantsOutLineLinearLayout,
      @NonNull RecyclerView participantsRecyclerView,
      @NonNull ImageView purposeArrowImageView, @NonNull FrameLayout purposeContainer,
      @NonNull EditText purposeEditText, @NonNull TextInputLayout purposeTextInputLayout,
      @NonNull EditText startTimeEditText, @NonNull TextInputLayout startTimeEditTextInputLayout,
      @NonNull TextView thisWillBeAddedAutomaticallyTextView,
      @NonNull EditText titleAddActivityEditText, @NonNull TextInputLayout titleTextInputLayout,
      @NonNull TextView topLabelChipsTextView, @NonNull LinearLayout topLinearLayout) {
    // Each field is assigned exactly once here and is final, so the instance never changes after
    // construction and holds no other state.
    this.rootView = rootView;
    this.addCallActivityButtonGreened = addCallActivityButtonGreened;
    this.addCallActivityButtonGreyed = addCallActivityButtonGreyed;
    this.addCallChannelSpinner = addCallChannelSpinner;
    this.callFromContainer = callFromContainer;
    this.callFromEditText = callFromEditText;
    this.callFromTextInputLayout = callFromTextInputLayout;
    this.callToContainer = callToContainer;
    this.callToEditText = callToEditText;
    this.callToTextInputLayout = callToTextInputLayout;
    this.customerSelectedUnSelectedLinearLayout = customerSelectedUnSelectedLinearLayout;
    this.customerTextView = customerTextView;
    this.dateEditText = dateEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.dueDateContainer = dueDateContainer;
    this.endTimeEditText = endTimeEditText;
    this.endTimeEditTextInputLayout = endTimeEditTextInputLayout;
    this.forOpportunityCustomerSelector = forOpportunityCustomerSelector;
    this.innerFrameLayout = innerFrameLayout;
    this.inputLayoutImageView = inputLayoutImageView;
    this.llParent = llParent;
    this.middleLabelChipsTextView = middleLabelChipsTextView;
    this.notesAddActivityEditText = notesAddActivityEditText;
    this.notesTextInputLayout = notesTextInputLayout;
    this.opportunityContainer = opportunityContainer;
    this.opportunityCustomerArrowImageView = opportunityCustomerArrowImageView;
    this.opportunityCustomerSelectionLinearLayout = opportunityCustomerSelectionLinearLayout;
    this.opportunityCustomerSelectorFrameLayout = opportunityCustomerSelectorFrameLayout;
    this.opportunityCustomerValueDimmedLinearLayout = opportunityCustomerValueDimmedLinearLayout;
    this.opportunityEditText = opportunityEditText;
    this.opportunitySelectedUnSelectedDimmedLinearLayout = opportunitySelectedUnSelectedDimmedLinearLayout;
    this.opportunitySelectedUnSelectedLinearLayout = opportunitySelectedUnSelectedLinearLayout;
    this.opportunityTextInputLayout = opportunityTextInputLayout;
    this.opportunityTextView = opportunityTextView;
    this.parentScrollView = parentScrollView;
    this.participantsChipView = participantsChipView;
    this.participantsOutLineLinearLayout = participantsOutLineLinearLayout;
    this.participantsRecyclerView = participantsRecyclerView;
    this.purposeArrowImageView = purposeArrowImageView;
    this.purposeContainer = purposeContainer;
    this.purposeEditText = purposeEditText;
    this.purposeTextInputLayout = purposeTextInputLayout;
    this.startTimeEditText = startTimeEditText;
    this.startTimeEditTextInputLayout = startTimeEditTextInputLayout;
    this.thisWillBeAddedAutomaticallyTextView = thisWillBeAddedAutomaticallyTextView;
    this.titleAddActivityEditText = titleAddActivityEditText;
    this.titleTextInputLayout = titleTextInputLayout;
    this.topLabelChipsTextView = topLabelChipsTextView;
    this.topLinearLayout = topLinearLayout;
  }

  /**
   * Fulfils the ViewBinding contract. The result is the LinearLayout that bind received, so a
   * caller can pass it to setContentView or add it to a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root unchanged. When inflate was called with attachToParent true, this
    // root is already a child of that parent.
    return rootView;
  }

  /**
   * Convenience overload for callers with no container. With a null parent, the inflater cannot
   * resolve the layout root's own layout attributes against a container, so whoever later adds the
   * root to a view group decides its layout parameters.
   */
  @NonNull
  public static AddActivityTypeCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The result is the same as calling the
    // three-argument form with those values.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null. With a null parent, the
   * addView call below throws a NullPointerException after inflation has already happened.
   */
  @NonNull
  public static AddActivityTypeCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With false,
    // the inflater returns the layout root itself rather than the parent, and bind needs that
    // root. The parent is still passed so the root's layout parameters are generated for that
    // container type.
    View root = inflater.inflate(R.layout.add_activity_type_call, parent, false);
    // Attaching is done by hand after inflating, so the view that gets added and the view that
    // gets bound are the same object. Without this step, an attachToParent of true would have no
    // effect.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so a failure in bind leaves the inflated root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order and stops at the first one that is missing. It
   * either returns a fully populated binding or throws, never anything in between. rootView must
   * be a LinearLayout, or the casts below throw a ClassCastException.
   */
  @NonNull
  public static AddActivityTypeCallBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID whose
    // lookup just failed, for the error message at the end.
    int id;
    // Any break out of this labeled block skips the return and falls through to the exception. A
    // successful pass reaches the return inside the block and never runs the lines after it.
    missingId: {
      // The order of these lookups decides which ID is reported when several are missing. For
      // example, if both call_to_edit_text and date_edit_text were absent, the break at the
      // call_to lookup fires first, id still holds call_to_edit_text, and only that name appears
      // in the exception.
      id = R.id.add_call_activity_button_greened;
      // The generic lookup casts to the type of the variable it is assigned to. A view with this
      // ID but a different class therefore throws a ClassCastException here, rather than being
      // treated as missing.
      AppCompatButton addCallActivityButtonGreened = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this ID was found under rootView. That is the single
      // condition that sends control to the missing-ID exception.
      if (addCallActivityButtonGreened == null) {
        break missingId;
      }

      id = R.id.add_call_activity_button_greyed;
      AppCompatButton addCallActivityButtonGreyed = ViewBindings.findChildViewById(rootView, id);
      if (addCallActivityButtonGreyed == null) {
        break missingId;
      }

      id = R.id.add_call_channel_spinner;
      MaterialApplicationSpinner addCallChannelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addCallChannelSpinner == null) {
        break missingId;
      }

      id = R.id.call_from_container;
      FrameLayout callFromContainer = ViewBindings.findChildViewById(rootView, id);
      if (callFromContainer == null) {
        break missingId;
      }

      id = R.id.call_from_edit_text;
      EditText callFromEditText = ViewBindings.findChildViewById(rootView, id);
      if (callFromEditText == null) {
        break missingId;
      }

      id = R.id.call_from_text_input_layout;
      TextInputLayout callFromTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (callFromTextInputLayout == null) {
        break missingId;
      }

      id = R.id.call_to_container;
      FrameLayout callToContainer = ViewBindings.findChildViewById(rootView, id);
      if (callToContainer == null) {
        break missingId;
      }

      id = R.id.call_to_edit_text;
      EditText callToEditText = ViewBindings.findChildViewById(rootView, id);
      if (callToEditText == null) {
        break missingId;
      }

      id = R.id.call_to_text_input_layout;
      TextInputLayout callToTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (callToTextInputLayout == null) {
        break missingId;
      }

      id = R.id.customer_selected_un_selected_linear_layout;
      LinearLayout customerSelectedUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (customerSelectedUnSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.customer_text_view;
      TextView customerTextView = ViewBindings.findChildViewById(rootView, id);
      if (customerTextView == null) {
        break missingId;
      }

      id = R.id.date_edit_text;
      EditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.date_text_input_layout;
      TextInputLayout dateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.due_date_container;
      FrameLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      id = R.id.end_time_edit_text;
      EditText endTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (endTimeEditText == null) {
        break missingId;
      }

      id = R.id.end_time_edit_text_input_layout;
      TextInputLayout endTimeEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (endTimeEditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.for_opportunity_customer_selector;
      TextView forOpportunityCustomerSelector = ViewBindings.findChildViewById(rootView, id);
      if (forOpportunityCustomerSelector == null) {
        break missingId;
      }

      id = R.id.inner_frame_layout;
      FrameLayout innerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (innerFrameLayout == null) {
        break missingId;
      }

      id = R.id.input_layout_image_view;
      ImageView inputLayoutImageView = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutImageView == null) {
        break missingId;
      }

      // No ID lookup or null check is needed here, because the root is the view passed in and
      // cannot be null under the @NonNull contract. If the root is not a LinearLayout, this cast
      // fails before any later lookup runs.
      LinearLayout llParent = (LinearLayout) rootView;

      // Lookups resume after the root cast. The id variable still holds input_layout_image_view
      // until this line overwrites it, which is harmless because the cast cannot trigger a break.
      id = R.id.middle_label_chips_text_view;
      TextView middleLabelChipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (middleLabelChipsTextView == null) {
        break missingId;
      }

      id = R.id.notes_add_activity_edit_text;
      EditText notesAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesAddActivityEditText == null) {
        break missingId;
      }

      id = R.id.notes_text_input_layout;
      TextInputLayout notesTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesTextInputLayout == null) {
        break missingId;
      }

      id = R.id.opportunity_container;
      FrameLayout opportunityContainer = ViewBindings.findChildViewById(rootView, id);
      if (opportunityContainer == null) {
        break missingId;
      }

      id = R.id.opportunity_customer_arrow_image_view;
      ImageView opportunityCustomerArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (opportunityCustomerArrowImageView == null) {
        break missingId;
      }

      id = R.id.opportunity_customer_selection_linear_layout;
      LinearLayout opportunityCustomerSelectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (opportunityCustomerSelectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.opportunity_customer_selector_frame_layout;
      FrameLayout opportunityCustomerSelectorFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (opportunityCustomerSelectorFrameLayout == null) {
        break missingId;
      }

      id = R.id.opportunity_customer_value_dimmed_linear_layout;
      LinearLayout opportunityCustomerValueDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (opportunityCustomerValueDimmedLinearLayout == null) {
        break missingId;
      }

      id = R.id.opportunity_edit_text;
      EditText opportunityEditText = ViewBindings.findChildViewById(rootView, id);
      if (opportunityEditText == null) {
        break missingId;
      }

      id = R.id.opportunity_selected_un_selected_dimmed_linear_layout;
      LinearLayout opportunitySelectedUnSelectedDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (opportunitySelectedUnSelectedDimmedLinearLayout == null) {
        break missingId;
      }

      id = R.id.opportunity_selected_un_selected_linear_layout;
      LinearLayout opportunitySelectedUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (opportunitySelectedUnSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.opportunity_text_input_layout;
      TextInputLayout opportunityTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (opportunityTextInputLayout == null) {
        break missingId;
      }

      id = R.id.opportunity_text_view;
      TextView opportunityTextView = ViewBindings.findChildViewById(rootView, id);
      if (opportunityTextView == null) {
        break missingId;
      }

      id = R.id.parent_scroll_view;
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      // Fails with a ClassCastException, not the missing-ID error, if the layout declares this ID
      // on a view that is not a ChipsView.
      id = R.id.participants_chip_view;
      ChipsView participantsChipView = ViewBindings.findChildViewById(rootView, id);
      if (participantsChipView == null) {
        break missingId;
      }

      id = R.id.participants_out_line_linear_layout;
      LinearLayout participantsOutLineLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (participantsOutLineLinearLayout == null) {
        break missingId;
      }

      id = R.id.participants_recycler_view;
      RecyclerView participantsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (participantsRecyclerView == null) {
        break missingId;
      }

      id = R.id.purpose_arrow_image_view;
      ImageView purposeArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (purposeArrowImageView == null) {
        break missingId;
      }

      id = R.id.purpose_container;
      FrameLayout purposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (purposeContainer == null) {
        break missingId;
      }

      id = R.id.purpose_edit_text;
      EditText purposeEditText = ViewBindings.findChildViewById(rootView, id);
      if (purposeEditText == null) {
        break missingId;
      }

      id = R.id.purpose_text_input_layout;
      TextInputLayout purposeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (purposeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.start_time_edit_text;
      EditText startTimeEditText = ViewBindings.findChildViewById(rootView, id);
      if (startTimeEditText == null) {
        break missingId;
      }

      id = R.id.start_time_edit_text_input_layout;
      TextInputLayout startTimeEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTimeEditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.this_will_be_added_automatically_text_view;
      TextView thisWillBeAddedAutomaticallyTextView = ViewBindings.findChildViewById(rootView, id);
      if (thisWillBeAddedAutomaticallyTextView == null) {
        break missingId;
      }

      id = R.id.title_add_activity_edit_text;
      EditText titleAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleAddActivityEditText == null) {
        break missingId;
      }

      id = R.id.title_text_input_layout;
      TextInputLayout titleTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleTextInputLayout == null) {
        break missingId;
      }

      id = R.id.top_label_chips_text_view;
      TextView topLabelChipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (topLabelChipsTextView == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means all of the looked-up views were
      // found with matching types.
      id = R.id.top_linear_layout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      // The root is cast again here for the rootView field, so rootView and llParent end up as the
      // same object. The arguments follow the constructor's parameter order exactly.
      return new AddActivityTypeCallBinding((LinearLayout) rootView, addCallActivityButtonGreened,
          addCallActivityButtonGreyed, addCallChannelSpinner, callFromContainer, callFromEditText,
          callFromTextInputLayout, callToContainer, callToEditText, callToTextInputLayout,
          customerSelectedUnSelectedLinearLayout, customerTextView, dateEditText,
          dateTextInputLayout, dueDateContainer, endTimeEditText, endTimeEditTextInputLayout,
          forOpportunityCustomerSelector, innerFrameLayout, inputLayoutImageView, llParent,
          middleLabelChipsTextView, notesAddActivityEditText, notesTextInputLayout,
          opportunityContainer, opportunityCustomerArrowImageView,
          opportunityCustomerSelectionLinearLayout, opportunityCustomerSelectorFrameLayout,
          opportunityCustomerValueDimmedLinearLayout, opportunityEditText,
          opportunitySelectedUnSelectedDimmedLinearLayout, opportunitySelectedUnSelectedLinearLayout,
          opportunityTextInputLayout, opportunityTextView, parentScrollView, participantsChipView,
          participantsOutLineLinearLayout, participantsRecyclerView, purposeArrowImageView,
          purposeContainer, purposeEditText, purposeTextInputLayout, startTimeEditText,
          startTimeEditTextInputLayout, thisWillBeAddedAutomaticallyTextView, titleAddActivityEditText,
          titleTextInputLayout, topLabelChipsTextView, topLinearLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name of
    // the form package:id/entry, for example one ending in id/call_to_edit_text. If the ID were
    // not a known resource, this call would itself throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a mismatch between the layout file and this
    // binding fail at bind time. The message names the exact missing ID, instead of the failure
    // surfacing later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
