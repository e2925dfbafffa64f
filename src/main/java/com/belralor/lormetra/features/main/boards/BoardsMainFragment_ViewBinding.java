/*
 * Binds the fragment's container view from the inflated layout and clears it again on unbind.
 */
package com.belralor.lormetra.features.main.boards;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class BoardsMainFragment_ViewBinding implements Unbinder {
  private BoardsMainFragment target;

  public BoardsMainFragment_ViewBinding(BoardsMainFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a FrameLayout.
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
  }

  /**
   * A second unbind throws, because the first one drops the target reference.
   */
  @Override
  public void unbind() {
    BoardsMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
