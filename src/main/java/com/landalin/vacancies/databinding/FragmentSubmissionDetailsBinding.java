/*
 * Gives typed access to the twelve views of the fragment_submission_details layout, several of
 * them app-specific types such as CustomTextview and FlowLayout. Data flows from either inflate
 * overload into bind, which checks the child ids one at a time and calls the private constructor
 * only after all twelve were found. Whatever reaches the constructor is therefore non-null,
 * matching the @NonNull fields, and the fields stay fixed for the life of the binding. A layout
 * that lacks any listed id, or whose root is not a RelativeLayout, cannot produce a binding.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;
import ui.CustomViews.FlowLayout;

public final class FragmentSubmissionDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated tree; exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout containerAttachments;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final FlowLayout flowAeaOfSpecialities;

  @NonNull
  public final ImageView ivLinkedIn;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final CustomTextview tvEmail;

  @NonNull
  public final CustomTextview tvExpectedSalary;

  @NonNull
  public final CustomTextview tvLocation;

  @NonNull
  public final CustomTextview tvName;

  @NonNull
  public final CustomTextview tvPhone;

  @NonNull
  public final TextView tvRecruiterDescription;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentSubmissionDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout containerAttachments, @NonNull LinearLayout detailsLayout,
      @NonNull FlowLayout flowAeaOfSpecialities, @NonNull ImageView ivLinkedIn,
      @NonNull ImageView ivMore, @NonNull ProgressBar pbLoading, @NonNull CustomTextview tvEmail,
      @NonNull CustomTextview tvExpectedSalary, @NonNull CustomTextview tvLocation,
      @NonNull CustomTextview tvName, @NonNull CustomTextview tvPhone,
      @NonNull TextView tvRecruiterDescription) {
    this.rootView = rootView;
    this.containerAttachments = containerAttachments;
    this.detailsLayout = detailsLayout;
    this.flowAeaOfSpecialities = flowAeaOfSpecialities;
    this.ivLinkedIn = ivLinkedIn;
    this.ivMore = ivMore;
    this.pbLoading = pbLoading;
    this.tvEmail = tvEmail;
    this.tvExpectedSalary = tvExpectedSalary;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvRecruiterDescription = tvRecruiterDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params declared on the root element are not applied; use
   * the three-argument overload when a container is known.
   */
  @NonNull
  public static FragmentSubmissionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmissionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; the parent, when given, only shapes the root's layout params,
    // and addView below attaches it on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_submission_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmissionDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups run in declaration order and stop at the first miss, so only one missing id is
    // ever reported even if several are absent; for example, a layout without both tv_email and
    // tv_phone reports tv_email.
    missingId: {
      id = R.id.container_attachments;
      LinearLayout containerAttachments = ViewBindings.findChildViewById(rootView, id);
      if (containerAttachments == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.flowAeaOfSpecialities;
      FlowLayout flowAeaOfSpecialities = ViewBindings.findChildViewById(rootView, id);
      if (flowAeaOfSpecialities == null) {
        break missingId;
      }

      id = R.id.iv_linked_in;
      ImageView ivLinkedIn = ViewBindings.findChildViewById(rootView, id);
      if (ivLinkedIn == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_email;
      // findChildViewById is generic, so the declared type drives an implicit cast; a view with
      // this id but another class fails with ClassCastException rather than taking the
      // missing-view path.
      CustomTextview tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_expected_salary;
      CustomTextview tvExpectedSalary = ViewBindings.findChildViewById(rootView, id);
      if (tvExpectedSalary == null) {
        break missingId;
      }

      id = R.id.tv_location;
      CustomTextview tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      CustomTextview tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      CustomTextview tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvRecruiterDescription;
      TextView tvRecruiterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruiterDescription == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast fails with ClassCastException if the
      // root is not a RelativeLayout.
      return new FragmentSubmissionDetailsBinding((RelativeLayout) rootView, containerAttachments,
          detailsLayout, flowAeaOfSpecialities, ivLinkedIn, ivMore, pbLoading, tvEmail,
          tvExpectedSalary, tvLocation, tvName, tvPhone, tvRecruiterDescription);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
