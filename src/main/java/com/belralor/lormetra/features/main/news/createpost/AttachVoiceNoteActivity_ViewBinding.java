/*
 * Connects the activity's annotated view fields to views in its layout. The constructor looks up
 * each id in a source view, which is the window's decor view by default, and assigns it to the
 * matching package-visible field. unbind clears those fields and may run only once per binding.
 */
package com.belralor.lormetra.features.main.news.createpost;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrelia.R;
import com.belralor.lormetra.features.chat.helper.views.PlayerVisualizerSeekbar;

public class AttachVoiceNoteActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null value marks a binding that has already
   * been cleared.
   */
  private AttachVoiceNoteActivity target;

  /**
   * Uses the window's decor view as the source, so every id is searched across the whole window.
   */
  public AttachVoiceNoteActivity_ViewBinding(AttachVoiceNoteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttachVoiceNoteActivity_ViewBinding(AttachVoiceNoteActivity target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType fails with an exception naming the field if the id is
    // missing or the view has the wrong type, so a layout change that drops one of these ids
    // breaks construction.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.timerLinearLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.timer_layout, "field 'timerLinearLayout'", LinearLayout.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.delete_image_button, "field 'deleteButton'", ImageButton.class);
    target.playButton = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.play_image_button, "field 'playButton'", ImageButton.class);
    target.seekBarAudioPlayer = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.seekbarV, "field 'seekBarAudioPlayer'", PlayerVisualizerSeekbar.class);
    target.attachButton = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.attach_enable_button, "field 'attachButton'", Button.class);
    target.unattachButton = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.attach_disable_button, "field 'unattachButton'", Button.class);
    target.recordButton = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.record, "field 'recordButton'", ImageButton.class);
    target.timerView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.timer, "field 'timerView'", TextView.class);
  }

  @Override
  public void unbind() {
    AttachVoiceNoteActivity target = this.target;
    // Calling unbind a second time throws, so it must be paired with exactly one construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the activity's references to its views; any later use of those
    // fields in the activity would see null.
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.timerLinearLayout = null;
    target.deleteButton = null;
    target.playButton = null;
    target.seekBarAudioPlayer = null;
    target.attachButton = null;
    target.unattachButton = null;
    target.recordButton = null;
    target.timerView = null;
  }
}
