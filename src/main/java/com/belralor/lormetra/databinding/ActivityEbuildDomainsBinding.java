/*
 * Binds the domains screen, a LinearLayout root holding an included search layout and the domains
 * RecyclerView. bind walks the required children in order and throws on the first one missing, so
 * a returned binding has both parts set.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class ActivityEbuildDomainsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is a nested binding rather than a raw view, so callers reach the search widgets through
   * that binding's own fields.
   */
  @NonNull
  public final LayoutSearchOnlyBinding llSearchView;

  @NonNull
  public final RecyclerView rvDomainsList;

  private ActivityEbuildDomainsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSearchOnlyBinding llSearchView, @NonNull RecyclerView rvDomainsList) {
    this.rootView = rootView;
    this.llSearchView = llSearchView;
    this.rvDomainsList = rvDomainsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEbuildDomainsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEbuildDomainsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ebuild_domains, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEbuildDomainsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.llSearchView;
      // The search runs only below rootView. The included layout's view must be found first
      // because the nested bind works on that view.
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      // The include is bound before rvDomainsList is checked, so anything thrown by the nested
      // bind surfaces ahead of a missing list.
      LayoutSearchOnlyBinding binding_llSearchView = LayoutSearchOnlyBinding.bind(llSearchView);

      id = R.id.rvDomainsList;
      RecyclerView rvDomainsList = ViewBindings.findChildViewById(rootView, id);
      if (rvDomainsList == null) {
        break missingId;
      }

      return new ActivityEbuildDomainsBinding((LinearLayout) rootView, binding_llSearchView,
          rvDomainsList);
    }
    // This point is reached only through break, with id still holding the ID of the view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
