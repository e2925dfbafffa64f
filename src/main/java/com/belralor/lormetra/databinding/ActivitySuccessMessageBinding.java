/*
 * Binds the activity_success_message layout, including the llScheduleMeetingView child, whose
 * views are wrapped by their own LayoutSuccessMessageScheduleMeetingDetailsBinding. inflate builds
 * the layout and hands the root to bind. bind finds each required child by id in a fixed order and
 * binds the nested child as soon as it is found. It builds this binding only when every lookup
 * succeeds, and the first missing view ends bind with a NullPointerException naming its id.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.belralor.lormetra.core.helper.view.BaseStatusBar;

public final class ActivitySuccessMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top view must be
   * one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseStatusBar baseStatusBar;

  @NonNull
  public final AppCompatButton btnPositive;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the nested binding made from the llScheduleMeetingView child, not the child View itself.
   */
  @NonNull
  public final LayoutSuccessMessageScheduleMeetingDetailsBinding llScheduleMeetingView;

  @NonNull
  public final AppCompatTextView tvHeading;

  @NonNull
  public final AppCompatTextView tvSubHeading;

  private ActivitySuccessMessageBinding(@NonNull LinearLayout rootView,
      @NonNull BaseStatusBar baseStatusBar, @NonNull AppCompatButton btnPositive,
      @NonNull ImageView imageView,
      @NonNull LayoutSuccessMessageScheduleMeetingDetailsBinding llScheduleMeetingView,
      @NonNull AppCompatTextView tvHeading, @NonNull AppCompatTextView tvSubHeading) {
    this.rootView = rootView;
    this.baseStatusBar = baseStatusBar;
    this.btnPositive = btnPositive;
    this.imageView = imageView;
    this.llScheduleMeetingView = llScheduleMeetingView;
    this.tvHeading = tvHeading;
    this.tvSubHeading = tvSubHeading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuccessMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is built detached and the caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySuccessMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is always this layout's own top view. The next lines add
    // it to parent only when asked, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_success_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuccessMessageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id.
    int id;
    missingId: {
      // Lookups run in this order and the first one that returns null decides the reported id;
      // base_status_bar is checked first.
      id = R.id.base_status_bar;
      BaseStatusBar baseStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (baseStatusBar == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AppCompatButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.llScheduleMeetingView;
      // Fetched as a plain View because only its nested binding is kept.
      View llScheduleMeetingView = ViewBindings.findChildViewById(rootView, id);
      if (llScheduleMeetingView == null) {
        break missingId;
      }
      // Runs before tvHeading and tvSubHeading are looked up, so it is called even when one of
      // them later turns out to be missing.
      LayoutSuccessMessageScheduleMeetingDetailsBinding binding_llScheduleMeetingView = LayoutSuccessMessageScheduleMeetingDetailsBinding.bind(llScheduleMeetingView);

      id = R.id.tvHeading;
      AppCompatTextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      id = R.id.tvSubHeading;
      AppCompatTextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeading == null) {
        break missingId;
      }

      // Reached only when all six children were found. The root's cast to LinearLayout happens
      // only here, so a root of another type throws ClassCastException after every lookup has
      // passed.
      return new ActivitySuccessMessageBinding((LinearLayout) rootView, baseStatusBar, btnPositive,
          imageView, binding_llScheduleMeetingView, tvHeading, tvSubHeading);
    }
    // For a missing tvSubHeading, id still holds R.id.tvSubHeading, and the message ends with its
    // resource name, :id/tvSubHeading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
