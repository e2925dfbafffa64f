/*
 * Binds the fragment_edit_project layout, rooted in a RelativeLayout, to typed references for
 * fourteen child views. These include cancel and update buttons, title and description inputs,
 * three CustomFieldGroup containers, a spinner, a progress bar and an inner ScrollView. Inflation
 * goes through inflate and then bind. bind checks each child in the order written and throws,
 * naming the first missing id, before any instance exists. The resulting object is a fixed set of
 * references; all behaviour for these views lives with its callers.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomFieldGroup;
import ui.CustomViews.CustomTextview;

/**
 * Only bind creates instances, so a binding never exists with a missing child and its fields need
 * no null checks.
 */
public final class FragmentEditProjectBinding implements ViewBinding {
  /**
   * Private; callers reach the root through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final EditText etDescription;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final RelativeLayout groupDescription;

  @NonNull
  public final CustomFieldGroup groupEndTime;

  @NonNull
  public final CustomFieldGroup groupStartTime;

  @NonNull
  public final CustomFieldGroup groupType;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final Spinner projectServiceSpinner;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final CustomTextview tvDescHeaderTitle;

  @NonNull
  public final Button updateBtn;

  private FragmentEditProjectBinding(@NonNull RelativeLayout rootView,
      @NonNull Button cancelBtn, @NonNull EditText etDescription,
      @NonNull TextInputEditText etTitle, @NonNull RelativeLayout groupDescription,
      @NonNull CustomFieldGroup groupEndTime, @NonNull CustomFieldGroup groupStartTime,
      @NonNull CustomFieldGroup groupType, @NonNull TextInputLayout inputLayout,
      @NonNull LinearLayout linearContainer, @NonNull ProgressBar pbLoading,
      @NonNull Spinner projectServiceSpinner, @NonNull ScrollView scrollView,
      @NonNull CustomTextview tvDescHeaderTitle, @NonNull Button updateBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.etDescription = etDescription;
    this.etTitle = etTitle;
    this.groupDescription = groupDescription;
    this.groupEndTime = groupEndTime;
    this.groupStartTime = groupStartTime;
    this.groupType = groupType;
    this.inputLayout = inputLayout;
    this.linearContainer = linearContainer;
    this.pbLoading = pbLoading;
    this.projectServiceSpinner = projectServiceSpinner;
    this.scrollView = scrollView;
    this.tvDescHeaderTitle = tvDescHeaderTitle;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument form of the call with a null parent and false: the root is neither attached
    // nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.fragment_edit_project, parent, false);
    // A true attachToParent with a null parent throws at addView, so callers passing true must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProjectBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    // Any missing child breaks out of this block to the exception below; the return inside is the
    // only successful exit.
    missingId: {
      // id tracks the view being checked. If etTitle's et_title and update_btn are both missing,
      // the break at et_title leaves id on et_title, and that is the one reported.
      id = R.id.cancel_btn;
      // cancel_btn is typed as Button here but as AppCompatButton in the interview binding. Each
      // binding casts to its own declared type, so a view of the wrong class throws
      // ClassCastException.
      Button cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.et_description;
      EditText etDescription = ViewBindings.findChildViewById(rootView, id);
      if (etDescription == null) {
        break missingId;
      }

      id = R.id.et_title;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.group_description;
      RelativeLayout groupDescription = ViewBindings.findChildViewById(rootView, id);
      if (groupDescription == null) {
        break missingId;
      }

      id = R.id.group_end_time;
      CustomFieldGroup groupEndTime = ViewBindings.findChildViewById(rootView, id);
      if (groupEndTime == null) {
        break missingId;
      }

      id = R.id.group_start_time;
      CustomFieldGroup groupStartTime = ViewBindings.findChildViewById(rootView, id);
      if (groupStartTime == null) {
        break missingId;
      }

      id = R.id.group_type;
      CustomFieldGroup groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.project_service_spinner;
      Spinner projectServiceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (projectServiceSpinner == null) {
        break missingId;
      }

      // scrollView is a descendant ScrollView looked up like any other child, separate from the
      // RelativeLayout root.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_desc_header_title;
      CustomTextview tvDescHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescHeaderTitle == null) {
        break missingId;
      }

      id = R.id.update_btn;
      Button updateBtn = ViewBindings.findChildViewById(rootView, id);
      if (updateBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after all lookups have succeeded.
      return new FragmentEditProjectBinding((RelativeLayout) rootView, cancelBtn, etDescription,
          etTitle, groupDescription, groupEndTime, groupStartTime, groupType, inputLayout,
          linearContainer, pbLoading, projectServiceSpinner, scrollView, tvDescHeaderTitle,
          updateBtn);
    }
    // Runs only after a break. id still holds the failing lookup, which getResourceName turns into
    // a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view as a NullPointerException with that name appended to the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
