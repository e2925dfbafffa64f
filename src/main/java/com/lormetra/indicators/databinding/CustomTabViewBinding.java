/*
 * Binds the custom_tab_view layout, a LinearLayout holding two TextViews, to the fields tabCount
 * and tabText. Either inflate overload creates the tree and passes its root to bind, which looks
 * both children up by id and throws a NullPointerException naming the first one missing.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class CustomTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabCount;

  @NonNull
  public final TextView tabText;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private CustomTabViewBinding(@NonNull LinearLayout rootView, @NonNull TextView tabCount,
      @NonNull TextView tabText) {
    this.rootView = rootView;
    this.tabCount = tabCount;
    this.tabText = tabText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; addView does it afterwards when asked, so attachToParent
   * true requires a non-null parent.
   */
  @NonNull
  public static CustomTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tab_count;
      TextView tabCount = ViewBindings.findChildViewById(rootView, id);
      if (tabCount == null) {
        break missingId;
      }

      id = R.id.tab_text;
      TextView tabText = ViewBindings.findChildViewById(rootView, id);
      if (tabText == null) {
        break missingId;
      }

      // A root that holds both views but is not a LinearLayout fails this cast with a
      // ClassCastException.
      return new CustomTabViewBinding((LinearLayout) rootView, tabCount, tabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
