/*
 * Binds the fragment_activity_type layout to typed button fields: two AppCompatButtons and five
 * CustomButtons from ui.CustomViews, under a RelativeLayout root. inflate builds the layout,
 * optionally adds it to a parent, and passes the root to bind; bind checks each of the seven ids
 * in order and only then calls the private constructor. A missing id ends binding with a
 * NullPointerException naming that id, so no partly bound instance is returned.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomButton;

public final class FragmentActivityTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as AppCompatButton, while the five fields below are CustomButton; a view under this
   * id of another class makes the typed assignment in bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatButton btApplay;

  @NonNull
  public final AppCompatButton btCancel;

  @NonNull
  public final CustomButton btComments;

  @NonNull
  public final CustomButton btEmail;

  @NonNull
  public final CustomButton btInterviews;

  @NonNull
  public final CustomButton btLinkedin;

  @NonNull
  public final CustomButton btTasks;

  /**
   * Private, so instances come only from bind once every button was found.
   */
  private FragmentActivityTypeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btApplay, @NonNull AppCompatButton btCancel,
      @NonNull CustomButton btComments, @NonNull CustomButton btEmail,
      @NonNull CustomButton btInterviews, @NonNull CustomButton btLinkedin,
      @NonNull CustomButton btTasks) {
    this.rootView = rootView;
    this.btApplay = btApplay;
    this.btCancel = btCancel;
    this.btComments = btComments;
    this.btEmail = btEmail;
    this.btInterviews = btInterviews;
    this.btLinkedin = btLinkedin;
    this.btTasks = btTasks;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equals inflate(inflater, null, false); the returned root is left detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's root; any attaching is done by
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activity_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup searches the whole subtree below rootView, so the buttons may sit at any
      // depth, not only as direct children of the root.
      id = R.id.bt_applay;
      AppCompatButton btApplay = ViewBindings.findChildViewById(rootView, id);
      if (btApplay == null) {
        break missingId;
      }

      id = R.id.bt_cancel;
      AppCompatButton btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_comments;
      CustomButton btComments = ViewBindings.findChildViewById(rootView, id);
      if (btComments == null) {
        break missingId;
      }

      id = R.id.bt_email;
      CustomButton btEmail = ViewBindings.findChildViewById(rootView, id);
      if (btEmail == null) {
        break missingId;
      }

      id = R.id.bt_interviews;
      CustomButton btInterviews = ViewBindings.findChildViewById(rootView, id);
      if (btInterviews == null) {
        break missingId;
      }

      id = R.id.bt_linkedin;
      CustomButton btLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (btLinkedin == null) {
        break missingId;
      }

      id = R.id.bt_tasks;
      CustomButton btTasks = ViewBindings.findChildViewById(rootView, id);
      if (btTasks == null) {
        break missingId;
      }

      // Any root that is not a RelativeLayout throws ClassCastException here, after all seven
      // buttons were found.
      return new FragmentActivityTypeBinding((RelativeLayout) rootView, btApplay, btCancel,
          btComments, btEmail, btInterviews, btLinkedin, btTasks);
    }
    // Only the first absent id in lookup order is named, for example
    // "com.landalin.vacancies:id/bt_email".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
