/*
 * Turns the social media footer layout into typed, final view fields. Both inflate overloads load
 * R.layout.activity_group_social_media_footer and pass the root to bind, the one place where
 * children are looked up by id; bind can also take a view inflated elsewhere. The root must be a
 * LinearLayout. bind throws at the first child that is absent, so a binding either holds every
 * view or is not created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Only bind calls the private constructor, and only after every lookup has succeeded, so no public
 * field of an instance is ever null.
 */
public final class ActivityGroupSocialMediaFooterBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is the same object stored in llParent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdate;

  @NonNull
  public final TextInputEditText etDesc;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final TextInputLayout iplDesc;

  @NonNull
  public final TextInputLayout iplTitle;

  @NonNull
  public final ImageView ivAppStore;

  @NonNull
  public final ImageView ivPlayStore;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llBottomButtons;

  /**
   * Filled from the root itself rather than from a lookup, so bind never reports it as missing.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityGroupSocialMediaFooterBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnUpdate, @NonNull TextInputEditText etDesc,
      @NonNull TextInputEditText etTitle, @NonNull TextInputLayout iplDesc,
      @NonNull TextInputLayout iplTitle, @NonNull ImageView ivAppStore,
      @NonNull ImageView ivPlayStore, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llBottomButtons, @NonNull LinearLayout llParent,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.etDesc = etDesc;
    this.etTitle = etTitle;
    this.iplDesc = iplDesc;
    this.iplTitle = iplTitle;
    this.ivAppStore = ivAppStore;
    this.ivPlayStore = ivPlayStore;
    this.ivQrCode = ivQrCode;
    this.llBottomButtons = llBottomButtons;
    this.llParent = llParent;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no container to produce layout params from,
   * and the view stays detached.
   */
  @NonNull
  public static ActivityGroupSocialMediaFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupSocialMediaFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach always false still lets the inflater use parent to build layout
    // params. Attaching is done separately just below, where a true attachToParent with a null
    // parent fails with NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_group_social_media_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are resolved in a fixed order, so when several are absent the exception names the
   * first one in that order. A child found with a class other than its field's type makes the
   * assignment throw ClassCastException instead.
   */
  @NonNull
  public static ActivityGroupSocialMediaFooterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      // id is set before every lookup so that, when the block is left early, it still holds the id
      // that was not found.
      id = R.id.btnUpdate;
      AppCompatButton btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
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

      id = R.id.iplDesc;
      TextInputLayout iplDesc = ViewBindings.findChildViewById(rootView, id);
      if (iplDesc == null) {
        break missingId;
      }

      id = R.id.iplTitle;
      TextInputLayout iplTitle = ViewBindings.findChildViewById(rootView, id);
      if (iplTitle == null) {
        break missingId;
      }

      id = R.id.ivAppStore;
      ImageView ivAppStore = ViewBindings.findChildViewById(rootView, id);
      if (ivAppStore == null) {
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

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomButtons == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, and it runs before
      // the tvDesc and tvTitle lookups.
      LinearLayout llParent = (LinearLayout) rootView;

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

      return new ActivityGroupSocialMediaFooterBinding((LinearLayout) rootView, btnUpdate, etDesc,
          etTitle, iplDesc, iplTitle, ivAppStore, ivPlayStore, ivQrCode, llBottomButtons, llParent,
          tvDesc, tvTitle);
    }
    // Example: with btnUpdate present and etDesc absent, the block is left with id equal to
    // R.id.etDesc. getResourceName then turns that id into a full name of the form
    // package:id/etDesc for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
