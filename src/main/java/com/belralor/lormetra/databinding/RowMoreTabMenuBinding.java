/*
 * Binds a menu row layout: a RelativeLayout root with a menu icon, an arrow icon, a subtitle and a
 * title, plus the root again as llParent. inflate builds the layout and passes the root to bind,
 * which can also be called directly on an existing root. bind resolves four children by ID in a
 * fixed order and throws on the first one it cannot find.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowMoreTabMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final ImageView ivarrow;

  @NonNull
  public final RelativeLayout llParent;

  @NonNull
  public final AppCompatTextView tvSubTitle;

  @NonNull
  public final AppCompatTextView tvTitle;

  private RowMoreTabMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivMenu,
      @NonNull ImageView ivarrow, @NonNull RelativeLayout llParent,
      @NonNull AppCompatTextView tvSubTitle, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.ivarrow = ivarrow;
    this.llParent = llParent;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowMoreTabMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowMoreTabMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_more_tab_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowMoreTabMenuBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks is ivMenu, ivarrow, tvSubTitle, tvTitle. If both text views were absent,
    // only tvSubTitle would be reported because the first break ends the search.
    missingId: {
      id = R.id.ivMenu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.ivarrow;
      ImageView ivarrow = ViewBindings.findChildViewById(rootView, id);
      if (ivarrow == null) {
        break missingId;
      }

      // llParent is the root cast to RelativeLayout rather than a looked-up child. A root of
      // another type fails here with ClassCastException once both icons have been found.
      RelativeLayout llParent = (RelativeLayout) rootView;

      id = R.id.tvSubTitle;
      AppCompatTextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RowMoreTabMenuBinding((RelativeLayout) rootView, ivMenu, ivarrow, llParent,
          tvSubTitle, tvTitle);
    }
    // The message names the resource of the ID stored by the last lookup attempted, which is the
    // one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
