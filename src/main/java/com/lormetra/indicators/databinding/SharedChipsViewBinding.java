/*
 * Binds the shared_chips_view layout, an image view and a text view inside a LinearLayoutCompat
 * root, to typed fields. inflate creates the layout and passes the root to bind, which resolves
 * both children, reuses the root as llFilterCont and throws if a child is absent.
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

public final class SharedChipsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivChClose;

  /**
   * Same object as the root: bind casts the root into it rather than looking up a child.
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
    // Passing false leaves attaching to the branch below, which needs a non-null parent; the
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.shared_chips_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharedChipsViewBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks out with id still naming the view not found; the image view is looked
    // up first, so it is the one reported when both are missing.
    missingId: {
      id = R.id.iv_ch_close;
      ImageView ivChClose = ViewBindings.findChildViewById(rootView, id);
      if (ivChClose == null) {
        break missingId;
      }

      // The cast sets no id, so a root that is not a LinearLayoutCompat throws ClassCastException
      // rather than the missing-view error.
      LinearLayoutCompat llFilterCont = (LinearLayoutCompat) rootView;

      id = R.id.tv_ch_name;
      AppCompatTextView tvChName = ViewBindings.findChildViewById(rootView, id);
      if (tvChName == null) {
        break missingId;
      }

      return new SharedChipsViewBinding((LinearLayoutCompat) rootView, ivChClose, llFilterCont,
          tvChName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
