/*
 * Binds the views of the activity_add_mine_activity layout to typed, final fields, so callers
 * reach each view without their own findViewById calls. A caller either uses one of the two
 * inflate methods, which inflate the layout and pass its root to bind, or calls bind directly on a
 * root it already has. bind looks up every required id below that root in a fixed order. It stops
 * at the first id it cannot find and throws a NullPointerException naming that id; otherwise it
 * hands every view to the private constructor, which only stores them. The root must be a
 * LinearLayout, because bind casts it both for the root field and for llParent.
 */
package com.lormetra.indicators.databinding;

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

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.ChipsView;
import com.lormetra.indicators.views.MaterialSpinner;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, whose getRoot contract is met by the private rootView field. Every
 * public field is final and is filled only by the private constructor. Adding or removing a view
 * therefore means changing four places together: the field list, the constructor parameters and
 * assignments, the lookup in bind, and the argument list of bind's return. All four keep the same
 * order.
 */
public final class ActivityAddMineActivityBinding implements ViewBinding {
  /**
   * Holds the layout root that getRoot exposes. bind casts it from View to LinearLayout, so a
   * layout whose root element is another class fails with ClassCastException before any binding
   * object exists.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field is set once in the constructor, from a value bind has already checked
   * for null, so the NonNull annotation holds for the whole life of the binding. This field comes
   * from activity_type_text_view, and the view there must be a TextView or a subclass, or bind
   * throws ClassCastException at its assignment.
   */
  @NonNull
  public final TextView activityTypeTextView;

  /**
   * Plain EditText found under actual_edit_text. getText on it returns the view's live Editable,
   * so a read shows what is typed at that moment, not a copy taken when bind ran.
   */
  @NonNull
  public final EditText actualEditText;

  @NonNull
  public final EditText actualEpmEditText;

  @NonNull
  public final TextInputLayout actualEpmTextInputLayout;

  /**
   * TextInputLayout from the Material components library. Hint and error text are set through this
   * type's setHint and setError, while the typed text is read through the separate EditText
   * fields, so the two kinds of call go to different fields.
   */
  @NonNull
  public final TextInputLayout actualTextInputLayout;

  @NonNull
  public final EditText actualUnitEditText;

  @NonNull
  public final TextInputLayout actualUnitTextInputLayout;

  /**
   * Declared with the app's own MaterialSpinner type, so the view under
   * add_activity_application_spinner must be that class or a subclass. A stock Spinner with the
   * same id would make bind fail with ClassCastException, not with the missing-view
   * NullPointerException.
   */
  @NonNull
  public final MaterialSpinner addActivityApplicationSpinner;

  /**
   * Typed as AppCompatButton rather than Button. The view found under add_activity_button must be
   * an AppCompatButton or a subclass for the cast in bind to succeed.
   */
  @NonNull
  public final AppCompatButton addActivityButton;

  @NonNull
  public final MaterialSpinner addActivityConditionSpinner;

  @NonNull
  public final MaterialSpinner addActivityForSpinner;

  @NonNull
  public final LinearLayout addActivityOppProContainer;

  @NonNull
  public final AppCompatButton addCloseActivityButton;

  @NonNull
  public final TextInputLayout addYourCommentsHereTextInputLayout;

  @NonNull
  public final LinearLayout advancedModeAddActivityContainer;

  /**
   * Typed as plain View, so bind accepts any view class under advanced_mode_empty_view; only the
   * presence of the id is checked.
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

  /**
   * The id constant here is ivGroupArrow, written the same way as the field, unlike the snake_case
   * ids used for the other views. Renaming the id in the layout changes the constant name that
   * bind refers to.
   */
  @NonNull
  public final ImageView ivGroupArrow;

  @NonNull
  public final EditText jobEditText;

  @NonNull
  public final FrameLayout jobEditTextContainer;

  @NonNull
  public final TextInputLayout jobTextInputLayout;

  /**
   * Not looked up by id. bind stores the root view itself here, so llParent and getRoot() return
   * the same LinearLayout object, and a change made through one is seen through the other.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final AppCompatButton logEffortsAddActivityButton;

  @NonNull
  public final LinearLayout loggedActualsContainerAddActivity;

  @NonNull
  public final FrameLayout loggedEffortFrameLayout;

  @NonNull
  public final TextView loggedEffortsPlaceHolder;

  @NonNull
  public final TextView loggedEffortsTextView;

  @NonNull
  public final EditText maxNumberOfPeopleEditText;

  /**
   * Found under max_number_of_people_input_layout. That id lacks the text_ part the other layout
   * ids carry, so a search for *_text_input_layout ids will not turn it up.
   */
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
   * Found as a descendant of the root, not as the root. findChildViewById skips the root view, so
   * this ScrollView must sit inside the LinearLayout root for bind to succeed.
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
   * Declared with the app's ChipsView type. The view under share_with_chip_view must be that class
   * or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final ChipsView shareWithChipView;

  @NonNull
  public final FrameLayout shareWithContainer;

  @NonNull
  public final LinearLayout shareWithOutLineLinearLayout;

  /**
   * The binding only stores this RecyclerView and sets neither an adapter nor a layout manager. A
   * RecyclerView shows no items until a layout manager and an adapter are supplied by whoever uses
   * the binding.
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
   * Typed as AutoCompleteTextView, while the other fields whose names end in EditText are plain
   * EditText. Callers get AutoCompleteTextView methods such as setAdapter on this one, and the
   * layout element must be that class or a subclass.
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

  /**
   * Last field in the shared order that the field list, the constructor parameters, the
   * assignments and bind all follow.
   */
  @NonNull
  public final ImageView weightImageView;

  /**
   * Private, so bind is the only way to build a binding. The parameters are positional and many
   * share a type, such as the LinearLayout and FrameLayout ones. A swapped argument in bind would
   * still compile but would put a view into the wrong field, so bind's argument order must match
   * this parameter order exactly.
   */
  private ActivityAddMineActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView activityTypeTextView, @NonNull EditText actualEditText,
      @NonNull EditText actualEpmEditText, @NonNull TextInputLayout actualEpmTextInputLayout,
      @NonNull TextInputLayout actualTextInputLayout, @NonNull EditText actualUnitEditText,
      @NonNull TextInputLayout actualUnitTextInputLayout,
      @NonNull MaterialSpinner addActivityApplicationSpinner,
      @NonNull AppCompatButton addActivityButton,
      @NonNull MaterialSpinner addActivityConditionSpinner,
      @NonNull MaterialSpinner addActivityForSpinner,
      @NonNull LinearLayout addActivityOppProContainer,
      @NonNull AppCompatButton addCloseActivityButton,
      @NonNull TextInputLayout addYourCommentsHereTextInputLayout,
      @NonNull LinearLayout advancedModeAddActivityContainer, @NonNull View advancedModeEmptyView,
      @NonNull FrameLayout applicationContainer,
      @NonNull LinearLayout applicationDimmedLinearLayout, @NonNull EditText assignToEditText,
      @NonNull TextInputLayout assignToTextInputLayout,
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
      @NonNull TextInputLayout jobTextInputLayout, @NonNull LinearLayout llParent,
      @NonNull AppCompatButton logEffortsAddActivityButton,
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
      @NonNull TextInputLayout opportunityTextInputLayout,
      @NonNull TextView opportunityTextView, @NonNull ScrollView parentScrollView,
      @NonNull LinearLayout progressContainer, @NonNull EditText projectEditText,
      @NonNull TextInputLayout projectTextInputLayout, @NonNull ImageView purposeArrowImageView,
      @NonNull FrameLayout purposeContainer, @NonNull EditText purposeEditText,
      @NonNull TextInputLayout purposeTextInputLayout,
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
      @NonNull EditText weightAddActivityEditText,
      @NonNull LinearLayout weightDimmedLinearLayout, @NonNull ImageView weightImageView) {
    // Stores each argument as given. No validation or view setup happens here, because bind has
    // already rejected every null before calling, and the view objects stay part of the inflated
    // hierarchy.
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
    this.jobTextInputLayout = jobTextInputLayout;
    // Receives the same root object that was stored in rootView. bind passes it separately as a
    // second argument.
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
    // The only field declared with the AutoCompleteTextView type, so its argument must come from
    // the AutoCompleteTextView local in bind.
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
   * Narrows ViewBinding.getRoot's View return type to LinearLayout, so a caller can pass the
   * result to setContentView or addView, or use LinearLayout methods, without a cast. It returns
   * the stored object and does not perform a new lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With a null parent, LayoutInflater cannot build layout params for the
   * root, so layout_width, layout_height and the other layout_ attributes on the layout's root
   * element are dropped. A caller that later adds getRoot() to a container sets the params at that
   * point.
   */
  @NonNull
  public static ActivityAddMineActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Three-argument form that the one-argument inflate delegates to, with a null parent and false.
   * When parent is non-null it is used to build the root's layout params even if attachToParent is
   * false.
   */
  @NonNull
  public static ActivityAddMineActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout's own root and
    // not the parent. Inflating with attach true would return parent instead, and bind would then
    // search from the wrong view. Example: inflate(inflater, container, true) still gets the
    // LinearLayout root here and adds it below.
    View root = inflater.inflate(R.layout.activity_add_mine_activity, parent, false);
    // When attachToParent is true, parent must be non-null, since the next line calls a method on
    // it. The root is added before bind runs, so if bind then throws, the root is already a child
    // of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Leaves every lookup and null check to bind. Any NullPointerException or ClassCastException
    // from bind passes straight to the caller of inflate.
    return bind(root);
  }

  /**
   * Works on any root view that holds the layout's views, whether it was inflated here or
   * elsewhere. Each lookup uses ViewBindings.findChildViewById, which searches the root's
   * descendants but not the root itself. Its generic result is cast to the local variable's type,
   * so a view of the wrong class throws ClassCastException at that assignment instead of the
   * NullPointerException used for missing ids.
   */
  @NonNull
  public static ActivityAddMineActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. It is declared outside the labelled block so that,
    // after a break, it still names the view that failed, and the code after the block turns that
    // id into the error message.
    int id;
    // Labelled block. Each lookup breaks out on null, which skips the remaining lookups and the
    // return. Control therefore reaches the code after the block only when a required view is
    // missing; on the normal path the method leaves through the return inside the block.
    missingId: {
      // Lookups run in the same order as the fields and constructor parameters. When several views
      // are absent, only the first one in this order is reported. Example: if date_edit_text and
      // weight_image_view are both missing, the lookups up to customer_text_view succeed, the
      // date_edit_text lookup returns null, and the message names date_edit_text;
      // weight_image_view is never checked.
      id = R.id.activity_type_text_view;
      TextView activityTypeTextView = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.add_activity_application_spinner;
      // The inferred type argument is MaterialSpinner, so a view with this id but another class
      // gets past the null check only as far as this assignment, where the cast fails.
      MaterialSpinner addActivityApplicationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addActivityApplicationSpinner == null) {
        break missingId;
      }

      id = R.id.add_activity_button;
      // The same cast rule applies to AppCompatButton. A view that exists but has another class is
      // reported as a ClassCastException, not as a missing id.
      AppCompatButton addActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButton == null) {
        break missingId;
      }

      id = R.id.add_activity_condition_spinner;
      MaterialSpinner addActivityConditionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addActivityConditionSpinner == null) {
        break missingId;
      }

      id = R.id.add_activity_for_spinner;
      MaterialSpinner addActivityForSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addActivityForSpinner == null) {
        break missingId;
      }

      id = R.id.add_activity_opp_pro_container;
      LinearLayout addActivityOppProContainer = ViewBindings.findChildViewById(rootView, id);
      if (addActivityOppProContainer == null) {
        break missingId;
      }

      id = R.id.add_close_activity_button;
      AppCompatButton addCloseActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (addCloseActivityButton == null) {
        break missingId;
      }

      id = R.id.add_your_comments_here_text_input_layout;
      // The lookup is split over two lines, but it works the same way: id is set first, so a null
      // result still reports add_your_comments_here_text_input_layout.
      TextInputLayout addYourCommentsHereTextInputLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (addYourCommentsHereTextInputLayout == null) {
        break missingId;
      }

      id = R.id.advanced_mode_add_activity_container;
      LinearLayout advancedModeAddActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (advancedModeAddActivityContainer == null) {
        break missingId;
      }

      id = R.id.advanced_mode_empty_view;
      // Because the target type is View, any view class passes this assignment, and only a missing
      // id can stop the binding here.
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

      id = R.id.assigned_selected_un_selected_linear_layout;
      LinearLayout assignedSelectedUnSelectedLinearLayout =
          ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout assignedToFollowingSelectedLinearLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (assignedToFollowingSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.assigned_to_following_un_selected_linear_layout;
      LinearLayout assignedToFollowingUnSelectedLinearLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (assignedToFollowingUnSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.assigned_to_frame_layout;
      FrameLayout assignedToFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (assignedToFrameLayout == null) {
        break missingId;
      }

      id = R.id.assigned_to_important_follow_linear_layout;
      LinearLayout assignedToImportantFollowLinearLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (assignedToImportantFollowLinearLayout == null) {
        break missingId;
      }

      id = R.id.assigned_to_important_selected_linear_layout;
      LinearLayout assignedToImportantSelectedLinearLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (assignedToImportantSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.assigned_to_important_un_selected_linear_layout;
      LinearLayout assignedToImportantUnSelectedLinearLayout =
          ViewBindings.findChildViewById(rootView, id);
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
      LinearLayout backLogImportantSelectedLinearLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (backLogImportantSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.back_log_important_un_selected_linear_layout;
      LinearLayout backLogImportantUnSelectedLinearLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (backLogImportantUnSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.below_linear_layout;
      LinearLayout belowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowLinearLayout == null) {
        break missingId;
      }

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
      LinearLayout customerSelectedUnSelectedLinearLayout =
          ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.job_text_input_layout;
      TextInputLayout jobTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (jobTextInputLayout == null) {
        break missingId;
      }

      // The root is used as llParent directly instead of by id, because findChildViewById never
      // returns the root itself. The cast sits between the lookups. With a root that is not a
      // LinearLayout, a missing id among the lookups above is reported first; otherwise this line
      // throws ClassCastException before the remaining ids are checked.
      LinearLayout llParent = (LinearLayout) rootView;

      // Lookups resume after the root cast. From here on, a failure can happen only for a root
      // that is already known to be a LinearLayout.
      id = R.id.log_efforts_add_activity_button;
      AppCompatButton logEffortsAddActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (logEffortsAddActivityButton == null) {
        break missingId;
      }

      id = R.id.logged_actuals_container_add_activity;
      LinearLayout loggedActualsContainerAddActivity =
          ViewBindings.findChildViewById(rootView, id);
      if (loggedActualsContainerAddActivity == null) {
        break missingId;
      }

      id = R.id.logged_effort_frame_layout;
      FrameLayout loggedEffortFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (loggedEffortFrameLayout == null) {
        break missingId;
      }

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
      LinearLayout opportunityCustomerSelectionLinearLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (opportunityCustomerSelectionLinearLayout == null) {
        break missingId;
      }

      id = R.id.opportunity_customer_selector_frame_layout;
      FrameLayout opportunityCustomerSelectorFrameLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (opportunityCustomerSelectorFrameLayout == null) {
        break missingId;
      }

      id = R.id.opportunity_customer_value_dimmed_linear_layout;
      LinearLayout opportunityCustomerValueDimmedLinearLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (opportunityCustomerValueDimmedLinearLayout == null) {
        break missingId;
      }

      id = R.id.opportunity_edit_text;
      EditText opportunityEditText = ViewBindings.findChildViewById(rootView, id);
      if (opportunityEditText == null) {
        break missingId;
      }

      id = R.id.opportunity_selected_un_selected_dimmed_linear_layout;
      LinearLayout opportunitySelectedUnSelectedDimmedLinearLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (opportunitySelectedUnSelectedDimmedLinearLayout == null) {
        break missingId;
      }

      id = R.id.opportunity_selected_un_selected_linear_layout;
      LinearLayout opportunitySelectedUnSelectedLinearLayout =
          ViewBindings.findChildViewById(rootView, id);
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
      // This ScrollView must be a descendant of the root. If it were the layout's root element,
      // findChildViewById would not find it and bind would report parent_scroll_view as missing.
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

      id = R.id.recurrence_repeat_text_view;
      TextView recurrenceRepeatTextView = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceRepeatTextView == null) {
        break missingId;
      }

      id = R.id.sales_job_selected_un_selected_linear_layout;
      LinearLayout salesJobSelectedUnSelectedLinearLayout =
          ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.share_with_chip_view;
      // The result is cast to ChipsView, so the layout element under share_with_chip_view must be
      // that class or a subclass.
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

      id = R.id.share_with_recycler_view;
      // Only the presence and class of the RecyclerView are checked here. Its adapter and layout
      // manager are left for the code that uses the binding.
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
      LinearLayout sharedSelectedUnSelectedLinearLayout =
          ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.target_unit_edit_text;
      // The only lookup cast to AutoCompleteTextView. A plain EditText under target_unit_edit_text
      // would pass the null check and then fail this cast.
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

      // The last required id. Passing this check means every lookup above returned a non-null view
      // of its declared type.
      id = R.id.weight_image_view;
      ImageView weightImageView = ViewBindings.findChildViewById(rootView, id);
      if (weightImageView == null) {
        break missingId;
      }

      // Reached only when no lookup broke out. The arguments must stay in the constructor's
      // parameter order. rootView is cast again here for the root field, and it is the same object
      // already passed as llParent.
      return new ActivityAddMineActivityBinding((LinearLayout) rootView, activityTypeTextView,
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
          jobTextInputLayout, llParent, logEffortsAddActivityButton,
          loggedActualsContainerAddActivity, loggedEffortFrameLayout, loggedEffortsPlaceHolder,
          loggedEffortsTextView, maxNumberOfPeopleEditText, maxNumberOfPeopleInputLayout,
          middleLabelChipsTextView, notesAddActivityEditText, notesTextInputLayout,
          opportunityContainer, opportunityCustomerArrowImageView,
          opportunityCustomerSelectionLinearLayout, opportunityCustomerSelectorFrameLayout,
          opportunityCustomerValueDimmedLinearLayout, opportunityEditText,
          opportunitySelectedUnSelectedDimmedLinearLayout,
          opportunitySelectedUnSelectedLinearLayout, opportunityTextInputLayout,
          opportunityTextView, parentScrollView, progressContainer, projectEditText,
          projectTextInputLayout, purposeArrowImageView, purposeContainer, purposeEditText,
          purposeTextInputLayout, recurrenceRepeatTextView, salesJobSelectedUnSelectedLinearLayout,
          salesJobTextView, settingsInnerLinearLayout, settingsLinearLayout,
          shareWithArrowImageView, shareWithChipView, shareWithContainer,
          shareWithOutLineLinearLayout, shareWithRecyclerView, sharedActivityMessageLinearLayout,
          sharedSelectedUnSelectedLinearLayout, sharedSelectorTextView, startDateContainer,
          startDateEditText, startDateTextInputLayout, targetDimmedLinearLayout, targetEditText,
          targetEpmEditText, targetEpmTextInputLayout, targetTextInputLayout, targetUnitEditText,
          targetUnitTextInputLayout, thisWillBeAddedAutomaticallyTextView, titleAddActivityEditText,
          titleTextInputLayout, topLabelChipsTextView, topLinearLayout, unitImageView,
          uploadAttachmentLinearLayout, weightAddActivityEditText, weightDimmedLinearLayout,
          weightImageView);
    }
    // Reached only by a break from the block above, with id still set to the lookup that failed.
    // getResourceName turns that int into its full package:type/entry name, so the message names
    // the view's id by name rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and of both inflate methods never
    // receive a partly bound object. Nothing here catches the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
