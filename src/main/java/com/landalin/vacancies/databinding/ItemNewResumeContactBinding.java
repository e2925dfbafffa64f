/*
 * Inflates or binds the resume contact row, whose root is a LinearLayout holding an icon and two
 * text views. bind looks up the icon and the two texts by id. The container field is not looked up
 * but taken from the root, so one object sits behind both linearContainer and getRoot(). A missing
 * child makes bind throw NullPointerException with that child's resource name.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemNewResumeContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContactIcon;

  /**
   * The same object as rootView, so changes made through either reference act on one view.
   */
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final CustomTextview plContactValue;

  @NonNull
  public final CustomTextview tvContactName;

  private ItemNewResumeContactBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivContactIcon, @NonNull LinearLayout linearContainer,
      @NonNull CustomTextview plContactValue, @NonNull CustomTextview tvContactName) {
    this.rootView = rootView;
    this.ivContactIcon = ivContactIcon;
    this.linearContainer = linearContainer;
    this.plContactValue = plContactValue;
    this.tvContactName = tvContactName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewResumeContactBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller adds getRoot() to a view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewResumeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, and the addView below attaches the view only when attachToParent
    // is true, in which case parent must be non-null.
    View root = inflater.inflate(R.layout.item_new_resume_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewResumeContactBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // This is the first of three lookups; the order decides which id is reported when more than
      // one is missing.
      id = R.id.iv_contact_icon;
      ImageView ivContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactIcon == null) {
        break missingId;
      }

      // The container is the root layout itself.
      LinearLayout linearContainer = (LinearLayout) rootView;

      // Between the icon lookup and here, id still holds iv_contact_icon. This is harmless because
      // the container step cannot break out of the block.
      id = R.id.pl_contact_value;
      CustomTextview plContactValue = ViewBindings.findChildViewById(rootView, id);
      if (plContactValue == null) {
        break missingId;
      }

      id = R.id.tv_contact_name;
      CustomTextview tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout twice. If it is some other type, the earlier cast for
      // linearContainer throws first.
      return new ItemNewResumeContactBinding((LinearLayout) rootView, ivContactIcon,
          linearContainer, plContactValue, tvContactName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, such as "com.landalin.vacancies:id/tv_contact_name", shows which of the
    // three looked-up ids is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
