/*
 * Looks up llParent and rvMembersList on ActivityDetailsShareWithActivity from its root view. Both
 * are required: a missing id or wrong type throws. Unbind nulls both fields and throws if called a
 * second time.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class ActivityDetailsShareWithActivity_ViewBinding implements Unbinder {
    private ActivityDetailsShareWithActivity target;

    public ActivityDetailsShareWithActivity_ViewBinding(ActivityDetailsShareWithActivity target, View source) {
        this.target = target;

        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        // The imported R here belongs to the attachments module, so the members list id is written
        // with its full package, while llParent resolves through the import.
        target.rvMembersList = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.rvMembersList, "field 'rvMembersList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivityDetailsShareWithActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llParent = null;
        target.rvMembersList = null;
    }
}
