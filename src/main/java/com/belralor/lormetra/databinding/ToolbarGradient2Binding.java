/*
 * Binds the toolbar_gradient_2 layout, whose LinearLayout root wraps a Toolbar together with
 * title, back, right, filter and indicator views. The child IDs come from three R classes: the
 * app's own, com.lormetra.exceedersattachments and com.valrelia, so the layout must use exactly
 * those IDs. bind resolves nine children by ID and reuses the root as toolbarContiner. It builds
 * the object only when every lookup succeeds, and both inflate overloads end in bind.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * @noinspection ALL
 */
public final class ToolbarGradient2Binding implements ViewBinding {
  /**
   * rootView and toolbarContiner are the same LinearLayout object, one private behind getRoot and
   * one public.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnToolbarRightText;

  @NonNull
  public final FrameLayout flToolbarFilter;

  @NonNull
  public final ImageButton ibToolbarBack;

  /**
   * ibToolbarFilter is typed AppCompatImageButton, while ibToolbarBack and ibToolbarRight accept
   * any ImageButton.
   */
  @NonNull
  public final AppCompatImageButton ibToolbarFilter;

  @NonNull
  public final ImageButton ibToolbarRight;

  @NonNull
  public final ImageView ivToolbarChatUnReadCountActiveIndicator;

  @NonNull
  public final ImageView ivToolbarFilterActiveIndicator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarContiner;

  @NonNull
  public final AppCompatTextView tvToolbarTitle;

  private ToolbarGradient2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnToolbarRightText, @NonNull FrameLayout flToolbarFilter,
      @NonNull ImageButton ibToolbarBack, @NonNull AppCompatImageButton ibToolbarFilter,
      @NonNull ImageButton ibToolbarRight, @NonNull ImageView ivToolbarChatUnReadCountActiveIndicator,
      @NonNull ImageView ivToolbarFilterActiveIndicator, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarContiner, @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnToolbarRightText = btnToolbarRightText;
    this.flToolbarFilter = flToolbarFilter;
    this.ibToolbarBack = ibToolbarBack;
    this.ibToolbarFilter = ibToolbarFilter;
    this.ibToolbarRight = ibToolbarRight;
    this.ivToolbarChatUnReadCountActiveIndicator = ivToolbarChatUnReadCountActiveIndicator;
    this.ivToolbarFilterActiveIndicator = ivToolbarFilterActiveIndicator;
    this.toolbar = toolbar;
    this.toolbarContiner = toolbarContiner;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGradient2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGradient2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done separately so that bind
    // always receives this layout's root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_gradient_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGradient2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnToolbarRightText;
      Button btnToolbarRightText = ViewBindings.findChildViewById(rootView, id);
      if (btnToolbarRightText == null) {
        break missingId;
      }

      id = R.id.flToolbarFilter;
      FrameLayout flToolbarFilter = ViewBindings.findChildViewById(rootView, id);
      if (flToolbarFilter == null) {
        break missingId;
      }

      // This ID and ibToolbarRight's come from com.lormetra.exceedersattachments.R rather than the
      // app's R, so the buttons in this layout must carry those library IDs.
      id = com.lormetra.exceedersattachments.R.id.ibToolbarBack;
      ImageButton ibToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbarBack == null) {
        break missingId;
      }

      id = R.id.ibToolbarFilter;
      AppCompatImageButton ibToolbarFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbarFilter == null) {
        break missingId;
      }

      id = com.lormetra.exceedersattachments.R.id.ibToolbarRight;
      ImageButton ibToolbarRight = ViewBindings.findChildViewById(rootView, id);
      if (ibToolbarRight == null) {
        break missingId;
      }

      id = R.id.ivToolbarChatUnReadCountActiveIndicator;
      ImageView ivToolbarChatUnReadCountActiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarChatUnReadCountActiveIndicator == null) {
        break missingId;
      }

      id = R.id.ivToolbarFilterActiveIndicator;
      ImageView ivToolbarFilterActiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarFilterActiveIndicator == null) {
        break missingId;
      }

      // This ID is taken from the com.valrelia R class, so the Toolbar in this layout must use
      // that ID.
      id = com.valrelia.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // No lookup is made for toolbarContiner because it is the root itself, which
      // findChildViewById would not match. A root that is not a LinearLayout throws
      // ClassCastException here, before tvToolbarTitle is even looked up.
      LinearLayout toolbarContiner = (LinearLayout) rootView;

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarGradient2Binding((LinearLayout) rootView, btnToolbarRightText,
          flToolbarFilter, ibToolbarBack, ibToolbarFilter, ibToolbarRight,
          ivToolbarChatUnReadCountActiveIndicator, ivToolbarFilterActiveIndicator, toolbar,
          toolbarContiner, tvToolbarTitle);
    }
    // id holds the first failed lookup when control lands here. If only tvToolbarTitle is missing,
    // id still names it because its assignment precedes the check, and getResourceName yields its
    // package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
