/*
 * Binds the add-key-points screen layout to typed fields, following the same flow as the add-job
 * binding: the inflate factories inflate the layout detached, attach it by hand when asked, and
 * pass the root to bind. bind looks up seven required descendants by id and casts the root into
 * llParent. The first id not found ends binding with an exception naming it.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ActivityAddKeyPointsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addKeyPointButton;

  /**
   * Same object as rootView; bind fills it by casting the root rather than by lookup, since the
   * child search does not examine the root.
   */
  @NonNull
  public final LinearLayout llParent;

  /**
   * bind only finds this RecyclerView; it sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvKeys;

  @NonNull
  public final LinearLayout topLinearLayout;

  @NonNull
  public final TextView tvDueDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTargetDate;

  @NonNull
  public final TextView tvTitleLabelGroup;

  private ActivityAddKeyPointsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addKeyPointButton, @NonNull LinearLayout llParent,
      @NonNull RecyclerView rvKeys, @NonNull LinearLayout topLinearLayout,
      @NonNull TextView tvDueDate, @NonNull TextView tvStartDate, @NonNull TextView tvTargetDate,
      @NonNull TextView tvTitleLabelGroup) {
    this.rootView = rootView;
    this.addKeyPointButton = addKeyPointButton;
    this.llParent = llParent;
    this.rvKeys = rvKeys;
    this.topLinearLayout = topLinearLayout;
    this.tvDueDate = tvDueDate;
    this.tvStartDate = tvStartDate;
    this.tvTargetDate = tvTargetDate;
    this.tvTitleLabelGroup = tvTitleLabelGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddKeyPointsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddKeyPointsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout's own root, which bind casts
    // to LinearLayout; attachToParent true requires a non-null parent, since addView is then
    // called on it.
    View root = inflater.inflate(R.layout.activity_add_key_points, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddKeyPointsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.add_key_point_button;
      AppCompatButton addKeyPointButton = ViewBindings.findChildViewById(rootView, id);
      if (addKeyPointButton == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root of another class throws ClassCastException
      // before any later id is checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rvKeys;
      RecyclerView rvKeys = ViewBindings.findChildViewById(rootView, id);
      if (rvKeys == null) {
        break missingId;
      }

      id = R.id.top_linear_layout;
      LinearLayout topLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLinearLayout == null) {
        break missingId;
      }

      id = R.id.tvDueDate;
      TextView tvDueDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDueDate == null) {
        break missingId;
      }

      id = R.id.tvStartDate;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tvTargetDate;
      TextView tvTargetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetDate == null) {
        break missingId;
      }

      // Final lookup; success constructs the binding with the root passed both as rootView and as
      // llParent.
      id = R.id.tvTitleLabelGroup;
      TextView tvTitleLabelGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabelGroup == null) {
        break missingId;
      }

      return new ActivityAddKeyPointsBinding((LinearLayout) rootView, addKeyPointButton, llParent,
          rvKeys, topLinearLayout, tvDueDate, tvStartDate, tvTargetDate, tvTitleLabelGroup);
    }
    // Reached only through a break, with id still set to the lookup that returned null, so the
    // message names that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
