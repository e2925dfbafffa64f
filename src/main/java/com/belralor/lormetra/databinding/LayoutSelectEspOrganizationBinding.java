/*
 * Wraps the organization-selection layout, whose root is a SwipeRefreshLayout, and exposes its
 * load-more progress bar and organization list as typed fields. Both inflate overloads lead into
 * bind. bind looks up each required child by id in a fixed order. It either builds the holder or
 * throws a NullPointerException naming the first id it could not find. The root also serves as
 * swipeRefreshView, so getRoot and that field return the same object.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutSelectEspOrganizationBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvOrganizations;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  private LayoutSelectEspOrganizationBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView rvOrganizations,
      @NonNull SwipeRefreshLayout swipeRefreshView) {
    this.rootView = rootView;
    this.pbLoadMore = pbLoadMore;
    this.rvOrganizations = rvOrganizations;
    this.swipeRefreshView = swipeRefreshView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectEspOrganizationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectEspOrganizationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the parent only supplies layout params. Attaching is done
    // separately below, and the same root is then passed to bind.
    View root = inflater.inflate(R.layout.layout_select_esp_organization, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectEspOrganizationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break out of this block leaves id holding the first
    // missing view. For example, if pb_load_more is found but rvOrganizations is not, the
    // exception names rvOrganizations.
    missingId: {
      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvOrganizations;
      RecyclerView rvOrganizations = ViewBindings.findChildViewById(rootView, id);
      if (rvOrganizations == null) {
        break missingId;
      }

      // There is no lookup here, because swipeRefreshView is the root itself. A root of any other
      // type fails this cast with ClassCastException instead of the missing-id error.
      SwipeRefreshLayout swipeRefreshView = (SwipeRefreshLayout) rootView;

      return new LayoutSelectEspOrganizationBinding((SwipeRefreshLayout) rootView, pbLoadMore,
          rvOrganizations, swipeRefreshView);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
