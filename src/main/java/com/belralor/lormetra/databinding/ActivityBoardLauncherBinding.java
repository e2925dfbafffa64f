/*
 * Binds the activity_board_launcher layout, a LinearLayout root holding a FrameLayout container
 * and an included toolbar, into final fields. Both inflate paths go through bind, which checks the
 * container first and then the toolbar, and throws naming the first id it cannot find.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityBoardLauncherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout fragContainer;

  /**
   * A nested binding for the included toolbar layout, not a plain View.
   */
  @NonNull
  public final ToolbarGradientBinding toolbar;

  private ActivityBoardLauncherBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout fragContainer, @NonNull ToolbarGradientBinding toolbar) {
    this.rootView = rootView;
    this.fragContainer = fragContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBoardLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBoardLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root for bind. When attaching is asked for,
    // addView does it next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_board_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBoardLauncherBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.frag_container;
      FrameLayout fragContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragContainer == null) {
        break missingId;
      }

      // This id comes from the com.valrelia R class, not this app's R. A layout change must
      // keep the include's id in that package.
      id = com.valrelia.R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include's root is bound as a ToolbarGradientBinding before the outer object exists. An
      // exception thrown there leaves this bind without reaching the constructor.
      ToolbarGradientBinding binding_toolbar = ToolbarGradientBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityBoardLauncherBinding((LinearLayout) rootView, fragContainer,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
