/*
 * Binds the item_select_team layout to an AppCompatCheckBox and a team-name text view under a
 * CardView root. The inflate overloads create the view tree and pass its root to bind. bind checks
 * both ids in turn and throws on the first one it cannot find.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemSelectTeamBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox chSelectTeam;

  @NonNull
  public final CustomTextview tvTeamName;

  private ItemSelectTeamBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox chSelectTeam, @NonNull CustomTextview tvTeamName) {
    this.rootView = rootView;
    this.chSelectTeam = chSelectTeam;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new root unattached, since parent is null and attachToParent is false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching happens in the next step, so the returned
    // view is always the layout's root.
    View root = inflater.inflate(R.layout.item_select_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTeamBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Suppose a tree is missing only tv_team_name. ch_select_team is found, id becomes
    // R.id.tv_team_name, that lookup returns null, and the break skips the return.
    missingId: {
      id = R.id.ch_select_team;
      AppCompatCheckBox chSelectTeam = ViewBindings.findChildViewById(rootView, id);
      if (chSelectTeam == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      CustomTextview tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new ItemSelectTeamBinding((CardView) rootView, chSelectTeam, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
