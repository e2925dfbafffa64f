/*
 * Binds the views of the add-education layout, R.layout.fragment_add_education, to typed final
 * fields. Both inflate overloads build the layout and pass its root to bind, which looks up each
 * required id in a fixed order and builds the binding only if all are found. The first missing id
 * stops the lookups and is reported by name in a NullPointerException. The include5 entry is not
 * kept as a plain view but wrapped in its own IncludeAddResumeButtonsBinding, so its inner views
 * are reached through that nested binding.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

/**
 * Instances come only from bind because the constructor is private, so each field refers to a view
 * that bind actually found.
 */
public final class FragmentAddEducationBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the view it receives to RelativeLayout, so the
   * layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox chbFreshGraduate;

  @NonNull
  public final AppCompatAutoCompleteTextView etDegree;

  @NonNull
  public final AppCompatAutoCompleteTextView etLocation;

  @NonNull
  public final AppCompatAutoCompleteTextView etMajor;

  @NonNull
  public final AppCompatAutoCompleteTextView etUniversity;

  /**
   * Nested binding made by bind from the view found under id include5, rather than that view
   * itself.
   */
  @NonNull
  public final IncludeAddResumeButtonsBinding include5;

  @NonNull
  public final TextInputLayout inputLastName;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextInputLayout textFirstName;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Only stores its arguments; all checking has already been done in bind.
   */
  private FragmentAddEducationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox chbFreshGraduate,
      @NonNull AppCompatAutoCompleteTextView etDegree,
      @NonNull AppCompatAutoCompleteTextView etLocation,
      @NonNull AppCompatAutoCompleteTextView etMajor,
      @NonNull AppCompatAutoCompleteTextView etUniversity,
      @NonNull IncludeAddResumeButtonsBinding include5, @NonNull TextInputLayout inputLastName,
      @NonNull LinearLayout linear, @NonNull LinearLayout linearBottom,
      @NonNull LinearLayout linearLayout4, @NonNull ScrollView scroll,
      @NonNull TextInputLayout textFirstName, @NonNull TextView tvEndDate,
      @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.chbFreshGraduate = chbFreshGraduate;
    this.etDegree = etDegree;
    this.etLocation = etLocation;
    this.etMajor = etMajor;
    this.etUniversity = etUniversity;
    this.include5 = include5;
    this.inputLastName = inputLastName;
    this.linear = linear;
    this.linearBottom = linearBottom;
    this.linearLayout4 = linearLayout4;
    this.scroll = scroll;
    this.textFirstName = textFirstName;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  /**
   * Narrows getRoot to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached and gets no container layout params.
   */
  @NonNull
  public static FragmentAddEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root, not the parent;
    // the parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_add_education, parent, false);
    // Attaching is done by hand, so parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEducationBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it still names the lookup that failed.
    int id;
    missingId: {
      id = R.id.chbFreshGraduate;
      // Each null result breaks out of the block; the search covers the children of rootView, and
      // the result is cast to the declared type here.
      AppCompatCheckBox chbFreshGraduate = ViewBindings.findChildViewById(rootView, id);
      if (chbFreshGraduate == null) {
        break missingId;
      }

      id = R.id.etDegree;
      AppCompatAutoCompleteTextView etDegree = ViewBindings.findChildViewById(rootView, id);
      if (etDegree == null) {
        break missingId;
      }

      id = R.id.etLocation;
      AppCompatAutoCompleteTextView etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.etMajor;
      AppCompatAutoCompleteTextView etMajor = ViewBindings.findChildViewById(rootView, id);
      if (etMajor == null) {
        break missingId;
      }

      id = R.id.etUniversity;
      AppCompatAutoCompleteTextView etUniversity = ViewBindings.findChildViewById(rootView, id);
      if (etUniversity == null) {
        break missingId;
      }

      id = R.id.include5;
      // Looked up only as a View, because the nested binding built from it works with the included
      // layout's own views.
      View include5 = ViewBindings.findChildViewById(rootView, id);
      if (include5 == null) {
        break missingId;
      }
      // Built right after the include's view is found and before the later lookups, so this bind
      // call runs even if a later id such as inputLastName turns out to be missing.
      IncludeAddResumeButtonsBinding binding_include5 = IncludeAddResumeButtonsBinding.bind(include5);

      id = R.id.inputLastName;
      TextInputLayout inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textFirstName;
      TextInputLayout textFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textFirstName == null) {
        break missingId;
      }

      id = R.id.tvEndDate;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; throws ClassCastException if rootView is not a
      // RelativeLayout.
      return new FragmentAddEducationBinding((RelativeLayout) rootView, chbFreshGraduate, etDegree,
          etLocation, etMajor, etUniversity, binding_include5, inputLastName, linear, linearBottom,
          linearLayout4, scroll, textFirstName, tvEndDate, tvStartDate);
    }
    // Reached only through a break; for example, a missing tvStartDate yields a message ending in
    // id/tvStartDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
