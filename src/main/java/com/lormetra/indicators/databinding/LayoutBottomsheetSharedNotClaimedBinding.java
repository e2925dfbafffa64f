/*
 * Binds the layout_bottomsheet_shared_not_claimed layout: a LinearLayout root and five required
 * AppCompatButton children kept in final public fields. The inflate methods build the tree and
 * hand its root to bind, and bind looks up each child once. It either returns an instance through
 * the private constructor or throws a NullPointerException naming the first id that was not found,
 * so callers never receive a partly filled object.
 */
package com.lormetra.indicators.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lormetra.indicators.R;

public final class LayoutBottomsheetSharedNotClaimedBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnAddToBoard;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnDeleteActivity;

    @NonNull
    public final AppCompatButton btnEditActivity;

    @NonNull
    public final AppCompatButton btnShareActivity;

    /**
     * Only bind calls this, after it has confirmed that all five buttons exist.
     */
    private LayoutBottomsheetSharedNotClaimedBinding(@NonNull LinearLayout rootView,
                                                     @NonNull AppCompatButton btnAddToBoard, @NonNull AppCompatButton btnCancel,
                                                     @NonNull AppCompatButton btnDeleteActivity, @NonNull AppCompatButton btnEditActivity,
                                                     @NonNull AppCompatButton btnShareActivity) {
        this.rootView = rootView;
        this.btnAddToBoard = btnAddToBoard;
        this.btnCancel = btnCancel;
        this.btnDeleteActivity = btnDeleteActivity;
        this.btnEditActivity = btnEditActivity;
        this.btnShareActivity = btnShareActivity;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomsheetSharedNotClaimedBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomsheetSharedNotClaimedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself, so it returns the layout root that bind
        // needs to search; parent only provides the layout params.
        View root = inflater.inflate(R.layout.layout_bottomsheet_shared_not_claimed, parent, false);
        if (attachToParent) {
            // A manual attach, so parent must not be null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomsheetSharedNotClaimedBinding bind(
            @NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        // Any failed check breaks out of this labeled block and reaches the throw below, with id
        // holding the failing lookup.
        missingId: {
            id = R.id.btnAddToBoard;
            AppCompatButton btnAddToBoard = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToBoard == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnDeleteActivity;
            AppCompatButton btnDeleteActivity = ViewBindings.findChildViewById(rootView, id);
            if (btnDeleteActivity == null) {
                break missingId;
            }

            id = R.id.btnEditActivity;
            AppCompatButton btnEditActivity = ViewBindings.findChildViewById(rootView, id);
            if (btnEditActivity == null) {
                break missingId;
            }

            id = R.id.btnShareActivity;
            AppCompatButton btnShareActivity = ViewBindings.findChildViewById(rootView, id);
            if (btnShareActivity == null) {
                break missingId;
            }

            // A ClassCastException arises here if the root is not a LinearLayout, and only after
            // all five children were found.
            return new LayoutBottomsheetSharedNotClaimedBinding((LinearLayout) rootView, btnAddToBoard,
                    btnCancel, btnDeleteActivity, btnEditActivity, btnShareActivity);
        }
        // The message carries the package:id/entry name; with btnEditActivity missing, for
        // example, it ends in id/btnEditActivity, and btnShareActivity is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
