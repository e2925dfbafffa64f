/*
 * Binds five view fields of a LinkedInAuth2WebActivity to views found under a root view and clears
 * them again on unbind. Each lookup goes through findRequiredViewAsType, so construction fails if
 * a view is missing or has another type.
 */
package com.belralor.lormetra.features.others.socialshare.linkedInSiginIn;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrelia.R;

public class LinkedInAuth2WebActivity_ViewBinding implements Unbinder {
  private LinkedInAuth2WebActivity target;

  public LinkedInAuth2WebActivity_ViewBinding(LinkedInAuth2WebActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public LinkedInAuth2WebActivity_ViewBinding(LinkedInAuth2WebActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    // The two toolbar buttons take their ids from a different R class than the other three views.
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    LinkedInAuth2WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes any later unbind call throw instead of clearing fields
    // twice.
    this.target = null;

    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.webView = null;
  }
}
