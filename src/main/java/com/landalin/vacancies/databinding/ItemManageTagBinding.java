/*
 * Inflates or binds the tag management card, which has a checkbox, an image and a text view under
 * a CardView root. Both inflate overloads end in bind. bind looks up the three children in order
 * and returns a binding, or throws NullPointerException carrying the resource name of the first
 * missing id.
 */
package com.landalin.vacancies.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.landalin.vacancies.R;

import ui.CustomViews.CustomTextview;

public final class ItemManageTagBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared as AppCompatCheckBox, so the layout element for ch_select must be that class or a
   * subclass for the typed assignment in bind to succeed.
   */
  @NonNull
  public final AppCompatCheckBox chSelect;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final CustomTextview tvTagName;

  private ItemManageTagBinding(@NonNull CardView rootView, @NonNull AppCompatCheckBox chSelect,
      @NonNull ImageView ivMore, @NonNull CustomTextview tvTagName) {
    this.rootView = rootView;
    this.chSelect = chSelect;
    this.ivMore = ivMore;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Attaches to nothing; the caller places getRoot() into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent with attachToRoot false lets the inflater create layout params for that
    // parent, and leaves adding the view to the addView call below.
    View root = inflater.inflate(R.layout.item_manage_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageTagBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      // The order ch_select, iv_more, tv_tag_name decides which id the error reports when more
      // than one is absent.
      id = R.id.ch_select;
      AppCompatCheckBox chSelect = ViewBindings.findChildViewById(rootView, id);
      if (chSelect == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_tag_name;
      CustomTextview tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a CardView.
      return new ItemManageTagBinding((CardView) rootView, chSelect, ivMore, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is "Missing required view with ID: " followed by the full resource name, for
    // example "com.landalin.vacancies:id/tv_tag_name".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
