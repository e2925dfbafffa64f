/*
 * Gives typed access to R.layout.activity_close_kp: two AppCompatButtons, a FragmentContainerView,
 * a CheckBox and an included toolbar wrapped in IndicatorToolbarBinding. inflate creates the tree
 * and delegates to bind. bind checks the ids in a fixed order and throws on the first missing one,
 * so every field of a returned instance is set.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ActivityCloseKpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton backButton;

  @NonNull
  public final AppCompatButton closeNextButton;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * A nested binding rather than a view. bind builds it with IndicatorToolbarBinding.bind from the
   * view found under R.id.toolbar, and the toolbar's own children are reached through it.
   */
  @NonNull
  public final IndicatorToolbarBinding toolbar;

  @NonNull
  public final CheckBox viewMeasureCb;

  /**
   * Private; only bind calls it, and only after every lookup has succeeded.
   */
  private ActivityCloseKpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton backButton, @NonNull AppCompatButton closeNextButton,
      @NonNull FragmentContainerView fragmentContainer, @NonNull IndicatorToolbarBinding toolbar,
      @NonNull CheckBox viewMeasureCb) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeNextButton = closeNextButton;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
    this.viewMeasureCb = viewMeasureCb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCloseKpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloseKpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and added to parent only when asked, so a null parent
    // is allowed only together with attachToParent false.
    View root = inflater.inflate(R.layout.activity_close_kp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloseKpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup so that a break carries the failing id out of the block.
    // For example, if only view_measure_cb is absent, the earlier four steps pass and the message
    // names view_measure_cb.
    missingId: {
      id = R.id.back_button;
      AppCompatButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.close_next_button;
      AppCompatButton closeNextButton = ViewBindings.findChildViewById(rootView, id);
      if (closeNextButton == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the checkbox lookup, so a failure inside the toolbar layout is
      // raised ahead of any check on view_measure_cb.
      IndicatorToolbarBinding binding_toolbar = IndicatorToolbarBinding.bind(toolbar);

      id = R.id.view_measure_cb;
      CheckBox viewMeasureCb = ViewBindings.findChildViewById(rootView, id);
      if (viewMeasureCb == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a layout whose root has another type fails here with
      // ClassCastException.
      return new ActivityCloseKpBinding((LinearLayout) rootView, backButton, closeNextButton,
          fragmentContainer, binding_toolbar, viewMeasureCb);
    }
    // Looks up the readable resource name of the id left by the break, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
