/*
 * Binds the item_resume_contact layout, whose LinearLayout root also serves as the linearContainer
 * field, to an icon and two CustomTextview children. The inflate overloads inflate detached,
 * optionally attach the view to parent, and pass the root to bind. bind resolves the children by
 * ID, throws naming the first missing one, and otherwise builds the binding.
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

public final class ItemResumeContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivContactIcon;

  /**
   * Always the same object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final CustomTextview plContactValue;

  @NonNull
  public final CustomTextview tvContactName;

  /**
   * Private; only bind calls it, with the root supplied as both rootView and linearContainer.
   */
  private ItemResumeContactBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivContactIcon,
      @NonNull LinearLayout linearContainer, @NonNull CustomTextview plContactValue,
      @NonNull CustomTextview tvContactName) {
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
  public static ItemResumeContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResumeContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_resume_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResumeContactBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.iv_contact_icon;
      ImageView ivContactIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivContactIcon == null) {
        break missingId;
      }

      // No lookup is done for this field: it is the root itself, and findChildViewById searches
      // only below the root. This cast runs before the remaining lookups, so a root that is not a
      // LinearLayout throws ClassCastException here even if later children are missing.
      LinearLayout linearContainer = (LinearLayout) rootView;

      // id is reassigned only now, so the error path reports pl_contact_value if this lookup
      // fails.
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

      // rootView is passed twice, once as the root and once as linearContainer.
      return new ItemResumeContactBinding((LinearLayout) rootView, ivContactIcon, linearContainer,
          plContactValue, tvContactName);
    }
    // getResourceName produces the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
