/*
 * Finds each bound child of AudioMessageView by id within a source view, assigns it to the view's
 * package-private fields and clears them again on unbind. findRequiredViewAsType throws when an id
 * is missing or has the wrong type, so every listed id must exist in the inflated layout.
 */
package com.belralor.lormetra.features.chat.helper.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.belralor.lormetra.R;

public class AudioMessageView_ViewBinding implements Unbinder {
  private AudioMessageView target;

  public AudioMessageView_ViewBinding(AudioMessageView target) {
    // Searches the target itself as the root, whereas initView passes the inflated layout root
    // explicitly.
    this(target, target);
  }

  public AudioMessageView_ViewBinding(AudioMessageView target, View source) {
    this.target = target;

    target.progressBarVoice = Utils.findRequiredViewAsType(source, R.id.progress_bar_voice, "field 'progressBarVoice'", ProgressBar.class);
    target.circularProgressBarVoice = Utils.findRequiredViewAsType(source, R.id.cpr_downloading_voice, "field 'circularProgressBarVoice'", CircularProgressBar.class);
    target.ivPlayPause = Utils.findRequiredViewAsType(source, R.id.ivPlayPause, "field 'ivPlayPause'", ImageView.class);
    target.seekbarV = Utils.findRequiredViewAsType(source, R.id.seekbarV, "field 'seekbarV'", PlayerVisualizerSeekbar.class);
    target.tvMediaPlayerDuration = Utils.findRequiredViewAsType(source, R.id.tvMediaPlayerDuration, "field 'tvMediaPlayerDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioMessageView target = this.target;
    // Clearing target first makes a second unbind throw rather than silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarVoice = null;
    target.circularProgressBarVoice = null;
    target.ivPlayPause = null;
    target.seekbarV = null;
    target.tvMediaPlayerDuration = null;
  }
}
