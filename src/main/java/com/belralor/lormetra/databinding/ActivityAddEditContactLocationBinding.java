/*
 * Holds typed references to the views of the contact-location add/edit screen so callers reach
 * them without repeated lookups. An instance comes from one of the inflate overloads, which
 * inflate R.layout.activity_add_edit_contact_location and pass the tree to bind, or from calling
 * bind on a tree the caller already has. bind searches for each required child by id in a fixed
 * order and throws at the first one that is absent, so a returned instance has a non-null
 * reference in every field. The root must be a LinearLayout, because it is cast and also exposed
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
 * Implements ViewBinding so code working with any binding can reach the inflated tree through
 * getRoot(). The constructor is private, so instances come only from bind.
 */
public final class ActivityAddEditContactLocationBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot(); bind stores the same object in llParent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatAutoCompleteTextView actLabel;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final AppCompatButton btnSelectLocation;

    @NonNull
    public final TextInputEditText etAddress;

    @NonNull
    public final TextInputEditText etCity;

    @NonNull
    public final TextInputEditText etCountry;

    @NonNull
    public final TextInputEditText etPostalCode;

    /**
     * The ipl* layouts are looked up on their own, separately from the et* fields, so bind needs
     * every one of these ids to be present in the tree.
     */
    @NonNull
    public final TextInputLayout iplAddress;

    @NonNull
    public final TextInputLayout iplCity;

    @NonNull
    public final TextInputLayout iplCountry;

    @NonNull
    public final TextInputLayout iplPostalCode;

    /**
     * Not a separate child: bind fills it with the root itself, so this field and getRoot() refer
     * to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llParent;

    /**
     * Stores the arguments unchanged; it is reached only from bind, after each reference has been
     * checked for null.
     */
    private ActivityAddEditContactLocationBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatAutoCompleteTextView actLabel, @NonNull AppCompatButton btnSave,
            @NonNull AppCompatButton btnSelectLocation, @NonNull TextInputEditText etAddress,
            @NonNull TextInputEditText etCity, @NonNull TextInputEditText etCountry,
            @NonNull TextInputEditText etPostalCode, @NonNull TextInputLayout iplAddress,
            @NonNull TextInputLayout iplCity, @NonNull TextInputLayout iplCountry,
            @NonNull TextInputLayout iplPostalCode, @NonNull LinearLayout llParent) {
        this.rootView = rootView;
        this.actLabel = actLabel;
        this.btnSave = btnSave;
        this.btnSelectLocation = btnSelectLocation;
        this.etAddress = etAddress;
        this.etCity = etCity;
        this.etCountry = etCountry;
        this.etPostalCode = etPostalCode;
        this.iplAddress = iplAddress;
        this.iplCity = iplCity;
        this.iplCountry = iplCountry;
        this.iplPostalCode = iplPostalCode;
        this.llParent = llParent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so layout parameters on the XML root are not resolved against any
     * container, and the caller must attach getRoot() itself.
     */
    @NonNull
    public static ActivityAddEditContactLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and the root is added by hand only when asked, so
     * bind sees the same tree in both cases. parent may be null, but null together with
     * attachToParent true throws NullPointerException at addView.
     */
    @NonNull
    public static ActivityAddEditContactLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for the root even though it is
        // not attached here.
        View root = inflater.inflate(R.layout.activity_add_edit_contact_location, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any tree built from this layout. Lookups run in field order, and the first break
     * ends the search; if both btnSave and etCity are absent, only btnSave is reported. A view
     * whose id matches but whose class differs from the field type fails with ClassCastException
     * at the assignment instead.
     */
    @NonNull
    public static ActivityAddEditContactLocationBinding bind(@NonNull View rootView) {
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

            id = R.id.btnSelectLocation;
            AppCompatButton btnSelectLocation = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectLocation == null) {
                break missingId;
            }

            id = R.id.etAddress;
            TextInputEditText etAddress = ViewBindings.findChildViewById(rootView, id);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.etCity;
            TextInputEditText etCity = ViewBindings.findChildViewById(rootView, id);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.etCountry;
            TextInputEditText etCountry = ViewBindings.findChildViewById(rootView, id);
            if (etCountry == null) {
                break missingId;
            }

            id = R.id.etPostalCode;
            TextInputEditText etPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (etPostalCode == null) {
                break missingId;
            }

            id = R.id.iplAddress;
            TextInputLayout iplAddress = ViewBindings.findChildViewById(rootView, id);
            if (iplAddress == null) {
                break missingId;
            }

            id = R.id.iplCity;
            TextInputLayout iplCity = ViewBindings.findChildViewById(rootView, id);
            if (iplCity == null) {
                break missingId;
            }

            id = R.id.iplCountry;
            TextInputLayout iplCountry = ViewBindings.findChildViewById(rootView, id);
            if (iplCountry == null) {
                break missingId;
            }

            id = R.id.iplPostalCode;
            TextInputLayout iplPostalCode = ViewBindings.findChildViewById(rootView, id);
            if (iplPostalCode == null) {
                break missingId;
            }

            // The root is cast rather than searched for; a root that is not a LinearLayout fails
            // here with ClassCastException, not with the missing-view error.
            LinearLayout llParent = (LinearLayout) rootView;

            return new ActivityAddEditContactLocationBinding((LinearLayout) rootView, actLabel, btnSave,
                    btnSelectLocation, etAddress, etCity, etCountry, etPostalCode, iplAddress, iplCity, iplCountry,
                    iplPostalCode, llParent);
        }
        // Reached only through a break, so id still holds the id that was not found.
        // getResourceName turns it into the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
