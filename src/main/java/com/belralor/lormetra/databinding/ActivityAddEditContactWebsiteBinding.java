/*
 * Binds the four views of the contact-website add/edit layout plus its root into typed fields. The
 * inflate overloads inflate R.layout.activity_add_edit_contact_website and pass the tree to bind,
 * which searches for actLabel, btnSave, etWebsite and iplWebsite in that order and throws with the
 * name of the first one absent. The root must be a LinearLayout, since it is cast and also stored
 * as llParent.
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
 * Only bind creates instances, because the constructor is private.
 */
public final class ActivityAddEditContactWebsiteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatAutoCompleteTextView actLabel;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final TextInputEditText etWebsite;

    @NonNull
    public final TextInputLayout iplWebsite;

    /**
     * Same object as the root, filled by a cast in bind rather than by an id lookup.
     */
    @NonNull
    public final LinearLayout llParent;

    private ActivityAddEditContactWebsiteBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatAutoCompleteTextView actLabel, @NonNull AppCompatButton btnSave,
            @NonNull TextInputEditText etWebsite, @NonNull TextInputLayout iplWebsite,
            @NonNull LinearLayout llParent) {
        this.rootView = rootView;
        this.actLabel = actLabel;
        this.btnSave = btnSave;
        this.etWebsite = etWebsite;
        this.iplWebsite = iplWebsite;
        this.llParent = llParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The caller must attach getRoot() itself, because no parent is given.
     */
    @NonNull
    public static ActivityAddEditContactWebsiteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent together with attachToParent true throws NullPointerException at addView.
     */
    @NonNull
    public static ActivityAddEditContactWebsiteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_edit_contact_website, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With etWebsite missing, the break leaves id at R.id.etWebsite, and that name goes into the
     * exception message.
     */
    @NonNull
    public static ActivityAddEditContactWebsiteBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.actLabel;
            AppCompatAutoCompleteTextView actLabel = ViewBindings.findChildViewById(rootView, id);
            if (actLabel == null) {
                break missingId;
            }

            id = R.id.btnSave;
            AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.etWebsite;
            TextInputEditText etWebsite = ViewBindings.findChildViewById(rootView, id);
            if (etWebsite == null) {
                break missingId;
            }

            id = R.id.iplWebsite;
            TextInputLayout iplWebsite = ViewBindings.findChildViewById(rootView, id);
            if (iplWebsite == null) {
                break missingId;
            }

            // A non-LinearLayout root fails here with ClassCastException.
            LinearLayout llParent = (LinearLayout) rootView;

            return new ActivityAddEditContactWebsiteBinding((LinearLayout) rootView, actLabel, btnSave, etWebsite,
                    iplWebsite, llParent);
        }
        // Reached only through a break; the name comes out in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
