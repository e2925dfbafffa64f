/*
 * Binds the activity's annotated view fields to views found by id in a source view, by default the
 * window's decor view, and connects the clear and share buttons to the activity's onClickListener.
 * Each lookup requires its view to exist and to have the expected type. The two clickable views
 * are kept in fields so that unbind can detach their listeners. unbind nulls every bound field and
 * the target, so it works only once per binding.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

import com.lormetra.exceedersattachments.R;

public class ShareActivityWithActivity_ViewBinding implements Unbinder {
  private ShareActivityWithActivity target;

  /**
   * Holds the ibClear view so that unbind can remove its click listener.
   */
  private View view7f0a09ca;

  /**
   * Holds the btnShareActivity view for the same reason.
   */
  private View view7f0a03d7;

  public ShareActivityWithActivity_ViewBinding(ShareActivityWithActivity target) {
    // This uses the whole window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivityWithActivity_ViewBinding(ShareActivityWithActivity target, View source) {
    this.target = target;

    View view;
    // Ids come from several R classes, matching the qualifiers in the activity's BindView
    // annotations; an unqualified R here means com.lormetra.exceedersattachments.R.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.etSearch, "field 'etSearch'", EditText.class);
    // The view is first found untyped because it serves both as a field and as a click source;
    // castView then checks its type.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibClear, "field 'ibClear' and method 'onClickListener'");
    target.ibClear = Utils.castView(view, com.belralor.lormetra.R.id.ibClear, "field 'ibClear'", ImageButton.class);
    view7f0a09ca = view;
    // A debouncing listener filters rapid repeat clicks before forwarding them to the activity's
    // shared click handler, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.flFilterView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flFilterView, "field 'flFilterView'", FrameLayout.class);
    target.rvSelectedFilters = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvSelectedFilters, "field 'rvSelectedFilters'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvMembersList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvMembersList, "field 'rvMembersList'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnShareActivity, "field 'btnShareActivity' and method 'onClickListener'");
    target.btnShareActivity = Utils.castView(view, com.belralor.lormetra.R.id.btnShareActivity, "field 'btnShareActivity'", Button.class);
    view7f0a03d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivityWithActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.etSearch = null;
    target.ibClear = null;
    target.flFilterView = null;
    target.rvSelectedFilters = null;
    target.mSwipeRefreshLayout = null;
    target.rvMembersList = null;
    target.pbLoadMore = null;
    target.btnShareActivity = null;

    // Detaching the listeners drops their references to the activity, after which the view fields
    // are cleared.
    view7f0a09ca.setOnClickListener(null);
    view7f0a09ca = null;
    view7f0a03d7.setOnClickListener(null);
    view7f0a03d7 = null;
  }
}
