/*
 * Binds the team detail layout to typed fields: inflate builds R.layout.activity_team_detail and
 * hands its root to bind, which looks up fifteen views by id in a fixed order, wraps the included
 * toolbar in a ToolbarGradientBinding, and only then calls the private constructor. Either every
 * lookup succeeds and all fields are set, or bind throws naming the first id it could not find, so
 * no caller holds a half-filled binding.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.belralor.lormetra.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityTeamDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayout boardContainer;

  @NonNull
  public final TextView boardCount;

  @NonNull
  public final TextView boardTv;

  @NonNull
  public final LinearLayout memberContainer;

  @NonNull
  public final TextView memberCount;

  @NonNull
  public final TextView memberTv;

  @NonNull
  public final LinearLayout ownerContainer;

  @NonNull
  public final TextView ownerName;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView teamCount;

  @NonNull
  public final TextView teamName;

  @NonNull
  public final TextView teamTv;

  @NonNull
  public final LinearLayout teamsContainer;

  /**
   * Holds the nested binding that bind builds from the view under the toolbar id, not that view
   * itself.
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  private ActivityTeamDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayout boardContainer, @NonNull TextView boardCount,
      @NonNull TextView boardTv, @NonNull LinearLayout memberContainer,
      @NonNull TextView memberCount, @NonNull TextView memberTv,
      @NonNull LinearLayout ownerContainer, @NonNull TextView ownerName, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout, @NonNull TextView teamCount, @NonNull TextView teamName,
      @NonNull TextView teamTv, @NonNull LinearLayout teamsContainer,
      @NonNull ToolbarGradientBinding toolbar) {
    this.rootView = rootView;
    this.boardContainer = boardContainer;
    this.boardCount = boardCount;
    this.boardTv = boardTv;
    this.memberContainer = memberContainer;
    this.memberCount = memberCount;
    this.memberTv = memberTv;
    this.ownerContainer = ownerContainer;
    this.ownerName = ownerName;
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.teamCount = teamCount;
    this.teamName = teamName;
    this.teamTv = teamTv;
    this.teamsContainer = teamsContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater nothing to build layout params from, so the root's layout
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false: a given parent only supplies layout params, and attaching is
    // done by hand below so that bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_team_detail, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null despite
      // @Nullable.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamDetailBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the first missing view can be reported by name.
    int id;
    // A break from any check below skips the return and falls through to the throw, with id still
    // holding the id that failed.
    missingId: {
      // Order matters for the message: if board_count and pager are both absent, only board_count
      // is reported, since the first break ends the search.
      id = R.id.board_container;
      // The generic lookup casts at this assignment, so a view with this id but of another class
      // throws ClassCastException, not the missing-view error.
      LinearLayout boardContainer = ViewBindings.findChildViewById(rootView, id);
      if (boardContainer == null) {
        break missingId;
      }

      id = R.id.board_count;
      TextView boardCount = ViewBindings.findChildViewById(rootView, id);
      if (boardCount == null) {
        break missingId;
      }

      id = R.id.board_tv;
      TextView boardTv = ViewBindings.findChildViewById(rootView, id);
      if (boardTv == null) {
        break missingId;
      }

      id = R.id.member_container;
      LinearLayout memberContainer = ViewBindings.findChildViewById(rootView, id);
      if (memberContainer == null) {
        break missingId;
      }

      id = R.id.member_count;
      TextView memberCount = ViewBindings.findChildViewById(rootView, id);
      if (memberCount == null) {
        break missingId;
      }

      id = R.id.member_tv;
      TextView memberTv = ViewBindings.findChildViewById(rootView, id);
      if (memberTv == null) {
        break missingId;
      }

      id = R.id.owner_container;
      LinearLayout ownerContainer = ViewBindings.findChildViewById(rootView, id);
      if (ownerContainer == null) {
        break missingId;
      }

      id = R.id.owner_name;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.team_count;
      TextView teamCount = ViewBindings.findChildViewById(rootView, id);
      if (teamCount == null) {
        break missingId;
      }

      id = R.id.team_name;
      TextView teamName = ViewBindings.findChildViewById(rootView, id);
      if (teamName == null) {
        break missingId;
      }

      id = R.id.team_tv;
      TextView teamTv = ViewBindings.findChildViewById(rootView, id);
      if (teamTv == null) {
        break missingId;
      }

      id = R.id.teams_container;
      LinearLayout teamsContainer = ViewBindings.findChildViewById(rootView, id);
      if (teamsContainer == null) {
        break missingId;
      }

      // This id comes from com.valrelia.R, not this package's R. The included toolbar must
      // carry that id to be found.
      id = com.valrelia.R.id.toolbar;
      // Fetched as a plain View because only the ToolbarGradientBinding built from it is stored.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      // The root cast to LinearLayoutCompat runs only after all lookups pass, so a wrong root type
      // surfaces as ClassCastException.
      return new ActivityTeamDetailBinding((LinearLayoutCompat) rootView, boardContainer,
          boardCount, boardTv, memberContainer, memberCount, memberTv, ownerContainer, ownerName,
          pager, tabLayout, teamCount, teamName, teamTv, teamsContainer, binding_toolbar);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message; the
    // label and this local can share the name missingId because Java keeps labels in their own
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
