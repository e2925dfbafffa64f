/*
 * Inflates fragment_signature_view and exposes its LinearLayout root plus an arrow image, two
 * inner LinearLayout containers and a RecyclerView. bind looks up the four children by id, stops
 * at the first one that is absent and throws with that id's name; otherwise it builds the binding.
 * The root is stored twice, as rootView and as signatureTop.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class FragmentSignatureViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final LinearLayout signatureContentContainer;

  @NonNull
  public final LinearLayout signatureHeaderContainer;

  @NonNull
  public final RecyclerView signatureList;

  /**
   * Same object as rootView, not a separate child; changing its properties changes the root.
   */
  @NonNull
  public final LinearLayout signatureTop;

  private FragmentSignatureViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull LinearLayout signatureContentContainer,
      @NonNull LinearLayout signatureHeaderContainer, @NonNull RecyclerView signatureList,
      @NonNull LinearLayout signatureTop) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.signatureContentContainer = signatureContentContainer;
    this.signatureHeaderContainer = signatureHeaderContainer;
    this.signatureList = signatureList;
    this.signatureTop = signatureTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignatureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignatureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_signature_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignatureViewBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one throw at the end; id is updated before
    // each search so the message names the view that failed.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.signature_content_container;
      LinearLayout signatureContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (signatureContentContainer == null) {
        break missingId;
      }

      id = R.id.signature_header_container;
      LinearLayout signatureHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (signatureHeaderContainer == null) {
        break missingId;
      }

      id = R.id.signature_list;
      RecyclerView signatureList = ViewBindings.findChildViewById(rootView, id);
      if (signatureList == null) {
        break missingId;
      }

      // The root view itself is the signature_top layout
      LinearLayout signatureTop = (LinearLayout) rootView;

      // findChildViewById searches only the root's descendants, so it can never match the root's
      // own id. That is why signatureTop comes from a cast of rootView rather than a lookup, and a
      // root of another type throws ClassCastException.
      return new FragmentSignatureViewBinding((LinearLayout) rootView, arrowIcon,
          signatureContentContainer, signatureHeaderContainer, signatureList, signatureTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
