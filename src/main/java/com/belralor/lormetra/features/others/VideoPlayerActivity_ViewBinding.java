/*
 * Binds the back and share image buttons of a VideoPlayerActivity into its fields by id, failing
 * at once if either is missing or is not an ImageButton; unbind nulls both fields and refuses a
 * second call.
 */
package com.belralor.lormetra.features.others;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
    this.target = target;

    target.ibBack = Utils.findRequiredViewAsType(source, R.id.ibBack, "field 'ibBack'", ImageButton.class);
    target.ibShare = Utils.findRequiredViewAsType(source, R.id.ibShare, "field 'ibShare'", ImageButton.class);
  }

  @Override
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // The first unbind clears target, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.ibShare = null;
  }
}
