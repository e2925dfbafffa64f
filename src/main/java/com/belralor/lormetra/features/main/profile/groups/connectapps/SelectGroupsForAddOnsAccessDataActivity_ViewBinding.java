/*
 * Binds the activity's annotated view fields by looking up each id in a root view, which is the
 * window's decor view by default. Utils.findRequiredView fails if any id is absent. Clicks on
 * ibClear and btnDone are routed to the activity's onClickListener through debouncing listeners.
 * unbind clears every field and detaches both listeners, and it may be called only once per
 * binding.
 */
package com.belralor.lormetra.features.main.profile.groups.connectapps;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class SelectGroupsForAddOnsAccessDataActivity_ViewBinding implements Unbinder {
  private SelectGroupsForAddOnsAccessDataActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View ibClearView;

  private View btnDoneView;

  public SelectGroupsForAddOnsAccessDataActivity_ViewBinding(
      SelectGroupsForAddOnsAccessDataActivity target) {
    // Uses the window's decor view as root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectGroupsForAddOnsAccessDataActivity_ViewBinding(
      final SelectGroupsForAddOnsAccessDataActivity target, View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.searchView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.searchView, "field 'searchView'");
    target.etSearch = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.etSearch, "field 'etSearch'", EditText.class);
    // The view is looked up once as a plain View and then cast, so the field and the click
    // listener refer to the same instance.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.ibClear, "field 'ibClear' and method 'onClickListener'");
    target.ibClear = Utils.castView(view, com.belralor.lormetra.R.id.ibClear, "field 'ibClear'", ImageButton.class);
    ibClearView = view;
    // ButterKnife's debouncing wrapper ignores rapid repeat clicks, so a double tap does not run
    // the handler twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
    target.flFilterView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flFilterView, "field 'flFilterView'", FrameLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvGroupsList, "field 'recyclerView'", RecyclerView.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnDone, "field 'btnDone' and method 'onClickListener'");
    target.btnDone = Utils.castView(view, com.belralor.lormetra.R.id.btnDone, "field 'btnDone'", Button.class);
    btnDoneView = view;
    // Done gets the same debounced routing, which keeps a double tap from setting the result and
    // finishing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickListener(v);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGroupsForAddOnsAccessDataActivity target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeat call hit the check above.
    this.target = null;

    target.llParent = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.searchView = null;
    target.etSearch = null;
    target.ibClear = null;
    target.flFilterView = null;
    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.btnDone = null;

    // Listeners are removed through the saved views because the target's ibClear and btnDone
    // fields are already null at this point.
    ibClearView.setOnClickListener(null);
    ibClearView = null;
    btnDoneView.setOnClickListener(null);
    btnDoneView = null;
  }
}
