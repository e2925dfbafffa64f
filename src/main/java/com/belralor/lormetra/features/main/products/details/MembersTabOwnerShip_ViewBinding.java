/*
 * Finds the activity's seven views by id and stores them in its fields, then nulls them all on
 * unbind. The two toolbar image buttons use ids from the imported attachments R class and the
 * other five use the app's own R class, matching the activity's BindView annotations. Because
 * views are searched from the window's decor view, the content view must already be set or the
 * required lookups fail.
 */
package com.belralor.lormetra.features.main.products.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.tabs.TabLayout;

public class MembersTabOwnerShip_ViewBinding implements Unbinder {
  private MembersTabOwnerShip target;

  @UiThread
  public MembersTabOwnerShip_ViewBinding(MembersTabOwnerShip target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MembersTabOwnerShip_ViewBinding(MembersTabOwnerShip target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is absent or the view
    // has another type.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.ivToolbarChatUnReadCountActiveIndicator = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivToolbarChatUnReadCountActiveIndicator, "field 'ivToolbarChatUnReadCountActiveIndicator'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pager, "field 'pager'", ViewPager.class);
    target.btnInviteMembers = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btnInviteMembers, "field 'btnInviteMembers'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MembersTabOwnerShip target = this.target;
    // After the first unbind target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.ivToolbarChatUnReadCountActiveIndicator = null;
    target.tabs = null;
    target.pager = null;
    target.btnInviteMembers = null;
  }
}
