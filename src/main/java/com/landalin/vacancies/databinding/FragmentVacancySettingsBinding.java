/*
 * Ties the views of the fragment_vacancy_settings layout to typed fields, so callers read them
 * without repeated id lookups. A caller either calls inflate, which builds the view tree and hands
 * it to bind, or calls bind on a tree it already has. bind finds ten required children by id in
 * field order. Only when all ten are present does it build the instance; otherwise it throws,
 * naming the first id that was not found. Every field is final and set once in the constructor, so
 * an instance always reflects the tree it was bound to.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.FixRecyclerView;

public final class FragmentVacancySettingsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed to RelativeLayout so
   * callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardShareWith;

  @NonNull
  public final CardView cardTeam;

  @NonNull
  public final CardView cardVacancyOwner;

  @NonNull
  public final ImageView ivVacancyOwnerArrow;

  @NonNull
  public final ProgressBar pbLoadingUsers;

  @NonNull
  public final FixRecyclerView rcSharedUsers;

  @NonNull
  public final TextView tvSelectedUsers;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvVacancyOwner;

  @NonNull
  public final TextView tvVacancyOwnerLabel;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentVacancySettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardShareWith, @NonNull CardView cardTeam,
      @NonNull CardView cardVacancyOwner, @NonNull ImageView ivVacancyOwnerArrow,
      @NonNull ProgressBar pbLoadingUsers, @NonNull FixRecyclerView rcSharedUsers,
      @NonNull TextView tvSelectedUsers, @NonNull TextView tvTeamName,
      @NonNull TextView tvVacancyOwner, @NonNull TextView tvVacancyOwnerLabel) {
    this.rootView = rootView;
    this.cardShareWith = cardShareWith;
    this.cardTeam = cardTeam;
    this.cardVacancyOwner = cardVacancyOwner;
    this.ivVacancyOwnerArrow = ivVacancyOwnerArrow;
    this.pbLoadingUsers = pbLoadingUsers;
    this.rcSharedUsers = rcSharedUsers;
    this.tvSelectedUsers = tvSelectedUsers;
    this.tvTeamName = tvTeamName;
    this.tvVacancyOwner = tvVacancyOwner;
    this.tvVacancyOwnerLabel = tvVacancyOwnerLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent is used for layout parameters and the tree
   * is attached nowhere.
   */
  @NonNull
  public static FragmentVacancySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVacancySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the tree here, whatever attachToParent says. parent is passed
    // only so the inflater can derive layout parameters for the root, and any attaching is left to
    // the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_vacancy_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws after the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentVacancySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if card_share_with and card_team exist but card_vacancy_owner does not, the third
    // break fires with id equal to R.id.card_vacancy_owner, and the remaining seven views are
    // never searched.
    missingId: {
      id = R.id.card_share_with;
      CardView cardShareWith = ViewBindings.findChildViewById(rootView, id);
      if (cardShareWith == null) {
        break missingId;
      }

      id = R.id.card_team;
      CardView cardTeam = ViewBindings.findChildViewById(rootView, id);
      if (cardTeam == null) {
        break missingId;
      }

      id = R.id.card_vacancy_owner;
      CardView cardVacancyOwner = ViewBindings.findChildViewById(rootView, id);
      if (cardVacancyOwner == null) {
        break missingId;
      }

      id = R.id.iv_vacancy_owner_arrow;
      ImageView ivVacancyOwnerArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVacancyOwnerArrow == null) {
        break missingId;
      }

      id = R.id.pb_loading_users;
      ProgressBar pbLoadingUsers = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingUsers == null) {
        break missingId;
      }

      id = R.id.rc_shared_users;
      FixRecyclerView rcSharedUsers = ViewBindings.findChildViewById(rootView, id);
      if (rcSharedUsers == null) {
        break missingId;
      }

      id = R.id.tv_selected_users;
      TextView tvSelectedUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedUsers == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tv_vacancy_owner;
      TextView tvVacancyOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyOwner == null) {
        break missingId;
      }

      id = R.id.tv_vacancy_owner_label;
      TextView tvVacancyOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVacancyOwnerLabel == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. Any other root type throws
      // ClassCastException here, only after all ten child lookups have succeeded.
      return new FragmentVacancySettingsBinding((RelativeLayout) rootView, cardShareWith, cardTeam,
          cardVacancyOwner, ivVacancyOwnerArrow, pbLoadingUsers, rcSharedUsers, tvSelectedUsers,
          tvTeamName, tvVacancyOwner, tvVacancyOwnerLabel);
    }
    // Turns the integer id into its resource name so the message identifies the view in readable
    // form. A NullPointerException is thrown even though nothing was dereferenced as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
