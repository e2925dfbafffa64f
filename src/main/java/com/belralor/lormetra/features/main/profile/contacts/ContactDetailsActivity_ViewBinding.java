/*
 * Assigns ContactDetailsActivity's view fields from the views under a root view and clears them
 * again on unbind. It attaches no listeners; the activity sets its own back-button handler in
 * initViews.
 */
package com.belralor.lormetra.features.main.profile.contacts;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class ContactDetailsActivity_ViewBinding implements Unbinder {
    private ContactDetailsActivity target;

    public ContactDetailsActivity_ViewBinding(ContactDetailsActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ContactDetailsActivity_ViewBinding(ContactDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.ibToolbarRight = Utils.findRequiredViewAsType(source, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
        target.ivMemberImage = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivMemberImage, "field 'ivMemberImage'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The field names differ from the layout ids here: rvContactsRecords fills
        // rvPreferredContactRecord, and rvMembersOthersContacts fills rvOtherContacts.
        target.rvPreferredContactRecord = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvContactsRecords, "field 'rvPreferredContactRecord'", RecyclerView.class);
        target.rvOtherContacts = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvMembersOthersContacts, "field 'rvOtherContacts'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContactDetailsActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity stops referencing its views after unbind.
        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.ibToolbarRight = null;
        target.ivMemberImage = null;
        target.tvName = null;
        target.tvTitle = null;
        target.rvPreferredContactRecord = null;
        target.rvOtherContacts = null;
    }
}
