/*
 * Binds the user record row: three image buttons inside a RelativeLayout root. Inflation hands the
 * new view to bind. bind looks up the buttons by ID in order and throws with the resource name of
 * the first missing one; otherwise it returns a binding with all three buttons set.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowUserRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton ibcontact;

  @NonNull
  public final AppCompatImageButton ibcontactTop;

  @NonNull
  public final AppCompatImageButton ibdots;

  /**
   * Private; built only by bind once all three buttons are found.
   */
  private RowUserRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton ibcontact, @NonNull AppCompatImageButton ibcontactTop,
      @NonNull AppCompatImageButton ibdots) {
    this.rootView = rootView;
    this.ibcontact = ibcontact;
    this.ibcontactTop = ibcontactTop;
    this.ibdots = ibdots;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowUserRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowUserRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Adding to parent happens below when attachToParent
    // is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.row_user_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowUserRecordBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup, so a break leaves it on the missing view's ID. If
    // ibcontactTop is missing, for example, ibdots is never searched and the message names
    // ibcontactTop.
    missingId: {
      id = R.id.ibcontact;
      AppCompatImageButton ibcontact = ViewBindings.findChildViewById(rootView, id);
      if (ibcontact == null) {
        break missingId;
      }

      id = R.id.ibcontactTop;
      AppCompatImageButton ibcontactTop = ViewBindings.findChildViewById(rootView, id);
      if (ibcontactTop == null) {
        break missingId;
      }

      id = R.id.ibdots;
      AppCompatImageButton ibdots = ViewBindings.findChildViewById(rootView, id);
      if (ibdots == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a RelativeLayout.
      return new RowUserRecordBinding((RelativeLayout) rootView, ibcontact, ibcontactTop, ibdots);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
