/*
 * Binds the views of the smart contract templates list screen to fields of
 * SmartContractTemplatesActivity and routes clicks on the add-template button to its
 * onClickListener. The constructor fills the fields from a source view, and unbind clears them
 * again; a second unbind throws IllegalStateException.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.view.View;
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

public class SmartContractTemplatesActivity_ViewBinding implements Unbinder {
  private SmartContractTemplatesActivity target;

  /**
   * The add button has no field on the target, so this is the only reference unbind has for
   * removing its listener.
   */
  private View btnAddTemplateView;

  /**
   * Looks the views up under the window's decor view, so the activity's content must already be
   * set.
   */
  public SmartContractTemplatesActivity_ViewBinding(SmartContractTemplatesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartContractTemplatesActivity_ViewBinding(final SmartContractTemplatesActivity target,
      View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    // The right toolbar button is bound only as a field; it gets no listener here, and the
    // activity hides it.
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // Fetched without a cast since only the click is needed; a missing btnAddTemplate still throws
    // IllegalStateException at bind time.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAddTemplate, "method 'onClickListener'");
    btnAddTemplateView = view;
    // Rapid repeat taps are debounced, so one burst of taps does not open several create dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmartContractTemplatesActivity target = this.target;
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
    target.mSwipeRefreshLayout = null;
    target.rvList = null;

    // Detaching the listener drops the button's hold on the target activity.
    btnAddTemplateView.setOnClickListener(null);
    btnAddTemplateView = null;
  }
}
