/*
 * Wraps the item_tag_color layout, whose root view is itself the only exposed view. No ids are
 * looked up, so bind cannot fail on a missing child; it fails only on a null root.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.landalin.vacancies.R;

public final class ItemTagColorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View addTagColorSelectionView;

  private ItemTagColorBinding(@NonNull View rootView,
      @NonNull View addTagColorSelectionView) {
    this.rootView = rootView;
    this.addTagColorSelectionView = addTagColorSelectionView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tag_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagColorBinding bind(@NonNull View rootView) {
    // This explicit check stands in for the missing-id check of other bindings, since there is no
    // lookup that could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and this field are the same object, so the root may be any View type and no cast is
    // needed.
    View addTagColorSelectionView = rootView;

    return new ItemTagColorBinding(rootView, addTagColorSelectionView);
  }
}
