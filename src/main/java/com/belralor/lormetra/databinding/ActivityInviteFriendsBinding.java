/*
 * Binds the invite friends layout. inflate loads R.layout.activity_invite_friends and passes the
 * root to bind, which looks up the invite button and the two label text views by id and throws at
 * the first one missing. The root must be a LinearLayout; it is exposed both through getRoot and
 * as llParent.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityInviteFriendsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnInvite;

  @NonNull
  public final AppCompatTextView labelRegisteredPoints;

  @NonNull
  public final AppCompatTextView labelReward;

  /**
   * Same object as the root; bind casts it rather than looking it up.
   */
  @NonNull
  public final LinearLayout llParent;

  private ActivityInviteFriendsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnInvite, @NonNull AppCompatTextView labelRegisteredPoints,
      @NonNull AppCompatTextView labelReward, @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.labelRegisteredPoints = labelRegisteredPoints;
    this.labelReward = labelReward;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. A true attachToParent needs a non-null parent,
    // since addView below is called on it.
    View root = inflater.inflate(R.layout.activity_invite_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is updated before each lookup so that the exception below names the view that was
      // absent, for example labelReward when it alone is missing.
      id = R.id.btnInvite;
      AppCompatButton btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.labelRegisteredPoints;
      AppCompatTextView labelRegisteredPoints = ViewBindings.findChildViewById(rootView, id);
      if (labelRegisteredPoints == null) {
        break missingId;
      }

      id = R.id.labelReward;
      AppCompatTextView labelReward = ViewBindings.findChildViewById(rootView, id);
      if (labelReward == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout; this cast runs only after all
      // three lookups have passed.
      LinearLayout llParent = (LinearLayout) rootView;

      return new ActivityInviteFriendsBinding((LinearLayout) rootView, btnInvite,
          labelRegisteredPoints, labelReward, llParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
