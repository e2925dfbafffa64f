/*
 * Wraps a layout with a LinearLayout root that holds a button, an image and two text views, plus a
 * field pointing back at the root. Each inflate path inflates without attaching, adds the root to
 * the parent only on request, and calls bind. bind resolves the children one by one and gives up
 * at the first missing view. In that case it throws a NullPointerException whose message carries
 * that view's resource name.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

public final class LayoutFollowingInnerEmptyViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnEmptyAction;

    @NonNull
    public final AppCompatImageView ivEmpty;

    @NonNull
    public final LinearLayout llEmptyView;

    @NonNull
    public final AppCompatTextView tvEmptyDesc;

    @NonNull
    public final AppCompatTextView tvEmptyMsg;

    private LayoutFollowingInnerEmptyViewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnEmptyAction, @NonNull AppCompatImageView ivEmpty,
            @NonNull LinearLayout llEmptyView, @NonNull AppCompatTextView tvEmptyDesc,
            @NonNull AppCompatTextView tvEmptyMsg) {
        this.rootView = rootView;
        this.btnEmptyAction = btnEmptyAction;
        this.ivEmpty = ivEmpty;
        this.llEmptyView = llEmptyView;
        this.tvEmptyDesc = tvEmptyDesc;
        this.tvEmptyMsg = tvEmptyMsg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutFollowingInnerEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the new tree detached; no parent supplies its layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFollowingInnerEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attach false means the inflater returns the layout root instead of the parent,
        // so bind's LinearLayout cast applies to the right view.
        View root = inflater.inflate(R.layout.layout_following_inner_empty_view, parent, false);
        if (attachToParent) {
            // attachToParent set to true with a null parent throws a NullPointerException at this
            // call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFollowingInnerEmptyViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Checked first, so if the button and any later view are both missing, the message
            // names btnEmptyAction.
            id = R.id.btnEmptyAction;
            AppCompatButton btnEmptyAction = ViewBindings.findChildViewById(rootView, id);
            if (btnEmptyAction == null) {
                break missingId;
            }

            // Resolved from com.valrelia.R, as is tvEmptyMsg's id, while the other two ids
            // come from the app's R.
            id = com.valrelia.R.id.ivEmpty;
            // If this lookup fails, id already holds ivEmpty's value from the other R class, and
            // that value is what the error message resolves.
            AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            // Filled from the root, with no search and no null check; only a ClassCastException is
            // possible here.
            LinearLayout llEmptyView = (LinearLayout) rootView;

            // Reassigning id before the lookup keeps the reported id in step with the view that
            // failed.
            id = R.id.tvEmptyDesc;
            AppCompatTextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyDesc == null) {
                break missingId;
            }

            // Last lookup; a break here means only tvEmptyMsg was missing, because every earlier
            // check has passed.
            id = com.valrelia.R.id.tvEmptyMsg;
            AppCompatTextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyMsg == null) {
                break missingId;
            }

            // Builds the binding only after all four views were found. llEmptyView is the very
            // object passed as rootView.
            return new LayoutFollowingInnerEmptyViewBinding((LinearLayout) rootView, btnEmptyAction, ivEmpty,
                    llEmptyView, tvEmptyDesc, tvEmptyMsg);
        }
        // Produces the resource name of whichever id the break left behind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
