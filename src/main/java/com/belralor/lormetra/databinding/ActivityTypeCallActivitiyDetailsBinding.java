/*
 * Holds direct references to the views of the call-activity details layout, so callers can use
 * them without repeated lookups. A caller gets an instance from inflate, which builds a view tree
 * from R.layout.activity_type_call_activitiy_details, or from bind, which takes a tree that is
 * already inflated; both paths end in bind. bind looks up each child view by its resource id. It
 * stops at the first one that is absent and throws a NullPointerException naming that id;
 * otherwise it passes all found views to the private constructor. An instance keeps no state
 * beyond these final references, and getRoot returns the top-level LinearLayout of the tree.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.features.main.simplestrataactivites.EditTextBackEvent;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and its constructor is private, so an instance can only come from bind, which both inflate
 * overloads call.
 */
public final class ActivityTypeCallActivitiyDetailsBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, returned by getRoot. bind casts the view it is given to
   * LinearLayout, so a tree with any other root type fails there with a ClassCastException and
   * never reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton acceptButton;

  @NonNull
  public final AppCompatButton acceptTaskButton;

  @NonNull
  public final LinearLayout actualValueContainer;

  @NonNull
  public final LinearLayout assignedByContainer;

  @NonNull
  public final TextView assignedByLabelTextView;

  @NonNull
  public final TextView assignedByTextView;

  @NonNull
  public final FrameLayout belowButtonsFrameLayout;

  @NonNull
  public final FrameLayout belowButtonsProposalFrameLayout;

  @NonNull
  public final LinearLayout boardEmptyContainer;

  @NonNull
  public final TextView callAddedTo;

  @NonNull
  public final TextView callFromLabelTextView;

  @NonNull
  public final TextView callFromValueTextView;

  @NonNull
  public final TextView callToLabelTextView;

  @NonNull
  public final LinearLayout callToProposalContainer;

  @NonNull
  public final TextView callToProposalValueTextView;

  @NonNull
  public final TextView callToValueTextView;

  @NonNull
  public final LinearLayout channelContainer;

  @NonNull
  public final TextView channelValueTextView;

  @NonNull
  public final AppCompatButton closeButtonProposal;

  @NonNull
  public final LinearLayout contactProposalValueContainer;

  @NonNull
  public final TextView contactProposalValueTextView;

  @NonNull
  public final LinearLayout cutOffDateContainer;

  @NonNull
  public final TextView cutOffDateLabelTextView;

  @NonNull
  public final TextView cutOffDateValueTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final LinearLayout descriptionTextViewContainer;

  @NonNull
  public final AppCompatButton discardButton;

  @NonNull
  public final LinearLayout dueDateContainer;

  @NonNull
  public final TextView dueDateLabelTextView;

  @NonNull
  public final TextView dueDateValueTextView;

  @NonNull
  public final LinearLayout effortsContainer;

  @NonNull
  public final TextView effortsLabelTextView;

  @NonNull
  public final TextView effortsValueTextView;

  @NonNull
  public final TextView forValueTextView;

  @NonNull
  public final ImageView importantFirstImageView;

  /**
   * Declared as TextView, so the view with id lineProgress in the layout must be a TextView or a
   * subclass of it. Its id is written in camel case, unlike the other ids looked up in bind, and
   * the field name matches it.
   */
  @NonNull
  public final TextView lineProgress;

  @NonNull
  public final LinearLayout lineProgressBackground;

  /**
   * Same object as rootView: bind casts the root instead of searching for it, so this field and
   * getRoot() return the same view on every call.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout notesActionLayout;

  /**
   * Typed as EditTextBackEvent from the app's own simplestrataactivites package. The
   * notes_edit_text view in the layout must therefore be that class or a subclass, otherwise the
   * assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final EditTextBackEvent notesEditText;

  @NonNull
  public final FrameLayout notesEditTextContainer;

  @NonNull
  public final TextView notesSeeMoreTextView;

  @NonNull
  public final FrameLayout notesTextContainer;

  @NonNull
  public final TextInputLayout notesTextInputLayout;

  @NonNull
  public final TextView notesTextView;

  @NonNull
  public final LinearLayout opportunityCustomerContainer;

  @NonNull
  public final TextView opportunityCustomerLabelTextView;

  @NonNull
  public final LinearLayout opportunityCustomerProposalContainer;

  @NonNull
  public final TextView opportunityCustomerProposalLabelTextView;

  @NonNull
  public final TextView opportunityCustomerProposalValueTextView;

  @NonNull
  public final TextView opportunityCustomerValueTextView;

  @NonNull
  public final TextView overdueLeftTextView;

  @NonNull
  public final LinearLayout preparedByContainer;

  @NonNull
  public final TextView preparedByProposalValueTextView;

  @NonNull
  public final RelativeLayout progressContentContainer;

  @NonNull
  public final RelativeLayout progressContentProposalContainer;

  @NonNull
  public final LinearLayout purposeContainer;

  @NonNull
  public final TextView purposeLabelTextView;

  @NonNull
  public final TextView purposeValueTextView;

  @NonNull
  public final LinearLayout reminderContainer;

  @NonNull
  public final TextView reminderLabelTextView;

  @NonNull
  public final TextView reminderValueTextView;

  @NonNull
  public final TextView scoreTextView;

  @NonNull
  public final LinearLayout statusContainer;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final LinearLayout targetValueContainer;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final RelativeLayout topHeaderRelativeLayout;

  @NonNull
  public final ImageView unFollowImageView;

  @NonNull
  public final TextView virtualThreeDotsTextView;

  @NonNull
  public final LinearLayout weightContainer;

  /**
   * Only bind calls this, after checking every argument for null. The parameters are positional
   * and many share the TextView or LinearLayout type, so their order must match both the field
   * list and the argument list in bind.
   */
  private ActivityTypeCallActivitiyDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton acceptButton, @NonNull AppCompatButton acceptTaskButton,
      @NonNull LinearLayout actualValueContainer, @NonNull LinearLayout assignedByContainer,
      @NonNull TextView assignedByLabelTextView, @NonNull TextView assignedByTextView,
      @NonNull FrameLayout belowButtonsFrameLayout,
      @NonNull FrameLayout belowButtonsProposalFrameLayout,
      @NonNull LinearLayout boardEmptyContainer, @NonNull TextView callAddedTo,
      @NonNull TextView callFromLabelTextView, @NonNull TextView callFromValueTextView,
      @NonNull TextView callToLabelTextView, @NonNull LinearLayout callToProposalContainer,
      @NonNull TextView callToProposalValueTextView, @NonNull TextView callToValueTextView,
      @NonNull LinearLayout channelContainer, @NonNull TextView channelValueTextView,
      @NonNull AppCompatButton closeButtonProposal,
      @NonNull LinearLayout contactProposalValueContainer,
      @NonNull TextView contactProposalValueTextView, @NonNull LinearLayout cutOffDateContainer,
      @NonNull TextView cutOffDateLabelTextView, @NonNull TextView cutOffDateValueTextView,
      @NonNull TextView descriptionTextView, @NonNull LinearLayout descriptionTextViewContainer,
      @NonNull AppCompatButton discardButton, @NonNull LinearLayout dueDateContainer,
      @NonNull TextView dueDateLabelTextView, @NonNull TextView dueDateValueTextView,
      @NonNull LinearLayout effortsContainer, @NonNull TextView effortsLabelTextView,
      @NonNull TextView effortsValueTextView, @NonNull TextView forValueTextView,
      @NonNull ImageView importantFirstImageView, @NonNull TextView lineProgress,
      @NonNull LinearLayout lineProgressBackground, @NonNull LinearLayout llParent,
      @NonNull LinearLayout notesActionLayout, @NonNull EditTextBackEvent notesEditText,
      @NonNull FrameLayout notesEditTextContainer, @NonNull TextView notesSeeMoreTextView,
      @NonNull FrameLayout notesTextContainer, @NonNull TextInputLayout notesTextInputLayout,
      @NonNull TextView notesTextView, @NonNull LinearLayout opportunityCustomerContainer,
      @NonNull TextView opportunityCustomerLabelTextView,
      @NonNull LinearLayout opportunityCustomerProposalContainer,
      @NonNull TextView opportunityCustomerProposalLabelTextView,
      @NonNull TextView opportunityCustomerProposalValueTextView,
      @NonNull TextView opportunityCustomerValueTextView, @NonNull TextView overdueLeftTextView,
      @NonNull LinearLayout preparedByContainer,
      @NonNull TextView preparedByProposalValueTextView,
      @NonNull RelativeLayout progressContentContainer,
      @NonNull RelativeLayout progressContentProposalContainer,
      @NonNull LinearLayout purposeContainer, @NonNull TextView purposeLabelTextView,
      @NonNull TextView purposeValueTextView, @NonNull LinearLayout reminderContainer,
      @NonNull TextView reminderLabelTextView, @NonNull TextView reminderValueTextView,
      @NonNull TextView scoreTextView, @NonNull LinearLayout statusContainer,
      @NonNull TextView statusTextView, @NonNull LinearLayout targetValueContainer,
      @NonNull TextView titleTextView, @NonNull RelativeLayout topHeaderRelativeLayout,
      @NonNull ImageView unFollowImageView, @NonNull TextView virtualThreeDotsTextView,
      @NonNull LinearLayout weightContainer) {
    // The assignments mirror the parameter list one to one. Adding a view means adding a field, a
    // parameter here, an assignment, a lookup in bind and an argument in the constructor call
    // there, all in matching positions.
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.acceptTaskButton = acceptTaskButton;
    this.actualValueContainer = actualValueContainer;
    this.assignedByContainer = assignedByContainer;
    this.assignedByLabelTextView = assignedByLabelTextView;
    this.assignedByTextView = assignedByTextView;
    this.belowButtonsFrameLayout = belowButtonsFrameLayout;
    this.belowButtonsProposalFrameLayout = belowButtonsProposalFrameLayout;
    this.boardEmptyContainer = boardEmptyContainer;
    this.callAddedTo = callAddedTo;
    this.callFromLabelTextView = callFromLabelTextView;
    this.callFromValueTextView = callFromValueTextView;
    this.callToLabelTextView = callToLabelTextView;
    this.callToProposalContainer = callToProposalContainer;
    this.callToProposalValueTextView = callToProposalValueTextView;
    this.callToValueTextView = callToValueTextView;
    this.channelContainer = channelContainer;
    this.channelValueTextView = channelValueTextView;
    this.closeButtonProposal = closeButtonProposal;
    this.contactProposalValueContainer = contactProposalValueContainer;
    this.contactProposalValueTextView = contactProposalValueTextView;
    this.cutOffDateContainer = cutOffDateContainer;
    this.cutOffDateLabelTextView = cutOffDateLabelTextView;
    this.cutOffDateValueTextView = cutOffDateValueTextView;
    this.descriptionTextView = descriptionTextView;
    this.descriptionTextViewContainer = descriptionTextViewContainer;
    this.discardButton = discardButton;
    this.dueDateContainer = dueDateContainer;
    this.dueDateLabelTextView = dueDateLabelTextView;
    this.dueDateValueTextView = dueDateValueTextView;
    this.effortsContainer = effortsContainer;
    this.effortsLabelTextView = effortsLabelTextView;
    this.effortsValueTextView = effortsValueTextView;
    this.forValueTextView = forValueTextView;
    this.importantFirstImageView = importantFirstImageView;
    this.lineProgress = lineProgress;
    this.lineProgressBackground = lineProgressBackground;
    this.llParent = llParent;
    this.notesActionLayout = notesActionLayout;
    this.notesEditText = notesEditText;
    this.notesEditTextContainer = notesEditTextContainer;
    this.notesSeeMoreTextView = notesSeeMoreTextView;
    this.notesTextContainer = notesTextContainer;
    this.notesTextInputLayout = notesTextInputLayout;
    this.notesTextView = notesTextView;
    this.opportunityCustomerContainer = opportunityCustomerContainer;
    this.opportunityCustomerLabelTextView = opportunityCustomerLabelTextView;
    this.opportunityCustomerProposalContainer = opportunityCustomerProposalContainer;
    this.opportunityCustomerProposalLabelTextView = opportunityCustomerProposalLabelTextView;
    this.opportunityCustomerProposalValueTextView = opportunityCustomerProposalValueTextView;
    this.opportunityCustomerValueTextView = opportunityCustomerValueTextView;
    this.overdueLeftTextView = overdueLeftTextView;
    this.preparedByContainer = preparedByContainer;
    this.preparedByProposalValueTextView = preparedByProposalValueTextView;
    this.progressContentContainer = progressContentContainer;
    this.progressContentProposalContainer = progressContentProposalContainer;
    this.purposeContainer = purposeContainer;
    this.purposeLabelTextView = purposeLabelTextView;
    this.purposeValueTextView = purposeValueTextView;
    this.reminderContainer = reminderContainer;
    this.reminderLabelTextView = reminderLabelTextView;
    this.reminderValueTextView = reminderValueTextView;
    this.scoreTextView = scoreTextView;
    this.statusContainer = statusContainer;
    this.statusTextView = statusTextView;
    this.targetValueContainer = targetValueContainer;
    this.titleTextView = titleTextView;
    this.topHeaderRelativeLayout = topHeaderRelativeLayout;
    this.unFollowImageView = unFollowImageView;
    this.virtualThreeDotsTextView = virtualThreeDotsTextView;
    this.weightContainer = weightContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call. The return type narrows ViewBinding's View to
    // LinearLayout, which Java allows as a covariant override, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ActivityTypeCallActivitiyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the only combination that never calls
    // addView. With no parent, the inflater does not build layout params for the root, so the
    // caller must attach the root itself or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTypeCallActivitiyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always passes false as attachToRoot, even when attachToParent is true.
    // LayoutInflater.inflate returns the parent when it attaches, but bind needs the layout's own
    // root, so attaching is done separately below. Passing the parent still lets the inflater
    // build the root's layout params from the parent's type.
    View root = inflater.inflate(R.layout.activity_type_call_activitiy_details, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent because addView
      // is called on it. addView keeps the layout params made during inflation, so the root's
      // layout attributes apply inside the parent.
      parent.addView(root);
    }
    // bind runs after the attach. If a required view is missing, the exception is thrown while the
    // root is already added to the parent.
    return bind(root);
  }

  /**
   * Takes a tree that is already inflated and only searches it; it changes no view. It is the
   * single point where views are resolved and checked, for both inflate overloads and for direct
   * callers.
   */
  @NonNull
  public static ActivityTypeCallActivitiyDetailsBinding bind(@NonNull View rootView) {
    // Holds the resource id of the view currently being looked up. Each step sets it before the
    // search, so when a search fails it still names that view for the error message after the
    // labeled block.
    int id;
    // A labeled block works as a forward jump here: any failed lookup breaks out to the error code
    // after the block, and only the path where every view is found reaches the return inside it.
    // The String declared after the block can share the name missingId because Java keeps labels
    // and variables in separate namespaces.
    missingId: {
      id = R.id.accept_button;
      // findChildViewById is generic in its return type, so Java casts its result to
      // AppCompatButton at this assignment. A view with this id but an unrelated class throws a
      // ClassCastException here instead of yielding null.
      AppCompatButton acceptButton = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id was found in the tree. Breaking here skips every
      // remaining lookup, so only the first missing id in this order is reported. Example: if
      // accept_button is found but accept_task_button is not, id holds R.id.accept_task_button
      // when the block is left.
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.accept_task_button;
      AppCompatButton acceptTaskButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptTaskButton == null) {
        break missingId;
      }

      id = R.id.actual_value_container;
      LinearLayout actualValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (actualValueContainer == null) {
        break missingId;
      }

      id = R.id.assigned_by_container;
      LinearLayout assignedByContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedByContainer == null) {
        break missingId;
      }

      id = R.id.assigned_by_label_text_view;
      TextView assignedByLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedByLabelTextView == null) {
        break missingId;
      }

      id = R.id.assigned_by_text_view;
      TextView assignedByTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedByTextView == null) {
        break missingId;
      }

      id = R.id.below_buttons_frame_layout;
      FrameLayout belowButtonsFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowButtonsFrameLayout == null) {
        break missingId;
      }

      id = R.id.below_buttons_proposal_frame_layout;
      FrameLayout belowButtonsProposalFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowButtonsProposalFrameLayout == null) {
        break missingId;
      }

      id = R.id.board_empty_container;
      LinearLayout boardEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardEmptyContainer == null) {
        break missingId;
      }

      id = R.id.call_added_to;
      TextView callAddedTo = ViewBindings.findChildViewById(rootView, id);
      if (callAddedTo == null) {
        break missingId;
      }

      id = R.id.call_from_label_text_view;
      TextView callFromLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (callFromLabelTextView == null) {
        break missingId;
      }

      id = R.id.call_from_value_text_view;
      TextView callFromValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (callFromValueTextView == null) {
        break missingId;
      }

      id = R.id.call_to_label_text_view;
      TextView callToLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (callToLabelTextView == null) {
        break missingId;
      }

      id = R.id.call_to_proposal_container;
      LinearLayout callToProposalContainer = ViewBindings.findChildViewById(rootView, id);
      if (callToProposalContainer == null) {
        break missingId;
      }

      id = R.id.call_to_proposal_value_text_view;
      TextView callToProposalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (callToProposalValueTextView == null) {
        break missingId;
      }

      id = R.id.call_to_value_text_view;
      TextView callToValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (callToValueTextView == null) {
        break missingId;
      }

      id = R.id.channel_container;
      LinearLayout channelContainer = ViewBindings.findChildViewById(rootView, id);
      if (channelContainer == null) {
        break missingId;
      }

      id = R.id.channel_value_text_view;
      TextView channelValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (channelValueTextView == null) {
        break missingId;
      }

      id = R.id.close_button_proposal;
      AppCompatButton closeButtonProposal = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonProposal == null) {
        break missingId;
      }

      id = R.id.contact_proposal_value_container;
      LinearLayout contactProposalValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactProposalValueContainer == null) {
        break missingId;
      }

      id = R.id.contact_proposal_value_text_view;
      TextView contactProposalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (contactProposalValueTextView == null) {
        break missingId;
      }

      id = R.id.cut_off_date_container;
      LinearLayout cutOffDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (cutOffDateContainer == null) {
        break missingId;
      }

      id = R.id.cut_off_date_label_text_view;
      TextView cutOffDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (cutOffDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.cut_off_date_value_text_view;
      TextView cutOffDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (cutOffDateValueTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.description_text_view_container;
      LinearLayout descriptionTextViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextViewContainer == null) {
        break missingId;
      }

      id = R.id.discard_button;
      AppCompatButton discardButton = ViewBindings.findChildViewById(rootView, id);
      if (discardButton == null) {
        break missingId;
      }

      id = R.id.due_date_container;
      LinearLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      id = R.id.due_date_label_text_view;
      TextView dueDateLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLabelTextView == null) {
        break missingId;
      }

      id = R.id.due_date_value_text_view;
      TextView dueDateValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateValueTextView == null) {
        break missingId;
      }

      id = R.id.efforts_container;
      LinearLayout effortsContainer = ViewBindings.findChildViewById(rootView, id);
      if (effortsContainer == null) {
        break missingId;
      }

      id = R.id.efforts_label_text_view;
      TextView effortsLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (effortsLabelTextView == null) {
        break missingId;
      }

      id = R.id.efforts_value_text_view;
      TextView effortsValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (effortsValueTextView == null) {
        break missingId;
      }

      id = R.id.for_value_text_view;
      TextView forValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (forValueTextView == null) {
        break missingId;
      }

      id = R.id.important_first_image_view;
      ImageView importantFirstImageView = ViewBindings.findChildViewById(rootView, id);
      if (importantFirstImageView == null) {
        break missingId;
      }

      // The only camel-case id looked up here. Renaming the id in the layout renames
      // R.id.lineProgress, and this reference and the matching field must follow.
      id = R.id.lineProgress;
      TextView lineProgress = ViewBindings.findChildViewById(rootView, id);
      if (lineProgress == null) {
        break missingId;
      }

      id = R.id.line_progress_background;
      LinearLayout lineProgressBackground = ViewBindings.findChildViewById(rootView, id);
      if (lineProgressBackground == null) {
        break missingId;
      }

      // The root itself is used instead of a lookup, so this step needs no id and no null check.
      // This cast, and the one in the constructor call below, throw a ClassCastException if the
      // root is not a LinearLayout. Its place in the sequence matches the constructor parameter
      // position of llParent.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.notes_action_layout;
      LinearLayout notesActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesActionLayout == null) {
        break missingId;
      }

      id = R.id.notes_edit_text;
      // Found like the other views but cast to EditTextBackEvent. A plain EditText or any other
      // class with this id fails at this assignment, not at the null check.
      EditTextBackEvent notesEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesEditText == null) {
        break missingId;
      }

      id = R.id.notes_edit_text_container;
      FrameLayout notesEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesEditTextContainer == null) {
        break missingId;
      }

      id = R.id.notes_see_more_text_view;
      TextView notesSeeMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesSeeMoreTextView == null) {
        break missingId;
      }

      id = R.id.notes_text_container;
      FrameLayout notesTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (notesTextContainer == null) {
        break missingId;
      }

      id = R.id.notes_text_input_layout;
      TextInputLayout notesTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesTextInputLayout == null) {
        break missingId;
      }

      id = R.id.notes_text_view;
      TextView notesTextView = ViewBindings.findChildViewById(rootView, id);
      if (notesTextView == null) {
        break missingId;
      }

      id = R.id.opportunity_customer_container;
      LinearLayout opportunityCustomerContainer = ViewBindings.findChildViewById(rootView, id);
      if (opportunityCustomerContainer == null) {
        break missingId;
      }

      id = R.id.opportunity_customer_label_text_view;
      TextView opportunityCustomerLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (opportunityCustomerLabelTextView == null) {
        break missingId;
      }

      id = R.id.opportunity_customer_proposal_container;
      LinearLayout opportunityCustomerProposalContainer = ViewBindings.findChildViewById(rootView, id);
      if (opportunityCustomerProposalContainer == null) {
        break missingId;
      }

      id = R.id.opportunity_customer_proposal_label_text_view;
      TextView opportunityCustomerProposalLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (opportunityCustomerProposalLabelTextView == null) {
        break missingId;
      }

      id = R.id.opportunity_customer_proposal_value_text_view;
      TextView opportunityCustomerProposalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (opportunityCustomerProposalValueTextView == null) {
        break missingId;
      }

      id = R.id.opportunity_customer_value_text_view;
      TextView opportunityCustomerValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (opportunityCustomerValueTextView == null) {
        break missingId;
      }

      id = R.id.overdue_left_text_view;
      TextView overdueLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (overdueLeftTextView == null) {
        break missingId;
      }

      id = R.id.prepared_by_container;
      LinearLayout preparedByContainer = ViewBindings.findChildViewById(rootView, id);
      if (preparedByContainer == null) {
        break missingId;
      }

      id = R.id.prepared_by_proposal_value_text_view;
      TextView preparedByProposalValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (preparedByProposalValueTextView == null) {
        break missingId;
      }

      id = R.id.progress_content_container;
      // The two progress containers are typed as RelativeLayout, so the layout must declare them
      // as that class or a subclass for these assignments to succeed.
      RelativeLayout progressContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContentContainer == null) {
        break missingId;
      }

      id = R.id.progress_content_proposal_container;
      RelativeLayout progressContentProposalContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContentProposalContainer == null) {
        break missingId;
      }

      id = R.id.purpose_container;
      LinearLayout purposeContainer = ViewBindings.findChildViewById(rootView, id);
      if (purposeContainer == null) {
        break missingId;
      }

      id = R.id.purpose_label_text_view;
      TextView purposeLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (purposeLabelTextView == null) {
        break missingId;
      }

      id = R.id.purpose_value_text_view;
      TextView purposeValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (purposeValueTextView == null) {
        break missingId;
      }

      id = R.id.reminder_container;
      LinearLayout reminderContainer = ViewBindings.findChildViewById(rootView, id);
      if (reminderContainer == null) {
        break missingId;
      }

      id = R.id.reminder_label_text_view;
      TextView reminderLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (reminderLabelTextView == null) {
        break missingId;
      }

      id = R.id.reminder_value_text_view;
      TextView reminderValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (reminderValueTextView == null) {
        break missingId;
      }

      id = R.id.score_text_view;
      TextView scoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (scoreTextView == null) {
        break missingId;
      }

      id = R.id.status_container;
      LinearLayout statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.status_text_view;
      TextView statusTextView = ViewBindings.findChildViewById(rootView, id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.target_value_container;
      LinearLayout targetValueContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetValueContainer == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.top_header_relative_layout;
      RelativeLayout topHeaderRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (topHeaderRelativeLayout == null) {
        break missingId;
      }

      id = R.id.un_follow_image_view;
      ImageView unFollowImageView = ViewBindings.findChildViewById(rootView, id);
      if (unFollowImageView == null) {
        break missingId;
      }

      id = R.id.virtual_three_dots_text_view;
      TextView virtualThreeDotsTextView = ViewBindings.findChildViewById(rootView, id);
      if (virtualThreeDotsTextView == null) {
        break missingId;
      }

      // The last required view. Reaching the return below means every lookup in the block found a
      // non-null view of the expected type.
      id = R.id.weight_container;
      LinearLayout weightContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightContainer == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly. Swapping two views of the
      // same type still compiles but wires fields to the wrong views. The root is cast again here
      // and is passed both as rootView and, through llParent, as the field of the same name.
      return new ActivityTypeCallActivitiyDetailsBinding((LinearLayout) rootView, acceptButton,
          acceptTaskButton, actualValueContainer, assignedByContainer, assignedByLabelTextView,
          assignedByTextView, belowButtonsFrameLayout, belowButtonsProposalFrameLayout,
          boardEmptyContainer, callAddedTo, callFromLabelTextView, callFromValueTextView,
          callToLabelTextView, callToProposalContainer, callToProposalValueTextView,
          callToValueTextView, channelContainer, channelValueTextView, closeButtonProposal,
          contactProposalValueContainer, contactProposalValueTextView, cutOffDateContainer,
          cutOffDateLabelTextView, cutOffDateValueTextView, descriptionTextView,
          descriptionTextViewContainer, discardButton, dueDateContainer, dueDateLabelTextView,
          dueDateValueTextView, effortsContainer, effortsLabelTextView, effortsValueTextView,
          forValueTextView, importantFirstImageView, lineProgress, lineProgressBackground,
          llParent, notesActionLayout, notesEditText, notesEditTextContainer, notesSeeMoreTextView,
          notesTextContainer, notesTextInputLayout, notesTextView, opportunityCustomerContainer,
          opportunityCustomerLabelTextView, opportunityCustomerProposalContainer,
          opportunityCustomerProposalLabelTextView, opportunityCustomerProposalValueTextView,
          opportunityCustomerValueTextView, overdueLeftTextView, preparedByContainer,
          preparedByProposalValueTextView, progressContentContainer,
          progressContentProposalContainer, purposeContainer, purposeLabelTextView,
          purposeValueTextView, reminderContainer, reminderLabelTextView, reminderValueTextView,
          scoreTextView, statusContainer, statusTextView, targetValueContainer, titleTextView,
          topHeaderRelativeLayout, unFollowImageView, virtualThreeDotsTextView, weightContainer);
    }
    // Reached only through a break. getResourceName turns the int id into its full name in
    // package:type/entry form, for example <package>:id/accept_task_button, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and both inflate
    // overloads. A caller either gets a binding with every field set or no binding at all, and the
    // exception passes through inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
