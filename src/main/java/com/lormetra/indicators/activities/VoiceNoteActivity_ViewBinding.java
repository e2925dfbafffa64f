/*
 * Looks up each view field of VoiceNoteActivity by resource id and assigns it, then sets them all
 * back to null on unbind. The one-argument constructor searches the activity window's decor view,
 * so it only finds views once the content has been set; the two-argument constructor searches any
 * given root. Each lookup passes a field description that the library uses when an id is missing
 * or has the wrong type.
 */
package com.lormetra.indicators.activities;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.indicators.R;
import com.lormetra.indicators.views.PlayerVisualizerSeekbar;

public class VoiceNoteActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private VoiceNoteActivity target;

  @UiThread
  public VoiceNoteActivity_ViewBinding(VoiceNoteActivity target) {
    // Delegates with the decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoiceNoteActivity_ViewBinding(VoiceNoteActivity target, View source) {
    this.target = target;

    // Each id must exist under source and have the requested class; the string names the field in
    // the error otherwise.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageView.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageView.class);
    target.timer_layout = Utils.findRequiredViewAsType(source, R.id.timer_layout, "field 'timer_layout'", LinearLayout.class);
    target.delete_image_button = Utils.findRequiredViewAsType(source, R.id.delete_image_button, "field 'delete_image_button'", ImageButton.class);
    target.play_image_button = Utils.findRequiredViewAsType(source, R.id.play_image_button, "field 'play_image_button'", ImageButton.class);
    target.seekbarV = Utils.findRequiredViewAsType(source, R.id.seekbarV, "field 'seekbarV'", PlayerVisualizerSeekbar.class);
    target.attach_enable_button = Utils.findRequiredViewAsType(source, R.id.attach_enable_button, "field 'attach_enable_button'", Button.class);
    target.attach_disable_button = Utils.findRequiredViewAsType(source, R.id.attach_disable_button, "field 'attach_disable_button'", Button.class);
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", ImageButton.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VoiceNoteActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so this object stops referencing the activity.
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.timer_layout = null;
    target.delete_image_button = null;
    target.play_image_button = null;
    target.seekbarV = null;
    target.attach_enable_button = null;
    target.attach_disable_button = null;
    target.record = null;
    target.timer = null;
  }
}
