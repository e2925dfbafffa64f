/*
 * Binds the views of the interview_details_header layout, whose root is a LinearLayout rather than
 * a RelativeLayout. inflate creates the view tree without attaching it and adds it to the parent
 * only on request. It then hands the tree to bind, which resolves all eight children before
 * building the instance through the private constructor. Because construction happens only after
 * every lookup succeeds, every public field is non-null for the life of the binding.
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

import com.landalin.vacancies.R;

public final class InterviewDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by ID below the root, separate from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout countsLayout;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStatusIcon;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView tvCompleted;

  @NonNull
  public final TextView tvInterviewHeader;

  @NonNull
  public final TextView tvOutOf;

  private InterviewDetailsHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countsLayout, @NonNull ImageView ivArrow,
      @NonNull ImageView ivStatusIcon, @NonNull TextView textView8, @NonNull TextView textView9,
      @NonNull TextView tvCompleted, @NonNull TextView tvInterviewHeader,
      @NonNull TextView tvOutOf) {
    this.rootView = rootView;
    this.countsLayout = countsLayout;
    this.ivArrow = ivArrow;
    this.ivStatusIcon = ivStatusIcon;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.tvCompleted = tvCompleted;
    this.tvInterviewHeader = tvInterviewHeader;
    this.tvOutOf = tvOutOf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterviewDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches getRoot() wherever the header is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterviewDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching, so it returns the header's own root and not
    // the parent. Attachment, when wanted, happens just below through addView.
    View root = inflater.inflate(R.layout.interview_details_header, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterviewDetailsHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    // id changes just before each lookup, so a break leaves it naming the view that was not found.
    // For example, with tv_completed absent, the lookups for tv_interview_header and tv_out_of
    // never run.
    missingId: {
      id = R.id.countsLayout;
      LinearLayout countsLayout = ViewBindings.findChildViewById(rootView, id);
      if (countsLayout == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_status_icon;
      ImageView ivStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusIcon == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.tv_completed;
      TextView tvCompleted = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleted == null) {
        break missingId;
      }

      id = R.id.tv_interview_header;
      TextView tvInterviewHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInterviewHeader == null) {
        break missingId;
      }

      id = R.id.tv_out_of;
      TextView tvOutOf = ViewBindings.findChildViewById(rootView, id);
      if (tvOutOf == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException when bind is given a root of another
      // type.
      return new InterviewDetailsHeaderBinding((LinearLayout) rootView, countsLayout, ivArrow,
          ivStatusIcon, textView8, textView9, tvCompleted, tvInterviewHeader, tvOutOf);
    }
    // The message names the first missing view in lookup order, e.g.
    // "com.landalin.vacancies:id/countsLayout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
