package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * Use the static factory methods to create instances of this class.
 */
@SuppressWarnings("CheckReturnValue")
public final class RowEspPersonasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final AppCompatTextView tvOrgName;

  private RowEspPersonasBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSelected,
      @NonNull AppCompatTextView tvOrgName) {
    this.rootView = rootView;
    this.ivSelected = ivSelected;
    this.tvOrgName = tvOrgName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new instance of this layout from the given {@link LayoutInflater}.
   */
  @NonNull
  public static RowEspPersonasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new instance of this layout from the given {@link LayoutInflater} and optionally
   * attach it to the given {@code parent} {@link ViewGroup} (depending on
   * {@code attachToParent}).
   */
  @NonNull
  public static RowEspPersonasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_esp_personas, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind the specified {@code view} to an instance of this layout.
   */
  @NonNull
  public static RowEspPersonasBinding bind(@NonNull View rootView) {
    // ivSelected is checked before tvOrgName. If both are missing, only ivSelected is named in the
    // exception.
    int id;
    missingId: {
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, R.id.ivSelected);
      if (ivSelected == null) {
        id = R.id.ivSelected;
        break missingId;
      }

      AppCompatTextView tvOrgName = ViewBindings.findChildViewById(rootView, R.id.tvOrgName);
      if (tvOrgName == null) {
        id = R.id.tvOrgName;
        break missingId;
      }

      // The root cast happens only after both children are found. A root that is not a
      // LinearLayout then throws ClassCastException rather than the missing-view error.
      return new RowEspPersonasBinding((LinearLayout) rootView, ivSelected, tvOrgName);
    }
    // The id is resolved to its resource name so the message points at the layout entry. An id
    // unknown to these resources throws Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
