/*
 * Binds the five toolbar and list views of ActivitiesLinkedSystemsActivity into its fields by id
 * and class, and nulls them again on unbind.
 */
package com.lormetra.indicators.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;

public class ActivitiesLinkedSystemsActivity_ViewBinding implements Unbinder {
  private ActivitiesLinkedSystemsActivity target;

  @UiThread
  public ActivitiesLinkedSystemsActivity_ViewBinding(ActivitiesLinkedSystemsActivity target) {
    // The activity's content must already be set, since the lookups search its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitiesLinkedSystemsActivity_ViewBinding(ActivitiesLinkedSystemsActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another class throws here, leaving the
    // later fields unset.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageView.class);
    target.linkedSystemRecyclerView = Utils.findRequiredViewAsType(source, R.id.linked_system_recycler_view, "field 'linkedSystemRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitiesLinkedSystemsActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor so the activity stops holding the views.
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.linkedSystemRecyclerView = null;
  }
}
