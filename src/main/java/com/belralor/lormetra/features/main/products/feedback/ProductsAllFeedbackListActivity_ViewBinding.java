/*
 * Connects ProductsAllFeedbackListActivity to its layout. The constructor looks up each view under
 * a root view, stores it in the matching activity field, and wires the clear and leave-feedback
 * views to the activity's onClickListener through debounced listeners. unbind reverses this by
 * nulling the fields and removing both listeners, and it may be called only once.
 */
package com.belralor.lormetra.features.main.products.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class ProductsAllFeedbackListActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null and uses that to reject a second call.
   */
  private ProductsAllFeedbackListActivity target;

  /**
   * Kept only so that unbind can detach the click listener from each clickable view.
   */
  private View ibClearView;
  private View btnLeaveFeedBackView;

  public ProductsAllFeedbackListActivity_ViewBinding(ProductsAllFeedbackListActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProductsAllFeedbackListActivity_ViewBinding(final ProductsAllFeedbackListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once, with a message naming the field, if the id is absent or
    // the view has another type.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llListView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.etSearch, "field 'etSearch'", EditText.class);
    // ibClear is both a field and a click source, so it is found once, cast for the field, and
    // then given the listener.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibClear, "field 'ibClear' and method 'onClickListener'");
    target.ibClear = Utils.castView(view, com.belralor.lormetra.R.id.ibClear, "field 'ibClear'", ImageButton.class);
    ibClearView = view;
    // Debouncing drops a second click that arrives before the first has been handled, so a double
    // tap calls onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.searchView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.searchView, "field 'searchView'");
    target.flFilterView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flFilterView, "field 'flFilterView'", FrameLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvFeedbackList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvFeedbackList, "field 'rvFeedbackList'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.tvBtnLeaveFeedback = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvBtnLeaveFeedback, "field 'tvBtnLeaveFeedback'", TextView.class);
    // btnLeaveFeedBack has no field, only this listener, which is also what the activity's
    // performClick on that id triggers.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnLeaveFeedBack, "method 'onClickListener'");
    btnLeaveFeedBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProductsAllFeedbackListActivity target = this.target;
    // A second unbind throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.etSearch = null;
    target.ibClear = null;
    target.searchView = null;
    target.flFilterView = null;
    target.mSwipeRefreshLayout = null;
    target.rvFeedbackList = null;
    target.pbLoadMore = null;
    target.tvBtnLeaveFeedback = null;

    // Detaching the listeners stops the views from keeping a reference to the activity after
    // unbind.
    ibClearView.setOnClickListener(null);
    ibClearView = null;
    btnLeaveFeedBackView.setOnClickListener(null);
    btnLeaveFeedBackView = null;
  }
}
