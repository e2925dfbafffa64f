/*
 * Binds the toolbar_gradient layout, whose root is itself the Toolbar and holds title, back,
 * right, filter and indicator views. bind resolves eight children by ID, some through
 * com.lormetra.exceedersattachments.R, and reuses the root for the toolbar field. Only after all
 * lookups succeed does it build the object. Both inflate overloads inflate without attaching and
 * then call bind.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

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
public final class ToolbarGradientBinding implements ViewBinding {
  /**
   * Holds the same Toolbar object as the public toolbar field, and getRoot returns it typed as
   * Toolbar.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Button btnToolbarRightText;

  @NonNull
  public final FrameLayout flToolbarFilter;

  @NonNull
  public final ImageButton ibToolbarBack;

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
  public final AppCompatTextView tvToolbarTitle;

  private ToolbarGradientBinding(@NonNull Toolbar rootView, @NonNull Button btnToolbarRightText,
      @NonNull FrameLayout flToolbarFilter, @NonNull ImageButton ibToolbarBack,
      @NonNull AppCompatImageButton ibToolbarFilter, @NonNull ImageButton ibToolbarRight,
      @NonNull ImageView ivToolbarChatUnReadCountActiveIndicator,
      @NonNull ImageView ivToolbarFilterActiveIndicator, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvToolbarTitle) {
    this.rootView = rootView;
    this.btnToolbarRightText = btnToolbarRightText;
    this.flToolbarFilter = flToolbarFilter;
    this.ibToolbarBack = ibToolbarBack;
    this.ibToolbarFilter = ibToolbarFilter;
    this.ibToolbarRight = ibToolbarRight;
    this.ivToolbarChatUnReadCountActiveIndicator = ivToolbarChatUnReadCountActiveIndicator;
    this.ivToolbarFilterActiveIndicator = ivToolbarFilterActiveIndicator;
    this.toolbar = toolbar;
    this.tvToolbarTitle = tvToolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGradientBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the inflated root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the Toolbar root, not the parent. Adding it
    // to parent follows, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.toolbar_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGradientBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, and the toolbar step does not change it.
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

      // The back and right buttons use IDs from com.lormetra.exceedersattachments.R, so the layout
      // must declare them with that library's IDs rather than the app's.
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

      // The toolbar field is the root cast rather than a lookup, because the Toolbar is the root
      // and findChildViewById would not match it. A root of another class throws
      // ClassCastException here, before tvToolbarTitle is checked.
      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tvToolbarTitle;
      AppCompatTextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      return new ToolbarGradientBinding((Toolbar) rootView, btnToolbarRightText, flToolbarFilter,
          ibToolbarBack, ibToolbarFilter, ibToolbarRight, ivToolbarChatUnReadCountActiveIndicator,
          ivToolbarFilterActiveIndicator, toolbar, tvToolbarTitle);
    }
    // If, for example, only flToolbarFilter is missing, id holds R.id.flToolbarFilter when control
    // lands here, and the thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
