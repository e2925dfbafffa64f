/*
 * Binds the education materials list layout. inflate builds the tree from
 * R.layout.fragment_product_education_materials_list, and bind looks up the four required child
 * views, then stores them with the LinearLayout root. A missing id stops bind with a
 * NullPointerException naming it, so every field of a returned instance is set.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentProductEducationMaterialsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emptyView;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final RecyclerView rvEducationList;

  @NonNull
  public final AppCompatTextView tvMaterialCount;

  /**
   * Private, so instances come only from bind; it only stores the views it is given.
   */
  private FragmentProductEducationMaterialsListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView emptyView, @NonNull AppCompatEditText etSearch,
      @NonNull RecyclerView rvEducationList, @NonNull AppCompatTextView tvMaterialCount) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.rvEducationList = rvEducationList;
    this.tvMaterialCount = tvMaterialCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductEducationMaterialsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductEducationMaterialsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the view to parent by hand, so the root that is returned and
    // bound is the layout itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_education_materials_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductEducationMaterialsListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // Checked first, so if emptyView and tvMaterialCount are both missing, only emptyView
      // appears in the error.
      id = R.id.emptyView;
      ImageView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvEducationList;
      RecyclerView rvEducationList = ViewBindings.findChildViewById(rootView, id);
      if (rvEducationList == null) {
        break missingId;
      }

      id = R.id.tvMaterialCount;
      AppCompatTextView tvMaterialCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaterialCount == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups have succeeded.
      return new FragmentProductEducationMaterialsListBinding((LinearLayout) rootView, emptyView,
          etSearch, rvEducationList, tvMaterialCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
