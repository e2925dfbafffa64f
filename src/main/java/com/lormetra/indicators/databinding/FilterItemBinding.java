/*
 * Binds the filter_item layout, a LinearLayout root that holds a title TextView and a FlowLayout
 * chip container. inflate builds the view tree and hands its root to bind, which finds both
 * children and throws a NullPointerException naming the first ID it cannot find.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;
import com.nex3z.flowlayout.FlowLayout;

public final class FilterItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout filterChipContainer;

  @NonNull
  public final TextView filterTitle;

  private FilterItemBinding(@NonNull LinearLayout rootView,
      @NonNull FlowLayout filterChipContainer, @NonNull TextView filterTitle) {
    this.rootView = rootView;
    this.filterChipContainer = filterChipContainer;
    this.filterTitle = filterTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The root is added to parent only when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    // filter_chip_container is checked before filterTitle, so if both are absent the error names
    // filter_chip_container.
    missingId: {
      id = R.id.filter_chip_container;
      FlowLayout filterChipContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterChipContainer == null) {
        break missingId;
      }

      id = R.id.filterTitle;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if the bound root is some other view
      // type.
      return new FilterItemBinding((LinearLayout) rootView, filterChipContainer, filterTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
