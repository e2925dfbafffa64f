/*
 * Binds the views of the contact-phone add/edit layout into typed fields, built either by
 * inflating R.layout.activity_add_edit_contact_phone or by binding an existing tree. Both inflate
 * overloads end in bind, which looks up each required child by id in a fixed order and throws with
 * the resource name of the first one missing. llParent is the root itself, and
 * textDummyHintUsername is the last view searched for, after the root has been cast. A returned
 * instance therefore holds a non-null reference for every field.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * Only bind creates instances, because the constructor is private; getRoot() satisfies the
 * ViewBinding contract.
 */
public final class ActivityAddEditContactPhoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatAutoCompleteTextView actLabel;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final TextInputEditText etCode;

    @NonNull
    public final TextInputEditText etCountry;

    @NonNull
    public final TextInputEditText etNumber;

    @NonNull
    public final TextInputEditText etPhoneType;

    @NonNull
    public final TextInputLayout iplCountry;

    @NonNull
    public final TextInputLayout iplPhoneType;

    /**
     * Filled by casting the root, not by an id lookup, so it is the same object that getRoot()
     * returns.
     */
    @NonNull
    public final LinearLayout llParent;

    /**
     * Looked up after every other child and after the root cast, so a layout lacking only this
     * view fails at the very end of bind.
     */
    @NonNull
    public final TextView textDummyHintUsername;

    /**
     * Stores the references as given; bind has already rejected any null before calling it.
     */
    private ActivityAddEditContactPhoneBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatAutoCompleteTextView actLabel, @NonNull AppCompatButton btnSave,
            @NonNull TextInputEditText etCode, @NonNull TextInputEditText etCountry,
            @NonNull TextInputEditText etNumber, @NonNull TextInputEditText etPhoneType,
            @NonNull TextInputLayout iplCountry, @NonNull TextInputLayout iplPhoneType,
            @NonNull LinearLayout llParent, @NonNull TextView textDummyHintUsername) {
        this.rootView = rootView;
        this.actLabel = actLabel;
        this.btnSave = btnSave;
        this.etCode = etCode;
        this.etCountry = etCountry;
        this.etNumber = etNumber;
        this.etPhoneType = etPhoneType;
        this.iplCountry = iplCountry;
        this.iplPhoneType = iplPhoneType;
        this.llParent = llParent;
        this.textDummyHintUsername = textDummyHintUsername;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is involved, so the caller must attach getRoot() and supply its layout parameters.
     */
    @NonNull
    public static ActivityAddEditContactPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent with attachToParent true reaches addView and throws NullPointerException.
     */
    @NonNull
    public static ActivityAddEditContactPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent is used only for layout parameters, and
        // attaching is done by the next step if requested.
        View root = inflater.inflate(R.layout.activity_add_edit_contact_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup assigns id before searching, so whichever check breaks first leaves that id for
     * the error message below. A child of the wrong class with a matching id fails with
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static ActivityAddEditContactPhoneBinding bind(@NonNull View rootView) {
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

            id = R.id.etCode;
            TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.etCountry;
            TextInputEditText etCountry = ViewBindings.findChildViewById(rootView, id);
            if (etCountry == null) {
                break missingId;
            }

            id = R.id.etNumber;
            TextInputEditText etNumber = ViewBindings.findChildViewById(rootView, id);
            if (etNumber == null) {
                break missingId;
            }

            id = R.id.etPhoneType;
            TextInputEditText etPhoneType = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneType == null) {
                break missingId;
            }

            id = R.id.iplCountry;
            TextInputLayout iplCountry = ViewBindings.findChildViewById(rootView, id);
            if (iplCountry == null) {
                break missingId;
            }

            id = R.id.iplPhoneType;
            TextInputLayout iplPhoneType = ViewBindings.findChildViewById(rootView, id);
            if (iplPhoneType == null) {
                break missingId;
            }

            // The cast happens before the last lookup, so a root that is not a LinearLayout fails
            // with ClassCastException even when textDummyHintUsername is absent.
            LinearLayout llParent = (LinearLayout) rootView;

            id = R.id.text_dummy_hint_username;
            TextView textDummyHintUsername = ViewBindings.findChildViewById(rootView, id);
            if (textDummyHintUsername == null) {
                break missingId;
            }

            return new ActivityAddEditContactPhoneBinding((LinearLayout) rootView, actLabel, btnSave, etCode,
                    etCountry, etNumber, etPhoneType, iplCountry, iplPhoneType, llParent, textDummyHintUsername);
        }
        // Only reached by a break; the message carries the package:type/entry name of the missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
