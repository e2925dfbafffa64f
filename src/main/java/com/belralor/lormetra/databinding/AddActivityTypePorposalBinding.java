/*
 * Binds the add_activity_type_porposal layout, whose root is a LinearLayout holding edit texts,
 * input layouts, selector rows, a spinner, a chips view and a recycler view, into one object of
 * typed, final view references. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root straight to bind. Both routes end in bind, which
 * looks up each child id in a fixed order. It either builds the object once every view is found or
 * throws an exception naming the first id that is missing. The root is reached through getRoot,
 * and no field changes after construction.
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

/**
 * The constructor is private, so instances come only from bind, and every public field below
 * refers to a view that was present in the layout when bind ran.
 */
public final class AddActivityTypePorposalBinding implements ViewBinding {
  /**
   * The inflated LinearLayout root, kept private and handed out through getRoot as the ViewBinding
   * interface requires; the same object is also exposed as llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so a binding keeps pointing
   * at the views of the one hierarchy it was built from; re-inflating the layout needs a new
   * binding.
   */
  @NonNull
  public final AppCompatButton addCallActivityButtonGreened;

  @NonNull
  public final AppCompatButton addCallActivityButtonGreyed;

  /**
   * An application-defined spinner type: bind only succeeds if the view declared under
   * add_call_channel_spinner is of this class or a subclass.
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
   * This is not a separate child: bind fills it with the root view itself, so llParent and
   * getRoot() return the same object.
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

  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final ChipsView participantsChipView;

  @NonNull
  public final LinearLayout participantsOutLineLinearLayout;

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
   * Takes every view already resolved by bind, in field order, and only stores them; it performs
   * no lookups or checks of its own, so the non-null guarantee comes entirely from bind.
   */
  private AddActivityTypePorposalBinding(@NonNull LinearLayout rootView,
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
      @NonNull TextView forOpportunityCustomerSelector, @NonNull FrameLayout innerFrameLayout,
      @NonNull ImageView inputLayoutImageView, @NonNull LinearLayout llParent,
      @NonNull TextView middleLabelChipsTextView, @NonNull EditText notesAddActivityEditText,
      @NonNull TextInputLayout notesTextInputLayout, @NonNull FrameLayout opportunityContainer,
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
      @NonNull RecyclerView participantsRecyclerView, @NonNull ImageView purposeArrowImageView,
      @NonNull FrameLayout purposeContainer, @NonNull EditText purposeEditText,
      @NonNull TextInputLayout purposeTextInputLayout, @NonNull EditText startTimeEditText,
      @NonNull TextInputLayout startTimeEditTextInputLayout,
      @NonNull TextView thisWillBeAddedAutomaticallyTextView,
      @NonNull EditText titleAddActivityEditText, @NonNull TextInputLayout titleTextInputLayout,
      @NonNull TextView topLabelChipsTextView, @NonNull LinearLayout topLinearLayout) {
    // Only references are stored here; no view is copied or changed, so state such as typed text
    // stays in the views themselves and is shared with anyone else holding them.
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
   * Returns the stored root narrowed to LinearLayout, so callers get the concrete type without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container,
   * and the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static AddActivityTypePorposalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new root is added to it with
   * addView. When attachToParent is false, parent may be null and is only used by the inflater to
   * build layout params for the root.
   */
  @NonNull
  public static AddActivityTypePorposalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, so it returns the layout's own
    // root rather than parent, and that root is what bind must receive.
    View root = inflater.inflate(R.layout.add_activity_type_porposal, parent, false);
    // Attaching by hand after inflation keeps root pointing at the layout root while still placing
    // it in parent; this happens before bind, so the lookups run on a view that is already part of
    // parent's hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child id is missing, bind throws here; when attachToParent was true, the root has
    // already been added to parent by then.
    return bind(root);
  }

  /**
   * Accepts any root whose descendants carry these ids, not only one made by inflate. The root
   * must be a LinearLayout, or the cast for llParent throws ClassCastException once the lookups
   * reach it.
   */
  @NonNull
  public static AddActivityTypePorposalBinding bind(@NonNull View rootView) {
    // Each lookup that fails leaves the block with the id of the missing view.
    int id;
    // A labeled block replaces nested ifs: the success path returns from inside it, so control
    // reaches the code after the block only through a break, with id still holding the id that was
    // being looked up.
    missingId: {
      // Lookups run in field order, and the first missing one ends the search, so only one id is
      // reported per failure. For example, if both date_edit_text and title_text_input_layout are
      // absent, the exception names only date_edit_text.
      id = R.id.add_call_activity_button_greened;
      AppCompatButton addCallActivityButtonGreened = ViewBindings.findChildViewById(rootView, id);
      // A null result from findChildViewById is the only condition tested here; the view's
      // visibility or state is not checked.
      if (addCallActivityButtonGreened == null) {
        break missingId;
      }

      id = R.id.add_call_activity_button_greyed;
      AppCompatButton addCallActivityButtonGreyed = ViewBindings.findChildViewById(rootView, id);
      if (addCallActivityButtonGreyed == null) {
        break missingId;
      }

      id = R.id.add_call_channel_spinner;
      // The found view is cast to the declared type at this assignment. An id that exists on a
      // view of another class therefore throws ClassCastException instead of breaking out with the
      // missing-view message, and the same holds for every typed lookup in this block.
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

      // The root itself is used instead of a lookup by id, so this step needs no null check and
      // cannot cause a break; it runs in the middle of the sequence only because of field order.
      LinearLayout llParent = (LinearLayout) rootView;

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

      id = R.id.participants_chip_view;
      // The application's ChipsView is bound like any other child and follows the same cast rule:
      // a view of another class under this id fails with ClassCastException.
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

      // This is the last lookup; reaching the return below means every id resolved, which is what
      // lets every constructor argument carry @NonNull.
      id = R.id.top_linear_layout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; it is the same object already held in
      // llParent.
      return new AddActivityTypePorposalBinding((LinearLayout) rootView,
          addCallActivityButtonGreened, addCallActivityButtonGreyed, addCallChannelSpinner,
          callFromContainer, callFromEditText, callFromTextInputLayout, callToContainer,
          callToEditText, callToTextInputLayout, customerSelectedUnSelectedLinearLayout,
          customerTextView, dateEditText, dateTextInputLayout, dueDateContainer,
          endTimeEditText, endTimeEditTextInputLayout, forOpportunityCustomerSelector,
          innerFrameLayout, inputLayoutImageView, llParent, middleLabelChipsTextView,
          notesAddActivityEditText, notesTextInputLayout, opportunityContainer,
          opportunityCustomerArrowImageView, opportunityCustomerSelectionLinearLayout,
          opportunityCustomerSelectorFrameLayout, opportunityCustomerValueDimmedLinearLayout,
          opportunityEditText, opportunitySelectedUnSelectedDimmedLinearLayout,
          opportunitySelectedUnSelectedLinearLayout, opportunityTextInputLayout,
          opportunityTextView, parentScrollView, participantsChipView,
          participantsOutLineLinearLayout, participantsRecyclerView, purposeArrowImageView,
          purposeContainer, purposeEditText, purposeTextInputLayout, startTimeEditText,
          startTimeEditTextInputLayout, thisWillBeAddedAutomaticallyTextView,
          titleAddActivityEditText, titleTextInputLayout, topLabelChipsTextView,
          topLinearLayout);
    }
    // This line is reached only through a break, so id is the failed lookup. getResourceName turns
    // it into the resource's package-qualified name, so the message shows the layout id instead of
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException from bind and from both inflate overloads,
    // so callers that catch binding failures must expect this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
