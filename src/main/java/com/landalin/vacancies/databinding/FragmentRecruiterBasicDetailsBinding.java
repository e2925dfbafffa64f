/*
 * Binds the fragment_recruiter_basic_details layout to typed, final fields for its seventeen child
 * views, rooted in a ConstraintLayout. inflate inflates the layout detached, adds it to the parent
 * only when asked, and passes the root to bind. bind can also be called directly on a root
 * inflated elsewhere. It resolves each id in a fixed order and aborts with a NullPointerException
 * at the first miss, so a returned binding never holds a null view.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.FlowLayout;

/**
 * Every field is final and set once by the private constructor, so a binding's view references
 * never change after bind returns.
 */
public final class FragmentRecruiterBasicDetailsBinding implements ViewBinding {
  /**
   * Kept private behind getRoot. bind casts the view it was given to ConstraintLayout, so this is
   * always the layout's top element as passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvApplications;

  @NonNull
  public final CardView cvResumes;

  /**
   * Typed as the app's FlowLayout. An element of another class under this id makes the assignment
   * in bind throw ClassCastException.
   */
  @NonNull
  public final FlowLayout flowAeaOfSpecialities;

  @NonNull
  public final ImageView ivApplicationsArrow;

  @NonNull
  public final ImageView ivMenuApplications;

  @NonNull
  public final ImageView ivMenuResume;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRecruiterResumeArrow;

  @NonNull
  public final LinearLayout llDetails;

  /**
   * R.id.pb_loading is also used by the rating layout. Ids are app-wide integers, but the lookup
   * searches only under this binding's root, so it finds this layout's view.
   */
  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final TextView tvApplicationsCount;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRecruiterDescription;

  @NonNull
  public final TextView tvResumesCount;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvUrl;

  /**
   * Private and unchecked: it stores the references as given, relying on bind to have rejected
   * nulls before calling it.
   */
  private FragmentRecruiterBasicDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cvApplications, @NonNull CardView cvResumes,
      @NonNull FlowLayout flowAeaOfSpecialities, @NonNull ImageView ivApplicationsArrow,
      @NonNull ImageView ivMenuApplications, @NonNull ImageView ivMenuResume,
      @NonNull ImageView ivMore, @NonNull ImageView ivRecruiterResumeArrow,
      @NonNull LinearLayout llDetails, @NonNull ProgressBar pbLoading,
      @NonNull TextView tvApplicationsCount, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvRecruiterDescription, @NonNull TextView tvResumesCount,
      @NonNull TextView tvStatus, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.cvApplications = cvApplications;
    this.cvResumes = cvResumes;
    this.flowAeaOfSpecialities = flowAeaOfSpecialities;
    this.ivApplicationsArrow = ivApplicationsArrow;
    this.ivMenuApplications = ivMenuApplications;
    this.ivMenuResume = ivMenuResume;
    this.ivMore = ivMore;
    this.ivRecruiterResumeArrow = ivRecruiterResumeArrow;
    this.llDetails = llDetails;
    this.pbLoading = pbLoading;
    this.tvApplicationsCount = tvApplicationsCount;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvRecruiterDescription = tvRecruiterDescription;
    this.tvResumesCount = tvResumesCount;
    this.tvStatus = tvStatus;
    this.tvUrl = tvUrl;
  }

  /**
   * A covariant override of ViewBinding.getRoot that returns the narrower ConstraintLayout type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecruiterBasicDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and gets no parent-built layout parameters. The
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecruiterBasicDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root rather than parent, which is the
    // view bind needs. A non-null parent still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_recruiter_basic_details, parent, false);
    // Needs a non-null parent whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecruiterBasicDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out with id holding the view not found, and lookups stop at the
    // first miss. With iv_more absent, for example, the six earlier views were found and the ten
    // later ones were never checked.
    missingId: {
      id = R.id.cv_applications;
      CardView cvApplications = ViewBindings.findChildViewById(rootView, id);
      if (cvApplications == null) {
        break missingId;
      }

      id = R.id.cv_resumes;
      CardView cvResumes = ViewBindings.findChildViewById(rootView, id);
      if (cvResumes == null) {
        break missingId;
      }

      id = R.id.flowAeaOfSpecialities;
      FlowLayout flowAeaOfSpecialities = ViewBindings.findChildViewById(rootView, id);
      if (flowAeaOfSpecialities == null) {
        break missingId;
      }

      id = R.id.iv_applications_arrow;
      ImageView ivApplicationsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivApplicationsArrow == null) {
        break missingId;
      }

      id = R.id.iv_menu_applications;
      ImageView ivMenuApplications = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuApplications == null) {
        break missingId;
      }

      id = R.id.iv_menu_resume;
      ImageView ivMenuResume = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuResume == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_recruiter_resume_arrow;
      ImageView ivRecruiterResumeArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRecruiterResumeArrow == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.tv_applications_count;
      TextView tvApplicationsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvApplicationsCount == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRecruiterDescription;
      TextView tvRecruiterDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvRecruiterDescription == null) {
        break missingId;
      }

      id = R.id.tv_resumes_count;
      TextView tvResumesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResumesCount == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvUrl == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The ConstraintLayout cast fails with
      // ClassCastException for a root of any other type.
      return new FragmentRecruiterBasicDetailsBinding((ConstraintLayout) rootView, cvApplications,
          cvResumes, flowAeaOfSpecialities, ivApplicationsArrow, ivMenuApplications, ivMenuResume,
          ivMore, ivRecruiterResumeArrow, llDetails, pbLoading, tvApplicationsCount, tvLocation,
          tvName, tvRecruiterDescription, tvResumesCount, tvStatus, tvUrl);
    }
    // getResourceName yields a full name such as "com.landalin.vacancies:id/tv_url", which becomes
    // part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract of bind, so callers
    // never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
