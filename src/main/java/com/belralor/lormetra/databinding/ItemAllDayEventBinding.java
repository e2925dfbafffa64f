/*
 * Binds an all-day event item with a RelativeLayout root, a LinearLayout time block and a title
 * TextView. The inflate overloads inflate the layout resource and defer to bind, which requires
 * both children and throws a NullPointerException naming the first missing one.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ItemAllDayEventBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout timeBlock;

  @NonNull
  public final TextView tvEventTitle;

  private ItemAllDayEventBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout timeBlock,
      @NonNull TextView tvEventTitle) {
    this.rootView = rootView;
    this.timeBlock = timeBlock;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllDayEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root layout_* attributes are not resolved against any parent and
    // the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllDayEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using attachToRoot false lets parent supply layout params without adding the view; the add
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_all_day_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllDayEventBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was missing.
    int id;
    missingId: {
      id = R.id.timeBlock;
      LinearLayout timeBlock = ViewBindings.findChildViewById(rootView, id);
      if (timeBlock == null) {
        break missingId;
      }

      id = R.id.tvEventTitle;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new ItemAllDayEventBinding((RelativeLayout) rootView, timeBlock, tvEventTitle);
    }
    // Example: if timeBlock is missing, id is still R.id.timeBlock, so tvEventTitle is never
    // checked and the message names timeBlock.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
