/*
 * Gives typed access to a row layout with a RelativeLayout root holding a checkbox, an image view
 * and two text views. A caller either inflates the row or wraps an existing view with bind, then
 * reads the four child fields. getRoot returns the RelativeLayout.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityProviderRowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox ivcheckbox;

  @NonNull
  public final ImageView ivmore;

  @NonNull
  public final AppCompatTextView txtproviderdescription;

  @NonNull
  public final AppCompatTextView txtprovidername;

  /**
   * Private; only bind creates instances, after it has found all four children.
   */
  private ActivityProviderRowBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox ivcheckbox, @NonNull ImageView ivmore,
      @NonNull AppCompatTextView txtproviderdescription,
      @NonNull AppCompatTextView txtprovidername) {
    this.rootView = rootView;
    this.ivcheckbox = ivcheckbox;
    this.ivmore = ivmore;
    this.txtproviderdescription = txtproviderdescription;
    this.txtprovidername = txtprovidername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProviderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProviderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against a parent without attaching lets the container supply layout params. The
    // view is added only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_provider_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProviderRowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    // Checks run from ivcheckbox through txtprovidername. If ivmore is absent, id holds
    // R.id.ivmore at the break and neither text view is searched.
    missingId: {
      id = R.id.ivcheckbox;
      AppCompatCheckBox ivcheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivcheckbox == null) {
        break missingId;
      }

      id = R.id.ivmore;
      ImageView ivmore = ViewBindings.findChildViewById(rootView, id);
      if (ivmore == null) {
        break missingId;
      }

      id = R.id.txtproviderdescription;
      AppCompatTextView txtproviderdescription = ViewBindings.findChildViewById(rootView, id);
      if (txtproviderdescription == null) {
        break missingId;
      }

      id = R.id.txtprovidername;
      AppCompatTextView txtprovidername = ViewBindings.findChildViewById(rootView, id);
      if (txtprovidername == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type throws ClassCastException here,
      // even though all four children were found.
      return new ActivityProviderRowBinding((RelativeLayout) rootView, ivcheckbox, ivmore,
          txtproviderdescription, txtprovidername);
    }
    // Reached only after a failed lookup; the resource name of the last id assigned goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
