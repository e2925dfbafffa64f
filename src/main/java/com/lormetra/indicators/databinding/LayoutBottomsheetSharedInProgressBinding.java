/*
 * Wraps the layout_bottomsheet_shared_in_progress layout as a LinearLayout root plus eight
 * AppCompatButton children, each exposed as a final public field. inflate creates the view tree
 * and forwards its root to bind; bind can also be called directly on a tree built elsewhere. bind
 * resolves each child once, in the order the fields are declared, and either returns a complete
 * instance or throws a NullPointerException carrying the resource name of the first id it could
 * not resolve. Nothing is looked up again later, so the fields keep pointing at the views found
 * during that single bind.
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

public final class LayoutBottomsheetSharedInProgressBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnAddToBoard;

    @NonNull
    public final AppCompatButton btnCancel;

    @NonNull
    public final AppCompatButton btnCancelClaimedActivities;

    @NonNull
    public final AppCompatButton btnCompleteClaimedActivities;

    @NonNull
    public final AppCompatButton btnExtendDeadline;

    @NonNull
    public final AppCompatButton btnSendReminder;

    @NonNull
    public final AppCompatButton btnShareActivity;

    @NonNull
    public final AppCompatButton btnStopClaiming;

    /**
     * Private so every instance comes from bind, which passes this constructor only views it has
     * already checked for null.
     */
    private LayoutBottomsheetSharedInProgressBinding(@NonNull LinearLayout rootView,
                                                     @NonNull AppCompatButton btnAddToBoard, @NonNull AppCompatButton btnCancel,
                                                     @NonNull AppCompatButton btnCancelClaimedActivities,
                                                     @NonNull AppCompatButton btnCompleteClaimedActivities,
                                                     @NonNull AppCompatButton btnExtendDeadline,
                                                     @NonNull AppCompatButton btnSendReminder,
                                                     @NonNull AppCompatButton btnShareActivity,
                                                     @NonNull AppCompatButton btnStopClaiming) {
        this.rootView = rootView;
        this.btnAddToBoard = btnAddToBoard;
        this.btnCancel = btnCancel;
        this.btnCancelClaimedActivities = btnCancelClaimedActivities;
        this.btnCompleteClaimedActivities = btnCompleteClaimedActivities;
        this.btnExtendDeadline = btnExtendDeadline;
        this.btnSendReminder = btnSendReminder;
        this.btnShareActivity = btnShareActivity;
        this.btnStopClaiming = btnStopClaiming;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBottomsheetSharedInProgressBinding inflate(
            @NonNull LayoutInflater inflater) {
        // The no-parent variant: the root gets no layout params from a container until a caller
        // adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBottomsheetSharedInProgressBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so it returns the layout root rather than the
        // parent; bind depends on receiving that root. The parent still shapes the root's layout
        // params.
        View root = inflater.inflate(R.layout.layout_bottomsheet_shared_in_progress, parent, false);
        if (attachToParent) {
            // The manual attach means parent has to be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBottomsheetSharedInProgressBinding bind(
            @NonNull View rootView) {
        // Looks up each required child in turn; the first missing id is reported.
        int id;
        // A break from any check below jumps past the return to the throw at the end, leaving id
        // equal to the lookup that failed.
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

            id = R.id.btnCancelClaimedActivities;
            // As with every lookup here, a view that exists under this id but is not an
            // AppCompatButton fails with a ClassCastException, not with the missing-view error.
            AppCompatButton btnCancelClaimedActivities = ViewBindings.findChildViewById(rootView, id);
            if (btnCancelClaimedActivities == null) {
                break missingId;
            }

            id = R.id.btnCompleteClaimedActivities;
            AppCompatButton btnCompleteClaimedActivities = ViewBindings.findChildViewById(rootView, id);
            if (btnCompleteClaimedActivities == null) {
                break missingId;
            }

            id = R.id.btnExtendDeadline;
            AppCompatButton btnExtendDeadline = ViewBindings.findChildViewById(rootView, id);
            if (btnExtendDeadline == null) {
                break missingId;
            }

            id = R.id.btnSendReminder;
            AppCompatButton btnSendReminder = ViewBindings.findChildViewById(rootView, id);
            if (btnSendReminder == null) {
                break missingId;
            }

            id = R.id.btnShareActivity;
            AppCompatButton btnShareActivity = ViewBindings.findChildViewById(rootView, id);
            if (btnShareActivity == null) {
                break missingId;
            }

            id = R.id.btnStopClaiming;
            AppCompatButton btnStopClaiming = ViewBindings.findChildViewById(rootView, id);
            if (btnStopClaiming == null) {
                break missingId;
            }

            // Runs only when all eight lookups succeeded; the root must itself be a LinearLayout
            // or this cast throws a ClassCastException.
            return new LayoutBottomsheetSharedInProgressBinding((LinearLayout) rootView, btnAddToBoard,
                    btnCancel, btnCancelClaimedActivities, btnCompleteClaimedActivities,
                    btnExtendDeadline, btnSendReminder, btnShareActivity, btnStopClaiming);
        }
        // getResourceName yields package:id/entry; for example, if btnExtendDeadline is absent,
        // the four preceding lookups pass, the search stops there, and the message ends in
        // id/btnExtendDeadline.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
