/*
 * Binds the fragment_team layout, rooted in a LinearLayoutCompat, to typed fields for its back and
 * more-option icons, parent board label and drop-down, add-team controls, team list and an
 * embedded empty-state section. inflate creates the view tree and hands its root to bind, which
 * resolves the nine children in a fixed order and stops at the first one missing. The empty-state
 * section is a GeneralEmptyLayoutBinding built from the included layout's root rather than a
 * single view, so its own children are checked as well.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton addTeamButton;

  @NonNull
  public final LinearLayout addTeamContainer;

  @NonNull
  public final ImageView back;

  /**
   * A nested binding rather than a view; its root and children are reached through
   * emptyLayout.getRoot() and its fields.
   */
  @NonNull
  public final GeneralEmptyLayoutBinding emptyLayout;

  @NonNull
  public final ImageView moreOption;

  @NonNull
  public final TextView parentBoard;

  @NonNull
  public final LinearLayoutCompat parentContainer;

  @NonNull
  public final FrameLayout parentDropDown;

  @NonNull
  public final RecyclerView teamList;

  private FragmentTeamBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton addTeamButton, @NonNull LinearLayout addTeamContainer,
      @NonNull ImageView back, @NonNull GeneralEmptyLayoutBinding emptyLayout,
      @NonNull ImageView moreOption, @NonNull TextView parentBoard,
      @NonNull LinearLayoutCompat parentContainer, @NonNull FrameLayout parentDropDown,
      @NonNull RecyclerView teamList) {
    this.rootView = rootView;
    this.addTeamButton = addTeamButton;
    this.addTeamContainer = addTeamContainer;
    this.back = back;
    this.emptyLayout = emptyLayout;
    this.moreOption = moreOption;
    this.parentBoard = parentBoard;
    this.parentContainer = parentContainer;
    this.parentDropDown = parentDropDown;
    this.teamList = teamList;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since the view is added to it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_team_button;
      AppCompatButton addTeamButton = ViewBindings.findChildViewById(rootView, id);
      if (addTeamButton == null) {
        break missingId;
      }

      id = R.id.add_team_container;
      LinearLayout addTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (addTeamContainer == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      // Looked up as a plain View because only its presence is checked here;
      // GeneralEmptyLayoutBinding.bind then validates its contents.
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      // If the included layout lacks add_action, empty_image or empty_text, the exception thrown
      // inside this call names that inner id, not emptyLayout, and the remaining lookups below
      // never run.
      GeneralEmptyLayoutBinding binding_emptyLayout = GeneralEmptyLayoutBinding.bind(emptyLayout);

      id = R.id.more_option;
      ImageView moreOption = ViewBindings.findChildViewById(rootView, id);
      if (moreOption == null) {
        break missingId;
      }

      id = R.id.parent_board;
      TextView parentBoard = ViewBindings.findChildViewById(rootView, id);
      if (parentBoard == null) {
        break missingId;
      }

      id = R.id.parent_container;
      LinearLayoutCompat parentContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentContainer == null) {
        break missingId;
      }

      id = R.id.parent_drop_down;
      FrameLayout parentDropDown = ViewBindings.findChildViewById(rootView, id);
      if (parentDropDown == null) {
        break missingId;
      }

      id = R.id.team_list;
      RecyclerView teamList = ViewBindings.findChildViewById(rootView, id);
      if (teamList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayoutCompat; the root and the nine found
      // children become the final fields of the returned binding.
      return new FragmentTeamBinding((LinearLayoutCompat) rootView, addTeamButton, addTeamContainer,
          back, binding_emptyLayout, moreOption, parentBoard, parentContainer, parentDropDown,
          teamList);
    }
    // id still holds the lookup that broke out, e.g. R.id.parent_drop_down if every earlier child
    // was found, and getResourceName turns it into a readable name of the form
    // package:id/parent_drop_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
