package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * A view binding for the {@code activity_connect_apps.xml} layout that exposes its views.
 */
public final class ActivityConnectAppsBinding implements ViewBinding {
    /**
     * The same object as llParent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnConnectApps;

    @NonNull
    public final AppCompatButton btnNext;

    @NonNull
    public final FrameLayout flConnectApps;

    @NonNull
    public final LinearLayout llNextBtnCont;

    /**
     * The root layout.
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final RecyclerView rvConnectAppsList;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshView;

    /**
     * Only bind calls this; the argument order must match the call there.
     */
    private ActivityConnectAppsBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnConnectApps, @NonNull AppCompatButton btnNext,
            @NonNull FrameLayout flConnectApps, @NonNull LinearLayout llNextBtnCont,
            @NonNull LinearLayout llParent, @NonNull RecyclerView rvConnectAppsList,
            @NonNull SwipeRefreshLayout swipeRefreshView) {
        this.rootView = rootView;
        this.btnConnectApps = btnConnectApps;
        this.btnNext = btnNext;
        this.flConnectApps = flConnectApps;
        this.llNextBtnCont = llNextBtnCont;
        this.llParent = llParent;
        this.rvConnectAppsList = rvConnectAppsList;
        this.swipeRefreshView = swipeRefreshView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the binding from the provided layout inflater.
     *
     * @param inflater The layout inflater used to inflate the view.
     * @return The generated binding instance.
     */
    @NonNull
    public static ActivityConnectAppsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the caller adds it.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the binding and adds it to {@code parent} when {@code attachToParent} is {@code true}.
     *
     * @param inflater The layout inflater used to inflate the view hierarchy.
     * @param parent The optional parent for the inflated view.
     * @param attachToParent Whether the inflated view should be attached to {@code parent}.
     * @return The generated binding instance.
     */
    @NonNull
    public static ActivityConnectAppsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done below so bind always gets
        // the inflated root.
        View root = inflater.inflate(R.layout.activity_connect_apps, parent, false);
        // A null parent with attachToParent true throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided root view into this convenience wrapper.
     *
     * @param rootView The inflated root view for this layout.
     * @return The binding instance referencing the view hierarchy.
     */
    @NonNull
    public static ActivityConnectAppsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break leaves id on the first missing view, in lookup order, and goes to the throw
        // after the block.
        missingId: {
            id = R.id.btnConnectApps;
            AppCompatButton btnConnectApps = ViewBindings.findChildViewById(rootView, id);
            if (btnConnectApps == null) {
                break missingId;
            }

            id = R.id.btnNext;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.flConnectApps;
            FrameLayout flConnectApps = ViewBindings.findChildViewById(rootView, id);
            if (flConnectApps == null) {
                break missingId;
            }

            id = R.id.llNextBtnCont;
            LinearLayout llNextBtnCont = ViewBindings.findChildViewById(rootView, id);
            if (llNextBtnCont == null) {
                break missingId;
            }

            // llParent is the root itself, since findChildViewById searches only below rootView; a
            // root of another type throws ClassCastException.
            LinearLayout llParent = (LinearLayout) rootView;
            id = R.id.rvConnectAppsList;
            RecyclerView rvConnectAppsList = ViewBindings.findChildViewById(rootView, id);
            if (rvConnectAppsList == null) {
                break missingId;
            }

            id = R.id.swipeRefreshView;
            SwipeRefreshLayout swipeRefreshView = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshView == null) {
                break missingId;
            }

            return new ActivityConnectAppsBinding((LinearLayout) rootView, btnConnectApps, btnNext,
                    flConnectApps, llNextBtnCont, llParent, rvConnectAppsList,
                    swipeRefreshView);
        }
        // Reached only through a break; the message gives the full resource name of the missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
