/*
 * Wraps the view tree inflated from R.layout.activity_add so callers reach its child views through
 * typed final fields instead of repeated ID lookups. Control runs from inflate, which inflates the
 * layout and optionally attaches it, into bind, which resolves each child ID in a fixed order and
 * stops at the first one absent, and then into the private constructor, which only stores
 * references. An instance exists only if all 91 lookups succeeded, so every field is non-null for
 * the object's whole life. The object keeps references into that one inflated tree and never
 * queries it again.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.MaterialSpinner;
import com.lormetra.indicators.views.TagInputView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Final, with a private constructor, so the two inflate overloads and bind are the only ways to
 * get an instance. Implementing ViewBinding lets code that handles bindings generically reach the
 * top view through getRoot without knowing this class.
 */
public final class ActivityAddBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout, private and exposed only through getRoot. bind fills it by
   * casting the view it was given, so it is that same object rather than a view found by ID; the
   * public fields all point at views beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.activity_selector. Each public field here takes its name from its resource
   * ID with snake_case turned into camelCase. Each is final and set once by the constructor, so it
   * cannot be pointed at another view later.
   */
  @NonNull
  public final TextView activitySelector;

  /**
   * Typed as plain EditText while the neighbouring hour and minute fields are TextInputEditText.
   * The declared type fixes which methods callers get without a cast, and which class the view
   * under R.id.actual_edit_text must be for bind to succeed.
   */
  @NonNull
  public final EditText actualEditText;

  @NonNull
  public final TextInputEditText actualHourEditText;

  /**
   * The TextInputLayout and the TextInputEditText of each hour or minute pair come from separate
   * IDs, so a layout that drops either one fails bind even if the other is present.
   */
  @NonNull
  public final TextInputLayout actualHoursInputLayout;

  @NonNull
  public final TextInputEditText actualMinuteEditText;

  @NonNull
  public final TextInputLayout actualMinutesInputLayout;

  @NonNull
  public final TextInputLayout actualTextInputLayout;

  @NonNull
  public final EditText actualUnitEditText;

  @NonNull
  public final TextInputLayout actualUnitTextInputLayout;

  /**
   * Typed AppCompatButton rather than Button, so the view inflated under R.id.add_activity_button
   * must be an AppCompatButton or subclass for bind's cast to pass.
   */
  @NonNull
  public final AppCompatButton addActivityButton;

  /**
   * Typed as MaterialSpinner from the app's own views package, so the view under
   * R.id.add_activity_condition_spinner must be that class or a subclass; platformSpinner is bound
   * to the same type.
   */
  @NonNull
  public final MaterialSpinner addActivityConditionSpinner;

  @NonNull
  public final AppCompatButton addCloseActivityButton;

  @NonNull
  public final LinearLayout advancedModeAddActivityContainer;

  @NonNull
  public final EditText assignToEditText;

  @NonNull
  public final TextInputLayout assignToTextInputLayout;

  @NonNull
  public final LinearLayout attachedFileLinearLayout;

  @NonNull
  public final FrameLayout attachmentFrameLayout;

  /**
   * One of the two CheckBox fields, the other being moreActivitiesCheckbox; each exposes isChecked
   * and setOnCheckedChangeListener without a cast.
   */
  @NonNull
  public final CheckBox availableDatesCheckbox;

  @NonNull
  public final LinearLayout belowLinearLayout;

  @NonNull
  public final LinearLayout categoryContainer;

  @NonNull
  public final TextView categoryLabel;

  @NonNull
  public final LinearLayout conditionDimmedLinearLayout;

  @NonNull
  public final FrameLayout conditionFrameLayout;

  @NonNull
  public final TextInputEditText dateEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final TextView deliverableSelector;

  @NonNull
  public final AppCompatButton distributeEstimateEfforts;

  /**
   * Bound as an ImageView, not as a button type, so only View and ImageView methods are available
   * on it without a cast.
   */
  @NonNull
  public final ImageView editLoggedEfforts;

  @NonNull
  public final LinearLayout estimatedEffortContainer;

  @NonNull
  public final TextInputEditText estimatedHourEditText;

  @NonNull
  public final TextInputLayout estimatedHoursInputLayout;

  @NonNull
  public final TextInputEditText estimatedMinuteEditText;

  @NonNull
  public final TextInputLayout estimatedMinutesInputLayout;

  @NonNull
  public final FrameLayout followFrameLayout;

  @NonNull
  public final LinearLayout followingSelectedLinearLayout;

  @NonNull
  public final LinearLayout followingUnSelectedLinearLayout;

  /**
   * fragContainer and fragmentContainer come from two different IDs, frag_container and
   * fragment_container, and are distinct FrameLayouts, so code must pick the right one by name.
   */
  @NonNull
  public final FrameLayout fragContainer;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout generalSelectionContainer;

  @NonNull
  public final TextView generalSelector;

  @NonNull
  public final LinearLayout importantFollowLinearLayout;

  @NonNull
  public final FrameLayout importantFrameLayout;

  @NonNull
  public final LinearLayout importantSelectedLinearLayout;

  @NonNull
  public final LinearLayout importantUnSelectedLinearLayout;

  /**
   * Typed as TagInputView from the app's views package; the view inflated under
   * R.id.input_tag_view must be that class or a subclass for bind to succeed.
   */
  @NonNull
  public final TagInputView inputTagView;

  /**
   * The one ID written in camelCase in the resources, R.id.ivGroupArrow, so the field name equals
   * the ID unchanged.
   */
  @NonNull
  public final ImageView ivGroupArrow;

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
  public final CheckBox moreActivitiesCheckbox;

  @NonNull
  public final TextInputEditText notesAddActivityEditText;

  @NonNull
  public final TextInputLayout notesTextInputLayout;

  /**
   * A ScrollView found by ID beneath the root. It is not rootView, which is a LinearLayout, so
   * scrolling is done through this field and not through getRoot.
   */
  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final FrameLayout platformContainer;

  /**
   * The platform level fields follow alphabetical order of field name, so bind looks up level one,
   * then three, then two. That order decides which ID is reported when more than one of them is
   * missing.
   */
  @NonNull
  public final EditText platformLevelOneEditText;

  @NonNull
  public final TextInputLayout platformLevelOneTextInputLayout;

  @NonNull
  public final EditText platformLevelThreeEditText;

  @NonNull
  public final TextInputLayout platformLevelThreeTextInputLayout;

  @NonNull
  public final EditText platformLevelTwoEditText;

  @NonNull
  public final TextInputLayout platformLevelTwoTextInputLayout;

  /**
   * Despite its name, a LinearLayout found by ID beneath the layout root; getRoot returns
   * rootView, not this view.
   */
  @NonNull
  public final LinearLayout platformRoot;

  @NonNull
  public final MaterialSpinner platformSpinner;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final TextView recurrenceRepeatTextView;

  @NonNull
  public final LinearLayout settingsInnerLinearLayout;

  @NonNull
  public final LinearLayout settingsLinearLayout;

  @NonNull
  public final TextInputEditText startDateEditText;

  @NonNull
  public final TextInputLayout startDateTextInputLayout;

  @NonNull
  public final EditText targetEditText;

  @NonNull
  public final TextInputEditText targetHourEditText;

  @NonNull
  public final TextInputLayout targetHoursInputLayout;

  @NonNull
  public final TextInputEditText targetMinuteEditText;

  @NonNull
  public final TextInputLayout targetMinutesInputLayout;

  @NonNull
  public final TextInputLayout targetTextInputLayout;

  @NonNull
  public final LinearLayout targetTypeContainer;

  @NonNull
  public final TextView targetTypeLabel;

  /**
   * Declared AutoCompleteTextView despite the EditText-style name, so setAdapter and the other
   * dropdown methods of AutoCompleteTextView are available without a cast.
   */
  @NonNull
  public final AutoCompleteTextView targetUnitEditText;

  @NonNull
  public final TextInputLayout targetUnitTextInputLayout;

  /**
   * Named a container but typed TextInputLayout, so callers get TextInputLayout methods on it;
   * timeOffTypeTv comes from its own ID and is not reached through this field.
   */
  @NonNull
  public final TextInputLayout timeOffTypeContainer;

  /**
   * Typed as the Material library's MaterialAutoCompleteTextView, which extends
   * AutoCompleteTextView, so it also accepts an adapter directly.
   */
  @NonNull
  public final MaterialAutoCompleteTextView timeOffTypeTv;

  @NonNull
  public final LinearLayout timeSelectionContainer;

  @NonNull
  public final TextView timeSelector;

  @NonNull
  public final EditText titleAddActivityEditText;

  @NonNull
  public final TextInputLayout titleTextInputLayout;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final LinearLayout uploadAttachmentLinearLayout;

  @NonNull
  public final EditText weightAddActivityEditText;

  @NonNull
  public final FrameLayout weightContainer;

  @NonNull
  public final TextInputLayout weightTextInputLayout;

  private ActivityAddBinding(@NonNull LinearLayout rootView, @NonNull TextView activitySelector,
      @NonNull EditText actualEditText, @NonNull TextInputEditText actualHourEditText,
      @NonNull TextInputLayout actualHoursInputLayout,
      @NonNull TextInputEditText actualMinuteEditText,
      @NonNull TextInputLayout actualMinutesInputLayout,
      @NonNull TextInputLayout actualTextInputLayout, @NonNull EditText actualUnitEditText,
      @NonNull TextInputLayout actualUnitTextInputLayout, @NonNull AppCompatButton addActivityButton,
      @NonNull MaterialSpinner addActivityConditionSpinner,
      @NonNull AppCompatButton addCloseActivityButton,
      @NonNull LinearLayout advancedModeAddActivityContainer, @NonNull EditText assignToEditText,
      @NonNull TextInputLayout assignToTextInputLayout,
      @NonNull LinearLayout attachedFileLinearLayout, @NonNull FrameLayout attachmentFrameLayout,
      @NonNull CheckBox availableDatesCheckbox, @NonNull LinearLayout belowLinearLayout,
      @NonNull LinearLayout categoryContainer, @NonNull TextView categoryLabel,
      @NonNull LinearLayout conditionDimmedLinearLayout,
      @NonNull FrameLayout conditionFrameLayout, @NonNull TextInputEditText dateEditText,
      @NonNull TextInputLayout dateTextInputLayout, @NonNull TextView deliverableSelector,
      @NonNull AppCompatButton distributeEstimateEfforts, @NonNull ImageView editLoggedEfforts,
      @NonNull LinearLayout estimatedEffortContainer,
      @NonNull TextInputEditText estimatedHourEditText,
      @NonNull TextInputLayout estimatedHoursInputLayout,
      @NonNull TextInputEditText estimatedMinuteEditText,
      @NonNull TextInputLayout estimatedMinutesInputLayout, @NonNull FrameLayout followFrameLayout,
      @NonNull LinearLayout followingSelectedLinearLayout,
      @NonNull LinearLayout followingUnSelectedLinearLayout, @NonNull FrameLayout fragContainer,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout generalSelectionContainer,
      @NonNull TextView generalSelector, @NonNull LinearLayout importantFollowLinearLayout,
      @NonNull FrameLayout importantFrameLayout,
      @NonNull LinearLayout importantSelectedLinearLayout,
      @NonNull LinearLayout importantUnSelectedLinearLayout,
      @NonNull TagInputView inputTagView, @NonNull ImageView ivGroupArrow,
      @NonNull AppCompatButton logEffortsAddActivityButton,
      @NonNull LinearLayout loggedActualsContainerAddActivity,
      @NonNull FrameLayout loggedEffortFrameLayout, @NonNull TextView loggedEffortsPlaceHolder,
      @NonNull TextView loggedEffortsTextView, @NonNull CheckBox moreActivitiesCheckbox,
      @NonNull TextInputEditText notesAddActivityEditText,
      @NonNull TextInputLayout notesTextInputLayout, @NonNull ScrollView parentScrollView,
      @NonNull FrameLayout platformContainer, @NonNull EditText platformLevelOneEditText,
      @NonNull TextInputLayout platformLevelOneTextInputLayout,
      @NonNull EditText platformLevelThreeEditText,
      @NonNull TextInputLayout platformLevelThreeTextInputLayout,
      @NonNull EditText platformLevelTwoEditText,
      @NonNull TextInputLayout platformLevelTwoTextInputLayout,
      @NonNull LinearLayout platformRoot, @NonNull MaterialSpinner platformSpinner,
      @NonNull LinearLayout progressContainer, @NonNull TextView recurrenceRepeatTextView,
      @NonNull LinearLayout settingsInnerLinearLayout,
      @NonNull LinearLayout settingsLinearLayout, @NonNull TextInputEditText startDateEditText,
      @NonNull TextInputLayout startDateTextInputLayout, @NonNull EditText targetEditText,
      @NonNull TextInputEditText targetHourEditText,
      @NonNull TextInputLayout targetHoursInputLayout,
      @NonNull TextInputEditText targetMinuteEditText,
      @NonNull TextInputLayout targetMinutesInputLayout,
      @NonNull TextInputLayout targetTextInputLayout, @NonNull LinearLayout targetTypeContainer,
      @NonNull TextView targetTypeLabel, @NonNull AutoCompleteTextView targetUnitEditText,
      @NonNull TextInputLayout targetUnitTextInputLayout,
      @NonNull TextInputLayout timeOffTypeContainer,
      @NonNull MaterialAutoCompleteTextView timeOffTypeTv,
      @NonNull LinearLayout timeSelectionContainer, @NonNull TextView timeSelector,
      @NonNull EditText titleAddActivityEditText, @NonNull TextInputLayout titleTextInputLayout,
      @NonNull LinearLayout topLinearLayout, @NonNull LinearLayout uploadAttachmentLinearLayout,
      @NonNull EditText weightAddActivityEditText, @NonNull FrameLayout weightContainer,
      @NonNull TextInputLayout weightTextInputLayout) {
    // Each assignment stores the reference bind found; no view is created or looked up here. The
    // fields therefore point at live views inside rootView's tree and see any later change made to
    // those views.
    this.rootView = rootView;
    this.activitySelector = activitySelector;
    this.actualEditText = actualEditText;
    this.actualHourEditText = actualHourEditText;
    this.actualHoursInputLayout = actualHoursInputLayout;
    this.actualMinuteEditText = actualMinuteEditText;
    this.actualMinutesInputLayout = actualMinutesInputLayout;
    this.actualTextInputLayout = actualTextInputLayout;
    this.actualUnitEditText = actualUnitEditText;
    this.actualUnitTextInputLayout = actualUnitTextInputLayout;
    this.addActivityButton = addActivityButton;
    this.addActivityConditionSpinner = addActivityConditionSpinner;
    this.addCloseActivityButton = addCloseActivityButton;
    this.advancedModeAddActivityContainer = advancedModeAddActivityContainer;
    this.assignToEditText = assignToEditText;
    this.assignToTextInputLayout = assignToTextInputLayout;
    this.attachedFileLinearLayout = attachedFileLinearLayout;
    this.attachmentFrameLayout = attachmentFrameLayout;
    this.availableDatesCheckbox = availableDatesCheckbox;
    this.belowLinearLayout = belowLinearLayout;
    this.categoryContainer = categoryContainer;
    this.categoryLabel = categoryLabel;
    this.conditionDimmedLinearLayout = conditionDimmedLinearLayout;
    this.conditionFrameLayout = conditionFrameLayout;
    this.dateEditText = dateEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.deliverableSelector = deliverableSelector;
    this.distributeEstimateEfforts = distributeEstimateEfforts;
    this.editLoggedEfforts = editLoggedEfforts;
    this.estimatedEffortContainer = estimatedEffortContainer;
    this.estimatedHourEditText = estimatedHourEditText;
    this.estimatedHoursInputLayout = estimatedHoursInputLayout;
    this.estimatedMinuteEditText = estimatedMinuteEditText;
    this.estimatedMinutesInputLayout = estimatedMinutesInputLayout;
    this.followFrameLayout = followFrameLayout;
    this.followingSelectedLinearLayout = followingSelectedLinearLayout;
    this.followingUnSelectedLinearLayout = followingUnSelectedLinearLayout;
    this.fragContainer = fragContainer;
    this.fragmentContainer = fragmentContainer;
    this.generalSelectionContainer = generalSelectionContainer;
    this.generalSelector = generalSelector;
    this.importantFollowLinearLayout = importantFollowLinearLayout;
    this.importantFrameLayout = importantFrameLayout;
    this.importantSelectedLinearLayout = importantSelectedLinearLayout;
    this.importantUnSelectedLinearLayout = importantUnSelectedLinearLayout;
    this.inputTagView = inputTagView;
    this.ivGroupArrow = ivGroupArrow;
    this.logEffortsAddActivityButton = logEffortsAddActivityButton;
    this.loggedActualsContainerAddActivity = loggedActualsContainerAddActivity;
    this.loggedEffortFrameLayout = loggedEffortFrameLayout;
    this.loggedEffortsPlaceHolder = loggedEffortsPlaceHolder;
    this.loggedEffortsTextView = loggedEffortsTextView;
    this.moreActivitiesCheckbox = moreActivitiesCheckbox;
    this.notesAddActivityEditText = notesAddActivityEditText;
    this.notesTextInputLayout = notesTextInputLayout;
    this.parentScrollView = parentScrollView;
    this.platformContainer = platformContainer;
    this.platformLevelOneEditText = platformLevelOneEditText;
    this.platformLevelOneTextInputLayout = platformLevelOneTextInputLayout;
    this.platformLevelThreeEditText = platformLevelThreeEditText;
    this.platformLevelThreeTextInputLayout = platformLevelThreeTextInputLayout;
    this.platformLevelTwoEditText = platformLevelTwoEditText;
    this.platformLevelTwoTextInputLayout = platformLevelTwoTextInputLayout;
    this.platformRoot = platformRoot;
    this.platformSpinner = platformSpinner;
    this.progressContainer = progressContainer;
    this.recurrenceRepeatTextView = recurrenceRepeatTextView;
    this.settingsInnerLinearLayout = settingsInnerLinearLayout;
    this.settingsLinearLayout = settingsLinearLayout;
    this.startDateEditText = startDateEditText;
    this.startDateTextInputLayout = startDateTextInputLayout;
    this.targetEditText = targetEditText;
    this.targetHourEditText = targetHourEditText;
    this.targetHoursInputLayout = targetHoursInputLayout;
    this.targetMinuteEditText = targetMinuteEditText;
    this.targetMinutesInputLayout = targetMinutesInputLayout;
    this.targetTextInputLayout = targetTextInputLayout;
    this.targetTypeContainer = targetTypeContainer;
    this.targetTypeLabel = targetTypeLabel;
    this.targetUnitEditText = targetUnitEditText;
    this.targetUnitTextInputLayout = targetUnitTextInputLayout;
    this.timeOffTypeContainer = timeOffTypeContainer;
    this.timeOffTypeTv = timeOffTypeTv;
    this.timeSelectionContainer = timeSelectionContainer;
    this.timeSelector = timeSelector;
    this.titleAddActivityEditText = titleAddActivityEditText;
    this.titleTextInputLayout = titleTextInputLayout;
    this.topLinearLayout = topLinearLayout;
    this.uploadAttachmentLinearLayout = uploadAttachmentLinearLayout;
    this.weightAddActivityEditText = weightAddActivityEditText;
    this.weightContainer = weightContainer;
    this.weightTextInputLayout = weightTextInputLayout;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, which Java allows as
   * a covariant return. It returns the same object bind received, so attaching or detaching it
   * moves the whole tree the fields point into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment. With a null parent,
   * LayoutInflater creates no LayoutParams for the layout root, so the root element's layout_
   * attributes take no effect until the view is added somewhere that assigns params.
   */
  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with attachToParent false, so no parent is touched.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets LayoutInflater build LayoutParams for the layout root from the parent's
   * type, so the root's layout_ attributes are honoured even when attachToParent is false.
   */
  @NonNull
  public static ActivityAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attachment is wanted. With true the inflater returns
    // the parent instead of the new root, and bind needs the layout's own root LinearLayout to
    // cast and search. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_add, parent, false);
    if (attachToParent) {
      // addView runs before bind, so if bind then throws for a missing ID, the inflated tree is
      // already in the parent.
      parent.addView(root);
    }
    // bind searches beneath root, so the child lookups behave the same whether or not root has
    // just been added to a parent.
    return bind(root);
  }

  /**
   * Also usable on a tree that was inflated by other code, as long as the view passed in is a
   * LinearLayout with each required ID beneath it. Lookups run in the constructor's parameter
   * order, so when several IDs are missing only the first in that order is reported. For example,
   * if both category_label and title_text_input_layout are absent, the message names
   * category_label.
   */
  @NonNull
  public static ActivityAddBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its value survives a break. It always holds the ID of
    // the lookup in progress, which is the one that failed when control leaves the block early.
    int id;
    // Labelled block used as a forward jump: any break missingId skips the remaining lookups and
    // the return, landing on the error path after the block. The block cannot complete normally
    // because it ends in a return. The label shares its name with the String declared after the
    // block; Java keeps labels and variables in separate namespaces, so both compile.
    missingId: {
      // Setting id before each lookup, not after, is what lets the failure path name the right
      // view. With the lookup and its id assignment swapped, the message would name the previous
      // view.
      id = R.id.activity_selector;
      // findChildViewById is generic, so the target type comes from this declaration and the
      // compiler inserts a cast at the assignment. A view that exists under the ID but has the
      // wrong class therefore throws ClassCastException here, not the missing-view error.
      TextView activitySelector = ViewBindings.findChildViewById(rootView, id);
      if (activitySelector == null) {
        // A null result means no view with this ID sits beneath rootView. The break abandons every
        // reference gathered so far, and no partial binding is returned.
        break missingId;
      }

      id = R.id.actual_edit_text;
      // Each lookup searches the subtree under rootView from scratch, so the cost of bind grows
      // with both the number of IDs and the size of the tree; calling it once per inflated tree
      // and keeping the result avoids paying that again.
      EditText actualEditText = ViewBindings.findChildViewById(rootView, id);
      if (actualEditText == null) {
        break missingId;
      }

      id = R.id.actual_hour_edit_text;
      // If two views in the tree share this ID, the lookup returns whichever the search reaches
      // first, and the field binds only that one.
      TextInputEditText actualHourEditText = ViewBindings.findChildViewById(rootView, id);
      if (actualHourEditText == null) {
        break missingId;
      }

      id = R.id.actual_hours_input_layout;
      TextInputLayout actualHoursInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualHoursInputLayout == null) {
        break missingId;
      }

      id = R.id.actual_minute_edit_text;
      TextInputEditText actualMinuteEditText = ViewBindings.findChildViewById(rootView, id);
      if (actualMinuteEditText == null) {
        break missingId;
      }

      id = R.id.actual_minutes_input_layout;
      TextInputLayout actualMinutesInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (actualMinutesInputLayout == null) {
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

      id = R.id.add_activity_button;
      // The declared type of this local is what the inferred cast checks against. Changing the
      // field's type means changing this local too, or the constructor call below will not
      // compile.
      AppCompatButton addActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButton == null) {
        break missingId;
      }

      id = R.id.add_activity_condition_spinner;
      MaterialSpinner addActivityConditionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (addActivityConditionSpinner == null) {
        break missingId;
      }

      id = R.id.add_close_activity_button;
      AppCompatButton addCloseActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (addCloseActivityButton == null) {
        break missingId;
      }

      id = R.id.advanced_mode_add_activity_container;
      LinearLayout advancedModeAddActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (advancedModeAddActivityContainer == null) {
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

      id = R.id.available_dates_checkbox;
      CheckBox availableDatesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (availableDatesCheckbox == null) {
        break missingId;
      }

      id = R.id.below_linear_layout;
      LinearLayout belowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (belowLinearLayout == null) {
        break missingId;
      }

      id = R.id.category_container;
      LinearLayout categoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoryContainer == null) {
        break missingId;
      }

      id = R.id.category_label;
      TextView categoryLabel = ViewBindings.findChildViewById(rootView, id);
      if (categoryLabel == null) {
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

      id = R.id.date_edit_text;
      TextInputEditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.date_text_input_layout;
      TextInputLayout dateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.deliverable_selector;
      TextView deliverableSelector = ViewBindings.findChildViewById(rootView, id);
      if (deliverableSelector == null) {
        break missingId;
      }

      id = R.id.distribute_estimate_efforts;
      AppCompatButton distributeEstimateEfforts = ViewBindings.findChildViewById(rootView, id);
      if (distributeEstimateEfforts == null) {
        break missingId;
      }

      id = R.id.edit_logged_efforts;
      ImageView editLoggedEfforts = ViewBindings.findChildViewById(rootView, id);
      if (editLoggedEfforts == null) {
        break missingId;
      }

      id = R.id.estimated_effort_container;
      LinearLayout estimatedEffortContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimatedEffortContainer == null) {
        break missingId;
      }

      id = R.id.estimated_hour_edit_text;
      TextInputEditText estimatedHourEditText = ViewBindings.findChildViewById(rootView, id);
      if (estimatedHourEditText == null) {
        break missingId;
      }

      id = R.id.estimated_hours_input_layout;
      TextInputLayout estimatedHoursInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimatedHoursInputLayout == null) {
        break missingId;
      }

      id = R.id.estimated_minute_edit_text;
      TextInputEditText estimatedMinuteEditText = ViewBindings.findChildViewById(rootView, id);
      if (estimatedMinuteEditText == null) {
        break missingId;
      }

      id = R.id.estimated_minutes_input_layout;
      TextInputLayout estimatedMinutesInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (estimatedMinutesInputLayout == null) {
        break missingId;
      }

      id = R.id.follow_frame_layout;
      FrameLayout followFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (followFrameLayout == null) {
        break missingId;
      }

      id = R.id.following_selected_linear_layout;
      LinearLayout followingSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (followingSelectedLinearLayout == null) {
        break missingId;
      }

      // Shows the naming rule on a longer ID: following_un_selected_linear_layout becomes
      // followingUnSelectedLinearLayout, with each underscore-separated word after the first
      // capitalised.
      id = R.id.following_un_selected_linear_layout;
      LinearLayout followingUnSelectedLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (followingUnSelectedLinearLayout == null) {
        break missingId;
      }

      id = R.id.frag_container;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      // Looked up separately from frag_container just above, so a layout that keeps only one of
      // the two still fails bind.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.general_selection_container;
      LinearLayout generalSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (generalSelectionContainer == null) {
        break missingId;
      }

      id = R.id.general_selector;
      TextView generalSelector = ViewBindings.findChildViewById(rootView, id);
      if (generalSelector == null) {
        break missingId;
      }

      id = R.id.important_follow_linear_layout;
      LinearLayout importantFollowLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (importantFollowLinearLayout == null) {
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

      id = R.id.input_tag_view;
      TagInputView inputTagView = ViewBindings.findChildViewById(rootView, id);
      if (inputTagView == null) {
        break missingId;
      }

      id = R.id.ivGroupArrow;
      ImageView ivGroupArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupArrow == null) {
        break missingId;
      }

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

      id = R.id.more_activities_checkbox;
      CheckBox moreActivitiesCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (moreActivitiesCheckbox == null) {
        break missingId;
      }

      id = R.id.notes_add_activity_edit_text;
      TextInputEditText notesAddActivityEditText = ViewBindings.findChildViewById(rootView, id);
      if (notesAddActivityEditText == null) {
        break missingId;
      }

      id = R.id.notes_text_input_layout;
      TextInputLayout notesTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (notesTextInputLayout == null) {
        break missingId;
      }

      id = R.id.parent_scroll_view;
      // Finding the ScrollView does not scroll, measure or lay out anything; bind only collects
      // references and leaves each view's state as it was inflated.
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.platform_container;
      FrameLayout platformContainer = ViewBindings.findChildViewById(rootView, id);
      if (platformContainer == null) {
        break missingId;
      }

      id = R.id.platform_level_one_edit_text;
      EditText platformLevelOneEditText = ViewBindings.findChildViewById(rootView, id);
      if (platformLevelOneEditText == null) {
        break missingId;
      }

      id = R.id.platform_level_one_text_input_layout;
      TextInputLayout platformLevelOneTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformLevelOneTextInputLayout == null) {
        break missingId;
      }

      id = R.id.platform_level_three_edit_text;
      EditText platformLevelThreeEditText = ViewBindings.findChildViewById(rootView, id);
      if (platformLevelThreeEditText == null) {
        break missingId;
      }

      id = R.id.platform_level_three_text_input_layout;
      TextInputLayout platformLevelThreeTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformLevelThreeTextInputLayout == null) {
        break missingId;
      }

      id = R.id.platform_level_two_edit_text;
      EditText platformLevelTwoEditText = ViewBindings.findChildViewById(rootView, id);
      if (platformLevelTwoEditText == null) {
        break missingId;
      }

      id = R.id.platform_level_two_text_input_layout;
      TextInputLayout platformLevelTwoTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformLevelTwoTextInputLayout == null) {
        break missingId;
      }

      id = R.id.platform_root;
      LinearLayout platformRoot = ViewBindings.findChildViewById(rootView, id);
      if (platformRoot == null) {
        break missingId;
      }

      id = R.id.platform_spinner;
      MaterialSpinner platformSpinner = ViewBindings.findChildViewById(rootView, id);
      if (platformSpinner == null) {
        break missingId;
      }

      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.recurrence_repeat_text_view;
      TextView recurrenceRepeatTextView = ViewBindings.findChildViewById(rootView, id);
      if (recurrenceRepeatTextView == null) {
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

      id = R.id.start_date_edit_text;
      TextInputEditText startDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (startDateEditText == null) {
        break missingId;
      }

      id = R.id.start_date_text_input_layout;
      TextInputLayout startDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.target_edit_text;
      EditText targetEditText = ViewBindings.findChildViewById(rootView, id);
      if (targetEditText == null) {
        break missingId;
      }

      id = R.id.target_hour_edit_text;
      TextInputEditText targetHourEditText = ViewBindings.findChildViewById(rootView, id);
      if (targetHourEditText == null) {
        break missingId;
      }

      id = R.id.target_hours_input_layout;
      TextInputLayout targetHoursInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetHoursInputLayout == null) {
        break missingId;
      }

      id = R.id.target_minute_edit_text;
      TextInputEditText targetMinuteEditText = ViewBindings.findChildViewById(rootView, id);
      if (targetMinuteEditText == null) {
        break missingId;
      }

      id = R.id.target_minutes_input_layout;
      TextInputLayout targetMinutesInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetMinutesInputLayout == null) {
        break missingId;
      }

      id = R.id.target_text_input_layout;
      TextInputLayout targetTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetTextInputLayout == null) {
        break missingId;
      }

      id = R.id.target_type_container;
      LinearLayout targetTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetTypeContainer == null) {
        break missingId;
      }

      id = R.id.target_type_label;
      TextView targetTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (targetTypeLabel == null) {
        break missingId;
      }

      id = R.id.target_unit_edit_text;
      // Worked case: if the layout lacks target_unit_edit_text, the 78 lookups before it succeed,
      // id is set to this view's ID, null comes back, and the break skips the last 12 lookups and
      // the constructor call.
      AutoCompleteTextView targetUnitEditText = ViewBindings.findChildViewById(rootView, id);
      if (targetUnitEditText == null) {
        break missingId;
      }

      id = R.id.target_unit_text_input_layout;
      TextInputLayout targetUnitTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetUnitTextInputLayout == null) {
        break missingId;
      }

      id = R.id.time_off_type_container;
      TextInputLayout timeOffTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeOffTypeContainer == null) {
        break missingId;
      }

      id = R.id.time_off_type_tv;
      MaterialAutoCompleteTextView timeOffTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeOffTypeTv == null) {
        break missingId;
      }

      id = R.id.time_selection_container;
      LinearLayout timeSelectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeSelectionContainer == null) {
        break missingId;
      }

      id = R.id.time_selector;
      TextView timeSelector = ViewBindings.findChildViewById(rootView, id);
      if (timeSelector == null) {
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

      id = R.id.top_linear_layout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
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

      id = R.id.weight_container;
      FrameLayout weightContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightContainer == null) {
        break missingId;
      }

      id = R.id.weight_text_input_layout;
      // Last of the lookups; reaching the return below means none of them broke out of the block.
      TextInputLayout weightTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightTextInputLayout == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after every lookup, so a root of another type
      // that still holds all the IDs fails with ClassCastException at this point rather than at
      // the start. Arguments are passed by position in the constructor's order; many neighbours
      // share a type, so swapping two of the same type still compiles and binds those fields to
      // each other's views.
      return new ActivityAddBinding((LinearLayout) rootView, activitySelector, actualEditText,
          actualHourEditText, actualHoursInputLayout, actualMinuteEditText, actualMinutesInputLayout,
          actualTextInputLayout, actualUnitEditText, actualUnitTextInputLayout, addActivityButton,
          addActivityConditionSpinner, addCloseActivityButton, advancedModeAddActivityContainer,
          assignToEditText, assignToTextInputLayout, attachedFileLinearLayout, attachmentFrameLayout,
          availableDatesCheckbox, belowLinearLayout, categoryContainer, categoryLabel,
          conditionDimmedLinearLayout, conditionFrameLayout, dateEditText, dateTextInputLayout,
          deliverableSelector, distributeEstimateEfforts, editLoggedEfforts,
          estimatedEffortContainer, estimatedHourEditText, estimatedHoursInputLayout,
          estimatedMinuteEditText, estimatedMinutesInputLayout, followFrameLayout,
          followingSelectedLinearLayout, followingUnSelectedLinearLayout, fragContainer,
          fragmentContainer, generalSelectionContainer, generalSelector, importantFollowLinearLayout,
          importantFrameLayout, importantSelectedLinearLayout, importantUnSelectedLinearLayout,
          inputTagView, ivGroupArrow, logEffortsAddActivityButton, loggedActualsContainerAddActivity,
          loggedEffortFrameLayout, loggedEffortsPlaceHolder, loggedEffortsTextView,
          moreActivitiesCheckbox, notesAddActivityEditText, notesTextInputLayout, parentScrollView,
          platformContainer, platformLevelOneEditText, platformLevelOneTextInputLayout,
          platformLevelThreeEditText, platformLevelThreeTextInputLayout, platformLevelTwoEditText,
          platformLevelTwoTextInputLayout, platformRoot, platformSpinner, progressContainer,
          recurrenceRepeatTextView, settingsInnerLinearLayout, settingsLinearLayout,
          startDateEditText, startDateTextInputLayout, targetEditText, targetHourEditText,
          targetHoursInputLayout, targetMinuteEditText, targetMinutesInputLayout,
          targetTextInputLayout, targetTypeContainer, targetTypeLabel, targetUnitEditText,
          targetUnitTextInputLayout, timeOffTypeContainer, timeOffTypeTv, timeSelectionContainer,
          timeSelector, titleAddActivityEditText, titleTextInputLayout, topLinearLayout,
          uploadAttachmentLinearLayout, weightAddActivityEditText, weightContainer,
          weightTextInputLayout);
    }
    // Runs only after a break. getResourceName turns the numeric ID back into its name through the
    // root's Resources, and throws Resources.NotFoundException if those resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this throw means a lookup failed and id still holds that view's resource ID.
    // getResourceName turns it into "package:type/entry" form, so a missing weight container reads
    // "Missing required view with ID: com.lormetra.indicators:id/weight_container". The exception
    // is a NullPointerException even though nothing was dereferenced. Callers that catch it cannot
    // tell a layout mismatch from a real null access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
