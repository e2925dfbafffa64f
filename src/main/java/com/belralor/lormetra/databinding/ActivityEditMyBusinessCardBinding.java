/*
 * Binds the edit-business-card screen: a LinearLayout root with a save button, an add-contact
 * card, a contacts RecyclerView and a SwipeRefreshLayout. inflate creates the tree and passes it
 * to bind, which resolves every required child by ID and throws if one is absent. Callers
 * therefore never receive a partly filled binding.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityEditMyBusinessCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * Refers to the same LinearLayout as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final CardView rowAddContact;

  @NonNull
  public final RecyclerView rvUserContacts;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private ActivityEditMyBusinessCardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnSave, @NonNull LinearLayout llParent,
      @NonNull CardView rowAddContact, @NonNull RecyclerView rvUserContacts,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llParent = llParent;
    this.rowAddContact = rowAddContact;
    this.rvUserContacts = rvUserContacts;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditMyBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMyBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps a single attach path, and parent,
    // when given, only shapes layout params. A true attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_my_business_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMyBusinessCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // IDs are checked in field order. The first one not found ends the block and is the one
      // named in the exception.
      id = R.id.btnSave;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The root is taken as llParent directly, with no lookup, so this entry cannot be missing. A
      // root that is not a LinearLayout fails here with ClassCastException.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rowAddContact;
      CardView rowAddContact = ViewBindings.findChildViewById(rootView, id);
      if (rowAddContact == null) {
        break missingId;
      }

      id = R.id.rvUserContacts;
      RecyclerView rvUserContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvUserContacts == null) {
        break missingId;
      }

      id = R.id.swipeRefreshView;
      // Each found view is assigned to its declared type. A view with the right ID but a different
      // class fails with ClassCastException rather than the missing-ID error.
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      return new ActivityEditMyBusinessCardBinding((LinearLayout) rootView, btnSave, llParent,
          rowAddContact, rvUserContacts, swipeRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
