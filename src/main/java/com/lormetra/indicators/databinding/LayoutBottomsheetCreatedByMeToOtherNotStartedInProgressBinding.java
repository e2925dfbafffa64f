/*
 * Holds typed references to the root LinearLayout and the nine AppCompatButton children of the
 * layout_bottomsheet_created_by_me_to_other_not_started_in_progress layout, so callers never
 * repeat the id lookups themselves. Either inflate overload builds the view tree and passes its
 * root to bind, or a caller hands an existing tree straight to bind. bind resolves every child
 * once and either returns a fully populated object or throws a NullPointerException naming the
 * first id it could not find. Instances cannot change afterwards, because every field is final and
 * is set only in the private constructor.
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

public final class LayoutBottomsheetCreatedByMeToOtherNotStartedInProgressBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnAddToBoard;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnCancelActivity;

    @NonNull
    public final AppCompatButton btnCompleteActivity;

    @NonNull
    public final AppCompatButton btnDelete;

    @NonNull
    public final AppCompatButton btnEdit;

    @NonNull
    public final AppCompatButton btnExtendDeadline;

    @NonNull
    public final AppCompatButton btnReturnToBacklog;

    @NonNull
    public final AppCompatButton btnSendReminder;

    /**
     * Private, so bind is the only way to get an instance, and bind calls it only after all nine
     * lookups have returned non-null views.
     */
    private LayoutBottomsheetCreatedByMeToOtherNotStartedInProgressBinding(@NonNull LinearLayout rootView, 
                                                                           @NonNull AppCompatButton btnAddToBoard, 
                                                                           @NonNull AppCompatButton btnCancel, 
                                                                           @NonNull AppCompatButton btnCancelActivity, 
                                                                           @NonNull AppCompatButton btnCompleteActivity, 
                                                                           @NonNull AppCompatButton btnDelete, 
                                                                           @NonNull AppCompatButton btnEdit, 
                                                                           @NonNull AppCompatButton btnExtendDeadline, 
                                                                           @NonNull AppCompatButton btnReturnToBacklog, 
                                                                           @NonNull AppCompatButton btnSendReminder) {
        this.rootView = rootView;
        this.btnAddToBoard = btnAddToBoard;
        this.btnCancel = btnCancel;
        this.btnCancelActivity = btnCancelActivity;
        this.btnCompleteActivity = btnCompleteActivity;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.btnExtendDeadline = btnExtendDeadline;
        this.btnReturnToBacklog = btnReturnToBacklog;
        this.btnSendReminder = btnSendReminder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same view that was inflated or passed to bind, not a copy.
        return rootView;
    }

    @NonNull
    public static LayoutBottomsheetCreatedByMeToOtherNotStartedInProgressBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has no container to build layout params from, so the
        // root's layout_* attributes are dropped until something adds it to a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomsheetCreatedByMeToOtherNotStartedInProgressBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach: with attachToRoot true it would return the parent
        // instead of the layout root, and bind would then search the wrong view. The parent is
        // passed only so the root gets matching layout params.
        View root = inflater.inflate(R.layout.layout_bottomsheet_created_by_me_to_other_not_started_in_progress, parent, false);
        if (attachToParent) {
            // Attaching is done here by hand, so parent must be non-null whenever attachToParent
            // is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomsheetCreatedByMeToOtherNotStartedInProgressBinding bind(
            @NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        // Each failed lookup breaks out of this block, skipping the return below; execution lands
        // at the throw with id still holding the id that failed.
        missingId: {
            id = R.id.btnAddToBoard;
            // findChildViewById is generic, so a view that exists under this id but is not an
            // AppCompatButton fails with a ClassCastException here rather than with the
            // missing-view error.
            AppCompatButton btnAddToBoard = ViewBindings.findChildViewById(rootView, id);
            if (btnAddToBoard == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnCancelActivity;
            AppCompatButton btnCancelActivity = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelActivity == null) {
                break missingId;
            }

            id = R.id.btnCompleteActivity;
            AppCompatButton btnCompleteActivity = ViewBindings.findChildViewById(rootView, id);
            if (btnCompleteActivity == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            AppCompatButton btnEdit = ViewBindings.findChildViewById(rootView, id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.btnExtendDeadline;
            AppCompatButton btnExtendDeadline = ViewBindings.findChildViewById(rootView, id);
            if (btnExtendDeadline == null) {
                break missingId;
            }

            id = R.id.btnReturnToBacklog;
            AppCompatButton btnReturnToBacklog = ViewBindings.findChildViewById(rootView, id);
            if (btnReturnToBacklog == null) {
                break missingId;
            }

            id = R.id.btnSendReminder;
            AppCompatButton btnSendReminder = ViewBindings.findChildViewById(rootView, id);
            if (btnSendReminder == null) {
                break missingId;
            }

            // The root cast runs only after all nine children are found, so a root that is not a
            // LinearLayout surfaces as a ClassCastException at this point, not earlier.
            return new LayoutBottomsheetCreatedByMeToOtherNotStartedInProgressBinding((LinearLayout) rootView,
                    btnAddToBoard, btnCancel, btnCancelActivity, btnCompleteActivity, btnDelete, btnEdit,
                    btnExtendDeadline, btnReturnToBacklog, btnSendReminder);
        }
        // getResourceName turns the int id into a name of the form package:id/entry; if btnEdit
        // were absent, the search would stop there and the message would end in id/btnEdit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
