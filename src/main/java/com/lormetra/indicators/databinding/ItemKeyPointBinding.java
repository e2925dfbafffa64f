/*
 * Inflates item_key_point and binds its LinearLayout root to an ImageButton and two TextViews.
 * Callers get a binding from either inflate overload or by passing an already inflated view to
 * bind. bind looks up ib_more, tvMonth and tvTarget in that order and throws at the first one that
 * is missing.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ItemKeyPointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id ib_more; a view with that id that is not an ImageButton makes the lookup
   * throw ClassCastException.
   */
  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvTarget;

  private ItemKeyPointBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibMore,
      @NonNull TextView tvMonth, @NonNull TextView tvTarget) {
    this.rootView = rootView;
    this.ibMore = ibMore;
    this.tvMonth = tvMonth;
    this.tvTarget = tvTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form leaves the root without layout parameters from a container.
   */
  @NonNull
  public static ItemKeyPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_key_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ib_more;
      ImageButton ibMore = ViewBindings.findChildViewById(rootView, id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvTarget;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      return new ItemKeyPointBinding((LinearLayout) rootView, ibMore, tvMonth, tvTarget);
    }
    // Only reached through a break, so id names the failed lookup; for example, with tvTarget
    // absent but the others present, the message ends with tvTarget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
