/*
 * Wraps a LinearLayout-rooted layout with a button, an image and two text views. It also exposes
 * the root a second time as llEmptyView. Both inflate overloads inflate detached, attach by hand
 * on request, and delegate to bind. bind checks the children in a fixed order and stops at the
 * first one missing, throwing a NullPointerException with its resource name. Ids from two
 * different R classes are mixed in that search, so the layout has to match both.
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

public final class LayoutFollowingEmptyViewBinding implements ViewBinding {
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

    private LayoutFollowingEmptyViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btnEmptyAction,
            @NonNull AppCompatImageView ivEmpty, @NonNull LinearLayout llEmptyView,
            @NonNull AppCompatTextView tvEmptyDesc, @NonNull AppCompatTextView tvEmptyMsg) {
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
    public static LayoutFollowingEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a tree that is not attached to any parent and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutFollowingEmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attach false so the returned view is the layout root, which bind casts to
        // LinearLayout. Attaching happens separately below.
        View root = inflater.inflate(R.layout.layout_following_empty_view, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true makes this call throw a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutFollowingEmptyViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // This is the first of four lookups, which run as btnEmptyAction, ivEmpty,
            // tvEmptyDesc, tvEmptyMsg. The first absent view in that order is the one named in the
            // error.
            id = R.id.btnEmptyAction;
            AppCompatButton btnEmptyAction = ViewBindings.findChildViewById(rootView, id);
            if (btnEmptyAction == null) {
                break missingId;
            }

            // This id and tvEmptyMsg's come from com.valrelia.R rather than the app's R, so
            // the layout's views must carry ids with those values.
            id = com.valrelia.R.id.ivEmpty;
            // A null result here breaks with id still set to ivEmpty's value, so the message names
            // ivEmpty even if later views are also absent.
            AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
            if (ivEmpty == null) {
                break missingId;
            }

            // Taken from the root itself rather than searched for, so this step cannot fail on a
            // missing id. It can only fail with a ClassCastException if the root is not a
            // LinearLayout.
            LinearLayout llEmptyView = (LinearLayout) rootView;

            // Uses the app's own R again, unlike the lookups on either side of it.
            id = R.id.tvEmptyDesc;
            AppCompatTextView tvEmptyDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyDesc == null) {
                break missingId;
            }

            // id is overwritten here, so a failure at this lookup reports tvEmptyMsg and not an
            // earlier view.
            id = com.valrelia.R.id.tvEmptyMsg;
            AppCompatTextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyMsg == null) {
                break missingId;
            }

            // All four lookups succeeded at this point. llEmptyView and rootView are passed as the
            // same object.
            return new LayoutFollowingEmptyViewBinding((LinearLayout) rootView, btnEmptyAction, ivEmpty, llEmptyView,
                    tvEmptyDesc, tvEmptyMsg);
        }
        // An id from com.valrelia.R is still turned into a name through the root view's
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown rather than returning null, so callers never receive a
        // partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
