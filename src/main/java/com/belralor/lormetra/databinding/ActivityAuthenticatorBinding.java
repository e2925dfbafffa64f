/*
 * Binds the activity_authenticator layout: a BaseStatusBar, a FrameLayout, and the root
 * LinearLayout, which is exposed both through getRoot and through the container field. bind looks
 * up the two children by id and throws a NullPointerException naming the first one not found. The
 * inflate methods inflate the layout and then call bind.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.view.BaseStatusBar;

public final class ActivityAuthenticatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseStatusBar baseStatusBar;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout fragmentContainer;

  private ActivityAuthenticatorBinding(@NonNull LinearLayout rootView,
      @NonNull BaseStatusBar baseStatusBar, @NonNull LinearLayout container,
      @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.baseStatusBar = baseStatusBar;
    this.container = container;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned View is the layout root. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_authenticator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticatorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_status_bar;
      BaseStatusBar baseStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (baseStatusBar == null) {
        break missingId;
      }

      // Needs no null check because rootView is non-null. A root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ActivityAuthenticatorBinding((LinearLayout) rootView, baseStatusBar, container,
          fragmentContainer);
    }
    // id still holds the failed lookup's id, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
