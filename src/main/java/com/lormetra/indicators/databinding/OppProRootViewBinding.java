/*
 * Wraps the opp_pro_root_view layout, a LinearLayout that holds three nested filter drop-down item
 * layouts, and exposes each nested layout as its own FilterDropDownItemBinding. The inflate
 * overloads build the view tree and hand it to bind. bind finds each nested root by id, binds it,
 * and constructs the object only after all three are bound. A missing child aborts with a
 * NullPointerException that names that child's resource, and every field is final once built.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class OppProRootViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterDropDownItemBinding customersRoot;

  @NonNull
  public final FilterDropDownItemBinding oppRoot;

  @NonNull
  public final FilterDropDownItemBinding salesJobRoot;

  private OppProRootViewBinding(@NonNull LinearLayout rootView,
      @NonNull FilterDropDownItemBinding customersRoot, @NonNull FilterDropDownItemBinding oppRoot,
      @NonNull FilterDropDownItemBinding salesJobRoot) {
    this.rootView = rootView;
    this.customersRoot = customersRoot;
    this.oppRoot = oppRoot;
    this.salesJobRoot = salesJobRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OppProRootViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gets no layout parameters from a container and the view is
    // never attached, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OppProRootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can use it for layout parameters, but attach is always
    // false here and attachment, when asked for, happens below; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.opp_pro_root_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OppProRootViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // Lookups run in declared order and break out on the first absent view. For example, with
    // customers_root present and opp_root absent, the error names opp_root and sales_job_root is
    // never searched.
    missingId: {
      id = R.id.customers_root;
      View customersRoot = ViewBindings.findChildViewById(rootView, id);
      if (customersRoot == null) {
        break missingId;
      }
      FilterDropDownItemBinding binding_customersRoot = FilterDropDownItemBinding.bind(customersRoot);

      id = R.id.opp_root;
      View oppRoot = ViewBindings.findChildViewById(rootView, id);
      if (oppRoot == null) {
        break missingId;
      }
      FilterDropDownItemBinding binding_oppRoot = FilterDropDownItemBinding.bind(oppRoot);

      id = R.id.sales_job_root;
      View salesJobRoot = ViewBindings.findChildViewById(rootView, id);
      if (salesJobRoot == null) {
        break missingId;
      }
      FilterDropDownItemBinding binding_salesJobRoot = FilterDropDownItemBinding.bind(salesJobRoot);

      // The cast assumes the layout's root is a LinearLayout; a root of another type throws
      // ClassCastException here.
      return new OppProRootViewBinding((LinearLayout) rootView, binding_customersRoot, binding_oppRoot,
          binding_salesJobRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
