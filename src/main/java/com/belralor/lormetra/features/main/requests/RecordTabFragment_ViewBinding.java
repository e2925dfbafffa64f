/*
 * Binds RecordTabFragment's view fields to views found under the given root, and wires both
 * toolbar buttons to the fragment's onClick. The constructor fills every field and listener.
 * unbind reverses this once, clearing fields and listeners, and a second call throws
 * IllegalStateException.
 */
package com.belralor.lormetra.features.main.requests;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormetra.exceedersattachments.R;

public class RecordTabFragment_ViewBinding implements Unbinder {
    private RecordTabFragment target;

    /**
     * Kept so unbind can remove the click listener after it has cleared the target's field.
     */
    private View ibToolbarBackView;

    private View ibToolbarRightView;

    public RecordTabFragment_ViewBinding(RecordTabFragment target, View source) {
        this.target = target;

        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
        View view;
        // findRequiredView throws if the id is not found. The description string names the field
        // and method in that error message.
        view = Utils.findRequiredView(source, R.id.ibToolbarBack, "field 'ibToolbarBack' and method 'onClick'");
        target.ibToolbarBack = Utils.castView(view, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        ibToolbarBackView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a
        // double tap reaches onClick once. Both buttons share the target's single onClick, which
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils
                .findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClick'");
        target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
        ibToolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.ivToolbarChatUnReadCountActiveIndicator = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.ivToolbarChatUnReadCountActiveIndicator, "field 'ivToolbarChatUnReadCountActiveIndicator'", ImageView.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, com.belralor.lormetra.R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        RecordTabFragment target = this.target;
        // The target reference is cleared before the fields, so a repeated unbind fails here
        // instead of touching the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.ibToolbarRight = null;
        target.ivToolbarChatUnReadCountActiveIndicator = null;
        target.fragmentContainer = null;
        ibToolbarBackView.setOnClickListener(null);
        ibToolbarBackView = null;
        ibToolbarRightView.setOnClickListener(null);
        ibToolbarRightView = null;
    }
}
