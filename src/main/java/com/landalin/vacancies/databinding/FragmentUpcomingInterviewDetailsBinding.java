/*
 * Gives typed access to the fragment_upcoming_interview_details layout, including a nested
 * ItemInterviewBinding for the view with id header. bind checks seven child ids plus that header
 * view, builds the nested binding from the header, and only then calls the private constructor.
 * Both inflate overloads inflate the layout and delegate to bind, so every path to an instance
 * passes through the same checks. Fields are final, so the nested header binding and the outer
 * binding share one view tree for their lifetime.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomButton;
import ui.CustomViews.Vac_NoInternetLayout;

public final class FragmentUpcomingInterviewDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CustomButton btUpcomingDetailsComment;

  @NonNull
  public final CustomButton btnUpcomingDetailsRating;

  /**
   * Holds a nested binding rather than a View; the header's own views are reached through this
   * object.
   */
  @NonNull
  public final ItemInterviewBinding header;

  @NonNull
  public final Vac_NoInternetLayout noInternetLayout;

  @NonNull
  public final ProgressBar pbInterviewDetailsLoad;

  @NonNull
  public final NestedScrollView scrollInterviewDetailsContent;

  @NonNull
  public final SwipeRefreshLayout swipeUpcomingInterviewDetails;

  /**
   * Private so that all instances come from bind with every lookup resolved.
   */
  private FragmentUpcomingInterviewDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull CustomButton btUpcomingDetailsComment,
      @NonNull CustomButton btnUpcomingDetailsRating, @NonNull ItemInterviewBinding header,
      @NonNull Vac_NoInternetLayout noInternetLayout, @NonNull ProgressBar pbInterviewDetailsLoad,
      @NonNull NestedScrollView scrollInterviewDetailsContent,
      @NonNull SwipeRefreshLayout swipeUpcomingInterviewDetails) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btUpcomingDetailsComment = btUpcomingDetailsComment;
    this.btnUpcomingDetailsRating = btnUpcomingDetailsRating;
    this.header = header;
    this.noInternetLayout = noInternetLayout;
    this.pbInterviewDetailsLoad = pbInterviewDetailsLoad;
    this.scrollInterviewDetailsContent = scrollInterviewDetailsContent;
    this.swipeUpcomingInterviewDetails = swipeUpcomingInterviewDetails;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root element's layout_ attributes are not turned into layout
   * params.
   */
  @NonNull
  public static FragmentUpcomingInterviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingInterviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is passed only for layout params; attaching is done by addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_upcoming_interview_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingInterviewDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bt_upcoming_details_comment;
      CustomButton btUpcomingDetailsComment = ViewBindings.findChildViewById(rootView, id);
      if (btUpcomingDetailsComment == null) {
        break missingId;
      }

      id = R.id.btn_upcoming_details_rating;
      CustomButton btnUpcomingDetailsRating = ViewBindings.findChildViewById(rootView, id);
      if (btnUpcomingDetailsRating == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because it is handed to ItemInterviewBinding.bind instead of
      // stored directly.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; the lookups that
      // follow run only if it returns.
      ItemInterviewBinding headerBinding = ItemInterviewBinding.bind(header);

      id = R.id.no_internet_layout;
      Vac_NoInternetLayout noInternetLayout = ViewBindings.findChildViewById(rootView, id);
      if (noInternetLayout == null) {
        break missingId;
      }

      id = R.id.pb_interview_details_load;
      ProgressBar pbInterviewDetailsLoad = ViewBindings.findChildViewById(rootView, id);
      if (pbInterviewDetailsLoad == null) {
        break missingId;
      }

      id = R.id.scroll_interview_details_content;
      NestedScrollView scrollInterviewDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollInterviewDetailsContent == null) {
        break missingId;
      }

      id = R.id.swipe_upcoming_interview_details;
      SwipeRefreshLayout swipeUpcomingInterviewDetails = ViewBindings.findChildViewById(rootView, id);
      if (swipeUpcomingInterviewDetails == null) {
        break missingId;
      }

      // All eight views were found; the root is cast to RelativeLayout, which throws
      // ClassCastException for any other root type.
      return new FragmentUpcomingInterviewDetailsBinding((RelativeLayout) rootView, bottomLayout,
          btUpcomingDetailsComment, btnUpcomingDetailsRating, headerBinding, noInternetLayout,
          pbInterviewDetailsLoad, scrollInterviewDetailsContent, swipeUpcomingInterviewDetails);
    }
    // id names the lookup that broke out; if scroll_interview_details_content is absent, for
    // example, that resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
