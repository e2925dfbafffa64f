/*
 * Wraps the inflated fragment_agency_profile layout and holds typed references to twenty of its
 * views: five cards, five arrow images, five description texts and five title texts, plus the
 * RelativeLayout root. Both inflate overloads build the view tree from the layout resource and
 * pass its root to bind. bind resolves every required child by id, in a fixed order, before the
 * private constructor stores them in final fields. Callers therefore get either a fully populated
 * binding or an exception naming the first id that could not be found.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

/**
 * @noinspection ALL
 */
public final class FragmentAgencyProfileBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; it is a RelativeLayout because bind casts the view it
   * receives to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below is set once in the constructor from the lookups in bind, so it is
   * non-null for the life of the binding.
   */
  @NonNull
  public final CardView cardViewAgency;

  @NonNull
  public final CardView cardViewClient;

  @NonNull
  public final CardView cardViewHigher;

  @NonNull
  public final CardView cardViewJobseeker;

  @NonNull
  public final CardView cardViewRecruiter;

  @NonNull
  public final ImageView ivArrowAgency;

  @NonNull
  public final ImageView ivArrowClient;

  @NonNull
  public final ImageView ivArrowJob;

  @NonNull
  public final ImageView ivArrowJobSeeker;

  @NonNull
  public final ImageView ivArrowRecruiter;

  @NonNull
  public final TextView tvDescAgency;

  @NonNull
  public final TextView tvDescClient;

  @NonNull
  public final TextView tvDescHigher;

  @NonNull
  public final TextView tvDescJobSeeker;

  @NonNull
  public final TextView tvDescRecruiter;

  @NonNull
  public final CustomTextview tvTitleAgency;

  @NonNull
  public final CustomTextview tvTitleClient;

  @NonNull
  public final CustomTextview tvTitleHigher;

  @NonNull
  public final CustomTextview tvTitleJobSeeker;

  @NonNull
  public final CustomTextview tvTitleRecruiter;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found.
   */
  private FragmentAgencyProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardViewAgency, @NonNull CardView cardViewClient,
      @NonNull CardView cardViewHigher, @NonNull CardView cardViewJobseeker,
      @NonNull CardView cardViewRecruiter, @NonNull ImageView ivArrowAgency,
      @NonNull ImageView ivArrowClient, @NonNull ImageView ivArrowJob,
      @NonNull ImageView ivArrowJobSeeker, @NonNull ImageView ivArrowRecruiter,
      @NonNull TextView tvDescAgency, @NonNull TextView tvDescClient, @NonNull TextView tvDescHigher,
      @NonNull TextView tvDescJobSeeker, @NonNull TextView tvDescRecruiter,
      @NonNull CustomTextview tvTitleAgency, @NonNull CustomTextview tvTitleClient,
      @NonNull CustomTextview tvTitleHigher, @NonNull CustomTextview tvTitleJobSeeker,
      @NonNull CustomTextview tvTitleRecruiter) {
    this.rootView = rootView;
    this.cardViewAgency = cardViewAgency;
    this.cardViewClient = cardViewClient;
    this.cardViewHigher = cardViewHigher;
    this.cardViewJobseeker = cardViewJobseeker;
    this.cardViewRecruiter = cardViewRecruiter;
    this.ivArrowAgency = ivArrowAgency;
    this.ivArrowClient = ivArrowClient;
    this.ivArrowJob = ivArrowJob;
    this.ivArrowJobSeeker = ivArrowJobSeeker;
    this.ivArrowRecruiter = ivArrowRecruiter;
    this.tvDescAgency = tvDescAgency;
    this.tvDescClient = tvDescClient;
    this.tvDescHigher = tvDescHigher;
    this.tvDescJobSeeker = tvDescJobSeeker;
    this.tvDescRecruiter = tvDescRecruiter;
    this.tvTitleAgency = tvTitleAgency;
    this.tvTitleClient = tvTitleClient;
    this.tvTitleHigher = tvTitleHigher;
    this.tvTitleJobSeeker = tvTitleJobSeeker;
    this.tvTitleRecruiter = tvTitleRecruiter;
  }

  /**
   * Returns the same root instance stored at construction, the top of the tree that bind searched.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentAgencyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgencyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_agency_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a lookup fails the exception is thrown while the root
    // may already sit in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAgencyProfileBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; after a break it still names the view that failed, which the
    // code after the labelled block reports.
    int id;
    // Labelled block used as an early exit. The first missing view breaks out, so later ids are
    // not searched, and only a full pass reaches the return inside.
    missingId: {
      id = R.id.cardView_agency;
      // Searches the view tree beneath rootView for the id and yields null when nothing matches,
      // which the check below turns into a break.
      CardView cardViewAgency = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAgency == null) {
        break missingId;
      }

      id = R.id.cardView_client;
      CardView cardViewClient = ViewBindings.findChildViewById(rootView, id);
      if (cardViewClient == null) {
        break missingId;
      }

      id = R.id.cardView_higher;
      CardView cardViewHigher = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHigher == null) {
        break missingId;
      }

      id = R.id.cardView_jobseeker;
      CardView cardViewJobseeker = ViewBindings.findChildViewById(rootView, id);
      if (cardViewJobseeker == null) {
        break missingId;
      }

      id = R.id.cardView_recruiter;
      CardView cardViewRecruiter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRecruiter == null) {
        break missingId;
      }

      // The arrow images are looked up after all five cards, so a missing arrow is reported only
      // if every card was found.
      id = R.id.ivArrowAgency;
      ImageView ivArrowAgency = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowAgency == null) {
        break missingId;
      }

      id = R.id.ivArrowClient;
      ImageView ivArrowClient = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowClient == null) {
        break missingId;
      }

      id = R.id.ivArrowJob;
      ImageView ivArrowJob = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowJob == null) {
        break missingId;
      }

      id = R.id.ivArrowJobSeeker;
      ImageView ivArrowJobSeeker = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowJobSeeker == null) {
        break missingId;
      }

      id = R.id.ivArrowRecruiter;
      ImageView ivArrowRecruiter = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRecruiter == null) {
        break missingId;
      }

      id = R.id.tvDescAgency;
      TextView tvDescAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvDescAgency == null) {
        break missingId;
      }

      id = R.id.tvDescClient;
      TextView tvDescClient = ViewBindings.findChildViewById(rootView, id);
      if (tvDescClient == null) {
        break missingId;
      }

      id = R.id.tvDescHigher;
      TextView tvDescHigher = ViewBindings.findChildViewById(rootView, id);
      if (tvDescHigher == null) {
        break missingId;
      }

      id = R.id.tvDescJobSeeker;
      TextView tvDescJobSeeker = ViewBindings.findChildViewById(rootView, id);
      if (tvDescJobSeeker == null) {
        break missingId;
      }

      id = R.id.tvDescRecruiter;
      TextView tvDescRecruiter = ViewBindings.findChildViewById(rootView, id);
      if (tvDescRecruiter == null) {
        break missingId;
      }

      // Title views are typed as the app's custom text view, so the view with each title id must
      // be that class or a subclass.
      id = R.id.tvTitleAgency;
      CustomTextview tvTitleAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAgency == null) {
        break missingId;
      }

      id = R.id.tvTitleClient;
      CustomTextview tvTitleClient = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleClient == null) {
        break missingId;
      }

      id = R.id.tvTitleHigher;
      CustomTextview tvTitleHigher = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHigher == null) {
        break missingId;
      }

      id = R.id.tvTitleJobSeeker;
      CustomTextview tvTitleJobSeeker = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleJobSeeker == null) {
        break missingId;
      }

      id = R.id.tvTitleRecruiter;
      CustomTextview tvTitleRecruiter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRecruiter == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws a ClassCastException if
      // rootView is not a RelativeLayout.
      return new FragmentAgencyProfileBinding((RelativeLayout) rootView, cardViewAgency,
          cardViewClient, cardViewHigher, cardViewJobseeker, cardViewRecruiter, ivArrowAgency,
          ivArrowClient, ivArrowJob, ivArrowJobSeeker, ivArrowRecruiter, tvDescAgency, tvDescClient,
          tvDescHigher, tvDescJobSeeker, tvDescRecruiter, tvTitleAgency, tvTitleClient,
          tvTitleHigher, tvTitleJobSeeker, tvTitleRecruiter);
    }
    // Example: if cardView_client is absent, id still holds R.id.cardView_client. getResourceName
    // then returns a full name of the form package:id/cardView_client, which is appended to the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces here as a NullPointerException carrying the resource name, instead
    // of as a null field found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
