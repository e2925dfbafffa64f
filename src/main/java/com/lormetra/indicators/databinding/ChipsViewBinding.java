/*
 * Binds a layout whose root is a LinearLayoutCompat to a close image and a name text view. inflate
 * creates the tree and always passes it to bind. bind checks the children in order and exits to a
 * single error path on the first missing one.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ChipsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivChClose;

  /**
   * Not a separate child: bind assigns the cast root here, so this field and getRoot() return the
   * same view.
   */
  @NonNull
  public final LinearLayoutCompat llFilterCont;

  @NonNull
  public final AppCompatTextView tvChName;

  private ChipsViewBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivChClose,
      @NonNull LinearLayoutCompat llFilterCont, @NonNull AppCompatTextView tvChName) {
    this.rootView = rootView;
    this.ivChClose = ivChClose;
    this.llFilterCont = llFilterCont;
    this.tvChName = tvChName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true it must be non-null, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.chips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipsViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the view that was missing. If
    // iv_ch_close is absent, the message reports R.id.iv_ch_close, and tv_ch_name is never
    // searched.
    missingId: {
      id = R.id.iv_ch_close;
      ImageView ivChClose = ViewBindings.findChildViewById(rootView, id);
      if (ivChClose == null) {
        break missingId;
      }

      // Needs no lookup, so id is left unchanged. A root of another type throws ClassCastException
      // here, not the missing-ID exception.
      LinearLayoutCompat llFilterCont = (LinearLayoutCompat) rootView;

      id = R.id.tv_ch_name;
      AppCompatTextView tvChName = ViewBindings.findChildViewById(rootView, id);
      if (tvChName == null) {
        break missingId;
      }

      return new ChipsViewBinding((LinearLayoutCompat) rootView, ivChClose, llFilterCont, tvChName);
    }
    // Turns the failing ID into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
