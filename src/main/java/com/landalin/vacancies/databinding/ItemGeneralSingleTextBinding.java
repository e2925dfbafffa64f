/*
 * Binds the item_general_single_text layout, a LinearLayout root with one required text view.
 * Because there is only one child, there is no labelled block: bind looks up tv_title once and
 * either throws or builds the binding.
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

public final class ItemGeneralSingleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomTextview tvTitle;

  private ItemGeneralSingleTextBinding(@NonNull LinearLayout rootView,
      @NonNull CustomTextview tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGeneralSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGeneralSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent informs layout params only; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_general_single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGeneralSingleTextBinding bind(@NonNull View rootView) {
    // If tv_title is absent, the exception message carries its full resource name from
    // getResourceName.
    int id = R.id.tv_title;
    CustomTextview tvTitle = ViewBindings.findChildViewById(rootView, id);
    if (tvTitle == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The cast assumes a LinearLayout root; any other type throws ClassCastException here.
    return new ItemGeneralSingleTextBinding((LinearLayout) rootView, tvTitle);
  }
}
