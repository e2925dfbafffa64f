package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * A view binding for the {@code activity_connect_apps_new.xml} layout that exposes its views.
 */
public final class ActivityConnectAppsNewBinding implements ViewBinding {
    /**
     * The same object as llParent.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatButton btnNext;

    /**
     * The root layout.
     */
    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final RecyclerView rvConnectAppsList;

    /**
     * Only bind calls this; the argument order must match that call.
     */
    private ActivityConnectAppsNewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatButton btnNext, @NonNull LinearLayout llParent,
            @NonNull RecyclerView rvConnectAppsList) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.llParent = llParent;
        this.rvConnectAppsList = rvConnectAppsList;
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
    public static ActivityConnectAppsNewBinding inflate(@NonNull LayoutInflater inflater) {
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
    public static ActivityConnectAppsNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching happens below so bind always gets
        // the inflated root.
        View root = inflater.inflate(R.layout.activity_connect_apps_new, parent, false);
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
    public static ActivityConnectAppsNewBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break leaves id on the first missing view and goes straight to the throw after the
        // block.
        missingId: {
            id = R.id.btnNext;
            AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            // llParent is the root itself and is never looked up; a root that is not a
            // LinearLayout throws ClassCastException.
            LinearLayout llParent = (LinearLayout) rootView;
            id = R.id.rvConnectAppsList;
            RecyclerView rvConnectAppsList = ViewBindings.findChildViewById(rootView, id);
            if (rvConnectAppsList == null) {
                break missingId;
            }

            return new ActivityConnectAppsNewBinding((LinearLayout) rootView, btnNext, llParent,
                    rvConnectAppsList);
        }
        // Reached only through a break; the message names the missing resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
