/*
 * Wraps the support hotline card layout and exposes its LinearLayout root, a button and an inner
 * LinearLayout as typed fields. inflate builds the tree and hands it to bind. bind looks up both
 * children by id and either returns a complete binding or throws, naming the missing one.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutSupportHotlineCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnGetHelpFast;

  @NonNull
  public final LinearLayout llTextCont;

  private LayoutSupportHotlineCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnGetHelpFast, @NonNull LinearLayout llTextCont) {
    this.rootView = rootView;
    this.btnGetHelpFast = btnGetHelpFast;
    this.llTextCont = llTextCont;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSupportHotlineCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSupportHotlineCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so parent only shapes the layout parameters. The explicit addView
    // below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_support_hotline_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSupportHotlineCardBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before llTextCont, so if both are missing the message names
    // btnGetHelpFast.
    missingId: {
      id = R.id.btnGetHelpFast;
      AppCompatButton btnGetHelpFast = ViewBindings.findChildViewById(rootView, id);
      if (btnGetHelpFast == null) {
        break missingId;
      }

      id = R.id.llTextCont;
      LinearLayout llTextCont = ViewBindings.findChildViewById(rootView, id);
      if (llTextCont == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the view passed to bind is not a
      // LinearLayout.
      return new LayoutSupportHotlineCardBinding((LinearLayout) rootView, btnGetHelpFast,
          llTextCont);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
