/*
 * Gives typed, ready-made references to the views of the activity_add_edit_price layout, so
 * callers reach each field directly instead of searching by ID. A caller either calls inflate,
 * which builds the layout and passes its root on, or calls bind on a root that was inflated
 * elsewhere. bind looks up each required child by ID in a fixed order and wraps the included
 * toolbar view in its own ToolbarGradientBinding. It calls the private constructor only when every
 * lookup succeeds; otherwise it throws and names the first ID it could not find. Every field is
 * final, so the references never change after construction.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityAddEditPriceBinding implements ViewBinding {
    /**
     * The top view of the inflated layout. bind casts the root to LinearLayout, so the layout's
     * root element must be that type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatAutoCompleteTextView actCurrency;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnSave;

    @NonNull
    public final CheckBox cbRecommended;

    @NonNull
    public final CheckBox cbShowInNavigation;

    @NonNull
    public final CheckBox cbaddontop;

    @NonNull
    public final TextInputEditText etActionLabel;

    @NonNull
    public final TextInputEditText etActionLink;

    @NonNull
    public final TextInputEditText etDesc;

    @NonNull
    public final TextInputEditText etFeatures;

    @NonNull
    public final TextInputEditText etPriceStartFrom;

    @NonNull
    public final TextInputEditText etTitle;

    @NonNull
    public final TextInputEditText etUnit;

    @NonNull
    public final ImageButton ibRecommendsInfo;

    @NonNull
    public final TextInputLayout layoutActionLabel;

    @NonNull
    public final TextInputLayout layoutActionLink;

    /**
     * Holds a nested binding for the included toolbar layout rather than a plain View, so the
     * toolbar's own children are reached through this object's fields.
     */
    @NonNull
    public final ToolbarGradientBinding layoutToolbar;

    /**
     * The same object as rootView: bind assigns the cast root here and does not search for it as a
     * child.
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final TextInputLayout tilDesc;

    @NonNull
    public final TextInputLayout tilFeatures;

    @NonNull
    public final TextInputLayout tilPriceStartFrom;

    @NonNull
    public final TextInputLayout tilTitle;

    @NonNull
    public final TextInputLayout tilUnit;

    @NonNull
    public final AppCompatTextView tvShowIn;

    /**
     * Private, so the only way to get an instance is bind, which reaches this call only after
     * confirming that every argument is non-null.
     */
    private ActivityAddEditPriceBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatAutoCompleteTextView actCurrency, @NonNull AppCompatButton btnCancel,
            @NonNull AppCompatButton btnSave, @NonNull CheckBox cbRecommended,
            @NonNull CheckBox cbShowInNavigation, @NonNull CheckBox cbaddontop,
            @NonNull TextInputEditText etActionLabel, @NonNull TextInputEditText etActionLink,
            @NonNull TextInputEditText etDesc, @NonNull TextInputEditText etFeatures,
            @NonNull TextInputEditText etPriceStartFrom, @NonNull TextInputEditText etTitle,
            @NonNull TextInputEditText etUnit, @NonNull ImageButton ibRecommendsInfo,
            @NonNull TextInputLayout layoutActionLabel, @NonNull TextInputLayout layoutActionLink,
            @NonNull ToolbarGradientBinding layoutToolbar, @NonNull LinearLayout llParent,
            @NonNull TextInputLayout tilDesc, @NonNull TextInputLayout tilFeatures,
            @NonNull TextInputLayout tilPriceStartFrom, @NonNull TextInputLayout tilTitle,
            @NonNull TextInputLayout tilUnit, @NonNull AppCompatTextView tvShowIn) {
        this.rootView = rootView;
        this.actCurrency = actCurrency;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.cbRecommended = cbRecommended;
        this.cbShowInNavigation = cbShowInNavigation;
        this.cbaddontop = cbaddontop;
        this.etActionLabel = etActionLabel;
        this.etActionLink = etActionLink;
        this.etDesc = etDesc;
        this.etFeatures = etFeatures;
        this.etPriceStartFrom = etPriceStartFrom;
        this.etTitle = etTitle;
        this.etUnit = etUnit;
        this.ibRecommendsInfo = ibRecommendsInfo;
        this.layoutActionLabel = layoutActionLabel;
        this.layoutActionLink = layoutActionLink;
        this.layoutToolbar = layoutToolbar;
        this.llParent = llParent;
        this.tilDesc = tilDesc;
        this.tilFeatures = tilFeatures;
        this.tilPriceStartFrom = tilPriceStartFrom;
        this.tilTitle = tilTitle;
        this.tilUnit = tilUnit;
        this.tvShowIn = tvShowIn;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddEditPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddEditPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. With true, inflate would return the parent instead of
        // the inflated root. Attaching is done by hand below, so the root is both the view that is
        // added and the view that is bound.
        View root = inflater.inflate(R.layout.activity_add_edit_price, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so the views are resolved on the root as it ends up in
        // the hierarchy.
        return bind(root);
    }

    @NonNull
    public static ActivityAddEditPriceBinding bind(@NonNull View rootView) {
        // Looks up every required child; the first missing one is reported by its resource name.
        int id;
        // The labelled block gives every failed lookup one exit. Breaking out skips the return and
        // lands on the throw below, with id still holding the ID that failed. The block can only
        // be left this way or through its final return.
        missingId: {
            // id is reassigned before each lookup, so at a break it always holds the ID that was
            // just searched for.
            id = R.id.actCurrency;
            AppCompatAutoCompleteTextView actCurrency = ViewBindings.findChildViewById(rootView, id);
            if (actCurrency == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSave;
            AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cbRecommended;
            CheckBox cbRecommended = ViewBindings.findChildViewById(rootView, id);
            if (cbRecommended == null) {
                break missingId;
            }

            id = R.id.cbShowInNavigation;
            CheckBox cbShowInNavigation = ViewBindings.findChildViewById(rootView, id);
            if (cbShowInNavigation == null) {
                break missingId;
            }

            id = R.id.cbaddontop;
            CheckBox cbaddontop = ViewBindings.findChildViewById(rootView, id);
            if (cbaddontop == null) {
                break missingId;
            }

            id = R.id.etActionLabel;
            TextInputEditText etActionLabel = ViewBindings.findChildViewById(rootView, id);
            if (etActionLabel == null) {
                break missingId;
            }

            id = R.id.etActionLink;
            TextInputEditText etActionLink = ViewBindings.findChildViewById(rootView, id);
            if (etActionLink == null) {
                break missingId;
            }

            id = R.id.etDesc;
            TextInputEditText etDesc = ViewBindings.findChildViewById(rootView, id);
            if (etDesc == null) {
                break missingId;
            }

            id = R.id.etFeatures;
            TextInputEditText etFeatures = ViewBindings.findChildViewById(rootView, id);
            if (etFeatures == null) {
                break missingId;
            }

            id = R.id.etPriceStartFrom;
            TextInputEditText etPriceStartFrom = ViewBindings.findChildViewById(rootView, id);
            if (etPriceStartFrom == null) {
                break missingId;
            }

            id = R.id.etTitle;
            TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.etUnit;
            TextInputEditText etUnit = ViewBindings.findChildViewById(rootView, id);
            if (etUnit == null) {
                break missingId;
            }

            id = R.id.ibRecommendsInfo;
            ImageButton ibRecommendsInfo = ViewBindings.findChildViewById(rootView, id);
            if (ibRecommendsInfo == null) {
                break missingId;
            }

            id = R.id.layoutActionLabel;
            TextInputLayout layoutActionLabel = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionLabel == null) {
                break missingId;
            }

            id = R.id.layoutActionLink;
            TextInputLayout layoutActionLink = ViewBindings.findChildViewById(rootView, id);
            if (layoutActionLink == null) {
                break missingId;
            }

            id = R.id.layout_toolbar;
            // Fetched as a plain View, because the included layout is turned into its own binding
            // on the next step rather than stored as a widget.
            View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
            if (layoutToolbar == null) {
                break missingId;
            }
            // The constructor stores the binding built from the include's view, not the raw view.
            ToolbarGradientBinding binding_layoutToolbar = ToolbarGradientBinding.bind(layoutToolbar);

            // No search is needed here: the parent layout is the root itself. If the root is not a
            // LinearLayout, this cast throws ClassCastException before the remaining lookups run.
            LinearLayout llParent = (LinearLayout) rootView;

            id = R.id.tilDesc;
            TextInputLayout tilDesc = ViewBindings.findChildViewById(rootView, id);
            if (tilDesc == null) {
                break missingId;
            }

            id = R.id.tilFeatures;
            TextInputLayout tilFeatures = ViewBindings.findChildViewById(rootView, id);
            if (tilFeatures == null) {
                break missingId;
            }

            id = R.id.tilPriceStartFrom;
            TextInputLayout tilPriceStartFrom = ViewBindings.findChildViewById(rootView, id);
            if (tilPriceStartFrom == null) {
                break missingId;
            }

            id = R.id.tilTitle;
            TextInputLayout tilTitle = ViewBindings.findChildViewById(rootView, id);
            if (tilTitle == null) {
                break missingId;
            }

            id = R.id.tilUnit;
            TextInputLayout tilUnit = ViewBindings.findChildViewById(rootView, id);
            if (tilUnit == null) {
                break missingId;
            }

            id = R.id.tvShowIn;
            AppCompatTextView tvShowIn = ViewBindings.findChildViewById(rootView, id);
            if (tvShowIn == null) {
                break missingId;
            }

            // Reached only when no lookup above broke out of the block, so each argument passed is
            // a found view.
            return new ActivityAddEditPriceBinding((LinearLayout) rootView, actCurrency, btnCancel,
                    btnSave, cbRecommended, cbShowInNavigation, cbaddontop, etActionLabel,
                    etActionLink, etDesc, etFeatures, etPriceStartFrom, etTitle, etUnit,
                    ibRecommendsInfo, layoutActionLabel, layoutActionLink, binding_layoutToolbar,
                    llParent, tilDesc, tilFeatures, tilPriceStartFrom, tilTitle, tilUnit, tvShowIn);
        }
        // Example: if the layout lacked tilUnit, id equals R.id.tilUnit here. getResourceName
        // turns it into a readable name of the form package:id/tilUnit, and that name is appended
        // to the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Using NullPointerException ties the failure to the @NonNull promise on every field: no
        // instance is built with a gap.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
