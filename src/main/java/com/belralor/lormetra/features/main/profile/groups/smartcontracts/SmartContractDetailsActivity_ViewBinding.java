/*
 * Binds the detail screen's views to the activity's fields by id. It sends debounced clicks from
 * the toolbar's right button and from the accept and reject buttons to the activity's
 * onClickListener. The ids come from several R classes, and each lookup throws if its view is
 * missing from the inflated layout. unbind() nulls every field and detaches the three listeners,
 * and may run only once.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class SmartContractDetailsActivity_ViewBinding implements Unbinder {
  private SmartContractDetailsActivity target;

  /**
   * Kept so unbind() can remove the listeners; the accept and reject buttons have no activity
   * field, so these are the only references to them.
   */
  private View viewIbToolbarRight;

  private View viewBtnAccept;

  private View viewBtnReject;

  public SmartContractDetailsActivity_ViewBinding(SmartContractDetailsActivity target) {
    // Searches the window's decor view, so it has to run after the activity has set its content
    // view, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public SmartContractDetailsActivity_ViewBinding(final SmartContractDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    // The toolbar id is resolved from a different package's R class than the ids around it.
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    // This view is both stored as a field and given a click listener, so it is found once untyped
    // and then type-checked by castView.
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClickListener'");
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    viewIbToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.rvFields = Utils.findRequiredViewAsType(source, R.id.rvFields, "field 'rvFields'", RecyclerView.class);
    target.rvAttachedFiles = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvAttachments, "field 'rvAttachedFiles'", RecyclerView.class);
    target.llRejectAcceptBtnCont = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llRejectAcceptBtnCont, "field 'llRejectAcceptBtnCont'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnAccept, "method 'onClickListener'");
    viewBtnAccept = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnReject, "method 'onClickListener'");
    viewBtnReject = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmartContractDetailsActivity target = this.target;
    // A second unbind() finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.tvName = null;
    target.tvGroupName = null;
    target.rvFields = null;
    target.rvAttachedFiles = null;
    target.llRejectAcceptBtnCont = null;

    viewIbToolbarRight.setOnClickListener(null);
    viewIbToolbarRight = null;
    viewBtnAccept.setOnClickListener(null);
    viewBtnAccept = null;
    viewBtnReject.setOnClickListener(null);
    viewBtnReject = null;
  }
}
