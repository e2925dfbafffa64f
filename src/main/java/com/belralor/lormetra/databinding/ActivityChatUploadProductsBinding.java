package com.belralor.lormetra.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belralor.lormetra.R;

/**
 * A view binding for the {@code activity_chat_upload_products.xml} layout that exposes its
 * container and fragment host.
 */
public final class ActivityChatUploadProductsBinding implements ViewBinding {
    /**
     * The same object as container.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root layout.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final FrameLayout fragmentContainer;

    private ActivityChatUploadProductsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout container, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.container = container;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the binding from the provided layout inflater.
     */
    @NonNull
    public static ActivityChatUploadProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the binding and adds it to {@code parent} when {@code attachToParent} is {@code true}.
     */
    @NonNull
    public static ActivityChatUploadProductsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attached by hand so that bind always gets the inflated root. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.activity_chat_upload_products, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided root view into this convenience wrapper.
     */
    @NonNull
    public static ActivityChatUploadProductsBinding bind(@NonNull View rootView) {
        // container is the root itself, with no lookup, and a root that is not a LinearLayout
        // throws ClassCastException.
        LinearLayout container = (LinearLayout) rootView;
        // The same numeric id is used for the lookup and for the error message, so the two must
        // change together.
        FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, 2131364134);
        if (fragmentContainer == null) {
            String missingId = rootView.getResources().getResourceName(2131364134);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ActivityChatUploadProductsBinding((LinearLayout) rootView, container,
                fragmentContainer);
    }
}
