/*
 * Binds the chips_view layout: a LinearLayoutCompat root holding a name text and a close icon.
 * bind looks up the close icon, takes the root as the filter container, then looks up the name
 * text. It throws NullPointerException naming the first id it cannot find.
 */
package com.belralor.lormetra.databinding;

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

import com.belralor.lormetra.R;

public final class ChipsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivChClose;

  /**
   * The root view itself, so it and getRoot() are the same instance.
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
    // The returned root is bound and then optionally added to parent; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChipsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ch_close;
      ImageView ivChClose = ViewBindings.findChildViewById(rootView, id);
      if (ivChClose == null) {
        break missingId;
      }

      // Cast between the two lookups: a missing iv_ch_close is reported before a wrong root type,
      // but a wrong root type is reported before a missing tv_ch_name.
      LinearLayoutCompat llFilterCont = (LinearLayoutCompat) rootView;

      id = R.id.tv_ch_name;
      AppCompatTextView tvChName = ViewBindings.findChildViewById(rootView, id);
      if (tvChName == null) {
        break missingId;
      }

      // rootView is cast again for the root field; this cannot fail because the same cast already
      // succeeded above.
      return new ChipsViewBinding((LinearLayoutCompat) rootView, ivChClose, llFilterCont, tvChName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
