/*
 * Binds the views of the fragment_public_vacancy_filter layout to typed, final fields, so callers
 * can reach them without repeated id lookups. Callers either use one of the two inflate methods,
 * which both end in bind, or pass a root they inflated themselves straight to bind. bind looks up
 * each of the 26 child views by id in a fixed order. The first one it cannot find aborts the whole
 * binding with a NullPointerException that names that id. A returned binding therefore always
 * holds every view, and its ScrollView root is reached through getRoot.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomFieldGroup;
import ui.CustomViews.FlowLayout;

/**
 * Every field is final and set once by the private constructor. The only way to get an instance is
 * through inflate or bind, and its view references never change afterwards.
 */
public final class FragmentPublicVacancyFilterBinding implements ViewBinding {
  /**
   * Kept private behind getRoot. bind casts the view it receives to ScrollView, so this is the top
   * element of the layout as passed in.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btApplay;

  @NonNull
  public final AppCompatButton btCancel;

  /**
   * The seven check boxes are each bound from their own id. Nothing in this class links their
   * checked states, so any grouping between them is left to the code that uses the binding.
   */
  @NonNull
  public final AppCompatCheckBox chbAll;

  @NonNull
  public final AppCompatCheckBox chbAllVacancy;

  @NonNull
  public final AppCompatCheckBox chbApplied;

  @NonNull
  public final AppCompatCheckBox chbMyFavourite;

  @NonNull
  public final AppCompatCheckBox chbRange;

  @NonNull
  public final AppCompatCheckBox chbStartForm;

  @NonNull
  public final AppCompatCheckBox chbUpTo;

  /**
   * The four text fields are only exposed here; the binding neither reads nor validates their
   * text.
   */
  @NonNull
  public final TextInputEditText etMaxSalary;

  @NonNull
  public final TextInputEditText etMinSalary;

  @NonNull
  public final TextInputEditText etStartFrom;

  @NonNull
  public final TextInputEditText etUpTo;

  /**
   * Typed as the app's FlowLayout. The generic lookup result is assigned straight to this type, so
   * an element of another class under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final FlowLayout flowCountries;

  @NonNull
  public final FrameLayout frameContractType;

  @NonNull
  public final FrameLayout frameExperience;

  @NonNull
  public final FrameLayout frameJobType;

  @NonNull
  public final FrameLayout frameWorkTime;

  @NonNull
  public final CustomFieldGroup groupDate;

  @NonNull
  public final TextInputLayout iLUpTo;

  @NonNull
  public final LinearLayout linearCountries;

  @NonNull
  public final LinearLayout linearSalaryRange;

  @NonNull
  public final LinearLayout linearStartFrom;

  @NonNull
  public final Spinner spDateRange;

  @NonNull
  public final TextView tvSelectCountryHint;

  @NonNull
  public final TextView tvSourced;

  /**
   * Private, so instances come only from bind. It stores the references as given and checks
   * nothing, relying on bind to have rejected nulls before calling it.
   */
  private FragmentPublicVacancyFilterBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btApplay, @NonNull AppCompatButton btCancel,
      @NonNull AppCompatCheckBox chbAll, @NonNull AppCompatCheckBox chbAllVacancy,
      @NonNull AppCompatCheckBox chbApplied, @NonNull AppCompatCheckBox chbMyFavourite,
      @NonNull AppCompatCheckBox chbRange, @NonNull AppCompatCheckBox chbStartForm,
      @NonNull AppCompatCheckBox chbUpTo, @NonNull TextInputEditText etMaxSalary,
      @NonNull TextInputEditText etMinSalary, @NonNull TextInputEditText etStartFrom,
      @NonNull TextInputEditText etUpTo, @NonNull FlowLayout flowCountries,
      @NonNull FrameLayout frameContractType, @NonNull FrameLayout frameExperience,
      @NonNull FrameLayout frameJobType, @NonNull FrameLayout frameWorkTime,
      @NonNull CustomFieldGroup groupDate, @NonNull TextInputLayout iLUpTo,
      @NonNull LinearLayout linearCountries, @NonNull LinearLayout linearSalaryRange,
      @NonNull LinearLayout linearStartFrom, @NonNull Spinner spDateRange,
      @NonNull TextView tvSelectCountryHint, @NonNull TextView tvSourced) {
    this.rootView = rootView;
    this.btApplay = btApplay;
    this.btCancel = btCancel;
    this.chbAll = chbAll;
    this.chbAllVacancy = chbAllVacancy;
    this.chbApplied = chbApplied;
    this.chbMyFavourite = chbMyFavourite;
    this.chbRange = chbRange;
    this.chbStartForm = chbStartForm;
    this.chbUpTo = chbUpTo;
    this.etMaxSalary = etMaxSalary;
    this.etMinSalary = etMinSalary;
    this.etStartFrom = etStartFrom;
    this.etUpTo = etUpTo;
    this.flowCountries = flowCountries;
    this.frameContractType = frameContractType;
    this.frameExperience = frameExperience;
    this.frameJobType = frameJobType;
    this.frameWorkTime = frameWorkTime;
    this.groupDate = groupDate;
    this.iLUpTo = iLUpTo;
    this.linearCountries = linearCountries;
    this.linearSalaryRange = linearSalaryRange;
    this.linearStartFrom = linearStartFrom;
    this.spDateRange = spDateRange;
    this.tvSelectCountryHint = tvSelectCountryHint;
    this.tvSourced = tvSourced;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, which Java allows as a covariant override.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no ViewGroup to build layout parameters for the root,
   * and the root stays detached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentPublicVacancyFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicVacancyFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, and bind
    // needs that root to search and cast. A non-null parent still supplies the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_public_vacancy_filter, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any View but expects the root of this layout. A missing id throws
   * NullPointerException, and a root that is not a ScrollView throws ClassCastException at the
   * final cast.
   */
  @NonNull
  public static FragmentPublicVacancyFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block works as a forward jump. Any failed lookup breaks out to the throw below,
    // while full success returns from inside, so the code after the block runs only on failure.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that was not
      // found. Lookups stop at the first miss. For example, if chbRange were absent, the first six
      // lookups succeed, the message ends in id/chbRange, and the later views are never checked.
      id = R.id.bt_applay;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when none has this id.
      AppCompatButton btApplay = ViewBindings.findChildViewById(rootView, id);
      if (btApplay == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.chbAll;
      AppCompatCheckBox chbAll = ViewBindings.findChildViewById(rootView, id);
      if (chbAll == null) {
        break missingId;
      }

      id = R.id.chbAllVacancy;
      AppCompatCheckBox chbAllVacancy = ViewBindings.findChildViewById(rootView, id);
      if (chbAllVacancy == null) {
        break missingId;
      }

      id = R.id.chbApplied;
      AppCompatCheckBox chbApplied = ViewBindings.findChildViewById(rootView, id);
      if (chbApplied == null) {
        break missingId;
      }

      id = R.id.chbMyFavourite;
      AppCompatCheckBox chbMyFavourite = ViewBindings.findChildViewById(rootView, id);
      if (chbMyFavourite == null) {
        break missingId;
      }

      id = R.id.chbRange;
      AppCompatCheckBox chbRange = ViewBindings.findChildViewById(rootView, id);
      if (chbRange == null) {
        break missingId;
      }

      id = R.id.chbStartForm;
      AppCompatCheckBox chbStartForm = ViewBindings.findChildViewById(rootView, id);
      if (chbStartForm == null) {
        break missingId;
      }

      id = R.id.chbUpTo;
      AppCompatCheckBox chbUpTo = ViewBindings.findChildViewById(rootView, id);
      if (chbUpTo == null) {
        break missingId;
      }

      id = R.id.etMaxSalary;
      TextInputEditText etMaxSalary = ViewBindings.findChildViewById(rootView, id);
      if (etMaxSalary == null) {
        break missingId;
      }

      id = R.id.etMinSalary;
      TextInputEditText etMinSalary = ViewBindings.findChildViewById(rootView, id);
      if (etMinSalary == null) {
        break missingId;
      }

      id = R.id.etStartFrom;
      TextInputEditText etStartFrom = ViewBindings.findChildViewById(rootView, id);
      if (etStartFrom == null) {
        break missingId;
      }

      id = R.id.etUpTo;
      TextInputEditText etUpTo = ViewBindings.findChildViewById(rootView, id);
      if (etUpTo == null) {
        break missingId;
      }

      id = R.id.flowCountries;
      FlowLayout flowCountries = ViewBindings.findChildViewById(rootView, id);
      if (flowCountries == null) {
        break missingId;
      }

      id = R.id.frame_contract_type;
      FrameLayout frameContractType = ViewBindings.findChildViewById(rootView, id);
      if (frameContractType == null) {
        break missingId;
      }

      id = R.id.frame_experience;
      FrameLayout frameExperience = ViewBindings.findChildViewById(rootView, id);
      if (frameExperience == null) {
        break missingId;
      }

      id = R.id.frame_job_type;
      FrameLayout frameJobType = ViewBindings.findChildViewById(rootView, id);
      if (frameJobType == null) {
        break missingId;
      }

      id = R.id.frame_work_time;
      FrameLayout frameWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (frameWorkTime == null) {
        break missingId;
      }

      id = R.id.group_date;
      CustomFieldGroup groupDate = ViewBindings.findChildViewById(rootView, id);
      if (groupDate == null) {
        break missingId;
      }

      id = R.id.iLUpTo;
      TextInputLayout iLUpTo = ViewBindings.findChildViewById(rootView, id);
      if (iLUpTo == null) {
        break missingId;
      }

      id = R.id.linearCountries;
      LinearLayout linearCountries = ViewBindings.findChildViewById(rootView, id);
      if (linearCountries == null) {
        break missingId;
      }

      id = R.id.linearSalaryRange;
      LinearLayout linearSalaryRange = ViewBindings.findChildViewById(rootView, id);
      if (linearSalaryRange == null) {
        break missingId;
      }

      id = R.id.linearStartFrom;
      LinearLayout linearStartFrom = ViewBindings.findChildViewById(rootView, id);
      if (linearStartFrom == null) {
        break missingId;
      }

      id = R.id.spDateRange;
      Spinner spDateRange = ViewBindings.findChildViewById(rootView, id);
      if (spDateRange == null) {
        break missingId;
      }

      id = R.id.tvSelectCountryHint;
      TextView tvSelectCountryHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCountryHint == null) {
        break missingId;
      }

      id = R.id.tvSourced;
      TextView tvSourced = ViewBindings.findChildViewById(rootView, id);
      if (tvSourced == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded. The ScrollView cast is the last check.
      return new FragmentPublicVacancyFilterBinding((ScrollView) rootView, btApplay, btCancel,
          chbAll, chbAllVacancy, chbApplied, chbMyFavourite, chbRange, chbStartForm, chbUpTo,
          etMaxSalary, etMinSalary, etStartFrom, etUpTo, flowCountries, frameContractType,
          frameExperience, frameJobType, frameWorkTime, groupDate, iLUpTo, linearCountries,
          linearSalaryRange, linearStartFrom, spDateRange, tvSelectCountryHint, tvSourced);
    }
    // Resolves the numeric id to its resource name, e.g. "com.landalin.vacancies:id/bt_cancel", so
    // the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound object. The
    // local missingId does not clash with the label of the same name, because Java keeps labels
    // and variables in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
