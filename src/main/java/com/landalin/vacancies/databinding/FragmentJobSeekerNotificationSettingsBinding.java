/*
 * Binds the fragment_job_seeker_notification_settings layout to typed fields, with a
 * ConstraintLayout root. The inflate overloads build the view tree and hand it to bind. bind
 * checks eight child ids in order and stops at the first one that is missing. One child is an
 * included layout, so it is stored as its own nested binding instead of a plain view.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomEditText;
import ui.CustomViews.MaterialSpinner;

@SuppressWarnings("all")
public final class FragmentJobSeekerNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbEmailNotifications;

  @NonNull
  public final CustomEditText etDays;

  /**
   * Unlike the other fields, this holds a binding object for the included layout rather than a
   * view. Its views are reached through it.
   */
  @NonNull
  public final IncludeAddResumeButtonsBinding layoutBottom;

  @NonNull
  public final TextInputLayout layoutDays;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final MaterialSpinner spinnerContractType;

  @NonNull
  public final MaterialSpinner spinnerWorkTime;

  private FragmentJobSeekerNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox cbEmailNotifications, @NonNull CustomEditText etDays,
      @NonNull IncludeAddResumeButtonsBinding layoutBottom, @NonNull TextInputLayout layoutDays,
      @NonNull ProgressBar pbLoading, @NonNull ScrollView scroll,
      @NonNull MaterialSpinner spinnerContractType, @NonNull MaterialSpinner spinnerWorkTime) {
    this.rootView = rootView;
    this.cbEmailNotifications = cbEmailNotifications;
    this.etDays = etDays;
    this.layoutBottom = layoutBottom;
    this.layoutDays = layoutDays;
    this.pbLoading = pbLoading;
    this.scroll = scroll;
    this.spinnerContractType = spinnerContractType;
    this.spinnerWorkTime = spinnerWorkTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not resolved against a container.
   */
  @NonNull
  public static FragmentJobSeekerNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJobSeekerNotificationSettingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching waits for the explicit addView
    // below, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_job_seeker_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJobSeekerNotificationSettingsBinding bind(@NonNull View rootView) {
    // After a failed lookup, id names the first missing view in the order below.
    int id;
    missingId: {
      id = R.id.cb_email_notifications;
      AppCompatCheckBox cbEmailNotifications = ViewBindings.findChildViewById(rootView, id);
      if (cbEmailNotifications == null) {
        break missingId;
      }

      id = R.id.et_days;
      CustomEditText etDays = ViewBindings.findChildViewById(rootView, id);
      if (etDays == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      // Looked up as a plain View because the included layout's root class is not fixed here. Only
      // its presence is checked before it is wrapped.
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }
      // The nested bind runs before layout_days and the later ids are checked. Any exception it
      // throws propagates out of this bind unchanged.
      IncludeAddResumeButtonsBinding binding_layoutBottom = IncludeAddResumeButtonsBinding.bind(layoutBottom);

      id = R.id.layout_days;
      TextInputLayout layoutDays = ViewBindings.findChildViewById(rootView, id);
      if (layoutDays == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.spinner_contract_type;
      MaterialSpinner spinnerContractType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerContractType == null) {
        break missingId;
      }

      id = R.id.spinner_work_time;
      MaterialSpinner spinnerWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWorkTime == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, otherwise a ClassCastException is
      // thrown here.
      return new FragmentJobSeekerNotificationSettingsBinding((ConstraintLayout) rootView,
          cbEmailNotifications, etDays, binding_layoutBottom, layoutDays, pbLoading, scroll,
          spinnerContractType, spinnerWorkTime);
    }
    // For example, if et_days is absent, id still holds R.id.et_days, and the message carries its
    // full "package:id/et_days" name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
