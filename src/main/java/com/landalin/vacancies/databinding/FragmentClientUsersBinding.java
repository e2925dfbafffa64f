/*
 * Holds typed references to the views of the client users layout, so callers look each one up only
 * once. Both inflate overloads pass the inflated tree to bind, which checks every required view in
 * a fixed order and only then calls the private constructor, so an instance never holds a null
 * view. The RelativeLayout root is exposed through getRoot. The public fields expose a search bar,
 * a user list, a loading indicator, empty-state and counter texts, and a floating action menu with
 * its buttons.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomSearchBar;
import ui.CustomViews.CustomTextview;

public final class FragmentClientUsersBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding contract requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAddOrgUser;

  /**
   * The qualified name is needed because the Material FloatingActionButton is already imported
   * under the simple name; this field and fabLinkUsers use the clans fab button type instead.
   */
  @NonNull
  public final com.github.clans.fab.FloatingActionButton fabAddUser;

  @NonNull
  public final com.github.clans.fab.FloatingActionButton fabLinkUsers;

  @NonNull
  public final FloatingActionMenu fabMenu;

  @NonNull
  public final LinearLayout lnResultLayout;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rcUsers;

  @NonNull
  public final CustomSearchBar sbUsersSearch;

  @NonNull
  public final TextView tvNoRecords;

  @NonNull
  public final CustomTextview tvUserCount;

  @NonNull
  public final CustomTextview tvVacancyName;

  private FragmentClientUsersBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAddOrgUser,
      @NonNull com.github.clans.fab.FloatingActionButton fabAddUser,
      @NonNull com.github.clans.fab.FloatingActionButton fabLinkUsers,
      @NonNull FloatingActionMenu fabMenu, @NonNull LinearLayout lnResultLayout,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rcUsers,
      @NonNull CustomSearchBar sbUsersSearch, @NonNull TextView tvNoRecords,
      @NonNull CustomTextview tvUserCount, @NonNull CustomTextview tvVacancyName) {
    this.rootView = rootView;
    this.fabAddOrgUser = fabAddOrgUser;
    this.fabAddUser = fabAddUser;
    this.fabLinkUsers = fabLinkUsers;
    this.fabMenu = fabMenu;
    this.lnResultLayout = lnResultLayout;
    this.pbLoading = pbLoading;
    this.rcUsers = rcUsers;
    this.sbUsersSearch = sbUsersSearch;
    this.tvNoRecords = tvNoRecords;
    this.tvUserCount = tvUserCount;
    this.tvVacancyName = tvVacancyName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root are not turned into layout
   * params; use the three-argument form when the result will be placed in a ViewGroup.
   */
  @NonNull
  public static FragmentClientUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClientUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached but still passes parent, so the parent can build layout params for
    // the root; attaching is done separately below. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_client_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts an already inflated tree and requires rootView to be a RelativeLayout; otherwise the
   * cast at construction throws ClassCastException, but only after all lookups have succeeded.
   */
  @NonNull
  public static FragmentClientUsersBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in alphabetical id order, and that order decides which id is reported when
      // several views are missing.
      id = R.id.fab_add_org_user;
      // Each lookup searches the descendants of rootView by id and yields null when the id is
      // absent; the result is assigned to the declared field type.
      FloatingActionButton fabAddOrgUser = ViewBindings.findChildViewById(rootView, id);
      if (fabAddOrgUser == null) {
        break missingId;
      }

      id = R.id.fab_add_user;
      com.github.clans.fab.FloatingActionButton fabAddUser = ViewBindings.findChildViewById(rootView, id);
      if (fabAddUser == null) {
        break missingId;
      }

      id = R.id.fab_link_users;
      com.github.clans.fab.FloatingActionButton fabLinkUsers = ViewBindings.findChildViewById(rootView, id);
      if (fabLinkUsers == null) {
        break missingId;
      }

      id = R.id.fab_menu;
      FloatingActionMenu fabMenu = ViewBindings.findChildViewById(rootView, id);
      if (fabMenu == null) {
        break missingId;
      }

      id = R.id.ln_result_layout;
      LinearLayout lnResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (lnResultLayout == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rc_users;
      RecyclerView rcUsers = ViewBindings.findChildViewById(rootView, id);
      if (rcUsers == null) {
        break missingId;
      }

      id = R.id.sb_users_search;
      CustomSearchBar sbUsersSearch = ViewBindings.findChildViewById(rootView, id);
      if (sbUsersSearch == null) {
        break missingId;
      }

      id = R.id.tv_no_records;
      TextView tvNoRecords = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRecords == null) {
        break missingId;
      }

      id = R.id.tv_user_count;
      CustomTextview tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.tv_vacancy_name;
      CustomTextview tvVacancyName = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyName == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the root comes first, followed by the
      // views in field order.
      return new FragmentClientUsersBinding((RelativeLayout) rootView, fabAddOrgUser, fabAddUser,
          fabLinkUsers, fabMenu, lnResultLayout, pbLoading, rcUsers, sbUsersSearch, tvNoRecords,
          tvUserCount, tvVacancyName);
    }
    // Only the first absent view in lookup order is reported, even if later ones are also missing.
    // Example: "Missing required view with ID: com.landalin.vacancies:id/rc_users".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
