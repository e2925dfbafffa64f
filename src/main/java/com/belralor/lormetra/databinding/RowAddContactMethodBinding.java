/*
 * Binds the row_add_contact_method layout, whose root is a CardView. inflate creates the tree and
 * bind pairs the root with one looked-up text view. With a single required child, bind checks it
 * directly and throws at once if it is missing, without a labeled block.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class RowAddContactMethodBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView. It is cast from the root because findChildViewById never returns
   * the root itself.
   */
  @NonNull
  public final CardView rowAddContact;

  @NonNull
  public final AppCompatTextView tvContactType;

  private RowAddContactMethodBinding(@NonNull CardView rootView, @NonNull CardView rowAddContact,
      @NonNull AppCompatTextView tvContactType) {
    this.rootView = rootView;
    this.rowAddContact = rowAddContact;
    this.tvContactType = tvContactType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowAddContactMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowAddContactMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_add_contact_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowAddContactMethodBinding bind(@NonNull View rootView) {
    // This cast runs before the lookup, so a root that is not a CardView throws ClassCastException
    // before tvContactType is checked.
    CardView rowAddContact = (CardView) rootView;

    int id = R.id.tvContactType;
    AppCompatTextView tvContactType = ViewBindings.findChildViewById(rootView, id);
    // With only one lookup, the missing-view error is raised in place and can only name
    // tvContactType.
    if (tvContactType == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RowAddContactMethodBinding((CardView) rootView, rowAddContact, tvContactType);
  }
}
