/*
 * Binds the views of the contact-social add/edit layout,
 * R.layout.activity_add_edit_contact_social, into typed fields. The inflate overloads inflate that
 * layout and pass the tree to bind, which searches for each required child by id in declaration
 * order and throws naming the first one not found. llParent is the root itself, so a successful
 * bind needs a LinearLayout root with all of the other ids below it.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivityAddEditContactSocialBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatAutoCompleteTextView actLabel;

    /**
     * btnFb, btnLinkedIn and btnTwitter are typed as LinearLayout, so a layout that gives those
     * ids to a widget of another class fails in bind with ClassCastException.
     */
    @NonNull
    public final LinearLayout btnFb;

    @NonNull
    public final LinearLayout btnLinkedIn;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final LinearLayout btnTwitter;

    @NonNull
    public final TextInputEditText etLink;

    @NonNull
    public final TextInputLayout iplLink;

    /**
     * Holds the root itself, cast in bind, not a child found by id.
     */
    @NonNull
    public final LinearLayout llParent;

    /**
     * Stores the references unchanged; bind has checked each for null first.
     */
    private ActivityAddEditContactSocialBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatAutoCompleteTextView actLabel, @NonNull LinearLayout btnFb,
            @NonNull LinearLayout btnLinkedIn, @NonNull AppCompatButton btnSave, @NonNull LinearLayout btnTwitter,
            @NonNull TextInputEditText etLink, @NonNull TextInputLayout iplLink, @NonNull LinearLayout llParent) {
        this.rootView = rootView;
        this.actLabel = actLabel;
        this.btnFb = btnFb;
        this.btnLinkedIn = btnLinkedIn;
        this.btnSave = btnSave;
        this.btnTwitter = btnTwitter;
        this.etLink = etLink;
        this.iplLink = iplLink;
        this.llParent = llParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the caller has to attach getRoot() itself.
     */
    @NonNull
    public static ActivityAddEditContactSocialBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is nullable, but passing null with attachToParent true throws NullPointerException at
     * addView.
     */
    @NonNull
    public static ActivityAddEditContactSocialBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never left to the inflater; parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_add_edit_contact_social, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The first break ends the search; if btnFb and etLink are both absent, only btnFb is
     * reported.
     */
    @NonNull
    public static ActivityAddEditContactSocialBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.actLabel;
            AppCompatAutoCompleteTextView actLabel = ViewBindings.findChildViewById(rootView, id);
            if (actLabel == null) {
                break missingId;
            }

            id = R.id.btnFb;
            LinearLayout btnFb = ViewBindings.findChildViewById(rootView, id);
            if (btnFb == null) {
                break missingId;
            }

            id = R.id.btnLinkedIn;
            LinearLayout btnLinkedIn = ViewBindings.findChildViewById(rootView, id);
            if (btnLinkedIn == null) {
                break missingId;
            }

            id = R.id.btnSave;
            AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btnTwitter;
            LinearLayout btnTwitter = ViewBindings.findChildViewById(rootView, id);
            if (btnTwitter == null) {
                break missingId;
            }

            id = R.id.etLink;
            TextInputEditText etLink = ViewBindings.findChildViewById(rootView, id);
            if (etLink == null) {
                break missingId;
            }

            id = R.id.iplLink;
            TextInputLayout iplLink = ViewBindings.findChildViewById(rootView, id);
            if (iplLink == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException instead of the
            // missing-view error.
            LinearLayout llParent = (LinearLayout) rootView;

            return new ActivityAddEditContactSocialBinding((LinearLayout) rootView, actLabel, btnFb, btnLinkedIn,
                    btnSave, btnTwitter, etLink, iplLink, llParent);
        }
        // id still holds the value whose lookup returned null; getResourceName gives its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
