/*
 * Wraps the guest-user layout: it inflates the layout or takes a tree that is already inflated,
 * finds eleven required child views by id, and exposes them as final fields next to the
 * LinearLayoutCompat root. Both inflate overloads end in bind, and bind is the only place the
 * lookups happen, so a missing view fails when the binding is created rather than when it is first
 * used.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutGuestUserBinding implements ViewBinding {
  /**
   * Typed LinearLayoutCompat because bind casts the given view to it. A root of another type
   * passes every lookup and then fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each public field is set once, from a bind lookup already checked to be non-null, so callers
   * need no null checks before using it.
   */
  @NonNull
  public final ImageView arrowRightGroupRow;

  @NonNull
  public final AppCompatButton btnGuestSignIn;

  @NonNull
  public final RoundedImageView ivGuestProfile;

  @NonNull
  public final LinearLayout llSignUpButtonCont;

  @NonNull
  public final CardView llguestgroupname;

  @NonNull
  public final AppCompatTextView tvGuestGroupMemberShipStatus;

  @NonNull
  public final AppCompatTextView tvGuestSelectedGroupName;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvSignIn;

  @NonNull
  public final AppCompatTextView tvSubHeading;

  @NonNull
  public final AppCompatTextView txtGuestSignup;

  private LayoutGuestUserBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView arrowRightGroupRow, @NonNull AppCompatButton btnGuestSignIn,
      @NonNull RoundedImageView ivGuestProfile, @NonNull LinearLayout llSignUpButtonCont,
      @NonNull CardView llguestgroupname, @NonNull AppCompatTextView tvGuestGroupMemberShipStatus,
      @NonNull AppCompatTextView tvGuestSelectedGroupName, @NonNull AppCompatTextView tvHeading,
      @NonNull AppCompatTextView tvSignIn, @NonNull AppCompatTextView tvSubHeading,
      @NonNull AppCompatTextView txtGuestSignup) {
    this.rootView = rootView;
    this.arrowRightGroupRow = arrowRightGroupRow;
    this.btnGuestSignIn = btnGuestSignIn;
    this.ivGuestProfile = ivGuestProfile;
    this.llSignUpButtonCont = llSignUpButtonCont;
    this.llguestgroupname = llguestgroupname;
    this.tvGuestGroupMemberShipStatus = tvGuestGroupMemberShipStatus;
    this.tvGuestSelectedGroupName = tvGuestSelectedGroupName;
    this.tvHeading = tvHeading;
    this.tvSignIn = tvSignIn;
    this.tvSubHeading = tvSubHeading;
    this.txtGuestSignup = txtGuestSignup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuestUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuestUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true, because a non-null parent here only
    // supplies layout params and addView below does the attaching. A true flag with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_guest_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so a failed lookup throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutGuestUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id is stored before each search, so a break leaves it naming the view that was absent.
    // Lookups run in field order and stop at the first gap: a layout lacking both tvSignIn and
    // txtGuestSignup reports only tvSignIn.
    missingId: {
      id = R.id.arrowRightGroupRow;
      // findChildViewById returns null rather than throwing when the id is absent. A view with
      // this id but of another class fails with ClassCastException at the assignment.
      ImageView arrowRightGroupRow = ViewBindings.findChildViewById(rootView, id);
      if (arrowRightGroupRow == null) {
        break missingId;
      }

      id = R.id.btnGuestSignIn;
      AppCompatButton btnGuestSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnGuestSignIn == null) {
        break missingId;
      }

      id = R.id.ivGuestProfile;
      RoundedImageView ivGuestProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivGuestProfile == null) {
        break missingId;
      }

      id = R.id.ll_sign_up_button_cont;
      LinearLayout llSignUpButtonCont = ViewBindings.findChildViewById(rootView, id);
      if (llSignUpButtonCont == null) {
        break missingId;
      }

      id = R.id.llguestgroupname;
      CardView llguestgroupname = ViewBindings.findChildViewById(rootView, id);
      if (llguestgroupname == null) {
        break missingId;
      }

      id = R.id.tvGuestGroupMemberShipStatus;
      AppCompatTextView tvGuestGroupMemberShipStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestGroupMemberShipStatus == null) {
        break missingId;
      }

      id = R.id.tvGuestSelectedGroupName;
      AppCompatTextView tvGuestSelectedGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGuestSelectedGroupName == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSignIn;
      AppCompatTextView tvSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvSignIn == null) {
        break missingId;
      }

      id = R.id.tv_sub_heading;
      AppCompatTextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      id = R.id.txtGuestSignup;
      AppCompatTextView txtGuestSignup = ViewBindings.findChildViewById(rootView, id);
      if (txtGuestSignup == null) {
        break missingId;
      }

      return new LayoutGuestUserBinding((LinearLayoutCompat) rootView, arrowRightGroupRow,
          btnGuestSignIn, ivGuestProfile, llSignUpButtonCont, llguestgroupname,
          tvGuestGroupMemberShipStatus, tvGuestSelectedGroupName, tvHeading, tvSignIn,
          tvSubHeading, txtGuestSignup);
    }
    // getResourceName turns the integer into a readable package:type/entry name, for example one
    // ending in id/tvSignIn, so the message shows the view's name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
