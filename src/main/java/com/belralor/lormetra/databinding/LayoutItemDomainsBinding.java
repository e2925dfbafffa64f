/*
 * Binds a list row whose LinearLayout root holds two ImageViews and an AppCompatTextView, all of
 * them required. Both inflate overloads inflate the row and pass it to bind, which looks the three
 * views up in order and returns them together with the root.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutItemDomainsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three public fields are never null, because the constructor is reached only after each
   * lookup in bind succeeded.
   */
  @NonNull
  public final ImageView ivarrow;

  @NonNull
  public final ImageView ivflag;

  @NonNull
  public final AppCompatTextView txtdomainname;

  private LayoutItemDomainsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivarrow,
      @NonNull ImageView ivflag, @NonNull AppCompatTextView txtdomainname) {
    this.rootView = rootView;
    this.ivarrow = ivarrow;
    this.ivflag = ivflag;
    this.txtdomainname = txtdomainname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemDomainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemDomainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so layout params still come from the parent. The addView
    // below does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_item_domains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemDomainsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides the error: a row missing both ivflag and txtdomainname reports
      // ivflag, the first absent id checked.
      id = R.id.ivarrow;
      ImageView ivarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivarrow == null) {
        break missingId;
      }

      id = R.id.ivflag;
      ImageView ivflag = ViewBindings.findChildViewById(rootView, id);
      if (ivflag == null) {
        break missingId;
      }

      id = R.id.txtdomainname;
      AppCompatTextView txtdomainname = ViewBindings.findChildViewById(rootView, id);
      if (txtdomainname == null) {
        break missingId;
      }

      return new LayoutItemDomainsBinding((LinearLayout) rootView, ivarrow, ivflag, txtdomainname);
    }
    // Here id still holds the id of the failed lookup, because a break is the only way to leave
    // the block without returning.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
