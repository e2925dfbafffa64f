/*
 * Wraps the item_interview_meeting layout, a RelativeLayout root with five required children.
 * inflate builds the tree under an optional parent and hands its root to bind, which finds each
 * child by id and stores it in a public final field. Two fields are typed CircularImageView and
 * CustomTextview, so the layout must declare those classes or the typed assignments in bind fail
 * with ClassCastException. The first absent id aborts binding with an exception naming it.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CircularImageView;
import ui.CustomViews.CustomTextview;

public final class ItemInterviewMeetingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameImageHolder;

  @NonNull
  public final CircularImageView ivUserImg;

  @NonNull
  public final CustomTextview tvMeetingPersonEmail;

  @NonNull
  public final CustomTextview tvMeetingPersonName;

  @NonNull
  public final TextView tvPrefix;

  private ItemInterviewMeetingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout frameImageHolder, @NonNull CircularImageView ivUserImg,
      @NonNull CustomTextview tvMeetingPersonEmail, @NonNull CustomTextview tvMeetingPersonName,
      @NonNull TextView tvPrefix) {
    this.rootView = rootView;
    this.frameImageHolder = frameImageHolder;
    this.ivUserImg = ivUserImg;
    this.tvMeetingPersonEmail = tvMeetingPersonEmail;
    this.tvMeetingPersonName = tvMeetingPersonName;
    this.tvPrefix = tvPrefix;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterviewMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent-derived layout parameters and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterviewMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is added to it below only when
    // attachToParent is true, and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.item_interview_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterviewMeetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in a fixed order: frame_image_Holder, iv_userImg, tv_meeting_person_email,
    // tv_meeting_person_name, tv_prefix. If the first two exist but the email view does not, id
    // still holds tv_meeting_person_email at the break, and that name goes into the message.
    missingId: {
      id = R.id.frame_image_Holder;
      FrameLayout frameImageHolder = ViewBindings.findChildViewById(rootView, id);
      if (frameImageHolder == null) {
        break missingId;
      }

      id = R.id.iv_userImg;
      CircularImageView ivUserImg = ViewBindings.findChildViewById(rootView, id);
      if (ivUserImg == null) {
        break missingId;
      }

      id = R.id.tv_meeting_person_email;
      CustomTextview tvMeetingPersonEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingPersonEmail == null) {
        break missingId;
      }

      id = R.id.tv_meeting_person_name;
      CustomTextview tvMeetingPersonName = ViewBindings.findChildViewById(rootView, id);
      if (tvMeetingPersonName == null) {
        break missingId;
      }

      id = R.id.tv_prefix;
      TextView tvPrefix = ViewBindings.findChildViewById(rootView, id);
      if (tvPrefix == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise this cast throws.
      return new ItemInterviewMeetingBinding((RelativeLayout) rootView, frameImageHolder, ivUserImg,
          tvMeetingPersonEmail, tvMeetingPersonName, tvPrefix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
