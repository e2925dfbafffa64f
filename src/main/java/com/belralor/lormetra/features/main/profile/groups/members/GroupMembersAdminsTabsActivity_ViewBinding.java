/*
 * Binds the activity's view fields from its layout and later releases them. The one-argument
 * constructor looks the views up in the window's decor view. Each lookup throws when an id is
 * missing or the view has the wrong type, and unbind nulls every field and may run only once.
 */
package com.belralor.lormetra.features.main.profile.groups.members;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.tabs.TabLayout;

public class GroupMembersAdminsTabsActivity_ViewBinding implements Unbinder {
  private GroupMembersAdminsTabsActivity target;

  public GroupMembersAdminsTabsActivity_ViewBinding(GroupMembersAdminsTabsActivity target) {
    // Because the lookup uses the decor view, binding must happen after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public GroupMembersAdminsTabsActivity_ViewBinding(GroupMembersAdminsTabsActivity target,
      View source) {
    this.target = target;

    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, com.valrelia.R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    GroupMembersAdminsTabsActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llParent = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.tabs = null;
    target.pager = null;
  }
}
