/*
 * Holds typed references to twelve views found inside one inflated layout, with a LinearLayout as
 * root: several text inputs, each with its wrapping input layout, a RecyclerView, an app bar, two
 * buttons and two inner LinearLayouts. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. So every instance has all twelve references filled. bind
 * looks the children up in a fixed order and aborts with the resource name of the first one it
 * cannot find. Callers use the public final fields for the children and getRoot for the top view.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances never change after construction: every field is final and set once, so a binding stays
 * tied to the view tree it was built from.
 */
public final class ActivitySimpleStrataActivityDynamicFilterBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final AppCompatButton btnApplyFilter;

  @NonNull
  public final AppCompatButton btnReset;

  @NonNull
  public final TextInputEditText dateEditText;

  @NonNull
  public final TextInputLayout dateTextInputLayout;

  @NonNull
  public final LinearLayout datesContainer;

  @NonNull
  public final TextInputEditText endDateEditText;

  @NonNull
  public final TextInputLayout endDateTextInputLayout;

  @NonNull
  public final RecyclerView rvFilter;

  @NonNull
  public final TextInputEditText startDateEditText;

  @NonNull
  public final TextInputLayout startDateTextInputLayout;

  /**
   * Private so that only bind creates instances, after it has checked that every argument is
   * non-null; it only stores the references and does not touch the views.
   */
  private ActivitySimpleStrataActivityDynamicFilterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull LinearLayout bottomLayout,
      @NonNull AppCompatButton btnApplyFilter, @NonNull AppCompatButton btnReset,
      @NonNull TextInputEditText dateEditText, @NonNull TextInputLayout dateTextInputLayout,
      @NonNull LinearLayout datesContainer, @NonNull TextInputEditText endDateEditText,
      @NonNull TextInputLayout endDateTextInputLayout, @NonNull RecyclerView rvFilter,
      @NonNull TextInputEditText startDateEditText,
      @NonNull TextInputLayout startDateTextInputLayout) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.bottomLayout = bottomLayout;
    this.btnApplyFilter = btnApplyFilter;
    this.btnReset = btnReset;
    this.dateEditText = dateEditText;
    this.dateTextInputLayout = dateTextInputLayout;
    this.datesContainer = datesContainer;
    this.endDateEditText = endDateEditText;
    this.endDateTextInputLayout = endDateTextInputLayout;
    this.rvFilter = rvFilter;
    this.startDateEditText = startDateEditText;
    this.startDateTextInputLayout = startDateTextInputLayout;
  }

  /**
   * Returns the same object that bind received, so it can be handed to setContentView or added to
   * a container.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout parameters from a
   * container until the caller adds it somewhere.
   */
  @NonNull
  public static ActivitySimpleStrataActivityDynamicFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleStrataActivityDynamicFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. The inflater then uses parent only
    // to build layout params, and the returned root stays the inflated view rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_simple_strata_activity_dynamic_filter, parent, false);
    // A true flag with a null parent fails on the next line with a NullPointerException, so
    // callers that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleStrataActivityDynamicFilterBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // Each step stores its id before searching, and a null result breaks out of this labelled
    // block past the return. The code after the block therefore sees the id of the first absent
    // view. For example, if btnReset is missing, the first three lookups succeed, id holds
    // R.id.btnReset when the break happens, and the exception names that entry.
    missingId: {
      id = R.id.ablHeader;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      // It returns null rather than throwing when nothing matches.
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.btnApplyFilter;
      AppCompatButton btnApplyFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnApplyFilter == null) {
        break missingId;
      }

      id = R.id.btnReset;
      AppCompatButton btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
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

      id = R.id.dates_container;
      LinearLayout datesContainer = ViewBindings.findChildViewById(rootView, id);
      if (datesContainer == null) {
        break missingId;
      }

      id = R.id.end_date_edit_text;
      TextInputEditText endDateEditText = ViewBindings.findChildViewById(rootView, id);
      if (endDateEditText == null) {
        break missingId;
      }

      id = R.id.end_date_text_input_layout;
      TextInputLayout endDateTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateTextInputLayout == null) {
        break missingId;
      }

      id = R.id.rvFilter;
      RecyclerView rvFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvFilter == null) {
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

      // Reached only when all twelve lookups succeeded; the cast still throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new ActivitySimpleStrataActivityDynamicFilterBinding((LinearLayout) rootView, ablHeader,
          bottomLayout, btnApplyFilter, btnReset, dateEditText, dateTextInputLayout, datesContainer,
          endDateEditText, endDateTextInputLayout, rvFilter, startDateEditText,
          startDateTextInputLayout);
    }
    // Turns the numeric id into its readable resource name for the message; this relies on the id
    // belonging to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
