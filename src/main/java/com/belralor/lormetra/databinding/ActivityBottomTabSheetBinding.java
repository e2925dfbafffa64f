/*
 * Binds the activity_bottom_tab_sheet layout, a RelativeLayout root, into fifteen public final
 * fields. Among them are a Lottie animation view, a button, an expandable list, two RecyclerViews,
 * two rounded images, three RelativeLayout children and two text views. Inflation passes through
 * bind, which looks up fourteen children by id in a fixed order and throws on the first one
 * absent. The relativeLayout field is not looked up; it is the root itself.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.belralor.lormetra.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityBottomTabSheetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A Lottie view; the view under this id must be of this class, or the typed assignment in bind
   * fails.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton btprofileBottomMenu;

  @NonNull
  public final ExpandableListView expandableListView;

  @NonNull
  public final ImageView ivphone;

  @NonNull
  public final RoundedImageView ivtopprofile;

  @NonNull
  public final LinearLayout llbottomcontacts;

  /**
   * Same object as rootView and getRoot, so changes made through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rlcontactsicon;

  @NonNull
  public final RelativeLayout rlcontactus;

  @NonNull
  public final RelativeLayout rlmore;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final RecyclerView rvContactsTop;

  /**
   * Declared as a RoundedImageView, the same class as ivtopprofile, so the view bind finds under
   * rvDefaultContact must be that class.
   */
  @NonNull
  public final RoundedImageView rvDefaultContact;

  @NonNull
  public final AppCompatTextView txtlanguage;

  @NonNull
  public final AppCompatTextView txtmorebottommenu;

  /**
   * relativeLayout receives the root again, so the constructor stores the root twice: once
   * privately and once publicly.
   */
  private ActivityBottomTabSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull AppCompatButton btprofileBottomMenu,
      @NonNull ExpandableListView expandableListView, @NonNull ImageView ivphone,
      @NonNull RoundedImageView ivtopprofile, @NonNull LinearLayout llbottomcontacts,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rlcontactsicon,
      @NonNull RelativeLayout rlcontactus, @NonNull RelativeLayout rlmore,
      @NonNull RecyclerView rvContacts, @NonNull RecyclerView rvContactsTop,
      @NonNull RoundedImageView rvDefaultContact, @NonNull AppCompatTextView txtlanguage,
      @NonNull AppCompatTextView txtmorebottommenu) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.btprofileBottomMenu = btprofileBottomMenu;
    this.expandableListView = expandableListView;
    this.ivphone = ivphone;
    this.ivtopprofile = ivtopprofile;
    this.llbottomcontacts = llbottomcontacts;
    this.relativeLayout = relativeLayout;
    this.rlcontactsicon = rlcontactsicon;
    this.rlcontactus = rlcontactus;
    this.rlmore = rlmore;
    this.rvContacts = rvContacts;
    this.rvContactsTop = rvContactsTop;
    this.rvDefaultContact = rvDefaultContact;
    this.txtlanguage = txtlanguage;
    this.txtmorebottommenu = txtmorebottommenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBottomTabSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBottomTabSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind. The manual addView next
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bottom_tab_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * One failed lookup ends the block. For example, a layout lacking both rlmore and txtlanguage
   * reports rlmore, which is checked earlier.
   */
  @NonNull
  public static ActivityBottomTabSheetBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.btprofileBottomMenu;
      AppCompatButton btprofileBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (btprofileBottomMenu == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.ivphone;
      ImageView ivphone = ViewBindings.findChildViewById(rootView, id);
      if (ivphone == null) {
        break missingId;
      }

      id = R.id.ivtopprofile;
      RoundedImageView ivtopprofile = ViewBindings.findChildViewById(rootView, id);
      if (ivtopprofile == null) {
        break missingId;
      }

      id = R.id.llbottomcontacts;
      LinearLayout llbottomcontacts = ViewBindings.findChildViewById(rootView, id);
      if (llbottomcontacts == null) {
        break missingId;
      }

      // No id lookup: the root itself fills this field, and a failed cast here would throw before
      // the later lookups run.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.rlcontactsicon;
      RelativeLayout rlcontactsicon = ViewBindings.findChildViewById(rootView, id);
      if (rlcontactsicon == null) {
        break missingId;
      }

      id = R.id.rlcontactus;
      RelativeLayout rlcontactus = ViewBindings.findChildViewById(rootView, id);
      if (rlcontactus == null) {
        break missingId;
      }

      id = R.id.rlmore;
      RelativeLayout rlmore = ViewBindings.findChildViewById(rootView, id);
      if (rlmore == null) {
        break missingId;
      }

      id = R.id.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = R.id.rvContactsTop;
      RecyclerView rvContactsTop = ViewBindings.findChildViewById(rootView, id);
      if (rvContactsTop == null) {
        break missingId;
      }

      id = R.id.rvDefaultContact;
      RoundedImageView rvDefaultContact = ViewBindings.findChildViewById(rootView, id);
      if (rvDefaultContact == null) {
        break missingId;
      }

      id = R.id.txtlanguage;
      AppCompatTextView txtlanguage = ViewBindings.findChildViewById(rootView, id);
      if (txtlanguage == null) {
        break missingId;
      }

      id = R.id.txtmorebottommenu;
      AppCompatTextView txtmorebottommenu = ViewBindings.findChildViewById(rootView, id);
      if (txtmorebottommenu == null) {
        break missingId;
      }

      // The root is cast again here. Arguments must follow the constructor's parameter order
      // exactly, since adjacent RecyclerView and RelativeLayout parameters share types and a swap
      // would still compile.
      return new ActivityBottomTabSheetBinding((RelativeLayout) rootView, animationView,
          btprofileBottomMenu, expandableListView, ivphone, ivtopprofile, llbottomcontacts,
          relativeLayout, rlcontactsicon, rlcontactus, rlmore, rvContacts, rvContactsTop,
          rvDefaultContact, txtlanguage, txtmorebottommenu);
    }
    // Only reachable by break, since the return above leaves the method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
