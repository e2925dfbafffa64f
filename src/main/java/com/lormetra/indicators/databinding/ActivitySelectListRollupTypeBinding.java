/*
 * Binds the select-list-rollup-type screen: an empty-state include and a fragment container under
 * a LinearLayout root. inflate builds the views from R.layout.activity_select_list_rollup_type and
 * hands the root to bind. bind checks the two ids in order and throws on the first one absent.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ActivitySelectListRollupTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GeneralEmptyLayoutBinding emptyView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The same LinearLayout that getRoot returns. It is not related to the ViewGroup parent argument
   * of inflate.
   */
  @NonNull
  public final LinearLayout parent;

  private ActivitySelectListRollupTypeBinding(@NonNull LinearLayout rootView,
      @NonNull GeneralEmptyLayoutBinding emptyView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull LinearLayout parent) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.fragmentContainer = fragmentContainer;
    this.parent = parent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectListRollupTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectListRollupTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives the inflated root and not the container. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_select_list_rollup_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectListRollupTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The found view is wrapped, so emptyView gives access to the include's inner views.
      GeneralEmptyLayoutBinding binding_emptyView = GeneralEmptyLayoutBinding.bind(emptyView);

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // A cast of the root, not a lookup. A root of another type raises ClassCastException instead
      // of the missing-view error.
      LinearLayout parent = (LinearLayout) rootView;

      return new ActivitySelectListRollupTypeBinding((LinearLayout) rootView, binding_emptyView,
          fragmentContainer, parent);
    }
    // Reached only by a break. id holds the view that was not found; for example,
    // fragment_container when empty_view was found but the container was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
