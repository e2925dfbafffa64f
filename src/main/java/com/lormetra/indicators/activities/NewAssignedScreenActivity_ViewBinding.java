/*
 * Wires the views of the new-assigned layout into fields of NewAssignedScreenActivity and clears
 * them again later, following Butter Knife's Unbinder pattern. The constructor finds each id in a
 * source view, checks its class and assigns it directly to the activity. The unbind method nulls
 * those same fields once and throws if called again.
 */
package com.lormetra.indicators.activities;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class NewAssignedScreenActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what lets unbind reject a second call.
   */
  private NewAssignedScreenActivity target;

  /**
   * Looks in the window's decor view, so the activity's layout must be set before this constructor
   * is called.
   */
  public NewAssignedScreenActivity_ViewBinding(NewAssignedScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of another class makes construction throw, naming the field in the
   * message.
   */
  public NewAssignedScreenActivity_ViewBinding(NewAssignedScreenActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageView.class);
    target.addNewAssignedButton = Utils.findRequiredViewAsType(source, R.id.add_new_assigned_button, "field 'addNewAssignedButton'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_new_assigned, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewContainer = Utils.findRequiredViewAsType(source, R.id.recycler_view_cotainer, "field 'recyclerViewContainer'", LinearLayout.class);
    // emptyView and searchFilter use findRequiredView without a type, so any view with these ids
    // fits.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyDesc = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyDesc'", TextView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
    // The field name is matched exactly as spelled in the activity, since the assignment writes
    // that field directly.
    target.addNewAssignedButonLinearLayout = Utils.findRequiredViewAsType(source, R.id.add_new_assigned_button_linear_layout, "field 'addNewAssignedButonLinearLayout'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshView, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", AppCompatEditText.class);
    target.searchFilter = Utils.findRequiredView(source, R.id.layoutFilter, "field 'searchFilter'");
    target.filterFrameLayout = Utils.findRequiredViewAsType(source, R.id.flFilterView, "field 'filterFrameLayout'", FrameLayout.class);
    target.ibFilter = Utils.findRequiredViewAsType(source, R.id.ibFilter, "field 'ibFilter'", AppCompatImageButton.class);
    target.ibGroup = Utils.findRequiredViewAsType(source, R.id.ibGroup, "field 'ibGroup'", AppCompatImageButton.class);
    target.ibClear = Utils.findRequiredViewAsType(source, R.id.ibClear, "field 'ibClear'", ImageButton.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.pbLoadMore = Utils.findRequiredViewAsType(source, R.id.pbLoadMore, "field 'pbLoadMore'", ProgressBar.class);
  }

  /**
   * Clears every field set above so the layout's views are no longer reachable through the
   * activity.
   */
  @Override
  public void unbind() {
    NewAssignedScreenActivity target = this.target;
    // Guards against clearing twice; the second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Any field read after this line in the activity's code returns null.
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.addNewAssignedButton = null;
    target.recyclerView = null;
    target.recyclerViewContainer = null;
    target.emptyView = null;
    target.emptyDesc = null;
    target.emptyImage = null;
    target.addNewAssignedButonLinearLayout = null;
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
