/*
 * Binds CustomTabRecordTabFragment's view fields to views found by id under a source view, and
 * routes clicks on the back and right toolbar buttons to the fragment's onClick. The two clickable
 * views are kept in fields so unbind can detach their listeners; unbind also clears every bound
 * field and can run only once.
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

public class CustomTabRecordTabFragment_ViewBinding implements Unbinder {
    private CustomTabRecordTabFragment target;

    private View ibToolbarBackView;
    private View ibToolbarRightView;

    public CustomTabRecordTabFragment_ViewBinding(final CustomTabRecordTabFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout, so the layout must contain all five views.
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.ibToolbarBack, "field 'ibToolbarBack' and method 'onClick'");
        target.ibToolbarBack = Utils.castView(view, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);
        ibToolbarBackView = view;
        // DebouncingOnClickListener drops rapid repeated taps, so a double tap does not start two
        // token requests or activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClick'");
        target.ibToolbarRight = Utils.castView(view, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);
        ibToolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ivToolbarChatUnReadCountActiveIndicator = Utils.findRequiredViewAsType(source, R.id.ivToolbarChatUnReadCountActiveIndicator, "field 'ivToolbarChatUnReadCountActiveIndicator'", ImageView.class);
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        CustomTabRecordTabFragment target = this.target;
        // A second unbind throws, because the target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.ibToolbarBack = null;
        target.ibToolbarRight = null;
        target.ivToolbarChatUnReadCountActiveIndicator = null;
        target.fragmentContainer = null;

        // Detaching the listeners stops the views, which can outlive this binding, from calling
        // back into the released fragment.
        ibToolbarBackView.setOnClickListener(null);
        ibToolbarBackView = null;
        ibToolbarRightView.setOnClickListener(null);
        ibToolbarRightView = null;
    }
}
