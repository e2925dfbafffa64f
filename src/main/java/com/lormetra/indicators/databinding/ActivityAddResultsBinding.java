/*
 * Gives typed, non-null references to the views of the activity_add_results layout, so callers
 * need not look each one up by id. The inflate overloads load that layout and hand its root to
 * bind. bind looks up each required child by id in a fixed order. It stops at the first id it
 * cannot find and throws; otherwise it passes every found view to the private constructor. The
 * resulting object only holds these references and keeps no other state, and getRoot returns the
 * top LinearLayout, which is also exposed as llParent.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.MaterialSpinner;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once by the private constructor, so a binding always points at the
 * views of the single hierarchy it was built from. Implementing ViewBinding obliges it to return
 * that hierarchy's root from getRoot.
 */
public final class ActivityAddResultsBinding implements ViewBinding {
  /**
   * Private because callers reach the root through getRoot(). It is typed as LinearLayout because
   * bind casts the root to that class before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is checked by bind before construction, so none can be null once a
   * binding exists; callers can use them without null checks.
   */
  @NonNull
  public final RadioGroup actualTypeRb;

  @NonNull
  public final AppCompatButton addResultButton;

  @NonNull
  public final ImageView advanceArrow;

  @NonNull
  public final LinearLayout advanceItemContainer;

  @NonNull
  public final LinearLayout advancedModeContainer;

  @NonNull
  public final RadioButton calculatedRb;

  @NonNull
  public final MaterialSpinner conditionSpinner;

  @NonNull
  public final EditText dateEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final MaterialSpinner definitionSpinner;

  @NonNull
  public final FrameLayout dueDateContainer;

  @NonNull
  public final LinearLayout effectiveDateContainer;

  @NonNull
  public final TextInputLayout effectiveDatesInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView effectiveDatesTv;

  @NonNull
  public final TextInputEditText effectiveEndDateEditText;

  @NonNull
  public final TextInputLayout effectiveEndDateTextInputLayout;

  @NonNull
  public final TextInputEditText effectiveStartDateEditText;

  @NonNull
  public final TextInputLayout effectiveStartDateTextInputLayout;

  @NonNull
  public final LinearLayout formulaeContainer;

  @NonNull
  public final LinearLayout formulaeRootContainer;

  @NonNull
  public final TextInputLayout linkToInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView linkToTv;

  /**
   * Refers to the same object as rootView. bind takes it from the root by a cast, not by an id
   * lookup, so no missing-id check guards it.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final EditText noteEditText;

  @NonNull
  public final TextInputLayout noteTextInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView operatorEditTextFirst;

  @NonNull
  public final MaterialAutoCompleteTextView operatorEditTextSecond;

  @NonNull
  public final ScrollView parentScrollView;

  @NonNull
  public final MaterialAutoCompleteTextView planneXeFieldEditText;

  @NonNull
  public final LinearLayout planneXeFormulaeContainer;

  @NonNull
  public final TextInputEditText plannexeProjectEditText;

  @NonNull
  public final TextInputLayout plannexeProjectInputLayout;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final FrameLayout startDateContainer;

  @NonNull
  public final EditText startDateEditText;

  @NonNull
  public final TextInputLayout startTdateTextInputLayout;

  @NonNull
  public final EditText targetEditText;

  @NonNull
  public final TextInputLayout targetTextInputLayout;

  @NonNull
  public final MaterialAutoCompleteTextView targetUnitEditText;

  @NonNull
  public final TextInputLayout targetUnitTextInputLayout;

  @NonNull
  public final EditText titleResultEditText;

  @NonNull
  public final TextInputLayout titleTextInputLayout;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final RadioButton userTypeRb;

  @NonNull
  public final EditText weightEditText;

  @NonNull
  public final TextInputLayout weightTextInputLayout;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * argument has passed its null check. Many parameters share a type, such as TextInputLayout or
   * MaterialAutoCompleteTextView, so a swapped pair in the call from bind would still compile but
   * bind the wrong field to the wrong view; keep both lists in the same order.
   */
  private ActivityAddResultsBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup actualTypeRb,
      @NonNull AppCompatButton addResultButton, @NonNull ImageView advanceArrow,
      @NonNull LinearLayout advanceItemContainer, @NonNull LinearLayout advancedModeContainer,
      @NonNull RadioButton calculatedRb, @NonNull MaterialSpinner conditionSpinner,
      @NonNull EditText dateEditText, @NonNull TextInputLayout dateTextInputLayout,
      @NonNull MaterialSpinner definitionSpinner, @NonNull FrameLayout dueDateContainer,
      @NonNull LinearLayout effectiveDateContainer,
      @NonNull TextInputLayout effectiveDatesInputLayout,
      @NonNull MaterialAutoCompleteTextView effectiveDatesTv,
      @NonNull TextInputEditText effectiveEndDateEditText,
      @NonNull TextInputLayout effectiveEndDateTextInputLayout,
      @NonNull TextInputEditText effectiveStartDateEditText,
      @NonNull TextInputLayout effectiveStartDateTextInputLayout,
      @NonNull LinearLayout formulaeContainer, @NonNull LinearLayout formulaeRootContainer,
      @NonNull TextInputLayout linkToInputLayout, @NonNull MaterialAutoCompleteTextView linkToTv,
      @NonNull LinearLayout llParent, @NonNull EditText noteEditText,
      @NonNull TextInputLayout noteTextInputLayout,
      @NonNull MaterialAutoCompleteTextView operatorEditTextFirst,
      @NonNull MaterialAutoCompleteTextView operatorEditTextSecond,
      @NonNull ScrollView parentScrollView,
      @NonNull MaterialAutoCompleteTextView planneXeFieldEditText,
      @NonNull LinearLayout planneXeFormulaeContainer,
      @NonNull TextInputEditText plannexeProjectEditText,
      @NonNull TextInputLayout plannexeProjectInputLayout,
      @NonNull LinearLayout progressContainer, @NonNull FrameLayout startDateContainer,
      @NonNull EditText startDateEditText, @NonNull TextInputLayout startTdateTextInputLayout,
      @NonNull EditText targetEditText, @NonNull TextInputLayout targetTextInputLayout,
      @NonNull MaterialAutoCompleteTextView targetUnitEditText,
      @NonNull TextInputLayout targetUnitTextInputLayout, @NonNull EditText titleResultEditText,
      @NonNull TextInputLayout titleTextInputLayout, @NonNull LinearLayout topLinearLayout,
      @NonNull RadioButton userTypeRb, @NonNull EditText weightEditText,
      @NonNull TextInputLayout weightTextInputLayout) {
    // Assignments store the references as given, so changes made through a field act on the live
    // view in the displayed hierarchy.
    this.rootView = rootView;
    this.actualTypeRb = actualTypeRb;
    this.addResultButton = addResultButton;
    this.advanceArrow = advanceArrow;
    this.advanceItemContainer = advanceItemContainer;
    this.advancedModeContainer = advancedModeContainer;
    this.calculatedRb = calculatedRb;
    this.conditionSpinner = conditionSpinner;
    this.dateEditText = dateEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.definitionSpinner = definitionSpinner;
    this.dueDateContainer = dueDateContainer;
    this.effectiveDateContainer = effectiveDateContainer;
    this.effectiveDatesInputLayout = effectiveDatesInputLayout;
    this.effectiveDatesTv = effectiveDatesTv;
    this.effectiveEndDateEditText = effectiveEndDateEditText;
    this.effectiveEndDateTextInputLayout = effectiveEndDateTextInputLayout;
    this.effectiveStartDateEditText = effectiveStartDateEditText;
    this.effectiveStartDateTextInputLayout = effectiveStartDateTextInputLayout;
    this.formulaeContainer = formulaeContainer;
    this.formulaeRootContainer = formulaeRootContainer;
    this.linkToInputLayout = linkToInputLayout;
    this.linkToTv = linkToTv;
    this.llParent = llParent;
    this.noteEditText = noteEditText;
    this.noteTextInputLayout = noteTextInputLayout;
    this.operatorEditTextFirst = operatorEditTextFirst;
    this.operatorEditTextSecond = operatorEditTextSecond;
    this.parentScrollView = parentScrollView;
    this.planneXeFieldEditText = planneXeFieldEditText;
    this.planneXeFormulaeContainer = planneXeFormulaeContainer;
    this.plannexeProjectEditText = plannexeProjectEditText;
    this.plannexeProjectInputLayout = plannexeProjectInputLayout;
    this.progressContainer = progressContainer;
    this.startDateContainer = startDateContainer;
    this.startDateEditText = startDateEditText;
    this.startTdateTextInputLayout = startTdateTextInputLayout;
    this.targetEditText = targetEditText;
    this.targetTextInputLayout = targetTextInputLayout;
    this.targetUnitEditText = targetUnitEditText;
    this.targetUnitTextInputLayout = targetUnitTextInputLayout;
    this.titleResultEditText = titleResultEditText;
    this.titleTextInputLayout = titleTextInputLayout;
    this.topLinearLayout = topLinearLayout;
    this.userTypeRb = userTypeRb;
    this.weightEditText = weightEditText;
    this.weightTextInputLayout = weightTextInputLayout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's concrete
   * class without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. The inflated root then gets no layout params from a
   * parent container.
   */
  @NonNull
  public static ActivityAddResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it supplies layout params for the inflated root, and attachToParent
   * decides whether the root is also added to it. The result is always a binding over the layout's
   * own root, never over the parent.
   */
  @NonNull
  public static ActivityAddResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so the inflater never attaches the view itself. With attachToRoot
    // true, LayoutInflater would return the parent instead of the layout root, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_add_results, parent, false);
    // Precondition: attachToParent true requires a non-null parent, or addView throws a
    // NullPointerException. The root is added only after inflation, and before any id lookup is
    // made.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not prove that the ids exist; bind checks each one and throws if any is
    // absent.
    return bind(root);
  }

  /**
   * Works on any root view, including one inflated elsewhere. The root must be a LinearLayout, or
   * the cast that sets llParent throws a ClassCastException. Each id must resolve to a view of its
   * field's class, or the assignment of that lookup's result throws a ClassCastException.
   */
  @NonNull
  public static ActivityAddResultsBinding bind(@NonNull View rootView) {
    // Always holds the id most recently tried, so after a break it identifies exactly the view
    // that was missing.
    int id;
    // Labeled block: each break jumps past the return to the error path after the block, so
    // reaching the end of the block normally means every lookup succeeded.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so the error names only the
      // first absent view. For example, if both advance_arrow and note_edit_text are missing, the
      // message names advance_arrow and the later id is never checked.
      id = R.id.actual_type_rb;
      // findChildViewById returns null when no view below the root has this id. The generic result
      // type is inferred from the variable it is assigned to.
      RadioGroup actualTypeRb = ViewBindings.findChildViewById(rootView, id);
      if (actualTypeRb == null) {
        break missingId;
      }

      id = R.id.add_result_button;
      AppCompatButton addResultButton = ViewBindings.findChildViewById(rootView, id);
      if (addResultButton == null) {
        break missingId;
      }

      id = R.id.advance_arrow;
      ImageView advanceArrow = ViewBindings.findChildViewById(rootView, id);
      if (advanceArrow == null) {
        break missingId;
      }

      id = R.id.advance_item_container;
      LinearLayout advanceItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (advanceItemContainer == null) {
        break missingId;
      }

      id = R.id.advanced_mode_container;
      LinearLayout advancedModeContainer = ViewBindings.findChildViewById(rootView, id);
      if (advancedModeContainer == null) {
        break missingId;
      }

      id = R.id.calculated_rb;
      RadioButton calculatedRb = ViewBindings.findChildViewById(rootView, id);
      if (calculatedRb == null) {
        break missingId;
      }

      id = R.id.condition_spinner;
      MaterialSpinner conditionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (conditionSpinner == null) {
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

      id = R.id.definition_spinner;
      MaterialSpinner definitionSpinner = ViewBindings.findChildViewById(rootView, id);
      if (definitionSpinner == null) {
        break missingId;
      }

      id = R.id.due_date_container;
      FrameLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      id = R.id.effective_date_container;
      LinearLayout effectiveDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDateContainer == null) {
        break missingId;
      }

      id = R.id.effective_dates_input_layout;
      TextInputLayout effectiveDatesInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDatesInputLayout == null) {
        break missingId;
      }

      // Same pattern as every step: set id, look up, break on null. Adding a field needs all three
      // lines plus matching constructor changes, or the new id is never checked.
      id = R.id.effective_dates_tv;
      MaterialAutoCompleteTextView effectiveDatesTv = ViewBindings.findChildViewById(rootView, id);
      if (effectiveDatesTv == null) {
        break missingId;
      }

      id = R.id.effective_end_date_edit_text;
      TextInputEditText effectiveEndDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (effectiveEndDateEditText == null) {
        break missingId;
      }

      id = R.id.effective_end_date_text_input_layout;
      TextInputLayout effectiveEndDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectiveEndDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.effective_start_date_edit_text;
      TextInputEditText effectiveStartDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (effectiveStartDateEditText == null) {
        break missingId;
      }

      id = R.id.effective_start_date_text_input_layout;
      TextInputLayout effectiveStartDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (effectiveStartDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.formulae_container;
      LinearLayout formulaeContainer = ViewBindings.findChildViewById(rootView, id);
      if (formulaeContainer == null) {
        break missingId;
      }

      id = R.id.formulae_root_container;
      LinearLayout formulaeRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (formulaeRootContainer == null) {
        break missingId;
      }

      id = R.id.link_to_input_layout;
      TextInputLayout linkToInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (linkToInputLayout == null) {
        break missingId;
      }

      id = R.id.link_to_tv;
      MaterialAutoCompleteTextView linkToTv = ViewBindings.findChildViewById(rootView, id);
      if (linkToTv == null) {
        break missingId;
      }

      // A direct cast of the root rather than a lookup, so it cannot break out of the block. It
      // fails only by throwing if the root is not a LinearLayout.
      LinearLayout llParent = (LinearLayout) rootView;

      // Lookups resume after llParent. The id variable still holds link_to_tv's id here, which is
      // harmless because the cast above never triggers the error path.
      id = R.id.note_edit_text;
      EditText noteEditText = ViewBindings.findChildViewById(rootView, id);
      if (noteEditText == null) {
        break missingId;
      }

      id = R.id.note_text_input_layout;
      TextInputLayout noteTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (noteTextInputLayout == null) {
        break missingId;
      }

      id = R.id.operator_edit_text_first;
      MaterialAutoCompleteTextView operatorEditTextFirst = ViewBindings.findChildViewById(rootView, id);
      if (operatorEditTextFirst == null) {
        break missingId;
      }

      id = R.id.operator_edit_text_second;
      MaterialAutoCompleteTextView operatorEditTextSecond = ViewBindings.findChildViewById(rootView, id);
      if (operatorEditTextSecond == null) {
        break missingId;
      }

      // Found by id below the root, not taken from the root itself, because the root is required
      // to be the LinearLayout cast above.
      id = R.id.parent_scroll_view;
      ScrollView parentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (parentScrollView == null) {
        break missingId;
      }

      id = R.id.planneXe_field_edit_text;
      MaterialAutoCompleteTextView planneXeFieldEditText = ViewBindings.findChildViewById(rootView, id);
      if (planneXeFieldEditText == null) {
        break missingId;
      }

      id = R.id.planneXe_formulae_container;
      LinearLayout planneXeFormulaeContainer = ViewBindings.findChildViewById(rootView, id);
      if (planneXeFormulaeContainer == null) {
        break missingId;
      }

      id = R.id.plannexe_project_edit_text;
      TextInputEditText plannexeProjectEditText = ViewBindings.findChildViewById(rootView, id);
      if (plannexeProjectEditText == null) {
        break missingId;
      }

      id = R.id.plannexe_project_input_layout;
      TextInputLayout plannexeProjectInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (plannexeProjectInputLayout == null) {
        break missingId;
      }

      // Ids here follow the same order as the constructor parameters, which keeps the final call
      // easy to check against the field list.
      id = R.id.progress_container;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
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

      id = R.id.start_tdate_text_input_layout;
      TextInputLayout startTdateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (startTdateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.target_edit_text;
      EditText targetEditText = ViewBindings.findChildViewById(rootView, id);
      if (targetEditText == null) {
        break missingId;
      }

      id = R.id.target_text_input_layout;
      TextInputLayout targetTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetTextInputLayout == null) {
        break missingId;
      }

      id = R.id.target_unit_edit_text;
      MaterialAutoCompleteTextView targetUnitEditText = ViewBindings.findChildViewById(rootView, id);
      if (targetUnitEditText == null) {
        break missingId;
      }

      id = R.id.target_unit_text_input_layout;
      TextInputLayout targetUnitTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (targetUnitTextInputLayout == null) {
        break missingId;
      }

      id = R.id.title_result_edit_text;
      EditText titleResultEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleResultEditText == null) {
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

      // A missing id near the end of the list still discards all the views found before it; no
      // partial binding is ever returned.
      id = R.id.user_type_rb;
      RadioButton userTypeRb = ViewBindings.findChildViewById(rootView, id);
      if (userTypeRb == null) {
        break missingId;
      }

      id = R.id.weight_edit_text;
      EditText weightEditText = ViewBindings.findChildViewById(rootView, id);
      if (weightEditText == null) {
        break missingId;
      }

      // Last required lookup. If it passes, every local passed to the constructor is known to be
      // non-null.
      id = R.id.weight_text_input_layout;
      TextInputLayout weightTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (weightTextInputLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument. It is the same object as llParent, so
      // both fields refer to one view.
      return new ActivityAddResultsBinding((LinearLayout) rootView, actualTypeRb, addResultButton,
          advanceArrow, advanceItemContainer, advancedModeContainer, calculatedRb, conditionSpinner,
          dateEditText, dateTextInputLayout, definitionSpinner, dueDateContainer,
          effectiveDateContainer, effectiveDatesInputLayout, effectiveDatesTv,
          effectiveEndDateEditText, effectiveEndDateTextInputLayout, effectiveStartDateEditText,
          effectiveStartDateTextInputLayout, formulaeContainer, formulaeRootContainer,
          linkToInputLayout, linkToTv, llParent, noteEditText, noteTextInputLayout,
          operatorEditTextFirst, operatorEditTextSecond, parentScrollView, planneXeFieldEditText,
          planneXeFormulaeContainer, plannexeProjectEditText, plannexeProjectInputLayout,
          progressContainer, startDateContainer, startDateEditText, startTdateTextInputLayout,
          targetEditText, targetTextInputLayout, targetUnitEditText, targetUnitTextInputLayout,
          titleResultEditText, titleTextInputLayout, topLinearLayout, userTypeRb, weightEditText,
          weightTextInputLayout);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // which has the form package:type/entry, such as
    // com.lormetra.indicators:id/weight_text_input_layout, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException at bind time, naming the view, rather than
    // later at some use of a null field; no binding object is created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
