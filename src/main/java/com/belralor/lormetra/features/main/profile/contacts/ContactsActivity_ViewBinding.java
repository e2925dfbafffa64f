/*
 * Binds ContactsActivity's toolbar, swipe-refresh, empty-state, group header and two contact list
 * views to its fields, and clears them again. The two-argument constructor looks up each view by
 * id under a root view and casts it to the field's type. The one-argument form uses the activity
 * window's decor view as that root. unbind may be called only once, and afterwards every bound
 * field of the activity is null.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class ContactsActivity_ViewBinding implements Unbinder {
  private ContactsActivity target;

  public ContactsActivity_ViewBinding(ContactsActivity target) {
    // The decor view covers the whole window content, so the activity's layout must already be set
    // for the lookups to find anything.
    this(target, target.getWindow().getDecorView());
  }

  public ContactsActivity_ViewBinding(ContactsActivity target, View source) {
    this.target = target;

    // Ids come from the imported R class and from the fully qualified com.valrelia and
    // com.belralor.lormetra R classes. Each id must be present under source with a matching type,
    // or the required lookup throws.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
    target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_contacts, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.llEmptyView = Utils.findRequiredViewAsType(source, R.id.llEmptyView, "field 'llEmptyView'", LinearLayout.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, com.valrelia.R.id.ivEmpty, "field 'ivEmpty'", ImageView.class);
    target.tvEmptyMsg = Utils.findRequiredViewAsType(source, com.valrelia.R.id.tvEmptyMsg, "field 'tvEmptyMsg'", TextView.class);
    target.tvEmptyDesc = Utils.findRequiredViewAsType(source, R.id.tvEmptyDesc, "field 'tvEmptyDesc'", TextView.class);
    target.ivGroup = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivGroup, "field 'ivGroup'", ImageView.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'tvGroupName'", TextView.class);
    target.tvGroupId = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvGroupId, "field 'tvGroupId'", TextView.class);
    target.rvGroupContacts = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvGroupContacts, "field 'rvGroupContacts'", RecyclerView.class);
    target.rvMembersContacts = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvMembersContacts, "field 'rvMembersContacts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ContactsActivity target = this.target;
    // A second unbind call throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbinding is done.
    target.tvToolbarTitle = null;
    target.ibToolbarBack = null;
    target.ibToolbarRight = null;
    target.mSwipeRefreshLayout = null;
    target.llEmptyView = null;
    target.ivEmpty = null;
    target.tvEmptyMsg = null;
    target.tvEmptyDesc = null;
    target.ivGroup = null;
    target.tvGroupName = null;
    target.tvGroupId = null;
    target.rvGroupContacts = null;
    target.rvMembersContacts = null;
  }
}
