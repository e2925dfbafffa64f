/*
 * Wraps the item_interviewer layout, a CardView root with a checkbox, an image, two CustomTextview
 * labels and a plain View. Callers either inflate a new tree or bind an existing one. Both paths
 * converge in bind, which finds all five children and stores them in final fields. bind throws
 * naming the first id it cannot find, so no partially bound instance exists.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemInterviewerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatCheckBox chSelectInterviewer;

  @NonNull
  public final ImageView ivUserImage;

  @NonNull
  public final CustomTextview tvInterviewerName;

  @NonNull
  public final CustomTextview tvPosition;

  /**
   * Declared as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View viewVerticalView;

  private ItemInterviewerBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox chSelectInterviewer, @NonNull ImageView ivUserImage,
      @NonNull CustomTextview tvInterviewerName, @NonNull CustomTextview tvPosition,
      @NonNull View viewVerticalView) {
    this.rootView = rootView;
    this.chSelectInterviewer = chSelectInterviewer;
    this.ivUserImage = ivUserImage;
    this.tvInterviewerName = tvInterviewerName;
    this.tvPosition = tvPosition;
    this.viewVerticalView = viewVerticalView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewerBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately below and only on request; with attachToParent true, parent
    // must not be null.
    View root = inflater.inflate(R.layout.item_interviewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from ch_select_interviewer to view_vertical_view and stop at the first null. If
    // only tv_position is absent, three checks pass, the fourth breaks with id set to tv_position,
    // and view_vertical_view is never looked up.
    missingId: {
      id = R.id.ch_select_interviewer;
      AppCompatCheckBox chSelectInterviewer = ViewBindings.findChildViewById(rootView, id);
      if (chSelectInterviewer == null) {
        break missingId;
      }

      id = R.id.iv_user_image;
      ImageView ivUserImage = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImage == null) {
        break missingId;
      }

      id = R.id.tv_interviewer_name;
      CustomTextview tvInterviewerName = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewerName == null) {
        break missingId;
      }

      id = R.id.tv_position;
      CustomTextview tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.view_vertical_view;
      View viewVerticalView = ViewBindings.findChildViewById(rootView, id);
      if (viewVerticalView == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast raises ClassCastException.
      return new ItemInterviewerBinding((CardView) rootView, chSelectInterviewer, ivUserImage,
          tvInterviewerName, tvPosition, viewVerticalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
