/*
 * ButterKnife binding that fills the three empty-state view fields of ActivitesEffortsFragment
 * from the inflated layout and clears them in unbind.
 */
package com.lormetra.indicators.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class ActivitesEffortsFragment_ViewBinding implements Unbinder {
  private ActivitesEffortsFragment target;

  @UiThread
  public ActivitesEffortsFragment_ViewBinding(ActivitesEffortsFragment target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field if the layout lacks the id.
    target.emptyView = Utils.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_text, "field 'emptyText'", TextView.class);
    target.emptyImage = Utils.findRequiredViewAsType(source, R.id.empty_image, "field 'emptyImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivitesEffortsFragment target = this.target;
    // A second unbind throws, because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.emptyText = null;
    target.emptyImage = null;
  }
}
