/*
 * Binds the fragmentContainer FrameLayout of EngProMainFragment's layout to its field through
 * ButterKnife. Binding throws IllegalStateException if the view is missing or of another type.
 * unbind nulls the field, and it throws if called a second time.
 */
package com.belralor.lormetra.features.main.engpro;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class EngProMainFragment_ViewBinding implements Unbinder {
  private EngProMainFragment target;

  public EngProMainFragment_ViewBinding(EngProMainFragment target, View source) {
    this.target = target;

    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EngProMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fragmentContainer = null;
  }
}
