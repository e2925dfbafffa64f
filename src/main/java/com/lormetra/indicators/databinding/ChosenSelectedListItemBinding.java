/*
 * Binds a list-item layout with a LinearLayoutCompat root to one image and two text views found by
 * ID. inflate creates the tree and always finishes by calling bind. bind resolves the children in
 * a fixed order and either returns a binding with all three set or throws NullPointerException
 * naming the first missing ID.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class ChosenSelectedListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Found under this binding's own root by R.id.more_options. Other bindings use the same ID, and
   * each lookup stays within its own tree, so they do not clash.
   */
  @NonNull
  public final ImageView moreOptions;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView weightValue;

  private ChosenSelectedListItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView moreOptions, @NonNull TextView title, @NonNull TextView weightValue) {
    this.rootView = rootView;
    this.moreOptions = moreOptions;
    this.title = title;
    this.weightValue = weightValue;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ChosenSelectedListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChosenSelectedListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only lets the inflater build layout params. A true attachToParent with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.chosen_selected_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChosenSelectedListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit. Because id is set just before each
    // search, after a break it holds that search's ID. For example, if title is present but
    // weight_value is absent, the message reports R.id.weight_value.
    missingId: {
      id = R.id.more_options;
      ImageView moreOptions = ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.weight_value;
      TextView weightValue = ViewBindings.findChildViewById(rootView, id);
      if (weightValue == null) {
        break missingId;
      }

      // Runs only when all three views were found. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayoutCompat.
      return new ChosenSelectedListItemBinding((LinearLayoutCompat) rootView, moreOptions, title,
          weightValue);
    }
    // Only the first missing ID is reported; views later in the order are not checked once one is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
