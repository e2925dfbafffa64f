/*
 * Binds the layout_bottomsheet_social_share_indicator layout, whose LinearLayout root holds
 * thirteen required children: one AppCompatButton, six LinearLayout views with ids starting btn,
 * and six TextViews with ids starting tvAlreadyShared. Each child is exposed as a final public
 * field. inflate builds the tree and passes its root to bind, which searches for the thirteen ids
 * in declaration order, the button, then the LinearLayouts, then the TextViews. bind either
 * returns a complete object through the private constructor or throws a NullPointerException
 * naming the first id it could not find. Because the lookups run only once, the fields keep the
 * views found during that bind and are not refreshed afterwards.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class LayoutBottomsheetSocialShareIndicatorBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which returns this same view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnCancel;

    /**
     * Declared as LinearLayout, not as a button type, so callers get only View and LinearLayout
     * methods on it; a view under this id of any other type fails in bind with a
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout btnFb;

    @NonNull
    public final LinearLayout btnInstagram;

    @NonNull
    public final LinearLayout btnLinkedIn;

    @NonNull
    public final LinearLayout btnMore;

    @NonNull
    public final LinearLayout btnShareInStemeXe;

    @NonNull
    public final LinearLayout btnTwitter;

    /**
     * The six TextView fields are resolved after all six LinearLayout fields, so a missing
     * LinearLayout is always the one reported, even if a TextView is missing as well.
     */
    @NonNull
    public final TextView tvAlreadySharedFacebook;

    @NonNull
    public final TextView tvAlreadySharedInStemeXe;

    @NonNull
    public final TextView tvAlreadySharedInstagram;

    @NonNull
    public final TextView tvAlreadySharedLinkedIn;

    @NonNull
    public final TextView tvAlreadySharedOthers;

    @NonNull
    public final TextView tvAlreadySharedTwitter;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after all
     * thirteen lookups have returned non-null views.
     */
    private LayoutBottomsheetSocialShareIndicatorBinding(@NonNull LinearLayout rootView,
                                                         @NonNull AppCompatButton btnCancel,
                                                         @NonNull LinearLayout btnFb,
                                                         @NonNull LinearLayout btnInstagram,
                                                         @NonNull LinearLayout btnLinkedIn,
                                                         @NonNull LinearLayout btnMore,
                                                         @NonNull LinearLayout btnShareInStemeXe,
                                                         @NonNull LinearLayout btnTwitter,
                                                         @NonNull TextView tvAlreadySharedFacebook,
                                                         @NonNull TextView tvAlreadySharedInStemeXe,
                                                         @NonNull TextView tvAlreadySharedInstagram,
                                                         @NonNull TextView tvAlreadySharedLinkedIn,
                                                         @NonNull TextView tvAlreadySharedOthers,
                                                         @NonNull TextView tvAlreadySharedTwitter) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnFb = btnFb;
        this.btnInstagram = btnInstagram;
        this.btnLinkedIn = btnLinkedIn;
        this.btnMore = btnMore;
        this.btnShareInStemeXe = btnShareInStemeXe;
        this.btnTwitter = btnTwitter;
        this.tvAlreadySharedFacebook = tvAlreadySharedFacebook;
        this.tvAlreadySharedInStemeXe = tvAlreadySharedInStemeXe;
        this.tvAlreadySharedInstagram = tvAlreadySharedInstagram;
        this.tvAlreadySharedLinkedIn = tvAlreadySharedLinkedIn;
        this.tvAlreadySharedOthers = tvAlreadySharedOthers;
        this.tvAlreadySharedTwitter = tvAlreadySharedTwitter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomsheetSocialShareIndicatorBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent there is no container to build layout params from, so the root's
        // layout_* attributes take no effect until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomsheetSocialShareIndicatorBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because the inflater would otherwise return the
        // parent, and bind would then search the parent instead of this layout's root.
        View root = inflater.inflate(R.layout.layout_bottomsheet_social_share_indicator, parent, false);
        if (attachToParent) {
            // Attaching is done by hand, so parent must be non-null whenever attachToParent is
            // true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomsheetSocialShareIndicatorBinding bind(
            @NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        // Each of the thirteen checks breaks out of this block on a miss, which skips the return
        // and reaches the throw with id set to the failing lookup.
        missingId: {
            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnFb;
            // findChildViewById is generic, so its result is cast to the declared type on
            // assignment; a view under this id that is not a LinearLayout causes a
            // ClassCastException.
            LinearLayout btnFb = ViewBindings.findChildViewById(rootView, id);
            if (btnFb == null) {
                break missingId;
            }

            id = R.id.btnInstagram;
            LinearLayout btnInstagram = ViewBindings.findChildViewById(rootView, id);
            if (btnInstagram == null) {
                break missingId;
            }

            id = R.id.btnLinkedIn;
            LinearLayout btnLinkedIn = ViewBindings.findChildViewById(rootView, id);
            if (btnLinkedIn == null) {
                break missingId;
            }

            id = R.id.btnMore;
            LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
            if (btnMore == null) {
                break missingId;
            }

            id = R.id.btnShareInStemeXe;
            LinearLayout btnShareInStemeXe = ViewBindings.findChildViewById(rootView, id);
            if (btnShareInStemeXe == null) {
                break missingId;
            }

            id = R.id.btnTwitter;
            LinearLayout btnTwitter = ViewBindings.findChildViewById(rootView, id);
            if (btnTwitter == null) {
                break missingId;
            }

            id = R.id.tvAlreadySharedFacebook;
            // The first TextView check is reached only after all seven earlier views were found;
            // if this one is missing, the five later TextViews are never searched.
            TextView tvAlreadySharedFacebook = ViewBindings.findChildViewById(rootView, id);
            if (tvAlreadySharedFacebook == null) {
                break missingId;
            }

            id = R.id.tvAlreadySharedInStemeXe;
            TextView tvAlreadySharedInStemeXe = ViewBindings.findChildViewById(rootView, id);
            if (tvAlreadySharedInStemeXe == null) {
                break missingId;
            }

            id = R.id.tvAlreadySharedInstagram;
            TextView tvAlreadySharedInstagram = ViewBindings.findChildViewById(rootView, id);
            if (tvAlreadySharedInstagram == null) {
                break missingId;
            }

            id = R.id.tvAlreadySharedLinkedIn;
            TextView tvAlreadySharedLinkedIn = ViewBindings.findChildViewById(rootView, id);
            if (tvAlreadySharedLinkedIn == null) {
                break missingId;
            }

            id = R.id.tvAlreadySharedOthers;
            TextView tvAlreadySharedOthers = ViewBindings.findChildViewById(rootView, id);
            if (tvAlreadySharedOthers == null) {
                break missingId;
            }

            id = R.id.tvAlreadySharedTwitter;
            TextView tvAlreadySharedTwitter = ViewBindings.findChildViewById(rootView, id);
            if (tvAlreadySharedTwitter == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a LinearLayout throws a
            // ClassCastException only after every child lookup has passed.
            return new LayoutBottomsheetSocialShareIndicatorBinding((LinearLayout) rootView, btnCancel,
                    btnFb, btnInstagram, btnLinkedIn, btnMore, btnShareInStemeXe, btnTwitter,
                    tvAlreadySharedFacebook, tvAlreadySharedInStemeXe, tvAlreadySharedInstagram,
                    tvAlreadySharedLinkedIn, tvAlreadySharedOthers, tvAlreadySharedTwitter);
        }
        // The int id becomes a package:id/entry name; for example, if only tvAlreadySharedLinkedIn
        // is missing, the ten earlier lookups succeed and the message ends in
        // id/tvAlreadySharedLinkedIn.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
