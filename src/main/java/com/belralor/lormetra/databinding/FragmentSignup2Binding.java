/*
 * Binds the fragment_signup2 layout: a btnSignIn text view and a fragment_container frame under a
 * LinearLayout root, which is also exposed as llParent. inflate builds the layout and calls bind,
 * which looks up the two children. bind throws with the missing view's resource name, and
 * otherwise returns the assembled object.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentSignup2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView btnSignIn;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final LinearLayout llParent;

  private FragmentSignup2Binding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView btnSignIn, @NonNull FrameLayout fragmentContainer,
      @NonNull LinearLayout llParent) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.fragmentContainer = fragmentContainer;
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_signup2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignup2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnSignIn;
      AppCompatTextView btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      // The fragment_container id also appears in the score card details layout with a different
      // view type; lookups are scoped to this root, so here it must be a FrameLayout.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // The root layout itself is the llParent view.
      LinearLayout llParent = (LinearLayout) rootView;

      // llParent is the root itself, taken by cast because findChildViewById only searches
      // children; getRoot and llParent therefore return the same LinearLayout.
      return new FragmentSignup2Binding((LinearLayout) rootView, btnSignIn, fragmentContainer,
          llParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
