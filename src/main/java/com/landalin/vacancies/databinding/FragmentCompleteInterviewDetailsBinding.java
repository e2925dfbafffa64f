/*
 * Wraps the fragment_complete_interview_details layout in a holder with typed fields. inflate
 * builds the tree and passes its root to bind, which finds twelve child views by id, one of them
 * the included header, and then calls the private constructor. The header is turned into a nested
 * ItemInterviewBinding rather than kept as a plain view. The root has to be a RelativeLayout, and
 * the SwipeRefreshLayout here is a child found by id, not the root. Fields are final and set only
 * once.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomButton;
import ui.CustomViews.Vac_NoInternetLayout;

public final class FragmentCompleteInterviewDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final CustomButton btCommentAction;

  @NonNull
  public final CustomButton btRateAction;

  /**
   * Holds a nested binding rather than a View, so the child views of the included layout are
   * reached through header's own fields.
   */
  @NonNull
  public final ItemInterviewBinding header;

  @NonNull
  public final LinearLayout lnCompletedComments;

  @NonNull
  public final LinearLayout lnFeedback;

  @NonNull
  public final LinearLayout lnPeopleAttend;

  @NonNull
  public final Vac_NoInternetLayout noInternetLayout;

  @NonNull
  public final ProgressBar pbInterviewDetailsLoad;

  @NonNull
  public final NestedScrollView scrollInterviewDetailsContent;

  @NonNull
  public final CardView skypeSection;

  @NonNull
  public final SwipeRefreshLayout swipeUpcomingInterviewDetails;

  /**
   * Private; instances come only from bind, after every lookup has succeeded.
   */
  private FragmentCompleteInterviewDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull CustomButton btCommentAction,
      @NonNull CustomButton btRateAction, @NonNull ItemInterviewBinding header,
      @NonNull LinearLayout lnCompletedComments, @NonNull LinearLayout lnFeedback,
      @NonNull LinearLayout lnPeopleAttend, @NonNull Vac_NoInternetLayout noInternetLayout,
      @NonNull ProgressBar pbInterviewDetailsLoad, @NonNull NestedScrollView scrollInterviewDetailsContent,
      @NonNull CardView skypeSection, @NonNull SwipeRefreshLayout swipeUpcomingInterviewDetails) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.btCommentAction = btCommentAction;
    this.btRateAction = btRateAction;
    this.header = header;
    this.lnCompletedComments = lnCompletedComments;
    this.lnFeedback = lnFeedback;
    this.lnPeopleAttend = lnPeopleAttend;
    this.noInternetLayout = noInternetLayout;
    this.pbInterviewDetailsLoad = pbInterviewDetailsLoad;
    this.scrollInterviewDetailsContent = scrollInterviewDetailsContent;
    this.skypeSection = skypeSection;
    this.swipeUpcomingInterviewDetails = swipeUpcomingInterviewDetails;
  }

  /**
   * Returns the root narrowed to RelativeLayout; this is the view to add to a hierarchy when
   * inflate was called without attaching.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompleteInterviewDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach, so the root's layout params are not taken
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompleteInterviewDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_complete_interview_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompleteInterviewDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bt_comment_action;
      CustomButton btCommentAction = ViewBindings.findChildViewById(rootView, id);
      if (btCommentAction == null) {
        break missingId;
      }

      id = R.id.bt_rate_action;
      CustomButton btRateAction = ViewBindings.findChildViewById(rootView, id);
      if (btRateAction == null) {
        break missingId;
      }

      id = R.id.header;
      // Looked up as a plain View because only its id is checked at this level;
      // ItemInterviewBinding.bind on the next step handles its contents.
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header is bound right after its lookup, so any exception from that call surfaces
      // before the remaining ids of this layout are checked.
      ItemInterviewBinding binding_header = ItemInterviewBinding.bind(header);

      id = R.id.ln_completed_comments;
      LinearLayout lnCompletedComments = ViewBindings.findChildViewById(rootView, id);
      if (lnCompletedComments == null) {
        break missingId;
      }

      id = R.id.ln_feedback;
      LinearLayout lnFeedback = ViewBindings.findChildViewById(rootView, id);
      if (lnFeedback == null) {
        break missingId;
      }

      id = R.id.ln_people_attend;
      LinearLayout lnPeopleAttend = ViewBindings.findChildViewById(rootView, id);
      if (lnPeopleAttend == null) {
        break missingId;
      }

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

      id = R.id.skype_section;
      CardView skypeSection = ViewBindings.findChildViewById(rootView, id);
      if (skypeSection == null) {
        break missingId;
      }

      id = R.id.swipe_upcoming_interview_details;
      SwipeRefreshLayout swipeUpcomingInterviewDetails = ViewBindings.findChildViewById(rootView, id);
      if (swipeUpcomingInterviewDetails == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type shows up as ClassCastException only after all
      // twelve lookups have passed.
      return new FragmentCompleteInterviewDetailsBinding((RelativeLayout) rootView, bottomLayout,
          btCommentAction, btRateAction, binding_header, lnCompletedComments, lnFeedback,
          lnPeopleAttend, noInternetLayout, pbInterviewDetailsLoad, scrollInterviewDetailsContent,
          skypeSection, swipeUpcomingInterviewDetails);
    }
    // Reached only through a break. id then holds the first id that was not found, for example
    // ln_feedback if that view is absent, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
