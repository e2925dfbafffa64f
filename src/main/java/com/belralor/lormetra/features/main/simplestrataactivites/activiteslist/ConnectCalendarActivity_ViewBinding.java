/*
 * Connects ConnectCalendarActivity's annotated view fields to the views in its layout, and later
 * clears them. The constructor looks up each id once and casts the view to the field's type.
 * unbind nulls the same fields so the activity no longer holds the views, and a binding can be
 * unbound only once.
 */
package com.belralor.lormetra.features.main.simplestrataactivites.activiteslist;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrelia.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binds ConnectCalendarActivity's view fields. The bare R here is com.valrelia.R, so toolbar,
 * tv_toolbar_title and owner_edit_text resolve from that package while the other ids are fully
 * qualified.
 */
public class ConnectCalendarActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private ConnectCalendarActivity target;

    /**
     * Without an explicit root, the whole window's decor view is searched, so ids anywhere in the
     * activity's window can be found.
     */
    public ConnectCalendarActivity_ViewBinding(ConnectCalendarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup is required: a missing view, or one of another type, makes the library throw,
     * and the quoted field description names the field in the message.
     */
    public ConnectCalendarActivity_ViewBinding(ConnectCalendarActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.ibToolbarBack = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        target.ibToolbarRight = Utils.findRequiredViewAsType(source, com.lormetra.exceedersattachments.R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
        target.accountLinkedImageView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.account_link_status_image_view, "field 'accountLinkedImageView'", ImageView.class);
        target.microsoftConnectCalendar = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.microsoft_connect_calendar_linear_layout, "field 'microsoftConnectCalendar'", LinearLayout.class);
        target.accountLinkedStatusAppCompatTextView = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.account_linked_status_app_compat_text_view, "field 'accountLinkedStatusAppCompatTextView'", AppCompatTextView.class);
        target.connectCalendarButton = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.connect_calendar_button, "field 'connectCalendarButton'", Button.class);
        target.ownerTextInputLayout = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.owner_text_input_layout, "field 'ownerTextInputLayout'", TextInputLayout.class);
        target.ownerEditText = Utils.findRequiredViewAsType(source, R.id.owner_edit_text, "field 'ownerEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        ConnectCalendarActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here, so a field added to one place must
        // also be added to the other.
        target.toolbar = null;
        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.ibToolbarRight = null;
        target.accountLinkedImageView = null;
        target.microsoftConnectCalendar = null;
        target.accountLinkedStatusAppCompatTextView = null;
        target.connectCalendarButton = null;
        target.ownerTextInputLayout = null;
        target.ownerEditText = null;
    }
}
