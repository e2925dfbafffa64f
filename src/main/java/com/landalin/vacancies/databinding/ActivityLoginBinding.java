/*
 * Binds the activity_login layout, whose CoordinatorLayout root contains a single included layout
 * exposed as a nested ContentLoginBinding rather than as a plain view. Inflation follows the same
 * path as the other bindings: inflate detached, optionally add to the parent, then bind.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ContentLoginBinding include;

  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ContentLoginBinding include) {
    this.rootView = rootView;
    this.include = include;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The included layout's view is found by the id R.id.include; if it is absent, the failure
      // is reported like any other missing view.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // ContentLoginBinding.bind receives the included view as its root, and any exception it
      // throws passes straight out of this method, because nothing here catches it.
      ContentLoginBinding binding_include = ContentLoginBinding.bind(include);

      return new ActivityLoginBinding((CoordinatorLayout) rootView, binding_include);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
