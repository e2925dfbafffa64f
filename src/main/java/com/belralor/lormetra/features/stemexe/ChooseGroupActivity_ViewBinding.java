/*
 * Binds views from a ChooseGroupActivity layout into the activity's fields, wires three click
 * listeners, and undoes both on request. The constructor looks up each view by resource id under a
 * root view and casts it to the field's type. It also keeps its own references to the three
 * clickable views so that unbind can detach their listeners later. All three listeners forward to
 * the activity's single onClickListener method, which has to tell the buttons apart by the clicked
 * view. unbind may run once after construction; it clears every field set here and drops the
 * target.
 */
package com.belralor.lormetra.features.stemexe;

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

public class ChooseGroupActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, which is how a second unbind call is detected and
   * rejected.
   */
  private ChooseGroupActivity target;

  /**
   * Kept apart from target.ibClear because unbind nulls the target's fields before it removes the
   * listeners.
   */
  private View ibClearView;

  private View btnJoinAnotherGroupView;

  private View btnCreateAGroupView;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set; otherwise
   * the required lookups below throw.
   */
  public ChooseGroupActivity_ViewBinding(ChooseGroupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws IllegalStateException when the id is missing under source, and
   * the quoted text names the field in that message; the AsType variants also cast to the given
   * class.
   */
  public ChooseGroupActivity_ViewBinding(final ChooseGroupActivity target, View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    // llContentView, llChooseGroupEmptyView and searchView are stored as plain View with no cast,
    // and ids come from the R classes of several packages.
    target.llContentView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llContentView, "field 'llContentView'");
    target.llChooseGroupEmptyView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.llChooseGroupEmptyView, "field 'llChooseGroupEmptyView'");
    target.btnEmptySearchExistingGroup = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btnSearchExistingGroup, "field 'btnEmptySearchExistingGroup'", Button.class);
    target.btnEmptyCreateGroup = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btnCreateGroup, "field 'btnEmptyCreateGroup'", Button.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.btnEmptyAction = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btnEmptyAction, "field 'btnEmptyAction'", Button.class);
    target.btnEmptyAction2 = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btnEmptyAction2, "field 'btnEmptyAction2'", Button.class);
    target.searchView = Utils.findRequiredView(source, com.belralor.lormetra.R.id.searchView, "field 'searchView'");
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", EditText.class);
    // A clickable view is found once, cast for the activity's field, and the same uncast reference
    // is saved here for unbind.
    view = Utils.findRequiredView(source, R.id.ibClear, "field 'ibClear' and method 'onClickListener'");
    target.ibClear = Utils.castView(view, R.id.ibClear, "field 'ibClear'", ImageButton.class);
    ibClearView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap reaches onClickListener once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    target.flFilterView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flFilterView, "field 'flFilterView'", FrameLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSwipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.rvGroupsList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvGroupsList, "field 'rvGroupsList'", RecyclerView.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pb_load_more, "field 'pbLoadMore'", ProgressBar.class);
    target.llJoinAnotherGroup = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.llJoinAnotherGroup, "field 'llJoinAnotherGroup'", LinearLayout.class);
    // Same pattern as ibClear: the field, the saved reference and a listener that forwards to the
    // same activity method.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnJoinAnotherGroup, "field 'btnJoinAnotherGroup' and method 'onClickListener'");
    target.btnJoinAnotherGroup = Utils.castView(view, com.belralor.lormetra.R.id.btnJoinAnotherGroup, "field 'btnJoinAnotherGroup'", Button.class);
    btnJoinAnotherGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
    // The last of the three clickable views, handled exactly like the two above.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnCreateAGroup, "field 'btnCreateAGroup' and method 'onClickListener'");
    target.btnCreateAGroup = Utils.castView(view, com.belralor.lormetra.R.id.btnCreateAGroup, "field 'btnCreateAGroup'", Button.class);
    btnCreateAGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before this.target is nulled, so the fields can still be
    // cleared below while any later call sees null.
    ChooseGroupActivity target = this.target;
    // A second unbind, or any call after this one, fails here instead of touching a released
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.llContentView = null;
    target.llChooseGroupEmptyView = null;
    target.btnEmptySearchExistingGroup = null;
    target.btnEmptyCreateGroup = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.btnEmptyAction = null;
    target.btnEmptyAction2 = null;
    target.searchView = null;
    target.etSearch = null;
    target.ibClear = null;
    target.flFilterView = null;
    target.mSwipeRefreshLayout = null;
    target.rvGroupsList = null;
    target.pbLoadMore = null;
    target.llJoinAnotherGroup = null;
    target.btnJoinAnotherGroup = null;
    target.btnCreateAGroup = null;

    // Listeners are removed through the saved references because the target's fields are already
    // null; this releases the anonymous listeners that hold the activity.
    ibClearView.setOnClickListener(null);
    ibClearView = null;
    btnJoinAnotherGroupView.setOnClickListener(null);
    btnJoinAnotherGroupView = null;
    btnCreateAGroupView.setOnClickListener(null);
    btnCreateAGroupView = null;
  }
}
