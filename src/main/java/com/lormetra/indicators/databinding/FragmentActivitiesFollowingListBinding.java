/*
 * Binds the views of the fragment_activities_following_list layout to typed fields so callers can
 * reach each child without repeated lookups. A caller either inflates the layout through one of
 * the two inflate methods, which both end in bind, or hands an already-inflated root straight to
 * bind. bind fetches each required child by id in a fixed order. Only when every child is found
 * does it call the private constructor, which stores the views in final fields. A missing child
 * stops construction with a NullPointerException naming the first id not found, and getRoot
 * returns the FrameLayout at the top of the tree.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.CustomViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Instances come only from bind, since the constructor is private. Every field is final, so a
 * binding always refers to the one view tree it was built from and never changes afterwards.
 */
public final class FragmentActivitiesFollowingListBinding implements ViewBinding {
  /**
   * Backs getRoot. It holds the same FrameLayout object as the public rootLayout field, because
   * bind passes the cast root view for both.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final LinearLayout addActivityBackLogLinearLayout;

  @NonNull
  public final LinearLayout addActivityButtonBackLogMainActivity;

  @NonNull
  public final AppCompatButton addActivityButtonBackLogMainLayout;

  @NonNull
  public final LinearLayout addActivityButtonFollowingMainActivity;

  @NonNull
  public final AppCompatButton addActivityButtonFollowingMainLayout;

  @NonNull
  public final LinearLayout addActivityButtonMineMainActivity;

  @NonNull
  public final AppCompatButton addActivityButtonMineMainLayout;

  @NonNull
  public final LinearLayout addActivityCallMineLinearLayout;

  @NonNull
  public final AppCompatButton addActivityFollowingButton;

  @NonNull
  public final LinearLayout addActivityFollowingButtonGradientBackGroundLinearLayout;

  @NonNull
  public final LinearLayout addActivityFollowingLinearLayout;

  @NonNull
  public final LinearLayout addActivityMeetingMineLinearLayout;

  @NonNull
  public final LinearLayout addActivityOptionsBackLogLinearLayout;

  @NonNull
  public final LinearLayout addActivityOptionsFollowingLinearLayout;

  @NonNull
  public final LinearLayout addActivityOptionsMineLinearLayout;

  @NonNull
  public final LinearLayout addActivityProposalMineLinearLayout;

  @NonNull
  public final LinearLayout addActivityTaskMineLinearLayout;

  /**
   * Stack-of-cards view from the cardstackview library. Like every other child field it is
   * guaranteed non-null, because bind throws before construction if its id is absent.
   */
  @NonNull
  public final CardStackView cardStackViewFollowing;

  @NonNull
  public final CoordinatorLayout llParent;

  @NonNull
  public final TextView newActivitiesFollowingAssignedToMeTextView;

  @NonNull
  public final LinearLayout newAssignedFollowingLinearLayout;

  /**
   * Not found by id but set to the root view itself, so this field can never trigger the
   * missing-view error.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final TextView seeAllFollowingTextView;

  @NonNull
  public final TabLayout tabsFollowing;

  @NonNull
  public final CustomViewPager vpRequests;

  /**
   * Parameters are positional, and many share the type LinearLayout or AppCompatButton. The call
   * in bind must therefore list its arguments in exactly this order: swapping two same-typed ones
   * would still compile but would bind each field to the wrong view.
   */
  private FragmentActivitiesFollowingListBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout ablHeader, @NonNull LinearLayout addActivityBackLogLinearLayout,
      @NonNull LinearLayout addActivityButtonBackLogMainActivity,
      @NonNull AppCompatButton addActivityButtonBackLogMainLayout,
      @NonNull LinearLayout addActivityButtonFollowingMainActivity,
      @NonNull AppCompatButton addActivityButtonFollowingMainLayout,
      @NonNull LinearLayout addActivityButtonMineMainActivity,
      @NonNull AppCompatButton addActivityButtonMineMainLayout,
      @NonNull LinearLayout addActivityCallMineLinearLayout,
      @NonNull AppCompatButton addActivityFollowingButton,
      @NonNull LinearLayout addActivityFollowingButtonGradientBackGroundLinearLayout,
      @NonNull LinearLayout addActivityFollowingLinearLayout,
      @NonNull LinearLayout addActivityMeetingMineLinearLayout,
      @NonNull LinearLayout addActivityOptionsBackLogLinearLayout,
      @NonNull LinearLayout addActivityOptionsFollowingLinearLayout,
      @NonNull LinearLayout addActivityOptionsMineLinearLayout,
      @NonNull LinearLayout addActivityProposalMineLinearLayout,
      @NonNull LinearLayout addActivityTaskMineLinearLayout,
      @NonNull CardStackView cardStackViewFollowing, @NonNull CoordinatorLayout llParent,
      @NonNull TextView newActivitiesFollowingAssignedToMeTextView,
      @NonNull LinearLayout newAssignedFollowingLinearLayout, @NonNull FrameLayout rootLayout,
      @NonNull TextView seeAllFollowingTextView, @NonNull TabLayout tabsFollowing,
      @NonNull CustomViewPager vpRequests) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.addActivityBackLogLinearLayout = addActivityBackLogLinearLayout;
    this.addActivityButtonBackLogMainActivity = addActivityButtonBackLogMainActivity;
    this.addActivityButtonBackLogMainLayout = addActivityButtonBackLogMainLayout;
    this.addActivityButtonFollowingMainActivity = addActivityButtonFollowingMainActivity;
    this.addActivityButtonFollowingMainLayout = addActivityButtonFollowingMainLayout;
    this.addActivityButtonMineMainActivity = addActivityButtonMineMainActivity;
    this.addActivityButtonMineMainLayout = addActivityButtonMineMainLayout;
    this.addActivityCallMineLinearLayout = addActivityCallMineLinearLayout;
    this.addActivityFollowingButton = addActivityFollowingButton;
    this.addActivityFollowingButtonGradientBackGroundLinearLayout =
        addActivityFollowingButtonGradientBackGroundLinearLayout;
    this.addActivityFollowingLinearLayout = addActivityFollowingLinearLayout;
    this.addActivityMeetingMineLinearLayout = addActivityMeetingMineLinearLayout;
    this.addActivityOptionsBackLogLinearLayout = addActivityOptionsBackLogLinearLayout;
    this.addActivityOptionsFollowingLinearLayout = addActivityOptionsFollowingLinearLayout;
    this.addActivityOptionsMineLinearLayout = addActivityOptionsMineLinearLayout;
    this.addActivityProposalMineLinearLayout = addActivityProposalMineLinearLayout;
    this.addActivityTaskMineLinearLayout = addActivityTaskMineLinearLayout;
    this.cardStackViewFollowing = cardStackViewFollowing;
    this.llParent = llParent;
    this.newActivitiesFollowingAssignedToMeTextView = newActivitiesFollowingAssignedToMeTextView;
    this.newAssignedFollowingLinearLayout = newAssignedFollowingLinearLayout;
    this.rootLayout = rootLayout;
    this.seeAllFollowingTextView = seeAllFollowingTextView;
    this.tabsFollowing = tabsFollowing;
    this.vpRequests = vpRequests;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Satisfies ViewBinding, so generic code can obtain the tree's top view. The return type is
    // narrowed to FrameLayout because bind has already cast the root to that class.
    return rootView;
  }

  @NonNull
  public static FragmentActivitiesFollowingListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters for the root, so
    // layout attributes on the root element that need a parent are not applied at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivitiesFollowingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so it can generate
    // layout parameters for the root. Attaching happens in the next step instead, which keeps the
    // inflated view, not the parent, as the root handed to bind.
    View root = inflater.inflate(R.layout.fragment_activities_following_list, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child is reported only after the view has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentActivitiesFollowingListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Labeled block: each failed lookup jumps past the return to the error code below, so reaching
    // the end of the block means every view was found.
    missingId: {
      // id is set before every lookup so that, on a break, it still names the view that was not
      // found. For example, if ablHeader and vpRequests are both absent, the break happens here
      // and the message names ablHeader, never vpRequests.
      id = R.id.ablHeader;
      // findChildViewById is generic, so the target type comes from this declaration. A view that
      // exists under this id but is not an AppBarLayout fails with ClassCastException rather than
      // the missing-view error.
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.add_activity_back_log_linear_layout;
      LinearLayout addActivityBackLogLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityBackLogLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_button_back_log_main_activity;
      LinearLayout addActivityButtonBackLogMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButtonBackLogMainActivity == null) {
        break missingId;
      }

      id = R.id.add_activity_button_back_log_main_layout;
      AppCompatButton addActivityButtonBackLogMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButtonBackLogMainLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_button_following_main_activity;
      LinearLayout addActivityButtonFollowingMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButtonFollowingMainActivity == null) {
        break missingId;
      }

      id = R.id.add_activity_button_following_main_layout;
      AppCompatButton addActivityButtonFollowingMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButtonFollowingMainLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_button_mine_main_activity;
      LinearLayout addActivityButtonMineMainActivity = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButtonMineMainActivity == null) {
        break missingId;
      }

      id = R.id.add_activity_button_mine_main_layout;
      AppCompatButton addActivityButtonMineMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityButtonMineMainLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_call_mine_linear_layout;
      LinearLayout addActivityCallMineLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityCallMineLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_following_button;
      AppCompatButton addActivityFollowingButton = ViewBindings.findChildViewById(rootView, id);
      if (addActivityFollowingButton == null) {
        break missingId;
      }

      id = R.id.add_activity_following_button_gradient_back_ground_linear_layout;
      LinearLayout addActivityFollowingButtonGradientBackGroundLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityFollowingButtonGradientBackGroundLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_following_linear_layout;
      LinearLayout addActivityFollowingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityFollowingLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_meeting_mine_linear_layout;
      LinearLayout addActivityMeetingMineLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityMeetingMineLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_options_back_log_linear_layout;
      LinearLayout addActivityOptionsBackLogLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityOptionsBackLogLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_options_following_linear_layout;
      LinearLayout addActivityOptionsFollowingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityOptionsFollowingLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_options_mine_linear_layout;
      LinearLayout addActivityOptionsMineLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityOptionsMineLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_proposal_mine_linear_layout;
      LinearLayout addActivityProposalMineLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityProposalMineLinearLayout == null) {
        break missingId;
      }

      id = R.id.add_activity_task_mine_linear_layout;
      LinearLayout addActivityTaskMineLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (addActivityTaskMineLinearLayout == null) {
        break missingId;
      }

      id = R.id.cardStackViewFollowing;
      CardStackView cardStackViewFollowing = ViewBindings.findChildViewById(rootView, id);
      if (cardStackViewFollowing == null) {
        break missingId;
      }

      id = R.id.llParent;
      CoordinatorLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.new_activities_following_assigned_to_me_text_view;
      TextView newActivitiesFollowingAssignedToMeTextView = ViewBindings.findChildViewById(rootView, id);
      if (newActivitiesFollowingAssignedToMeTextView == null) {
        break missingId;
      }

      id = R.id.new_assigned_following_linear_layout;
      LinearLayout newAssignedFollowingLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (newAssignedFollowingLinearLayout == null) {
        break missingId;
      }

      // The root is taken by cast rather than by lookup, so id is not updated here. A root that is
      // not a FrameLayout throws ClassCastException at this point, after all earlier lookups have
      // already succeeded.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.see_all_following_text_view;
      TextView seeAllFollowingTextView = ViewBindings.findChildViewById(rootView, id);
      if (seeAllFollowingTextView == null) {
        break missingId;
      }

      id = R.id.tabsFollowing;
      TabLayout tabsFollowing = ViewBindings.findChildViewById(rootView, id);
      if (tabsFollowing == null) {
        break missingId;
      }

      // Last lookup: once it passes, every required child has been found and construction cannot
      // fail.
      id = R.id.vpRequests;
      CustomViewPager vpRequests = ViewBindings.findChildViewById(rootView, id);
      if (vpRequests == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Adding a view to this binding
      // means adding a lookup above, a field, a constructor parameter and an argument here, all in
      // matching positions.
      return new FragmentActivitiesFollowingListBinding((FrameLayout) rootView, ablHeader,
          addActivityBackLogLinearLayout, addActivityButtonBackLogMainActivity,
          addActivityButtonBackLogMainLayout, addActivityButtonFollowingMainActivity,
          addActivityButtonFollowingMainLayout, addActivityButtonMineMainActivity,
          addActivityButtonMineMainLayout, addActivityCallMineLinearLayout,
          addActivityFollowingButton, addActivityFollowingButtonGradientBackGroundLinearLayout,
          addActivityFollowingLinearLayout, addActivityMeetingMineLinearLayout,
          addActivityOptionsBackLogLinearLayout, addActivityOptionsFollowingLinearLayout,
          addActivityOptionsMineLinearLayout, addActivityProposalMineLinearLayout,
          addActivityTaskMineLinearLayout, cardStackViewFollowing, llParent,
          newActivitiesFollowingAssignedToMeTextView, newAssignedFollowingLinearLayout, rootLayout,
          seeAllFollowingTextView, tabsFollowing, vpRequests);
    }
    // Reached only via break, when id still holds the lookup that failed. getResourceName gives
    // "package:type/entry", e.g. "com.lormetra.indicators:id/vpRequests" when the view pager is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException, so callers that catch by type must catch that
    // class. Nothing is returned, and no partly filled binding is ever created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
