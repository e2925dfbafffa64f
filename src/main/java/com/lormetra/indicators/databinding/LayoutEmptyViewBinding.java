/*
 * Binds the view tree of R.layout.layout_empty_view: inflate builds it, then bind resolves five
 * required children by id and wraps them with the root LinearLayout. The root does double duty:
 * getRoot returns it, and it is also stored as llEmptyView without any lookup. Lookups run in a
 * fixed order, so when several children are missing the error names the earliest. A binding exists
 * only when all five were found.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class LayoutEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnEmptyAction;

  @NonNull
  public final AppCompatButton btnEmptyAction2;

  @NonNull
  public final AppCompatImageView ivEmpty;

  /**
   * Same object as rootView; bind assigns the root here rather than looking up a child.
   */
  @NonNull
  public final LinearLayout llEmptyView;

  @NonNull
  public final AppCompatTextView tvEmptyDesc;

  @NonNull
  public final AppCompatTextView tvEmptyMsg;

  private LayoutEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnEmptyAction, @NonNull AppCompatButton btnEmptyAction2,
      @NonNull AppCompatImageView ivEmpty, @NonNull LinearLayout llEmptyView,
      @NonNull AppCompatTextView tvEmptyDesc, @NonNull AppCompatTextView tvEmptyMsg) {
    this.rootView = rootView;
    this.btnEmptyAction = btnEmptyAction;
    this.btnEmptyAction2 = btnEmptyAction2;
    this.ivEmpty = ivEmpty;
    this.llEmptyView = llEmptyView;
    this.tvEmptyDesc = tvEmptyDesc;
    this.tvEmptyMsg = tvEmptyMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: with no parent, the root is inflated without parent layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned View is this layout's
    // root and bind looks up its children from there.
    View root = inflater.inflate(R.layout.layout_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btnEmptyAction;
      AppCompatButton btnEmptyAction = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAction == null) {
        break missingId;
      }

      id = R.id.btnEmptyAction2;
      AppCompatButton btnEmptyAction2 = ViewBindings.findChildViewById(rootView, id);
      if (btnEmptyAction2 == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      // No lookup happens for this field, so it cannot fail and id is left at the previous child's
      // id. The cast makes a LinearLayout root a precondition of bind.
      LinearLayout llEmptyView = (LinearLayout) rootView;

      id = R.id.tvEmptyDesc;
      AppCompatTextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDesc == null) {
        break missingId;
      }

      id = R.id.tvEmptyMsg;
      AppCompatTextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      return new LayoutEmptyViewBinding((LinearLayout) rootView, btnEmptyAction, btnEmptyAction2,
          ivEmpty, llEmptyView, tvEmptyDesc, tvEmptyMsg);
    }
    // Only reached through a break. The thrown NullPointerException carries the full resource name
    // of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
