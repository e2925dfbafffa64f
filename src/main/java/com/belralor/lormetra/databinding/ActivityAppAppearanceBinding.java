/*
 * Binds the views of the activity_app_appearance layout into one object whose public fields give
 * typed access to an auto-complete field, three text inputs with their TextInputLayouts, four
 * image views, two buttons, a RecyclerView, a SwitchCompat and two text views. A caller either
 * inflates the layout through one of the two inflate methods, both of which end in bind, or hands
 * an already inflated root straight to bind. bind looks up each child by id in a fixed order and
 * builds the object only when every lookup succeeds. The first id not found ends the search with a
 * NullPointerException that names that id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds one final reference per required view. Instances come only from bind, since the
 * constructor is private, so each binding stays tied to one inflated layout.
 */
public final class ActivityAppAppearanceBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. It is the same object as llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatAutoCompleteTextView actLanguage;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnUpdateLogo;

  @NonNull
  public final TextInputEditText etDesc;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputEditText etinvitationtext;

  @NonNull
  public final TextInputLayout iplDesc;

  @NonNull
  public final TextInputLayout iplSelectLanguage;

  @NonNull
  public final TextInputLayout iplTitle;

  @NonNull
  public final TextInputLayout iplinvitationtext;

  @NonNull
  public final ImageView ivAppStore;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPlayStore;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Not looked up by id: bind puts the root itself here, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llSwitchlightnavigation;

  @NonNull
  public final RecyclerView rvAppThemes;

  @NonNull
  public final SwitchCompat switchlightnavigation;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only stores the references and checks nothing. Every argument must already be non-null, which
   * bind guarantees before it calls this.
   */
  private ActivityAppAppearanceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatAutoCompleteTextView actLanguage, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatButton btnUpdateLogo, @NonNull TextInputEditText etDesc,
      @NonNull TextInputEditText etTitle, @NonNull TextInputEditText etinvitationtext,
      @NonNull TextInputLayout iplDesc, @NonNull TextInputLayout iplSelectLanguage,
      @NonNull TextInputLayout iplTitle, @NonNull TextInputLayout iplinvitationtext,
      @NonNull ImageView ivAppStore, @NonNull ImageView ivLogo, @NonNull ImageView ivPlayStore,
      @NonNull ImageView ivQrCode, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llSwitchlightnavigation, @NonNull RecyclerView rvAppThemes,
      @NonNull SwitchCompat switchlightnavigation, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.actLanguage = actLanguage;
    this.btnSave = btnSave;
    this.btnUpdateLogo = btnUpdateLogo;
    this.etDesc = etDesc;
    this.etTitle = etTitle;
    this.etinvitationtext = etinvitationtext;
    this.iplDesc = iplDesc;
    this.iplSelectLanguage = iplSelectLanguage;
    this.iplTitle = iplTitle;
    this.iplinvitationtext = iplinvitationtext;
    this.ivAppStore = ivAppStore;
    this.ivLogo = ivLogo;
    this.ivPlayStore = ivPlayStore;
    this.ivQrCode = ivQrCode;
    this.llParent = llParent;
    this.llSwitchlightnavigation = llSwitchlightnavigation;
    this.rvAppThemes = rvAppThemes;
    this.switchlightnavigation = switchlightnavigation;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityAppAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so the returned View is the layout root and not the
    // parent. The parent is still used to build the root's layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.activity_app_appearance, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the casts below throw ClassCastException. It must also
   * contain all nineteen looked-up ids.
   */
  @NonNull
  public static ActivityAppAppearanceBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so after a break, id still holds the id that failed.
    // For example, if btnSave is absent, the block exits with id equal to R.id.btnSave and every
    // later lookup is skipped.
    missingId: {
      id = R.id.actLanguage;
      AppCompatAutoCompleteTextView actLanguage = ViewBindings.findChildViewById(rootView, id);
      if (actLanguage == null) {
        break missingId;
      }

      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnUpdateLogo;
      AppCompatButton btnUpdateLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateLogo == null) {
        break missingId;
      }

      id = R.id.etDesc;
      TextInputEditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.etTitle;
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.etinvitationtext;
      TextInputEditText etinvitationtext = ViewBindings.findChildViewById(rootView, id);
      if (etinvitationtext == null) {
        break missingId;
      }

      id = R.id.iplDesc;
      TextInputLayout iplDesc = ViewBindings.findChildViewById(rootView, id);
      if (iplDesc == null) {
        break missingId;
      }

      id = R.id.iplSelectLanguage;
      TextInputLayout iplSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (iplSelectLanguage == null) {
        break missingId;
      }

      id = R.id.iplTitle;
      TextInputLayout iplTitle = ViewBindings.findChildViewById(rootView, id);
      if (iplTitle == null) {
        break missingId;
      }

      id = R.id.iplinvitationtext;
      TextInputLayout iplinvitationtext = ViewBindings.findChildViewById(rootView, id);
      if (iplinvitationtext == null) {
        break missingId;
      }

      id = R.id.ivAppStore;
      ImageView ivAppStore = ViewBindings.findChildViewById(rootView, id);
      if (ivAppStore == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPlayStore;
      ImageView ivPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStore == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // The root itself fills this field by a cast, with no id lookup and no null check.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llSwitchlightnavigation;
      LinearLayout llSwitchlightnavigation = ViewBindings.findChildViewById(rootView, id);
      if (llSwitchlightnavigation == null) {
        break missingId;
      }

      id = R.id.rvAppThemes;
      RecyclerView rvAppThemes = ViewBindings.findChildViewById(rootView, id);
      if (rvAppThemes == null) {
        break missingId;
      }

      id = R.id.switchlightnavigation;
      SwitchCompat switchlightnavigation = ViewBindings.findChildViewById(rootView, id);
      if (switchlightnavigation == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nineteen child lookups returned non-null. rootView is passed twice,
      // once as the root and once as llParent.
      return new ActivityAppAppearanceBinding((LinearLayout) rootView, actLanguage, btnSave,
          btnUpdateLogo, etDesc, etTitle, etinvitationtext, iplDesc, iplSelectLanguage, iplTitle,
          iplinvitationtext, ivAppStore, ivLogo, ivPlayStore, ivQrCode, llParent,
          llSwitchlightnavigation, rvAppThemes, switchlightnavigation, tvDesc, tvTitle);
    }
    // Turns the failing int id into its resource name for the message. getResourceName itself
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so a caller that catches only other
    // exception types will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
