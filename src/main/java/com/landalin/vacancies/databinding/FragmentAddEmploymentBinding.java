/*
 * Binds the views of the add-employment layout, R.layout.fragment_add_employment, to typed final
 * fields. Both inflate overloads build the layout and hand its root to bind, which looks up the
 * ten child views by id in a fixed order. The private constructor runs only after all ten are
 * found, so every field of a returned binding is non-null. The first id that is not found is
 * reported by resource name in a NullPointerException.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

/**
 * The constructor is private, so bind is the only way to get an instance.
 */
public final class FragmentAddEmploymentBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox chbCurrentlyWorkHere;

  @NonNull
  public final AppCompatAutoCompleteTextView etOrganization;

  @NonNull
  public final AppCompatAutoCompleteTextView etPosition;

  /**
   * A plain EditText, unlike the two AppCompatAutoCompleteTextView fields, so bind only requires
   * an EditText under etResponsibility.
   */
  @NonNull
  public final EditText etResponsibility;

  @NonNull
  public final TextInputLayout inputLastName;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final TextInputLayout textFirstName;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Only stores its arguments; it relies on bind having rejected every missing view.
   */
  private FragmentAddEmploymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox chbCurrentlyWorkHere,
      @NonNull AppCompatAutoCompleteTextView etOrganization,
      @NonNull AppCompatAutoCompleteTextView etPosition, @NonNull EditText etResponsibility,
      @NonNull TextInputLayout inputLastName, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout6, @NonNull TextInputLayout textFirstName,
      @NonNull TextView tvEndDate, @NonNull TextView tvStartDate) {
    this.rootView = rootView;
    this.chbCurrentlyWorkHere = chbCurrentlyWorkHere;
    this.etOrganization = etOrganization;
    this.etPosition = etPosition;
    this.etResponsibility = etResponsibility;
    this.inputLastName = inputLastName;
    this.linearLayout4 = linearLayout4;
    this.linearLayout6 = linearLayout6;
    this.textFirstName = textFirstName;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddEmploymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddEmploymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's root, which bind needs, instead
    // of the parent.
    View root = inflater.inflate(R.layout.fragment_add_employment, parent, false);
    // When attaching, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddEmploymentBinding bind(@NonNull View rootView) {
    // Declared before the labeled block so that after a break it still holds the failed id.
    int id;
    missingId: {
      id = R.id.chbCurrentlyWorkHere;
      // Each null result breaks out at once, so later ids are not checked; the result is cast to
      // the declared type at this assignment.
      AppCompatCheckBox chbCurrentlyWorkHere = ViewBindings.findChildViewById(rootView, id);
      if (chbCurrentlyWorkHere == null) {
        break missingId;
      }

      id = R.id.etOrganization;
      AppCompatAutoCompleteTextView etOrganization = ViewBindings.findChildViewById(rootView, id);
      if (etOrganization == null) {
        break missingId;
      }

      id = R.id.etPosition;
      AppCompatAutoCompleteTextView etPosition = ViewBindings.findChildViewById(rootView, id);
      if (etPosition == null) {
        break missingId;
      }

      id = R.id.etResponsibility;
      EditText etResponsibility = ViewBindings.findChildViewById(rootView, id);
      if (etResponsibility == null) {
        break missingId;
      }

      id = R.id.inputLastName;
      TextInputLayout inputLastName = ViewBindings.findChildViewById(rootView, id);
      if (inputLastName == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout6;
      LinearLayout linearLayout6 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout6 == null) {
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

      // Reached only after all ten lookups succeeded; throws ClassCastException if rootView is not
      // a ConstraintLayout.
      return new FragmentAddEmploymentBinding((ConstraintLayout) rootView, chbCurrentlyWorkHere,
          etOrganization, etPosition, etResponsibility, inputLastName, linearLayout4, linearLayout6,
          textFirstName, tvEndDate, tvStartDate);
    }
    // getResourceName gives the full name of the failed id; for example, a missing etPosition
    // gives a message ending in id/etPosition.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
