/*
 * Binds the views of the smart contract template details screen to fields of
 * SmartContractTemplateActivity and wires three of them to its onClickListener. The constructor
 * looks up each view by resource id under a source view, casts it to the field's type and assigns
 * it. unbind later clears every field and detaches the listeners it added. Because the listeners
 * keep the target reachable, unbind belongs at the end of the screen's view lifetime and may run
 * only once.
 */
package com.belralor.lormetra.features.main.profile.groups.smartcontracts;

import android.view.View;
import android.widget.Button;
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

public class SmartContractTemplateActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws; the null doubles as the
   * already-unbound marker.
   */
  private SmartContractTemplateActivity target;

  /**
   * Clickable views are held here as well as in the target's fields because unbind nulls the
   * target's fields before it removes the listeners, and it still needs these references then.
   */
  private View ibToolbarRightView;

  private View ibFilterView;

  private View btnIssueContractView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must be somewhere in the
   * activity's whole window hierarchy, and the content has to be set before this runs.
   */
  public SmartContractTemplateActivity_ViewBinding(SmartContractTemplateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmartContractTemplateActivity_ViewBinding(final SmartContractTemplateActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException, naming the quoted field, when the id is
    // missing or the view is not of the requested class. A layout change that drops or retypes one
    // of these views therefore fails here at bind time, not later as a NullPointerException.
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    // A view with a click handler is fetched first as a plain View, so the same reference can be
    // cast into the field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClickListener'");
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    ibToolbarRightView = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, so a quick double tap reaches onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.btnEmptyAction = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btnEmptyAction, "field 'btnEmptyAction'", Button.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvMainFields = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvMainFields, "field 'tvMainFields'", TextView.class);
    target.tvAdditionalFields = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvAdditionalFields, "field 'tvAdditionalFields'", TextView.class);
    // Bound as a plain View, so no type check is made and any view class under this id is
    // accepted.
    target.searchAndFilterView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.searchAndFilterView, "field 'searchAndFilterView'");
    target.rvSelectedFilters = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvSelectedFilters, "field 'rvSelectedFilters'", RecyclerView.class);
    target.ivFilterActiveIndicator = Utils.findRequiredViewAsType(source, R.id.ivFilterActiveIndicator, "field 'ivFilterActiveIndicator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ibFilter, "field 'ibFilter' and method 'onClickListener'");
    target.ibFilter = Utils.castView(view, R.id.ibFilter, "field 'ibFilter'", ImageButton.class);
    ibFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.llBottomButtons = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llBottomButtons, "field 'llBottomButtons'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnIssueContract, "field 'btnIssueContract' and method 'onClickListener'");
    target.btnIssueContract = Utils.castView(view, com.belralor.lormetra.R.id.btnIssueContract, "field 'btnIssueContract'", Button.class);
    btnIssueContractView = view;
    // All three clickable views share the target's onClickListener, which has to tell them apart
    // by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SmartContractTemplateActivity target = this.target;
    // Guards against a double unbind; the target is copied to a local and cleared first, so the
    // rest of the method still has it.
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
    target.btnEmptyAction = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvMainFields = null;
    target.tvAdditionalFields = null;
    target.searchAndFilterView = null;
    target.rvSelectedFilters = null;
    target.ivFilterActiveIndicator = null;
    target.ibFilter = null;
    target.mSwipeRefreshLayout = null;
    target.rvList = null;
    target.pbLoadMore = null;
    target.llBottomButtons = null;
    target.btnIssueContract = null;

    // Each listener closes over the target, so removing them breaks the link from the views back
    // to the activity; without this, a view that outlives the activity would keep it in memory.
    ibToolbarRightView.setOnClickListener(null);
    ibToolbarRightView = null;
    ibFilterView.setOnClickListener(null);
    ibFilterView = null;
    btnIssueContractView.setOnClickListener(null);
    btnIssueContractView = null;
  }
}
