/*
 * Binds the activity_dashboard_container layout: a LinearLayout root holding a fragment container
 * and an included toolbar. inflate builds the layout and passes its root to bind, which finds both
 * children by id and throws, naming the first one absent, if either is missing.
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

public final class ActivityDashboardContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * The included toolbar is wrapped in its own binding rather than kept as a plain view, so its
   * child views are reached through this field.
   */
  @NonNull
  public final IndicatorToolbarBinding toolbar;

  private ActivityDashboardContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull IndicatorToolbarBinding toolbar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_dashboard_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardContainerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the nested binding resolves the included layout's own
      // type and children. Anything IndicatorToolbarBinding.bind throws passes straight out of
      // this method uncaught.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IndicatorToolbarBinding binding_toolbar = IndicatorToolbarBinding.bind(toolbar);

      // The cast succeeds only if the layout's root is a LinearLayout; otherwise
      // ClassCastException is thrown here.
      return new ActivityDashboardContainerBinding((LinearLayout) rootView, fragmentContainer,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
