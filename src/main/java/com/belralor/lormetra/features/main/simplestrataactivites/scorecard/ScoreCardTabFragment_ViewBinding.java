/*
 * Wires the toolbar's ibToolbarRight button to the ScoreCardTabFragment's onClickListener method,
 * and detaches that click handler again on unbind.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.scorecard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class ScoreCardTabFragment_ViewBinding implements Unbinder {
  private ScoreCardTabFragment target;

  /**
   * Kept so unbind can remove the listener from the exact view it was set on.
   */
  private View ibToolbarRightView;

  public ScoreCardTabFragment_ViewBinding(final ScoreCardTabFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "method 'onClickListener'");
    ibToolbarRightView = view;
    // ButterKnife's debouncing listener drops a further click that arrives before the pending one
    // is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickListener(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ibToolbarRightView.setOnClickListener(null);
    ibToolbarRightView = null;
  }
}
