/*
 * Binds the item_select_tag layout, a CardView holding a check box and a title, to typed fields.
 * inflate builds the tree and calls bind. bind resolves both children by id before constructing
 * the binding, so a returned binding never holds a null view.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemSelectTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox chbItem;

  @NonNull
  public final CustomTextview tvTitle;

  private ItemSelectTagBinding(@NonNull CardView rootView, @NonNull CheckBox chbItem,
      @NonNull CustomTextview tvTitle) {
    this.rootView = rootView;
    this.chbItem = chbItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.item_select_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTagBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing chb_item stops the search at once, so tv_title is not looked up and id stays on
    // chb_item.
    missingId: {
      id = R.id.chb_item;
      CheckBox chbItem = ViewBindings.findChildViewById(rootView, id);
      if (chbItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomTextview tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be a CardView, or this cast throws ClassCastException.
      return new ItemSelectTagBinding((CardView) rootView, chbItem, tvTitle);
    }
    // getResourceName turns the int id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
