/*
 * Wraps an inflated save/delete button layout as typed final fields for its two LinearLayout
 * containers, an ImageView and a TextView. Both inflate overloads build the tree from
 * R.layout.layout_save_delete_btns and pass its root to bind. bind looks up each child by id in a
 * fixed order and creates an instance only when all four are present. Otherwise it throws, naming
 * the first missing id. The LinearLayout root is returned by getRoot.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutSaveDeleteBtnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the shared id R.id.icon, so it is the first view with that id that the search below
   * the root reaches.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutSave;

  @NonNull
  public final TextView text;

  private LayoutSaveDeleteBtnsBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutSave,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.layoutDelete = layoutDelete;
    this.layoutSave = layoutSave;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSaveDeleteBtnsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are dropped and attaching is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSaveDeleteBtnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so bind gets the layout's own root. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_save_delete_btns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSaveDeleteBtnsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block to the throw, with id holding the view just
    // searched. If icon and text are both absent, icon is reported.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layoutDelete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layoutSave;
      LinearLayout layoutSave = ViewBindings.findChildViewById(rootView, id);
      if (layoutSave == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. rootView must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new LayoutSaveDeleteBtnsBinding((LinearLayout) rootView, icon, layoutDelete, layoutSave,
          text);
    }
    // Gives the full resource name, e.g. "com.belralor.lormetra:id/layoutSave" when that view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends binding with an exception instead of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
