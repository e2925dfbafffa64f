/*
 * Binds MapActivity's toolbar, auto-complete field and progress bar to its fields, and routes the
 * done button's clicks to its onClickListener. The constructor keeps the button's view, so unbind
 * can remove the listener after clearing the activity's fields. unbind may run only once.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  private View ibToolbarRightView;

  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    // Looked up as a plain View first, so one reference serves the field, the click listener and
    // the later removal.
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClickListener'");
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    ibToolbarRightView = view;
    // DebouncingOnClickListener ignores a click that follows another in quick succession, so a
    // double tap does not set the result twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
    target.etAutoComplete = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.map_et_auto_complete_places, "field 'etAutoComplete'", AutoCompleteTextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.map_pb_loading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    MapActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.etAutoComplete = null;
    target.pbLoading = null;

    // Removing the listener stops a later click from calling into the unbound activity.
    ibToolbarRightView.setOnClickListener(null);
    ibToolbarRightView = null;
  }
}
