/*
 * Connects the fragment's bound fields to views found in an inflated layout and clears them again
 * on unbind. Toolbar button ids come from the attachments module's resources and the rest from the
 * app's resources.
 */
package com.belralor.lormetra.features.main.members;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;
import com.google.android.material.tabs.TabLayout;

public class MembersTabFragment_ViewBinding implements Unbinder {
  private MembersTabFragment target;

  /**
   * Each lookup throws when the id is missing from the source view or the view has a different
   * type. The field named in the message identifies which one failed.
   */
  public MembersTabFragment_ViewBinding(MembersTabFragment target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.ivToolbarChatUnReadCountActiveIndicator = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivToolbarChatUnReadCountActiveIndicator, "field 'ivToolbarChatUnReadCountActiveIndicator'", ImageView.class);
    target.tabs = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tabs, "field 'tabs'", TabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.pager, "field 'pager'", ViewPager.class);
    target.btnInviteMembers = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.btnInviteMembers, "field 'btnInviteMembers'", Button.class);
  }

  @Override
  public void unbind() {
    MembersTabFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field keeps the fragment from holding on to the destroyed view hierarchy, so
    // the fields must not be used after unbinding.
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.ivToolbarChatUnReadCountActiveIndicator = null;
    target.tabs = null;
    target.pager = null;
    target.btnInviteMembers = null;
  }
}
