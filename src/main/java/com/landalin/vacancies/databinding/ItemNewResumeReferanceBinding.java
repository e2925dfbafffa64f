/*
 * Holds direct references to the six text views of one reference item: attachments, email, name,
 * phone, relation and title. Callers get an instance from either inflate overload, which delegates
 * to bind, or from bind on an already inflated view. bind resolves the six ids one by one and
 * builds the binding only when all are found. Otherwise it throws naming the first missing id, so
 * the public fields are never null on a returned instance.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemNewResumeReferanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextview tvAttachments;

  @NonNull
  public final CustomTextview tvRefEmail;

  @NonNull
  public final CustomTextview tvRefName;

  @NonNull
  public final CustomTextview tvRefPhone;

  @NonNull
  public final CustomTextview tvRefRelation;

  @NonNull
  public final CustomTextview tvRefTitle;

  /**
   * Private and takes one argument per field; bind passes the views in the same order as the field
   * declarations.
   */
  private ItemNewResumeReferanceBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextview tvAttachments, @NonNull CustomTextview tvRefEmail,
      @NonNull CustomTextview tvRefName, @NonNull CustomTextview tvRefPhone,
      @NonNull CustomTextview tvRefRelation, @NonNull CustomTextview tvRefTitle) {
    this.rootView = rootView;
    this.tvAttachments = tvAttachments;
    this.tvRefEmail = tvRefEmail;
    this.tvRefName = tvRefName;
    this.tvRefPhone = tvRefPhone;
    this.tvRefRelation = tvRefRelation;
    this.tvRefTitle = tvRefTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewResumeReferanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewResumeReferanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the item root, which bind needs;
    // attachToParent true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_new_resume_referance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewResumeReferanceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // The order of the checks decides which id is reported when several are missing: with both
    // tv_ref_email and tv_ref_phone absent, the error names tv_ref_email, because the break comes
    // before phone is looked up.
    missingId: {
      id = R.id.tv_attachments;
      CustomTextview tvAttachments = ViewBindings.findChildViewById(rootView, id);
      if (tvAttachments == null) {
        break missingId;
      }

      id = R.id.tv_ref_email;
      CustomTextview tvRefEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvRefEmail == null) {
        break missingId;
      }

      id = R.id.tv_ref_name;
      CustomTextview tvRefName = ViewBindings.findChildViewById(rootView, id);
      if (tvRefName == null) {
        break missingId;
      }

      id = R.id.tv_ref_phone;
      CustomTextview tvRefPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvRefPhone == null) {
        break missingId;
      }

      id = R.id.tv_ref_relation;
      CustomTextview tvRefRelation = ViewBindings.findChildViewById(rootView, id);
      if (tvRefRelation == null) {
        break missingId;
      }

      id = R.id.tv_ref_title;
      CustomTextview tvRefTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when every
      // child was found.
      return new ItemNewResumeReferanceBinding((LinearLayout) rootView, tvAttachments, tvRefEmail,
          tvRefName, tvRefPhone, tvRefRelation, tvRefTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
