/*
 * Wraps the item_interview_fact_cell layout in a holder of typed view references. Both inflate
 * methods build the view tree and pass its root to bind. bind looks up six children by id and
 * passes them, with the LinearLayout root, to the private constructor. An instance therefore
 * exists only when every field has been found, and a layout lacking any of the six ids makes bind
 * throw rather than return a partial object.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.landalin.vacancies.R;

public final class ItemInterviewFactCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ImageView ivDot;

  @NonNull
  public final TextInputEditText tieValue;

  @NonNull
  public final TextView tvConditionValue;

  @NonNull
  public final TextView tvFactTitle;

  @NonNull
  public final TextView tvTreshValue;

  private ItemInterviewFactCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputLayout inputLayout, @NonNull ImageView ivDot,
      @NonNull TextInputEditText tieValue, @NonNull TextView tvConditionValue,
      @NonNull TextView tvFactTitle, @NonNull TextView tvTreshValue) {
    this.rootView = rootView;
    this.inputLayout = inputLayout;
    this.ivDot = ivDot;
    this.tieValue = tieValue;
    this.tvConditionValue = tvConditionValue;
    this.tvFactTitle = tvFactTitle;
    this.tvTreshValue = tvTreshValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Yields a detached root with no parent, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ItemInterviewFactCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewFactCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are resolved against it;
    // attachment stays false here and is done by hand below. A true attachToParent with a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.item_interview_fact_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewFactCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before testing the result, so a break leaves id holding the
    // first view that is missing. For example, if input_layout is found but iv_dot is not, the
    // block exits at the second check, the later four lookups never run, and the message names
    // iv_dot in the form package:id/iv_dot.
    missingId: {
      id = R.id.input_layout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.iv_dot;
      ImageView ivDot = ViewBindings.findChildViewById(rootView, id);
      if (ivDot == null) {
        break missingId;
      }

      id = R.id.tie_value;
      TextInputEditText tieValue = ViewBindings.findChildViewById(rootView, id);
      if (tieValue == null) {
        break missingId;
      }

      id = R.id.tv_condition_value;
      TextView tvConditionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvConditionValue == null) {
        break missingId;
      }

      id = R.id.tv_fact_title;
      TextView tvFactTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFactTitle == null) {
        break missingId;
      }

      id = R.id.tv_tresh_value;
      TextView tvTreshValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTreshValue == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new ItemInterviewFactCellBinding((LinearLayout) rootView, inputLayout, ivDot, tieValue,
          tvConditionValue, tvFactTitle, tvTreshValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
