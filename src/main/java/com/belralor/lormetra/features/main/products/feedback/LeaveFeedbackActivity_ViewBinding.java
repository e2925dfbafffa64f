/*
 * Binds the feedback screen's views and listeners in the ButterKnife style. The constructor finds
 * each required view by id under a root view, casts it and assigns it to the activity's field. It
 * then attaches a text watcher to the comment field that forwards changes to onTextChanged, and a
 * debounced click listener that forwards submit taps to onClickListener. unbind reverses all of
 * this, and may only run once per binding.
 */
package com.belralor.lormetra.features.main.products.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.belralor.lormetra.core.helper.view.RatingBarSvg;
import com.google.android.material.textfield.TextInputEditText;

public class LeaveFeedbackActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a second unbind call is detected.
   */
  private LeaveFeedbackActivity target;

  /**
   * The bound view and its watcher are kept so that unbind can remove exactly the listener added
   * here.
   */
  private View etDescView;
  private TextWatcher etDescTextWatcher;
  private View btnSubmitFeedbackView;

  public LeaveFeedbackActivity_ViewBinding(LeaveFeedbackActivity target) {
    // Uses the window's decor view as the root, so every bound id must exist somewhere in the
    // activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  public LeaveFeedbackActivity_ViewBinding(final LeaveFeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.rbLeaveFeedback = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rbLeaveFeedback, "field 'rbLeaveFeedback'", RatingBarSvg.class);
    // findRequiredView throws with this description if the id is missing, so a layout lacking any
    // bound view fails at bind time, not later.
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.etDesc, "field 'etFeedbackComment' and method 'onTextChanged'");
    target.etFeedbackComment = Utils.castView(view, com.belralor.lormetra.R.id.etDesc, "field 'etFeedbackComment'", TextInputEditText.class);
    etDescView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks are
    // intentionally left empty.
    etDescTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etDescTextWatcher);
    view = Utils.findRequiredView(source, com.belralor.lormetra.R.id.btnSubmitFeedback, "field 'btnSubmitFeedback' and method 'onClickListener'");
    target.btnSubmitFeedback = Utils.castView(view, com.belralor.lormetra.R.id.btnSubmitFeedback, "field 'btnSubmitFeedback'", Button.class);
    btnSubmitFeedbackView = view;
    // The debouncing listener suppresses rapid repeat taps, which keeps a double tap from starting
    // two submit requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickListener(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LeaveFeedbackActivity target = this.target;
    // A second unbind fails fast instead of acting on views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.rbLeaveFeedback = null;
    target.etFeedbackComment = null;
    target.btnSubmitFeedback = null;

    ((TextView) etDescView).removeTextChangedListener(etDescTextWatcher);
    etDescTextWatcher = null;
    etDescView = null;

    // Detaching the click listener keeps the view from holding the anonymous listener, and through
    // it the activity, after unbinding.
    btnSubmitFeedbackView.setOnClickListener(null);
    btnSubmitFeedbackView = null;
  }
}
