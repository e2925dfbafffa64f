/*
 * Connects AnnouncementFilterFragment's annotated fields to views found in a root view, and routes
 * clicks on the Reset and Apply buttons to its onClickListener. The constructor does all lookups
 * and listener setup, and unbind reverses them exactly once. Most ids come from com.valrelia.R,
 * while the subgroup list and its label come from com.belralor.lormetra.R.
 */
package com.belralor.lormetra.features.main.news;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrelia.R;

public class AnnouncementFilterFragment_ViewBinding implements Unbinder {
  private AnnouncementFilterFragment target;

  /**
   * Holds the Reset button view so unbind can detach its click listener.
   */
  private View view2131362758;

  /**
   * Holds the Apply button view for the same reason.
   */
  private View view2131362637;

  @UiThread
  public AnnouncementFilterFragment_ViewBinding(final AnnouncementFilterFragment target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The view is looked up once and used both for the field and for click wiring. A missing
    // required view makes the lookup fail immediately.
    view = Utils.findRequiredView(source, R.id.btnReset, "field 'btnReset' and method 'onClickListener'");
    target.btnReset = Utils.castView(view, R.id.btnReset, "field 'btnReset'", Button.class);
    view2131362758 = view;
    // The debouncing listener forwards accepted clicks to onClickListener, which switches on the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApplyFilter, "field 'btnApplyFilter' and method 'onClickListener'");
    target.btnApplyFilter = Utils.castView(view, R.id.btnApplyFilter, "field 'btnApplyFilter'", Button.class);
    view2131362637 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener(p0);
      }
    });
    target.rvFilterTags = Utils.findRequiredViewAsType(source, R.id.rvFilterTags, "field 'rvFilterTags'", RecyclerView.class);
    target.rvsubgroupFilter = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvsubgroupFilter, "field 'rvsubgroupFilter'", RecyclerView.class);
    target.tvsubgroup = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvsubgroup, "field 'tvsubgroup'", AppCompatTextView.class);
    target.tvSection = Utils.findRequiredViewAsType(source, R.id.tvSection, "field 'tvSection'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    AnnouncementFilterFragment target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.btnReset = null;
    target.btnApplyFilter = null;
    target.rvFilterTags = null;
    target.rvsubgroupFilter = null;
    target.tvsubgroup = null;
    target.tvSection = null;

    // Listeners are removed so the button views no longer call back into the fragment.
    view2131362758.setOnClickListener(null);
    view2131362758 = null;
    view2131362637.setOnClickListener(null);
    view2131362637 = null;
  }
}
