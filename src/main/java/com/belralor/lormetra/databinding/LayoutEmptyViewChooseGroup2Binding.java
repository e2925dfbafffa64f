/*
 * Binds an empty-state layout with a RelativeLayout root and two required buttons, one to create a
 * group and one to search existing groups. inflate builds the views and bind finds both buttons in
 * order. The first one that is missing ends binding with a NullPointerException naming its id.
 * LayoutEmptyViewChooseGroupBinding binds the same button ids under a NestedScrollView root
 * instead.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutEmptyViewChooseGroup2Binding implements ViewBinding {
  /**
   * Unlike the LinearLayout-rooted bindings, the root has no second public field; only getRoot
   * exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCreateGroup;

  @NonNull
  public final AppCompatButton btnSearchExistingGroup;

  private LayoutEmptyViewChooseGroup2Binding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCreateGroup, @NonNull AppCompatButton btnSearchExistingGroup) {
    this.rootView = rootView;
    this.btnCreateGroup = btnCreateGroup;
    this.btnSearchExistingGroup = btnSearchExistingGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewChooseGroup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewChooseGroup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent, which
    // then receives the view.
    View root = inflater.inflate(R.layout.layout_empty_view_choose_group2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewChooseGroup2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnCreateGroup is checked first, so if both buttons are missing, only its id appears in
      // the exception.
      id = R.id.btnCreateGroup;
      AppCompatButton btnCreateGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateGroup == null) {
        break missingId;
      }

      id = R.id.btnSearchExistingGroup;
      AppCompatButton btnSearchExistingGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchExistingGroup == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups. A layout whose root is not a
      // RelativeLayout therefore passes the id checks and then fails with a ClassCastException.
      return new LayoutEmptyViewChooseGroup2Binding((RelativeLayout) rootView, btnCreateGroup,
          btnSearchExistingGroup);
    }
    // Reached only through a break, with id naming the missing button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
