/*
 * Binds the acitivity_owner_layout layout, rooted in a LinearLayoutCompat, to typed fields.
 * inflate creates the view tree and hands it to bind, which finds two child views by ID and wraps
 * each in its own nested binding. A missing child makes bind throw a NullPointerException naming
 * that resource, so a binding is built only when both children exist.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class AcitivityOwnerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LayoutClaimOwnershipCardBinding cvClaimOwnerShip;

  @NonNull
  public final LayoutRepresentativeCardBinding inProductRepresentative;

  private AcitivityOwnerLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LayoutClaimOwnershipCardBinding cvClaimOwnerShip,
      @NonNull LayoutRepresentativeCardBinding inProductRepresentative) {
    this.rootView = rootView;
    this.cvClaimOwnerShip = cvClaimOwnerShip;
    this.inProductRepresentative = inProductRepresentative;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AcitivityOwnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcitivityOwnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params, and attaching is left to the next
    // step; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.acitivity_owner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcitivityOwnerLayoutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cvClaimOwnerShip;
      View cvClaimOwnerShip = ViewBindings.findChildViewById(rootView, id);
      if (cvClaimOwnerShip == null) {
        break missingId;
      }
      // The found view is handed to the nested binding's bind, so cvClaimOwnerShip exposes the
      // included card through its own binding rather than as a plain View.
      LayoutClaimOwnershipCardBinding binding_cvClaimOwnerShip = LayoutClaimOwnershipCardBinding.bind(cvClaimOwnerShip);

      id = R.id.inProductRepresentative;
      View inProductRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (inProductRepresentative == null) {
        break missingId;
      }
      LayoutRepresentativeCardBinding binding_inProductRepresentative = LayoutRepresentativeCardBinding.bind(inProductRepresentative);

      return new AcitivityOwnerLayoutBinding((LinearLayoutCompat) rootView, binding_cvClaimOwnerShip,
          binding_inProductRepresentative);
    }
    // Reached only through a break, with id holding the first ID not found, e.g.
    // R.id.inProductRepresentative when the ownership card was present but that view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
