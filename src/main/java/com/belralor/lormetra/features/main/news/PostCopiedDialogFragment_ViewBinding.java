/*
 * Wires a PostCopiedDialogFragment to its inflated layout. The constructor finds the checkbox and
 * three buttons in the source view and stores the checkbox on the fragment. It routes every
 * button's clicks to the fragment's single onClick, which has to tell the buttons apart by the
 * view it receives. unbind reverses this once.
 */
package com.belralor.lormetra.features.main.news;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belralor.lormetra.R;

public class PostCopiedDialogFragment_ViewBinding implements Unbinder {
  private PostCopiedDialogFragment target;

  private View view2131362654;

  private View view2131361846;

  private View view2131361853;

  public PostCopiedDialogFragment_ViewBinding(final PostCopiedDialogFragment target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the layout lacks this id or the view is not
    // a CheckBox, so a layout change fails at bind time rather than later.
    target.cbDontShowMessageAgain = Utils.findRequiredViewAsType(source, R.id.cbDontShowMessageAgain, "field 'cbDontShowMessageAgain'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onClick'");
    view2131362654 = view;
    // ButterKnife's debouncing listener drops a repeat tap that arrives before the previous click
    // has been handled, so a quick double tap yields one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNegative, "method 'onClick'");
    view2131361846 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPositive, "method 'onClick'");
    view2131361853 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PostCopiedDialogFragment target = this.target;
    // Clearing this.target right after the check marks the binding spent, so any second call
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbDontShowMessageAgain = null;

    // Removing the listeners drops the anonymous classes' hold on the fragment, so the views no
    // longer reach it after unbinding.
    view2131362654.setOnClickListener(null);
    view2131362654 = null;
    view2131361846.setOnClickListener(null);
    view2131361846 = null;
    view2131361853.setOnClickListener(null);
    view2131361853 = null;
  }
}
