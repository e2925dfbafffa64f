/*
 * Inflates fragment_tag and binds its FrameLayout root and one required FlowLayout child from the
 * com.nex3z.flowlayout library. bind either returns both references or throws, naming the missing
 * id.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.nex3z.flowlayout.FlowLayout;

public final class FragmentTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * If the view with id chip_container has a class other than FlowLayout, the lookup throws
   * ClassCastException.
   */
  @NonNull
  public final FlowLayout chipContainer;

  private FragmentTagBinding(@NonNull FrameLayout rootView, @NonNull FlowLayout chipContainer) {
    this.rootView = rootView;
    this.chipContainer = chipContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind runs on the detached root's children; attaching
    // afterward needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip_container;
      FlowLayout chipContainer = ViewBindings.findChildViewById(rootView, id);
      if (chipContainer == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails here with ClassCastException, not with the
      // missing-view message.
      return new FragmentTagBinding((FrameLayout) rootView, chipContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
