/*
 * Wraps the alert action window layout. inflate creates the view tree from its layout resource and
 * hands the root to bind, which looks up six required children by ID and returns a binding holding
 * typed references to them. bind stops at the first child it cannot find and throws a
 * NullPointerException naming that ID, so a partly filled binding is never returned. getRoot gives
 * back the RelativeLayout root for placing the window's views.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class AlertActionWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout RelativeLayout1;

  @NonNull
  public final AppCompatButton actionBtn;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final AppCompatButton close;

  @NonNull
  public final AppCompatTextView detail;

  @NonNull
  public final AppCompatTextView heading;

  private AlertActionWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout RelativeLayout1, @NonNull AppCompatButton actionBtn,
      @NonNull ImageView alertIcon, @NonNull AppCompatButton close, @NonNull AppCompatTextView detail,
      @NonNull AppCompatTextView heading) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.actionBtn = actionBtn;
    this.alertIcon = alertIcon;
    this.close = close;
    this.detail = detail;
    this.heading = heading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertActionWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root carries no parent-derived layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertActionWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params type apply to the root. The false flag keeps inflate
    // returning the root itself rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.alert_action_window, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertActionWindowBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported below.
    int id;
    missingId: {
      // id is set before each lookup and the lookups run in this fixed order, so on a break id
      // holds the first ID that failed.
      id = R.id.RelativeLayout1;
      LinearLayout RelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.action_btn;
      AppCompatButton actionBtn = ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.alert_icon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.detail;
      AppCompatTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.heading;
      AppCompatTextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new AlertActionWindowBinding((RelativeLayout) rootView, RelativeLayout1, actionBtn,
          alertIcon, close, detail, heading);
    }
    // Example: if only detail is absent, id still equals R.id.detail and the message ends with
    // that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
