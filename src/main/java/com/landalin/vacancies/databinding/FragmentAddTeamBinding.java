/*
 * Binds the fragment_add_team layout, which holds a name input with its layout, label and user
 * text views, and containers for interviewers and team lead selection. The inflate overloads
 * create the tree and send its root to bind. bind resolves the eight child ids in a fixed order
 * and throws on the first failure, so a constructed instance always has every field set. getRoot
 * returns the top LinearLayout.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

/**
 * All fields are final and guaranteed non-null, because bind verifies each lookup before the
 * constructor runs.
 */
public final class FragmentAddTeamBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the root that bind searched.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout linearInterviewers;

  @NonNull
  public final LinearLayout linearSelectTeamLead;

  @NonNull
  public final TextInputEditText tieName;

  @NonNull
  public final TextView tvLableDesc;

  @NonNull
  public final TextView tvLableDetails;

  @NonNull
  public final CustomTextview tvMore;

  @NonNull
  public final CustomTextview tvUsers;

  /**
   * Private, so bind is the only entry point; it just stores the eight looked-up views.
   */
  private FragmentAddTeamBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull LinearLayout linearInterviewers,
      @NonNull LinearLayout linearSelectTeamLead, @NonNull TextInputEditText tieName,
      @NonNull TextView tvLableDesc, @NonNull TextView tvLableDetails,
      @NonNull CustomTextview tvMore, @NonNull CustomTextview tvUsers) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.linearInterviewers = linearInterviewers;
    this.linearSelectTeamLead = linearSelectTeamLead;
    this.tieName = tieName;
    this.tvLableDesc = tvLableDesc;
    this.tvLableDetails = tvLableDetails;
    this.tvMore = tvMore;
    this.tvUsers = tvUsers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attaching; the caller places the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so the returned view is the layout root that bind
    // expects, not the parent.
    View root = inflater.inflate(R.layout.fragment_add_team, parent, false);
    // A true flag needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTeamBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here with id still holding the failing id; success returns from
    // inside the block.
    missingId: {
      id = R.id.input_layout;
      // A view that has this id but another class fails with ClassCastException at this
      // assignment.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.linear_interviewers;
      LinearLayout linearInterviewers = ViewBindings.findChildViewById(rootView, id);
      if (linearInterviewers == null) {
        break missingId;
      }

      id = R.id.linear_select_team_lead;
      LinearLayout linearSelectTeamLead = ViewBindings.findChildViewById(rootView, id);
      if (linearSelectTeamLead == null) {
        break missingId;
      }

      id = R.id.tie_name;
      TextInputEditText tieName = ViewBindings.findChildViewById(rootView, id);
      if (tieName == null) {
        break missingId;
      }

      id = R.id.tv_lable_desc;
      TextView tvLableDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLableDesc == null) {
        break missingId;
      }

      id = R.id.tv_lable_details;
      TextView tvLableDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvLableDetails == null) {
        break missingId;
      }

      id = R.id.tv_more;
      CustomTextview tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_users;
      CustomTextview tvUsers = ViewBindings.findChildViewById(rootView, id);
      if (tvUsers == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout; this happens only once
      // all eight children were found.
      return new FragmentAddTeamBinding((LinearLayout) rootView, inputLayout, linearInterviewers,
          linearSelectTeamLead, tieName, tvLableDesc, tvLableDetails, tvMore, tvUsers);
    }
    // Converts the failing id to its resource name. For example, if tv_more is the first absent
    // view, the message names tv_more even when tv_users is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
