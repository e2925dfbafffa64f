/*
 * Connects EventSettingsActivity's annotated view fields to views in its layout, and clears them
 * on unbind. The one-argument constructor searches the activity's decor view, and the two-argument
 * constructor searches any supplied root. Each lookup is required, so a missing id or a wrong view
 * type makes construction fail instead of leaving a field null.
 */
package com.belralor.lormetra.features.main.events;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class EventSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs. It is set to null then, which is how a second unbind is
   * detected.
   */
  private EventSettingsActivity target;

  @UiThread
  public EventSettingsActivity_ViewBinding(EventSettingsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventSettingsActivity_ViewBinding(EventSettingsActivity target, View source) {
    this.target = target;

    // root only needs to be a plain View, so no type cast is checked. It serves as the container
    // for the sign-out popup.
    target.root = Utils.findRequiredView(source, R.id.ll_parent, "field 'root'");
    // The toolbar id comes from a different R class than the title, so the layout must include
    // views defined in several modules.
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.addNewCalendarLinearLayout = Utils.findRequiredViewAsType(source, R.id.add_new_calendar, "field 'addNewCalendarLinearLayout'", LinearLayout.class);
    target.addNewSharedCalendarLinearLayout = Utils.findRequiredViewAsType(source, R.id.add_new_shared_calendar, "field 'addNewSharedCalendarLinearLayout'", LinearLayout.class);
    target.connectedCalendarsTextView = Utils.findRequiredViewAsType(source, R.id.connected_calendars_text_view, "field 'connectedCalendarsTextView'", TextView.class);
    target.connectedCalendarsRecyclerView = Utils.findRequiredViewAsType(source, R.id.connected_calendars_recycler_view, "field 'connectedCalendarsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventSettingsActivity target = this.target;
    // Calling unbind twice fails here rather than silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.addNewCalendarLinearLayout = null;
    target.addNewSharedCalendarLinearLayout = null;
    target.connectedCalendarsTextView = null;
    target.connectedCalendarsRecyclerView = null;
  }
}
