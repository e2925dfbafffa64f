/*
 * Binds the main layout, whose LinearLayoutCompat root holds an AHBottomNavigation bar and a
 * FrameLayout container. inflate creates the views from the layout resource, and bind finds both
 * by id before building the binding. If either view is absent, bind throws an exception naming the
 * first missing id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.belralor.lormetra.R;

public final class FragmentActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Comes from the AHBottomNavigation library, and the layout must declare that view class for
   * this id or the assignment in bind fails.
   */
  @NonNull
  public final AHBottomNavigation bottomNavigation;

  /**
   * A plain FrameLayout, although the tabs binding uses a FragmentContainerView under the same id
   * name; each binding resolves the id only against its own layout.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  private FragmentActivityMainBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AHBottomNavigation bottomNavigation, @NonNull FrameLayout fragmentContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in order, bottomNavigation first, so when both views are missing the message
    // names bottomNavigation.
    missingId: {
      id = R.id.bottomNavigation;
      AHBottomNavigation bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayoutCompat.
      return new FragmentActivityMainBinding((LinearLayoutCompat) rootView, bottomNavigation,
          fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
