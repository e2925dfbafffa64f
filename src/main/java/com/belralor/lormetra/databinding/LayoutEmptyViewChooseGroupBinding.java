/*
 * Binds an empty-state layout wrapped in a NestedScrollView, with two required buttons, one to
 * create a group and one to search existing groups. inflate builds the view tree, and bind finds
 * both buttons and stops at the first missing one. A missing button ends binding with a
 * NullPointerException carrying its resource name. The button ids match those in
 * LayoutEmptyViewChooseGroup2Binding, but that class expects a RelativeLayout root.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutEmptyViewChooseGroupBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the scrolling container for the whole empty state.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton btnCreateGroup;

  @NonNull
  public final AppCompatButton btnSearchExistingGroup;

  private LayoutEmptyViewChooseGroupBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton btnCreateGroup, @NonNull AppCompatButton btnSearchExistingGroup) {
    this.rootView = rootView;
    this.btnCreateGroup = btnCreateGroup;
    this.btnSearchExistingGroup = btnSearchExistingGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewChooseGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewChooseGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params, not attachment; attachToParent true adds the view to
    // it and so needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_empty_view_choose_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewChooseGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups use the root as the search scope, and the first null result skips every later
      // check.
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

      // The root is cast to NestedScrollView only after both buttons are found, so a different
      // root type fails here with a ClassCastException rather than the missing-id message.
      return new LayoutEmptyViewChooseGroupBinding((NestedScrollView) rootView, btnCreateGroup,
          btnSearchExistingGroup);
    }
    // id still holds the button id whose lookup returned null when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
