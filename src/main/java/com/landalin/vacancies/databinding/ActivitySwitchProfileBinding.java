/*
 * Binds the activity_switch_profile layout: a RelativeLayout root with an app bar, toolbar, main
 * title and subtitle, a progress bar, and three CardViews for agency, client and recruiter. It
 * also binds title, description and arrow views for agency, client, recruiter and job seeker.
 * Callers go through inflate or hand an existing root to bind. bind looks up all twenty children
 * in a fixed order and builds the binding only when every one is present; otherwise it throws a
 * NullPointerException that names the first missing id. The object holds only these references and
 * keeps no other state.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ActivitySwitchProfileBinding implements ViewBinding {
  /**
   * Reachable only through getRoot; the child views below are public final fields assigned once in
   * the constructor.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardViewAgency;

  @NonNull
  public final CardView cardViewClient;

  @NonNull
  public final CardView cardViewRecruiter;

  @NonNull
  public final ImageView ivArrowAgency;

  @NonNull
  public final ImageView ivArrowClient;

  @NonNull
  public final ImageView ivArrowJob;

  @NonNull
  public final ImageView ivArrowRecruiter;

  /**
   * Found through the same R.id.pb_loading_more constant as in ActivityLocationPickerBinding. Id
   * constants exist per name, not per layout, so the lookup is scoped only by the root view passed
   * to bind.
   */
  @NonNull
  public final ProgressBar pbLoadingMore;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The description views are typed as plain TextView, while the title views use CustomTextview.
   * bind relies on these declared types, so changing a view's class in the layout means changing
   * the field type too.
   */
  @NonNull
  public final TextView tvDescAgency;

  @NonNull
  public final TextView tvDescClient;

  @NonNull
  public final TextView tvDescJobSeeker;

  @NonNull
  public final TextView tvDescRecruiter;

  @NonNull
  public final CustomTextview tvMainTitle;

  @NonNull
  public final CustomTextview tvSubTitle;

  @NonNull
  public final CustomTextview tvTitleAgency;

  @NonNull
  public final CustomTextview tvTitleClient;

  @NonNull
  public final CustomTextview tvTitleJobSeeker;

  @NonNull
  public final CustomTextview tvTitleRecruiter;

  /**
   * Private, with twenty-one parameters in the order bind passes them. Many share a type (six
   * CustomTextviews, four TextViews, four ImageViews, three CardViews), so a swapped argument
   * still compiles and wires the wrong view to a field.
   */
  private ActivitySwitchProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CardView cardViewAgency,
      @NonNull CardView cardViewClient, @NonNull CardView cardViewRecruiter,
      @NonNull ImageView ivArrowAgency, @NonNull ImageView ivArrowClient,
      @NonNull ImageView ivArrowJob, @NonNull ImageView ivArrowRecruiter,
      @NonNull ProgressBar pbLoadingMore, @NonNull Toolbar toolbar, @NonNull TextView tvDescAgency,
      @NonNull TextView tvDescClient, @NonNull TextView tvDescJobSeeker,
      @NonNull TextView tvDescRecruiter, @NonNull CustomTextview tvMainTitle,
      @NonNull CustomTextview tvSubTitle, @NonNull CustomTextview tvTitleAgency,
      @NonNull CustomTextview tvTitleClient, @NonNull CustomTextview tvTitleJobSeeker,
      @NonNull CustomTextview tvTitleRecruiter) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardViewAgency = cardViewAgency;
    this.cardViewClient = cardViewClient;
    this.cardViewRecruiter = cardViewRecruiter;
    this.ivArrowAgency = ivArrowAgency;
    this.ivArrowClient = ivArrowClient;
    this.ivArrowJob = ivArrowJob;
    this.ivArrowRecruiter = ivArrowRecruiter;
    this.pbLoadingMore = pbLoadingMore;
    this.toolbar = toolbar;
    this.tvDescAgency = tvDescAgency;
    this.tvDescClient = tvDescClient;
    this.tvDescJobSeeker = tvDescJobSeeker;
    this.tvDescRecruiter = tvDescRecruiter;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
    this.tvTitleAgency = tvTitleAgency;
    this.tvTitleClient = tvTitleClient;
    this.tvTitleJobSeeker = tvTitleJobSeeker;
    this.tvTitleRecruiter = tvTitleRecruiter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySwitchProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root gets no parent-derived
    // layout params and is never added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySwitchProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes the inflater return the layout's RelativeLayout root,
    // which bind needs. When attachToParent is true, the root is added to parent afterwards, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_switch_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySwitchProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Every lookup reassigns the shared id first, so after a break id identifies the view that
      // was absent. Example: if appBar through ivArrowRecruiter are all found but pb_loading_more
      // is not, id holds R.id.pb_loading_more, the remaining eleven lookups are skipped, and the
      // message names that id.
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.cardView_agency;
      CardView cardViewAgency = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAgency == null) {
        break missingId;
      }

      id = R.id.cardView_client;
      CardView cardViewClient = ViewBindings.findChildViewById(rootView, id);
      if (cardViewClient == null) {
        break missingId;
      }

      id = R.id.cardView_recruiter;
      CardView cardViewRecruiter = ViewBindings.findChildViewById(rootView, id);
      if (cardViewRecruiter == null) {
        break missingId;
      }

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

      id = R.id.ivArrowRecruiter;
      ImageView ivArrowRecruiter = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowRecruiter == null) {
        break missingId;
      }

      id = R.id.pb_loading_more;
      ProgressBar pbLoadingMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingMore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescAgency;
      // findChildViewById returns its generic type, which is cast on assignment. A view with this
      // id whose class is not a TextView fails here with ClassCastException, not with the
      // missing-view exception.
      TextView tvDescAgency = ViewBindings.findChildViewById(rootView, id);
      if (tvDescAgency == null) {
        break missingId;
      }

      id = R.id.tvDescClient;
      TextView tvDescClient = ViewBindings.findChildViewById(rootView, id);
      if (tvDescClient == null) {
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

      id = R.id.tv_main_title;
      CustomTextview tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      CustomTextview tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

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

      // Reached only when all twenty lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new ActivitySwitchProfileBinding((RelativeLayout) rootView, appBar, cardViewAgency,
          cardViewClient, cardViewRecruiter, ivArrowAgency, ivArrowClient, ivArrowJob,
          ivArrowRecruiter, pbLoadingMore, toolbar, tvDescAgency, tvDescClient, tvDescJobSeeker,
          tvDescRecruiter, tvMainTitle, tvSubTitle, tvTitleAgency, tvTitleClient, tvTitleJobSeeker,
          tvTitleRecruiter);
    }
    // getResourceName turns the stored id into its full resource name for the message; the
    // exception carries no other detail about the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
