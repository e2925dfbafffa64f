/*
 * Binds the materials list activity's view fields to views looked up by id under a root view, and
 * routes clicks on the clear, filter and add buttons to the activity's single onClickListener
 * method. The one-argument constructor uses the window's decor view as that root, so the whole
 * window is searched. The three clickable views are also kept in this binding's own fields,
 * because unbind first nulls every field on the activity and then still has to detach those
 * listeners. A binding can be unbound only once; the cleared target reference marks that state.
 */
package com.belralor.lormetra.features.main.products.details.educationmaterials;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * View bindings for {@link MaterialsListActivity}
 */
public class MaterialsListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MaterialsListActivity target;

  /**
   * Held here rather than read back from the activity, since unbind nulls the activity's fields
   * before it detaches the listeners.
   */
  private View ibClearView;
  private View ibFilterView;
  private View btnAddView;

  public MaterialsListActivity_ViewBinding(MaterialsListActivity target) {
    // Every lookup below is required and throws if its id is absent, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MaterialsListActivity_ViewBinding(final MaterialsListActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text only names the field in the exception thrown when the view is missing or has
    // another type.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.shimmerProgressBlogs = Utils.findRequiredViewAsType(source, R.id.shimmerProgressBlogs, "field 'shimmerProgressBlogs'", ShimmerFrameLayout.class);
    target.shimmerProgressVideos = Utils.findRequiredViewAsType(source, R.id.shimmerProgressVideos, "field 'shimmerProgressVideos'", ShimmerFrameLayout.class);
    target.shimmerProgressDocuments = Utils.findRequiredViewAsType(source, R.id.shimmerProgressDocuments, "field 'shimmerProgressDocuments'", ShimmerFrameLayout.class);
    target.shimmerProgressWebinars = Utils.findRequiredViewAsType(source, R.id.shimmerProgressWebinars, "field 'shimmerProgressWebinars'", ShimmerFrameLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // Looked up as a plain View first, because the same instance is needed for the typed field,
    // the stored listener reference and the click listener.
    view = Utils.findRequiredView(source, R.id.ibClear, "field 'ibClear' and method 'onClickListener'");
    target.ibClear = Utils.castView(view, R.id.ibClear, "field 'ibClear'", ImageButton.class);
    ibClearView = view;
    // ButterKnife's debouncing listener ignores further clicks that arrive in quick succession
    // after one is handled, so double taps do not reach the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All three buttons share this one handler, which must tell them apart by the clicked
        // view's id.
        target.onClickListener(clickedView);
      }
    });
    target.rvSelectedFilters = Utils.findRequiredViewAsType(source, R.id.rvSelectedFilters, "field 'rvSelectedFilters'", RecyclerView.class);
    target.ivFilterActiveIndicator = Utils.findRequiredViewAsType(source, R.id.ivFilterActiveIndicator, "field 'ivFilterActiveIndicator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibFilter, "field 'ibFilter' and method 'onClickListener'");
    target.ibFilter = Utils.castView(view, R.id.ibFilter, "field 'ibFilter'", ImageButton.class);
    ibFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The field name and the layout id differ here, so searching for either name alone will not
    // find this pairing.
    target.rvProductsList = Utils.findRequiredViewAsType(source, R.id.rvMaterialsList, "field 'rvProductsList'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.llAddBtnCont = Utils.findRequiredViewAsType(source, R.id.llAddBtnCont, "field 'llAddBtnCont'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onClickListener'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MaterialsListActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.shimmerProgressBlogs = null;
    target.shimmerProgressVideos = null;
    target.shimmerProgressDocuments = null;
    target.shimmerProgressWebinars = null;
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
    target.llAddBtnCont = null;
    target.btnAdd = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity held by
    // these views.
    ibClearView.setOnClickListener(null);
    ibClearView = null;
    ibFilterView.setOnClickListener(null);
    ibFilterView = null;
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
