/*
 * Holds a country row's view tree and its two text views, one for a code and one for a name. Both
 * inflate overloads create the tree and hand its root to bind. bind finds the two children by ID,
 * in code then name order, and throws naming the first one missing. The root must be a
 * RelativeLayout, because bind casts it after both lookups succeed.
 */
package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * View binding for {@code allow_countries_row.xml}.
 */
public final class AllowCountriesRowBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView txtcountrycode;

    @NonNull
    public final AppCompatTextView txtcountryname;

    /**
     * Private, so only bind builds instances. Both text views share one type, so swapped arguments
     * would compile but mislabel the fields.
     */
    private AllowCountriesRowBinding(@NonNull RelativeLayout rootView,
            @NonNull AppCompatTextView txtcountrycode, @NonNull AppCompatTextView txtcountryname) {
        this.rootView = rootView;
        this.txtcountrycode = txtcountrycode;
        this.txtcountryname = txtcountryname;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AllowCountriesRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the row has no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AllowCountriesRowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the row itself for bind, while parent, if given, still
        // supplies layout params.
        View root = inflater.inflate(R.layout.allow_countries_row, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, because addView is called on
            // it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AllowCountriesRowBinding bind(@NonNull View rootView) {
        int id;

        // Leaves the block with the ID of the first missing view.
        missingId: {
            id = R.id.txtcountrycode;
            AppCompatTextView txtcountrycode = ViewBindings.findChildViewById(rootView, id);
            if (txtcountrycode == null) {
                break missingId;
            }

            id = R.id.txtcountryname;
            AppCompatTextView txtcountryname = ViewBindings.findChildViewById(rootView, id);
            if (txtcountryname == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a RelativeLayout, and only
            // once both text views were found.
            return new AllowCountriesRowBinding((RelativeLayout) rootView, txtcountrycode, txtcountryname);
        }

        // Reached only through a break. If txtcountrycode is found but txtcountryname is not, the
        // message names txtcountryname.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(id)));
    }
}
