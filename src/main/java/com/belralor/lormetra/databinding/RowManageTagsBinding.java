/*
 * Binds a tag row layout to typed fields: a CardView root holding an ImageView used as a check
 * box, an options button and a tag name text view. inflate creates the views and delegates to
 * bind. bind resolves the three children by ID and builds the binding only when all of them are
 * found.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowManageTagsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView checkBoxBtn;

  @NonNull
  public final ImageButton ibOptions;

  @NonNull
  public final AppCompatTextView tvTagName;

  private RowManageTagsBinding(@NonNull CardView rootView, @NonNull ImageView checkBoxBtn,
      @NonNull ImageButton ibOptions, @NonNull AppCompatTextView tvTagName) {
    this.rootView = rootView;
    this.checkBoxBtn = checkBoxBtn;
    this.ibOptions = ibOptions;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowManageTagsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no container to apply to until the
    // caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowManageTagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_manage_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowManageTagsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order checkBoxBtn, ib_options, tv_tag_name and stop at the first absent
    // one. id keeps that ID for the error below.
    missingId: {
      id = R.id.checkBoxBtn;
      ImageView checkBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxBtn == null) {
        break missingId;
      }

      id = R.id.ib_options;
      ImageButton ibOptions = ViewBindings.findChildViewById(rootView, id);
      if (ibOptions == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      AppCompatTextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The root is cast only here, after all three children are found. A root of another type
      // therefore gives ClassCastException only when every child exists.
      return new RowManageTagsBinding((CardView) rootView, checkBoxBtn, ibOptions, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
