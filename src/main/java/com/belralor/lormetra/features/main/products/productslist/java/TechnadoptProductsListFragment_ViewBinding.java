/*
 * Binds the fragment's view fields to views found by id in an inflated layout, and sends clicks on
 * six of them to the fragment's single onClickListener method. The constructor looks up each view,
 * casts it to the field's type and assigns it to the target. For each clickable view it also keeps
 * its own reference, which unbind uses to remove the listener. Build one instance after the layout
 * exists and call unbind exactly once. After unbind, every bound field on the fragment is null,
 * and a second unbind throws.
 */
package com.belralor.lormetra.features.main.products.productslist.java;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public class TechnadoptProductsListFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null value marks the bindings as already cleared.
   */
  private TechnadoptProductsListFragment target;

  /**
   * These six view references are kept apart from the fragment's fields because unbind nulls those
   * fields first and still needs the views to detach their click listeners.
   */
  private View ibToolbarRightView;

  private View ibClearView;

  private View ibFilterView;

  private View btnCreatearticleView;

  private View btnAskAnExpertView;

  private View btnAddProductView;

  public TechnadoptProductsListFragment_ViewBinding(TechnadoptProductsListFragment target,
      View source) {
    this.target = target;

    // Scratch variable for the clickable views: each is found untyped, cast for the fragment's
    // field, then saved in this class's own field for unbind.
    View view;
    // Each required lookup throws if source has no view with that id or the view is not of the
    // given type; the string names the field in that error. Ids come from three different R
    // classes, so the inflated layout must contain ids from each of them.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    // The description names both the field and the click method, so a missing view reports that
    // both depend on it.
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClickListener'");
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    ibToolbarRightView = view;
    // ButterKnife's debouncing listener ignores further debounced clicks until the main thread
    // runs its next posted task, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same method, so onClickListener must tell them apart by the
        // id of p0. This uses the constructor parameter, not the field, so clearing the field in
        // unbind does not stop it; unbind removes the listener instead.
        target.onClickListener(p0);
      }
    });
    target.ivToolbarChatUnReadCountActiveIndicator = Utils.findRequiredViewAsType(source, R.id.ivToolbarChatUnReadCountActiveIndicator, "field 'ivToolbarChatUnReadCountActiveIndicator'", ImageView.class);
    target.shimmerProgress = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.shimmerProgress, "field 'shimmerProgress'", ShimmerFrameLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // The clear button is bound and wired the same way as the toolbar button, sharing the one
    // click method.
    view = Utils.findRequiredView(source, R.id.ibClear, "field 'ibClear' and method 'onClickListener'");
    target.ibClear = Utils.castView(view, R.id.ibClear, "field 'ibClear'", ImageButton.class);
    ibClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.rvSelectedFilters = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvSelectedFilters, "field 'rvSelectedFilters'", RecyclerView.class);
    target.ivFilterActiveIndicator = Utils.findRequiredViewAsType(source, R.id.ivFilterActiveIndicator, "field 'ivFilterActiveIndicator'", ImageView.class);
    // The filter button follows the same find, cast, save and listen steps.
    view = Utils.findRequiredView(source, R.id.ibFilter, "field 'ibFilter' and method 'onClickListener'");
    target.ibFilter = Utils.castView(view, R.id.ibFilter, "field 'ibFilter'", ImageButton.class);
    ibFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvProductsList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvProductsList, "field 'rvProductsList'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.cvemptylayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.cvemptylayout, "field 'cvemptylayout'", CardView.class);
    target.converted_event_image_view = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.converted_event_image_view, "field 'converted_event_image_view'", AppCompatImageView.class);
    target.tvCreateDes = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvCreateDes, "field 'tvCreateDes'", TextView.class);
    // This button's id and cast type come from a different R class than the toolbar views, but the
    // binding steps are the same.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnCreatearticle, "field 'btnCreatearticle' and method 'onClickListener'");
    target.btnCreatearticle = Utils.castView(view, com.belralor.lormetra.R.id.btnCreatearticle, "field 'btnCreatearticle'", AppCompatButton.class);
    btnCreatearticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.llAskAnExpert = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llAskAnExpert, "field 'llAskAnExpert'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAskAnExpert, "field 'btnAskAnExpert' and method 'onClickListener'");
    target.btnAskAnExpert = Utils.castView(view, com.belralor.lormetra.R.id.btnAskAnExpert, "field 'btnAskAnExpert'", Button.class);
    btnAskAnExpertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.flAddProduct = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flAddProduct, "field 'flAddProduct'", FrameLayout.class);
    // Bound without a type check, so any View subclass is accepted for this id.
    target.llSearchView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llSearchView, "field 'llSearchView'");
    // Last clickable view; its saved reference is cleared at the end of unbind.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAddProduct, "field 'btnAddProduct' and method 'onClickListener'");
    target.btnAddProduct = Utils.castView(view, com.belralor.lormetra.R.id.btnAddProduct, "field 'btnAddProduct'", AppCompatButton.class);
    btnAddProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the fragment's views are released.
    TechnadoptProductsListFragment target = this.target;
    // Guards against a second unbind, or one after another path has cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the fragment from holding the old view hierarchy after its
    // views are gone.
    target.llParent = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.ivToolbarChatUnReadCountActiveIndicator = null;
    target.shimmerProgress = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.etSearch = null;
    target.ibClear = null;
    target.rvSelectedFilters = null;
    target.ivFilterActiveIndicator = null;
    target.ibFilter = null;
    target.mSwipeRefreshLayout = null;
    target.rvProductsList = null;
    target.pbLoadMore = null;
    target.cvemptylayout = null;
    target.converted_event_image_view = null;
    target.tvCreateDes = null;
    target.btnCreatearticle = null;
    target.llAskAnExpert = null;
    target.btnAskAnExpert = null;
    target.flAddProduct = null;
    target.llSearchView = null;
    target.btnAddProduct = null;

    // Removing each listener stops these views from calling into the fragment. The views saved by
    // this class are used here because the matching fragment fields were already set to null
    // above.
    ibToolbarRightView.setOnClickListener(null);
    ibToolbarRightView = null;
    ibClearView.setOnClickListener(null);
    ibClearView = null;
    ibFilterView.setOnClickListener(null);
    ibFilterView = null;
    btnCreatearticleView.setOnClickListener(null);
    btnCreatearticleView = null;
    btnAskAnExpertView.setOnClickListener(null);
    btnAskAnExpertView = null;
    btnAddProductView.setOnClickListener(null);
    btnAddProductView = null;
  }
}
