/*
 * Binds the row_select_access_and_group_for_connect_apps layout: an options button, two image
 * views and two text views under a LinearLayout root. inflate creates the tree and hands it to
 * bind, which checks each of the five children in turn. The private constructor stores the checked
 * views in final fields for direct access.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowSelectAccessAndGroupForConnectAppsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibOptions;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvGroupNames;

  @NonNull
  public final AppCompatTextView tvOrgName;

  /**
   * Private; bind is the only caller, and it has already checked every view for null.
   */
  private RowSelectAccessAndGroupForConnectAppsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibOptions, @NonNull ImageView ivArrow, @NonNull ImageView ivSelected,
      @NonNull AppCompatTextView tvGroupNames, @NonNull AppCompatTextView tvOrgName) {
    this.rootView = rootView;
    this.ibOptions = ibOptions;
    this.ivArrow = ivArrow;
    this.ivSelected = ivSelected;
    this.tvGroupNames = tvGroupNames;
    this.tvOrgName = tvOrgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowSelectAccessAndGroupForConnectAppsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the row detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowSelectAccessAndGroupForConnectAppsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that bind receives the row's own root. A true attachToParent requires
    // a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.row_select_access_and_group_for_connect_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ibOptions, ivArrow, ivSelected, tvGroupNames and tvOrgName in that order and stops at
   * the first absent one. Its full resource name goes into the NullPointerException message.
   */
  @NonNull
  public static RowSelectAccessAndGroupForConnectAppsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.ibOptions;
      // A view of a different class under this id fails here with ClassCastException rather than
      // the missing-view error.
      ImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvGroupNames;
      AppCompatTextView tvGroupNames = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNames == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      AppCompatTextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. Only then is the root cast to LinearLayout,
      // which throws ClassCastException for any other root type.
      return new RowSelectAccessAndGroupForConnectAppsBinding((LinearLayout) rootView, ibOptions,
          ivArrow, ivSelected, tvGroupNames, tvOrgName);
    }
    // Example: if ivSelected is absent, id still equals R.id.ivSelected here, and tvGroupNames and
    // tvOrgName were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
