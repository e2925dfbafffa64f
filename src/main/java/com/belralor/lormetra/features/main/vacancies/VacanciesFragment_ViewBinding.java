/*
 * Binds VacanciesFragment's view fields to views found in the inflated layout. It also routes
 * clicks on the right toolbar button to the fragment's onClick. unbind clears the fields and
 * removes that click listener, and it can run only once per binding.
 */
package com.belralor.lormetra.features.main.vacancies;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class VacanciesFragment_ViewBinding implements Unbinder {
  private VacanciesFragment target;

  private View ibToolbarRightView;

  public VacanciesFragment_ViewBinding(VacanciesFragment target, View source) {
    this.target = target;

    View view;
    // The title, unread indicator and container ids come from the app's R, while the back and
    // right button ids come from the imported library R. findRequired* throws when a view is
    // missing.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClick'");
    target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    // The view is kept here so unbind can remove its listener after the target field has been
    // cleared.
    ibToolbarRightView = view;
    // ButterKnife's debouncing listener drops a click that arrives before the previous one has
    // been handled, so onClick does not fire twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivToolbarChatUnReadCountActiveIndicator = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivToolbarChatUnReadCountActiveIndicator, "field 'ivToolbarChatUnReadCountActiveIndicator'", ImageView.class);
    target.fragmentContainer = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    VacanciesFragment target = this.target;
    // A second unbind call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.ivToolbarChatUnReadCountActiveIndicator = null;
    target.fragmentContainer = null;

    // Removing the listener drops its reference to the fragment, which the anonymous listener
    // captured.
    ibToolbarRightView.setOnClickListener(null);
    ibToolbarRightView = null;
  }
}
