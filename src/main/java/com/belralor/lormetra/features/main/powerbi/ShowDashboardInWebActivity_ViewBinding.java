/*
 * Binds the web activity's toolbar, title, two toolbar buttons and WebView into its fields and
 * sets them to null on unbind; the ids are drawn from two resource packages. Each lookup throws if
 * the view is missing or has the wrong type. A second unbind throws because the target reference
 * is cleared first.
 */
package com.belralor.lormetra.features.main.powerbi;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrelia.R;

public class ShowDashboardInWebActivity_ViewBinding implements Unbinder {
  private ShowDashboardInWebActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ShowDashboardInWebActivity_ViewBinding(ShowDashboardInWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowDashboardInWebActivity_ViewBinding(ShowDashboardInWebActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    ShowDashboardInWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.webView = null;
  }
}
