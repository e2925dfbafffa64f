/*
 * Wires the sub-groups activity to its layout. The constructor finds ten views by id, in the
 * activity window or in a given root, stores them in the activity's fields, and routes clicks on
 * the add button to onClickListener. unbind() nulls those fields and removes the click listener,
 * and it can run only once per binding.
 */
package com.belralor.lormetra.features.main.profile.groups.subgroups;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class SubGroupsActivity_ViewBinding implements Unbinder {
  private SubGroupsActivity target;

  private View btnAddSubGroup;

  @UiThread
  public SubGroupsActivity_ViewBinding(SubGroupsActivity target) {
    // When no root is given, lookups search the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubGroupsActivity_ViewBinding(SubGroupsActivity target, View source) {
    this.target = target;

    // The ids come from several R classes; each must resolve to a view of the stated class in the
    // inflated layout, or the lookup throws.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.flAccSubGroupBtn = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flAccSubGroupBtn, "field 'flAccSubGroupBtn'", FrameLayout.class);
    // The button is kept in this binding only so unbind() can detach its listener; it is never
    // stored on the activity.
    View view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAddSubGroup, "method 'onClickListener'");
    btnAddSubGroup = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap starts the creation screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubGroupsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.mSwipeRefreshLayout = null;
    target.rvList = null;
    target.flAccSubGroupBtn = null;

    // Detaching the listener removes the button's reference to this binding, and through it to the
    // activity.
    btnAddSubGroup.setOnClickListener(null);
    btnAddSubGroup = null;
  }
}
