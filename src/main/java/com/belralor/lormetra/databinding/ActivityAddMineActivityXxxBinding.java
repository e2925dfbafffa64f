/*
 * Gives typed references to the views of the activity_add_mine_activity_xxx layout so callers need
 * no lookups of their own. Each inflate overload turns the layout into a view tree and passes its
 * root to bind. bind finds each child by resource ID and stops at the first one that is absent; if
 * all are found, it passes them to the private constructor. Since bind is the only caller of the
 * constructor, every public field of an instance points at a live view in one tree. getRoot
 * returns the root LinearLayout, the view a caller installs as the screen content.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
import com.belralor.lormetra.features.main.simplestrataactivites.MaterialSpinnerxxx;
import com.belralor.lormetra.features.main.simplestrataactivites.chips.ChipsView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The ViewBinding contract asks only for getRoot; everything else is reached through the public
 * final fields. These are fixed in the constructor and never reassigned, so a binding stays tied
 * to the tree it was built from for its whole life.
 */
public final class ActivityAddMineActivityXxxBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same LinearLayout object that llParent
   * holds, because bind casts the root once for llParent and again when calling the constructor.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields, constructor parameters and the lookups in bind all follow the same order. The
   * constructor call at the end of bind passes its arguments by position, so a view added to the
   * layout must go into all three places at matching spots. Two adjacent fields of the same type
   * that are swapped would still compile but would point at each other's views.
   */
  @NonNull
  public final TextView activityTypeTextView;

  /**
   * The EditText fields and the TextInputLayout fields are separate references, so a caller can
   * read text from one and set an error or hint on the other. Nothing in this class reads or
   * writes either; their state is what the layout declares until a caller changes it.
   */
  @NonNull
  public final EditText actualEditText;

  @NonNull
  public final EditText actualEpmEditText;

  /**
   * A Material TextInputLayout reference. bind accepts the view only if the layout declares
   * TextInputLayout or a subclass under this ID; any other class fails with a ClassCastException
   * at the lookup, not with the missing-view message.
   */
  @NonNull
  public final TextInputLayout actualEpmTextInputLayout;

  @NonNull
  public final TextInputLayout actualTextInputLayout;

  @NonNull
  public final EditText actualUnitEditText;

  @NonNull
  public final TextInputLayout actualUnitTextInputLayout;

  /**
   * Typed with the project's own MaterialSpinnerxxx class, so the layout must declare exactly that
   * class or a subclass under this ID. A different spinner type there makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final MaterialSpinnerxxx addActivityApplicationSpinner;

  /**
   * No click listener is attached here; the binding only supplies the reference. The
   * AppCompatButton type matters for inflation, as explained at the lookup in bind.
   */
  @NonNull
  public final AppCompatButton addActivityButton;

  @NonNull
  public final MaterialSpinnerxxx addActivityConditionSpinner;

  @NonNull
  public final MaterialSpinnerxxx addActivityForSpinner;

  /**
   * Container fields hold the group view itself. A visibility change on it reaches every child the
   * layout places inside it, whatever field those children also have here.
   */
  @NonNull
  public final LinearLayout addActivityOppProContainer;

  @NonNull
  public final AppCompatButton addCloseActivityButton;

  @NonNull
  public final TextInputLayout addYourCommentsHereTextInputLayout;

  @NonNull
  public final LinearLayout advancedModeAddActivityContainer;

  /**
   * Declared as plain View, so whatever view class the layout puts under this ID is accepted.
   * Callers get only View methods unless they cast it themselves.
   */
  @NonNull
  public final View advancedModeEmptyView;

  @NonNull
  public final FrameLayout applicationContainer;

  @NonNull
  public final LinearLayout applicationDimmedLinearLayout;

  @NonNull
  public final EditText assignToEditText;

  @NonNull
  public final TextInputLayout assignToTextInputLayout;

  @NonNull
  public final LinearLayout assignedSelectedUnSelectedLinearLayout;

  @NonNull
  public final LinearLayout assignedSelectionLinearLayout;

  /**
   * TextView fields also accept EditText and Button, because both extend TextView. The type check
   * in bind therefore cannot tell these apart if the layout changes the element.
   */
  @NonNull
  public final TextView assignedSelectorTextView;

  @NonNull
  public final FrameLayout assignedSharedContainer;

  @NonNull
  public final LinearLayout assignedToFollowingSelectedLinearLayout;

  @NonNull
  public final LinearLayout assignedToFollowingUnSelectedLinearLayout;

  @NonNull
  public final FrameLayout assignedToFrameLayout;

  @NonNull
  public final LinearLayout assignedToImportantFollowLinearLayout;

  @NonNull
  public final LinearLayout assignedToImportantSelectedLinearLayout;

  @NonNull
  public final LinearLayout assignedToImportantUnSelectedLinearLayout;

  @NonNull
  public final LinearLayout attachedFileLinearLayout;

  @NonNull
  public final FrameLayout attachmentFrameLayout;

  @NonNull
  public final FrameLayout backLogImportantFrameLayout;

  @NonNull
  public final LinearLayout backLogImportantSelectedLinearLayout;

  @NonNull
  public final LinearLayout backLogImportantUnSelectedLinearLayout;

  @NonNull
  public final LinearLayout belowLinearLayout;

  @NonNull
  public final FrameLayout boardContainer;

  @NonNull
  public final LinearLayout boardDimmedLinearLayout;

  @NonNull
  public final ImageView boardImageView;

  @NonNull
  public final EditText conditionAddActivityEditText;

  @NonNull
  public final LinearLayout conditionDimmedLinearLayout;

  @NonNull
  public final FrameLayout conditionFrameLayout;

  @NonNull
  public final ImageView conditionImageView;

  @NonNull
  public final TextInputLayout conditionTextInputLayout;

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
  public final ImageView editLoggedEfforts;

  @NonNull
  public final FrameLayout forContainer;

  @NonNull
  public final FrameLayout importantFrameLayout;

  @NonNull
  public final LinearLayout importantSelectedLinearLayout;

  @NonNull
  public final LinearLayout importantUnSelectedLinearLayout;

  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final EditText jobEditText;

  @NonNull
  public final FrameLayout jobEditTextContainer;

  @NonNull
  public final TextView jobHeading;

  @NonNull
  public final TextInputLayout jobTextInputLayout;

  /**
   * Not looked up by ID. bind takes it by casting the root, so it is the very object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final AppCompatButton logEffortsAddActivityButton;

  @NonNull
  public final LinearLayout loggedActualsContainerAddActivity;

  @NonNull
  public final FrameLayout loggedEffortFrameLayout;

  /**
   * Found the same way as every other field and required like them; an absent view under this ID
   * makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final TextView loggedEffortsPlaceHolder;

  @NonNull
  public final TextView loggedEffortsTextView;

  @NonNull
  public final EditText maxNumberOfPeopleEditText;

  @NonNull
  public final TextInputLayout maxNumberOfPeopleInputLayout;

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
   * Found among the root's descendants, not as the root. The ScrollView therefore sits somewhere
   * inside the LinearLayout root rather than wrapping the whole tree.
   */
  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final EditText projectEditText;

  @NonNull
  public final TextInputLayout projectTextInputLayout;

  @NonNull
  public final ImageView purposeArrowImageView;

  @NonNull
  public final FrameLayout purposeContainer;

  @NonNull
  public final EditText purposeEditText;

  @NonNull
  public final TextInputLayout purposeTextInputLayout;

  @NonNull
  public final TextView recurrenceRepeatTextView;

  @NonNull
  public final LinearLayout salesJobSelectedUnSelectedLinearLayout;

  @NonNull
  public final TextView salesJobTextView;

  @NonNull
  public final LinearLayout settingsInnerLinearLayout;

  @NonNull
  public final LinearLayout settingsLinearLayout;

  @NonNull
  public final ImageView shareWithArrowImageView;

  /**
   * Typed with the project's ChipsView class. bind throws a ClassCastException if the layout
   * declares anything else under this ID.
   */
  @NonNull
  public final ChipsView shareWithChipView;

  @NonNull
  public final FrameLayout shareWithContainer;

  @NonNull
  public final LinearLayout shareWithOutLineLinearLayout;

  /**
   * Nothing here sets an adapter or layout manager. The RecyclerView stays as inflated until a
   * caller configures it.
   */
  @NonNull
  public final RecyclerView shareWithRecyclerView;

  @NonNull
  public final LinearLayout sharedActivityMessageLinearLayout;

  @NonNull
  public final LinearLayout sharedSelectedUnSelectedLinearLayout;

  @NonNull
  public final TextView sharedSelectorTextView;

  @NonNull
  public final FrameLayout startDateContainer;

  @NonNull
  public final EditText startDateEditText;

  @NonNull
  public final TextInputLayout startDateTextInputLayout;

  @NonNull
  public final LinearLayout targetDimmedLinearLayout;

  @NonNull
  public final EditText targetEditText;

  @NonNull
  public final EditText targetEpmEditText;

  @NonNull
  public final TextInputLayout targetEpmTextInputLayout;

  @NonNull
  public final TextInputLayout targetTextInputLayout;

  /**
   * Typed as AutoCompleteTextView even though its name ends in EditText. AutoCompleteTextView
   * extends EditText, so text methods work, and a caller can also attach a suggestion adapter with
   * setAdapter.
   */
  @NonNull
  public final AutoCompleteTextView targetUnitEditText;

  @NonNull
  public final TextInputLayout targetUnitTextInputLayout;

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

  @NonNull
  public final ImageView unitImageView;

  @NonNull
  public final LinearLayout uploadAttachmentLinearLayout;

  @NonNull
  public final EditText weightAddActivityEditText;

  @NonNull
  public final LinearLayout weightDimmedLinearLayout;

  @NonNull
  public final ImageView weightImageView;

  private ActivityAddMineActivityXxxBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTypeTextView, @NonNull EditText actualEditText,
      @NonNull EditText actualEpmEditText, @NonNull TextInputLayout actualEpmTextInputLayout,
      @NonNull TextInputLayout actualTextInputLayout, @NonNull EditText actualUnitEditText,
      @NonNull TextInputLayout actualUnitTextInputLayout,
      @NonNull MaterialSpinnerxxx addActivityApplicationSpinner,
      @NonNull AppCompatButton addActivityButton, @NonNull MaterialSpinnerxxx addActivityConditionSpinner,
      @NonNull MaterialSpinnerxxx addActivityForSpinner,
      @NonNull LinearLayout addActivityOppProContainer,
      @NonNull AppCompatButton addCloseActivityButton,
      @NonNull TextInputLayout addYourCommentsHereTextInputLayout,
      @NonNull LinearLayout advancedModeAddActivityContainer, @NonNull View advancedModeEmptyView,
      @NonNull FrameLayout applicationContainer, @NonNull LinearLayout applicationDimmedLinearLayout,
      @NonNull EditText assignToEditText, @NonNull TextInputLayout assignToTextInputLayout,
      @NonNull LinearLayout assignedSelectedUnSelectedLinearLayout,
      @NonNull LinearLayout assignedSelectionLinearLayout,
      @NonNull TextView assignedSelectorTextView, @NonNull FrameLayout assignedSharedContainer,
      @NonNull LinearLayout assignedToFollowingSelectedLinearLayout,
      @NonNull LinearLayout assignedToFollowingUnSelectedLinearLayout,
      @NonNull FrameLayout assignedToFrameLayout,
      @NonNull LinearLayout assignedToImportantFollowLinearLayout,
      @NonNull LinearLayout assignedToImportantSelectedLinearLayout,
      @NonNull LinearLayout assignedToImportantUnSelectedLinearLayout,
      @NonNull LinearLayout attachedFileLinearLayout, @NonNull FrameLayout attachmentFrameLayout,
      @NonNull FrameLayout backLogImportantFrameLayout,
      @NonNull LinearLayout backLogImportantSelectedLinearLayout,
      @NonNull LinearLayout backLogImportantUnSelectedLinearLayout,
      @NonNull LinearLayout belowLinearLayout, @NonNull FrameLayout boardContainer,
      @NonNull LinearLayout boardDimmedLinearLayout, @NonNull ImageView boardImageView,
      @NonNull EditText conditionAddActivityEditText,
      @NonNull LinearLayout conditionDimmedLinearLayout,
      @NonNull FrameLayout conditionFrameLayout, @NonNull ImageView conditionImageView,
      @NonNull TextInputLayout conditionTextInputLayout,
      @NonNull LinearLayout customerSelectedUnSelectedLinearLayout,
      @NonNull TextView customerTextView, @NonNull EditText dateEditText,
      @NonNull TextInputLayout dateTextInputLayout, @NonNull FrameLayout dueDateContainer,
      @NonNull ImageView editLoggedEfforts, @NonNull FrameLayout forContainer,
      @NonNull FrameLayout importantFrameLayout,
      @NonNull LinearLayout importantSelectedLinearLayout,
      @NonNull LinearLayout importantUnSelectedLinearLayout, @NonNull ImageView ivGroupArrow,
      @NonNull EditText jobEditText, @NonNull FrameLayout jobEditTextContainer,
      @NonNull TextView jobHeading, @NonNull TextInputLayout jobTextInputLayout,
      @NonNull LinearLayout llParent, @NonNull AppCompatButton logEffortsAddActivityButton,
      @NonNull LinearLayout loggedActualsContainerAddActivity,
      @NonNull FrameLayout loggedEffortFrameLayout, @NonNull TextView loggedEffortsPlaceHolder,
      @NonNull TextView loggedEffortsTextView, @NonNull EditText maxNumberOfPeopleEditText,
      @NonNull TextInputLayout maxNumberOfPeopleInputLayout,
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
      @NonNull ScrollView parentScrollView, @NonNull LinearLayout progressContainer,
      @NonNull EditText projectEditText, @NonNull TextInputLayout projectTextInputLayout,
      @NonNull ImageView purposeArrowImageView, @NonNull FrameLayout purposeContainer,
      @NonNull EditText purposeEditText, @NonNull TextInputLayout purposeTextInputLayout,
      @NonNull TextView recurrenceRepeatTextView,
      @NonNull LinearLayout salesJobSelectedUnSelectedLinearLayout,
      @NonNull TextView salesJobTextView, @NonNull LinearLayout settingsInnerLinearLayout,
      @NonNull LinearLayout settingsLinearLayout, @NonNull ImageView shareWithArrowImageView,
      @NonNull ChipsView shareWithChipView, @NonNull FrameLayout shareWithContainer,
      @NonNull LinearLayout shareWithOutLineLinearLayout,
      @NonNull RecyclerView shareWithRecyclerView,
      @NonNull LinearLayout sharedActivityMessageLinearLayout,
      @NonNull LinearLayout sharedSelectedUnSelectedLinearLayout,
      @NonNull TextView sharedSelectorTextView, @NonNull FrameLayout startDateContainer,
      @NonNull EditText startDateEditText, @NonNull TextInputLayout startDateTextInputLayout,
      @NonNull LinearLayout targetDimmedLinearLayout, @NonNull EditText targetEditText,
      @NonNull EditText targetEpmEditText, @NonNull TextInputLayout targetEpmTextInputLayout,
      @NonNull TextInputLayout targetTextInputLayout,
      @NonNull AutoCompleteTextView targetUnitEditText,
      @NonNull TextInputLayout targetUnitTextInputLayout,
      @NonNull TextView thisWillBeAddedAutomaticallyTextView,
      @NonNull EditText titleAddActivityEditText, @NonNull TextInputLayout titleTextInputLayout,
      @NonNull TextView topLabelChipsTextView, @NonNull LinearLayout topLinearLayout,
      @NonNull ImageView unitImageView, @NonNull LinearLayout uploadAttachmentLinearLayout,
      @NonNull EditText weightAddActivityEditText, @NonNull LinearLayout weightDimmedLinearLayout,
      @NonNull ImageView weightImageView) {
    // Plain stores with no checks or side effects. Java requires every final field to be assigned
    // exactly once here, so a field left out of this list fails to compile.
    this.rootView = rootView;
    this.activityTypeTextView = activityTypeTextView;
    this.actualEditText = actualEditText;
    this.actualEpmEditText = actualEpmEditText;
    this.actualEpmTextInputLayout = actualEpmTextInputLayout;
    this.actualTextInputLayout = actualTextInputLayout;
    this.actualUnitEditText = actualUnitEditText;
    this.actualUnitTextInputLayout = actualUnitTextInputLayout;
    this.addActivityApplicationSpinner = addActivityApplicationSpinner;
    this.addActivityButton = addActivityButton;
    this.addActivityConditionSpinner = addActivityConditionSpinner;
    this.addActivityForSpinner = addActivityForSpinner;
    this.addActivityOppProContainer = addActivityOppProContainer;
    this.addCloseActivityButton = addCloseActivityButton;
    this.addYourCommentsHereTextInputLayout = addYourCommentsHereTextInputLayout;
    this.advancedModeAddActivityContainer = advancedModeAddActivityContainer;
    this.advancedModeEmptyView = advancedModeEmptyView;
    this.applicationContainer = applicationContainer;
    this.applicationDimmedLinearLayout = applicationDimmedLinearLayout;
    this.assignToEditText = assignToEditText;
    this.assignToTextInputLayout = assignToTextInputLayout;
    this.assignedSelectedUnSelectedLinearLayout = assignedSelectedUnSelectedLinearLayout;
    this.assignedSelectionLinearLayout = assignedSelectionLinearLayout;
    this.assignedSelectorTextView = assignedSelectorTextView;
    this.assignedSharedContainer = assignedSharedContainer;
    this.assignedToFollowingSelectedLinearLayout = assignedToFollowingSelectedLinearLayout;
    this.assignedToFollowingUnSelectedLinearLayout = assignedToFollowingUnSelectedLinearLayout;
    this.assignedToFrameLayout = assignedToFrameLayout;
    this.assignedToImportantFollowLinearLayout = assignedToImportantFollowLinearLayout;
    this.assignedToImportantSelectedLinearLayout = assignedToImportantSelectedLinearLayout;
    this.assignedToImportantUnSelectedLinearLayout = assignedToImportantUnSelectedLinearLayout;
    this.attachedFileLinearLayout = attachedFileLinearLayout;
    this.attachmentFrameLayout = attachmentFrameLayout;
    this.backLogImportantFrameLayout = backLogImportantFrameLayout;
    this.backLogImportantSelectedLinearLayout = backLogImportantSelectedLinearLayout;
    this.backLogImportantUnSelectedLinearLayout = backLogImportantUnSelectedLinearLayout;
    this.belowLinearLayout = belowLinearLayout;
    this.boardContainer = boardContainer;
    this.boardDimmedLinearLayout = boardDimmedLinearLayout;
    this.boardImageView = boardImageView;
    this.conditionAddActivityEditText = conditionAddActivityEditText;
    this.conditionDimmedLinearLayout = conditionDimmedLinearLayout;
    this.conditionFrameLayout = conditionFrameLayout;
    this.conditionImageView = conditionImageView;
    this.conditionTextInputLayout = conditionTextInputLayout;
    this.customerSelectedUnSelectedLinearLayout = customerSelectedUnSelectedLinearLayout;
    this.customerTextView = customerTextView;
    this.dateEditText = dateEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.dueDateContainer = dueDateContainer;
    this.editLoggedEfforts = editLoggedEfforts;
    this.forContainer = forContainer;
    this.importantFrameLayout = importantFrameLayout;
    this.importantSelectedLinearLayout = importantSelectedLinearLayout;
    this.importantUnSelectedLinearLayout = importantUnSelectedLinearLayout;
    this.ivGroupArrow = ivGroupArrow;
    this.jobEditText = jobEditText;
    this.jobEditTextContainer = jobEditTextContainer;
    this.jobHeading = jobHeading;
    this.jobTextInputLayout = jobTextInputLayout;
    this.llParent = llParent;
    this.logEffortsAddActivityButton = logEffortsAddActivityButton;
    this.loggedActualsContainerAddActivity = loggedActualsContainerAddActivity;
    this.loggedEffortFrameLayout = loggedEffortFrameLayout;
    this.loggedEffortsPlaceHolder = loggedEffortsPlaceHolder;
    this.loggedEffortsTextView = loggedEffortsTextView;
    this.maxNumberOfPeopleEditText = maxNumberOfPeopleEditText;
    this.maxNumberOfPeopleInputLayout = maxNumberOfPeopleInputLayout;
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
    this.progressContainer = progressContainer;
    this.projectEditText = projectEditText;
    this.projectTextInputLayout = projectTextInputLayout;
    this.purposeArrowImageView = purposeArrowImageView;
    this.purposeContainer = purposeContainer;
    this.purposeEditText = purposeEditText;
    this.purposeTextInputLayout = purposeTextInputLayout;
    this.recurrenceRepeatTextView = recurrenceRepeatTextView;
    this.salesJobSelectedUnSelectedLinearLayout = salesJobSelectedUnSelectedLinearLayout;
    this.salesJobTextView = salesJobTextView;
    this.settingsInnerLinearLayout = settingsInnerLinearLayout;
    this.settingsLinearLayout = settingsLinearLayout;
    this.shareWithArrowImageView = shareWithArrowImageView;
    this.shareWithChipView = shareWithChipView;
    this.shareWithContainer = shareWithContainer;
    this.shareWithOutLineLinearLayout = shareWithOutLineLinearLayout;
    this.shareWithRecyclerView = shareWithRecyclerView;
    this.sharedActivityMessageLinearLayout = sharedActivityMessageLinearLayout;
    this.sharedSelectedUnSelectedLinearLayout = sharedSelectedUnSelectedLinearLayout;
    this.sharedSelectorTextView = sharedSelectorTextView;
    this.startDateContainer = startDateContainer;
    this.startDateEditText = startDateEditText;
    this.startDateTextInputLayout = startDateTextInputLayout;
    this.targetDimmedLinearLayout = targetDimmedLinearLayout;
    this.targetEditText = targetEditText;
    this.targetEpmEditText = targetEpmEditText;
    this.targetEpmTextInputLayout = targetEpmTextInputLayout;
    this.targetTextInputLayout = targetTextInputLayout;
    this.targetUnitEditText = targetUnitEditText;
    this.targetUnitTextInputLayout = targetUnitTextInputLayout;
    this.thisWillBeAddedAutomaticallyTextView = thisWillBeAddedAutomaticallyTextView;
    this.titleAddActivityEditText = titleAddActivityEditText;
    this.titleTextInputLayout = titleTextInputLayout;
    this.topLabelChipsTextView = topLabelChipsTextView;
    this.topLinearLayout = topLinearLayout;
    this.unitImageView = unitImageView;
    this.uploadAttachmentLinearLayout = uploadAttachmentLinearLayout;
    this.weightAddActivityEditText = weightAddActivityEditText;
    this.weightDimmedLinearLayout = weightDimmedLinearLayout;
    this.weightImageView = weightImageView;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, a covariant override that spares
   * callers a cast. Every call returns the same instance.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With a null parent, LayoutInflater builds no
   * LayoutParams for the root, so the root's layout_* attributes are not applied. Whoever later
   * adds the root to a parent supplies its params.
   */
  @NonNull
  public static ActivityAddMineActivityXxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when the root will live inside a known ViewGroup. Passing the parent lets
   * the inflater build the root's LayoutParams from it, even when attachToParent is false.
   */
  @NonNull
  public static ActivityAddMineActivityXxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, so the call returns the inflated root itself. With
    // true, LayoutInflater would return the parent instead, and bind would search the wrong tree
    // and cast the wrong object.
    View root = inflater.inflate(R.layout.activity_add_mine_activity_xxx, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, or this call throws a
    // NullPointerException. addView appends the root after any children the parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If a required view is missing, the exception propagates but the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout with descendants under all the IDs below,
   * whether it came from inflate or from elsewhere. Success returns a complete binding. A missing
   * view throws a NullPointerException naming that ID. A root or view of the wrong class throws a
   * ClassCastException. No partially filled binding can result.
   */
  @NonNull
  public static ActivityAddMineActivityXxxBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it is still in scope after a break. At that point it
    // holds the ID of the lookup that failed.
    int id;
    // A labeled block used as a forward jump. The only normal exit is the return at its end, so
    // the code after the block runs only when some break missingId fires.
    missingId: {
      // Each step writes id before it searches, which is why id always names the view being
      // sought. For example, if actual_edit_text is absent, this first lookup succeeds, then id
      // becomes R.id.actual_edit_text, the search returns null, the break fires, and the message
      // names actual_edit_text.
      id = R.id.activity_type_text_view;
      // ViewBindings.findChildViewById searches rootView's descendants but never rootView itself.
      // The result is assigned to the declared field type, so a view of another class under this
      // ID fails here with a ClassCastException.
      TextView activityTypeTextView = ViewBindings.findChildViewById(rootView, id);
      // Stops at the first absent view. Later IDs are never searched, so only one missing view is
      // reported even when several are gone; after fixing it, the next one surfaces on the
      // following run.
      if (activityTypeTextView == null) {
        break missingId;
      }

      id = R.id.actual_edit_text;
      EditText actualEditText = ViewBindings.findChildViewById(rootView, id);
      if (actualEditText == null) {
        break missingId;
      }

      id = R.id.actual_epm_edit_text;
      EditText actualEpmEditText = ViewBindings.findChildViewById(rootView, id);
      if (actualEpmEditText == null) {
        break missingId;
      }

      id = R.id.actual_epm_text_input_layout;
      TextInputLayout actualEpmTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualEpmTextInputLayout == null) {
        break missingId;
      }

      id = R.id.actual_text_input_layout;
      TextInputLayout actualTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualTextInputLayout == null) {
        break missingId;
      }

      id = R.id.actual_unit_edit_text;
      EditText actualUnitEditText = ViewBindings.findChildViewById(rootView, id);
      if (actualUnitEditText == null) {
        break missingId;
      }

      id = R.id.actual_unit_text_input_layout;
      TextInputLayout actualUnitTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualUnitTextInputLayout == null) {
        break missingId;
      }

      // The first of three MaterialSpinnerxxx lookups. Each needs that exact class or a subclass
      // in the layout, so replacing the spinner element with a stock Spinner breaks all of them at
      // bind time.
      id = R.id.add_activity_application_spinner;
      MaterialSpinnerxxx addActivityApplicationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addActivityApplicationSpinner == null) {
        break missingId;
      }

      // If the layout declares a plain Button, it becomes an AppCompatButton only when the
      // inflater carries AppCompat's view factory, as an AppCompatActivity's does. With any other
      // inflater this assignment throws a ClassCastException.
      id = R.id.add_activity_button;
      AppCompatButton addActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButton == null) {
        break missingId;
      }

      id = R.id.add_activity_condition_spinner;
      MaterialSpinnerxxx addActivityConditionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addActivityConditionSpinner == null) {
        break missingId;
      }

      id = R.id.add_activity_for_spinner;
      MaterialSpinnerxxx addActivityForSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addActivityForSpinner == null) {
        break missingId;
      }

      id = R.id.add_activity_opp_pro_container;
      LinearLayout addActivityOppProContainer = ViewBindings.findChildViewById(rootView, id);
      if (addActivityOppProContainer == null) {
        break missingId;
      }

      // The same AppCompatButton rule applies here and to the log-efforts button further down:
      // binding from a context without the AppCompat inflater factory fails at the first such
      // lookup.
      id = R.id.add_close_activity_button;
      AppCompatButton addCloseActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (addCloseActivityButton == null) {
        break missingId;
      }

      id = R.id.add_your_comments_here_text_input_layout;
      TextInputLayout addYourCommentsHereTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addYourCommentsHereTextInputLayout == null) {
        break missingId;
      }

      id = R.id.advanced_mode_add_activity_container;
      LinearLayout advancedModeAddActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (advancedModeAddActivityContainer == null) {
        break missingId;
      }

      // Any view class satisfies this lookup because the target type is View. Only the ID must be
      // present.
      id = R.id.advanced_mode_empty_view;
      View advancedModeEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (advancedModeEmptyView == null) {
        break missingId;
      }

      id = R.id.application_container;
      FrameLayout applicationContainer = ViewBindings.findChildViewById(rootView, id);
      if (applicationContainer == null) {
        break missingId;
      }

      id = R.id.application_dimmed_linear_layout;
      LinearLayout applicationDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (applicationDimmedLinearLayout == null) {
        break missingId;
      }

      id = R.id.assign_to_edit_text;
      EditText assignToEditText = ViewBindings.findChildViewById(rootView, id);
      if (assignToEditText == null) {
        break missingId;
      }

      id = R.id.assign_to_text_input_layout;
      TextInputLayout assignToTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignToTextInputLayout == null) {
        break missingId;
      }

      // A name appearing in a field or lookup does not mean the view carries data; the binding
      // only proves that something with this ID exists in the tree.
      id = R.id.assigned_selected_un_selected_linear_layout;
      LinearLayout assignedSelectedUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedSelectedUnSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.assigned_selection_linear_layout;
      LinearLayout assignedSelectionLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedSelectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.assigned_selector_text_view;
      TextView assignedSelectorTextView = ViewBindings.findChildViewById(rootView, id);
      if (assignedSelectorTextView == null) {
        break missingId;
      }

      id = R.id.assigned_shared_container;
      FrameLayout assignedSharedContainer = ViewBindings.findChildViewById(rootView, id);
      if (assignedSharedContainer == null) {
        break missingId;
      }

      id = R.id.assigned_to_following_selected_linear_layout;
      LinearLayout assignedToFollowingSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedToFollowingSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.assigned_to_following_un_selected_linear_layout;
      LinearLayout assignedToFollowingUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedToFollowingUnSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.assigned_to_frame_layout;
      FrameLayout assignedToFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedToFrameLayout == null) {
        break missingId;
      }

      id = R.id.assigned_to_important_follow_linear_layout;
      LinearLayout assignedToImportantFollowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedToImportantFollowLinearLayout == null) {
        break missingId;
      }

      id = R.id.assigned_to_important_selected_linear_layout;
      LinearLayout assignedToImportantSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedToImportantSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.assigned_to_important_un_selected_linear_layout;
      LinearLayout assignedToImportantUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedToImportantUnSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.attached_file_linear_layout;
      LinearLayout attachedFileLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachedFileLinearLayout == null) {
        break missingId;
      }

      id = R.id.attachment_frame_layout;
      FrameLayout attachmentFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (attachmentFrameLayout == null) {
        break missingId;
      }

      id = R.id.back_log_important_frame_layout;
      FrameLayout backLogImportantFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLogImportantFrameLayout == null) {
        break missingId;
      }

      id = R.id.back_log_important_selected_linear_layout;
      LinearLayout backLogImportantSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLogImportantSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.back_log_important_un_selected_linear_layout;
      LinearLayout backLogImportantUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (backLogImportantUnSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.below_linear_layout;
      LinearLayout belowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowLinearLayout == null) {
        break missingId;
      }

      // Lookups here do not depend on one another. Their order only decides which missing ID is
      // reported first, not whether binding succeeds.
      id = R.id.board_container;
      FrameLayout boardContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardContainer == null) {
        break missingId;
      }

      id = R.id.board_dimmed_linear_layout;
      LinearLayout boardDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (boardDimmedLinearLayout == null) {
        break missingId;
      }

      id = R.id.board_image_view;
      ImageView boardImageView = ViewBindings.findChildViewById(rootView, id);
      if (boardImageView == null) {
        break missingId;
      }

      id = R.id.condition_add_activity_edit_text;
      EditText conditionAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
      if (conditionAddActivityEditText == null) {
        break missingId;
      }

      id = R.id.condition_dimmed_linear_layout;
      LinearLayout conditionDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionDimmedLinearLayout == null) {
        break missingId;
      }

      id = R.id.condition_frame_layout;
      FrameLayout conditionFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionFrameLayout == null) {
        break missingId;
      }

      id = R.id.condition_image_view;
      ImageView conditionImageView = ViewBindings.findChildViewById(rootView, id);
      if (conditionImageView == null) {
        break missingId;
      }

      id = R.id.condition_text_input_layout;
      TextInputLayout conditionTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (conditionTextInputLayout == null) {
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

      id = R.id.edit_logged_efforts;
      ImageView editLoggedEfforts = ViewBindings.findChildViewById(rootView, id);
      if (editLoggedEfforts == null) {
        break missingId;
      }

      id = R.id.for_container;
      FrameLayout forContainer = ViewBindings.findChildViewById(rootView, id);
      if (forContainer == null) {
        break missingId;
      }

      id = R.id.important_frame_layout;
      FrameLayout importantFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantFrameLayout == null) {
        break missingId;
      }

      id = R.id.important_selected_linear_layout;
      LinearLayout importantSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.important_un_selected_linear_layout;
      LinearLayout importantUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantUnSelectedLinearLayout == null) {
        break missingId;
      }

      // This ID is spelled in camel case, unlike the snake_case IDs around it, and the field name
      // matches that spelling. Renaming it in the layout changes R.id.ivGroupArrow and breaks this
      // line at compile time.
      id = R.id.ivGroupArrow;
      ImageView ivGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupArrow == null) {
        break missingId;
      }

      id = R.id.job_edit_text;
      EditText jobEditText = ViewBindings.findChildViewById(rootView, id);
      if (jobEditText == null) {
        break missingId;
      }

      id = R.id.job_edit_text_container;
      FrameLayout jobEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (jobEditTextContainer == null) {
        break missingId;
      }

      id = R.id.job_heading;
      TextView jobHeading = ViewBindings.findChildViewById(rootView, id);
      if (jobHeading == null) {
        break missingId;
      }

      id = R.id.job_text_input_layout;
      TextInputLayout jobTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobTextInputLayout == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which skips rootView itself, so it is cast
      // directly. A root that is not a LinearLayout throws a ClassCastException here, but only
      // after every earlier lookup has passed. An absent view listed above this point is therefore
      // reported first, as the missing-ID error.
      LinearLayout llParent = (LinearLayout) rootView;

      // Lookups resume after the root cast. From here on a missing view is reported only when the
      // root is already known to be a LinearLayout.
      id = R.id.log_efforts_add_activity_button;
      AppCompatButton logEffortsAddActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (logEffortsAddActivityButton == null) {
        break missingId;
      }

      id = R.id.logged_actuals_container_add_activity;
      LinearLayout loggedActualsContainerAddActivity = ViewBindings.findChildViewById(rootView, id);
      if (loggedActualsContainerAddActivity == null) {
        break missingId;
      }

      id = R.id.logged_effort_frame_layout;
      FrameLayout loggedEffortFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (loggedEffortFrameLayout == null) {
        break missingId;
      }

      // Each TextView target accepts any TextView subclass. Only the presence of the ID and the
      // base class are checked.
      id = R.id.logged_efforts_place_holder;
      TextView loggedEffortsPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (loggedEffortsPlaceHolder == null) {
        break missingId;
      }

      id = R.id.logged_efforts_text_view;
      TextView loggedEffortsTextView = ViewBindings.findChildViewById(rootView, id);
      if (loggedEffortsTextView == null) {
        break missingId;
      }

      id = R.id.max_number_of_people_edit_text;
      EditText maxNumberOfPeopleEditText = ViewBindings.findChildViewById(rootView, id);
      if (maxNumberOfPeopleEditText == null) {
        break missingId;
      }

      id = R.id.max_number_of_people_input_layout;
      TextInputLayout maxNumberOfPeopleInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (maxNumberOfPeopleInputLayout == null) {
        break missingId;
      }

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

      // Needs the Material components TextInputLayout class in the layout. The shared Material
      // library must be on the classpath for this and the other TextInputLayout fields to resolve.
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

      // ScrollView lookup; see the field for why this must be a descendant of the root rather than
      // the root itself.
      id = R.id.parent_scroll_view;
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.project_edit_text;
      EditText projectEditText = ViewBindings.findChildViewById(rootView, id);
      if (projectEditText == null) {
        break missingId;
      }

      id = R.id.project_text_input_layout;
      TextInputLayout projectTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (projectTextInputLayout == null) {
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

      // Plain TextView target. EditText or Button elements under this ID would also pass, since
      // both extend TextView.
      id = R.id.recurrence_repeat_text_view;
      TextView recurrenceRepeatTextView = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceRepeatTextView == null) {
        break missingId;
      }

      id = R.id.sales_job_selected_un_selected_linear_layout;
      LinearLayout salesJobSelectedUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (salesJobSelectedUnSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.sales_job_text_view;
      TextView salesJobTextView = ViewBindings.findChildViewById(rootView, id);
      if (salesJobTextView == null) {
        break missingId;
      }

      id = R.id.settings_inner_linear_layout;
      LinearLayout settingsInnerLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsInnerLinearLayout == null) {
        break missingId;
      }

      id = R.id.settings_linear_layout;
      LinearLayout settingsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (settingsLinearLayout == null) {
        break missingId;
      }

      id = R.id.share_with_arrow_image_view;
      ImageView shareWithArrowImageView = ViewBindings.findChildViewById(rootView, id);
      if (shareWithArrowImageView == null) {
        break missingId;
      }

      // Requires the project's ChipsView class. A stock chip container under this ID fails the
      // assignment with a ClassCastException.
      id = R.id.share_with_chip_view;
      ChipsView shareWithChipView = ViewBindings.findChildViewById(rootView, id);
      if (shareWithChipView == null) {
        break missingId;
      }

      id = R.id.share_with_container;
      FrameLayout shareWithContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareWithContainer == null) {
        break missingId;
      }

      id = R.id.share_with_out_line_linear_layout;
      LinearLayout shareWithOutLineLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareWithOutLineLinearLayout == null) {
        break missingId;
      }

      // Only the RecyclerView reference is taken; adapter, layout manager and item decorations
      // stay unset until a caller provides them.
      id = R.id.share_with_recycler_view;
      RecyclerView shareWithRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shareWithRecyclerView == null) {
        break missingId;
      }

      id = R.id.shared_activity_message_linear_layout;
      LinearLayout sharedActivityMessageLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharedActivityMessageLinearLayout == null) {
        break missingId;
      }

      id = R.id.shared_selected_un_selected_linear_layout;
      LinearLayout sharedSelectedUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (sharedSelectedUnSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.shared_selector_text_view;
      TextView sharedSelectorTextView = ViewBindings.findChildViewById(rootView, id);
      if (sharedSelectorTextView == null) {
        break missingId;
      }

      id = R.id.start_date_container;
      FrameLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.start_date_edit_text;
      EditText startDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (startDateEditText == null) {
        break missingId;
      }

      id = R.id.start_date_text_input_layout;
      TextInputLayout startDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.target_dimmed_linear_layout;
      LinearLayout targetDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetDimmedLinearLayout == null) {
        break missingId;
      }

      id = R.id.target_edit_text;
      EditText targetEditText = ViewBindings.findChildViewById(rootView, id);
      if (targetEditText == null) {
        break missingId;
      }

      id = R.id.target_epm_edit_text;
      EditText targetEpmEditText = ViewBindings.findChildViewById(rootView, id);
      if (targetEpmEditText == null) {
        break missingId;
      }

      id = R.id.target_epm_text_input_layout;
      TextInputLayout targetEpmTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetEpmTextInputLayout == null) {
        break missingId;
      }

      id = R.id.target_text_input_layout;
      TextInputLayout targetTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetTextInputLayout == null) {
        break missingId;
      }

      // The declared type is AutoCompleteTextView. The layout must use that class or a subclass
      // under this ID; a plain EditText would fail the cast even though the field name suggests
      // one.
      id = R.id.target_unit_edit_text;
      AutoCompleteTextView targetUnitEditText = ViewBindings.findChildViewById(rootView, id);
      if (targetUnitEditText == null) {
        break missingId;
      }

      id = R.id.target_unit_text_input_layout;
      TextInputLayout targetUnitTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetUnitTextInputLayout == null) {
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

      id = R.id.top_linear_layout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.unit_image_view;
      ImageView unitImageView = ViewBindings.findChildViewById(rootView, id);
      if (unitImageView == null) {
        break missingId;
      }

      id = R.id.upload_attachment_linear_layout;
      LinearLayout uploadAttachmentLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (uploadAttachmentLinearLayout == null) {
        break missingId;
      }

      id = R.id.weight_add_activity_edit_text;
      EditText weightAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
      if (weightAddActivityEditText == null) {
        break missingId;
      }

      id = R.id.weight_dimmed_linear_layout;
      LinearLayout weightDimmedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightDimmedLinearLayout == null) {
        break missingId;
      }

      // The last lookup. Passing its null check means every listed ID was found, so the
      // constructor below receives only non-null views.
      id = R.id.weight_image_view;
      ImageView weightImageView = ViewBindings.findChildViewById(rootView, id);
      if (weightImageView == null) {
        break missingId;
      }

      // Casts the root again to build the binding. That cast cannot fail, since the earlier cast
      // for llParent already succeeded on the same object. The arguments follow the constructor's
      // parameter order position by position.
      return new ActivityAddMineActivityXxxBinding((LinearLayout) rootView, activityTypeTextView,
          actualEditText, actualEpmEditText, actualEpmTextInputLayout, actualTextInputLayout,
          actualUnitEditText, actualUnitTextInputLayout, addActivityApplicationSpinner,
          addActivityButton, addActivityConditionSpinner, addActivityForSpinner,
          addActivityOppProContainer, addCloseActivityButton, addYourCommentsHereTextInputLayout,
          advancedModeAddActivityContainer, advancedModeEmptyView, applicationContainer,
          applicationDimmedLinearLayout, assignToEditText, assignToTextInputLayout,
          assignedSelectedUnSelectedLinearLayout, assignedSelectionLinearLayout,
          assignedSelectorTextView, assignedSharedContainer,
          assignedToFollowingSelectedLinearLayout, assignedToFollowingUnSelectedLinearLayout,
          assignedToFrameLayout, assignedToImportantFollowLinearLayout,
          assignedToImportantSelectedLinearLayout, assignedToImportantUnSelectedLinearLayout,
          attachedFileLinearLayout, attachmentFrameLayout, backLogImportantFrameLayout,
          backLogImportantSelectedLinearLayout, backLogImportantUnSelectedLinearLayout,
          belowLinearLayout, boardContainer, boardDimmedLinearLayout, boardImageView,
          conditionAddActivityEditText, conditionDimmedLinearLayout, conditionFrameLayout,
          conditionImageView, conditionTextInputLayout, customerSelectedUnSelectedLinearLayout,
          customerTextView, dateEditText, dateTextInputLayout, dueDateContainer, editLoggedEfforts,
          forContainer, importantFrameLayout, importantSelectedLinearLayout,
          importantUnSelectedLinearLayout, ivGroupArrow, jobEditText, jobEditTextContainer,
          jobHeading, jobTextInputLayout, llParent, logEffortsAddActivityButton,
          loggedActualsContainerAddActivity, loggedEffortFrameLayout, loggedEffortsPlaceHolder,
          loggedEffortsTextView, maxNumberOfPeopleEditText, maxNumberOfPeopleInputLayout,
          middleLabelChipsTextView, notesAddActivityEditText, notesTextInputLayout,
          opportunityContainer, opportunityCustomerArrowImageView,
          opportunityCustomerSelectionLinearLayout, opportunityCustomerSelectorFrameLayout,
          opportunityCustomerValueDimmedLinearLayout, opportunityEditText,
          opportunitySelectedUnSelectedDimmedLinearLayout, opportunitySelectedUnSelectedLinearLayout,
          opportunityTextInputLayout, opportunityTextView, parentScrollView, progressContainer,
          projectEditText, projectTextInputLayout, purposeArrowImageView, purposeContainer,
          purposeEditText, purposeTextInputLayout, recurrenceRepeatTextView,
          salesJobSelectedUnSelectedLinearLayout, salesJobTextView, settingsInnerLinearLayout,
          settingsLinearLayout, shareWithArrowImageView, shareWithChipView, shareWithContainer,
          shareWithOutLineLinearLayout, shareWithRecyclerView, sharedActivityMessageLinearLayout,
          sharedSelectedUnSelectedLinearLayout, sharedSelectorTextView, startDateContainer,
          startDateEditText, startDateTextInputLayout, targetDimmedLinearLayout, targetEditText,
          targetEpmEditText, targetEpmTextInputLayout, targetTextInputLayout, targetUnitEditText,
          targetUnitTextInputLayout, thisWillBeAddedAutomaticallyTextView, titleAddActivityEditText,
          titleTextInputLayout, topLabelChipsTextView, topLinearLayout, unitImageView,
          uploadAttachmentLinearLayout, weightAddActivityEditText, weightDimmedLinearLayout,
          weightImageView);
    }
    // Reached only through a break. getResourceName returns the full name of the ID that failed,
    // in the form package:id/entry, for example ending in id/weight_image_view when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown to the caller of bind, and so through either inflate overload as well. No binding
    // object is created on this path, so a caller never holds one with a missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
