/*
 * Looks up 18 views of a NewAssignedScreenActivity by resource id, assigns them to its fields, and
 * clears them in unbind(). Every lookup is required, so the layout must contain all 18 ids or
 * construction fails. The one-argument constructor searches the activity's decor view, and
 * unbind() may run only once.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class NewAssignedScreenActivity_ViewBinding implements Unbinder {
  private NewAssignedScreenActivity target;

  public NewAssignedScreenActivity_ViewBinding(NewAssignedScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredViewAsType throws IllegalStateException naming the quoted field when an id is
   * missing, and also throws when the view is of another class, so a mismatched layout fails here
   * at bind time rather than later through a null field.
   */
  public NewAssignedScreenActivity_ViewBinding(NewAssignedScreenActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);

    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);

    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);

    // Ids are drawn from three R classes: the one imported at the top, this fully qualified R, and
    // a third one used for emptyDesc; each id must be defined in the class it is qualified with.
    target.addNewAssignedButton = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.add_new_assigned_button, "field 'addNewAssignedButton'", Button.class);

    target.recyclerView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.recycler_view_new_assigned, "field 'recyclerView'", RecyclerView.class);

    target.recyclerViewContainer = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.recycler_view_cotainer, "field 'recyclerViewContainer'", LinearLayout.class);

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'emptyView'", LinearLayout.class);

    target.addNewAssignedButonLinearLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.add_new_assigned_button_linear_layout, "field 'addNewAssignedButonLinearLayout'", LinearLayout.class);

    target.emptyDesc = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'emptyDesc'", TextView.class);

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);

    // findRequiredView does no class check, so any view class at this id is accepted.
    target.searchFilter = Utils.findRequiredView(source, com.belralor.lormetra.R.id.layoutFilter, "field 'searchFilter'");

    target.filterFrameLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.flFilterView, "field 'filterFrameLayout'", FrameLayout.class);

    // ibFilter and ibGroup must be AppCompatImageButton instances, while ibClear and the toolbar
    // buttons only need to be ImageButton.
    target.ibFilter = Utils.findRequiredViewAsType(source, R.id.ibFilter, "field 'ibFilter'", AppCompatImageButton.class);

    target.ibGroup = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ibGroup, "field 'ibGroup'", AppCompatImageButton.class);

    target.ibClear = Utils.findRequiredViewAsType(source, R.id.ibClear, "field 'ibClear'", ImageButton.class);

    target.progressBar = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.progressbar, "field 'progressBar'", ProgressBar.class);

    target.pbLoadMore = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws; nulling the stored target before the
    // fields is what arms that check. All 18 fields set in the constructor are cleared.
    NewAssignedScreenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.addNewAssignedButton = null;
    target.recyclerView = null;
    target.recyclerViewContainer = null;
    target.emptyView = null;
    target.addNewAssignedButonLinearLayout = null;
    target.emptyDesc = null;

    target.swipeRefreshLayout = null;
    target.etSearch = null;
    target.searchFilter = null;
    target.filterFrameLayout = null;
    target.ibFilter = null;
    target.ibGroup = null;
    target.ibClear = null;
    target.progressBar = null;
    target.pbLoadMore = null;
  }
}
