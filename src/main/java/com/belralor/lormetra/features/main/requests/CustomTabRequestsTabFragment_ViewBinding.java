/*
 * Binds the fragment's view fields by id from the inflated layout and routes taps on the two
 * toolbar buttons to the fragment's onClick, through listeners that ignore clicks arriving in
 * quick succession. unbind reverses this by nulling the fields and removing the listeners, and may
 * run only once per binding.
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

public class CustomTabRequestsTabFragment_ViewBinding implements Unbinder {
    /**
     * A null target marks the bindings as already cleared.
     */
    private CustomTabRequestsTabFragment target;

    /**
     * Both button views are kept so unbind can detach their click listeners after the fragment's
     * fields are nulled.
     */
    private View ibToolbarBackView;
    private View ibToolbarRightView;


    public CustomTabRequestsTabFragment_ViewBinding(CustomTabRequestsTabFragment customTabRequestsTabFragment, View view) {
        this.target = customTabRequestsTabFragment;


        // Throws if the id is missing from the layout or the view has the wrong type, with the
        // field name in the message.
        customTabRequestsTabFragment.tvToolbarTitle = Utils.findRequiredViewAsType(view, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", AppCompatTextView.class);
        // Both buttons share the fragment's single onClick, which tells them apart by view id.
        View findRequiredView = Utils.findRequiredView(view, R.id.ibToolbarBack, "field 'ibToolbarBack' and method 'onClick'");
        customTabRequestsTabFragment.ibToolbarBack = Utils.castView(findRequiredView, R.id.ibToolbarBack, "field 'ibToolbarBack'", ImageButton.class);

        this.ibToolbarBackView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                customTabRequestsTabFragment.onClick(view);
            }
        });

        View findRequiredView2 = Utils.findRequiredView(view, R.id.ibToolbarRight, "field 'ibToolbarRight' and method 'onClick'");
        customTabRequestsTabFragment.ibToolbarRight = Utils.castView(findRequiredView2, R.id.ibToolbarRight, "field 'ibToolbarRight'", ImageButton.class);

        this.ibToolbarRightView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View view) {
                customTabRequestsTabFragment.onClick(view);
            }
        });

        customTabRequestsTabFragment.ivToolbarChatUnReadCountActiveIndicator = Utils.findRequiredViewAsType(view, R.id.ivToolbarChatUnReadCountActiveIndicator, "field 'ivToolbarChatUnReadCountActiveIndicator'", ImageView.class);
        customTabRequestsTabFragment.fragmentContainer = Utils.findRequiredViewAsType(view, R.id.fragmentContainer, "field 'fragmentContainer'", FrameLayout.class);
    }


    @Override
    public void unbind() {
        CustomTabRequestsTabFragment customTabRequestsTabFragment = this.target;
        if (customTabRequestsTabFragment != null) {
            // Clearing the target first makes any later unbind call reach the exception below.
            this.target = null;
            customTabRequestsTabFragment.tvToolbarTitle = null;
            customTabRequestsTabFragment.ibToolbarBack = null;
            customTabRequestsTabFragment.ibToolbarRight = null;
            customTabRequestsTabFragment.ivToolbarChatUnReadCountActiveIndicator = null;
            customTabRequestsTabFragment.fragmentContainer = null;
            // Removing the listeners stops the views from holding the fragment after unbinding.
            this.ibToolbarBackView.setOnClickListener(null);
            this.ibToolbarBackView = null;
            this.ibToolbarRightView.setOnClickListener(null);
            this.ibToolbarRightView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
