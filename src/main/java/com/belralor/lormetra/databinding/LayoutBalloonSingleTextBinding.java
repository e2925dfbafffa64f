/*
 * Binds the single-text balloon layout, a LinearLayout root wrapping one text view. bind resolves
 * that text view and reuses the root as llParent, so both fields point into the same tree that
 * getRoot returns. The inflate methods build the tree first and then call bind.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutBalloonSingleTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, stored a second time under this name by bind.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final AppCompatTextView tvSingleText;

  private LayoutBalloonSingleTextBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llParent, @NonNull AppCompatTextView tvSingleText) {
    this.rootView = rootView;
    this.llParent = llParent;
    this.tvSingleText = tvSingleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalloonSingleTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBalloonSingleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_balloon_single_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalloonSingleTextBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.tvSingleText;
      // Searches below the root. A null result jumps past the return with id still set to
      // R.id.tvSingleText.
      AppCompatTextView tvSingleText = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleText == null) {
        break missingId;
      }

      return new LayoutBalloonSingleTextBinding((LinearLayout) rootView, llParent, tvSingleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, such as package:id/tvSingleText, rather than the raw
    // int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
