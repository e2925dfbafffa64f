/*
 * Binds the products list layout, whose LinearLayout root holds, among other views, a search bar
 * include, a RecyclerView, a ProgressBar, a swipe refresh container, a CardView and two buttons.
 * inflate builds the tree from R.layout.fragment_products_list. bind checks eleven child ids in
 * order, wraps the search include in its own binding, and uses the root itself for llParent. Any
 * missing id ends bind with a NullPointerException that names it, so a returned binding has every
 * field set.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class FragmentProductsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnAddProduct;

  @NonNull
  public final AppCompatButton btnCreatearticle;

  @NonNull
  public final AppCompatImageView convertedEventImageView;

  @NonNull
  public final CardView cvemptylayout;

  @NonNull
  public final FrameLayout flAddProduct;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * Same object as rootView and getRoot(); bind fills it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout llParent;

  /**
   * Binding of the included search layout, built from the view with id llSearchView; the include's
   * inner views are reached through it.
   */
  @NonNull
  public final LayoutSearchWithFilterBinding llSearchView;

  @NonNull
  public final ProgressBar pbLoadMore;

  @NonNull
  public final RecyclerView rvProductsList;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  @NonNull
  public final AppCompatTextView tvCreateDes;

  private FragmentProductsListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnAddProduct, @NonNull AppCompatButton btnCreatearticle,
      @NonNull AppCompatImageView convertedEventImageView, @NonNull CardView cvemptylayout,
      @NonNull FrameLayout flAddProduct, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull LinearLayout llParent, @NonNull LayoutSearchWithFilterBinding llSearchView,
      @NonNull ProgressBar pbLoadMore, @NonNull RecyclerView rvProductsList,
      @NonNull SwipeRefreshLayout swipeRefreshView, @NonNull AppCompatTextView tvCreateDes) {
    this.rootView = rootView;
    this.btnAddProduct = btnAddProduct;
    this.btnCreatearticle = btnCreatearticle;
    this.convertedEventImageView = convertedEventImageView;
    this.cvemptylayout = cvemptylayout;
    this.flAddProduct = flAddProduct;
    this.linearLayoutCompat = linearLayoutCompat;
    this.llParent = llParent;
    this.llSearchView = llSearchView;
    this.pbLoadMore = pbLoadMore;
    this.rvProductsList = rvProductsList;
    this.swipeRefreshView = swipeRefreshView;
    this.tvCreateDes = tvCreateDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that parent only shapes the root's LayoutParams and the returned
    // root is the layout, not parent; attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_products_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductsListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      id = R.id.btnAddProduct;
      AppCompatButton btnAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnAddProduct == null) {
        break missingId;
      }

      id = R.id.btnCreatearticle;
      AppCompatButton btnCreatearticle = ViewBindings.findChildViewById(rootView, id);
      if (btnCreatearticle == null) {
        break missingId;
      }

      // The field is convertedEventImageView but the id is converted_event_image_view;
      // pb_load_more and swipe_refresh_view below follow the same pattern, so search the layout
      // for the underscored names.
      id = R.id.converted_event_image_view;
      AppCompatImageView convertedEventImageView = ViewBindings.findChildViewById(rootView, id);
      if (convertedEventImageView == null) {
        break missingId;
      }

      id = R.id.cvemptylayout;
      CardView cvemptylayout = ViewBindings.findChildViewById(rootView, id);
      if (cvemptylayout == null) {
        break missingId;
      }

      id = R.id.flAddProduct;
      FrameLayout flAddProduct = ViewBindings.findChildViewById(rootView, id);
      if (flAddProduct == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      // llParent is the root itself. It is cast directly, because findChildViewById looks only
      // below the root and could never return it. This needs no null check, and a root that is not
      // a LinearLayout throws ClassCastException here, before the later ids are checked.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.llSearchView;
      View llSearchView = ViewBindings.findChildViewById(rootView, id);
      if (llSearchView == null) {
        break missingId;
      }
      // The include is bound as soon as its view is found, before pb_load_more is checked.
      LayoutSearchWithFilterBinding binding_llSearchView = LayoutSearchWithFilterBinding.bind(llSearchView);

      id = R.id.pb_load_more;
      ProgressBar pbLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadMore == null) {
        break missingId;
      }

      id = R.id.rvProductsList;
      RecyclerView rvProductsList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductsList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_view;
      SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshView == null) {
        break missingId;
      }

      id = R.id.tvCreateDes;
      AppCompatTextView tvCreateDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDes == null) {
        break missingId;
      }

      // Reached only when every lookup passed; rootView is cast to LinearLayout a second time
      // here, so llParent and the first argument are the same object.
      return new FragmentProductsListBinding((LinearLayout) rootView, btnAddProduct, btnCreatearticle,
          convertedEventImageView, cvemptylayout, flAddProduct, linearLayoutCompat, llParent,
          binding_llSearchView, pbLoadMore, rvProductsList, swipeRefreshView, tvCreateDes);
    }
    // id still holds whichever constant failed, for example R.id.cvemptylayout when that card is
    // absent, and getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
