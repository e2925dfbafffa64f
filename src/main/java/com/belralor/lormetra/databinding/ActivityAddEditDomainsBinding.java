/*
 * Binds the views of the domains add/edit screen into typed fields, with a RelativeLayout root.
 * The inflate overloads inflate R.layout.activity_add_edit_domains and pass the tree to bind,
 * which looks up every child by id in declaration order and throws naming the first missing one.
 * Unlike the contact bindings, llParent here is a real child found by id, not the root, and its id
 * is taken from another module's R class. A returned instance holds a non-null reference in each
 * field.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * Instances come only from bind; getRoot() returns the RelativeLayout that the constructor stores.
 */
public final class ActivityAddEditDomainsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final SwitchCompat allowdomainsswitch;

    /**
     * Typed as AppCompatTextView, not as a button, so bind fails with ClassCastException if the
     * layout gives this id to a view of an unrelated class.
     */
    @NonNull
    public final AppCompatTextView btnAddDomain;

    @NonNull
    public final AppCompatButton btnCreateDomain;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final LinearLayout llBottomButtons;

    /**
     * A child looked up by id, not the root, so it differs from getRoot().
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final RecyclerView rvDomains;

    @NonNull
    public final AppCompatTextView tvDesc;

    /**
     * Stores the references unchanged, after bind has rejected any null.
     */
    private ActivityAddEditDomainsBinding(@NonNull RelativeLayout rootView,
            @NonNull SwitchCompat allowdomainsswitch, @NonNull AppCompatTextView btnAddDomain,
            @NonNull AppCompatButton btnCreateDomain, @NonNull AppCompatButton btnSave,
            @NonNull LinearLayout llBottomButtons, @NonNull LinearLayout llParent,
            @NonNull RecyclerView rvDomains, @NonNull AppCompatTextView tvDesc) {
        this.rootView = rootView;
        this.allowdomainsswitch = allowdomainsswitch;
        this.btnAddDomain = btnAddDomain;
        this.btnCreateDomain = btnCreateDomain;
        this.btnSave = btnSave;
        this.llBottomButtons = llBottomButtons;
        this.llParent = llParent;
        this.rvDomains = rvDomains;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, attaching getRoot() is left to the caller.
     */
    @NonNull
    public static ActivityAddEditDomainsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent with attachToParent true throws NullPointerException at addView.
     */
    @NonNull
    public static ActivityAddEditDomainsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; parent only supplies layout parameters for the root.
        View root = inflater.inflate(R.layout.activity_add_edit_domains, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set before each lookup, so the first break leaves the missing id for the message; if
     * both llBottomButtons and tvDesc are absent, only llBottomButtons is named.
     */
    @NonNull
    public static ActivityAddEditDomainsBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.allowdomainsswitch;
            SwitchCompat allowdomainsswitch = ViewBindings.findChildViewById(rootView, id);
            if (allowdomainsswitch == null) {
                break missingId;
            }

            id = R.id.btnAddDomain;
            AppCompatTextView btnAddDomain = ViewBindings.findChildViewById(rootView, id);
            if (btnAddDomain == null) {
                break missingId;
            }

            id = R.id.btnCreateDomain;
            AppCompatButton btnCreateDomain = ViewBindings.findChildViewById(rootView, id);
            if (btnCreateDomain == null) {
                break missingId;
            }

            id = R.id.btnSave;
            AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.llBottomButtons;
            LinearLayout llBottomButtons = ViewBindings.findChildViewById(rootView, id);
            if (llBottomButtons == null) {
                break missingId;
            }

            // The id comes from the com.lormetra.exceedersattachments R class, not this module's.
            // The lookup only succeeds if the view carries that id, and a failure reports its
            // name.
            id = com.lormetra.exceedersattachments.R.id.llParent;
            LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
            if (llParent == null) {
                break missingId;
            }

            id = R.id.rvDomains;
            RecyclerView rvDomains = ViewBindings.findChildViewById(rootView, id);
            if (rvDomains == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has succeeded, so a root that is not
            // a RelativeLayout fails with ClassCastException.
            return new ActivityAddEditDomainsBinding((RelativeLayout) rootView, allowdomainsswitch, btnAddDomain,
                    btnCreateDomain, btnSave, llBottomButtons, llParent, rvDomains, tvDesc);
        }
        // Reached only through a break; getResourceName returns the package:type/entry name of the
        // missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
