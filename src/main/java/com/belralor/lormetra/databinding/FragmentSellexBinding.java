/*
 * Binds the fragment_sellex layout, whose only required child is the sellexeFragmentContainer
 * frame. inflate builds the layout and calls bind, which looks the frame up under the root. If the
 * frame is absent, bind throws with its resource name; otherwise it returns an object whose
 * getRoot is the LinearLayout root.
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

public final class FragmentSellexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout sellexeFragmentContainer;

  private FragmentSellexBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout sellexeFragmentContainer) {
    this.rootView = rootView;
    this.sellexeFragmentContainer = sellexeFragmentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is this layout's root and not the parent;
    // attaching, when asked, is done by the addView call below.
    View root = inflater.inflate(R.layout.fragment_sellex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sellexeFragmentContainer;
      FrameLayout sellexeFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (sellexeFragmentContainer == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a LinearLayout.
      return new FragmentSellexBinding((LinearLayout) rootView, sellexeFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
