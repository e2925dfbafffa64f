/*
 * Fills the fragment's view fields by finding each required view by id in the given root view and
 * casting it to the field's type. unbind later nulls the same fields, and it can succeed only once
 * per binding.
 */
package com.belralor.lormetra.features.main.intajy;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrelia.R;

public class IntajyTabFragment_ViewBinding implements Unbinder {
  private IntajyTabFragment target;

  /**
   * findRequiredViewAsType throws if a view is missing or has the wrong type, so binding fails
   * fast on a mismatched layout.
   */
  public IntajyTabFragment_ViewBinding(IntajyTabFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The two toolbar button ids come from a different module's R class than the rest.
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.ivToolbarChatUnReadCountActiveIndicator = Utils.findRequiredViewAsType(source, R.id.ivToolbarChatUnReadCountActiveIndicator, "field 'ivToolbarChatUnReadCountActiveIndicator'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    IntajyTabFragment target = this.target;
    // A second unbind call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference lets the fragment be collected even if this binder object is
    // retained.
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.ivToolbarChatUnReadCountActiveIndicator = null;
    target.webView = null;
  }
}
