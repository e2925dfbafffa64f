/*
 * Binds the fragment_agency_details layout, whose root must be a ConstraintLayout, to twelve child
 * views: a ScrollView, a FlowLayout, two ImageViews, a LinearLayout, a ProgressBar and six
 * TextViews. inflate builds the tree and passes its root to bind, which looks up each id in order
 * and either constructs the binding or throws with the first missing id's resource name. Field
 * names mostly match the ids, with one exception for the status text.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.FlowLayout;

public final class FragmentAgencyDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView detailsScroll;

  @NonNull
  public final FlowLayout flowAeaOfSpeciality;

  @NonNull
  public final ImageView ivEditAreaOfSpeciality;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout linearAgencyDetails;

  @NonNull
  public final ProgressBar pbLoadingAgencies;

  @NonNull
  public final TextView tvAgencyDesc;

  @NonNull
  public final TextView tvAgencyLocation;

  @NonNull
  public final TextView tvAgencyName;

  /**
   * The field is spelled tvAgencyStatus, but bind fills it from R.id.tvAgency_Status, so the
   * layout id keeps the underscore while code uses this camel-case name.
   */
  @NonNull
  public final TextView tvAgencyStatus;

  @NonNull
  public final TextView tvAgencyUrl;

  @NonNull
  public final TextView tvNoAreaOfSpeciality;

  /**
   * Private, so bind is the only way to create an instance. Seven consecutive parameters are
   * TextViews, so the argument order in bind must match this list; a swap compiles but misassigns
   * views.
   */
  private FragmentAgencyDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView detailsScroll, @NonNull FlowLayout flowAeaOfSpeciality,
      @NonNull ImageView ivEditAreaOfSpeciality, @NonNull ImageView ivMore,
      @NonNull LinearLayout linearAgencyDetails, @NonNull ProgressBar pbLoadingAgencies,
      @NonNull TextView tvAgencyDesc, @NonNull TextView tvAgencyLocation,
      @NonNull TextView tvAgencyName, @NonNull TextView tvAgencyStatus,
      @NonNull TextView tvAgencyUrl, @NonNull TextView tvNoAreaOfSpeciality) {
    this.rootView = rootView;
    this.detailsScroll = detailsScroll;
    this.flowAeaOfSpeciality = flowAeaOfSpeciality;
    this.ivEditAreaOfSpeciality = ivEditAreaOfSpeciality;
    this.ivMore = ivMore;
    this.linearAgencyDetails = linearAgencyDetails;
    this.pbLoadingAgencies = pbLoadingAgencies;
    this.tvAgencyDesc = tvAgencyDesc;
    this.tvAgencyLocation = tvAgencyLocation;
    this.tvAgencyName = tvAgencyName;
    this.tvAgencyStatus = tvAgencyStatus;
    this.tvAgencyUrl = tvAgencyUrl;
    this.tvNoAreaOfSpeciality = tvNoAreaOfSpeciality;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAgencyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_* attributes unresolved and the view detached; the
    // caller adds getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAgencyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_agency_details, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAgencyDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id and is reported below.
    int id;
    missingId: {
      id = R.id.detailsScroll;
      // findChildViewById searches below rootView and returns the match cast to ScrollView; a
      // wrong element type throws ClassCastException here rather than taking the break.
      ScrollView detailsScroll = ViewBindings.findChildViewById(rootView, id);
      if (detailsScroll == null) {
        break missingId;
      }

      // This binding uses R.id.flowAeaOfSpeciality, singular, which is a different id from
      // R.id.flowAeaOfSpecialities in the basic-details layout.
      id = R.id.flowAeaOfSpeciality;
      FlowLayout flowAeaOfSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (flowAeaOfSpeciality == null) {
        break missingId;
      }

      id = R.id.ivEditAreaOfSpeciality;
      ImageView ivEditAreaOfSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (ivEditAreaOfSpeciality == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.linearAgencyDetails;
      LinearLayout linearAgencyDetails = ViewBindings.findChildViewById(rootView, id);
      if (linearAgencyDetails == null) {
        break missingId;
      }

      id = R.id.pbLoadingAgencies;
      ProgressBar pbLoadingAgencies = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingAgencies == null) {
        break missingId;
      }

      id = R.id.tvAgencyDesc;
      TextView tvAgencyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyDesc == null) {
        break missingId;
      }

      id = R.id.tvAgencyLocation;
      TextView tvAgencyLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyLocation == null) {
        break missingId;
      }

      id = R.id.tvAgencyName;
      TextView tvAgencyName = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyName == null) {
        break missingId;
      }

      // A layout whose element has the id tvAgencyStatus but not tvAgency_Status fails here, and
      // the exception names tvAgency_Status.
      id = R.id.tvAgency_Status;
      TextView tvAgencyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyStatus == null) {
        break missingId;
      }

      id = R.id.tvAgencyUrl;
      TextView tvAgencyUrl = ViewBindings.findChildViewById(rootView, id);
      if (tvAgencyUrl == null) {
        break missingId;
      }

      id = R.id.tvNoAreaOfSpeciality;
      TextView tvNoAreaOfSpeciality = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAreaOfSpeciality == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentAgencyDetailsBinding((ConstraintLayout) rootView, detailsScroll,
          flowAeaOfSpeciality, ivEditAreaOfSpeciality, ivMore, linearAgencyDetails,
          pbLoadingAgencies, tvAgencyDesc, tvAgencyLocation, tvAgencyName, tvAgencyStatus,
          tvAgencyUrl, tvNoAreaOfSpeciality);
    }
    // id holds the id whose lookup returned null; getResourceName gives it as "package:type/name"
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
