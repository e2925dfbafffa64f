/*
 * Binds the chip view layout: a close icon and a name text inside a LinearLayoutCompat root. bind
 * looks up the two children by ID and throws a NullPointerException naming the first missing one.
 * The root is exposed both through getRoot and as llFilterCont.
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

public final class SharedChipsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivChClose;

  /**
   * Same object as the root; bind assigns it from rootView rather than finding it by ID.
   */
  @NonNull
  public final LinearLayoutCompat llFilterCont;

  @NonNull
  public final AppCompatTextView tvChName;

  private SharedChipsViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivChClose, @NonNull LinearLayoutCompat llFilterCont,
      @NonNull AppCompatTextView tvChName) {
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
  public static SharedChipsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharedChipsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation. Attaching is done separately and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.shared_chips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedChipsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_ch_close;
      ImageView ivChClose = ViewBindings.findChildViewById(rootView, id);
      if (ivChClose == null) {
        break missingId;
      }

      // Taken from the root, so there is no missing-ID case for it, and id stays at iv_ch_close
      // until the next lookup. A root that is not a LinearLayoutCompat throws ClassCastException
      // here, before tv_ch_name is searched.
      LinearLayoutCompat llFilterCont = (LinearLayoutCompat) rootView;

      id = R.id.tv_ch_name;
      AppCompatTextView tvChName = ViewBindings.findChildViewById(rootView, id);
      if (tvChName == null) {
        break missingId;
      }

      return new SharedChipsViewBinding((LinearLayoutCompat) rootView, ivChClose, llFilterCont,
          tvChName);
    }
    // id is whichever of iv_ch_close or tv_ch_name was being searched when the lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
