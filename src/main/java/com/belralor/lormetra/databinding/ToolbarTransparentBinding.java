/*
 * Binds the toolbar_transparent layout, a LinearLayoutCompat root that must contain a Toolbar
 * carrying the com.valrelia toolbar ID. inflate calls bind, which builds the object only after
 * finding that Toolbar.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * @noinspection ALL
 */
public final class ToolbarTransparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarTransparentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root to parent by hand, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.toolbar_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarTransparentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The Toolbar's ID comes from the com.valrelia R class. It must sit below the root,
      // since findChildViewById does not match the root itself.
      id = com.valrelia.R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayoutCompat cast runs only after the Toolbar is found, so a wrong root class
      // throws ClassCastException instead of the missing-ID error.
      return new ToolbarTransparentBinding((LinearLayoutCompat) rootView, toolbar);
    }
    // Reached only when the Toolbar lookup fails, and the resource name of com.valrelia's toolbar
    // ID goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
